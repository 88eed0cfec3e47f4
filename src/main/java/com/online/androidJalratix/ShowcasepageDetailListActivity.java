/*
 * Shows a paged, pull-to-refreshable list of articles for one channel, with a toolbar spinner for
 * switching among sibling sub-channels, a tag-search button and an adaptive banner ad. Page
 * requests go out through MMApp.get().callArticleFromDb tagged with position 100000. The answers
 * come back as Otto bus events (ReceiveArticleMessage, VolleySuccesArticleMainObject,
 * VolleyRequestFailed), which the subscriber methods filter by that tag and pass to createListUi.
 * The paging fields count, totalPageInt, stopLoading, loading and previousTotal are shared by the
 * scroll listener, refreshList, the spinner handler and createListUi, and are reset together
 * whenever the channel changes or the list is refreshed. The bus is registered in onResume and
 * unregistered in onPause, so results are applied only while the activity is in the foreground.
 * The inner RecyclerView adapter picks one of five row layouts per article from its news type and
 * opens the article pager on click.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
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

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This activity is for showing the detail of the showcasepage.
 */

public class ShowcasepageDetailListActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Banner created in initializeAdaptiveBanner and placed into adFrame; it must exist before
     * loadBanner runs, and onDestroy destroys it.
     */
    private AdView adView;
    /**
     * Container for the banner; loadBanner's listener shows it once an ad loads and hides it when
     * loading fails.
     */
    FrameLayout adFrame;
    PublisherAdView mAdViewTop;
    /**
     * Button inflated into the toolbar; its click listener is attached only in createListUi, so it
     * does nothing until a first page has been shown.
     */
    ImageButton tagButton;
    private RecyclerView newsListViewRecyclerView;
    /**
     * Rebuilt each time the spinner switches channel, but every instance shares the same newsList,
     * so rows and paging always work on one list.
     */
    private ShowCasePageNewsListArrayAdapter newsListArrayAdapter;
    /**
     * Sibling sub-channels handed over through MMApp's temporary slot in onCreate; when the slot
     * held null, no spinner adapter or selection handler is set up.
     */
    private ArrayList<Sub> subList;
    private SpinnerAdapter spinnerAdapter;
    private Spinner spinner;
    private TextView loadingMore;
    private LinearLayoutManager mLayoutManager;
    /**
     * Spinner index last applied; onResume selects it again so the spinner shows the channel
     * currently loaded.
     */
    int lastPosition;
    /**
     * When true, rows and spinner titles also get explicit text sizes from integer resources, in
     * addition to the typeface.
     */
    boolean isSystemFont;
    private int previousTotal = 0; // The total number of items in the dataset after the last load

    private boolean loading = true; // True if we are still waiting for the last set of data to load.

    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position

    // before loading more.

    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Number of the page most recently requested; loadPage increments it before each request, so
     * the first request after a reset asks for page 1.
     */
    private int count = 0;
    /**
     * Set by createListUi once count has reached the total page count; while it is set, loadPage
     * sends nothing and the scroll listener no longer shows the loading-more label.
     */
    private boolean stopLoading = false;
    /**
     * Total pages reported by the last response. It starts at 1 so the first request passes the
     * count <= totalPageInt check before any response is known.
     */
    private int totalPageInt = 1;
    private CustomSwipeRefreshLayout swipeContainer;
    /**
     * Index read from the intent's position extra; callDetailActivityIntent passes it on as the
     * position extra.
     */
    private int calledPosition;
    /**
     * Forwarded as currentPos when a spinner choice opens ShowcasepageActivity.
     */
    private int currentPosForAnother;
    private ProgressBar progressBar;
    private ArrayList<Article> newsList;
    /**
     * Collects every payload marked fromNet that getArticleList receives; getNetworkError parses
     * its article entry to show content when a request fails.
     */
    private HashMap<String, Object> mHashMap;
    private String parentCode;
    private String title;
    private String code;
    private View unableView;
    private int groupPosition;

    /**
     * Channel key used for requests and passed to the adapter and the detail screen. The spinner
     * handler builds it from the selected Sub's parent code and code, optionally prefixed by the
     * caller's parent code.
     */
    private String channelClicked;
    /**
     * Locale from the pref_locale preference (default us). It is passed to requests, used to pick
     * the font, and compared against each HTTP response's language.
     */
    private String lang;
    private SharedPreferences settings;
    /**
     * Parent code from the launching intent; it is prepended to the channel key when either
     * fromAnotherActivty flag is set.
     */
    private String fromAnotherActivtyCode;
    private boolean fromAnotherActivty;
    private boolean fromAnotherActivtyDetail;
    /**
     * The activity is reached through weak references, and the layout inflater, preferences and
     * toasts use the application context.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    /**
     * Set when a ReceiveArticleMessage arrives without an article. getNetworkError then skips the
     * cached mHashMap fallback and only shows the unable view for an empty list.
     */
    private boolean stopOfflineLoading = false;
    /**
     * Reset to false whenever paging restarts; loadAdPage calls the ad API only while it is false.
     */
    private boolean isAdLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom transition animation pair; onPause applies the same pair again.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.showcasepage_detail_list_activity);
        Log.e("admob", ":ShowcasepageDetailListActivity");
        isAdLoaded=false;
        lastPosition = 0;

        this.activityWeakReference = new WeakReference(this);
        this.contextWeakReference = new WeakReference(this.getApplicationContext());

        //Toolbar
        final Toolbar toolbar = findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        LayoutInflater myInfrater = LayoutInflater.from(contextWeakReference.get());

        // The tag-search layout is added to the toolbar with wrap-content width, right-aligned and
        // vertically centred.
        View adLayout = myInfrater.inflate(R.layout.mainactivity_tag_item, toolbar, false);
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams
                .MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        toolbar.addView(adLayout, lp);
        tagButton = (ImageButton) adLayout.findViewById(R.id.tagSearch);

        subList = new ArrayList<Sub>();
        channelClicked = parentCode + code;
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");

        newsListViewRecyclerView = (RecyclerView) findViewById(R.id.newsListViewRecyclerView);
        // Set the Layout Manager, Item Animator & Setting Adapter to Recycler View.

        newsListViewRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(contextWeakReference.get()); // Creating Layout Manager

        newsListViewRecyclerView.setLayoutManager(mLayoutManager); // Setting the layout Manager

        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator()); // Setting Item Animator,
        this.swipeContainer = findViewById(R.id.swipe_container);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Hidden until loadPage starts a request. Its visibility also serves as the busy flag
        // checked by the spinner handler and the tag button.
        progressBar.setVisibility(View.GONE);
        Intent intent = getIntent();

        // The title extra, when present, becomes the toolbar title; a missing action bar is caught
        // as a NullPointerException and only logged.
        try {
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
                getSupportActionBar().setTitle(title);
            }
        } catch (NullPointerException nullePoint){
            nullePoint.printStackTrace();
        }


        if (intent.hasExtra("parentCode")) {
            fromAnotherActivtyCode = intent.getStringExtra("parentCode");
        }

        //for positon clicked
        if (intent.hasExtra("clickedPosition")) {
            // Spinner index to select first; it becomes lastPosition once the spinner is built.
            groupPosition = intent.getIntExtra("clickedPosition", 0);
        }

        // Only the presence of these two extras matters; their values are never read.
        if (intent.hasExtra("fromAnotherActivty")) {
            fromAnotherActivty = true;
        } else {
            fromAnotherActivty = false;
        }

        if (intent.hasExtra("fromAnotherActivtyDetail")) {
            fromAnotherActivtyDetail = true;
        } else {
            fromAnotherActivtyDetail = false;
        }

        // Takes the sub-channel list from the application object and then empties the slot, so a
        // screen opened later does not pick up the same list.
        subList = MMApp.get().getTempsubList();
        MMApp.get().setTempsubList(null); //avoid redundancy
        if (intent.hasExtra("position")) {
            calledPosition = intent.getIntExtra("position", 0);
        }
        if (intent.hasExtra("currentPosForAnother")) {
            currentPosForAnother = intent.getIntExtra("currentPosForAnother", 0);
        }

        // One list instance is created here and shared with every adapter built later; responses
        // append to it or clear it in place.
        newsList = new ArrayList<Article>();
        Typeface typeface = MMApp.get().getFont(lang);
        isSystemFont = MMApp.get().getSystemFont();
        // mNum is 1, which callIntent passes on as the pos extra when a row opens the article
        // pager.
        newsListArrayAdapter = new ShowCasePageNewsListArrayAdapter(activityWeakReference.get(), typeface, 1, channelClicked, newsList, isSystemFont);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);


        // The loading-more label appears only while a further page is being fetched by scrolling.
        loadingMore = (TextView) findViewById(R.id.loadingMore);
        loadingMore.setVisibility(View.GONE);
        // Shown when a channel has no articles, or when a request fails and there is nothing to
        // show.
        unableView = findViewById(R.id.unableView);
        unableView.setVisibility(View.GONE);

        //get the displayed article row
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    // Infinite scrolling. The first time the adapter's item count grows past
                    // previousTotal, the pending load counts as finished. A new page is requested
                    // once the unseen items below the viewport are within visibleThreshold.
                    // Example: 20 items, 6 children on screen and first visible item 10 give 20 -
                    // 6 = 14 <= 10 + 5, so the next page is requested.
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    int topRowVerticalPosition = (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ?
                            0 : newsListViewRecyclerView.getChildAt(0).getTop();

                    // Pull to refresh is enabled only when the first item sits fully at the top,
                    // so a downward swipe in mid-list scrolls instead of refreshing.
                    swipeContainer.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);

                    // Example: with previousTotal 0, a first page of 20 rows makes totalItemCount
                    // 20, which clears loading and records 20. The flag then stays set after the
                    // next request until a later page raises the count above 20.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        // End has been reached
                        loading = true;
                        if (!stopLoading) {
                            loadingMore.setVisibility(View.VISIBLE);
                        }

                        // loadPage itself declines when stopLoading is set or count passes
                        // totalPageInt, so at the end of the list this call sends no request.
                        loadPage(false);
                    }
                } catch (Exception exce) {
                    exce.printStackTrace();

                }


            }

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        //refresh page
        swipeContainer.setOnRefreshListener(() -> {
            // A pull restarts paging from page 1 through refreshList, which stops the indicator
            // itself when there is no connection.
            swipeContainer.setRefreshing(true);
            refreshList();
        });

        // The spinner layout fills the toolbar and is added after the tag button.
        View customTitleView = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.toolbar_spinner, toolbar, false);

        toolbar.addView(customTitleView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));

        // Without a sub-channel list there is no spinner, so the spinner field stays null and the
        // null checks on it elsewhere take effect.
        if (subList != null) {
            spinnerAdapter = new SpinnerAdapter(activityWeakReference.get(), subList, typeface, isSystemFont);
            spinner = customTitleView.findViewById(R.id.toolbar_spinner);
            spinner.setAdapter(spinnerAdapter);
            // The incoming clicked position is remembered so onResume selects it on the spinner.
            lastPosition = groupPosition;

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Selections made while the progress bar is visible, that is while a page
                        // is loading, are ignored; loadPage also disables the spinner for that
                        // time.
                        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                            if (subList.size() > position) {
                                // A sub-channel with its own non-empty multimedia list opens a new
                                // ShowcasepageActivity instead of loading here. A non-null but
                                // empty list matches neither branch, so that selection does
                                // nothing.
                                ArrayList<Sub> multimediaSub = subList.get(position).getMultimediaSub();
                                if (multimediaSub != null) {
                                    if (!multimediaSub.isEmpty()) {
                                        Sub sub = subList.get(position);
                                        if (sub != null) {
                                            String parentCode = sub.getParentCode();
                                            String title = sub.getTitle();
                                            String code = sub.getCode();
                                            Intent intent = new Intent(activityWeakReference.get(), ShowcasepageActivity.class);
                                            intent.putExtra("parentCode", parentCode);
                                            intent.putExtra("title", title);
                                            intent.putExtra("code", code);
                                            intent.putExtra("currentPos", currentPosForAnother);
                                            intent.putExtra("positionForClick", position);
                                            startActivity(intent);

                                        }
                                    }
                                } else {

                                    // A plain sub-channel is loaded in place. Paging state is
                                    // reset exactly as refreshList does, the channel key is
                                    // rebuilt, and a fresh adapter is bound before page 1 is
                                    // requested.
                                    code = subList.get(position).getCode();
                                    parentCode = subList.get(position).getParentCode();

                                    isAdLoaded=false;
                                    count = 0;
                                    stopLoading = false;
                                    loading = true;
                                    previousTotal = 0;
                                    totalPageInt = 1;
                                    // Example: parent code p and code c give pc. With
                                    // fromAnotherActivty and caller code x this becomes xpc. With
                                    // fromAnotherActivtyDetail it becomes xc, which also wins when
                                    // both flags are set because that assignment runs last.
                                    channelClicked = parentCode + code;
                                    if(fromAnotherActivty) {

                                        channelClicked = fromAnotherActivtyCode + channelClicked;

                                    }
                                    if(fromAnotherActivtyDetail){

                                        channelClicked = fromAnotherActivtyCode + code; //creating new channel clicked

                                    }

                                    Typeface typeface = MMApp.get().getFont(lang);
                                    lastPosition = position;
                                    // The new adapter carries the new channel key but the same
                                    // newsList, so the old rows stay until a response with count 1
                                    // clears the list.
                                    newsListArrayAdapter = new ShowCasePageNewsListArrayAdapter(activityWeakReference.get(), typeface, 1, channelClicked, newsList, isSystemFont); //changing channel and data
                                    newsListViewRecyclerView.setAdapter(newsListArrayAdapter);
                                    loadPage(false);
                                }
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        }
        // The banner view must be created and sized before loadBanner requests an ad.
        initializeAdaptiveBanner();
        loadBanner();

    }



    /**
     * Starts the Mobile Ads SDK with an empty completion callback and creates a banner with the ad
     * unit id from resources. The banner is added to adFrame only if the frame has no child yet,
     * and its size comes from Utils.getAdSize.
     */
    private void initializeAdaptiveBanner() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adFrame = findViewById(R.id.ad_frame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        Log.e("adaptive", ":" + adFrame.getChildCount());
        if (adFrame.getChildCount() < 1) {
            adFrame.addView(adView);
        }
        AdSize adSize=Utils.getAdSize(this);
        adView.setAdSize(adSize);

    }
    /**
     * Builds one AdRequest for the banner. The attached listener shows adFrame when an ad loads,
     * and on failure logs the error code and hides the frame.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("hai", "Ad error" + i);
                adFrame.setVisibility(View.GONE);
            }

        });

        adView.loadAd(adRequest);

    }


    /**
     * Up navigation behaves like Back; every menu item is reported as handled, including items
     * other than home.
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
        // Register to display new news
        super.onResume();
        // Registering here and unregistering in onPause means the @Subscribe methods run only
        // while the activity is resumed; events posted while it is paused are not delivered to it.
        MMApp.getBus().register(this);

        if (spinner != null) {
            // Selecting lastPosition again shows the active channel; if it differs from the
            // spinner's current position, the selection handler runs and can trigger a reload.
            spinner.setSelection(lastPosition);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // The refresh animation and progress bar are cleared here because the result handlers
        // cannot run to clear them while the activity is paused.
        if (swipeContainer != null) {

            swipeContainer.setRefreshing(false);
        }
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts paging for a pull to refresh when a connection is present: all paging state returns
     * to its initial values, and loadPage(true) requests page 1 with the refresh flag. Without a
     * connection it only stops the refresh indicator and keeps the current list.
     */
    private void refreshList() {

        if (MMApp.get().isInternetPresent()) {
            isAdLoaded=false;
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
     * Opens the article pager for the current channel with the whole newsList, pos 1 and the index
     * read from the position extra.
     */
    private void callDetailActivityIntent() {


        Intent intent = new Intent(activityWeakReference.get(), ArticleDetailViewPagerActivity.class);
        intent.putExtra("ChannelClicked", channelClicked);
        intent.putExtra("pos", 1);
        intent.putExtra("articlelist", newsList);
        intent.putExtra("position", calledPosition);
        startActivity(intent);

    }

    /**
     * Requests the next page for channelClicked unless paging has stopped. count is incremented
     * first, so after a reset (count 0, totalPageInt 1) the call asks for page "1". When count
     * then exceeds totalPageInt, no request is made and the loading-more label is hidden; for
     * example, totalPageInt 3 with count 3 moves to 4, which fails the check. During a request the
     * progress bar shows and the spinner is disabled, and the bus handlers undo both.
     */
    private void loadPage(boolean fromRefresh) {

        try {
            if (unableView != null) {
                unableView.setVisibility(View.GONE);
            }
            if (!stopLoading) {
                count++;
                if (count > 0 && count <= totalPageInt) { // initial count =1

                    progressBar.setVisibility(View.VISIBLE);
                    if (spinner != null) spinner.setEnabled(false);
                    String pageNumber = String.valueOf(count); // count current pos start from 1
                    String currentPos = "100000"; // current pos 100000 for showcasepagedetailobject

                    // The request is tagged with currentPos 100000 and the showcaselistdetailobj
                    // key; the subscriber methods below ignore events that carry any other
                    // position.
                    MMApp.get().callArticleFromDb(channelClicked, lang, pageNumber, currentPos, fromRefresh, "showcaselistdetailobj");

                } else {
                    loadingMore.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls MMApp.get().callAdFromApi(1) only while isAdLoaded is false.
     */
    private void loadAdPage(){
        if(!isAdLoaded)
        MMApp.get().callAdFromApi(1);
    }

    /**
     * Receives bus events posted by the jobs. Updates UI based on the fetched articles.
     *
     * @param receiveArticleMessage bus event POJO
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage receiveArticleMessage) {

        // Events for other screens are filtered out by comparing the message's currentPos with
        // 100000, the value that loadPage sends.
        HashMap<String, Object> hashMap=receiveArticleMessage.hashMap;
        String currentPos = "100000";
        int currentPosInt = Integer.parseInt(currentPos);
        if (receiveArticleMessage.currentPos == currentPosInt) {

            // A payload with an article. A count of "1" marks a first page, so the list is emptied
            // before the new page is appended. Payloads marked fromNet are only merged into
            // mHashMap for later use by getNetworkError; all others are parsed with Gson and shown
            // at once.
            if (hashMap.containsKey("article")) {


                if (hashMap != null) {
                    if (hashMap.containsKey("count")) {
                        String count = (String) hashMap.get("count");
                        if (count.equals("1")) {
                            if (newsList != null) {
                                newsList.clear();
                            }
                        }
                    }
                    if (hashMap.containsKey("fromNet")) {
                        if (mHashMap != null) {
                            mHashMap.putAll(hashMap);
                        } else {
                            mHashMap = new HashMap<String, Object>();
                            mHashMap.putAll(hashMap);
                        }

                    }
                }

                ArticleMainObject articleMainObject;
                if (hashMap != null) {
                    if (!hashMap.containsKey("fromNet")) {
                        Gson gson = new Gson();
                        articleMainObject = gson.fromJson((String) hashMap.get("article"), ArticleMainObject.class);
                        if (spinner != null) spinner.setEnabled(true);

                        // createListUi appends the parsed page and updates the paging limits.
                        createListUi(articleMainObject);
                    }
                    // A received article re-enables the cached fallback in getNetworkError.
                    stopOfflineLoading = false;
                }

            } else {
                // No article for this channel. Unless the payload came from the network, the list
                // is emptied, the unable view is shown and the loading indicators are hidden.
                // stopOfflineLoading is then set, so a later network failure does not restore the
                // cached payload.
                if (hashMap != null) {
                    if (!hashMap.containsKey("fromNet")) {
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
                }
                if (spinner != null) spinner.setEnabled(true);
                stopOfflineLoading = true;

            }
        }

    }

    @Subscribe
    public void onHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> event) {

        // A network response is accepted for this screen only with position 100000, the current
        // language, and a payload that is an ArticleMainObject array. Every exception in this
        // handler is swallowed without logging.
        ArticleMainObject[] articles;
        try {
            if (event.mCurrentPos == 100000 && event.mLang.equals(lang)) {
                // Generic type arguments are erased at runtime, so the payload's actual class name
                // is compared before the cast below.
                if (event.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {


                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                        if (spinner != null) spinner.setEnabled(true);
                    articles = (ArticleMainObject[]) event.mResponse;
                    if (articles != null) {
                        Gson gson = new Gson();
                        //Expire time is set to 10mins once the service responds
                        if (articles.length > 0) {
                            String articleInJson = gson.toJson(articles[0]);
                            String channelClickedGlobal = event.mChannelClicked;
                            String lang = event.mLang;
                            String countS = event.mCount;
                            String currentPosS = String.valueOf(event.mCurrentPos);
                            stopOfflineLoading = false;
                            // checks if later or pull to refresh
                            if (countS.equals("1")) {
                                if (newsList != null) {
                                    newsList.clear();
                                }
                            }
                            // The first array element is cached through insertArticleToDatabase,
                            // together with its language, channel, page count and position, before
                            // the same object is shown. A count of "1" clears the list first, as
                            // in getArticleList.
                            HashMap hashMap = new HashMap();
                            hashMap.put("article", articleInJson);
                            hashMap.put("expiryTime", "600");
                            hashMap.put("lang", lang);
                            hashMap.put("channelClicked", channelClickedGlobal);
                            hashMap.put("count", countS);
                            hashMap.put("currentPos", currentPosS);
                            MMApp.get().insertArticleToDatabase(hashMap);
                            createListUi(articles[0]); //create list on response
                        } else {
                            // An empty array ends the load without changing the list; clearing
                            // loading lets the scroll listener request again.
                            if (swipeContainer != null) {
                                swipeContainer.setRefreshing(false);
                            }
                            if (loadingMore != null) {
                                loadingMore.setVisibility(View.GONE);
                            }
                            loading = false;
                        }
                    }
                }

            }
        }catch (Exception e){}

    }

    @Subscribe
    public void getNetworkError(VolleyRequestFailed event) {
        // On a failure for this screen's position, all loading indicators stop and the spinner is
        // re-enabled. Unless stopOfflineLoading is set, a cached fromNet payload in mHashMap is
        // shown instead. Otherwise the unable view appears only when the list is empty.
        try {
            if (event._currentPos == 100000) {
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (loadingMore != null) {
                    loadingMore.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (spinner != null) spinner.setEnabled(true);
                if (!stopOfflineLoading) {
                    // Example: a fromNet payload with an article, stored earlier by
                    // getArticleList, is parsed and appended through createListUi. If mHashMap
                    // exists but lacks either key, nothing more happens; with no mHashMap, the
                    // unable view shows only for an empty or null list.
                    if (mHashMap != null) {

                        if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")) {
                            ArticleMainObject articleMainObject;
                            Gson gson = new Gson();
                            articleMainObject = gson.fromJson((String) mHashMap.get("article"), ArticleMainObject.class);
                            createListUi(articleMainObject);
                        }

                    } else if (newsList != null) {

                        if (newsList.isEmpty()) {
                            if (unableView != null) {
                                unableView.setVisibility(View.VISIBLE);
                            }

                        }

                    } else {
                        if (unableView != null) {
                            unableView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (newsList != null) {

                        if (newsList.isEmpty()) {
                            if (unableView != null) {
                                unableView.setVisibility(View.VISIBLE);
                            }

                        }

                    }else {
                        if (unableView != null) {
                            unableView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        mHashMap = null;
        contextWeakReference = null;
        activityWeakReference = null;
        settings = null;

        unableView = null;
        newsListViewRecyclerView = null;

        mLayoutManager = null;
        parentCode = null;
        title = null;
        code = null;
        progressBar = null;
        newsListArrayAdapter = null;
        swipeContainer = null;
        lang = null;
        channelClicked = null;
        loadingMore = null;
        spinnerAdapter = null;
        spinner = null;
        fromAnotherActivtyCode=null;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Appends one page to newsList and updates the screen and the paging limits. The total page
     * count is parsed from the response, and once count reaches it, stopLoading ends further
     * requests. Example: totalPages "3" after page 3 (count 3) sets stopLoading, while after page
     * 1 it stays clear. A null total keeps the previous limit, and a non-numeric one throws
     * NumberFormatException from Integer.parseInt. This method also attaches the tag button's
     * click listener, stops the progress, refresh and loading-more indicators, and re-enables the
     * spinner.
     */
    private void createListUi(ArticleMainObject articleMainObject) {
        tagButton.setOnClickListener(this);
        Articles articles = articleMainObject.getArticles();
        int prevNewsListSize = newsList.size();
        int newsListPerPage = articleMainObject.getArticleList().size();
        newsList.addAll(articleMainObject.getArticleList());
        String toPages = articles.getTotalPages();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (spinner != null) spinner.setEnabled(true);
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);

        }
        if (loadingMore != null) {
            loadingMore.setVisibility(View.GONE);
        }

        if (toPages != null) {
            totalPageInt = Integer.parseInt(toPages);
            if (count >= totalPageInt) {
                stopLoading = true;
            }
        }


        if (newsList != null) {
            if (!newsList.isEmpty()) {
                // Every row is rebound, since a page may have been appended or a first page may
                // have replaced a longer list.
                newsListArrayAdapter.notifyDataSetChanged();
            } else {
                // An empty list after the append shows the unable view, and the adapter is still
                // notified so stale rows disappear.
                if (unableView != null) {
                    unableView.setVisibility(View.VISIBLE);
                }
                newsListArrayAdapter.notifyDataSetChanged();
            }

        }


    }

    /**
     * Builds the feed address for the tag screen from channelClicked: lang cy selects one feed
     * base and any other language selects the other. With a null lang the result is the empty
     * string, so onClick passes just "/tags".
     */
    private String getTagUrl() {
        String url = "";

        //show case page and loading of related data

        if (lang != null) {
            if (lang.equals("cy")) {
                url = "https://feeds-ml.news.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_list" + "ing" + channelClicked
                        + ".feed.json";

            } else {
                url = "https://feeds.news.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel" + channelClicked
                        + ".feed.json";
            }

        }
        return url;
    }

    /**
     * Handles only the tag-search button. With a connection and no page loading, it opens
     * TagCloudActivity with the feed address plus /tags and from_section set to true. Without a
     * connection it shows the no-internet toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tagSearch:

                if (MMApp.get().isInternetPresent()) {

                    if (progressBar != null && progressBar.getVisibility() == View.GONE) {
                        String channel = getTagUrl();
                        Intent intent = new Intent(activityWeakReference.get(), TagCloudActivity.class);
                        intent.putExtra("url", channel + "/tags");
                        intent.putExtra("from_section", true);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.no_internet), Toast
                            .LENGTH_SHORT)
                            .show();
                }

                break;
        }
    }


    /**
     * Row adapter over the shared article list. getItemViewType maps each article's news type to
     * one of five layouts, onCreateViewHolder inflates the matching holder, and onBindViewHolder
     * fills it. Row clicks go through callIntent, which opens the article pager with the full
     * list.
     */
    public class ShowCasePageNewsListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_MARQUEE_ITEM = 0; // this is to define the different data type storing in the list
        private static final int TYPE_FIRST_ITEM = 1;
        private static final int TYPE_ALERT = 2;
        private static final int TYPE_AD = 3;
        private static final int TYPE_NEWS = 4;
        /**
         * Sent as the pos extra by callIntent.
         */
        int mNum;
        String mChannelClicked;
        String screenDpi;
        ArrayList<Article> mNewsArrayList;
        Typeface mTypeface;
        boolean mIsSystemFont;
        /**
         * Integer resources applied as text sizes only when mIsSystemFont is set: large for the
         * first row, medium for news rows.
         */
        int largeTextSize, mediumTextSize;
        private Context mContext;

        /**
         * Keeps a reference to the caller's list rather than a copy, so changes the activity makes
         * to newsList show after notifyDataSetChanged.
         */
        public ShowCasePageNewsListArrayAdapter(Context context, Typeface typeface, int num, String channelClicked, ArrayList<Article> newsArrayList, boolean isSystemFont) {


            mContext = context;
            mTypeface = typeface;
            mNum = num;
            mChannelClicked = channelClicked;
            screenDpi = mContext.getResources().getString(R.string.screen_dpi);
            mNewsArrayList = newsArrayList;
            mIsSystemFont = isSystemFont;
            largeTextSize = mContext.getResources().getInteger(R.integer.large_text_size_system);
            mediumTextSize = mContext.getResources().getInteger(R.integer.medium_text_size_system);
        }

        /**
         * Removes the article at position and animates only that row out; the alert close button
         * calls it.
         */
        public void remove(int position) {
            mNewsArrayList.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Opens ArticleDetailViewPagerActivity with the channel key, mNum, the entire list and the
         * tapped index; nothing happens for a null or empty list.
         */
        public void callIntent(int position) {
            if (mNewsArrayList != null && !mNewsArrayList.isEmpty()) {
                Intent intent = new Intent(mContext, ArticleDetailViewPagerActivity.class);
                intent.putExtra("ChannelClicked", mChannelClicked);
                intent.putExtra("pos", mNum);
                intent.putExtra("articlelist", mNewsArrayList);
                intent.putExtra("position", position);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }

        /**
         * Opens url with ACTION_VIEW. If no app can handle it, a short toast says so; other
         * failures are only logged.
         */
        public void callAdIntent(String url) {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException myActivityNotFoundException) {
                Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show();
            } catch (Exception except) {
                except.printStackTrace();
            }
        }

        /**
         * @param position
         * @return TYPE_MARQUEE_ITEM (0), TYPE_FIRST_ITEM (1), TYPE_ALERT (2), TYPE_AD (3) or TYPE_NEWS (4)
         */
        @Override
        public int getItemViewType(int position) {
            // Position 0 always gets the first-row layout unless its type is MARQUEE_ITEM or AD;
            // it also gets it when its type is null. Other rows follow their news type, and
            // unknown or null types fall back to TYPE_NEWS. Example: [NEWS, NEWS, ALERT] yields 1,
            // 4, 2. A position outside the list yields TYPE_MARQUEE_ITEM.
            try {
                if (mNewsArrayList.size() > position) {
                    String newsTitleType = mNewsArrayList.get(position).getNewsType();
                    if (newsTitleType != null) {
                        if (position == 0 && !newsTitleType.equals("MARQUEE_ITEM") && !newsTitleType.equals("AD")) {
                            return TYPE_FIRST_ITEM;
                        }
                        switch (newsTitleType) {
                            case "MARQUEE_ITEM":
                                return TYPE_MARQUEE_ITEM;
                            case "FIRST_ITEM":
                                return TYPE_FIRST_ITEM;
                            case "NEWS":
                                return TYPE_NEWS;
                            case "ALERT":
                                return TYPE_ALERT;

                            case "AD":
                                return TYPE_AD;
                            default:
                                return TYPE_NEWS;
                        }

                    } else {
                        if (position == 0) {
                            return TYPE_FIRST_ITEM;
                        }
                        return TYPE_NEWS;

                    }
                }
                return TYPE_MARQUEE_ITEM;
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // Reached only after a caught exception.
            return TYPE_NEWS;
        }

        // Initialise the view holders according to the view type.
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Each view type maps to its own layout and holder; the marquee type uses the
            // ViewHolderTypeFirstItemMarquee holder, and any other value is treated as a news row.
            View view;
            RecyclerView.ViewHolder vh;
            switch (viewType) {
                case TYPE_MARQUEE_ITEM:
                    view = LayoutInflater.from(mContext).inflate(R.layout.marquee_item, viewGroup, false);
                    vh=new ViewHolderTypeFirstItemMarquee(view);
                    break;
                case TYPE_FIRST_ITEM:
                    view = LayoutInflater.from(mContext).inflate(R.layout.newsfirstrow_list_item, viewGroup, false);

                    vh = new ViewHolderTypeFirstItem(view);
                    break;
                case TYPE_ALERT:
                    view = LayoutInflater.from(mContext).inflate(R.layout.newsalert_list_row, viewGroup, false);
                    vh = new ViewHolderTypeAlert(view);
                    break;
                case TYPE_AD:
                    view = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, viewGroup, false);
                    vh=new ViewHolderTypeAd(view);
                    break;
                case TYPE_NEWS:
                    view = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, viewGroup, false);
                    vh = new ViewHolderTypeNews(view);
                    break;
                default:
                    view = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, viewGroup, false);
                    vh = new ViewHolderTypeNews(view);
                    break;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            // The type is recomputed from the same position, so the holder casts below match what
            // onCreateViewHolder built. A null article leaves the recycled row as it was.
            int type = getItemViewType(i);
            final Article article = mNewsArrayList.get(i);
            if(article!=null) {
                switch (type) {
                    case TYPE_MARQUEE_ITEM:
                        try {
                            //Puts data in the viewholder
                            final ViewHolderTypeFirstItemMarquee nvh = (ViewHolderTypeFirstItemMarquee) viewHolder;

                            String newsTitle = article.getTitle();
                            // setSelected and requestFocus start the title scrolling. A row with
                            // an empty title keeps whatever the holder showed before.
                            if (newsTitle != null && !newsTitle.equals("")) {

                                nvh.marqueeText.setText(newsTitle);

                                if (mTypeface != null) {

                                    nvh.marqueeText.setTypeface(mTypeface);
                                }
                                nvh.marqueeText.setSelected(true);
                                nvh.marqueeText.requestFocus();

                                //its to ensure marquee is running after the rotation
                                nvh.marqueeText.removeOnLayoutChangeListener(nvh.layoutListener);
                                // The previous listener is removed before the new one is added, so
                                // a recycled holder never collects several listeners; each layout
                                // pass selects the text again.
                                nvh.layoutListener = new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        nvh.marqueeText.setSelected(true);
                                        nvh.marqueeText.requestFocus();
                                    }
                                };
                                nvh.marqueeText.addOnLayoutChangeListener(nvh.layoutListener);

                            }
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case TYPE_FIRST_ITEM:
                        try {
                            final ViewHolderTypeFirstItem nvh = (ViewHolderTypeFirstItem) viewHolder;

                            String newsTitle = article.getTitle();
                            if (newsTitle != null && !newsTitle.equals("")) {
                                // The title is wrapped in bold tags and rendered through
                                // Html.fromHtml, so any markup already in the title is interpreted
                                // too.
                                String title = "<b>" + newsTitle + "</b>";

                                nvh.list_new_item_text.setText(Html.fromHtml(title));
                                if (mTypeface != null) {

                                    nvh.list_new_item_text.setTypeface(mTypeface);
                                }
                                if (mIsSystemFont) {
                                    nvh.list_new_item_text.setTextSize(largeTextSize);
                                }

                            }

                            // The first row prefers the mobile image, then the web image, then the
                            // thumbnail, treating empty strings as missing. Example: imgMob "" and
                            // imgWeb "a.jpg" load a.jpg, and imgMob null with imgWeb null loads
                            // the thumbnail. When imgMob is "" and imgWeb is null, the null web
                            // value is taken, which leads to the no-image drawable below.
                            String img;
                            String imgMob = article.getImgMob();
                            if (imgMob != null) {
                                if (imgMob.equals("")) {
                                    String imgWeb = article.getImgWeb();
                                    if (imgWeb != null && imgWeb.equals("")) {
                                        img = article.getThumbnail();
                                    } else {
                                        img = imgWeb;
                                    }
                                } else {
                                    img = imgMob;
                                }

                            } else {
                                String imgWeb = article.getImgWeb();
                                if (imgWeb != null) {
                                    if (imgWeb.equals("")) {
                                        img = article.getThumbnail();
                                    } else {
                                        img = imgWeb;
                                    }
                                } else {
                                    img = article.getThumbnail();
                                }
                            }
                            // A null or empty source shows the noimage drawable; remote images use
                            // it as both placeholder and error image.
                            if (img != null) {
                                if (img.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(nvh.newsImage);
                                } else {

                                    Glide.with(mContext).load(img)
                                            .placeholder(R.drawable.noimage)
                                            .error(R.drawable.noimage)
                                            .centerCrop()
                                            .into(nvh.newsImage);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(nvh.newsImage);
                            }

                            // The click looks the article up again with indexOf rather than using
                            // the bound position, so removals since binding do not change which
                            // article opens. With duplicates the first equal article wins, and an
                            // article no longer in the list opens nothing.
                            nvh.cardView.setOnClickListener(v -> {
                                try {
                                    int index = mNewsArrayList.indexOf(article);
                                    if (index >= 0) {
                                        callIntent(index);
                                    }
                                }catch (ClassCastException ccException){
                                    ccException.printStackTrace();
                                }catch (NumberFormatException numException){
                                    numException.printStackTrace();
                                }

                            });


                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;

                    case TYPE_ALERT:
                        try {
                            final ViewHolderTypeAlert nvh = (ViewHolderTypeAlert) viewHolder;

                            // Alert rows show only the title text; an empty title leaves the
                            // recycled text in place.
                            String newsTitle = article.getTitle();
                            if (newsTitle != null && !newsTitle.equals("")) {

                                nvh.newsAlert.setText(newsTitle);

                                if (mTypeface != null) {
                                    nvh.newsAlert.setTypeface(mTypeface);
                                }

                            }
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                        break;

                    case TYPE_AD:
                        try {
                            final ViewHolderTypeAd nvh = (ViewHolderTypeAd) viewHolder;

                            // An ad row needs a description, a click url and the image address
                            // from getScreenDpiS. If any of them is null, nothing is bound and the
                            // card keeps its current visibility, which starts hidden from the
                            // holder constructor.
                            String newsDescription = article.getDescription();
                            String url = article.getUrl();
                            String imgUrl = article.getScreenDpiS();
                            if (newsDescription != null && url != null && imgUrl != null) {
                                // Splitting the address and passing its parts to the
                                // multi-argument URI constructor quotes characters that are
                                // illegal in a URI before the image is loaded; for example, a
                                // space becomes %20.
                                URL internetUrl=new URL(imgUrl);
                                URL uri = new URI(internetUrl.getProtocol(),
                                        internetUrl.getUserInfo(),
                                        internetUrl.getHost(),
                                        internetUrl.getPort(),
                                        internetUrl.getPath(),
                                        internetUrl.getQuery(),
                                        internetUrl.getRef()).toURL();
                                Glide.with(mContext)
                                        .load("" + uri )
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                nvh.adCard.setVisibility(View.GONE);

                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                nvh.adCard.setVisibility(View.VISIBLE);

                                                return false;
                                            }
                                        }).into(nvh.adImage);

                                // Tapping the image opens the ad's url.
                                nvh.adImage.setOnClickListener(view -> {

                                    try {
                                        callAdIntent(url);
                                    }catch (ClassCastException ccException){
                                        ccException.printStackTrace();
                                    }catch (NumberFormatException numException){
                                        numException.printStackTrace();
                                    }

                                });


                            }
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }

                        break;
                    case TYPE_NEWS:
                        try {

                            final ViewHolderTypeNews nvh = (ViewHolderTypeNews) viewHolder;

                            String cvTitle = article.getTitle();

                            if (cvTitle != null && !cvTitle.equals("")) {

                                nvh.newsTextView.setText(cvTitle);
                                if (mTypeface != null) {

                                    nvh.newsTextView.setTypeface(mTypeface);
                                }

                                if (mIsSystemFont) {
                                    nvh.newsTextView.setTextSize(mediumTextSize);
                                }
                            }


                            // News rows use the opposite order of the first row: web image, then
                            // mobile image, then thumbnail. Example: imgWeb "" with imgMob "m.jpg"
                            // loads m.jpg, and imgWeb "" with imgMob null takes that null, which
                            // shows noimage.
                            String cvUrl;
                            String cvImgWeb = article.getImgWeb();
                            if (cvImgWeb != null) {
                                if (cvImgWeb.equals("")) {
                                    String cvImgWebMob = article.getImgMob();
                                    if (cvImgWebMob != null && cvImgWebMob.equals("")) {
                                        cvUrl = article.getThumbnail();
                                    } else {
                                        cvUrl = cvImgWebMob;
                                    }
                                } else {
                                    cvUrl = cvImgWeb;
                                }

                            } else {
                                String cvImg = article.getImgMob();
                                if (cvImg != null) {
                                    if (cvImg.equals("")) {
                                        cvUrl = article.getThumbnail();
                                    } else {
                                        cvUrl = cvImg;
                                    }
                                } else {
                                    cvUrl = article.getThumbnail();
                                }


                            }

                            if (cvUrl != null) {
                                if (cvUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).into(nvh.newsImage);
                                } else {

                                    Glide.with(mContext).load(cvUrl)
                                            .placeholder(R.drawable.noimage)
                                            .error(R.drawable.noimage)
                                            .centerCrop()
                                            .into(nvh.newsImage);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).into(nvh.newsImage);
                            }

                            // An otherImages value other than "0" shows the image icon; a null
                            // value leaves the icon's visibility from the row's previous binding.
                            String imageAvailable = article.getOtherImages();
                            if (imageAvailable != null) {
                                if (!imageAvailable.equals("0")) {
                                    nvh.imageIcon.setVisibility(View.VISIBLE);
                                } else {
                                    nvh.imageIcon.setVisibility(View.GONE);
                                }
                            }

                            // Any video value other than "false" shows the video icon; a null
                            // value hides it.
                            String videoAvailable = article.getVideo();
                            if (videoAvailable != null) {
                                if (!videoAvailable.equals("false")) {
                                    nvh.videoIcon.setVisibility(View.VISIBLE);
                                } else {
                                    nvh.videoIcon.setVisibility(View.GONE);
                                }
                            }else{
                                nvh.videoIcon.setVisibility(View.GONE);


                            }


                            // Uses the same indexOf lookup as the first row, so removals since
                            // binding do not send the click to the wrong article.
                            nvh.normalNews.setOnClickListener(v -> {
                                if (mNewsArrayList != null) {
                                    try {

                                        int index = mNewsArrayList.indexOf(article);
                                        if (index >= 0) {
                                            callIntent(index);
                                        }
                                    }catch (ClassCastException ccException){
                                        ccException.printStackTrace();
                                    }catch (NumberFormatException numException){
                                        numException.printStackTrace();
                                    }

                                }
                            });

                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    // Mirrors TYPE_NEWS, except that noimage is center-cropped while remote images
                    // are not, and a click opens the article only when normal_news carries a tag.
                    default:
                        try {

                            final ViewHolderTypeNews nvh = (ViewHolderTypeNews) viewHolder;

                            String cvTitle = article.getTitle();

                            if (cvTitle != null && !cvTitle.equals("")) {

                                nvh.newsTextView.setText(cvTitle);
                                if (mTypeface != null) {

                                    nvh.newsTextView.setTypeface(mTypeface);
                                }

                                if (mIsSystemFont) {
                                    nvh.newsTextView.setTextSize(mediumTextSize);
                                }
                            }


                            String cvUrl;
                            String cvImgWeb = article.getImgWeb();
                            if (cvImgWeb != null) {
                                if (cvImgWeb.equals("")) {
                                    String cvImgWebMob = article.getImgMob();
                                    if (cvImgWebMob != null && cvImgWebMob.equals("")) {
                                        cvUrl = article.getThumbnail();
                                    } else {
                                        cvUrl = cvImgWebMob;
                                    }
                                } else {
                                    cvUrl = cvImgWeb;
                                }

                            } else {
                                String cvImg = article.getImgMob();
                                if (cvImg != null) {
                                    if (cvImg.equals("")) {
                                        cvUrl = article.getThumbnail();
                                    } else {
                                        cvUrl = cvImg;
                                    }
                                } else {
                                    cvUrl = article.getThumbnail();
                                }


                            }

                            if (cvUrl != null) {
                                if (cvUrl.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(nvh.newsImage);
                                } else {

                                    Glide.with(mContext).load(cvUrl)
                                            .placeholder(R.drawable.noimage)
                                            .error(R.drawable.noimage)
                                            .into(nvh.newsImage);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(nvh.newsImage);
                            }

                            String imageAvailable = article.getOtherImages();
                            if (imageAvailable != null) {
                                if (!imageAvailable.equals("0")) {
                                    nvh.imageIcon.setVisibility(View.VISIBLE);
                                } else {
                                    nvh.imageIcon.setVisibility(View.GONE);
                                }
                            }

                            String videoAvailable = article.getVideo();
                            if (videoAvailable != null) {
                                if (!videoAvailable.equals("false")) {
                                    nvh.videoIcon.setVisibility(View.VISIBLE);
                                } else {
                                    nvh.videoIcon.setVisibility(View.GONE);
                                }
                            }else{
                                nvh.videoIcon.setVisibility(View.GONE);


                            }


                            nvh.normalNews.setOnClickListener(v -> {
                                if (nvh.normalNews.getTag() != null) {
                                    try {

                                        int index = mNewsArrayList.indexOf(article);
                                        if (index >= 0) {
                                            callIntent(index);
                                        }
                                    }catch (ClassCastException ccException){
                                        ccException.printStackTrace();
                                    }catch (NumberFormatException numException){
                                        numException.printStackTrace();
                                    }

                                }
                            });

                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                        break;

                }
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list directly, so the count follows every change the activity
            // makes.
            return mNewsArrayList.size();
        }




        /**
         * Holds the ad image and its card; the card starts hidden, and the image load listener set
         * during binding decides its visibility. Clicks reach the ad through the listener set on
         * the image, and this holder's own onClick is never registered.
         */
        public class ViewHolderTypeAd extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView adImage;
            public LinearLayout adCard;

            public ViewHolderTypeAd(View itemView) {
                super(itemView);
                adImage = (ImageView) itemView.findViewById(R.id.adImage);
                adCard =  itemView.findViewById(R.id.adCard);
                adCard.setVisibility(View.GONE);

            }

            @Override
            public void onClick(View view) {

            }
        }

        /**
         * Holds the alert text, heading, share button and close button. The close button and the
         * whole row share this holder's onClick: close removes the row, and any other tap opens
         * the article at the holder's position.
         */
        public class ViewHolderTypeAlert extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView newsAlert;
            ImageButton closeAlertImageButton;
            Button shareButton;
            TextView newsAlertHeading;

            public ViewHolderTypeAlert(View itemView) {
                super(itemView);
                newsAlert =  itemView.findViewById(R.id.newsAlert);
                newsAlertHeading =  itemView.findViewById(R.id.newsAlertHeading);
                shareButton = (Button)itemView.findViewById(R.id.shareButton);
                closeAlertImageButton = (ImageButton)itemView.findViewById(R.id.closeAlert);

                closeAlertImageButton.setOnClickListener(this);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.closeAlert) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the row has no adapter position, for example while it is
                    // being removed, so there is nothing to delete.
                    if (position == RecyclerView.NO_POSITION) return;
                    //code for alert message feature
                    remove(position);

                } else {
                    // getPosition is the older name for the holder's layout position.
                    callIntent(getPosition());
                }

            }
        }

        /**
         * First-row holder; a tap on the whole row opens the article at the holder's position, and
         * binding also sets an indexOf-based listener on the card.
         */
        public class ViewHolderTypeFirstItem extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView list_new_item_text;

            public FrameLayout cardView;

            public ImageView newsImage;

            public ViewHolderTypeFirstItem(View itemView) {
                super(itemView);
                list_new_item_text =  itemView.findViewById(R.id.list_new_item_text);
                cardView = (FrameLayout) itemView.findViewById(R.id.newsFirstRow);
                newsImage = (ImageView) itemView.findViewById(R.id.newsImage);
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View view) {
                callIntent(getPosition());
            }
        }

        /**
         * Marquee holder; layoutListener remembers the listener added during binding so the next
         * bind can remove it.
         */
        public class ViewHolderTypeFirstItemMarquee extends RecyclerView.ViewHolder {

            public TextView marqueeText;
            View.OnLayoutChangeListener layoutListener;

            public ViewHolderTypeFirstItemMarquee(View itemView) {
                super(itemView);
                marqueeText =  itemView.findViewById(R.id.marqueeText);

            }

        }

        /**
         * News-row holder with the title, the image, the clickable row container, and the video
         * and image indicator icons.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {

            public TextView newsTextView;
            public ImageView newsImage;
            public LinearLayout normalNews;
            public ImageView videoIcon, imageIcon;

            public ViewHolderTypeNews(View itemView) {
                super(itemView);
                newsTextView =  itemView.findViewById(R.id.newsTextView);
                newsImage = (ImageView) itemView.findViewById(R.id.newsImage);
                normalNews = (LinearLayout) itemView.findViewById(R.id.normal_news);
                videoIcon = (ImageView) itemView.findViewById(R.id.videoIcon);
                imageIcon = (ImageView) itemView.findViewById(R.id.imageIcon);


            }

        }
    }


    //Spinner adapter, Loading data into Spinner
    private class UpdateLogoutSpinnerAdapter extends BaseAdapter {

        /**
         * Replaced by the constructor's list, so clear() empties the caller's list as well.
         */
        private List<String> mItems = new ArrayList<String>();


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

        public void clear() {
            mItems.clear();
        }

        @Override
        public View getDropDownView(int position, View view, ViewGroup parent) {


            // Inflate the drop down using the activity's LayoutInflater
            if (view == null || !view.getTag().toString().equals("DROPDOWN")) {
                view = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);

                view.setTag("DROPDOWN");
            }

            // Views are tagged DROPDOWN or NON_DROPDOWN when inflated, so a view made for the
            // closed spinner is never reused as a drop-down row, and the reverse.
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            String title = getTitle(position);
            textView.setText(title);


            return view;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Applies the same tag check as the drop-down view, inflating the toolbar_navdrawer
            // layout for the closed spinner.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_navdrawer, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);

            return convertView;
        }

        /**
         * Returns an empty string for a negative position, an empty or null list, or a null entry;
         * a position past the end throws from List.get.
         */
        private String getTitle(int position) {
            String title = "";
            if (position >= 0 && mItems != null && !mItems.isEmpty()) {
                String tempTitle = mItems.get(position);
                if (tempTitle != null) {
                    title = tempTitle;
                }


            }

            return title;
        }
    }

    /**
     * Adapter for the toolbar spinner over the Sub list. Titles come from each Sub and are drawn
     * in the shared typeface, and the closed view also gets the large system text size when
     * mIsSystemFont is set.
     */
    private class SpinnerAdapter extends BaseAdapter {
        /**
         * Held weakly; get() returns null once the typeface has been collected, and that null is
         * what setTypeface receives.
         */
        WeakReference<Typeface> typefaceWeakReference;
        ArrayList<Sub> mItems;
        int largeTextSize;
        boolean mIsSystemFont;

        private SpinnerAdapter(Context context, ArrayList<Sub> items, Typeface typeface, boolean isSystemFont) {
            typefaceWeakReference = new WeakReference(typeface);
            mItems = items;

            mIsSystemFont = isSystemFont;

            largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);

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
        public View getDropDownView(int position, View view, ViewGroup parent) {


            // Inflate the drop down using the activity's LayoutInflater
            if (view == null || !view.getTag().toString().equals("DROPDOWN")) {
                view = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);

                view.setTag("DROPDOWN");
            }

            // Every drop-down row gets the typeface and the Sub's title again, since a reused view
            // may have shown another entry.
            TextView textView = (TextView) view.findViewById(android.R.id.text1);

            textView.setTypeface(typefaceWeakReference.get());

            String title = getTitle(position);
            textView.setText(title);


            return view;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Applies the same DROPDOWN and NON_DROPDOWN tag check as the drop-down view, using
            // the action-bar item layout for the closed spinner.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());
            String title = getTitle(position);
            textView.setText(title);
            if (mIsSystemFont) {
                textView.setTextSize(largeTextSize);
            }

            return convertView;
        }

        private String getTitle(int position) {
            String title = "";
            // Out-of-range positions and null titles give an empty string. Example: with three
            // items, position 3 fails the size check and returns "".
            if (mItems.size() > position && position >= 0 && mItems != null && !mItems.isEmpty()) {
                String temp = mItems.get(position).getTitle();
                if (temp != null) {
                    title = temp;

                }
            }

            return title;
        }
    }
}
