/*
 * Shows one news article inside a swipeable detail pager. It requests the article for its pager
 * position, renders the body paragraph by paragraph, and weaves in photos, videos, slideshows,
 * promos, ad slots and related articles; scroll events drive a collapsing photo header. Article
 * data arrives through the application event bus, and the handlers accept only events whose
 * position matches and whose type is "detail_fragment_single" before calling createUIElements,
 * which rebuilds linearContainer from scratch. A separate mood-rating flow fetches and posts
 * reactions over HTTP and binds them to a spinner. Reading time and scroll depth are collected
 * between startTime and sendPingEvent and reported when the page is hidden, paused or destroyed.
 * Bus events are received only between onStart and onStop.
 */
package com.online.AndroidJalratix.fragment;

import android.util.SparseArray;
import com.online.AndroidJalratix.beans.AdParameter;
import com.online.AndroidJalratix.beans.PromoBlock;
import com.online.AndroidJalratix.beans.YoutubeVideo;
import com.online.AndroidJalratix.beans.promoarticle.promoStories;
import com.online.AndroidJalratix.beans.slideshow.Slideshow;
import com.online.AndroidJalratix.detailpage.DetailPageDataProcessor;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.online.AndroidJalratix.ImageViewerActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.FasttrackSpecification;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.view.LPreviewUtils;
import com.online.AndroidJalratix.view.LPreviewUtilsBase;
import com.online.AndroidJalratix.view.MySpinner;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.taboola.android.TaboolaWidget;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.core.graphics.drawable.DrawableCompat;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.CommentActivity;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.LoginAlertDialog;
import com.online.AndroidJalratix.MySingletonSSO;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.messages.VolleyCommentSuccess;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.squareup.otto.Subscribe;
import java.util.Map;
import android.util.Base64;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.messages.VolleyCommentRequestFailed;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import java.io.UnsupportedEncodingException;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebViewClient;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;
import com.squareup.picasso.Picasso;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.view.Gravity;
import androidx.viewpager.widget.ViewPager;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.Util.BitmapTransform;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.view.CustomViewPager;
import com.squareup.picasso.MemoryPolicy;
import android.view.animation.DecelerateInterpolator;
import com.renvofen.lens.tracker.LifecycleHandler;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.AuthorProfileFragment;
import com.online.AndroidJalratix.CarouselViewerActivity;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.NotificationHubArticleViewpagerActivity;
import com.online.AndroidJalratix.messages.ReceiveArticleDetailMessage;
import com.online.AndroidJalratix.messages.VolleySuccessArticleDetailObject;
import android.widget.BaseAdapter;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The class implements the scroll callbacks for header movement and depth tracking, click and
 * touch listeners for buttons and pinch zoom, and two base-class listeners for the ad widget and
 * colours. Instances should come from newInstance, because onCreateView reads every setting from
 * the arguments bundle and uses its defaults only when the bundle is missing.
 */
