/*
 * Forwards the news feed expiry entry of each preferences snapshot downstream, or null when that
 * key is absent, without filtering repeated values.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class NewsFeedExpiryFlowCollector(
    private val collector: FlowCollector<Long?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(value[UserPreferences.NEWS_FEED_EXPIRY])
}
