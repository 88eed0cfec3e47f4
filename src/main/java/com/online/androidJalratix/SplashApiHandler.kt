/*
 * Runs the startup network calls behind the splash screen and publishes their results to the rest
 * of the app. callApis first settles the login state through SSO. It then starts the feed-token
 * request alongside the admin/ad-configuration, ad and magazine requests. The feed-token outcome
 * leads to the channel listing, which in turn triggers premium, top-news and quick-read requests
 * whose results are emitted on replay-one shared flows. State shared across these paths includes
 * the AdUtils switches, the channelFailed/channelLoading flags, SplashActivity static flags and a
 * retry counter that allows one automatic channel retry before appStuckFlow reports true.
 */
package com.online.androidJalratix

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.miteria.ssolib.SSO
import com.miteria.ssolib.Util.LoginStatus
import com.jalratix.evolok.EV
import com.online.androidJalratix.data.database.AnalyticsDao
import com.online.androidJalratix.data.database.NotificationsDao
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.repository.AdvertisementRepository
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.androidJalratix.data.repository.EmagazineRepository
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.data.repository.RecommendationRepository
import com.online.androidJalratix.di.ApiEntryPoint
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.ui.splash.SplashActivity
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils.currentTimeStamp
import com.online.commons.utils.Logger
import com.online.commons.utils.UserData
import com.online.commons.utils.UserPreferences
import com.online.quizGame.Constants
import com.online.quizGame.di.GameModuleDependencies
import com.online.quizGame.ui.DataContainer
import com.online.sharedlogger.DebugLogInfo
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

class SplashApiHandler constructor(val context: Application) {
    companion object {
        /**
         * Assigned by the init block of every construction, so it always holds the most recently
         * created handler.
         */
        var instance: SplashApiHandler? = null

        @JvmStatic
        fun getInstance(context: Application): SplashApiHandler {
            // Reuses the existing handler when there is one; otherwise the new handler's init
            // block stores itself in instance, so later calls get it back.
            return instance ?: SplashApiHandler(context)
        }
    }

    /**
     * Each flow replays its last value (buffer of one), so a screen that starts collecting after
     * the emission still receives it. topNewsFlow only gets successful non-empty results,
     * premiumFlow gets every result, and quickReadFlow gets every non-null result.
     */
    var topNewsFlow = MutableSharedFlow<Result<ChannelFeedListingResponse>>(1)
    var premiumFlow = MutableSharedFlow<Result<ChannelFeedListingResponse>>(1)
    var quickReadFlow = MutableSharedFlow<Result<ChannelFeedListingResponse>>(1)
    /**
     * channelFailed is set on any non-success channel result and cleared once a non-empty listing
     * succeeds.
     */
    var channelFailed: Boolean = false
    /**
     * True from the start of getChannels until its result arrives, whether success or failure.
     */
    var channelLoading: Boolean = false
    /**
     * Replays its last value: false is emitted at the start of each callApis, and true only when a
     * channel request fails after the one automatic retry has been used.
     */
    private var _appStuckFlow = MutableSharedFlow<Boolean>(1)
    var appStuckFlow: SharedFlow<Boolean> = _appStuckFlow.asSharedFlow()

    /**
     * Counts automatic channel retries; the shown code increments it but never resets it, so only
     * the first failure in this handler's life triggers a retry.
     */
    private var retryCount = 0
    private var callOnce = false
    private var repository: AuthRepository? = null
    private var channelRepository: ChannelRepository? = null
    private var feedRepository: FeedRepository? = null
    private var advtRepository: AdvertisementRepository? = null
    private var magazineRepository: EmagazineRepository? = null
    private var recommendationRepository: RecommendationRepository? = null
    var userPreferences: UserPreferences? = null
    private var analyticsDao: AnalyticsDao? = null
    private var notificationsDao: NotificationsDao? = null

    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Written only when a premium channel is listed in getChannels, and read by getTopNewsFeed as
     * the start of the top_news_api_response timing.
     */
    var newsApiStartTime: Long = 0
    private var premiumApiStartTime: Long = 0
    /**
     * Taken when the handler is constructed, so channel_api_response measures from construction
     * rather than from each getChannels call.
     */
    private var channelAPiStartTime: Long = (System.currentTimeMillis())

