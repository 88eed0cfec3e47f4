/*
 * Reads an Int stored under tag in the preferences DataStore, returning default when the key is
 * absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun loadStoredInt(preferences: UserPreferences, tag: String, default: Int): Int {
    val context = preferences.appContext
    val domain = context.dataStore
    val key = intPreferencesKey(tag)
    // first() suspends for one snapshot of the data, then stops collecting.
    return domain.data.map { pref -> pref[key] }.first() ?: default
}
