package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect the status of the IS_AD_FREE value in the datastore as a Flow, so that changes to it
 * can be collected.
 *
 * @property source The Flow of datastore preferences
 */
class AdFreeStatusFlow(private val source: Flow<Preferences>) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(Collector(collector))
    }

    private class Collector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
        /**
         * Emits null while IS_AD_FREE is unset, and emits again on every preferences change, even
         * when this value is unchanged.
         */
        override suspend fun emit(value: Preferences) = downstream.emit(value[UserPreferences.IS_AD_FREE])
    }
}
