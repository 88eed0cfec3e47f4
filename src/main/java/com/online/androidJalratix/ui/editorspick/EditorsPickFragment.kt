/*
 * Shows a paged editors-pick feed for one channel in a RecyclerView, with an InMobi native ad
 * handed to the adapter and time-on-screen reporting. onCreate reads the channel from the
 * arguments; onActivityCreated passes it to the view model, builds the adapter and ad in initUI,
 * and then loadPage feeds paged data into the adapter. A load-state listener switches between the
 * progress, empty and error stubs, and both pull-to-refresh and the retry button go back through
 * the adapter. onResume and onPause bracket the visible time sent to LensTracker, and
 * onDestroyView releases the ad objects and every reference tied to the view.
 */
package com.online.androidJalratix.ui.editorspick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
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
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson
import com.online.androidJalratix.databinding.FragmentFeedBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@OptIn(ExperimentalPagingApi::class)
@AndroidEntryPoint
class EditorsPickFragment : Hilt_EditorsPickFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding exposes it as nullable so
     * every use goes through ?. and does nothing once the view is gone.
     */
    private var _binding: FragmentFeedBinding? = null
    private val binding get() = _binding
    private val viewModel: EditorsPickViewModel by viewModels()

    private var channel: Channel? = null
    /**
     * startTime is set in onResume and stopTime in onPause, and their difference is the visible
     * time in milliseconds: resumed at 10000 and paused at 25000 reports 15000.
     */
    private var stopTime: Long = 0
    private var startTime: Long = 0
    private var viewStubProgress: View? = null
    var errorLayout: View? = null
    var emptyLayout: View? = null

    private var listener: MainEventListener? = null


    private var finalDepthValue: Int = 0

    var inMobiNativeAdEventListener: NativeAdEventListener? = null
    var inMobiNative: InMobiNative? = null

    /**
     * SystemClock.elapsedRealtime of the most recent item tap, used to ignore taps that come
     * within 1000 ms of the one before.
     */
    private var lastClickTime: Long = 0
    private var feedsAdapter: EditorsPickAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast throws if the bundle holds no "channel" entry or a different type;
            // newInstance always stores a Channel under this key.
            channel = it.getParcelable<Parcelable>("channel") as Channel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFeedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        stopTime = System.currentTimeMillis()
        context?.let {
            // Sends the time since the last onResume; the ping is skipped when the fragment no
            // longer has a context.
            LensTracker.trackChannelPing(
                channel?.name,
                stopTime - startTime,
                finalDepthValue,
                it
            )
        }
    }

    /**
     * Builds the listener first, then creates and loads a native ad only when the SDK is
     * initialized and AdUtils.showAd is set; otherwise inMobiNative stays null and inmobiClick
     * does nothing. initUI calls this after feedsAdapter exists, so a successful load can hand the
     * ad to it.
     */
    fun setinMobi() {
        inMobiNativeAdEventListener = object : NativeAdEventListener() {
            override fun onAdLoadSucceeded(inMobiNative: InMobiNative, info: AdMetaInfo) {
                Logger.d("mmad:inmobi", "status:success")
                // onDestroyView clears this listener field, so a callback that arrives after the
                // view is destroyed does not hand the ad over.
                if (inMobiNativeAdEventListener != null) {
                    feedsAdapter?.setInmobiAd(inMobiNative)
                }
            }

            override fun onAdFetchSuccessful(inMobiNative: InMobiNative, info: AdMetaInfo) {}

            override fun onAdLoadFailed(
                inMobiNative: InMobiNative,
                adRequestStatus: InMobiAdRequestStatus
            ) {
                Logger.d(
                    "mmad:inmobi",
                    "onAdLoadFailed,message:" + adRequestStatus.message + ",status:" + adRequestStatus.statusCode
                )
                super.onAdLoadFailed(inMobiNative, adRequestStatus)
            }

            override fun onAdStatusChanged(inMobiNative: InMobiNative) {}
            override fun onAdClicked(inMobiNative: InMobiNative) {
                super.onAdClicked(inMobiNative)
            }

            override fun onAdImpressed(inMobiNative: InMobiNative) {
                Logger.e("inmobi","onadimpressed editorspick")
            }

            override fun onUserWillLeaveApplication(inMobiNative: InMobiNative) {}
            override fun onAdFullScreenDisplayed(inMobiNative: InMobiNative) {}
            override fun onAdFullScreenWillDisplay(inMobiNative: InMobiNative) {}
            override fun onAdFullScreenDismissed(inMobiNative: InMobiNative) {}
        }
        if (InMobiSdk.isSDKInitialized() && AdUtils.showAd) {
            if (inMobiNativeAdEventListener != null) {
                inMobiNative = InMobiNative(
                    JalratixApp.get().applicationContext,
                    INMOBI_NATIVE_PLACEMENT_ID,
                    inMobiNativeAdEventListener!!
                )
            }
            inMobiNative?.load()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host activity implements MainEventListener; otherwise
        // the gesture reports in removeScrollConflict are skipped.
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    override fun onDetach() {
        super.onDetach()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After a successful load the fragment and the adapter can hold the same ad object; the
        // fragment's ad is destroyed only when it differs, and the next line destroys the
        // adapter's copy, so one object is not destroyed twice.
        if (feedsAdapter?.inMobiNative !== inMobiNative) inMobiNative?.destroy()
        feedsAdapter?.inMobiNative?.destroy()
        feedsAdapter?.inMobiNative = null
        inMobiNativeAdEventListener = null
        inMobiNative = null

        // Empties each root view the adapter keeps in arralist before the adapter reference is
        // dropped.
        feedsAdapter?.arralist?.forEach {
            it.root.removeAllViews()
        }

        // The adapter is detached from the RecyclerView before the binding is cleared, while the
        // view can still be reached.
        binding?.feedRecyclerView?.adapter = null
        viewStubProgress = null
        errorLayout = null
        emptyLayout = null
        _binding = null
        feedsAdapter = null
    }

    override fun onDestroy() {
        listener = null
        // The view model store is cleared only on a real destroy; during a configuration change it
        // is kept so the view model and its paging data survive the recreation.
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
        channel = null
        super.onDestroy()
    }

    /**
     * Watches touches on the list without consuming them, since interception always returns false,
     * and tells the host whether the gesture is mostly horizontal. Moving from (100,100) to
     * (140,110) gives |dy| 10 < |dx| 40 and sends true; moving to (105,150) sends false; lifting
     * the finger sends true again.
     */
    private fun removeScrollConflict() {
        binding?.feedRecyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            var lastX = 0
            var lastY = 0
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (Math.abs(e.y - lastY) < Math.abs(e.x - lastX)) {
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

            override fun onTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    private fun initListeners() {
        // Pull-to-refresh restarts paging through the adapter; the spinner is stopped by the
        // load-state listener once the refresh is no longer Loading.
        binding?.swipeLayout?.setOnRefreshListener {
            feedsAdapter?.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress stub is inflated once for each new view, because a ViewStub can only be
        // inflated once.
        viewStubProgress = binding?.viewProgress?.viewStub?.inflate()
        initListeners()
        removeScrollConflict()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model gets the channel and its code before initUI and loadPage, so the paging
        // request uses this channel.
        viewModel.channel = channel
        viewModel.channel_code = channel?.code
        initUI()
        loadPage()
    }

    private fun loadPage() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // submitData with the view lifecycle stops collecting together with it.
        viewModel.getEditorPickFeeds().observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycle.let { it1 ->
                feedsAdapter?.submitData(
                    it1,
                    it
                )
            }
        }
    }

    @ExperimentalPagingApi
    private fun initUI() {
        feedsAdapter = EditorsPickAdapter(object : EditorsPickListeners<EditorsPickJson> {
            override fun onclick(pos: Int) {
                // lastClickTime is updated on every tap, including ignored ones, so with taps at
                // 5000, 5600 and 6400 only the first opens details: the gaps of 600 and 800 ms are
                // both under 1000.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    val articleArrayList = ArrayList<Article>()
                    // Turns every item loaded so far into an Article and shares the list through
                    // DataHolder, so DetailPagerActivity can page through it starting at pos.
                    feedsAdapter?.snapshot()?.items?.forEach {
                        val article: Article = DataHolder.editorsPickToArticle(it)
                        article.channelName = channel?.name
                        Logger.d("editors pick ${article.hybridContent}")
                        articleArrayList.add(article)
                    }
                    DataHolder.setArticleList(articleArrayList)
                    val detailActivity = Intent(activity, DetailPagerActivity::class.java)
                    detailActivity.putExtra("section", channel?.name ?: null)
                    detailActivity.putExtra("pos", pos)
                    startActivity(detailActivity)
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

            override fun inmobiClick() {
                // Reports the click to the SDK and opens the ad's landing page; this does nothing
                // when no ad was created.
                inMobiNative?.reportAdClickAndOpenLandingPage()
            }
        })
        setinMobi()
        val layoutmanager = LinearLayoutManager(context)
        binding?.feedRecyclerView?.layoutManager = layoutmanager
        binding?.feedRecyclerView?.adapter = feedsAdapter

        feedsAdapter?.addLoadStateListener { loadState ->
            // show empty list when no data
            if (loadState.refresh is LoadState.Loading) {
                emptyLayout?.visible(false)
                errorLayout?.visible(false)
                progressVisibilityHandler(true)

            } else {
                // The empty state needs three things at once: the source refresh ended without
                // error, append has reached the end of pagination, and the adapter holds no items.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && feedsAdapter!!.itemCount < 1) {
                    binding?.swipeLayout?.isRefreshing = false
                    progressVisibilityHandler(false)
                    errorLayout?.visible(false)
                    // The empty and error stubs are inflated the first time they are needed and
                    // are then shown or hidden through the stub root.
                    if (emptyLayout == null) {
                        emptyLayout =
                            binding?.emptyStub?.viewStub?.inflate()
                    }
                    binding?.emptyStub?.root?.visible(true)

                    (binding?.emptyStub?.root?.findViewById<TextView>(R.id.desc))?.text =
                        resources.getString(R.string.err_no_data)


                    (binding?.emptyStub?.root?.findViewById<TextView>(R.id.head))?.visible(
                        false
                    )
                    (binding?.emptyStub?.root?.findViewById<AppCompatImageView>(R.id.bulb))?.visible(
                        false
                    )
                } else {
                    binding?.swipeLayout?.isRefreshing = false
                    progressVisibilityHandler(false)
                    errorLayout?.visible(false)
                    emptyLayout?.visible(false)
                    // If any load failed, show the error layout with a retry action
                    val errorState = when {
                        // Only one error is shown, checked in the order prepend, append, refresh.
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        else -> null
                    }

                    errorState?.let {
                        progressVisibilityHandler(false)
                        if (errorLayout == null) {
                            errorLayout =
                                binding?.errorStub?.viewStub?.inflate()
                        }
                        binding?.errorStub?.root?.visible(true)

                        (binding?.errorStub?.root?.findViewById<TextView>(R.id.head))?.visible(
                            true
                        )
                        (binding?.errorStub?.root?.findViewById<TextView>(R.id.desc))?.visible(
                            true
                        )
                        (binding?.errorStub?.root?.findViewById<ConstraintLayout>(R.id.clRetry))?.setOnClickListener {
                            // Retry asks the adapter to repeat the failed load, reusing the
                            // observer set up in loadPage.
                            feedsAdapter?.retry()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the progress stub; this does nothing before onViewCreated and after
     * onDestroyView, when the reference is null.
     */
    private fun progressVisibilityHandler(visible: Boolean) {
        viewStubProgress?.visible(visible)
    }


    companion object {
        // InMobi native ad placement id
        private const val INMOBI_NATIVE_PLACEMENT_ID: Long = 0L

        /**
         * Stores the channel under "channel", the key that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(channel: Channel) =
            EditorsPickFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("channel", channel)
                }
            }
    }
}
