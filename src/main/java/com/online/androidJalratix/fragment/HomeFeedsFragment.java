/*
 * Shows the home feed: a vertical list of news sections led by two fixed header entries, a
 * horizontal trending-topics row, and a sliding ticker bar above the list. loadPage asks the app
 * object (MMApp) for top news, the latest sections and, for one language, breaking stories. The
 * results come back as Otto bus events, which are delivered only while the fragment is registered
 * between onStart and onStop. Flags and counters shared by the handlers decide which responses are
 * accepted and when a reload or retry happens, and resetNetworkTags re-arms them. Taps from both
 * adapters come back through the HomeClickLister callbacks and open detail, video, web or section
 * screens. The time spent on screen is measured from startTime and reported by sendSectionPing.
 */
package com.online.AndroidJalratix.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.BrightCoveActivity;
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem;
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SingleDetailActivity;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.VolleyRequestFailedBreakingStories;
import com.online.AndroidJalratix.VolleyRequestFailedHomeLatestFeeds;
import com.online.AndroidJalratix.adapters.HomeAdobeTrendingTopicsAdapter;
import com.online.AndroidJalratix.adapters.HomeFeedsAdapter;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.PromoNews;
import com.online.AndroidJalratix.beans.home.AdobeCategoryResponse;
import com.online.AndroidJalratix.beans.home.AdobeItem;
import com.online.AndroidJalratix.beans.home.HomeAdArticle;
import com.online.AndroidJalratix.beans.home.HomeArticle;
import com.online.AndroidJalratix.beans.home.HomeClickLister;
import com.online.AndroidJalratix.beans.home.HomeRefresh;
import com.online.AndroidJalratix.beans.home.HomeSection;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.messages.VolleySuccesBreakingStories;
import com.online.AndroidJalratix.messages.VolleySuccesHome;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.androidJalratix.ui.customview.FocusTextView;
import com.online.AndroidJalratix.volleyextensions.MarqueeErrorMessage;
import com.online.AndroidJalratix.volleyextensions.MarqueeSuccessMessage;
import com.squareup.otto.Subscribe;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the click listener to both adapters it creates, so every item tap in the feed
 * and in the trending row lands in the HomeClickLister methods below.
 */
public class HomeFeedsFragment extends Fragment implements HomeClickLister {


    /**
     * Bundle keys for newInstance and onCreate; the third key holds the channel code that top-news
     * responses are matched against.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String NEXT_ITEM_CODE = "param3";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so it counts onCreate calls across every instance in the process; nothing shown here
     * resets it.
     */
    public static int oncreateCount;

    private String mParam1;
    /**
     * Sent as a string with the top-news database request in loadTopNews.
     */
    private int currentPosition;
    /**
     * Compared with the channel of each top-news response so that only the one this fragment
     * requested is used.
     */
    String nextItemCode;

    /**
     * The same list object is handed to HomeFeedsAdapter, so the adapter sees changes made here in
     * place once notifyDataSetChanged is called. After every rebuild it holds the two header
     * sections first, followed by the server sections.
     */
    ArrayList<HomeSection> mHomeLatestFeedsList;
    HomeAdobeTrendingTopicsAdapter homeAdobeTrendingTopicsAdapter;
    HomeFeedsAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout swipeContainer;

    private LinearLayout unableView;
    private TextView unableText;
    private String channelClicked;
    private String lang;
    /**
     * Runs the delayed breaking-stories request; handler2 runs the delayed foreground-off call
     * from onPause. Pending work on both is dropped in onDestroy.
     */
    Handler handler = new Handler();
    Handler handler2 = new Handler();
    /**
     * Rebuilt from scratch on each PromoNews event by parsePromo, then handed to the adapter.
     */
    List<HomeAdArticle> nativeAdminAdList = new ArrayList<>();
    private boolean isRequestCompleted;
    private boolean haveAdobeResponse = false;
    boolean isMarqueeAvailable = false;
    ProgressBar progressBar;
    RecyclerView latestFeedRecyclerView, trendingTopicsRecyclerView;
    /**
     * Set once the first top-news response and the first home-sections response arrive. onResume
     * reloads only while both are still false, and nothing here sets them back.
     */
    private boolean isTopnewsLoaded = false;
    private boolean ishomeLoaded = false;
    /**
     * True only after both responses have arrived; cleared by resetNetworkTags.
     */
    private boolean isHomeShown = false;
    /**
     * Lets only the first matching top-news response through after each reset, so later duplicates
     * are ignored.
     */
    int call_count = 0;
    /**
     * Start of the current visible period. Zero means no period is open, and sendSectionPing
     * reports nothing then.
     */
    private long startTime = 0;
    private long stopTime = 0;
    int scrollDepth = 0;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Limits the top-news retry after a network error to a single attempt per reset.
     */
    private int retryCount = 0;

