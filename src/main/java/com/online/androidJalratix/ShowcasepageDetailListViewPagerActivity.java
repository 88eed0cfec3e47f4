/*
 * Shows one channel's sub-sections as swipeable tabs, with one fragment per sub-section, a toolbar
 * button that carries the current sub-section title, a tag-cloud button and an adaptive banner ad.
 * onCreate reads the Intent extras and takes the sub-section list handed over through MMApp,
 * builds MyAdapter over it and opens the page given by "clickedPosition". Each page selection
 * updates MMApp's shared names, sends tracking events, may show an interstitial and reloads the
 * banner. MyAdapter.getItem works out a channel key for each page it builds and stores it in
 * channelClickedAll. onClick later reads that map to build the tag-cloud address for the visible
 * page.
 */
package com.online.AndroidJalratix;

import android.annotation.SuppressLint;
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.AndroidJalratix.Util.CustomTabLayout;
import com.online.AndroidJalratix.Util.NewsInMobiUtil;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.fragment.ListPageFragment;
import com.online.AndroidJalratix.fragment.ObituaryFragment;
import com.online.AndroidJalratix.fragment.ShowCasePageFragmentViewPager;
import com.online.AndroidJalratix.messages.ReceiveOfflineDataMessage;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.androidJalratix.utils.CustomViewPagerTouch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the click listener for the toolbar's tag button. It registers with MMApp's bus only
 * between onResume and onPause.
 */
public class ShowcasepageDetailListViewPagerActivity extends A4TActivity implements View.OnClickListener {

    /**
     * The {@link androidx.viewpager.widget.PagerAdapter} that will provide a fragment for each section.
     */
    private MyAdapter mSectionsPagerAdapter;
    /**
     * The {@link CustomViewPagerTouch} that will host the section contents.
     */
    public CustomViewPagerTouch mViewPager;
    private HashMap<String, Object> mHashMap;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private SharedPreferences settings;
    private LinearLayoutManager mLayoutManager;
    private boolean fromAnotherActivtyDetail;
    private boolean fromAnotherActivty;
    /**
     * Value of the "parentCode" extra. getItem puts it in front of the channel key when the
     * "fromAnotherActivty" extra was present.
     */
    private String fromAnotherActivtyCode;
    private TextView loadingMore;
    /**
     * code and parentCode are written by MyAdapter.getItem for sub-sections that have no
     * multimedia list. getItem then reads parentCode while it picks the fragment for every page.
     */
    private String code, parentCode, title;
    private String lang;
    private String channelClicked;
    private View unableView;
    /**
     * These paging counters are reset together, to the same values, by refreshList and by
     * getItem's non-multimedia branch.
     */
    private int previousTotal = 0;
    private int firstVisibleItem, visibleItemCount, totalItemCount;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int count = 0;
    private boolean stopLoading = false;
    private int totalPageInt = 1;
    private ArrayList<Article> newsList;
    private boolean stopOfflineLoading = false;
    private SpinnerAdapter spinnerAdapter;
    private Spinner spinner;
    private ArrayList<Sub> subList;
    private Typeface tf;
    /**
     * Both come from Intent extras and default to 0. calledPosition is passed on as "position" by
     * callDetailActivityIntent.
     */
    private int currentPosForAnother, calledPosition;
    /**
     * Index of the sub-section to open first, read from the "clickedPosition" extra. It sets the
     * starting page and the starting title on the toolbar button.
     */
    private int groupPosition;
    private ProgressBar progressBar;
    Button spinnerButton;
    boolean isSystemFont;
    /**
     * Maps a page index to the channel key that getItem built for it. Because pages are built
     * lazily, only pages the adapter has created so far have an entry.
     */
    HashMap<Integer, String> channelClickedAll;
    private CustomTabLayout tabLayout;
    private String channelTitle, channelName;
    FrameLayout adFrame;
    /**
     * Index of the page now shown. It is updated in onPageSelected and read by onResume and
     * onClick.
     */
    int viewpagerPosition = 0;
    private AdView adView;
    /**
     * Main-thread handler for delayed banner loads. onDestroy clears its pending callbacks before
     * the AdView is destroyed.
     */
    private final Handler bannerHandler = new Handler();
    private boolean isAdLoaded;
    Long tempadLoadingMs = 0L;
    Long currentadLoadingMs = 0L;
     int lastPosition;
     /**
      * Lets onPageScrolled stand in once for the missing selection callback when the pager starts
      * on page 0.
      */
     Boolean first = true;
     /**
      * Goes true when the user starts dragging the pager and false when a page is selected.
      */
     Boolean isSwipe = true;
     Boolean isjustloaded = false;
     ImageButton tagButton;
     private View mJalratixLogo;

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the custom open and close animations for this screen's transition.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        isjustloaded = true;
        setContentView(R.layout.showcasepage_detail_list_activity_viewpager);

