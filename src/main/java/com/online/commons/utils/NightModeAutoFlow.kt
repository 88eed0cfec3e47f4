/*
 * Wraps a Preferences flow: each collect subscribes upstream once through NightModeAutoCollector,
 * so every snapshot yields one value, repeats included.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NightModeAutoFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(NightModeAutoCollector(collector))
    }
}
