package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect the status of a given boolean key in the datastore as a Flow,
 * so that changes to it can be collected.
 *
 * @property tag A String used to retrieve the key of the property
 * @property source The Flow of datastore preferences
 */
class BooleanFlow(private val source: Flow<Preferences>,private val tag: String) : Flow<Boolean?> {

    /**
     * Every collection of this flow starts a new collection of source.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(Collector(collector, tag))
    }

    private class Collector(private val downstream: FlowCollector<Boolean?>, private val tag: String) : FlowCollector<Preferences> {
        /**
         * Emits null while nothing is stored under tag, and emits again on every preferences
         * change, even when this key is unchanged.
         */
        override suspend fun emit(value: Preferences) { downstream.emit(value[booleanPreferencesKey(name = tag)]) }
    }
}
