/*
 * Routes an advertisement API result by case: a success goes to the activity's handleCampaign, and
 * a failure is logged as a debug message with its error code and body.
 */
package com.online.androidJalratix.ui.settings

import com.online.commons.data.model.advts.AdminApiResponse
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger

private class SideDrawerAdCallback(private val activity: SettingsActivity) {
    suspend fun handle(result: Result<AdminApiResponse>) {
        // Any other Result case is ignored, with no logging and no call into the activity.
        when (result) {
            is Result.Success -> activity.handleCampaign(result)
            is Result.Failure -> Logger.d("api:getadvertisement api Failure polls" + result.errorCode + result.errorBody)
            else -> Unit
        }
    }
}
