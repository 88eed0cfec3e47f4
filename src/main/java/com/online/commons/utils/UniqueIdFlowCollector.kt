package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that is used by the [UniqueIdFlow]
 * class to collect Preferences and emit the value of the key [UserPreferences.UNIQUE_ID]
 * to the [FlowCollector] of String. If the key is not found, the value is null.
 */
class UniqueIdFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Null signals an absent key; no id is generated here, so absence reaches downstream as
        // null.
        collector.emit(value[UserPreferences.UNIQUE_ID])
    }
}
