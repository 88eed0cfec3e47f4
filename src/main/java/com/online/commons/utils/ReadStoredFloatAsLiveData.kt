/*
 * Exposes a Float preference as LiveData that keeps emitting as DataStore changes, unlike the
 * one-shot readers.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.map

@Suppress("NOTHING_TO_INLINE")
internal inline fun UserPreferences.readStoredFloatAsLiveData(
    reference: Ref.ObjectRef<LiveData<Float?>>,
    tag: String
) {
    // Nothing is read here; the flow is collected only while observers are active, and an absent
    // key emits null.
    reference.element = appContext.dataStore.data.map {
        it[floatPreferencesKey(tag)]
    }.asLiveData()
}
