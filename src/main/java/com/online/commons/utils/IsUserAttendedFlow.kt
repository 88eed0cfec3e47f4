package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that collects Preferences
 * and retrieves the value of the key [UserPreferences.IS_USER_ATTENDED]
 * from the Preferences object. If the key is not found,
 * the value is null.
 */
class IsUserAttendedFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // This suspends for as long as upstream is collected; it returns normally once the
        // upstream flow completes.
        flow.collect(IsUserAttendedFlowCollector(collector))
    }
}
