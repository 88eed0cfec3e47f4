/*
 * Takes one DataStore snapshot and copies the Float stored under tag into the caller's reference.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun UserPreferences.readStoredFloat(
    reference: Ref.FloatRef, tag: String, default: Float
) {
    // first() reads only the current value, so later edits are not seen; an absent key falls back
    // to default.
    reference.element = appContext.dataStore.data.map {
        it[floatPreferencesKey(tag)]
    }.first() ?: default
}
