/*
 * Feeds the main ViewPager2 one fragment per channel, reading the channel list from the shared
 * MainViewModel rather than keeping its own copy. updateList fills the view model's channelsM and
 * rebuilds pageIds from each channel's hashCode, then notifies the pager. getItemId and
 * containsItem read those ids so FragmentStateAdapter can match saved fragments to pages.
 * createFragment picks a fragment by the channel's name and by whether it has sub entries.
 * channelsM and pageIds must keep the same length and order, since one position indexes both.
 */
package com.online.androidJalratix.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomFragment
import com.online.androidJalratix.ui.currency.CurrencyRateFragment
import com.online.androidJalratix.ui.editorspick.EditorsPickFragment
import com.online.androidJalratix.ui.englishvideos.VideosFeedsFragment
import com.online.androidJalratix.ui.gallery.GalleryFragment
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseFragment1
import com.online.androidJalratix.ui.main.home.HomeFragment
import com.online.androidJalratix.ui.main.savednews.SavedNewsFragment
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsFragment
import com.online.androidJalratix.ui.newsAds.NewsAdFragment
import com.online.androidJalratix.ui.notificationHub.NotificationHubFragment
import com.online.androidJalratix.ui.video.VideoPagerFragment
import com.online.androidJalratix.ui.weather.WeatherFragment
import com.online.commons.utils.Logger

class MOMainPagerAdapter(
    fm: FragmentActivity,
    val viewModel: MainViewModel
) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        // The pager shows one page per channel: 5 channels give 5 pages.
        return if (viewModel.channelsM.isEmpty()) 0 else viewModel.channelsM.size
    }

    /** The pages are known by the ids that updateList builds, so a new channel list gives new pages. */
    override fun getItemId(position: Int): Long = viewModel.pageIds[position]

    /**
     * FragmentStateAdapter calls this to decide whether a kept fragment still belongs to the data
     * set; a fragment whose id is no longer in pageIds can be dropped.
     */
    override fun containsItem(itemId: Long): Boolean = viewModel.pageIds.contains(itemId)

    /**
     * Channels with no sub entries are matched by exact, case-sensitive name to a dedicated
     * screen, and each match returns at once. Channels with sub entries are checked only against
     * Chuttuvattom and Topics, and every other one becomes a showcase page.
     */
    override fun createFragment(position: Int): Fragment {
        Logger.d("createFragment in main viewpager", "$position/${viewModel.channelsM.size}")
        var frag: Fragment?
        if (viewModel.channelsM[position].sub.isEmpty()) {
            Logger.d(
                "channel_map",
                "position:${position}, name: ${viewModel.channelsM[position].name},  code: ${viewModel.channelsM[position].code}"
            )
            when (viewModel.channelsM[position].name) {
                "Home" -> {
                    return HomeFragment()
                }
                "Photo Gallery" -> {
                    return GalleryFragment.newInstance(viewModel.channelsM[position])
                }
                "Currency" -> {
                    return CurrencyRateFragment()
                }
                "Weather" -> {
                    return WeatherFragment()
                }
                "Videos" -> {
                    // The "Videos" name gives a per-channel VideoPagerFragment when
                    // JalratixApp.isMalayalam is set, and otherwise the same plain
                    // VideosFeedsFragment that "English Videos" gets.
                    return if (JalratixApp.isMalayalam) {
                        VideoPagerFragment.newInstance(viewModel.channelsM[position])
                    } else {
                        VideosFeedsFragment()
                    }
                }
                "newsAds" -> {
                    // Only the channel's path is passed here, not the whole channel.
                    return NewsAdFragment.newInstance(viewModel.channelsM[position].path)
                }
                "Notification hub" -> {
                    return NotificationHubFragment()
                }

                "Editors Pick" -> {
                    return EditorsPickFragment.newInstance(viewModel.channelsM[position])
                }

                "English Videos" -> {
                    return VideosFeedsFragment()
                }
                "Saved news" -> {
                    return SavedNewsFragment()
                }


            }
            // Reached only when no name above matched. For example, a channel named "Sports" with
            // no sub entries gets a FeedFragment built from its position, the channel and its
            // code.
            frag = FeedFragment.newInstance(
                position,
                viewModel.channelsM[position],
                viewModel.channelsM[position].code
            )
        } else {
            Logger.d("channel", "name:${viewModel.channelsM[position].name},  code:${viewModel.channelsM[position].code}")
            val channelName = viewModel.channelsM[position].name

            // A channel with sub entries never reaches the name list above. So any name other than
            // these two, including "Home", becomes a FeedShowcaseFragment1 with the boolean
            // argument set to true.
            when (channelName) {
                "Chuttuvattom" -> {
                    Logger.d("pager", "Chuttuvattom")
                    frag = ChuttuvattomFragment.newInstance(viewModel.channelsM[position])
                }
                "Topics" -> {
                    Logger.d("pager", "Topics")
                    frag = ShowCaseTopicsFragment.newInstance(
                        viewModel.channelsM[position],
                        viewModel.channelsM[position].code
                    )
                }
                else -> {
                    Logger.d("pager", "showcase")
                    frag = FeedShowcaseFragment1.newInstance(
                        viewModel.channelsM[position],
                        viewModel.channelsM[position].code, true
                    )
                }
            }
        }
        return frag
    }

    /**
     * Clears all channels and refreshes the pager; [position] is not used.
     */
    private fun removeFragment(position: Int) {
        viewModel.channelsM.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies the elements of filteredChannel into the view model's list instead of keeping the
     * list passed in. Later changes to that list do not reach the pager until updateList is called
     * again.
     */
    fun updateList(filteredChannel: MutableList<Channel>) {
        Logger.e("pager adapter updateList is calling promo"+filteredChannel.size.toString())
        removeFragment(1)
        viewModel.channelsM.clear()
        viewModel.pageIds.clear()
        viewModel.channelsM.addAll(filteredChannel)
        // Built after addAll so that entry i of pageIds belongs to channel i. A new list object
        // replaces pageIds rather than the old one being refilled.
        viewModel.pageIds = viewModel.channelsM.map { it.hashCode().toLong() }.toMutableList()
        // Must come after the ids are rebuilt, because the pager rereads getItemCount, getItemId
        // and containsItem when it is notified.
        notifyDataSetChanged()
    }
}
