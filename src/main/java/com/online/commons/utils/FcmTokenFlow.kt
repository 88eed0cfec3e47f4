package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that collects Preferences
 * and retrieves the value of the key [UserPreferences.FCM_TOKEN]
 * from the Preferences object. If the key is not found,
 * the value is null.
 */
class FcmTokenFlow(private val flow: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Completes when the upstream completes, and any upstream exception passes straight
        // through to the caller uncaught.
        flow.collect(FcmTokenFlowCollector(collector))
    }
}
