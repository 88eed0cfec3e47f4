/*
 * Shows one news article as a page of a swipeable detail pager. onCreateView binds the layout and
 * calls loadPage, and the reply comes back on the event bus to getArticleDetail,
 * onHttpResponseReceived or getNetworkError, each filtered by this page's position and the type
 * "detail_fragment_web". createUIElements splits the body on "</p>" and places after each
 * paragraph the photos, videos, promos, ads and slideshows that DetailPageDataProcessor assigns to
 * its index, then appends the items numbered past the last paragraph, related articles, the
 * next-article card and a Taboola widget. A mood-rating spinner is loaded from and posted to a
 * remote endpoint, and a login round trip is replayed through onActivityResult. Scroll callbacks
 * drive a parallax header and a floating menu, pinch gestures rescale the paragraph text, and
 * visibility and lifecycle callbacks send view and reading-depth events while the page is
 * registered on the bus between onStart and onStop.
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
import android.util.Log;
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
import com.online.AndroidJalratix.beans.Article;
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
import android.view.MotionEvent;
import android.webkit.WebViewClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import androidx.viewpager.widget.ViewPager;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.AndroidJalratix.Util.BitmapTransform;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.view.CustomViewPager;
import com.squareup.picasso.MemoryPolicy;
import java.util.Iterator;
import android.view.animation.DecelerateInterpolator;
import com.online.AndroidJalratix.AuthorProfileFragment;
import com.online.AndroidJalratix.CarouselViewerActivity;
import com.online.AndroidJalratix.NotificationHubArticleViewpagerActivity;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.messages.ReceiveArticleDetailMessage;
import com.online.AndroidJalratix.messages.VolleySuccessArticleDetailObject;
import android.widget.BaseAdapter;
import androidx.viewpager.widget.PagerAdapter;

public class DetailNewsFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks,
        ObservableScrollView.ScrollListener, View.OnClickListener,
        View.OnTouchListener,BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    /**
     * Argument keys written by the newInstance factories. onCreateView reads them back through
     * string literals with the same values ("articleUrl", "label", "position", "channel_size",
     * "channel_clicked", "origin", "articlenext"), so a value changed here must be changed there
     * as well. HREF holds the same value as ARTICLE_URL.
     */
    private static final String ARTICLE_URL = "articleUrl";
    private static final String HREF = "articleUrl";
    private static final String LABEL = "label";
    private static final String ORIGIN = "origin";
    private static final String ARTICLE_NEXT = "articlenext";
    Button retryButton;
    LinearLayout linearNextContainer;
    private final static String KEY_POSITION = "position";
    private final static String CHANNEL_SIZE = "channel_size";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    /**
     * scaleColor multiplies each RGB channel of the session colour by this, keeping 65 percent of
     * its brightness while alpha stays unchanged.
     */
    private static final float SESSION_BG_COLOR_SCALE_FACTOR = 0.65f;
    /**
     * Same value as the 200 divisor in the pinch handler of onTouch, where every 200 pixels of
     * extra finger spread doubles the text ratio.
     */
    private static final float STEP = 200f;
    /**
     * Same value as the 1.5 factor that onScrollChanged applies to the header clearance to get the
     * gap-fill distance.
     */
    private static final float GAP_FILL_DISTANCE_MULTIPLIER = 1.5f;
    /**
     * Width-to-height ratio of the header photo, written out as the literal 1.7777777f in the
     * three photo-metric methods; a 1080 pixel wide photo gets 1080 / 1.7777777 = 607 pixels of
     * height before the clamp and the 30 pixel trim.
     */
    private static final float PHOTO_ASPECT_RATIO = 1.7777777f;

    /**
     * Attribute list handed to obtainStyledAttributes in calculateActionBarSize; index 0 of the
     * returned TypedArray holds the theme's action bar height.
     */
    private static final int[] RES_IDS_ACTION_BAR_SIZE = {
           android.R.attr.actionBarSize
    };

    /**
     * Index of this page in its pager. Every bus handler compares it with the position carried by
     * the event, so several pages alive at the same time each take only their own article.
     */
    private int position;
    private SharedPreferences settings;
    /**
     * Mood number, 1 to 5, last chosen in the rating spinner. It is stored before the login prompt
     * so checkFunction can post it again once login returns.
     */
    private String cickedPosition;
    private View action_bar;
    private ObservableScrollView mScrollView;
    RelativeLayout linearAuthorDate;
    private View mHeaderBox;
    private View mHeaderBackgroundBox;
    private View mHeaderContentBox;
    private View mScrollViewChild;
    private View mPhotoViewContainer;
    private ImageView mPhotoView;
    private ImageView authorimage;
    /**
     * Set to true in onCreateView. While true the photo height comes from the photo width and the
     * gap fill depends on the scroll position; while false the gap fill is always shown.
     */
    private boolean mHasPhoto;
    /**
     * Recomputed on every scroll event: true once the header has moved over the photo.
     * setActionBarTranparentColor reads it to show or hide the action bar.
     */
    private boolean isActionBarVisible;
    private View mHeaderShadow;
    /**
     * Pixel metrics shared by the layout-listener methods and onScrollChanged: the clearance is
     * the action bar height minus the header content's top padding, the photo height is derived
     * from the photo width, and the header height is the measured header content.
     */
    private int mHeaderTopClearance;
    private int mPhotoHeightPixels;
    private int mHeaderHeightPixels;
 private boolean isVideoAvailable;
    private int mSessionColor;
    /**
     * Elevation the header reaches once it fully covers the photo; onScrollChanged scales it by a
     * fraction between 0 and 1.
     */
    private float mMaxHeaderElevation;
    /**
     * Pinch-zoom state: the ratio and the finger distance at the moment the second finger went
     * down, so each move scales from that starting point instead of compounding.
     */
    private float mBaseRatio;
    /**
     * True once the page became hidden and sent its ping; onDestroyView sends one only while this
     * is false.
     */
    private boolean isPingEventSent;
    private int mBaseDist;
    /**
     * Text ratio added to 13 sp for every paragraph, so the default 1 gives 14 sp. onCreateView
     * replaces it with the saved value for the current language.
     */
    private float mRatio =1f;

    private User mUser;



    /**
     * Article video address, mobile first and web second, handed to loadModifiedUrl when imageTag
     * is tapped.
     */
    private String akamaiVideoUrl;
    /**
     * Main image chosen by the mobile, web and thumbnail fallback in createUIElements; it is also
     * passed to the comment screen and the audio dialog.
     */
    private String imageUrl;

    /**
     * Elevation helper; hasLPreviewAPIs decides between setting real elevation and fading the
     * drawn header shadow.
     */
    private LPreviewUtilsBase mLPreviewUtils;
    private Typeface mTypeface;
    /**
     * Gap-fill state from the previous scroll event, so the scale animation starts only when the
     * state flips.
     */
    private boolean mGapFillShown;
    private View mDetailsContainer;
    private ViewGroup mRootView ;
    private String articleUrl;
    /**
     * Copy of the message map that arrived with the fromNet key; getNetworkError renders its
     * stored article when the network request for this page then fails.
     */
    private HashMap<String,Object> mHashMap;
    /**
     * Every paragraph text view created so far; pinch zoom and setUserVisibleHint resize all of
     * them together.
     */
    private ArrayList<TextView> textViewList;
    /**
     * Set when the moods reply carries user_mood; postMood then sends through MMApp.postMood
     * instead of MMApp.postComments.
     */
    private boolean isUserCommented =false;
    private TextView mTitle,dateTextView,authorDesigantionTextView,authorTextView,imageCount,pageCount,infoTextView,
            unableText,web_exclusive;
    private View nativeadView;
    private RelativeLayout progressBarRelative,literatureRel;
    private LinearLayout mLinearAuthorDetail,infoLinear,layoutBeforeLoading;
    private ImageButton imageInfoButton;
    /**
     * Set once an article reply for this page has been rendered.
     */
    boolean isApiCalled = false;
    private LinearLayout linearMobvistaContainer;
    private LinearLayout linearTaboolaContainer;
    /**
     * Starts at -1 and onCreate increments it, so it reads 0 after the first creation.
     */
    int isApiChecked = -1;
    /**
     * Chooses what the global layout listener does: true recomputes header and photo sizes, false
     * collapses them. createUIElements clears it for book articles.
     */
    boolean isSetGlobalListner = true;
    /**
     * Read from the origin argument; sendLensEventForArticleViewed uses it to label the page's
     * source.
     */
    boolean isNotificationHub;
    boolean isSystemFont;

    /**
     * Photo list handed to ImageViewerActivity, filled in createUIElements from the article's
     * extra photos plus the video and main-image entries.
     */
    private ArrayList<MorePhoto> morePhotosMain;
    private ArrayList<TagBean> tagBeanArrayList;
    /**
     * Next article shown as a teaser card at the bottom; null when the shorter newInstance built
     * this page.
     */
    private Article articleNext;
    /**
     * Carousel items, with the primary image inserted first whenever the reply has any carousel
     * entries; cleared and rebuilt on every rendered reply.
     */
    private ArrayList<Carousel> carouselArrayList;
    /**
     * Article count of the channel, shown as the second number of the page counter.
     */
    private int size;
    private ImageView ratingImageView;

    /**
     * Widget returned by loadTaboolaUI, filled by loadTaboolaView the first time the bottom of the
     * page is reached.
     */
    private TaboolaWidget mTaboolaView;




    private MySpinner spinner;
    /**
     * One map per mood, with keys ending in the mood number such as mood_count_2 and
     * mood_percentage_2, plus the user's own mood under userMood; it feeds both the spinner
     * adapter and setButton.
     */
    private ArrayList<HashMap<String, String>> ratingArray;
    private SpinnerAdapter ratingAdapter;
    /**
     * Serialized article reply; getSaveDetails joins it with the title and URL, and
     * onHttpResponseReceived stores it in the local database.
     */
    private String json;

    private View unableView;
    /**
     * True when the page became visible before its article arrived; the reply handlers then send
     * the viewed event once the article is rendered.
     */
    private boolean isTrackAttemptFailed;
    private ImageView imageTag;
    private LinearLayout linearContainer;


    private ArticleDetail mArticleDetail;
    private String lastModified;
    private Button ratingSpinnerButton;
 /**
  * Start of the current visible period in milliseconds; 0 means no period is open, and
  * sendPingEvent then sends nothing.
  */
 private long startTime;
    private long stopTime;
    private boolean stop=false;
    private String lang;
    /**
     * Article body split into paragraphs, handed to the host's audio dialog.
     */
    private String[] AudioArray;
    /**
     * Gallery items from parseGallaryObjects; tapping the header photo, the image count or the
     * info strip opens them in the slideshow viewer.
     */
    ArrayList<SlideshowArticle_> mSlides;
    private String articleLabel, channelClicked;
    String videoid;
    String youTubePosterImage;
    /**
     * Separator used to split the body into paragraphs, set to the closing paragraph tag in
     * loadPage.
     */
    private String videoImage,splitString;
    String articleDetailTitle,shareUrl;
    ImageView youtubeicon;
    Button technicalSpecButton;
    ArrayList<FasttrackSpecification> fasttrackSpecifications;
    private TextToSpeechFragment audioFragment;
    private FloatingActionMenu fab;
    private FloatingActionButton fabShare;
    private FloatingActionButton fabComment;
    private FloatingActionButton fabAudio;
    /**
     * True while the audio dialog has hidden the floating menu; scroll handling leaves the menu
     * hidden until getAlertStatus clears this.
     */
    private boolean fabShowing=false;
    /**
     * Web views created for ad parameters; onResume and onPause forward their lifecycle to each
     * one.
     */
    private List<WebView> webViews;

    Boolean isNativeadsadded =false;


    /**
     * Number of paragraphs in the current body; items whose paragraph number is greater than this
     * are appended after the text.
     */
    int paraGraphLength;
    /**
     * Banner views returned by addtoBAnnerAds and addtoBAnnerAds2; onTouch(boolean) pauses and
     * resumes both.
     */
    private AdView mAdView, mAdView2;
    private ProgressBar mProgressBarAds;
    private ProgressBar progressBar;
    private int totalScrollViewHeight;
    ViewTreeObserver vto;
    /**
     * Deepest reading position seen, as a percentage of the scroll content height; onScroll raises
     * it and sendPingEvent reports it.
     */
    private double finalDepthValue = 0.0;


    public HashMap<Integer, Boolean> nativePositions = new HashMap<>();
    /**
     * Keyed by page position: an entry means the Taboola feed was already requested for that
     * position, so onScrollBottomReached asks only once.
     */
    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap<>();


    /**
     * Reset to false at the start of each render and checked before the related block is added.
     */
    private boolean isRelatedAdded = false;

    /**
     * Weak references to the host activity and its application context, used to build views and
     * intents; onDestroy clears both.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;


    /**
     * Darkens a colour by the scale factor and keeps its alpha: red 200, green 100 and blue 0
     * become 130, 65 and 0.
     */
    private static int scaleColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        float sfactor = SESSION_BG_COLOR_SCALE_FACTOR;
        r = Math.round(r * sfactor);
        g = Math.round(g * sfactor);
        b = Math.round(b * sfactor);
        return Color.argb(Color.alpha(color), r, g, b);
    }
    private static int scaleSessionColorToDefaultBG(int color) {

        return scaleColor(color);
    }
    /**
     * Returns the theme's action bar height in pixels, truncated to int, or 0 when the context,
     * theme or attribute array is missing. recycle returns the TypedArray to its pool after the
     * single read.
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
     * Maps value linearly onto min..max without clamping: value 397 with min 337 and max 457 gives
     * 60 / 120 = 0.5, and values outside the range give less than 0 or more than 1. Equal bounds
     * throw, which onScrollChanged avoids by skipping the call when the header clearance is 0.
     */
    private static float getProgress(int value, int min, int max) {
        if (min == max) {
            throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min + ")");
        }

        return (value - min) / (float) (max - min);
    }

    /**
     * Builds "shareUrl<>title" from the title view's tag and text for openShareDialog, which
     * splits it back on "<>". Any exception, such as a missing tag because no share URL has been
     * set yet, yields an empty string, and then nothing is shared.
     */
    public String getNewsShare() {

        String urlTitle = "";
        try {
            if (mTitle!= null) {
                //string modification requires to remove Bold tags
                urlTitle = mTitle.getText().toString().replace("<b>", "");
                urlTitle = urlTitle.replace("</b>", "");
                urlTitle = mTitle.getTag().toString()+"<>"+urlTitle ;
            }

        }catch (Exception ex){ex.printStackTrace(); return "";}
        return urlTitle;
    }
    /**
     * Returns json, title and article URL joined by "<><>" with bold tags removed, or an empty
     * string while no article JSON is held.
     */
    public String getSaveDetails() {

        // The joined string is built apart from json, so each call gives the same result.
        if(json!=null){
            String details = json + "<><>" + mTitle.getText().toString()+ "<><>" + articleUrl;
            details = details.replace("<b>", "");
            details = details.replace("</b>", "");


            return details;
        }
        else
            return "";
    }
    public ArrayList<TagBean> getTagArray() {
        return tagBeanArrayList;
    }


    /**
     * Builds a page with every argument, including the next article for the teaser card;
     * articleNext goes in through putSerializable, so Article has to be Serializable.
     */
    public static DetailNewsFragment newInstance(int position, String channel, String articleUrl, int channelSize,
                                                 Article articleNext,
                                                 boolean isTopLevel, String articleLabel) {
        DetailNewsFragment b = new DetailNewsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(LABEL, articleLabel);
        args.putInt(CHANNEL_SIZE, channelSize);
        args.putString(CHANNEL_CLICKED, channel);
        args.putString(ARTICLE_URL, articleUrl);
        args.putBoolean(ORIGIN, isTopLevel);
        args.putSerializable(ARTICLE_NEXT, articleNext);
        b.setArguments(args);

        return b;
    }
    /**
     * Shorter factory without a label or next article: onCreateView then reads a null label,
     * articleNext stays null and no teaser card is added.
     */
    public static DetailNewsFragment newInstance(int position, String channel,String articleurl,int articlessize,boolean isTopLevel) {
        DetailNewsFragment b = new DetailNewsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putInt(CHANNEL_SIZE, articlessize);
        args.putString(CHANNEL_CLICKED, channel);
        args.putString(ARTICLE_URL, articleurl);
        args.putBoolean(ORIGIN, isTopLevel);
        b.setArguments(args);

        return b;
    }

    /**
     * Prepares state that onCreateView relies on: the weak references, the header elevation and
     * colour, and the empty photo, carousel and tag lists that later renders clear and refill.
     * getActivity is dereferenced directly, so the fragment must already be attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        isApiChecked++;
        isSetGlobalListner =true;
        activityWeakReference = new WeakReference<>(getActivity());
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        webViews = new ArrayList<>(3);

        // Registers this page for the base class's Taboola load callbacks, which hide the ad
        // progress bar.
        setOnTaboolaLoadlistener(this);
        mLPreviewUtils = LPreviewUtils.getInstance(activityWeakReference.get());
        mMaxHeaderElevation = getResources().getDimensionPixelSize(
                R.dimen.session_detail_max_header_elevation);


        mSessionColor = ContextCompat.getColor(getActivity(), R.color.bg_color);

      textViewList = new ArrayList<TextView>();
        morePhotosMain = new ArrayList<MorePhoto>();
        carouselArrayList = new ArrayList<Carousel>();
        tagBeanArrayList = new ArrayList<TagBean>();
        nativePositions.clear();

    }

    /**
     * Runs on every layout pass of the scroll view: it resizes the header for a normal article, or
     * collapses photo and header once isSetGlobalListner has been cleared for a book article.
     * onDestroy removes it from the tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener
            = () -> {
            if(isSetGlobalListner)
                recomputePhotoAndScrollingMetrics();
            else
                removePhotoAndTitle();
    };

/**
 * Comma-joined tag names, cached by getTagList after the first non-empty build.
 */
