/*
 * Saves the do-not-disturb flag and both window times to preferences, then mirrors the flag in
 * enableDoNotDisturb.
 */
package com.online.androidJalratix.ui.settings

internal suspend fun SettingsViewModel.applyDoNotDisturb(checked: Boolean) {
    // The input is inverted: unchecked stores the flag as true, and checked stores it as false.
    if (!checked) {
        userPreferences.storeBoolean("push_notification_disabled_time", true)
        // The start time is the formatted value for true, and the end time for false.
        userPreferences.storeString("push_notification_time1", getDoNotDisturbFormattedTime(true))
        userPreferences.storeString("push_notification_time2", getDoNotDisturbFormattedTime(false))
        enableDoNotDisturb.value = true
    } else {
        // Reset to the default quiet-hours window
        userPreferences.storeBoolean("push_notification_disabled_time", false)
        // These literal strings must stay in the same format that the time pickers write.
        userPreferences.storeString("push_notification_time1", "10:00 PM")
        userPreferences.storeString("push_notification_time2", "06:00 AM")
        enableDoNotDisturb.value = false
    }
}
