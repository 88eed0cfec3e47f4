/*
 * Shows paged search results for a query taken from a search intent, appending each page to one
 * shared result list and filling some rows with native ads. handleIntent starts the first request
 * through loadPage, which asks the application object for a page and advances count. The answer
 * arrives on the event bus, registered only between onStart and onStop, in
 * onHttpAbuseListReceived, which appends the results and reads the total page count. The scroll
 * listener requests further pages near the end of the list while count is below totalPageInt, and
 * starts ad loads when positions from Constants.mAdPositions scroll into view. The inner adapter
 * binds rows from jsonArray, the same list object the activity appends to, so notifyDataSetChanged
 * is all a redraw needs.
 */
package com.online.AndroidJalratix;

import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.EditorsPickJson;
import com.online.AndroidJalratix.beans.Result;
import com.online.AndroidJalratix.beans.SearchArticle;
import com.online.AndroidJalratix.messages.VolleyAbuseSuccess;
import com.online.AndroidJalratix.messages.VolleyRequestFailedChannel;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchResultsActivity extends AppCompatActivity {

    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String POS = "pos";
    private static final String KEY_POSITION = "position";
    private static final String BOOK = "book";
    private ShowCasePageNewsListArrayAdapter newsListArrayAdapter;
    private TextView loadingMore;
    private ProgressBar progressBar;
    private View unableView;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView newsListViewRecyclerView;
    private String channelClicked;
    private ArrayList<Article> newsList;
    private ArrayList<Article> ArticlecopyList;
    private TextView unableText;
    Button retryButton;
    private int currentPos;
    private HashMap<String, Object> mHashMapArticle;
    private HashMap<String, Object> mHashMap;
    private SwipeRefreshLayout swipeContainer;
    private String lang;
    private TextView mTxtQuery;
    private TextView mNoResults;
    private String queryString;
    Typeface mTypeface;
    private int mNum;
    private Toolbar mActionBarToolbar;
    private SharedPreferences settings;
    private WeakReference<Activity> activityWeakReference;
    /**
     * Upper bound for count in the scroll listener, replaced by the server's total after each
     * response. It starts at 1 and the first loadPage makes count 1, so no second page is
     * requested before a response arrives. Example: a reply of total 3 allows requests for pages 1
     * and 2, after which count is 3 and scrolling stops requesting.
     */
    private int totalPageInt=1;
    /**
     * Item count seen when the last requested page arrived; the list growing past it clears
     * loading.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 1;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Index of the next page to request; pages start at 0, and onFailedSearch steps it back after
     * a failed request.
     */
    private int count = 0;
    private boolean stopLoading = false;
    private boolean stopOfflineLoading = false;
    private boolean isAdLoaded;
    boolean isSystemFont;
    /**
     * Created in setupviews and handed to the adapter, so appending to or clearing this list
     * changes what the adapter shows.
     */
    private List<Result> jsonArray;
    int mClickedPosition;
    ArrayList<InMobiNative> mNativeHash;
    String mTitle,url,mCode;
    /**
     * Maps an ad position to whether its ad has loaded: false while a request is under way, true
     * after onAdLoadSucceeded. A present key also stops that position from being requested again.
     */
    public HashMap<Integer, Boolean> nativePositions = new HashMap<Integer, Boolean>();
    public HashMap<Integer, Boolean> animatedAdsItems = new HashMap<Integer, Boolean>();
    int mPosition;
    /**
     * Weak references keyed by the Result row that shows the ad; mNativeHash keeps strong
     * references to each created ad, so these are not the only references holding it.
     */
    private Map<Result, WeakReference<InMobiNative>> mNativeAdMap = new HashMap<>();
    private WeakReference<Context> contextWeakReference;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupviews must run before handleIntent, because handleIntent writes mTxtQuery and
        // loadPage touches unableView and progressBar.
        setContentView(R.layout.search_result);

        setupviews();
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        mNativeHash = new ArrayList<>();

        handleIntent(getIntent());


        newsListViewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // No more pages are requested once count reaches the server's total page
                    // count.
                    if (count< totalPageInt) {
                        visibleItemCount = recyclerView.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                        // Growth past previousTotal means the requested page has arrived, so a new
                        // request is allowed. Example: 10 items were shown, a page adds 10, so the
                        // count is 20 > 10 and previousTotal becomes 20.
                        if (loading && (totalItemCount > previousTotal)) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                        // Near the end of the list: request the next page
                        if (!loading && (totalItemCount - visibleItemCount)
                                <= (firstVisibleItem + visibleThreshold)) {

                            if (!stopLoading)
                                loadingMore.setVisibility(View.VISIBLE);


                            // Set before the request so that further scroll events do nothing
                            // until the item count grows again or onFailedSearch clears it.
                            loading = true;
                            progressBar.setVisibility(View.VISIBLE);
                            loadPage(queryString);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, each ad position inside the visible range is checked
                // once.
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int last = mLayoutManager.findLastVisibleItemPosition();

                for (int i : Constants.mAdPositions) {
                    int poss = i;
                    if (poss >= firstVisibleItem && poss <= last) {
                        // The key is stored as false before loading, which both satisfies the
                        // check in loadNativeAds and keeps later scroll events from starting a
                        // second request for the same position.
                        if (!nativePositions.containsKey(poss)) {
                            nativePositions.put(poss, false);
                            loadNativeAds(poss);
                        }
                    }
                }


            }
        });


    }


    private void loadNativeAds(final int position) {
        // True only for a position marked false and not yet loaded.
        if (nativePositions.containsKey(position) && !nativePositions.get(position)) {


            InMobiNative mInMobiNative = new InMobiNative(this, 1457579129200L, new NativeAdEventListener() {
                @Override
                public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    // On failure the position stays marked false in nativePositions, and since its
                    // key exists, onScrollStateChanged will not request it again.
                    Log.e("hai","Failed to load ad. "+inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                    try {

                        // The custom ad content is read as JSON with description, title and
                        // icon.url fields, copied onto the Result at the same list position.
                        JSONObject json = inMobiNative.getCustomAdContent();

                        jsonArray.get(position).setNativeadDescription(json.getString("description"));
                        jsonArray.get(position).setNativeadTitle(json.getString("title"));
                        jsonArray.get(position).setNativeadImage(json.getJSONObject("icon").getString("url"));

                        // Lets onBindViewHolder find the ad object for the row, both to add its
                        // primary view and to report clicks.
                        mNativeAdMap.put(jsonArray.get(position),new WeakReference<InMobiNative>(inMobiNative));


                        newsListArrayAdapter.notifyDataSetChanged();
                        // Marked loaded after the redraw is requested; onBindViewHolder checks
                        // this flag to make the ad block visible.
                        nativePositions.put(position, true);
                    } catch (Exception e) {
                        Log.e("hai",e.toString());
                    }
                }

                @Override
                public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

                }

                @Override
                public void onAdImpressed(InMobiNative inMobiNative) {

                }

                @Override
                public void onAdClicked(InMobiNative inMobiNative) {

                }

                @Override
                public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

                }

                @Override
                public void onAdStatusChanged(InMobiNative inMobiNative) {

                }
            });
            try {
                mInMobiNative.load();

                if (mNativeHash == null)
                    mNativeHash = new ArrayList<>();
                // Kept here so each started ad stays strongly referenced for the activity's
                // lifetime.
                mNativeHash.add(mInMobiNative);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void setupviews() {
        activityWeakReference = new WeakReference<Activity>(SearchResultsActivity.this);
        // Uses the application context, which outlives this activity.
        contextWeakReference = new WeakReference<Context>(getApplicationContext());
        isAdLoaded = false;

        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");

        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);
        // Must exist before the adapter is built below, since the adapter keeps this exact list.
        jsonArray = new ArrayList<>();

        mTypeface = MMApp.get().getFont(lang);
        isSystemFont = MMApp.get().getSystemFont();
        newsListViewRecyclerView = (RecyclerView) findViewById(R.id.EditorsnewsListView);


        newsListViewRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(activityWeakReference.get());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mTxtQuery = (TextView) findViewById(R.id.txtQuery);
        mActionBarToolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        ActionBar actionBar = getSupportActionBar();
        mNoResults = (TextView) findViewById(R.id.noResults);
        mNoResults.setVisibility(View.GONE);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }


        unableView = findViewById(R.id.unableLayout);
        unableView.setVisibility(View.GONE);
        retryButton = (Button) findViewById(R.id.retry);
        retryButton.setOnClickListener(view -> refreshList());
        unableText = (TextView) findViewById(R.id.unableReason);
        // currentPos and channelClicked are still at their defaults, 0 and null, when the adapter
        // is built.
        newsListArrayAdapter =
                new ShowCasePageNewsListArrayAdapter(getApplicationContext(),
                        mTypeface, currentPos, channelClicked, jsonArray, isSystemFont);

        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);


        loadingMore = (TextView) findViewById(R.id.loadingNews);
        loadingMore.setVisibility(View.GONE);

        // The bar stays visible from start until a response, a failure or onPause hides it.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        swipeContainer.setOnRefreshListener(() -> {
            // The swipe re-requests from page 0; refreshList empties the shown list first.
            swipeContainer.setRefreshing(true);
            refreshList();
        });



    }

    private void handleIntent(Intent intent) {
        // Only search intents start a request; a null or empty query makes none.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            queryString = null;
            String query = intent.getStringExtra(SearchManager.QUERY);
            queryString = query;
            if (query != null && !query.equals("")) {
                mTxtQuery.setText(query);
                loadPage(queryString);
            }
        }
    }

    /**
     * Shows the progress bar, asks the application object for page count of the query, then
     * advances count. Example: the first call requests page 0 and leaves count at 1.
     */
    private void loadPage(String query) {

        try {

            unableView.setVisibility(View.GONE);
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            MMApp.get().callSearchPickFeed(query, lang, count);
            count++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshList() {

        // Offline, the swipe spinner is just stopped and the shown list is kept.
        if (MMApp.get().isInternetPresent()) {
            isAdLoaded = false;
            // Resets all paging state to what a fresh search has, so the scroll listener behaves
            // as for a new query.
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;
            jsonArray.clear();
            // Notified before the request so the old rows disappear at once rather than when the
            // new page arrives.
            newsListArrayAdapter.notifyDataSetChanged();
            loadPage(queryString);
        } else {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration is paired with onStop, so only a started activity receives search
        // responses and failures.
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
            // Indicators are hidden on pause, since a response may not be delivered to this
            // activity once it stops.
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }

    }

    @Subscribe
    public void onHttpAbuseListReceived(VolleyAbuseSuccess<SearchArticle> request) {
        try {
            // The bus dispatches by the event's raw class, so success events carrying other
            // response types also arrive here; the runtime class name filters them out.
            if (request.response.getClass().getSimpleName().equals("SearchArticle")) {


                SearchArticle searchFeeds = request.response;
                List<Result> results = searchFeeds.getResults();
                // Any response whose list is empty or whose first item has no title takes the
                // no-results branch.
                if (!results.isEmpty()&&results.size()>0&&results.get(0).getTitle()!=null) {
                    newsListViewRecyclerView.setVisibility(View.VISIBLE);
                    mNoResults.setVisibility(View.GONE);
                    jsonArray.addAll(results);
                    // parseInt throws on a non-numeric total; the catch below then logs it, and
                    // CreateUiList is not called for this page.
                    totalPageInt = Integer.parseInt(searchFeeds.getTotalPages());
                    // A new empty list is assigned here on each page that has results.
                    ArticlecopyList = new ArrayList<>();
                    CreateUiList();
                }
                else
                {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (swipeContainer != null) {
                        swipeContainer.setRefreshing(false);
                    }
                    if (loadingMore != null) {
                        loadingMore.setVisibility(View.GONE);
                    }
                    // The list is hidden and the no-results text shown, while the error view stays
                    // hidden with its text set.
                    newsListViewRecyclerView.setVisibility(View.GONE);
                    mNoResults.setVisibility(View.VISIBLE);
                    mNoResults.setText("No results");

                    if (unableView != null) {
                        unableView.setVisibility(View.GONE);
                        unableText.setText("No results");
                    }

                }

            }

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onFailedSearch(VolleyRequestFailedChannel failed) {
        // Only the offline case is reported. With a connection, a failed request stops the
        // loading indicators and lets scrolling request the same page again.
        if (!MMApp.get().isInternetPresent()) {
            unableView.setVisibility(View.VISIBLE);
            unableText.setText(getResources().getString(R.string.no_internet));
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            if (swipeContainer != null)
                swipeContainer.setRefreshing(false);
            if (loadingMore != null)
                loadingMore.setVisibility(View.GONE);
            // Undoes the increment made in loadPage, so the next request asks for the same page
            // again. Example: page 2 fails, count goes from 3 back to 2.
            if (count > 0)
                count--;
            loading = false;
        }
    }

    /**
     * Stops all loading indicators, then redraws the list, or shows the error view when nothing
     * has been loaded at all.
     */
    private void CreateUiList() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
        if (loadingMore != null) {
            loadingMore.setVisibility(View.GONE);
        }

        if (jsonArray != null && !jsonArray.isEmpty()&&jsonArray.size()>0) {


            if (!jsonArray.isEmpty()) {

                newsListArrayAdapter.notifyDataSetChanged();
            }
        } else {
            if (unableView != null) {
                unableView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Makes the ad block visible; called from onBindViewHolder for rows whose ad has finished
     * loading.
     */
    private void runEnterAnimation(View view, int position) {
        view.setVisibility(View.VISIBLE);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Binds each Result of the shared list to one row layout holding a news item and an optional
     * native ad block.
     */
    public class ShowCasePageNewsListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_MARQUEE_ITEM = 0;
        private static final int TYPE_FIRST_ITEM = 1;
        private static final int TYPE_ALERT = 2;
        private static final int TYPE_AD = 3;
        private static final int TYPE_NEWS = 4;
        private static final int TYPE_BOOK = 5;

        private Context mContext;
        Typeface mTypeface;
        int mNum;
        String mChannelClicked;

        private List<Result> editorsPickFeedT;

        boolean mIsSystemFont;
        int largeTextSize;
        int mediumTextSize;
        String screenDpi;
        ArrayList<EditorsPickJson> mNewsArrayList;

        public ShowCasePageNewsListArrayAdapter(Context context, Typeface typeface, int num, String channelClicked,
                                                List<Result> edpick, boolean isSystemFont) {
            mContext = context;
            mTypeface = typeface;
            mNum = num;
            mChannelClicked = channelClicked;
            screenDpi = context.getResources().getString(R.string.screen_dpi);
            mIsSystemFont = isSystemFont;
            largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
            mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);
            this.editorsPickFeedT = edpick;
        }

        /**
         * A web type opens the URL in SpecialPromoActivity, an article type opens it in
         * SingleDetailActivity, and any other type (compared ignoring case) does nothing.
         */
        public void callIntent(String url, String type, int pos) {
            if (type.equalsIgnoreCase("web")) {
                Intent nextpageIntent = new Intent(contextWeakReference.get(), SpecialPromoActivity.class);
                nextpageIntent.putExtra("type", "web");
                nextpageIntent.putExtra("url", url);
                startActivity(nextpageIntent);
            } else if (type.equalsIgnoreCase("article")) {
                Intent nextpageIntent = new Intent(SearchResultsActivity.this,
                        SingleDetailActivity.class);
                nextpageIntent.putExtra("url", url);
                startActivity(nextpageIntent);
            }
        }

        /**
         * Opens the URL with ACTION_VIEW; when no installed app can handle it, a short toast is
         * shown instead.
         */
        public void callAdIntent(String adClickUrl) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adClickUrl));
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException ae) {
                Toast.makeText(mContext, "No Application Found",
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext)
                    .inflate(R.layout.editpic_normalnew_list_item,
                            parent, false);
            return new ViewHolderTypeNews(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Rows are read by adapter position straight from the list the activity appends to.
            Result mResult=editorsPickFeedT.get(position);
            if (mResult != null) {
                try {
                    try {
                        String image = mResult.getImage();
                        if (image != null && image.equals("")) {
                            image = mResult.getImage();
                            if (image != null && !image.equals(""))
                                ;
                        }
                        // A null or empty image shows the noimage drawable; a URL is loaded by
                        // Glide with the same drawable as placeholder and error image,
                        // center-cropped, with DiskCacheStrategy.ALL caching both source and
                        // result.
                        if (image != null) {

                            if (image.equals("")) {
                                Glide.with(mContext).load(R.drawable.noimage).into(((ViewHolderTypeNews) holder).newsImage);
                            } else {
                                Glide.with(mContext).load(image)
                                        .placeholder(R.drawable.noimage)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.drawable.noimage).centerCrop()
                                        .into(((ViewHolderTypeNews) holder).newsImage);
                            }
                        } else {
                            Glide.with(mContext)
                                    .load(R.drawable.noimage)
                                    .into(((ViewHolderTypeNews) holder).newsImage);
                        }
                        ((ViewHolderTypeNews) holder).nativeAdslinear.setVisibility(View.GONE);
                        ((ViewHolderTypeNews) holder).primaryView.removeAllViews();
                        // Only positions registered by the scroll listener get the ad branch; the
                        // rest keep the ad block hidden.
                        if (nativePositions.containsKey(position)) {
                            String nativeadImage = mResult.getNativeadImage();
                            WeakReference<InMobiNative> mNativeReference = mNativeAdMap.get(mResult);

                            // A map entry exists only after the ad loaded, so the ad's primary
                            // view is added only then.
                            if (mNativeReference != null) {
                                DisplayMetrics mDisplayMetrics= new DisplayMetrics();
                                Display mDisplay =SearchResultsActivity.this.getWindowManager().getDefaultDisplay();
                                mDisplay.getMetrics(mDisplayMetrics);

                                ((ViewHolderTypeNews) holder).primaryView.addView(
                                        mNativeReference.get().getPrimaryViewOfWidth(mContext,
                                                ((ViewHolderTypeNews) holder).cardView,
                                                ((ViewHolderTypeNews) holder).nativeAdslinear,
                                                25));
                            }
                            // The ad image is set only by onAdLoadSucceeded; the block becomes
                            // visible once nativePositions marks the position loaded.
                            if (nativeadImage != null) {
                                if (nativePositions.get(position)) {
                                    runEnterAnimation(((ViewHolderTypeNews) holder).nativeAdslinear, position);
                                }
                                Picasso.get().load(mResult.getNativeadImage()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(((ViewHolderTypeNews) holder).imAds);
                                ((ViewHolderTypeNews) holder).txtads.setText(mResult.getNativeadTitle());
                                ((ViewHolderTypeNews) holder).txtDesc.setText(mResult.getNativeadDescription());
                            }
                        } else {
                            ((ViewHolderTypeNews) holder).nativeAdslinear.setVisibility(View.GONE);
                        }
                        ((ViewHolderTypeNews) holder).cardView.setOnClickListener(view -> {
                            // A card tap reports the click through the row's ad object, which also
                            // opens its landing page; rows without a live ad do nothing.
                            WeakReference<InMobiNative> inMobiNativeWeakReferencebtn = mNativeAdMap.get((Result) mResult);
                            if (inMobiNativeWeakReferencebtn != null && inMobiNativeWeakReferencebtn.get() != null) {
                                inMobiNativeWeakReferencebtn.get().reportAdClickAndOpenLandingPage();
                            }

                        });
                        String titles = mResult.getTitle();

                        // An empty or null title leaves the recycled text view as it was; with the
                        // system font on, the medium size from resources is used.
                        if (titles != null && !titles.equals("")) {
                                ((ViewHolderTypeNews) holder).newsTextView.setText(titles);
                                if (mTypeface != null) {
                                    ((ViewHolderTypeNews) holder).newsTextView.setTypeface(mTypeface);
                                }
                                if (mIsSystemFont) {
                                    ((ViewHolderTypeNews) holder).newsTextView.setTextSize(mediumTextSize);
                                }
                        }

                        ((ViewHolderTypeNews) holder).normalNews.setOnClickListener(v -> {
                            // A null article type ignores the tap; otherwise callIntent picks the
                            // screen by type.
                            String articleurll = mResult.getArticleUrl();
                            String articleType = mResult.getArticleType();
                            if (articleType != null)
                                callIntent(articleurll, articleType, position);
                        });
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } finally {
                }
            }

        }


        @Override
        public int getItemCount() {
            // The row count is the current size of the shared result list.
            return editorsPickFeedT.size();
        }


        /**
         * Caches the views of one row, including the ad image, title, description, card and
         * primary view container.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {

            public LinearLayout normalNews;

            public TextView newsTextView;

            public ImageView newsImage;


            public ImageView videoIcon, imageIcon;
            public LinearLayout nativeAdslinear;
            ImageView imAds;
            TextView txtads,txtDesc;
            RelativeLayout cardView;
            RelativeLayout primaryView;

            public ViewHolderTypeNews(View view) {
                super(view);

                newsTextView = view.findViewById(R.id.newsTextView);
                newsImage = view.findViewById(R.id.newsImage);
                normalNews = view.findViewById(R.id.normal_news);
                videoIcon = view.findViewById(R.id.videoIcon);
                imageIcon = view.findViewById(R.id.imageIcon);
                nativeAdslinear = view.findViewById(R.id.nativeLinear);

                //ADS component
                imAds = view.findViewById(R.id.imageViewAds);
                txtads = view.findViewById(R.id.textAds);
                txtDesc = view.findViewById(R.id.textDescription);
                cardView=view.findViewById(R.id.card);
                primaryView = view.findViewById(R.id.custom_primary_view);
            }


        }
    }

}
