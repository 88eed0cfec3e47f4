/*
 * Shows the English home feed: a list of home sections headed by two placeholder sections, with a
 * top-news block, native promo ads and a scrolling flash-news ticker above the list. Home sections
 * and top news come from HomeFeedsViewModel LiveData observed here, and also arrive as Otto bus
 * events, which reach this fragment only between onStart and onStop. Both paths rebuild the shared
 * mHomeLatestFeedsList that HomeFeedsAdapterEng was built on and then notify the adapter. loadPage
 * starts both requests, and resetNetworkTags clears the counters that limit retries and repeated
 * top-news responses. The ticker is shown only while the feed's last-modified time is recent, and
 * it hides or reappears as the list scrolls.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.content.Intent
import android.content.SharedPreferences

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.BrightCoveActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.FlashnewsResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.NewsListItem
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.HomeFeedsViewModel
import com.online.AndroidJalratix.EnglishRevamp.Utils.Coroutines
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.SingleDetailActivity
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity
import com.online.AndroidJalratix.Util.Urls
import com.online.AndroidJalratix.Util.Utils
import com.online.AndroidJalratix.VolleyRequestFailedBreakingStories
import com.online.AndroidJalratix.VolleyRequestFailedHomeLatestFeeds
import com.online.AndroidJalratix.adapters.HomeAdobeTrendingTopicsAdapter
import com.online.AndroidJalratix.adapters.HomeFeedsAdapterEng
import com.online.AndroidJalratix.beans.Article
import com.online.AndroidJalratix.beans.ArticleMainObject
import com.online.AndroidJalratix.beans.PromoNews
import com.online.AndroidJalratix.beans.home.AdobeCategoryResponse
import com.online.AndroidJalratix.beans.home.AdobeItem
import com.online.AndroidJalratix.beans.home.HomeAdArticle
import com.online.AndroidJalratix.beans.home.HomeArticle
import com.online.AndroidJalratix.beans.home.HomeClickLister
import com.online.AndroidJalratix.beans.home.HomeRefresh
import com.online.AndroidJalratix.beans.home.HomeSection
import com.online.AndroidJalratix.messages.ReceiveArticleMessage
import com.online.AndroidJalratix.messages.VolleyRequestFailed
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject
import com.online.AndroidJalratix.messages.VolleySuccesBreakingStories
import com.online.AndroidJalratix.messages.VolleySuccesHome
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout
import com.online.androidJalratix.ui.customview.FocusTextView
import com.online.AndroidJalratix.volleyextensions.MarqueeErrorMessage
import com.online.AndroidJalratix.volleyextensions.MarqueeSuccessMessage
import com.squareup.otto.Subscribe

import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.KotlinNullPointerException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements HomeClickLister so the adapter can hand taps back here. The fragment is also the
 * lifecycle owner of every LiveData observer it creates, so those observers stop when its
 * lifecycle ends.
 */
class HomeFeedsFragmentEng : Fragment(), HomeClickLister {
    private var mParam1: String? = null
    /**
     * Read from ARG_PARAM2, and sent as a string to getArticles. Only the value 0 allows a
     * top-news retry, in both the LiveData error path and getNetworkError.
     */
    private var currentPosition: Int? = 0
    /**
     * Set to true only by onBothResponseReceived once both loads have finished, and back to false
     * by resetNetworkTags.
     */
    private var isHomeShown: Boolean = false
    var progressBar: ProgressBar? = null
    private var unableView: LinearLayout? = null
    private var unableText: TextView? = null
    /**
     * Holds the JSON key that parsePromo reads the ad image URL from. parsePromo overwrites it for
     * each record, with "img" when that key exists and with the screen_dpi resource string
     * otherwise.
     */
    private var screenDpi: String? = null
    private var swipeContainer: SwipeRefreshLayout? = null
    /**
     * onResume calls loadPage only while this flag and ishomeLoaded are both false. reloadPage
     * clears only this flag.
     */
    private var isTopnewsLoaded: Boolean = false
    private var ishomeLoaded: Boolean = false
    var homeAdobeTrendingTopicsAdapter: HomeAdobeTrendingTopicsAdapter? = null
    private var isRequestCompleted: Boolean = false
    /**
     * Both animations are loaded in onCreateView and stay null when there is no activity or when
     * loading throws.
     */
    private var inAnim: Animation? = null
    private var outAnim: Animation? = null

    private var settings: SharedPreferences? = null
    private var lang: String? = null
    private var marqueeText: FocusTextView? = null
    /**
     * Ticker text built by createMarqueeText from marqueeList; setQRFirst renders it.
     */
    private var mar: String? = null
    /**
     * Created in setMarqueeView and nulled in onDestroy. The scroll listener shows or hides the
     * ticker only while this list is non-empty.
     */
    private var marqueeList: ArrayList<Article>? = null
    var mAdapter: HomeFeedsAdapterEng? = null
    var mLayoutManager: LinearLayoutManager? = null
    var scrollDepth: Int = 0
    /**
     * Shared by the LiveData error branch in loadTopNews and by getNetworkError, so between two
     * resets the two paths together allow one retry.
     */
    private var retryCount: Int = 0
    /**
     * The bus handler for top news accepts a response only while this is below 1, so after each
     * reset only the first matching response is applied.
     */
    var call_count: Int = 0
    private var dpAsPixels64: Int = 0
    private var dpAsPixels8: Int = 0
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Set in onAdobeCategoryReceived when a non-empty list arrives, and cleared by
     * resetNetworkTags.
     */
    private var haveAdobeResponse: Boolean = false
    /**
     * This one instance is handed to every HomeFeedsAdapterEng built here and is changed in place.
     * Any clear or add must be followed by notifyDataSetChanged for the list to redraw.
     */
    var mHomeLatestFeedsList: ArrayList<HomeSection>? = null
    private var viewModel: HomeFeedsViewModel? = null
    /**
     * Flash-news items behind the ticker text. parseMarque clears it and createMarque refills it.
     */
    private var flashList: MutableList<NewsListItem> = ArrayList()

