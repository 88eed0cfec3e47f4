/*
 * Shows the sub-channels of one channel as swipeable pages with matching tabs, starting at a
 * position passed in the launch intent. onCreate sets up the binding, toolbar and intent data,
 * then shows a banner ad. The view model loads the sub-channels in the background. Each time the
 * LiveData list arrives, the activity builds the pager adapter, the page-change callback and the
 * tab mediator, then jumps to the start page. Selecting a page updates the toolbar title, the
 * section-view tracking and the shared ad section title.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.online.androidJalratix.databinding.ActivityShowCaseTopicsDetailPagerBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.utils.FeedUtils
import com.online.androidJalratix.utils.ad.AdAnalyticsData
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.htmlText
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class ShowCaseTopicsDetailPagerActivity : Hilt_ShowCaseTopicsDetailPagerActivity(), MainEventListener {

    lateinit var binding: ActivityShowCaseTopicsDetailPagerBinding

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window's content out of screenshots and screen recordings.
        window.run { addFlags(WindowManager.LayoutParams.FLAG_SECURE) }
        binding = ActivityShowCaseTopicsDetailPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before showBannerAd, which hands this reference to AdUtils. Being weak, it
        // does not keep the activity alive.
        refrence = WeakReference(this)
        setupToolbar()
        getIntentData()
        showBannerAd()
    }

     private fun showBannerAd() {
          AdUtils.instance()?.showBannerAd(refrence, binding.adViewContainer, "topics")
     }

      var refrence: WeakReference<Activity>? = null
     private val viewModel: ShowCaseTopicsDetailViewModel by viewModels()

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun getIntentData() {
        // Callers must use these exact extra keys. A missing position starts at page 0, and a
        // missing channel code becomes an empty string.
        viewModel.currentPosition = intent.getIntExtra("com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.position", 0)
        viewModel.channelCode = intent.getStringExtra("com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity.channelCode") ?: ""
        // The load starts before the observer is attached. This still works because LiveData
        // delivers its latest value when an observer is added.
        viewModel.getSubChannels()
        setUpViewPager()
    }

    private fun setUpViewPager() {
        // Runs on every emission of channels. The code reads channels.value rather than list, with
        // an empty list as the fallback.
        viewModel.channels.observe(this) { list ->
            binding.pager.adapter = ShowCaseTopicsDetailAdapter(viewModel.channels.value
                    ?: arrayListOf(), viewModel.channelCode, this)
            binding.pager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.toolbar.channel.htmlText((viewModel.channels.value ?: arrayListOf())[position].title)
                    // The section URL comes from the parent code and the page's code joined by
                    // "<>". For example, "abc" and "x" give "abc<>x".
                    LensTracker.trackViewedSection(
                            FeedUtils.getSectionUrlFromCode("${viewModel.channelCode}<>${
                            (viewModel.channels.value
                                    ?: arrayListOf())[position].code
                            }"),
                            (viewModel.channels.value
                                    ?: arrayListOf())[position].name,
                            null,
                            this@ShowCaseTopicsDetailPagerActivity
                    )
                    // Stored globally so that later ad analytics report the section currently on
                    // screen.
                    AdAnalyticsData.sectionTitle = (viewModel.channels.value ?: arrayListOf())[position].title
                }
            })

            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, i ->
                tab.text = (viewModel.channels.value ?: arrayListOf())[i].title
            }.attach()
            // Called after the adapter and tabs are attached, so the requested page exists when it
            // is selected.
            binding.pager.setCurrentItem(viewModel.currentPosition)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lets the pages turn swiping between pages on or off.
     */
    override fun onViewPagerScroll(canScroll: Boolean) {
        binding.pager.isUserInputEnabled = canScroll
    }
}
