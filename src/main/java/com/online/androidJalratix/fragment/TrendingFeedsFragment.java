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
import com.online.AndroidJalratix.beans.videos.VideoFeed;
import com.online.AndroidJalratix.messages.VolleyVideoFeedsRequestSuccess;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TrendingFeedsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TrendingFeedsFragment extends Fragment {


    /**
     * Argument keys stored in onCreate. The shown code does not read the values afterwards.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    List<VideoFeed> mVideoDetail;
    VideoFeedsAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    RecyclerView videoRecyclerView;
    ProgressBar progressBar;
    private LinearLayout unableView;
    private String channelClicked;
    private TextView unableText;

    public TrendingFeedsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TrendingFeedsFragment.
     */
    public static TrendingFeedsFragment newInstance(String param1, String param2) {
        TrendingFeedsFragment fragment = new TrendingFeedsFragment();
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
        // Inflates the layout only; no views are looked up or bound here.
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.trending_feeds_fragment, container, false);
        return view;
    }


    /*
     * This method will send a volley request
     * */
    public void loadPage() {
        // Requests page 0 of the video feed. Results arrive on the bus, and only while registered
        // between onResume and onPause.
        if (unableView != null)
            unableView.setVisibility(View.GONE);
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        MMApp.get().callVideoFeedRequest(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register and unregister must stay paired; Otto's unregister throws for an object that is
        // not registered.
        MMApp.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }

    /**
     * Receives feed success and failure events while registered; neither handler takes any action.
     */
    @Subscribe
    @SuppressWarnings("unchecked")
    public void onHttpResponseReceived(VolleyVideoFeedsRequestSuccess<VideoFeed[]> videoFeeds) {
    }

    /*
    * This is called when failure occur
    * */
    @Subscribe
    public void onRequestFailed(VolleyRequestFailedVideoFeeds videoFail) {
    }

}
