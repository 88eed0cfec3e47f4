/*
 * Shows one channel's showcase page as a two-column grid of sections that loads more pages as the
 * user scrolls, mixes in promo entries and InMobi native ads, and can open article details or
 * switch to offline mode. Page requests go out through loadPage to the app singleton. Results come
 * back as Otto bus events whose handlers check the "chuttuvattomfragmentobj" tag and this
 * fragment's currentPos, parse the JSON with Gson and append to articleList in createListUi. The
 * paging fields count, totalPageInt, loading, previousTotal and stopLoading are shared by the
 * scroll listener, the handlers, refreshList and onResume, and must be reset together before a
 * reload from page one. Handlers receive events only while registered between onStart and onStop,
 * and the ads collected in mNativeHash are resumed, paused and destroyed with the fragment.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.Offline.OfflineActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.AndroidJalratix.Util.GridSpacingItemDecoration;
import com.online.AndroidJalratix.adapters.ChuttuvattomAdapter;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.CustomFeedAuthenicator;
import com.online.AndroidJalratix.beans.PromoNews;
import com.online.AndroidJalratix.beans.Section;
import com.online.AndroidJalratix.beans.ShowCasePageObject;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.ReceiveSessionArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.messages.VolleySuccesSectionMainObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create it through newInstance so the arguments bundle carries the page position, channel,
 * category, district flag and showcase title; onCreateView reads them back from that bundle.
 */
public class ChuttuvattomFragment extends Fragment {

    private int mNum;
    Button retryButton;

    private RecyclerView newsListViewRecyclerView;
    private ChuttuvattomAdapter newsListArrayAdapter;
    /**
     * newsList and articleList both receive every fetched section, but only articleList is handed
     * to the adapter and gets promo sections inserted, so their indexes can differ once promos are
     * placed.
     */
    private ArrayList<Section> newsList;
    private ArrayList<Section> articleList;
    private TextView loadingMore;
    private ProgressBar progressBar;
    private View unableView;
    private TextView unableText;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    /**
     * Item count seen when the last page arrived; a larger count from the layout manager means the
     * pending page has been added.
     */
    private int previousTotal = 0;
    /**
     * True while a page request is outstanding; the scroll listener will not request another until
     * the item count grows past previousTotal.
     */
    private boolean loading = true;
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * How close to the end, in items, the next page is requested; with 1, loading starts when the
     * last visible item is within one item of the end.
     */
    private int visibleThreshold = 1;
    /**
     * Number of the last page requested. A reset sets it to 0 and loadPage increments it before
     * each request, so the first request is page 1.
     */
    private int count = 0;
    /**
     * Set once the page equal to the server's total page count has been rendered; after that
     * loadPage does nothing until a reset.
     */
    private boolean stopLoading = false;
    /**
     * Adapter position to ad state: absent means no ad was requested, false means requested but
     * not yet placed, true means ad content is on that section. A false entry also keeps the
     * scroll listener from requesting again.
     */
    public HashMap<Integer,Boolean> nativePositions=new HashMap<>();
    /**
     * Accumulated network payload for article-detail requests, kept so that a later request
     * failure can still open the cached article.
     */
    private HashMap<String, Object> mHashMapArticle;
    private CustomSwipeRefreshLayout swipeContainer;
    String mTitle, mCode;
    int mPosition, mClickedPosition;
    /**
     * Accumulated network payload for the showcase page, used by getNetworkError to rebuild the
     * list when a request fails and nothing is shown yet.
     */
    private HashMap<String, Object> mHashMap;
    private String channelClicked, categoryClicked;
    private GridLayoutManager mLayoutManager;
    private static final String POS = "pos";

    private static final String KEY_POSITION = "position";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String CAT_TITLE = "category_clicked";
    private static final String ISDISTRICT = "is_district";
    private static final String SHOWCASETITLE = "showcase_title";
    /**
     * Offline flags for the current language, read in onCreateView and read again by checkTimer.
     */
    boolean isOfflineConfigured;
    boolean isRequestCompleted;
    private SharedPreferences settings;
    private String url, lang;
    /**
     * Position of this fragment's channel in MMApp's channel list; bus messages are matched to
     * this page by it.
     */
    private int currentPos;
    /**
     * Set when a session message arrives without an article, which stops getNetworkError from
     * falling back to the cached showcase payload; cleared again when an article arrives.
     */
    private boolean stopOfflineLoading=false;
    /**
     * Maps a section to the ad whose content was copied into it; the weak references do not by
     * themselves keep an ad alive.
     */
    private Map<Section, WeakReference<InMobiNative>> mNativeAdMap=new HashMap<>();
    private boolean isAdLoaded;
    /**
     * Total pages reported by the last response; it starts at 1 so the first request is allowed
     * before any response has arrived.
     */
    private int totalPageInt=1;
    private int lastPosition = -1;
    /**
     * Guards checkTimer so only one offline switch is pending at a time; MyTimerTask clears it
     * when it runs.
     */
    boolean istimerstarted;
    Timer timer;
    MyTimerTask myTimerTask;
    public HashMap<Integer, Boolean> animatedAdsItems = new HashMap<>();
    SharedPreferences appSettings;
    boolean isEnableOffline;
    /**
     * Becomes true after the first page is rendered; it decides whether a page that becomes
     * visible places an ad right away or preloads one for later.
     */
    Boolean dataLoaded=false;
    /**
     * Indexes in articleList already taken by a promo, so the same slot is not filled twice;
     * cleared together with the paging state.
     */
    HashMap<Integer,Boolean> promoPositions=new HashMap<>();
    /**
     * Channel key sent with page requests; for district pages it carries the channel, the saved
     * default district name and a marker, joined by "<>".
     */
    private String channelClickedDistrict;
    Boolean isDistrict=false;
    /**
     * JSON key from which a promo's image is read; parsePromo sets it before each use.
     */
    private String screenDpi;
    /**
     * Base64 form of the channel, used as the key into the promo maps.
     */
    String Base64ChannelClicked;
    /**
     * Every InMobi ad created by either loader is added here so it can be paused, resumed and
     * destroyed with the fragment.
     */
    ArrayList<InMobiNative> mNativeHash;

    String showcaseTitle;



    Tracker mTracker;


    /**
     * Time the page became visible, in milliseconds; 0 means no visit is being timed.
     */
    private long startTime;

