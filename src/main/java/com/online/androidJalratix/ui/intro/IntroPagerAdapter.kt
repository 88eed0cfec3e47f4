/*
 * Chooses the intro pager's page for each position: an image page at 0 and 3, a help page at 1,
 * and a notification page at 2. getCount returns 3, so the pager asks only for positions 0 through
 * 2.
 */
package com.online.androidJalratix.ui.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed, and the
 * other pages stop at STARTED.
 */
class IntroPagerAdapter(fragmentManager: FragmentManager, var mMorePhotos:Array<Int>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {

        when(position){
            0,3->{
               // mMorePhotos is indexed by position, so it needs more entries than the largest
               // image position it is asked for. Position 3, for example, needs four entries.
               return IntroImageFragment.newInstance(mMorePhotos[position],position)
            }
            1->{
               return IntroHelpFragment.newInstance()
            }
            2->{
                return IntroNotificationFragment.newInstance(true)
            }
        }
        return IntroImageFragment.newInstance(mMorePhotos[position],position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return "Page " + position
    }

    override fun getCount(): Int {
        return 3
    }

}
