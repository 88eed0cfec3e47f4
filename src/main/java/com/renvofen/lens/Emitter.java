/*
 * Queues payloads and uploads them from one background thread. add and the scheduled flushes run
 * on the same single-thread executor, so work from those paths never overlaps; a direct call to
 * store runs on the caller's thread instead. An emitter is made through EmitterBuilder. start then
 * schedules the flushes, and shutdown queues one last flush and the database close before refusing
 * new work.
 */
package com.renvofen.lens;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvofen.lens.constants.Parameters;
import com.renvofen.lens.constants.TrackerConstants;
import com.renvofen.lens.emitter.RequestCallback;
import com.renvofen.lens.payload.Payload;
import com.renvofen.lens.utils.Logger;
import com.renvofen.lens.utils.Util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Keeps tracked payloads in SQLite (table "events" of lens_tracker.db, at most Parameters.dbLimit
 * rows) and POSTs them as JSON to TrackerConstants.ENDPOINT in batches of BATCH_SIZE: first after
 * tick seconds, then every flush interval of the tracker. A 2xx answer deletes the batch; any
 * other answer keeps it for the next flush.
 */
public class Emitter {
    private static final String TAG = "Emitter";
    private static final int BATCH_SIZE = 10;

    private final Context context;
    private final RequestCallback callback;
    private final int tick;
    private final SQLiteDatabase database;
    private final OkHttpClient client = new OkHttpClient();
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private Emitter(EmitterBuilder builder) {
        // The application context is kept when there is one, so the emitter does not keep an
        // activity alive.
        context = builder.context.getApplicationContext() != null ? builder.context.getApplicationContext() : builder.context;
        callback = builder.callback;
        tick = builder.tick;
        database = new SQLiteOpenHelper(context, "lens_tracker.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY AUTOINCREMENT, eventData TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** Stores the payload on the emitter's thread. */
    void add(final Payload payload) {
        executor.execute(() -> store(payload));
    }

    /** Stores the payload on the calling thread. */
    void store(Payload payload) {
        // When the store is full, the new payload is dropped and old rows stay. For example, with
        // a limit of 3 and 3 rows stored, the fourth event is lost.
        if (android.database.DatabaseUtils.queryNumEntries(database, "events") >= Parameters.dbLimit)
            return;
        ContentValues values = new ContentValues(1);
        // Each row stores one payload map as JSON text, which flush parses back into a JSONObject.
        values.put("eventData", Util.mapToJSONObject(payload.getMap()).toString());
        database.insert("events", null, values);
    }

    /** Starts the periodic flush. */
    void start(int flushInterval) {
        // The delay is counted from the end of each flush, so a slow upload pushes the next one
        // back. For example, with tick 5 and interval 30, the first flush runs at 5 s and each
        // later one 30 s after the previous run ends.
        executor.scheduleWithFixedDelay(this::flush, tick, flushInterval, TimeUnit.SECONDS);
    }

    /** Sends what is stored once more, then stops. */
    void shutdown() {
        // This task runs after tasks already queued, so pending adds are stored before the final
        // flush and the close.
        executor.execute(() -> {
            flush();
            database.close();
        });
        // New tasks are refused and a later add throws RejectedExecutionException. The queued
        // flush-and-close still runs, but the periodic flush stops under the executor's default
        // policy.
        executor.shutdown();
    }

    /** Sends the stored events, oldest first, until the store is empty or a request fails. */
    void flush() {
        int success = 0, failure = 0;
        // Sends batch after batch while a network is up; going offline ends the flush and leaves
        // the remaining rows stored.
        while (Util.isOnline(context)) {
            List<String> ids = new ArrayList<>();
            JSONArray events = new JSONArray();
            try (Cursor cursor = database.query("events", new String[]{"id", "eventData"}, null, null,
                    null, null, "id", String.valueOf(BATCH_SIZE))) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                    events.put(new JSONObject(cursor.getString(1)));
                }
            } catch (Exception e) {
                Logger.e(TAG, "Reading events failed: %s", e.toString());
                // A row that fails to parse stops the whole flush, and because it is oldest it is
                // read first again next time.
                break;
            }
            if (ids.isEmpty()) break;
            if (send(events)) {
                // Builds one placeholder per id: 3 ids give two "?," plus a final "?", that is
                // "?,?,?". The empty check above keeps size - 1 at 0 or more.
                String marks = new String(new char[ids.size() - 1]).replace("\0", "?,") + "?";
                database.delete("events", "id IN (" + marks + ")", ids.toArray(new String[0]));
                success += ids.size();
            } else {
                failure += ids.size();
                // A failed batch stays stored and ends this flush, so the rows after it wait for
                // the next run.
                break;
            }
        }
        // The callback fires only if some batch was attempted. For example, 20 events sent and
        // then a batch of 10 failing reports onFailure(20, 10).
        if (callback != null && success + failure > 0) {
            if (failure == 0) callback.onSuccess(success);
            else callback.onFailure(success, failure);
        }
    }

    private boolean send(JSONArray events) {
        HashMap<String, Object> ctx = new HashMap<>();
        ctx.put(Parameters.DEVICE, Util.getMobileContext(context));
        ctx.put(Parameters.NETWORK, Util.getNetworkContext(context));
        ctx.put(Parameters.LOC, Util.getGeoLocationContext());
        ctx.put(Parameters.APP, Util.getAppContext(context));
        ctx.put(Parameters.PLATFORM, Parameters.Mobile);
        try {
            JSONObject body = new JSONObject();
            body.put(Parameters.SCHEMA_NAME_TEXT, TrackerConstants.SCHEMA_NAME);
            body.put(Parameters.SENT_TIMESTAMP, Util.getTime());
            body.put(Parameters.events, events);
            body.put(Parameters.context, Util.mapToJSONObject(ctx));
            Request request = new Request.Builder()
                    .url(TrackerConstants.ENDPOINT)
                    .header("Cookie", Parameters.nuid + "=" + Util.getUniqueDeviceId(context))
                    .post(RequestBody.create(body.toString(), MediaType.get(TrackerConstants.POST_CONTENT_TYPE)))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                Logger.d(TAG, "Sent %s events: %s", events.length(), response.code());
                // try-with-resources closes the response, which releases its connection whatever
                // the status.
                return response.isSuccessful();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Sending events failed: %s", e.toString());
            return false;
        }
    }

    /**
     * Builder.
     */
    public static class EmitterBuilder {
        private final Context context;
        private RequestCallback callback;
        private int tick = 5;

        public EmitterBuilder(Context context) {
            this.context = context;
        }

        public EmitterBuilder callback(RequestCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Seconds before the first flush. */
        public EmitterBuilder tick(int tick) {
            this.tick = tick;
            return this;
        }

        public Emitter build() {
            return new Emitter(this);
        }
    }
}
