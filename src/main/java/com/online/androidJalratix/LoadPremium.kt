package com.online.androidJalratix

/**
 * Fetches the Premium content for the user (if exists)
 */
suspend fun SplashApiHandler.loadPremium() {
    // Premium content is fetched only for the Malayalam edition.
    if (JalratixApp.isMalayalam()) {
        getPremium()
    }
}
