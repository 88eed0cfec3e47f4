/*
 * Lists the sections of one showcase page in a RecyclerView. Pages are fetched one at a time
 * through MMApp, and the answers come back as Otto bus events, which reach this activity only
 * between onResume and onPause. The paging state (count, totalPageInt, loading, previousTotal,
 * stopLoading) is shared by loadPage, the scroll listener, refreshList and createListUi, and every
 * bus handler ignores events whose position differs from currentPos. Network responses are saved
 * through MMApp.insertArticleToDatabase and then drawn, while maps flagged "fromNet" are only kept
 * as a fallback that is drawn if a VolleyRequestFailed arrives. Tapping an article first loads
 * that section's article list, whose arrival opens ArticleDetailViewPagerActivity; the title or
 * more button opens ShowcasepageDetailListActivity.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Section;
import com.online.AndroidJalratix.beans.ShowCasePageObject;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.ReceiveSessionArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.messages.VolleySuccesSectionMainObject;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the sections of a showcase page as a paged list.
 */
public class ShowcasepageActivity extends AppCompatActivity{

    private RecyclerView newsListViewRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SharedPreferences settings;
    /**
     * Backing list shared with the adapter by reference, since the adapter stores the same object
     * as mObjects; createListUi clears and appends to it and then notifies the adapter, so it must
     * stay this one instance.
     */
    private ArrayList<Section> articleList;
    private String title;
    /**
     * Request key for this page, parentCode followed by code, e.g. "news" and "top" give
     * "newstop"; a section code is appended to it again to form the category of a tapped section's
     * article list.
     */
    private String channelClicked;
    private int mNum;
    private ProgressBar progressBar;
    private ShowCasePageAdapter newsListArrayAdapter ;

    private CustomSwipeRefreshLayout swipeContainer;
    private String lang;
    /**
     * Channel index passed in by the caller; it picks the channel in MMApp.getChannels() and is
     * the value every bus handler compares against before acting on an event.
     */
    private int currentPos;

    private View unableView;
    private TextView loadingMore;

    /**
     * Last showcase-page map flagged "fromNet", merged across messages; getNetworkError parses and
     * draws its "article" entry when a request fails. Null until the first such message arrives.
     */
    private HashMap<String,Object> mHashMap;
    /**
     * Index into the channel's sub list, used to pick the multimedia sub list handed to the next
     * screens.
     */
    private int positionForClick;

    /**
     * Index of the tapped article within its section (0 for the large card, 1 or 2 for the small
     * rows), saved for createArticleList.
     */
    int mPosition;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;

    /**
     * Section title and code saved at tap time with mPosition and mClickedPosition, because the
     * article list arrives later on the bus and createArticleList builds its intent from these
     * fields.
     */
    String mTitle,mCode,url;
    int mClickedPosition;
    /**
     * Page total from the last drawn response's totalPages; it starts at 1 so the first request
     * passes loadPage's check before any response exists.
     */
    private int totalPageInt=1;
    /**
     * previousTotal is the item count recorded when the last page arrived; a larger count later
     * shows that a new page has been added to the list.
     */
    private int totalItemCount,firstVisibleItem,visibleItemCount,previousTotal=0;
    /**
     * True while a page request is outstanding; it starts true so the scroll listener asks for
     * nothing more until the first page has grown the list.
     */
    private boolean loading = true;
    /**
     * How many rows from the end the next page is requested.
     */
    private int visibleThreshold = 1;
    /**
     * Number of the last page requested; loadPage increments it before comparing it with
     * totalPageInt.
     */
    private int count=0;
    /**
     * stopLoading is set once the last page has been drawn and makes loadPage do nothing;
     * stopOfflineLoading is set when a session message carries no article and keeps
     * getNetworkError from drawing the saved fallback.
     */
    private boolean stopLoading = false,stopOfflineLoading=false;
    /**
     * Same role as mHashMap, but for the article list of a tapped section; read by
     * getArticleListNetworkError.
     */
    private HashMap<String,Object> mHashMapArticle;
    FrameLayout adFrame;
    private AdView adView;

