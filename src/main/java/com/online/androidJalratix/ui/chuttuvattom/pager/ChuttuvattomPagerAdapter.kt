/*
 * Turns a list of sub-channels into pager pages, one fragment per channel, each given the key
 * "parentCode<>childCode".
 */
package com.online.androidJalratix.ui.chuttuvattom.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseFragment1

class ChuttuvattomPagerAdapter(
  private val channels: List<Channel>,
  fm: FragmentActivity,
  val channelCode:String
) : FragmentStateAdapter(fm) {

  override fun getItemCount(): Int = channels.size

  override fun createFragment(position: Int): Fragment {
    // A channel with an empty sub list gets a plain FeedFragment; otherwise it gets a showcase
    // fragment. For example, parent "news" and code "kerala" give "news<>kerala".
    return if (channels[position].sub.isEmpty()) {
      FeedFragment.newInstance(position,channels[position],"$channelCode<>${channels[position].code}")
    }else{
      FeedShowcaseFragment1.newInstance(channels[position],"$channelCode<>${channels[position].code}",false)
    }
  }
}
