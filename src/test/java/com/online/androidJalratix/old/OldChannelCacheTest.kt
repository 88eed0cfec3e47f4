/*
 * Checks that the app's SQLite channel cache answers channel requests while the device has no
 * network, reading each answer off the Otto bus. Each call to callChannelFromDb is followed by
 * idling the main looper, so its ReceiveChannelMessage is delivered before the assertions run.
 * Three answers are checked in order: one from the empty cache, one after storing a day-long
 * entry, and one after storing an already-expired entry.
 */
package com.online.AndroidJalratix

import android.content.Context
import android.net.ConnectivityManager
import com.online.AndroidJalratix.messages.ReceiveChannelMessage
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import robolectric.host.FreshStores

/** The older generation's channel step (SplashScreenActivity, Settings, MainActivity): MMApp's SQLite channel cache. */
@RunWith(RobolectricTestRunner::class)
class OldChannelCacheTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    private val url = "https://feeds-ml.news.example/content/ml/public-feed-configurations/public-feeds/" +
        "_jcr_content/col_top/feed_listing.feed.json"

    @Test
    fun channelListIsServedFromTheCacheUntilItExpires() {
        val app = MMApp.get()
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // With no active network, the first answer is expected to carry isInternet false.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null)
        val seen = mutableListOf<ReceiveChannelMessage>()
        // Otto finds the @Subscribe method on this object, so each delivered message is appended
        // to seen in arrival order.
        val receiver = object {
            @Subscribe
            fun on(msg: ReceiveChannelMessage) { seen.add(msg) }
        }
        MMApp.getBus().register(receiver)
        // An edition that no other test caches: the older database stays open across the tests of a run.
        app.lang = "ta"
        // Each ask is expected to add exactly one message, so seen[n] is the answer to the (n+1)th
        // ask.
        val ask = { app.callChannelFromDb(url, "splashActivity"); Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }

        ask()
        assertFalse(seen[0].hashMap.containsKey("expiry"))
        assertFalse(seen[0].isInternet)

        val channel = """{"channel":[{"code":"news","title":"News"}]}"""
        app.insertChannelToDatabase(hashMapOf("channel" to channel, "expiryTime" to 86400, "lang" to "ta"))
        ask()
        assertEquals(channel, seen[1].hashMap["channel"])
        assertEquals("splashActivity", seen[1].hashMap["type"])
        assertTrue(seen[1].hashMap.containsKey("isNotExpired"))

        // The newer row with a negative expiryTime is the one read back, so isNotExpired is
        // missing from the third answer.
        app.insertChannelToDatabase(hashMapOf("channel" to channel, "expiryTime" to -1, "lang" to "ta"))
        ask()
        assertFalse(seen[2].hashMap.containsKey("isNotExpired"))
        MMApp.getBus().unregister(receiver)
        // Restores edition "cy", the one the edition() helper sets.
        app.lang = "cy"
    }
}
