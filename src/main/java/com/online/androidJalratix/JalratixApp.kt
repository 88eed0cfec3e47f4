/*
 * Application entry point that sets up app-wide services when the process starts and holds mutable
 * state that screens share through the static instance. onCreate saves the instance first, then
 * applies the theme, loads stored preferences, and starts logging, mobile ads, the WebView data
 * directory, Lens, SSO, Taboola and comScore. The order matters because later steps read instance
 * and the lang value loaded earlier. Other classes read and write the public fields directly,
 * including the feed token trio, interstitial settings and the LiveData flags. For app-open ads,
 * showAdIfAvailable hands off to AppOpenManager and schedules a 3-second fallback that sends a
 * local "appopenad" fail broadcast.
 */
package com.online.androidJalratix

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.FirebaseApp
import com.miteria.lens.Lens
import com.miteria.lens.tracker.LogLevel
import com.miteria.ssolib.SSO
import com.jalratix.evolok.EV
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.data.models.advts.Interstitial
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.di.GlideApp
import com.online.androidJalratix.utils.InternetUtils
import com.online.androidJalratix.utils.SHA1
import com.online.androidJalratix.utils.ThemeHelper
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.ad.AppOpenManager
import com.online.androidJalratix.utils.ad.taboola.PlacementInfo
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.model.advts.Poll
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.log.LogInfo
import com.online.sharedlogger.DebugLogInfo
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Hilt generates Hilt_JalratixApp as the base class, and it also registers as a
 * DefaultLifecycleObserver.
 */
@HiltAndroidApp
class JalratixApp : Hilt_JalratixApp() , DefaultLifecycleObserver {

    companion object {
        @JvmStatic
        lateinit var instance: JalratixApp

        fun get(): JalratixApp {
            return instance
        }
        val AD_TAG = "admob"
        val INMOBI_TAG = "inmobi"
        val isMalayalam: Boolean
            @JvmName("isMalayalamValue") get() = instance.lang == "cy"

        fun isMalayalam(): Boolean = isMalayalam
    }
    /**
     * Created and registered for activity callbacks in onCreate, so it only sees activities
     * started after that.
     */
    lateinit var appLifecycleTracker: AppLifecycleTracker
    var isShownBottomSheet : Boolean = false
    var pollFields: Poll?=null
    var showPolls : Boolean = false
    var showQuickRead : Boolean = true
    var homeload_count = 0
    var topNewsRecommendation : ArrayList<Article>? = ArrayList<Article>()
    @Volatile
    var feedVendor:String = ""
    @Volatile
    var feedToken:String = ""
    @Volatile
    var feedExpiry:Long = 0
        set(value) {
            // The field keeps the result of DateUtils.getExpiry(value), not the raw number
            // assigned, so a value read back can differ from the one written.
            field = DateUtils.getExpiry(value)
        }

    /**
     * Starts as "cy" and is replaced from preferences in setStoredValues. initLens and isMalayalam
     * both branch on it.
     */
    var lang = "cy"

    var webTitle: String? = ""
    var isInPictureInPicture: Boolean = false

    var chuttuvattomBaseUrl : String = ""
    var ePaperBaseUrl : String = ""
    var ePaperExternal : Boolean? =null

    var interstitialUserInteraction = 4
    var interstial: Interstitial?=null
    var enableInterstitial = true

    var lastLoadTimeInterstitial = 0L
    var apiHandler: SplashApiHandler? = null
    var isPopUpShown = false
    var appOpenManager: AppOpenManager? = null

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope. No
     * dispatcher is given, so launches use Dispatchers.Default.
     */
    val applicationScope = CoroutineScope(SupervisorJob())


    /**
     * LinkedHashMap iterates in the order keys were first inserted.
     */
    var adMapPos : java.util.LinkedHashMap<Int,Int> = java.util.LinkedHashMap<Int,Int>()

    /**
     * These LiveData objects start with no value, so observers get null from value until something
     * posts or sets one.
     */
    var isAppopenAdshown : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var isNetworkError : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var isChannelLoadComplete :  MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var handler: Handler? = null

