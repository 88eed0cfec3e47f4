/*
 * Maps each Preferences snapshot from the wrapped flow to its FIREBASE_DISMISSAL_COUNT value, and
 * emits null when that key is absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirebaseDismissalCountFlow(
    private val flow: Flow<Preferences>
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        flow.collect(FirebaseDismissalCountFlowCollector(collector))
    }
}
