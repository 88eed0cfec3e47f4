/*
 * Stores the dismissal count the caller passes in; the count is not incremented here.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveGlobalDismissalCount(preferences: MutablePreferences, count: Long) {
    preferences[UserPreferences.FIREBASE_DISMISSAL_COUNT] = count
}
