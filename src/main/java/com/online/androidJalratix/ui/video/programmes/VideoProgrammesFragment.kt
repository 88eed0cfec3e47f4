/*
 * Shows a paged feed of programme sections in a RecyclerView inside a SwipeRefreshLayout, feeding
 * the view model's paging LiveData into a section adapter whose load states switch the pclItem
 * view between loading, content and error. onCreateView inflates the binding and wires
 * pull-to-refresh and touch handling, then onViewCreated builds the adapter before observing the
 * feed, because submitted pages need an adapter to land in. A touch listener tells the host
 * activity whether its view pager may scroll, and item or "more" taps open detail or list screens
 * behind a shared one-second debounce.
 */
package com.online.androidJalratix.ui.video.programmes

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
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.data.models.video.programmes.VideoDetail
import com.online.androidJalratix.databinding.FragmentVideoProgrammesBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.listeners.ProgrammesClickListener
import com.online.androidJalratix.ui.video.detail.VideoDetailActivity
import com.online.commons.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlin.math.abs
import kotlinx.coroutines.Job

@AndroidEntryPoint
class VideoProgrammesFragment : Hilt_VideoProgrammesFragment() {

    companion object {
        const val TAG = "Video Programmes"
    }

    /**
     * Set only when the host activity implements MainEventListener; while it is null every
     * onViewPagerScroll call is skipped.
     */
    private var listener: MainEventListener? = null
    private val viewModel: VideoProgrammesViewModel by viewModels()

    /**
     * Nullable on purpose, so callbacks that fire after onDestroyView turn into no-ops instead of
     * touching a released view.
     */
    private val binding: FragmentVideoProgrammesBinding?
        get() = _binding
    private var _binding: FragmentVideoProgrammesBinding? = null
    private var adapter: VideoProgrammesSectionAdapter? = null
    private var list: List<ProgrammesVideoRespItem>? = null
    private var feedJob: Job? = null
    /**
     * Elapsed-realtime of the last tap on either an item or a "more" button; both click handlers
     * share it.
     */
    private var lastClickTime = 0L
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVideoProgrammesBinding.inflate(inflater, container, false)
        initListener()
        removeScrollConflict()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.recyclerView?.adapter = null
        adapter = null
        _binding = null
        list = null
        listener = null
        feedJob = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    private fun initListener() {
        binding?.swipeLayout?.setOnRefreshListener {
            // The spinner is cleared at once; refresh progress is shown by pclItem through the
            // load-state listener, and refresh() reloads from the first page.
            binding?.swipeLayout?.isRefreshing = false
            adapter?.refresh()
        }
    }


    private fun removeScrollConflict()
    {
        // SwipeRefreshLayout asks this before starting a pull; canScrollVertically(-1) is true
        // while the list is not at its top, so the gesture scrolls the list. A null binding or
        // list makes !! throw, and the catch returns false, allowing the pull.
        binding?.swipeLayout?.setOnChildScrollUpCallback(object : SwipeRefreshLayout.OnChildScrollUpCallback {
            override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
                try {
                    return binding?.recyclerView?.canScrollVertically(-1)!!
                }
                catch (e:Exception)
                {
                    return false
                }
            }
        })

