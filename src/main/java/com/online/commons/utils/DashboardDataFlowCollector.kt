/*
 * Sends the DASHBOARD_DATA entry of every Preferences it receives downstream, sends null when the
 * key is unset, and repeats unchanged values.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DashboardDataFlowCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferences.DASHBOARD_DATA])
    }
}
