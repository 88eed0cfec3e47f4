/*
 * Shows a paged list of topics for one channel by feeding the view model's paging stream into a
 * TopicsAdapter that has a retry footer. Arguments stored by newInstance are read in onCreate and
 * copied into the view model in onViewCreated. initUI must run before loadPage, because loadPage
 * submits data to the adapter that initUI creates and adds a listener to it. The progress layout
 * switches between loading, empty, content and error from the adapter's load states. Tapping an
 * item opens a detail pager, and drags in the list tell the host activity whether its pager may
 * scroll.
 */
package com.online.androidJalratix.ui.main.topics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.FragmentTopicsListingBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.feedlisting.FeedLoadStateAdapter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TopicsListingFragment : Hilt_TopicsListingFragment() {

    private var code: String? = null
    private var urlString: String? = null
    val viewModel: TopicListingFragmentViewModel by viewModels()

    private var listener: MainEventListener? = null
    var job: Job? = null
    var _binding: FragmentTopicsListingBinding? = null

    val binding get() = _binding
    var adapter: TopicsAdapter? = null
    /**
     * Set from arguments; when true, the URL is used exactly as given, with no site prefix added.
     */
    private var isfromwebview: Boolean = false
    private var isFromSideMenu: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, code and urlString stay null and both flags stay false.
        arguments?.let {
            code = it.getString(ARG_PARAM1)
            urlString = it.getString(ARG_PARAM4)
            isfromwebview = it.getBoolean(ARG_PARAM2)
            isFromSideMenu = it.getBoolean(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTopicsListingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null code leaves the view model's channel_code unchanged.
        code?.let {
            viewModel.channel_code = it
        }

        // a missing url ends up as an empty string
        var tempLink = try {
            urlString!!.let {
                if (!it.contains("https://") && !it.contains("http://") && !isfromwebview) {
                    "https://www.newsportal.example/$it"
                } else {
                    it
                }
            }
        }catch (ex:Exception){
            ex.printStackTrace()
            ""
        }

        // The URL must be set before loadPage asks the view model for the topic stream.
        viewModel.url = tempLink

        println("url is $tempLink")

        initUI()
        loadPage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement MainEventListener, listener stays null and the
        // scroll callbacks below do nothing.
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun loadPage() {
        job?.cancel()

        // The stream is observed with the view lifecycle owner, so observation stops when the view
        // is destroyed. Each PagingData emitted is submitted from its own coroutine.
        viewModel.getTopicsList().asLiveData().observe(viewLifecycleOwner, {
            lifecycleScope.launch {
                adapter?.submitData(it)
            }
        })

        adapter?.addLoadStateListener { combinedLoadStates ->
            if (combinedLoadStates.refresh is LoadState.Loading) {
                binding?.pclItem?.showLoading()
            } else {
                // Shows empty only when the refresh has finished, no more pages can be appended
                // and the adapter holds no items. The return skips showContent, so the empty
                // screen stays visible.
                if (combinedLoadStates.refresh is LoadState.NotLoading && combinedLoadStates.append.endOfPaginationReached && adapter?.itemCount!! < 1) {
                    binding?.pclItem?.showEmpty(
                        0,
                        resources.getString(R.string.err_no_data),
                        "",
                        listOf()
                    )
                    return@addLoadStateListener
                }
                binding?.pclItem?.showContent()

                // show an error if any of the load states failed
                val errState =
                    combinedLoadStates.prepend as? LoadState.Error ?: combinedLoadStates.append as? LoadState.Error
                        ?: combinedLoadStates.refresh as? LoadState.Error

                errState?.let {
                    binding?.pclItem?.showError(
                        0,
                        "",
                        "",
                        ""
                    ) {
                        // Retry asks the adapter to repeat the failed load, reusing the
                        // observer and listener set up here.
                        adapter?.retry()
                    }
                }
            }
        }
    }

    private fun initUI() {
        adapter = TopicsAdapter { item, position ->
            adapter?.snapshot()?.items?.let {
                DataHolder.setArticleList(it)
            }

            val intent =
                Intent(activity, DetailPagerActivity::class.java)
            // The tapped adapter position goes under the "pos" key.
            intent.putExtra("pos", position)

            startActivity(intent)


        }

        binding?.apply {
            topicsRecyclerView.adapter = adapter?.withLoadStateFooter(
                footer = FeedLoadStateAdapter { adapter?.retry() }
            )

            // The swipe spinner is hidden at once. The progress layout shows loading while the
            // refresh runs.
            swipeLayout.setOnRefreshListener {
                adapter?.refresh()
                binding?.swipeLayout?.isRefreshing = false
            }
        }


        removeScrollConflict()


    }

    private fun removeScrollConflict() {
        binding?.apply {
            // The listener only reports drag direction. Returning false means it never takes
            // touches away from the RecyclerView.
            topicsRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                var lastY = 0
                var lastX = 0
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastY = e.y.toInt()
                            lastX = e.x.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // A mostly horizontal drag lets the pager scroll. For example, a move
                            // from (100,100) to (130,110) gives dy 10 < dx 30, so the value is
                            // true. A mostly vertical drag sends false.
                            if (Math.abs(e.y - lastY) < Math.abs(e.x - lastX)) {
                                listener?.onViewPagerScroll(true)
                            } else {
                                listener?.onViewPagerScroll(false)
                            }
                        }
                        // On lift only lastX is reset, and pager scrolling is switched back on.
                        MotionEvent.ACTION_UP -> {
                            lastX = 0
                            listener?.onViewPagerScroll(true)
                        }
                    }

                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }

            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding is dropped, so the RecyclerView no longer refers
        // to it.
        binding?.topicsRecyclerView?.adapter = null
        _binding = null
    }

    /**
     * Drops the remaining references when the fragment itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        adapter = null
        listener = null
        urlString = null
        job = null
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"

        /**
         * The code is stored under ARG_PARAM1 and the URL under ARG_PARAM4, with the flags in
         * ARG_PARAM2 and ARG_PARAM3. These keys must match the ones read back in onCreate.
         */
        @JvmStatic
        fun newInstance(
            url: String,
            code: String,
            isFromWebView: Boolean,
            isFromSideMenu: Boolean
        ): TopicsListingFragment {
            val fragment = TopicsListingFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, code)
            args.putString(ARG_PARAM4, url)
            args.putBoolean(ARG_PARAM2, isFromWebView)
            args.putBoolean(ARG_PARAM3, isFromSideMenu)
            fragment.arguments = args

            return fragment
        }
    }
}
