/*
 * Saves one edge of the do-not-disturb window, with time stored exactly as it is passed in.
 */
package com.online.androidJalratix.ui.settings

internal suspend fun SettingsViewModel.storeDoNotDisturbTime(
    isStartTime: Boolean,
    time: String,
) {
    // True writes the start key time1; false writes the end key time2.
    if (isStartTime) {
        userPreferences.storeString("push_notification_time1", time)
    } else {
        userPreferences.storeString("push_notification_time2", time)
    }
}
