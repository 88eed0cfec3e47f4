/*
 * Shows one page of a showcase view pager: a RecyclerView of sections, each drawn by the inner
 * adapter as a news card or a book card with up to three articles. loadPage asks MMApp for a page,
 * and the Otto-subscribed handlers keep only messages whose position matches currentPos. Those
 * handlers take saved session copies or network responses, append their sections to articleList
 * through createListUi and refresh the adapter. Scrolling near the end requests the next page
 * until count reaches totalPageInt. Taps open another showcase page or a detail list, or fetch a
 * section's articles and open the article pager when they arrive, while InMobi native ads are
 * loaded per visible row and a section ping reports scroll depth and time shown.
 */
package com.online.AndroidJalratix.fragment;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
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
import android.view.View;
import android.view.View.OnClickListener;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.AuthorProfileFragment;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.ObituaryActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageActivity;
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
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
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging state (count, totalPageInt, loading, previousTotal, stopLoading) is shared by loadPage,
 * the scroll listener, refreshList and createListUi, and refreshList resets it to page one. Ad
 * state (nativePositions, mNativeAdMap, animatedAdsItems, lastPosition) is shared with the inner
 * adapter, which reads and writes these fields directly.
 */
@SuppressWarnings("Convert2Diamond")
public class ShowCasePageFragmentViewPager extends Fragment {
    /**
     * Argument keys; newInstance writes the Bundle with them and onCreateView reads it back with
     * the same keys, so a renamed key must change in both places.
     */
    private static final String KEY_POSITION = "position";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String PARENTCODE = "parentcode";
    private static final String CODE = "code";
    private static final String BOOK = "book";
    private static final String COLUMN = "column";
    private static final String CHANNEL_TITLE = "channel_title";
    private static final String CHANNEL_NAME = "channel_name";
    private static final String POS = "pos";
    private static final String SUB = "sub";
    /**
     * Set in onCreateView and nulled in onDestroy; the weak references keep the fragment from
     * holding the activity alive on their own.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private int mNum;
    private RecyclerView newsListViewRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SharedPreferences settings;
    private ArrayList<Section> articleList;
    private String channelClicked;
    private String channelName;
    private ProgressBar progressBar;
    private ShowCasePageAdapter newsListArrayAdapter;
    /**
     * Slot of this page in the pager. Every bus handler compares the message's position with it
     * and drops messages for other pages, so all pages can share one bus.
     */
    private int currentPos;
    private CustomSwipeRefreshLayout swipeContainer;
    /**
     * totalPageInt starts at 1 so the first loadPage call (count becomes 1) passes its count <=
     * totalPageInt test; createListUi then replaces it with the total the server reports.
     * previousTotal is the item count seen when the last page arrived.
     */
    private int totalPageInt = 1,previousTotal = 0;
    /**
     * loading stays true from a page request until the scroll listener sees the item count grow
     * past previousTotal, which stops one scroll from requesting the same page twice.
     */
    private boolean loading = true, isAdLoaded;
    /**
     * visibleThreshold 1 means the next page is requested once the last item is within one row of
     * the visible range; count is the number of the last page requested and is raised before each
     * request.
     */
    private int visibleThreshold = 1,count =  0,firstVisibleItem, visibleItemCount, totalItemCount;
    private String lang;
    /**
     * Set by createListUi once count equals totalPageInt; loadPage does nothing while it is true,
     * until refreshList clears it.
     */
    private boolean stopLoading = false;
    /**
     * Set when a session message arrives without article content and cleared when one with content
     * arrives; getNetworkError rebuilds from mHashMap or shows the unable view only while it is
     * false.
     */
    private boolean stopOfflineLoading = false;
    private View unableView;
    private TextView unableText;
    private TextView loadingMore;
    private String url;
    /**
     * mHashMap holds the merged session copy of the showcase page that is being fetched again, for
     * getNetworkError to fall back on; mHashMapArticle does the same for a tapped section's
     * articles and is read by getArticleListNetworkError.
     */
    private HashMap<String,Object> mHashMap,mHashMapArticle;
    boolean isBookCategory, isColumn;
    String channelTitle, mTitle, mCode, mParentCode;
    int mPosition;
    Button retryButton;
    /**
     * Adapter row of a pending tap, or -1 when none. callShowCaseDetailListIntent sets it before
     * fetching articles, and createArticleList starts the article pager only while it is not -1,
     * then resets it.
     */
    int mClickedPosition = -1;
    Sub mCurrentsub;
    ArrayList<InMobiNative>mNativeHash;
    /**
     * Maps an adapter position to whether an ad has been placed there. A key with false means a
     * request is in flight or failed, and onScrollStateChanged skips any position already present,
     * so each row is requested once.
     */
    public HashMap<Integer, Boolean> nativePositions = new HashMap<>();
    /**
     * Keyed by the Section object, so the adapter finds the ad for whichever section it binds.
     * Values are weak; mNativeHash keeps the strong references to the same ad objects until
     * onDetach.
     */
    private Map<Section, WeakReference<InMobiNative>> mNativeAdMap = new HashMap<>();
    /**
     * Highest adapter position that has run the fade-in in runEnterAnimation, so rows bound again
     * while scrolling up do not fade again.
     */
    private int lastPosition = -1;
    /**
     * Percentage of pages loaded, set in createListUi; for page 2 of 4 it is 50. sendSectionPing
     * sends nothing while it is 0.
     */
    int scrollDepth;
    public HashMap<Integer, Boolean> animatedAdsItems = new HashMap<>();
    /**
     * Ad loaded by loadNativeAdsVisiblehint. It may arrive before or after the list data, and
     * setAdData places it on row 0 whichever comes second.
     */
    InMobiNative nativeadcontentNative;
    /**
     * True after the first createListUi; setUserVisibleHint uses it to pick between reloading the
     * row 0 ad and loading one in advance.
     */
    Boolean dataLoaded = false;
    String homeChannel, parentChannel, subsectionChannel;
    /**
     * Kept as floats so the division in createListUi is not integer division; page 1 of 3 gives
     * 0.333 times 100, cast to 33, where int math would give 0.
     */
    private float totalPagefloat = 1.0f, currentPagefloat = 0.0f;
    /**
     * startTime is the moment the page became visible, in milliseconds; 0 means no timing is
     * running, which blocks sendSectionPing.
     */
    private long startTime = 0, stopTime = 0;
    /**
     * Set when a ping is sent and cleared when timing restarts; onDestroyView sends a ping only if
     * none went out since the page became visible.
     */
    private boolean isPingEventSent;

    /**
     * Builds the fragment with its inputs in the argument Bundle rather than in fields, since the
     * framework re-creates fragments from their arguments. position becomes currentPos and pos
     * becomes mPosition.
     */
    public static ShowCasePageFragmentViewPager newInstance(int position, int pos, String channelClicked, Sub sub, String parentcode, String clickedSectionCode, boolean isBookCategory
        ,boolean isColumn,String title,String cName) {

        ShowCasePageFragmentViewPager f = new ShowCasePageFragmentViewPager();

        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(CHANNEL_CLICKED, channelClicked);
        args.putString(PARENTCODE, parentcode);
        args.putString(CHANNEL_TITLE, title);
        args.putString(CHANNEL_NAME, cName);
        args.putString(CODE, clickedSectionCode);
        args.putBoolean(BOOK,isBookCategory);
        args.putBoolean(COLUMN,isColumn);
        args.putInt(POS,pos);
        args.putSerializable(SUB, sub);
        f.setArguments(args);


        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeChannel = MMApp.get().getHomeChannelName();
        parentChannel = MMApp.get().getParentChannelName();
    }

    @Override
    public void onStart() {
        // Bus handlers below receive messages only between onStart and onStop; a response posted
        // while the fragment is stopped does not reach them.
        super.onStart();
        MMApp.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activityWeakReference = new WeakReference<>(getActivity());
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());

        isAdLoaded =  false;

        mNum = (getArguments() != null ? getArguments().getInt("num") : 1);
        channelClicked= (getArguments() != null ? getArguments().getString(CHANNEL_CLICKED) : "");

        currentPos = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        mPosition =  getArguments() != null ? getArguments().getInt(POS) : 0;
        // The Sub passed to newInstance; createArticleList and the click handlers read its
        // multimedia subsections, name and title.
        mCurrentsub =  (Sub)(getArguments() != null ? getArguments().getSerializable(SUB) : 0);

        mParentCode = getArguments() != null ? getArguments().getString(PARENTCODE) : "";
        mCode = getArguments() != null ? getArguments().getString(CODE) : "";

        isBookCategory = getArguments() != null ? getArguments().getBoolean(BOOK) : false;
        isColumn = getArguments() != null ? getArguments().getBoolean(COLUMN) : false;

        channelTitle = getArguments() != null ? getArguments().getString(CHANNEL_TITLE) : "";
        channelName = getArguments() != null ? getArguments().getString(CHANNEL_NAME) : "";
        // lang comes from the "pref_locale" setting (default "us"). It selects the typeface, goes
        // with each request, and network responses in another language are dropped.
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");

        // The channel name of this page is sent as the subsection dimension of the section ping.
        subsectionChannel=channelName;

        View v = inflater.inflate(R.layout.newspageinviewpager_layout, container, false);


        newsListViewRecyclerView = v.findViewById(R.id.homelist);
        newsListViewRecyclerView.setHasFixedSize(true);


