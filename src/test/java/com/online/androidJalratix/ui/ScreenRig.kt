package com.online.androidJalratix.ui

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import com.online.androidJalratix.JalratixApp
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** What the screen tests share: the stand-in server, a network, and waiting on the main looper. */
object ScreenRig {
    fun start(app: JalratixApp) {
        StubServer.start()
        JalratixApp.instance = app
        app.lang = "cy"
        // the device is online
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        // the app's start-up edit (the night-mode flag, run on the main thread) ends before a screen blocks that
        // thread on the store, as WidgetConfigActivity's runBlocking does
        waitFor { runBlocking { UserPreferences(app).isNightModeEnabled().first() } }
    }

    /** Runs what the test left on the main looper, so that no store write waits on it in the next test. */
    fun finish() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    /** The screen a caller starts another from (the home screen, the intro, settings). */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Lays [v] out on a phone-sized screen, as a frame would. */
    fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** Runs the main looper until [what] gives a value (about 10 s at most). */
    fun <T> waitFor(what: () -> T?): T? {
        repeat(200) {
            runCatching(what).getOrNull()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return what()
    }

    /** Runs [block] off the main thread while the main looper runs: a screen's own store edits, run on that thread,
     * may be queued before it. */
    fun <T> offMain(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor { job.isCompleted.takeIf { it } }
        return runBlocking { job.await() }
    }

    fun nextStarted(app: JalratixApp): Intent? = waitFor { shadowOf(app).nextStartedActivity }
}
