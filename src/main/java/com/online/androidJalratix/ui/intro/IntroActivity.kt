/*
 * Runs the intro: a three-page ViewPager of slider images with a dots indicator, a
 * terms-and-conditions dialog and a notification permission request. onCreate builds the pager and
 * the next-button listener, shows the terms dialog only on a fresh start, and reports the install
 * to LensTracker on every creation. Reaching the third page triggers the permission check once,
 * and selecting it hides skip. Next moves forward, and on the third page it stores the intro-shown
 * flag, opens the subscription intro screen and finishes without an animation.
 */
package com.online.androidJalratix.ui.intro

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityIntroBinding
import com.online.androidJalratix.ui.dialogue.DialogAlerts
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {
    lateinit var binding: ActivityIntroBinding
    /**
     * True means the permission check is still pending; it turns false the first time the third
     * page is reached, and it is not saved, so a recreated activity can ask again.
     */
    private var isPermissionDialogAsked = true
    /**
     * Three images whose order sets the pages; the index 2 checks below treat the third image as
     * the last page.
     */
    private val myImageList = arrayOf(
        R.drawable.slider_jalratix_online,
        R.drawable.slider_offline,
        R.drawable.slider_power_to_you
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViewPager()
        initListeners()
        // savedInstanceState is null only on a first creation; after a recreation the fragment
        // manager restores the dialog itself, so showing it again would stack a second copy.
        if (savedInstanceState == null) {
            val termsAndConditionsDialog = TermsAndConditionsDialog().getInstance()
            termsAndConditionsDialog.show(supportFragmentManager, "NO_INTERNET")
        }
        LensTracker.trackInstallApp(this)
    }

    private fun initListeners() {
        binding.textNext.setOnClickListener {
            when (binding.viewPager.currentItem) {
                // Index 2 is the last of the three pages, so next ends the intro there instead of
                // moving forward.
                2 -> {
                    callDoneButton()
                }
                else -> {
                    changeView()
                }
            }
        }
    }

    private fun changeView() {
        binding.viewPager.invalidate()
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
    }

    private fun callDoneButton() {
        Coroutines.main {
            val userPref = UserPreferences(applicationContext)
            // Stores true under is_shown_intro_screen through UserPreferences.
            userPref.storeBoolean("is_shown_intro_screen", true)
        }
        NavigationUtils.showSubscriptionIntroScreen(this)
        finish()
        // Called after finish to remove the closing transition animation.
        overridePendingTransition(0, 0)
    }

    private fun setUpViewPager() {
        binding.viewPager.adapter = IntroPagerAdapter(supportFragmentManager, myImageList)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // onPageScrolled fires many times during each swipe, and position is the index of the
            // leftmost visible page, so 2 is seen only once the last page reaches the left edge.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                when (position) {
                    2 -> {
                        // ask for the notification permission only once
                        if (isPermissionDialogAsked) {
                            isPermissionDialogAsked = false
                            checkAndroidPermissionEnabled()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Skip is hidden when page 2 is selected, and nothing makes it visible again if the
            // user swipes back.
            override fun onPageSelected(position: Int) {
                when (position) {
                    2 -> {
                        binding.textSkip.visibility = View.INVISIBLE
                    }
                }
            }
        })
        // Bound after the adapter is set, so the indicator works from the pager's three pages.
        binding.dotsIndicator.setViewPager(binding.viewPager)
    }

    private fun checkAndroidPermissionEnabled() {
        try {
            // Requests the permission only when it is not already granted; any exception from the
            // check or the launch is caught and ignored.
            if (ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(POST_NOTIFICATIONS)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. A denial shows the
     * permission-denied dialog, and a grant does nothing further.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
            if (!isGranted) {
                DialogAlerts.displayPermissionDeniedDialog(this)
            }
        }
}
