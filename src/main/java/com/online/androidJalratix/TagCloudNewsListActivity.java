/*
 * Shows a paginated, pull-to-refresh list of articles for one tag, with native ads drawn inside
 * chosen rows and an adaptive banner in its own frame. loadPage asks MMApp.get().callArticleFromDb
 * for the next page. Results come back as bus events to getArticleList, onHttpResponseReceived and
 * getNetworkError, and these end in createListUi appending to newsList, the same list instance the
 * adapter reads. The scroll listener advances the paging fields and refreshList resets them.
 * Native ad text and icon are copied onto the Article at the ad's index, and bus handlers run only
 * between the register in onResume and the unregister in onPause.
 */
package com.online.AndroidJalratix;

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
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Expects the intent extras "title" and "url". The first page is requested at the end of onCreate,
 * before the bus is registered in onResume, so its results depend on arriving after registration.
 */
public class TagCloudNewsListActivity extends A4TActivity {

    // Request position identifying the tag cloud detail feed
    private static final int TAG_CLOUD_DETAIL_POS = 100002;

    // InMobi native ad placement id (replace with the app's own)
    private static final long NATIVE_AD_PLACEMENT_ID = 0L;

    /**
     * Given to the adapter as its Context; the adapter casts that context to Activity to read
     * window metrics when it binds an ad row.
     */
    private WeakReference<Activity> activityWeakReference;
    /**
     * Holds the application context, used for the preferences lookup and for the layout manager.
     */
    private WeakReference<Context> contextWeakReference;
    private SharedPreferences settings;
    private TextView loadingMore;
    private RecyclerView newsListViewRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CustomSwipeRefreshLayout swipeContainer;
    private ShowCasePageNewsListArrayAdapter newsListArrayAdapter;
    private ProgressBar progressBar;
    private View unableView;
    private String channelClicked;
    private String lang;
    /**
     * Starts at 1 so the first loadPage call passes its count <= totalPageInt check; createListUi
     * then replaces it with the page total parsed from each response.
     */
    private int totalPageInt = 1;
    /**
     * Written by onScrolled and read in the same call to decide whether the next page is due.
     */
    private int totalItemCount;
    private int firstVisibleItem;
    private int visibleItemCount;
    /**
     * Item count seen when the last page was appended; loading stays true until the adapter
     * reports more items than this.
     */
    private int previousTotal = 0;
    /**
     * True while a page request is outstanding; it starts true so the scroll listener waits for
     * the first page before asking for a second.
     */
    private boolean loading = true;
    /**
     * Number of rows left below the visible window at which the next page is requested.
     */
    private int visibleThreshold = 5;
    private ArrayList<Article> newsList;
    /**
     * Keeps the last stored-data message flagged "fromNet"; getNetworkError renders it as a
     * fallback, and a successful network response sets it back to null.
     */
    private HashMap<String, Object> mHashMap;
    /**
     * Number of the last page requested; loadPage increments it before each request and
     * refreshList resets it to 0.
     */
    private int count = 0;
    /**
     * Set by createListUi once count reaches totalPageInt; while true, loadPage does nothing and
     * the loading footer stays hidden.
     */
    private boolean stopLoading = false;
    private boolean stopOfflineLoading = false;

    String title;
    TextView unableText;

    ImageView JalratixLogo;

    private AdView adView;

    /**
     * Every InMobiNative created is kept here so onDestroy can destroy each one; mNativeAdMap
     * holds them only weakly.
     */
    ArrayList<InMobiNative> mNativeHash;
    /**
     * Maps a row index to whether its native ad content has arrived: false means requested, true
     * means filled. Presence of a key alone stops a second request for the same row.
     */
    public HashMap<Integer, Boolean> nativePositions = new HashMap<Integer, Boolean>();
    /**
     * Looks up the ad for a row by its Article instance, so the adapter can fetch the ad's primary
     * view and report clicks.
     */
    private Map<Article, WeakReference<InMobiNative>> mNativeAdMap = new HashMap<Article, WeakReference<InMobiNative>>();
    private boolean isAdLoaded;

