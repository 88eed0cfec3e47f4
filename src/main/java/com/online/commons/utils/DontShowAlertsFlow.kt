/*
 * Turns a stream of preference snapshots into a stream of one nullable flag; each collect
 * subscribes to the upstream flow anew.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DontShowAlertsFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(DontShowAlertsFlowCollector(collector))
    }

}
