/*
 * Supplies one page per channel to a ViewPager2, creating a TopicsListingFragment for each page
 * from that channel's path and the shared channelCode.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.ui.main.topics.TopicsListingFragment

class ShowCaseTopicsDetailAdapter(
    private val channels: List<Channel>,
    private val channelCode: String,
    fm: FragmentActivity
) :
    FragmentStateAdapter(fm) {

    override fun getItemCount(): Int = channels.size

    override fun createFragment(position: Int): Fragment {
        // Every page receives the same two boolean arguments, false then true.
        return TopicsListingFragment.newInstance(channels[position].path, channelCode,false,true)
    }
}
