/*
 * Shows the signed-in user's saved articles as a paged list, with pull-to-refresh, a long-press
 * delete dialog and tap-through to the detail and topic screens. loadPage is the single reload
 * path. It cancels the previous collection job, collects SavedViewModel.savedNews into the
 * adapter, and swaps in a new load-state listener that toggles the progress, empty and list views.
 * It runs from onViewCreated, the login-status observer, swipe refresh, a successful delete, and
 * from onResume when the local broadcast has set loadpage.
 */
package com.online.androidJalratix.ui.main.savednews

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.CombinedLoadStates
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.FragmentSavedNewsBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.topics.TopicListingActivity
import com.online.commons.utils.CustomTFSpan
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint
@OptIn(ExperimentalPagingApi::class)
class SavedNewsFragment : Hilt_SavedNewsFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView. Every view access goes through the
     * nullable binding, so calls made outside that window are skipped.
     */
    var _binding: FragmentSavedNewsBinding? = null
    val binding get() = _binding
    private var param1: String? = null
    private var param2: String? = null
    private var savedNewsAdapter: SavedNewsAdapter? = null
    private var listener: MainEventListener? = null
    private var job: Job? = null
    private val viewModel: SavedViewModel by viewModels()
    /**
     * Set by changeInSavedNewsReceiver and cleared in onResume. A change broadcast while the
     * screen is in the background therefore becomes one reload on return.
     */
    var loadpage = false
    /**
     * Kept so loadPage can remove the previous listener before adding a new one. Without it, each
     * reload would stack another listener on the adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    private var viewStubProgress: View? = null

    @Inject
    lateinit var appDatabase: AppDatabase

    /**
     * Only intents carrying the "changeInSavedNews" extra set the flag. The reload itself waits
     * for onResume rather than running inside the receiver.
     */
    var changeInSavedNewsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                Logger.d("changeInSavedNews", "observing")
                if (intent != null && intent.hasExtra("changeInSavedNews")) {
                    loadpage = true
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity does not implement MainEventListener, and the
        // direction reports from removeScrollConflict are then dropped.
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = arguments?.getString(ARG_PARAM1)
            param2 = arguments?.getString(ARG_PARAM2)
        }
        // Registered once per fragment instance here and unregistered in onDestroy. Broadcasts are
        // therefore still seen while the view is destroyed.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                changeInSavedNewsReceiver,
                IntentFilter("changeInSavedNews")
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSavedNewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates the progress stub once per view. The reference is cleared in onDestroyView and
        // set again when the next view is created.
        viewStubProgress = binding?.viewStubProgress?.viewStub?.inflate()

        // initUI must run first because it creates savedNewsAdapter. While the adapter is null,
        // loadPage's submitData and addLoadStateListener calls are skipped.
        initUI()
        loadPage()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListener()
    }

    @Inject
    lateinit var userPreferences: UserPreferences
    fun initListener() {
        Logger.v("saved new logged in status observer")
        // distinctUntilChanged passes only changes of login state, but the first value is
        // delivered too. A logged-in start therefore calls loadPage again after onViewCreated, and
        // the job cancel inside loadPage keeps only one collection running.
        userPreferences.isLoggedin()
            .distinctUntilChanged()
            .asLiveData()
            .observe(viewLifecycleOwner) { loggedIn ->
                if (loggedIn != null)
                    if (loggedIn) {
                        Logger.e("saved load page calling")
                        loadPage()
                    } else {
                        Logger.e("saved show empty page")
                        progressVisibility(false)
                        binding?.empty?.visible(true)
                    }

            }
    }

    private fun progressVisibility(visibility: Boolean) {
        viewStubProgress?.visible(visibility)
    }

    @ExperimentalPagingApi
    private fun loadPage() {
        if (context != null)
            // Reads the stored "is_logged_in" flag through a new UserPreferences on each call, not
            // through the injected instance. If context is null, nothing at all happens.
            if (UserPreferences(requireContext()).getStoredBoolean("is_logged_in")) {
                Logger.d("load page in saved news")
                // job is assigned only here, so cancelling it first keeps at most one collection
                // of savedNews running at a time.
                job?.cancel()
                binding?.feedRecyclerView?.visible(true)

                // Each paging emission goes to the current adapter, tied to the view lifecycle; the
                // job cancelled above ends the previous load's collection.
                job = viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.savedNews.collectLatest {
                        savedNewsAdapter?.submitData(it)
                    }
                }

                //load states, replacing the previous load's listener
                loadStateListener?.let { savedNewsAdapter?.removeLoadStateListener(it) }
                // The label lets the empty-list branch return from this lambda alone, skipping the
                // error check below.
                val stateListener: (CombinedLoadStates) -> Unit = addLoadStateListener@{ loadState ->
                    if (loadState.refresh is LoadState.Loading) {
                        Logger.d("saved news loadstate 1")

                        binding?.empty?.visible(false)
                        binding?.error?.root?.visible(false)
                        progressVisibility(true)
                    } else {

                        // The list counts as empty only when the source refresh has finished,
                        // append reports the end of the data, and the adapter holds no rows. A
                        // finished load with 0 items shows the empty view, while 0 items with more
                        // pages still to append does not.
                        val isListEmpty =
                            loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && savedNewsAdapter!!.itemCount < 1
                        if (!isListEmpty) {
                            Logger.d("saved news loadstate 3")
                            // Forces every visible row to rebind after each settled load state.
                            savedNewsAdapter?.notifyDataSetChanged()
                            binding?.feedRecyclerView?.invalidate()
                            binding?.swipeLayout?.isRefreshing = false
                            progressVisibility(false)
                            binding?.error?.root?.visible(false)
                            binding?.empty?.visible(false)
                        } else {
                            Logger.d("saved news loadstate 2")
                            binding?.swipeLayout?.isRefreshing = false
                            binding?.feedRecyclerView?.visible(false)

                            binding?.loader?.root?.visible(false)
                            binding?.empty?.visible(true)
                            binding?.loader?.layoutLoading?.visible(false)
                            binding?.error?.root?.visible(false)
                            return@addLoadStateListener
                        }
                        // Checked in the order prepend, append, refresh. A refresh that is Loading
                        // never reaches this point, so refresh counts here only when it is an
                        // Error.
                        val errorState = when {
                            loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                            loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                            loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                            else -> null
                        }

                        // Any error shows the empty view and hides the list. The error layout
                        // stays hidden because the branch above already hid it.
                        if (errorState != null) {
                            Logger.d("saved news loadstate 4")
                            binding?.empty?.visible(true)
                            binding?.feedRecyclerView?.visible(false)
                        }
                    }
                }
                loadStateListener = stateListener
                savedNewsAdapter?.addLoadStateListener(stateListener)
            } else {
                // Reached only when the user is logged out. No collection starts, and the empty
                // view is shown.
                progressVisibility(false)
                binding?.swipeLayout?.isRefreshing = false
                binding?.empty?.visible(true)
            }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loadPage runs, so one broadcast causes only one reload.
        if (loadpage) {
            Logger.d("saved news onresume")
            loadpage = false
            loadPage()
        }
        Logger.d("saved news onresume")
    }

    @ExperimentalPagingApi
    private fun initUI() {
        // Pull-to-refresh reruns all of loadPage, which restarts collection from a new savedNews
        // flow.
        binding?.swipeLayout?.setOnRefreshListener { loadPage() }
        // A tap copies the adapter's loaded items into DataHolder before opening
        // DetailPagerActivity, with the tapped position passed as "pos". A slug tap opens
        // TopicListingActivity with the slug name and path. A long press shows the delete dialog
        // only for a non-null id.
        savedNewsAdapter = SavedNewsAdapter(listener = { it, pos ->
            val list: MutableList<Article> = arrayListOf()
            savedNewsAdapter?.snapshot()?.items?.let {
                for (item in it) {
                    list.add(item)
                }
            }
            DataHolder.setArticleList(list)
            val showDV = Intent(activity, DetailPagerActivity::class.java)
            showDV.putExtra("is_from_saved", true)
            showDV.putExtra("from", "saved news")

            showDV.putExtra("section", "saved news")
            showDV.putExtra("pos", pos)
            startActivity(showDV)
        }, topicListener = { title, url ->
            val topicsIntent = Intent(activity, TopicListingActivity::class.java)
            topicsIntent.putExtra("title", title)
            topicsIntent.putExtra("url", url)
            topicsIntent.putExtra("is_from_webView", false)
            startActivity(topicsIntent)
        }, deleteListener = {
            it?.let { id -> showLoginAlert(id) }
        })
        binding?.feedRecyclerView?.adapter = savedNewsAdapter
        removeScrollConflict()
    }

    @ExperimentalPagingApi
    private fun showLoginAlert(url: String) {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle("Delete")
                .setMessage("Delete saved news?")
                .setPositiveButton("Ok") { dialog, which ->
                    deleteSavedNews(url)
                }
                .setNegativeButton("Cancel") { dialog, which ->
                }
                .show()
        }
    }

    @ExperimentalPagingApi
    private fun deleteSavedNews(url: String) {
        // This uses the fragment's lifecycle scope, not the view's. The reload runs only while the
        // view exists.
        lifecycleScope.launch {
            val res = viewModel.DeleteSavedNews(url)
            when (res) {
                is Result.Success -> {
                    // The list reloads only on "SUCCESS", ignoring case. Failure and
                    // Loading leave the list as it is.
                    if (res.value.status.equals("SUCCESS", true) && view != null) {
                        // loadPage rebuilds the paged collection, so the deleted article drops out
                        // of the list.
                        loadPage()
                    }
                }
                is Result.Failure -> {
                }
                Result.Loading -> {
                }
            }
        }
    }

    fun getSpan(context: Context, source: String): SpannableString { // this a method if you want a custom font
        val typefaceSpan: Any = CustomTFSpan(context)
        val spannableString = SpannableString(source)
        // Covers the whole string, from 0 to its length, with one CustomTFSpan.
        // EXCLUSIVE_EXCLUSIVE means text inserted later at either end is not styled.
        spannableString.setSpan(typefaceSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * when view pager is at scrolling, change parent view pager state
     */
    private fun removeScrollConflict() {
        // Watches touches without consuming them: onInterceptTouchEvent always returns false. The
        // list still scrolls, and only the host's MainEventListener is told each gesture's
        // direction.
        binding?.feedRecyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            var lastX = 0
            var lastY = 0
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.x.toInt()
                        lastY = e.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dy = e.y - lastY
                        val dx = e.x - lastX
                        // Mostly horizontal moves report true and all others report false. A move
                        // from (100,100) to (130,110) gives dx 30 and dy 10, so it reports true,
                        // while equal distances report false.
                        if (Math.abs(dy) < Math.abs(dx)) {
                            listener?.onViewPagerScroll(true)
                        } else {
                            listener?.onViewPagerScroll(false)
                        }
                    }
                    // Lifting the finger always reports true. lastY is not reset here, but the
                    // next ACTION_DOWN sets both coordinates again.
                    MotionEvent.ACTION_UP -> {
                        lastX = 0
                        listener?.onViewPagerScroll(true)
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the destroyed RecyclerView before the binding is dropped. The
        // next view gets a new adapter from initUI.
        _binding?.feedRecyclerView?.adapter = null
        _binding = null
        viewStubProgress = null
    }

    override fun onDestroy() {
        // Unregisters the receiver that onCreate registered, before the fragment is destroyed.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(changeInSavedNewsReceiver)
        super.onDestroy()
        savedNewsAdapter = null
        listener = null
        _binding = null
    }


    /**
     * newInstance stores both strings as arguments, and onCreate reads them back into param1 and
     * param2.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SavedNewsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SavedNewsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
