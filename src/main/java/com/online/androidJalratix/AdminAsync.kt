/*
 * Logs the start, then runs the admin API call on the splash handler.
 */
package com.online.androidJalratix

import com.online.commons.utils.Logger

internal suspend fun SplashApiHandler.startAdminAsync() {
    Logger.log("api", "admin async start")
    getAdminApi()
}
