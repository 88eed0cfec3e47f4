/*
 * Maps each Preferences snapshot from the wrapped flow to its IS_DEFAULT_FONT flag, and emits null
 * rather than false when that key is unset.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsDefaultFontFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(IsDefaultFontFlowCollector(collector))
    }
}
