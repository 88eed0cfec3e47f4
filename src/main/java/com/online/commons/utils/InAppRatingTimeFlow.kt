package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that collects Preferences
 * and retrieves the value of the key [UserPreferences.IN_APP_RATING_TIME]
 * from the Preferences object. If the key is not found,
 * the value is null.
 */
class InAppRatingTimeFlow(private val flow: Flow<Preferences>) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        // No deduplication happens; every Preferences snapshot upstream produces one emission,
        // even when the time is unchanged.
        flow.collect(InAppRatingTimeFlowCollector(collector))
    }
}
