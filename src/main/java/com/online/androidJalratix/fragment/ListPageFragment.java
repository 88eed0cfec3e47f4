/*
 * Shows one channel's paged article list in a RecyclerView, mixing fetched articles with promo
 * cards and InMobi native ads. Pages are requested through MMApp.callArticleFromDb and answered
 * later on the Otto bus. getArticleList handles database replies, onHttpResponseReceived handles
 * network replies (and writes them back to the database), and getNetworkError handles failures;
 * each filters events by the ListPagefragmentobj tag and currentPos so sibling fragments ignore
 * each other's replies. Every page lands in createListUi, which appends to the display and article
 * lists, splices promos in by position and places the position-2 ad. Scrolling drives page and ad
 * requests, and visibility changes time a section ping reporting duration and scroll depth.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageActivity;
import com.online.AndroidJalratix.ShowcasepageDetailListActivity;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.game.GameIntroActivity;
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.CustomRecyclerView;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListPageFragment extends Fragment {


    /**
     * Copied from categoryName in onCreateView and reported as the subsection in sendSectionPing.
     */
    String subsectionChannel;
    private String subsectionTitle;
    private String categoryName;
    /**
     * True once sendSectionPing has reported the current visible period. Reset whenever the page
     * becomes visible, and checked by onDestroyView so the same period is not reported again.
     */
    private boolean isPingEventSent;

    public HashMap<Integer, Boolean> animatedAdsItems;

    private TextView loadingMore;

    /**
     * Ad slots keyed by adapter position. False means an InMobi request was made or is pending for
     * that row; true means an ad has been placed there. The bind code shows the ad block for every
     * key present but only makes it visible for true. refreshList clears it.
     */
    public HashMap<Integer, Boolean> nativePositions;

    /**
     * Argument keys written by newInstance. onCreateView reads the same literal strings back, so a
     * renamed key must change in both places.
     */
    private static final String KEY_POSITION = "position";
    private static final String TITLE = "title";
    int mPosition;
    private static final String CHANNEL_CLICKED = "channel_clicked";

    private static final String BOOK = "book";

    private static final String CATEGORY_NAME = "category_name";
    private static final String POS = "pos";

    /**
     * Placement id handed to every InMobiNative this fragment creates.
     */
    private static final long INMOBI_PLACEMENT_ID = 0L;

    String mTitle;
    String mCode;

    String url;
    /**
     * channelClicked encoded as NO_WRAP Base64 in onCreateView. createListUi uses it as the key
     * into MMApp's promo map to find this channel's promo JSON.
     */
    String Base64ChannelClicked;
    private int mNum;
    /**
     * Latest database reply flagged fromNet, merged in with putAll by getArticleList.
     * getNetworkError draws its article JSON when the network request fails, so a failed network
     * page can still show the cached copy.
     */
    private HashMap<String, Object> mHashMap;

    private HashMap<String, Object> mHashMapArticle;

    /**
     * When true, every row that is not web-exclusive uses the book layout, which takes priority
     * over any promo type.
     */
    private boolean isBookCategory;

    /**
     * Only fetched articles, in fetch order, with no promos. The detail screen receives this list,
     * and article clicks map a row back to it with indexOf.
     */
    private ArrayList<Article> articleList;
    private boolean isAdLoaded;

    /**
     * What the adapter displays: fetched articles plus promo items spliced in by parsePromo. The
     * adapter holds this same list instance, so changes appear only after a notify call.
     */
    private ArrayList<Article> newsList;

    private int visibleItemCount;
    private int totalItemCount;

    /**
     * Page count from the last response. Starting at 1 lets loadPage request the first page before
     * any total is known.
     */
    private int totalPageInt = 1;
    private int firstVisibleItem;
    /**
     * Item count recorded when the last page arrived. Together with loading it keeps
     * recyclerViewOnScroll from firing a second request until the item count grows past this
     * value.
     */
    private int previousTotal = 0;
    /**
     * True while a page request is outstanding. recyclerViewOnScroll clears it when the item count
     * grows, getNetworkError when a later page fails, and refreshList sets it again.
     */
    private boolean loading = true;
    /**
     * How many rows before the end the next page is requested.
     */
    private int visibleThreshold = 1;


    /**
     * Page numbers kept as floats so scrollDepth is a real ratio rather than integer division.
     */
    private float currentPagefloat = 0.0F;
    private float totalPagefloat = 1.0F;

    private ShowCasePageNewsListArrayAdapter newsListArrayAdapter;
    private String channelClicked;
    /**
     * Taken from the position argument, which newInstance fills with pageNumber. Every bus event
     * is matched against it, and it is passed on as the position to the detail and showcase
     * screens.
     */
    private int currentPos;

    int mClickedPosition;

    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private String homeChannel;
    String parentChannel;
    private String lang;
    private LinearLayoutManager mLayoutManager;
    /**
     * Links each row's article to the ad placed on it. Values are weak references; the strong
     * references live in mNativeHash, so entries stay reachable until that list is cleared or
     * dropped.
     */
    private Map<Article, WeakReference<InMobiNative>> mNativeAdMap;
    /**
     * Every InMobiNative created here, in creation order. onResume, onPause and destroyNativeAds
     * walk it so each ad follows the fragment lifecycle.
     */
    ArrayList<InMobiNative> mNativeHash;
    /**
     * Ad loaded by loadNativeAdsVisiblehint, held until setAdData(2) can attach it to a row.
     */
    InMobiNative nativeadcontentNative;
    private CustomRecyclerView newsListViewRecyclerView;
    private ProgressBar progressBar;
    Button retryButton;
    /**
     * Name of the JSON key parsePromo reads a promo's image from; it becomes img when a promo
     * carries an img field.
     */
    private String screenDpi;
    /**
     * Percentage of pages loaded, computed in createListUi. sendSectionPing only reports once it
     * is above zero.
     */
    int scrollDepth;
    private SharedPreferences settings;
    /**
     * Start of the current visible period in epoch milliseconds; zero means no period is open.
     */
    private long startTime;
    private long stopTime;
    private CustomSwipeRefreshLayout swipeContainer;
    private TextView unableText;
    private View unableView;
    /**
     * Pages requested so far, and inside loadPage the number of the page being requested. It is
     * 1-based: refreshList resets it to 0 and the next loadPage makes it 1.
     */
    private int count = 0;
    /**
     * Set once count reaches the total page count; loadPage then does nothing until refreshList
     * clears it.
     */
    private boolean stopLoading = false;
    /**
     * Set when a database reply has no usable article, cleared when one does or when a network
     * page arrives. getNetworkError uses it to choose between the held mHashMap copy and the
     * unable-to-load view.
     */
    private boolean stopOfflineLoading = false;
    private int lastPosition = -1;
    /**
     * newsList indices that already received a promo. createListUi re-parses promos for every
     * page, so this keeps a second promo from landing on the same index.
     */
    HashMap<Integer, Boolean> promoPositions = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lists and maps are created here, once per instance, rather than in onCreateView, so they
        // outlive view recreation; the adapter built in onCreateView wraps these same lists.
        super.onCreate(savedInstanceState);
        newsList = new ArrayList<>();
        articleList = new ArrayList<>();

        mNativeHash = new ArrayList<InMobiNative>();
        nativePositions = new HashMap<Integer, Boolean>();
        animatedAdsItems = new HashMap<>();

        mNativeAdMap = new HashMap<>();
        // Channel names captured once for the section ping.
        homeChannel = MMApp.get().getHomeChannelName();
        parentChannel = MMApp.get().getParentChannelName();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Weak references keep the adapter and helpers from pinning the activity. The application
        // context is used for preferences and the layout manager, which do not need an activity.
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        isAdLoaded = false;
        // Each argument falls back to its default only when no arguments were set at all; with
        // arguments present, a key that was never written reads as the Bundle's own default.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        channelClicked = getArguments() != null ? getArguments().getString("channel_clicked") : "";
        currentPos = getArguments() != null ? getArguments().getInt("position") : 0;
        isBookCategory = getArguments() != null ? getArguments().getBoolean("book") : false;
        subsectionTitle = getArguments() != null ? getArguments().getString("title") : "";
        categoryName = getArguments() != null ? getArguments().getString("category_name") : "";
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // Language code from preferences, default us. It picks the font, filters network replies
        // by language and decides whether promos read their cy or eng fields.
        lang = settings.getString("pref_locale", "us");
        subsectionChannel = categoryName;

        View rootView = inflater.inflate(R.layout.newspageinviewpager_layout, container, false);

        Base64ChannelClicked = Base64.encodeToString(channelClicked.getBytes(), Base64.NO_WRAP);

        screenDpi = getResources().getString(R.string.screen_dpi);

        newsListViewRecyclerView = (CustomRecyclerView) rootView.findViewById(R.id.newsListViewRecyclerView);
        newsListViewRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());

        newsListViewRecyclerView.setLayoutManager(mLayoutManager);

        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());

        Typeface mTypeface = MMApp.get().getFont(lang);
        boolean systemFont = MMApp.get().getSystemFont();

        // The adapter receives the live newsList and articleList, not copies, so whatever
        // createListUi and parsePromo add is shown after a notify.
        newsListArrayAdapter = new ShowCasePageNewsListArrayAdapter(activityWeakReference.get(), mTypeface, currentPos, channelClicked, newsList, systemFont, articleList);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

        swipeContainer = (CustomSwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        animatedAdsItems = new HashMap<Integer, Boolean>();

        retryButton = (Button) rootView.findViewById(R.id.retry);
        // Retry runs the same reset-and-reload path as pull-to-refresh.
        retryButton.setOnClickListener(v->  refreshList());

        unableView = rootView.findViewById(R.id.view_unableToLoad);
        unableView.setVisibility(View.GONE);
        unableText = (TextView) rootView.findViewById(R.id.unableReason);

        rootView.findViewById(R.id.retry).setOnClickListener(view -> refreshList());

        loadingMore = (TextView) rootView.findViewById(R.id.loadingMore);
        loadingMore.setVisibility(View.GONE);




        // The spinner stays up until the first page arrives, a request fails, or onPause hides it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }


        // A fling also runs the paging check, so a fast swipe near the end requests the next page
        // without waiting for onScrolled. Returning false leaves the fling itself to the
        // RecyclerView.
        newsListViewRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener(){
            @Override
            public boolean onFling(int i, int i1){
                recyclerViewOnScroll();
                return false;
            }
        });

        newsListViewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Runs on every scroll step; loading and previousTotal keep this from issuing
                    // more than one request per page.
                    recyclerViewOnScroll();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // firstVisibleItem is updated only here, so recyclerViewOnScroll works with
                    // the value from the latest scroll-state change.
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                    // Ads are requested only when scrolling stops, for each configured ad position
                    // that is on screen and has no entry yet. Example: rows 3 to 8 visible with 5
                    // among the positions gives one request for 5, recorded as false so later
                    // stops skip it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        for (Integer position : Constants.mAdPositions) {
                            if ((position >= firstVisibleItem) && (position <= lastVisibleItem)) {
                                if (!nativePositions.containsKey(position)) {
                                    nativePositions.put(position, false);
                                    loadNativeAds(position);
                                }
                            }
                        }
                    }
                }
            });

             /* To handle refresh */
            swipeContainer.setOnRefreshListener(() -> {
                // The spinner is stopped by refreshList when offline, otherwise by createListUi or
                // getNetworkError once the reply arrives.
                swipeContainer.setRefreshing(true);
                refreshList();
            });


        return rootView;
    }

    /**
     * Enables pull-to-refresh only at the top of the list and loads the next page
     * when the end of the list is near.
     */
    private void recyclerViewOnScroll() {
        visibleItemCount = newsListViewRecyclerView.getChildCount();
        totalItemCount = mLayoutManager.getItemCount();

        // Top edge of the first attached child. A negative value means that row is partly scrolled
        // off, so pull-to-refresh must stay off.
        int topRowVerticalPosition =
                (newsListViewRecyclerView == null ||
                        newsListViewRecyclerView.getChildCount() == 0) ?
                        0 : newsListViewRecyclerView.getChildAt(0).getTop();

        // Refresh is enabled only when row 0 is the recorded first item and its top is fully on
        // screen.
        swipeContainer.setEnabled(
                (firstVisibleItem == 0) && (topRowVerticalPosition >= 0));



        // A page counts as arrived once the item count exceeds the count recorded at the last
        // arrival; that clears loading and re-arms the end check.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: 20 items, 5 attached views, first visible 14 and threshold 1 gives 15 <= 15, so
        // the next page is requested. loading is set before loadPage so following scroll events
        // wait until the item count grows.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached

            if (!stopLoading) {
                // The footer is shown only while pages remain; loadPage hides it again once count
                // passes the total.
                loadingMore.setVisibility(View.VISIBLE);
            }
            loading = true;

            loadPage(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus events reach the Subscribe methods only between register and unregister, so replies
        // arriving while the fragment is stopped are not seen.
        MMApp.getBus().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume calls loadPage, which advances count: the first resume fetches page 1, and
        // later ones request the next page while more remain.
        loadPage(false);
        // A timing period is opened only if this page is the one the user currently sees.
        if(getUserVisibleHint()){
            isPingEventSent = false;
            startTime = System.currentTimeMillis();
        }
        // Resumes every ad created so far, matching the pause in onPause.
        for (InMobiNative inMobiNative : mNativeHash) {
            inMobiNative.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ping closes the current timing period before the ads are paused.
        sendSectionPing();
        for (InMobiNative inMobiNative : mNativeHash) {
            inMobiNative.pause();
        }

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }

        // A spinner left visible by an unanswered request is hidden while the fragment is paused.
        if ((progressBar != null) && (progressBar.getVisibility() == View.VISIBLE)) {
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The ad objects are destroyed, then the collections are cleared.
        try {
            // The null checks matter because onDestroy, which runs earlier in the fragment
            // lifecycle, sets both collections to null.
            if (mNativeAdMap != null)
                mNativeAdMap.clear();
            destroyNativeAds();
            if (mNativeHash != null)
                mNativeHash.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Destroys every ad still held in mNativeHash without removing them; callers clear or drop the
     * list afterwards.
     */
    private void destroyNativeAds() {
        if (mNativeHash != null) {
            for (InMobiNative inMobiNative : mNativeHash) {
                inMobiNative.destroy();
            }
        }
    }

    /**
     * Resets all paging and ad-placement state to its initial values and requests page 1 with
     * refresh set. Offline it only stops the pull-to-refresh spinner and leaves the current list
     * untouched. The lists themselves are emptied later, when the page-1 reply arrives with count
     * 1.
     */
    private void refreshList() {
        if (MMApp.get().isInternetPresent()) {
            promoPositions.clear();
            nativePositions.clear();
            isAdLoaded = false;
            // count 0 here becomes 1 in loadPage, so page 1 is requested.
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
     * Requests the next page from MMApp, which answers on the bus. count is incremented first and
     * doubles as the page number; a request is sent only while it stays within totalPageInt.
     * Example: with totalPageInt 3 and count 3, the next call makes count 4, sends nothing and
     * hides the footer.
     */
    private void loadPage(boolean refresh) {
        try {
            if (unableView != null)
                unableView.setVisibility(View.GONE);
            // Once stopLoading is set, count is left alone, so repeated scroll or resume calls do
            // nothing.
            if(! stopLoading){
                count = count + 1;
                if (count>0 && count <= totalPageInt) {
                    progressBar.setVisibility(View.VISIBLE);

                    String page = String.valueOf(count);
                    // The last argument is the tag every handler below compares, so replies return
                    // to this class's handlers; currentPos goes out as text and is checked on the
                    // way back.
                    MMApp.get().callArticleFromDb(channelClicked, lang, page, currentPos + "", refresh,"ListPagefragmentobj");
                }else{
                    loadingMore.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void getArticleList(ReceiveArticleMessage receiveArticleMessage) {
        HashMap<String, Object> map  = receiveArticleMessage.hashMap;
        // Sibling fragments share the bus; the tag and position pick out replies meant for this
        // instance.
        if (receiveArticleMessage.type.equals("ListPagefragmentobj") && receiveArticleMessage.currentPos == currentPos ) {


            if(map.containsKey("article")){
                if (map != null) {
                    // A count of 1 means page 1, so the list is emptied first and the new page
                    // replaces it, as after a refresh.
                    if(map.containsKey("count") && map.get("count").equals("1")){
                        if(newsList != null)
                            newsList.clear();
                        if(articleList != null)
                            articleList.clear();
                        if(newsListArrayAdapter != null)
                            newsListArrayAdapter.notifyDataSetChanged();
                    }
                    // putAll merges, so keys in the new reply overwrite older values while keys
                    // absent from it keep theirs.
                    if(map.containsKey("fromNet")){
                        if(mHashMap != null){
                            mHashMap.putAll(map);
                        }else{
                            mHashMap = new HashMap<>();
                            mHashMap.putAll(map);
                        }
                    }
                }
            if (map != null) {
                // Only entries without the fromNet flag are drawn here; flagged ones wait for a
                // network failure.
                if(!map.containsKey("fromNet")){
                    // The article value is the JSON text of one ArticleMainObject, in the same
                    // form onHttpResponseReceived writes with Gson.
                    createListUi(new Gson().fromJson((String) map.get("article"), ArticleMainObject.class));
                }
            }
               // A usable cached article was present, so getNetworkError may still fall back to
               // mHashMap.
               stopOfflineLoading = false;
            }else if(map == null || (map != null && map.containsKey("fromNet"))){
                stopOfflineLoading = true;
            }else{
                if(articleList != null)
                    articleList.clear();
                if(newsList != null){
                    newsList.clear();
                    if(newsListArrayAdapter != null){
                        newsListArrayAdapter.notifyDataSetChanged();
                        if (unableView != null) {
                            unableView.setVisibility(View.VISIBLE);
                            if (!MMApp.get().isInternetPresent())
                                unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }

                if(loadingMore != null)
                    loadingMore.setVisibility(View.GONE);

                stopOfflineLoading = true;
            }
        }
    }

    @Subscribe
    public void onHttpResponseReceived(
            VolleySuccesArticleMainObject<ArticleMainObject[]> response) {
        try {
            // Replies for any language other than the current lang are dropped, as are those for
            // other positions or tags.
            if (response.mCurrentPos != currentPos || !response.mLang.equals(lang) || !response.mType.equals("ListPagefragmentobj")) {
                return;
            }
            // The generic payload is checked by class name to be an ArticleMainObject array before
            // it is used.
            if (response.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                ArticleMainObject[] articleMainObjects = response.mResponse;
                if ((articleMainObjects != null) && (articleMainObjects.length > 0)) {
                    // Only element 0 is used; its Gson JSON is what gets stored and what
                    // getArticleList later parses back.
                    String responseString = new Gson().toJson(articleMainObjects[0]);
                    if (responseString != null) {

                        String ChannelClicked = response.mChannelClicked;
                        // These locals shadow the fields of the same names and hold the values
                        // carried by the reply; they are used only for the database record.
                        String lang = response.mLang;
                        String count = response.mCount;
                        String currentPos = String.valueOf(response.mCurrentPos);


                        // A fresh network page means later failures should use the held copy path
                        // in getNetworkError.
                        stopOfflineLoading = false;

                        // Page 1 replaces the list, matching getArticleList.
                        if(count.equals("1")){
                            if(newsList != null)
                                newsList.clear();
                            if(articleList != null)
                                articleList.clear();
                        }


                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("article", responseString);
                        // The expiryTime value is stored as the string 600 with every page.
                        hashMap.put("expiryTime", "600");
                        hashMap.put("lang", lang);
                        hashMap.put("channelClicked", ChannelClicked);
                        hashMap.put("count", count);
                        hashMap.put("currentPos", currentPos);

                        MMApp.get().insertArticleToDatabase(hashMap);

                        createListUi(articleMainObjects[0]);

                    }
                }
            }
        } catch (Exception e) {
        }

    }

    @Subscribe
    public void getNetworkError(VolleyRequestFailed volleyRequestFailed) {
        try {
            if (volleyRequestFailed._currentPos != currentPos || !volleyRequestFailed._type.equals("ListPagefragmentobj")) {
                return;
            }
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
            if ((loadingMore != null)) {
                loadingMore.setVisibility(View.GONE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            // A later page that failed with no cached copy is requested again on the next scroll.
            if (count > 1 && (stopOfflineLoading || mHashMap == null || !mHashMap.containsKey("article"))) {
                // Example: page 3 fails, count drops from 3 to 2 and loading is cleared, so the
                // next end-of-list scroll calls loadPage, which makes count 3 again and requests
                // page 3 once more. Page 1 failures are not rewound here.
                count = count - 1;
                loading = false;
            }

            if( !stopOfflineLoading) {
                // With a held copy, it is drawn only when it has both the fromNet and article
                // keys.
                if (mHashMap != null) {
                    if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")) {
                        createListUi(new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class));
                    }
                 }else {
                    // Without a held copy, the unable-to-load view appears only when the list is
                    // empty or missing, so items already shown from earlier pages stay visible.
                    if(newsList != null){
                        if (newsList.isEmpty())
                            if (unableView != null) {
                                unableView.setVisibility(View.VISIBLE);
                                if (!MMApp.get().isInternetPresent())
                                    unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                            }
                        }else{
                            if (unableView != null) {
                                unableView.setVisibility(View.VISIBLE);
                                if (!MMApp.get().isInternetPresent())
                                    unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                            }
                        }

                    }
            }else{
                // Same rule when the database had nothing usable: a non-empty list is left as it
                // is.
                if(newsList != null){
                    if (newsList.isEmpty())
                        if (unableView != null) {
                            unableView.setVisibility(View.VISIBLE);
                            if (!MMApp.get().isInternetPresent())
                                unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                        }
                }else{
                    if (unableView != null) {
                        unableView.setVisibility(View.VISIBLE);
                        if (!MMApp.get().isInternetPresent())
                            unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Appends one page to both lists, stops the spinners, updates paging totals and scroll depth,
     * splices this channel's promos into newsList, then refreshes the adapter and tries to place
     * the position-2 ad. It runs once per page, so promo and ad placement repeat and depend on
     * promoPositions and nativePositions to avoid duplicates.
     */
    private void createListUi(ArticleMainObject responseArticleListObj) {


        Articles responseArticles = responseArticleListObj.getArticles();

        int newsListSize = newsList.size();
        int articleListSize = articleList.size();

        // addAll at the current size appends. Both lists get the same article objects, which is
        // what lets indexOf in articleList find a row's article.
        newsList.addAll(newsListSize, responseArticleListObj.getArticleList());
        articleList.addAll(articleListSize, responseArticleListObj.getArticleList());
        String totalPage = responseArticles.getTotalPages();


        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }

        if ((loadingMore != null)) {
            loadingMore.setVisibility(View.GONE);
        }

        if (totalPage != null) {
            // Example: totalPages 5 after page 5 was requested sets stopLoading; after page 2 it
            // stays false. A non-numeric total throws out of this method.
            totalPageInt = Integer.parseInt(totalPage);
            totalPagefloat = Float.parseFloat(totalPage);
            if (count >= totalPageInt) {
                stopLoading = true;
            }
        }

        String currentPage = responseArticles.getPage();
        if (currentPage != null) {
            currentPagefloat = Float.parseFloat(currentPage);
        }


        //to calculate the current scroll depth
        if (currentPage != null && totalPage != null) {
            // Example: page 2 of 5 gives 2 / 5 * 100 = 40, the depth reported by the next ping.
            scrollDepth = (int) ((Float) (currentPagefloat / totalPagefloat) * 100);
        }

        // Insert the promo items configured for this channel
        HashMap<String, JSONObject> promoHashMap = MMApp.get().getmPromoHashmapObjects();
        // Each key in the channel's promo JSON is a decimal position string mapping to one promo
        // object, and parsePromo inserts each in turn. A parsing failure ends the remaining promos
        // for this page without any message.
        if ((promoHashMap != null) && (promoHashMap.containsKey(Base64ChannelClicked))) {
            isAdLoaded = true;
            try {
                JSONObject mPromoObject = promoHashMap.get(Base64ChannelClicked);
                Iterator keys = mPromoObject.keys();
                while (keys.hasNext()) {
                    String keyPos = (String)keys.next();
                    JSONObject object = mPromoObject.getJSONObject(keyPos);
                    parsePromo(object, keyPos);
                }
            } catch (Exception e) {
            }
        }
        // An empty list after appending shows the unable-to-load view instead of refreshing the
        // adapter.
        if (newsList != null) {
            if (!newsList.isEmpty()) {
                newsListArrayAdapter.notifyDataSetChanged();
            } else {
                if (unableView != null) {
                    unableView.setVisibility(View.VISIBLE);
                }
            }
        }
        // dataLoaded tells setUserVisibleHint and the ad callback that rows exist, so ads can go
        // straight to a row.
        dataLoaded = true;
        // Places an ad already loaded by loadNativeAdsVisiblehint; does nothing if none has
        // arrived yet.
        setAdData(2);



    }

    /**
     * Builds one promo Article from its JSON object and inserts it into newsList at the index
     * keyPos names. eventType and addType choose the newsType that getItemViewType maps to a
     * layout; the cy language selects which url and position fields are read. The promo is
     * inserted only if its image entry exists and is non-empty, or is empty for a native type, and
     * the index lies inside the current list and has not had a promo yet.
     */
    public void parsePromo(JSONObject object, String keyPos) {
        try {
            Article article = new Article();
            if (object.has("description")) {
                article.setDescription(object.getString("description"));
            }
            if(object.has("adId")){
                article.setAdId(object.getString("adId"));
            }

            // With lang cy the url field is used, otherwise engUrl.
            if (lang.equals("cy")) {
                if (object.has("url"))
                    article.setUrl(object.getString("url"));
            } else {
                if (object.has("engUrl"))
                    article.setUrl(object.getString("engUrl"));
            }

            // A promo with an img field reads its image from the img key; otherwise from the key
            // named by the screen_dpi resource. Each promo sets this field again in one branch or
            // the other before the lookup below.
            if(object.has("img")){

                screenDpi = "img";
                article.setImgMob(object.getString("img"));
            }
            else{
                screenDpi = getResources().getString(R.string.screen_dpi);
            }
            if(object.has("title")){
                article.setTitle(object.getString("title"));
            }
            if(object.has("description")){
                article.setDescription(object.getString("description"));
            }
            // web events map addType banner to AD and anything else to AD_NATIVE, and copy ext,
            // which callAdIntent uses to choose between SpecialPromoActivity and an outside app.
            if (object.has("eventType")) {
                if(object.getString("eventType").equals("web")) {
                    if(object.getString("addType").equals("banner"))
                        article.setNewsType("AD");
                    else
                        article.setNewsType("AD_NATIVE");
                    if(object.has("ext")){
                        article.setExt(object.getString("ext"));
                    }
                }
                // game events are always game unless contestType is live, which makes them live or
                // live_NATIVE. contestId becomes the customer id that a click hands to the game
                // screens as cid_key.
                if (object.getString("eventType").equals("game")) {
                    String ccid = object.getString("contestId");
                    if(object.getString("addType").equals("banner")){
                        article.setNewsType("game");
                    }else{
                        article.setNewsType("game");
                    }
                    if(object.has("contestType")) {
                        if (object.getString("contestType").equals("live")) {
                            if (object.getString("addType").equals("banner")) {
                                article.setNewsType("live");
                            } else {
                                article.setNewsType("live_NATIVE");
                            }
                        }
                    }
                    article.setCustomerId(ccid);
                }  else if (object.getString("eventType").equals("covidDairy")) {
                    if(object.getString("addType").equals("banner")) {
                        article.setNewsType("covidDairy");
                    }else{
                        article.setNewsType("covidDairy_NATIVE");
                    }

                }else if (object.getString("eventType").equals("channel")) {
                    if (lang.equals("cy")) {

                        if (object.has("malChildPos")){
                            if(object.getString("addType").equals("banner")) {
                                article.setNewsType("channel");
                            }else{
                                article.setNewsType("channel_NATIVE");
                            }
                            article.setParentPosition(object.getInt("malParentPos"));
                            article.setChildPosition(object.getInt("malChildPos"));
                        }
                        else{
                            if(object.getString("addType").equals("banner")) {
                                article.setNewsType("pager");
                            }else{
                                article.setNewsType("pager_NATIVE");
                            }
                            article.setParentPosition(object.getInt("malParentPos"));
                        }
                    } else {
                        if (object.has("engChildPos")){
                            if(object.getString("addType").equals("banner")) {
                                article.setNewsType("channel");
                            }else{
                                article.setNewsType("channel_NATIVE");
                            }
                            article.setParentPosition(object.getInt("engParentPos"));
                            article.setChildPosition(object.getInt("engChildPos"));
                        }else{
                            if(object.getString("addType").equals("banner")) {
                                article.setNewsType("pager");
                            }else{
                                article.setNewsType("pager_NATIVE");
                            }
                            article.setParentPosition(object.getInt("engParentPos"));
                        }
                    }
                } else if (object.getString("eventType").equals("article")) {
                    if (lang.equals("cy")) {
                        if (object.has("url"))
                            article.setArticleUrl(object.getString("url"));
                    } else {
                        if (object.has("engUrl"))
                            article.setArticleUrl(object.getString("engUrl"));
                    }
                    if(object.getString("addType").equals("banner"))
                        article.setNewsType("article");
                    else
                        article.setNewsType("article_NATIVE");


                }
            }
            // Example: keyPos 4 and a 10-item list inserts the promo at index 4 and shifts the old
            // items 4 to 9 to 5 to 10. With keyPos 12 the index is past the end and the promo is
            // skipped for now; the next page re-runs this, when the list may be long enough.
            if (object.has(screenDpi)) {
                String url = object.getString(screenDpi);
                if(url != null){
                    if (!url.equals("")) {
                        {
                            article.setScreenDpiS(url);
                            if (newsList != null){
                                try {
                                    int pos = Integer.parseInt(keyPos);
                                    // Recording the index in promoPositions keeps later pages from
                                    // filling the same slot again.
                                    if (newsList.size() > pos && !newsList.contains(article) && !promoPositions.containsKey(pos)) {
                                        newsList.add(pos, article);
                                        promoPositions.put(pos, true);
                                    }
                                }catch (NumberFormatException ex){
                                    ex.printStackTrace();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    else if (article.getNewsType().toLowerCase().contains("native")) {
                        article.setScreenDpiS("native_image");
                        if (newsList != null){
                            try {
                                int pos = Integer.parseInt(keyPos);
                                if (newsList.size() > pos && !newsList.contains(article) && !promoPositions.containsKey(pos)) {
                                    newsList.add(pos, article);
                                    promoPositions.put(pos, true);
                                }
                            }catch (NumberFormatException ex){
                                ex.printStackTrace();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        // The collections are recreated if this runs while they are unset, since the ad code below
        // writes to them.
        if(mNativeHash == null){
            mNativeHash = new ArrayList<InMobiNative>();
        }
        if(nativePositions == null){
            nativePositions = new HashMap<>();
        }

        // we check that the fragment is becoming visible
        if (isFragmentVisible_) {
          // Once the list has data, an unplaced ad for position 2 is requested after a short delay. Before
          // that, the ad is loaded now and kept in nativeadcontentNative until createListUi calls
          // setAdData(2).
          if(dataLoaded)
              loadinititalAds();
          else{
              if (nativePositions != null) {
                  nativePositions.put(2,false);
              }
              // The ad is requested only while position 2 is marked false, so a repeat call after
              // it was placed does nothing.
              loadNativeAdsVisiblehint(2);
          }

            startTime = System.currentTimeMillis();
            isPingEventSent = false;
        }else{
            sendSectionPing();
        }
    }


    /**
     * Reports one visible period: the milliseconds since startTime and the current scrollDepth,
     * with the channel names captured in onCreate. Nothing is sent until a page has set
     * scrollDepth and a period is open; resetting startTime to 0 closes the period so onPause,
     * setUserVisibleHint and onDestroyView cannot report it twice. Tracker exceptions are printed
     * and ignored.
     */
    private void sendSectionPing() {
        try {
            if (startTime > 0 && (scrollDepth > 0)) {
                stopTime = System.currentTimeMillis();
                long duration = stopTime - startTime;
                isPingEventSent = true;
                TrackerEvents.trackSectionPing(Tracker.instance(), getContext(), homeChannel, parentChannel, subsectionChannel, scrollDepth, duration);
                startTime = 0l;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Becomes true after the first createListUi call and is not reset by refreshList.
     */
    Boolean dataLoaded = false;

    /**
     * Requests the position-2 ad after a 100 ms delay once the list has data. Boolean.TRUE.equals
     * treats a missing key as not placed, and marking the slot false right away lets loadNativeAds
     * accept the request when the delayed task runs.
     */
    public void loadinititalAds() {
        if (Boolean.TRUE.equals(nativePositions.get(2)))
            return;
        nativePositions.put(2, false);
        // A no-argument Handler posts to the calling thread's looper, here the main thread, so
        // loadNativeAds can touch views.
        Handler handler = new Handler();

        // Post a Runnable with some delay
        handler.postDelayed(() -> {
            int pos = 2;
            loadNativeAds(pos);

        }, 100);

    }
    /**
     * Copies the description, title and icon url of nativeadcontentNative's custom content into
     * the row at pos, links that article to the ad in mNativeAdMap and marks pos placed. It needs
     * both a list longer than pos and a loaded ad; with either missing it returns quietly. A
     * missing JSON field stops it before the slot is marked.
     */
    public void setAdData(int pos) {
        try {
            if (newsList != null) {
                if (newsList.size() > pos) {
                    if (nativeadcontentNative != null) {
                        JSONObject contentObj = nativeadcontentNative.getCustomAdContent();
                        newsList.get(pos).setNativeadDescription(contentObj.getString("description"));
                        newsList.get(pos).setNativeadTitle(contentObj.getString("title"));
                        newsList.get(pos).setNativeadImage(contentObj.getJSONObject("icon").getString("url"));

                        Map<Article, WeakReference<InMobiNative>> map;
                        map = mNativeAdMap;

                        // Entries are keyed by the row's article, which is how the bind methods
                        // find the ad for a row.
                        map.put(newsList.get(pos), new WeakReference<InMobiNative>(nativeadcontentNative));

                        if (newsListArrayAdapter != null) {
                            newsListArrayAdapter.notifyDataSetChanged();

                            Log.d("haiii", "Placed ad unit (" + nativeadcontentNative.hashCode() + ") at position " + pos);
                            nativePositions.put(pos, true);
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the position-2 ad before the list has data. On success the ad is kept in
     * nativeadcontentNative and applied through setAdData(2) if the list has loaded by then;
     * otherwise createListUi applies it. The request is made only while the position is marked
     * pending (false).
     */
    private void loadNativeAdsVisiblehint(int position) {

        if (nativePositions.containsKey(position) && nativePositions.get(position) == false) {


            InMobiNative inMobiNative = new InMobiNative(getActivity(), INMOBI_PLACEMENT_ID, new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(InMobiNative inMobiNative1) {
                    try {
                        nativeadcontentNative = inMobiNative1;
                        if (dataLoaded) {
                            setAdData(2);

                        }
                    } catch (Exception e) {
                        Log.e("hai", e.toString());
                    }
                }

                @Override
                public void onAdLoadFailed(InMobiNative inMobiNative1, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdFullScreenWillDisplay(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdFullScreenDisplayed(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdFullScreenDismissed(InMobiNative inMobiNative1) {

                }

                @Override
                public void onUserWillLeaveApplication(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdImpressed(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdClicked(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdStatusChanged(InMobiNative inMobiNative1) {

                }

            });
            inMobiNative.load();
            // Kept in mNativeHash so lifecycle calls reach it and its weak map entry stays valid.
            mNativeHash.add(inMobiNative);
        }
    }

    /**
     * Requests an ad for one row position, only while that position is marked false. The listener
     * captures position and on success writes the ad's custom content into the article at that
     * index, links the article to the ad and marks the slot true. A failure is logged and leaves
     * the slot false, which the scroll listener treats as already requested.
     */
    private void loadNativeAds(int position) {
        if (nativePositions.containsKey(position) && nativePositions.get(position) == false) {

            InMobiNative inMobiNative = new InMobiNative(getActivity(), INMOBI_PLACEMENT_ID, new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(InMobiNative inMobiNative1) {
                    try {
                        // The custom content JSON must carry description, title and icon.url; a
                        // missing field throws, which is logged and leaves the slot unplaced.
                        JSONObject contentObj = inMobiNative1.getCustomAdContent();
                        if (newsList != null) {
                            if (newsList.size() >= position) {
                                newsList.get(position).setNativeadDescription(contentObj.getString("description"));
                                newsList.get(position).setNativeadTitle(contentObj.getString("title"));
                                newsList.get(position).setNativeadImage(contentObj.getJSONObject("icon").getString("url"));

                                mNativeAdMap.put(newsList.get(position), new WeakReference<InMobiNative>(inMobiNative1));

                                if (newsListArrayAdapter != null) {
                                    newsListArrayAdapter.notifyDataSetChanged();

                                    Log.d("haiii", "Placed ad unit (" + inMobiNative1.hashCode() + ") at position " + position);
                                    nativePositions.put(position, true);
                                }


                            }
                        }
                    } catch (Exception e) {
                        Log.e("hai", e.toString());
                    }
                }

                @Override
                public void onAdLoadFailed(InMobiNative inMobiNative1, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdFullScreenWillDisplay(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdFullScreenDisplayed(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdFullScreenDismissed(InMobiNative inMobiNative1) {

                }

                @Override
                public void onUserWillLeaveApplication(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdImpressed(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdClicked(InMobiNative inMobiNative1) {

                }

                @Override
                public void onAdStatusChanged(InMobiNative inMobiNative1) {

                }

            });
            inMobiNative.load();
            if (mNativeHash != null) {
                mNativeHash.add(inMobiNative);
            } else {
                mNativeHash = new ArrayList<InMobiNative>();
                mNativeHash.add(inMobiNative);
            }
        }
    }

    /**
     * Creates a page for one channel. pageNumber is stored under position, which onCreateView
     * reads as currentPos; pos, title, category name and the book flag go under their own keys.
     */
    public static ListPageFragment newInstance(int pageNumber, int pos, String channelClicked, boolean isBookCategory, String title, String categoryName) {
        ListPageFragment fragment = new ListPageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, pageNumber);
        args.putString(CHANNEL_CLICKED, channelClicked);
        args.putString(TITLE, title);
        args.putString(CATEGORY_NAME, categoryName);
        args.putInt(POS, pos);
        args.putBoolean(BOOK, isBookCategory);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Opens ShowcasepageDetailListActivity for one sub-channel of the channel at currentPos. The
     * sub-channel list goes through MMApp.setTempsubList rather than the intent; nothing starts
     * when channelClicked, title or code is null.
     */
    private void callShowCaseListIntent(String title, String code, int clickedPosition) {
        if ((channelClicked != null) && (title != null) && (code != null)) {
            List<Channel> channels = (List<Channel>) MMApp.get().getChannels();
            ArrayList<Sub> subChannelsList = channels.get(currentPos).getSub();
            Intent intent = new Intent(activityWeakReference.get(), ShowcasepageDetailListActivity.class);
            intent.putExtra("parentCode", channelClicked);
            intent.putExtra("title", title);
            intent.putExtra("code", code);
            intent.putExtra("clickedPosition", clickedPosition);
            intent.putExtra("currentPosForAnother", currentPos);
            if (subChannelsList != null)
                MMApp.get().setTempsubList(subChannelsList);
            startActivity(intent);
        }
    }

    /**
     * Opens ShowcasepageActivity for the given code under this channel, passing currentPos and the
     * clicked position; null inputs start nothing.
     */
    private void callAnotherShowcasePage(String title, String code, int positionForClick) {
        if ((channelClicked != null) && (title != null) && (code != null)) {
            Intent intent = new Intent(activityWeakReference.get(), ShowcasepageActivity.class);
            intent.putExtra("parentCode", channelClicked);
            intent.putExtra("title", title);
            intent.putExtra("code", code);
            intent.putExtra("currentPos", currentPos);
            intent.putExtra("positionForClick", positionForClick);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Drops references to views, adapter, context and cached data, and destroys every ad
        // before the list holding them is dropped. Nulling mNativeHash and mNativeAdMap here is
        // why onDetach checks them.
        super.onDestroy();
        contextWeakReference = null;
        activityWeakReference = null;
        newsListViewRecyclerView = null;
        mLayoutManager = null;
        settings = null;
        channelClicked = null;
        progressBar = null;
        newsListArrayAdapter= null;
        swipeContainer= null;
        url= null;
        lang= null;
        unableView = null;
        loadingMore = null;
        mHashMap= null;
        destroyNativeAds();
        mNativeHash= null;
        mNativeAdMap= null;
        mTitle= null;
        mCode= null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports the visit only if no ping was sent during it; sendSectionPing also checks
        // startTime, so an already closed period adds nothing.
        if (!isPingEventSent) {
            sendSectionPing();
        }
    }

    /**
     * Adapter over newsList, whose rows are ordinary articles, web-exclusive articles, books or
     * promos. getItemViewType picks a layout from each article's fields, and binding adds an
     * InMobi ad block to any row whose position is in nativePositions. As an inner class it reads
     * the fragment's nativePositions, mNativeAdMap, isBookCategory and newsList directly. Article
     * clicks open ArticleDetailViewPagerActivity with the article-only list; promo clicks go
     * through callAdIntent or the game screens.
     */
    public class ShowCasePageNewsListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Typeface mTypeface;
        /**
         * Receives currentPos and is passed as pos to the detail screen.
         */
        int mNum;
        String mChannelClicked;
        ArrayList<Article> mNewsArrayList;
        ArrayList<Article> mArticleArrayList;
        boolean mIsSystemFont;
        int largeTextSize;
        int mediumTextSize;

        /**
         * The activity passed in at creation; it is cast to Activity for display metrics and, in
         * callAdIntent, to the pager activity.
         */
        private Context mContext;

        String screenDpi;

        public ShowCasePageNewsListArrayAdapter(Context c, Typeface mTypeface, int mNum, String channelClicked, ArrayList<Article> newsList, boolean isSystemFont, ArrayList<Article> articleList) {
            this.mContext = c;
            this.mTypeface = mTypeface;
            this.mNum = mNum;
            this.mChannelClicked = channelClicked;

            screenDpi = c.getResources().getString(R.string.screen_dpi);

            this.mNewsArrayList = newsList;
            this.mArticleArrayList = articleList;
            this.mIsSystemFont= isSystemFont;
            // Text sizes from resources, applied only in system font mode.
            this.largeTextSize = c.getResources().getInteger(R.integer.large_text_size_system);
            this.mediumTextSize = c.getResources().getInteger(R.integer.medium_text_size_system);

        }

        /**
         * Removes the row from the display list only; articleList keeps the article, so
         * detail-screen indexes stay unchanged.
         */
        public void remove(int key) {
            mNewsArrayList.remove(key);
            notifyItemRemoved(key);
        }

        /**
         * Opens the detail pager at position within articleList, which is passed whole as an
         * extra; position must be an articleList index, not a row index.
         */
        public void callIntent(int position) {
            if ((mNewsArrayList != null) && (!mNewsArrayList.isEmpty())) {
                Intent intent = new Intent(mContext, ArticleDetailViewPagerActivity.class);
                intent.putExtra("ChannelClicked", mChannelClicked);
                intent.putExtra("pos", mNum);
                intent.putExtra("articlelist", mArticleArrayList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        }

        /**
         * Opens url with whichever app handles ACTION_VIEW; when none exists a short toast is
         * shown instead.
         */
        public void callAdIntent(String url) {
            try {
                Intent intentBrowse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(intentBrowse);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * View type ids. Banner promo types share one layout and holder, native promo and game
         * types another.
         */
        private static final int TYPE_MARQUEE_ITEM = 0;
        private static final int TYPE_FIRST_ITEM = 1;
        private static final int TYPE_ALERT = 2;
        private static final int TYPE_NEWS = 4;
        private static final int TYPE_AD = 3;
        private static final int TYPE_WEB_EXCLUSIVE = 14;
        private static final int TYPE_BOOK = 5;
        private static final int TYPE_AD_NATIVE = 13;
        private static final int TYPE_CHANNEL_NATIVE = 10;
        private static final int TYPE_PAGER_NATIVE = 12;
        private static final int TYPE_ARTICLE_NATIVE = 11;
        private static final int TYPE_PAGER = 9;
        private static final int TYPE_CHANNEL = 7;
        private static final int TYPE_ARTICLE = 8;
        private static final int TYPE_GAME = 15;

        /**
         * Chooses a row type in priority order: a non-empty webExclusive value wins, then a book
         * category, then the promo newsType; anything else, including a null newsType or any
         * exception, is TYPE_NEWS. Example: a book-category row with webExclusive set uses the
         * web-exclusive layout.
         */
        @Override
        public int getItemViewType(int position) {
            try {
                int type = TYPE_NEWS;
                Article article = mNewsArrayList.get(position);
                String newsType = article.getNewsType();
                String webExclusive = article.getWebExclusive();
                if (mNewsArrayList.size() > position) {
                    if (webExclusive != null && !webExclusive.equals("")) {
                        type = TYPE_WEB_EXCLUSIVE;
                    }else if (isBookCategory) {
                        type = TYPE_BOOK;
                    } else if (newsType != null) {
                        if (newsType.equals("AD")) {
                            type = TYPE_AD;
                        }  else if (newsType.equals("article")) {
                            type = TYPE_ARTICLE;

                        } else if (newsType.equals("channel")) {
                            type = TYPE_CHANNEL;

                        } else if (newsType.equals("pager")) {
                            type = TYPE_PAGER;

                        } else if (newsType.equals("AD_NATIVE")) {
                            type = TYPE_AD_NATIVE;

                        } else if (newsType.equals("article_NATIVE")) {
                            type = TYPE_ARTICLE_NATIVE;

                        } else if (newsType.equals("channel_NATIVE")) {
                            type = TYPE_CHANNEL_NATIVE;

                        } else if (newsType.equals("pager_NATIVE")) {
                            type = TYPE_PAGER_NATIVE;

                        } else if (newsType.equals("game") || newsType.equals("live") || newsType.equals("live_NATIVE")
                                || newsType.equals("covidDairy") || newsType.equals("covidDairy_NATIVE")) {
                            type = TYPE_GAME;
                        }
                    }
                }
                return type;

            } catch (ArrayIndexOutOfBoundsException aie) {
                aie.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Reached only after an exception in the lookup above.
            return TYPE_NEWS;
        }


        /**
         * Banner promo types inflate ad_in_news_item with ViewHolderTypeAd_BANNER; native promo
         * types and TYPE_GAME inflate ad_image_des_in_news_item with ViewHolderTypeAd. The holder
         * created here must be the one the bind code casts to for the same type.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_AD:
                    View view3 = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(view3);
                case TYPE_BOOK:
                    View view2 = LayoutInflater.from(mContext).inflate(R.layout.booklistitem, parent, false);
                    return new ViewHolderTypeBook(view2);
                case TYPE_ARTICLE:
                    View view4 = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(view4);
                case TYPE_CHANNEL:
                    View view5 = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(view5);
                case TYPE_PAGER:
                    View view6 = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    return new ViewHolderTypeAd_BANNER(view6);
                case TYPE_AD_NATIVE:
                    View view7 = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(view7);
                case TYPE_ARTICLE_NATIVE:
                    View view8 = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(view8);
                case TYPE_CHANNEL_NATIVE:
                    View view9 = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(view9);
                case TYPE_PAGER_NATIVE:
                    View view10 = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(view10);
                case TYPE_WEB_EXCLUSIVE:
                    View view11 = LayoutInflater.from(mContext).inflate(R.layout.news_list_webexclusive_item, parent, false);
                    return new ViewHolderTypeWebExclusive(view11);
                case TYPE_GAME:
                    View view12 = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    return new ViewHolderTypeAd(view12);


                case TYPE_NEWS:
                default:
                    View view = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
                    return new ViewHolderTypeNews(view);
            }
        }

        /**
         * Binds by the same type getItemViewType returns, so each cast below matches the holder
         * created for it. Promo rows go to bindAdsNAtive or bindAdsBanner; article rows are bound
         * inline. A null article leaves the row unbound.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            final Article article = mNewsArrayList.get(position);
            String title = null;
            if (article != null) {
                switch (viewType) {
                    case TYPE_AD_NATIVE:
                        bindAdsNAtive(holder, position);
                        break;
                    case TYPE_PAGER_NATIVE:
                        bindAdsNAtive(holder, position);
                        break;
                    case TYPE_ARTICLE_NATIVE:
                        bindAdsNAtive(holder, position);
                        break;
                    case TYPE_CHANNEL_NATIVE:
                        bindAdsNAtive(holder, position);
                        break;
                    case TYPE_AD:
                        bindAdsBanner(holder, position);
                        break;
                    case TYPE_CHANNEL:
                        bindAdsBanner(holder, position);
                        break;
                    case TYPE_PAGER:
                        bindAdsBanner(holder, position);
                        break;
                    case TYPE_ARTICLE:
                        bindAdsBanner(holder, position);
                        break;

                    case TYPE_GAME:
                        bindAdsNAtive(holder, position);
                        break;


                    case TYPE_NEWS:
                        try {
                            try {
                                String imOld = null;
                                final ViewHolderTypeNews viewHolderTypeNews = (ViewHolderTypeNews) holder;

                                title = article.getTitle();
                                if (title != null && !title.equals("")) {
                                    viewHolderTypeNews.newsTextView.setText(title);
                                    if (mTypeface != null) {
                                        viewHolderTypeNews.newsTextView.setTypeface(mTypeface);
                                    }
                                    if(mIsSystemFont){
                                        viewHolderTypeNews.newsTextView.setTextSize(mediumTextSize);
                                    }
                                }

                                // The image falls back from the web image to the mobile image to
                                // the thumbnail as values are empty or missing. Example: web and
                                // mobile both empty and a thumbnail set uses the thumbnail; when
                                // nothing usable is left, the noimage drawable is shown.
                                imOld = article.getImgWeb();
                                if (imOld != null) {
                                    if (imOld.equals("")) {
                                        imOld = article.getImgMob();
                                        if (imOld != null) {
                                            if (imOld.equals("")) {
                                                imOld = article.getThumbnail();
                                            }
                                        }
                                    }
                                } else {
                                    imOld = article.getImgMob();
                                    if (imOld != null) {
                                        if (imOld.equals("")) {
                                            imOld = article.getThumbnail();
                                        }
                                    } else {
                                        imOld = article.getThumbnail();
                                    }
                                }

                                if (imOld != null) {
                                    if (imOld.equals("")) {
                                        Glide.with(mContext).load(R.drawable.noimage).into(viewHolderTypeNews.newsImage);
                                    } else {
                                        Glide.with(mContext).load(imOld)
                                                .placeholder(R.drawable.noimage)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .error(R.drawable.noimage)
                                                .centerCrop()
                                                .into(viewHolderTypeNews.newsImage);
                                    }
                                } else {
                                    Glide.with(mContext).load(R.drawable.noimage).into(viewHolderTypeNews.newsImage);
                                }

                                // Any value other than 0 shows the multiple-images icon.
                                String otherImages = article.getOtherImages();
                                if(otherImages != null){
                                    if(!otherImages.equals("0")){
                                        viewHolderTypeNews.imageIcon.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        viewHolderTypeNews.imageIcon.setVisibility(View.GONE);
                                    }
                                }

                                String video = article.getVideo();
                                if(video != null){
                                    // Any value other than false shows the video icon; null hides
                                    // it.
                                    if(!video.equals("false")){
                                        viewHolderTypeNews.videoIcon.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        viewHolderTypeNews.videoIcon.setVisibility(View.GONE);
                                    }
                                }
                                else{
                                    viewHolderTypeNews.videoIcon.setVisibility(View.GONE);
                                }
                                // The ad block is hidden first and shown again below only when an
                                // ad has been placed at this position, so recycled views do not
                                // keep another row's ad.
                                viewHolderTypeNews.nativeAdslinear.setVisibility(View.GONE);
                                viewHolderTypeNews.normalNews.setOnClickListener(v -> {
                                    // indexOf maps the row back to its index in the article-only
                                    // list; promo rows are not in it, get -1 and open nothing.
                                    if (mArticleArrayList != null && !mArticleArrayList.isEmpty()){
                                        int realPos = mArticleArrayList.indexOf(article);
                                        if (realPos >= 0)
                                            callIntent(realPos);
                                    }
                                });
                                // Cleared on every bind so a recycled view never shows another
                                // row's ad view.
                                if (viewHolderTypeNews.primaryView != null)
                                    viewHolderTypeNews.primaryView.removeAllViews();
                                // A key here means an ad was requested for this row. If the ad
                                // object is still reachable its primary view is built into the
                                // row's container; the ad text and icon are set once the article
                                // holds an ad image url, and runEnterAnimation shows the block
                                // only when the slot is marked placed.
                                if(nativePositions.containsKey(position)){
                                    String nativeurl = article.getNativeadImage();
                                    InMobiNative nativeAd = null;
                                    WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                                    if(inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null){
                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                        ((Activity) mContext).getWindowManager()
                                                .getDefaultDisplay()
                                                .getMetrics(displayMetrics);

                                        nativeAd = inMobiNativeWeakReference.get();
                                        View primaryView = nativeAd
                                                .getPrimaryViewOfWidth(mContext,
                                                        viewHolderTypeNews.cardView,
                                                        viewHolderTypeNews.nativeAdslinear,
                                                        25);
                                        viewHolderTypeNews.primaryView.removeAllViews();
                                        viewHolderTypeNews.primaryView.addView(primaryView);
                                    }
                                    if(nativeurl != null){
                                        if (nativePositions.get(position) == true) {
                                            runEnterAnimation(viewHolderTypeNews.nativeAdslinear, position);
                                        }
                                        Picasso.get().load(article.getNativeadImage())
                                                .placeholder(R.drawable.noimage)
                                                .error(R.drawable.noimage)
                                                .into(viewHolderTypeNews.imAds);
                                        viewHolderTypeNews.txtads.setText(article.getNativeadTitle());
                                        viewHolderTypeNews.txtDesc.setText(article.getNativeadDescription());
                                    }
                                }else{
                                    viewHolderTypeNews.nativeAdslinear.setVisibility(View.GONE);
                                }
                                // A click on the card reports the ad click and opens the landing
                                // page through the ad object, if it is still reachable.
                                viewHolderTypeNews.cardView.setOnClickListener(v -> {
                                    WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                                    if(inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null){
                                        if(inMobiNativeWeakReference.get() != null)
                                            inMobiNativeWeakReference.get().reportAdClickAndOpenLandingPage();
                                    }
                                });
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } finally {
                        }
                        break;
                    case TYPE_BOOK:
                        // Book rows get the same ad block handling as news rows, then
                        // addtolistview fills the book fields and the row click.
                        final ViewHolderTypeBook viewHolderTypeBook = (ViewHolderTypeBook) holder;
                        viewHolderTypeBook.nativeAdslinear.setVisibility(View.GONE);
                        if(nativePositions.containsKey(position)){
                            String nativeurl = article.getNativeadImage();
                            InMobiNative nativeAd = null;
                            WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                            if(inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null){
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                ((Activity) mContext).getWindowManager()
                                        .getDefaultDisplay()
                                        .getMetrics(displayMetrics);

                                nativeAd = inMobiNativeWeakReference.get();
                                View primaryView = nativeAd
                                        .getPrimaryViewOfWidth(mContext,
                                                viewHolderTypeBook.cardView,
                                                viewHolderTypeBook.nativeAdslinear,
                                                25);
                                viewHolderTypeBook.primaryView.removeAllViews();
                                viewHolderTypeBook.primaryView.addView(primaryView);
                            }
                            if(nativeurl != null){
                                if (nativePositions.get(position) == true) {
                                    runEnterAnimation(viewHolderTypeBook.nativeAdslinear, position);
                                }
                                Picasso.get().load(article.getNativeadImage())
                                        .placeholder(R.drawable.noimage)
                                        .error(R.drawable.noimage)
                                        .into(viewHolderTypeBook.imAds);
                                viewHolderTypeBook.txtads.setText(article.getNativeadTitle());
                                viewHolderTypeBook.txtDesc.setText(article.getNativeadDescription());
                            }
                        }else{
                            viewHolderTypeBook.nativeAdslinear.setVisibility(View.GONE);
                        }
                        viewHolderTypeBook.cardView.setOnClickListener(v -> {
                            WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                            if(inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null){
                                if(inMobiNativeWeakReference.get() != null)
                                    inMobiNativeWeakReference.get().reportAdClickAndOpenLandingPage();
                            }
                        });
                        addtolistview(holder, viewHolderTypeBook.lit_title, viewHolderTypeBook.lit_name, viewHolderTypeBook.lit_price, viewHolderTypeBook.lit_publication, viewHolderTypeBook.lit_img, article);
                        break;

                    // Like TYPE_NEWS with an added web-exclusive label, but the image falls back
                    // from the mobile image first, then the web image, then the thumbnail.
                    case TYPE_WEB_EXCLUSIVE:
                        try {
                            try {
                                String imOld = null;
                                final ViewHolderTypeWebExclusive viewHolderTypeNews = (ViewHolderTypeWebExclusive) holder;

                                title = article.getTitle();
                                if (title != null && !title.equals("")) {
                                    viewHolderTypeNews.newsTextView.setText(title);
                                    // In this branch the system text size is applied only when a
                                    // typeface is also set.
                                    if (mTypeface != null) {
                                        viewHolderTypeNews.newsTextView.setTypeface(mTypeface);
                                        if(mIsSystemFont){
                                            viewHolderTypeNews.newsTextView.setTextSize(mediumTextSize);
                                        }

                                    }
                                }

                                String webExclusiveText = article.getWebExclusive();
                                if (webExclusiveText != null) {
                                    // The label is shown upper-cased.
                                    viewHolderTypeNews.webExclusiveText.setText(webExclusiveText.toUpperCase());
                                }

                                imOld = article.getImgMob();
                                if (imOld != null) {
                                    if (imOld.equals("")) {
                                        imOld = article.getImgWeb();
                                        if (imOld != null) {
                                            if (imOld.equals("")) {
                                                imOld = article.getThumbnail();
                                            }
                                        }
                                    }
                                } else {
                                    imOld = article.getImgWeb();
                                    if (imOld != null) {
                                        if (imOld.equals("")) {
                                            imOld = article.getThumbnail();
                                        }
                                    } else {
                                        imOld = article.getThumbnail();
                                    }
                                }

                                if (imOld != null) {
                                    if (imOld.equals("")) {
                                        Glide.with(mContext).load(R.drawable.noimage).into(viewHolderTypeNews.newsImage);
                                    } else {
                                        Glide.with(mContext).load(imOld)
                                                .placeholder(R.drawable.noimage)
                                                .error(R.drawable.noimage)
                                                .centerCrop()
                                                .into(viewHolderTypeNews.newsImage);
                                    }
                                } else {
                                    Glide.with(mContext).load(R.drawable.noimage).into(viewHolderTypeNews.newsImage);
                                }

                                String otherImages = article.getOtherImages();
                                if(otherImages != null){
                                    if(!otherImages.equals("0")){
                                        viewHolderTypeNews.imageIcon.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        viewHolderTypeNews.imageIcon.setVisibility(View.GONE);
                                    }
                                }

                                String video = article.getVideo();
                                if(video != null){
                                    if(!video.equals("false")){
                                        viewHolderTypeNews.videoIcon.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        viewHolderTypeNews.videoIcon.setVisibility(View.GONE);
                                    }
                                }
                                else{
                                    viewHolderTypeNews.videoIcon.setVisibility(View.GONE);
                                }

                                if(nativePositions.containsKey(position)){
                                    String nativeurl = article.getNativeadImage();
                                    InMobiNative nativeAd = null;
                                    WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                                    if(inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null){
                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                        ((Activity) mContext).getWindowManager()
                                                .getDefaultDisplay()
                                                .getMetrics(displayMetrics);

                                        nativeAd = inMobiNativeWeakReference.get();
                                        View primaryView = nativeAd
                                                .getPrimaryViewOfWidth(mContext,
                                                        viewHolderTypeNews.cardView,
                                                        viewHolderTypeNews.nativeAdslinear,
                                                        25);
                                        viewHolderTypeNews.primaryView.removeAllViews();
                                        viewHolderTypeNews.primaryView.addView(primaryView);
                                    }
                                    if(nativeurl != null){
                                        if (nativePositions.get(position) == true) {
                                            runEnterAnimation(viewHolderTypeNews.nativeAdslinear, position);
                                        }
                                        Picasso.get().load(article.getNativeadImage())
                                                .placeholder(R.drawable.noimage)
                                                .error(R.drawable.noimage)
                                                .into(viewHolderTypeNews.imAds);
                                        viewHolderTypeNews.txtads.setText(article.getNativeadTitle());
                                        viewHolderTypeNews.txtDesc.setText(article.getNativeadDescription());
                                    }
                                }else{
                                    viewHolderTypeNews.nativeAdslinear.setVisibility(View.GONE);
                                }

                                viewHolderTypeNews.cardView.setOnClickListener(v -> {
                                    WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                                    if(inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null){
                                        if(inMobiNativeWeakReference.get() != null)
                                            inMobiNativeWeakReference.get().reportAdClickAndOpenLandingPage();
                                    }
                                });


                                // Like the news row, the click maps the row to its articleList
                                // index and opens nothing for -1.
                                viewHolderTypeNews.normalNews.setOnClickListener(v -> {
                                    if (mArticleArrayList != null) {
                                        try {
                                            int realPos = mArticleArrayList.indexOf(article);
                                            if (realPos >= 0)
                                            callIntent(realPos);
                                        }
                                        catch (ClassCastException df){
                                            df.printStackTrace();
                                        }
                                        catch (NumberFormatException df){
                                            df.printStackTrace();
                                        }
                                    }
                                });
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } finally {
                        }
                        break;
                    // Fallback binding for a plain news row, without the ad block.
                    default:
                        try {
                            try {
                                String imOld = null;
                                final ViewHolderTypeNews viewHolderTypeNews = (ViewHolderTypeNews) holder;

                                title = article.getTitle();
                                if (title != null && !title.equals("")) {
                                    viewHolderTypeNews.newsTextView.setText(title);
                                    if (mTypeface != null) {
                                        viewHolderTypeNews.newsTextView.setTypeface(mTypeface);
                                    }
                                    if(mIsSystemFont){
                                        viewHolderTypeNews.newsTextView.setTextSize(mediumTextSize);
                                    }
                                }

                                imOld = article.getImgWeb();
                                if (imOld != null) {
                                    if (imOld.equals("")) {
                                        imOld = article.getImgMob();
                                        if (imOld != null) {
                                            if (imOld.equals("")) {
                                                imOld = article.getThumbnail();
                                            }
                                        }
                                    }
                                } else {
                                    imOld = article.getImgMob();
                                    if (imOld != null) {
                                        if (imOld.equals("")) {
                                            imOld = article.getThumbnail();
                                        }
                                    } else {
                                        imOld = article.getThumbnail();
                                    }
                                }

                                if (imOld != null) {
                                    if (imOld.equals("")) {
                                        Glide.with(mContext).load(R.drawable.noimage)
                                                .centerCrop()
                                                .into(viewHolderTypeNews.newsImage);
                                    } else {
                                        Glide.with(mContext).load(imOld)
                                                .placeholder(R.drawable.noimage)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .error(R.drawable.noimage)
                                                .into(viewHolderTypeNews.newsImage);
                                    }
                                } else {
                                    Glide.with(mContext).load(R.drawable.noimage)
                                            .centerCrop()
                                            .into(viewHolderTypeNews.newsImage);
                                }

                                String otherImages = article.getOtherImages();
                                if(otherImages != null){
                                    if(!otherImages.equals("0")){
                                        viewHolderTypeNews.imageIcon.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        viewHolderTypeNews.imageIcon.setVisibility(View.GONE);
                                    }
                                }

                                String video = article.getVideo();
                                if(video != null){
                                    if(!video.equals("false")){
                                        viewHolderTypeNews.videoIcon.setVisibility(View.VISIBLE);
                                    }
                                    else{
                                        viewHolderTypeNews.videoIcon.setVisibility(View.GONE);
                                    }
                                }
                                else{
                                    viewHolderTypeNews.videoIcon.setVisibility(View.GONE);
                                }
                                viewHolderTypeNews.normalNews.setOnClickListener(v -> {
                                    int realPos = mArticleArrayList.indexOf(article);
                                    if (realPos >= 0)
                                        callIntent(realPos);
                                });
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } finally {
                        }
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts display rows, promos included.
            return mNewsArrayList.size();
        }

        /**
         * Binds a banner promo: the optional native ad block, then the promo image from the
         * article's screenDpiS url. The banner card turns visible only after Glide loads the image
         * and is hidden if loading fails; a card click goes to callAdIntent. No image or click is
         * bound unless description, url and image url are all present.
         */
        public void bindAdsBanner(RecyclerView.ViewHolder holder, int position)
        {
            // Reads the fragment's newsList, the same list the adapter holds as mNewsArrayList.
            Article article = newsList.get(position);
            try {
                final ViewHolderTypeAd_BANNER viewHolderTypeAd = (ViewHolderTypeAd_BANNER) holder;
                String title = article.getDescription();
                String imageUrl = article.getUrl();
                String imOld = article.getScreenDpiS();
                if (nativePositions.containsKey(position)) {
                    String nativeurl = article.getNativeadImage();
                    InMobiNative nativeAd = null;
                    WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                    if (inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) mContext).getWindowManager()
                                .getDefaultDisplay()
                                .getMetrics(displayMetrics);

                        nativeAd = inMobiNativeWeakReference.get();
                        View primaryView = nativeAd
                                .getPrimaryViewOfWidth(mContext,
                                        viewHolderTypeAd.cardView,
                                        viewHolderTypeAd.nativeAdslinear,
                                        25);
                        viewHolderTypeAd.primaryView.removeAllViews();
                        viewHolderTypeAd.primaryView.addView(primaryView);
                    }
                    if (nativeurl != null) {
                        if (nativePositions.get(position) == true) {
                            runEnterAnimation(viewHolderTypeAd.nativeAdslinear, position);
                        }
                        Picasso.get().load(article.getNativeadImage())
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .into(viewHolderTypeAd.imAds);
                        viewHolderTypeAd.txtads.setText(article.getNativeadTitle());
                        viewHolderTypeAd.txtDesc.setText(article.getNativeadDescription());
                    }
                } else {
                    viewHolderTypeAd.nativeAdslinear.setVisibility(View.GONE);
                }
                viewHolderTypeAd.cardView.setOnClickListener(v -> {
                    WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                    if(inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null){
                        if(inMobiNativeWeakReference.get() != null)
                            inMobiNativeWeakReference.get().reportAdClickAndOpenLandingPage();
                    }
                });
                if ((title != null) && (imageUrl != null) && (imOld != null)) {
                    URL url = new URL(imOld);
                    URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                    url = uri.toURL();

                    Glide.with(mContext).load(url + "").listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide still set the error or result drawable on the
                        // view.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewHolderTypeAd.adCard.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewHolderTypeAd.adCard.setVisibility(View.VISIBLE);
                            return false;
                        }

                    }).into(viewHolderTypeAd.adImage);

                    viewHolderTypeAd.adCard.setOnClickListener(v -> {
                        try {
                            callAdIntent(position);
                        } catch (ClassCastException cce) {
                            cce.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            } catch (NullPointerException np) {
                np.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        /**
         * Binds a native promo or game row: HTML title and description, the optional native ad
         * block, then the promo image. For the native_image marker no URL is parsed, the noimage
         * drawable is shown and the card made visible at once. Clicks start the game or timed-quiz
         * screen with the contest id for game and live types, do nothing for covidDairy and go to
         * callAdIntent otherwise.
         */
        public void bindAdsNAtive(RecyclerView.ViewHolder holder, int position)
        {
            Article article = newsList.get(position);
            try {
                final ViewHolderTypeAd viewHolderTypeAd = (ViewHolderTypeAd) holder;
                String title = article.getDescription();
                String imageUrl = article.getUrl();
                String imOld = article.getScreenDpiS();
                String title_string=article.getTitle();
                if (title_string != null) {
                    // Html.fromHtml renders markup in the promo text; system font mode enlarges it
                    // only when a typeface is set.
                    viewHolderTypeAd.txtTitle.setText(Html.fromHtml(title_string));
                    if (mTypeface != null) {
                        viewHolderTypeAd.txtTitle.setTypeface(mTypeface);
                        if(mIsSystemFont){
                            viewHolderTypeAd.txtTitle.setTextSize(largeTextSize);
                        }
                    }
                }
                String desc_string=article.getDescription();
                if (desc_string != null) {
                    viewHolderTypeAd.txtdes.setText(Html.fromHtml(desc_string));
                    if (mTypeface != null) {
                        viewHolderTypeAd.txtdes.setTypeface(mTypeface);
                        if(mIsSystemFont){
                            viewHolderTypeAd.txtdes.setTextSize(largeTextSize);
                        }
                    }
                }
                if (nativePositions.containsKey(position)) {
                    String nativeurl = article.getNativeadImage();
                    InMobiNative nativeAd = null;
                    WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                    if (inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) mContext).getWindowManager()
                                .getDefaultDisplay()
                                .getMetrics(displayMetrics);

                        nativeAd = inMobiNativeWeakReference.get();
                        View primaryView = nativeAd
                                .getPrimaryViewOfWidth(mContext,
                                        viewHolderTypeAd.cardView,
                                        viewHolderTypeAd.nativeAdslinear,
                                        25);
                        viewHolderTypeAd.primaryView.removeAllViews();
                        viewHolderTypeAd.primaryView.addView(primaryView);
                    }
                    if (nativeurl != null) {
                        if (nativePositions.get(position) == true) {
                            runEnterAnimation(viewHolderTypeAd.nativeAdslinear, position);

                        }

                        Picasso.get().load(article.getNativeadImage())
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .into(viewHolderTypeAd.imAds);
                        viewHolderTypeAd.txtads.setText(article.getNativeadTitle());
                        viewHolderTypeAd.txtadsDesc.setText(article.getNativeadDescription());
                    }
                } else {
                    viewHolderTypeAd.nativeAdslinear.setVisibility(View.GONE);
                }
                viewHolderTypeAd.cardView.setOnClickListener(v -> {
                    WeakReference<InMobiNative> inMobiNativeWeakReference = mNativeAdMap.get(article);
                    if(inMobiNativeWeakReference != null && inMobiNativeWeakReference.get() != null){
                        if(inMobiNativeWeakReference.get() != null)
                            inMobiNativeWeakReference.get().reportAdClickAndOpenLandingPage();
                    }
                });
                if ((title != null) && (imageUrl != null) && (imOld != null)) {
                    URL url = null;
                    if(!imOld.equals("native_image")) {
                        url = new URL(imOld);
                        URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                         url = uri.toURL();
                    }
                    // The ad icon is decoded as RGB_565, two bytes per pixel, before the promo
                    // image is handled.
                    Picasso.get().load(article.getNativeadImage()).config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(viewHolderTypeAd.imAds);
                    if (url != null) {
                        Glide.with(mContext).load(url + "").listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                viewHolderTypeAd.adCard.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                viewHolderTypeAd.adCard.setVisibility(View.VISIBLE);
                                return false;
                            }

                        }).into(viewHolderTypeAd.adImage);
                    }else{
                        Picasso.get().load(R.drawable.noimage)
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .into(viewHolderTypeAd.adImage);

                        viewHolderTypeAd.adCard.setVisibility(View.VISIBLE);
                    }
                    viewHolderTypeAd.adCard.setOnClickListener(v -> {
                        // covidDairy_NATIVE is not matched here and reaches callAdIntent, where no
                        // branch handles its type.
                        if (article.getNewsType().equals("game")) {
                            TrackerEvents.trackViewedPromo(Tracker.instance(),mContext,article.getAdId(),article.getTitle(),MMApp.get().getParentChannelName(),article.getNewsType(),
                                    MMApp.get().getSubsectionTitlelName(), article.getUrl());
                            Intent intent;
                            intent = new Intent(mContext, GameIntroActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cid_key", article.getCustomerId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }else if (article.getNewsType().equals("live") || article.getNewsType().equals("live_NATIVE")) {
                            TrackerEvents.trackViewedPromo(Tracker.instance(),mContext,article.getAdId(),article.getTitle(),MMApp.get().getParentChannelName(),article.getNewsType(),
                                    MMApp.get().getSubsectionTitlelName(), article.getUrl());
                            Intent intent;
                            intent = new Intent(mContext, TimedQuizIntroActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cid_key", article.getCustomerId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }else if(article.getNewsType().equals("covidDairy")) {

                        }else{
                            try {
                                callAdIntent(position);
                            } catch (ClassCastException cce) {
                                cce.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (NullPointerException np) {
                np.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        /**
         * Handles a promo click by newsType. AD types log the click to Google Analytics, Firebase
         * and Tracker, then open the url in SpecialPromoActivity unless ext is true. article types
         * open SpecialPromoActivity with the article url. pager types switch the host activity's
         * pager to the parent position. channel types open the chosen sub-channel in
         * ShowcasepageDetailListViewPagerActivity. Any exception ends the click without action.
         */
        private void callAdIntent(int position) {
            //analytics Implementation
            com.google.android.gms.analytics.Tracker mTracker = MMApp.get().getDefaultTracker();

            try {

                Article article = newsList.get(position);
                String articleType = article.getNewsType();
                String articleUrl;
                if (articleType.equals("AD") || articleType.equals("AD_NATIVE")) {
                    articleUrl = article.getUrl();
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Promotion Ads slot")
                            .setAction("click : promoStories type :" + articleType)
                            .setLabel(articleUrl)
                            .build());

                    Bundle bundle = new Bundle();
                    bundle.putString("articleType", articleType);
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle);
                    TrackerEvents.trackViewedPromo(Tracker.instance(),mContext,article.getAdId(),article.getTitle(),MMApp.get().getParentChannelName(),articleType,
                            MMApp.get().getSubsectionTitlelName(), article.getUrl());
                    // ext equal to true sends the url to another app through ACTION_VIEW instead;
                    // an empty or null url starts nothing.
                    if (!article.getExt().equals("true")) {
                        Intent intent = new Intent(mContext, SpecialPromoActivity.class);
                        intent.putExtra("type", "web");
                        intent.putExtra("url", articleUrl);
                        mContext.startActivity(intent);
                        return;
                    } else {
                        try {
                            if (articleUrl != null && !articleUrl.isEmpty()) {
                                Intent intentBrowse = new Intent(Intent.ACTION_VIEW);
                                intentBrowse.setData(Uri.parse(articleUrl));
                                mContext.startActivity(intentBrowse);
                            }
                        } catch (Exception ma) {

                        }
                    }
                } else if (articleType.equals("article") || articleType.equals("article_NATIVE")) {
                    Intent intent = new Intent(mContext, SpecialPromoActivity.class);
                    intent.putExtra("type", "article");
                    intent.putExtra("origin", "Promo Ad");
                    articleUrl = article.getArticleUrl();
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Promotion Ads slot")
                            .setAction("click : promoStories type :" + articleType)
                            .setLabel(articleUrl)
                            .build());

                    Bundle bundle = new Bundle();
                    bundle.putString("articleType", articleType);
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle);
                    intent.putExtra("url", articleUrl);
                    mContext.startActivity(intent);
                    TrackerEvents.trackViewedPromo(Tracker.instance(),mContext,article.getAdId(),article.getTitle(),MMApp.get().getParentChannelName(),articleType,
                            MMApp.get().getSubsectionTitlelName(), article.getArticleUrl());
                } else if (articleType.equals("pager") || articleType.equals("pager_NATIVE")) {
                    // mContext must be a ShowcasepageDetailListViewPagerActivity here; in any
                    // other host the cast throws and the outer catch ends the click.
                    int mClickedPos = article.getParentPosition();
                   List<Channel> channels = MMApp.get().getChannels();

                    TrackerEvents.trackViewedPromo(Tracker.instance(),mContext,article.getAdId(),article.getTitle(),channels.get(article.getParentPosition()).getTitle(),articleType,
                            MMApp.get().getSubsectionTitlelName(), article.getUrl());

                    ((ShowcasepageDetailListViewPagerActivity) mContext).mViewPager.setCurrentItem(mClickedPos);
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Promotion Ads slot")
                            .setAction("click : promoStories type :" + articleType)
                            .setLabel("page selection")
                            .build());

                    Bundle bundle = new Bundle();
                    bundle.putString("articleType", articleType);
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle);
                } else if (articleType.equals("channel") || articleType.equals("channel_NATIVE")) {
                    List<Channel> channels = MMApp.get().getChannels();
                    // parentPosition indexes MMApp's channel list and childPosition its sub list;
                    // the size check guards only the child index.
                    ArrayList<Sub> mSubArrayList = channels.get(article.getParentPosition()).getSub();
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Promotion Ads slot")
                            .setAction("click : " + articleType)
                            .setLabel("")
                            .build());

                    Bundle bundle = new Bundle();
                    bundle.putString("articleType", articleType);
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle);
                    if (mSubArrayList != null) {
                        if (mSubArrayList.size() > article.getChildPosition()) {
                            Sub sub = mSubArrayList.get(article.getChildPosition());
                            String parentCode = sub.getParentCode();
                            String title = sub.getTitle();
                            String code = sub.getCode();
                            String parentTitle = channels.get(article.getParentPosition()).getTitle();
                            String parentCategoryName = channels.get(article.getParentPosition()).getName();
                            // The parent channel's name becomes MMApp's home channel before the
                            // screen opens.
                            MMApp.get().setHomeChannelName(parentCategoryName);
                            TrackerEvents.trackViewedPromo(Tracker.instance(),mContext,article.getAdId(),article.getTitle(),parentTitle,articleType,
                                    MMApp.get().getSubsectionTitlelName(), article.getUrl());
                            mSubArrayList.get(article.getChildPosition()).getMultimediaSub();
                            if ((parentCode != null) && (title != null) && (code != null)) {

                                Intent intent = new Intent(mContext, ShowcasepageDetailListViewPagerActivity.class);
                                intent.putExtra("parentCode", parentCode);
                                intent.putExtra("title", title);
                                intent.putExtra("channel_title", parentTitle);
                                intent.putExtra("channel_name", parentCategoryName);
                                intent.putExtra("code", code);
                                intent.putExtra("currentPosForAnother", article.getParentPosition());
                                // The sub list is handed over through MMApp rather than the
                                // intent, as in callShowCaseListIntent.
                                MMApp.get().setTempsubList(mSubArrayList);
                                intent.putExtra("clickedPosition", article.getChildPosition());
                                mContext.startActivity(intent);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Shows the view; position plays no part in it.
         */
        private void runEnterAnimation(View view, int position) {

            view.setVisibility(View.VISIBLE);
        }

        /**
         * Holder for normal_news rows. Besides the article views it carries the native ad block:
         * nativeLinear, its image and texts, the card and the custom_primary_view container that
         * bind code fills when a position has an ad.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
            public TextView newsTextView;
            public ImageView newsImage;
            public LinearLayout normalNews;
            public ImageView videoIcon;
            public ImageView imageIcon;
            public LinearLayout nativeAdslinear;
            ImageView imAds;
            TextView txtads,txtDesc;
            RelativeLayout cardView,primaryView;

            public ViewHolderTypeNews(View itemView) {
                super(itemView);

                newsTextView = (TextView) itemView.findViewById(R.id.newsTextView);
                newsImage = (ImageView) itemView.findViewById(R.id.newsImage);
                normalNews = (LinearLayout) itemView.findViewById(R.id.normal_news);
                videoIcon=(ImageView) itemView.findViewById(R.id.videoIcon);
                imageIcon=(ImageView) itemView.findViewById(R.id.imageIcon);
                nativeAdslinear = (LinearLayout) itemView.findViewById(R.id.nativeLinear);
                imAds = (ImageView) itemView.findViewById(R.id.imageViewAds);
                txtads = (TextView) itemView.findViewById(R.id.textAds);
                txtDesc = (TextView) itemView.findViewById(R.id.textDescription);
                cardView = itemView.findViewById(R.id.card);
                primaryView = itemView.findViewById(R.id.custom_primary_view);

            }
        }

        /**
         * Same views as ViewHolderTypeNews plus the web-exclusive label.
         */
        public class ViewHolderTypeWebExclusive extends RecyclerView.ViewHolder {
            public TextView newsTextView;
            public ImageView newsImage;
            public LinearLayout normalNews;
            public ImageView videoIcon;
            public ImageView imageIcon;
            public TextView webExclusiveText;
            public LinearLayout nativeAdslinear;
            ImageView imAds;
            TextView txtads,txtDesc;
            RelativeLayout cardView,primaryView;

            public ViewHolderTypeWebExclusive(View itemView) {
                super(itemView);

                newsTextView = (TextView) itemView.findViewById(R.id.newsTextView);
                newsImage = (ImageView) itemView.findViewById(R.id.newsImage);
                normalNews = (LinearLayout) itemView.findViewById(R.id.normal_news);
                videoIcon=(ImageView) itemView.findViewById(R.id.videoIcon);
                imageIcon=(ImageView) itemView.findViewById(R.id.imageIcon);
                webExclusiveText=(TextView)itemView.findViewById(R.id.text_web_exclusive);
                nativeAdslinear = (LinearLayout) itemView.findViewById(R.id.nativeLinear);
                imAds = (ImageView) itemView.findViewById(R.id.imageViewAds);
                txtads = (TextView) itemView.findViewById(R.id.textAds);
                txtDesc = (TextView) itemView.findViewById(R.id.textDescription);
                cardView = itemView.findViewById(R.id.card);
                primaryView = itemView.findViewById(R.id.custom_primary_view);

            }
        }

        /**
         * Book row holder: title, author, price, publication and cover, plus the same native ad
         * block views.
         */
        public class ViewHolderTypeBook extends RecyclerView.ViewHolder {
            TextView lit_title, lit_name, lit_price, lit_publication;
            ImageView lit_img;
            RelativeLayout normalNews;
            public LinearLayout nativeAdslinear;
            ImageView imAds;
            TextView txtads,txtDesc;
            RelativeLayout cardView,primaryView;

            public ViewHolderTypeBook(View itemView) {
                super(itemView);
                lit_title = (TextView) itemView.findViewById(R.id.lit_title);
                lit_img = (ImageView) itemView.findViewById(R.id.lit_image);
                lit_name = (TextView) itemView.findViewById(R.id.lit_name);
                lit_price = (TextView) itemView.findViewById(R.id.lit_price);
                lit_publication = (TextView) itemView.findViewById(R.id.lit_publication);
                normalNews = (RelativeLayout) itemView.findViewById(R.id.normal_news);
                nativeAdslinear = (LinearLayout) itemView.findViewById(R.id.nativeLinear);
                imAds = (ImageView) itemView.findViewById(R.id.imageViewAds);
                txtads = (TextView) itemView.findViewById(R.id.textAds);
                txtDesc = (TextView) itemView.findViewById(R.id.textDescription);
                cardView = itemView.findViewById(R.id.card);
                primaryView = itemView.findViewById(R.id.custom_primary_view);
            }
        }

        /**
         * Native promo holder. adImage is the layout's newsImage view, txtdes the promo
         * description and txtadsDesc the ad description; onClick is empty because clicks are set
         * on each bind.
         */
        public class ViewHolderTypeAd extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView adImage;
            TextView txtTitle;

            public LinearLayout adCard;
            public LinearLayout nativeAdslinear;
                    ImageView imAds;
            TextView txtads,txtadsDesc;
            RelativeLayout cardView;
            TextView txtdes;
            RelativeLayout primaryView;

            public ViewHolderTypeAd(View itemView) {
                super(itemView);
                adImage = (ImageView) itemView.findViewById(R.id.newsImage);
                txtTitle = (TextView) itemView.findViewById(R.id.newsTextView);

                adCard = (LinearLayout) itemView.findViewById(R.id.adCard);
                nativeAdslinear = (LinearLayout) itemView.findViewById(R.id.nativeLinear);
                imAds = (ImageView) itemView.findViewById(R.id.imageViewAds);
                txtads = (TextView) itemView.findViewById(R.id.textAds);
                txtadsDesc = (TextView) itemView.findViewById(R.id.textDescription);
                cardView = itemView.findViewById(R.id.card);
                txtdes= (TextView) itemView.findViewById(R.id.text_des_promo);
                primaryView = itemView.findViewById(R.id.custom_primary_view);

            }

            @Override
            public void onClick(View v) {
            }
        }

        /**
         * Banner promo holder; adCard is shown or hidden by the Glide listener in bindAdsBanner.
         */
        public class ViewHolderTypeAd_BANNER extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView adImage;
            public LinearLayout adCard;
            public LinearLayout nativeAdslinear;
            ImageView imAds;
            TextView txtads,txtDesc;
            RelativeLayout cardView,primaryView;

            public ViewHolderTypeAd_BANNER(View itemView) {
                super(itemView);
                adImage = (ImageView) itemView.findViewById(R.id.adImage);
                adCard = (LinearLayout) itemView.findViewById(R.id.adCard);
                nativeAdslinear = (LinearLayout) itemView.findViewById(R.id.nativeLinear);
                imAds = (ImageView) itemView.findViewById(R.id.imageViewAds);
                txtads = (TextView) itemView.findViewById(R.id.textAds);
                txtDesc = (TextView) itemView.findViewById(R.id.textDescription);
                cardView = itemView.findViewById(R.id.card);
                primaryView = itemView.findViewById(R.id.custom_primary_view);
            }

            @Override
            public void onClick(View v) {
            }
        }

        /**
         * Holder binding only the marqueeText view.
         */
        public class ViewHolderTypeFirstItemMarquee extends RecyclerView.ViewHolder {

            public TextView marqueeText;

            public ViewHolderTypeFirstItemMarquee(View itemView) {
                super(itemView);
                marqueeText = (TextView) itemView.findViewById(R.id.marqueeText);
            }
        }

        /**
         * Holder for the ad image and ad text views alone.
         */
        private class AdViewHolder extends RecyclerView.ViewHolder {
            ImageView imAds;
            TextView txtads;

            AdViewHolder(View view) {
                super(view);
                this.imAds = (ImageView) view.findViewById(R.id.imageViewAds);
                this.txtads = (TextView) view.findViewById(R.id.textAds);
            }
        }

        /**
         * Fills a book row: title in bold, then author, price and publication as HTML, each set
         * and styled only when non-empty. The cover falls back from the portrait thumbnail to the
         * mobile image to the thumbnail, with noimage when none is usable. Clicking opens the
         * detail pager at the book's index in articleList.
         */
        private void addtolistview(RecyclerView.ViewHolder holder, final TextView lit_title, TextView lit_name, TextView lit_price, TextView lit_publication, ImageView lit_img, final Article article) {

            String imOld = null;
            final ViewHolderTypeBook viewHolderTypeAd = (ViewHolderTypeBook) holder;
            String title = article.getTitle();
            String author = article.getBookAuthor();
            String cost = article.getBookPrice();
            String publication = article.getBookPublication();
            try {
                if (title != null && !title.equals("")) {
                    // The title is wrapped in b tags before Html.fromHtml, so markup inside the
                    // title is rendered too.
                    lit_title.setText(Html.fromHtml("<b>" + title + "</b>"));
                    if (mTypeface != null) {
                        lit_title.setTypeface(mTypeface);
                    }
                    if(mIsSystemFont){
                        lit_title.setTextSize(mediumTextSize);
                    }
                }
                if (author != null && !author.equals("")) {
                    viewHolderTypeAd.lit_name.setText(Html.fromHtml(author));

                    if (mTypeface != null) {
                        lit_name.setTypeface(mTypeface);
                    }
                    if(mIsSystemFont){
                        lit_name.setTextSize(mediumTextSize);
                    }
                }
                if (cost != null && !cost.equals("")) {
                    lit_price.setText(Html.fromHtml(cost));

                    if (mTypeface != null) {
                        lit_price.setTypeface(mTypeface);
                    }
                    if(mIsSystemFont){
                        lit_price.setTextSize(mediumTextSize);
                    }
                }
                if (publication != null && !publication.equals("")) {
                    lit_publication.setText(Html.fromHtml(publication));

                    if (mTypeface != null) {
                        lit_publication.setTypeface(mTypeface);
                    }
                    if(mIsSystemFont){
                        lit_publication.setTextSize(mediumTextSize);
                    }
                }
                imOld = article.getPortThumbnail();
                if (imOld != null) {
                    if (imOld.equals("")) {
                        imOld = article.getImgMob();
                        if (imOld != null) {
                            if (imOld.equals("")) {
                                imOld = article.getThumbnail();
                            }
                        }
                    }
                } else {
                    imOld = article.getImgMob();
                    if (imOld != null) {
                        if (imOld.equals("")) {
                            imOld = article.getThumbnail();
                        }
                    } else {
                        imOld = article.getThumbnail();
                    }
                }

                if (imOld != null) {
                    if (imOld.equals("")) {
                        Glide.with(mContext).load(R.drawable.noimage).into(lit_img);
                    } else {
                        Glide.with(mContext).load(imOld).placeholder(R.drawable.noimage).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.noimage).into(lit_img);
                    }
                } else {
                    Glide.with(mContext).load(R.drawable.noimage).into(lit_img);
                }

                viewHolderTypeAd.normalNews.setOnClickListener(v -> {
                    if (mArticleArrayList != null) {
                        int realPos = mArticleArrayList.indexOf(article);
                        if (realPos >= 0)
                            callIntent(realPos);
                    }
                });

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Spinner adapter over a sub-channel list that draws each title with the given typeface, held
     * through a weak reference, and the large text size in system font mode.
     */
    private class SpinnerAdapter extends BaseAdapter {
        ArrayList<Sub> mItems;
        WeakReference<Typeface> typefaceWeakReference;
        int largeTextSize;
        boolean mIsSystemFont;

        private SpinnerAdapter(Context c, ArrayList<Sub> items, Typeface typeface, boolean isSystemFont) {
            this.typefaceWeakReference = new WeakReference<Typeface>(typeface);
            this.mItems = items;
            this.mIsSystemFont = isSystemFont;
            this.largeTextSize = c.getResources().getInteger(R.integer.large_text_size_system);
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
        public View getDropDownView(int position, View convertView, final ViewGroup parent) {

            // Tags record which layout a recycled view came from, so a view inflated for the
            // closed spinner is not reused for a dropdown row; getView applies the reverse rule.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.toolbar_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = (TextView) convertView
                    .findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());
            textView.setText(getTitle(position));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null
                    || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getActivity()
                        .getLayoutInflater()
                        .inflate(R.layout.toolbar_spinner_item_actionbar, parent,
                                false);
                convertView.setTag("NON_DROPDOWN");
            }
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());
            textView.setText(getTitle(position));
            // System font mode sets the large text size only on the closed view.
            if (mIsSystemFont){
                textView.setTextSize(largeTextSize);
            }

            return convertView;
        }

        /**
         * Returns the sub-channel title, or an empty string when position is outside the list or
         * the title is null.
         */
        private String getTitle(int position) {
            if (mItems.size() > position && position >= 0 && (!(mItems == null || mItems.isEmpty()))) {
                String title = mItems.get(position).getTitle();
                if (title != null)
                    return title;
            }
            return "";
        }
    }



}
