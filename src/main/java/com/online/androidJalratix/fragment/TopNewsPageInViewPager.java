/*
 * Shows one pager page of a news channel as an endlessly scrolling list that mixes articles with
 * promo items, a news alert row, InMobi native ads and a medium-rectangle banner, with a
 * breaking-news ticker bar above it. Pages are requested through MMApp, and the @Subscribe methods
 * on the bus from MMApp.getBus() handle the results. They accept only events that match this
 * page's position and the "newspageinviewpagerobj" tag, and then createListUi appends the data to
 * the lists the adapter was given. A promo/config event goes to getAdvList and setPromotionalList,
 * which insert sponsored rows and alerts, show message and update dialogs and store cache, poll
 * and interstitial settings. Lifecycle callbacks pause, resume and destroy the ads and send a
 * time-on-page ping that carries the scroll depth.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.renvofen.election.model.ElectionCustomFields;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.NewsListArrayAdapter;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.LinearLayoutManagerWrapper;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.ChannelAdvts;
import com.online.AndroidJalratix.beans.PromoNews;
import com.online.AndroidJalratix.beans.ShowPolls;
import com.online.AndroidJalratix.messages.ReceiveAdvMainMessage;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.androidJalratix.ui.customview.FocusTextView;
import com.online.AndroidJalratix.volleyextensions.MarqueeErrorMessage;
import com.online.AndroidJalratix.volleyextensions.MarqueeSuccessMessage;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built through newInstance so the arguments Bundle is set; onCreateView still falls back to
 * defaults when getArguments() is null. Every bus subscriber compares the event's position with
 * currentPos, so sibling pages in the same pager ignore each other's results.
 */
public class TopNewsPageInViewPager extends Fragment {
    /**
     * Bundle key for the page index. onCreateView copies it into mNum, which goes to the adapter,
     * and into currentPos, which routes load requests and bus events.
     */
    private static final String KEY_POSITION = "position";
    boolean isVersionShown = false;
    private SwipeRefreshLayout swipeContainer;
    /**
     * The list handed to the adapter, so its indexes are screen positions: Article rows from every
     * loaded page plus inserted alert and promo Articles and AdView banners. Each insert or
     * removal here is followed by an adapter notify call.
     */
    private ArrayList<Object> articleList;
    private RecyclerView newsListViewRecyclerView;
    private TextView loadingMore;
    private ProgressBar progressBar;
    private NewsListArrayAdapter newsListArrayAdapter;
    private int mNum;
    /**
     * Scroll snapshot refreshed in onScrolled; onScrollStateChanged also overwrites
     * firstVisibleItem when it checks native ad slots.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Page total from the last response, parsed in createListUi. It starts at 1 so the first
     * loadPage call, which raises count to 1, passes the 1..totalPageInt range check before any
     * response is known.
     */
    private int totalPageInt = 1;
    /**
     * Item count recorded when the last load finished; a load counts as finished once the layout
     * manager reports more items than this.
     */
    private int previousTotal = 0;
    /**
     * True while a page request is outstanding, which blocks further load-more triggers; it starts
     * true because onCreateView sends the first request itself.
     */
    private boolean loading = true;
    /**
     * How many rows before the end of the list the next page is requested.
     */
    private int visibleThreshold = 5;
    /**
     * Number of the last requested page. loadPage increments it before the range check, so it also
     * climbs past totalPageInt on calls that request nothing; refreshList puts it back to 0.
     */
    private int count = 0;
    /**
     * Default preferences hold pref_locale and ISUPDATESHOW; appSettings, the private
     * channel_settings file, holds message ids, purge values and the version dialog counter.
     */
    private SharedPreferences settings;
    private SharedPreferences appSettings;
    /**
     * Weak references give delayed work and bus callbacks the activity and application context
     * without holding them; onDestroy clears both.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private String channelClicked;
    private String lang;
    private String screenDpi;
    /**
     * Articles from loaded pages only, in server order and without inserted ads or alerts, so its
     * indexes can differ from articleList; setAdData writes native ad fields into entries of this
     * list.
     */
    private ArrayList<Article> newsList;
    /**
     * Headlines from the latest ticker response, cleared before each response is applied and
     * joined into the ticker text.
     */
    private ArrayList<Article> marqueeList;
    private int currentPos;
    private View unableView;
    private TextView unableText;
    private FocusTextView marqueeText;
    private Animation inAnim, outAnim;
    /**
     * Pixel paddings computed once in onCreateView: the list's top padding is dpAsPixels64 while
     * the ticker shows and dpAsPixels8 when it hides, and dpAsPixels4 is the first top padding
     * when online.
     */
    int dpAsPixels64, dpAsPixels8, dpAsPixels4;
    private LinearLayoutManager mLayoutManager;
    private static final String CHANNEL_CLICKED = "channel_clicked";
    /**
     * Set when createMarqueeText runs and cleared by getTickerError; showQRBar does nothing while
     * it is false.
     */
    boolean isMarqueeAvailable = false;
    private static final String POS = "pos";
    private static final String MNOIFICATIONMSG = "mnoificationmsg";
    private static final String MNOIFICATIONTITLE = "mnoificationtitle";
    private static final String CHANNELTITLE = "channel_name";
    /**
     * Set by createListUi once the last page has arrived; loadPage returns at once while it is
     * true, and refreshList clears it.
     */
    private boolean stopLoading = false;
    private static final String PID = "pid";
    String url;
    String mNoificationMsg;
    String mPid;
    String mNoificationTitle;
    private String channelTitle;
    /**
     * Merged copy of the network-sourced ("fromNet") article messages for this page, built with
     * putAll so later values replace earlier ones; getNetworkError rebuilds the list from it when
     * a later request fails.
     */
    private HashMap<String, Object> mHashMap;
    /**
     * Every InMobi native ad created by this page, so onResume, onPause and onDestroy can resume,
     * pause and destroy them together.
     */
    ArrayList<InMobiNative> mNativeHash;
    /**
     * List position to native slot state: a key means a request was made, false means pending or
     * failed, true means the ad was applied. The adapter is given this map too, and refreshList
     * clears it so slots can be requested again.
     */
    public HashMap<Integer, Boolean> nativePositions = new HashMap<>();
    /**
     * Native ad loaded by loadNativeAdsVisiblehint, held until setAdData can copy its content into
     * the article at newsList index 2.
     */
    InMobiNative nativeadcontentNative;
    /**
     * Article to the native ad whose content was copied into it, held weakly; mNativeHash keeps
     * the ad object itself.
     */
    private Map<Article, WeakReference<InMobiNative>> mNativeAdMap = new HashMap<>();
    /**
     * Becomes true after the first createListUi; setUserVisibleHint uses it to choose between
     * placing an ad into existing rows and loading one to hold until rows arrive.
     */
    Boolean dataLoaded = false;
    /**
     * Page numbers kept as floats so createListUi can compute scrollDepth with fractional
     * division.
     */
    private float totalPagefloat = 1;
    private float currentPagefloat = 0;
    /**
     * Start of the current visible period in milliseconds; 0 means no period is open, and
     * sendSectionPing sets it back to 0 after sending.
     */
    private long startTime = 0;
    private long stopTime = 0;
    /**
     * Whether a ping has gone out for the current visible period; onDestroyView sends one only
     * while it is false.
     */
    private boolean isPingEventSent;
    /**
     * articleList index where addMrecBannerAds inserts the banner; reset to 6 in onCreate and
     * refreshList.
     */
    private int lastAdposition = 6;
    /**
     * Blocks a second banner insert: set when the banner is inserted and cleared again when it
     * fails to load, which allows another attempt on a later promo event.
     */
    private boolean isAdCalled = false;
    boolean isShown;
    /**
     * Indexes where alert or promo rows were inserted into articleList, recorded with each insert
     * and cleared by refreshList.
     */
    private List<Integer> otherAdsIndexes = new ArrayList<>();
    /**
     * True once a promo response held an entry for this channel; loadAdPage skips the promo
     * request while it is true.
     */
    private boolean isAdLoaded;
    /**
     * Base64 NO_WRAP form of channelClicked, the lookup key into the "advts" promo map; a
     * channelClicked of "ab" gives "YWI=".
     */
    String Base64ChannelClicked;
    String showcaseTitle;
    private static final String SHOWCASETITLE = "channel_title";
    long ApiTime;
    Tracker mTracker;
    Trace myTraceTopnews;
    /**
     * Set when an article message arrives without an "article" entry and cleared by any message or
     * response that carries articles; while true, getNetworkError neither rebuilds from mHashMap
     * nor shows the error view.
     */
    private boolean stopOfflineLoading = false;
    /**
     * Percentage of pages loaded, 0 to 100, computed in createListUi and sent with the ping.
     */
    int scrollDepth;
    /**
     * Channel label for the ping: channelTitle, with a "Home-" prefix when MainActivity reports
     * isfromhome; set each time the page becomes visible.
     */
    String homeChannel;

