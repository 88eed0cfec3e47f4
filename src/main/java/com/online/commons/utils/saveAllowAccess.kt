/*
 * Writes the given Boolean flag into the caller's mutable preferences, overwriting the previous
 * value.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveAllowAccess(preferences: MutablePreferences, value: Boolean) {
    preferences[UserPreferences.IS_AD_FREE] = value
}
