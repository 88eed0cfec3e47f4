// Stand-in for the Brightcove Player SDK: its logger, which writes to android.util.Log.
package com.brightcove.player.logging;

public final class Log {
    private Log() {}

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
