/*
 * Applies the admin configuration response to app-wide state: base URLs, e-paper and interstitial
 * settings, poll and quick-read flags, and dashboard data, with some of these values also
 * persisted to preferences; it then passes the purge-cache value to handlePurge. Both success and
 * failure cancel the given scope, which ends the caller's remaining work in it, while Loading
 * changes nothing.
 */
package com.online.androidJalratix

import com.online.commons.data.DashboardDataContainer
import com.online.commons.data.model.advts.AdminApiResponse
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun SplashApiHandler.handleAdminApiResult(
    resource: Result<AdminApiResponse>,
    coroutineScope: CoroutineScope
) {
    when (resource) {
        is Result.Success -> {
            JalratixApp.get().chuttuvattomBaseUrl = resource.value.chuttuvattom
            // A missing e-paper URL becomes an empty string in memory and e-paper defaults to
            // external, but the preference write below receives the raw value unchanged.
            JalratixApp.get().ePaperBaseUrl = resource.value.epapper ?: ""
            JalratixApp.get().ePaperExternal = resource.value.epapperExternal ?: true
            if (userPreferences != null) {
                userPreferences!!.storeString(
                    UserPreferences.EPAPER_URL,
                    resource.value.epapper
                )
            }
            if (userPreferences != null) {
                userPreferences!!.storeBoolean(
                    UserPreferences.EPAPER_EXTERNAL,
                    resource.value.epapperExternal ?: true
                )
            }
            DashboardDataContainer.dashboard = resource.value.dashboard
            userPreferences?.storeString(
                UserPreferences.CHUTTUVATTOM_URL,
                resource.value.chuttuvattom
            )
            // The interaction count falls back to "4" when the interstitial or its field is
            // absent, then is parsed with toInt, so "4" gives 4.
            JalratixApp.get().interstitialUserInteraction =
                (resource.value.interstitial?.userIteractions ?: "4").toInt()
            JalratixApp.get().interstial = resource.value.interstitial
            resource.value.showpolls?.let {
                JalratixApp.get().showPolls = it
            }
            // Quick read is enabled only when the flag equals exactly 1; any other value turns it
            // off.
            JalratixApp.get().showQuickRead =
                resource.value.isQuickReadEnable == 1
            if (resource.value.dashboard != null) {
                DashboardDataContainer.dashboard = resource.value.dashboard
            }
            JalratixApp.get().pollFields = resource.value.poll
            handlePurge(resource.value.purgeCache)
            // Cancelling runs only after the purge, and this coroutine is cancelled at its next
            // suspension point.
            coroutineScope.cancel()
        }
        is Result.Failure -> {
            coroutineScope.cancel()
        }
        is Result.Loading -> {
        }
    }
}
