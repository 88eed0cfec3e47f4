/*
 * Hosts a two-column grid of video articles for one section at a time, with the section chosen
 * from a spinner placed in the toolbar. Pages are requested through the app object by page number
 * and tag 100001. Replies come back on the event bus, either from the local store, from the
 * network or as a network error. Each reply is appended to one shared list, which the grid adapter
 * reads directly. Counters and flags kept as fields (page number, page total, loading, stop,
 * pending reload) tie scrolling, pull-to-refresh, section changes and pause/resume into one paging
 * state. Tapping a tile opens a player screen chosen by which video id the article carries.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.Section;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle order matters: the bus is registered only between onResume and onPause, so replies
 * that arrive outside that window are never delivered here.
 */
public class VideoDetailSpinnerActivity extends AppCompatActivity {

    private RecyclerView newsListViewRecyclerView;
    /**
     * Reset on every section change and refresh but not read anywhere in this activity.
     */
    private boolean isAdLoaded;

    FrameLayout adFrame;
    private AdView adView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same transition pair is applied again in onPause, so opening and leaving use
        // matching animations.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.showcasepage_detail_list_activity);
        isAdLoaded = false;
        lastPosition = 0;


        // Weak references are handed to the adapters and preference lookups in place of the
        // activity itself; onDestroy drops them.
        activityWeakReference = new WeakReference<>(this);
        contextWeakReference = new WeakReference<Context>(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        sectionArrayList = new ArrayList<>();
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // Defaults to "us" when no locale has been saved; the value picks the typeface and must
        // equal the language on a network reply for that reply to be shown.
        lang = settings.getString("pref_locale", "us");
        newsListViewRecyclerView = findViewById(R.id.Recycle_view);
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeContainer = findViewById(R.id.swipeContainer);

        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent.hasExtra("clickedPosition")) {
            // Defaults to 0 when the extra is present but not an int; it becomes the spinner's
            // starting position below.
            groupPosition = intent.getIntExtra("clickedPosition", 0);
        }
        if (intent.hasExtra("sectionName")) {
            sectionName = intent.getStringExtra("sectionName");
        }
        // Replaces the empty list created a few lines above with the sections held by the app
        // object; if that is null the spinner and its listener are never set up.
        sectionArrayList = MMApp.get().getSectionArrayList();
        // This single list is passed to every grid adapter made here, so clearing or appending to
        // it changes what the grid shows once notifyDataSetChanged is called.
        newsList = new ArrayList<>();

