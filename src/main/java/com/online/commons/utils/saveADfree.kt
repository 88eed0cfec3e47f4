/*
 * Sets the ad-free flag in the caller's mutable preferences, replacing any earlier value.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveADfree(preferences: MutablePreferences, value: Boolean) {
    preferences[UserPreferences.IS_AD_FREE] = value
}