        retryButton = (Button) v.findViewById(R.id.retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
            }
        });

        // Strong references to every InMobiNative created here, so the ads survive while
        // mNativeAdMap holds only weak references; cleared in onDetach.
        mNativeHash = new ArrayList<>();

        mLayoutManager =
            new LinearLayoutManager(
                contextWeakReference.get());



        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeContainer = (CustomSwipeRefreshLayout)v.findViewById(R.id.swipe_container);

        progressBar = (ProgressBar)v.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);


        // The adapter is given this same list instance, so every clear and addAll on articleList
        // changes the adapter's data, and each change is followed by notifyDataSetChanged.
        articleList = new ArrayList<>();
        Typeface mTypeface = MMApp.get().getFont(lang);

        boolean mIsSystemFont = MMApp.get().getSystemFont();
        newsListArrayAdapter = new ShowCasePageAdapter(activityWeakReference.get(),articleList,mTypeface,mNum,channelClicked,lang,currentPos,mIsSystemFont,isBookCategory,isColumn);

        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

        unableView = v.findViewById(R.id.unableview);
        unableView.setVisibility(View.GONE);
        unableText = (TextView)v.findViewById(R.id.unableReason);

        loadingMore = (TextView)v.findViewById(R.id.loadingText);
        loadingMore.setVisibility(View.GONE);

        // This replaces the listener set a few lines above; both call refreshList, so a tap on
        // retry reloads page one.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
            }
        });

        // The spinner stays up until a handler below hides it after a response, a saved copy or an
        // error.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Controls pull-to-refresh and endless paging on each scroll, and requests native ads for
        // the rows visible when scrolling stops.
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy){
                super.onScrolled(recyclerView, dx, dy);




                try{
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    int topRowFirstVisiblePosition = firstVisibleItem;
                    // Top edge of the first attached child; 0 or more means the first row is fully
                    // shown, which together with position 0 enables pull-to-refresh.
                    int topRowVerticalPosition =
                            (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    // Pull-to-refresh only when the list is scrolled to the very top
                    swipeContainer.setEnabled(topRowFirstVisiblePosition == 0 && topRowVerticalPosition >= 0);

                    // Clears loading once the new page's items are in. Example: previousTotal 0
                    // and 10 items after page one, so loading turns false and previousTotal
                    // becomes 10.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    // Requests the next page when the end is near. Example: 10 items, 4 visible,
                    // first visible 5: 10 minus 4 is 6, which is at most 5 plus 1, so loadPage
                    // runs and loading turns true again.
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

                        // The "loading more" text is shown only while pages remain; with
                        // stopLoading set, loadPage returns without a request.
                        if (!stopLoading) {
                            loadingMore.setVisibility(View.VISIBLE);
                        }
                        loading = true;
                        loadPage(false);
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }



            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

                if (scrollState == 0) {

                    for (int i = 0; i < articleList.size(); i++) {
                        if ((i >= firstVisibleItem) && (i <= lastVisibleItemPosition)) {
                            // Positions already present, whether placed or still in flight, are
                            // skipped, so a row is not requested again on later scrolls.
                            if (!nativePositions.containsKey(i)) {
                                nativePositions.put(i, false);

                                    loadNativeAds(i);




                            }
                        }
                    }
                }
            }
        });




        // Pull-to-refresh keeps the spinner on until a handler clears it after new data, a
        // failure, or at once when there is no connection.
        swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);
            refreshList();
        });





        return v;
    }

    /**
     * Requests a native ad for one row, but only when nativePositions marks that row false. On
     * success it copies the ad's description, title and icon URL into the Section at that row,
     * maps the section to the ad, refreshes the adapter and marks the row true.
     */
    private void loadNativeAds(final int position) {
        if (nativePositions.containsKey(position) && !nativePositions.get(position)) {
            // The same long value is passed to the InMobiNative constructor in
            // loadNativeAdsVisiblehint.
            InMobiNative imn = new InMobiNative(getActivity(), 1457579129200L,
                    new NativeAdEventListener() {
                        @Override
                        public void onAdLoadSucceeded(final InMobiNative nativeAd) {
                            try{
                                // A missing "description", "title" or "icon" key throws
                                // JSONException, which is logged below and leaves the row marked
                                // false.
                                JSONObject customAdContent = nativeAd.getCustomAdContent();
                                if (articleList != null ) {

                                    articleList.get(position).setNativeadDescription(customAdContent.getString("description"));
                                    articleList.get(position).setNativeadTitle(customAdContent.getString("title"));
                                    articleList.get(position).setNativeadImage(customAdContent.getJSONObject("icon").getString("url"));

                                    // The adapter looks up this entry by section to draw the ad's
                                    // primary view and to report clicks.
                                    mNativeAdMap.put(articleList.get(position), new WeakReference<>(nativeAd));

                                    if (newsListArrayAdapter != null) {
                                        newsListArrayAdapter.notifyDataSetChanged();
                                        Log.d("hai", "Placed ad unit (" + nativeAd.hashCode() + ") at position " + position);

                                        // The row is marked placed only after the adapter has been
                                        // told, so onBindViewHolder runs the fade-in for it.
                                        nativePositions.put(position, true);
                                    }
                                }


                            }catch(Exception e){
                                Log.e("hai", e.toString());
                            }

                        }

                        @Override
                        public void onAdLoadFailed(InMobiNative inMobiAdRequestStatus, InMobiAdRequestStatus adRequestStatus) {
                            Log.e("hai", "Failed to load ad. " + adRequestStatus.getMessage());
                        }

                        @Override
                        public void onAdClicked(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdImpressed(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdStatusChanged(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

                        }


                    });
            // load starts the request and the listener above receives the result; the list entry
            // keeps the ad object reachable while the request runs.
            try {
                imn.load();
                if (mNativeHash == null) {
                    mNativeHash = new ArrayList<>();
                }
                mNativeHash.add(imn);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        loadPage(false);
        // Timing for the section ping starts only when the pager reports this page as the one
        // shown.
        if (getUserVisibleHint()) {
            isPingEventSent = false;
            startTime = System.currentTimeMillis();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sendSectionPing();
        if(swipeContainer !=null)
            swipeContainer.setRefreshing(false);
        if(progressBar!=null&&progressBar.getVisibility()==View.VISIBLE)
            progressBar.setVisibility(View.GONE);

    }

    private void refreshList()
    {
        if (MMApp.get().isInternetPresent()) {
            isAdLoaded =  false;

            count = 0;

            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;
            loadPage(true);
        }
        else {
            // Nothing is reloaded offline, so the list keeps its current content.
            swipeContainer.setRefreshing(false);
        }
    }




    /**
     * Raises count and requests that page while it is within totalPageInt. Example: totalPageInt 3
     * and count 3: the increment gives 4, which is over 3, so only the "loading more" text is
     * hidden and count stays 4.
     */
    private void loadPage(boolean reload) {
        try {
            if (isAdded() && !stopLoading) {
                ++count;
                if ((count <= totalPageInt) && (count > 0)) {
                    String count1 = String.valueOf(count);
                    String mCurrentPosition = String.valueOf(currentPos);

                    // The page number and pager position go as strings; the position returns in
                    // the messages and is matched against currentPos by the handlers below.
                    MMApp.get().callShowCasePageArticleFromDb(channelClicked, lang, count1,mCurrentPosition, reload, "ShowCasePageObject", "showwcaseobj");

                }
                else {
                    if(loadingMore!=null)
                        loadingMore.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Fetches page "1" of a tapped section's articles under this page's position; getArticleList
     * or onArticleListHttpResponseReceived then passes the result to createArticleList.
     */
    private void loadArticleList(String mClickedSecCode,boolean reload)
    {
        try {
            String mCurrentPosition = String.valueOf(currentPos);

            progressBar.setVisibility(View.VISIBLE);

            MMApp.get().callArticleFromDb(mClickedSecCode,lang,"1",mCurrentPosition,reload,"showcasefragmentviewpagerobj");


        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Subscribe
    public void getArticleList(ReceiveArticleMessage articleMesssage){
        HashMap<String, Object> hashMap = articleMesssage.hashMap;

        // Messages for other pages in the pager are ignored.
        if(articleMesssage.currentPos !=  currentPos)
            return;

        if (hashMap.containsKey("article")) {


                if (hashMap != null && hashMap.containsKey("fromNet")) {
                    if(mHashMapArticle!= null){
                        this.mHashMapArticle.putAll(hashMap);
                    }
                    else{
                        mHashMapArticle = new HashMap<String, Object>();
                        this.mHashMapArticle.putAll(hashMap);
                    }
                }

                if (hashMap != null &&!hashMap.containsKey("fromNet"))
                {

                    Gson gson = new Gson();

                    ArticleMainObject mobjForArticleList = gson.fromJson((String) hashMap.get("article"), ArticleMainObject.class);

                    this.createArticleList(mobjForArticleList);



                }


        }
        else {
            // No article content and no pending network result: the spinners are hidden and a "no
            // data" toast is shown.
            if (hashMap != null && !hashMap.containsKey("fromNet")) {
                if(loadingMore!=null)
                    loadingMore.setVisibility(View.GONE);
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
                String mMessageForNodata = getActivity().getResources().getString(R.string.no_data);
                Toast.makeText(contextWeakReference.get(),mMessageForNodata,Toast.LENGTH_SHORT).show();
            }

        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void   onArticleListHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> myObjArticleMesssage){

        try{
            // Generic types are erased at runtime, so the bus delivers any
            // VolleySuccesArticleMainObject here; comparing the payload's class name with
            // ArticleMainObject[] keeps responses of other kinds out.
            if((myObjArticleMesssage.mCurrentPos == currentPos)&&(myObjArticleMesssage.mLang.equals(lang))
                    &&(myObjArticleMesssage.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName()))) {

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                ArticleMainObject[] mObjForArticleList = myObjArticleMesssage.mResponse;

                // An empty array leaves the list as it is; the spinner was already hidden above.
                if (mObjForArticleList != null && mObjForArticleList.length > 0) {

                    Gson gson = new Gson();
                    String mJsonResponse = gson.toJson(mObjForArticleList[0]);

                    String mChannelClicked = myObjArticleMesssage.mChannelClicked;
                    String mLang =  myObjArticleMesssage.mLang;
                    String mCount =  myObjArticleMesssage.mCount;
                    String mCurrentPosition = String.valueOf(myObjArticleMesssage.mCurrentPos);


                    HashMap<String, Object> hashMap = new HashMap<String, Object>();

                    hashMap.put("article", mJsonResponse);
                    hashMap.put("expiryTime", "600");
                    hashMap.put("lang", mLang);
                    hashMap.put("channelClicked", mChannelClicked);
                    hashMap.put("count", mCount);
                    hashMap.put("currentPos", mCurrentPosition);

                    MMApp.get().insertArticleToDatabase(hashMap);
                    createArticleList(mObjForArticleList[0]);


                }
            }}catch (Exception e){e.printStackTrace();}
    }
    @SuppressWarnings("unused")
    @Subscribe
    public void   getArticleListNetworkError(VolleyRequestFailed failedArticleMessage){
        try{
            if(failedArticleMessage._currentPos == currentPos){
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                // mHashMapArticle is not cleared here, so a later failure falls back on the same
                // copy.
                if(mHashMapArticle!=null){
                    if (mHashMapArticle.containsKey("fromNet")&&mHashMapArticle.containsKey("article")) {
                        Gson gson = new Gson();

                        ArticleMainObject mObjForArticleList = gson.fromJson((String) mHashMapArticle.get("article"), ArticleMainObject.class);
                        createArticleList(mObjForArticleList);
                    }

                }
                else{
                    String mMessageForNodata = getActivity().getResources().getString(R.string.no_data);
                    Toast.makeText(contextWeakReference.get(), mMessageForNodata, Toast.LENGTH_SHORT).show();
                }




            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }


    /**
     * Finishes a tap on a section article: records parent and subsection names in MMApp, builds
     * the article pager intent with the article list, and starts it when the list is not empty and
     * a tap is pending.
     */
    public void createArticleList(ArticleMainObject mMainObjForArticleList) {
        MMApp.get().getChannels();
        String mShowCaseSectionName = null;
        // The multimedia subsections of the Sub this page was built with; they give the subsection
        // title and are handed to MMApp for the opened activity.
        ArrayList<Sub> mSubsectionLists  =  mCurrentsub.getMultimediaSub();

        try{
            // If mClickedPosition is outside the subsection list, get throws, and both MMApp
            // setters below are skipped because they are in the same try.
            if((mSubsectionLists != null)&&(mSubsectionLists.size()>0)){
                mShowCaseSectionName = mSubsectionLists.get(mClickedPosition).getName();
            }
            MMApp.get().setParentChannelName(channelName);
            MMApp.get().setSubsectionTitlelName(mShowCaseSectionName);
        }catch (Exception e){
            e.printStackTrace();
        }

        // clickedPosition is the adapter row, position is the article index in the card (0 to 2),
        // and "fromViewpager" 1 goes with every launch from here.
        Intent i = new Intent(activityWeakReference.get(), ArticleDetailViewPagerActivity.class);

        i.putExtra("ChannelClicked", channelClicked);
        i.putExtra("parentCode",mParentCode);
        i.putExtra("position", mPosition);
        i.putExtra("clickedPosition", mClickedPosition);
        i.putExtra("title", mCurrentsub.getName());

        i.putExtra("fromViewpager", 1);
        if(mSubsectionLists != null){
            MMApp.get().setTempsubList(mSubsectionLists);

        }



        ArrayList<Article> list  = new ArrayList<>();

        list.addAll(mMainObjForArticleList.getArticleList());


        // An empty article list opens nothing and leaves the spinner as it is.
        if (!list.isEmpty()) {

            i.putExtra("articlelist", list);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // Resetting to -1 after starting means a later response for the same section updates
            // nothing and does not open the pager a second time.
            if(mClickedPosition !=  -1) {
                startActivity(i);
                mClickedPosition = -1;
            }

        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void  getNetworkError(VolleyRequestFailed failedMessage){
        try{
            if(failedMessage._currentPos == currentPos){



                // Stopped first, so a failed pull-to-refresh does not leave the spinner running.
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }

                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);

                if(loadingMore!=null)
                    loadingMore.setVisibility(View.GONE);

                if (!stopOfflineLoading) {
                    if (mHashMap != null) {
                        // Rebuild from the saved copy stored by the session handler for the page
                        // that failed. Page "1" replaces the list, as it does in the other handlers,
                        // since the session handler has drawn it already; the copy is then spent.
                        if (mHashMap.containsKey("fromNet")&&mHashMap.containsKey("article")) {
                            Gson gson = new Gson();

                            ShowCasePageObject showCasePageObject = gson.fromJson((String) mHashMap.get("article"), ShowCasePageObject.class);
                            if ("1".equals(mHashMap.get("count")) && articleList != null)
                                articleList.clear();
                            mHashMap = null;
                            createListUi(showCasePageObject);
                        }
                    } else if (articleList != null) {
                        // With nothing saved and nothing shown, the unable view appears with
                        // retry; the text changes to "no internet" only when MMApp reports no
                        // connection.
                        if (articleList.isEmpty() && unableView != null) {
                            unableView.setVisibility(View.VISIBLE);
                            if (!MMApp.get().isInternetPresent())
                                unableText.setText(getActivity().getResources().getString(R.string.no_internet));


                        }
                    }
                }



            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    @SuppressWarnings("unused")
    @Subscribe
    public void getArticleList(ReceiveSessionArticleMessage sessionMesssage){

        HashMap<String, Object> hashMap = sessionMesssage.hashMap;

        // Session messages for other pages in the pager are ignored.
        if(sessionMesssage.currentPos !=  currentPos){
            return;

        }

        // A message with content clears the list when it is page "1", so that page replaces what
        // is shown rather than being appended.
        if (hashMap.containsKey("article")) {
                if ((hashMap.containsKey("count"))&&((String)hashMap.get("count")).equals("1")) {
                    if(articleList != null ){
                        articleList.clear(); }
                }

                // Saved copies that are being fetched again are merged into mHashMap so
                // getNetworkError can rebuild the list from them if the fetch fails. putAll
                // overwrites existing keys, so "article" read below is this message's content. Only
                // a page 1 copy is drawn now, as the network's page 1 replaces it; a later page's
                // copy would stay in the list beside the network's page.
                if (hashMap.containsKey("fromNet")) {
                    if(mHashMap!= null){
                        this.mHashMap.putAll(hashMap);
                    }
                    else{
                        mHashMap = new HashMap<String, Object>();
                        this.mHashMap.putAll(hashMap);
                    }



                    if ((hashMap.containsKey("count"))&&((String)hashMap.get("count")).equals("1")) {
                        if(articleList != null ){
                            articleList.clear(); }
                    }

                    Gson gson = new Gson();

                    ShowCasePageObject showCasePageObject = gson.fromJson((String) mHashMap.get("article"), ShowCasePageObject.class);
                    if ((hashMap.containsKey("count"))&&((String)hashMap.get("count")).equals("1"))
                        createListUi(showCasePageObject);

                }

                // A saved copy that is not being fetched again is final for this page, so it is
                // drawn at once for any page number and the spinner is hidden.
                if (hashMap != null &&!hashMap.containsKey("fromNet")) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    Gson gson = new Gson();

                    ShowCasePageObject showCasePageObject = gson.fromJson((String) hashMap.get("article"), ShowCasePageObject.class);
                    createListUi(showCasePageObject);
                }

                // Content has arrived, so getNetworkError may again use mHashMap or the unable
                // view on a later failure.
                stopOfflineLoading = false;


        }
        else {
            // No saved copy: the unable view is shown only when the list is empty, and the
            // "loading more" text is hidden.
            if (hashMap != null && !hashMap.containsKey("fromNet"))
            {
                if (articleList != null && articleList.isEmpty()) {
                    if (unableView != null) {
                        unableView.setVisibility(View.VISIBLE);
                        if (!MMApp.get().isInternetPresent())
                            unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                    }
                    if(progressBar!=null)
                        progressBar.setVisibility(View.GONE);
                }
                if(loadingMore!=null)
                    loadingMore.setVisibility(View.GONE);

            }
            // Marks that no saved copy exists, so getNetworkError then skips its fallback and
            // unable-view handling until a message with content arrives.
            stopOfflineLoading = true;
            swipeContainer.setRefreshing(false);

        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void   onHttpResponseReceived(VolleySuccesSectionMainObject<ShowCasePageObject[]> myObj){

        try{
            // A response in another language, for example one requested before the locale changed,
            // is dropped.
            if((myObj.mCurrentPos == currentPos)&&(myObj.mLang.equals(lang))) {


                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Generic types are erased at runtime, so this class-name check keeps responses of
                // other payload kinds out of this handler.
                if (myObj.mResponse.getClass().getSimpleName().equals(ShowCasePageObject[].class.getSimpleName())) {
                    ShowCasePageObject[] mObjForCatList = myObj.mResponse;

                    if (mObjForCatList != null && mObjForCatList.length > 0) {

                        Gson gson = new Gson();
                        String mJsonResponse = gson.toJson(mObjForCatList[0]);
                        String mChannelClicked = myObj.mChannelClicked;
                        String mLang =  myObj.mLang;
                        String mCount =  myObj.mCount;
                        String mCurrentPosition = String.valueOf(myObj.mCurrentPos);

                        // Page "1" replaces the list, for example after a refresh; later pages are
                        // appended by createListUi.
                        if(mCount.equals("1")){
                            if(articleList != null){
                                articleList.clear();
                            }
                        }

                        // The keys match those read back from session messages ("article",
                        // "count", "currentPos"), so a saved copy can later be parsed as a
                        // ShowCasePageObject.
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("article", mJsonResponse);
                        hashMap.put("expiryTime", "600");
                        hashMap.put("lang", mLang);
                        hashMap.put("channelClicked", mChannelClicked);
                        hashMap.put("count", mCount);
                        hashMap.put("currentPos", mCurrentPosition);
                        MMApp.get().insertArticleToDatabase(hashMap);
                        // The saved copy this page replaces is no fallback for a later request.
                        mHashMap = null;

                        createListUi(mObjForCatList[0]);


                    }
                }}}catch (Exception e){e.printStackTrace();
        }
    }

    /**
     * Appends a page's sections to articleList, updates the paging limits and scroll depth, hides
     * all spinners, refreshes the adapter or shows the unable view, and places an ad loaded in
     * advance on row 0.
     */
    private void createListUi(ShowCasePageObject showCasePageObject){
        Articles showCasePageObj = showCasePageObject.getArticles();

        // Inserting at the current size appends, so earlier pages stay in front of this one.
        int x_pos = 	articleList.size();
        showCasePageObject.getSections().size();

        articleList.addAll(x_pos,showCasePageObject.getSections());
        String countOfTotalPage = showCasePageObj.getTotalPages();





        if(progressBar!=null)
            progressBar.setVisibility(View.GONE);
        if(loadingMore!=null)
            loadingMore.setVisibility(View.GONE);

        if(swipeContainer!=null)
            swipeContainer.setRefreshing(false);

        // The server's total page count ends paging. Example: total "3" sets totalPageInt 3, and
        // when count is also 3, stopLoading blocks further requests.
        if(countOfTotalPage!=null) {
            totalPageInt = Integer.parseInt(countOfTotalPage);
            totalPagefloat = Float.parseFloat(countOfTotalPage);

            // Compared with count, the number of the last page requested, not with the page number
            // in the response.
            if(count == totalPageInt )
                stopLoading = true;
        }

        String currentPage = showCasePageObj.getPage();

        // The page number in the response sets the numerator of the scroll depth; without it the
        // previous value stays.
        if(currentPage!=null) {

            currentPagefloat = Float.parseFloat(currentPage);
        }
        if(currentPage!=null && countOfTotalPage!=null) {
            // Example: page "2" of "4" gives 2.0 divided by 4.0 times 100, so scrollDepth is 50.
            scrollDepth = (int) (((float)(currentPagefloat/totalPagefloat))*100);
        }


        // The adapter is told only when there is something to show; an empty list shows the unable
        // view instead.
        if(articleList!=null){
            if(!articleList.isEmpty()) {
                newsListArrayAdapter.notifyDataSetChanged();


                if(unableView!=null)
                    unableView.setVisibility(View.GONE);
            }
            else {
                if (unableView != null) {
                    unableView.setVisibility(View.VISIBLE);
                    if (!MMApp.get().isInternetPresent())
                        unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                }

            }

        }



        // Marking data as loaded lets setUserVisibleHint reload ads directly, and setAdData places
        // any ad that arrived before the data.
        dataLoaded = true;
            setAdData(0);

    }
    /**
     * Handles a tap on an article inside a card. Obituary sections open their own activity. Other
     * sections record the tapped title, code, article index and row, then fetch the section's
     * articles; createArticleList opens the pager when they arrive.
     */
    private void callShowCaseDetailListIntent(String mClickedSecName, String mClickedSecCode, int position,int clickedPosition,Section section)
    {

        // The type extra joins channel and section code without a separator; for example channel
        // "ab" and code "12" give "ab12".
        if(section.getSectionname().equalsIgnoreCase("obituary")){
            String mTitle = channelClicked+mClickedSecCode;
            Intent obit = new Intent(getActivity(),ObituaryActivity.class);
            obit.putExtra("type",mTitle);
            obit.putExtra("title",mClickedSecName);
            startActivity(obit);
        }
        else{
            // position is the article's index in the card (0 to 2) and clickedPosition the adapter
            // row; both are kept in fields until the response reaches createArticleList.
            if((channelClicked!=null)&&(mClickedSecName!=null)&&(mClickedSecCode!=null)){




                mTitle = mClickedSecName;
                mCode = mClickedSecCode;
                mPosition = position;
                mClickedPosition = clickedPosition;

                String mClickedCode = channelClicked+mCode;
                loadArticleList(mClickedCode,false);

            }
        }


    }
    /**
     * Handles a tap on a card header, title or more button for a section without subsections:
     * opens the detail list pager for this page's parent code, code and position, plus the tapped
     * row.
     */
    private void callShowCaseListIntent(String mClickedSecName, String mClickedSecCode,int clickedPosition)
    {

        // Any null name or code ends the tap with no activity started.
        if((channelClicked==null)||(mClickedSecName==null)||(mClickedSecCode==null)){
            return;
        }
        // The subsection title is set to the current Sub's name only when it has multimedia
        // subsections; a failure here is ignored and the launch goes on.
        ArrayList<Sub> mSubsectionLists  =  mCurrentsub.getMultimediaSub();
        if(mSubsectionLists != null){
            try{
                if(mSubsectionLists.size()>0){
                    MMApp.get().setSubsectionTitlelName(mCurrentsub.getName());
                }
            }catch (Exception e){
            }
        }

        // "fromAnotherActivty" is sent as true on each launch from here.
        Intent showcaseItent = new Intent(activityWeakReference.get(),ShowcasepageDetailListViewPagerActivity.class);

        showcaseItent.putExtra("parentCode", mParentCode);
        showcaseItent.putExtra("code", mCode);
        showcaseItent.putExtra("position", mPosition);
        showcaseItent.putExtra("clickedPosition", clickedPosition);
        showcaseItent.putExtra("channel_title", mCurrentsub.getTitle());
        showcaseItent.putExtra("channel_name", mCurrentsub.getName());

        showcaseItent.putExtra("fromAnotherActivty", true);
        if(mSubsectionLists != null){
            MMApp.get().setTempsubList(mSubsectionLists);

        }


        startActivity(showcaseItent);
    }
    /**
     * Handles taps on sections whose subsections flag is "true": opens another showcase page for
     * the tapped section, with this page's channel as its parent code.
     */
    private void callAnotherShowcasePage(String mClickedSecName, String mClickedSecCode, int position)
    {
        try{
            ArrayList<Sub> mSubsectionLists  =  mCurrentsub.getMultimediaSub();
            if((mSubsectionLists != null)&&(mSubsectionLists.size()>0)){
                MMApp.get().setSubsectionTitlelName(mCurrentsub.getName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A null channel, name or code starts nothing, though the subsection title may already be
        // set above.
        if((channelClicked!=null)&&(mClickedSecName!=null)&&(mClickedSecCode!=null)){



            Intent showcaseItent = new Intent(activityWeakReference.get(),ShowcasepageActivity.class);
            // The tapped section's code and title are passed, while the channel title and name
            // come from this page's Sub.
            showcaseItent.putExtra("parentCode", channelClicked);
            showcaseItent.putExtra("title", mClickedSecName);
            showcaseItent.putExtra("code", mClickedSecCode);
            showcaseItent.putExtra("currentPos",currentPos);
            showcaseItent.putExtra("positionForClick",position);


            showcaseItent.putExtra("channel_title", mCurrentsub.getTitle());
            showcaseItent.putExtra("channel_name", mCurrentsub.getName());
            startActivity(showcaseItent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(mNativeHash==null){
            mNativeHash = new ArrayList<>();
        }

        if(nativePositions==null){
            nativePositions = new HashMap<Integer, Boolean>();
        }
        // With data shown, row 0's ad is requested again after a short delay; without data, an ad
        // is loaded in advance and placed by createListUi once the list exists.
        if(isVisibleToUser)
        {
            if(dataLoaded) {
                loadinititalAds();
            }
            else{
                // Marks row 0 as in flight, which the check in loadNativeAdsVisiblehint needs
                // before it will request.
                if(nativePositions!=null){
                    nativePositions.put(0, false);
                }
                loadNativeAdsVisiblehint(0);
            }
            // Timing restarts on every show, so each ping covers one visible stretch.
            startTime = System.currentTimeMillis();
            isPingEventSent = false;


        }else {
            sendSectionPing();






        }


    }

    /**
     * Sends one section ping with channel names, scroll depth and milliseconds shown, when timing
     * is running and some page has loaded. Example: start 10000, stop 25000, duration 15000.
     */
    private void sendSectionPing(){
        try{
            // startTime 0 means the ping for this stretch was already sent or timing never
            // started; scrollDepth 0 means no page with page counts has loaded.
            if(startTime > 0 && scrollDepth > 0){
                stopTime = System.currentTimeMillis();
                long difference = stopTime - startTime;

                isPingEventSent = true;
                TrackerEvents.trackSectionPing(Tracker.instance(),getContext(),homeChannel,parentChannel,subsectionChannel,scrollDepth,difference);
                // Clearing startTime stops onPause, a hide and onDestroyView from sending the same
                // stretch twice.
                startTime = 0;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Requests the row 0 ad again when the page is shown with data already loaded.
     */
    public void loadinititalAds(){

        // Resetting the entry to false lets loadNativeAds pass its check even when row 0 already
        // holds an ad.
        nativePositions.put(0, false);
        // new Handler() posts to the calling thread's Looper; the 100 ms delay runs loadNativeAds
        // later on that same thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                loadNativeAds(0);
            }
        }, 100);
    }




    /**
     * Copies the ad loaded by loadNativeAdsVisiblehint into the Section at position and maps it
     * for the adapter. It does nothing while no ad has loaded or while the list has no item at
     * that position.
     */
    public void setAdData(int position){
        try {
            if(articleList != null && articleList.size() >  position)
            {if(nativeadcontentNative!=null){
                JSONObject customAdContent = nativeadcontentNative.getCustomAdContent();

                articleList.get(position).setNativeadDescription(customAdContent.getString("description"));
                articleList.get(position).setNativeadTitle(customAdContent.getString("title"));
                articleList.get(position).setNativeadImage(customAdContent.getJSONObject("icon").getString("url"));
                mNativeAdMap.put(articleList.get(position), new WeakReference<>(nativeadcontentNative));

                if (newsListArrayAdapter != null) {
                    newsListArrayAdapter.notifyDataSetChanged();
                    Log.d("haiii", "Placed ad unit (" + nativeadcontentNative.hashCode() + ") at position " + position);
                    nativePositions.put(position, true);
                }
            }}
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void loadNativeAdsVisiblehint(final int position) {
        // Unlike loadNativeAds, the loaded ad goes into a field and is placed only if data has
        // loaded; otherwise createListUi places it through setAdData.
        if (nativePositions.containsKey(position) && !nativePositions.get(position)) {
            InMobiNative imn = new InMobiNative(getActivity(), 1457579129200L,
                    new NativeAdEventListener() {
                        @Override
                        public void onAdLoadSucceeded(final InMobiNative nativeadcontentNative) {
                            try{

                                // Stored whether or not the list exists, so the later createListUi
                                // call can still place it.
                                ShowCasePageFragmentViewPager.this.nativeadcontentNative = nativeadcontentNative;
                                if(dataLoaded)
                                    setAdData(0);

                            }catch(Exception e){
                                Log.e("hai", e.toString());
                            }

                        }

                        @Override
                        public void onAdLoadFailed(InMobiNative inMobiAdRequestStatus, InMobiAdRequestStatus adRequestStatus) {
                            Log.e("hai", "Failed to load ad. " + adRequestStatus.getMessage());
                        }

                        @Override
                        public void onAdClicked(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdImpressed(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onAdStatusChanged(InMobiNative inMobiNative) {

                        }

                        @Override
                        public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

                        }


                    });
            // Unlike loadNativeAds there is no try around load; mNativeHash is non-null here
            // because setUserVisibleHint creates it first.
            imn.load();
            mNativeHash.add(imn);
        }
    }




    @Override
    public void onDetach() {
        super.onDetach();
        try{
            if ( mNativeAdMap != null ) {
                mNativeAdMap.clear();

            }
            if(mNativeHash!=null)
                mNativeHash.clear();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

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
        loadingMore = null;
        mHashMap = null;
        mNativeHash = null;
        mNativeAdMap = null;
        mTitle = null;
        mCode = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isPingEventSent) {
            sendSectionPing();
        }
    }


    /**
     * Inner adapter bound to the fragment's articleList; it reads and writes the fragment's ad
     * fields and calls the fragment's navigation methods from its click listeners.
     */
    public class ShowCasePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        int mNum;
        Typeface mTypeface;
        int mCurrentPos;
        String mChannelClicked,mLang;
        List<Section> mObjects;
        boolean mIsSystemFont;
        int largeTextSize, mediumTextSize;
        boolean isBookCategory;



        /**
         * The text sizes come from integer resources and are applied only when the system font
         * setting is on.
         */
        public ShowCasePageAdapter(Context c, List<Section> objects, Typeface typeface, int num, String channelClicked,String lang,int currentPos,boolean isSystemFont,boolean isBookCategory,boolean isColumn) {


            mContext = c;
            this.mObjects = objects;
            this.mTypeface = typeface;
            this.mNum = num;
            this.mLang = lang;
            this.mCurrentPos = currentPos;
            this.mChannelClicked = channelClicked;
            this.mIsSystemFont = isSystemFont;
            this.largeTextSize = mContext.getResources().getInteger(R.integer.large_text_size_system);
            this.mediumTextSize = mContext.getResources().getInteger(R.integer.medium_text_size_system);
            this.isBookCategory = isBookCategory;

        }

        @Override
        public int getItemViewType(int position) {


            if(isBookCategory)
                return TYPE_BOOK;


            return TYPE_NEWS;
        }

        /**
         * View type ids; onCreateViewHolder inflates the news layout for any type other than
         * TYPE_BOOK.
         */
        private static final int TYPE_BOOK = 3, TYPE_NEWS = 4, TYPE_AD = 6;


        /**
         * TYPE_BOOK inflates bookcategorylistitem, and every other type falls to
         * showcasepage_layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder ;
            View view;
            switch (viewType) {
                case TYPE_BOOK:
                    view = LayoutInflater.from( mContext ).inflate(R.layout.bookcategorylistitem, parent, false);
                    holder = new ViewHolderTypeBook( view );
                    break;



                case TYPE_NEWS:
                default:
                    view = LayoutInflater.from( mContext ).inflate(R.layout.showcasepage_layout, parent, false);
                    holder = new ViewHolderTypeNews( view );
                    break;

            }



            return holder;



        }

        /**
         * Fades an ad block in from transparent over one second the first time a row is bound
         * while scrolling down. Example: rows 0 to 4 already bound, so lastPosition is 4; binding
         * row 2 again only makes the block visible.
         */
        private void runEnterAnimation(final View view, final int position) {
            // Both checks are needed: lastPosition blocks rows above the newest one, and
            // animatedAdsItems blocks a row whose fade already started.
            if (position > lastPosition  && ! animatedAdsItems.containsKey(position)) {

                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(1000).setListener(new AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                        animatedAdsItems.put(position, true);
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                // Set when the animation is set up, so rows bound in the same pass that are not
                // past this one skip the fade.
                lastPosition = position;
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            int viewType = getItemViewType(position);
            // Read from the shared fragment list, so a position refers to whatever section is
            // there at bind time.
            final Section section = mObjects.get(position);


            switch (viewType) {

                // Holders are reused, so each slot's visibility is set again on every bind to
                // clear what an earlier section left.
                case TYPE_NEWS:
                    ViewHolderTypeNews newsHolder = (ViewHolderTypeNews) holder;

                    final String sectiontitle = section.getSectiontitle();
                    String authorImage = section.getAuthorImage();
                    String authorName = section.getAuthorName();
                    String authorBio = section.getAuthorBio();

                    if(sectiontitle!=null){
                        newsHolder.newsTextViewTitle.setText(Html.fromHtml("<b>"+sectiontitle+"</b>"));
                        newsHolder.newsTextViewTitle.setTypeface(mTypeface);
                        if(mIsSystemFont){
                            newsHolder.newsTextViewTitle.setTextSize(largeTextSize);
                        }
                    }

                    final List<Article> article_News = section.getArticle();

                    // The author row is hidden only when both name and bio are null; an empty name
                    // still shows it.
                    if((authorName == null) && (authorBio == null)){
                        newsHolder.authorRel.setVisibility(View.GONE);
                    }else{
                        newsHolder.authorRel.setVisibility(View.VISIBLE);

                    }
                    // Tapping the author row opens the author profile for this section.
                    newsHolder.authorRel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AuthorProfileFragment(getActivity(),section).show();
                        }
                    });


                    if(sectiontitle!=null){
                        newsHolder.newsTextViewTitle.setText(Html.fromHtml("<b>"+sectiontitle+"</b>"));
                        newsHolder.newsTextViewTitle.setTypeface(mTypeface);
                        if(mIsSystemFont){
                            newsHolder.newsTextViewTitle.setTextSize(largeTextSize);
                        }
                    }
                    if(authorName!=null){
                        newsHolder.authorName.setText(authorName);
                        newsHolder.authorName.setTypeface(mTypeface);
                        if(mIsSystemFont){
                            newsHolder.authorName.setTextSize(largeTextSize);
                        }
                    }else{
                        newsHolder.authorName.setText("");
                    }
                    if(authorBio!=null){
                        newsHolder.authorDesignation.setText(authorBio);
                        newsHolder.authorDesignation.setTypeface(mTypeface);
                        if(mIsSystemFont){
                            newsHolder.authorDesignation.setTextSize(largeTextSize);
                        }
                    }else{
                        newsHolder.authorDesignation.setText("");
                    }
                    // An empty or null image URL loads the avatar drawable; otherwise the URL is
                    // loaded with the avatar as placeholder and error image.
                    if(authorImage!=null){
                        if(authorImage.equals("")){

                            Glide.with( mContext ).load(R.drawable.ic_avatar)
                                    .dontAnimate()
                                    .into(newsHolder.authorImage);
                        }
                        else{
                            Glide.with( mContext ).load(authorImage).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).centerCrop()
                                    .dontAnimate()
                                    .into(newsHolder.authorImage);
                        }
                    }else{
                        Glide.with( mContext ).load(R.drawable.ic_avatar).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).centerCrop()
                                .dontAnimate()
                                .into(newsHolder.authorImage);

                    }


                    if(article_News!=null){

                        // A section with at least one article shows the news card; one without
                        // articles shows only a title that opens another showcase page.
                        if(article_News.size() > 0) {
                            newsHolder.anotherShowCard.setVisibility(View.GONE);
                            newsHolder.anotherShowCardTitle.setVisibility(View.GONE);
                            newsHolder.titleCard.setVisibility(View.VISIBLE);
                            newsHolder.cardView.setVisibility(View.VISIBLE);
                            newsHolder.normalNews.setVisibility(View.VISIBLE);
                            Article homeArticle = article_News.get(0);

                            final String mLink = homeArticle.getArticleUrl();

                            if(mLink != null)
                                newsHolder.cardView.setTag(mLink);

                            final String mArtName =	homeArticle.getTitle();
                            if((mArtName != null)&&(!mArtName.equals(""))){
                                newsHolder.newsTextView.setText(mArtName);

                                if(mTypeface != null){
                                    newsHolder.newsTextView.setTypeface(mTypeface);
                                }
                                if(mIsSystemFont){
                                    newsHolder.newsTextView.setTextSize(mediumTextSize);
                                }
                            }

                            // Tapping the first article opens another showcase page when
                            // subsections is "true"; otherwise it fetches the section's articles
                            // with article index 0.
                            newsHolder.normalNews.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String mSections = section.getSubsections();
                                    if(mSections != null){
                                        if(mSections.equals("true")){
                                            callAnotherShowcasePage(sectiontitle,section.getSectioncode(),position);
                                        }
                                        else
                                        {
                                            callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),0,position, section);
                                        }
                                    }
                                    else{
                                        callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),0,position, section);
                                    }
                                }
                            });
                            // otherImages other than "0" shows the image icon; when it is null,
                            // the icon keeps whatever visibility the reused view had.
                            String mHasImage = homeArticle.getOtherImages();
                            if(mHasImage != null){
                                if(!mHasImage.equals("0"))
                                {
                                    newsHolder.imageIcon.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    newsHolder.imageIcon.setVisibility(View.GONE);
                                }
                            }

                            // Any video value other than "false" shows the video icon; null hides
                            // it.
                            String mHasVideo = homeArticle.getVideo();
                            if(mHasVideo != null){
                                if(!mHasVideo.equals("false"))
                                {
                                    newsHolder.videoIcon.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    newsHolder.videoIcon.setVisibility(View.GONE);
                                }
                            }else
                            {
                                newsHolder.videoIcon.setVisibility(View.GONE);
                            }



                            // The ad block starts hidden on every bind and becomes visible only
                            // through runEnterAnimation, once the row's ad is placed.
                            newsHolder.nativeAdslinear.setVisibility(View.GONE);
                            // Rows without an entry never requested an ad; those with false have a
                            // request in flight or failed.
                            if( nativePositions.containsKey( position ) ) {
                                String imgthubnail_url = section.getNativeadImage();
                                try {
                                    // The weak reference can be cleared once onDetach empties
                                    // mNativeHash; any exception while adding the ad's primary
                                    // view is caught and printed, and the text fields below are
                                    // still filled.
                                    WeakReference InMobiNative = mNativeAdMap.get( section );
                                    if ( InMobiNative != null ) {
                                        DisplayMetrics dm = new DisplayMetrics();
                                        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);

                                        ( newsHolder.primaryView ).removeAllViews();
                                        ( newsHolder.primaryView ).addView( ((InMobiNative) InMobiNative.get()).getPrimaryViewOfWidth(mContext,newsHolder.cardView,newsHolder.nativeAdslinear, 25) );
                                    }
                                }
                                catch ( Exception e ) {
                                    e.printStackTrace();
                                }
                                if( imgthubnail_url != null ) {
                                    // Only a placed ad makes the block visible; with a false entry
                                    // the image and text are set but stay hidden.
                                    if( nativePositions.get( position ) ) {
                                        runEnterAnimation( newsHolder.nativeAdslinear, position );
                                    }


                                    Picasso.get().load( section.getNativeadImage() ).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(newsHolder.imAds);
                                    newsHolder.txtads.setText( section.getNativeadTitle() );
                                    newsHolder.txtDesc.setText( section.getNativeadDescription() );


                                }
                            }
                            else
                            {
                                newsHolder.nativeAdslinear.setVisibility( View.GONE );
                            }
                            // The ad click is reported only while the ad object is still
                            // reachable; otherwise the tap does nothing.
                            newsHolder.cardViewAds.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WeakReference InMobiNative = mNativeAdMap.get( section );

                                    if (InMobiNative != null && InMobiNative.get() != null) {
                                        ((InMobiNative) InMobiNative.get()).reportAdClickAndOpenLandingPage();
                                    }
                                }
                            });

                            // Image fallback: imgMob, then imgWeb when it is empty, then thumbnail
                            // when that is empty too; a null imgMob goes to imgWeb, and a null or
                            // empty imgWeb to thumbnail. Example: imgMob "" and imgWeb "" give
                            // thumbnail.
                            String url = homeArticle.getImgMob();
                            if(url != null)
                            {
                                if(url.equals("")){
                                    url = homeArticle.getImgWeb();

                                    if((url != null)&&(url.equals(""))){
                                        url =	homeArticle.getThumbnail();
                                    }
                                }

                            }else{
                                url = homeArticle.getImgWeb();

                                if(url != null)
                                {
                                    if(url.equals("")){
                                        url =	homeArticle.getThumbnail();
                                    }
                                }else{
                                    url =	homeArticle.getThumbnail();
                                }
                            }
                            // A null or empty URL shows the noimage drawable; a URL loads with
                            // noimage as placeholder and error image.
                            if(url != null){

                                if(url.equals("")){
                                    Glide.with( mContext ).load(R.drawable.noimage)
                                            .dontAnimate()
                                            .into(newsHolder.newsImage);
                                }
                                else{
                                    Glide.with( mContext ).load(url).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop()
                                            .dontAnimate()
                                            .into(newsHolder.newsImage);
                                }
                            }else{
                                Glide.with( mContext ).load(R.drawable.noimage)
                                        .dontAnimate()
                                        .into(newsHolder.newsImage);
                            }


                            // Header taps read the section again at click time; subsections "true"
                            // opens another showcase page, and any other value or null opens the
                            // detail list activity.
                            newsHolder.newsTextViewTitle.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick( View view) {

                                    final Section section = mObjects.get(position);
                                    String mSections = section.getSubsections();
                                    if (mSections != null) {

                                        if (mSections.equals("true")) {

                                            Log.e("hai", "showcasepagefragmentviewpager1");

                                            callAnotherShowcasePage(sectiontitle, section.getSectioncode(), position);
                                        } else {
                                            Log.e("hai", "showcasepagefragmentviewpager2");

                                            callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);

                                        }
                                    } else {
                                        Log.e("hai", "showcasepagefragmentviewpager3");

                                        callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);
                                    }
                                }

                            });

                            // The more button follows the same routing as the header title.
                            newsHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final Section section = mObjects.get(position);
                                    String mSections = section.getSubsections();
                                    if (mSections != null) {

                                        if (mSections.equals("true")) {
                                            callAnotherShowcasePage(sectiontitle, section.getSectioncode(), position);
                                        } else {
                                            callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);

                                        }
                                    } else {
                                        callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);
                                    }
                                }
                            });
                            newsHolder.cardView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    final Section section = mObjects.get(position);
                                    String mSections = section.getSubsections();
                                    if (mSections != null) {

                                        if (mSections.equals("true")) {
                                            callAnotherShowcasePage(sectiontitle, section.getSectioncode(), position);
                                        } else {
                                            callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);

                                        }
                                    } else {
                                        callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);
                                    }
                                }
                            });
                        }
                        else
                        {

                            // Card without articles: only the title stays, linking to another
                            // showcase page whatever the subsections flag says.
                            newsHolder.titleCard.setVisibility(View.GONE);
                            newsHolder.cardView.setVisibility(View.GONE);
                            newsHolder.normalNews.setVisibility(View.GONE);
                            newsHolder.anotherShowCard.setVisibility(View.VISIBLE);
                            newsHolder.anotherShowCardTitle.setVisibility(View.VISIBLE);
                            newsHolder.anotherShowCardTitle.setText(sectiontitle);
                            newsHolder.anotherShowCardTitle.setTypeface(mTypeface);
                            newsHolder.anotherShowCardTitle.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callAnotherShowcasePage(sectiontitle, section.getSectioncode(), position);
                                }
                            });

                        }


                        // Second slot, article index 1; shown only when the section has at least
                        // two articles, otherwise hidden so a reused holder does not keep the old
                        // one.
                        if(article_News.size()>1) {
                            newsHolder.normalNews1.setVisibility(View.VISIBLE);
                            Article homeArticle1 = article_News.get(1);

                            final String mLink1 = homeArticle1.getArticleUrl();

                            if(mLink1 != null)
                                newsHolder.normalNews1.setTag(mLink1);

                            final String mArtName1 = homeArticle1.getTitle();
                            if((mArtName1 != null)&&(!mArtName1.equals(""))){
                                newsHolder.newsTextView1.setText(mArtName1);
                                if(mTypeface != null){
                                    newsHolder.newsTextView1.setTypeface(mTypeface);

                                }
                                if(mIsSystemFont){
                                    newsHolder.newsTextView1.setTextSize(mediumTextSize);
                                }
                            }
                            newsHolder.normalNews1.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String mSections = section.getSubsections();
                                    if(mSections != null){
                                        if(mSections.equals("true")){

                                            callAnotherShowcasePage(sectiontitle,section.getSectioncode(),position);
                                        }
                                        else
                                        {
                                            callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),1,position,section);
                                        }
                                    }
                                    else{
                                        callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),1,position,section);
                                    }
                                }
                            });
                            String mHasImage1 = homeArticle1.getOtherImages();
                            if(mHasImage1 != null){
                                if(!mHasImage1.equals("0"))
                                {
                                    newsHolder.imageIcon1.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    newsHolder.imageIcon1.setVisibility(View.GONE);
                                }
                            }

                            String mHasVideo1 = homeArticle1.getVideo();
                            if(mHasVideo1 != null){
                                if(!mHasVideo1.equals("false"))
                                {
                                    newsHolder.videoIcon1.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    newsHolder.videoIcon1.setVisibility(View.GONE);
                                }
                            }else
                            {
                                newsHolder.videoIcon1.setVisibility(View.GONE);
                            }

                            // Same fallback order as the first slot: imgMob, imgWeb, then
                            // thumbnail.
                            String url1 = homeArticle1.getImgMob();

                            if(url1 != null)
                            {
                                if(url1.equals("")){
                                    url1 = homeArticle1.getImgWeb();}

                                if((url1 != null)&&(url1.equals(""))){
                                    url1 =	homeArticle1.getThumbnail();}

                            }else{
                                url1 = homeArticle1.getImgWeb();

                                if(url1 != null)
                                {
                                    if(url1.equals(""))
                                        url1 =	homeArticle1.getThumbnail();
                                }else{
                                    url1 =	homeArticle1.getThumbnail();
                                }
                            }
                            if(url1 != null)
                            {
                                if(url1.equals("")){
                                    Glide.with( mContext ).load(R.drawable.noimage).into(newsHolder.newsImage1);
                                }
                                else{
                                    Glide.with( mContext ).load(url1).placeholder(R.drawable.noimage).error(R.drawable.noimage).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(newsHolder.newsImage1);
}

                            }
                            else{
                                Glide.with( mContext ).load(R.drawable.noimage).into(newsHolder.newsImage1);
                            }
                        }else
                        {
                            newsHolder.normalNews1.setVisibility(View.GONE);

                        }
                        // Third slot, article index 2, shown only for three or more articles;
                        // sections with more than three articles show their first three.
                        if(article_News.size()>2) {
                            newsHolder.normalNews2.setVisibility(View.VISIBLE);
                            Article homeArticle2 = article_News.get(2);

                            final String mLink2 = homeArticle2.getArticleUrl();

                            if(mLink2 != null)
                                newsHolder.normalNews2.setTag(mLink2);

                            final String mArtName2 = homeArticle2.getTitle();
                            if((mArtName2 != null)&&(!mArtName2.equals(""))){
                                newsHolder.newsTextView2.setText(mArtName2);
                                if(mTypeface != null){
                                    newsHolder.newsTextView2.setTypeface(mTypeface);
                                    if(mIsSystemFont){
                                        newsHolder.newsTextView2.setTextSize(mediumTextSize);
                                    }
                                }
                            }
                            newsHolder.normalNews2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String	mSections = section.getSubsections();
                                    if(mSections != null){
                                        if(mSections.equals("true")){

                                            callAnotherShowcasePage(sectiontitle,section.getSectioncode(),position);
                                        }
                                        else
                                        {

                                            callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),2,position, section);
                                        }
                                    }
                                    else{

                                        callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),2,position,section);
                                    }
                                }
                            });
                            String mHasImage2 = homeArticle2.getOtherImages();
                            if(mHasImage2 != null){
                                if(!mHasImage2.equals("0"))
                                {
                                    newsHolder.imageIcon2.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    newsHolder.imageIcon2.setVisibility(View.GONE);
                                }
                            }

                            String mHasVideo2 = homeArticle2.getVideo();
                            if(mHasVideo2 != null){
                                if(!mHasVideo2.equals("false"))
                                {	newsHolder.videoIcon2.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    newsHolder.videoIcon2.setVisibility(View.GONE);
                                }
                            }else
                            {
                                newsHolder.videoIcon2.setVisibility(View.GONE);
                            }

                            String url2 = homeArticle2.getImgMob();
                            if(url2 != null)
                            {
                                if(url2.equals("")){
                                    url2 = homeArticle2.getImgWeb();}

                                if((url2 != null)&&(url2.equals(""))){
                                    url2 = homeArticle2.getThumbnail();}

                            }else{
                                url2 = homeArticle2.getImgWeb();

                                if(url2 != null)
                                {
                                    if(url2.equals("")){
                                        url2 = homeArticle2.getThumbnail();}
                                }
                                else
                                {
                                    url2 = homeArticle2.getThumbnail();
                                }
                            }
                            if(url2 != null)
                            {
                                if(url2.equals("")){

                                    Glide.with( mContext ).load(R.drawable.noimage).into(newsHolder.newsImage2);

                                }
                                else{

                                    Glide.with( mContext ).load(url2).placeholder(R.drawable.noimage).error(R.drawable.noimage).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(newsHolder.newsImage2);

                                }
                            }else{
                                Glide.with( mContext ).load(R.drawable.noimage).into(newsHolder.newsImage2);

                            }
                        }
                        else
                        {
                            newsHolder.normalNews2.setVisibility(View.GONE);
                        }
                    }
                    break;

                // Book card: header title and more button route like the news header; the ad block
                // is drawn as in news cards; up to three books fill fixed slots through
                // addtolistview.
                case TYPE_BOOK:
                    final String sectiontitle1 = section.getSectiontitle();
                    final List<Article> article_bookNews = section.getArticle();

                    ViewHolderTypeBook bookListHolder = (ViewHolderTypeBook) holder;
                    bookListHolder.moreButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Section section = mObjects.get(position);
                            String mSections = section.getSubsections();
                            if (mSections != null) {

                                if (mSections.equals("true")) {
                                    callAnotherShowcasePage(sectiontitle1, section.getSectioncode(), position);
                                } else {
                                    callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);

                                }
                            } else {
                                callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);
                            }
                        }
                    });
                    bookListHolder.anotherShowCardTitle.setText(Html.fromHtml("<b>"+sectiontitle1+"</b>"));
                    bookListHolder.anotherShowCardTitle.setTypeface(mTypeface);
                    bookListHolder.anotherShowCardTitle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick( View view) {
                            final Section section = mObjects.get(position);
                            String mSections = section.getSubsections();
                            if (mSections != null) {

                                if (mSections.equals("true")) {
                                    callAnotherShowcasePage(sectiontitle1, section.getSectioncode(), position);
                                } else {
                                    callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);

                                }
                            } else {
                                callShowCaseListIntent(section.getSectionname(), section.getSectioncode(),position);
                            }
                        }
                    });




                    // Same ad handling as the news card, but with no try, so an exception here
                    // ends the bind.
                    bookListHolder.nativeAdslinear.setVisibility(View.GONE);
                    if( nativePositions.containsKey( position ) ) {
                        String imgthubnail_url = section.getNativeadImage();
                        WeakReference InMobiNative = mNativeAdMap.get( section );
                        if ( InMobiNative != null ) {
                            DisplayMetrics dm = new DisplayMetrics();
                            ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);

                            ( bookListHolder.primaryView ).removeAllViews();
                            ( bookListHolder.primaryView ).addView( ((InMobiNative) InMobiNative.get()).getPrimaryViewOfWidth(mContext,bookListHolder.cardViewAds,bookListHolder.nativeAdslinear, 25) );
                        }
                        if( imgthubnail_url != null ) {
                            if( nativePositions.get( position ) ) {
                                runEnterAnimation( bookListHolder.nativeAdslinear, position );
                            }


                            Picasso.get().load( section.getNativeadImage() ).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(bookListHolder.imAds);
                            bookListHolder.txtads.setText( section.getNativeadTitle() );
                            bookListHolder.txtDesc.setText( section.getNativeadDescription() );


                        }
                    }
                    else
                    {
                        bookListHolder.nativeAdslinear.setVisibility( View.GONE );
                    }

                    bookListHolder.cardViewAds.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WeakReference InMobiNative = mNativeAdMap.get( section );

                            if (InMobiNative != null && InMobiNative.get() != null) {
                                ((InMobiNative) InMobiNative.get()).reportAdClickAndOpenLandingPage();
                            }
                        }
                    });



                    // Each filled slot gets its book index 0 to 2, and slots past the article
                    // count are hidden.
                    if(article_bookNews.size() > 0) {
                        TextView titleTemp = bookListHolder.lit_title;
                        TextView nameTemp = bookListHolder.lit_name;
                        TextView priceTemp = bookListHolder.lit_price;
                        TextView pubTemp = bookListHolder.lit_publication;
                        ImageView imgTemp = bookListHolder.lit_img;
                        RelativeLayout rlTemp = bookListHolder.normalNews;
                        Article homeArticle = article_bookNews.get(0);

                        addtolistview(holder,section,titleTemp,nameTemp,priceTemp,pubTemp,imgTemp,rlTemp,homeArticle,0,sectiontitle1,position);

                    }else
                    {
                        bookListHolder.normalNews.setVisibility(View.GONE);

                    }
                    if(article_bookNews.size()>1) {
                        TextView titleTemp1 = bookListHolder.lit_title1;
                        TextView nameTemp1 = bookListHolder.lit_name1;
                        TextView priceTemp1 = bookListHolder.lit_price1;
                        TextView pubTemp1 = bookListHolder.lit_publication1;
                        ImageView imgTemp1 = bookListHolder.lit_img1;
                        RelativeLayout rlTemp1 = bookListHolder.normalNews1;
                        Article homeArticle1 = article_bookNews.get(1);

                        addtolistview(holder,section,titleTemp1,nameTemp1,priceTemp1,pubTemp1,imgTemp1,rlTemp1,homeArticle1,1,sectiontitle1,position);
                    }else
                    {
                        bookListHolder.normalNews1.setVisibility(View.GONE);
                    }
                    if(article_bookNews.size()>2) {
                        TextView titleTemp2 = bookListHolder.lit_title2;
                        TextView nameTemp2 = bookListHolder.lit_name2;
                        TextView priceTemp2 = bookListHolder.lit_price2;
                        TextView pubTemp2 = bookListHolder.lit_publication2;
                        ImageView imgTemp2 = bookListHolder.lit_img2;
                        RelativeLayout rlTemp2 = bookListHolder.normalNews2;
                        Article homeArticle2 = article_bookNews.get(2);
                        addtolistview(holder,section,titleTemp2,nameTemp2,priceTemp2,pubTemp2,imgTemp2,rlTemp2,homeArticle2,2,sectiontitle1,position);
                    }
                    else
                    {
                        bookListHolder.normalNews2.setVisibility(View.GONE);
                    }


                    break;
            }


        }


        /**
         * Fills a column-style row from the article at the given index: title, image and video
         * icons, image with fallback, and a tap that routes like the news slots. A
         * NullPointerException is printed and leaves the row partly filled.
         */
        private void addtoColumnlistview(RecyclerView.ViewHolder holder,final Section section,TextView title,ImageView img,ImageView imgIcon,ImageView videoIcon,LinearLayout rl,Article homeArticle,int position,final String sectiontitle,final int clickedPosition)
        {
            String title1;

            try{

                // The title is read from the section's list at this index, while the icons and
                // image come from the homeArticle argument.
                title1 = section.getArticle().get(position).getTitle();

                if((title1 != null)&&(!title1.equals(""))){
                    title.setText(title1);
                    if(mTypeface != null){
                        title.setTypeface(mTypeface);
                    }
                    if(mIsSystemFont){
                        title.setTextSize(mediumTextSize);
                    }
                }

                String mHasImage1 = homeArticle.getOtherImages();
                if(mHasImage1 != null){
                    if(!mHasImage1.equals("0"))
                    {
                        imgIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        imgIcon.setVisibility(View.GONE);
                    }
                }

                String mHasVideo1 = homeArticle.getVideo();
                if(mHasVideo1 != null){
                    if(!mHasVideo1.equals("false"))
                    {
                        videoIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        videoIcon.setVisibility(View.GONE);
                    }
                }else
                {
                    videoIcon.setVisibility(View.GONE);
                }

                String url = homeArticle.getImgMob();

                if(url != null)
                {
                    if(url.equals("")){
                        url = homeArticle.getImgWeb();}

                    if((url != null)&&(url.equals(""))){
                        url = homeArticle.getThumbnail();}
                }
                else{
                    url = homeArticle.getImgWeb();

                    if(url != null)
                    {
                        if(url.equals(""))
                            url = homeArticle.getThumbnail();
                    }
                    else
                    {
                        url = homeArticle.getThumbnail();
                    }
                }
                if(url != null)
                {
                    if(url.equals(""))
                        Glide.with( mContext ).load(R.drawable.noimage)
                                .dontAnimate()
                                .into(img);

                    else

                        Glide.with( mContext ).load(url).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop()
                                .dontAnimate()
                                .into(img);
                }else{
                    Glide.with( mContext ).load(R.drawable.noimage)
                            .dontAnimate()
                            .into(img);
                }

                // clickedPosition is the adapter row and position the article index passed on to
                // callShowCaseDetailListIntent.
                rl.setOnClickListener(	new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String	mSections = section.getSubsections();
                        if(mSections != null){
                            if(mSections.equals("true")){
                                callAnotherShowcasePage(sectiontitle,section.getSectioncode(),clickedPosition);
                            }
                            else
                            {

                                callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),position,clickedPosition, section);
                            }
                        }
                        else{

                            callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),position,clickedPosition,section);
                        }
                    }
                });
            }
            catch (NullPointerException e){
                e.printStackTrace();
            }


        }
        /**
         * Fills one book slot: makes it visible, sets title, author, price and publication as HTML
         * text, loads the cover with fallback, and routes taps like the news slots using the book
         * index.
         */
        private void addtolistview(RecyclerView.ViewHolder holder,final Section section,TextView title,TextView name,TextView price,TextView publication,ImageView img,RelativeLayout rl,Article homeArticle,int position,final String sectiontitle,final int clickedPosition)
        {
            String title1,name1,price1,publication1;
            rl.setVisibility(View.VISIBLE);
            try{

                // The holder cast is not used below; books come from the section's own article
                // list at the given index.
                ViewHolderTypeBook bookListHolder = (ViewHolderTypeBook) holder;
                final List<Article> books = section.getArticle();

                title1 = books.get(position).getTitle();
                name1 = books.get(position).getBookAuthor();
                price1 = books.get(position).getBookPrice();
                publication1 = books.get(position).getBookPublication();


                // Each field is set only when present and not empty, so a reused holder keeps the
                // previous book's text for a missing field.
                if((title1 != null)&&(!title1.equals(""))){
                    String titleAppended ="<b>"+title1+"</b>";

                    title.setText(Html.fromHtml(titleAppended));
                    if(mTypeface != null){
                        title.setTypeface(mTypeface);
                    }
                    if(mIsSystemFont){
                        title.setTextSize(mediumTextSize);
                    }
                }


                if((name1 != null)&&(!name1.equals(""))){

                    name.setText(Html.fromHtml(name1));
                    if(mTypeface != null){
                        name.setTypeface(mTypeface);
                    }
                    if(mIsSystemFont){
                        name.setTextSize(mediumTextSize);
                    }
                }

                if((price1 != null)&&(!price1.equals(""))){

                    price.setText(Html.fromHtml(price1));
                    if(mTypeface != null){
                        price.setTypeface(mTypeface);
                    }
                    if(mIsSystemFont){
                        price.setTextSize(mediumTextSize);
                    }
                }
                if((publication1 != null)&&(!publication1.equals(""))){

                    publication.setText(Html.fromHtml(publication1));
                    if(mTypeface != null){
                        publication.setTypeface(mTypeface);
                    }
                    String portThumbnail = homeArticle.getPortThumbnail();
                    if(mIsSystemFont){
                        publication.setTextSize(mediumTextSize);
                    }


                }


                // Cover fallback: portThumbnail, then imgMob when it is empty, then thumbnail when
                // that is empty; a null portThumbnail goes to imgMob, and a null or empty imgMob
                // to thumbnail.
                String url = homeArticle.getPortThumbnail();

                if(url != null)
                {
                    if(url.equals(""))
                    {
                        url = homeArticle.getImgMob();
                        if(url != null)
                        {
                            if(url.equals("")){
                                url = homeArticle.getThumbnail();
                            }
                        }
                    }
                }
                else{
                    url = homeArticle.getImgMob();

                    if(url != null)
                    {
                        if(url.equals("")){
                            url = homeArticle.getThumbnail();
                        }
                    }else
                    {
                        url = homeArticle.getThumbnail();
                    }
                }
                if(url != null)
                {
                    if(url.equals("")){
                        Glide.with( mContext ).load(R.drawable.noimage).into(img);
                        }

                    else{
                        Glide.with( mContext ).load(url).placeholder(R.drawable.noimage).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.noimage).into(img);

                    }
                }else{
                    Glide.with( mContext ).load(R.drawable.noimage).into(img);

                }




                // Book taps open another showcase page when subsections is "true", otherwise fetch
                // the section's articles with this book's index.
                rl.setOnClickListener(	new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String	mSections = section.getSubsections();
                        if(mSections != null){
                            if(mSections.equals("true")){
                                callAnotherShowcasePage(sectiontitle,section.getSectioncode(),clickedPosition);
                            }
                            else
                            {

                                callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),position,clickedPosition,section);
                            }
                        }
                        else{

                            callShowCaseDetailListIntent(sectiontitle,section.getSectioncode(),position,clickedPosition,section);
                        }
                    }
                });
            }
            catch (NullPointerException e){
                e.printStackTrace();
            }


        }


        @Override
        public int getItemCount() {
            return mObjects.size();
        }

        /**
         * Caches the views of showcasepage_layout: header and more button, three article slots
         * with icons, the title-only card, the ad block and the author row.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
            public TextView newsTextViewTitle;
            public Button moreButton;
            public LinearLayout titleCard;
            public RelativeLayout cardView;
            public TextView newsTextView;
            public ImageView newsImage;
            public LinearLayout normalNews;
            public ImageView videoIcon;
            public ImageView imageIcon;
            public TextView newsTextView1;
            public ImageView newsImage1;
            public LinearLayout normalNews1;
            public ImageView videoIcon1;
            public ImageView imageIcon1;
            public TextView newsTextView2;
            public ImageView newsImage2;
            public LinearLayout normalNews2;
            public ImageView videoIcon2;
            public ImageView imageIcon2;
            public LinearLayout anotherShowCard;
            public TextView anotherShowCardTitle;
            public LinearLayout nativeAdslinear;
            ImageView imAds;
            TextView txtads;
            TextView txtDesc;
            RelativeLayout cardViewAds, primaryView;
            public ImageView authorImage;
            RelativeLayout authorRel;
            public TextView authorName;
            public TextView authorDesignation;

            public ViewHolderTypeNews(View itemView) {
                super(itemView);
                newsTextViewTitle = (TextView)itemView.findViewById(R.id.newsTextViewTitle);
                moreButton = (Button) itemView.findViewById(R.id.moreButton);
                titleCard = (LinearLayout)itemView.findViewById(R.id.titleCard);
                cardView = (RelativeLayout)itemView.findViewById(R.id.newsFirstRow);
                newsTextView = (TextView)itemView.findViewById(R.id.newsTextView);
                newsImage = (ImageView)itemView.findViewById(R.id.newsImage);
                normalNews = (LinearLayout)itemView.findViewById(R.id.normal_news);
                videoIcon = (ImageView)itemView.findViewById(R.id.videoIcon);
                imageIcon = (ImageView)itemView.findViewById(R.id.imageIcon);
                newsTextView1 = (TextView)itemView.findViewById(R.id.newsTextView1);
                newsImage1 = (ImageView)itemView.findViewById(R.id.newsImage1);
                normalNews1 = (LinearLayout)itemView.findViewById(R.id.normal_news1);
                videoIcon1 = (ImageView)itemView.findViewById(R.id.videoIcon1);
                imageIcon1 = (ImageView)itemView.findViewById(R.id.imageIcon1);
                newsTextView2 = (TextView)itemView.findViewById(R.id.newsTextView2);
                newsImage2 = (ImageView)itemView.findViewById(R.id.newsImage2);
                normalNews2 = (LinearLayout)itemView.findViewById(R.id.normal_news2);
                videoIcon2 = (ImageView)itemView.findViewById(R.id.videoIcon2);
                imageIcon2 = (ImageView)itemView.findViewById(R.id.imageIcon2);
                anotherShowCard = (LinearLayout)itemView.findViewById(R.id.anotherShowCard);
                anotherShowCardTitle = (TextView) itemView.findViewById(R.id.anotherShowCardTitle);
                nativeAdslinear = (LinearLayout)itemView.findViewById(R.id.nativeLinear);
                imAds = (ImageView)itemView.findViewById(R.id.imageViewAds);
                txtads = (TextView) itemView.findViewById( R.id.textAds );
                txtDesc = (TextView) itemView.findViewById( R.id.textDescription );
                cardViewAds = (RelativeLayout) itemView.findViewById( R.id.card );
                primaryView = (RelativeLayout) itemView.findViewById(R.id.custom_primary_view);
                authorImage = (ImageView) itemView.findViewById(R.id.authorimage);
                authorRel = (RelativeLayout) itemView.findViewById(R.id.author_rel);
                authorName = (TextView) itemView.findViewById(R.id.author);
                authorDesignation = (TextView) itemView.findViewById(R.id.authorDesigantion);

            }

        }




        /**
         * Caches the views of bookcategorylistitem: three book slots with title, author, price,
         * publication and cover, plus header, more button and ad block.
         */
        public class ViewHolderTypeBook extends RecyclerView.ViewHolder {
            TextView lit_title;
            ImageView lit_img;
            TextView lit_name;
            TextView lit_price;
            TextView lit_publication;
            RelativeLayout normalNews;
            TextView lit_title1;
            ImageView lit_img1;
            TextView lit_name1;
            TextView lit_price1;
            TextView lit_publication1;
            RelativeLayout normalNews1;
            TextView lit_title2;
            ImageView lit_img2;
            TextView lit_name2;
            TextView lit_price2;
            TextView lit_publication2;
            RelativeLayout normalNews2;
            public LinearLayout anotherShowCard;
            public TextView anotherShowCardTitle;
            public Button moreButton;
            public LinearLayout nativeAdslinear;
            ImageView imAds;
            TextView txtads;
            TextView txtDesc;
            RelativeLayout cardViewAds, primaryView;
            public ViewHolderTypeBook(View itemView) {
                super(itemView);
                lit_title = (TextView) itemView.findViewById( R.id.lit_title);
                lit_img = (ImageView) itemView.findViewById(R.id.lit_image);
                lit_name = (TextView) itemView.findViewById(R.id.lit_name);
                lit_price = (TextView) itemView.findViewById(R.id.lit_price);
                lit_publication = (TextView) itemView.findViewById(R.id.lit_publication);
                normalNews = (RelativeLayout) itemView.findViewById(R.id.normal_news);
                lit_title1 = (TextView) itemView.findViewById( R.id.lit_title1);
                lit_img1 = (ImageView) itemView.findViewById(R.id.lit_image1);
                lit_name1 = (TextView) itemView.findViewById(R.id.lit_name1);
                lit_price1 = (TextView) itemView.findViewById(R.id.lit_price1);
                lit_publication1= (TextView) itemView.findViewById(R.id.lit_publication1);
                normalNews1 = (RelativeLayout) itemView.findViewById(R.id.normal_news1);
                lit_title2 = (TextView) itemView.findViewById( R.id.lit_title2);
                lit_img2 = (ImageView) itemView.findViewById(R.id.lit_image2);
                lit_name2= (TextView) itemView.findViewById(R.id.lit_name2);
                lit_price2 = (TextView) itemView.findViewById(R.id.lit_price2);
                lit_publication2 = (TextView) itemView.findViewById(R.id.lit_publication2);
                normalNews2 = (RelativeLayout) itemView.findViewById(R.id.normal_news2);
                anotherShowCard = (LinearLayout)itemView.findViewById(R.id.anotherShowCard);
                anotherShowCardTitle = (TextView) itemView.findViewById(R.id.anotherShowCardTitle);
                moreButton = (Button)itemView.findViewById(R.id.moreButton);
                nativeAdslinear = (LinearLayout)itemView.findViewById(R.id.nativeLinear);
                imAds = (ImageView)itemView.findViewById(R.id.imageViewAds);
                txtads = (TextView) itemView.findViewById( R.id.textAds );
                txtDesc = (TextView) itemView.findViewById( R.id.textDescription );
                cardViewAds = (RelativeLayout) itemView.findViewById( R.id.card );
                primaryView = (RelativeLayout) itemView.findViewById(R.id.custom_primary_view);

            }

        }



    }
}