    /**
     * Each call is wrapped on its own, so an exception from Glide's trim still lets the platform
     * onTrimMemory run.
     */
    override fun onTrimMemory(level: Int) {
        try {
            GlideApp.with(this).onTrimMemory(60)
        }catch (e: Exception){
            e.printStackTrace()
        }
        try {
            super.onTrimMemory(level)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.d("on configuration changed")
    }

    override fun onCreate() {
        // The Hilt-generated base performs injection in its onCreate, so it must run before any
        // code here uses injected state.
        super<Hilt_JalratixApp>.onCreate()
        // Assigned before any other step, because initLog calls get() and initLens reads
        // instance.lang.
        instance = this
        FirebaseApp.initializeApp(this)
        appLifecycleTracker = AppLifecycleTracker()
        registerActivityLifecycleCallbacks(appLifecycleTracker)
        // Runs first so the night-mode setting is in place before any activity inflates.
        setNightTheme()
        AdUtils.instance = null
        setFeedTokenDefaultValues()
        // Must precede initLens, which picks its language settings from the lang loaded here.
        setStoredValues()
        initLog()
        setupAdmob()
        // Must run before any WebView is created in this process, because the suffix can only be
        // set before first use.
        setDataDirectory()
        initLens()
        trackFirstInstall()
        initSSO()
        initTaboola()
        initComscore()
        Logger.e("appmanager app oncreate")
    }

    private fun initTaboola() {
        Taboola.init(TBLPublisherInfo(PlacementInfo.Publisher))
    }

    private fun initComscore() {
        try {
            val publisherConfig = PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .build()
            Analytics.getConfiguration().addClient(publisherConfig)

            Analytics.getConfiguration().setApplicationName("Example News app")

            Log.e("comscore", "current version:" + Analytics.getVersion())

            Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20500)

        } catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }

    private fun initSSO() {
        // The fingerprint comes from the app's own signing certificate and is passed to the SSO
        // builder below.
        val sha1 = SHA1.getCertificateSHA1Fingerprint(this)
        Logger.d("sha1->$sha1")
        SSO.init(this)
        SSO.activity()
            .setSha1(sha1)
            .setScope("email mobile openid profile offline_access")
            .setPackageName("com.online.AndroidJalratix")
            .setRedirectURL("mmnews://com.online.androidmanorama")
    }

    val isMobileAdsInitializeCalled = AtomicBoolean(false)
    val isConsentShowing = AtomicBoolean(false)

    fun setupAdmob(){
        // The completion callback only logs per-adapter status. initAppOpenManager runs right away
        // without waiting for it.
        MobileAds.initialize(this) { initializationStatus: InitializationStatus ->
            Logger.d(
                AD_TAG,
                "InitializationStatus:" + initializationStatus.adapterStatusMap
            )
        }
        initAppOpenManager()
    }

    private fun initAppOpenManager() {
        appOpenManager = AppOpenManager(this)
    }

    fun isQuickReadEnabledByUser(): Boolean {
       // Reads the preference on every call, default true. showQuickRead is only a snapshot taken
       // in onCreate.
       return UserPreferences(applicationContext).getStoredBoolean(
            UserPreferences.QUICK_READ_ENABLED,
            true
        )
    }

