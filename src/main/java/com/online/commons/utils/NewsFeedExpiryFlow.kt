/*
 * Maps a preferences flow to the news feed expiry value, with one output per source emission.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewsFeedExpiryFlow(
    private val source: Flow<Preferences>
) : Flow<Long?> {
    /**
     * Each call to collect subscribes to the source anew.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) =
        source.collect(NewsFeedExpiryFlowCollector(collector))
}
