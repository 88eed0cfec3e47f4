package com.online.commons.utils

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Reset all login-related tokens and login state in the datastore.
 */
internal fun MutablePreferences.clearLoginTokens() {
    // Keys are overwritten rather than removed, so later reads see these values instead of null.
    this[UserPreferences.ISLOGGEDIN] = false
    this[UserPreferences.SSO_ACCESS_TOKEN] = ""
    this[UserPreferences.SSO_EXPIRY] = 0L
    this[UserPreferences.SSO_ID_TOKEN] = ""
}
