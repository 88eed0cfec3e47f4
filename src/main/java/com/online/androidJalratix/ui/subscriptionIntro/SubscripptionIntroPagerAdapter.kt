/*
 * Supplies a ViewPager2 with a fixed number of intro pages, building each page's fragment from its
 * position through SubscriptionIntroImageFragment.newInstance.
 */
package com.online.androidJalratix.ui.subscriptionIntro

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference

class SubscripptionIntroPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    var registeredFragments = SparseArray<Fragment>()
    var mCurrentFragment: Fragment? = null
    /**
     * Only positions 0 and 1 are requested, so the fragment's position-2 controls stay hidden on
     * both pages.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return SubscriptionIntroImageFragment.newInstance(position)
    }

    val currentFragment: WeakReference<Fragment>
        get() = WeakReference(mCurrentFragment)
}
