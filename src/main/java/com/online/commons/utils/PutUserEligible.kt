package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Extension function to save the user's eligibility status for a campaign into `MutablePreferences`.
 *
 * This function stores the given string under the `UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN` key
 * within `MutablePreferences`.
 *
 * Usage:
 * ```
 * preferences.putUserEligible("true")
 * ```
 *
 * @param isUserEligible A string representing the user's campaign eligibility.
 */
internal fun MutablePreferences.putUserEligible(isUserEligible: String) {
    // Stored as a String, not a Boolean, so readers must compare text; any string is accepted
    // unchecked.
    this[UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN] = isUserEligible
}
