package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that is used by the [IsUserAttendedFlow]
 * class to collect Preferences and emit the value of the key [UserPreferences.IS_USER_ATTENDED]
 * to the [FlowCollector] of Boolean. If the key is not found, the value is null.
 */
class IsUserAttendedFlowCollector(private val collector: FlowCollector<Boolean?>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Null means the key is absent from this snapshot; callers choose their default rather
        // than assuming false.
        collector.emit(value[UserPreferences.IS_USER_ATTENDED])
    }
}
