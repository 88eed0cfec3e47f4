/*
 * Shows the programme videos of one section, with a row of section chips above them for switching
 * sections. The intent extras give the section list, the starting item and the chip position.
 * onCreate inflates the layout, sets up the toolbar, builds the video adapter and the chips, loads
 * the first section's feed and then requests ads. Each load cancels the previous collection job
 * and collects the view model's flow, showing its loading, success and failure states in pclItem.
 * The chip index sits in the companion object, so every instance of this screen shares it.
 */
package com.online.androidJalratix.ui.video.programmes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.data.models.video.programmes.VideoDetail
import com.online.androidJalratix.databinding.ActivityVideoListBinding
import com.online.androidJalratix.listeners.GenericListener
import com.online.androidJalratix.listeners.ProgrammesClickListener
import com.online.androidJalratix.ui.main.home.GenericAdapter
import com.online.androidJalratix.ui.main.home.MMViewHolderFactory
import com.online.androidJalratix.ui.video.detail.VideoDetailActivity
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoProgrammesListActivity : Hilt_VideoProgrammesListActivity() {


    private val viewModelProgrammes : VideoProgrammesListViewModel by viewModels()

    private lateinit var binding: ActivityVideoListBinding
    private var item: ProgrammesVideoRespItem? = null
    /**
     * The activity is wrapped in this weak reference and passed to both AdUtils calls in showAds.
     */
    var refrence: WeakReference<Activity>? = null
    private var list: ArrayList<ProgrammesVideoRespItem>? = null

    companion object {
        /**
         * Starts at -1, then getIntentExtras sets it from the "position" extra (0 when the extras
         * are missing), and each chip click sets it again.
         */
        var selectedPos = -1
    }

    internal var adapter: VideoProgrammesItemAdapter? = null
    /**
     * Keeps the running feed collection so the next loadPage can cancel it before starting
     * another, so an older section's results cannot reach the adapter after a switch.
     */
    private var feedJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before showAds runs, because both ad calls take this reference.
        refrence = WeakReference(this)
        setupToolbar()
        initUI()
        showAds()
    }

    override fun onDestroy() {
        adapter = null
        adView = null

        super.onDestroy()
    }

    private fun showAds() {
        // Both ads use the same "subsection" key, and if AdUtils.instance() returns null no ad is
        // requested.
        AdUtils.instance()?.showBannerAd(refrence , binding.adViewContainer , "subsection")
        AdUtils.instance()?.showInterstitial(refrence, "subsection")
    }
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.channel.setText(getString(R.string.programmes))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's home or up arrow behaves like the back button.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    internal fun loadPage(sectionPath: String?) {
        feedJob?.cancel()
        feedJob = lifecycleScope.launch {
            // With a null path the coroutine ends without collecting, so the previous job is
            // cancelled and nothing new is shown.
            val sl = sectionPath ?: return@launch
            // collectLatest stops handling an older emission as soon as a newer one arrives.
            viewModelProgrammes.getProgrammesFeeds(sl).collectLatest {
                when (it) {
                    is Result.Success -> {
                        Logger.d("network", "view model success")
                        // An empty videoDetails list shows the empty placeholder, and the adapter
                        // is not given a new list.
                        if (it.value.videoDetails.isNotEmpty()) {
                            adapter?.submitList(it.value.videoDetails)
                            binding.pclItem.showContent()
                        } else
                            binding.pclItem.showEmpty(drawable = R.drawable.video,
                                msg = getString(R.string.empty_video) ,
                                tx = getString(R.string.empty)
                            )
                    }
                    is Result.Failure -> {
                        Logger.d("network", "view model failure")
                        // Retry calls loadPage again with the same path, which cancels this job
                        // first.
                        binding.pclItem.showError {
                            loadPage(sl)
                        }
                    }
                    is Result.Loading -> {
                        Logger.d("network", "view model loading")
                        Logger.d("Video Programmes", "loading")
                        binding.pclItem.showLoading()
                    }
                }
            }
        }
    }

    private fun initUI() {
        // Extras are read first because the chips and the first load need list and item.
        getIntentExtras()
        adapter = VideoProgrammesItemAdapter(object : ProgrammesClickListener {
            override fun onMoreClick(videoSection: ProgrammesVideoRespItem, position: Int) {
              binding.pclItem.snackbar(
                  resources.getString(R.string.txt_not_implemented)
              )
            }

            override fun onItemClick(videoDetail: VideoDetail) {
                val i = Intent(this@VideoProgrammesListActivity, VideoDetailActivity::class.java)
                val bundle = Bundle()
                // The detail screen gets the whole VideoDetail under "param1", plus a nested
                // bundle holding its videoDetail string as "url" and "from" set to "list".
                i.putExtra("param1", videoDetail)
                bundle.putString("url", videoDetail.videoDetail)
                bundle.putString("from", "list")
                i.putExtra("bundle", bundle)
                startActivity(i)
            }

        } , 2)

        binding.recyclerView.adapter = adapter
        setCategoryChips(list)
        // The first load uses the starting item's sectionPath, and if the "item" extra is missing
        // nothing loads.
        loadPage(item?.sectionPath)
    }

    private fun getIntentExtras() {
        list = intent.extras?.getParcelableArrayList("list")
        item = intent.extras?.getParcelable("item")
        // getInt gives 0 for a missing key, and the elvis covers a missing extras bundle.
        selectedPos = intent.extras?.getInt("position") ?: 0
    }

    private fun setCategoryChips(categories: ArrayList<ProgrammesVideoRespItem>?) {
        // Both checks test the same list, because initUI passes list itself.
        if (categories == null || list == null) return
        val myAdapter = object :
            GenericAdapter<ProgrammesVideoRespItem>(list!!) {


            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                MMViewHolderFactory.create(
                    view, viewType,
                    object : GenericListener {
                        override fun onClick(item: ProgrammesVideoRespItem, position: Int) {
                            loadPage(item.sectionPath)
                            selectedPos = position
                            // Rebinds every chip after selectedPos has changed.
                            binding.selectionlist.adapter?.notifyDataSetChanged()
                        }
                    }
                )

            override fun getLayoutId(position: Int, obj: ProgrammesVideoRespItem): Int {
                return R.layout.item_chip_programmes
            }
        }
        binding.selectionlist.setHasFixedSize(true)
        binding.selectionlist.adapter = myAdapter
        // Scrolls the chip row to the position read from the extras.
        binding.selectionlist.scrollToPosition(selectedPos)
    }
}
