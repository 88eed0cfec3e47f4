package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that is used by the [InAppRatingTimeFlow]
 * class to collect Preferences and emit the value of the key [UserPreferences.IN_APP_RATING_TIME]
 * to the [FlowCollector] of Long. If the key is not found, the value is null.
 */
class InAppRatingTimeFlowCollector(private val collector: FlowCollector<Long?>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Missing key emits null, not zero, so callers can tell an unset time from a stored 0L.
        collector.emit(value[UserPreferences.IN_APP_RATING_TIME])
    }
}
