package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Helper extension function to update the last shown time of the permission alert.
 *
 * This function stores the given timestamp under UserPreferences.PERMISSION_ALERT_TIME
 * in the `MutablePreferences` context.
 *
 * Usage:
 * ```
 * preferences.putPermissionAlertLastShown(System.currentTimeMillis())
 * ```
 *
 * @param currentTime The time to be stored.
 */
internal fun MutablePreferences.putPermissionAlertLastShown(currentTime: Long) {
    // No clock is read here; the caller picks the time and its unit, and earlier values are
    // overwritten.
    this[UserPreferences.PERMISSION_ALERT_TIME] = currentTime
}
