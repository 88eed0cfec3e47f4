package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect the status of the LAST_ICON_AD_FREE value in the datastore as a Flow, so that changes to it
 * can be collected.
 *
 * @property source The Flow of datastore preferences
 */
class LastIconAdStatusFlow(private val source: Flow<Preferences>) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
        /**
         * Emits null until LAST_ICON_AD_FREE is written; any upstream preferences change causes an
         * emission, even if this value stayed the same.
         */
        override suspend fun emit(value: Preferences) = downstream.emit(value[UserPreferences.LAST_ICON_AD_FREE])
    }
}
