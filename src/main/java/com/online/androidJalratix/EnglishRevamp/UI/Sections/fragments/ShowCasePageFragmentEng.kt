/*
 * Shows one showcase page for a channel: a paged list of sections with promo slots and native ads
 * mixed in, from which detail screens are opened. Page requests go through MMApp tagged
 * "showcasefragmentobj" with currentPos. Results come back as bus events, and the @Subscribe
 * handlers keep only those with the same tag and position. They append the rows to articleList,
 * which ShowCasePageAdapter holds by reference, and render them through createListUi. Paging state
 * lives in count, totalPageInt, loading, previousTotal and stopLoading, which onResume and
 * refreshList reset. Native ads are tracked per adapter position in nativePositions, mNativeAdMap
 * and mNativeHash, and the adapter reads those same maps while binding.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.ads.InMobiNative
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.adapters.SubsectionTitleAdapter
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Timer
import kotlin.text.Charsets
import android.graphics.Typeface
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.gms.analytics.HitBuilders
import com.online.AndroidJalratix.beans.CustomFeedAuthenicator
import com.online.AndroidJalratix.view.CustomRecyclerView
import com.squareup.otto.Subscribe
import android.content.Intent
import com.google.gson.Gson
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity
import com.online.AndroidJalratix.beans.ArticleMainObject
import com.online.AndroidJalratix.beans.Channel
import com.online.AndroidJalratix.beans.ShowCasePageObject
import com.online.AndroidJalratix.messages.ReceiveArticleMessage
import com.online.AndroidJalratix.messages.ReceiveSessionArticleMessage
import com.online.AndroidJalratix.messages.VolleyRequestFailed
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject
import java.io.Serializable
import android.util.Log
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.listeners.NativeAdEventListener
import com.online.AndroidJalratix.beans.PromoNews
import com.online.AndroidJalratix.messages.VolleySuccesSectionMainObject
import com.online.AndroidJalratix.tracker.TrackerEvents
import android.os.Handler
import com.online.AndroidJalratix.ObituarylListViewPagerActivity
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity
import org.json.JSONException
import org.json.JSONObject
import android.animation.Animator
import android.text.Html
import android.util.DisplayMetrics
import com.bumptech.glide.Glide
import com.online.AndroidJalratix.beans.Article
import com.squareup.picasso.Picasso
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.SpecialPromoActivity
import com.online.AndroidJalratix.beans.Sub
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.ArrayList
import com.online.AndroidJalratix.Offline.OfflineActivity
import java.util.TimerTask



class ShowCasePageFragmentEng : Fragment() {

    companion object {

        /**
         * Bundle keys. newInstance writes with these constants and onCreateView reads with the
         * same ones. A key that differs between the two sides reads as null, 0 or false instead of
         * failing.
         */
        private const val SHOWCASETITLE: String = "showcase_title"

        private const val CHANNEL_NAME_CLICKED: String = "showcase_channel_name"

        private const val CAT_TITLE: String = "category_clicked"

        private const val KEY_POSITION: String = "position"

        private const val POS: String = "pos"

        private const val CHANNEL_CLICKED: String = "channel_clicked"

        private const val ISDISTRICT: String = "is_district"

        /**
         * View-type codes. The adapter keeps its own copy with the same numbers, and
         * onBindViewHolder switches on the bare numbers 3 to 13, so a changed code must be changed
         * in all three places.
         */
        private val TYPE_AD = 3

        private val TYPE_ARTICLE = 6

        private val TYPE_ARTICLE_NATIVE = 9

        private val TYPE_CHANNEL = 5

        private val TYPE_CHANNEL_NATIVE = 8

        private val TYPE_NEWS = 4

        private val TYPE_PAGER = 7

        private val TYPE_PAGER_NATIVE = 10

        private val TYPE_AD_NATIVE = 11

        private val TYPE_GAME = 12

        private val TYPE_INMOBI_ADS = 13

        /**
         * Packs the arguments into a fresh Bundle. It never stores the "num" key that onCreateView
         * reads, so Bundle.getInt returns its default 0 and mNum is 0 for fragments built here.
         * channelClicked must be non-null, because onCreateView base64-encodes it through !!.
         */
        fun newInstance(position: Int, pos: Int, channelClicked: String?, categoryTitle: String?, isDistrict: Boolean, showcaseTitle: String?, channelNameClicked: String?): ShowCasePageFragmentEng {
            val newsPageFragmentEng = ShowCasePageFragmentEng()
            val args = Bundle()
            args.putInt(KEY_POSITION, position)
            args.putString(CHANNEL_CLICKED, channelClicked)
            args.putString(CHANNEL_NAME_CLICKED, channelNameClicked)
            args.putString(CAT_TITLE, categoryTitle)
            args.putInt(POS, pos)
            args.putBoolean(ISDISTRICT, isDistrict)
            args.putString(SHOWCASETITLE, showcaseTitle)
            newsPageFragmentEng.arguments = args

            return newsPageFragmentEng
        }
    }

    /**
     * Held weakly, so these references do not keep the activity or context reachable. Any get()
     * may return null once they are collected, and several callers use !! on it.
     */
    private var activityWeakReference: WeakReference<Activity>? = null

    /**
     * Read from channel_settings in onViewCreated and again on every checkTimer call. The mal or
     * eng key is chosen by lang. MyTimerTask only opens the offline screen while this is true.
     */
    var isOfflineConfigured: Boolean = false

    private var mNum: Int = 0

    /**
     * Channel code of this page. It is base64-encoded into Base64ChannelClicked, combined into
     * channelClickedDistrict for page requests, and prefixed to a sub-section code when an article
     * list is requested.
     */
    private var channelClicked: String? = null

    var channelNameClicked: String? = null

    private var categoryClicked: String? = null

    /**
     * Key for the promo maps from MMApp and PromoNews. Promos are placed only when the map holds
     * an entry under exactly this NO_WRAP base64 string.
     */
    var Base64ChannelClicked: String? = null

    /**
     * Index of this channel in MMApp's channels list. Every bus handler drops results whose
     * position differs, and channels[currentPos] is read when a detail screen opens, so it must be
     * a valid index there.
     */
    private var currentPos: Int = 0

    /**
     * Millisecond timestamp for the section ping. 0 means no visit is being timed; sendSectionPing
     * puts it back to 0 after a successful send.
     */
    var startTime: Long = 0

    /**
     * mTitle, mCode, mPosition, mClickedPosition and channelNameEng are set by
     * callShowCaseDetailListIntent. createArticleList reads them later, when the requested list
     * arrives, so they always describe the last clicked sub-section.
     */
    var mCode: String? = null

    /**
     * Set true at the end of the first createListUi. setUserVisibleHint and the visible-hint ad
     * callback check it to know whether row 0 exists yet.
     */
    var dataLoaded = false

    /**
     * Channel name sent with the section ping. onCreateView may widen it to the app's full home
     * channel name.
     */
    private var homeChannel: String? = null

    var channelNameEng: String? = null

    var parentChannel: String? = null

    var subsectionChannel: String? = null

    /**
     * Default preferences. They are used only to read "pref_locale" into lang.
     */
    private var settings: SharedPreferences? = null

    /**
     * The private "channel_settings" preferences. They hold the offline flags and the default
     * district name and code.
     */
    var appSettings: SharedPreferences? = null

    var url: String? = null

    /**
     * Locale code from preferences, "us" when unset. "cy" switches parsePromo and the offline
     * flags to the mal keys and plain url fields, and any other value uses the eng ones. Responses
     * in another language are ignored by the handlers.
     */
    private var lang: String? = null

    /**
     * Native ad loaded by loadNativeAdsVisiblehint, possibly before any rows exist. setAdData
     * copies its content into row 0 once data has been loaded.
     */
    var nativeadcontentNative: InMobiNative? = null

    /**
     * Strong references to every native ad created here. mNativeAdMap holds only weak ones, so
     * this list keeps placed ads reachable. onResume and onPause walk it to resume and pause each
     * ad.
     */
    var mNativeHash: ArrayList<InMobiNative>? = null

    /**
     * Number of the last page requested. loadPage increments it before each request, so after a
     * reset to 0 the next call asks for page 1. createListUi compares it with the total page
     * count.
     */
    private var count: Int = 0

    // Model data for news list
    private var newsList: ArrayList<Section>? = null

    /**
     * Rows shown by ShowCasePageAdapter. The adapter is given this same ArrayList object, so
     * appends and promo inserts appear after notifyDataSetChanged without handing over a new list.
     * It holds the sections of newsList plus any inserted promos.
     */
    private var articleList: ArrayList<Section>? = null

    /**
     * Highest adapter position whose fade-in has started. runEnterAnimation only animates
     * positions above it.
     */
    private var lastPosition = -1

    /**
     * Float copies of the total and current page. They exist only so scrollDepth is computed
     * without integer division.
     */
    private var totalPagefloat: Float = 1.0f

    private var newsListArrayAdapter: ShowCasePageAdapter? = null

    /**
     * True once a ping went out for the current visit. onDestroyView skips its ping while this is
     * set, and onResume and setUserVisibleHint clear it when a new visit starts.
     */
    private var isPingEventSent: Boolean = false

    /**
     * Stops checkTimer from scheduling a second offline task while one is pending. MyTimerTask
     * clears it when it runs.
     */
    var istimerstarted: Boolean = false

    var myTimerTask: MyTimerTask? = null

    var timer: Timer? = null

    /**
     * Latest network section result, from maps carrying "fromNet". getNetworkError renders its
     * "article" JSON again when a later request fails. mHashMapArticle plays the same part for
     * article-list results.
     */
    private var mHashMap: HashMap<String?, Any?>? = null

    private var mHashMapArticle: HashMap<String?, Any?>? = null

    /**
     * Total page count from the latest response. It starts at 1 so the first loadPage passes the
     * bound check before any response has arrived.
     */
    private var totalPageInt = 1

    private var isAdLoaded: Boolean = false

    var isEnableOffline: Boolean = false

    private var currentPagefloat: Float = 0.toFloat()

    //For activity tracking
    var mTracker: com.google.android.gms.analytics.Tracker? = null

    var retryButton: Button? = null

    /**
     * Links a row's Section object to the native ad placed on it. The adapter looks entries up
     * with the object taken from its own list, so lookups depend on Section's equals and hashCode.
     * Values are weak and can clear once the ad is no longer held in mNativeHash.
     */
    internal var mNativeAdMap: HashMap<Section, WeakReference<InMobiNative>>? = HashMap()

    private var contextWeakReference: WeakReference<Context>? = null

    /**
     * Share of pages loaded so far, as a whole percent, sent with the section ping.
     */
    var scrollDepth: Int = 0

    /**
     * Channel key sent with every page request. For district pages it also carries the stored
     * default district name.
     */
    private var channelClickedDistrict: String? = null

    //Pagination number
    private val visibleThreshold = 1

    /**
     * Scroll snapshot refreshed in onScrolled and used by its end-of-list test.
     */
    private var firstVisibleItem: Int = 0

    private var visibleItemCount: Int = 0

    private var totalItemCount: Int = 0

    var mClickedPosition = 0

    /**
     * Item count recorded when the last page finished adding rows. loading stays true until the
     * count grows beyond it.
     */
    private var previousTotal = 0

    /**
     * Starts true, and onResume and refreshList set it true again. A further page is requested
     * only after it has turned false.
     */
    private var loading =
        true // True if we are still waiting for the last set of data to load

    private var loadingMore: TextView? = null

    /**
     * Horizontal strip of sub-section titles. Its adapter reads newsList.
     */
    var titleRecyclerView: RecyclerView? = null

    var mPosition: Int = 0

    var mSubsectionTitleAdapter: SubsectionTitleAdapter? = null

    var mTitle: String? = null

    var isDistrict: Boolean = false

    var isRequestCompleted = false

    private var unableText: TextView? = null

    private var progressBar: ProgressBar? = null

    private var unableView: View? = null

    /**
     * Adapter positions for which a native ad was requested. The value is false while pending or
     * not placed and true once placed. The scroll handler never requests a position already
     * present, so a failed position is retried only where the entry is reset to false, as
     * loadinititalAds does for 0.
     */
    var nativePositions: HashMap<Int, Boolean>? = HashMap()

    /**
     * Set once the last page has been received; loadPage sends nothing while it is true. onResume
     * and refreshList clear it.
     */
    private var stopLoading = false

    /**
     * While true, getNetworkError skips both the cached fallback and the empty-list message.
     * Session messages with no article, or for another position, set it; an article rendered from
     * a session message clears it.
     */
    private var stopOfflineLoading = false

    var showcaseTitle: String? = null

    private var newsListViewRecyclerView: RecyclerView? = null

    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Name of the JSON field that holds a promo's image. It is "img" when that field exists,
     * otherwise the screen_dpi string resource.
     */
    private var screenDpi: String? = null

    private var swipeContainer: CustomSwipeRefreshLayout? = null

    private var stopTime: Long = 0

    /**
     * Positions whose fade-in finished, so rebinding them does not fade again.
     */
    var animatedAdsItems: HashMap<Int, Boolean> = HashMap()

    /**
     * Indices in articleList where parsePromo inserted a promo. parsePromo checks it so each slot
     * is filled once, and the adapter's getPosition uses it to undo the shift. It is cleared
     * whenever paging restarts.
     */
    var promoPositions: HashMap<Int, Boolean>? = HashMap()

    /**
     * The ad collections are rebuilt empty here, so ad state never carries over into a new
     * instance. The analytics tracker comes from the application object.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nativePositions = HashMap()
        mNativeAdMap = HashMap()
        mNativeHash = ArrayList()


        promoPositions!!.clear()

        var application = MMApp.get()
        mTracker = application.defaultTracker
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        activityWeakReference = WeakReference(activity)

        contextWeakReference = WeakReference(requireActivity().applicationContext)

        isAdLoaded = false
        istimerstarted = false
        // With no argument bundle the defaults on the right are used. With a bundle, a missing key
        // reads as Bundle's default: 0 from getInt, false from getBoolean and null from getString.
        mNum = if (arguments !== null) arguments?.getInt("num")!! else 1
        channelClicked = if (arguments !== null) arguments?.getString(CHANNEL_CLICKED) else ""
        channelNameClicked = if (arguments !== null) arguments?.getString(CHANNEL_NAME_CLICKED) else ""
        categoryClicked = if (arguments !== null) arguments?.getString(CAT_TITLE) else ""
        currentPos = if (arguments !== null) arguments?.getInt(KEY_POSITION)!! else 0
        isDistrict = if (arguments !== null) arguments?.getBoolean(ISDISTRICT)!! else false
        showcaseTitle = if (arguments !== null) arguments?.getString(SHOWCASETITLE) else ""

        // channelClicked must be non-null here or !! throws. NO_WRAP leaves out line breaks, so
        // the result is a single-line key for the promo map lookups.
        Base64ChannelClicked = Base64.encodeToString(this.channelClicked!!.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference!!.get())

        // If the app's home channel name contains this channel's name, the full home name is used
        // for pings. For example, home "World News" with channel "News" gives "World News", while
        // channel "Sport" gives "Sport". channelNameClicked must be non-null for contains.
        homeChannel = if ((MMApp.get().homeChannelName).contains(channelNameClicked!!)) MMApp.get().homeChannelName else channelNameClicked
        subsectionChannel = "Nil"
        parentChannel = "Nil"
        lang = if (settings != null) settings?.getString("pref_locale", "us") else null
        appSettings = contextWeakReference!!.get()!!.getSharedPreferences("channel_settings", Context.MODE_PRIVATE)

        // District pages join the channel code, the stored default district name and a fixed
        // marker with "<>". Channel "abc" with district "North" gives
        // "abc<>North<>default_district_name". Other pages send channelClicked unchanged.
        channelClickedDistrict = if (isDistrict) channelClicked + "<>" + appSettings?.getString("default_district_name", "") + "<>default_district_name" else channelClicked

        var root: View? = null
        // Fresh lists on every view creation. The adapters built in onViewCreated capture these
        // exact instances.
        mNativeHash = ArrayList()
        articleList = ArrayList()
        newsList = ArrayList()


        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        root = inflater.inflate(R.layout.newspageinviewpager_layout, container, false)
        return root


    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // Fixed size lets RecyclerView skip measuring the list again when only its items change.
        newsListViewRecyclerView = rootView.findViewById(R.id.newsListView)
        newsListViewRecyclerView?.setHasFixedSize(true)
        retryButton = rootView.findViewById(R.id.retry)
        retryButton?.setOnClickListener { refreshList() }
        swipeContainer = rootView.findViewById(R.id.swipelayout)

        titleRecyclerView = rootView.findViewById(R.id.title_horizontal_list_view)
        titleRecyclerView?.setHasFixedSize(true)

        var layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.title_horizontal_list_view).setLayoutManager(layoutManager)
        requireView().findViewById<RecyclerView>(R.id.title_horizontal_list_view).setOnTouchListener { v, event ->
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).isEnabled = false
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).isRefreshing = false
            false
        }
        requireView().findViewById<RecyclerView>(R.id.title_horizontal_list_view).setOnTouchListener { v, event ->
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).isEnabled = true
            false
        }
        // The title adapter receives newsList by reference, so createListUi only has to notify it
        // after appending.
        mSubsectionTitleAdapter = SubsectionTitleAdapter(newsList, activity, channelClicked, currentPos, isDistrict)
        titleRecyclerView?.adapter = mSubsectionTitleAdapter
        mLayoutManager = LinearLayoutManager(contextWeakReference!!.get())
        newsListViewRecyclerView?.layoutManager = mLayoutManager
        newsListViewRecyclerView?.itemAnimator = DefaultItemAnimator()

        progressBar = rootView.findViewById(R.id.progress_bar)
        progressBar?.indeterminateDrawable = resources.getDrawable(R.drawable.loader_drawable)
        progressBar?.visibility = View.GONE

        // "cy" reads the mal flags and any other lang reads the eng flags; checkTimer repeats this
        // read on every call.
        if (lang == "cy") {
            isEnableOffline = appSettings!!.getBoolean("enable_offline_mal", false)
            isOfflineConfigured = appSettings!!.getBoolean("is_configured_mal", false)
        } else {
            isEnableOffline = appSettings!!.getBoolean("enable_offline_eng", false)
            isOfflineConfigured = appSettings!!.getBoolean("is_configured_eng", false)
        }

        val fontCustom: Typeface? = MMApp.get().getFont(lang)
        val fontSystem = MMApp.get().getSystemFont()
        // The main adapter is built only while the activity is still alive and lang and
        // channelClicked are set. Otherwise the list gets no adapter.
        val activityRef = activityWeakReference?.get()
        if (activityRef != null) {
            newsListArrayAdapter = null
            if(articleList != null && channelClicked != null && lang != null){
                newsListArrayAdapter = ShowCasePageAdapter(activityRef, articleList!!, fontCustom, mNum, channelClicked!!, lang!!, currentPos, fontSystem)
            }
            newsListViewRecyclerView?.adapter = newsListArrayAdapter
        }

        unableView = rootView.findViewById(R.id.unableToLoad)
        unableView?.visibility = View.GONE
        unableText = rootView.findViewById(R.id.unableReason)

        val refreshButton = rootView.findViewById<Button>(R.id.retry)
        refreshButton.setOnClickListener {
            refreshList()
        }

        loadingMore = rootView.findViewById(R.id.loadMoreTextView)
        loadingMore?.visibility = View.GONE

        // The progress bar stays visible until a result handler or onPause hides it.
        if (progressBar != null) {
            progressBar!!.visibility = View.VISIBLE
        }
        newsListViewRecyclerView?.setOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // Pull-to-refresh is enabled only while row 0 is the first visible row and its
                    // top edge is at or below the list top. Any scroll away from the very start
                    // disables it.
                    visibleItemCount = requireView().findViewById<CustomRecyclerView>(R.id.newsListView).childCount
                    totalItemCount = mLayoutManager!!.itemCount
                    firstVisibleItem = mLayoutManager!!.findFirstVisibleItemPosition()

                    val topPosition = if((newsListViewRecyclerView != null) && newsListViewRecyclerView!!.childCount !=0)
                        newsListViewRecyclerView!!.getChildAt(0).top
                    else  0

                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).setEnabled(firstVisibleItem == 0 && topPosition >= 0)


                    // Once the item count grows past previousTotal, the pending page has arrived:
                    // loading ends and the new count becomes the baseline.
                    if (loading && totalItemCount > previousTotal) {
                        loading = false
                        previousTotal = totalItemCount
                    }

                    // End has been reached
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        // Example: 20 items, 5 visible children and first visible 14 give 20 - 5 =
                        // 15 <= 14 + 1, so the next page is requested. The footer shows only while
                        // pages remain, but loadPage is called either way and checks the page
                        // bound itself.
                        if(!stopLoading)
                            loadingMore?.visibility = View.VISIBLE

                        loading = true
                        loadPage(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                firstVisibleItem = mLayoutManager!!.findFirstVisibleItemPosition()
                val lastVisibleItemPosition =
                    mLayoutManager!!.findLastVisibleItemPosition()

                // When scrolling stops, each visible index not yet in nativePositions is marked
                // pending and gets an ad request. Example: visible rows 2 to 5 with 3 already
                // recorded request ads for 2, 4 and 5 only. Indices past articleList's end are
                // never reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load ads between ListView items
                    val len = articleList!!.size
                    for (i in 0 until len) {
                        if (i >= firstVisibleItem && i <= lastVisibleItemPosition) {
                            if (!nativePositions!!.containsKey(i)) {
                                nativePositions!!.put(i, false)

                                loadNativeAds(i)
                            }
                        }
                    }
                }
            }
        })


        // Pulling the list shows the spinner and reloads from page 1 when a connection is present.
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).setOnRefreshListener {
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).isRefreshing = true
            refreshList()

        }
    }

    override fun onStart() {
        super.onStart()
        // Bus subscriptions exist only between onStart and onStop. Responses posted while the
        // fragment is stopped are not delivered to it.
        MMApp.getBus().register(this)
    }

    override fun onStop() {
        super.onStop()
        MMApp.getBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // Timing of a new visit starts only when this page is the one the user sees.
        if (userVisibleHint) {
            isPingEventSent = false
            startTime = System.currentTimeMillis()
        }

        isAdLoaded = false

        // Each resume restarts paging. count 0 plus loadPage's increment asks for page 1, and
        // totalPageInt 1 lets that request through. Cleared promo slots let parsePromo insert
        // promos again into the reloaded rows.
        count = 0
        stopLoading = false
        loading = true
        previousTotal = 0
        totalPageInt = 1
        promoPositions?.clear()
        loadPage(false)

        // Ads paused in onPause are resumed here.
        for (imn in mNativeHash!!) {
            imn.resume()
        }
    }

    override fun onPause() {
        super.onPause()

        // Sends the ping for the visit that is ending, then pauses every native ad. A pause also
        // stops the refresh spinner and hides the progress bar.
        sendSectionPing()


        for (imn in mNativeHash!!) {
            imn.pause()
        }

        if (swipeContainer != null) {
            swipeContainer!!.isRefreshing = false
        }

        if (progressBar != null) {
            if (progressBar!!.visibility == View.VISIBLE) {
                progressBar!!.visibility = View.GONE
            }
        }
    }

    /**
     * With a connection, paging is reset as in onResume and page 1 is requested with deleteDb
     * true. Without one, only the refresh spinner stops and the rows stay as they are.
     */
    private fun refreshList() {
        if (MMApp.get().isInternetPresent) {
            //clear the page total count, the ad counter
            promoPositions!!.clear()
            isAdLoaded = false
            count = 0
            stopLoading = false
            loading = true
            previousTotal = 0
            totalPageInt = 1

            //send GA event
            try {
                mTracker!!.send(HitBuilders.EventBuilder().setCategory("Pull To Refresh")
                    .setAction("pull").setLabel(categoryClicked).build())

                //firebase analytics event
                val bundle: Bundle = Bundle()
                bundle.putString("PullToRefresh", "pull")
                // categoryClicked is used as the event name and must be non-null. Any failure here
                // is caught, so the reload below still runs.
                MMApp.getFirebaseAnalytics().logEvent(categoryClicked!!, bundle)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            loadPage(true)

        } else {
            swipeContainer!!.isRefreshing = false
        }
    }

    /**
     * Requests the next page through MMApp. count grows before the bound check, so with
     * totalPageInt 3 the calls ask for pages 1, 2 and 3, and a fourth only hides the footer.
     * Nothing is sent while the fragment is not added or once stopLoading is set. Handlers match
     * the answer by the tag and currentPos passed here.
     */
    private fun loadPage(deleteDb: Boolean) {
        try {
            if(isAdded) {
                if (!stopLoading) {
                    count++
                    if (count > 0 && count <= totalPageInt) {
                        val currentPageFragment = count.toString()
                        MMApp.get().callShowCasePageArticleFromDb(
                            channelClickedDistrict,
                            lang,
                            currentPageFragment,
                            currentPos.toString(),
                            deleteDb,
                            "ShowCasePageObject",
                            "showcasefragmentobj"
                        )
                    } else loadingMore?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Every CustomFeedAuthenicator event on the bus requests the next page. The event's content is
     * not read.
     */
    @Subscribe

    fun callFromCustomAuthenticatingReq(auth: CustomFeedAuthenicator?) {
        loadPage(false)
    }

    /**
     * Asks MMApp for page "1" of an article list under code, with the same tag as the page
     * requests, so the article handlers below pick up the answer. callShowCaseDetailListIntent
     * passes channelClicked joined with the sub code.
     */
    private fun loadArticleList(code: String?, deleteDb: Boolean) {
        try {
            val currentPageFragment = currentPos.toString()
            progressBar!!.visibility = View.VISIBLE
            MMApp.get().callArticleFromDb(
                code,
                lang,
                "1",
                currentPageFragment,
                deleteDb,
                "showcasefragmentobj"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe

    fun getArticleList(data: ReceiveArticleMessage) {

        // Handles article data for this page. A map with "fromNet" is stored for fallback and not
        // shown. A map without it is parsed into an ArticleMainObject and opens the article
        // screen. With no "article" key and no connection, the unable view shows the no-internet
        // text.
        if (data.type == "showcasefragmentobj" && data.currentPos == currentPos) {
            val hashMap = data.hashMap
            // A message without a map throws NullPointerException, which is not caught in this
            // handler.
            if (hashMap == null) throw NullPointerException()

            if (hashMap!!.containsKey("article")) {
                // Network results are kept so they can still be shown if a later request fails
                if (hashMap!!.containsKey("fromNet")) {
                    if (mHashMapArticle != null)
                        mHashMapArticle!!.putAll(hashMap!!)
                    else {
                        mHashMapArticle = HashMap<String?, Any?>()
                        mHashMapArticle!!.putAll(hashMap!!)
                    }
                }

                if (!hashMap!!.containsKey("fromNet")) {
                    val articleObject = Gson().fromJson(hashMap!!["article"] as String, ArticleMainObject::class.java)
                    createArticleList(articleObject)

                }
            } else {
                if (!hashMap!!.containsKey("fromNet")) {

                    if (loadingMore != null) loadingMore!!.visibility = View.GONE

                    if (progressBar != null) progressBar!!.visibility = View.GONE
                    if (unableView != null) {
                        val app = MMApp.get()
                        if (!app.isInternetPresent) {
                            unableView!!.visibility = View.VISIBLE
                            unableText!!.text = if (getActivity() != null && getActivity()!!.resources != null) getActivity()!!.resources.getString(R.string.no_internet) else null
                        }
                    }
                }
            }
        }
    }

    @Subscribe

    fun onArticleListHttpResponseReceived(results: VolleySuccesArticleMainObject<Array<ArticleMainObject>>) {
        try {
            isRequestCompleted = true
            // Accepts only responses for this position, language and tag whose payload is an
            // ArticleMainObject array. An empty array only hides the progress bar.
            if (results.mCurrentPos == currentPos
                    && results.mLang == lang
                    && results.mType == "showcasefragmentobj"
                    && results.mResponse.javaClass.simpleName == Array<ArticleMainObject>::class.java.simpleName)
                if (results.mType == "showcasefragmentobj") {
                    if (progressBar != null) progressBar!!.setVisibility(View.GONE)
                    if (results.mResponse != null && results.mResponse!!.size > 0) {

                        val array = results.mResponse as Array<ArticleMainObject>

                        // Only the first array element is used. It is turned back into JSON for
                        // storage and passed directly to createArticleList.
                        val json = Gson().toJson(array!![0])

                        val channelClicked = results.mChannelClicked!!
                        val lang = results.mLang!!
                        val count = results.mCount!!
                        val currentPos = results.mCurrentPos.toString()


                        val map = HashMap<String,Any>()


                        // "article" holds a JSON string, the same form getArticleList parses from
                        // the "article" entry of its message map.
                        map["article"] = json
                        map["expiryTime"] = "600"
                        map["lang"] = lang
                        map["channelClicked"] = channelClicked
                        map["count"] = count
                        map["currentPos"] = currentPos

                        MMApp.get().insertArticleToDatabase(map)

                        createArticleList(array[0] )
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe

    fun getArticleListNetworkError(requestFailed: VolleyRequestFailed) {
        try {
            isRequestCompleted = true
            // Every VolleyRequestFailed also reaches getNetworkError, so one failure for this
            // position runs both handlers. Here a stored network article map opens the article
            // screen again. With none stored and no connection, the unable view shows.
            if (requestFailed._currentPos == currentPos) {

                if (progressBar != null) progressBar!!.setVisibility(View.GONE)

                if (mHashMapArticle != null) {
                    if (mHashMapArticle!!.containsKey("fromNet") && mHashMapArticle!!.containsKey("article")) {

                        val articleObject = Gson().fromJson(mHashMapArticle!!["article"] as String, ArticleMainObject::class.java)
                        createArticleList(articleObject)

                    }

                } else {

                    if (unableView != null) {
                        val app = MMApp.get()
                        if (!app.isInternetPresent) {
                            unableView!!.visibility = View.VISIBLE
                            unableText!!.text = if (getActivity() != null && getActivity()!!.resources != null) getActivity()!!.resources.getString(R.string.no_internet) else null
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Opens ArticleDetailViewPagerActivity with the article list. It reads mTitle, mCode,
     * mPosition, mClickedPosition and channelNameEng, which callShowCaseDetailListIntent sets
     * before requesting the list, so it has to follow such a click. The ChannelClicked extra joins
     * channel and sub code, e.g. "abc" and "12" give "abc12".
     */
    fun createArticleList(articleObject: ArticleMainObject) {


        // channels[currentPos] must be a Channel. Its sub list, when present, is handed to MMApp
        // for the next screen.
        val subList = (MMApp.get().channels[currentPos] as Channel).sub
        MMApp.get().setSubsectionTitlelName(channelNameEng)
        val mainIntent = Intent(activityWeakReference!!.get(), ArticleDetailViewPagerActivity::class.java)
        mainIntent.putExtra("ChannelClicked", channelClicked + mCode)
        mainIntent.putExtra("title", mTitle)
        mainIntent.putExtra("code", mCode)
        mainIntent.putExtra("position", mPosition)
        mainIntent.putExtra("clickedPosition", mClickedPosition)
        mainIntent.putExtra("currentPosForAnother", currentPos)
        mainIntent.putExtra("pos", 1)
        mainIntent.putExtra("fromShowCase", 1)

        if (subList != null) {
            MMApp.get().setTempsubList(subList)
        }
        val articleList = ArrayList<Any?>()
        articleList.addAll(articleObject.articleList)
        // No screen opens for an empty article list, and the progress bar then stays as it was.
        if (!articleList.isEmpty()) {
            // The list travels as a Serializable ArrayList extra, so every article in it must be
            // serialisable for the intent to be delivered.
            mainIntent.putExtra("articlelist", articleList as Serializable)
            if (progressBar != null) progressBar!!.visibility = View.GONE
            startActivity(mainIntent)
        }
    }

    @Subscribe

    fun getNetworkError(requestFailed: VolleyRequestFailed) {
        try {
            isRequestCompleted = true

            // For this position, all loading indicators stop. Unless stopOfflineLoading is set,
            // the last network section map is rendered again through createListUi. With no map and
            // an empty list, the unable view appears; the no-internet text is added only when
            // offline.
            if (requestFailed._currentPos == currentPos) {

                if (swipeContainer != null) swipeContainer!!.isRefreshing = false

                if (progressBar != null) progressBar!!.visibility = View.GONE
                if (loadingMore != null) loadingMore!!.visibility = View.GONE

                if (!stopOfflineLoading) {
                    if (mHashMap != null) {
                        if (mHashMap!!.containsKey("fromNet") && mHashMap!!.containsKey("article")) {

                            val articleObject = Gson().fromJson(mHashMap!!["article"] as String, ShowCasePageObject::class.java)
                            createListUi(articleObject!!)

                        }
                    } else {
                        if (articleList != null && articleList!!.isEmpty() && unableView != null) {
                            unableView!!.visibility = View.VISIBLE
                            val app = MMApp.get()
                            if (!app.isInternetPresent) {
                                unableText!!.text = if (getActivity() != null && getActivity()!!.getResources() != null) getActivity()!!.getResources().getString(R.string.no_internet) else null
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe

    fun getArticleList(data: ReceiveSessionArticleMessage) {

            isRequestCompleted = true;
            val hashMap = data.hashMap;

            if (data.type.equals("showcasefragmentobj")) {
                // A message for another position is not rendered, yet it still sets
                // stopOfflineLoading and ends this page's refresh spinner. The empty-list message
                // appears only if this page has no rows and the map lacks "fromNet".
                if (data.currentPos != currentPos) {
                    if (hashMap != null) {
                        if (!hashMap.containsKey("fromNet")) {
                            if (articleList != null && articleList!!.isEmpty()) {
                                if (unableView != null) {
                                    unableView!!.setVisibility(View.VISIBLE);
                                    val app = MMApp.get()
                                    if (!app.isInternetPresent())
                                        unableText!!.setText(if (getActivity() != null && getActivity()!!.getResources() != null) getActivity()!!.getResources().getString(R.string.no_internet) else null);
                                }
                                if (progressBar != null) progressBar!!.setVisibility(View.GONE);
                            }

                            if (loadingMore != null) loadingMore!!.setVisibility(View.GONE);
                        }
                    }

                    stopOfflineLoading = true;
                    // swipeContainer must still be set, which holds between onViewCreated and
                    // onDestroy.
                    swipeContainer!!.setRefreshing(false);
                    return;
                }

                // From here the message belongs to this page. A null map throws
                // NullPointerException, which this handler does not catch.
                if (hashMap == null) throw NullPointerException()

                if (hashMap.containsKey("article")) {

                    // A count of "1" means a fresh first page, so earlier lists are dropped
                    if (hashMap.containsKey("count") && hashMap.get("count") as String? == "1") {
                        if (articleList != null) {
                            articleList!!.clear();
                        }
                        if (newsList != null) newsList!!.clear();
                    }

                    // A network map is merged into mHashMap and the page is rendered from the
                    // merged "article". A later failure can then replay it through
                    // getNetworkError.
                    if (hashMap.containsKey("fromNet")) {
                        if (mHashMap != null)
                            mHashMap!!.putAll(hashMap);
                        else {
                            mHashMap = HashMap<String?, Any?>();
                            mHashMap!!.putAll(hashMap);
                        }

                        if (hashMap.containsKey("count") && hashMap.get("count") as String? == "1") {
                            if (articleList != null) {
                                articleList!!.clear();
                            }
                            if (newsList != null) newsList!!.clear();
                        }

                        val articleObject = Gson().fromJson(mHashMap!!["article"] as String, ShowCasePageObject::class.java);

                        createListUi(articleObject!!);
                    }

                    // A map without "fromNet" is rendered directly and is not cached for fallback.
                    if (!hashMap.containsKey("fromNet")) {
                        if (progressBar != null) progressBar!!.setVisibility(View.GONE);
                        val articleObject = Gson().fromJson(hashMap.get("article") as String, ShowCasePageObject::class.java);
                        createListUi(articleObject!!);

                    }

                    // A rendered article turns the cached fallback in getNetworkError back on.
                    stopOfflineLoading = false;
                } else {
                    // No article: the empty-list message appears only when nothing is shown yet.
                    // stopOfflineLoading then blocks the cached fallback.
                    if (!hashMap.containsKey("fromNet")) {
                        if (articleList != null && articleList!!.isEmpty()) {
                            if (unableView != null) {
                                unableView!!.setVisibility(View.VISIBLE);
                                val app = MMApp.get()
                                if (!app.isInternetPresent())
                                    unableText!!.setText(if (getActivity() != null && getActivity()!!.getResources() != null) getActivity()!!.getResources().getString(R.string.no_internet) else null);
                            }
                            if (progressBar != null) progressBar!!.setVisibility(View.GONE);
                        }

                        if (loadingMore != null) loadingMore!!.setVisibility(View.GONE);
                    }

                    stopOfflineLoading = true;
                    swipeContainer!!.setRefreshing(false);
                }


            }

    }

    @Subscribe

    fun onHttpResponseReceived(results: VolleySuccesSectionMainObject<Array<ShowCasePageObject>>) {
        try {
            isRequestCompleted = true
            // Accepts network section results for this tag, position and language. The first
            // ShowCasePageObject is stored through insertArticleToDatabase and then appended
            // through createListUi.
            if (results.mType.equals("showcasefragmentobj")
                && results.mCurrentPos == currentPos && results.mLang == lang) {

                if (progressBar != null) {
                    progressBar!!.visibility = View.GONE
                }

                // The payload type is checked by simple class name before the array is used.
                if (results.mResponse!!.javaClass.getSimpleName().equals(Array<ShowCasePageObject>::class.java.simpleName)) {

                    val showcaseObjectArray = results.mResponse

                    if (showcaseObjectArray != null && showcaseObjectArray.size > 0) {
                        val showCasePageObject = showcaseObjectArray[0]
                        val responseString = Gson().toJson(showCasePageObject)
                        val channelClicked = results.mChannelClicked
                        val lang = results.mLang
                        val count = results.mCount
                        val currentPos = results.mCurrentPos!!.toString()

                        // A count of "1" is the first page, so both lists are emptied first and a
                        // refresh replaces the rows instead of adding to them.
                        if (count.equals("1")) {
                            articleList?.clear()
                            newsList?.clear()
                        }

                        val articleData: HashMap<String, Any> = HashMap()
                        articleData["article"] = responseString
                        articleData["expiryTime"] = "600"
                        articleData["lang"] = lang
                        articleData["channelClicked"] = channelClicked
                        articleData["count"] = count
                        articleData["currentPos"] = currentPos
                        MMApp.get().insertArticleToDatabase(articleData)

                        createListUi(showCasePageObject)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /***
     * This will parse the response vale .Success response
     */
    private fun createListUi(pageObject: ShowCasePageObject) {
        // getArticles() carries the paging numbers and getSections() the rows. The rows are
        // appended at the current end of both lists, which share the same Section objects.
        val articles = pageObject.getArticles()
        val sections = pageObject.getSections()
        val nxtPos = newsList!!.size
        val articleSize = articleList!!.size
        articleList!!.addAll(articleSize, sections)
        newsList!!.addAll(nxtPos, sections)

        val totalPages = articles.getTotalPages()
        if (progressBar != null)
            progressBar!!.visibility = View.GONE

        if (loadingMore != null) {
            loadingMore!!.visibility = View.GONE
        }

        if (swipeContainer != null) {
            swipeContainer!!.isRefreshing = false
        }


        // totalPages is a numeric string; a non-numeric value throws NumberFormatException out of
        // this method. When count equals the total, the last page is in and loadPage stops.
        // Example: totalPages "3" after the third request sets stopLoading.
        if (totalPages != null) {
            totalPageInt = Integer.parseInt(totalPages)
            totalPagefloat = totalPages.toFloat()
            if (count == totalPageInt) {
                stopLoading = true
            }
        }

        val page = articles.page
        if (page != null) {
            currentPagefloat = page.toFloat()
        }

        // Whole percent of pages loaded: page 2 of 5 gives 2 / 5 * 100 = 40, and page 1 of 3 gives
        // 33 after truncation.
        if (page != null && totalPages != null) {
            scrollDepth = (currentPagefloat / totalPagefloat * 100).toInt()

        }

        // Promos already known to MMApp for this channel are inserted into the rows just appended.
        // Each key names a one-based slot. An exception in the loop ends it without notice.
        val mPromoHash = MMApp.get().getmPromoHashmapObjects()
        if (mPromoHash != null) {
            if (mPromoHash.containsKey(Base64ChannelClicked)) {
                isAdLoaded = true
                try {
                    val adPos = mPromoHash[Base64ChannelClicked]
                    val keysArray = adPos!!.keys()
                    while (keysArray.hasNext()) {
                        val key = keysArray.next()

                        parsePromo(adPos.getJSONObject(key), key)
                    }

                } catch (e: Exception) {

                }

            }
        }


        // An empty result shows the unable view. Otherwise both adapters are notified, since they
        // read the lists by reference.
        if (articleList != null) {
            if (articleList!!.isEmpty()) {

                if (unableView != null) {
                    unableView!!.visibility = View.VISIBLE
                    if (!MMApp.get().isInternetPresent) {
                        unableText!!.text = activity?.resources?.getString(R.string.no_internet)
                    }
                }
            } else {
                mSubsectionTitleAdapter!!.notifyDataSetChanged()
                newsListArrayAdapter!!.notifyDataSetChanged()
                if (unableView != null) {
                    unableView!!.visibility = View.GONE
                }
            }
        }

        // setAdData(0) places a visible-hint ad that loaded before the data. It does nothing when
        // no such ad exists or the list is empty.
        dataLoaded = true
        setAdData(0)
    }

    /**
     * Sends the channel ping with the time spent and the scroll depth.
     */
    private fun sendSectionPing() {
        // A ping is sent only while a visit is timed. Example: startTime 10000 and stopTime 25500
        // report 15500 ms. isPingEventSent is set before the call, while startTime returns to 0
        // only after a send that does not throw.
        if (startTime > 0) {
            stopTime = System.currentTimeMillis()
            val timeDifference = stopTime - startTime
            try {
                isPingEventSent = true
                TrackerEvents.trackChannelPing(com.renvofen.lens.Tracker.instance(), context, homeChannel,
                    scrollDepth, timeDifference)
                startTime = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    @Subscribe

    fun onPromoNewsUpdated(mPromoNews: PromoNews) {
        // Applies promos that arrive after the list exists: each key of this channel's promo JSON
        // is parsed and inserted. An exception in the loop ends it, leaving later keys unparsed
        // and the list not refreshed.
        val mPromoHash = mPromoNews.getmPromo()
        if (mPromoHash != null) {
            if (mPromoHash.containsKey(Base64ChannelClicked)) {
                isAdLoaded = true
                try {
                    val adPos = mPromoHash[Base64ChannelClicked]
                    val keysArray = adPos!!.keys()
                    while (keysArray.hasNext()) {
                        val key = keysArray.next()
                        parsePromo(adPos.getJSONObject(key), key)
                    }

                    if (newsListArrayAdapter != null) {
                        // Promos can arrive after the list is drawn, so the whole list is
                        // refreshed here.
                        newsListArrayAdapter!!.notifyDataSetChanged()
                    }
                } catch (e: Exception) {

                }

            }
        }

    }

    /**
     * Requests one native ad for position when nativePositions lists it as not yet placed. On
     * success, the ad's title, description and icon URL go onto articleList[position], and
     * mNativeAdMap links that Section to the ad. An index at or past the list end throws inside
     * the callback and is only logged. The position turns true only when the adapter exists.
     */
    private fun loadNativeAds(position: Int) {
        if (nativePositions!!.containsKey(position)) {
            if (!nativePositions!![position]!!) {
                val inMobiNative = if (activity != null)
                    // No ad is created while the fragment has no activity, and then nothing is
                    // stored either.
                    InMobiNative(activity!!, 1457579129200L, object : NativeAdEventListener() {
                        /**
                         * Callback to listen to events signaling loading of native ad being successful.
                         */

                        override fun onAdLoadSucceeded(inMobiNative: InMobiNative) {
                            try {

                                // customAdContent must hold description, title and icon.url, or
                                // getString throws and the catch below only logs it.
                                val nativeContent = inMobiNative.customAdContent
                                if (articleList != null) {
                                    articleList!![position].nativeadDescription = nativeContent.getString("description")
                                    articleList!![position].nativeadTitle = nativeContent.getString("title")
                                    articleList!![position].nativeadImage = nativeContent.getJSONObject("icon").getString("url")

                                    mNativeAdMap!![articleList!![position]] = WeakReference(inMobiNative)


                                    if (newsListArrayAdapter != null) {
                                        newsListArrayAdapter!!.notifyDataSetChanged()
                                        Log.d("hai", "Placed ad unit (" + inMobiNative.hashCode() + ") at position " + position)
                                        nativePositions!!.put(position, true)
                                    }


                                }

                            } catch (e: Exception) {
                                Log.e("hai", e.toString())
                            }

                        }

                        override fun onAdLoadFailed(inMobiNative: InMobiNative, inMobiAdRequestStatus: InMobiAdRequestStatus) {
                            Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.message)
                        }

                        override fun onAdFullScreenDisplayed(inMobiNative: InMobiNative) {

                        }

                        override fun onAdFullScreenDismissed(inMobiNative: InMobiNative) {

                        }

                        override fun onUserWillLeaveApplication(inMobiNative: InMobiNative) {

                        }

                        override fun onAdImpressed(inMobiNative: InMobiNative) {

                        }

                        override fun onAdClicked(inMobiNative: InMobiNative) {

                        }

                        override fun onAdStatusChanged(inMobiNative: InMobiNative) {

                        }

                        override fun onAdFullScreenWillDisplay(inMobiNative: InMobiNative) {

                        }
                    }) else null

                // The ad is loaded and also kept in mNativeHash, which holds the strong reference
                // behind the weak map entry.
                inMobiNative?.load()

                if (mNativeHash != null) {
                    if (inMobiNative != null) {
                        mNativeHash!!.add(inMobiNative)
                    }
                } else {
                    mNativeHash = ArrayList()
                    if (inMobiNative != null) {
                        mNativeHash!!.add(inMobiNative)
                    }
                }
            }
        }

    }

    /**
     * Turns one promo JSON entry into a Section and inserts it into articleList at index key - 1.
     * The newsType chosen from eventType and addType drives both getItemViewType and callAdIntent.
     * Insertion needs a usable image field, a numeric key, a list longer than key and a free slot.
     * Example: key "3" on a 10-row list inserts at index 2.
     */
    fun parsePromo(adPos: JSONObject, key: String) {

        try {
            val section = Section()
            if (adPos.has("description")) {
                val description = adPos.getString("description")
                section.description = description
            }
            if (adPos.has("adId")) {
                val adId = adPos.getString("adId")
                section.adId = adId

            }
            // "cy" takes the link from url, other languages from engUrl. A missing field leaves
            // section.url unset.
            if (lang == "cy") {
                if (adPos.has("url")) {
                    val url = adPos.getString("url")
                    section.url = url

                }
            } else {
                if (adPos.has("engUrl")) {
                    section.url = adPos.getString("engUrl")
                }
            }

            // With an "img" field the promo's image is read from "img"; otherwise it is read from
            // the field named by the screen_dpi resource.
            if (adPos.has("img")) {
                screenDpi = "img"
                section.imgMob = adPos.getString("img")

            } else {
                screenDpi = resources.getString(R.string.screen_dpi)
            }

            if (adPos.has("title")) {
                val title = adPos.getString("title")
                section.title = title
            }
            // addType is read with getString, which throws when the field is missing. The catch at
            // the end then drops the whole promo.
            if (adPos.has("eventType")) {

                // Web promos become "AD" for a banner and "AD_NATIVE" otherwise. An optional ext
                // value is kept for callAdIntent, which sends the promo to the browser when ext is
                // "true".
                if (adPos.getString("eventType") == "web") {

                    if (adPos.getString("addType") == "banner") {
                        section.newsType = "AD"
                    } else {
                        section.newsType = "AD_NATIVE"
                    }
                    if (adPos.has("ext")) {
                        val imgUrl = adPos.getString("ext")
                        section.ext = imgUrl
                    }
                } else if (adPos.getString("eventType") == "game") {
                    // contestId is required. Both addType values give "game", replaced by "live"
                    // when contestType is "live". The adapter shows both with the same view type.
                    val dcontestId = adPos.getString("contestId")
                    if (adPos.getString("addType") == "banner") {
                        section.newsType = "game"
                    } else {
                        section.newsType = "game"

                    }
                    if (adPos.has("contestType")) {
                        val contestType = adPos.getString("contestType")
                        if (contestType == "live") {
                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "live"
                            } else {
                                section.newsType = "live"

                            }
                        }
                    }
                    section.customerId = (dcontestId)

                } else if (adPos.getString("eventType") == "channel") {
                    // With a child position field (malChildPos for "cy", engChildPos otherwise)
                    // the promo becomes "channel" with parent and child positions, which
                    // callAdIntent opens as a sub-section list. Without one it becomes "pager"
                    // with only the parent position, which switches the main pager.
                    if (lang == "cy") {
                        if (adPos.has("malChildPos")) {

                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "channel"
                            } else {
                                section.newsType = "channel_NATIVE"
                            }
                            section.parentPosition = (adPos.getInt("malParentPos"))
                            section.childPosition = (adPos.getInt("malChildPos"))

                        } else {
                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "pager"
                            } else {
                                section.newsType = "pager_NATIVE"
                            }
                            section.parentPosition = (adPos.getInt("malParentPos"))
                        }


                    } else {

                        if (adPos.has("engChildPos")) {

                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "channel"
                            } else {
                                section.newsType = "channel_NATIVE"
                            }
                            section.parentPosition = (adPos.getInt("engParentPos"))
                            section.childPosition = (adPos.getInt("engChildPos"))

                        } else {
                            if (adPos.getString("addType") == "banner") {
                                section.newsType = "pager"
                            } else {
                                section.newsType = "pager_NATIVE"
                            }
                            section.parentPosition = (adPos.getInt("engParentPos"))
                        }

                    }
                } else if (adPos.getString("eventType") == "article") {
                    // Article promos take their link from url or engUrl by lang and store it as
                    // articleUrl, which callAdIntent sends to SpecialPromoActivity.
                    if (lang == "cy") {
                        if (adPos.has("url")) {
                            val articleUrl = adPos.getString("url")
                            section.articleUrl = articleUrl
                        }
                    } else {
                        if (adPos.has("engUrl")) {

                            section.articleUrl = adPos.getString("engUrl")
                        }
                    }

                    if (adPos.getString("addType") == "banner") {
                        section.newsType = "article"
                    } else {
                        section.newsType = "article_NATIVE"
                    }

                }
            }

            // The image field named by screenDpi decides insertion. A non-empty value becomes
            // screenDpiS. An empty one is accepted only for native types, which get the marker
            // "native_image" that bindAdsNAtive reads as having no large image.
            if (adPos.has(screenDpi!!)) {
                val promoImg = adPos.getString(screenDpi!!)
                if (promoImg != null) {
                    if (promoImg != "") {
                        section.screenDpiS = promoImg
                        if (articleList != null) {
                            try {
                                val position = Integer.parseInt(key)
                                // contains relies on Section equality, so an equal promo already
                                // in the list is not added again. Key "0" gives promoPag -1, which
                                // is skipped, and a slot already in promoPositions stays as it is.
                                if (articleList!!.size > position && !articleList!!.contains(section)) {
                                    val promoPag = position - 1
                                    if (!promoPositions!!.containsKey(promoPag) && promoPag >= 0) {
                                        // Inserting moves every later row down by one. getPosition
                                        // counts these inserts to undo that shift.
                                        articleList!!.add(promoPag, section)
                                        promoPositions!![promoPag] = true
                                    }
                                }

                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    } else {
                        val newsType = section.newsType


                        if (newsType.toLowerCase().contains("native")) {
                            section.screenDpiS = "native_image"
                            if (articleList != null) {
                                try {
                                    val position = Integer.parseInt(key)
                                    if (articleList!!.size > position && !articleList!!.contains(section)) {
                                        val promoPag = position - 1
                                        if (!promoPositions!!.containsKey(promoPag)&& promoPag >= 0) {
                                            articleList!!.add(promoPag, section)
                                            promoPositions!![promoPag] = true
                                        }
                                    }

                                } catch (e: NumberFormatException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                            }
                        }

                    }
                }
            }


        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    // Returns true when offline mode is configured and there is no connection; the retry timer is started once.
    fun checkTimer(): Boolean {

        // A new Timer and task are created on each call, but a task is scheduled only when offline
        // mode is configured, there is no connection and no earlier task is pending. It runs once
        // after 1000 ms. Callers open nothing while this returns true.
        timer = Timer()
        myTimerTask = MyTimerTask()
        if (lang == "cy") {
            isEnableOffline = appSettings!!.getBoolean("enable_offline_mal", false)
            isOfflineConfigured = appSettings!!.getBoolean("is_configured_mal", false)

        } else {
            isEnableOffline = appSettings!!.getBoolean("enable_offline_eng", false)
            isOfflineConfigured = appSettings!!.getBoolean("is_configured_eng", false)

        }

        return if (isOfflineConfigured) {
            if (!MMApp.get().isInternetPresent) {
                if (!istimerstarted) {
                    istimerstarted = true
                    timer!!.schedule(myTimerTask, 1000)
                }

                true
            } else {
                false
            }
        } else
            false
    }

    /**
     * Starts the two-step opening of an article list: it records the clicked sub-section in fields
     * and requests its articles, and createArticleList opens the screen when they arrive. Obituary
     * pages open ObituarylListViewPagerActivity right away. Nothing happens while checkTimer
     * returns true, or when title or code is null.
     */
    internal fun callShowCaseDetailListIntent(
        title: String?,
        code: String?,
        position: Int,
        clickedPosition: Int,
        sectionNameEng: String?
    ) {
        var mpostion = position
        var mClickedPosition = clickedPosition
        if (!checkTimer()) {

            if (categoryClicked == "Obituary") {
                val channel_title = MMApp.get().channels[currentPos].title
                val subarrayList = MMApp.get().channels[currentPos].sub
                MMApp.get().tempsubList = subarrayList
                val intent = Intent(activity, ObituarylListViewPagerActivity::class.java)
                intent.putExtra("clickedPosition", mClickedPosition)
                intent.putExtra("title", channel_title)
                activity?.startActivity(intent)
            } else if (channelClicked != null && title != null && code != null) {
                mTitle = title
                mCode = code
                mPosition = mpostion
                channelNameEng = sectionNameEng
                // District pages adjust the clicked index against the stored default district.
                // Example with default 4: click 0 becomes 4, click 2 becomes 1 because 4 >= 2, and
                // click 6 stays 6. A default of 0 or less leaves the index unchanged.
                if (isDistrict) {
                    val defDistictCode = appSettings!!.getInt("default_district", 0)
                    if (defDistictCode > 0) {

                        if (mClickedPosition == 0) {
                            mClickedPosition = defDistictCode
                        } else if (defDistictCode >= mClickedPosition) {
                            mClickedPosition -= 1
                        }
                    }
                }
                // Stored for createArticleList, which puts it into the clickedPosition extra.
                this.mClickedPosition = mClickedPosition

                loadArticleList(channelClicked + code, false)


            }
        }
    }

    /**
     * Opens the sub-section list screen at once with the channel's title, name and sub list. The
     * district adjustment matches callShowCaseDetailListIntent: default 4 turns click 0 into 4,
     * click 2 into 1, and leaves click 6 as 6.
     */
    internal fun callShowCaseListIntent(title: String?, code: String?, position: Int) {
        var pos = position
        if (!checkTimer()) {

            if (categoryClicked == "Obituary") {
                val channel_title = MMApp.get().channels[currentPos].title
                val subarrayList = MMApp.get().channels[currentPos].sub
                MMApp.get().tempsubList = subarrayList
                val intent = Intent(activity, ObituarylListViewPagerActivity::class.java)
                intent.putExtra("clickedPosition", pos)
                intent.putExtra("title", channel_title)
                activity?.startActivity(intent)

            } else {
                if (channelClicked != null && title != null && code != null) {


                    val subArrayList = MMApp.get().channels[currentPos].sub
                    val channel_title = MMApp.get().channels[currentPos].title
                    val channel_name = MMApp.get().channels[currentPos].name
                    if (isDistrict) {
                        val defDistictCode = appSettings!!.getInt("default_district", 0)
                        if (defDistictCode > 0) {

                            if (pos == 0) {
                                pos = defDistictCode
                            } else if (defDistictCode >= pos) {
                                pos -= 1
                            }
                        }
                    }
                    // "Nil" is the subsection name recorded for this screen, the same marker
                    // onCreateView stores in subsectionChannel.
                    MMApp.get().subsectionTitlelName = "Nil"
                    val intent = Intent(
                        activityWeakReference!!.get(),
                        ShowcasepageDetailListViewPagerActivity::class.java
                    )
                    intent.putExtra("parentCode", channelClicked)
                    intent.putExtra("title", title)
                    intent.putExtra("code", code)
                    intent.putExtra("clickedPosition", pos)
                    intent.putExtra("channel_title", channel_title)
                    intent.putExtra("channel_name", channel_name)
                    intent.putExtra("currentPosForAnother", currentPos)


                    if (subArrayList != null) {
                        MMApp.get().tempsubList = subArrayList
                    }

                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Opens the same list screen as callShowCaseListIntent, without the district adjustment or the
     * Obituary case, and records the channel name as the subsection name. If position is outside
     * the sub list, the lookup throws before the name is set; the error is printed and the screen
     * still opens.
     */
    internal fun callAnotherShowcasePage(title: String?, code: String?, position: Int) {
        if (!checkTimer()) {


            if (channelClicked != null && title != null && code != null) {

                val channel_title = MMApp.get().channels[currentPos].title
                val channel_name = MMApp.get().channels[currentPos].name
                try {
                    val subArrayList = MMApp.get().channels[currentPos].sub
                    if (subArrayList != null) {
                        if (subArrayList.size > 0) {
                            val sub_title = subArrayList[position]
                                    .title
                        }
                    }

                    MMApp.get().subsectionTitlelName = channel_name
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val subArrayList = MMApp.get().channels[currentPos].sub
                val intent = Intent(
                    activityWeakReference!!.get(),
                    ShowcasepageDetailListViewPagerActivity::class.java
                )
                intent.putExtra("parentCode", channelClicked)
                intent.putExtra("title", title)
                intent.putExtra("code", code)
                intent.putExtra("clickedPosition", position)
                intent.putExtra("channel_title", channel_title)
                intent.putExtra("channel_name", channel_name)
                intent.putExtra("currentPosForAnother", currentPos)
                if (subArrayList != null) {
                    MMApp.get().tempsubList = subArrayList
                }

                startActivity(intent)
            }
        }
    }

    /**
     * Runs when a pager shows or hides this page. On show with data present, the row-0 ad is
     * requested after a short delay; without data, an ad loads now and createListUi places it
     * later. Showing starts a new timed visit, and hiding sends that visit's ping.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // These guards make sure both collections exist before the ad code below uses them.
        if (mNativeHash == null) mNativeHash = ArrayList()
        if (nativePositions == null) {
            nativePositions = HashMap()
        }

        if (isVisibleToUser) {

            if (dataLoaded) {
                loadinititalAds()
            } else {
                nativePositions!![0] = false
                loadNativeAdsVisiblehint(0)

            }
            isPingEventSent = false
            startTime = System.currentTimeMillis()


        } else {
            sendSectionPing()
        }
    }

    /**
     * Marks row 0 as wanting an ad and requests it 100 ms later through a Handler on the calling
     * thread's looper. The reset to false lets row 0 get a new ad on every show, even after one
     * was placed.
     */
    fun loadinititalAds() {
        nativePositions!![0] = false
        Handler().postDelayed({
            loadNativeAds(0)

        }, 100)


    }

    /**
     * Binds articleList rows by newsType. Plain sections become news cards with up to three
     * articles and an optional native ad, promo Sections become banner or native ad cards, and
     * "INMOBI_AD" rows become InMobi cards. As an inner class it reads the fragment's
     * nativePositions, mNativeAdMap, promoPositions, lastPosition and animatedAdsItems directly.
     * mObjects is the fragment's articleList object.
     */
    inner class ShowCasePageAdapter(val mContext: Context, var mObjects: List<Section>,
                             var mTypeface: Typeface?,
                             var mNum: Int, var mChannelClicked: String, var mLang: String, var mCurrentPos: Int, var mIsSystemFont: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /** The page this adapter lists, for the click and ad listeners that act on it. */
        val fragment: ShowCasePageFragmentEng get() = this@ShowCasePageFragmentEng

        /**
         * Text sizes from integer resources. They are applied only when mIsSystemFont is true.
         */
        var largeTextSize = 0

        var mediumTextSize = 0

        //Constants
        private val TYPE_AD = 3

        private val TYPE_NEWS = 4

        private val TYPE_CHANNEL = 5

        private val TYPE_ARTICLE = 6

        private val TYPE_PAGER = 7

        private val TYPE_CHANNEL_NATIVE = 8

        private val TYPE_ARTICLE_NATIVE = 9

        private val TYPE_PAGER_NATIVE = 10

        private val TYPE_AD_NATIVE = 11

        private var TYPE_GAME = 12

        private var TYPE_INMOBI_NATIVE=13

        /**
         * Sizes are read once, when the adapter is created.
         */
        init {
            largeTextSize = mContext.resources.getInteger(R.integer.large_text_size_system)
            mediumTextSize = mContext.resources.getInteger(R.integer.medium_text_size_system)
        }

        /**
         * Maps newsType to a view type. "game" and "live" share one; a null or unknown type falls
         * back to TYPE_NEWS. The strings match those parsePromo sets.
         */
        override fun getItemViewType(position: Int): Int {
            if(mObjects[position].newsType != null) {
                when(mObjects[position].newsType) {
                    "AD"->return TYPE_AD
                    "article"->return TYPE_ARTICLE
                    "channel"->return TYPE_CHANNEL
                    "pager"->return TYPE_PAGER
                    "AD_NATIVE"->return TYPE_AD_NATIVE
                    "article_NATIVE"->return TYPE_ARTICLE_NATIVE
                    "channel_NATIVE"->return TYPE_CHANNEL_NATIVE
                    "pager_NATIVE"->return TYPE_PAGER_NATIVE
                    "game"->return TYPE_GAME
                    "live"->return TYPE_GAME
                    "INMOBI_AD"->return TYPE_INMOBI_NATIVE

                }

            }
            return TYPE_NEWS
        }

        /**
         * Fades a view in over 1000 ms the first time its position is reached while scrolling
         * down. lastPosition moves as soon as an animation starts, so earlier positions shown
         * again simply turn visible. animatedAdsItems stops a position from fading twice.
         */
        private fun runEnterAnimation(v: View, position: Int) {
            if (position > lastPosition && !animatedAdsItems.containsKey(position)) {
                v.setAlpha(0F)
                v.animate().alpha(1F).setDuration(1000).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        v.setVisibility(View.VISIBLE)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // remember the item so it is not animated again
                        animatedAdsItems[position] = true
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                lastPosition = position
            } else {
                v.setVisibility(View.VISIBLE)
            }
        }

        /**
         * Banner-style types share ad_in_news_item with ViewHolderTypeAd_BANNER, and native-style
         * types and games share ad_image_des_in_news_item with ViewHolderTypeAd. Each holder class
         * must match the cast in its bind method, which otherwise throws ClassCastException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var v: View? = null
            when (viewType) {

                TYPE_AD -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false)
                    return ViewHolderTypeAd_BANNER(v)
                }

                TYPE_CHANNEL -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false)
                    return ViewHolderTypeAd_BANNER(v)
                }

                TYPE_ARTICLE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false)
                    return ViewHolderTypeAd_BANNER(v)
                }

                TYPE_PAGER -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false)
                    return ViewHolderTypeAd_BANNER(v)
                }

                TYPE_CHANNEL_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_ARTICLE_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_PAGER_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_AD_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_GAME -> {
                    v = LayoutInflater.from(parent.context).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_INMOBI_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.inmobi_list_item, parent, false)
                    return ViewHolderTypeInmobi(mContext,v)
                }

                TYPE_NEWS, -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.showcasepage_layout, parent, false)
                    return ViewHolderTypeNews(v)
                }

                else -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.showcasepage_layout, parent, false)
                    return ViewHolderTypeNews(v)
                }
            }


        }

        /**
         * Converts a list index to the index it would have without inserted promos by counting
         * promo slots below it. Example: promos at 2 and 5 turn 6 into 4 and 4 into 3.
         */
        fun getPosition(position: Int): Int {
            var offsetPostion = 0
            for (integer in promoPositions!!.keys) {
                if (position.compareTo(integer) > 0) {
                    offsetPostion++
                }
            }
            return position - offsetPostion
        }

        /**
         * Dispatches on the bare view-type numbers, which must equal the TYPE_ constants. The news
         * branch fills the header and author block, then up to three article rows from
         * getArticle(). A section without articles shows only the other-showcase title card.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            var viewType = getItemViewType(position)
            val article: List<Article>?
            var `object` = mObjects.get(position)
            when (viewType) {
                3 -> bindAdsBanner(viewHolder, position)
                4 -> {
                    val holder = viewHolder as ViewHolderTypeNews
                    val sectionTitle = `object`.getSectiontitle()
                    val sectionName = `object`.getSectionname()
                    if (sectionTitle != null) {
                        holder.newsTextViewTitle.text = Html.fromHtml("<b>" + sectionTitle + "</b>")
                        holder.newsTextViewTitle.typeface = mTypeface
                        if (mIsSystemFont) {
                            holder.newsTextViewTitle.textSize = largeTextSize.toFloat()
                        }
                    }
                    article = `object`.getArticle()
                    val authorImgUrl = `object`.getAuthorImage()
                    val authorName = `object`.getAuthorName()
                    val authorDescription = `object`.getAuthorBio()

                    // The author block is hidden only when both the name and the bio are null.
                    if (authorName == null && authorDescription == null) {
                        holder.authorRel.visibility = View.GONE
                    } else {
                        holder.authorRel.visibility = View.VISIBLE
                    }
                    // With a non-empty author name and info URL, the click opens that URL through
                    // WebviewActivity. Otherwise it opens the intent SingleSection builds for the
                    // author.
                    holder.authorRel.setOnClickListener {
                        if (!`object`.getAuthorName().isNullOrEmpty() && !`object`.getAuthorName().equals("") && !`object`.getAuthorInfoURL().isNullOrEmpty() && !`object`.getAuthorInfoURL().equals("")) {
                            startActivity(WebviewActivity.newFullScreenIntent(
                                    context,
                                    `object`.getAuthorName(),
                                    `object`.getAuthorInfoURL()
                            ))

                        } else {
                            val page = Nodes()
                            val intent = SingleSection.getActivityIntentForAuthor(context, page, `object`)
                            startActivity(intent)
                        }


                    }

                    if (authorName != null) {
                        holder.authorName.text = authorName
                        holder.authorName.typeface = mTypeface
                        if (mIsSystemFont) {
                            holder.authorName.textSize = largeTextSize.toFloat()
                        }
                    } else holder.authorName.text = ""
                    if (authorDescription != null) {
                        holder.authorDesignation.text = authorDescription
                        holder.authorDesignation.typeface = mTypeface
                        if (mIsSystemFont) {
                            holder.authorDesignation.textSize = largeTextSize.toFloat()
                        }
                    } else holder.authorDesignation.text = ""
                    // An empty or null avatar URL loads the default avatar; any other value loads
                    // with the avatar as placeholder and error image.
                    if (authorImgUrl != null) {
                        if (authorImgUrl.equals("")) {
                            Glide.with(mContext).load(R.drawable.ic_avatar)
                                    .dontAnimate().into(holder.authorImage)
                        } else {
                            Glide.with(mContext).load(authorImgUrl).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).centerCrop().dontAnimate().into(holder.authorImage)
                        }
                    } else Glide.with(mContext).load(R.drawable.ic_avatar).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).centerCrop().dontAnimate().into(holder.authorImage)


                    if (article != null) {

                        if (article.size > 0) {
                            // The first article fills the main card, and the other-showcase card
                            // is hidden.
                            holder.anotherShowCard.visibility = View.GONE
                            holder.anotherShowCardTitle.visibility = View.GONE
                            holder.titleCard.visibility = View.VISIBLE
                            holder.cardView.visibility = View.VISIBLE
                            holder.normalNews.visibility = View.VISIBLE
                            holder.line.visibility = View.GONE


                            var item = article.get(0)
                            val articleUrl = item.getArticleUrl()
                            if (articleUrl != null) {
                                holder.cardView.tag = articleUrl
                            }
                            val content = item.getTitle()
                            val web_exclusive = item.getWebExclusive()

                            // The title takes three lines, or two when the web-exclusive label is
                            // shown. The label text is upper-cased.
                            holder.newsTextView.setLines(3)
                            holder.text_web_exclusive.visibility = View.GONE
                            if (web_exclusive != null && web_exclusive.length != 0) {
                                holder.newsTextView.setLines(2)
                                holder.text_web_exclusive.visibility = View.VISIBLE
                                holder.text_web_exclusive.text = web_exclusive.toUpperCase()
                            }
                            if (content != null && !content.equals("")) {
                                holder.newsTextView.text = content

                                if (mTypeface != null) {
                                    holder.newsTextView.typeface = mTypeface
                                }
                                if (mIsSystemFont) {
                                    holder.newsTextView.textSize = mediumTextSize.toFloat()
                                }
                            }
                            holder.normalNews.setOnClickListener {
                                val intent = DetailActivity.getActivityIntent(context, `object`, position, sectionName)
                                startActivity(intent)
                            }

                            // otherImages "0" hides the image icon, any other value shows it. A
                            // null value leaves the icon as the recycled view had it.
                            val imageIconAvaile = item.getOtherImages()
                            if (imageIconAvaile != null) {
                                if (imageIconAvaile.equals("0")) {
                                    holder.imageIcon.visibility = View.GONE
                                } else {
                                    holder.imageIcon.visibility = View.VISIBLE
                                }
                            }

                            // A video value of "false" hides the video icon, any other value shows
                            // it, and null hides it.
                            val video_url = item.getVideo()
                            if (video_url != null) {
                                if (video_url.equals("false")) {
                                    holder.videoIcon.visibility = View.GONE
                                } else {
                                    holder.videoIcon.visibility = View.VISIBLE
                                }
                            } else {
                                holder.videoIcon.visibility = View.GONE
                            }
                            holder.nativeAdslinear.visibility = View.GONE
                            // nativePositions must be non-null here. Its keys are adapter
                            // positions, so only positions listed there get the ad block.
                            if (nativePositions!!.containsKey(position)) {

                                // The InMobi primary view is attached only while the weak
                                // reference still holds an ad. The copied title, description and
                                // icon show whenever the Section has an icon URL, and the fade
                                // runs only once the position is marked placed. mContext must be
                                // an Activity for the display-metrics cast.
                                var inMobiNative: InMobiNative? = null
                                val imAdsUrl = `object`.getNativeadImage()
                                val reference: WeakReference<InMobiNative>? = mNativeAdMap?.get(`object`)

                                if (reference != null && reference.get() != null) {
                                    var displaymetrics:DisplayMetrics = DisplayMetrics();
                                    ((mContext as Activity).windowManager.defaultDisplay).getMetrics(displaymetrics);
                                    inMobiNative = reference.get()
                                    // Puts the InMobi ad's primary view into the row
                                    holder.primaryView.removeAllViews()
                                    holder.primaryView.addView(inMobiNative!!.getPrimaryViewOfWidth(mContext, holder.cardView, holder.nativeAdslinear, displaymetrics.widthPixels));

                                }
                                if (imAdsUrl != null) {

                                    if (nativePositions!!.get(position)!!) {
                                        runEnterAnimation(holder.nativeAdslinear, position)
                                    }
                                    Picasso.get().load(`object`.getNativeadImage()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holder.imAds)
                                    holder.txtads.text = `object`.getNativeadTitle()
                                    holder.txtDesc.text = `object`.getNativeadDescription()
                                }
                            }
                            else{

                                holder.nativeAdslinear.visibility = View.GONE;
                            }

                            // The ad card opens the first article's redirect URL through
                            // WebviewActivity. A null URL opens nothing, and an empty article list
                            // makes get(0) throw.
                            holder.cardViewAds.setOnClickListener {
                                val adlist = `object`.getArticle()
                                val redurl: String? = adlist!!.get(0).getNativeadRedirectURL()
                                if (redurl != null) {
                                    val intent = WebviewActivity.newFullScreenIntent(mContext, `object`.getSectiontitle(), redurl)
                                    mContext.startActivity(intent)
                                }
                            }


                            // Falls back from the mobile image to the web image, then to the thumbnail
                            var imgUrl: String? = item.getImgMob()
                            // Example: imgMob "" with imgWeb null leaves imgUrl null, so noimage
                            // loads; imgMob null with imgWeb "" picks the thumbnail.
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    imgUrl = item.getImgWeb()
                                    if (imgUrl == null) {
                                    } else {
                                        if (imgUrl.equals("")) {

                                            imgUrl = item.getThumbnail()
                                        }
                                    }
                                }
                            } else {
                                imgUrl = item.getImgWeb()
                                if (imgUrl == null) {
                                    imgUrl = item.getThumbnail()
                                } else {
                                    if (imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            }
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage)
                                } else {
                                    Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().dontAnimate().into(holder.newsImage)
                                }
                            } else Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage)
                            // The header title and the more button both open the section screen
                            // for this section title and position.
                            holder.newsTextViewTitle.setOnClickListener { `object` ->

                                val page = Nodes()
                                val intent = SingleSection.getActivityIntentForSection(context, sectionTitle, position, page)
                                startActivity(intent)
                            }

                            holder.moreButton.setOnClickListener {
                                val page = Nodes()
                                val intent = SingleSection.getActivityIntentForSection(context, sectionTitle, position, page)
                                startActivity(intent)
                            }


                            // A "Trending" title uses the trending intent. Other titles use the
                            // normal detail intent with the row's Section.
                            holder.cardView.setOnClickListener {

                                val intent: Intent
                                if (sectionTitle != null && sectionTitle == "Trending") {

                                    intent = DetailActivity.getActivityIntentTrending(context, mObjects.get(position), position, sectionTitle)

                                } else {

                                    intent = DetailActivity.getActivityIntent(context, mObjects.get(position), position, sectionTitle)

                                }
                                startActivity(intent)

                            }

                        } else {
                            // No articles: only the other-showcase title card remains. "Latest
                            // videos" goes through other.click with a Features page; any other
                            // title opens the section screen.
                            holder.titleCard.visibility = View.GONE
                            holder.cardView.visibility = View.GONE
                            holder.normalNews.visibility = View.GONE
                            holder.anotherShowCard.visibility = View.VISIBLE
                            holder.anotherShowCardTitle.visibility = View.VISIBLE

                            holder.anotherShowCardTitle.text = sectionTitle
                            holder.anotherShowCardTitle.typeface = mTypeface

                            holder.anotherShowCardTitle.setOnClickListener { `object` ->
                                if (sectionTitle == "Latest videos") {
                                    val page = Features()
                                    other.click(context, page, position, sectionTitle)
                                } else {
                                    val page = Nodes()
                                    val intent = SingleSection.getActivityIntentForSection(context, sectionTitle, position, page)
                                    startActivity(intent)
                                }

                            }

                        }
                        // The second and third rows repeat the first row's binding for articles 1
                        // and 2 and are hidden when the section has fewer. Here a null video value
                        // leaves the icon as the recycled view had it.
                        if (article.size > 1) {

                            holder.normalNews1.visibility = View.VISIBLE
                            holder.line.visibility = View.GONE
                            var item = article.get(1)
                            val articleUrl1 = item.getArticleUrl()
                            if (articleUrl1 != null) {
                                holder.normalNews1.tag = articleUrl1
                            }
                            val content = item.getTitle()
                            val web_exclusive1 = item.getWebExclusive()
                            holder.newsTextView1.setLines(3)
                            holder.text_web_exclusive1.visibility = View.GONE
                            if (web_exclusive1 != null && web_exclusive1.length != 0) {
                                holder.newsTextView1.setLines(2)
                                holder.text_web_exclusive1.visibility = View.VISIBLE
                                holder.text_web_exclusive1.text = web_exclusive1.toUpperCase()
                            }
                            if (content != null && !content.equals("")) {
                                holder.newsTextView1.text = content
                                if (mTypeface != null) {
                                    holder.newsTextView1.typeface = mTypeface
                                }
                                if (mIsSystemFont) {
                                    holder.newsTextView1.textSize = mediumTextSize.toFloat()
                                }

                            }
                            holder.normalNews1.setOnClickListener {
                                val intent = DetailActivity.getActivityIntent(context, `object`, position, sectionName)
                                startActivity(intent)
                            }
                            val imageIconAvaile = item.getOtherImages()
                            if (imageIconAvaile != null) {
                                if (imageIconAvaile.equals("0")) {
                                    holder.imageIcon1.visibility = View.GONE
                                } else {
                                    holder.imageIcon1.visibility = View.VISIBLE
                                }
                            }
                            val video_url = item.getVideo()
                            if (video_url != null) {
                                if (video_url.equals("false")) {
                                    holder.videoIcon1.visibility = View.GONE
                                } else {
                                    holder.videoIcon1.visibility = View.VISIBLE
                                }
                            }

                            var imgUrl: String? = item.getImgMob()
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    imgUrl = item.getImgWeb()
                                    if (imgUrl != null && imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            } else {
                                imgUrl = item.getImgWeb()
                                if (imgUrl == null) {
                                    imgUrl = item.getThumbnail()
                                } else {
                                    if (imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            }
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage1)
                                } else {
                                    Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().dontAnimate().into(holder.newsImage1)
                                }
                            } else Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage1)

                        } else {
                            holder.normalNews1.visibility = View.GONE
                        }

                        // Third article row, bound the same way from article 2.
                        if (article.size > 2) {

                            holder.normalNews2.visibility = View.VISIBLE
                            var item = article.get(2)
                            val articleUrl2 = item.getArticleUrl()
                            if (articleUrl2 != null) {
                                holder.normalNews2.tag = articleUrl2
                            }

                            val content = item.getTitle()
                            val web_exclusive2 = item.getWebExclusive()
                            holder.newsTextView2.setLines(3)
                            holder.text_web_exclusive2.visibility = View.GONE
                            if (web_exclusive2 != null && web_exclusive2.length != 0) {
                                holder.newsTextView2.setLines(2)
                                holder.text_web_exclusive2.visibility = View.VISIBLE
                                holder.text_web_exclusive2.text = web_exclusive2.toUpperCase()
                            }
                            if (content != null && !content.equals("")) {
                                holder.newsTextView2.text = content
                                if (mTypeface != null) {
                                    holder.newsTextView2.typeface = mTypeface
                                }
                                if (mIsSystemFont) {
                                    holder.newsTextView2.textSize = mediumTextSize.toFloat()
                                }

                            }
                            holder.normalNews2.setOnClickListener {
                                val intent = DetailActivity.getActivityIntent(context, `object`, position, sectionName)
                                startActivity(intent)
                            }
                            val imageIconAvaile = item.getOtherImages()
                            if (imageIconAvaile != null) {
                                if (imageIconAvaile.equals("0")) {
                                    holder.imageIcon2.visibility = View.GONE
                                } else {
                                    holder.imageIcon2.visibility = View.VISIBLE
                                }
                            }
                            val video_url = item.getVideo()

                            if (video_url != null) {
                                if (video_url.equals("false")) {
                                    holder.videoIcon2.visibility = View.GONE
                                } else {
                                    holder.videoIcon2.visibility = View.VISIBLE
                                }
                            }
                            var imgUrl: String? = item.getImgMob()
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    imgUrl = item.getImgWeb()
                                    if (imgUrl != null && imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            } else {
                                imgUrl = item.getImgWeb()
                                if (imgUrl == null) {
                                    imgUrl = item.getThumbnail()
                                } else {
                                    if (imgUrl.equals("")) {
                                        imgUrl = item.getThumbnail()
                                    }
                                }
                            }
                            if (imgUrl != null) {

                                if (imgUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage2)
                                } else {
                                    Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage).dontAnimate().error(R.drawable.noimage).centerCrop().into(holder.newsImage2)
                                }
                            } else Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage2)

                        } else {
                            holder.normalNews2.visibility = View.GONE
                        }
                    }
                }
                5 -> bindAdsBanner(viewHolder, position)
                6 -> bindAdsBanner(viewHolder, position)
                7 -> bindAdsBanner(viewHolder, position)
                8 -> bindAdsNAtive(viewHolder, position)
                9 -> bindAdsNAtive(viewHolder, position)
                10 -> bindAdsNAtive(viewHolder, position)
                11 -> bindAdsNAtive(viewHolder, position)
                12 -> bindAdsNAtive(viewHolder, position)
                13 -> bindInmobi(viewHolder, position)
            }
        }

        public override fun getItemCount(): Int {
            return mObjects.size
        }

        /**
         * Handles a promo click by newsType and logs it to Google Analytics, Firebase and the
         * channel tracker. Article promos open SpecialPromoActivity with the article URL. Pager
         * promos switch MainActivity's pager, so mContext must be MainActivity. Channel promos
         * open the sub-section list when childPosition is inside the parent's sub list. AD promos
         * open SpecialPromoActivity unless ext is "true". Any exception in this block ends the
         * method.
         */
        fun callAdIntent(position: Int) {
            val application = MMApp.get()
            val defaultTracker = application.getDefaultTracker()
            var url: String? = null
            try {
                var bundle: Bundle?
                var promoAd = mObjects[position]
                val type = promoAd.getNewsType()
                if (type == "article" || type == "article_NATIVE") {
                    val intent = Intent(mContext, SpecialPromoActivity::class.java)
                    intent.putExtra("type", "article")
                    intent.putExtra("origin", "Promo Ad")
                    val url = promoAd.articleUrl
                    defaultTracker.send(HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + type).setLabel(url).build())
                    bundle = Bundle()
                    bundle.putString("articleType", type)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                    intent.putExtra("url", url)
                    mContext.startActivity(intent)
                    var tracker = Tracker.instance()
                    TrackerEvents.trackViewedPromo(tracker, mContext, promoAd.getAdId(), promoAd.getTitle(), application.getParentChannelName(), type, application.getSubsectionTitlelName(), promoAd.articleUrl)
                    return
                } else if (type == "pager" || type == "pager_NATIVE") {
                    // parentPosition is both the pager page and the index into the channel list.
                    // An out-of-range value throws, and the catch below ends the click.
                    val i = promoAd.parentPosition
                    val home = MMApp.get()
                    val channels: List<Channel> = home.getChannels()
                    var tracker = Tracker.instance()
                    TrackerEvents.trackViewedPromo(tracker, mContext, promoAd.getAdId(), promoAd.getTitle(), channels.get(promoAd.parentPosition).getTitle(), type, application.getSubsectionTitlelName(), promoAd.getUrl())
                    (mContext as MainActivity).mViewPager.setCurrentItem(i)
                    defaultTracker.send(HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + type).setLabel("page selection").build())
                    bundle = Bundle()
                    bundle.putString("articleType", type)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                    return
                } else if (type == "AD" || type == "AD_NATIVE") {
                    url = promoAd.getUrl()
                    defaultTracker.send(HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + type).setLabel(url).build())
                    bundle = Bundle()
                    bundle.putString("articleType", type)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                    var tracker = Tracker.instance()
                    TrackerEvents.trackViewedPromo(tracker, mContext, promoAd.getAdId(), promoAd.getTitle(), application.getParentChannelName(), type, application.getSubsectionTitlelName(), promoAd.getUrl())
                    // Only an ext value of "true" skips the in-app web view and falls through to
                    // the browser step with url set.
                    if (promoAd.getExt() != "true") {
                        //OPEN IN WEBVIEW
                        val intent = Intent(mContext, SpecialPromoActivity::class.java)
                        intent.putExtra("type", "web")
                        intent.putExtra("url", url)
                        mContext.startActivity(intent)
                        return
                    }
                } else if (type == "channel" || type == "channel_NATIVE") {
                    val home = MMApp.get()
                    val channels: List<Channel> = home.getChannels()

                    var subsectionList: ArrayList<Sub>? = channels.get(promoAd.parentPosition).sub
                    var parentCode = ""
                    var title = ""
                    var code = ""
                    var channelTitle: String? = ""
                    var channelName: String? = ""
                    var subPosition = 0
                    defaultTracker.send(HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : " + type).setLabel("").build())
                    bundle = Bundle()
                    bundle.putString("articleType", type)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                    // The sub-section list opens only when childPosition lies inside the parent
                    // channel's sub list. Otherwise the click is only logged.
                    if (subsectionList != null && subsectionList.size > promoAd.childPosition) {
                        val subPromo = subsectionList.get(promoAd.childPosition)
                        parentCode = subPromo.parentCode
                        title = subPromo.title
                        code = subPromo.code
                        channelTitle = channels.get(promoAd.parentPosition).getTitle()
                        channelName = channels.get(promoAd.parentPosition).getName()
                        val sectionvalue = MMApp.get()
                        sectionvalue.setHomeChannelName(channelName)

                        var tracker = Tracker.instance()
                        TrackerEvents.trackViewedPromo(tracker, mContext, promoAd.getAdId(), promoAd.getTitle(), channelTitle, type, application.getSubsectionTitlelName(), promoAd.getUrl())

                        val sub = subsectionList[promoAd.childPosition]
                        sub.getMultimediaSub()

                        if (parentCode != null && title != null && code != null) {
                            val intent = Intent(this.mContext, ShowcasepageDetailListViewPagerActivity::class.java)
                            intent.putExtra("parentCode", parentCode)
                            intent.putExtra("title", title)
                            intent.putExtra("code", code)
                            intent.putExtra("channel_title", channelTitle)
                            intent.putExtra("channel_name", channelName)
                            intent.putExtra("currentPosForAnother", promoAd.parentPosition)
                            application.setTempsubList(subsectionList)
                            subPosition = promoAd.childPosition
                            intent.putExtra("clickedPosition", subPosition)
                            this.mContext.startActivity(intent)
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return
            }
            //OPEN IN BROWSER
            try {
                // Only an AD promo whose ext is "true" reaches this point with url set. An empty
                // or null url opens nothing, and a failed start, such as no app handling the link,
                // is ignored.
                if (!url.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    mContext.startActivity(intent)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Fills an InMobi row from the ad linked to its Section in mNativeAdMap. It runs only when
         * the Section has an icon URL, and then the map entry and the ad it points to must both
         * exist, or !! throws. The ad's primary view is added to the card again on each bind.
         */
        fun bindInmobi(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val section = mObjects[position]
            val holderInmobi = viewHolder as ViewHolderTypeInmobi
            val adImg: String? = section.getNativeadImage()
            val nativeAdRef: WeakReference<InMobiNative>? = mNativeAdMap!![section]
            // Prepare the ad data
            if (adImg != null) {
                runEnterAnimation(holderInmobi.nativeAdslinear, position)
                Picasso.get().load(nativeAdRef!!.get()!!.getAdIconUrl()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holderInmobi.imAds)
                holderInmobi.txtads.text = nativeAdRef.get()!!.getAdTitle()
                holderInmobi.txtDesc.text = nativeAdRef.get()!!.getAdDescription()
                val displayMetrics = DisplayMetrics()
                (this.mContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                holderInmobi.cardView.addView(nativeAdRef.get()!!.getPrimaryViewOfWidth(mContext, holderInmobi.adView, holderInmobi.nativeAdslinear as ViewGroup, displayMetrics.widthPixels))
            }
        }

        /**
         * Shows a banner promo only when description, url and image are all set. The image URL is
         * rebuilt through the multi-argument URI constructor, which quotes characters illegal in a
         * URI; for example, a space in "/a b.png" becomes "%20". The card turns visible once Glide
         * reports the image ready. A malformed URL is printed, and the card is not set visible
         * here.
         */
        fun bindAdsBanner(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val section = mObjects[position]
            val holderBannerad: ViewHolderTypeAd_BANNER
            try {
                holderBannerad = viewHolder as ViewHolderTypeAd_BANNER

                val description: String? = section.getDescription()
                val url: String? = section.getUrl()
                val image: String? = section.getScreenDpiS()
                var url_: URL? = null
                if (description != null && url != null && image != null) {
                    url_ = URL(image)
                    url_ = URI(url_.protocol, url_.userInfo, url_.host, url_.port, url_.path, url_.query, url_.ref).toURL()

                    Glide.with(mContext)
                            .load("" + url_)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    holderBannerad.adCard.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(holderBannerad.adImage)

                    // The click uses the adapter position bound here to find the promo in
                    // callAdIntent.
                    holderBannerad.adCard.setOnClickListener { callAdIntent(position) }
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }

        /**
         * Binds a native-style promo or game: title and description from HTML, the native icon
         * through Picasso, and the large image through Glide. The "native_image" marker means no
         * large image, so the noimage drawable shows and the card turns visible at once. Clicks go
         * through callAdIntent.
         */
        fun bindAdsNAtive(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val section = mObjects[position]
            val holderBannerad: ViewHolderTypeAd
            try {
                holderBannerad = viewHolder as ViewHolderTypeAd
                val title: String? = section.getTitle()
                val description: String? = section.getDescription()
                val url: String? = section.getUrl()
                val image: String? = section.getScreenDpiS()

                var url_: URL? = null
                if (title != null) {
                    holderBannerad.txtTitle.setText(Html.fromHtml(title))
                    if (mTypeface != null) {
                        holderBannerad.txtTitle.typeface = mTypeface
                        if (mIsSystemFont)
                            holderBannerad.txtTitle.textSize = largeTextSize.toFloat()
                    }
                }

                if (title != null) {
                    holderBannerad.txtdes.text = Html.fromHtml(section.getDescription())
                    if (mTypeface != null) {
                        holderBannerad.txtdes.typeface = mTypeface
                        if (mIsSystemFont)
                            holderBannerad.txtdes.textSize = largeTextSize.toFloat()
                    }
                }
                if (description != null && url != null && image != null) {
                    if (image != "native_image") {
                        url_ = URL(image)
                        url_ = URI(url_.protocol, url_.userInfo, url_.host, url_.port, url_.path, url_.query, url_.ref).toURL()
                    }
                    val iconUrl = section.getNativeadImage()
                    // RGB_565 stores the icon at two bytes per pixel instead of four, with no
                    // alpha channel.
                    Picasso.get().load(iconUrl).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holderBannerad.imAds)
                    if (url_ != null) {
                        Glide.with(mContext)
                                .load("" + url_)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        holderBannerad.adCard.visibility = View.VISIBLE
                                        return false
                                    }
                                })
                                .into(holderBannerad.adImage)
                    } else {
                        Picasso.get().load(R.drawable.noimage)
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage).into(holderBannerad.adImage)
                        holderBannerad.adCard.visibility = View.VISIBLE
                    }
                    holderBannerad.adCard.setOnClickListener { callAdIntent(position) }
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }

        /**
         * The inflated row itself must be a LinearLayout. Each holder inflates its own native card
         * layout and appends it, so one card exists per holder and is reused on every bind.
         */
        inner class ViewHolderTypeInmobi(context: Context?, v: View) : RecyclerView.ViewHolder(v) {
            var nativeAdslinear: LinearLayout
            var adView: View
            var imAds: ImageView
            var txtads: TextView
            var txtDesc: TextView
            var cardView: RelativeLayout

            init {
                nativeAdslinear = v as LinearLayout
                adView = LayoutInflater.from(context).inflate(R.layout.native_recycler_card_layout, null)
                imAds = adView.findViewById(R.id.imageViewAds)
                txtads = adView.findViewById(R.id.textAds)
                txtDesc = adView.findViewById(R.id.textDescription)
                cardView = adView.findViewById(R.id.card)
                nativeAdslinear.addView(adView)
            }
        }

        // News row holder: looks up the row's views by id and exposes them through properties.
        inner class ViewHolderTypeNews(v: View) : RecyclerView.ViewHolder(v) {
            var newsTextViewTitle: TextView = v.findViewById(R.id.newsTextViewTitle)
            var moreButton: Button = v.findViewById(R.id.moreButton)
            var titleCard: LinearLayout = v.findViewById(R.id.titleCard)

            var cardView: RelativeLayout = v.findViewById(R.id.newsFirstRow)
            var newsTextView: TextView = v.findViewById(R.id.newsTextView)
            var newsImage: ImageView = v.findViewById(R.id.newsImage)
            var normalNews: LinearLayout = v.findViewById(R.id.normal_news)

            var videoIcon: ImageView = v.findViewById(R.id.videoIcon)
            var imageIcon: ImageView = v.findViewById(R.id.imageIcon)
            var text_web_exclusive: TextView = v.findViewById(R.id.text_web_exclusive)

            var newsTextView1: TextView = v.findViewById(R.id.newsTextView1)
            var newsImage1: ImageView = v.findViewById(R.id.newsImage1)
            var normalNews1: LinearLayout = v.findViewById(R.id.normal_news1)

            var videoIcon1: ImageView = v.findViewById(R.id.videoIcon1)
            var imageIcon1: ImageView = v.findViewById(R.id.imageIcon1)
            var text_web_exclusive1: TextView = v.findViewById(R.id.text_web_exclusive1)

            var newsTextView2: TextView = v.findViewById(R.id.newsTextView2)
            var newsImage2: ImageView = v.findViewById(R.id.newsImage2)
            var normalNews2: LinearLayout = v.findViewById(R.id.normal_news2)

            var videoIcon2: ImageView = v.findViewById(R.id.videoIcon2)
            var imageIcon2: ImageView = v.findViewById(R.id.imageIcon2)
            var text_web_exclusive2: TextView = v.findViewById(R.id.text_web_exclusive2)

            var authorImage: ImageView = v.findViewById(R.id.authorimage)
            var authorRel: RelativeLayout = v.findViewById(R.id.author_rel)
            var authorName: TextView = v.findViewById(R.id.author)
            var authorDesignation: TextView = v.findViewById(R.id.authorDesigantion)

            var anotherShowCard: LinearLayout = v.findViewById(R.id.anotherShowCard)
            var anotherShowCardTitle: TextView = v.findViewById(R.id.anotherShowCardTitle)

            //Native Ad
            var nativeAdslinear: LinearLayout = v.findViewById(R.id.nativeLinear)
            var imAds: ImageView = v.findViewById(R.id.imageViewAds)
            var txtads: TextView = v.findViewById(R.id.textAds)
            var txtDesc: TextView = v.findViewById(R.id.textDescription)
            var cardViewAds: RelativeLayout = v.findViewById(R.id.card)
            val primaryView: RelativeLayout = v.findViewById(R.id.custom_primary_view)
            var line: View = v.findViewById(R.id.line_sep)

        }

        /**
         * Holds the views of ad_image_des_in_news_item for native-style promos and games. Each
         * cast lookup throws if the layout lacks that id.
         */
        inner class ViewHolderTypeAd(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
            var adImage: ImageView
            var txtTitle: TextView
            var adCard: LinearLayout
            var nativeAdslinear: LinearLayout
            var imAds: ImageView
            var txtads: TextView
            var txtadsDesc: TextView
            var cardView: RelativeLayout
            var txtdes: TextView

            init {
                adImage = v.findViewById(R.id.newsImage) as ImageView
                txtTitle = v.findViewById(R.id.newsTextView) as TextView
                txtads = v.findViewById(R.id.textAds) as TextView
                txtadsDesc = v.findViewById(R.id.textDescription) as TextView
                imAds = v.findViewById(R.id.imageViewAds) as ImageView
                adCard = v.findViewById(R.id.adCard) as LinearLayout
                nativeAdslinear = v.findViewById(R.id.nativeLinear) as LinearLayout
                cardView = v.findViewById(R.id.card) as RelativeLayout
                txtdes = v.findViewById(R.id.text_des_promo) as TextView
            }

            override fun onClick(v: View) {

            }
        }

        /**
         * Holds the views of ad_in_news_item for banner-style promos. Each cast lookup throws if
         * the layout lacks that id.
         */
        inner class ViewHolderTypeAd_BANNER(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
            var adImage: ImageView
            var adCard: LinearLayout
            var nativeAdslinear: LinearLayout
            var imAds: ImageView
            var txtads: TextView
            var txtDesc: TextView
            var cardView: RelativeLayout

            init {
                adImage = v.findViewById(R.id.adImage) as ImageView
                txtads = v.findViewById(R.id.textAds) as TextView
                txtDesc = v.findViewById(R.id.textDescription) as TextView
                imAds = v.findViewById(R.id.imageViewAds) as ImageView
                adCard = v.findViewById(R.id.adCard) as LinearLayout
                nativeAdslinear = v.findViewById(R.id.nativeLinear) as LinearLayout
                cardView = v.findViewById(R.id.card) as RelativeLayout
            }

            override fun onClick(v: View) {

            }
        }
    }

    //  fills the list item at the position with the loaded native ad content

    fun setAdData(position: Int){

        try {
            // Nothing happens until the list has a row at position and a visible-hint ad is
            // stored. The position is marked placed only when the adapter exists. A missing JSON
            // field is printed, and the row keeps its earlier ad fields.
            if (articleList != null && articleList!!.size > position && nativeadcontentNative != null) {
                val customContent = nativeadcontentNative!!.customAdContent
                articleList!![position].setNativeadDescription(customContent.getString("description"))
                articleList!![position].setNativeadTitle(customContent.getString("title"))
                articleList!![position].setNativeadImage(customContent.getJSONObject("icon").getString("url"))
                mNativeAdMap!!.put(articleList!![position], WeakReference(nativeadcontentNative))
                if (newsListArrayAdapter != null) {
                    newsListArrayAdapter!!.notifyDataSetChanged()
                    Log.d("haiii", "Placed ad unit (" + nativeadcontentNative.hashCode() + ") at position " + position)
                    nativePositions!![position] = true
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Like loadNativeAds, except the loaded ad is only stored in nativeadcontentNative. It goes
     * into row 0 at once when data has arrived; otherwise createListUi places it through
     * setAdData(0). It runs only when setUserVisibleHint has put position 0 as false.
     */
    private fun loadNativeAdsVisiblehint(position: Int) {
        if (nativePositions!!.containsKey(position)) {
            val nativeLoadedPosition = nativePositions!![position]
            if (!nativeLoadedPosition!!) {
                val adNative = if (activity != null) InMobiNative(activity, 1457579129200L, object : NativeAdEventListener() {
                    override fun onAdLoadSucceeded(inMobiNative: InMobiNative) {
                        try {
                            nativeadcontentNative = inMobiNative
                            if (this@ShowCasePageFragmentEng.dataLoaded) { // to avoid causing index out of bounds exception as the data may not have arrived by this point.
                                setAdData(0) // place the ad at the first position
                            }
                        } catch (e: Exception) {
                            Log.e("hai", e.toString())
                        }

                    }

                    override fun onAdLoadFailed(inMobiNative: InMobiNative, inMobiAdRequestStatus: InMobiAdRequestStatus) {
                        Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage())
                    }

                    override fun onAdFullScreenDismissed(inMobiNative: InMobiNative) {

                    }

                    override fun onAdFullScreenWillDisplay(inMobiNative: InMobiNative) {

                    }

                    override fun onAdFullScreenDisplayed(inMobiNative: InMobiNative) {

                    }

                    override fun onUserWillLeaveApplication(inMobiNative: InMobiNative) {

                    }

                    override fun onAdImpressed(inMobiNative: InMobiNative) {

                    }

                    override fun onAdClicked(inMobiNative: InMobiNative) {

                    }

                    override fun onAdStatusChanged(inMobiNative: InMobiNative) {

                    }
                }) else null
                adNative?.load() // loading the native ad.
                if (adNative != null) {
                    mNativeHash!!.add(adNative)
                }

            }
        }
    }

    /**
     * Drops the ad links and the strong ad list when the fragment leaves its activity. After this,
     * the weak map entries of placed ads can clear.
     */
    override fun onDetach() {
        super.onDetach()
        try {

            if (mNativeAdMap != null)
                mNativeAdMap!!.clear()
            if (mNativeHash != null)
                mNativeHash!!.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Releases views, adapters, lists and cached maps. The bus is unregistered in onStop, which
     * comes before onDestroy, so bus handlers no longer run against these null fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        activityWeakReference = null
        contextWeakReference = null
        newsListViewRecyclerView = null
        mLayoutManager = null
        settings = null
        articleList = null
        channelClicked = null
        progressBar = null
        newsListArrayAdapter = null
        swipeContainer = null
        url = null
        lang = null
        unableView = null
        articleList = null
        loadingMore = null
        mHashMap = null
        mNativeAdMap = null
        mNativeHash = null
        mTitle = null
        mCode = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The ping is sent here only if none went out for the current visit.
        if(!isPingEventSent){
            sendSectionPing()
        }

    }

    // Opens the offline screen when there is no connection and offline mode is configured
    inner class MyTimerTask : TimerTask() {

        /**
         * Runs on the Timer's background thread one second after checkTimer scheduled it. Clearing
         * istimerstarted first lets a later check schedule again. If still offline and configured,
         * OfflineActivity starts as a new task that clears the old one, and the host activity
         * finishes on the UI thread. activity must still be attached, or !! throws.
         */
        override fun run() {

            istimerstarted = false
            val mApp = MMApp.get()

            if (!mApp.isInternetPresent) {

                if (isOfflineConfigured) {
                    val intent = Intent(activity, OfflineActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    activity!!.startActivity(intent)
                    activity!!.runOnUiThread { activity?.finish() }
                }
            }


        }
    }
}
