/*
 * Shows the home screen: a RecyclerView of HSUiModel rows held in HomeViewModel.homeList, plus a
 * marquee, a trending bar and a subscription banner. loadPage starts every load. It clears the
 * list and seeds four placeholder rows. It then starts fetchPage, and 300 ms later the flash and
 * ticker loads. On a non-refresh load it also collects the splash top-news and premium flows.
 * Results are written into the list by slot (0 for breaking news, 1 for top news), and the
 * isTopNewsLoaded LiveData drives showHome, which shows either the rows or the error layout. The
 * activity-wide admin response sets app settings, ad positions, language messages and the banner,
 * and the lifecycle hooks resume, pause and destroy the adapter's ad views.
 */
package com.online.androidJalratix.ui.main.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.data.models.home.HomeRespItem
import com.online.androidJalratix.data.models.home.flash.NewsListItem
import com.online.androidJalratix.databinding.FragmentHomeBinding
import com.online.androidJalratix.databinding.ItemSubscriptionBinding
import com.online.androidJalratix.listeners.HomeAdapterListener
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.subscriptionDetail.SubscriptionDetailActivity
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity
import com.online.androidJalratix.utils.EventBus
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.DashboardDataContainer
import com.online.commons.data.model.advts.Advt
import com.online.commons.data.model.advts.HomeSub
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

