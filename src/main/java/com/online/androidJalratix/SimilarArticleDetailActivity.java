/*
 * Shows a swipeable pager of related articles, one fragment per entry of the list passed in the
 * launching intent, with toolbar actions to save, share, comment on and browse the tags of the
 * article on screen. The pager is attached only after the saved-article list arrives on the event
 * bus, so the bookmark icon of the first page can be set from that list. Each page selection
 * updates the current URL and hashed title, the bookmark icon, the comment count request, the
 * banner and the interstitial counter. Toolbar actions read the on-screen fragment through the
 * adapter, and bus subscriptions are live only between onResume and onPause.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Util.CustomJsonRequest;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.fragment.RelatedArticleDetailFragment;
import com.online.AndroidJalratix.fragment.TextToSpeechFragment;
import com.online.AndroidJalratix.messages.ReceiveDeleteSavedNewsEvent;
import com.online.AndroidJalratix.messages.ReceiveSavedNewsList;
import com.online.AndroidJalratix.messages.SavedSuccessMessage;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.androidJalratix.utils.CustomViewPagerTouch;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick method dispatches the toolbar buttons by view id.
 */
public class SimilarArticleDetailActivity extends A4TActivity implements android.view.View.OnClickListener {

    /**
     * Static flag shared by all instances; it is reset in each onCreate and set once any swipe
     * passes halfway between pages.
     */
    public static boolean IS_SWYPED = false;
    ImageButton tagButton;
    /**
     * URL and hashed title of the selected article; set in onPageSelected and reused by onResume
     * to refresh the comment count.
     */
    String articleUrl;
    String encodedtitle;
    private WeakReference<Activity> activityWeakReference;
    /**
     * URLs of saved articles, filled from the bus event and updated on save and delete;
     * onPageSelected checks membership here to choose the bookmark icon.
     */
    private ArrayList<String> savedNewsList;
    private SharedPreferences settings;
    private WeakReference<Context> contextWeakReference;
    /**
     * Page to open first, from the "position" extra; it stays 0 when the extra is absent.
     */
    private int clickedPosition;
    private String mChannelClicked;
    private Typeface tf;

    private ImageButton saveButton;
    private String lang;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private MyAdapter mSectionsPagerAdapter;
    private CustomViewPagerTouch mViewPager;
    /**
     * Read from the "refArticleTitle" extra and handed unchanged to every fragment the adapter
     * builds.
     */
    private String refArticleUrl;
    private ArrayList<RelatedArticle> newsArray;

    private Toolbar mActionBarToolbar;

    FrameLayout adFrame;
    private AdView adView;
    /**
     * Posts delayed banner reloads; its pending callbacks are cleared in onDestroy.
     */
    private final Handler bannerHandler = new Handler();


    private TextView commentCount;
    private ProgressBar commentProgressbar;


