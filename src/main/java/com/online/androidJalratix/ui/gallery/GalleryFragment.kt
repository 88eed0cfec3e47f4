/*
 * Shows a channel's articles as a paged gallery list and opens a detail screen when an item is
 * tapped. The channel comes from the arguments bundle, and its code is handed to GalleryViewModel.
 * loadPage streams the view model's paging data into GalleryAdapter, whose load-state listener
 * switches between the progress, empty and error views, each inflated from a ViewStub. Each pause
 * reports to LensTracker the time since the last resume and the scroll depth. A touch listener
 * tells the host MainEventListener whether a drag is mostly horizontal.
 */
package com.online.androidJalratix.ui.gallery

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.FragmentGalleryBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.utils.RowClickListener
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagingApi::class)
@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment() {

    private val viewModel: GalleryViewModel by viewModels()
    private var channel: Channel? = null
    private var feedJob: Job? = null

    /**
     * Created in initUI and dropped in onDestroyView, so it lives only as long as the fragment's
     * view.
     */
    var galleryAdapter: GalleryAdapter? = null

    /**
     * Wall-clock milliseconds taken in onResume and onPause; their difference is the visible time
     * reported to LensTracker.
     */
    private var startTime: Long = 0
    private var stopTime: Long = 0
    private var finalDepthValue = 0

    private var listener: MainEventListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the nullable getter makes calls
     * outside that window do nothing instead of throwing.
     */
    private var _binding: FragmentGalleryBinding? = null
    private val binding get() = _binding

    /**
     * Views inflated from ViewStubs, which stay null until a load state first needs them.
     */
    var viewStubProgress: View? = null
    var emptyLayout: View? = null
    var errorLayout: View? = null

    /**
     * Time of the last tap on a gallery item, in elapsedRealtime milliseconds, used to ignore taps
     * that come too close together.
     */
    private var lastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the same "channel" key that newInstance writes.
            channel = it.getParcelable<Parcelable>("channel") as Channel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        // Set here so the view model has the channel code before loadPage asks it for the feed in
        // onActivityCreated.
        viewModel.channel_code = channel?.code
        return binding?.root
    }

    /**
     * Runs after onViewCreated, so the progress view is already inflated when initUI's load-state
     * listener first toggles it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        loadPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress stub is inflated up front, unlike the empty and error stubs, which wait
        // until first use.
        viewStubProgress = binding?.viewStubProgress?.viewStub?.inflate()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        stopTime = System.currentTimeMillis()
        context?.let {
            // For example, a resume at 10,000 ms and a pause at 25,000 ms report 15,000 ms
            // together with the running scroll total.
            LensTracker.trackChannelPing(channel?.name, stopTime - startTime, finalDepthValue, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and clearing the view fields keeps the fragment from holding views
        // after they are destroyed; the fragment itself can outlive its view.
        binding?.rvGallery?.adapter = null
        galleryAdapter = null
        emptyLayout = null
        errorLayout = null
        viewStubProgress = null
        _binding = null
    }

    private fun initListener() {
        binding?.rvGallery?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Sums the signed vertical scroll, so scrolling back lowers it. It is never
                // reset, so each onPause reports the running total.
                finalDepthValue += dy
            }
        })

        // A pull to refresh reloads the paging data from the start. The spinner is stopped later
        // by the load-state listener, not here.
        binding?.swipeLayout?.setOnRefreshListener {

            galleryAdapter?.refresh()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements MainEventListener; otherwise
        // every listener call in this class is skipped.
        if (activity is MainEventListener)
            listener = activity as MainEventListener
    }


    private fun removeScrollConflict() {
        binding?.rvGallery?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            var lastX = 0
            var lastY = 0

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    // Compares the drag against the ACTION_DOWN point. For example, going from
                    // (100,100) to (130,110) gives 10 vertical against 30 horizontal, so true is
                    // reported; a mostly vertical drag reports false.
                    MotionEvent.ACTION_MOVE -> if (abs(e.y - lastY) < abs(e.x - lastX)) {
                        listener?.onViewPagerScroll(true)
                    } else {
                        listener?.onViewPagerScroll(false)
                    }
                    // Only lastX is reset, and true is always reported when the finger lifts.
                    MotionEvent.ACTION_UP -> {
                        lastX = 0
                        listener?.onViewPagerScroll(true)
                    }

                }

                // Returning false never takes the gesture from the RecyclerView, so it still
                // scrolls and gets clicks normally.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    private fun initUI() {


        galleryAdapter = GalleryAdapter(object : RowClickListener<Article> {
            override fun onGalleryArticleClick(categoryCode: String?, position: Int, item: Article) {

                // Taps within one second of the previous tap are ignored. A tap at 5,000 ms
                // followed by one at 5,600 ms is dropped, and lastClickTime moves to 5,600 ms
                // because it is updated on every tap, so the next tap must come after 6,600 ms.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    val intent = Intent(requireContext(), GalleryDetailSpinnerActivity::class.java)
                    intent.putExtra("com.online.androidJalratix.ui.gallery.categoryCode", categoryCode)
                    intent.putExtra("com.online.androidJalratix.ui.gallery.position", position)
                    // Sends all items loaded so far, with position indexing into that list.
                    intent.putExtra("com.online.androidJalratix.ui.gallery.galleryList", (galleryAdapter?.snapshot()?.items) as Serializable)
                    startActivity(intent)

                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

            override fun onRowClick(pos: Int, item: Article) {


            }


        })
        binding?.rvGallery?.adapter = galleryAdapter
        removeScrollConflict()

        if (galleryAdapter != null)
            // Runs on every change of the adapter's combined load states, so each branch must set
            // every view it depends on.
            galleryAdapter?.addLoadStateListener() { combinedLoadStates ->
                when (combinedLoadStates.refresh) {
                    is LoadState.Loading -> {
                        emptyLayout?.visible(false)
                        errorLayout?.visible(false)
                        loadVisibility(true)
                    }
                    else -> {
                        // The list counts as empty only when refresh has finished, append reports
                        // no more pages, and the adapter holds no items. A refresh that finished
                        // with more pages still to load does not count as empty.
                        if (combinedLoadStates.refresh is LoadState.NotLoading &&
                            combinedLoadStates.append.endOfPaginationReached &&
                            galleryAdapter!!.itemCount < 1
                        ) {
                            loadVisibility(false)
                            errorLayout?.visible(false)
                            // A ViewStub can be inflated only once, so the stored reference guards
                            // against inflating it a second time. Later passes reach the inflated
                            // view through the stub binding's root.
                            if (emptyLayout == null)
                                emptyLayout = binding?.emptyStub?.viewStub?.inflate()
                            val emptySelection = binding?.emptyStub?.root
                            emptySelection?.visible(true)
                            val desc = emptySelection?.findViewById<TextView>(R.id.desc)
                            desc?.text = resources.getString(R.string.err_no_data)
                            val head = emptySelection?.findViewById<TextView>(R.id.head)
                            head?.visible(false)
                            val bulb = emptySelection?.findViewById<AppCompatImageView>(R.id.bulb)
                            bulb?.visible(false)
                            binding?.swipeLayout?.isRefreshing = false
                            // Returning here skips the code below, so the error retry view is not
                            // set up on this path.
                            return@addLoadStateListener
                        }

                        binding?.swipeLayout?.isRefreshing = false
                        loadVisibility(false)
                        errorLayout?.visible(false)
                        emptyLayout?.visible(false)

                        // The first error among prepend, append and refresh decides whether the retry view shows
                        val state = when {
                            combinedLoadStates.prepend is LoadState.Error -> combinedLoadStates.prepend as LoadState.Error
                            combinedLoadStates.append is LoadState.Error -> combinedLoadStates.append as LoadState.Error
                            combinedLoadStates.refresh is LoadState.Error -> combinedLoadStates.refresh as LoadState.Error
                            else -> null
                        }
                        state?.let {
                            loadVisibility(false)
                            // Same inflate-once guard as the empty view. The retry click handler
                            // is reattached on each error pass and reloads the data from the
                            // start.
                            if (errorLayout == null)
                                errorLayout = binding?.errorStub?.viewStub?.inflate()
                            val errorView = binding?.errorStub?.root
                            errorView?.visible(true)
                            errorView?.findViewById<ConstraintLayout>(R.id.clRetry)?.setOnClickListener {
                                galleryAdapter?.refresh()
                            }
                        }
                    }
                }
            }
    }

    private fun loadVisibility(visibility: Boolean) {
        viewStubProgress?.visible(visibility)
    }

    @ExperimentalPagingApi
    private fun loadPage() {
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getChannelFeed().collectLatest {
                // collectLatest cancels a submitData still running when the view model emits newer
                // PagingData.
                galleryAdapter?.submitData(it)
            }
        }
    }

    companion object {
        const val TAG = "Gallery Fragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param channel Params object.
         * @return A new instance of fragment GalleryFragment.
         */
        @JvmStatic
        fun newInstance(channel: Channel): GalleryFragment {
            // Puts the channel in the arguments bundle, which the system restores when it
            // recreates the fragment, and onCreate reads it back from there.
            val fragment = GalleryFragment()
            val args = Bundle()
            args.putParcelable("channel", channel)
            fragment.arguments = args
            return fragment
        }
    }


}
