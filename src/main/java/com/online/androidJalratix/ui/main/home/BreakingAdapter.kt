/*
 * Pages a list of breaking-news articles in a ViewPager2, with one BreakingFragment per article
 * held in the given fragment's child fragment manager and tied to the passed lifecycle. Pages
 * built by createFragment and pages restored from saved state both receive the same
 * HomeAdapterListener.
 */
package com.online.androidJalratix.ui.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.listeners.HomeAdapterListener

class BreakingAdapter(
    val feed: List<Article>,
    fm: Fragment,
    val listener: HomeAdapterListener,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm.childFragmentManager, lifecycle) {

    init {
        // Pages restored from saved state are not built by createFragment, so they get the listener here.
        fm.childFragmentManager.fragments.filterIsInstance<BreakingFragment>().forEach {
            it.setListener(listener)
        }
    }

    override fun getItemCount() = feed.size

    override fun createFragment(position: Int): Fragment {
        // Positions run from 0 to feed.size minus one, as reported by getItemCount.
        return BreakingFragment.newInstance(feed[position]).apply {
            setListener(listener)
        }
    }

}
