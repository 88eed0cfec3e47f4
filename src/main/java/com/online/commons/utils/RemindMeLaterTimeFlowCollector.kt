/*
 * Forwards the REMIND_ME_LATER_TIME value of each snapshot to the downstream collector, emitting
 * null whenever the key is unset.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RemindMeLaterTimeFlowCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferences.REMIND_ME_LATER_TIME])
    }

}
