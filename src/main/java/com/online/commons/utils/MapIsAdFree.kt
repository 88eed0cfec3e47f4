package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extension function to map the flow of preferences to a flow that emits the user's ad-free status.
 *
 * This function transforms a `Flow<Preferences>` object by mapping it to a flow of `Boolean?`,
 * retrieved using the key `UserPreferences.IS_AD_FREE`.
 *
 * @return Flow<Boolean?> A flow that emits the value associated with the `UserPreferences.IS_AD_FREE` key
 *                        in the `Preferences` object, or null if the key is not found.
 */
internal fun Flow<Preferences>.mapIsAdFree() = map { it[UserPreferences.IS_AD_FREE] }