    /**
     * Start of the visit being timed for the section ping. The value 0 means no visit is being
     * timed, and sendSectionPing then does nothing.
     */
    private var startTime: Long = 0
    private var stopTime: Long = 0
    /**
     * Set when a ping is sent. onDestroyView sends a ping only while this is still false.
     */
    private var isPingEventSent = false
    /**
     * Read from NEXT_ITEM_CODE. It is passed to getArticles and callArticleFromDb, and bus
     * top-news responses must carry the same code in mChannelClicked to be used.
     */
    var nextItemCode: String? = null
    /**
     * Passed to each new adapter when it is built, and reset to false by resetNetworkTags.
     */
    var showmrec: Boolean = false
    /**
     * showQRBar does nothing unless this is true. createMarqueeText and createMarque set it, and
     * getTickerError clears it.
     */
    var isMarqueeAvailable: Boolean = false
    /**
     * Time the latest top-news request started, used to measure slow responses.
     */
    private var callStartTime: Long = 0
    /**
     * Index of the first placeholder section. Code outside the class can read it but not set it.
     */
    var BREAKING_NEWS_POSITION = 0
        private set
    val TOP_NEWS_POSITION = 1
    val BREAKING_STORIES = 10
    val SOCIALLY_TRENDING = 2
    val MREC_BANNER = 3
    /**
     * Compared with articleType in onArticleClick to send a tap to the video player instead of the
     * article pager.
     */
    val VIDEOS = 4
    val TECHNOLOGY = 5
    val SPORTS = 6
    private var isloadpageCalled: Boolean = false
    val OTHER_SECTIONS = 7
    val FOOTER = 9
    val MOST_POPULAR_POSITION = 2
    val SOCIALLY_TRENDING_POSITION = 3
    val VIDEO_POSITION = 4
    val TECHNOLOGY_POSITION = 5
    val SPORTS_POSITION = 6
    val TOTAL_ITEM_TYPES = 7
    /**
     * Ads built by parsePromo. onAdReady clears and refills this list before passing it to the
     * adapter.
     */
    var nativeAdminAdList: MutableList<HomeAdArticle> = ArrayList()
    var  latestFeedRecyclerView: RecyclerView? = null
    var trendingTopicsRecyclerView: RecyclerView? = null
    private val channelClicked: String? = null

    /**
     * Display density factor set in onCreateView, used to turn dp into pixels.
     */
    private var scale: Float = 0.toFloat()

