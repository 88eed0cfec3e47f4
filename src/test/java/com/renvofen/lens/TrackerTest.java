/*
 * Drives the Tracker against a local collector whose requests StubServer records. Before each test
 * it reports an active Wi-Fi network and sets the app's tracker singleton aside for one built on a
 * new Emitter, whose callback counts the events it delivered. After each test it closes that
 * tracker and restores the singleton and the default uncaught-exception handler. The tests check
 * three things: tracked view events arrive in batches of at most ten with their fields mapped; a
 * crash event is in the emitter's database before the earlier handler runs; and LifecycleHandler
 * sends background and foreground events.
 */
package com.renvofen.lens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import com.renvofen.lens.emitter.RequestCallback;
import com.renvofen.lens.events.ViewEvent;
import com.renvofen.lens.tracker.LifecycleHandler;
import com.renvofen.lens.utils.LogLevel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.StubServer;
import robolectric.host.FreshStores;

/** The older Java tracker, set up as the app's activities and services do, against the collector stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    @After
    public void dropPreferenceStore() {
        FreshStores.drop();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Adds successCount from both callbacks, so events the collector accepted are counted even
     * when other events in the same send failed.
     */
    private final AtomicInteger sent = new AtomicInteger();
    /**
     * Default uncaught-exception handler from before the test; applicationCrash(true) and the
     * crash test replace it, and closeTracker puts it back.
     */
    private Thread.UncaughtExceptionHandler original;
    private Tracker appTracker;
    private Emitter emitter;

    @Before
    public void initTracker() {
        StubServer.start();
        // A connected Wi-Fi network, named as a device names it.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        original = Thread.getDefaultUncaughtExceptionHandler();
        // the app's tracker (MMApp starts it once a JVM) is set aside, not closed, and put back after the test
        appTracker = Tracker.instance();
        // The slot is emptied before Tracker.init, and closeTracker puts appTracker back into it.
        ReflectionHelpers.setStaticField(Tracker.class, "instance", null);
        emitter = new Emitter.EmitterBuilder(app).callback(new RequestCallback() {
            @Override
            public void onSuccess(int successCount) {
                sent.addAndGet(successCount);
            }

            @Override
            public void onFailure(int successCount, int failedCount) {
                sent.addAndGet(successCount);
            }
        }).tick(1).build();
        Tracker.init(new Tracker.TrackerBuilder(emitter, app).level(LogLevel.ERROR).flushInterval(5).applicationCrash(true).build());
    }

    @After
    public void closeTracker() {
        Tracker.close();
        ReflectionHelpers.setStaticField(Tracker.class, "instance", appTracker);
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    /** The batches the collector got with events named name*, once count of them arrived. */
    private static List<List<JSONObject>> collected(String name, int count) throws Exception {
        // After 30 seconds the helper returns what it has, so a shortfall fails the assertions
        // instead of hanging the test.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            List<List<JSONObject>> batches = new ArrayList<>();
            int total = 0;
            // Each pass re-reads every request recorded for collector.example/t and rebuilds the
            // batches from scratch, so earlier passes leave nothing behind.
            for (StubServer.Request r : StubServer.requests("collector.example", "/t")) {
                JSONObject body = new JSONObject(r.text());
                if (!"mmnews/v10".equals(body.optString("schema"))) continue;
                JSONArray events = body.getJSONArray("events");
                List<JSONObject> batch = new ArrayList<>();
                for (int i = 0; i < events.length(); i++) {
                    // Prefix match: "Viewed Article #" takes "Viewed Article #3" but not the app's
                    // own "Viewed Article" or "Viewed Article Video".
                    if (events.getJSONObject(i).getString("name").startsWith(name)) batch.add(events.getJSONObject(i));
                }
                // Requests with no matching event are left out, so batches.get(0) is the first
                // request that carried one.
                if (!batch.isEmpty()) batches.add(batch);
                total += batch.size();
            }
            // Uses >= so that extra matches end the wait too; with count 1 it returns as soon as
            // one matching event has been recorded.
            if (total >= count || System.currentTimeMillis() > end) return batches;
            Thread.sleep(200);
        }
    }

    @Test
    public void trackedEventsReachCollectorInBatches() throws Exception {
        Tracker.instance().setUserId("u-7");
        // Twelve events against a cap of ten per batch need at least two sends, for example 10
        // then 2.
        for (int i = 0; i < 12; i++) {
            Tracker.instance().track(ViewEvent.builder().setEventName("Viewed Article #" + i)
                    .setChannelName("news").setTitleName("50% off").setSiteName("site").setUrl("https://x.example/a")
                    .build(app));
        }
        // the app's own tracker sends "Viewed Article", "Viewed Article Video" and "... Comments" from the pages other
        // tests open to the same collector
        List<List<JSONObject>> batches = collected("Viewed Article #", 12);
        int total = 0;
        for (List<JSONObject> b : batches) {
            assertTrue(b.size() <= 10);
            total += b.size();
        }
        assertEquals(12, total);
        // With at most 10 per batch, 12 events can only arrive in two or more requests.
        assertTrue(batches.size() >= 2);
        JSONObject first = batches.get(0).get(0);
        assertEquals("view", first.getString("type"));
        assertEquals("news", first.getJSONObject("data").getString("channel"));
        // The title "50% off" is expected to arrive with the sign spelled out, as "50 percent
        // off".
        assertEquals("50 percent off", first.getJSONObject("page").getString("title"));
        // The id given to setUserId is expected under user.dId.
        assertEquals("u-7", first.getJSONObject("user").getString("dId"));
        // The emitter's callback can run after the collector has recorded the request, so sent is
        // polled for up to 5 seconds before the exact count is checked.
        long end = System.currentTimeMillis() + 5_000;
        while (sent.get() < 12 && System.currentTimeMillis() < end) Thread.sleep(100);
        assertEquals(12, sent.get());
    }

    @Test
    public void crashIsStoredBeforeThePreviousHandlerEndsTheProcess() {
        // a flush under way keeps the emitter's thread busy while the app crashes
        CountDownLatch flushing = new CountDownLatch(1);
        // Keeps the emitter's executor busy until flushing.countDown(), which runs only after
        // uncaughtException returns on this thread, so the crash must reach the database without
        // waiting on that executor.
        ReflectionHelpers.<ExecutorService>getField(emitter, "executor").execute(() -> {
            try { flushing.await(); } catch (InterruptedException ignored) { }
        });
        // Keeps -1 if the earlier handler is never called, so the assertion fails then as well.
        long[] stored = {-1};
        // Cleared before a second tracker is built with applicationCrash(true); the test then
        // expects that tracker's handler to become the default and to call the handler set on the
        // next line.
        ReflectionHelpers.setStaticField(Tracker.class, "crashHandlerSet", false);
        // This earlier handler counts stored rows whose eventData contains "Crashed App" at the
        // moment it is called, which is the value asserted below.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stored[0] = DatabaseUtils.queryNumEntries(
                ReflectionHelpers.getField(emitter, "database"), "events", "eventData LIKE ?", new String[]{"%Crashed App%"}));
        new Tracker.TrackerBuilder(emitter, app).applicationCrash(true).build();
        // Called directly on the test thread, so no thread actually dies.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        flushing.countDown();
        // Exactly one crash row must already exist when the earlier handler runs.
        assertEquals(1, stored[0]);
    }

    @Test
    public void lifecycleHandlerReportsBackgroundAndForeground() throws Exception {
        LifecycleHandler handler = new LifecycleHandler(app);
        app.registerActivityLifecycleCallbacks(handler);
        // Trim-memory signals come through component callbacks, and activity starts come through
        // lifecycle callbacks, so the handler is registered for both.
        app.registerComponentCallbacks(handler);
        // TRIM_MEMORY_UI_HIDDEN is the level Android sends when the app's UI leaves the screen.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(1, collected("Backgrounded App", 1).size());
        // setup() takes the activity through create, start and resume after the trim, which the
        // handler is expected to treat as a return from the background.
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(LifecycleHandler.isFromBackground);
        assertEquals(1, collected("Foregrounded App", 1).size());
    }
}
