/*
 * Writes the topic choice flag under the skipped key of caller-supplied mutable preferences.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

@Suppress("unused")

fun setUserSkippedTopic(
    preferences: MutablePreferences,
    subcribedTopicChoice: Boolean
) {
    preferences[UserPreferences.IS_USER_SKIPPED] = subcribedTopicChoice
}
