package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Extension function to save the user's attended status into the `MutablePreferences` context.
 *
 * The value is stored under the key `UserPreferences.IS_USER_ATTENDED`.
 *
 * Usage:
 * ```
 * preferences.putUserAttended(true)
 * preferences.putUserAttended(false)
 * ```
 *
 * @param saveUserAttended The attended status to store.
 */
internal fun MutablePreferences.putUserAttended(saveUserAttended: Boolean) {
    // Overwrites any earlier status under this key; false is stored as a value, unlike removing
    // the key.
    this[UserPreferences.IS_USER_ATTENDED] = saveUserAttended
}
