/*
 * Saves the given token string in the caller's mutable preferences, replacing any earlier token.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveFcmtoken(preferences: MutablePreferences, token: String) {
    preferences[UserPreferences.FCM_TOKEN] = token
}
