/*
 * Forwards each Preferences snapshot's UserPreferences.REFRESH_TOKEN string downstream, emitting
 * null whenever that key is absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.REFRESH_TOKEN])
    }
}
