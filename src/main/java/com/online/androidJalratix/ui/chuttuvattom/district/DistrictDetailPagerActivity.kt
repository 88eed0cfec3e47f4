/*
 * Shows a district's sub-channels as swipeable tabs, with ads and section-view tracking. onCreate
 * inflates the layout, sets up the toolbar, copies the intent extras into the view model and asks
 * it to load sub-channels. When the view model's channels LiveData emits, the pager adapter and
 * tab titles are built from that list and the pager moves to the requested position. Each page
 * selection updates the toolbar title, passes the title to FirebaseDataAnalytics, refreshes banner
 * and interstitial ads and reports the section to LensTracker, choosing section or sub-section
 * fields by level. A weak self-reference is handed to the ad helpers and cleared in onDestroy.
 */
package com.online.androidJalratix.ui.chuttuvattom.district

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityDistrictDetailPagerBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.tagCloud.TagCloudActivity
import com.online.androidJalratix.utils.FeedUtils
import com.online.androidJalratix.utils.ad.AdAnalyticsData
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class DistrictDetailPagerActivity : Hilt_DistrictDetailPagerActivity(), MainEventListener {

    companion object {
        /**
         * Intent key for the tab index to open; getIntentData falls back to 0 when it is absent.
         */
        const val EXTRA_POSITION = "com.online.androidJalratix.ui.chuttuvattom.district" +
                ".DistrictDetailPagerActivity.position"
        /**
         * Intent key for the parent channel code; a missing value becomes an empty string.
         */
        const val EXTRA_CHANNEL_CODE = "com.online.androidJalratix.ui.chuttuvattom.district" +
                ".DistrictDetailPagerActivity.channelCode"
        /**
         * Intent key for the nesting level; it defaults to "1", and only "2" switches page
         * tracking to the sub-section fields.
         */
        const val Level = "Level"
    }

    private lateinit var binding: ActivityDistrictDetailPagerBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Passed to every AdUtils call; it starts null, is set in onCreate and is nulled in onDestroy,
     * so ad calls after destruction receive null.
     */
    var refrence: WeakReference<Activity>? = null
    private val viewModel: DistrictDetailPagerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDistrictDetailPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setupToolbar()
        // Must be set before the interstitial call below, otherwise AdUtils would receive a null
        // reference.
        refrence = WeakReference(this)
        getIntentData()
        var utils = AdUtils.instance()
        utils?.showInterstitial(refrence, "subsection")
        showBannerAd()
    }

    internal fun showBannerAd() {
        AdUtils.instance()?.showBannerAd(refrence, binding.adViewContainer, "subsection")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_tag, menu)
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Tapping the logo sends a local "home" broadcast with an empty "home" extra, then closes
        // this screen.
        binding.toolbar.JalratixLogo.setOnClickListener {
            val intent = Intent("home")
            intent.putExtra("home", "")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        Logger.e("mmad:onstop calling")
    }

    override fun onDestroy() {
        // Unregisters the page callback and detaches the adapter and child views before
        // super.onDestroy tears the activity down.
        binding.pager.unregisterOnPageChangeCallback(pagecallback)
        binding.pager.adapter = null
        binding.tabLayout.removeAllViews()
        binding.adViewContainer.removeAllViews()
        Logger.e("mmad:ondestroy districtdetailpageractivity")
        refrence = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // An interstitial is requested on every back action, including the toolbar up button
        // routed here from onOptionsItemSelected.
        AdUtils.instance()?.showInterstitial(refrence, "subsection")
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_tag -> {
                val intent = Intent(this, TagCloudActivity::class.java)
                try {
                    // Sends the parent and current page codes joined by "<>", e.g. "A" and "B"
                    // give "A<>B"; if no channel exists at the current index, the exception is
                    // swallowed and the tag screen opens without this extra.
                    intent.putExtra(
                        "com.online.androidJalratix.ui.tagCloud.TagCloudActivity.channelCode",
                        viewModel.channelCode + "<>"
                                + (viewModel.channels.value ?: mutableListOf())[binding.pager.currentItem].code
                    )
                } catch (ignored: Exception) {
                }
                startActivity(intent)
            }
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getIntentData() {
        viewModel.run {
            // All three fields are set before getSubChannels so the load sees the final channel
            // code and level.
            currentPosition = intent.getIntExtra(EXTRA_POSITION, 0)
            channelCode = intent.getStringExtra(EXTRA_CHANNEL_CODE) ?: ""
            level = intent.getStringExtra(Level) ?: "1"
            getSubChannels()
        }
        Logger.d("channel code getting ${viewModel.channelCode}")
        // Runs after getSubChannels, so the observer also receives any value already held by the
        // LiveData.
        setUpViewPager()
    }


    private fun setUpViewPager() {
        // Runs on every emission, building a fresh adapter, registering the page callback and
        // attaching a new tab mediator each time.
        viewModel.channels.observe(this) {
            binding.pager.adapter =
                DistrictDetailPagerAdapter(viewModel.channels.value ?: mutableListOf(), viewModel.channelCode, this)
            // Keeps one page on each side of the visible one alive.
            binding.pager.offscreenPageLimit = 1

            binding.pager.registerOnPageChangeCallback(pagecallback)
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                tab.text = (viewModel.channels.value ?: mutableListOf())[position].title
            }.attach()

            // Restores the requested tab; ViewPager2 clamps a position beyond the last item to the
            // last one.
            binding.pager.currentItem = viewModel.currentPosition

        }
    }

    /**
     * Called through MainEventListener so a page can turn swiping on or off.
     */
    override fun onViewPagerScroll(canScroll: Boolean) {
        binding.pager.isUserInputEnabled = canScroll
    }
    /**
     * Held as a field so onDestroy can unregister the same instance that setUpViewPager
     * registered.
     */
    val pagecallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reads the title from the current channel list; an empty or null title leaves the
                // toolbar and Firebase untouched.
                val channelTitle = (viewModel.channels.value ?: mutableListOf())[position].title
                if (channelTitle.isNullOrEmpty().not()) {
                    binding.toolbar.channel.text = channelTitle
                    //Firebase Analytics
                    FirebaseDataAnalytics.addSectionNamesVisited(
                        mFirebaseAnalytics,
                        channelTitle
                    )
                    //Firebase Analytics End
                }
                // Ads and LensTracker reporting run inside Coroutines.main for every selected
                // page, even when the title was empty.
                Coroutines.main {
                    showBannerAd()
                    AdUtils.instance()?.showInterstitial(refrence, "subsection")
                    // For level "2" the page is a sub-section: its title goes to subSectionTitle
                    // and its name is the third tracking argument; otherwise sectionTitle and the
                    // second argument are used. The size check skips tracking when the position is
                    // outside the list. A page coded "B" under channel "A" builds its URL from
                    // "A<>B".
                    if(viewModel.level=="2"){
                        if((viewModel.channels.value ?: mutableListOf()).size>position){
                            with(viewModel) {
                                with((viewModel.channels.value ?: mutableListOf()).get(position)) {
                                    AdAnalyticsData.subSectionTitle = this.title
                                    LensTracker.trackViewedSection(FeedUtils.getSectionUrlFromCode(viewModel.channelCode + "<>" + this.code), null, this.name, this@DistrictDetailPagerActivity)
                                }
                            }}
                    }else {
                        if ((viewModel.channels.value ?: mutableListOf()).size > position) {
                            with(viewModel) {
                                with((viewModel.channels.value ?: mutableListOf()).get(position)) {
                                    AdAnalyticsData.sectionTitle = this.title
                                    LensTracker.trackViewedSection(FeedUtils.getSectionUrlFromCode(viewModel.channelCode + "<>" + this.code), this.name, null, this@DistrictDetailPagerActivity)
                                }
                            }
                        }
                    }
                }

            }
        }
}
