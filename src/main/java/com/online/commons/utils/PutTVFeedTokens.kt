package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Extension function to save TV feed-related tokens into the `MutablePreferences` context.
 *
 * This function stores the following information related to a news feed in UserPreferences keys:
 * - The news feed token (`NEWS_FEED_TOKEN`).
 * - The vendor providing the news feed (`NEWS_FEED_VENDOR`).
 * - The calculated expiry time of the token (`NEWS_FEED_EXPIRY`), based on the provided expiry value.
 *
 * Usage:
 * ```
 * preferences.putTVFeedTokens(
 *     feedToken = "abc123",
 *     vendor = "VendorA",
 *     expiry = 3600L
 * )
 * ```
 *
 * @param feedToken The token associated with the TV feed.
 * @param vendor The vendor providing the TV feed.
 * @param expiry The expiry value. It is passed to [DateUtils.getExpiry]
 *               to calculate the expiry timestamp for storage.
 */
internal fun MutablePreferences.putTVFeedTokens(feedToken: String, vendor: String, expiry: Long) {
    // If getExpiry throws, token and vendor are already set on this object.
    this[UserPreferences.NEWS_FEED_TOKEN] = feedToken
    this[UserPreferences.NEWS_FEED_VENDOR] = vendor
    // NEWS_FEED_EXPIRY holds the result of DateUtils.getExpiry, not the raw argument, so readers
    // must not treat it as the given value.
    this[UserPreferences.NEWS_FEED_EXPIRY] = DateUtils.getExpiry(expiry)
}
