/*
 * Stores the remind-me-later time supplied by the caller in the preferences.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveCurrentTimeRemindeMe(preferences: MutablePreferences, currentTime: Long) {
    preferences[UserPreferences.REMIND_ME_LATER_TIME] = currentTime
}
