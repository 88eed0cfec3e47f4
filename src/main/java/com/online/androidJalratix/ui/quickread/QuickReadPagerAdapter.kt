/*
 * Gives ViewPager2 one QuickReadFragment per article in the list. Each newly created page gets the
 * activity as its read-more listener.
 */
package com.online.androidJalratix.ui.quickread

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.online.androidJalratix.data.models.channelfeed.Article

class QuickReadPagerAdapter(var list: List<Article>?,
    activity : QuickReadActivity
                            ) : FragmentStateAdapter(activity) {

    private val pageIds: List<Long>? = list?.map { it.hashCode().toLong() }
    var offset = 0
    /**
     * Only createFragment passes this on, so it must be set before pages are created.
     */
    var mQuickReadInterface: QuickReadActivity? = null

    /**
     * A null list shows zero pages.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        // The position is always below getItemCount, so get stays within the list.
        val fragment = QuickReadFragment.newInstance(list?.get(position))
        mQuickReadInterface?.let { fragment.setInterface(it) }
        return  fragment
    }

    /**
     * Only stores the value.
     */
    fun onOffset(verticalOffset: Int) {
        offset = verticalOffset
    }

    fun setInterface(quickReadActivity: QuickReadActivity){
        mQuickReadInterface = quickReadActivity
    }
}
