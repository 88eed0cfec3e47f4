/*
 * Records the time of the last received notification in the caller's mutable preferences.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun lastNotificationReceivedTime(preferences: MutablePreferences, lastNotifyTime: Long) {
    preferences[UserPreferences.LAST_NOTIFICATION_RECEIVED_TIME] = lastNotifyTime
}
