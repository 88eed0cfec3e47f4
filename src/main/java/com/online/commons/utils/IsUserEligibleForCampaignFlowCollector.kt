package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that is used by the [IsUserEligibleForCampaignFlow]
 * class to collect Preferences and emit the value of the key [UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN]
 * to the [FlowCollector] of String. If the key is not found, the value is null.
 */
class IsUserEligibleForCampaignFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Stored String passes through unchanged; no Boolean parsing happens, and null appears
        // only for an absent key.
        collector.emit(value[UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN])
    }
}