    /**
     * Read only when the adapter is constructed, so resetting it later does not change the adapter
     * already built.
     */
    boolean showmrec = false;
    private boolean isloadpageCalled = false;
    /**
     * Time when the top-news request was issued, used to measure how long the response took.
     */
    private long callStartTime = 0;
    public static final String page = "HOME";

    public HomeFeedsFragment() {
        // Required empty public constructor

    }

    /**
     * Packs the three arguments into the fragment's Bundle so they survive re-creation. param2 is
     * unboxed by putInt, so a null Integer throws there.
     */
    public static HomeFeedsFragment newInstance(String param1, Integer param2, String param3) {
        HomeFeedsFragment fragment = new HomeFeedsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putString(NEXT_ITEM_CODE, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            currentPosition = getArguments().getInt(ARG_PARAM2);
            nextItemCode = getArguments().getString(NEXT_ITEM_CODE);
        }
        oncreateCount++;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        lang = settings.getString("pref_locale", "us");
        screenDpi = getResources().getString(R.string.screen_dpi);
        scale = getResources().getDisplayMetrics().density;
        dpAsPixels64 = (int) ((54 * scale) + 0.5f);
        dpAsPixels8 = (int) ((8 * scale) + 0.5f);
        try {
            if (getActivity() != null) {
                inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.abc_slide_in_top);
                outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.abc_slide_out_top);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return initView(inflater, container);
    }


