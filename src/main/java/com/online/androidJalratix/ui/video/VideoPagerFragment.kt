/*
 * Shows a channel's videos as two swipeable pages under matching tabs: page 0 lists news for the
 * Channel passed in the arguments, and page 1 lists programmes.
 */
package com.online.androidJalratix.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.ui.video.news.VideoNewsFragment
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesFragment
import dagger.hilt.android.AndroidEntryPoint

/** The Malayalam "Videos" channel page: a news tab and a programmes tab. */
@AndroidEntryPoint
class VideoPagerFragment : Hilt_VideoPagerFragment() {

    private val viewModel: VideoPagerViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(channel: Channel) = VideoPagerFragment().apply {
            // Stored under "channel", the key onViewCreated reads back.
            arguments = Bundle().apply { putParcelable("channel", channel) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment was built without newInstance, since the channel argument is then
        // missing.
        val channel = requireArguments().getParcelable<Channel>("channel")!!
        val pager = view.findViewById<ViewPager2>(R.id.video_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            // The count of 2 must agree with createFragment and the tab titles, which both split
            // on position 0 versus any other position.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) VideoNewsFragment.newInstance(channel) else VideoProgrammesFragment()
        }
        // attach() links the tabs to the pages; titles are set per position, so position 1, for
        // example, gets video_tab_programmes.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.video_tabs), pager) { tab, position ->
            tab.setText(if (position == 0) R.string.video_tab_news else R.string.video_tab_programmes)
        }.attach()
    }
}
