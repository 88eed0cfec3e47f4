/*
 * Shows a list of news videos for one section, with a row of section chips that switches which
 * section's videos are shown. onCreate inflates the binding and sets up the toolbar. initUI then
 * reads the section list, the chosen section and a position from the intent, attaches the video
 * adapter, builds the chips and loads the chosen section; ads are requested after that. loadPage
 * collects a flow from the view model and turns Loading, Success and Failure into states of
 * pclItem. Tapping a video opens BrightCoveActivity with its ids, and tapping a chip reloads the
 * videos and moves the selection held in selectedPos.
 */
package com.online.androidJalratix.ui.video.news

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.databinding.ActivityVideoListBinding
import com.online.androidJalratix.listeners.GenericListener
import com.online.androidJalratix.listeners.NewsVideoClickListener
import com.online.androidJalratix.ui.main.home.GenericAdapter
import com.online.androidJalratix.ui.main.home.MMViewHolderFactory
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.brightcove.BrightCoveActivity
import com.online.commons.data.model.advts.HomeBarItem
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoNewsListActivity : Hilt_VideoNewsListActivity()
    {
        internal lateinit var binding: ActivityVideoListBinding
        internal val viewModelNews: VideoNewsListViewModel by viewModels()
        private var adapter: VideoNewsItemAdapter? = null
        private var feedJob: Job? = null
        private var item: Section? = null
        private var list: List<Section>? = null

        /**
         * Weak handle to this activity, created in onCreate before showAds passes it to AdUtils.
         */
        var refrence: WeakReference<Activity>? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = ActivityVideoListBinding.inflate(layoutInflater)
            refrence = WeakReference(this)
            setContentView(binding.root)

            setupToolbar()
            initUI()
            showAds()

        }

        /**
         * Both requests use the "subsection" key. This runs last in onCreate, so
         * binding.adViewContainer already exists.
         */
        private fun showAds() {
            AdUtils.instance()?.showBannerAd(refrence, binding.adViewContainer, "subsection")
            AdUtils.instance()?.showInterstitial(refrence, "subsection")
        }

        /**
         * Clears the adapter, section data and job reference before the base teardown. The
         * launched coroutine belongs to lifecycleScope, not to this field.
         */
        override fun onDestroy() {
            adapter = null
            list = null
            item = null
            feedJob = null
            super.onDestroy()
        }

        private fun setupToolbar() {
            setSupportActionBar(binding.toolbar.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            binding.toolbar.channel.text = getString(R.string.video_news_title)
        }

        /**
         * The toolbar's up arrow is handled like the back button, and the event still goes on to
         * the superclass.
         */
        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            if (item.itemId == android.R.id.home)
                onBackPressed()
            return super.onOptionsItemSelected(item)
        }


        /**
         * getIntentExtras must run first, because the chips and the first loadPage read list and
         * item, which it fills.
         */
        private fun initUI() {
            getIntentExtras()

            adapter =
                VideoNewsItemAdapter(object :
                    NewsVideoClickListener {
                    override fun onMoreClick(videoSection: Section, position: Int) {
                    }

                    // Each video tap is logged to LensTracker with the title used as both name
                    // fields. The player then gets the Brightcove account id, the video id, a
                    // genre and the current ad flag.
                    override fun onItemClick(videoDetail: Article) {
                        LensTracker.trackViewedVideos(
                            "VIDEO_NEWS",
                            videoDetail.title,
                            videoDetail.title,
                            videoDetail.brightcoveId,
                            "brightcove",
                            this@VideoNewsListActivity
                        )
                        val intent = Intent(this@VideoNewsListActivity, BrightCoveActivity::class.java)
                        intent.putExtra("brightCodeAccountId",videoDetail.brightcoveAccountId)
                        intent.putExtra("brightId",videoDetail.brightcoveId)
                        intent.putExtra("Genre","VIDEOS")
                        intent.putExtra("adEnabled",  AdUtils.isAdEnabled)
                        startActivity(intent)
                    }
                }, 4
                )

            binding.recyclerView.adapter = adapter
            // setCategoryChips builds from the list field itself, so the argument here is the same
            // list.
            setCategoryChips(list)
            // The first load uses the section passed in as "item". If its sectioncode is null,
            // nothing is loaded.
            loadPage(item?.sectioncode)

        }

        /**
         * The unchecked casts assume the caller put a List<Section> under "list" and a Section
         * under "item". If extras exist but have no "position", getInt gives 0.
         */
        private fun getIntentExtras() {
            val extras = intent.extras
            list = extras?.getSerializable("list") as List<Section>
            item = intent.extras?.getSerializable("item") as Section
            selectedPos = intent.extras?.getInt("position") ?: 0
        }
        internal fun loadPage(sectionPath: String?)
        {
            // Cancelling the previous collection means a slow response for an earlier chip cannot
            // overwrite the section chosen later.
            feedJob?.cancel()
            feedJob = lifecycleScope.launch {
                // A null path ends the new job right away, after the old one has already been
                // cancelled.
                sectionPath?: return@launch
                viewModelNews.getNewsVideosList(sectionPath,false).collectLatest {

                    when (it) {
                        is Result.Success -> {
                            // Only the first response item's article list is shown. For example, a
                            // Success holding [] or [item with no articles] shows the empty view
                            // instead.
                            if(it.value.isNotEmpty() && !it.value[0].article.isEmpty())
                            {
                                adapter?.submitList(it.value[0].article)
                                binding.pclItem.showContent()
                            }
                            else
                            {
                                binding.pclItem.showEmpty(R.drawable.video, getString(
                                    R.string.empty_video ),getString(R.string.empty))
                            }
                        }
                        is Result.Failure -> {
                            // The retry action calls loadPage again with the same path, which
                            // cancels and replaces this job.
                            binding.pclItem.showError { loadPage(sectionPath) }
                        }
                        is Result.Loading -> {
                            binding.pclItem.showLoading()
                        }
                    }
                }
            }
        }

        /**
         * If list is null, no chip adapter is attached and the chip row stays empty.
         */
        private fun setCategoryChips(categories: List<Section>?) {

            list?.let {
                Logger.d("video news size getting in detail list " + it.size)
                val adapter = object : GenericAdapter<Section>(it) {
                    override fun getLayoutId(position: Int, obj: Section): Int {
                        return R.layout.item_chip
                    }

                    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {

                        return MMViewHolderFactory.create(view, viewType, object : GenericListener {
                            override fun onClick(item: Section, position: Int) {
                                super.onClick(item, position)
                                LensTracker.trackViewedCollection(
                                    "VIDEO_NEWS", item.sectiontitle,
                                    item.sectiontitle,
                                    this@VideoNewsListActivity
                                )

                                // The new section starts loading before selectedPos is updated.
                                // notifyDataSetChanged then rebinds every chip, so each one is
                                // redrawn with the new selectedPos.
                                loadPage(item.sectioncode)
                                selectedPos = position
                                binding.selectionlist.adapter?.notifyDataSetChanged()
                            }

                            override fun onClick(item: HomeBarItem, position: Int) {
                                super.onClick(item, position)
                            }

                            override fun onClick(item: ProgrammesVideoRespItem, position: Int) {
                                super.onClick(item, position)
                            }
                        })
                    }
                }
                binding.selectionlist.setHasFixedSize(true)
                binding.selectionlist.adapter = adapter
                // Scrolls the chips so the section passed in is visible. With a missing "position"
                // extra, this is chip 0.
                binding.selectionlist.scrollToPosition(selectedPos)
            }
        }

        companion object {
            /**
             * Lives in the companion object, so one value is shared by every instance of this
             * activity. It starts at -1 until getIntentExtras or a chip tap sets it.
             */
            var selectedPos = -1
        }
    }
