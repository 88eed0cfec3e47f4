/*
 * Pulls LAST_NOTIFICATION_RECEIVED_TIME out of each snapshot and forwards it, passing null when
 * the key is absent, with no defaulting.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastNotificationReceivedTimeFlowCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferences.LAST_NOTIFICATION_RECEIVED_TIME])
    }

}
