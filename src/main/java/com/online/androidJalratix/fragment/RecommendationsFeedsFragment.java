package com.online.AndroidJalratix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.VolleyRequestFailedVideoFeeds;
import com.online.AndroidJalratix.adapters.VideoFeedsAdapter;
import com.online.AndroidJalratix.beans.VideoFeedsSectionTitles;
import com.online.AndroidJalratix.beans.videos.VideoFeed;
import com.online.AndroidJalratix.messages.VolleyVideoFeedsRequestSuccess;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RecommendationsFeedsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RecommendationsFeedsFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_PARAM1
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    List<VideoFeed> mVideoDetail;
    VideoFeedsAdapter mAdapter;
    RecyclerView videoRecyclerView;
    ProgressBar progressBar;
    private String mParam1;
    private String mParam2;
    private String channelClicked;
    private LinearLayout unableView;
    private TextView unableText;
    LinearLayoutManager mLayoutManager ;

    public RecommendationsFeedsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     */
    public static RecommendationsFeedsFragment newInstance(String param1, String param2) {
        RecommendationsFeedsFragment fragment = new RecommendationsFeedsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         mLayoutManager = new LinearLayoutManager(getActivity());
        View fragmentView = inflater.inflate(R.layout.recommendation_feeds_fragment, container, false);
        mVideoDetail = new ArrayList<>();
        mAdapter = new VideoFeedsAdapter(mVideoDetail, getContext());
        return fragmentView;
    }

    /**
     * Hides the empty/error view, where one is set, and shows progress before requesting video
     * feeds.
     */
    public void loadPage() {
        if (unableView != null)
            unableView.setVisibility(View.GONE);
        if(progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }

        MMApp.get().callVideoFeedRequest(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so a reply that arrives while the fragment
        // is paused is dropped.
        MMApp.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }

    /**
     * Keeps only feeds whose video details are non-empty. Each kept feed is appended to
     * mVideoDetail and gets one section title, so the two lists stay in the same order. Each reply
     * replaces both. If no feed qualifies, the empty view is shown.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleyVideoFeedsRequestSuccess<VideoFeed[]> result){
        VideoFeed[] videoD=null;
        try {
            Class<? extends VideoFeed[]> class1 = result.response.getClass();
            if (class1.getSimpleName().equals(VideoFeed[].class.getSimpleName())) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                videoD=result.response;
                List<VideoFeedsSectionTitles> sectionList=new ArrayList<>();
                List<VideoFeed> videoFeedsIdsLists = Arrays.asList(videoD);
                mVideoDetail.clear();
                for (VideoFeed videoFeed : videoFeedsIdsLists){
                    if(!videoFeed.getVideoDetails().isEmpty()) {
                        mVideoDetail.add(videoFeed);

                        VideoFeedsSectionTitles videoFeedsSectionTitles=new VideoFeedsSectionTitles();
                        videoFeedsSectionTitles.setSectionPath(videoFeed.getSectionPath());
                        videoFeedsSectionTitles.setTitle(videoFeed.getVideoTitle());
                        sectionList.add(videoFeedsSectionTitles);
                    }
                }
                mAdapter.setSectionTitles(sectionList);
                mAdapter.notifyDataSetChanged();
                if(sectionList.size()==0){
                    unableView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * The error view, where one is set, is shown on every failure. The no-internet text and hiding
     * the progress bar happen only when MMApp reports no connection.
     */
    @Subscribe
    public void onRequestFailed(VolleyRequestFailedVideoFeeds _failure){
        if (!MMApp.get().isInternetPresent()) {
            if (unableText != null)
                unableText.setText(getResources().getString(R.string.no_internet));
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        if (unableView != null)
            unableView.setVisibility(View.VISIBLE);
    }
}
