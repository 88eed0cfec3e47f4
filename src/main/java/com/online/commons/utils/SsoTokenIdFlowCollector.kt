package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that is used by the [SsoTokenIdFlow]
 * class to collect Preferences and emit the value of the key [UserPreferences.SSO_TOKEN_ID]
 * to the [FlowCollector] of String. If the key is not found, the value is null.
 */
class SsoTokenIdFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Exceptions thrown by the downstream collector propagate back through upstream collection
        // and end it for this subscriber.
        collector.emit(value[UserPreferences.SSO_TOKEN_ID])
    }
}
