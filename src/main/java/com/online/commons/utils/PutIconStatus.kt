package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Helper extension function to set the icon status in MutablePreferences.
 *
 * This function updates the `LAST_ICON_AD_FREE` key in the MutablePreferences
 * with the given Boolean value.
 *
 * Usage:
 * ```
 * preferences.putIconStatus(true)
 * preferences.putIconStatus(false)
 * ```
 *
 * @param isAdFree The Boolean value to store under `LAST_ICON_AD_FREE`.
 */
internal fun MutablePreferences.putIconStatus(isAdFree: Boolean) {
    // Replaces any earlier value, so only the most recent status is kept, with no history.
    this[UserPreferences.LAST_ICON_AD_FREE] = isAdFree
}
