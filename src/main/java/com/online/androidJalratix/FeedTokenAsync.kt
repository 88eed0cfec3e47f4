/*
 * Logs the start, then requests the feed token through the splash handler.
 */
package com.online.androidJalratix

import com.online.commons.utils.Logger

internal suspend fun SplashApiHandler.startFeedTokenAsync() {
    Logger.log("api", "feed token async start")
    getFeedToken()
}
