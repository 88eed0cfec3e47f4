package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that collects Preferences
 * and retrieves the value of the key [UserPreferences.UNIQUE_ID]
 * from the Preferences object. If the key is not found,
 * the value is null.
 */
class UniqueIdFlow(private val flow: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Nothing is read until collect is called, and each call starts its own separate upstream
        // collection.
        flow.collect(UniqueIdFlowCollector(collector))
    }
}