    /**
     * Builds the view in a fixed order: the list and its headers exist before the adapter that
     * takes them, and the feed RecyclerView is assigned before setMarqueeView attaches its scroll
     * listener to it.
     */
    private View initView(LayoutInflater inflater, ViewGroup container) {
        View convertView = inflater.inflate(R.layout.latestfeedsfragment, container, false);
        latestFeedRecyclerView = (RecyclerView) convertView.findViewById(R.id.latestFeedRecyclerView);
        trendingTopicsRecyclerView = (RecyclerView) convertView.findViewById(R.id.trendingTopicsRecyclerView);
        progressBar = convertView.findViewById(R.id.progressBarHome);
        unableView = convertView.findViewById(R.id.unable_view);
        unableText = convertView.findViewById(R.id.unableReason);
        swipeContainer = convertView.findViewById(R.id.swipe_container);
        Button retry = (Button) convertView.findViewById(R.id.retry);
        latestFeedRecyclerView.setHasFixedSize(true);
        latestFeedRecyclerView.setItemViewCacheSize(6);
        // A new list object on every view creation, so the adapter created below always wraps this
        // list and not an older one.
        mHomeLatestFeedsList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        latestFeedRecyclerView.setLayoutManager(mLayoutManager);

        latestFeedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        addTopNewsandMrec();
        System.out.println("HomeFeedsAdapter " + new Gson().toJson(mHomeLatestFeedsList));
        mAdapter = new HomeFeedsAdapter(mHomeLatestFeedsList, getActivity(), this, showmrec);
        if (getActivity() != null) {
            if (MainActivity.channelTitleNameMap != null)
                mAdapter.setChannelMap(MainActivity.channelTitleNameMap);
        }
        mAdapter.isInForeground(true);
        ((SimpleItemAnimator) latestFeedRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        latestFeedRecyclerView.setItemAnimator(null);
        latestFeedRecyclerView.setAdapter(mAdapter);
        // Turns off nested scrolling for the feed list, which suggests it sits inside an outer
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(latestFeedRecyclerView, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        trendingTopicsRecyclerView.setLayoutManager(layoutManager);
        // The swipe spinner is stopped right away, and loadPage shows the separate progress bar
        // instead while data loads.
        swipeContainer.setOnRefreshListener(() -> {
            System.out.println("swipeContainer");
            reloadPage();
            swipeContainer.setRefreshing(false);
        });

        setMarqueeView(convertView);
        // Casts the host to MainActivity, so this fragment must be hosted by that activity.
        setCategoryAffinityList();
        // Assigned last, and later used to log the slow top-news response time.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        return convertView;
    }

    /**
     * Resets the counters first so that the next top-news response and one retry are accepted
     * again, then starts a refreshing load. The ad request follows after 4 seconds and only when
     * the device is online.
     */
    private void reloadPage() {
        resetNetworkTags();
        loadPage(true);
        lang.equals("cy");
        new Handler().postDelayed(() -> {
            if (MMApp.get().isInternetPresent())
                MMApp.get().callAdFromApi(0);
        }, 4000);
    }

    /**
     * Fills the trending row with the default topic list straight away. onAdobeCategoryReceived
     * may later replace it.
     */
    private void setCategoryAffinityList() {
        AdobeCategoryResponse adobeCategoryResponse = new AdobeCategoryResponse();

        List<AdobeItem> defaultAdobeItemList = adobeCategoryResponse.getDefaultAdobeItemList(getActivity());

        homeAdobeTrendingTopicsAdapter = new HomeAdobeTrendingTopicsAdapter(defaultAdobeItemList, getActivity(), this, ((MainActivity) getActivity()).channelTitleNameMap);
        trendingTopicsRecyclerView.setAdapter(homeAdobeTrendingTopicsAdapter);
        ViewCompat.setNestedScrollingEnabled(trendingTopicsRecyclerView, false);
        Utils.makeVisible(trendingTopicsRecyclerView);
    }

    /**
     * Always inserts the two header sections at indexes 0 and 1 of the current list. A rebuilt
     * list of server sections A and B becomes Latest News, TOP NEWS, A, B.
     */
    private void addTopNewsandMrec() {
        HomeSection item1 = new HomeSection("Latest News");
        mHomeLatestFeedsList.add(0, item1);
        HomeSection item = new HomeSection("TOP NEWS");
        mHomeLatestFeedsList.add(1, item);
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            if (marqueeText != null)
                marqueeText.setSelected(true);
        } else {
            if (marqueeText != null)
                marqueeText.setSelected(false);
        }
    }

    private FocusTextView marqueeText;
    private String mar;
    private Animation inAnim, outAnim;
    private float scale;
    private int dpAsPixels64;
    private int dpAsPixels8;
    private ArrayList<Article> marqueeList;
    private boolean isPingEventSent = false;
    private SharedPreferences settings;
    /**
     * Name of the promo JSON key that holds the image. It is set from a resource here and
     * overwritten for each promo in parsePromo.
     */
    private String screenDpi;

    /**
     * Starts with the ticker hidden and an empty title list, then uses the app font for the
     * current language.
     */
    private void setMarqueeView(View view) {
        marqueeText = view.findViewById(R.id.marqueeText);
        marqueeText.setVisibility(View.GONE);
        marqueeList = new ArrayList<>();
        Typeface type = MMApp.get().getFont(lang);
        marqueeText.setTypeface(type);

        if (MMApp.get().getSystemFont()) {
            marqueeText.setTextSize(getResources().getInteger(R.integer.medium_text_size_system));
        }

        // Scrolling down by more than 3 px in one step hides the ticker, and scrolling up by more
        // than 3 px shows it again, so small movements change nothing. The visibility checks stop
        // the animation from replaying on every scroll frame. All of this happens only when online
        // and when ticker titles exist.
        latestFeedRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    if (MMApp.get().isInternetPresent() && marqueeList != null && !marqueeList.isEmpty()) {
                        if (dy > 3) {
                            if (marqueeText.getVisibility() == View.VISIBLE) {
                                hideQRBar();
                            }
                        } else if (dy < -3) {
                            if (marqueeText.getVisibility() == View.GONE) {
                                showQRBar();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });


    }


    /**
     * Hides the error view and shows the progress bar in place of the list until a sections
     * response or failure arrives. It then issues the top-news and latest-sections requests.
     * Breaking stories are requested only for the "cy" language, 4 seconds later, through handler
     * so that onDestroy can cancel the request.
     */
    public void loadPage(boolean isRefresh) {
        unableView.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            latestFeedRecyclerView.setVisibility(View.GONE);

        }
        isloadpageCalled = true;
        loadTopNews(isRefresh);
        MMApp.get().callHomeLatestFeedRequest(0);
        if (lang.equals("cy"))
            handler.postDelayed(() -> {
                MMApp.get().callHomeBreakingStoriesFeedRequest(1);
            }, 4000);
    }


    /**
     * Fetches promos when none are cached and the device is online. Otherwise it reposts the
     * cached map, which may be null, as a PromoNews event so that onAdReady runs either way.
     */
    private void loadAdPage() {

        if (MMApp.get().mPromoHashmapObjects == null && MMApp.get().isInternetPresent()) {
            MMApp.get().callAdFromApi(0);
        } else {
            MMApp.getBus().post(new PromoNews(MMApp.get().mPromoHashmapObjects));
        }
        MainActivity.needSecondCall = false;

    }

    /**
     * Notes the start time used for the response-time log. The type tag passed here is the one
     * getNetworkError matches before it retries.
     */
    private void loadTopNews(boolean refresh) {
        callStartTime = System.currentTimeMillis();
        String s = String.valueOf(1);
        String currPos = String.valueOf(currentPosition);
        MMApp.get().callArticleFromDb(nextItemCode, lang, s, currPos, refresh, "homepageinviewpagerobj");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            isPingEventSent = false;
            startTime = System.currentTimeMillis();
        }

        if (mAdapter != null)
            mAdapter.isInForeground(true);
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(0);
                }
            }, 200);
        } catch (Exception e) {
        }
        if (!isTopnewsLoaded && !ishomeLoaded) {
            loadPage(true);

        }
        resetNetworkTags();

        try {
            loadAdPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            lang.equals("cy");
            if (trendingTopicsRecyclerView.getLayoutManager() != null)
                trendingTopicsRecyclerView.getLayoutManager().scrollToPosition(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        // Registering in onStart and unregistering in onStop means the @Subscribe handlers run
        // only while the fragment is started.
        super.onStart();
        MMApp.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }

    /**
     * Re-arms the per-load state: the first top-news response is accepted again, one retry is
     * allowed again, and the both-loaded mark is cleared.
     */
    private void resetNetworkTags() {
        showmrec = false;
        retryCount = 0;
        call_count = 0;
        haveAdobeResponse = false;
        isHomeShown = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        sendSectionPing();
        handler2.postDelayed(() -> {
            if (mAdapter != null)
                mAdapter.isInForeground(false);
        }, 100);
    }

    /**
     * Otto dispatches on the raw event class, so the simple-name check makes sure the payload
     * really is an ArticleMainObject array. Only the first element is used, and its list is cast
     * to ArrayList, so it must be one. Row 0 is redrawn 200 ms later to show the stories.
     */
    @Subscribe
    public void onHomeBreakingStoriesSuccess(VolleySuccesBreakingStories<ArticleMainObject[]> homeBreakingVolley) {
        if (homeBreakingVolley.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
            ArticleMainObject[] articleMainObjects = homeBreakingVolley.mResponse;
            if (articleMainObjects != null && articleMainObjects.length > 0) {
                List<Article> articlesList = articleMainObjects[0].getArticleList();

                if (articlesList.size() > 0) {

                    mAdapter.setBreakingStories((ArrayList<Article>) articlesList, articleMainObjects[0].getArticles());

                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyItemChanged(0);
                            }
                        }, 200);
                    } catch (Exception e) {
                    }

                }


            }
        }
    }

    @Subscribe
    public void onHomeBreakingError(VolleyRequestFailedBreakingStories volleyRequestFailed) {
        try {
            Log.e("mm", "got error" + volleyRequestFailed.error);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onHomeRefresh(HomeRefresh refresh) {
        reloadPage();
    }

    @Subscribe
    public void onAdobeCategoryReceived(AdobeCategoryResponse response) {

        try {
            if (lang.equals("cy")) {

                List<AdobeItem> adobeItemList = response.getAdobeItemList(getActivity());

                if (!adobeItemList.isEmpty()) {
                    haveAdobeResponse = true;
                    if (getActivity() != null)
                        if (((MainActivity) getActivity()).channelTitleNameMap != null) {
                            if (adobeItemList.size() > 0)
                                homeAdobeTrendingTopicsAdapter.setTopicsList(adobeItemList);
                        }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe
    public void onHttpResponseReceived(VolleySuccesHome<HomeSection[]> volleyHomeSuccessResponse) {
        try {
            isRequestCompleted = true;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                latestFeedRecyclerView.setVisibility(View.VISIBLE);
            }

            if (volleyHomeSuccessResponse.mResponse.getClass().getSimpleName().equals(HomeSection[].class.getSimpleName())) {
                ishomeLoaded = true;
                MMApp.getBus().post(true);
                HomeSection[] homeLatestFeeds = volleyHomeSuccessResponse.mResponse;
                if (homeLatestFeeds != null && homeLatestFeeds.length > 0) {
                    mHomeLatestFeedsList.clear();
                    for (HomeSection homeSection : homeLatestFeeds) {
                        if (!homeSection.getArticleList().isEmpty())
                            mHomeLatestFeedsList.add(homeSection);

                    }
                    addTopNewsandMrec();
                    System.out.println("HomeFeedsAdapter " + new Gson().toJson(mHomeLatestFeedsList));
                    mAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onRequestFailed(VolleyRequestFailedHomeLatestFeeds volleyRequestFailed) {

        try {
            Log.e("resp", "home error" + volleyRequestFailed.error);
            if (!MMApp.get().isInternetPresent()) {
                unableText.setText(getResources().getString(R.string.no_internet));
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                latestFeedRecyclerView.setVisibility(View.VISIBLE);
            }
            unableView.setVisibility(View.VISIBLE);
            if (getActivity() != null)
                ((MainActivity) getActivity()).onHomeLoadError();
        } catch (Exception e) {
        }

    }

    @Subscribe
    public void onHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> articlesReceived) {
        if (nextItemCode.equals(articlesReceived.mChannelClicked) && articlesReceived.mLang.equals(lang)) {
            if (call_count < 1) {
                call_count++;
                isTopnewsLoaded = true;
                MMApp.getBus().post(true);
                ArticleMainObject[] articleMainObjects = articlesReceived.mResponse;
                if (articleMainObjects != null && articleMainObjects.length > 0 && articleMainObjects[0].getArticles() != null && articleMainObjects[0].getArticleList() != null && articleMainObjects[0].getArticleList().size() > 0) {
                    mAdapter.setTopNews(articleMainObjects[0].getArticleList());
                    mLayoutManager.scrollToPositionWithOffset(0, 0);

                    try {
                        // Only responses slower than 5 seconds are logged. A response 6200 ms
                        // after the call logs "6200", while one after 4000 ms logs nothing.
                        if (System.currentTimeMillis() - callStartTime > 5 * 1000) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ResponseTime", "" + (System.currentTimeMillis() - callStartTime));
                            mFirebaseAnalytics.logEvent("Home_TopNews_Api", bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        }
    }

    @Subscribe
    public void getNetworkError(VolleyRequestFailed volleyError) {

        try {
            if (volleyError._currentPos == 0 && volleyError._type.equals("homepageinviewpagerobj")) {
                if (retryCount == 0) {
                    loadTopNews(true);
                    retryCount++;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void getArticleList(ReceiveArticleMessage receiveMessage) {
    }


    @Subscribe
    public void getTickerMessage(MarqueeSuccessMessage<ArticleMainObject> marqueeVolley) {

        if (marqueeVolley != null) {
            if (marqueeVolley.mResponse.getClass().getSimpleName().equals(ArticleMainObject.class.getSimpleName())) {
                ArticleMainObject articleMainObject = marqueeVolley.mResponse;
                if (articleMainObject != null) {
                    Articles articles = articleMainObject.getArticles();

                    if (articles != null) {

                        if (marqueeList != null)
                            marqueeList.clear();
                        // The English locale lets English day and month names parse on any device
                        // locale, and UTC makes the text read as UTC time.
                        SimpleDateFormat format = new SimpleDateFormat("EEEE , MMMM dd yyyy HH:mm", Locale.ENGLISH);
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));

                        try {
                            Date date1 = format.parse(articles.getLastModified());
                            // shift the last-modified time by -5:30 and keep the ticker for 15 minutes after it
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date1);
                            calendar.add(Calendar.HOUR_OF_DAY, -5);
                            calendar.add(Calendar.MINUTE, -30);
                            calendar.add(Calendar.MINUTE, 15);
                            long marqueeLast_modified = calendar.getTimeInMillis();
                            Calendar gmtCalendar = Utils.getGMT();
                            gmtCalendar.getTimeZone();
                            long localTime = gmtCalendar.getTimeInMillis();


                            // Net effect: the ticker stays up until 5 h 15 min before the parsed
                            // time. A last-modified of 12:00 UTC gives 06:45 UTC, so the ticker
                            // shows only while the current GMT time is before 06:45. After that it
                            // is hidden, and a parse failure leaves the bar as it was.
                            if (localTime < marqueeLast_modified) {
                                createMarqueeText(articleMainObject);
                            } else {
                                hideQRBar();
                            }

                        } catch (ParseException ignored) {
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

            }

        }

    }

    @Subscribe
    public void getTickerError(MarqueeErrorMessage message) {
        if (marqueeText != null) {

            hideQRBar();
            isMarqueeAvailable = false;

        }
    }

    @Subscribe
    public void onAdReady(PromoNews event) {
        Log.e("onAdReady", "getting promo in home");
        String newsType = "home";
        String encoded = Base64.encodeToString(newsType.getBytes(), Base64.NO_WRAP);
        HashMap<String, JSONObject> promoMap = event.getmPromo();
        if (promoMap != null && promoMap.containsKey(encoded)) {
            try {
                JSONObject object = promoMap.get(encoded);

                Iterator<String> iterator = object.keys();
                nativeAdminAdList.clear();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    JSONObject jsonObjects = object.getJSONObject(next);
                    parsePromo(jsonObjects, next);

                }
                mAdapter.setNativeAd(nativeAdminAdList);
            } catch (Exception e) {
            }

        }
    }

    @Subscribe
    public void onBothResponseReceived(Boolean success) {
        if (ishomeLoaded && isTopnewsLoaded) {
            isHomeShown = true;
        }

    }

    @Override
    public void onArticleClick(int itemPosition, HomeArticle articleItem, int viewType, HomeSection category) {
        Bundle bundle = new Bundle();
        MMApp.get().setParentChannelName("Home-" + category.getKey());
        MMApp.get().setHomeChannelName("Home-" + category.getKey());
        // For a video URL whose path is A/x=C, splitting on the scheme-and-host prefix, on slashes
        // and on equals signs gives an empty first piece, then A, x and C. The account extra is
        // the second piece, A, and the id is the last, C. More than two pieces are needed, and a
        // bad URL is only logged.
        if (viewType == 4) {
            bundle.putString("articleType", "video");
            MMApp.getFirebaseAnalytics().logEvent("HomeArticleClick", bundle);
            try {
                String trimedurl = articleItem.getUrl();
                if (trimedurl != null) {
                    String protocol = new URL(trimedurl).getProtocol();
                    String domainName = new URL(trimedurl).getHost();
                    String delimiter = protocol + "://" + domainName + "/";
                    String[] tempString = trimedurl.split(delimiter + "|\\/|\\=");
                    if (tempString.length > 2) {


                        if (getActivity() != null) {

                            String brightakc = tempString[1];
                            String brightId = tempString[tempString.length - 1];
                            Intent intent = new Intent(getActivity(), BrightCoveActivity.class);
                            intent.putExtra("brightCodeAccountId", brightakc);
                            intent.putExtra("brightId", brightId);
                            intent.putExtra("Genre", "HOME VIDEOS");


                            getActivity().startActivity(intent);
                            TrackerEvents.trackViewedVideo(Tracker.instance(),
                                    getActivity(), "VIDEOS",
                                    "Home-Top Video",
                                    articleItem.getTitle(), brightId,
                                    "brightcove");
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        } else {

            bundle.putString("articleType", "article");
            MMApp.getFirebaseAnalytics().logEvent("HomeArticleClick", bundle);
            // This branch reads the language from MMApp rather than the fragment's own lang field.
            if (!MMApp.get().lang.equalsIgnoreCase("cy")) {

                Intent intent = new Intent(getActivity(), ArticleDetailRevampViewPager.class);
                // The detail pager receives the whole section as a list along with the tapped
                // index, so the user can swipe through its neighbours. Only this branch copies the
                // hybrid content.
                ArrayList<ArticleItem> plArticlesSet = new ArrayList<>();

                for (HomeArticle homeArticle : category.getArticleList()) {
                    ArticleItem item = new ArticleItem();
                    item.setTitle(homeArticle.getTitle());
                    item.setArticleUrl(homeArticle.getUrl());
                    item.setThumbnail(homeArticle.getThumbnail());
                    item.setLastModified("" + homeArticle.getLastModifiedAt());
                    item.setHybridContent(homeArticle.getHybridContent());
                    plArticlesSet.add(item);
                }

                intent.putParcelableArrayListExtra("articlelist", plArticlesSet);
                // The section extras are added only for keys found in MainActivity's channel map;
                // other sections open without them.
                if (MainActivity.channelTitleNameMap.containsKey(category.getKey())) {
                    intent.putExtra("fromhome", true);
                    intent.putExtra("homesection", category.getKey());
                }
                intent.putExtra("position", itemPosition);
                startActivity(intent);
            } else {

                Intent intent = new Intent(getActivity(), ArticleDetailViewPagerActivity.class);
                ArrayList<Article> plArticlesSet = new ArrayList<>();


                for (HomeArticle homeArticle : category.getArticleList()) {
                    Article article = new Article();
                    article.setTitle(homeArticle.getTitle());
                    article.setArticleUrl(homeArticle.getUrl());
                    article.setThumbnail(homeArticle.getThumbnail());
                    article.setLastModified("" + homeArticle.getLastModifiedAt());
                    plArticlesSet.add(article);

                }
                intent.putExtra("articlelist", plArticlesSet);
                if (MainActivity.channelTitleNameMap.containsKey(category.getKey())) {
                    intent.putExtra("fromhome", true);
                    intent.putExtra("homesection", category.getKey());
                }
                intent.putExtra("position", itemPosition);

                startActivity(intent);
            }
        }

    }

    @Override
    public void onTopNewsArticleClick(int itemPosition, Article articleItem, int newsType, HomeSection category, ArrayList<Article> mArticlesList) {
        MMApp.get().setParentChannelName("Home-Top News");
        MMApp.get().setHomeChannelName("Home-Top News");
        Bundle bundle = new Bundle();
        bundle.putString("articleType", "article");
        MMApp.getFirebaseAnalytics().logEvent("HomeArticleClick", bundle);

        Intent intent = new Intent(getActivity(), ArticleDetailViewPagerActivity.class);
        intent.putExtra("articlelist", mArticlesList);
        intent.putExtra("fromhome", true);
        if (lang.equals("cy")) {
            intent.putExtra("homesection", "latestnews");

        } else {
            intent.putExtra("homesection", "top stories");

        }
        intent.putExtra("position", itemPosition);
        startActivity(intent);
    }

    @Override
    public void onBreakingNewsArticleClick(int itemPosition, Article articleItem, int viewType, HomeSection category, ArrayList<Article> mArticlesList) {
        MMApp.get().setParentChannelName("Home-Breaking News");
        MMApp.get().setHomeChannelName("Home-Breaking News");
        Bundle bundle = new Bundle();
        bundle.putString("articleType", "article");
        MMApp.getFirebaseAnalytics().logEvent("HomeArticleClick", bundle);

        if (articleItem.getIsExternalUrl() != null && articleItem.getIsExternalUrl().equals("true")) {
            Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
            intent.putExtra("type", "web");
            intent.putExtra("url", articleItem.getArticleUrl());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SingleDetailActivity.class);
            intent.putExtra("url", articleItem.getArticleUrl());
            intent.putExtra("articlelist", mArticlesList);
            intent.putExtra("fromhome", true);
            if (lang.equals("cy")) {
                intent.putExtra("homesection", "breaking news");

            } else {
                intent.putExtra("homesection", "breaking news");

            }
            intent.putExtra("position", itemPosition);

            startActivity(intent);
        }
    }

    @Override
    public void onOtherSectionClick(String sectionKey) {
        ((MainActivity) getActivity()).onSectionClick(0, sectionKey);
    }

    @Override
    public void onSeeAllClick(int itemPosition, HomeSection category) {
        ((MainActivity) getActivity()).onSectionClick(itemPosition, category.getKey());
    }

    @Override
    public void onAdobeTargetSectionNameClick(int itemPosition, AdobeItem category) {
        if (category.getName() != null)
            ((MainActivity) getActivity()).onSectionClick(itemPosition, category.getName().toLowerCase());
    }


    /**
     * Turns one promo JSON object into a HomeAdArticle and adds it to nativeAdminAdList. The ad is
     * kept only when it has a non-empty image value under the screenDpi key, or an empty one with
     * a native type, and when position parses as an integer. A missing contestId, parent position
     * or addType makes the getter throw, and the outer catch drops the ad.
     */
    public void parsePromo(JSONObject promo, String position) {

        HomeAdArticle ad = new HomeAdArticle();
        String type = null;
        try {
            if (promo.has("adId")) {
                ad.setAdId((promo.getString("adId")));
            }
            if (lang.equals("cy")) {
                if (promo.has("url")) {
                    ad.setUrl((promo.getString("url")));
                }
            } else {
                if (promo.has("engUrl"))
                    ad.setUrl((promo.getString("engUrl")));
            }
            // A promo with an "img" field switches the image key to "img", so that the screenDpi
            // lookup below reads that same field. Otherwise the key goes back to the resource
            // value.
            if (promo.has("img")) {
                screenDpi = "img";
                ad.setImgMob((promo.getString("img")));
            } else {
                screenDpi = getResources().getString(R.string.screen_dpi);
            }
            if (promo.has("title")) {
                ad.setTitle((promo.getString("title")));
            }
            if (promo.has("description")) {
                ad.setDescription((promo.getString("description")));
            }
            if (promo.has("eventType")) {
                String eventType = promo.getString("eventType");
                // Maps eventType to the ad type: web to AD, game to live or game, channel to
                // channel when a child position exists or pager otherwise, plus covidDairy and
                // article. Any other eventType leaves the type null and the news type unset.
                switch (eventType) {
                    case "web":
                        type = "AD";
                        if (promo.has("ext"))
                            ad.setExt(promo.getString("ext"));
                        break;

                    case "game":
                        if (promo.has("contestType") && promo.getString("contestType").equals("live"))
                            type = "live";
                        else
                            type = "game";
                        ad.setCustomerId(promo.getString("contestId"));
                        break;

                    case "covidDairy":
                        type = "covidDairy";
                        break;

                    case "channel":
                        if (lang.equals("cy")) {
                            if (promo.has("malChildPos")) {
                                ad.setChildPosition(promo.getInt("malChildPos"));
                                type = "channel";
                            } else {
                                type = "pager";
                            }
                            ad.setParentPosition(promo.getInt("malParentPos"));
                        } else {
                            if (promo.has("engChildPos")) {
                                ad.setChildPosition(promo.getInt("engChildPos"));
                                type = "channel";
                            } else {
                                type = "pager";
                            }
                            ad.setParentPosition(promo.getInt("engParentPos"));
                        }


                        break;

                    case "article":
                        if (lang.equals("cy")) {
                            if (promo.has("url"))
                                ad.setArticleUrl(promo.getString("url"));
                        } else {

                            if (promo.has("engUrl"))
                                ad.setArticleUrl(promo.getString("engUrl"));
                        }

                        type = "article";
                        break;
                }
                // Banners keep the bare type, and everything else gets a _NATIVE suffix. For
                // example, game with contestType live and addType native becomes live_NATIVE.
                if (type != null) {
                    if (promo.getString("addType").equals("banner")) {
                        ad.setNewsType(type);
                    } else {
                        ad.setNewsType(type + "_NATIVE");
                    }
                }
            }

            // A promo without the chosen image key is never added.
            if (promo.has(screenDpi)) {
                String dps = promo.getString(screenDpi);
                if (dps != null) {
                    if (!dps.equals("")) {

                        ad.setScreenDpiS(dps);
                        if (mHomeLatestFeedsList != null) {
                            int pos = 0;
                            try {
                                // only entries keyed by a numeric position are kept
                                pos = Integer.parseInt(position);
                                nativeAdminAdList.add(ad);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } else if (ad.getNewsType().toLowerCase().contains("native")) {
                        // native ads without a dpi image use a fixed image name
                        ad.setScreenDpiS("native_image");
                        if (mHomeLatestFeedsList != null) {
                            int pos = 0;
                            try {
                                pos = Integer.parseInt(position);
                                nativeAdminAdList.add(ad);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void createMarqueeText(ArticleMainObject marqueeArticle) {

        try {
            if (marqueeList != null) {
                marqueeList.addAll(marqueeArticle.getArticleList());
                mar = "";
                for (Article m : marqueeList) {
                    mar = mar + "  \u2022  " + m.getTitle();
                }
                if (!marqueeList.isEmpty()) {

                    try {

                        isMarqueeAvailable = true;
                        setQRFirst();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    marqueeText.setVisibility(View.GONE);
                    latestFeedRecyclerView.setPadding(0, dpAsPixels8, 0, dpAsPixels8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            marqueeText.setVisibility(View.GONE);
            latestFeedRecyclerView.setPadding(0, dpAsPixels8, 0, dpAsPixels8);
        }
        if (marqueeText != null)
            marqueeText.setSelected(true);
    }

    /**
     * Adds top padding (the 54 dp value) so the feed starts below the ticker, then shows the
     * joined titles as HTML and scrolls to the top. Marquee ellipsizing and single-line mode are
     * applied 10 ms later through a posted task.
     */
    private void setQRFirst() {
        latestFeedRecyclerView.setPadding(0, dpAsPixels64, 0, dpAsPixels8);
        marqueeText.setVisibility(View.VISIBLE);
        marqueeText.setText(Html.fromHtml(mar));
        marqueeText.setSelected(true);
        try {
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(() -> {
            marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            marqueeText.setSingleLine(true);
        }, 10);
    }

    /**
     * Starts the slide-out animation but sets the view to GONE at once, then restores the 8 dp top
     * padding.
     */
    private void hideQRBar() {
        try {
            marqueeText.startAnimation(outAnim);
            marqueeText.setVisibility(View.GONE);
            latestFeedRecyclerView.setPadding(0, dpAsPixels8, 0, dpAsPixels8);
        } catch (Exception e) {

            e.printStackTrace();


        }
    }

    /**
     * Does nothing unless a ticker was built and no ticker error has arrived since.
     */
    private void showQRBar() {

        try {
            if (isMarqueeAvailable) {
                marqueeText.setVisibility(View.VISIBLE);
                latestFeedRecyclerView.setPadding(0, dpAsPixels64, 0, dpAsPixels8);
                marqueeText.startAnimation(inAnim);
                marqueeText.setSelected(true);
                marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                marqueeText.setSingleLine(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("onDestroy mal");
        marqueeList = null;
        handler.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isPingEventSent = false;
            startTime = System.currentTimeMillis();
        } else
            sendSectionPing();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isPingEventSent)
            sendSectionPing();
    }

    /**
     * Reports the time elapsed since startTime and then zeroes it, so only the first of several
     * closing calls reports anything. Visible at 10,000 ms and paused at 25,000 ms reports 15,000
     * ms; a hide that follows sees zero and sends nothing.
     */
    private void sendSectionPing() {
        try {
            if (startTime > 0) {
                stopTime = System.currentTimeMillis();
                long timeSpent = (stopTime - startTime);
                isPingEventSent = true;
                TrackerEvents.trackHomePing(
                        Tracker.instance(),
                        getContext(),
                        "",
                        100,
                        timeSpent);
                startTime = 0;
            }
        } catch (Exception ignored) {

        }
    }

}
