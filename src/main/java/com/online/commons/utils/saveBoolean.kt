/*
 * Writes any Boolean under a key the caller chooses; the key's type forbids non-Boolean values.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

fun saveBoolean(preferences: MutablePreferences, tag: Preferences.Key<Boolean>, value: Boolean) {
    preferences[tag] = value
}
