package com.online.androidJalratix.utils

import androidx.appcompat.app.AppCompatDelegate

/**
 * Sets the app-wide night mode: "light", "dark", or "default" to follow the system.
 */
object ThemeHelper {

    fun applyTheme(theme: String) {
        when (theme) {
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
