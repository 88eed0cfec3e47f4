/*
 * Lists video feed sections in a RecyclerView, asking MMApp for the feed on each resume and
 * filling the list from the bus event that answers it. The fragment is subscribed to the bus only
 * between onStart and onStop, so only responses in that span reach it. It also times how long the
 * page is visible and, for the "us" language, sends that time to a tracker when it is hidden,
 * paused or its view is destroyed.
 */
package com.online.AndroidJalratix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.VolleyRequestFailedVideoFeeds;
import com.online.AndroidJalratix.adapters.VideoFeedsAdapter;
import com.online.AndroidJalratix.beans.VideoFeedsSectionTitles;
import com.online.AndroidJalratix.beans.videos.VideoFeed;
import com.online.AndroidJalratix.messages.VolleyVideoFeedsRequestSuccess;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link VideoFeedsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VideoFeedsFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Bundle key for the clicked channel, which becomes homeChannel and is sent with each ping.
     */
    private static final String CHANNEL_NAME_CLICKED = "hchannel_name";

    private String mParam1;
    private String mParam2;
    private String homeChannel;
    private String channelClicked;
    List<VideoFeed> mVideoDetail;
    VideoFeedsAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    RecyclerView videoRecyclerView;
    ProgressBar progressBar;
    private LinearLayout unableView;

    private TextView unableText;
    /**
     * True once a ping has been sent for the current visible span; onDestroyView checks it so that
     * it does not send a second one.
     */
    private boolean isPingEventSent;
    /**
     * Start of the current visible span in milliseconds; 0 means no span is being timed.
     */
    long startTime = 0;
    private long stopTime = 0;

    public VideoFeedsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VideoFeedsFragment.
     */
    public static VideoFeedsFragment newInstance(String param1, String param2, String clickedChannel) {
        VideoFeedsFragment fragment = new VideoFeedsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(CHANNEL_NAME_CLICKED, clickedChannel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            homeChannel = getArguments().getString(CHANNEL_NAME_CLICKED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.videofeedsfragment, container, false);
        // Fixed size lets the RecyclerView skip a relayout when only the adapter contents change.
        videoRecyclerView = view.findViewById(R.id.recycle_view_videos);
        videoRecyclerView.setHasFixedSize(true);
        progressBar = view.findViewById(R.id.progress_bar);
        mVideoDetail = new ArrayList<>();
        unableView = (LinearLayout) view.findViewById(R.id.unableLayout);
        unableText = view.findViewById(R.id.unableReason);

        Button retry = view.findViewById(R.id.retry);
        //set up onClick action for retry
        retry.setOnClickListener(v -> loadPage());
        videoRecyclerView.setLayoutManager(mLayoutManager);
        videoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Each response replaces the contents of mVideoDetail; this list is also emptied here, when
        // the view is rebuilt.
        mVideoDetail.clear();
        mAdapter = new VideoFeedsAdapter(mVideoDetail, getContext());
        videoRecyclerView.setAdapter(mAdapter);

        // If the app's home channel name contains the argument, the full name is used, e.g. "ab"
        // becomes "abc" when the home name is "abc"; otherwise the argument is kept.
        homeChannel = MMApp.get().getHomeChannelName().contains(homeChannel) ? MMApp.get().getHomeChannelName() : homeChannel;
        return view;
    }

    /*
    * This method will send a volley request
    * */
    public void loadPage() {
        // Hides any earlier error before the request; the response or failure handler shows it
        // again if needed.
        unableView.setVisibility(View.GONE);
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        MMApp.get().callVideoFeedRequest(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        MMApp.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The feed is requested again on every resume, and the timer restarts only if the page is
        // the one the user sees.
        loadPage();
        if (getUserVisibleHint()) {
            isPingEventSent = false;
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the current visible span and reports it.
        sendSectionPing();
    }

    @Subscribe
    @SuppressWarnings("unchecked")
    public void onHttpResponseReceived(VolleyVideoFeedsRequestSuccess<VideoFeed[]> videoFeeds) {
        try {
            // Only events whose payload is a VideoFeed array are handled; any other payload leaves
            // the list unchanged.
            if (videoFeeds.response.getClass().getSimpleName().equals(VideoFeed[].class.getSimpleName())) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                List<VideoFeedsSectionTitles> videosTitlesList = new ArrayList<>();
                List<VideoFeed> videoList = Arrays.asList(videoFeeds.response);
                // The old list is replaced, not appended to, so repeated loads do not duplicate
                // sections.
                mVideoDetail.clear();
                for (VideoFeed videoFeed : videoList) {
                    // Feeds without video details are dropped, and titles are built only for kept
                    // feeds, so the title list lines up with mVideoDetail.
                    if (!videoFeed.getVideoDetails().isEmpty()) {
                        mVideoDetail.add(videoFeed);
                        VideoFeedsSectionTitles videoFeedsTitles = new VideoFeedsSectionTitles();
                        videoFeedsTitles.setSectionPath(videoFeed.getSectionPath());
                        videoFeedsTitles.setTitle(videoFeed.getVideoTitle());
                        videosTitlesList.add(videoFeedsTitles);
                    }
                }
                mAdapter.setSectionTitles(videosTitlesList);
                mAdapter.notifyDataSetChanged();
                // When every feed is empty, the unable view is shown over the list.
                if (videosTitlesList.size() == 0) {
                    unableView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            // Errors while building the list are only logged, which can leave the progress bar
            // visible.
            ex.printStackTrace();
        }
    }

    /*
    * This is called when failure occur
    * */
    @Subscribe
    public void onRequestFailed(VolleyRequestFailedVideoFeeds videoFail) {
        // The offline message is set only without internet. The progress bar is hidden and the
        // unable view is shown on every failure.
        if (!MMApp.get().isInternetPresent()) {
            unableText.setText(getResources().getString(R.string.no_internet));
        }
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        unableView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts a new span; becoming hidden reports the one that was running.
        if (isVisibleToUser) {
            isPingEventSent = false; // reset flag
            startTime = System.currentTimeMillis();
        } else {
            sendSectionPing();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports a span that is still open when the view goes away.
        if (!isPingEventSent) {
            sendSectionPing();
        }
    }

    private void sendSectionPing() {
        // Pings are sent only when the app language is "us".
        if (MMApp.get().lang.equals("us")) {
            try {
                // The startTime guard and its reset to 0 mean one ping per span; e.g. start 1000
                // and stop 6000 send 5000 ms, and a second call before the next start sends
                // nothing.
                if (startTime > 0) {
                    stopTime = System.currentTimeMillis();
                    long elapse = stopTime - startTime;
                    isPingEventSent = true;
                    TrackerEvents.trackChannelPing(Tracker.instance(),
                            getContext(), homeChannel, 100, elapse);
                    startTime = 0;
                }
            } catch (Exception ex) {

            }
        }
    }
}
