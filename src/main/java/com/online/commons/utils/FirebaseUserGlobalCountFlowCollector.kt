/*
 * Sends the FIRE_BASE_USER_GLOBAL_COUNT entry of every Preferences it receives downstream as a
 * nullable Long, and repeats identical values without filtering.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirebaseUserGlobalCountFlowCollector(
    private val collector: FlowCollector<Long?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferences.FIRE_BASE_USER_GLOBAL_COUNT])
    }
}
