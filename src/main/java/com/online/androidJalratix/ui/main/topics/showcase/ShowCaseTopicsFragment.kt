/*
 * Shows a channel's paged feed in a RecyclerView with swipe-to-refresh, a progress stub, and empty
 * and error views. Arguments from newInstance are read in onCreate and passed to the view model in
 * onViewCreated. onActivityCreated then builds the adapter, starts collecting the view model's
 * paging flow, and wires up refresh and touch handling. Fragment lifecycle order guarantees the
 * view model is configured before the feed is first collected. Touch gestures on the list tell the
 * host, if it is a MainEventListener, whether its pager may scroll.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.FragmentShowCaseTopicsBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs

@AndroidEntryPoint
class ShowCaseTopicsFragment : Hilt_ShowCaseTopicsFragment(R.layout.fragment_show_case_topics) {

    /**
     * Holds the inflated view binding and is cleared in onDestroy; the nullable binding getter
     * makes every use go through safe calls.
     */
    var _binding: FragmentShowCaseTopicsBinding? = null
    val binding: FragmentShowCaseTopicsBinding?
        get() = _binding
    val viewModel: ShowCaseTopicsViewModel by viewModels()
    var adapter: ShowCaseMainAdapter? = null
    private var channel: Channel? = null
    /**
     * Set only when the host activity implements MainEventListener; otherwise it stays null and
     * pager notifications are silently skipped.
     */
    private var listener: MainEventListener? = null
    private var viewStubProgress: View? = null
    /**
     * The running feed collection; loadPage cancels it before starting a new one so two collectors
     * never feed the adapter at once.
     */
    private var job: Job? = null
    private var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, channel and code stay null and are handed to the view model as null.
        arguments?.let {
            channel = it.getParcelable(ARG_PARAM1)
            code = it.getString(ARG_PARAM2)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShowCaseTopicsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        listener = null
        adapter = null
        viewStubProgress = null
        channel = null
        code = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first callback opens ShowCaseTopicsDetailPagerActivity with only the clicked
        // position and the channel code as extras. The second copies the whole list for
        // DetailPagerActivity.
        adapter = ShowCaseMainAdapter({ item, pos ->

            val intent: Intent?
            intent = Intent(
                activity, ShowCaseTopicsDetailPagerActivity::class.java
            )
            intent.putExtra(
                "com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.position",
                pos
            )
            intent.putExtra(
                "com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.channelCode",
                code
            )
            startActivity(intent)

        }, { list, pos ->

            var articleList = ArrayList<Article>()

            // Copies only non-null fields from each entry into a fresh Article, so any field
            // missing on the source keeps Article's default value.
            for (items in list) {
                var article: Article = Article()
                items?.articleUrl?.let {
                    article.articleUrl = it
                }


                items.hybridContent?.let {
                    article.hybridContent = it
                }


                items.image?.let {
                    article.image = it
                }


                items.brightcoveAccountId?.let {
                    article.brightcoveAccountId = it
                }

                items.brightcoveId?.let {
                    article.brightcoveId = it
                }

                items.infographics?.let {
                    article.infographics = it
                }


                items.slugName?.let {
                    article.slugName = it
                }

                items?.slugPath?.let {
                    article.slugPath = it
                }

                items?.title?.let {
                    article.title = it
                }

                items?.thumbnail?.let {
                    article.thumbnail = it
                }


                items?.squareImageUrl?.let {
                    article.squareImageUrl = it
                }


                items?.shareUrl?.let {
                    article.shareUrl = it
                }


                articleList.add(article)


            }

            // The list goes through DataHolder rather than the intent, so DetailPagerActivity
            // receives just the "pos" extra and must read the articles from DataHolder.
            DataHolder.setArticleList(articleList)


            val intent = Intent(activity, DetailPagerActivity::class.java)
            intent.putExtra("pos", pos)

            startActivity(intent)

        })
        binding?.showCaseRecyclerView?.adapter = adapter

        loadPage()

        // refresh reloads from the paging source. The spinner is hidden at once because loading is
        // shown by the progress stub through the load state listener.
        binding?.swipeLayout?.setOnRefreshListener {
            adapter?.refresh()
            binding?.swipeLayout?.isRefreshing = false
        }
        removeScrollConflict()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stub is inflated once here, and checkProgressVisibility toggles the resulting view
        // afterwards.
        viewStubProgress = binding?.viewStubProgress?.viewStub?.inflate()
        viewModel.channel_code = code
        viewModel.channel = channel

    }


    // Tells the host whether its pager may scroll, based on the swipe direction
    private fun removeScrollConflict() {

        // Returning false keeps every event flowing to the RecyclerView, so this listener only
        // observes gestures. On move, a mostly horizontal drag lets the pager scroll. For example,
        // a touch down at (100,200) moving to (160,210) gives dy 10 < dx 60, so the pager is
        // enabled. Moving instead to (105,260) gives dy 60 ≥ dx 5, so it is disabled. Lifting the
        // finger always re-enables it.
        binding?.showCaseRecyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            var lastX = 0
            var lastY = 0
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
                        if (abs(e.y - lastY) < abs(e.x - lastX)) {
                            listener?.onViewPagerScroll(true)
                        } else {
                            listener?.onViewPagerScroll(false)
                        }
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })


    }


    private fun loadPage() {
        job?.cancel()

        // This coroutine is tied to the view lifecycle, so it stops when the view is destroyed.
        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            viewModel.channelFeed.collectLatest {
                // submitData runs in its own coroutine, so the collector block returns
                // immediately. That coroutine belongs to the lifecycle scope, not to the
                // collectLatest block.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    adapter?.submitData(it)
                }
            }

        }
        // Only the refresh state decides between the loading and settled branches. Prepend and
        // append states matter only once refresh has settled.
        adapter?.addLoadStateListener { it ->
            when (it.refresh) {
                is LoadState.Loading -> {
                    binding?.empty?.root?.visible(false)
                    binding?.error?.root?.visible(false)
                    checkProgressVisibility(true)

                }
                else -> {
                    binding?.swipeLayout?.isRefreshing = false
                    checkProgressVisibility(false)
                    binding?.error?.root?.visible(false)
                    binding?.empty?.root?.visible(false)

                    // Errors are checked in the order prepend, append, refresh. For example, a
                    // failed append with refresh NotLoading still shows the error view over the
                    // list.
                    val errorState = when {
                        it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                        it.append is LoadState.Error -> it.append as LoadState.Error
                        it.refresh is LoadState.Error -> it.refresh as LoadState.Error
                        else -> null
                    }
                    errorState?.let {
                        checkProgressVisibility(false)
                        binding?.empty?.root?.visible(false)
                        binding?.error?.root?.visible(true)
                        binding?.error?.clRetry?.setOnClickListener {
                            // retry re-attempts only the loads that failed, leaving already loaded
                            // pages in place.
                            adapter?.retry()
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until the stub has been inflated in onViewCreated.
     */
    private fun checkProgressVisibility(visibility: Boolean) {
        viewStubProgress?.visible(visibility)

    }


    companion object {


        /**
         * Bundle keys written by newInstance and read back in onCreate; both sides must use the
         * same constants.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"




        /**
         * Creating the fragment through this factory stores channel and code in its arguments, so
         * they survive recreation of the fragment.
         */
        @JvmStatic
        fun newInstance(
            channel: Channel, code: String
        ) =
            ShowCaseTopicsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, channel)
                    putString(ARG_PARAM2, code)
                }
            }
    }
}
