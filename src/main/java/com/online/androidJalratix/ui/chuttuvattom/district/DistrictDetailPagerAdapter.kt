/*
 * Supplies a ViewPager2 with one page per channel, choosing the fragment type from each channel's
 * data. FragmentStateAdapter asks getItemCount for the page count and calls createFragment for
 * each position as pages are needed. Every fragment receives the channel and a key joining
 * channelCode and the channel's code with "<>", so "D1" and "C5" give "D1<>C5".
 */
package com.online.androidJalratix.ui.chuttuvattom.district

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseFragment1
import com.online.androidJalratix.ui.main.obituary.ObituaryFragment

class DistrictDetailPagerAdapter(
    private val channels: List<Channel>,
    private val channelCode:String,
    fm: FragmentActivity
) : FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return channels.size
    }

    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment?


        return when {
            // Checked first, so a channel with sub-channels gets the showcase page even if it is
            // named "Obituary".
            channels[position].sub.isNotEmpty() -> {
                fragment =
                    FeedShowcaseFragment1.newInstance(
                        channels[position],
                        "${channelCode}<>${channels[position].code}",
                        false
                    )
                fragment
            }
            channels[position].name == "Obituary"-> {
                fragment =
                    ObituaryFragment.newInstance(
                        channels[position],
                        "${channelCode}<>${channels[position].code}"
                    )
                fragment
            }
            else -> {
                // Only this branch also passes the page position.
                fragment = FeedFragment.newInstance(
                    position,
                    channels[position],
                    "${channelCode}<>${channels[position].code}"
                )
                fragment
            }
        }
    }

}
