/*
 * Suspends to read a Long stored under tag in the preferences DataStore, or returns default if
 * none is stored.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun loadStoredLong(preferences: UserPreferences, tag: String, default: Long): Long {
    val context = preferences.appContext
    val domain = context.dataStore
    val key = longPreferencesKey(tag)
    // Only the first emitted snapshot is read, and a missing key maps to null.
    return domain.data.map { pref -> pref[key] }.first() ?: default
}
