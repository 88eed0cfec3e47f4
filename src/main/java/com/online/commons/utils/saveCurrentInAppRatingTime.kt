/*
 * Stores the in-app rating time supplied by the caller in the preferences.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveCurrentInAppRatingTime(preferences: MutablePreferences, currentTime: Long) {
    preferences[UserPreferences.IN_APP_RATING_TIME] = currentTime
}
