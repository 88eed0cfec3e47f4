package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Helper extension function to set the global Firebase user count in the MutablePreferences.
 *
 * This function stores the count value under the key `FIRE_BASE_USER_GLOBAL_COUNT`
 * in the MutablePreferences object.
 *
 * Usage:
 * ```
 * preferences.putGlobalFirebaseCount(1234L)
 * ```
 *
 * @param count The count value to be stored, represented as a `Long`.
 */
internal fun MutablePreferences.putGlobalFirebaseCount(count: Long) {
    // Overwrites any earlier count under this key; the value is stored as given, negatives
    // included.
    this[UserPreferences.FIRE_BASE_USER_GLOBAL_COUNT] = count
}
