/*
 * Shows one channel's article feed in a paginated RecyclerView, mixes in ads, and reports time on
 * screen and scroll depth when the fragment pauses. The setup order matters. onCreate reads the
 * channel from the arguments, and onCreateView inflates the binding. onViewCreated registers the
 * observers and listeners, and onActivityCreated gives the channel to FeedViewModel, builds the
 * adapter and asks for the first page. The view model's article list, progress, error and empty
 * LiveData drive the UI. Ad positions arrive from the activity-wide MainViewModel and are shared
 * with the adapter, and onDestroyView tears down the ads and the binding in turn.
 */
package com.online.androidJalratix.ui.main.feedlisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.jalratix.evolok.EV
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.databinding.FragmentFeedBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.topics.TopicListingActivity
import com.online.androidJalratix.utils.FeedUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.AnalyticsData
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.model.advts.Advt
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedFragment : Hilt_FeedFragment() {
    /**
     * Injected by Hilt before onCreate; read only by the ad-free observer.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the getter below exposes it without the underscore.
     */
    private var _viewDataBinding: FragmentFeedBinding? = null
    internal val viewDataBinding: FragmentFeedBinding?
        get() = _viewDataBinding

    /**
     * The fragment-scoped view model owns the article list, the paging state (page,
     * lastPageLoaded, isLoading) and the progress, error, empty and message flags that this
     * fragment observes.
     */
    internal val viewModel: FeedViewModel by viewModels()
    /**
     * The activity-scoped model is shared with the host activity; it supplies the advertisement
     * map and is handed to the adapter.
     */
    internal val activityModel: MainViewModel by activityViewModels()

    /**
     * Holds the elapsedRealtime of the last tap on an article or topic, used to debounce clicks to
     * one per second.
     */
    private var lastClickTime = 0L
    var firstLoad = true
    private var loadonce = false

    /**
     * Builds a fragment whose arguments carry the keys that onCreate reads back: "position",
     * "channel" and "channel_code".
     */
    companion object {
        @JvmStatic
        fun newInstance(position: Int, channel: Channel, code: String) =
            FeedFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putParcelable("channel", channel)
                    putString("channel_code", code)
                }
            }
    }

    /**
     * Holds the list positions that carry an ad, rebuilt from scratch on each advertisement
     * emission and shared by reference with the adapter.
     */
    private val adpositions: MutableList<Int> = ArrayList()

    /**
     * Maps a list position to its ad. LinkedHashMap keeps insertion order, and the same instance
     * is handed to the adapter, so clearing it here also empties the adapter's map.
     */
    private val adList: LinkedHashMap<Int, Advt?> =
        LinkedHashMap<Int, Advt?>()

    var inMobiNativeAdEventListener: NativeAdEventListener? = null
    var inMobiNative: InMobiNative? = null
    private var viewStubProgress: View? = null
    var errorLayout: View? = null
    var emptyLayout: View? = null

    /**
     * Reset to 0 on every resume.
     */
    private var emptyCalled = 0
    /**
     * Set in onAttach only when the host activity implements MainEventListener; otherwise it stays
     * null and the touch listener's view-pager callbacks do nothing.
     */
    private var listener: MainEventListener? = null

    var _code: String? = null
    var channel: Channel? = null
    private var pagerPos = 0
    var adview: AdView? = null

    /**
     * startTime and stopTime are wall-clock millis set in onResume and onPause; their difference
     * is the duration sent in the ping, e.g. resumed at 10,000 and paused at 25,000 gives 15,000
     * ms.
     */
    private var startTime: Long = 0
    private var stopTime: Long = 0
    /**
     * Sum of every vertical scroll delta since the fragment was created; it is never reset, so
     * scrolling 300 px down and then 100 px up reports 200.
     */
    private var finalDepthValue: Int = 0
    var feedsAdapter: FeedsAdapter? = null

    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Pulls the channel and code out of the arguments. A failed Parcelable read is caught and
     * logged, which leaves channel null, and initUI then builds no adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("channel")) {
                try {
                    channel = requireArguments().getParcelable("channel")
                    _code = requireArguments().getString("channel_code")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (requireArguments().containsKey("position")) {
                // The default of 1 applies only if the stored value is absent; when the key is
                // missing entirely, pagerPos keeps 0.
                pagerPos = requireArguments().getInt("position", 1)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress stub is inflated once here, and later only its visibility toggles via
        // showProgress.
        viewStubProgress = viewDataBinding?.viewProgress?.viewStub?.inflate()
        // Observers registered here deliver only once the view lifecycle is STARTED, which comes
        // after onActivityCreated has built feedsAdapter, so their feedsAdapter?. calls normally
        // find an adapter.
        initListener()
    }

    private fun loadMrecAdd() {
        val builder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()
        builder.addCustomTargeting("platform", "app")
        builder.addCustomTargeting("position", "ATF")
        builder.addCustomTargeting("page", "section")
        builder.addCustomTargeting("os", "android")
        builder.addCustomTargeting("programmatic", "enabled")
        builder.addCustomTargeting("WebView", "0")
        AdUtils.instance()?.getFormattedString()?.let {
            builder.addCustomTargeting(
                "Content_Category", it
            )
        }
        AdUtils.instance()?.getLang()?.let { builder.addCustomTargeting("Language", it) }
        val adRequest: AdRequest = builder.build()
        adview?.loadAd(adRequest)
    }

    private fun createMrecAdView() {
        // Requires an attached activity; requireActivity throws otherwise. The view gets the
        // medium-rectangle size and the ad unit id from resources, but loads nothing here.
        adview = AdView(requireActivity())
        adview?.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adview?.adUnitId = JalratixApp.instance.getString(R.string.ad_mob_mrec_ad)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, since the fragment manager adds the returned root to
        // the container itself.
        _viewDataBinding = FragmentFeedBinding.inflate(inflater, container, false)
        return viewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // A fresh start time on each resume means each pause reports only the most recent visible
        // stretch.
        emptyCalled = 0
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // The stop time is captured before the ping so the reported duration covers this
        // resume-to-pause span.
        stopTime = System.currentTimeMillis()
        sendLensPingEvent()

    }


    private fun sendLensPingEvent() {
        // A channel code containing the "<>" separator is treated as a section and sends a section
        // ping with the section and subsection names from AnalyticsData. Any other code, including
        // null, sends a channel ping. Both pings carry the duration and the cumulative scroll
        // depth.
        if (viewModel.channel_code != null && viewModel.channel_code?.contains("<>") == true) {
            val codelink: Array<String> = viewModel.channel_code?.split("<>")!!.toTypedArray()
            if (codelink.isNotEmpty()) {
                var i = 0
                var s = ""
                for (code in codelink) {
                    if (i++ != 0) {
                        if (i > codelink.size) {
                            s = "$s$code"
                        }
                    }
                }
                // Uses activity here but context in the other branch; each is null once the
                // fragment is detached, so no ping is sent then.
                activity?.let {
                    LensTracker.trackSectionPing(
                        AnalyticsData.channelName, AnalyticsData.sectionName,
                        AnalyticsData.subSectionName,
                        stopTime - startTime, finalDepthValue, it
                    )
                }
            }
        } else {
            context?.let {
                LensTracker.trackChannelPing(
                    AnalyticsData.channelName,
                    stopTime - startTime, finalDepthValue, it
                )
            }
        }
    }

    /**
     * Row types for the adapter; the article observer builds only FeedItem values, one per
     * article.
     */
    sealed class FeedUiModel {
        data class FeedItem(val feed: Article) : FeedUiModel()
        data class AdItem(val url: String) : FeedUiModel()
        object FooterItem : FeedUiModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    private fun initListener() {
        setArticleFeedObserver()
        setScrollListener()
        setUpObservers()
        setSwipeToRefresh()
        observeAdvertisements()
    }

    private fun setUpObservers() {
        // Each observer is tied to viewLifecycleOwner so it stops when the view is destroyed and
        // does not touch the nulled binding.
        viewModel.showProgress.observe(viewLifecycleOwner, Observer {
            Logger.e("feed show progress observing $it")
            viewStubProgress?.visible(it)
        })
        viewModel.showError.observe(viewLifecycleOwner, Observer {
            changeErrorVisibility(it)
        })
        viewModel.showMessage.observe(viewLifecycleOwner, Observer {
            if (it) {
                // A message of 0 means no string resource is set, so no toast is shown.
                if (viewModel.message != 0) {
                    Toast.makeText(
                        requireActivity().applicationContext, getString(viewModel.message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
        viewModel.showEmpty.observe(viewLifecycleOwner, Observer {
            changeEmptyVisibility(it)
        })

    }

    private fun changeErrorVisibility(isShow: Boolean) {
        if (isShow) {
            // A ViewStub can be inflated only once, because inflating removes it from its parent.
            // The layout reference is kept so later calls skip inflation and only toggle
            // visibility.
            if (errorLayout == null) {
                errorLayout = viewDataBinding?.errorStub?.viewStub?.inflate()
            }
            viewDataBinding?.errorStub?.root?.visible(true)

        } else {
            viewDataBinding?.errorStub?.root?.visible(false)
        }
    }

    private fun changeEmptyVisibility(isShow: Boolean) {
        Logger.e("inside change empty visibility$emptyLayout")
        if (isShow) {
            // Lazy one-time inflation, as with the error stub.
            if (emptyLayout == null) {
                emptyLayout = viewDataBinding?.emptyStub?.viewStub?.inflate()
            }
            viewDataBinding?.emptyStub?.root?.visible(true)
        } else {
            viewDataBinding?.emptyStub?.root?.visible(false)
        }
    }

    private fun setScrollListener() {
        viewDataBinding?.feedRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This adds the vertical delta dy, and the total is reported as depth in the
                // ping.
                finalDepthValue += dy
                // The counts come from linearLayoutManager, which is created in initUI. Before
                // that they fall back to 0, which yields 5 >= 0, so the guard on isLoading and
                // isLastPage is what prevents a load.
                val visibleItemCount = linearLayoutManager?.childCount ?: 0
                val totalItemCount = linearLayoutManager?.itemCount ?: 0
                val pastVisibleItems = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
                if (!viewModel.isLoading && !viewModel.isLastPage()) {
                    // Prefetches when the last visible row is within 5 of the end. For example, 6
                    // visible rows starting at position 10 in a 20-item list gives 6 + 10 + 5 = 21
                    // >= 20, which triggers a load.
                    if (visibleItemCount + pastVisibleItems + 5 >= totalItemCount) {
                        // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is
                        // laid out, so an empty list never triggers paging.
                        if (pastVisibleItems >= 0) {
                            Logger.e(
                                "<-- feed visibleItemCount:$visibleItemCount\n page${viewModel.page}islastapge:${viewModel.isLastPage()}")

                            // The next page is derived from the last page actually loaded, not
                            // from page, so repeated scroll events ask for the same page until the
                            // load finishes.
                            viewModel.page = viewModel.lastPageLoaded + 1
                            loadPage(true)
                        }
                    }
                }
            }
        })
    }

    private fun setSwipeToRefresh() {
        viewDataBinding?.swipeLayout?.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                Logger.d("feed swipe to refresh calling")
                // The spinner is stopped right away, and progress is shown by the fragment's own
                // progress view instead.
                viewDataBinding?.swipeLayout?.isRefreshing = false
                // Setting an empty list fires the article observer, which submits an empty list
                // and clears the screen before page 1 is fetched again.
                viewModel.articleList.value = ArrayList()
                firstLoad = true
                viewModel.page = 1
                loadPage(true)
            }
        }
    }

    fun setinMobi() {
        // The listener is created on every call, and the fragment keeps the latest one in a field.
        // The null checks in onAdLoadSucceeded mean that a load finishing after onDestroyView,
        // once both fields are null, is dropped.
        inMobiNativeAdEventListener = object : NativeAdEventListener() {
            override fun onAdLoadSucceeded(inMobi: InMobiNative, adInfo: AdMetaInfo) {
                Logger.d("mmad:inmobi", "status:success")
                if (inMobiNativeAdEventListener != null && feedsAdapter != null) {
                    // The loaded native ad goes to the adapter; onDestroyView later destroys the
                    // adapter's copy.
                    feedsAdapter?.setInmobiAd(inMobi)
                }

            }

            override fun onAdLoadFailed(inMobi: InMobiNative, inMobiErrorCode: InMobiAdRequestStatus) {
                Logger.d(
                    "mmad:inmobi",
                    "onAdLoadFailed,message:${inMobiErrorCode.message},status:${inMobiErrorCode.statusCode}"
                )
                super.onAdLoadFailed(inMobi, inMobiErrorCode)
            }

            override fun onAdImpressed(inMobiNativeStrand: InMobiNative) {
                Logger.e("inmobi", "onadimpressed feedfragment")

            }

            override fun onAdClicked(inMobiNativeStrand: InMobiNative) {
                super.onAdClicked(inMobiNativeStrand)
            }

            override fun onUserWillLeaveApplication(inMobiNative: InMobiNative) {

            }

            override fun onAdFullScreenWillDisplay(inMobiNative: InMobiNative) {
            }

            override fun onAdFullScreenDisplayed(inMobiNative: InMobiNative) {
            }

            override fun onAdFullScreenDismissed(inMobiNative: InMobiNative) {
            }

            override fun onAdStatusChanged(inMobiNative: InMobiNative) {

            }

            override fun onAdFetchSuccessful(inMobiNative: InMobiNative, adMetaInfo: AdMetaInfo) {

            }
        }
        // A native ad is requested only when the SDK has been initialized and ads are enabled;
        // otherwise inMobiNative stays null and the inmobiClicked callback does nothing.
        if (InMobiSdk.isSDKInitialized() && AdUtils.showAd) {
            inMobiNativeAdEventListener?.let {
                // InMobi placement id
                inMobiNative = InMobiNative(JalratixApp.get().applicationContext, 1000000000000L, it)
            }
            inMobiNative?.load()
        }
    }


    private fun observeAdvertisements() {
        // The activity map holds ad configs for all channels. Only the entry whose key equals this
        // channel's name is parsed, and its value goes through toString into JSON so that Gson can
        // turn it into position-to-ad pairs.
        activityModel.advtMap.observe(viewLifecycleOwner, { map ->
            for ((key, value) in map) {
                if (key == channel?.name) {
                    val advertisements: LinkedHashMap<String, Advt> = Gson().fromJson(
                        value.toString(),
                        object : TypeToken<LinkedHashMap<String, Advt>?>() {}.type)
                    adpositions.clear()
                    for ((key1, value1) in advertisements) {
                        // Each key is parsed as an integer list position, so a non-numeric key
                        // throws NumberFormatException. Every emission rebuilds adpositions,
                        // while adList simply overwrites entries that have the same key.
                        adpositions.add(Integer.parseInt(key1))
                        adList[Integer.parseInt(key1)] = value1
                        println("adlist=$adList")
                    }
                    // The adapter receives the same collection instances, not copies, and
                    // notifyDataSetChanged rebinds every row so the ads appear at the new
                    // positions.
                    feedsAdapter?.adList = adList
                    feedsAdapter?.adpositions = adpositions
                    feedsAdapter?.notifyDataSetChanged()
                }
            }
        })
    }


    private fun setArticleFeedObserver() {
        viewModel.articleList.observe(viewLifecycleOwner, Observer { articles ->
            if (articles != null) {
                Logger.e("feed observing feeds")
                errorLayout?.visible(false)
                emptyLayout?.visible(false)
                feedsAdapter?.let { adapter ->
                    val items = articles.map {
                        // This writes the channel name onto each Article object itself, so the
                        // articles held by the view model carry it too.
                        it.channelName = channel?.name
                        FeedUiModel.FeedItem(it)
                    }
                    adapter.submitList(items)
                }
            }
        })
    }

    override fun onDestroyView() {
        // The banner is destroyed before the reference is dropped, so it releases its resources
        // while still reachable.
        adview?.destroy()
        adview = null
        feedsAdapter?.inMobiNative?.destroy()
        feedsAdapter?.inMobiNative = null
        inMobiNativeAdEventListener = null
        viewStubProgress = null
        errorLayout = null
        emptyLayout = null
        inMobiNative = null

        // Each MREC container and each ad binding root in the adapter is emptied, which detaches
        // the ad views from the layouts before the adapter is released.
        feedsAdapter?.mrecList?.let { mrecList ->
            for (layout in mrecList) {
                layout.removeAllViews()
            }
        }
        feedsAdapter?.arralist?.let { arralist ->
            for (adView in arralist) {
                adView.root.removeAllViews()

            }
        }
        feedsAdapter?.destroyAds()
        // The adapter is detached from the RecyclerView before it is nulled, so the RecyclerView
        // no longer references it.
        viewDataBinding?.feedRecyclerView?.adapter = null
        feedsAdapter?.adList?.clear()
        feedsAdapter = null
        // The binding is nulled before super.onDestroyView, and later binding calls are all
        // null-safe.
        _viewDataBinding = null
        super.onDestroyView()
    }

    private var feedJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        adList.clear()
        _viewDataBinding = null
        errorLayout = null
        emptyLayout = null
        // The fragment's view models are cleared unless the activity is being recreated for a
        // configuration change, in which case FeedViewModel and its loaded pages survive.
        if (activity?.isChangingConfigurations != true) {
            viewModelStore.clear()
        }
        adpositions.clear()
        adList.clear()
        channel = null
        feedJob = null
        feedsAdapter = null
        linearLayoutManager = null
        _code = null
        listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before loadPage so the view model fetches the right channel; it also sets the
        // view model's channel_code, which the lens ping reads.
        viewModel.channel = channel
        viewModel.channel_code=_code
        initUI()
        // The first load passes false, while scrolling and refresh pass true.
        loadPage(false)
        setUpAdFreeObserver()
    }

    private fun setUpAdFreeObserver() {
        // distinctUntilChanged drops repeated equal values from the preference flow, so the
        // observer runs only when the ad-free state changes.
        userPreferences.isAdFree().asLiveData().distinctUntilChanged()
            .observe(viewLifecycleOwner, Observer {
                Logger.e("inside adfree observer")
                if (it != null) {
                    if (it) {
                        if (loadonce) {
                            loadonce = false
                            loadPage(false)
                        }
                    }
                }
            })
    }

    internal fun loadPage(isFromPagination: Boolean) {
        Logger.d("feed-->loadpage is caling for " + channel?.title)
        // isLoading is raised before the request, so the scroll listener cannot start a second
        // load for the same page while this one is in flight.
        feedJob?.cancel()
        viewModel.isLoading = true
        viewModel.showProgress.value = true
        viewModel.getArticleFeed(isFromPagination)
    }


    private fun initUI() {

        channel?.let {
            // The adapter is built only when the channel and its name are both non-null, and the
            // name is passed in as the adapter's code. If not, feedsAdapter stays null and the
            // RecyclerView gets a null adapter.
            feedsAdapter = it.name?.let { channel_code ->
                FeedsAdapter(object : FeedListeners {

                    override fun clickListener(article: Article, pos: Int) {
                        // Debounce: lastClickTime is updated on every tap, even a rejected one. So
                        // taps at 0, 600 and 1,200 ms open only the first, because each gap is at
                        // most 1000 ms.
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            try {
                                // The whole article list goes through DataHolder rather than the
                                // intent, and pos tells the detail pager which page to open first.
                                viewModel.articleList.value?.let { DataHolder.setArticleList(it) }
                                Logger.e("articleType ${article.articleType}")
                                val intent =
                                    Intent(activity, DetailPagerActivity::class.java)
                                intent.putExtra("section", channel?.name)
                                intent.putExtra("pos", pos)
                                // Started for a result with request code 5.
                                startActivityForResult(intent, 5)
                            } catch (e: Exception) {
                                Logger.e("mm_feed exception catching:${e.message}")
                            }
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun topicClickListener(title: String, url: String) {
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            try {
                                val intent = Intent(activity, TopicListingActivity::class.java)
                                intent.putExtra("title", title)
                                intent.putExtra("url", url)
                                intent.putExtra("is_from_webView", false)
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun inmobiClicked() {
                        // Clicks are routed to the fragment's own native object, not the adapter's
                        // copy, so they do nothing if no ad was requested.
                        inMobiNative?.reportAdClickAndOpenLandingPage()
                        inMobiNative?.let { inMobiNativeAdEventListener?.onAdClicked(it) }
                    }
                }, channel_code)
            }
            feedsAdapter?.setMainViewModel(activityModel)

            // The MREC view is only made for the exact, case-sensitive name "LatestNews", and at
            // most once per fragment view.
            if (viewModel.channel?.name
                    .equals("LatestNews", ignoreCase = false) && adview == null
            ) {
                createMrecAdView()
                adview?.let { feedsAdapter?.setmAdview(it) }
            }
            setinMobi()
        }
        viewDataBinding?.feedRecyclerView?.let { feedRecyclerView ->
            linearLayoutManager = LinearLayoutManager(feedRecyclerView.context)
            feedRecyclerView.layoutManager = linearLayoutManager
            feedRecyclerView.adapter = feedsAdapter
        }
        removeScrollConflict()
    }

    private fun loadRecommendations(topNewsFeed: ArrayList<Article>) {
        Logger.i("Recommendation did:${EV.did} sid:${EV.sid}")
        Coroutines.io {
            val did = EV.did ?: return@io
            val sid = EV.sid ?: return@io
            val stickArticles =
                if (topNewsFeed.isNotEmpty()) FeedUtils.getStickyArticleIds(topNewsFeed) else ""
            val result = viewModel.getRecommendations(sid, did, stickArticles)
            when (result) {
                is Result.Success -> {
                    Logger.i("api Recommendation success")
                    val topNewsIndex =
                        (result.value as List<ChannelFeedResponseItem>).filter {
                            it.articles.name.equals("TopNews", true)
                        }
                    if (topNewsIndex.isNotEmpty() && topNewsIndex[0].article.isNotEmpty()) {
                        activityModel.frTopNewsInfo = topNewsIndex[0].articles
                        JalratixApp.get().topNewsRecommendation = ArrayList(topNewsIndex[0].article)
                    }
                }
                is Result.Failure -> {
                    Logger.e("api Recommendation failure" + result.errorBody)
                    FirebaseDataAnalytics.trackFroomleRecommendationError(
                        (requireActivity() as MainActivity).mFirebaseAnalytics,
                        "code:${result.errorCode}"
                    )
                }
                is Result.Loading -> {}
            }
        }
    }

    // Lets the parent view pager handle mostly horizontal drags.
    private fun removeScrollConflict() {
        // Any move is judged against the ACTION_DOWN point. Down at (100,100) and a move to
        // (160,120) give a vertical delta of 20, less than the horizontal 60, so the pager may
        // scroll; a mostly vertical move blocks it.
        viewDataBinding?.feedRecyclerView?.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            var lastX = 0
            var lastY = 0
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (abs(e.y - lastY) < abs(e.x - lastX)) listener?.onViewPagerScroll(true)
                        else listener?.onViewPagerScroll(false)
                    }
                    // On lift the pager is re-enabled so the next swipe starts unblocked, and
                    // lastX is reset to 0.
                    MotionEvent.ACTION_UP -> {
                        lastX = 0
                        listener?.onViewPagerScroll(true)
                    }
                }
                // Returning false never steals the gesture, so the RecyclerView still scrolls; the
                // listener only informs the activity.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }
}
