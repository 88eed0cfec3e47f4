/*
 * Shows quick-read articles in a ViewPager2 backed by the view model's quickReadList, and sends
 * the user home when that feed ends, fails to arrive in time, or the home button is tapped.
 * onCreate runs the setup steps in a fixed order: UI, intent handling (which may start a fallback
 * timer), pager, click listeners and then LiveData observers. The observers react to view model
 * flags. They refresh the adapter, toggle the progress and loader views, cancel the pending
 * fallback and leave for home. Read More hands the list to DataHolder and opens the detail pager.
 * onDestroy unregisters callbacks and drops every reference the activity holds.
 */
package com.online.androidJalratix.ui.quickread

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.databinding.ActivityQuickReadBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.AnalyticsData
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuickReadActivity : Hilt_QuickReadActivity(), QuickReadFragment.QuickReadFragInterface {

    /**
     * Smallest scale a page shrinks to while it is swiped in ZoomOutPageTransformer.
     */
    private val MIN_SCALE = 0.85f
    private val MIN_ALPHA = 0.5f
    val viewModel: QuickReadPagerViewModel by viewModels()
    private var adapter: QuickReadPagerAdapter? = null
    private var looper: Looper? = null

    var binding: ActivityQuickReadBinding? = null
    var handler: Handler? = null
    private var mLastClickTime: Long = 0
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    var refrence: WeakReference<Activity>? = null
    var currentPosition: Int = 0
    lateinit var runnable: Runnable

    @Inject
    lateinit var feedRepository: FeedRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window, and it shows blank
        // in the recent-apps list.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityQuickReadBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Ad calls get this weak reference rather than the activity itself, so AdUtils does not
        // keep the activity reachable.
        refrence = WeakReference(this)
        initUi()
        // handleIntentData must run before setupObservers, because it creates handler and
        // runnable, which the requestPage observer cancels.
        handleIntentData()
        setupViewPager()
        setClickListeners()
        setupObservers()
        AnalyticsData.channelName = "quick_read"
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        viewModel?.trackArticleView(firebaseAnalytics)
    }

    private fun setupObservers() {
        // Each handled true is set back to false, so with distinctUntilChanged the next true
        // counts as a fresh change.
        viewModel.isDataChanged.distinctUntilChanged().observe(this) {
            if (it) {
                Logger.e("okhttp notifying adapter")
                binding?.unableContainer?.visibility = View.GONE
                adapter?.notifyDataSetChanged()
                viewModel.isDataChanged.value = false
                // A refresh that reloads page 1 jumps to the first item and reattaches the
                // adapter, so the pager rebinds its pages from the new list.
                if (viewModel.lastPage == 1) {
                    if (viewModel.isRefreshPressed) {
                        binding?.viewPager?.currentItem = 0
                        binding?.viewPager?.adapter = adapter
                        viewModel.isRefreshPressed = false
                    }
                }
            }
        }

        viewModel.showProgress.distinctUntilChanged().observe(this) {
            binding?.progress?.visible(it)
            if (it == false)
                // Hiding progress clears every pending message on the handler, including the
                // ten-second fallback to home.
                handler?.removeCallbacksAndMessages(null)
        }

        viewModel.requestPage.distinctUntilChanged().observe(this) { it ->
            if (it) {
                // The safe call skips its argument when handler is null, and handler is set only
                // together with runnable, so the lateinit runnable is never read before it is
                // assigned.
                handler?.removeCallbacks(runnable)
                binding?.loaderContainer?.visible(false)
                viewModel.requestPage.value = false
            }
        }

        viewModel.endPage.distinctUntilChanged().observe(this) {
            if (it) {
                moveToHome()
            }
        }
    }

    private fun setClickListeners() {
        binding?.appHome?.setOnClickListener {
            try {
                FirebaseDataAnalytics.trackHomeClickInQuickRead(firebaseAnalytics)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Taps less than 500 ms after the last accepted one are ignored. Analytics is logged
            // before this check, so ignored taps are still tracked.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            moveToHome()
        }
    }

    private fun setupViewPager() {
        adapter = QuickReadPagerAdapter(viewModel?.quickReadList, this).apply {
            setInterface(this@QuickReadActivity)
        }
        binding?.viewPager?.setPageTransformer(ZoomOutPageTransformer())
        registerViewPagerPageChangeCallback()
        binding?.viewPager?.adapter = adapter
        // With saving disabled, ViewPager2 does not restore its own current item; page state comes
        // only from the view model.
        binding?.viewPager?.isSaveEnabled = false
    }

    private fun handleIntentData() {
        Logger.e("nav", "inside quick read")
        // Without a "from" extra, no page is requested, so the pager shows only what quickReadList
        // already holds.
        if (intent!!.hasExtra("from")) {
            viewModel.from = intent.getStringExtra("from")
            Logger.e("nav", "inside quick read1" + viewModel.from)
            // The comparison is case-sensitive. A null "from" matches neither value and takes the
            // timed branch.
            if (viewModel.from.equals("top_nav", ignoreCase = false)
                || viewModel.from.equals("bubble", ignoreCase = false)
            ) {
                viewModel.loadPage(1)
            } else {
                Logger.e("nav", "inside quick read2 loadQuickReadSplash")
                looper = Looper.getMainLooper()
                // Falls back to home if loading doesn't finish within 10 seconds
                looper?.let {
                    handler = Handler(it)
                    runnable = Runnable {
                        moveToHome()
                    }
                    handler?.postDelayed(runnable, 10000)
                }
                viewModel.loadPage(1)

            }
        } else {
            Logger.e("nav", "doesn't contain from")
        }
    }

    private fun loadQuickReadSplash() {
        // Collects the splash handler's quick-read flow on the IO dispatcher. collectLatest drops
        // handling of an older result when a newer one arrives, and every result cancels the
        // handler's pending messages first.
        this.lifecycleScope.launch(Dispatchers.IO) {
            application?.let {
                Logger.e("nav","quickreadflow"+ SplashApiHandler.getInstance(it).quickReadFlow)
            SplashApiHandler.getInstance(it)
                    .quickReadFlow.collectLatest { result ->
                            if (result is Result.Success) {
                                Logger.e("nav","quick success")
                            handler?.removeCallbacksAndMessages(null)
                            // A success needs a non-empty list whose first item has articles. For
                            // example, one item with an empty article list goes home.
                            if (result.value != null && result.value.isNotEmpty() && result.value[0].article.isNotEmpty()) {
                                viewModel.handleSuccessResponse(result)
                            } else {
                                Logger.e("nav","success else")
                                moveToHome()
                            }
                        } else {
                                handler?.removeCallbacksAndMessages(null)
                                Logger.e("nav","quick outer else")
                            moveToHome()
                        }
                }
            }
        }
    }


    private fun initUi() {
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        binding?.unableContainer?.visibility = View.GONE
        binding?.progress?.visibility = View.GONE
        // Setting isRefreshPressed first lets the isDataChanged observer reset the pager to item 0
        // once page 1 reloads.
        binding?.refresh?.setOnClickListener {
            viewModel?.isRefreshPressed = true
            viewModel?.loadPage(1)
        }
    }

    private fun registerViewPagerPageChangeCallback() {
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * This handles page navigation
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel?.checkForPagination(position)
            viewModel?.trackArticleView(firebaseAnalytics)
            // Runs on any change of page and also whenever currentPosition is still 0. Starting at
            // 0, selecting 0 gives origin "Direct", swiping to 1 gives "Swipe", and a repeat
            // selection of 1 is skipped.
            if (currentPosition != position || currentPosition == 0) {

                viewModel.origin = if (currentPosition != position) "Swipe" else "Direct"

                currentPosition = position
                try {
                    binding?.adViewContainer?.let {
                        // A banner request is made for every qualifying page change, not once per
                        // screen.
                        AdUtils.instance()?.showBannerAd(refrence, it as ViewGroup, "quickread")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The interstitial call is posted as a main-thread coroutine tied to the
                // lifecycle, so it is cancelled when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    AdUtils.instance()?.showInterstitial(refrence, "quickread")
                }
            }
        }
    }

    private fun moveToHome() {
        try {
            val intentQuick = Intent(this, MainActivity::class.java)
            // Extras from the launching intent are forwarded to MainActivity. The flags clear the
            // current task, so nothing stays behind on the back stack.
            if (intent.extras != null) {
                intentQuick.putExtras(intent.extras!!)
            }
            intentQuick.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intentQuick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentQuick.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intentQuick)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            // Retries the same navigation without the forwarded extras if the first attempt
            // throws.
            val intentQuick = Intent(this, MainActivity::class.java)
            intentQuick.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intentQuick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentQuick.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intentQuick)
            finish()
        }
    }

    override fun onDestroy() {
        binding?.adViewContainer?.removeAllViews()
        // Removes the pending fallback so it cannot start MainActivity after this activity is
        // gone.
        handler?.removeCallbacksAndMessages(null)
        binding?.let {
            it.viewPager.setPageTransformer(null)
            it.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            adapter = null
        }
        // This clears the list on the view model itself, not only the activity's reference to it.
        viewModel?.quickReadList = null
        refrence?.clear()
        adapter = null
        handler = null
        looper = null
        binding = null

        // The ad counter is reset when this screen is destroyed.
        AdUtils.instance()?.resetAdCount()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("onconfiguration", " changed")
        try {
            // Reassigns this activity as the adapter's callback target after a configuration
            // change.
            adapter?.mQuickReadInterface = this
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onReadMoreClick() {
        FirebaseDataAnalytics.trackReadMoreClickInQuickRead(firebaseAnalytics)
        // Uses the view model's currentPosition, not this activity's currentPosition field that
        // onPageSelected updates.
        moveToDetailPage(viewModel.currentPosition)
    }

    private fun moveToDetailPage(position: Int) {
        // The article list goes to DataHolder rather than into the intent. The "pos" and
        // "position" extras both carry the same index.
        viewModel.quickReadList?.let { DataHolder.setArticleList(it) }
        val detailIntent = Intent(this, DetailPagerActivity::class.java)
        detailIntent.putExtra("ChannelClicked", "quickRead")
        detailIntent.putExtra("from", "quickRead")
        detailIntent.putExtra("section", "Quick Read")
        detailIntent.putExtra("pos", position)
        detailIntent.putExtra("position", position)
        startActivity(detailIntent)
    }

    override fun onPause() {
        super.onPause()
        // Adds 1 to the zero-based index to get a page count; leaving at index 4 reports 5.
        FirebaseDataAnalytics.trackSwipedPagesInQuickRead(firebaseAnalytics, viewModel.currentPosition + 1)
    }

    inner class ZoomOutPageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            val pageHeight = view.height
            view.apply {
                when {
                    position < -1 -> { // [-Infinity,-1)
                        // This page is way off-screen to the left.
                    }
                    position <= 1 -> { // [-1,1]
                        // Modify the default slide transition to shrink the page as well
                        val scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position))
                        val vertMargin = pageHeight * (1 - scaleFactor) / 2
                        val horzMargin = pageWidth * (1 - scaleFactor) / 2
                        // Shifts the shrunken page back toward the center. For a 1080x1920 page at
                        // position -0.5, scale is 0.85, vertMargin is 144 and horzMargin is 81, so
                        // translationX is 81 - 72 = 9.
                        translationX = if (position < 0) {
                            horzMargin - vertMargin / 2
                        } else {
                            -horzMargin + vertMargin / 2
                        }

                        // Scale the page down (between MIN_SCALE and 1)
                        scaleX = scaleFactor
                        // Pages beyond ±1 get no new values and keep whatever transform they last
                        // received.
                        scaleY = scaleFactor
                    }
                    else -> { // (1,+Infinity]
                        // This page is way off-screen to the right.
                    }
                }
            }
        }
    }

    companion object
}
