/*
 * Shows a paged list of English video rows from EnglishVideoViewModel and opens either the section
 * listing activity or the player when a row is tapped. onCreateView inflates the binding, and
 * onViewCreated inflates the progress stub and sets up pull-to-refresh. onActivityCreated then
 * calls initUI to build the adapter, followed by loadPage. loadPage observes the view model's
 * LiveData of pages only while the view is resumed, and it keeps a single load-state listener that
 * switches between progress, empty and error views. A touch listener tells the host
 * MainEventListener whether a drag is horizontal, so a view pager scrolls only on sideways
 * gestures.
 */
package com.online.androidJalratix.ui.englishvideos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.R
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.databinding.FragmentVideosFeeedsBinding
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.brightcove.BrightCoveActivity
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlin.math.abs

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [VideosFeedsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@OptIn(ExperimentalPagingApi::class)
@AndroidEntryPoint
class VideosFeedsFragment : Hilt_VideosFeedsFragment() {

    private val viewModel by viewModels<EnglishVideoViewModel>()

    private var param1: String? = null
    private var param2: String? = null

     /**
      * This is non-null only between onCreateView and onDestroyView, so every use goes through
      * safe calls.
      */
     var _binding: FragmentVideosFeeedsBinding?=null
    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding
    /**
     * A new adapter is made by initUI for each view and is cleared in onDestroyView.
     */
    var adapter: EnglishVideoAdapter?=null
    /**
     * This view is inflated from the stub in onViewCreated and is null before that and after
     * onDestroyView.
     */
    var viewStubProgress:View?=null
    var job: Job?=null

    /**
     * This stays null when the host activity does not implement MainEventListener, and then the
     * scroll reports are skipped.
     */
    private var listener: MainEventListener? =null

    /**
     * This is the coroutine that observes the LiveData; it is cancelled and relaunched on each
     * loadPage.
     */
    private var videoProgrammesJob: Job? = null
    /**
     * The last listener is kept so that the next loadPage can remove it, which leaves at most one
     * listener on the adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match the ones that newInstance writes.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       _binding= FragmentVideosFeeedsBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initUI must come first, because loadPage submits data to the adapter and registers its
        // listener on it; onViewCreated has already run, so the progress view exists.
        initUI()
        loadPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stub can be inflated only once, which matches one call per view creation.
        viewStubProgress = binding?.viewStubProgress?.viewStub?.inflate()
        initListener()
    }

    private fun initListener() {
        binding?.swipeLayout?.setOnRefreshListener {
              adapter?.refresh()
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is MainEventListener)
        {
            listener = activity as MainEventListener
        }
    }
    @ExperimentalPagingApi
    private fun loadPage() {

        this.job?.cancel()
        // Cancelling here stops an earlier observation, for example when retry calls loadPage
        // again, so two observers never feed the adapter.
        this.videoProgrammesJob?.cancel()

        this.videoProgrammesJob = viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view reaches RESUMED and is cancelled when the view
            // drops below it, so the LiveData is observed only while resumed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // When this returns null nothing is observed and the adapter stays empty.
                val videoList = viewModel.getVideoList()
                videoList?.observe(viewLifecycleOwner) {

                    // The lifecycle overload of submitData is used because this runs inside a
                    // LiveData observer, not in a coroutine.
                    adapter?.submitData(viewLifecycleOwner.lifecycle, it)

                }
                try {
                    // The block waits here until it is cancelled; the finally clause then removes
                    // this owner's observers, so the next resume does not add a second one.
                    awaitCancellation()
                } finally {
                    videoList?.removeObservers(viewLifecycleOwner)
                }
            }
        }
        // The previous listener is removed before the new one is added, so calls to loadPage do
        // not pile up listeners.
        loadStateListener?.let { adapter?.removeLoadStateListener(it) }
        val newListener: (CombinedLoadStates) -> Unit = addLoadStateListener@{
                // While a refresh is loading, the progress view shows and the empty and error
                // views hide.
                when (it.refresh) {
                    is LoadState.Loading -> {
                        binding?.empty?.root?.visible(false)
                        binding?.error?.root?.visible(false)
                        progressVisibility(true)
                    }
                    else -> {
                        // The list counts as empty only when the source refresh has finished,
                        // append reports the end and there are no rows.
                        if (it.source.refresh is LoadState.NotLoading &&
                            it.append.endOfPaginationReached &&
                            adapter!!.itemCount < 1
                        ) {
                            binding?.empty?.root?.visible(true)
                            binding?.error?.root?.visible(false)

                            binding?.empty?.desc?.text = resources.getString(R.string.err_no_data)

                            // Only the description line is shown in the empty state.
                            binding?.empty?.head?.visible(false)
                            binding?.empty?.bulb?.visible(false)
                            binding?.swipeLayout?.isRefreshing = false
                            // Returning here skips the error check below.
                            return@addLoadStateListener

                        } else {
                            // The swipe spinner is also cleared here, when rows or an error
                            // follow the refresh.
                            binding?.swipeLayout?.isRefreshing = false
                            progressVisibility(false)
                            binding?.error?.root?.visible(false)
                            binding?.empty?.root?.visible(false)
                        }
                        // getting the error
                        val error = when {
                            // Each cast matches the check before it; prepend is reported first,
                            // then append, then refresh.
                            it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                            it.append is LoadState.Error -> it.append as LoadState.Error
                            it.refresh is LoadState.Error -> it.refresh as LoadState.Error
                            else -> null
                        }

                        error?.let {
                            progressVisibility(false)
                            binding?.empty?.root?.visible(false)
                            binding?.error?.root?.visible(true)
                            // Retry calls loadPage again, which restarts the observation and
                            // replaces the listener, instead of calling adapter.retry.
                            binding?.error?.clRetry?.setOnClickListener {
                                loadPage()
                            }
                        }
                    }
                }
            }
        loadStateListener = newListener
        adapter?.addLoadStateListener(newListener)

    }

    private fun progressVisibility(b: Boolean) {
        viewStubProgress?.visible(b)
    }

    private fun initUI() {
        // The first lambda handles a tap on a row (item, position) and opens the listing activity
        // at that index.
        adapter = EnglishVideoAdapter({item,position->
            val intent = Intent(activity, VideofeedListingActivityEnglish::class.java)
            intent.putExtra("position", position)
            intent.putExtra("title", item.videoTitle)
            intent.putExtra("sectionPath", item.sectionPath)
            // The activity reads this snapshot as its spinner list, so the position extra indexes
            // into these loaded items.
            DataHolder.videoList = adapter?.snapshot()?.items
            startActivity(intent)
        },
            { item,videoItem ->
                val intent = Intent(activity, BrightCoveActivity::class.java)
                intent.putExtra("brightCodeAccountId", getString(R.string.account1))
                intent.putExtra("brightId", videoItem.videoId)
                intent.putExtra("Genre", item.videoTitle)
                intent.putExtra("adEnabled", AdUtils.isAdEnabled)
                startActivity(intent)
            })
        binding?.feedRecyclerView?.adapter=adapter

        removeScrollConflict()
    }
    private fun removeScrollConflict() {
        binding?.feedRecyclerView?.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            // These hold the point where the gesture started and are set on ACTION_DOWN.
            var lastX = 0
            var lastY = 0
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    // The larger offset decides the direction: a move from (100,100) to (160,120)
                    // has dx 60 and dy 20, so it counts as horizontal and the pager may scroll.
                    MotionEvent.ACTION_MOVE ->
                        if (abs(e.y - lastY) < abs(e.x - lastX)) {
                            // Horizontal swipe: let the pager scroll
                            listener?.onViewPagerScroll(true)

                        } else {
                            // Vertical swipe: keep the pager still
                            listener?.onViewPagerScroll(false)
                        }
                    // Lifting the finger or a cancelled gesture always re-enables pager scrolling,
                    // and ACTION_DOWN sets both start points again.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        lastX = 0
                        listener?.onViewPagerScroll(true)
                    }
                }
                // Returning false never claims the gesture, so rows still get their touches.
                return false
            }
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {  }
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host reference is dropped when the fragment is destroyed, after the view is already
        // gone.
        listener =null
    }

     override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is detached from the RecyclerView before the references are cleared, so the
        // list stops holding it.
        binding?.feedRecyclerView?.adapter=null
        adapter=null
        _binding=null
        viewStubProgress=null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment VideosFeedsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VideosFeedsFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
