/*
 * Gives the pager three pages, each a new SectionFragment whatever the position, so all pages
 * start identical.
 */
package com.renvofen.English.UI

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SectionAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return SectionFragment()
    }

}
