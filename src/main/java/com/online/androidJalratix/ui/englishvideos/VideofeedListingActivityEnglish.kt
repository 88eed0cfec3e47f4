/*
 * Shows a paged list of videos for one section and lets the user switch sections from a toolbar
 * spinner. The starting title, section path, spinner index and the section list come from intent
 * extras and DataHolder.videoList. Choosing a spinner entry sets url and calls initUI, which
 * builds a new adapter, and initUI then calls loadPage. loadPage collects the view model's paging
 * flow into that adapter and registers a load-state listener that switches pclItem between
 * loading, empty, content and error. Tapping a row opens BrightCoveActivity with the video id, and
 * pulling to refresh reloads the current adapter.
 */
package com.online.androidJalratix.ui.englishvideos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import com.online.androidJalratix.R
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.models.video.VideoFeedEngItem
import com.online.androidJalratix.databinding.ActivityVideofeedListingEnglishBinding
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.brightcove.BrightCoveActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagingApi::class)
@AndroidEntryPoint
class VideofeedListingActivityEnglish : Hilt_VideofeedListingActivityEnglish() {

    lateinit var binding: ActivityVideofeedListingEnglishBinding
    var sectionPath: String? = null
    var title: String? = null
    var job: Job? = null
    var feedsAdapter: EnglishVideoFeedAdapter? = null
    val viewModel by viewModels<EnglishVideoFeedViewModel>()

    @Inject
    lateinit var appDatabase: AppDatabase

    /**
     * Section list for the spinner, read from DataHolder.videoList; it may be null.
     */
    var list: List<VideoFeedEngItem>? = null
    var spinner: Spinner? = null
    var refrence: WeakReference<Activity>? = null
    /**
     * Section path passed to the view model; it starts from the sectionPath extra and changes with
     * each spinner choice that has a path.
     */
    var url = ""
    /**
     * Spinner index to preselect; it is 0 when the extra is absent.
     */
    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideofeedListingEnglishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setSpinner, which reads list and position.
        getIntentData()
        setupToolbar()
        setSpinner()
        initListener()
        // The ad calls get a weak reference to this activity, not the activity itself.
        refrence = WeakReference(this)
        AdUtils.instance()?.showBannerAd(refrence, binding.adViewContainer, "subsection")
        AdUtils.instance()?.showInterstitial(refrence, "subsection")
    }

    @ExperimentalPagingApi
    private fun setSpinner() {
        val menuItems: MutableList<String> = ArrayList()
        // With a null list the spinner has no entries, so nothing can be selected and initUI never
        // runs.
        if (list != null) for (feedItem in list!!) {
            menuItems.add(feedItem.videoTitle)
        }
        val customSpinnerAdapter = CustomSpinnerAdapter(this, menuItems)
        binding.toolbar.toolbarSpinner.setAdapter(customSpinnerAdapter)
        binding.toolbar.toolbarSpinner.setSelection(position);
        binding.toolbar.toolbarSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The title changes even when the entry's sectionPath is null, so the Genre extra
                // can differ from the section that is loaded.
                title = list?.get(position)?.videoTitle
                list?.get(position)?.let {
                    // Entries with no sectionPath keep the previous url and adapter.
                    if (it.sectionPath != null) {
                        url = it.sectionPath
                        // No list is loaded in onCreate itself, so a load only starts here, after
                        // a selection.
                        initUI()
                    }

                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun getIntentData() {
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title")
        }
        if (intent.hasExtra("sectionPath")) {
            sectionPath = intent.getStringExtra("sectionPath")
        }
        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", 0)
        }
        // This list is shared through a static holder that the calling fragment fills just before
        // it starts this activity.
        list = DataHolder.videoList
        sectionPath?.let {
            url = it
        }

    }

    private fun initListener() {
        binding.swipeLayout.setOnRefreshListener {
            // Until the first spinner selection feedsAdapter is null, so a pull does nothing.
            feedsAdapter?.refresh()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @ExperimentalPagingApi
    private fun loadPage() {
        // The old collector would otherwise keep submitting the previous section's pages, because
        // its lambda reads feedsAdapter, which now points to the new adapter.
        job?.cancel()
        job = lifecycleScope.launch {
            // collectLatest drops work on an older PagingData when a newer one arrives.
            viewModel.getVideoList(url).collectLatest {
                feedsAdapter?.submitData(it)
            }
        }

        // initUI creates a new adapter each time, so each adapter gets exactly one listener.
        feedsAdapter?.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                binding.pclItem.showLoading()
            } else {
                // The list counts as empty only when the source refresh has finished, append
                // reports the end and the adapter has no rows, for example a section that returns
                // zero videos.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && feedsAdapter!!.itemCount < 1) {
                    binding.pclItem.showEmpty(
                        0,
                        resources.getString(R.string.err_no_data), "", listOf()
                    )
                    binding.swipeLayout.isRefreshing = false
                } else {
                    binding.swipeLayout.isRefreshing = false
                    binding.pclItem.showContent()

                    // When more than one load has failed, prepend is reported first, then append,
                    // then refresh.
                    val error = when {
                        loadState.prepend is LoadState.Error -> loadState.prepend as? LoadState.Error
                        loadState.append is LoadState.Error -> loadState.append as? LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as? LoadState.Error
                        else -> null
                    }
                    error?.let {
                        // The retry action asks the same adapter to repeat its failed loads.
                        binding.pclItem.showError(0, "", "", ""
                        ) { feedsAdapter?.retry() }
                    }
                }
            }
        }
    }

    @ExperimentalPagingApi
    private fun initUI() {

        feedsAdapter = EnglishVideoFeedAdapter() {
            val intent = Intent(
                this@VideofeedListingActivityEnglish,
                BrightCoveActivity::class.java
            )
            intent.putExtra("brightCodeAccountId", getString(R.string.account1))
            intent.putExtra("brightId", it.videoId)
            intent.putExtra("adEnabled", AdUtils.isAdEnabled)
            // Genre carries the current title, from the spinner or from the intent extra.
            intent.putExtra("Genre",title)
            startActivity(intent)
        }

        // The footer adapter shows the append load state below the rows.
        binding.feedRecyclerView.adapter = feedsAdapter!!.withLoadStateFooter(VideoLoadStateAdapter())
        loadPage()
    }


}
