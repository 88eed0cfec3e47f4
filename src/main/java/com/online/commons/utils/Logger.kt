package com.online.commons.utils

import android.util.Log
import com.online.commons.utils.log.LogInfo

/**
 * The app's logger: each call goes to logcat, under the given tag or "Jalratix"; log and report
 * also keep the line in the in-memory debug log (LogInfo) that a problem report sends.
 */
object Logger {

    private const val TAG = "Jalratix"

    @JvmStatic fun d(msg: Any?) = d(TAG, msg)
    @JvmStatic fun d(tag: String?, msg: Any?) { Log.d(tag ?: TAG, msg.toString()) }
    @JvmStatic fun e(msg: Any?) = e(TAG, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) { Log.e(tag ?: TAG, msg.toString()) }
    @JvmStatic fun i(msg: Any?) = i(TAG, msg)
    @JvmStatic fun i(tag: String?, msg: Any?) { Log.i(tag ?: TAG, msg.toString()) }
    @JvmStatic fun v(msg: Any?) = v(TAG, msg)
    @JvmStatic fun v(tag: String?, msg: Any?) { Log.v(tag ?: TAG, msg.toString()) }
    @JvmStatic fun g(msg: Any?) = d("general", msg)

    @JvmStatic fun log(msg: Any?) = log(TAG, msg)
    @JvmStatic fun log(tag: String?, msg: Any?) {
        d(tag, msg)
        LogInfo.log("$tag: $msg")
    }

    @JvmStatic fun report(msg: Any?) = log("report", msg)

    @JvmStatic fun getThreadInfoMsg(tag: String?) = d(tag, "thread: " + Thread.currentThread().name)
}