String tagNames = null;

    // Rating selection: posts the mood for a logged-in user, otherwise asks to log in first
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        // index is 0-based, so index + 1 is the mood number sent, 1 to 5. The number is stored
        // before the login prompt, so checkFunction can still post it when login returns.
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
            try {
                if (MMApp.get().isInternetPresent()) {
                    mUser = MMApp.get().getUser_2();
                    if (mUser != null) {
                        cickedPosition = "" + (index + 1);
                        postMood(cickedPosition);
                    } else {
                        cickedPosition = "" + (index + 1);
                        showLoginAlert();
                    }
                } else {
                    // Offline: only a toast is shown and nothing is posted.
                    Toast.makeText(contextWeakReference.get(),
                            getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Opens the image viewer on the tapped photo. The view tag holds the photo path set in
     * addToLinearImage; the loop keeps the last matching index in morePhotosMain and falls back to
     * 0 when nothing matches.
     */
    View.OnClickListener onclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int positionPic = 0;
            for(int i = 0; i<morePhotosMain.size(); i++){
                if(morePhotosMain.get(i).getPhotoPathMob().equals(v.getTag().toString())){
                    positionPic = i;

                }
            }
            Intent intent = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("imagesArrayList", morePhotosMain);
            intent.putExtra(KEY_POSITION, positionPic);
            startActivity(intent);
        }
    };

    /**
     * Opens a web promo: the tag holds the target URL set in addtoLinearWebPromo, passed to
     * SpecialPromoActivity with type web.
     */
    View.OnClickListener webonclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String url = v.getTag().toString();
            if(url!=null){
                Intent i = new Intent(getActivity(),SpecialPromoActivity.class);
                i.putExtra("type","web");
                i.putExtra("url",url);
                startActivity(i);
            }

        }
    };


    /**
     * Opens an image promo: the tag holds the image URL set in addtoLinearImagePromo, passed to
     * SpecialPromoActivity with type image.
     */
    View.OnClickListener imageonclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("hai",v.getTag().toString());
            Intent i = new Intent(getActivity(),SpecialPromoActivity.class);
            i.putExtra("type","image");
            i.putExtra("imageurl",v.getTag().toString());
            startActivity(i);
        }
    };
    String authorname;

    /**
     * Set when a YouTube entry has a blank paragraph number; the top youtube icon then plays it
     * and its poster may replace the header photo.
     */
    Boolean isYoutubeMainVideo;



    /**
     * Binds the layout, reads the arguments with defaults for a missing bundle, wires click and
     * touch listeners, and ends by calling loadPage, so the article request starts before the view
     * is returned. setupCustomScrolling has to run before the scroll view is used, since it is
     * what assigns mScrollView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        mRatio = MMApp.get().getTextSize(lang);
        mTypeface = MMApp.get().getFont(lang);
        isSystemFont = MMApp.get().getSystemFont();
        isYoutubeMainVideo = false;
        mRootView = (ViewGroup) inflater.inflate(R.layout.detail_news_fragment, container, false);
        // Without arguments: empty channel and URL, label "na", size and position 0, and not from
        // the notification hub.
        channelClicked = (getArguments() != null) ? getArguments().getString("channel_clicked") : "";
        articleUrl = (getArguments() != null) ? getArguments().getString("articleUrl") : "";
        articleLabel = (getArguments() != null) ? getArguments().getString("label") : "na";
        size = (getArguments() != null) ? getArguments().getInt("channel_size") : 0;
        position = (getArguments() != null) ? getArguments().getInt("position") : 0;
        isNotificationHub = getArguments() != null && getArguments().getBoolean("origin");
        try {
            // The bundle is not null-checked here; any failure, a missing bundle included, is
            // caught and leaves articleNext null.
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
        // Only the "us" locale gets the audio button.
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
        action_bar = mRootView.findViewById(R.id.action_bar);
        // The action bar starts hidden; setActionBarTranparentColor shows it once
        // isActionBarVisible turns true.
        action_bar.setBackgroundColor(mSessionColor);
        action_bar.setVisibility(View.GONE);
        mHeaderShadow = mRootView.findViewById(R.id.header_shadow);
        mTitle = (TextView) mRootView.findViewById(R.id.session_title);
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
        // The counter is 1-based: position 0 of 12 articles reads "1 of 12".
        pageCount.setText((position + 1) + " of " + size);

        fab = (FloatingActionMenu) mRootView.findViewById(R.id.fab);
        // Hidden here without animation and shown with animation in onActivityCreated.
        fab.hideMenuButton(false);

        linearContainer = (LinearLayout) mRootView.findViewById(R.id.linearContainer);
        // Both containers send touches to onTouch, which turns two-finger gestures into text zoom.
        linearContainer.setOnTouchListener(this);
        linearNextContainer = (LinearLayout) mRootView.findViewById(R.id.linearNextContainer);
        linearNextContainer.setOnTouchListener(this);
        linearMobvistaContainer = (LinearLayout) mRootView.findViewById(R.id.linearMobVistaContainer);
        linearTaboolaContainer = (LinearLayout) mRootView.findViewById(R.id.linearTaboolaContainer);
        mProgressBarAds = (ProgressBar) mRootView.findViewById(R.id.progressBarAds);
        // Before API 21 the loading spinner is tinted through a DrawableCompat wrapper; newer
        // versions take a SRC_IN colour filter directly.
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
        // The photo container's background is the session colour darkened to 65 percent.
        mPhotoViewContainer.setBackgroundColor(scaleSessionColorToDefaultBG(mSessionColor));

        mHasPhoto = true;

        // Views related to "Unable to load" when articles are fetching
        unableView = mRootView.findViewById(R.id.unable_to_load_view);
        unableText = (TextView) mRootView.findViewById(R.id.nonews);
        // Content starts visible and the error view hidden; the reply handlers show unableView if
        // loading fails.
        mScrollViewChild.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        unableView.setVisibility(View.GONE);
        loadPage();

        ratingSpinnerButton.setText("0%");
        // The percentage button opens the mood spinner, which exists only after a moods reply or
        // the fallback has built it.
        ratingSpinnerButton.setOnClickListener(view -> {
            if (spinner != null)
                spinner.performClick();
        });


        return mRootView;

    }






    /**
     * Starts the login flow with the name "postMood"; onActivityResult receives that name in the
     * funtioname extra, and checkFunction then replays the pending rating.
     */
    private void showLoginAlert() {
        Utils.gotoSSO("postMood", getActivity());
    }

    /**
     * Sends the chosen mood with the article URL in Base64 and the user's token as a Bearer
     * header. A user who already has a mood on record goes through MMApp.postMood, others through
     * MMApp.postComments, both tagged "postMood" with this fragment as sender so the result
     * handlers can match it. Tracking runs right after sending, whatever the result, and needs
     * getmArticleDetail to be non-null.
     */
    private void postMood(String position) {

        if (MMApp.get().isInternetPresent()) {
            if (mUser != null) {
                cickedPosition = position;
                Map<String, String> params = new HashMap<>();
                params.put("news_url", getBase64(articleUrl));
                params.put("mood", "" + position);
                params.put("app_id", "APP_ID_PLACEHOLDER");
                params.put("device_type", "ANDROID");
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + mUser.getId_token());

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
            Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Replays an action after login; only "postMood" is handled, compared case-insensitively, and
     * only while a mood number is still pending.
     */
    private void checkFunction(String functionName) {
        if (functionName.equalsIgnoreCase("postMood")) {
            if (cickedPosition != null) {
                postMood(cickedPosition);
            }
        }
    }




    /**
     * The user is refreshed before replaying, since postMood sends nothing while mUser is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.hasExtra("funtioname") && data.getStringExtra("funtioname") != null) {
            mUser = MMApp.get().getUser_2();
            String functionName = data.getStringExtra("funtioname");
            if (functionName != null) {
                checkFunction(functionName);
            }
        }
    }

    /**
     * A 200 or 201 status for this fragment's postMood reloads the moods, so the spinner shows the
     * new averages and the user's choice. The response is cast to Integer; anything else throws
     * and is caught.
     */
    @Subscribe
    public void onHttpCommentPostSuccess(VolleyCommentSuccess response) {
        try {
            if (response.mCalledCase.equals("postMood") && response.sender.equals(this)) {
                int statusCode = (Integer) response.response;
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
     * Opens the comment screen with the title, image, author, URL and share URL. encodedtitle is
     * Utils.getHash of the last path segment: for "a/b/story-1" that is the hash of "story-1", and
     * it stays null when the URL has no slash. The screen opens only while the error view is
     * hidden.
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

        if (unableView.getVisibility() != View.VISIBLE) {
            startActivity(intent);
        }

    }

    /**
     * Requests the mood averages for the article URL encoded in Base64, with "Bearer token" when
     * logged in and a bare "Bearer" otherwise. Each call builds fresh listeners: the reply is
     * parsed by createMyReqSuccessListener and failures fall back to zero counts in
     * createMyReqErrorListener.
     */
    private void loadMoods(String url) {
        if (url != null) {
            String url_ = "https://ireact.news.example/moods?news_url=" + getBase64(url);

            HashMap<String, String> headers = new HashMap<>();
            if (mUser != null) {
                headers.put("Authorization", "Bearer" + " " + mUser.getId_token());
            } else {
                headers.put("Authorization", "Bearer");
            }

            CustomComment customComment = new CustomComment(url_, createMyReqSuccessListener(), createMyReqErrorListener(), headers);
            customComment.setTag("loadMoods");
            MySingletonSSO.addToRequestQueue(customComment);

        }
    }

    /**
     * Shows the leading mood on the percentage button: it finds the index with the highest
     * percentage, ties going to the lower index, then shows that percentage and its face. With 10,
     * 40, 40, 5, 5 the running value starts at 10 from map 0, rises to 40 at index 1, and index 2
     * does not beat it, so the button reads "40%" with the second face. The list must be
     * non-empty, as index 0 is read after the loop.
     */
    private void setButton(ArrayList<HashMap<String, String>> arrayList) {

        int value = 0;
        int valuePos = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            HashMap<String, String> hashMap = arrayList.get(i);
            // Only the first map holds mood_percentage_1, so this seeds the running maximum from
            // mood 1 on the first pass and leaves it alone afterwards.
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
        HashMap<String, String> hashMap = arrayList.get(valuePos);
        // The map at the winning index must carry the key for that index's mood; otherwise the
        // button keeps its previous text and face.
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

	// Builds the listener that parses the mood ratings from the response
	private Response.Listener<JSONObject> createMyReqSuccessListener() {
		return response -> {
			try {
				// Nothing runs once the fragment is detached, since building the spinner needs the
				// root view and resources.
				if (isAdded()) {
					if (ratingArray != null) {
						ratingArray.clear();
					}
					try {
						String userMood = "";
						// A user_mood entry marks that this user has rated, which switches
						// postMood to the update call. If the entry is not an object,
						// getJSONObject throws and the flag is set back to false.
						if (response.has("user_mood")) {
							isUserCommented = true;
							try {
								if (response.get("user_mood") != null) {
									JSONObject jsonMood = response
											.getJSONObject("user_mood");
									if (jsonMood.has("mood")) {
										userMood = jsonMood.getString("mood");
									}
								}

							} catch (JSONException e) {
								isUserCommented = false;
							}
						}

						// Each mood is added only when both its count and percentage are present,
						// in order 1 to 5, and userMood is copied into every map so the dropdown
						// can highlight the user's row.
						if (response.has("average_mood")) {
							JSONObject jsonObject = response.getJSONObject("average_mood");
							// load data back to arraylist
							if (ratingArray != null) {
								ratingArray.clear();

								if (jsonObject.has("mood_count_1") && jsonObject.has("mood_percentage_1")) {
									HashMap<String, String> map = new HashMap<>();
									map.put("mood_count_1", jsonObject.getString("mood_count_1"));
									map.put("mood_percentage_1", jsonObject.getString("mood_percentage_1"));
									map.put("userMood", userMood);
									ratingArray.add(map);
								}
								if (jsonObject.has("mood_count_2") && jsonObject.has("mood_percentage_2")) {
									HashMap<String, String> map = new HashMap<>();
									map.put("mood_count_2", jsonObject.getString("mood_count_2"));
									map.put("mood_percentage_2", jsonObject.getString("mood_percentage_2"));
									map.put("userMood", userMood);
									ratingArray.add(map);
								}
								if (jsonObject.has("mood_count_3") && jsonObject.has("mood_percentage_3")) {
									HashMap<String, String> map = new HashMap<>();
									map.put("mood_count_3", jsonObject.getString("mood_count_3"));
									map.put("mood_percentage_3", jsonObject.getString("mood_percentage_3"));
									map.put("userMood", userMood);
									ratingArray.add(map);
								}
								if (jsonObject.has("mood_count_4") && jsonObject.has("mood_percentage_4")) {
									HashMap<String, String> map = new HashMap<>();
									map.put("mood_count_4", jsonObject.getString("mood_count_4"));
									map.put("mood_percentage_4", jsonObject.getString("mood_percentage_4"));
									map.put("userMood", userMood);
									ratingArray.add(map);
								}
								if (jsonObject.has("mood_count_5") && jsonObject.has("mood_percentage_5")) {
									HashMap<String, String> map = new HashMap<>();
									map.put("mood_count_5", jsonObject.getString("mood_count_5"));
									map.put("mood_percentage_5", jsonObject.getString("mood_percentage_5"));
									map.put("userMood", userMood);
									ratingArray.add(map);
								}


							}
						}
						// The spinner is built only with a loaded typeface; an empty array, as
						// when the reply has no average_mood, leaves it unbuilt.
						if (ratingArray != null &&!ratingArray.isEmpty()) {
							if(mTypeface!=null) {
								ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
								spinner = mRootView
										.findViewById(R.id.ratingSpinner);
								spinner.setAdapter(ratingAdapter);
								spinner.setSelection(Integer.MIN_VALUE,false);
								spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
								setButton(ratingArray);
							}
						}
					} catch (JSONException e) {
						// A malformed average_mood falls back to five zeroed moods.
						createMoods();
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		};
	}

	/**
	 * Fills five zero-valued moods with an empty userMood and rebuilds the spinner, so the control
	 * still opens and reads "0%" with the first face.
	 */
	public void createMoods(){
		if (ratingArray != null){
			ratingArray.clear();
			HashMap<String, String> map = new HashMap<>();
			map.put("mood_count_1", "0");
			map.put("mood_percentage_1", "0");
			map.put("userMood", "");
			ratingArray.add(map);

			HashMap<String, String> map1 = new HashMap<>();
			map1.put("mood_count_2", "0");
			map1.put("mood_percentage_2", "0");
			map1.put("userMood", "");
			ratingArray.add(map1);

			HashMap<String, String> map2 = new HashMap<>();
			map2.put("mood_count_3", "0");
			map2.put("mood_percentage_3", "0");
			map2.put("userMood", "");
			ratingArray.add(map2);

			HashMap<String, String> map3 = new HashMap<>();
			map3.put("mood_count_4", "0");
			map3.put("mood_percentage_4", "0");
			map3.put("userMood", "");
			ratingArray.add(map3);

			HashMap<String, String> map4 = new HashMap<>();
			map4.put("mood_count_5", "0");
			map4.put("mood_percentage_5", "0");
			map4.put("userMood", "");
			ratingArray.add(map4);

		}

		if (ratingArray !=null && !ratingArray.isEmpty()) {
			if(mTypeface!=null) {
				ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
				spinner = mRootView
						.findViewById(R.id.ratingSpinner);
				spinner.setAdapter(ratingAdapter);

				spinner.setSelection(Integer.MIN_VALUE,false);
				spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
				setButton(ratingArray);
			}
		}
	}

	@Subscribe
	public void onFailureReceived(VolleyCommentRequestFailed inBound) {
		try {
			VolleyError error = inBound.error;
			String calledFrom = inBound._calledCase;
			Object sender = inBound.sender;
			// Only "postMood" events sent by this fragment are handled, so other instances
			// subscribed to the same bus ignore each other's results. A null sender ends in the
			// NullPointerException catch, and any other status code is ignored silently.
			if (calledFrom != null && calledFrom.equals("postMood") && sender.equals(this)) {
				if (error.networkResponse == null) {
					Toast.makeText(contextWeakReference.get(), "Unable to post your rate.",Toast.LENGTH_SHORT).show();
				} else if (error.networkResponse.statusCode == 201) {
					loadMoods(articleUrl);
					Toast.makeText(contextWeakReference.get(),"Successfully posted your rating.",Toast.LENGTH_SHORT).show();
				} else if (error.networkResponse.statusCode == 400) {
					Toast.makeText(contextWeakReference.get(), "Unable to post your rate.",Toast.LENGTH_SHORT).show();
				} else if (error.networkResponse.statusCode == 409) {
					Toast.makeText(contextWeakReference.get(), "Already rated",Toast.LENGTH_SHORT).show();
				}else if (error.networkResponse.statusCode == 403) {
					Toast.makeText(contextWeakReference.get(), R.string.comment_blocked,Toast.LENGTH_SHORT).show();
				}
			}
		}catch (NullPointerException npe){
			npe.printStackTrace();
		}
	}

	// Builds the listener that falls back to empty mood ratings when the request fails
	private Response.ErrorListener createMyReqErrorListener() {
		return error -> {
			if (isAdded()) {
				if (ratingArray != null) {
					ratingArray.clear();
					// These maps carry no userMood key, so no dropdown row is highlighted;
					// setButton runs before the adapter here and shows "0%" with the first face.
					HashMap<String, String> map = new HashMap<>();
					map.put("mood_count_1", "0");
					map.put("mood_percentage_1", "0");
					ratingArray.add(map);
					HashMap<String, String> map1 = new HashMap<>();
					map1.put("mood_count_2", "0");
					map1.put("mood_percentage_2", "0");
					ratingArray.add(map1);
					HashMap<String, String> map2 = new HashMap<>();
					map2.put("mood_count_3", "0");
					map2.put("mood_percentage_3", "0");
					ratingArray.add(map2);
					HashMap<String, String> map3 = new HashMap<>();
					map3.put("mood_count_4", "0");
					map3.put("mood_percentage_4", "0");
					ratingArray.add(map3);
					HashMap<String, String> map4 = new HashMap<>();
					map4.put("mood_count_5", "0");
					map4.put("mood_percentage_5", "0");
					ratingArray.add(map4);

					if (ratingArray !=null && !ratingArray.isEmpty()) {
						if(mTypeface!=null) {
							setButton(ratingArray);
							ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
							spinner = mRootView
									.findViewById(R.id.ratingSpinner);
							spinner.setAdapter(ratingAdapter);
							spinner.setSelection(Integer.MIN_VALUE,false);
							spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
						}
					}
				}
			}
		};
	}

	/**
	 * Encodes the text's UTF-8 bytes as Base64 on a single line because of NO_WRAP: "ab" becomes
	 * "YWI=". A null argument throws at getBytes, so callers must pass a non-null URL.
	 */
	private String getBase64(String oauthtoken){
		byte[] data = null;
		try {
			data = oauthtoken.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/**
	 * Removes the layout listener from a live observer, using the older method name before API 16,
	 * and then clears views, lists and references. Bus events already stopped at onStop, which
	 * runs before this; anything else calling in afterwards meets null fields.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			vto = mScrollView.getViewTreeObserver();
			if(vto != null){
				if (vto.isAlive()) {
					if (Build.VERSION.SDK_INT < 16) {
						vto.removeGlobalOnLayoutListener(mGlobalLayoutListener);
					} else {
						vto.removeOnGlobalLayoutListener(mGlobalLayoutListener);
					}
				}

				vto = null;
			}
		} catch (Exception e) {
		   e.printStackTrace();
		}

		mGlobalLayoutListener = null;
		technicalSpecButton = null;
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
		authorDesigantionTextView = null;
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
		webViews = null;

	}

	/**
	 * Shows the loading views and asks MMApp for the article with this page's position and the
	 * type "detail_fragment_web"; the bus handlers accept replies only with that same position and
	 * type. The retry button calls this again.
	 */
	private void loadPage() {
		progressBarRelative.setVisibility(View.VISIBLE);
		layoutBeforeLoading.setVisibility(View.VISIBLE);

		splitString = "</p>";
		String currentPos = String.valueOf(position);
		MMApp.get().callArticleDetailFromDatabase(articleUrl, lang,
				currentPos, channelClicked, "detail_fragment_web");
	}

	/**
	 * When the network request for this page fails, renders the copy that getArticleDetail stored
	 * in mHashMap, if it came with fromNet and an article. With no stored map the error view
	 * appears, with the no-internet text when offline; a stored map without those keys leaves the
	 * page as it is.
	 */
	@Subscribe
	public void getNetworkError(VolleyRequestFailed  bus) {
		try {
			if ((bus._currentPos == position)
					&& bus._type.equals("detail_fragment_web")) {
				if (progressBarRelative != null) {
					progressBarRelative.setVisibility(View.GONE);
				}
				if (layoutBeforeLoading != null) {
					layoutBeforeLoading.setVisibility(View.GONE);
				}

				// Load the article details from the stored response
				if (mHashMap != null) {
					if (mHashMap.containsKey("fromNet")) {
						if (mHashMap.containsKey("article")) {
							json = (String) mHashMap.get("article");
							Gson gson = new Gson();
							ArticleDetailMainObject mainObject = gson
									.fromJson(json, ArticleDetailMainObject.class);
							ArticleDetail articleDetail = mainObject
									.getArticle();
							setFasttrackSpec(mainObject);
							MMApp.setHyperlinkString(articleDetail.getLinks());
							carouselArrayList.clear();
							// The primary image leads the carousel only when the reply has
							// carousel entries; with none, the list stays empty.
							if (mainObject.getCarousel().size() > 0) {
								try {
									Carousel carousel = new Carousel();
									carousel.setType("Image");
									carousel.setTitle("");
									carousel.setDescription(getPrimaryImageDes(articleDetail));
									carousel.setMobVideoPath("");
									carousel.setVideoPreviewImage("");
									carousel.setPath(getPrimaryImageurl(articleDetail));
									carouselArrayList.add(carousel);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
							carouselArrayList.addAll(mainObject.getCarousel());
							createUIElements(mainObject);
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
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns the detail stored by createUIElements, or null before the first render.
	 */
	public ArticleDetail getmArticleDetail() {
		if (mArticleDetail != null) {
			return mArticleDetail;
		}
		return null;
	}

	/**
	 * Joins the article's tag names with commas, for example "a,b,c", and caches the result in
	 * tagNames. With no tags it returns null and tries again on the next call; with no article yet
	 * it returns null.
	 */
	public String getTagList() {
		if (tagNames != null) {
			return tagNames;
		} else {
			if (mArticleDetail != null) {
				ArrayList<TagBean> tagBeanArrayList = mArticleDetail.getTags();
				if (tagBeanArrayList != null) {
					if (tagBeanArrayList.size() > 0) {
						tagNames = "";
						for (int i = 0; i < tagBeanArrayList.size(); i++) {
							if (i == (tagBeanArrayList.size() - 1)) {
								tagNames = tagNames
										+ tagBeanArrayList.get(i)
										.getTagName();
							} else {
								tagNames = tagNames
										+ tagBeanArrayList.get(i)
										.getTagName() + ",";
							}
						}
					}

				}
				return tagNames;
			} else {
				return null;
			}

		}

	}

	/**
	 * Picks the first usable image: mobile, then web when mobile is null or empty, then the
	 * thumbnail. A null web image after an empty mobile one stays null; the thumbnail is used only
	 * when web is empty, or when mobile and web are both null.
	 */
	private String getPrimaryImageurl(ArticleDetail articleDetail) {
		String primaryImageUrl = articleDetail.getImgMob();

		// Falls back from Image Mob to Image Web to Thumbnail
		if (primaryImageUrl != null) {
			if (primaryImageUrl.equals("")) {
				// image mob is empty String
				// Get the Image Web
				primaryImageUrl = articleDetail.getImgWeb();
				if (primaryImageUrl != null && primaryImageUrl.equals("")) {
					// Image web is empty String
					// Get Thumbnail Image
					primaryImageUrl = articleDetail.getThumbnail();
				}
			}
		} else {
			// Image mob is missing
			// Get the Image Web
			primaryImageUrl = articleDetail.getImgWeb();
			if (primaryImageUrl != null) {
				if (primaryImageUrl.equals("")) {
					// Image web is empty String
					// Get Thumbnail Image
					primaryImageUrl = articleDetail.getThumbnail();
				}
			} else {
				// Image web is missing
				// Get Thumbnail Image
				primaryImageUrl = articleDetail.getThumbnail();
			}
		}
		return primaryImageUrl;
	}



	/**
	 * Renders one paragraph of HTML as a link-aware text view. The split on "</p>" leaves each
	 * paragraph starting with "<p>", which is removed first; list items become bullets ending in a
	 * line break, and any later "<p>" becomes "<br/>". The first paragraph gets a 30 pixel top
	 * margin and the rest 45. The view id is the paragraph index, and the view joins textViewList
	 * so pinch zoom resizes it.
	 */
	private void addToLinearTextView(int index, String HtmlString) {


		/**
		 * Creates a text view for the HTML text
		 * and adds it to the linear layout
		 */
		HtmlString = HtmlString.replaceFirst("<p>", "");
		// For "<ul><li>One</li></ul>" this yields "<ul>&#8226;One<br></ul>".
		HtmlString = HtmlString.replace("<li>", "&#8226;");
		HtmlString = HtmlString.replace("</li>", "<br>");

		// Views are built only while attached, since the activity reference and resources are
		// needed.
		if (isAdded()) {

			final TextViewFixTouchConsume textview = new TextViewFixTouchConsume(
					activityWeakReference.get());

			if (mTypeface != null) {
				textview.setTypeface(mTypeface);
			}
			textview.setPadding(0, 0, 0, 0);
			textview.setIncludeFontPadding(false);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			if(index==0) {

				lp.setMargins(0, 30, 0,0);
			}
			else
			{
				lp.setMargins(0, 45, 0,0);
			}

			textview.setLayoutParams(lp);
			textview.setId(index);



			textview.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));


			// makes all your links clickable
			textview.setMovementMethod(LinkMovementMethod.getInstance());
			HtmlString = HtmlString.replace("<p>","<br/>").trim();
			textview.setText(Html.fromHtml(HtmlString));
			// Size is 13 sp plus the current ratio, the same formula the pinch handler and
			// setUserVisibleHint use.
			textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);

			textview.setLinkTextColor(ContextCompat.getColor(getActivity(),R.color.blue));
			// This second movement method replaces the LinkMovementMethod set a few lines earlier.
			textview.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

			// On a link tap, the share URL and the article's link list are published through MMApp
			// before the movement method handles the click; returning false lets the event
			// continue to it.
			textview.setOnTouchListener((v, event) -> {

				try{
					if (textview.getlinkHit())
					{
						MMApp.setHyperlinkRefURL(shareUrl);
						MMApp.setHyperlinkString(mArticleDetail.getLinks());

					}
				}

				catch (Exception e){

					e.printStackTrace();
				}

				return false;
			});

			textViewList.add(textview);
			linearContainer.addView(textview);


		}

	}
	/**
	 * Same as addToLinearTextView for an ad parameter's text link, except the text is black, every
	 * paragraph gets a 30 pixel margin, only the first "<p>" is removed, and a link tap publishes
	 * strLinks instead of the article's links.
	 */
	private void addToLinearTextAdParam(int index, String HtmlString,String strLinks) {


		/**
		 * Creates a text view for the HTML text
		 * and adds it to the linear layout
		 */
		HtmlString = HtmlString.replaceFirst("<p>", "");


		if (isAdded()) {

			final TextViewFixTouchConsume textview = new TextViewFixTouchConsume(
					activityWeakReference.get());

			if (mTypeface != null) {
				textview.setTypeface(mTypeface);
			}
			textview.setPadding(0, 0, 0, 0);
			textview.setIncludeFontPadding(false);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			lp.setMargins(0, 30, 0,0);
			textview.setLayoutParams(lp);
			textview.setId(index);



			textview.setTextColor(Color.BLACK);


			// makes all your links clickable
			textview.setMovementMethod(LinkMovementMethod.getInstance());
			HtmlString = HtmlString.trim();
			textview.setText(Html.fromHtml(HtmlString));
			textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);

			textview.setLinkTextColor(ContextCompat.getColor(getActivity(),R.color.blue));
			textview.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
			String finalStrLinks = strLinks;
			textview.setOnTouchListener((v, event) -> {

				try{
					if (textview.getlinkHit())
					{
						MMApp.setHyperlinkRefURL(shareUrl);
						MMApp.setHyperlinkString(finalStrLinks);

					}
				}

				catch (Exception e){

					e.printStackTrace();
				}

				return false;
			});

			textViewList.add(textview);
			linearContainer.addView(textview);


		}

	}

	/**
	 * Collects every descendant whose tag equals the given tag, depth first; a matching group is
	 * added after the matches found inside it.
	 */
	private static ArrayList<View>getViewsByTag(ViewGroup root, String tag) {

		ArrayList<View> allViews = new ArrayList<View>();

		final int childCount = root.getChildCount();
		for (int i = 0; i < childCount; i++) {

			final View child = root.getChildAt(i);
			if (child instanceof ViewGroup) {
				allViews.addAll(getViewsByTag((ViewGroup) child, tag));
			}

			final Object tagObj = child.getTag();
			if (tagObj != null && tagObj.equals(tag)) {
				allViews.add(child);
			}

		}

		return allViews;
	}

	/**
	 * Adds a tappable video card: a thumbnail with a centred play icon, black 20 pixel bars at top
	 * and bottom, and an optional title overlay. Tapping tracks the view, with the first author
	 * when there is one, and opens YouTubeActivity with the parsed video id. Nothing is added when
	 * strYouTube is null.
	 */
	private void addToLinearYouTube(int index, String strYouTube,String thumbnail, String youtubeName) {

		if (isAdded()) {
			Resources res = getResources();
			int paddindSize = (int) res.getDimension(R.dimen.padding);
			RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());
			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams
					(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			relativeLayout.setLayoutParams(relativeLayoutParams);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) res.getDimension(R.dimen.detail_image_size_youtube));
			// These LinearLayout params replace the RelativeLayout params set just before, fixing
			// the card height to detail_image_size_youtube.
			relativeLayout.setLayoutParams(lp);
			relativeLayout.setPadding(0, 10, 0, 10);

			if (strYouTube != null) {
				String youTubeVideoId = getYouTubeVideoId(strYouTube);

				// Get thumbnail of youtube video



				ImageView relatedNewsImageView;
				relatedNewsImageView = new ImageView(contextWeakReference.get());
				relatedNewsImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Glide shows the placeholder first; a Picasso load then replaces it when a
				// thumbnail or a video id is available.
				Glide.with(contextWeakReference.get()).load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(relatedNewsImageView);

				if (thumbnail != null)
				{
					if (!thumbnail.equals(""))
					{
						Picasso.get()
								.load(thumbnail)
								.config(Bitmap.Config.RGB_565)
								.fit()
								.centerCrop()
								.placeholder(R.drawable.noimage)
								.error(R.drawable.noimage)
								.into(relatedNewsImageView);
					}else{
						// With an empty thumbnail the image comes from the public YouTube
						// thumbnail address for the video id; a null id is formatted as the text
						// "null".
						String imageUrl = String.format(
								"http://img.youtube.com/vi/%s/0.jpg",
								youTubeVideoId);
						if (imageUrl != null) {
							if (!imageUrl.equals("")) {
								Picasso.get()
										.load(imageUrl)
										.placeholder(R.drawable.noimage)
										.error(R.drawable.noimage)
										.into(relatedNewsImageView,new Callback() {
											@Override
											public void onSuccess() {
											}

											@Override
											public void onError(Exception e) {
												Log.e("anu","error:"+e.getMessage());
											}
										});
							}
						}
					}
				}

				relativeLayout.addView(relatedNewsImageView, lp);

				ImageView imvYouTubeIcon = new ImageView(
						contextWeakReference.get());
				RelativeLayout.LayoutParams linearContainerImageViewLayoutParams1 = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

				imvYouTubeIcon
						.setImageResource(R.drawable.you_tube_icon);
				linearContainerImageViewLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

				relativeLayout.addView(imvYouTubeIcon,
						linearContainerImageViewLayoutParams1);

				ImageView imvPlayBar = new ImageView(
						contextWeakReference.get());
				RelativeLayout.LayoutParams linearContainerImageViewPlayBarLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,20);
				linearContainerImageViewPlayBarLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				imvPlayBar.setBackgroundColor(Color.BLACK);

				relativeLayout.addView(imvPlayBar,
						linearContainerImageViewPlayBarLayoutParams1);

				ImageView imvPlaybar1 = new ImageView(
						contextWeakReference.get());
				RelativeLayout.LayoutParams linearContainerImageViewPlayBarLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,20);
				linearContainerImageViewPlayBarLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				imvPlaybar1.setBackgroundColor(Color.BLACK);

				relativeLayout.addView(imvPlaybar1,
						linearContainerImageViewPlayBarLayoutParams2);

				String youtubevideoid = youTubeVideoId;

				relativeLayout
						.setOnClickListener(v -> {

                            ArrayList<Authordetail> authordetails = mArticleDetail.getAuthordetails();

                            String strDate = Utils.getZulu(mArticleDetail.getLastModified());
                            if (authordetails != null)
                            {
                                if (authordetails.size() > 0)
                                {
                                    TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youtubevideoid, "youtube", mArticleDetail.getAuthordetails().get(0).getAuthorname(), strDate,mArticleDetail.getShareUrl());
                                }
                                else
                                {
                                    TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youtubevideoid, "youtube", null, strDate,mArticleDetail.getShareUrl());

                                }
                            }
                            else
                            {
                                TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youtubevideoid, "youtube", null, strDate,mArticleDetail.getShareUrl());

                            }

							Intent youtube = new Intent(
									activityWeakReference.get(),
									YouTubeActivity.class);

							youtube.putExtra("videoId", youtubevideoid);
							startActivity(youtube);



						});
				// The title overlay needs both a non-empty name and a loaded typeface.
				if (youtubeName != null && !youtubeName.equals(""))
				{
					if (mTypeface != null) {
						TextView tv = new TextView(contextWeakReference.get());
						RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams
								(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						tv.setBackgroundColor(res.getColor(R.color.black_overlay_youtube));
						tv.setTypeface(mTypeface);
						tv.setTextColor(res.getColor(R.color.white));
						tv.setPadding(paddindSize, paddindSize, paddindSize, paddindSize);
						tv.setText(youtubeName);
						relativeLayout.addView(tv,tvParams);
					}
				}

				linearContainer.addView(relativeLayout);
			}
		}
	}

	/**
	 * This method is to Obtain youtube video id from youtube url.
	 */
	private String getYouTubeVideoId(String strUrl) {

		String strVideoId = null;
		if (strUrl != null && strUrl.length() > 0) {
			strUrl = strUrl.trim();
			Uri strURI = Uri.parse(strUrl);
			// A "v" query parameter wins, as in watch?v=ID; other shapes such as short or embed
			// links go to the regex.
			strVideoId = strURI.getQueryParameter("v");
			if(strVideoId==null)
			{
				strVideoId=parseYoutubeVideoId(strUrl);
			}
		}
		return strVideoId;
	}
	private String parseYoutubeVideoId(String strUrl) {

		String ytVideoId = null;
		if (strUrl != null && strUrl.trim().length() > 0
				&& strUrl.trim().startsWith("http")) {
			String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
			CharSequence input = strUrl;
			Pattern pattern = Pattern.compile(expression);
			Matcher matcher = pattern.matcher(input);
			if (matcher.matches()) {
				String groupIndex1 = matcher.group(7);
				if (groupIndex1 != null && groupIndex1.length() == 11)
					ytVideoId = groupIndex1;

				else {
					if (groupIndex1 != null && groupIndex1.length() == 10) {
						ytVideoId = "v" + groupIndex1;
					}
				}
			}
		}
		return ytVideoId;
	}

	/**
	 * Adds a banner ad with its own AdView in a container of detail_image_size height. The size
	 * uses the layout constants -1 and -2, which AdSize reads as full width and automatic height.
	 */
	private void addtoNativeAds(){

		Resources res = getResources();

		RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams
				(ViewGroup.LayoutParams.MATCH_PARENT, (int) res.getDimension(R.dimen.detail_image_size));
		relativeLayout.setLayoutParams(relativeLayoutParams);

		AdView mAdView = new AdView(getActivity());
		mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdSize adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		mAdView.setAdSize(adSize);

		AdRequest adRequest = new AdRequest.Builder()
				.build();

		mAdView.loadAd(adRequest);
		relativeLayout.addView(mAdView);
		linearContainer.addView(relativeLayout);
	}

	/**
	 * Inflates the book card, with title, author name, price, publication and cover image, into
	 * literatureRel. Title and name are wrapped in bold tags before Html parsing; null fields keep
	 * the layout's default text.
	 */
	private void addtoLiteratureView(String strTitle,String strName,String strPrice,String strImageUrl,String strPublication){
		View mView = LayoutInflater.from(getActivity()).inflate(
				R.layout.literature_details, null);
		TextView tvLitTitle= mView.findViewById(R.id.lit_title);
		ImageView imvLiterature = mView.findViewById(R.id.lit_image);
		TextView tvName = mView.findViewById(R.id.lit_name);
		TextView tvPrice = mView.findViewById(R.id.lit_price);
		TextView tvPublication = mView.findViewById(R.id.lit_publication);

		if (mTypeface != null) {
			tvLitTitle.setTypeface(mTypeface);
			tvName.setTypeface(mTypeface);
			tvPrice.setTypeface(mTypeface);
			tvPublication.setTypeface(mTypeface);
		}

		if (isSystemFont) {


			tvLitTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.large_text_size_system));
			tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.medium_text_size_system));
			tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.medium_text_size_system));
			tvPublication.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.medium_text_size_system));
		}


		if(strTitle!=null){

			tvLitTitle.setText(Html.fromHtml("<b>"+strTitle+"</b>"));
		}
		if(strName!=null){
			tvName.setText(Html.fromHtml("<b>"+strName+"</b>"));
		}
		if (strPrice!=null){
			tvPrice.setText(strPrice);
		}
		if (strPublication!=null){

			tvPublication.setText(strPublication);
		}
		if (strImageUrl!=null){


			Picasso.get()
					.load(strImageUrl)
					.config(Bitmap.Config.RGB_565)
					.fit()
					.centerCrop()
					.placeholder(R.drawable.noimage)
					.error(R.drawable.noimage)

					.into(imvLiterature);
		}
		literatureRel.addView(mView);
	}

	/**
	 * Adds the teaser card for articleNext to linearNextContainer and makes that container
	 * visible; nothing is added when articleNext is null. Tapping the card moves the host pager
	 * one page forward.
	 */
	private void addtoNextArticle(){
		View mView = LayoutInflater.from(getActivity()).inflate(
				R.layout.next_new_list_item, null);
		if (articleNext !=null){
			TextView tvNews =  mView.findViewById(R.id.newsTextView);
			TextView tvNewsStory = mView.findViewById(R.id.next_story_head);
			tvNewsStory.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf",activityWeakReference.get()));
			ImageView imvNews = mView.findViewById(R.id.newsImage);
			LinearLayout linNML = mView.findViewById(R.id.normal_news);
			ImageView videoIcon = mView.findViewById(R.id.videoIcon);
			ImageView imageIcon = mView.findViewById(R.id.imageIcon);

			String strNewsTitle = articleNext.getTitle();
			if (strNewsTitle != null && !strNewsTitle.equals("")){
				tvNews.setText(strNewsTitle);
				if (mTypeface != null) {
					tvNews.setTypeface(mTypeface);
				}
			}

			// Falls back from Image Mob to Image Web to Thumbnail
			String strImgUrl = articleNext.getImgMob();
			if (strImgUrl != null) {
				if (strImgUrl.equals("")) {
					strImgUrl = articleNext.getImgWeb();
					if (strImgUrl != null && strImgUrl.equals("")) {
						strImgUrl = articleNext.getThumbnail();
					}
				}
			} else {
				strImgUrl = articleNext.getImgWeb();
				if (strImgUrl != null) {
					if (strImgUrl.equals("")) {
						strImgUrl = articleNext.getThumbnail();
					}
				} else {
					strImgUrl = articleNext.getThumbnail();
				}
			}

			if (strImgUrl != null) {
				if (strImgUrl.equals("")) {
					Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(imvNews);
				} else {
					final RequestBuilder<Drawable> requestBuilder =   Glide.with(contextWeakReference.get()).load(strImgUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop();
					requestBuilder.into(imvNews);
				}
			} else {
				Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(imvNews);
			}

			String strOtherImges = articleNext.getOtherImages();
			if (strOtherImges!=null){

				// otherImages holds a count as text: "0" hides the gallery icon, any other value
				// shows it, and null leaves it as laid out.
				if (!strOtherImges.equals("0")){

					imageIcon.setVisibility(View.VISIBLE);
				} else {
					imageIcon.setVisibility(View.GONE);
				}
			}
			String strVideo = articleNext.getVideo();
			if (strVideo!=null){
				// Any video value other than "false" shows the video icon; null hides it.
				if (!strVideo.equals("false")){
					videoIcon.setVisibility(View.VISIBLE);
				}else {
					videoIcon.setVisibility(View.GONE);
				}
			}else {
				videoIcon.setVisibility(View.GONE);
			}
			linNML.setOnClickListener(v ->
			{
				ArticleDetailViewPagerActivity mDetail = (ArticleDetailViewPagerActivity)activityWeakReference.get();
				if (mDetail!= null){
					int pos = mDetail.getViewpager().getCurrentItem();
					mDetail.getViewpager().setCurrentItem(pos + 1);
				}
			});
			linearNextContainer.setVisibility(View.VISIBLE);
			linearNextContainer.addView(mView);
		}
	}

	/**
	 * Embeds a live-feed page in a JavaScript-enabled WebView. Remote debugging is switched on
	 * only for debuggable builds on API 19 and up. Links tapped in the page open in an outside
	 * viewer through ACTION_VIEW, and returning true keeps the WebView from loading them itself.
	 */
	private void addtoLiveUpdates(String strVisualStory) {
		if (getActivity() != null){


			View mView = LayoutInflater.from(getActivity()).inflate(
					R.layout.layout_live_feed, null);

			WebView myWebViewLiveFeed = (WebView) mView
					.findViewById(R.id.webViewLiveFeed);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
					&& (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				WebView.setWebContentsDebuggingEnabled(true);
			}

			// The listener consumes move events, so the feed page never gets drags and only the
			// outer article scroll moves.
			myWebViewLiveFeed.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);

			myWebViewLiveFeed.setVerticalScrollBarEnabled(false);
			myWebViewLiveFeed.setHorizontalScrollBarEnabled(false);
			myWebViewLiveFeed.getSettings().setJavaScriptEnabled(true);

			myWebViewLiveFeed.loadUrl(strVisualStory);

			myWebViewLiveFeed.setWebViewClient(new WebViewClient() {


				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

					startActivity(intent);
					return true; // then it is not handled by default action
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

			linearContainer.addView(mView);

		}
	}
	
	/**
	 * 1024 × 768 = 786,432 pixels; its square root rounded up, 887, is the side of the square that
	 * article images are resized to fit inside.
	 */
	private static final int MAX_IMAGE_PIXELS = 1024*768;

	/**
	 * Distance in pixels between the first two pointers, with each axis truncated to int first: dx
	 * 30 and dy 40 give 50. Callers use it only with two pointers down.
	 */
	private int getDistance(MotionEvent event) {
		int dx = (int) (event.getX(0) - event.getX(1));
		int dy = (int) (event.getY(0) - event.getY(1));
		return (int) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Adds a slideshow card built from the first slide's image and title, with item text such as
	 * "1 out of 8", and image and video counts shown only when present and not "0". Tapping opens
	 * SlideShowViewerActivity on the whole list at position 0. slidearray must be non-empty, which
	 * both callers check.
	 */
	private void addtoImageSlideshow(final ArrayList<SlideshowArticle_> slidearray, String itemcount, String imgcount, final String videocount){


		LayoutInflater inflater = LayoutInflater.from(getActivity());
		final View convertView = inflater.inflate(R.layout.slideshowitem, null);
		TextView slidetitle = (TextView) convertView.findViewById(R.id.text_slideshow_title);

		ImageView slideimage = (ImageView) convertView.findViewById(R.id.image_slideshow);
		TextView slidecount = (TextView) convertView.findViewById(R.id.text_no_ofitems_slideshow);
		RelativeLayout slideholder = (RelativeLayout) convertView.findViewById(R.id.slideshowlayout);

		TextView videoCount=convertView.findViewById(R.id.videoCount);
		TextView imageCount=convertView.findViewById(R.id.imageCount);

		imageCount.setVisibility(View.GONE);
		videoCount.setVisibility(View.GONE);

		if(imgcount!=null && !imgcount.equals("0")){
			imageCount.setText(imgcount);
			imageCount.setVisibility(View.VISIBLE);
		}

if(videocount!=null&&!videocount.equals("0")){
	videoCount.setText(videocount);
	videoCount.setVisibility(View.VISIBLE);
}
		String imagepath = slidearray.get(0).getImage();


		if (itemcount != null && !itemcount.equals("")) {
			slidecount.setText(itemcount);
		}

		String slidetitletext = slidearray.get(0).getTitle();

		if (slidetitletext != null && !slidetitletext.equals("")) {
			slidetitle.setText(slidetitletext);
			if (mTypeface != null) {
				slidetitle.setTypeface(mTypeface);
			}
		}
		if (imagepath != null) {
			if (imagepath.equals("")) {
				Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(slideimage);
			} else {
				Glide.with(contextWeakReference.get()).load(imagepath).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().into(slideimage);
			}
		} else {
			Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(slideimage);
		}

		slideholder.setOnClickListener(v -> {

				Intent intent = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
				intent.putExtra("imagesArrayList", slidearray);
				intent.putExtra("position", 0);
			startActivity(intent);
		});
		linearContainer.addView(convertView);

	}

	/**
	 * Adds an inline photo with an optional italic caption. The URL is stored as the view tag so
	 * onclicklistener can find its index in morePhotosMain. Images go through
	 * BitmapTransform(1024, 768) and are resized to fit an 887 pixel square without Picasso's
	 * memory cache; null or empty URLs show the placeholder.
	 */
	private void addToLinearImage(String image, String caption) {

		if(!isAdded())
			return;

		Resources res = getResources();
		LinearLayout.LayoutParams params;
		RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		params.setMargins(0, 30, 0, 0);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(params1);

		int padding =(int) res.getDimension(R.dimen.padding);
		relativeLayout.setPadding(0, padding, 0, padding);

		LinearLayout innerlinear = new LinearLayout(contextWeakReference.get());
		innerlinear.setOrientation(LinearLayout.VERTICAL);
		innerlinear.setLayoutParams(params1);


		ImageView theImage = new ImageView(contextWeakReference.get());
		theImage.setAdjustViewBounds(true);
		theImage.setTag(image);

		theImage.setOnClickListener(onclicklistener);

		int targetImageViewWidth = (int)Math.ceil(Math.sqrt(MAX_IMAGE_PIXELS) );
		if (image != null) {
			if (!image.equals("")) {
				Picasso.get().load(image).transform(new BitmapTransform(1024, 768))
						.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
						.resize(targetImageViewWidth, targetImageViewWidth) .centerInside().into(theImage);
			} else {
				Picasso.get().load(R.drawable.noimage).into(theImage);
			}
		} else {
			Picasso.get().load(R.drawable.noimage).into(theImage);
		}
		innerlinear.addView(theImage, params);

		// Captions are drawn only once a typeface has loaded.
		if (caption != null && !caption.equals("") && mTypeface != null) {
			RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			TextView txtCaption = new TextView(contextWeakReference.get());
			txtCaption.setBackgroundColor(res.getColor(R.color.location_right_color));
			txtCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
			txtCaption.setTypeface(mTypeface, Typeface.ITALIC);
			txtCaption.setTextColor(res.getColor(R.color.text_col));
			txtCaption.setPadding(padding, padding, padding, padding);
			txtCaption.setText(caption);
			innerlinear.addView(txtCaption, layoutparam);
		}
		relativeLayout.addView(innerlinear, params1);
		linearContainer.addView(relativeLayout, params1);
	}
	
	
/**
 * Adds a promo image that opens its web target: the target URL is the view tag read by
 * webonclicklistener. Any exception while building is printed and only this promo is skipped.
 */
private void addtoLinearWebPromo(String imagepath, String url,String caption ) {
		
		if(!isAdded())
			return;
		
		try {
			Resources res = getResources();
			LinearLayout.LayoutParams params;
			RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());

			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			relativeLayout.setLayoutParams(params1);

			int padding =(int) res.getDimension(R.dimen.padding);
			relativeLayout.setPadding(0, padding, 0, padding);

			LinearLayout innerlinear = new LinearLayout(contextWeakReference.get());
			innerlinear.setOrientation(LinearLayout.VERTICAL);
			innerlinear.setLayoutParams(params1);

			ImageView theImage = new ImageView(contextWeakReference.get());
			theImage.setAdjustViewBounds(true);
			theImage.setTag(url);
			
			theImage.setOnClickListener(webonclicklistener);


			Log.e("imageUrl","addtoLinearWebPromo:"+imagepath);
			if (imagepath != null) {
				if (!imagepath.equals("")) {
					Picasso.get().load(imagepath).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(theImage);
				}
				else{
					Picasso.get().load(R.drawable.noimage).into(theImage);
				}
			}
			else{
				Picasso.get().load(R.drawable.noimage).into(theImage);
			}
			innerlinear.addView(theImage, params);

			if (caption != null && !caption.equals("") && mTypeface != null) {
				RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				TextView txtCaption = new TextView(contextWeakReference.get());
				txtCaption.setBackgroundColor(res.getColor(R.color.location_right_color));
				txtCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
				txtCaption.setTypeface(mTypeface, Typeface.ITALIC);
				txtCaption.setTextColor(res.getColor(R.color.text_col));
				txtCaption.setPadding(padding, padding, padding, padding);
				txtCaption.setText(caption);
				innerlinear.addView(txtCaption, layoutparam);
			}
			relativeLayout.addView(innerlinear, params1);
			linearContainer.addView(relativeLayout, params1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a promo image sized like inline photos whose tap opens the image itself in
	 * SpecialPromoActivity; it also serves non-GIF image ad parameters, passed without a caption.
	 */
	private void addtoLinearImagePromo(String image, String caption) {

		if(!isAdded())
			return;

		Resources res = getResources();
		LinearLayout.LayoutParams params;
		RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 30, 0, 0);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(params1);

		int padding =(int) res.getDimension(R.dimen.padding);
		relativeLayout.setPadding(0, padding, 0, padding);

		LinearLayout innerlinear = new LinearLayout(contextWeakReference.get());
		innerlinear.setOrientation(LinearLayout.VERTICAL);
		innerlinear.setLayoutParams(params1);

		ImageView theImage = new ImageView(contextWeakReference.get());
		theImage.setAdjustViewBounds(true);
		theImage.setTag(image);

		theImage.setOnClickListener(imageonclicklistener);


		int targetImageViewWidth = (int)Math.ceil(Math.sqrt(MAX_IMAGE_PIXELS) );
		if (image != null) {
			if (!image.equals("")) {
				Picasso.get().load(image).transform(new BitmapTransform(1024, 768))
						.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
						.resize(targetImageViewWidth, targetImageViewWidth) .centerInside().into(theImage);
			} else {
				Picasso.get()
						.load(R.drawable.noimage)
						.fit()
						.into(theImage);
			}
		} else {
			Picasso.get()
					.load(R.drawable.noimage)
					.fit()
					.into(theImage);
		}
		innerlinear.addView(theImage, params);

		if (caption != null && !caption.equals("") && mTypeface != null) {
			RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			TextView txtCaption = new TextView(contextWeakReference.get());
			txtCaption.setBackgroundColor(res.getColor(R.color.location_right_color));
			txtCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
			txtCaption.setTypeface(mTypeface, Typeface.ITALIC);
			txtCaption.setTextColor(res.getColor(R.color.text_col));
			txtCaption.setPadding(padding, padding, padding, padding);
			txtCaption.setText(caption);
			innerlinear.addView(txtCaption, layoutparam);
		}
		relativeLayout.addView(innerlinear, params1);
		linearContainer.addView(relativeLayout, params1);
	}


	/**
	 * Sizes a ListView to show every row without scrolling: each row is measured at the list's
	 * width with unbounded height, and the dividers between rows are added. Three rows of 100
	 * pixels with a 2 pixel divider give 304. The list must already be measured for its width to
	 * be known.
	 */
	public static void getTotalHeightofListView(ListView listView) {

		ListAdapter mAdapter = listView.getAdapter();
		int totalHeight = 0;
		int width = listView.getMeasuredWidth();

		for (int i = 0; i < mAdapter.getCount(); i++) {
			View mView = mAdapter.getView(i, null, listView);

			mView.measure(
					View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),

					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED));

			totalHeight += mView.getMeasuredHeight();

		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (mAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Builds the related-articles block: a coloured title bar, previous and next buttons when
	 * there are more than three articles, and a pager showing three articles per page. Seven
	 * articles give 7 / 3 = 2 full pages plus one for the remainder, so 3 pages holding 3, 3 and
	 * 1.
	 */
	private void addToLinearRelated(final ArrayList<RelatedArticle> relatedarray) {

		if(!isAdded())
			return;

		LinearLayout.LayoutParams params;
		int sdk = android.os.Build.VERSION.SDK_INT;
		int pagecount = 0;

		if (relatedarray.size() > 0) {
			if (relatedarray.size() % 3 > 0) {
				pagecount = (relatedarray.size() / 3) + 1;
			} else {
				pagecount = (relatedarray.size() / 3);
			}
		}
		final int finalPagesize = pagecount;

		final Resources res = getResources();

		LinearLayout mLinearArticle = new LinearLayout(contextWeakReference.get());
		mLinearArticle.setOrientation(LinearLayout.VERTICAL);

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mLinearArticle.setLayoutParams(params1);

		int bottomPadding = (int) res.getDimension(R.dimen.paddingBottom);
		params.setMargins(0, bottomPadding, 0, 0);


		LinearLayout innerlinear = new LinearLayout(contextWeakReference.get());
		innerlinear.setOrientation(LinearLayout.VERTICAL);
		innerlinear.setLayoutParams(params1);


		RelativeLayout child = new RelativeLayout(contextWeakReference.get());
		child.setLayoutParams(params1);

		if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			child.setBackgroundDrawable(res.getDrawable(R.drawable.card_back));
		} else {
			child.setBackground(res.getDrawable(R.drawable.card_back));
		}


		final CustomViewPager mViewPager = new CustomViewPager(contextWeakReference.get());
		TextView mTextTitle = new TextView(contextWeakReference.get());

		int dppadding = 6;
		mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		mTextTitle.setPadding(30, dppadding, 0, 6);
		mTextTitle.setText(res.getString(R.string.RelatedAr));
		mTextTitle.setTextColor(res.getColor(R.color.white));

		mTextTitle.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", contextWeakReference.get()));

		RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutparam.addRule(RelativeLayout.CENTER_VERTICAL);
		mTextTitle.setLayoutParams(layoutparam);

		// rel_color_code comes from the base class; an empty value falls back to the theme colour,
		// otherwise the string is parsed as a colour.
		child.setBackgroundColor(rel_color_code.isEmpty()?getResources().getColor(R.color.thememalayalam_color):Color.parseColor(rel_color_code));
		child.addView(mTextTitle);

		final ImageButton leftbutton = new ImageButton(contextWeakReference.get());
		final ImageButton rightbutton= new ImageButton(contextWeakReference.get());

		if (relatedarray.size() > 3) {
			LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);

			LinearLayout linear = new LinearLayout(contextWeakReference.get());
			linear.setOrientation(LinearLayout.HORIZONTAL);
			linear.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			linear.setLayoutParams(linparams);
			linear.setPadding(0, 4, 0, 4);

			LinearLayout.LayoutParams btnparams = new LinearLayout.LayoutParams(
					(int) res.getDimension(R.dimen.buttonHeight),
					(int) res.getDimension(R.dimen.buttonHeight));

			leftbutton.setBackgroundColor(res.getColor(R.color.transparent));
			leftbutton.setScaleType(ImageView.ScaleType.CENTER);
			leftbutton.setImageResource(R.drawable.ic_chevron_left);
			if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				leftbutton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
			} else {
				leftbutton.setBackground(getResources().getDrawable(R.drawable.my_ripple));
			}
			leftbutton.setOnClickListener(arg0 -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1));

			linear.addView(leftbutton, btnparams);


			rightbutton.setBackgroundColor(res.getColor(R.color.transparent));
			rightbutton.setScaleType(ImageView.ScaleType.CENTER);
			rightbutton.setImageResource(R.drawable.ic_chevron_right);
			if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				rightbutton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
			} else {
				rightbutton.setBackground(getResources().getDrawable(R.drawable.my_ripple));
			}
			linear.addView(rightbutton, btnparams);

			rightbutton.setOnClickListener(arg0 -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1));
			RelativeLayout.LayoutParams layoutparam1 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutparam1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutparam1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			linear.setLayoutParams(layoutparam1);

			child.addView(linear);
		}
		// The left button starts dimmed because the pager opens on page 0; page changes then dim
		// whichever end has been reached.
		leftbutton.setAlpha(0.5f);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					leftbutton.setAlpha(0.5f);
					rightbutton.setAlpha(1.0f);
				} else if (position == (finalPagesize - 1)) {
					rightbutton.setAlpha(0.5f);
					leftbutton.setAlpha(1.0f);
				} else {
					rightbutton.setAlpha(1.0f);
					leftbutton.setAlpha(1.0f);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		innerlinear.addView(child, params1);
		// Group the related articles into pages of three
		final ArrayList<ArrayList<RelatedArticle>> arraylist = new ArrayList<>();
		ArrayList<RelatedArticle> listtodisplay = new ArrayList<>();
		int count = 0;
		for (int i = 0; i < relatedarray.size(); i++) {

			listtodisplay.add(relatedarray.get(i));
			count++;
			// Every third article closes a page; the leftover partial page is added after the
			// loop.
			if (count % 3 == 0) {

				arraylist.add(listtodisplay);

				listtodisplay = new ArrayList<>();
			}

		}
		if (!listtodisplay.isEmpty()) {
			arraylist.add(listtodisplay);

		}


		LinearLayout.LayoutParams viewpagerparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) res.getDimension(R.dimen.imagegallery_height));
		
		// Without a typeface the pager gets no adapter and shows no pages.
		if (mTypeface != null) {
			mViewPager.setAdapter(new CustomPagerAdapter(activityWeakReference.get(), arraylist, mTypeface, relatedarray));
		}


		innerlinear.addView(mViewPager, viewpagerparams);
		if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			mLinearArticle.setBackgroundDrawable(getResources().getDrawable(R.drawable.relative_border));
		} else {
			mLinearArticle.setBackground(getResources().getDrawable(R.drawable.relative_border));
		}
		mLinearArticle.addView(innerlinear, params1);

		linearContainer.addView(mLinearArticle, params);

	}

	/**
	 * Turns two-finger gestures on the article containers into text zoom while the scroll view is
	 * paused. The new ratio is the starting ratio times 2 raised to (distance change / 200):
	 * spreading 200 pixels from a ratio of 4 gives 8, so text becomes 21 sp. Results are bounded
	 * to 0.1..1024, then any value of 22 or more is stored as 22 and that event resizes nothing.
	 * The ratio is saved in MMApp for the language, "cy" or the other, and flagged so the next
	 * page picks it up.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// An event whose action equals INVALID_POINTER_ID is consumed without further handling.
		if (event.getAction() == MotionEvent.INVALID_POINTER_ID) {
			return true;
		}
		// Handle touch events here...
		if (event.getPointerCount() == 2) {
			if (this.mScrollView != null) {
				this.mScrollView.setScrollingEnabled(false);
			}
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_POINTER_DOWN:
					this.mBaseDist = getDistance(event);
					this.mBaseRatio = this.mRatio;
					break;
				default:
					int delta = (getDistance(event) - mBaseDist);
					float exponential = (float) Math.pow(2, delta / 200.0f);
					this.mRatio = Math.min(1024.0f,
							Math.max(0.1f, mBaseRatio * exponential));

					if(mRatio<22.0f){
						Iterator<TextView> iterator = textViewList.iterator();
						TextView next;
						while(iterator.hasNext()){
							next =iterator.next();
							next.setTextSize(TypedValue.COMPLEX_UNIT_SP,mRatio + 13);
						}
					}
					else {
						this.mRatio=22.0f;

					}
					if(lang.equals("cy")){
						MMApp.textSizeMalayalam=mRatio;
					}
					else {
						MMApp.textSizeEnglish=mRatio;
					}
					MMApp.get().setIsPinchDone(true);
			}
		} else {
			// With one finger, scrolling is enabled again; returning true consumes every touch on
			// these containers.
			if (this.mScrollView != null) {
				this.mScrollView.setScrollingEnabled(true);
			}
		}
		return true;
	}

	/**
	 * Both Taboola outcomes only hide the ad progress bar shown in onScrollBottomReached.
	 */
	@Override
	public void onTaboolaAdLoaded() {
		mProgressBarAds.setVisibility(View.GONE);
	}


    @Override
    public void onTaboolaAdFailed() {
        mProgressBarAds.setVisibility(View.GONE);

    }


    /**
     * Records reading depth: the bottom of the visible area as a percentage of the content height.
     * Scrolled to 500 on a 1920 pixel screen with 4840 pixels of content gives 2420 / 4840 = 50
     * percent; only the largest value is kept.
     */
    @Override
    public void onScroll(int l, int y, int oldl, int oldy) {
        totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
        int actual = y + activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight();
        double divide = (double) actual / (double) totalScrollViewHeight;
        double multiply = divide * 100;
        if (finalDepthValue < multiply) {
            finalDepthValue = multiply;
        }
    }

    /**
     * Pauses the ads while touched and resumes them on release.
     *
     * @param isTouched - true for touched and false for released
     */
    @Override
    public void onTouch(boolean isTouched) {
        if (isTouched) {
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
     * Forces a redraw of the view with id linearLayout2 in the host window.
     */
    @Override
    public void ooncolorReceived(String color) {
        getActivity().getWindow().getDecorView().findViewById(R.id.linearLayout2).invalidate();
    }

    /**
     * Opens the related-article reader at the given index of the full related list, passing the
     * channel and this article's share URL as the reference.
     */
    private void callRelated(int position, ArrayList<RelatedArticle> relatedArticles) {
        Intent i = new Intent(activityWeakReference.get(), SimilarArticleDetailActivity.class);
        i.putExtra("ChannelClicked", channelClicked);
        i.putExtra("newsList", relatedArticles);
        i.putExtra("position", position);
        i.putExtra("refArticleTitle", shareUrl);
        startActivity(i);
    }

    /**
     * Dispatches by view id every click listener set to this in onCreateView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.youtube:
                // The top youtube icon plays only a main video, one whose paragraph number was
                // blank.
                if (isYoutubeMainVideo) {
                    Intent intent = new Intent(contextWeakReference.get(), YouTubeActivity.class);
                    intent.putExtra("videoId", getYouTubeVideoId(videoid));
                    startActivity(intent);
                }
                break;
            case R.id.imageTag:
                // imageTag plays the article's own video through the base class.
                if (akamaiVideoUrl != null) {
                    loadModifiedUrl(akamaiVideoUrl,progressBar,getActivity());

                }
                break;
            case R.id.session_photo:
                // Photo, image count and info strip all open the gallery from its first slide when
                // there are slides.
                if (mSlides != null && mSlides.size() > 0) {
                    Intent i = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    i.putExtra("imagesArrayList", mSlides);
                    i.putExtra("position", 0);
                    startActivity(i);

                }
                break;
            case R.id.imageCount:
            case R.id.infoLinear:

                if (mSlides != null && mSlides.size() > 0) {
                    Intent i = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    i.putExtra("imagesArrayList", mSlides);
                    i.putExtra("position", 0);
                    startActivity(i);
                }
                break;
            case R.id.retry:
                loadPage();
                break;
            case R.id.technicalSpec :
                // Shows the specification dialog for the list set by setFasttrackSpec; the button
                // is visible only while that list has entries.
                FastTrackTechSpecificationFragment.newInstance(fasttrackSpecifications).show(getFragmentManager(), "dialog");
                break;
            case R.id.authordetaillinear:

                try {

                    // The author dialog opens only when checkAllAuthorDetails accepts the list;
                    // before the article is loaded this throws and is caught.
                    if (mArticleDetail.getAuthordetails()

                            != null) {
                        ArrayList<Authordetail> authordetail = mArticleDetail.getAuthordetails();

                        boolean allAuthors = checkAllAuthorDetails(authordetail);
                        if (allAuthors)
                            new AuthorProfileFragment(getActivity(), authordetail).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.info_button:
                if (infoTextView.getVisibility() == View.VISIBLE) {
                    infoTextView.setVisibility(View.GONE);

                } else infoTextView.setVisibility(View.VISIBLE);
                break;
            case R.id.fabeShare:
                // Sharing needs a connection; the text comes from getNewsShare.
                if (MMApp.get().isInternetPresent())
                    openShareDialog(getNewsShare());
                else
                    Toast.makeText(contextWeakReference.get(),
                            getActivity().getResources().getString(R.string.no_data),
                            Toast.LENGTH_SHORT).show();

                break;
            case R.id.fabeComment:

                if (MMApp.get().isInternetPresent()) {
                    doComment();
                } else {
                    Toast.makeText(contextWeakReference.get(),
                            getActivity().getResources().getString(R.string.no_data),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fabAudio:
                // Closes the menu, opens the host's audio dialog with the paragraphs and main
                // image, then hides the menu and sets fabShowing so scrolling keeps it hidden
                // until getAlertStatus. Hosts of any other type get nothing.
                fab.close(true);
                if (getActivity() instanceof ArticleDetailViewPagerActivity) {
                    ((ArticleDetailViewPagerActivity) getActivity()).AudioDialog(AudioArray, imageUrl);
                    fab.setVisibility(View.GONE);
                    fabShowing = true;
                } else if (getActivity() instanceof NotificationHubArticleViewpagerActivity) {
                    ((NotificationHubArticleViewpagerActivity) getActivity()).AudioDialog(AudioArray, imageUrl);
                    fab.setVisibility(View.GONE);
                    fabShowing = true;
                }
                break;
        }

    }

    /**
     * The author profile is shown only when the first entry has a name and the
     * fourth entry has a non-empty designation.
     */
    private Boolean checkAllAuthorDetails(ArrayList<Authordetail> detail) {
        Authordetail authordetail;
        String name, designation;
        boolean nonullvalue = true, checkSpecialCase = false, hasDesignation = false;
        // With fewer than four entries the result is false, since the designation check needs
        // index 3.
        if (detail.size() > 0) {
            authordetail = detail.get(0);
            if (authordetail != null)
                name = authordetail.getAuthorname();
            else
                name = null;

            if (name != null)
                checkSpecialCase = true;


        }
        if (detail.size() > 1) {
            authordetail = detail.get(1);
            if (authordetail != null) {
                authordetail.getAuthoremail();
            }


        }
        if (detail.size() > 2) {
            authordetail = detail.get(2);
            if (authordetail != null) {
                authordetail.getAuthormobile();
            }
        }
        if (detail.size() > 3) {
            designation = detail.get(3).getAuthordesignation();
            if (designation != null && !designation.equals(""))
                hasDesignation = true;
        }


        if (!checkSpecialCase || !hasDesignation)
            nonullvalue = false;
        return nonullvalue;


    }

    /**
     * Entry point for the host: opens the image viewer on the whole photo list when it has
     * entries.
     */
    public void callImageViewer() {
        if (morePhotosMain != null && !morePhotosMain.isEmpty()) {
            Intent i = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
            i.putExtra("imagesArrayList", morePhotosMain);
            startActivity(i);

        }

    }

    /**
     * Entry point for the host: opens the carousel viewer on the carousel list, primary image
     * first, when it has entries.
     */
    public void callCarouselViewer() {
        if (carouselArrayList != null && !carouselArrayList.isEmpty()) {
            Intent i = new Intent(activityWeakReference.get(), CarouselViewerActivity.class);
            i.putExtra("imagesArrayList", carouselArrayList);
            startActivity(i);

        }

    }


    /**
     * Resizes header, photo and content offset from measured sizes on each layout pass. With an
     * action bar of 168 pixels and header padding 48 the clearance is 120; a 1080 pixel wide photo
     * in a 1920 pixel root gives min(607, 1280) − 30 = 577; a 200 pixel header puts the details
     * 777 pixels down. Params are set only when a value changes, since setting them lays out again
     * and would re-run this listener without end.
     */
    private void recomputePhotoAndScrollingMetrics() {

        if (isAdded() && mPhotoView != null) {
            mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
        } else return;

        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            mPhotoHeightPixels = (int) (mPhotoView.getWidth() / 1.7777777f);
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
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

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                mDetailsContainer.getLayoutParams();
        if (mlp.topMargin != mHeaderHeightPixels + mPhotoHeightPixels) {
            mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
            mDetailsContainer.setLayoutParams(mlp);
        }

        // Reapplies the scroll-driven header state with the new sizes.
        onScrollChanged(0, 0); // trigger scroll handling
    }

    /**
     * Collapses the header for book articles: it computes the same sizes as the normal path, then
     * forces photo and header background heights and the details margin to 0, and hides the header
     * and the author row. It runs from the layout listener while isSetGlobalListner is false.
     */
    private void removePhotoAndTitle() {
        if (mPhotoView != null) {

            mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();

        } else return;

        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            mPhotoHeightPixels = (int) (mPhotoView.getWidth() / 1.7777777f);
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
            mPhotoHeightPixels = mPhotoHeightPixels - 30;
        }

        ViewGroup.LayoutParams lp;
        lp = mPhotoViewContainer.getLayoutParams();
        if (lp.height != mPhotoHeightPixels) {
            lp.height = mPhotoHeightPixels;
            mPhotoViewContainer.setLayoutParams(lp);
        }
        lp.height = 0;
        mPhotoViewContainer.setLayoutParams(lp);

        lp = mHeaderBackgroundBox.getLayoutParams();
        if (lp.height != mHeaderHeightPixels) {
            lp.height = mHeaderHeightPixels;
            mHeaderBackgroundBox.setLayoutParams(lp);
        }
        lp.height = 0;
        mHeaderBackgroundBox.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                mDetailsContainer.getLayoutParams();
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
     * Hides only the photo: photo height 0, the header background keeps its measured height, and
     * the details start just below the header box.
     */
    private void removePhoto() {
        if (mPhotoView != null) {

            mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();

        } else return;

        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            mPhotoHeightPixels = (int) (mPhotoView.getWidth() / 1.7777777f);
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
            mPhotoHeightPixels = mPhotoHeightPixels - 30;
        }

        ViewGroup.LayoutParams lp;
        lp = mPhotoViewContainer.getLayoutParams();
        if (lp.height != mPhotoHeightPixels) {
            lp.height = mPhotoHeightPixels;
            mPhotoViewContainer.setLayoutParams(lp);
        }
        lp.height = 0;
        mPhotoViewContainer.setLayoutParams(lp);

        lp = mHeaderBackgroundBox.getLayoutParams();
        if (lp.height != mHeaderHeightPixels) {
            lp.height = mHeaderHeightPixels;
            mHeaderBackgroundBox.setLayoutParams(lp);
        }
        mHeaderBackgroundBox.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                mDetailsContainer.getLayoutParams();

        mlp.topMargin = mHeaderBox.getHeight();
        mDetailsContainer.setLayoutParams(mlp);

        onScrollChanged(0, 0); // trigger scroll handling
    }


    /**
     * Drives the header on every scroll. It returns early once the host reference is gone, trying
     * both host types. The menu hides when deltaY drops below −10 and reappears above 10 unless
     * the audio dialog hid it. The header stays translated to the photo height, and the photo
     * moves at half the scroll speed.
     */
    @Override
    public void onScrollChanged(int deltaX, int deltaY) {
        if (isAdded()) {
            try {
                ArticleDetailViewPagerActivity articleDetailViewPagerActivity =
                        (ArticleDetailViewPagerActivity) activityWeakReference.get();

                if (articleDetailViewPagerActivity == null) {
                    return;
                }
            } catch (ClassCastException e) {
                try {

                    NotificationHubArticleViewpagerActivity notificationHubArticleViewpagerActivity =
                            (NotificationHubArticleViewpagerActivity) activityWeakReference.get();

                    if (notificationHubArticleViewpagerActivity == null) {
                        return;
                    }
                } catch (Exception e1) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (fab != null) {
                if (deltaY < -10) {
                    if (fab.isShown()) {
                        fab.setVisibility(View.GONE);
                    }
                } else if ((deltaY > 10) && (!fab.isShown() && !fabShowing)) {
                    fab.setVisibility(View.VISIBLE);
                }
            }
            int scrollY = mScrollView.getScrollY();

            float newTop = Math.max(mPhotoHeightPixels, scrollY + mHeaderTopClearance);
            mHeaderBox.setTranslationY(mPhotoHeightPixels);
            isActionBarVisible = newTop > mPhotoHeightPixels;

            mHeaderBackgroundBox.setPivotY(mHeaderHeightPixels);

            // With a clearance of 120 the gap-fill distance is 180, so with a 577 pixel photo the
            // fill shows once scrollY passes 397 and scales the header background by 1 + 181 / 200
            // for a 200 pixel header, about 1.9. Without a photo it is always shown.
            int gapFillDistance = (int) (mHeaderTopClearance * 1.5f);
            boolean showGapFill = (mHasPhoto && scrollY > (mPhotoHeightPixels - gapFillDistance))
                    || !mHasPhoto;

            float gapFillScale = 1f;
            if (showGapFill) {
                gapFillScale = 1f + ((float) (gapFillDistance + 1)) / mHeaderHeightPixels;
            }

            if (!mHasPhoto) {
                mHeaderBackgroundBox.setScaleY(gapFillScale);
            } else if (mGapFillShown != showGapFill) {
                mHeaderBackgroundBox.animate()
                        .scaleY(gapFillScale)
                        .setInterpolator(new DecelerateInterpolator(2f))
                        .setDuration(250)
                        .start();
            }

            mGapFillShown = showGapFill;
            mHeaderShadow.setVisibility(mLPreviewUtils.hasLPreviewAPIs()
                    ? View.GONE : View.VISIBLE);

            // Elevation and shadow grow from 0 to full as scrollY moves from photo − 2 × clearance
            // to photo − clearance; with 577 and 120 that is 337 to 457, so 397 gives half. A
            // clearance of 0 skips this block because getProgress would throw on equal bounds.
            if (mHeaderTopClearance != 0) {
                float fraction = getProgress(scrollY,
                        mPhotoHeightPixels - mHeaderTopClearance * 2,
                        mPhotoHeightPixels - mHeaderTopClearance);
                fraction = Math.min(Math.max(fraction, 0f), 1f);
                mLPreviewUtils.setViewElevation(mHeaderBackgroundBox, mMaxHeaderElevation * fraction);
                mLPreviewUtils.setViewElevation(mHeaderContentBox, mMaxHeaderElevation * fraction + 0.1f);
                if (!mLPreviewUtils.hasLPreviewAPIs()) {
                    mHeaderShadow.setAlpha(fraction);
                }
            }
            mPhotoViewContainer.setTranslationY(scrollY * 0.5f);
        }

    }

    /**
     * Requests the Taboola feed the first time the bottom is reached for this position; the map
     * entry makes later bottom hits do nothing.
     */
    @Override
    public void onScrollBottomReached() {
        if(!nativeTaboolaPositions.containsKey(position)){
            nativeTaboolaPositions.put(position, false);
            mProgressBarAds.setVisibility(View.VISIBLE);
            loadTaboolaView(mTaboolaView, position, nativeTaboolaPositions, shareUrl);
        }
    }

    /**
     * Shows the action bar only while the header is scrolled over the photo.
     */
    private void setActionBarTranparentColor() {

        if (!isActionBarVisible) {
            action_bar.setVisibility(View.GONE);
        }else{
            action_bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits "url<>title" from getNewsShare and opens a share chooser. Dots in the title become
     * spaces, so "Budget 2.0" reads "Budget 2 0". The subject prefix depends on whether lang is
     * "cy", and the text is title, newline, URL and two app constants. Tracking passes the first
     * author and share URL only when there are authors; input without "<>" shares nothing.
     */
    private void openShareDialog(String url)
    {
        try
        {
            if(url!=null && !url.equals("")){
                String[] details = url.split("<>");
                if(details.length>1){
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String shortn = details[1].replaceAll("\\.", " ");
                    if(lang.equals("cy")){
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "RenvoFen: "+shortn);
                    }else{
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OnJalratix: "+shortn);
                    }
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shortn+'\n'+details[0]+Constants.VIAMANORAMA+'\n'+Constants.MOBILEMANORAMA);
                    sendIntent.setType("text/plain");
                    String authorName=null;
                    String shareUrl=null;
                    if(mArticleDetail.getAuthordetails().size()>0){
                        authorName=mArticleDetail.getAuthordetails().get(0).getAuthorname();
                        shareUrl=mArticleDetail.getShareUrl();
                        mArticleDetail.getTitle();
                    }
                    TrackerEvents.trackSharedArticle(Tracker.instance(),getActivity(),MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(),authorName,shareUrl,null);
                    startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.shareto)));


                }
            }

        }catch(ArrayIndexOutOfBoundsException ae){
            ae.printStackTrace();

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Assigns mScrollView, so it must run before anything else uses it, registers this for both
     * scroll callback types, and adds the global layout listener that sizes the header.
     */
    private void setupCustomScrolling(View v) {

        /**
         * Scroll view init
         */
        mScrollView = (ObservableScrollView) v.findViewById(R.id.scroll_view);
        mScrollView.addCallbacks((ObservableScrollView.Callbacks)this);
        mScrollView.addCallbacks((ObservableScrollView.ScrollListener)this);

        vto = mScrollView.getViewTreeObserver();
        if (vto != null && vto.isAlive()) {
            vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }



    /**
     * A visible period starts only for the page the user sees; web views are resumed one by one,
     * each failure caught on its own.
     */
    @Override
    public void onResume() {
        if (getUserVisibleHint())
        {
            startTime = System.currentTimeMillis();
        }


        super.onResume();

        if(webViews != null && webViews.size()>0) {
            for (WebView webView : webViews) {
                try {
                    webView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Shows the floating menu with animation after onCreateView hid it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fab.showMenuButton(true);
    }

    @Override
    public void onStart() {
        // Registered between onStart and onStop only, so bus events posted while the page is
        // stopped do not reach it.
        MMApp.getBus().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        MMApp.getBus().unregister(this);
        super.onStop();
    }

    /**
     * Called by the pager as pages change. On becoming visible it applies a text size pinched on
     * another page, sends the viewed event or marks it for later, and opens a new visible period;
     * on becoming hidden it sends the reading ping for the period just ended.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            //Display the size of the text when pinched and when next is swiped,set the size of the text accordingly
            if(isVisibleToUser && MMApp.get().isPinchDone()){
                if(null!=lang && null!=textViewList){
                    mRatio = MMApp.get().getTextSize(lang);
                    for (TextView tv : textViewList) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13.0F);
                    }
                    // The flag is cleared once applied, so other pages keep their size until the
                    // next pinch.
                    MMApp.get().setIsPinchDone(false);

                }
            }

            if (isVisibleToUser) {
                if(getmArticleDetail()!=null){
                    sendLensEventForArticleViewed();
                }else
                    isTrackAttemptFailed=true;

                // A new visible period starts and the page counts as not yet pinged.
                startTime = System.currentTimeMillis();
                isPingEventSent = false;


            } else {
                Log.e("VISIBILITY", "NO" + articleUrl);
                // Marked before sending, so onDestroyView does not ping a second time.
                isPingEventSent = true;
                sendPingEvent();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reports time on the page and reading depth once per visible period. A page never scrolled
     * whose content is shorter than the screen counts as 100 percent read, and depth above 100 is
     * capped. startTime goes back to 0, so a second call before the next period sends nothing;
     * without a loaded article nothing is sent, but the period still closes.
     */
    private void sendPingEvent() {
        if(startTime > 0)
        {
            stopTime = System.currentTimeMillis();
            if(finalDepthValue<=0){
                int deviceHeight= activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight();
                totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
                if (totalScrollViewHeight<deviceHeight) {
                    finalDepthValue=100;
                }
            }
            if(finalDepthValue>100){
                finalDepthValue=100;
            }
            final double timeElapsed = stopTime -startTime;
            if(getmArticleDetail()!=null){
                ArrayList<Authordetail> authordetails=getmArticleDetail().getAuthordetails();
                String lastmodified= Utils.getZulu(getmArticleDetail().getLastModified());
                if(authordetails!=null && authordetails.size()>0){
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),MMApp.get().getParentChannelName(),MMApp.get().getSubsectionTitlelName(),getmArticleDetail().getTitle(),getmArticleDetail().getAuthordetails().get(0).getAuthorname(),(long) timeElapsed,(int)finalDepthValue,getmArticleDetail().getShareUrl(),lastmodified);


                }else{
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),MMApp.get().getParentChannelName(),MMApp.get().getSubsectionTitlelName(),getmArticleDetail().getTitle(),null,(long) timeElapsed,(int)finalDepthValue,getmArticleDetail().getShareUrl(),lastmodified);
                }
            }
            startTime = 0;

        }
    }

    /**
     * Sends the viewed event plus an opening ping with zero time and depth. The source is "Swipe"
     * when the host's swipe flag is set, otherwise "Direct", or "Notification Hub" for hub pages.
     * When the subsection is null the parent channel fills both places, and when the parent is
     * null nothing is sent. The swipe flag and the failed-attempt flag are cleared in every case.
     */
    private void sendLensEventForArticleViewed() {
        String parent = MMApp.get().getParentChannelName();
        String subSection = MMApp.get().getSubsectionTitlelName();
        ArrayList<Authordetail> authordetails = getmArticleDetail().getAuthordetails();
        String lastModified=Utils.getZulu(getmArticleDetail().getLastModified());
        String direct=ArticleDetailViewPagerActivity.IS_SWYPED ? "Swipe":"Direct";
        if(isNotificationHub) {
            direct = NotificationHubArticleViewpagerActivity.IS_SWYPED ? "Swipe" : "Notification Hub";
        }
        String profileCommaSeparated = getTagList();

        if (parent != null ) {
            if (subSection != null) {
                if (authordetails != null && authordetails.size() > 0) {
                    TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parent, subSection, getmArticleDetail().getTitle(),getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), profileCommaSeparated,lastModified,direct);
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),parent,subSection,getmArticleDetail().getTitle(),getmArticleDetail().getAuthordetails().get(0).getAuthorname(),0,0,getmArticleDetail().getShareUrl(),lastModified);

                } else {
                    TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parent, subSection, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), profileCommaSeparated,lastModified,direct);
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),parent,subSection,getmArticleDetail().getTitle(),null,0,0,getmArticleDetail().getShareUrl(),lastModified);
                }

            } else {
                MMApp.get().getHomeChannelName();
                if (authordetails != null && authordetails.size() > 0) {
                    TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(),MMApp.get().getHomeChannelName(), parent, parent, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), profileCommaSeparated,lastModified,direct);

                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),parent,parent,getmArticleDetail().getTitle(),getmArticleDetail().getAuthordetails().get(0).getAuthorname(),0,0,getmArticleDetail().getShareUrl(),lastModified);

                } else {
                    TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(),MMApp.get().getHomeChannelName(), parent, parent, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), profileCommaSeparated,lastModified,direct);
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),parent,parent,getmArticleDetail().getTitle(),null,0,0,getmArticleDetail().getShareUrl(),lastModified);

                }
            }
        }
        ArticleDetailViewPagerActivity.IS_SWYPED=false;
        isTrackAttemptFailed= false;
    }

    /**
     * Closes the visible period with a ping, saves the text ratio under a key chosen by language
     * ("cy" or the other), and pauses the web views. commit writes the preference before
     * returning.
     */
    @Override
    public void onPause() {

        super.onPause();

        try{
            // The ping is skipped while the tracker has no instance.
            if(Tracker.instance()!=null)
                sendPingEvent();

        }catch(Exception e){
            e.printStackTrace();
        }
        if(lang.equals("cy")){
            settings.edit().putFloat("text_size_malayalam", mRatio).commit();
        }else{
            settings.edit().putFloat("text_size_english", mRatio).commit();
        }

        if(webViews!= null && webViews.size()>0) {
            for (WebView webView : webViews) {
                try {
                    webView.onPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }





    /**
     * Shows the floating action menu again when this fragment's alert status is posted
     *
     * @param message
     */
    @Subscribe
    public void getAlertStatus(String message){
        // Other strings posted on the bus are ignored.
        if(message.equals("DetailNewsFragment"))
        {
            fab.setVisibility(View.VISIBLE);
            fabShowing=false;
        }
    }

    /**
     * This will be call on receiving article detail data
     *
     * @param response
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccessArticleDetailObject<ArticleDetailMainObject> response) {
        try {
            if(response.mCurrentPos==position && response.mType.equals("detail_fragment_web")) {
                if (progressBarRelative != null)
                    progressBarRelative.setVisibility(View.GONE);
                if (layoutBeforeLoading != null)
                    layoutBeforeLoading.setVisibility(View.GONE);


                // Only an ArticleDetailMainObject, compared by simple class name, is rendered;
                // before rendering it is serialized to json and stored in the local database
                // together with language and channel.
                if (response.mResponse.getClass().getSimpleName().equals(ArticleDetailMainObject.class.getSimpleName())) {
                    isApiCalled = true;
                    ArticleDetailMainObject detail = response.mResponse;
                    ArticleDetail articleDetail=detail.getArticle();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    broadCastShareUrl(articleDetail);
                    //To store the url of the hyperlinked contents in a global variable
                    if(articleDetail.getLinks()!=null)
                        MMApp.setHyperlinkString(articleDetail.getLinks());

                    json = new Gson().toJson(detail);
                    hashMap.put("article", json);
                    hashMap.put("lang", lang);
                    hashMap.put("parent",channelClicked);
                    hashMap.put("channelClicked", response.mChannelClicked);
                    MMApp.get().insertArticleDetailToDatabase(hashMap);
                    setFasttrackSpec(detail);
                    carouselArrayList.clear();
                    if(detail.getCarousel().size()>0){
                        try {
                            Carousel carousel =new Carousel();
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
                    carouselArrayList.addAll(detail.getCarousel());
                    createUIElements(detail);
                    // The page became visible before the article existed, so the viewed event is
                    // sent now.
                    if(isTrackAttemptFailed){
                        if(getmArticleDetail()!=null) {
                            Log.e("VIEWED ARTICLE OUTSIDE", "VIEWED ARTICLE OUTSIDE");
                            sendLensEventForArticleViewed();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while rendering shows the error view, with the no-internet text when
            // offline.
            unableView.setVisibility(View.VISIBLE);
            if (!MMApp.get().isInternetPresent()){
                unableText.setText(getActivity().getResources().getString(R.string.no_internet));
            }
        }
    }

    /**
     * This will be call on receiving article detail json
     *
     * @param response
     */
    @Subscribe
    public void getArticleDetail(ReceiveArticleDetailMessage response){
        System.out.println("detailNewsFragment.getmArticleDetail() " +
                new Gson().toJson(response));

        // A map with both article and fromNet is stored for getNetworkError rather than rendered;
        // article without fromNet is rendered at once; no article and no fromNet shows the error
        // view; fromNet alone leaves the page waiting.
        HashMap<String,Object> hashListner = response.hashMap;
        if(response.currentPos==position && response.type.equals("detail_fragment_web")) {
            if (hashListner.containsKey("article")) {
                if (hashListner.containsKey("fromNet")) {
                    if (mHashMap != null) {
                        mHashMap.putAll(hashListner);
                    } else {
                        mHashMap = new HashMap<>();
                        mHashMap.putAll(hashListner);
                    }
                } else {
                    if (progressBarRelative != null)
                        progressBarRelative.setVisibility(View.GONE);
                    if (layoutBeforeLoading != null)
                        layoutBeforeLoading.setVisibility(View.GONE);

                    isApiCalled = true;


                    json = (String) hashListner.get("article");
                    ArticleDetailMainObject detail = new Gson().fromJson(json, ArticleDetailMainObject.class);
                    ArticleDetail articleDetail = detail.getArticle();
                    detail.getMorePhotos();
                    detail.getRelatedArticles();
                    detail.getSpecialPromo();
                    detail.getAdParameter();
                    detail.getPromoBlock();
                    detail.getSlideshow();
                    setFasttrackSpec(detail);
                    broadCastShareUrl(articleDetail);
                    MMApp.setHyperlinkString(articleDetail.getLinks());
                    carouselArrayList.clear();
                    if(detail.getCarousel().size()>0){
                        try {
                            Carousel carousel =new Carousel();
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
                    carouselArrayList.addAll(detail.getCarousel());
                    createUIElements(detail);
                    if(isTrackAttemptFailed){
                        if(getmArticleDetail()!=null) {
                            Log.e("VIEWED ARTICLE OUTSIDE", "VIEWED ARTICLE OUTSIDE" + articleDetail.getTitle());
                            sendLensEventForArticleViewed();
                        }
                    }

                }
            } else if (!hashListner.containsKey("fromNet")) {

                if (unableView != null)
                    unableView.setVisibility(View.VISIBLE);
                if (!MMApp.get().isInternetPresent()) {
                    unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                }
                if (progressBarRelative != null)
                    progressBarRelative.setVisibility(View.GONE);
                if (layoutBeforeLoading != null)
                    layoutBeforeLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the reply's specifications into a fresh list and shows the technical-spec button only
     * when it has entries.
     */
    public void setFasttrackSpec(ArticleDetailMainObject articleObj){
        fasttrackSpecifications=new ArrayList<>();
        fasttrackSpecifications.addAll(articleObj.getFasttrackSpecifications());
        if(fasttrackSpecifications!=null) {
            if(!fasttrackSpecifications.isEmpty())
                technicalSpecButton.setVisibility(View.VISIBLE);
            else
                technicalSpecButton.setVisibility(View.GONE);
        }else
            technicalSpecButton.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Utils.LOGD("tag", "hide" + hidden+position);
    }



    /**
     * Sends the last ping if the page was never hidden; sendPingEvent sends nothing when the
     * period is already closed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(!isPingEventSent){

            sendPingEvent();
        }

    }

    /**
     * Backs the mood spinner. The collapsed view is a fixed layout, since the percentage button
     * beside it shows the value; the dropdown draws one row per mood with its face, percentage
     * bar, count and a highlight for the user's choice.
     */
    private class SpinnerAdapter extends BaseAdapter {

        ArrayList<HashMap<String, String>> mHashMaps;
        WeakReference<Activity> mActivityWeakReference;

        private SpinnerAdapter(ArrayList<HashMap<String, String>> hashMaps,Typeface tf,WeakReference<Activity> activityWeakReference) {
            mActivityWeakReference = activityWeakReference;
            mHashMaps = hashMaps;
            isFirst=true;
        }

        @Override
        public int getCount() {
            return mHashMaps.size();
        }

        @Override
        public Object getItem(int i) {
            return mHashMaps.get(i);
        }

        /**
         * Returns null for positions outside the list instead of throwing.
         */
        public HashMap<String, String> getItemAtPosition(int position) {
            if (position >= 0 && position < mHashMaps.size())
                return mHashMaps.get(position);
            else
                return null;
        }

        boolean isFirst = true;

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A view is reused only if it was inflated as a dropdown row, since the spinner may
            // hand back the collapsed layout.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            ProgressBar progressBar = ((ProgressBar) convertView.findViewById(R.id.moodspinnerProgressBar));
            ImageView iconView = (ImageView) convertView.findViewById(R.id.smileyIcon);
            TextView textView = (TextView) convertView.findViewById(R.id.text);

            switch (position) {
                case 0:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_ashtonish));
                    break;
                case 1:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_pleasent));
                    break;
                case 2:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_indifferent));
                    break;
                case 3:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_sorry));
                    break;
                case 4:
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_worry));
                    break;
            }

            HashMap<String, String> map = getItemAtPosition(position);

            if (map != null) {
                // Row position N reads keys ending in N + 1, so each map must sit at the index of
                // its mood; a row is highlighted when userMood equals N + 1 and gets the plain
                // background otherwise.
                switch (position) {
                    case 0: {
                        if (map.containsKey("mood_count_1") && map.containsKey("mood_percentage_1")) {
                            String count = map.get("mood_count_1");
                            String percentage = map.get("mood_percentage_1");

                            if (percentage != null) {
                                try {
                                    // Percentages arrive as whole numbers in text; a value that
                                    // does not parse leaves the bar as it was.
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                            if (count != null)
                                textView.setText(count);
                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");
                                if (user_mood != null) {
                                    if(user_mood.equals("1")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                    }
                    break;
                    case 1: {
                        if (map.containsKey("mood_count_2") && map.containsKey("mood_percentage_2")) {
                            String count = map.get("mood_count_2");
                            String percentage = map.get("mood_percentage_2");

                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                            if (count != null)
                                textView.setText(count);

                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");
                                if (user_mood != null) {
                                    if(user_mood.equals("2")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }

                        }
                    }
                    break;
                    case 2: {
                        if (map.containsKey("mood_count_3") && map.containsKey("mood_percentage_3")) {
                            String count = map.get("mood_count_3");
                            String percentage = map.get("mood_percentage_3");

                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }

                            if (count != null)
                                textView.setText(count);

                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");
                                if (user_mood != null) {
                                    if(user_mood.equals("3")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }


                        }
                    }
                    break;
                    case 3: {
                        if (map.containsKey("mood_count_4") && map.containsKey("mood_percentage_4")) {
                            String count = map.get("mood_count_4");
                            String percentage = map.get("mood_percentage_4");

                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }

                            if (count != null)
                                textView.setText(count);

                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");

                                if (user_mood != null) {
                                    if(user_mood.equals("4")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }

                        }
                    }
                    break;
                    case 4: {
                        if (map.containsKey("mood_count_5") && map.containsKey("mood_percentage_5")) {
                            String count = map.get("mood_count_5");
                            String percentage = map.get("mood_percentage_5");

                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null)
                                textView.setText(count);
                            if (map.containsKey("userMood")) {
                                String user_mood = map.get("userMood");
                                if (user_mood != null) {
                                    if(user_mood.equals("5")){
                                        convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                    }else{
                                        convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }

            return convertView;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The collapsed view never shows data; every position returns the same layout.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(R.layout.detailnews_spinner_item, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }

            return convertView;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }

    /**
     * Pages the related articles three at a time. Each page fills up to three slots with title and
     * thumbnail, hides unused slots and their dividers, and a tap calls callRelated with the
     * article's index in the full list.
     */
    class CustomPagerAdapter extends PagerAdapter {

        ArrayList<ArrayList<RelatedArticle>> mResources;
        Typeface mTypeface;
        Context              mContext;
        LayoutInflater       mLayoutInflater;
        ArrayList<RelatedArticle> mRelatedArticleArray;

        public CustomPagerAdapter(Context context, ArrayList<ArrayList<RelatedArticle>> objects,
                                  Typeface typeface, ArrayList<RelatedArticle> relatedArticleBeen) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mResources = objects;
            mTypeface = typeface;
            mRelatedArticleArray=relatedArticleBeen;
        }

        @Override
        public int getCount() {
            return mResources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys: instantiateItem returns the view it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mLayoutInflater.inflate(R.layout.relatedarticles_layout, container, false);

            final ArrayList<RelatedArticle> tripleObject=mResources.get(position);

            TextView text1=(TextView)view.findViewById(R.id.relatedArticle1);
            TextView text2=(TextView)view.findViewById(R.id.relatedArticle2);
            TextView text3=(TextView)view.findViewById(R.id.relatedArticle3);

            ImageView img1=(ImageView)view.findViewById(R.id.img1);
            ImageView img2=(ImageView)view.findViewById(R.id.img2);
            ImageView img3=(ImageView)view.findViewById(R.id.img3);

            View v1=view.findViewById(R.id.view1);
            View v2=view.findViewById(R.id.view2);


            if (mTypeface != null) {
                text1.setTypeface(mTypeface);
                text2.setTypeface(mTypeface);
                text3.setTypeface(mTypeface);
            }

            if(tripleObject.size()>0){

                final RelatedArticle object1=tripleObject.get(0);
                String tag1 = object1.getRelatedArticleUrl();
                String title1 = object1.getTitle();

                if (tag1 != null)
                    text1.setTag(tag1);

                if(title1!=null){
                    text1.setText(title1);
                    setRelatedThumbnail(mContext, 0, object1, view, text1);
                }

                // pos is captured for the click handler, which maps slot plus page × 3 to the
                // full-list index: page 1, second slot gives 1 + 3 = 4.
                final int pos=position;

                view.findViewById(R.id.c1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       try{
                        // each page shows three articles, so map back to the index in the full list
                        int item=tripleObject.indexOf(object1)+pos*3;
                        callRelated(item,mRelatedArticleArray);
                       }
                        catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });



            }
            else{
                     text1.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
            }
            if(tripleObject.size()>1){
                final RelatedArticle object2=tripleObject.get(1);
                String tag2 = object2.getRelatedArticleUrl();
                String title2 = object2.getTitle();

                if (tag2 != null)
                    text2.setTag(tag2);

                if(title2!=null){
                    text2.setText(title2);
                    setRelatedThumbnail(mContext, 1, object2, view, text2);
                }

                final int pos=position;

                view.findViewById(R.id.c2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                        int item=tripleObject.indexOf(object2)+pos*3;
                        callRelated(item,mRelatedArticleArray);
                        }
                        catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }else {
                text2.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
            }
            if(tripleObject.size()>2){
                final RelatedArticle object3=tripleObject.get(2);
                String tag3 = object3.getRelatedArticleUrl();
                String title3 = object3.getTitle();

                if (tag3 != null)
                    text3.setTag(tag3);

                if(title3!=null){
                    text3.setText(title3);
                    setRelatedThumbnail(mContext, 2, object3, view, text3);
                }

                final int pos=position;

                view.findViewById(R.id.c3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                        int item=tripleObject.indexOf(object3)+pos*3;
                        callRelated(item,mRelatedArticleArray);
                        }
                        catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                    }
                });

            }else {
                text3.setVisibility(View.GONE);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view added by instantiateItem.
            container.removeView((LinearLayout) object);
        }
    }



    /*
    photo : can be cmsImage, or video. if video is available then checks the video poster image. if video not available then checks the image
     */
    private void createUIElements(ArticleDetailMainObject mArticleDetailMainObject) {

        // Renders a reply top to bottom: header fields, then each paragraph with its placed items,
        // then items numbered past the last paragraph, ads, newsletter, related block,
        // next-article card and Taboola, and last the header image and photo lists. Both content
        // containers are emptied before the body is added, so each render rebuilds them. Any
        // exception stops the rest of the render and keeps what was already added.
        ArrayList<MorePhoto> morePhotos;
        ArrayList<RelatedArticle> relatedArticles;
        ArrayList<AdParameter> adParametes;
        ArrayList<PromoBlock> promoBlocks;

        ArrayList<Slideshow> slideshowList;
        ArticleDetail mArticleDetailMain;
        ArrayList<YoutubeVideo> youtubeVideoArrayList;
        SparseArray<ArrayList<HashMap<String, Object>>> detailArray;
        DetailPageDataProcessor instance;
        String web_exclusiveTitle;


        morePhotos = mArticleDetailMainObject.getMorePhotos();
        relatedArticles = mArticleDetailMainObject.getRelatedArticles();
        mArticleDetailMainObject.getSpecialPromo();
        adParametes = mArticleDetailMainObject.getAdParameter();
        promoBlocks = mArticleDetailMainObject.getPromoBlock();

        slideshowList = mArticleDetailMainObject.getSlideshow();
        mArticleDetailMain = mArticleDetailMainObject.getArticle();

        instance = DetailPageDataProcessor.getInstance();
        web_exclusiveTitle = mArticleDetailMainObject.getWebExclusive();
        if (isAdded()) {
            try {
                if (morePhotosMain != null)
                    morePhotosMain.clear();
                // Moods are reloaded on every render, so the rating always belongs to the current
                // article.
                loadMoods(articleUrl);
                if (tagBeanArrayList != null) {
                    tagBeanArrayList.clear();
                    tagBeanArrayList.addAll(mArticleDetailMain.getTags());
                }
                // mArticleDetail is set before the null check, so a reply without an article
                // clears it and stops the render.
                mArticleDetail = mArticleDetailMain;
                if (mArticleDetailMain == null) {
                    return;
                }
                if (progressBarRelative != null)
                    progressBarRelative.setVisibility(View.GONE);
                if (layoutBeforeLoading != null)
                    layoutBeforeLoading.setVisibility(View.GONE);
                if (this.unableView != null)
                    this.unableView.setVisibility(View.GONE);

                String title;
                title = mArticleDetailMain.getTitle();

                articleDetailTitle = title;
                if (articleDetailTitle != null) {
                    mTitle.setText(Html.fromHtml("<b>" + articleDetailTitle + "</b>"));
                }

                if (web_exclusiveTitle != null) {
                    // The label is prefixed with a black circle character and a space.
                    web_exclusive.setText("\u25CF" + " " + web_exclusiveTitle);
                    web_exclusive.setVisibility(View.VISIBLE);
                }

                shareUrl = mArticleDetailMain.getShareUrl();
                if (shareUrl != null) {
                    mTitle.setTag(shareUrl);
                }

                videoImage = mArticleDetailMain.getVideoMob();
                if (videoImage == null) {
                    videoImage = mArticleDetailMain.getVideoWeb();
                }
                akamaiVideoUrl = videoImage;
                isVideoAvailable = false;
                // The text "null" counts as no video, as does an empty string.
                if (videoImage != null && !videoImage.equals("null") && !videoImage.equals("")) {
                    isVideoAvailable = true;
                }

                if (isVideoAvailable) {
                    imageTag.setVisibility(View.VISIBLE);
                } else
                    imageTag.setVisibility(View.GONE);

                HashMap<String, String> bean = new HashMap<String, String>();
                String text_description = mArticleDetailMain.getImageDescription();
                // An empty description hides the info button; a null one leaves button and strip
                // as laid out.
                if (text_description != null) {
                    bean.put("photoDesc", text_description);
                    if (!text_description.equals("")) {
                        imageInfoButton.setVisibility(View.VISIBLE);
                        if (mTypeface != null)
                            infoTextView.setTypeface(mTypeface);
                        infoTextView.setText(Html.fromHtml(text_description));
                        infoLinear.setVisibility(View.VISIBLE);
                    } else {
                        imageInfoButton.setVisibility(View.GONE);
                    }
                }

                lastModified = mArticleDetailMain.getLastModified();
                if (lastModified != null) {
                    // The date is shown as sent, with " IST" appended.
                    dateTextView.setText(lastModified + " " + "IST");
                }
                String authorDesignation;
                ArrayList<Authordetail> authordetails;

                authordetails = mArticleDetailMain.getAuthordetails();
                // The first author entry supplies the name; with no entries the plain author field
                // is used. An empty name shows the placeholder string, and a null one leaves the
                // view as laid out.
                if (authordetails.size() > 0) {
                    Authordetail authordetail = authordetails.get(0);
                    if (authordetail != null) {
                        authorname = authordetail.getAuthorname();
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
                    authorname = mArticleDetailMain.getAuthor();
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

                // The designation comes from the fourth entry and the picture from the seventh;
                // shorter lists leave those views as laid out.
                if (authordetails.size() > 3) {
                    authorDesignation = authordetails.get(3).getAuthordesignation();   //Taking the author designation from auhordetails.
                    if (authorDesignation != null) {
                        if (!authorDesignation.equals("")) {
                            authorDesigantionTextView.setText(Html.fromHtml(authorDesignation));
                            authorDesigantionTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }



                /*/
                Add author image
                 */
                if (authordetails.size() > 6) {
                    String authorImageString = authordetails.get(6).getAuthorimage();
                    if (authorImageString != null) {
                        if (!authorImageString.equals("")) {
                            Glide.with(contextWeakReference.get())
                                    .load(authorImageString)
                                    .placeholder(R.drawable.ic_avatar)
                                    .error(R.drawable.noimage)
                                    .into(authorimage);
                        } else
                            authorimage.setVisibility(View.GONE);
                    } else
                        authorimage.setVisibility(View.GONE);
                }


                youtubeVideoArrayList = mArticleDetailMain.getYoutubeVideos();


                // Image count: the carousel size when it has entries, else the extra photos plus
                // one for the main image, so 3 extra photos show 4. A gallery with more than one
                // slide overrides this a little further on.
                if (this.carouselArrayList != null) {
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


                String articleDetail = mArticleDetailMain.getContent();
                if (articleDetail == null) {
                    return;
                }
                // Splitting "<p>A</p><p>B</p>" on "</p>" gives "<p>A" and "<p>B", since
                // String.split drops the trailing empty piece. detailArray is then looked up by
                // each paragraph's index.
                String[] paragraphs = articleDetail.split(splitString);
                AudioArray = null;
                AudioArray = paragraphs;
                paraGraphLength = paragraphs.length;
                int paraLength = paragraphs.length;
                isRelatedAdded = false;

                int a2i = 0, a3i = 0;
                if (youtubeVideoArrayList != null) {
                    a2i = youtubeVideoArrayList.size();
                }
                if (morePhotos != null) {
                    a3i = morePhotos.size();
                }

                detailArray = instance.parseDetail(mArticleDetailMainObject);
                ArrayList<SlideshowArticle_> gallaryObjects = instance.parseGallaryObjects(mArticleDetailMainObject);

                mSlides = gallaryObjects;

                if (mSlides != null && mSlides.size() > 1) {
                    imageCount.setText(mSlides.size() + "");
                    imageCount.setVisibility(View.VISIBLE);
                }

                MorePhoto photo = null;

                linearContainer.removeAllViews();
                linearNextContainer.removeAllViews();

                // Any book field turns the page into a book layout: the card is added and the
                // header collapses, with isSetGlobalListner cleared so later layout passes keep it
                // collapsed.
                if (mArticleDetailMain.getBookPublication() != null || mArticleDetailMain.getBookAuthor() != null || mArticleDetailMain.getBookPrice() != null) {
                    addtoLiteratureView(mArticleDetailMain.getTitle(), mArticleDetailMain.getBookAuthor(), mArticleDetailMain.getBookPrice(), mArticleDetailMain.getPortImage(), mArticleDetailMain.getBookPublication());
                    isSetGlobalListner = false;
                    removePhotoAndTitle();
                }

                int i = 0;
                int adIndex = 0; // number of ad parameters already placed inside the paragraphs

                while (i < paraLength) {
                    addToLinearTextView(i, paragraphs[i]);

                    // The first banner goes right after the first paragraph, before that
                    // paragraph's own placed items.
                    if (i == 0) {
                        if (paragraphs.length >= 1) {
                            mAdView = addtoBAnnerAds(linearContainer); // Adding Banner Ad below the Paragraph 1
                        }
                    }

                    ArrayList<HashMap<String, Object>> dataForGivenPara = detailArray.get(i);

                    // Paragraphs with no placed items move straight on to the next.
                    if (dataForGivenPara == null || dataForGivenPara.isEmpty()) {
                        i++;
                        continue;
                    }

                    int j = 0;
                    HashMap<String, Object> detailDataBean;
                    while (j < dataForGivenPara.size()) {
                        detailDataBean = dataForGivenPara.get(j);
                        if (detailDataBean != null && detailDataBean.containsKey("type")) {
                            String viewType = (String) detailDataBean.get("type");
                            switch (viewType) {
                                case "liveUpdates":
                                    try {
                                        String liveUpdate_paraNo = (String) detailDataBean.get("liveUpdate_paraNo");
                                        String liveUpdate_url = (String) detailDataBean.get("liveUpdate_url");
                                        // A live feed is added whenever its paragraph number is
                                        // present.
                                        if (liveUpdate_paraNo != null) {
                                            addtoLiveUpdates(liveUpdate_url);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "slideshow":
                                    try {
                                        ArrayList<SlideshowArticle_> slideshow;
                                        String paraNumber, imagecount, videocount;

                                        slideshow = (ArrayList<SlideshowArticle_>) detailDataBean.get("slideshow");
                                        paraNumber = (String) detailDataBean.get("paraNumber");
                                        imagecount = (String) detailDataBean.get("imagecount");
                                        videocount = (String) detailDataBean.get("videocount");

                                        // Slideshows at paragraph blank or 0 are not drawn inline;
                                        // the slideshow loop after the text checks those for the
                                        // header video tag.
                                        if (paraNumber != null && !paraNumber.equals("0") && !paraNumber.equals("") && slideshow.size() > 0) {
                                            addtoImageSlideshow(slideshow, "1 out of " + slideshow.size(), imagecount, videocount);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "promo":
                                    String selType = (String) detailDataBean.get("selType");
                                    String specialSiteChannelPath = (String) detailDataBean.get("specialSiteChannelPath");
                                    String channelImage = (String) detailDataBean.get("channelImage");
                                    String imagePath = (String) detailDataBean.get("imagePath");
                                    String imageCaption = (String) detailDataBean.get("imageCaption");
                                    // Three promo kinds: a special-site block opens a web page, an
                                    // image block opens the image, and an iframe block becomes a
                                    // text link with a custom scheme carrying the channel path.
                                    if (selType.equals("specialSitePromotionBlock")) {
                                        addtoLinearWebPromo(channelImage, specialSiteChannelPath, imageCaption);
                                    } else if (selType.equals("imageBlock")) {
                                        addtoLinearImagePromo(imagePath, imageCaption);
                                    } else if (selType.equals("iFramePromotionBlock")) {
                                        String iFrameChannelPath = (String) detailDataBean.get("iFrameChannelPath");
                                        String textImagePath = (String) detailDataBean.get("textImagePath");

                                        String value = "<p> " +
                                                "<a href='com.mmnews://00@#00iFramePromotionBlock00@#00" + iFrameChannelPath + "'>" + textImagePath + "</a> " +
                                                "</P>";

                                        // The link paragraph takes the current paragraph index as
                                        // its view id.
                                        addToLinearTextView(i, value);
                                    }
                                    break;

                                case "promoblock":
                                    ArrayList<promoStories> promoBlockStories = (ArrayList<promoStories>) detailDataBean.get("promoblock");
                                    try {
                                        if (promoBlockStories.size() > 0)
                                            addtoPromoArticle(promoBlockStories, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "quotes":
                                    String quotes_para = (String) detailDataBean.get("quotes_paraNo");
                                    String quotesText = (String) detailDataBean.get("quotesText");
                                    String quotesAuth = (String) detailDataBean.get("quotesAuthor");
                                    addtoQuotesView(quotesText, quotesAuth, mTypeface, linearContainer);
                                    break;
                                case "photo":
                                    String photoPathWeb = (String) detailDataBean.get("photoPathWeb");
                                    String photoPathMob = (String) detailDataBean.get("photoPathMob");
                                    String photoDesc = (String) detailDataBean.get("photoDesc");
                                    // The mobile path falls back to the web path; with neither, no
                                    // photo is added.
                                    if (photoPathMob == null) {
                                        photoPathMob = photoPathWeb;
                                    }
                                    if (photoPathMob != null) {
                                        addToLinearImage(photoPathMob, photoDesc);
                                    }
                                    break;
                                case "youtubeVideo":
                                    String youtubeVideo = (String) detailDataBean.get("youtubeVideo");
                                    String youTubePosterImg = (String) detailDataBean.get("youTubePosterImg");
                                    String YouTubeVideoDescription = (String) detailDataBean.get("youTubeVideoDescription");
                                    String YouTubeVideoParaNo = (String) detailDataBean.get("youTubeVideoParaNo");
                                    String brightcoveId = (String) detailDataBean.get("brightcoveId");
                                    String brightcoveAccountId = (String) detailDataBean.get("brightcoveAccountId");
                                    String brightcovePosterImg = (String) detailDataBean.get("brightcovePosterImg");
                                    String brightcoveStartTime = (String) detailDataBean.get("brightcoveStartTime");

                                    youTubePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo, brightcovePosterImg);
                                    // youTubePosterImage keeps the last computed poster, which
                                    // later replaces the header photo when a main video exists. A
                                    // video with a paragraph number, or none at all, goes inline
                                    // through addToLinearBrightcove when brightcoveId is non-empty
                                    // and as a YouTube card otherwise. A main video shows imageTag
                                    // when the article has slideshows and the youtube icon when it
                                    // has none.
                                    if (YouTubeVideoParaNo != null) {
                                        if (YouTubeVideoParaNo.equals("")) {      //When blank, the video is the main video
                                            isYoutubeMainVideo = true;
                                            videoid = youtubeVideo;
                                            if ((slideshowList != null) && slideshowList.size() > 0)
                                                imageTag.setVisibility(View.VISIBLE);
                                            else
                                                youtubeicon.setVisibility(View.VISIBLE);
                                        } else {
                                            if ((brightcoveId != null) && !brightcoveId.equals(""))
                                                addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youTubePosterImage, YouTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, mArticleDetailMain);
                                            else
                                                addToLinearYouTube(i, youtubeVideo, youTubePosterImg, YouTubeVideoDescription);
                                        }
                                    } else {
                                        if ((brightcoveId != null) && !brightcoveId.equals(""))
                                            addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youTubePosterImage, YouTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, mArticleDetailMain);
                                        else
                                            addToLinearYouTube(i, youtubeVideo, youTubePosterImg, YouTubeVideoDescription);
                                    }
                                    break;

                                case "adparameter":
                                    try {

                                        // An entry with faceBookVideoUrl goes into a web view;
                                        // image ads take the GIF path or the promo image path by
                                        // extension; other ads become a newsletter text link when
                                        // textImagePath is "Subscribe Newsletter" and a web view
                                        // otherwise. adIndex counts every inline ad, so the
                                        // trailing loop resumes after them.
                                        if (detailDataBean.containsKey("faceBookVideoUrl")) {
                                            String adParameterDetail = (String) detailDataBean.get("adParameterDetail");
                                            adIndex++;
                                            addtoWebview(adParameterDetail, true, linearContainer, webViews);

                                        } else {
                                            if (detailDataBean.containsKey("imageType")) {
                                                String imageType = (String) detailDataBean.get("imageType");
                                                String url = (String) detailDataBean.get("url");
                                                if (imageType.equals(".gif")) {

                                                    addToLinearImageGif(url, contextWeakReference.get(), linearContainer);
                                                } else {
                                                    addtoLinearImagePromo(url, null);
                                                }
                                            } else {
                                                String textImagePath = (String) detailDataBean.get("textImagePath");
                                                String adParameterDetail = (String) detailDataBean.get("adParameterDetail");

                                                String adParam = "<p> " +
                                                        "<a href='com.mmnews://00@#00adparameter'>" + textImagePath + "</a> " +
                                                        "</p>";

                                                if (detailDataBean.containsKey("textImagePath") && textImagePath.equals("Subscribe Newsletter")) {
                                                    addToLinearTextAdParam(i, adParam, adParameterDetail);
                                                } else {
                                                    addtoWebview(adParameterDetail, false, linearContainer, webViews);
                                                }

                                            }
                                            adIndex++;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                        j++;


                    }
                    i++;
                }


                // The second banner follows the text only when there are more than two paragraphs.
                if (paragraphs.length > 2) {

                    mAdView2 = addtoBAnnerAds2(linearContainer); // Adding Banner Ad after the paragraphs
                }


                // Promo blocks numbered past the last paragraph are appended here: with 5
                // paragraphs, "6" is appended, while "" counts as 0 and is not.
                if (promoBlocks != null) {
                    for (PromoBlock promoBlock : promoBlocks) {
                        ArrayList<promoStories> specialPromoBlockStories;
                        String string = promoBlock.getParaNumber();
                        int j;
                        if (!string.equals("")) {
                            j = Integer.parseInt(string);
                        } else
                            j = 0;
                        if (j > paraGraphLength) {
                            specialPromoBlockStories = promoBlock.getPromoStories();
                            if (specialPromoBlockStories.size() > 0)
                                addtoPromoArticle(specialPromoBlockStories, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                        }
                    }
                }

                // Videos placed after the last paragraph
                if (youtubeVideoArrayList != null) {
                    int videoCount = youtubeVideoArrayList.size();
                    for (int k = 0; k < videoCount; k++) {
                        YoutubeVideo video = youtubeVideoArrayList.get(k);
                        String videoParaNo = video.getYouTubeVideoParaNo();
                        int videoParaInt = 0;
                        // A blank paragraph number counts as 0 and is not appended here; the list
                        // index k becomes the card's index argument.
                        if (videoParaNo != null && !videoParaNo.equals(""))
                            videoParaInt = Integer.parseInt(videoParaNo);
                        if (videoParaInt > paraGraphLength) {
                            String youtubeVideo = video.getYoutubeVideo();
                            String youTubePosterImg = video.getYouTubePosterImg();
                            String youTubeVideoDescription = video.getYouTubeVideoDescription();
                            String brightcoveId = video.getBrightcoveId();
                            String brightcoveAccountId = video.getBrightcoveAccountId();
                            String brightcovePosterImg = video.getBrightcovePosterImg();
                            String brightcoveStartTime = video.getBrightcoveStartTime();
                            if ((brightcoveId != null) && !brightcoveId.equals("")) {
                                String youtubePosterImage = getYoutubePosterImage(youTubePosterImg, youtubeVideo, brightcovePosterImg);
                                addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccountId, youtubePosterImage, youTubeVideoDescription, linearContainer, mTypeface, brightcoveStartTime, mArticleDetailMain);
                            } else
                                addToLinearYouTube(k, youtubeVideo, youTubePosterImg, youTubeVideoDescription);
                        }
                    }
                }

                int k = 0;
                while (k < morePhotos.size()) {
                    final MorePhoto morePhotoObj = morePhotos.get(k);
                    final String photoParaNumber = morePhotoObj.getPhotoParaNumber();
                    int photoParaInt = 0;
                    // Extra photos follow the same rule: only those numbered past the last
                    // paragraph are appended, using the web path when the mobile one is missing.
                    if (!photoParaNumber.equals(""))
                        photoParaInt = Integer.parseInt(photoParaNumber);
                    if (photoParaInt > paraGraphLength) {
                        String photoPathWeb = morePhotoObj.getPhotoPathWeb();
                        String photoPathMob = morePhotoObj.getPhotoPathMob();
                        String photoDesc = morePhotoObj.getPhotoDesc();

                        if (photoPathMob == null) {
                            photoPathMob = photoPathWeb;
                        }

                        if (photoPathMob != null) {
                            addToLinearImage(photoPathMob, photoDesc);
                        }

                    }


                    k++;
                }

                if (slideshowList != null) {
                    for (Slideshow slideshowItem : slideshowList) {
                        String paraNumber = slideshowItem.getParaNumber();
                        int slideParaInt = 0;
                        if (!paraNumber.equals(""))
                            slideParaInt = Integer.parseInt(paraNumber);

                        // Image and video counts come from the first slideshow entry of that paragraph
                        String imagecount = "0";
                        String videocount = "0";
                        ArrayList<HashMap<String, Object>> dataForSlidePara = detailArray.get(slideParaInt);
                        if (dataForSlidePara != null) {
                            for (HashMap<String, Object> slideBean : dataForSlidePara) {
                                if (slideBean != null && slideBean.containsKey("type") && ((String) slideBean.get("type")).equals("slideshow")) {
                                    imagecount = (String) slideBean.get("imagecount");
                                    videocount = (String) slideBean.get("videocount");
                                    break;
                                }
                            }
                        }

                        // Only slideshows numbered past the last paragraph are appended here.
                        if (slideParaInt > paraGraphLength) {
                            ArrayList articles = slideshowItem.getArticles();
                            if (articles.size() > 0)
                                addtoImageSlideshow(articles, "1 out of " + articles.size(), imagecount, videocount);
                        }
                        // A slideshow at paragraph blank or 0 that contains videos shows the
                        // header video tag.
                        if ((paraNumber.equals("") || paraNumber.equals("0")) && Integer.parseInt(videocount) > 0) {
                            imageTag.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Ad parameters not yet placed inside the paragraphs
                int adCount = adParametes.size();
                // Ad parameters from adIndex on are appended, dispatched like inline ones except
                // that no newsletter link is made and an empty type adds nothing.
                if (adIndex < adParametes.size() && !adParametes.isEmpty()) {
                    for (; adIndex < adCount; adIndex++) {
                        String adParameterDetail = adParametes.get(adIndex).getAdParameterDetail();
                        adParametes.get(adIndex).getTextImagePath();
                        String faceBookVideoUrl = adParametes.get(adIndex).getFaceBookVideoUrl();
                        String imageType = adParametes.get(adIndex).getType();
                        String adurl = adParametes.get(adIndex).getUrl();
                        if (faceBookVideoUrl != null) {
                            addtoWebview(adParameterDetail, true, linearContainer, webViews);
                        } else if (imageType != null) {
                            if (!imageType.isEmpty()) {
                                if (imageType.equals(".gif")) {
                                    addToLinearImageGif(adurl, contextWeakReference.get(), linearContainer);
                                } else {
                                    addtoLinearImagePromo(adurl, null);
                                }
                            }
                        } else {
                            addtoWebview(adParameterDetail, false, linearContainer, webViews);
                        }
                    }
                }

                // The newsletter block always follows the trailing ads.
                addToSubscribeNewsletter(linearContainer, mArticleDetailMain.getShareUrl());


                // Related articles are added only when the list has entries.
                if (!isRelatedAdded) {
                    if (!relatedArticles.isEmpty())
                        addToLinearRelated(relatedArticles);
                }

                String tempImgString;

                // Main image: mobile, then web, then thumbnail, like getPrimaryImageurl except
                // that here the thumbnail is also used when web is null after an empty mobile
                // image.
                tempImgString = mArticleDetailMain.getImgMob();
                imageUrl = tempImgString;
                if (imageUrl != null) {
                    if (imageUrl.equals("")) {
                        tempImgString = mArticleDetailMain.getImgWeb();
                        imageUrl = tempImgString;
                        if (imageUrl != null) {
                            if (imageUrl.equals(""))
                                imageUrl = mArticleDetailMain.getThumbnail();
                        } else
                            imageUrl = mArticleDetailMain.getThumbnail();
                    }
                } else {
                    tempImgString = mArticleDetailMain.getImgWeb();
                    imageUrl = tempImgString;
                    if (imageUrl != null) {
                        if (imageUrl.equals(""))
                            imageUrl = mArticleDetailMain.getThumbnail();
                    } else
                        imageUrl = mArticleDetailMain.getThumbnail();
                }


                // With a video, its entry goes to index 0 of morePhotos with the path
                // "video<><>poster", using the main image when there is no poster, and the
                // position "position<>video" marks it as a video.
                if (isVideoAvailable) {
                    String posterImg = mArticleDetailMain.getMmPosterImg();
                    photo = new MorePhoto();

                    if (posterImg != null && !posterImg.equals("")) {
                        photo.setPhotoPathMob(videoImage + "<><>" + posterImg);
                    } else {
                        photo.setPhotoPathMob(videoImage + "<><>" + imageUrl);
                    }
                    photo.setPhotoDesc("");
                    photo.setPosition("position<>video");

                    if (morePhotos != null)
                        morePhotos.add(0, photo);
                    // morePhotosMain receives the list at this point; the main photo inserted
                    // below goes into both.
                    morePhotosMain.addAll(morePhotos);
                }

                // The next-article card and the Taboola widget follow the article content.
                addtoNextArticle();
                mTaboolaView = loadTaboolaUI(linearTaboolaContainer);

                // An empty or null image URL shows the placeholder in the header and adds nothing
                // to the photo lists.
                if (imageUrl != null) {
                    if (imageUrl.equals("")) {
                        Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);

                    } else {
                        /*
                        here add main photo to morephoto
                         */
                        bean.put("photo", imageUrl);
                        photo = new MorePhoto();
                        photo.setPhotoDesc(text_description);
                        photo.setPhotoPathMob(imageUrl);
                        photo.setPosition("position");
                        if (morePhotos != null) {
                            // With a video, the main photo goes after the video entry at index 0,
                            // or at index 0 when the list is empty, in morePhotosMain too. Without
                            // a video, it leads the list, and the list is then copied into
                            // morePhotosMain.
                            if (isVideoAvailable) {
                                if (morePhotos.isEmpty())
                                    morePhotos.add(0, photo);
                                else
                                    morePhotos.add(1, photo);
                                morePhotosMain.add(morePhotos.indexOf(photo), photo);
                            } else {
                                morePhotos.add(0, photo);
                                morePhotosMain.addAll(morePhotos);
                            }
                        }
                        Picasso.get()
                                .load(imageUrl).config(Bitmap.Config.RGB_565)
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage).into(mPhotoView);

                    }
                } else {
                    Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                }
                // A main YouTube video's poster replaces the header photo only when the article
                // has no video of its own.
                if (isYoutubeMainVideo) {
                    if (youTubePosterImage != null)
                        if (!youTubePosterImage.equals("") && !isVideoAvailable) {
                            Picasso.get().load(youTubePosterImage).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                        }
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                // Failures end the render silently; views already added stay in place.
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
