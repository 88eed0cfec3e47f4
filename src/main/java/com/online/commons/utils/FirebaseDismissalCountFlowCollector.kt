/*
 * Sends the FIREBASE_DISMISSAL_COUNT entry of every Preferences it receives downstream as a
 * nullable Long, and repeats identical values without filtering.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirebaseDismissalCountFlowCollector(
    private val collector: FlowCollector<Long?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferences.FIREBASE_DISMISSAL_COUNT])
    }
}
