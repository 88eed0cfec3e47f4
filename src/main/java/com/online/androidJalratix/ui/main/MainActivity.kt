/*
 * Home screen hosting the channel pager and the side drawer: the view model's channel LiveData
 * fills both the pager adapter and the drawer list, and page selection is mirrored into
 * viewModel.selectedIndex and the drawer's selected row. onCreate inflates the binding first,
 * since pager, drawer, receivers and observers all reach through it, then registers the "home" and
 * "read_more" local broadcasts that onDestroy unregisters. Admin config, night mode and app-stuck
 * state arrive as flows collected in lifecycleScope and are passed to helper objects that take
 * this activity. Sign-in goes through SSOUtil, before the account screen or from a home popup's
 * login action.
 */
package com.online.androidJalratix.ui.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalratix.evolok.EV
import com.jalratix.evolok.custom.PopUpInterface
import com.jalratix.evolok.models.HomePopupData
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.data.database.ChannelDao
import com.online.androidJalratix.data.models.advts.ChannelAdvt
import com.online.androidJalratix.data.models.advertisement.Versions
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.databinding.ActivityMainBinding
import com.online.androidJalratix.databinding.EnableNotificationPopUpLayoutBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.listeners.SideMenuClickListeners
import com.online.androidJalratix.ui.election.ElectionActivity
import com.online.androidJalratix.ui.main.home.ReportProblemSheet
import com.online.androidJalratix.ui.myaccount.MyAccountActivity
import com.online.androidJalratix.ui.splash.DialogDismissListener
import com.online.androidJalratix.ui.subscriptionDetail.SubscriptionDetailActivity
import com.online.androidJalratix.ui.versionCheck.AppVersionDialogfragment
import com.online.androidJalratix.utils.EventBus
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.model.advts.AdminApiResponse
import com.online.commons.data.model.advts.Poll
import com.online.commons.data.network.Result
import com.online.commons.login.OnSSOActionListener
import com.online.commons.login.SSOUtil
import com.online.commons.models.User
import com.online.commons.utils.DateUtils
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The home screen: one pager page a channel, the side drawer with the channel list, its ads and
 * the links to search, e-paper, elections and magazines, and the banner/interstitial ads.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), SideMenuClickListeners, MainEventListener, PopUpInterface {

    /**
     * Filled during super.onCreate by the context-available injection of the base class, so usable
     * only after that call.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var ssoUtil: SSOUtil

    @Inject
    lateinit var dao: ChannelDao

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Set in onCreate; the receivers and click listeners dereference it, so none of them may run
     * earlier.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Built on first access, which here is the binding assignment in onCreate.
     */
    val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this), ViewModelExtrasProvider(null, this)
    )
    /**
     * Kept in its own store and factory providers, separate from viewModel; first reached from
     * showNotificationPopUp.
     */
    private val firebaseViewModel: FirebaseSubscriberViewModel by ViewModelLazy(
        FirebaseSubscriberViewModel::class, SecondViewModelStoreProvider(this), SecondViewModelFactoryProvider(this), SecondViewModelExtrasProvider(null, this)
    )
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until setupDrawer, which runs after setupPager, so the page callback reaches it through
     * a safe call.
     */
    var adapter: SideDrawerAdapter? = null
    var pagerAdapter: MOMainPagerAdapter? = null
    private var magazineAdapter: SubMenuListRecyclerViewAdapter? = null
    /**
     * True until the first onPageSelected, which ends by clearing it.
     */
    var isFirstTime = true
    /**
     * Example: moving from page 0 to page 2 makes vpPositionChanged true and positionChanged 2;
     * selecting page 2 again gives false. positionChanged starts at 0, so a first selection of
     * page 0 also gives false.
     */
    var vpPositionChanged = false
    var positionChanged = 0
    var bannerAdLoadedInOnCreate = false
    /**
     * A holder rather than a Boolean, so PopupCallback sees the value the night-mode collector
     * writes after the callback was created.
     */
    private val isNightModeEnabled = Ref.BooleanRef()

    private val homeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Jumps to the first page without animation before the home event runs.
            binding.contentMain.pager.setCurrentItem(0, false)
            lifecycleScope.launch { HomeEventInvoker(this@MainActivity).invoke() }
        }
    }

    /** "Read more" in an article's section dialog opens that section's page here. */
    private val readMoreReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without a title does nothing.
            val title = intent?.getStringExtra("title") ?: return
            // Matches either name or title; with no match the index is -1 and the pager stays
            // where it is.
            val index = viewModel.channelsM.indexOfFirst { it.name == title || it.title == title }
            if (index >= 0) binding.contentMain.pager.currentItem = index
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection of the @Inject fields runs inside this call, so none is read before it.
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Registered in onCreate, since launchers must exist before the activity is started;
        // campaign and subscription screens come back through it, and only RESULT_OK reruns the
        // home event.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) lifecycleScope.launch { HomeEventInvoker(this@MainActivity).invoke() }
        }
        // A restart from switchLanguage carries this extra, so the splash APIs are fetched again
        // for the new language.
        if (intent.hasExtra("is_language_switch")) JalratixApp.get().callSplashApis()
        setupPager()
        setupDrawer()
        // After both adapters exist, so the first channel list reaches the pager and the drawer.
        observeData()
        // With no AdUtils instance no banner is requested.
        AdUtils.instance()?.showBannerAd(getReference(), binding.contentMain.adViewContainer, "home")
        bannerAdLoadedInOnCreate = true
        LocalBroadcastManager.getInstance(this).registerReceiver(homeReceiver, IntentFilter("home"))
        LocalBroadcastManager.getInstance(this).registerReceiver(readMoreReceiver, IntentFilter("read_more"))
        lifecycleScope.launch {
            // Collects until lifecycleScope is cancelled when the activity is destroyed.
            SplashApiHandler.getInstance(JalratixApp.get()).appStuckFlow.collect(AppStuckCollector(this@MainActivity))
        }
        if (!JalratixApp.get().isPopUpShown) lifecycleScope.launch { // once a process: not again on an edition switch
            EV.activity(this@MainActivity).checkPopups(
                userPreferences.getStoredString("country_code"), userPreferences.getStoredString("region_code"),
                userPreferences.getStoredString("city"), PopupCallback(this@MainActivity, isNightModeEnabled)
            )
        }
        // Returns at once; the checks and the sheet run in a coroutine.
        showNotificationPopUp()
    }

    private fun setupPager() {
        pagerAdapter = MOMainPagerAdapter(this, viewModel)
        binding.contentMain.pager.adapter = pagerAdapter
        binding.contentMain.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vpPositionChanged = position != positionChanged
                positionChanged = position
                // Writing the index also reaches the selectedIndex observer in observeData.
                viewModel.selectedIndex.value = position
                adapter?.setSelectedIndex(position)
                // The home flag holds only for a channel named exactly "Home"; getOrNull gives
                // false while the list has no entry for this page.
                PagerSelectionHandler(position, this@MainActivity, viewModel.channelsM.getOrNull(position)?.name == "Home").execute()
                isFirstTime = false
            }
        })
        binding.contentMain.toolbar.toolbar.setNavigationIcon(R.drawable.ic_main_menu)
        binding.contentMain.toolbar.toolbar.setNavigationOnClickListener { binding.drawer.openDrawer(GravityCompat.START) }
        binding.contentMain.toolbar.JalratixLogo.setOnClickListener { binding.contentMain.pager.setCurrentItem(0, false) }
        when {
            // A "typ" of "3" with a numeric "pos" attaches the index listener; with a missing or
            // non-numeric pos neither listener is attached.
            intent.getStringExtra("typ") == "3" -> intent.getStringExtra("pos")?.toIntOrNull()?.let {
                binding.contentMain.pager.addOnAttachStateChangeListener(PagerIndexAttachListener(binding.contentMain.pager, this, it))
            }
            else -> binding.contentMain.pager.addOnAttachStateChangeListener(PagerStartAttachListener(binding.contentMain.pager, this))
        }
    }

    private fun setupDrawer() {
        adapter = SideDrawerAdapter(this)
        binding.rvLeftDrawer.adapter = adapter
        magazineAdapter = SubMenuListRecyclerViewAdapter(listOf(), this)
        // The edition label copies the text of the switch that matches the current language.
        binding.tvEdition.text = if (JalratixApp.isMalayalam) binding.tvMalayalamSwitch.text else binding.tvEnglishSwitch.text
        binding.ivMalayalamSelection.setOnClickListener { switchLanguage("cy") }
        binding.ivEnglishSelection.setOnClickListener { switchLanguage("us") }
        binding.searchView.setOnClickListener { NavigationUtils.showSearchScreen(this) }
        binding.ePaperContainer.setOnClickListener {
            NavigationUtils.showInAppBrowserEpaper(this, JalratixApp.get().ePaperBaseUrl)
        }
        binding.electionUpdates.setOnClickListener { moveToElection(viewModel.pollFields) }
        binding.digitalMagazines.setOnClickListener {
            // The magazines entry toggles the drawer list between the channel adapter and the
            // magazine adapter.
            binding.rvLeftDrawer.adapter = if (binding.rvLeftDrawer.adapter == magazineAdapter) adapter else magazineAdapter
        }
        binding.iToolbar.ivSettings.setOnClickListener { NavigationUtils.showSettings(this) }
        // a reader who isn't signed in signs in first, as settings does; the account opens after
        binding.iToolbar.ivAccount.setOnClickListener {
            ssoUtil.launchScreenOnSSO(this, object : OnSSOActionListener {
                override fun onCallback(userInfo: User?, isFreshLogin: Boolean) {
                    handleLogin(isFreshLogin, userInfo)
                    startActivity(Intent(this@MainActivity, MyAccountActivity::class.java))
                }
            })
        }
    }

    private fun observeData() {
        viewModel.getChannels().observe(this) { channels ->
            viewModel.setChannels(channels)
            // setChannels runs first, since filteredChannel is read right after it.
            pagerAdapter?.updateList(viewModel.filteredChannel)
            // toList gives ListAdapter a new list instance, so the diff runs even when
            // filteredChannel is the same mutable list.
            adapter?.submitList(viewModel.filteredChannel.toList())
            // The extra stays on the intent, so every new channel emission moves the pager to the
            // premium page again, matched case-insensitively.
            if (intent.getStringExtra("from") == "explore_premium") {
                val premium = viewModel.channelsM.indexOfFirst { it.name.equals("premium", true) }
                if (premium >= 0) binding.contentMain.pager.setCurrentItem(premium, false)
            }
        }
        viewModel.selectedIndex.observe(this) { binding.contentMain.pager.currentItem = it }
        viewModel.magazineList.observe(this) { magazineAdapter?.setSubChannels(it) }
        viewModel.unreadNotificationCount.observe(this) { adapter?.setUnreadNotificationCount(it) }
        lifecycleScope.launch {
            userPreferences.isNightModeEnabled().collect {
                NightModeChangeHandler(this@MainActivity).onChanged(it)
                // Refreshed from the view model after the handler has run for the new value.
                isNightModeEnabled.element = viewModel.isNightModeEnabled()
            }
        }
        lifecycleScope.launch { viewModel.getAdminApi().collect { SideDrawerAdResultHandler(this@MainActivity).handle(it) } }
        // These loads report through the observers registered above, so they start only after
        // them.
        viewModel.getMagazines()
        viewModel.loadUnreadNotificationCount()
    }

    private fun switchLanguage(lang: String) {
        binding.drawer.closeDrawers()
        // Picking the current language only closes the drawer.
        if (lang == JalratixApp.get().lang) return
        switchBaseLanguage(lang)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("is_language_switch", true)
        // The activity restarts with the extra that makes onCreate refetch the splash APIs.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        finish()
        startActivity(intent)
    }

    /**
     * A new weak reference each call, so ad code holding it does not keep the activity alive.
     */
    fun getReference(): WeakReference<Activity> = WeakReference(this)

    fun showReportDialog() {
        val sheet = ReportProblemSheet.newInstance()
        sheet.setListener(object : DialogDismissListener {
            // Closing the sheet resets the app-stuck status; retry fetches the splash APIs again.
            override fun onDismissed() {
                SplashApiHandler.getInstance(JalratixApp.get()).resetAppStuckStatus()
            }

            override fun onRetry() {
                JalratixApp.get().callSplashApis()
            }
        })
        sheet.show(supportFragmentManager, "report")
    }

    /**
     * Offers the push-notification switch to a user who has not enabled push alerts and has not
     * chosen "don't show".
     */
    private fun showNotificationPopUp() = lifecycleScope.launch {
        // Returns when push alerts are on or "don't show" was chosen; a null answer counts as not
        // chosen.
        if (firebaseViewModel.checkWhetherUserEnabledPushNotification() || firebaseViewModel.isUserSelectedDontShowOption() == true) return@launch
        FirebaseDataAnalytics.trackGlobalEnablePopCount(globalEnablePopUpToken(), globalEnablePopUpCountResult(), mFirebaseAnalytics)
        val sheet = BottomSheetDialog(this@MainActivity)
        val popUp = EnableNotificationPopUpLayoutBinding.inflate(layoutInflater)
        sheet.setContentView(popUp.root)
        // Only switching on does anything; switching off is ignored.
        popUp.glSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) lifecycleScope.launch { SubscriptionDialogDelay(this@MainActivity, sheet).execute() }
        }
        popUp.ivCloseIcon.setOnClickListener {
            // A missing dismissal count is reported as 0.
            lifecycleScope.launch { FirebaseDataAnalytics.trackOverallDismissCount(dismissalPopUpCountResult() ?: 0L, mFirebaseAnalytics) }
            sheet.dismiss()
        }
        sheet.show()
    }

    fun trackEnableNotificationCount() {
        FirebaseDataAnalytics.trackOverallEnableCount(mFirebaseAnalytics)
    }

    fun enablePushNotificationandSaveLanguage() = lifecycleScope.launch {
        // Subscribes for the topic of the current edition's language.
        if (JalratixApp.isMalayalam) firebaseViewModel.enableMalyalam() else firebaseViewModel.enableEnglish()
    }

    fun setElection(poll: Poll?) {
        // The election link shows only while a poll exists; without one its title is blank.
        binding.electionUpdates.visible(poll != null)
        binding.electionUpdatesTxts.text = poll?.pollTitle ?: ""
    }

    fun moveToElection(poll: Poll?) {
        if (poll == null) return
        val intent = Intent(this, ElectionActivity::class.java)
        intent.putExtra("poll_fields", poll)
        intent.putExtra("is_from_home", true)
        intent.putExtra("lang", JalratixApp.get().lang)
        startActivity(intent)
    }

    /** Offers the store update when the admin config names a newer version than this one. */
    fun checkVersionUpdate(versions: Versions) {
        val android = versions.android
        // Example: a versionNum of "120" against versionCode 118 shows the dialog; a non-numeric
        // versionNum counts as 0 and never does.
        val current = packageManager.getPackageInfo(packageName, 0).versionCode
        // The "version" tag keeps a second dialog from opening while one is shown.
        if ((android.versionNum.toIntOrNull() ?: 0) > current && supportFragmentManager.findFragmentByTag("version") == null) {
            AppVersionDialogfragment.newInstance(android.title, android.description, android.url, android.forceUpdate, android.critical)
                .show(supportFragmentManager, "version")
        }
    }

    /** Opens the campaign registration while the admin's campaign runs for an eligible user. */
    fun handleCampaign(result: Result.Success<AdminApiResponse>) {
        val campaign = result.value.campaign ?: return
        lifecycleScope.launch {
            // Attended only when the stored flag is true; eligibility needs the stored string "1".
            val attended = userPreferences.isUserAttended().first() == true
            if (!attended && userPreferences.isUserEligible().first() == "1" && DateUtils.isInInterval(campaign.start, campaign.end)) {
                // Launched through resultLauncher, so a RESULT_OK return reruns the home event.
                resultLauncher.launch(Intent(this@MainActivity, CampaignDetailActivity::class.java).putExtra("camp_code", campaign.code))
            }
        }
    }

    /** The home popup's button, as the article page's paywall does: "login" signs the reader in, another action opens the plans. */
    override fun buttonClicked(data: HomePopupData) {
        // Only the "login" action signs in; any other action opens the subscription plans.
        if (data.action == "login") ssoUtil.callSSOLogin(this, object : OnSSOActionListener {
            override fun onCallback(userInfo: User?, isFreshLogin: Boolean) = handleLogin(isFreshLogin, userInfo)
        })
        else resultLauncher.launch(Intent(this, SubscriptionDetailActivity::class.java))
    }

    override fun onItemClick(enName: String, position: Int) {
        binding.drawer.closeDrawers()
        // The drawer position is used as the pager page, without animation.
        binding.contentMain.pager.setCurrentItem(position, false)
    }

    override fun onMagazineClick(url: String, name: String, position: Int) {
        binding.drawer.closeDrawers()
        NavigationUtils.openLink(this, url)
    }

    override fun onSubChannelClick(code: String, subChannels: List<Channel>, channel: Channel, position: Int) {
        // Handled as a channel click at the same drawer position.
        onItemClick(code, position)
    }

    override fun onElectionClick(channelAdvt: ChannelAdvt) {
        binding.drawer.closeDrawers()
        moveToElection(viewModel.pollFields)
    }

    override fun onAdClick(channelAdvt: ChannelAdvt) {
        binding.drawer.closeDrawers()
        // The Malayalam edition opens url, the other edition engUrl.
        NavigationUtils.openLink(this, if (JalratixApp.isMalayalam) channelAdvt.url else channelAdvt.engUrl)
    }

    override fun onViewPagerScroll(enable: Boolean) {
        // Lets page content turn pager swiping off and on.
        binding.contentMain.pager.isUserInputEnabled = enable
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open drawer is closed first; only then does back open the exit dialog.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) binding.drawer.closeDrawers()
        else ExitDialog().apply { setListener(exitListener, this@MainActivity) }.show(supportFragmentManager, "exit")
    }

    /** What the exit dialog's buttons do: exit closes the app, cancel only closes the dialog. */
    interface ExitListener {
        fun onCancel()
        fun onExit()
    }

    private val exitListener = object : ExitListener {
        override fun onCancel() {}
        // Exit finishes only this activity.
        override fun onExit() = finish()
    }

    override fun onDestroy() {
        // Pairs with the registrations in onCreate, before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(readMoreReceiver)
        super.onDestroy()
    }

    /**
     * Kept in the companion, so one map is shared by every MainActivity instance in the process.
     */
    companion object {
        /** Lower-case channel name to title, for the channels of the current language. */
        val channelTitleNameMap = HashMap<String, String>()
    }
}
