package com.online.androidJalratix.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app's language to a context. The language last set is kept in shared preferences,
 * so a new activity's base context gets it in attachBaseContext.
 */
object LocaleHelper {

    private const val PREFS = "locale_helper"
    private const val SELECTED_LANGUAGE = "selected_language"

    fun onAttach(context: Context): Context {
        val lang = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(SELECTED_LANGUAGE, Locale.getDefault().language) ?: Locale.getDefault().language
        return setLocale(context, lang)
    }

    fun setLocale(context: Context, language: String): Context {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(SELECTED_LANGUAGE, language).apply()
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
