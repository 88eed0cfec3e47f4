package com.miteria.ssolib.Util

import android.content.Context
import java.io.IOException

/**
 * The app ships the library's client file (client id and hash, Google and Facebook ids) and its
 * UI settings as assets.
 */
object FileUtils {
    const val CLIENT_FILE = "sso_client.json"
    const val SETTINGS_FILE = "sso_settings.json"

    private fun readAsset(context: Context?, name: String): String? = try {
        context?.assets?.open(name)?.bufferedReader()?.use { it.readText() }
    } catch (e: IOException) {
        null
    }

    @JvmStatic
    fun loadClientJsonFile(context: Context?): String? = readAsset(context, CLIENT_FILE)

    @JvmStatic
    fun loadSettingsJsonFile(context: Context?): String? = readAsset(context, SETTINGS_FILE)

    @JvmStatic
    fun isFacebookInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.facebook.katana", 0)
        true
    } catch (e: Exception) {
        false
    }
}
