/*
 * Sets up the Kotlin Lens tracker on a Robolectric application with a connected Wi-Fi network,
 * then reads what reached collector.example. Each test starts from a cleared Lens.config, so init
 * builds a new config that the later builder calls fill in before use. collected parses every post
 * to /t, keeps those with the mmnews/v17 schema, and groups the events by batch. The tests cover
 * the Installed App event, batching of custom events, user fields, init with an activity, and
 * crash reporting through the default uncaught-exception handler.
 */
package com.miteria.lens

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.miteria.lens.tracker.LogLevel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer
import robolectric.host.FreshStores

/** The Kotlin Lens tracker, set up as JalratixApp.initLens does, against the collector stand-in. */
@RunWith(RobolectricTestRunner::class)
class LensTest {
    /**
     * Runs after every test and drops the stored preferences, so values such as fresh_install and
     * userid do not reach the next test.
     */
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun initLens() {
        StubServer.start()
        // A connected Wi-Fi network, named as a device names it.
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // NetworkInfo.getTypeName returns this private field, so setting it by reflection fixes
        // the name that is reported.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        // Makes this network the one ConnectivityManager returns as active.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        Lens.config = null // a fresh process
        // init must come first, because every lensConfig() call after it works on the config it
        // creates.
        Lens.init(app)
        Lens.lensConfig().schemaName("mmnews/v17")
        Lens.lensConfig().EmitterConfig().tick(1).appId("YOUR_LENS_APP_ID").build()
        Lens.lensConfig().trackerConfig().level(LogLevel.ERROR).flushInterval(5).build()
        Lens.lensConfig().setCustomLang("us-")
    }

    /** The batches (events arrays) the collector got that hold events named [name]*, once [count] of them arrived. */
    private fun collected(name: String, count: Int, pick: (JSONObject) -> String): List<List<JSONObject>> {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            val batches = StubServer.requests("collector.example", "/t").map { JSONObject(it.text()) }
                .filter { it.optString("schema") == "mmnews/v17" }
                .map { body -> body.getJSONArray("events").let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
                .map { batch -> batch.filter { pick(it).startsWith(name) } }.filter { it.isNotEmpty() }
            if (batches.sumOf { it.size } >= count || System.currentTimeMillis() > end) return batches
            Thread.sleep(200)
        }
    }

    /**
     * Each event carries type "ping" and a data map whose data.section is "news".
     */
    private fun track(name: String) = Lens.Builder().customEventBuilder().eventName(name).eventType("ping")
        .eventData(hashMapOf("data" to hashMapOf("section" to "news"))).context(app).track()

    @Test
    fun initSendsInstalledAppOnFirstResume() {
        assertTrue(Lens.lensConfig().isTrackerInitialized)
        // Starting an activity sends Installed App. It must be the only one, of type mobile, and
        // must leave fresh_install in LENS_PREF.
        Robolectric.buildActivity(Activity::class.java).setup()
        val event = collected("Installed App", 1) { it.optJSONObject("event")?.optString("name").orEmpty() }.single().single()
        assertEquals("mobile", event.getJSONObject("event").getString("type"))
        assertTrue(app.getSharedPreferences("LENS_PREF", Context.MODE_PRIVATE).contains("fresh_install"))
    }

    @Test
    fun customEventsReachCollectorInBatches() {
        // Twelve events must split into at least two posts of at most ten each.
        repeat(12) { track("Batch Ping $it") }
        val batches = collected("Batch Ping", 12) { it.optString("name") }
        assertEquals(12, batches.sumOf { it.size })
        assertTrue(batches.size >= 2 && batches.all { it.size <= 10 })
        assertEquals("news", batches[0][0].getJSONObject("data").getString("section"))
        val end = System.currentTimeMillis() + 5_000
        // After delivery, the event store must empty within five seconds.
        while (Lens.lensConfig().eventStore!!.size() > 0 && System.currentTimeMillis() < end) Thread.sleep(100)
        assertEquals(0L, Lens.lensConfig().eventStore!!.size())
    }

    @Test
    fun userIdAndDataMapGoIntoEachEvent() {
        Lens.lensConfig().trackerConfig().setUserId("sso-42")
        // The null dId in the data map must not replace the user id: dId stays sso-42,
        // isSubscribed comes through, and userid is saved in LENS_PREF.
        Lens.lensConfig().trackerConfig().setUserDataMap(hashMapOf("isSubscribed" to "yes", "dId" to null))
        track("User Ping")
        val user = collected("User Ping", 1) { it.optString("name") }.single().single().getJSONObject("user")
        assertEquals("sso-42", user.getString("dId"))
        assertEquals("yes", user.getString("isSubscribed"))
        assertEquals("sso-42", app.getSharedPreferences("LENS_PREF", Context.MODE_PRIVATE).getString("userid", null))
    }

    @Test
    fun aTrackerInitialisedWithAnActivityIsBuilt() {
        Lens.config = null
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An activity is accepted instead of the application, and the tracker config still builds.
        Lens.init(screen)
        Lens.lensConfig().trackerConfig().level(LogLevel.ERROR).flushInterval(5).build()
        assertTrue(Lens.lensConfig().isTrackerInitialized)
        java.lang.ref.Reference.reachabilityFence(screen) // the config holds it weakly, as an open screen is held
    }

    @Test
    fun crashIsTrackedAndHandedOn() {
        // The handler saved here is put back in finally, so the recording handler does not outlive
        // this test.
        val original = Thread.getDefaultUncaughtExceptionHandler()
        var seen: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen = e }
        try {
            // After getInstance, the default handler is expected to report the crash and then pass
            // it to the recording handler installed just before.
            Tracker.getInstance()
            val boom = IllegalStateException("boom")
            // The handler is called directly on the test thread, so nothing actually crashes.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
            assertSame(boom, seen)
            val event = collected("Crashed App", 1) { it.optJSONObject("event")?.optString("name").orEmpty() }
                .single().single().getJSONObject("event")
            // The Crashed App event must carry the exception's class name and its message.
            assertEquals("java.lang.IllegalStateException", event.getString("crashExceptionName"))
            assertEquals("boom", event.getString("message"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }
}
