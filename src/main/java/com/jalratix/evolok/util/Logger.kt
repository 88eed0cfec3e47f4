package com.jalratix.evolok.util

import android.util.Log

/**
 * The SDK's log lines, all under one tag unless a tag is given.
 */
object Logger {
    private const val TAG = "Evolok"

    fun log(msg: String) {
        Log.i(TAG, msg)
    }
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
    fun d(msg: String) {
        Log.d(TAG, msg)
    }
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
