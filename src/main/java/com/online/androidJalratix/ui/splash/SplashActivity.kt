/*
 * Launch screen that decides where the app goes next: the intro screen, the subscription intro, an
 * election poll screen, the main screen, or a detail page for a notification or widget. onCreate
 * reads stored preferences, starts background work (ad-free status, Firebase token, campaign
 * eligibility, dynamic links) and registers three local broadcast receivers. A notification or
 * widget intent is routed at once; otherwise a 2-second delayed check either shows an app-open ad
 * or calls startNextActivity. startNextActivity reaches the main or election screen only when the
 * shared companion flags allow it, so the "appopenad" and "channelcompleted" broadcasts call it
 * again as those flags change. onResume asks the application to run the splash API calls, and an
 * app-stuck flow can open a report sheet that either retries them or closes the screen.
 */
package com.online.androidJalratix.ui.splash

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.comscore.Analytics
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.androidJalratix.databinding.ActivitySplashBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.ui.dialogue.MOAlertDialog
import com.online.androidJalratix.ui.election.ElectionActivity
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.home.ReportProblemSheet
import com.online.androidJalratix.utils.CampaignData
import com.online.androidJalratix.utils.InternetUtils
import com.online.androidJalratix.utils.LocaleHelper
import com.online.androidJalratix.utils.MessageUtil
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Starts as the inverse of AdUtils.isAdEnabled, and getAdFreeStatus overwrites it once the
     * stored value arrives; the delayed check in onCreate reads whatever value is current when its
     * 2 seconds end.
     */
    var isAdfree = !AdUtils.isAdEnabled
    private val viewModel: SplashViewModel by viewModels()
    /**
     * True once "is_shown_intro_screen" has been stored; it is passed to the app-open ad fetch and
     * show calls.
     */
    var exsting_user: Boolean = false

    @Inject
    lateinit var repository: AuthRepository

    @Inject
    lateinit var userPreferences: UserPreferences


    /**
     * pid, typ, pos and nm come from notification extras in handleNotificationNav, and
     * gotoMainActivity forwards them as extras of the same names.
     */
    private var pid: String? = null
    private var typ: String? = null
    private var pos: String? = null
    private var nm: String? = null
    /**
     * Set to true only when typ is "3".
     */
    private var isChannelNotification: Boolean = false
    private var campaign: String? = null
    /**
     * Notification message id, taken from "mid" or "mId". When it is non-null and typ is not "3",
     * moveToActitvity opens the detail page built from it.
     */
    var mid: String? = null
        set(value) {
            field = value
        }
    var pm: String? = null
    private var title: String? = null
    private var message: String? = null
    private var langFromNotification: String? = null
    /**
     * Stored DEFAULT_LANGUAGE, or "cy" when nothing is stored; checkLanguage compares the
     * notification language against it.
     */
    var lang = ""

    private var dialog: MOAlertDialog? = null
    var bottomSheetDialog: ReportProblemSheet? = null
    /**
     * Holds the 2-second delayed routing callback; onDestroy removes it so the callback cannot run
     * on a destroyed activity.
     */
    var handler: Handler? = null
    var countDownTimer: CountDownTimer? = null
    private var secondsRemaining: Long = 0
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: ActivitySplashBinding

    /**
     * Receivers are registered before any routing starts, so broadcasts sent during the 2-second
     * wait still reach this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        lang = UserPreferences(applicationContext).getStoredString(
            UserPreferences.DEFAULT_LANGUAGE,
            "cy"
        )


        setContentView(binding.root)
        exsting_user =
            UserPreferences(applicationContext).getStoredBoolean("is_shown_intro_screen", false)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        viewModel.setIsFirstInstall()
        getAdFreeStatus()
        saveFirebaseToken()
        registerReceivers()
        checkUserEligibityForCampaign()
        handleFirebaseDynamicLinks()

        // A "fromnotification" extra takes precedence over "fromwidget"; the delayed
        // ad-or-navigate check is posted only when neither extra is present.
        if (intent.hasExtra("fromnotification")) {
            handleNotificationNav()
        } else if (intent.hasExtra("fromwidget")) {
            Logger.e("widget click in splash")
            handleWidgetNav()
        } else {
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                val app = application as? JalratixApp
                Logger.e("splash check pt:1")
                // The safe cast yields null if the application is not a JalratixApp, and in that
                // case the ad step is skipped.
                if (app == null) {
                    Logger.e("splash check pt: 11")
                    startNextActivity()
                } else if (!isAdfree && AdUtils.instance()?.canShowAppOpenAd() == true) {
                    if (UserPreferences(this).getStoredBoolean(
                            "is_shown_intro_screen",
                            false
                        )
                    ) {
                        Logger.e("mmad :can show app open ad showAdIfAvailable")
                        app.showAdIfAvailable(exsting_user)
                    } else {
                        Logger.e("splash check pt: 3")
                        startNextActivity()
                    }
                } else {
                    Logger.e("splash check pt: 4")
                    startNextActivity()
                }
            }, 2000)
        }
        // Runs on every creation, whatever route is taken above.
        LensTracker.trackAppOpen(this)
        Analytics.start(this)

        // Keeps an exception thrown while starting the observer from aborting onCreate.
        try {
            setupAppStuckObserver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Requests the FCM token asynchronously. On success it is written on the IO dispatcher inside
     * the application scope, so the write can finish even after this activity is destroyed. Only a
     * successful result is stored.
     */
    private fun saveFirebaseToken() {
        FirebaseMessaging.getInstance().getToken()
            .addOnSuccessListener { token ->

                Logger.i("Unique token:" + token)
                JalratixApp.instance.applicationScope.launch(Dispatchers.IO) {
                    userPreferences.saveFirebaseToken(token)
                }

            }
    }

    /**
     * Takes the first emission of isAdFree, and a null value leaves isAdfree unchanged. If the
     * user is not ad-free, an app-open ad is prefetched on the main thread so it may be ready by
     * the 2-second check. If the user is ad-free, the flags are forced and navigation is tried at
     * once without waiting for the delay.
     */
    private fun getAdFreeStatus() {
        lifecycleScope.launch {
            val status = userPreferences.isAdFree.first()
            status?.let {
                isAdfree = it
                if (!isAdfree) {
                    Coroutines.main {
                        JalratixApp.instance.appOpenManager?.fetchAd(exsting_user)
                    }
                } else {
                    resetAllFlagsAndStartActivity()
                }
            }
        }
    }

    /**
     * Collects appStuckFlow for as long as lifecycleScope lives. Each true value clears move,
     * which blocks both main-screen routes in startNextActivity, and then shows the report sheet
     * on the main thread. collectLatest cancels any unfinished handling of an earlier value.
     */
    private fun setupAppStuckObserver() {
        Logger.e("inside app stuck observer " + lifecycle.currentState)
        try {
            lifecycleScope.launch {
                SplashApiHandler.getInstance(JalratixApp.get()).appStuckFlow.collectLatest {
                    Logger.d("api app stuck observer ${it}")
                    if (it) {
                        Logger.e("making move false 4")
                        move = false
                        withContext(Dispatchers.Main) {
                            showReportDialog()
                        }
                    }
                }
            }
        }catch(e:Exception){
            resetAllFlagsAndStartActivity()
        }
    }

    /**
     * Sets move, ChannelCheckPass and purgeInitiated to true before calling startNextActivity,
     * which then checks these companion flags.
     */
    private fun resetAllFlagsAndStartActivity() {
        move = true
        ChannelCheckPass = true
        purgeInitiated=true
        startNextActivity()
    }

    /**
     * Showing a fragment after the state has been saved throws, so the sheet is only shown when
     * the lifecycle is at least STARTED. Dismissing the sheet resets the stuck status and finishes
     * the activity; retrying resets it and runs the splash APIs again.
     */
    fun showReportDialog() {
        Logger.d("api inside report dialog")
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

            bottomSheetDialog = ReportProblemSheet.newInstance()
            bottomSheetDialog?.setListener(object : DialogDismissListener {
                override fun onDismissed() {
                    SplashApiHandler.getInstance(JalratixApp.get()).resetAppStuckStatus()
                    finish()
                }

                override fun onRetry() {
                    SplashApiHandler.getInstance(JalratixApp.get()).resetAppStuckStatus()
                    callSplashApis()
                }

            })

            Logger.e(
                "api-->" + !JalratixApp.get().isShownBottomSheet + "," + UserPreferences(
                    this
                ).getStoredBoolean(
                    "is_shown_intro_screen", false
                )
            )
            // Shown at most once while the app-level isShownBottomSheet is false, and only to
            // users who have passed the intro; callSplashApis clears that flag so a later stuck
            // event can show the sheet again.
            if (!JalratixApp.get().isShownBottomSheet && UserPreferences(this).getStoredBoolean(
                    "is_shown_intro_screen",
                    false
                )
            ) {
                bottomSheetDialog?.show(supportFragmentManager, "RepostSheetDialog")
                JalratixApp.get().isShownBottomSheet=true
            }
        }
    }

    /**
     * Enables DefaultAlias and disables PremiumAlias. DONT_KILL_APP keeps the process alive during
     * the change, and false is persisted as the icon status.
     */
    private fun setDefaultIcon() {
        packageManager.setComponentEnabledSetting(
            ComponentName(this, DefaultAlias::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(this, PremiumAlias::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        lifecycleScope.launch {
            userPreferences.saveIconStatus(false)
        }
    }

    /**
     * The mirror of setDefaultIcon: PremiumAlias ends up enabled, DefaultAlias disabled, and true
     * is persisted.
     */
    private fun setPremiumIcon() {
        packageManager.setComponentEnabledSetting(
            ComponentName(this, DefaultAlias::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(this, PremiumAlias::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        lifecycleScope.launch {
            userPreferences.saveIconStatus(true)
        }
    }

    /**
     * Compares the launcher component state with adFreeStatus. For example, if PremiumAlias is
     * enabled but adFreeStatus is false, the check fails and showIconDialogue(false) switches back
     * to the default icon. A component that was never changed reports
     * COMPONENT_ENABLED_STATE_DEFAULT, so it falls into the else branch.
     */
    private fun addIconCheck() {
        val componentName = ComponentName(this, PremiumAlias::class.java)
        val premiumstatus: Int =
            this.packageManager.getComponentEnabledSetting(componentName)
        IconChangeCheckPass = true
        if (premiumstatus == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            Logger.e("premium button is enabled")
            if (userPreferences.adFreeStatus == false) {
                IconChangeCheckPass = false
                showIconDialogue(false)
            }
        } else {
            Logger.e("default button is enabled,adfree status:" + userPreferences.adFreeStatus)
            if (userPreferences.adFreeStatus) {
                IconChangeCheckPass = false
                showIconDialogue(true)
            }
        }

    }


    /**
     * On Android Q and later the user must confirm through a non-cancelable dialog, and
     * isShowingDialogue stops a second dialog from stacking; IconChangeCheckPass is restored only
     * when OK is tapped. On older versions the icon changes immediately. Any exception restores
     * IconChangeCheckPass so the icon check cannot block navigation.
     */
    private fun showIconDialogue(isAdFree: Boolean) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!isShowingDialogue) {
                    isShowingDialogue = true
                    IconChangeCheckPass = false
                    MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                        .setMessage("Hey premium user,\nWe are updating the app launcher icon for you.Click OK and restart the app for the changes to apply.")
                        .setPositiveButton("OK") { dialog, which ->

                            changeIcon(isAdFree)
                            IconChangeCheckPass = true
                            isShowingDialogue = false
                        }
                        .setCancelable(false)
                        .show()
                }
            } else {
                IconChangeCheckPass = true
                changeIcon(isAdFree)
            }
        } catch (e: Exception) {
            IconChangeCheckPass = true
            e.printStackTrace()
        }


    }

    private fun changeIcon(isAdFree: Boolean) {
        if (isAdFree) {
            setPremiumIcon()
        } else {
            setDefaultIcon()
        }
    }

    /**
     * Stores "1" only when no eligibility value exists or the stored value is empty; an existing
     * value is left as it is.
     */
    private fun checkUserEligibityForCampaign() {
        lifecycleScope.launch(Dispatchers.Main) {
            var isEligible = userPreferences.isUserEligible.first()
            if (isEligible == null || isEligible.isNullOrEmpty()) {
                userPreferences.saveUserEligible("1")
            }
        }

    }

    private fun handleFirebaseDynamicLinks() {
        // Cleared before the lookup so that a code from an earlier launch does not carry over when
        // this intent has no link.
        CampaignData.campaignCode = ""
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                if (pendingDynamicLinkData != null) {
                    val deepLink: Uri? = pendingDynamicLinkData.link
                    setTempoararyCampaignId(deepLink)
                }
            }
            .addOnFailureListener(this) { e -> Log.w("Error", "getDynamicLink:onFailure", e) }
    }

    /**
     * Keeps the text after the last "=" in the whole link, then drops everything except letters
     * and digits. For example, "p=ab-12" gives "ab12"; a link with no "=" is filtered as a whole.
     */
    private fun setTempoararyCampaignId(deepLink: Uri?) {
        if (deepLink != null) {
            val inputValue = deepLink.toString()
            var parameterValue = inputValue.split("=").last()
            parameterValue = parameterValue.filter { it.isLetterOrDigit() }
            CampaignData.campaignCode = parameterValue
        }
    }

    /**
     * Each of the three registrations is paired with an unregister call in onDestroy.
     */
    private fun registerReceivers() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
            appOpenAdReceiver, IntentFilter("appopenad")
        )

        LocalBroadcastManager.getInstance(this).registerReceiver(
            channelCompletedReceiver, IntentFilter("channelcompleted")
        )

        LocalBroadcastManager.getInstance(this).registerReceiver(
            finishReceiver, IntentFilter("clear")
        )
    }

    /**
     * Sets move to true and retries navigation; ChannelCheckPass, IconChangeCheckPass and
     * purgeInitiated still have to allow it.
     */
    var appOpenAdReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                Logger.log("checkpoint:appopenad observing")
                if (intent != null && intent.hasExtra("appopenad")) {
                    move = true
                    startNextActivity()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Retries navigation without changing any flag, so it only succeeds when the other flags
     * already allow it.
     */
    var channelCompletedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                Logger.log("checkpoint:channelcompleted observing")
                if (intent != null && intent.hasExtra("channelcompleted")) {
                    startNextActivity()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    var finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                if (intent != null && intent.hasExtra("clear")) {
                    finish()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies notification extras into the fields. "mId" is read after "mid", so it wins when both
     * are present. Both "lng" and "lang" map "mal" to "cy" and anything else to "us"; if both
     * extras are present, "lang" is handled last and wins. The method then logs analytics and
     * routes through moveToActitvity.
     */
    private fun handleNotificationNav() {
        if (intent.hasExtra("mid")) {

            mid = intent.getStringExtra("mid")
        }
        if (intent.hasExtra("pm")) {
            pm = intent.getStringExtra("pm")
        }
        if (intent.hasExtra("mId")) {

            mid = intent.getStringExtra("mId")
        }
        if (intent.hasExtra("lng")) {
            // This local variable shadows the field lang, so the stored language that
            // checkLanguage compares against stays unchanged. Example: "mal" gives "cy", which is
            // applied as locale "ml"; "en" gives "us", which is applied as "us".
            var lang = ""
            lang = if (intent.getStringExtra("lng") == "mal") {
                "cy"
            } else {
                "us"
            }


            var applanguage = ""
            applanguage = if (lang == "cy") {
                "ml"
            } else {
                lang
            }
            LocaleHelper.setLocale(this, applanguage)
            Locale.setDefault(Locale(applanguage))
            JalratixApp.instance.lang = lang
            viewModel.setDefaultLanguage(lang)
            langFromNotification = lang
        }
        if (intent.hasExtra("lang")) {

            var lang = ""
            lang = if (intent.getStringExtra("lang") == "mal") {
                "cy"
            } else {
                "us"
            }

            // Only the locale setup is guarded here, so the app language and view-model update
            // still run if it throws.
            try {
                var applanguage = ""
                applanguage = if (lang == "cy") {
                    "ml"
                } else {
                    lang
                }
                LocaleHelper.setLocale(this, applanguage)
                Locale.setDefault(Locale(applanguage))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            JalratixApp.instance.lang = lang
            viewModel.setDefaultLanguage(lang)
            langFromNotification = lang
        }
        if (intent.hasExtra("pid")) {
            pid = intent.getStringExtra("pid")
        }
        intent.hasExtra("img")
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title")
        }
        if (intent.hasExtra("message")) {
            message = intent.getStringExtra("message")
        }
        if (intent.hasExtra("campaign")) {
            campaign = intent.getStringExtra("campaign")
        }

        // A "notificationtitle" extra overrides any "title" read above.
        if (intent.hasExtra("notificationtitle")) {
            title = intent.getStringExtra("notificationtitle")
        }

        if (intent.hasExtra("notificationtitle")) {
            message = intent.getStringExtra("fromnotification")
        }

        if (intent.hasExtra("typ")) {
            typ = intent.getStringExtra("typ")

        }
        if (intent.hasExtra("nm")) {
            nm = intent.getStringExtra("nm")

        }
        if (intent.hasExtra("pos")) {
            pos = intent.getStringExtra("pos")

        }
        // typ "3" also makes moveToActitvity send the user to the main screen instead of a detail
        // page.
        if (typ == "3") {
            isChannelNotification = true
        }


        try {
            // The token read finishes later, so the "notification_opened" event may be logged
            // after navigation has already started.
            lifecycleScope.launch {
                val token = async { userPreferences.getFirebaseUniqueToken().first() }.await()
                FirebaseDataAnalytics.addNotificationReceivedandOpened(
                    firebaseAnalytics,
                    title, "notification_opened", token
                )

            }
            // The tap is tracked with the campaign value and true when a campaign is present, and
            // with the title and false otherwise.
            if (campaign.isNullOrEmpty()) {
                LensTracker.trackPushNotificationTap(title, false, this)
            } else {
                LensTracker.trackPushNotificationTap(campaign, true, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        moveToActitvity()
    }

    /**
     * Routes only when the intent carries "lang". The language itself comes from the stored
     * "widget_lang", not from the extra; "mal" or "cy" becomes "cy" and anything else becomes
     * "us". A language that differs from the app's current one is applied first and reported
     * through language_switcher = true.
     */
    private fun handleWidgetNav() {
        if (intent.hasExtra("lang")) {
            val lang = userPreferences.getStoredString("widget_lang")
            Logger.e("widget language getting: $lang application language: ${JalratixApp.get().lang}")

            if (JalratixApp.get().lang != lang) {
                var lg = if (lang == "mal" || lang == "cy") {
                    "cy"
                } else {
                    "us"
                }
                LocaleHelper.setLocale(this, if (lg == "cy") "ml" else lg)
                Locale.setDefault(Locale(if (lg == "cy") "ml" else lg))
                JalratixApp.instance.lang = lg
                viewModel.setDefaultLanguage(lg)
                navWidgetUserDetailPage(true)
            } else {
                try {
                    navWidgetUserDetailPage(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Passes language_switcher = true when the notification language differs from the stored one.
     * For example, stored "cy" and notification "us" gives true.
     */
    private fun checkLanguage() {

        if (langFromNotification != null) {
            if (langFromNotification == lang) {
                navUserDetailPage(false)
            } else {
                navUserDetailPage(true)
            }
        }
    }

    /**
     * Builds the detail URL by appending mid to a fixed endpoint. NEW_TASK together with CLEAR_TOP
     * starts the detail page at the top, and the splash screen finishes.
     */
    private fun navUserDetailPage(languageSwitcher: Boolean) {
        var intent = Intent(this, DetailPagerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val url =
            "https://api.newsapp.example/v3/notifications/detail?msgId=" + mid
        intent.putExtra("is_from_notification", true)
        intent.putExtra("url", url)
        intent.putExtra("language_switcher", languageSwitcher)
        startActivity(intent)
        finish()
    }

    /**
     * Forwards the widget's url, arraylist and pos (default 0) unchanged from the incoming intent
     * to the detail pager.
     */
    private fun navWidgetUserDetailPage(languageSwitcher: Boolean) {
        Logger.e("widget", "navWidgetUserDetailPage")
        var intent = Intent(this, DetailPagerActivity::class.java)

        intent.putExtra("fromwidget", "fromwidget")
        intent.putExtra("url", getIntent().getStringExtra("url"))
        intent.putExtra("arraylist", getIntent().getSerializableExtra("arraylist"))
        intent.putExtra("pos", getIntent().getIntExtra("pos", 0))

        intent.putExtra("language_switcher", languageSwitcher)
        startActivity(intent)
        finish()
    }

    /**
     * A null mid or typ "3" goes to the main screen with the notification extras; otherwise
     * checkLanguage opens the detail page for mid.
     */
    private fun moveToActitvity() {
        if (mid == null) {
            Logger.e("move to activity")
            gotoMainActivity()
        } else if (typ == "3") {
            Logger.e("move to activity")
            gotoMainActivity()
        } else {
            checkLanguage()
        }
    }

    fun getDialog(): MOAlertDialog? {
        return dialog
    }

    fun setDialog(dialog: MOAlertDialog?) {

        this.dialog = dialog
    }


    /**
     * Dismissal failures, for example when the sheet was never attached, are ignored.
     * isShownBottomSheet is cleared before the application reruns the splash APIs, so a new stuck
     * event can show the sheet again.
     */
    private fun callSplashApis(){
        try {
            bottomSheetDialog?.dismissAllowingStateLoss()
        }catch (e:Exception){

        }
        JalratixApp.get().isShownBottomSheet = false
        JalratixApp.instance.callSplashApis()
    }
    /**
     * Runs once on each onResume, so coming back to the foreground triggers the splash APIs again,
     * or the offline handling when there is no network.
     */
    private fun setUpNetworkObserver() {
        if (InternetUtils.isNetworkAvailable()) {
            callSplashApis()
        } else {
            Logger.e("api", "no network available")
            showErrorDialog()
        }
    }


    /**
     * Only an explicit false from isChannelsAvailable clears move and shows the no-internet
     * dialog; true or null shows a short toast only.
     */
    private fun showErrorDialog() {
        try {
            lifecycleScope.launch {
                if (viewModel.isChannelsAvailable() == false) {
                    Logger.e("channel debug showErrorDialog channel not available")
                    Logger.e("making move false 5")
                    move = false
                    val alertDialog = MOAlertDialog().getInstance(
                        getString(R.string.no_internet_title),
                        getString(R.string.internet_message),
                        getString(R.string.ok)
                    )
                    alertDialog?.show(supportFragmentManager, "NO_INTERNET")
                } else {
                    MessageUtil.shortToast(this@SplashActivity, getString(R.string.no_internet_title))
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Cancels the pending delayed routing, releases the app-open ad held by the application and
     * unregisters the three receivers registered in onCreate. The companion flags are not reset
     * here, so their values carry over to the next instance in the same process.
     */
    override fun onDestroy() {
        pos = null
        typ = null
        campaign = null
        message = null
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = null
        handler?.removeCallbacksAndMessages(null)
        JalratixApp.get().appOpenManager?.clearAppopenAd()
        handler = null
        pid = null
        langFromNotification = null
        mid = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appOpenAdReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(channelCompletedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        Logger.v("lifecycle", "splash onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        Logger.v("lifecycle", "splash onpause")
        super.onPause()
    }

    /**
     * The network check and the animation run again on every resume, not only on the first one.
     */
    override fun onResume() {
        super.onResume()
        setUpNetworkObserver()
        startSplashAnimation()

    }

    /**
     * Only runs on Android M and later; on older versions neither the frame animation nor the
     * progress bar appears. Posting to the view delays start() until the view is attached. The
     * background must be an AnimationDrawable or the cast throws. The progress bar becomes visible
     * after 1500 ms.
     */
    private fun startSplashAnimation() {
        // Start the frame animation set as the splash image background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val img_splash = findViewById<View>(R.id.splash_img) as ImageView
            img_splash.post(Runnable {
                val frameAnimation: AnimationDrawable = img_splash
                    .getBackground() as AnimationDrawable
                frameAnimation.start()
            })
            binding.progressBar?.postDelayed({
                binding.progressBar?.visibility = View.VISIBLE
            }, 1500)
        }
    }


    /**
     * Absent notification fields are forwarded as null extras; the message goes under
     * "noificationMsg". finishAffinity runs before startActivity and closes this task's activities
     * beneath the new main screen.
     */
    private fun gotoMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("noificationMsg", message)
        intent.putExtra("pid", pid)
        intent.putExtra("typ", typ)
        intent.putExtra("pos", pos)
        intent.putExtra("nm", nm)

        intent.putExtra("notificationtitle", title)
        intent.putExtra("from", "notification")
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finishAffinity()
        startActivity(intent)

    }


    /**
     * Static state shared by every SplashActivity instance, kept for the life of the process.
     * Navigation to the main or election screen needs ChannelCheckPass, IconChangeCheckPass and
     * move to be true and purgeInitiated to be false.
     */
    companion object {
        var isShowingDialogue = false
        var ChannelCheckPass = false
        var IconChangeCheckPass = false
        var move = false
        var purgeInitiated = false
    }

    fun getCurrentComponent() {
    }

    /**
     * Users who have not seen the intro get language "cy" (locale "ml") and the intro screen; next
     * comes the subscription intro if it has not been shown. Only after both does the flag gate
     * apply. Example: move is true from "appopenad" but ChannelCheckPass is false, so nothing
     * happens until a later "channelcompleted" call finds ChannelCheckPass set.
     */
    fun startNextActivity() {
      Logger.d("appopenad","startNextActivity:$move")
        lifecycleScope.launch {
            if (!UserPreferences(this@SplashActivity).getStoredBoolean(
                    "is_shown_intro_screen",
                    false
                )
            ) {
                var lan = "cy"
                LocaleHelper.setLocale(
                    this@SplashActivity,
                    if (lan == "cy") "ml" else lan
                )
                Locale.setDefault(Locale(if (lan == "cy") "ml" else lan))
                JalratixApp.instance.lang = lan
                viewModel.setDefaultLanguage(lan)
                NavigationUtils.showIntroScreen(this@SplashActivity)
                finish()
                overridePendingTransition(0, 0)
            } else if (!UserPreferences(this@SplashActivity).getStoredBoolean(
                    "is_shown_subscription_intro_screen",
                    false
                )
            ) {
                NavigationUtils.showSubscriptionIntroScreen(this@SplashActivity)
                finish()
                overridePendingTransition(0, 0)

            } else {
                // Forcing this to true here means the icon check never blocks this branch.
                IconChangeCheckPass = true

                Logger.log(
                    "api",
                    "movetonextactivity iconcheckpass:" + IconChangeCheckPass + " move:" + move + " purgeInitiated:" + purgeInitiated + " ChannelCheckPass:" + ChannelCheckPass + " "
                )
                if (ChannelCheckPass && IconChangeCheckPass && move && !purgeInitiated) {
                    // Election polls take precedence over the main screen. move is cleared before
                    // leaving, and the return skips the main-screen check below.
                    if (JalratixApp.get().showPolls) {
                        move = false
                        Logger.e("making move false 7")
                        val intent = Intent(this@SplashActivity, ElectionActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("lang", JalratixApp.get().lang)
                        intent.putExtra("is_from_home",false)
                        intent.putExtra("poll_fields", JalratixApp.get().pollFields as Parcelable)
                        startActivity(intent)
                        finish()
                        return@launch

                    }
                    }
                // move is cleared after navigating, so a second call, such as one from the other
                // receiver, does not open the main screen twice. QUICK_READ_ENABLED defaults to
                // true when nothing is stored.
                if (ChannelCheckPass && !purgeInitiated && IconChangeCheckPass && move) {
                    Logger.e("api", "movetonextactivity " + IconChangeCheckPass + " " + move + " ")
                    NavigationUtils.showMainActivity(
                        this@SplashActivity,
                        userPreferences.getStoredBoolean(UserPreferences.QUICK_READ_ENABLED, true)
                    )
                    finish()
                    overridePendingTransition(0, 0)
                    Logger.e("making move false 8")
                    move = false


                }
            }

        }
    }
}
