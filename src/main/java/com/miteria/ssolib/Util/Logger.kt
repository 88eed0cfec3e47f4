/*
 * Gates Android log output on a numeric level, prefixing each tag with "SSOLIB->" and each message
 * with the calling thread's name. logLevel starts at 0, so nothing prints until updateLogLevel
 * raises it: e needs level 1, d needs 2 and v needs 3.
 */
package com.miteria.ssolib.Util

import android.util.Log

object Logger {

    private const val TAG = "Logger"

    private var logLevel: Int = 0

    /**
     * If String.format throws, for example on a specifier with no matching argument, the whole
     * line becomes empty instead of the exception escaping; a null message gives
     * "threadname|null".
     */
    private fun formatMessage(message: String?, vararg args: Any?): String {
        return try {
            Thread.currentThread().name + "|" + if (message == null) null else String.format(message, *args)
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String, vararg args: Any?) {
        if (logLevel >= 2)
            Log.d("SSOLIB->" + tag, formatMessage(msg, *args))
    }

    @JvmStatic
    fun e(tag: String, msg: String?, vararg args: Any?) {
        if (logLevel >= 1)
            Log.e("SSOLIB->" + tag, formatMessage(msg, *args))
    }

    @JvmStatic
    fun v(tag: String, msg: String, vararg args: Any?) {
        if (logLevel >= 3)
            Log.v("SSOLIB->" + tag, formatMessage(msg, *args))
    }

    /**
     * This logs through e, so it prints nothing while the level is below 1.
     */
    fun track(tag: String, msg: String, vararg args: Any?) {
        e(tag, msg, *args)
        try {
            // Picks the first Throwable among the arguments; it is not reported anywhere yet.
            var exc: Throwable? = null
            for (arg in args) {
                if (arg is Throwable) {
                    exc = arg
                    break
                }
            }
        } catch (e: Exception) {
            v(TAG, "Error logger can't report the error: $e")
        }

    }

    fun updateLogLevel(newLevel: LogLevel) {
        logLevel = newLevel.level
    }

}
