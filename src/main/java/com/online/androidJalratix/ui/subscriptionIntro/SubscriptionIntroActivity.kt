/*
 * Runs a paged intro screen whose Next button moves through the pages and, on the last page, marks
 * the intro as seen and leaves it. While the screen is started, it collects the ad configuration
 * from the view model's repository and stores whether polls are on and their fields. That flag
 * later picks the election screen or the main screen. Leaving can go through an empty activity
 * with an app-open ad, and then the local "appopenad" broadcast continues to the next screen. The
 * receivers registered in onCreate must match those unregistered in onDestroy.
 */
package com.online.androidJalratix.ui.subscriptionIntro

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.databinding.ActivitySubscriptionIntroBinding
import com.online.androidJalratix.ui.EmptyActivity
import com.online.androidJalratix.ui.election.ElectionActivity
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubscriptionIntroActivity : Hilt_SubscriptionIntroActivity() {
    private lateinit var binding: ActivitySubscriptionIntroBinding
      val viewModel: SubscriptionIntroViewModel by viewModels()
    private var lastIndex = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()


        binding = ActivitySubscriptionIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // lastIndex is the zero-based position of the last page. With 1, the second page shows
        // Done, and a Next tap there ends the intro instead of paging.
        lastIndex = 1

        setUpViewPager()
        initListeners()
        // Both receivers stay registered until onDestroy, so a broadcast can still start the next
        // screen while the activity is stopped.
        with(LocalBroadcastManager.getInstance(this)) {
            registerReceiver(
                appOpenAdReceiver,
                IntentFilter("appopenad")
            )
            registerReceiver(
                exploreReceiver,
                IntentFilter("explore_premium")
            )

        }
    }


    override fun onDestroy() {
        with(LocalBroadcastManager.getInstance(this)) {
            unregisterReceiver(appOpenAdReceiver)
            unregisterReceiver(exploreReceiver)

        }
        super.onDestroy()
    }

    private fun initListeners() {
        lifecycleScope.launch {
            // The collection restarts each time the activity reaches STARTED and is cancelled when
            // it stops, so getAdvApi(false) is requested again after each return to the
            // foreground.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.advtRepository.getAdvApi(false).collectLatest {
                    when (it) {
                        is Result.Loading -> {}
                        is Result.Failure -> {}
                        is Result.Success -> {
                            // A null showpolls keeps the view model's previous value. pollFields
                            // is copied only when showpolls is true.
                            it.value.showpolls?.let {
                                viewModel.showPolls = it
                            }
                            if (it.value.showpolls != null && it.value.showpolls!!) {
                                viewModel.pollFields = it.value.poll
                            }
                        }
                    }
                }
            }
        }


        // Only a true value from the view model ends the intro. False values are ignored.
        viewModel.callDoneButton.observe(this) {
            if (it) {
                callDoneButton()
            }
        }
        binding.textNext.setOnClickListener {
            // Example with lastIndex 1: Next on page 0 moves to page 1, and Next on page 1 calls
            // callDoneButton.
            if (binding.viewPager.currentItem == lastIndex) {
                callDoneButton()
            } else {
                changeView()
            }
        }

        binding.textSkip.setOnClickListener {
        }
    }


    private fun changeView() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
    }


    private fun callDoneButton() {
        Logger.e("got done click")
        // The flag is written in GlobalScope, so finishing the activity does not cancel it. It
        // runs alongside navigation, so the next screen may start before the write completes.
        GlobalScope.launch {
            UserPreferences(applicationContext).apply { storeBoolean("is_shown_subscription_intro_screen", true) }
        }

        // The null-safe comparison treats a null availability result as no ad. Poll extras go to
        // EmptyActivity only when polls are on, and then the ad is requested.
        if (AdUtils.showAd && JalratixApp.get().isAppOpenAdAvailable() == true) {
            Logger.e("nav", "empty activity showing${AdUtils.instance()?.canShowAppOpenAd()},${AdUtils.showAd}")
            val intent = Intent(
                this,
                EmptyActivity::class.java
            )
            if (viewModel.showPolls) {
                intent.putExtra("showPolls", viewModel.showPolls)
                intent.putExtra("poll_fields", viewModel.pollFields)
                intent.putExtra("lang", JalratixApp.get().lang)
                intent.putExtra("is_from_home", false)
            }
            startActivity(intent)
            finish()
            // Passing 0 for both animations removes the transition between screens.
            overridePendingTransition(0, 0)
            JalratixApp.get().showAdIfAvailable(true)

        } else {
            startNextActivity()
        }

    }

    private fun startNextActivity() {
        if (viewModel.showPolls) {
            val intent = Intent(this, ElectionActivity::class.java)
            intent.putExtra("lang", JalratixApp.get().lang)
            intent.putExtra("is_from_home", false)
            intent.putExtra("poll_fields", viewModel.pollFields)
            startActivity(intent)
            finish()
        } else {
            // If userPreferences is null, no main screen is started, but this activity still
            // finishes.
            viewModel.userPreferences?.let {
                // Quick read counts as enabled when no value has been stored.
                val quickReadEnabled = it.getStoredBoolean(UserPreferences.QUICK_READ_ENABLED, true)
                NavigationUtils.showMainActivity(this, quickReadEnabled)
            }
            finish()
            overridePendingTransition(0, 0)
        }
    }

    private fun setUpViewPager() {

        //add adapter
        binding.viewPager.adapter = SubscripptionIntroPagerAdapter(this);

        //handle viewpager page changes
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The skip label is hidden on every page. Only the Next button's text changes,
                // becoming Done on the last index.
                if (position == lastIndex) {
                    binding.textNext.text = "Done"
                    binding.textSkip.visibility = View.INVISIBLE
                } else {
                    binding.textSkip.visibility = View.INVISIBLE
                    binding.textNext.text = "Next"
                }

            }

        })
        // The indicator is attached after the adapter is set, so it can read the page count.
        binding.dotsIndicator.setViewPager2(binding.viewPager)
    }

    var exploreReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Only broadcasts with a "title" extra act. They mark the intro as seen and open
                // the main screen with "from" set to explore_premium.
                if (intent.hasExtra("title")) {
                    GlobalScope.launch {
                        UserPreferences(applicationContext).apply { storeBoolean("is_shown_subscription_intro_screen", true) }

                    }
                    val intent1 = Intent(this@SubscriptionIntroActivity, MainActivity::class.java)
                    intent1.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    intent1.putExtra("from", "explore_premium")


                    // addFlags ORs into the existing set, so the repeated NEW_TASK and CLEAR_TOP
                    // change nothing. CLEAR_TASK together with NEW_TASK clears the current task,
                    // removing this activity, before MainActivity starts.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent1)
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }
    var appOpenAdReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                Logger.e(
                    "mmad:appopenad",
                    "response complete observer"
                )
                // The intent is nullable here. Only an intent with an "appopenad" extra continues,
                // through the same startNextActivity path taken when no ad is shown.
                if (intent != null && intent.hasExtra("appopenad")) {
                    startNextActivity()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }
}
