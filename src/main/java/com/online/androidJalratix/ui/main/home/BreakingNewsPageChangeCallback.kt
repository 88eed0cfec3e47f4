/*
 * Auto-advances the breaking-news pager: every page selection queues one step on the adapter's
 * shared handler, moving to the next page after four seconds or wrapping to page zero from the
 * last.
 */
package com.online.androidJalratix.ui.main.home

import androidx.viewpager2.widget.ViewPager2

class BreakingNewsPageChangeCallback(
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.BreakingNewsViewHolder
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Drops the step queued by the previous selection so only one timer runs.
        adapter.handler?.removeMessages(0)
        // Advance to the next page, wrapping back to the first
        val runnable =
            Runnable {
                val viewPager = holder.binding.breakingViewPager
                if (position < (viewPager.adapter?.let { it.itemCount - 1 } ?: 0)) {
                    viewPager.setCurrentItem(position + 1)
                } else {
                    viewPager.setCurrentItem(0)
                }
            }
        adapter.handler?.postDelayed(runnable, 1000 * 4.toLong())

    }
}
