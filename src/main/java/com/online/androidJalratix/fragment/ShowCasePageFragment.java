/*
 * Shows one channel's showcase page as a paged, scrolling list of sections, each with up to three
 * article previews, mixed with promotion slots and native ad content. Pages are requested through
 * MMApp with the type tag "showcasefragmentobj" and this pager position. They arrive later as
 * event-bus messages, which the @Subscribe handlers filter by tag, position and language before
 * createListUi appends the sections. The same section list object backs the inner
 * ShowCasePageAdapter, which also receives promo sections inserted by parsePromo and ad fields
 * filled in by the native-ad loaders. A tap either opens a list screen at once or first fetches an
 * article list and opens the detail pager when it arrives; an offline check runs before either,
 * and time on page plus scroll depth are reported when the page is paused or hidden.
 */
package com.online.AndroidJalratix.fragment;

import android.animation.Animator;
import android.app.Activity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.AuthorProfileFragment;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.ObituarylListViewPagerActivity;
import com.online.AndroidJalratix.Offline.OfflineActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.adapters.SubsectionTitleAdapter;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.CustomFeedAuthenicator;
import com.online.AndroidJalratix.beans.PromoNews;
import com.online.AndroidJalratix.beans.Section;
import com.online.AndroidJalratix.beans.ShowCasePageObject;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.game.GameIntroActivity;
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.ReceiveSessionArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.messages.VolleySuccesSectionMainObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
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
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowCasePageFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreateView; a key written in one place must be read
     * with the same constant in the other, or the read falls back to a default.
     */
    private static final String POS = "pos";
    private static final String KEY_POSITION = "position";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String CHANNEL_NAME_CLICKED = "showcase_channel_name";
    private static final String CAT_TITLE = "category_clicked";
    private static final String SHOWCASETITLE = "showcase_title";
    private static final String ISDISTRICT = "is_district";
    /**
     * NO_WRAP Base64 form of channelClicked, computed once in onCreateView and used as the lookup
     * key into the promo maps in createListUi and onPromoNewsUpdated.
     */
    String Base64ChannelClicked;
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private RecyclerView newsListViewRecyclerView;
    private int mNum;
    private SharedPreferences settings;
    private ArrayList<Section> articleList;
    private String channelClicked;
    String channelNameClicked;
    private View unableView;
    private TextView unableText;
    Button retryButton;
    private int currentPos;
    private ProgressBar progressBar;
    private CustomSwipeRefreshLayout swipeContainer;
    /**
     * Upper bound for the page counter in loadPage; it starts at 1 so the first request is allowed
     * before the server has reported totalPages, and createListUi overwrites it with the reported
     * total.
     */
    private int totalPageInt = 1;
    private String url;
    private String lang;
    private TextView loadingMore;
    /**
     * mHashMap caches the latest section-page entry flagged "fromNet", and mHashMapArticle the
     * latest article-list entry flagged the same way; the network-error handlers render from these
     * caches when a request fails.
     */
    private HashMap<String, Object> mHashMap, mHashMapArticle;
    /**
     * How many rows before the end of the list the next page is requested; with 1, loading starts
     * when the last visible row is within one row of the final item.
     */
    private int visibleThreshold = 1;
    /**
     * Page number of the last request. loadPage increments it before requesting, so after a reset
     * to 0 the next request is page "1".
     */
    private int count = 0;
    /**
     * stopOfflineLoading is set when a session lookup comes back empty and then stops
     * getNetworkError from rendering the cached page; istimerstarted keeps checkTimer from
     * scheduling a second offline redirect while one is pending.
     */
    private boolean stopOfflineLoading, isAdLoaded, isRequestCompleted, isEnableOffline, isOfflineConfigured, istimerstarted;
    /**
     * True from the moment loadArticleList asks for an article list until a result or failure is
     * handled; getArticleListNetworkError only acts while it is set, so failures of ordinary page
     * loads do not trigger the article-list fallback.
     */
    private boolean articleListPending;
    /**
     * Maps a Section to the native ad whose content was copied into it. Weak references are used
     * here, while mNativeHash holds the strong references, so the binder checks adRef.get() before
     * use.
     */
    private Map<Section, WeakReference<InMobiNative>> mNativeAdMap = new HashMap<>();
    /**
     * Every native ad created by this fragment, kept so onResume and onPause can resume and pause
     * each of them.
     */
    ArrayList<InMobiNative> mNativeHash;
    /**
     * newsList receives only the sections returned by the server and feeds the horizontal
     * subsection title adapter; articleList also receives promo sections inserted by parsePromo
     * and backs the main adapter.
     */
    private ArrayList<Section> newsList;
    private ShowCasePageAdapter newsListArrayAdapter;
    private LinearLayoutManager mLayoutManager;
    private String categoryClicked;
    private String showcaseTitle;
    private String channelClickedDistrict;
    /**
     * Highest adapter position that has started its fade-in animation; runEnterAnimation animates
     * only positions above it, so scrolling back up does not fade rows in again.
     */
    private int lastPosition = -1;
    /**
     * Values saved by callShowCaseDetailListIntent and read later by createArticleList, because
     * the detail screen opens only after the article list arrives asynchronously.
     */
    String mTitle;
    String mCode;
    int mPosition, mClickedPosition;
    private int visibleItemCount;
    private int firstVisibleItem;

    /**
     * Positions whose fade-in animation has started, so a recycled row at the same position is not
     * animated twice.
     */
    public HashMap<Integer, Boolean> animatedAdsItems = new HashMap<>();
    private String screenDpi;
    private int totalItemCount;
    /**
     * True while a page request is outstanding. The scroll listener clears it once the adapter
     * item count grows past previousTotal, and only then may another page be requested.
     */
    private boolean loading = true;
    private SharedPreferences appSettings;
    SubsectionTitleAdapter mSubsectionTitleAdapter;
    /**
     * Item count recorded when the last page arrived; compared with the current count to detect
     * that new rows have been added.
     */
    private int previousTotal = 0;
    RecyclerView titleRecyclerView;
    /**
     * Set once a ping has been sent for the current visible period; onDestroyView checks it so the
     * same period is not reported twice.
     */
    private boolean isPingEventSent;
    long startTime = 0;
    private long stopTime;
    Tracker mTracker;
    /**
     * Set after the first page has been rendered; the native-ad code uses it to decide whether a
     * prefetched ad can be placed into row 0 now or must wait.
     */
    Boolean dataLoaded = false;
    /**
     * Set when the page just rendered is the last one reported by the server; the scroll listener
     * then stops showing the "loading more" label.
     */
    private boolean stopLoading = false;
    private String parentChannel, subsectionChannel;
    String channelNameEng;
    private String homeChannel;
    /**
     * Indices in articleList where a promo section has been inserted. It stops parsePromo from
     * inserting twice at the same index, and getPosition uses it to map an adapter position back
     * to a server section index.
     */
    HashMap<Integer, Boolean> promoPositions = new HashMap<>();
    Boolean isDistrict = false;
    /**
     * Page values parsed as floats so createListUi can compute scrollDepth as a percentage without
     * integer division.
     */
    private float totalPagefloat = 1;
    private float currentPagefloat = 0;
    /**
     * Percentage of the server's pages loaded so far, reported with the section ping.
     */
    int scrollDepth;

    public ShowCasePageFragment() {
    }

    /**
     * Packs every constructor argument into the arguments bundle, so the values survive the
     * fragment being recreated by the framework; onCreateView reads them back.
     */
    public static ShowCasePageFragment newInstance(int num, int currentPos, String channelCLicked, String catName, boolean is_District, String showcaseTitle, String channelNameClicked) {
        ShowCasePageFragment showCasePageFragment = new ShowCasePageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, num);
        args.putString(CHANNEL_CLICKED, channelCLicked);
        args.putString(CHANNEL_NAME_CLICKED, channelNameClicked);
        args.putString(CAT_TITLE, catName);
        args.putInt(POS, currentPos);
        args.putBoolean(ISDISTRICT, is_District);
        args.putString(SHOWCASETITLE, showcaseTitle);
        showCasePageFragment.setArguments(args);
        return showCasePageFragment;
    }

    /**
     * Starts with empty ad maps and no promo positions, so a recreated fragment does not reuse ad
     * placements or promo indices from an earlier instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativePositions = new HashMap<>();
        mNativeAdMap = new HashMap<>();
        mNativeHash = new ArrayList<>();
        promoPositions.clear();
        mTracker = MMApp.get().getDefaultTracker();
        System.out.println("ShowCasePageFragment ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Weak references let the adapter and the asynchronous callbacks reach the activity and
        // application context without keeping them alive; the context reference uses the
        // application context, which outlives the activity.
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>((getActivity().getApplicationContext()));
        isAdLoaded = false;
        istimerstarted = false;
        // Reads the "num" key; with no arguments bundle it falls back to 1. The value is passed on
        // to the adapter as its mNum.
        mNum = (getArguments() != null ? getArguments().getInt("num") : 1);
        channelClicked = (getArguments() != null ? getArguments().getString(CHANNEL_CLICKED) : "");
        channelNameClicked = (getArguments() != null ? getArguments().getString(CHANNEL_NAME_CLICKED) : "");
        categoryClicked = (getArguments() != null ? getArguments().getString(CAT_TITLE) : "");
        currentPos = getArguments() != null ? getArguments().getInt(POS) : 0;
        isDistrict = getArguments() != null ? getArguments().getBoolean(ISDISTRICT) : false;
        showcaseTitle = getArguments() != null ? getArguments().getString(SHOWCASETITLE) : "";
        // Base64 of the raw channel code with NO_WRAP, so the key has no trailing newline and
        // matches keys built the same way elsewhere in the promo maps.
        Base64ChannelClicked = Base64.encodeToString(channelClicked.getBytes(), Base64.NO_WRAP);
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // If the app's home channel name contains the clicked channel name, pings are reported
        // under the full home name; otherwise under the clicked name. Example: home "City News"
        // and clicked "News" gives "City News"; clicked "Sports" gives "Sports".
        homeChannel = MMApp.get().getHomeChannelName().contains(channelNameClicked) ? MMApp.get().getHomeChannelName() : channelNameClicked;
        parentChannel = "Nil";
        subsectionChannel = "Nil";
        // Language code taken from default preferences, with "us" when nothing is stored; it
        // selects the offline flags, the font and which promo URL fields are read.
        lang = settings.getString("pref_locale", "us");
        appSettings = contextWeakReference.get().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        // For district pages the request key carries the stored district name. Example: channel
        // "abc" with district "North" gives "abc<>North<>default_district_name"; an unset district
        // leaves an empty middle part.
        if (isDistrict) {
            String districtName = appSettings.getString("default_district_name", "");
            channelClickedDistrict = channelClicked + "<>" + districtName + "<>default_district_name";
        } else {
            channelClickedDistrict = channelClicked;
        }
        mNativeHash = new ArrayList<>();
        articleList = new ArrayList<>();
        newsList = new ArrayList<>();
        // Inflated with attachToRoot false because the framework attaches the returned view to the
        // container itself.
        View parentView = inflater.inflate(R.layout.newspageinviewpager_layout, container, false);
        newsListViewRecyclerView = (RecyclerView) parentView.findViewById(R.id.newspagerecyclerview);
        // Row size changes do not resize the RecyclerView, which lets it skip a full layout pass
        // when items change.
        newsListViewRecyclerView.setHasFixedSize(true);
        retryButton = parentView.findViewById(R.id.retry);
        // Retry re-runs the full refresh, which only proceeds when MMApp reports internet is
        // present.
        retryButton.setOnClickListener(v -> refreshList());

        swipeContainer = parentView.findViewById(R.id.refresh_layout);
        titleRecyclerView = parentView.findViewById(R.id.subsection_recycler_view);
        titleRecyclerView.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        titleRecyclerView.setLayoutManager(horizontalLayoutManager);
        // Touching the horizontal subsection list turns pull-to-refresh off and cancels any
        // refresh animation, so a sideways drag is not read as a pull. Returning false lets the
        // RecyclerView still handle the touch.
        titleRecyclerView.setOnTouchListener((v, event) -> {
            swipeContainer.setEnabled(false);
            swipeContainer.setRefreshing(false);
            return false;
        });
        // Touching the main list turns pull-to-refresh back on; the scroll listener then narrows
        // it to the top of the list.
        newsListViewRecyclerView.setOnTouchListener((view, motionEvent) -> {
            swipeContainer.setEnabled(true);
            return false;
        });
        // The title adapter is handed the newsList object itself, so sections appended in
        // createListUi show there after notifyDataSetChanged; the list must never be swapped for a
        // new instance.
        mSubsectionTitleAdapter = new SubsectionTitleAdapter(newsList, getActivity(), channelClicked, currentPos, isDistrict);
        titleRecyclerView.setAdapter(mSubsectionTitleAdapter);

        // Vertical linear layout; the scroll listener relies on its findFirstVisibleItemPosition
        // and findLastVisibleItemPosition.
        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());

        progressBar = (ProgressBar) parentView.findViewById(R.id.progress_bar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
        progressBar.setVisibility(View.GONE);
        // Offline flags are stored per language; "cy" reads the "_mal" keys and every other code
        // the "_eng" keys. checkTimer re-reads them before each navigation.
        if (lang.equals("cy")) {
            isEnableOffline = appSettings.getBoolean("enable_offline_mal", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
        } else {
            isEnableOffline = appSettings.getBoolean("enable_offline_eng", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_eng", false);
        }
        Typeface typeface = MMApp.get().getFont(lang);
        boolean systemFont = MMApp.get().getSystemFont();
        // The adapter shares the articleList object, so additions, clears and promo inserts
        // elsewhere appear after the next notify call; replacing the list would detach it from the
        // adapter.
        newsListArrayAdapter = new ShowCasePageFragment.ShowCasePageAdapter(activityWeakReference.get(), articleList, typeface, mNum, channelClicked, lang, currentPos, systemFont);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);
        unableView = parentView.findViewById(R.id.network_layout);
        unableView.setVisibility(View.GONE);
        unableText = parentView.findViewById(R.id.unableReason);
        // This sets the click listener on the same retry view again, replacing the one set earlier
        // with the same action.
        parentView.findViewById(R.id.retry).setOnClickListener(view -> refreshList());
        loadingMore = (TextView) parentView.findViewById(R.id.loadingMore);
        loadingMore.setVisibility(View.GONE);
        // The spinner stays visible until the first page result or a failure hides it.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

        // Infinite scroll: each scroll step updates pull-to-refresh and may request the next page,
        // and the state callback requests native ads for rows that come to rest on screen.
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    // Top edge of the first attached child; 0 or more means the list is scrolled
                    // fully to the top, and 0 is used when no child is attached.
                    int topRowVerticalPosition = (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    // Pull-to-refresh is enabled only when the first row is visible and not partly
                    // scrolled off the top.
                    swipeContainer.setEnabled((firstVisibleItem == 0 && topRowVerticalPosition >= 0));
                    // A new page has arrived when the item count grows beyond the count recorded
                    // for the previous page; only then is another request allowed.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: 20 items, 5 attached, first visible 14 gives 20-5=15 and 14+1=15,
                    // so 15 <= 15 and the next page is requested. The label stays hidden once the
                    // last page has been reached.
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        if (!stopLoading) {
                            loadingMore.setVisibility(View.VISIBLE);
                        }
                        // Setting loading before the request blocks further requests until the
                        // item count grows again.
                        loading = true;
                        loadPage(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    for (int i = 0; i < articleList.size(); i++) {
                        if (i >= firstVisibleItem && i <= lastVisibleItem) {
                            if (!nativePositions.containsKey(i)) {
                                nativePositions.put(i, false);
                                loadNativeAds(i);
                            }
                        }
                    }
                }
            }
        });

        // Pull-to-refresh restarts paging from page 1 with isClear true; when offline, refreshList
        // just stops the spinner.
        swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);
            refreshList();
        });
        return parentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps bus events from reaching a stopped
        // fragment whose views may be gone.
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
        // Starts the visible-time clock only for the page the user is looking at; other pages in
        // the pager keep their previous start time.
        if (getUserVisibleHint()) {
            isPingEventSent = false;
            startTime = System.currentTimeMillis();
        }
        // Paging state is reset so loadPage requests page 1 again: count 0 becomes 1, and
        // totalPageInt 1 allows exactly that first request until the server reports the real
        // total.
        isAdLoaded = false;
        count = 0;
        stopLoading = false;
        loading = true;
        previousTotal = 0;
        totalPageInt = 1;
        // Clearing promo positions lets promos be inserted again into the reloaded page.
        if (promoPositions != null) {
            promoPositions.clear();
        }
        // isClear false here, unlike a pull-to-refresh; how that flag is used is decided inside
        // MMApp.
        loadPage(false);
        // Ads paused in onPause are resumed; an ad added to mNativeHash while resumed is also
        // resumed here.
        for (InMobiNative inmobiAds : mNativeHash) {
            inmobiAds.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports time on the page before the user leaves; sendSectionPing does nothing if the
        // clock was not started.
        sendSectionPing();
        for (InMobiNative inmobiAds : mNativeHash) {
            inmobiAds.pause();
        }
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
        // Leaves no spinner showing if a request was still outstanding when the page was paused.
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only runs when online; otherwise the refresh spinner is stopped and the list is left
     * unchanged.
     */
    private void refreshList() {
        // The reset matches onResume, so the refresh starts again at page 1 and promos can be
        // re-inserted.
        if (MMApp.get().isInternetPresent()) {
            promoPositions.clear();
            isAdLoaded = false;
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;
            // Analytics failures are caught and printed so they cannot stop the refresh that
            // follows.
            try {
                mTracker.send(new HitBuilders.EventBuilder().setCategory("Pull To Refresh").setAction("pull").setLabel(categoryClicked).build());
                Bundle params = new Bundle();
                params.putString("PullToRefresh", "pull");
                MMApp.getFirebaseAnalytics().logEvent(categoryClicked, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // isClear true marks this as a user refresh when MMApp handles the request.
            loadPage(true);
        } else {
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Requests the next page if any remain. isAdded guards against a call arriving after the
     * fragment has been removed, since MMApp and the views need an attached fragment.
     */
    private void loadPage(boolean isClear) {
        try {
            if (isAdded()) {
                // Once createListUi has seen the last page, no counter increment or request
                // happens.
                if (stopLoading)
                    return;
                // Example with totalPageInt 3: successive calls request "1", "2", "3"; a fourth
                // call makes count 4, fails the check and only hides the "loading more" label.
                count++;
                if (count > 0 && count <= totalPageInt) {
                    String page = String.valueOf(count);
                    String posStr = String.valueOf(currentPos);
                    // The result comes back as a bus message carrying the tag
                    // "showcasefragmentobj" and this position, which the @Subscribe handlers use
                    // to recognise it.
                    MMApp.get().callShowCasePageArticleFromDb(channelClickedDistrict, lang, page, posStr, isClear, "ShowCasePageObject", "showcasefragmentobj");
                } else {
                    if (loadingMore != null) {
                        loadingMore.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A custom feed authentication event triggers another page request, which moves the counter on
     * by one like a normal load.
     */
    @Subscribe
    public void callFromCustomAuthenticatingReq(CustomFeedAuthenicator event) {
        loadPage(false);
    }

    /**
     * Asks for page "1" of the article list for the given tag; the answer arrives as
     * ReceiveArticleMessage, VolleySuccesArticleMainObject or VolleyRequestFailed.
     */
    private void loadArticleList(String tag, boolean isClear) {
        try {
            String posStr = String.valueOf(currentPos);
            // Set before the request so a failure arriving for this position can be matched to it
            // in getArticleListNetworkError.
            articleListPending = true;
            progressBar.setVisibility(View.VISIBLE);
            MMApp.get().callArticleFromDb(tag, lang, "1", posStr, isClear, "showcasefragmentobj");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the local lookup for an article-list request. Entries flagged "fromNet" are only
     * cached in mHashMapArticle, while others are parsed at once and open the detail screen
     * through createArticleList.
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage message) {
        System.out.println("getNetworkError ");
        HashMap<String, Object> hashMap = message.hashMap;
        if (message.type.equals("showcasefragmentobj")) {
            if (message.currentPos == currentPos) {
                if (hashMap.containsKey("article")) {
                    // Entries flagged "fromNet" are merged into the cache, so later keys overwrite
                    // earlier ones and the error handler can fall back to them.
                    if (hashMap != null && hashMap.containsKey("fromNet")) {
                        if (mHashMapArticle != null) {
                            mHashMapArticle.putAll(hashMap);
                        } else {
                            mHashMapArticle = new HashMap<>();
                            mHashMapArticle.putAll(hashMap);
                        }
                    }
                    // Entries without the flag are parsed from their JSON "article" string with
                    // Gson and shown straight away.
                    if (hashMap != null && !hashMap.containsKey("fromNet")) {
                        Gson gson = new Gson();
                        String json = (String) hashMap.get("article");
                        ArticleMainObject mArticlMainObject = gson.fromJson(json, ArticleMainObject.class);
                        createArticleList(mArticlMainObject);
                    }
                } else {
                    // No "article" key means no stored list; the indicators are hidden, and the
                    // no-internet view is shown only if the device is offline.
                    if (hashMap != null && !hashMap.containsKey("fromNet")) {
                        if (loadingMore != null)
                            loadingMore.setVisibility(View.GONE);
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        if (unableView != null) {
                            if (!MMApp.get().isInternetPresent()) {
                                unableView.setVisibility(View.VISIBLE);
                                unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a successful network fetch of an article list. It checks position, language, type
     * tag and the response's array class name, then stores the first element and opens the detail
     * screen.
     */
    @Subscribe
    public void onArticleListHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> message) {
        System.out.println("subSection " + channelNameClicked);
        try {
            isRequestCompleted = true;
            if (message.mCurrentPos == currentPos) {
                if (message.mLang.equals(lang)) {
                    System.out.println("subSection " + lang);
                    // The simple class name check accepts only ArticleMainObject[] responses, so
                    // section-page responses carried on the same event type are ignored.
                    if (message.mType.equals("showcasefragmentobj") && message.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                        System.out.println("subSection " + message.mResponse.getClass().getSimpleName());
                        if (message.mType.equals("showcasefragmentobj")) {
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                            // These locals shadow the fields on purpose, so the database entry
                            // records the request's own channel, language and page rather than the
                            // fragment's current ones.
                            String channelClicked = message.mChannelClicked;
                            String lang = message.mLang;
                            String page = message.mCount;
                            String posStr = String.valueOf(message.mCurrentPos);
                            // An empty response array changes nothing apart from hiding the
                            // spinner.
                            if (message.mResponse != null && message.mResponse.length > 0) {
                                Gson gson = new Gson();
                                String jsonStr = gson.toJson(message.mResponse[0]);

                                // The first response element is stored as JSON with expiry "600",
                                // language, channel, page and position, so later local lookups for
                                // the same request can find it.
                                HashMap<String, Object> dataObjectMap = new HashMap<>();
                                dataObjectMap.put("article", jsonStr);
                                dataObjectMap.put("expiryTime", "600");
                                dataObjectMap.put("lang", lang);
                                dataObjectMap.put("channelClicked", channelClicked);
                                dataObjectMap.put("count", page);
                                dataObjectMap.put("currentPos", posStr);
                                MMApp.get().insertArticleToDatabase(dataObjectMap);
                                createArticleList(message.mResponse[0]);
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
     * Runs for every failed request, alongside getNetworkError, but acts only while an
     * article-list request is pending for this position. It falls back to the cached fromNet
     * article list when one exists.
     */
    @Subscribe
    public void getArticleListNetworkError(VolleyRequestFailed message) {
        System.out.println("getNetworkError " + message.error.getMessage());
        try {
            isRequestCompleted = true;
            if (message._currentPos == currentPos && articleListPending) {
                // Clearing the flag first means a second failure event for the same request is
                // ignored.
                articleListPending = false;
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                // Without a cached list the no-internet view is shown, but only when the device is
                // offline.
                if (mHashMapArticle != null) {
                    if (mHashMapArticle != null && mHashMapArticle.containsKey("fromNet") && mHashMapArticle.containsKey("article")) {
                        Gson gson = new Gson();
                        String json = (String) mHashMapArticle.get("article");
                        ArticleMainObject mArticlMainObject = gson.fromJson(json, ArticleMainObject.class);
                        createArticleList(mArticlMainObject);
                    }
                } else {
                    if (unableView != null) {
                        if (!MMApp.get().isInternetPresent()) {
                            unableView.setVisibility(View.VISIBLE);
                            unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the article detail pager for a list that has just arrived, using the title, code and
     * positions saved earlier by callShowCaseDetailListIntent. Example: channelClicked "abc" and
     * mCode "x1" put "abcx1" in the ChannelClicked extra.
     */
    public void createArticleList(ArticleMainObject articleMainObject) {
        articleListPending = false;
        List<Channel> channels = MMApp.get().getChannels();
        // The channel at this pager position must exist in MMApp's channel list; its subsections
        // are handed to the detail screen through setTempsubList.
        ArrayList<Sub> sub = channels.get(currentPos).getSub();
        MMApp.get().setSubsectionTitlelName(channelNameEng);
        Intent detailIntent = new Intent(activityWeakReference.get(), ArticleDetailViewPagerActivity.class);
        detailIntent.putExtra("ChannelClicked", channelClicked + mCode);
        detailIntent.putExtra("title", mTitle);
        detailIntent.putExtra("code", mCode);
        detailIntent.putExtra("position", mPosition);
        detailIntent.putExtra("clickedPosition", mClickedPosition);
        detailIntent.putExtra("currentPosForAnother", currentPos);
        detailIntent.putExtra("pos", 1);
        detailIntent.putExtra("fromShowCase", 1);
        if (sub != null) {
            MMApp.get().setTempsubList(sub);
        }
        // This local list shadows the field, so the section list shown by the adapter is not
        // touched.
        ArrayList articleList = new ArrayList<>();
        articleList.addAll(articleMainObject.getArticleList());
        // An empty article list opens nothing and leaves the spinner as it is.
        if (!articleList.isEmpty()) {
            detailIntent.putExtra("articlelist", articleList);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            startActivity(detailIntent);
        }
    }

    /**
     * Handles a failed section-page request for this position. It stops every loading indicator,
     * then either renders the cached fromNet page or shows the unable view when nothing has been
     * loaded yet.
     */
    @Subscribe
    public void getNetworkError(VolleyRequestFailed message) {
        System.out.println("getNetworkError " + message.error.getMessage());
        try {
            isRequestCompleted = true;
            if (message._currentPos == currentPos) {
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (loadingMore != null)
                    loadingMore.setVisibility(View.GONE);
                // stopOfflineLoading is set when the last local lookup found nothing, and then the
                // cached page is not rendered.
                if (!stopOfflineLoading) {
                    if (mHashMap != null) {
                        if (mHashMap != null && mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")) {
                            Gson gson = new Gson();
                            String json = (String) mHashMap.get("article");
                            ShowCasePageObject showCasePageObject = gson.fromJson(json, ShowCasePageObject.class);
                            createListUi(showCasePageObject);
                        }
                    } else {
                        // The unable view appears only when the list is empty, so a failed load of
                        // a later page keeps the rows already shown.
                        if (articleList != null) {
                            if (articleList.isEmpty()) {
                                if (unableView != null) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Main handler for the local section-page lookup. A page "1" result clears both lists first;
     * fromNet entries are merged into mHashMap and rendered from the merged map; other entries are
     * rendered directly. Each result with an "article" key appends through createListUi.
     */
    @Subscribe
    public void getArticleList(ReceiveSessionArticleMessage message) {
        System.out.println("getNetworkError getArticleList " + (new Gson()).toJson(message.hashMap));
        HashMap<String, Object> hashMap = message.hashMap;
        isRequestCompleted = true;
        if (message.type.equals("showcasefragmentobj")) {
            if (message.currentPos == currentPos) {
                if (hashMap.containsKey("article")) {
                    if (hashMap.containsKey("count")) {
                        // Page "1" means a fresh first page, so the old rows are dropped before
                        // the new ones are appended. Example: 30 rows shown and a page-1 result of
                        // 10 sections leaves 10 rows.
                        if (((String) hashMap.get("count")).equals("1")) {
                            if (articleList != null) {
                                articleList.clear();
                            }
                            if (newsList != null) {
                                newsList.clear();
                            }
                        }
                    }
                    // The merged map is parsed instead of the incoming one, so its "article" value
                    // is the latest one received.
                    if (hashMap.containsKey("fromNet")) {
                        if (mHashMap != null)
                            mHashMap.putAll(hashMap);
                        else {
                            mHashMap = new HashMap<>();
                            mHashMap.putAll(hashMap);
                        }
                        if (hashMap.containsKey("count")) {
                            if (((String) hashMap.get("count")).equals("1")) {
                                if (articleList != null) {
                                    articleList.clear();
                                }
                                if (newsList != null) {
                                    newsList.clear();
                                }
                            }
                        }
                        Gson gson = new Gson();
                        String json = (String) mHashMap.get("article");
                        ShowCasePageObject showCasePageObject = gson.fromJson(json, ShowCasePageObject.class);
                        createListUi(showCasePageObject);
                    }
                    if (hashMap != null && !hashMap.containsKey("fromNet")) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        Gson gson = new Gson();
                        String json = (String) hashMap.get("article");
                        ShowCasePageObject showCasePageObject = gson.fromJson(json, ShowCasePageObject.class);
                        createListUi(showCasePageObject);
                    }
                    // A hit allows getNetworkError to use the cached page again after a later
                    // failure.
                    stopOfflineLoading = false;
                } else {
                    // A miss shows the unable view only when nothing is loaded, then marks offline
                    // loading as stopped and ends any pull-to-refresh.
                    if (hashMap != null && !hashMap.containsKey("fromNet")) {
                        if (articleList != null) {
                            if (articleList.isEmpty()) {
                                if (unableView != null) {
                                    unableView.setVisibility(View.VISIBLE);
                                    if (!MMApp.get().isInternetPresent()) {
                                        unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                                    }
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
                    stopOfflineLoading = true;
                    swipeContainer.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Handles a successful network fetch of a section page. It checks tag, position and language,
     * clears the lists for page "1", stores the first response element with expiry "600", and
     * renders it.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccesSectionMainObject<ShowCasePageObject[]> message) {
        try {
            isRequestCompleted = true;
            if (message.mType.equals("showcasefragmentobj")) {
                if (message.mCurrentPos == currentPos) {
                    if (message.mLang.equals(lang)) {
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        // Only ShowCasePageObject[] responses are handled here; other array types
                        // sent on the same event type are skipped.
                        if (message.mResponse.getClass().getSimpleName().equals(ShowCasePageObject[].class.getSimpleName())) {
                            String channelClicked = message.mChannelClicked;
                            String lang = message.mLang;
                            String page = message.mCount;
                            String posStr = String.valueOf(message.mCurrentPos);
                            if (message.mResponse != null && message.mResponse.length > 0) {
                                Gson gson = new Gson();
                                String jsonStr = gson.toJson(message.mResponse[0]);

                                // Clearing before the append means a refreshed first page replaces
                                // the list rather than being added after the old rows.
                                if (page.equals("1")) {
                                    if (articleList != null)
                                        articleList.clear();
                                    if (newsList != null)
                                        newsList.clear();
                                }
                                HashMap<String, Object> dataObjectMap = new HashMap<>();
                                dataObjectMap.put("article", jsonStr);
                                dataObjectMap.put("expiryTime", "600");
                                dataObjectMap.put("lang", lang);
                                dataObjectMap.put("channelClicked", channelClicked);
                                dataObjectMap.put("count", page);
                                dataObjectMap.put("currentPos", posStr);
                                MMApp.get().insertArticleToDatabase(dataObjectMap);
                                createListUi(message.mResponse[0]);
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
     * Maps an adapter index to its native-ad state: false means requested or pending, true means
     * ad content has been copied into the section at that index. Indices not in the map have no
     * ad.
     */
    public HashMap<Integer, Boolean> nativePositions = new HashMap<>();

    /**
     * Requests a native ad for one row, but only when the index is marked false; indices already
     * placed (true) or never marked are skipped. On success the ad's title, description and icon
     * URL are copied into the Section at that index and the row is redrawn.
     */
    private void loadNativeAds(final int position) {
        if (nativePositions.containsKey(position)) {
            if (!nativePositions.get(position)) {
                // The numeric argument is the ad placement passed to the SDK; the listener runs
                // when loading finishes.
                InMobiNative unifiedNative = new InMobiNative(getActivity(), 1457579129200L, new NativeAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                        try {
                            // The custom content is read as JSON with keys "description", "title"
                            // and "icon.url"; a missing key throws and is only logged, so that row
                            // gets no ad.
                            final JSONObject content = inMobiNative.getCustomAdContent();
                            if (articleList != null) {
                                // The index is taken as it was when the ad was requested; the row
                                // at that index receives the content even if promos or new pages
                                // have shifted rows since then.
                                articleList.get(position).setNativeadDescription(content.getString("description"));
                                articleList.get(position).setNativeadTitle(content.getString("title"));
                                articleList.get(position).setNativeadImage(content.getJSONObject("icon").getString("url"));
                                mNativeAdMap.put(articleList.get(position), new WeakReference<>(inMobiNative));
                                if (newsListArrayAdapter != null) {
                                    newsListArrayAdapter.notifyDataSetChanged();
                                    Log.d("hai", "Placed ad unit (" + inMobiNative.hashCode() + ") at position " + position);
                                    // The row is marked placed only when an adapter exists to
                                    // redraw it, so the binder's nativePositions.get(position)
                                    // check reflects content that has actually been shown.
                                    nativePositions.put(position, true);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("hai", e.toString());
                        }
                    }

                    @Override
                    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        android.util.Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());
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
                    public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdImpressed(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdClicked(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdStatusChanged(InMobiNative inMobiNative) {

                    }
                });

                // load runs asynchronously; the ad is kept in mNativeHash so it can be paused and
                // resumed with the fragment.
                unifiedNative.load();
                if (mNativeHash != null) {
                    mNativeHash.add(unifiedNative);
                } else {
                    mNativeHash = new ArrayList<>();
                    mNativeHash.add(unifiedNative);
                }
            }
        }
    }

    /**
     * Appends one page of sections and updates paging, scroll depth, promos and the empty state.
     * Both lists receive the same sections at their current ends; promos are inserted after, so
     * they land among the new rows.
     */
    private void createListUi(ShowCasePageObject result) {
        Articles articles = result.getArticles();
        int startPos = newsList.size();
        int mStart = articleList.size();
        articleList.addAll(mStart, result.getSections());
        newsList.addAll(startPos, result.getSections());
        // The Articles object must be present in every result, because totalPages and page are
        // read from it unconditionally.
        String totalPages = articles.getTotalPages();
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (loadingMore != null)
            loadingMore.setVisibility(View.GONE);
        if (swipeContainer != null)
            swipeContainer.setRefreshing(false);
        // Example: totalPages "3" read while count is 3 sets stopLoading, so no further page is
        // requested; with count 2 paging continues.
        if (totalPages != null) {
            totalPageInt = Integer.parseInt(totalPages);
            totalPagefloat = Float.parseFloat(totalPages);
            if (count == totalPageInt) {
                stopLoading = true;
            }
        }
        String currPage = articles.getPage();
        if (currPage != null) {
            currentPagefloat = Float.parseFloat(currPage);
        }
        if (currPage != null && totalPages != null) {
            // Example: page "2" of "4" gives 0.5, so scrollDepth is 50; page "3" of "3" gives 100.
            float percentage = (currentPagefloat / totalPagefloat);
            scrollDepth = (int) (percentage * 100);
        }
        // Promos for this channel are looked up by the Base64 key; each inner key is a position
        // string passed to parsePromo along with its JSON object.
        HashMap<String, JSONObject> map = MMApp.get().getmPromoHashmapObjects();
        if (map != null && map.containsKey(Base64ChannelClicked)) {
            isAdLoaded = true;
            try {
                JSONObject jsonObject = map.get(Base64ChannelClicked);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject value = jsonObject.getJSONObject(key);
                    // A failure in any promo stops the loop, and later promos in the same map are
                    // skipped because the catch is outside the loop.
                    parsePromo(value, key);
                }
            } catch (Exception e) {
            }
        }
        // A non-empty list redraws both adapters and hides the unable view; an empty one shows it,
        // with the no-internet text only when offline.
        if (articleList != null) {
            if (!articleList.isEmpty()) {
                mSubsectionTitleAdapter.notifyDataSetChanged();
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
        dataLoaded = true;
        // Places an ad that loadNativeAdsVisiblehint may already have fetched into row 0;
        // setAdData does nothing when none has arrived.
        setAdData(0);
    }

    /**
     * Reports visible time for this page once per visible period; startTime is set to 0 after
     * sending, so calls from onPause, setUserVisibleHint and onDestroyView do not repeat it.
     */
    private void sendSectionPing() {
        if (startTime > 0) {
            stopTime = System.currentTimeMillis();
            // Example: started at 10000 ms and stopped at 25000 ms reports 15000 ms, together with
            // homeChannel and scrollDepth.
            long difference = stopTime - startTime;
            try {
                isPingEventSent = true;
                TrackerEvents.trackChannelPing(com.renvofen.lens.Tracker.instance(), getContext(), homeChannel, scrollDepth, difference);
                startTime = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Updated promo data from the bus goes through the same parsing as in createListUi, followed
     * by a redraw. Indices already in promoPositions are skipped, so a repeated update does not
     * insert a second promo there.
     */
    @Subscribe
    public void onPromoNewsUpdated(PromoNews news) {
        HashMap<String, JSONObject> map = news.getmPromo();
        if (map != null && map.containsKey(Base64ChannelClicked)) {
            isAdLoaded = true;
            try {
                JSONObject jsonObject = map.get(Base64ChannelClicked);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject value = jsonObject.getJSONObject(key);
                    parsePromo(value, key);
                }
                if (newsListArrayAdapter != null) {
                    newsListArrayAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds one promo Section from its JSON and inserts it just before the given 1-based
     * position. newsType comes from "eventType" and "addType", and the image key is "img" when
     * present, otherwise the key named by the screen_dpi string resource.
     */
    public void parsePromo(JSONObject json, String position) {
        try {
            Section section = new Section();
            if (json.has("description")) {
                section.setDescription(json.getString("description"));
            }
            if (json.has("adId")) {
                section.setAdId(json.getString("adId"));
            }
            // For "cy" the link is read from "url", for every other language from "engUrl"; a
            // missing key leaves the URL null and the binders then skip the slot.
            if (lang.equals("cy")) {
                if (json.has("url")) {
                    section.setUrl(json.getString("url"));
                }
            } else {
                if (json.has("engUrl")) {
                    section.setUrl(json.getString("engUrl"));
                }
            }
            // Choosing "img" here makes the later json.has(screenDpi) check read the same "img"
            // value again as the display image.
            if (json.has("img")) {
                screenDpi = "img";
                String url = json.getString("img");
                section.setImgMob(url);
            } else {
                screenDpi = getResources().getString(R.string.screen_dpi);
            }
            if (json.has("title")) {
                section.setTitle(json.getString("title"));
            }
            if (json.has("eventType")) {
                // "web" gives type AD for a banner and AD_NATIVE otherwise; "ext" is stored for
                // callAdIntent to choose between the external browser and the in-app screen.
                if (json.getString("eventType").equals("web")) {
                    if (json.getString("addType").equals("banner")) {
                        section.setNewsType("AD");
                    } else {
                        section.setNewsType("AD_NATIVE");
                    }
                    if (json.has("ext")) {
                        section.setExt(json.getString("ext"));
                    }
                } else if (json.getString("eventType").equals("game")) {
                    String cId = json.getString("contestId");
                    if (json.getString("addType").equals("banner")) {
                        section.setNewsType("game");
                    } else {
                        section.setNewsType("game");
                    }
                    if (json.has("contestType")) {
                        if (json.getString("contestType").equals("live")) {
                            if (json.getString("addType").equals("banner")) {
                                section.setNewsType("live");
                            } else {
                                section.setNewsType("live");
                            }
                        }
                    }
                    section.setCustomerId(cId);
                } else if (json.getString("eventType").equals("channel")) {
                    if (lang.equals("cy")) {
                        if (json.has("malChildPos")) {//Sub channel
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
            // Only a promo with an image value under the chosen key is inserted; a non-empty value
            // is its display image, and an empty value inserts only native types.
            if (json.has(screenDpi)) {
                String url = json.getString(screenDpi);
                if (url != null) {
                    if (!url.equals("")) {
                        section.setScreenDpiS(url);
                        if (articleList != null) {
                            try {
                                // Example: position "3" with 10 rows inserts at index 2 and
                                // records 2; "0" gives -1 and is skipped; "10" with 10 rows is
                                // skipped because the size must be greater than p. contains uses
                                // Section.equals, so an equal section already present is not added
                                // again.
                                int p = Integer.parseInt(position);
                                if (articleList.size() > p && !articleList.contains(section)) {
                                    if (!promoPositions.containsKey(p - 1)) {
                                        if (p - 1 >= 0) {
                                            articleList.add((p - 1), section);
                                            promoPositions.put((p - 1), true);
                                        }
                                    }
                                }
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // An empty image value inserts only native types, with the marker
                        // "native_image" that tells bindAdsNAtive to show a placeholder instead of
                        // parsing a URL.
                        if (section.getNewsType().toLowerCase().contains("native")) {
                            section.setScreenDpiS("native_image");
                            if (articleList != null) {
                                try {
                                    int p = Integer.parseInt(position);
                                    if (articleList.size() > p && !articleList.contains(section)) {
                                        if (!promoPositions.containsKey(p - 1)) {
                                            if (p - 1 >= 0) {
                                                articleList.add((p - 1), section);
                                                promoPositions.put((p - 1), true);
                                            }
                                        }
                                    }
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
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
     * One-shot timer used by checkTimer to move to offline mode shortly after a tap that happens
     * while offline.
     */
    Timer timer;
    MyTimerTask myTimerTask;

    /**
     * Returns true when offline mode is configured for the current language and no internet is
     * present; the navigation helpers then return without opening anything. The first such call
     * schedules a single redirect after 1000 ms, and istimerstarted blocks further scheduling
     * until it runs.
     */
    public boolean checkTimer() {
        if (lang.equals("cy")) {
            isEnableOffline = appSettings.getBoolean("enable_offline_mal", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
        } else {
            isEnableOffline = appSettings.getBoolean("enable_offline_eng", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_eng", false);
        }
        if (isOfflineConfigured && !MMApp.get().isInternetPresent()) {
            if (!istimerstarted) {
                istimerstarted = true;
                // Any older timer is cancelled before a new one is created, so only one redirect
                // is pending at a time.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                myTimerTask = new MyTimerTask();
                timer.schedule(myTimerTask, 1000);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the Timer's background thread. It clears the pending flag, checks connectivity
     * again, and if still offline launches OfflineActivity with NEW_TASK and CLEAR_TASK, which
     * replaces the current task's activities.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            istimerstarted = false;
            if (!MMApp.get().isInternetPresent()) {
                if (isOfflineConfigured) {
                    Intent mIntent = new Intent(getActivity(), OfflineActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getActivity().startActivity(mIntent);
                    // Toasts must be shown from the main thread, so the message is posted through
                    // runOnUiThread.
                    getActivity().runOnUiThread(() -> Toast.makeText(contextWeakReference.get(), "Navigating to offline mode", Toast.LENGTH_SHORT).show());
                }
            }
        }
    }

    /**
     * Handles taps on an article preview. Obituary pages open their own pager straight away; other
     * pages save the tap details and request the section's article list, and createArticleList
     * opens the detail screen when that list arrives.
     */
    private void callShowCaseDetailListIntent(String Title, String Code, int position, int clickedPosition, String channelNameEng) {
        // An offline redirect in progress makes the tap do nothing.
        if (checkTimer())
            return;
        if (categoryClicked.equals("Obituary")) {
            List<Channel> channels = MMApp.get().getChannels();
            String title = channels.get(currentPos).getTitle();
            ArrayList<Sub> sub = channels.get(currentPos).getSub();
            MMApp.get().setTempsubList(sub);
            Intent launchDetailIntent = new Intent(getActivity(), ObituarylListViewPagerActivity.class);
            launchDetailIntent.putExtra("clickedPosition", clickedPosition);
            launchDetailIntent.putExtra("title", title);
            getActivity().startActivity(launchDetailIntent);
        } else {
            if (channelClicked == null)
                return;
            // A missing title or code cancels the tap, since the article-list tag and the detail
            // extras are built from them.
            if (Title == null)
                return;
            if (Code == null)
                return;
            mTitle = Title;
            mCode = Code;
            mPosition = position;
            this.channelNameEng = channelNameEng;
            // On district pages the tapped index is adjusted around the stored default district.
            // Example with default 4: index 0 becomes 4, index 3 becomes 2, index 6 stays 6; a
            // default of 0 leaves every index unchanged.
            if (isDistrict) {
                int defaultDistrict = appSettings.getInt("default_district", 0);
                if (defaultDistrict > 0) {
                    if (clickedPosition == 0) {
                        this.mClickedPosition = defaultDistrict;
                    } else if (defaultDistrict >= clickedPosition) {
                        this.mClickedPosition = clickedPosition - 1;
                    } else {
                        this.mClickedPosition = clickedPosition;
                    }
                } else {
                    this.mClickedPosition = clickedPosition;
                }
            } else {
                this.mClickedPosition = clickedPosition;
            }
            // The tag is the channel code followed by the section code, the same form that
            // createArticleList puts into the ChannelClicked extra.
            loadArticleList(channelClicked + Code, false);
        }
    }

    /**
     * Handles taps on a section header, its more button or its first card: it opens the section
     * list screen directly without fetching articles first. Obituary pages go to their own pager
     * as in callShowCaseDetailListIntent.
     */
    private void callShowCaseListIntent(String Title, String Code, int mClickedPosition) {
        if (checkTimer())
            return;
        if (categoryClicked.equals("Obituary")) {
            List<Channel> channels = MMApp.get().getChannels();
            String title = channels.get(currentPos).getTitle();
            ArrayList<Sub> sub = channels.get(currentPos).getSub();
            MMApp.get().setTempsubList(sub);
            Intent launchDetailIntent = new Intent(getActivity(), ObituarylListViewPagerActivity.class);
            launchDetailIntent.putExtra("clickedPosition", mClickedPosition);
            launchDetailIntent.putExtra("title", title);
            getActivity().startActivity(launchDetailIntent);
        } else {
            if (channelClicked == null)
                return;
            if (Title == null)
                return;
            if (Code == null)
                return;

            List<Channel> channels = MMApp.get().getChannels();
            ArrayList<Sub> sub = channels.get(currentPos).getSub();

            String channel_title = channels.get(currentPos).getTitle();
            String channel_name = channels.get(currentPos).getName();

            // Same district adjustment as for article taps, without the explicit else branches.
            // Example with default 4: index 0 becomes 4, index 2 becomes 1, index 5 stays 5.
            if (isDistrict) {
                int defaultDistrict = appSettings.getInt("default_district", 0);
                if (defaultDistrict > 0) {
                    if (mClickedPosition == 0) {
                        mClickedPosition = defaultDistrict;
                    } else if (defaultDistrict >= mClickedPosition) {
                        mClickedPosition = mClickedPosition - 1;
                    }
                }
            }
            // The subsection title is set to "Nil" before opening, so promo tracking on the next
            // screen does not report a previous subsection.
            MMApp.get().setSubsectionTitlelName("Nil");
            Intent launchDetailIntent = new Intent(activityWeakReference.get(), ShowcasepageDetailListViewPagerActivity.class);
            launchDetailIntent.putExtra("parentCode", channelClicked);
            launchDetailIntent.putExtra("title", Title);
            launchDetailIntent.putExtra("code", Code);
            launchDetailIntent.putExtra("clickedPosition", mClickedPosition);
            launchDetailIntent.putExtra("channel_title", channel_title);
            launchDetailIntent.putExtra("channel_name", channel_name);
            launchDetailIntent.putExtra("currentPosForAnother", currentPos);
            if (sub != null) {
                MMApp.get().setTempsubList(sub);
            }
            startActivity(launchDetailIntent);
        }
    }

    /**
     * Opens the section list screen for a section that has its own subsections, passing the tapped
     * index unchanged, with no district adjustment.
     */
    private void callAnotherShowcasePage(String Title, String Code, int position) {
        if (checkTimer())
            return;
        if (channelClicked == null)
            return;
        if (Title == null)
            return;
        if (Code == null)
            return;

        List<Channel> channels = MMApp.get().getChannels();
        String channel_title = channels.get(currentPos).getTitle();
        String channel_name = channels.get(currentPos).getName();
        // If the index is out of range for the sub list, the exception is printed, the subsection
        // title is not updated, and the screen still opens.
        try {
            ArrayList<Sub> sub = channels.get(currentPos).getSub();
            if (sub != null && sub.size() > 0) {
                Sub mSub = sub.get(position);
                String title = mSub.getTitle();
            }
            MMApp.get().setSubsectionTitlelName(channel_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Sub> sub = channels.get(currentPos).getSub();
        Intent launchDetailIntent = new Intent(activityWeakReference.get(), ShowcasepageDetailListViewPagerActivity.class);
        launchDetailIntent.putExtra("parentCode", channelClicked);
        launchDetailIntent.putExtra("title", Title);
        launchDetailIntent.putExtra("code", Code);
        launchDetailIntent.putExtra("clickedPosition", position);
        launchDetailIntent.putExtra("channel_title", channel_title);
        launchDetailIntent.putExtra("channel_name", channel_name);
        launchDetailIntent.putExtra("currentPosForAnother", currentPos);
        if (sub != null) {
            MMApp.get().setTempsubList(sub);
        }
        startActivity(launchDetailIntent);
    }

    /**
     * With pager-style visibility hints, becoming visible starts the time clock and places or
     * prefetches the row-0 ad; becoming hidden reports the ping. The null checks matter because
     * this can be called before onCreate has built the maps.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mNativeHash == null) {
            mNativeHash = new ArrayList<>();
        }
        if (nativePositions == null) {
            nativePositions = new HashMap<>();
        }
        if (isVisibleToUser) {
            // Once data is loaded, row 0 gets a normal ad request; before that, an ad is
            // prefetched and held until createListUi calls setAdData(0).
            if (dataLoaded) {
                loadinititalAds();
            } else {
                if (nativePositions != null) {
                    nativePositions.put(0, false);
                }
                loadNativeAdsVisiblehint(0);
            }
            isPingEventSent = false;
            startTime = System.currentTimeMillis();
        } else {
            sendSectionPing();
        }
    }

    /**
     * Marks row 0 as requested and loads its ad after 100 ms; the Handler is bound to the calling
     * thread's looper, so it must be called from a thread that has one.
     */
    public void loadinititalAds() {
        nativePositions.put(0, false);
        Handler handler = new Handler();
        final Runnable r = () -> loadNativeAds(0);
        handler.postDelayed(r, 100);
    }

    /**
     * Ad prefetched by loadNativeAdsVisiblehint before the list has rows; setAdData copies it into
     * a row once one exists.
     */
    InMobiNative nativeadcontentNative;

    /**
     * Copies the prefetched ad's content into the row at position and marks that row placed.
     * Nothing happens when the list is shorter than position+1 or no ad has arrived, which lets
     * both the ad callback and createListUi call it in either order.
     */
    public void setAdData(final int position) {
        try {
            if ((articleList != null) && articleList.size() > position) {
                if (nativeadcontentNative != null) {
                    final JSONObject content = nativeadcontentNative.getCustomAdContent();
                    articleList.get(position).setNativeadDescription(content.getString("description"));
                    articleList.get(position).setNativeadTitle(content.getString("title"));
                    articleList.get(position).setNativeadImage(content.getJSONObject("icon").getString("url"));
                    mNativeAdMap.put(articleList.get(position), new WeakReference<>(nativeadcontentNative));
                    if (newsListArrayAdapter != null) {
                        newsListArrayAdapter.notifyDataSetChanged();
                        Log.d("haiii", "Placed ad unit (" + nativeadcontentNative.hashCode() + ") at position " + position);
                        nativePositions.put(position, true);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefetches an ad for a row that may not exist yet. On success the ad is stored in
     * nativeadcontentNative and applied at once if data has loaded; otherwise createListUi applies
     * it later via setAdData(0).
     */
    private void loadNativeAdsVisiblehint(final int position) {
        if (nativePositions.containsKey(position)) {
            if (!nativePositions.get(position)) {
                InMobiNative unifiedNative = new InMobiNative(getActivity(), 1457579129200L, new NativeAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                        try {
                            nativeadcontentNative = inMobiNative;
                            if (dataLoaded) {
                                setAdData(0);
                            }
                        } catch (Exception e) {
                            Log.e("hai", e.toString());
                        }
                    }

                    @Override
                    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        android.util.Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());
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
                    public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdImpressed(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdClicked(InMobiNative inMobiNative) {

                    }

                    @Override
                    public void onAdStatusChanged(InMobiNative inMobiNative) {

                    }
                });

                unifiedNative.load();
                mNativeHash.add(unifiedNative);
            }
        }
    }

    /**
     * Binds articleList rows by newsType: news sections with up to three article previews, banner
     * and native promo slots, game slots, and SDK ad cards. Click handlers call back into the
     * fragment's navigation helpers and read the fragment's promoPositions, nativePositions and
     * mNativeAdMap.
     */
    public class ShowCasePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type ids; the values only need to be distinct, since onCreateViewHolder and
         * onBindViewHolder switch on them.
         */
        private static final int TYPE_NEWS = 4;
        private static final int TYPE_AD = 3;
        private static final int TYPE_CHANNEL = 5;
        private static final int TYPE_ARTICLE = 6;
        private static final int TYPE_PAGER = 7;
        private static final int TYPE_CHANNEL_NATIVE = 8;
        private static final int TYPE_ARTICLE_NATIVE = 9;
        private static final int TYPE_PAGER_NATIVE = 10;
        private static final int TYPE_AD_NATIVE = 11;
        private static final int TYPE_GAME = 12;
        private static final int TYPE_INMOBI_ADS = 13;

        private int mNum;
        boolean mIsSystemFont;

        List<Section> mObjects;

        Typeface mTypeface;
        int largeTextSize, mediumTextSize;
        Context mContext;
        String mLang, mChannelClicked;
        int mCurrentPos;

        public ShowCasePageAdapter(Context ctx, List<Section> objects, Typeface typeface, int num, String channelClicked, String lang, int currentPos, boolean isSystemFont) {
            mContext = ctx;
            mObjects = objects;
            mTypeface = typeface;
            this.mNum = num;
            this.mLang = lang;
            this.mCurrentPos = currentPos;
            this.mChannelClicked = channelClicked;
            this.mIsSystemFont = isSystemFont;
            // Text sizes are read once from integer resources and applied only when the system
            // font setting is on.
            this.largeTextSize = ctx.getResources().getInteger(R.integer.large_text_size_system);
            this.mediumTextSize = ctx.getResources().getInteger(R.integer.medium_text_size_system);
        }

        /**
         * Maps each row's newsType string to a view type. "game" and "live" share one type, and
         * null or any unknown type, including ordinary server sections, becomes TYPE_NEWS.
         */
        @Override
        public int getItemViewType(int position) {
            String type = mObjects.get(position).getNewsType();
            if (type != null) {
                if (type.equals("AD")) {
                    return TYPE_AD;
                } else if (type.equals("article")) {
                    return TYPE_ARTICLE;
                } else if (type.equals("channel")) {
                    return TYPE_CHANNEL;
                } else if (type.equals("pager")) {
                    return TYPE_PAGER;
                } else if (type.equals("AD_NATIVE")) {
                    return TYPE_AD_NATIVE;
                } else if (type.equals("article_NATIVE")) {
                    return TYPE_ARTICLE_NATIVE;
                } else if (type.equals("channel_NATIVE")) {
                    return TYPE_CHANNEL_NATIVE;
                } else if (type.equals("pager_NATIVE")) {
                    return TYPE_PAGER_NATIVE;
                } else if (type.equals("game")) {
                    return TYPE_GAME;
                } else if (type.equals("live")) {
                    return TYPE_GAME;
                } else if (type.equals("INMOBI_AD")) {
                    return TYPE_INMOBI_ADS;
                } else {
                    return TYPE_NEWS;
                }
            } else {
                return TYPE_NEWS;
            }
        }

        /**
         * Fades a view in over 1000 ms the first time a position beyond lastPosition is bound;
         * otherwise the view is just made visible. animatedAdsItems is filled when the animation
         * starts, so a re-bind during the fade does not restart it.
         */
        private void runEnterAnimation(final View v, final int position) {
            if (position > lastPosition && !animatedAdsItems.containsKey(position)) {
                v.setAlpha(0.0f);
                v.animate().alpha(1.0f).setDuration(1000).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        v.setVisibility(View.VISIBLE);
                        animatedAdsItems.put(position, true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                lastPosition = position;
            } else {
                v.setVisibility(View.VISIBLE);
            }
        }

        /**
         * All four banner types share the ad_in_news_item layout and the native and game types
         * share ad_image_des_in_news_item; each holder class must match its layout because bind
         * casts the holder by view type.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case TYPE_INMOBI_ADS:
                    view = LayoutInflater.from(mContext).inflate(R.layout.inmobi_list_item, parent, false);
                    holder = new ViewHolderTypeInmobi(mContext, view);
                    break;
                case TYPE_AD:
                    view = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    holder = new ViewHolderTypeAd_BANNER(view);
                    break;
                case TYPE_CHANNEL:
                    view = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    holder = new ViewHolderTypeAd_BANNER(view);
                    break;
                case TYPE_ARTICLE:
                    view = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    holder = new ViewHolderTypeAd_BANNER(view);
                    break;
                case TYPE_PAGER:
                    view = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false);
                    holder = new ViewHolderTypeAd_BANNER(view);
                    break;
                case TYPE_CHANNEL_NATIVE:
                    view = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    holder = new ViewHolderTypeAd(view);
                    break;
                case TYPE_ARTICLE_NATIVE:
                    view = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    holder = new ViewHolderTypeAd(view);
                    break;
                case TYPE_PAGER_NATIVE:
                    view = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    holder = new ViewHolderTypeAd(view);
                    break;
                case TYPE_AD_NATIVE:
                    view = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    holder = new ViewHolderTypeAd(view);
                    break;
                case TYPE_GAME:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_image_des_in_news_item, parent, false);
                    holder = new ViewHolderTypeAd(view);
                    break;
                default:
                    view = LayoutInflater.from(mContext).inflate(R.layout.showcasepage_layout, parent, false);
                    holder = new ViewHolderTypeNews(view);
                    break;

            }
            return holder;
        }

        // Maps an adapter position to the section position, skipping inserted promo items
        private int getPosition(int position) {
            // Counts promo indices below the given position and subtracts them. Example: promos at
            // 2 and 5 and adapter position 7 give 7-2=5, the section's index among server
            // sections.
            int i = 0;
            Set<Integer> keys = promoPositions.keySet();
            for (int key : keys) {
                if (position > key) {
                    i++;
                }
            }
            int finalPosition = position - i;
            return finalPosition;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int typeView = getItemViewType(position);
            Section section = mObjects.get(position);
            switch (typeView) {
                case TYPE_NEWS:
                    final ViewHolderTypeNews viewHolderTypeNews = (ViewHolderTypeNews) holder;
                    String mTitle = null;
                    mTitle = section.getSectiontitle();
                    String mName = section.getSectionname();
                    if (mTitle != null) {
                        // The section title is wrapped in bold tags and parsed as HTML, so markup
                        // inside the title is rendered as well.
                        viewHolderTypeNews.newsTextViewTitle.setText(Html.fromHtml("<b>" + mTitle + "</b>"));
                        viewHolderTypeNews.newsTextViewTitle.setTypeface(mTypeface);
                        if (mIsSystemFont) {
                            viewHolderTypeNews.newsTextViewTitle.setTextSize(largeTextSize);
                        }
                    }
                    List<Article> mArticle = null;

                    mArticle = section.getArticle();

                    String authorImage = null, authorName = null, authorShortDes = null;

                    authorImage = section.getAuthorImage();

                    authorName = section.getAuthorName();

                    authorShortDes = section.getAuthorBio();

                    // The author row is shown when either the name or the bio is present.
                    if (authorName == null && authorShortDes == null) {
                        viewHolderTypeNews.authorRel.setVisibility(View.GONE);
                    } else {
                        viewHolderTypeNews.authorRel.setVisibility(View.VISIBLE);
                    }

                    // Tapping the author row opens the author profile for this section.
                    viewHolderTypeNews.authorRel.setOnClickListener((v) -> {
                        new AuthorProfileFragment(getActivity(), section).show();
                    });

                    if (authorName != null) {
                        viewHolderTypeNews.authorName.setText(authorName);
                        viewHolderTypeNews.authorName.setTypeface(mTypeface);
                        if (mIsSystemFont) {
                            viewHolderTypeNews.authorName.setTextSize(largeTextSize);
                        }
                    } else {
                        viewHolderTypeNews.authorName.setText("");
                    }

                    if (authorShortDes != null) {
                        viewHolderTypeNews.authorDesignation.setText(authorShortDes);
                        viewHolderTypeNews.authorDesignation.setTypeface(mTypeface);
                        if (mIsSystemFont) {
                            viewHolderTypeNews.authorDesignation.setTextSize(largeTextSize);
                        }
                    } else {
                        viewHolderTypeNews.authorDesignation.setText("");
                    }

                    // An empty or missing author image shows the default avatar; a URL falls back
                    // to the avatar on error.
                    if (authorImage != null) {
                        if (authorImage.equals("")) {
                            Glide.with(mContext).load(R.drawable.ic_avatar).dontAnimate().into(viewHolderTypeNews.authorImage);

                        } else {
                            Glide.with(mContext).load(authorImage).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).centerCrop().dontAnimate().into(viewHolderTypeNews.authorImage);
                        }
                    } else {
                        Glide.with(mContext).load(R.drawable.ic_avatar).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).centerCrop().dontAnimate().into(viewHolderTypeNews.authorImage);
                    }

                    // A section with articles shows the normal preview card; a section with an
                    // empty article list shows a single "another showcase" title card that opens
                    // the nested page.
                    if (mArticle != null) {
                        if (mArticle.size() > 0) {
                            viewHolderTypeNews.anotherShowCard.setVisibility(View.GONE);
                            viewHolderTypeNews.anotherShowCardTitle.setVisibility(View.GONE);
                            viewHolderTypeNews.titleCard.setVisibility(View.VISIBLE);
                            viewHolderTypeNews.cardView.setVisibility(View.VISIBLE);
                            viewHolderTypeNews.normalNews.setVisibility(View.VISIBLE);
                            viewHolderTypeNews.line.setVisibility(View.GONE);
                            Article mArticleInstance = mArticle.get(0);
                            String articleUrl = mArticleInstance.getArticleUrl();
                            if (articleUrl != null) {
                                viewHolderTypeNews.cardView.setTag(articleUrl);
                            }
                            String articleTitle = mArticleInstance.getTitle();
                            String webExclusive = mArticleInstance.getWebExclusive();
                            // Three title lines normally; two when a web-exclusive label is shown
                            // above the title.
                            viewHolderTypeNews.newsTextView.setLines(3);
                            viewHolderTypeNews.text_web_exclusive.setVisibility(View.GONE);
                            if (webExclusive != null && !webExclusive.isEmpty()) {
                                viewHolderTypeNews.newsTextView.setLines(2);
                                viewHolderTypeNews.text_web_exclusive.setText(webExclusive.toUpperCase());
                                viewHolderTypeNews.text_web_exclusive.setVisibility(View.VISIBLE);
                            }
                            if (articleTitle != null) {
                                if (!articleTitle.equals("")) {
                                    viewHolderTypeNews.newsTextView.setText(articleTitle);
                                    if (mTypeface != null) {
                                        viewHolderTypeNews.newsTextView.setTypeface(mTypeface);
                                    }
                                    if (mIsSystemFont) {
                                        viewHolderTypeNews.newsTextView.setTextSize(mediumTextSize);
                                    }
                                }
                            }
                            final String mTitleM = mTitle;
                            // Tapping the first preview opens the nested page when subsections is
                            // "true"; otherwise it requests the article list with article index 0.
                            // The position is mapped through getPosition so promo rows are not
                            // counted.
                            viewHolderTypeNews.normalNews.setOnClickListener((view) -> {
                                String sub = section.getSubsections();
                                int clickPos = getPosition(position);
                                if (sub != null) {
                                    if (sub.equals("true")) {
                                        callAnotherShowcasePage(mTitleM, section.getSectioncode(), clickPos);
                                    } else {
                                        callShowCaseDetailListIntent(mTitleM, section.getSectioncode(), 0, clickPos, mName);
                                    }
                                } else {
                                    callShowCaseDetailListIntent(mTitleM, section.getSectioncode(), 0, clickPos, mName);
                                }
                            });
                            // otherImages "0" hides the gallery icon and any other value shows it;
                            // null leaves the icon as the recycled view had it.
                            String otherImages = mArticleInstance.getOtherImages();
                            if (otherImages != null) {
                                if (!otherImages.equals("0")) {
                                    viewHolderTypeNews.imageIcon.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderTypeNews.imageIcon.setVisibility(View.GONE);
                                }
                            }
                            String isvideo = mArticleInstance.getVideo();
                            if (isvideo != null) {
                                if (!isvideo.equals("false")) {
                                    viewHolderTypeNews.videoIcon.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderTypeNews.videoIcon.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolderTypeNews.videoIcon.setVisibility(View.GONE);
                            }
                            // Native ad area: the SDK's primary view is added at full screen width
                            // when the ad is still held, and the title, description and icon are
                            // filled when content has been copied into this section.
                            viewHolderTypeNews.nativeAdslinear.setVisibility(View.GONE);
                            if (nativePositions.containsKey(position)) {
                                String img = section.getNativeadImage();
                                WeakReference<InMobiNative> adRef = mNativeAdMap.get(section);
                                if (adRef != null && adRef.get() != null) {
                                    DisplayMetrics displaymetrics = new DisplayMetrics();
                                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                                    // Earlier ad views are removed first because recycled holders
                                    // would otherwise stack several primary views.
                                    viewHolderTypeNews.primaryView.removeAllViews();
                                    viewHolderTypeNews.primaryView.addView(adRef.get().getPrimaryViewOfWidth(mContext, viewHolderTypeNews.cardView, viewHolderTypeNews.nativeAdslinear, displaymetrics.widthPixels));
                                }
                                if (img != null) {
                                    // The fade-in runs only after the ad content has been placed
                                    // at this row (state true).
                                    if (nativePositions.get(position)) {
                                        runEnterAnimation(viewHolderTypeNews.nativeAdslinear, position);
                                    }
                                    Picasso.get().load(section.getNativeadImage()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(viewHolderTypeNews.imAds);
                                    viewHolderTypeNews.txtads.setText(section.getNativeadTitle());
                                    viewHolderTypeNews.txtDesc.setText(section.getNativeadDescription());
                                }
                            } else {
                                viewHolderTypeNews.nativeAdslinear.setVisibility(View.GONE);
                            }
                            // Tapping the ad card reports the click to the ad object, which opens
                            // its landing page; nothing happens when the weak reference has been
                            // cleared.
                            viewHolderTypeNews.cardViewAds.setOnClickListener((v) -> {
                                WeakReference<InMobiNative> adRef = mNativeAdMap.get(section);
                                if (adRef != null && adRef.get() != null) {
                                    adRef.get().reportAdClickAndOpenLandingPage();
                                }
                            });
                            // Image fallback: mobile image, then web image, then thumbnail, with
                            // null or empty moving to the next. Example: imgMob "", imgWeb null
                            // keeps null, which shows the no-image drawable; imgMob null and
                            // imgWeb "" uses the thumbnail.
                            String mImgMob = mArticleInstance.getImgMob();
                            if (mImgMob != null) {
                                if (mImgMob.equals("")) {
                                    mImgMob = mArticleInstance.getImgWeb();
                                    if (mImgMob != null) {
                                        if (mImgMob.equals("")) {
                                            mImgMob = mArticleInstance.getThumbnail();
                                        }
                                    }
                                }
                            } else {
                                mImgMob = mArticleInstance.getImgWeb();
                                if (mImgMob != null) {
                                    if (mImgMob.equals("")) {
                                        mImgMob = mArticleInstance.getThumbnail();
                                    }
                                } else {
                                    mImgMob = mArticleInstance.getThumbnail();
                                }
                            }
                            if (mImgMob != null) {
                                if (mImgMob.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(viewHolderTypeNews.newsImage);
                                } else {
                                    Glide.with(mContext).load(mImgMob).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().dontAnimate().into(viewHolderTypeNews.newsImage);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(viewHolderTypeNews.newsImage);
                            }
                            final String mTitle1 = mTitle;
                            // Taps on the header title, the more button and the first card open
                            // the section list screen rather than an article, unless the section
                            // has subsections.
                            viewHolderTypeNews.newsTextViewTitle.setOnClickListener((view) -> {
                                Section sections = mObjects.get(position);
                                int clickPos = getPosition(position);
                                String sub = sections.getSubsections();

                                if (sub != null) {
                                    if (sub.equals("true")) {
                                        callAnotherShowcasePage(mTitle1, sections.getSectioncode(), clickPos);
                                    } else {
                                        callShowCaseListIntent(sections.getSectionname(), sections.getSectioncode(), clickPos);
                                    }
                                } else {
                                    callShowCaseListIntent(sections.getSectionname(), sections.getSectioncode(), clickPos);
                                }

                            });
                            viewHolderTypeNews.moreButton.setOnClickListener((view) -> {
                                Section sections = mObjects.get(position);
                                int clickPos = getPosition(position);
                                String sub = sections.getSubsections();

                                if (sub != null) {
                                    if (sub.equals("true")) {
                                        callAnotherShowcasePage(mTitle1, sections.getSectioncode(), clickPos);
                                    } else {
                                        callShowCaseListIntent(sections.getSectionname(), sections.getSectioncode(), clickPos);
                                    }
                                } else {
                                    callShowCaseListIntent(sections.getSectionname(), sections.getSectioncode(), clickPos);
                                }

                            });
                            viewHolderTypeNews.cardView.setOnClickListener((view) -> {
                                Section sections = mObjects.get(position);
                                int clickPos = getPosition(position);
                                String sub = sections.getSubsections();
                                if (sub != null) {
                                    if (sub.equals("true")) {
                                        callAnotherShowcasePage(mTitle1, sections.getSectioncode(), clickPos);
                                    } else {
                                        callShowCaseListIntent(sections.getSectionname(), sections.getSectioncode(), clickPos);
                                    }
                                } else {
                                    callShowCaseListIntent(sections.getSectionname(), sections.getSectioncode(), clickPos);
                                }
                            });
                        } else {
                            viewHolderTypeNews.titleCard.setVisibility(View.GONE);
                            viewHolderTypeNews.cardView.setVisibility(View.GONE);
                            viewHolderTypeNews.normalNews.setVisibility(View.GONE);
                            viewHolderTypeNews.anotherShowCard.setVisibility(View.VISIBLE);
                            viewHolderTypeNews.anotherShowCardTitle.setVisibility(View.VISIBLE);
                            viewHolderTypeNews.anotherShowCardTitle.setText(mTitle);
                            viewHolderTypeNews.anotherShowCardTitle.setTypeface(mTypeface);
                            final String mTitleM = mTitle;
                            viewHolderTypeNews.anotherShowCardTitle.setOnClickListener((view) -> {
                                int clickPos = getPosition(position);
                                callAnotherShowcasePage(mTitleM, section.getSectioncode(), clickPos);
                            });
                        }
                        // The second preview row is shown only for sections with at least two
                        // articles, and its tap requests the article list with index 1.
                        if (mArticle.size() > 1) {
                            viewHolderTypeNews.normalNews1.setVisibility(View.VISIBLE);
                            viewHolderTypeNews.line.setVisibility(View.GONE);
                            Article mArticleInstance1 = mArticle.get(1);
                            String articleUrl1 = mArticleInstance1.getArticleUrl();
                            if (articleUrl1 != null) {
                                viewHolderTypeNews.normalNews1.setTag(articleUrl1);
                            }
                            String articleTitle1 = mArticleInstance1.getTitle();
                            String webExclusive1 = mArticleInstance1.getWebExclusive();
                            viewHolderTypeNews.newsTextView1.setLines(3);
                            viewHolderTypeNews.text_web_exclusive1.setVisibility(View.GONE);
                            if (webExclusive1 != null && !webExclusive1.isEmpty()) {
                                viewHolderTypeNews.newsTextView1.setLines(2);
                                viewHolderTypeNews.text_web_exclusive1.setText(webExclusive1.toUpperCase());
                                viewHolderTypeNews.text_web_exclusive1.setVisibility(View.VISIBLE);
                            }
                            if (articleTitle1 != null) {
                                if (!articleTitle1.equals("")) {
                                    viewHolderTypeNews.newsTextView1.setText(articleTitle1);
                                    if (mTypeface != null) {
                                        viewHolderTypeNews.newsTextView1.setTypeface(mTypeface);
                                    }
                                    if (mIsSystemFont) {
                                        viewHolderTypeNews.newsTextView1.setTextSize(mediumTextSize);
                                    }
                                }
                            }
                            final String mTitleM1 = mTitle;
                            viewHolderTypeNews.normalNews1.setOnClickListener((view) -> {
                                String sub = section.getSubsections();
                                int clickPos = getPosition(position);
                                if (sub != null) {
                                    if (sub.equals("true")) {
                                        callAnotherShowcasePage(mTitleM1, section.getSectioncode(), clickPos);
                                    } else {
                                        callShowCaseDetailListIntent(mTitleM1, section.getSectioncode(), 1, clickPos, mName);
                                    }
                                } else {
                                    callShowCaseDetailListIntent(mTitleM1, section.getSectioncode(), 1, clickPos, mName);
                                }
                            });
                            String otherImages1 = mArticleInstance1.getOtherImages();
                            if (otherImages1 != null) {
                                if (!otherImages1.equals("0")) {
                                    viewHolderTypeNews.imageIcon1.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderTypeNews.imageIcon1.setVisibility(View.GONE);
                                }
                            }
                            String isvideo1 = mArticleInstance1.getVideo();
                            if (isvideo1 != null) {
                                if (!isvideo1.equals("false")) {
                                    viewHolderTypeNews.videoIcon1.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderTypeNews.videoIcon1.setVisibility(View.GONE);
                                }
                            }
                            String mImgMob1 = mArticleInstance1.getImgMob();
                            if (mImgMob1 != null) {
                                if (mImgMob1.equals("")) {
                                    mImgMob1 = mArticleInstance1.getImgWeb();
                                    if (mImgMob1 != null) {
                                        if (mImgMob1.equals("")) {
                                            mImgMob1 = mArticleInstance1.getThumbnail();
                                        }
                                    }
                                }
                            } else {
                                mImgMob1 = mArticleInstance1.getImgWeb();
                                if (mImgMob1 != null) {
                                    if (mImgMob1.equals("")) {
                                        mImgMob1 = mArticleInstance1.getThumbnail();
                                    }
                                } else {
                                    mImgMob1 = mArticleInstance1.getThumbnail();
                                }
                            }
                            if (mImgMob1 != null) {
                                if (mImgMob1.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(viewHolderTypeNews.newsImage1);
                                } else {
                                    Glide.with(mContext).load(mImgMob1).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().dontAnimate().into(viewHolderTypeNews.newsImage1);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(viewHolderTypeNews.newsImage1);
                            }
                        } else {
                            viewHolderTypeNews.normalNews1.setVisibility(View.GONE);
                        }
                        // The third preview row needs at least three articles, and its tap
                        // requests the article list with index 2.
                        if (mArticle.size() > 2) {
                            viewHolderTypeNews.normalNews2.setVisibility(View.VISIBLE);

                            Article mArticleInstance2 = mArticle.get(2);
                            String articleUrl2 = mArticleInstance2.getArticleUrl();
                            if (articleUrl2 != null) {
                                viewHolderTypeNews.normalNews2.setTag(articleUrl2);
                            }
                            String articleTitle2 = mArticleInstance2.getTitle();
                            String webExclusive2 = mArticleInstance2.getWebExclusive();
                            viewHolderTypeNews.newsTextView2.setLines(3);
                            viewHolderTypeNews.text_web_exclusive2.setVisibility(View.GONE);
                            if (webExclusive2 != null && !webExclusive2.isEmpty()) {
                                viewHolderTypeNews.newsTextView2.setLines(2);
                                viewHolderTypeNews.text_web_exclusive2.setText(webExclusive2.toUpperCase());
                                viewHolderTypeNews.text_web_exclusive2.setVisibility(View.VISIBLE);
                            }
                            if (articleTitle2 != null) {
                                if (!articleTitle2.equals("")) {
                                    viewHolderTypeNews.newsTextView2.setText(articleTitle2);
                                    if (mTypeface != null) {
                                        viewHolderTypeNews.newsTextView2.setTypeface(mTypeface);
                                    }
                                    if (mIsSystemFont) {
                                        viewHolderTypeNews.newsTextView2.setTextSize(mediumTextSize);
                                    }
                                }
                            }
                            // The section and title are copied into finals so the click lambda
                            // keeps the values from this bind.
                            final Section sections = section;
                            final String mTitleM = mTitle;
                            viewHolderTypeNews.normalNews2.setOnClickListener((view) -> {
                                String sub = sections.getSubsections();
                                int clickPos = getPosition(position);
                                if (sub != null) {
                                    if (sub.equals("true")) {
                                        callAnotherShowcasePage(mTitleM, sections.getSectioncode(), clickPos);
                                    } else {
                                        callShowCaseDetailListIntent(mTitleM, sections.getSectioncode(), 2, clickPos, mName);
                                    }
                                } else {
                                    callShowCaseDetailListIntent(mTitleM, sections.getSectioncode(), 2, clickPos, mName);
                                }
                            });
                            String otherImages2 = mArticleInstance2.getOtherImages();
                            if (otherImages2 != null) {
                                if (!otherImages2.equals("0")) {
                                    viewHolderTypeNews.imageIcon2.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderTypeNews.imageIcon2.setVisibility(View.GONE);
                                }
                            }
                            String isvideo2 = mArticleInstance2.getVideo();
                            if (isvideo2 != null) {
                                if (!isvideo2.equals("false")) {
                                    viewHolderTypeNews.videoIcon2.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderTypeNews.videoIcon2.setVisibility(View.GONE);
                                }
                            }
                            String mImgMob2 = mArticleInstance2.getImgMob();
                            if (mImgMob2 != null) {
                                if (mImgMob2.equals("")) {
                                    mImgMob2 = mArticleInstance2.getImgWeb();
                                    if (mImgMob2 != null) {
                                        if (mImgMob2.equals("")) {
                                            mImgMob2 = mArticleInstance2.getThumbnail();
                                        }
                                    }
                                }
                            } else {
                                mImgMob2 = mArticleInstance2.getImgWeb();
                                if (mImgMob2 != null) {
                                    if (mImgMob2.equals("")) {
                                        mImgMob2 = mArticleInstance2.getThumbnail();
                                    }
                                } else {
                                    mImgMob2 = mArticleInstance2.getThumbnail();
                                }
                            }

                            if (mImgMob2 != null) {
                                if (mImgMob2.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(viewHolderTypeNews.newsImage2);
                                } else {
                                    Glide.with(mContext).load(mImgMob2).placeholder(R.drawable.noimage).dontAnimate().error(R.drawable.noimage).centerCrop().into(viewHolderTypeNews.newsImage2);
                                }

                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(viewHolderTypeNews.newsImage2);
                            }
                        } else {
                            viewHolderTypeNews.normalNews2.setVisibility(View.GONE);
                        }
                    }
                    break;
                case TYPE_INMOBI_ADS:
                    bindInmobi(holder, position);
                    break;
                case TYPE_AD:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_CHANNEL:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_ARTICLE:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_PAGER:
                    bindAdsBanner(holder, position);
                    break;
                case TYPE_CHANNEL_NATIVE:
                    bindAdsNAtive(holder, position);
                    break;
                case TYPE_ARTICLE_NATIVE:
                    bindAdsNAtive(holder, position);
                    break;
                case TYPE_PAGER_NATIVE:
                    bindAdsNAtive(holder, position);
                    break;
                case TYPE_AD_NATIVE:
                    bindAdsNAtive(holder, position);
                    break;
                case TYPE_GAME:
                    bindAdsNAtive(holder, position);
                    break;
                default:
                    break;
            }
        }


        @Override
        public int getItemCount() {
            return mObjects.size();
        }

        /**
         * Routes a promo tap by newsType: web ads open in the in-app promo screen or an external
         * browser, article promos open the in-app screen, pager promos switch MainActivity's
         * pager, and channel promos open a subsection list. Exceptions are caught and printed, so
         * a bad promo ignores the tap.
         */
        private void callAdIntent(int position) {

            Tracker mTracker = MMApp.get().getDefaultTracker();
            try {
                Section section = mObjects.get(position);
                String type = section.getNewsType();
                if (type.equals("AD") || type.equals("AD_NATIVE")) {
                    String url = section.getUrl();
                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + type).setLabel(url).build());
                    Bundle params = new Bundle();
                    params.putString("articleType", type);
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);
                    TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, section.getAdId(), section.getTitle(), MMApp.get().getParentChannelName(), type, MMApp.get().getSubsectionTitlelName(), section.getUrl());
                    // ext "true" sends the URL to an external app via ACTION_VIEW, and only when
                    // the URL is non-empty; any other value opens it in SpecialPromoActivity.
                    if (!section.getExt().equals("true")) {
                        Intent i = new Intent(mContext, SpecialPromoActivity.class);
                        i.putExtra("type", "web");
                        i.putExtra("url", url);
                        mContext.startActivity(i);
                    } else {
                        if (url != null && !url.isEmpty()) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(browserIntent);
                        }
                    }
                } else if (type.equals("article") || type.equals("article_NATIVE")) {
                    Intent i = new Intent(mContext, SpecialPromoActivity.class);
                    i.putExtra("type", "article");
                    i.putExtra("origin", "Promo Ad");

                    String url = section.getArticleUrl();
                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + type).setLabel(url).build());
                    Bundle params = new Bundle();
                    params.putString("articleType", type);
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);
                    i.putExtra("url", url);
                    mContext.startActivity(i);
                    TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, section.getAdId(), section.getTitle(), MMApp.get().getParentChannelName(), type, MMApp.get().getSubsectionTitlelName(), section.getArticleUrl());
                } else if (type.equals("pager") || type.equals("pager_NATIVE")) {
                    // The context must be MainActivity for the pager switch; parentPosition must
                    // be a valid channel index.
                    int childClicks = section.getParentPosition();
                    List<Channel> channels = MMApp.get().getChannels();
                    TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, section.getAdId(), section.getTitle(), channels.get(section.getParentPosition()).getTitle(), type, MMApp.get().getSubsectionTitlelName(), section.getUrl());
                    ((MainActivity) mContext).mViewPager.setCurrentItem(childClicks);

                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + type).setLabel("page selection").build());

                    Bundle params = new Bundle();
                    params.putString("articleType", type);
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);
                } else if (type.equals("channel") || type.equals("channel_NATIVE")) {
                    List<Channel> channels = MMApp.get().getChannels();
                    ArrayList<Sub> sub = channels.get(section.getParentPosition()).getSub();

                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : " + type).setLabel("").build());

                    Bundle params = new Bundle();
                    params.putString("articleType", type);
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", params);
                    if (sub != null) {
                        // The child index is checked against the sub list size; an out-of-range
                        // child ignores the tap after the analytics events.
                        if (sub.size() > section.getChildPosition()) {
                            Sub mSub = sub.get(section.getChildPosition());
                            String parentcode = mSub.getParentCode();
                            String title = mSub.getTitle();
                            String Code = mSub.getCode();
                            String channel_title = channels.get(section.getParentPosition()).getTitle();
                            String channel_name = channels.get(section.getParentPosition()).getName();
                            MMApp.get().setHomeChannelName(channel_name);
                            TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, section.getAdId(), section.getTitle(), channel_title, type, MMApp.get().getSubsectionTitlelName(), section.getUrl());
                            sub.get(section.getChildPosition()).getMultimediaSub();
                            // The list screen opens only when the subsection has a parent code,
                            // title and code; the global home channel name is updated even when it
                            // does not.
                            if (parentcode != null && title != null && Code != null) {
                                Intent launchDetailIntent = new Intent(mContext, ShowcasepageDetailListViewPagerActivity.class);
                                launchDetailIntent.putExtra("parentCode", parentcode);
                                launchDetailIntent.putExtra("title", title);
                                launchDetailIntent.putExtra("code", Code);
                                launchDetailIntent.putExtra("channel_title", channel_title);
                                launchDetailIntent.putExtra("channel_name", channel_name);
                                launchDetailIntent.putExtra("currentPosForAnother", section.getParentPosition());
                                MMApp.get().setTempsubList(sub);
                                launchDetailIntent.putExtra("clickedPosition", section.getChildPosition());
                                mContext.startActivity(launchDetailIntent);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Fills an SDK ad card from the ad held for this section and appends its primary view at
         * full screen width. Nothing is shown unless native ad content was copied into the
         * section.
         */
        public void bindInmobi(RecyclerView.ViewHolder holder, int position) {
            Section section = mObjects.get(position);
            ViewHolderTypeInmobi viewHolderTypeAd = (ViewHolderTypeInmobi) holder;
            String img = section.getNativeadImage();
            WeakReference<InMobiNative> adRef = mNativeAdMap.get(section);
            if (img != null) {
                runEnterAnimation(viewHolderTypeAd.nativeAdslinear, position);
                Picasso.get().load(adRef.get().getAdIconUrl()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(viewHolderTypeAd.imAds);
                viewHolderTypeAd.txtads.setText(adRef.get().getAdTitle());
                viewHolderTypeAd.txtDesc.setText(adRef.get().getAdDescription());

                if (adRef != null) {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    viewHolderTypeAd.cardView.addView(adRef.get().getPrimaryViewOfWidth(mContext, viewHolderTypeAd.adView, viewHolderTypeAd.nativeAdslinear, displaymetrics.widthPixels));
                }
            }
        }

        /**
         * Shows a banner promo only when description, URL and display image are all present. The
         * card becomes visible when Glide loads the image and is hidden if loading fails; a tap
         * goes to callAdIntent.
         */
        public void bindAdsBanner(RecyclerView.ViewHolder holder, final int position) {
            Section section = mObjects.get(position);
            try {
                final ViewHolderTypeAd_BANNER viewHolderTypeAd = (ViewHolderTypeAd_BANNER) holder;
                String description = section.getDescription();
                String url = section.getUrl();
                String imag = section.getScreenDpiS();
                if (description != null) {
                    if (url != null) {
                        if (imag != null) {
                            final URL url3 = new URL(imag);
                            final URL url4 = new URI(url3.getProtocol(), url3.getUserInfo(), url3.getHost(), url3.getPort(), url3.getPath(), url3.getQuery(), url3.getRef()).toURL();
                            Glide.with(mContext).load("" + url4).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    viewHolderTypeAd.adCard.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    viewHolderTypeAd.adCard.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            }).into(viewHolderTypeAd.adImage);

                            viewHolderTypeAd.adCard.setOnClickListener((view) -> {
                                try {
                                    callAdIntent(position);
                                } catch (ClassCastException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        /**
         * Fills a native promo or game slot: title and description as HTML, an icon, and either
         * the promo image or a placeholder. Taps on game and live slots open their intro screens
         * with the contest id under "cid_key"; other types except "covidDairy" go to callAdIntent.
         */
        public void bindAdsNAtive(RecyclerView.ViewHolder holder, int position) {
            Section section = mObjects.get(position);
            try {
                ViewHolderTypeAd viewHolderTypeAd = (ViewHolderTypeAd) holder;
                String description = section.getDescription();
                String url = section.getUrl();
                String imag = section.getScreenDpiS();
                String title = section.getTitle();
                if (title != null) {
                    viewHolderTypeAd.txtTitle.setText(Html.fromHtml(title));
                    if (mTypeface != null) {
                        viewHolderTypeAd.txtTitle.setTypeface(mTypeface);
                        if (mIsSystemFont) {
                            viewHolderTypeAd.txtTitle.setTextSize(largeTextSize);
                        }
                    }
                }
                String titleD = section.getDescription();
                if (title != null) {
                    viewHolderTypeAd.txtdes.setText(Html.fromHtml(titleD));
                    if (mTypeface != null) {
                        viewHolderTypeAd.txtdes.setTypeface(mTypeface);
                        if (mIsSystemFont) {
                            viewHolderTypeAd.txtdes.setTextSize(largeTextSize);
                        }
                    }
                }
                if (description != null) {
                    if (url != null) {
                        if (imag != null) {
                            final URL url3;
                            URL url4 = null;
                            // The "native_image" marker set by parsePromo means there is no image
                            // URL to parse, so only the placeholder is shown.
                            if (!imag.equals("native_image")) {
                                url3 = new URL(imag);
                                url4 = new URI(url3.getProtocol(), url3.getUserInfo(), url3.getHost(), url3.getPort(), url3.getPath(), url3.getQuery(), url3.getRef()).toURL();
                            } else {
                                url3 = null;
                            }
                            // RGB_565 stores two bytes per pixel instead of four, halving the icon
                            // bitmap's memory at the cost of transparency.
                            Picasso.get().load(section.getNativeadImage()).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(viewHolderTypeAd.imAds);
                            if (url3 != null) {
                                final URL finalUrl = url4;
                                Glide.with(mContext).load("" + finalUrl).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        viewHolderTypeAd.adCard.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        viewHolderTypeAd.adCard.setVisibility(View.VISIBLE);
                                        return false;
                                    }
                                }).into(viewHolderTypeAd.adImage);
                            } else {
                                Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(viewHolderTypeAd.adImage);
                                viewHolderTypeAd.adCard.setVisibility(View.VISIBLE);
                            }
                            viewHolderTypeAd.adCard.setOnClickListener((view) -> {
                                if (section.getNewsType().equals("game")) {
                                    TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, section.getCustomerId(), section.getTitle(), MMApp.get().getParentChannelName(), section.getNewsType(), MMApp.get().getSubsectionTitlelName(), section.getUrl());
                                    Intent introIntent = new Intent(mContext, GameIntroActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cid_key", section.getCustomerId());
                                    introIntent.putExtras(bundle);
                                    mContext.startActivity(introIntent);
                                } else if (section.getNewsType().equals("live")) {
                                    TrackerEvents.trackViewedPromo(com.renvofen.lens.Tracker.instance(), mContext, section.getAdId(), section.getTitle(), MMApp.get().getParentChannelName(), section.getNewsType(), MMApp.get().getSubsectionTitlelName(), section.getUrl());
                                    Intent introIntent = new Intent(mContext, TimedQuizIntroActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cid_key", section.getCustomerId());
                                    introIntent.putExtras(bundle);
                                    mContext.startActivity(introIntent);
                                } else if (!section.getNewsType().equals("covidDairy")) {
                                    try {
                                        callAdIntent(position);
                                    } catch (ClassCastException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        /**
         * Holds the banner layout's views. onClick is empty because click handling is attached in
         * bindAdsBanner.
         */
        public class ViewHolderTypeAd_BANNER extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView adImage;
            public LinearLayout adCard, nativeAdslinear;
            ImageView imAds;
            TextView txtads, txtDesc;
            RelativeLayout cardView;

            public ViewHolderTypeAd_BANNER(View itemView) {
                super(itemView);

                adImage = itemView.findViewById(R.id.adImage);
                adCard = itemView.findViewById(R.id.adCard);

                nativeAdslinear = itemView.findViewById(R.id.nativeLinear);
                imAds = itemView.findViewById(R.id.imageViewAds);
                txtads = itemView.findViewById(R.id.textAds);
                txtDesc = itemView.findViewById(R.id.textDescription);
                cardView = itemView.findViewById(R.id.card);
            }

            @Override
            public void onClick(View v) {
            }
        }

        /**
         * Holds the native promo layout's views; adImage is bound to R.id.newsImage and the title
         * to R.id.newsTextView of that layout.
         */
        public class ViewHolderTypeAd extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView adImage;
            TextView txtTitle;
            public LinearLayout adCard, nativeAdslinear;
            ImageView imAds;
            TextView txtads, txtadsDesc;
            RelativeLayout cardView;
            TextView txtdes;

            public ViewHolderTypeAd(View itemView) {
                super(itemView);
                adImage = itemView.findViewById(R.id.newsImage);
                txtTitle = itemView.findViewById(R.id.newsTextView);
                adCard = itemView.findViewById(R.id.adCard);

                nativeAdslinear = itemView.findViewById(R.id.nativeLinear);
                imAds = itemView.findViewById(R.id.imageViewAds);
                txtads = itemView.findViewById(R.id.textAds);
                txtadsDesc = itemView.findViewById(R.id.textDescription);
                cardView = itemView.findViewById(R.id.card);
                txtdes = itemView.findViewById(R.id.text_des_promo);
            }

            @Override
            public void onClick(View v) {
            }
        }

        /**
         * The item view must be a LinearLayout because it is cast; the ad card layout is inflated
         * without a parent and appended to it once per holder.
         */
        public class ViewHolderTypeInmobi extends RecyclerView.ViewHolder {

            public LinearLayout nativeAdslinear;
            TextView txtads, txtDesc;
            ImageView imAds;
            RelativeLayout cardView;
            View adView;

            public ViewHolderTypeInmobi(Context context, View itemView) {
                super(itemView);
                // Both the card and the ad's primary view are added to views held here, so
                // rebinding the same holder adds further child views.
                nativeAdslinear = (LinearLayout) itemView;
                adView = LayoutInflater.from(context).inflate(R.layout.native_recycler_card_layout, null);
                imAds = adView.findViewById(R.id.imageViewAds);
                txtads = adView.findViewById(R.id.textAds);
                txtDesc = adView.findViewById(R.id.textDescription);
                cardView = adView.findViewById(R.id.card);
                nativeAdslinear.addView(adView);
            }
        }

        /**
         * Holds the section header, three article preview slots (plain, 1 and 2 suffixes), the
         * author row, the nested-page card and the native ad area.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
            public TextView newsTextViewTitle;
            public Button moreButton;
            public LinearLayout titleCard;
            public RelativeLayout cardView;
            public TextView newsTextView;
            public ImageView newsImage;
            public LinearLayout normalNews;
            public ImageView videoIcon, imageIcon;
            public TextView text_web_exclusive;
            public TextView newsTextView1;
            public ImageView newsImage1;
            public LinearLayout normalNews1;
            public ImageView videoIcon1, imageIcon1;
            public TextView text_web_exclusive1;
            public TextView newsTextView2;
            public ImageView newsImage2;
            public LinearLayout normalNews2;
            public ImageView videoIcon2, imageIcon2;
            public TextView text_web_exclusive2;
            public ImageView authorImage;
            RelativeLayout authorRel;
            public TextView authorName, authorDesignation;
            public LinearLayout anotherShowCard;
            public TextView anotherShowCardTitle;

            public LinearLayout nativeAdslinear;
            ImageView imAds;
            TextView txtads, txtDesc;
            RelativeLayout cardViewAds;
            View line;
            /**
             * Container that receives the ad SDK's primary view in the news row.
             */
            private final RelativeLayout primaryView;

            public ViewHolderTypeNews(View testView) {
                super(testView);
                newsTextViewTitle = testView.findViewById(R.id.newsTextViewTitle);
                moreButton = testView.findViewById(R.id.moreButton);
                titleCard = testView.findViewById(R.id.titleCard);
                cardView = testView.findViewById(R.id.newsFirstRow);
                newsTextView = testView.findViewById(R.id.newsTextView);
                newsImage = testView.findViewById(R.id.newsImage);
                normalNews = testView.findViewById(R.id.normal_news);
                videoIcon = testView.findViewById(R.id.videoIcon);
                imageIcon = testView.findViewById(R.id.imageIcon);
                text_web_exclusive = testView.findViewById(R.id.text_web_exclusive);
                newsTextView1 = testView.findViewById(R.id.newsTextView1);
                newsImage1 = testView.findViewById(R.id.newsImage1);
                normalNews1 = testView.findViewById(R.id.normal_news1);
                videoIcon1 = testView.findViewById(R.id.videoIcon1);
                imageIcon1 = testView.findViewById(R.id.imageIcon1);
                text_web_exclusive1 = testView.findViewById(R.id.text_web_exclusive1);
                newsTextView2 = testView.findViewById(R.id.newsTextView2);
                newsImage2 = testView.findViewById(R.id.newsImage2);
                normalNews2 = testView.findViewById(R.id.normal_news2);
                videoIcon2 = testView.findViewById(R.id.videoIcon2);
                imageIcon2 = testView.findViewById(R.id.imageIcon2);
                text_web_exclusive2 = testView.findViewById(R.id.text_web_exclusive2);
                authorImage = testView.findViewById(R.id.authorimage);
                authorRel = testView.findViewById(R.id.author_rel);
                authorName = testView.findViewById(R.id.author);
                authorDesignation = testView.findViewById(R.id.authorDesigantion);
                anotherShowCard = testView.findViewById(R.id.anotherShowCard);
                anotherShowCardTitle = testView.findViewById(R.id.anotherShowCardTitle);

                nativeAdslinear = testView.findViewById(R.id.nativeLinear);
                imAds = testView.findViewById(R.id.imageViewAds);
                txtads = testView.findViewById(R.id.textAds);
                txtDesc = testView.findViewById(R.id.textDescription);

                cardViewAds = testView.findViewById(R.id.card);
                primaryView = testView.findViewById(R.id.custom_primary_view);
                line = testView.findViewById(R.id.line_sep);
            }
        }
    }

    /**
     * Ad collections are emptied on detach so the ads and their sections are no longer referenced
     * by this fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            if (mNativeAdMap != null) {
                mNativeAdMap.clear();
            }
            if (mNativeHash != null) {
                mNativeHash.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * References are dropped on destroy; bus handlers cannot run by now because onStop has already
     * unregistered the fragment.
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
        channelClicked = null;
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
        mNativeHash = null;
        mTitle = null;
        mCode = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports the ping only if none was sent for the current visible period, so onPause
        // followed by onDestroyView does not send it twice.
        if (!isPingEventSent) {
            sendSectionPing();
        }
    }
}
