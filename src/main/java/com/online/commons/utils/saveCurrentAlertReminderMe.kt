/*
 * Stores the timestamp passed in for the remind-me-later alert in the caller's preferences.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveCurrentAlertReminderMe(preferences: MutablePreferences, currentTime: Long) {
    preferences[UserPreferences.REMIND_ME_LATER_ALERT_TIME] = currentTime
}
