package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Generates lambda which stores preference in store.
 *
 * @param tag      the name of the key which identifies the preference.
 * @param value    the value of preference.
 */
internal fun userPreferencesStoreLong(
    tag: String,
    value: Long
): suspend (MutablePreferences) -> Unit = { preferences: MutablePreferences ->
    preferences[longPreferencesKey(tag)] = value
}
