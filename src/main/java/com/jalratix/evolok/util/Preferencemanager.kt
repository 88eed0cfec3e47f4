package com.jalratix.evolok.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own key-value store (session, ids, ID token, ad-free flag). The last instance made is
 * the one getInstance returns.
 */
class Preferencemanager(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("evolok_prefs", Context.MODE_PRIVATE)

    init {
        instance = this
    }

    fun getPref(key: String): Any? = prefs.all[key]

    /** Strings, booleans and numbers are kept as they are; null removes the key. */
    fun savePref(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun delete(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        private var instance: Preferencemanager? = null

        fun getInstance(): Preferencemanager =
            instance ?: throw IllegalStateException("Preferencemanager not created: call EV.activity(context) first")
    }
}
