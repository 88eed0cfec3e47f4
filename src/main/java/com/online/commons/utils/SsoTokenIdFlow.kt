package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that collects Preferences
 * and retrieves the value of the key [UserPreferences.SSO_TOKEN_ID]
 * from the Preferences object. If the key is not found,
 * the value is null.
 */
class SsoTokenIdFlow(private val flow: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Cancelling the collecting coroutine cancels the upstream collection too, since both run
        // in the same call.
        flow.collect(SsoTokenIdFlowCollector(collector))
    }
}
