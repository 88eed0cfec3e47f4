/*
 * Maps each Preferences snapshot from the wrapped flow to its DASHBOARD_DATA string, and emits
 * null when that key is absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardDataFlow(
    private val flow: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(DashboardDataFlowCollector(collector))
    }
}
