package com.online.androidJalratix.ui.splash

import android.content.Intent
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.di.ApiEntryPoint
import com.online.androidJalratix.ui.main.MainActivity
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
    fun launcherOpensHomeWithTheChannelPagerForReturningUser() {
        StartApp.device()
        runBlocking {
            UserPreferences(app).storeBoolean("is_shown_intro_screen", true)
            UserPreferences(app).storeBoolean("is_shown_subscription_intro_screen", true)
            UserPreferences(app).storeBoolean(UserPreferences.QUICK_READ_ENABLED, false)
        }
        val started = mutableListOf<Intent>()
        val home = StartApp.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, 10, started)
        assertEquals(listOf(DefaultAlias::class.java.name, MainActivity::class.java.name), started.map { it.component?.className })
        // one pager page a channel but the last; the first, Home, shows the home feed
        assertEquals(listOf("Home", "News", "Sports"), (home as MainActivity).viewModel.channelsM.map { it.name })
        assertEquals(2, home.pagerAdapter?.itemCount)
        assertTrue(StartApp.texts(home.window.decorView).containsAll(listOf("Top news", "Monsoon reaches the coast")))
    }
}
