package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extension function to map the "Don't Show Selected" status from the `Preferences` flow.
 *
 * This function transforms a `Flow<Preferences>` object by mapping it to a flow of `Boolean?`,
 * retrieved using the key `UserPreferences.DONT_SHOW_SELECTED`.
 *
 * @return Flow<Boolean?> A flow that emits the value associated with the `UserPreferences.DONT_SHOW_SELECTED` key
 *                        in the `Preferences` object, or null if the key is not found.
 */
internal fun Flow<Preferences>.mapDontShowSelected() = map { it[UserPreferences.DONT_SHOW_SELECTED] }
