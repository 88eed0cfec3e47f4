/*
 * Shows one channel's showcase feed: a vertical list of sections inside a swipe-to-refresh layout,
 * an optional horizontal tab strip, and one InMobi native ad handed to the list adapter.
 * newInstance packs the arguments, onCreate reads them, and onActivityCreated copies them into the
 * view model before it builds the adapters and calls loadPage. loadPage observes the view model's
 * feed and submits the first response's sections to both adapters. Section clicks either open
 * DistrictDetailPagerActivity or stage articles in DataHolder and open DetailPagerActivity, and
 * some first fetch the full section. Touch listeners report to the host MainEventListener whether
 * the enclosing pager should scroll, onPause sends visit time and scroll depth to LensTracker, and
 * views, ads, handler and scope are released in onDestroyView and onDestroy.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.databinding.FeedShowcaseFragment1Binding
import com.online.androidJalratix.listeners.ChuttuvattomClickListener
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment
import com.online.androidJalratix.ui.main.home.WrapContentLinearLayoutManager
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.AnalyticsData
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.abs

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class FeedShowcaseFragment1 : Hilt_FeedShowcaseFragment1() {
    /**
     * Scoped to this fragment; onDestroy clears its store unless the activity is changing
     * configurations.
     */
    private val viewModel: FeedShowcaseViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so
     * callbacks that run after the view is gone do nothing.
     */
    private var _binding: FeedShowcaseFragment1Binding? = null
    internal val binding get() = _binding
    /**
     * Read from the arguments in onCreate and copied into the view model in onActivityCreated.
     * code is also passed as the channel code in every pager intent.
     */
    var channel: Channel? = null
    var code: String? = null
    /**
     * elapsedRealtime of the last handled click, used to drop taps that come within 1000 ms of
     * each other.
     */
    private var lastClickTime: Long = 0
    /**
     * Only created in setupAdapter when the channel has sub-sections. While it is null, the checks
     * in onResume and ACTION_UP that use it fail or are skipped.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Set in onAttach only when the activity implements MainEventListener, and cleared in
     * onDestroyView.
     */
    private var listener: MainEventListener? = null
    /**
     * Set to viewLifecycleOwner.lifecycleScope in onActivityCreated. Pull-to-refresh launches in
     * it, so a refresh before that point does nothing.
     */
    var scope: CoroutineScope? = null
    private var feedJob: Job? = null
    /**
     * Decides whether the tab strip is built and whether loadPage feeds it.
     */
    var showTab = false
    var tabAdapter: ShowCaseTabListAdapter1? = null
    var data: PagingData<Section>? = null
    /**
     * Created by setinMobi. inmobiClick reports clicks on this object, while the adapter keeps its
     * own reference set through setInmobiAd.
     */
    var inMobiNative: InMobiNative? = null

    // inmobi

    var inMobiNativeAdEventListener: NativeAdEventListener? = null
    /**
     * Progress view inflated from its stub in onViewCreated and shown or hidden by
     * checkVisibility.
     */
    var viewStubProgress: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FeedShowcaseFragment1Binding.inflate(inflater, container, false)
        binding?.rvShowcaseList?.visible(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the root of every entry in the adapter's arralist and destroys the adapter's ad,
        // so no ad view stays attached once the fragment view is gone.
        adapter?.let { adapt ->
            adapt.arralist?.let {
                for (raw in it) {
                    raw.root.removeAllViews()
                }
            }
            adapt.inMobiNative?.destroy()
            adapt.inMobiNative = null
        }
        inMobiNativeAdEventListener = null
        viewStubProgress = null
        inMobiNative = null

        // Detaches both lists' adapters and scroll listeners and disables refresh while the
        // binding is still reachable, before it is nulled below.
        binding?.run {
            swipeLayout.isEnabled = false
            rvShowcaseList.clearOnScrollListeners()
            rvShowcaseList.adapter = null
            rvTabList.clearOnScrollListeners()
            rvTabList.adapter = null
        }
        listener = null
        // Nulling these makes the next view creation inflate the stubs again, because
        // changeErrorVisibility inflates only when errorLayout is null.
        errorLayout = null
        emptyLayout = null
        _binding = null
    }

    override fun onDestroy() {
        Logger.d("lifecycle:onDestroy " + channel?.name)
        super.onDestroy()
        // Repeats the adapter cleanup. The adapter's ad is nulled after it is destroyed, so
        // running this a second time does not destroy it again.
        adapter?.let { adapt ->
            adapt.arralist?.let {
                for (raw in it) {
                    raw.root.removeAllViews()
                }
            }
            adapt.inMobiNative?.destroy()
            adapt.inMobiNative = null
        }
        inMobiNative = null
        // A null token removes every pending callback and message.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        feedJob?.cancel()
        // scope is the view lifecycle scope, so cancelling it stops any refresh coroutine still
        // running.
        scope?.cancel()
        errorLayout = null
        emptyLayout = null
        layoutManager = null
        _binding = null
        adapter = null
        // Clears this fragment's own ViewModelStore unless the host is changing configurations,
        // so its view models are kept across rotation.
        if (activity?.isChangingConfigurations != true) {
            viewModelStore.clear()
        }
        channel = null
        code = null
        feedJob = null
        tabAdapter = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("channel")) {
                // code is read after channel, so an exception from getParcelable leaves both null.
                try {
                    channel = requireArguments().getParcelable("channel")
                    code = requireArguments().getString("channel_code")
                    Logger.d("lifecycle:Oncreate " + channel?.name)
                    Logger.d(
                        "showcase onCreate calling " + channel?.name
                    )
                } catch (e: Exception) {
                    // malformed arguments are ignored
                }
            }
            if (requireArguments().containsKey("showTab")) {
                // Defaults to false when the argument is missing.
                showTab = requireArguments().getBoolean("showTab", false)
            }
        }
    }

    /**
     * Wall-clock times set in onResume and onPause; their difference is the visit length sent to
     * LensTracker.
     */
    private var startTime: Long = 0
    private var stopTime: Long = 0
    /**
     * Net vertical scroll in pixels, summed by the scroll listener and sent as depth in onPause.
     */
    private var finalDepthValue = 0
    /**
     * Builds the ad listener, then creates and loads the native ad only when the InMobi SDK is
     * initialized and AdUtils.showAd is set. Otherwise inMobiNative stays null and inmobiClick
     * does nothing. setupAdapter calls this after the adapter exists, so a successful load has an
     * adapter to receive it.
     */
    fun setinMobi() {
        inMobiNativeAdEventListener = object : NativeAdEventListener() {
            override fun onAdLoadSucceeded(ad: InMobiNative, info: AdMetaInfo) {
                Logger.d("mmad:inmobi", "status:success")
                if (inMobiNativeAdEventListener != null) {
                    // The loaded ad goes to the list adapter, which decides where to show it.
                    adapter?.setInmobiAd(ad)
                }
            }

            override fun onAdLoadFailed(
                inMobiNative: InMobiNative,
                inMobiAdRequestStatus: InMobiAdRequestStatus
            ) {
                Logger.d(
                    "mmad:inmobi",
                    "onAdLoadFailed,message:" + inMobiAdRequestStatus.message + ",status:" + inMobiAdRequestStatus.statusCode
                )
                // Only logs the status message and code before deferring to the base listener; no
                // retry is made.
                super.onAdLoadFailed(inMobiNative, inMobiAdRequestStatus)
            }

            override fun onAdFetchSuccessful(inMobiNative: InMobiNative, adMetaInfo: AdMetaInfo) {

            }

            override fun onAdImpressed(inMobiNative: InMobiNative) {
                Logger.e("inmobi","onadimpressed feedshowcase")
            }

            // Also called directly by inmobiClick after the SDK reports the click.
            override fun onAdClicked(ad: InMobiNative) {
                super.onAdClicked(ad)
            }

            override fun onAdFullScreenDismissed(inMobiNative: InMobiNative) {
            }

            override fun onAdFullScreenDisplayed(inMobiNative: InMobiNative) {
            }

            override fun onAdFullScreenWillDisplay(inMobiNative: InMobiNative) {
            }

            override fun onAdStatusChanged(inMobiNative: InMobiNative) {
            }

            override fun onUserWillLeaveApplication(inMobiNative: InMobiNative) {
            }
        }

        if (InMobiSdk.isSDKInitialized() && AdUtils.showAd) {
            inMobiNativeAdEventListener?.let {
                // Built with the application context rather than the activity.
                inMobiNative =
                    InMobiNative(
                        JalratixApp.get().applicationContext,
                        1457579129200L,
                        it
                    )
            }
            // Loading is asynchronous; the result arrives through the listener above.
            inMobiNative?.load()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.d(
            "showcase onAttach2 calling " + channel?.name
        )
        // Other hosts leave listener null, so the pager-scroll callbacks below are silently
        // skipped.
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        Logger.d(
            "showcase onDetach calling " + channel
        )
    }

    /**
     * Called from onViewCreated, where viewLifecycleOwner already exists for the observers.
     */
    private fun initListener() {
        setupObservers()
        binding?.rvShowcaseList?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down and negative when scrolling up. For example,
                // 300 down and then 100 up leaves the depth at 200.
                finalDepthValue += dy
            }
        })

        binding?.swipeLayout?.setOnRefreshListener {
            // The spinner is stopped at once, and loadPage shows the progress stub in its place.
            scope?.launch {
                binding?.swipeLayout?.isRefreshing = false
                loadPage()
            }
        }
    }

    private fun setupObservers() {

        // Drives the progress stub from the view model; the ?. allows showProgress to be null.
        viewModel.showProgress?.observe(viewLifecycleOwner) { isVisible ->
            Logger.e("feed show progress observing $isVisible")
            checkVisibility(isVisible)

        }

        viewModel.showError.observe(viewLifecycleOwner) { isVisible ->
            changeErrorVisibility(isVisible)
        }
    }

    /**
     * Inflates the error stub on first show; later calls only toggle its root. Hiding before it is
     * ever inflated finds no root and does nothing.
     */
    private fun changeErrorVisibility(isShow: Boolean) {
        if (isShow) {
            if (errorLayout == null) {
                errorLayout = binding?.errorStub?.viewStub?.inflate()
            }
            binding?.errorStub?.root?.visible(true)
            return
        }
        binding?.errorStub?.root?.visible(false)
    }

    /**
     * A channel code containing "<>" is a sub-section code and is sent as a section ping with the
     * AnalyticsData names; any other code is sent as a channel ping with the channel name. The
     * duration is stopTime - startTime: for example, resumed at 10000 and paused at 25000 sends
     * 15000 ms.
     */
    override fun onPause() {
        super.onPause()
        stopTime = System.currentTimeMillis()
        if (viewModel.channelCode?.contains("<>") == true) {
            var counter = 0
            var subSectionName = ""
            val codeArr: List<String> = (viewModel.channelCode ?: "").split("<>")
            if (codeArr.isNotEmpty()) {
                for (codePart in codeArr) {
                    if (counter != 0 && counter > codeArr.size) {
                        subSectionName += codePart
                    }
                    counter++
                }
                activity?.let {
                    LensTracker.trackSectionPing(
                        AnalyticsData.channelName,
                        AnalyticsData.sectionName,
                        AnalyticsData.subSectionName,
                        (stopTime - startTime),
                        finalDepthValue,
                        it
                    )
                }
            }
        } else {
            context?.let {
                LensTracker.trackChannelPing(
                    channel?.name,
                    (stopTime - startTime),
                    finalDepthValue,
                    it
                )
            }
        }
    }

    /**
     * Resets the retry guard, then rebinds the first item when no item is fully visible but the
     * adapter has items. Any exception, including a null adapter at the !!, is swallowed, so
     * startTime is still set below.
     */
    override fun onResume() {
        super.onResume()
        try {
            onetime = false
            emptyCalled = 0
            println(" adapter notifying on resume" + channel?.name)
            layoutManager?.let {
                // Returns -1 (no position) when no item is fully on screen, for example when only
                // part of a tall first item shows.
                if (it.findFirstCompletelyVisibleItemPosition() < 0) {
                    if (adapter?.itemCount!! > 0) {
                        Logger.e("resume showcase notifying adapter if")
                        adapter?.notifyItemRangeChanged(0, 1)
                    } else {
                        Logger.e("resume showcase notifying adapter else")
                    }
                } else {
                    Logger.e("resume showcase notifying adapter else")
                }
            }
        } catch (e: Exception) {
        }
        startTime = System.currentTimeMillis()
    }

    /**
     * Settles touch handling between swipe-refresh, the vertical list, the tab strip and the host
     * pager.
     */
    private fun removeScrollConflict() {
        // Refresh can start only when the list cannot scroll further up, that is, when it is at
        // its top.
        binding?.swipeLayout?.setOnChildScrollUpCallback { _, _ ->
            return@setOnChildScrollUpCallback binding?.rvShowcaseList != null && binding?.rvShowcaseList!!.canScrollVertically(
                -1
            )
        }

        // Always returns false, so this listener only watches gestures and the list still scrolls
        // normally.
        binding?.rvShowcaseList?.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            var lastX = 0
            var lastY = 0
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Logger.d("showscroll", "ACTION_DOWN" + binding?.swipeLayout?.isEnabled)
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // True when the movement is mostly horizontal. For example, dx 40 and dy
                        // 10 gives true, so onViewPagerScroll(true) is sent; dx 5 and dy 30 gives
                        // false.
                        val shouldDisable: Boolean = abs(e.y - lastY) < abs(e.x - lastX)
                        Logger.d(
                            "showscroll", "ACTION_MOVE:" + shouldDisable + " , y change:" + (e.y - lastY) +
                                    ",x change:" + (e.x - lastX)
                        )
                        if (shouldDisable) {
                            listener?.onViewPagerScroll(true)
                        } else {
                            listener?.onViewPagerScroll(false)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Re-enables refresh only when the first item is fully visible or the list
                        // has no children. A null layoutManager makes the first test false.
                        binding?.swipeLayout?.let {
                            it.isEnabled =
                                layoutManager?.findFirstCompletelyVisibleItemPosition() == 0
                                        || binding?.rvShowcaseList?.childCount == 0
                        }
                        Logger.d("showscroll", "ACTION_UP" + binding?.swipeLayout?.isEnabled)
                        lastX = 0
                        // Every gesture ends by reporting true, whatever the moves reported.
                        listener?.onViewPagerScroll(true)
                    }
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })


        binding?.rvTabList?.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            var lastX = 0
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The direction comes from the position at ACTION_DOWN, not from the
                        // previous move.
                        val isMovingLeft = e.x < lastX
                        // let the pager take over once the tab list can't scroll further
                        if ((isMovingLeft && (binding?.rvTabList?.layoutManager as LinearLayoutManager)
                                .findLastCompletelyVisibleItemPosition()
                            == (binding?.rvTabList?.adapter?.itemCount ?: 0) - 1)
                            || (!isMovingLeft && (binding?.rvTabList?.layoutManager as LinearLayoutManager)
                                .findFirstCompletelyVisibleItemPosition() == 0)
                        ) {
                            listener?.onViewPagerScroll(true)
                        } else {
                            listener?.onViewPagerScroll(false)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        lastX = 0
                        listener?.onViewPagerScroll(true)
                    }
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("showcase onViewCreated " + channel)
        // Inflated before initListener so the progress observer has a view to toggle.
        viewStubProgress = binding?.viewStubProgress?.viewStub?.inflate()
        initListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Order matters: setupAdapter reads viewModel.channel, and loadPage reads
        // formattedChannelCode and needs the adapter to exist before it submits data.
        super.onActivityCreated(savedInstanceState)
        viewModel.channel = channel
        viewModel.channelCode = code
        scope = viewLifecycleOwner.lifecycleScope
        setupAdapter()
        removeScrollConflict()
        Logger.d("showcase onActivityCreated " + channel)
        loadPage()
    }

    /**
     * Runs alongside the Context overload but only logs; the listener is resolved in the other
     * overload.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Logger.d(
            "showcase onattach calling " + channel?.name
        )
    }

    /**
     * Limits loadPageRetry to one run until onResume clears it.
     */
    private var onetime = false
    var emptyCalled = 0
    var handler: Handler? = null


    private fun loadPageRetry() {
        if (onetime) {
            return
        }
        onetime = true
        println("showcase adapter load page retry " + channel?.name)
        scope?.launch {
        }
    }


    private fun notifyPage() {
        // Only rebinds the first item while the fragment is visible to the user.
        if (isVisible) {
            println("showcase adapter notifying page --> " + channel?.name)
            adapter?.notifyItemRangeChanged(0, 1)
        }
    }

    /**
     * Each call observes a new LiveData from the view model, bound to the view lifecycle, so the
     * observer is dropped when the view is destroyed. Only the first response element's sections
     * are shown.
     */
    internal fun loadPage() {
        feedJob?.cancel()
        checkVisibility(true)
        viewModel.getShowCaseFeeds(viewModel.formattedChannelCode, false)
            .observe(viewLifecycleOwner) {
                it?.let { response ->
                    Logger.e(
                        "showcase adapter  showcase feed observing  :- " + channel?.name + ",---> " + response + "," + (binding?.rvShowcaseList?.visibility == View.VISIBLE)
                    )
                    checkVisibility(false)
                    binding?.emptyStub?.root?.visible(false)
                    binding?.errorStub?.root?.visible(false)
                    binding?.rvShowcaseList?.visibility = View.VISIBLE
                    // submitList hands the list over, and notifyDataSetChanged then forces every
                    // row to rebind, including ones the diff would keep.
                    adapter?.submitList(response[0].sections)
                    adapter?.notifyDataSetChanged()
                    // The tab strip gets the same sections, so tab positions match list positions.
                    if (showTab) tabAdapter?.submitList(response[0].sections)
                }
            }
    }

    private fun checkVisibility(visibility: Boolean) {
        viewStubProgress?.visible(visibility)
    }


    /**
     * Non-null once the error stub has been inflated; nulled again with the view.
     */
    var errorLayout: View? = null
    var emptyLayout: View? = null

    private fun showErrorLayout() {
        emptyLayout?.visible(false)
        if (errorLayout == null) {
            errorLayout = binding?.errorStub?.viewStub?.inflate()
            binding?.errorStub?.root?.visible(true)
            binding?.errorStub?.root?.findViewById<TextView>(R.id.head)?.visible(true)
            binding?.errorStub?.root?.findViewById<TextView>(R.id.desc)?.visible(true)
            binding?.errorStub?.root?.findViewById<ConstraintLayout>(R.id.clRetry)
                ?.setOnClickListener {
                    loadPage()
                }
        } else {
            binding?.errorStub?.root?.visible(true)
            binding?.errorStub?.root?.findViewById<TextView>(R.id.head)?.visible(true)
            binding?.errorStub?.root?.findViewById<TextView>(R.id.desc)?.visible(true)
            binding?.errorStub?.root?.findViewById<ConstraintLayout>(R.id.clRetry)
                ?.setOnClickListener {
                    loadPage()
                }
        }
    }

    /**
     * Created only when the channel has sub-sections. Otherwise it stays null, loadPage's
     * submitList does nothing, and the ad is never requested.
     */
    var adapter: ShowCaseRecyclerAdapter1? = null
    private fun setupAdapter() {
        val size = viewModel.channel?.sub?.size ?: 0
        if (size > 0) {
            layoutManager = LinearLayoutManager(activity)
            layoutManager?.orientation = RecyclerView.VERTICAL
            // When the RecyclerView is detached from its window, its children are recycled into
            // the pool.
            layoutManager?.setRecycleChildrenOnDetach(true)
            binding?.rvShowcaseList?.visibility = View.VISIBLE
            binding?.rvShowcaseList?.layoutManager = layoutManager

            adapter = ShowCaseRecyclerAdapter1(requireContext(),
                object : ChuttuvattomClickListener {
                    override fun onMoreClick(section: Section, sectionPosition: Int) {
                        // Taps within 1000 ms are ignored, and lastClickTime is refreshed even
                        // then. For example, taps at 5000, 5600 and 6400 ms open the pager only
                        // once, because each gap is under 1000 ms. With no sub-sections nothing
                        // opens.
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            if ((viewModel.channel?.sub?.size ?: 0) > 1) {
                                moveToPager(sectionPosition, code)
                                lastClickTime = SystemClock.elapsedRealtime()
                                return
                            } else if ((viewModel.channel?.sub?.size ?: 0) > 0) {
                                moveToPager(sectionPosition, code)
                            }
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }


                    // Three paths: Obituary opens the district pager; a section whose subsections
                    // flag is false first fetches the full section; any other section opens its
                    // own articles at once.
                    override fun orArticleClick(
                        section: Section,
                        sectionPosition: Int,
                        articlePosition: Int
                    ) {
                        Logger.d("channel code getting \nchannel code: ${code}\nsection code:${section.sectioncode}")
                        // Obituary sections open the district pager
                        if (section.sectionname.equals("Obituary",true)) {
                            // Always passes position 2, whichever section was tapped.
                            moveToPager(2, code)
                            return
                        }
                        // If code is null or getCompleteCode returns null, the click does nothing.
                        if(section.subsections == false) {
                            code?.let { channelCode ->
                                viewModel.getCompleteCode(channelCode, section)?.let { sectionCode ->
                                    getFullSectionData(
                                        channelCode,
                                        sectionCode,
                                        section,
                                        sectionPosition,
                                        articlePosition
                                    )
                                    return
                                }
                            }
                        } else {
                            section.article?.let { article ->
                                DataHolder.setArticleList(article)
                            }
                            val intent = Intent(activity, DetailPagerActivity::class.java)
                            intent.putExtra("section", channel?.name)
                            intent.putExtra("category", section.sectionname)
                            intent.putExtra("pos", sectionPosition)
                            intent.putExtra("from", "showcase_level2")
                            intent.putExtra("section_code", code)
                            intent.putExtra("section_pos", articlePosition)
                            Logger.e("showcase_level2 click  section.code:" + code)
                            startActivityForResult(intent, 5)
                        }
                    }

                    override fun inmobiClick() {
                        // The SDK reports the click and opens the landing page, and the listener's
                        // onAdClicked is then called by hand.
                        inMobiNative?.reportAdClickAndOpenLandingPage()
                        inMobiNative?.let { it1 -> inMobiNativeAdEventListener?.onAdClicked(it1) }
                    }

                })

            setinMobi()

            binding?.rvShowcaseList?.adapter = adapter

            if (showTab) {
                binding?.rvTabList?.visibility = View.VISIBLE
                tabAdapter = ShowCaseTabListAdapter1(object : ChuttuvattomClickListener {
                    // With more than one sub-section this opens the district pager. With exactly
                    // one, it adds a FeedFragment into fContainer, and get(sectionPosition) needs
                    // the tab position to index sub. Its code joins the channel and sub codes, for
                    // example "abc" and "x" give "abc<>x", which onPause treats as a section.
                    override fun onMoreClick(section: Section, sectionPosition: Int) {
                        if ((viewModel.channel?.sub?.size ?: 0) > 1) {
                            moveToPager(sectionPosition, code)
                            return
                        } else if ((viewModel.channel?.sub?.size ?: 0) > 0
                        ) {
                            val customFragment: Fragment = FeedFragment.Companion.newInstance(
                                sectionPosition,
                                viewModel.channel?.sub?.get(sectionPosition)!!,viewModel.channelCode+"<>"+viewModel.channel?.sub!![sectionPosition].code
                            )
                            // Added to the back stack, so Back removes the child feed and returns
                            // to the showcase.
                            childFragmentManager.beginTransaction().add(R.id.fContainer, customFragment)
                                .addToBackStack("listFragment.TAG").commit()
                        }
                    }

                    override fun inmobiClick() {
                    }
                })

                binding?.rvTabList?.layoutManager = WrapContentLinearLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
                binding?.rvTabList?.adapter = tabAdapter
            } else {
                binding?.rvTabList?.visibility = View.GONE
            }
        }
    }


    private fun moveToPager(position: Int, code: String?) {
        // The district pager opens at level "2" with the given position and channel code, under
        // extra keys prefixed with its class name.
        val intent = Intent(
            requireActivity(),
            DistrictDetailPagerActivity::class.java
        )
        intent.putExtra("Level", "2")
        intent.putExtra("com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.position", position)
        intent.putExtra("com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.channelCode", code)
        startActivity(intent)
    }

    /**
     * Fetches the full section by sectionCode, then stages its articles and opens
     * DetailPagerActivity with "from" set to "showcase". A null response only hides the progress
     * view.
     */
    private fun getFullSectionData(
        code: String,
        sectionCode: String,
        section: Section,
        sectionPosition: Int,
        articlePosition: Int
    ) {
        checkVisibility(true)
        viewModel.getShowCaseFeeds(sectionCode, false).observe(viewLifecycleOwner) {
            Logger.e("observing showcase feed $it")
            checkVisibility(false)
            (it?.get(0))?.let { response ->
                if (SystemClock.elapsedRealtime() - lastClickTime <= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    return@observe
                } else {
                    response.let { responseItem ->
                        responseItem.article.let { article ->
                            DataHolder.setArticleList(article)
                        }
                        val intent = Intent(activity, DetailPagerActivity::class.java)
                        intent.putExtra("section", channel?.name)
                        intent.putExtra("category", section.sectionname)
                        intent.putExtra("pos", sectionPosition)
                        intent.putExtra("from", "showcase")
                        intent.putExtra("section_code", code)
                        intent.putExtra("section_pos", articlePosition)
                        startActivityForResult(intent, 5)
                        Logger.e("showcase click  section.code:${code}")
                        Logger.e("response:$it")
                    }
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    companion object {
        /**
         * The argument keys match those read in onCreate.
         */
        fun newInstance(
            channel: Channel,
            code: String,
            showTab: Boolean
        ): FeedShowcaseFragment1 {
            val fragment = FeedShowcaseFragment1()
            val args = Bundle()
            args.putParcelable("channel", channel)
            args.putString("channel_code", code)
            args.putBoolean("showTab", showTab)
            fragment.arguments = args
            return fragment
        }
    }
}
