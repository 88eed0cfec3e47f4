/*
 * Forwards the feed expiry entry of each preferences snapshot downstream, or null when that key is
 * absent, without filtering repeats.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class FeedExpiryFlowCollector(
    private val collector: FlowCollector<Long?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(value[UserPreferences.FEED_EXPIRY])
}