    /**
     * Sets up the toolbar, preferences, list, intent extras and adapter, then wires the scroll and
     * refresh listeners, requests page one and starts the banner, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the open and close animations to the transition into this screen.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.showcasepage_detail_list_activity);
        isAdLoaded = false;
        activityWeakReference = new WeakReference<Activity>(this);
        contextWeakReference = new WeakReference<Context>(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(toolbar);
        JalratixLogo=(ImageView)findViewById(R.id.ic_mm_logo);
                // Tapping the logo sends a local "launch_home" broadcast with extra from=showcase;
                // this activity itself stays open.
                JalratixLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent broadcastIntent = new Intent("launch_home");
                broadcastIntent.putExtra("from", "showcase");
                LocalBroadcastManager.getInstance(TagCloudNewsListActivity.this).sendBroadcast(broadcastIntent);
            }
        });

        final TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        mNativeHash = new ArrayList<InMobiNative>();
        // The "pref_locale" value (default "us") picks the feed host in loadPage and must match
        // each network response's mLang to be accepted.
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");

        newsListViewRecyclerView = (RecyclerView) findViewById(R.id.news_list_view);
        // Tells the RecyclerView that adapter changes do not alter its own size, so item updates
        // do not force a full relayout of the list view.
        newsListViewRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());

        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeContainer = (CustomSwipeRefreshLayout) findViewById(R.id.swipe_container);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(ProgressBar.GONE);
        unableText=(TextView)findViewById(R.id.unableReason);
        Intent detailsIntent = getIntent();
        // Both NullPointerException and other exceptions are only printed, so a missing extra
        // leaves the screen running with whatever fields were set before the throw.
        try {
            if (detailsIntent.hasExtra("title")) {
                // The toolbar reads "Results for tag- " plus the title at 13sp in the serif font;
                // the same font is applied to the empty-state text.
                toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                toolbarTitle.setText("Results for tag- "+detailsIntent.getStringExtra("title"));
                toolbarTitle.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf",TagCloudNewsListActivity.this));
                unableText.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf",TagCloudNewsListActivity.this));

                this.title = detailsIntent.getStringExtra("title");

                // The tracked page name is the analytics suffix, the tag_results string, a dash
                // and the lowercased title; a title "Budget" ends the name with "-budget".
                trackPageState(AdobeAnalyticsUtil.getPageSuffix(this)+getResources().getString(R.string.tag_results)+"-"+detailsIntent.getStringExtra("title").toLowerCase());
            }
            if (detailsIntent.hasExtra("url")) {
                channelClicked = detailsIntent.getStringExtra("url");
            }
            // Spaces become %20 so the tag fits in the feed query string, for example "world cup"
            // becomes "world%20cup". Without a "url" extra channelClicked is null, this call
            // throws, and the catch leaves it null.
            channelClicked=channelClicked.replace(" ","%20");
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        newsList = new ArrayList<Article>();
        // The typeface depends on the language and the flag controls whether the adapter applies
        // its own text sizes.
        Typeface typeface = MMApp.get().getFont(lang);
        boolean appFontSize = MMApp.get().getSystemFont();
        // The adapter receives the same newsList object, so anything appended to newsList shows
        // after notifyDataSetChanged.
        newsListArrayAdapter = new ShowCasePageNewsListArrayAdapter(activityWeakReference.get(), typeface, 1,
                channelClicked, newsList, appFontSize);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

        loadingMore = (TextView) findViewById(R.id.loadingMore);
        loadingMore.setVisibility(View.GONE);
        unableView = findViewById(R.id.unable_view);
        unableView.setVisibility(View.GONE);

        // onScrolled drives both pull-to-refresh enabling and infinite paging;
        // onScrollStateChanged requests native ads once scrolling stops.
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    // Pixel offset of the first attached row's top edge, or 0 when no rows are
                    // attached.
                    int topRowVerticalPosition = (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    // Pull-to-refresh is allowed only when the first row is fully at the top, so a
                    // downward drag mid-list scrolls the list instead of refreshing.
                    swipeContainer.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);

                    // loading clears only when the item count has grown past previousTotal,
                    // meaning the requested page has been appended.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Fires when the rows left below the window reach visibleThreshold. With 20
                    // items, 6 attached and first visible 10: 20 - 6 = 14 <= 10 + 5 = 15, so the
                    // next page is requested and loading is set to block repeats.
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        loading = true;
                        // The footer is shown only while more pages remain; loadPage is still
                        // called and checks stopLoading itself.
                        if (!stopLoading) {
                            loadingMore.setVisibility(View.VISIBLE);
                        }
                        loadPage(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the list comes to rest, each ad index from Constants.mAdPositions that lies
                // inside the visible range and has no entry yet is marked false and requested
                // once.
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    for (int AD_POSITON : Constants.mAdPositions) {
                        if (AD_POSITON >= firstVisibleItem && AD_POSITON <= lastVisibleItem) {
                            if (!nativePositions.containsKey(AD_POSITON)) {
                                nativePositions.put(AD_POSITON, false);
                                loadNativeAds(AD_POSITON);
                            }
                        }
                    }
                }
            }
        });


        // A pull restarts paging from page one through refreshList.
        swipeContainer.setOnRefreshListener(new CustomSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeContainer.setRefreshing(true);
                refreshList();
            }
        });

        // Builds a second adapter over the same, still empty, newsList and replaces the one set
        // above.
        newsListArrayAdapter = new ShowCasePageNewsListArrayAdapter(activityWeakReference.get(), typeface, 1, channelClicked,
                newsList, appFontSize);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

        // Requests page one without the refresh flag; the scroll listener requests later pages.
        loadPage(false);

        initializeAdaptiveBanner();
        loadBanner();
    }

    /**
     * Container for the banner; the ad listener shows it on load and hides it on failure.
     */
    FrameLayout adFrame;

