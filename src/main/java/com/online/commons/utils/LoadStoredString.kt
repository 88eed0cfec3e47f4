/*
 * Reads a String stored under tag in the preferences DataStore, or returns default if the key is
 * unset.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun loadStoredString(preferences: UserPreferences, tag: String, default: String): String {
    val context = preferences.appContext
    val domain = context.dataStore
    val key = stringPreferencesKey(tag)
    // Later updates are ignored because first() ends collection after one snapshot, and null falls
    // back to default.
    return domain.data.map { pref -> pref[key] }.first() ?: default
}
