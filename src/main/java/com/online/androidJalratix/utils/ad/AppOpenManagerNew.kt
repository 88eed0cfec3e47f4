/*
 * Loads an AdMob app open ad and shows it over the activity the user is currently on. The
 * constructor registers lifecycle callbacks so that currentActivity follows the latest started or
 * resumed activity and is cleared when that activity is destroyed. fetchAd starts a load, and its
 * success callback calls showAdIfAvailable at once. The ad is shown only on a first call while the
 * current activity is the splash, subscription intro or empty screen. A failed load or a dismissed
 * ad sets the app's isAppopenAdshown flag and sends a local "appopenad" broadcast carrying "fail"
 * or "close"; the companion isShowingAd flag is shared by every instance.
 */
package com.online.androidJalratix.utils.ad

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.ui.EmptyActivity
import com.online.androidJalratix.ui.splash.SplashActivity
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroActivity
import com.online.commons.utils.Logger

import java.util.Date

class AppOpenManagerNew(private val myApplication: Application) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Holds the loaded ad until it is shown; it is set back to null when the ad is dismissed or
     * fails to show. Together with the age check, it decides availability.
     */
    private var appOpenAd: com.google.android.gms.ads.appopen.AppOpenAd? = null
    /**
     * Set to false when a load starts and to true when that load succeeds or fails, so
     * showAdIfAvailable refetches only when no load is pending.
     */
    var adRequestCompleted: Boolean = false
    /**
     * Holds the callback of the most recent load and is replaced on every fetchAd call.
     */
    private var loadCallback: AppOpenAdLoadCallback? = null

    /** Time at which the current app open ad was loaded. */
    private var loadTime: Long = 0

    /**
     * Activities started before this object is built are never seen, so currentActivity stays null
     * until the next start or resume.
     */
    init{
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


       /**
         * Request an ad.
         */
        fun fetchAd(isFirst: Boolean) {
            Logger.d("mmad:appopenad:calling fetchad")
            // Have unused ad, no need to fetch another.
            if (isAdAvailable()) {
                return
            }
            // Marks a load as pending, so showAdIfAvailable does not start a second request while
            // this one is running.
            adRequestCompleted = false
            loadCallback =
                object : AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    override fun onAdLoaded(ad: com.google.android.gms.ads.appopen.AppOpenAd) {
                        Logger.d("mmad:appopenad:onAdLoaded")
                        // Stores the ad and its load time, then tries to show it right away with
                        // the same isFirst value that started the fetch.
                        adRequestCompleted = true
                        appOpenAd = ad
                        loadTime = Date().time
                        showAdIfAvailable(isFirst)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        // Marks the request finished so a later showAdIfAvailable can retry. The
                        // "fail" broadcast lets listeners continue without an ad.
                        adRequestCompleted = true
                        Logger.d("mmad:appopenad:onAdFailedToLoad," + loadAdError.message)
                        JalratixApp.get().isAppopenAdshown.value = true
                        val dismis = Intent("appopenad")
                        dismis.putExtra("appopenad", "fail")
                        LocalBroadcastManager.getInstance(JalratixApp.get()).sendBroadcast(dismis)
                    }
                }
            val request = adRequest
            // The load is asynchronous and uses the ad unit from resources in portrait
            // orientation; the !! depends on loadCallback being assigned just above.
            com.google.android.gms.ads.appopen.AppOpenAd.load(
                myApplication, myApplication.resources.getString(R.string.ad_mob_open_ad), request,
                com.google.android.gms.ads.appopen.AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
            )
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        fun showAdIfAvailable(isFirst: Boolean) {
            Logger.d("mmad:appopenad:showAdIfAvailable")
            // Only show ad if there is not already an app open ad currently showing
            // and an ad is available.
            if (isShowingAd) {
                return
            }
            // Refetches only when there is no usable ad and no load is pending. The new load's own
            // callback calls showAdIfAvailable later, so the check below still fails during this
            // call.
            if (!isAdAvailable() && adRequestCompleted) {
                fetchAd(isFirst)
            }
            if (!isShowingAd && isAdAvailable()) {
                Logger.d("Will show ad.")
                val fullScreenContentCallback: FullScreenContentCallback? = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        Logger.d("mmad:appopenad: dismissed")
                        // Clearing the ad makes isAdAvailable false, so the next showAdIfAvailable
                        // starts a new fetch.
                        appOpenAd = null
                        isShowingAd = false
                        JalratixApp.get().isAppopenAdshown.value = true
                        val dismis = Intent("appopenad")
                        dismis.putExtra("appopenad", "close")
                        LocalBroadcastManager.getInstance(JalratixApp.get()).sendBroadcast(dismis)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        JalratixApp.get().isAppopenAdshown.value = true
                        Logger.d("mmad:appopenad: onAdFailedToShowFullScreenContent")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Logger.d("mmad:appopenad:  onAdShowedFullScreenContent")
                        // Called when fullscreen content is shown.
                        isShowingAd = true
                    }
                }
                // Example: with isFirst true on SplashActivity, the ad is shown. With isFirst
                // false, a "fail" broadcast is sent and the ad is kept. With isFirst true on any
                // other activity, nothing is sent and the ad is kept.
                if (isFirst && (currentActivity is SplashActivity || currentActivity is SubscriptionIntroActivity || currentActivity is EmptyActivity)) {
                    Logger.d("mmad:appopenad: trying to show app open ad");
                    currentActivity?.let { activity ->
                        Logger.d("mmad:appopenad:  showing app open ad");
                        appOpenAd?.show(activity);
                    }
                    appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                } else{
                    if(!isFirst) {
                        val dismis = Intent("appopenad")
                        dismis.putExtra("appopenad", "fail")
                        LocalBroadcastManager.getInstance(JalratixApp.get()).sendBroadcast(dismis)
                    }
                }


            }
        }

        /**
         * Creates and returns ad request.
         */
        private val adRequest: AdRequest
            get() = AdRequest.Builder().build()

        /**
         * Written by the started and resumed callbacks and cleared on destroy.
         */
        private var currentActivity: Activity? = null

    fun isAdAvailable(): Boolean {
        // Example: an ad loaded 3 hours 59 minutes ago is still usable. At exactly 4 hours the
        // difference is 14,400,000 ms, which is not less than the limit, so the ad counts as
        // unavailable.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Int): Boolean {
        // Before any load, loadTime is 0, so the difference is huge and the result is false.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    override fun onActivityStarted(activity: Activity) {
             currentActivity = activity;
        Logger.d("onActivityStarted:" + currentActivity)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity;
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.d("onActivityDestroyed:" + activity)
        // Clears the reference only if the destroyed activity is the tracked one, so an older
        // activity being destroyed after a newer one has started leaves the newer one in place.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    companion object {
        /**
         * Shared by every instance. It is set true only when the ad's full-screen content appears
         * and false when it is dismissed or fails to show.
         */
        var isShowingAd = false
    }

}
