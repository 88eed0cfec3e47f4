/*
 * Gives the main pager one page for each entry in the shared viewModel.channelsM list and picks
 * each page's fragment from the channel's name and whether its sub list is empty. getCount and
 * getItem both read that list directly, so any change to it must be followed by
 * notifyDataSetChanged before the pager asks for pages again. updateList swaps in a new channel
 * list, rebuilds viewModel.pageIds with one id per channel, and tells the pager to refresh.
 */
package com.online.androidJalratix.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle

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

/**
 * Holds no channel list of its own: every count and page comes from viewModel.channelsM.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while neighbouring
 * pages are created but not resumed.
 */
class MOMainPagerAdapter1(
    fm: FragmentManager,
    val viewModel: MainViewModel,
    lifecycle: Lifecycle,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count equals the channel count: 5 channels give 5 pages, one per channel.
     * The empty check keeps an empty list at 0.
     */
    override fun getCount(): Int  {
        return  if(viewModel.channelsM.isEmpty())  0  else
            viewModel.channelsM.size
    }

    /**
     * The position must be in 0 until channelsM.size, or the list lookup throws. Channels with an
     * empty sub list go to the first branch and channels with sub entries go to the second.
     */
    override fun getItem(position: Int): Fragment {
        Logger.d("createFragment in main viewpager", "${position}/${viewModel.channelsM.size}")
        if(viewModel.channelsM[position].sub.isEmpty()) {
            Logger.d("channel","name:${viewModel.channelsM[position].name}" +
                    ", " +
                    " code:${viewModel.channelsM[position].code}" )

            // Names must match exactly, including case, so a channel named "home" skips
            // HomeFragment and falls to the else branch as a FeedFragment.
            return when(viewModel.channelsM[position].name){
                "Home"->{ HomeFragment() }
                "newsAds" -> { NewsAdFragment.newInstance(viewModel.channelsM[position].path)  }
                "Saved news"->{ SavedNewsFragment() }
                "Photo Gallery"-> { GalleryFragment.newInstance(viewModel.channelsM[position]) }
                "Weather"->{ WeatherFragment() }
                "Videos"->{ VideoPagerFragment.newInstance(viewModel.channelsM[position]) }
                "Currency"->{CurrencyRateFragment()}
                "Editors Pick"->{ EditorsPickFragment.newInstance(viewModel.channelsM[position]) }
                "Notification hub"->{ NotificationHubFragment() }
                "English Videos"->{ VideosFeedsFragment() }
                else->{
                    // Any other name without sub entries becomes a plain feed, which also gets its
                    // page position.
                    FeedFragment.newInstance(position, viewModel.channelsM[position] , viewModel.channelsM[position].code)
                }
            }

        }else{

            Logger.d("channel","name:${viewModel.channelsM[position].name}" +
                    ", " +
                    " code:${viewModel.channelsM[position].code}" )
            // Only "Topics" and "Chuttuvattom" have their own fragments here, and every other
            // channel with sub entries gets the showcase fragment.
            return when(viewModel.channelsM[position].name){
                "Topics"->{
                    Logger.d("pager","Topics")
                    ShowCaseTopicsFragment.newInstance(viewModel.channelsM[position],viewModel.channelsM[position].code)
                }
                "Chuttuvattom"->{
                  Logger.d("pager","Chuttuvattom")
                   ChuttuvattomFragment.newInstance(viewModel.channelsM[position])
               }
                else -> {
                    Logger.d("pager","showcase")
                    FeedShowcaseFragment1.newInstance(viewModel.channelsM[position],viewModel.channelsM[position].code,true)
                }
            }

        }
    }

    /**
     * Clears every channel whatever the position, then notifies, so the pager sees a count of 0
     * before the list is refilled.
     */
    private fun removeFragment(position: Int) {
        viewModel.channelsM.clear()
        notifyDataSetChanged()
    }

    /**
     * First empties the pager, then loads the new channels and notifies again. For example, 3
     * filtered channels give a count of 3 and 3 page ids.
     */
    fun updateList(filteredChannel: List<Channel>) {
        removeFragment(1)
        viewModel.channelsM.clear()
        viewModel.pageIds.clear()
        viewModel.channelsM.addAll(filteredChannel)
        // Replaces pageIds with a new list in channelsM order, built from each channel's hashCode,
        // so channels with equal hash codes get equal ids.
        viewModel.pageIds = viewModel.channelsM.map { it.hashCode().toLong() }.toMutableList()
        notifyDataSetChanged()
    }
}
