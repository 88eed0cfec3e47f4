/*
 * Wraps a stored string set, keyed by the tag, as LiveData and places it in the given reference
 * for observing.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.map

@Suppress("unused")

fun loadStoredStringSetAsLiveData(
    value: Ref.ObjectRef<LiveData<Set<String>?>?>,
    preferences: UserPreferences,
    tag: String
) {
    // No default applies here: an absent key emits null, and each later store change emits again.
    value.element = preferences.appContext.dataStore.data
        .map { preference ->
            preference[stringSetPreferencesKey(tag)]
        }.asLiveData()
}
