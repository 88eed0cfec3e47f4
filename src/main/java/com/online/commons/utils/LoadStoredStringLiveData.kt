/*
 * Exposes one stored string preference, keyed by the tag, as LiveData, handing it back through the
 * given reference instead of a return value.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.map

@Suppress("unused")

fun loadStoredStringLiveData(
    value: Ref.ObjectRef<LiveData<String?>?>,
    preferences: UserPreferences,
    tag: String
) {
    // The LiveData emits null while the key is absent and emits again after each store change.
    value.element = preferences.appContext.dataStore.data
        .map { preference ->
            preference[stringPreferencesKey(tag)]
        }.asLiveData()
}