public class SingleDetailNewsFragment extends BaseDetailFragment
        implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {
    /**
     * ORIGIN is the bundle key. origin is static, so all instances share it. Each onCreateView
     * overwrites it, and every tracking call that passes origin sends the value stored by the page
     * that most recently created its view.
     */
    public static String ORIGIN = "origin";
    public static String origin = "Direct";
    /**
     * HREF and ARTICLE_URL hold the same key. onCreateView reads these arguments by literal
     * strings rather than by these constants, so a renamed key must be changed in both places.
     */
    private static final String HREF = "articleUrl";
    private static final String ARTICLE_URL = "articleUrl";
    private static final String REF_ARTICLE_URL = "ref_articleUrl";
    private static final String CHANNEL_SIZE = "channel_size";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    /**
     * The pager index of this page. It is compared with the position carried by every bus event,
     * so one page ignores articles requested by its neighbours.
     */
    private static final String KEY_POSITION = "position";
    private static final String DEEPLINK = "deeplink";
    private static final String FROMEDITORSPICK = "from_editorspick";
    private static final String DEEPLINKLANG = "deeplink_lang";
    private static final float PHOTO_ASPECT_RATIO = 1.7777777f;
    private static final float SESSION_BG_COLOR_SCALE_FACTOR = 0.65f;
    private static final float GAP_FILL_DISTANCE_MULTIPLIER = 1.5f;
    private final static float STEP = 200;
    /**
     * A one-element attribute array passed to obtainStyledAttributes in calculateActionBarSize,
     * which reads index 0 of the result.
     */
    private final static int[] RES_IDS_ACTION_BAR_SIZE = {
            android.R.attr.actionBarSize
    };
    ImageView youtubeicon;
    ArrayList<FasttrackSpecification> fasttrackSpecifications;
    Button technicalSpecButton;
    /**
     * The raw URL of the article's main video, meaning the video whose paragraph number is empty.
     * The id is parsed only when youtubeicon is tapped, through getYouTubeVideoId.
     */
    String videoid;
    ViewTreeObserver vto;
    /**
     * Holds the poster for the last video item processed in the body loop. After the body is
     * built, a main YouTube video shows this poster in the header only when the article has no
     * video image of its own.
     */
    String youTubePosterImage;
    /**
     * A full-width header containing the photo, if the article includes one.
     */
    private View mPhotoViewContainer;
    /**
     * The image view that will host the photo, if the article includes one.
     */
    private ImageView mPhotoView;
    private LinearLayout mLinearAuthorDetail;
    RelativeLayout linearAuthorDate;
    private TextView authorTextView, authorDesigantionTextView, dateTextView;
    private ImageView authorimage, ratingImageView;
    private Button ratingSpinnerButton;
    /**
     * The first author's name, or the plain author field when there are no author details. It is
     * sent with comment launches and with rating tracker events.
     */
    String authorname;
    private ProgressBar mProgressBarAds;
    private ProgressBar progressBar;
    /**
     * The content scroll view
     */
    private ObservableScrollView mScrollView;

    private View mScrollViewChild;

    private View mHeaderContentBox;

    /**
     * The Box container of the header, upto the body starts
     */
    private View mHeaderBox;

    /**
     * The drawable background for the scolling Box
     */
    private View mHeaderBackgroundBox;

    /**
     * The shadow of the header box.
     */
    private View mHeaderShadow;

    private View mDetailsContainer;

    private ViewGroup mRootView;

    private View action_bar;

    private View nativeadView;

    private View unableView;

    /**
     * The title view.
     */
    private TextView mTitle;

    /**
     * mBaseDist is the finger distance when a pinch starts. The two height fields are recomputed
     * on every layout pass and feed the header and parallax arithmetic in onScrollChanged.
     */
    private int mBaseDist, mHeaderHeightPixels, mPhotoHeightPixels;

    /**
     * The action bar height minus the header content's top padding. When it works out to 0,
     * onScrollChanged skips the elevation and shadow step.
     */
    private int mHeaderTopClearance;

    /**
     * Added to 13 sp to give the body text size, so the default of 1 yields 14 sp. It is loaded
     * per language in onCreateView, changed by pinch zoom and saved in onPause.
     */
    private float mRatio = 1;

    /**
     * The value of mRatio when the second finger goes down. Pinch scaling multiplies this snapshot
     * rather than the running value, so the size does not compound on every move event.
     */
    private float mBaseRatio;

    /**
     * Set to true in onCreateView and never cleared here. The photo-height and gap-fill branches
     * therefore always take their with-photo path.
     */
    private boolean mHasPhoto;
    private float mMaxHeaderElevation;
    private User mUser;
    /**
     * The gap-fill state from the previous scroll event. The scale animation starts only when the
     * new state differs, so it does not restart on every pixel of scroll.
     */
    private boolean mGapFillShown;
    private TextView imageCount, pageCount, infoTextView, unableText;
    private LinearLayout infoLinear;
    private ImageView imageTag;
    private ImageButton imageInfoButton;
    /**
     * lastModified is shown with an " IST" suffix and is also passed to the comment screen.
     * fromEditorsPick, when non-null, replaces the home channel name in every tracker call.
     */
    private String videoImage, articleUrl, articleDetailTitle, fromEditorsPick,refArticleUrl,lang, lastModified;
    private AdView mAdView, mAdView2;
    /**
     * Cache of the article from a "fromNet" bus message. getArticleDetail merges later messages
     * into it with putAll. getNetworkError renders from it when the network request fails.
     */
    private HashMap<String, Object> mHashMap;
    /**
     * The body split into paragraphs. It is handed unchanged to the text-to-speech dialog.
     */
    private String[] AudioArray;
    /**
     * The chosen mood as a 1-based string. It is kept while the user logs in so checkFunction can
     * post it afterwards.
     */
    private String channelClicked, tagNames, cickedPosition;
    private int position;
    /**
     * The photo list given to ImageViewerActivity. Inline image clicks look up their index here by
     * mobile path, so its order must match the order the viewer expects.
     */
    private ArrayList<MorePhoto> morePhotosMain;
    private ArrayList<Carousel> carouselArrayList;
    private ArrayList<TagBean> tagBeanArrayList;
    /**
     * Up to five maps, one per mood. The map for mood k holds mood_count_k, mood_percentage_k and,
     * when known, userMood. The spinner adapter and setButton both read slot i as mood i+1.
     */
    private ArrayList<HashMap<String, String>> ratingArray;
    private ArticleDetail mArticleDetail;
    private FloatingActionMenu fab;
    private FloatingActionButton fabComment, fabAudio, fabShare;
    private SharedPreferences settings;
    private TextToSpeechFragment audioFragment;
    private RelativeLayout literatureRel;
    private LinearLayout linearContainer;
    /**
     * Set by onScrollChanged to whether the header has moved past the photo.
     */
    private boolean isActionBarVisible;
    /**
     * Runs on every layout pass of the scroll view's tree. Normal articles recompute header and
     * photo sizes. Book-review articles clear isSetGlobalListner, so every later pass collapses
     * the header again instead.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isSetGlobalListner) {
                recomputePhotoAndScrollingMetrics();
            } else {
                removePhotoAndTitle();
            }
        }
    };

    /**
     * Cleared in onCreate.
     */
    public HashMap<Integer, Boolean> nativePositions = new HashMap();
    /**
     * Positions whose ad widget load has been started. onScrollBottomReached checks it so each
     * page starts only one load.
     */
    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap();
    private LPreviewUtilsBase mLPreviewUtils;
    private Typeface mTypeface;
    private long startTime;
    private int mSessionColor;
    /**
     * Holds the application context, not the activity, as set in onCreate. It is used for toasts,
     * image loading and creating views.
     */
    private WeakReference<Context> contextWeakReference;
    private boolean isRelatedAdded = false;
    private WeakReference<Activity> activityWeakReference;
    /**
     * True while the audio dialog is open. It stops onScrollChanged from showing the floating menu
     * again until getAlertStatus receives the dialog's close message.
     */
    private boolean fabShowing = false;
    /**
     * Every body text view created by addToLinearTextView and addToLinearTextAdParam. Pinch zoom
     * and setUserVisibleHint resize all of them together.
     */
    private ArrayList<TextView> textViewList;
    /**
     * True when the moods response contained user_mood. postMood then calls MMApp.postMood instead
     * of MMApp.postComments.
     */
    private boolean isUserCommented = false;
    private LinearLayout linearMobvistaContainer;
    /**
     * Height of the scroll view's only child, the full content height used for the depth
     * percentage.
     */
    private int totalScrollViewHeight;
    private LinearLayout linearTaboolaContainer;
    private boolean stop = false;
    private int size;
    private TaboolaWidget mTaboolaView;
    /**
     * True when the article has a video image that is neither "" nor the text "null". It decides
     * whether the header shows the video tag and whether a video entry goes first in the photo
     * list.
     */
    private boolean isVideoAvailable;
    /**
     * Set once a youtubeVideo item with an empty paragraph number is found. It is never reset, so
     * it stays true for later renders of the same page.
     */
    boolean isYoutubeMainVideo;
    /**
     * The article JSON last rendered or stored. getSaveDetails builds its result from it, and it
     * is empty until an article arrives.
     */
    private String json;
    ArrayList<SlideshowArticle_> mSlides;
    /**
     * True once the hide-time ping has been sent. onDestroyView skips its own ping so the same
     * visit is not reported twice.
     */
    private boolean isPingEventSent;
    /**
     * Starts with capacity 3 and is passed to every addtoWebview call.
     */
    private List<WebView> webViews;
    /**
     * The number of body paragraphs. Photos, promos, videos and slideshows whose paragraph number
     * is greater than this are appended after the body instead of inline.
     */
    int paraGraphLength;
    /**
     * The separator used to split the body. It is set only in loadPage, so loadPage must run
     * before any response reaches createUIElements.
     */
    private String splitString;
    private long stopTime;
    /**
     * The largest scroll depth seen, as a percentage. sendPingEvent clamps it to 100 before
     * reporting.
     */
    private double finalDepthValue = 0;
    private RelativeLayout progressBarRelative;
    private LinearLayout layoutBeforeLoading;
    private SpinnerAdapter ratingAdapter;
    private MySpinner spinner;
    boolean isApiCalled = false, isFromDeeplink = false;
    /**
     * Starts at -1 and becomes 0 in onCreate.
     */
    int isApiChecked = -1;
    String shareUrl;
    boolean isVdopiaAdded, isSystemFont;
    /**
     * Spinner rows are 0-based and moods are 1-based, so choosing the third row posts mood "3".
     * The listener is registered to fire even when the same row is chosen again, so a repeated
     * choice is posted again.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            try {
                if (MMApp.get().isInternetPresent()) {
                    mUser = MMApp.get().getUser_2();
                    if (mUser != null) {
                        cickedPosition = "" + (position + 1);
                        postMood(cickedPosition);
                    } else {
                        // With no logged-in user, the mood is remembered and a login prompt opens.
                        // When login returns with "postMood", onActivityResult and checkFunction
                        // post the remembered mood.
                        cickedPosition = "" + (position + 1);
                        showLoginAlert();
                    }
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

    };
    /**
     * Finds the tapped image's index by matching its tag with each photo's mobile path. The scan
     * does not stop early, so the last match wins. With no match the viewer opens at index 0.
     */
    View.OnClickListener onclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int selection = 0;
            for (int i = 0; i < morePhotosMain.size(); i++) {
                if (morePhotosMain.get(i).getPhotoPathMob().equals(view.getTag().toString())) {
                    selection = i;
                }
            }
            Intent intent = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
            intent.putExtra("imagesArrayList", morePhotosMain);
            intent.putExtra("position", selection);
            startActivity(intent);
        }
    };
    /**
     * The tag holds the target page URL that addtoLinearWebPromo stored. The URL is opened in
     * SpecialPromoActivity as type "web".
     */
    View.OnClickListener webonclicklistener = view -> {
        Intent webIntent = new Intent(getActivity(), SpecialPromoActivity.class);
        webIntent.putExtra("type", "web");
        webIntent.putExtra("url", view.getTag().toString());
        startActivity(webIntent);
    };
    /**
     * The tag holds the image URL that addtoLinearImagePromo stored. The image is opened full
     * screen in SpecialPromoActivity as type "image".
     */
    View.OnClickListener imageonclicklistener = view -> {
        Intent imageIntent = new Intent(getActivity(), SpecialPromoActivity.class);
        imageIntent.putExtra("type", "image");
        imageIntent.putExtra("imageurl", view.getTag().toString());
        startActivity(imageIntent);
    };
    /**
     * Chooses what mGlobalLayoutListener does. true recomputes the header; false collapses it for
     * book-review articles.
     */
    boolean isSetGlobalListner = true;
    /**
     * The header image URL, chosen in createUIElements in the order mobile, then web, then
     * thumbnail. It is also sent to the comment screen and the audio dialog.
     */
    private String imageUrl;

    /**
     * Reads the theme's action bar height in pixels. It returns 0 when the context, theme or
     * attribute array is missing, which makes mHeaderTopClearance equal to minus the header
     * padding.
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

        // getDimension returns pixels as a float, and the cast truncates, so 147.0 becomes 147.
        // The TypedArray must be recycled before returning, because these arrays are pooled by the
        // framework.
        float size = att.getDimension(0, 0);
        att.recycle();
        return (int) size;
    }

    /**
     * Maps value linearly so min gives 0 and max gives 1. For example value 150, min 100 and max
     * 200 gives 0.5. Values outside the range give results below 0 or above 1, which the caller
     * clamps. Equal bounds throw, because they would divide by zero.
     */
    private static float getProgress(int value, int min, int max) {
        if (min == max) {
            throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min + ")");
        }

        return (value - min) / (float) (max - min);
    }

    /**
     * Darkens a colour by multiplying each RGB channel by 0.65 and rounding, while alpha is kept.
     * A red channel of 200 becomes 130, and 255 becomes 166 (165.75 rounded).
     */
    private static int scaleColor(int color) {
        return Color.argb(
                Color.alpha(color),
                Math.round(Color.red(color) * SESSION_BG_COLOR_SCALE_FACTOR),
                Math.round(Color.green(color) * SESSION_BG_COLOR_SCALE_FACTOR),
                Math.round(Color.blue(color) * SESSION_BG_COLOR_SCALE_FACTOR));
    }

    /**
     * Gives the photo container a darker shade of the page colour, which shows behind the image
     * while it loads.
     */
    private static int scaleSessionColorToDefaultBG(int color) {
        return scaleColor(color);
    }

    /**
     * Returns the share URL stored in the title's tag, then "<>", then the title with bold tags
     * removed. openShareDialog splits on "<>" and expects exactly this order. Before any article
     * has loaded, the tag is unset.
     */
    public String getNewsShare() {
        if (mTitle != null) {
            String mainTitle = mTitle.getText().toString().replace("<b>", "").replace("</b>", "");
            return mTitle.getTag().toString() + "<>" + mainTitle;
        }
        return "";
    }

    /**
     * Returns "" until an article JSON is available, so callers can test for emptiness before
     * saving.
     */
    public String getSaveDetails() {

        if (json != null) {

            // The result is built from a copy of json, with the title and articleUrl joined by
            // "<><>".
            String details = json + "<><>" + mTitle.getText().toString() + "<><>" + articleUrl;
            // The bold tags are removed from the whole combined string, including any that appear
            // inside the JSON text.
            details = details.replace("<b>", "");
            details = details.replace("</b>", "");
            return details;
        }
        return "";
    }

    /**
     * Returns the live list, not a copy. Every render clears and refills it, so callers holding it
     * see the contents change.
     */
    public ArrayList<TagBean> getTagArray() {
        return tagBeanArrayList;
    }

    /**
     * Packs every page setting into the arguments bundle so the fragment can be recreated by the
     * framework. onCreateView unpacks the same keys, with defaults only for a missing bundle.
     */
    public static SingleDetailNewsFragment newInstance(int position, String channelClicked, String articleUrl, int size, boolean isFromDeeplink, String deeplinkLang, String fromEditorsPick,String refArticleUrl, String origin) {
        SingleDetailNewsFragment fragment = new SingleDetailNewsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putInt(CHANNEL_SIZE, size);
        args.putString(CHANNEL_CLICKED, channelClicked);
        args.putString(ARTICLE_URL, articleUrl);
        args.putBoolean(DEEPLINK, isFromDeeplink);
        args.putString(DEEPLINKLANG, deeplinkLang);
        args.putString(SingleDetailNewsFragment.ORIGIN, origin);
        args.putString(FROMEDITORSPICK, fromEditorsPick);
        args.putString(REF_ARTICLE_URL, refArticleUrl);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Moves the counter from -1 to 0 when the page is created.
        isApiChecked = isApiChecked + 1;
        isSetGlobalListner = true;
        // The activity is held weakly so that queued network responses and listeners do not keep a
        // finished activity alive. The context reference stores the application context for the
        // same reason.
        this.activityWeakReference = new WeakReference<Activity>(getActivity());
        this.contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        webViews = new ArrayList<WebView>(3);

        // Registers this page for the base class's ad load and failure callbacks, which hide
        // mProgressBarAds.
        setOnTaboolaLoadlistener(this);
        mLPreviewUtils = LPreviewUtils.getInstance(activityWeakReference.get());

        // The largest header elevation in pixels. onScrollChanged multiplies it by a 0 to 1 scroll
        // progress.
        mMaxHeaderElevation = getResources()
                .getDimensionPixelSize(R.dimen.session_detail_max_header_elevation);
        // The page colour used for the action bar and header background. scaleColor derives the
        // photo container colour from it.
        mSessionColor = ContextCompat.getColor(getActivity(), R.color.bg_color);
        textViewList = new ArrayList<TextView>();
        morePhotosMain = new ArrayList<MorePhoto>();
        carouselArrayList = new ArrayList<Carousel>();
        tagBeanArrayList = new ArrayList<TagBean>();
        nativePositions.clear();


        // Starts the reading-time clock at creation. setUserVisibleHint and onResume restart it
        // when the page becomes visible.
        startTime = System.currentTimeMillis();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the application context stored in onCreate, so onCreate must have run first.
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        isSystemFont = MMApp.get().getSystemFont();

        mRootView = (ViewGroup) inflater.inflate(R.layout.detail_news_fragment, container, false);

        // These literal keys must match the constants used by newInstance. A missing bundle gives
        // the defaults written after the colons.
        channelClicked = getArguments() != null ? getArguments().getString("channel_clicked") : "";
        articleUrl = getArguments() != null ? getArguments().getString("articleUrl") : "";
        isFromDeeplink = getArguments() != null ? getArguments().getBoolean("deeplink") : false;
        fromEditorsPick = getArguments() != null ? getArguments().getString("from_editorspick") : null;
        refArticleUrl = getArguments() != null ? getArguments().getString("ref_articleUrl") : null;
        // origin is static, so this assignment changes the value for every page in the pager.
        origin = getArguments() != null ? getArguments().getString(ORIGIN) : "Direct";
        lang = getArguments() != null ? getArguments().getString("deeplink_lang") : "";

        // The saved text size for this language. It becomes mRatio, so body text starts at 13 +
        // mRatio sp.
        mRatio = MMApp.get().getTextSize(lang);
        mTypeface = MMApp.get().getFont(lang);

        mTypeface = MMApp.get().getFont(lang);
        size = getArguments() != null ? getArguments().getInt("channel_size") : 0;
        position = getArguments() != null ? getArguments().getInt("position") : 0;

        // The loading overlays stay hidden until loadPage shows them.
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

        // The compact action bar starts hidden and takes the page colour.
        action_bar = mRootView.findViewById(R.id.action_bar);
        action_bar.setBackgroundColor(mSessionColor);
        action_bar.setVisibility(View.GONE);
        mHeaderShadow = mRootView.findViewById(R.id.header_shadow);

        mTitle = mRootView.findViewById(R.id.session_title);
        // When the app is set to use the system font, the title size comes from a resource instead
        // of the layout.
        if (isSystemFont) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.large_text_size_system));
        }
        mPhotoViewContainer = mRootView.findViewById(R.id.session_photo_container);
        mPhotoView = mRootView.findViewById(R.id.session_photo);
        imageTag = mRootView.findViewById(R.id.imageTag);
        progressBarRelative = mRootView.findViewById(R.id.progressBarRelative);
        progressBarRelative.setVisibility(View.GONE);
        progressBar = mRootView.findViewById(R.id.progressBar);

        // The loader drawable is set in code, so it replaces any drawable set in the layout.
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));

        // This must run before the scroll view is used below, because setupCustomScrolling is
        // where mScrollView is looked up and its scroll and layout listeners are attached.
        setupCustomScrolling(mRootView);

        mPhotoView.setOnClickListener(this);

        pageCount = mRootView.findViewById(R.id.pageCount);
        // Shows the 1-based page number out of the channel size. For example, position 2 of 10
        // shows "3 of 10".
        pageCount.setText((position + 1) + " of " + size);
        fab = mRootView.findViewById(R.id.fab);
        // Shows the floating menu button with animation when the page opens.
        fab.showMenuButton(true);
        fabAudio = mRootView.findViewById(R.id.fabAudio);
        fabAudio.setOnClickListener(this);
        fabComment = mRootView.findViewById(R.id.fabeComment);
        fabComment.setOnClickListener(this);
        fabShare = mRootView.findViewById(R.id.fabeShare);
        fabShare.setOnClickListener(this);

        // The read-aloud button is offered only when the language argument is "us".
        if (lang.equals("us")) {
            fabAudio.setVisibility(View.VISIBLE);
        } else {
            fabAudio.setVisibility(View.GONE);
        }
        literatureRel = mRootView.findViewById(R.id.literature_container);

        linearContainer = mRootView.findViewById(R.id.linearContainer);
        // The touch listener on the body container implements pinch zoom through onTouch.
        linearContainer.setOnTouchListener(this);
        linearMobvistaContainer = mRootView.findViewById(R.id.linearMobVistaContainer);
        linearTaboolaContainer = mRootView.findViewById(R.id.linearTaboolaContainer);
        mProgressBarAds = mRootView.findViewById(R.id.progressBarAds);

        // Before API 21 the progress drawable is tinted through a compat wrapper. From 21 on, a
        // colour filter is applied directly to the indeterminate drawable.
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

        // The info button toggles the photo caption, and infoLinear opens the carousel or the
        // image viewer.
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

        // Title, author and designation use the language font when one is available.
        if (mTypeface != null) {
            mTitle.setTypeface(mTypeface);
            authorTextView.setTypeface(mTypeface);
            authorDesigantionTextView.setTypeface(mTypeface);
        }
        mHeaderBackgroundBox.setBackgroundColor(mSessionColor);
        mPhotoViewContainer.setBackgroundColor(scaleSessionColorToDefaultBG(mSessionColor));
        // Set to true here and not changed elsewhere in this class.
        mHasPhoto = true;

        unableView = mRootView.findViewById(R.id.unable_connect);
        unableText = mRootView.findViewById(R.id.nonews);
        unableText.setTypeface(FontCache.get("fonts/Roboto-Light.ttf", getActivity()));
        // Resets the error state so a recreated view starts by showing content, not the "unable to
        // connect" screen.
        mScrollViewChild.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        unableView.setVisibility(View.GONE);

        // Retry calls loadPage, which shows the loader and requests the article again.
        mRootView.findViewById(R.id.retry).setOnClickListener(view -> loadPage());
        // Asks the base class for related-section colours. The result is expected in
        // rel_color_code, which addToLinearRelated reads.
        getAdobeRelatedColors(isRelatedAdded, this);
        // The rating button shows 0% until a moods response or a fallback fills it in.
        ratingSpinnerButton.setText("0%");

        // The visible button only opens the spinner, which exists only after a moods response or a
        // fallback has bound it.
        ratingSpinnerButton.setOnClickListener(v -> {
            if (spinner != null) {
                spinner.performClick();
            }
        });

        return mRootView;
    }

    /**
     * The dialog receives "postMood", the same name checkFunction acts on when onActivityResult
     * later receives it.
     */
    private void showLoginAlert() {
        LoginAlertDialog dialog = new LoginAlertDialog(getActivity(), "postMood");
        dialog.show();
    }

    /**
     * Posts the user's mood for this article. A successful reply comes back as a bus event and
     * reloads the mood totals. Nothing is sent when there is no user, and a missing connection
     * shows a toast instead.
     */
    private void postMood(String mood) {
        if (MMApp.get().isInternetPresent()) {
            if (mUser != null) {
                Map<String, String> mybody;
                mybody = new HashMap<>();
                // The article URL is sent Base64-encoded, the same encoding loadMoods uses to read
                // totals.
                mybody.put("news_url", getBase64(articleUrl));
                mybody.put("mood", "" + mood);
                mybody.put("app_id", "YOUR_APP_ID");
                mybody.put("device_type", "ANDROID");
                Map<String, String> headers = new HashMap<>();
                // The user's id token authorizes the post as a bearer token.
                headers.put("Authorization", "Bearer " + mUser.getId_token());
                // The two helpers are given the same URL, body and "postMood" tag. The choice
                // between them depends only on whether the server already reported a mood from
                // this user.
                if (isUserCommented) {
                    MMApp.get().postMood("https://ireact.news.example/moods", headers, mybody, "postMood", this);
                } else {
                    MMApp.get().postComments("https://ireact.news.example/moods", headers, mybody, "postMood", this);
                }
                // Tracks the rating with the raw mood number. getmArticleDetail must be non-null
                // here, which holds once an article has been rendered.
                TrackerEvents.trackPostRating(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), mTitle.getText().toString(), authorname, mood, getmArticleDetail().getShareUrl());
            }
        } else {
            Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Resumes an action deferred by login. Only "postMood" is recognised, and it posts the
     * remembered mood, if any.
     */
    private void checkFunction(String key) {
        if (key.equalsIgnoreCase("postMood")) {
            if (cickedPosition != null) {
                postMood(cickedPosition);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry a "funtioname" extra are handled, and the user is re-read first
        // so the new login's token is used.
        if (data != null && data.hasExtra("funtioname") && data.getStringExtra("funtioname") != null) {
            mUser = MMApp.get().getUser_2();
            String tocall_func = data.getStringExtra("funtioname");
            if (tocall_func != null) {
                checkFunction(tocall_func);
            }
        }
    }

    @Subscribe
    public void onHttpCommentPostSuccess(VolleyCommentSuccess event) {
        try {
            if (event.mCalledCase.equals("postMood")) {
                if (event.sender.equals(this)) {
                    int responsecode = (int) event.response;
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
     * Opens the comment screen with the title, image, date, author and URLs of this article. It
     * does nothing while the error screen is visible.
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
        try {
            commentIntent.putExtra("news_url", getBase64(articleUrl));
            // The encoded title is the hash of the last path segment. A URL ending in
            // "/story-1.html" hashes "story-1.html", and a URL with no "/" sends null.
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
     * Requests the mood totals for a URL. The request is queued with the tag "loadMoods", and the
     * two listeners built below handle the reply. Without a user, a bare "Bearer" header is sent.
     */
    private void loadMoods(String url) {
        if (url != null) {
            // The URL is Base64-encoded into the query so that it can be sent as one parameter
            // value.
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
        // Picks the highest percentage, and on a tie keeps the earlier mood because the comparison
        // is strictly greater. For percentages 30, 50, 50, 10 and 0 it selects index 1 and the
        // button shows "50%" with the second face. With all zeros it stays at index 0.
        int selected = 0;
        int value = 0;
        for (int i = 0; i < ratingArray.size(); i++) {
            HashMap<String, String> temp = ratingArray.get(i);
            // Only slot 0 holds mood_percentage_1. When slot 0 is reached, value starts from its
            // percentage, so slot 0 never beats itself and later slots must exceed it.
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
        // This reads slot selected, so ratingArray must not be empty. Every caller checks that
        // first.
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

    /**
     * Builds the success listener for loadMoods. It fills ratingArray from the average_mood
     * object, marks the user's own mood in every slot, and binds the spinner and the button.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    // The reply may arrive after the page has left its activity. The isAdded check
                    // stops it from touching views or resources that are gone.
                    if(isAdded()) {
                        if (ratingArray != null)
                            ratingArray.clear();
                        String mMood = "";
                        // The presence of user_mood means this user has rated before. A parse
                        // failure here clears that flag again, and postMood then uses
                        // postComments.
                        if (object.has("user_mood")) {
                            isUserCommented = true;
                            try {
                                if(object.get("user_mood") != null) {
                                    JSONObject mMoodObj = object
                                            .getJSONObject("user_mood");
                                    if (mMoodObj.has("mood")) {
                                        mMood = mMoodObj
                                                .getString("mood");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                isUserCommented = false;
                            }
                        }
                        if (object.has("average_mood")) {

                            JSONObject mMoodObject = object
                                    .getJSONObject("average_mood");
                            if (ratingArray != null) {
                                ratingArray.clear();
                                // A slot is added only when both its count and its percentage are
                                // present. A missing mood therefore shifts every later mood down
                                // one slot in the list.
                                if (mMoodObject.has("mood_count_1")
                                        && mMoodObject.has("mood_percentage_1")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_1",
                                            mMoodObject.getString("mood_count_1"));
                                    mMap.put("mood_percentage_1",
                                            mMoodObject.getString("mood_percentage_1"));
                                    // The user's mood is copied into each slot so the dropdown row
                                    // whose number equals it can be highlighted.
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }

                                if (mMoodObject.has("mood_count_2")
                                        && mMoodObject.has("mood_percentage_2")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_2",
                                            mMoodObject.getString("mood_count_2"));
                                    mMap.put("mood_percentage_2",
                                            mMoodObject.getString("mood_percentage_2"));
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }

                                if (mMoodObject.has("mood_count_3")
                                        && mMoodObject.has("mood_percentage_3")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_3",
                                            mMoodObject.getString("mood_count_3"));
                                    mMap.put("mood_percentage_3",
                                            mMoodObject.getString("mood_percentage_3"));
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }

                                if (mMoodObject.has("mood_count_4")
                                        && mMoodObject.has("mood_percentage_4")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_4",
                                            mMoodObject.getString("mood_count_4"));
                                    mMap.put("mood_percentage_4",
                                            mMoodObject.getString("mood_percentage_4"));
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }

                                if (mMoodObject.has("mood_count_5")
                                        && mMoodObject.has("mood_percentage_5")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_5",
                                            mMoodObject.getString("mood_count_5"));
                                    mMap.put("mood_percentage_5",
                                            mMoodObject.getString("mood_percentage_5"));
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }
                            }

                        }

                        // The spinner is bound only when at least one slot exists and a font is
                        // available. Otherwise the button keeps its earlier text.
                        if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                            ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                            spinner = (MySpinner)mRootView.findViewById(R.id.ratingSpinner);
                            spinner.setAdapter(ratingAdapter);
                            // The selection is set without animation, and the listener is attached
                            // only after it, so binding does not post a mood.
                            spinner.setSelection(Integer.MIN_VALUE,false);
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
     * Fills ratingArray with five zero slots that have an empty userMood, then binds them like a
     * real reply. The button then reads "0%" with the first face, because an all-zero list selects
     * index 0.
     */
    public void createMoods() {
        if (ratingArray != null) {
            ratingArray.clear();
            HashMap<String, String> mMap = new HashMap<String, String>();
            mMap.put("mood_count_1", "0");
            mMap.put("mood_percentage_1", "0");
            mMap.put("userMood", "");
            ratingArray.add(mMap);

            HashMap<String, String> mMap1 = new HashMap<String, String>();
            mMap1.put("mood_count_2", "0");
            mMap1.put("mood_percentage_2", "0");
            mMap1.put("userMood", "");
            ratingArray.add(mMap1);

            HashMap<String, String> mMap2 = new HashMap<String, String>();
            mMap2.put("mood_count_3", "0");
            mMap2.put("mood_percentage_3", "0");
            mMap2.put("userMood", "");
            ratingArray.add(mMap2);

            HashMap<String, String> mMap3 = new HashMap<String, String>();
            mMap3.put("mood_count_4", "0");
            mMap3.put("mood_percentage_4", "0");
            mMap3.put("userMood", "");
            ratingArray.add(mMap3);

            HashMap<String, String> mMap4 = new HashMap<String, String>();
            mMap4.put("mood_count_5", "0");
            mMap4.put("mood_percentage_5", "0");
            mMap4.put("userMood", "");
            ratingArray.add(mMap4);
        }

        if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
            ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
            spinner = (MySpinner)mRootView.findViewById(R.id.ratingSpinner);
            spinner.setAdapter(ratingAdapter);
            spinner.setSelection(Integer.MIN_VALUE,false);
            spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
            setButton(ratingArray);
        }
    }

    /**
     * Handles failed mood posts sent by this page. A 201 status inside a failure event is still
     * treated as success and reloads totals. A missing response and 400 show "Unable to post", 409
     * "Already rated" and 403 a blocked message. Other codes show nothing.
     */
    @Subscribe
    public void onFailureReceived(VolleyCommentRequestFailed event) {
        try {
            VolleyError error = event.error;
            String calledCase = event._calledCase;
            Object sender = event.sender;
            if (calledCase != null) {
                if (calledCase.equals("postMood")&&sender.equals(this)) {
                    if (error.networkResponse == null) {
                        Toast.makeText(contextWeakReference.get(), "Unable to post your rate.",
                                Toast.LENGTH_SHORT).show();
                    } else if (error.networkResponse.statusCode == 201) {
                        loadMoods(articleUrl);
                        Toast.makeText(contextWeakReference.get(), "Successfully posted your rating.",
                                Toast.LENGTH_SHORT).show();
                    }else if (error.networkResponse.statusCode == 400) {
                        Toast.makeText(contextWeakReference.get(), "Unable to post your rate.",
                                Toast.LENGTH_SHORT).show();
                    } else if (error.networkResponse.statusCode == 409) {
                        Toast.makeText(contextWeakReference.get(), "Already rated",
                                Toast.LENGTH_SHORT).show();
                    }else if(error.networkResponse.statusCode == 403){
                        Toast.makeText(contextWeakReference.get(), R.string.comment_blocked,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the error listener for loadMoods. A failed fetch shows five zero slots, so the
     * control keeps its shape.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(isAdded()) {
                    if (ratingArray != null) {
                        ratingArray.clear();
                        // These fallback slots have no userMood key, so the dropdown highlighting
                        // step leaves every row's background as it is.
                        HashMap<String, String> mMap = new HashMap<String, String>();
                        mMap.put("mood_count_1", "0");
                        mMap.put("mood_percentage_1", "0");
                        ratingArray.add(mMap);

                        HashMap<String, String> mMap1 = new HashMap<String, String>();
                        mMap1.put("mood_count_2", "0");
                        mMap1.put("mood_percentage_2", "0");
                        ratingArray.add(mMap1);

                        HashMap<String, String> mMap2 = new HashMap<String, String>();
                        mMap2.put("mood_count_3", "0");
                        mMap2.put("mood_percentage_3", "0");
                        ratingArray.add(mMap2);

                        HashMap<String, String> mMap3 = new HashMap<String, String>();
                        mMap3.put("mood_count_4", "0");
                        mMap3.put("mood_percentage_4", "0");
                        ratingArray.add(mMap3);

                        HashMap<String, String> mMap4 = new HashMap<String, String>();
                        mMap4.put("mood_count_5", "0");
                        mMap4.put("mood_percentage_5", "0");
                        ratingArray.add(mMap4);

                        if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                            // Here setButton runs before the adapter is built. All values are
                            // zero, so the button shows "0%" with the first face.
                            setButton(ratingArray);
                            ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                            spinner = (MySpinner)mRootView.findViewById(R.id.ratingSpinner);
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
     * convert strings to base64 message
     */
    private String getBase64(String message) {
        byte[] data = null;

        try {
            data = message.getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Removes the layout listener from the scroll view's tree, then drops references to views,
     * lists and adapters. Callbacks that arrive after this point find these fields null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            vto = mScrollView.getViewTreeObserver();
            if(vto != null && vto.isAlive()) {
                // Before Jelly Bean only the older removal method exists. From Jelly Bean on, the
                // new name is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    vto.removeGlobalOnLayoutListener(mGlobalLayoutListener);
                } else {
                    vto.removeOnGlobalLayoutListener(mGlobalLayoutListener);
                }
            }
             vto = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mGlobalLayoutListener=null;
        technicalSpecButton=null;
        mHashMap=null;
        progressBarRelative=null;
        mScrollViewChild=null;
        mTitle=null;
        mRootView=null;
        mScrollView=null;
        mHeaderBox=null;
        mHeaderContentBox=null;
        mHeaderBackgroundBox=null;
        mHeaderShadow=null;
        mDetailsContainer=null;
        unableView=null;
        mPhotoViewContainer=null;
        mPhotoView=null;
        spinner=null;
        cickedPosition=null;
        morePhotosMain=null;
        carouselArrayList=null;
        tagBeanArrayList=null;
        videoImage=null;
        mTypeface=null;
        contextWeakReference=null;
        activityWeakReference=null;
        splitString=null;
        settings=null;
        mArticleDetail=null;
        action_bar=null;
        imageTag=null;
        spinner=null;
        ratingSpinnerButton=null;
        ratingImageView=null;
        lang=null;
        channelClicked=null;
        articleUrl=null;
        linearContainer=null;
        layoutBeforeLoading =null;
        pageCount=null;
        textViewList=null;
        dateTextView=null;
        authorTextView=null;
        authorDesigantionTextView=null;
        imageInfoButton=null;
        infoLinear=null;
        infoTextView=null;
        imageCount=null;
        fab=null;
        imageUrl=null;
        lastModified=null;
        json=null;
        ratingArray=null;
        ratingAdapter=null;
    }

    /**
     * This would load the total content and is called with a loader view
     */
    private void loadPage() {
        progressBarRelative.setVisibility(View.VISIBLE);
        layoutBeforeLoading.setVisibility(View.VISIBLE);
        // Paragraphs are split on closing paragraph tags. createUIElements depends on this value
        // being set before any reply is rendered.
        splitString="</p>";
        String str = position + "";
        MMApp.get().callDeeplinkingDetailApi(articleUrl, lang,
                position, "detail_fragment_single");
    }

    @Subscribe
    public void getNetworkError(VolleyRequestFailed event) {
        try {
            // Failures for other pages are ignored. For this page the loaders are hidden first.
            if (event._currentPos == position) {
                if (progressBarRelative != null)
                    progressBarRelative.setVisibility(View.GONE);
                if(layoutBeforeLoading !=null)
                    layoutBeforeLoading.setVisibility(View.GONE);
                if (mHashMap != null) {
                    // When a cached copy from a "fromNet" message exists, it is rendered in place
                    // of an error. Without a cache, the "unable to connect" view appears, with a
                    // no-internet message when offline.
                    if (mHashMap.containsKey("fromNet")
                            && mHashMap.containsKey("article")) {
                        json = (String) mHashMap.get("article");
                        Gson gson = new Gson();
                        ArticleDetailMainObject object = gson.fromJson(json,
                                ArticleDetailMainObject.class);
                        ArticleDetail detail = object.getArticle();
                        object.getMorePhotos();
                        object.getRelatedArticles();
                        object.getSpecialPromo();
                        object.getAdParameter();

                        MMApp.setHyperlinkString(detail.getLinks());
                        setFasttrackSpec(object);
                        // The carousel is rebuilt. When the article has carousel items, its
                        // primary image goes first with its description, so the viewer opens on
                        // the header photo.
                        carouselArrayList.clear();
                        if(object.getCarousel().size()>0){
                            try {
                                Carousel carousel = new Carousel();
                                carousel.setType("Image");
                                carousel.setTitle("");
                                carousel.setDescription(getPrimaryImageDes(detail));
                                carousel.setMobVideoPath("");
                                carousel.setVideoPreviewImage("");
                                carousel.setPath(getPrimaryImageurl(detail));
                                carouselArrayList.add(carousel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        carouselArrayList.addAll(object.getCarousel());
                        createUIElements(object);
                    }
                } else {
                    if (unableView != null) {
                        unableView.setVisibility(View.VISIBLE);
                        if (!MMApp.get().isInternetPresent()) {
                            unableText.setText(getActivity()
                                    .getResources().getString(
                                            R.string.no_internet));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last rendered article, or null before any render.
     */
    public ArticleDetail getmArticleDetail() {
        if (mArticleDetail != null)
            return mArticleDetail;
        else
            return null;
    }
    /**
     * Builds a comma-joined tag string once and caches it. Tags A, B and C give "A,B,C". An empty
     * tag list leaves the cache null, so a later call tries again. Once built, the string is not
     * rebuilt for a newer article.
     */
    public String getTagList(){
        if(tagNames!=null)
            return tagNames;
        else if(mArticleDetail!=null){
            ArrayList<TagBean> tags=mArticleDetail.getTags();
            if(tags!=null&&tags.size()>0){
                tagNames="";
                for (int i = 0; i < tags.size(); i++) {
                    if(i==(tags.size()-1)){
                        tagNames+=tags.get(i).getTagName();
                    }else{
                        tagNames+=tags.get(i).getTagName()+",";
                    }
                }
            }
            return tagNames;
        }
        return null;
    }

	/**
	 * Adds a web view for a live-updates page below the body. Scroll moves are consumed so the
	 * outer scroll view keeps control, and tapped links open outside the app.
	 */
	private void addtoLiveUpdates(String url) {
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		View viewLiveFeed = layoutInflater.inflate(R.layout.layout_live_feed, null);
		WebView liveWebView = viewLiveFeed.findViewById(R.id.webViewLiveFeed);
		// Web content debugging is turned on only for debuggable builds on API 19 or later, where
		// the call exists.
		if (Build.VERSION.SDK_INT >= 19
				&& (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		// Returning true for ACTION_MOVE consumes drag events, so the web view never scrolls
		// internally. Taps still reach it.
		liveWebView.setOnTouchListener((view, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
		liveWebView.setVerticalScrollBarEnabled(false);
		liveWebView.setHorizontalScrollBarEnabled(false);
		liveWebView.getSettings().setJavaScriptEnabled(true);
		liveWebView.loadUrl(url);
		liveWebView.setWebViewClient(new WebViewClient() {
			// Every link navigation is handed to an external viewer through ACTION_VIEW and is
			// never loaded in place.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intentSocialMedia = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intentSocialMedia);
				return true;
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
		linearContainer.addView(viewLiveFeed);
	}

	/**
	 * Adds a slideshow card built from the first slide's image and title. Tapping it opens the
	 * slideshow viewer at slide 0 with the whole list. The list must not be empty, which both
	 * callers check.
	 */
	private void addtoImageSlideshow(final ArrayList<SlideshowArticle_> imagesArrayList,
			String noOfItems, String imageCount, String videoCount) {
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		View viewSlideShow = layoutInflater.inflate(R.layout.slideshowitem, null);

		TextView textViewTitle = viewSlideShow.findViewById(R.id.text_slideshow_title);
		ImageView slideShowImage = viewSlideShow.findViewById(R.id.image_slideshow);
		TextView noOfSlideShowItem = viewSlideShow.findViewById(R.id.text_no_ofitems_slideshow);
		RelativeLayout relativeSlideShow = viewSlideShow.findViewById(R.id.slideshowlayout);
		TextView textVideoCount = viewSlideShow.findViewById(R.id.videoCount);
		TextView textImageCount = viewSlideShow.findViewById(R.id.imageCount);
		textImageCount.setVisibility(View.GONE);
		textVideoCount.setVisibility(View.GONE);
		// Counts that are null or "0" keep their labels hidden.
		if (imageCount != null && !imageCount.equals("0")) {
			textImageCount.setText(imageCount);
			textImageCount.setVisibility(View.VISIBLE);
		}
		if (videoCount != null && !videoCount.equals("0")) {
			textVideoCount.setText(videoCount);
			textVideoCount.setVisibility(View.VISIBLE);
		}

		String imgMob = imagesArrayList.get(0).getImage();

		if ((noOfItems != null) && (!noOfItems.equals(""))) {
			noOfSlideShowItem.setText(noOfItems);
		}

		String title = imagesArrayList.get(0).getTitle();
		if ((title != null) && (!title.equals(""))) {
			textViewTitle.setText(title);
			if (mTypeface != null) {
				textViewTitle.setTypeface(mTypeface);
			}

		}

		// A missing or empty image shows the placeholder. A real URL is centre-cropped, with the
		// placeholder also used for loading and errors.
		if (imgMob != null) {
			if (imgMob.equals("")) {
				Glide.with(contextWeakReference.get())
						.load(R.drawable.noimage)
						.into(slideShowImage);
			} else {
				Glide.with(contextWeakReference.get())
						.load(imgMob)
						.placeholder(R.drawable.noimage)
						.error(R.drawable.noimage)
						.centerCrop()
						.into(slideShowImage);
			}

		} else {
			Glide.with(contextWeakReference.get())
					.load(R.drawable.noimage)
					.into(slideShowImage);
		}

		relativeSlideShow.setOnClickListener(v -> {
			Intent i = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
			i.putExtra("imagesArrayList", imagesArrayList);
			i.putExtra("position", 0);
			startActivity(i);
		});
		linearContainer.addView(viewSlideShow);
	}

	/**
	 * Sets a list view's height to fit every row, so it does not scroll inside an outer scroll
	 * view. Each row is measured at the list's width with no height limit, and dividers between
	 * rows are added. For example, three 100-pixel rows with 2-pixel dividers give 304.
	 */
	public static void getTotalHeightofListView(ListView listView) {

		ListAdapter mAdapter = listView.getAdapter();

		int totalHeight = 0;
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);

		for (int i = 0; i < mAdapter.getCount(); i++) {
			View mView = mAdapter.getView(i, null, listView);

			mView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

			totalHeight += mView.getMeasuredHeight();
			Log.w("HEIGHT" + i, String.valueOf(totalHeight));

		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (mAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();

	}

	/**
	 * Adds a text view for an ad link. It matches addToLinearTextView except for black text and a
	 * fixed 30-pixel top margin. When a link in it is tapped, the ad detail string is stored as
	 * the hyperlink target.
	 */
	private void addToLinearTextAdParam(int parentSize, String string, final String httpLinkString) {
		// Only the first opening paragraph tag is removed, so the text does not start with
		// paragraph spacing.
		string = string.replaceFirst("<p>", "");

		if (isAdded()) {

			final TextViewFixTouchConsume tvDescription = new TextViewFixTouchConsume(
					activityWeakReference.get());
			if (mTypeface != null) {
				tvDescription.setTypeface(mTypeface);
			}
			tvDescription.setPadding(0, 0, 0, 0);
			tvDescription.setIncludeFontPadding(false);

			LinearLayout.LayoutParams layoutParamsDescription = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsDescription.setMargins(0, 30, 0, 0);

			tvDescription.setLayoutParams(layoutParamsDescription);
			// The view id is the index of the paragraph the view follows, so it may equal the id
			// of that paragraph's text view.
			tvDescription.setId(parentSize);

			tvDescription.setTextColor(Color.BLACK);
			tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
			tvDescription.setText(Html.fromHtml(string.trim()));

			tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mRatio + 13.0f));
			tvDescription.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
			tvDescription.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
			// When the touch hit a link, the hyperlink target and referring URL are stored before
			// the link method handles the tap. Returning false lets the event carry on to the text
			// view.
			tvDescription.setOnTouchListener((v, event) -> {
				try {

					if (tvDescription.getlinkHit() == true) {
						MMApp.setHyperlinkString(httpLinkString);
						MMApp.setHyperlinkRefURL(shareUrl);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			});
			textViewList.add(tvDescription);

			linearContainer.addView(tvDescription);
		}
	}

	/**
	 * Chooses the primary image from mobile, web and thumbnail paths, moving on when a value is
	 * null or "". When the mobile path is "" and the web path is null, it returns null without
	 * trying the thumbnail. When the mobile path is null and the web path is "", it returns the
	 * thumbnail.
	 */
	private String getPrimaryImageurl(ArticleDetail articleDetail) {
		String primaryUrl = articleDetail.getImgMob();
		if (primaryUrl != null) {
			if (primaryUrl.equals("")) {
				primaryUrl = articleDetail.getImgWeb();
				if (primaryUrl != null) {
					if (primaryUrl.equals("")) {
						primaryUrl = articleDetail.getThumbnail();
					}
				}
			}
		} else {
			primaryUrl = articleDetail.getImgWeb();
			if (primaryUrl != null) {
				if (primaryUrl.equals("")) {
					primaryUrl = articleDetail.getThumbnail();
				}
			} else {
				primaryUrl = articleDetail.getThumbnail();
			}
		}

		return primaryUrl;
	}

	/**
	 * Shows the book title, author, price, publication and cover in literatureRel. Fields that are
	 * null keep their layout defaults.
	 */
	private void addtoLiteratureView(String title, String name, String price, String imgurl, String publication) {
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		View viewSlideShow = layoutInflater.inflate(R.layout.literature_details, null);

		TextView tvTitle = viewSlideShow.findViewById(R.id.lit_title);
		ImageView image = viewSlideShow.findViewById(R.id.lit_image);
		TextView tvName = viewSlideShow.findViewById(R.id.lit_name);

		TextView tvPrice = viewSlideShow.findViewById(R.id.lit_price);

		TextView tvPublication = viewSlideShow.findViewById(R.id.lit_publication);
		if (mTypeface != null) {
			tvName.setTypeface(mTypeface);
			tvPrice.setTypeface(mTypeface);
			tvPublication.setTypeface(mTypeface);
			tvTitle.setTypeface(mTypeface);
		}

		if ((title != null)) {
			tvTitle.setText(Html.fromHtml("<B>" + title + "</B>"));
		}

		if ((name != null))
			tvName.setText(name);

		if ((price != null))
			tvPrice.setText(price);

		if ((publication != null))
			tvPublication.setText(publication);

		if (imgurl != null) {
			Picasso.get().load(imgurl).config(Bitmap.Config.RGB_565).fit().centerCrop().placeholder(R.drawable.noimage)
					.error(R.drawable.noimage).into(image);
		}

		literatureRel.addView(viewSlideShow);
	}

	/**
	 * Adds one body paragraph as a styled text view and records it for pinch resizing. List items
	 * become bullet entities followed by line breaks, because the HTML renderer used here does not
	 * lay out lists.
	 */
	private void addToLinearTextView(int parentSize, String string) {
		string = string.replaceFirst("<p>", "");
		string = string.replace("<li>", "&#8226;");
		string = string.replace("</li>", "<br>");

		if (isAdded()) {

			final TextViewFixTouchConsume tvDescription = new TextViewFixTouchConsume(
					activityWeakReference.get());
			if (mTypeface != null) {
				tvDescription.setTypeface(mTypeface);
			}
			tvDescription.setPadding(0, 0, 0, 0);
			tvDescription.setIncludeFontPadding(false);
			LinearLayout.LayoutParams layoutParamsDescription;
			// The first paragraph gets a 30-pixel top margin and later ones get 45, so the body
			// starts closer to the header.
			if (parentSize == 0) {
				layoutParamsDescription = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsDescription.setMargins(0, 30, 0, 0);
			} else {
				layoutParamsDescription = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsDescription.setMargins(0, 45, 0, 0);
			}

			tvDescription.setLayoutParams(layoutParamsDescription);
			tvDescription.setId(parentSize);

			tvDescription.setTextColor(ContextCompat.getColor(getActivity(),
					R.color.text_color));
			tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
			tvDescription.setText(Html.fromHtml(string.trim()));

			// The text size follows mRatio. With the default of 1 it is 14 sp, and pinch zoom
			// later changes every view in textViewList.
			tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mRatio + 13.0f));
			tvDescription.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
			tvDescription.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
			// Tapping a link stores the article's link table and share URL before the link method
			// runs. Returning false keeps normal link handling.
			tvDescription.setOnTouchListener((v, event) -> {
				try {

					if (tvDescription.getlinkHit() == true) {
						MMApp.setHyperlinkString(mArticleDetail.getLinks());
						MMApp.setHyperlinkRefURL(shareUrl);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			});
			textViewList.add(tvDescription);

			linearContainer.addView(tvDescription);
		}

	}

	/**
	 * Adds a fixed-height video card with a poster, a centred play icon, black 20-pixel strips at
	 * the top and bottom, and an optional caption. Tapping it tracks the view and opens
	 * YouTubeActivity with the parsed id. Nothing is added when youtubeUrl is null.
	 */
	private void addToLinearYouTube(int parentSize, String youtubeUrl,
			String imageUrl, String caption) {
		if (isAdded()) {
			Resources r = this.getResources();
			int padding = (int) r.getDimension(R.dimen.padding);
			RelativeLayout rui = new RelativeLayout(contextWeakReference.get());
			rui.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) r.getDimension(R.dimen.detail_image_size_youtube));
			rui.setLayoutParams(layoutParams);
			rui.setPadding(0, 10, 0, 10);

			if (youtubeUrl != null) {
				final String youTubeVideoId = getYouTubeVideoId(youtubeUrl);
				ImageView iv = new ImageView(contextWeakReference.get());
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				Glide.with(contextWeakReference.get())
						.load(R.drawable.noimage)
						.placeholder(R.drawable.noimage)
						.error(R.drawable.noimage)
						.into(iv);


				// A given poster URL is used first. An empty poster uses the video's default
				// thumbnail from the YouTube image host. A null poster keeps the placeholder.
				if (imageUrl != null) {
					if (!imageUrl.equals("")) {
						Picasso.get().load(imageUrl).config(Bitmap.Config.RGB_565).fit().centerCrop()
								.placeholder(R.drawable.noimage)
								.error(R.drawable.noimage).into(iv);
					} else {
						String videoIdimageURL = String.format("http://img.youtube.com/vi/%s/0.jpg", youTubeVideoId);
						if (videoIdimageURL != null && !videoIdimageURL.equals("")) {
							Picasso.get().load(videoIdimageURL).config(Bitmap.Config.RGB_565).fit().centerCrop()
									.placeholder(R.drawable.noimage)
									.error(R.drawable.noimage).into(iv);
						}
					}
				}

				rui.addView(iv, layoutParams);
				ImageView playIcon = new ImageView(contextWeakReference.get());
				RelativeLayout.LayoutParams youtubeParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, // Width
						ViewGroup.LayoutParams.WRAP_CONTENT);
				playIcon.setImageResource(R.drawable.you_tube_icon);
				youtubeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				rui.addView(playIcon, youtubeParams);

				ImageView viewTop = new ImageView(contextWeakReference.get());
				RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 20);
				textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				viewTop.setBackgroundColor(Color.BLACK);
				rui.addView(viewTop, textParams);
				ImageView viewTopUp = new ImageView(contextWeakReference.get());
				RelativeLayout.LayoutParams textParamUp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 20);
				textParamUp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				viewTopUp.setBackgroundColor(Color.BLACK);
				rui.addView(viewTopUp, textParamUp);

				rui.setOnClickListener(v -> {
					ArrayList<Authordetail> authorList = mArticleDetail.getAuthordetails();
					// The tracked date is the last-modified time in UTC, and the first author's
					// name is sent only when author details exist.
					String date = Utils.getZulu(mArticleDetail.getLastModified());
					if (authorList != null && authorList.size() > 0) {
						TrackerEvents.trackViewedArticleVideo(Tracker.
										instance(),
								getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youTubeVideoId, "youtube", mArticleDetail.getAuthordetails().get(0).getAuthorname(), date, mArticleDetail.getShareUrl());
					} else {
						TrackerEvents.trackViewedArticleVideo(Tracker.
										instance(),
								getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youTubeVideoId, "youtube", null, date, mArticleDetail.getShareUrl());
					}
					Intent intent = new Intent(activityWeakReference.get(), YouTubeActivity.class);
					intent.putExtra("videoId", youTubeVideoId);
					startActivity(intent);
				});
				// The caption needs the language font as well as non-empty text, and it sits over
				// the bottom of the card.
				if (caption != null && !caption.equals("") && mTypeface != null) {
					TextView textView = new TextView(contextWeakReference.get());
					RelativeLayout.LayoutParams textParamsCaption = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					textParamsCaption.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					textView.setBackgroundColor(r.getColor(R.color.black_overlay_youtube));
					textView.setTypeface(mTypeface);
					textView.setTextColor(r.getColor(R.color.white));
					textView.setPadding(padding, padding, padding, padding);
					textView.setText(caption);
					rui.addView(textView, textParamsCaption);
				}
				linearContainer.addView(rui);
			}
		}
	}

	/**
	 * Collapses the header for book-review articles. The photo container and header background are
	 * set to zero height, the body's top margin to zero, and the header box and author row are
	 * hidden. It then calls the scroll handler once so the remaining header state is updated.
	 */
	private void removePhotoAndTitle() {
		if (mPhotoView == null) {
			return;
		}
		mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get())
				- mHeaderContentBox.getPaddingTop();
		mHeaderHeightPixels = mHeaderContentBox.getHeight();

		mPhotoHeightPixels = mHeaderTopClearance;

		if (mHasPhoto) {
			// The photo height starts at width ÷ 1.7777777, is capped at two thirds of the root
			// height and then reduced by 30. A 1080-pixel width gives 607, then 577.
			mPhotoHeightPixels = (int) (mPhotoView.getWidth() / 1.7777777f);
			// constrain it to max of 2/3 of the root view height
			mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
			mPhotoHeightPixels = mPhotoHeightPixels - 30;
		}

		ViewGroup.LayoutParams lp;

		lp = mPhotoViewContainer.getLayoutParams();
		if (lp.height != mPhotoHeightPixels) {
			lp.height = mPhotoHeightPixels;
			mPhotoViewContainer.setLayoutParams(lp);
		}

		// Whatever height was computed above, the container ends at zero height. The margin and
		// background steps below also end at zero.
		lp.height = 0;
		mPhotoViewContainer.setLayoutParams(lp);

		lp = mHeaderBackgroundBox.getLayoutParams();
		if (lp.height != mHeaderHeightPixels) {
			lp.height = mHeaderHeightPixels;
			mHeaderBackgroundBox.setLayoutParams(lp);
		}

		lp.height = 0;
		mHeaderBackgroundBox.setLayoutParams(lp);

		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mDetailsContainer
				.getLayoutParams();
		if (mlp.topMargin != mHeaderHeightPixels + mPhotoHeightPixels) {
			mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
			mDetailsContainer.setLayoutParams(mlp);
		}
		mlp.topMargin = 0;
		mDetailsContainer.setLayoutParams(mlp);

		onScrollChanged(0, 0); // trigger scroll handling
		mHeaderBox.setVisibility(View.GONE);
		linearAuthorDate.setVisibility(View.GONE);

	}

	/**
	 * Returns the video id from the "v" query parameter when the URL has one. Short, embed and
	 * other forms go to parseYoutubeVideoId. It returns null for null or empty input.
	 */
	private String getYouTubeVideoId(String youTubeUrl) {
		String video_id = null;
		if (youTubeUrl != null && youTubeUrl.length() > 0) {
			youTubeUrl = youTubeUrl.trim();
			Uri videoUri = Uri.parse(youTubeUrl);
			video_id = videoUri.getQueryParameter("v");
			if (video_id == null) {
				video_id = parseYoutubeVideoId(youTubeUrl);
			}
		}
		return video_id;

	}

	/**
	 * Takes the id from regex group 7 and accepts only 11 characters. The optional "v?" in the
	 * pattern also swallows a leading "v" of the id, so a 10-character capture gets "v" put back
	 * in front. It returns null for other lengths, for no match, and for input not starting with
	 * "http".
	 */
	private String parseYoutubeVideoId(String youTubeUrl) {
		String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
		if (youTubeUrl != null && youTubeUrl.trim().length() > 0
				&& youTubeUrl.trim().startsWith("http")) {
			Pattern compiledPattern = Pattern.compile(pattern);
			Matcher matcher = compiledPattern.matcher(youTubeUrl);
			if (matcher.matches()) {
				String videoId = matcher.group(7);
				if (videoId != null && videoId.length() == 11) {
					return videoId;
				} else if (videoId != null && videoId.length() == 10) {
					return "v" + videoId;
				}
			} else {
				return null;
			}
		}
		return null;
	}


    /**
     * Adds an inline photo with an optional italic caption. The image tag holds the URL, so
     * onclicklistener can find it in morePhotosMain and open the viewer at that photo.
     */
    private void addToLinearImage(String url, String caption) {

        if (isAdded()) {

            Resources resources = getResources();


            RelativeLayout relativeWebLayout = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams params_relative = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params_linear.setMargins(0, 30, 0, 0);


            relativeWebLayout.setLayoutParams(params_relative);
            int paddingpx = (int) resources.getDimension(R.dimen.padding);
            relativeWebLayout.setPadding(0, paddingpx, 0, paddingpx);
            LinearLayout linearImage = new LinearLayout(contextWeakReference.get());
            linearImage.setOrientation(LinearLayout.VERTICAL);
            linearImage.setLayoutParams(params_relative);

            final ImageView imageurl = new ImageView(contextWeakReference.get());
            imageurl.setAdjustViewBounds(true);
            imageurl.setTag(url);
            imageurl.setOnClickListener(this.onclicklistener);


            // A real URL loads in RGB_565, which halves memory per pixel. Loads are tagged with
            // the context so they can be paused or cancelled as a group. An empty or missing URL
            // shows the placeholder.
            if (url != null) {
                if (!url.equals("")) {
                    Picasso.get().load(url).config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .tag(contextWeakReference.get())

                            .into(imageurl);
                } else {
                    Picasso.get().load(R.drawable.noimage).config(Bitmap.Config.RGB_565)
                            .fit().into(imageurl);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).config(Bitmap.Config.RGB_565).fit().into(imageurl);
            }

            linearImage.addView(imageurl, params_linear);

            // Captions are added only when the language font is available.
            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams params_caption = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionimage = new TextView(contextWeakReference.get());
                    captionimage.setBackgroundColor(resources.getColor(R.color.location_right_color));
                    captionimage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionimage.setTypeface(mTypeface, Typeface.ITALIC);
                    captionimage.setTextColor(resources.getColor(R.color.text_col));
                    captionimage.setPadding(paddingpx, paddingpx, paddingpx, paddingpx);
                    captionimage.setText(caption);
                    linearImage.addView(captionimage, params_caption);
                }
            }

            relativeWebLayout.addView(linearImage, params_relative);
            linearContainer.addView(relativeWebLayout, params_relative);

        }
    }

    /**
     * Adds a promo image that opens a web page. The image shows url, while the tag stores weburl
     * for webonclicklistener.
     */
    private void addtoLinearWebPromo(String url, String weburl, String caption) {

        if (isAdded()) {

            Resources resources = getResources();


            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams params_relative = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout relativeWebLayout = new RelativeLayout(contextWeakReference.get());
            relativeWebLayout.setLayoutParams(params_relative);
            int paddingpx = (int) resources.getDimension(R.dimen.padding);
            relativeWebLayout.setPadding(0, paddingpx, 0, paddingpx);
            LinearLayout linearImage = new LinearLayout(contextWeakReference.get());
            linearImage.setOrientation(LinearLayout.VERTICAL);
            linearImage.setLayoutParams(params_relative);

            final ImageView imageurl = new ImageView(contextWeakReference.get());
            imageurl.setAdjustViewBounds(true);
            imageurl.setTag(weburl);
            imageurl.setOnClickListener(this.webonclicklistener);

            if (url != null) {
                if (!url.equals("")) {
                    Picasso.get().load(url).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(imageurl);
                } else {
                    Picasso.get().load(R.drawable.noimage).into(imageurl);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).into(imageurl);
            }


            linearImage.addView(imageurl, params_linear);

            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams params_caption = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionimage = new TextView(contextWeakReference.get());
                    captionimage.setBackgroundColor(resources.getColor(R.color.location_right_color));
                    captionimage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionimage.setTypeface(mTypeface, Typeface.ITALIC);
                    captionimage.setTextColor(resources.getColor(R.color.text_col));
                    captionimage.setPadding(paddingpx, paddingpx, paddingpx, paddingpx);
                    captionimage.setText(caption);
                    linearImage.addView(captionimage, params_caption);
                }
            }

            relativeWebLayout.addView(linearImage, params_relative);
            linearContainer.addView(relativeWebLayout, params_relative);
        }

    }


    /**
     * Adds a promo image that opens full screen through imageonclicklistener. Large images are
     * decoded under a pixel budget and kept out of Picasso's memory cache.
     */
    private void addtoLinearImagePromo(String url, String caption) {

        if (isAdded()) {

            Resources resources = getResources();


            RelativeLayout relativeWebLayout = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params_linear.setMargins(0, 30, 0, 0);

            RelativeLayout.LayoutParams params_relative = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);


            relativeWebLayout.setLayoutParams(params_relative);
            int paddingpx = (int) resources.getDimension(R.dimen.padding);
            relativeWebLayout.setPadding(0, paddingpx, 0, paddingpx);
            LinearLayout linearImage = new LinearLayout(contextWeakReference.get());
            linearImage.setOrientation(LinearLayout.VERTICAL);
            linearImage.setLayoutParams(params_relative);
            final ImageView imageurl = new ImageView(contextWeakReference.get());
            imageurl.setAdjustViewBounds(true);
            imageurl.setTag(url);
            imageurl.setOnClickListener(this.imageonclicklistener);

            // The budget is 1024 × 768 = 786,432 pixels, and the square side below works out to
            // ceil(886.8) = 887.
            int maxPixels = 1024 * 768;

            // square bound whose area matches the 1024x768 pixel budget
            int maxHeight = (int) Math.ceil(Math.sqrt(maxPixels));


            if (url != null) {
                if (!url.equals("")) {
                    // BitmapTransform applies the 1024 × 768 bound. The resize then fits the
                    // result inside an 887-pixel square with its aspect kept, and no-cache,
                    // no-store keeps these large bitmaps out of the memory cache.
                    Picasso.get().load(url)
                            .transform(new BitmapTransform(1024, 768))
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(maxHeight, maxHeight)
                            .centerInside()
                            .into(imageurl);
                } else {
                    Picasso.get().load(R.drawable.noimage).fit().into(imageurl);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).fit().into(imageurl);
            }

            linearImage.addView(imageurl, params_linear);

            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams params_caption = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionimage = new TextView(contextWeakReference.get());
                    captionimage.setBackgroundColor(resources.getColor(R.color.location_right_color));
                    captionimage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionimage.setTypeface(mTypeface, Typeface.ITALIC);
                    captionimage.setTextColor(resources.getColor(R.color.text_col));
                    captionimage.setPadding(paddingpx, paddingpx, paddingpx, paddingpx);
                    captionimage.setText(caption);
                    linearImage.addView(captionimage, params_caption);
                }
            }

            relativeWebLayout.addView(linearImage, params_relative);
            linearContainer.addView(relativeWebLayout, params_relative);
        }

    }


    /**
     * Method to create a view pager of related articles with a header text
     */
    private void addToLinearRelated(final ArrayList<RelatedArticle> relatedArticleArrayList) {
        if (isAdded()) {

            int pageCount = 0;

            // The page count is rounded up. For 7 articles, 7 % 3 = 1, so 2 + 1 = 3 pages.
            if (relatedArticleArrayList.size() > 0) {
                if (relatedArticleArrayList.size() % 3 > 0) {
                    pageCount = (relatedArticleArrayList.size() / 3) + 1;
                } else
                    pageCount = (relatedArticleArrayList.size() / 3);
            }

            Resources resources = getResources();

            LinearLayout parent = new LinearLayout(contextWeakReference.get());
            parent.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params_linear1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            parent.setLayoutParams(params_linear1);
            params_linear.setMargins(0, (int) resources.getDimension(R.dimen.paddingBottom), 0, 0);

            LinearLayout emailContainer = new LinearLayout(contextWeakReference.get());
            emailContainer.setOrientation(LinearLayout.VERTICAL);
            emailContainer.setLayoutParams(params_linear1);


            RelativeLayout relative_container = new RelativeLayout(contextWeakReference.get());
            relative_container.setLayoutParams(params_linear1);
            int sdk = Build.VERSION.SDK_INT;

            final CustomViewPager viewpager = new CustomViewPager(contextWeakReference.get());
            TextView rel_text = new TextView(contextWeakReference.get());

            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                relative_container.setBackgroundDrawable(resources.getDrawable(R.drawable.card_back));
            } else {
                relative_container.setBackground(resources.getDrawable(R.drawable.card_back));
            }


            rel_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            rel_text.setPadding(30, 6, 0, 6);
            rel_text.setText(resources.getString(R.string.RelatedAr));
            Typeface mTypefaceHeader = FontCache.get("fonts/pt_serif_web_regular.ttf", contextWeakReference.get());
            rel_text.setTypeface(mTypefaceHeader);
            rel_text.setTextColor(resources.getColor(R.color.white));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            rel_text.setLayoutParams(layoutParams);

            String colorstr;

            // An empty colour from the base class falls back to the theme colour. Otherwise the
            // value is parsed as a colour string, and an unparseable string throws.
            if (rel_color_code.isEmpty()) {
                relative_container.setBackgroundColor(getResources().getColor(R.color.thememalayalam_color));
            } else {
                colorstr = rel_color_code;
                relative_container.setBackgroundColor(Color.parseColor(colorstr));
            }

            relative_container.addView(rel_text);

            final ImageButton leftButton = new ImageButton(contextWeakReference.get());
            final ImageButton rightButton = new ImageButton(contextWeakReference.get());


            // The arrows exist only when there are more than three articles, which is exactly when
            // there is more than one page. The arrows move the pager by one page.
            if (relatedArticleArrayList.size() > 3) {

                LinearLayout.LayoutParams paramsRel = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout mRelativeTph = new LinearLayout(contextWeakReference.get());
                mRelativeTph.setOrientation(LinearLayout.HORIZONTAL);
                mRelativeTph.setGravity(Gravity.RIGHT);
                mRelativeTph.setLayoutParams(paramsRel);
                mRelativeTph.setPadding(0, 4, 0, 4);

                LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams((int) resources.getDimension(R.dimen.buttonHeight), (int) resources.getDimension(R.dimen.buttonHeight));
                leftButton.setBackgroundColor(resources.getColor(R.color.transparent));
                leftButton.setScaleType(ImageView.ScaleType.CENTER);
                leftButton.setImageResource(R.drawable.ic_chevron_left);

                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    leftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                } else {
                    leftButton.setBackground(getResources().getDrawable(R.drawable.my_ripple));
                }

                leftButton.setOnClickListener(view -> viewpager.setCurrentItem(viewpager.getCurrentItem() - 1));

                mRelativeTph.addView(leftButton, relParams);

                rightButton.setBackgroundColor(resources.getColor(R.color.transparent));
                rightButton.setScaleType(ImageView.ScaleType.CENTER);
                rightButton.setImageResource(R.drawable.ic_chevron_right);
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    rightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                } else {
                    rightButton.setBackground(getResources().getDrawable(R.drawable.my_ripple));
                }

                mRelativeTph.addView(rightButton, relParams);

                rightButton.setOnClickListener(view -> viewpager.setCurrentItem(viewpager.getCurrentItem() + 1));
                RelativeLayout.LayoutParams layoutParamstph = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParamstph.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParamstph.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mRelativeTph.setLayoutParams(layoutParamstph);
                relative_container.addView(mRelativeTph);


            }
            // The left arrow starts dimmed because the pager opens on page 0.
            leftButton.setAlpha(.5f);
            final int finalPageCount = pageCount;
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {


                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 dims the left arrow and the last page dims the right one. With a
                    // single page, position 0 takes the first branch.
                    if (position == 0) {
                        leftButton.setAlpha(.5f);
                        rightButton.setAlpha(1.0f);
                    } else if (position == finalPageCount - 1) {
                        rightButton.setAlpha(.5f);
                        leftButton.setAlpha(1.0f);

                    } else {
                        rightButton.setAlpha(1.0f);
                        leftButton.setAlpha(1.0f);
                    }

                }


                @Override
                public void onPageScrollStateChanged(int i) {

                }


            });

            emailContainer.addView(relative_container, params_linear1);


            // Splits the list into groups of three in order. Seven articles give groups of 3, 3
            // and 1, and the leftover group is added after the loop.
            ArrayList<ArrayList<RelatedArticle>> relatedArticleList = new ArrayList<>();

            ArrayList<RelatedArticle> relatedArticle = new ArrayList<>();
            int i = 0;
            for (RelatedArticle item : relatedArticleArrayList) {
                i++;
                relatedArticle.add(item);
                if (i % 3 == 0) {
                    relatedArticleList.add(relatedArticle);
                    relatedArticle = new ArrayList<>();
                }

            }

            if (!relatedArticle.isEmpty()) {
                relatedArticleList.add(relatedArticle);
            }


            LinearLayout.LayoutParams layoutParamsviewpager = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) resources.getDimension(R.dimen.imagegallery_height));

            // The pager is filled only when the language font is available. Without the font it
            // stays empty but is still added.
            if (mTypeface != null) {
                CustomPagerAdapter ViewPageAdapter = new CustomPagerAdapter(activityWeakReference.get(), relatedArticleList, mTypeface, relatedArticleArrayList);

                viewpager.setAdapter(ViewPageAdapter);

            }
            emailContainer.addView(viewpager, layoutParamsviewpager);


            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                parent.setBackgroundDrawable(getResources().getDrawable(R.drawable.relative_border));
            } else {
                parent.setBackground(getResources().getDrawable(R.drawable.relative_border));
            }
            parent.addView(emailContainer, params_linear1);
            linearContainer.addView(parent, params_linear);
        }
    }


    /**
     * Method called when pinch zoom happens
     *
     * @param view        view
     * @param motionEvent motionEvent
     * @return true
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == -1) {
            return true;
        }

        if (motionEvent.getPointerCount() == 2) {
            if (mScrollView != null) {
                mScrollView.setScrollingEnabled(false);
            }

            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    mBaseDist = getDistance(motionEvent);
                    mBaseRatio = mRatio;
                    break;

                default:
                    // Each 200 pixels of extra finger distance doubles the size offset. With a
                    // base distance of 200 and a current distance of 400, delta is 1 and the
                    // factor is 2, so an mRatio of 5 becomes 10 and text becomes 23 sp.
                    float delta = (getDistance(motionEvent) - mBaseDist) / 200.f;
                    float multi = (float) Math.pow(2, delta);
                    mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi));
                    // Sizes of 22 or more are capped at 22 without resizing the views again, so
                    // the text keeps its last size below the cap.
                    if (mRatio < 22.0f) {
                        for (TextView tv : textViewList) {
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f + mRatio);
                        }
                    } else
                        mRatio = 22.0f;
                    // The new size is stored on MMApp for this language and marked as a pinch, so
                    // other pages apply it when they become visible.
                    if (lang.equals("cy"))
                        MMApp.textSizeMalayalam = mRatio;
                    else
                        MMApp.textSizeEnglish = mRatio;

                    MMApp.get().setIsPinchDone(true);
                    break;

            }
        } else {
            if (mScrollView != null) {
                mScrollView.setScrollingEnabled(true);
            }
        }

        return true;
    }

    /**
     * Measures finger distance with each component cut to an int before squaring. A 300 by 400
     * offset gives 500.
     */
    private int getDistance(MotionEvent motionEvent) {
        int dx = (int) (motionEvent.getX(0) - motionEvent.getX(1));
        int dy = (int) (motionEvent.getY(0) - motionEvent.getY(1));
        return (int) (Math.sqrt(dx * dx + dy * dy));
    }

    @Override
    public void onTaboolaAdLoaded() {
        // The ad widget has loaded, so its spinner is hidden.
        mProgressBarAds.setVisibility(View.GONE);
    }

    @Override
    public void onTaboolaAdFailed() {
        mProgressBarAds.setVisibility(View.GONE);
    }


    /**
     * Method to pass details to related news activity
     *
     * @param position           position clicked
     * @param relatedArticleList list of related article
     */
    private void callRelated(int position, ArrayList<RelatedArticle> relatedArticleList) {

        Intent intent = new Intent(activityWeakReference.get(), SimilarArticleDetailActivity.class);
        intent.putExtra("ChannelClicked", channelClicked);
        intent.putExtra("newsList", relatedArticleList);
        intent.putExtra("position", position);
        intent.putExtra("refArticleTitle", shareUrl);
        startActivity(intent);
    }

    /**
     * Routes every click registered in onCreateView. The photo and count badge open the slideshow.
     * The video icon opens the main video, or else the slideshow. The other cases cover the
     * caption toggle, audio, share, comment, author profile, specifications and the photo viewer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageCount:
                if (mSlides != null && mSlides.size() > 0) {
                    Intent slideShow = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    slideShow.putExtra("imagesArrayList", mSlides);
                    slideShow.putExtra("position", 0);
                    startActivity(slideShow);
                }
                break;

            case R.id.session_photo:
                if (mSlides != null && mSlides.size() > 0) {
                    Intent slideShow = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    slideShow.putExtra("imagesArrayList", mSlides);
                    slideShow.putExtra("position", 0);
                    startActivity(slideShow);
                }
                break;
            case R.id.youtube:
                if (videoid != null) {
                    Intent intent = new Intent(activityWeakReference.get(), YouTubeActivity.class);
                    intent.putExtra("videoId", getYouTubeVideoId(videoid));
                    startActivity(intent);
                } else if (mSlides != null && mSlides.size() > 0) {
                    Intent slideShow = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    slideShow.putExtra("imagesArrayList", mSlides);
                    slideShow.putExtra("position", 0);
                    startActivity(slideShow);
                }
                break;
            case R.id.info_button:
                if (infoTextView.getVisibility() == View.VISIBLE) {
                    infoTextView.setVisibility(View.GONE);
                } else {
                    infoTextView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fabAudio:
                // The audio dialog opens only when none is showing. The floating menu is hidden
                // and fabShowing is set until the dialog reports back through getAlertStatus.
                if (audioFragment == null || audioFragment.getDialog() == null || !audioFragment.getDialog().isShowing()) {
                    fab.close(true);
                    fab.setVisibility(View.GONE);
                    // The last argument is the name the dialog posts back. getAlertStatus compares
                    // against it to restore the menu.
                    audioFragment = TextToSpeechFragment.newInstance(AudioArray,imageUrl,"SingleDetailNewsFragment");
                    audioFragment.show(activityWeakReference.get().getFragmentManager(), "");
                    fabShowing=true;
                }

                break;
            case R.id.fabeShare:
                if (MMApp.get().isInternetPresent()) {
                    String desc = getNewsShare();
                    openShareDialog(desc);
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fabeComment:
                if (MMApp.get().isInternetPresent()) {
                    doComment();
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.authordetaillinear:
                try {
                    ArrayList<Authordetail> authordetails = mArticleDetail.getAuthordetails();
                    if (authordetails != null) {
                        // The profile opens only when checkAllAuthorDetails finds both a
                        // first-author name and a designation in the fourth entry.
                        Boolean status = checkAllAuthorDetails(authordetails);
                        if (status) {
                            AuthorProfileFragment dlg = new AuthorProfileFragment(getActivity(), authordetails);
                            dlg.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.technicalSpec:
                FastTrackTechSpecificationFragment.newInstance(fasttrackSpecifications).show(getFragmentManager(), "dialog");
                break;
            case R.id.infoLinear:
                // A non-empty carousel opens the carousel viewer; otherwise the plain photo viewer
                // opens.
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
        }
    }

    @Subscribe
    public void getAlertStatus(String message) {
            String activity = message;
            if (activity.equals("SingleDetailNewsFragment")) {
                fab.setVisibility(View.VISIBLE);
                fabShowing=false;
            }

    }

    /**
     * Splits the getNewsShare string on "<>", so index 0 is the URL and index 1 is the title. It
     * shares the title with periods turned into spaces, and tracks the share with the first
     * author's details when present. Input with no "<>" does nothing.
     */
    private void openShareDialog(String filePath) {
        try {
            if (filePath != null && !filePath.equals("")) {
                String[] split = filePath.split("<>");
                if (split.length > 1) {
                    String s = split[1];
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    String trim = s.replaceAll("\\.", " ");
                    // The subject prefix depends on whether the language is "cy".
                    if(lang.equals("cy")){
                        intent.putExtra(Intent.EXTRA_SUBJECT, "RenvoFen: " + trim);
                    }
                    else {
                        intent.putExtra(Intent.EXTRA_SUBJECT, "OnJalratix: " + trim);
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, trim + '\n' + split[0] + Constants.VIAMANORAMA + '\n' + Constants.MOBILEMANORAMA);
                    intent.setType("text/plain");

                    String AuthorName = null, url = null, Title = null;
                    if (mArticleDetail.getAuthordetails().size() > 0) {
                        AuthorName = mArticleDetail.getAuthordetails().get(0).getAuthorname();
                        url = mArticleDetail.getShareUrl();
                        Title = mArticleDetail.getTitle();

                    }
                    if (fromEditorsPick != null) {
                        TrackerEvents.trackSharedArticle(Tracker.instance(), getActivity(), fromEditorsPick, "Nil", AuthorName, url, Title);
                    } else
                        TrackerEvents.trackSharedArticle(Tracker.instance(), getActivity(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), AuthorName, url, Title);


                    startActivity(Intent.createChooser(intent, getResources().getText(R.string.shareto)));
                }
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the first entry has a non-null name and the fourth entry has a
     * non-empty designation. Lists shorter than four entries therefore return false.
     */
    private Boolean checkAllAuthorDetails(ArrayList<Authordetail> authordetails) {
        Authordetail firstAuth, secondAuth, thirdAuth, fifthAuth;
        String authorName;
        String designatioN;
        boolean nameCheck = false;
        boolean designationCheck = false;
        if (authordetails.size() > 0) {
            firstAuth = authordetails.get(0);
            if (firstAuth != null) {
                authorName = firstAuth.getAuthorname();
                if ((authorName != null))
                    nameCheck = true;
            }

        }
        if (authordetails.size() > 1) {
            secondAuth = authordetails.get(1);
            if (secondAuth != null) {
                secondAuth.getAuthoremail();
            }
        }
        if (authordetails.size() > 2) {
            thirdAuth = authordetails.get(2);
            if (thirdAuth != null) {
                thirdAuth.getAuthormobile();
            }
        }
        if (authordetails.size() > 3) {
            fifthAuth = authordetails.get(3);
            designatioN = fifthAuth.getAuthordesignation();
            if (designatioN != null && !designatioN.equals(""))
                designationCheck = true;
        }

        return nameCheck && designationCheck;
    }

    /**
     * Opens Image viewer
     */
    public void callImageViewer() {

        // Opens the photo viewer only when there are photos to show.
        if (morePhotosMain != null && !morePhotosMain.isEmpty()) {

            Intent slideShow = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
            slideShow.putExtra("imagesArrayList", morePhotosMain);
            startActivity(slideShow);
        }
    }

    /**
     * Opens Carousel viewer
     */
    public void callCarouselViewer() {

        if (carouselArrayList != null && !carouselArrayList.isEmpty()) {

            Intent slideShow = new Intent(activityWeakReference.get(), CarouselViewerActivity.class);
            slideShow.putExtra("imagesArrayList", carouselArrayList);
            startActivity(slideShow);
        }
    }

    /**
     * Shows the action bar only once the header has scrolled past the photo
     */
    private void setActionBarTranparentColor() {
        if (!isActionBarVisible) {
            action_bar.setVisibility(View.GONE);

        } else {
            action_bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks for required condition and takes action to show/hide header and title
     */
    private void recomputePhotoAndScrollingMetrics() {
        if (!isAdded()) {
            return;
        }

        if (mPhotoView == null) {
            return;
        }

        // The photo height starts at width ÷ (16 ÷ 9), is capped at two thirds of the root height
        // and is reduced by 30. For a 1080-pixel width and a 1920-pixel root, 607 stays under 1280
        // and becomes 577.
        mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            mPhotoHeightPixels = (int) (mPhotoView.getWidth() / (16f / 9f));
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
            mPhotoHeightPixels = mPhotoHeightPixels - 30;
        }

        // Each layout parameter is written only when it changed, because setLayoutParams requests
        // a new layout. That layout calls this listener again, and unconditional writes would keep
        // the passes going.
        ViewGroup.LayoutParams lp = mPhotoViewContainer.getLayoutParams();
        if (lp.height != mPhotoHeightPixels) {
            lp.height = mPhotoHeightPixels;
            mPhotoViewContainer.setLayoutParams(lp);

        }
        ViewGroup.LayoutParams lpHeader = mHeaderBackgroundBox.getLayoutParams();
        if (lpHeader.height != mHeaderHeightPixels) {
            lpHeader.height = mHeaderHeightPixels;
            mHeaderBackgroundBox.setLayoutParams(lpHeader);
        }

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                mDetailsContainer.getLayoutParams();
        // The body starts below the header content and the photo, so its top margin is their sum.
        if (mlp.topMargin != (mHeaderHeightPixels + mPhotoHeightPixels)) {
            mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
            mDetailsContainer.setLayoutParams(mlp);
        }
        // Runs the scroll handling with zero deltas, so the header position and elevation match
        // the new sizes.
        onScrollChanged(0, 0); // trigger scroll handling
    }

    /**
     * Shows or hides the floating menu on scroll, positions the header, scales the header
     * background and sets the header elevation by the scroll position.
     * @param deltaX horizontal scroll change
     * @param deltaY vertical scroll change
     */
    @Override
    public void onScrollChanged(int deltaX, int deltaY) {
        if (!isAdded())
            return;

        try { // clears null value crash
            // Scroll handling continues only while the page is hosted by one of the two pager
            // activities and that activity is still reachable. A cleared reference returns early.
            // A cast failure tries the second activity type.
            ArticleDetailViewPagerActivity articleDetailViewPagerActivity =(ArticleDetailViewPagerActivity) activityWeakReference.get();
            if (articleDetailViewPagerActivity == null) {
                return;
            }
        } catch (ClassCastException e) {
            try {
                NotificationHubArticleViewpagerActivity notificationHubArticleViewpagerActivity =(NotificationHubArticleViewpagerActivity) activityWeakReference.get();
                if (notificationHubArticleViewpagerActivity == null) {
                    return;
                }
            } catch (Exception e1) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fab != null) {
            // The floating menu hides on scrolls of more than 10 pixels one way and reappears on
            // more than 10 the other way, unless the audio dialog is open.
            if (deltaY < -10) {
                if (fab.isShown())
                    fab.setVisibility(View.GONE);
            } else if (deltaY > 10) {
                if (!fab.isShown()) {
                    if (!fabShowing)
                    fab.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reposition the header bar -- it's normally anchored to the top of the content,
        // but locks to the top of the screen on scroll
        int scrollY = mScrollView.getScrollY();

        // The header box is moved to the bottom of the photo. newTop is used only to decide
        // whether the compact action bar should be visible.
        float newTop = Math.max(mPhotoHeightPixels, scrollY + mHeaderTopClearance);
        mHeaderBox.setTranslationY(mPhotoHeightPixels);

        isActionBarVisible = (newTop > mPhotoHeightPixels);

        mHeaderBackgroundBox.setPivotY(mHeaderHeightPixels);

        // If the header's bottom edge is at the top of the window, we want to take the
        // whole header off the screen, so we'll scale the header down a bit
        final int scaleDownTargetPadding = (int) (mHeaderTopClearance * 1.5f);
        // The gap fill turns on once scrollY passes the photo height minus 1.5 times the
        // clearance. For a 500-pixel photo and a 56-pixel clearance, that happens after 416
        // pixels.
        boolean pushDownFillingView = !mHasPhoto || (scrollY > mPhotoHeightPixels - scaleDownTargetPadding);
        float fillingViewScale = 1;

        if (pushDownFillingView) {
            // The background is stretched enough to cover the extra padding. For a 100-pixel
            // header with 84 pixels of padding, the scale is (100 + 84 + 1) ÷ 100 = 1.85.
            fillingViewScale = (float) (mHeaderHeightPixels + scaleDownTargetPadding + 1) * 1f /
                    (float) (mHeaderHeightPixels);
        }
        if (!mHasPhoto) {
            mHeaderBackgroundBox.setScaleY(fillingViewScale);
        } else if (mGapFillShown != pushDownFillingView) {
            mHeaderBackgroundBox.animate().scaleY(fillingViewScale)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(250)
                    .start();
        }

        // Stored so the next event can tell whether the state changed.
        mGapFillShown = pushDownFillingView;

        // Elevate the header bar (bringing in a shadow on pre-L devices) once it hits the
        // clearance line (aka the top of the screen, mostly)

        mHeaderShadow.setVisibility(mLPreviewUtils.hasLPreviewAPIs() ? View.GONE : View.VISIBLE);

        // On pre-L devices, we'll just make the shadow appear/disappear
        if (mHeaderTopClearance != 0) {
            // Elevation rises from 0 to 1 as scrollY moves from photo − 2 × clearance to photo −
            // clearance. For a 500-pixel photo and a 56-pixel clearance, the range is 388 to 444,
            // and a scrollY of 416 gives 0.5.
            float elevationProgress = Math.min(Math.max(getProgress(scrollY,
                    mPhotoHeightPixels - mHeaderTopClearance * 2,
                    mPhotoHeightPixels - mHeaderTopClearance), 0f), 1f);
            mLPreviewUtils.setViewElevation(mHeaderBackgroundBox, mMaxHeaderElevation * elevationProgress);
            // The content box sits 0.1 above the background so it always draws on top.
            mLPreviewUtils.setViewElevation(mHeaderContentBox, mMaxHeaderElevation * elevationProgress + .1f);
            if (!mLPreviewUtils.hasLPreviewAPIs()) {
                mHeaderShadow.setAlpha(elevationProgress);
            }
        }

        // Move background photo (parallax effect)
        mPhotoViewContainer.setTranslationY(scrollY * 0.5f);
    }

    /**
     * Taboola widget has been scrolled to the end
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
     * @param mView view holding the scroll view whose scroll events are caught
     */
    private void setupCustomScrolling(View mView) {
        mScrollView = (ObservableScrollView) mView.findViewById(R.id.scroll_view);
        mScrollView.addCallbacks((ObservableScrollView.Callbacks) this);
        mScrollView.addCallbacks((ObservableScrollView.ScrollListener) this);

        vto = mScrollView.getViewTreeObserver();
        if (vto != null && vto.isAlive()) {
            vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        mScrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding stops the same listener from being registered twice after
                // repeated attach events.
                v.getViewTreeObserver().removeGlobalOnLayoutListener(mGlobalLayoutListener);
                v.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeGlobalOnLayoutListener(mGlobalLayoutListener);
            }
        });

    }


    @Override
    public void onResume() {
        // Every resume requests and rebuilds the article, so returning to the page refreshes its
        // content.
        super.onResume();
      loadPage();
        // Coming back from the background while visible restarts the reading-time clock, so the
        // time spent away is not counted.
        if (LifecycleHandler.isFromBackground && getUserVisibleHint()) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on the bus while started, so article, rating and dialog events reach this page
        // only between onStart and onStop.
        MMApp.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		try {
			if (isVisibleToUser) {
				boolean isPinchDone = MMApp.get().isPinchDone();
				// A pinch on any page sets the shared flag. The first page to become visible
				// applies the stored size and clears the flag.
				if (isPinchDone && lang != null && textViewList!= null) {
					mRatio = MMApp.get().getTextSize(lang);
					for (TextView textView : textViewList) {
						textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
					}
					MMApp.get().setIsPinchDone(false);
				}
				String parentChnnel = MMApp.get().getParentChannelName();
				String subSectionName = MMApp.get().getSubsectionTitlelName();
				String tagList = getTagList();
				ArticleDetail articleDetail = getmArticleDetail();
				String GMTdateArticleModOrPub = articleDetail != null ? Utils.getZulu(articleDetail.getLastModified()) : null;
				ArrayList<Authordetail> authorList = articleDetail != null ? articleDetail.getAuthordetails() : null;
				String authorName = authorList != null && authorList.size() > 0 ? authorList.get(0).getAuthorname() : null;
				if (articleDetail!=null && parentChnnel != null) {
					// With no subsection, the parent channel name is sent in the subsection's
					// place.
					if (subSectionName != null) {
						if (fromEditorsPick != null) {
							TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), fromEditorsPick, parentChnnel, subSectionName,
									getmArticleDetail().getTitle(),
									authorName,  getmArticleDetail().getShareUrl(), tagList, refArticleUrl, GMTdateArticleModOrPub,origin);

							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), fromEditorsPick, parentChnnel,
									subSectionName, getmArticleDetail().getTitle(), authorName, 0, 0, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						} else {
							TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parentChnnel, subSectionName,
									getmArticleDetail().getTitle(),
									authorName,  getmArticleDetail().getShareUrl(), tagList, refArticleUrl, GMTdateArticleModOrPub,origin);

							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parentChnnel,
									subSectionName, getmArticleDetail().getTitle(), authorName, 0, 0, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						}
					} else {
						if (fromEditorsPick != null) {
							TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), fromEditorsPick, parentChnnel,
									parentChnnel, getmArticleDetail().getTitle(),
									authorName,  getmArticleDetail().getShareUrl(), tagList, refArticleUrl, GMTdateArticleModOrPub,origin);
							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), fromEditorsPick, parentChnnel,
									parentChnnel,getmArticleDetail().getTitle(), authorName, 0, 0, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						} else {
							TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parentChnnel,
									parentChnnel,getmArticleDetail().getTitle(),
									authorName,  getmArticleDetail().getShareUrl(), tagList, refArticleUrl, GMTdateArticleModOrPub,origin);
							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parentChnnel,
									parentChnnel, getmArticleDetail().getTitle(),
									authorName, 0, 0, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						}
					}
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

	@Override
	public void onScroll(int l, int t, int oldl, int oldt) {
		totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
		int height = activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight();
		double tmpDepthValue = ((double) (height + t) / totalScrollViewHeight) * 100;
		if (finalDepthValue < tmpDepthValue) {
			finalDepthValue = tmpDepthValue;
		}
	}

	@Override
	public void onTouch(boolean isTouching) {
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

	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Sends the ping only when hiding the page has not already sent one.
		if (!isPingEventSent) {
			sendPingEvent();
		}
	}
	
	@Override
	public void onPause() {
		// The ping is sent only when the tracker exists. The text size is saved under a key chosen
		// by whether the language is "cy".
		super.onPause();
		if (Tracker.instance() != null) {
			sendPingEvent();
		}
		if (lang.equals("cy")){
			settings.edit().putFloat("text_size_malayalam", mRatio).commit();
		}else{
			settings.edit().putFloat("text_size_english", mRatio).commit();
		}
	}

	/**
	 * Reports time since startTime and the depth reached, then sets startTime to 0. Repeated calls
	 * without a restart therefore send nothing. Content shorter than the screen counts as fully
	 * read, so 100 is sent, and depth is capped at 100.
	 */
	private void sendPingEvent() {
		if (startTime > 0) {
			stopTime = System.currentTimeMillis();
			if (finalDepthValue <= 0) {
				// The depth is filled in only when no scroll was recorded.
				int height = activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight();
				totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
				if (totalScrollViewHeight < height) {
					finalDepthValue = 100;
				}
			}
			if (finalDepthValue > 100) {
				finalDepthValue = 100;
			}
			double totalTimeSpent = stopTime - startTime;
			if (getmArticleDetail() != null) {
				ArrayList<Authordetail> mArrayList = getmArticleDetail().getAuthordetails();
				String GMTdateArticleModOrPub = Utils.getZulu(getmArticleDetail().getLastModified());
				try {
					// With fromEditorsPick set, that value replaces the channel and "Nil" fills
					// both section fields. The first author's name is sent when there is one.
					if (fromEditorsPick != null) {
						if (mArrayList != null && mArrayList.size() > 0) {
							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), fromEditorsPick, "Nil", "Nil", 
									getmArticleDetail().getTitle(),
									getmArticleDetail().getAuthordetails().get(0).getAuthorname(), (long) totalTimeSpent, (int) finalDepthValue, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);

						}else{
							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), fromEditorsPick, "Nil", "Nil", 
									getmArticleDetail().getTitle(), null, (long) totalTimeSpent, (int) finalDepthValue, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						}
					} else {
						if (mArrayList != null && mArrayList.size() > 0) {
							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp
									.get().getSubsectionTitlelName(), 
									getmArticleDetail().getTitle(),
									getmArticleDetail().getAuthordetails().get(0).getAuthorname(), (long) totalTimeSpent, (int) finalDepthValue, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						}else{
							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp
									.get().getSubsectionTitlelName(), 
									getmArticleDetail().getTitle(), null, (long) totalTimeSpent, (int) finalDepthValue, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						}
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			startTime = 0;
		}
	}
	
	@Subscribe
	public void getArticleDetail(ReceiveArticleDetailMessage msg) {
		HashMap<String, Object> mHashMap = msg.hashMap;
		int currentPos = msg.currentPos;
		String chnnelClicked = msg.type;
		if (currentPos == position && chnnelClicked.equals("detail_fragment_single")) {
			if (mHashMap.containsKey("article")) {
				if (mHashMap.containsKey("fromNet")) {
					if (this.mHashMap!=null){
						this.mHashMap.putAll(mHashMap);
					}else{
						this.mHashMap = new HashMap<String, Object>();
						this.mHashMap.putAll(mHashMap);
					}
				} else {
					if (progressBarRelative != null) {
						progressBarRelative.setVisibility(View.GONE);
					}
					if (layoutBeforeLoading != null) {
						layoutBeforeLoading.setVisibility(View.GONE);
					}
					isApiCalled = true;
					json = (String) mHashMap.get("article");
					Gson gson = new Gson();
					// The JSON is parsed into the main object, the article is posted on the bus
					// for other listeners, and the share URL and link table are updated before
					// rendering.
					ArticleDetailMainObject articleDetailMainObject = gson.fromJson(json, ArticleDetailMainObject.class);
					ArticleDetail articleDetail = articleDetailMainObject.getArticle();
					MMApp.getBus().post(articleDetail);
					setFasttrackSpec(articleDetailMainObject);
					broadCastShareUrl(articleDetail);
					MMApp.setHyperlinkString(articleDetail.getLinks());
					carouselArrayList.clear();
					if (articleDetailMainObject.getCarousel().size() > 0) {
						try {
							Carousel carousel = new Carousel();
							carousel.setType("Image");
							carousel.setTitle("");
							carousel.setDescription(getPrimaryImageDes(articleDetail));
							carousel.setMobVideoPath("");
							carousel.setVideoPreviewImage("");
							carousel.setPath(getPrimaryImageurl(articleDetail));
							carouselArrayList.add(carousel);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					carouselArrayList.addAll(articleDetailMainObject.getCarousel());
					createUIElements(articleDetailMainObject);
				}
			} else {
				if (!mHashMap.containsKey("fromNet")) {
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
	
	@Subscribe
	public void onHttpResponseReceived(VolleySuccessArticleDetailObject<ArticleDetailMainObject> response) {
		try {
			System.out.println("new onHttpResponseReceived "+ new Gson().toJson(response.mResponse));
			if (response.mCurrentPos == position && response.mType.equals("detail_fragment_single")) {
				if (progressBarRelative != null) {
					progressBarRelative.setVisibility(View.GONE);
				}
				if (layoutBeforeLoading != null) {
					layoutBeforeLoading.setVisibility(View.GONE);
				}
				// The reply is accepted only when its runtime class has the same simple name as
				// the main article class.
				if (response.mResponse.getClass().getSimpleName().equals(ArticleDetailMainObject.class.getSimpleName())) {
					isApiCalled = true;
					ArticleDetailMainObject mArticleDetailMainObject = response.mResponse;
					ArticleDetail mArticleDetail = mArticleDetailMainObject.getArticle();
					broadCastShareUrl(mArticleDetail);
					HashMap<String, Object> mHashMap = new HashMap<String, Object>();
					MMApp.getBus().post(mArticleDetail);
					if (mArticleDetail.getLinks() != null) {
						MMApp.setHyperlinkString(mArticleDetail.getLinks());
					}
					json = new Gson().toJson(mArticleDetailMainObject);
					mHashMap.put("article", json);
					mHashMap.put("lang", lang);
					mHashMap.put("parent", channelClicked);
					mHashMap.put("channelClicked", response.mChannelClicked);
					MMApp.get().insertArticleDetailToDatabase(mHashMap);
					setFasttrackSpec(mArticleDetailMainObject);
					carouselArrayList.clear();
					if (mArticleDetailMainObject.getCarousel().size() > 0) {
						try {
							Carousel carousel = new Carousel();
							carousel.setType("Image");
							carousel.setTitle("");
							carousel.setDescription(getPrimaryImageDes(mArticleDetail));
							carousel.setMobVideoPath("");
							carousel.setVideoPreviewImage("");
							carousel.setPath(getPrimaryImageurl(mArticleDetail));
							carouselArrayList.add(carousel);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					carouselArrayList.addAll(mArticleDetailMainObject.getCarousel());
					createUIElements(mArticleDetailMainObject);
					if (getmArticleDetail() != null) {
						getTagList();
					}
					// Sends the view event and a zero-time ping as soon as the article has been
					// rendered.
					sendDatatToLensSdk(mArticleDetail);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			unableView.setVisibility(View.VISIBLE);
			if (!MMApp.get().isInternetPresent()) {
				unableText.setText(getActivity().getResources().getString(R.string.no_internet));
			}
		}
	}


    /**
     * Sends a view event and a zero-time ping for the rendered article. With no subsection, the
     * parent channel name fills both fields. fromEditorsPick, when set, replaces the home channel
     * name.
     */
    private void sendDatatToLensSdk(ArticleDetail mArticleDetail) {

        String lensChannelName = MMApp.get().getParentChannelName();
        String lensSubChannelName = MMApp.get().getSubsectionTitlelName();
        ArrayList<Authordetail> authordetails = getmArticleDetail().getAuthordetails();
        String publishedDate = Utils.getZulu(getmArticleDetail().getLastModified());
        String tags = getTagList();
        if (mArticleDetail != null && lensChannelName != null) {
            if (lensSubChannelName != null) {
                if (authordetails != null && authordetails.size() > 0) {
                    if (fromEditorsPick != null) {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    } else {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    }
                } else {
                    if (fromEditorsPick != null) {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), null, 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    } else {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensSubChannelName, getmArticleDetail().getTitle(), null, 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    }
                }
            } else {
                if (authordetails != null && authordetails.size() > 0) {
                    if (fromEditorsPick != null) {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    } else {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    }
                } else {
                    if (fromEditorsPick != null) {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), fromEditorsPick, lensChannelName, lensChannelName, getmArticleDetail().getTitle(), null, 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    } else {
                        TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), tags, refArticleUrl, publishedDate, origin);
                        TrackerEvents.trackPingWithRef(Tracker.instance(), this.getContext(), MMApp.get().getHomeChannelName(), lensChannelName, lensChannelName, getmArticleDetail().getTitle(), null, 0L, 0, getmArticleDetail().getShareUrl(), publishedDate, refArticleUrl);
                    }
                }
            }
        }
    }
    /**
     * Adapts ratingArray to the mood spinner. The closed spinner shows a fixed item, and each
     * dropdown row shows one mood's face, count and percentage bar. The row for the user's own
     * mood is highlighted.
     */
    private class SpinnerAdapter extends BaseAdapter {
        ArrayList<HashMap<String, String>> mHashMaps;
        WeakReference<Activity> mActivityWeakReference;


        private SpinnerAdapter(ArrayList<HashMap<String, String>> hashMaps, Typeface typeface, WeakReference<Activity> activityWeakReference) {
            mActivityWeakReference = activityWeakReference;
            mHashMaps = hashMaps;
        }

        @Override
        public int getCount() {
            return mHashMaps.size();
        }

        @Override
        public Object getItem(int position) {
            return mHashMaps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns null for positions outside the list, so getDropDownView skips filling rather
         * than throwing.
         */
        public HashMap<String, String> getItemAtPosition(int position) {
            HashMap<String, String> item = null;
            if (position >= 0 && position < mHashMaps.size()) {
                item = mHashMaps.get(position);
            }

            return item;
        }


        /**
         * Views are reused only when their tag says they are dropdown rows, because the closed and
         * open layouts differ. Row i reads the keys ending in i + 1 and is highlighted when
         * userMood equals that number.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            //reuse the views as much as possible.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.indicator);
            ImageView smileIcon = (ImageView) convertView.findViewById(R.id.smileyIcon);
            TextView counttext = (TextView) convertView.findViewById(R.id.text);


            switch (position) {
                case 0:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_ashtonish));
                    break;
                case 1:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_pleasent));
                    break;
                case 2:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_indifferent));
                    break;
                case 3:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_sorry));
                    break;
                case 4:
                    smileIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_worry));
                    break;
            }


            HashMap<String, String> item = this.getItemAtPosition(position);
            if (item != null) {
                switch (position) {
                    case 0:
                        if (item.containsKey("mood_count_1") && item.containsKey("mood_percentage_1")) {
                            String textCount = item.get("mood_count_1");
                            String progressPercentageString = item.get("mood_percentage_1");

                            if (progressPercentageString != null) {
                                try {
                                    // The percentage string is parsed for the bar. A value that is
                                    // not a number is logged and leaves the bar as it was.
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            if (item.containsKey("userMood")) {

                                String userMood = item.get("userMood");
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
                        if (item.containsKey("mood_count_2") && item.containsKey("mood_percentage_2")) {
                            String textCount = item.get("mood_count_2");
                            String progressPercentageString = item.get("mood_percentage_2");
                            String userMood = item.get("userMood");
                            if (progressPercentageString != null) {
                                try {
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            if (item.containsKey("userMood")) {

                                if (userMood != null) {
                                    if (userMood.equals("2")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));

                                    } else {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        if (item.containsKey("mood_count_3") && item.containsKey("mood_percentage_3")) {
                            String textCount = item.get("mood_count_3");
                            String progressPercentageString = item.get("mood_percentage_3");
                            String userMood = item.get("userMood");
                            if (progressPercentageString != null) {
                                try {
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            if (item.containsKey("userMood")) {

                                if (userMood != null) {
                                    if (userMood.equals("3")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));

                                    } else {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        if (item.containsKey("mood_count_4") && item.containsKey("mood_percentage_4")) {
                            String textCount = item.get("mood_count_4");
                            String progressPercentageString = item.get("mood_percentage_4");
                            String userMood = item.get("userMood");
                            if (progressPercentageString != null) {
                                try {
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            if (item.containsKey("userMood")) {

                                if (userMood != null) {
                                    if (userMood.equals("4")) {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));

                                    } else {
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        if (item.containsKey("mood_count_5") && item.containsKey("mood_percentage_5")) {
                            String textCount = item.get("mood_count_5");
                            String progressPercentageString = item.get("mood_percentage_5");
                            String userMood = item.get("userMood");

                            if (progressPercentageString != null) {
                                try {
                                    int progress = Integer.parseInt(progressPercentageString);
                                    progressBar.setProgress(progress);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (textCount != null) {
                                counttext.setText(textCount);
                            }
                            if (item.containsKey("userMood")) {


                                if (userMood != null) {
                                    if (userMood.equals("5")) {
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


        /**
         * The closed spinner always shows the same inflated item. The button beside it shows the
         * leading mood.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //reuse the views as much as possible.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }

            return convertView;
        }
    }

    /**
     * Copies the article's specification list and shows the specification button only when the
     * list has entries.
     */
    public void setFasttrackSpec(ArticleDetailMainObject articleDetail) {
        fasttrackSpecifications = new ArrayList<>();
        fasttrackSpecifications.addAll(articleDetail.getFasttrackSpecifications());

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

    @Override
    public void ooncolorReceived(String newsTextColor) {
    }


    /**
     * Pages related articles three at a time. Each page fills up to three rows and hides unused
     * rows and their dividers. A tap opens the full list at the article's overall index.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<ArrayList<RelatedArticle>> mResources;
        ArrayList<RelatedArticle> mRelatedArticleArray;
        Typeface mTypeface;

        public CustomPagerAdapter(Context context, ArrayList<ArrayList<RelatedArticle>> relatedArticleBaseArray, Typeface typeface, ArrayList<RelatedArticle> relatedArticleMainArray) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mResources = relatedArticleBaseArray;
            mTypeface = typeface;
            mRelatedArticleArray = relatedArticleMainArray;
        }

        @Override
        public int getCount() {
            return mResources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inflates one page for its group of up to three articles and adds it to the container.
         * The view itself is returned as the page key, which isViewFromObject checks by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View mItemView = mLayoutInflater.inflate(R.layout.relatedarticles_layout, container, false);

            final ArrayList<RelatedArticle> relatedArticles = mResources.get(position);
            TextView relatedText1 = (TextView) mItemView.findViewById(R.id.relatedArticle1);
            TextView relatedText2 = (TextView) mItemView.findViewById(R.id.relatedArticle2);
            TextView relatedText3 = (TextView) mItemView.findViewById(R.id.relatedArticle3);

            View view1 = mItemView.findViewById(R.id.view1);
            View view2 = mItemView.findViewById(R.id.view2);
            if (mTypeface != null) {
                relatedText1.setTypeface(mTypeface);
                relatedText2.setTypeface(mTypeface);
                relatedText3.setTypeface(mTypeface);
            }

            // each page shows up to three related articles; the clicked index is offset by the page
            if (relatedArticles.size() > 0) {
                final RelatedArticle relatedArticle = relatedArticles.get(0);
                final String relStoryUrl1 = relatedArticle.getRelatedArticleUrl();
                String title = relatedArticle.getTitle();
                if (relStoryUrl1 != null) {
                    relatedText1.setTag(relStoryUrl1);
                }
                if (title != null) {
                    relatedText1.setText(title);
                    setRelatedThumbnail(mContext, 0, relatedArticle, mItemView, relatedText1);
                }
                mItemView.findViewById(R.id.c1).setOnClickListener(view -> {
                    try {
                        int index = relatedArticles.indexOf(relatedArticle);
                        // The overall index is the index within the page plus three times the page
                        // number. The first article on page 2 opens at index 6.
                        index = index + (position * 3);
                        callRelated(index, mRelatedArticleArray);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                relatedText1.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }
            if (relatedArticles.size() > 1) {

                final RelatedArticle relatedArticle = relatedArticles.get(1);
                final String relStoryUrl2 = relatedArticle.getRelatedArticleUrl();
                String title = relatedArticle.getTitle();
                if (relStoryUrl2 != null) {
                    relatedText2.setTag(relStoryUrl2);
                }
                if (title != null) {
                    relatedText2.setText(title);
                    setRelatedThumbnail(mContext, 1, relatedArticle, mItemView, relatedText2);
                }
                mItemView.findViewById(R.id.c2).setOnClickListener(view -> {
                    try {
                        int index = relatedArticles.indexOf(relatedArticle);
                        index = index + (position * 3);
                        callRelated(index, mRelatedArticleArray);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                relatedText2.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }
            if (relatedArticles.size() > 2) {
                final RelatedArticle relatedArticle = relatedArticles.get(2);
                final String relStoryUrl3 = relatedArticle.getRelatedArticleUrl();
                String title = relatedArticle.getTitle();
                if (relStoryUrl3 != null) {
                    relatedText3.setTag(relStoryUrl3);
                }
                if (title != null) {
                    relatedText3.setText(title);
                    setRelatedThumbnail(mContext, 2, relatedArticle, mItemView, relatedText3);
                }
                mItemView.findViewById(R.id.c3).setOnClickListener(view -> {
                    try {
                        int index = relatedArticles.indexOf(relatedArticle);
                        index = index + (position * 3);
                        callRelated(index, mRelatedArticleArray);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                relatedText3.setVisibility(View.GONE);
            }
            container.addView(mItemView);

            return mItemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }



    /**
     * Rebuilds the whole article view from one parsed reply. It fills the title, author, date and
     * media flags, then the body paragraph by paragraph with inline items from the data processor.
     * It then appends trailing media, ads, the newsletter box, related articles and the ad widget,
     * and finally sets the header photo and the photo lists.
     */
    private void createUIElements(ArticleDetailMainObject articleDetailMainObject) {

        ArrayList<MorePhoto> morePhotos = articleDetailMainObject.getMorePhotos();
        ArrayList<YoutubeVideo> youtubeVideos;
        ArrayList<RelatedArticle> relatedArticles = articleDetailMainObject.getRelatedArticles();
        articleDetailMainObject.getSpecialPromo();
        ArrayList<AdParameter> adParameter = articleDetailMainObject.getAdParameter();

        ArrayList<PromoBlock> promoBlock = articleDetailMainObject.getPromoBlock();


         ArrayList<Slideshow> slideshow = articleDetailMainObject.getSlideshow();
        ArticleDetail articleDetail = articleDetailMainObject.getArticle();
        DetailPageDataProcessor dataProcessor = DetailPageDataProcessor.getInstance();
        // Nothing is built when the page is not attached, because every step below needs resources
        // or views.
        if (!isAdded()) {
            return;
        }
        try {
            // Mood totals are requested before anything else, so the rating control fills in
            // alongside the article.
            loadMoods(articleUrl);
            if (tagBeanArrayList != null) {
                tagBeanArrayList.clear();
                tagBeanArrayList.addAll(articleDetail.getTags());
            }
            mArticleDetail = articleDetail;
            // A reply without an article stops here, after tags have been read from it.
            if (mArticleDetail == null) {
                return;
            }
            if (progressBarRelative != null) {
                progressBarRelative.setVisibility(View.GONE);
            }
            if (layoutBeforeLoading != null) {
                layoutBeforeLoading.setVisibility(View.GONE);
            }
            if (unableView != null) {
                unableView.setVisibility(View.GONE);
            }

            articleDetailTitle = articleDetail.getTitle();
            if (articleDetailTitle != null) {
                mTitle.setText(Html.fromHtml("<b>" + articleDetailTitle + "</b>"));
            }
            shareUrl = articleDetail.getShareUrl();
            // The share URL is stored on the title view, where getNewsShare reads it.
            if (shareUrl != null) {
                mTitle.setTag(shareUrl);
            }

            videoImage = articleDetail.getVideoMob();

            if (videoImage == null) {
                videoImage = articleDetail.getVideoWeb();
            }
            isVideoAvailable = false;
            if (videoImage != null) {
                // The text "null" is treated like an empty value.
                if (!videoImage.equals("null")&&!videoImage.equals("")) {
                    isVideoAvailable = true;
                }
            }
            // A video article shows the video tag and hides the photo-info row.
            if (isVideoAvailable) {
                imageTag.setVisibility(View.VISIBLE);
                infoLinear.setVisibility(View.GONE);
            } else imageTag.setVisibility(View.GONE);


            HashMap<String, String> hashMap = new HashMap<>();
            String photoDesc = articleDetail.getImageDescription();

            if (photoDesc != null) {
                hashMap.put("photoDesc", photoDesc);
                if (!photoDesc.equals("")) {
                    imageInfoButton.setVisibility(View.VISIBLE);
                    if (mTypeface != null) {
                        infoTextView.setTypeface(mTypeface);
                    }
                    infoTextView.setText(Html.fromHtml(photoDesc));
                } else {
                    imageInfoButton.setVisibility(View.GONE);
                }
            }


            lastModified = articleDetail.getLastModified();

            if (lastModified != null) {
                // The date is shown as received with an " IST" suffix.
                dateTextView.setText(lastModified + " IST");
            }


            ArrayList<Authordetail> authordetails = articleDetail.getAuthordetails();



            // The first author's name is preferred, falling back to the plain author field. An
            // empty name shows a placeholder string chosen by whether the article URL points at a
            // particular feed host. A null name leaves the text view as it was.
            if (authordetails.size() > 0) {

                Authordetail authordetail = authordetails.get(0);
                if (authordetail != null) {
                    authorname = authordetail.getAuthorname();
                    if (authorname != null) {
                        if (!authorname.equals("")) {

                            authorTextView.setText(Html.fromHtml("by " + authorname));
                            authorTextView.setVisibility(View.VISIBLE);
                        } else {
                            if (articleUrl.contains("feeds-a.news.example")){
                                authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
                                authorTextView.setVisibility(View.VISIBLE);
                            }else{
                                authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder_eng)));
                                authorTextView.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
            } else {
                String author = articleDetail.getAuthor();
                authorname = author;
                if (author != null) {
                    if (!author.equals("")) {
                        authorTextView.setText(Html.fromHtml("by " + author));
                        authorTextView.setVisibility(View.VISIBLE);
                    } else {
                        if (articleUrl.contains("feeds-a.news.example")){
                            authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder)));
                            authorTextView.setVisibility(View.VISIBLE);
                        }else{
                            authorTextView.setText(Html.fromHtml("by " + getActivity().getResources().getString(R.string.author_info_holder_eng)));
                            authorTextView.setVisibility(View.VISIBLE);
                        }

                    }

                }
            }


            // The designation is read only from the fourth author entry, and the author photo
            // below only from the seventh.
            if (authordetails.size() > 3) {

                Authordetail authordetail = authordetails.get(3);
                String authorDesigantion = authordetail.getAuthordesignation();


                if (authorDesigantion != null && !authorDesigantion.equals("")) {
                    authorDesigantionTextView.setText(Html.fromHtml(authorDesigantion));

                    authorDesigantionTextView.setVisibility(View.VISIBLE);
                }
            }
            if (authordetails.size() > 6) {
                Authordetail authordetail = authordetails.get(6);
                String authorImageUrl = authordetail.getAuthorimage();
                if (authorImageUrl != null) {
                    if (!authorImageUrl.equals("")) {
                        Glide.with(contextWeakReference.get()).load(authorImageUrl).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).into(authorimage);
                    } else {
                        authorimage.setVisibility(View.GONE);
                    }
                } else {

                    authorimage.setVisibility(View.GONE);
                }
            }


            youtubeVideos = articleDetail.getYoutubeVideos();

            // The photo count is the carousel size when it has items. Otherwise it is more-photos
            // plus one, counting the header photo. A gallery of more than one slide later replaces
            // it with the gallery size.
            if (carouselArrayList != null) {
                if (!carouselArrayList.isEmpty()) {
                    imageCount.setText("" + carouselArrayList.size());
                    imageCount.setVisibility(View.VISIBLE);
                } else {
                    if (!morePhotos.isEmpty()) {
                        int size = morePhotos.size() + 1;
                        imageCount.setText("" + size);
                        imageCount.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                if (!morePhotos.isEmpty()) {
                    int size = morePhotos.size() + 1;
                    imageCount.setText("" + size);
                    imageCount.setVisibility(View.VISIBLE);
                }

            }

            String articleBodyText = articleDetail.getContent();

            if (articleBodyText == null) {
                return;
            }

            // The body is split on closing paragraph tags. A body of five paragraphs gives five
            // text views, with inline items placed after the one whose index they carry.
            final String[] paragraphs = articleBodyText.split(splitString);
            AudioArray = paragraphs;
            paraGraphLength = paragraphs.length;
            int length = paragraphs.length;
            isRelatedAdded = false;



            int youtubeVideoSize = 0;
            if (youtubeVideos != null) {
                youtubeVideoSize = youtubeVideos.size();
            }
            // The processor groups inline items by paragraph index. The loop below reads the group
            // for each paragraph right after adding that paragraph's text.
            SparseArray<ArrayList<HashMap<String, Object>>> sparseArray = dataProcessor.parseDetail(articleDetailMainObject);
            ArrayList<SlideshowArticle_> gallaryObjects = dataProcessor.parseGallaryObjects(articleDetailMainObject);
            mSlides = gallaryObjects;
            if (gallaryObjects != null) {
                if (mSlides.size() > 1) {
                    imageCount.setText("" + mSlides.size());
                    imageCount.setVisibility(View.VISIBLE);
                }

            }
            // All old content is removed before rebuilding, so a repeat render does not duplicate
            // views.
            linearContainer.removeAllViews();
            // A book author marks a book review. The literature block is added, and the header is
            // collapsed now and on every later layout pass.
            if (articleDetail.getBookAuthor() != null) {
                addtoLiteratureView(articleDetail.getTitle(), articleDetail.getBookAuthor(), articleDetail.getBookPrice(), articleDetail.getPortImage(), articleDetail.getBookPublication());
                isSetGlobalListner = false;
                removePhotoAndTitle();
            }
            // Counts the ad parameters placed inside the body; the remaining ones are added after it
            int youCount = 0;

            for (int i = 0; i < paragraphs.length; i++) {
                addToLinearTextView(i, paragraphs[i]);
                if (i == 0 && paragraphs.length >= 1) {

                    // The first banner ad goes right after the first paragraph.
                    mAdView = addtoBAnnerAds(linearContainer);

                }
                ArrayList<HashMap<String, Object>> ret = sparseArray.get(i);
                if (ret == null) continue;
                    for (HashMap<String, Object> hashMap1 : ret) {
                        if (hashMap1 == null) continue;
                        if (hashMap1.containsKey("type")) {
                            String type = ((String) hashMap1.get("type"));
                            switch (type) {
                                case "quotes":
                                    String quotesPara = (String) hashMap1.get("quotes_paraNo");
                                    addtoQuotesView(((String) hashMap1.get("quotesText"))
                                            , (String) hashMap1.get("quotesAuthor"), mTypeface, linearContainer);
                                    break;
                                // Every inline ad parameter increments youCount, whatever form it
                                // takes: video web view, GIF, image promo, newsletter link or
                                // plain web view.
                                case "adparameter":
                                    if (hashMap1.containsKey("faceBookVideoUrl")) {
                                        String faceBookVideoUrl = ((String) hashMap1.get("faceBookVideoUrl"));
                                        String url = ((String) hashMap1.get("adParameterDetail"));
                                        addtoWebview(url, true, linearContainer, webViews);
                                    } else {
                                        if (hashMap1.containsKey("imageType")) {
                                            String imageType = ((String) hashMap1.get("imageType"));
                                            String url = ((String) hashMap1.get("url"));

                                            if (imageType.equals(".gif")) {
                                                addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                                            } else {
                                                addtoLinearImagePromo(url,null);
                                            }

                                        } else {

                                            String channelImage = "<p> <a href='com.mmnews://00@#00adparameter'>" + hashMap1.get("textImagePath") + "</a> </p>";
                                            // The "Subscribe Newsletter" item becomes a text link
                                            // to an in-app scheme, handled by the tap handler of
                                            // addToLinearTextAdParam. Other text items are shown
                                            // as web views.
                                            if (hashMap1.containsKey("textImagePath") && hashMap1.get("textImagePath").equals("Subscribe Newsletter")) {
                                                addToLinearTextAdParam(i, channelImage, (String) hashMap1.get("adParameterDetail"));
                                            } else {
                                                String adParameterDetail = ((String) hashMap1.get("adParameterDetail"));
                                                addtoWebview(adParameterDetail, false, linearContainer, webViews);
                                            }

                                        }
                                    }
                                    youCount++;
                                    break;
                                case "promo":
                                    String selType = (String) hashMap1.get("selType");
                                    String channelPath = (String) hashMap1.get("specialSiteChannelPath");
                                    String channelImage = (String) hashMap1.get("channelImage");
                                    String imagePath = (String) hashMap1.get("imagePath");
                                    String imageCaption = (String) hashMap1.get("imageCaption");
                                    // The promo kind decides the view: a web promo image, a
                                    // full-screen image promo, or an in-app text link carrying the
                                    // iframe path.
                                    if(selType.equals("specialSitePromotionBlock")){
                                        addtoLinearWebPromo(channelImage, channelPath,imageCaption);
                                    }
                                    else if(selType.equals("imageBlock")){
                                        addtoLinearImagePromo(imagePath,imageCaption);

                                    }else if(selType.equals("iFramePromotionBlock")){
                                       String iframe= "<p> <a href='com.mmnews://00@#00iFramePromotionBlock00@#00" + hashMap1.get("iFrameChannelPath") + "'>" + hashMap1.get("textImagePath") + "</a> </P>";
                                        addToLinearTextView(i,iframe);
                                    }

                                    break;

                                case "photo":
                                    String photoWeb = (String) hashMap1.get("photoPathWeb");
                                    String photoMob = (String) hashMap1.get("photoPathMob");
                                    String photoDesc1 = (String) hashMap1.get("photoDesc");
                                    // A non-empty mobile path is preferred over the web path.
                                    if (photoMob != null) {
                                        if (!photoMob.equals(""))
                                            photoWeb = photoMob;
                                    }
                                    if (photoWeb != null) {
                                        addToLinearImage(photoWeb, photoDesc1);
                                    }
                                    break;
                                case "youtubeVideo":
                                    String youtubeVideo = (String) hashMap1.get("youtubeVideo");
                                    String youTubePosterImg = (String) hashMap1.get("youTubePosterImg");
                                    String youTubeVideoDescription = (String) hashMap1.get("youTubeVideoDescription");
                                    String youTubeVideoParaNo = (String) hashMap1.get("youTubeVideoParaNo");
                                    String brightcoveId = (String) hashMap1.get("brightcoveId");
                                    String brightcoveAccountId = (String) hashMap1.get("brightcoveAccountId");
                                    String brightcovePosterImg = (String) hashMap1.get("brightcovePosterImg");
                                    String brightcoveStartTime = (String) hashMap1.get("brightcoveStartTime");
                                    youTubePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo, brightcovePosterImg);
                                    // An empty paragraph number marks the main video. It is not
                                    // placed in the body, but shown through the header icon, or
                                    // through the video tag when a slideshow exists. Videos with a
                                    // paragraph number, or none at all, are added inline. A video
                                    // with a non-empty alternate player id uses the alternate
                                    // player instead of YouTube.
                                    if (youTubeVideoParaNo != null) {
                                        if (youTubeVideoParaNo.equals("")) {
                                            isYoutubeMainVideo = true;
                                            videoid = youtubeVideo;
                                            if (slideshow != null && slideshow.size() > 0) {
                                                imageTag.setVisibility(View.VISIBLE);
                                            } else {
                                                youtubeicon.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (brightcoveId != null && !brightcoveId.equals("")) {
                                                addToLinearBrightcove(contextWeakReference.get(), brightcoveId,brightcoveAccountId, youTubePosterImage, youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, articleDetail);
                                            } else {
                                                addToLinearYouTube(i, youtubeVideo, youTubePosterImg, youTubeVideoDescription);
                                            }

                                        }
                                    } else {
                                        if (brightcoveId != null && !brightcoveId.equals(""))

                                            addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youTubePosterImage, youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, articleDetail);
                                        else {
                                            addToLinearYouTube(i, youtubeVideo, youTubePosterImg, youTubeVideoDescription);
                                        }
                                    }
                                    break;
                                case "slideshow":
                                    try {
                                        String slideShowCaption = "1 out of ";
                                        String imagecount = (String) hashMap1.get("imagecount");

                                        String videocount = (String) hashMap1.get("videocount");
                                        ArrayList<SlideshowArticle_> slides = (ArrayList<SlideshowArticle_>) hashMap1.get("slideshow");
                                        String paraNumber = (String) hashMap1.get("paraNumber");
                                        // Inline slideshows are added only when their paragraph
                                        // number is neither empty nor "0", and they are labelled
                                        // "1 out of" the slide count.
                                        if (paraNumber != null) {
                                            if (!paraNumber.equals("")) {
                                                if (!paraNumber.equals("0")) {
                                                    int count = slides.size();
                                                    if (slides.size() > 0) {
                                                        addtoImageSlideshow(slides, slideShowCaption + count, imagecount, videocount);
                                                    }
                                                }
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    break;
                                case "promoblock":
                                    ArrayList<promoStories> promoblock = (ArrayList<promoStories>) hashMap1.get("promoblock");
                                    if (promoblock.size() > 0) {
                                        addtoPromoArticle(promoblock,mTypeface,contextWeakReference.get(),linearContainer,shareUrl);
                                    }
                                    break;
                                case "liveUpdates":
                                    try {
                                        String paraNo = ((String) hashMap1.get("liveUpdate_paraNo"));
                                        String livSupdate_url = ((String) hashMap1.get("liveUpdate_url"));
                                        if (paraNo != null) {
                                            addtoLiveUpdates(livSupdate_url);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    break;

                            }
                        }
                    }

            }

            // A second banner is added after the body when there are more than two paragraphs.
            if (paragraphs.length > 2) {
                mAdView2 = addtoBAnnerAds2(linearContainer);
            }

            for (MorePhoto morePhoto : morePhotos) {
                String photoParaNumber = morePhoto.getPhotoParaNumber();
                int parseInt = 0;
                if (!photoParaNumber.equals("")) {
                    parseInt = Integer.parseInt(photoParaNumber);
                }
                // Photos numbered beyond the last paragraph go after the body. An empty number
                // counts as 0 and is not appended here.
                if (parseInt > paraGraphLength) {
                    String photoWeb = morePhoto.getPhotoPathWeb();
                    String photoMob = morePhoto.getPhotoPathMob();
                    String photoDescription = morePhoto.getPhotoDesc();
                    if (photoMob != null) {
                        if (!photoMob.equals(""))
                            photoWeb = photoMob;
                    }
                    if (photoWeb != null) {
                        addToLinearImage(photoWeb, photoDescription);
                    }
                }
            }

            if (promoBlock != null) {
                for (PromoBlock promoBlock2 : promoBlock) {

                    String promoPara = promoBlock2.getParaNumber();
                    int parseInt = 0;
                    if (!promoPara.equals("")) {
                        parseInt = Integer.parseInt(promoPara);
                    }

                    if (parseInt > paraGraphLength) {
                        ArrayList<promoStories> promoStories = promoBlock2.getPromoStories();
                        if (promoStories.size() > 0) {
                            addtoPromoArticle(promoStories,mTypeface,contextWeakReference.get(),linearContainer,shareUrl);
                        }

                    }
                }
            }
             // Trailing videos follow the same rule. A non-empty alternate player id uses that
             // player, and any other video is added as a YouTube card.
             for (int i = 0; i < youtubeVideoSize; i++) {
                YoutubeVideo youtubeVideo = youtubeVideos.get(i);
                String youTubeVideoParaNo = youtubeVideo.getYouTubeVideoParaNo();
                int parseInt = 0;
                if (youTubeVideoParaNo != null && !youTubeVideoParaNo.equals("")) {
                    parseInt = Integer.parseInt(youTubeVideoParaNo);
                }
                if (parseInt > paraGraphLength) {
                    String youtubeVideo1 = youtubeVideo.getYoutubeVideo();
                    String youTubePosterImg = youtubeVideo.getYouTubePosterImg();
                    String youTubeVideoDescription = youtubeVideo.getYouTubeVideoDescription();
                    String brightcoveId = youtubeVideo.getBrightcoveId();
                    String brightcoveAccountId = youtubeVideo.getBrightcoveAccountId();
                    String brightcovePosterImg = youtubeVideo.getBrightcovePosterImg();
                    String brightcoveStartTime = youtubeVideo.getBrightcoveStartTime();
                    if (brightcoveId != null && !brightcoveId.equals("")) {
                        String youtubePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo1, brightcovePosterImg);
                        addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youtubePosterImage, youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, articleDetail);
                    } else addToLinearYouTube(i, youtubeVideo1, youTubePosterImg, youTubeVideoDescription);
                }
            }

            if (slideshow != null) {
                for (Slideshow slideshow1 : slideshow) {
                    String paraNumber = slideshow1.getParaNumber();

                    String imagecount = "0";
                    String videocount = "0";
                    int parseInt = 0;
                    if (!paraNumber.equals("")) {
                        parseInt = Integer.parseInt(paraNumber);
                    }


                    // Image and video counts come from the first parsed slideshow entry of that paragraph
                    ArrayList<HashMap<String, Object>> ret = sparseArray.get(parseInt);
                    if (ret != null) {
                        for (HashMap<String, Object> hashMap1 : ret) {
                            if (hashMap1 == null || !hashMap1.containsKey("type")) continue;
                            if (((String) hashMap1.get("type")).equals("slideshow")) {
                                imagecount = (String) hashMap1.get("imagecount");
                                videocount = (String) hashMap1.get("videocount");
                                break;
                            }
                        }
                    }

                    // Slideshows numbered past the body are appended. One numbered "" or "0" whose
                    // video count is above zero shows the video tag on the header.
                    if (parseInt > paraGraphLength) {
                        ArrayList<SlideshowArticle_> articles = slideshow1.getArticles();
                        if (articles.size() > 0) {
                            addtoImageSlideshow(articles, "1 out of " + articles.size(), imagecount, videocount);
                        }

                    }
                    if (paraNumber != null) {
                        if (paraNumber.equals("") || paraNumber.equals("0")) {
                            if (Integer.parseInt(videocount) > 0) {
                                imageTag.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            int adSize = adParameter.size();

            // Ad parameters not already placed inline are appended. The loop skips the first
            // youCount entries of the list, then shows each remaining entry by its type or as a
            // web view.
            if( youCount< adParameter.size()&& !adParameter.isEmpty()) {
                for (int i = youCount; i < adSize; i++) {

                    String adParameterDetail = adParameter.get(i).getAdParameterDetail();
                    String textImagePath = adParameter.get(i).getTextImagePath();
                    String faceBookVideoUrl = adParameter.get(i).getFaceBookVideoUrl();
                    String catagory = adParameter.get(i).getType();
                    String url = adParameter.get(i).getUrl();

                    if (faceBookVideoUrl != null) {
                        addtoWebview(adParameterDetail, true, linearContainer, webViews);
                    } else {
                        if (catagory != null) {
                            if (!catagory.isEmpty()) {
                                if (catagory.equals(".gif")) {
                                    addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                                } else {
                                    addtoLinearImagePromo(url,null);
                                }
                            }
                        } else {
                            addtoWebview(adParameterDetail, true, linearContainer, webViews);
                        }


                    }
                }

            }
            // The newsletter box and related articles follow the body. Related articles are left
            // out when the article comes from a particular feed host while the app language is
            // "cy".
            addToSubscribeNewsletter(linearContainer, articleDetail.getShareUrl());
            if(!isRelatedAdded){
                if (!((articleUrl.contains("https://feeds.news.example")
                        && MMApp.get().lang.equals("cy")))) {

                    if (!relatedArticles.isEmpty()){
                        addToLinearRelated(relatedArticles);
                    }
                }
            }

            mTaboolaView = loadTaboolaUI((linearTaboolaContainer));
            // The header image follows the same mobile, web and thumbnail fallback as
            // getPrimaryImageurl.
            imageUrl = articleDetail.getImgMob();
            if (imageUrl != null) {

                if (imageUrl.equals("")) {
                    imageUrl = articleDetail.getImgWeb();

                    if (imageUrl != null) {
                        if (imageUrl.equals("")) {
                            imageUrl = articleDetail.getThumbnail();
                        }
                    }
                }
            } else {
                imageUrl = articleDetail.getImgWeb();
                if (imageUrl != null) {
                    if (imageUrl.equals("")) {
                        imageUrl = articleDetail.getThumbnail();
                    }

                } else {
                    imageUrl = articleDetail.getThumbnail();
                }

            }
            // The video goes first in morePhotos as one combined path, videoImage and imageUrl
            // joined by "<><>", with position "position<>video". morePhotosMain takes the list at
            // this point; the main image inserted at index 1 below goes into both.
            morePhotosMain.clear();
            // With video present and photos A and B, morePhotos becomes V, A, B and the viewer
            // list copies it. Inserting the main image M at index 1 then gives V, M, A, B in both
            // lists.
            if (isVideoAvailable) {
                MorePhoto morePhoto = new MorePhoto();
                morePhoto.setPhotoDesc("");
                morePhoto.setPhotoPathMob(videoImage + "<><>" + imageUrl);
                morePhoto.setPosition("position<>video");
                if (morePhotos != null)
                    morePhotos.add(0, morePhoto);
                morePhotosMain.addAll(morePhotos);
            }
            // With no video and no usable image, the viewer list stays empty and the photo-info
            // tap opens nothing.
            if (imageUrl != null) {
                if (imageUrl.equals("")) {
                    Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                } else {
                    hashMap.put("photo", imageUrl);
                    MorePhoto morePhoto = new MorePhoto();
                    morePhoto.setPhotoDesc(photoDesc);
                    morePhoto.setPhotoPathMob(imageUrl);
                    morePhoto.setPosition("position");
                    if (morePhotos != null) {
                        if (isVideoAvailable) {
                            if (morePhotos.isEmpty()) {
                                morePhotos.add(0, morePhoto);
                            } else {
                                morePhotos.add(1, morePhoto);
                            }
                            morePhotosMain.add(morePhotos.indexOf(morePhoto), morePhoto);
                        } else {
                            // Without video, the main image leads, so M, A, B go to the viewer.
                            morePhotos.add(0, morePhoto);
                            morePhotosMain.addAll(morePhotos);
                        }

                    }


                    Picasso.get().load(imageUrl).placeholder(R.drawable.noimage).config(Bitmap.Config.RGB_565).error(R.drawable.noimage).into(mPhotoView);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);

            }


            // The main video's poster replaces the header photo only when the article has no video
            // image of its own.
            if (isYoutubeMainVideo) {
                if (youTubePosterImage != null) {
                    if (!youTubePosterImage.equals("")) {
                        if (!isVideoAvailable) {
                            Picasso.get().load(youTubePosterImage).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                        }
                    }
                }
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
