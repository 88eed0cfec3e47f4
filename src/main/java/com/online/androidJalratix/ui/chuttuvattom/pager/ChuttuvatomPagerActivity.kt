/*
 * Shows one channel's sub-channels as swipeable tabbed pages, and the pages themselves are built
 * by ChuttuvattomPagerAdapter. onCreate inflates the layout and sets up the toolbar, then
 * getIntentData stores the start position and channel code in the view model, requests the
 * sub-channels and observes subChannels. Each emitted list builds a fresh adapter, tab titles and
 * page-change handling, then jumps to the stored position. A weak reference to the activity goes
 * to the ad helper on open, on back and on each page selection, and it is cleared in onDestroy.
 */
package com.online.androidJalratix.ui.chuttuvattom.pager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.databinding.ActivityChuttuvattomPagerBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.ui.tagCloud.TagCloudActivity
import com.online.androidJalratix.utils.FeedUtils
import com.online.androidJalratix.utils.ad.AdAnalyticsData
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class ChuttuvatomPagerActivity : Hilt_ChuttuvatomPagerActivity(), MainEventListener {

  /**
   * Replaced on every subChannels emission and nulled in onDestroy.
   */
  private var pagerAdapter: ChuttuvattomPagerAdapter? = null
  lateinit var binding: ActivityChuttuvattomPagerBinding
  val viewModel: ChuttuvattomPagerViewModel by viewModels()
  /**
   * Handed to AdUtils.showInterstitial so the ad helper only gets a weak reference to this
   * activity.
   */
  var refrence: WeakReference<Activity>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityChuttuvattomPagerBinding.inflate(layoutInflater)
    setContentView(binding.root)
    refrence = WeakReference(this)
    setupToolbar()

    getIntentData()

    // An interstitial is requested under the "subsection" label here, and the same request repeats
    // on back and on every page selection.
    AdUtils.instance()?.showInterstitial(refrence, "subsection")
  }

  override fun onDestroy() {
    // Both are dropped before super so this instance no longer holds them after destruction.
    refrence = null
    pagerAdapter = null
    super.onDestroy()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar.toolbar)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    binding.toolbar.JalratixLogo.setOnClickListener {
      // Tapping the logo sends a local "home" broadcast with an empty "home" extra, then closes
      // this screen.
      val intent = Intent("home")
      intent.putExtra("home", "")
      LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
      finish()
    }
  }

  override fun onBackPressed() {
    AdUtils.instance()?.showInterstitial(refrence, "subsection")
    super.onBackPressed()
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    val inflater = menuInflater
    inflater.inflate(R.menu.menu_tag, menu)

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // The up arrow goes through onBackPressed, so it also requests the interstitial.
        onBackPressed()
      }
      R.id.action_tag -> {
        val intent = Intent(this, TagCloudActivity::class.java)
        try {
          intent.putExtra(
            "com.online.androidJalratix.ui.tagCloud.TagCloudActivity.channelCode",
            viewModel.channelCode.toString()
          )
        } catch (e: Exception) {
        }
        startActivity(intent)
      }
    }
    // The superclass result is returned for every item, including the two handled above.
    return super.onOptionsItemSelected(item)
  }

  private fun setUpViewPagerAdapter() {

    viewModel.subChannels.observe(
      this@ChuttuvatomPagerActivity
    ) { channels: List<Channel> ->
      pagerAdapter = ChuttuvattomPagerAdapter(
        channels, this@ChuttuvatomPagerActivity,
        viewModel.channelCode
      )
      binding.pager.adapter = pagerAdapter
      binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          // Title, tracking and ad title are read from the live subChannels value by position, and
          // the title falls back to "" when that value is null.
          binding.toolbar.channel.text = viewModel.subChannels.value?.get(position)?.title ?: ""
          // The section key is "parentCode<>subCode", the same format the adapter gives its
          // fragments; for example, codes "news" and "kerala" give "news<>kerala".
          LensTracker.trackViewedSection(
            FeedUtils.getSectionUrlFromCode(viewModel.channelCode.plus("<>").plus(viewModel.subChannels.value?.get(position)?.code)),
            null, viewModel.subChannels.value?.get(position)?.name, this@ChuttuvatomPagerActivity)
          AdAnalyticsData.subSectionTitle = viewModel.subChannels.value?.get(position)?.title ?: ""
          AdUtils.instance()?.showInterstitial(refrence, "subsection")
        }
      })

      // Tab titles come from the emitted list, in the same order as the pages.
      TabLayoutMediator(
        binding.tabLayout, binding.pager
      ) { tab, position ->
        tab.text = channels[position].title
      }.attach()

      // The position is set after the adapter is attached so the start page applies; for example,
      // EXTRA_POSITION 2 opens the third sub-channel.
      binding.pager.currentItem = viewModel.currentPosition
    }
  }

  private fun getIntentData() {
    // When the extra is missing, the pager starts on the first page.
    viewModel.currentPosition =
      intent.getIntExtra(EXTRA_POSITION, 0)

    viewModel.channelCode = intent.getStringExtra(EXTRA_CHANNEL_CODE) ?: ""
    // The load is requested before observing, and LiveData still delivers its current value once
    // the observer becomes active.
    viewModel.getSubChannels()
    setUpViewPagerAdapter()
  }

  override fun onViewPagerScroll(canScroll: Boolean) {
    // Swiping between pages is turned off while canScroll is false.
    binding.pager.isUserInputEnabled = canScroll
  }

  companion object {
    const val EXTRA_POSITION = "com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvatomPagerActivity.position"

    const val EXTRA_CHANNEL_CODE = "com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvatomPagerActivity.channelCode"
  }

}