    /**
     * Reads the extras, builds the list on an empty backing list and starts the first page load
     * before the scroll and refresh listeners are attached. A missing parentCode or code extra
     * becomes "", so channelClicked is never null here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.showcasepage_detail_list_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This local TextView hides the title field inside onCreate; the field is reached as
        // this.title below.
        TextView title = (TextView) toolbar.findViewById(R.id.Title);
        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        activityWeakReference = new WeakReference<Activity>(this);
        contextWeakReference = new WeakReference<Context>(getApplicationContext());
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // Language code from preferences, default "us"; it selects the font and must equal the
        // language of a network response for that response to be used.
        lang = settings.getString("pref_locale", "us");
        Typeface font = MMApp.get().getFont(lang);
        title.setTypeface(font);

        final String parentCode;
        String code;
        Intent intent = getIntent();
        if(intent.hasExtra("parentCode"))
            parentCode = intent.getStringExtra("parentCode");
        else
            parentCode= "";
        if(intent.hasExtra("code"))
            code = intent.getStringExtra("code");
        else
            code = "";
        // Without a "title" extra the toolbar keeps its layout text and the title field stays
        // null.
        if(intent.hasExtra("title")) {
            this.title = intent.getStringExtra("title");
            title.setText(this.title);
        }
        if(intent.hasExtra("currentPos"))
            this.currentPos = intent.getIntExtra("currentPos", 0);
        if(intent.hasExtra("positionForClick")){
            this.positionForClick = intent.getIntExtra("positionForClick",0);
        }
        channelClicked = parentCode+code;
        newsListViewRecyclerView = (RecyclerView) findViewById(R.id.list_view);

        newsListViewRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeContainer = (CustomSwipeRefreshLayout) findViewById(R.id.swipeContainer);
        progressBar = (ProgressBar) findViewById(R.id.progressContent);
        progressBar.setVisibility(View.GONE);

        articleList = new ArrayList<Section>();
        articleList.clear();

        boolean isSystemFont = MMApp.get().getSystemFont();
        // The adapter reads articleList directly, so pages added later show after
        // notifyDataSetChanged without handing it a new list.
        newsListArrayAdapter = new ShowCasePageAdapter(activityWeakReference.get(), articleList,font, mNum,
                channelClicked,lang,currentPos,isSystemFont);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

        unableView = this.findViewById(R.id.unableLoagingView);
        unableView.setVisibility(View.GONE);
        loadingMore = (TextView) findViewById(R.id.loading_more);
        loadingMore.setVisibility(View.GONE);

        // Requests page 1 (count becomes 1, totalPageInt is 1); the answer comes back on the bus,
        // which this activity joins in onResume.
        loadPage(false);

        // Runs on every scroll step; the child count, item count and first visible position decide
        // both whether pull-to-refresh is enabled and whether the next page is needed.
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                try {
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    // pull-to-refresh is only allowed while the list is scrolled to the very top
                    int topRowVerticalPosition =
                            (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    swipeContainer.setEnabled((firstVisibleItem == 0) && (topRowVerticalPosition >= 0));

                    // The item count has grown past the recorded total, so the requested page has
                    // arrived and the loading phase ends.
                    if (loading && (totalItemCount > previousTotal)) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                    // near the end of the list: request the next page
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        // The loading-more row is shown only while pages remain; loadPage hides it
                        // again once count passes totalPageInt.
                        if(!stopLoading)
                            loadingMore.setVisibility(View.VISIBLE );

                        // Example: 10 items, 4 visible, first visible 5, threshold 1 gives 10 - 4
                        // = 6 <= 5 + 1 = 6, so the next page is requested; loading then stays true
                        // until the count passes 10.
                        loading = true;

                        loadPage(false);

                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The spinner keeps running until a drawn page, an empty response, a failure or
        // refreshList's offline branch stops it.
        swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);
            refreshList();
        });

        initializeAdaptiveBanner();
        loadBanner();

    }
    //loading free banner from admob
    private void initializeAdaptiveBanner() {
        // Initializes the ads SDK with an empty completion callback and creates the AdView; the
        // view is added only when the frame has no child yet, so the frame never holds two
        // banners.
        MobileAds.initialize(this, initializationStatus -> {

        });
        adFrame=findViewById(R.id.ad_banner);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        Log.e("adaptive",":"+adFrame.getChildCount());
        if(adFrame.getChildCount()<1) {
            adFrame.addView(adView);
        }
        // The adaptive size from Utils.getAdSize has to be set before loadBanner issues its
        // request.
        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);

    }

    //loading free banner from admob

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        // The listener is attached between the two loadAd calls; it shows the frame when an ad
        // loads and hides it on failure, so no empty banner space remains.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("hai","Ad error"+i);
                adFrame.setVisibility(View.GONE);
            }
        });
        adView.loadAd(adRequest);
    }



    /**
     * Destroys the AdView and drops references; the null checks in loadPage and the bus handlers
     * protect against these cleared fields.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        contextWeakReference = null;
        activityWeakReference = null;
        newsListViewRecyclerView = null;
        mLayoutManager = null;
        settings = null;
        articleList = null;
        title = null;
        channelClicked = null;
        progressBar = null;

        newsListArrayAdapter = null;
        swipeContainer = null;
        url = null;
        lang = null;
        unableView = null;
        loadingMore = null;
        mHashMap = null;
        super.onDestroy();
    }

    /**
     * Every menu item is reported as handled; only Home acts, by going back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only from here on do bus events reach this activity; events posted while it is not
        // registered are not delivered to it.
        MMApp.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
        // The same transition pair as in onCreate is applied when the activity pauses.
        this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    /**
     * Resets all paging state to its starting values so loadPage asks for page 1 again with
     * fromRefresh set; without a connection it only stops the spinner and leaves the current list
     * as it is.
     */
    private void refreshList() {
        if (MMApp.get().isInternetPresent()) {
            count=0;
            stopLoading=false;
            loading=true;
            previousTotal=0;
            totalPageInt=1;
            loadPage(true);
        }else{
            swipeContainer.setRefreshing(false);
        }

    }

