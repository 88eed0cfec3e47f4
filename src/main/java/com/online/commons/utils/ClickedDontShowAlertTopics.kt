package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Store the state of the dont-show-alert-topics checkbox in the datastore.
 *
 * @param subcribedTopicChoice has the user checked the box?
 */
internal fun MutablePreferences.clickedDontShowAlertTopics(subcribedTopicChoice: Boolean) {
    // Both true and false overwrite any earlier value, so unchecking is stored too.
    this[UserPreferences.DONT_SHOW_ALERTS] = subcribedTopicChoice
}
