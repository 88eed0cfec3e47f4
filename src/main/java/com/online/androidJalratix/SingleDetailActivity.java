/*
 * Shows one article chosen by the launch intent. onCreate reads the language, origin, deep-link
 * flag and url, then either hands the url to InternalClickWebView and finishes, or adds a
 * SingleDetailNewsFragment to the content frame. The toolbar's comment, tag, share and save
 * buttons read the article back from that fragment. The comment count comes from a Volley request
 * keyed by a hash of the url's last path segment and a Base64 form of the url. Saved state arrives
 * as Otto bus events, which reach this activity only between the register in onStart and the
 * unregister in onStop; the save button's tag ("0" or "1") records that state.
 */
package com.online.AndroidJalratix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.InternalClickWebView;
import com.online.AndroidJalratix.Util.CustomJsonRequest;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.fragment.SingleDetailNewsFragment;
import com.online.AndroidJalratix.messages.ReceiveDeleteSavedNewsEvent;
import com.online.AndroidJalratix.messages.ReceiveSavedNewsList;
import com.online.AndroidJalratix.messages.SavedSuccessMessage;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleDetailActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mActionBarToolbar;
    private TextView commentCount;
    ImageButton shareButton, tagButton;
    /**
     * The hosted article fragment that every toolbar action reads from. It stays null on the
     * web-view branches of onCreate, where the activity finishes straight away.
     */
    SingleDetailNewsFragment fragment4;
    /**
     * Holds the application context, which the toasts use instead of the activity.
     */
    private WeakReference<Context> contextWeakReference;
    private SharedPreferences settings;
    /**
     * Urls of saved articles. It is filled from the database event and by save(), and getSavedList
     * checks Articleurl against it to pick the icon.
     */
    private ArrayList<String> savedNewsList;
    /**
     * Articleurl is the raw "url" extra. It is used for the comment lookup and for the saved-state
     * check.
     */
    String fromEditorsPick, Articleurl;
    boolean isfromdeeplink = false;
    private ProgressBar commentProgressbar;
    /**
     * Hash of the article title, set when the ArticleDetail event arrives. onResume reloads
     * comments only once this is non-null.
     */
    String encodedtitle;
    private ImageButton saveButton;
    private String lang;
    /**
     * Defaults to "Direct". An "origin" extra replaces it, and a deep link then forces it to
     * "Deeplink".
     */
    private String origin = "Direct";
    private String refArticleTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before setContentView, which is why the window feature is set
        // ahead of the layout.
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singledetailactivity);
        mActionBarToolbar = findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        // The application context is held so toasts do not keep a reference to this activity.
        contextWeakReference = new WeakReference<Context>(getApplicationContext());
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        savedNewsList = new ArrayList<String>();
        commentCount = mActionBarToolbar.findViewById(R.id.commentCount);
        ImageButton commentButton = mActionBarToolbar.findViewById(R.id.comment);
        commentButton.setOnClickListener(this);
        commentCount.setOnClickListener(this);
        commentProgressbar = mActionBarToolbar.findViewById(R.id.progressbarToolbar);
        tagButton = mActionBarToolbar.findViewById(R.id.tags);
        tagButton.setOnClickListener(this);
        shareButton = mActionBarToolbar.findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        saveButton = mActionBarToolbar.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // The "lang" extra wins over the stored edition, which home and search openings use.
        isfromdeeplink = false;
        Intent startIntent = getIntent();
        lang = settings.getString("pref_locale", "us");
        if (startIntent.hasExtra("lang")) {
            lang = startIntent.getStringExtra("lang");
        }
        // A deep link takes lang straight from the "lang" extra, replacing the stored preference
        // read above.
        if (startIntent.hasExtra("fromdeeplink")) {
            isfromdeeplink = true;
            lang = startIntent.getStringExtra("lang");
        }
        if (startIntent.hasExtra("fromEditorsPick")) {
            fromEditorsPick = startIntent.getStringExtra("fromEditorsPick");
        }
        if (startIntent.hasExtra("origin")) {
            origin = startIntent.getStringExtra("origin");
        }
        System.out.println("dev oit "+lang);
        // This runs after the "origin" extra is read, so a deep link overrides any origin that was
        // passed in.
        if (isfromdeeplink)
            origin = "Deeplink";
        if (startIntent.hasExtra("refArticleTitle")) {
            refArticleTitle = startIntent.getStringExtra("refArticleTitle");
        }


        // The intent must carry a "url" extra, because the contains call below dereferences it.
        String url = startIntent.getStringExtra("url");
        Articleurl=url;
        // Video urls are rewritten from the feed host to a web host, then opened in the web view.
        // Which host pair is used depends on whether lang is "us". NEW_TASK together with
        // CLEAR_TASK starts the web view as the root of a fresh task, and finish() removes this
        // activity.
        if(url.contains("videos"))
        {
            String ProjectUrl;
            if(lang.equals("us")) {
                ProjectUrl = Articleurl.replace("https://feeds.portal-one.example", "https://www.portal-two.example");
            }else{
                ProjectUrl = Articleurl.replace("https://feeds-local.portal-one.example", "https://www.portal-one.example");
            }
            System.out.println("Articleurl1 "+ProjectUrl);
            Intent mIntent = new Intent(this, InternalClickWebView.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.putExtra("url", ProjectUrl);
            mIntent.putExtra("title", refArticleTitle);
            startActivity(mIntent);
            finish();

        }
        else
        {
            // For the "us" edition every non-video article is forwarded unchanged to the web view.
            // Only other editions reach the native fragment.
            if(lang.equals("us"))
            {
                System.out.println("Articleurl113 "+Articleurl);
                Intent mIntent = new Intent(this, InternalClickWebView.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mIntent.putExtra("url", Articleurl);
                mIntent.putExtra("title", refArticleTitle);
                startActivity(mIntent);
                finish();
            }
            else {


                // Both the "cy" branch and the other-language branch build the fragment in the
                // same way. The fifth argument carries the deep-link flag, and the fragment is
                // added under its simple class name.
                if (lang.equals("cy")) {

                    if (isfromdeeplink) {
                        fragment4 = SingleDetailNewsFragment.newInstance(0, "specialpromo", Articleurl, 1, true, lang, fromEditorsPick, refArticleTitle, origin);
                        FragmentTransaction childFragTrans = getSupportFragmentManager().beginTransaction();
                        childFragTrans.add(R.id.contentframe, fragment4, fragment4.getClass().getSimpleName()).commit();

                    } else {
                        // Off a deep link, lang is worked out again as the "lang" extra or else
                        // the stored "pref_locale". This gives the same value as the lines near
                        // the top of onCreate.
                        if (startIntent.hasExtra("lang")) {
                            lang = startIntent.getStringExtra("lang");
                        } else {
                            lang = settings.getString("pref_locale", "us");
                        }

                        fragment4 = SingleDetailNewsFragment.newInstance(0, "specialpromo", Articleurl, 1, false, lang, fromEditorsPick, refArticleTitle, origin);
                        FragmentTransaction childFragTrans = getSupportFragmentManager().beginTransaction();
                        childFragTrans.add(R.id.contentframe, fragment4, fragment4.getClass().getSimpleName()).commit();
                    }
                } else {

                    if (isfromdeeplink) {
                        fragment4 = SingleDetailNewsFragment.newInstance(0, "specialpromo", Articleurl, 1, true, lang, fromEditorsPick, refArticleTitle, origin);
                        FragmentTransaction childFragTrans = getSupportFragmentManager().beginTransaction();
                        childFragTrans.add(R.id.contentframe, fragment4, fragment4.getClass().getSimpleName()).commit();

                    } else {
                        if (startIntent.hasExtra("lang")) {
                            lang = startIntent.getStringExtra("lang");
                        } else {
                            lang = settings.getString("pref_locale", "us");
                        }

                        fragment4 = SingleDetailNewsFragment.newInstance(0, "specialpromo", Articleurl, 1, false, lang, fromEditorsPick, refArticleTitle, origin);
                        FragmentTransaction childFragTrans = getSupportFragmentManager().beginTransaction();
                        childFragTrans.add(R.id.contentframe, fragment4, fragment4.getClass().getSimpleName()).commit();
                    }
                }
                System.out.println("Articleurl11 " + Articleurl);
            }
        }
        // Runs on every branch, including after finish(). The saved list comes back later as a
        // ReceiveSavedNewsList event.
        loadSave();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Otto delivers the @Subscribe events only while this activity is registered, and the
        // register here pairs with the unregister in onStop.
        MMApp.getBus().register(this);
    }

    @Override
    protected void onStop() {
        // Any exception from unregister is printed and swallowed, so super.onStop still runs.
        try {
            MMApp.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When detail interstitials are on, the shared MMApp.pageScrolled counter rises on each
        // resume and an ad shows when it is a multiple of 4. For example, counts 3 and then 4 show
        // the ad on the second resume. onBackPressed also increments the same counter.
        if (MMApp.get().getShowDetailsInterstitial() == 1) {
            MMApp.pageScrolled++;
            if (MMApp.pageScrolled % 4 == 0) {
                MMApp.get().showInterstitialAdv();
            }
        }
        // Refreshes the count on return, for example from CommentActivity, once the article detail
        // event has set encodedtitle.
        if (Articleurl != null && encodedtitle != null) {

            loadComments(Articleurl, encodedtitle);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // An article opened from a deep link starts MainActivity before finishing, so Up
                // leads to the main screen. For every menu item the method returns true.
                if (isfromdeeplink) {

                    Intent intent = new Intent(SingleDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                this.finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        try {
            // This local lang shadows the field and always comes from the stored preference, not
            // from the intent.
            String lang = settings.getString("pref_locale", "us");
            refreshApplication(lang);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
        MMApp.pageScrolled++;
    }

    /**
     * Gathers the article's metadata from the fragment and opens CommentActivity. It stops quietly
     * if the save-details string has fewer than three fields, and it shows a toast when offline.
     */
    private void openComment() {
        try {
            String titleText = null;
            String articleUrl = null;
            String shareUrl = null;

            String imgMob = null;
            String lastModified = null;
            String author = null;
            // When the author-details list is empty, the plain author field is used. Otherwise the
            // first entry's name is used, or null if that entry is null.
            ArticleDetail mArticleDetail = fragment4.getmArticleDetail();
            ArrayList<Authordetail> authorDetails = mArticleDetail.getAuthordetails();
            if (authorDetails.size() > 0) {
                Authordetail authorTemp = authorDetails.get(0);
                if (authorTemp != null)
                    author = authorTemp.getAuthorname();
            } else
                author = mArticleDetail.getAuthor();
            titleText = mArticleDetail.getTitle();
            imgMob = mArticleDetail.getImgMob();
            // Image fallback: imgMob is kept if it is non-empty. Otherwise imgWeb is used, and the
            // thumbnail is reached only when imgWeb is empty or when both imgMob and imgWeb are
            // null. For example, imgMob "" with imgWeb null leaves the image null.
            if (imgMob != null) {
                if (imgMob.equals("")) {
                    imgMob = mArticleDetail.getImgWeb();
                    if (imgMob != null) {
                        if (imgMob.equals(""))
                            imgMob = mArticleDetail.getThumbnail();
                    }
                }
            } else {
                imgMob = mArticleDetail.getImgWeb();
                if (imgMob != null) {
                    if (imgMob.equals(""))
                        imgMob = mArticleDetail.getThumbnail();
                } else {
                    imgMob = mArticleDetail.getThumbnail();
                }
            }
            lastModified = mArticleDetail.getLastModified();
            String detailsToSave = fragment4.getSaveDetails();
            shareUrl = mArticleDetail.getShareUrl();
            if (detailsToSave != null && !detailsToSave.equals("")) {
                String[] saveArray = detailsToSave.split("<><>");
                if (saveArray.length > 0) {
                    if (saveArray.length > 1) {
                        if (saveArray.length > 2) {

                            articleUrl = saveArray[2];
                            if (MMApp.get().isInternetPresent())
                                doComment(titleText, imgMob, lastModified, articleUrl, author, shareUrl);
                            else {
                                Toast.makeText(SingleDetailActivity.this, getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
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
     * Posted on the bus once the article loads. It stores the title hash that onResume needs and
     * then fetches the comment count.
     */
    @Subscribe
    public void ongetArticleDetail(ArticleDetail mArticleDetail) {
        encodedtitle = Utils.getHash(mArticleDetail.getTitle());
        loadComments(Articleurl, encodedtitle);
    }

    private void loadComments(String articleUrl, String encodedTitle) {
        commentProgressbar.setVisibility(View.VISIBLE);
        String base64Key = getBase64(articleUrl);
        String[] split = articleUrl.split("/");
        if (split.length > 1)
            encodedTitle = Utils.getHash(split[split.length - 1]);
        // Base64 output can contain '+', '/' and '=', so the identifier is URI-encoded before it
        // goes into the query string.
        String url = "https://ireact.portal-one.example/ccount?news_url=" + encodedTitle + "&identifier=" + android.net.Uri.encode(base64Key) + "&type=ARTICLE";
        CustomJsonRequest customRequest = new CustomJsonRequest(url, createMyReqSuccessListener(), createMyReqErrorListener());
        // Tagging the request and cancelling earlier "loadComments" requests means only the latest
        // count request returns. Repeated calls from onResume and the detail event do not race.
        customRequest.setTag("loadComments");
        if (MySingletonSSO.getRequestQueue() != null)
            MySingletonSSO.getRequestQueue().cancelAll("loadComments");
        MySingletonSSO.addToRequestQueue(customRequest);
    }

    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Hides the spinner. The count text changes only when the response has
                // "total_comments", otherwise the previous text stays.
                try {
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
            }
        };

    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any network or parse error the count is shown as "0".
                if (commentProgressbar != null) {
                    commentProgressbar.setVisibility(View.GONE);
                    commentCount.setVisibility(View.VISIBLE);
                    commentCount.setText("0");
                }
            }
        };
    }

    /**
     * Encodes the url's UTF-8 bytes to Base64. NO_WRAP keeps the result on one line so it can sit
     * in a query parameter or an extra. UTF-8 is a charset every Java platform must support, so
     * the catch does not run.
     */
    private String getBase64(String keyToEncode) {
        String base64 = null;
        byte[] data = null;
        try {
            data = keyToEncode.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        return base64;
    }

    /**
     * Opens TagCloudActivity with the fragment's tag list. A null or empty list gives a "No tags
     * available" toast instead.
     */
    private void openTagActivity() {
        try {
            ArrayList<TagBean> tags = fragment4.getTagArray();
            if (tags != null) {
                if (!tags.isEmpty()) {
                    Intent tagintent = new Intent(SingleDetailActivity.this,
                            TagCloudActivity.class);
                    tagintent.putExtra("tags", tags);
                    startActivity(tagintent);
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
     * Builds the CommentActivity intent. allowComment is fixed to "Y" and openDialog to false. The
     * title extra is added only when non-null.
     */
    private void doComment(String titleText, String imgMob, String lastModified, String articleUrl, String author, String shareUrl) {
        Intent commentIntent = new Intent(SingleDetailActivity.this, CommentActivity.class);
        if (titleText != null)
            commentIntent.putExtra("titleText", titleText);
        commentIntent.putExtra("imageDisplay", imgMob);
        commentIntent.putExtra("lastmodified", lastModified);
        commentIntent.putExtra("author", author);
        commentIntent.putExtra("allowComment", "Y");
        commentIntent.putExtra("articleUrl", articleUrl);
        commentIntent.putExtra("shareUrl", shareUrl);
        try {
            // Uses the same key derivation as loadComments: the Base64 url as news_url, and the
            // hash of the last path segment as encodedtitle. This makes the comment screen address
            // the same thread as the count. A url without "/" falls back to the raw title text.
            String base64Key = getBase64(articleUrl);
            String encodedTitle = titleText;
            String[] split = articleUrl.split("/");
            if (split.length > 1)
                encodedTitle = Utils.getHash(split[split.length - 1]);
            commentIntent.putExtra("encodedtitle", encodedTitle);
            commentIntent.putExtra("news_url", base64Key);

        } catch (Exception e) {
            e.printStackTrace();
        }
        commentIntent.putExtra("openDialog", false);
        startActivity(commentIntent);
    }

    /**
     * Records a save-tracking event only when the button's tag is "0" (not yet saved).
     * Editor's-pick articles use fromEditorsPick with the subsection title, and others use the
     * home and parent channel names. A press while tagged "1" skips tracking but still runs the
     * insert below.
     */
    private void save() {
        try {
            String detailsSaved = fragment4.getSaveDetails();
            String author = null;
            try {
                if (fragment4.getmArticleDetail().getAuthordetails().size() > 0)
                    author = fragment4.getmArticleDetail().getAuthordetails()
                            .get(0).getAuthorname();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String socialUrl = fragment4.getmArticleDetail().getShareUrl();
            String title = fragment4.getmArticleDetail().getTitle();
            if (saveButton != null) {
                if (saveButton.getTag() != null
                        && saveButton.getTag().equals("0")) {
                    if (fromEditorsPick != null) {
                        TrackerEvents
                                .trackSavedArticle(
                                        Tracker.instance(),
                                        SingleDetailActivity.this,
                                        fromEditorsPick,
                                        MMApp.get()
                                                .getSubsectionTitlelName(),
                                        author,
                                        socialUrl, title);
                    } else {
                        TrackerEvents
                                .trackSavedArticle(
                                        Tracker.instance(),
                                        SingleDetailActivity.this,
                                        MMApp.get()
                                                .getHomeChannelName(),
                                        MMApp.get().getParentChannelName(),
                                        author,
                                        socialUrl, title);
                    }

                }
            }
            // Inserts only when the details split into at least three fields and the headline
            // (field 1) is non-empty. The url is then added to savedNewsList and the button is
            // marked saved.
            if (detailsSaved != null && !detailsSaved.equals("")) {
                String[] saveArray = detailsSaved.split("<><>");
                if (saveArray.length > 0) {
                    String imgUrl = saveArray[0];
                    if (saveArray.length > 1) {
                        String headline = saveArray[1];
                        if (saveArray.length > 2) {
                            String url = saveArray[2];
                            if (!headline.equals("")) {
                                saveNewsDetails(imgUrl, headline, lang, url);
                                savedNewsList.add(url);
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
     * Asks MMApp for the saved articles of the current language. The answer arrives through
     * getSavedList(ReceiveSavedNewsList).
     */
    private void loadSave() {
        MMApp.get().callSavedNewsFromDB(lang);
    }

    @Subscribe
    public void getSavedList(ReceiveSavedNewsList savedList) {
        ArrayList<HashMap<String, String>> newsResp = savedList.hashMap;
        if (newsResp != null && !newsResp.isEmpty()) {
            for (HashMap<String, String> hashMap : newsResp) {
                if (hashMap.containsKey("savedArticleString")) {
                    String temp = hashMap
                            .get("savedArticleString");
                    if (temp != null)
                        savedNewsList.add(temp);
                }
            }

        }
        if (savedNewsList.contains(Articleurl)) {
            changeIcon(true);
        } else {
            changeIcon(false);

        }
    }

    /**
     * Keeps the icon and the tag in step: "1" means saved and "0" means not saved. save() reads
     * the tag to decide on tracking.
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

    @Subscribe
    public void getSavedList(SavedSuccessMessage savedSuccessmsg) {
        if (savedSuccessmsg != null) {
            if (savedSuccessmsg.position >= 0)
                Toast.makeText(contextWeakReference.get(), "Saved successfully", Toast.LENGTH_SHORT)
                        .show();
            else if (savedSuccessmsg.position == -1)
                deleteSavedNews();
            else
                Toast.makeText(contextWeakReference.get(), "Failed to save news.",
                        Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes by headline, which is field 1 of the "<><>" details, not by url. If there are fewer
     * than two fields, an empty string is passed.
     */
    public void deleteSavedNews() {
        String newsToDelete = "";
        String detailsSaved = fragment4.getSaveDetails();
        if (detailsSaved != null && !detailsSaved.equals("")) {
            String[] saveArray = detailsSaved.split("<><>");
            if (saveArray.length > 0) {
                if (saveArray.length > 1)
                    newsToDelete = saveArray[1];
            }
        }
        MMApp.get().deleteSavedNews(newsToDelete, lang);

    }

    @Subscribe
    public void getDeleteEvent(ReceiveDeleteSavedNewsEvent mdeleteSave) {
        try {
            int result = mdeleteSave.deleteInt;
            if (result >= 0) {
                saveButton.setImageResource(R.drawable.ic_action_action_bookmark);
                saveButton.setTag("0");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts only when the image, headline and url are all non-null and the headline is
     * non-empty. The socialUrl parameter receives field 2 of the save details, which is the
     * article url.
     */
    private void saveNewsDetails(String imgUrl, String headline, String lang,
                                 String socialUrl) {
        try {
            if (imgUrl != null && headline != null && socialUrl != null
                    && !headline.equals("")) {
                MMApp.get().insertSavedNewsToDatabase(imgUrl, headline, lang, socialUrl);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View arg0) {
        // Tapping the count text and tapping the comment icon both open comments.
        switch (arg0.getId()) {
            case R.id.commentCount:
            case R.id.comment:
                openComment();
                break;
            case R.id.tags:
                openTagActivity();
                break;
            case R.id.share:
                try {
                    String shareDetails = fragment4.getNewsShare();
                    if (shareDetails != null && !shareDetails.equals(""))
                        openShareDialog(shareDetails);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.saveButton:
                save();
                break;

        }

    }

    /**
     * The share string uses "<>" separators, with field 0 as the link and field 1 as the title.
     * Dots in the title become spaces, so "A.B" turns into "A B". The subject prefix depends on
     * whether lang is "cy". Tracking runs before the chooser opens.
     */
    private void openShareDialog(String shareDetails) {
        try {
            if (shareDetails != null && !shareDetails.equals("")) {
                String[] shareDetailsArray = shareDetails.split("<>");
                if (shareDetailsArray.length > 1) {

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    String titleText = shareDetailsArray[1];
                    String finaTitle = titleText.replaceAll("\\.", " ");
                    if (lang.equals("cy")) {
                        share.putExtra(Intent.EXTRA_SUBJECT, "PortalOne: "
                                + finaTitle);
                    } else {
                        share.putExtra(Intent.EXTRA_SUBJECT, "PortalTwo: "
                                + finaTitle);
                    }
                    share.putExtra(Intent.EXTRA_TEXT, finaTitle
                            + "\n" + shareDetailsArray[0]
                            + Constants.VIAMANORAMA + '\n' + Constants.MOBILEMANORAMA);
                    share.setType("text/plain");
                    String author = null;
                    String socialUrl = null;
                    String title = null;
                    try {
                        // share url and title are only tracked when author details exist
                        if (fragment4.getmArticleDetail().getAuthordetails()
                                .size() > 0) {
                            author = fragment4.getmArticleDetail()
                                    .getAuthordetails().get(0).getAuthorname();
                            socialUrl = fragment4.getmArticleDetail().getShareUrl();
                            title = fragment4.getmArticleDetail().getTitle();
                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The same channel choice as in save(): editor's picks report fromEditorsPick
                    // and the subsection title, and other articles report the home and parent
                    // channels. The author, url and title stay null when there are no author
                    // details.
                    if (fromEditorsPick != null) {
                        TrackerEvents
                                .trackSharedArticle(Tracker.instance(),
                                        SingleDetailActivity.this,
                                        fromEditorsPick,
                                        MMApp.get().getSubsectionTitlelName(), author,
                                        socialUrl, title);
                    } else {
                        TrackerEvents
                                .trackSharedArticle(Tracker.instance(),
                                        SingleDetailActivity.this,
                                        MMApp.get().getHomeChannelName(),
                                        MMApp.get().getParentChannelName(), author,
                                        socialUrl, title);
                    }
                    startActivity(Intent.createChooser(share,
                            getResources().getText(R.string.shareto)));
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
