/*
 * Shows a swipeable pager of news-detail pages built from an article list passed in the launching
 * intent, and keeps the toolbar's save icon, comment count, share and comment buttons in step with
 * whichever page is current. onCreate reads the intent extras and builds the adapter but does not
 * attach it; it first asks MMApp for the saved-news list. The adapter is attached only when that
 * list comes back as a ReceiveSavedNewsList bus event, and that handler then selects the clicked
 * page. Save and delete results also come back as bus events, and the bus is registered only
 * between onResume and onPause. Each page change cancels and reissues the comment-count request,
 * reloads the banner and may show an interstitial, using a page counter shared through MMApp.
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
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Util.CustomJsonRequest;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.fragment.TextToSpeechFragment;
import com.online.AndroidJalratix.fragment.WidgetNewsDetailFragment;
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
 * Handles clicks on the save button, the comment icon and the comment-count text through onClick;
 * the share button uses its own lambda.
 */
public class WidgetViewPagerActivity extends A4TActivity implements View.OnClickListener {

    /**
     * Created in onCreate but set on the pager only in getSavedList, which also calls it once by
     * hand for the first page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Index of the last page passed to onPageSelected; deleteSavedNews uses it when a save reply
     * asks for removal.
     */
    int currentPos;
    /**
     * Page to open first, from the "position" extra, defaulting to 0.
     */
    private int clickedPosition;
    private ImageButton saveButton;
    private CustomViewPagerTouch mViewPager;
    /**
     * One map per article; this class reads its "ArticleUrl" and "title" keys.
     */
    private ArrayList<HashMap<String, String>> newsArray;
    private String mChannelClicked, articleUrl, mChannelName,
            lang;
    String encodedtitle;
    private SharedPreferences settings;
    private MyAdapter mSectionsPagerAdapter;
    private TextToSpeechFragment audioFragment;
    private PublisherAdView mAdView, mAdViewTop;
    /**
     * URLs of saved articles, checked only with contains, so repeated entries do not change the
     * result.
     */
    private ArrayList<String> savedNewsList;
    private Typeface tf;
    private ProgressBar commentProgressbar;
    private TextView commentCount;
    private Toolbar mActionBarToolbar;
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private AdView adView;
    FrameLayout adFrame;
    boolean isSpecialPage;
    int pagesScrolled;
    /**
     * Main-thread handler used to delay banner reloads; onDestroy clears its pending callbacks.
     */
    private final Handler bannerHandler = new Handler();

