/*
 * Shows one channel's showcase page as a paged vertical list of sections, each card holding up to
 * three lead articles, with a horizontal title strip built from the same section list. Pages are
 * requested through MMApp with a page counter. Replies arrive on the Otto bus, which is registered
 * only between onResume and onPause, and are matched to this page by currentPos and lang. Each
 * reply appends sections in createListUi and updates the paging fields that the scroll listener
 * reads before asking for the next page. Taps go through checkTimer, which may redirect to offline
 * mode, and then either open a list activity or fetch an article list whose reply opens the
 * article pager. Native ads are loaded per row, copied into the Section objects and tracked in
 * nativePositions and mNativeAdMap.
 */
package com.online.AndroidJalratix.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.ObituarylListViewPagerActivity;
import com.online.AndroidJalratix.Offline.OfflineActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.AndroidJalratix.adapters.SubsectionTitleAdapter;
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
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class ObituaryShowCaseFragment extends Fragment {

    /**
     * KEY_POSITION, CHANNEL_CLICKED, CAT_TITLE and POS are the argument keys that newInstance
     * writes; onCreateView reads back the first three, and nothing here reads POS.
     */
    @SuppressWarnings("unused")

    private static final String KEY_POSITION = "position";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String POS = "pos";
    // InMobi placement id of the native ad unit
    private static final long NATIVE_AD_PLACEMENT_ID = 0L;
    /**
     * Snapshot taken on each scroll event; the end-of-list test compares these three values.
     */
    private int firstVisibleItem;
    private int visibleItemCount, totalItemCount;
    private int mNum;
    private TextView loadingMore;
    private String channelClicked;
    String url;
    /**
     * Total page count taken from the last page reply. It starts at 1 so that the first loadPage
     * call, with count becoming 1, passes the count <= totalPageInt test before any reply has
     * arrived.
     */
    private int totalPageInt = 1;
    /**
     * Item count seen when the last page arrived. The scroll listener clears loading only once the
     * adapter grows past this value, so one page is never requested twice while its reply is
     * pending.
     */
    private int previousTotal = 0;
    /**
     * True while a page request is outstanding. It starts true so that nothing more is requested
     * until the first page has grown the list.
     */
    private boolean loading = true;
    /**
     * How many rows from the end the next page is requested: with 1, loading starts when at most
     * one row remains below the visible block.
     */
    private int visibleThreshold = 1;
    /**
     * Number of the last page requested. loadPage increments it before each request and
     * refreshList resets it to 0, so the next request is page 1.
     */
    private int count = 0;
    /**
     * Set by createListUi when count reaches totalPageInt; while it is true loadPage sends no
     * request and the "loading more" label stays hidden.
     */
    private boolean stopLoading = false;
    /**
     * Set when a session reply carries no "article" entry, and cleared when one does. While it is
     * true, getNetworkError neither falls back to cached data nor shows the empty view.
     */
    private boolean stopOfflineLoading = false;
    private ProgressBar progressBar;
    private RecyclerView newsListViewRecyclerView;
    private LinearLayoutManager mLayoutManager;

    private ShowCasePageAdapter newsListArrayAdapter;
    private SharedPreferences settings;
    SharedPreferences appSettings;
    private String lang;
    /**
     * Activity and application context are held weakly, and onDestroy drops them. Adapters,
     * intents and toasts read them through get().
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private ArrayList<Section> articleList;
    private CustomSwipeRefreshLayout swipeContainer;
    private View unableView;
    private TextView unableText;
    private String categoryClicked;
    private boolean isAdLoaded;
    boolean isEnableOffline, istimerstarted, isOfflineConfigured;
    /**
     * True from loadArticleList until that request's reply or failure. getArticleListNetworkError
     * acts only while it is set, so failures of page requests for the same currentPos do not
     * trigger the article fallback.
     */
    private boolean articleRequestPending;
    MyTimerTask myTimerTask;
    InMobiNative nativeadcontentNative;

    private int currentPos;
    /**
     * Accumulated payloads of replies marked "fromNet" for page data (mHashMap) and for article
     * lists (mHashMapArticle). The network-error handlers parse them as a fallback when a later
     * request fails.
     */
    private HashMap<String, Object> mHashMap, mHashMapArticle;
    Timer timer;
    ArrayList<InMobiNative> mNativeHash;
    private static final String CAT_TITLE = "category_clicked";
    String mTitle, mCode;
    RecyclerView titleRecyclerView;
    int mPosition, mClickedPosition;
    SubsectionTitleAdapter mSubsectionTitleAdapter;

    Button retryButton;

    /**
     * Ad slot state per row index: false means the row is marked for an ad whose content is not
     * yet placed, and true means ad data has been copied into that row's Section. Rows without a
     * key never show the ad block.
     */
    public HashMap<Integer,Boolean> nativePositions =  new HashMap<>();
    /**
     * Maps a Section to its loaded ad so the adapter can build the ad's primary view and report
     * clicks. Values are weak, so a lookup can resolve to null once the ad object is no longer
     * referenced elsewhere.
     */
    private Map<Section, WeakReference<InMobiNative>> mNativeAdMap = new HashMap<>();
    /**
     * Highest row index whose ad block has started its fade-in. Rows at or below it are shown
     * without animation.
     */
    private int lastPosition = -1;
    /**
     * Rows whose ad fade-in animation has already started, so the fade does not start again for
     * those rows.
     */
    public HashMap<Integer,Boolean> animatedAdsItems =  new HashMap<>();
    Tracker mTracker;

    /**
     * Packs the page index, channel code and category title into the arguments Bundle so they
     * survive fragment re-creation; onCreateView reads them back.
     */
    public static ObituaryShowCaseFragment newInstance(int num, int pos, String channel_clicked, String category_clicked) {
        ObituaryShowCaseFragment f = new ObituaryShowCaseFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, num);
        args.putString(CHANNEL_CLICKED, channel_clicked);
        args.putString(CAT_TITLE, category_clicked);
        args.putInt(POS, pos);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every fragment instance starts with empty ad bookkeeping, replacing the field
        // initialisers with fresh maps and a fresh list.
        nativePositions= new HashMap<>();
        mNativeAdMap = new HashMap<>();
        mNativeHash = new ArrayList<>();

        // Obtain the shared Tracker instance.
        MMApp application=  MMApp.get();
        // The analytics tracker is kept for the pull-to-refresh event sent in refreshList.
        mTracker = application.getDefaultTracker();


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is kept separately from the Activity because it lives as long as
        // the process and is what the preference lookups and toasts use.
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());

        isAdLoaded = false;
        istimerstarted = false;
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        channelClicked = getArguments() != null ? getArguments().getString(CHANNEL_CLICKED) : "";
        categoryClicked = getArguments() != null ? getArguments().getString(CAT_TITLE) : "";

        // currentPos is the channel index. Every bus handler compares it with the reply's
        // position, and navigation uses it to index MMApp.get().getChannels().
        currentPos = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // Language code, "us" when unset. It selects the preference keys for the offline flags,
        // the font, and is matched against each reply's language.
        lang = settings.getString("pref_locale", "us");

        appSettings = contextWeakReference.get().getSharedPreferences("channel_settings",
                Context.MODE_PRIVATE);

        mNativeHash = new ArrayList<>();
        articleList = new ArrayList<>();

        View rootView = inflater.inflate(R.layout.newspageinviewpager_layout, container, false);

        newsListViewRecyclerView = (RecyclerView) rootView.findViewById(R.id.newsListViewRecyclerView);
        // Row height changes do not alter the RecyclerView's own size, so setHasFixedSize lets
        // adapter updates skip a full relayout of the list container.
        newsListViewRecyclerView.setHasFixedSize(true);

        retryButton = (Button) rootView.findViewById(R.id.retry);
        // A retry tap resets paging and reloads page 1 through refreshList.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
            }
        });

        swipeContainer = (CustomSwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        titleRecyclerView = (RecyclerView) rootView.findViewById(R.id.title_recycler_view);

        titleRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        titleRecyclerView.setLayoutManager(layoutManager);

        // Touching the horizontal title strip turns pull-to-refresh off and stops any spinner, so
        // sideways drags are not read as a refresh gesture. Returning false leaves the touch to
        // the RecyclerView itself.
        titleRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeContainer.setEnabled(false);
                swipeContainer.setRefreshing(false);

                return false;
            }
        });

        // Touching the main list turns pull-to-refresh back on. The scroll listener then narrows
        // it to the moment the list is at its very top.
        newsListViewRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeContainer.setEnabled(true);
                return false;
            }
        });

        // The title strip adapter gets the same articleList instance as the main adapter, so both
        // show every appended section once createListUi notifies them.
        mSubsectionTitleAdapter = new SubsectionTitleAdapter(articleList,
                getActivity(), channelClicked, currentPos,false);

        titleRecyclerView.setAdapter(mSubsectionTitleAdapter);

        // Layout Managers:
        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        // Item Animator:
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
        progressBar.setVisibility(View.GONE);

        if (lang.equals("cy")) {
            isEnableOffline = appSettings.getBoolean("enable_offline_mal", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
        } else {
            isEnableOffline = appSettings.getBoolean("enable_offline_eng", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_eng", false);
        }


        Typeface typeFace = MMApp.get().getFont(lang);
        boolean isSystemFont = MMApp.get().getSystemFont();
        // The adapter keeps a reference to articleList rather than a copy; the reply handlers
        // clear and append that list and then call notifyDataSetChanged.
        newsListArrayAdapter = new ShowCasePageAdapter(activityWeakReference.get(), articleList, typeFace, mNum, channelClicked, lang, currentPos, isSystemFont);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);


        unableView = rootView.findViewById(R.id.noresultFoundLoader);
        unableView.setVisibility(View.GONE);
        unableText = (TextView) rootView.findViewById(R.id.unableReason);
        // R.id.retry is looked up again here as a TextView, which is the same view as retryButton,
        // so this listener replaces the one set above; both call refreshList.
        TextView retryText = (TextView) rootView.findViewById(R.id.retry);
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshList();
            }
        });

        loadingMore = (TextView) rootView.findViewById(R.id.loadingMore);
        loadingMore.setVisibility(View.GONE);
        // The spinner stays visible until a reply or failure handler hides it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The first call increments count from 0 to 1 and requests page 1 without forcing a
        // refresh.
        loadPage(false);

        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    // Each scroll event reads the child count, adapter size and first visible row,
                    // then decides on pull-to-refresh and on the next page.
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();


                    // top is the pixel offset of the first attached child. Refresh is allowed only
                    // when row 0 is visible with its top edge not scrolled above the list, so a
                    // half-scrolled first row does not trigger it.
                    int top = (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    swipeContainer.setEnabled(firstVisibleItem == 0 && top >= 0);

                    // Worked example: after page 1 adds 10 rows, totalItemCount 10 > previousTotal
                    // 0, so loading becomes false and previousTotal becomes 10. With 6 rows
                    // visible and the first at index 3, 10 - 6 = 4 <= 3 + 1 = 4, so the next page
                    // is requested and loading stays true until the list grows past 10.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)

                            ) {

                        // The label is shown only while more pages remain. loadPage is still
                        // called, but it returns at once when stopLoading is true.
                        if(!stopLoading){
                            loadingMore.setVisibility(View.VISIBLE);
                        }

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
                int lastItem  = mLayoutManager.findLastVisibleItemPosition();

                // Mark newly visible rows as ad slots that have not been filled yet
                if(newState ==0){
                    for(int i =0; i < articleList.size(); i++){
                        if(i >= firstVisibleItem && i <= lastItem){
                            if(!nativePositions.containsKey(i)){
                                nativePositions.put(i,false);
                            }
                        }
                    }
                }

            }
        });

        // Pull-to-refresh keeps the spinner up. refreshList or a later reply handler turns it off.
        swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);
            refreshList();
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus subscriptions exist only while resumed; replies posted while the fragment is paused
        // are not delivered to it.
        MMApp.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }

        // A paused page leaves no spinner running; when it resumes, data only arrives through a
        // new request or bus reply.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Resets every paging field so that loadPage asks for page 1 with refresh true. articleList
     * itself is not cleared here; the reply handlers clear it when a page with count "1" arrives.
     * Analytics errors are caught so they cannot block the reload. Without a connection only the
     * refresh spinner is stopped.
     */
    private void refreshList() {
        if(MMApp.get().isInternetPresent()) {
            isAdLoaded = false;
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;

            try {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Pull To Refresh")
                        .setAction("pull")
                        .setLabel(categoryClicked)
                        .build());

                Bundle params = new Bundle();
                params.putString("PullToRefresh", "pull");
                MMApp.getFirebaseAnalytics().logEvent(categoryClicked, params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            loadPage(true);
        }
        else{
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Increments count and requests that page while it is within totalPageInt. Example:
     * totalPageInt 3 and count 3 -> 4 sends nothing and hides the "loading more" label. isAdded
     * keeps detached fragments from issuing requests. The type strings are passed through and come
     * back on the replies, where the article handler matches "obituaryfragmentobj".
     */
    private void loadPage(boolean refresh) {
        try {
            if (isAdded() && !stopLoading) {
                count++;

                if (count > 0 && count <= totalPageInt) {
                    String count_str = String.valueOf(count);
                    String current_Pos = String.valueOf(currentPos);
                    MMApp.get().callShowCasePageArticleFromDb(channelClicked, lang, count_str, current_Pos, refresh, "ShowCasePageObject", "obituaryfragmentobj");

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
     * Fetches page "1" of an article list for a section code. It marks the request pending and
     * shows the spinner; the reply comes back through getArticleList(ReceiveArticleMessage) or
     * onArticleListHttpResponseReceived, and each of them opens the article pager via
     * createArticleList.
     */
    private void loadArticleList(String articlecode, boolean refresh) {
        try {
            String currentPosStr = String.valueOf(currentPos);
            articleRequestPending = true;
            progressBar.setVisibility(View.VISIBLE);

            MMApp.get().callArticleFromDb(articlecode, lang, "1", currentPosStr, refresh, "obituaryfragmentobj");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles article-list data for this page. A payload marked "fromNet" is only merged into
     * mHashMapArticle as the fallback for a later failure. A payload without that mark is parsed
     * with Gson and opens the article pager at once. A reply without "article" that is not marked
     * "fromNet" hides the indicators and shows a no-data toast.
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage rArticleMessage) {
        HashMap<String, Object> hashMap = rArticleMessage.hashMap;
        if (rArticleMessage.currentPos == currentPos) {
            if (hashMap.containsKey("article")) {
                if (hashMap != null && hashMap.containsKey("fromNet")) {
                    if (mHashMapArticle != null) {
                        mHashMapArticle.putAll(hashMap);
                    } else {
                        mHashMapArticle = new HashMap<>();
                        mHashMapArticle.putAll(hashMap);
                    }
                }


                if (hashMap != null && !hashMap.containsKey("fromNet")) {

                    articleRequestPending = false;
                    ArticleMainObject mainObject = new Gson().fromJson((String) hashMap.get("article"), ArticleMainObject.class);
                    createArticleList(mainObject);

                }


            } else {
                if(hashMap != null && !hashMap.containsKey("fromNet")) {
                    if (loadingMore != null) {
                        loadingMore.setVisibility(View.GONE);
                    }

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Accepts only replies whose position, language, runtime array class and type string
     * "obituaryfragmentobj" all match. It stores the first element as JSON together with
     * expiryTime "600", the language, channel, page count and position in the database, then opens
     * the article pager with that element. Any exception is printed and swallowed.
     */
    @Subscribe
    public void onArticleListHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> volleySuccesMainObject) {

        try {
            if (volleySuccesMainObject.mCurrentPos == currentPos && volleySuccesMainObject.mLang.equals(lang) && volleySuccesMainObject.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName()) && volleySuccesMainObject.mType.equals("obituaryfragmentobj")) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                articleRequestPending = false;
                ArticleMainObject[] arr = volleySuccesMainObject.mResponse;

                if (arr != null && arr.length > 0) {

                    String article = new Gson().toJson(arr[0]);

                    String channelClicked = volleySuccesMainObject.mChannelClicked;
                    String lang = volleySuccesMainObject.mLang;
                    String count = volleySuccesMainObject.mCount;
                    String currentPos = String.valueOf(volleySuccesMainObject.mCurrentPos);
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("article", article);
                    parameters.put("expiryTime", "600");
                    parameters.put("lang", lang);
                    parameters.put("channelClicked", channelClicked);
                    parameters.put("count", count);
                    parameters.put("currentPos", currentPos);

                    MMApp.get().insertArticleToDatabase(parameters);
                    createArticleList(arr[0]);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Otto delivers the same VolleyRequestFailed to getNetworkError as well. This handler acts
     * only while an article request is pending. It then reuses a cached "fromNet" article payload
     * if one has both keys, and shows a no-data toast only when nothing was cached at all.
     */
    @Subscribe
    public void getArticleListNetworkError(VolleyRequestFailed results) {

        try {
            if (results._currentPos == currentPos && articleRequestPending) {
                articleRequestPending = false;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if(mHashMapArticle != null) {

                    if (mHashMapArticle.containsKey("fromNet") && mHashMapArticle.containsKey("article")) {

                        ArticleMainObject mainObject = new Gson().fromJson((String) mHashMapArticle.get("article"), ArticleMainObject.class);
                        createArticleList(mainObject);
                    }
                }
                else{
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Opens the article pager with the fetched articles. It relies on mTitle, mCode, mPosition and
     * mClickedPosition having been set by callShowCaseDetailListIntent before loadArticleList was
     * called. The channel's sub-list is stored on MMApp for the next screen. The activity is
     * started only when the list has at least one article.
     */
    public void createArticleList(ArticleMainObject mainObject) {
        List<Channel> channels = MMApp.get().getChannels();
        ArrayList<Sub> subList = channels.get(currentPos).getSub();

        Intent intent = new Intent(activityWeakReference.get(),
                ArticleDetailViewPagerActivity.class);

        intent.putExtra("ChannelClicked", channelClicked + mCode);

        intent.putExtra("title", mTitle);
        intent.putExtra("code", mCode);
        intent.putExtra("position", mPosition);
        intent.putExtra("clickedPosition", mClickedPosition);
        intent.putExtra("currentPosForAnother", currentPos);
        intent.putExtra("pos", 1);
        intent.putExtra("fromShowCase", 1);
        if (subList != null) {
            MMApp.get().setTempsubList(subList);
        }

        ArrayList<Object> objs = new ArrayList<>();

        objs.addAll(mainObject.getArticleList());
        if (!objs.isEmpty()) {

            intent.putExtra("articlelist", objs);

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            startActivity(intent);

        }

    }


    /**
     * On a failed request for this page, every progress indicator is stopped. If no section is
     * shown yet, it renders the cached "fromNet" page payload when one exists. With nothing cached
     * it shows the empty view, switching its text to the no-internet message when there is no
     * connection. Nothing is shown while stopOfflineLoading is set.
     */
    @Subscribe
    public void getNetworkError(VolleyRequestFailed results) {
        try {
            if (results._currentPos == currentPos) {
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (loadingMore != null) {
                    loadingMore.setVisibility(View.GONE);
                }

                if (!stopOfflineLoading) {
                    if (mHashMap != null) {

                        if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article") && articleList != null && articleList.isEmpty()) {

                            ShowCasePageObject arr = new Gson().fromJson((String) mHashMap.get("article"), ShowCasePageObject.class);
                            createListUi(arr);
                        }
                    } else {

                        if (articleList != null && articleList.isEmpty()) {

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


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Handles page data for this position. A count of "1" clears the list first, so page 1
     * replaces rather than extends the content. A "fromNet" payload is merged into mHashMap and
     * rendered from there, and other payloads are rendered directly. A reply without "article"
     * shows the empty view if nothing is loaded and sets stopOfflineLoading so later failures do
     * not fall back.
     */
    @Subscribe
    public void getArticleList(ReceiveSessionArticleMessage rArticleMessage) {
        HashMap<String, Object> hashMap = rArticleMessage.hashMap;

        if (rArticleMessage.currentPos == currentPos) {
            if (hashMap.containsKey("article")) {
                if (hashMap.containsKey("count")) {
                    String count = (String) hashMap.get("count");

                    if (count.equals("1")) {

                        if (articleList != null) {
                            articleList.clear();
                        }
                    }

                }


                if (hashMap.containsKey("fromNet")) {
                    if (mHashMap != null) {
                        mHashMap.putAll(hashMap);
                    } else {
                        mHashMap = new HashMap<>();
                        mHashMap.putAll(hashMap);

                    }

                    if (hashMap.containsKey("count")) {
                        String count = (String) hashMap.get("count");

                        if (count.equals("1")) {

                            if (articleList != null) {
                                articleList.clear();
                            }
                        }

                    }

                    ShowCasePageObject arr = new Gson().fromJson((String) mHashMap.get("article"), ShowCasePageObject.class);
                    createListUi(arr);
                }

                if (hashMap != null && !hashMap.containsKey("fromNet")) {

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    ShowCasePageObject arr = new Gson().fromJson((String) hashMap.get("article"), ShowCasePageObject.class);
                    createListUi(arr);

                }

                stopOfflineLoading = false;
            } else {

                if(hashMap != null && !hashMap.containsKey("fromNet")) {
                    if (articleList != null && articleList.isEmpty()) {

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

                    if (loadingMore != null) {
                        loadingMore.setVisibility(View.GONE);
                    }
                }
                stopOfflineLoading = true;
                swipeContainer.setRefreshing(false);
            }
        }


    }

    /**
     * Unlike the article handler, this one matches position and language but no type string. Page
     * "1" clears the list before appending, so a refresh replaces the old sections. The first page
     * object is stored in the database with expiry "600" and then rendered.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccesSectionMainObject<ShowCasePageObject[]> volleySuccesMainObject) {

        try {
            if (volleySuccesMainObject.mCurrentPos == currentPos && volleySuccesMainObject.mLang.equals(lang)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (volleySuccesMainObject.mResponse.getClass().getSimpleName().equals(ShowCasePageObject[].class.getSimpleName())) {
                    ShowCasePageObject[] arr = volleySuccesMainObject.mResponse;

                    if (arr != null && arr.length > 0) {

                        String article = new Gson().toJson(arr[0]);

                        String channelClicked = volleySuccesMainObject.mChannelClicked;
                        String lang = volleySuccesMainObject.mLang;
                        String count = volleySuccesMainObject.mCount;
                        String currentPos = String.valueOf(volleySuccesMainObject.mCurrentPos);
                        if (count.equals("1")) {
                            if (articleList != null) {
                                articleList.clear();
                            }
                        }
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("article", article);
                        parameters.put("expiryTime", "600");
                        parameters.put("lang", lang);
                        parameters.put("channelClicked", channelClicked);
                        parameters.put("count", count);
                        parameters.put("currentPos", currentPos);

                        MMApp.get().insertArticleToDatabase(parameters);
                        createListUi(arr[0]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests one native ad for a row that is marked false. On success, the ad's description,
     * title and icon url are copied into that row's Section, the Section is mapped to the ad, the
     * adapter is refreshed and the slot becomes true. A missing JSON key is caught and logged.
     * mNativeHash holds each ad strongly, which keeps the weak entries in mNativeAdMap reachable
     * until onDetach clears it.
     */
    private void loadNativeAds(int position){
        if (nativePositions.containsKey(position) && !nativePositions.get(position)) {

            InMobiNative imn = new InMobiNative(getActivity(), NATIVE_AD_PLACEMENT_ID, new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(InMobiNative inMobiNative) {

                    try {

                        JSONObject customAdContent = inMobiNative.getCustomAdContent();

                        if (articleList != null) {
                            articleList.get(position).setNativeadDescription(customAdContent.getString("description"));
                            articleList.get(position).setNativeadTitle(customAdContent.getString("title"));
                            articleList.get(position).setNativeadImage(customAdContent.getJSONObject("icon").getString("url"));

                            mNativeAdMap.put(articleList.get(position), new WeakReference<InMobiNative>(inMobiNative));

                            if (newsListArrayAdapter != null) {

                                newsListArrayAdapter.notifyDataSetChanged();
                                Log.d("hai", "Placed ad unit (" + inMobiNative.hashCode() + ") at position "+ position);
                                nativePositions.put(position, true);
                            }


                        }

                    } catch (Exception e) {
                        Log.e("hai", e.toString());
                    }

                }

                @Override
                public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());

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

            imn.load();



            if(mNativeHash != null){
                mNativeHash.add(imn);
            }else{
                mNativeHash = new ArrayList<>();
                mNativeHash.add(imn);
            }
        }
    }

    /**
     * Appends one page of sections, stops every progress indicator and records the page total.
     * Example: a reply with total pages "3" arriving while count is 3 sets stopLoading, so
     * scrolling requests nothing more. When the list is still empty the empty view appears, with
     * the no-internet text when there is no connection. Finally dataLoaded is set for the ad path.
     */
    private void createListUi(ShowCasePageObject arr) {


        Articles articles = arr.getArticles();
        int oldSize = articleList.size();
        int insertedSize = arr.getSections().size();

        // Inserting at oldSize, the current size, is the same as appending at the end of the list.
        articleList.addAll(oldSize,arr.getSections());

        String page = articles.getTotalPages();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (loadingMore != null) {
            loadingMore.setVisibility(View.GONE);
        }

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }


        if (page != null) {
            totalPageInt = Integer.parseInt(page);

            if (count == totalPageInt) {
                stopLoading = true;
            }
        }

        if (articleList != null) {
            if (!articleList.isEmpty()) {

                mSubsectionTitleAdapter.notifyDataSetChanged();
                newsListArrayAdapter.notifyDataSetChanged();
                if(unableView != null) {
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
    }
    /**
     * Read by the ad callback in loadNativeAdsVisiblehint; when true, a freshly loaded ad is
     * applied to row 0 at once.
     */
    Boolean dataLoaded = false;

    /**
     * Re-reads the offline flags on every call because settings may change while the page is open.
     * When offline mode is configured and there is no connection, it schedules a one-shot redirect
     * after 1000 ms and returns true, which makes the callers skip their navigation.
     * istimerstarted keeps repeated taps from scheduling again, but they still return true.
     */
    public boolean checkTimer() {

        boolean isTimerTriggered = false;

        if (lang.equals("cy")) {
            isEnableOffline = appSettings.getBoolean("enable_offline_mal", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
        } else {
            isEnableOffline = appSettings.getBoolean("enable_offline_eng", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_eng", false);
        }

        if (isOfflineConfigured) {
            if (!MMApp.get().isInternetPresent()) {

                if (!istimerstarted) {
                    istimerstarted = true;
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    myTimerTask = new MyTimerTask();
                    timer.schedule(myTimerTask, 1000);
                }
                isTimerTriggered = true;
            }
        }

        return isTimerTriggered;
    }

    /**
     * Runs on the Timer's own thread. It clears the pending flag, checks the connection again, and
     * only if still offline starts OfflineActivity with NEW_TASK and CLEAR_TASK, which replaces
     * the whole back stack. The toast is posted to the UI thread because a Toast needs a Looper
     * thread.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            istimerstarted = false;
            if (!MMApp.get().isInternetPresent()) {

                Activity activity = getActivity();
                if (isOfflineConfigured && activity != null) {
                    Intent intent = new Intent(activity, OfflineActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);

                    activity.runOnUiThread(new Runnable() {

                        public void run() {
                            Toast.makeText(contextWeakReference.get(), "Navigating to offline mode", Toast.LENGTH_SHORT).show();

                        }
                    });
                }

            }
        }
    }

    /**
     * For category "Obituary", every tap opens the obituary pager at the tapped row. Otherwise the
     * title, code and positions are stored in fields, and the article list for channelClicked +
     * code is fetched; its reply reaches createArticleList, which reads those fields.
     * from_more_button is the index 0, 1 or 2 of the tapped article row and becomes the pager's
     * "position".
     */
    private void callShowCaseDetailListIntent(String title, String code, int from_more_button, int clickedPosition) {

        if (!checkTimer()) {
            if (categoryClicked.equals("Obituary")) {
                List<Channel> channels = MMApp.get().getChannels();
                String channel_title = channels.get(currentPos).getTitle();
                ArrayList<Sub> subList = channels.get(currentPos).getSub();
                MMApp.get().setTempsubList(subList);
                Intent intent = new Intent(getActivity(),
                        ObituarylListViewPagerActivity.class);
                intent.putExtra("clickedPosition", clickedPosition);
                intent.putExtra("title", channel_title);
                getActivity().startActivity(intent);
            } else {
                if (channelClicked != null && title != null && code != null) {
                    mTitle = title;
                    mCode = code;

                    mPosition = from_more_button;
                    mClickedPosition = clickedPosition;
                    loadArticleList(channelClicked + code, false);
                }
            }
        }
    }

    /**
     * Opens the section list screen. "Obituary" goes to the obituary pager just as in the detail
     * path. For other categories "channel_title" receives the channel's getTitle() and
     * "channel_name" its getName(), and no article fetch is made before starting the activity.
     */
    private void callShowCaseListIntent(String title, String code, int clickedPositionTitle) {
        Intent intent;
        if (!checkTimer()) {
            if (categoryClicked.equals("Obituary")) {
                List<Channel> channels = MMApp.get().getChannels();
                String channel_title = channels.get(currentPos).getTitle();

                ArrayList<Sub> subList = channels.get(currentPos).getSub();
                MMApp.get().setTempsubList(subList);

                Intent obituaryIntent = new Intent(getActivity(), ObituarylListViewPagerActivity.class);
                obituaryIntent.putExtra("clickedPosition", clickedPositionTitle);
                obituaryIntent.putExtra("title", channel_title);
                getActivity().startActivity(obituaryIntent);

            } else {
                if (channelClicked != null && title != null && code != null) {

                    List<Channel> channels = MMApp.get().getChannels();

                    ArrayList<Sub> subList = channels.get(currentPos).getSub();
                    String title1 = channels.get(currentPos).getTitle();
                    String channel_title = channels.get(currentPos).getName();

                    intent = new Intent(activityWeakReference.get(), ShowcasepageDetailListViewPagerActivity.class);
                    intent.putExtra("parentCode", channelClicked);
                    intent.putExtra("title", title);
                    intent.putExtra("code", code);
                    intent.putExtra("clickedPosition", clickedPositionTitle);
                    intent.putExtra("channel_title", title1);
                    intent.putExtra("channel_name", channel_title);
                    intent.putExtra("currentPosForAnother", currentPos);
                    if (subList != null) {
                        MMApp.get().setTempsubList(subList);
                    }
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Used for sections whose subsections flag is "true". It opens a nested showcase list for the
     * section code directly, with no "Obituary" branch, after the same offline check.
     */
    private void callAnotherShowcasePage(String title, String code, int clickedPositionSingleItem) {
        if (!checkTimer()) {
            if (channelClicked != null && title != null && code != null) {
                List<Channel> channels = MMApp.get().getChannels();
                String channel_title = channels.get(currentPos).getTitle();
                String code_str = channels.get(currentPos).getName();
                ArrayList<Sub> subList = channels.get(currentPos).getSub();

                Intent intent = new Intent(activityWeakReference.get(), ShowcasepageDetailListViewPagerActivity.class);
                intent.putExtra("parentCode", channelClicked);
                intent.putExtra("title", title);
                intent.putExtra("code", code);
                intent.putExtra("clickedPosition", clickedPositionSingleItem);
                intent.putExtra("channel_title", channel_title);
                intent.putExtra("channel_name", code_str);
                intent.putExtra("currentPosForAnother", currentPos);
                if (subList != null) {
                    MMApp.get().setTempsubList(subList);
                }

                startActivity(intent);
            }
        }


    }

    /**
     * Only re-creates the ad collections if they are null, for example after onDestroy has nulled
     * mNativeHash; the visibility flag itself is used by nothing here besides super.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (mNativeHash == null) {
            mNativeHash = new ArrayList<>();
        }

        if (nativePositions == null) {
            nativePositions = new HashMap<>();
        }


    }

    /**
     * Marks row 0 as an unfilled ad slot and requests its ad 100 ms later. new Handler() binds to
     * the calling thread's Looper, so this must be called on a thread that has one, normally the
     * main thread.
     */
    public void loadinititalAds() {
        nativePositions.put(0, false);

        new Handler().postDelayed(
                () -> {
                    loadNativeAds(0);

                },
                100);
    }

    /**
     * Applies the ad kept in nativeadcontentNative to the given row, in the same way as the
     * success path of loadNativeAds. Out-of-range positions and a missing ad do nothing, and a
     * JSONException from missing keys is printed.
     */
    public void setAdData(int position) {
        try {
            if (articleList != null && articleList.size() > position) {

                if (nativeadcontentNative != null) {
                    JSONObject customAdContent = nativeadcontentNative.getCustomAdContent();

                    articleList.get(position).setNativeadDescription(customAdContent.getString("description"));
                    articleList.get(position).setNativeadTitle(customAdContent.getString("title"));
                    articleList.get(position).setNativeadImage(customAdContent.getJSONObject("icon").getString("url"));

                    mNativeAdMap.put(articleList.get(position), new WeakReference<InMobiNative>(nativeadcontentNative));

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
     * Like loadNativeAds, but the loaded ad is kept in nativeadcontentNative. It is applied to row
     * 0 only if a page has already been rendered (dataLoaded); otherwise it just stays stored for
     * setAdData.
     */
    private void loadNativeAdsVisiblehint(int position) {
        if (nativePositions.containsKey(position) && !nativePositions.get(position)) {

            InMobiNative imn = new InMobiNative(getActivity(), NATIVE_AD_PLACEMENT_ID, new NativeAdEventListener() {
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
                    Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage());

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

            imn.load();

            mNativeHash.add(imn);
        }
    }

    /**
     * Drops every ad reference when the fragment leaves its activity, so no ad outlives this page
     * through these collections.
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Nulls views, adapters and data after destruction. Bus handlers cannot run by then because
     * the fragment unregistered in onPause.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        contextWeakReference =null;
        activityWeakReference = null;
        newsListViewRecyclerView = null;
        mLayoutManager=null;
        settings = null;
        articleList = null;
        channelClicked = null;
        progressBar=null;
        newsListArrayAdapter=null;
        swipeContainer=null;
        url=null;
        lang=null;
        unableView=null;
        articleList=null;
        loadingMore=null;
        mHashMap=null;
        mNativeAdMap=null;
        mNativeHash=null;
        mTitle=null;
        mCode=null;

    }

    /**
     * Binds each Section to a card: a title, up to three article rows, a nested-showcase title
     * when the section has no articles, and an optional native ad block. getItemViewType always
     * returns TYPE_NEWS, so every row goes through the same bind branch.
     */
    public class ShowCasePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_NEWS = 4;

        List<Section> mObjects;
        private Context mContext;
        Typeface mTypeface;
        int mNum;
        String mChannelClicked, mLang;
        int mCurrentPos;
        boolean mIsSystemFont;
        int largeTextSize, mediumTextSize;

        public ShowCasePageAdapter(Context context, List<Section> objects, Typeface typeface, int num, String channelClicked, String lang, int current_pos, boolean isSystemFont) {
            mContext = context;
            mObjects = objects;
            mTypeface = typeface;
            mNum = num;
            mLang = lang;
            mCurrentPos = current_pos;
            mChannelClicked = channelClicked;
            mIsSystemFont = isSystemFont;

            // Both sizes are read once and applied only when the system font flag is set;
            // otherwise the layout's own sizes stay.
            largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
            mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);


        }

        /**
         * An item view has been viewed. We animate it to un-hide it.
         *
         * @param viewToAnimate
         * @param position
         */
        private void runEnterAnimation(final View viewToAnimate, final int position) {
            // Fades in a row's ad block only the first time the user scrolls past all rows seen so
            // far. Example: with lastPosition -1, row 0 fades in over 1000 ms and lastPosition
            // becomes 0; scrolling back up to row 0 later shows it at once. A row already in
            // animatedAdsItems is just made visible.
            if (position > lastPosition) {
                if(!animatedAdsItems.containsKey(position)) {
                    viewToAnimate.setAlpha(0);
                    viewToAnimate.animate().alpha(1).setDuration(1000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            viewToAnimate.setVisibility(View.VISIBLE);
                            animatedAdsItems.put(position,true);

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
                }
                else {
                    viewToAnimate.setVisibility(View.VISIBLE);
                }
            }
            else {
                viewToAnimate.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType != TYPE_NEWS) {

                View itemView = LayoutInflater.from(mContext).inflate(R.layout.showcasepage_layout, viewGroup, false);
                ViewHolderTypeNews evh = new ViewHolderTypeNews(itemView);
                return evh;

            } else {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.showcasepage_layout, viewGroup, false);
                ViewHolderTypeNews evh = new ViewHolderTypeNews(itemView);
                return evh;
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // position is captured by every click lambda below. Most of them re-read
            // mObjects.get(position) when tapped, so the tap acts on whatever section is at that
            // index at that moment.
            int viewType = getItemViewType(position);
            Section section = mObjects.get(position);

            if (viewType == TYPE_NEWS) {
                ViewHolderTypeNews holder = (ViewHolderTypeNews) viewHolder;

                final String title = section.getSectiontitle();

                if (title != null) {
                    // The title is wrapped in bold tags and parsed as HTML, so any markup inside
                    // the title is rendered too.
                    holder.newsTextViewTitle.setText(Html.fromHtml("<b>" + title + "</b>"));

                    holder.newsTextViewTitle.setTypeface(mTypeface);
                    if (mIsSystemFont) {
                        holder.newsTextViewTitle.setTextSize(largeTextSize);
                    }
                }

                // This local list holds the section's own articles and hides the fragment field of
                // the same name. Article 0 fills the main card, and articles 1 and 2 fill the
                // extra rows below.
                final List<Article> articleList = section.getArticle();
                if(articleList != null) {
                    if (articleList.size() > 0) {

                        holder.anotherShowCard.setVisibility(View.GONE);
                        holder.anotherShowCardTitle.setVisibility(View.GONE);
                        holder.titleCard.setVisibility(View.VISIBLE);
                        holder.cardView.setVisibility(View.VISIBLE);
                        holder.normalNews.setVisibility(View.VISIBLE);
                        holder.line.setVisibility(View.GONE);

                        Article article = articleList.get(0);

                        final String articleUrl = article.getArticleUrl();

                        if (articleUrl != null) {
                            holder.cardView.setTag(articleUrl);
                        }

                        String article_title = article.getTitle();

                        if (article_title != null && !article_title.equals("")) {
                            holder.newsTextView.setText(article_title);

                            if (mTypeface != null) {
                                holder.newsTextView.setTypeface(mTypeface);
                            }
                            if (mIsSystemFont) {
                                holder.newsTextView.setTextSize(mediumTextSize);
                            }
                        }

                        // A tap on the first article row opens a nested showcase when subsections
                        // is "true"; otherwise it fetches the article list and opens it at article
                        // 0.
                        holder.normalNews.setOnClickListener(view -> {
                            String datas = section.getSubsections();

                            if (datas != null) {
                                if (datas.equals("true")) {
                                    callAnotherShowcasePage(title, section.getSectioncode(), position);
                                } else {
                                    callShowCaseDetailListIntent(title, section.getSectioncode(), 0, position);
                                }
                            } else {
                                callShowCaseDetailListIntent(title, section.getSectioncode(), 0, position);
                            }
                        });


                        // Any value other than "0" shows the image icon. When the value is null
                        // the icon keeps whatever visibility the recycled view already had.
                        String imgType = article.getOtherImages();
                        if (imgType != null) {
                            if (!imgType.equals("0")) {
                                holder.imageIcon.setVisibility(View.VISIBLE);
                            } else {
                                holder.imageIcon.setVisibility(View.GONE);
                            }
                        }

                        // Any value other than "false" shows the video icon, and null hides it.
                        String video = article.getVideo();

                        if (video != null) {
                            if (!video.equals("false")) {
                                holder.videoIcon.setVisibility(View.VISIBLE);
                            } else {
                                holder.videoIcon.setVisibility(View.GONE);
                            }
                        }
                        else{
                            holder.videoIcon.setVisibility(View.GONE);
                        }

                        String imgUrl = null;

                        // The ad block starts hidden on every bind; only runEnterAnimation makes
                        // it visible again.
                        holder.nativeAdslinear.setVisibility(View.GONE);
                        // A row shows ad content only if it has an entry in nativePositions. The
                        // ad's primary view is detached from any previous parent before it is
                        // added, since a View can have only one parent and addView throws
                        // otherwise.
                        if(nativePositions.containsKey(position)){
                            String imageurl = section.getNativeadImage();
                            WeakReference<InMobiNative> mNativeAd = mNativeAdMap.get(section);

                            if (mNativeAd != null) {

                                DisplayMetrics metrics = new DisplayMetrics();
                                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                holder.primaryView.removeAllViews();
                                View primaryAdView = mNativeAd.get().getPrimaryViewOfWidth(mContext, holder.cardView, holder.nativeAdslinear, 25);
                                if (primaryAdView.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) primaryAdView.getParent()).removeView(primaryAdView);
                                }
                                holder.primaryView.addView(primaryAdView);

                            }

                            // A non-null icon url means ad data has been copied into this Section.
                            // The fade-in runs only once the slot is marked true; the icon, title
                            // and description are filled in either way.
                            if (imageurl != null) {
                                if(nativePositions.get(position))
                                {
                                    runEnterAnimation(holder.nativeAdslinear,position);
                                }

                                Picasso.get().load(section.getNativeadImage()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holder.imAds);
                                holder.txtads.setText(section.getNativeadTitle());
                                holder.txtDesc.setText(section.getNativeadDescription());
                            }

                        }
                        else{
                            holder.nativeAdslinear.setVisibility(View.GONE);
                        }

                        // A tap on the ad card lets the ad object report the click and open its
                        // landing page, provided the weak reference still resolves.
                        holder.cardViewAds.setOnClickListener(v -> {
                            WeakReference<InMobiNative> mNativeAd = mNativeAdMap.get(section);

                            if (mNativeAd != null) {

                                if (mNativeAd.get() != null) {

                                    mNativeAd.get().reportAdClickAndOpenLandingPage();
                                }

                            }
                        });

                        // Image fallback order: mobile image, then web image, then thumbnail.
                        // Example: mobile "" and web null leaves imgUrl null, so the placeholder
                        // is shown; mobile null and web null falls through to the thumbnail.
                        imgUrl = article.getImgMob();

                        if(imgUrl != null){
                            if(imgUrl.equals("")){
                                imgUrl = article.getImgWeb();
                                if(imgUrl != null) {
                                    if (imgUrl.equals("")) {
                                        imgUrl = article.getThumbnail();
                                    }
                                }
                            }
                        }
                        else{
                            imgUrl = article.getImgWeb();

                            if(imgUrl != null) {
                                if (imgUrl.equals("")) {
                                    imgUrl = article.getThumbnail();
                                }
                            }
                            else{
                                imgUrl = article.getThumbnail();
                            }
                        }

                        // A null or empty result loads the placeholder drawable instead of a url.
                        if(imgUrl != null){
                            if(imgUrl.equals("")){
                                Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage);
                            }
                            else{
                                Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().dontAnimate().into(holder.newsImage);
                            }
                        }
                        else{
                            Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage);

                        }

                        // Tapping the section title opens the section list (using the section
                        // name) rather than fetching articles, unless the section has subsections.
                        holder.newsTextViewTitle.setOnClickListener(view -> {
                            Section clickedSection = mObjects.get(position);
                            String datas = clickedSection.getSubsections();

                            if (datas != null) {
                                if (datas.equals("true")) {
                                    callAnotherShowcasePage(title, clickedSection.getSectioncode(), position);
                                } else {
                                    callShowCaseListIntent(clickedSection.getSectionname(), clickedSection.getSectioncode(), position);
                                }
                            } else {
                                callShowCaseListIntent(clickedSection.getSectionname(), clickedSection.getSectioncode(), position);
                            }

                        });

                        // The more button routes exactly as the title tap does.
                        holder.moreButton.setOnClickListener(view -> {
                            Section clickedSection = mObjects.get(position);
                            String datas = clickedSection.getSubsections();
                            if (datas != null) {
                                if (datas.equals("true")) {
                                    callAnotherShowcasePage(title, clickedSection.getSectioncode(), position);
                                } else {
                                    callShowCaseListIntent(clickedSection.getSectionname(), clickedSection.getSectioncode(), position);
                                }
                            } else {
                                callShowCaseListIntent(clickedSection.getSectionname(), clickedSection.getSectioncode(), position);
                            }
                        });

                        // Tapping the first card behaves like tapping the first article row and
                        // opens the pager at article 0.
                        holder.cardView.setOnClickListener(view -> {
                            Section clickedSection = mObjects.get(position);
                            String datas = clickedSection.getSubsections();
                            if (datas != null) {
                                if (datas.equals("true")) {
                                    callAnotherShowcasePage(title, clickedSection.getSectioncode(), position);
                                } else {
                                    callShowCaseDetailListIntent(title, clickedSection.getSectioncode(), 0, position);
                                }
                            } else {
                                callShowCaseDetailListIntent(title, clickedSection.getSectioncode(), 0, position);
                            }

                        });
                    } else {
                        // A section with no articles shows only a title that opens the nested
                        // showcase for its code.
                        holder.titleCard.setVisibility(View.GONE);
                        holder.cardView.setVisibility(View.GONE);
                        holder.normalNews.setVisibility(View.GONE);
                        holder.anotherShowCard.setVisibility(View.VISIBLE);
                        holder.anotherShowCardTitle.setVisibility(View.VISIBLE);
                        holder.anotherShowCardTitle.setText(title);
                        holder.anotherShowCardTitle.setTypeface(mTypeface);
                        holder.anotherShowCardTitle.setOnClickListener(view -> callAnotherShowcasePage(title, section.getSectioncode(), position));
                    }

                    //Adding second news section
                    if (articleList.size() > 1) {
                        holder.normalNews1.setVisibility(View.VISIBLE);
                        holder.line.setVisibility(View.GONE);
                        Article article = articleList.get(1);

                        final String articleUrl = article.getArticleUrl();

                        if (articleUrl != null) {
                            holder.normalNews1.setTag(articleUrl);
                        }

                        String article_title = article.getTitle();


                        if (article_title != null && !article_title.equals("")) {
                            holder.newsTextView1.setText(article_title);

                            if (mTypeface != null) {
                                holder.newsTextView1.setTypeface(mTypeface);
                            }
                            if (mIsSystemFont) {
                                holder.newsTextView1.setTextSize(mediumTextSize);
                            }
                        }

                        holder.normalNews1.setOnClickListener(view -> {
                            String datas = section.getSubsections();

                            if (datas != null) {
                                if (datas.equals("true")) {
                                    callAnotherShowcasePage(title, section.getSectioncode(), position);
                                } else {
                                    callShowCaseDetailListIntent(title, section.getSectioncode(), 1, position);
                                }
                            } else {
                                callShowCaseDetailListIntent(title, section.getSectioncode(), 1, position);
                            }

                        });


                        // Same icon rules as the first row. Here a null video flag leaves
                        // videoIcon1 as it was instead of hiding it.
                        String imgType = article.getOtherImages();
                        if (imgType != null) {
                            if (!imgType.equals("0")) {
                                holder.imageIcon1.setVisibility(View.VISIBLE);
                            } else {
                                holder.imageIcon1.setVisibility(View.GONE);
                            }
                        }

                        String video = article.getVideo();

                        if (video != null) {
                            if (!video.equals("false")) {
                                holder.videoIcon1.setVisibility(View.VISIBLE);
                            } else {
                                holder.videoIcon1.setVisibility(View.GONE);
                            }
                        }


                        String imgUrl = null;

                        imgUrl = article.getImgMob();

                        if(imgUrl != null){
                            if(imgUrl.equals("")){
                                imgUrl = article.getImgWeb();
                                if(imgUrl != null) {
                                    if (imgUrl.equals("")) {
                                        imgUrl = article.getThumbnail();
                                    }
                                }
                            }
                        }
                        else{
                            imgUrl = article.getImgWeb();

                            if(imgUrl != null) {
                                if (imgUrl.equals("")) {
                                    imgUrl = article.getThumbnail();
                                }
                            }
                            else{
                                imgUrl = article.getThumbnail();
                            }
                        }

                        if(imgUrl != null){
                            if(imgUrl.equals("")){
                                Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage1);
                            }
                            else{
                                Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().dontAnimate().into(holder.newsImage1);
                            }
                        }
                        else{
                            Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage1);

                        }

                    } else {
                        holder.normalNews1.setVisibility(View.GONE);
                    }

                    //Adding third news section
                    if (articleList.size() > 2) {
                        holder.normalNews2.setVisibility(View.VISIBLE);
                        Article article = articleList.get(2);

                        final String articleUrl = article.getArticleUrl();

                        if (articleUrl != null) {
                            holder.normalNews2.setTag(articleUrl);
                        }

                        String article_title = article.getTitle();


                        if (article_title != null && !article_title.equals("")) {
                            holder.newsTextView2.setText(article_title);

                            if (mTypeface != null) {
                                holder.newsTextView2.setTypeface(mTypeface);
                            }
                            if (mIsSystemFont) {
                                holder.newsTextView2.setTextSize(mediumTextSize);
                            }
                        }

                        holder.normalNews2.setOnClickListener(view -> {
                            String datas = section.getSubsections();

                            if (datas != null) {
                                if (datas.equals("true")) {
                                    callAnotherShowcasePage(title, section.getSectioncode(), position);
                                } else {
                                    callShowCaseDetailListIntent(title, section.getSectioncode(), 2, position);
                                }
                            } else {
                                callShowCaseDetailListIntent(title, section.getSectioncode(), 2, position);
                            }

                        });

                        String imgType = article.getOtherImages();
                        if (imgType != null) {
                            if (!imgType.equals("0")) {
                                holder.imageIcon2.setVisibility(View.VISIBLE);
                            } else {
                                holder.imageIcon2.setVisibility(View.GONE);
                            }
                        }

                        String video = article.getVideo();

                        if (video != null) {
                            if (!video.equals("false")) {
                                holder.videoIcon2.setVisibility(View.VISIBLE);
                            } else {
                                holder.videoIcon2.setVisibility(View.GONE);
                            }
                        }

                        // Same image fallback as the first row, applied to the third row's image
                        // view.
                        String imgUrl = null;

                        imgUrl = article.getImgMob();

                        if(imgUrl != null){
                            if(imgUrl.equals("")){
                                imgUrl = article.getImgWeb();
                                if(imgUrl != null) {
                                    if (imgUrl.equals("")) {
                                        imgUrl = article.getThumbnail();
                                    }
                                }
                            }
                        }
                        else{
                            imgUrl = article.getImgWeb();

                            if(imgUrl != null) {
                                if (imgUrl.equals("")) {
                                    imgUrl = article.getThumbnail();
                                }
                            }
                            else{
                                imgUrl = article.getThumbnail();
                            }
                        }

                        if(imgUrl != null){
                            if(imgUrl.equals("")){
                                Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage2);
                            }
                            else{
                                Glide.with(mContext).load(imgUrl).placeholder(R.drawable.noimage).dontAnimate().error(R.drawable.noimage).centerCrop().into(holder.newsImage2);
                            }
                        }
                        else{
                            Glide.with(mContext).load(R.drawable.noimage).dontAnimate().into(holder.newsImage2);

                        }

                    } else {
                        holder.normalNews2.setVisibility(View.GONE);
                    }
                }

            }

        }

        @Override
        public int getItemCount() {
            // One row per section, read from the shared list.
            return mObjects.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Always TYPE_NEWS, so both branches of onCreateView inflate the same layout.
            return TYPE_NEWS;

        }

        /*----- Viewholder for news Type ----*/
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
            /**
             * Views for the main card (first article), two extra article rows, the nested showcase
             * title and the native ad block, all taken from showcasepage_layout.
             */
            public ImageView newsImage, videoIcon, imageIcon, newsImage1, videoIcon1, imageIcon1, newsImage2, videoIcon2, imageIcon2;
            ImageView imAds;
            public TextView newsTextViewTitle, newsTextView, newsTextView1, newsTextView2;
            TextView txtads, txtDesc;
            public RelativeLayout cardView;
            RelativeLayout cardViewAds, primaryView;
            public Button moreButton;
            public LinearLayout titleCard, normalNews, normalNews1, normalNews2, anotherShowCard,nativeAdslinear;
            public TextView anotherShowCardTitle;
            View line;

            /**
             * Looks every view up once per holder so that binding does not repeat findViewById;
             * cardView is the layout's first-row container.
             */
            public ViewHolderTypeNews(View v) {
                super(v);
                newsTextViewTitle = (TextView) v.findViewById(R.id.newsTextViewTitle);
                moreButton = (Button) v.findViewById(R.id.moreButton);
                titleCard = (LinearLayout) v.findViewById(R.id.titleCard);
                cardView = (RelativeLayout) v.findViewById(R.id.newsFirstRow);
                newsImage = (ImageView) v.findViewById(R.id.newsImage);
                newsTextView = (TextView) v.findViewById(R.id.newsTextView);
                normalNews = (LinearLayout) v.findViewById(R.id.normal_news);
                videoIcon = (ImageView) v.findViewById(R.id.videoIcon);
                imageIcon = (ImageView) v.findViewById(R.id.imageIcon);
                newsImage1 = (ImageView) v.findViewById(R.id.newsImage1);
                newsTextView1 = (TextView) v.findViewById(R.id.newsTextView1);
                normalNews1 = (LinearLayout) v.findViewById(R.id.normal_news1);
                videoIcon1 = (ImageView) v.findViewById(R.id.videoIcon1);
                imageIcon1 = (ImageView) v.findViewById(R.id.imageIcon1);
                newsImage2 = (ImageView) v.findViewById(R.id.newsImage2);
                newsTextView2 = (TextView) v.findViewById(R.id.newsTextView2);
                normalNews2 = (LinearLayout) v.findViewById(R.id.normal_news2);
                videoIcon2 = (ImageView) v.findViewById(R.id.videoIcon2);
                imageIcon2 = (ImageView) v.findViewById(R.id.imageIcon2);
                anotherShowCard = (LinearLayout) v.findViewById(R.id.anotherShowCard);
                anotherShowCardTitle = (TextView) v.findViewById(R.id.anotherShowCardTitle);
                nativeAdslinear = (LinearLayout) v.findViewById(R.id.nativeLinear);
                imAds = (ImageView) v.findViewById(R.id.imageViewAds);
                txtads = (TextView) v.findViewById(R.id.textAds);
                txtDesc = (TextView) v.findViewById(R.id.textDescription);
                cardViewAds = (RelativeLayout) v.findViewById(R.id.card);
                primaryView = (RelativeLayout) v.findViewById(R.id.custom_primary_view);
                line = v.findViewById(R.id.line_sep);

            }

        }


    }
}
