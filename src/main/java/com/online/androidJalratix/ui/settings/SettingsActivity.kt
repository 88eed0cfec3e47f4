/*
 * Runs the settings screen. It binds SettingsViewModel to the layout and wires click handlers and
 * spinners for the default district and weather region. It saves night mode and do-not-disturb
 * choices, and opens the help, share, feedback, rating and legal screens. Campaign banner
 * visibility combines the advert flow from MainViewModel with stored preference flags, and
 * registration goes through SSO, a lookup on CampaignDetailViewModel and the startForResult
 * launcher. Account deletion makes a background call and then performLogout clears stored login,
 * game and ad state. Night mode, text size and the restartApp flag all end by relaunching
 * MainActivity through restartMain, and cloud sync is triggered on create, pause and back.
 */
package com.online.androidJalratix.ui.settings

import android.app.Activity
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.jalratix.evolok.EV
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.databinding.ActivitySettingsBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.listeners.TextSizeClickListener
import com.online.androidJalratix.ui.dialogue.DialogAlerts
import com.online.androidJalratix.ui.main.CampaignDetailActivity
import com.online.androidJalratix.ui.main.CampaignDetailViewModel
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.settings.defaultDistrict.DefaultDistrictSpinnerAdapter
import com.online.androidJalratix.ui.weather.WeatherAdapter
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity
import com.online.androidJalratix.utils.AppUtils
import com.online.androidJalratix.utils.CampaignData
import com.online.androidJalratix.utils.InternetUtils
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.ThemeHelper
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.model.advts.AdminApiResponse
import com.online.commons.data.network.Result
import com.online.commons.login.OnSSOActionListener
import com.online.commons.login.SSOUtil
import com.online.commons.models.User
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserData
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import com.online.quizGame.Constants
import com.online.quizGame.di.GameModuleDependencies
import com.online.quizGame.ui.DataContainer
import com.online.sharedlogger.DebugLogInfo
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Modifier
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * Hilt injects ssoUtil and userPreferences during super.onCreate, so neither field may be read
 * before that call. onSizeChanged implements TextSizeClickListener for the text size picker opened
 * from clTextSize.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() ,  TextSizeClickListener {

    /**
     * Used by callSSOLogin for the backup row and by launchSSO for campaign registration.
     */
    @Inject
    lateinit var ssoUtil: SSOUtil

    /**
     * Read for the campaign flags and the delete-account row, and written during logout. The night
     * mode handlers build their own UserPreferences instance instead of using this one.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Assigned in onCreate before addScreenPresence and initListener, both of which pass it to
     * FirebaseDataAnalytics.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    internal lateinit var binding: ActivitySettingsBinding

    internal val viewModel: SettingsViewModel by viewModels()

    /**
     * Used only for the advertisement flow that supplies the campaign start and end dates.
     */
    private val viewModel2: MainViewModel by viewModels()

    /**
     * Answers campaign-detail lookups started by checkUserIsAlreadyRegisteredOrNot; the replies
     * are handled in observeCampDetails.
     */
    private val campViewModel: CampaignDetailViewModel by viewModels()

    /**
     * All three adapters are rebuilt in setup code and released in onDestroy. weatherAdapterSub is
     * replaced every time the main weather selection changes.
     */
    private var spinnerAdapter: DefaultDistrictSpinnerAdapter? = null
    private var weatherMainAdapter: WeatherAdapter? = null
    private var weatherAdapterSub: WeatherAdapter? = null

    /**
     * reviewManager is created anew on each showRateApp call. reviewManager1 is created once by
     * getReviewInfo_2 and used with the prefetched reviewInfo in startReviewFlow.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewManager1: ReviewManager? = null
    /**
     * Stays null until the prefetch request in getReviewInfo_2 completes successfully;
     * startReviewFlow checks it before launching.
     */
    var reviewInfo: ReviewInfo? = null

    /**
     * Lets the quick-read observer skip its first delivery, so loading the stored value is not
     * tracked as a user toggle.
     */
    private var isFirstTime = true

    /**
     * Copied from the campaign in each successful advert result; both are null when the response
     * has no campaign, which hides the banner.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Read from the "is_from_detail" extra in initValues; onSizeChanged uses it to choose between
     * going back and restarting MainActivity.
     */
    private var isFromDetail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps preview.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        // Setting the lifecycle owner lets LiveData used in layout expressions refresh the views
        // automatically.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        addScreenPresence()

        // Fetches review info early so it is ready by the time startReviewFlow could need it.
        getReviewInfo_2()

        // These run in order after the binding exists, because each reads binding views.
        // initListener registers observers that use mFirebaseAnalytics, which is already set
        // above.
        setupToolbar()
        initValues()
        initListener()
        sideDrawerAdImplementation()

        // Settings data is requested here only for logged-in users; btnRestore makes the same call
        // with false.
        if(viewModel.isUserLoggedIn()){
            viewModel.getSettingsData(true)
        }

        viewModel.cloudSyncIfEnabled()
        observeCampDetails()
    }

    /**
     * collectLatest keeps collecting for as long as lifecycleScope is alive. Each Success result
     * runs handleCampaign again, while other results are ignored and leave campaignVisibility as
     * it was.
     */
    private fun sideDrawerAdImplementation() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel2.getAdvertisement(true).collectLatest {
                if (it is Result.Success) {
                    handleCampaign(it)
                }
            }
        }
    }

    /**
     * A null result is ignored. A response without a campaign sets both dates to null, so
     * checkVisibilityOfCampaign then sets visibility to false.
     */
    internal fun handleCampaign(it: Result.Success<AdminApiResponse>?) {

        if(it!=null) {

            startDate = it.value.campaign?.start
            endDate = it.value.campaign?.end

            checkVisibilityOfCampaign()

        }
    }

    private fun checkVisibilityOfCampaign() {

        // Takes only the first value of each preference flow, so a later change to either flag
        // does not update visibility until the next advert result.
        lifecycleScope.launch {
            val isAttended = userPreferences.isUserAttended().first()
            val isUserEligible = userPreferences.isUserEligible().first()

            // Example: both dates set, today inside the interval, isAttended null and
            // isUserEligible "1" gives true. If isAttended is true, or isUserEligible is null or
            // "0", the result is false even inside the interval.
            viewModel.campaignVisibility.value = !startDate.isNullOrEmpty() && !endDate.isNullOrEmpty() && DateUtils.isInInterval(startDate,endDate) && (isAttended == null || !isAttended) && (isUserEligible != null && isUserEligible == "1")
        }

    }

    private fun addScreenPresence() {
        // Runs once per onCreate, so a recreated activity logs another screen view.
        FirebaseDataAnalytics.trackScreenView(mFirebaseAnalytics, "setting_screen")
    }
    override fun onDestroy() {
        weatherAdapterSub = null
        weatherMainAdapter = null
        spinnerAdapter = null
        super.onDestroy()
    }

    /**
     * Turns auto mode off and flips manual mode; enableNightmode must be non-null here or the !!
     * throws. runBlocking holds the main thread until both flags are written, so they are stored
     * before the theme changes and MainActivity restarts.
     */
    fun onNightModeClick() {
        viewModel.enableNightmodeAuto.value = false
        viewModel.enableNightmode.value = !viewModel.enableNightmode.value!!
        runBlocking {
            val userPreferences = UserPreferences(this@SettingsActivity)
            userPreferences.saveBoolean(
                UserPreferences.IS_NIGHT_MODE_ENABLED,
                viewModel.enableNightmode.value!!
            )
            userPreferences.saveBoolean(
                UserPreferences.IS_NIGHT_MODE_AUTO,
                false
            )
        }

        // ThemeHelper receives "dark" when manual night mode is now on and "light" otherwise.
        ThemeHelper.applyTheme(if(viewModel.enableNightmode.value == true) "dark" else "light")

        restartMain()
    }

    /**
     * Mirrors onNightModeClick: it forces manual night mode off and flips auto mode. The result
     * picks the app-wide mode: MODE_NIGHT_AUTO_TIME when auto is on, MODE_NIGHT_FOLLOW_SYSTEM when
     * off.
     */
    fun onNightModeAutoClick(view: View) {
        viewModel.enableNightmode.value = false
        viewModel.enableNightmodeAuto.value = !viewModel.enableNightmodeAuto.value!!
        runBlocking {
            val userPreferences = UserPreferences(this@SettingsActivity)
            userPreferences.saveBoolean(
                UserPreferences.IS_NIGHT_MODE_ENABLED,
                false
            )
            userPreferences.saveBoolean(
                UserPreferences.IS_NIGHT_MODE_AUTO,
                viewModel.enableNightmodeAuto.value!!
            )
        }

        if(viewModel.enableNightmodeAuto.value == true)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME)
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        restartMain()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and removes the activities
     * above it. finish also closes this screen, and overridePendingTransition(0, 0) removes the
     * transition animation so the restart is not visible.
     */
    private fun restartMain() {
        val intent = Intent(this@SettingsActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = resources.getString(R.string.settings)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Sends the toolbar up arrow through onBackPressed, so the cloud sync check runs there
            // too; super still handles the item afterwards.
            item.itemId == android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onPause() {
        // Triggers sync each time the screen leaves the foreground, including just before a
        // restart or finish.
        viewModel.cloudSyncIfEnabled()
        super.onPause()
    }

    /**
     * Does not call super: it runs checkCloudSync and then finishes the activity directly.
     */
    override fun onBackPressed() {
        viewModel.checkCloudSync()
        finish()
    }

    private fun initValues() {
        intent.run {
            // A missing extra leaves isFromDetail false.
            if (hasExtra("is_from_detail")) {
                isFromDetail = getBooleanExtra("is_from_detail", false)
            }
        }
        setVersion()

        setUpDistrictSpinner()
        setUpWeatherMainSpinner()

        // Prefixes the stored times for display, e.g. a start time of "10:00 PM" is shown as
        // "Starts : 10:00 PM".
        viewModel.doNotDisturbStartTime.observe(this) { startTime ->
            viewModel.displayStartTime.value = "Starts : $startTime"
        }

        viewModel.doNotDisturbEndTime.observe(this) { endTime ->
            viewModel.displayEndTime.value = "Ends : $endTime"
        }

        viewModel.enablecampaign.observe(this) {
            binding.layoutCampaign?.campaignContainer?.visible(it)
        }

        // Reads the first value of the login flag, treating null as false. The delete-account row
        // and its icon are shown only when that value is true.
        Coroutines.main {
            val isUserLoggedIn =
                UserPreferences(JalratixApp.get()).isLoggedin().first() ?: false
            withContext(Dispatchers.Main) {
                showDeleteAccount(isUserLoggedIn)
            }
        }

        binding.clDeleteAccount?.setOnClickListener {
            // Confirming dismisses the dialog, shows the progress bar and runs deleteAccount in
            // lifecycleScope, so the call is cancelled if this activity is destroyed first.
            // Cancelling only dismisses the dialog.
            DeleteConfirmationDialog().getInstance().apply {
                setListener(object : DialogConfirmationListener {
                    override fun onExit() {
                        dismiss()
                        this@SettingsActivity.binding.progressDelete.visible(true)
                        this@SettingsActivity.lifecycleScope.launch {
                            deleteAccount()
                        }
                    }

                    override fun onCancel() {
                        dismiss()
                    }
                },this@SettingsActivity)
                show(supportFragmentManager, "CONFIRMATION")
            }

        }

        // The privacy row and its icon are always hidden on this screen.
        binding.clPrivacy?.visible(false)
        binding.imgPrivacySettings?.visible(false)

    }

    internal fun showDeleteAccount(sSologined: Boolean) {

        binding.clDeleteAccount?.visible(sSologined)
        binding.imgDeleteAccount?.visible(sSologined)

    }

    /**
     * deleteAccountStatus runs on the IO dispatcher. Success means a null or empty error field;
     * the message is not checked. On success the message is toasted, the row and progress are
     * hidden and performLogout runs. Otherwise the progress is hidden and the error is toasted.
     */
    internal suspend fun deleteAccount(){

        val deleteStatus = withContext(Dispatchers.IO) {
            deleteAccountStatus()
        }

        Logger.e("deleteStatus.error" + deleteStatus.error)
        Logger.e("deleteStatus.message" + deleteStatus.message)

        if (deleteStatus.error.isNullOrEmpty()) {
            Logger.e("deleteStatus.message")

            Toast.makeText(this, deleteStatus.message, Toast.LENGTH_LONG).show()

            Coroutines.main {
                showDeleteAccount(false)
            }

            binding.progressDelete.visible(false)

            performLogout()

        } else {
            Logger.e("deleteStatus.error")
            binding.progressDelete.visible(false)
            Toast.makeText(this, deleteStatus.error, Toast.LENGTH_LONG).show()
        }
    }

    private fun setUpDistrictSpinner() {


        try {
            // Starts from the current district list or an empty list. Any exception while building
            // the adapter is logged and the spinner is left without it.
            spinnerAdapter =
                DefaultDistrictSpinnerAdapter(viewModel.districtList.value ?: arrayListOf())
            binding.spinnerDefaultDistrict.adapter = spinnerAdapter
        } catch (e: Exception) {
            Log.d("jorin", "setUpDistrictSpinner: 1")
        }

        try {
            // Each new list replaces the adapter's items and reselects the saved default position.
            // That selection can trigger onItemSelected below, which writes the same title back
            // through setDefaultDistrict.
            viewModel.districtList.observe(this) {
                spinnerAdapter?.setList(it)
                binding.spinnerDefaultDistrict.setSelection(viewModel.getDefaultDistrictPosition())
            }
        } catch (e: Exception) {
            Log.d("jorin", "setUpDistrictSpinner: 2")
        }

        binding.spinnerDefaultDistrict.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {

                    // A position outside the current list throws, and the empty catch below
                    // discards the error. A null entry is skipped.
                    viewModel.districtList.value?.get(position)?.let {
                        Logger.e("jorin setting " + it.title)
                        viewModel.setDefaultDistrict(it.title)
                    }
                } catch (exception: Exception) {

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                Logger.e("jorin onnothing selected")
            }
        }
    }

    private fun setUpWeatherMainSpinner() {

        // Titles come from the main_spinner string array. The saved index is applied inside post
        // so that it runs after the spinner has been laid out with its adapter.
        weatherMainAdapter = WeatherAdapter(getMainTitles() ?: arrayListOf(), "SettingsActivity")

        binding.spinnerWeatherMain.adapter = weatherMainAdapter

        binding.spinnerWeatherMain.post {
            try {
                binding.spinnerWeatherMain.setSelection(viewModel.selectedMainSpinnerIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.spinnerWeatherMain.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each main selection builds a fresh sub spinner from that region's titles and
                // only then stores the main index. The adapter item must be a String or the cast
                // throws.
                setUpWeatherSubSpinner(getSubTitles(weatherMainAdapter?.getItem(position) as String))
                viewModel.setSelectedMainIndex(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun getMainTitles(): List<String>? {
        return resources.getStringArray(R.array.main_spinner)?.toList()
    }

    /**
     * Matching ignores case, so "INDIA" matches the india array. Any title outside the five listed
     * gives an empty list and therefore an empty sub spinner.
     */
    private fun getSubTitles(mainSelected: String): List<String>? {
        when {
            mainSelected.equals("Kerala", true) -> {
                return resources.getStringArray(R.array.kerala).toList()
            }

            mainSelected.equals("india", true) -> {
                return resources.getStringArray(R.array.india).toList()
            }

            mainSelected.equals("gcc countries", true) -> {
                return resources.getStringArray(R.array.gcc_countries).toList()
            }

            mainSelected.equals("Americas", true) -> {
                return resources.getStringArray(R.array.America).toList()
            }

            mainSelected.equals("Europe", true) -> {
                return resources.getStringArray(R.array.europe).toList()
            }

            else -> {
                return arrayListOf<String>()
            }
        }
    }


    private fun setUpWeatherSubSpinner(subTitles: List<String>?) {

        // Called on every main selection; a null list becomes an empty adapter.
        weatherAdapterSub =  WeatherAdapter(subTitles ?: arrayListOf(), "SettingsActivity")

        binding.spinnerWeatherSub.adapter = weatherAdapterSub


        binding.spinnerWeatherSub.post {
            try {
                binding.spinnerWeatherSub?.let {

                    // The saved index may belong to a different region's list. For example, a
                    // stored index of 7 with a new list of 4 items is reset to 0 before
                    // setSelection.
                    if (viewModel.selectedSubSpinnerIndex >= binding.spinnerWeatherSub.count) {
                        viewModel.selectedSubSpinnerIndex = 0
                    }
                    binding.spinnerWeatherSub.setSelection(viewModel.selectedSubSpinnerIndex)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.spinnerWeatherSub.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.setSelectedSubIndex(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Creates a new review manager on each call. A successful request launches the in-app review
     * flow, whose completion is ignored. A failed request falls back to
     * NavigationUtils.initiateRateApp.
     */
    fun showRateApp() {

        reviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo?> = reviewManager!!.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow: Task<Void> = reviewManager!!.launchReviewFlow(this@SettingsActivity, reviewInfo!!)
                flow.addOnCompleteListener {
                }
            } else {
                showRateAppFallbackDialog()
            }
        }
    }

    /**
     * Failures leave reviewInfo null; nothing else happens on error.
     */
    private fun getReviewInfo_2() {
        reviewManager1 = ReviewManagerFactory.create(applicationContext)
        val request: Task<ReviewInfo>? = reviewManager1?.requestReviewFlow()
            request?.addOnCompleteListener(OnCompleteListener<ReviewInfo?> { task ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.result
                }
            })
    }

    /**
     * When reviewInfo exists, the flow is launched and updateUserClickedRateMe runs once the flow
     * completes, whatever the outcome. Without it, a "Rating failed" toast is shown.
     */
    private fun startReviewFlow() {
        if (reviewInfo != null) {
            val flow: Task<Void>? = reviewManager1?.launchReviewFlow(this, reviewInfo!!)
            flow?.addOnCompleteListener(OnCompleteListener<Void?> { task: Task<Void?>? ->
                viewModel.updateUserClickedRateMe()
            })
        }else{
            Toast.makeText(applicationContext, "Rating failed", Toast.LENGTH_LONG).show()
        }
    }

    private fun showRateAppFallbackDialog() {
        NavigationUtils.initiateRateApp(this@SettingsActivity)
    }

    fun channelSettings(v: View){
        NavigationUtils.showCustomizeChannelScreen(supportFragmentManager)
    }

    fun restoreDismiss(v: View){
        viewModel.dissmissRestore()
    }

    /**
     * Set by the first launchSSO callback so the campaign check runs only once. It is cleared in
     * onResume and when observeCampDetails reports an existing registration or a failure.
     */
    private var alreadyInvoked = false

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK with a "result" extra exactly equal to
     * "Campaign Registered" hides the campaign views.
     */
    var startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("result")?.run {
                    if (this.isNotEmpty()) {
                        if (this == "Campaign Registered") {
                            viewModel.campaignVisibility.value = false
                            binding.clCampaigns?.visible(false)
                        }
                    }
                }
            }
        }

    /**
     * The callback runs handleLogin inside lifecycleScope, passing the fresh-login flag and the
     * user unchanged.
     */
    private fun callSSOLogin() {
        ssoUtil.callSSOLogin(this,
            object : OnSSOActionListener {
                override fun onCallback(userInfo: User?, isFreshLogin: Boolean) {
                    lifecycleScope.launch {
                        handleLogin(isFreshLogin, userInfo)
                    }

                }
            })
    }

    private fun initListener() {

        // The first value delivered is only recorded through isFirstTime. Each later change is
        // tracked as an enable or disable event.
        viewModel.enableQuickRead.observe(this) { isEnabled ->

            if (!isFirstTime) {
                Logger.e("inside quick read observer $isEnabled")
                if (isEnabled) {
                    FirebaseDataAnalytics.trackEnableQuickRead(mFirebaseAnalytics)
                } else {
                    FirebaseDataAnalytics.trackDisableQuickRead(mFirebaseAnalytics)
                }
            }
            isFirstTime = false
        }

        // When the ViewModel sets restartApp to true, the screen relaunches MainActivity through
        // restartMain.
        viewModel.restartApp.observe(this) {
            if (it) restartMain()
        }

        binding.clBackupSettings.setOnClickListener {

            // Logged-in users turn cloud sync on directly; everyone else is sent to SSO login
            // first.
            if (viewModel.isUserLoggedIn()) {
                viewModel.enableCloudSync()
            } else {
                callSSOLogin()
            }

        }

        // Always shown at start; only a successful registration result hides it again.
        binding.clCampaigns?.visible(true)

        // The quick-read row and its icon appear only when JalratixApp.isMalayalam() is true. Both
        // views toggle the same ViewModel status.
        binding.clQuickRead.visible(JalratixApp.isMalayalam())
        binding.imgQuickRead.visible(JalratixApp.isMalayalam())

        binding.clQuickRead.setOnClickListener {
            viewModel.changeQuickReadStatus()
        }

        binding.imgQuickRead.setOnClickListener {
            viewModel.changeQuickReadStatus()
        }

        binding.btnRestore.setOnClickListener {
            viewModel.getSettingsData(false)
        }

        binding.btnRegister.setOnClickListener {

            // Registration starts only when a network is available, using the shared
            // CampaignData.campaignCode; offline, a toast is shown instead.
            if(InternetUtils.isNetworkAvailable()) {
                launchSSO(CampaignData.campaignCode)
            }else{
                Toast.makeText(this,"No network found",Toast.LENGTH_LONG).show()
            }
        }

        binding.clNightModeNow.setOnClickListener {
            onNightModeClick()
        }

        binding.tvAboutRenvoFen.setOnClickListener {
            val intent = Intent(this@SettingsActivity,SpecialPromoActivity::class.java)
            intent.putExtra(SpecialPromoActivity.EXTRA_WEB_FROM, "aboutus")
            intent.putExtra(SpecialPromoActivity.EXTRA_WEB_TYPE, "web_url")
            intent.putExtra(
                SpecialPromoActivity.EXTRA_WEB_TITLE,
                resources.getString(R.string.txt_about_jalratix_online)
            )
            intent.putExtra(SpecialPromoActivity.EXTRA_WEB_URL, "https://www.dailypost.example/about-us.html")

            startActivity(intent)
        }
        binding.tvFeedbackOrReport.setOnClickListener {
            try {
                // ACTION_SENDTO with a mailto: URI limits the targets to email apps. The body
                // carries the network state, app version, user agent, timestamp, debug log text,
                // Build.MODEL, Build.DEVICE and the OS release. If no email app can take the
                // intent, the toast below is shown.
                val i = Intent(Intent.ACTION_SENDTO)
                i.data = Uri.parse("mailto:")
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                i.putExtra(Intent.EXTRA_SUBJECT, "Daily Post News Application")
                val manufacturer = Build.MODEL
                val name = Build.DEVICE
                val version = Build.VERSION.RELEASE
                val connected = InternetUtils.isNetworkAvailable()
                i.putExtra(Intent.EXTRA_TEXT,"Network: "+ connected + " \nApp Version: "+ AppUtils.getAppVersion(
                        JalratixApp.get().applicationContext)+"\n"+"useragent: "+ AppUtils.getAppUserAgent()+"\nTs: "+ DateUtils.getCurrentTimeStamp()+"\nLogInfo:\n"+  DebugLogInfo.getText()+
                        " Phone specifications : Device model :"+manufacturer+" Device Name :"+ name+" Device OS Version :"+version
                )
                startActivity(i)
            } catch (e: Exception) {
                Toast.makeText(this, "Please install an email app to continue", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        binding.tvRateApp.setOnClickListener {
            // Opens the store listing page rather than the in-app review used by showRateApp.
            navigateToPlayStoreArea()
        }


        binding.tvHelp.setOnClickListener {
            NavigationUtils.showHelpScreen(this, false)
        }

        binding.tvShareApp.setOnClickListener {
            // Sends plain text with ACTION_SEND; no chooser is created here, so the system decides
            // how the targets are offered.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, "Get the Daily Post Android app")
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Hi, I am using The Daily Post Android app. Why don't you check it out on your Android phone? " +
                            " https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en"
                )
                type = "text/plain"
            }
            startActivity(sendIntent)
        }

        binding.tvTermsAndCondition.setOnClickListener {
            NavigationUtils.showTermsAndConditions(this)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            NavigationUtils.showPrivacyLoicy(this)
        }

        binding.tvContactUs.setOnClickListener {
            NavigationUtils.showContactUsFragment(supportFragmentManager)
        }

        binding.clTextSize.setOnClickListener {
            NavigationUtils.showTextSizeFragment(supportFragmentManager)
        }


        binding.tvStartTime.setOnClickListener {
            // The default-format call runs before the picker opens.
            viewModel.getDoNotDisturbFormattedTimeDefault(true)
            // The picker is built at 12:00 and then moved to 22:00, so it always opens at 22:00,
            // not at the saved start time. A pick of 9:05 is stored as "09:05 AM".
            TimePickerDialog(
                this@SettingsActivity,
                DoNotDisturbStartTimeSetListener(this@SettingsActivity),
                12,
                0,
                false
            ).run {
                updateTime(22, 0)
                // The dialog passes itself as the click listener for both buttons, relabelling
                // them. TimePickerDialog delivers the picked time to its OnTimeSetListener when
                // the positive button is pressed and cancels on the negative one.
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    "Ok",
                    this
                )

                setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    "Cancel",
                    this
                )

                show()
            }
        }

        binding.tvEndTime.setOnClickListener {
            // Unlike the start picker, no default-format call runs first. The picker always opens
            // at 06:00 rather than at the saved end time.
            TimePickerDialog(
                this@SettingsActivity,
                DoNotDisturbEndTimeSetListener(this@SettingsActivity),
                12,
                0,
                false
            ).run {
                updateTime(6, 0)
                setButton(DialogInterface.BUTTON_POSITIVE, "Ok", this)
                setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", this)
                show()
            }
        }

        // view is always the clicked row, so the !! cannot fail here.
        binding.clNotRecievingAlerts.setOnClickListener(View.OnClickListener { view: View? ->
            manageDebug(
                view!!
            )
        })

        binding.clResetCusomtize.setOnClickListener {
            // Resetting sections only sends a local broadcast through navRestorePage; nothing is
            // cleared in this activity.
            lifecycleScope.launch {
                navRestorePage()
            }
        }
    }

    /**
     * A callback may arrive more than once. Only the first one, until alreadyInvoked is cleared,
     * starts the campaign check, but handleLogin runs on every callback.
     */
    private fun launchSSO(campCode: String?){
        ssoUtil.launchScreenOnSSO(this,
            object : OnSSOActionListener {
                override fun onCallback(userInfo: User?, isFreshLogin: Boolean) {
                    if(!alreadyInvoked) {
                        alreadyInvoked = true
                        checkUserIsAlreadyRegisteredOrNot(campCode)
                    }

                    handleLogin(isFreshLogin,userInfo)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Clearing the guard here lets the user try registration again after returning from SSO or
        // the campaign screen.
        resetAlreadyInvoked()
    }

    private fun checkUserIsAlreadyRegisteredOrNot(campCode: String?) {

        // A non-empty code asks campViewModel for details, and the reply arrives in
        // observeCampDetails. A null or empty code opens CampaignDetailActivity directly, passing
        // that same code.
        if(!campCode.isNullOrEmpty()&&campCode.length>0){
            campViewModel.getCampaignDetails(campCode)
        }else{
            startForResult.launch(Intent(this, CampaignDetailActivity::class.java).apply {
                putExtra("camp_code",campCode)
                putExtra("from_settings",true)
            })
        }
    }

    internal fun navRestorePage(){

        // Sends the "customization" action to local receivers. The toast is shown even if no
        // receiver is registered.
        val restoreIntent = Intent("customization")
        LocalBroadcastManager.getInstance(this).sendBroadcast(restoreIntent)
        Toast.makeText(applicationContext, "Restored default sections", Toast.LENGTH_LONG).show()

    }

    fun manageDebug(v: View) {

        // Fetches the push token first. If that fails, the error is logged and no email is
        // composed.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
            if (!task.isSuccessful) {
                Log.w("Firebase", "getInstanceId failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            try {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Push Notification Not Received"
                )

                // The SDK name is found by reflection: the first static field of
                // Build.VERSION_CODES whose int value equals SDK_INT. For example, SDK_INT 33
                // appends the name of the first field holding 33. If no field matches, the text
                // "null" is appended.
                var model = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " " + Build.VERSION_CODES::class.java.fields.firstOrNull { Modifier.isStatic(it.modifiers) && it.getInt(null) == Build.VERSION.SDK_INT }?.name
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Your Log Data\n\n\n" + "Device Details\n" + model + "\n\n" + token
                )

                if (intent.resolveActivity(packageManager) != null &&
                    intent.resolveActivity(packageManager) == ComponentName.unflattenFromString("com.android.fallback/.Fallback")
                ) {

                    startActivity(intent)
                } else {

                    startActivity(intent)
                }
            } catch (ex: Exception) {
                Toast.makeText(this, "Please install an email app to continue", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun onManageNotificationClick(view: View) {
        NavigationUtils.showManageNotification(this)
    }

    fun onDoNotDisturbClick(view: View) {
        // Passes the switch's current checked state, which the widget has already toggled by the
        // time the click handler runs.
        viewModel.doNotDisturb(
            binding.enableDoNotDisturb.isChecked
        )
    }

    fun onNotificationSoundClick(view: View) {
        viewModel.notificationSound(
            binding.enableSoundAlert.isChecked
        )
    }

    /**
     * When opened from the detail screen the activity only goes back. Otherwise MainActivity is
     * restarted so the new size applies to the whole app.
     */
    override fun onSizeChanged(value: Float) {
        if(isFromDetail) {
            onBackPressed()
        }else{
            restartMain()
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the store page in its own task. Any exception, such as no app
     * able to view the link, is ignored silently.
     */
    private fun navigateToPlayStoreArea() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(
                "https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en"
            )
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun observeCampDetails(){

        // Only a "Success" status is examined further. userRegisterd true clears the guard and
        // shows an "already registered" dialog; false opens CampaignDetailActivity for the result,
        // with the guard cleared later by onResume; null does nothing. Any other status clears the
        // guard and shows the message.
        campViewModel.observeCampDetails.observe(this){it->

            if(it.status == "Success"){

                // apply runs on the nullable Boolean, so this can be true, false or null, and each
                // case is handled separately.
                it.campaignDetails?.userRegisterd.apply {
                    if(this == true){
                        resetAlreadyInvoked()
                        DialogAlerts.displayFailureDialog(this@SettingsActivity,"You have already registered for this campaign")
                    }else if(this == false){
                        startForResult.launch(Intent(this@SettingsActivity, CampaignDetailActivity::class.java).apply {
                            // campaignDetails cannot be null here, because userRegisterd was read
                            // from it as false.
                            putExtra("camp_code",it.campaignDetails!!.campaignCode)
                            putExtra("from_settings",true)
                        })
                    }
                }
            }else{
                resetAlreadyInvoked()
                DialogAlerts.displayFailureDialog(this,it.message)
            }

        }
    }

    private fun resetAlreadyInvoked() {
        alreadyInvoked = false
    }

    /**
     * Runs in the application scope so it keeps going after this activity finishes. The order is:
     * the EV logout when EV.evSS is set (its callback only logs), logOutSso on the Default
     * dispatcher, the "delete" broadcast, clearing stored login, ad-free and game state,
     * refetching ads, enabling ads, and finally restartMain on the main thread.
     */
    private fun performLogout() {

        JalratixApp.get().applicationScope.launch {
            // Skipped entirely when EV.evSS is null; the rest of the logout still runs.
            EV.evSS?.let { evDataPtr ->
                EV.activity(JalratixApp.get())!!.logoutEvolok(
                    evDataPtr
                ) { message, code ->
                    Logger.e("sso logout 1 $message $code")
                }
            }

            Logger.e("sso logout 2")
            withContext(Dispatchers.Default){
                this@SettingsActivity.logOutSso()
            }

            val deleteintent = Intent("delete")
            deleteintent.putExtra("delete", "delete")
            // Uses the application context so the broadcast does not depend on this activity still
            // being alive.
            LocalBroadcastManager.getInstance(JalratixApp.get()).sendBroadcast(deleteintent)

            userPreferences.clearLoginTokens()
            userPreferences.saveADfree(false)
            DataContainer.contestUser = null
            GameModuleDependencies()
            UserData.userInfo = null
            userPreferences.storeBoolean("is_logged_in", false)
            userPreferences.storeString(Constants.GAME_RANDOM_HASH,"")
            EV.clearLogin()
            JalratixApp.get().run {
                JalratixApp.get()?.let { app ->
                    Logger.d("sso logout before calling getting ads")
                    // Ads are requested again after login state is cleared, and the two AdUtils
                    // flags are then turned back on.
                    SplashApiHandler.getInstance(this).getAds(app)
                }
            }

            AdUtils.showAd = true
            AdUtils.isAdEnabled = true

            Coroutines.main {
                restartMain()
            }
        }
    }

    private fun setVersion() {
    }


    fun onChangeFontClicked(view: View) {
        viewModel.onChangeFontClicked(view)
    }

    fun onVibrateClick(view: View) {
    }

    /**
     * Implemented inline in initValues: onExit confirms deletion and starts deleteAccount, while
     * onCancel only closes the dialog.
     */
    interface DialogConfirmationListener {
        fun onExit()

        fun onCancel()
    }

}
