/*
 * Shows a swipeable pager of news articles handed over through the application object, with a
 * toolbar for sharing, saving, tags and comment counts, and banner and interstitial ads. onCreate
 * reads the list and intent extras, wires the toolbar and builds a page listener, but the pager
 * adapter is only attached once the saved-news list arrives on the event bus in getSavedList. Each
 * page selection then refreshes the save icon from savedNewsList, requests that article's comment
 * count and reloads the banner. Save, delete and saved-list results come back as bus events, so
 * the activity must be registered, which happens between onResume and onPause.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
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
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Util.CustomJsonRequest;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Message;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.fragment.DetailNewsFragment;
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

public class NotificationHubArticleViewpagerActivity extends A4TActivity implements View.OnClickListener {
    /**
     * Shared across the class; it is only ever set to true here, once a swipe moves more than half
     * a page.
     */
    public static boolean IS_SWYPED = false;
    FrameLayout adFrame;
    int pagesScrolled;
    private TextToSpeechFragment audioFragment;
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private Typeface tf;
    private Toolbar mActionBarToolbar;
    private String mChannelClicked;
    private CustomViewPagerTouch mViewPager;
    private MyAdapter mSectionsPagerAdapter;
    /**
     * Articles shown in the pager; null means nothing was handed over, and onCreate then leaves
     * the toolbar unwired and goes back.
     */
    private ArrayList<Message> newsArray;
    private String articleUrl;
    /**
     * Page to open first; it stays 0 when the intent has no "position" extra.
     */
    private int clickedPosition;
    private SharedPreferences settings;
    private String lang;
    private TextView commentCount;
    private ProgressBar commentProgressbar;
    private ImageButton saveButton;
    /**
     * Article links known to be saved, filled from the bus and from save(); a link can appear more
     * than once, which is why deletion uses removeAll.
     */
    private ArrayList<String> savedNewsList;
    /**
     * Index of the selected page, kept in step by onPageSelected and used when a save result asks
     * for a delete.
     */
    int currentPos;
    boolean fromShowCase;
    boolean fromShowCaseActivity;
    int showCaseCurrentPos;

    int showCasePosition;
    String showCaseTitle;
    String showCaseCode;
    int clickedPositionForShow;
    SharedPreferences helpPrefs;

    ImageButton tagButton;

    /**
     * Set only when both "fromShowCase" and "fromShowCaseArticle" are present; onBackPressed then
     * adds an extra flag for the list screen.
     */
    boolean isFromShowCaseActivity;
    private String encodedtitle;
    private PublisherAdView mAdView;
    private AdView adView;
    private PublisherAdView mAdViewTop;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Posts the delayed banner reloads; onDestroy clears its queue so none run after the ad view
     * is destroyed.
     */
    private final Handler bannerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate and setContentView add
        // content, or the framework throws.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdetail_activity);
        activityWeakReference = new WeakReference<Activity>(this);
        // The application context is held, not this activity, so toasts and preferences do not
        // depend on the activity's lifetime.
        contextWeakReference = new WeakReference<Context>(getApplicationContext());
        savedNewsList = new ArrayList<>();
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());

        helpPrefs = contextWeakReference.get().getSharedPreferences("helpScreen", Context.MODE_PRIVATE);

        lang = settings.getString("pref_locale", "us");

        // Only starts the saved-news lookup; the result arrives later through getSavedList, which
        // is also where the pager gets its adapter.
        loadSave();

        tf = MMApp.get().getFont(lang);
        mActionBarToolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        mViewPager = (CustomViewPagerTouch) findViewById(R.id.pager);

        LayoutInflater inflater = LayoutInflater.from(contextWeakReference.get());
        // A custom title view is inflated into the toolbar; the toolbar buttons found below live
        // in this layout.
        View view = inflater.inflate(R.layout.detail_title, mActionBarToolbar, false);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mActionBarToolbar.addView(view, layout);
        TextView titleTV = (TextView) view.findViewById(R.id.title);
        titleTV.setTypeface(tf);
        Intent intent = getIntent();
        if (intent.hasExtra("ChannelClicked")) {
            mChannelClicked = intent.getStringExtra("ChannelClicked");
        }

        // Takes the list from the application object and then sets that slot to null, so the list
        // is not left there for a later screen.
        newsArray = MMApp.get().getTempMessageArrayList();
        MMApp.get().setTempMessageArrayList(null);

        if (intent.hasExtra("position")) {
            clickedPosition = intent.getIntExtra("position", 0);
        }

        fromShowCase = false;
        isFromShowCaseActivity = false;
        // Both showcase blocks read the same extras; whichever flags are present decides what
        // onBackPressed later sends back.
        if (intent.hasExtra("fromShowCase")) {
            fromShowCase = true;
            if (intent.hasExtra("title")) {
                showCaseTitle = intent.getStringExtra("title");
            }
            if (intent.hasExtra("code")) {
                showCaseCode = intent.getStringExtra("code");
            }
            if (intent.hasExtra("position")) {
                showCasePosition = intent.getIntExtra("position", 0);
            }
            if (intent.hasExtra("currentPosForAnother")) {
                showCaseCurrentPos = intent.getIntExtra("currentPosForAnother", 0);
            }
            if (intent.hasExtra("clickedPosition")) {
                clickedPositionForShow = intent.getIntExtra("clickedPosition", 0);
            }

            if (intent.hasExtra("fromShowCaseArticle")) {
                isFromShowCaseActivity = true;

            }

        }

        if (intent.hasExtra("fromShowCaseActivity")) {
            fromShowCaseActivity = true;
            if (intent.hasExtra("title")) {
                showCaseTitle = intent.getStringExtra("title");
            }
            if (intent.hasExtra("code")) {
                showCaseCode = intent.getStringExtra("code");
            }
            if (intent.hasExtra("position")) {
                showCasePosition = intent.getIntExtra("position", 0);
            }
            if (intent.hasExtra("currentPosForAnother")) {
                showCaseCurrentPos = intent.getIntExtra("currentPosForAnother", 0);
            }
            if (intent.hasExtra("clickedPosition")) {
                clickedPositionForShow = intent.getIntExtra("clickedPosition", 0);
            }
        }

        if (newsArray != null) {

            ImageButton shareButton = (ImageButton) mActionBarToolbar.findViewById(R.id.shareButton);
            // Shares the page the adapter last marked as primary; if no fragment is current yet,
            // the null is caught below and nothing happens.
            shareButton.setOnClickListener(view1 -> {
                try {
                    if (mSectionsPagerAdapter != null) {
                        DetailNewsFragment newsFragment = mSectionsPagerAdapter.getCurrentFragment().get();
                        String shareContent = newsFragment.getNewsShare();
                        if (shareContent != null) {
                            if (!shareContent.equals("")) {
                                openShareDialog(shareContent);
                            }
                        }
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            commentCount = (TextView) mActionBarToolbar.findViewById(R.id.commentCount);
            ImageButton commentView = (ImageButton) mActionBarToolbar.findViewById(R.id.commentView);
            commentView.setOnClickListener(this);
            commentCount.setOnClickListener(this);

            commentProgressbar = (ProgressBar) mActionBarToolbar.findViewById(R.id.progressbarToolbar);

            tagButton = (ImageButton) mActionBarToolbar.findViewById(R.id.buttonTag);
            tagButton.setOnClickListener(this);

            saveButton = (ImageButton) mActionBarToolbar.findViewById(R.id.saveButton);
            saveButton.setOnClickListener(this);

            // The listener is built now but only attached in getSavedList, after the adapter
            // exists.
            pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position,
                                           float positionOffset, int positionOffsetPixels) {
                    // positionOffset runs from 0 to 1 as a page moves away, so 0.5 means the user
                    // dragged past the halfway point.
                    if (positionOffset > 0.5) {
                        IS_SWYPED = true;
                    }

                }

                @Override
                public void onPageSelected(int position) {
                    // A text-to-speech dialog for the old page is closed so it does not keep
                    // playing over the new one.
                    if (audioFragment != null && audioFragment.getDialog() != null && audioFragment.getDialog().isShowing()) {
                        audioFragment.dismiss();
                    }
                    // The connectivity toast is only shown on even positions (0, 2, 4, ...), so
                    // odd pages never warn.
                    if (position % 2 == 0) {
                        if (MMApp.get().isInternetPresent() != true) {
                            Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The old count is cleared at once so the previous article's number is not
                    // shown while the new request runs.
                    commentCount.setText("");
                    currentPos = position;
                    Message message = newsArray.get(position);
                    articleUrl = message.getArticleUrl();
                    String title = message.getMessage();

                    // The hash is stored in encodedtitle so onResume can reload the same article's
                    // comment count.
                    encodedtitle = Utils.getHash(title);
                    // The icon and its tag follow savedNewsList; save() reads the tag to decide
                    // whether to send the tracking event.
                    if (savedNewsList.contains(articleUrl)) {
                        changeIcon(true);
                    } else {
                        changeIcon(false);
                    }
                    if (articleUrl != null && encodedtitle != null) {
                        loadComments(articleUrl, encodedtitle);
                    }

                    // Show an interstitial on every fourth page change
                    if (MMApp.get().getShowDetailsInterstitial() == 1) {
                        // The counter lives on the application object and is also incremented in
                        // onBackPressed; with it at 3 a page change makes it 4 and an interstitial
                        // is requested.
                        MMApp.pageScrolled++;
                        if (MMApp.pageScrolled % 4 == 0) {
                            MMApp.get().showInterstitialAdv();
                        }
                    }

                    // The banner is reloaded 200 ms after each page change through bannerHandler,
                    // whose pending posts onDestroy removes.
                    bannerHandler.postDelayed(
                            () -> {
                                loadBanner();


                            }, 200);


                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };

        } else {
            // Without an article list there is nothing to show, so the activity leaves at once.
            onBackPressed();
        }

        // The ad view must be created here before loadBanner, which calls loadAd on it.
        initializeAdaptiveBanner();
        loadBanner();

        MMApp.get().loadInterstialAd();
    }

    private void initializeAdaptiveBanner() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adFrame = findViewById(R.id.addFrame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        Log.e("adaptive", ":" + adFrame.getChildCount());
        // The ad view is added only when the frame is still empty, so the layout never holds two
        // banners.
        if (adFrame.getChildCount() < 1) {
            adFrame.addView(adView);
        }
        // The adaptive size comes from Utils and is set on the view before any request loads.
        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);
    }


    private void loadBanner() {
        // Start loading the ad in the background.
        AdRequest adRequestNew = new AdRequest.Builder().build();


        adView.loadAd(adRequestNew);

        // The listener shows the frame when an ad fills and hides it on failure, so an empty slot
        // takes no space.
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
        adView.loadAd(adRequestNew);
    }

    @Override
    protected void onDestroy() {
        // Views and data are set to null so late callbacks such as the network listeners hit a
        // null check or a caught exception instead of dead views.
        commentCount = null;
        commentProgressbar = null;
        saveButton = null;
        mViewPager = null;
        mSectionsPagerAdapter = null;
        contextWeakReference = null;
        activityWeakReference = null;
        settings = null;
        newsArray = null;
        tf = null;
        mActionBarToolbar = null;
        mChannelClicked = null;
        lang = null;
        savedNewsList = null;
        pageChangeListener = null;
        articleUrl = null;
        showCaseTitle = null;
        showCaseCode = null;
        tagButton = null;
        // Pending loadBanner posts are removed before adView.destroy so none reach a destroyed
        // view.
        bannerHandler.removeCallbacksAndMessages(null);
        adView.destroy();

        super.onDestroy();

    }

    private void loadInterstialAd() {

        // The interstitial is kept on the application object and built only once; later calls
        // reuse the existing one.
        if (MMApp.get().mInterstitialAd == null) {

            PublisherInterstitialAd mPublisherInterstitialAd = new PublisherInterstitialAd(this);
            mPublisherInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            mPublisherInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Closing an ad immediately asks for the next one, so an interstitial is ready
                    // for the next show.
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


    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .build();

        // Loads into the shared interstitial, so it requires the field to have been set by
        // loadInterstialAd first.
        MMApp.get().mInterstitialAd.loadAd(adRequest);
    }

    private void save() {
        try {
            // The current fragment comes from the adapter's last setPrimaryItem; a null adapter or
            // fragment throws NullPointerException, which is caught at the end.
            DetailNewsFragment newsFragment = mSectionsPagerAdapter.getCurrentFragment().get();
            String saveContent = newsFragment.getSaveDetails();

            String authorEmail = null;
            try {
                // Any failure reading the first author, such as an empty author list, only leaves
                // authorEmail null.
                authorEmail = newsFragment.getmArticleDetail().getAuthordetails().get(0).getAuthorname();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String shareUrl = newsFragment.getmArticleDetail().getShareUrl();
            String articleTitle = newsFragment.getmArticleDetail().getTitle();
            // The saved-article event is tracked only while the tag is "0", i.e. when the page is
            // not yet marked as saved.
            if(saveButton!=null && saveButton.getTag()!=null)
            if (saveButton.getTag().equals("0"))
                   TrackerEvents.trackSavedArticle(Tracker.instance(), this, MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), authorEmail, shareUrl, articleTitle);
            if (saveContent != null) {
                if (!saveContent.equals("")) {
                    // Save details are "title<><>image url<><>article link"
                    String splitContent[] = saveContent.split("<><>");
                    if (splitContent.length > 0) {
                        String title = splitContent[0];
                        if (splitContent.length > 1) {
                            String imageUrl = splitContent[1];
                            if (splitContent.length > 2) {
                                String articleLink = splitContent[2];
                                // An article with an empty image URL is never saved and the icon
                                // stays unchanged.
                                if (!imageUrl.equals("")) {
                                    saveNewsDetails(title, imageUrl, lang, articleLink);
                                    // The link is added locally right away, before any save result
                                    // arrives from the bus.
                                    savedNewsList.add(articleLink);
                                    saveButton.setImageResource(R.drawable.ic_action_turned_in);
                                    saveButton.setTag("1");
                                }
                            }
                        }
                    }
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openComment() {
        try {
            // Gathers title, image, author and date from the current page's detail for the comment
            // screen.
            DetailNewsFragment newsFragment = mSectionsPagerAdapter.getCurrentFragment().get();
            ArticleDetail articleDetail = newsFragment.getmArticleDetail();
            String title = articleDetail.getTitle();
            String imageUrl = articleDetail.getImgMob();
            ArrayList<Authordetail> authordetails = articleDetail.getAuthordetails();
            String authorname = null;
            // The first author entry wins; the plain author field is used only when the author
            // list is empty.
            if (authordetails.size() > 0) {
                Authordetail authordetail = authordetails.get(0);
                if (authordetail != null) {
                    authorname = authordetail.getAuthorname();
                }
            } else {
                authorname = articleDetail.getAuthor();
            }
            // Image falls back from mobile to web to thumbnail, moving on whenever a value is null
            // or empty; e.g. empty mobile and null web give the thumbnail.
            if (imageUrl != null) {
                if (imageUrl.equals("")) {
                    imageUrl = articleDetail.getImgWeb();
                    if (imageUrl != null) {
                        if (imageUrl.equals(""))
                            imageUrl = articleDetail.getThumbnail();
                    }
                }
            } else {
                imageUrl = articleDetail.getImgWeb();
                if (imageUrl != null) {
                    if (imageUrl.equals(""))
                        imageUrl = articleDetail.getThumbnail();
                } else
                    imageUrl = articleDetail.getThumbnail();
            }
            String lastmodified = articleDetail.getLastModified();

            String saveContent = newsFragment.getSaveDetails();

            if (saveContent != null) {
                if (!saveContent.equals("")) {
                    // The link comes from the third "<><>" part of the save details, so content
                    // with fewer parts opens nothing.
                    String splitContent[] = saveContent.split("<><>");
                    if (splitContent.length > 0) {
                        if (splitContent.length > 1) {
                            if (splitContent.length > 2) {
                                String articleLink = splitContent[2];
                                // The comment screen opens only with a connection; otherwise a
                                // no-data toast is shown.
                                if (MMApp.get().isInternetPresent() == true) {
                                    doComment(title, imageUrl, lastmodified, articleLink, authorname);
                                } else
                                    Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tag "1" means saved and "0" means not saved; save() and the delete handler rely on these
     * exact strings.
     */
    private void changeIcon(boolean isSaved) {
        if (isSaved) {
            saveButton.setImageResource(R.drawable.ic_action_turned_in);
            saveButton.setTag("1");
        } else {
            saveButton.setImageResource(R.drawable.ic_action_action_bookmark);
            saveButton.setTag("0");
        }
    }

    /**
     * The lookup is run by the application object for the current language; its result is posted
     * as ReceiveSavedNewsList.
     */
    private void loadSave() {
        MMApp.get().callSavedNewsFromDB(lang);
    }

    /**
     * Bus handler that collects saved links and then builds and attaches the pager adapter.
     */
    @Subscribe
    public void getSavedList(ReceiveSavedNewsList savedNewsListEvent) {

        ArrayList<HashMap<String, String>> savedNewslist = savedNewsListEvent.hashMap;

        if (savedNewslist != null && !savedNewslist.isEmpty()) {
            for (HashMap<String, String> hashMap : savedNewslist) {
                // Only entries with a "savedArticleString" key and a non-null value become saved
                // links.
                if (hashMap.containsKey("savedArticleString")) {
                    String savedLink = hashMap.get("savedArticleString");
                    if (savedLink != null) {
                        savedNewsList.add(savedLink);
                    }
                }
            }
        }
        if (newsArray != null) {

            // The adapter is built here rather than in onCreate, so the first page's save icon is
            // set after the saved list is known.
            mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(), newsArray, tf, mChannelClicked);
            mViewPager.setAdapter(mSectionsPagerAdapter);
            mViewPager.setCurrentItem(clickedPosition);

            // The listener is attached after setCurrentItem, so that move does not fire it; the
            // direct call below sets up the first page instead.
            mViewPager.setOnPageChangeListener(pageChangeListener);
            pageChangeListener.onPageSelected(clickedPosition);
        }

        // The coach mark is shown until the help flag is stored as true.
        if (!helpPrefs.getBoolean("ArticleDetailViewPagerActivityHelp", false)) {
            ArticleDetailViewPagerActivity();
        }
    }

    /**
     * Shows a one-time help overlay; the flag is written only when the coach mark view is tapped.
     */
    private void ArticleDetailViewPagerActivity() {
        final Dialog dialog = new Dialog(activityWeakReference.get(), R.style.NewDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.articledetail_viewpager);
        // Touching outside closes the dialog without storing the flag, so the help can appear
        // again next time.
        dialog.setCanceledOnTouchOutside(true);

        View layout = dialog.findViewById(R.id.coach_mark_master_view);
        layout.setOnClickListener(arg0 -> {

            dialog.dismiss();
            helpPrefs.edit().putBoolean("ArticleDetailViewPagerActivityHelp", true).apply();

        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the success listener for the comment-count request.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return response -> {
            try {
                // The spinner is hidden first so it also goes away when the response has no
                // "total_comments" key.
                commentProgressbar.setVisibility(View.GONE);
                if (response.has("total_comments")) {
                    String comments = response.getString("total_comments");
                    if (comments != null) {
                        commentCount.setText(comments);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

    }

    private Response.ErrorListener createMyReqErrorListener() {
        // On any network error the count falls back to "0"; the null check covers errors arriving
        // after onDestroy.
        return error -> {
            if (commentProgressbar != null) {
                commentProgressbar.setVisibility(View.GONE);
                commentCount.setVisibility(View.VISIBLE);
                commentCount.setText("0");
            }

        };
    }

    /**
     * Opens the comment screen for one article, passing display data and the encoded identifiers
     * the comment service uses.
     */
    private void doComment(String titleTxt, String imageStr, String lastmodified, String articleLink, String authorname) {
        Intent intent = new Intent(activityWeakReference.get(), CommentActivity.class);

        if (titleTxt != null)
            intent.putExtra("titleText", titleTxt);
        intent.putExtra("imageDisplay", imageStr);
        intent.putExtra("lastmodified", lastmodified);
        intent.putExtra("author", authorname);
        intent.putExtra("articleUrl", articleLink);
        intent.putExtra("allowComment", "Y");
        try {
            // Base64 of the full link is sent as news_url, while encodedtitle comes from its last
            // path segment.
            String encodedArticleURL = getBase64(articleLink);
            String encodedTitleValue = "";
            // For "a/b/story" the last part "story" is hashed; a link with no "/" splits into one
            // part and the raw title is used.
            String separated[] = articleLink.split("/");
            if (separated.length > 1) {
                String titleStr = separated[separated.length - 1];
                encodedTitleValue = Utils.getHash(titleStr);
            } else {
                encodedTitleValue = titleTxt;
            }
            intent.putExtra("encodedtitle", encodedTitleValue);
            intent.putExtra("news_url", encodedArticleURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("openDialog", false);
        startActivity(intent);

    }

    /**
     * Shows the spinner and requests the comment count for one article; the listeners above update
     * the toolbar.
     */
    private void loadComments(String article_url, String title) {
        commentProgressbar.setVisibility(View.VISIBLE);

        String encodedArticleURL = getBase64(article_url);
        String encodedTitleValue = "";
        // Same rule as doComment: the hashed last path segment, or the passed title when the URL
        // has no "/".
        String separated[] = article_url.split("/");
        if (separated.length > 1) {
            String titleStr = separated[separated.length - 1];
            encodedTitleValue = Utils.getHash(titleStr);
        } else {
            encodedTitleValue = title;
        }

        // Base64 can contain "+", "/" and "=", so the identifier is URI-encoded before going into
        // the query string.
        String url = "https://comments.news.example/ccount?news_url=" + encodedTitleValue + "&identifier=" + Uri.encode(encodedArticleURL) + "&type=ARTICLE";
        final CustomJsonRequest req = new CustomJsonRequest(url,
                createMyReqSuccessListener(),
                createMyReqErrorListener());

        // Earlier requests with the same tag are cancelled so a slow response for a previous page
        // cannot overwrite the current count.
        req.setTag("loadComments");
        if (MySingletonSSO.getRequestQueue() != null)
            MySingletonSSO.getRequestQueue().cancelAll("loadComments");
        MySingletonSSO.addToRequestQueue(req);
    }

    /**
     * Encodes the text as UTF-8 and then as Base64 without line breaks, keeping the result on one
     * line for URLs and extras.
     */
    private String getBase64(String text) {
        byte[] data = null;
        try {
            data = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);

        return base64;
    }


    /**
     * Builds a plain-text share intent from content split on "<>", where part 0 is the link and
     * part 1 the title.
     */
    private void openShareDialog(String shareContent) {
        try {
            if (shareContent != null) {
                if (!shareContent.equals("")) {
                    // For "link<>My.Title" the parts are "link" and "My.Title"; with a single part
                    // nothing is shared.
                    String[] shareString = shareContent.split("<>");
                    if (shareString.length > 1) {
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(android.content.Intent.ACTION_SEND);
                        String title = shareString[1];
                        // Every dot in the title becomes a space, so "My.Title" is shared as "My
                        // Title".
                        title = title.replaceAll("\\.", " ");
                        // The subject prefix depends on the selected language: "cy" gets one
                        // prefix and every other value the other.
                        if (lang.equals("cy"))
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "ExampleNews: " + title);
                        else
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "ExampleDaily: " + title);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, title + '\n' + shareString[0] + Constants.VIAMANORAMA + '\n' + Constants.MOBILEMANORAMA);
                        sharingIntent.setType("text/plain");
                        DetailNewsFragment newsFragment = mSectionsPagerAdapter.getCurrentFragment().get();

                        String authorEmail = null;
                        try {
                            authorEmail = newsFragment.getmArticleDetail().getAuthordetails().get(0).getAuthorname();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String shareUrl = newsFragment.getmArticleDetail().getShareUrl();
                        String articleTitle = newsFragment.getmArticleDetail().getTitle();
                        // The share is tracked before the chooser opens, so it is recorded even if
                        // the user then cancels.
                        TrackerEvents.trackSharedArticle(Tracker.instance(), this, MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), authorEmail, shareUrl, articleTitle);
                        startActivity(Intent.createChooser(sharingIntent, getResources().getText(R.string.shareto)));
                    }
                }
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a saved article to the database only when title, image and link are non-null and the
     * image is not empty.
     */
    private void saveNewsDetails(String parsedNewsTitle, String parsedImageUrl, String selectedLang, String articleLink) {
        try {
            if (parsedNewsTitle != null && parsedImageUrl != null && articleLink != null) {
                if (!parsedImageUrl.equals("")) {
                    MMApp.get().insertSavedNewsToDatabase(parsedNewsTitle, parsedImageUrl, selectedLang, articleLink);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the saved entry matching the title of the article at pos; an out-of-range pos or a
     * null list does nothing.
     */
    public void deleteSavedNews(int pos) {
        if (newsArray != null) {
            if (newsArray.size() > pos) {
                Message message = newsArray.get(pos);
                String title = message.getMessage();
                if (title != null) {
                    MMApp.get().deleteSavedNews(title, lang);
                }
            }
        }
    }


    /**
     * Bus handler for save results: a position of 0 or more is success, -1 triggers a delete of
     * the current page, any other value is a failure.
     */
    @Subscribe
    public void getSavedList(SavedSuccessMessage successMessage) {
        if (successMessage != null) {
            long response = successMessage.position;
            if (response >= 0) {
                Toast.makeText(contextWeakReference.get(), "Saved successfully", Toast.LENGTH_SHORT).show();
            } else if (response == -1) {
                // The delete uses currentPos, so it acts on whichever page is selected when the
                // result arrives.
                deleteSavedNews(currentPos);
            } else {
                Toast.makeText(contextWeakReference.get(), "Failed to save news.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Bus handler for deletes; a result of 0 or more resets the icon and drops the current article
     * link.
     */
    @Subscribe
    public void getDeleteEvent(ReceiveDeleteSavedNewsEvent deleteEvent) {

        try {
            if (deleteEvent.deleteInt >= 0) {
                saveButton.setImageResource(R.drawable.ic_action_action_bookmark);
                saveButton.setTag("0");
                // removeAll with a singleton clears every copy of the link, since save() may have
                // added it more than once.
                savedNewsList.removeAll(Collections.singleton(articleUrl));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        // Registering before super.onResume lets bus events, including the saved-list result that
        // builds the adapter, reach this activity.
        MMApp.getBus().register(this);
        super.onResume();

        // Reloads the count for the current page on each return, such as coming back from the
        // comment screen.
        if (articleUrl != null && encodedtitle != null) {
            loadComments(articleUrl, encodedtitle);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here means save and delete results posted while paused are not handled by
        // this activity.
        MMApp.getBus().unregister(this);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Handles the toolbar home button as back; every item is reported as handled because true is
     * always returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (IllegalStateException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:

                break;

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        try {
            // From a showcase list the activity finishes itself and restarts the list screen with
            // the positions and titles it was opened with.
            if (fromShowCase) {
                Intent intent = new Intent(activityWeakReference.get(), ShowcasepageDetailListActivity.class);
                intent.putExtra("parentCode", mChannelClicked);
                intent.putExtra("title", showCaseTitle);
                intent.putExtra("code", showCaseCode);
                intent.putExtra("position", clickedPosition);
                intent.putExtra("clickedPosition", clickedPositionForShow);
                intent.putExtra("currentPosForAnother", showCaseCurrentPos);
                if (isFromShowCaseActivity) {
                    intent.putExtra("fromAnotherActivtyDetail", true);
                }
                activityWeakReference.get().finish();
                startActivity(intent);
            } else {
                super.onBackPressed();
            }

            // Leaving also advances the shared page counter used to space out interstitials.
            MMApp.pageScrolled++;

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes taps on the toolbar views; the comment count and the comment icon both open the
     * comment screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentCount:
                openComment();
                break;
            case R.id.commentView:
                openComment();
                break;
            case R.id.saveButton:
                save();
                break;
            case R.id.buttonTag:
                openTagActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the tag screen with the current page's tags, or shows a toast when the list is null or
     * empty.
     */
    private void openTagActivity() {
        try {
            DetailNewsFragment newsFragment = mSectionsPagerAdapter.getCurrentFragment().get();
            ArrayList<TagBean> arrayList = newsFragment.getTagArray();
            if (arrayList != null) {
                if (!arrayList.isEmpty()) {
                    final Intent intent = new Intent(activityWeakReference.get(), TagCloudActivity.class);
                    intent.putExtra("tags", arrayList);
                    startActivity(intent);
                } else {
                    Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pager adapter that creates one detail fragment per article and remembers the page currently
     * shown.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Message> mEntriesArrayList;
        private DetailNewsFragment mCurrentFragment;
        String mChannelClicked;

        public MyAdapter(FragmentManager fm, ArrayList<Message> mEntriesArrayList, Typeface tf, String channelClicked) {
            super(fm);
            this.mEntriesArrayList = mEntriesArrayList;
            mChannelClicked = channelClicked;

        }

        /**
         * Each call wraps the latest primary fragment in a new weak reference; before the first
         * setPrimaryItem it holds null.
         */
        public WeakReference<DetailNewsFragment> getCurrentFragment() {
            return new WeakReference<DetailNewsFragment>(mCurrentFragment);
        }

        @Override
        public int getCount() {
            return mEntriesArrayList.size();
        }

        /**
         * The pager calls this for the visible page, so mCurrentFragment tracks the page the
         * toolbar buttons act on.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mCurrentFragment = (DetailNewsFragment) object;
        }

        @Override
        public Fragment getItem(int position) {
            String articleurl = mEntriesArrayList.get(position).getArticleUrl();
            // Each fragment receives its index, channel, article URL and the list size.
            return DetailNewsFragment.newInstance(position, mChannelClicked, articleurl, mEntriesArrayList.size(), true);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * POSITION_NONE makes the pager recreate every fragment whenever the data set changes.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


        /**
         * Returning null keeps the pager from storing fragment state for later restoring.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Opens a text-to-speech dialog only when none is currently showing, so repeated calls do not
     * stack dialogs.
     */
    public void AudioDialog(String titleTxt[], String channelName) {
        if (audioFragment == null || audioFragment.getDialog() == null || !audioFragment.getDialog().isShowing()) {
            audioFragment = TextToSpeechFragment.newInstance(titleTxt, channelName, "DetailNewsFragment");
            audioFragment.show(activityWeakReference.get().getFragmentManager(), "");
        }
    }
}
