/*
 * Forwards each Preferences snapshot's UserPreferences.SSO_ID_TOKEN string downstream, emitting
 * null whenever that key is absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SsoIdTokenCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.SSO_ID_TOKEN])
    }
}