    var scope: CoroutineScope? = null

    /**
     * Kotlin runs init blocks in order, so analytics is set before the next block starts the FCM
     * path that later reports through it.
     */
    init {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    init {
        // Initialize the Hilt EntryPoint for the application context
        val entryPoint = EntryPointAccessors.fromApplication(context, ApiEntryPoint::class.java)

        // Retrieve the dependencies using the EntryPoint
        repository = entryPoint.getAuthRepository()
        channelRepository = entryPoint.getChannelRepository()
        feedRepository = entryPoint.getFeedRepository()
        advtRepository = entryPoint.getAdvertiseMentRepository()
        magazineRepository = entryPoint.getMagazineRepository()
        recommendationRepository = entryPoint.getRecommendationRepository()
        userPreferences = entryPoint.getUserPreference()
        analyticsDao = entryPoint.getAnalyticsDao()
        notificationsDao = entryPoint.getNotificationsDao()
        // The scope must exist before the launch below; with a null scope, scope?.launch would
        // silently skip the FCM token fetch.
        scope = CoroutineScope(Dispatchers.IO)
        // This makes getInstance return this handler from now on.
        instance = this
        scope?.launch {
            getFcmToken()
        }
    }

    /**
     * Emitting false replaces a replayed true from an earlier failed run before the new run
     * begins. The emission is launched rather than awaited, so it may land after later steps of
     * callApis have already started.
     */
    fun resetAppStuckStatus(){
        scope?.launch {
            _appStuckFlow.emit(false)
        }
    }

    /**
     * The context parameter shadows the property and is only passed on to getAds. The method
     * returns at once, and the splash scope is never cancelled; its job simply ends after both
     * awaits.
     */
    fun callApis(context: Application) {

        resetAppStuckStatus()

        Logger.e("call_splash_apis")
        // A fresh scope is created for each call, so repeated calls run independently.
        var splashScope = CoroutineScope(Dispatchers.IO)
        splashScope.launch {
            // Awaited before both jobs below start, so the feed token and admin requests run with
            // the refreshed or cleared login state.
            withContext(Dispatchers.Default) {
                setUserDetails()
            }
            // getFeedToken launches its own scope and returns, so awaiting this job only waits for
            // the request to be started, not for the token.
            val feedTokenJob = async {
                getFeedToken()
            }
            // These three calls run one after another, but each starts its own scope and returns
            // at once, so adminAndAdsJob completes before their network work does.
            val adminAndAdsJob = async {
                getAdminApi()
                getAds(context, true)
                getMagazines()
            }
            feedTokenJob.await()
            adminAndAdsJob.await()
        }
    }


    /**
     * Reads the SSO login status. For LOGGED_IN or ACCESS_TOKEN_EXPIRED it refreshes the id token
     * and stores the result; every other status clears the session. Any exception is swallowed, so
     * callApis always continues to the token and admin requests.
     */
    internal suspend fun setUserDetails() {
        try {

            val loginStatus = SSO.ssoConfig.isLoggedIn()

            Logger.e("evolok sso status:${loginStatus?.name}")
            DebugLogInfo.log("sso is logined:$loginStatus")
            if (loginStatus == LoginStatus.LOGGED_IN || loginStatus == LoginStatus.ACCESS_TOKEN_EXPIRED) {

                var b = SSO.ssoConfig.refreshIdToken()
                Logger.log("sso getting new refresh id token")
                // Only returnCode 400 clears the session. Every other code is treated as a usable
                // refresh result: it is stored, Lens gets the user's sub, and the EV login is
                // given the new id token.
                if (b.returnCode == 400) {
                    Logger.log("sso_clear session 400")
                    clearUserSession()
                } else {
                    UserData.storeSSOData(b, JalratixApp.get(), false)
                    LensTracker.setUserData(UserData.userInfo?.sub)
                    // The EV login is skipped when EV.activity returns null.
                    EV.activity(context)?.loginEvolok(b.idToken)


                }
            } else {
                Logger.e("sso clear session")
                clearUserSession()
            }

        }catch(ex : Exception){

        }
        Logger.e("ttss completed setuserdetails")
    }

    /**
     * Resets login-related state on two paths. The synchronous path runs here and also writes
     * is_logged_in false and a blank game hash. The launched path on the application scope
     * additionally logs out the EV session when EV.evSS exists. The launch is not awaited, so the
     * logout can finish after setUserDetails has returned.
     */
    private suspend fun clearUserSession() {
        JalratixApp.get().applicationScope.launch {
            val ctx =  JalratixApp.get()
            EV.evSS?.let {
                EV.activity(ctx)!!.logoutEvolok(it) { _, code ->
                    Logger.e("evolok session logout callback $code")
                }
            }
            userPreferences?.clearLoginTokens()
            userPreferences?.saveADfree(false)
            DataContainer.contestUser = null
            GameModuleDependencies(null, null, null, null, false, null, null, null, null, null)
            UserData.userInfo = null
            EV.clearLogin()
            AdUtils.showAd = true
            AdUtils.isAdEnabled = true
        }
        userPreferences?.let {
            it.storeBoolean("is_logged_in",false)
            it.clearLoginTokens()
            it.saveADfree(false)
            it.storeString(Constants.GAME_RANDOM_HASH, "")
        }
        DataContainer.contestUser = null
        GameModuleDependencies(null, null, null, null, false, null, null, null, null, null)
        UserData.userInfo = null
        EV.clearLogin()
        AdUtils.showAd = true
        AdUtils.isAdEnabled = true
    }

    /**
     * Launches its own IO scope and returns immediately. Success saves the token, vendor and
     * expiry to preferences and the app fields, then requests channels. Failure requests channels
     * anyway and records a feed_token API error. A Loading or null result, such as when repository
     * is null, starts nothing, so no channel request follows.
     */
    fun getFeedToken() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            Logger.log("api", "getFeedToken call starting @${currentTimeStamp}")

            val feedResult = repository?.getFeedToken()

            when (feedResult) {
                is Result.Loading -> {

                }

                is Result.Success -> {
                    Logger.log("api", "getFeedToken call ending @${currentTimeStamp}")
                    userPreferences?.let {
                        // Token, vendor and exp must all be non-null; a null one throws inside the
                        // coroutine before the app fields are set or channels are requested.
                        it.saveFeedTokens(
                            feedResult?.value?.token!!,
                            feedResult?.value?.vendor!!,
                            feedResult?.value?.exp!!
                        )
                    }


                    JalratixApp.instance.feedToken = (feedResult.value.token)
                    JalratixApp.instance.feedVendor = (feedResult.value.vendor)
                    JalratixApp.instance.feedExpiry = (feedResult.value.exp)
                    JalratixApp.instance.applicationScope.launch(Dispatchers.Main) {
                        Logger.d("api", "feed token received")
                    }
                    // getChannels runs in its own scope, so the cancel on the next line does not
                    // stop the channel fetch.
                    callFeedApis(true)
                    scope.cancel()
                }

                is Result.Failure -> {
                    Logger.log("api", "getFeedToken call failure ending @${currentTimeStamp}")
                    callFeedApis(false)
                    mFirebaseAnalytics?.let {
                        FirebaseDataAnalytics.trackApiError(
                            it, "feed_token",
                            "${feedResult.errorCode}")
                    }
                    scope.cancel()
                    JalratixApp.instance.applicationScope.launch(Dispatchers.Main) {
                        Logger.d("api", "feed token failed")
                    }
                }

                else -> {}
            }
        }
    }



    /**
     * As an extension on the caller's scope, the async child belongs to that scope. Awaiting it
     * only waits until getChannels has launched its own work.
     */
    private suspend fun CoroutineScope.callFeedApis(isTokenSuccess : Boolean){
        val channelsJob = async {
            Logger.log("api", "getChannels async start")
            getChannels(false, true)
        }
        channelsJob.await()
    }




    /**
     * Collects the advertisement-config flow. For each Success it runs a purge check when
     * purgeCache is non-empty, then copies every flag into AdUtils. The closing log line runs only
     * after the flow completes.
     */
    fun getAdminApi() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            Logger.d("api", "getAdvApi call starting @${currentTimeStamp}")
            advtRepository?.getAdvApi(true)?.collectLatest { response ->
                when (response) {
                    is Result.Loading -> {
                    }

                    is Result.Success -> {
                        // The handling is launched in the outer scope rather than run inside
                        // collectLatest. A newer emission then cancels only the collector block,
                        // not processing that has already started.
                        scope.launch {
                            response.value?.let { advResponse ->
                                if (advResponse.purgeCache.isNullOrEmpty().not()) {
                                    handlePurge(advResponse.purgeCache)
                                }
                                // Only the exact, case-sensitive string "false" turns a switch
                                // off. Null, "False" or any other value leaves it on; for example,
                                // adStatus "FALSE" gives showAd = true.
                                if (advResponse.adStatus.contentEquals("false")) {
                                    AdUtils.showAd = false
                                } else {
                                    AdUtils.showAd = true
                                }
                                if (advResponse.popupAdStatus.contentEquals("false")) {
                                    AdUtils.showPOPup = false
                                } else {
                                    AdUtils.showPOPup = true
                                }
                                if (advResponse.type.contentEquals("false")) {
                                    AdUtils.inHouse = false
                                } else {
                                    AdUtils.inHouse = true
                                }

                                // Missing dates keep whatever AdUtils already held.
                                advResponse.inhouseEndDate?.let {
                                    AdUtils.endDate = advResponse.inhouseEndDate
                                }

                                advResponse.inhouseStartDate?.let {
                                    AdUtils.startDate = advResponse.inhouseStartDate
                                }

                                // An empty value keeps the previous refresh time. A non-numeric
                                // value such as "30s" fails toLong and sets 0.
                                if (advResponse.adRefreshtime.isNotEmpty()) {
                                    try {
                                        AdUtils.adRefreshTime = advResponse.adRefreshtime.toLong()
                                    } catch (e : Exception){
                                        AdUtils.adRefreshTime = 0L
                                    }

                                }
                                // Every switch below is true only for the exact string "1"; "0",
                                // "true" or null all give false.
                                AdUtils.excludeLive = (advResponse.exclude_live == "1")

                                AdUtils.imuTrackerTrace = (advResponse.imu_tracker_trace == "1")
                                AdUtils.ibuTrackerTrace = (advResponse.ibu_tracker_trace == "1")
                                AdUtils.sdkLoggerTrace = (advResponse.sdk_logger == "1")
                                AdUtils.adsTrackerReport = (advResponse.ads_tracker_report == "1")
                                AdUtils.imuTracker = (advResponse.imu_tracker == "1")
                                AdUtils.ibuTracker = (advResponse.ibu_tracker == "1")
                                AdUtils.sdkLogger = (advResponse.sdk_logger == "1")
                                AdUtils.imuAmznDAP = (advResponse.imu_amzn_dap == "1")
                                AdUtils.ibuAmznDAP = (advResponse.ibu_amzn_dap == "1")

                                AdUtils.adSwitchForFree = (advResponse.adswitch_free == "1")
                                AdUtils.adSwitchForSubs = (advResponse.adswitch_susbcribers == "1")
                                AdUtils.adSwitchForLive = (advResponse.adswitch_live == "1")
                                AdUtils.adSwitchForCarousel = (advResponse.adswitch_carousel == "1")
                                AdUtils.adSwitchForListing = (advResponse.adswitch_listing == "1")
                                AdUtils.adSwitchForDetails = (advResponse.adswitch_detailspage == "1")
                                AdUtils.adSwitchForPhoto = (advResponse.adswitch_photoStory == "1")
                                AdUtils.adSwitchForNativeListing =
                                    (advResponse.adswitch_nativelisting == "1")
                                AdUtils.adSwitchForNativeDetails =
                                    (advResponse.adswitch_nativedetails == "1")

                                AdUtils.adSwitchForLargeAd = (advResponse.adswitch_largead == "1")
                                AdUtils.adSwitchForSearch = (advResponse.adswitch_search == "1")

                                AdUtils.adSwitchForSplash = (advResponse.adswitch_splash == "1")

                                AdUtils.adSwitchForLeadGenAd = (advResponse.adswitch_leadgenad == "1")
                                AdUtils.adSwitchForVideoRelatedAd =
                                    (advResponse.adswitch_videorelatedad == "1")
                                AdUtils.adSwitchForVideoAutoplay =
                                    (advResponse.adswitch_autoplayonvideo == "1")
                                AdUtils.adSwitchForReturnNavigation =
                                    (advResponse.adswitch_returnnavigation == "1")
                                AdUtils.adSwitchForInterstitial = (advResponse.adswitch_interstitialad == "1")
                                AdUtils.adSwitchForRewarded = (advResponse.adswitch_rewardedad == "1")
                                AdUtils.adSwitchForOwnRewarded =
                                    (advResponse.adswitch_ownRewarded == "1")
                                // A missing skip date is stored as an empty string.
                                AdUtils.skipDate = (advResponse.adwswitchSkipDate ?: "")

                            }
                            Logger.v("In house End Date " + AdUtils.endDate)
                        }
                    }

                    is Result.Failure -> {
                        Logger.d("api_fail", "getAdAPI api call failed")
                    }
                    else -> {}
                }
            }
            Logger.d("api", "getAdvApi call ending @${currentTimeStamp}")
        }
    }

    /**
     * Keeps one purge marker per language: purgecache_mal when lang is "cy", purgecache_eng
     * otherwise, with a default of "purge". A matching value does nothing. A first-ever value,
     * where the marker is still the default, is only stored. Any other change clears cached
     * channels and feeds, refetches channels, and then stores the value. Example: stored "v1" and
     * server "v2" triggers a purge; stored "purge" and server "v2" just stores "v2".
     */
    suspend fun handlePurge(purgeCache: String?) {

        val purgeCache_ = purgeCache ?: ""
        // A null argument has already become an empty string here, so null and empty both return
        // without touching preferences.
        if (purgeCache_.isNullOrEmpty()) return
        val oldPurgeCache =
            if (JalratixApp.instance.lang == "cy") userPreferences?.getStoredString(
                "purgecache_mal",
                "purge"
            ) else userPreferences?.getStoredString("purgecache_eng", "purge")
        // With userPreferences null, oldPurgeCache is null, so the comparison differs and is not
        // "purge". The purge then runs every time, and no marker is ever stored.
        if (oldPurgeCache != purgeCache) {
            if (oldPurgeCache == "purge") {
                if (JalratixApp.instance.lang == "cy") userPreferences?.storeString(
                    "purgecache_mal",
                    purgeCache_
                ) else userPreferences?.storeString("purgecache_eng", purgeCache_)
                return
            }
            SplashActivity.purgeInitiated = true
            channelRepository?.deleteAllChannels(JalratixApp.instance.lang)
            feedRepository?.clearCache()
            // getChannels launches and returns, so the new marker is stored before the refetch
            // completes.
            getChannels(shouldFetch = true, isTokenSuccess = true)
            if (JalratixApp.instance.lang != "cy")
                userPreferences?.storeString("purgecache_eng", purgeCache_)
            else
                userPreferences?.storeString("purgecache_mal", purgeCache_)
        }
    }


    /**
     * A null channel code becomes empty, and every "<>" is removed before the request. The timing
     * is recorded whatever the outcome; it is measured from newsApiStartTime, which stays 0 unless
     * a premium channel was seen.
     */
    suspend fun getTopNewsFeed(channel_code: String?) {
        Logger.log("api get topnews feed-->$channel_code starting at ${currentTimeStamp}")
        val result = feedRepository!!.getTopnewsFromSplash(channel_code.orEmpty().replace("<>", ""))
        when (result) {
            is Result.Success -> {
                // Emits only when the first item has at least one article, so collectors never
                // receive an empty top-news success.
                if (result.value.isNotEmpty() && result.value[0].article.isNotEmpty()) {
                    Logger.log("api top news success from splash @${currentTimeStamp}")
                    topNewsFlow.emit(result)
                }
            }

            is Result.Failure -> {

            }

            else -> {}
        }
        mFirebaseAnalytics?.let {
            FirebaseDataAnalytics.addAnalyticsData(
                it,
                "top_news_api_response",
                (System.currentTimeMillis() - newsApiStartTime)
            )
        }
    }

    /**
     * Emits whatever result arrives, including failures, so collectors of premiumFlow must handle
     * each Result case.
     */
    internal suspend fun getPremium() {
        val result = feedRepository!!.getMobHomePremium()
        mFirebaseAnalytics?.let {
            FirebaseDataAnalytics.addAnalyticsData(
                it,
                "premium_api_response",
                (System.currentTimeMillis() - premiumApiStartTime)
            )
        }
        premiumFlow.emit(result)
    }

    suspend fun getQuickRead() {
        val result = feedRepository?.getQuickReadMal(1)
        // Nothing is emitted when feedRepository is null.
        result?.let { quickReadFlow.emit(it) }
    }

    /**
     * Clears cached provider data before loadAds runs on the new scope. The try/catch covers only
     * creating and launching the coroutine; exceptions inside it are not caught here.
     */
    fun getAds(context: Context, hasUser: Boolean = false) {
        try {
            Logger.report("ev:getAds:api_start" + JalratixApp.get().appOpenManager?.currentActivity)
            val adScope = CoroutineScope(Dispatchers.IO)
            adScope.launch {
                AdUtils.clearCachedAdProvidersData()
                loadAds(context, this@SplashApiHandler, adScope)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The result is only logged; every outcome ends with the scope cancelled.
     */
    fun getMagazines() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            Logger.d("api", "getmagazine call starting @${currentTimeStamp}")
            val lang = JalratixApp.instance.lang
            val feedResult = magazineRepository?.getEmagazines()
            when (feedResult) {
                is Result.Success -> {
                    Logger.d("api", "magazine call ending @${currentTimeStamp}")
                    scope.cancel()
                }

                else -> {
                    Logger.d(
                        "api failure" + feedResult,
                        "magazine call ending @${currentTimeStamp}"
                    )
                    scope.cancel()
                }
            }
        }
    }

    /**
     * On success it clears the failure flags and records timing. For a non-empty list it launches
     * getPremium when a "premium" channel exists, then runs top news and quick read in order. It
     * broadcasts completion even when the list is empty. On failure the first call retries with
     * shouldFetch true and isTokenSuccess false; any later failure emits appStuckFlow true.
     */
    fun getChannels(shouldFetch: Boolean, isTokenSuccess: Boolean) {
        val scope = CoroutineScope(Dispatchers.IO)
        channelLoading = true
        scope.launch {
            Logger.log("api", "getchannel call starting @${currentTimeStamp}")
            val lang = JalratixApp.instance.lang
            val result = channelRepository?.getChannels(lang, shouldFetch, isTokenSuccess)
            when(result){
                is Result.Success -> {
                    channelLoading = false
                    SplashActivity.ChannelCheckPass = true
                    SplashActivity.purgeInitiated = false
                    val responseTime= System.currentTimeMillis()
                    mFirebaseAnalytics?.let {
                        FirebaseDataAnalytics.addAnalyticsData(
                            it,
                            "channel_api_response",
                            (responseTime - channelAPiStartTime)
                        )
                    }


                    Logger.log("api", "getchannel call ending @${currentTimeStamp}")
                    if (result.value.channel.isEmpty()) {
                        Logger.log("channel empty")
                    } else {
                        // The dispatcher switches only for the log line; the coroutine then
                        // continues on this scope.
                        withContext(JalratixApp.instance.applicationScope.coroutineContext){
                            Logger.log("api", "channel count: ${result.value.channel.size}")
                        }
                        // Starts the follow-up request once a premium channel is listed
                        var ref = ""
                        for (channel in result.value.channel) {
                            ref = channel.code
                            // The title match ignores case, and the loop stops at the first match,
                            // so getPremium runs at most once per listing.
                            if (channel.title.equals("premium", true)) {
                                newsApiStartTime = System.currentTimeMillis()
                                scope.launch {
                                    getPremium()
                                }
                                break
                            }
                        }
                        channelFailed = false
                        // Top news and quick read come after the channels, so their flows reach
                        // the home and quick-read screens that wait on them.
                        handleLatestNews(result)
                        getQuickRead()
                    }
                    JalratixApp.instance.applicationScope.launch(Dispatchers.Main){
                        Logger.d("api", "channels loaded")
                    }
                    // Sent on every successful channel result, including an empty list.
                    sendChannelCompletedBroadcast()
                }

                else -> {
                    Logger.log("api chanel fail :$retryCount")
                    channelFailed = true
                    channelLoading = false
                    SplashActivity.ChannelCheckPass = false
                    // Example: on the first failure retryCount is 0, so a retry starts and the
                    // count becomes 1. If that retry also fails, true is emitted. The retry runs
                    // in its own new scope, so the cancel below does not stop it.
                    if (retryCount == 0) {
                        Logger.d("auto channel retry")
                        getChannels(shouldFetch = true, isTokenSuccess = false)
                        retryCount++
                    } else {
                        Logger.d("api before emission")
                        _appStuckFlow.emit(true)
                    }
                    mFirebaseAnalytics?.let {
                        FirebaseDataAnalytics.trackApiError(it, "channel_listing", "error")
                    }
                    JalratixApp.instance.applicationScope.launch(Dispatchers.Main){
                        Logger.d("api", "channels error")
                    }
                    scope.cancel()
                }
            }
        }
    }


    /**
     * Receivers registered with LocalBroadcastManager for the "channelcompleted" action get the
     * extra "success".
     */
    private fun sendChannelCompletedBroadcast() {
        val intent = Intent("channelcompleted")
        intent.putExtra("channelcompleted", "success")
        LocalBroadcastManager.getInstance(JalratixApp.get()).sendBroadcast(intent)
    }

    /**
     * Only registers a completion listener and returns; it does not wait for the token. Exceptions
     * thrown while registering are swallowed. A failed task is logged and skipped. A token is
     * handed to uploadUserData on GlobalScope, outside this handler's scopes.
     */
    suspend fun getFcmToken() {
        try {
            FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Logger.d("notification", "getinstanceid failed " + task.exception)
                        return@OnCompleteListener
                    }

                    // FCM registration token
                    val token = task.result
                    Logger.d("<<<fcm token>>>$token")
                    GlobalScope.launch(Dispatchers.IO) {
                        uploadUserData(task.result)
                    }
                    Logger.d("notification", "token : " + task.getResult())
                })
        } catch (e: Exception) {
        }
    }

    /**
     * Sends a Lens event and a notification_received event for every stored analytics row, then
     * clears the table. A null or empty list still reaches clearAll. If any send throws, clearAll
     * is skipped and false is returned, so the rows remain for the next upload.
     */
    fun uploadUserData(token :String) : Boolean{
        return try {
            Logger.e("uploadUserData")
            val listAnalytics = analyticsDao?.getData()
            Logger.e("list count:" + listAnalytics?.size)
            if (listAnalytics != null) {
                for (i in listAnalytics) {
                    Logger.e("wm uploading data")
                    sendLensEvent(i.campaign , i.title)
                    trackNotificationReceived(i.title , token)
                }
            }
            analyticsDao?.clearAll()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The campaign takes priority. With no campaign, the title is sent instead and hasCampaign
     * becomes false. Example: a null campaign and the title "Breaking" give ("Breaking", false);
     * both null give (null, false).
     */
    private fun sendLensEvent(campaign: String? , title : String?){
        var sendCampaign: String? = null
        var hasCampaign: Boolean = true

        campaign?.let {
            sendCampaign = it
        } ?:run {
            title?.let {
                sendCampaign = it
            }
            hasCampaign = false
        }
        LensTracker.trackPushNotificationReceiver(sendCampaign, hasCampaign, JalratixApp.instance.applicationContext )
    }

    /**
     * Nothing is recorded when Firebase analytics was not obtained.
     */
    private fun trackNotificationReceived(title: String? , token : String?){
        mFirebaseAnalytics?.let {
            FirebaseDataAnalytics.addNotificationReceivedandOpened(
                it,
                title,
                "notification_received",
                token
            )
        }
    }

    /**
     * Logs a start marker, then logs an end marker from a launched IO job that cancels its own
     * scope afterwards.
     */
    fun testApis(jalratixApp: JalratixApp) {

        Logger.e("test_api","logger start")
        var splashScope = CoroutineScope(Dispatchers.IO)
        splashScope.launch {
            Logger.e("test_api", "logger end")
            splashScope.cancel()
        }

    }


}