    /**
     * Advances count and requests that page only while count is within totalPageInt; once it
     * passes (e.g. count 4 with 3 pages) only the loading-more row is hidden. count stays advanced
     * even when no request is made, and nothing happens at all while stopLoading is set.
     */
    private void loadPage(boolean fromRefresh){
        try {
            if(!stopLoading) {
                count++;
                if (count > 0 && count <= totalPageInt) {
                    String page = String.valueOf(count);
                    String currentPos = String.valueOf(this.currentPos);
                    if (progressBar != null)
                        progressBar.setVisibility(View.VISIBLE);

                    // The result is not returned here; it arrives later as a bus event carrying
                    // currentPos.
                    MMApp.get().callShowCasePageArticleFromDb(channelClicked, lang, page, currentPos, fromRefresh,
                            "ShowCasePageObject","ShowcasePageAcitvityObj");
                } else {
                    if (loadingMore != null)
                        loadingMore.setVisibility(View.GONE);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Otto calls this and getArticleListNetworkError for each VolleyRequestFailed while
     * registered, and both filter only on _currentPos. It stops the indicators and, unless
     * stopOfflineLoading is set, draws the saved "fromNet" page, or with nothing saved shows the
     * unable view on an empty list.
     */
    @Subscribe
    public void getNetworkError(VolleyRequestFailed volleyRequestFailed){
        try {
            if(volleyRequestFailed._currentPos == this.currentPos){
                if(swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if(loadingMore != null)
                    loadingMore.setVisibility(View.GONE);
                if(!stopOfflineLoading) {
                    if (mHashMap != null) {
                        if (mHashMap.containsKey("fromNet")) {
                            if (mHashMap.containsKey("article")) {
                                Gson gson = new Gson();
                                ShowCasePageObject mainObject = gson.fromJson((String) mHashMap.get("article"), ShowCasePageObject.class);
                                createListUi(mainObject);
                            }
                        }
                    } else {
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        if (articleList != null) {
                            if (articleList.isEmpty()) {
                                if (unableView != null)
                                    unableView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles a page read for this position. A "count" of "1" empties the list first; a "fromNet"
     * map is only merged into mHashMap for getNetworkError; any other map's "article" JSON is
     * parsed and drawn. A map without "article" shows the unable view on an empty list and sets
     * stopOfflineLoading.
     */
    @Subscribe
    public void getArticleList(ReceiveSessionArticleMessage receiveArticleMessage){
        HashMap<String,Object> myHashmap=receiveArticleMessage.hashMap;
        int currentPos = receiveArticleMessage.currentPos;
        if(currentPos == this.currentPos){
            if(myHashmap.containsKey("article")){
                if(myHashmap.containsKey("count")){
                    String count = (String) myHashmap.get("count");
                    if(count.equals("1")){
                        if(articleList != null) {
                            articleList.clear();
                        }
                    }

                }
                if(myHashmap.containsKey("fromNet")){
                    if(mHashMap != null){
                        // putAll overwrites equal keys, so mHashMap holds the newest value of each
                        // key from all "fromNet" messages.
                        mHashMap.putAll(myHashmap);
                    }else{
                        mHashMap = new HashMap<String,Object>();
                        mHashMap.putAll(myHashmap);
                    }


                }
                if(myHashmap != null) {
                    if (!myHashmap.containsKey("fromNet")) {
                        Gson gson = new Gson();
                        ShowCasePageObject mainObject = gson.fromJson((String) myHashmap.get("article"), ShowCasePageObject.class);
                        createListUi(mainObject);
                    }
                }
                // A message with an article re-enables the offline fallback in getNetworkError.
                stopOfflineLoading =false;
            }else {
                if(myHashmap != null) {
                    if (!myHashmap.containsKey("fromNet")) {
                        if(articleList != null)
                            if(articleList.isEmpty()){
                                if(unableView != null)
                                    unableView.setVisibility(View.VISIBLE);
                            }
                        if(loadingMore != null)
                            loadingMore.setVisibility(View.GONE);
                        if(progressBar != null)
                            progressBar.setVisibility(View.GONE);
                    }
                }
                stopOfflineLoading = true;
            }

        }
    }

    /**
     * Accepts a network page only for this position and language. The generic type is erased at
     * run time, so the response's class name is compared before the cast. Only element 0 is used:
     * it is stored as JSON with expiry "600", the request's count and position, and then drawn. An
     * empty array only stops the indicators and clears loading.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccesSectionMainObject<ShowCasePageObject[]> volleySuccessBus) {
        try {
            int currentPos = volleySuccessBus.mCurrentPos;
            String posString=null;
            if(currentPos == this.currentPos) {
                String lang = (String) volleySuccessBus.mLang;
                if (lang.equals(this.lang)) {
                    String name = volleySuccessBus.mResponse.getClass().getSimpleName();
                    String className = ShowCasePageObject[].class.getSimpleName();
                    if (name.equals(className)) {
                        ShowCasePageObject[] mainObject = (ShowCasePageObject[]) volleySuccessBus.mResponse;
                        if (mainObject != null) {
                            if (mainObject.length > 0) {
                                Gson gson = new Gson();
                                String jsonString = gson.toJson(mainObject[0]);
                                String mChannelClicked = (String) volleySuccessBus.mChannelClicked;
                                String mLang = (String) volleySuccessBus.mLang;
                                String mCount = (String) volleySuccessBus.mCount;
                                int mCurrentPos = volleySuccessBus.mCurrentPos;
                                posString = String.valueOf(mCurrentPos);
                                // Page "1" replaces the whole list; createListUi clears it again
                                // according to the page's own count.
                                if (mCount.equals("1")) {
                                    if (articleList != null)
                                        articleList.clear();
                                }
                                HashMap<String, Object> myHashmap = new HashMap<String, Object>();
                                myHashmap.put("article", jsonString);
                                myHashmap.put("expiryTime", "600");
                                myHashmap.put("lang", mLang);
                                myHashmap.put("channelClicked", mChannelClicked);
                                myHashmap.put("count", mCount);
                                myHashmap.put("currentPos", posString);
                                MMApp.get().insertArticleToDatabase(myHashmap);

                                createListUi(mainObject[0]);
                            } else {
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);
                                if (swipeContainer != null)
                                    swipeContainer.setRefreshing(false);
                                if (loadingMore != null)
                                    loadingMore.setVisibility(View.GONE);
                                // Clearing loading lets the scroll listener ask again; stopLoading
                                // is left as it was.
                                loading = false;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends one page's sections to articleList, clearing it first when the page's count parses
     * to 1; an unparsable count is printed and the list is kept. totalPages replaces totalPageInt,
     * and stopLoading is set when the requested count equals it, e.g. totalPages "3" after the
     * third request.
     */
    private void createListUi(ShowCasePageObject listObject) {
        Articles articles=listObject.getArticles();
        try{
            String pageNumber = articles.getCount();
            int pageNo = Integer.parseInt(pageNumber);
            if (pageNo == 1) {
                if(articleList != null)
                    articleList.clear();
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        // addAll throws on a null collection, so every drawn page must carry a sections list.
        articleList.addAll(listObject.getSections());
        String totalPages=articles.getTotalPages();
        if(progressBar != null)
            progressBar.setVisibility(View.GONE);
        if(loadingMore != null)
            loadingMore.setVisibility(View.GONE);

        if(swipeContainer != null){
            swipeContainer.setRefreshing(false);
        }
        if(totalPages != null) {
            totalPageInt = Integer.parseInt(totalPages);
            // count is this activity's request counter, not the page number reported in the
            // response.
            if(count == totalPageInt){
                stopLoading = true;
            }
        }
        if(articleList != null)
            if (!articleList.isEmpty()) {
                // The page's sections are new rows (and page 1 replaces all rows): a change notice for
                // them lays out nothing in a fixed-size list that was already laid out empty.
                newsListArrayAdapter.notifyDataSetChanged();
                if (unableView != null)
                    unableView.setVisibility(View.GONE);
            }else {
                if (unableView != null)
                    unableView.setVisibility(View.VISIBLE);
            }
    }


    /**
     * Binds one row per Section: the section title, its first article as a large card (or a
     * title-only card when the section has no articles), and up to two more articles as small
     * rows. Taps call back into the activity with the row position and the index of the tapped
     * article.
     */
    public class ShowCasePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * getItemViewType returns this value for every position, so every row takes the TYPE_NEWS
         * path when it is bound.
         */
        private static final int TYPE_NEWS = 4;
        private Context mContext;
        Typeface mTypeface;
        int largeTextSize,mediumTextSize;

        List<Section> mObjects;

        int mNum;
        String mChannelClicked,mLang;
        boolean mIsSystemFont;
        int mCurrentPos;

        /**
         * The two text sizes are read once from integer resources and applied only when
         * isSystemFont is true.
         */
        public ShowCasePageAdapter(Context context, List<Section> objects,
                                   Typeface typeface,
                                   int num,String channelClicked,String lang,int currentPos,boolean isSystemFont) {
            mContext = context;
            mObjects = objects;
            mTypeface = typeface;
            mNum = num;
            mLang = lang;
            mCurrentPos = currentPos;
            mChannelClicked = channelClicked;
            mIsSystemFont = isSystemFont;
            largeTextSize=mContext.getResources().getInteger(R.integer.large_text_size_system);
            mediumTextSize=mContext.getResources().getInteger(R.integer.medium_text_size_system);

        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;
            View view;
            // Both branches inflate the same layout into the same holder type, so the view type
            // never changes a row's views.
            if(viewType != TYPE_NEWS){
                view = LayoutInflater.from(mContext).inflate(R.layout.showcasepage_layout, parent, false);
                holder =  new ViewHolderTypeNews(view);
            }else{
                view = LayoutInflater.from(mContext).inflate(R.layout.showcasepage_layout, parent, false);
                holder =  new ViewHolderTypeNews(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            int type = getItemViewType(position);

            // Shows at most three of the section's articles: index 0 in the large card, 1 and 2 in
            // the small rows, each row hidden when the list is too short; further articles are not
            // shown.
            Section object = this.mObjects.get(position);
            if(type == TYPE_NEWS){
                final ViewHolderTypeNews viewHolder = (ViewHolderTypeNews)holder;

                final String mTitle = object.getSectiontitle();
                if(mTitle != null) {
                    viewHolder.newsTextViewTitle.setText(mTitle);
                    viewHolder.newsTextViewTitle.setTypeface(mTypeface);
                    if(mIsSystemFont) {
                        viewHolder.newsTextViewTitle.setTextSize(this.mediumTextSize);
                    }
                }
                final List<Article> articles = object.getArticle();
                if(articles != null) {
                    if (articles.size() > 0) {
                        viewHolder.anotherShowCard.setVisibility(View.GONE);
                        viewHolder.anotherShowCardTitle.setVisibility(View.GONE);
                        viewHolder.titleCard.setVisibility(View.VISIBLE);
                        viewHolder.cardView.setVisibility(View.VISIBLE);
                        final Article article = articles.get(0);
                        try{
                            String mTitle2=(String) article.getTitle();
                            if(mTitle2 != null) {
                                // The title is wrapped in <b> and parsed as HTML, so markup inside
                                // the title is interpreted as well.
                                viewHolder.list_new_item_text.setText(Html.fromHtml("<b>"+mTitle2+"</b>"));
                                viewHolder.list_new_item_text.setTypeface(mTypeface);
                                if(mIsSystemFont) {
                                    viewHolder.list_new_item_text.setTextSize(this.mediumTextSize);
                                }
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                        String link = article.getArticleUrl();
                        if(link != null) {
                            // The link is kept as the card's tag; the click handler below works
                            // from the section code and row position instead.
                            viewHolder.cardView.setTag(link);
                        }
                        // image fallback order: mobile image, web image, thumbnail
                        String imagelink = article.getImgMob();
                        if(imagelink != null) {
                            if(imagelink.equals("")){
                                imagelink = article.getImgWeb();
                                if(imagelink != null) {
                                    if(imagelink.equals("")){
                                        imagelink = article.getThumbnail();
                                    }
                                }

                            }
                        }else {
                            imagelink = article.getImgWeb();
                            if(imagelink != null) {
                                if(imagelink.equals("")){
                                    imagelink = article.getThumbnail();
                                }
                            }else{
                                imagelink = article.getThumbnail();
                            }
                        }

                        // Example: imgMob "" and imgWeb null leave imagelink null, so the noimage
                        // drawable is shown and the thumbnail is not consulted.
                        if(imagelink != null){
                            if(imagelink.equals("")){
                                Glide.with(mContext)
                                        .load(R.drawable.noimage)
                                        .into(viewHolder.newsImageFirst);
                            }else {
                                Glide.with(mContext)
                                        .load(imagelink)
                                        .placeholder(R.drawable.noimage)
                                        .error(R.drawable.noimage)
                                        .into(viewHolder.newsImageFirst);
                            }
                        }else{
                            Glide.with(mContext)
                                    .load(R.drawable.noimage)
                                    .into(viewHolder.newsImageFirst);
                        }


                        // The more button and the section title both open the section's list
                        // screen; the large card opens article 0 through the article-list request.
                        viewHolder.moreButton.setOnClickListener(new RecyclerView.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                callShowCaseListIntent(mTitle,object.getSectioncode(),position);
                            }
                        });

                        viewHolder.newsTextViewTitle.setOnClickListener(new RecyclerView.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                callShowCaseListIntent(mTitle,object.getSectioncode(),position);
                            }
                        });
                        viewHolder.cardView.setOnClickListener(new RecyclerView.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callShowCaseDetailListIntent(mTitle, object.getSectioncode(), 0, position);
                            }
                        });
                    }else{
                        // Empty article list: the large card and its title give way to a
                        // title-only card that uses the larger text size.
                        viewHolder.titleCard.setVisibility(View.GONE);
                        viewHolder.cardView.setVisibility(View.GONE);
                        viewHolder.anotherShowCard.setVisibility(View.VISIBLE);
                        viewHolder.anotherShowCardTitle.setVisibility(View.VISIBLE);
                        viewHolder.anotherShowCardTitle.setText(mTitle);
                        viewHolder.anotherShowCardTitle.setTypeface(mTypeface);
                        if(mIsSystemFont) {
                            viewHolder.anotherShowCardTitle.setTextSize(this.largeTextSize);
                        }
                    }


                    // The second article fills the first small row; a tap opens it as article 1 of
                    // the section.
                    if (articles.size() > 1) {
                        viewHolder.normalNews1.setVisibility(View.VISIBLE);
                        Article article = articles.get(1);
                        String link1 = article.getArticleUrl();
                        if(link1 != null) {
                            viewHolder.normalNews1.setTag(link1);
                        }
                        String title1 = article.getTitle();
                        if(title1 != null) {
                            if (!title1.equals("")) {
                                viewHolder.newsTextView1.setText(title1);
                                if (mTypeface != null) {
                                    viewHolder.newsTextView1.setTypeface(mTypeface);
                                    if(mIsSystemFont) {
                                        viewHolder.newsTextView1.setTextSize(this.mediumTextSize);
                                    }
                                }
                            }
                        }

                        viewHolder.normalNews1.setOnClickListener(new RecyclerView.OnClickListener(){
                            @Override
                            public void onClick(View v) {

                                callShowCaseDetailListIntent(mTitle,object.getSectioncode(),1,position);
                            }
                        });

                        // The other-images icon hides only for "0" and shows for any other
                        // non-null value; null leaves its visibility as it was.
                        String images = article.getOtherImages();
                        if(images != null) {
                            if (!images.equals("0")) {
                                viewHolder.imageIcon1.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.imageIcon1.setVisibility(View.GONE);
                            }
                        }

                        // The video icon shows for any value other than "false" and hides for
                        // null.
                        String mVideo = article.getVideo();
                        if(mVideo != null) {
                            if (!mVideo.equals("false")) {
                                viewHolder.videoIcon1.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.videoIcon1.setVisibility(View.GONE);
                            }
                        }else{
                            viewHolder.videoIcon1.setVisibility(View.GONE);
                        }

                        // Same mobile, web, thumbnail order as the large card; the small images
                        // are centre-cropped.
                        String image1 = article.getImgMob();
                        if(image1 != null) {
                            if (image1.equals("")) {
                                image1 = article.getImgWeb();
                                if (image1 != null) {
                                    if (image1.equals("")) {
                                        image1 = article.getThumbnail();
                                    }
                                }

                            }
                        }else {
                            image1 = article.getImgWeb();
                            if(image1 != null) {
                                if (image1.equals("")) {
                                    image1 = article.getThumbnail();
                                }
                            }else {
                                image1 = article.getThumbnail();
                            }
                        }
                        if(image1 != null){
                            if(image1.equals("")){
                                Glide.with(mContext)
                                        .load(R.drawable.noimage)
                                        .into(viewHolder.newsImage1);
                            }else {
                                Glide.with(mContext)
                                        .load(image1)
                                        .placeholder(R.drawable.noimage)
                                        .error(R.drawable.noimage)
                                        .centerCrop()
                                        .into(viewHolder.newsImage1);
                            }
                        }else{
                            Glide.with(mContext)
                                    .load(R.drawable.noimage)
                                    .into(viewHolder.newsImage1);
                        }

                    }else{
                        viewHolder.normalNews1.setVisibility(View.GONE);
                    }

                    // The third article fills the second small row by the same rules and opens as
                    // article 2.
                    if (articles.size() > 2) {
                        viewHolder.normalNews2.setVisibility(View.VISIBLE);
                        Article article1 = articles.get(2);
                        String link2 = article1.getArticleUrl();
                        if(link2 != null) {
                            viewHolder.normalNews2.setTag(link2);
                        }
                        String title2 = article1.getTitle();
                        if(title2 != null) {
                            if (!title2.equals("")) {
                                viewHolder.newsTextView2.setText(title2);
                                if (mTypeface != null) {
                                    viewHolder.newsTextView2.setTypeface(mTypeface);
                                    if(mIsSystemFont) {
                                        viewHolder.newsTextView2.setTextSize(this.mediumTextSize);
                                    }
                                }
                            }
                        }

                        viewHolder.normalNews2.setOnClickListener(new RecyclerView.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                callShowCaseDetailListIntent(mTitle,object.getSectioncode(),2,position);
                            }
                        });

                        String images1 = article1.getOtherImages();
                        if(images1 != null) {
                            if (!images1.equals("0")) {
                                viewHolder.imageIcon2.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.imageIcon2.setVisibility(View.GONE);
                            }
                        }

                        String mVideo2 =article1.getVideo();
                        if(mVideo2 != null) {
                            if (!mVideo2.equals("false")) {
                                viewHolder.videoIcon2.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.videoIcon2.setVisibility(View.GONE);
                            }
                        }else{
                            viewHolder.videoIcon2.setVisibility(View.GONE);
                        }

                        String image2 = article1.getImgMob();
                        if(image2 != null) {
                            if (image2.equals("")) {
                                image2 = article1.getImgWeb();
                                if (image2 != null) {
                                    if (image2.equals("")) {
                                        image2 = article1.getThumbnail();
                                    }
                                }

                            }
                        }else {
                            image2 = article1.getImgWeb();
                            if(image2 != null) {
                                if (image2.equals("")) {
                                    image2 = article1.getThumbnail();
                                }
                            }else {
                                image2 = article1.getThumbnail();
                            }
                        }
                        if(image2 != null){
                            if(image2.equals("")){
                                Glide.with(mContext)
                                        .load(R.drawable.noimage)
                                        .into(viewHolder.newsImage2);
                            }else {
                                Glide.with(mContext)
                                        .load(image2)
                                        .placeholder(R.drawable.noimage)
                                        .error(R.drawable.noimage)
                                        .centerCrop()
                                        .into(viewHolder.newsImage2);
                            }
                        }else{
                            Glide.with(mContext)
                                    .load(R.drawable.noimage)
                                    .into(viewHolder.newsImage2);
                        }

                    } else {
                        viewHolder.normalNews2.setVisibility(View.GONE);
                    }
                }
            }

        }

        /**
         * Always TYPE_NEWS, whatever the position.
         */
        @Override
        public int getItemViewType(int position) {
            return TYPE_NEWS;
        }

        @Override
        public int getItemCount() {
            return mObjects.size();
        }

        /**
         * Holds the views of one showcasepage_layout row; they are looked up once here so that
         * binding does no findViewById.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {

            public TextView newsTextViewTitle;
            public Button moreButton;
            public LinearLayout titleCard;

            public TextView list_new_item_text;
            public ImageView newsImageFirst;

            public RelativeLayout cardView;
            public TextView newsTextView1;
            public ImageView newsImage1;
            public ImageView imageIcon1;
            public ImageView videoIcon1;
            public LinearLayout normalNews1;

            public TextView newsTextView2;
            public ImageView newsImage2;
            public ImageView imageIcon2;
            public ImageView videoIcon2;
            public LinearLayout normalNews2;

            public LinearLayout anotherShowCard;
            public TextView anotherShowCardTitle;

            public ViewHolderTypeNews(View itemView) {
                super(itemView);

                newsTextViewTitle = itemView.findViewById(R.id.newsTextViewTitle);
                moreButton = itemView.findViewById(R.id.moreButton);
                titleCard = itemView.findViewById(R.id.titleCard);

                list_new_item_text = itemView.findViewById(R.id.list_new_item_text);
                newsImageFirst = itemView.findViewById(R.id.newsImage);

                cardView = itemView.findViewById(R.id.newsFirstRow);
                newsTextView1 = itemView.findViewById(R.id.newsTextView1);
                newsImage1 = itemView.findViewById(R.id.newsImage1);
                normalNews1 = itemView.findViewById(R.id.normal_news1);
                videoIcon1 = itemView.findViewById(R.id.videoIcon1);
                imageIcon1 = itemView.findViewById(R.id.imageIcon1);

                newsTextView2 = itemView.findViewById(R.id.newsTextView2);
                newsImage2 = itemView.findViewById(R.id.newsImage2);
                normalNews2 = itemView.findViewById(R.id.normal_news2);
                videoIcon2 = itemView.findViewById(R.id.videoIcon2);
                imageIcon2 = itemView.findViewById(R.id.imageIcon2);

                anotherShowCard = itemView.findViewById(R.id.anotherShowCard);
                anotherShowCardTitle = itemView.findViewById(R.id.anotherShowCardTitle);
            }
        }

    }

    /**
     * Opens ShowcasepageDetailListActivity for the tapped section only when the channel's sub at
     * positionForClick has a non-empty multimedia sub list, which is handed over through
     * MMApp.setTempsubList. A missing channel or an out-of-range index ends in the catch, and
     * nothing opens.
     */
    private void callShowCaseListIntent(String mTitle,String mCode,int mClickedPosition) {
        try{
            if(channelClicked != null) {
                if(mTitle != null) {
                    if(mCode != null) {
                        final Channel channel = (Channel) MMApp.get().getChannels().get(currentPos);
                        final ArrayList<Sub> tempsubList = channel.getSub();
                        String parentCode = tempsubList.get(positionForClick).getParentCode();
                        ArrayList<Sub> tempList = tempsubList.get(positionForClick).getMultimediaSub();
                        if(tempList != null && !tempList.isEmpty()) {
                            // commit writes synchronously, so the flag is stored before the next
                            // activity starts.
                            settings.edit().putBoolean("callDetailActivityIntent", true).commit();
                            Intent in = new Intent(activityWeakReference.get(),
                                    ShowcasepageDetailListActivity.class);
                            in.putExtra("parentCode", parentCode);
                            in.putExtra("title", mTitle);
                            in.putExtra("code", mCode);
                            in.putExtra("clickedPosition", mClickedPosition);
                            in.putExtra("fromAnotherActivty", "fromAnotherActivty");

                            if (tempsubList != null)
                                MMApp.get().setTempsubList(tempList);
                            startActivity(in);
                        }
                    }
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Saves the tap details in fields, then asks for the section's article list under
     * channelClicked plus the section code, e.g. "newstop" and "s1" give "newstopS1" only if the
     * code is "S1"; the codes are joined as they are. A null title or code does nothing.
     */
    private void callShowCaseDetailListIntent(String mTitle,String mCode,int mPosition,int mClickedPosition){

        try {
            if(channelClicked != null) {
                if (mTitle != null) {
                    if (mCode != null) {
                        this.mTitle = mTitle;
                        this.mCode = mCode;
                        this.mPosition = mPosition;
                        this.mClickedPosition = mClickedPosition;
                        String channelCategory = channelClicked + mCode;
                        loadArticleList(channelCategory,false);
                    }
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Always asks for page "1" of the category. The progress bar stays up until an answer or
     * failure hides it; if the bar was already cleared, the exception is printed and no request is
     * sent.
     */
    private void loadArticleList(String channelCategory, boolean fromRefresh) {
        try{
            String currentPos = String.valueOf(this.currentPos);
            progressBar.setVisibility(View.VISIBLE);
            MMApp.get().callArticleFromDb(channelCategory, lang, "1", currentPos, fromRefresh,
                    "showcaseactivityobj");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Article-list counterpart of the session page handler: a "fromNet" map is merged into
     * mHashMapArticle, and any other map's "article" JSON is parsed and passed to
     * createArticleList, which opens the detail screen. Without "article" it only hides the
     * indicators.
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage receiveArticleMessage){
        HashMap<String,Object> myHashmap=receiveArticleMessage.hashMap;
        int currentPos = receiveArticleMessage.currentPos;
        if(currentPos == this.currentPos){
            if(myHashmap.containsKey("article")){
                if(myHashmap != null) {
                    if (myHashmap.containsKey("fromNet")) {
                        if (mHashMapArticle != null) {
                            mHashMapArticle.putAll(myHashmap);
                        } else {
                            mHashMapArticle = new HashMap<String, Object>();
                            mHashMapArticle.putAll(myHashmap);
                        }

                    }
                }
                if(myHashmap != null) {
                    if (!myHashmap.containsKey("fromNet")) {
                        Gson gson = new Gson();
                        ArticleMainObject mainObject = gson.fromJson((String) myHashmap.get("article"), ArticleMainObject.class);
                        createArticleList(mainObject);
                    }
                }
            }else {
                if(myHashmap != null) {
                    if (!myHashmap.containsKey("fromNet")) {
                        if(this.loadingMore != null)
                            loadingMore.setVisibility(View.GONE);
                        if(progressBar != null)
                            progressBar.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Takes element 0 of a network article-list response for this position and language, stores it
     * with expiry "600" and opens the detail screen with it; an empty array only stops the
     * indicators and clears loading. The class name is checked before the cast, as in the page
     * handler.
     */
    @Subscribe
    public void onArticleListHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> volleySuccessBus) {
        try{
            int currentPos = volleySuccessBus.mCurrentPos;
            String posString=null;
            if(currentPos == this.currentPos) {
                String lang = volleySuccessBus.mLang;
                if (lang.equals(this.lang)) {
                    String name = volleySuccessBus.mResponse.getClass().getSimpleName();
                    String className = ArticleMainObject[].class.getSimpleName();
                    if (name.equals(className)) {
                        if(progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        ArticleMainObject[] mainObject = volleySuccessBus.mResponse;
                        if (mainObject != null) {
                            if (mainObject.length > 0) {
                                Gson gson = new Gson();
                                String jsonString = gson.toJson(mainObject[0]);
                                String mChannelClicked = volleySuccessBus.mChannelClicked;
                                String mLang = volleySuccessBus.mLang;
                                String mCount = volleySuccessBus.mCount;
                                int mCurrentPos = volleySuccessBus.mCurrentPos;
                                posString = String.valueOf(mCurrentPos);

                                HashMap<String, Object> myHashmap = new HashMap<String, Object>();
                                myHashmap.put("article", jsonString);
                                myHashmap.put("expiryTime", "600");
                                myHashmap.put("lang", mLang);
                                myHashmap.put("channelClicked", mChannelClicked);
                                myHashmap.put("count", mCount);
                                myHashmap.put("currentPos", posString);
                                MMApp.get().insertArticleToDatabase(myHashmap);

                                createArticleList(mainObject[0]);
                            } else {
                                if (swipeContainer != null)
                                    swipeContainer.setRefreshing(false);
                                if (loadingMore != null)
                                    loadingMore.setVisibility(View.GONE);
                                loading = false;
                            }
                        }

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * On a failed request for this position, a saved "fromNet" article list opens the detail
     * screen; with nothing saved it hides the indicators and shows the unable view if the section
     * list is empty. It runs for the same events as getNetworkError.
     */
    @Subscribe
    public void getArticleListNetworkError(VolleyRequestFailed volleyRequestFailed){
        try {
            if(volleyRequestFailed._currentPos == this.currentPos) {
                if(mHashMapArticle != null){
                    if(mHashMapArticle.containsKey("fromNet"))
                        if(mHashMapArticle.containsKey("article")){
                            Gson gson = new Gson();
                            ArticleMainObject mainObject = gson.fromJson((String) mHashMapArticle.get("article"), ArticleMainObject.class);
                            createArticleList(mainObject);
                        }
                }else{
                    if(loadingMore != null)
                        loadingMore.setVisibility(View.GONE);
                    if(progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    if(articleList != null){
                        if(articleList.isEmpty()){
                            if(unableView != null)
                                unableView.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the ArticleDetailViewPagerActivity intent from the fields saved at tap time and the
     * received articles. It starts the activity only when positionForClick lies inside the
     * channel's sub list and the article list is non-empty; otherwise nothing opens and the
     * progress bar is left as it is.
     */
    public void createArticleList(ArticleMainObject mainObject) {
        try {
            Channel channel = (Channel) MMApp.get().getChannels().get(currentPos);
            ArrayList<Sub> subList = channel.getSub();
            // The size check keeps get(positionForClick) in range instead of relying on the catch.
            if (subList.size() > positionForClick) {
                Sub sub = subList.get(positionForClick);
                if(sub != null) {
                    ArrayList<Sub> tempList = sub.getMultimediaSub();
                    if (tempList != null)
                        MMApp.get().setTempsubList(tempList);
                }

                Intent intent = new Intent(activityWeakReference.get(), ArticleDetailViewPagerActivity.class);
                intent.putExtra("ChannelClicked", channelClicked);
                intent.putExtra("title", mTitle);
                intent.putExtra("code", mCode);
                intent.putExtra("position", mPosition);
                intent.putExtra("clickedPosition", mClickedPosition);
                intent.putExtra("currentPosForAnother", currentPos);
                // pos, fromShowCase and fromShowCaseArticle are always 1 when the detail screen is
                // opened from here.
                intent.putExtra("pos", 1);
                intent.putExtra("fromShowCase", 1);
                intent.putExtra("fromShowCaseArticle", 1);
                // The articles are copied into a new ArrayList so they can be put as a list extra;
                // getArticleList must not return null, or addAll throws and the catch ends the
                // call.
                ArrayList detailArticlelist = new ArrayList<>();
                detailArticlelist.addAll(mainObject.getArticleList());

                if (!detailArticlelist.isEmpty()) {
                    intent.putExtra("articlelist", detailArticlelist);
                    if(progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    startActivity(intent);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
