package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Remove a dynamic String key from the datastore.
 *
 * @param key The name of the key to remove
 */
internal fun MutablePreferences.clearStringKey(key: String) {
    // Removing a name that is not present leaves the preferences unchanged.
    this.remove(stringPreferencesKey(name = key))
}
