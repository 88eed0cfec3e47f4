/*
 * Shows a paged list of articles for one tag, whose id and name arrive as intent extras. onCreate
 * inflates the layout, sets up the toolbar, copies the extras into the view model, builds the
 * adapter and only then starts paging. The order matters because loadPage hands data to whatever
 * feedsAdapter holds at that moment. Paging data flows from the view model through collectLatest
 * into the adapter, while a second collector mirrors the adapter's refresh state onto the swipe
 * indicator. Tapping an article copies the loaded items into DataHolder and opens the detail
 * pager.
 */
package com.online.androidJalratix.ui.tagCloud

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.databinding.ActivityTagCloudListBinding
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.feedlisting.CommonFeedsAdapter
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment
import com.online.androidJalratix.ui.main.feedlisting.FeedLoadStateAdapter
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.utils.htmlText
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.net.URLDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TagCloudListActivity : Hilt_TagCloudListActivity() {
    companion object {
        const val EXTRA_TAG_ID = "com.online.androidJalratix.ui.tagCloud.TagCloudListActivity.tagId"
        const val EXTRA_TAG_NAME =
            "com.online.androidJalratix.ui.tagCloud.TagCloudListActivity.tagName"
    }

    lateinit var binding: ActivityTagCloudListBinding
    var feedsAdapter: CommonFeedsAdapter? = null
    private var feedJob: Job? = null
    private val viewModel: TagCloudListViewModel by viewModels()
    var refrence: WeakReference<Activity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window's contents in the recent apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityTagCloudListBinding.inflate(layoutInflater)
        // The weak reference is what the ad calls receive, so they do not hold the activity
        // strongly.
        refrence = WeakReference(this)
        setContentView(binding.root)
        setupToolbar()
        // This must come after setContentView, because it reaches into binding views and also runs
        // initUI and loadPage.
        getIntentData()
        showAds()

    }

    private fun showAds() {
        AdUtils.instance()?.showBannerAd(refrence, binding.adViewContainer , "tag")
        AdUtils.instance()?.showInterstitial(refrence, "section")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * The interstitial is requested before the activity is popped.
     */
    override fun onBackPressed() {
        AdUtils.instance()?.showInterstitial(refrence, "section")
        super.onBackPressed()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through onBackPressed, so it also triggers the interstitial,
        // and the result of super is still returned.
        if (item.itemId == android.R.id.home) this.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun getIntentData() {
        intent.apply {
            // Missing extras become empty strings rather than null.
            viewModel.tagId = getStringExtra(EXTRA_TAG_ID) ?: ""
            viewModel.tagName = getStringExtra(EXTRA_TAG_NAME) ?: ""
        }
        // initUI has to run first, because feedsAdapter?.submitData in loadPage would silently do
        // nothing while the adapter is still null.
        initUI()
        loadPage()

        binding.swipe.apply {
            setOnRefreshListener {
                feedsAdapter?.refresh()
                // The indicator is cleared at once, and the load-state collector in loadPage turns
                // it back on while refresh is Loading.
                binding.swipe.isRefreshing = false
            }
            // A pull only counts as a refresh when the list cannot scroll further up, since -1
            // means upward.
            setOnChildScrollUpCallback { parent, child ->
                return@setOnChildScrollUpCallback binding.rvArticleeList.canScrollVertically(-1)
            }

        }
        binding.toolbar.JalratixLogo.setOnClickListener {
            // A local "home" broadcast is sent before this screen finishes.
            val intent = Intent("home")
            intent.putExtra("home", "")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
    }


    fun loadPage() {
        // Cancelling the earlier job keeps a repeat call from leaving two collectors that both
        // submit to the adapter.
        feedJob?.cancel()
        feedJob = lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when new PagingData arrives. If
            // getChannelFeed returns null, nothing is collected.
            viewModel.getChannelFeed()?.distinctUntilChanged()
                ?.collectLatest { pagingData ->
                    feedsAdapter?.submitData(pagingData.map { article ->
                        println("Article" + article.title)
                        FeedFragment.FeedUiModel.FeedItem(article)
                    })

                }
        }

        // This collector is not kept in feedJob, so each call to loadPage adds one more.
        lifecycleScope.launch {
            feedsAdapter?.loadStateFlow?.distinctUntilChanged()?.collect { loadStates ->
                binding.swipe.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }

    }

    private fun initUI() {
        try {
            // URLDecoder turns '+' into a space and "%2C" into ','; malformed input throws and the
            // toolbar title falls back to the raw tag name.
            var tagnamePreview = URLDecoder.decode(viewModel.tagName, "UTF-8")
            binding.toolbar.channel.htmlText("Results for tag - " + tagnamePreview)
        }catch (ex:Exception){
            Log.w("TagCloudListActivity", "Could not decode tag name", ex)
            binding.toolbar.channel.htmlText("Results for tag - " + viewModel.tagName)
        }
            binding.toolbar.channel.isAllCaps=false

        // The snapshot holds only pages already loaded, and non-FeedItem models are filtered out
        // before the articles go to DataHolder. The clicked index is passed as "pos".
        feedsAdapter = CommonFeedsAdapter({ article, index ->
            feedsAdapter?.snapshot()?.items?.filterIsInstance<FeedFragment.FeedUiModel.FeedItem>()?.map{it.feed}
                ?.let { DataHolder.setArticleList(it) }
            val intent = Intent(this@TagCloudListActivity, DetailPagerActivity::class.java)
            intent.putExtra("pos", index)
            startActivity(intent)
        }, { name, path ->

        }, "")

        binding.rvArticleeList.apply {
            // The footer shows the paging load state, and its retry callback reruns the failed
            // load.
            adapter = feedsAdapter?.withLoadStateFooter(
                FeedLoadStateAdapter { feedsAdapter?.retry() }
            )
        }
    }

    private fun removeScrollConflict() {
        binding.rvArticleeList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // On touch down the parent is asked not to intercept. Returning false still lets the
            // list handle the gesture itself.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Keep the parent from taking over the list's own scroll gestures
                if (e.action == MotionEvent.ACTION_DOWN) {
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    override fun onDestroy() {
        feedsAdapter = null
        feedJob = null
        // The store is cleared only on a real finish, so the view model survives a rotation.
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}
