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
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingletonSSO;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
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

/*
* Detail Page in Regional and English
* */
public class DetailNewsFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived  {

    private User mUser;
    boolean isSystemFont;
    private float mRatio = 1.0f;
    private Typeface mTypeface;
    Boolean isYoutubeMainVideo;
    private SharedPreferences settings;
    private String lang;
    RelativeLayout linearAuthorDate;
    Button technicalSpecButton;
    boolean isNotificationHub;
    private String articleLabel;
    private ViewGroup mRootView;
    private ObservableScrollView mScrollView;
    private View mPhotoViewContainer;
    private View mDetailsContainer;
    Button retryButton;
    private FloatingActionMenu fab;
    private FloatingActionButton fabAudio;
    private FloatingActionButton fabComment;
    private FloatingActionButton fabShare;
    private View action_bar;
    private View mScrollViewChild;
    private ImageView mPhotoView;
    private ImageView imageTag;
    private ImageView authorimage;
    private boolean mHasPhoto;
    private View mHeaderBox;
    private View mHeaderContentBox;
    private View mHeaderBackgroundBox;
    private View mHeaderShadow;
    private TextView mTitle;
    private TextView dateTextView;
    private TextView authorTextView;
    private TextView authorDesigantionTextView;
    private TextView web_exclusive;
    private int mSessionColor;
    // Views related to "Unable to load" when articles are fetching
    private View unableView;
    private TextView unableText;
    private RelativeLayout progressBarRelative;
    private ProgressBar progressBar;
    private ImageButton imageInfoButton;
    private LinearLayout infoLinear;
    String authorname;
    private String cickedPosition;
    private String articleUrl;
    private ArrayList<HashMap<String, String>> ratingArray;
    private TextView infoTextView;
    private TextView imageCount;
    private LinearLayout mLinearAuthorDetail;
    private MySpinner spinner;
    private Button ratingSpinnerButton;
    private ImageView ratingImageView;
    private int size;//num of articles fetched
    ImageView youtubeicon;
    private LinearLayout layoutBeforeLoading;
    private int position;
    private TextView pageCount;
    private String imageUrl;
    private String channelClicked;
    private String lastModified;

    private LinearLayout linearContainer;
    LinearLayout linearNextContainer;
    private LinearLayout linearMobvistaContainer;
    private LinearLayout linearTaboolaContainer;
    private ProgressBar mProgressBarAds;
    private boolean isUserCommented = false;
    private Article articleNext;
    private RelativeLayout literatureRel;

    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        mRatio = MMApp.get().getTextSize(lang);
        mTypeface = MMApp.get().getFont(lang);
        isSystemFont = MMApp.get().getSystemFont();
        isYoutubeMainVideo = false;
        mRootView = (ViewGroup) inflater.inflate(R.layout.detail_news_fragment, container, false);
        // These defaults apply only when there is no arguments bundle. If the bundle exists but
        // lacks a key, getString returns null and getInt returns 0.
        channelClicked = (getArguments() != null) ? getArguments().getString("channel_clicked") : "";
        articleUrl = (getArguments() != null) ? getArguments().getString("articleUrl") : "";
        articleLabel = (getArguments() != null) ? getArguments().getString("label") : "na";
        size = (getArguments() != null) ? getArguments().getInt("channel_size") : 0;
        position = (getArguments() != null) ? getArguments().getInt("position") : 0;
        isNotificationHub = getArguments() != null && getArguments().getBoolean("origin");
        try {
            // Any failure, such as a null arguments bundle or a value that is not an Article, is
            // caught and leaves articleNext null. The view is still built.
            articleNext = (Article) getArguments().getSerializable("articlenext");
        } catch (Exception e) {
            e.printStackTrace();
        }

        layoutBeforeLoading = (LinearLayout) mRootView.findViewById(R.id.layoutBeforeLoading);
        layoutBeforeLoading.setVisibility(View.GONE);