    /**
     * Packs the arguments into a bundle, which the framework keeps when it re-creates the
     * fragment. pageNo is stored under KEY_POSITION and becomes currentPos in onCreateView.
     */
    public static ChuttuvattomFragment newInstance(final int pageNo, final int pos, final String channel, final String catTitle, final boolean isDistrict, final String showCaseTitle) {

        ChuttuvattomFragment fragment = new ChuttuvattomFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, pageNo);
        bundle.putString(CHANNEL_CLICKED, channel);
        bundle.putString(CAT_TITLE, catTitle);
        bundle.putInt(POS, pos);
        bundle.putBoolean(ISDISTRICT, isDistrict);
        bundle.putString(SHOWCASETITLE, showCaseTitle);

        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Starts with fresh ad and promo bookkeeping on each creation and fetches the analytics
     * tracker used for pull-to-refresh events.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativePositions=new HashMap<>();
        mNativeAdMap=new HashMap<>();
        mNativeHash=new ArrayList<>();
        promoPositions.clear();

        mTracker = MMApp.get().getDefaultTracker();
    }

    /**
     * Reads the arguments, builds the grid, adapter and listeners, and shows the progress bar. No
     * data is requested here; onResume issues the first page request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activityWeakReference = new WeakReference<>(getActivity());
        // The application context, not the activity, is used for preferences and the layout
        // manager.
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        isAdLoaded=false;
        istimerstarted=false;

        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        channelClicked = getArguments() != null ? getArguments().getString(CHANNEL_CLICKED) : "";
        categoryClicked = getArguments() != null ? getArguments().getString(CAT_TITLE) : "";
        currentPos = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        isDistrict=getArguments() != null ? getArguments().getBoolean(ISDISTRICT) : false;

        // Encodes the channel's bytes as Base64 without line breaks, for example "a" becomes
        // "YQ==". createListUi and onPromoNewsUpdated look promos up by this exact string.
        Base64ChannelClicked=Base64.encodeToString(channelClicked.getBytes(), Base64.NO_WRAP);



        showcaseTitle=getArguments() != null ? getArguments().getString(SHOWCASETITLE) : "";
        // A home channel name other than "Nil" replaces the title from the arguments; this title
        // is what sendSectionPing reports.
        showcaseTitle= MMApp.get().getHomeChannelName().equals("Nil")?showcaseTitle:MMApp.get().getHomeChannelName();


        // The language defaults to "us" when unset. It selects the offline flags, font and promo
        // link keys, and a response is accepted only if its language matches.
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");

        appSettings = contextWeakReference.get().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        // For a district page the request key is extended, e.g. channel "x" with saved district
        // "d" gives "x<>d<>default_district_name", and an unset district gives
        // "x<><>default_district_name".
        if (isDistrict){
            String defaultDistrictName=appSettings.getString("default_district_name", "");
            channelClickedDistrict=channelClicked+"<>"+defaultDistrictName+"<>default_district_name";
        }else {
            channelClickedDistrict=channelClicked;
        }
        mNativeHash=new ArrayList<>();

        // New empty lists for each view. The adapter below is bound to articleList itself, so
        // later appends and promo inserts appear after notifyDataSetChanged.
        articleList = new ArrayList<>();
        newsList = new ArrayList<>();

        View view = inflater.inflate(R.layout.chuttuvattom_layout, container, false);

        newsListViewRecyclerView = view.findViewById(R.id.perfectnewsListView);
        // The grid's own size does not depend on its content, which lets RecyclerView skip
        // re-measuring itself when items change.
        newsListViewRecyclerView.setHasFixedSize(true);

        retryButton = view.findViewById(R.id.retry);

        retryButton.setOnClickListener(v -> refreshList());

        
        swipeContainer =  view.findViewById(R.id.activity_main_swipe_refresh_layout);
        // Any touch re-enables pull-to-refresh. Returning false leaves the touch to RecyclerView,
        // and onScrolled then disables refresh again unless the list is at its top.
        newsListViewRecyclerView.setOnTouchListener((v, event) -> {
            swipeContainer.setEnabled(true);
            return false;
        });


        // Two columns; the spanCount given to the spacing decoration below must match this.
        mLayoutManager = new GridLayoutManager(contextWeakReference.get(),2);

        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());

        int spanCount = 2;
        int spacing = 20;
        boolean includeEdge = true;

        // Adds 20 units of spacing between the two columns and around the outer edges.
        newsListViewRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));


        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
        progressBar.setVisibility(View.GONE);



        // The language picks which pair of offline flags applies; checkTimer reads the same keys
        // again later.
        if (lang.equals ("cy")) {
            isEnableOffline = appSettings.getBoolean("enable_offline_mal", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
        } else {
            isEnableOffline = appSettings.getBoolean("enable_offline_eng", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_eng", false);
        }



        // The font is chosen per language; the adapter also gets whether the system font is in
        // use.
        Typeface typeface = MMApp.get().getFont(lang);
        boolean isSystemFont = MMApp.get().getSystemFont();




        newsListArrayAdapter = new ChuttuvattomAdapter(activityWeakReference.get(), articleList, typeface,  isSystemFont, channelClicked,currentPos);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);




        unableView = view.findViewById(R.id.unable);
        unableView.setVisibility(View.GONE);

        unableText = view.findViewById(R.id.unableReason);

        Button retry = view.findViewById(R.id.retry);

        // Same view as retryButton; this listener replaces the earlier one with the same action.
        retry.setOnClickListener( v-> refreshList() );

        loadingMore = view.findViewById(R.id.lodingMore);
        loadingMore.setVisibility(View.GONE);

        // Shown until the first response hides it in a handler or in createListUi.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }



        // Implements endless scrolling and keeps pull-to-refresh limited to the top of the list.
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {

                super.onScrolled(recyclerView, dx, dy);

                try {
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    // Top of the first attached child. It is negative when that row is partly
                    // scrolled off, so refresh is enabled only when item 0 sits fully at the top.
                    int topRowVerticalPosition = (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    swipeContainer.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
                    // A growth in item count means the pending page arrived, so the new count is
                    // remembered and another request is allowed.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Worked example: 20 items, 8 attached and first visible 11 give 20 - 8 = 12
                    // <= 11 + 1, so the next page is requested.
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        // The footer is shown only while paging has not stopped; loadPage hides it
                        // again when no page remains.
                        if(!stopLoading){loadingMore.setVisibility(View.VISIBLE);}
                        // End has been reached
                        loading = true;
                        loadPage(false);
                    }
                }
                catch (Exception e){
                    // Exceptions from the layout manager or views are printed, and scrolling
                    // continues.
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Ads are requested only after scrolling settles, for the positions on screen at
                // that moment.
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition=mLayoutManager.findLastVisibleItemPosition();


                if(newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Walks every index of articleList but acts only on visible ones not yet in
                    // nativePositions; e.g. with rows 4 to 9 visible and 4 to 7 already known, ads
                    // are requested for 8 and 9.
                    for (int i=0;i<articleList.size();i++){

                        if (i>=firstVisibleItem && i<=lastVisibleItemPosition) {


                            if (!nativePositions.containsKey(i)) {
                                // Marking false first lets loadNativeAds pass its check and keeps
                                // later idle events from requesting the same slot.
                                nativePositions.put(i,false);
                                loadNativeAds(i);
                            }

                        }
                    }

                }

            }



        });

        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(() -> {
            // Keeps the spinner showing; refreshList or a response handler turns it off.
            swipeContainer.setRefreshing(true);
            refreshList();
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();


        // With registration here and unregistration in onStop, responses that arrive while the
        // fragment is stopped are not delivered to it.
        MMApp.getBus().register(this);


    }

    @Override
    public void onStop() {
        super.onStop();


        MMApp.getBus().unregister(this);


    }


    /**
     * Resets all paging, promo and ad-slot state and requests page one, so each resume reloads the
     * list from the start; the ads in mNativeHash are resumed too.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Times the visit only when this page is the one shown; setUserVisibleHint starts the
        // timer for pages that become visible later.
        if (getUserVisibleHint()) {
            startTime = System.currentTimeMillis();
        }
        isAdLoaded=false;
        count = 0;
        promoPositions.clear();
        // Clearing nativePositions lets positions whose ad failed earlier be requested again on
        // the next idle scroll.
        nativePositions.clear();
        stopLoading = false;
        loading = true;
        previousTotal = 0;
        totalPageInt = 1;
        loadPage(false);

        for (InMobiNative imn:mNativeHash) {
            imn.resume();

        }
    }

    @Override
    public void onPause() {
        // Reports time spent, pauses the ads and hides any spinner so none is left showing when
        // the user returns.
        super.onPause();

        sendSectionPing();

        for (InMobiNative imn:mNativeHash) {
            imn.pause();
        }
        if(swipeContainer != null){
            swipeContainer.setRefreshing(false);
        }
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }





    /**
     * Reloads from page one after a pull or a retry tap, but only when the app reports internet;
     * otherwise it only stops the refresh spinner and keeps the current list.
     */
    private void refreshList(){
        if(MMApp.get().isInternetPresent())
        {
            promoPositions.clear();
            isAdLoaded=false;

            // Same reset as onResume except that nativePositions is kept, so ad slots already
            // requested are not requested again.
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;

            // Analytics failures are caught so they cannot block the reload.
            try {

                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Pull To Refresh")
                        .setAction("pull")
                        .setLabel(categoryClicked)
                        .build());

                Bundle bundle = new Bundle();
                bundle.putString("PullToRefresh", "pull");
                MMApp.getFirebaseAnalytics().logEvent(categoryClicked, bundle);
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // true marks the request as a swipe refresh for the app's loader.
            loadPage(true);

        }
        else {
            swipeContainer.setRefreshing(false);
        }
    }




    /**
     * Requests the next page if paging has not stopped and the next page number is within
     * totalPageInt. count is incremented even when the request is refused: with totalPageInt 3 and
     * count 3 it becomes 4 and only the loading footer is hidden, until a reset sets it back to 0.
     */
    private void loadPage(boolean isSwipe)
    {

        try {
            // Does nothing while the fragment is not added to an activity.
            if (!isAdded())
                return;

            if (!stopLoading)
            {

                count = count + 1;

                if (count > 0 && count <= totalPageInt)
                {

                    final String PAGE = String.valueOf(count);
                    String POS = String.valueOf(currentPos);



                    // Sends the district-aware channel key, language, page and position; the
                    // handlers below accept only messages tagged "chuttuvattomfragmentobj" for
                    // this currentPos.
                    MMApp.get().callShowCasePageArticleFromDb(channelClickedDistrict, lang, PAGE, POS, isSwipe,"ShowCasePageObject","chuttuvattomfragmentobj");

                } else {
                    if (loadingMore != null) {
                        loadingMore.setVisibility(View.GONE);
                    }
                }
            }
        }
        catch (Exception e){
            // Exceptions are printed; by then count has already moved on.
            e.printStackTrace();
        }
    }







    /**
     * Issues another page request when an authentication event is posted; since loadPage
     * increments count, this asks for the page after the last one requested.
     */
    @Subscribe
    public void callFromCustomAuthenticatingReq(CustomFeedAuthenicator object)
    {
        loadPage(false);
    }






    /**
     * Handles article-detail data for this page. A network copy (key "fromNet") is only merged
     * into mHashMapArticle for later fallback, while a copy without that key is parsed as
     * ArticleMainObject and opened at once. A message with neither an article nor the network flag
     * hides the indicators and shows the no-internet notice when offline.
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage msg){
        HashMap<String, Object> tempHashMap = msg.hashMap;
        String type = msg.type;
        if(type.equals("chuttuvattomfragmentobj") && msg.currentPos == currentPos){

            if(tempHashMap.containsKey("article"))
            {
                if(tempHashMap != null && tempHashMap.containsKey("fromNet")){
                    if(mHashMapArticle != null) {
                        // Merging keeps earlier keys and overwrites same-named ones with the newer
                        // values.
                        mHashMapArticle.putAll(tempHashMap);
                    }
                else {
                    mHashMapArticle = new HashMap<>();
                    mHashMapArticle.putAll(tempHashMap);
                }
                }


                if(tempHashMap != null && !tempHashMap.containsKey("fromNet")) {
                    Gson gson = new Gson();
                    // The "article" entry holds JSON text, which Gson maps onto ArticleMainObject.
                    ArticleMainObject mian_response = gson.fromJson((String)tempHashMap.get("article"), ArticleMainObject.class);
                    createArticleList(mian_response);
                }

            }
            else if(tempHashMap != null && !tempHashMap.containsKey("fromNet")) {
                if (loadingMore != null) {
                    loadingMore.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if(unableView != null){
                    if (!MMApp.get().isInternetPresent()) {
                    unableView.setVisibility(View.VISIBLE);
                    unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                }
            }
            }



        }

    }


    /**
     * Handles a downloaded article-detail response for this page and language: the first object is
     * stored as JSON in the database with an expiry of "600", then opened through
     * createArticleList. Later elements of the array are ignored.
     */
    @Subscribe
    public void onArticleListHttpResponseReceived(final VolleySuccesArticleMainObject<ArticleMainObject[]> object)
    {
        try{
            isRequestCompleted=true;

            // Responses for another position, language or screen tag are ignored, since several
            // pages share the bus.
            if (object.mCurrentPos == currentPos && object.mLang.equals(lang)	&& object.mType.equals("chuttuvattomfragmentobj"))
            {

                // Type parameters are erased at runtime, so the payload's actual array class is
                // compared by name before it is used as ArticleMainObject[].
                String className = object.mResponse.getClass().getSimpleName();

                if (className.equals(ArticleMainObject[].class.getSimpleName()))
                {
                    if (object.mType.equals("chuttuvattomfragmentobj")) {

                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }

                        ArticleMainObject[] obj = object.mResponse;

                        // A null or empty array leaves the progress bar hidden and opens nothing.
                        if (obj != null && obj.length > 0)
                        {

                            Gson gson = new Gson();
                            String returnValue = gson.toJson(obj[0]);

                            // These locals shadow the fields of the same names, so the stored row
                            // uses the values carried by the response.
                            String channelClicked = object.mChannelClicked;
                            String lang = object.mLang;
                            String count = object.mCount;
                            String pos = String.valueOf(object.mCurrentPos);

                            HashMap<String, Object> t = new HashMap<>();

                            t.put("article", returnValue);
                            t.put("expiryTime","600");
                            t.put("lang", lang);
                            t.put("channelClicked", channelClicked);
                            t.put("count", count);
                            t.put("currentPos", pos);

                            MMApp.get().insertArticleToDatabase(t);
                            createArticleList(obj[0]);
                        }

                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Otto calls every method subscribed to an event type, so this runs on the same
     * VolleyRequestFailed event as getNetworkError. It opens the cached article from
     * mHashMapArticle when a network copy with an article was stored, and otherwise shows the
     * no-internet notice when offline.
     */
    @Subscribe
    public void getArticleListNetworkError(final VolleyRequestFailed error){
        try {

            isRequestCompleted=true;

            int pos = error._currentPos;

            if(pos == currentPos)
            {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if(mHashMapArticle != null)
                {
                    if(mHashMapArticle.containsKey("fromNet"))
                    {
                        if(mHashMapArticle.containsKey("article"))
                        {
                            Gson gson = new Gson();
                            ArticleMainObject mian_response = gson.fromJson((String) mHashMapArticle.get("article"), ArticleMainObject.class);
                            createArticleList(mian_response);
                        }
                    }
                }
                else {
                    if(unableView != null){
                        if (!MMApp.get().isInternetPresent()) {
                            unableView.setVisibility(View.VISIBLE);
                            unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                        }
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Opens ArticleDetailViewPagerActivity with the articles of main_obj and the channel context.
     * currentPos must be a valid index into MMApp's channel list, and the channel's sub list is
     * stored in the app singleton for the next screen. Nothing is started when the article list is
     * empty.
     */
    public void createArticleList(final ArticleMainObject main_obj) {
        List<Channel> channelList = MMApp.get().getChannels();

        ArrayList<Sub> subs = channelList.get(currentPos).getSub();
        Intent intent;
        intent = new Intent(activityWeakReference.get(), ArticleDetailViewPagerActivity.class);

        intent.putExtra("ChannelClicked", channelClicked+mCode);
        intent.putExtra("title", mTitle);
        intent.putExtra("code", mCode);
        intent.putExtra("position", mPosition);
        intent.putExtra("clickedPosition", mClickedPosition);
        intent.putExtra("currentPosForAnother", currentPos);
        intent.putExtra("pos", 1);
        intent.putExtra("fromShowCase", 1);
        if(subs !=null) {
            MMApp.get().setTempsubList(subs);
        }
        // Copies the articles into a new list for the intent extra; an ArrayList extra is written
        // through Java serialization, so its elements must be serializable.
        ArrayList news= new ArrayList<>();
        news.addAll(main_obj.getArticleList());

        if (!news.isEmpty()) {
            intent.putExtra("articlelist", news);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            startActivity(intent);
        }

    }

    /**
     * Handles a failed request for this page by stopping every progress indicator. Unless an empty
     * session result has set stopOfflineLoading, it rebuilds an empty list from the cached
     * showcase payload, or shows the unable view with the no-internet text when offline and
     * nothing is cached.
     */
    @Subscribe
    public void getNetworkError(final VolleyRequestFailed error){
        try {
            isRequestCompleted=true;
            int pos = error._currentPos;

            if(pos == currentPos)
            {
                if(swipeContainer != null){
                    swipeContainer.setRefreshing(false);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (loadingMore != null) {
                    loadingMore.setVisibility(View.GONE);
                }

                if(!stopOfflineLoading)
                {
                    if(mHashMap != null)
                    {
                        if(mHashMap.containsKey("fromNet")){
                            // Only an empty list is rebuilt, so a failure while loading a later
                            // page keeps the pages already shown.
                            if(mHashMap.containsKey("article") && articleList != null && articleList.isEmpty())
                            {


                                ShowCasePageObject main_response = new Gson()
                                        .fromJson((String)mHashMap.get("article"), ShowCasePageObject.class);
                                createListUi(main_response);
                            }
                        }
                    }
                    else {


                        if(articleList != null && articleList.isEmpty()) {
                            if(unableView != null){
                                unableView.setVisibility(View.VISIBLE);
                                if (!MMApp.get().isInternetPresent()) {

                                    unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                                }

                            }
                        }
                    }
                }

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles showcase data for this page that arrives as a session message. Page "1" clears both
     * lists first, so a reload replaces rather than appends. A network copy is merged into
     * mHashMap and the merged article is rendered; a local copy is rendered directly. A message
     * without an article ends offline loading and stops the refresh spinner, showing the unable
     * view if nothing is listed.
     */
    @Subscribe
    public void getArticleList(ReceiveSessionArticleMessage msg){
        isRequestCompleted=true;

        HashMap<String, Object> tempHashMap = msg.hashMap;
        String type = msg.type;



        if(type.equals("chuttuvattomfragmentobj"))
        {

            int pos = msg.currentPos;

            if(pos == currentPos) {

                if(tempHashMap.containsKey("article"))
                {

                    if(tempHashMap.containsKey("count")) {

                        // count holds the page number as text, so page one is matched by the
                        // string "1".
                        if (tempHashMap.get("count").equals("1")) {

                            if (articleList != null) {
                                articleList.clear();
                            }
                            if (newsList != null) {
                                newsList.clear();
                            }
                        }
                    }


                    if(tempHashMap.containsKey("fromNet")) {

                        if (mHashMap != null) {
                            mHashMap.putAll(tempHashMap);
                        } else {
                            mHashMap = new HashMap<>();
                            mHashMap.putAll(tempHashMap);
                        }

                        if (tempHashMap.containsKey("count")) {
                            if (tempHashMap.get("count").equals("1")) {
                                if (articleList != null) {
                                    articleList.clear();
                                }
                                if (newsList != null) {
                                    newsList.clear();
                                }
                            }
                        }

                        // Parses from the merged map, so the article rendered is the newest value
                        // stored under that key.
                        ShowCasePageObject main_response = new Gson()
                                .fromJson((String)mHashMap.get("article"), ShowCasePageObject.class);

                        createListUi(main_response);

                    }

                    if(tempHashMap != null && !tempHashMap.containsKey("fromNet")){

                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }

                        ShowCasePageObject main_response = new Gson()
                                .fromJson((String)tempHashMap.get("article"), ShowCasePageObject.class);

                        createListUi(main_response);
                    }

                    // Receiving an article re-enables the cached-payload fallback in
                    // getNetworkError.
                    stopOfflineLoading=false;

                }
                else {
                    if(tempHashMap != null && !tempHashMap.containsKey("fromNet")){
                        if(articleList != null && articleList.isEmpty()) {
                            if(unableView != null){
                                unableView.setVisibility(View.VISIBLE);
                                if (!MMApp.get().isInternetPresent()) {

                                    unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                                }

                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        if (loadingMore != null) {
                            loadingMore.setVisibility(View.GONE);
                        }
                    }

                    // Keeps getNetworkError from rebuilding from the cache after this empty
                    // result.
                    stopOfflineLoading=true;
                    swipeContainer.setRefreshing(false);

                }
            }


        }

    }

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment; the
     * arguments come back from the saved bundle.
     */
    public ChuttuvattomFragment(){

    }


    /**
     * Handles a downloaded showcase page for this page and language. The first element is stored
     * in the database as JSON with its page, position and an expiry of "600", then appended
     * through createListUi.
     */
    @Subscribe
    public void onHttpResponseReceived(final VolleySuccesSectionMainObject<ShowCasePageObject[]> object)
    {
        try
        {
            isRequestCompleted=true;

            if (object.mType.equals("chuttuvattomfragmentobj") && object.mCurrentPos == currentPos && object.mLang.equals(lang))
            {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                String className = object.mResponse.getClass().getSimpleName();

                if (className.equals(ShowCasePageObject[].class.getSimpleName()))
                {
                    ShowCasePageObject[] obj = object.mResponse;

                    if (obj != null && obj.length > 0)
                    {

                        Gson gson = new Gson();
                        String returnValue = gson.toJson(obj[0]);

                        String channelClicked = object.mChannelClicked;
                        String lang = object.mLang;
                        String count = object.mCount;
                        String pos = String.valueOf(object.mCurrentPos);

                        // Page "1" is a fresh first page, so both lists are cleared before
                        // appending.
                        if (count.equals("1"))
                        {

                            if (articleList != null) {
                                articleList.clear();
                            }
                            if (newsList != null) {
                                newsList.clear();
                            }
                        }

                        HashMap<String, Object> t = new HashMap<>();
                        t.put("article", returnValue);
                        t.put("expiryTime","600");
                        t.put("lang", lang);
                        t.put("channelClicked", channelClicked);
                        t.put("count", count);
                        t.put("currentPos", pos);

                        MMApp.get().insertArticleToDatabase(t);
                        createListUi(obj[0]);

                    }

                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * Requests an InMobi native ad for the section at pos, but only while nativePositions holds
     * false for it, so calls for an unrequested, pending or filled slot do nothing. On success the
     * ad's custom JSON supplies the title, description and icon URL, which are written onto the
     * section, and the slot is marked true.
     */
    private void loadNativeAds(final int pos) {


        if(nativePositions.containsKey(pos) && !nativePositions.get(pos)){

        // InMobi placement id
        final  InMobiNative imn = new InMobiNative(getActivity(), 0L, new NativeAdEventListener() {

            @Override
            public void onAdLoadSucceeded(final InMobiNative nativeAd) {

                try {

                    // Reads "description", "title" and "icon"."url"; a missing key throws
                    // JSONException, which is logged and leaves the slot false.
                    final JSONObject contentJson = nativeAd.getCustomAdContent();
                    if (articleList != null) {

                        // pos is an index into the current articleList; if it is out of range when
                        // the ad arrives, the exception is logged and nothing is placed.
                        articleList.get(pos).setNativeadDescription(contentJson.getString("description"));
                        articleList.get(pos).setNativeadTitle(contentJson.getString("title"));
                        JSONObject icon = contentJson.getJSONObject("icon");

                        articleList.get(pos).setNativeadImage(icon.getString("url"));

                        mNativeAdMap.put(articleList.get(pos),new WeakReference<InMobiNative>(nativeAd));

                        if (newsListArrayAdapter != null) {

                            newsListArrayAdapter.notifyDataSetChanged();

                            Log.d("hai", "Placed ad unit (" + nativeAd.hashCode() + ") at position " + pos);
                            // The slot is marked true only when an adapter exists, after the grid
                            // has been refreshed.
                            nativePositions.put(pos,true);
                        }

                    }
                }
                catch (Exception e){
                    Log.e("hai",e.toString());
                }


            }

            @Override
            public void onAdLoadFailed(final InMobiNative inMobiNative, final InMobiAdRequestStatus inMobiAdRequestStatus) {
                // A failed load keeps the slot false; it is not requested again until
                // nativePositions is cleared, as onResume does.
                Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());

            }

            @Override
            public void onAdClicked(final InMobiNative inMobiNative) { }

            @Override
            public void onAdFullScreenDismissed(final InMobiNative inMobiNative) {
            }

            @Override
            public void onAdFullScreenDisplayed(final InMobiNative inMobiNative) {
            }

            @Override
            public void onAdFullScreenWillDisplay(final InMobiNative inMobiNative) {
            }

            @Override
            public void onAdImpressed(final InMobiNative inMobiNative) {

            }

            @Override
            public void onAdStatusChanged(final InMobiNative inMobiNative) {
            }

            @Override
            public void onUserWillLeaveApplication(final InMobiNative inMobiNative) {
            }
        });

        // The ad is added to mNativeHash so onPause, onResume and onDestroy reach it.
        imn.load();

            if (mNativeHash != null) {
                mNativeHash.add(imn);
            }
            else {
                mNativeHash=new ArrayList<>();
                mNativeHash.add(imn);
            }

        }

    }


    /**
     * Appends the page's sections to both lists, records the total page count, inserts promos for
     * this channel, and then refreshes the grid or shows the unable view. It also marks the data
     * as loaded and applies any preloaded ad to the first item through setAdData(0).
     */
    private void createListUi(ShowCasePageObject mainResponse) {

        Articles articles = mainResponse.getArticles();
        int size1 = newsList.size();
        int size2 = articleList.size();
        // Inserting at the current size is an append, so a new page follows the earlier ones.
        articleList.addAll(size2,mainResponse.getSections());
        newsList.addAll(size1,mainResponse.getSections());

        String page = articles.getTotalPages();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }


        if (loadingMore != null) {
            loadingMore.setVisibility(View.GONE);
        }

        if(swipeContainer != null){
            swipeContainer.setRefreshing(false);
        }
        if(page != null) {


            // totalPages arrives as text; with "3" and count 3, stopLoading is set and no further
            // page is requested.
            totalPageInt = Integer.parseInt(page);

            if(count==Integer.parseInt(page)){

                stopLoading=true;
            }


        }

        // Promo definitions cached in the app are keyed by the Base64 channel; each inner key is
        // the 1-based position the promo takes.
        HashMap<String, JSONObject> promoNews = MMApp.get().getmPromoHashmapObjects();

        if (promoNews != null) {
            if(promoNews.containsKey(Base64ChannelClicked)) {
                isAdLoaded=true;

                // An exception from a malformed entry quietly ends the loop; promos already
                // inserted stay. Running this again for later pages adds no duplicates, because
                // parsePromo refuses slots already in promoPositions.
                try {
                    JSONObject jsonObject = promoNews.get(Base64ChannelClicked);
                    Iterator<String> iter =jsonObject.keys();
                    while(iter.hasNext()) {
                        String key = iter.next();
                        JSONObject jos = jsonObject.getJSONObject(key);
                        parsePromo(jos,key);
                    }

                } catch (Exception e) {

                }
            }
        }


        // One notifyDataSetChanged covers both the appended page and any inserted promos.
        if(articleList != null) {
            if (!articleList.isEmpty()) {
                newsListArrayAdapter.notifyDataSetChanged();

                if (unableView != null) {
                    unableView.setVisibility(View.GONE);
                }
            } else {
                if (unableView != null) {
                    unableView.setVisibility(View.VISIBLE);
                    if (!MMApp.get().isInternetPresent()) {

                        unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                    }

                }

            }
        }
        dataLoaded=true;

        // Covers the case where the visible-page ad finished loading before the data; it does
        // nothing if no ad has loaded yet.
        setAdData(0);


    }

    /**
     * Applies promo definitions that arrive after the list is built, with the same keying and
     * insertion rules as createListUi, and then refreshes the grid.
     */
    @Subscribe
    public void onPromoNewsUpdated(PromoNews event) {




        HashMap<String, JSONObject> promoNews = event.getmPromo();
        if (promoNews != null) {
            if(promoNews.containsKey(Base64ChannelClicked)) {
                isAdLoaded=true;

                try {
                    JSONObject jsonObject = promoNews.get(Base64ChannelClicked);
                    Iterator<String> iter =jsonObject.keys();
                    while(iter.hasNext()) {
                        String key = iter.next();
                        JSONObject jos = jsonObject.getJSONObject(key);
                        parsePromo(jos,key);
                    }

                    if (newsListArrayAdapter != null) {

                        newsListArrayAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Builds one promo Section from json and inserts it into articleList at index pos - 1; pos is
     * the 1-based position, e.g. "3" into a list of 10 goes to index 2 and marks slot 2. It is
     * skipped when the list has no more than pos items, when that slot is taken, when an equal
     * section is already listed, or when pos is below 1.
     */
    public void parsePromo(JSONObject json, String pos) {


        try {


            Section section = new Section();

            if (json.has("description")) {

                section.setDescription(json.getString("description"));
            }
            if (json.has("adId")) {
                section.setAdId(json.getString("adId"));
            }

            // The link field depends on the language: "url" for "cy", "engUrl" otherwise.
            if (lang.equals("cy")) {


                if (json.has("url")) {
                    section.setUrl(json.getString("url"));
                }
            } else {
                if (json.has("engUrl")) {
                    section.setUrl(json.getString("engUrl"));
                }
            }
            if (json.has("img")) {
                // screenDpi is set on every call, so the key from an earlier promo is not reused.
                // With an "img" key the image is read from "img", otherwise from the key named by
                // the screen_dpi resource.
                screenDpi = "img";
                section.setImgMob(json.getString("img"));
            }
            else {
                screenDpi = getResources().getString(R.string.screen_dpi);
            }

            if (json.has("title")) {
                section.setTitle(json.getString("title"));
            }

            // eventType and addType decide the news type the adapter receives: a "banner" addType
            // gives the plain type and any other value the _NATIVE variant. A missing addType
            // throws JSONException, and the outer catch drops the promo.
            if (json.has("eventType")) {

                if (json.getString("eventType").equals("web")) {
                    if (json.getString("addType").equals("banner")) {
                        section.setNewsType("AD");
                    } else {
                        section.setNewsType("AD_NATIVE");
                    }
                    if (json.has("ext")) {
                        section.setExt(json.getString("ext"));
                    }

                } else if (json.getString("eventType").equals("covidDiary")) {
                    if (json.getString("addType").equals("banner")) {
                        section.setNewsType("covidDiary");
                    } else {
                        section.setNewsType("covidDiary_NATIVE");
                    }
                }
                else if (json.getString("eventType").equals("channel")) {
                    // Channel promos carry language-specific positions; a child position gives
                    // type "channel" with parent and child set, otherwise "pager" with only the
                    // parent.
                    if (lang.equals("cy")) {
                        if (json.has("malChildPos")) {
                            if (json.getString("addType").equals("banner")) {
                                section.setNewsType("channel");
                            } else {
                                section.setNewsType("channel_NATIVE");
                            }
                            section.setParentPosition(json.getInt("malParentPos"));
                            section.setChildPosition(json.getInt("malChildPos"));

                        } else {
                            if (json.getString("addType").equals("banner")) {
                                section.setNewsType("pager");
                            } else {
                                section.setNewsType("pager_NATIVE");
                            }
                            section.setParentPosition(json.getInt("malParentPos"));
                        }
                    } else {
                        if (json.has("engChildPos")) {
                            if (json.getString("addType").equals("banner")) {
                                section.setNewsType("channel");
                            } else {
                                section.setNewsType("channel_NATIVE");
                            }
                            section.setParentPosition(json.getInt("engParentPos"));
                            section.setChildPosition(json.getInt("engChildPos"));

                        } else {
                            if (json.getString("addType").equals("banner")) {
                                section.setNewsType("pager");
                            } else {
                                section.setNewsType("pager_NATIVE");
                            }
                            section.setParentPosition(json.getInt("engParentPos"));
                        }
                    }


                } else if (json.getString("eventType").equals("article")) {

                    if (lang.equals("cy")) {


                        if (json.has("url")) {
                            section.setArticleUrl(json.getString("url"));
                        }

                    } else {
                        if (json.has("engUrl")) {
                            section.setArticleUrl(json.getString("engUrl"));
                        }
                    }

                    if (json.getString("addType").equals("banner")) {
                        section.setNewsType("article");
                    } else {
                        section.setNewsType("article_NATIVE");
                    }

                }



            }


            // Without the chosen image key, nothing is inserted.
            if (json.has(screenDpi)) {

                String imgurl = json.getString(screenDpi);

                if (imgurl != null) {
                    if (!imgurl.equals("")) {

                        section.setScreenDpiS(imgurl);
                        if (articleList != null) {
                            try {
                                int position = Integer.parseInt(pos);
                                int promoPos=position-1;

                                // Worked example: pos "5" with a list of size 4 fails 4 > 5, so
                                // the promo is left out until a later call finds the list grown.
                                if (articleList.size() > position && !articleList.contains(section) && !promoPositions.containsKey(promoPos) && position-1>=0 ) {
                                    articleList.add(position - 1, section);
                                    promoPositions.put(promoPos, true);
                                }
                            }catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    else {

                        // An empty image value still places native promos, marked with
                        // "native_image" instead of a URL; other types are skipped.
                        if(section.getNewsType().toLowerCase().contains("native")) {
                            section.setScreenDpiS("native_image");

                            if (articleList != null) {
                                try {
                                    int position = Integer.parseInt(pos);
                                    int promoPos=position-1;

                                    if (articleList.size() > position && !articleList.contains(section) && !promoPositions.containsKey(promoPos) && position-1>=0) {
                                        articleList.add(position - 1, section);
                                        promoPositions.put(promoPos, true);
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                } catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }



    }



    /**
     * Reads the offline flags for the current language again, and when offline mode is configured
     * and the app reports no internet, returns true and schedules a switch to OfflineActivity one
     * second later. While a switch is pending, further calls return true without scheduling
     * another.
     */
    public boolean checkTimer(){


        if (lang.equals ("cy")) {
            isEnableOffline = appSettings.getBoolean("enable_offline_mal", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
        } else {
            isEnableOffline = appSettings.getBoolean("enable_offline_eng", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_eng", false);
        }





        if(isOfflineConfigured && !MMApp.get().isInternetPresent()) {
            if(!istimerstarted) {

                istimerstarted = true;
                // A cancelled Timer cannot be reused, so any earlier one is cancelled and a new
                // one is created.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                myTimerTask = new MyTimerTask();
                // switch to offline mode after one second
                timer.schedule(myTimerTask, 1000);
            }
            return true;
        }

        return false;
    }

    /**
     * Runs on the Timer's background thread and checks connectivity and configuration again after
     * the delay, so a connection restored within that second stops the switch.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {


            istimerstarted=false;
            if(!MMApp.get().isInternetPresent() && isOfflineConfigured) {

                Intent intent = new Intent(getActivity(), OfflineActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so OfflineActivity
                // becomes the only activity in it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);

                // Toasts must be shown from the UI thread, so the message is posted with
                // runOnUiThread.
                getActivity().runOnUiThread(() -> Toast.makeText(contextWeakReference.get(), "Navigating to offline mode", Toast.LENGTH_SHORT).show());

            }

        }

    }

    private void callAnotherShowcasePage(String channelClicked, String channelCode,int parentPos)
    {

        if(checkTimer())
        {


        }
        else if (this.channelClicked != null && channelClicked != null && channelCode != null)
        {



            List<Channel> channelList = MMApp.get().getChannels();
            String cTitle = channelList.get(currentPos).getTitle();
            String cName = channelList.get(currentPos).getName();
            ArrayList<Sub> subs = channelList.get(currentPos).getSub();

            Intent intent = new Intent(activityWeakReference.get(), ShowcasepageDetailListViewPagerActivity.class);
            intent.putExtra("parentCode", this.channelClicked);
            intent.putExtra("title", channelClicked);
            intent.putExtra("code", channelCode);
            intent.putExtra("clickedPosition", parentPos);
            intent.putExtra("channel_title", cTitle);
            intent.putExtra("channel_name", cName);
            intent.putExtra("currentPosForAnother", currentPos);
            if (subs != null) {
                MMApp.get().setTempsubList(subs);
            }

            startActivity(intent);
        }
    }



    /**
     * Handles this page becoming shown or hidden in its pager. It can be called before onCreate,
     * so the ad collections are created if missing. When shown it places an ad at slot 0 if data
     * is loaded, otherwise preloads one to apply later, and starts timing; when hidden it reports
     * the time spent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(mNativeHash == null){
            mNativeHash=new ArrayList<>();
        }
        if(nativePositions == null){
            nativePositions=new HashMap<>();
        }


            if (isVisibleToUser) {

                if(dataLoaded) {

                    // The data is already listed, so the ad can be written straight into the first
                    // section.
                    loadinititalAds();
                }

                else {
                    if(nativePositions!=null) {
                        // Slot 0 is marked pending so that loadNativeAdsVisiblehint passes its
                        // check.
                        nativePositions.put(0, false);
                    }
                    loadNativeAdsVisiblehint(0);
                }


                startTime = System.currentTimeMillis();

            }
            else {

                sendSectionPing();
            }

    }

    /**
     * Reports the time since startTime with the showcase title, then sets startTime to 0 so a
     * pause followed by a hide sends one report; e.g. a start of 10,000 ms and a current time of
     * 25,000 ms give 15,000 ms. If reporting throws, startTime stays set and the time is reported
     * on the next call.
     */
    private void sendSectionPing() {
        if (startTime > 0) {
            long currentTime = System.currentTimeMillis();
            long timeSpent =currentTime - startTime;
            try {
                TrackerEvents.trackChannelPing(
                        com.renvofen.lens.Tracker.instance(),
                        getContext(),
                        showcaseTitle,
                        100,
                        timeSpent
                );
                startTime = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Marks slot 0 pending and calls loadNativeAds for it 100 ms later on the calling thread's
     * looper.
     */
    public void loadinititalAds() {
        nativePositions.put(0, false);
        new Handler().postDelayed(() -> loadNativeAds(0), 100);
    }

    /**
     * Ad preloaded by loadNativeAdsVisiblehint, possibly before the data arrived; setAdData copies
     * it into a section.
     */
    InMobiNative nativeadcontentNative;

    /**
     * Copies the preloaded ad's title, description and icon URL into the section at pos and marks
     * the slot filled. It is called both when the data arrives and when the ad arrives, so slot 0
     * is filled whichever comes last; it does nothing without a loaded ad or enough items.
     */
    public void setAdData(int pos){
        try {
            if (articleList != null && articleList.size() > pos) {
                if(nativeadcontentNative != null) {

                    final JSONObject contentJson = nativeadcontentNative.getCustomAdContent();

                    articleList.get(pos).setNativeadDescription(contentJson.getString("description"));
                    articleList.get(pos).setNativeadTitle(contentJson.getString("title"));
                    JSONObject icon = contentJson.getJSONObject("icon");

                    articleList.get(pos).setNativeadImage(icon.getString("url"));

                    mNativeAdMap.put(articleList.get(pos), new WeakReference<InMobiNative>(nativeadcontentNative));

                    if (newsListArrayAdapter != null) {

                        newsListArrayAdapter.notifyDataSetChanged();
                        Log.d("haiii", "Placed ad unit (" + nativeadcontentNative.hashCode() + ") at position " + pos);
                        nativePositions.put(pos, true);

                    }
                }

            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Preloads an ad for pos while the data may not be there yet; the same pending check as
     * loadNativeAds applies. Unlike loadNativeAds it only keeps the ad, and setAdData places it.
     */
    private void loadNativeAdsVisiblehint(final int pos) {
        if(nativePositions.containsKey(pos) && !nativePositions.get(pos)) {

            // InMobi placement id
            final InMobiNative imn = new InMobiNative(getActivity(), 0L, new NativeAdEventListener() {

                @Override
                public void onAdLoadSucceeded(final InMobiNative nativeadcontentNativeLocal) {
                    try {


                        nativeadcontentNative = nativeadcontentNativeLocal;

                        // If the data is not loaded yet, createListUi applies this ad when it
                        // renders.
                        if(dataLoaded) {
                            setAdData(0);
                        }


                    }

                    catch (Exception e) {
                        Log.e("hai",e.toString());
                    }


                }

                @Override
                public void onAdLoadFailed(final InMobiNative inMobiNative, final InMobiAdRequestStatus inMobiAdRequestStatus) {

                    Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());


                }

                @Override
                public void onAdClicked(final InMobiNative inMobiNative) { }

                @Override
                public void onAdFullScreenDismissed(final InMobiNative inMobiNative) {
                }

                @Override
                public void onAdFullScreenDisplayed(final InMobiNative inMobiNative) {
                }

                @Override
                public void onAdFullScreenWillDisplay(final InMobiNative inMobiNative) {
                }

                @Override
                public void onAdImpressed(final InMobiNative inMobiNative) {

                }

                @Override
                public void onAdStatusChanged(final InMobiNative inMobiNative) {
                }

                @Override
                public void onUserWillLeaveApplication(final InMobiNative inMobiNative) {
                }
            });

            imn.load();

            mNativeHash.add(imn);
        }

    }

    /**
     * In the normal lifecycle this runs after onDestroy, which has already destroyed the ads and
     * set both fields to null, so the null checks matter here.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            if(mNativeAdMap != null){
                mNativeAdMap.clear();
            }
            if(mNativeHash != null) {
                mNativeHash.clear();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Destroys every ad in mNativeHash and drops the references to views, lists and ad maps. The
     * bus handlers that use these fields were already unregistered in onStop, which runs earlier.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        contextWeakReference = null;
        activityWeakReference = null;
        newsListViewRecyclerView = null;
        mLayoutManager = null;
        settings = null;
        articleList = null;
        channelClicked  = null;
        progressBar = null;
        newsListArrayAdapter = null;
        swipeContainer = null;
        url = null;
        lang = null;
        unableView = null;
        articleList = null;
        loadingMore = null;
        mHashMap = null;
        mNativeAdMap = null;
        // Each ad is destroyed before the list is dropped, so none is left active with no
        // reference to it.
        if (mNativeHash != null) {
            for (InMobiNative imn : mNativeHash) {
                imn.destroy();
            }
        }
        mNativeHash = null;
        mTitle = null;
        mCode = null;
    }


}
