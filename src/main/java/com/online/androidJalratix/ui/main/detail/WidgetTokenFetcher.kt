/*
 * Fetches a feed token through the view model's repository. On success it stores the token, vendor
 * and expiry both in user preferences and on the app instance. Whatever the result, the pager
 * adapter is then filled from articleList at pos, observers are attached and the banner ad is
 * shown. The start and end of the call are logged with timestamps.
 */
package com.online.androidJalratix.ui.main.detail

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.FeedTokenResponse
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailPagerActivity.fetchWidgetToken(url: String) {
    Logger.d("api", "gettoken call starting @" + DateUtils.currentTimeStamp)
    JalratixApp.Companion.instance.lang
    when (val response =
        viewModel.repository.getFeedToken()) {
        is Result.Success -> {
            val tokenResponse = response.value as FeedTokenResponse
            // Preferences and the app-wide fields receive the same three values, which keeps both
            // copies in step.
            userPreferences.saveFeedTokens(
                tokenResponse.token,
                tokenResponse.vendor,
                tokenResponse.exp
            )
            JalratixApp.Companion.get().feedExpiry = tokenResponse.exp
            JalratixApp.Companion.get().feedToken =
                tokenResponse.token
            JalratixApp.Companion.get().feedVendor = tokenResponse.vendor
            Logger.d("token expiry value saving" + tokenResponse.token)
            // The adapter, observers and banner ad are set up on the main dispatcher after the
            // token fetch. Any other result is logged and the page is still set up.
            withContext(Dispatchers.Main) {
                setAdapter(pos, articleList)
                observeData()
                showBannerAd()
            }
        }
        else -> {
            // Non-success results, Loading included, are only logged before the page is set up.
            Logger.e("before calling setadapter widget")
            withContext(Dispatchers.Main) {
                setAdapter(pos, articleList)
                observeData()
                showBannerAd()
            }
        }
    }
    Logger.d("api", "get token call ending @" + DateUtils.currentTimeStamp)
}
