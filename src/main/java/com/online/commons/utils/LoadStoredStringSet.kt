/*
 * Reads a stored string set once, suspending until the store yields its contents, and writes the
 * result into the given reference.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Suppress("unused")

suspend fun loadStoredStringSet(
    value: Ref.ObjectRef<Set<String>?>,
    preferences: UserPreferences,
    defaultValue: Set<String>,
    tag: String
) {
    // first() takes only the current snapshot; a missing key gives defaultValue instead of null.
    value.element = preferences.appContext.dataStore.data
        .map { preference ->
            preference[stringSetPreferencesKey(tag)]
        }.first() ?: defaultValue
}
