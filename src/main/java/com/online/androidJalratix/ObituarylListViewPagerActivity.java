/*
 * Shows obituary channels as swipeable tabs, each page an ObituaryFragment keyed by the
 * sub-channel's parent code plus its own code. The tab list arrives through MMApp and is consumed
 * once, and the "clickedPosition" extra chooses the starting tab. An adaptive AdMob banner is set
 * up once and requested again 400 ms after each page change. Its frame is shown on success and
 * hidden on failure. The adapter's getItem and refreshList reset the same paging fields, and
 * onDestroy cancels queued banner requests before destroying the ad view.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.AndroidJalratix.Util.CustomTabLayout;
import com.online.AndroidJalratix.Util.NewsInMobiUtil;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.fragment.ObituaryFragment;
import com.online.AndroidJalratix.messages.ReceiveOfflineDataMessage;
import com.online.androidJalratix.utils.CustomViewPagerTouch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ObituarylListViewPagerActivity extends A4TActivity implements View.OnClickListener{

    private View unableView;
    private AdView adView;
    /**
     * A single handler lets onDestroy drop every delayed banner load at once.
     */
    private final Handler bannerHandler = new Handler();
    private ArrayList<Article> newsList;
    private ProgressBar progressBar;
    private HashMap<String, Object> mHashMap;
    private SharedPreferences settings;
    private ArrayList<Sub> subList;
    private String code;
    private CustomTabLayout tabLayout;
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private CustomViewPagerTouch mViewPager;
    private String parentCode;
    private String title;
    private int groupPosition;
    private LinearLayoutManager mLayoutManager;

    private String lang;
    /**
     * Paging fields; getItem and refreshList reset them together: count 0, previousTotal 0,
     * totalPageInt 1, loading true, stopLoading false.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int firstVisibleItem, visibleItemCount, totalItemCount, calledPosition;
    private TextView loadingMore;
    private int count = 0;
    private boolean stopLoading = false;
    private int totalPageInt = 1;
    private MyAdapter mSectionsPagerAdapter;
    private boolean isAdLoaded;
    private String channelClicked;
    private boolean stopOfflineLoading = false;
    String channelTitle;
    HashMap<Integer,String> channelClickedAll;
    FrameLayout adFrame;
    boolean isSystemFont;
    ImageButton tagButton;
    int viewpagerPosition=0;
    int lastPosition;
    Long currentadLoadingMs = 0L, tempadLoadingMs = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.showcasepage_detail_list_activity_viewpager);
        Log.e("admob", ":" + "ObituarylListViewPagerActivity");

        channelClickedAll = new HashMap<>();
        NewsInMobiUtil inMobiUtil = new NewsInMobiUtil();
        inMobiUtil.initInMobiSdk(this);

        isAdLoaded = false;
        lastPosition = 0;
        activityWeakReference = new WeakReference<Activity>(this);
        contextWeakReference = new WeakReference<Context>(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);        }

        Intent intent = getIntent();
        // With no "clickedPosition" extra, groupPosition keeps its default 0 and the first tab
        // opens; an extra of 2 opens the third tab.
        if (intent.hasExtra("clickedPosition")) {
            groupPosition = intent.getIntExtra("clickedPosition", 0);
        }
        if (intent.hasExtra("title")) {
            channelTitle = intent.getStringExtra("title");
        }
        // The tag button layout is inflated against the toolbar for layout params but attached
        // manually, pinned to the right and vertically centred.
        View currentView = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.mainactivity_tag_item, toolbar, false);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        toolbar.addView(currentView,params);
        tagButton=(ImageButton)currentView.findViewById(R.id.toolbar_image_button);
        tagButton.setOnClickListener(this);

        subList = new ArrayList<>();
        channelClicked = parentCode + code;
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        Typeface typeface = MMApp.get().getFont(lang);

        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());
        progressBar = (ProgressBar) findViewById(R.id.linearlayout_progressBar);
        progressBar.setVisibility(View.GONE);


        TextView titleTextView = (TextView) findViewById(R.id.txtTitle);
        titleTextView.setText(channelTitle);
        titleTextView.setTypeface(typeface);

        // The application object only holds the tab list for the hand-off and is cleared right
        // after, so a later screen cannot pick up a stale list.
        subList = MMApp.get().getTempsubList();
        MMApp.get().setTempsubList(null);
        newsList = new ArrayList<>();
        isSystemFont = MMApp.get().getSystemFont();
        loadingMore = (TextView) findViewById(R.id.textview_loadingMore);
        loadingMore.setVisibility(View.GONE);
        unableView = findViewById(R.id.fragment_empty_view);
        unableView.setVisibility(View.GONE);
        mViewPager=(CustomViewPagerTouch)findViewById(R.id.container);
        // If the handed-over list is null, the adapter reports zero pages instead of failing.
        mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(), 0, lang, subList);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        tabLayout = (CustomTabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(mViewPager);
        viewpagerPosition=groupPosition;
        // The start page is set before the change listener is added, so it does not trigger a
        // delayed banner; the direct loadBanner call at the end of onCreate covers the first page.
        mViewPager.setCurrentItem(viewpagerPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Every page change asks for a fresh banner 400 ms later. Fast swiping queues one
                // request per page, and none of them is cancelled until the screen is destroyed.
                viewpagerPosition=position;
                Handler h=bannerHandler;
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        loadBanner();
                    }
                },400);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        trackPageState(AdobeAnalyticsUtil.getPageSuffix(ObituarylListViewPagerActivity.this) + "obituarylistpage");
        // Must run before loadBanner, because the AdView needs its unit id and size before loadAd
        // is called.
        initializeAdaptiveBanner();
        loadBanner();
    }
    private void initializeAdaptiveBanner(){
        MobileAds.initialize(this,initializationStatus -> {});
        adFrame = (FrameLayout) findViewById(R.id.frame_layout_ad);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        Log.e("adaptive", ":" + adFrame.getChildCount());
        // If the frame already has a child, no second banner view is added to it.
        if (adFrame.getChildCount() < 1) {
            adFrame.addView(adView);
        }
        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);

    }

    /**
     * Builds a plain AdRequest. The listener shows the ad frame when a banner loads and hides it
     * on failure, logging the error code.
     */
    private void loadBanner() {



        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only home triggers navigation.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity receives bus events only while in the foreground; registration here pairs
        // with unregistration in onPause.
        MMApp.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // Hides a spinner left visible, so it is not still showing when the user returns.
        if (null != progressBar && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one ObituaryFragment per Sub and tracks which page is currently primary. As a side
     * effect, getItem overwrites the activity's channel and paging fields.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        int mPos;
        Fragment mCurrentFragment;
        String mLang;
        ArrayList<Sub> mSubs;
        private ReceiveOfflineDataMessage mChannels;

        public MyAdapter(FragmentManager fm, int pos, String lang, ArrayList<Sub> subs) {
            super(fm);
            this.mPos = pos;
            this.mLang = lang;
            this.mSubs = subs;
        }


        /**
         * Each call wraps the current fragment in a new weak reference, so callers must check
         * get() for null.
         */
        public WeakReference<Fragment> getCurrentFragment() {
            return new WeakReference<>(mCurrentFragment);
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The stored fragment changes only when the primary page actually differs, keeping the
            // same object across repeated calls.
            if (getCurrentFragment().get() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // A null list gives a count of 0, which leaves the pager empty.
            int s = 0;
            try {
                s = mSubs != null ? mSubs.size() : 0;
            } catch (Exception e) {

            }
            return s;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mSubs.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // The channel key concatenates parent code and code; parent "A" and code "12" give
            // "A12", which is stored in channelClicked and passed to the fragment.
            code = mSubs.get(position).getCode();
            parentCode = mSubs.get(position).getParentCode();
            // Starting a new page also restarts paging from the first page with loading enabled.
            isAdLoaded = false;
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;
            channelClicked = parentCode + code;
            return ObituaryFragment.newInstance(position, channelClicked);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Returning null means this adapter keeps no page fragment state in the saved instance
         * state.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
    private void refreshList() {
        // Paging state is reset only when a connection is present; offline, the current counters
        // are left as they are.
        if (MMApp.get().isInternetPresent()) {
            this.isAdLoaded = false;
            this.count = 0;
            this.stopLoading = false;
            this.loading = true;
            this.previousTotal = 0;
            this.totalPageInt = 1;
        }
    }
    /**
     * Opens the article detail pager with the current channel key, the collected news list and the
     * position that was tapped.
     */
    private void callDetailActivityIntent() {
        Intent intent = new Intent(activityWeakReference.get(), ArticleDetailViewPagerActivity.class);
        intent.putExtra("ChannelClicked", channelClicked);
        intent.putExtra("pos", 1);
        intent.putExtra("articlelist", newsList);
        intent.putExtra("position", calledPosition);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Queued banner runnables are removed first, so none runs loadBanner against the ad view
        // destroyed next.
        bannerHandler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        mHashMap = null;
        contextWeakReference = null;
        activityWeakReference = null;
        settings = null;
        unableView = null;
        mLayoutManager = null;
        parentCode = null;
        title = null;
        code = null;
        progressBar = null;
        lang = null;
        channelClicked = null;
        loadingMore = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_image_button:
                break;
        }
    }
}