/**
 * Hilt fills userPreferences and eventBus before onViewCreated and onResume read them.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(){
    companion object {
    }

    /**
     * Set in onAttach only when the host activity implements MainEventListener and cleared in
     * onDestroy. Every call goes through ?. so a host without it simply gets no scroll callbacks.
     */
    private var listener: MainEventListener?=null


    /**
     * onResume stores startTime and onPause stores stopTime, both in wall-clock milliseconds.
     * Their difference is the visible time sent to LensTracker: resuming at 10000 and pausing at
     * 25000 reports 15000.
     */
    private var startTime: Long = 0
    private var stopTime: Long = 0


    /**
     * Each load cancels the previous topNewsJob before launching, so at most one top-news
     * collector runs at a time.
     */
    private var topNewsJob: Job? = null
    /**
     * showHome reads this flag. The error layout appears only when it, isHomeFailed and
     * isNetworkError are all true.
     */
    internal var isTopNewsFailed : Boolean=false
    /**
     * loadPage resets this to false at the start of every load.
     */
    internal var isHomeLoaded : Boolean=false

    /**
     * flashNewsJob, tickerJob, homeJob and premiumJob follow the same pattern: each is cancelled
     * before its loader launches a replacement.
     */
    private var flashNewsJob: Job? = null
    private var tickerJob: Job? = null
    private var homeJob: Job? = null
    private var premiumJob : Job? = null

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Running sum of vertical scroll deltas. It is a net offset, not a distance: scrolling down
     * 300 px and back up 100 px gives 200. It is reported on every pause and never reset in this
     * class.
     */
    private var finalDepthValue = 0
    /**
     * Created in initUI during onActivityCreated. The observers registered earlier in
     * onViewCreated only deliver once the view lifecycle is started, and by then the adapter
     * exists.
     */
    private lateinit var homeAdapter: HomeAdapter
    /**
     * Main-looper handler created by loadFlashNews so that onDestroy can remove any post still
     * pending.
     */
    private var handler: Handler? = null

    /**
     * Set in onCreateView and nulled in onDestroyView and onDestroy. The public getter is
     * nullable, so every view access in this class uses ?. and does nothing once the view is gone.
     */
    var _binding: FragmentHomeBinding? =null
    val binding get() = _binding
    /**
     * Single AdView built in initUI and handed to the adapter.
     */
    var adview: AdView? = null
    /**
     * Elapsed-realtime timestamp of the last breaking-news tap. Clicks arriving within 1000 ms of
     * it are ignored.
     */
    private var lastClickTime: Long = 0


    /**
     * With isHomeFailed and isTopNewsFailed, one of the three flags that must all be true before
     * showHome shows the error layout.
     */
    internal var isNetworkError:Boolean = false
    internal var isHomeFailed:Boolean = false
    /**
     * Null until the first error. A ViewStub can inflate only once, so showHome inflates it the
     * first time and afterwards only toggles visibility.
     */
    private var errorLayout : View ?= null

    /**
     * Progress view inflated from its stub in onViewCreated. While it is null, loaderVisibility
     * does nothing.
     */
    private var viewStubProgress : View? = null

    private var requestIdf=""
    internal val viewModel: HomeViewModel by viewModels()

    internal val sharedviewModel: MainViewModel by activityViewModels()

    /**
     * True until the first ad-free emission that is true. That first one clears the adapter before
     * reloading, and later true emissions reload without clearing.
     */
    private var loadonce = true

    /**
     * Captures the host as the event listener only when it implements MainEventListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    override fun onDetach() {
        super.onDetach()
    }


    /**
     * Inflates the binding and starts homeList as a new empty list. onViewCreated resets it again
     * before any load.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater,container,false)
        Logger.i("<--lifecycle:","onCreateView home")
        viewModel.homeList = arrayListOf()
        return binding?.root
    }



    /**
     * Runs after onViewCreated, so the observers are already registered when initUI builds the
     * adapter. The first loadPage passes isRefresh false, which is what starts the splash top-news
     * and premium collection.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        loadPage(false,"onActivityCreated")
    }

    @Inject
    lateinit var eventBus: EventBus

    /**
     * The progress stub is inflated here so it exists before the first loadPage toggles it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("Home Fragment","onViewCreated ${this}")
        viewStubProgress = binding?.viewProgress?.viewStub?.inflate()
        getReviewInfo()
        viewModel.homeList = arrayListOf()
        setupObservables()

        // Events are collected on the view lifecycle scope, so collection ends with the view.
        // collectLatest cancels handling of an event that is still suspended when the next one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            eventBus.events.collectLatest {
                HomeEventHandler(this@HomeFragment).handle(it)
            }

        }
    }


    /**
     * Filled by getReviewInfo. reviewInfo stays null until the request succeeds.
     */
    private var reviewManager: ReviewManager?=null
    private var reviewInfo: ReviewInfo? = null

    /**
     * Requests review info asynchronously and keeps it only on success. Until then, or after a
     * failure, showInAppRatings does nothing.
     */
    private fun getReviewInfo() {
        reviewManager = ReviewManagerFactory.create(requireActivity().applicationContext)
        val request = reviewManager?.requestReviewFlow()
        request?.addOnCompleteListener { requestResult ->
            if (requestResult.isSuccessful) {
                reviewInfo = requestResult.result
            }
        }
    }

    /**
     * Checked on every resume. A stored view count of 3 or more, for example 3, attempts the
     * in-app review. Below that nothing happens.
     */
    private fun checkPlayStoreCount(){
        var count = userPreferences.getStoredInt("detail_page_view_count")
        if(count >= 3)
            showInAppRatings()
    }

    /**
     * Runs only when review info was obtained. The completion listener fires on success and on
     * failure alike, so viewModel.resetCount() is called either way. A failure also shows a toast.
     */
    private fun showInAppRatings() {
        reviewInfo?.let {
            val flow = reviewManager?.launchReviewFlow(requireActivity(), it)
            flow?.addOnCompleteListener { _ ->
                viewModel.resetCount()
            }
            flow?.addOnFailureListener {

                Toast.makeText(requireActivity().applicationContext, "Rating failed",
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Registers the ad-free and admin-response observers inside a try block, then the top-news
     * observer outside it.
     */
    private fun setupObservables(){
        try {
            // distinctUntilChanged drops repeated equal values. As a trace, the emissions false,
            // true, false, true do the following. The first false shows the banner if it is
            // loaded. The first true clears the adapter, sets loadonce to false and reloads. The
            // second false shows the banner again. The second true reloads without clearing.
            userPreferences.isAdFree().asLiveData().distinctUntilChanged().observe(viewLifecycleOwner){
                it?.let {
                    Logger.e("adfree observer adfree :"+it+" loadonce:"+loadonce+" ,subscribeTopPopupLoaded:"+subscribeTopPopupLoaded)
                    if(it && !loadonce){
                        if(JalratixApp.isMalayalam && subscribeTopPopupLoaded){
                            binding?.subscribeAdContainer?.visible(false)
                        }
                        Logger.e("homeload channel debug call load page from adfree observer "+it)
                        Logger.e("<--loadpage 4")
                        loadPage(true,"adfree2")
                    }else if(it && loadonce){
                        loadonce = false
                        // Empties the displayed rows before the refresh reload repopulates
                        // homeList.
                        homeAdapter.submitList(null)
                        if(JalratixApp.isMalayalam && subscribeTopPopupLoaded){
                            binding?.subscribeAdContainer?.visible(false)
                        }
                        Logger.e("homeload channel debug call load page from adfree observer "+it)
                        Logger.e("<--loadpage  3")
                        loadPage(true, "adfree observer1")
                    }
                    else{
                        if(JalratixApp.isMalayalam && subscribeTopPopupLoaded){
                            binding?.subscribeAdContainer?.visible(true)
                        }
                        Logger.e("channel debug call load page from adfree observer "+it)
                    }
                }
            }
            // Delivers each admin API response from the activity-scoped MainViewModel and copies
            // its settings into this screen, the app object and DashboardDataContainer.
            sharedviewModel.adminApiResp.observe(viewLifecycleOwner){ it ->
                Logger.d("admin api response observing")
                // The trending bar is built only for Malayalam and is rebuilt on every response.
                if(JalratixApp.isMalayalam){
                    setTrendingAdapter()
                }
                it.homeSub?.let {homeSub->
                    loadSubscribePopUP(homeSub)
                }

                // Picks the message for the current language and compares its msgId with the id
                // stored for that language. For example, a stored "12" against an incoming "13"
                // shows the bottom sheet and launches LangMessageStorer. Equal ids show nothing.
                it.msg?.let {
                    val msgitem = if (JalratixApp.isMalayalam) it.mal else it.eng
                    val isUpdate = if (JalratixApp.isMalayalam)
                        userPreferences.getStoredString(UserPreferences.Companion.MAL_MESSAGE_ID)
                        else
                        userPreferences.getStoredString(UserPreferences.Companion.ENG_MESSAGE_ID)

                    if(isUpdate != msgitem?.msgId) {
                        var messageBottomSheet = msgitem?.let { it1 ->
                            MessageBottomSheet.newInstance(it1)
                        }
                        msgitem?.let { it2 ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                // LangMessageStorer runs in a main-dispatcher coroutine on the
                                // fragment scope, separate from showing the sheet.
                                LangMessageStorer(it2, this@HomeFragment).run()
                            }
                        }

                        messageBottomSheet?.show(childFragmentManager,"MsgSheetDialog")
                    }
                }

                // The "home" ad entry is a JSON string parsed into homeMap. Each key must be a
                // numeric string, such as "3", which becomes position 3 appended to
                // homeAdminAdPositions.
                if (it.advts.containsKey("home")) {
                    sharedviewModel.homeMap = Gson().fromJson(it.advts["home"], AdvtMapTypeToken().type)

                    sharedviewModel.homeMap?.keys?.toList()?.forEach { key ->
                        sharedviewModel.homeAdminAdPositions.add(key.toInt())
                    }
                }
                if (it.geo != null) {
                    Coroutines.main {
                        GeoPreferencesSaver(it, this@HomeFragment).run()
                    }
                }
                // A missing ePaper URL becomes an empty string, and a missing external flag
                // defaults to true.
                JalratixApp.get().ePaperBaseUrl = it.epapper?:""
                JalratixApp.get().ePaperExternal = it.epapperExternal?:true
                DashboardDataContainer.dashboard = it.dashboard
                // The user-interaction threshold defaults to the string "4" when absent, giving 4.
                // Any value that is present must parse as an integer.
                JalratixApp.get().interstitialUserInteraction = (it.interstitial?.userIteractions?:"4").toInt()
                JalratixApp.get().interstial = it.interstitial

                it.showpolls?.let {
                    JalratixApp.get().showPolls = it
                }
                // Quick read is enabled only when the flag equals exactly 1.
                JalratixApp.get().showQuickRead = it.isQuickReadEnable==1
                it.dashboard?.let { db->
                    DashboardDataContainer.dashboard = db
                }
                JalratixApp.get().pollFields = it.poll
                // The whole response is handed to storeAdminResponse in a main-dispatcher
                // coroutine after the fields above are applied.
                lifecycleScope.launch(Dispatchers.Main){
                    storeAdminResponse(it)
                }
            }
        }catch (e: Exception){

        }



        // Fires on every value change. Because loadPage sets this to false, the observer also runs
        // at the start of each load and submits the placeholder rows. A true value first clears
        // adMapPos, then shows the list.
        viewModel.isTopNewsLoaded.observe(viewLifecycleOwner){
            if (it){
                JalratixApp.get().adMapPos.clear()
            }
            showHome()
            homeAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Set once the banner view is built. The ad-free observer toggles the container only when this
     * is true.
     */
    private var subscribeTopPopupLoaded = false
    /**
     * Builds the banner only for Malayalam when homeSub.enable is true. btnColor parse errors are
     * caught and leave the default tint.
     */
    private fun loadSubscribePopUP(homeSub: HomeSub) {
        if (JalratixApp.isMalayalam && homeSub.enable == true) {

            val view: ItemSubscriptionBinding = ItemSubscriptionBinding.inflate(
                layoutInflater,
                binding?.subscribeAdContainer,
                false
            )
            val btnSubscribe = view.btnSubscribe3
            btnSubscribe.htmlText(homeSub.btnText)

            val tvSubscriptionCount = view.tvSubscriptionCount
            tvSubscriptionCount.htmlText(homeSub.msg)

            view.subLayout.setBackgroundColor(Color.parseColor(
                homeSub.bgcolor
            ));

            val btnColor = homeSub.btnColor
            if(btnColor != null){
                try {
                    var color =  Color.parseColor(btnColor);
                    view.btnSubscribe3.backgroundTintList = ColorStateList.valueOf(color);
                    view.btnSubscribe3.backgroundTintMode = PorterDuff.Mode.SRC_ATOP;
                }catch (e: Exception){}
            }

            // Removing old children keeps a single banner across repeated admin responses. The
            // container starts hidden until the ad-free check below.
            binding?.subscribeAdContainer?.removeAllViews()
            binding?.subscribeAdContainer?.visible(false)
            binding?.subscribeAdContainer?.addView(view.root)
            // Closing hides the container for this view only. A later response rebuilds it.
            view.ivClose.setOnClickListener {
                binding?.subscribeAdContainer?.visible(false)
            }
            // Starts the subscription screen through the host's resultLauncher. The cast requires
            // the host to be MainActivity.
            view.btnSubscribe3.setOnClickListener {
                val intent = Intent(activity, SubscriptionDetailActivity::class.java)
                (activity as MainActivity).resultLauncher.launch(intent)
            }
            subscribeTopPopupLoaded = true
        }

        // Reads the current ad-free value in a coroutine on the view's lifecycle scope. The container was
        // hidden above and is made visible only for users who are not ad-free.
        viewLifecycleOwner.lifecycleScope.launch {
            if(!userPreferences.isAdFree().first()) {
                binding?.subscribeAdContainer?.visible(true)
            }
        }
    }

    /**
     * Order matters. The list is cleared and reseeded with four placeholders before fetchPage
     * starts, so that slots 0 and 1 exist when the flash and top-news results replace them.
     * homeload_count counts every load app-wide, and origin is only logged.
     */
    internal fun loadPage(isRefresh : Boolean, origin : String) {

        JalratixApp.get().homeload_count++
        Logger.d("loadpage_home ${origin} refrsh:"+isRefresh+"homeload_count:"+JalratixApp.get().homeload_count)
        loaderVisibility(true)
        isHomeLoaded = false
        viewModel.isTopNewsLoaded.value = false
        viewModel.homeList?.clear()
        addFixedItems()
        viewLifecycleOwner.lifecycleScope.launch() {
            fetchPage(isRefresh)
        }
        // The flash and ticker loads run 300 ms later on the main thread. Each of them then moves
        // its network work to Dispatchers.IO.
        Handler(Looper.getMainLooper()).postDelayed({
            loadFlashNews()
            loadTicker()
        }, 300)

        // The splash flows are collected only on the first, non-refresh load. Swipe, error and
        // ad-free reloads skip them.
        if(!isRefresh) {
            loadTopNewsSplash()
            loadPremiumSplash()
        }
    }

    /**
     * The view != null guard matters because viewLifecycleOwner throws when there is no view.
     * take(2) limits collection to two emissions, and collectLatest cancels handling of the first
     * if the second arrives while it is still suspended.
     */
    private fun loadTopNewsSplash()
    {
        if(JalratixApp.isMalayalam) {
            if(view != null) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    activity?.application?.let {
                        val dg = SplashApiHandler.getInstance(it).topNewsFlow.take(2)
                        dg.collectLatest {
                            TopNewsSplashHandler(this@HomeFragment).handle(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same pattern as loadTopNewsSplash, for Malayalam only, with at most two premium emissions
     * passed to premiumSplashResultHandler.
     */
    private fun loadPremiumSplash(){
        if(JalratixApp.isMalayalam) {
            try {
                Logger.e("premium loading from splash")
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    activity?.application?.let {
                        val dg = SplashApiHandler.getInstance(it).premiumFlow.take(2)
                        dg.collectLatest {
                            premiumSplashResultHandler(it)
                        }
                    }

                }
            }catch (e: Exception){}
        }
    }

    /**
     * Cancels any earlier premium job first. repeatOnLifecycle restarts observePremium each time
     * the view reaches STARTED and cancels it when the view drops below STARTED.
     */
    internal suspend fun loadPremium() {
        try {
            if(JalratixApp.isMalayalam) {
                premiumJob?.cancel()
                premiumJob = viewLifecycleOwner.lifecycleScope.launch {
                    Logger.e("load premium")

                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        observePremium()
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
    /**
     * Slot 0 is a breaking-news placeholder and slots 1 to 3 are feed placeholders. loadFlashNews
     * later replaces slot 0 and displayTopNews replaces slot 1.
     */
    private fun addFixedItems() {
        viewModel.homeList?.add(HSUiModel.BreakingItem(ChannelFeedResponseItem()))
        viewModel.homeList?.add(HSUiModel.FeedItem(ChannelFeedResponseItem()))
        viewModel.homeList?.add(HSUiModel.FeedItem(ChannelFeedResponseItem()))
        viewModel.homeList?.add(HSUiModel.FeedItem(ChannelFeedResponseItem()))
    }

    /**
     * Starts the home-feed collection in a job that reruns collectHomeFeed while the view is
     * STARTED. It returns the homeList reference at once, without waiting for that collection.
     */
    suspend fun loadHome(isRefresh: Boolean) : ArrayList<HSUiModel>? {

            homeJob?.cancel()


            homeJob =  viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectHomeFeed(isRefresh)
                }
            }


        return viewModel.homeList
    }

    /**
     * runOnUiThread makes this usable from background coroutines, and it runs immediately when
     * already on the main thread. The error layout appears only when all three failure flags are
     * true. If the home and top-news loads failed but there was no network error, the list path is
     * taken.
     */
    internal fun showHome() {
        activity?.runOnUiThread {

            homeAdapter.submitList(viewModel.homeList)
            loaderVisibility(false)
            if (isHomeFailed && isTopNewsFailed && isNetworkError){
                    loaderVisibility(false)
                    if (errorLayout == null) {
                        errorLayout = binding?.errorStub?.viewStub?.inflate()
                        binding?.errorStub?.root?.visible(true)
                        initErrorView()
                    } else {
                        binding?.errorStub?.root?.visible(true)
                        initErrorView()
                    }

            }else {
                loaderVisibility(false)
                binding?.errorStub?.root?.visible(false)
                errorLayout?.visible(false)
                homeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Re-arms the error view's swipe listener each time it is shown. A swipe hides the error,
     * shows the loader, reloads as a refresh and stops the spinner.
     */
    private fun initErrorView() {
        binding?.errorStub?.root?.findViewById<TextView>(R.id.head)?.visible(true)
        binding?.errorStub?.root?.findViewById<TextView>(R.id.desc)?.visible(true)

        binding?.errorStub?.root?.findViewById<SwipeRefreshLayout>(R.id.error_swipe)?.setOnRefreshListener {
            errorLayout?.visible(false)
            binding?.errorStub?.root?.visible(false)
            loaderVisibility(true)
            Logger.e("nav","homeload error swipe refresh")
            loadPage(true,"error reload")
            binding?.errorStub?.root?.findViewById<SwipeRefreshLayout>(R.id.error_swipe)?.isRefreshing = false
        }

    }


    /**
     * Toggles the inflated progress view and does nothing before onViewCreated has inflated it.
     */
    private fun loaderVisibility(visibility: Boolean) {
        viewStubProgress?.visible(visibility)
    }

    /**
     * Runs on the fragment's own lifecycleScope on the IO dispatcher. English sends a non-empty
     * news list to the marquee. Malayalam takes the first channel item, only when its article list
     * is non-empty, retitles it "LATEST NEWS" and puts it into slot 0.
     */
    private fun loadFlashNews() {
            flashNewsJob?.cancel()
            flashNewsJob = lifecycleScope.launch(Dispatchers.IO) {
                if (!JalratixApp.isMalayalam) {
                    val result = viewModel.getFlashNewsEng()
                    if (result is Result.Success) {
                        if(result.value.newsList.isNotEmpty()){
                            createFlash(result.value.newsList)
                        }
                    }
                } else {
                    when (val result = viewModel.getFlashNewsMal()) {
                        is Result.Success -> {
                            result.value?.let {
                                if (it.isNotEmpty() && it[0].article.isNotEmpty()){
                                    it[0]?.articles?.title = "LATEST NEWS"
                                    val breakingItem = HSUiModel.BreakingItem(it[0])
                                    // This code runs on Dispatchers.IO, so the list and adapter updates are
                                    // posted to the main looper. The handler is kept so onDestroy
                                    // can drop a pending post.
                                    handler = Handler(Looper.getMainLooper())
                                    handler?.post {
                                        viewModel.homeList?.set(0, breakingItem)
                                        homeAdapter.notifyItemChanged(0)
                                    }
                                }
                            }
                        }
                        is Result.Failure -> {}
                        is Result.Loading -> {}
                    }
                }
            }

    }

    /**
     * Shows progress, then replaces any running top-news job with one that reruns
     * TopNewsFeedLoader while the view is STARTED.
     */
    internal suspend fun loadTopNews() {
        showProgress(true)
        try {
            topNewsJob?.cancel()
            topNewsJob =  viewLifecycleOwner.lifecycleScope.launch {

                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    TopNewsFeedLoader(this@HomeFragment).run()
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Labels the feed for the current language and places it in slot 1. After loadPage has seeded
     * four rows, slot 1 is replaced. Setting isTopNewsLoaded to true then runs the observer, which
     * clears adMapPos and shows the list. Resetting the replay cache stops later collectors of
     * topNewsFlow from receiving this item again.
     */
    internal fun displayTopNews(feedlisting: ChannelFeedResponseItem) {
            try {

                if (JalratixApp.isMalayalam) {
                    feedlisting.articles.title = "TOP NEWS"
                    feedlisting.articles.name = "LatestNews"
                } else {
                    feedlisting.articles.title = "Top News"
                    feedlisting.articles.name = "Top news"
                }


                if (viewModel.homeList!=null && !viewModel.homeList.isNullOrEmpty()){
                    viewModel.homeList?.set(1, HSUiModel.FeedItem(feedlisting))
                }
                else{
                    viewModel.homeList?.add(HSUiModel.FeedItem(feedlisting))
                }

                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
                    viewModel.isTopNewsLoaded.value = true
                }
                SplashApiHandler.getInstance(JalratixApp.get() as Application).topNewsFlow.resetReplayCache()
            } catch (e: Exception) {
                e.printStackTrace()
            }

    }

    /**
     * Safe to call from any thread: the loader toggle is posted to the UI thread.
     */
    internal fun showProgress(isShow: Boolean) {
        //Update UI on main thread
        activity?.runOnUiThread {
            loaderVisibility(isShow)
        }
    }

    /**
     * Malayalam looks up the "LatestNews" key, giving null if the map or key is missing. English
     * uses latestNewsCode directly.
     */
    internal fun getChannelCode(): String? {
        return if (JalratixApp.isMalayalam) {

            sharedviewModel.nameCodeMap?.get("LatestNews")
        } else {
            sharedviewModel.latestNewsCode
        }
    }

    /**
     * Builds the adapter and its click listener, attaches the AdView and layout manager, wires
     * swipe-to-refresh and installs the touch and scroll listeners.
     */
    private fun initUI() {
        homeAdapter = HomeAdapter(object : HomeAdapterListener {
            override fun onBreakingNewsClick(article: Article?) {
                super.onBreakingNewsClick(article)

                // Acts only for an article with a non-empty URL. External URLs open in
                // SpecialPromoActivity for Jalratix domains and in the browser otherwise. Internal
                // articles need hybrid content and open DetailPagerActivity with a single-article
                // list at position 0. lastClickTime updates even on ignored taps: with taps at 0,
                // 500 and 1200 ms, the last is ignored because it is only 700 ms after the
                // previous tap.
                if (article != null) {
                    try {
                        if (article.articleUrl?.let { it.length > 0 } == true) {
                            if (article.isExternalUrl == "true") { //for external url
                                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                                    if (NavigationUtils.isJalratixDomain(
                                            requireActivity(),
                                            article.articleUrl
                                        )
                                    ) {
                                        val intent = Intent(requireActivity(),SpecialPromoActivity::class.java)
                                        intent.putExtra(SpecialPromoActivity.EXTRA_WEB_FROM, "breaking_news")
                                        intent.putExtra(SpecialPromoActivity.EXTRA_WEB_TYPE, "web_url")
                                        intent.putExtra(SpecialPromoActivity.EXTRA_WEB_URL, article.articleUrl)
                                        startActivity(intent)
                                    } else {
                                        NavigationUtils.openInBrowser(article.articleUrl, requireActivity())
                                    }
                                }
                                lastClickTime = SystemClock.elapsedRealtime()
                            } else {

                                if(!article.hybridContent.isNullOrEmpty()) {
                                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                                        DataHolder.setArticleList(listOf(article))
                                        val intent = Intent(context, DetailPagerActivity::class.java)
                                        intent.putExtra("fromHome", true)
                                        intent.putExtra("hasMappedChannel", false)
                                        intent.putExtra("section", "breaking_news")
                                        intent.putExtra("pos", 0)
                                        startActivity(intent)
                                    }
                                    lastClickTime = SystemClock.elapsedRealtime()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSeeAllClick(position: Int) {

            }
        }, sharedviewModel,viewModel)
        // The AdView is built with the activity context and handed to the adapter.
        adview = AdView(requireActivity())
        homeAdapter.setmAdView(adview)
        binding?.homeRecyclerView?.layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding?.homeRecyclerView?.adapter = homeAdapter
        homeAdapter.context = this
        // The spinner is stopped at once. Load progress is shown by the progress stub instead.
        binding?.swipeLayout?.setOnRefreshListener {
            binding?.swipeLayout?.isRefreshing = false
            loadPage(true,"swipetorefresh")
        }
        removeScrollConflict()




    }

    /**
     * Never consumes touches, since intercept returns false. It only tells the listener whether a
     * horizontal pager may scroll. For example, after a down at (100,100), a move to (160,120) has
     * vertical travel 20 < horizontal 60, so it sends true, while a move to (110,180) sends false.
     * Lifting the finger sends true.
     */
    private fun removeScrollConflict(){
        binding?.homeRecyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            var lastX = 0
            var lastY = 0

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        lastX = 0
                        listener?.onViewPagerScroll(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (Math.abs(e.y - lastY) < Math.abs(e.x - lastX))
                            listener?.onViewPagerScroll(true)
                        else
                            listener?.onViewPagerScroll(false)
                    }
                }

                return false
            }
        })


        // Adds each vertical delta to finalDepthValue, which onPause reports as scroll depth.
        binding?.homeRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                finalDepthValue += dy

            }
        })
    }


    /**
     * Reads the current admin response, which is the one the calling observer is delivering, and
     * replaces the trending adapter whenever bar items exist.
     */
    private fun setTrendingAdapter()
    {
        sharedviewModel.adminApiResp.value?.homeBarItems?.let {
            val trendingAdapter = TrendingHomeAdapter(it,this)

            binding?.trendingTopicsRecyclerView?.setHasFixedSize(true)
            binding?.trendingTopicsRecyclerView?.adapter = trendingAdapter
        }

    }

    /**
     * The view check guards viewLifecycleOwner. For Malayalam, every ticker result, success or
     * not, is passed to loadTicker(result) on the main thread.
     */
    private fun loadTicker() {
        try {
            if (view != null) {
                tickerJob?.cancel()
                tickerJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    if (!JalratixApp.isMalayalam) {
                        val result = viewModel.getFlashNewsEng()
                        if (result is Result.Success){
                            result.value.newsList.isEmpty()
                        }
                    } else {
                        when (val result = viewModel.getTicker()) {
                            else -> {
                                //Update UI on main thread
                                withContext(Dispatchers.Main) {
                                    loadTicker(result)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Joins titles with a bullet before each one, so titles A and B give "  •  A  •  B". It then
     * switches to Main to render.
     */
    private suspend fun createFlash(flashList: List<NewsListItem>) {
        var stringText = ""
        flashList.forEach {
            stringText += "  •  " + it.title
        }
        withContext(Dispatchers.Main) {
            renderFlashMarquee(flashList, stringText)
        }
    }

    /**
     * Builds the same bullet-joined string for articles and renders it on the main thread.
     */
    internal suspend fun createMarque(flashList: List<Article>) {
        var stringText = ""
        flashList.forEach {
            stringText += "  •  " + it.title
        }
        withContext(Dispatchers.Main) {
            renderMarqueeItems(flashList, stringText)
        }
    }

    /**
     * Setting isSelected starts the scrolling of a TextView configured as a marquee.
     */
    internal fun renderMarquee(mar: String) {
        binding?.marqueeText?.visible(true)
        binding?.marqueeText?.htmlText(mar)
        binding?.marqueeText?.isSelected = true
    }


    /**
     * Checks the rating trigger, re-enables swipe and starts the visit timer. It then resumes
     * every English-section ad view and, in the other map, only those whose key contains "latest",
     * ignoring case, so "LatestNews" matches.
     */
    override fun onResume() {
        super.onResume()
        checkPlayStoreCount()
        refreshHomeContent()
        binding?.swipeLayout?.isEnabled = true
        startTime = System.currentTimeMillis()

        try {
            homeAdapter.HashListAdapterEng?.let {
                it.forEach{adapt ->
                    adapt.value.adview?.let {
                        it.resume()
                    }
                }
            }
            homeAdapter.HashListAdapter?.let {
                it.forEach {adapt->
                    if(adapt.key.contains("latest",true))
                        adapt.value.adview?.let{
                            it.resume()
                        }
                }
            }

        } catch (e:Exception) {

        }
    }

    /**
     * Disables swipe, reports visible time and scroll depth, and pauses the same ad views that
     * onResume resumes.
     */
    override fun onPause() {
        binding?.swipeLayout?.isEnabled = false
        stopTime = System.currentTimeMillis()
        context?.let {
            LensTracker.trackHomePing(stopTime - startTime, finalDepthValue, it)
        }

        try {
            homeAdapter.HashListAdapterEng?.let {
                it.forEach{ adapt ->
                    adapt.value.adview?.let{
                        it.pause()
                    }
                }
            }

                homeAdapter.HashListAdapter?.let {
                    it.forEach {adapt->
                        if(adapt.key.contains("latest",true))
                            adapt.value.adview?.let{
                                it.pause()
                            }
                    }
                }

        } catch (e:Exception) {

        }
        super.onPause()
    }

    /**
     * Runs after onDestroyView, so binding is already null and its ?. calls do nothing. The
     * adapter's handler and binding references are released here.
     */
    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        binding?.homeRecyclerView?.adapter = null
        binding?.homeRecyclerView?.clearOnScrollListeners()
        binding?.swipeLayout?.isRefreshing = false

        homeAdapter.breakingAdapter = null
        homeAdapter.handler?.removeCallbacksAndMessages(null)
        homeAdapter.handler = null
        errorLayout = null
        viewStubProgress = null
        homeAdapter.breakingNewsBinding?.breakingViewPager?.adapter = null
        homeAdapter.breakingNewsBinding = null
        homeAdapter.context = null
        _binding = null
        // Clears only this fragment's ViewModels, such as HomeViewModel, and not while the host is
        // changing configurations. The activity-scoped MainViewModel is untouched.
        if (activity?.isChangingConfigurations != true) this.viewModelStore.clear()
        listener = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }



    /**
     * Detaches both adapters, destroys every English ad view and the "latest" ones in the other
     * map, then clears both maps. homeList is nulled, and onCreateView gives it a new list if the
     * view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()


        binding?.let {
            it.homeRecyclerView.adapter = null
            it.trendingTopicsRecyclerView.adapter = null
        }
        homeAdapter.HashListAdapterEng?.let {
            it.forEach { adapt->
                adapt.value.adview?.let{
                    it.destroy()
                }
                adview = null
            }
        }

        try {
            homeAdapter.HashListAdapter?.let {
                it.forEach {adapt->
                    if(adapt.key.contains("latest",true)) {
                        adapt.value.adview?.let{
                            it.destroy()
                        }
                        adapt.value.adview = null
                    }
                }
            }

        } catch (e:Exception) {

        }
        homeAdapter.HashListAdapterEng?.clear()
        homeAdapter.HashListAdapter?.clear()
        homeAdapter.context = null
        homeAdapter.handler?.removeCallbacksAndMessages(null)
        homeAdapter.handler = null
        homeAdapter.breakingNewsBinding?.breakingViewPager?.adapter = null
        homeAdapter.breakingNewsBinding = null
        homeAdapter.context = null
        viewModel.homeList=null
        _binding= null
    }
    private fun refreshHomeContent(){
    }


    /**
     * Row kinds for homeList. addFixedItems and the loaders place BreakingItem and FeedItem, each
     * wrapping a channel feed item. As data classes, rows compare equal by content.
     */
    sealed class HSUiModel {
        data class FeedItem(val feed: ChannelFeedResponseItem) :
            HSUiModel()

        data class BreakingItem(val b_item: ChannelFeedResponseItem) :
            HSUiModel()

        data class SubscribeItem(val item: String) :
                HSUiModel()
        data class HomeItem(val item: HomeRespItem) :
            HSUiModel()

        data class FooterItem(val item: Boolean) :
            HSUiModel()

    }

    /**
     * Article-level row variants. The ad kinds carry a nullable Advt, and the others wrap a
     * channel or home article or an empty-state description.
     */
    sealed class UiModel
    {
        data class AdArticle(val ad: Advt?) : UiModel()
        data class WebAdArticle(val ad: Advt?) : UiModel()
        data class SponsoredAdArticle(val ad: Advt?) : UiModel()
        data class SponsoredGridAdArticle(val ad: Advt?) : UiModel()
        data class NativeAdArticle(val ad: Advt?) : UiModel()
        data class NativeGridAdArticle(val ad: Advt?) : UiModel()
        data class EmptyArticle(val desc: String?) : UiModel()
        data class Article(val article: com.online.androidJalratix.data.models.channelfeed.Article) : UiModel()

        data class HomeArticle(val home_article: com.online.androidJalratix.data.models.home.HomeArticle) : UiModel()

        data class HomeHSArticle(val home_article: com.online.androidJalratix.data.models.home.HomeArticle) : UiModel()

        data class HomeHArticle(val home_article: com.online.androidJalratix.data.models.home.HomeArticle) : UiModel()

        data class HArticle(val article: com.online.androidJalratix.data.models.channelfeed.Article) : UiModel()

        data class HomeGridArticle(val home_article: com.online.androidJalratix.data.models.home.HomeArticle) : UiModel()
    }

}
