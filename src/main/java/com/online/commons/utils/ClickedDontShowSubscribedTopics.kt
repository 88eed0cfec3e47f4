package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Store the state of the dont-show-subscribed-topics checkbox in the datastore.
 *
 * @param subcribedTopicChoice has the user checked the box?
 */
internal fun MutablePreferences.clickedDontShowSubscribedTopics(subcribedTopicChoice: Boolean) {
    // Both true and false overwrite any earlier value, so unchecking is stored too.
    this[UserPreferences.DONT_SHOW_SELECTED] = subcribedTopicChoice
}
