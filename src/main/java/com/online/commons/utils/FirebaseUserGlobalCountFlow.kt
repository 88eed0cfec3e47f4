/*
 * Maps each Preferences snapshot from the wrapped flow to its FIRE_BASE_USER_GLOBAL_COUNT value,
 * and emits null when that key is absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirebaseUserGlobalCountFlow(
    private val flow: Flow<Preferences>
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        flow.collect(FirebaseUserGlobalCountFlowCollector(collector))
    }
}
