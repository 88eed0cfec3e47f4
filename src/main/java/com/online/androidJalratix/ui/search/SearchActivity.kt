/*
 * Runs a paged article search and shows the results in a list with a load-state footer, an empty
 * view and an error view that can retry. The query comes from the launching intent, or from the
 * search field when the keyboard's search action fires, and each run goes through loadPage.
 * loadPage swaps in a new LiveData observer and a new load-state listener, and it drops the old
 * ones first. Each run also cancels the previous submit job. A tap on a video result opens the
 * video screen. Any other tap opens the detail pager over the current non-video results. Ads are
 * requested on creation and again on back.
 */
package com.online.androidJalratix.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.map
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.video.programmes.VideoDetail
import com.online.androidJalratix.databinding.ActivitySearchBinding
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.feedlisting.CommonFeedsAdapter
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment.FeedUiModel
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment.FeedUiModel.FeedItem
import com.online.androidJalratix.ui.main.feedlisting.FeedLoadStateAdapter
import com.online.androidJalratix.ui.video.detail.VideoDetailActivity
import com.online.androidJalratix.utils.InputViewHandler
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    companion object {
        /**
         * The query is read once in getIntentData. When the extra is absent, the query becomes an
         * empty string.
         */
        const val EXTRA_SEARCH_QUERY = "com.online.androidJalratix.ui.search.SearchActivity.query"
    }

    private val viewModel: SearchViewModel by viewModels()
    private lateinit var binding: ActivitySearchBinding
    /**
     * Holds the current search term. Both loadPage and the empty-view text read it, and only a
     * non-blank, trimmed submission from the search field replaces it.
     */
    private var mQuery: String = ""
    var feedsAdapter: CommonFeedsAdapter? = null
    private var searchJob: Job? = null
    private var feedLiveData: LiveData<*>? = null
    /**
     * Kept so the next loadPage can detach it. Without that, every run would add another listener
     * to the same adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Time of the last tap, measured with elapsedRealtime. It is updated after every tap,
     * including ignored ones, so the one-second gap always counts from the most recent tap.
     */
    private var lastClickTime: Long = 0
    /**
     * The activity is handed to AdUtils only through this WeakReference.
     */
    var refrence: WeakReference<Activity>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and screen recording.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The binding must exist before initUI and showAds, because both read views from it.
        binding = ActivitySearchBinding.inflate(layoutInflater)
        // Set before showAds runs, since both ad calls receive this reference.
        refrence = WeakReference(this)
        setContentView(binding.root)
        getIntentData()
        setupToolbar()
        initUI()
        showAds()
    }

    private fun showAds() {
        // The interstitial uses the "section" key here and in onBackPressed. The banner goes into
        // adViewContainer under the "search" key.
        AdUtils.instance()?.showInterstitial(refrence, "section")
        AdUtils.instance()?.showBannerAd(refrence,binding.adViewContainer,"search")
    }

    override fun onDestroy() {
        // Only references are dropped here. Work started in lifecycleScope is cancelled together
        // with the activity's lifecycle.
        searchJob = null
        feedsAdapter = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        AdUtils.instance()?.showInterstitial(refrence, "section")
        super.onBackPressed()
    }

    private fun getIntentData() {
        mQuery = intent.getStringExtra(EXTRA_SEARCH_QUERY) ?: ""
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button goes through onBackPressed, so it requests the same
        // interstitial as the system back. super is still called afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initUI() {
        binding.toolbar?.searchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The close button stays visible while the field holds any text.
                if (s.length > 0) {
                    binding.toolbar?.close?.visible(true)
                } else {
                    binding.toolbar?.close?.visible(false)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        feedsAdapter = CommonFeedsAdapter(
            listener =  { article, i ->
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    // This is an exact, case-sensitive match on "video". The pager list below uses
                    // the same test, so each result goes to exactly one of the two screens.
                    if (article.articleType.equals("video", ignoreCase = false)) {
                        val intent = Intent(
                            this@SearchActivity,
                            VideoDetailActivity::class.java
                        )
                        val b = Bundle()
                        val item = VideoDetail(
                            null,
                            null,
                            null,
                            article.title,
                            null,
                            null,
                            null,
                            article.shareUrl,
                            article.hybridContent,
                            article.hybridContent,
                            null,
                            article.isPremium
                        )
                        intent.putExtra(
                            "param1", item
                        )
                        // Both the VideoDetail and the "url" entry carry hybridContent. "from"
                        // marks the launch as coming from search.
                        b.putString("url", article.hybridContent)
                        b.putString("from", "SEARCH")
                        intent.putExtra(
                            "bundle",
                            b
                        )
                        startActivity(intent)
                    } else {
                        var newPos = i
                        val adapter = feedsAdapter
                        val snapshot = adapter?.snapshot()
                        val items: List<FeedUiModel>? = snapshot?.items

                        // When the adapter or its snapshot is missing, the pager opens at the raw
                        // adapter position and DataHolder keeps whatever list it already held.
                        if (adapter != null && snapshot != null && items != null) {
                            // The detail pager only holds non-video articles, so the
                            // clicked article's position is recomputed within that list
                            val datas: List<FeedItem> = items!!.filterIsInstance<FeedItem>()
                                .filter {
                                    // Only video articles are dropped; a null type is kept.
                                    val type = it.feed.articleType
                                    (type == "video").not()
                                }

                            var tempVar: Int = i
                            // Maps the filtered items to their articles and records the clicked
                            // article's index along the way. For example, with results [A, video
                            // V, B] and a tap on B at i=2, datas is [A, B] and newPos becomes 1.
                            // When no articleId matches, the position stays i.
                            val tempVar2 = datas.mapIndexed { index, it ->
                                if (it.feed.articleId == article.articleId) {
                                    tempVar = index
                                }
                                it.feed
                            }
                            // The article list goes to DataHolder rather than into the intent.
                            // Only the start position travels with the intent.
                            DataHolder.setArticleList(tempVar2)
                            newPos = tempVar
                        }

                        val intent = Intent(
                            this@SearchActivity,
                            DetailPagerActivity::class.java
                        )
                        Logger.e(
                            "article index pos:${i}, index1 :${article.index1}, index :${article.index} newPos=$newPos"
                        )
                        intent.putExtra("pos", newPos)
                        // Launched for a result with request code 5.
                        startActivityForResult(intent, 5)
                    }
                }
                lastClickTime = SystemClock.elapsedRealtime()
            },
            topicListener = { _, _ ->

            },
            channelName = ""
        )
        // The footer's retry callback goes to feedsAdapter, so a failed append can be retried from
        // the footer.
        binding.rvArticleeList.adapter = feedsAdapter?.withLoadStateFooter(
            footer = FeedLoadStateAdapter { feedsAdapter?.retry() }
        )

        binding.toolbar?.back?.setOnClickListener {
            finish()
        }

        binding.toolbar?.close?.setOnClickListener {
            // Clears the query text only. mQuery and the loaded results stay as they are until the
            // next search.
            binding.toolbar.searchView.setText("")
            binding.pclItem?.hideAllStates()
            binding.toolbar?.searchView?.requestFocus()
            InputViewHandler.showKeyboard(binding.toolbar.searchView)
        }
        binding.toolbar.searchView?.requestFocus()
        InputViewHandler.showKeyboard(binding.toolbar.searchView)

        binding.swipeLayout?.setOnRefreshListener {
            // The swipe indicator is turned off right away. Progress is then shown by pclItem's
            // loading state, which the load-state listener sets.
            binding.swipeLayout?.isRefreshing = false
            loadPage()
        }

        // Consumes every editor action, because it returns true in all cases. Only
        // IME_ACTION_SEARCH with non-blank text starts a search.
        binding.toolbar?.searchView?.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputViewHandler.hideKeyboard(textView)
                if (!TextUtils.isEmpty(textView.text.toString().trim())) {
                    mQuery = textView.text.toString().trim()
                    loadPage()
                }
            }
            true
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun loadPage() {
        // Detaches the previous run's observer so an older query's pages can't reach the adapter.
        feedLiveData?.removeObservers(this)
        val feed = viewModel.getChannelFeed(mQuery).asLiveData().distinctUntilChanged()
        feedLiveData = feed
        feed.observe(this) {
            // Cancels the previous submitData before submitting new paging data. The adapter
            // therefore only collects the newest emission.
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                // Wraps each Article as a FeedItem, the row model that CommonFeedsAdapter
                // displays.
                feedsAdapter?.submitData(it.map { FeedItem(it) })
            }
        }
        loadStateListener?.let { feedsAdapter?.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = {
            val isLoading = it.refresh is LoadState.Loading
            if (isLoading) {
                Logger.e("search:loading")
                binding.pclItem?.showLoading()
            } else {
                val isListEmpty =
                    it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && feedsAdapter?.itemCount!! < 1
                if (isListEmpty) {
                    Log.d("Searched result:", mQuery.toString())
                    binding.pclItem?.inflateCustomEmptyView(R.layout.search_empty, mQuery);
                    Logger.e("search:empty")
                } else {
                    Logger.e("search:content")
                    binding.pclItem?.showContent()
                    // When several loads fail, the first match wins: prepend, then append, then
                    // refresh. The error view's retry calls loadPage with the same mQuery.
                    val errorState = when {
                        it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                        it.append is LoadState.Error -> it.append as LoadState.Error
                        it.refresh is LoadState.Error -> it.refresh as LoadState.Error
                        else -> null
                    }
                    errorState?.let {
                        binding.pclItem?.showError {
                            loadPage()
                        }
                    }
                }
            }
        }
        loadStateListener = listener
        feedsAdapter?.addLoadStateListener(listener)
    }

    override fun onNewIntent(intent: Intent) {
        Logger.e("onnew intent")
        // For a new ACTION_SEARCH intent, the search reruns with the current mQuery. This path
        // does not read the intent's query extra.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            loadPage()
        }
    }
}
