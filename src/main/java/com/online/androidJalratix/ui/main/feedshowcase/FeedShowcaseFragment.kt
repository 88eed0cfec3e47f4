/*
 * Shows a channel's sections as a paged vertical list, with an optional horizontal tab strip fed
 * by the same paging data, and sends taps to detail or pager activities. Arguments read in
 * onCreate are copied into the view model in onActivityCreated. That method then builds the
 * adapters, installs touch handling and starts loadPage, in that order, because setupAdapter reads
 * the view model's channel and loadPage submits data to the adapter it creates. Paging load states
 * drive the loader and error views, and swipe-to-refresh and retry call the adapter's refresh.
 * Scroll distance and visible time are gathered between onResume and onPause and reported through
 * LensTracker.
 */
package com.online.androidJalratix.ui.main.feedshowcase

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
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.databinding.FeedShowcaseFragmentBinding
import com.online.androidJalratix.listeners.ChuttuvattomClickListener
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment
import com.online.androidJalratix.ui.main.feedlisting.FeedLoadStateAdapter
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects into this fragment, and viewModels() scopes the view model to it. Most view
 * references are nullable because onDestroyView clears them.
 */
@AndroidEntryPoint
@OptIn(ExperimentalPagingApi::class)
class FeedShowcaseFragment : Hilt_FeedShowcaseFragment() {

    /**
     * Created only in setupAdapter when the channel has sub-sections. notifyPage and the list
     * touch handler read it, and it is kept past onDestroyView until onDestroy.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Read from the "channel" argument. It stays null if that argument is missing or unparcelling
     * throws.
     */
    var channel: Channel? = null
    private var _binding: FeedShowcaseFragmentBinding? = null

