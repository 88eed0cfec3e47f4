package com.online.commons.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that collects Preferences
 * and retrieves the value of the key [UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN]
 * from the Preferences object. If the key is not found,
 * the value is null.
 */
class IsUserEligibleForCampaignFlow(private val flow: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Values arrive in upstream order, one for each Preferences snapshot, with no filtering,
        // buffering or thread switch.
        flow.collect(IsUserEligibleForCampaignFlowCollector(collector))
    }
}
