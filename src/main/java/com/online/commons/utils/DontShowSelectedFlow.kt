package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that collects Preferences
 * and retrieves the value of the key [UserPreferences.DONT_SHOW_SELECTED]
 * from the Preferences object. If the key is not found,
 * the value is null.
 */
class DontShowSelectedFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // A fresh collector wraps each call, so every subscriber maps upstream emissions
        // independently and sees them in order.
        flow.collect(DontShowSelectedFlowCollector(collector))
    }
}