    /**
     * Reads the three arguments that newInstance stores. Bundle.getInt returns 0 when ARG_PARAM2
     * is missing, so currentPosition is then 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = arguments?.getString(ARG_PARAM1)
            currentPosition = arguments?.getInt(ARG_PARAM2)
            nextItemCode = arguments?.getString(NEXT_ITEM_CODE)
        }

        // oncreateCount lives in the companion object, so it counts onCreate calls across all
        // instances of this fragment.
        oncreateCount += 1
        setupViewModel()
    }

    /**
     * Creates the view model through ViewModelFactory with an ApiHelper on the Retrofit service.
     * The ViewModelProviders lookup is keyed to this fragment, so the same HomeFeedsViewModel is
     * returned while the fragment lives.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(HomeFeedsViewModel::class.java)
    }

    /**
     * Reads the locale preference, defaulting to "us". A value of "cy" switches URLs, ad fields
     * and the Adobe handling throughout the class.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        settings = PreferenceManager.getDefaultSharedPreferences(activity)
        lang = settings?.getString("pref_locale", "us")
        screenDpi = resources.getString(R.string.screen_dpi)
        scale = resources.displayMetrics.density
        // Rounds dp to pixels. At a density of 2.0, 54 * 2.0 + 0.5 = 108.5 becomes 108, and the 8
        // dp value becomes 16.
        dpAsPixels64 = (54 * scale + 0.5f).toInt()
        dpAsPixels8 = (8 * scale + 0.5f).toInt()
        // A failure while loading the animations is printed and leaves inAnim and outAnim null.
        try {
            if (activity != null) {
                inAnim = AnimationUtils.loadAnimation(activity, R.anim.abc_slide_in_top)
                outAnim = AnimationUtils.loadAnimation(activity, R.anim.abc_slide_out_top)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // initView builds the whole view tree, the adapter and the ticker, so every view field is
        // set before onViewCreated runs.
        return initView(inflater, container)
    }

    /**
     * this.view is the tree that onCreateView just returned. Nested scrolling is turned off on the
     * feed list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setNestedScrollingEnabled(
            this.view!!.findViewById<RecyclerView>(R.id.latestFeedsRecyclerView),
            false
        )
        // A pull to refresh rebuilds the adapter and starts loadPage, then stops the swipe spinner
        // at once; the progress bar shows the load instead. The ticker is fetched again after
        // that.
        swipeContainer?.setOnRefreshListener {
            println("swipeContainer")
            reloadPage()
            val swipeLayout = this@HomeFeedsFragmentEng.view!!.findViewById<CustomSwipeRefreshLayout>(R.id.swipeLayout)
            swipeLayout.isRefreshing = false
            loadMarqueApi()
        }
        // Fetches the ticker each time the view is created, not only when the user refreshes.
        loadMarqueApi()
    }

    /**
     * Inflates the layout and wires the feed list. Two placeholder sections go into the list
     * before the adapter is built, so the adapter starts with two entries.
     */
    private fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.latestfeedsfragment_en, container, false)
        latestFeedRecyclerView = rootView.findViewById(R.id.latestFeedsRecyclerView)
        progressBar = rootView.findViewById(R.id.progressBar)
        unableView = rootView.findViewById(R.id.unableView)
        unableText = rootView.findViewById(R.id.unableReason)
        swipeContainer = rootView.findViewById(R.id.swipeLayout)
        val retry = rootView.findViewById<Button>(R.id.retry)
        // Declares that adapter changes never change the list's own size.
        latestFeedRecyclerView?.setHasFixedSize(true)


        // Keeps up to 6 off-screen item views ready so they are not rebound when the user scrolls
        // back.
        latestFeedRecyclerView?.setItemViewCacheSize(6)

        // A fresh list for each created view; the adapter below is built on this same instance.
        mHomeLatestFeedsList = java.util.ArrayList()


        mLayoutManager = LinearLayoutManager(activity)
        latestFeedRecyclerView?.layoutManager = mLayoutManager
        latestFeedRecyclerView?.itemAnimator = DefaultItemAnimator()
        addTopNewsandMrec()


        val ss = ("HomeFeedsAdapter " + Gson().toJson(mHomeLatestFeedsList));
        println(ss)

        // showmrec is read only here, when the adapter is built, so later changes to it matter
        // only to adapters built after them.
        mAdapter = HomeFeedsAdapterEng(mHomeLatestFeedsList, activity, this@HomeFeedsFragmentEng, showmrec)
        // Adds the section titles only when MainActivity's static map has been filled.
        if (activity != null && MainActivity.channelTitleNameMap != null) {
            mAdapter!!.setChannelMap(MainActivity.channelTitleNameMap)
        }
        mAdapter!!.isInForeground(true)


        (latestFeedRecyclerView?.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        // The cast above only turns off change animations on the DefaultItemAnimator, and that
        // animator is then removed, so the list runs with no item animator at all.
        latestFeedRecyclerView?.itemAnimator = null
        latestFeedRecyclerView?.adapter = mAdapter

        val trendingTopicsLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


        // Must run after latestFeedRecyclerView is set, because it attaches the scroll listener
        // through a non-null assertion.
        setMarqueeView(rootView)
        setCategoryAffinityList()
        // Left null when there is no activity. Later logEvent calls on it run inside try blocks.
        mFirebaseAnalytics = if (activity != null) FirebaseAnalytics.getInstance(activity!!) else null
        return rootView
    }

    /**
     * Detaches the list from its adapter and empties the shared list. It then builds a new adapter
     * on the same list and starts loading again.
     */
    private fun reloadPage() {
        latestFeedRecyclerView?.adapter = null
        // After this clear the list has no placeholder sections; they return only when home feeds
        // succeed.
        mHomeLatestFeedsList?.clear()
        mAdapter = HomeFeedsAdapterEng(mHomeLatestFeedsList, activity, this@HomeFeedsFragmentEng, showmrec)

        latestFeedRecyclerView?.adapter = mAdapter

        // Resetting first lets the next top-news error retry once and lets the next bus top-news
        // response through.
        resetNetworkTags()
        // ishomeLoaded is not reset here, so onResume's "neither loaded" check stays false after a
        // reload.
        isTopnewsLoaded = false

        loadPage(true)

        if (lang == "cy") {
        }
        Handler().postDelayed({ }, 4000)

    }

    /**
     * Inserts at indexes 0 and 1. When three server sections are already in the list, the order
     * becomes Latest Newss, TOP NEWS, then the three sections.
     */
    private fun addTopNewsandMrec() {
        var section: HomeSection = HomeSection("Latest Newss")
        mHomeLatestFeedsList!!.add(BREAKING_NEWS_POSITION, section)
        section = HomeSection("TOP NEWS")
        mHomeLatestFeedsList!!.add(TOP_NEWS_POSITION, section)
    }

    /**
     * A TextView marquee scrolls only while it is selected, so the ticker moves only while this
     * fragment's menu is visible.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        if (visible) {
            if (marqueeText != null) marqueeText!!.isSelected = true
        }
        else {
            if (marqueeText != null) marqueeText!!.isSelected = false
        }
    }

    /**
     * Finds the ticker, hides it until there is content, applies the app font, and attaches the
     * scroll listener that hides or shows it.
     */
    private fun setMarqueeView(thisView: View) {
        marqueeText = thisView.findViewById(R.id.marqueeText)
        marqueeText?.visibility = View.GONE
        marqueeList = ArrayList()

        val type = MMApp.get().getFont(lang)
        marqueeText?.typeface = type
        val isSystemFont = MMApp.get().systemFont
        if (isSystemFont) {
            // When the system font is used, the text size comes from an integer resource.
            marqueeText?.textSize = resources.getInteger(R.integer.medium_text_size_system).toFloat()
        }
        latestFeedRecyclerView!!.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // Nothing changes while offline, including the swipe-refresh state.
                    if (MMApp.get().isInternetPresent) {
                        if (marqueeList != null && !marqueeList!!.isEmpty()) {
                            // Scrolling down by more than 3 px hides a visible ticker and
                            // scrolling up by more than 3 px shows a hidden one. Moves of -3 to 3
                            // px change nothing.
                            if (dy > 3) {
                                if (marqueeText != null && marqueeText!!.visibility == View.VISIBLE) {

                                    hideQRBar()

                                }

                            } else if (dy < -3) {
                                if (marqueeText != null && marqueeText!!.visibility == View.GONE) {

                                    showQRBar()
                                }
                            }
                        }

                        val channelSum: Int
                        if (latestFeedRecyclerView != null) {
                            channelSum = latestFeedRecyclerView!!.childCount
                        }
                        val totalItemCount = mLayoutManager!!.itemCount
                        val firstVisibleItemPosition = mLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                        var offset: Int
                        if (latestFeedRecyclerView != null && latestFeedRecyclerView!!.childCount != 0) {
                            val `view` = latestFeedRecyclerView!!.getChildAt(0)
                            offset = `view`.top
                        }
                        // Pull to refresh is enabled only when item 0 is fully visible.
                        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                        // visible, which also disables it.
                        if (swipeContainer != null) {
                            swipeContainer!!.isEnabled = firstVisibleItemPosition == 0
                        }
                    }

                } catch (ignored: Exception) {
                }
            }
        })
    }

    /**
     * Needs the view, since unableView is asserted non-null. It hides the error view and shows the
     * progress bar in place of the list.
     */
    fun loadPage(loadAd: Boolean) {
        unableView!!.visibility = View.GONE
        if (progressBar != null) {
            progressBar!!.visibility = View.VISIBLE
            latestFeedRecyclerView?.visibility = View.GONE
        }
        isloadpageCalled = true
        // Home sections and top news are requested one after the other without waiting; each
        // request updates the list on its own when it returns.
        callHomeFeeds()
        loadTopNews(loadAd)
    }

    /**
     * Observes the home feed for Urls.LATEST_FEED_ENG. On success it rebuilds the shared list; on
     * error it shows the error view and tells MainActivity.
     */
    private fun callHomeFeeds() {
        // Every call starts another request and observer; reloadPage and onResume can each add one.
        Coroutines.main {
            viewModel!!.getHomeFeeds(Urls.LATEST_FEED_ENG).observe(this@HomeFeedsFragmentEng) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Both the success and the error branch hide the progress bar and show the
                        // list again.
                        isRequestCompleted = true
                        if (progressBar != null) {
                            progressBar!!.visibility = View.GONE
                            latestFeedRecyclerView!!.visibility = View.VISIBLE
                        }
                        if (it.data != null) {
                            ishomeLoaded = true
                            // Posting a Boolean on the bus reaches onBothResponseReceived, which
                            // checks whether top news has loaded too.
                            MMApp.getBus()
                                .post(ishomeLoaded)
                            val mHomeFeedsObj = it.data!!
                            // An empty result leaves the current list as it is.
                            if (mHomeFeedsObj.size > 0) {
                                mHomeLatestFeedsList!!.clear()
                                for (i in mHomeFeedsObj.indices) {
                                    // Sections with no articles are dropped before the
                                    // placeholders are added back at the front.
                                    if (!mHomeFeedsObj[i].articleList.isEmpty()) {
                                        mHomeLatestFeedsList!!.add(
                                            mHomeFeedsObj[i]
                                        )
                                    }
                                }
                                // Placeholders go back at indexes 0 and 1, ahead of the server
                                // sections, and only then is the adapter notified.
                                addTopNewsandMrec()
                                val ss = "HomeFeedsAdapter " + Gson().toJson(mHomeLatestFeedsList)
                                print(ss)
                                mAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                    Status.ERROR -> {
                        Log.e("resp", "home error${it.message}")
                        // The no-internet text is set only when offline; otherwise unableText
                        // keeps whatever text it already had.
                        if (!MMApp.get().isInternetPresent) {
                            unableText!!.text = resources
                                .getString(R.string.no_internet)
                        }
                        if (progressBar != null) {
                            progressBar!!.visibility = View.GONE
                            latestFeedRecyclerView!!.visibility = View.VISIBLE
                        }
                        unableView?.visibility = View.VISIBLE
                        // Assumes the host activity is a MainActivity; any other host fails this
                        // cast.
                        if (activity != null) {
                            val activity: MainActivity? =
                                activity as MainActivity?
                            activity!!.onHomeLoadError()
                        }
                    }

                }
            }


        }
    }

    /**
     * Passes the promo map the app has already loaded to the bus. In every case
     * MainActivity.needSecondCall ends up false.
     */
    private fun loadAdPage() {
        val mPromo = MMApp.get().mPromoHashmapObjects
        // With no promo map while online, it returns without posting. While offline it posts even
        // when the map is null.
        if (mPromo == null && MMApp.get().isInternetPresent) {
            MainActivity.needSecondCall = false

            return
        } else {
            // Otto delivers this to registered subscribers, including this fragment's onAdReady
            // once onStart has registered it.
            MMApp.getBus()
                .post(PromoNews(MMApp.get().mPromoHashmapObjects))
        }

        MainActivity.needSecondCall = false
    }

    /**
     * Requests top news for nextItemCode. It observes the view model result and also calls
     * MMApp.callArticleFromDb with the same arguments plus loadAd.
     */
    private fun loadTopNews(loadAd: Boolean) {
        // Stamped again on every call, including retries, so slow-response timing measures only
        // the latest attempt.
        callStartTime = System.currentTimeMillis()
        var count = 1.toString()
        var currentPos = currentPosition.toString()
        Coroutines.main {
            // nextItemCode and lang are asserted non-null, so the fragment needs NEXT_ITEM_CODE
            // among its arguments and a loaded locale.
            viewModel!!.getArticles(nextItemCode!!, lang!!, count, currentPos, "homepageinviewpagerobj").observe(this@HomeFeedsFragmentEng) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Posting the flag reaches onBothResponseReceived, which marks the page as
                        // shown once home feeds have loaded too.
                        isTopnewsLoaded = true
                        MMApp.getBus()
                            .post(isTopnewsLoaded)

                        val articleMainObject = it.data!!

                        if (articleMainObject != null && articleMainObject.size > 0) {
                            // Top news is applied only when the first object has articles and a
                            // non-empty articleList; the list then scrolls back to the top.
                            if (articleMainObject[0].articles != null && articleMainObject[0].articleList != null && articleMainObject[0].articleList!!.size > 0) {
                                mAdapter!!.setTopNews(articleMainObject[0].articleList)
                                mLayoutManager!!.scrollToPositionWithOffset(0, 0)

                                try {
                                    // Slow answers are logged only. For example, a response after
                                    // 6200 ms logs "6200" as ResponseTime, while one after 4000 ms
                                    // logs nothing.
                                    if (System.currentTimeMillis() - callStartTime > 5000) {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "ResponseTime",
                                            "" + (System.currentTimeMillis() - callStartTime)
                                        )
                                        mFirebaseAnalytics!!.logEvent("Home_TopNews_Api", bundle)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }


                    }
                    Status.ERROR -> {
                        // Retries only for position 0. retryCount allows one
                        // retry until resetNetworkTags sets it back to 0.
                        if (currentPosition == 0 && retryCount == 0) {
                            // The retry calls loadTopNews again, which resets callStartTime, adds
                            // another observer and repeats callArticleFromDb.
                            loadTopNews(true)
                            retryCount++
                        }
                    }

                }
            }

        }

        // Runs right away on every call. It does not wait for the observer above.
        MMApp.get().callArticleFromDb(
            nextItemCode,
            lang,
            count,
            currentPos,
            loadAd,
            "homepageinviewpagerobj"
        )
    }

    /**
     * Restarts visit timing when the page is visible and marks the adapter as in the foreground.
     * It loads only when nothing has loaded yet, then resets the network counters and posts the
     * promos.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            isPingEventSent = false
            startTime = System.currentTimeMillis()
        }

        if (mAdapter != null)
            mAdapter!!.isInForeground(true)
        // Reloads only while neither home feeds nor top news has loaded, so returning to a loaded
        // page makes no new requests.
        if (!isTopnewsLoaded && !ishomeLoaded) {
            loadPage(true)
        }
        // Runs after loadPage, so any retry counted during that call is cleared again.
        resetNetworkTags()

        try {
            loadAdPage()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (lang == "cy") {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Bus handlers in this class run only while registered, that is, from onStart to onStop.
     */
    override fun onStart() {
        super.onStart()
        MMApp.getBus().register(this)
    }

    override fun onStop() {
        super.onStop()
        MMApp.getBus().unregister(this)
    }


    /**
     * Clears the flags and counters that gate retries, bus top-news responses and the MREC choice
     * for the next load.
     */
    private fun resetNetworkTags() {
        showmrec = false
        retryCount = 0
        call_count = 0
        haveAdobeResponse = false
        isHomeShown = false
    }

    /**
     * Sends the visit ping, then marks the adapter as in the background 100 ms later.
     */
    override fun onPause() {
        super.onPause()
        sendSectionPing()
        Handler().postDelayed({
            if (mAdapter != null) {
                mAdapter!!.isInForeground(false)
            }
        }, 100)

    }


    /**
     * Only logs the error. Breaking-stories failures do not change the page.
     */
    @Subscribe
    fun onHomeBreakingError(error: VolleyRequestFailedBreakingStories) {
        try {
            Log.e("mm", "got error" + error.error)
        } catch (ignored: Exception) {

        }

    }

    /**
     * A HomeRefresh event triggers the same full rebuild as a pull to refresh.
     */
    @Subscribe
    fun onHomeRefresh(data: HomeRefresh?) {
        reloadPage()
    }

    /**
     * Used only when lang is "cy". The topics go to the trending adapter when the list is not
     * empty and MainActivity's channel map exists. Any exception is printed and ignored.
     */
    @Subscribe
    fun onAdobeCategoryReceived(categoryResponse: AdobeCategoryResponse) {
        try {
            if (lang == "cy") {
                val homeList = categoryResponse.getAdobeItemList(activity)
                if (!homeList.isEmpty()) {
                    haveAdobeResponse = true
                    if (activity != null && MainActivity.channelTitleNameMap != null) {


                        if (homeList.size > 0) {

                            homeAdobeTrendingTopicsAdapter!!.setTopicsList(homeList)
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

    }

    /**
     * Bus form of the home feed response. It rebuilds the shared list the same way as the LiveData
     * success branch in callHomeFeeds.
     */
    @Subscribe
    fun onHttpResponseReceived(results: VolleySuccesHome<Array<HomeSection>>) {

        try {

            isRequestCompleted = true
            if (progressBar != null) {
                progressBar!!.visibility = View.GONE
                latestFeedRecyclerView?.visibility = View.VISIBLE
            }

            // Matches by simple class name, which for Array<HomeSection> is "HomeSection[]".
            if (results.mResponse.javaClass.simpleName == Array<HomeSection>::class.java.simpleName) {
                ishomeLoaded = true
                MMApp.getBus().post(ishomeLoaded)

                val mHomeFeedsObj: Array<HomeSection>? = results.mResponse

                // A null or empty array keeps the current list; sections with empty article lists
                // are skipped.
                if (mHomeFeedsObj != null && mHomeFeedsObj.size > 0) {
                    mHomeLatestFeedsList!!.clear()
                    for (i in mHomeFeedsObj.indices) {
                        if (!mHomeFeedsObj[i].articleList!!.isEmpty()) {
                            mHomeLatestFeedsList!!.add(mHomeFeedsObj[i])
                        }
                    }
                    addTopNewsandMrec()
                    val ss = "HomeFeedsAdapter " + Gson().toJson(mHomeLatestFeedsList)
                    println(ss)
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {

            e.printStackTrace()

        }


    }

    /**
     * Bus form of a home feed failure. The no-internet text is set and the progress bar hidden
     * only when offline, and MainActivity is always told through onHomeLoadError.
     */
    @Subscribe
    fun onRequestFailed(error: VolleyRequestFailedHomeLatestFeeds) {
        try {
            Log.e("resp", "home error" + error.error)
            if (!MMApp.get().isInternetPresent) {
                unableText!!.text = resources
                    .getString(R.string.no_internet)

                if (progressBar != null) {
                    progressBar!!.visibility = View.GONE
                    latestFeedRecyclerView?.visibility = View.VISIBLE
                }
            }
            if (activity != null) {
                val activity: MainActivity? =
                    activity as MainActivity?
                activity!!.onHomeLoadError()
            }
        } catch (ignored: Exception) {
        }

    }


    /**
     * Bus form of the top-news response. It is used only when the channel code and language match
     * and call_count is still 0.
     */
    @Subscribe
    fun onHttpResponseReceived(results: VolleySuccesArticleMainObject<Array<ArticleMainObject>?>) {
        if (nextItemCode == results.mChannelClicked) {
            if (results.mLang == lang && call_count < 1) {
                // Raising call_count makes later matching responses be ignored until
                // resetNetworkTags sets it back to 0.
                call_count++
                isTopnewsLoaded = true
                MMApp.getBus()

                    .post(isTopnewsLoaded)
                val articleMainObject = results.mResponse
                if (articleMainObject != null && articleMainObject.size > 0) {
                    if (articleMainObject[0].articles != null && articleMainObject[0].articleList != null && articleMainObject[0].articleList!!.size > 0) {
                        mAdapter!!.setTopNews(articleMainObject[0].articleList)
                        mLayoutManager!!.scrollToPositionWithOffset(0, 0)

                        try {
                            if (System.currentTimeMillis() - callStartTime > 5000) {
                                val bundle = Bundle()
                                bundle.putString(
                                    "ResponseTime",
                                    "" + (System.currentTimeMillis() - callStartTime)
                                )
                                mFirebaseAnalytics!!.logEvent("Home_TopNews_Api", bundle)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }


    }



    @Subscribe
    fun onHomeBreakingStoriesSuccess(results: VolleySuccesBreakingStories<Array<ArticleMainObject>?>) {
    }

    /**
     * Bus form of a top-news failure. It retries only for position 0 with the
     * "homepageinviewpagerobj" type, under the same retryCount limit as the LiveData path.
     */
    @Subscribe
    fun getNetworkError(results: VolleyRequestFailed) {
        try {
            if ((results._currentPos == 0
                        && results._type == "homepageinviewpagerobj")
            ) {
                if (retryCount == 0) {
                    loadTopNews(true)
                    retryCount++
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Ticker result that arrives on the bus. It checks the payload by class name, then shows or
     * hides the ticker depending on its last-modified time.
     */
    @Subscribe
    fun getTickerMessage(results: MarqueeSuccessMessage<ArticleMainObject>?) {
        if (results != null && results.mResponse.javaClass.simpleName == ArticleMainObject::class.java.simpleName) {
            val mTickerObject = results.mResponse
            if (mTickerObject != null) {
                if (mTickerObject.articles != null) {
                    // Clearing first means the addAll in createMarqueeText replaces the old titles
                    // instead of adding to them.
                    if (marqueeList != null) {
                        marqueeList!!.clear()
                    }

                    // The text is read in UTC, as parseMarque reads its date.
                    val sdf = SimpleDateFormat("EEEE , MMMM dd yyyy HH:mm", Locale.ENGLISH)
                    // The pattern needs text such as "Monday , January 05 2015 10:30" with English
                    // day and month names.
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val `object`: Date
                    try {
                        `object` = sdf.parse(mTickerObject.articles!!.getLastModified())
                        // Shifts the timestamp by -5:30 and keeps the ticker for 15 minutes after it
                        val gmtCal = Calendar.getInstance()
                        gmtCal.time = `object`
                        gmtCal.add(Calendar.HOUR_OF_DAY, -5)
                        gmtCal.add(Calendar.MINUTE, -30)
                        gmtCal.add(Calendar.MINUTE, 15)
                        val timeInMillis = gmtCal.timeInMillis
                        val calendar = Utils.getGMT()
                        val timeZone = calendar.timeZone
                        val currTimeMillis = calendar.timeInMillis
                        // Example: a last-modified time of 12:00 gives a cutoff of 06:45 UTC. The
                        // ticker is built only while the millis of the Calendar from
                        // Utils.getGMT() are below that cutoff.
                        if (currTimeMillis < timeInMillis) {
                            createMarqueeText(mTickerObject)
                        } else {
                            hideQRBar()
                        }
                    } catch (e: ParseException) {
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * Hides the ticker and blocks showQRBar until new ticker content arrives.
     */
    @Subscribe
    fun getTickerError(results: MarqueeErrorMessage?) {
        if (marqueeText != null) {
            hideQRBar()
            isMarqueeAvailable = false
        }
    }

    /**
     * Takes the promo map, reads the entry for the home page, and turns each slot in it into a
     * HomeAdArticle for the adapter.
     */
    @Subscribe
    fun onAdReady(response: PromoNews) {
        Log.e("onAdReady", "getting promo in home")
        System.out.println("getting promo in home " + Gson().toJson(response))
        // The home entry is keyed by the Base64 of "home" with NO_WRAP, so the key has no trailing
        // newline.
        val key = Base64.encodeToString("home".toByteArray(), Base64.NO_WRAP)
        // Returns on a null map as well as on a missing key, since the safe call yields null and
        // null is not true.
        if (response.getmPromo()?.containsKey(key) != true) {
            return
        }
        try {
            val promoObje = response.getmPromo()[key]
            val promoKeys = promoObje!!.keys()
            // Cleared before parsing so the adapter receives only this event's ads.
            nativeAdminAdList.clear()
            while (promoKeys.hasNext()) {
                val k = promoKeys.next()
                val channelScreenPos = promoObje.getJSONObject(k)
                // Each slot key k is passed with its object; parsePromo keeps a record only when k
                // parses as an integer.
                parsePromo(channelScreenPos, k)
            }
            // Called once after the loop. An exception anywhere above skips it and the adapter
            // keeps its previous ads.
            mAdapter!!.setNativeAd(nativeAdminAdList)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Receives every Boolean posted on the bus, including the loaded flags posted here. It sets
     * isHomeShown only once both loads have finished.
     */
    @Subscribe
    fun onBothResponseReceived(data: Boolean?) {
        if (ishomeLoaded && isTopnewsLoaded) {
            isHomeShown = true
        }
    }

    /**
     * Sets the channel names, logs the tap to Firebase, then opens either the video player or the
     * article pager built from the tapped section.
     */
    override fun onArticleClick(position: Int, param1: HomeArticle, articleType: Int, section: HomeSection) {
        val bundle = Bundle()
        MMApp.get().parentChannelName = "Home-" + section.key
        MMApp.get().homeChannelName = "Home-" + section.key
        if (articleType == VIDEOS) {


            bundle.putString("articleType", "video")
            MMApp.getFirebaseAnalytics().logEvent("HomeArticleClick", bundle)
            try {
                val articleUrl = param1.url
                if (articleUrl != null) {
                    val url = URL(articleUrl)
                    // Builds the URL base as protocol, "://", host and "/".
                    val main = url.protocol + "://" + url.host + "/"
                    val articleUrlToSplit = articleUrl
                    // Splits on the URL base, '/' and '=' to reach the Brightcove account and video ids
                    val seperateParts = articleUrlToSplit.split((main + "|\\/|\\=").toRegex())
                    // Splitting on the base, on "/" and on "=" gives an empty first element
                    // because the URL starts with the base. Element 1 is the first path segment,
                    // sent as the account id, and the last element is sent as the video id; at
                    // least 3 parts are needed.
                    if (seperateParts.size > 2) {
                        if (activity != null) {
                            val intent = Intent(activity, BrightCoveActivity::class.java)
                            intent.putExtra("brightCodeAccountId", seperateParts[1])
                            intent.putExtra("brightId", seperateParts[seperateParts.size - 1])
                            intent.putExtra("Genre", "HOME VIDEOS")
                            activity?.startActivity(intent)
                            val eventNameCategory = "VIDEOS"
                            val eventNameSubcategory = "Home-Top Video"
                            TrackerEvents.trackViewedVideo(
                                Tracker.instance(), activity,
                                eventNameCategory, eventNameSubcategory, param1.title, seperateParts[seperateParts.size - 1], "brightcove"
                            )
                        }
                    }
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }

        } else {


            bundle.putString("articleType", "article")
            MMApp.getFirebaseAnalytics().logEvent("HomeArticleClick", bundle)


            // Copies every article of the section so the pager can swipe through the whole section
            // starting at the tapped position.
            val intent = Intent(activity, ArticleDetailRevampViewPager::class.java)
            val articleList = ArrayList<ArticleItem>()
            for (article in section.articleList!!) {
                val articleItem = ArticleItem()
                articleItem.title = article.title
                articleItem.articleUrl = article.url
                articleItem.thumbnail = article.thumbnail
                articleItem.slugName = article.slugName
                articleItem.lastModified = "" + article.lastModifiedAt
                // A null lastModifiedAt becomes the text "null" through string concatenation.
                articleItem.hybridContent = article.hybridContent
                articleItem.squareImageUrl = article.squareImageUrl
                articleItem.image = article.image
                articleItem.squareImageUrl = article.squareImageUrl
                articleItem.video = article.video
                articleItem.podcast = article.podcast
                articleItem.infographics = article.infographics
                articleItem.slideshowIcon = article.slideshowIcon
                articleList.add(articleItem)
                System.out.println("article1.hybridContent " + articleItem.hybridContent)
            }
            intent.putExtra(ArticleDetailRevampViewPager.ARTICLELIST, articleList as Serializable)
            intent.putExtra("ChannelClicked", section.key)
            // FROMHOME and HOMESECTION are added only for sections that have a title in
            // MainActivity's map.
            if (MainActivity.channelTitleNameMap.containsKey(section.key)) {
                intent.putExtra(ArticleDetailRevampViewPager.FROMHOME, true)
                intent.putExtra(ArticleDetailRevampViewPager.HOMESECTION, section.key)
            }
            // The same index is put under both "pos" and "position".
            intent.putExtra("pos", position)
            intent.putExtra("position", position)

            // checkToken runs before the screen opens. The coroutine is in GlobalScope, so it is
            // not cancelled with the fragment, and activity?. skips the start when the fragment is
            // detached by then.
            GlobalScope.launch {

                RemoteDataSource.getinstance().checkToken()

                activity?.startActivity(intent)
            }
        }
    }

    /**
     * Copies the whole top-news list into ArticleItems for the pager, without lastModified but
     * with isLive. It opens the pager once checkToken returns.
     */
    override fun onTopNewsArticleClick(position: Int, param1: Article, articleType: Int, section: HomeSection, articleList: ArrayList<Article>) {
        val intent = Intent(activity, ArticleDetailRevampViewPager::class.java)
        val selected = ArrayList<ArticleItem>()

        for (alertListItem in articleList) {
            val articleItem = ArticleItem()
            articleItem.title = alertListItem.title
            articleItem.articleUrl = alertListItem.articleUrl
            articleItem.thumbnail = alertListItem.thumbnail
            articleItem.slugName = alertListItem.slugName
            articleItem.isLive = alertListItem.isLive
            articleItem.hybridContent = alertListItem.hybridContent
            articleItem.squareImageUrl = alertListItem.squareImageUrl
            articleItem.video = alertListItem.video
            articleItem.podcast = alertListItem.podcast
            articleItem.infographics = alertListItem.infographics
            articleItem.slideshowIcon = alertListItem.slideshowIcon
            selected.add(articleItem)
        }
        intent.putParcelableArrayListExtra(ArticleDetailRevampViewPager.ARTICLELIST, selected)
        intent.putExtra("ChannelClicked", param1.code)
        intent.putExtra("pos", position)
        intent.putExtra("position", position)

        GlobalScope.launch {

            RemoteDataSource.getinstance().checkToken()

            activity?.startActivity(intent)
        }
    }


    /**
     * From API 24 (Android N) it uses the legacy HTML mode; older versions use the single-argument
     * form.
     */
    fun fromHtml(source: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source)
        }
    }


    /**
     * Breaking news opens the web screen when isExternalUrl is the string "true". Otherwise it
     * opens SingleDetailActivity with the full list and the tapped position.
     */
    override fun onBreakingNewsArticleClick(position: Int, param1: Article, articleType: Int, section: HomeSection, articleList: ArrayList<Article>) {
        MMApp.get().parentChannelName = "Home-Breaking News"
        MMApp.get().homeChannelName = "Home-Breaking News"
        val bundle = Bundle()

        bundle.putString("articleType", "article")
        MMApp.getFirebaseAnalytics().logEvent("HomeArticleClick", bundle)
        if (param1.isExternalUrl != null && param1.isExternalUrl == "true") {
            val intentSpecial = Intent(activity, SpecialPromoActivity::class.java)
            intentSpecial.putExtra("type", "web")
            intentSpecial.putExtra("url", param1.articleUrl)
            // The fragment's own startActivity needs the fragment to be attached at the time of
            // the tap.
            startActivity(intentSpecial)
        } else {

            val intent = Intent(activity, SingleDetailActivity::class.java)
            intent.putExtra("url", param1.articleUrl)
            intent.putExtra(ArticleDetailRevampViewPager.ARTICLELIST, articleList as Serializable)


            intent.putExtra(ArticleDetailRevampViewPager.FROMHOME, true)
            if (lang == "cy")
                intent.putExtra(ArticleDetailRevampViewPager.HOMESECTION, "breaking news")
            else {
                intent.putExtra(ArticleDetailRevampViewPager.HOMESECTION, "breaking news")
            }

            intent.putExtra("position", position)
            startActivity(intent)
        }
    }

    /**
     * Asks MainActivity to switch to the tapped section, always with position 0.
     */
    override fun onOtherSectionClick(param1: String) {
        val activity: MainActivity? =
            activity as MainActivity?
        activity!!.onSectionClick(0, param1)
    }

    /**
     * Passes the section key and its position to MainActivity's section switch.
     */
    override fun onSeeAllClick(position: Int, section: HomeSection) {
        val activity: MainActivity? =
            activity as MainActivity?
        activity!!.onSectionClick(position, section.key)

    }

    override fun onAdobeTargetSectionNameClick(position: Int, item: AdobeItem) {
        if (item.name != null) {
            val activity: MainActivity? =
                activity as MainActivity?
            if (item.name != null) {
                // The section name is lower-cased with the default locale before MainActivity
                // looks it up.
                activity!!.onSectionClick(position, item.name!!.toLowerCase())
            }

        }
    }

    /**
     * Fills one HomeAdArticle from a promo slot and adds it to nativeAdminAdList when an image URL
     * is found, or when a native ad has none. Any JSON or other error drops the slot.
     */
    fun parsePromo(adPos: JSONObject, key: String) {
        try {
            val adArticle = HomeAdArticle()
            if (adPos.has("adId")) {
                adArticle.adId = adPos.getString("adId")
            }

            // When lang is "cy" the link is read from "url"; otherwise it is read from "engUrl".
            if (lang == "cy") {
                if (adPos.has("url")) {
                    adArticle.url = (adPos.getString("url"))
                }
            } else {
                if (adPos.has("engUrl")) {
                    adArticle.url = (adPos.getString("engUrl"))
                }
            }
            // Chooses which key the image URL is read from further down, and stores the "img"
            // value on imgMob as well.
            if (adPos.has("img")) {
                screenDpi = "img"
                adArticle.imgMob = adPos.getString("img")
            } else {
                screenDpi = resources.getString(R.string.screen_dpi)
            }

            if (adPos.has("title")) {
                adArticle.title = adPos.getString("title")
            }

            if (adPos.has("description")) {
                adArticle.description = adPos.getString("description")
            }

            // Each known eventType gives a base newsType. An unknown eventType leaves newsType
            // null.
            if (adPos.has("eventType")) {
                var newsType: String? = null
                when (adPos.getString("eventType")) {

                    "article" -> {
                        newsType = "article"
                        if (lang == "cy") {
                            if (adPos.has("url")) {
                                adArticle.articleUrl = (adPos.getString("url"))
                            }
                        } else {
                            if (adPos.has("engUrl")) {
                                adArticle.articleUrl = (adPos.getString("engUrl"))
                            }
                        }
                    }
                    "channel" -> {
                        // Position keys carry a language prefix, so "engChildPos" and
                        // "engParentPos" are used by default and "malChildPos" and "malParentPos"
                        // when lang is "cy".
                        var etype = "eng"
                        if (lang == "cy") {
                            etype = "mal"
                        }
                        if (adPos.has(etype + "ChildPos")) {
                            newsType = "channel"
                            adArticle.childPosition = (adPos.getInt(etype + "ChildPos"))
                        } else {
                            newsType = "pager"
                        }
                        // ParentPos is required; getInt throws when it is missing, and the outer
                        // catch drops the slot.
                        adArticle.parentPosition = (adPos.getInt(etype + "ParentPos"))
                    }
                    "game" -> {
                        // A contestType of "live" gives "live"; anything else, or no contestType,
                        // gives "game". contestId is required.
                        if (adPos.has("contestType")) {
                            if (adPos.getString("contestType") == "live")
                                newsType = "live"
                            else
                                newsType = "game"

                        } else {
                            newsType = "game"
                        }
                        adArticle.customerId = (adPos.getString("contestId"))
                    }
                    "covidDairy" -> {
                        newsType = "covidDairy"
                    }
                    "web" -> {
                        // Web slots are typed "AD" and may carry an "ext" value.
                        newsType = "AD"
                        if (adPos.has("ext")) {
                            adArticle.ext = adPos.getString("ext")
                        }
                    }
                }
                // addType must be present. "banner" keeps the base type and any other value adds
                // "_NATIVE"; for example, a live contest that is not a banner becomes
                // "live_NATIVE".
                if (newsType != null) {
                    if (adPos.getString("addType") == "banner") {
                        adArticle.newsType = newsType
                    } else {
                        adArticle.newsType = newsType + "_NATIVE"
                    }

                }
            }

            // Reads the URL from the key that screenDpi holds at this point; a slot without that
            // key is not added.
            if (adPos.has(screenDpi)) {
                val url = adPos.getString(screenDpi)
                if (url != null && url != "") {
                    adArticle.screenDpiS = url
                    if (mHomeLatestFeedsList != null) {
                        try {
                            // The slot key must be an integer; otherwise NumberFormatException is
                            // printed and the ad is not added.
                            val pos = Integer.parseInt(key)
                            nativeAdminAdList.add(adArticle)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } else {
                    // With an empty URL, only native types are kept, marked "native_image". A null
                    // newsType throws here and the outer catch drops the slot.
                    if (adArticle.newsType!!.toLowerCase().contains("native")) {
                        adArticle.screenDpiS = "native_image"
                        if (mHomeLatestFeedsList != null) {
                            try {
                                val pos = Integer.parseInt(key)
                                nativeAdminAdList.add(adArticle)
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }


                }

            }


        } catch (ex: JSONException) {
            ex.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Adds the received titles to marqueeList, joins them into mar, and shows the ticker through
     * setQRFirst, or hides it when there are no titles.
     */
    fun createMarqueeText(response: ArticleMainObject) {
        try {
            if (marqueeList != null) {

                marqueeList!!.addAll(response.articleList)

                // Each title is prefixed with "  •  ". Titles A and B give "  •  A  •  B".
                mar = ""
                for (item in marqueeList!!) {
                    mar = "$mar  •  ${item.title}"
                }

                if (!marqueeList!!.isEmpty()) {
                    try {
                        isMarqueeAvailable = true
                        setQRFirst()
                    } catch (exceptionT: Exception) {
                        exceptionT.printStackTrace()
                    }

                } else {
                    marqueeText!!.visibility = View.GONE
                    latestFeedRecyclerView!!.setPadding(0, 0, 0, 0)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            marqueeText!!.visibility = View.GONE
            latestFeedRecyclerView!!.setPadding(0, 0, 0, 0)
        }


        // Selecting the view lets its marquee scroll once the ticker is shown.
        if (marqueeText != null) {
            marqueeText!!.isSelected = true
        }
    }

    /**
     * Puts mar on the ticker, shows it and scrolls the list to the top. Marquee mode is switched
     * on 10 ms later.
     */
    private fun setQRFirst() {
        latestFeedRecyclerView!!.setPadding(0, 0, 0, 0)
        marqueeText!!.visibility = View.VISIBLE

        marqueeText!!.text = Html.fromHtml(mar)


        marqueeText!!.isSelected = true
        try {
            mLayoutManager!!.scrollToPositionWithOffset(
                0,
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Marquee scrolling needs the MARQUEE ellipsize and single-line mode along with selection;
        // here they are set after a 10 ms delay.
        Handler().postDelayed({
            marqueeText!!.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            marqueeText!!.isSingleLine = true
        }, 10)

    }

    /**
     * Hides the ticker 200 ms later with the slide-out animation. The null check runs when the
     * delayed task runs, not when it is posted.
     */
    private fun hideQRBar() {
        try {
            Handler().postDelayed({
                if (marqueeText != null) {
                    marqueeText!!.startAnimation(outAnim)
                    marqueeText!!.visibility = View.GONE
                }
            }, 200)
        } catch (e: KotlinNullPointerException) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the ticker with the slide-in animation and restarts the marquee, but only when content
     * has been marked available.
     */
    private fun showQRBar() {
        try {
            if (isMarqueeAvailable) {

                marqueeText!!.visibility = View.VISIBLE
                latestFeedRecyclerView!!.setPadding(0, 0, 0, 0)
                marqueeText!!.startAnimation(inAnim)
                marqueeText!!.isSelected = true

                marqueeText!!.ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeText!!.isSingleLine = true
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

    }

    /**
     * Drops view, adapter and animation references and clears the ad list when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        marqueeList = null
        latestFeedRecyclerView = null
        homeAdobeTrendingTopicsAdapter = null
        inAnim = null
        unableText = null
        unableView = null
        trendingTopicsRecyclerView = null

        swipeContainer = null
        settings = null
        progressBar = null
        outAnim = null
        marqueeText = null

        nativeAdminAdList.clear()
        mFirebaseAnalytics = null
        mLayoutManager = null
        mAdapter = null

    }

    /**
     * Becoming visible starts a new timed visit; becoming hidden sends the ping for the visit that
     * just ended.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            isPingEventSent = false
            startTime = System.currentTimeMillis()
        } else {
            sendSectionPing()
        }
    }

    /**
     * Sends a ping if the view goes away before any ping was sent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!isPingEventSent) sendSectionPing()
    }

    /**
     * Sends one ping for the visit timed since startTime, then sets startTime to 0 so further
     * calls do nothing until timing starts again.
     */
    private fun sendSectionPing() {
        try {
            if (startTime > 0) {
                stopTime = System.currentTimeMillis()
                // Elapsed milliseconds, not minutes. A visit that started 30000 ms earlier sends
                // 30000.
                val minutes = stopTime - startTime
                isPingEventSent = true
                val dimension1 = ""
                TrackerEvents.trackHomePing(
                    Tracker.instance(), context,
                    dimension1, 100, minutes
                )
                startTime = 0
            }
        } catch (ignored: Exception) {
        }

    }


    /**
     * Picks the flash-news feed for the language and fetches it through the view model. While
     * offline it only hides the ticker.
     */
    fun loadMarqueApi() {
        if (MMApp.get().isInternetPresent) {
            var url = ""
            if (lang == "cy") {
                // The current millis are added as a query, so each request uses a different URL.
                url = "https://feeds-ml.news.example/mm/breakingnews/malayalam.json?" + System.currentTimeMillis()

                // Only the "cy" path also starts the app's marquee request, whose result comes
                // back as the bus ticker events handled above.
                MMApp.get().callMarquee(url, "")
            } else {
                url = "https://feeds.news.example/content/mm/en/home/_jcr_content/flashnews.feed.json"
            }
            System.out.println("getFlashNews1 " + Gson().toJson(url))
            getFlashNews(url)
        } else {
            marqueeText!!.visibility = View.GONE
        }
    }


    /**
     * Observes the flash-news result. Success passes the data to parseMarque; an error hides the
     * ticker.
     */
    private fun getFlashNews(url: String) {
        Coroutines.main {
            viewModel!!.getFlashNews(url).observe(this@HomeFeedsFragmentEng) {
                when (it.status) {
                    Status.SUCCESS -> {

                        parseMarque(it.data!!)
                        Log.e("parseMarque", "parseMarque" + it.data!!)
                    }
                    Status.ERROR -> {
                        hideQRBar()
                    }

                }
            }

        }
    }


    /**
     * Shows the flash news only while its lastModified is recent, using the same shift and
     * 15-minute window as getTickerMessage.
     */
    private fun parseMarque(response: FlashnewsResponse) {

        flashList.clear()
        // The Z pattern reads a numeric offset such as +0000 from the text, and that offset fixes
        // the instant.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC");
        try {
            val date = sdf.parse(response.lastModified)
            // Shifts the timestamp by -5:30 and keeps the ticker for 15 minutes after it
            val gmtCal = Calendar.getInstance()
            gmtCal.time = date
            gmtCal.add(Calendar.HOUR_OF_DAY, -5)
            gmtCal.add(Calendar.MINUTE, -30)
            gmtCal.add(Calendar.MINUTE, 15)
            val timeInMillis = gmtCal.timeInMillis
            val calendar = Utils.getGMT()
            val timeZone = calendar.timeZone
            val currTimeMillis = calendar.timeInMillis
            // Example: a lastModified of 12:00 UTC gives a cutoff of 06:45 UTC; the items are
            // shown only while the current GMT millis are below it.
            if (currTimeMillis < timeInMillis) {
                createMarque(response.newsList)
            } else {
                hideQRBar()
            }


        } catch (e: Exception) {
            hideQRBar()
            Log.e(" marqee exception ", e.toString())
            System.out.println(e);
            e.printStackTrace()
        }
    }

    /**
     * Marks the ticker as available even when items is null or empty. It then joins the titles
     * into the ticker text and shows it, or hides the ticker when the list is empty.
     */
    private fun createMarque(items: List<NewsListItem>?) {

        isMarqueeAvailable = true
        items?.let {

            flashList.addAll(it)
            var title = ""
            for (item in flashList)
                // Each title is prefixed with "  •  ", as in createMarqueeText.
                title = "$title  •  ${item.title}"

            // When there are items, it shows and selects the ticker, sets its HTML text and
            // scrolls the list to the top.
            if (flashList.isNotEmpty()) {
                marqueeText?.visible(true)
                marqueeText?.isSelected = true
                marqueeText!!.visibility = View.VISIBLE
                marqueeText!!.text = Html.fromHtml(title)
                latestFeedRecyclerView!!.setPadding(0, 0, 0, 0)
                try {
                    mLayoutManager!!.scrollToPositionWithOffset(
                        0,
                        0
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {

                marqueeText?.visible(false)

            }

        }
    }

    private fun setCategoryAffinityList() {
    }

    @Subscribe
    fun getArticleList(data: ReceiveArticleMessage?) {
    }


    /**
     * Argument keys and the factory for this fragment. oncreateCount is shared by every instance.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val NEXT_ITEM_CODE = "param3"
        const val page = "HOME"
        var oncreateCount: Int = 0

        @JvmStatic
        fun newInstance(s: String, mPos: Int, nextitem_code: String): Fragment {
            val fragment = HomeFeedsFragmentEng()
            val args = Bundle()
            args.putString(ARG_PARAM1, s)
            args.putInt(ARG_PARAM2, mPos)
            args.putString(NEXT_ITEM_CODE, nextitem_code)
            fragment.arguments = args
            return fragment
        }
    }







}
