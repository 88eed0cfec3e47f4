/*
 * Shows one or more articles in a swipeable pager and handles the toolbar actions (share, save,
 * tags, comments, text size), the banner and interstitial ads, and read-more navigation around
 * them. onCreate picks one of five launch paths from the intent extras: deep-link and related-link
 * launches fetch a single article by URL, widget and default launches build the pager from a
 * supplied list, and notification launches may refresh the feed token before loading. The view
 * model holds the shared state: the origin and "from" labels for analytics, the current article
 * through articleItem, and the saved-article list that checkWhetherSaved compares against.
 * observeData runs after setAdapter so that the page listener and toolbar click handlers attach to
 * a pager that already has its adapter. Saving goes through checkLogin, which may start SSO login
 * before handleSaved runs.
 */
package com.online.androidJalratix.ui.main.detail

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.miteria.ssolib.SSO
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.database.WebOfflineDao
import com.online.androidJalratix.data.models.FeedTokenResponse
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.savedNews.SavedNewsPostResponse
import com.online.androidJalratix.databinding.ActivityDetailPagerBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.listeners.TextSizeClickListener
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.main.comment.CommentActivity
import com.online.androidJalratix.ui.tagCloud.TagCloudActivity
import com.online.androidJalratix.utils.AppUtils
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.NewsNames
import com.online.androidJalratix.utils.ZoomInTransformer
import com.online.androidJalratix.utils.ad.AdAnalyticsData
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.login.OnSSOActionListener
import com.online.commons.login.SSOUtil
import com.online.commons.models.User
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class DetailPagerActivity : Hilt_DetailPagerActivity(), TextSizeClickListener {
    /**
     * Set only when the default launch carries "is_from_saved". manageActionBarItems then starts
     * the save button in the saved state.
     */
    private var isFromSaved: Boolean = false
    private var isFromNotification: Boolean = false
    /**
     * Set to true in onPageScrolled once a scroll passes half a page.
     */
    private var IS_SWYPED: Boolean = false
    /**
     * Armed by onPageScrollStateChanged when a drag starts on the last page (or before any page is
     * recorded) on a home launch. Only the next onPageScrolled call reads it, and that call clears
     * it after its check.
     */
    private var checkDirection: Boolean = false
    /**
     * Starting page index from the "pos" extra, 0 if absent. It is also sent as the position in
     * saved-news broadcasts.
     */
    internal var pos: Int = 0
    /**
     * Current article, replaced by the articleItem observer. Share, save, tag and comment actions
     * all read it.
     */
    internal var article: Article? = null
    /**
     * Backs the pager. Share and comment tracking index it with the pager's current item.
     */
    var articleList: List<Article>? = null
    /**
     * Only filled when the default launch has a "from" extra. It is used to return to the section
     * pager from read-more or back.
     */
    private var sectionPos = 0
    private var sectionCode: String? = null
    private var isFromdeeplink: Boolean = false
    private var isFromlinkClick: Boolean = false
    private var fromHome: Boolean = false
    private var fromInDepth: Boolean = false
    /**
     * Recomputed from scratch by every checkWhetherSaved call.
     */
    private var isArticleFound = false
    var binding: ActivityDetailPagerBinding? = null
    @Inject
    lateinit var ssoUtil: SSOUtil
    private var ssoListener: OnSSOActionListener? = null
    /**
     * Ad calls receive the activity through this weak reference, which does not keep the activity
     * reachable by itself.
     */
    var refrence: WeakReference<Activity>? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var from: String? = null
    private var scrollStarted: Boolean = false
    /**
     * Defaults to true. A launch carrying "fromHome" replaces it with that intent's
     * "hasMappedChannel" (false if missing), and showcase_level2 forces it back to true. It gates
     * the read-more dialog.
     */
    private var hasMappedChannel: Boolean = true
    val viewModel: DetailPagerActivityViewModel by viewModels()
    /**
     * Index of the last selected page. It is -1 until setAdapter records the pager's current item.
     */
    private var pagePosition: Int = -1
    @Inject
    lateinit var webOfflineDao: WebOfflineDao
    /**
     * Empty unless the "section" extra is present. "breaking_news" suppresses the read-more
     * dialog.
     */
    private var section: String = ""
    private var category: String = ""
    private val swipeThreshold = 100
    private val swipeVelocityThreshold = 100

    companion object {
        /**
         * Read only on the default path when the intent also carries "is_from_notification", to
         * label the tap event.
         */
        const val EXTRA_IS_CAMPAIGN = "com.online.androidJalratix.ui.main.detail.isCampaign"
        const val EXTRA_CAMPAIGN_TITLE = "com.online.androidJalratix.ui.main.detail.title"
        const val EXTRA_IS_FROM_NOTIFICATION = "is_from_notification"
        const val ARTICLE_LIST = "articleList"
    }

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailPagerBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        refrence = WeakReference(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The first matching extra wins, in this order. An intent with both "fromdeeplink" and
        // "is_from_notification" takes the deep-link branch. Every branch then continues to
        // setupToolbar, updateDetailPageCount and trackArticleView below.
        when {
            // A single article is fetched by URL, and the spinner stays visible until that load
            // ends.
            intent.hasExtra("fromdeeplink") -> {
                viewModel.origin = "deeplink"
                isFromdeeplink = true
                getSingleDetail(intent.getStringExtra("url"))
                binding?.progressBarLoading?.visible(true)
            }
            intent.hasExtra("fromwidget") -> {
                try {
                    // The widget sends the whole list serialized in the intent. A missing or
                    // mistyped extra throws here, and the catch below leaves the pager with no
                    // adapter.
                    articleList = intent.getSerializableExtra("arraylist") as List<Article>
                    pos = intent.getIntExtra("pos", 0)
                    viewModel.origin = "Widget"
                    viewModel.from = "widget_click"
                    // Marked like a deep link so that back goes to MainActivity.
                    isFromdeeplink = true
                    val url = intent.getStringExtra("url")
                    // With language_switcher set, the pager is not built here. getWidgetToken
                    // passes the URL to fetchWidgetToken on the IO dispatcher instead.
                    if (intent.getBooleanExtra("language_switcher",false)){
                        getWidgetToken(url)
                        Logger.e("before calling setadapter widget")
                    }else{
                        Logger.e("before calling setadapter widget")
                        setAdapter(pos,articleList)
                        observeData()
                        showBannerAd()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Same single-article load as the deep-link branch, but with origin "Related Article".
            // Back then follows the default handling.
            intent.hasExtra("fromlink") -> {
                viewModel.origin = "Related Article"
                isFromlinkClick = true
                getSingleDetail(intent.getStringExtra("url"))
                binding?.progressBarLoading?.visible(true)
            }
            intent.hasExtra("is_from_notification") -> {
                viewModel.origin = "Push Notification"
                isFromNotification = true
                val url = intent.getStringExtra("url")
                val isSwitchLanguage = intent.getBooleanExtra("language_switcher", false)
                binding?.progressBarLoading?.visible(true)
                // With a language switch, a new feed token is fetched before the notification
                // article loads. getToken calls getNotificationDetail after the fetch, whatever its
                // result.
                if (isSwitchLanguage) {
                    getToken(url)
                } else {
                    getNotificationDetail(url)
                }
            }
            else -> {
                // The default launch takes its list from DataHolder rather than the intent.
                articleList = DataHolder.getArticleList()
                pos = intent.getIntExtra("pos", 0)
                // The presence of "fromHome" decides home_click or section_click. An absent extra
                // also means section_click.
                if (intent.hasExtra("fromHome")) {
                    fromHome = intent.getBooleanExtra("fromHome", false)
                    if (fromHome) {
                        viewModel.from = "home_click"
                    } else {
                        viewModel.from = "section_click"
                    }
                    hasMappedChannel = intent.getBooleanExtra("hasMappedChannel", false)
                    if (intent.hasExtra("fr_page_type")) {
                        viewModel.fr_page_type = intent.getStringExtra("fr_page_type") ?: ""
                        viewModel.fr_user_group = intent.getStringExtra("fr_user_group") ?: ""
                    }
                } else {
                    viewModel.from = "section_click"
                }

                if (intent.hasExtra("from")) {
                    from = intent.getStringExtra("from")
                    // showcase_level2 is treated as a home launch with a mapped channel, and
                    // fromInDepth sends read-more to the section pager instead of a broadcast.
                    if (from == "showcase_level2") {
                        fromHome = true
                        fromInDepth = true
                        hasMappedChannel = true
                    }
                    sectionCode = intent.getStringExtra("section_code")
                    sectionPos = intent.getIntExtra("section_pos", 0)
                    if (from == "Notification Hub") {
                        viewModel.origin = "Notification Hub"
                    } else if (from == "promo") {
                        viewModel.origin = "Promo Ad"
                    }

                }
                if (intent.hasExtra("section")) {
                    section = intent.getStringExtra("section") ?: ""
                    addSectionData(section)
                    viewModel.section = section
                }
                // This overwrites any "from" extra, so a home click never matches the showcase
                // checks in onBackPressed. Example: section "Top News" gives "HOME_TOP_NEWS".
                if (viewModel.from == "home_click") {
                    from = "HOME_$section".replace(" ", "_").uppercase(Locale.getDefault())
                    Log.e("devtag", "event:$from")
                }

                if (intent.hasExtra("category")) {
                    category = intent.getStringExtra("category") ?: ""
                    viewModel.category = category
                }

                if (intent.hasExtra("is_from_saved")) {
                    viewModel.origin = "Saved News"
                    isFromSaved = true
                }
                // A notification tap routed through the list path sends the tap event. Below API
                // 23 (M), it also asks the view model to update the status for "mId".
                if (intent.hasExtra("is_from_notification")){
                    Logger.d("notification:is from notification tag setting")
                    isFromNotification = true
                    val isCampaignNotification = intent.getBooleanExtra(
                        EXTRA_IS_CAMPAIGN,
                        false
                    )
                    val campaignTitle = intent.getStringExtra(EXTRA_CAMPAIGN_TITLE)
                    val mId = intent.getStringExtra("mId")
                    sendNotificationTapEvent(isCampaignNotification, campaignTitle)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                        viewModel.updateNotificationStatus(mId)
                }
                // Saved news is fetched each time the login state turns true. distinctUntilChanged
                // stops repeated equal values from refetching.
                userPreferences.isLoggedin().distinctUntilChanged().asLiveData()
                    .observe(this@DetailPagerActivity) {
                        it?.let { isloggedIn ->
                            if (isloggedIn) {
                                getSavedNews()
                            }
                        }
                    }
                // Reads the stored flag synchronously before the adapter is set. The coach-mark
                // dialog keeps appearing until that flag is stored as true.
                runBlocking {
                    if (!userPreferences.getStoredBoolean("detail_help",false))
                        ArticleDetailViewPagerActivity()
                }
                setAdapter(pos, articleList)
                observeData()
                showBannerAd()
            }
        }
        setupToolbar()
        updateDetailPageCount()
        viewModel.trackArticleView(firebaseAnalytics)
    }

    /**
     * Comparison ignores case. Latest and latest-news share one event, and any other section sends
     * no event.
     */
    private fun addSectionData(section: String) {
        if (section.lowercase() == NewsNames.LATEST.content.lowercase() || section.lowercase() == NewsNames.LATEST_NEWS.content.lowercase()) {
            FirebaseDataAnalytics.trackLatestNewsEventClick(firebaseAnalytics)
        } else if (section.lowercase() == NewsNames.SOCIALLY_TRENDING.content.lowercase()) {
            FirebaseDataAnalytics.trackSociallyTrendingEventClick(firebaseAnalytics)
        } else if (section.lowercase() == NewsNames.MOST_POPULAR.content.lowercase()) {
            FirebaseDataAnalytics.trackMostPopularEventClick(firebaseAnalytics)
        }
    }

    fun getToken(url: String?) {
        // This runs in the application scope on IO, so it continues after the activity is gone. If
        // the result is not Success, the article still loads with the stored token.
        JalratixApp.get().applicationScope.launch(Dispatchers.IO) {
            Logger.d("api","gettoken call starting @"+ DateUtils.getCurrentTimeStamp())
            val lang = JalratixApp.get().lang
            when (val result = viewModel.repository.getFeedToken()) {
                is Result.Success -> {
                    val tokenObj = result.value as FeedTokenResponse
                    // Tokens are written both to preferences and to the JalratixApp fields so that
                    // later feed calls in this process use the new values.
                    userPreferences.saveFeedTokens(tokenObj.token, tokenObj.vendor, tokenObj.exp)
                    Logger.d("token expiry value saving")
                    JalratixApp.get().feedExpiry=tokenObj.exp
                    JalratixApp.get().feedToken=tokenObj.token
                    JalratixApp.get().feedVendor=tokenObj.vendor
                    getNotificationDetail(url)
                }
                else -> getNotificationDetail(url)
            }
            Logger.d("api","get token call ending @"+ DateUtils.getCurrentTimeStamp())
        }
    }


    /**
     * A null URL skips fetchWidgetToken, so nothing further happens on this path.
     */
    private fun getWidgetToken(url: String?) {
        JalratixApp.get().applicationScope.launch(Dispatchers.IO) {
            url?.let { fetchWidgetToken(it) }
        }
    }

    private fun updateDetailPageCount() {
        viewModel.updateReadCount()
    }

    /**
     * Runs in lifecycleScope, so the load is cancelled when the activity is destroyed. The
     * notification retry button reuses it.
     */
    private fun getNotificationDetail(urls: String?) {
        lifecycleScope.launch {
            loadNotificationDetail(urls)
        }
    }

    /**
     * On Success, the returned items are appended to the view model's list and the save icon is
     * re-evaluated. Loading and Failure leave both unchanged.
     */
    private fun getSavedNews() {
        lifecycleScope.launch {
            when (val result = viewModel.getSavedNews()) {
                is Result.Success -> {
                    result.value?.data?.let { viewModel.savedNewsArticleList.addAll(it) }
                    checkWhetherSaved()
                }
                is Result.Loading -> {}
                is Result.Failure -> {}
            }
        }
    }


    /**
     * The Malayalam flag picks which loader fetches the article. Both run in lifecycleScope.
     */
    private fun getSingleDetail(urls: String?) {
        Logger.d("show single detail url " + urls)
        if (JalratixApp.isMalayalam) {
            lifecycleScope.launch {
                loadSingleDetailMalayalam(urls)
            }
        }else{
            lifecycleScope.launch {
                loadSingleDetail(urls)
            }
        }
    }

    /**
     * Hides every action icon and the spinner, then wires the retry view to show the spinner and
     * repeat the single-article load with the intent's URL.
     */
    internal fun hideToolbarIcons() {
        binding?.commentButton?.visible(false)
        binding?.saveButton?.visible(false)
        binding?.shareButton?.visible(false)
        binding?.textSizeIcon?.visible(false)
        binding?.tagButton?.visible(false)
        binding?.progressBarLoading?.visible(false)
        try {
            binding?.error?.clRetry?.setOnClickListener {
                binding?.progressBarLoading?.visible(true)
                getSingleDetail(intent.getStringExtra("url"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as hideToolbarIcons, except that retry goes through getNotificationDetail, so a failed
     * notification load retries the notification loader.
     */
    internal fun hideNotificationToolbarIcons() {
        binding?.commentButton?.visible(false)
        binding?.saveButton?.visible(false)
        binding?.shareButton?.visible(false)
        binding?.textSizeIcon?.visible(false)
        binding?.tagButton?.visible(false)
        binding?.progressBarLoading?.visible(false)
        try {
            binding?.error?.clRetry?.setOnClickListener {
                binding?.progressBarLoading?.visible(true)
                getNotificationDetail(intent.getStringExtra("url"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendNotificationTapEvent(
        isCampaignNotification: Boolean,
        campaignTitle: String?
    ) {
        LensTracker.trackPushNotificationTap(
            campaignTitle,
            isCampaignNotification,
            this@DetailPagerActivity
        )
    }

    /**
     * A null preference value is treated like "not ad free", but it does not make the container
     * visible. False shows the container, the banner and an interstitial, and true hides the
     * container. onPageSelected calls this on every page change, and each call registers another
     * observer.
     */
    internal fun showBannerAd() {
        userPreferences.isAdFree().asLiveData().distinctUntilChanged()
            .observe(this@DetailPagerActivity) { isSubscribedSuccessfully ->
                when {
                    isSubscribedSuccessfully == null -> {
                        binding?.adViewContainer?.let {
                            Logger.e("inter:ad:banner:adfree observer 1")
                            AdUtils.instance()?.showBannerAd(
                                refrence,
                                it,
                                "articledetail"
                            )
                        }
                        AdUtils.instance()?.showInterstitial(refrence, "articledetail")
                    }

                    !isSubscribedSuccessfully -> {
                        binding?.adViewContainer?.visible(true)
                        binding?.adViewContainer?.let {
                            Logger.e("ad:banner:adfree observer 2")
                            AdUtils.instance()?.showBannerAd(
                                refrence,
                                it,
                                "articledetail"
                            )
                        }
                        AdUtils.instance()?.showInterstitial(refrence, "articledetail")
                    }

                    else -> {
                        binding?.adViewContainer?.visible(false)
                    }
                }
            }
    }

    /**
     * Refreshes the view model's login state every time the activity returns to the foreground.
     */
    override fun onResume() {

        super.onResume()
        viewModel.getUpdatedLoggedInStatus()
    }

    /**
     * The listener is kept in a field until onDestroy. On callback, handleLogin runs first and
     * then handleSaved, so a login started from the save button goes on to save or unsave.
     */
    private fun callSSOLogin() {
        val ssoActionListener = object : OnSSOActionListener {
            override fun onCallback(userInfo: User?, isFreshLogin: Boolean) {
                handleLogin(isFreshLogin, userInfo)
                handleSaved()
            }
        }
        ssoListener = ssoActionListener
        ssoUtil.callSSOLogin(this@DetailPagerActivity, ssoActionListener)
    }

    /**
     * Hides the title and shows the up arrow, which onOptionsItemSelected routes to onBackPressed.
     * The toolbar colour is changed only outside Malayalam mode.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        if (!JalratixApp.isMalayalam) {
            binding?.toolbar?.setBackgroundColor(Color.parseColor("#33ccff"))
        }
    }

    /**
     * Offers to read more from the section. OK goes to launchSection and Cancel only dismisses the
     * dialog. The negative button is fetched after show(), because AlertDialog creates its buttons
     * when it is shown.
     */
    private fun showAlertDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle("")
        builder.setMessage(getString(R.string.would_you_like_to_readmore))

        // Set up the buttons
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, which ->
            launchSection(dialog)
        }
        getString(android.R.string.cancel)
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, which -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()
        val button: Button = alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
        button.isAllCaps = false
    }

    /**
     * Both branches finish this activity. The non-in-depth branch leaves navigation to whatever
     * receives the local "read_more" broadcast with the section title.
     */
    private fun launchSection(dialog: DialogInterface?) {
        if (fromInDepth) {
            NavigationUtils.moveToSectionPager(this@DetailPagerActivity, sectionPos, sectionCode ?: "")
            finish()
        } else {
            val intent = Intent("read_more")
            intent.putExtra("title", section)
            LocalBroadcastManager.getInstance(this@DetailPagerActivity).sendBroadcast(intent)
            dialog?.dismiss()
            finish()
        }
    }

    internal fun observeData() {
        Logger.e("inter:observedata")
        // Moves to the requested index with a smooth scroll. Page selection then runs as for a
        // swipe.
        viewModel.nextArticleClick.observe(this) {
            binding?.pager?.setCurrentItem(it, true)
        }
        // Each new article updates the ad analytics id, the tag and comment icons, and the save
        // icon.
        viewModel.articleItem.observe(this) {
            this.article = it
            article?.let {
                it.articleId?.let { it1 -> AdAnalyticsData.articleId = it1 }
            }
            Logger.d("inter:articleItem.observe")
            println("<<<article>>>" + Gson().toJson(this.article))
            handleToolBarIconVisibility(it)
            checkWhetherSaved()
        }
        binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (positionOffset > 0.5)
                    IS_SWYPED = true
                Logger.d("tr:position offset $positionOffset+ position:$position")
                if (checkDirection) {
                    // Example with 5 pages: a drag that starts on index 4 arms checkDirection, and
                    // the next onPageScrolled(4, 0.0) shows the dialog. A drag back toward index 3
                    // reports position 3, so no dialog appears.
                    if (position == binding?.pager?.adapter?.count?.minus(1) && 0.5f > positionOffset && fromHome && section != "breaking_news" && hasMappedChannel) {
                        showAlertDialog()
                    }
                }
                // Cleared after every scroll callback, so only the first callback after a drag
                // start can open the dialog.
                checkDirection = false
            }

            override fun onPageSelected(position: Int) {
                Logger.d("ad:banner:pageselected", "tr.onPageSelected " + position)
                // pagePosition stays -1 until the opening page is set, so the page that opens the
                // screen keeps its launch origin. Every later selection is recorded as "Swipe",
                // and this is set before trackArticleView reads it.
                if (pagePosition != -1) {
                    viewModel.origin = "Swipe"

                }
                pagePosition = position
                showBannerAd()
                viewModel.trackArticleView(firebaseAnalytics)

            }

            override fun onPageScrollStateChanged(state: Int) {
                // Arms the read-more check only at drag start, and only on the last page or before
                // any page has been recorded.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    binding?.pager?.adapter?.let { adapter ->
                        val lastItemNo = adapter.count - 1
                        if ((pagePosition == lastItemNo || pagePosition == -1) && fromHome) {
                            scrollStarted = true
                            checkDirection = true
                        }
                        scrollStarted = false
                    }
                }
            }
        })
        // Click handlers are set here, so they exist only on paths that call observeData.
        manageActionBarItems()
    }

    private fun manageActionBarItems() {
        binding?.shareButton?.setOnClickListener {
            // Tracking takes the item at the pager index from articleList, while the share itself
            // uses the article held by the view model.
            val articlePosition = binding?.pager?.currentItem?.let { articleList?.get(it) }
            LensTracker.trackSharedArticle(
                articlePosition ,
                this
            )

            shareIconClick(article)
        }
        binding?.tagButton?.setOnClickListener {
            val intent = Intent(this, TagCloudActivity::class.java)
            // Only an article with tags opens the tag screen. The tags travel through DataHolder,
            // not the intent.
            if (article?.tags?.isNotEmpty() == true) {
                article?.tags?.let {tags->
                    DataHolder.setTags(tags)
                    intent.putExtra("tags",true)
                    startActivity(intent)
                }
            }
        }
        binding?.textSizeIcon?.setOnClickListener {
            NavigationUtils.showTextSizeFragment(supportFragmentManager)
        }
        // The tag records save state: 0 means not saved and an article id means saved. handleSaved
        // compares its string form with "0". Any non-"0" value, including a null id from a saved
        // launch before the article arrives, counts as saved until checkWhetherSaved resets it.
        if (isFromSaved) {
            binding?.saveButton?.setImageResource(R.drawable.ic_action_turned_in)
            binding?.saveButton?.tag = article?.articleId
        } else
            binding?.saveButton?.tag = 0

        binding?.saveButton?.setOnClickListener {
            checkLogin()
        }
        binding?.commentButton?.setOnClickListener {
            val articlePosition = binding?.pager?.currentItem?.let { articleList?.get(it) }
            LensTracker.trackViewedArticleComment(
                articlePosition,
                this
            )

            val intent = Intent(this, CommentActivity::class.java)
            intent.putExtra("torneren_id", article?.tornerenId)
            intent.putExtra("url", article?.shareUrl)
            intent.putExtra("title", article?.title)
            startActivity(intent)
        }
    }

    /**
     * The tag button shows only when the list has at least one tag.
     */
    private fun handleToolBarIconVisibility(it: Article?) {
        //handle tag button visibility
        if (!it?.tags.isNullOrEmpty() && it?.tags?.size!! > 0)
            binding?.tagButton?.visible(true)
        else
            binding?.tagButton?.visible(false)

        //handle comment button visibility
        it?.commentsEnabled?.let { isCommentsEnabled ->
            if (isCommentsEnabled == "true") {
                binding?.commentButton?.visible(true)
            } else {
                binding?.commentButton?.visible(false)
            }
        }
    }

    /**
     * Touches views on the UI thread. It is reached from checkLogin and from the SSO callback. The
     * tag is set to the id before the request, so a second tap tries a removal. A null article id
     * makes the remove branch do nothing.
     */
    private fun handleSaved() {
        runOnUiThread {
            if (binding?.saveButton?.tag.toString() == "0") {
                binding?.saveButton?.tag = article?.articleId
                saveCurrentPage(article)
            } else {
                article?.articleId?.let { articleId ->
                    lifecycleScope.launch {
                        removeSavedNews(articleId)
                    }
                }
            }
        }
    }

    /**
     * Sent through the application context. Receivers get the position and whether this was a
     * removal.
     */
    internal fun sendSavedNewsBroadcast(pos: Int, isRemove: Boolean) {
        val i = Intent("changeInSavedNews")
        i.putExtra("changeInSavedNews", "true")
        i.putExtra("pos", pos)
        i.putExtra("isRemove", isRemove)
        LocalBroadcastManager.getInstance(JalratixApp.get()).sendBroadcast(i)
    }

    /**
     * Blocks the calling thread until the preference reads finish. Login is forced when not logged
     * in or when no SSO expiry is stored. The expiry is in seconds and is compared with
     * milliseconds: expiry 1000 stays valid while the clock reads 1,000,000 ms or less. A past
     * expiry refreshes the tokens from the SSO config before saving.
     */
    private fun checkLogin() {
        runBlocking {
            val isUserLoggedIn = userPreferences.isLoggedin().first()
            if (isUserLoggedIn != true) {
                callSSOLogin()
            } else {
                val ssoExpiryTime = userPreferences.ssoExpiry.first()
                if (ssoExpiryTime == null) {
                    callSSOLogin()
                    return@runBlocking
                }
                val crrTime = System.currentTimeMillis()
                if (crrTime <= ssoExpiryTime * 1000) {
                    userPreferences.storeBoolean("is_logged_in", true)
                    handleSaved()
                } else {
                    val idToken = SSO.getSsoConfig().getIdToken()
                    userPreferences.storeString("sso_id_token", idToken.idToken)
                    userPreferences.storeString("sso_access_token", idToken.accesToken)
                    userPreferences.storeLong("sso_expiry", idToken.expiry.toLong())
                    userPreferences.storeBoolean("is_logged_in", true)
                    handleSaved()
                }
            }
        }
    }


    override fun onBackPressed() {
        when {
            // Deep-link and widget launches (or an intent with "switch") go back to a fresh
            // MainActivity task with homeload_count set to 2. Notifications below do the same.
            isFromdeeplink || intent.hasExtra("switch") -> {
                JalratixApp.get().homeload_count = 2
                val newIntent = Intent(this@DetailPagerActivity, MainActivity::class.java)
                newIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(newIntent)
                finish()
            }
            isFromNotification -> {
                JalratixApp.get().homeload_count = 2
                val newIntent = Intent(this@DetailPagerActivity, MainActivity::class.java)
                newIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(newIntent)
                finish()
            }
            // Showcase launches return to the section pager at the stored position and code.
            from == "showcase" || from == "showcase_level2" -> {
                Logger.e("detail back press section pos:$sectionPos ,sectioncode:$sectionCode,from:$from")
                NavigationUtils.moveToSectionPager(this@DetailPagerActivity, sectionPos, sectionCode ?: "")
                finish()
            }
            else -> {
                // While a video is shown, back requests a full-screen change through the view
                // model instead of leaving the activity.
                if (viewModel.isVideoShown)
                    viewModel.isFullScreen.postValue(true)
                else
                    super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Detaching the adapter and dropping the binding means later callbacks that use binding?.
        // do nothing.
        binding?.pager?.adapter = null
        articleList = null
        article = null
        binding?.adViewContainer?.removeAllViews()
        binding = null
        ssoListener = null
        // Clears the article id that the articleItem observer wrote for ad analytics.
        AdAnalyticsData.articleId = ""
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow is routed through onBackPressed, so it follows the same launch-specific
        // exits.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the transparent, titleless coach-mark dialog over the pager. Tapping its master view
     * dismisses it and runs storeDetailHelp on the main dispatcher. A touch outside also closes
     * it, but that path does not call storeDetailHelp.
     */
    private fun ArticleDetailViewPagerActivity() {
        val dialog = Dialog(this, R.style.NewDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.articledetail_viewpager)
        dialog.setCanceledOnTouchOutside(true)
        val coach_mark_master_view = dialog.findViewById<View>(R.id.coach_mark_master_view)
        coach_mark_master_view.setOnClickListener {
            dialog.dismiss()
            Coroutines.main {
                storeDetailHelp()
            }
        }
        dialog.show()
    }

    /**
     * Matches on hybridContent, not on article id. The comparison uses ==, so a null hybridContent
     * on both sides counts as a match. The icon and tag are set for both outcomes.
     */
    private fun checkWhetherSaved() {
        isArticleFound = false
        for (i in viewModel.savedNewsArticleList) {
            if (i.hybridContent == article?.hybridContent) {
                isArticleFound = true
            }
        }
        if (isArticleFound) {
            runOnUiThread {
                binding?.saveButton?.setImageResource(R.drawable.ic_action_turned_in)
                binding?.saveButton?.tag = article?.articleId
            }
        } else {
            runOnUiThread {
                binding?.saveButton?.setImageResource(R.drawable.ic_action_action_bookmark)
                binding?.saveButton?.tag = 0
            }
        }
    }

    private fun saveCurrentPage(article: Article?) {
        lifecycleScope.launch {
            val idToken =
                userPreferences.getStoredString("sso_id_token")
            Gson().toJson(article)
            // An article without an id is given the current time in milliseconds as its id before
            // posting.
            if (article?.articleId.isNullOrEmpty()) {
                article?.articleId = System.currentTimeMillis().toString()
            }
            // Language "cy" is posted as "mal", and any other language as "eng".
            if (JalratixApp.get().lang == "cy") {
                article?.lng = "mal"
            } else {
                article?.lng = "eng"
            }
            // A null article gives a null response, which falls into the empty else branch.
            when (val response = article?.let {
                viewModel.postSavedNews(
                    it
                )
            }) {
                is Result.Success -> {
                    val status = (response.value as SavedNewsPostResponse).status
                    // Only a "SUCCESS" status, ignoring case, updates local state. The article is added to
                    // savedNewsArticleList so checkWhetherSaved sees it without a refetch, and
                    // other listeners are told through a broadcast.
                    if (status.equals("SUCCESS", true) && article != null) {
                        LensTracker.trackSaveArticle(article.channelName ?: ""
                        ,article.code,"",article.shareUrl
                        ,article.title,this@DetailPagerActivity)

                        sendSavedNewsBroadcast(pos, false)
                        viewModel.savedNewsArticleList.add(article)
                        lifecycleScope.launch(Dispatchers.Main) {
                            showSavedArticleToast()
                        }
                    }
                }
                is Result.Failure -> {

                }
                is Result.Loading -> {

                }
                else -> {}
            }

        }
    }

    /**
     * The adapter gets a mutable copy of the list. offscreenPageLimit 1 keeps one page on each
     * side alive. The jump to pos is not animated and happens before observeData attaches the
     * listener, so the opening page fires no onPageSelected. pagePosition then takes the pager's
     * actual index, or stays -1 with no binding.
     */
    internal fun setAdapter(pos: Int, items: List<Article>?) {
        binding?.pager?.let { it1 ->
            it1.adapter = DetailPagerAdapter(
                items?.toMutableList(),
                this.supportFragmentManager,
                lifecycle
            )
        }
        binding?.pager?.setPageTransformer(true, ZoomInTransformer())
        binding?.pager?.offscreenPageLimit = 1
        binding?.pager?.setCurrentItem(pos, false)
        pagePosition = binding?.pager?.currentItem ?: pagePosition

    }

    /**
     * A missing share URL shows a toast. A null title sends nothing. The subject prefix depends on
     * the "cy" language check.
     */
    private fun shareIconClick(article: Article?) {
        Logger.d("share click" + article?.title + article?.shareUrl)
        if (!article?.shareUrl.isNullOrEmpty()) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            if (JalratixApp.get().lang == "cy") {
                sendIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "RenvoFen: " + article?.title
                )
            } else {
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OnJalratix: " + article?.title)
            }
            article?.title?.let {
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$it\n${article.shareUrl}\n${AppUtils.getShareMessage()}\n${AppUtils.getLinkMessage()}"
                )
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.shareto)))
            }
        } else {
            Toast.makeText(applicationContext, "Sorry. You can't share this article", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sets the view model's value directly, so observers of isTextSizeChanged see the new size.
     * LiveData's value setter must be called on the main thread.
     */
    override fun onSizeChanged(value: Float) {
        viewModel.isTextSizeChanged.value = value
    }

}