        mJalratixLogo = findViewById(R.id.imageViewToolbarIcon);
        // Tapping the logo sends a local "launch_home" broadcast tagged with from=showcase. Any
        // LocalBroadcastManager receiver for that action can handle it.
        mJalratixLogo.setOnClickListener((v -> {
            Intent intent = new Intent("launch_home");
            intent.putExtra("from", "showcase");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }));

        channelClickedAll = new HashMap<>();

        NewsInMobiUtil newsInMobiUtil = new NewsInMobiUtil();
        newsInMobiUtil.initInMobiSdk(this);

        isAdLoaded = false;

        lastPosition = 0 ;
        activityWeakReference = new WeakReference<Activity>(this);
        // The application context is kept here, not the activity, and is used for inflating,
        // preferences and toasts.
        contextWeakReference = new WeakReference<Context>(this.getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
        LayoutInflater inflator = LayoutInflater.from(contextWeakReference.get());
        // The tag item is pinned to the right of the toolbar. Its QR button is hidden, and only
        // the tag button gets a click listener.
        View tagItemView = inflator.inflate(R.layout.mainactivity_tag_item, toolbar, false);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        toolbar.addView(tagItemView, layoutParams);
        tagButton = tagItemView.findViewById(R.id.tagCloud);
        ImageButton qRButton = tagItemView.findViewById(R.id.qrButton);
        qRButton.setVisibility(View.GONE);
        tagButton.setOnClickListener(this);
        subList = new ArrayList<>();
        // Neither code nor parentCode has been set yet at this point. getItem overwrites
        // channelClicked as each page is built.
        channelClicked = (parentCode + code);
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // The locale defaults to "us". It chooses the font and, in getTagUrl, "cy" selects the
        // other feed address.
        lang = settings.getString("pref_locale", "us");
        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());
        progressBar = findViewById(R.id.listProgressBar);
        progressBar.setVisibility(View.GONE);
        Intent i = getIntent();
        // getSupportActionBar can return null, so the NullPointerException is caught and the title
        // is left unset.
        try {
            if (i.hasExtra("title")) {
                title = i.getStringExtra("title");
                getSupportActionBar().setTitle(title);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (i.hasExtra("channel_title")) {
            channelTitle = i.getStringExtra("channel_title");
        }
        if (i.hasExtra("channel_name")) {
            channelName = i.getStringExtra("channel_name");
        }
        if (i.hasExtra("parentCode")) {

            fromAnotherActivtyCode = i.getStringExtra("parentCode");
        }
        if (i.hasExtra("clickedPosition")) {
            groupPosition = i.getIntExtra("clickedPosition", 0);

        }
        // Only the presence of these extras counts; their values are never read.
        fromAnotherActivty = i.hasExtra("fromAnotherActivty");
        fromAnotherActivtyDetail = i.hasExtra("fromAnotherActivtyDetail");
        // The list is taken once from MMApp's temporary slot and then cleared so it is not reused.
        // If it is null, the adapter reports zero pages.
        subList = MMApp.get().getTempsubList();
        MMApp.get().setTempsubList(null);
        if (i.hasExtra("position")) {
            calledPosition = i.getIntExtra("position", 0);
        }
        if (i.hasExtra("currentPosForAnother")) {
            currentPosForAnother = i.getIntExtra("currentPosForAnother", 0);
        }
        newsList = new ArrayList<>();
        MMApp.get().getFont(lang);
        isSystemFont = MMApp.get().getSystemFont();
        loadingMore = findViewById(R.id.endLessText);
        loadingMore.setVisibility(View.GONE);
        unableView = findViewById(R.id.unablePop);
        unableView.setVisibility(View.GONE);
        tf = MMApp.get().getFont(lang);
        LayoutInflater inflater = LayoutInflater.from(contextWeakReference.get());
        // The spinner layout fills the toolbar. Its button first shows channelTitle, then the
        // title of the selected sub-section.
        View spinnerView = inflater.inflate(R.layout.toolbar_spinner, toolbar, false);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        toolbar.addView(spinnerView, params);

        spinnerButton = spinnerView.findViewById(R.id.toolBarSpinnerButton);
        spinnerButton.setTypeface(tf);
        spinnerButton.setText(channelTitle);

        spinner = spinnerView.findViewById(R.id.toolbar_spinner);
        // The spinner itself stays hidden, and spinnerButton carries the current title instead.
        spinner.setVisibility(View.GONE);
        // If groupPosition is out of range for subList, the exception is caught and the button
        // keeps channelTitle.
        try {
            if (subList != null) {
                Sub spinnerSub = subList.get(groupPosition);
                if (spinnerSub != null) {
                    String title = spinnerSub.getTitle();
                    spinnerButton.setText(title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mViewPager = findViewById(R.id.container);
        mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(), 0, lang, subList);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout = findViewById(R.id.tab_layout);
        // Tab labels come from MyAdapter.getPageTitle, which is each sub-section's title.
        tabLayout.setupWithViewPager(mViewPager);
        viewpagerPosition = groupPosition;
        if (spinner != null)
            spinner.setSelection(groupPosition);
        // The listener is added before setCurrentItem so that opening a page other than 0 reaches
        // onPageSelected and its tracking.
        mViewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The pager does not report a selection for the page it starts on. The first
                // settled scroll at page 0 therefore calls onPageSelected(0) by hand, only once,
                // guarded by first.
                if (first && positionOffset == 0 && positionOffsetPixels == 0 && position == 0) {
                    onPageSelected(0);
                    first = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                isSwipe = false;
                Sub sub = subList.get(position);
                // The parent channel and sub-section names are stored in MMApp so other code can
                // read the current context. onResume sets them again and onDestroy resets them to
                // "Nil".
                MMApp.get().setParentChannelName(channelName);
                MMApp.get().setSubsectionTitlelName(subList.get(position).getName());
                TrackerEvents.trackViewedSection(Tracker.instance(), ShowcasepageDetailListViewPagerActivity.this, MMApp.get().getHomeChannelName(), channelName, sub.getName());
                trackAdobeSubSection2(MMApp.get().getHomeChannelName(), channelName, sub.getName());
                if (sub != null) {
                    String title = sub.getTitle();
                    spinnerButton.setText(title);
                }
                viewpagerPosition = position;

                // MMApp.pageScrolled is shared and onBackPressed also raises it. For example,
                // going from 3 to 4 gives 4 % 4 == 0, so the interstitial is shown after 2
                // seconds; 5, 6 and 7 show nothing, and 8 shows it again.
                if (MMApp.get().getShowDetailsInterstitial() == 1) {
                    MMApp.pageScrolled++;
                    if (MMApp.pageScrolled % 4 == 0) {
                        new Handler().postDelayed(() -> {
                            Log.e("showcase calling in ", ":" + MMApp.pageScrolled);
                            MMApp.get().showInterstitialAdv();
                        }, 2000);
                    }
                }
                isjustloaded = false;

                // The banner reload waits 400 ms after each selection. The delayed post runs on
                // bannerHandler so onDestroy can cancel it.
                bannerHandler.postDelayed(() -> loadBanner(channelName), 400);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state, which means the user has begun a swipe.
                if (state == 1)
                    isSwipe = true;
            }
        });
        mViewPager.setCurrentItem(groupPosition);
        // initializeAdaptiveBanner has to run first, because loadBanner uses the adView and
        // adFrame that it sets up.
        initializeAdaptiveBanner();
        loadBanner(channelName);
        // When detail interstitials are on, the ad is loaded here so it is ready once the page
        // counter reaches a multiple of four.
        if (MMApp.get().getShowDetailsInterstitial() == 1)
            MMApp.get().loadInterstialAd();

    }

    /**
     * Starts the Mobile Ads SDK, creates the banner AdView for the configured unit and sizes it
     * with Utils.getAdSize for this screen.
     */
    private void initializeAdaptiveBanner() {

        MobileAds.initialize(this, initializationStatus -> {
        });

        adFrame = findViewById(R.id.adFrame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        Log.e("adaptive", ":" + adFrame.getChildCount());
        // The AdView is added only if adFrame has no child yet, so the frame never holds two
        // banners.
        if (adFrame.getChildCount() < 1)
            adFrame.addView(adView);

        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);

    }

    /**
     * When a channel name is given, the request carries a content-URL hint made of a fixed site
     * prefix plus that name; a null name gives a plain request. The listener shows adFrame when an
     * ad loads and hides it when loading fails.
     */
    private void loadBanner(String s) {
        AdRequest adRequest = null;
        if (s != null) {
            adRequest = new AdRequest.Builder()
                    .setContentUrl("site:www.newsportal.example " + s).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("hai", "Ad error" + errorCode);
                adFrame.setVisibility(View.GONE);
            }
        });

        adView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MMApp.pageScrolled++;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            MMApp.get().setParentChannelName(channelName);
            MMApp.get().setSubsectionTitlelName(subList.get(viewpagerPosition).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MMApp.getBus().register(this);
        MMApp.get().checkInterstitial();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Resets the paging and ad state to its start values only when the device is online; when
     * offline, nothing changes.
     */
    private void refreshList() {
        if (MMApp.get().isInternetPresent()) {
            isAdLoaded = false;
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;
        }
    }

    /**
     * Opens the article detail pager with the current channel key, the loaded articles, a fixed
     * "pos" of 1 and calledPosition.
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
     * BaseAdapter over a list of plain strings. Views are reused only when their tag matches the
     * mode being drawn.
     */
    private class UpdateLogoutSpinnerAdapter extends BaseAdapter {
        private List<String> mItems = new ArrayList<>();

        private UpdateLogoutSpinnerAdapter(List<String> items) {
            mItems = items;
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

        public void clear() {
            mItems.clear();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Only a recycled view tagged "DROPDOWN" is reused; any other view is replaced by a
            // freshly inflated drop-down row.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = convertView.findViewById(android.R.id.text1);
            textView.setText(getTitle(position));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_navdrawer, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }
            TextView textView = convertView.findViewById(android.R.id.text1);

            return convertView;
        }

        private String getTitle(int position) {
            // Returns "" for a negative index, an empty list or a null entry, and otherwise
            // returns the string itself.
            return position >= 0 && mItems != null && !mItems.isEmpty() && mItems.get(position) != null ? mItems.get(position) : "";
        }
    }

    // The adapter for the spinner
    private class SpinnerAdapter extends BaseAdapter {
        // List of items
        ArrayList<Sub> mItems;
        /**
         * The typeface is held weakly. If it has been collected, setTypeface receives null and the
         * platform falls back to its default.
         */
        WeakReference<Typeface> typefaceWeakReference;
        boolean mIsSystemFont;
        int largeTextSize;

        private SpinnerAdapter(Context context, ArrayList<Sub> items, Typeface typeface, boolean isSystemFont) {
            typefaceWeakReference = new WeakReference<>(typeface);
            mItems = items;
            mIsSystemFont = isSystemFont;
            // The large text size is read once from an integer resource. getView applies it only
            // when the system font is in use.
            largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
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
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            // Drop-down rows and closed-spinner rows use different layouts, and the tag keeps one
            // from being recycled as the other.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {

                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = convertView.findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());
            textView.setText(getTitle(position));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {

                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }

            TextView textView = convertView.findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());
            textView.setText(getTitle(position));
            if (mIsSystemFont) {
                textView.setTextSize(largeTextSize);
            }
            return convertView;
        }

        private String getTitle(int position) {
            // The size check comes first, so an index past the end gives "". For example, with 3
            // items, position 3 returns "" and position 2 returns that Sub's title, or "" if the
            // title is null.
            return mItems.size() > position && position >= 0 && mItems != null && !mItems.isEmpty() && mItems.get(position).getTitle() != null
                    ? mItems.get(position).getTitle() : "";
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Pending banner posts are removed before the AdView is destroyed, so no delayed load runs on
     * a destroyed view. MMApp's shared names are reset to "Nil".
     */
    @Override
    public void onDestroy() {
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
        spinnerAdapter = null;
        spinner = null;
        fromAnotherActivtyCode = null;
        MMApp.get().setSubsectionTitlelName("Nil");
        MMApp.get().setParentChannelName("Nil");
        super.onDestroy();
    }

    /**
     * State pager adapter with one fragment per Sub in mSubs. It remembers which fragment is
     * primary, and its getItem writes the channel key and paging state back into the activity.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        private ReceiveOfflineDataMessage mChannels;
        String mLang;
        int mPos;
        ArrayList<Sub> mSubs;
        Fragment mCurrentFragment;

        public MyAdapter(FragmentManager fm, int pos, String lang, ArrayList<Sub> subs) {
            super(fm);
            mPos = pos;
            mLang = lang;
            mSubs = subs;
        }

        /**
         * A new weak reference is built on each call, so callers never keep the fragment alive.
         */
        public WeakReference<Fragment> getCurrentFragment() {
            return new WeakReference<>(mCurrentFragment);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Only records the fragment the pager makes primary when it differs from the one
            // already stored.
            if (getCurrentFragment().get() != object)
                mCurrentFragment = ((Fragment) object);
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            try {
                if (mSubs != null)
                    return mSubs.size();
            } catch (Exception e) {
                return 0;
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mSubs.get(position).getTitle();
        }

        /**
         * The channel key comes from the Sub's parent code plus its code, for example
         * "/par/feed_section_1" + "/poem" gives "/par/feed_section_1/poem". Sub-sections with a
         * multimedia list get a ShowCasePageFragmentViewPager, and the rest get a ListPageFragment
         * or an ObituaryFragment. Each call also overwrites the activity's channelClicked, so that
         * field holds the key of the page built last, which is not always the visible page.
         */
        @Override
        public Fragment getItem(int position) {

            ArrayList<Sub> multimediaSub = mSubs.get(position).getMultimediaSub();
            if (multimediaSub != null && !multimediaSub.isEmpty()) {
                if (!multimediaSub.isEmpty()) {
                    Sub sub = mSubs.get(position);
                    // This local parentCode hides the activity field of the same name, and the
                    // "columns" check below uses the local.
                    String parentCode = mSubs.get(position).getParentCode();
                    if (sub != null) {
                        String parentCode1 = sub.getParentCode();
                        String title = sub.getTitle();
                        String name = sub.getName();
                        String code = sub.getCode();
                        channelClicked = parentCode1 + code;
                        channelClickedAll.put(position, channelClicked);
                        // "Book Categories" sets the first flag. A case-insensitive "columns"
                        // under "/par/feed_section" sets the second flag. Every other multimedia
                        // sub-section gets both flags false.
                        if (mSubs.get(position).getName().equals("Book Categories")) {
                            return ShowCasePageFragmentViewPager.newInstance(position, position, channelClicked, sub, parentCode1, code, true, false, title, name);
                        } else if (mSubs.get(position).getName().equalsIgnoreCase("columns") && parentCode.equals("/par/feed_section")) {
                            return ShowCasePageFragmentViewPager.newInstance(position, position, channelClicked, sub, parentCode1, code, false, true, title, name);
                        } else {
                            return ShowCasePageFragmentViewPager.newInstance(position, position, channelClicked, sub, parentCode1, code, false, false, title, name);
                        }
                    }
                }
            } else {
                // Only sub-sections with a missing or empty multimedia list get here. This branch
                // overwrites the activity's code and parentCode and resets its paging counters, the
                // same as refreshList, each time such a page's fragment is built.
                code = mSubs.get(position).getCode();
                parentCode = mSubs.get(position).getParentCode();

                isAdLoaded = false;
                count = 0;
                stopLoading = false;
                loading = true;
                previousTotal = 0;
                totalPageInt = 1;

                channelClicked = parentCode + code;
                // With the flag set, the "parentCode" extra goes in front: prefix "A" and key
                // "/par/feed_section_1/poem" give "A/par/feed_section_1/poem".
                if (fromAnotherActivty)
                    channelClicked = fromAnotherActivtyCode + channelClicked;
            }

            String title = mSubs.get(position).getTitle();
            String name = mSubs.get(position).getName();
            channelClickedAll.put(position, channelClicked);
            // This test uses the activity's parentCode field, not the Sub's. "Best Sellers" under
            // any parent, and Novel, Stories, Cinema, Poem, Autobiography or Others under
            // "/par/feed_section_1", get a list fragment with its flag set to true.
            if (mSubs.get(position).getName().equals("Best Sellers") || (parentCode.equals("/par/feed_section_1") && mSubs.get(position).getName().equals("Novel")) || (parentCode.equals("/par/feed_section_1") && mSubs.get(position).getName().equals("Stories")) || (parentCode.equals("/par/feed_section_1") && mSubs.get(position).getName().equals("Cinema")) || (parentCode.equals("/par/feed_section_1") && mSubs.get(position).getName().equals("Poem")) || (parentCode.equals("/par/feed_section_1") && mSubs.get(position).getName().equals("Autobiography")) || (parentCode.equals("/par/feed_section_1") && mSubs.get(position).getName().equals("Others"))) {
                Utils.LOGD("hai", "Postion:" + position + "ChannelClick" + channelClicked);
                return ListPageFragment.newInstance(position, position, channelClicked, true, title, name);
            } else if (mSubs.get(position).getName().equals("Obituary")) {
                return ObituaryFragment.newInstance(position, channelClicked);
            }
            Log.e("hai", "Postion: " + position + "ChannelClick " + channelClicked);
            return ListPageFragment.newInstance(position, position, channelClicked, false, title, name);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        // The tag cloud opens only when online and while the progress bar is hidden; when offline,
        // a short toast is shown instead.
        if (view.getId() == R.id.tagCloud) {

            if (MMApp.get().isInternetPresent()) {
                if (progressBar != null && progressBar.getVisibility() == View.GONE) {
                    getTagUrl(viewpagerPosition);
                }
            } else {
                Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up the visible page's channel key in channelClickedAll. It picks one of two fixed feed
     * addresses by whether lang is "cy", inserts the key before ".feed.json" and adds "/tags". A
     * null lang leaves only "/tags" as the address passed to TagCloudActivity.
     */
    private void getTagUrl(int position) {
        Intent intent = null;
        String baseUrl, tagUrl = "";
        String channelClickedReal = null;
        channelClickedReal = channelClickedAll.get(position);
        if (lang != null) {
            baseUrl = lang.equals("cy")
                    ? "https://feeds-mm.newsportal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing" + channelClickedReal + ".feed.json"
                    : "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel" + channelClickedReal + ".feed.json";
        } else {
            baseUrl = "";
        }
        tagUrl = baseUrl + "/tags";
        intent = new Intent(activityWeakReference.get(), TagCloudActivity.class);
        intent.putExtra("url", tagUrl);
        intent.putExtra("from_section", true);
        startActivity(intent);
    }

    /**
     * The page name is the analytics page suffix plus the current channel, lowercased, and is sent
     * through trackPageState. A NullPointerException from any step is swallowed, so tracking never
     * interrupts a page change.
     */
    private void trackAdobeSubSection2(String mHomeChannel, String mParentchannel, String mSubChannel) {
        try {
            AdobeAnalyticsUtil.setSectionNames(getA4t_data());
            String suffix = AdobeAnalyticsUtil.getPageSuffix(this);
            String sChannel = AdobeAnalyticsUtil.getChannel();
            String pageName = suffix + sChannel;
            pageName = pageName.toLowerCase();
            trackPageState(pageName);

        } catch (NullPointerException e) {

        }
    }
}
