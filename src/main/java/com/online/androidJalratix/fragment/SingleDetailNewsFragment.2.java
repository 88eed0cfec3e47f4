package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.CommentActivity;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.LoginAlertDialog;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingletonSSO;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.messages.VolleyCommentSuccess;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.MySpinner;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.squareup.otto.Subscribe;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Detail page for a single article inside a paged channel list. It also receives scroll, click and
 * touch callbacks, Taboola load events and Adobe related colours through the interfaces it
 * implements.
 */
public class SingleDetailNewsFragment extends BaseDetailFragment
        implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener,
        View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener,
        BaseDetailFragment.OnAdobecolorReceived {

    public static String ORIGIN = "origin";
    public static String origin = "Direct";
    private int mSessionColor;
    private LinearLayout mLinearAuthorDetail;
    boolean isFromDeeplink = false;
    String authorname;
    Button technicalSpecButton;
    ImageView youtubeicon;
    RelativeLayout linearAuthorDate;
    private LinearLayout layoutBeforeLoading;
    private ViewGroup mRootView;
    private float mRatio = 1.0f;
    private View mDetailsContainer;
    private View mScrollViewChild;
    private ObservableScrollView mScrollView;
    private LinearLayout linearContainer;
    private LinearLayout linearMobvistaContainer;
    private LinearLayout linearTaboolaContainer;
    private ProgressBar mProgressBarAds;

    private ImageButton imageInfoButton;
    private LinearLayout infoLinear;
    private TextView infoTextView;
    private TextView imageCount;
    private TextView pageCount;
    private View action_bar;
    private View mHeaderBackgroundBox;
    private View mHeaderBox;
    private View mHeaderContentBox;
    private View mHeaderShadow;
    private TextView mTitle;
    private Typeface mTypeface;
    private ImageView authorimage;
    private TextView authorTextView;
    private TextView authorDesigantionTextView;
    private ImageView mPhotoView;
    private View mPhotoViewContainer;
    private int position;
    private int size;
    private String articleUrl;
    private String refArticleUrl;
    private String channelClicked;
    private String imageUrl;
    private RelativeLayout progressBarRelative;
    private ProgressBar progressBar;
    private View unableView;
    private TextView unableText;
    private String lastModified;
    private String fromEditorsPick;
    private RelativeLayout literatureRel;
    private TextView dateTextView;
    private FloatingActionMenu fab;
    private FloatingActionButton fabComment;
    private FloatingActionButton fabShare;
    private FloatingActionButton fabAudio;
    private ArrayList<HashMap<String, String>> ratingArray;
    private MySpinner spinner;
    private Button ratingSpinnerButton;
    private ImageView ratingImageView;
    private String lang;
    private ImageView imageTag;
    private User mUser;
    private String cickedPosition;
    private boolean isUserCommented = false;
    private boolean mHasPhoto;
    private ArticleDetail mArticleDetail;
    private boolean isRelatedAdded = false;
    private SharedPreferences settings;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    boolean isSystemFont;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        isSystemFont = MMApp.get().getSystemFont();

        mRootView = (ViewGroup) inflater.inflate(R.layout.detail_news_fragment, container, false);

        // Each argument falls back to a default only when there is no arguments bundle at all.
        // When a bundle exists, a missing "deeplink_lang" gives a null lang, and lang.equals
        // further down would then throw.
        channelClicked = getArguments() != null ? getArguments().getString("channel_clicked") : "";
        articleUrl = getArguments() != null ? getArguments().getString("articleUrl") : "";
        isFromDeeplink = getArguments() != null ? getArguments().getBoolean("deeplink") : false;
        fromEditorsPick = getArguments() != null ? getArguments().getString("from_editorspick") : null;
        refArticleUrl = getArguments() != null ? getArguments().getString("ref_articleUrl") : null;
        origin = getArguments() != null ? getArguments().getString(ORIGIN) : "Direct";
        lang = getArguments() != null ? getArguments().getString("deeplink_lang") : "";

        // Text size and typeface both depend on lang, so lang has to be read before these calls.
        mRatio = MMApp.get().getTextSize(lang);
        mTypeface = MMApp.get().getFont(lang);

        mTypeface = MMApp.get().getFont(lang);
        size = getArguments() != null ? getArguments().getInt("channel_size") : 0;
        position = getArguments() != null ? getArguments().getInt("position") : 0;

        layoutBeforeLoading = mRootView.findViewById(R.id.layoutBeforeLoading);
        layoutBeforeLoading.setVisibility(View.GONE);
        linearAuthorDate = mRootView.findViewById(R.id.linearList);
        youtubeicon = mRootView.findViewById(R.id.youtube);
        youtubeicon.setVisibility(View.GONE);
        youtubeicon.setOnClickListener(this);

        mScrollViewChild = mRootView.findViewById(R.id.scroll_view_child);
        mDetailsContainer = mRootView.findViewById(R.id.details_container);
        mHeaderBox = mRootView.findViewById(R.id.header_session);

        mHeaderContentBox = mRootView.findViewById(R.id.header_session_contents);
        mHeaderBackgroundBox = mRootView.findViewById(R.id.header_background);

        ratingSpinnerButton = mRootView.findViewById(R.id.ratingSpinnerButton);
        ratingImageView = mRootView.findViewById(R.id.ratingImageView);

        technicalSpecButton = mRootView.findViewById(R.id.technicalSpec);
        technicalSpecButton.setOnClickListener(this);

        action_bar = mRootView.findViewById(R.id.action_bar);
        action_bar.setBackgroundColor(mSessionColor);
        action_bar.setVisibility(View.GONE);
        mHeaderShadow = mRootView.findViewById(R.id.header_shadow);

        mTitle = mRootView.findViewById(R.id.session_title);
        if (isSystemFont) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.large_text_size_system));
        }
        mPhotoViewContainer = mRootView.findViewById(R.id.session_photo_container);
        mPhotoView = mRootView.findViewById(R.id.session_photo);
        imageTag = mRootView.findViewById(R.id.imageTag);
        progressBarRelative = mRootView.findViewById(R.id.progressBarRelative);
        progressBarRelative.setVisibility(View.GONE);
        progressBar = mRootView.findViewById(R.id.progressBar);

        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));

        setupCustomScrolling(mRootView);

        mPhotoView.setOnClickListener(this);

        pageCount = mRootView.findViewById(R.id.pageCount);
        // position is zero-based and size is the channel's article count. For example, position 2
        // with size 10 shows "3 of 10".
        pageCount.setText((position + 1) + " of " + size);
        fab = mRootView.findViewById(R.id.fab);
        fab.showMenuButton(true);
        fabAudio = mRootView.findViewById(R.id.fabAudio);
        fabAudio.setOnClickListener(this);
        fabComment = mRootView.findViewById(R.id.fabeComment);
        fabComment.setOnClickListener(this);
        fabShare = mRootView.findViewById(R.id.fabeShare);
        fabShare.setOnClickListener(this);

        // The audio button appears only for the "us" language code.
        if (lang.equals("us")) {
            fabAudio.setVisibility(View.VISIBLE);
        } else {
            fabAudio.setVisibility(View.GONE);
        }
        literatureRel = mRootView.findViewById(R.id.literature_container);

        linearContainer = mRootView.findViewById(R.id.linearContainer);
        linearContainer.setOnTouchListener(this);
        linearMobvistaContainer = mRootView.findViewById(R.id.linearMobVistaContainer);
        linearTaboolaContainer = mRootView.findViewById(R.id.linearTaboolaContainer);
        mProgressBarAds = mRootView.findViewById(R.id.progressBarAds);

        // Below API 21 the indeterminate drawable is tinted through a DrawableCompat wrap and
        // unwrap. From 21 on, a SRC_IN colour filter gives the same solid theme colour.
        if (Build.VERSION.SDK_INT < 21) {
            Drawable drawable = DrawableCompat.wrap(mProgressBarAds.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.thememalayalam_color));
            mProgressBarAds.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            mProgressBarAds.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.thememalayalam_color), PorterDuff.Mode.SRC_IN);
        }

        if (Build.VERSION.SDK_INT < 21) {
            Drawable drawable = DrawableCompat.wrap(mProgressBarAds.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.thememalayalam_color));
            mProgressBarAds.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            mProgressBarAds.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.thememalayalam_color), PorterDuff.Mode.SRC_IN);
        }

        imageInfoButton = mRootView.findViewById(R.id.info_button);
        imageInfoButton.setOnClickListener(this);
        infoLinear = mRootView.findViewById(R.id.infoLinear);
        infoLinear.setOnClickListener(this);
        infoTextView = mRootView.findViewById((R.id.infoTextView));
        infoTextView.setVisibility(View.GONE);
        imageCount = mRootView.findViewById(R.id.imageCount);
        imageCount.setVisibility(View.GONE);
        imageCount.setOnClickListener(this);

        dateTextView = mRootView.findViewById(R.id.date);
        authorTextView = mRootView.findViewById(R.id.author);
        authorDesigantionTextView = mRootView.findViewById(R.id.authorDesigantion);

        authorimage = mRootView.findViewById(R.id.authorimage);
        mLinearAuthorDetail = mRootView.findViewById(R.id.authordetaillinear);
        mLinearAuthorDetail.setOnClickListener(this);

        ratingArray = new ArrayList<>();
        mUser = MMApp.get().getUser_2();

        if (mTypeface != null) {
            mTitle.setTypeface(mTypeface);
            authorTextView.setTypeface(mTypeface);
            authorDesigantionTextView.setTypeface(mTypeface);
        }
        mHeaderBackgroundBox.setBackgroundColor(mSessionColor);
        // The photo container background is derived from the session colour rather than set to it
        // directly.
        mPhotoViewContainer.setBackgroundColor(scaleSessionColorToDefaultBG(mSessionColor));
        mHasPhoto = true;

        unableView = mRootView.findViewById(R.id.unable_connect);
        unableText = mRootView.findViewById(R.id.nonews);
        unableText.setTypeface(FontCache.get("fonts/Roboto-Light.ttf", getActivity()));
        // The view starts with content visible and the error view hidden; the retry button inside
        // the error view reloads the page.
        mScrollViewChild.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        unableView.setVisibility(View.GONE);

        mRootView.findViewById(R.id.retry).setOnClickListener(view -> loadPage());
        getAdobeRelatedColors(isRelatedAdded, this);
        // Placeholder until loaded moods replace it through setButton.
        ratingSpinnerButton.setText("0%");

        // The spinner may not exist yet, so taps before it is created do nothing.
        ratingSpinnerButton.setOnClickListener(v -> {
            if (spinner != null) {
                spinner.performClick();
            }
        });

        return mRootView;
    }

    private void showLoginAlert() {
        // The "postMood" tag is what comes back as "funtioname" in onActivityResult to resume
        // posting after login.
        LoginAlertDialog dialog = new LoginAlertDialog(getActivity(), "postMood");
        dialog.show();
    }

    /**
     * Sends the reader's mood for this article. It does nothing when no user is logged in and
     * shows a toast when offline. The article URL is Base64-encoded the same way as in loadMoods,
     * so the post and the later read refer to the same article.
     */
    private void postMood(String mood) {
        if (MMApp.get().isInternetPresent()) {
            if (mUser != null) {
                Map<String, String> mybody;
                mybody = new HashMap<>();
                mybody.put("news_url", getBase64(articleUrl));
                mybody.put("mood", "" + mood);
                mybody.put("app_id", "YOUR_APP_ID");
                mybody.put("device_type", "ANDROID");
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + mUser.getId_token());
                // Both branches hit the same moods endpoint; isUserCommented only picks which
                // MMApp call sends it. The "postMood" tag and this fragment as sender are what
                // onHttpCommentPostSuccess matches on.
                if (isUserCommented) {
                    MMApp.get().postMood("https://ireact.news.example/moods", headers, mybody, "postMood", this);
                } else {
                    MMApp.get().postComments("https://ireact.news.example/moods", headers, mybody, "postMood", this);
                }
                // Tracking runs as soon as the request is handed off, not when the server confirms
                // it.
                TrackerEvents.trackPostRating(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), mTitle.getText().toString(), authorname, mood, getmArticleDetail().getShareUrl());
            }
        } else {
            Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Replays an action that was interrupted by the login dialog. Only "postMood" is handled,
     * matched without regard to case, and it needs a mood already stored in cickedPosition.
     */
    private void checkFunction(String key) {
        if (key.equalsIgnoreCase("postMood")) {
            if (cickedPosition != null) {
                postMood(cickedPosition);
            }
        }
    }

    /**
     * The extra key is spelled "funtioname" and must match what the login flow puts in the result.
     * The user is fetched again first because logging in may have changed it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.hasExtra("funtioname") && data.getStringExtra("funtioname") != null) {
            mUser = MMApp.get().getUser_2();
            String tocall_func = data.getStringExtra("funtioname");
            if (tocall_func != null) {
                checkFunction(tocall_func);
            }
        }
    }

    /**
     * Otto delivers each event to every registered subscriber. Both the case tag and the sender
     * identity are checked so only this fragment's own mood post reacts.
     */
    @Subscribe
    public void onHttpCommentPostSuccess(VolleyCommentSuccess event) {
        try {
            if (event.mCalledCase.equals("postMood")) {
                if (event.sender.equals(this)) {
                    int responsecode = (int) event.response;
                    // Only 200 and 201 count as success. Moods are reloaded so the button shows
                    // the updated percentages.
                    if (responsecode == 201 || responsecode == 200) {
                        loadMoods(articleUrl);
                        Toast.makeText(contextWeakReference.get(), "Successfully posted your rating.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Opens the comment screen for this article with the dialog opened straight away. Nothing
     * starts while the "unable to connect" view is showing.
     */
    private void doComment() {

        Intent commentIntent = new Intent(activityWeakReference.get(), CommentActivity.class);
        if (mTitle != null) {
            commentIntent.putExtra("titleText", mTitle.getText().toString());
        }
        commentIntent.putExtra("imageDisplay", imageUrl);
        commentIntent.putExtra("lastmodified", lastModified);
        commentIntent.putExtra("allowComment", "Y");
        commentIntent.putExtra("author", authorname);
        commentIntent.putExtra("articleUrl", articleUrl);
        commentIntent.putExtra("shareUrl", mArticleDetail.getShareUrl());
        // "encodedtitle" is the hash of the last path segment. For "a/b/story.html" it hashes
        // "story.html"; a URL with no "/" gives null. If encoding throws, these extras are left
        // out and the screen still opens.
        try {
            commentIntent.putExtra("news_url", getBase64(articleUrl));
            String[] items = articleUrl.split("/");
            commentIntent.putExtra("encodedtitle", items.length > 1 ? Utils.getHash(items[items.length - 1]) : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commentIntent.putExtra("openDialog", true);
        if (unableView.getVisibility() != View.VISIBLE) {
            startActivity(commentIntent);
        }

    }

    /**
     * A null URL sends no request. Without a user the header is the bare "Bearer" with no token.
     * The "loadMoods" tag lets the shared queue find or cancel this request.
     */
    private void loadMoods(String url) {
        if (url != null) {
            url = "https://ireact.news.example/moods?news_url=" + getBase64(url);
            HashMap<String, String> headers = new HashMap<>();
            if (mUser != null) {
                headers.put("Authorization", "Bearer " + mUser.getId_token());
            } else {
                headers.put("Authorization", "Bearer");
            }
            CustomComment request = new CustomComment(url, createMyReqSuccessListener(), createMyReqErrorListener(), headers);
            request.setTag("loadMoods");
            MySingletonSSO.addToRequestQueue(request);
        }
    }

    // Shows the mood with the highest percentage on the rating button.
    private void setButton(ArrayList<HashMap<String, String>> ratingArray) {
        // Index i of the list maps to key "mood_percentage_(i+1)" and to one smiley; entries past
        // the fifth are ignored. Each value must parse as an int, otherwise Integer.parseInt
        // throws. An empty list throws at ratingArray.get(selected).
        int selected = 0;
        int value = 0;
        for (int i = 0; i < ratingArray.size(); i++) {
            HashMap<String, String> temp = ratingArray.get(i);
            if (temp.containsKey("mood_percentage_1")) {
                value = Integer.parseInt(temp.get("mood_percentage_1"));
            }
            switch (i) {
                case 0:
                    if (temp.containsKey("mood_percentage_1")) {
                        int percentage = Integer.parseInt(temp.get("mood_percentage_1"));
                        if (percentage > value) {
                            value = percentage;
                            selected = i;
                        }
                    }
                    break;
                case 1:
                    if (temp.containsKey("mood_percentage_2")) {
                        int percentage = Integer.parseInt(temp.get("mood_percentage_2"));
                        if (percentage > value) {
                            value = percentage;
                            selected = i;
                        }
                    }
                    break;
                case 2:
                    if (temp.containsKey("mood_percentage_3")) {
                        int percentage = Integer.parseInt(temp.get("mood_percentage_3"));
                        if (percentage > value) {
                            value = percentage;
                            selected = i;
                        }
                    }
                    break;
                case 3:
                    if (temp.containsKey("mood_percentage_4")) {
                        int percentage = Integer.parseInt(temp.get("mood_percentage_4"));
                        if (percentage > value) {
                            value = percentage;
                            selected = i;
                        }
                    }
                    break;
                case 4:
                    if (temp.containsKey("mood_percentage_5")) {
                        int percentage = Integer.parseInt(temp.get("mood_percentage_5"));
                        if (percentage > value) {
                            value = percentage;
                            selected = i;
                        }
                    }
                    break;

                default:
                    break;
            }
        }
        // The same index-to-key mapping picks the text and icon. For example, selected 2 with
        // "mood_percentage_3" = "40" shows "40%" with the indifferent smiley. If the key is
        // missing, the button keeps its previous text.
        HashMap<String, String> map = ratingArray.get(selected);
        switch (selected) {
            case 0:
                if (map.containsKey("mood_percentage_1")) {
                    ratingSpinnerButton.setText(map.get("mood_percentage_1") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_ashtonish);
                }
                break;
            case 1:
                if (map.containsKey("mood_percentage_2")) {
                    ratingSpinnerButton.setText(map.get("mood_percentage_2") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_pleasent);
                }
                break;
            case 2:
                if (map.containsKey("mood_percentage_3")) {
                    ratingSpinnerButton.setText(map.get("mood_percentage_3") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_indifferent);
                }
                break;
            case 3:
                if (map.containsKey("mood_percentage_4")) {
                    ratingSpinnerButton.setText(map.get("mood_percentage_4") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_sorry);
                }
                break;
            case 4:
                if (map.containsKey("mood_percentage_5")) {
                    ratingSpinnerButton.setText(map.get("mood_percentage_5") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_worry);
                }
                break;
            default:
                break;
        }
    }


}
