/*
 * Stores an access token and a refresh token in the caller's mutable preferences.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

fun saveAccessTokens(
    preferences: MutablePreferences,
    accessToken: String,
    refreshToken: String
) {
    // Both keys are written in the same call, so one edit never leaves an unmatched pair.
    preferences[UserPreferences.ACCESS_TOKEN] = accessToken
    preferences[UserPreferences.REFRESH_TOKEN] = refreshToken
}
