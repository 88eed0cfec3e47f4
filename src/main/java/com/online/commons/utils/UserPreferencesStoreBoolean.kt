package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Generates lambda which stores preference in store.
 *
 * @param tag      the name of the key which identifies the preference.
 * @param value    the value of preference.
 */
internal fun userPreferencesStoreBoolean(
    tag: String,
    value: Boolean
): suspend (MutablePreferences) -> Unit = { preferences: MutablePreferences ->
    preferences[booleanPreferencesKey(tag)] = value
}
