/*
 * Loads and shows an app-open ad and tracks which activity is on screen so the ad has somewhere to
 * appear. Creating the manager registers it for activity callbacks, which keep currentActivity up
 * to date, and for process start and stop, which report to LensTracker and flip isAppJustOpened.
 * fetchAd loads an ad with fixed targeting and then calls showAdIfAvailable. Results reach the app
 * through JalratixApp.isAppopenAdshown and a local "appopenad" broadcast carrying "fail" or
 * "close".
 */
package com.online.androidJalratix.utils.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.ui.EmptyActivity
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.splash.SplashActivity
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroActivity
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import java.util.Date

/**
 * Handles everything related to Google's App open Ad
 */
class AppOpenManager(private val myApplication: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * A non-null value loaded within the last four hours is what isAdAvailable reports. It is
     * nulled after dismissal or a failed show, so the next fetchAd loads afresh.
     */
    private var appOpenAd: AppOpenAd? = null

    /**
     * Epoch milliseconds of the last successful load; isAdAvailable compares it with the present
     * to expire the cached ad.
     */
    private var loadTime: Long = 0

    /**
     * Set on every start and resume and cleared on destroy, so it is the activity a first-launch
     * ad is shown on.
     */
    var currentActivity: Activity? = null
    /**
     * Reassigned in each fetchAd call before loading, so each callback captures that call's
     * isFirst.
     */
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    private var isAppInForeground: Boolean = false
    private var isSpecificActivityInForeground = false
    /**
     * True from process start until process stop.
     */
    private var isAppJustOpened = false

    /**
     * This class only sets it, to true, once a load succeeds or fails.
     */
    var adRequestCompleted = false

    private var resumed = 0
    private var paused = 0


    /**
     * Only activities started after this point reach the callbacks, so the manager has to exist
     * before the first activity it should show an ad on.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Returns early while an unexpired ad is held, so such a cached ad is never replaced. A
     * freshly loaded ad is shown at once with the same isFirst.
     */
    fun fetchAd(isFirst: Boolean) {
        Logger.e("mmad:ad:appopen ad fetchAd" + isAdAvailable)
        if (isAdAvailable) {
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            override fun onAdLoaded(ad: AppOpenAd) {
                Logger.d("mmad:appopenad:onAdLoaded")
                // Set in both outcomes, so it marks that a request has finished, not that it
                // succeeded.
                adRequestCompleted = true
                appOpenAd = ad
                loadTime = Date().time
                showAdIfAvailable(isFirst)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                adRequestCompleted = true
                Logger.d("mmad:appopenad:onAdFailedToLoad," + loadAdError.message)
                handleAppOpenError()
            }
        }
        val request = getAdRequest()

        // The ad unit comes from the ad_mob_open_ad string resource; the result arrives later
        // through loadCallback, not from this call.
        AppOpenAd.load(
            myApplication.applicationContext, myApplication.resources.getString(R.string.ad_mob_open_ad), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback
        )
        Logger.d("mmad:appopenad:calling fetchad")

    }

    /**
     * Marks the ad step as over in isAppopenAdshown and broadcasts "appopenad" with "fail". It is
     * used after a failed load and for a non-first show request.
     */
    private fun handleAppOpenError() {
        JalratixApp.get().isAppopenAdshown.value =
            true
        val intent1 = Intent("appopenad")
        intent1.putExtra("appopenad", "fail")
        LocalBroadcastManager.getInstance(JalratixApp.get()).sendBroadcast(intent1)

    }

    /**
     * Dropping the ad makes the next fetchAd load a new one, and resetting the shared flag lets
     * showAdIfAvailable run again.
     */
    fun clearAppopenAd() {
        appOpenAd = null
        isShowingAd = false
        Logger.e("after clearing appopen ad $appOpenAd")
    }


    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(isFirst: Boolean) {

        Logger.d("mmad:appopenad:showAdIfAvailable")
        // isShowingAd lives in the companion object, so this guard holds across every instance.
        if (isShowingAd) {
            return
        }
        Logger.d("mmad:appopenad:isAdAvailable:${isAdAvailable} adRequestCompleted:${adRequestCompleted}isShowingAd:${isShowingAd} ")


        if (!isShowingAd && isAdAvailable) {

            Logger.d(JalratixApp.AD_TAG + "mmad:Will show ad.")
            // Dismissal and a failed show both drop the ad and set isAppopenAdshown; only
            // dismissal also broadcasts "close".
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Logger.log("mmad:appopenad: dismissed")
                    appOpenAd = null
                    isShowingAd = false
                    JalratixApp.get().isAppopenAdshown.value =
                        true
                    val intent1 = Intent("appopenad")
                    intent1.putExtra("appopenad", "close")
                    LocalBroadcastManager.getInstance(JalratixApp.get()).sendBroadcast(intent1)


                }


                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowingAd = false
                    JalratixApp.get().isAppopenAdshown.value =
                        true
                    Logger.log("mmad:appopenad: onAdFailedToShowFullScreenContent")

                }


                override fun onAdShowedFullScreenContent() {

                    Logger.log("mmad:appopenad:  onAdShowedFullScreenContent")
                    // The flag goes up only once the ad is actually on screen, not when show() is
                    // called.
                    isShowingAd = true
                }

            }

            // A first-launch ad is shown only while one of these three activities is current and
            // JalratixApp reports no network error. A true or null error value broadcasts "fail"
            // instead of showing. If no such activity is current, an isFirst request ends without
            // showing or reporting anything.
            if (isFirst) {

                currentActivity?.let {
                    if (currentActivity is SplashActivity || currentActivity is SubscriptionIntroActivity || currentActivity is EmptyActivity) {
                        Logger.d("mmad:appopenad: trying to show app open ad")

                        currentActivity?.let {
                            Logger.d("mmad:appopenad:  showing app open ad")
                            if (JalratixApp.instance.isNetworkError
                                    .value == false
                            )
                                appOpenAd?.show(it)
                            else {

                                val intent1 = Intent("appopenad")
                                intent1.putExtra("appopenad", "fail")
                                LocalBroadcastManager.getInstance(JalratixApp.get())
                                    .sendBroadcast(intent1)

                            }
                        }
                        appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)

                        return
                    }
                }


            }
            // A non-first request doesn't show the ad; it reports failure through
            // handleAppOpenError while the loaded ad stays cached.
            if (!isFirst) {
                handleAppOpenError()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // An app moves to Stopped from Started when it's no longer visible on screen.
        try {
            // Exceptions are only printed, so a tracker failure cannot stop the lifecycle
            // callback.
            LensTracker.trackEnterBackground(JalratixApp.get().applicationContext)
            isAppJustOpened = false
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Process ON_START fires when the app's first activity starts after the process was stopped,
     * which is when isAppJustOpened becomes true.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        try {
            LensTracker.trackEnterForeground(JalratixApp.get().applicationContext)
            isAppJustOpened = true
            Logger.e("evolok:app just opened")

            // An app transitions from Stopped to Started when it's brought back into view or when it's visible again on the screen.
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getAdRequest(): AdRequest {
        return getAppOpenAdRequest()
    }

    /**
     * All targeting values are fixed except Language; lang is a non-null String, so that key is
     * always added.
     */
    private fun getAppOpenAdRequest(): AdRequest {

        val adRequestBuilder = AdManagerAdRequest.Builder()
        adRequestBuilder.addCustomTargeting("platform", "app")
        adRequestBuilder.addCustomTargeting("position", "ATF")
        adRequestBuilder.addCustomTargeting("page", "home")
        adRequestBuilder.addCustomTargeting("os", "android")
        adRequestBuilder.addCustomTargeting("programmatic", "enabled")
        adRequestBuilder.addCustomTargeting("WebView", "0")
        lang?.let {
            adRequestBuilder.addCustomTargeting("Language", it)
        }

        return adRequestBuilder.build()
    }

    val lang: String
        get() = if (JalratixApp.isMalayalam()) "malayalam" else "english"

    /**
     * Checks if the ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Int): Boolean {
        // Example with numHours 4: a load 3 h 59 min ago gives 14,340,000 ms, under 14,400,000, so
        // true; at exactly 4 h it is false.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        Logger.d("evolok:onActivityStarted:"+currentActivity+"isAppJustOpened:"+isAppJustOpened)
    }
    private fun handleAdfreeForIndirectEntry(activity: Activity) {
        if (isAppJustOpened) {
            // When the process has just started on an activity other than SplashActivity, this
            // creates the shared SplashApiHandler if there is none and asks it for ads.
            if(activity !is SplashActivity) {
                // if app is opened not through splash screen
                if ((JalratixApp.get().apiHandler == null)) {
                    JalratixApp.get().apiHandler = SplashApiHandler.getInstance(JalratixApp.get() as Application)
                }

                Logger.e("evolok app open manager get ads")
                    JalratixApp.get().apiHandler?.getAds(JalratixApp.get() as Context)

            }
        }
        isAppJustOpened = false
        handleAdfreeForIndirectEntry(activity)

    }

    override fun onActivityResumed(activity: Activity) {

        isAppInForeground = true
        resumed++
        Logger.e("evolok:an_noti resuming"+ activity)

        if (activity is MainActivity)
            isSpecificActivityInForeground = true
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {


        isAppInForeground = false
        paused++
        Logger.e("an_noti pausing"+activity)
        if (activity is MainActivity)
            isSpecificActivityInForeground = false
    }

    override fun onActivityStopped(activity: Activity) {
        // no need to implement
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // no need to implement
    }

    /**
     * Cleared only when the destroyed activity is the current one, so destroying an older activity
     * leaves a newer one in place.
     */
    override fun onActivityDestroyed(activity: Activity) {
        Logger.d("onActivityDestroyed:"+activity)
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no need to implement
    }

    companion object {
        /**
         * Shared by all instances and public, so other code can read or reset whether an ad is on
         * screen.
         */
        var isShowingAd = false
    }
}