        Typeface typeface = MMApp.get().getFont(lang);
        // The grid has two columns; findFirstVisibleItemPosition in the scroll listener reads this
        // manager.
        mLayoutManager = new GridLayoutManager(contextWeakReference.get(), 2);
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListArrayAdapter = new VideoGridArrayAdapter(activityWeakReference.get(), typeface, 1, channelClicked, newsList);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);
        loadingMore = findViewById(R.id.loadingMore);
        loadingMore.setVisibility(View.GONE);
        unableView = findViewById(R.id.unabletoload);
        unableView.setVisibility(View.GONE);
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Endless scrolling: the visible count, total count and first visible position
                    // are read on each scroll to decide whether the next page is near.
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    int topRowVerticalPosition =
                            (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    // Pull-to-refresh is only allowed when the first item is at the very top, so a
                    // downward drag in the middle of the grid scrolls instead of refreshing.
                    swipeContainer.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
                    // Once the item count grows past the last seen total, the previous request is
                    // taken as done and a new one may start.
                    if (loading && (totalItemCount > previousTotal)) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                    // Example: with 20 items, 6 visible and the first at position 10, 20 - 6 = 14
                    // is not above 10 + 5 = 15, so the next page is requested.
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        {
                            // Set before calling loadPage so further scroll events do nothing
                            // until the item count grows or an empty reply clears the flag.
                            loading = true;
                            if (!stopLoading) {
                                loadingMore.setVisibility(View.VISIBLE);

                            }
                            // loadPage itself bumps the page number and decides whether a request
                            // is still in range, so it is called even once stopLoading is set.
                            loadPage(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The refresh indicator is turned on here and turned off by the reply handlers, or at once
        // by refreshList when no request can be made.
        swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);
            refreshList();
        });
        LayoutInflater myLayout = LayoutInflater.from(contextWeakReference.get());
        // The spinner layout is attached to the toolbar with match-parent size, so it fills the
        // space beside the up button.
        View view = myLayout.inflate(R.layout.toolbar_spinner, toolbar, false);
        ActionBar.LayoutParams params1 =
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        toolbar.addView(view, params1);

        if (sectionArrayList != null) {
            spinnerAdapter = new SpinnerAdapter(sectionArrayList, typeface);
            spinner = view.findViewById(R.id.toolbar_spinner);
            spinner.setAdapter(spinnerAdapter);
            // Remembered so onResume can restore the spinner to this section; it also picks the
            // section name used in video tracking.
            lastPosition = groupPosition;
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, android.view.View v,
                                           int position, long id) {
                    try {
                        // A new section is ignored while a page request is pending, shown by the
                        // progress bar, so replies for the old section cannot mix into the new
                        // list.
                        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                            channelClicked = sectionArrayList.get(position).getSectioncode();
                            isAdLoaded = false;
                            // All paging state is reset to its start: page 0 so the next load asks
                            // for page 1, and a total of 1 until the first reply gives the real
                            // count.
                            count = 0;
                            stopLoading = false;
                            // Marks a load as running so the scroll listener does not request a
                            // second page before this one arrives.
                            loading = true;
                            previousTotal = 0;
                            totalPageInt = 1;
                            TrackerEvents.trackViewedCollection(Tracker.instance(), VideoDetailSpinnerActivity.this, "VIDEOS", sectionArrayList.get(position).getSectionname(), sectionArrayList.get(position).getSectiontitle());
                            Typeface typeface = MMApp.get().getFont(lang);
                            lastPosition = position;
                            // A fresh adapter is made so the new section code is passed in; it
                            // still wraps the same shared list, which is cleared when the page 1
                            // reply arrives.
                            newsListArrayAdapter = new VideoGridArrayAdapter(activityWeakReference.get(), typeface, 1, channelClicked, newsList);
                            newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

                            loadPage(false);
                        }
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                    // do nothing
                }
            });

        }

        // The banner view is created and sized first; loadBanner needs adView to exist.
        initializeAdaptiveBanner();
        loadBanner();


    }

    /**
     * Ad setup: the container holds at most one banner, so a second call will not stack another
     * view on top.
     */
    private void initializeAdaptiveBanner() {
        MobileAds.initialize(this, initializationStatus -> {
        });

        adFrame = findViewById(R.id.adFrame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        Log.e("adaptive", ":" + adFrame.getChildCount());
        if (adFrame.getChildCount() < 1) {
            adFrame.addView(adView);
        }

        // The banner size is computed by Utils.getAdSize for this activity.
        AdSize adSize = Utils.getAdSize(VideoDetailSpinnerActivity.this);
        adView.setAdSize(adSize);

    }


    /**
     * The ad container is shown only after an ad loads and hidden when loading fails, so no empty
     * space is left.
     */
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                Log.d("hai", "Ad error" + error);
                adFrame.setVisibility(View.GONE);

            }
        });
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as the back button; every item is reported as handled, whatever its
        // id.
        if (item.getItemId() == android.R.id.home) {


            onBackPressed();

        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        MMApp.getBus().register(this);
        if (spinner != null) {
            // Restores the section remembered in lastPosition each time the screen comes back.
            spinner.setSelection(lastPosition);
        }
        // Set by onPause when a request was pending; the same page is asked for again with the
        // refresh flag it had.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadPage(pendingRefreshed);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        if (swipeContainer != null) {
            // Stops the pull-to-refresh animation so it is not left spinning while the screen is
            // away.
            swipeContainer.setRefreshing(false);
        }
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            // The reply to the pending request cannot arrive while unregistered, so the same page
            // is requested again on resume.
            count = count - 1;
            reloadOnResume = true;
        }
    }


    /**
     * Without a connection, or while a page request is pending, no request is made, and the
     * refresh spinner is stopped at once.
     */
    private void refreshList() {
        // A visible progress bar means a page request is still out, so a second one is not
        // started.
        if (MMApp.get().isInternetPresent() && progressBar.getVisibility() != View.VISIBLE) {
            isAdLoaded = false;
            // The same reset as a section change: page number 0 and total 1, so the following
            // loadPage asks for page 1 only.
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;

            // The refresh flag is passed through to the store lookup and kept in pendingRefreshed
            // in case the screen pauses before the reply.
            loadPage(true);
        } else {
            swipeContainer.setRefreshing(false);
        }


    }

    /**
     * Requests one page of the current section, or hides the footer once no pages are left.
     */
    private void loadPage(boolean isRefreshed) {
        try {
            if (!stopLoading) {
                // count is the page number and is raised before the range check. Example: with
                // totalPageInt 3, calls ask for pages 1, 2 and 3; a fourth call makes count 4 and
                // only hides the footer.
                count = count + 1;
                if (count > 0 && count <= totalPageInt) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The spinner is locked until a reply or error handler unlocks it, so the
                    // section cannot change mid-request.
                    spinner.setEnabled(false);
                    pendingRefreshed = isRefreshed;
                    String URL = "https://feeds-tv.newschannel.example/content/mm/mnews/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section"
                            + channelClicked + ".feed." + count + ".json";
                    String stringCount = String.valueOf(count);
                    // This tag is sent with the request and checked by every bus handler, so
                    // replies meant for other screens are ignored here.
                    String currenPos = "100001";
                    MMApp.get().callArticleFromDb(URL, lang, stringCount, currenPos, isRefreshed, "VideoDetailObj");
                } else {
                    loadingMore.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void getArticleList(ReceiveArticleMessage orthodoxy) {
        HashMap<String, Object> hashMap = orthodoxy.hashMap;
        int currPos = orthodoxy.currentPos;
        if (currPos == 100001) {
            if (hashMap.containsKey("article")) {
                if (hashMap != null) {
                    if (hashMap.containsKey("count")) {
                        // A page-1 result starts the list over; later pages are appended.
                        if (((String) hashMap.get("count")).equals("1")) {
                            if (newsList != null) {
                                newsList.clear();
                            }
                        }
                    }
                    // Maps marked "fromNet" are only kept, not shown, so getNetworkError can show
                    // them if the network request then fails.
                    if (hashMap.containsKey("fromNet")) {
                        if (mHashMap != null) {
                            mHashMap.putAll(hashMap);
                        } else {
                            mHashMap = new HashMap<>();
                            mHashMap.putAll(hashMap);
                        }
                    }//storing hashmap simply in case if volley failed only then error is shown

                }

                if (hashMap != null) {

                    // Maps without the "fromNet" mark are turned back into an ArticleMainObject
                    // from the stored JSON and shown at once.
                    if (!hashMap.containsKey("fromNet")) {
                        ArticleMainObject _articleMainObject = new Gson().fromJson((String) hashMap.get("article"), ArticleMainObject.class);
                        spinner.setEnabled(true);
                        createListUi(_articleMainObject);
                    }
                    // Clearing this lets a later network error show the kept copy.
                    stopOfflineLoading = false;
                }

            } else {
                // No article in the map: the list is emptied and the "unable to load" view shown,
                // unless the map came marked "fromNet".
                if (hashMap != null && !hashMap.containsKey("fromNet")) {
                    if (newsList != null) {
                        newsList.clear();
                        if (newsListArrayAdapter != null) {
                            newsListArrayAdapter.notifyDataSetChanged();
                            if (unableView != null) {
                                unableView.setVisibility(View.VISIBLE);
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (loadingMore != null) {
                        loadingMore.setVisibility(View.GONE);
                    }
                }
                spinner.setEnabled(true);
                // Set so getNetworkError will not show the kept copy after the store reported
                // nothing for this page.
                stopOfflineLoading = true;
            }
        }
    }

    @Subscribe
    public void onHttpResponseReceived(final VolleySuccesArticleMainObject<ArticleMainObject[]> succesCategories) {
        try {
            int currentPosition = succesCategories.mCurrentPos;
            if (currentPosition == 100001) {
                String lang = succesCategories.mLang;
                if (lang.equals(this.lang)) {
                    String className = succesCategories.mResponse.getClass().getSimpleName();
                    // The response class name is compared with ArticleMainObject[] before the
                    // cast-free use of mResponse below.
                    if (className.equals(ArticleMainObject[].class.getSimpleName())) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        spinner.setEnabled(true);

                        final ArticleMainObject[] _articleMainObjects = succesCategories.mResponse;
                        if (_articleMainObjects != null && _articleMainObjects.length > 0) {
                            // Only the first element of the array is used; it carries the article
                            // list and the page total.
                            final ArticleMainObject _articleMainObject = _articleMainObjects[0];

                            String response = new Gson().toJson(_articleMainObject);
                            String channelClicked = succesCategories.mChannelClicked;
                            String count = succesCategories.mCount;
                            String currentPos = String.valueOf(succesCategories.mCurrentPos);
                            stopOfflineLoading = false;
                            // Page "1" starts the list over, matching the same rule in
                            // getArticleList.
                            if (count.equals("1")) {
                                if (newsList != null) {
                                    newsList.clear();
                                }
                            }
                            // The page is stored as JSON with an expiry of "600" and the keys it
                            // was fetched under, so a later request for the same page can be
                            // answered from the store.
                            final HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("article", response);
                            hashMap.put("expiryTime", "600");
                            hashMap.put("lang", lang);
                            hashMap.put("channelClicked", channelClicked);
                            hashMap.put("count", count);
                            hashMap.put("currentPos", currentPos);
                            MMApp.get().insertArticleToDatabase(hashMap);
                            createListUi(_articleMainObject);
                        } else {
                            if (swipeContainer != null) {
                                swipeContainer.setRefreshing(false);
                            }
                            if (loadingMore != null) {
                                loadingMore.setVisibility(View.GONE);
                            }
                            // An empty array adds nothing, so loading is cleared to let the next
                            // scroll ask again.
                            loading = false;
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (loadingMore != null) {
                loadingMore.setVisibility(View.GONE);
            }
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
            if (spinner != null) {
                spinner.setEnabled(true);
            }
            if (newsListArrayAdapter != null) {
                newsListArrayAdapter.notifyDataSetChanged();
            }
            if (unableView != null && newsList != null && newsList.isEmpty()) {
                unableView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void getNetworkError(final VolleyRequestFailed _message) {
        try {
            if (_message._currentPos == 100001) {

                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (loadingMore != null) {
                    loadingMore.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                spinner.setEnabled(true);

                // The kept copy is shown only when the store had not already reported an empty
                // result, and only if it carries both "fromNet" and "article".
                if (!stopOfflineLoading) {
                    if (mHashMap != null) {
                        if (mHashMap.containsKey("fromNet")) {
                            if (mHashMap.containsKey("article")) {
                                ArticleMainObject _articleMainObject = new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class);
                                createListUi(_articleMainObject);
                            }
                        }

                    } else {
                        // Without any kept copy, the "unable" view appears only if the list is
                        // still empty, so pages already shown stay in view.
                        if (newsList != null) {
                            if (newsList.isEmpty()) {
                                if (unableView != null) {
                                    unableView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        mHashMap = null;
        contextWeakReference = null;
        activityWeakReference = null;
        settings = null;
        unableView = null;
        newsListViewRecyclerView = null;
        mLayoutManager = null;
        progressBar = null;
        newsListArrayAdapter = null;
        swipeContainer = null;
        lang = null;
        channelClicked = null;
        loadingMore = null;
        spinnerAdapter = null;
        spinner = null;
        super.onDestroy();
    }

    /**
     * Appends one page to the shared list, stops every loading indicator and updates the page
     * total.
     */
    private void createListUi(ArticleMainObject _articleMainObject) {

        // articleses must be non-null here; an exception from it reaches the caller's catch.
        Articles articleses = _articleMainObject.getArticles();
        newsList.addAll(_articleMainObject.getArticleList());
        String page = articleses.getTotalPages();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        spinner.setEnabled(true);
        if (swipeContainer != null)
            swipeContainer.setRefreshing(false);
        if (loadingMore != null)
            loadingMore.setVisibility(View.GONE);
        if (page != null) {
            // Example: totalPages "3" with count 1 leaves stopLoading false; after page 3 arrives,
            // count 3 >= 3 sets it, and later loadPage calls do nothing.
            totalPageInt = Integer.parseInt(page);
            if (count >= totalPageInt) {
                stopLoading = true;
            }
        }
        if (newsList != null) {
            // An empty list after appending means the section has no videos, so the "unable" view
            // is shown; the grid is refreshed in both cases.
            if (!newsList.isEmpty()) {
                newsListArrayAdapter.notifyDataSetChanged();
            } else {
                if (unableView != null) {
                    unableView.setVisibility(View.VISIBLE);
                }
                newsListArrayAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Grid adapter over the shared article list; each tile gets a title, an icon for the video
     * kind, a poster image and a tap handler.
     */
    public class VideoGridArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<Article> mNewsArrayList;
        Typeface mTypeface;
        String mChannelClicked;
        int mNum;
        private Context mContext;

        /**
         * The list is kept by reference, not copied, so changes made by the activity show up after
         * notifyDataSetChanged.
         */
        public VideoGridArrayAdapter(final Context _context, final Typeface _typeface, final int
                _num, String channelClicked, final ArrayList<Article> _newsArrayList) {
            mContext = _context;
            mTypeface = _typeface;
            mNum = _num;
            mChannelClicked = channelClicked;
            mNewsArrayList = _newsArrayList;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup _parent, final int _viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);

            View view = inflater.inflate(R.layout.grid_row_layout, _parent, false);
            RecyclerView.ViewHolder viewHolder = new ViewHolderTypeNews(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder,
                                     final int _position) {

            final Article article = mNewsArrayList.get(_position);
            if (article != null) {
                try {
                    ViewHolderTypeNews viewHolderTypeNews = (ViewHolderTypeNews) _holder;
                    final String title = article.getTitle();


                    // A null or empty title leaves the old text in place, which may belong to a
                    // recycled tile.
                    if (title != null && !title.equals("")) {
                        viewHolderTypeNews.item_text.setText(title);
                        if (mTypeface != null) {
                            viewHolderTypeNews.item_text.setTypeface(mTypeface);
                        }
                    }
                    // The play icon is the default; a non-null YouTube poster switches it to the
                    // YouTube icon, and a non-empty account id switches it back.
                    viewHolderTypeNews.videoIcon.setVisibility(View.VISIBLE);
                    viewHolderTypeNews.videoIcon.setImageResource(R.drawable.ic_av_play_circle_fill);
                    String ytVideoImg = article.getYouTubePosterImg();
                    if (ytVideoImg != null) {
                        if (!ytVideoImg.equals("")) {
                            viewHolderTypeNews.videoIcon.setImageResource(R.drawable.you_tube_icon);
                        } else {
                            if (ytVideoImg != null) {
                                viewHolderTypeNews.videoIcon.setImageResource(R.drawable.you_tube_icon);
                            }
                        }
                    }
                    String brightcoveAccId = article.getBrightcoveAccountId();
                    if (brightcoveAccId != null && !brightcoveAccId.equals("")) {
                        viewHolderTypeNews.videoIcon.setImageResource(R.drawable.ic_av_play_circle_fill);
                    }
                    // The placeholder is set first so a recycled tile never shows the previous
                    // article's image while the new one loads.
                    Glide.with(mContext).load(R.drawable.noimage).into(viewHolderTypeNews.item_image);
                    String imageUrl = article.getMmPosterImg();
                    // The poster is picked in order: own poster, then YouTube poster, then
                    // thumbnail, moving on when a value is null or empty. Example: own poster ""
                    // and YouTube poster null stops at null, so the placeholder stays.
                    if (imageUrl != null) {
                        if (imageUrl.equals("")) {
                            imageUrl = article.getYouTubePosterImg();
                            if (imageUrl != null) {
                                if (imageUrl.equals("")) {
                                    imageUrl = article.getThumbnail();
                                }
                            }
                        }
                    } else {
                        imageUrl = article.getYouTubePosterImg();
                        if (imageUrl != null) {
                            if (imageUrl.equals("")) {
                                imageUrl = article.getThumbnail();
                            }
                        } else {
                            imageUrl = article.getThumbnail();
                        }
                    }
                    if (imageUrl != null) {
                        if (imageUrl.equals("")) {
                            Glide.with(mContext).load(R.drawable.noimage).into(viewHolderTypeNews.item_image);
                        } else {
                            final String finalImage = imageUrl;
                            // The image is first loaded as a cropped bitmap with full disk
                            // caching; once it is ready, the same URL is loaded again into the
                            // same view.
                            Glide.with(mContext).asBitmap().load(imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(viewHolderTypeNews.item_image) {

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                    super.onResourceReady(resource, transition);
                                    try {
                                        Glide.with(mContext).load(finalImage).centerCrop()
                                                .into(viewHolderTypeNews.item_image);
                                    } catch (Exception err) {
                                        err.printStackTrace();
                                    }
                                }
                            });
                        }

                    } else {
                        Glide.with(mContext).load(R.drawable.noimage).into(viewHolderTypeNews.item_image);
                    }


                    // A non-empty BrightCove id opens the BrightCove player; otherwise the YouTube
                    // id is used, and it is passed on even when null if the BrightCove id is null.
                    viewHolderTypeNews.main.setOnClickListener((View v) -> {

                        final String youTubeVideoId = article.getVideoYoutube();
                        final String brightCoveId = article.getBrightcoveId();
                        final String brightCodeAccountId = article.getBrightcoveAccountId();


                        if (brightCoveId != null) {
                            if (!brightCoveId.equals("")) {
                                callBrightCoveActivity(brightCodeAccountId, brightCoveId);
                                // Each opened video is reported with its id, the article title and
                                // its kind.
                                sendDataTolens(brightCoveId, article.getTitle(), "brightcove");
                            } else {
                                if (youTubeVideoId != null) {
                                    callYouTubeIntent(youTubeVideoId);
                                    sendDataTolens(youTubeVideoId, article.getTitle(), "youtube");
                                }
                            }
                        } else {
                            callYouTubeIntent(youTubeVideoId);
                            sendDataTolens(youTubeVideoId, article.getTitle(), "youtube");
                        }
                    });

                } catch (Exception _ex) {
                    _ex.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it changes whenever the activity clears or
            // appends.
            return mNewsArrayList.size();
        }

        /**
         * Holds the four views found once per tile, so binding does not search the layout again.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
            public ImageView item_image;
            public TextView item_text;
            public LinearLayout main;
            public ImageView videoIcon;

            public ViewHolderTypeNews(View _view) {
                super(_view);
                item_image = (ImageView) _view.findViewById(R.id.grid_item_image);
                item_text = (TextView) _view.findViewById(R.id.grid_text);
                main = (LinearLayout) _view.findViewById(R.id.main);
                videoIcon = (ImageView) _view.findViewById(R.id.videoIcon);
            }
        }

    }

    /**
     * The section name comes from lastPosition, so it names the section picked in the spinner.
     */
    public void sendDataTolens(final String brightcoveId, final String title, final String videoInType) {
        TrackerEvents.trackViewedVideo(Tracker.instance(), VideoDetailSpinnerActivity.this, "VIDEOS", sectionArrayList.get(lastPosition).getSectionname(), title, brightcoveId, videoInType);
    }

    /**
     * Starts the BrightCove player with the account id, video id and a fixed "VIDEOS" genre.
     */
    public void callBrightCoveActivity(String accountId, String videoId) {
        Intent intent = new Intent(VideoDetailSpinnerActivity.this, BrightCoveActivity.class);
        intent.putExtra("brightCodeAccountId", accountId);
        intent.putExtra("brightId", videoId);
        intent.putExtra("Genre", "VIDEOS");
        startActivity(intent);
    }

    public void callYouTubeIntent(String videoId) {
        Intent intent = new Intent(activityWeakReference.get(), YouTubeActivity.class);
        // The stored value may be a full link or an id; it is turned into an id first, and that
        // may be null.
        String youTubeVideoId = getYouTubeVideoId(videoId);
        intent.putExtra("videoId", youTubeVideoId);
        startActivity(intent);
    }

    /**
     * A null or empty value gives null; otherwise the trimmed value's "v" query parameter is tried
     * first. Example: a watch link ending in "?v=ABCDEFGHIJK" gives "ABCDEFGHIJK".
     */
    private String getYouTubeVideoId(String videoId) {
        if (videoId != null && videoId.length() > 0) {
            videoId = videoId.trim();
        } else {
            return null;
        }
        Uri url = Uri.parse(videoId);
        String videoid = url.getQueryParameter("v");
        if (videoid == null) {
            // Falls back to matching the link's path when there is no "v" parameter, as in short
            // or embed links.
            videoid = parseYoutubeVideoId(videoId);
        }
        return videoid;
    }

    private String parseYoutubeVideoId(String mUrl) {
        // Only values starting with "http" are matched, so a bare id with no "v" parameter gives
        // null.
        if (mUrl != null && mUrl.trim().length() > 0 && mUrl.trim().startsWith("http")) {
            String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = mUrl;
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                if (groupIndex1 != null && groupIndex1.length() == 11) return groupIndex1;
                else if (groupIndex1 != null && groupIndex1.length() == 10) return "v" + groupIndex1;
            }
        }
        return null;
    }

    /**
     * Does nothing for a null or empty URL.
     */
    public void callVideoIntent(String videoUrl) {
        if (videoUrl != null && !videoUrl.equals("")) {
            loadModifiedUrl(videoUrl);
        }
    }

    /**
     * Shows the progress bar and queues one request whose reply is handled by the two listeners
     * below.
     */
    private void loadModifiedUrl(final String videoUrl) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        String URL = "http://mobilenews.newsportal.example/v3/videos/getUrl/1?lang=eng";
        CustomComment jsonObjectRequest = new CustomComment(URL, createMyReqSuccessListener(videoUrl), createMyReqErrorListener(), null);
        // The request goes through the shared queue in MySingleton; the listeners run when it
        // completes.
        MySingleton.addToRequestQueue(jsonObjectRequest);

    }

    private Response.Listener<JSONObject> createMyReqSuccessListener(final String videoUrl) {
        // The progress bar is hidden first, so it goes away even when "ModifiedUrl" is missing.
        return response -> {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }


                if (response.has("ModifiedUrl")) {
                    String URL = response.getString("ModifiedUrl");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener() {
        // On failure the progress bar is hidden and a short "Unable to play" message is shown.
        return error -> {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Toast.makeText(contextWeakReference.get(), "Unable to play", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Spinner adapter over plain strings; the list passed in is kept by reference.
     */
    private class UpdateLogoutSpinnerAdapter extends BaseAdapter {
        private List<String> mItems = new ArrayList<>();

        private UpdateLogoutSpinnerAdapter(List<String> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int i) {
            return mItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Empties the list passed to the constructor, since it is held by reference.
         */
        public void clear() {
            mItems.clear();
        }

        @Override
        public View getDropDownView(int position, @Nullable View view, ViewGroup parent) {
            // Views are tagged "DROPDOWN" or "NON_DROPDOWN", so a recycled view from the other
            // kind is inflated again instead of reused.
            if (view == null ||
                    !view.getTag().toString().equals("DROPDOWN")) {
                view = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                view.setTag("DROPDOWN");
            }

            TextView titleTextView = (TextView) view.findViewById(android.R.id.text1);

            titleTextView.setText(getTitle(position));

            return view;
        }

        @Override
        public View getView(int position, @Nullable View view, ViewGroup viewGroup) {
            if (view == null ||
                    !view.getTag().toString().equals("NON_DROPDOWN")) {
                view = getLayoutInflater().inflate(R.layout.toolbar_navdrawer, viewGroup, false);
                view.setTag("NON_DROPDOWN");
            }
            TextView itemTextView = (TextView) view.findViewById(android.R.id.text1);

            return view;
        }

        /**
         * Returns "" for a negative position, an empty list or a null entry.
         */
        private String getTitle(int position) {
            if (position >= 0 && mItems != null && !mItems.isEmpty()) {
                String retVal = mItems.get(position);
                if (retVal != null) {
                    return retVal;
                }
            }
            return "";
        }
    }

    /**
     * Spinner adapter over the sections; rows show each section's title in the given typeface.
     */
    private class SpinnerAdapter extends BaseAdapter {

        ArrayList<Section> mItems;
        /**
         * The typeface is held weakly; if it has been collected, rows are drawn with a null
         * typeface.
         */
        WeakReference<Typeface> typefaceWeakReference;

        private SpinnerAdapter(ArrayList<Section> items, final Typeface _typeface) {
            typefaceWeakReference = new WeakReference<>(_typeface);
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int i) {
            return mItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getDropDownView(int position, @Nullable View view, ViewGroup parent) {
            // A recycled view is reused only if it carries the "DROPDOWN" tag; otherwise the
            // dropdown row layout is inflated and tagged.
            if (view == null ||
                    !view.getTag().toString().equals("DROPDOWN")) {
                view = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                view.setTag("DROPDOWN");
            }

            TextView titleTextView = (TextView) view.findViewById(android.R.id.text1);
            titleTextView.setTypeface(typefaceWeakReference.get());
            titleTextView.setText(getTitle(position));

            return view;
        }

        @Override
        public View getView(int position, @Nullable View view, ViewGroup viewGroup) {
            // The closed spinner uses its own layout, tagged "NON_DROPDOWN", so the two row kinds
            // are never mixed.
            if (view == null ||
                    !view.getTag().toString().equals("NON_DROPDOWN")) {
                view = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_actionbar, viewGroup, false);
                view.setTag("NON_DROPDOWN");
            }
            TextView itemTextView = (TextView) view.findViewById(android.R.id.text1);
            itemTextView.setTypeface(typefaceWeakReference.get());
            itemTextView.setText(getTitle(position));
            return view;
        }

        /**
         * Returns the section title, or "" when the position is outside the list or the title is
         * null.
         */
        private String getTitle(int position) {

            if (mItems.size() > position && position >= 0 && mItems != null && !mItems.isEmpty()) {
                String retVal = mItems.get(position).getSectiontitle();
                if (retVal != null) {
                    return retVal;
                }
            }
            return "";

        }
    }

    /**
     * The last network-marked map from the store, kept for getNetworkError to fall back on;
     * onDestroy clears it.
     */
    private HashMap<String, Object> mHashMap;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private SharedPreferences settings;
    private View unableView;
    GridLayoutManager mLayoutManager;
    private ProgressBar progressBar;
    private VideoGridArrayAdapter newsListArrayAdapter;
    private CustomSwipeRefreshLayout swipeContainer;
    private String lang;
    private String channelClicked;
    private TextView loadingMore;
    /**
     * Item count at the last finished load; a larger count tells the scroll listener the load is
     * done.
     */
    private int previousTotal = 0;
    /**
     * True while a page load is running; it blocks further scroll-triggered loads.
     */
    private boolean loading = true;
    /**
     * How many items before the end a new page is requested.
     */
    private int visibleThreshold = 5;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Number of the last page asked for; 0 before the first request, and lowered by one on a pause
     * with a request pending.
     */
    private int count = 0;
    /**
     * Set once the last page has arrived; loadPage does nothing while it is true.
     */
    private boolean stopLoading = false;
    /**
     * Page total from the latest reply; it starts at 1 so only page 1 can be asked for before a
     * reply arrives.
     */
    private int totalPageInt = 1;
    private int groupPosition;
    private String sectionName;
    private ArrayList<Section> sectionArrayList;
    private SpinnerAdapter spinnerAdapter;
    private Spinner spinner;
    private ArrayList<Article> newsList;
    /**
     * Set when the store reports no article; it stops getNetworkError from showing the kept copy.
     */
    private boolean stopOfflineLoading = false;
    /**
     * Set by onPause when a request was pending, and cleared by onResume when it asks again.
     */
    private boolean reloadOnResume = false;
    /**
     * Refresh flag of the last request made, reused when onResume asks again.
     */
    private boolean pendingRefreshed = false;
    /**
     * Index of the section now shown; onResume restores the spinner to it and video tracking reads
     * its name.
     */
    int lastPosition;
}
