package com.renvofen.lens;

import android.content.Context;

import com.renvofen.lens.events.AbstractEvent;
import com.renvofen.lens.events.MobileUsageEvent;
import com.renvofen.lens.utils.LogLevel;
import com.renvofen.lens.utils.Logger;
import com.renvofen.lens.utils.Util;

/**
 * The process-wide tracker: init installs one and starts its emitter, close stops it, and track
 * hands an event's payload to the emitter. With applicationCrash set on the first tracker built,
 * an uncaught exception is stored at once through the installed tracker's emitter as "Crashed App"
 * before the handler installed earlier gets it (and may end the process).
 */
public class Tracker {
    private static Tracker instance;
    private static boolean crashHandlerSet;

    private final Emitter emitter;
    private final Context context;
    private final int flushInterval;
    private String userId;

    private Tracker(TrackerBuilder builder) {
        emitter = builder.emitter;
        context = builder.context;
        flushInterval = builder.flushInterval;
        Logger.updateLogLevel(builder.level);
        if (builder.applicationCrash && !crashHandlerSet) {
            crashHandlerSet = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                Tracker tracker = instance;
                if (tracker != null) {
                    tracker.emitter.store(MobileUsageEvent.builder()
                            .setEventName("Crashed App")
                            .setErrorCode(throwable.getClass().getName())
                            .setErrorMessage(Util.stackTraceToString(throwable))
                            .setErrorClass(thread.getName())
                            .build(tracker.context).getPayload(tracker.context));
                }
                if (previous != null) previous.uncaughtException(thread, throwable);
            });
        }
    }

    /** The installed tracker, or null before init and after close. */
    public static Tracker instance() {
        return instance;
    }

    /** Whether a tracker is installed. */
    public static boolean isTrackerInit() {
        return instance != null;
    }

    /** Installs the tracker and starts its emitter, unless one is installed already. */
    public static synchronized void init(Tracker tracker) {
        if (instance == null) {
            instance = tracker;
            tracker.emitter.start(tracker.flushInterval);
        }
    }

    /** Stops the installed tracker's emitter after one last flush. */
    public static synchronized void close() {
        if (instance != null) {
            instance.emitter.shutdown();
            instance = null;
        }
    }

    public void track(AbstractEvent event) {
        emitter.add(event.getPayload(context));
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builder.
     */
    public static class TrackerBuilder {
        private final Emitter emitter;
        private final Context context;
        private LogLevel level = LogLevel.OFF;
        private int flushInterval = 10;
        private boolean applicationCrash;

        public TrackerBuilder(Emitter emitter, Context context) {
            this.emitter = emitter;
            this.context = context;
        }

        public TrackerBuilder level(LogLevel level) {
            this.level = level;
            return this;
        }

        /** Seconds between flushes. */
        public TrackerBuilder flushInterval(int flushInterval) {
            this.flushInterval = flushInterval;
            return this;
        }

        public TrackerBuilder applicationCrash(boolean applicationCrash) {
            this.applicationCrash = applicationCrash;
            return this;
        }

        public Tracker build() {
            return new Tracker(this);
        }
    }
}
