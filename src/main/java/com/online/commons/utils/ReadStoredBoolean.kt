/*
 * Suspends until DataStore yields its current snapshot, then writes the Boolean stored under tag
 * into the caller's reference.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun UserPreferences.readStoredBoolean(
    reference: Ref.BooleanRef, tag: String, default: Boolean
) {
    // A missing key maps to null, so default is stored instead.
    reference.element = appContext.dataStore.data.map {
        it[booleanPreferencesKey(tag)]
    }.first() ?: default
}
