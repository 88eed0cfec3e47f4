/*
 * Sends the NEWS_FEED_TOKEN entry of every Preferences it receives downstream, sends null when the
 * key is unset, and repeats unchanged values.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NewsFeedTokenFlowCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferences.NEWS_FEED_TOKEN])
    }
}
