/*
 * Stores and reads primitive values by key in a private SharedPreferences file, implementing
 * StorageManager. Each put opens a new editor and saves with apply. Each get returns a fixed
 * default when the key is absent.
 */
package com.online.androidJalratix.ui.main.comment

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

class StorageImpl(activity : AppCompatActivity) : StorageManager {
    /**
     * The file is opened on first access; until then the lambda keeps the activity reference.
     */
    private val sharedPreferences  by lazy {
        activity.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE)
    }
    override fun putData(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor?.putString(key,value)
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get straight after a put sees the new value.
        editor?.apply()
    }

    override fun putData(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor?.putInt(key,value)
        editor?.apply()
    }

    override fun putData(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor?.putBoolean(key,value)
        editor?.apply()
    }

    override fun putData(key: String, value: Float) {
        val editor = sharedPreferences.edit()
        editor?.putFloat(key,value)
        editor?.apply()
    }

    /**
     * An absent key yields false, 0f, 0 or "" rather than null, so callers cannot tell a missing
     * key from a stored default.
     */
    override fun getBooleanData(key: String): Boolean? {
        return sharedPreferences.getBoolean(key,false)
    }

    override fun getFloatData(key: String): Float? {
        return sharedPreferences.getFloat(key,0f)
    }

    override fun getIntData(key: String): Int? {
        return sharedPreferences.getInt(key,0)
    }

    override fun getStringData(key: String): String? {
        return sharedPreferences.getString(key,"")
    }


}