        mScrollViewChild = mRootView.findViewById(R.id.scroll_view_child);
        mDetailsContainer = mRootView.findViewById(R.id.details_container);

        mHeaderBox = mRootView.findViewById(R.id.header_session);
        mHeaderContentBox = mRootView.findViewById(R.id.header_session_contents);//part of header_session , which has background photo and some comtents

        mHeaderBackgroundBox = mRootView.findViewById(R.id.header_background);
        web_exclusive = (TextView) mRootView.findViewById(R.id.web_exclusive);

        youtubeicon = (ImageView) mRootView.findViewById(R.id.youtube);
        youtubeicon.setVisibility(View.GONE);
        youtubeicon.setOnClickListener(this);

        retryButton = (Button) mRootView.findViewById(R.id.retry);
        retryButton.setOnClickListener(this);

        fabAudio = mRootView.findViewById(R.id.fabAudio);
        fabAudio.setOnClickListener(this);
        fabComment = mRootView.findViewById(R.id.fabeComment);
        fabComment.setOnClickListener(this);
        fabShare = mRootView.findViewById(R.id.fabeShare);
        fabShare.setOnClickListener(this);
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        // The audio button is shown only for the "us" locale, which is also the default when no
        // locale is stored.
        if (lang.equals("us")) {
            fabAudio.setVisibility(View.VISIBLE);
        } else {
            fabAudio.setVisibility(View.GONE);
        }
        linearAuthorDate = mRootView.findViewById(R.id.linearList);
        ratingSpinnerButton = (Button) mRootView.findViewById(R.id.ratingSpinnerButton);
        ratingImageView = (ImageView) mRootView.findViewById(R.id.ratingImageView);
        technicalSpecButton = (Button) mRootView.findViewById(R.id.technicalSpec);
        technicalSpecButton.setOnClickListener(this);

