/*
 * Maps each Preferences snapshot from the wrapped flow to its SSO_ACCESS_TOKEN string, and emits
 * null when that key is absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SsoAccessTokenFlow(
    private val flow: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(SsoAccessTokenFlowCollector(collector))
    }
}
