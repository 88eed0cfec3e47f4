package com.online.androidJalratix.ui.splash

import android.os.Looper
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.di.ApiEntryPoint
import com.online.androidJalratix.ui.main.MainActivity
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** The app's start: the Hilt application, then the launcher splash routing a returning user to the home screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: JalratixApp = RuntimeEnvironment.getApplication() as JalratixApp

    @Test
    fun applicationBuildsItsComponent() {
        assertNotNull(EntryPointAccessors.fromApplication(app, ApiEntryPoint::class.java).getUserPreference())
        assertEquals("cy", app.lang)
    }

    @Test
    fun splashOpensHomeForReturningUser() {
        StubServer.start()
        val prefs = UserPreferences(app)
        kotlinx.coroutines.runBlocking {
            prefs.storeBoolean("is_shown_intro_screen", true)
            prefs.storeBoolean("is_shown_subscription_intro_screen", true)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(app).nextStartedActivity
        repeat(100) {
            if (next != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity ?: shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