    /**
     * Packs every argument into a Bundle so the values survive fragment re-creation; channelTitle
     * is stored under channel_name and channelTitle1 under channel_title, which onCreateView reads
     * back as showcaseTitle.
     */
    public static TopNewsPageInViewPager newInstance(int num, int pos, String channelClicked, String noificationMsg, String pid, String noificationTitle, String channelTitle, String channelTitle1) {

        TopNewsPageInViewPager f = new TopNewsPageInViewPager();

        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, num);
        args.putString(CHANNEL_CLICKED, channelClicked);
        args.putInt(POS, pos);
        args.putString(MNOIFICATIONMSG, noificationMsg);
        args.putString(PID, pid);
        args.putString(MNOIFICATIONTITLE, noificationTitle);
        args.putString(CHANNELTITLE, channelTitle);
        args.putString(SHOWCASETITLE, channelTitle1);
        f.setArguments(args);

        return f;
    }

    public TopNewsPageInViewPager() {

    }

    /**
     * Runs before onCreateView and resets the banner insertion state, so each new instance can
     * insert its banner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastAdposition = 6;
        isAdCalled = false;
    }

    /**
     * Reads the arguments, builds the list, adapter and indicators, then starts the first page
     * load and the ticker request before returning the view. Results are handled later by the
     * subscribers registered in onStart, so the lists and adapter created here must exist before
     * any event is delivered.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ApiTime = System.currentTimeMillis();
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        isAdLoaded = false;
        mTracker = MMApp.get().getDefaultTracker();
        // mNum and currentPos both come from KEY_POSITION; without arguments mNum falls back to 1
        // and currentPos to 0.
        mNum = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 1;
        channelClicked = getArguments() != null ? getArguments().getString(CHANNEL_CLICKED) : "";
        // Computed once here; a Bundle without a channel string leaves channelClicked null and
        // getBytes throws, so newInstance callers must pass one.
        Base64ChannelClicked = Base64.encodeToString(channelClicked.getBytes(), Base64.NO_WRAP);
        channelTitle = getArguments() != null ? getArguments().getString(CHANNELTITLE) : "";
        currentPos = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        mNoificationMsg = getArguments() != null ? getArguments().getString(MNOIFICATIONMSG) : null;
        mPid = getArguments() != null ? getArguments().getString(PID) : null;
        mNoificationTitle = getArguments() != null ? getArguments().getString(MNOIFICATIONTITLE) : null;
        showcaseTitle = getArguments() != null ? getArguments().getString(SHOWCASETITLE) : null;
        mNativeHash = new ArrayList<>();
        settings = PreferenceManager
                .getDefaultSharedPreferences(contextWeakReference.get());
        appSettings = contextWeakReference.get().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        // Locale code with "us" as default; "cy" selects the alternative ticker feed, message
        // block, purge keys and promo url fields elsewhere in this class.
        lang = settings.getString("pref_locale", "us");
        screenDpi = getResources().getString(R.string.screen_dpi);
        // An animation that fails to load is only logged and stays null.
        try {
            inAnim = AnimationUtils.loadAnimation(contextWeakReference.get(), R.anim.abc_slide_in_top);
            outAnim = AnimationUtils.loadAnimation(contextWeakReference.get(), R.anim.abc_slide_out_top);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View rootView = inflater.inflate(
                R.layout.top_news_layout, container, false);

        newsListViewRecyclerView = rootView.findViewById(R.id.newsListView);
        newsListViewRecyclerView.setHasFixedSize(true);
        retryButton = rootView.findViewById(R.id.retry);
        // The retry button on the error view goes through refreshList, which resets all paging
        // state before loading page 1.
        retryButton.setOnClickListener(v -> refreshList());


        mLayoutManager = new LinearLayoutManagerWrapper(
                contextWeakReference.get());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(null);
        loadingMore = rootView.findViewById(R.id.loading_more);
        loadingMore.setVisibility(View.GONE);
        swipeContainer = rootView
                .findViewById(R.id.swipeContainer);
        marqueeText = rootView.findViewById(R.id.marqueeText);
        marqueeText.setVisibility(View.GONE);
        // dp to pixels with rounding: at a density of 2.0, 54 dp gives (int) 108.5 = 108, 8 dp
        // gives 16 and 2 dp gives 4.
        scale = getResources().getDisplayMetrics().density;
        dpAsPixels64 = (int) (54 * scale + 0.5f);
        dpAsPixels8 = (int) (8 * scale + 0.5f);
        dpAsPixels4 = (int) (2 * scale + 0.5f);

        // Online, the list starts with the small top padding because the ticker stays hidden until
        // its response is applied; offline the layout's padding is kept.
        if(MMApp.get().isInternetPresent()) {
            newsListViewRecyclerView.setPadding(0, dpAsPixels4, 0, dpAsPixels8);

        }

        progressBar = rootView
                .findViewById(R.id.loading_ProgressBar);

        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));

        progressBar.setVisibility(View.GONE);
        articleList = new ArrayList<>();
        newsList = new ArrayList<>();
        marqueeList = new ArrayList<>();
        Typeface typeface = MMApp.get().getFont(lang);
        marqueeText.setTypeface(typeface);
        boolean isSystemFont = MMApp.get().getSystemFont();
        if (isSystemFont) {
            int systemFontSize = getResources().getInteger(R.integer.medium_text_size_system);
            marqueeText.setTextSize(systemFontSize);
        }
        // The adapter is given articleList, newsList, mNativeAdMap and nativePositions; this class
        // keeps changing those collections and calls the adapter's notify methods afterwards.
        newsListArrayAdapter = new NewsListArrayAdapter(
                activityWeakReference.get(), articleList, typeface, mNum,
                channelClicked, newsList, isSystemFont, mNativeAdMap,nativePositions, lang);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);
        unableView = rootView.findViewById(R.id.unable_view);
        unableText = rootView.findViewById(R.id.unableReason);
        unableView.setVisibility(View.GONE);

        // Page 1 request with the loader shown; count becomes 1 inside loadPage.
        loadPage(true);
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // The ticker hides on a downward scroll step of more than 3 px and reappears
                    // on an upward step of more than 3 px; smaller steps leave it as it is, and
                    // nothing happens offline or with no headlines.
                    if(MMApp.get().isInternetPresent() &&marqueeList !=null && !marqueeList.isEmpty()) {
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
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    // Pull-to-refresh is enabled only when the first row is on screen and its top
                    // edge is not above the list, so refresh can start only from the very top.
                    int topRowVerticalPosition =
                            (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    swipeContainer.setEnabled((firstVisibleItem == 0 && topRowVerticalPosition >= 0));

                    // A load counts as finished when the item count has grown past the last
                    // recorded total; the new total is saved so the next growth can be detected.
                    if (loading && totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                    // Triggers the next page once the rows left below the visible ones fall within
                    // visibleThreshold: with 20 items, 6 visible and the first visible at 10, 20 -
                    // 6 = 14 <= 10 + 5, so another page is requested. The footer shows only while
                    // more pages remain.
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        if (!stopLoading) {
                            loadingMore.setVisibility(View.VISIBLE);
                        }
                        // End has been reached
                        loading = true;
                        loadPage(false);
                        //pause all banner ads
                        for (int i = 0; i < articleList.size(); i++) {
                            if (articleList.get(i) instanceof AdView) {
                                AdView mAbstractView = (AdView) articleList.get(i);
                                if (mAbstractView != null)
                                    mAbstractView.pause();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                firstVisibleItem =  mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                // Once scrolling stops, each slot from Constants.mAdPositions that is on screen
                // and not yet in nativePositions is marked pending and requested, so a slot
                // already in the map is not requested again from here.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Check the position of the native ad.
                    int[] mAdPositionList = Constants.mAdPositions;

                    for (int currentPosition : mAdPositionList) {
                        if ((currentPosition >= firstVisibleItem)
                            && (currentPosition <= lastVisibleItem)) {

                            if(!nativePositions.containsKey(currentPosition))
                            {
                                nativePositions.put(currentPosition,false);
                                loadNativeAds(currentPosition);
                            }



                        }

                        //resume all banner ads
                        try {
                            // Resumes the banners that were paused when the last page load
                            // started.
                            for (int i = 0; i < articleList.size(); i++) {
                                if (articleList.get(i) instanceof AdView) {
                                    AdView mAbstractView = (AdView) articleList.get(i);
                                    if (mAbstractView != null)
                                        mAbstractView.resume();

                                }
                            }
                        }catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                    }


                }
            }
        });
        // A pull reloads page 1 and requests the ticker again; when offline, refreshList itself
        // turns the spinner off.
        swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);
            refreshList();
            loadMarqueApi();
        });
        loadMarqueApi();

        return rootView;
    }

    /**
     * Returns true below API 23, when context or permissions is null, or for an empty permissions
     * array; otherwise returns false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Requests an InMobi native ad for one list position, but only when nativePositions already
     * holds false for it, so callers must mark the slot first. On success the ad's title,
     * description and icon url are copied into the Article at that articleList position and the
     * slot turns true; on failure the slot stays false and can be requested again.
     */
    private void loadNativeAds(final int position) {
        if(nativePositions.containsKey(position) && !nativePositions.get(position)) {
            InMobiNative inMobiNative = new InMobiNative(getActivity(), 1457579129200L, new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative) {

                    try {
                        JSONObject loadedAdContent = inMobiNative.getCustomAdContent();
                        Article article;
                        // The list may have changed while the ad loaded; if the row is not an
                        // Article, for example a banner, the ad is dropped and the slot stays
                        // false. A position past the end throws and is logged by the catch below.
                        if(articleList.get(position) instanceof Article){
                             article =(Article) articleList.get(position);
                        }else{
                            return;
                        }
                        if (articleList != null) {
                            article.setNativeadTitle(loadedAdContent.getString("title"));
                            article.setNativeadDescription(loadedAdContent.getString("description"));
                            JSONObject imgObject = loadedAdContent.getJSONObject("icon");
                            article.setNativeadImage(imgObject.getString("url"));
                            // The ad is held weakly per article; mNativeHash keeps it for the
                            // lifecycle calls until onDestroy.
                            mNativeAdMap.put(article, new WeakReference<>(inMobiNative));//Attach a WeakReference of ad for future use
                            if (newsListArrayAdapter != null) {
                                newsListArrayAdapter.notifyDataSetChanged();
                                Log.d("hai", "Placed ad unit (" + inMobiNative.hashCode() + ") at position " + position);
                                // The slot turns true only when an adapter exists to show the ad.
                                nativePositions.put(position,true);
                            }
                        }
                    } catch (Exception ex) {
                        Log.e("hai", ex.toString());
                    }
                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());
                    nativePositions.put(position,false);
                }

                @Override
                public void onAdFullScreenDisplayed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenWillDisplay(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenDismissed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onUserWillLeaveApplication(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdImpressed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdClicked(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {

                }


            });
            try {
                // load() reports back through the listener above; the ad is tracked right away so
                // pause, resume and destroy reach it even before it answers.
                inMobiNative.load();
                if(mNativeHash== null)
                    mNativeHash=new ArrayList<InMobiNative>();
                mNativeHash.add(inMobiNative);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * The pager calls this when the page becomes current or stops being current; isShown records
     * the state and the ticker's selected state follows it.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isShown = menuVisible;
        if (menuVisible) {
            if (marqueeText != null)
                marqueeText.setSelected(true);
        } else {
            if (marqueeText != null)
                marqueeText.setSelected(false);
        }

    }

    /**
     * versionCode of the installed package; the package name comes from the same context, so a
     * lookup failure is turned into a RuntimeException.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
// should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Slides the ticker out and shrinks the list's top padding to dpAsPixels8 to close the gap it
     * leaves.
     */
    private void hideQRBar() {
        try {
            marqueeText.startAnimation(outAnim);
            marqueeText.setVisibility(View.GONE);
            newsListViewRecyclerView.setPadding(0, dpAsPixels8, 0, dpAsPixels8);
    } catch (Exception e) {
            e.printStackTrace();
    }
    }

    /**
     * Reverse of hideQRBar, but only once a ticker response has been applied; it also reselects
     * the text and restores the larger top padding.
     */
    private void showQRBar() {
        try {
        if (isMarqueeAvailable) {
            marqueeText.startAnimation(inAnim);
            marqueeText.setVisibility(View.VISIBLE);
            marqueeText.setSelected(true);
            newsListViewRecyclerView.setPadding(0, dpAsPixels64, 0, dpAsPixels8);
        }
    } catch (Exception e) {
            e.printStackTrace();
    }
}


    /**
     * Resumes every native ad; when this page is the one in view, a new visible period starts for
     * the ping.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (InMobiNative inMobiNative : mNativeHash) {
            inMobiNative.resume();
        }

        if (getUserVisibleHint()) {
            isPingEventSent = false;

            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Sends the ping for the period that is ending, then pauses the native ads and stops any
     * refresh spinner.
     */
    @Override
    public void onPause() {

        super.onPause();
        sendSectionPing();
        // Pause the ad unit when app is not in foreground
        for (InMobiNative inMobiNative : mNativeHash) {
            inMobiNative.pause();
        }
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
    }

    /**
     * Registration lasts from onStart to onStop, so a stopped fragment receives no article, ad,
     * ticker or error events.
     */
    @Override
    public void onStart() {
        super.onStart();
        MMApp.getBus().register(this);
    }



    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }

    /**
     * Offline, it only stops the spinner and shows a toast. Online, it resets paging, banner and
     * native slot state to a fresh page's values and reloads page 1; the lists are cleared when
     * the page-1 result is handled.
     */
    private void refreshList() {
        if (MMApp.get().isInternetPresent()) {
            ApiTime = System.currentTimeMillis();
            isAdLoaded = false;
            isAdCalled = false;
            count = 0;
            lastAdposition = 6;
            otherAdsIndexes.clear();
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;
            nativePositions.clear();
            loadPage(true);
            try {
                // Reports the pull to both the Google Analytics tracker and Firebase Analytics;
                // failures there are only logged and do not affect the reload.
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Pull To Refresh")
                        .setAction("pull")
                        .setLabel("Top News")
                        .build());
                Bundle bundle = new Bundle();
                bundle.putString("PullToRefresh","pull");
                MMApp.getFirebaseAnalytics().logEvent("TopNews", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            swipeContainer.setRefreshing(false);
            if (!MMApp.get().isInternetPresent())
                Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns channelClicked, or an empty string when it was never set or onDestroy has cleared
     * it.
     */
    public String getNewsTags() {
        if (channelClicked != null)
            return channelClicked;
        else
            return "";
    }

    /**
     * Requests the next page from MMApp.callArticleFromDb with this page's position and the
     * "newspageinviewpagerobj" tag that the subscribers filter on. When every page has already
     * been requested, it only hides the footer and loader.
     */
    private void loadPage(boolean showLoader) {
        if (stopLoading) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // With totalPageInt 3, successive calls raise count to 1, 2 and 3 and request those pages;
        // a fourth call makes count 4, fails the check and only hides the indicators. stopLoading
        // usually stops the calls sooner, once page 3 arrives.
        count = count + 1;
        if (count > 0 && count <= totalPageInt) {
            String pageCount = String.valueOf(count);
            String pos = String.valueOf(currentPos);
            // A Firebase trace times each request and onHttpResponseReceived stops it.
            myTraceTopnews = FirebasePerformance.getInstance().newTrace("topnewsrequest");
            myTraceTopnews.start();

            // For the first pager page while it is the selected page, the request is posted 3 s
            // later instead of being sent at once; every other case requests immediately.
            if (getActivity() != null && (((MainActivity) getActivity()).pageselected == currentPos) && (currentPos == 0)) {
                new Handler().postDelayed(() -> MMApp.get().callArticleFromDb(channelClicked, lang, pageCount, pos, showLoader,"newspageinviewpagerobj"), 3000);
            } else
                MMApp.get().callArticleFromDb(channelClicked, lang, pageCount, pos, showLoader,"newspageinviewpagerobj");
        } else {
            if (loadingMore != null)
                loadingMore.setVisibility(View.GONE);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    }
    Button retryButton;
    float scale;

    /**
     * Requests the ticker feed for the current locale through MMApp.callMarquee; getTickerMessage
     * and getTickerError handle the outcome. Offline it hides the ticker instead.
     */
    public void loadMarqueApi() {

        if(MMApp.get().isInternetPresent()) {

            final String marqueeUrl;
            if (lang.equals("cy")) {
                // The current time in milliseconds is appended as a query so each request URL
                // differs from the one before.
                marqueeUrl = "https://feeds-ml.news.example/breakingnews/malayalam.json?" + System.currentTimeMillis();
            } else {
                marqueeUrl = "https://feeds.news.example/breakingnews/english.json?" + System.currentTimeMillis();
            }
            MMApp.get().callMarquee(marqueeUrl,"");
        }else{

            marqueeText.setVisibility(View.GONE);
            newsListViewRecyclerView.setPadding(0, dpAsPixels8, 0, dpAsPixels8);

        }

    }

    /**
     * Applies a ticker response. Headlines are shown only while they are fresh and only on pages
     * titled LatestNews or Top Stories, and stale headlines hide the bar on any page. Parse
     * failures are logged and leave the bar as it was.
     */
    @Subscribe
    public void getTickerMessage(final MarqueeSuccessMessage<ArticleMainObject> tickerSuccessMessage) {
        // Comparing simple class names lets only a payload whose runtime class is
        // ArticleMainObject through.
        if (tickerSuccessMessage != null
                && tickerSuccessMessage.mResponse.getClass()
                .getSimpleName()
                .equals(ArticleMainObject.class.getSimpleName())) {
            ArticleMainObject articleMainObject = tickerSuccessMessage.mResponse;
            if (articleMainObject != null) {
                Articles articles = articleMainObject.getArticles();
                if (articles != null) {
                    if (marqueeList != null) {
                        marqueeList.clear();
                    }

                    String dateString = articles.getLastModified();
                    // lastModified must match this English pattern with the weekday and month
                    // written out; any other form throws ParseException, which the catch below
                    // logs.
                    SimpleDateFormat format = new SimpleDateFormat("EEEE , MMMM dd yyyy HH:mm",
                            Locale.ENGLISH);
                    try {
                        Date date = format.parse(dateString);
                        Calendar calendarMarquee = Calendar.getInstance();
                        calendarMarquee.setTime(date);
                        // The three adds shift the parsed time by a net -5 h 15 min, so a
                        // lastModified of 10:00 gives a cut-off of 04:45 that day; the ticker
                        // stays only while the time from Utils.getGMT() is before that cut-off.
                        calendarMarquee.add(Calendar.HOUR_OF_DAY,-5);
                        calendarMarquee.add(Calendar.MINUTE,-30);
                        calendarMarquee.add(Calendar.MINUTE,15);

                        long getMarqueeTime = calendarMarquee.getTimeInMillis();
                        Calendar currentDate = Utils.getGMT();
                        currentDate.getTimeZone();
                        long getCurrentTime = currentDate.getTimeInMillis();

                        if (getCurrentTime < getMarqueeTime) {
                            if (channelTitle.equalsIgnoreCase("LatestNews") || channelTitle.equalsIgnoreCase("Top Stories"))
                                createMarqueeText(articleMainObject);
                        } else hideQRBar();

                    } catch(Exception e) {
                       e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Any ticker failure hides the bar and marks the ticker unavailable, so scrolling up cannot
     * bring it back until a later response is applied.
     */
    @Subscribe
    public void getTickerError(final MarqueeErrorMessage tickerErrorMessage) {
        if(marqueeText != null){
        hideQRBar();
        isMarqueeAvailable =false;
        }
    }

    /**
     * Adds the response's headlines to marqueeList, joins them into one line and shows the bar
     * above the list with the larger padding; titles A and B give "  •  A  •  B". If the response
     * holds no headlines, or anything throws, the bar is hidden and the small padding restored.
     */
    public void createMarqueeText(ArticleMainObject articleMainObject) {
        try {
            isMarqueeAvailable =true;
            if (marqueeList != null) {
                ArrayList<Article> articleArrayList = articleMainObject.getArticleList();
                marqueeList.addAll(articleArrayList);
                String text = "";
                for (Article article : marqueeList) {
                    text += "  •  " + article.getTitle();
                }
                if(!marqueeList.isEmpty()) {
                    marqueeText.setSelected(true);
                    marqueeText.setVisibility(View.VISIBLE);

                    marqueeText.setText(text);
                    newsListViewRecyclerView.setPadding(0, dpAsPixels64, 0, dpAsPixels8);
                    try {
                        mLayoutManager.scrollToPositionWithOffset(0, 0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {


                    marqueeText.setVisibility(View.GONE);
                    newsListViewRecyclerView.setPadding(0, dpAsPixels8, 0, dpAsPixels8);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            marqueeText.setVisibility(View.GONE);
            newsListViewRecyclerView.setPadding(0, dpAsPixels8, 0, dpAsPixels8);

        }
        // Selection is reapplied on every path, including the failure path.
        if (marqueeText != null)
            marqueeText.setSelected(true);
    }

    /**
     * Handles a failed page request: it stops the spinner, footer and loader, then rebuilds from
     * the last network result in mHashMap, or shows the error view when there is none and the list
     * is empty. While stopOfflineLoading is set it does nothing after stopping the indicators.
     */
    @Subscribe
    public void getNetworkError(final VolleyRequestFailed requestFailed) {
        try {
            // Only failures carrying this page's position and the "newspageinviewpagerobj" type
            // are handled here.
            if(requestFailed._currentPos == currentPos && requestFailed._type.equals("newspageinviewpagerobj")) {

                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (loadingMore != null)
                    loadingMore.setVisibility(View.GONE);
                if (progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }

                if (!stopOfflineLoading) {
                    // mHashMap exists only after at least one "fromNet" message. The rebuild goes
                    // through createListUi, which appends to the current lists and schedules
                    // loadAdPage.
                    if (mHashMap != null) {
                        if (mHashMap.containsKey("fromNet")) {
                            if (mHashMap.containsKey("article")) {
                                ArticleMainObject articleMainObject;
                                if (mHashMap.containsKey("articleModel")) {
                                    articleMainObject = (ArticleMainObject) mHashMap.get("articleModel");
                                } else {
                                    articleMainObject = new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class);
                                }
                                createListUi(articleMainObject, true);
                            }
                        }

                    } else {
                        if (articleList != null && articleList.isEmpty()) {
                            if (unableView != null) {
                                unableView.setVisibility(View.VISIBLE);
                                if (!MMApp.get().isInternetPresent())
                                    unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * On becoming visible, native slot 2 is reset to pending and requested again, through
     * loadinititalAds once data has loaded, or else through loadNativeAdsVisiblehint, which holds
     * the ad until rows exist. A new visible period then starts for the ping. On becoming hidden,
     * the ping for the period that ends is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mNativeHash is created in onCreateView and cleared in onDestroy, so it is recreated here
        // for calls outside that span.
        if(mNativeHash== null)
            mNativeHash=new ArrayList<InMobiNative>();

        if(nativePositions== null)
            nativePositions=new HashMap<>();

        if (isVisibleToUser) {

            if(dataLoaded)
                loadinititalAds();
            else {
                if (nativePositions!= null)
                    nativePositions.put(2,false);
              loadNativeAdsVisiblehint(2);
            }
            isPingEventSent = false;

           startTime = System.currentTimeMillis();
            if(getActivity() != null && ((MainActivity)getActivity()).isfromhome){
                homeChannel = "Home-"+channelTitle;
            } else {
                homeChannel = channelTitle;
            }
        } else {

            sendSectionPing();
        }
    }

    /**
     * Shows a server message in a non-cancelable dialog with HTML title and body, unless the id
     * stored for that language already equals messageId. "mal" uses mal_message_id and any other
     * language uses eng_message_id.
     */
    public void loadMessageDialog(final String title, final String descrption, final String language,final String messageId) {
        String previousMessageId;
        if (language.equals("mal"))
            previousMessageId = appSettings.getString("mal_message_id", "");
        else
            previousMessageId = appSettings.getString("eng_message_id", "");
        // The dialog is shown for any messageId that differs from the stored one, including the
        // first time, when nothing is stored yet.
        if (previousMessageId.equals("") || !previousMessageId.equals(messageId)) {
            // isMsgshown is static, so while this dialog is up no page of any channel opens
            // another message dialog through loadMessageApi.
            isMsgshown = true;
            AlertDialog.Builder mAlert = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
            LayoutInflater alertInflater=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customDialogView=alertInflater.inflate(R.layout.custom_titleview,null);
            TextView customTitle=customDialogView.findViewById(R.id.custom_title);
            customTitle.setText(Html.fromHtml("<b>"+title+"</b>"));
            mAlert.setCustomTitle(customDialogView);
            mAlert.setMessage(Html.fromHtml(descrption));
            mAlert.setCancelable(false);
            final AlertDialog alertDialog = mAlert.create();
                // CLOSE stores messageId for its language, which stops this message from showing
                // on later promo responses, and clears the static flag.
                mAlert.setPositiveButton("CLOSE", (dialogInterface, i) -> {

                    if (language.equals("mal"))
                        appSettings.edit().putString("mal_message_id", messageId).apply();
                    else
                        appSettings.edit().putString("eng_message_id", messageId).apply();
                    isMsgshown = false;
                    alertDialog.cancel();
                });

            if (!alertDialog.isShowing())
                mAlert.show();
        }
    }

    /**
     * Reads the "msg" block and picks the "mal" entry when MMApp.get().lang is "cy", or the "eng"
     * entry otherwise. Each entry needs title, description, language and msgId; a missing key
     * throws JSONException, which is logged, and no dialog is shown.
     */
    public void loadMessageApi(JSONObject object) {
        try {
            //handling message
            JSONObject msgObj = object.getJSONObject("msg");
            String title;
            String description;
            String language;
            JSONObject mObj;
            String messageId;
            if (MMApp.get().lang.equals("cy")) {
                if (msgObj.has("mal")) {
                    mObj = msgObj.getJSONObject("mal");
                    title = mObj.getString("title");
                    description = mObj.getString("description");
                    language = mObj.getString("language");
                    messageId = mObj.getString("msgId");
                    if(!isMsgshown)
                        loadMessageDialog(title, description, language, messageId);
                }
            } else {
                if (msgObj.has("eng")) {
                    mObj = msgObj.getJSONObject("eng");
                    title = mObj.getString("title");
                    description = mObj.getString("description");
                    language = mObj.getString("language");
                    messageId = mObj.getString("msgId");
                    if(!isMsgshown)
                        loadMessageDialog(title, description, language, messageId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks slot 2 pending and requests it 100 ms later through loadNativeAds, which needs an
     * Article at articleList index 2 by then.
     */
    public void loadinititalAds() {
        nativePositions.put(2, false);
        new Handler().postDelayed(() -> loadNativeAds(2), 100);

    }

    /**
     * Copies the held native ad's title, description and icon url into newsList entry pos, records
     * it in mNativeAdMap and refreshes the adapter. It does nothing until there are enough
     * articles and an ad is held, so both createListUi and the ad callback call it and whichever
     * runs second places the ad.
     */
    public void setAdData(int pos) {
        try {
            if (newsList == null || newsList.size() <= pos)
                return;
            if (nativeadcontentNative != null) {
                JSONObject ad = nativeadcontentNative.getCustomAdContent();
                newsList.get(pos).setNativeadDescription(ad.getString("description"));
                newsList.get(pos).setNativeadTitle(ad.getString("title"));
                JSONObject imgObject = ad.getJSONObject("icon");
                newsList.get(pos).setNativeadImage(imgObject.getString("url"));
                mNativeAdMap.put(newsList.get(pos), new WeakReference<>(nativeadcontentNative));//Attach a WeakReference of ad for future use
                if (newsListArrayAdapter != null){
                    newsListArrayAdapter.notifyDataSetChanged();
                Log.d("haiii", "Placed ad unit (" + nativeadcontentNative.hashCode() + ") at position " + pos);
                nativePositions.put(pos, true);}
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a pending slot in nativePositions, like loadNativeAds, but keeps the loaded ad in
     * nativeadcontentNative instead of writing into articleList. The ad goes to index 2 through
     * setAdData right away if data has loaded, or later from createListUi; a failure is only
     * logged.
     */
    private void loadNativeAdsVisiblehint(final int position) {
        if(nativePositions.containsKey(position) && !nativePositions.get(position)) {
            InMobiNative inMobiNative = new InMobiNative(getActivity(), 1457579129200L, new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative) {

                    try {
                        nativeadcontentNative = inMobiNative;
                        if (dataLoaded) {
                            setAdData(2);


                        }
                    } catch (Exception ex) {
                        Log.e("hai", ex.toString());
                    }
                }

                @Override
                public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                    Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());
                }

                @Override
                public void onAdFullScreenDisplayed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenWillDisplay(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdFullScreenDismissed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onUserWillLeaveApplication(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdImpressed(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdClicked(@NonNull InMobiNative inMobiNative) {

                }

                @Override
                public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {

                }


            });
            inMobiNative.load();
            mNativeHash.add(inMobiNative);
        }
    }

    /**
     * Destroys every native ad and every banner still in articleList, then drops the references to
     * views, lists and settings; delayed work posted earlier will find these fields null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNativeHash != null) {
            for (InMobiNative inMobiNative : mNativeHash) {
                inMobiNative.destroy();
            }
        }
        if (articleList != null) {
            for (Object item : articleList) {
                if (item instanceof AdView)
                    ((AdView) item).destroy();
            }
        }

        mHashMap = null;
        inAnim = null;
        outAnim = null;
        mHashMap = null;
        contextWeakReference = null;
        activityWeakReference = null;
        newsListViewRecyclerView = null;
        mLayoutManager = null;
        settings = null;
        articleList = null;
        newsList = null;
        marqueeList = null;
        loadingMore = null;
        channelClicked = null;
        progressBar = null;
        newsListArrayAdapter = null;
        swipeContainer = null;
        url = null;
        lang = null;
        screenDpi = null;
        unableView = null;
        marqueeText = null;
        mNoificationMsg = null;
        mPid = null;
        mNativeAdMap = null;
        mNativeHash = null;
    }

    /**
     * On view teardown, sends the ping if none has gone out for the current period;
     * sendSectionPing itself does nothing when no period is open.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isPingEventSent) {
            sendSectionPing();
        }

    }
    /**
     * Sends the time spent since startTime together with homeChannel and scrollDepth; a period
     * from 10 000 ms to 25 000 ms sends 15 000 ms. startTime then goes back to 0, so later calls
     * from onPause, setUserVisibleHint or onDestroyView do not send again. Failures are ignored.
     */
    private void sendSectionPing() {
        try {
                if (startTime > 0) {
                    stopTime = System.currentTimeMillis();
                    long timeSpent = stopTime - startTime;
                    // Send Tracker Data
                    isPingEventSent = true;
                    TrackerEvents.trackChannelPing(com.renvofen.lens.Tracker.instance(), getContext(),
                            homeChannel, scrollDepth, timeSpent);
                    // Reset the counter
                    startTime = 0;
                }
            } catch (Exception ignored) {
        }
    }
    /**
     * Asks MMApp for promo/config data for this page position unless a channel promo was already
     * found; getAdvList handles the result.
     */
    private void loadAdPage() {
        if(!isAdLoaded) {
            if(MMApp.get().isInternetPresent()) {
                MMApp.get().callAdFromApi(currentPos);
            }

        }
    }

    /**
     * Static, so every instance of this fragment shares it: one message dialog at a time across
     * all pages.
     */
    static Boolean isMsgshown = false;

    /**
     * Handles a promo/config event after storing its JSON in MMApp. Position -10 inserts a news
     * alert row, a position equal to this page runs setPromotionalList, and any other position
     * only reaches the banner and ticker steps. Pages titled LatestNews, Top Stories or the third,
     * escaped title then try to insert the banner.
     */
    @Subscribe
    public void getAdvList(ReceiveAdvMainMessage receiveAdvMainMessage) {
        try {
            JSONObject mObj = receiveAdvMainMessage.jsonObject;
            MMApp.get().setPromoJsonObject(mObj);
            if (receiveAdvMainMessage.position == -10) {
                //News Alerts
                if (!MMApp.get().isNewsAlertShown()) {
                    // The alert row is added only while MMApp.isNewsAlertShown is false, only when
                    // this page was given a notification message and only on the three top-news
                    // titles.
                    if (articleList != null && mNoificationMsg != null && (channelTitle.equalsIgnoreCase("LatestNews") || channelTitle.equalsIgnoreCase("Top Stories") || channelTitle.equalsIgnoreCase("\u0d1f\u0d4b\u0d2a\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d"))) {
                        Article article = new Article();
                        article.setMmNotification(mNoificationMsg);
                        article.setmPid(mPid);
                        article.setNotificationPowered("");
                        article.setNewsType("ALERT");
                        article.setMmNotificationTitle(mNoificationTitle);
                        // Index 1 places the alert directly after the first row; contains() uses
                        // Article equality to skip a repeat.
                        if (!articleList.contains(article)) {
                            articleList.add(1, article);
                            otherAdsIndexes.add(1);
                            MMApp.get().setNewsAlertShown(true);
                        }
                        newsListArrayAdapter.notifyItemInserted(1);
                    }
                }
            } else if (receiveAdvMainMessage.position == currentPos) {
                setPromotionalList(mObj);
                try {
                    // getString throws when the key is missing, so a response without it is only
                    // logged by the inner catch and the steps below still run.
                    String imgurl = mObj.getString("chuttuvattom");
                    if (imgurl != null) {
                        MMApp.get().setChuttuvattomImageUrl(imgurl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (channelTitle.equalsIgnoreCase("LatestNews") || channelTitle.equalsIgnoreCase("Top Stories") || channelTitle.equalsIgnoreCase("\u0d1f\u0d4b\u0d2a\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d")) {
                System.out.println("channelTitle getAdvList 00 ml "+ channelTitle);
                showMrecBannerAds();
           }
      if(marqueeText !=null){
          marqueeText.requestFocus();
          marqueeText.setSelected(true);}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies one promo/config JSON in a fixed order: sponsored list, server message, cache purge,
     * election data, channel adverts, promo rows with the news alert, update dialog and
     * interstitial settings. Each block acts only when its key is present; a JSON error outside an
     * inner try skips every later block through the outer catch.
     */
    public void setPromotionalList(JSONObject mObj) {

        try {
            if (mObj.has("sponsored")) {
                JSONArray mJsonArray = mObj.getJSONArray("sponsored");
                MMApp.get().setSponseredJsonArray(mJsonArray);
            }

            if (mObj.has("msg")) {
                loadMessageApi(mObj);
            }

            // purgeCache is kept per language, with "purge" as the first-run default. The first
            // value seen is only stored; after that, a server value that differs from the stored
            // one makes MMApp request the language's channel feed with the new value.
            if (mObj.has("purgeCache")) {
                String purgeCache = mObj.getString("purgeCache");
                String purgeCacheSetting = "";
                if (lang.equals("cy"))
                    purgeCacheSetting = appSettings.getString("purgecache_mal", "purge");
                else
                    purgeCacheSetting = appSettings.getString("purgecache_eng", "purge");

                if (!purgeCacheSetting.equals(purgeCache)) {
                    //PurGe Api
                    if (purgeCacheSetting.equals("purge")) {
                        if (lang.equals("cy"))
                            appSettings.edit().putString("purgecache_mal", purgeCache).apply();
                        else
                            appSettings.edit().putString("purgecache_eng", purgeCache).apply();
                    } else {

                            if (lang.equals("cy")) {
                                MMApp.get().callChannelForPurGe("https://feeds-ml.news.example/content/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing.feed.json", purgeCache);
                            } else {
                                MMApp.get().callChannelForPurGe("https://feeds.news.example/content/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel.feed.json", purgeCache);
                            }

                    }
                }
            }

            // handleElectionData has its own catch, so poll errors do not stop the blocks below.
            handleElectionData(mObj);
            HashMap<String, JSONObject> mPromoHash = new HashMap<>();
            final HashMap<Integer, JSONObject> mChannelAdvtHash = new HashMap<>();
            // Each channel advert object is keyed by its array index, from 0 up, and posted on the
            // bus as ChannelAdvts.
            if (mObj.has("channelAdvts")) {
                JSONArray mArray = mObj.getJSONArray("channelAdvts");
                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject jObj = mArray.getJSONObject(i);
                    mChannelAdvtHash.put(i, jObj);
                }
                ChannelAdvts channelAdvts = new ChannelAdvts(mChannelAdvtHash);
                MMApp.getBus().post(channelAdvts);
            }

            // Each key under "advts" maps to one object; the whole map is saved in MMApp and
            // posted as PromoNews. A bad entry ends the copy there, but the partial map is still
            // saved and posted.
            if (mObj.has("advts")) {
                try {
                    JSONObject jObject = mObj.getJSONObject("advts");
                    Iterator<?> keys = jObject.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        JSONObject value = jObject.getJSONObject(key);
                        mPromoHash.put(key, value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("mm", "e:" + e.getMessage());
                }

                MMApp.get().setmPromoHashmapObjects(mPromoHash);
                MMApp.getBus().post(new PromoNews(mPromoHash));
                Log.d("anu","posting promo");
                // This channel's entry is found by its Base64 key; each inner key is passed to
                // parsePromo as the articleList index to insert at, and errors in this loop are
                // ignored.
                if (mPromoHash.containsKey(Base64ChannelClicked)) {
                    isAdLoaded = true;
                    try {
                        JSONObject jsonPobj = mPromoHash.get(Base64ChannelClicked);
                     Iterator<?> keysList = jsonPobj.keys();
                      while (keysList.hasNext()) {
                        String key = (String) keysList.next();
                          JSONObject valueObj = jsonPobj.getJSONObject(key);
                          parsePromo(valueObj,key);
                      }
                    } catch (Exception e) {
                    }
                }
                if (!MMApp.get().isNewsAlertShown()) {
                    if (mNoificationMsg != null) {
                        if (channelTitle.equalsIgnoreCase("LatestNews") || channelTitle.equalsIgnoreCase("Top Stories") || channelTitle.equalsIgnoreCase("\u0d1f\u0d4b\u0d2a\u0d4d \u0d28\u0d4d\u0d2f\u0d42\u0d38\u0d4d")) {
                            Article article = new Article();
                            article.setMmNotification(mNoificationMsg);
                            article.setMmNotificationTitle(mNoificationTitle);
                            article.setmPid(mPid);
                            try {
                                if (MMApp.get().getSponseredJsonArray() != null) {
                                    // One sponsored entry is picked at random for the alert: its
                                    // addUri becomes the powered-by value and the locale's url
                                    // field becomes engUrl. An empty array makes nextInt throw;
                                    // the catch logs it and the alert is added without sponsor
                                    // fields.
                                    Random r = new Random();
                                    int randomValue = r.nextInt(MMApp.get().getSponseredJsonArray().length());
                                    JSONObject selectedJsObj = MMApp.get().getSponseredJsonArray().getJSONObject(randomValue);
                                    if (selectedJsObj != null) {
                                        if (selectedJsObj.has("addUri")) {
                                            String addUti = selectedJsObj.getString("addUri");
                                            if (selectedJsObj.has("adId")) {
                                                article.setAdId(selectedJsObj.getString("adId"));
                                            }
                                            if (addUti != null && !addUti.equals("")) {
                                                article.setNotificationPowered(addUti);
                                                String url = null;
                                                if (lang.equals("cy")) {
                                                    if (selectedJsObj.has("url")) {
                                                        url = selectedJsObj.getString("url");
                                                    }
                                                } else {
                                                    if (selectedJsObj.has("engUrl")) {
                                                        url = selectedJsObj.getString("engUrl");
                                                    }
                                                }
                                                article.setEngUrl(url);
                                            }
                                        }
                                    }
                                }
                            } catch (ArrayIndexOutOfBoundsException Ae) {
                                Ae.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            article.setNewsType("ALERT");
                            // Inserted at index 1, directly after the first row, and recorded in
                            // otherAdsIndexes.
                            if (!articleList.contains(article)) {
                                articleList.add(1, article);
                                otherAdsIndexes.add(1);
                                newsListArrayAdapter.notifyItemInserted(1);
                            }

                        }
                    }
                }
                // Requests native slot 2 again against the list as it stands after the inserts
                // above.
                loadinititalAds();
            }

           // The update dialog is offered once: after it shows, ISUPDATESHOW is stored as true and
           // this block no longer calls showVersionDialog.
           if (mObj.has("versions")) {
               try {
                   JSONObject versionObj = mObj.getJSONObject("versions");
                   if (versionObj.has("android")) {
                       JSONObject mObject = versionObj.getJSONObject("android");
                       String title = null, url = null, description = null, versionNum = null, forceUpdate = null, versionUpdateTimes = null;
                       if (mObject.has("title")) {
                           title = mObject.getString("title");
                       }
                       if (mObject.has("url")) {
                           url = mObject.getString("url");
                       }

                       if (mObject.has("description")) {
                           description = mObject.getString("description");
                       }
                       if (mObject.has("versionNum")) {
                           versionNum = mObject.getString("versionNum");
                       }
                       if(mObject.has("forceUpdate")){
                           forceUpdate = mObject.getString("forceUpdate");
                       }
                       if(mObject.has("versionUpdateTimes")){
                           versionUpdateTimes = mObject.getString("versionUpdateTimes");
                       }
                       int versionInt = getAppVersion(contextWeakReference.get());
                       isVersionShown = settings.getBoolean("ISUPDATESHOW", false);
                       if (!isVersionShown && versionNum != null)
                           showVersionDialog(title, url, description, versionNum, versionInt, forceUpdate, versionUpdateTimes);
                   }

               } catch (Exception e) {
                   e.printStackTrace();
               }
           }

            //Interstitial
            if(mObj.has("interstitial"))
            {
                // Each interstitial setting is an int handed to MMApp for the home, details,
                // sections and subsections screens; getInt throws on a non-numeric value, which
                // the outer catch logs.
                JSONObject interObj=mObj.getJSONObject("interstitial");

                if(interObj.has("home")) {
                    int intValue = interObj.getInt("home");
                    MMApp.get().setShowHomeInterstitial(intValue);
               }
                if(interObj.has("details")) {

                    int intValue = interObj.getInt("details");
                    MMApp.get().setShowDetailsInterstitial(intValue);
                }
                if(interObj.has("sections")) {

                    int intValue = interObj.getInt("sections");
                    MMApp.get().setShowSectionsInterstitial(intValue);
                }
                if(interObj.has("subsections")) {
                    int intValue = interObj.getInt("subsections");
                    MMApp.get().setShowSubSectionsInterstitial(intValue);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds an ElectionCustomFields only when "showpolls" is present and posts it as ShowPolls
     * only when that flag is true. A missing title or menu name becomes an empty string through
     * optString, and Gson maps pollEvents onto PollEvent objects.
     */
    private void handleElectionData(JSONObject mObj) {
        try{
        if (mObj.has("showpolls")){
           ElectionCustomFields electionCustomFields =new ElectionCustomFields();
            boolean showPolls =mObj.getBoolean("showpolls");
            if (mObj.has("polls")) {
            JSONObject pollObj = mObj.getJSONObject("polls");
                electionCustomFields.setTitle(pollObj.optString("title"));
                electionCustomFields.setMenuNameEng(pollObj.optString("menuNameEng"));
                electionCustomFields.setMenuNameMal(pollObj.optString("menuNameMal"));
            }
            JSONArray pollEvents = mObj.optJSONArray("pollEvents");
            if(pollEvents!=null && pollEvents.length() >0){
                Gson gson = new GsonBuilder().create();
                ElectionCustomFields.PollEvent[] pollEvent = gson.fromJson(pollEvents.toString(), ElectionCustomFields.PollEvent[].class);
                electionCustomFields.setPollevent(Arrays.asList(pollEvent));
            }

            if(showPolls){
                MMApp.getBus().post(new ShowPolls(electionCustomFields));
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Entry point from getAdvList for the banner; every check is made in addMrecBannerAds.
     */
    private void showMrecBannerAds() {

        addMrecBannerAds();
}

    /**
     * Turns one promo object into an Article and inserts it at the articleList index given by
     * position, a decimal string such as "4". The news type is the eventType's name when addType
     * is "banner" and that name plus "_NATIVE" otherwise, so "web" with addType "native" gives
     * "AD_NATIVE".
     */
    public void parsePromo(JSONObject covidObjAd,String position){
        try {

            Article covidAd = new Article();
            if (covidObjAd.has("description")) {
                covidAd.setDescription(covidObjAd.getString("description"));
            }

            if (covidObjAd.has("adId")) {
                covidAd.setAdId(covidObjAd.getString("adId"));
            }

            // lang "cy" reads "url", any other locale reads "engUrl"; article urls below use the
            // same split.
            if (lang.equals("cy")) {
                if (covidObjAd.has("url")) {
                    covidAd.setUrl(covidObjAd.getString("url"));
                }
            } else {
                if (covidObjAd.has("engUrl")) {
                    covidAd.setUrl(covidObjAd.getString("engUrl"));
                }
            }

            // The screenDpi field is switched here: with an "img" key the image lookup below reads
            // "img", otherwise the key from the screen_dpi resource. The field keeps this value
            // after the call.
            if(covidObjAd.has("img")){
                screenDpi = "img";
                covidAd.setImgMob(covidObjAd.getString("img"));
            }else {
                screenDpi = getResources().getString(R.string.screen_dpi);
            }

            if (covidObjAd.has("title")) {
                covidAd.setTitle(covidObjAd.getString("title"));
            }
            if (covidObjAd.has("description")) {
                covidAd.setDescription(covidObjAd.getString("description"));
            }

            // covidDiary and web set their types in the first chain; game is tested on its own,
            // and its else branch handles channel and article.
            if (covidObjAd.has("eventType")) {
                if (covidObjAd.getString("eventType").equals("covidDiary")) {
                    if (covidObjAd.getString("addType").equals("banner")) {
                        covidAd.setNewsType("covidDiary");

                    } else {
                        covidAd.setNewsType("covidDiary_NATIVE");
                    }
                } else if (covidObjAd.getString("eventType").equals("web")) {
                    if (covidObjAd.getString("addType").equals("banner")) {
                        covidAd.setNewsType("AD");

                    } else {
                        covidAd.setNewsType("AD_NATIVE");
                    }

                    if (covidObjAd.has("ext")) {
                        covidAd.setExt(covidObjAd.getString("ext"));
                    }
                }
                if (covidObjAd.getString("eventType").equals("game")) {
                    String customerId = covidObjAd.getString("contestId");
                    if (covidObjAd.getString("addType").equals("banner")) {
                        covidAd.setNewsType("game");
                    } else {
                        covidAd.setNewsType("game_NATIVE");
                    }

                    // A live contest replaces the game type set just above with "live" or
                    // "live_NATIVE"; contestId is required and stored as customerId.
                    if (covidObjAd.has("contestType") && covidObjAd.getString("contestType").equals("live")) {
                        if (covidObjAd.getString("addType").equals("banner")) {
                            covidAd.setNewsType("live");
                        } else {
                            covidAd.setNewsType("live_NATIVE");
                        }
                    }

                    covidAd.setCustomerId(customerId);
                } else {
                    // Channel promos read parent and child positions from the locale's own keys;
                    // without a child key the promo gets a "pager" type and a parent position
                    // only.
                    if (covidObjAd.getString("eventType").equals("channel")) {
                        if (lang.equals("cy")) {
                            if (covidObjAd.has("malChildPos")) {
                                if (covidObjAd.getString("addType").equals("banner")) {
                                    covidAd.setNewsType("channel");
                                } else {
                                    covidAd.setNewsType("channel_NATIVE");
                                }

                                covidAd.setParentPosition(covidObjAd.getInt("malParentPos"));
                                covidAd.setChildPosition(covidObjAd.getInt("malChildPos"));

                            } else {
                                if (covidObjAd.getString("addType").equals("banner")) {
                                    covidAd.setNewsType("pager");
                                } else {
                                    covidAd.setNewsType("pager_NATIVE");
                                }

                                covidAd.setParentPosition(covidObjAd.getInt("malParentPos"));

                            }
                        } else {
                            if (covidObjAd.has("engChildPos")) {
                                if (covidObjAd.getString("addType").equals("banner")) {
                                    covidAd.setNewsType("channel");
                                } else {
                                    covidAd.setNewsType("channel_NATIVE");
                                }

                                covidAd.setParentPosition(covidObjAd.getInt("engParentPos"));
                                covidAd.setChildPosition(covidObjAd.getInt("engChildPos"));

                            } else {
                                if (covidObjAd.getString("addType").equals("banner")) {
                                    covidAd.setNewsType("pager");
                                } else {
                                    covidAd.setNewsType("pager_NATIVE");
                                }

                                covidAd.setParentPosition(covidObjAd.getInt("engParentPos"));

                            }

                        }
                    } else if (covidObjAd.getString("eventType").equals("article")) {
                        if(lang.equals("cy"))
                        {
                            if(covidObjAd.has("url")){
                                covidAd.setArticleUrl(covidObjAd.getString("url"));
                            }
                        }else{
                            if(covidObjAd.has("engUrl")){
                                covidAd.setArticleUrl(covidObjAd.getString("engUrl"));
                            }
                        }

                        if (covidObjAd.getString("addType").equals("banner")) {
                            covidAd.setNewsType("article");
                        } else {
                            covidAd.setNewsType("article_NATIVE");
                        }
                    }
                }
            }

            // Insertion needs a non-empty image url under the current screenDpi key, or an empty
            // value with a native type, which gets the "native_image" marker. A non-numeric
            // position is logged and nothing is inserted.
            if (covidObjAd.has(screenDpi)) {
                String imgurl = covidObjAd.getString(screenDpi);
                if (imgurl != null && !imgurl.equals("")) {
                    covidAd.setScreenDpiS(imgurl);
                    if (articleList != null) {
                        try {
                            int indexPosition = Integer.parseInt(position);
                            // The index must be below the current size: with 3 rows, position "3"
                            // is skipped rather than appended.
                            if (articleList.size() > indexPosition) {
                                if (!articleList.contains(covidAd)) {
                                    articleList.add(indexPosition, covidAd);
                                    otherAdsIndexes.add(indexPosition);
                                    newsListArrayAdapter.notifyDataSetChanged();
                                }
                            }

                        } catch (NumberFormatException ne) {
                            ne.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (covidAd.getNewsType().toLowerCase().contains("native")) {
                        covidAd.setScreenDpiS("native_image");
                        if (articleList != null) {
                            try {
                                int indexPosition = Integer.parseInt(position);
                                if (articleList.size() > indexPosition) {
                                    if (!articleList.contains(covidAd)) {
                                        articleList.add(indexPosition, covidAd);
                                        otherAdsIndexes.add(indexPosition);
                                        newsListArrayAdapter.notifyDataSetChanged();
                                    }
                                }

                            } catch (NumberFormatException ne) {
                                ne.printStackTrace();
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

    /**
     * Handles page data for this page. With an "article" entry, a "fromNet" message is stored in
     * mHashMap and appended without the promo request, and any other message is appended with it;
     * page "1" clears both lists first. Without an "article" entry, the error view shows if
     * nothing is listed, and stopOfflineLoading is set.
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage receiveArticleMessage) {
        HashMap<String, Object> mTempHashMap = receiveArticleMessage.hashMap;
        if (receiveArticleMessage.currentPos == currentPos && receiveArticleMessage.type.equals("newspageinviewpagerobj")) {
            if (mTempHashMap.containsKey("article")) {
                if (mTempHashMap != null) {
                    if (mTempHashMap.containsKey("count")) {
                        String count = (String) mTempHashMap.get("count");
                        if (count.equals("1")) {
                            if (newsList != null) {
                                newsList.clear();
                            }
                            if (articleList != null) {
                                articleList.clear();
                            }
                        }
                    }
                    if (mTempHashMap.containsKey("fromNet")) {

                        // mHashMap keeps the latest network result so getNetworkError can rebuild
                        // from it.
                        if (mHashMap == null) {
                            mHashMap = new HashMap<>();
                            mHashMap.putAll(mTempHashMap);
                        } else
                            mHashMap.putAll(mTempHashMap);
                        ArticleMainObject articleMainObject;
                        if (mTempHashMap.containsKey("articleModel")) {
                            articleMainObject = (ArticleMainObject) mTempHashMap.get("articleModel");
                        } else {
                            // With no parsed model in the message, the JSON string is read from
                            // mHashMap, which already holds this message's article after the
                            // putAll above.
                            articleMainObject = new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class);
                        }

                        if (mTempHashMap.containsKey("count")) {
                            String count = (String) mTempHashMap.get("count");
                            if (count.equals("1")) {
                                if (newsList != null) {
                                    newsList.clear();
                                }
                                if (articleList != null) {
                                    articleList.clear();
                                }
                            }
                        }
                        createListUi(articleMainObject, false);
                    }
                }

                if (mTempHashMap != null
                ) {
                    // A message without "fromNet" is appended with isLoadAdPage true, so the promo
                    // request follows.
                    if (!mTempHashMap.containsKey("fromNet")) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        ArticleMainObject articleMainObject;
                        if (mTempHashMap.containsKey("articleModel")) {
                            articleMainObject = (ArticleMainObject) mTempHashMap.get("articleModel");
                        } else {
                            articleMainObject = new Gson().fromJson((String) mTempHashMap.get("article"), ArticleMainObject.class);
                        }
                        createListUi(articleMainObject, true);

                    }
                    stopOfflineLoading = false;
                }
            } else {
                if (mTempHashMap != null) {
                    if (!mTempHashMap.containsKey("fromNet")) {
                        if (articleList != null && articleList.isEmpty()) {
                            if (unableView != null) {
                                unableView.setVisibility(View.VISIBLE);
                                if (!MMApp.get().isInternetPresent())
                                    unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                        if (loadingMore != null)
                            loadingMore.setVisibility(View.GONE);
                    }
                }
                // Records that no article data came back, which stops getNetworkError from
                // rebuilding the list.
                stopOfflineLoading = true;
            }
        }
    }

    /**
     * Receives the same ReceiveArticleMessage events as getArticleList; only the position value
     * 1001001 produces the no-data toast.
     */
    @Subscribe
    public void getDBError(ReceiveArticleMessage receiveArticleMessage) {
        HashMap<String, Object> mTempHashMap = receiveArticleMessage.hashMap;
        if (receiveArticleMessage.currentPos == 1001001) {
            Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles a network response for this page and locale. It stops both performance traces,
     * stores the page in the database through MMApp with its count, channel and position, then
     * appends the first ArticleMainObject with the promo request enabled. Page "1" clears the
     * lists before appending.
     */
    @Subscribe
    public void onHttpResponseReceived(
            final VolleySuccesArticleMainObject<ArticleMainObject[]> successStringMessage) {
        try {
            if (successStringMessage.mCurrentPos == currentPos
                    && successStringMessage.mLang.equals(lang)) {

                // Stops MMApp's splash-to-top-news trace if it exists.
                if (MMApp.get().getSplashToTopnewsTrace() != null) {
                    MMApp.get().getSplashToTopnewsTrace().stop();
                }
                myTraceTopnews.stop();
                if (successStringMessage.mType.equals("newspageinviewpagerobj")) {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    if (progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                    if (successStringMessage.mResponse.getClass().getSimpleName()
                            .equals(ArticleMainObject[].class.getSimpleName())) {
                        ArticleMainObject[] mResponse = successStringMessage.mResponse;
                        if (mResponse != null) {
                            if (mResponse.length > 0) {
                                if (mResponse[0].getArticles() != null) {
                                    String mChannelClickedItem = successStringMessage.mChannelClicked;
                                    String mLanguage = successStringMessage.mLang;
                                    String mCount = successStringMessage.mCount;
                                    if (mCount.equals("1")) {
                                        if (newsList != null) {
                                            newsList.clear();
                                        }
                                        if (articleList != null) {
                                            articleList.clear();
                                        }
                                    }

                                    stopOfflineLoading = false;
                                    // This local string shadows the currentPos field inside this
                                    // block only.
                                    String currentPos = String.valueOf(successStringMessage.mCurrentPos);
                                    HashMap<String, Object> mTempHashMap = new HashMap<>();
                                    mTempHashMap.put("article", mResponse[0]);
                                    mTempHashMap.put("expiryTime", "3");
                                    mTempHashMap.put("lang", mLanguage);
                                    mTempHashMap.put("channelClicked", mChannelClickedItem);
                                    mTempHashMap.put("count", mCount);
                                    mTempHashMap.put("currentPos", currentPos);
                                    MMApp.get().insertTopNewsToDatabase(mTempHashMap);
                                    if (mCount.equals("1")) {

                                        if (newsList != null) {
                                            newsList.clear();
                                        }


                                        if (articleList != null) {
                                            articleList.clear();
                                        }
                                    }
                                    createListUi(mResponse[0], true);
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

    /**
     * Appends one page to articleList and newsList, updates paging state and scroll depth, hides
     * every loader and refreshes the adapter. When the list is not empty and isLoadAdPage is true
     * it requests promo data 500 ms later; with more than two rows it queues native slot 2, and
     * finally it places any held native ad through setAdData(2).
     */
    private void createListUi(ArticleMainObject articleMainObject, boolean isLoadAdPage) {
        Articles articles = articleMainObject.getArticles();
        int newsListPosition = newsList.size();
        int articleListPosition = articleMainObject.getArticleList().size();
        articleList.addAll(articleList.size(), articleMainObject.getArticleList());
        newsList.addAll(newsListPosition, articleMainObject.getArticleList());

        String totalPages = articles.getTotalPages();
        if (loadingMore != null)
            loadingMore.setVisibility(View.GONE);
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (swipeContainer != null)
            swipeContainer.setRefreshing(false);
        if (totalPages != null) {
            // totalPages must be a decimal string; once count equals it, stopLoading ends paging,
            // so with totalPages "3" the arrival of page 3 sets it.
            totalPageInt = Integer.parseInt(totalPages);
            totalPagefloat = Float.parseFloat(totalPages);
            if (count == totalPageInt) {
                stopLoading = true;
            }
        }
        String currentPage = articles.getPage();
        if (currentPage != null) {
            currentPagefloat = Float.parseFloat(currentPage);
        }
        if (currentPage != null && totalPages != null) {
            // scrollDepth is the share of pages loaded: page "2" of "5" gives (int)(100 * 0.4) =
            // 40.
            scrollDepth = (int) (100 * Float.valueOf(currentPagefloat / totalPagefloat));
        }
        if (newsList != null) {
            if (!newsList.isEmpty()) {
                newsListArrayAdapter.notifyDataSetChanged();
                if (unableView != null)
                    unableView.setVisibility(View.GONE);
                if (isLoadAdPage) {
                    new Handler().postDelayed(() -> loadAdPage(), 500);
                }
            } else {
                if (unableView != null) {
                    unableView.setVisibility(View.VISIBLE);
                    if (!MMApp.get().isInternetPresent())
                        unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                }
            }
        }
        // Slot 2 is queued here only while it is absent from nativePositions, so later pages do
        // not queue it again.
        if(articleList!=null){
            if(articleList.size()>2){
                 if(!nativePositions.containsKey(2)) {
                    nativePositions.put(2, false);
                    new Handler().postDelayed(() -> loadNativeAds(2), 300);
                 }

            }
        }
        // dataLoaded lets setUserVisibleHint and the held-ad callback place ads into rows that now
        // exist.
        dataLoaded = true;
        setAdData(2);
        if (marqueeText != null)
            marqueeText.setSelected(true);
    }

    /**
     * Builds a medium-rectangle banner and inserts it at lastAdposition when the list is longer
     * than that index, the row there is not already a banner and isAdCalled is false. With
     * lastAdposition 6 and ten rows the banner becomes row 6 and the old row 6 moves to 7.
     */
    private void addMrecBannerAds () {
        try {
            if(getActivity() != null) {
                AdView mLastAdView = new AdView(getActivity());
                mLastAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                mLastAdView.setAdUnitId("/000000000/AD_UNIT_ID_PLACEHOLDER");
                if (lastAdposition < articleList.size() && !(articleList.get(lastAdposition) instanceof AdView)) {
                    if (!isAdCalled) {
                        isAdCalled = true;
                        articleList.add(lastAdposition, mLastAdView);
                        System.out.println("channelTitle getAdvList 00 ml" + mLastAdView.getAdUnitId());
                        loadBannerAd(lastAdposition);
                        notifyAdapter();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full adapter refresh used after banner inserts and removals; exceptions from the adapter are
     * logged.
     */
    private void notifyAdapter() {
        try {
            if (newsListArrayAdapter != null) {
                newsListArrayAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the listener and starts the request for the banner at index. The row must already
     * be an AdView, and any other object throws. On failure the banner is removed from
     * articleList, the adapter is refreshed and isAdCalled is cleared so a later promo event can
     * insert a new banner.
     */
    private void loadBannerAd(int index) {
        if (index >= articleList.size()) {
            return;
        }
        Object item = articleList.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        final AdView adView = (AdView) item;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isAdCalled = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (articleList != null) {
                    articleList.remove(adView);
                }
                notifyAdapter();
                isAdCalled = false;
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened();
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
    }



    /**
     * Compares the server's versionNum, a decimal string, with the installed versionCode. A
     * greater server number shows AppVersionDialog and stores ISUPDATESHOW; otherwise
     * version_dialog_show_count is reset to 0. versionNum "120" against versionCode 118 shows the
     * dialog, and a non-numeric versionNum is logged and shows nothing.
     */
    public void showVersionDialog(final String title, final String url, final String description, final String versionNum, final int versionInt, final String forceUpdate, final String versionUpdateTimes) {
        if (versionNum != null) {
                try {
                    if (Integer.parseInt(versionNum) > versionInt) {
                        AppVersionDialog newFragment = AppVersionDialog.newInstance(title, url, description, forceUpdate, versionUpdateTimes);
                        newFragment.show(getFragmentManager(), "dialog");
                        settings.edit().putBoolean("ISUPDATESHOW", true).apply();
                    } else {
                        appSettings.edit().putInt("version_dialog_show_count",0).apply();
                    }
                } catch (NumberFormatException numberEx) {
                    numberEx.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }
}
