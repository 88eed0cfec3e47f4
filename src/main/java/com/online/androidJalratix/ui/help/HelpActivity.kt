/*
 * Shows a four-page help walkthrough in a ViewPager2 fed by HelpPagerAdapter, with four indicator
 * views and skip and next buttons. onCreate inflates the binding, reads the start flag from the
 * launching intent, attaches the adapter and then registers the listeners. A page callback
 * repaints the indicators so that only the current page's view uses progress_color. On the last
 * page the skip button reads txt_launch when the activity was opened with the start flag. Next
 * moves forward one page or finishes on the last page, and skip finishes on every page.
 */
package com.online.androidJalratix.ui.help

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.online.androidJalratix.BaseActivity
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityHelpBinding

class HelpActivity : BaseActivity() {
    //viewbinding
    lateinit var binding: ActivityHelpBinding

    //from start page
    var isFromStart = false

    companion object {
        /**
         * Intent extra key for a boolean; a caller that puts true here gets the launch label on
         * the last page instead of the skip label.
         */
        val EXTRA_TAG_FROM = "com.online.androidJalratix.ui.help.from"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reads the flag before the adapter and callback are set up, so the first repaint already
        // sees the right value.
        getIntentData()
        // The adapter always supplies four pages, which matches the hard-coded cases 0 to 3 below
        // and the index 3 check in the next button.
        binding.pager.adapter = HelpPagerAdapter()
            // set listener
        initListener()
    }

    private fun getIntentData() {
        isFromStart = intent.getBooleanExtra(EXTRA_TAG_FROM, false)
    }

    private fun initListener() {
        // highlights the indicator of the current page
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The repaint runs on every scroll-state change (dragging, settling, idle), not on
            // page selection, and reads currentItem at that moment; until the first such change
            // the indicators keep whatever colours they started with.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Each branch sets the skip label, paints one indicator with progress_color and
                // the other three with detail_button_pressed; for example currentItem 2 highlights
                // view3 only. A currentItem outside 0 to 3 matches no branch and leaves the views
                // unchanged.
                when (binding.pager.currentItem) {
                    0 -> {
                        binding.skipButton.text = resources.getString(R.string.txt_skip)
                        binding.view1.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.progress_color
                            )
                        )
                        binding.view2.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                        binding.view3.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                        binding.view4.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                    }
                    1 -> {
                        binding.skipButton.text = resources.getString(R.string.txt_skip)
                        binding.view1.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                        binding.view2.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.progress_color
                            )
                        )
                        binding.view3.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                        binding.view4.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                    }
                    2 -> {
                        binding.skipButton.text = resources.getString(R.string.txt_skip)
                        binding.view1.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                        binding.view2.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                        binding.view3.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.progress_color
                            )
                        )
                        binding.view4.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                    }
                    3 -> {
                        // Only the last page can change the label; pages 0 to 2 set txt_skip
                        // again, so swiping back from page 3 restores the skip text.
                        binding.skipButton.text = if (isFromStart) {
                            resources.getString(R.string.txt_launch)
                        } else {
                            resources.getString(R.string.txt_skip)
                        }
                        binding.view1.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                        binding.view2.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                        binding.view3.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.detail_button_pressed
                            )
                        )
                        binding.view4.setBackgroundColor(
                            ContextCompat.getColor(
                                this@HelpActivity,
                                R.color.progress_color
                            )
                        )
                    }
                }
            }
        })
        // On the last page, index 3, next closes the activity; otherwise it moves to currentItem +
        // 1, for example from 1 to 2, and the scroll this starts goes through the callback above,
        // which repaints the indicators.
        binding.nextButton.setOnClickListener {
            if (binding.pager.currentItem == 3) {
                finish()
            } else {
                binding.pager.currentItem += 1
            }
        }
        // Skip finishes on every page, whatever its label; on page 3 with the launch label it
        // closes the activity the same way.
        binding.skipButton.setOnClickListener {
            finish()
        }
    }
}
