/*
 * Hosts a tabbed pager of video feeds for one section and reports how long the section was
 * visible. onCreate reads the arguments written by newInstance, and onViewCreated passes them to
 * the pager adapter. A timing period opens when startTime is set, either when the fragment becomes
 * visible or when it resumes while visible. sendSectionPing closes the period on pause, on losing
 * visibility and on view destruction. It sends the elapsed milliseconds and resets startTime to
 * zero.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.adapters.VideoFeedsFragmentPagerAdapter
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.online.androidJalratix.utils.CustomViewPagerTouch

class VideoFeedsPagerFragmentEng : Fragment() {
    private var sectionIndex = 0
    private var isPingEventSent = false
    private var homeChannel: String? = null
    private var mPos = 0
    var startTime: Long = 0
    private var stopTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without arguments keeps index 0, position 0 and a null channel.
        if (arguments != null) {
            sectionIndex = requireArguments().getInt(ARG_PARAM1)
            mPos = requireArguments().getInt(ARG_PARAM2)
            homeChannel = requireArguments().getString(CHANNEL_NAME_CLICKED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_feeds_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mViewPager = view.findViewById<CustomViewPagerTouch>(R.id.viewpager)
        mViewPager.adapter =
            VideoFeedsFragmentPagerAdapter(context,
                childFragmentManager,
                sectionIndex,
                mPos,
                homeChannel)
        val tabLayout = view.findViewById<TabLayout>(R.id.sliding_tabs)
        tabLayout.setupWithViewPager(mViewPager)
    }

    override fun onResume() {
        super.onResume()
        // Only a page marked visible restarts timing on resume, so hidden pages in the pager
        // collect no time.
        if (userVisibleHint) {
            isPingEventSent = false
            startTime = System.currentTimeMillis()
        }
        if (activity != null) {
            val mActivity = activity as MainActivity?
            if (mActivity!!.isfromhome && homeChannel?.startsWith("Home-") == false) {
                homeChannel = "Home-" + homeChannel
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This closes the current period. Because of the startTime guard, a second close before a
        // restart sends nothing.
        sendSectionPing()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager toggles this as pages swap: becoming visible opens a new period and becoming
        // hidden closes it.
        if (isVisibleToUser) {
            isPingEventSent = false
            startTime = System.currentTimeMillis()
        } else {
            Log.e("lenz", "setuservisibility false")
            sendSectionPing()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // isPingEventSent is true after any send, so this runs only when no ping went out since
        // the last restart.
        if (!isPingEventSent) {
            sendSectionPing()
        }
    }

    private fun sendSectionPing() {
        try {
            // A startTime of 0 means no period is open, which keeps pause, hide and destroy from
            // counting one period twice. Example: a start of 10000 and a stop of 25000 send a
            // diffTime of 15000 with the value 100.
            if (startTime > 0) {
                stopTime = System.currentTimeMillis()
                val diffTime = stopTime - startTime
                isPingEventSent = true
                TrackerEvents.trackChannelPing(Tracker.instance(), context,
                    homeChannel, 100, diffTime)
                startTime = 0
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val CHANNEL_NAME_CLICKED = "hchannel_name"
        /**
         * Puts the section index, position and clicked channel name into the arguments bundle,
         * which the fragment keeps across recreation and onCreate reads back.
         */
        @JvmStatic
        fun newInstance(i: Int, mPos: Int, channelNameClicked: String?): VideoFeedsPagerFragmentEng {
            val fragment = VideoFeedsPagerFragmentEng()
            val args = Bundle()
            args.putInt(ARG_PARAM1, i)
            args.putInt(ARG_PARAM2, mPos)
            args.putString(CHANNEL_NAME_CLICKED, channelNameClicked)
            fragment.arguments = args
            return fragment
        }
    }
}
