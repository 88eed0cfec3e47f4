package com.online.androidJalratix

import com.online.androidJalratix.data.models.channel.ChannelFeedResponse
import com.online.androidJalratix.utils.AppVariables
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger

/**
 * Handles latest and top news API response.
 * This function processes the result from fetching channel feed data and updates the app's state accordingly.
 *
 * @param result The result of fetching channel feed data.
 */
suspend fun SplashApiHandler.handleLatestNews(result: Result<ChannelFeedResponse>) {
    // Callers must pass a Success holding at least one channel; anything else throws.
    val channelList = (result as Result.Success).value.channel
    Logger.i("value:latest news code${channelList[0].code}")
    if (JalratixApp.isMalayalam()) {
        newsApiStartTime = System.currentTimeMillis()
        // Stores each channel's code until the latest/top news channel is reached
        result.value?.channel?.any { channel ->
            AppVariables.latestNewsCode = channel.code
            channel.name.equals("latestnews", true) || channel.name.equals("top news", true)
        }
        // Holds the matching channel's code, or the last channel's code if none matched.
        AppVariables.latestNewsCode?.let { code ->
            getTopNewsFeed(code)
        }
    }
}
