/*
 * Wraps a Preferences flow: each collect subscribes upstream once through SsoExpiryCollector, so
 * every snapshot yields one value, repeats included.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SsoExpiryFlow(private val upstream: Flow<Preferences>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(SsoExpiryCollector(collector))
    }
}
