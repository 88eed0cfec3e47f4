/*
 * Looks up FIREBASE_UNIQUE_TOKEN in every incoming snapshot and emits it onward, so a missing key
 * reaches the collector as null.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirebaseUniqueTokenFlowCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferences.FIREBASE_UNIQUE_TOKEN])
    }

}
