/*
 * Maps a preferences flow to the feed vendor value, with one output per source emission.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeedVendorFlow(
    private val source: Flow<Preferences>
) : Flow<String?> {
    /**
     * Each call to collect subscribes to the source anew.
     */
    override suspend fun collect(collector: FlowCollector<String?>) =
        source.collect(FeedVendorFlowCollector(collector))
}
