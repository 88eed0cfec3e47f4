/*
 * Shows a section's videos in a two-column grid, with a toolbar spinner for switching between
 * section titles. The video list, title, section path, section list and starting spinner position
 * arrive through the arguments bundle and are read in onCreate. Picking a spinner entry records
 * the section, passes its title to the grid adapter, logs a tracking event and, when online, asks
 * the app to load page 0 of that section. Results come back through the app's event bus: a success
 * replaces the shown list in place, and a failure reveals the "unable" panel with its retry
 * button.
 */
package com.online.AndroidJalratix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.GridSpacingItemDecoration;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.adapters.VideoFeedsListAdapter;
import com.online.AndroidJalratix.beans.VideoFeedListing;
import com.online.AndroidJalratix.beans.VideoFeedsSectionTitles;
import com.online.AndroidJalratix.beans.videos.VideoDetail;
import com.online.AndroidJalratix.messages.VolleyRequestFailedChannel;
import com.online.AndroidJalratix.messages.VolleyVideoFeedsRequestSuccess;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoFeedsListFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    List<VideoDetail>mVideoDetail;
    RecyclerView videoRecyclerView;
    LinearLayoutManager mLayoutManager;
    VideoFeedsListAdapter mAdapter;
    private TextView unableText;
    private LinearLayout unableView;
    List<VideoFeedsSectionTitles> mList;
    private String mTitle;
    private String mSectionPath;
    VideoFeedsSectionTitles article;
    int submenuposition;
    Spinner spinner;

    public VideoFeedsListFragment() {
    }

    /**
     * The two lists are cast to Serializable, so the List objects passed in must implement it, or
     * the cast throws ClassCastException. The position is only used as the spinner's initial
     * selection.
     */
    public static VideoFeedsListFragment newInstance(List<VideoDetail> mVideoDetail, String title, String sectionPath, List<VideoFeedsSectionTitles> mList,int submenuposition) {
        VideoFeedsListFragment fragment = new VideoFeedsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) mVideoDetail);
        args.putString(ARG_PARAM2, title);
        args.putString(ARG_PARAM3, sectionPath);
        args.putSerializable(ARG_PARAM4, (Serializable) mList);
        args.putInt(ARG_PARAM5, submenuposition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here and is undone in onDestroy, so the subscription spans the
        // whole fragment lifetime, including view recreation.
        MMApp.getBus().register(this);

        if (getArguments() != null) {

            // The grid adapter is built around this same list object, and the success handler
            // refills it in place rather than replacing it.
            mVideoDetail = (List<VideoDetail>) getArguments().getSerializable(ARG_PARAM1);
            mTitle = getArguments().getString(ARG_PARAM2);
            mSectionPath = getArguments().getString(ARG_PARAM3);
            mList = (List<VideoFeedsSectionTitles>) getArguments().getSerializable(ARG_PARAM4);
            submenuposition = (int)getArguments().getInt(ARG_PARAM5);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.videofeeds_list_fragment,container,false);
        Toolbar toolbar = view.findViewById(com.renvofen.election.R.id.toolbar);
        // The span count of 2 matches the column count given to GridSpacingItemDecoration below.
        mLayoutManager = new GridLayoutManager(getActivity(),2);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false); // hide title.

        }

        spinner = (Spinner) view.findViewById(R.id.toolbar_spinner);

        unableView = view.findViewById(R.id.unableView);
        unableText = (TextView) view.findViewById(R.id.unableReason);
        Button btnRetry = view.findViewById(R.id.retry);
        // Retry does nothing until a spinner selection has set article, and it always asks for
        // page 0 of that section.
        btnRetry.setOnClickListener(v -> {
            if (article != null) {
                MMApp.get().callVideoFeedListRequest(0,article.getSectionPath());
            }
        });

        videoRecyclerView = (RecyclerView) view.findViewById(R.id.videolistrecyclerview);
        videoRecyclerView.setHasFixedSize(true);
        videoRecyclerView.setLayoutManager(mLayoutManager);
        videoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        videoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new VideoFeedsListAdapter(mVideoDetail,getContext(),mTitle);

        // Called after mAdapter exists, because the selection listener set up here calls
        // mAdapter.setGallery.
        setSpinner(mList);

        videoRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
    }

    @Subscribe
    public void onHttpResponseReceived(VolleyVideoFeedsRequestSuccess<VideoFeedListing> response) {
        System.out.println("Sam test "+ new Gson().toJson(response.response));
        try {
            // Compares simple class names only, so any response whose class is named
            // VideoFeedListing takes this path.
            if(response.response.getClass().getSimpleName().equals(VideoFeedListing.class.getSimpleName())) {
                unableView.setVisibility(View.GONE);
                VideoFeedListing videoFeedListing  = (VideoFeedListing) response.response;
                // An empty result keeps the previous items on screen instead of clearing the grid,
                // but the adapter is still notified.
                if(videoFeedListing.getVideoDetails().size()>0){
                    mVideoDetail.clear();
                    mVideoDetail.addAll(videoFeedListing.getVideoDetails());

                }
                mAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onRequestFailed(VolleyRequestFailedChannel request) {
        // The reason text is replaced only when offline; otherwise the panel shows whatever text
        // it already had.
        if (!MMApp.get().isInternetPresent()){
            unableText.setText(getResources().getString(R.string.no_internet));
        }
        unableView.setVisibility(View.VISIBLE);

    }

    private void setSpinner(List<VideoFeedsSectionTitles> video) {

        // Titles are added in mList order, so a spinner position indexes mList directly in the
        // listener.
        ArrayList<String> mSection = new ArrayList<>();
        for (int i=0;i<video.size();i++) {

            mSection.add(video.get(i).getTitle());

        }


        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mSection);
        spinner.setAdapter(spinnerAdapter);
        // Preselects the section chosen by the caller; the listener maps each position back to
        // mList.get(position).
        spinner.setSelection(submenuposition);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Kept in a field so the retry button can request the same section again.
                article = mList.get(position);
                mAdapter.setGallery(article.getTitle());
                try {
                    TrackerEvents.trackViewedCollection(Tracker.instance(), getActivity(), "VIDEO_PROGRAMMES", article.getTitle(), article.getTitle());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Offline, no request is made and the panel is shown. Online, the panel is not
                // hidden here; it is hidden only when a successful response arrives.
                if (!MMApp.get().isInternetPresent()){
                    unableText.setText(getResources().getString(R.string.no_internet));
                    unableView.setVisibility(View.VISIBLE);
                }else{

                    MMApp.get().callVideoFeedListRequest(0, article.getSectionPath());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Shows section titles as HTML through Utils.fromHtml. It uses one layout for the closed
     * spinner and another for dropdown rows, and wraps the same list built in setSpinner.
     */
    private class SpinnerAdapter extends BaseAdapter {

        List<String> mItems;

        private SpinnerAdapter(ArrayList<String> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Empties the list that this adapter shares with setSpinner.
         */
        public void clear() {
            mItems.clear();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The tag check stops a recycled closed-spinner view, tagged "NON_DROPDOWN", from
            // being reused as a dropdown row; it is inflated again instead.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(Utils.fromHtml(getTitle(position)));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The mirror of the dropdown check: views without the "NON_DROPDOWN" tag are inflated
            // again with the action-bar item layout.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(Utils.fromHtml(getTitle(position)));

            return convertView;
        }

        /**
         * Returns "" for a negative position, a null or empty list, or a null title, so the
         * TextView never gets a null.
         */
        private String getTitle(int position) {
            String sectionName = null;
            if (position >= 0 && mItems != null && !mItems.isEmpty()) {
                sectionName = mItems.get(position);
                if (sectionName != null) {
                    return sectionName;
                }
            }
            return "";
        }
    }
}