    private val viewModel: FeedShowcaseViewModel by viewModels()
    /**
     * Channel code from the arguments, used by the click handlers and pager intents. onPause reads
     * the copy held by the view model instead.
     */
    var code: String? = null
    var adapter: ShowCaseRecyclerAdapter? = null
    var tabAdapter: ShowCaseTabListAdapter? = null
    /**
     * When true, the tab strip is shown and receives the same PagingData as the main list.
     */
    var showTab = false
    var handler: Handler? = null
    var scope: CoroutineScope? = null
    /**
     * The one collector of the adapter's load states. loadPage cancels it before starting a new
     * one, so retries don't stack collectors.
     */
    private var feedJob: Job? = null
    var errorLayout: View? = null
    var emptyLayout: View? = null
    var data: PagingData<Section>? = null
    /**
     * Lets loadPageRetry refresh at most once per resume; onResume clears it.
     */
    private var onetime = false
    var emptyCalled = 0
    private var listener: MainEventListener? = null
    internal val binding get() = _binding
    /**
     * Debounce stamp in elapsedRealtime milliseconds, shared by onMoreClick and
     * getFullSectionData.
     */
    private var lastClickTime: Long = 0
    private var finalDepthValue: Int = 0
    /**
     * Wall-clock stamps set in onResume and onPause. Their difference is the visible time sent to
     * LensTracker.
     */
    private var startTime: Long = 0
    private var stopTime: Long = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.d("showcase onAttach calling ${channel?.name}")
        // The listener is set only when the host activity implements MainEventListener. Otherwise
        // every onViewPagerScroll call below is skipped.
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The list is made visible as soon as the view is inflated; its data arrives later through
        // loadPage.
        _binding = FeedShowcaseFragmentBinding.inflate(inflater, container, false)
        binding?.rvShowcaseList?.visible(true)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("showcase onViewCreated $channel")
        // Set again here because onDestroyView clears the listener while the fragment can stay
        // attached.
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written by newInstance. An exception while unparcelling is swallowed
        // and leaves channel and code null. No list is then built, because setupAdapter needs the
        // channel's sub-sections.
        arguments?.let {
            if (it.containsKey("channel")) {
                try {
                    channel = it.getParcelable("channel")
                    code = it.getString("channel_code")
                    Logger.d("showcase onCreate calling ${channel?.name}")
                } catch (e: Exception) {

                }
            }
            if (it.containsKey("showTab")) {
                showTab = it.getBoolean("showTab", false)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model must hold the channel before setupAdapter, which decides from
        // viewModel.channel.sub whether to build any adapter. loadPage runs last because it
        // submits data to that adapter.
        viewModel.channel = channel
        viewModel.channelCode = code
        // Tied to the view lifecycle, so work launched on it stops when the view is destroyed.
        scope = viewLifecycleOwner.lifecycleScope
        setupAdapter()
        removeScrollConflict()
        Logger.d("showcase onActivityCreated $channel")
        loadPage()
    }

    private fun initListener() {
        binding?.rvShowcaseList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Adds up dy from every scroll callback. Nothing here resets it, so the depth sent
                // in onPause is cumulative across resumes.
                finalDepthValue += dy
            }
        })
        // Refresh is started and the spinner is cleared at once. The load-state collector in
        // loadPage also clears it on every emission.
        binding?.swipeLayout?.setOnRefreshListener {
            scope?.launch {
                adapter?.refresh()
                binding?.swipeLayout?.isRefreshing = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.e("showcase onResume calling ${channel?.name} ")
        try {
            // Resets the once-per-resume retry guard, rebinds the list if needed, and then starts
            // the visible-time clock that onPause reads.
            onetime = false
            emptyCalled = 0
            notifyPage()
        } catch (e: Exception) {
        }
        startTime = System.currentTimeMillis()
    }

    @ExperimentalPagingApi
    private fun loadPage() {
        // Cancelling first keeps a single load-state collector alive even when the error retry
        // calls this again.
        feedJob?.cancel()
        // Each non-null PagingData goes to the main adapter and, when showTab is set, also to the
        // tab adapter, both bound to the view lifecycle.
        viewModel.getShowCaseFeeds().observe(viewLifecycleOwner) {
            if (it != null) {
                Logger.d("showcase adapter  showcase feed observing  :- ${channel?.name},---> $it")
                viewLifecycleOwner.lifecycle.let { lifecycle ->
                    adapter?.submitData(lifecycle, it)
                }
                if (showTab) {
                    viewLifecycleOwner.lifecycle.let { lifecycle ->
                        tabAdapter?.submitData(lifecycle, it)
                    }
                }
            }
        }
        feedJob = scope?.launch {
            // With no adapter, loadStateFlow is null and the job ends without collecting anything.
            adapter?.loadStateFlow?.collectLatest { loadStates ->
                binding?.swipeLayout?.isRefreshing = false
                // Only the refresh state is checked here; append and prepend states are shown by
                // the header and footer adapters.
                when (loadStates.refresh) {
                    is LoadState.Loading -> binding?.loader?.root?.visible(true)
                    is LoadState.Error -> showErrorLayout()
                    is LoadState.NotLoading -> binding?.loader?.root?.visible(false)
                }
            }
        }
    }

    internal fun notifyPage() {
        Logger.e("showcase notifypage:${layoutManager?.findFirstCompletelyVisibleItemPosition()}")
        // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
        // item is fully visible. A null layout manager counts as 0, which skips the rebind.
        if ((
            layoutManager?.findFirstCompletelyVisibleItemPosition()
                ?: 0
            ) < 0
        ) {
            // With items present, the empty and error views are hidden and only item 0 is rebound.
            if (adapter?.itemCount!! > 0) {
                Logger.e("showcase calling notifyItemRangeChanged(0, 1) ${channel?.name}")
                emptyLayout?.visible(false)
                errorLayout?.visible(false)
                adapter?.notifyItemRangeChanged(0, 1)
            }
        }
    }

    internal fun loadPageRetry() {
        // Refreshes only on the first call after each onResume. Later calls do nothing until
        // onResume resets the flag.
        if (!onetime) {
            onetime = true
            Logger.e("showcase adapter load page retry ${channel?.name}")
            scope?.launch {
                adapter?.refresh()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopTime = System.currentTimeMillis()
        // A code holding "<>" is a section path: the first part is the section, and the remaining
        // parts are joined with no separator. For "news<>kerala<>local" the ping gets "news" and
        // "keralalocal"; any other code sends a channel ping. Both pings report stopTime -
        // startTime in milliseconds and the summed scroll depth.
        if (viewModel.channelCode?.contains("<>") == true) {
            val sectionList = (viewModel.channelCode ?: "").split("<>")
            if (sectionList.isNotEmpty()) {
                var code = ""
                sectionList.mapIndexed { index, s ->
                    if (index != 0 && index < sectionList.size) {
                        code += s
                    }
                }
                activity?.let {
                    LensTracker.trackSectionPing(sectionList[0], code, channel?.name ?: null, stopTime - startTime, finalDepthValue, it)
                }
            }
        } else context?.let { LensTracker.trackChannelPing(channel?.name ?: null, stopTime - startTime, finalDepthValue, it) }
    }

    private fun notifyPage1() {
        if (this.isVisible) {
            println("showcase adapter notifying page --> ${channel?.name}")
            adapter?.notifyItemRangeChanged(0, 1)
        }
    }

    /**
     * Hides the loader and empty view, then shows the error stub. The stub is inflated only while
     * errorLayout is null, because a ViewStub can be inflated once; later calls just make the
     * inflated root visible. Retry runs loadPage, which observes the feed again and restarts the
     * load-state collector.
     */
    internal fun showErrorLayout() = binding?.loader?.root?.visible(false).let {
        emptyLayout?.visible(false)
        if (errorLayout == null) {
            errorLayout = binding?.errorStub?.viewStub?.inflate()
            binding?.errorStub?.root?.visible(true)
            binding?.errorStub?.root?.findViewById<TextView>(R.id.head)?.visible(true)
            binding?.errorStub?.root?.findViewById<TextView>(R.id.desc)?.visible(true)
            binding?.errorStub?.root?.findViewById<ConstraintLayout>(R.id.clRetry)?.setOnClickListener {
                loadPage()
            }
        } else {
            binding?.errorStub?.root?.visible(true)
            binding?.errorStub?.root?.findViewById<TextView>(R.id.head)?.visible(true)
            binding?.errorStub?.root?.findViewById<TextView>(R.id.desc)?.visible(true)
            binding?.errorStub?.root?.findViewById<ConstraintLayout>(R.id.clRetry)?.setOnClickListener {
                loadPage()
            }
        }
    }

    private fun removeScrollConflict() {
        // With no nested view the callback returns false, so child scrolling never blocks the
        // refresh gesture.
        binding?.swipeLayout?.setOnChildScrollUpCallback(object : SwipeRefreshLayout.OnChildScrollUpCallback {
            override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
                // We should only allow the SwipeRefreshLayout to show whenever the scroll view is scrolled all the way UP
                return if (binding?.nested != null) {
                    binding?.nested!!.canScrollVertically(-1)
                } else
                    false
            }
        })
        binding?.rvShowcaseList?.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {
                // Touch start point, used during a move to compare horizontal and vertical travel.
                var lastX = 0
                var lastY = 0

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            Logger.d("showscroll", "ACTION_DOWN${binding?.swipeLayout?.isEnabled}")
                            lastX = e.x.toInt()
                            lastY = e.y.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // True when vertical travel is smaller than horizontal travel. A move
                            // of dx 30 and dy 5 gives true and lets the outer pager scroll, while
                            // dx 5 and dy 30 gives false and blocks it.
                            val isVerticalMove = abs(e.y - lastY) < abs(e.x - lastX)
                            Logger.d(
                                "showscroll",
                                "ACTION_MOVE:$isVerticalMove , y change:${e.y - lastY},x change:${e.x - lastX}"
                            )
                            if (isVerticalMove)
                                listener?.onViewPagerScroll(true)
                            else
                                listener?.onViewPagerScroll(false)
                        }
                        MotionEvent.ACTION_UP -> {
                            // Pull-to-refresh is enabled only when item 0 is fully visible or the
                            // list has no children, so it stays off after scrolling down. Only
                            // lastX is reset here; lastY is overwritten on the next ACTION_DOWN.
                            binding?.swipeLayout?.isEnabled =
                                layoutManager?.findFirstCompletelyVisibleItemPosition() == 0 || binding?.rvShowcaseList?.childCount == 0
                            Logger.d(
                                "showscroll",
                                "ACTION_UP${binding?.swipeLayout?.isEnabled}"
                            )
                            lastX = 0
                            listener?.onViewPagerScroll(true)
                        }
                    }
                    // Returning false never takes the gesture from the list; the listener only
                    // watches it.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            }
        )
        // On the tab strip, the outer pager gets the swipe only once the strip can't scroll any
        // further in that direction.
        binding?.rvTabList?.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {
                var lastX = 0

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = e.x.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // True when the finger moved left. Moving left with the last tab fully
                            // visible, or right with the first tab fully visible, lets the pager
                            // scroll; any other move keeps the swipe on the strip.
                            val diffX = e.x < lastX
                            if (diffX) {
                                if ((binding?.rvTabList!!.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() ==
                                    (binding?.rvTabList?.adapter?.itemCount ?: 0) - 1
                                ) {
                                    listener?.onViewPagerScroll(true)
                                    return false
                                }
                            }
                            if (!diffX) {
                                if ((binding?.rvTabList!!.layoutManager as LinearLayoutManager)
                                        .findFirstCompletelyVisibleItemPosition() == 0
                                ) {
                                    listener?.onViewPagerScroll(true)
                                    return false
                                }
                            }
                            listener?.onViewPagerScroll(false)
                        }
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
            }
        )
    }

    private fun updateLists(data: PagingData<Section>) {
        lifecycleScope.launch {
            if (showTab)
                tabAdapter?.submitData(data)
        }
        viewLifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            adapter?.submitData(data)
        }
    }
    /**
     * Builds nothing when the channel has no sub-sections, and leaves adapter, tabAdapter and
     * layoutManager null.
     */
    private fun setupAdapter() {
        if ((viewModel.channel?.sub?.size ?: 0) > 0) {
            layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
            layoutManager?.setRecycleChildrenOnDetach(true)
            binding?.rvShowcaseList?.layoutManager = layoutManager
            adapter = ShowCaseRecyclerAdapter(requireContext(), object : ChuttuvattomClickListener {
                override fun orArticleClick(item: Section, position: Int, sectionPosition: Int) {
                    Logger.d("channel code getting \nchannel code: $code\nsection code:${item.sectioncode}")
                    // check for Obituary name and open nearest parent
                    if (item.sectionname.equals("Obituary", true)) {
                        moveToPager(2, code)
                    } else if (item.subsections == false) {
                        if (code != null) {
                            viewModel.getCompleteCode(code!!, item)?.let {
                                getFullSectionData(code!!, it, item, position, sectionPosition)
                            }
                        }
                    } else {
                        // Any other section, including one whose subsections flag is null, opens
                        // the detail pager with the articles it already carries, passed through
                        // DataHolder rather than the intent.
                        item.article?.let {
                            DataHolder.setArticleList(it)
                        }
                        val i = Intent(activity, DetailPagerActivity::class.java)
                        i.putExtra("section", channel?.name)
                        i.putExtra("category", item.sectionname)
                        i.putExtra("pos", position)
                        i.putExtra("from", "showcase_level2")
                        i.putExtra("section_code", code)
                        i.putExtra("section_pos", sectionPosition)
                        Logger.e("showcase_level2 click  section.code:$code")
                        startActivityForResult(i, 5)
                    }
                }

                override fun onMoreClick(item: Section, position: Int) {
                    // Taps within 1000 ms of the previous tap are ignored, and the stamp at the
                    // end moves on every tap. After a first tap opens the pager, further taps
                    // every 800 ms are all ignored. More than one sub-section opens the pager and
                    // returns; exactly one reaches the second check and also opens it.
                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                        if (viewModel.channel?.sub != null && (viewModel.channel?.sub?.size ?: 0) > 1) {
                            moveToPager(position, code)
                            lastClickTime = SystemClock.elapsedRealtime()
                            return
                        }
                        if (viewModel.channel?.sub != null && (viewModel.channel?.sub?.size ?: 0) > 0) {
                            moveToPager(position, code)
                        }
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                override fun inmobiClick() {
                }
            })
            // The header and footer show append and prepend load states, and both retry through
            // the main adapter.
            binding?.rvShowcaseList?.adapter = adapter?.withLoadStateHeaderAndFooter(FeedLoadStateAdapter { adapter?.retry() }, FeedLoadStateAdapter { adapter?.retry() })
            if (showTab) {
                binding?.rvTabList?.visibility = View.VISIBLE
                tabAdapter = ShowCaseTabListAdapter(object : ChuttuvattomClickListener {
                    override fun onMoreClick(item: Section, position: Int) {
                        // Several sub-sections open the pager. A single one is shown in place as a
                        // FeedFragment added to fContainer on the child back stack, with its code
                        // built as channelCode<>subCode. position indexes the sub list, so it must
                        // be within that list's size.
                        if ((viewModel.channel?.sub != null && (viewModel.channel?.sub?.size ?: 0) > 1)) {
                            moveToPager(position, code)
                            return
                        }
                        if (viewModel.channel?.sub != null && (viewModel.channel?.sub?.size ?: 0) > 0) {
                            val gotoFragment = FeedFragment.newInstance(position, viewModel.channel?.sub!![position], "${viewModel.channelCode}<>${viewModel.channel?.sub!![position].code}")
                            childFragmentManager.commit {
                                add(R.id.fContainer, gotoFragment)
                                addToBackStack("listFragment.TAG")
                            }
                        }
                    }

                    override fun inmobiClick() {
                    }
                })
                binding?.rvTabList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                binding?.rvTabList?.adapter = tabAdapter
            } else {
                binding?.rvTabList?.visibility = View.GONE
            }
        }
    }

    private fun moveToPager(position: Int, code: String?) {
        // Opens the district pager at level 2 and passes position and code under fully qualified
        // extra keys.
        val i = Intent(requireActivity(), DistrictDetailPagerActivity::class.java)
        i.putExtra("Level", "2")
        i.putExtra(
            "com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.position",
            position
        )
        i.putExtra(
            "com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.channelCode",
            code
        )
        startActivity(i)
    }

    /**
     * Each call observes a new LiveData. Only response[0] is used, so an empty response is ignored.
     * The same 1000 ms debounce as onMoreClick applies.
     */
    private fun getFullSectionData(
        parentCode: String,
        code: String,
        section: Section,
        position: Int,
        sectionPosition: Int,
    ) {
        // The loader stays up until this LiveData emits. An empty response hides it without
        // opening anything.
        binding?.loader?.root?.visible(true)
        viewModel.getShowCaseFeeds(code, false)
            .observe(viewLifecycleOwner) { response ->
                Logger.d("observing showcase feed $response")
                binding?.loader?.root?.visible(false)
                if (response != null && response.isNotEmpty()) {
                    val data = response[0]
                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                        DataHolder.setArticleList(data.article)
                        val i = Intent(activity, DetailPagerActivity::class.java)
                        i.putExtra("section", channel?.name)
                        i.putExtra("category", section.sectionname)
                        i.putExtra("pos", position)
                        i.putExtra("from", "showcase")
                        i.putExtra("section_code", parentCode)
                        i.putExtra("section_pos", sectionPosition)
                        startActivityForResult(i, 5)
                        Logger.e("showcase click  section.code:$parentCode")
                        Logger.e("response:$response")
                    }
                    // The stamp is updated after every non-empty response, even one the debounce
                    // skipped.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Everything tied to the view is released here, and the adapters are rebuilt in the next
        // onActivityCreated. errorLayout is cleared so the new binding's error stub is inflated
        // again; layoutManager is kept until onDestroy.
        binding?.rvShowcaseList?.clearOnScrollListeners()
        binding?.swipeLayout?.isEnabled = false
        binding?.rvShowcaseList?.adapter = null
        binding?.rvTabList?.adapter = null
        adapter = null
        tabAdapter = null
        listener = null
        errorLayout = null
        emptyLayout = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending handler callbacks are dropped, and the feed collector and scope are cancelled
        // before references are cleared.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        feedJob?.cancel()
        scope?.cancel()
        errorLayout = null
        emptyLayout = null
        layoutManager = null
        _binding = null
        // The view model store is cleared only when the activity isn't being recreated for a
        // configuration change, so a rotation keeps the loaded state.
        if (activity?.isChangingConfigurations != true) {
            viewModelStore.clear()
        }
        channel = null
        code = null
        feedJob = null
    }

    override fun onDetach() {
        super.onDetach()
        Logger.d("showcase onDetach calling $channel")
    }

    companion object {
        @JvmStatic
        fun newInstance(
            channel: Channel,
            code: String,
            showTab: Boolean,
        ): FeedShowcaseFragment {
            // The argument keys here must match those read in onCreate.
            val f = FeedShowcaseFragment()
            val b = Bundle()
            b.putParcelable("channel", channel)
            b.putString("channel_code", code)
            b.putBoolean("showTab", showTab)
            f.arguments = b
            return f
        }
    }
}
