/*
 * Shows one channel's video sections as a paged, pull-to-refresh list, and opens either a full
 * section list or the Brightcove player when the user taps. onCreate reads the channel argument,
 * and onCreateView inflates the binding and wires the refresh and touch handling.
 * onActivityCreated then builds the adapter and starts feeding it the view model's paging data.
 * The adapter's load states switch the pclItem panel between loading, content and error. Binding
 * and adapter are dropped in onDestroyView, so every view access goes through the nullable
 * binding.
 */
package com.online.androidJalratix.ui.video.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.databinding.FragmentVideoNewsBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.listeners.NewsVideoClickListener
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.brightcove.BrightCoveActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class VideoNewsFragment : Hilt_VideoNewsFragment() {

    private val viewModel: VideoNewsViewModel by viewModels()

    /**
     * Holds the adapter snapshot taken on the latest "more" tap, which is passed to the section
     * list screen; it is set to null in onDestroy.
     */
    private var list: List<Section>? = ArrayList()
    private var adapter: VideoNewsSectionAdapter? = null
    /**
     * Elapsed-realtime timestamp of the last "more" tap, used to ignore taps that come too close
     * together.
     */
    private var lastClickTime: Long = 0
    private var channel: Channel? = null

    companion object {
        @JvmStatic
        fun newInstance(channel: Channel) = VideoNewsFragment().apply {
            val args = Bundle()
            args.putParcelable("channel", channel)
            arguments = args
        }
        const val TAG = "Video Programmes"
    }

    private var listener: MainEventListener? = null
    private var feedJob: Job? = null
    private var videoNewsJob:Job? = null
    private var _binding: FragmentVideoNewsBinding? = null

    /**
     * Null before onCreateView and after onDestroyView, so every caller uses safe calls.
     */
    private val binding get() = _binding;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVideoNewsBinding.inflate(inflater, container, false)
        initListener()
        removeScrollConflict()
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception from reading the parcelable is swallowed, which leaves channel null.
        arguments?.let {
            if (it.containsKey("channel")) {
                try {
                    channel =
                        it.getParcelable<Channel>("channel") as Channel?
                } catch (ex: Exception) {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the RecyclerView before the binding is released, so the view
        // no longer references it.
        binding?.recyclerView?.adapter = null
        adapter = null
        _binding = null;
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
        listener = null
        list = null
    }

    private fun initListener() {
        // refresh reloads from the first page, and the swipe spinner is hidden at once because the
        // loading state is shown by pclItem through the load-state collector.
        binding?.swipeLayout?.setOnRefreshListener {
            adapter?.refresh()
            binding?.swipeLayout?.isRefreshing = false;
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding exists. setupAdapter must come before loadPage
        // because loadPage submits data to the adapter.
        setupAdapter()
        loadPage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Left null when the host activity does not implement MainEventListener, so the pager
        // callbacks below do nothing.
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    private fun removeScrollConflict() {
        // A true result means the list is not at its top, so a downward drag scrolls the list
        // instead of starting a refresh. Without a RecyclerView, refresh is always allowed.
        binding?.swipeLayout?.setOnChildScrollUpCallback { _, _ ->
            binding?.recyclerView?.let {
                return@setOnChildScrollUpCallback it.canScrollVertically(-1)
            }
            return@setOnChildScrollUpCallback false
        }
        //for viewpager scroll conflict
        binding?.recyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            var lastX = 0
            var lastY = 0
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Compares against the ACTION_DOWN point. For a 40 px sideways, 10 px down
                        // move, 10 < 40 counts as horizontal and keeps the pager enabled. For a 10
                        // px sideways, 40 px down move, the pager is disabled so the list keeps
                        // the vertical drag.
                        if (abs((e.y - lastY).toDouble()) < abs((e.x - lastX).toDouble())) {
                            listener?.onViewPagerScroll(true)
                        } else {
                            listener?.onViewPagerScroll(false)
                        }
                    }
                    // The pager is re-enabled when the finger lifts or the gesture is cancelled,
                    // so a vertical drag never leaves it locked.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        lastX = 0
                        listener?.onViewPagerScroll(true)
                    }
                }
                // Never intercepts, so the RecyclerView still receives every event normally.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    private fun setupAdapter() {
        adapter = VideoNewsSectionAdapter(object : NewsVideoClickListener {
            override fun onMoreClick(videoSection:Section, position:Int) {
                // Ignores a tap within 1000 ms of the previous one. lastClickTime is updated even
                // for ignored taps. For example, taps at 5000, 5900 and 6500 ms give gaps of 900
                // and 600, so only the first tap opens the screen.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    // Snapshot of the sections loaded so far, handed to the list screen together
                    // with the tapped section and its position.
                    list = adapter?.snapshot()?.items
                    activity?.let { LensTracker.trackViewedCollection("VIDEO_PROGRAMMES",videoSection.sectiontitle,videoSection.sectiontitle,it) }
                    startActivity(
                        Intent(requireActivity(), VideoNewsListActivity::class.java).apply {
                            val bundle = Bundle()
                            putExtra("list", list as Serializable)
                            putExtra("item", videoSection)
                            putExtra("position", position)
                            putExtra("bundle", bundle)
                        })
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

            override fun onItemClick(videoDetail: Article) {
                activity?.let {
                    // Records the view with the video's title and Brightcove id before the player
                    // starts.
                    LensTracker.trackViewedVideos("VIDEO_NEWS",videoDetail.title,videoDetail.title,videoDetail.brightcoveId,"brightcove",it)
                }
                startActivity(
                    Intent(requireActivity(), BrightCoveActivity::class.java).apply {
                        putExtra("brightCodeAccountId", videoDetail.brightcoveAccountId)
                        putExtra("brightId", videoDetail.brightcoveId)
                        putExtra("Genre", "VIDEOS")
                        // The ad flag is read at tap time, so the player gets its current value.
                        putExtra("adEnabled", AdUtils.isAdEnabled)
                    }
                )
            }
        })

        binding?.recyclerView?.adapter = adapter
        viewLifecycleOwner?.lifecycleScope?.launch {
            adapter?.loadStateFlow?.collectLatest { loadStates ->
                when {
                    ((loadStates.source.refresh is LoadState.Loading) || (loadStates.mediator?.refresh is LoadState.Loading)) -> {
                        binding?.pclItem?.showLoading()
                    }
                    ((loadStates.source.refresh is LoadState.NotLoading) || (loadStates.mediator?.refresh is LoadState.NotLoading) ) -> {
                        // Handles a finished refresh with no further pages and no items, such as a
                        // feed with no sections. It shows a reload prompt and returns before the
                        // content is shown.
                        if(loadStates.append.endOfPaginationReached && adapter?.itemCount!! < 1){
                            binding?.pclItem?.showError(statusCode = 0, title = "", message = "", tryAgain = resources.getString(R.string.reload)) {
                                adapter?.refresh()
                            }
                            return@collectLatest
                        }
                        binding?.swipeLayout?.isRefreshing = false
                        binding?.pclItem?.showContent()
                        // The first error found wins, checked in the order prepend, append,
                        // refresh. Its retry panel has an empty button label.
                        val error = when {
                            loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                            loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                            loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
                            else -> null
                        }
                        error?.let {
                            binding?.pclItem?.showError(statusCode = 0, title = "", message = "", tryAgain = "") {
                                adapter?.refresh()
                            }
                        }
                    }
                    // Reached only when neither the source nor the mediator refresh is Loading or
                    // NotLoading.
                    loadStates.refresh is LoadState.Error -> {
                        binding?.pclItem?.showError(statusCode = 0, title = "", message = "", tryAgain = resources.getString(R.string.reload)) {
                            adapter?.refresh()
                        }
                    }
                    else -> println("else block");
                }

            }
        }
    }

    private fun loadPage() {
        // Cancels any earlier collection so that a repeated call does not submit two streams to
        // the adapter.
        videoNewsJob?.cancel();
        videoNewsJob = viewLifecycleOwner?.lifecycleScope?.launch {
            // Collection runs while the view lifecycle is at least CREATED. collectLatest cancels
            // the pending submitData when newer PagingData arrives.
            viewLifecycleOwner?.lifecycle?.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.getNewsFeeds().collectLatest {
                    adapter?.submitData(it)
                }
            }
        }

    }
}
