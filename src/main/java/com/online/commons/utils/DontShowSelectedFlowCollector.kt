package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that is used by the [DontShowSelectedFlow]
 * class to collect Preferences and emit the value of the key [UserPreferences.DONT_SHOW_SELECTED]
 * to the [FlowCollector] of Boolean. If the key is not found, the value is null.
 */
class DontShowSelectedFlowCollector(private val collector: FlowCollector<Boolean?>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Emits once per upstream Preferences, even when this key is unchanged; absence yields
        // null rather than false.
        collector.emit(value[UserPreferences.DONT_SHOW_SELECTED])
    }
}