    /**
     * Set to true once a swipe moves more than halfway to the next page; this class never sets it
     * back to false.
     */
    public static boolean IS_SWYPED = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The same pair of animations is applied again in onPause.
        overridePendingTransition(R.anim.activity_open_translate,
                R.anim.activity_close_scale);
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdetail_activity);
        activityWeakReference = new WeakReference<Activity>(this);
        // Holds the application context, which is used for preferences, inflation and toasts so
        // that they do not depend on this activity.
        contextWeakReference = new WeakReference<Context>(this.getApplicationContext());
        savedNewsList = new ArrayList<String>();
        settings = PreferenceManager
                .getDefaultSharedPreferences(contextWeakReference.get());
        // Locale code, default "us"; it picks the font, filters the saved-news query, tags saves
        // and deletes, and picks the share subject prefix.
        lang = settings.getString("pref_locale", "us");
        // Only starts the saved-news lookup; the answer arrives later in getSavedList.
        loadSave();
        tf = MMApp.get().getFont(lang);

        mActionBarToolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        mViewPager = (CustomViewPagerTouch) findViewById(R.id.pager);

        // The inflated title view is not attached to the toolbar here because it is added next
        // with match-parent layout params.
        View v = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.detail_title, mActionBarToolbar, false);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mActionBarToolbar.addView(v, params);
        TextView t = (TextView) v.findViewById(R.id.title);
        t.setTypeface(tf);

        Intent intent = getIntent();
        // The channel code may carry several fields joined by "<><>", and only the first is kept:
        // "news<><>extra" gives "news".
        if (intent.hasExtra("channelCodeFromWidget")) {
            String temp = intent.getStringExtra("channelCodeFromWidget");
            if (temp != null) {
                String tempArray[] = temp.split("<><>");
                if (tempArray.length > 0) {
                    mChannelClicked = tempArray[0];
                }
            }
        }
        if (intent.hasExtra("channelNameFromWidget")) {

            mChannelName = intent.getStringExtra("channelNameFromWidget");
        }
        // Unchecked cast; the extra is expected to be the serialized list of article maps.
        if (intent.hasExtra("arraylist")) {
            newsArray = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("arraylist");
        }
        if (intent.hasExtra("position")) {
            clickedPosition = intent.getIntExtra("position", 0);
        }
        isSpecialPage = false;

        // Only the presence of this extra matters, not its value.
        if(intent.hasExtra("specialpage")) {

            isSpecialPage = true;
        }
        // With no list the adapter stays null, and the share, save and comment handlers then end
        // in their catch blocks.
        if (newsArray != null)
            mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(),
                    newsArray, tf, mChannelClicked);

        ImageButton languageImage = (ImageButton) mActionBarToolbar.findViewById(R.id.selectSubChannel);
        languageImage.setVisibility(View.GONE);
        ImageButton share = (ImageButton) mActionBarToolbar.findViewById(R.id.shareButton);
        // Asks the page the pager treats as current for its share text and opens the chooser only
        // when that text is non-empty.
        share.setOnClickListener(view -> {

            try {
                WidgetNewsDetailFragment fragment = (WidgetNewsDetailFragment) mSectionsPagerAdapter.getCurrentFragment().get();
                String shareText = fragment.getNewsShare();
                if (shareText != null && !shareText.equals("")) {
                    openShareDialog(shareText);
                }

            } catch (NullPointerException ex) {

                ex.printStackTrace();
            } catch (Exception ex) {

                ex.printStackTrace();
            }

        });
        commentCount = (TextView) mActionBarToolbar.findViewById(R.id.textcomment);
        ImageButton comment = (ImageButton) mActionBarToolbar.findViewById(R.id.commentButton);
        comment.setOnClickListener(this);
        commentCount.setOnClickListener(this);
        commentProgressbar = (ProgressBar) mActionBarToolbar.findViewById(R.id.progressbarToolbar);

        saveButton = (ImageButton) mActionBarToolbar.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(this);
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Closes an open text-to-speech dialog so that it does not keep playing the
                // previous article after a page change.
                if (audioFragment != null && audioFragment.getDialog() != null) {

                    if (audioFragment.getDialog().isShowing()) {
                        audioFragment.dismiss();
                    }
                }
                // Connectivity is checked only on even positions (0, 2, 4 and so on), so the
                // offline toast appears at most every other page.
                if(position%2 == 0) {
                    if (!MMApp.get().isInternetPresent()) {
                        Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
                // Blanks the old count right away so that it is not shown against the new page
                // while the request is in flight.
                commentCount.setText("");
                currentPos = position;
                HashMap<String, String> news = newsArray.get(position);
                if (news.containsKey("ArticleUrl")) {
                    articleUrl = news.get("ArticleUrl");
                } else {
                    articleUrl = "";
                }
                String title = "";
                if (news.containsKey("title")) {
                    title = news.get("title");
                }
                // loadComments recomputes this hash from the URL's last path segment whenever the
                // URL has a slash, so the title hash is used only for URLs without one.
                encodedtitle = Utils.getHash(title);


                // Sets both the icon and the tag that save() reads to decide whether to track the
                // save.
                if (savedNewsList.contains(articleUrl)) {
                    changeIcon(true);
                } else {
                    changeIcon(false);
                }
                loadComments(articleUrl, encodedtitle);
                // MMApp.pageScrolled is shared and onBackPressed also increments it; going from 3
                // to 4 shows the interstitial, and so does every later multiple of 4.
                if (MMApp.get().getShowDetailsInterstitial() == 1) {
                    MMApp.pageScrolled++;
                    if (MMApp.pageScrolled % 4 == 0) {
                        MMApp.get().showInterstitialAdv();
                    }
                }
                // Defers the banner reload by 400 ms after each selection; onDestroy removes any
                // reload still waiting.
                bannerHandler.postDelayed(() -> loadBanner(), 400);
                getAdobeRelatedColors();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int position, float pos, int arg2) {

                // pos is the offset toward the next page, so 0.6 counts as a swipe and 0.4 does
                // not.
                if (pos > 0.5) {
                    WidgetViewPagerActivity.IS_SWYPED = true;
                }

                // Runs only when the pager rests exactly on the first page with no offset.
                if (pos == 0 && arg2 == 0 && position == 0) {
                    getAdobeRelatedColors();
                }

            }
        };
        // Must run before loadBanner, because it creates the AdView that loadBanner uses.
        initializeAdaptiveBanner();
        loadBanner();
        MMApp.get().loadInterstialAd();
    }

    /**
     * Starts the Mobile Ads SDK, creates the banner view and adds it to ad_frame only when the
     * frame is still empty. The adaptive size from Utils.getAdSize is set here, because an AdView
     * needs its size before its first load.
     */
    private void initializeAdaptiveBanner() {
        MobileAds.initialize(this, initializationStatus -> {
        });

        // Gets a reference to the ad container.
         adFrame = findViewById(R.id.ad_frame);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        Log.e("adaptive",":"+ adFrame.getChildCount());

        if (adFrame.getChildCount() < 1) {
            adFrame.addView(adView);
        }
        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);

    }


    /**
     * Sends a banner request; the listener shows the frame when an ad loads and hides it when
     * loading fails, so a failed load leaves no empty space.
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
                Log.d("hai","Ad error"+i);
                adFrame.setVisibility(View.GONE);
            }
        });
        adView.loadAd(adRequest);

    }

    @Override
    protected void onDestroy() {
        // Removes pending delayed loadBanner calls before the ad view is destroyed, so none run
        // against it afterwards.
        bannerHandler.removeCallbacksAndMessages(null);
        adView.destroy();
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
        super.onDestroy();
    }

    /**
     * Creates the interstitial held on MMApp only when there is none, so the instance is shared
     * across activities.
     */
    private void loadInterstialAd() {

        if (MMApp.get().mInterstitialAd == null) {
            MMApp.get().mInterstitialAd = new PublisherInterstitialAd(this);
            MMApp.get().mInterstitialAd.setAdUnitId(getResources().getString(
                    R.string.interstitial_ad_unit_id));
            MMApp.get().mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

                @Override
                public void onAdClosed() {
                }

            });

        }

    }

    /**
     * Assumes mInterstitialAd has already been created.
     */
    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        MMApp.get().mInterstitialAd.loadAd(adRequest);
    }


    private void save() {
        try {
            WidgetNewsDetailFragment fragment = (WidgetNewsDetailFragment) mSectionsPagerAdapter.getCurrentFragment().get();
            String data = fragment.getSaveDetails();
            String author = null;
            try {
                Authordetail authordetail = fragment.getmArticleDetail().getAuthordetails().get(0);
                author = authordetail.getAuthorname();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String shareUrl = fragment.getmArticleDetail().getShareUrl();
            String StoryTitle = fragment.getmArticleDetail().getTitle();
            // Tag "0" means the page is not yet saved; only that case sends the save-tracking
            // event.
            if (saveButton != null && saveButton.getTag() != null) {
                if (saveButton.getTag().equals("0")) {
                    TrackerEvents.trackSavedArticle(Tracker.instance(), this, mChannelName, "Nil", author, shareUrl, StoryTitle);
                }
            }

            if (data != null && !data.equals("")) {
                String[] dataArray = data.split("<><>");
                if (dataArray.length > 0) {
                    String title = dataArray[0];
                    if (dataArray.length > 1) {
                        String email = dataArray[1];
                        if (dataArray.length > 2) {
                            String articleUrl = dataArray[2];

                            // The icon and list are updated whenever saveNewsDetails inserts.
                            // Duplicate URLs in the list are harmless because it is only queried
                            // with contains.
                            if (!email.equals("")) {
                                saveNewsDetails(title, email, lang, articleUrl);
                                savedNewsList.add(articleUrl);
                                saveButton.setImageResource(R.drawable.ic_action_turned_in);
                                saveButton.setTag("1");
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
     * Collects the current article's title, author, image and date, takes the URL from the third
     * "<><>" field of the save details, and opens the comment screen only when online. The author
     * comes from the first author detail, or from getAuthor when that list is empty.
     */
    private void openComment() {
        try {
            WidgetNewsDetailFragment fragment = (WidgetNewsDetailFragment) mSectionsPagerAdapter.getCurrentFragment().get();
            ArticleDetail articleDetail = fragment.getmArticleDetail();
            ArrayList<Authordetail> authorDetails = articleDetail.getAuthordetails();

            String author = null;
            if (authorDetails.size() > 0) {
                Authordetail authorDetail = authorDetails.get(0);
                if (authorDetail != null) {
                    author = authorDetail.getAuthorname();
                }
            } else {
                author = articleDetail.getAuthor();
            }
            String titleText = articleDetail.getTitle();
            String imgMob = articleDetail.getImgMob();
            // Prefers the mobile image; when it is null, falls back to the web image and then to
            // the thumbnail.
            if (imgMob != null) {
                if (imgMob.equals("")) {
                    imgMob = articleDetail.getImgWeb();
                    if (imgMob != null) {
                        if (imgMob.equals("")) {
                            imgMob = articleDetail.getThumbnail();
                        }
                    }
                }
            } else {
                imgMob = articleDetail.getImgWeb();
                if (imgMob != null) {
                    if (imgMob.equals("")) {
                        imgMob = articleDetail.getThumbnail();

                    }
                } else {
                    imgMob = articleDetail.getThumbnail();
                }
            }
            String lastModified = articleDetail.getLastModified();
            String data = fragment.getSaveDetails();
            if (data != null && !data.equals("")) {
                String[] dataArray = data.split("<><>");
                if (dataArray.length > 0) {
                    if (dataArray.length > 1) {
                        if (dataArray.length > 2) {
                            String articleUrl = dataArray[2];
                            if (MMApp.get().isInternetPresent()) {
                                doComment(titleText, imgMob, lastModified, articleUrl, author);
                            } else {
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
     * The tag mirrors the icon: "1" means saved and "0" means not saved.
     */
    private void changeIcon(boolean isSaved) {
        if (isSaved) {
            saveButton

                    .setImageResource(R.drawable.ic_action_turned_in);
            saveButton.setTag("1");
        } else {
            saveButton

                    .setImageResource(R.drawable.ic_action_action_bookmark);
            saveButton.setTag("0");
        }
    }


    private void loadSave() {
        MMApp.get().callSavedNewsFromDB(lang);
    }

    /**
     * Reply to loadSave: keeps each "savedArticleString" value, then attaches the adapter. An
     * empty or null reply still attaches the adapter, just with no page marked as saved.
     */
    @Subscribe
    public void getSavedList(ReceiveSavedNewsList receiveSavedNewsList) {
        ArrayList<HashMap<String, String>> savedList = receiveSavedNewsList.hashMap;
        if (savedList != null && !savedList.isEmpty()) {
            for (HashMap<String, String> hashMapItem : savedList) {
                if (hashMapItem.containsKey("savedArticleString")) {
                    String temp = hashMapItem.get("savedArticleString");
                    if (temp != null) {
                        savedNewsList.add(temp);
                    }
                }

            }
        }
        // set adapter
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // The listener is set after setCurrentItem, so this jump does not notify it; the direct
        // onPageSelected call below does the first page's setup once.
        mViewPager.setCurrentItem(clickedPosition);
        mViewPager
                .setOnPageChangeListener(pageChangeListener);
        pageChangeListener
                .onPageSelected(clickedPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the spinner and shows "total_comments" only when the response contains it; otherwise
     * the count stays blank.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return response -> {
            try {
                commentProgressbar.setVisibility(View.GONE);
                if (response.has("total_comments")) {
                    String s = response.getString("total_comments");
                    if (s != null) {
                        commentCount.setText(s);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        };
    }

    /**
     * On failure shows "0". The null check matters because the reply can arrive after onDestroy
     * has cleared these views.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return error -> {
            if(commentProgressbar!=null && commentCount!=null) {
                commentProgressbar.setVisibility(View.GONE);
                commentCount.setVisibility(View.VISIBLE);
                commentCount.setText(0 + "");
            }
        };
    }

    /**
     * Passes the article to CommentActivity. The comment identifier is the hash of the URL's last
     * path segment: ".../news/story-1.html" hashes "story-1.html", and a URL with no slash sends
     * the raw title instead. news_url carries the whole URL in Base64.
     */
    private void doComment(String title, String image, String lastmodifieddate,
                           final String article, String author) {

        Intent intentc = new Intent(activityWeakReference.get(),CommentActivity.class);
        if (title != null) {
            intentc.putExtra("titleText",
                    title);
        }
        intentc.putExtra("imageDisplay", image);
        intentc.putExtra("lastmodified", lastmodifieddate);
        intentc.putExtra("author", author);
        intentc.putExtra("allowComment", "Y");
        intentc.putExtra("articleUrl",
                article);
        try {
            String valueBase64 = getBase64(article);
            String[] temp = article.split("/");
            if (temp.length > 1) {

                String encodedtitle = temp[temp.length - 1];
                encodedtitle = Utils.getHash(encodedtitle);
                intentc.putExtra(
                        "encodedtitle",
                        encodedtitle);

            } else {
                intentc.putExtra(
                        "encodedtitle", title);

            }
            intentc.putExtra("news_url", valueBase64);
        } catch (Exception e) {

            e.printStackTrace();
        }
        intentc.putExtra("openDialog", false);

        startActivity(intentc);

    }

    /**
     * Shows the spinner and requests the comment count for one article. The identifier is built as
     * in doComment, so both screens refer to the same thread.
     */
    private void loadComments(String articleUrl, String encodedtitle) {
        commentProgressbar.setVisibility(View.VISIBLE);
        String valueBase64 = getBase64(articleUrl);
        String[] temp = articleUrl.split("/");
        if (temp.length > 1) {

            encodedtitle = temp[temp.length - 1];
            encodedtitle = Utils.getHash(encodedtitle);

        }
        String url = "https://comments.example/ccount?news_url=" + encodedtitle + "&identifier=" + android.net.Uri.encode(valueBase64) + "&type=ARTICLE";
        CustomJsonRequest jsObjRequest = new CustomJsonRequest(url,
                createMyReqSuccessListener(), createMyReqErrorListener());
        // Tagging lets the next call cancel this request, so a fast swipe does not let an older
        // page's count overwrite a newer one.
        jsObjRequest.setTag("loadComments");
        if (MySingleton.getRequestQueue() != null) {
            MySingleton.getRequestQueue().cancelAll("loadComments");
        }

        MySingleton.addToRequestQueue(jsObjRequest);

    }

    /**
     * Encodes the UTF-8 bytes as Base64 without line breaks, so the result can go into a single
     * query parameter; for example, "ab" becomes "YWI=".
     */
    private String getBase64(String article) {
        byte[] data = null;
        try {
            data = article.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }
        String valueBase64 = Base64.encodeToString(data, Base64.NO_WRAP);
        return valueBase64;
    }

    /**
     * Expects shareText as "link<>title". Dots in the title become spaces, so "a.b" becomes "a b".
     * The subject prefix depends on whether lang is "cy", and the body is the title, the link and
     * two constant lines. The share is tracked before the chooser opens.
     */
    private void openShareDialog(String shareText) {

        try {
            if (shareText != null && !shareText.equals("")) {
                String[] shareArray = shareText.split("<>");
                if (shareArray.length > 1) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String title = shareArray[1].replaceAll("\\.", " ");
                    if (lang.equals("cy")) {
                        sendIntent
                                .putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        "DailyNewsPortal: "
                                                + title);
                    } else {
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                "NewsPortalEnglish: " + title);

                    }

                    sendIntent
                            .putExtra(
                                    Intent.EXTRA_TEXT,
                                    (title + '\n' + shareArray[0]
                                            + Constants.VIAMANORAMA
                                            + '\n' + Constants.MOBILEMANORAMA));

                    sendIntent.setType("text/plain");
                    WidgetNewsDetailFragment fragment = (WidgetNewsDetailFragment) mSectionsPagerAdapter.getCurrentFragment().get();
                    String author = null;
                    try {
                        Authordetail authordetail = fragment.getmArticleDetail().getAuthordetails().get(0);
                        author = authordetail.getAuthorname();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    String shareUrl = fragment.getmArticleDetail().getShareUrl();
                    String StoryTitle = fragment.getmArticleDetail().getTitle();

                    TrackerEvents.trackSharedArticle(Tracker.instance(), this, mChannelName, "Nil", author, shareUrl, StoryTitle);

                    startActivity(Intent.createChooser(sendIntent,
                            getResources().getText(R.string.shareto)));

                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the save to MMApp only when title, email and URL are non-null and the email is
     * non-empty.
     */
    private void saveNewsDetails(String title, String email,
                                 String language, String articleUrl) {
        try {
            if (title != null && email != null
                    && articleUrl != null && !email.equals("")) {
                MMApp.get().insertSavedNewsToDatabase(title, email, language, articleUrl);

            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result of a save: position 0 or more means success, -1 removes the current page's saved
     * entry, and anything below -1 is reported as a failure.
     */
    @Subscribe
    public void getSavedList(SavedSuccessMessage savedSuccessMessage) {
        if (savedSuccessMessage != null) {
            if (savedSuccessMessage.position >= 0) {
                Toast.makeText(contextWeakReference.get(), "Saved successfully", Toast.LENGTH_SHORT).show();
            } else if (savedSuccessMessage.position == -1) {
                deleteSavedNews(currentPos);
            } else {
                Toast.makeText(contextWeakReference.get(), "Failed to save news.", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Deletes by the item's title and the current lang, not by URL; a position past the end of the
     * list is ignored.
     */
    public void deleteSavedNews(int position) {
        if (newsArray != null && newsArray.size() > position) {
            HashMap<String, String> item = newsArray.get(position);
            if (item.containsKey("title")) {
                String title = item.get("title");
                if (title != null) {
                    MMApp.get().deleteSavedNews(title, lang);
                }
            }

        }
    }

    /**
     * Removes every copy of the current page's URL, since removeAll with a singleton drops all
     * matching entries, and then resets the icon to unsaved.
     */
    @Subscribe
    public void getDeleteEvent(ReceiveDeleteSavedNewsEvent event) {

        try {
            if (event.deleteInt >= 0) {
                savedNewsList.removeAll(Collections.singleton(articleUrl));
                saveButton
                        .setImageResource(R.drawable.ic_action_action_bookmark);
                saveButton.setTag("0");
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
        super.onResume();
        // Bus events reach this activity only while it is registered here, so replies sent while
        // it is paused do not reach these handlers.
        MMApp.getBus().register(this);
        // Fetches the count again when coming back, for example from the comment screen.
        if (articleUrl != null && encodedtitle != null) {
            loadComments(articleUrl, encodedtitle);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters to match the registration in onResume.
        MMApp.getBus().unregister(this);
        overridePendingTransition(R.anim.activity_open_translate,
                R.anim.activity_close_scale);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                onBackPressed();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Does not call super. It finishes this activity and brings MainActivity forward with
     * CLEAR_TOP and the "specialpage" flag, and it also advances the counter that paces
     * interstitials.
     */
    @Override
    public void onBackPressed() {
        if(activityWeakReference!=null && contextWeakReference!=null) {
            if(activityWeakReference.get() != null && contextWeakReference.get() != null) {
                activityWeakReference.get().finish();
                Intent intent = new Intent(activityWeakReference.get(),
                        MainActivity.class);
                intent.putExtra("specialpage", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        MMApp.pageScrolled++;

    }


    @Override
    public void onClick(View v) {
        // The comment icon and the count text both open the comment screen.
        switch (v.getId()) {

            case R.id.saveButton:
                save();
                break;
            case R.id.commentButton:
                openComment();
                break;

            case R.id.textcomment:
                openComment();
                break;
        }

    }

    /**
     * Builds one WidgetNewsDetailFragment per article and remembers the page the pager last made
     * primary, so the toolbar buttons can act on it.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        private ArrayList<HashMap<String, String>> mEntriesArrayList;
        String mChannelClicked;
        private WidgetNewsDetailFragment mCurrentFragment;

        /**
         * Wraps the tracked fragment in a new weak reference on each call; get() returns null
         * until setPrimaryItem has run.
         */
        public WeakReference<WidgetNewsDetailFragment> getCurrentFragment() {
           return new  WeakReference<WidgetNewsDetailFragment>(mCurrentFragment);
        }

        public MyAdapter(FragmentManager fm,
                         ArrayList<HashMap<String, String>> cState, Typeface tf,
                         String mChannelClicked) {
            super(fm);
            this.mEntriesArrayList = cState;
            this.mChannelClicked = mChannelClicked;
        }

        @Override
        public int getCount() {
            return mEntriesArrayList.size();
        }

        /**
         * The pager calls this with the visible page's fragment; the cast holds because getItem
         * only creates WidgetNewsDetailFragment.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position,
                                   Object object) {
            if (getCurrentFragment() != object) {
                mCurrentFragment = (WidgetNewsDetailFragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

        /**
         * An item without "ArticleUrl" gets an empty URL rather than failing.
         */
        @Override
        public Fragment getItem(int position) {
            String ArticeURL;
            HashMap<String, String> item = mEntriesArrayList.get(position);
            if (item.containsKey("ArticleUrl")) {
                ArticeURL = item.get("ArticleUrl");
                return WidgetNewsDetailFragment.newInstance(position, mChannelClicked,
                        ArticeURL, mEntriesArrayList.size(), mChannelName);
            }
            return WidgetNewsDetailFragment.newInstance(position, mChannelClicked,
                    "", mEntriesArrayList.size(), mChannelName);
        }

        // Page state is not retained
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

        }

        /**
         * POSITION_NONE makes the pager rebuild every page whenever the adapter reports a data
         * change.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * Opens a new text-to-speech dialog only when none is showing, so repeated taps do not stack
     * dialogs.
     */
    public void AudioDialog(String[] audioDetails, String type) {
        if (audioFragment == null
                || audioFragment.getDialog() == null
                || !audioFragment.getDialog().isShowing()) {

            audioFragment = TextToSpeechFragment.newInstance(audioDetails, type, "WidgetNewsDetailFragment");
            audioFragment.show(getFragmentManager(), "");
        }

    }
}
