/*
 * Saves the feed token, vendor and expiry together in the caller's mutable preferences.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveFeedTokens(
    preferences: MutablePreferences,
    feedToken: String,
    vendor: String,
    expiry: Long
) {
    preferences[UserPreferences.FEED_TOKEN] = feedToken
    preferences[UserPreferences.FEED_VENDOR] = vendor
    // The expiry argument itself is not stored; the result of DateUtils.getExpiry is.
    preferences[UserPreferences.FEED_EXPIRY] = DateUtils.getExpiry(expiry)
}
