/*
 * Forwards each Preferences snapshot's UserPreferences.SSO_EXPIRY number downstream, emitting null
 * whenever that key is absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SsoExpiryCollector(private val downstream: FlowCollector<Long?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.SSO_EXPIRY])
    }
}
