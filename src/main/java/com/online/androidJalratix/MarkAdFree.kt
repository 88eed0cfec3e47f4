/*
 * Turns ads off for a subscribed user: it clears both ad flags and any loaded interstitial,
 * persists the ad-free state, reports the subscription to tracking, and logs the resulting flags.
 */
package com.online.androidJalratix

import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger

internal suspend fun SplashApiHandler.markAdFree() {
    AdUtils.isAdEnabled = false
    AdUtils.showAd = false
    AdUtils.instance?.mInterstitialAd = null
    userPreferences?.saveADfree(true)
    LensTracker.trackUserSubscription(true)
    Logger.d("evolok <<<AdFree>>>" + !AdUtils.isAdEnabled)
    Logger.d("ad enabled", java.lang.String.valueOf(AdUtils.isAdEnabled))
}