    private TextToSpeechFragment audioFragment;
    /**
     * Position last passed to onPageSelected; used when a save result of -1 asks to delete the
     * current article.
     */
    int currentPos;
    int pagesScrolled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IS_SWYPED = false;
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.newsdetail_activity);

        activityWeakReference = new WeakReference<>(this);;
        contextWeakReference = new WeakReference<>(this.getApplicationContext());
        savedNewsList = new ArrayList<>();
        // Preferences are read through the application context; the locale defaults to "us" and
        // drives the font, the saved-list query and the share subject.
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        // Starts the saved-list lookup before the pager exists; its result arrives as a
        // ReceiveSavedNewsList event, which attaches the adapter.
        loadSave();

        tf = MMApp.get().getFont(lang);
        mActionBarToolbar = findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // ViewPager and its adapters use support library
        // fragments, so use getSupportFragmentManager.

        mViewPager = findViewById(R.id.msviewpager);
        // The custom title view is inflated against the toolbar without attaching, then added with
        // full-size layout params so it fills the toolbar.
        View view = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.detail_title, mActionBarToolbar, false);
        ((TextView)view.findViewById(R.id.title)).setTypeface(tf);

        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);

        mActionBarToolbar.addView(view, layoutParams);
        final Intent intent = getIntent();
        // Each extra is read only when present; otherwise the field keeps its default.
        if(intent.hasExtra("ChannelClicked"))
            mChannelClicked = intent.getStringExtra("ChannelClicked");
        if(intent.hasExtra("refArticleTitle"))
            refArticleUrl = intent.getStringExtra("refArticleTitle");
        if(intent.hasExtra("newsList"))
            newsArray = (ArrayList<RelatedArticle>)getIntent().getSerializableExtra("newsList");
        if(intent.hasExtra("position"))
            clickedPosition = intent.getIntExtra("position",0);

        Log.e("crrr ","ref:"+refArticleUrl);
        // The adapter is built now but set on the pager only in getSavedList.
        mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(), newsArray, tf, mChannelClicked, refArticleUrl);

        final ImageButton tag = mActionBarToolbar.findViewById(R.id.tagButton);
        tagButton = tag;
        tag.setOnClickListener(this);

        ImageButton shareButton = mActionBarToolbar.findViewById(R.id.shareButton);
        shareButton.setOnClickListener(v -> {
            try {
                // The current fragment's share string is passed on only when non-empty; a missing
                // fragment surfaces as a caught exception and the tap does nothing.
                final String currentShareString = mSectionsPagerAdapter.getCurrentFragment().get().getNewsShare();
                if(currentShareString!= null && !currentShareString.equals(""))
                    openShareDialog(currentShareString);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        });
        commentCount = (TextView) mActionBarToolbar.findViewById(R.id.commentCount);
        ImageButton commentImage = mActionBarToolbar.findViewById(R.id.commentImage);
        commentImage.setOnClickListener(this);
        commentCount.setOnClickListener(this);
        commentProgressbar = (ProgressBar) mActionBarToolbar.findViewById(R.id.progressbarToolbar);
        saveButton = mActionBarToolbar.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(this);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int nextPosition, float positionOffset, int nextPositionOffsetPixels) {

                // The offset is the fraction of the next page in view, so a value above 0.5 means
                // the user dragged more than halfway.
                if (positionOffset > 0.5)
                    IS_SWYPED = true;
                // Fires when the pager rests exactly on the first page with no offset.
                if(positionOffset == 0f && nextPositionOffsetPixels == 0 && nextPosition == 0) {
                    getAdobeRelatedColors();
                }


            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // A text-to-speech dialog opened on the previous page is closed so it does not
                    // stay up over the new article.
                    if (audioFragment != null && audioFragment.getDialog() != null && audioFragment.getDialog().isShowing()) {
                        audioFragment.dismiss();
                    }
                    // Connectivity is checked only on even positions, e.g. pages 0, 2 and 4, not
                    // on 1 or 3.
                    if (position % 2 == 0) {
                        if (!MMApp.get().isInternetPresent())
                            Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                    currentPos = position;
                    boolean isBookmarkStatus = false;
                    // The bookmark state comes from whether this page's URL is in savedNewsList;
                    // the title hash is kept for comment lookups.
                    RelatedArticle relatedArticle = newsArray.get(position);
                    articleUrl = relatedArticle.getRelatedArticleUrl();
                    String titleText = relatedArticle.getTitle();
                    encodedtitle = Utils.getHash(titleText);
                    if (savedNewsList.contains(articleUrl)) {
                        isBookmarkStatus = true;
                    }
                    changeIcon(isBookmarkStatus);
                    loadComments(articleUrl, encodedtitle);
                    // With the setting equal to 1, the interstitial shows when the shared counter
                    // is a multiple of 4 before it is incremented: values 0, 4 and 8 show it, 1 to
                    // 3 do not. The counter lives in MMApp and is also bumped by onBackPressed.
                    if((MMApp.get().getShowDetailsInterstitial() == 1)&&(MMApp.pageScrolled%4==0)){
                        MMApp.get().showInterstitialAdv();
                    }
                    MMApp.pageScrolled++;
                    // The banner is reloaded 400 ms after each selection through bannerHandler,
                    // whose pending posts onDestroy removes.
                    bannerHandler.postDelayed(() -> loadBanner(), 400);

                    getAdobeRelatedColors();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        };
        // Banner setup must come before loadBanner, which uses adView.
        initializeAdaptiveBanner();
        loadBanner();
        MMApp.get().loadInterstialAd();

    }
    /**
     * Initializes the ads SDK, creates the banner view with the configured unit id and adaptive
     * size, and puts it in ad_frame unless the frame already has a child.
     */
    private void initializeAdaptiveBanner(){
        MobileAds.initialize(this, initializationStatus -> {});
        adFrame = findViewById(R.id.ad_frame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        Log.e("adaptive",":"+adFrame.getChildCount());
        if(adFrame.getChildCount()<1) {
            adFrame.addView(adView);
        }
        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);
    }
    /**
     * Requests a banner ad and toggles ad_frame: visible when an ad loads, gone when loading
     * fails, so no empty slot stays on screen.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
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
                Log.d ("hai", "Ad error" + i);
                adFrame.setVisibility(View.GONE);
            }
        });
        adView.loadAd(adRequest);
    }
    public ViewPager getViewpager() {
        return mViewPager;
    }

    /**
     * Creates the interstitial shared through MMApp only when none exists, wiring it to request a
     * fresh ad each time one is closed so the next show has content.
     */
    private void loadInterstialAd() {
        if (MMApp.get().mInterstitialAd == null) {
            PublisherInterstitialAd mPublisherInterstitialAd = new PublisherInterstitialAd(this);
            mPublisherInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            mPublisherInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            MMApp.get().mInterstitialAd = mPublisherInterstitialAd;
        }
    }

    /**
     * Loads a new ad into the shared interstitial; it assumes mInterstitialAd has already been
     * set.
     */
    private void requestNewInterstitial() {
        final PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        final PublisherAdRequest adRequest = adRequestBuilder.build();
        MMApp.get().mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Manages the tag cloud launch from the actionbar
     */
    private void openTagActivity() {
        // Tags come from the fragment set as the primary item; a null list and an empty list both
        // show the same toast instead of opening the tag cloud.
        ArrayList<TagBean> tagArray = mSectionsPagerAdapter.getCurrentFragment().get().getTagArray();
        if (tagArray != null) {
            if (!tagArray.isEmpty()) {
                tagArray.size();
                final Intent tagIntent = new Intent(activityWeakReference.get(), TagCloudActivity.class);
                tagIntent.putExtra("tags", tagArray);
                startActivity(tagIntent);
            }else {
                Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Views, adapter and data references are cleared so the activity does not hold them after
        // destroy.
        commentCount = null;
        commentProgressbar = null;
        saveButton = null;
        mViewPager=null;
        mSectionsPagerAdapter=null;
        contextWeakReference=null;
        activityWeakReference=null;
        settings=null;
        newsArray=null;
        tf=null;
        mActionBarToolbar=null;
        mChannelClicked=null;
        lang=null;
        savedNewsList=null;
        pageChangeListener=null;
        tagButton=null;
        // Pending banner reloads are removed before adView is destroyed, so none of them runs
        // against a destroyed view.
        bannerHandler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void save() {
        try {
            // The fragment on screen supplies both the save string and the article fields used for
            // tracking.
            RelatedArticleDetailFragment relatedArticleDetailFragment = mSectionsPagerAdapter.getCurrentFragment().get();
            String saveDetails = relatedArticleDetailFragment.getSaveDetails();
            // An article without an author entry is tracked with an empty author name.
            String authorname = relatedArticleDetailFragment.getmArticleDetail().getAuthordetails() == null || relatedArticleDetailFragment.getmArticleDetail().getAuthordetails().isEmpty() ? "" : ((Authordetail)relatedArticleDetailFragment.getmArticleDetail().getAuthordetails().get(0)).getAuthorname();
            String shareurl = relatedArticleDetailFragment.getmArticleDetail().getShareUrl();
            String title = relatedArticleDetailFragment.getmArticleDetail().getTitle();
            // Tag "0" marks an unsaved article, as set by changeIcon, so tracking fires only when
            // the article was not yet bookmarked.
            if(saveButton != null && saveButton.getTag() != null){
                if(saveButton.getTag().equals("0"))
                    TrackerEvents.trackSavedArticle(Tracker.instance(), SimilarArticleDetailActivity.this, MMApp.get().getParentChannelName(),MMApp.get().getSubsectionTitlelName(), authorname, shareurl, title);
            }


            if (saveDetails != null && !saveDetails.equals("")) {
                // The save string holds the heading, thumbnail URL and article URL separated by
                // "<><>"; all three fields are needed, and an empty thumbnail skips saving, e.g.
                // "Title<><><><>u" splits to ["Title", "", "u"] and nothing is stored.
                String[] listArray = saveDetails.split("<><>");
                if (listArray.length > 0) {
                    String heading = listArray[0];
                    String url;
                    if (listArray.length > 1) {
                        String thumbUrl = listArray[1];
                        if (listArray.length > 2) {
                            url = listArray[2];
                            if (!thumbUrl.equals("")) {
                                saveNewsDetails(heading,thumbUrl,lang, url);
                                // The URL is added and the icon flipped only when saveNewsDetails
                                // inserts a row, keeping the contains check in onPageSelected in
                                // step with the icon.
                                savedNewsList.add(url);
                                saveButton.setImageResource(R.drawable.ic_action_turned_in);
                                saveButton.setTag("1");
                            }
                        }
                    }
                }
            }
        }catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();

        }
    }
    @Subscribe
    public void getDeleteEvent(ReceiveDeleteSavedNewsEvent deleteEvent) {
        try {
            if (deleteEvent.deleteInt >= 0) {
                saveButton.setImageResource(R.drawable.ic_action_action_bookmark);
                saveButton.setTag("0");
                savedNewsList.removeAll(Collections.singletonList(articleUrl));
            }
        }catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Opens comments for the on-screen article once it has a complete save string and the device
     * is online; otherwise it shows a toast or does nothing.
     */
    private void openComment() {
        try {
            final String identifierUrl;

            RelatedArticleDetailFragment relatedArticleDetailFragment = mSectionsPagerAdapter.getCurrentFragment().get();
            ArticleDetail articleDetail = relatedArticleDetailFragment.getmArticleDetail();
            final String titleText;

            final String thumbMob;
            final String lastmodified;
            final String saveDetails;
            final String shareurl;

            titleText = articleDetail.getTitle();

            // Thumbnail choice: a non-empty mobile image first, then a non-empty web image, then
            // the plain thumbnail; e.g. an empty mobile image with a null web image falls through
            // to getThumbnail.
            if (articleDetail.getImgMob() != null) {
                if (!articleDetail.getImgMob().equals("")) {
                    thumbMob = articleDetail.getImgMob();
                } else {
                    if (articleDetail.getImgWeb() == null || articleDetail.getImgWeb().equals("")) {
                        thumbMob = articleDetail.getThumbnail();
                    } else {
                        thumbMob = articleDetail.getImgWeb();
                    }
                }
            } else {
                if (articleDetail.getImgWeb() != null) {
                    if (!articleDetail.getImgWeb().equals("")) {
                        thumbMob = articleDetail.getImgWeb();
                    } else {
                        thumbMob = articleDetail.getThumbnail();
                    }
                } else {
                    thumbMob = articleDetail.getThumbnail();
                }
            }

            lastmodified = articleDetail.getLastModified();
            saveDetails = relatedArticleDetailFragment.getSaveDetails();
            shareurl = articleDetail.getShareUrl();


            // The comment identifier is the third "<><>" field of the save string; with fewer than
            // three fields nothing opens.
            if (saveDetails != null) {
                if (!saveDetails.equals("")) {
                    String[] listArray = saveDetails.split("<><>");
                    if (listArray.length > 0) {
                        if (listArray.length > 1) {
                            if (listArray.length > 2) {
                                identifierUrl = listArray[2];
                                if (!MMApp.get().isInternetPresent()) {
                                    Toast.makeText(contextWeakReference.get(), this.getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                                } else {
                                    doComment(titleText, thumbMob, lastmodified, identifierUrl,shareurl);
                                }
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("deprecation")
    private void changeIcon(boolean booleanSaved) {
        if (booleanSaved) {
            saveButton.setImageResource(R.drawable.ic_action_turned_in);
            saveButton.setTag("1");
        } else {
            saveButton.setImageResource(R.drawable.ic_action_action_bookmark);
            saveButton.setTag("0");
        }
    }

    private void loadSave() {
        MMApp.get().callSavedNewsFromDB(lang);
    }

    @Subscribe
    public void getSavedList(ReceiveSavedNewsList savedNews) {

        ArrayList<HashMap<String, String>> savedList = savedNews.hashMap;
        if (savedList != null) {
            if (!savedList.isEmpty()) {
                for (HashMap<String, String> savedMap : savedList) {
                    if (savedMap.containsKey("savedArticleString")) {
                        final String savedUrl = savedMap.get("savedArticleString");
                        if (savedUrl != null) {
                            savedNewsList.add(savedUrl);
                        }
                    }
                }
            }
        }
        // Order matters: the adapter and start page are set before the listener is attached, so
        // the listener misses the initial selection and onPageSelected is called directly to run
        // the per-page setup for it.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setCurrentItem(clickedPosition);
        mViewPager.setOnPageChangeListener(pageChangeListener);
        pageChangeListener.onPageSelected(clickedPosition);
    }
    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Supplies a {@link RelatedArticleDetailFragment} for each related article.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        /**
         * Channel and reference values passed unchanged into each created fragment.
         */
        String mChannelClicked;
        String refArticleUrls;

        /**
         * Fragment last given as the primary item; it is null until the pager first calls
         * setPrimaryItem.
         */
        private RelatedArticleDetailFragment mCurrentFragment;
        private ArrayList<RelatedArticle> mEntriesArrayList;

        public MyAdapter(FragmentManager fm, ArrayList<RelatedArticle> AL, Typeface typefaceText, String mChannelClicked, String refArticleUrl) {
            super(fm);
            mEntriesArrayList = AL;
            this.mChannelClicked = mChannelClicked;
            this.refArticleUrls = refArticleUrl;
        }

        /**
         * Returns a new weak reference on each call; its get() yields null before any primary item
         * is set.
         */
        public WeakReference<RelatedArticleDetailFragment> getCurrentFragment(){
            return new WeakReference<>(mCurrentFragment);
        }

        @Override
        public int getCount() {
            return mEntriesArrayList.size();

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The comparison is against a fresh WeakReference, never the fragment itself, so the
            // field is reassigned on every call.
            if(getCurrentFragment() != object) {
                mCurrentFragment = (RelatedArticleDetailFragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }


        @Override
        public Fragment getItem(int position) {
            // Each fragment also gets the next entry, or null on the last page: with 5 entries,
            // position 4 gets null and position 3 gets entry 4.
            String articleUrl = mEntriesArrayList.get(position).getRelatedArticleUrl();
            RelatedArticle nextItemData = null;
            if (position + 1 != mEntriesArrayList.size())
                nextItemData = mEntriesArrayList.get(position + 1);
            return RelatedArticleDetailFragment.newInstance(position, mChannelClicked, articleUrl, mEntriesArrayList.size(), nextItemData, refArticleUrls);
        }



        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * On success, hides the progress bar and shows "total_comments" as text when the key is
     * present; a response without it leaves the old count.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return response -> {
            try {
                commentProgressbar.setVisibility(View.GONE);
                if (response.has("total_comments")) {
                    String res = response.getString("total_comments");
                    if (res != null) {
                        commentCount.setText(res);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        };
    }

    /**
     * On failure, hides the progress bar and shows "0", skipping the update if onDestroy has
     * already cleared the views.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return error -> {
            if (commentProgressbar != null && commentCount != null) {
                commentProgressbar.setVisibility(View.GONE);
                commentCount.setVisibility(View.VISIBLE);
                commentCount.setText("0");
            }
        };
    }

    /**
     * Starts CommentActivity with the article fields, the Base64 identifier and a hashed key; if
     * building those two extras throws, the activity opens without them.
     */
    private void doComment(String title,String thumbMob, String lastmodified, String identifierUrl,String shareurl) {
        final Intent intent = new Intent(activityWeakReference.get(), CommentActivity.class);
        if (title != null)
            intent.putExtra("titleText", title);
        intent.putExtra("imageDisplay", thumbMob);
        intent.putExtra("lastmodified", lastmodified);
        intent.putExtra("allowComment", "Y");
        intent.putExtra("articleUrl", identifierUrl);
        intent.putExtra("shareUrl", shareurl);
        String encodedTitle;
        String[] parts;
        String part;
        try {
            // convert Identifier to Base64
            String base64String = getBase64(identifierUrl);
            parts = identifierUrl.split("/");
            if(parts.length >1){
                part = parts[parts.length-1];
                encodedTitle = Utils.getHash(part);
            } else {
                encodedTitle = title;
            }
            intent.putExtra("encodedtitle", encodedTitle);
            intent.putExtra("news_url",base64String);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("openDialog", false);
        startActivity(intent);

    }

    /**
     * Requests the comment count for one article using the same key rule as doComment; the
     * fallback here is the hashed title passed in.
     */
    private void loadComments(String identifierString, String title) {
        commentProgressbar.setVisibility(View.VISIBLE);
        // convert Identifier to Base64
        String url = null;
        String base64String = getBase64(identifierString);

        String encodedTitle;
        String[] parts = identifierString.split("/");
        String part;
        if(parts.length >1){
            part = parts[parts.length-1];
            encodedTitle = Utils.getHash(part);
        } else {
            encodedTitle = title;
        }
        // The Base64 identifier is URI-encoded because Base64 output can contain "+", "/" and "=".
        url  = "https://comments.example/ccount?news_url="+encodedTitle
                +"&identifier="+Uri.encode(base64String)+"&type=ARTICLE";

        CustomJsonRequest commentsRequest = new CustomJsonRequest(url, createMyReqSuccessListener(), createMyReqErrorListener());
        // Earlier count requests with this tag are cancelled first, so a slow reply for a previous
        // page cannot overwrite the current page's count.
        commentsRequest.setTag("loadComments");
        if(MySingletonSSO.getRequestQueue() != null) {
            MySingletonSSO.getRequestQueue().cancelAll("loadComments");
        }
        MySingletonSSO.addToRequestQueue(commentsRequest);
    }

    /**
     * Encodes the UTF-8 bytes of the URL as single-line Base64; NO_WRAP keeps line breaks out of
     * the query string.
     */
    private String getBase64(String url) {
        byte[] data = null;
        try {
            data = url.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }


    private void openShareDialog(String text) {
        try {
            if(text != null && !text.equals("")) {
                // Share string fields are split on "<>": the second is the heading and the first
                // goes into the body; with fewer than two fields nothing is shared.
                String[] listArray = text.split("<>");
                if (listArray.length > 1) {
                    String heading = listArray[1];
                    final Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Dots in the heading become spaces, e.g. "Budget 2.0 out." becomes "Budget 2
                    // 0 out ".
                    heading = heading.replaceAll("\\.", " ");
                    // The subject prefix depends on whether the locale is "cy"; all other locales
                    // get the other prefix.
                    if (lang.equals("cy")) {
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ExampleNews" + ": " + heading);
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ExampleNewsEn" + ": " + heading);
                    }
                    String shareString = heading.concat(System.getProperty("line.separator"))
                            + listArray[0]
                            + Constants.VIAMANORAMA
                            + System.getProperty("line.separator")
                            + Constants.MOBILEMANORAMA;

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                    shareIntent.setType("text/plain");
                    RelatedArticleDetailFragment relatedArticleDetailFragment = mSectionsPagerAdapter.getCurrentFragment().get();
                    // Tracking runs before the chooser opens; an article without an author
                    // entry is tracked with an empty author name.
                    String authorname = relatedArticleDetailFragment.getmArticleDetail().getAuthordetails() == null || relatedArticleDetailFragment.getmArticleDetail().getAuthordetails().isEmpty() ? "" : ((Authordetail)relatedArticleDetailFragment.getmArticleDetail().getAuthordetails().get(0)).getAuthorname();
                    String shareurl = relatedArticleDetailFragment.getmArticleDetail().getShareUrl();
                    String title = relatedArticleDetailFragment.getmArticleDetail().getTitle();
                    TrackerEvents.trackSharedArticle(Tracker.instance(), SimilarArticleDetailActivity.this, MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), authorname, shareurl, title);
                    startActivity(Intent.createChooser(shareIntent,getResources().getText(R.string.shareto)));
                }
            }
        }catch(ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void saveNewsDetails(String description, String imagePath, String lang, String url) {
        try {
            // Inserts only when description, image and URL are all non-null and the image is
            // non-empty; otherwise nothing is stored and no error is shown.
            if(description != null && imagePath != null && url != null) {
                if(!imagePath.equals(""))
                    MMApp.get().insertSavedNewsToDatabase(description, imagePath, lang, url);
            }
        }catch(ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe
    public void getSavedList(SavedSuccessMessage successMessage){
        if(successMessage != null) {
            if (successMessage.position >= 0) {
                Toast.makeText(contextWeakReference.get(), "Saved successfully", Toast.LENGTH_SHORT).show();
            }else if (successMessage.position == -1) {
                deleteSavedNews(currentPos);
            }else{
                Toast.makeText(contextWeakReference.get(), "Failed to save news.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void deleteSavedNews(int position) {
        // Guards against positions past the end; the article is deleted by its title and locale,
        // not by its URL.
        if (newsArray != null && newsArray.size() > position) {
            final String description = newsArray.get(position).getTitle();
            if (description != null) {
                MMApp.get().deleteSavedNews(description, lang);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Bus events, including the saved list that attaches the pager, are delivered only while
        // registered, from here until onPause.
        MMApp.getBus().register(this);
        // Refreshes the comment count on return, e.g. after CommentActivity, once a page has been
        // selected.
        if(articleUrl != null && encodedtitle != null){
            loadComments(articleUrl,encodedtitle);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, so all menu items are reported as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        // commit writes the flag synchronously before leaving, and the counter bump shifts the
        // interstitial cadence used in onPageSelected.
        settings.edit().putBoolean("callDetailActivityIntent", false).commit();
        MMApp.pageScrolled++;
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The comment icon and the count text both open comments.
            case R.id.commentImage:
                openComment();
                break;
            case R.id.commentCount:
                openComment();
                break;
            case R.id.saveButton:
                save();
                break;
            case R.id.tagButton:
                openTagActivity();
                break;
            default:
                break;
        }
    }

    public void AudioDialog(String[] textDetails, String originaldate){
        // Opens the text-to-speech dialog unless one is already showing, so repeated calls do not
        // stack dialogs; it uses the activity's platform fragment manager.
        if(audioFragment == null || audioFragment.getDialog() == null || !audioFragment.getDialog().isShowing()){
            audioFragment = TextToSpeechFragment.newInstance( textDetails, originaldate, "RelatedArticleDetailFragment" );
            audioFragment.show(activityWeakReference.get().getFragmentManager(), "");
        }
    }

}
