/*
 * Saves the unique token string in the caller's mutable preferences, replacing any earlier one.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveFirebaseToken(preferences: MutablePreferences, token: String) {
    preferences[UserPreferences.FIREBASE_UNIQUE_TOKEN] = token
}
