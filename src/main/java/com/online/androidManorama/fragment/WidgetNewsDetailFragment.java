/*
 * Shows one article page inside a swipeable pager of widget articles. It asks MMApp for the
 * article by URL and page position, receives the result as Otto bus messages, and builds the body
 * by splitting the HTML content at paragraph ends, then adding text views, banner ads, videos,
 * photos, promos, slideshows and web views in order. Each bus handler acts only on messages whose
 * position equals this page's position and whose type is "widget_detail_fragment", because every
 * page in the pager listens on the same bus between onStart and onStop. Beside the body it fetches
 * and posts five-way mood ratings through Volley, drives a collapsing header and a parallax photo
 * from scroll callbacks, resizes body text with a two-finger pinch, and sends viewed, shared and
 * time-and-depth ping events while the page is visible. Most view fields are set in onCreateView
 * and nulled in onDestroy, so callbacks that can arrive late check isAdded or null first.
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
import android.view.Display;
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
import com.online.AndroidJalratix.CarouselViewerActivity;
import com.online.AndroidJalratix.CommentActivity;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.ImageViewerActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.BitmapTransform;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.WidgetViewPagerActivity;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.AdParameter;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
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
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccessArticleDetailObject;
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

public class WidgetNewsDetailFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks,
    ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener,
    BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

  /**
   * Argument key for the article URL; newInstance writes it and onCreateView reads it back, so
   * both sides must use this same constant.
   */
  private static final String ARTICLE_URL = "articleUrl";

  /**
   * Change in finger distance, in pixels, that doubles or halves the text ratio during a pinch:
   * onTouch computes delta = distanceChange / STEP and multiplies by 2^delta, so spreading the
   * fingers 200 px further apart doubles the ratio and pinching them 200 px closer halves it.
   */
  private static final float STEP = 200.0f;

  /**
   * Finger distance and text ratio captured at ACTION_POINTER_DOWN. Every later two-finger move
   * scales from these two values rather than from the previous move, so the text size follows the
   * total spread since the second finger landed and does not compound move by move.
   */
  private int mBaseDist;

  private float mBaseRatio;

  /**
   * First banner, added right after paragraph 0 in createUIElements; paused while the scroll view
   * is being touched and resumed on release in onTouch(boolean).
   */
  private AdView mAdView;

  /**
   * Second banner, added after the whole body only when the content splits into more than two
   * paragraphs.
   */
  private AdView mAdView2;
  private String articleUrl;
  private String channelName;
  private String channelClicked;
  /**
   * Raw paragraph strings from the last content split, handed with imageUrl to
   * WidgetViewPagerActivity.AudioDialog when the audio button is tapped; null until an article
   * with content has been rendered.
   */
  private String[] AudioArray;
  /**
   * Mood value "1" to "5" picked in the rating spinner (spinner index plus one). It is kept even
   * when no user is signed in, so onActivityResult can post it through checkFunction after login.
   */
  private String cickedPosition;
  /**
   * startTime is the millisecond clock value when the page last became visible; sendPingEvent
   * reports stopTime minus startTime and then resets startTime to 0, so 0 means no ping is
   * pending.
   */
  private long startTime, stopTime;
  private Article articleNext;
  private int size;
  /**
   * json holds the article JSON that was rendered (as received from the cache, or re-serialized by
   * Gson from a network response) and feeds getSaveDetails; lastModified is the header date text
   * and imageUrl the resolved main image.
   */
  private String json, lastModified, imageUrl;
  /**
   * True when the article has a mobile or web video path that is neither null, the text "null",
   * nor empty; it decides the header tag icon and whether a video entry is put first in the photo
   * viewer list.
   */
  private boolean isVideoAvailable;
  private View mHeaderBackgroundBox, mHeaderContentBox, mHeaderShadow,
      mScrollViewChild, mDetailsContainer, mHeaderBox, action_bar, unableView;
  private TextView imageCount, infoTextView, mTitle, dateTextView, authorTextView, web_exclusive;
  private TextView unableText;
  private ObservableScrollView mScrollView;
  private ViewGroup mRootView;
  String authorname;
  private RelativeLayout progressBarRelative;
  private ProgressBar progressBar;
  private FloatingActionButton fabAudio, fabComment;
  /**
   * fabShowing is true while the audio dialog has hidden the FAB menu; onScrollChanged will not
   * show the menu again until getAlertStatus clears the flag. isRelatedAdded is reset to false
   * before each render and gates the related-articles block.
   */
  private boolean isRelatedAdded = false, isActionBarVisible, fabShowing = false;
  /**
   * mHasPhoto is set to true in onCreateView and makes the header photo take its 16:9 height;
   * mGapFillShown remembers the last gap-fill state so the scale animation starts only when that
   * state changes.
   */
  private boolean mHasPhoto, mGapFillShown;
  private User mUser;
  /**
   * Keeps the last article map that arrived with a "fromNet" key; getNetworkError renders from it
   * when the network request for this page fails.
   */
  private HashMap<String, Object> mHashMap;
  /**
   * The gap-fill zone starts this many header clearances before the photo is scrolled away: with a
   * 56 px clearance the background starts scaling 84 px earlier.
   */
  private static final float GAP_FILL_DISTANCE_MULTIPLIER = 1.5f;
  private float mMaxHeaderElevation;
  /**
   * mSessionColor is the header and action bar color from R.color.bg_color; mHeaderTopClearance is
   * the action bar height minus the header content's top padding; totalScrollViewHeight is the
   * scroll child's last measured height, used for depth.
   */
  private int mSessionColor, mHeaderTopClearance, totalScrollViewHeight;
  /**
   * Each RGB channel of the session color is multiplied by this to get the darker photo-container
   * background.
   */
  private static final float SESSION_BG_COLOR_SCALE_FACTOR = 0.65f;
  private int mHeaderHeightPixels, mPhotoHeightPixels;
  /**
   * Width-to-height ratio of 16:9 used to size the header photo: a 1080 px wide photo view gets
   * 1080 / 1.7777777 = 607 px before the two-thirds cap and the 30 px trim in
   * recomputePhotoAndScrollingMetrics.
   */
  private static final float PHOTO_ASPECT_RATIO = 1.7777777f;
  private LPreviewUtilsBase mLPreviewUtils;
  private LinearLayout infoLinear;


  /**
   * Has the same value as the "position" literal that newInstance writes, so the two must stay
   * equal.
   */
  private final static String KEY_POSITION = "position";
  private ImageView mPhotoView, imageTag;
  ImageView youtubeicon;
  private View mPhotoViewContainer;
  private ImageButton imageInfoButton;
  /**
   * Extra text size added to a 13 sp base for every body text view; starts at 1.0 and is replaced
   * by MMApp's stored size for the language in onCreateView.
   */
  private float mRatio = 1.0f;
  private Button ratingSpinnerButton;
  private ImageView ratingImageView;
  private Typeface mTypeface;
  /**
   * splitString is the marker the content is split on, set to "</p>" by loadPage; tagNames caches
   * the comma-joined tag list built by getTagList.
   */
  private String lang, splitString, appendString, tagNames;
  int paraGraphLength;
  private int position;
  private MySpinner spinner;
  private SpinnerAdapter ratingAdapter;
  /**
   * Web views created for ad parameters are collected here by addtoWebview from the base class;
   * the list is created with capacity 3 in onCreate.
   */
  private List<WebView> webViews;
  /**
   * isTrackAttemptFailed is set when the page became visible before its article had loaded, so the
   * load handlers send the viewed event afterwards. isPingEventSent stops onDestroyView from
   * sending a second ping after the hidden-page ping.
   */
  private boolean isUserCommented = false, isTrackAttemptFailed, isPingEventSent;
  /**
   * Set when a video entry has an empty paragraph number, meaning it belongs in the header; its
   * poster then replaces the header image when the article has no own video.
   */
  boolean isYoutubeMainVideo;
  /**
   * Every body text view, so the pinch gesture, onResume and setUserVisibleHint can reapply 13 +
   * mRatio sp to all of them at once.
   */
  private ArrayList<TextView> textViewList;
  private TaboolaWidget mTaboolaView;

  private LinearLayout linearContainer, linearTaboolaContainer;
  private LinearLayout layoutBeforeLoading;
  private TextView pageCount;
  private SharedPreferences settings;
  /**
   * Header carousel list: when the response has carousel items, a built image entry for the main
   * picture is put before them, so three items give a list of four.
   */
  private ArrayList<Carousel> carouselArrayList;
  private ArticleDetail mArticleDetail;
  String shareUrl;
  private String videoImage;
  /**
   * Gallery slides from DetailPageDataProcessor, opened in SlideShowViewerActivity by the header
   * photo, the image count and the header play icon.
   */
  ArrayList<SlideshowArticle_> mSlides;

  private static final String CHANNEL_SIZE = "channel_size";
  private static final String CHANNEL_NAME = "channel_name";
  private static final String CHANNEL_CLICKED = "channel_clicked";
  /**
   * Theme attribute array resolved by calculateActionBarSize to read the action bar height.
   */
  private static final int[] RES_IDS_ACTION_BAR_SIZE = {android.R.attr.actionBarSize};
  /**
   * youTubePosterImage is the poster of the last video entry processed; videoid is the header
   * video's raw path, parsed into an ID only when the header play icon is tapped.
   */
  String youTubePosterImage, videoid;
  private String articleDetailTitle;
  /**
   * Photo list given to ImageViewerActivity. It is rebuilt at the end of createUIElements from
   * morePhotos plus the video and main-image entries, and onclicklistener searches it to find the
   * tapped photo's index.
   */
  private ArrayList<MorePhoto> morePhotosMain;

  /**
   * Listener for scroll view global layout changes.
   */
  private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> recomputePhotoAndScrollingMetrics();
  /**
   * Deepest scroll reached so far, as a percentage of the content height with the screen's bottom
   * edge counted; onScroll only raises it and sendPingEvent caps it at 100.
   */
  private double finalDepthValue = 0.0;
  private boolean stop = false;
  private LinearLayout linearMobvistaContainer;
  private ProgressBar mProgressBarAds;
  boolean isVdopiaAdded;

  /**
   * Returns "shareUrl<>title" with bold tags removed, or "" before the title view and its tag exist.
   * openShareDialog splits on "<>".
   */
  public String getNewsShare() {
    if (mTitle != null && mTitle.getTag() != null) {
      String text = mTitle.getText().toString().replace("<b>", "").replace("</b>", "");
      return mTitle.getTag().toString() + "<>" + text;
    }
    return "";
  }

  /**
   * Returns the stored article JSON followed by "<><>", the title and the article URL, with bold
   * tags removed. It returns "" before any JSON is loaded and leaves json as it is.
   */
  public String getSaveDetails() {
    if (json == null) {
      return "";
    }
    String details = json + "" + "<><>" + mTitle.getText().toString() + "<><>" + articleUrl;
    details = details.replace("<b>", "");
    return details.replace("</b>", "");
  }

  /**
   * Weak references to the host activity and its application context, taken in onCreate and nulled
   * in onDestroy; each use calls get() at that moment.
   */
  private WeakReference<Context> contextWeakReference;
  private WeakReference<Activity> activityWeakReference;

  /**
   * Arguments are read back in onCreateView. position is this page's zero-based index, used for
   * the "N of M" counter and to match bus replies to this page; channelSize is the M of that
   * counter.
   */
  public static WidgetNewsDetailFragment newInstance(int position, String channelClicked, String articleUrl, int channelSize,
      String channelName) {
    WidgetNewsDetailFragment fragment = new WidgetNewsDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("position", position);
    bundle.putInt(CHANNEL_SIZE, channelSize);
    bundle.putString(CHANNEL_CLICKED, channelClicked);
    bundle.putString(CHANNEL_NAME, channelName);
    bundle.putString(ARTICLE_URL, articleUrl);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both references come from getActivity(), so onCreate needs the fragment attached; the second
    // holds the application context rather than the activity itself.
    activityWeakReference = new WeakReference<>(getActivity());
    contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
    webViews = new ArrayList<>(3);
    // Registers this page for the base class's Taboola load callbacks, which hide the ad progress
    // bar in onTaboolaAdLoaded and onTaboolaAdFailed.
    setOnTaboolaLoadlistener(this);
    mLPreviewUtils = LPreviewUtils.getInstance(activityWeakReference.get());
    // Highest elevation the header reaches once fully collapsed; onScrollChanged multiplies it by
    // the collapse progress from 0 to 1.
    mMaxHeaderElevation = getResources().getDimensionPixelSize(R.dimen.session_detail_max_header_elevation);
    mSessionColor = ContextCompat.getColor(getActivity(), R.color.bg_color);
    textViewList = new ArrayList<>();
    morePhotosMain = new ArrayList<>();
    carouselArrayList = new ArrayList<>();
    // nativePositions is initialized at its declaration, which runs before onCreate, so it is
    // never null here.
    nativePositions.clear();
  }

  public HashMap<Integer, Boolean> nativePositions = new HashMap<>();
  public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Language and text ratio are read before inflating so every view built later uses them; "us"
    // is the default locale when none is stored.
    settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
    lang = settings.getString("pref_locale", "us");
    mRatio = MMApp.get().getTextSize(lang);
    mTypeface = MMApp.get().getFont(lang);

    mRootView = (ViewGroup) inflater.inflate(R.layout.detail_news_fragment, container, false);
    // Each argument falls back to "" or 0 when the fragment was created without arguments.
    channelClicked = (getArguments() != null) ? getArguments().getString(CHANNEL_CLICKED) : "";
    channelName = (getArguments() != null) ? getArguments().getString(CHANNEL_NAME) : "";
    articleUrl = (getArguments() != null) ? getArguments().getString(ARTICLE_URL) : "";
    size = (getArguments() != null) ? getArguments().getInt(CHANNEL_SIZE) : 0;
    position = (getArguments() != null) ? getArguments().getInt(KEY_POSITION) : 0;

    layoutBeforeLoading = mRootView.findViewById(R.id.layoutBeforeLoading);
    // Hidden now and shown again by loadPage at the end of this method, then hidden by whichever
    // bus handler answers.
    layoutBeforeLoading.setVisibility(View.GONE);

    mScrollViewChild = mRootView.findViewById(R.id.scroll_view_child);
    mDetailsContainer = mRootView.findViewById(R.id.details_container);
    mHeaderBox = mRootView.findViewById(R.id.header_session);
    mHeaderContentBox = mRootView.findViewById(R.id.header_session_contents);
    mHeaderBackgroundBox = mRootView.findViewById(R.id.header_background);
    ratingSpinnerButton = mRootView.findViewById(R.id.ratingSpinnerButton);
    ratingImageView = mRootView.findViewById(R.id.ratingImageView);

    web_exclusive = mRootView.findViewById(R.id.web_exclusive);
    action_bar = mRootView.findViewById(R.id.action_bar);
    action_bar.setBackgroundColor(mSessionColor);

    action_bar.setVisibility(View.GONE);
    mHeaderShadow = mRootView.findViewById(R.id.header_shadow);
    mTitle = mRootView.findViewById(R.id.session_title);
    youtubeicon = mRootView.findViewById(R.id.youtube);
    youtubeicon.setVisibility(View.GONE);
    youtubeicon.setOnClickListener(this);
    mPhotoViewContainer = mRootView.findViewById(R.id.session_photo_container);
    mPhotoView = mRootView.findViewById(R.id.session_photo);
    imageTag = mRootView.findViewById(R.id.imageTag);
    progressBarRelative = mRootView.findViewById(R.id.progressBarRelative);
    progressBarRelative.setVisibility(View.GONE);
    progressBar = mRootView.findViewById(R.id.progres);
    // Both branches set the same loader drawable, so every API level gets it.
    if (Build.VERSION.SDK_INT < 21) {
      progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
    } else {
      progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
    }

    // Must run before the mScrollView visibility call below, because mScrollView is only assigned
    // inside setupCustomScrolling; it also hooks the global layout listener that sizes the header
    // photo.
    setupCustomScrolling(mRootView);


    mPhotoView.setOnClickListener(this);
    pageCount = mRootView.findViewById(R.id.text_pagecount);
    // Shown one-based: position 2 with a size of 10 reads "3 of 10".
    int count = position + 1;
    pageCount.setText(count + " of " + size);

    fab = mRootView.findViewById(R.id.fab);
    fab.showMenuButton(true);
    fabAudio = mRootView.findViewById(R.id.fabAudio);
    fabAudio.setOnClickListener(this);
    // The audio button is only offered when the locale is "us".
    if (lang.equals("us")) {
      fabAudio.setVisibility(View.VISIBLE);
    } else {
      fabAudio.setVisibility(View.GONE);
    }
    fabComment = mRootView.findViewById(R.id.fabeComment);

    fabComment.setOnClickListener(this);

    fabShare = mRootView.findViewById(R.id.fabeShare);

    fabShare.setOnClickListener(this);

    linearContainer = mRootView.findViewById(R.id.linearContainer);
    linearContainer.setOnTouchListener(this);
    linearMobvistaContainer = mRootView.findViewById(R.id.linearMobVistaContainer);
    linearTaboolaContainer = mRootView.findViewById(R.id.taboolaAdContainer);
    mProgressBarAds = mRootView.findViewById(R.id.progressbar_ad);
    // Below API 21 the progress bar is tinted through a DrawableCompat wrapper; from 21 on a
    // SRC_IN color filter on the indeterminate drawable gives the same theme color.
    if (Build.VERSION.SDK_INT < 21) {
      Drawable wrapDrawable = DrawableCompat.wrap(mProgressBarAds.getIndeterminateDrawable());
      DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getContext(), R.color.thememalayalam_color));
      mProgressBarAds.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
    } else {
      mProgressBarAds.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.thememalayalam_color),
          PorterDuff.Mode.SRC_IN);
    }

    imageInfoButton = mRootView.findViewById(R.id.info_button);
    imageInfoButton.setOnClickListener(this);
    infoLinear = mRootView.findViewById(R.id.infoLinear);
    infoLinear.setOnClickListener(this);
    int currentapiVersion = Build.VERSION.SDK_INT;

    infoTextView = mRootView.findViewById(R.id.infoTextView);
    infoTextView.setVisibility(View.GONE);
    imageCount = mRootView.findViewById(R.id.imageCount);
    imageCount.setVisibility(View.GONE);
    imageCount.setOnClickListener(this);
    dateTextView = mRootView.findViewById(R.id.date);
    authorTextView = mRootView.findViewById(R.id.author);
    ratingArray = new ArrayList<>();
    // Signed-in user, or null; it decides whether a mood pick posts directly or opens login first.
    mUser = MMApp.get().getUser_2();

    if (mTypeface != null) {
      mTitle.setTypeface(mTypeface);
      authorTextView.setTypeface(mTypeface);
    }
    mHeaderBackgroundBox.setBackgroundColor(mSessionColor);
    // The photo container gets the session color darkened by 0.65 per channel, shown behind the
    // photo while it loads.
    mPhotoViewContainer.setBackgroundColor(
        scaleSessionColorToDefaultBG(mSessionColor));
    mHasPhoto = true;
    unableView = mRootView.findViewById(R.id.unable_container);
    mScrollViewChild.setVisibility(View.VISIBLE);
    mScrollView.setVisibility(View.VISIBLE);
    unableView.setVisibility(View.GONE);
    unableText = mRootView.findViewById(R.id.nonews);

    View retryButton = mRootView.findViewById(R.id.retry);

    // Retry runs the same load as the first attempt; there is no separate retry path.
    retryButton.setOnClickListener(v -> loadPage());

    // Starts the load; the answer arrives later on the bus in getArticleDetail,
    // onHttpResponseReceived or getNetworkError.
    loadPage();
    // Placeholder until loadMoods answers. Tapping the button opens the rating spinner, which is
    // only assigned once a moods response or fallback has wired it, so early taps do nothing.
    ratingSpinnerButton.setText("0" + "%");
    ratingSpinnerButton.setOnClickListener(view -> {
      if (spinner != null) {
        spinner.performClick();
      }
    });

    return mRootView;
  }

  /**
   * Opens the sign-in flow; its result comes back to onActivityResult, which retries the stored
   * mood post.
   */
  private void showLoginAlert() {
    Utils.gotoSSO("", getActivity());
  }

  /**
   * Posts mood value "1" to "5" for the Base64 article URL with the user's bearer token. Nothing
   * is sent when no user is signed in, and a no-data toast shows when offline. A user whose last
   * moods response had a user_mood goes through MMApp.postMood, others through MMApp.postComments;
   * both use the same endpoint and the "postMood" tag that the success and failure handlers filter
   * on.
   */
  private void postMood(String value) {
    if (MMApp.get().isInternetPresent()) {
      if (mUser != null) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("news_url", getBase64(articleUrl));
        postParam.put("mood", "" + value);
        postParam.put("app_id", "APP_ID_PLACEHOLDER");
        postParam.put("device_type", "ANDROID");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + mUser.getId_token());
        if (isUserCommented) {
          MMApp.get().postMood("https://reactions.example/moods", headers, postParam, "postMood", this);
        } else {
          MMApp.get().postComments("https://reactions.example/moods", headers, postParam, "postMood", this);
        }
      }
    } else {
      Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * Only "postMood" is handled, and only when a mood was picked before login; any other name is
   * ignored.
   */
  private void checkFunction(String functionname) {
    if (functionname.equalsIgnoreCase("postMood")) {
      if (cickedPosition != null)
        postMood(cickedPosition);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The user is reloaded before the stored call runs, because sign-in may have just happened in
    // the activity that returned; a result without the "funtioname" extra changes nothing.
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      if (data.hasExtra("funtioname")) {
        if (data.getStringExtra("funtioname") != null) {
          mUser = MMApp.get().getUser_2();
          String functionname = data.getStringExtra("funtioname");
          if (functionname != null) {
            checkFunction(functionname);
          }
        }
      }
    }
  }

  /**
   * Every open page receives this bus message, so it acts only when the tag is "postMood" and the
   * sender is this page. The response is the HTTP status as an Integer; 200 or 201 reloads the
   * moods so the spinner shows the new counts. Any exception, such as a non-Integer response, is
   * printed and ignored.
   */
  @Subscribe
  public void onHttpCommentPostSuccess(VolleyCommentSuccess jsonResponse) {
    try {
      if (jsonResponse.mCalledCase.equals("postMood")) {
        if (jsonResponse.sender.equals(this)) {
          int statusCode = (Integer) jsonResponse.response;
          if (statusCode == 201 || statusCode == 200) {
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
   * Opens CommentActivity with the article's title, image, date, author and both URLs.
   * encodedtitle is the hash of the last path segment: an articleUrl ending in
   * "/news/story-name.html" hashes "story-name.html", and a URL with no "/" leaves it null. The
   * activity only starts while the error view is hidden, so a failed load cannot open comments.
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
    intent.putExtra("shareUrl", getmArticleDetail() != null ? getmArticleDetail().getShareUrl() : null);
    try {
      String news_url = getBase64(articleUrl);
      intent.putExtra("news_url", news_url);
      String encodedTitle = null;
      String[] val = articleUrl.split("/");
      String title = "";
      if (val.length > 1) {
        title = val[val.length - 1];
        encodedTitle = Utils.getHash(title);
      }
      intent.putExtra("encodedtitle", encodedTitle);
    } catch (Exception e) {
      e.printStackTrace();
    }
    intent.putExtra("openDialog", true);
    if (unableView.getVisibility() != View.VISIBLE) {
      startActivity(intent);
    }
  }

  /**
   * Fetches mood counts for the Base64 form of url with a Volley request tagged "loadMoods".
   * Without a user the Authorization header is sent as "Bearer" with no token. The answer goes to
   * the listeners built by createMyReqSuccessListener and createMyReqErrorListener; a null url
   * sends nothing.
   */
  private void loadMoods(String url) {
    if (url != null) {
      String loadCommentURl = "https://reactions.example" + "/moods?news_url=" + getBase64(url);
      Map<String, String> headers = new HashMap<>();
      if (mUser != null) {
        headers.put("Authorization", "Bearer " + mUser.getId_token());
      } else {
        headers.put("Authorization", "Bearer");
      }
      CustomComment commentLoader = new CustomComment(loadCommentURl, createMyReqSuccessListener(), createMyReqErrorListener(), headers);
      commentLoader.setTag("loadMoods");
      MySingleton.addToRequestQueue(commentLoader);
    }
  }

  /**
   * Finds the mood with the highest percentage and shows its value and face on the rating button.
   * Entry i is read under key suffix i + 1, so an entry whose key does not match its index is
   * skipped. maxValue starts from the entry holding mood_percentage_1 and only a strictly larger
   * value wins, so ties go to the earlier mood. For percentages 10, 40, 40, 5, 5 the loop ends
   * with maxkey 1 and the button shows "40%" with the pleasant face. Every caller passes a
   * non-empty list.
   */
  private void setButton(ArrayList<HashMap<String, String>> ratingArray) {
    int maxValue = 0;
    int maxkey = 0;
    for (int i = 0; i < ratingArray.size(); i++) {
      HashMap<String, String> mHashMap = ratingArray.get(i);
      if (mHashMap.containsKey("mood_percentage_1")) {
        maxValue = Integer.parseInt(mHashMap.get("mood_percentage_1"));
      }
      switch (i) {
        case 0:
          if (mHashMap.containsKey("mood_percentage_1")) {
            int mood_percentage_1 = Integer.parseInt(mHashMap.get("mood_percentage_1"));
            if (mood_percentage_1 > maxValue) {
              maxValue = mood_percentage_1;
              maxkey = 0;
            }
          }
          break;
        case 1:
          if (mHashMap.containsKey("mood_percentage_2")) {
            int mood_percentage_2 = Integer.parseInt(mHashMap.get("mood_percentage_2"));
            if (mood_percentage_2 > maxValue) {
              maxValue = mood_percentage_2;
              maxkey = 1;
            }
          }
          break;
        case 2:
          if (mHashMap.containsKey("mood_percentage_3")) {
            int mood_percentage_3 = Integer.parseInt(mHashMap.get("mood_percentage_3"));
            if (mood_percentage_3 > maxValue) {
              maxValue = mood_percentage_3;
              maxkey = 2;
            }
          }
          break;
        case 3:
          if (mHashMap.containsKey("mood_percentage_4")) {
            int mood_percentage_4 = Integer.parseInt(mHashMap.get("mood_percentage_4"));
            if (mood_percentage_4 > maxValue) {
              maxValue = mood_percentage_4;
              maxkey = 3;
            }
          }
          break;
        case 4:
          if (mHashMap.containsKey("mood_percentage_5")) {
            int mood_percentage_5 = Integer.parseInt(mHashMap.get("mood_percentage_5"));
            if (mood_percentage_5 > maxValue) {
              maxValue = mood_percentage_5;
              maxkey = 4;
            }
          }
          break;
      }
    }

    // The winner's own key is read again to build the label; the drawables follow the same index
    // order as the icons in SpinnerAdapter.getDropDownView.
    HashMap<String, String> mHashMap = ratingArray.get(maxkey);
    switch (maxkey) {
      case 0:
        if (mHashMap.containsKey("mood_percentage_1")) {
          ratingSpinnerButton.setText(mHashMap.get("mood_percentage_1") + "" + "%");
          ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_ashtonish);
        }
        return;
      case 1:
        if (mHashMap.containsKey("mood_percentage_2")) {
          ratingSpinnerButton.setText(mHashMap.get("mood_percentage_2") + "" + "%");
          ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_pleasent);
        }
        return;
      case 2:
        if (mHashMap.containsKey("mood_percentage_3")) {
          ratingSpinnerButton.setText(mHashMap.get("mood_percentage_3") + "" + "%");
          ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_indifferent);
        }
        return;
      case 3:
        if (mHashMap.containsKey("mood_percentage_4")) {
          ratingSpinnerButton.setText(mHashMap.get("mood_percentage_4") + "" + "%");
          ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_sorry);
        }
        return;
      case 4:
        if (mHashMap.containsKey("mood_percentage_5")) {
          ratingSpinnerButton.setText(mHashMap.get("mood_percentage_5") + "" + "%");
          ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_worry);
        }
        return;
    }
  }

  //Create a listener delegate and implement its onResponse method
  private Response.Listener<JSONObject> createMyReqSuccessListener() {
    // Rebuilds ratingArray from the response. user_mood sets isUserCommented and the user's own
    // mood value, which is copied into every entry; average_mood gives up to five count and
    // percentage pairs, each added only when both of its keys exist.
    return new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        try {
          // The request can finish after the page is detached; without this check the view lookups
          // below would run on a view tree that is gone.
          if (!isAdded()) {
            return;
          }
          JSONObject jsonObject;
          if (ratingArray != null) {
            ratingArray.clear();
          }
          String mood = "";
          if (response.has("user_mood")) {
            isUserCommented = true;
            try {
              // A user_mood that is not a JSON object lands in the catch, which sets
              // isUserCommented back to false so the next post goes through postComments.
              if(response.get("user_mood")!=null){
                jsonObject = response.getJSONObject("user_mood");
                if (jsonObject.has("mood")) {
                  mood = jsonObject.getString("mood");
                }
              }
            } catch (JSONException e) {
              isUserCommented = false;
              e.printStackTrace();
            }
          }
          if (response.has("average_mood")) {
            jsonObject = response.getJSONObject("average_mood");
            if (ratingArray != null) {
              ratingArray.clear();
              if (jsonObject.has("mood_count_1") && jsonObject.has("mood_percentage_1")) {
                HashMap<String, String> mHashMaps = new HashMap<>();
                mHashMaps.put("mood_count_1", jsonObject.getString("mood_count_1"));
                mHashMaps.put("mood_percentage_1", jsonObject.getString("mood_percentage_1"));
                mHashMaps.put("userMood", mood);
                ratingArray.add(mHashMaps);
              }
              if (jsonObject.has("mood_count_2") && jsonObject.has("mood_percentage_2")) {
                HashMap<String, String> mHashMaps = new HashMap<>();
                mHashMaps.put("mood_count_2", jsonObject.getString("mood_count_2"));
                mHashMaps.put("mood_percentage_2", jsonObject.getString("mood_percentage_2"));
                mHashMaps.put("userMood", mood);
                ratingArray.add(mHashMaps);
              }

              if (jsonObject.has("mood_count_3") && jsonObject.has("mood_percentage_3")) {
                HashMap<String, String> mHashMaps = new HashMap<>();
                mHashMaps.put("mood_count_3", jsonObject.getString("mood_count_3"));
                mHashMaps.put("mood_percentage_3", jsonObject.getString("mood_percentage_3"));
                mHashMaps.put("userMood", mood);
                ratingArray.add(mHashMaps);
              }

              if (jsonObject.has("mood_count_4") && jsonObject.has("mood_percentage_4")) {
                HashMap<String, String> mHashMaps = new HashMap<>();
                mHashMaps.put("mood_count_4", jsonObject.getString("mood_count_4"));
                mHashMaps.put("mood_percentage_4", jsonObject.getString("mood_percentage_4"));
                mHashMaps.put("userMood", mood);
                ratingArray.add(mHashMaps);
              }

              if (jsonObject.has("mood_count_5") && jsonObject.has("mood_percentage_5")) {
                HashMap<String, String> mHashMaps = new HashMap<>();
                mHashMaps.put("mood_count_5", jsonObject.getString("mood_count_5"));
                mHashMaps.put("mood_percentage_5", jsonObject.getString("mood_percentage_5"));
                mHashMaps.put("userMood", mood);
                ratingArray.add(mHashMaps);
              }
            }
          }

          // The spinner is wired only when a typeface is loaded; without one the list is filled
          // but the button keeps its old text.
          if (ratingArray != null && !ratingArray.isEmpty()) {
            if (mTypeface != null) {
              ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
              spinner = (MySpinner) mRootView.findViewById(R.id.ratingSpinner);
              spinner.setAdapter(ratingAdapter);
              // The selection is set before the listener is attached, so this call cannot trigger
              // a mood post; only a later pick by the user reaches onItemSelectedListener.
              spinner.setSelection(Integer.MIN_VALUE, false);
              spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
              setButton(ratingArray);
            }
          }
        } catch (JSONException e) {
          createMoods();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
  }

  /**
   * Fills ratingArray with five zero entries that each have an empty userMood, then wires the
   * spinner and button like a successful response. With every percentage at "0", setButton keeps
   * mood 1 and the button shows "0%" with the first face; nothing happens when ratingArray is
   * null.
   */
  public void createMoods() {
    HashMap<String, String> mHashMaps2;
    if (ratingArray != null) {
      ratingArray.clear();
      mHashMaps2 = new HashMap<>();
      mHashMaps2.put("mood_count_1", "0");
      mHashMaps2.put("mood_percentage_1", "0");
      mHashMaps2.put("userMood", "");
      ratingArray.add(mHashMaps2);

      mHashMaps2 = new HashMap<>();
      mHashMaps2.put("mood_count_2", "0");
      mHashMaps2.put("mood_percentage_2", "0");
      mHashMaps2.put("userMood", "");
      ratingArray.add(mHashMaps2);

      mHashMaps2 = new HashMap<>();
      mHashMaps2.put("mood_count_3", "0");
      mHashMaps2.put("mood_percentage_3", "0");
      mHashMaps2.put("userMood", "");
      ratingArray.add(mHashMaps2);

      mHashMaps2 = new HashMap<>();
      mHashMaps2.put("mood_count_4", "0");
      mHashMaps2.put("mood_percentage_4", "0");
      mHashMaps2.put("userMood", "");
      ratingArray.add(mHashMaps2);

      mHashMaps2 = new HashMap<>();
      mHashMaps2.put("mood_count_5", "0");
      mHashMaps2.put("mood_percentage_5", "0");
      mHashMaps2.put("userMood", "");
      ratingArray.add(mHashMaps2);
    }
    if (ratingArray != null && !ratingArray.isEmpty()) {
      if (mTypeface != null) {
        ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
        spinner = (MySpinner) mRootView.findViewById(R.id.ratingSpinner);
        spinner.setAdapter(ratingAdapter);
        spinner.setSelection(Integer.MIN_VALUE, false);
        spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
        setButton(ratingArray);
      }
    }
  }


  /**
   * Handles a failed mood post for this page only (tag "postMood" and sender equal to this). No
   * network response, 400 and 403 show error toasts, 409 says the mood was already given, and a
   * 201 inside a failure is treated as success: moods reload and the success toast shows. Other
   * statuses show nothing; a missing sender or error is caught as a NullPointerException.
   */
  @Subscribe
  public void onFailureReceived(VolleyCommentRequestFailed volleyRequestFailed) {
    try {
      VolleyError error = volleyRequestFailed.error;

      String called_case;
      Object sender;
      called_case = volleyRequestFailed._calledCase;
      sender = volleyRequestFailed.sender;
      if (called_case != null) {
        if (called_case.equals("postMood")) {
          if (sender.equals(this)) {
            if (error.networkResponse == null) {
              Toast.makeText(contextWeakReference.get(), "Unable to post your rate.", Toast.LENGTH_SHORT).show();
            } else if (error.networkResponse.statusCode == 201) {
              loadMoods(articleUrl);
              Toast.makeText(contextWeakReference.get(), "Successfully posted your rating.", Toast.LENGTH_SHORT).show();
            } else if (error.networkResponse.statusCode == 400) {
              Toast.makeText(contextWeakReference.get(), "Unable to post your rate.", Toast.LENGTH_SHORT).show();
            } else if (error.networkResponse.statusCode == 409) {
              Toast.makeText(contextWeakReference.get(), "Already rated", Toast.LENGTH_SHORT).show();
            } else if (error.networkResponse.statusCode == 403) {
              Toast.makeText(contextWeakReference.get(), R.string.comment_blocked, Toast.LENGTH_SHORT).show();
            }
          }
        }
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  //Create an error listener
  private Response.ErrorListener createMyReqErrorListener() {

    return new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        if (!isAdded()) {
          return;
        }
        HashMap<String, String> mHashMaps;
        if (ratingArray != null) {
          ratingArray.clear();
          mHashMaps = new HashMap<>();
          mHashMaps.put("mood_count_1", "0");
          mHashMaps.put("mood_percentage_1", "0");
          ratingArray.add(mHashMaps);

          mHashMaps = new HashMap<>();
          mHashMaps.put("mood_count_2", "0");
          mHashMaps.put("mood_percentage_2", "0");
          ratingArray.add(mHashMaps);

          mHashMaps = new HashMap<>();
          mHashMaps.put("mood_count_3", "0");
          mHashMaps.put("mood_percentage_3", "0");
          ratingArray.add(mHashMaps);

          mHashMaps = new HashMap<>();
          mHashMaps.put("mood_count_4", "0");
          mHashMaps.put("mood_percentage_4", "0");
          ratingArray.add(mHashMaps);

          mHashMaps = new HashMap<>();
          mHashMaps.put("mood_count_5", "0");
          mHashMaps.put("mood_percentage_5", "0");
          ratingArray.add(mHashMaps);

          if (ratingArray != null && !ratingArray.isEmpty()) {
            if (mTypeface != null) {
              setButton(ratingArray);
              ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
              spinner = (MySpinner) mRootView.findViewById(R.id.ratingSpinner);
              spinner.setAdapter(ratingAdapter);
              spinner.setSelection(Integer.MIN_VALUE, false);
              spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
            }
          }
        }
      }
    };
  }

  /**
   * Base64 of the URL's UTF-8 bytes with NO_WRAP, so no line break is added: "abc" gives "YWJj".
   * Mood reads and posts both use it as news_url, so they must encode the same string.
   */
  private String getBase64(String url) {
    byte[] data = null;
    try {
      data = url.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
    return base64;
  }

  @Override
  public void onDestroy() {
    // The global layout listener is removed before fields are nulled, because
    // recomputePhotoAndScrollingMetrics reads many of them; below API 16 only the older method
    // name exists. After this, late callbacks rely on their isAdded and null checks.
    super.onDestroy();
    try {
      final ViewTreeObserver vto = mScrollView.getViewTreeObserver();
      if (vto.isAlive()) {
        if (Build.VERSION.SDK_INT < 16) {
          vto.removeGlobalOnLayoutListener(mGlobalLayoutListener);
        } else {
          vto.removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    mGlobalLayoutListener = null;
    mHashMap = null;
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
    videoImage = null;
    mTypeface = null;
    contextWeakReference = null;
    activityWeakReference = null;
    splitString = null;
    carouselArrayList = null;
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
   * Shows the loading views and asks MMApp for the article. The position, sent as a string, and
   * the "widget_detail_fragment" type come back in each reply message and are how the handlers
   * pick out this page. splitString is reset to "</p>" so createUIElements splits the HTML into
   * paragraphs.
   */
  private void loadPage() {
    progressBarRelative.setVisibility(View.VISIBLE);
    layoutBeforeLoading.setVisibility(View.VISIBLE);
    splitString = appendString = "</p>";
    String currentPos = String.valueOf(position);
    MMApp.get().callArticleDetailFromDatabase(articleUrl, lang, currentPos, channelClicked, "widget_detail_fragment");
  }

  /**
   * Handles a failed network load for this page. If getArticleDetail kept a map with both
   * "fromNet" and "article", it is parsed and rendered like a normal result; with no kept map the
   * error view shows, with the no-internet text when offline. A kept map without those keys leaves
   * the page as it is, and any exception is printed.
   */
  @Subscribe
  public void getNetworkError(VolleyRequestFailed volleyRequestFailed) {
    try {
      int currentPos = volleyRequestFailed._currentPos;
      String called_case = volleyRequestFailed._type;
      if (currentPos == position && called_case.equals("widget_detail_fragment")) {
        if (progressBarRelative != null) {
          progressBarRelative.setVisibility(View.GONE);
        }
        if (layoutBeforeLoading != null) {
          layoutBeforeLoading.setVisibility(View.GONE);
        }
        if (mHashMap != null) {
          if (mHashMap.containsKey("fromNet")) {
            if (mHashMap.containsKey("article")) {
              json = (String) mHashMap.get("article");
              Gson gson = new Gson();
              ArticleDetailMainObject response = gson.fromJson(json, ArticleDetailMainObject.class);
              ArticleDetail article = response.getArticle();
              // These getters are called without using their results; createUIElements reads the
              // same lists again itself.
              response.getMorePhotos();
              response.getRelatedArticles();
              response.getSpecialPromo();
              response.getAdParameter();
              MMApp.setHyperlinkString(article.getLinks());
              // The carousel is rebuilt from scratch: a built image entry for the main picture,
              // with its description and primary image URL, goes first only when the response has
              // carousel items, so an article with 3 items gets a list of 4.
              carouselArrayList.clear();
              if (response.getCarousel().size() > 0) {
                try {
                  Carousel carousel = new Carousel();
                  carousel.setType("Image");
                  carousel.setTitle("");
                  carousel.setDescription(getPrimaryImageDes(article));
                  carousel.setMobVideoPath("");
                  carousel.setVideoPreviewImage("");
                  carousel.setPath(getPrimaryImageurl(article));
                  carouselArrayList.add(carousel);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
              carouselArrayList.addAll(response.getCarousel());
              createUIElements(response);
            }
          }
        } else {
          if (unableView != null) {
            unableView.setVisibility(View.VISIBLE);
            if (!MMApp.get().isInternetPresent()) {
              unableText.setText(getActivity().getResources().getString(R.string.no_internet));
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Picks the main image path: the mobile path, else the web path, else the thumbnail, with ""
   * treated like a missing value. An empty mobile path followed by a null web path returns null
   * without trying the thumbnail; a null mobile path with a null web path returns the thumbnail.
   */
  private String getPrimaryImageurl(ArticleDetail mArticleDetail) {
    String thumbnail2 = mArticleDetail.getImgMob();
    if (thumbnail2 != null) {
      if (thumbnail2.equals("")) {
        thumbnail2 = mArticleDetail.getImgWeb();
        if (thumbnail2 != null) {
          if (thumbnail2.equals("")) {
            thumbnail2 = mArticleDetail.getThumbnail();
          }
        }
      }
    } else {
      thumbnail2 = mArticleDetail.getImgWeb();
      if (thumbnail2 != null) {
        if (thumbnail2.equals("")) {
          thumbnail2 = mArticleDetail.getThumbnail();
        }
      } else {
        thumbnail2 = mArticleDetail.getThumbnail();
      }
    }
    return thumbnail2;
  }

  /**
   * Returns the article stored by createUIElements, or null before any load has rendered.
   */
  public ArticleDetail getmArticleDetail() {
    if (mArticleDetail != null)
      return mArticleDetail;
    return null;
  }

  /**
   * Joins the article's tag names with commas and caches the result, so later calls reuse it: tags
   * A, B and C give "A,B,C". An empty or missing tag list leaves the cache null and returns null,
   * and before the article is loaded it returns null too.
   */
  public String getTagList() {
    if (tagNames != null)
      return tagNames;
    if (mArticleDetail != null) {
      ArrayList<TagBean> tagList = mArticleDetail.getTags();
      if (tagList != null) {
        if (tagList.size() > 0) {
          tagNames = "";
          for (int i = 0; i < tagList.size(); i++) {
            if (i == tagList.size() - 1) {
              tagNames += tagList.get(i).getTagName();
            } else {
              tagNames += tagList.get(i).getTagName() + ",";
            }
          }
        }
      }
      return tagNames;
    }
    return null;
  }

  /**
   * Renders a parsed response into the header and the body. The header is filled first; when the
   * content is null it returns right after, leaving the body empty. The body is rebuilt from
   * scratch on every call, because removeAllViews and morePhotosMain.clear run before the
   * paragraph loop.
   */
  private void createUIElements(ArticleDetailMainObject mArticleDetailMainObject) {
    ArrayList<MorePhoto> morePhotos = mArticleDetailMainObject.getMorePhotos();
    ArrayList<RelatedArticle> relatedArticles = mArticleDetailMainObject.getRelatedArticles();
    mArticleDetailMainObject.getSpecialPromo();
    ArrayList<AdParameter> adParameters = mArticleDetailMainObject.getAdParameter();
    ArrayList<PromoBlock> promoBlocks = mArticleDetailMainObject.getPromoBlock();
    ArrayList<Slideshow> slideshow = mArticleDetailMainObject.getSlideshow();
    final ArticleDetail article = mArticleDetailMainObject.getArticle();
    // parseDetail below groups the embedded items by paragraph index, and parseGallaryObjects
    // builds the gallery slides.
    DetailPageDataProcessor dataProcessor = DetailPageDataProcessor.getInstance();
    String webExclusive = mArticleDetailMainObject.getWebExclusive();

    // The response can arrive after the page is detached; without this check getResources and view
    // building below would fail.
    if (!isAdded()) {
      return;
    }
    try {
      // The moods request starts before the article null check, so ratings are fetched even when
      // the response carries no article.
      loadMoods(articleUrl);
      mArticleDetail = article;
      if (mArticleDetail == null) {
        return;
      }
      String content = null, description;
      if (progressBarRelative != null) {
        progressBarRelative.setVisibility(View.GONE);
      }

      if (layoutBeforeLoading != null) {
        layoutBeforeLoading.setVisibility(View.GONE);
      }

      if (unableView != null) {
        unableView.setVisibility(View.GONE);
      }

      // The title is wrapped in bold tags and parsed as HTML; getNewsShare and getSaveDetails
      // strip those tags again.
      if ((articleDetailTitle = article.getTitle()) != null) {
        mTitle.setText(Html.fromHtml("<b>" + articleDetailTitle + "</b>"));
      }
      if (webExclusive != null) {
        web_exclusive.setText("\u25CF " + webExclusive);
        web_exclusive.setVisibility(View.VISIBLE);
      }
      shareUrl = article.getShareUrl();
      if (shareUrl != null) {
        // The title's tag holds the share URL; getNewsShare returns "" until it is set.
        mTitle.setTag(shareUrl);
      }
      videoImage = article.getVideoMob();
      if (videoImage == null) {
        videoImage = article.getVideoWeb();
      }
      // Reset for every render: a video path counts only when it is non-null, not the text "null",
      // and not empty.
      isVideoAvailable = false;
      if (videoImage != null) {
        if (!videoImage.equals("null")) {
          if (!videoImage.equals("")) {
            isVideoAvailable = true;
          }
        }
      }
      // With a video the info strip is hidden and the video tag shown; the info strip can still be
      // shown again by a non-empty image description just below.
      if (isVideoAvailable) {
        imageTag.setVisibility(View.VISIBLE);
        infoLinear.setVisibility(View.GONE);
      } else {
        imageTag.setVisibility(View.GONE);
      }
      final HashMap<String, String> imagePath = new HashMap<>();
      // The description is only kept in imagePath when non-null; an empty one hides the info
      // button but leaves the info strip as it was.
      if ((description = article.getImageDescription()) != null) {
        imagePath.put("photoDesc", description);
        if (!description.equals("")) {
          imageInfoButton.setVisibility(View.VISIBLE);
          if (mTypeface != null) {
            infoTextView.setTypeface(mTypeface);
          }
          infoTextView.setText(Html.fromHtml(description));
          infoLinear.setVisibility(View.VISIBLE);
        } else {
          imageInfoButton.setVisibility(View.GONE);
        }
      }
      if ((lastModified = article.getLastModified()) != null) {
        // The server date text is shown with " IST" appended and no conversion.
        dateTextView.setText(lastModified + " IST");
      }

      final ArrayList<Authordetail> artList = article.getAuthordetails();

      // The first author detail wins; without any, the article's plain author field is used. An
      // empty name shows the placeholder string after "by ", and a null name leaves the author
      // view as inflated.
      if (artList.size() > 0) {
        Authordetail authordetail = artList.get(0);
        if (authordetail != null) {
          authorname = authordetail.getAuthorname();
          if (authorname != null) {
            if (authorname != null) {
              if (!authorname.equals("")) {
                authorTextView.setText(Html.fromHtml("by " + authorname));
                authorTextView.setVisibility(View.VISIBLE);
              } else {
                authorTextView
                    .setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
                authorTextView.setVisibility(View.VISIBLE);
              }
            }
          }
        }
      } else {
        authorname = article.getAuthor();
        if (authorname != null) {
          if (!authorname.equals("")) {
            authorTextView.setText(Html.fromHtml("by " + authorname));
            authorTextView.setVisibility(View.VISIBLE);
          } else {
            authorTextView
                .setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
            authorTextView.setVisibility(View.VISIBLE);
          }
        }
      }


      final ArrayList<YoutubeVideo> youtubeVideos = article.getYoutubeVideos();

      String youtubeVideo, youTubePosterImg, youTubeVideoDescription;
      String brightcoveId, brightcoveAccountId, brightcovePosterImage, brightcoveStartTime;

      // The image counter shows the carousel size when there is one; otherwise the extra photos
      // plus one for the main image, so 3 extra photos show "4". It stays hidden when both are
      // empty.
      if (carouselArrayList != null) {
        if (!carouselArrayList.isEmpty()) {
          imageCount.setText(carouselArrayList.size() + "");
          imageCount.setVisibility(View.VISIBLE);

        } else {
          if (!morePhotos.isEmpty()) {
            imageCount.setText((morePhotos.size() + 1) + "");
            imageCount.setVisibility(View.VISIBLE);
          }
        }
      } else {
        if (!morePhotos.isEmpty()) {
          imageCount.setText((morePhotos.size() + 1) + "");
          imageCount.setVisibility(View.VISIBLE);
        }
      }

      // Returning here keeps the header but adds no body, banners, related articles or header
      // image.
      if ((content = article.getContent()) == null) {
        return;
      }

      int size = 0;
      // Splitting on "</p>" drops the closing tags: "<p>A</p><p>B</p>" gives "<p>A" and "<p>B",
      // and addToLinearTextView strips the leading "<p>". paraGraphLengthActual is the count
      // trailing items are compared with.
      final String[] paraGraphArray = content.split(splitString);
      AudioArray = paraGraphArray;
      paraGraphLength = paraGraphArray.length;
      int paraGraphLengthActual = paraGraphArray.length;
      isRelatedAdded = false;
      if (youtubeVideos != null)
        size = youtubeVideos.size();

      int promoStoreSize;

      SparseArray<ArrayList<HashMap<String, Object>>> detailHashMap = dataProcessor.parseDetail(mArticleDetailMainObject);
      ArrayList<SlideshowArticle_> imagesArrayList = dataProcessor.parseGallaryObjects(mArticleDetailMainObject);
      mSlides = imagesArrayList;
      // More than one gallery slide replaces the counter with the slide count.
      if (imagesArrayList != null)
        if (imagesArrayList.size() > 1) {
          imageCount.setText(mSlides.size() + "");
          imageCount.setVisibility(View.VISIBLE);
        }

      linearContainer.removeAllViews();
      morePhotosMain.clear();
      int youtubePos = 0, adParamCount = 0;
      try {
        for (int paraGraphPosition = 0; paraGraphPosition < paraGraphArray.length; paraGraphPosition++) {

          // Each paragraph becomes a text view first; the items that parseDetail grouped under
          // that paragraph index follow it.
          addToLinearTextView(paraGraphPosition, paraGraphArray[paraGraphPosition]);
          // Places the first banner right after paragraph 0; the length check always holds inside
          // the loop.
          if (paraGraphPosition == 0 && paraGraphArray.length >= 1) {
            mAdView = addtoBAnnerAds(linearContainer);
          }

          ArrayList<HashMap<String, Object>> hashMapArrayList = detailHashMap.get(paraGraphPosition);
          if (hashMapArrayList != null) {
            if (hashMapArrayList.size() > 0) {
              for (int j = 0; j < hashMapArrayList.size(); j++) {
                HashMap<String, Object> hashMap = hashMapArrayList.get(j);
                if (hashMap != null) {
                  if (hashMap.containsKey("type")) {
                    String type = (String) hashMap.get("type");
                    String path;
                    String args;
                    switch (type) {
                      case "quotes":
                        final String quotesParaNo = (String) hashMap.get("quotes_paraNo");
                        String quotesText = (String) hashMap.get("quotesText");
                        String quotesAuthor = (String) hashMap.get("quotesAuthor");
                        addtoQuotesView(quotesText, quotesAuthor, mTypeface, linearContainer);
                        break;

                      case "youtubeVideo":
                        // Counts every video entry met in the loop, inline or header, so the
                        // trailing pass after the loop skips that many from the start of the
                        // article's video list.
                        youtubePos++;
                        path = (String) hashMap.get("youtubeVideo");
                        String youTubePosterImg2 = (String) hashMap.get("youTubePosterImg");
                        youTubeVideoDescription = (String) hashMap.get("youTubeVideoDescription");
                        String youTubeVideoParaNo = (String) hashMap.get("youTubeVideoParaNo");
                        brightcoveId = (String) hashMap.get("brightcoveId");
                        brightcoveAccountId = (String) hashMap.get("brightcoveAccountId");
                        brightcovePosterImage = (String) hashMap.get("brightcovePosterImg");
                        brightcoveStartTime = (String) hashMap.get("brightcoveStartTime");
                        youTubePosterImage = getYoutubePosterImage(youTubePosterImg2, path, brightcovePosterImage);
                        // An empty paragraph number marks the header video: its path is stored for
                        // the play icon, which shows unless the article has a slideshow, in which
                        // case the tag icon shows instead. Any other number, or none at all,
                        // places the video inline.
                        if (youTubeVideoParaNo != null) {
                          if (youTubeVideoParaNo.equals("")) {
                            isYoutubeMainVideo = true;
                            videoid = path;
                            if (slideshow != null && slideshow.size() > 0) {
                              imageTag.setVisibility(View.VISIBLE);
                            } else {
                              youtubeicon.setVisibility(View.VISIBLE);
                            }
                          } else {
                            // A Brightcove ID, when present, gets the Brightcove player block with
                            // its account, poster and start time; otherwise the entry is treated
                            // as a YouTube video.
                            if (brightcoveId == null || brightcoveId.equals("")) {
                              addToLinearYouTube(paraGraphPosition, path, youTubePosterImg2, youTubeVideoDescription);
                            } else {
                              addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youTubePosterImage,
                                  youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, article);
                            }
                          }
                        } else {
                          if (brightcoveId == null || brightcoveId.equals("")) {
                            addToLinearYouTube(paraGraphPosition, path, youTubePosterImg2, youTubeVideoDescription);
                          } else {
                            addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youTubePosterImage,
                                youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, article);
                          }
                        }
                        break;

                      case "photo":
                        String photoPathWeb = (String) hashMap.get("photoPathWeb");
                        String photoPathMob = (String) hashMap.get("photoPathMob");
                        String photoDesc = (String) hashMap.get("photoDesc");
                        String photoPath;
                        // The mobile photo path is used unless it is null or empty; no image is
                        // added when both paths are missing.
                        if (photoPathMob != null) {
                          if (photoPathMob.equals(""))
                            photoPath = photoPathWeb;
                          else
                            photoPath = photoPathMob;
                        } else {
                          photoPath = photoPathWeb;
                        }
                        if (photoPath != null) {
                          addToLinearImage(photoPath, photoDesc);
                        }

                        break;

                      case "adparameter":
                        // Ad parameters go to one of four views: a Facebook video key gives a web
                        // view in video mode; an image type of ".gif" gives an animated image and
                        // any other type a promo image; a "Subscribe Newsletter" label gives a
                        // text link; anything else gives a plain web view.
                        if (hashMap.containsKey("faceBookVideoUrl")) {
                          String faceBookVideoUrl = (String) hashMap.get("faceBookVideoUrl");
                          addtoWebview((String) hashMap.get("adParameterDetail"), true, linearContainer, webViews);
                        } else if (hashMap.containsKey("imageType")) {
                          String type2 = (String) hashMap.get("imageType");
                          String url = (String) hashMap.get("url");
                          if (type2.equals(".gif")) {
                            addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                          } else {
                            addtoLinearImagePromo(url, null);
                          }
                        } else {
                          path = "<p> <a href='com.mmnews://00@#00adparameter'>" + hashMap.get("textImagePath") + "</a> </p>";
                          if (hashMap.containsKey("textImagePath")) {
                            if (hashMap.get("textImagePath").equals("Subscribe Newsletter")) {
                              addToLinearTextAdParam(paraGraphPosition, path, (String) hashMap.get("adParameterDetail"));
                            } else {
                              addtoWebview((String) hashMap.get("adParameterDetail"), false, linearContainer, webViews);
                            }
                          } else {
                            addtoWebview((String) hashMap.get("adParameterDetail"), false, linearContainer, webViews);
                          }
                        }
                        // Counts ad parameters placed inline so the trailing pass adds only the
                        // rest of the article's list.
                        adParamCount++;
                        break;

                      case "promo":
                        String selType = (String) hashMap.get("selType");
                        String specialSiteChannelPath = (String) hashMap.get("specialSiteChannelPath");
                        String channelImage = (String) hashMap.get("channelImage");
                        args = (String) hashMap.get("imagePath");
                        String imageCaption = (String) hashMap.get("imageCaption");
                        // The promo kind picks the block: a web promo opening
                        // SpecialPromoActivity, an image promo, or a text link; other kinds add
                        // nothing.
                        if (selType.equals("specialSitePromotionBlock")) {
                          addtoLinearWebPromo(channelImage, specialSiteChannelPath, imageCaption);
                        } else if (selType.equals("imageBlock")) {
                          addtoLinearImagePromo(args, imageCaption);
                        } else if (selType.equals("iFramePromotionBlock")) {
                          String iFrameChannelPath = (String) hashMap.get("iFrameChannelPath");
                          String textImagePath = (String) hashMap.get("textImagePath");
                          path = "<p> <a href='com.mmnews://00@#00iFramePromotionBlock00@#00" + iFrameChannelPath + "'>"
                              + textImagePath + "</a> </P>";
                          addToLinearTextView(paraGraphPosition, path);
                        }
                        break;

                      case "promoblock":
                        // A promo block is only added when it has at least one story.
                        ArrayList<promoStories> promoStories = (ArrayList<promoStories>) hashMap.get("promoblock");
                        if (promoStories.size() > 0) {
                          addtoPromoArticle(promoStories, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                        }

                        break;

                      case "slideshow":
                        final ArrayList<SlideshowArticle_> articles = (ArrayList<SlideshowArticle_>) hashMap.get("slideshow");
                        if (articles.size() > 0) {
                          addtoImageSlideshow(articles, "1 out of " + articles.size());
                        }
                        break;

                      case "liveUpdates":
                        try {
                          final String liveUpdateParaNo = (String) hashMap.get("liveUpdate_paraNo");
                          path = (String) hashMap.get("liveUpdate_url");
                          // Live updates are added only when the entry has a paragraph number; any
                          // exception while building the web view is printed and the loop goes on.
                          if (liveUpdateParaNo != null) {
                            addtoLiveUpdates(path, liveUpdateParaNo);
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
              }
            }
          }
        }

        // The second banner needs more than two paragraphs, so a two-paragraph article shows only
        // the first.
        if (paraGraphArray.length > 2) {
          mAdView2 = addtoBAnnerAds2(linearContainer);
        }

        // Only promo blocks numbered past the paragraph count are added here, at the end of the
        // body: with 5 paragraphs, "7" is appended and "5" is not. An empty number counts as 0, so
        // it is never added by this loop.
        if (promoBlocks != null) {
          for (PromoBlock promoBlock : promoBlocks) {
            int paraGraphPos = 0;
            String paraNumber = promoBlock.getParaNumber();
            if (!paraNumber.equals("")) {
              paraGraphPos = Integer.parseInt(paraNumber);
            }
            if (paraGraphPos > paraGraphLengthActual) {
              ArrayList<promoStories> promoStories = promoBlock.getPromoStories();
              promoStoreSize = promoStories.size();
              if (promoStoreSize > 0) {
                addtoPromoArticle(promoStories, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
              }
            }
          }
        }
        int photoParaPos;

        // Same rule for extra photos: only those numbered past the paragraph count are appended
        // here, using the mobile path unless it is null or empty.
        for (MorePhoto morePhoto : morePhotos) {
          photoParaPos = 0;
          String photoParaNumber = morePhoto.getPhotoParaNumber();
          if (!photoParaNumber.equals("")) {
            photoParaPos = Integer.parseInt(photoParaNumber);
          }
          String photo;
          if (photoParaPos > paraGraphLengthActual) {
            String photoPathWeb = morePhoto.getPhotoPathWeb();
            String photoPathMob = morePhoto.getPhotoPathMob();
            String photoDesc = morePhoto.getPhotoDesc();
            if (photoPathMob != null) {
              if (photoPathMob.equals("")) {
                photo = photoPathWeb;
              } else
                photo = photoPathMob;
            } else {
              photo = photoPathWeb;
            }

            if (photo != null) {
              addToLinearImage(photo, photoDesc);
            }
          }
        }

        // Appends the videos the loop did not place, starting after the count it consumed: with 3
        // article videos and 1 placed in the loop, indices 1 and 2 are added here.
        if (size > 0) {
          if (youtubeVideos != null && youtubePos < size && !youtubeVideos.isEmpty()) {
            for (int i = youtubePos; i < size; i++) {
              YoutubeVideo youtubeVideo2 = youtubeVideos.get(i);
              youtubeVideo = youtubeVideo2.getYoutubeVideo();
              youTubePosterImg = youtubeVideo2.getYouTubePosterImg();
              youTubeVideoDescription = youtubeVideo2.getYouTubeVideoDescription();
              brightcoveId = youtubeVideo2.getBrightcoveId();
              brightcoveAccountId = youtubeVideo2.getBrightcoveAccountId();
              brightcovePosterImage = youtubeVideo2.getBrightcovePosterImg();
              brightcoveStartTime = youtubeVideo2.getBrightcoveStartTime();
              if (brightcoveId == null || brightcoveId.equals("")) {
                addToLinearYouTube(i, youtubeVideo, youTubePosterImg, youTubeVideoDescription);
              } else {
                youTubePosterImg = getYoutubePosterImage(youTubePosterImg, youtubeVideo, brightcovePosterImage);
                addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youTubePosterImg,
                    youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, article);
              }
            }
          }
        }

        // Slideshows numbered past the paragraph count are appended here, each labelled "1 out of
        // N".
        if (slideshow != null) {
          for (Slideshow slideshow2 : slideshow) {
            int paraGraphPos = 0;
            String paraNumber = slideshow2.getParaNumber();
            if (!paraNumber.equals(""))
              paraGraphPos = Integer.parseInt(paraNumber);
            if (paraGraphPos > paraGraphLengthActual) {
              ArrayList<SlideshowArticle_> articles = slideshow2.getArticles();
              if (articles.size() > 0) {
                addtoImageSlideshow(articles, "1 out of " + articles.size());
              }
            }
          }
        }

        // Appends the ad parameters the loop did not place. A Facebook video or a null type gives
        // a video-mode web view, ".gif" an animated image, another type a promo image, and an
        // empty type nothing.
        promoStoreSize = adParameters.size();
        if (adParamCount < adParameters.size() && !adParameters.isEmpty()) {

          for (int i = adParamCount; i < promoStoreSize; i++) {
            String adcontent = adParameters.get(i).getAdParameterDetail();
            adParameters.get(i).getTextImagePath();
            String video = adParameters.get(i).getFaceBookVideoUrl();
            String type2 = adParameters.get(i).getType();
            String url = adParameters.get(i).getUrl();
            if (video != null) {
              addtoWebview(adcontent, true, linearContainer, webViews);
            } else if (type2 != null) {
              if (!type2.isEmpty()) {
                if (type2.equals(".gif")) {
                  addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                } else {
                  addtoLinearImagePromo(url, null);
                }
              }
            } else {
              addtoWebview(adcontent, true, linearContainer, webViews);
            }
          }
        }

        // The newsletter block and the related-articles pager come after all body items; related
        // articles are added only when the list is non-empty.
        addToSubscribeNewsletter(linearContainer, article.getShareUrl());
        if (!isRelatedAdded) {
          if (!relatedArticles.isEmpty()) {
            addToLinearRelated(relatedArticles);
          }
        }


        // The Taboola view is only prepared here; its content loads when onScrollBottomReached
        // fires for this position.
        mTaboolaView = loadTaboolaUI(linearTaboolaContainer);
        // Same fallback rules as getPrimaryImageurl: mobile path, then web path, then thumbnail.
        if ((imageUrl = article.getImgMob()) != null) {
          if (imageUrl.equals("")) {
            imageUrl = article.getImgWeb();
            if (imageUrl != null) {
              if (imageUrl.equals("")) {
                imageUrl = article.getThumbnail();
              }
            }
          }
        } else {
          imageUrl = article.getImgWeb();
          if (imageUrl != null) {
            if (imageUrl.equals("")) {
              imageUrl = article.getThumbnail();
            }
          } else {
            imageUrl = article.getThumbnail();
          }
        }

        // With a video, an entry holding the video path and the main image joined by "<><>",
        // marked "position<>video", goes first, and morePhotosMain gets the whole list.
        if (isVideoAvailable) {
          MorePhoto morePhoto = new MorePhoto();
          morePhoto.setPhotoDesc("");
          morePhoto.setPhotoPathMob(videoImage + "<><>" + imageUrl);
          morePhoto.setPosition("position<>video");
          if (morePhotos != null) {
            morePhotos.add(0, morePhoto);
          }
          morePhotosMain.addAll(morePhotos);
        }

        // An empty image path shows the placeholder, as does a null one, and neither adds a
        // main-image entry to the viewer list.
        if (imageUrl != null) {
          if (imageUrl.equals("")) {
            Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage)
                .into(mPhotoView);
          } else {
            imagePath.put("photo", imageUrl);
            MorePhoto morePhoto = new MorePhoto();
            morePhoto.setPhotoDesc(description);
            morePhoto.setPhotoPathMob(imageUrl);
            morePhoto.setPosition("position");
            if (morePhotos != null) {
              // With a video present, the main image goes right after the video entry, or first
              // when the list is empty, in the viewer list too.
              if (isVideoAvailable) {
                if (morePhotos.isEmpty()) {
                  morePhotos.add(0, morePhoto);
                } else {
                  morePhotos.add(1, morePhoto);
                }
                morePhotosMain.add(morePhotos.indexOf(morePhoto), morePhoto);
              } else {
                // Without a video the main image goes first; this and the video branch above are
                // the only places morePhotosMain is filled, so with no video and no main image the
                // image viewer stays empty.
                morePhotos.add(0, morePhoto);
                morePhotosMain.addAll(morePhotos);
              }
            }

            Picasso.get().load(imageUrl).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage)
                .error(R.drawable.noimage).into(mPhotoView);
          }
        } else {
          Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage)
              .into(mPhotoView);
        }
        // A header video's poster replaces the main image only when the article has no video path
        // of its own.
        if (isYoutubeMainVideo) {
          if (youTubePosterImage != null) {
            if (!youTubePosterImage.equals("")) {
              if (!isVideoAvailable) {
                Picasso.get().load(youTubePosterImage).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage)
                    .into(mPhotoView);
              }
            }
          }
        }
      } catch (ArrayIndexOutOfBoundsException e) {
        e.printStackTrace();
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds a JavaScript web view for the live-update URL. Move events are swallowed so dragging over
   * it scrolls the article rather than the web view, and every link the page opens goes to an
   * external ACTION_VIEW activity instead of loading inside. Web debugging is turned on only in
   * debuggable builds on KitKat or later.
   */
  private void addtoLiveUpdates(String path, String quotesParaNo2) {
    final View liveFeedview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_live_feed, null);
    WebView mWebView = liveFeedview.findViewById(R.id.webViewLiveFeed);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    mWebView.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_MOVE) {
        return true;
      }
      return false;
    });
    mWebView.setVerticalScrollBarEnabled(false);
    mWebView.setHorizontalScrollBarEnabled(false);
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.loadUrl(path);
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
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

    linearContainer.addView(liveFeedview);

  }

  /**
   * Adds a slideshow card showing the first slide's image and title with the given count label; a
   * tap opens SlideShowViewerActivity at slide 0 with the whole list. Callers only pass non-empty
   * lists, since the first element is read directly.
   */
  private void addtoImageSlideshow(final ArrayList<SlideshowArticle_> arrayList, String value) {
    String title, image;
    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.slideshowitem, null);
    TextView title_slideshow = view.findViewById(R.id.text_slideshow_title);
    ImageView imageshow = view.findViewById(R.id.image_slideshow);
    TextView pagecount = view.findViewById(R.id.text_no_ofitems_slideshow);
    RelativeLayout slideshowlayout = view.findViewById(R.id.slideshowlayout);
    image = arrayList.get(0).getImage();
    if ((value != null) && !value.equals("")) {
      pagecount.setText(value);
    }
    if ((title = arrayList.get(0).getTitle()) != null && !title.equals("")) {
      title_slideshow.setText(title);
      if (mTypeface != null) {
        title_slideshow.setTypeface(mTypeface);
      }
    }
    if (image != null) {
      if (image.equals("")) {
        Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(imageshow);
      } else {
        Glide.with(contextWeakReference.get()).load(image).placeholder(R.drawable.noimage).error(R.drawable.noimage)
            .centerCrop().into(imageshow);
      }
    } else {
      Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(imageshow);
    }
    slideshowlayout.setOnClickListener(v -> {
      Intent intent = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
      intent.putExtra("imagesArrayList", arrayList);
      intent.putExtra("position", 0);
      startActivity(intent);
    });
    linearContainer.addView(view);
  }

  /**
   * Adds a text link for an ad parameter. Its touch listener runs before the link's click is
   * handled, so on a link hit the ad detail and the share URL are stored in MMApp first for the
   * link handler to read. The paragraph index is used as the view ID and the view joins
   * textViewList for resizing.
   */
  private void addToLinearTextAdParam(final int position, String content, final String googleUrl) {
    content = content.replaceFirst("<p>", "");
    if (isAdded()) {
      TextViewFixTouchConsume textView = new TextViewFixTouchConsume(activityWeakReference.get());

      if (mTypeface != null) {

        textView.setTypeface(mTypeface);
      }
      textView.setPadding(0, 0, 0, 0);
      textView.setIncludeFontPadding(false);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.setMargins(0, 30, 0, 0);
      textView.setLayoutParams(lp);
      textView.setId(position);
      textView.setTextColor(Color.BLACK);
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      textView.setText(Html.fromHtml(content.trim()));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
      textView.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
      // This replaces the LinkMovementMethod set a few lines above; only the local movement method
      // stays active.
      textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
      textView.setOnTouchListener((v, event) -> {
        try {
          if (textView.getlinkHit()) {
            MMApp.setHyperlinkString(googleUrl);
            MMApp.setHyperlinkRefURL(shareUrl);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return false;
      });
      textViewList.add(textView);
      linearContainer.addView(textView);
    }
  }

  /**
   * Sets a ListView's height to the sum of its rows, each measured at the list's width with
   * unspecified height, plus dividers between rows: 3 rows of 100 px with a 2 px divider give 304
   * px. The list must already be measured so its width is known.
   */
  public static void getTotalHeightofListView(ListView listView) {

    ListAdapter mAdapter = listView.getAdapter();

    int totalHeight = 0;
    int width = listView.getMeasuredWidth();
    for (int i = 0; i < mAdapter.getCount(); i++) {
      View mView = mAdapter.getView(i, null, listView);
      mView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec
          .makeMeasureSpec(
          0, View.MeasureSpec.UNSPECIFIED));
      totalHeight = totalHeight + mView.getMeasuredHeight();
      Log.w("HEIGHT" + i, String.valueOf(totalHeight));
    }
    ViewGroup.LayoutParams params = listView.getLayoutParams();
    params.height = totalHeight + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
    listView.setLayoutParams(params);
    listView.requestLayout();
  }

  /**
   * Adds a tappable web-promo image with an optional italic caption; the image's tag carries the
   * channel path for webonclicklistener. The caption only shows when a typeface is loaded, and a
   * missing image falls back to the placeholder.
   */
  private void addtoLinearWebPromo(String image, final String channelPath, String caption) {
    if (!isAdded()) {
      return;
    }
    final Resources resources = getResources();
    RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());
    LinearLayout.LayoutParams lp_matchHeightQuestion = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    RelativeLayout.LayoutParams relativeparams_matchHeightQuestion = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    relativeLayout.setLayoutParams(relativeparams_matchHeightQuestion);
    int padding = (int) resources.getDimension(R.dimen.padding);
    relativeLayout.setPadding(0, padding, 0, padding);
    LinearLayout linearLayout = new LinearLayout(contextWeakReference.get());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setLayoutParams(relativeparams_matchHeightQuestion);
    ImageView imageView = new ImageView(contextWeakReference.get());
    imageView.setAdjustViewBounds(true);
    imageView.setTag(channelPath);
    imageView.setOnClickListener(webonclicklistener);
    if (image != null) {
      if (!image.equals("")) {
        Picasso.get().load(image).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(imageView);
      } else {
        Picasso.get().load(R.drawable.noimage).into(imageView);
      }
    } else {
      Picasso.get().load(R.drawable.noimage).into(imageView);
    }

    linearLayout.addView(imageView, lp_matchHeightQuestion);
    if (caption != null && !caption.equals("")) {
      if (mTypeface != null) {
        RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView title = new TextView(contextWeakReference.get());
        title.setBackgroundColor(resources.getColor(R.color.location_right_color));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        title.setTypeface(mTypeface, Typeface.ITALIC);
        title.setTextColor(resources.getColor(R.color.text_col));
        title.setPadding(padding, padding, padding, padding);
        title.setText(caption);
        linearLayout.addView(title, relativeparams);

      }
    }

    relativeLayout.addView(linearLayout, relativeparams_matchHeightQuestion);
    linearContainer.addView(relativeLayout, relativeparams_matchHeightQuestion);

  }

  /**
   * Opens SpecialPromoActivity in web mode with the URL stored in the tapped view's tag.
   */
  View.OnClickListener webonclicklistener = v -> {
    Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
    intent.putExtra("type", "web");
    intent.putExtra("url", v.getTag().toString());
    startActivity(intent);
  };

  /**
   * Adds a tappable promo image with an optional caption; the tag holds the image path for
   * imageonclicklistener. The image is loaded without memory caching through the 1024 by 768
   * BitmapTransform and then resized to fit inside a square.
   */
  private void addtoLinearImagePromo(String path, String caption) {
    if (!isAdded()) {
      return;
    }
    final Resources resources = getResources();
    BitmapTransform transform = new BitmapTransform(1024, 768);
    RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());
    LinearLayout.LayoutParams lp_matchHeightQuestion = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    lp_matchHeightQuestion.setMargins(0, 30, 0, 0);
    RelativeLayout.LayoutParams relativeparams_matchHeightQuestion = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    relativeLayout.setLayoutParams(relativeparams_matchHeightQuestion);
    int padding = (int) resources.getDimension(R.dimen.padding);
    relativeLayout.setPadding(0, padding, 0, padding);
    LinearLayout linearLayout = new LinearLayout(contextWeakReference.get());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setLayoutParams(relativeparams_matchHeightQuestion);
    ImageView imageView = new ImageView(contextWeakReference.get());
    imageView.setAdjustViewBounds(true);
    imageView.setTag(path);
    imageView.setOnClickListener(imageonclicklistener);

    // The square's side is the square root of the 1024 by 768 area, rounded up: sqrt(786432) is
    // about 886.8, so 887 px.
    double rectangleCanvasSize = 768 * 1024;
    int squareCanvasWidth = (int) Math.ceil(Math.sqrt(rectangleCanvasSize));

    if (path != null) {
      if (!path.equals("")) {
        Picasso.get()
            .load(path)
            .transform(transform)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .resize(squareCanvasWidth, squareCanvasWidth)
            .centerInside()
            .into(imageView);
      } else {
        Picasso.get().load(R.drawable.noimage).fit().into(imageView);
      }
    } else {
      Picasso.get().load(R.drawable.noimage).fit().into(imageView);
    }

    linearLayout.addView(imageView, lp_matchHeightQuestion);
    if (caption != null && !caption.equals("")) {
      if (mTypeface != null) {
        RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView title = new TextView(contextWeakReference.get());
        title.setBackgroundColor(resources.getColor(R.color.location_right_color));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        title.setTypeface(mTypeface, Typeface.ITALIC);
        title.setTextColor(resources.getColor(R.color.text_col));
        title.setPadding(padding, padding, padding, padding);
        title.setText(caption);
        linearLayout.addView(title, relativeparams);

      }
    }

    relativeLayout.addView(linearLayout, relativeparams_matchHeightQuestion);
    linearContainer.addView(relativeLayout, relativeparams_matchHeightQuestion);

  }

  /**
   * Opens SpecialPromoActivity in image mode with the path stored in the tapped view's tag.
   */
  View.OnClickListener imageonclicklistener = v -> {
    Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
    intent.putExtra("type", "image");
    intent.putExtra("imageurl", v.getTag().toString());
    startActivity(intent);
  };

  /**
   * Adds one paragraph as an HTML text view: the first "<p>" is dropped, list items become bullets
   * and closing list tags become line breaks. The first paragraph gets a 30 px top margin, the
   * others 45 px; on a link hit the article's links and share URL are stored in MMApp before the
   * link is handled.
   */
  private void addToLinearTextView(final int position, String content) {
    content = content.replaceFirst("<p>", "").replace("<li>", "&#8226;").replace("</li>", "<br>");
    if (isAdded()) {
      TextViewFixTouchConsume textView = new TextViewFixTouchConsume(activityWeakReference.get());

      if (mTypeface != null) {

        textView.setTypeface(mTypeface);
      }
      textView.setPadding(0, 0, 0, 0);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      if (position == 0) {
        lp.setMargins(0, 30, 0, 0);
      } else {
        lp.setMargins(0, 45, 0, 0);
      }
      textView.setLayoutParams(lp);
      textView.setIncludeFontPadding(false);
      textView.setId(position);
      textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
      textView.setText(Html.fromHtml(content.trim()));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
      textView.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
      textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
      textView.setOnTouchListener((v, event) -> {
        try {
          if (textView.getlinkHit()) {
            MMApp.setHyperlinkString(mArticleDetail.getLinks());
            MMApp.setHyperlinkRefURL(shareUrl);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return false;
      });
      textViewList.add(textView);
      linearContainer.addView(textView);
    }
  }

  /**
   * Adds a YouTube tile with a poster, a play icon, black 20 px bars at top and bottom, and an
   * optional description overlay at the bottom. Nothing is added for a null URL. A tap sends a
   * viewed-video event with the first author, or null, and opens YouTubeActivity with the parsed
   * ID.
   */
  private void addToLinearYouTube(final int mSqCount, final String youtubeVideoUrl, String yourTubePosterImg, String
      youtubeVideoDescription) {
    if (!isAdded()) {
      return;
    }
    final Resources resources = getResources();
    int padding = (int) resources.getDimension(R.dimen.padding);
    RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());
    RelativeLayout.LayoutParams relativeparams_matchHeightQuestion = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    relativeLayout.setLayoutParams(relativeparams_matchHeightQuestion);
    LinearLayout.LayoutParams lp_matchHeightQuestion = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.detail_image_size_youtube));
    relativeLayout.setLayoutParams(lp_matchHeightQuestion);
    relativeLayout.setPadding(0, 10, 0, 10);
    if (youtubeVideoUrl != null) {
      final String youTubeVideoId = getYouTubeVideoId(youtubeVideoUrl);
      ImageView imageView = new ImageView(contextWeakReference.get());
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      Glide.with(contextWeakReference.get()).load(R.drawable.noimage).placeholder(R.drawable.noimage)
          .error(R.drawable.noimage).into(imageView);
      // A given poster wins; an empty poster uses the standard YouTube thumbnail address built
      // from the video ID; a null poster leaves only the placeholder.
      if (yourTubePosterImg != null) {
        if (!yourTubePosterImg.equals("")) {
          Picasso.get().load(yourTubePosterImg).config(Bitmap.Config.RGB_565).fit().centerCrop().placeholder(R.drawable.noimage)
              .error(R.drawable.noimage).into(imageView);
        } else {
          String stringUrl = String.format("http://img.youtube.com/vi/%s/0.jpg", youTubeVideoId);
          if (stringUrl != null) {
            if (!stringUrl.equals("")) {
              Picasso.get().load(stringUrl).config(Bitmap.Config.RGB_565).fit().centerCrop().placeholder(R.drawable.noimage)
                  .error(R.drawable.noimage).into(imageView);
            }
          }
        }
      }

      relativeLayout.addView(imageView, lp_matchHeightQuestion);
      ImageView youTubeImageView = new ImageView(contextWeakReference.get());
      RelativeLayout.LayoutParams lp_wrapContentSession = new RelativeLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      youTubeImageView.setImageResource(R.drawable.you_tube_icon);
      lp_wrapContentSession.addRule(RelativeLayout.CENTER_IN_PARENT);
      relativeLayout.addView(youTubeImageView, lp_wrapContentSession);

      ImageView downImageView = new ImageView(contextWeakReference.get());
      RelativeLayout.LayoutParams lp_downImageView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
          .MATCH_PARENT, 20);
      lp_downImageView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      downImageView.setBackgroundColor(Color.BLACK);
      relativeLayout.addView(downImageView, lp_downImageView);

      ImageView upImageView = new ImageView(contextWeakReference.get());
      RelativeLayout.LayoutParams lp_upImageView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
          .MATCH_PARENT, 20);
      lp_upImageView.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      upImageView.setBackgroundColor(Color.BLACK);
      relativeLayout.addView(upImageView, lp_upImageView);

      relativeLayout.setOnClickListener(v -> {

        ArrayList<Authordetail> authordetailsArrayList = mArticleDetail.getAuthordetails();
        String pubDate = Utils.getZulu(mArticleDetail.getLastModified());
        if (authordetailsArrayList != null && authordetailsArrayList.size() > 0) {
          TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get()
              .getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youTubeVideoId,
              "youtube", mArticleDetail.getAuthordetails().get(0).getAuthorname(), pubDate, mArticleDetail.getShareUrl());
        } else {
          TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get()
              .getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youTubeVideoId,
              "youtube", null, pubDate, mArticleDetail.getShareUrl());
        }

        Intent intent = new Intent(activityWeakReference.get(), YouTubeActivity.class);
        intent.putExtra("videoId", youTubeVideoId);
        startActivity(intent);
      });

      if (youtubeVideoDescription != null && !youtubeVideoDescription.equals("")) {
        if (mTypeface != null) {
          TextView title = new TextView(contextWeakReference.get());
          RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT,
              RelativeLayout.LayoutParams.WRAP_CONTENT);
          relativeparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
          title.setBackgroundColor(resources.getColor(R.color.black_overlay_youtube));
          title.setTypeface(mTypeface);
          title.setTextColor(resources.getColor(R.color.white));
          title.setPadding(padding, padding, padding, padding);
          title.setText(youtubeVideoDescription);
          relativeLayout.addView(title, relativeparams);

        }
      }
      linearContainer.addView(relativeLayout);
    }
  }

  /**
   * Returns the "v" query parameter when the URL has one; otherwise the path patterns in
   * parseYoutubeVideoId are tried. A null or empty URL returns null.
   */
  private String getYouTubeVideoId(String youtubeVideoUrl) {
    if (youtubeVideoUrl != null && youtubeVideoUrl.length() > 0) {
      youtubeVideoUrl = youtubeVideoUrl.trim();
      Uri uri = Uri.parse(youtubeVideoUrl);
      String videoId = uri.getQueryParameter("v");
      if (videoId == null) {
        videoId = parseYoutubeVideoId(youtubeVideoUrl);
      }
      return videoId;
    } else {
      return null;
    }
  }

  /**
   * Takes the characters after a known marker up to the next "#", "&" or "?" and accepts them only
   * as an ID of 11 characters, or of 10, which get "v" put back in front. The optional "v?" in the
   * pattern swallows a leading "v" of the ID, so a short-link path ending "/vABCDEFGHIJ" yields
   * "ABCDEFGHIJ" and is returned as "vABCDEFGHIJ". URLs not starting with "http" return null.
   */
  private String parseYoutubeVideoId(String youtubeVideoUrl) {
    if (youtubeVideoUrl != null && youtubeVideoUrl.trim().length() > 0 && youtubeVideoUrl.trim().startsWith("http")) {
      String expression = "^.*((youtu.be" + "\\/)"
          + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
      CharSequence input = youtubeVideoUrl;
      Pattern pattern = Pattern.compile(expression);
      Matcher matcher = pattern.matcher(input);
      if (matcher.matches()) {
        String groupOne = matcher.group(7);
        if (groupOne != null && groupOne.length() == 11)
          return groupOne;
        else if (groupOne != null && groupOne.length() == 10)
          return "v" + groupOne;
      }
    }
    return null;
  }

  /**
   * Adds a fixed-height, center-cropped photo with an optional italic caption; the image path is
   * the view's tag, so onclicklistener can find the matching viewer entry.
   */
  private void addToLinearImage(final String path, String caption) {
    if (!isAdded()) {
      return;
    }
    final Resources resources = getResources();
    RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());
    LinearLayout.LayoutParams lp_matchHeightQuestion = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        (int) resources.getDimension(R.dimen.detail_image_size));
    RelativeLayout.LayoutParams relativeparams_matchHeightQuestion = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    relativeparams_matchHeightQuestion.setMargins(0, 30, 0, 0);
    relativeLayout.setLayoutParams(relativeparams_matchHeightQuestion);
    int padding = (int) resources.getDimension(R.dimen.padding);
    relativeLayout.setPadding(0, padding, 0, padding);
    LinearLayout linearLayout = new LinearLayout(contextWeakReference.get());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setLayoutParams(relativeparams_matchHeightQuestion);
    ImageView imageView = new ImageView(contextWeakReference.get());
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    imageView.setTag(path);
    imageView.setOnClickListener(onclicklistener);
    if (path != null) {
      if (!path.equals("")) {
        Picasso.get().load(path).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(imageView);
      } else {
        Picasso.get().load(R.drawable.noimage).into(imageView);
      }
    } else {
      Picasso.get().load(R.drawable.noimage).into(imageView);
    }

    linearLayout.addView(imageView, lp_matchHeightQuestion);
    if (caption != null && !caption.equals("")) {
      if (mTypeface != null) {
        RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView title = new TextView(contextWeakReference.get());
        title.setBackgroundColor(resources.getColor(R.color.location_right_color));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        title.setTypeface(mTypeface, Typeface.ITALIC);
        title.setTextColor(resources.getColor(R.color.text_col));
        title.setPadding(padding, padding, padding, padding);
        title.setText(caption);
        linearLayout.addView(title, relativeparams);

      }
    }

    relativeLayout.addView(linearLayout, relativeparams_matchHeightQuestion);
    linearContainer.addView(relativeLayout, relativeparams_matchHeightQuestion);

  }

  /**
   * Opens the image viewer at the entry whose mobile path equals the tapped image's tag. The last
   * match wins and no match opens at 0; a photo from the second-pass loop is found only if it is
   * also in morePhotosMain.
   */
  View.OnClickListener onclicklistener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int position = 0;
      for (int i = 0; i < morePhotosMain.size(); i++) {
        String url = morePhotosMain.get(i).getPhotoPathMob();
        if (url.equals(v.getTag().toString())) {
          position = i;
        }
      }
      Intent intent = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
      intent.putExtra("imagesArrayList", morePhotosMain);
      intent.putExtra("position", position);
      startActivity(intent);
    }
  };

  /**
   * Spinner index 0 to 4 maps to mood "1" to "5". With a user the mood is posted at once; without
   * one it is stored and the login flow opens, and onActivityResult posts it afterwards. Offline
   * picks only show a toast.
   */
  private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      try {
        if (MMApp.get().isInternetPresent()) {
          if (mUser != null) {
            cickedPosition = "" + (position + 1);
            postMood(cickedPosition);
          } else {
            cickedPosition = "" + (position + 1);
            showLoginAlert();
          }
        } else {
          Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data),
              Toast.LENGTH_SHORT).show();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
  };

  /**
   * Builds the related-articles block: a header with optional previous and next buttons, and a
   * pager whose pages hold up to three articles each.
   */
  private void addToLinearRelated(ArrayList<RelatedArticle> relatedArticles) {
    if (!isAdded()) {
      return;
    }
    int totalPages = 0;
    if (relatedArticles.size() > 0) {
      // Page count is the ceiling of size / 3: 7 articles give 7 % 3 = 1, so 2 + 1 = 3 pages,
      // holding 3, 3 and 1.
      totalPages = relatedArticles.size() % 3 > 0 ? relatedArticles.size() / 3 + 1 : relatedArticles.size() / 3;
    }

    final Resources resources = getResources();

    LinearLayout linearLayout = new LinearLayout(contextWeakReference.get());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams lp_matchHeightQuestion = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    LinearLayout.LayoutParams lparams_matchHeightQuestion = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    linearLayout.setLayoutParams(lparams_matchHeightQuestion);
    lp_matchHeightQuestion.setMargins(0, (int) resources.getDimension(R.dimen.paddingBottom), 0, 0);
    LinearLayout widgetPager = new LinearLayout(contextWeakReference.get());
    widgetPager.setOrientation(LinearLayout.VERTICAL);
    widgetPager.setLayoutParams(lparams_matchHeightQuestion);

    RelativeLayout widgetHeaderLayout = new RelativeLayout(contextWeakReference.get());
    widgetHeaderLayout.setLayoutParams(lparams_matchHeightQuestion);
    TextView title;
    int currentapiVersion = Build.VERSION.SDK_INT;
    CustomViewPager viewPager = new CustomViewPager(contextWeakReference.get());


    title = new TextView(contextWeakReference.get());
    if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
      widgetHeaderLayout.setBackground(resources.getDrawable(R.drawable.card_back));

    } else {
      widgetHeaderLayout.setBackgroundDrawable(resources.getDrawable(R.drawable.card_back));
    }

    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    title.setPadding(30, 6, 0, 6);
    title.setText(resources.getString(R.string.RelatedAr));
    title.setTextColor(resources.getColor(R.color.white));
    title.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", contextWeakReference.get()));
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    title.setLayoutParams(layoutParams);
    // rel_color_code, when not empty, is parsed with Color.parseColor, otherwise the theme color
    // is used; this replaces the card_back background set above.
    widgetHeaderLayout.setBackgroundColor((rel_color_code.isEmpty()) ? getResources().getColor(R.color.thememalayalam_color) :
        Color.parseColor(rel_color_code));
    widgetHeaderLayout.addView(title);
    final int finalPagesize = totalPages;

    final ImageButton nextBtn = new ImageButton(contextWeakReference.get());
    final ImageButton previousBtn = new ImageButton(contextWeakReference.get());
    // The arrow buttons only appear with more than three articles, that is with at least two
    // pages; they move the pager by one page.
    if (relatedArticles.size() > 3) {
      LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
          .LayoutParams
          .WRAP_CONTENT);
      LinearLayout buttonLayout = new LinearLayout(contextWeakReference.get());
      buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
      buttonLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
      buttonLayout.setLayoutParams(lParams);
      buttonLayout.setPadding(0, 4, 0, 4);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) resources.getDimension(R.dimen.buttonHeight),
          (int) resources.getDimension(R.dimen.buttonHeight));

      previousBtn.setBackgroundColor(resources.getColor(R.color.transparent));
      previousBtn.setScaleType(ImageView.ScaleType.CENTER);
      previousBtn.setImageResource(R.drawable.ic_chevron_left);
      if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
        previousBtn.setBackground(getResources().getDrawable(R.drawable.my_ripple));
      } else {
        previousBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
      }

      previousBtn.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
      buttonLayout.addView(previousBtn, params);
      nextBtn.setBackgroundColor(resources.getColor(R.color.transparent));
      nextBtn.setScaleType(ImageView.ScaleType.CENTER);
      nextBtn.setImageResource(R.drawable.ic_chevron_right);
      if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
        nextBtn.setBackground(getResources().getDrawable(R.drawable.my_ripple));
      } else {
        nextBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
      }
      buttonLayout.addView(nextBtn, params);
      nextBtn.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
      RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      buttonLayout.setLayoutParams(relativeParams);
      widgetHeaderLayout.addView(buttonLayout);
    }
    // The previous button starts dimmed because the pager opens on page 0.
    previousBtn.setAlpha((float) .5);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Dims whichever arrow points past an end; with a single page, page 0 takes the first
        // branch.
        if (position == 0) {
          previousBtn.setAlpha((float) .5);
          nextBtn.setAlpha((float) 1);
        } else if (position == finalPagesize - 1) {
          nextBtn.setAlpha((float) .5);
          previousBtn.setAlpha((float) 1);
        } else {
          nextBtn.setAlpha((float) 1);
          previousBtn.setAlpha((float) 1);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    widgetPager.addView(widgetHeaderLayout, lparams_matchHeightQuestion);
    final ArrayList<ArrayList<RelatedArticle>> totalList = new ArrayList<>();
    int index = 0;
    RelatedArticle relatedArticle;
    ArrayList<RelatedArticle> innerList = new ArrayList<>();
    // Splits the list into consecutive groups of three, with any remainder as a last shorter
    // group; the full list is also passed to the adapter so taps can open any article.
    for (int i = 0; i < relatedArticles.size(); i++) {
      relatedArticle = relatedArticles.get(i);
      innerList.add(relatedArticle);
      index++;
      if (index % 3 == 0) {
        totalList.add(innerList);
        innerList = new ArrayList<>();
      }
    }
    if (!innerList.isEmpty()) {
      totalList.add(innerList);
    }
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)
        resources.getDimension(R.dimen.imagegallery_height));

    // Without a typeface the pager gets no adapter and the block shows only its header.
    if (mTypeface != null) {
      viewPager.setAdapter(new CustomPagerAdapter(activityWeakReference.get(), totalList, mTypeface, relatedArticles));
    }
    widgetPager.addView(viewPager, params);

    if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN) {
      linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.relative_border));
    } else {
      linearLayout.setBackground(getResources().getDrawable(R.drawable.relative_border));
    }
    linearLayout.addView(widgetPager, lparams_matchHeightQuestion);
    linearContainer.addView(linearLayout, lp_matchHeightQuestion);
  }

  /**
   * Handles the pinch gesture on the body container. While two fingers are down the scroll view
   * stops scrolling; every event on the container is consumed. One finger turns scrolling back on.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == -1) {
      return true;
    }

    if (event.getPointerCount() == 2) {
      if (mScrollView != null) {
        mScrollView.setScrollingEnabled(false);
      }
      int action = event.getAction();
      int pureaction = action & MotionEvent.ACTION_MASK;
      if (pureaction == MotionEvent.ACTION_POINTER_DOWN) {
        mBaseDist = getDistance(event);
        mBaseRatio = mRatio;
      } else {
        // New ratio = base ratio × 2^(distance change / 200), held between 0.1 and 1024. Starting
        // at 4 and spreading 200 px further gives 8, so text becomes 21 sp. From 22 on, mRatio is
        // held at 22 and the views keep their last size.
        float delta = (getDistance(event) - mBaseDist) / STEP;
        float multi = (float) Math.pow(2, delta);
        float ratio = Math.min(1024.0f, Math.max(.1f, mBaseRatio * multi));
        mRatio = ratio;
        if (mRatio < 22.0f) {
          for (TextView textView : textViewList) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
          }
        } else {
          mRatio = 22.0f;
        }

        // The ratio is stored in MMApp per language, "cy" in textSizeMalayalam and others in
        // textSizeEnglish, and written to preferences in onPause.
        if (lang.equals("cy")) {
          MMApp.textSizeMalayalam = mRatio;
        } else {
          MMApp.textSizeEnglish = mRatio;
        }
      }
    } else {

      if (mScrollView != null) {
        mScrollView.setScrollingEnabled(true);
      }
    }

    return true;
  }

  /**
   * Straight-line distance between the first two pointers, with each axis truncated to whole
   * pixels: fingers at (0, 0) and (300, 400) give 500.
   */
  private int getDistance(MotionEvent event) {
    int dx = (int) (event.getX(0) - event.getX(1));
    int dy = (int) (event.getY(0) - event.getY(1));
    return (int) (Math.sqrt(dx * dx + dy * dy));
  }

  /**
   * Adapter for the five mood rows of the rating spinner, reading the maps in ratingArray by
   * index.
   */
  private class SpinnerAdapter extends BaseAdapter {

    ArrayList<HashMap<String, String>> mHashMaps;
    WeakReference<Activity> mActivityWeakReference;

    private SpinnerAdapter(ArrayList<HashMap<String, String>> mHashMaps, Typeface mTypeface, WeakReference<Activity>
        activityWeakReference) {
      mActivityWeakReference = activityWeakReference;
      this.mHashMaps = mHashMaps;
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
     * Returns null outside the list, so getDropDownView can skip data for rows the response did
     * not include.
     */
    public HashMap<String, String> getItemAtPosition(int position) {
      return (position >= 0 && position < mHashMaps.size()) ? mHashMaps.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Closed and drop-down rows share the recycle pool, so the tag tells which layout a recycled
      // view has and the wrong one is inflated afresh.
      if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
        convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout
                .detailnews_spinner_item,
            parent, false);
        convertView.setTag("NON_DROPDOWN");
      }
      return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

      if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
        convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout
                .detailnews_spinner_item_dropdown,
            parent, false);
        convertView.setTag("DROPDOWN");
      }

      ProgressBar moodBar = (ProgressBar) convertView.findViewById(R.id.ratingProgressBar);
      ImageView smileyIcon = (ImageView) convertView.findViewById(R.id.smileyIcon);
      TextView text = (TextView) convertView.findViewById(R.id.text);
      // The face icon depends only on the row index, so it shows even when the row has no data.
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

      // Each row shows its percentage as the bar's progress and its count as text; the row is
      // highlighted when the stored user mood equals its mood number, index plus one. A percentage
      // that is not a whole number leaves the bar as it was.
      HashMap<String, String> mHashMap = getItemAtPosition(position);
      if (mHashMap != null) {
        switch (position) {
          case 0:
            if (mHashMap.containsKey("mood_count_1") && mHashMap.containsKey("mood_percentage_1")) {
              String mood_count_1 = mHashMap.get("mood_count_1");
              String mood_percentage_1 = mHashMap.get("mood_percentage_1");
              if (mood_percentage_1 != null) {
                try {
                  moodBar.setProgress(Integer.parseInt(mood_percentage_1));
                } catch (NumberFormatException e) {
                  e.printStackTrace();
                }
              }
              if (mood_count_1 != null) {
                text.setText(mood_count_1);
              }
              if (mHashMap.containsKey("userMood")) {
                String userMood = mHashMap.get("userMood");
                if (userMood != null) {
                  if (userMood.equals("1")) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                  } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                  }
                }
              }
            }
            break;
          case 1:
            if (mHashMap.containsKey("mood_count_2") && mHashMap.containsKey("mood_percentage_2")) {
              String mood_count_2 = mHashMap.get("mood_count_2");
              String mood_percentage_2 = mHashMap.get("mood_percentage_2");
              String userMood2 = mHashMap.get("userMood");
              if (mood_percentage_2 != null) {
                try {
                  moodBar.setProgress(Integer.parseInt(mood_percentage_2));
                } catch (NumberFormatException e) {
                  e.printStackTrace();
                }
              }
              if (mood_count_2 != null) {
                text.setText(mood_count_2);
              }
              if (mHashMap.containsKey("userMood")) {
                if (userMood2 != null) {
                  if (userMood2.equals("2")) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                  } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                  }
                }
              }
            }
            break;
          case 2:
            if (mHashMap.containsKey("mood_count_3") && mHashMap.containsKey("mood_percentage_3")) {
              String mood_count_3 = mHashMap.get("mood_count_3");
              String mood_percentage_3 = mHashMap.get("mood_percentage_3");
              String userMood3 = mHashMap.get("userMood");
              if (mood_percentage_3 != null) {
                try {
                  moodBar.setProgress(Integer.parseInt(mood_percentage_3));
                } catch (NumberFormatException e) {
                  e.printStackTrace();
                }
              }
              if (mood_count_3 != null) {
                text.setText(mood_count_3);
              }
              if (mHashMap.containsKey("userMood")) {
                if (userMood3 != null) {
                  if (userMood3.equals("3")) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                  } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                  }
                }
              }
            }
            break;
          case 3:
            if (mHashMap.containsKey("mood_count_4") && mHashMap.containsKey("mood_percentage_4")) {
              String mood_count_4 = mHashMap.get("mood_count_4");
              String mood_percentage_4 = mHashMap.get("mood_percentage_4");
              String userMood4 = mHashMap.get("userMood");
              if (mood_percentage_4 != null) {
                try {
                  moodBar.setProgress(Integer.parseInt(mood_percentage_4));
                } catch (NumberFormatException e) {
                  e.printStackTrace();
                }
              }
              if (mood_count_4 != null) {
                text.setText(mood_count_4);
              }
              if (mHashMap.containsKey("userMood")) {
                if (userMood4 != null) {
                  if (userMood4.equals("4")) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                  } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                  }
                }
              }
            }
            break;
          case 4:
            if (mHashMap.containsKey("mood_count_5") && mHashMap.containsKey("mood_percentage_5")) {
              String mood_count_5 = mHashMap.get("mood_count_5");
              String mood_percentage_5 = mHashMap.get("mood_percentage_5");
              String userMood5 = mHashMap.get("userMood");
              if (mood_percentage_5 != null) {
                try {
                  moodBar.setProgress(Integer.parseInt(mood_percentage_5));
                } catch (NumberFormatException e) {
                  e.printStackTrace();
                }
              }
              if (mood_count_5 != null) {
                text.setText(mood_count_5);
              }
              if (mHashMap.containsKey("userMood")) {
                if (userMood5 != null) {
                  if (userMood5.equals("5")) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                  } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                  }
                }
              }
            }
            break;
        }
      }
      return convertView;
    }
  }


  /**
   * Mood maps in index order, one per mood number; nulled in onDestroy, which the moods listeners
   * check before use.
   */
  private ArrayList<HashMap<String, String>> ratingArray;
  private FloatingActionMenu fab;
  private FloatingActionButton fabShare;

  @Override
  public void onTaboolaAdLoaded() {
    // Both Taboola outcomes hide the ad progress bar shown by onScrollBottomReached.
    mProgressBarAds.setVisibility(View.GONE);
  }

  @Override
  public void onTaboolaAdFailed() {
    mProgressBarAds.setVisibility(View.GONE);
  }

  /**
   * Records scroll depth as (scroll offset + display height) / content height × 100, keeping only
   * the maximum: an offset of 600 with a 1920 px display and 5040 px content gives 2520 / 5040 =
   * 50 percent.
   */
  @Override
  public void onScroll(int l, int t, int oldl, int oldt) {
    totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
    double currentOffset = (t + activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight());
    double currentScrollPercentage = (currentOffset / totalScrollViewHeight) * 100;
    if (finalDepthValue < currentScrollPercentage) {
      finalDepthValue = currentScrollPercentage;
    }
  }

  /**
   * Pauses both banner ads while a touch on the scroll view is in progress and resumes them when
   * it ends; either banner can be null.
   */
  @Override
  public void onTouch(boolean touchStart) {
    if (touchStart) {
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
   * Pager adapter whose pages each show up to three related articles from one group; the full list
   * is kept so a tap opens the right article in the complete sequence.
   */
  class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    Typeface mTypeface;
    ArrayList<RelatedArticle> mRelatedArticleArray;
    ArrayList<ArrayList<RelatedArticle>> mResources;
    public CustomPagerAdapter(Context context, ArrayList<ArrayList<RelatedArticle>> resources, Typeface typeface,
        ArrayList<RelatedArticle> resources2) {
      mContext = context;
      mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      mResources = resources;
      mTypeface = typeface;
      mRelatedArticleArray = resources2;
    }

    @Override
    public int getCount() {
      return mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Each page's view is itself the key object returned by instantiateItem.
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      View itemView = mLayoutInflater.inflate(R.layout.relatedarticles_layout, container, false);
      final ArrayList<RelatedArticle> articles = mResources.get(position);

      TextView mTextView1 = itemView.findViewById(R.id.relatedArticle1);
      TextView mTextView2 = itemView.findViewById(R.id.relatedArticle2);
      TextView mTextView3 = itemView.findViewById(R.id.relatedArticle3);
      View relativeLayout1;
      View v1 = itemView.findViewById(R.id.view1);
      View v2 = itemView.findViewById(R.id.view2);
      if (mTypeface != null) {
        mTextView1.setTypeface(mTypeface);
        mTextView2.setTypeface(mTypeface);
        mTextView3.setTypeface(mTypeface);
      }
      // Each of the three slots is filled only when the group has that many articles; missing
      // slots and their dividers are hidden, so the last page of 7 articles shows one row.
      if (articles.size() > 0) {
        relativeLayout1 = itemView.findViewById(R.id.c1);
        final RelatedArticle relatedArticle = articles.get(0);
        String relatedUrl = relatedArticle.getRelatedArticleUrl();
        String title = relatedArticle.getTitle();
        if (relatedUrl != null) {
          mTextView1.setTag(relatedUrl);
        }
        if (title != null) {
          mTextView1.setText(title);
          setRelatedThumbnail(mContext, 0, relatedArticle, itemView, mTextView1);
        }
        relativeLayout1.setOnClickListener(v -> {
          try {
            int mPageNo = articles.indexOf(relatedArticle);
            // Turns the page-local index into an index in the full list: the second article on
            // page 1 gives 1 + 1 × 3 = 4.
            mPageNo = mPageNo + position * 3;
            callRelated(mPageNo, mRelatedArticleArray);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          } catch (Exception e) {
            e.printStackTrace();
          }
        });
      } else {
        mTextView1.setVisibility(View.GONE);
        v1.setVisibility(View.GONE);
      }
      if (articles.size() > 1) {
        relativeLayout1 = itemView.findViewById(R.id.c2);
        final RelatedArticle relatedArticle = articles.get(1);
        String relatedUrl = relatedArticle.getRelatedArticleUrl();
        String title = relatedArticle.getTitle();
        if (relatedUrl != null) {
          mTextView2.setTag(relatedUrl);
        }
        if (title != null) {
          mTextView2.setText(title);
          setRelatedThumbnail(mContext, 1, relatedArticle, itemView, mTextView2);
        }
        relativeLayout1.setOnClickListener(v -> {
          try {
            int mPageNo = articles.indexOf(relatedArticle);
            mPageNo = mPageNo + position * 3;
            callRelated(mPageNo, mRelatedArticleArray);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          } catch (Exception e) {
            e.printStackTrace();
          }
        });
      } else {
        mTextView2.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
      }

      if (articles.size() > 2) {
        relativeLayout1 = itemView.findViewById(R.id.c3);
        final RelatedArticle relatedArticle = articles.get(2);
        String relatedUrl = relatedArticle.getRelatedArticleUrl();
        String title = relatedArticle.getTitle();
        if (relatedUrl != null) {
          mTextView3.setTag(relatedUrl);
        }
        if (title != null) {
          mTextView3.setText(title);
          setRelatedThumbnail(mContext, 2, relatedArticle, itemView, mTextView3);
        }
        relativeLayout1.setOnClickListener(v -> {
          try {
            int mPageNo = articles.indexOf(relatedArticle);
            mPageNo = mPageNo + position * 3;
            callRelated(mPageNo, mRelatedArticleArray);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        });
      } else {
        mTextView3.setVisibility(View.GONE);
      }
      container.addView(itemView);
      return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the page view that instantiateItem added to the container.
      container.removeView((LinearLayout) object);
    }
  }

  /**
   * Opens SimilarArticleDetailActivity at the tapped index with the full related list, the clicked
   * channel, and this article's share URL as the reference.
   */
  private void callRelated(int mPageNo, ArrayList<RelatedArticle> relatedArticles) {

    Intent veiwPager = new Intent(activityWeakReference.get(), SimilarArticleDetailActivity.class);
    veiwPager.putExtra("ChannelClicked", channelClicked);
    veiwPager.putExtra("newsList", relatedArticles);
    veiwPager.putExtra("position", mPageNo);
    veiwPager.putExtra("refArticleTitle", shareUrl);
    startActivity(veiwPager);
  }


  /**
   * Splits "shareUrl<>title" from getNewsShare: part 0 is the link and part 1 the title, with dots
   * turned into spaces for the subject, so "Rain.Floods" becomes "Rain Floods". A "cy" locale
   * picks the other subject prefix. A share event is sent with the first author, share URL and
   * title, which are null when the article has no author details.
   */
  private void openShareDialog(String saveDetails) {
    try {
      if (saveDetails != null) {
        if (!saveDetails.equals("")) {
          String[] detailArray = saveDetails.split("<>");
          if (detailArray.length > 1) {
            Intent viewIntent = new Intent();
            viewIntent.setAction(Intent.ACTION_SEND);
            String subject = detailArray[1].replaceAll("\\.", " ");
            if (lang.equals("cy")) {
              viewIntent.putExtra(Intent.EXTRA_SUBJECT, "NewsPortal: " + subject);
            } else {
              viewIntent.putExtra(Intent.EXTRA_SUBJECT, "NewsPortal English: " + subject);
            }
            String toShare = subject + "\n" + detailArray[0] + Constants.VIAMANORAMA + "\n" + Constants.MOBILEMANORAMA;
            viewIntent.putExtra(Intent.EXTRA_TEXT, toShare);
            viewIntent.setType("text/plain");
            String authorName = null, shareUrl = null, title = null;
            if (mArticleDetail.getAuthordetails().size() > 0) {
              authorName = mArticleDetail.getAuthordetails().get(0).getAuthorname();
              shareUrl = mArticleDetail.getShareUrl();
              title = mArticleDetail.getTitle();
            }
            TrackerEvents
                .trackSharedArticle(Tracker.instance(), getActivity(), channelName, "Nil", authorName, shareUrl, title);
            startActivity(Intent.createChooser(viewIntent, getResources().getText(R.string.shareto)));

          }
        }
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v) {
    // Dispatches all buttons and tappable views that registered this fragment as their click
    // listener.
    switch (v.getId()) {
      case R.id.fabeComment:
        if (MMApp.get().isInternetPresent()) {
          doComment();
        } else {
          Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT)
              .show();
        }
        break;
      case R.id.fabAudio:
        // The FAB menu is hidden and fabShowing set so scrolling does not bring it back while the
        // audio dialog is open; getAlertStatus reverses this. Outside WidgetViewPagerActivity the
        // menu only closes.
        fab.close(true);
        if (getActivity() instanceof WidgetViewPagerActivity) {
          ((WidgetViewPagerActivity) getActivity()).AudioDialog(AudioArray, imageUrl);
          fab.setVisibility(View.GONE);
          fabShowing = true;
        }
        break;
      case R.id.fabeShare:
        if (MMApp.get().isInternetPresent()) {
          String saveDetails = getNewsShare();
          openShareDialog(saveDetails);
        } else {
          Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT)
              .show();
        }

        break;
      case R.id.session_photo:
        if (mSlides != null && mSlides.size() > 0) {
          Intent varientActivity = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
          varientActivity.putExtra("imagesArrayList", mSlides);
          varientActivity.putExtra("position", 0);
          startActivity(varientActivity);
        }
        break;
      case R.id.info_button:
        if (infoTextView.getVisibility() == View.VISIBLE) {
          infoTextView.setVisibility(View.GONE);
        } else {
          infoTextView.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.infoLinear:
        // The info strip opens the carousel viewer when there are carousel items, otherwise the
        // plain image viewer.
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

      case R.id.imageCount:
        if (mSlides != null && mSlides.size() > 0) {
          Intent varientActivity = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
          varientActivity.putExtra("imagesArrayList", mSlides);
          varientActivity.putExtra("position", 0);
          startActivity(varientActivity);
        }

        break;
      case R.id.youtube:
        // The header play icon opens the header video, parsing its ID now; without one it falls
        // back to the slideshow, and with neither nothing happens.
        if (videoid != null) {
          Intent intent = new Intent(activityWeakReference.get(), YouTubeActivity.class);
          intent.putExtra("videoId", getYouTubeVideoId(videoid));
          startActivity(intent);
        } else if (mSlides != null && mSlides.size() > 0) {
          Intent varientActivity = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
          varientActivity.putExtra("imagesArrayList", mSlides);
          varientActivity.putExtra("position", 0);
          startActivity(varientActivity);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Bus message that restores the FAB menu once the audio dialog is done; any other workflow
   * string is ignored.
   */
  @Subscribe
  public void getAlertStatus(String workflow) {
    if(workflow.equals("WidgetNewsDetailFragment")) {
      fab.setVisibility(View.VISIBLE);
      fabShowing = false;
    }
  }

  /**
   * Opens the image viewer at its default position with the photos built in createUIElements;
   * nothing opens while the list is null or empty.
   */
  public void callImageViewer() {
    if (morePhotosMain != null && !morePhotosMain.isEmpty()) {
      Intent imageViewerActivity = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
      imageViewerActivity.putExtra("imagesArrayList", morePhotosMain);
      startActivity(imageViewerActivity);
    }
  }

  /**
   * Opens the carousel viewer with the built main-image entry plus the response's carousel items.
   */
  public void callCarouselViewer() {
    if (carouselArrayList != null && !carouselArrayList.isEmpty()) {
      Intent imageViewerActivity = new Intent(activityWeakReference.get(), CarouselViewerActivity.class);
      imageViewerActivity.putExtra("imagesArrayList", carouselArrayList);
      startActivity(imageViewerActivity);
    }
  }


  /**
   * Runs on every global layout of the scroll view. The photo height is 16:9 of the photo view's
   * width, capped at two thirds of the root height and then reduced by 30 px; the details
   * container's top margin is header height plus photo height, so the body starts below both.
   */
  private void recomputePhotoAndScrollingMetrics() {
    if (!isAdded() || mPhotoView == null) {
      return;
    }
    // Header clearance is the action bar height minus the header content's top padding; it is 0
    // when the theme attribute cannot be read.
    mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();

    mHeaderHeightPixels = mHeaderContentBox.getHeight();

    mPhotoHeightPixels = mHeaderTopClearance;
    if (mHasPhoto) {
      mPhotoHeightPixels = (int) (mPhotoView.getWidth() / PHOTO_ASPECT_RATIO);
      mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
      mPhotoHeightPixels = mPhotoHeightPixels - 30;
    }

    ViewGroup.LayoutParams lp;
    lp = mPhotoViewContainer.getLayoutParams();
    // Layout params are only set when the height changes; setting them unconditionally would
    // request a new layout, fire this listener again and loop.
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
    // Calls onScrollChanged with zero deltas so header translation and elevation match the new
    // sizes; a delta of 0 leaves the FAB menu untouched.
    onScrollChanged(0, 0);
  }

  /**
   * Updates the FAB menu, the header's collapse state, gap fill, elevation and the parallax photo
   * for the current scroll position.
   */
  @Override
  public void onScrollChanged(int deltaX, int deltaY) {
    if (!isAdded()) {
      return;
    }
    try {
      // A host that is not WidgetViewPagerActivity throws a ClassCastException here, which is
      // caught, and the method still runs on.
      if (((WidgetViewPagerActivity) activityWeakReference.get()) == null) {
        return;
      }
    } catch (ClassCastException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (fab != null) {
      // Deltas within ±10 px change nothing, which keeps small jitters and the zero-delta call
      // from recomputePhotoAndScrollingMetrics from toggling the menu.
      if (deltaY < -10) {
        if (fab.isShown()) {
          fab.setVisibility(View.GONE);
        }
      } else if (deltaY > 10) {
        if (!fab.isShown() && !fabShowing) {
          fab.setVisibility(View.VISIBLE);
        }
      }
    }

    int currentScrollY = mScrollView.getScrollY();

    // isActionBarVisible turns true once scrollY plus the clearance passes the photo height: with
    // a 600 px photo and a 56 px clearance, past 544 px. The header box itself stays translated by
    // the photo height.
    float headerOffset = Math.max(mPhotoHeightPixels, currentScrollY + mHeaderTopClearance);

    mHeaderBox.setTranslationY(mPhotoHeightPixels);
    isActionBarVisible = headerOffset > mPhotoHeightPixels;

    mHeaderBackgroundBox.setPivotY(mHeaderHeightPixels);

    int gapFillDistance = (int) (mHeaderTopClearance * GAP_FILL_DISTANCE_MULTIPLIER);

    boolean showGapFill = !mHasPhoto || currentScrollY > mPhotoHeightPixels - gapFillDistance;

    float gapFillScale = 1;
    if (showGapFill) {
      // Stretches the header background by the gap-fill distance: with a 56 px clearance (84 px
      // gap fill) and a 200 px header, (84 + 1 + 200) / 200 = 1.425.
      gapFillScale = (float) (gapFillDistance + 1 + mHeaderHeightPixels) / mHeaderHeightPixels;
    }
    // Without a photo the scale is set at once; with one it animates over 250 ms, and only when
    // the gap-fill state flips.
    if (!mHasPhoto) {
      mHeaderBackgroundBox.setScaleY(gapFillScale);
    } else if (mGapFillShown != showGapFill) {
      mHeaderBackgroundBox
          .animate()
          .scaleY(gapFillScale)
          .setInterpolator(new DecelerateInterpolator(2f))
          .setDuration(250)
          .start();
    }
    mGapFillShown = showGapFill;

    mHeaderShadow.setVisibility(mLPreviewUtils.hasLPreviewAPIs() ? View.GONE : View.VISIBLE);

    // Collapse progress t goes from 0 to 1 between (photo height − 2 × clearance) and (photo
    // height − clearance): with a 600 px photo and a 56 px clearance, scrollY 516 gives (516 −
    // 488) / 56 = 0.5, so half the maximum elevation. A zero clearance would make both ends equal,
    // which getProgress rejects, hence the guard.
    if (mHeaderTopClearance != 0) {
      int headerHeightSettled = mPhotoHeightPixels;
      float t = Math.max(0,
          Math.min(1,
              getProgress(currentScrollY,
                  headerHeightSettled - mHeaderTopClearance * 2,
                  headerHeightSettled - mHeaderTopClearance)));
      mLPreviewUtils.setViewElevation(mHeaderBackgroundBox,
          mMaxHeaderElevation * t);
      mLPreviewUtils.setViewElevation(mHeaderContentBox,
          mMaxHeaderElevation * t + 0.1f);
      if (!mLPreviewUtils.hasLPreviewAPIs()) {
        mHeaderShadow.setAlpha(t);
      }
    }

    // The photo moves at half the scroll speed, which gives the parallax effect.
    mPhotoViewContainer.setTranslationY(currentScrollY * .5f);
  }

  /**
   * Linear position of value between min and max, not clamped: value 516 between 488 and 544 gives
   * 0.5. min equal to max throws IllegalArgumentException.
   */
  private static float getProgress(int value, int min, int max) {
    if (min == max) {
      throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min + ")");
    }
    return (float) (value - min) / (max - min);
  }

  private static int scaleSessionColorToDefaultBG(int color) {
    return scaleColor(color);
  }

  /**
   * Multiplies each RGB channel by 0.65 and rounds, keeping alpha: (200, 100, 40) becomes (130,
   * 65, 26).
   */
  private static int scaleColor(int color) {
    return Color.argb(Color.alpha(color),
        Math.round(Color.red(color) * SESSION_BG_COLOR_SCALE_FACTOR),
        Math.round(Color.green(color) * SESSION_BG_COLOR_SCALE_FACTOR),
        Math.round(Color.blue(color) * SESSION_BG_COLOR_SCALE_FACTOR));
  }

  /**
   * Reads the theme's action bar size; a null context, theme or attribute array returns 0, and the
   * array is recycled after reading.
   */
  private static int calculateActionBarSize(Context context) {
    if (context == null) {
      return 0;
    }

    Resources.Theme curTheme = context.getTheme();
    if (curTheme == null) {
      return 0;
    }

    TypedArray att = curTheme.obtainStyledAttributes(RES_IDS_ACTION_BAR_SIZE);
    if (att == null) {
      return 0;
    }

    float size = att.getDimension(0, 0);
    att.recycle();
    return (int) size;
  }

  /**
   * Follows isActionBarVisible, which only onScrollChanged updates, so the result reflects the
   * last scroll pass.
   */
  private void setActionBarTranparentColor() {

    if (!isActionBarVisible) {
      action_bar.setVisibility(View.GONE);
    } else {
      action_bar.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Registers this fragment for both scroll callbacks, so onScrollChanged, onTouch(boolean),
   * onScroll and onScrollBottomReached all come from this scroll view; the global layout listener
   * added here is removed in onDestroy.
   */
  private void setupCustomScrolling(View rootView) {
    mScrollView = (ObservableScrollView) rootView.findViewById(R.id.scroll_view);
    mScrollView.addCallbacks((ObservableScrollView.Callbacks) this);
    mScrollView.addCallbacks((ObservableScrollView.ScrollListener) this);
    final ViewTreeObserver vto = mScrollView.getViewTreeObserver();
    if (vto.isAlive()) {
      vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
    }
  }

  /**
   * Loads Taboola content only the first time the bottom is reached for this position; the map
   * entry blocks repeats for the rest of this fragment's life.
   */
  @Override
  public void onScrollBottomReached() {
    if (!nativeTaboolaPositions.containsKey(position)) {
      nativeTaboolaPositions.put(position, false);
      mProgressBarAds.setVisibility(View.VISIBLE);
      loadTaboolaView(mTaboolaView, position, nativeTaboolaPositions, shareUrl);
    }
  }

  @Override
  public void onStart() {
    // Registered from start to stop, so bus replies that arrive while the page is stopped are not
    // received.
    MMApp.getBus().register(this);
    super.onStart();
  }

  @Override
  public void onResume() {

    // Returning from background restarts the ping timer only for the visible page; text size is
    // reapplied in case a pinch on another page changed the stored ratio.
    super.onResume();
    if (LifecycleHandler.isFromBackground) {
      if (this.getUserVisibleHint()) {
        startTime = System.currentTimeMillis();
      }
    }
    mRatio = MMApp.get().getTextSize(lang);
    for (TextView textView : textViewList) {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
    }
  }

  /**
   * Called by the pager when this page becomes shown or hidden, possibly before onCreateView. On
   * show it applies a pinch made on another page, sends the viewed event or marks it for sending
   * after the load, and restarts the timer. On hide it sends the time-and-depth ping and marks it
   * sent so onDestroyView does not send again.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    try {
      if (isVisibleToUser && MMApp.get().isPinchDone() && lang != null && textViewList != null) {
        mRatio = MMApp.get().getTextSize(lang);
        for (TextView textView : textViewList) {
          textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
        }
        MMApp.get().setIsPinchDone(false);
      }


      if (isVisibleToUser) {
        if (getmArticleDetail() != null) {
          Log.e("isTrackAttemptFailed", "isTrackAttemptFailed - if");
          sendLensEventForArticleViewed();
        } else {
          Log.e("isTrackAttemptFailed", "isTrackAttemptFailed - else");
          isTrackAttemptFailed = true;
        }
        startTime = System.currentTimeMillis();
        isPingEventSent = false;
      } else {
        isPingEventSent = true;
        sendPingEvent();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends any pending ping and stores the ratio under the language's key with a blocking commit.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (Tracker.instance() != null) {
      sendPingEvent();
    }
    if (lang.equals("cy")) {
      settings.edit().putFloat("text_size_malayalam", mRatio).commit();
    } else {
      settings.edit().putFloat("text_size_english", mRatio).commit();
    }

  }

  @Override
  public void onStop() {
    // Unregisters before super.onStop, mirroring onStart, so no bus handler runs once the page is
    // stopped.
    MMApp.getBus().unregister(this);
    super.onStop();

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Sends the ping only when the page was not already hidden, since hiding sends its own.
    if(!isPingEventSent) {
      sendPingEvent();
    }
  }

  /**
   * Sends the time-and-depth ping when a visible period is open, then resets startTime so the same
   * period is not reported twice. With no scrolling recorded and content shorter than the screen,
   * depth counts as 100; higher depths are capped at 100. The ping is skipped when no article is
   * loaded, but startTime is still reset.
   */
  private void sendPingEvent() {
    if (startTime > 0) {
      stopTime = System.currentTimeMillis();
      if (finalDepthValue <= 0.0) {
        Display display = activityWeakReference.get().getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();
        totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
        if (totalScrollViewHeight < screenHeight) {
          finalDepthValue = 100;
        }
      }
      if (finalDepthValue > 100.00) {
        finalDepthValue = 100.00;
      }
      double pingTimeTemp = (double) (stopTime - startTime);
      Log.e("TIME-DEPTH", pingTimeTemp + "-" + (int) finalDepthValue);
      if (getmArticleDetail() != null) {
        String pubDate = Utils.getZulu(getmArticleDetail().getLastModified());
        ArrayList<Authordetail> authordetails = getmArticleDetail().getAuthordetails();
        if (authordetails != null && authordetails.size() > 0) {
          TrackerEvents
              .trackPing(Tracker.instance(), getContext(), channelName, "Nil", "Nil", getmArticleDetail().getTitle(),
                  getmArticleDetail().getAuthordetails().get(0).getAuthorname(), (long) pingTimeTemp, (int)
                      finalDepthValue,
                  getmArticleDetail().getShareUrl(), pubDate);
        } else {
          TrackerEvents
              .trackPing(Tracker.instance(), getContext(), channelName, "Nil", "Nil", getmArticleDetail().getTitle(), null,
                  (long) pingTimeTemp, (int) finalDepthValue, getmArticleDetail().getShareUrl(), pubDate);
        }
      }
      startTime = 0;
    }
  }

  /**
   * Handles a load reply for this page. A map with an article and no "fromNet" key is rendered
   * straight away; one with both keys is kept in mHashMap for getNetworkError. A map without an
   * article and without "fromNet" shows the error view; without an article but with "fromNet"
   * nothing happens.
   */
  @Subscribe
  public void getArticleDetail(ReceiveArticleDetailMessage receiveArticleDetailMessage) {
    HashMap<String, Object> detailMap = receiveArticleDetailMessage.hashMap;
    int currentPos = receiveArticleDetailMessage.currentPos;
    String type = receiveArticleDetailMessage.type;
    if (currentPos == position && type.equals("widget_detail_fragment")) {
      if (detailMap.containsKey("article")) {
        if (detailMap.containsKey("fromNet")) {
          if (mHashMap != null) {
            mHashMap.putAll(detailMap);
          } else {
            mHashMap = new HashMap<>();
            mHashMap.putAll(detailMap);
          }
        } else {
          if (progressBarRelative != null) {
            progressBarRelative.setVisibility(View.GONE);
          }

          if (layoutBeforeLoading != null) {
            layoutBeforeLoading.setVisibility(View.GONE);
          }

          json = (String) detailMap.get("article");
          Gson gson = new Gson();
          ArticleDetailMainObject response = gson.fromJson(json, ArticleDetailMainObject.class);
          final ArticleDetail article = response.getArticle();
          MMApp.setHyperlinkString(article.getLinks());
          broadCastShareUrl(article);
          // Same carousel rule as in getNetworkError: the built main-image entry goes first only
          // when carousel items exist.
          carouselArrayList.clear();
          if (response.getCarousel().size() > 0) {
            try {
              Carousel carousel = new Carousel();
              carousel.setType("Image");
              carousel.setTitle("");
              carousel.setDescription(getPrimaryImageDes(article));
              carousel.setMobVideoPath("");
              carousel.setVideoPreviewImage("");
              carousel.setPath(getPrimaryImageurl(article));
              carouselArrayList.add(carousel);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          carouselArrayList.addAll(response.getCarousel());
          createUIElements(response);
          // Sends the viewed event that setUserVisibleHint could not send because the article was
          // not loaded yet.
          if (isTrackAttemptFailed) {
            if (getmArticleDetail() != null) {
              Log.e("isTrackAttemptFailed", "outside setUserVisibility true");
              sendLensEventForArticleViewed();
            }
          } else {
            Log.e("isTrackAttemptFailed", "outside setUserVisibility false");
          }
        }
      } else {
        if (!detailMap.containsKey("fromNet")) {
          if (unableView != null) {
            unableView.setVisibility(View.VISIBLE);
            if (!MMApp.get().isInternetPresent()) {
              unableText.setText(getActivity().getResources().getString(R.string.no_internet));
            }
          }
          if (progressBarRelative != null) {
            progressBarRelative.setVisibility(View.GONE);
          }

          if (layoutBeforeLoading != null) {
            layoutBeforeLoading.setVisibility(View.GONE);
          }
        }

      }
    }
  }

  /**
   * Handles the network response for this page: it renders the article and stores its JSON,
   * language and channels through insertArticleDetailToDatabase. "parent" takes this fragment's
   * clicked channel, while "channelClicked" takes the one carried by the message.
   */
  @Subscribe
  public void onHttpResponseReceived(VolleySuccessArticleDetailObject<ArticleDetailMainObject> mArticleDetailObject) {
    try {
      int currentPos = mArticleDetailObject.mCurrentPos;
      String type = mArticleDetailObject.mType;
      String channelClicked = mArticleDetailObject.mChannelClicked;
      if (currentPos == position && type.equals("widget_detail_fragment")) {
        if (progressBarRelative != null) {
          progressBarRelative.setVisibility(View.GONE);
        }

        if (layoutBeforeLoading != null) {
          layoutBeforeLoading.setVisibility(View.GONE);
        }

        // Only an ArticleDetailMainObject response is rendered; any other response type is ignored
        // after the loading views are hidden.
        if (mArticleDetailObject.mResponse.getClass().getSimpleName().equals(ArticleDetailMainObject.class.getSimpleName())) {
          ArticleDetailMainObject arDetailObject = mArticleDetailObject.mResponse;
          final ArticleDetail article = arDetailObject.getArticle();
          MMApp.setHyperlinkString(article.getLinks());
          broadCastShareUrl(article);
          HashMap<String, Object> hashMap = new HashMap<>();
          Gson gson = new Gson();
          json = gson.toJson(arDetailObject);
          hashMap.put("article", json);
          hashMap.put("lang", lang);
          hashMap.put("parent", this.channelClicked);
          hashMap.put("channelClicked", channelClicked);
          carouselArrayList.clear();
          if (arDetailObject.getCarousel().size() > 0) {
            try {
              Carousel carousel = new Carousel();
              carousel.setType("Image");
              carousel.setTitle("");
              carousel.setDescription(getPrimaryImageDes(article));
              carousel.setMobVideoPath("");
              carousel.setVideoPreviewImage("");
              carousel.setPath(getPrimaryImageurl(article));
              carouselArrayList.add(carousel);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          carouselArrayList.addAll(arDetailObject.getCarousel());
          MMApp.get().insertArticleDetailToDatabase(hashMap);
          createUIElements(arDetailObject);
          if (isTrackAttemptFailed) {
            if (getmArticleDetail() != null) {
              Log.e("isTrackAttemptFailed", "outside setUserVisibility true");
              sendLensEventForArticleViewed();
            }
          } else {
            Log.e("isTrackAttemptFailed", "outside setUserVisibility false");
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // On an exception, the error view shows only for this page and only when no article has been
      // rendered yet, so a failure after a successful render keeps the content.
      if (unableView != null && mArticleDetailObject.mCurrentPos == position && getmArticleDetail() == null) {
        unableView.setVisibility(View.VISIBLE);
      }
    }
  }


  /**
   * Sends the viewed-article event with the tag list and the "Swipe" or "Widget" action, plus a
   * ping with zero time and depth. It reads the loaded article without a null check, so callers
   * only call it once getmArticleDetail returns non-null.
   */
  private void sendLensEventForArticleViewed() {
    MMApp.get().getParentChannelName();
    MMApp.get().getSubsectionTitlelName();
    ArrayList<Authordetail> authordetails = getmArticleDetail().getAuthordetails();
    String pubDate = Utils.getZulu(getmArticleDetail().getLastModified());
    String action = "Widget";
    if (WidgetViewPagerActivity.IS_SWYPED) {
      action = "Swipe";
    }

    String tagNames = getTagList();
    if (authordetails != null && authordetails.size() > 0) {
      TrackerEvents
          .trackViewedArticle(Tracker.instance(), getContext(), channelName, "Nil", "Nil", getmArticleDetail().getTitle(),
              getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tagNames,
              pubDate, action);

      TrackerEvents
          .trackPing(Tracker.instance(), getContext(), channelName, "Nil", "Nil", getmArticleDetail().getTitle(),
              getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0, 0,
              getmArticleDetail().getShareUrl(), pubDate);
    } else {
      TrackerEvents
          .trackViewedArticle(Tracker.instance(), getContext(), channelName, "Nil", "Nil", getmArticleDetail().getTitle(),
              null, getmArticleDetail().getShareUrl(), tagNames, pubDate, action);

      TrackerEvents.trackPing(Tracker.instance(), getContext(), channelName, "Nil", "Nil", getmArticleDetail().getTitle(), null,
          0, 0, getmArticleDetail().getShareUrl(), pubDate);
    }
  }

  @Override
  public void ooncolorReceived(String color) {
  }
}
