/*
 * Reports the app moving between background and foreground as usage events, and tears down and
 * rebuilds the shared tracker around those moves. onTrimMemory with TRIM_MEMORY_UI_HIDDEN sets the
 * static isInBackground flag, tracks "Backgrounded App" and closes the tracker. The next
 * onActivityResumed that sees the flag builds a fresh emitter and tracker, tracks "Foregrounded
 * App" and clears the flag. The flags are static, so every instance of this handler shares them.
 */
package com.renvofen.lens.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.renvofen.lens.Emitter;
import com.renvofen.lens.Tracker;
import com.renvofen.lens.emitter.RequestCallback;
import com.renvofen.lens.events.MobileUsageEvent;
import com.renvofen.lens.utils.LogLevel;
import com.renvofen.lens.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class LifecycleHandler
        implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    int count;
    private static final String TAG = "LifecycleHandler";
    private Context ctx;
    /**
     * Set true only by a resume that follows backgrounding, and reset to false whenever any
     * activity is created or destroyed.
     */
    public static boolean isFromBackground = false;
    public static boolean isInBackground = false;

    private static AtomicInteger foregroundIndex = new AtomicInteger(0);
    /**
     * Counts background transitions whose event and close both finished without an exception.
     */
    private static AtomicInteger backgroundIndex = new AtomicInteger(0);

    public LifecycleHandler(Context context) {
        this.ctx = context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        isFromBackground = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The flag is cleared after the event, so later resumes in the same foreground stretch
        // track nothing.
        if (isInBackground) {
            isFromBackground = true;
            // The tracker was closed on backgrounding, so a new one has to be built and registered
            // before Tracker.instance() is used here.
            initAndroidTracker(activity);
            Tracker.instance().track(MobileUsageEvent.builder()
                    .setEventName("Foregrounded App")
                    .build(ctx));
            isInBackground = false;
        }
    }

    private void initAndroidTracker(Activity activity) {
        // Closes the current tracker before the replacement is registered through Tracker.init.
        Tracker.close();
        Emitter emitter = new Emitter.EmitterBuilder(activity)
                .callback(getCallback())
                .tick(1)
                .build();
        Tracker tracker = new Tracker.TrackerBuilder(emitter, activity)
                .level(LogLevel.ERROR)
                .flushInterval(5)
                .applicationCrash(true)
                .build();
        Tracker.init(tracker);
    }

    private RequestCallback getCallback() {
        return new RequestCallback() {
            @Override
            public void onSuccess(int successCount) {}

            @Override
            public void onFailure(int successCount, int failedCount) {
                // Writes straight to android Log, so failures show whatever level the Logger is
                // set to.
                Log.e("Lens Failure Event", "succ count,failed count" + successCount + ","+ failedCount);
            }
        };
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        isFromBackground = false;
    }

    @Override
    public void onTrimMemory(int i) {
        // Other trim levels are ignored; only the UI-hidden signal counts as going to the
        // background.
        if (i == TRIM_MEMORY_UI_HIDDEN) {
            Logger.d("hai", "Application is in the background");
            isInBackground = true;
            try {
                Tracker.instance().track(MobileUsageEvent.builder()
                        .setEventName("Backgrounded App")
                        .build(ctx));
                // Closing comes after track so the "Backgrounded App" event is handed over first.
                Tracker.close();
                backgroundIndex.addAndGet(1);
            } catch (Exception e) {
                // On failure the counter is not incremented, but isInBackground is already true,
                // so the next resume still rebuilds the tracker.
                Logger.e(TAG, String.valueOf(e.getMessage()));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }
}
