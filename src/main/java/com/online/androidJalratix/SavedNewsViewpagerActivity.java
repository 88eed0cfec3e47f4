/*
 * Shows a list of saved articles as swipeable pages, each a detail fragment built from one map
 * entry in a list handed over through the app singleton. onCreate takes that list and clears the
 * shared copy, builds the pager adapter, wires the toolbar buttons, then sets up the banner. Each
 * page selection fetches the comment count and delays a banner reload. Share, comment, tag and
 * audio actions read from the adapter's current fragment. The activity listens on the app event
 * bus only between onResume and onPause, to show save-result toasts.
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
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Util.CustomJsonRequest;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.fragment.SavedNewsDetailFragment;
import com.online.AndroidJalratix.fragment.TextToSpeechFragment;
import com.online.AndroidJalratix.messages.SavedSuccessMessage;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.androidJalratix.utils.CustomViewPagerTouch;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedNewsViewpagerActivity extends A4TActivity implements View.OnClickListener {
    /**
     * Public static flag that the page listener sets to true once a swipe passes half a page; this
     * class only ever sets it to true.
     */
    public static boolean IS_SWYPED = false;
    private Toolbar mActionBarToolbar;
    /**
     * URL of the currently selected saved article, kept with encodedtitle so onResume can refresh
     * the comment count for the page the user returns to.
     */
    String articleUrl;
    private String encodedtitle;
    private TextView commentCount;
    private ProgressBar commentProgressbar;
    private ImageButton saveButton;
    private CustomViewPagerTouch mViewPager;
    private MyAdapter mSectionsPagerAdapter;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    /**
     * Page data: each map describes one saved article, and its "savedArticleString" and
     * "savedNewsTitle" keys are read when a page is built or selected.
     */
    private ArrayList<HashMap<String, String>> newsArray;
    private SharedPreferences settings;
    private String mChannelClicked;
    private Typeface tf;
    private String lang;
    private int clickedPosition;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TextToSpeechFragment audioFragment;
    ImageButton tagButton;

    private PublisherAdView mAdViewTop, mAdView;
    private AdView adView;
    FrameLayout adFrame;
    /**
     * Runs the delayed banner reload posted on page selection; onDestroy clears its queue so that
     * reload never runs after the activity is gone.
     */
    private final Handler bannerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.newsdetail_activity);

        activityWeakReference = new WeakReference<Activity>(this);

        // Preferences and inflation use the application context behind a weak reference, so these
        // objects hold no strong reference to the activity.
        contextWeakReference = new WeakReference<Context>(getApplicationContext());
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // Locale preference, defaulting to "us"; it picks the font here and the share subject
        // prefix in openShareDialog.
        lang = settings.getString("pref_locale", "us");

        tf = MMApp.get().getFont(lang);

        mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }

        mViewPager = (CustomViewPagerTouch) findViewById(R.id.pager);

        LayoutInflater inflater = LayoutInflater.from(contextWeakReference.get());
        final View customNav = inflater.inflate(R.layout.detail_title, mActionBarToolbar, false);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        mActionBarToolbar.addView(customNav, layoutParams);
        TextView textView = (TextView) customNav.findViewById(R.id.title);
        textView.setTypeface(tf);

        Intent intent = getIntent();
        if (intent.hasExtra("ChannelClicked")) {
            mChannelClicked = intent.getStringExtra("ChannelClicked");
        }

        // The list is taken from the app singleton and the shared copy is cleared at once, so the
        // singleton does not keep it and each new opening must set it again.
        newsArray = MMApp.get().getArticleHashMapList();
        MMApp.get().setArticleHashMapList(null);

        if (intent.hasExtra("position")) {
            clickedPosition = intent.getIntExtra("position", 0);
        }

        // With no handed-over list, no adapter is made and the toolbar buttons stay unwired; only
        // the banner is set up.
        if (newsArray != null) {
            mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(), newsArray, tf, mChannelClicked);

            final ImageButton shareButton = (ImageButton) mActionBarToolbar.findViewById(R.id.shareButton);
            shareButton.setOnClickListener(view -> {
                String newsShare;
                try {
                    // getCurrentFragment wraps whatever fragment setPrimaryItem last recorded, so
                    // get() can be null before the first page is shown; the catch blocks absorb
                    // that case.
                    newsShare = mSectionsPagerAdapter.getCurrentFragment().get().getNewsShare();
                    if (newsShare != null) {
                        if (!newsShare.equals(""))
                            openShareDialog(newsShare);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            commentCount = (TextView) mActionBarToolbar.findViewById(R.id.comment_text);
            ImageButton commentButton = (ImageButton) mActionBarToolbar.findViewById(R.id.commentButton);
            commentButton.setOnClickListener(this);
            commentCount.setOnClickListener(this);

            commentProgressbar = (ProgressBar) mActionBarToolbar.findViewById(R.id.progressbarToolbar);

            saveButton = (ImageButton) mActionBarToolbar.findViewById(R.id.saveButton);
            // Saved articles need no save action, so the save button is hidden on this screen.
            saveButton.setVisibility(View.GONE);

            tagButton = (ImageButton) mActionBarToolbar.findViewById(R.id.audiotagImageButton);
            tagButton.setOnClickListener(this);

            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (positionOffset > 0.5) {
                        IS_SWYPED = true;
                    }

                    // Offset and pixels both zero at position 0 means the pager is resting on the
                    // first page.
                    if (positionOffset == 0 && positionOffsetPixels == 0 && position == 0) {
                        getAdobeRelatedColors();
                    }
                }

                public void onPageSelected(int position) {
                    if (audioFragment != null && audioFragment.getDialog() != null && audioFragment.getDialog().isShowing()) {
                        audioFragment.dismiss();
                    }
                    // Only entries that carry a saved article string trigger a comment-count
                    // request; their title is hashed to form the fallback comment key.
                    HashMap<String, String> entries = newsArray.get(position);
                    if (entries.containsKey("savedArticleString")) {
                        articleUrl = entries.get("savedArticleString");
                        String title = entries.get("savedNewsTitle");
                        encodedtitle = Utils.getHash(title);
                        loadComments(articleUrl, encodedtitle);
                    }

                    // The banner reload is delayed by 400 ms rather than run in the page-change
                    // callback itself.
                    bannerHandler.postDelayed(() -> loadBanner(), 400);

                    getAdobeRelatedColors();

                }

                public void onPageScrollStateChanged(int state) {
                }
            };
            mViewPager.setAdapter(mSectionsPagerAdapter);
            // The listener is attached after setCurrentItem, and setCurrentItem does not report
            // position 0 when the pager is already there, so onPageSelected is called by hand to
            // load comments and the banner for the first shown page.
            mViewPager.setCurrentItem(clickedPosition);

            mViewPager.setOnPageChangeListener(pageChangeListener);
            pageChangeListener.onPageSelected(clickedPosition);
        }

        // Must run before loadBanner, because it creates the AdView that loadBanner uses.
        initializeAdaptiveBanner();
        loadBanner();
    }

    private void initializeAdaptiveBanner() {
        MobileAds.initialize(SavedNewsViewpagerActivity.this, initializationStatus -> {

        });
        adFrame = findViewById(R.id.adFrame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        Log.e("adaptive", ":" + adFrame.getChildCount());

        // The AdView is added only when the frame is still empty, so the layout never holds two
        // banners.
        if (adFrame.getChildCount() < 1) {
            adFrame.addView(adView);
        }
        // The adaptive size comes from Utils.getAdSize and must be set before a load request is
        // made.
        AdSize adSize = Utils.getAdSize(SavedNewsViewpagerActivity.this);
        adView.setAdSize(adSize);
    }

    /**
     * Builds a plain ad request; the listener shows the frame when an ad arrives and hides it when
     * loading fails, so no empty space is left behind.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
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
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed banner loads are dropped before the AdView is destroyed.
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
        pageChangeListener = null;
        tagButton = null;
    }

    /**
     * Gathers author, title, image and time from the current fragment's article and opens the
     * comment screen if the device is online. The author is the first author detail's name, or the
     * plain author field when that list is empty. The image falls back from mobile to web image to
     * thumbnail.
     */
    private void openComment() {
        try {
            SavedNewsDetailFragment currentFragment = mSectionsPagerAdapter.getCurrentFragment().get();
            ArticleDetail entry = currentFragment.getmArticleDetail();
            try {
                ArrayList<Authordetail> authorList = entry.getAuthordetails();
                String author = null;
                if (authorList.size() > 0) {
                    Authordetail authordetail = authorList.get(0);
                    if (authordetail != null) {
                        author = authordetail.getAuthorname();
                    }
                } else {
                    author = entry.getAuthor();
                }
                String title = entry.getTitle();
                String image = entry.getImgMob();
                if (image == null) {
                    image = entry.getImgWeb();
                }
                if (image == null) {
                    image = entry.getThumbnail();
                }
                String lastmodified = entry.getLastModified();
                String localArticleUrl = currentFragment.getSaveDetails();

                if (localArticleUrl != null) {
                    if (!localArticleUrl.equals("")) {

                        // the third "<><>"-separated field holds the article URL
                        String[] splitById = localArticleUrl.split("<><>");
                        if (splitById.length > 0) {
                            if (splitById.length > 1) {
                                if (splitById.length > 2) {
                                    String articleUrl = splitById[2];
                                    if (MMApp.get().isInternetPresent()) {
                                        doComment(title, image, lastmodified, articleUrl, author);
                                    } else {
                                        Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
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
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the save button between its saved and unsaved bookmark icons.
     */
    public void changeIcon(boolean saved) {
        if (saved) {
            saveButton.setImageResource(R.drawable.ic_action_turned_in);
        } else {
            saveButton.setImageResource(R.drawable.ic_action_action_bookmark);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * On success the spinner is hidden and "total_comments" is shown as text when present; a
     * response without that key leaves the old count in place.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    commentProgressbar.setVisibility(View.GONE);
                    if (response.has("total_comments")) {
                        String count = response.getString("total_comments");
                        if (count != null) {
                            commentCount.setText(count);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The null checks let a late error reply arrive after onDestroy has cleared these
                // views; in that case it just sets the count to "0".
                if (commentProgressbar != null && commentCount != null) {
                    commentProgressbar.setVisibility(View.GONE);
                    commentCount.setVisibility(View.VISIBLE);
                    commentCount.setText("0");
                }
            }
        };
    }

    /**
     * Starts the comment screen with article metadata, the Base64 URL as "news_url" and a comment
     * key. The key is built in the same way as in loadComments, so both screens look up the same
     * thread. The title extra is skipped when the title is null.
     */
    private void doComment(String title, String image, String lastmodified, String articleUrl, String author) {
        Intent commentIntent = new Intent(activityWeakReference.get(), CommentActivity.class);
        if (title != null) {
            commentIntent.putExtra("titleText", title);
        }
        commentIntent.putExtra("imageDisplay", image);
        commentIntent.putExtra("lastmodified", lastmodified);
        commentIntent.putExtra("author", author);
        commentIntent.putExtra("allowComment", "Y");
        commentIntent.putExtra("articleUrl", articleUrl);
        try {
            String url = getBase64(articleUrl);
            commentIntent.putExtra("news_url", url);
            String encodedTitle;
            String[] splitId = articleUrl.split("/");
            if (splitId.length > 1) {
                encodedTitle = String.valueOf(splitId[splitId.length - 1]);
                encodedTitle = Utils.getHash(encodedTitle);
            } else {
                encodedTitle = title;
            }
            commentIntent.putExtra("encodedtitle", encodedTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commentIntent.putExtra("openDialog", false);
        startActivity(commentIntent);
    }

    /**
     * Shows the spinner, derives the comment key from the URL's last path segment, or from the
     * hashed title when there is none, and queues a count request.
     */
    private void loadComments(String articleUrl, String encodedtitle) {
        commentProgressbar.setVisibility(View.VISIBLE);
        String base64Url = getBase64(articleUrl);
        String news_url;
        // String.split drops trailing empty strings, so for "a/b/" the last piece is "b", not an
        // empty string.
        String[] splitById = articleUrl.split("/");
        if (splitById.length > 1) {
            String id = String.valueOf(splitById[splitById.length - 1]);
            news_url = Utils.getHash(id);
        } else {
            news_url = encodedtitle;
        }
        // The identifier is the Base64 URL passed through Uri.encode, so its '+', '/' and '='
        // characters survive as query text.
        String url = "https://comments-api.example/ccount?news_url=" + news_url + "&identifier=" + android.net.Uri.encode(base64Url) + "&type=ARTICLE";
        CustomJsonRequest myReq = new CustomJsonRequest(url,
                createMyReqSuccessListener(),
                createMyReqErrorListener());
        myReq.setTag("loadComments");
        if (MySingletonSSO.getRequestQueue() != null) {
            // Any earlier count request with the same tag is cancelled first, so fast swiping
            // cannot let a stale reply overwrite the count for the current page.
            MySingletonSSO.getRequestQueue().cancelAll("loadComments");
        }
        MySingletonSSO.addToRequestQueue(myReq);
    }

    private String getBase64(String canonicalUrl) {
        byte[] data = null;
        try {
            data = canonicalUrl.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the Base64 output on one line with no newline characters, which matters
        // because it goes into a query string and an intent extra.
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        return base64;
    }

    private void openShareDialog(String newsShare) {
        try {
            if (newsShare != null) {
                if (!newsShare.equals("")) {
                    String[] detailIds = newsShare.split("<>");
                    if (detailIds.length > 1) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        String titleText = detailIds[1];
                        // replaceAll takes a regex, so the dot is escaped to match literal periods
                        // only.
                        titleText = titleText.replaceAll("\\.", " ");
                        if (lang.equals("cy")) {
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "DailyNews: " + titleText);
                        } else {
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "NewsPortal: " + titleText);
                        }
                        shareIntent.putExtra(Intent.EXTRA_TEXT, (titleText + "\n" + (detailIds[0]) + Constants.VIAMANORAMA) + "\n" + Constants.MOBILEMANORAMA);
                        shareIntent.setType("text/plain");

                        SavedNewsDetailFragment currentFragment = mSectionsPagerAdapter.getCurrentFragment().get();
                        String author = null;
                        // A missing or empty author list only leaves author null; the share still
                        // goes ahead.
                        try {
                            author = currentFragment.getmArticleDetail().getAuthordetails().get(0).getAuthorname();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String shareUrl = currentFragment.getmArticleDetail().getShareUrl();
                        String title = currentFragment.getmArticleDetail().getTitle();
                        Tracker instance = Tracker.instance();
                        // The share is recorded with the home and parent channel names before the
                        // chooser opens.
                        TrackerEvents.trackSharedArticle(instance, this, MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), author, shareUrl, title);
                        startActivity(Intent.createChooser(shareIntent, getResources().getText(
                                R.string.shareto)));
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
     * Inserts into the saved-news store only when title, URL and last-modified are non-null and
     * the URL is non-empty; imageUrl may be null.
     */
    private void saveNewsDetails(String title, String newsUrl, String imageUrl, String lastmodified) {
        try {
            if (title != null && newsUrl != null) {
                if (lastmodified != null) {
                    if (!newsUrl.equals("")) {
                        MMApp.get().insertSavedNewsToDatabase(title, newsUrl, imageUrl, lastmodified);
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
     * Bus handler for save results: position 0 or above means it was stored, -1 means it was
     * already saved, and any other negative value means it failed.
     */
    @Subscribe
    public void getSavedList(SavedSuccessMessage savedMsg) {
        if (savedMsg != null) {
            long message = savedMsg.position;
            if (message >= 0) {
                Toast.makeText(contextWeakReference.get(), "Saved successfully", Toast.LENGTH_SHORT).show();
            } else if (message == -1) {
                Toast.makeText(contextWeakReference.get(), "Already saved", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(contextWeakReference.get(), "Failed to save news.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MMApp.getBus().register(this);
        // Returning to the screen refreshes the count for the page last selected, if any page had
        // a saved article string.
        if (articleUrl != null) {
            if (encodedtitle != null) {
                loadComments(articleUrl, encodedtitle);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with register in onResume, so save toasts appear only while the
        // activity is in the foreground.
        MMApp.getBus().unregister(this);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, but only the home arrow acts, by going back.
        return true;
    }

    @Override
    public void onBackPressed() {
        // commit writes the flag synchronously before the activity finishes; the shared scroll
        // counter is bumped after the back handling.
        settings.edit().putBoolean("callDetailActivityIntent", false).commit();
        super.onBackPressed();
        MMApp.pageScrolled = MMApp.pageScrolled + 1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The count text and the comment button both open the comment screen.
            case R.id.comment_text:
                openComment();
                break;
            case R.id.commentButton:
                openComment();
                break;
            case R.id.audiotagImageButton:
                openTagActivity();
                break;

            default:
                break;
        }
    }


    /**
     * Opens the tag screen with the current fragment's tags; a null or empty tag list shows the
     * same "No tags available" toast.
     */
    private void openTagActivity() {
        ArrayList<TagBean> mTagArray;
        mTagArray = mSectionsPagerAdapter.getCurrentFragment().get().getTagArray();
        if (mTagArray != null) {
            if (!mTagArray.isEmpty()) {
                mTagArray.size();
                Intent intent = new Intent(activityWeakReference.get(), TagCloudActivity.class);
                intent.putExtra("tags", mTagArray);
                startActivity(intent);
            } else {
                Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the text-to-speech dialog only when none exists, its dialog is null, or its dialog is
     * not showing, so a repeated tap while it is open is ignored. onPageSelected dismisses it on
     * page change.
     */
    public void AudioDialog(String[] content, String title) {
        if (audioFragment == null || audioFragment.getDialog() == null) {
            audioFragment = TextToSpeechFragment.newInstance(content, title, "SavedNewsDetailFragment");
            audioFragment.show(activityWeakReference.get().getFragmentManager(), "");
        } else if (!audioFragment.getDialog().isShowing()) {
            audioFragment = TextToSpeechFragment.newInstance(content, title, "SavedNewsDetailFragment");
            audioFragment.show(activityWeakReference.get().getFragmentManager(), "");
        }
    }

    /**
     * Pager adapter that builds a saved-article fragment per entry and records the page the pager
     * marks as primary, which every toolbar action reads.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        String mChannelClicked;
        private ArrayList<HashMap<String, String>> mEntriesArrayList;
        private SavedNewsDetailFragment mCurrentFragment;

        public MyAdapter(FragmentManager fragmentManager, ArrayList<HashMap<String, String>> entriesArrayList, Typeface tf, String channelClicked) {
            super(fragmentManager);
            this.mEntriesArrayList = entriesArrayList;
            this.mChannelClicked = channelClicked;
        }

        /**
         * Each call wraps the recorded fragment in a new weak reference; get() returns null until
         * a primary item has been set.
         */
        public WeakReference<SavedNewsDetailFragment> getCurrentFragment() {
            return new WeakReference<>(mCurrentFragment);
        }

        @Override
        public int getCount() {
            return mEntriesArrayList.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment() != object) {
                // The primary item is stored for the toolbar actions before the base class updates
                // its own state.
                mCurrentFragment = ((SavedNewsDetailFragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means no fragment states are saved with the pager, so after
            // recreation the pages are built anew.
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever the data set is
            // reported as changed.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Entries without a saved article string still get a fragment, built with an empty
            // string; each fragment also gets its position and the total count.
            String savedGalleryUrl = "";
            HashMap<String, String> getHashEntries = mEntriesArrayList.get(position);
            if (getHashEntries.containsKey("savedArticleString")) {
                savedGalleryUrl = getHashEntries.get("savedArticleString");
                return SavedNewsDetailFragment.newInstance(position, mChannelClicked, savedGalleryUrl, mEntriesArrayList.size());
            }
            return SavedNewsDetailFragment.newInstance(position, mChannelClicked, "", mEntriesArrayList.size());

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
