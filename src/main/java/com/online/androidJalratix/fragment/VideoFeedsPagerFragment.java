/*
 * Hosts a tab strip over a pager of video feed pages, and measures how long this fragment stays
 * visible so it can report that time as a channel ping. The index, position and channel name from
 * the arguments go unchanged to the pager adapter, which creates the pages under this fragment's
 * child fragment manager. A timing interval opens when startTime is set, in onResume while the
 * fragment is hinted visible or when the hint turns true. sendSectionPing closes the interval on
 * pause, on hide or on view teardown, and resets startTime to 0 so a second call with no new start
 * sends nothing.
 */
package com.online.AndroidJalratix.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.adapters.VideoFeedsFragmentPagerAdapter;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.androidJalratix.utils.CustomViewPagerTouch;

public class VideoFeedsPagerFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String CHANNEL_NAME_CLICKED = "hchannel_name";
    private int index,mPos;
    private String homeChannel;
    /**
     * Set once a ping goes out; onDestroyView checks it before sending, and each new interval
     * clears it.
     */
    private boolean isPingEventSent;
    /**
     * A value of 0 means no interval is open, and sendSectionPing skips reporting.
     */
    long startTime = 0;
    private long stopTime = 0;

    public VideoFeedsPagerFragment() {
        // Required empty public constructor
    }

    public static VideoFeedsPagerFragment newInstance(int index,int mPos,String itemTitle) {
        VideoFeedsPagerFragment fragment = new VideoFeedsPagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, index);
        args.putInt(ARG_PARAM2, mPos);
        args.putString(CHANNEL_NAME_CLICKED, itemTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_PARAM1);
            mPos = getArguments().getInt(ARG_PARAM2);
            homeChannel = getArguments().getString(CHANNEL_NAME_CLICKED);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video_feeds_pager,container,false);

        CustomViewPagerTouch mPager = view.findViewById(R.id.viewpager);
        VideoFeedsFragmentPagerAdapter pagerAdapter =
                new VideoFeedsFragmentPagerAdapter(
                        getContext(), getChildFragmentManager(), index,mPos, homeChannel);
        mPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(mPager);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            isPingEventSent = false;
            startTime = System.currentTimeMillis();
        }
        if (getActivity() != null) {
            // When the host activity's isfromhome flag is set, the channel gets a "Home-" prefix
            // only once; for example "News" becomes "Home-News", and later resumes leave it
            // unchanged. A null channel becomes "Home-null".
            if (((MainActivity) getActivity()).isfromhome
                    && (homeChannel == null || !homeChannel.startsWith("Home-"))) {
                String channelName = "Home-" + homeChannel;
                homeChannel = channelName;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the open interval, and the next onResume opens a new one if the fragment
        // is still hinted visible.
        sendSectionPing();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Tab becoming visible: start timing
            isPingEventSent = false;
            startTime = System.currentTimeMillis();


        } else if (!isVisibleToUser) {
            // Tab becoming invisible: report time spent
            Log.e("lenz", "setuservisibility false");

            sendSectionPing();

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag avoids a second report after onPause, and the startTime check inside
        // sendSectionPing also guards against that.
        if (!isPingEventSent) {
            sendSectionPing();
        }

    }
    private void sendSectionPing() {
        try {
            // Example: a start at 1000 and a stop at 6500 report a delta of 5500 ms. If the
            // tracker call throws, startTime is not reset, so the next call reports from the same
            // start.
            if (startTime > 0) {
                stopTime = System.currentTimeMillis();
                long delta = stopTime - startTime;
                isPingEventSent = true;
                TrackerEvents.trackChannelPing(Tracker.instance(),getContext(), homeChannel, 100, delta);

                startTime = 0;
            }
        } catch (Exception e) {
        }
    }
}
