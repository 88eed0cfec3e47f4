/*
 * Wraps a Preferences flow: each collect subscribes upstream once through RefreshTokenCollector,
 * so every snapshot yields one string, repeats included.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenFlow(private val upstream: Flow<Preferences>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(RefreshTokenCollector(collector))
    }
}