    /**For WebView data directory fix */
    private fun setDataDirectory(){
        // Application.getProcessName exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            // The main process keeps the default WebView directory. Each secondary process gets
            // its own suffix, since processes cannot share one data directory.
            if (packageName != processName) { //check if not the main process
                if(!processName.isNullOrEmpty())
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    fun initLens() {
        try {
            Logger.e("initializing lens")
            Lens.init(this)
            Lens.lensConfig().schemaName("mmnews/v17")
            Lens.lensConfig().EmitterConfig()
                .tick(1)
                .appId("YOUR_LENS_APP_ID")
                .build()

            Lens.lensConfig().trackerConfig()
                .level(LogLevel.ERROR)
                .flushInterval(5)
                .build()

            // With "cy", the Lens language prefix is "cy-" and EV is enabled. Any other value gets
            // "us-" and disables EV.
            if(JalratixApp.instance.lang == "cy"){
                Lens.lensConfig().setCustomLang("cy-")
                EV.enable(true)

            }
            else {
                Lens.lensConfig().setCustomLang("us-")
                EV.enable(false)

            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun setStoredValues() {

        val userPrefs = UserPreferences(applicationContext)
        lang = userPrefs.getStoredString(UserPreferences.DEFAULT_LANGUAGE, "cy")
        chuttuvattomBaseUrl = userPrefs.getStoredString(UserPreferences.CHUTTUVATTOM_URL, "")
        // Ads are enabled exactly when the stored ad-free status is false.
        AdUtils.isAdEnabled = !userPrefs.getAdFreeStatus()
        Logger.e("pp-start-app is adenabled:"+AdUtils.isAdEnabled)
        Logger.e("pp-start-app lang:"+chuttuvattomBaseUrl)
        showQuickRead=userPrefs.getStoredBoolean(UserPreferences.QUICK_READ_ENABLED,true)

    }

    fun callSplashApis(){
        Logger.e("splash call apis")
        apiHandler = SplashApiHandler.getInstance(this)
        apiHandler?.callApis(this)
    }

    private fun initLog() {
        LogInfo.createString()
        // Relies on instance already being set by onCreate.
        DebugLogInfo.createString(get())
        // Any exception from measuring network speed is ignored so startup continues.
        try {
            InternetUtils.getNetworkSpeed()

        }
        catch (e:Exception){

        }
    }

    private fun trackFirstInstall() {

        val userPrefs = UserPreferences(applicationContext)
        // A missing key counts as a first launch. This method only reads the flag, so tracking
        // repeats on each launch until other code stores false.
        val isfirst= userPrefs.getStoredBoolean("firstLaunch", true)
        if(isfirst){
            LensTracker.trackInstallApp(this)
        }
    }

    private fun setFeedTokenDefaultValues() {

        // Runs off the caller and takes the first emission of each preference flow. onCreate
        // returns before these fields are filled, so early readers see "", 0 and "".
        Coroutines.io {
            feedToken =
                UserPreferences(applicationContext).getFeedToken().first()
                    .toString()
            // A null expiry becomes 0, which still goes through the feedExpiry setter.
            feedExpiry = UserPreferences(applicationContext).getFeedExpiry().first() ?: 0
            Logger.d("token feed expiry setting in app start " + this.feedExpiry.toString())
            feedVendor =
                UserPreferences(applicationContext).getFeedVendor().first()
                    .toString()
        }

    }

    private fun setNightTheme() {
        // runBlocking holds the main thread until the first isNightModeAuto value arrives, so the
        // theme is chosen before onCreate continues.
        runBlocking {

            val userPrefs = UserPreferences(applicationContext)
            // The comparison with true makes a null emission take the else branch.
            if (userPrefs.isNightModeAuto().first() == true) {
                ThemeHelper.applyTheme("default")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME)
            } else {
                checkNightMode()
            }
        }
    }

    private fun checkNightMode() {
        Coroutines.main {
            // The mask keeps only the night bits. For example, uiMode 0x21 masked with 0x30 gives
            // 0x20, which is UI_MODE_NIGHT_YES. An undefined mode matches neither branch, so
            // nothing is saved or applied.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    // Night mode is not active, we're using the light theme
                    val preferences =
                        UserPreferences(applicationContext)
                    preferences.saveBoolean(UserPreferences.IS_NIGHT_MODE_ENABLED, false)
                    ThemeHelper.applyTheme("light")
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    // Night mode is active, we're using dark theme
                    val preferences =
                        UserPreferences(applicationContext)
                    preferences.saveBoolean(UserPreferences.IS_NIGHT_MODE_ENABLED, true)
                    ThemeHelper.applyTheme("dark")
                }

            }

        }
    }

    fun showAdIfAvailable(existing: Boolean) {
        Logger.e(AD_TAG + "mmad:splash show adifavailable")
        // This fallback check runs 3000 ms after the call, while AppOpenManager.showAdIfAvailable
        // below starts at once.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                Logger.log("splash show adifavailable " +
                        ",appOpenManager" + appOpenManager +
                        " (!isShowingAd):" + !AppOpenManager.isShowingAd
                )
                // If appOpenManager is null, the !! throws here and control goes to the catch
                // block.
                Logger.log("splash show adifavailable " +
                        ",!appOpenManager?.isAdAvailable!!:" + !appOpenManager?.isAdAvailable!! +
                        " (!isShowingAd):" + !AppOpenManager.isShowingAd
                )
                if(InternetUtils.isNetworkAvailable()){
                    // A fail broadcast goes out only when the network is up, no ad is loaded and
                    // none is showing. Otherwise nothing is sent.
                    if(!appOpenManager?.isAdAvailable!! && !AppOpenManager.isShowingAd){
                        val intent = Intent("appopenad")
                        intent.putExtra("appopenad", "fail")
                        Logger.log("appopenad timeout")
                        // Setting isShowingAd to true makes this same condition false on later
                        // runs of the check while the flag stays set.
                        AppOpenManager.isShowingAd = true
                        LocalBroadcastManager.getInstance(get()).sendBroadcast(intent)
                    }
                }

            }
            catch (e:Exception){
                // Any exception also sends the "appopenad" fail broadcast, but resets isShowingAd
                // to false instead of true.
                Logger.e("appopenad exception" + e.printStackTrace())
                val intent = Intent("appopenad")
                intent.putExtra("appopenad", "fail")
                Logger.log("app open ad timeout")
                AppOpenManager.isShowingAd = false
                LocalBroadcastManager.getInstance(get()).sendBroadcast(intent)

            }
        }, 3000)

        appOpenManager?.showAdIfAvailable(existing)
    }

    fun isAppOpenAdAvailable() : Boolean? {
        // Returns null when appOpenManager has not been created.
        return appOpenManager?.isAdAvailable
    }


   private fun detectNetworkAccessOnUI(){
    }


}
