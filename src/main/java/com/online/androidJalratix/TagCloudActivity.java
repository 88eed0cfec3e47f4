/*
 * Shows up to 30 tags as a TagCloudView sized to the full display, then opens a tag's news list
 * when one is tapped. Tags come either straight from the "tags" extra or, when a "url" extra is
 * given, from a request whose reply arrives on the event bus as TagSuccessMessage or
 * TagErrorMessage. The activity is registered on the bus only between onResume and onPause, so
 * replies are handled only while it is resumed. Both the view and the tap are logged through the
 * tracker, with channel names read from MMApp.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.androidJalratix.ui.customview.tagCloud.Tag;
import com.online.AndroidJalratix.view.TagCloudView;
import com.online.AndroidJalratix.volleyextensions.TagErrorMessage;
import com.online.AndroidJalratix.volleyextensions.TagSuccessMessage;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TagCloudActivity extends A4TActivity implements
        TagCloudView.onTagClickListener, View.OnClickListener {
    private TagCloudView mTagCloudView;
    LinearLayout container;
    int height;
    int width;
    ArrayList<String> tagArray;
    String loadPageUrl;
    ProgressBar progressBar;
    private String articleType;
    private String title;
    private boolean isFromSection;
    /**
     * Intent extra key; when it is true, tags loaded from a URL are tracked with type "section"
     * rather than "article".
     */
    public final static String FROM_SECTION = "from_section";
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        contextWeakReference = new WeakReference<Context>(
                getApplicationContext());
        activityWeakReference = new WeakReference<Activity>(this);
        setContentView(R.layout.tag_cloud_activity);
        ImageButton ib = (ImageButton) findViewById(R.id.backbutton);
        ib.setOnClickListener(this);
        container = (LinearLayout) findViewById(R.id.container);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        TextView title_head = (TextView) findViewById(R.id.title_head);
        title_head.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf",
                TagCloudActivity.this));

        // Full display size in pixels, passed to TagCloudView in createTag.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        // checking for tagcloud from
        // article and section.
        Intent intent = getIntent();
        if (intent != null) {
            isFromSection = intent.getBooleanExtra(FROM_SECTION, false);
            // if intent contains url and it will load from server
            // or else it will load tag from Intent
            if (intent.hasExtra("url")) {
                loadPageUrl = intent.getStringExtra("url");
                // "url" takes priority; a present but null url loads nothing and does not fall
                // back to "tags".
                if (loadPageUrl != null) {
                    loadPage(loadPageUrl);
                }
            } else if (intent.hasExtra("tags")) {
                // On this path articleType and title are still null when the view is tracked.
                trackViewedTag();
                ArrayList<TagBean> tagArray = (ArrayList<TagBean>) intent
                        .getSerializableExtra("tags");
                if (tagArray != null) {
                    createTag(tagArray);
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, so no menu event reaches the superclass.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MMApp.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);
    }

    /**
     * The progress bar stays visible until getTagMessage or getTagError hides it.
     */
    private void loadPage(String url) {
        progressBar.setVisibility(View.VISIBLE);
        MMApp.get().callTagApi(url);
    }

    @Subscribe
    public void getTagMessage(
            TagSuccessMessage<ArticleMainObject[]> tagSuccessMessage) {
        progressBar.setVisibility(View.GONE);
        if (tagSuccessMessage != null) {
            // The reply is used only if its runtime class is ArticleMainObject[], compared by
            // simple name; any other type is ignored, with the bar already hidden.
            String key = (ArticleMainObject[].class).getSimpleName();
            if (tagSuccessMessage.mResponse != null
                    && tagSuccessMessage.mResponse.getClass().getSimpleName()
                    .equals(key)) {
                ArticleMainObject[] articleObjectDatas = tagSuccessMessage.mResponse;
                if (articleObjectDatas == null) {
                    return;
                }
                if (articleObjectDatas.length > 0) {
                    // Only the first object's article supplies the title and the tags; an empty
                    // array shows nothing.
                    Articles article = articleObjectDatas[0].getArticles();
                    title = article != null ? article.getTitle() : null;
                    if (isFromSection) {
                        articleType = "section";
                    } else {
                        articleType = "article";
                    }
                    trackViewedTag();
                    if (article != null) {
                        createTag(article.getTags());
                    }
                }

            }
        }
    }

    @Subscribe
    public void getTagError(TagErrorMessage tagErrorMessage) {
        progressBar.setVisibility(View.GONE);
        // Uses the application context held by the weak reference; the toast text is fixed.
        Toast.makeText(contextWeakReference.get(), "No tag available",
                Toast.LENGTH_SHORT).show();

    }

    public void createTag(ArrayList<TagBean> tagArray) {
        // More than one tag is needed, so a list of exactly one tag shows no cloud.
        if (tagArray != null && (tagArray.size() >1) ) {
            List<Tag> tagList = new ArrayList<Tag>();
            int i = 0;
            for (TagBean tag : tagArray) {
                // i is incremented before the check, so tags 1 to 30 are added and the 31st breaks
                // the loop. Example: 45 tags give a cloud of 30.
                if (++i > 30) {
                    break;
                }
                tagList.add(new Tag(tag.getTagName(), tag.getTagId()));
            }


            mTagCloudView = new TagCloudView(contextWeakReference.get(), width,
                    height, tagList);
            mTagCloudView.requestFocus();
            mTagCloudView.setFocusableInTouchMode(true);

            mTagCloudView.setOnTagClickListener(this);
            // Each call adds a new view to the container.
            container.addView(mTagCloudView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTagCloudView != null) {
            mTagCloudView.removeCallBack();
        }
        // Fields are cleared after the view's callbacks are removed, so the destroyed activity
        // keeps no views or contexts.
        mTagCloudView = null;
        tagArray = null;
        loadPageUrl = null;
        progressBar = null;
        container = null;
        contextWeakReference = null;
        activityWeakReference = null;
    }

    @Override
    public void onTagClick(String url, String tagName) {
        // When the parent channel equals the home channel, the subsection title moves up to parent
        // and the sub name is dropped. Example: home "A", parent "A", subsection "B" are tracked
        // as home "A", parent "B", sub null.
        String parentChannelName = MMApp.get().getParentChannelName();
        String homeChannelName = MMApp.get().getHomeChannelName();
        String subTagName = MMApp.get().getSubsectionTitlelName();
        if(parentChannelName !=null && homeChannelName != null) {
            if (parentChannelName.equals(homeChannelName)) {
                parentChannelName = subTagName;
                subTagName = null;
            }
        }
        AdobeAnalyticsUtil.trackArticleTagClickDetail(this, tagName, homeChannelName, parentChannelName, subTagName);
        TrackerEvents.trackTagCloudClicked(Tracker.instance(), TagCloudActivity.this, articleType, title, tagName, homeChannelName, parentChannelName, subTagName, loadPageUrl);
        Intent intent = new Intent(activityWeakReference.get(),
                TagCloudNewsListActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", tagName);
        // finish only marks this activity to close, so the startActivity on the next line still
        // runs from it.
        activityWeakReference.get().finish();
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbutton) {
            onBackPressed();
        }

    }

    /**
     * Same channel-name adjustment as onTagClick; title and articleType are whatever getTagMessage
     * has set, or null.
     */
    private void trackViewedTag() {
        String parentChannelName = MMApp.get().getParentChannelName();
        String homeChannelName = MMApp.get().getHomeChannelName();
        String subTagName = MMApp.get().getSubsectionTitlelName();
        if(parentChannelName !=null && homeChannelName != null) {
            if (parentChannelName.equals(homeChannelName)) {
                parentChannelName = subTagName;
                subTagName = null;
            }
        }
        TrackerEvents.trackTagCloudViewed(Tracker.instance(), TagCloudActivity.this, articleType, title, loadPageUrl, homeChannelName, parentChannelName, subTagName);
    }

}
