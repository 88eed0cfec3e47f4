/*
 * Forwards each Preferences snapshot's UserPreferences.IS_NIGHT_MODE_ENABLED value downstream,
 * emitting null whenever that key is absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NightModeEnabledCollector(private val downstream: FlowCollector<Boolean?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.IS_NIGHT_MODE_ENABLED])
    }
}
