/*
 * Shows one page of saved articles: arguments packed by newInstance carry a channel, a title and
 * the articles as a JSON string. onCreate copies the arguments into fields, and onCreateView
 * builds the RecyclerView, parses the JSON with Gson into an OfflineList and hands its articles to
 * OfflineListArrayAdapter. Missing data, an empty article list, or any exception while parsing or
 * building the adapter shows the no-articles layout instead.
 */
package com.online.AndroidJalratix.Offline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.view.CustomRecyclerView;

import java.lang.ref.WeakReference;

public class OfflineListFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its arguments.
     */
    private static final String POS = "POS";
    private static final String MPOS = "MPOS";
    private static final String CHANNEL = "CHANNEL";
    private static final String STATUS = "STATUS";
    private static final String DATA = "DATA";
    private static final String TITLE = "TITLE";
    private SharedPreferences settings;
    private String lang;


    private int pos;
    private int mViewpagerPos;
    private String mChannel;
    private String mData;
    private String mTitle;
    private ProgressBar progressBar;

    /**
     * Set in onCreateView; the context reference holds the application context, which is used for
     * the layout manager and preferences.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;

    private CustomRecyclerView newsListViewRecyclerView;
    private LinearLayoutManager mLayoutManager;
    float scale;
    int dpAsPixels64;
    int dpAsPixels8;
    int dpAsPixels4;
    /**
     * Packing the values into the arguments Bundle, rather than constructor fields, lets the
     * framework restore them when it recreates the fragment with the empty constructor.
     */
    public static Fragment newInstance(int position, int mViewpagerPositionNo, String channelClicked,String status,String data,String title) {

        OfflineListFragment fragment = new OfflineListFragment();
        Bundle args = new Bundle();
        args.putInt(POS, position);
        args.putInt(MPOS, mViewpagerPositionNo);
        args.putString(CHANNEL, channelClicked);
        args.putString(STATUS, status);
        args.putString(DATA, data);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public OfflineListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so mData stays null and the page shows
        // the no-articles layout.
        if (getArguments() != null) {
            pos = getArguments().getInt(POS);
            mViewpagerPos = getArguments().getInt(MPOS);
            mChannel = getArguments().getString(CHANNEL);
            mData = getArguments().getString(DATA);
            mTitle= getArguments().getString(TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment is attached, since getActivity() is dereferenced immediately.
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());

            View view = inflater.inflate(R.layout.fragment_offline_list, container, false);

            newsListViewRecyclerView = (CustomRecyclerView) view.findViewById(R.id.newsListViewRecycler);

            newsListViewRecyclerView.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(contextWeakReference.get());
            newsListViewRecyclerView.setLayoutManager(mLayoutManager);
            newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());

            settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
            LinearLayout noArticlesLayout = (LinearLayout)view.findViewById(R.id.layout_noarticles);
            // Hidden at first and made visible only in one of the empty or failure cases below.
            noArticlesLayout.setVisibility(View.GONE);
            lang = settings.getString("pref_locale", "us");
            // The typeface is chosen per locale, using the same "pref_locale" preference and "us"
            // default the adapter reads.
            Typeface tf = MMApp.get().getFont(lang);


            progressBar=(ProgressBar)view.findViewById(R.id.progress);
            progressBar.setVisibility(View.GONE);

            boolean isSystemFont = MMApp.get().getSystemFont();
            Gson gson = new Gson();
        try {
            // Worked cases: null or "" shows the message without parsing; "{...}" with an empty
            // article list shows the message; malformed JSON or a missing article list throws and
            // the catch shows the message.
            if (mData==null||mData.isEmpty()) {
                noArticlesLayout.setVisibility(View.VISIBLE);

            } else {
                OfflineList list = gson.fromJson(mData, OfflineList.class);
                if (list.getArticle().size() <= 0) {
                    noArticlesLayout.setVisibility(View.VISIBLE);
                } else {
                    // getActivity() is passed rather than the stored application context because
                    // the adapter needs a FragmentActivity to start screens and post its toast.
                    OfflineListArrayAdapter newsListAdapter = new OfflineListArrayAdapter(getActivity(), list.getArticle(), tf, mChannel, isSystemFont,mTitle);
                    newsListViewRecyclerView.setAdapter(newsListAdapter);
                }
            }
        }
        catch(Exception e)
        {
            noArticlesLayout.setVisibility(View.VISIBLE);

        }

            return view;


    }}
