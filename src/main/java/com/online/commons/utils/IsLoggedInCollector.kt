/*
 * Forwards each Preferences snapshot's UserPreferences.ISLOGGEDIN value downstream, emitting null
 * whenever that key is absent.
 */
package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsLoggedInCollector(private val downstream: FlowCollector<Boolean?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.ISLOGGEDIN])
    }
}
