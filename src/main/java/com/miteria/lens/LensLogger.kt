/*
 * Gates Android log output by a numeric level set from a LogLevel: errors need at least 1, debug 2
 * and verbose 3, so the default of 0 logs nothing. Each message is prefixed with the current
 * thread name and formatted with String.format.
 */
package com.miteria.lens

import android.util.Log
import com.miteria.lens.tracker.LogLevel

object LensLogger {
    private var level: Int = 0

    @JvmStatic
    fun logDebug(tag: String, msg: String, vararg args: Any?) {
        if (level >= 2) {
            Log.d("LensTracker->" + tag, formatMessage(msg, *args))
        }
    }

    @JvmStatic
    fun logError(tag: String, msg: String?, vararg args: Any?) {
        if (level >= 1) {
            Log.e("LensTracker->" + tag, formatMessage(msg, *args))
        }
    }

    @JvmStatic
    fun logVerbose(tag: String, msg: String, vararg args: Any?) {
        if (level >= 3) {
            Log.v("LensTracker->" + tag, formatMessage(msg, *args))
        }
    }

    private fun formatMessage(format: String?, vararg args: Any?): String {
        return try {
            // A formatting exception yields an empty string; a null format appends the text null
            // after the bar.
            java.lang.Thread.currentThread().name.toString() + '|' + if (format != null) java.lang.String.format(
                format,
                *args
            ) else null
        } catch (ig: Exception) {
            ""
        }
    }

    fun setLevel(newLevel: LogLevel) {
        level = newLevel.level
    }
}