        // Magic actionBar stuff
        action_bar = (View) mRootView.findViewById(R.id.action_bar);
        action_bar.setBackgroundColor(mSessionColor);
        action_bar.setVisibility(View.GONE);
        mHeaderShadow = mRootView.findViewById(R.id.header_shadow);
        mTitle = (TextView) mRootView.findViewById(R.id.session_title);
        // With the system font, the title size comes from an integer resource applied in sp, not
        // from the app font scale.
        if (isSystemFont)
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.large_text_size_system));
        mPhotoViewContainer = mRootView.findViewById(R.id.session_photo_container);

        mPhotoView = (ImageView) mRootView.findViewById(R.id.session_photo);

        imageTag = (ImageView) mRootView.findViewById(R.id.imageTag);
        imageTag.setOnClickListener(this);
        literatureRel = (RelativeLayout) mRootView.findViewById(R.id.literature_container);
        progressBar = (ProgressBar) mRootView.findViewById(R.id.pb);

        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
        progressBarRelative = (RelativeLayout) mRootView.findViewById(R.id.progressBarRelative);
        progressBarRelative.setVisibility(View.GONE);
        setupCustomScrolling(mRootView);
        mPhotoView.setOnClickListener(this);
        pageCount = (TextView) mRootView.findViewById(R.id.pageCount);
        // Position is zero-based. For position 0 and size 5 this shows "1 of 5".
        pageCount.setText((position + 1) + " of " + size);

        fab = (FloatingActionMenu) mRootView.findViewById(R.id.fab);
        // The menu starts hidden without animation.
        fab.hideMenuButton(false);

        linearContainer = (LinearLayout) mRootView.findViewById(R.id.linearContainer);
        linearContainer.setOnTouchListener(this);
        linearNextContainer = (LinearLayout) mRootView.findViewById(R.id.linearNextContainer);
        linearNextContainer.setOnTouchListener(this);
        linearMobvistaContainer = (LinearLayout) mRootView.findViewById(R.id.linearMobVistaContainer);
        linearTaboolaContainer = (LinearLayout) mRootView.findViewById(R.id.linearTaboolaContainer);
        mProgressBarAds = (ProgressBar) mRootView.findViewById(R.id.progressBarAds);
        // Below API 21, the loader is tinted by wrapping it with DrawableCompat. From API 21 on, a
        // SRC_IN color filter applies the same theme color.
        if (Build.VERSION.SDK_INT < 21) {
            Drawable wrapDrawable = DrawableCompat.wrap(mProgressBarAds.getIndeterminateDrawable());
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getContext(), R.color.thememalayalam_color));
            mProgressBarAds.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
        } else
            mProgressBarAds.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.thememalayalam_color), PorterDuff.Mode.SRC_IN);

        imageInfoButton = (ImageButton) mRootView.findViewById(R.id.info_button);
        imageInfoButton.setOnClickListener(this);
        infoLinear = (LinearLayout) mRootView.findViewById(R.id.infoLinear);
        infoLinear.setOnClickListener(this);
        infoTextView = (TextView) mRootView.findViewById(R.id.infoTextView);
        infoTextView.setVisibility(View.GONE);
        imageCount = (TextView) mRootView.findViewById(R.id.imageCount);
        imageCount.setVisibility(View.GONE);
        imageCount.setOnClickListener(this);
        dateTextView = (TextView) mRootView.findViewById(R.id.date);
        authorTextView = (TextView) mRootView.findViewById(R.id.author);
        authorDesigantionTextView = (TextView) mRootView.findViewById(R.id.authorDesigantion);
        authorimage = (ImageView) mRootView.findViewById(R.id.authorimage);

        mLinearAuthorDetail = (LinearLayout) mRootView.findViewById(R.id.authordetaillinear);
        mLinearAuthorDetail.setOnClickListener(this);
        ratingArray = new ArrayList<>();
        mUser = MMApp.get().getUser_2();
        if (mTypeface != null) {
            mTitle.setTypeface(mTypeface);
            authorTextView.setTypeface(mTypeface);
            authorDesigantionTextView.setTypeface(mTypeface);
        }
        mHeaderBackgroundBox.setBackgroundColor(mSessionColor);
        mPhotoViewContainer.setBackgroundColor(scaleSessionColorToDefaultBG(mSessionColor));

        // mHasPhoto is set before loadPage so the header is laid out with room for a photo.
        mHasPhoto = true;

        // Views related to "Unable to load" when articles are fetching
        unableView = (View) mRootView.findViewById(R.id.unable_to_load_view);
        unableText = (TextView) mRootView.findViewById(R.id.nonews);
        // The content is made visible and the error view hidden before loadPage runs, so a load
        // failure can switch them back.
        mScrollViewChild.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        unableView.setVisibility(View.GONE);
        loadPage();

        // "0%" is a placeholder until loadMoods returns and setButton sets the top mood.
        ratingSpinnerButton.setText("0%");
        // The button forwards its click to the spinner and does nothing until a spinner exists.
        ratingSpinnerButton.setOnClickListener(view -> {
            if (spinner != null)
                spinner.performClick();
        });


        return mRootView;

    }






    /**
     * Sign-in is started with the "postMood" function name; onActivityResult uses that name to
     * replay the rating.
     */
    private void showLoginAlert() {
        Utils.gotoSSO("postMood", getActivity());
    }

    private void postMood(String position) {

        if (MMApp.get().isInternetPresent()) {
            if (mUser != null) {
                // The chosen mood is kept so checkFunction can post it again after sign-in
                // returns. With no signed-in user, nothing is posted and the position is not
                // stored.
                cickedPosition = position;
                Map<String, String> params = new HashMap<>();
                // The article URL is Base64-encoded the same way loadMoods builds its query, so
                // the posted mood and the fetched moods refer to the same key.
                params.put("news_url", getBase64(articleUrl));
                params.put("mood", "" + position);
                params.put("app_id", "APP_ID_PLACEHOLDER");
                params.put("device_type", "ANDROID");
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + mUser.getId_token());

                // Both branches hit the same endpoint with the same "postMood" tag. The result
                // comes back through onHttpCommentPostSuccess.
                if (isUserCommented) {

                    MMApp.get().postMood("https://ireact.news.example/moods", headers, params, "postMood", this);
                } else {

                    MMApp.get().postComments("https://ireact.news.example/moods", headers, params, "postMood", this);
                }
                TrackerEvents.trackPostRating(Tracker.instance() , getContext(), MMApp.get().getParentChannelName(),
                        MMApp.get().getSubsectionTitlelName(), mTitle.getText().toString(),
                        authorname, position, getmArticleDetail().getShareUrl());
            }
        } else {
            // Offline taps only show a toast; no position is stored for a later retry.
            Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only "postMood" is replayed. Any other function name is ignored, as is a null
     * cickedPosition, meaning no mood was picked before sign-in.
     */
    private void checkFunction(String functionName) {
        if (functionName.equalsIgnoreCase("postMood")) {
            if (cickedPosition != null) {
                postMood(cickedPosition);
            }
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry a non-null "funtioname" extra refresh the user and replay an
        // action. The key is matched exactly as spelled. The user is read again because sign-in
        // may have changed it.
        if (data != null && data.hasExtra("funtioname") && data.getStringExtra("funtioname") != null) {
            mUser = MMApp.get().getUser_2();
            String functionName = data.getStringExtra("funtioname");
            if (functionName != null) {
                checkFunction(functionName);
            }
        }
    }

    @Subscribe
    public void onHttpCommentPostSuccess(VolleyCommentSuccess response) {
        try {
            // Otto delivers this event to every registered subscriber, so both the call tag and
            // the sender are checked; only the fragment that posted the mood reloads and shows the
            // toast. A non-Integer response or a null field is caught below and ignored.
            if (response.mCalledCase.equals("postMood") && response.sender.equals(this)) {
                int statusCode = (Integer) response.response;
                // 200 and 201 both count as success. Moods are fetched again so the button shows
                // the new top percentage.
                if (statusCode == 201 || statusCode == 200) {
                    loadMoods(articleUrl);

                    Toast.makeText(contextWeakReference.get(), "Successfully posted your rating.", Toast.LENGTH_SHORT).show();

                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the comment screen intent from the current article's title, image, author and URLs.
     */
    private void doComment() {

        Intent intent = new Intent(activityWeakReference.get(), CommentActivity.class);


        if (mTitle != null) {
            intent.putExtra("titleText", mTitle.getText().toString());
        }
        intent.putExtra("imageDisplay", imageUrl);
        intent.putExtra("lastmodified", lastModified);
        intent.putExtra("allowComment", "Y");
        intent.putExtra("author", authorname);
        intent.putExtra("articleUrl", articleUrl);
        intent.putExtra("shareUrl", getmArticleDetail().getShareUrl());

        try {
            // The hash uses the last path segment. For "a/b/story.html" it hashes "story.html". A
            // trailing slash is dropped by split, so "a/b/" hashes "b". A URL with no slash leaves
            // encodedtitle null.
            String[] splits = articleUrl.split("/");
            String tempStr = null;
            if (splits.length > 1) {
                tempStr = Utils.getHash(splits[splits.length - 1]);
            }
            intent.putExtra("encodedtitle", tempStr);
            intent.putExtra("news_url", getBase64(articleUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }

        intent.putExtra("openDialog", true);

        // The comment screen opens only while the "unable to load" view is hidden, so there is
        // always an article to comment on.
        if (unableView.getVisibility() != View.VISIBLE) {
            startActivity(intent);
        }

    }

    private void loadMoods(String url) {
        if (url != null) {
            String url_ = "https://ireact.news.example/moods?news_url=" + getBase64(url);

            HashMap<String, String> headers = new HashMap<>();
            if (mUser != null) {
                // Without a signed-in user, the request is still sent with a bare "Bearer" header
                // rather than being skipped.
                headers.put("Authorization", "Bearer" + " " + mUser.getId_token());
            } else {
                headers.put("Authorization", "Bearer");
            }

            CustomComment customComment = new CustomComment(url_, createMyReqSuccessListener(), createMyReqErrorListener(), headers);
            // The tag marks this request in the shared queue by its call name.
            customComment.setTag("loadMoods");
            MySingletonSSO.addToRequestQueue(customComment);

        }
    }

    /**
     * Finds the mood with the highest percentage and shows its value and smiley on the rating
     * button.
     */
    private void setButton(ArrayList<HashMap<String, String>> arrayList) {

        int value = 0;
        int valuePos = 0;
        // Entry i is read with key mood_percentage_(i+1). A later entry replaces the current pick
        // only when strictly greater, so on a tie the earlier index wins.
        for (int i = 0; i < arrayList.size(); i++) {
            HashMap<String, String> hashMap = arrayList.get(i);
            if (hashMap.containsKey("mood_percentage_1")) {
                value = Integer.parseInt(hashMap.get("mood_percentage_1"));
            }
            switch (i) {
                case 0:
                    if (hashMap.containsKey("mood_percentage_1")) {
                        int value2 = Integer.parseInt(hashMap.get("mood_percentage_1"));
                        if (value2 > value) {
                            value = value2;
                            valuePos = i;
                        }
                    }
                    break;
                case 1:
                    if (hashMap.containsKey("mood_percentage_2")) {
                        int value2 = Integer.parseInt(hashMap.get("mood_percentage_2"));
                        if (value2 > value) {
                            value = value2;
                            valuePos = i;
                        }
                    }
                    break;
                case 2:
                    if (hashMap.containsKey("mood_percentage_3")) {
                        int value2 = Integer.parseInt(hashMap.get("mood_percentage_3"));
                        if (value2 > value) {
                            value = value2;
                            valuePos = i;
                        }
                    }
                    break;
                case 3:
                    if (hashMap.containsKey("mood_percentage_4")) {
                        int value2 = Integer.parseInt(hashMap.get("mood_percentage_4"));
                        if (value2 > value) {
                            value = value2;
                            valuePos = i;
                        }
                    }
                    break;
                case 4:
                    if (hashMap.containsKey("mood_percentage_5")) {
                        int value2 = Integer.parseInt(hashMap.get("mood_percentage_5"));
                        if (value2 > value) {
                            value = value2;
                            valuePos = i;
                        }
                    }
                    break;
                default:
                    break;
            }


        }
        // valuePos starts at 0, so an empty list makes this get throw IndexOutOfBoundsException;
        // callers must pass at least one entry.
        HashMap<String, String> hashMap = arrayList.get(valuePos);
        // Index-to-key mapping matches the loop: index 0 uses mood_percentage_1 and the astonished
        // smiley, up to index 4 with mood_percentage_5 and the worry smiley. If the key is
        // missing, the button text and image keep their previous values.
        switch (valuePos) {// to set textview and imageview on spinner
            case 0:
                if (hashMap.containsKey("mood_percentage_1")) {
                    ratingSpinnerButton.setText(hashMap.get("mood_percentage_1") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_ashtonish);
                }
                break;
            case 1:
                if (hashMap.containsKey("mood_percentage_2")) {
                    ratingSpinnerButton.setText(hashMap.get("mood_percentage_2") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_pleasent);
                }
                break;
            case 2:
                if (hashMap.containsKey("mood_percentage_3")) {
                    ratingSpinnerButton.setText(hashMap.get("mood_percentage_3") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_indifferent);
                }
                break;
            case 3:
                if (hashMap.containsKey("mood_percentage_4")) {
                    ratingSpinnerButton.setText(hashMap.get("mood_percentage_4") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_sorry);
                }
                break;
            case 4:
                if (hashMap.containsKey("mood_percentage_5")) {
                    ratingSpinnerButton.setText(hashMap.get("mood_percentage_5") + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_worry);
                }
                break;
            default:
                break;
        }

    }

}