        // Lets the view pager take over when the gesture is mostly horizontal
        binding?.recyclerView?.addOnItemTouchListener(object: RecyclerView.OnItemTouchListener{
            // Position of the last ACTION_DOWN in pixels, truncated to Int.
            var lastX = 0
            var lastY = 0
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when(e.action)
                {
                    MotionEvent.ACTION_DOWN->{
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE ->{
                    // Example: down at (100,200), move to (160,220) gives dy 20 < dx 60, so
                    // horizontal and the pager may scroll; a move to (110,260) gives dy 60 >= dx
                    // 10, so the pager is blocked. Equal deltas count as vertical.
                    if(abs(e.y - lastY) < abs(e.x - lastX))
                    {

                        listener?.onViewPagerScroll(true);
                    }

                    else
                    {
                        listener?.onViewPagerScroll(false);
                    }
                }
                    // Releasing the finger always re-enables pager scrolling; the next ACTION_DOWN
                    // overwrites both coordinates.
                    MotionEvent.ACTION_UP ->
                    {
                        lastX = 0
                        listener?.onViewPagerScroll(true)
                    }
                }

                // Never intercepts, so the RecyclerView keeps handling the gesture itself; this
                // listener only observes it.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before loadPage, whose observer submits data to it.
        setupAdapter()
        loadPage()
    }

    private fun setupAdapter() {
        adapter = VideoProgrammesSectionAdapter(object : ProgrammesClickListener {
            override fun onMoreClick(videoSection: ProgrammesVideoRespItem, position: Int) {
                // A tap acts only if more than 1000 ms have passed since the previous tap, and
                // lastClickTime is updated even for ignored taps. Taps at 5000, 5800, 6500 and
                // 7600 ms: the first opens, the next two are ignored, the last is accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    Logger.d("click", "more")

                    // Keeps only the loaded FeedItem entries unwrapped to their feed, dropping
                    // AdItem entries; the snapshot covers only pages loaded so far.
                    list = adapter?.snapshot()?.items?.filterIsInstance<VideoFeedUiModel.FeedItem>()?.map { it.feed }

                    startActivity(
                        Intent(requireActivity(), VideoProgrammesListActivity::class.java)
                            .apply {
                                // Passes every loaded snapshot item, ad entries included, along
                                // with the tapped section, its position and an empty bundle.
                                putParcelableArrayListExtra("list", adapter?.snapshot()?.items?.toCollection(ArrayList()))
                                putExtra("item", videoSection)
                                putExtra("position", position)
                                val b = Bundle()
                                putExtra("bundle", b)
                            })
                }
                 lastClickTime = SystemClock.elapsedRealtime()
            }

            override fun onItemClick(videoDetail: VideoDetail) {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    Logger.v("before putting video detail $videoDetail")
                    startActivity(
                        Intent(requireActivity(), VideoDetailActivity::class.java)
                            .apply {
                                val b = Bundle()
                                // The detail goes as a Serializable extra, while the nested bundle
                                // carries its videoDetail string as "url" and "showcase" as
                                // "from".
                                putExtra("param1", videoDetail as Serializable)
                                b.putString("url", videoDetail.videoDetail)
                                b.putString("from", "showcase")
                                putExtra("bundle", b)
                            }
                    )
                }
                 lastClickTime = SystemClock.elapsedRealtime()
            }
        })
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.setHasFixedSize(true)
        // A loading refresh shows the loader. A finished refresh that reached the end with no
        // items shows the no-data message with a retry. Any other state shows the content and then
        // lays an error over it if a load failed.
        adapter?.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading)
                binding?.pclItem?.showLoading()
            else {
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && adapter?.itemCount!! < 1)
                    binding?.pclItem?.showError(0, resources.getString(R.string.err_no_data), "","") {
                        adapter?.refresh()
                    }
                else {
                    binding?.swipeLayout?.isRefreshing = false
                    binding?.pclItem?.showContent()
                    // Prepend is checked first, then append, then refresh, so with append and
                    // refresh both failed the append error is the one taken.
                    val error = when {
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        else -> null
                    }
                    error?.let {
                        binding?.pclItem?.showError(0, "","","") {
                            adapter?.refresh()
                        }
                    }


                }
            }
        }
    }

    private fun loadPage() {
        feedJob?.cancel()
        // Bound to viewLifecycleOwner, so both the observer and submitData's collection stop when
        // the view is destroyed; each emission replaces the adapter's paging data.
        viewModel.getProgramsFeed().observe(viewLifecycleOwner) {
            adapter?.submitData(viewLifecycleOwner.lifecycle, it)
        }
    }

    /**
     * Lets feed sections and ad entries, which hold only a URL, share one paged list; onMoreClick
     * unwraps only FeedItem.
     */
    sealed class VideoFeedUiModel {
        data class FeedItem(val feed: ProgrammesVideoRespItem) : VideoFeedUiModel()
        data class AdItem(val url:String):VideoFeedUiModel()
    }

}
