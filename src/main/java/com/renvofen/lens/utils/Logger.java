/*
 * Gates android Log output by one static level. Error output needs level 1 or more, debug 2 and
 * verbose 3. The level stays 0 until updateLogLevel copies it from a LogLevel, so before that
 * nothing is logged. Each message is prefixed with the calling thread's name and a "|", and each
 * tag with "LensTracker->".
 */
package com.renvofen.lens.utils;

import android.util.Log;

/**
 * Utility class for logging in Tracker
 */

public class Logger {

    private static int level;

    public static void e(String tag, String message, Object... args) {
        if (Logger.level >= 1)
            Log.e(getTag(tag), getMessage(message, args));
    }

    public static void d(String tag, String message, Object... args) {
        if (Logger.level >= 2)
            Log.d(getTag(tag), getMessage(message, args));
    }

    public static void v(String tag, String message, Object... args) {
        if (Logger.level >= 3)
            Log.v(getTag(tag), getMessage(message, args));
    }

    /**
     * Runs the message through String.format, so a literal percent sign must be written as "%%" or
     * formatting throws.
     */
    private static String getMessage(String format, Object... args) {
        return getThread()
                + "|"
                + String.format(format, args)
                ;
    }

    private static String getTag(String tag) {
        return "LensTracker->" + tag;
    }

    private static String getThread() {
        return Thread.currentThread().getName();
    }

    public static void updateLogLevel(LogLevel logLevel) {
        Logger.level = logLevel.getLevel();
    }
}
