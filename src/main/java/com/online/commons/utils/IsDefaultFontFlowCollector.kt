/*
 * Sends the IS_DEFAULT_FONT entry of every Preferences it receives downstream, sends null when the
 * key is unset, and repeats unchanged values.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsDefaultFontFlowCollector(private val collector: FlowCollector<Boolean?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferences.IS_DEFAULT_FONT])
    }
}
