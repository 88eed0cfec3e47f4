package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that is used by the [FcmTokenFlow]
 * class to collect Preferences and emit the value of the key [UserPreferences.FCM_TOKEN]
 * to the [FlowCollector] of String. If the key is not found, the value is null.
 */
class FcmTokenFlowCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Suspends until downstream handles the value, so a slow consumer slows collection of the
        // Preferences upstream.
        collector.emit(value[UserPreferences.FCM_TOKEN])
    }
}
