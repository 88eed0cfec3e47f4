/*
 * Shows an editors'-pick feed as a RecyclerView list and mixes native ads into chosen rows of that
 * list. onCreateView builds the views and an adapter over the shared jsonArray list, then calls
 * loadPage. Feed results arrive as bus events: onHttpAbuseListReceived refills jsonArray in place
 * and calls createListUi, and onFailureReceived shows the unable view. Ads are requested for row 2
 * when the fragment becomes visible, and for rows in Constants.mAdPositions once a scroll comes to
 * rest over them. nativePositions marks each requested row false until its ad is placed and true
 * after, and mNativeAdMap links a feed row object to its ad. Time spent visible is counted from
 * startTime and sent as a channel ping when the fragment is hidden or paused.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.EditorsPickFeed;
import com.online.AndroidJalratix.beans.EditorsPickJson;
import com.online.AndroidJalratix.messages.VolleyAbuseSuccess;
import com.online.AndroidJalratix.messages.VolleyRequestFailedEditorsFeed;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorsPickListFragment extends Fragment {
    private static final String POS = "pos";
    private static final String KEY_POSITION = "position";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String BOOK = "book";
    /**
     * SHOWCASETITLE holds the same string as BOOK, so both constants name one Bundle key.
     */
    private static final String SHOWCASETITLE = "book";
    int mClickedPosition;
    int mPosition;
    int scrollDepth;
    private RecyclerView newsListViewRecyclerView;
    private ProgressBar progressBar;
    private List<EditorsPickJson> jsonArray;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<Article> ArticlecopyList;

    private int currentPos;

    private int mNum;

    private SharedPreferences settings;
    private String channelClicked;
    private ShowCasePageNewsListArrayAdapter newsListArrayAdapter;
    private CustomSwipeRefreshLayout swipeContainer;

    private TextView unableText;
    private View unableView;
    private TextView loadingMore;
    private String lang;

    private int totalItemCount;
    private int visibleItemCount;
    /**
     * refreshList puts these paging fields back to the values they start with here.
     */
    private int totalPageInt = 1;
    private int previousTotal = 0;
    private boolean loading = true;
    private int firstVisibleItem;
    private int visibleThreshold = 1;
    private int count = 0;
    private boolean stopLoading = false;
    private boolean stopOfflineLoading = false;

    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    /**
     * createListUi sets this once a non-empty feed has been shown. An ad that loads for row 2 is
     * placed at once only when this is true; otherwise it waits for createListUi to place it.
     */
    Boolean dataLoaded = false;
    Typeface mTypeface;
    String showcaseTitle;
    boolean isSystemFont;
    String mTitle;
    String mCode;
    private HashMap<String, Object> mHashMapArticle;
    private HashMap<String, Object> mHashMap;
    Button retryButton;
    String url;

    /**
     * These page counters keep their starting values in the code shown here.
     */
    private float totalPagefloat = (float) 1.0;
    private float currentPagefloat = (float) 0.0;
    String homeChannel;
    private long startTime = 0;
    private long stopTime = 0;
    private boolean isAdLoaded;
    /**
     * Maps a feed row object to the ad shown in that row. The adapter uses it both to add the ad's
     * view and to report card clicks. Values are weak, so this map alone does not keep an ad
     * alive.
     */
    private Map<EditorsPickJson, WeakReference<InMobiNative>> mNativeAdMap;
    /**
     * The last ad loaded by loadNativeAdsVisiblehint. It stays here until setAdData copies its
     * content into row 2, which can happen later, once the feed has arrived.
     */
    InMobiNative nativeadcontentNative;
    /**
     * Holds a strong reference to every InMobiNative this fragment creates. This matters because
     * mNativeAdMap only keeps weak ones.
     */
    ArrayList<InMobiNative> mNativeHash;
    /**
     * Key is an adapter position. false means an ad was requested but not placed yet, and true
     * means it is placed. The adapter also treats any key present as a row that may show an ad.
     */
    public HashMap<Integer, Boolean> nativePositions;

    /**
     * Only showcaseTitle is written into the arguments Bundle. onCreateView reads it back under
     * the same key.
     */
    public static EditorsPickListFragment newInstance(int num, int channel, String channelname, boolean isSystemFont, String showcaseTitle) {
        EditorsPickListFragment f = new EditorsPickListFragment();
        Bundle args2 = new Bundle();
        args2.putString(SHOWCASETITLE, showcaseTitle);
        f.setArguments(args2);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activityWeakReference = new WeakReference<>(getActivity());
        // Uses the application context rather than the activity. settings below is read through
        // this weak reference right away.
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        // Without arguments the title is an empty string.
        showcaseTitle = getArguments() != null ? getArguments().getString(SHOWCASETITLE) : "";
        isAdLoaded = false;
        mNativeHash = new ArrayList<>();
        nativePositions = new HashMap<>();
        mNativeAdMap = new HashMap<>();
        // Uses the home channel name when it contains the title, and otherwise the title itself.
        // For example, a home name "Top Stories" with the title "Top" gives "Top Stories". The
        // result labels the ping sent by sendSectionPing.
        homeChannel = MMApp.get().getHomeChannelName().contains(showcaseTitle) ? MMApp.get().getHomeChannelName() : showcaseTitle;
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // Defaults to "us". onHttpAbuseListReceived keeps every feed row only for "us".
        lang = settings.getString("pref_locale", "us");
        View rootView = inflater.inflate(R.layout.editors_pick_layout, container, false);
        swipeContainer = rootView.findViewById(R.id.swipeContainer);
        progressBar = rootView.findViewById(R.id.EditorProgress);
        progressBar.setVisibility(View.GONE);
        // This list object is handed to the adapter below and read by it directly. The rest of the
        // class changes it with clear and addAll and never reassigns it, which is why
        // notifyDataSetChanged alone refreshes the view.
        jsonArray = new ArrayList<>();
        jsonArray.clear();
        mTypeface = MMApp.get().getFont(lang);
        isSystemFont = MMApp.get().getSystemFont();

        retryButton = rootView.findViewById(R.id.retry);

        // Retry goes through refreshList, which requests the feed again only when a connection is
        // present.
        retryButton.setOnClickListener(v -> refreshList());

        newsListViewRecyclerView = rootView.findViewById(R.id.EditorsnewsListView);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        newsListViewRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        unableView = rootView.findViewById(R.id.activityDetailsInternetAvailabilityView);
        unableView.setVisibility(View.GONE);
        unableText = rootView.findViewById(R.id.unableReason);
        // At this point currentPos is still 0 and channelClicked is still null, so the adapter
        // receives those values.
        newsListArrayAdapter = new ShowCasePageNewsListArrayAdapter(getActivity(), mTypeface, currentPos, channelClicked, jsonArray, isSystemFont);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

        loadingMore = rootView.findViewById(R.id.loadingMore);
        loadingMore.setVisibility(View.GONE);

        if (progressBar != null) {
            // The spinner stays up until createListUi, onFailureReceived or onPause hides it.
            progressBar.setVisibility(View.VISIBLE);
        }

        newsListViewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both visible positions are read on every scroll state change, but they are used
                // only once the scroll is idle.
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastItem = mLayoutManager.findLastVisibleItemPosition();
                // once scrolling stops, load ads for the ad positions now on screen
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, if rows 0 to 4 are on screen and mAdPositions holds 2 and 7,
                    // only 2 is requested.
                    for (Integer position : Constants.mAdPositions) {
                        {
                            if (position >= firstVisibleItem && position <= lastItem) {
                                // A position already in the map is skipped, so scrolling back over
                                // a requested row does not request another ad for it.
                                if (!nativePositions.containsKey(position)) {
                                    // The entry must be false before the call, because
                                    // loadNativeAds only runs for a key that is present and false.
                                    nativePositions.put(position, false);
                                    loadNativeAds(position);
                                }
                            }
                        }
                    }
                }
            }
        });

        // This is the first feed request. The result comes back later as a bus event, not from
        // this call.
        loadPage();

        // This empties the same list the adapter reads and tells the adapter before refreshing.
        swipeContainer.setOnRefreshListener(() -> {
            jsonArray.clear();
            newsListArrayAdapter.notifyDataSetChanged();
            swipeContainer.setRefreshing(true);
            // When offline, refreshList only stops the swipe spinner, so the list stays empty
            // after this clear. Otherwise createListUi stops the spinner.
            refreshList();
        });


        return rootView;
    }


    /**
     * This can run before onCreateView has created the ad collections, which is why they are
     * created here if still null. onCreateView later replaces them with new instances.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        if (mNativeHash == null) {
            mNativeHash = new ArrayList<>();
        }
        if (nativePositions == null) {
            nativePositions = new HashMap<>();
        }
        // we check that the fragment is becoming visible
        if (isFragmentVisible_) {
            // Once the feed is shown, row 2 is reset and reloaded through loadinititalAds. Before
            // that, the ad is fetched now and held until createListUi places it.
            if (dataLoaded) {
                loadinititalAds();
            } else {
                //  first loading
                if (nativePositions != null) {
                    nativePositions.put(2, false);
                }
                loadNativeAdsVisiblehint(2);
            }

            // Starts timing the visible period. The timer ends in sendSectionPing when the
            // fragment is hidden or paused.
            startTime = System.currentTimeMillis();
        } else {
            sendSectionPing();
        }
    }

    /**
     * Sends a ping only while a visible period is open (startTime > 0). It then resets startTime
     * to 0, so a later hide or pause sends nothing more. For example, visible from 10000 ms to
     * 25000 ms sends 15000.
     */
    private void sendSectionPing() {
        try {
            if (startTime > 0) {
                stopTime = System.currentTimeMillis();
                long diffTime = stopTime - startTime;

                TrackerEvents.trackChannelPing(Tracker.instance(), this.getContext(), homeChannel, 100, diffTime);
                startTime = 0;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Setting row 2 back to false lets loadNativeAds request a fresh ad even when one is already
     * placed there. The request runs 100 ms later on the calling thread's looper.
     */
    public void loadinititalAds() {
        nativePositions.put(2, false);
        new Handler().postDelayed(() -> loadNativeAds(2), 100);
    }

    /**
     * Copies the held ad's description, title and icon URL into the feed row at position, links
     * the row to the ad, and redraws the list. It does nothing if no ad is held or the list has no
     * such row. A missing key in the ad content throws JSONException, which leaves the position
     * false.
     */
    public void setAdData(int position) {
        try {
            if (jsonArray != null && jsonArray.size() > position) {
                if (nativeadcontentNative != null) {
                    JSONObject content = nativeadcontentNative.getCustomAdContent();
                    jsonArray.get(position).setNativeadDescription(content.getString("description"));
                    jsonArray.get(position).setNativeadTitle(content.getString("title"));

                    jsonArray.get(position).setNativeadImage(content.getJSONObject("icon").getString("url"));
                    mNativeAdMap.put(jsonArray.get(position), new WeakReference<>(nativeadcontentNative));
                    if (newsListArrayAdapter != null) {
                        newsListArrayAdapter.notifyDataSetChanged();
                        Log.d("haiii", "Placed ad unit (" + nativeadcontentNative.hashCode() + ") at position " + position);
                        // The position is marked placed only when an adapter exists to show it.
                        nativePositions.put(position, true);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike loadNativeAds, the success handler here does not write into the list. It stores the
     * ad in nativeadcontentNative and places it at row 2 only if the feed is already shown,
     * whatever position was passed. Callers in this class pass 2.
     */
    private void loadNativeAdsVisiblehint(int position) {
        if (nativePositions.containsKey(position)) {
            if (!nativePositions.get(position)) {
                InMobiNative imn = new InMobiNative(getActivity(), 1457579129200L, new NativeAdEventListener() {
                    @Override
                    public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiNative nativeAd) {
                        try {

                            // Kept even when the feed is not in yet, so createListUi can place it
                            // later through setAdData(2).
                            nativeadcontentNative = nativeAd;
                            if (dataLoaded) {
                                setAdData(2);
                            }

                        } catch (Exception e) {
                            Log.e("hai", e.toString());
                        }
                    }

                    @Override
                    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus status) {
                        Log.e("hai", "Failed to load ad. " + status.getMessage());
                    }

                    @Override
                    public void onAdClicked(InMobiNative inMobiNative) {
                    }

                    @Override
                    public void onAdStatusChanged(InMobiNative inMobiNative) {
                    }

                    @Override
                    public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
                    }

                    @Override
                    public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdImpressed(InMobiNative inMobiNative) {
                    }
                });

                // Loading is asynchronous. The listener above receives the result, and the list
                // keeps the object reachable meanwhile.
                imn.load();
                mNativeHash.add(imn);


            }
        }
    }

    /**
     * Requests an ad and, on success, writes its content straight into the feed row at position
     * and links the row to the ad in mNativeAdMap.
     */
    private void loadNativeAds(int position) {
        if (nativePositions.containsKey(position)) {
            if (!nativePositions.get(position)) {
                InMobiNative imn = new InMobiNative(getActivity(), 1457579129200L, new NativeAdEventListener() {
                    @Override
                    public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiNative nativeAd) {
                        try {
                            JSONObject content = nativeAd.getCustomAdContent();
                            // If the list is too short, for example because the feed has not
                            // arrived or was just cleared, the ad is not placed and the position
                            // stays false. The scroll listener skips a position that already has a
                            // key, so it does not request that row again.
                            if (jsonArray != null && jsonArray.size() > position) {
                                jsonArray.get(position).setNativeadDescription(content.getString("description"));
                                jsonArray.get(position).setNativeadTitle(content.getString("title"));

                                jsonArray.get(position).setNativeadImage(content.getJSONObject("icon").getString("url"));

                                mNativeAdMap.put(jsonArray.get(position), new WeakReference<>(nativeAd));
                                if (newsListArrayAdapter != null) {
                                    newsListArrayAdapter.notifyDataSetChanged();
                                    Log.d("haiiied", "Placed ad unit (" + nativeAd.hashCode() + ") at position " + position);
                                    // The row is marked placed only when an adapter exists to
                                    // redraw it.
                                    nativePositions.put(position, true);
                                }

                            }
                        } catch (Exception e) {
                            Log.e("hai", e.toString());
                        }
                    }

                    @Override
                    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus status) {
                        Log.e("hai", "Failed to load ad. " + status.getMessage());
                    }

                    @Override
                    public void onAdClicked(InMobiNative inMobiNative) {
                    }

                    @Override
                    public void onAdStatusChanged(InMobiNative inMobiNative) {
                    }

                    @Override
                    public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
                    }

                    @Override
                    public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdImpressed(InMobiNative inMobiNative) {
                    }
                });

                imn.load();

                // Guards against a call before the list has been created.
                if (mNativeHash != null) {
                    mNativeHash.add(imn);
                } else {
                    mNativeHash = new ArrayList<>();
                    mNativeHash.add(imn);
                }


            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the visible timer only for a fragment that is currently visible to the user.
        // onPause ends the timer through sendSectionPing.
        if (getUserVisibleHint()) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Feed success and failure events are delivered only while registered, that is, between
        // onStart and onStop.
        MMApp.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the visible period and hides both spinners while the fragment is paused.
        sendSectionPing();
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * With a connection, resets the paging counters and isAdLoaded and requests the feed again.
     * Without one, it only stops the swipe spinner and leaves the list as it is.
     */
    private void refreshList() {
        if (MMApp.get().isInternetPresent()) {
            isAdLoaded = false;
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;

            loadPage();
        } else {
            swipeContainer.setRefreshing(false);
        }
    }


    /**
     * Exceptions thrown while starting the request are printed and dropped. The feed outcome
     * reaches this fragment through onHttpAbuseListReceived or onFailureReceived.
     */
    private void loadPage() {
        try {
            MMApp.get().callEditerPickFeed(lang);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops view and settings references. jsonArray, nativePositions and the ad maps are not
     * cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        contextWeakReference = null;
        activityWeakReference = null;
        newsListViewRecyclerView = null;
        mLayoutManager = null;
        settings = null;
        channelClicked = null;
        progressBar = null;
        newsListArrayAdapter = null;
        swipeContainer = null;
        url = null;
        lang = null;
        unableView = null;
        loadingMore = null;
        mHashMap = null;

        mTitle = null;
        mCode = null;


    }

    /**
     * Because of type erasure, the bus delivers every VolleyAbuseSuccess here whatever its type
     * argument. The simple-name check keeps other responses from being treated as an
     * EditorsPickFeed.
     */
    @Subscribe
    public void onHttpAbuseListReceived(VolleyAbuseSuccess<EditorsPickFeed> response) {

        try {
            if (response.response.getClass().getSimpleName().equals("EditorsPickFeed")) {

                List<EditorsPickJson> jsonArrayList = response.response.getEditorsPickJson();
                // Refilled in place so the adapter, which holds this same list, sees the new rows.
                jsonArray.clear();
                jsonArray.addAll(jsonArrayList);
                ArticlecopyList = new ArrayList<>();

                // For "us" every row is copied into ArticlecopyList. For other locales only rows
                // flagged "article" are copied. For example, flags [article, web, article] give 3
                // entries for "us" and 2 otherwise.
                if (lang.equals("us")) {
                    for (int i = 0; i < jsonArray.size(); i++) {

                        Article articlebean = new Article();

                        articlebean.setArticleUrl(jsonArray.get(i).getHyperlink());
                        articlebean.setImgMob(jsonArray.get(i).getImage());
                        articlebean.setTitle(jsonArray.get(i).getTitle());

                        ArticlecopyList.add(articlebean);
                    }
                } else {
                    for (int i = 0; i < jsonArray.size(); i++) {

                        // A row whose flag is null is skipped like any other non-article row.
                        if ("article".equals(jsonArray.get(i).getArticleFlag())) {

                            Article articlebean = new Article();

                            articlebean.setArticleUrl(jsonArray.get(i).getHyperlink());
                            articlebean.setImgMob(jsonArray.get(i).getImage());
                            articlebean.setTitle(jsonArray.get(i).getTitle());

                            ArticlecopyList.add(articlebean);
                        }
                    }
                }

                createListUi();
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every loading indicator and the unable view, then either shows the rows or, for an
     * empty feed, shows the unable view.
     */
    private void createListUi() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
        if (loadingMore != null) {
            loadingMore.setVisibility(View.GONE);
        }
        unableView.setVisibility(View.GONE);

        if (jsonArray != null) {
            if (!jsonArray.isEmpty()) {
                newsListArrayAdapter.notifyDataSetChanged();
                dataLoaded = true;
                // Places an ad already held for row 2. If none has loaded yet,
                // loadNativeAdsVisiblehint places it on arrival, since dataLoaded is now true.
                setAdData(2);


            } else {
                if (unableView != null) {
                    unableView.setVisibility(View.VISIBLE);
                }

            }
        }


    }

    @Subscribe
    public void onFailureReceived(VolleyRequestFailedEditorsFeed response) {
        VolleyError volleyError = response.error;
        if (volleyError instanceof NetworkError) {
        } else if (volleyError instanceof ServerError) {
        } else if (volleyError instanceof AuthFailureError) {
        } else if (volleyError instanceof ParseError) {
        } else if (volleyError instanceof NoConnectionError) {
        } else if (volleyError instanceof TimeoutError) {
        }

        // Runs only while the views exist. When offline, the unable view also gets the no-internet
        // text; otherwise it shows with its current text.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            if (!MMApp.get().isInternetPresent()) {
                unableView.setVisibility(View.VISIBLE);
                unableText.setText(getActivity().getResources().getString(R.string.no_internet));

            } else {
                unableView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds every row with one layout and one holder. It reads the fragment's jsonArray through
     * editorsPickFeedT, and also the fragment's nativePositions and mNativeAdMap, so changes made
     * in the fragment show after notifyDataSetChanged.
     */
    public class ShowCasePageNewsListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<EditorsPickJson> mNewsArrayList;
        Typeface mTypeface;
        int mNum;
        String mChannelClicked;
        private static final int TYPE_MARQUEE_ITEM = 0;
        private static final int TYPE_FIRST_ITEM = 1;
        private static final int TYPE_ALERT = 2;
        private static final int TYPE_AD = 3;
        private static final int TYPE_NEWS = 4;
        private static final int TYPE_BOOK = 5;
        private List<EditorsPickJson> editorsPickFeedT;
        private Context mContext;
        String screenDpi;
        boolean mIsSystemFont;
        int largeTextSize;
        int mediumTextSize;

        public ShowCasePageNewsListArrayAdapter(Context context, Typeface typeface, int num, String channelClicked, List<EditorsPickJson> editorsPickFeedT, boolean isSystemFont) {
            super();

            mContext = context;
            mTypeface = typeface;
            mNum = num;
            mChannelClicked = channelClicked;
            // These resource values are read once, here.
            screenDpi = mContext.getResources().getString(R.string.screen_dpi);
            mIsSystemFont = isSystemFont;
            largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
            mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);
            this.editorsPickFeedT = editorsPickFeedT;


        }

        //for listener
        public void callIntent(EditorsPickJson model, int pos) {
            // Rows flagged "web" or "article", matched case-insensitively, both open
            // SpecialPromoActivity with the link and their type. A null or other flag opens
            // nothing.
            String link = model.getHyperlink();
            String link_type = model.getArticleFlag();

            if (link_type != null) {
                if (link_type.equalsIgnoreCase("web")) {

                    // The parent and subsection names are set to "Nil" before the screen opens.
                    MMApp.get().setParentChannelName("Nil");
                    MMApp.get().setSubsectionTitlelName("Nil");

                    Intent gotoarticles = new Intent(getActivity(), SpecialPromoActivity.class);
                    gotoarticles.putExtra("type", "web");
                    gotoarticles.putExtra("url", link);
                    gotoarticles.putExtra("fromEditorsPick", showcaseTitle);
                    startActivity(gotoarticles);
                } else if (link_type.equalsIgnoreCase("article")) {

                    MMApp.get().setParentChannelName("Nil");
                    MMApp.get().setSubsectionTitlelName("Nil");

                    Intent gotoarticles = new Intent(getActivity(), SpecialPromoActivity.class);
                    gotoarticles.putExtra("type", "article");
                    gotoarticles.putExtra("url", link);
                    gotoarticles.putExtra("fromEditorsPick", showcaseTitle);
                    startActivity(gotoarticles);
                }
            }
        }

        /**
         * Opens the link in any app that can view it. When no app handles it, a toast is shown
         * instead of an exception.
         */
        public void callAdIntent(String link) {
            try {
                Intent adintent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                mContext.startActivity(adintent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * One holder serves both content and ad rows. The ad parts are hidden or emptied on each
         * bind.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
            public TextView newsTextView;
            public ImageView newsImage;
            public LinearLayout normalNews;
            public ImageView videoIcon;
            public ImageView imageIcon;
            public LinearLayout nativeAdslinear;
            ImageView imAds;
            TextView txtads, txtDesc;
            RelativeLayout cardView;
            private final RelativeLayout primaryView;

            public ViewHolderTypeNews(View itemView) {
                super(itemView);
                newsTextView = itemView.findViewById(R.id.newsTextView);
                newsImage = itemView.findViewById(R.id.newsImage);
                normalNews = itemView.findViewById(R.id.normal_news);

                videoIcon = (ImageView) itemView.findViewById(R.id.videoIcon);
                imageIcon = (ImageView) itemView.findViewById(R.id.imageIcon);
                nativeAdslinear = itemView.findViewById(R.id.nativeLinear);
                imAds = itemView.findViewById(R.id.imageViewAds);
                txtads = itemView.findViewById(R.id.textAds);
                txtDesc = itemView.findViewById(R.id.textDescription);

                cardView = (RelativeLayout) itemView.findViewById(R.id.card);
                primaryView = itemView.findViewById(R.id.custom_primary_view);

            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView;

            // Every view type falls to this default, so the cast to ViewHolderTypeNews in
            // onBindViewHolder always matches.
            switch (i) {
                default:
                    itemView = LayoutInflater.from(mContext).inflate(R.layout.editpic_normalnew_list_item, viewGroup, false);
                    return new ViewHolderTypeNews(itemView);

            }


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     final int position) {


            EditorsPickJson newsFeedData;

            // Position indexes the shared list, which is the same index used by nativePositions
            // and the ad loaders.
            newsFeedData = editorsPickFeedT.get(position);


            if (newsFeedData != null) {
                switch (holder.getItemViewType()) {
                    default:
                        try {
                            final ViewHolderTypeNews itemViewTypeNews = (ViewHolderTypeNews) holder;
                            String newsImageUrl = null;
                            newsImageUrl = newsFeedData.getImage();


                            if (newsImageUrl != null) {
                                if (newsImageUrl.equals("")) {
                                    newsImageUrl = newsFeedData.getImage();
                                    if (newsImageUrl != null) {
                                        if (newsImageUrl.equals("")) {
                                        }
                                    }
                                }
                            }

                            // A null or empty URL shows the local noimage drawable. Otherwise the
                            // image is cached on disk, with noimage used as placeholder and on
                            // error.
                            if (newsImageUrl != null) {
                                if (newsImageUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).into(itemViewTypeNews.newsImage);

                                } else {
                                    Glide.with(mContext).load(newsImageUrl).placeholder(R.drawable.noimage).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.noimage)
                                            .centerCrop().into(itemViewTypeNews.newsImage);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).into(itemViewTypeNews.newsImage);

                            }


                            try {
                                // A failure while reading these flags is caught so the rest of the
                                // row still binds.
                                if (newsFeedData.getVideoIcon()) {
                                    itemViewTypeNews.videoIcon.setVisibility(View.VISIBLE);
                                } else {

                                    itemViewTypeNews.videoIcon.setVisibility(View.GONE);
                                }

                                if (newsFeedData.getPhotoIcon()) {
                                    itemViewTypeNews.imageIcon.setVisibility(View.VISIBLE);
                                } else {

                                    itemViewTypeNews.imageIcon.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Holders are recycled, so the ad area is hidden and emptied first.
                            // Otherwise a row could keep an ad view from a row bound earlier.
                            itemViewTypeNews.nativeAdslinear.setVisibility(View.GONE);
                            itemViewTypeNews.primaryView.removeAllViews();
                            // Any requested position enters this branch, even if its ad has not
                            // been placed yet.
                            if (nativePositions.containsKey(position)) {


                                String imgAds = newsFeedData.getNativeadImage();


                                WeakReference<InMobiNative> mImnWeak = mNativeAdMap.get(newsFeedData);
                                // The ad view is added only while the weakly held ad is still
                                // alive.
                                if (mImnWeak != null && mImnWeak.get() != null) {
                                    DisplayMetrics metrics = new DisplayMetrics();
                                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                    InMobiNative mImn = mImnWeak.get();
                                    // Asks the ad for its primary view, passing the card and ad
                                    // container as the views it works with and 25 as the width
                                    // argument.
                                    View primaryView = mImn.getPrimaryViewOfWidth(mContext, itemViewTypeNews.cardView, itemViewTypeNews.nativeAdslinear, 25);
                                    itemViewTypeNews.primaryView.removeAllViews();
                                    itemViewTypeNews.primaryView.addView(primaryView);

                                }


                                // The container becomes visible only once the position is marked
                                // placed. The image and texts come from the copies setAdData or
                                // loadNativeAds stored on the row.
                                if (imgAds != null) {
                                    if (nativePositions.get(position)) {
                                        runEnterAnimation(itemViewTypeNews.nativeAdslinear, position);
                                    }

                                    Picasso.get().load(newsFeedData.getNativeadImage()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(itemViewTypeNews.imAds);
                                    itemViewTypeNews.txtads.setText(newsFeedData.getNativeadTitle());
                                    itemViewTypeNews.txtDesc.setText(newsFeedData.getNativeadDescription());
                                }
                            } else {
                                itemViewTypeNews.nativeAdslinear.setVisibility(View.GONE);
                            }

                            // The card reports an ad click only for rows linked to a live ad.
                            // Article clicks are handled on normalNews below.
                            itemViewTypeNews.cardView.setOnClickListener(view -> {
                                WeakReference<InMobiNative> mImnWeak = mNativeAdMap.get(newsFeedData);

                                if (mImnWeak != null && mImnWeak.get() != null) {
                                    mImnWeak.get().reportAdClickAndOpenLandingPage();
                                }
                            });

                            // A null or empty title leaves the text view unchanged. When set, the
                            // custom typeface is applied, and system-font mode uses the medium
                            // size.
                            String newsText = newsFeedData.getTitle();
                            if (newsText != null) {
                                if (!newsText.equals("")) {
                                    itemViewTypeNews.newsTextView.setText(newsText);
                                    if (mTypeface != null) {
                                        itemViewTypeNews.newsTextView.setTypeface(mTypeface);
                                    }

                                    if(mIsSystemFont) {
                                        itemViewTypeNews.newsTextView.setTextSize(mediumTextSize);
                                    }
                                }
                            }

                            // Opens the row only when its hyperlink is non-null and non-empty.
                            itemViewTypeNews.normalNews.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    if (newsFeedData.getHyperlink() != null) {
                                        if (!newsFeedData.getHyperlink().equals("")) {
                                            callIntent(newsFeedData, position);
                                        }
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }
        }

        // Shows the native ad container
        private void runEnterAnimation(View view, int position) {
            if (view instanceof ViewGroup) {

                ViewGroup group = (ViewGroup) view;

                group.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Follows the shared list's size, so clearing jsonArray and notifying the adapter
            // empties the view.
            return editorsPickFeedT.size();
        }

    }
}