    /**
     * Initializes the mobile ads SDK with an empty completion callback, creates the AdView, adds
     * it to adFrame if the frame has no children yet, and sizes it through Utils.getAdSize.
     */
    private void initializeAdaptiveBanner() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adFrame = findViewById(R.id.ad_frame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        Log.e("adaptive",":"+adFrame.getChildCount());
        // The child check keeps the frame from receiving a second AdView when it already holds a
        // view.
        if (adFrame.getChildCount() < 1) {
            adFrame.addView(adView);
        }

        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);
    }

    /**
     * Builds one AdRequest and attaches a listener that toggles adFrame visibility by load
     * outcome.
     */
    private void loadBanner() {
        AdRequest  adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adFrame.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("hai","Ad error"+errorCode);
                adFrame.setVisibility(View.GONE);
            }
        });

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Precondition: the caller has already put position into nativePositions with false; otherwise
     * nothing happens. On success the ad fields are written onto newsList.get(position) and the
     * slot becomes true.
     */
    private void loadNativeAds(final int position) {
        if (this.nativePositions.containsKey(position) && !this.nativePositions.get(position)) {
            final InMobiNative imn = new InMobiNative(this, NATIVE_AD_PLACEMENT_ID, new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                    try {
                        JSONObject mJo = inMobiNative.getCustomAdContent();

                        // The ad reuses the article row at the same index; its custom content must
                        // carry "description", "title" and an "icon" object with "url".
                        newsList.get(position).setNativeadDescription(mJo.getString("description"));
                        newsList.get(position).setNativeadTitle(mJo.getString("title"));
                        newsList.get(position).setNativeadImage(mJo.getJSONObject("icon").getString("url"));
                        // Ties this ad to the Article object, which is how the adapter finds it
                        // while binding and on card clicks.
                        mNativeAdMap.put(newsList.get(position), new WeakReference<>(inMobiNative));
                        newsListArrayAdapter.notifyDataSetChanged();
                        Log.d("hai","Placed ad unit (" + inMobiNative.hashCode() + ") at position " + position);
                        // Marking the slot true is what lets the adapter make the ad block
                        // visible. Any exception above, such as a missing JSON key or an index
                        // past the list end, is only logged and leaves the slot false.
                        nativePositions.put(position, true);
                    } catch (Exception e) {
                        Log.e("hai",e.toString());
                    }

                }

                @Override
                public void onAdImpressed(InMobiNative ad) {

                }

                @Override
                public void onAdClicked(InMobiNative ad) {

                }

                @Override
                public void onAdFullScreenDisplayed(InMobiNative ad) {

                }

                @Override
                public void onAdFullScreenWillDisplay(InMobiNative ad) {

                }

                @Override
                public void onAdFullScreenDismissed(InMobiNative ad) {

                }

                @Override
                public void onAdStatusChanged(InMobiNative ad) {

                }

                @Override
                public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

                }

                @Override
                public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    // A failed load is only logged; the slot keeps its false entry, and every
                    // caller skips keys already present, so this row is not requested again.
                    Log.e("hai","Failed to load ad. " + inMobiAdRequestStatus.getMessage());
                }
            });
            // The ad is recorded in mNativeHash right after load() so onDestroy can release it.
            try {
                imn.load();
                if (null == mNativeHash) {
                    mNativeHash = new ArrayList<InMobiNative>();
                }
                mNativeHash.add(imn);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The toolbar home arrow behaves like back; every item returns true, so the selection is
     * treated as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            onBackPressed();


        }


        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        MMApp.getBus().register(this);
    }

    /**
     * Unregisters from the bus, reapplies the transition animation and hides the refresh and
     * progress indicators so they are not left showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        if (null != swipeContainer) {
            swipeContainer.setRefreshing(false);
        }
        if (null != progressBar && progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(ProgressBar.GONE);
    }

    /**
     * Online: resets the paging fields to their start values and reloads page one with the refresh
     * flag. Offline: just stops the refresh spinner and leaves the current list.
     */
    private void refreshList() {
        if (MMApp.get().isInternetPresent()) {
            isAdLoaded = false;
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;
            loadPage(true);
        } else {
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * count is incremented before the range check. After a response sets totalPageInt to 3, the
     * fourth call makes count 4, skips the request and hides the footer.
     */
    private void loadPage(boolean refreshFlag) {
        try {
            if (!stopLoading) {
                count = count + 1;
                if (count > 0 && count <= totalPageInt) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                    String pageNo = String.valueOf(count);
                    String feedURL = null;
                    // A "cy" locale selects the first feed host and any other locale the second;
                    // the page number goes into the path and the tag into tagID.
                    if (lang.equals("cy")) {
                        feedURL = "https://feeds-ml.news.example/content/mm/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed."+count+".json?tagID=" + channelClicked;
                    } else {
                        feedURL = "https://feeds-en.news.example/content/mm/en/tag-result-page/jcr:content/col_leftparaside/tagresults.feed."+count+".json?tagID=" + channelClicked;
                    }
                    // Passes the page number and this screen's position as strings; the outcome
                    // arrives later through the bus handlers below.
                    MMApp.get().callArticleFromDb(feedURL, lang, pageNo, String.valueOf(TAG_CLOUD_DETAIL_POS), refreshFlag,"TagCloudDetailObj");
                }
                else {
                    loadingMore.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the stored-data reply for this screen. With an "article" entry, page "1" clears the
     * list; a "fromNet" reply is only kept in mHashMap, and any other reply is parsed and
     * appended. Without "article", a reply lacking "fromNet" empties the list and shows the empty
     * state.
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage mMessage){
        HashMap<String,Object> hashMap = mMessage.hashMap;
        int currentPos = mMessage.currentPos;
        if (currentPos == TAG_CLOUD_DETAIL_POS){
            // add data to list for refreshing
            if (hashMap.containsKey("article")){
                // The page number is compared as the string "1", so a first-page reply replaces
                // the list instead of appending to it.
                if (hashMap !=null && hashMap.containsKey("count") && hashMap.get("count").equals("1")) {
                    if (newsList!=null) {
                        newsList.clear();
                        if (newsListArrayAdapter!=null) {
                            newsListArrayAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // A "fromNet" reply is not drawn now; it is kept for getNetworkError to use if the
                // network request fails.
                if (hashMap != null && hashMap.containsKey("fromNet")){
                    if (null!=mHashMap) {
                        mHashMap.putAll(hashMap);
                    }else{
                        mHashMap = new HashMap<>();
                        mHashMap.putAll(hashMap);
                    }
                }
                if(hashMap!= null){
                    if (!hashMap.containsKey("fromNet")){
                        // The stored value is a JSON string of one ArticleMainObject, the same
                        // form onHttpResponseReceived saves.
                        String mDataFromDb = (String) hashMap.get("article");
                        ArticleMainObject mArticleMainObjectFromDb = new Gson().fromJson(mDataFromDb, ArticleMainObject.class);
                        createListUi(mArticleMainObjectFromDb);
                    }
                    stopOfflineLoading = false;
                }
            }else {
                if (hashMap != null && !hashMap.containsKey("fromNet")){
                    // no article data available
                    if (null!=newsList) {
                        newsList.clear();
                        if (newsListArrayAdapter!=null) {
                            newsListArrayAdapter.notifyDataSetChanged();

                            if (null != unableView) {
                                unableView.setVisibility(View.VISIBLE);

                                // The empty-state text is switched to the no-internet message only
                                // when offline; otherwise it keeps the layout's text.
                                if(!MMApp.get().isInternetPresent()) {
                                    unableText.setText(getResources().getString(R.string.no_internet));                                }
                            }

                            if (null != progressBar) {
                            progressBar.setVisibility(ProgressBar.GONE);
                            }

                        }
                    }

                    if (null != loadingMore)
                        loadingMore.setVisibility(View.GONE);
                }
                stopOfflineLoading = true;
            }
        }
    }

    /**
     * The bus matches on the event class alone, since the generic type is erased, so the runtime
     * class of mResponse is checked to be ArticleMainObject[] along with position and language.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> serviceResponse) {
        try {
            if (serviceResponse.mCurrentPos == TAG_CLOUD_DETAIL_POS &&
                    serviceResponse.mLang.equals(lang) && serviceResponse.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                if (null != progressBar)
                    progressBar.setVisibility(ProgressBar.GONE);

                // Only the first array element is used: it is saved as JSON with an expiry value
                // of "600" and the request's language, channel, page and position, then appended
                // to the list.
                if (serviceResponse.mResponse != null && serviceResponse.mResponse.length > 0) {
                    ArticleMainObject[] mArticleWrapperObj = serviceResponse.mResponse;

                    String dataToSend = new Gson().toJson(mArticleWrapperObj[0]);
                    String _mChannelClicked = serviceResponse.mChannelClicked;
                    String mLang = serviceResponse.mLang;
                    String _count = serviceResponse.mCount;
                    String currentPos = String.valueOf(serviceResponse.mCurrentPos);
                    stopOfflineLoading = false;

                    // Page "1" clears the list first so a refresh replaces the old rows rather
                    // than adding to them.
                    if (_count.equals("1")) {
                        if (null != newsList)
                            newsList.clear();
                    }
                    HashMap<String, Object> mDataHashMap = new HashMap<>();
                    mDataHashMap.put("article", dataToSend);
                    mDataHashMap.put("expiryTime", "600");
                    mDataHashMap.put("lang", mLang);
                    mDataHashMap.put("channelClicked", _mChannelClicked);
                    mDataHashMap.put("count", _count);
                    mDataHashMap.put("currentPos", currentPos);

                    MMApp.get().insertArticleToDatabase(mDataHashMap);
                    // Dropping the stored fallback keeps a later network error from redrawing
                    // stale data on top of this page.
                    mHashMap = null;
                    createListUi(mArticleWrapperObj[0]);

                } else {
                    // An empty response only stops the indicators and clears loading, which lets
                    // the next qualifying scroll ask for the next page.
                    if (null != swipeContainer)
                        swipeContainer.setRefreshing(false);
                    if (null != loadingMore)
                        loadingMore.setVisibility(View.GONE);
                    loading = false;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stops all three indicators, then either draws the kept "fromNet" fallback once (clearing it)
     * or, when there is no fallback and the list is empty, shows the empty state.
     */
    @Subscribe
    public void getNetworkError(VolleyRequestFailed mVolleyRequestFailed) {
        try {
            if (mVolleyRequestFailed._currentPos == TAG_CLOUD_DETAIL_POS) {
                if (null != swipeContainer) {
                    swipeContainer.setRefreshing(false);
                }

                if (null != loadingMore)
                    loadingMore.setVisibility(View.GONE);

                if (null != progressBar)
                    progressBar.setVisibility(ProgressBar.GONE);
                if (null!=mHashMap){

                    if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")){
                        ArticleMainObject mArticleMainObjectFromDb = new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class);
                        mHashMap = null;
                        createListUi(mArticleMainObjectFromDb);
                    }
                }else {
                        if (null != newsList && newsList.isEmpty()) {
                            if (null != unableView) {
                                unableView.setVisibility(View.VISIBLE);

                                if(!MMApp.get().isInternetPresent()) {
                                    unableText.setText(getResources().getString(R.string.no_internet));                                }
                            }
                        }
                    }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops held references, destroys the banner and each native ad, and empties mNativeHash
     * before the superclass teardown.
     */
    @Override
    public void onDestroy() {

        mHashMap=null;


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
        if (adView != null) {
            adView.destroy();
        }
        if (mNativeHash != null) {
            for (InMobiNative nativeAd : mNativeHash) {
                nativeAd.destroy();
            }
            mNativeHash.clear();
        }
        super.onDestroy();
    }


    /**
     * Appends the page's articles, hides every indicator and updates totalPageInt from the page
     * total. With totalPages "3" and count 3, stopLoading becomes true and no further page is
     * requested.
     */
    private void createListUi(ArticleMainObject mArticleWrapperObject) {
        Articles mArticles = mArticleWrapperObject.getArticles();
        newsList.addAll(mArticleWrapperObject.getArticleList());

        String totalPages = mArticles.getTotalPages();
        if (null != progressBar)
            progressBar.setVisibility(ProgressBar.GONE);
        if (null != swipeContainer) {
            swipeContainer.setRefreshing(false);
        }

        if (null != loadingMore)
            loadingMore.setVisibility(View.GONE);
        if (null != totalPages) {
            totalPageInt = Integer.parseInt(totalPages);
            if (count >= totalPageInt) {
                stopLoading = true;
            }
        }
        // An empty list after appending shows the empty state; the adapter is notified in both
        // cases so cleared rows disappear.
        if (newsList != null) {
            if (!newsList.isEmpty()) {
                newsListArrayAdapter.notifyDataSetChanged();
            } else {
                if (null != unableView) {
                    unableView.setVisibility(View.VISIBLE);
                    if(!MMApp.get().isInternetPresent()) {
                        unableText.setText(getResources().getString(R.string.no_internet));
                    }
                }
                newsListArrayAdapter.notifyDataSetChanged();
            }
        }

        // Showing the Native Ad
        if (newsList.size() > 2 && !nativePositions.containsKey(2)) {
            nativePositions.put(2, false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNativeAds(2);
                }
            }, 300);
        }

    }

    /**
     * Renders Article rows. getItemViewType maps each article's newsType to marquee, first-item or
     * news; onCreateViewHolder builds matching holders, and onBindViewHolder fills text, image,
     * icons, the ad slot and click handlers.
     */
    public class ShowCasePageNewsListArrayAdapter extends
            RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_MARQUEE_ITEM = 0;
        private static final int TYPE_FIRST_ITEM = 1;
        private static final int TYPE_NEWS = 4;
        /**
         * mChannelClicked and mNum travel with the detail intent as "ChannelClicked" and "pos".
         */
        String screenDpi, mChannelClicked;
        int mNum;
        boolean mIsSystemFont;
        ArrayList<Article> mNewsArrayList;
        Typeface mTypeface;
        private Context mContext;
        /**
         * Both sizes are applied only when mIsSystemFont is true and a typeface is present.
         */
        int largeTextSize, mediumTextSize;

        public ShowCasePageNewsListArrayAdapter(Context context, Typeface typeface, int num, String channelClicked,
                                                ArrayList<Article> newsList, boolean isSystemFont) {
            this.mContext = context;
            this.mTypeface = typeface;
            mNum = num;
            this.mChannelClicked = channelClicked;
            screenDpi = mContext.getResources().getString(R.string.screen_dpi);
            mIsSystemFont = isSystemFont;
            mNewsArrayList = newsList;
            largeTextSize = mContext.getResources().getInteger(R.integer.large_text_size_system);
            mediumTextSize = mContext.getResources().getInteger(R.integer.medium_text_size_system);
        }

        /**
         * Removes the row from the list shared with the activity and animates just that row out.
         */
        public void remove(int position) {
            mNewsArrayList.remove(position);
            notifyItemRemoved(position);
        }

        /*
         * Launches the article detail pager at the given position.
         */
        public void callIntent(int pos) {
            // Sends the whole list with the chosen index; an ArrayList extra goes through the
            // Serializable overload, so every Article in it is serialized with the intent.
            if (null != mNewsArrayList && !mNewsArrayList.isEmpty()) {

                Intent detailIntent = new Intent(mContext, ArticleDetailViewPagerActivity.class);
                detailIntent.putExtra("ChannelClicked", mChannelClicked);

                detailIntent.putExtra("pos", mNum);
                detailIntent.putExtra("articlelist", mNewsArrayList);
                detailIntent.putExtra("position", pos);
                mContext.startActivity(detailIntent);
            }
        }

        /**
         * Opens a link with ACTION_VIEW; if no app can handle it, a short toast is shown instead
         * of a crash.
         */
        public void callAdIntent(String mLink) {
            try {
                Intent AdIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mLink));
                mContext.startActivity(AdIntent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * null or unknown newsType values map to TYPE_NEWS, exceptions also yield TYPE_NEWS, and a
         * position past the list end yields TYPE_MARQUEE_ITEM.
         */
        @Override
        public int getItemViewType(int position) {
            try {
                if (mNewsArrayList.size() > position) {
                    String itemType = mNewsArrayList.get(position).getNewsType();
                    if (itemType != null) {
                        switch (itemType) {
                            case "MARQUEE_ITEM":
                                return TYPE_MARQUEE_ITEM;

                            case "FIRST_ITEM":
                                return TYPE_FIRST_ITEM;

                            case "NEWS":
                                return TYPE_NEWS;

                            default:
                                return TYPE_NEWS;
                        }
                    } else {
                        return TYPE_NEWS;
                    }
                }
            } catch (ArrayIndexOutOfBoundsException aibe) {
                aibe.printStackTrace();
                return TYPE_NEWS;
            } catch (Exception e) {
                e.printStackTrace();
                return TYPE_NEWS;
            }
            return TYPE_MARQUEE_ITEM;
        }

        /**
         * First-item and news rows share the normalnew_list_item layout and ViewHolderTypeNews;
         * only marquee rows get their own layout and holder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View itemLayoutView;
            switch (viewType) {
                case TYPE_MARQUEE_ITEM:
                    itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.marquee_item, parent, false);
                    return new ViewHolderTypeFirstItemMarquee(itemLayoutView);

                case TYPE_FIRST_ITEM:
                    itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
                    return new ViewHolderTypeNews(itemLayoutView);

                case TYPE_NEWS:
                    itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
                    return new ViewHolderTypeNews(itemLayoutView);

                default:
                    itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
                    return new ViewHolderTypeNews(itemLayoutView);
            }

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder1,
                                     int position) {
            // A first-item row arrives with a ViewHolderTypeNews, so its type is rewritten to
            // TYPE_NEWS; the TYPE_FIRST_ITEM branch would fail its cast to
            // ViewHolderTypeFirstItem.
            int itemType = getItemViewType(position);
            if (itemType == TYPE_FIRST_ITEM && holder1 instanceof ViewHolderTypeNews) {
                itemType = TYPE_NEWS;
            }
            final Article newsItem = mNewsArrayList.get(position);
            String imgUrl;
            String text;
            if (newsItem != null) {
                // The branch is chosen by the rewritten type, so first-item and news rows both
                // bind through the TYPE_NEWS case.
                switch (itemType) {

                    default:
                        try {
                            // Any NullPointerException in this branch is printed and the row keeps
                            // whatever the recycled holder showed.
                            ViewHolderTypeNews holder = (ViewHolderTypeNews) holder1;
                            text = newsItem.getTitle();
                            if (text != null && !text.equals("")) {
                                holder.newsTextView.setText(text);
                                if (null != mTypeface) {
                                    holder.newsTextView.setTypeface(mTypeface);
                                    if (mIsSystemFont) {
                                        holder.newsTextView.setTextSize(mediumTextSize);
                                    }
                                }
                            }

                            // Image choice falls back from imgMob to imgWeb to thumbnail on null
                            // or empty. With imgMob "" and imgWeb "", the thumbnail is used; with
                            // imgMob "" and imgWeb null, imgUrl stays null and the placeholder is
                            // shown.
                            imgUrl = newsItem.getImgMob();
                            if (null != imgUrl) {
                                if (imgUrl.equals("")) {
                                    imgUrl = newsItem.getImgWeb();
                                    if (null != imgUrl && imgUrl.equals("")) {
                                        imgUrl = newsItem.getThumbnail();
                                    }
                                }
                            } else {
                                imgUrl = newsItem.getImgWeb();
                                if (null != imgUrl) {
                                    if (imgUrl.equals("")) {
                                        imgUrl = newsItem.getThumbnail();
                                    }
                                } else {
                                    imgUrl = newsItem.getThumbnail();
                                }
                            }

                            if (null != imgUrl) {
                                if (imgUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(holder.newsImage);
                                } else {
                                    Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage)
                                            .error(R.drawable.noimage).into(holder.newsImage);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(holder.newsImage);
                            }

                            // A null otherImages leaves the icon in whatever state the recycled
                            // holder had.
                            String otherImages = newsItem.getOtherImages();
                            if (null != otherImages) {
                                if (otherImages.equals("0")) {
                                    holder.imageIcon.setVisibility(View.GONE);
                                } else {
                                    holder.imageIcon.setVisibility(View.VISIBLE);
                                }
                            }
                            // "false" or an empty string hides the video icon; any other non-null
                            // value shows it.
                            String video = newsItem.getVideo();
                            if (null != video) {
                                if (video.equals("false")) {
                                    holder.videoIcon.setVisibility(View.GONE);
                                } else {
                                    holder.videoIcon.setVisibility(View.VISIBLE);
                                }
                                if (video.equals("")) {
                                    holder.videoIcon.setVisibility(View.GONE);
                                }
                            }

                            // The index is looked up at click time with indexOf, so it tracks the
                            // list as it is then, and nothing opens when the article is no longer
                            // present.
                            holder.normalNews.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Object obj = holder.normalNews.getTag();
                                    if (null != obj) {
                                        try {
                                            int index = mNewsArrayList.indexOf(newsItem);

                                            if (index >= 0) {
                                                callIntent(index);
                                            }
                                        } catch (ClassCastException ccexp) {
                                            ccexp.printStackTrace();
                                        } catch (NumberFormatException nfe) {
                                            nfe.printStackTrace();
                                        }

                                    }
                                }
                            });
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                        break;

                    case TYPE_NEWS:
                        try {
                            ViewHolderTypeNews holder = (ViewHolderTypeNews) holder1;
                            text = newsItem.getTitle();
                            if (text != null && !text.equals("")) {
                                holder.newsTextView.setText(text);
                                if (null != mTypeface) {
                                    holder.newsTextView.setTypeface(mTypeface);
                                    if (mIsSystemFont) {
                                        holder.newsTextView.setTextSize(mediumTextSize);
                                    }
                                }
                            }

                            // Same image fallback as above: imgMob, then imgWeb, then thumbnail,
                            // each tried when the previous is null or empty.
                            imgUrl = newsItem.getImgMob();
                            if (null != imgUrl) {
                                if (imgUrl.equals("")) {
                                    imgUrl = newsItem.getImgWeb();
                                    if (null != imgUrl && imgUrl.equals("")) {
                                        imgUrl = newsItem.getThumbnail();
                                    }
                                }
                            } else {
                                imgUrl = newsItem.getImgWeb();
                                if (null != imgUrl) {
                                    if (imgUrl.equals("")) {
                                        imgUrl = newsItem.getThumbnail();
                                    }
                                } else {
                                    imgUrl = newsItem.getThumbnail();
                                }
                            }

                            // An empty or null URL loads the noimage drawable directly; a real URL
                            // shows noimage while loading and on error.
                            if (null != imgUrl) {
                                if (imgUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).into(holder.newsImage);
                                } else {
                                    Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage)
                                            .error(R.drawable.noimage).centerCrop().into(holder.newsImage);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).into(holder.newsImage);
                            }

                            String otherImages = newsItem.getOtherImages();
                            if (null != otherImages) {
                                // Unlike the default case, an empty otherImages string also hides
                                // the gallery icon here.
                                if (otherImages.equals("0") || otherImages.equals("")) {
                                    holder.imageIcon.setVisibility(View.GONE);
                                } else {
                                    holder.imageIcon.setVisibility(View.VISIBLE);
                                }
                            }
                            String video = newsItem.getVideo();
                            if (null != video) {
                                if (video.equals("false")) {
                                    holder.videoIcon.setVisibility(View.GONE);
                                } else {
                                    holder.videoIcon.setVisibility(View.VISIBLE);
                                }
                                if (video.equals("")) {
                                    holder.videoIcon.setVisibility(View.GONE);
                                }
                            }

                            // Native ad slot for this row, shown once the ad has loaded
                            holder.nativeAdslinear.setVisibility(View.GONE);
                            // The ad block is hidden first because holders are recycled. For a row
                            // with an ad entry, the old primary view is removed, the mapped ad's
                            // view is attached, and the text block appears only once the slot is
                            // true and an icon URL exists.
                            if (nativePositions.containsKey(position)) {
                                String nativeadImage = newsItem.getNativeadImage();
                                WeakReference<InMobiNative> adReference = mNativeAdMap.get(newsItem);
                                holder.primaryView.removeAllViews();
                                if (adReference != null) {
                                    DisplayMetrics metrics = new DisplayMetrics();
                                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                    View adPrimaryView = adReference.get().getPrimaryViewOfWidth(mContext,
                                            holder.cardView, holder.nativeAdslinear, 25);
                                    if (adPrimaryView != null) {
                                        // A view may have only one parent, so the ad's view is
                                        // detached from its previous row before being added here;
                                        // addView would throw otherwise.
                                        if (adPrimaryView.getParent() instanceof ViewGroup) {
                                            ((ViewGroup) adPrimaryView.getParent()).removeView(adPrimaryView);
                                        }
                                        holder.primaryView.addView(adPrimaryView);
                                    }
                                }
                                if (nativeadImage != null) {
                                    // A true slot means loadNativeAds finished for this row, so
                                    // the ad block is made visible.
                                    if (nativePositions.get(position)) {
                                        runEnterAnimation(holder.nativeAdslinear, position);
                                    }
                                    // The ad icon is loaded with Picasso, while article images use
                                    // Glide.
                                    Picasso.get().load(newsItem.getNativeadImage())
                                            .placeholder(R.drawable.noimage).error(R.drawable.noimage)
                                            .into(holder.imAds);
                                    holder.txtads.setText(newsItem.getNativeadTitle());
                                    holder.txtDesc.setText(newsItem.getNativeadDescription());
                                }
                            } else {
                                holder.nativeAdslinear.setVisibility(View.GONE);
                            }

                            // Tapping the card reports the click to the mapped ad and opens its
                            // landing page; nothing happens when the row has no ad or the ad was
                            // collected.
                            holder.cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WeakReference<InMobiNative> adReference = mNativeAdMap.get(newsItem);
                                    if (adReference != null && adReference.get() != null) {
                                        adReference.get().reportAdClickAndOpenLandingPage();
                                    }
                                }
                            });

                            // The article part of the row opens the detail pager at the article's
                            // current index.
                            holder.normalNews.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (null != mNewsArrayList) {
                                        try {
                                            int index = mNewsArrayList.indexOf(newsItem);

                                            if (index >= 0) {
                                                callIntent(index);
                                            }
                                        } catch (ClassCastException ccexp) {
                                            ccexp.printStackTrace();
                                        } catch (NumberFormatException nfe) {
                                            nfe.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                        break;

                    // Kept for ViewHolderTypeFirstItem holders; the title is wrapped in <b> tags
                    // and parsed with Html.fromHtml so it shows bold at the large system size.
                    case TYPE_FIRST_ITEM:
                        try {
                            ViewHolderTypeFirstItem holder = (ViewHolderTypeFirstItem) holder1;
                            text = newsItem.getTitle();
                            if (null != text && !text.equals("")) {
                                holder.list_new_item_text.setText(Html.fromHtml("<b>" + text + "</b>"));
                                if (null != mTypeface) {
                                    holder.list_new_item_text.setTypeface(mTypeface);
                                    if (mIsSystemFont) {
                                        holder.list_new_item_text.setTextSize(largeTextSize);
                                    }
                                }
                            }

                            imgUrl = newsItem.getImgMob();
                            if (null != imgUrl) {
                                if (imgUrl.equals("")) {
                                    imgUrl = newsItem.getImgWeb();
                                    if (null != imgUrl && imgUrl.equals("")) {
                                        imgUrl = newsItem.getThumbnail();
                                    }
                                }
                            } else {
                                imgUrl = newsItem.getImgWeb();
                                if (null != imgUrl) {
                                    if (imgUrl.equals("")) {
                                        imgUrl = newsItem.getThumbnail();
                                    }
                                } else {
                                    imgUrl = newsItem.getThumbnail();
                                }
                            }

                            if (null != imgUrl) {
                                if (imgUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(holder.newsImage);
                                } else {
                                    Glide.with(mContext).load(imgUrl)
                                            .placeholder(R.drawable.noimage)
                                            .error(R.drawable.noimage)
                                            .centerCrop()
                                            .into(holder.newsImage);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(holder.newsImage);
                            }

                            holder.cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        int index = mNewsArrayList.indexOf(newsItem);
                                        if (index >= 0) {
                                            callIntent(index);
                                        }
                                    } catch (ClassCastException ccexp) {
                                        ccexp.printStackTrace();
                                    } catch (NumberFormatException nfe) {
                                        nfe.printStackTrace();
                                    }
                                }
                            });
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                    // A TextView marquee scrolls only while selected, so selection is set here and
                    // set again after every layout change of the text.
                    case TYPE_MARQUEE_ITEM:
                        try {
                            final ViewHolderTypeFirstItemMarquee holder = (ViewHolderTypeFirstItemMarquee) holder1;
                            String newsText = newsItem.getTitle();
                            if (null != newsText && !newsText.equals("")) {
                                holder.marqueeText.setText(newsText);
                                if (null != mTypeface) {
                                    holder.marqueeText.setTypeface(mTypeface);
                                }
                                holder.marqueeText.setSelected(true);
                                holder.marqueeText.requestFocus();
                                // The listener is stored on the holder so rebinding the same
                                // holder does not stack extra listeners.
                                if (holder.marqueeLayoutListener == null) {
                                    holder.marqueeLayoutListener = new View.OnLayoutChangeListener() {
                                        @Override
                                        public void onLayoutChange(View v,
                                                                   int left, int top, int right, int bottom,
                                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                            holder.marqueeText.setSelected(true);
                                            holder.marqueeText.requestFocus();
                                        }
                                    };
                                    holder.marqueeText.addOnLayoutChangeListener(holder.marqueeLayoutListener);
                                }
                            }
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                        break;
                }
            }
        }

        /**
         * Only makes the view visible.
         */
        private void runEnterAnimation(View view, int position) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // Counts the shared list directly, so the count changes as soon as the activity alters
            // newsList.
            return mNewsArrayList.size();
        }

        /**
         * The close button removes the row at its current adapter position, skipping rows already
         * detached (NO_POSITION); any other tap opens the detail pager.
         */
        public class ViewHolderTypeAlert extends
                RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView newsAlert, newsAlertHeading;
            Button shareButton;
            ImageButton closeAlertImageButton;

            public ViewHolderTypeAlert(View itemLayoutView) {
                super(itemLayoutView);
                newsAlert = (TextView) itemLayoutView.findViewById(R.id.newsAlert);

                newsAlertHeading = (TextView) itemLayoutView.findViewById(R.id.newsAlertHeading);

                shareButton = (Button) itemLayoutView.findViewById(R.id.button_share_card_top);

                closeAlertImageButton = (ImageButton) itemLayoutView.findViewById(R.id.closeAlert);

                closeAlertImageButton.setOnClickListener(this);

                itemLayoutView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.closeAlert) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    remove(position);
                } else {
                    callIntent(getPosition());
                }
            }
        }

        /**
         * A tap anywhere on the row opens the detail pager at the holder's position.
         */
        public class ViewHolderTypeFirstItem extends
                RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView list_new_item_text;
            public FrameLayout cardView;
            public ImageView newsImage;

            public ViewHolderTypeFirstItem(View itemLayoutView) {
                super(itemLayoutView);
                list_new_item_text = (TextView) itemLayoutView.findViewById(R.id.list_new_item_text);
                cardView = (FrameLayout) itemLayoutView.findViewById(R.id.newsFirstRow);
                newsImage = (ImageView) itemLayoutView.findViewById(R.id.newsImage);
                itemLayoutView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                callIntent(getPosition());
            }
        }

        public class ViewHolderTypeFirstItemMarquee extends
                RecyclerView.ViewHolder {
            public TextView marqueeText;
            /**
             * Set by onBindViewHolder the first time a marquee title is bound.
             */
            View.OnLayoutChangeListener marqueeLayoutListener;

            public ViewHolderTypeFirstItemMarquee(View itemLayoutView) {
                super(itemLayoutView);
                marqueeText = (TextView) itemLayoutView.findViewById(R.id.marqueeText);
            }

        }

        /**
         * Besides the article views, holds the ad block: text, icon, card and the container that
         * receives the InMobi primary view.
         */
        public class ViewHolderTypeNews extends
                RecyclerView.ViewHolder {
            public TextView newsTextView;

            public ImageView videoIcon;
            public ImageView imageIcon;
            public ImageView newsImage;
            public LinearLayout normalNews;
            ImageView imAds;
            TextView txtads;
            RelativeLayout cardView;
            RelativeLayout primaryView;
            TextView txtDesc;
            public LinearLayout nativeAdslinear;

            public ViewHolderTypeNews(View itemLayoutView) {
                super(itemLayoutView);
                newsTextView = (TextView) itemLayoutView.findViewById(R.id.newsTextView);
                newsImage = (ImageView) itemLayoutView.findViewById(R.id.newsImage);
                normalNews = (LinearLayout) itemLayoutView.findViewById(R.id.normal_news);
                videoIcon = (ImageView) itemLayoutView.findViewById(R.id.videoIcon);
                imageIcon = (ImageView) itemLayoutView.findViewById(R.id.imageIcon);
                nativeAdslinear = (LinearLayout) itemLayoutView.findViewById(R.id.nativeLinear);
                imAds = (ImageView) itemLayoutView.findViewById(R.id.imageViewAds);
                txtads = (TextView) itemLayoutView.findViewById(R.id.textAds);
                txtDesc = (TextView) itemLayoutView.findViewById(R.id.textDescription);
                cardView = (RelativeLayout) itemLayoutView.findViewById(R.id.card);
                primaryView = (RelativeLayout) itemLayoutView.findViewById(R.id.custom_primary_view);
            }
        }
    }

    /**
     * Spinner adapter over plain strings. Each view is tagged "DROPDOWN" or "NON_DROPDOWN" so a
     * recycled view is reused only for the same mode.
     */
    private class UpdateLogoutSpinnerAdapter extends BaseAdapter {
        private List<String> mItems = new ArrayList<String>();

        private UpdateLogoutSpinnerAdapter(List<String> items) {
            // Stores the caller's list itself, so clear() also empties the caller's list.
            this.mItems = items;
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

        public void clear(){
            mItems.clear();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            // A new dropdown view is inflated when there is none to reuse or the offered one was
            // built for the other mode.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(getTitle(position));

            return convertView;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_navdrawer, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }


            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);

            return convertView;

        }

        /**
         * Returns "" for a negative position, an empty list or a null entry.
         */
        private String getTitle(int position) {

            if (position >= 0 && null != mItems && !mItems.isEmpty()) {

                String Title = mItems.get(position);
                if (Title != null) {
                    return Title;
                }
            }

            return "";

        }


    }

    /**
     * Spinner adapter over Sub items; the typeface is held weakly and applied to both the closed
     * and the dropdown views.
     */
    private class SpinnerAdapter extends BaseAdapter {
        ArrayList<Sub> mItems;
        WeakReference<Typeface> typefaceWeakReference;

        private SpinnerAdapter(ArrayList<Sub> items, Typeface mTypeFace) {
            typefaceWeakReference = new WeakReference<>(mTypeFace);
            this.mItems = items;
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

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            // Same tag-based reuse as the string adapter: a view is inflated again if the recycled
            // one belongs to the other mode.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());
            textView.setText(getTitle(position));

            return convertView;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }


            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());
            textView.setText(getTitle(position));

            return convertView;
        }

        /**
         * Checks the range before reading and returns "" for an out-of-range position or a Sub
         * without a title.
         */
        private String getTitle(int position) {

            if (mItems.size() > position && position >= 0 && null != mItems && !mItems.isEmpty()) {
                String Title = mItems.get(position).getTitle();
                if (null != Title) {
                    return Title;
                }

            }

            return "";

        }


    }
}
