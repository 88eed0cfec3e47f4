/*
 * Plays one catalog video in BrightCoveActivity three times with different extras and counts the
 * AD_ERROR events that the player's event emitter fires. The default run must see at least one,
 * and the runs with IS_AD_ENABLED false or "from" set to "game" must see none. play() starts
 * StubServer, builds the intent with the video and account ids, and registers the listener between
 * create() and start(). It then pumps the main looper until a video is loaded or ten seconds pass.
 */
package com.online.commons.brightcove

import android.content.Intent
import android.os.Looper
import com.brightcove.player.event.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
class BrightCoveActivityTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    /** Plays the catalog's video; returns how many ad errors (ad requests with no fill) it saw. */
    private fun play(vararg extras: Pair<String, Any>): Int {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), BrightCoveActivity::class.java)
            .putExtra(BrightCoveActivity.ARG_ID, "6300000000001")
            .putExtra(BrightCoveActivity.ARG_BRIGHTCOVE_ACCOUNT_ID, "1000000000001")
        // Boolean values go in as Boolean extras and every other value is cast to String, so any
        // other type throws ClassCastException.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        // The catalog answers on the main looper, which create() does not run: the listener is in before any ad event.
        val controller = Robolectric.buildActivity(BrightCoveActivity::class.java, intent).create()
        val activity = controller.get()
        var adErrors = 0
        activity.binding.brightcoveVideoView.eventEmitter.on(EventType.AD_ERROR) { adErrors++ }
        controller.start().resume().visible()
        // A wall-clock deadline of ten seconds; each pass sleeps 20 ms and then idles the main
        // looper so the posted catalog callbacks run.
        val end = System.currentTimeMillis() + 10_000
        while (activity.binding.brightcoveVideoView.currentVideo == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Checked after the loop, so a timeout fails here with a null name.
        assertEquals("Evening bulletin", activity.binding.brightcoveVideoView.currentVideo?.properties?.get("name"))
        return adErrors
    }

    @Test
    fun videoFromTheCatalogPlaysWithAdsUnlessTheyAreOff() {
        // Any ad error at all shows that ads were requested.
        assertTrue(play() > 0)
        assertEquals(0, play(BrightCoveActivity.IS_AD_ENABLED to false))
        assertEquals(0, play("from" to "game"))
    }
}
