package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extension function to map the user's access token from a `Flow<Preferences>` object.
 *
 * This function transforms the flow of `Preferences` objects into a flow of `String?` by extracting
 * the value associated with the key `UserPreferences.ACCESS_TOKEN`. The access token may be null if not present.
 *
 * @return A `Flow<String?>` that emits the user's access token or `null` if not found.
 */
internal fun Flow<Preferences>.mapAccessToken() = map { it[UserPreferences.ACCESS_TOKEN] }
