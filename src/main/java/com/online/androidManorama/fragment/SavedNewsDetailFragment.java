/*
 * Shows one saved article inside a pager of saved news. It asks the app to read the stored article
 * JSON for its position, takes the reply from the event bus, parses it with Gson and builds the
 * page in code, paragraph by paragraph, with inline photos, videos, promos, ads, related articles
 * and a mood-rating drop-down. A scroll view drives a parallax header, the floating action menu
 * and a read-depth measure, and two-finger pinches resize every text view in textViewList. Mood
 * ratings are loaded and posted with Volley, and post results come back through the bus.
 * Visibility and lifecycle callbacks send article-view and time-spent tracking events.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.renvofen.lens.tracker.LifecycleHandler;
import com.online.AndroidJalratix.AuthorProfileFragment;
import com.online.AndroidJalratix.CarouselViewerActivity;
import com.online.AndroidJalratix.CommentActivity;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.ImageViewerActivity;
import com.online.AndroidJalratix.LoginAlertDialog;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingletonSSO;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SavedNewsViewpagerActivity;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.BitmapTransform;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.AdParameter;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.FasttrackSpecification;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.PromoBlock;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.beans.YoutubeVideo;
import com.online.AndroidJalratix.beans.promoarticle.promoStories;
import com.online.AndroidJalratix.beans.slideshow.Slideshow;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.detailpage.DetailPageDataProcessor;
import com.online.AndroidJalratix.messages.ReceiveArticleDetailMessage;
import com.online.AndroidJalratix.messages.VolleyCommentRequestFailed;
import com.online.AndroidJalratix.messages.VolleyCommentSuccess;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.CustomViewPager;
import com.online.AndroidJalratix.view.LPreviewUtils;
import com.online.AndroidJalratix.view.LPreviewUtilsBase;
import com.online.AndroidJalratix.view.MySpinner;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.taboola.android.TaboolaWidget;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedNewsDetailFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView
        .ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {
    /**
     * Width-to-height ratio for the header photo. The metric methods divide the photo view's width
     * by it, so a view 1080 pixels wide gives 607 pixels before the cap of two thirds of the root
     * height and the 30-pixel trim.
     */
    private static final float PHOTO_ASPECT_RATIO = 1.7777777f;

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String ARTICLE_URL = "articleUrl";
    private static final String CHANNEL_SIZE = "channel_size";

    private static final String CHANNEL_CLICKED = "channel_clicked";
    /**
     * Filled by setFasttrackSpec from the parsed article. It is handed to the technical-spec
     * dialog when technicalSpecButton is clicked.
     */
    ArrayList<FasttrackSpecification> fasttrackSpecifications;
    boolean isVdopiaAdded;
    private SpinnerAdapter ratingAdapter;
    /**
     * Holds up to five maps, one per mood in order. Each map has mood_count_N and
     * mood_percentage_N, where N is its index plus one, and on the success path also the user's
     * own mood under userMood. The three mood listeners rebuild it, and SpinnerAdapter and
     * setButton read it.
     */
    private ArrayList<HashMap<String, String>> ratingArray;
    /**
     * Weak references let the activity and its context be collected while callbacks or adapters
     * that hold these fields are still alive. onDestroy sets both to null.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private String channelClicked;
    ImageView youtubeicon;
    private String articleUrl;
    private Typeface mTypeface;
    private static final String KEY_POSITION = "position";
    private String lang;
    private View nativeadView;
    private View mScrollViewChild;
    private ViewGroup mRootView;
    /**
     * Finger distance and text ratio captured when the second finger goes down. onTouch scales the
     * text relative to these for the rest of the pinch.
     */
    private int mBaseDist;
    private float mBaseRatio;
    private int mHeaderHeightPixels;
    /**
     * Gap-fill state from the previous scroll pass. onScrollChanged animates the header background
     * only when this value flips.
     */
    private boolean mGapFillShown;
    private ObservableScrollView mScrollView;
    private MySpinner spinner;
    private LPreviewUtilsBase mLPreviewUtils;

    private TextView mTitle;
    private View mPhotoViewContainer;
    private ImageView mPhotoView;
    private ImageView imageTag;
    private View action_bar;
    private RelativeLayout progressBarRelative;
    private ProgressBar progressBar;
    private View mHeaderBox;
    private View mHeaderContentBox;
    private View mHeaderBackgroundBox;
    private View mDetailsContainer;
    private TextView authorTextView, authorDesigantionTextView, pageCount, dateTextView, infoTextView;
    private ImageView authorimage;
    private ImageButton imageInfoButton;
    /**
     * Full header elevation in pixels from the dimension resource. onScrollChanged scales it by a
     * 0 to 1 progress value.
     */
    private float mMaxHeaderElevation;
    private int mSessionColor;
    private boolean mHasPhoto;
    private int mPhotoHeightPixels;
    private LinearLayout linearMobvistaContainer, mLinearAuthorDetail, infoLinear, linearContainer, linearTaboolaContainer;
    private LinearLayout linear;
    private LinearLayout layoutBeforeLoading;
    private RelativeLayout literatureRel;
    Button technicalSpecButton;
    Button retryButton;
    private ProgressBar mProgressBarAds;
    private User mUser;
    /**
     * Mood number picked in the spinner, as a string from 1 to 5. It is kept so checkFunction can
     * still post it after the login dialog returns.
     */
    private String cickedPosition;
    /**
     * Every text view added by addToLinearTextView and addToLinearTextAdParam. Pinch zoom,
     * onResume and setUserVisibleHint resize all of them to mRatio + 13 sp.
     */
    private ArrayList<TextView> textViewList;
    /**
     * Text size offset in sp, and shown text uses mRatio + 13. It starts at 1, onCreateView
     * replaces it with the app-wide value for the language, and onPause saves it to preferences.
     */
    private float mRatio = 1.0f;
    private TaboolaWidget mTaboolaView;
    private FloatingActionMenu fab;
    private FloatingActionButton fabComment, fabAudio, fabShare;
    private TextView imageCount, web_exclusive;
    private TextView unableText;
    private View unableView;
    /**
     * Photos handed to the image viewer, built near the end of createUIElements. An optional video
     * entry comes first, then the lead image and the article's extra photos.
     */
    private ArrayList<MorePhoto> morePhotosMain;
    private String videoImage;
    /**
     * Carousel items from the saved article. When the article has any, getArticleDetail puts a
     * lead-image entry first. A non-empty list changes the image count and makes the caption tap
     * open the carousel viewer.
     */
    private ArrayList<Carousel> carouselArrayList;
    private ActionBar actionbar;
    /**
     * Index of this page among size saved articles. It also matches the database reply and keys
     * the Taboola map.
     */
    private int position;
    private int size;
    private SharedPreferences settings;
    private boolean isVideoAvailable;
    /**
     * Delimiter that splits the article content into paragraph chunks. loadPage sets it before the
     * reply can arrive.
     */
    private String splitString, appendString;
    /**
     * Raw saved-article JSON from the database reply, kept for getSaveDetails.
     */
    private String json;
    private String articleDetailTitle;
    /**
     * Number of paragraph chunks. Photos, promos, videos and slideshows whose paragraph number is
     * greater than this are appended after the text.
     */
    int paraGraphLength;
    private List<WebView> webViews;
    private TextToSpeechFragment audioFragment;
    private int mLastSpinnerPosition = 0;
    private boolean stop = false;
    int photoAdded = 0;
    /**
     * When true, every layout pass keeps the header photo and title and resizes them.
     * createUIElements sets it to false for book articles, so the layout listener collapses the
     * header with removePhotoAndTitle instead.
     */
    boolean isSetGlobalListner = true;
    Boolean isNativeadsadded = false;

    private ArrayList<TagBean> tagBeanArrayList;
    private AdView mAdView, mAdView2;
    public HashMap<Integer, Boolean> nativePositions = new HashMap<>();
    /**
     * Positions that have already requested the bottom Taboola widget. onScrollBottomReached adds
     * the current position, so the widget is requested at most once per page.
     */
    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap<>();

    private String imageUrl;
    /**
     * Set when the mood response holds a user_mood entry. postMood then goes through
     * MMApp.postMood rather than MMApp.postComments.
     */
    private boolean isUserCommented = false;
    private String lastModified;
    private Button ratingSpinnerButton;
    private ImageView ratingImageView;
    String shareUrl;
    String youTubePosterImage;
    private ArticleDetail mArticleDetail;
    String authorname;

    /**
     * Theme attribute array used by calculateActionBarSize to read the action bar height.
     */
    private static final int[] RES_IDS_ACTION_BAR_SIZE = {android.R.attr.actionBarSize};
    /**
     * Brightness factor that darkens the session colour behind the photo, applied by
     * scaleSessionColorToDefaultBG.
     */
    private static final float SESSION_BG_COLOR_SCALE_FACTOR = 0.65f;
    boolean isSystemFont,isYoutubeMainVideo;
    /**
     * Multiplies the header clearance to get how far before the photo's bottom the header
     * background starts to grow. A clearance of 100 pixels gives 150.
     */
    private static final float GAP_FILL_DISTANCE_MULTIPLIER = 1.5f;
    /**
     * Change in finger distance, in pixels, that doubles or halves the text ratio in onTouch.
     */
    private static final float STEP = 200.0f;
    /**
     * Space between the action bar bottom and the header content. It is the action bar height
     * minus the header's top padding, and it feeds the header position, the gap fill and the
     * elevation ramp.
     */
    private int mHeaderTopClearance;
    String videoid;
    private int totalScrollViewHeight;
    /**
     * Deepest read depth reached so far, as a percentage of the scroll content. sendPingEvent
     * reports it.
     */
    private double finalDepthValue = 0;
    /**
     * Paragraph chunks of the content, passed to the host activity's audio dialog by the audio
     * button.
     */
    private String[] AudioArray;
    /**
     * Gallery slides parsed from the article. The header photo and the play button open these in
     * the slideshow viewer.
     */
    ArrayList<SlideshowArticle_> mSlides;
    /**
     * Set by onScrollChanged and read by setActionBarTranparentColor to show or hide the in-page
     * action bar.
     */
    private boolean isActionBarVisible;
    /**
     * Cache for getTagList, built on its first call once an article is present.
     */
    private String tagNames;

    /**
     * Returns the action bar size in pixels.
     */
    private static int calculateActionBarSize(Context context) {
        if (context == null) {
            return 0;
        }

        Resources.Theme curTheme = context.getTheme();
        if (curTheme == null) {
            return 0;
        }

        // The attribute array is recycled right after the dimension is read, because
        // obtainStyledAttributes hands out a pooled object. The value is truncated to whole
        // pixels.
        TypedArray att = curTheme.obtainStyledAttributes(RES_IDS_ACTION_BAR_SIZE);
        if (att == null) {
            return 0;
        }

        float size = att.getDimension(0, 0);
        att.recycle();
        return (int) size;
    }

    /**
     * Gives the linear position of value between min and max, without clamping. Value 450 with min
     * 400 and max 500 gives 0.5, and 350 gives -0.5. Equal bounds throw instead of dividing by
     * zero, so callers must keep min and max apart.
     */
    private static float getProgress(int value, int min, int max) {
        if (min == max) {
            throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min + ")");
        }

        return (float) (value - min) / (max - min);
    }

    /**
     * Multiplies each RGB channel by factor, rounding to the nearest integer, and scales alpha too
     * only when scaleAlpha is set. With a factor of 0.65 a channel value of 200 becomes 130.
     */
    private static int scaleColor(int color, float factor, boolean scaleAlpha) {
        return Color.argb(
                scaleAlpha ? Math.round(Color.alpha(color) * factor) : Color.alpha(color),
                Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor),
                Math.round(Color.blue(color) * factor)
        );
    }

    /**
     * Background for the photo container: the session colour at 65 percent brightness with its
     * alpha unchanged.
     */
    private static int scaleSessionColorToDefaultBG(int color) {
        return scaleColor(color, SESSION_BG_COLOR_SCALE_FACTOR, false);
    }

    /**
     * Builds the share string that openShareDialog reads. It is the share URL stored as the
     * title's tag, then "<>", then the title text with bold tags removed. Without a title view or
     * a tag it returns an empty string, and openShareDialog ignores that.
     */
    public String getNewsShare() {
        if (mTitle != null && mTitle.getTag() != null) {
            String title = mTitle.getText().toString();
            if (title.contains("<b>"))
                title = title.replace("<b>", "");

            if (title.contains("</b>"))
                title = title.replace("</b>", "");

            String newsShare = mTitle.getTag().toString() + "<>" + title;
            return newsShare;
        } else
            return "";

    }

    /**
     * Factory that stores the page index, channel name, article URL and page total as arguments.
     * Arguments survive the system recreating the fragment, and onCreateView reads them back.
     */
    public static SavedNewsDetailFragment newInstance(int position, String channelClicked, String url, int size) {
        SavedNewsDetailFragment fragment = new SavedNewsDetailFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putInt(CHANNEL_SIZE, size);
        args.putString(CHANNEL_CLICKED, channelClicked);
        args.putString(ARTICLE_URL, url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSetGlobalListner = true;
        // Both references are taken here, before any view exists. Every later helper reaches the
        // activity or the application context through them.
        activityWeakReference = new WeakReference<>(getActivity());
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        // Collects the web views that addtoWebview creates for ad parameters.
        webViews = new ArrayList<>(3);
        // Registers this fragment for the Taboola load callbacks, so onTaboolaAdLoaded and
        // onTaboolaAdFailed can hide the ad progress bar.
        setOnTaboolaLoadlistener(this);
        mLPreviewUtils = LPreviewUtils.getInstance(activityWeakReference.get());
        mMaxHeaderElevation = getResources()
                .getDimensionPixelSize(R.dimen.session_detail_max_header_elevation);
        mSessionColor = ContextCompat.getColor(getActivity(), R.color.bg_color);

        textViewList = new ArrayList<>();
        morePhotosMain = new ArrayList<>();
        carouselArrayList = new ArrayList<>();
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionbar = actionBar;
        nativePositions.clear();
        tagBeanArrayList = new ArrayList<>();

        // Resets the app-wide channel names to "Nil". sendPingEvent later reads the parent channel
        // name back for its event.
        MMApp.get().setParentChannelName("Nil");
        MMApp.get().setSubsectionTitlelName("Nil");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locale, text ratio, font and system-font flag are read first, because every view built
        // below and in createUIElements uses them. The locale defaults to "us" when none is
        // stored.
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        mRatio = MMApp.get().getTextSize(lang);
        mTypeface = MMApp.get().getFont(lang);
        isSystemFont = MMApp.get().getSystemFont();
        mRootView = (ViewGroup) inflater.inflate(R.layout.detail_news_fragment, container, false);
        // Missing arguments fall back to empty strings and zeros. With no arguments at all the
        // page label reads "1 of 0".
        channelClicked = getArguments() != null ? getArguments().getString(CHANNEL_CLICKED) : "";
        articleUrl = getArguments() != null ? getArguments().getString(ARTICLE_URL) : "";
        size = getArguments() != null ? getArguments().getInt(CHANNEL_SIZE) : 0;
        position = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        layoutBeforeLoading = (LinearLayout) mRootView.findViewById(R.id.layoutBeforeLoading);
        layoutBeforeLoading.setVisibility(View.GONE);
        literatureRel = (RelativeLayout) mRootView.findViewById(R.id.literature_container);
        technicalSpecButton = (Button) mRootView.findViewById(R.id.technicalSpec);
        technicalSpecButton.setOnClickListener(this);

        retryButton = (Button) mRootView.findViewById(R.id.retry);
        // Retry repeats the database load with the same URL, language and position.
        retryButton.setOnClickListener(view -> loadPage());
        mScrollViewChild = mRootView.findViewById(R.id.scroll_view_child);
        mDetailsContainer = mRootView.findViewById(R.id.details_container);
        mHeaderBox = mRootView.findViewById(R.id.header_session);
        mHeaderContentBox = mRootView.findViewById(R.id.header_session_contents);
        mHeaderBackgroundBox = mRootView.findViewById(R.id.header_background);
        linearAuthorDate = mRootView.findViewById(R.id.linearList);
        web_exclusive = mRootView.findViewById(R.id.web_exclusive);
        ratingSpinnerButton = mRootView.findViewById(R.id.ratingSpinnerButton);
        ratingImageView = mRootView.findViewById(R.id.ratingImageView);
        action_bar = mRootView.findViewById(R.id.action_bar);
        action_bar.setBackgroundColor(mSessionColor);
        action_bar.setVisibility(View.GONE);
        mHeaderShadow = mRootView.findViewById(R.id.header_shadow);
        mTitle = (TextView) mRootView.findViewById(R.id.session_title);
        mLinearAuthorDetail = (LinearLayout) mRootView.findViewById(R.id.authordetaillinear);
        mLinearAuthorDetail.setOnClickListener(this);
        // With the system font, the title uses the integer text-size resource in sp instead of the
        // size from the layout.
        if (isSystemFont) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.large_text_size_system));
        }
        youtubeicon = (ImageView) mRootView.findViewById(R.id.youtube);
        youtubeicon.setVisibility(View.GONE);
        youtubeicon.setOnClickListener(this);
        mPhotoViewContainer = mRootView.findViewById(R.id.session_photo_container);
        mPhotoView = (ImageView) mRootView.findViewById(R.id.session_photo);
        imageTag = (ImageView) mRootView.findViewById(R.id.imageTag);
        progressBarRelative = (RelativeLayout) mRootView.findViewById(R.id.progressBarRelative);
        progressBarRelative.setVisibility(View.GONE);
        progressBar = (ProgressBar) mRootView.findViewById(R.id.progressBar);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));

        // Must run before mScrollView is used below. It finds the scroll view and attaches the
        // scroll callbacks and the global layout listener.
        setupCustomScrolling(mRootView);
        mPhotoView.setOnClickListener(this);
        pageCount = (TextView) mRootView.findViewById(R.id.pageCount);
        // The label is one-based, so position 0 among 5 pages shows "1 of 5".
        pageCount.setText((position + 1) + " of " + size);

        fab = (FloatingActionMenu) mRootView.findViewById(R.id.fab);
        // The menu button is shown, then the whole menu is hidden. onScrollChanged makes it
        // visible again once the user scrolls up.
        fab.showMenuButton(true);
        fab.setVisibility(View.GONE);
        fabAudio = (FloatingActionButton) mRootView.findViewById(R.id.fabAudio);
        fabAudio.setOnClickListener(this);
        fabComment = (FloatingActionButton) mRootView.findViewById(R.id.fabeComment);
        fabComment.setOnClickListener(this);
        fabShare = (FloatingActionButton) mRootView.findViewById(R.id.fabeShare);
        fabShare.setOnClickListener(this);

        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        // The audio button appears only for the "us" locale and stays hidden for every other
        // language.
        if (lang.equals("us")) {
            fabAudio.setVisibility(View.VISIBLE);

        } else {
            fabAudio.setVisibility(View.GONE);
        }

        linearContainer = (LinearLayout) mRootView.findViewById(R.id.linearContainer);
        // Touches on the article body go to this fragment's onTouch, which handles pinch zoom and
        // locks scrolling while two fingers are down.
        linearContainer.setOnTouchListener(this);
        linearMobvistaContainer = (LinearLayout) mRootView.findViewById(R.id.linearMobVistaContainer);
        linearTaboolaContainer = (LinearLayout) mRootView.findViewById(R.id.linearTaboolaContainer);
        mProgressBarAds = (ProgressBar) mRootView.findViewById(R.id.progressBarAds);
        // Before Lollipop the progress drawable is tinted through a DrawableCompat wrapper. Newer
        // versions take a colour filter in SRC_IN mode directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = DrawableCompat.wrap(mProgressBarAds.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.thememalayalam_color));
            mProgressBarAds.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            mProgressBarAds.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.thememalayalam_color), PorterDuff.Mode.SRC_IN);
        }

        imageInfoButton = (ImageButton) mRootView.findViewById(R.id.info_button);
        imageInfoButton.setOnClickListener(this);
        infoLinear = (LinearLayout) mRootView.findViewById(R.id.infoLinear);
        infoLinear.setOnClickListener(this);

        int currentapiVersion = Build.VERSION.SDK_INT;

        infoTextView = (TextView) mRootView.findViewById(R.id.infoTextView);
        infoTextView.setVisibility(View.GONE);
        imageCount = (TextView) mRootView.findViewById(R.id.imageCount);
        imageCount.setVisibility(View.GONE);
        imageCount.setOnClickListener(this);
        dateTextView = (TextView) mRootView.findViewById(R.id.date);

        authorTextView = (TextView) mRootView.findViewById(R.id.author);
        authorDesigantionTextView = (TextView) mRootView.findViewById(R.id.authorDesigantion);


        authorimage = (ImageView) mRootView.findViewById(R.id.authorimage);
        ratingArray = new ArrayList<>();
        mUser = MMApp.get().getUser_2();

        if (mTypeface != null) {
            mTitle.setTypeface(mTypeface);
            authorTextView.setTypeface(mTypeface);

        }
        mHeaderBackgroundBox.setBackgroundColor(mSessionColor);
        mPhotoViewContainer.setBackgroundColor(scaleSessionColorToDefaultBG(mSessionColor));
        // The page assumes a header photo until told otherwise. onScrollChanged and both metric
        // methods branch on this flag.
        mHasPhoto = true;

        unableView = mRootView.findViewById(R.id.unableView);
        unableText = (TextView) mRootView.findViewById(R.id.nonews);
        Typeface typeface = FontCache.get("fonts/Roboto-Light.ttf", getActivity());
        unableText.setTypeface(typeface);
        mScrollViewChild.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        unableView.setVisibility(View.GONE);
        mRootView.findViewById(R.id.retry).setOnClickListener(view -> loadPage());
        // Starts the database read. The result arrives later on the bus in getArticleDetail, which
        // only receives it while the fragment is registered, between onStart and onStop.
        loadPage();
        // Placeholder until loadMoods answers. Tapping the button opens the spinner only once one
        // of the mood listeners has built it.
        ratingSpinnerButton.setText("0%");
        ratingSpinnerButton.setOnClickListener(v -> {
            if (spinner != null)
                spinner.performClick();
        });

        return mRootView;
    }

    /**
     * Opens the login dialog with the activity and functionName only. onActivityResult reads a
     * name from the "funtioname" extra and passes it to checkFunction.
     */
    private void showLoginAlert(String msg, String functionName) {
        LoginAlertDialog cdd = new LoginAlertDialog(getActivity(), functionName);
        cdd.show();
    }

    private RelativeLayout linearAuthorDate;
    private View mHeaderShadow;

    /**
     * Posts the chosen mood, 1 to 5, for this article under the signed-in user's bearer token,
     * with the article URL Base64-encoded. A user who already has a mood on record goes through
     * MMApp.postMood, others through MMApp.postComments. Both calls name "postMood" and this
     * fragment, so the bus replies can be matched. Without a user nothing is sent, and without a
     * network a toast is shown.
     */
    private void postMood(String mood) {
        if (MMApp.get().isInternetPresent()) {
            if (mUser != null) {

                Map<String, String> params = new HashMap<>();
                params.put("news_url", getBase64(articleUrl));
                params.put("mood", "" + mood);
                params.put("app_id", "YOUR_APP_ID");
                params.put("device_type", "ANDROID");

                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + mUser.getId_token());
                if (isUserCommented) {
                    MMApp.get().postMood("https://ireact.newsportal.example/moods", headers, params, "postMood", this);
                } else {
                    MMApp.get().postComments("https://ireact.newsportal.example/moods", headers, params, "postMood", this);
                }

                // The rating event is tracked as soon as the request is queued, before any reply
                // comes back.
                TrackerEvents.trackPostRating(Tracker.instance(), getContext(),MMApp.get().getHomeChannelName(), "Nil", mTitle.getText().toString(), authorname,mood, getmArticleDetail().getShareUrl());
            }

        } else {
            Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Repeats the action that needed a login. Only "postMood" is recognised, and only when a mood
     * was picked before the login started.
     */
    private void checkFunction(String functionName) {
        if (functionName.equalsIgnoreCase("postMood")) {
            if (cickedPosition != null)
                postMood(cickedPosition);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (data.hasExtra("funtioname") && data.getStringExtra("funtioname") != null) {
                // The user is read again from the app because the login that just finished may
                // have set it.
                mUser = MMApp.get().getUser_2();
                String functionName = data.getStringExtra("funtioname");
                if (functionName != null) {
                    checkFunction(functionName);
                }
            }
        }
    }


    @Subscribe
    public void onHttpCommentPostSuccess(VolleyCommentSuccess response) {
        try {
            // The bus delivers every post result to each registered fragment, so the case name and
            // the sender identity keep other pages from reacting. Status 200 or 201 reloads the
            // moods so the counts include the new rating.
            if ((response.mCalledCase.equals("postMood") && response.sender.equals(this))) {

                if (((Integer) response.response) == 201 || ((Integer) response.response) == 200) {
                    loadMoods(articleUrl);
                    Toast.makeText(contextWeakReference.get(), "Successfully posted your rating.", Toast.LENGTH_SHORT).show();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens the comment screen with the article's title, lead image, date, author and URLs. The
     * encoded title is the hash of the last URL path segment, so for "a/b/c" the hash covers "c".
     * A URL without a slash leaves it null. Nothing opens while the error view is showing.
     */
    private void doComment(boolean isActionClcked) {

        Intent intent = new Intent(activityWeakReference.get(), CommentActivity.class);
        if (mTitle != null)
            intent.putExtra("titleText", mTitle.getText().toString());
        intent.putExtra("imageDisplay", imageUrl);
        intent.putExtra("lastmodified", lastModified);
        intent.putExtra("allowComment", "Y");
        intent.putExtra("author", authorname);
        intent.putExtra("articleUrl", articleUrl);
        intent.putExtra("shareUrl", getmArticleDetail() != null ? getmArticleDetail().getShareUrl() : null);
        try {
            String encodedTitle = null;
            String[] splitUrl = articleUrl.split("/");
            if (splitUrl.length > 1)
                encodedTitle = Utils.getHash(splitUrl[splitUrl.length - 1]);
            intent.putExtra("encodedtitle", encodedTitle);
            intent.putExtra("news_url", getBase64(articleUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set from the comment button so the comment screen starts with its input dialog open.
        if (isActionClcked)
            intent.putExtra("openDialog", true);

        if (unableView.getVisibility() != View.VISIBLE)
            startActivity(intent);
    }

    /**
     * Fetches mood counts for url through the shared Volley queue under the tag "loadMoods". The
     * listeners below rebuild ratingArray and the spinner. Without a signed-in user the
     * Authorization header carries only the word Bearer.
     */
    private void loadMoods(String url) {
        if (url != null) {
            String moodurl = "https://ireact.newsportal.example/moods?news_url=" + getBase64(url);
            HashMap<String, String> headers = new HashMap<>();
            if (mUser != null) {
                headers.put("Authorization", "Bearer " + mUser.getId_token());
            } else {
                headers.put("Authorization", "Bearer");
            }
            CustomComment customRequest = new CustomComment(moodurl, createMyReqSuccessListener(), createMyReqErrorListener(), headers);
            customRequest.setTag("loadMoods");
            MySingletonSSO.addToRequestQueue(customRequest);
        }
    }

    /**
     * Shows the leading mood on the rating button. Entry 0's percentage is the starting maximum,
     * and a later entry replaces it only when strictly higher, so ties keep the earlier mood. For
     * example, percentages 20, 50, 10, 50 and 0 select index 1 and show "50%". Entry i is read
     * under mood_percentage_(i+1), so an entry stored under another key is skipped.
     */
    private void setButton(ArrayList<HashMap<String, String>> ratingArray) {
        int index = 0;
        int highestRate = 0;
        for (int i = 0; i < ratingArray.size(); i++) {
            HashMap<String, String> hashMap = ratingArray.get(i);
            // Only the map for mood 1 carries this key, so the baseline is set once, from the
            // first entry.
            if (hashMap.containsKey("mood_percentage_1")) {
                highestRate = Integer.parseInt(hashMap.get("mood_percentage_1"));
            }
            switch (i) {
                case 0:
                    if (hashMap.containsKey("mood_percentage_1")) {
                        int rate = Integer.parseInt(hashMap.get("mood_percentage_1"));
                        if (rate > highestRate) {
                            highestRate = rate;
                            index = 0;
                        }
                    }
                    break;
                case 1:
                    if (hashMap.containsKey("mood_percentage_2")) {
                        int rate = Integer.parseInt(hashMap.get("mood_percentage_2"));
                        if (rate > highestRate) {
                            highestRate = rate;
                            index = 1;
                        }
                    }
                    break;
                case 2:
                    if (hashMap.containsKey("mood_percentage_3")) {
                        int rate = Integer.parseInt(hashMap.get("mood_percentage_3"));
                        if (rate > highestRate) {
                            highestRate = rate;
                            index = 2;
                        }
                    }
                    break;
                case 3:
                    if (hashMap.containsKey("mood_percentage_4")) {
                        int rate = Integer.parseInt(hashMap.get("mood_percentage_4"));
                        if (rate > highestRate) {
                            highestRate = rate;
                            index = 3;
                        }
                    }
                    break;
                case 4:
                    if (hashMap.containsKey("mood_percentage_5")) {
                        int rate = Integer.parseInt(hashMap.get("mood_percentage_5"));
                        if (rate > highestRate) {
                            highestRate = rate;
                            index = 4;
                        }
                    }
                    break;
            }
        }
        // The chosen index also picks the smiley, in the same order as the drop-down rows in
        // SpinnerAdapter.
        HashMap<String, String> hashMap = ratingArray.get(index);
        switch (index) {
            case 0:
                if (hashMap.containsKey("mood_percentage_1")) {
                    String rate = hashMap.get("mood_percentage_1");
                    ratingSpinnerButton.setText(rate + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_ashtonish);
                }
                break;
            case 1:
                if (hashMap.containsKey("mood_percentage_2")) {
                    String rate = hashMap.get("mood_percentage_2");
                    ratingSpinnerButton.setText(rate + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_pleasent);
                }
                break;
            case 2:
                if (hashMap.containsKey("mood_percentage_3")) {
                    String rate = hashMap.get("mood_percentage_3");
                    ratingSpinnerButton.setText(rate + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_indifferent);
                }
                break;
            case 3:
                if (hashMap.containsKey("mood_percentage_4")) {
                    String rate = hashMap.get("mood_percentage_4");
                    ratingSpinnerButton.setText(rate + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_sorry);
                }
                break;
            case 4:
                if (hashMap.containsKey("mood_percentage_5")) {
                    String rate = hashMap.get("mood_percentage_5");
                    ratingSpinnerButton.setText(rate + "%");
                    ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_worry);
                }
                break;
        }
    }

    /**
     * Rebuilds ratingArray from the mood response. user_mood marks that the user has rated and
     * gives their mood, and average_mood gives a count and a percentage per mood. A mood is added
     * only when both values are present, so the list can hold fewer than five entries. Any JSON
     * error falls back to createMoods. The spinner and button are rebuilt only for a non-empty
     * list with a font loaded.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return response -> {
            try {

                if (ratingArray != null)
                    ratingArray.clear();

                String userMood = "";
                if (response.has("user_mood")) {
                    isUserCommented = true;
                    try {
                        // A user_mood without a mood field leaves userMood empty but still counts
                        // as rated.
                        userMood = response.get("user_mood") != null ? response.getJSONObject("user_mood").has("mood") ? response.getJSONObject("user_mood").getString("mood") : "" : "";
                    } catch (JSONException e) {
                        // A malformed user_mood clears the flag again, so the next post goes
                        // through postComments.
                        e.printStackTrace();
                        isUserCommented = false;
                        userMood = "";
                    }
                }
                if (response.has("average_mood")) {
                    JSONObject yourObject = response.getJSONObject("average_mood");
                    if (yourObject.has("mood_count_1") && yourObject.has("mood_percentage_1")) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("mood_count_1", yourObject.getString("mood_count_1"));
                        hashMap.put("mood_percentage_1", yourObject.getString("mood_percentage_1"));
                        hashMap.put("userMood", userMood);
                        ratingArray.add(hashMap);
                    }
                    if (yourObject.has("mood_count_2") && yourObject.has("mood_percentage_2")) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("mood_count_2", yourObject.getString("mood_count_2"));
                        hashMap.put("mood_percentage_2", yourObject.getString("mood_percentage_2"));
                        hashMap.put("userMood", userMood);
                        ratingArray.add(hashMap);
                    }
                    if (yourObject.has("mood_count_3") && yourObject.has("mood_percentage_3")) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("mood_count_3", yourObject.getString("mood_count_3"));
                        hashMap.put("mood_percentage_3", yourObject.getString("mood_percentage_3"));
                        hashMap.put("userMood", userMood);
                        ratingArray.add(hashMap);
                    }
                    if (yourObject.has("mood_count_4") && yourObject.has("mood_percentage_4")) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("mood_count_4", yourObject.getString("mood_count_4"));
                        hashMap.put("mood_percentage_4", yourObject.getString("mood_percentage_4"));
                        hashMap.put("userMood", userMood);
                        ratingArray.add(hashMap);
                    }
                    if (yourObject.has("mood_count_5") && yourObject.has("mood_percentage_5")) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("mood_count_5", yourObject.getString("mood_count_5"));
                        hashMap.put("mood_percentage_5", yourObject.getString("mood_percentage_5"));
                        hashMap.put("userMood", userMood);
                        ratingArray.add(hashMap);
                    }
                }
                // The same adapter, selection and listener setup is repeated in createMoods and in
                // the error listener, so a change to spinner setup has to be made in all three
                // places.
                if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                    ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                    spinner = mRootView.findViewById(R.id.ratingSpinner);
                    spinner.setAdapter(ratingAdapter);
                    spinner.setSelection(Integer.MIN_VALUE, false);
                    spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
                    setButton(ratingArray);
                }
            } catch (JSONException e) {
                createMoods();
            } catch (Exception e) {
                e.printStackTrace();
            }

        };
    }

    /**
     * Fills ratingArray with five zero entries and an empty user mood, then builds the spinner and
     * button the same way the success path does. The button then shows "0%" with the first smiley.
     */
    public void createMoods() {
        if (ratingArray != null) {
            ratingArray.clear();
            HashMap<String, String> hashMap1 = new HashMap<>();
            hashMap1.put("mood_count_1", "0");
            hashMap1.put("mood_percentage_1", "0");
            hashMap1.put("userMood", "");
            ratingArray.add(hashMap1);

            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put("mood_count_2", "0");
            hashMap2.put("mood_percentage_2", "0");
            hashMap2.put("userMood", "");
            ratingArray.add(hashMap2);

            HashMap<String, String> hashMap3 = new HashMap<>();
            hashMap3.put("mood_count_3", "0");
            hashMap3.put("mood_percentage_3", "0");
            hashMap3.put("userMood", "");
            ratingArray.add(hashMap3);

            HashMap<String, String> hashMap4 = new HashMap<>();
            hashMap4.put("mood_count_4", "0");
            hashMap4.put("mood_percentage_4", "0");
            hashMap4.put("userMood", "");
            ratingArray.add(hashMap4);

            HashMap<String, String> hashMap5 = new HashMap<>();
            hashMap5.put("mood_count_5", "0");
            hashMap5.put("mood_percentage_5", "0");
            hashMap5.put("userMood", "");
            ratingArray.add(hashMap5);
        }
        if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
            ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
            spinner = mRootView.findViewById(R.id.ratingSpinner);
            spinner.setAdapter(ratingAdapter);
            spinner.setSelection(Integer.MIN_VALUE, false);
            spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
            setButton(ratingArray);
        }

    }

    /**
     * Status 201 reported as a failure is still treated as success. 400, 409 and 403 get their own
     * messages, and other codes are dropped silently. A missing network response (a timeout or no
     * connection) gets the "Unable to post" message.
     */
    @Subscribe
    public void onFailureReceived(VolleyCommentRequestFailed errorMessage) {

        try {
            VolleyError volleyError = errorMessage.error;
            String _calledCase = errorMessage._calledCase;
            Object sender = errorMessage.sender;

            // Only this fragment's own mood posts are handled. Other case names and other senders
            // fall through with no effect.
            if ((_calledCase != null && _calledCase.equals("postMood") && sender.equals(this))) {
                if (volleyError.networkResponse == null) {
                    Toast.makeText(contextWeakReference.get(), "Unable to post your rate.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (volleyError.networkResponse.statusCode == 201
                        ) {
                    loadMoods(articleUrl);
                    Toast.makeText(contextWeakReference.get(), "Successfully posted your rating.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (volleyError.networkResponse.statusCode == 400
                        ) {
                    Toast.makeText(contextWeakReference.get(), "Unable to post your rate.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (volleyError.networkResponse.statusCode == 409
                        ) {
                    Toast.makeText(contextWeakReference.get(), "Already rated", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (volleyError.networkResponse.statusCode == 403
                        ) {
                    Toast.makeText(contextWeakReference.get(), R.string.comment_blocked, Toast.LENGTH_SHORT).show();
                    return;
                }


            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * On a request error, zeroed moods without a user mood replace the list, so drop-down rows keep
     * their background. The isAdded check skips this after the fragment is detached.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        // All five maps are created fresh on each error, so no counts from an earlier successful
        // load remain.
        return error -> {
            if (isAdded()) {
                ratingArray.clear();
                HashMap<String, String> hashMap1 = new HashMap<>();
                hashMap1.put("mood_count_1", "0");
                hashMap1.put("mood_percentage_1", "0");
                ratingArray.add(hashMap1);

                HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("mood_count_2", "0");
                hashMap2.put("mood_percentage_2", "0");
                ratingArray.add(hashMap2);

                HashMap<String, String> hashMap3 = new HashMap<>();
                hashMap3.put("mood_count_3", "0");
                hashMap3.put("mood_percentage_3", "0");
                ratingArray.add(hashMap3);

                HashMap<String, String> hashMap4 = new HashMap<>();
                hashMap4.put("mood_count_4", "0");
                hashMap4.put("mood_percentage_4", "0");
                ratingArray.add(hashMap4);

                HashMap<String, String> hashMap5 = new HashMap<>();
                hashMap5.put("mood_count_5", "0");
                hashMap5.put("mood_percentage_5", "0");
                ratingArray.add(hashMap5);
                // Unlike the other two paths, this one updates the button before the adapter is
                // built.
                if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                    setButton(ratingArray);
                    ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                    spinner = mRootView.findViewById(R.id.ratingSpinner);
                    spinner.setAdapter(ratingAdapter);
                    spinner.setSelection(Integer.MIN_VALUE, false);
                    spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
                }
            }
        };
    }

    /**
     * Encodes the UTF-8 bytes in Base64 without line breaks, so "ab" becomes "YWI=". The result is
     * used both as the news_url query value and as the posted news_url.
     */
    private String getBase64(String name) {
        byte[] data = null;
        try {
            data = name.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        return base64;
    }

    /**
     * Spinner rows are moods in order, so row 0 is posted as mood "1". The signed-in user is read
     * again on each pick. A guest's choice is kept in cickedPosition, and checkFunction sends it
     * after login.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            if (MMApp.get().isInternetPresent()) {
                mUser = MMApp.get().getUser_2();
                if (mUser != null) {
                    cickedPosition = "" + (position + 1);
                    postMood(cickedPosition);
                } else {
                    cickedPosition = "" + (position + 1);
                    showLoginAlert("Please login to rate this news.", "postMood");
                }
            } else {
                Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parentView) {

        }

    };

    /**
     * Opens the image viewer at the tapped photo. The view's tag holds the photo's URL, and the
     * loop keeps the last photo in morePhotosMain whose mobile path matches it, falling back to
     * index 0 when none does.
     */
    View.OnClickListener onclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int selectedIndex = 0;
            for (int i = 0; i < morePhotosMain.size(); i++) {
                if (morePhotosMain.get(i).getPhotoPathMob().equals(view.getTag().toString())) {
                    selectedIndex = i;
                }
            }
            Intent intent = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
            intent.putExtra("imagesArrayList", morePhotosMain);
            intent.putExtra("position", selectedIndex);
            startActivity(intent);
        }
    };

    /**
     * A promo image tagged with a page URL opens that page in SpecialPromoActivity as a web page.
     */
    View.OnClickListener webonclicklistener = view -> {
        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "web");
        intent.putExtra("url", view.getTag().toString());
        startActivity(intent);
    };

    /**
     * A promo image tagged with its own URL opens that image in SpecialPromoActivity.
     */
    View.OnClickListener imageonclicklistener = view -> {
        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "image");
        intent.putExtra("imageurl", view.getTag().toString());
        startActivity(intent);
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The layout listener is detached before the fields are dropped, so a late layout pass
        // cannot run the metric methods on nulled views. The try block covers a scroll view or
        // observer that is already gone.
        try {
            ViewTreeObserver obs = mScrollView.getViewTreeObserver();
            if (obs.isAlive()) {
                // API 16 renamed the removal method, so older versions use the deprecated name.
                if (Build.VERSION.SDK_INT < 16) {
                    //noinspection deprecation
                    obs.removeGlobalOnLayoutListener(mGlobalLayoutListener);
                } else {
                    obs.removeOnGlobalLayoutListener(mGlobalLayoutListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From here on every view and data reference is null, so any bus event or network callback
        // that arrives after this must not rely on them.
        mGlobalLayoutListener = null;
        progressBarRelative = null;
        mScrollViewChild = null;
        mTitle = null;
        mRootView = null;
        mScrollView = null;
        mHeaderBox = null;
        mHeaderContentBox = null;
        mHeaderBackgroundBox = null;
        mHeaderShadow = null;
        mDetailsContainer = null;
        unableView = null;
        mPhotoViewContainer = null;
        mPhotoView = null;
        spinner = null;
        cickedPosition = null;
        morePhotosMain = null;
        carouselArrayList = null;
        tagBeanArrayList = null;
        videoImage = null;
        mTypeface = null;
        contextWeakReference = null;
        activityWeakReference = null;
        splitString = null;
        settings = null;
        mArticleDetail = null;
        action_bar = null;
        imageTag = null;
        spinner = null;
        ratingSpinnerButton = null;
        ratingImageView = null;
        lang = null;
        channelClicked = null;
        articleUrl = null;
        linearContainer = null;
        layoutBeforeLoading = null;
        pageCount = null;
        textViewList = null;
        dateTextView = null;
        authorTextView = null;
        imageInfoButton = null;
        infoLinear = null;
        infoTextView = null;
        imageCount = null;
        fab = null;
        imageUrl = null;
        lastModified = null;
        json = null;
        ratingArray = null;
        ratingAdapter = null;
    }

    /**
     * Expects the getNewsShare format "U<>T". T, with every dot replaced by a space, becomes the
     * subject and the first line, followed by U and the two fixed lines from Constants. So
     * "U<>Rain. Flood" shares "Rain  Flood". The subject prefix depends on the locale, and input
     * without the separator does nothing.
     */
    private void openShareDialog(String shareTitle) {
        try {
            if (shareTitle != null && !shareTitle.equals("")) {
                String[] titlesplit = shareTitle.split("<>");
                if (titlesplit.length > 1) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    String shareTitleString = titlesplit[1].replaceAll("\\.", " ");

                    if (lang.equals("cy"))
                        share.putExtra(Intent.EXTRA_SUBJECT, "SampleNews: " + shareTitleString);
                    else
                        share.putExtra(Intent.EXTRA_SUBJECT, "OnSampleNews: " + shareTitleString);
                    String mShareIntro = shareTitleString + '\n' + titlesplit[0] + Constants.VIAMANORAMA + '\n' + Constants.MOBILEMANORAMA;
                    share.putExtra(Intent.EXTRA_TEXT, mShareIntro);
                    share.setType("text/plain");
                    String authorName = null, shareUrl = null, title = null;
                    // Tracking details come from the first author entry. With no author entries
                    // all three stay null.
                    if (mArticleDetail.getAuthordetails().size() > 0) {
                        authorName = mArticleDetail.getAuthordetails().get(0).getAuthorname();
                        shareUrl = mArticleDetail.getShareUrl();
                        title = mArticleDetail.getTitle();
                    }
                    TrackerEvents.trackSharedArticle(Tracker.instance(), getActivity(), MMApp.get().getHomeChannelName(), "Nil", authorName, shareUrl, title);
                    startActivity(Intent.createChooser(share, getResources().getText(R.string.shareto)));
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading views and asks the app to read the saved article for this URL, language
     * and position. getArticleDetail accepts only a reply whose position and type string match the
     * values passed here.
     */
    private void loadPage() {
        progressBarRelative.setVisibility(View.VISIBLE);
        layoutBeforeLoading.setVisibility(View.VISIBLE);
        // Paragraphs are split on the closing paragraph tag. createUIElements relies on this being
        // set before the reply arrives.
        splitString = appendString = "</p>";
        String pos = String.valueOf(position);
        MMApp.get().callSavedArticleDetailFromDatabase(articleUrl, lang, pos, "saved_news_Detail_fragment");
    }


    /**
     * Null until a reply has been parsed, and null again after onDestroy.
     */
    public ArticleDetail getmArticleDetail() {
        if (mArticleDetail != null)
            return mArticleDetail;
        else
            return null;
    }

    /**
     * Joins the article's tag names with commas, so tags A and B give "A,B". The result is cached
     * in tagNames and returned on later calls. Without an article it returns null, and an article
     * without tags leaves the cache null.
     */
    public String getTagList() {
        if (tagNames != null)
            return tagNames;
        if (mArticleDetail != null) {
            ArrayList<TagBean> tagBeanArrayList = mArticleDetail.getTags();
            if (tagBeanArrayList != null && tagBeanArrayList.size() > 0) {
                tagNames = "";
                for (int i = 0; i < tagBeanArrayList.size(); i++) {
                    if (i == tagBeanArrayList.size() - 1) {
                        tagNames = tagNames + tagBeanArrayList.get(i).getTagName();
                    } else {
                        tagNames = tagNames + tagBeanArrayList.get(i).getTagName() + ",";
                    }
                }
            }
        } else {
            return null;
        }
        return tagNames;
    }

    /**
     * Builds the whole article page from the parsed object. The header fields come first: title,
     * share URL tag, video marker, photo caption, date and author. Then the content is split into
     * paragraphs, and after each paragraph the extras that DetailPageDataProcessor placed at that
     * index are inserted. Next come extras numbered past the last paragraph, leftover ad
     * parameters, the newsletter block, related articles and the Taboola container. Last, the lead
     * image is loaded and added to the photo lists. Any exception stops the build at that point
     * and leaves the views already built.
     */
    private void createUIElements(ArticleDetailMainObject articleDetailMainObject) {
        ArrayList<MorePhoto> morePhotos = articleDetailMainObject.getMorePhotos();
        ArrayList<RelatedArticle> relatedArticleArrayList = articleDetailMainObject.getRelatedArticles();
        articleDetailMainObject.getSpecialPromo();
        ArrayList<AdParameter> adParameterArrayList = articleDetailMainObject.getAdParameter();
        ArrayList<PromoBlock> promoBlocksArrayList = articleDetailMainObject.getPromoBlock();
        ArrayList<Slideshow> slideShows = articleDetailMainObject.getSlideshow();
        ArticleDetail articleDetail = articleDetailMainObject.getArticle();
        final DetailPageDataProcessor detailPageDataProcessor = DetailPageDataProcessor.getInstance();
        final String webExclusive = articleDetailMainObject.getWebExclusive();

        // The reply can arrive after the fragment has been detached, and nothing is built then.
        if (!isAdded()) return;
        try {
            // Mood loading starts first, so the rating button can fill in while the body is still
            // being built.
            loadMoods(articleUrl);
            if (tagBeanArrayList != null) {
                tagBeanArrayList.clear();
                tagBeanArrayList.addAll(articleDetail.getTags());
            }

            // The article is stored before the null check, so getmArticleDetail and the tracking
            // calls see null when the reply had no article.
            mArticleDetail = articleDetail;
            if (articleDetail == null) return;
            if (progressBarRelative != null)
                progressBarRelative.setVisibility(View.GONE);
            if (layoutBeforeLoading != null)
                layoutBeforeLoading.setVisibility(View.GONE);
            if (unableView != null)
                unableView.setVisibility(View.GONE);
            articleDetailTitle = articleDetail.getTitle();


            if (articleDetailTitle != null) {
                // The title is wrapped in bold, and getNewsShare and getSaveDetails strip these
                // tags from the text again.
                mTitle.setText(Html.fromHtml("<b>" + articleDetailTitle + "</b>"));
            }

            if (webExclusive != null) {
                // The label gets a bullet prefix and is shown only when the article has a
                // web-exclusive value.
                web_exclusive.setText("\u25cf " + webExclusive);
                web_exclusive.setVisibility(View.VISIBLE);
            }

            shareUrl = articleDetail.getShareUrl();
            // getNewsShare reads this tag as the share URL.
            if (shareUrl != null)
                mTitle.setTag(shareUrl);

            // The mobile video image wins, and the web one is used only when the mobile one is
            // null.
            videoImage = articleDetail.getVideoMob();
            if (videoImage == null)
                videoImage = articleDetail.getVideoWeb();
            isVideoAvailable = false;
            // The literal text "null" counts as missing, as does the empty string.
            if (videoImage != null && !videoImage.equals("null") && !videoImage.equals("")) {
                isVideoAvailable = true;
            }
            if (isVideoAvailable) {
                // With a video, the video marker is shown and the caption row is hidden.
                imageTag.setVisibility(View.VISIBLE);
                infoLinear.setVisibility(View.GONE);
            } else {
                imageTag.setVisibility(View.GONE);
            }

            final HashMap<String, Object> hashMap = new HashMap<>();

            String photoDesc = articleDetail.getImageDescription();
            // A non-empty caption shows the info button, and tapping it toggles infoTextView in
            // onClick. A null caption leaves both views as laid out.
            if (photoDesc != null) {
                hashMap.put("photoDesc", photoDesc);
                if (!photoDesc.equals("")) {
                    imageInfoButton.setVisibility(View.VISIBLE);
                    if (mTypeface != null)
                        infoTextView.setTypeface(mTypeface);
                    infoTextView.setText(Html.fromHtml(photoDesc));
                    infoLinear.setVisibility(View.VISIBLE);
                } else {
                    imageInfoButton.setVisibility(View.GONE);
                }
            }

            lastModified = articleDetail.getLastModified();
            if (lastModified != null) {
                // The stored timestamp is shown unchanged with " IST" appended.
                dateTextView.setText(lastModified + " IST");
            }


            ArrayList<Authordetail> authorDetailArrayList = articleDetail.getAuthordetails();
            // Author entries are read by position: entry 0 gives the name, entry 3 the designation
            // and entry 6 the image. Without entries, the article's plain author field is used. An
            // empty name shows the placeholder string, and a null name leaves the author view as
            // laid out.
            if (authorDetailArrayList.size() > 0) {
                Authordetail ad = authorDetailArrayList.get(0);
                if (ad != null) {
                    String authorname = ad.getAuthorname();
                    this.authorname = authorname;
                    if (authorname != null) {
                        if (!authorname.equals("")) {
                            authorTextView.setText(Html.fromHtml("by " + authorname));
                            authorTextView.setVisibility(View.VISIBLE);

                        } else {
                            authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
                            authorTextView.setVisibility(View.VISIBLE);
                        }
                    }

                }
            } else {
                String authorname = articleDetail.getAuthor();
                this.authorname = authorname;
                if (authorname != null) {
                    if (!authorname.equals("")) {

                        authorTextView.setText(Html.fromHtml("by " + authorname));
                        authorTextView.setVisibility(View.VISIBLE);

                    } else {
                        authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
                        authorTextView.setVisibility(View.VISIBLE);
                    }
                }
            }


            if (authorDetailArrayList.size() > 3) {
                Authordetail ad = authorDetailArrayList.get(3);

                String authorDesignation = ad.getAuthordesignation();
                if (authorDesignation != null) {
                    authorDesigantionTextView.setText(Html.fromHtml(authorDesignation));
                    authorDesigantionTextView.setVisibility(View.VISIBLE);
                }
            }
            if (authorDetailArrayList.size() > 6) {
                Authordetail ad = authorDetailArrayList.get(6);
                String authorImagePath = ad.getAuthorimage();
                if (authorImagePath != null) {
                    // An empty or null image path hides the author image. With fewer than seven
                    // entries the image view stays as laid out.
                    if (!authorImagePath.equals("")) {
                        Glide.with(contextWeakReference.get()).load(authorImagePath)
                                .placeholder(R.drawable.ic_avatar)
                                .error(R.drawable.noimage).into(authorimage);
                    } else {
                        authorimage.setVisibility(View.GONE);

                    }
                } else {
                    authorimage.setVisibility(View.GONE);
                }
            }

            ArrayList<YoutubeVideo> youtubeVideoArrayList = articleDetail.getYoutubeVideos();

            // Sets the count badge. It is the carousel size if there is a carousel, otherwise the
            // extra photos plus one for the lead image, so 3 extra photos show "4". A gallery with
            // more than one slide overrides this a few steps later.
            if (carouselArrayList != null) {
                if (!carouselArrayList.isEmpty()) {
                    imageCount.setText("" + carouselArrayList.size());
                    imageCount.setVisibility(View.VISIBLE);

                } else {
                    if (!morePhotos.isEmpty()) {
                        int count = morePhotos.size() + 1;
                        imageCount.setText("" + count);
                        imageCount.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!morePhotos.isEmpty()) {
                    int count = morePhotos.size() + 1;
                    imageCount.setText("" + count);
                    imageCount.setVisibility(View.VISIBLE);
                }
            }

            final String articleContent = articleDetail.getContent();
            if (articleContent == null) {
                return;
            }

            // Splitting "<p>A</p><p>B</p>" on "</p>" gives "<p>A" and "<p>B", and
            // addToLinearTextView drops the leading paragraph tag. The chunk count sets
            // paraGraphLength, the cut-off for extras that go after the text.
            String[] dataDetails = articleContent.split(splitString);
            AudioArray = dataDetails;
            paraGraphLength = dataDetails.length;
            isRelatedAdded = false;

            // Extras per paragraph, keyed by paragraph index. A missing key means nothing follows
            // that paragraph.
            SparseArray<ArrayList<HashMap<String, Object>>> detailSparseArray = detailPageDataProcessor.parseDetail(articleDetailMainObject);
            mSlides = detailPageDataProcessor.parseGallaryObjects(articleDetailMainObject);
            // More than one gallery slide replaces the count badge with the slide count.
            if (mSlides != null && mSlides.size() > 1) {
                imageCount.setText("" + mSlides.size());
                imageCount.setVisibility(View.VISIBLE);
            }
            // Earlier content is cleared, so a reply that comes in again, for example after retry,
            // does not stack a second copy of the body.
            linearContainer.removeAllViews();
            String bookAuthor, literaturePrice, literatureImageUrl, bookPublication;
            // A book author marks a literature article. The book card is added, and the header
            // photo and title are collapsed now and on every later layout pass.
            if (articleDetail.getBookAuthor() != null) {
                bookAuthor = articleDetail.getBookAuthor();
                literaturePrice = articleDetail.getBookPrice();
                literatureImageUrl = articleDetail.getPortImage();
                bookPublication = articleDetail.getBookPublication();
                addtoLiteratureView(bookAuthor, literaturePrice, literatureImageUrl, bookPublication);
                isSetGlobalListner = false;
                removePhotoAndTitle();
            }

            // Counts the inline photos, promos and ad parameters; the ad parameter list is resumed from here after the text.
            int addLinearResolvedCount = 0;
            for (int paraCount = 0; paraCount < dataDetails.length; paraCount++) {
                addToLinearTextView(paraCount, dataDetails[paraCount]);
                if (paraCount == 0 && dataDetails.length >= 1) {
                    // The first banner ad goes right after the first paragraph. The returned view
                    // is kept so onTouch can pause and resume it.
                    mAdView = addtoBAnnerAds(linearContainer);
                }

                ArrayList<HashMap<String, Object>> listArray = detailSparseArray.get(paraCount);
                if (listArray == null || listArray.size() <= 0) {
                    continue;
                }
                for (int i = 0; i < listArray.size(); i++) {
                    HashMap<String, Object> hashMap1 = listArray.get(i);
                    if (hashMap1 == null || !hashMap1.containsKey("type")) {
                        continue;
                    }
                    // The "type" value of each extra picks how it is rendered, and unknown types
                    // are ignored.
                    switch ((String) hashMap1.get("type")) {
                        case "quotes": {
                            String qtParaNo = (String) hashMap1.get("quotes_paraNo");
                            String quotesText = (String) hashMap1.get("quotesText");
                            String quotesAuthor = (String) hashMap1.get("quotesAuthor");
                            // A quote is rendered from its text and author with the article font.
                            addtoQuotesView(quotesText, quotesAuthor, mTypeface, linearContainer);
                            break;
                        }
                        case "youtubeVideo": {
                            String youtubeVideo = (String) hashMap1.get("youtubeVideo");
                            String youTubePosterImg = (String) hashMap1.get("youTubePosterImg");
                            String youTubeVideoDescription = (String) hashMap1.get("youTubeVideoDescription");
                            String youTubeVideo = (String) hashMap1.get("youTubeVideoParaNo");
                            String brightcoveId = (String) hashMap1.get("brightcoveId");
                            String brightcoveAccountId = (String) hashMap1.get("brightcoveAccountId");
                            String brightcovePosterImg = (String) hashMap1.get("brightcovePosterImg");
                            String brightcoveStartTime = (String) hashMap1.get("brightcoveStartTime");
                            youTubePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo, brightcovePosterImg);
                            // An empty paragraph number marks the header video. It is not inserted
                            // into the body; its id is stored for the header play button. When the
                            // article also has slideshows, the slideshow marker is shown instead
                            // of the play icon.
                            if (youTubeVideo != null) {
                                if (youTubeVideo.equals("")) {
                                    isYoutubeMainVideo = true;
                                    videoid = youtubeVideo;
                                    if (slideShows != null && slideShows.size() > 0) {
                                        imageTag.setVisibility(View.VISIBLE);
                                    } else {
                                        youtubeicon.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // An item with a non-empty brightcoveId is rendered by
                                    // addToLinearBrightcove. Otherwise it becomes a YouTube
                                    // poster.
                                    if (brightcoveId != null && !brightcoveId.equals("")) {
                                        addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId,
                                                youTubePosterImage, youTubeVideoDescription,
                                                linearContainer, mTypeface, brightcoveStartTime, articleDetail);
                                    } else {
                                        addToLinearYouTube(paraCount, youtubeVideo, youTubePosterImg,
                                                youTubeVideoDescription);
                                    }
                                }
                            } else {
                                if (brightcoveId != null && !brightcoveId.equals("")) {
                                    addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId,
                                            youTubePosterImage, youTubeVideoDescription,
                                            linearContainer, mTypeface, brightcoveStartTime, articleDetail);
                                } else {
                                    addToLinearYouTube(paraCount, youtubeVideo, youTubePosterImg,
                                            youTubeVideoDescription);
                                }
                            }
                            break;
                        }
                        case "photo": {
                            String photoPathWeb = (String) hashMap1.get("photoPathWeb");
                            String photoPathMob = (String) hashMap1.get("photoPathMob");
                            String photoDesc1 = (String) hashMap1.get("photoDesc");
                            // The mobile photo path wins over the web path.
                            if (photoPathMob != null) {
                                photoPathWeb = photoPathMob;
                            }
                            if (photoPathWeb != null) {
                                addToLinearImage(photoPathWeb, photoDesc1);
                            }
                            // The photo is counted even when neither path exists, and the count
                            // moves the ad-parameter cut-off further down the list.
                            addLinearResolvedCount++;
                            break;
                        }
                        case "adparameter": {
                            // Ad parameters come in three forms. A faceBookVideoUrl key renders
                            // the detail HTML in a web view with the video flag. An imageType key
                            // renders a GIF or a still image from url. Otherwise a text link is
                            // built, but only the text "Subscribe Newsletter" becomes a tappable
                            // link; any other text falls back to a web view.
                            if (hashMap1.containsKey("faceBookVideoUrl")) {
                                addtoWebview((String) hashMap1.get("adParameterDetail"), true, linearContainer, webViews);
                            } else if (hashMap1.containsKey("imageType")) {
                                String imageType = (String) hashMap1.get("imageType");
                                String url = (String) hashMap1.get("url");
                                if (imageType.equals(".gif")) {
                                    addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                                } else {
                                    addtoLinearImagePromo(url, null);
                                }
                            } else {
                                String textHtml = "<p> <a href='com.mmnews://00@#00adparameter'>" + hashMap1.get("textImagePath") + "</a> </p>";
                                if (hashMap1.containsKey("textImagePath") && hashMap1.get("textImagePath").equals("Subscribe Newsletter")) {
                                    addToLinearTextAdParam(paraCount, textHtml, (String) hashMap1.get("adParameterDetail"));
                                } else {
                                    addtoWebview((String) hashMap1.get("adParameterDetail"), false, linearContainer, webViews);
                                }
                            }
                            addLinearResolvedCount++;
                            break;
                        }
                        case "promo": {
                            String selType = (String) hashMap1.get("selType");
                            String specialSitePath = (String) hashMap1.get("specialSiteChannelPath");
                            String channelImage = (String) hashMap1.get("channelImage");
                            String imagePath = (String) hashMap1.get("imagePath");
                            String imageCaption = (String) hashMap1.get("imageCaption");
                            // selType picks the promo form. An unknown selType adds nothing but is
                            // still counted.
                            if (selType.equals("specialSitePromotionBlock")) {
                                addtoLinearWebPromo(channelImage, specialSitePath, imageCaption);
                            } else if (selType.equals("imageBlock")) {
                                addtoLinearImagePromo(imagePath, imageCaption);
                            } else if (selType.equals("iFramePromotionBlock")) {
                                String promoHtml = "<p> <a href='com.mmnews://00@#00iFramePromotionBlock00@#00" + hashMap1.get("iFrameChannelPath") + "'>" + hashMap1.get("textImagePath") + "</a> </P>";
                                addToLinearTextView(paraCount, promoHtml);
                            }
                            addLinearResolvedCount++;
                            break;
                        }
                        case "promoblock": {
                            // An empty story list adds nothing but is still counted.
                            ArrayList<promoStories> promoblockList = (ArrayList<promoStories>) hashMap1.get("promoblock");
                            if (promoblockList.size() > 0) {
                                addtoPromoArticle(promoblockList, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                            }
                            addLinearResolvedCount++;
                            break;
                        }
                        case "slideshow": {
                            // Inline slideshows are not counted toward the ad-parameter cut-off.
                            ArrayList<SlideshowArticle_> slideshowArrayList = (ArrayList<SlideshowArticle_>) hashMap1.get("slideshow");
                            if (slideshowArrayList.size() > 0) {
                                addtoImageSlideshow(slideshowArrayList, "1 out of " + slideshowArrayList.size());
                            }
                            break;
                        }
                        case "liveUpdates":
                            // A live-update item is embedded only when it has a paragraph number.
                            // Errors are logged and the build continues.
                            try {
                                String liveUpdatePatNo = (String) hashMap1.get("liveUpdate_paraNo");
                                String liveUpdateUrl = (String) hashMap1.get("liveUpdate_url");
                                if (liveUpdatePatNo != null) {
                                    addtoLiveUpdates(liveUpdateUrl);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            // A second banner ad is added only when the content has at least three paragraph
            // chunks.
            if (dataDetails.length > 2) {
                mAdView2 = addtoBAnnerAds2(linearContainer);
            }

            for (MorePhoto morePhoto : morePhotos) {
                String photoParaNumber = morePhoto.getPhotoParaNumber();

                // An empty paragraph number counts as 0, so such a photo is never appended here. A
                // number greater than the paragraph count, say 9 for 6 paragraphs, places the
                // photo after the text.
                int photoParaNumberRes = !photoParaNumber.equals("") ? Integer.parseInt(photoParaNumber) : 0;
                if (photoParaNumberRes > paraGraphLength) {
                    String photoPathWeb = morePhoto.getPhotoPathWeb();
                    String photoPathMob = morePhoto.getPhotoPathMob();
                    String photoDesc1 = morePhoto.getPhotoDesc();
                    if (photoPathMob != null) {
                        photoPathWeb = photoPathMob;
                    }

                    if (photoPathWeb != null) {
                        addToLinearImage(photoPathWeb, photoDesc1);
                    }
                }
            }
            // Promo blocks numbered past the last paragraph are added after the text, in list
            // order. An empty number counts as 0.
            if (promoBlocksArrayList != null) {
                for (PromoBlock promoBlock : promoBlocksArrayList) {
                    String paraNumber = promoBlock.getParaNumber();
                    int paraNumberRes = !paraNumber.equals("") ? Integer.parseInt(paraNumber) : 0;
                    if (paraNumberRes > paraGraphLength) {
                        ArrayList<promoStories> promoStoriesList = promoBlock.getPromoStories();
                        if (promoStoriesList.size() > 0) {
                            addtoPromoArticle(promoStoriesList, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                        }
                    }
                }
            }

            int videoSize = youtubeVideoArrayList.size();
            if (youtubeVideoArrayList != null) {
                // Videos numbered past the last paragraph get the same player choice as inline
                // ones, and the poster for the other player comes from getYoutubePosterImage.
                for (int k = 0; k < videoSize; k++) {
                    YoutubeVideo youtubeVideo1 = youtubeVideoArrayList.get(k);
                    String youTubeVideoParaNo = youtubeVideo1.getYouTubeVideoParaNo();

                    int youTubeVideoParaNoRes = youTubeVideoParaNo != null && !youTubeVideoParaNo.equals("") ? Integer.parseInt(youTubeVideoParaNo) : 0;
                    if (youTubeVideoParaNoRes > paraGraphLength) {
                        String youtubeVideo = youtubeVideo1.getYoutubeVideo();
                        String youTubePosterImg = youtubeVideo1.getYouTubePosterImg();
                        String youTubeVideoDescription = youtubeVideo1.getYouTubeVideoDescription();
                        String brightcoveId = youtubeVideo1.getBrightcoveId();
                        String brightcoveAccountId = youtubeVideo1.getBrightcoveAccountId();
                        String brightcovePosterImg = youtubeVideo1.getBrightcovePosterImg();
                        String brightcoveStartTime = youtubeVideo1.getBrightcoveStartTime();
                        if (brightcoveId != null && !brightcoveId.equals("")) {
                            String brightcovePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo, brightcovePosterImg);
                            addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId,
                                    brightcovePosterImage, youTubeVideoDescription,
                                    linearContainer, mTypeface, brightcoveStartTime, articleDetail);
                        } else {
                            addToLinearYouTube(k, youtubeVideo, youTubePosterImg,
                                    youTubeVideoDescription);
                        }
                    }
                }
            }

            // Slideshows numbered past the last paragraph are added after the text, each as a
            // single card.
            if (slideShows != null) {
                for (Slideshow slideshow : slideShows) {
                    String slideparaNumber = slideshow.getParaNumber();
                    int slideParaNumberRes = !slideparaNumber.equals("") ? Integer.parseInt(slideparaNumber) : 0;
                    if (slideParaNumberRes > paraGraphLength) {
                        ArrayList<SlideshowArticle_> slideshowArticles = slideshow.getArticles();
                        if (slideshowArticles.size() > 0)
                            addtoImageSlideshow(slideshowArticles, "1 out of " + slideshowArticles.size());
                    }
                }
            }

            // Ad parameters are used in list order. The first addLinearResolvedCount entries count
            // as already shown, so with 5 parameters and 2 resolved items, entries 2 to 4 are
            // added here. A non-null faceBookVideoUrl gives a web view with the video flag, a
            // non-empty type gives a GIF or an image, a null type gives a plain web view, and an
            // empty type adds nothing.
            int adParameterSize = adParameterArrayList.size();
            if (addLinearResolvedCount < adParameterArrayList.size() && !adParameterArrayList.isEmpty()) {
                for (; addLinearResolvedCount < adParameterSize; addLinearResolvedCount++) {
                    String adParameterDetail = adParameterArrayList.get(addLinearResolvedCount).getAdParameterDetail();
                    adParameterArrayList.get(addLinearResolvedCount).getTextImagePath();
                    String faceBookVideoUrl = adParameterArrayList.get(addLinearResolvedCount).getFaceBookVideoUrl();
                    String type = adParameterArrayList.get(addLinearResolvedCount).getType();
                    String url = adParameterArrayList.get(addLinearResolvedCount).getUrl();
                    if (faceBookVideoUrl != null) {
                        addtoWebview(adParameterDetail, true, linearContainer, webViews);
                    } else {
                        if (type != null) {
                            if (!type.isEmpty()) {
                                if (type.equals(".gif")) {
                                    addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                                } else
                                    addtoLinearImagePromo(url, null);
                            }
                        } else {
                            addtoWebview(adParameterDetail, false, linearContainer, webViews);
                        }
                    }
                }
            }
            // The newsletter block and the related articles always follow the body. Related
            // articles are skipped when the list is empty.
            addToSubscribeNewsletter(linearContainer, articleDetail.getShareUrl());

            if (!isRelatedAdded && !relatedArticleArrayList.isEmpty()) {
                addToLinearRelated(relatedArticleArrayList);
            }
            // The widget is kept so onScrollBottomReached can load it when the reader reaches the
            // end.
            mTaboolaView = loadTaboolaUI(linearTaboolaContainer);

            // Lead image, chosen by the fallback order of getPrimaryImageurl. It is also sent to
            // the comment screen and the audio dialog.
            imageUrl = getPrimaryImageurl(articleDetail);

            // The video entry packs the video image and the lead image into one path separated by
            // "<><>", and its position text is "position<>video".
            if (isVideoAvailable) {
                MorePhoto morePhoto = new MorePhoto();
                morePhoto.setPhotoDesc("");
                morePhoto.setPhotoPathMob(videoImage + "<><>" + imageUrl);
                morePhoto.setPosition("position<>video");
                if (morePhotos != null)
                    morePhotos.add(0, morePhoto);
                morePhotosMain.addAll(morePhotos);

            }

            if (imageUrl != null) {
                // An empty URL shows the placeholder and adds nothing to the photo lists. A null
                // URL does the same further down.
                if (imageUrl.equals("")) {
                    Picasso.get().load(R.drawable.noimage)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(mPhotoView);
                } else {
                    hashMap.put("photo", imageUrl);

                    MorePhoto morePhoto = new MorePhoto();
                    morePhoto.setPhotoDesc(photoDesc);
                    morePhoto.setPhotoPathMob(imageUrl);
                    morePhoto.setPosition("position");
                    if (morePhotos != null) {
                        // With a video at index 0, the lead image goes right after it, in the viewer
                        // list too; otherwise the lead image is first.
                        if (isVideoAvailable) {
                            if (morePhotos.isEmpty())
                                morePhotos.add(0, morePhoto);
                            else
                                morePhotos.add(1, morePhoto);
                            morePhotosMain.add(morePhotos.indexOf(morePhoto), morePhoto);
                        } else {

                            morePhotos.add(0, morePhoto);
                            morePhotosMain.addAll(morePhotos);
                        }
                    }
                    Picasso.get().load(imageUrl)
                            .config(Bitmap.Config.RGB_565)//decreases the quality but reduces the size
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(mPhotoView);
                }
            } else {
                Picasso.get().load(R.drawable.noimage)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .into(mPhotoView);
            }
            // For a header YouTube video with no stored video image, the poster replaces the lead
            // image in the header view.
            if(isYoutubeMainVideo) {
                if (youTubePosterImage != null && !youTubePosterImage.equals("") && !isVideoAvailable)
                    Picasso.get().load(youTubePosterImage).config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(mPhotoView);
            }

        } catch (ArrayIndexOutOfBoundsException ae) {
            ae.printStackTrace();

        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Embeds a live-feed page in a web view with JavaScript on. The listener consumes move events,
     * so drags are not passed to the web view. Any link inside opens in an external viewer, and
     * the web view stays on the feed.
     */
    private void addtoLiveUpdates(final String url) {
        ViewGroup root;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        root = (ViewGroup) inflater.inflate(R.layout.layout_live_feed, null);
        WebView mWebView = (WebView) root.findViewById(R.id.webViewLiveFeed);
        // Remote debugging is switched on only on API 19 and later, and only in builds flagged as
        // debuggable.
        if (Build.VERSION.SDK_INT >= 19
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        linearContainer.addView(root);
    }

    /**
     * Adds a card for a slideshow with only its first slide's image and title plus the count
     * label. Tapping it opens the slideshow viewer at slide 0. The list must hold at least one
     * slide, which both callers check.
     */
    private void addtoImageSlideshow(final ArrayList<SlideshowArticle_> slideshowArticles, String slideInfo) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View rowView = inflater.inflate(R.layout.slideshowitem, null);
        TextView title = (TextView) rowView.findViewById(R.id.text_slideshow_title);
        ImageView slideshowimage = (ImageView) rowView.findViewById(R.id.image_slideshow);
        TextView slidecount = (TextView) rowView.findViewById(R.id.text_no_ofitems_slideshow);
        RelativeLayout slideshowLayout = (RelativeLayout) rowView.findViewById(R.id.slideshowlayout);

        String imageurl, titledesc;
        imageurl = slideshowArticles.get(0).getImage();
        if (slideInfo != null && !slideInfo.equals("")) {
            slidecount.setText(slideInfo);
        }
        titledesc = slideshowArticles.get(0).getTitle();
        if (titledesc != null && !titledesc.equals("")) {
            title.setText(titledesc);
            if (mTypeface != null)
                title.setTypeface(mTypeface);
        }

        if (imageurl != null) {
            if (imageurl.equals("")) {
                Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(slideshowimage);
            } else {
                Glide.with(contextWeakReference.get()).load(imageurl).placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage).centerCrop().into(slideshowimage);
            }
        } else {
            Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(slideshowimage);
        }

        slideshowLayout.setOnClickListener(v -> {

            Intent in = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
            in.putExtra("imagesArrayList", slideshowArticles);
            in.putExtra("position", 0);
            startActivity(in);
        });
        linearContainer.addView(rowView);
    }

    /**
     * Collapses the header for book articles. It computes the same heights as
     * recomputePhotoAndScrollingMetrics, then sets the photo container height, the header
     * background height and the details margin to 0. It runs the scroll handler once and hides the
     * header and the author/date row. createUIElements calls it, and so does every later layout
     * pass while isSetGlobalListner is false.
     */
    private void removePhotoAndTitle() {

        if (mPhotoView == null)
            return;
        // Clearance is the action bar height minus the header's top padding, so 168 minus 48 gives
        // 120 pixels.
        mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
        mHeaderHeightPixels = mHeaderContentBox.getHeight();
        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels = (int) (mPhotoView.getWidth() / PHOTO_ASPECT_RATIO),
                    mRootView.getHeight() * 2 / 3);
            mPhotoHeightPixels = mPhotoHeightPixels - 30;
        }

        ViewGroup.LayoutParams lp;
        lp = mPhotoViewContainer.getLayoutParams();
        if (lp.height != mPhotoHeightPixels) {
            lp.height = mPhotoHeightPixels;
            mPhotoViewContainer.setLayoutParams(lp);
        }
        // Each size is first set to its computed value and then overwritten with 0. The computed
        // fields stay in place for onScrollChanged.
        lp = mPhotoViewContainer.getLayoutParams();
        lp.height = 0;
        mPhotoViewContainer.setLayoutParams(lp);

        ViewGroup.LayoutParams lp2 = mHeaderBackgroundBox.getLayoutParams();
        if (lp2.height != mHeaderHeightPixels) {
            lp2.height = mHeaderHeightPixels;
            mHeaderBackgroundBox.setLayoutParams(lp2);
        }
        lp2 = mHeaderBackgroundBox.getLayoutParams();
        lp2.height = 0;
        mHeaderBackgroundBox.setLayoutParams(lp2);


        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mDetailsContainer.getLayoutParams();
        if (mlp.topMargin != mHeaderHeightPixels + mPhotoHeightPixels) {
            mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
            mDetailsContainer.setLayoutParams(mlp);
        }
        mlp = (ViewGroup.MarginLayoutParams) mDetailsContainer.getLayoutParams();
        mlp.topMargin = 0;
        mDetailsContainer.setLayoutParams(mlp);

        // Runs the scroll handler with the collapsed sizes before the header views are hidden.
        onScrollChanged(0, 0); // trigger scroll handling
        mHeaderBox.setVisibility(View.GONE);
        linearAuthorDate.setVisibility(View.GONE);
    }


    /**
     * Sizes a ListView to its full content. Each row is measured at the list's width with
     * unbounded height, and the dividers between rows are added: three rows of 100 pixels with a
     * 2-pixel divider give 304. Each row view is created fresh from the adapter, so the cost grows
     * with the number of rows.
     */
    public static void getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(
                    desiredWidth,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            totalHeight = totalHeight + mView.getMeasuredHeight();
            Log.w("HEIGHT" + i, String.valueOf(totalHeight));
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Adds a text link for a newsletter ad parameter, in black with a 30-pixel top margin and the
     * body text size. It joins textViewList, so pinch zoom resizes it too. A touch that hits the
     * link stores linkUrl as the app's hyperlink string and the share URL as its referrer, and
     * returns false so the movement method still handles the tap.
     */
    private void addToLinearTextAdParam(int i, String textHtml, String linkUrl) {

        final String html;

        html = textHtml.replaceFirst("<p>", "");
        if (isAdded()) {
            TextViewFixTouchConsume tv = new TextViewFixTouchConsume(activityWeakReference.get());
            if (mTypeface != null)
                tv.setTypeface(mTypeface);
            tv.setPadding(0, 0, 0, 0);
            tv.setIncludeFontPadding(false);
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pm.setMargins(0, 30, 0, 0);
            tv.setLayoutParams(pm);
            // The view id is the paragraph index, so it can repeat the id of a body paragraph.
            tv.setId(i);
            tv.setTextColor(Color.BLACK);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(Html.fromHtml(html.trim()));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13f);
            tv.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            tv.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            tv.setOnTouchListener((view, event) -> {

                try {
                    if (tv.getlinkHit()) {
                        //The user clicked a link inside the TextView
                        MMApp.setHyperlinkString(linkUrl);
                        MMApp.setHyperlinkRefURL(shareUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });
            textViewList.add(tv);
            linearContainer.addView(tv);
        }
    }

    private void addtoLiteratureView(String bookAuthor, String price, String imageUrl, String publication) {
        ViewGroup root;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        root = (ViewGroup) inflater.inflate(R.layout.literature_details, null);
        ImageView image = (ImageView) root.findViewById(R.id.lit_image);
        TextView tvBookAuthor = (TextView) root.findViewById(R.id.lit_name);
        TextView tvLitPrice = (TextView) root.findViewById(R.id.lit_price);
        TextView litPublication = (TextView) root.findViewById(R.id.lit_publication);

        if (mTypeface != null) {
            tvBookAuthor.setTypeface(mTypeface);
            tvLitPrice.setTypeface(mTypeface);
            litPublication.setTypeface(mTypeface);
        }
        if (bookAuthor != null) {
            tvBookAuthor.setText(bookAuthor);
        }
        if (price != null) {
            tvLitPrice.setText(price);
        }
        if (publication != null) {
            litPublication.setText(publication);
        }
        if (imageUrl != null) {
            Picasso.get().load(imageUrl)
                    .config(Bitmap.Config.RGB_565)//decreases the quality but reduces the size
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(image);
        }
        literatureRel.addView(root);
    }

    /**
     * Turns one paragraph fragment into a text view. "<p>A<li>x</li>" becomes "A&#8226;x<br>": the
     * leading <p> is dropped, list items become bullets with line breaks, and any later <p>
     * becomes a line break.
     */
    private void addToLinearTextView(int i, String textHtml) {
        final String html;
        html = textHtml.replaceFirst("<p>", "").replace("<li>", "&#8226;").replace("</li>", "<br>");
        if (isAdded()) {
            TextViewFixTouchConsume tv = new TextViewFixTouchConsume(activityWeakReference.get());
            if (mTypeface != null)
                tv.setTypeface(mTypeface);
            tv.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first paragraph sits 30 pixels below what precedes it, and later ones sit 45
            // pixels below.
            if (i == 0)
                pm.setMargins(0, 30, 0, 0);
            else
                pm.setMargins(0, 45, 0, 0);
            tv.setLayoutParams(pm);
            tv.setId(i);
            tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
            // Any paragraph tags left after the first one become line breaks before the HTML is
            // parsed.
            tv.setText(Html.fromHtml(html.replace("<p>", "<br/>").trim()));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13f);
            tv.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            tv.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());


            // A touch on a link stores the article's link list and share URL in the app before the
            // movement method opens it. Returning false keeps the normal link handling.
            tv.setOnTouchListener((view, event) -> {
                try {
                    if (tv.getlinkHit()) {
                        //The user clicked a link inside the TextView
                        MMApp.setHyperlinkString(mArticleDetail.getLinks());
                        MMApp.setHyperlinkRefURL(shareUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });
            textViewList.add(tv);
            linearContainer.addView(tv);

        }

    }

    /**
     * Adds a tappable YouTube poster in a fixed-height frame. The frame holds the poster, a
     * centred play icon and 20-pixel black bars at top and bottom. When there is a description and
     * a font, a caption overlay sits at the bottom. Nothing is added when youtubeVideo is null. A
     * tap records a video-view event and opens YouTubeActivity with the id taken from the video
     * URL.
     */
    private void addToLinearYouTube(int i, String youtubeVideo, String youTubePosterImg,
                                    String youTubeVideoDescription) {
        if (isAdded()) {
            Resources r = getResources();
            int padding = (int) r.getDimension(R.dimen.padding);
            RelativeLayout rl = new RelativeLayout(contextWeakReference.get());
            rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)
                    r.getDimension(R.dimen.detail_image_size_youtube));
            // The frame's layout params are replaced by the fixed video height, and the same
            // params size the poster image.
            rl.setLayoutParams(params);
            rl.setPadding(0, 10, 0, 10);
            if (youtubeVideo != null) {
                final String videoId = getYouTubeVideoId(youtubeVideo);
                ImageView ivPosterImage = new ImageView(contextWeakReference.get());
                ivPosterImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The placeholder loads first. A non-empty poster URL is loaded over it, an empty
                // one is replaced by the standard thumbnail for the video id, and a null one keeps
                // the placeholder.
                Glide.with(contextWeakReference.get()).load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(ivPosterImage);

                if (youTubePosterImg != null) {
                    if (!youTubePosterImg.equals("")) {
                        Picasso.get().load(youTubePosterImg)
                                .config(Bitmap.Config.RGB_565)//decreases the quality but reduces the size
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .into(ivPosterImage);
                    } else {
                        String youTubeImg = String.format("http://img.youtube.com/vi/%s/0.jpg", videoId);
                        if (youTubeImg != null && !youTubeImg.equals("")) {
                            Picasso.get().load(youTubeImg)
                                    .config(Bitmap.Config.RGB_565)//decreases the quality but reduces the size
                                    .fit()
                                    .centerCrop()
                                    .placeholder(R.drawable.noimage)
                                    .error(R.drawable.noimage)
                                    .into(ivPosterImage);
                        }
                    }
                }
                rl.addView(ivPosterImage, params);
                ImageView ivYoutubeButton = new ImageView(contextWeakReference.get());
                RelativeLayout.LayoutParams youtubeButtonLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ivYoutubeButton.setImageResource(R.drawable.you_tube_icon);
                youtubeButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                rl.addView(ivYoutubeButton, youtubeButtonLayoutParams);
                RelativeLayout.LayoutParams blackBarLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 20);
                blackBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ImageView bottomBlackBar = new ImageView(contextWeakReference.get());
                bottomBlackBar.setBackgroundColor(Color.BLACK);
                rl.addView(bottomBlackBar, blackBarLayoutParams);

                RelativeLayout.LayoutParams blackBarLayoutParamsTop = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 20);
                blackBarLayoutParamsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ImageView topBlackBar = new ImageView(contextWeakReference.get());
                topBlackBar.setBackgroundColor(Color.BLACK);
                rl.addView(topBlackBar, blackBarLayoutParamsTop);
                rl.setOnClickListener(v -> {
                    ArrayList<Authordetail> authordetails = mArticleDetail.getAuthordetails();
                    // These values are read at tap time, so tracking uses the article loaded at
                    // that moment.
                    String lastModified = Utils.getZulu(mArticleDetail.getLastModified());

                    if (authordetails != null && authordetails.size() > 0) {
                        TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), "Nil",
                                "Nil", videoId, "youtube", mArticleDetail.getAuthordetails().get(0).getAuthorname(), lastModified, mArticleDetail.getShareUrl());
                    } else {
                        TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), "Nil",
                                "Nil", videoId, "youtube", null, lastModified, mArticleDetail.getShareUrl());
                    }
                    Intent intent = new Intent(activityWeakReference.get(), YouTubeActivity.class);
                    intent.putExtra("videoId", videoId);
                    startActivity(intent);
                });
                // The description is shown only when a font is loaded.
                if ((youTubeVideoDescription != null) && !youTubeVideoDescription.equals("") && mTypeface != null) {
                    TextView tv = new TextView(contextWeakReference.get());
                    RelativeLayout.LayoutParams descriptionLayoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    descriptionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    tv.setBackgroundColor(r.getColor(R.color.black_overlay_youtube));
                    tv.setTypeface(mTypeface);
                    tv.setTextColor(r.getColor(R.color.white));
                    tv.setPadding(padding, padding, padding, padding);
                    tv.setText(youTubeVideoDescription);
                    rl.addView(tv, descriptionLayoutParams);
                }
                linearContainer.addView(rl);
            }
        }
    }

    /**
     * Takes the v query parameter, so a watch URL with ?v=abc returns "abc". URLs without that
     * parameter go to parseYoutubeVideoId. Null or empty input returns null.
     */
    private String getYouTubeVideoId(String myVideoUrl) {
        if ((myVideoUrl == null) || (myVideoUrl.length() <= 0)) {
            return null;
        }
        myVideoUrl = myVideoUrl.trim();
        Uri uri = Uri.parse(myVideoUrl);
        String videoId = uri.getQueryParameter("v");
        return videoId != null ? videoId : parseYoutubeVideoId(myVideoUrl);
    }

    /**
     * Matches the id after a youtu.be/, v/, /u/w/, embed/ or watch? marker, up to the next #, & or
     * ?. An 11-character capture is used as the id. A 10-character capture gets a "v" put back in
     * front, because the optional v before the id can take an id's own first letter: for
     * youtu.be/vabcdefghij the capture is abcdefghij and the result is vabcdefghij. Anything else,
     * or input not starting with http, gives null.
     */
    private String parseYoutubeVideoId(String netUrl) {
        String ytId = null;

        if (netUrl == null || netUrl.trim().length() <= 0 || !netUrl.trim().startsWith("http")) {
            return ytId;
        }

        String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
        CharSequence inputStr = netUrl;

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            String groupIndex1 = matcher.group(7);
            if (groupIndex1 != null && groupIndex1.length() == 11)
                ytId = groupIndex1;
            else if (groupIndex1 != null && groupIndex1.length() == 10) {
                ytId = "v" + groupIndex1;
            }
        }
        return ytId;
    }

    /**
     * Adds an inline photo at the detail image height with a 30-pixel top margin. When there is a
     * caption and a font, an italic caption follows below. The tag holds the URL, which
     * onclicklistener uses to open the viewer at this photo. An empty or null URL shows the
     * placeholder.
     */
    private void addToLinearImage(String imageUrl, String imageDesc) {
        if (isAdded()) {
            Resources r = getResources();
            RelativeLayout relLayout = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) r.getDimension(R.dimen.detail_image_size));
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            relLayoutParams.setMargins(0, 30, 0, 0);

            relLayout.setLayoutParams(relLayoutParams);
            int padding = (int) r.getDimension(R.dimen.padding);
            relLayout.setPadding(0, padding, 0, padding);
            LinearLayout contentLayout = new LinearLayout(contextWeakReference.get());
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setLayoutParams(relLayoutParams);
            ImageView image = new ImageView(contextWeakReference.get());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setTag(imageUrl);
            image.setOnClickListener(onclicklistener);
            if (imageUrl != null) {
                if (!imageUrl.equals("")) {
                    Picasso.get().load(imageUrl)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(image);
                } else {
                    Picasso.get().load(R.drawable.noimage).into(image);
                }

            } else {
                Picasso.get().load(R.drawable.noimage).into(image);
            }

            contentLayout.addView(image, params);

            if ((imageDesc != null) && !imageDesc.equals("") && mTypeface != null) {
                RelativeLayout.LayoutParams descriptionLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(contextWeakReference.get());
                textView.setBackgroundColor(r.getColor(R.color.location_right_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTypeface(mTypeface, Typeface.ITALIC);
                textView.setTextColor(r.getColor(R.color.text_col));
                textView.setPadding(padding, padding, padding, padding);
                textView.setText(imageDesc);
                contentLayout.addView(textView, descriptionLayoutParams);
            }
            relLayout.addView(contentLayout, relLayoutParams);
            linearContainer.addView(relLayout, relLayoutParams);
        }
    }


    /**
     * Adds a promo image that opens full size through imageonclicklistener. It goes through
     * BitmapTransform(1024, 768) and is resized to fit inside an 887-pixel square: the square root
     * of 1024 × 768 is about 886.8, rounded up. Picasso's memory cache is skipped for both reading
     * and storing. A caption is added only when a font is loaded.
     */
    private void addtoLinearImagePromo(String promoImagepath, String imageCaption) {
        if (isAdded()) {
            Resources r = getResources();
            RelativeLayout relLayout = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            relLayout.setLayoutParams(relLayoutParams);
            int padding = (int) r.getDimension(R.dimen.padding);
            relLayout.setPadding(0, padding, 0, padding);
            LinearLayout contentLayout = new LinearLayout(contextWeakReference.get());
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setLayoutParams(relLayoutParams);
            ImageView image = new ImageView(contextWeakReference.get());
            // Adjusting view bounds lets the image take its own aspect ratio at the full width.
            image.setAdjustViewBounds(true);
            image.setTag(promoImagepath);
            image.setOnClickListener(imageonclicklistener);

            double vg = Math.sqrt(1024 * 768);
            int length = (int) Math.ceil(vg);
            if (promoImagepath != null) {
                if (!promoImagepath.equals("")) {
                    Picasso.get().load(promoImagepath)
                            .transform(new BitmapTransform(1024, 768))
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(length, length)
                            .centerInside()
                            .into(image);
                } else {
                    Picasso.get().load(R.drawable.noimage).fit().into(image);
                }

            } else {
                Picasso.get().load(R.drawable.noimage).fit().into(image);
            }

            contentLayout.addView(image, params);

            if ((imageCaption != null) && !imageCaption.equals("") && mTypeface != null) {
                RelativeLayout.LayoutParams descriptionLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(contextWeakReference.get());
                textView.setBackgroundColor(r.getColor(R.color.location_right_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTypeface(mTypeface, Typeface.ITALIC);
                textView.setTextColor(r.getColor(R.color.text_col));
                textView.setPadding(padding, padding, padding, padding);
                textView.setText(imageCaption);
                contentLayout.addView(textView, descriptionLayoutParams);
            }
            relLayout.addView(contentLayout, relLayoutParams);
            linearContainer.addView(relLayout, relLayoutParams);
        }
    }


    /**
     * Adds a promo image whose tag is the promo page URL, so a tap opens that page through
     * webonclicklistener. Image and caption handling match addToLinearImage, but without the top
     * margin.
     */
    private void addtoLinearWebPromo(String promoImagepath, String promoUrl, String imageCaption) {
        if (isAdded()) {
            Resources r = getResources();
            RelativeLayout relLayout = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            relLayout.setLayoutParams(relLayoutParams);
            int padding = (int) r.getDimension(R.dimen.padding);
            relLayout.setPadding(0, padding, 0, padding);
            LinearLayout contentLayout = new LinearLayout(contextWeakReference.get());
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setLayoutParams(relLayoutParams);
            ImageView image = new ImageView(contextWeakReference.get());
            image.setAdjustViewBounds(true);
            image.setTag(promoUrl);
            image.setOnClickListener(webonclicklistener);

            if (promoImagepath != null) {
                if (!promoImagepath.equals("")) {
                    Picasso.get().load(promoImagepath)
                            .placeholder(R.drawable.noimage).error(R.drawable.noimage).into(image);
                } else {
                    Picasso.get().load(R.drawable.noimage).into(image);
                }

            } else {
                Picasso.get().load(R.drawable.noimage).into(image);
            }

            contentLayout.addView(image, params);

            if ((imageCaption != null) && !imageCaption.equals("") && mTypeface != null) {
                RelativeLayout.LayoutParams descriptionLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(contextWeakReference.get());
                textView.setBackgroundColor(r.getColor(R.color.location_right_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTypeface(mTypeface, Typeface.ITALIC);
                textView.setTextColor(r.getColor(R.color.text_col));
                textView.setPadding(padding, padding, padding, padding);
                textView.setText(imageCaption);
                contentLayout.addView(textView, descriptionLayoutParams);
            }
            relLayout.addView(contentLayout, relLayoutParams);
            linearContainer.addView(relLayout, relLayoutParams);
        }
    }


    /**
     * Builds the related-articles card. A coloured header carries the title and, for more than
     * three articles, previous and next buttons, above a pager with three articles per page. Seven
     * articles give pages of 3, 3 and 1. The header uses rel_color_code when set and the theme
     * colour otherwise.
     */
    private void addToLinearRelated(ArrayList<RelatedArticle> relatedArticle) {
        if (isAdded()) {
            int lastPage = 0;
            if (relatedArticle.size() > 0) {
                // The page count rounds up: 7 / 3 is 2 with a remainder, so 3 pages.
                int numberOfPages = relatedArticle.size() / 3;
                lastPage = (relatedArticle.size() % 3 > 0) ? numberOfPages + 1 : numberOfPages;
            }

            Resources r = getResources();
            LinearLayout mainLinearLayout = new LinearLayout(contextWeakReference.get());
            mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams mainContainerLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mainLinearLayout.setLayoutParams(relativeParams);
            mainContainerLayoutParam.setMargins(0, (int) r.getDimension(R.dimen.paddingBottom), 0, 0);

            LinearLayout contentLayout = new LinearLayout(contextWeakReference.get());
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setLayoutParams(relativeParams);
            RelativeLayout header = new RelativeLayout(contextWeakReference.get());
            header.setLayoutParams(relativeParams);
            int sdk = Build.VERSION.SDK_INT;
            CustomViewPager viewPager = new CustomViewPager(contextWeakReference.get());
            TextView title = new TextView(contextWeakReference.get());

            // Before Jelly Bean the older setBackgroundDrawable call is used, and newer versions
            // use setBackground.
            if (sdk < Build.VERSION_CODES.JELLY_BEAN)
                header.setBackgroundDrawable(r.getDrawable(R.drawable.card_back));
            else
                header.setBackground(r.getDrawable(R.drawable.card_back));

            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            title.setPadding(30, 6, 0, 6);
            title.setText(r.getString(R.string.RelatedAr));
            title.setTextColor(r.getColor(R.color.white));
            Typeface font = FontCache.get("fonts/pt_serif_web_regular.ttf", contextWeakReference.get());
            title.setTypeface(font);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            title.setLayoutParams(titleParams);
            header.setBackgroundColor(rel_color_code.isEmpty() ? getResources().getColor(R.color.thememalayalam_color) : Color.parseColor(rel_color_code));
            header.addView(title);
            ImageButton prev = new ImageButton(contextWeakReference.get());
            final ImageButton next = new ImageButton(contextWeakReference.get());
            // Paging buttons appear only when there is more than one page.
            if (relatedArticle.size() > 3) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout linearLayout = new LinearLayout(contextWeakReference.get());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setPadding(0, 4, 0, 4);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((int) r.getDimension(R.dimen.buttonHeight),
                        (int) r.getDimension(R.dimen.buttonHeight));
                prev.setBackgroundColor(r.getColor(R.color.transparent));
                prev.setScaleType(ImageView.ScaleType.CENTER);
                prev.setImageResource(R.drawable.ic_chevron_left);
                if (sdk < Build.VERSION_CODES.JELLY_BEAN)
                    prev.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                else
                    prev.setBackground(getResources().getDrawable(R.drawable.my_ripple));
                // ViewPager clamps out-of-range items, so previous on page 0 and next on the last
                // page stay where they are.
                prev.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));

                linearLayout.addView(prev, buttonParams);
                next.setBackgroundColor(r.getColor(R.color.transparent));
                next.setScaleType(ImageView.ScaleType.CENTER);
                next.setImageResource(R.drawable.ic_chevron_right);
                if (sdk < Build.VERSION_CODES.JELLY_BEAN)

                    next.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                else
                    next.setBackground(getResources().getDrawable(R.drawable.my_ripple));

                linearLayout.addView(next, buttonParams);
                next.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));


                RelativeLayout.LayoutParams shareRelativeLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                shareRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                shareRelativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                linearLayout.setLayoutParams(shareRelativeLayoutParams);
                header.addView(linearLayout);
            }
            // Previous starts dimmed because the pager opens on page 0. onPageSelected then dims
            // whichever end is reached and brightens the other button.
            prev.setAlpha(.5f);
            final int finalPageCount = lastPage;
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        prev.setAlpha(0.5f);
                        next.setAlpha(1.0f);
                    } else if (position == finalPageCount - 1) {
                        next.setAlpha(0.5f);
                        prev.setAlpha(1.0f);
                    } else {
                        next.setAlpha(1.0f);
                        prev.setAlpha(1.0f);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            contentLayout.addView(header, relativeParams);
            ArrayList<ArrayList<RelatedArticle>> relatedArticles = new ArrayList<>();
            ArrayList<RelatedArticle> items = new ArrayList<>();
            int count = 0;
            // Articles are grouped by three in order, and the remainder forms the last page.
            for (int i = 0; i < relatedArticle.size(); i++) {
                items.add(relatedArticle.get(i));
                count++;
                if (count % 3 == 0) {
                    relatedArticles.add(items);
                    items = new ArrayList<>();
                }
            }

            if (!items.isEmpty())
                relatedArticles.add(items);
            LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) r.getDimension(R.dimen.imagegallery_height));
            // Without a font no adapter is set, and the pager stays empty.
            if (mTypeface != null)
                viewPager.setAdapter(new CustomPagerAdapter(activityWeakReference.get(), relatedArticles, mTypeface, relatedArticle));

            contentLayout.addView(viewPager, viewPagerParams);
            if (sdk < Build.VERSION_CODES.JELLY_BEAN)
                mainLinearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.relative_border));
            else
                mainLinearLayout.setBackground(getResources().getDrawable(R.drawable.relative_border));
            mainLinearLayout.addView(contentLayout, relativeParams);
            linearContainer.addView(mainLinearLayout, mainContainerLayoutParam);
        }
    }

    /**
     * Drop-down adapter over ratingArray. The closed spinner shows an item layout with no data,
     * and the rating button filled by setButton shows the leading mood. Each open row shows a
     * smiley, a progress bar at the mood percentage and the vote count.
     */
    private class SpinnerAdapter extends BaseAdapter {

        WeakReference<Typeface> typefaceWeakReference;
        WeakReference<Activity> mActivityWeakReference;
        ArrayList<HashMap<String, String>> mHashMaps;

        private SpinnerAdapter(ArrayList<HashMap<String, String>> hashMaps, Typeface typeface, WeakReference<Activity> activityWeakReference) {
            this.typefaceWeakReference = new WeakReference<Typeface>(typeface);
            this.mActivityWeakReference = activityWeakReference;
            this.mHashMaps = hashMaps;
        }

        @Override
        public int getCount() {
            return mHashMaps.size();
        }

        @Override
        public Object getItem(int position) {
            return mHashMaps.get(position);
        }

        /**
         * Bounds-checked lookup that returns null instead of throwing.
         */
        public HashMap<String, String> getItemAtPosition(int position) {
            if (position >= 0 && position < mHashMaps.size()) {
                return mHashMaps.get(position);
            }

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            //for optimization
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                // A recycled view is reused only if it is tagged DROPDOWN. A NON_DROPDOWN view
                // from getView has the other layout and is replaced.
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }
            ProgressBar ratingProgress = (ProgressBar) convertView.findViewById(R.id.ratingProgress);
            ImageView smileyIcon = convertView.findViewById(R.id.smileyIcon);
            TextView tv_text = (TextView) convertView.findViewById(R.id.text);
            tv_text.setTypeface(typefaceWeakReference.get());
            // Row position fixes the smiley, and the row's map is read under keys ending in
            // position + 1.
            switch (position) {
                case 0:
                    smileyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_ashtonish));
                    break;
                case 1:
                    smileyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_pleasent));
                    break;
                case 2:
                    smileyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_indifferent));
                    break;
                case 3:
                    smileyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_sorry));
                    break;
                case 4:
                    smileyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_worry));
                    break;
            }


            HashMap<String, String> hashMap = getItemAtPosition(position);
            if (hashMap != null) {
                String mood_count = null;
                String mood_percentage = null;
                String userMood = null;
                // Each row sets its progress bar from the percentage, skipping values that are not
                // numbers, and its text from the count. It greys the background when the user's
                // own mood equals the row's mood number, for example userMood "3" on row 2. Maps
                // without userMood keep whatever background the recycled view had.
                switch (position) {
                    case 0:
                        if (hashMap.containsKey("mood_count_1") && hashMap.containsKey("mood_percentage_1")) {
                            mood_count = hashMap.get("mood_count_1");
                            mood_percentage = hashMap.get("mood_percentage_1");

                            if (mood_percentage != null) {
                                try {
                                    ratingProgress.setProgress(Integer.parseInt(mood_percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (mood_count != null) {
                                tv_text.setText(mood_count);
                            }
                            if (hashMap.containsKey("userMood")) {
                                userMood = hashMap.get("userMood");
                                if (userMood != null) {
                                    if (userMood.equals("1")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    } else
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 1:
                        if (hashMap.containsKey("mood_count_2") && hashMap.containsKey("mood_percentage_2")) {
                            mood_count = hashMap.get("mood_count_2");
                            mood_percentage = hashMap.get("mood_percentage_2");
                            userMood = hashMap.get("userMood");

                            if (mood_percentage != null) {
                                try {
                                    ratingProgress.setProgress(Integer.parseInt(mood_percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (mood_count != null) {
                                tv_text.setText(mood_count);
                            }
                            if (hashMap.containsKey("userMood")) {
                                userMood = hashMap.get("userMood");
                                if (userMood != null) {
                                    if (userMood.equals("2"))
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    else
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }

                        break;
                    case 2:
                        if (hashMap.containsKey("mood_count_3") && hashMap.containsKey("mood_percentage_3")) {
                            mood_count = hashMap.get("mood_count_3");
                            mood_percentage = hashMap.get("mood_percentage_3");
                            userMood = hashMap.get("userMood");
                            if (mood_percentage != null) {
                                try {
                                    ratingProgress.setProgress(Integer.parseInt(mood_percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (mood_count != null) {
                                tv_text.setText(mood_count);
                            }
                            if (hashMap.containsKey("userMood")) {
                                userMood = hashMap.get("userMood");
                                if (userMood != null) {
                                    if (userMood.equals("3")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    } else
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                            break;
                        }
                        break;
                    case 3:
                        if (hashMap.containsKey("mood_count_4") && hashMap.containsKey("mood_percentage_4")) {
                            mood_count = hashMap.get("mood_count_4");
                            mood_percentage = hashMap.get("mood_percentage_4");
                            userMood = hashMap.get("userMood");
                            if (mood_percentage != null) {
                                try {
                                    ratingProgress.setProgress(Integer.parseInt(mood_percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (mood_count != null) {
                                tv_text.setText(mood_count);
                            }
                            if (hashMap.containsKey("userMood")) {
                                userMood = hashMap.get("userMood");
                                if (userMood != null) {
                                    if (userMood.equals("4")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    } else
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 4:
                        if (hashMap.containsKey("mood_count_5") && hashMap.containsKey("mood_percentage_5")) {
                            mood_count = hashMap.get("mood_count_5");
                            mood_percentage = hashMap.get("mood_percentage_5");
                            userMood = hashMap.get("userMood");
                            if (mood_percentage != null) {
                                try {
                                    ratingProgress.setProgress(Integer.parseInt(mood_percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (mood_count != null) {
                                tv_text.setText(mood_count);
                            }
                            if (hashMap.containsKey("userMood")) {
                                userMood = hashMap.get("userMood");
                                if (userMood != null) {
                                    if (userMood.equals("5")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    } else
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            return convertView;
        }

        /**
         * The closed spinner view carries no data. It is inflated once and reused while it is
         * tagged NON_DROPDOWN.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //for optimization
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }

            return convertView;
        }
    }

    /**
     * Pinch-to-zoom for the article text. While two fingers are down the scroll view stops
     * scrolling. The second finger's down event records the base distance and ratio, and each
     * later event multiplies the ratio by 2 to the power of the distance change over STEP. From a
     * base of 300 pixels and ratio 5, fingers 500 pixels apart give 2^1 × 5 = 10, so the text
     * becomes 23 sp. A ratio of 22 or more is held at 22 without resizing, and the new ratio is
     * stored app-wide for the current language.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // An action value of -1 is consumed without any other work.
        if (event.getAction() == -1) {
            return true;
        }
        if (event.getPointerCount() == 2) {
            if (mScrollView != null) {
                mScrollView.setScrollingEnabled(false);
            }
            int action = event.getAction();
            int pureAction = action & MotionEvent.ACTION_MASK;
            if (pureAction == MotionEvent.ACTION_POINTER_DOWN) {
                mBaseDist = getDistance(event);
                mBaseRatio = mRatio;
            } else {
                float delta = (getDistance(event) - mBaseDist) / STEP;
                float multi = (float) Math.pow(2, delta);
                mRatio = Math.min(1024.0f, Math.max(0.1f, multi * mBaseRatio));

                if (mRatio < 22) {
                    for (TextView tv : textViewList) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13f);
                    }
                } else {

                    mRatio = 22;
                }

                if (lang.equals("cy")) {
                    MMApp.textSizeMalayalam = mRatio;
                } else {
                    MMApp.textSizeEnglish = mRatio;

                }
            }
        } else if (mScrollView != null) {
            // With one finger, scrolling is enabled again.
            mScrollView.setScrollingEnabled(true);
        }
        return true;
    }

    /**
     * Distance between the first two pointers, with the coordinate differences truncated to whole
     * pixels before squaring. Differences of 300 and 400 give 500.
     */
    private int getDistance(MotionEvent event) {
        int dx = (int) (event.getX(0) - event.getX(1));
        int dy = (int) (event.getY(0) - event.getY(1));
        return (int) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public void onTaboolaAdLoaded() {
        // Both load outcomes hide the ad progress bar that onScrollBottomReached showed.
        mProgressBarAds.setVisibility(View.GONE);
    }

    @Override
    public void onTaboolaAdFailed() {
        mProgressBarAds.setVisibility(View.GONE);
    }

    @Override
    public void onScroll(int x, int y, int oldX, int oldY) {
        // Depth is measured at the bottom of the visible screen. A scroll of 1000 on a 2000-pixel
        // display with 6000 pixels of content gives 50 percent. Only increases are kept, so
        // scrolling back up never lowers the reported depth.
        totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
        int height = activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight();
        Log.e("totalScrollViewHeight", totalScrollViewHeight + "-" + finalDepthValue);
        // Percentage of the article scrolled into view so far
        double depth = (double) (y + height) / totalScrollViewHeight * 100.0;
        if (finalDepthValue < depth) {
            finalDepthValue = depth;
        }
    }

    @Override
    public void onTouch(boolean isTouching) {
        // Pause the banner ads while the user is touching the scroll view
        if (isTouching) {
            if (mAdView != null) {
                mAdView.pause();
            }
            if (mAdView2 != null) {
                mAdView2.pause();
            }
        } else {
            if (mAdView != null) {
                mAdView.resume();
            }
            if (mAdView2 != null) {
                mAdView2.resume();
            }
        }
    }

    /**
     * Pager adapter with one page per group of up to three related articles. Each page fills up to
     * three rows with a title, a URL tag and a thumbnail, and hides rows beyond the group's size.
     * A tap opens that article at its index in the full list, page × 3 + row, so row 1 on page 2
     * is index 7.
     */
    class CustomPagerAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<ArrayList<RelatedArticle>> mResources;
        Typeface mTypeface;
        ArrayList<RelatedArticle> mRelatedArticleArray;

        public CustomPagerAdapter(Context context, ArrayList<ArrayList<RelatedArticle>> list, Typeface typeFace, ArrayList<RelatedArticle> relatedArticleArray) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mResources = list;
            mTypeface = typeFace;
            mRelatedArticleArray = relatedArticleArray;
        }

        @Override
        public int getCount() {
            return mResources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.relatedarticles_layout, container, false);

            final ArrayList<RelatedArticle> relatedArticles = mResources.get(position);
            TextView textView1 = (TextView) itemView.findViewById(R.id.relatedArticle1);
            TextView textView2 = (TextView) itemView.findViewById(R.id.relatedArticle2);
            TextView textView3 = (TextView) itemView.findViewById(R.id.relatedArticle3);
            View view1 = itemView.findViewById(R.id.view1);
            View view2 = itemView.findViewById(R.id.view2);
            if (mTypeface != null) {
                textView1.setTypeface(mTypeface);
                textView2.setTypeface(mTypeface);
                textView3.setTypeface(mTypeface);
            }
            if (relatedArticles.size() > 0) {
                final RelatedArticle relatedArticle = relatedArticles.get(0);
                String url = relatedArticle.getRelatedArticleUrl();
                String title = relatedArticle.getTitle();
                if (url != null) {
                    textView1.setTag(url);
                }
                if (title != null) {
                    textView1.setText(title);
                    setRelatedThumbnail(mContext, 0, relatedArticle, itemView, textView1);

                }
                itemView.findViewById(R.id.c1).setOnClickListener(view -> {
                    try {
                        // indexOf returns the first equal entry in the page's group, and that
                        // gives the row number within the page.
                        int indexInPage = relatedArticles.indexOf(relatedArticle);
                        int indexInList = indexInPage + (position * 3);
                        callRelated(indexInList, mRelatedArticleArray);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                textView1.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }
            if (relatedArticles.size() > 1) {
                final RelatedArticle relatedArticle = relatedArticles.get(1);
                String url = relatedArticle.getRelatedArticleUrl();
                String title = relatedArticle.getTitle();
                if (url != null) {
                    textView2.setTag(url);
                }
                if (title != null) {
                    textView2.setText(title);
                    setRelatedThumbnail(mContext, 1, relatedArticle, itemView, textView2);
                }
                itemView.findViewById(R.id.c2).setOnClickListener(view -> {
                    try {
                        int indexInPage = relatedArticles.indexOf(relatedArticle);
                        int indexInList = indexInPage + (position * 3);
                        callRelated(indexInList, mRelatedArticleArray);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                textView2.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }
            if (relatedArticles.size() > 2) {
                final RelatedArticle relatedArticle = relatedArticles.get(2);
                String url = relatedArticle.getRelatedArticleUrl();
                String title = relatedArticle.getTitle();
                if (url != null) {
                    textView3.setTag(url);
                }
                if (title != null) {
                    textView3.setText(title);
                    setRelatedThumbnail(mContext, 2, relatedArticle, itemView, textView3);
                }
                itemView.findViewById(R.id.c3).setOnClickListener(view -> {
                    try {
                        int indexInPage = relatedArticles.indexOf(relatedArticle);
                        int indexInList = indexInPage + (position * 3);
                        callRelated(indexInList, mRelatedArticleArray);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
            } else
                textView3.setVisibility(View.GONE);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed with a cast to LinearLayout, so the root view of
            // relatedarticles_layout has to stay a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Opens the similar-article pager over the whole related list at index position1, with this
     * article's share URL as the referring article.
     */
    private void callRelated(int position1, ArrayList<RelatedArticle> mRelatedArticleArray) {
        Intent intent = new Intent(activityWeakReference.get(), SimilarArticleDetailActivity.class);
        intent.putExtra("ChannelClicked", channelClicked);
        intent.putExtra("newsList", mRelatedArticleArray);
        intent.putExtra("position", position1);
        intent.putExtra("refArticleTitle", shareUrl);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {

        // One handler serves the header photo, the caption row, the floating buttons, the spec
        // button and the author row, and the view id picks the action.
        switch (view.getId()) {
            case R.id.session_photo:
                // The header photo opens the gallery only when the article has gallery slides.
                if (mSlides != null && mSlides.size() > 0) {
                    Intent in = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    in.putExtra("imagesArrayList", mSlides);
                    in.putExtra("position", 0);
                    startActivity(in);
                }
                break;

            case R.id.infoLinear:

                // A caption-row tap opens the carousel when it has items, otherwise the image
                // viewer over morePhotosMain.
                if (carouselArrayList != null) {
                    if (!carouselArrayList.isEmpty()) {
                        callCarouselViewer();
                    } else {
                        callImageViewer();
                    }
                } else {
                    callImageViewer();
                }
                break;

            case R.id.info_button:
                if (infoTextView.getVisibility() == View.VISIBLE)
                    infoTextView.setVisibility(View.GONE);
                else
                    infoTextView.setVisibility(View.VISIBLE);
                break;


            // The audio dialog needs the SavedNewsViewpagerActivity host. The menu is hidden and
            // fabShowing is set, so scrolling cannot bring the menu back until getAlertStatus
            // receives "SavedNewsDetailFragment".
            case R.id.fabAudio:
                fab.close(true);

                if (getActivity() instanceof SavedNewsViewpagerActivity) {
                    ((SavedNewsViewpagerActivity) getActivity()).AudioDialog(AudioArray, imageUrl);
                    fab.setVisibility(View.GONE);
                    fabShowing = true;


                }
                break;
            case R.id.fabeComment:
                if (MMApp.get().isInternetPresent()) {
                    doComment(true);
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fabeShare:
                if (MMApp.get().isInternetPresent()) {
                    openShareDialog(getNewsShare());
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;
            // The header play button prefers the header video and opens the gallery when there is
            // none.
            case R.id.youtube:
                if (videoid != null) {
                    Intent intent = new Intent(activityWeakReference.get(), YouTubeActivity.class);
                    intent.putExtra("videoId", getYouTubeVideoId(videoid));
                    startActivity(intent);
                } else if (mSlides != null && mSlides.size() > 0) {
                    Intent in = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    in.putExtra("imagesArrayList", mSlides);
                    in.putExtra("position", 0);
                    startActivity(in);
                }
                break;
            case R.id.technicalSpec:
                // Create the Technical Spec Fragment and show it as a dialog.
                FastTrackTechSpecificationFragment technicalSpecDialogFragment = FastTrackTechSpecificationFragment.newInstance(fasttrackSpecifications);
                technicalSpecDialogFragment.show(getFragmentManager(), "dialog");


                break;
            case R.id.authordetaillinear:
                try {
                    // The profile opens only when the author entries pass checkAllAuthorDetails,
                    // and any exception is ignored.
                    ArrayList<Authordetail> authodetails = mArticleDetail.getAuthordetails();
                    if (checkAllAuthorDetails(authodetails)) {
                        AuthorProfileFragment authorProfileFragment = new AuthorProfileFragment(getActivity(), authodetails);
                        authorProfileFragment.show();
                    }
                } catch (Exception e) {
                }
                break;


        }
    }

    /**
     * Bus listener for plain strings. Only "SavedNewsDetailFragment" applies: it brings back the
     * floating menu and lets onScrollChanged show it again.
     */
    @Subscribe
    public void getAlertStatus(String from) {
        if (from.equals("SavedNewsDetailFragment")) {
            fab.setVisibility(View.VISIBLE);
            fabShowing = false;

        }


    }


    /**
     * Opens the image viewer on all collected photos without a start position. A null or empty
     * list does nothing.
     */
    public void callImageViewer() {
        if (morePhotosMain != null && !morePhotosMain.isEmpty()) {
            final Intent in = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
            in.putExtra("imagesArrayList", morePhotosMain);
            startActivity(in);
        }
    }

    /**
     * Opens the carousel viewer with the full list, including the lead-image entry added in
     * getArticleDetail.
     */
    public void callCarouselViewer() {
        if (carouselArrayList != null && !carouselArrayList.isEmpty()) {
            final Intent in = new Intent(activityWeakReference.get(), CarouselViewerActivity.class);
            in.putExtra("imagesArrayList", carouselArrayList);
            startActivity(in);
        }

    }

    /**
     * Returns true only when entry 0 has a non-null name and entry 3 has a non-empty designation,
     * so the list needs at least four entries.
     */
    private Boolean checkAllAuthorDetails(ArrayList<Authordetail> authordetailArrayList) {
        boolean isAuthorName = false, isAuthoerDesignation = false;
        String authorname;
        if (authordetailArrayList.size() > 0) {
            Authordetail ad = authordetailArrayList.get(0);
            if (ad != null) {
                authorname = ad.getAuthorname();
                if (authorname != null) {
                    isAuthorName = true;
                }

            }


        }
        if (authordetailArrayList.size() > 1) {
            Authordetail ad = authordetailArrayList.get(1);
            if (ad != null) {
                ad.getAuthoremail();
            }
        }
        if (authordetailArrayList.size() > 2) {
            Authordetail ad = authordetailArrayList.get(2);
            if (ad != null) {
                ad.getAuthormobile();
            }
        }
        if (authordetailArrayList.size() > 3) {
            Authordetail ad = authordetailArrayList.get(3);
            String authorDesignation = ad.getAuthordesignation();
            if (authorDesignation != null && !authorDesignation.equals("")) {
                isAuthoerDesignation = true;
            }

        }

        if (isAuthorName && isAuthoerDesignation)
            return true;
        else
            return false;
    }

    /**
     * Format is "json<><>title<><>articleUrl" with bold tags removed. json itself is left as it
     * is, so each call gives the same result.
     */
    public String getSaveDetails() {

        if (json != null) {
            // With title "T" and URL "U" the result is the JSON followed by "<><>T<><>U". Bold-tag
            // removal runs over the JSON part too.
            String details = json + "<><>" + mTitle.getText().toString() + "<><>" + articleUrl;
            if (details.contains("<b>"))
                details = details.replace("<b>", "");
            if (details.contains("</b>"))
                details = details.replace("</b>", "");

            return details;
        } else
            return "";
    }

    /**
     * Runs on every layout pass while the header is kept. Photo height is the view width divided
     * by the aspect ratio, capped at two thirds of the root height, minus 30: a width of 1080 with
     * a root of 2000 gives min(607, 1333) - 30 = 577. The header background takes the header
     * content's height, and the details container moves down by header plus photo. Layout params
     * are set only when they differ, which stops each pass from requesting another layout. Then
     * the scroll handler runs once.
     */
    private void recomputePhotoAndScrollingMetrics() {
        if (!isAdded()) return;
        if (mPhotoView == null)
            return;
        mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
        mHeaderHeightPixels = mHeaderContentBox.getHeight();
        // Without a photo, the photo area is just the clearance below the action bar.
        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels = (int) (mPhotoView.getWidth() / PHOTO_ASPECT_RATIO),
                    mRootView.getHeight() * 2 / 3);
            mPhotoHeightPixels = mPhotoHeightPixels - 30;
        }

        ViewGroup.LayoutParams lp;
        lp = mPhotoViewContainer.getLayoutParams();
        if (lp.height != mPhotoHeightPixels) {
            lp.height = mPhotoHeightPixels;
            mPhotoViewContainer.setLayoutParams(lp);
        }

        lp = mHeaderBackgroundBox.getLayoutParams();
        if (lp.height != mHeaderHeightPixels) {
            lp.height = mHeaderHeightPixels;
            mHeaderBackgroundBox.setLayoutParams(lp);
        }

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mDetailsContainer.getLayoutParams();
        if (mlp.topMargin != mHeaderHeightPixels + mPhotoHeightPixels) {
            mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
            mDetailsContainer.setLayoutParams(mlp);
        }

        onScrollChanged(0, 0); // trigger scroll handling
    }

    /**
     * Uses the scroll view's own scroll position for the header effects. The y argument drives
     * only the floating menu, and the metric methods pass 0, 0 to refresh the header alone.
     */
    @Override
    public void onScrollChanged(int x, int y) {
        if (isAdded()) {
            try {
                // Returns early while the host activity is gone. A host of another type is logged
                // and handling continues.
                SavedNewsViewpagerActivity savedNewsViewpagerActivity = (SavedNewsViewpagerActivity) activityWeakReference.get();
                if (savedNewsViewpagerActivity == null)
                    return;
            } catch (ClassCastException ce) {
                ce.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (fab != null) {
                // A y between -10 and 10 leaves the menu as it is.
                if (y < -10) {// Scrolling Down
                    if (fab.isShown()) {
                        fab.setVisibility(View.GONE);
                    }
                } else if (y > 10) {// Scrolling Up
                    if (!fab.isShown() && !fabShowing) {
                        fab.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The header bar stays anchored right below the photo
            int scrollY = mScrollView.getScrollY();
            // The header is always translated to the photo height. newTop only decides the
            // action-bar flag, which turns true once scrollY plus the clearance passes the photo
            // height.
            float newTop = Math.max(mPhotoHeightPixels, scrollY + mHeaderTopClearance);
            mHeaderBox.setTranslationY(mPhotoHeightPixels);
            if (newTop > mPhotoHeightPixels) {
                isActionBarVisible = true;
            } else {
                isActionBarVisible = false;
            }
            mHeaderBackgroundBox.setPivotY(mHeaderHeightPixels);

            // The header background grows to fill the gap once the photo has scrolled to within
            // gapFillDistance of the top. With a clearance of 100 and a header of 200 pixels,
            // gapFillDistance is 150 and the scale is (150 + 200 + 1) / 200 = 1.755. Without a
            // photo the scale is set at once. With a photo it animates over 250 ms, only when the
            // state changes.
            int gapFillDistance = (int) (mHeaderTopClearance * GAP_FILL_DISTANCE_MULTIPLIER);
            boolean gapFillShown = !mHasPhoto || scrollY > mPhotoHeightPixels - gapFillDistance;
            float newScaleY = gapFillShown ? (gapFillDistance + mHeaderHeightPixels + 1) * 1.0f / mHeaderHeightPixels : 1;
            if (!mHasPhoto) {
                mHeaderBackgroundBox.setScaleY(newScaleY);
            } else if (mGapFillShown != gapFillShown) {
                mHeaderBackgroundBox.animate()
                        .scaleY(newScaleY)
                        .setInterpolator(new DecelerateInterpolator(2))
                        .setDuration(250)
                        .start();
            }
            mGapFillShown = gapFillShown;

            mHeaderShadow.setVisibility(mLPreviewUtils.hasLPreviewAPIs() ? View.GONE : View.VISIBLE);
            // This block is skipped when the clearance is 0, since getProgress would get equal
            // bounds and throw. Elevation ramps from 0 to full as scrollY goes from the photo
            // height minus twice the clearance to the photo height minus the clearance, so a photo
            // of 600 and a clearance of 100 give 0.5 at scrollY 450. When hasLPreviewAPIs is
            // false, the shadow view is shown and its alpha follows the same progress.
            if (mHeaderTopClearance != 0) {
                float elevationProgress = Math.min(Math.max(
                        getProgress(scrollY, mPhotoHeightPixels - mHeaderTopClearance * 2, mPhotoHeightPixels - mHeaderTopClearance), 0),
                        1);
                mLPreviewUtils.setViewElevation(mHeaderBackgroundBox, mMaxHeaderElevation * elevationProgress);
                mLPreviewUtils.setViewElevation(mHeaderContentBox, mMaxHeaderElevation * elevationProgress + 0.1f);
                if (!mLPreviewUtils.hasLPreviewAPIs()) {
                    mHeaderShadow.setAlpha(elevationProgress);
                }
            }

            // Parallax: the photo moves at half the scroll speed.
            mPhotoViewContainer.setTranslationY(scrollY * 0.5f);

        }
    }

    /**
     * Loads the bottom Taboola widget the first time the end is reached for this position. The ad
     * progress bar shows until onTaboolaAdLoaded or onTaboolaAdFailed hides it.
     */
    @Override
    public void onScrollBottomReached() {
        if (!nativeTaboolaPositions.containsKey(position)) {
            nativeTaboolaPositions.put(position, false);
            mProgressBarAds.setVisibility(View.VISIBLE);
            loadTaboolaView(mTaboolaView, position, nativeTaboolaPositions, shareUrl);
        }

    }

    /**
     * Shows the in-page action bar once onScrollChanged has marked it visible, and hides it
     * otherwise.
     */
    private void setActionBarTranparentColor() {

        if (!isActionBarVisible) {
            action_bar.setVisibility(View.GONE);

        } else {
            action_bar.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Registers this fragment for both kinds of scroll callback and adds mGlobalLayoutListener,
     * which onDestroy removes again. It must run before anything reads mScrollView.
     */
    private void setupCustomScrolling(View rootView) {
        mScrollView = (ObservableScrollView) rootView.findViewById(R.id.scroll_view);
        mScrollView.addCallbacks((ObservableScrollView.Callbacks) this);
        mScrollView.addCallbacks((ObservableScrollView.ScrollListener) this);
        ViewTreeObserver vto = mScrollView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    /**
     * Called on every layout pass, so the header sizes follow any change in view size. The flag
     * chooses between keeping the header and collapsing it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
        if (isSetGlobalListner) {
            recomputePhotoAndScrollingMetrics();
        } else {
            removePhotoAndTitle();
        }
    };
    /**
     * True while the audio dialog is open. It stops onScrollChanged from showing the floating
     * menu.
     */
    private boolean fabShowing = false;
    private boolean isRelatedAdded = false;

    @Override
    public void onResume() {
        super.onResume();
        // After a return from the background while this page is visible, the read timer restarts.
        if (LifecycleHandler.isFromBackground && getUserVisibleHint()) {
            startTime = System.currentTimeMillis();//Fragment First Time Load Time
        }
        // The app-wide ratio is read again because another page may have changed it by pinching,
        // and it is applied to every text view.
        mRatio = MMApp.get().getTextSize(lang);
        for (TextView tv : textViewList) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13f);
        }
    }

    @Override
    public void onStart() {
        // Registered on the bus only between onStart and onStop, so article replies, post results
        // and alert strings sent outside that window are missed.
        MMApp.getBus().register(this);
        super.onStart();
    }

    /**
     * Pager visibility drives tracking. When the page becomes visible, it applies a pending pinch
     * size, sends the article-view event or marks it for getArticleDetail to send if the article
     * has not arrived yet, and starts the read timer. When the page is hidden it sends the
     * time-spent ping. The pager can call this before views exist, hence the null checks and the
     * catch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser && MMApp.get().isPinchDone()) {
                if ((lang != null) && (textViewList != null)) {
                    mRatio = MMApp.get().getTextSize(lang);
                    for (TextView tv : textViewList) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13f);
                    }
                    // Clearing the flag means only the first page to become visible after a pinch
                    // applies the size here.
                    MMApp.get().setIsPinchDone(false);
                }
            }
            if (isVisibleToUser) {
                if (getmArticleDetail() != null) {
                    Log.e("isTrackAttemptFailed", "isTrackAttemptFailed - if");
                    sendLensEventForArticleViewed();
                } else {
                    Log.e("isTrackAttemptFailed", "isTrackAttemptFailed - else");
                    isTrackAttemptFailed = true;
                }
                startTime = System.currentTimeMillis();//Fragment First Time Load Time
                isPingEventSent = false;

            } else {
                // The ping is marked as sent before sending, so onDestroyView does not send
                // another.
                isPingEventSent = true;
                sendPingEvent(); // For visible false
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A final ping is sent only if the page was not hidden since its timer started.
        if (!isPingEventSent)
            sendPingEvent(); //For Activity Finish
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pings when the tracker exists, then saves the current text ratio under the key for the
        // language. commit writes it synchronously.
        if (Tracker.instance() != null) {
            sendPingEvent(); // For visible false
        }
        if (lang.equals("cy")) {
            settings.edit().putFloat("text_size_malayalam", mRatio).commit();
        } else {
            settings.edit().putFloat("text_size_english", mRatio).commit();
        }


    }

    @Override
    public void onStop() {
        MMApp.getBus().unregister(this);
        super.onStop();
    }

    /**
     * A startTime above 0 means a read period is running, and sendPingEvent ends the period by
     * resetting it to 0.
     */
    private long stopTime, startTime;
    private boolean isPingEventSent;
    /**
     * Set when the page became visible before its article arrived. getArticleDetail sends the view
     * event once the article is parsed.
     */
    private boolean isTrackAttemptFailed;

    /**
     * Reports the time spent and the deepest scroll depth for the current read period, then ends
     * the period, so a second call without a new start sends nothing. With no scroll recorded,
     * content shorter than the screen counts as fully read, and depth is capped at 100. Duration
     * is wall time in milliseconds, so a start at 10000 and a stop at 45000 give 35000. Nothing is
     * sent before the article is parsed, but the period still ends.
     */
    private void sendPingEvent() {
        if (startTime > 0) {
            stopTime = System.currentTimeMillis();
            if (finalDepthValue <= 0) {
                int height = activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight();
                totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
                if (totalScrollViewHeight < height)
                    finalDepthValue = 100;
            }
            if (finalDepthValue > 100)
                finalDepthValue = 100;

            double duration = (double) (stopTime - startTime);
            if (getmArticleDetail() != null) {
                ArrayList<Authordetail> authordetails = getmArticleDetail().getAuthordetails();
                String lastModified = Utils.getZulu(getmArticleDetail().getLastModified());

                if (authordetails != null && authordetails.size() > 0) {
                    TrackerEvents.trackPing(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), "Nil",
                            getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), (long) duration, (int) finalDepthValue, getmArticleDetail().getShareUrl(), lastModified);
                } else {
                    TrackerEvents.trackPing(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), "Nil",
                            getmArticleDetail().getTitle(), null, (long) duration, (int) finalDepthValue, getmArticleDetail().getShareUrl(), lastModified);
                }
            }
            startTime =0;

        }
    }


    /**
     * Handles the database reply for the saved article. Every saved-news page on the bus receives
     * every reply, so only the reply for this position and the type sent by loadPage is taken. A
     * reply with savedArticleString is parsed with Gson, its links and specs are applied, the
     * carousel list is built and the page is created. A reply without it, and without a fromNet
     * key, shows the error view, with the no-internet text when offline.
     */
    @Subscribe
    public void getArticleDetail(ReceiveArticleDetailMessage message) {
        HashMap<String, Object> hashMap = message.hashMap;
        if (message.currentPos == position && message.type.equals("saved_news_Detail_fragment")) {
            if (hashMap.containsKey("savedArticleString")) {
                if (progressBarRelative != null)
                    progressBarRelative.setVisibility(View.GONE);
                if (layoutBeforeLoading != null)
                    layoutBeforeLoading.setVisibility(View.GONE);
                // The raw JSON is kept for getSaveDetails before parsing.
                json = (String) hashMap.get("savedArticleString");

                Gson gson = new Gson();
                ArticleDetailMainObject articleDetailMainObject = gson.fromJson(json, ArticleDetailMainObject.class);
                ArticleDetail articleDetail = articleDetailMainObject.getArticle();
                articleDetailMainObject.getMorePhotos();
                articleDetailMainObject.getRelatedArticles();
                articleDetailMainObject.getSpecialPromo();
                articleDetailMainObject.getAdParameter();

                // The article's links are stored app-wide right away. The paragraph link handlers
                // store them again on each link tap.
                if(articleDetail.getLinks()!=null){
                    MMApp.setHyperlinkString(articleDetail.getLinks());
                }

                setFasttrackSpec(articleDetailMainObject);

                // A non-empty carousel gets the lead image and its description as item 0, and the
                // stored items follow in order.
                if (articleDetailMainObject.getCarousel().size() > 0) {
                    try {
                        Carousel firstcarousel = new Carousel();
                        firstcarousel.setType("Image");
                        firstcarousel.setTitle("");
                        firstcarousel.setDescription(getPrimaryImageDes(articleDetail));
                        firstcarousel.setMobVideoPath("");
                        firstcarousel.setVideoPreviewImage("");
                        firstcarousel.setPath(getPrimaryImageurl(articleDetail));
                        carouselArrayList.add(firstcarousel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                carouselArrayList.addAll(articleDetailMainObject.getCarousel());

                // The page is built only after the carousel list is complete, because
                // createUIElements reads it for the count badge.
                createUIElements(articleDetailMainObject);
                // Sends the view event that setUserVisibleHint could not send because the article
                // was not ready yet.
                if (isTrackAttemptFailed) {
                    if (getmArticleDetail() != null) {
                        Log.e("isTrackAttemptFailed", "outside setUserVisibility true");
                        sendLensEventForArticleViewed();
                    }
                } else
                    Log.e("isTrackAttemptFailed", "outside setUserVisibility false");

            } else {
                if (!hashMap.containsKey("fromNet")) {
                    if (unableView != null) {
                        unableView.setVisibility(View.VISIBLE);
                        if (!MMApp.get().isInternetPresent()) {
                            unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                        }
                    }
                    if (progressBarRelative != null)
                        progressBarRelative.setVisibility(View.GONE);
                    if (layoutBeforeLoading != null)
                        layoutBeforeLoading.setVisibility(View.GONE);


                }
            }

        }
    }

    /**
     * Copies the article's spec list and shows the spec button only when the list has entries.
     */
    public void setFasttrackSpec(ArticleDetailMainObject articleDetailMainObject) {
        fasttrackSpecifications = new ArrayList<>();
        fasttrackSpecifications.addAll(articleDetailMainObject.getFasttrackSpecifications());
        if (fasttrackSpecifications != null) {
            if (!fasttrackSpecifications.isEmpty()) {
                technicalSpecButton.setVisibility(View.VISIBLE);
            } else {
                technicalSpecButton.setVisibility(View.GONE);
            }
        } else {
            technicalSpecButton.setVisibility(View.GONE);
        }
    }


    /**
     * Picks the lead image: the mobile image, or the web image when the mobile one is null or
     * empty, or the thumbnail when the web one is empty or, with a null mobile image, null too. An
     * empty mobile image together with a null web image gives null.
     */
    private String getPrimaryImageurl(ArticleDetail articleDetail) {
        String articleDetailImage = articleDetail.getImgMob();
        if (articleDetailImage != null) {
            if (articleDetailImage.equals("")) {
                articleDetailImage = articleDetail.getImgWeb();
                if (articleDetailImage != null && articleDetailImage.equals("")) {
                    articleDetailImage = articleDetail.getThumbnail();
                }
            }
        } else {
            articleDetailImage = articleDetail.getImgWeb();
            if (articleDetailImage != null) {
                if (articleDetailImage.equals("")) {
                    articleDetailImage = articleDetail.getThumbnail();
                }
            } else {
                articleDetailImage = articleDetail.getThumbnail();
            }
        }
        return articleDetailImage;
    }

    /**
     * Returns the list that createUIElements fills, not a copy. It is null after onDestroy.
     */
    public ArrayList<TagBean> getTagArray() {
        return tagBeanArrayList;
    }

    /**
     * Sends the article-view event and an initial ping with zero time and depth, naming the first
     * author when there is one. The source is "Swipe" when the host pager's IS_SWYPED flag is set
     * and "Saved News" otherwise. Errors are logged and ignored.
     */
    private void sendLensEventForArticleViewed() {
        try {
            MMApp.get().getParentChannelName();
            MMApp.get().getSubsectionTitlelName();
            ArrayList<Authordetail> authodetails = getmArticleDetail().getAuthordetails();
            String lastModified = Utils.getZulu(getmArticleDetail().getLastModified());
            String source = SavedNewsViewpagerActivity.IS_SWYPED ? "Swipe" : "Saved News";
            String tageList = getTagList();
            if (authodetails != null && authodetails.size() > 0) {
                TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), "Nil", "Nil",
                        getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tageList, lastModified, source);
                TrackerEvents.trackPing(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), "Nil", "Nil",
                        getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), (long) 0, 0, getmArticleDetail().getShareUrl(), lastModified);
            } else {
                TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), "Nil", "Nil",
                        getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), tageList, lastModified, source);
                TrackerEvents.trackPing(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), "Nil", "Nil",
                        getmArticleDetail().getTitle(), null, (long) 0, 0, getmArticleDetail().getShareUrl(), lastModified);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Colour callback required by the implemented interface. This page does nothing with the
     * colour.
     */
    @Override
    public void ooncolorReceived(String color) {

    }
}
