/*
 * Shows one related article as a page inside SimilarArticleDetailActivity's pager. loadPage asks
 * MMApp for the article by URL and page position. The article comes back over the Otto bus as a
 * cached copy, a network response or a failure, and each handler ignores events whose position or
 * type tag is not this page's. createUIElements then rebuilds the body into linearContainer
 * paragraph by paragraph, with inline photos, videos, ads, promos, slideshows and a
 * related-articles pager, while a global layout listener and the scroll callbacks size and move
 * the collapsing photo header. A five-mood rating row is fetched and posted with Volley, and
 * visibility changes, pause and destroy send tracker view and dwell-time ping events built from
 * the loaded ArticleDetail.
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
import com.online.AndroidJalratix.beans.RelatedArticle;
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
import javax.net.ssl.HttpsURLConnection;
import android.util.Base64;
import android.util.Log;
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
import android.util.TypedValue;
import android.view.MotionEvent;
import android.webkit.WebViewClient;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.AndroidJalratix.Util.BitmapTransform;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import android.view.Gravity;
import androidx.viewpager.widget.ViewPager;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.view.CustomViewPager;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.view.animation.DecelerateInterpolator;
import com.renvofen.lens.tracker.LifecycleHandler;
import com.online.AndroidJalratix.AuthorProfileFragment;
import com.online.AndroidJalratix.CarouselViewerActivity;
import com.online.AndroidJalratix.Constants;
import android.view.Display;
import com.online.AndroidJalratix.messages.ReceiveArticleDetailMessage;
import com.online.AndroidJalratix.messages.VolleySuccessArticleDetailObject;
import android.widget.BaseAdapter;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Besides the BaseDetailFragment base, the page takes the ObservableScrollView callbacks for
 * header motion, scroll depth and bottom-of-page ads, handles clicks and pinch touches on its own
 * views, and receives Taboola load results through the listener that onCreate registers on itself.
 */
public class RelatedArticleDetailFragment extends BaseDetailFragment implements
        ObservableScrollView.Callbacks,
        ObservableScrollView.ScrollListener,
        View.OnClickListener,
        BaseDetailFragment.OnAdobecolorReceived,
        BaseDetailFragment.TaboolaLoadListener,
        View.OnTouchListener {



    /**
     * Bundle keys written by newInstance. onCreateView reads the first five back as string
     * literals of the same text, and sendLensEventForArticleViewed reads the referrer key as a
     * literal too, so renaming a key here means changing those literals as well.
     */
    private static final String KEY_POSITION = "position";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String CHANNEL_SIZE = "channel_size";
    private static final String ARTICLE_URL = "articleUrl";
    private static final String ARTICLE_NEXT = "articlenext";
    private static final String REF_ARTICLE_URL = "ref_articleUrl";
    private static final float PHOTO_ASPECT_RATIO = 1.7777777f;
    private static final float STEP = 200;
    // Multiplier for the gap fill distance.
    private static final float GAP_FILL_DISTANCE_MULTIPLIER = 1.5f;
    /**
     * Fraction applied to each RGB channel of the session color to get the darker photo-container
     * background; a channel value of 200 becomes 130.
     */
    private static final float SESSION_BG_COLOR_SCALE_FACTOR = 0.65f;
    /**
     * One-element attribute list for obtainStyledAttributes, so index 0 of the returned TypedArray
     * holds the theme's action bar height.
     */
    private static final int[] RES_IDS_ACTION_BAR_SIZE = new int[]{
            android.R.attr.actionBarSize
    };
    /**
     * True once the dwell-time ping for the current visible period has gone out.
     * setUserVisibleHint sets it when the page is hidden and clears it when the page is shown, and
     * onDestroyView sends a ping only while it is false.
     */
    private boolean isPingEventSent;
    /**
     * Set when the page became visible before any article was loaded, so the viewed event could
     * not be sent yet. The article handlers check it and send the event once data arrives, and
     * sendLensEventForArticleViewed clears it.
     */
    private boolean isTrackAttemptFailed;
    /**
     * Derived in onScrollChanged as whether scrollY plus the header clearance has passed the photo
     * height; setActionBarTranparentColor shows or hides action_bar from it.
     */
    private boolean isActionBarVisible;
    private ViewGroup mRootView;
    /**
     * Every body and ad-text TextView created by addToLinearTextView and addToLinearTextAdParam,
     * so that pinch zoom, onResume and setUserVisibleHint can resize them all to 13 + mRatio sp.
     */
    private ArrayList<TextView> textViewList;
    /**
     * Largest elevation in pixels given to the header boxes; onScrollChanged multiplies it by a
     * 0..1 fill progress.
     */
    private float mMaxHeaderElevation;
    String youTubePosterImage;
    /**
     * Count of paragraphs after splitting the content. Photos, promos, videos and slideshows whose
     * paragraph number is above it are appended after the body.
     */
    int paraGraphLength;
    boolean isYoutubeMainVideo;
    /**
     * Text ratio saved when a pinch starts; each later move scales this base, not the running
     * value.
     */
    private float mBaseRatio;
    /**
     * Holds the application context, not the activity, for toasts, Glide loads and views built in
     * code. onDestroy sets it to null.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private ProgressBar mProgressBarAds;
    /**
     * 1-based mood number as a string, such as "3" for the third spinner row. It is kept so that
     * checkFunction can post the rating after login returns through onActivityResult.
     */
    private String cickedPosition;
    private String videoImage;
    /**
     * Page index from the arguments. It is matched against the position carried by every bus event
     * and is shown to the user as position + 1.
     */
    private int position;
    private int size;
    /**
     * Finger distance in pixels when the second pointer went down; pinch moves measure their
     * change against it.
     */
    private int mBaseDist;
    private String channelClicked;
    private String articleUrl;
    /**
     * Referring article URL sent with tracker events. onCreate and sendLensEventForArticleViewed
     * both reload it from the arguments.
     */
    private String refArticleUrlDetail = "";
    private LinearLayout linearContainer;
    private LinearLayout linearTaboolaContainer, linearMobvistaContainer;
    /**
     * Article content split on splitString, one element per paragraph. It drives the body loop in
     * createUIElements and is handed to the audio dialog.
     */
    private String[] AudioArray;
    private View action_bar;
    private View mHeaderBox;
    private TaboolaWidget mTaboolaView;
    private TextView authorTextView;
    String authorname;
    private TextView dateTextView;
    private TextView infoTextView;
    /**
     * Teaser for the next article, from the arguments. addtoNextArticle shows it only when it is
     * present.
     */
    private RelatedArticle articleNext;
    private ImageView authorimage;
    private TextView authorDesigantionTextView;
    private String akamaiVideoUrl;
    String videoid;
    ImageView youtubeicon;
    private ImageView imageTag;
    private TextView pageCount, imageCount;
    private ImageButton imageInfoButton;
    private ProgressBar progressBar;
    /**
     * Placeholder layout shown together with progressBarRelative from loadPage until a result or
     * an error arrives.
     */
    private LinearLayout layoutBeforeLoading;
    private LPreviewUtilsBase mLPreviewUtils;
    private View mHeaderBackgroundBox;
    private View mScrollViewChild;
    private View mHeaderShadow;
    private ImageView mPhotoView;
    private RelativeLayout progressBarRelative;
    private View mPhotoViewContainer;
    private RelativeLayout literatureRel;
    private String tagNames;
    private ObservableScrollView mScrollView;
    /**
     * Photo height in pixels as computed by recomputePhotoAndScrollingMetrics. Scroll progress,
     * the gap fill and the action bar state are all measured against it.
     */
    private int mPhotoHeightPixels;
    private int mHeaderHeightPixels;
    /**
     * Height of the scroll view's only child, re-read on each scroll and before each ping to turn
     * scroll offset into a depth percentage.
     */
    private int totalScrollViewHeight;
    /**
     * Action bar height minus the header content's top padding. A zero value turns off the
     * elevation step in onScrollChanged, which keeps getProgress from getting equal bounds.
     */
    private int mHeaderTopClearance;
    private Typeface mTypeface;
    private View mHeaderContentBox;
    private TextView mTitle;
    private TextView web_exclusive;
    private TextView unableText;
    private View unableView;
    private View nativeadView;
    private AdView mAdView;
    private AdView mAdView2;
    /**
     * Set to true in onCreateView. The photo-height computation and the gap-fill scaling branch on
     * it.
     */
    private boolean mHasPhoto;
    private FloatingActionMenu fab;
    private FloatingActionButton fabShare, fabComment, fabAudio;
    /**
     * Gap-fill state from the previous scroll, so the scale animation starts only when the state
     * flips and not on every scroll event.
     */
    private boolean mGapFillShown;
    private LinearLayout mLinearAuthorDetail, infoLinear;
    private User mUser;
    private MySpinner spinner;
    /**
     * One map per mood in the order received, with keys mood_count_N and mood_percentage_N. The
     * success path and createMoods also add "userMood", which the dropdown uses to highlight the
     * user's own choice.
     */
    private ArrayList<HashMap<String, String>> ratingArray;
    private SpinnerAdapter ratingAdapter;
    private int mLastSpinnerPosition = 0;
    private Button ratingSpinnerButton;
    private long startTime;
    private long stopTime;
    private boolean stop = false;
    private ImageView ratingImageView;
    private SharedPreferences settings;
    private String lang;
    private ArticleDetail mArticleDetail;
    private View mDetailsContainer;
    private String imageUrl;
    /**
     * List handed to ImageViewerActivity. createUIElements clears and refills it as the optional
     * video entry, then the lead photo, then the extra photos.
     */
    private ArrayList<MorePhoto> morePhotosMain;
    /**
     * Carousel list shown by CarouselViewerActivity. Each article handler rebuilds it as a
     * lead-image entry followed by the server's carousel items.
     */
    private ArrayList<Carousel> carouselArrayList;
    /**
     * Gallery slides from DetailPageDataProcessor.parseGallaryObjects. Clicks on the lead photo,
     * the image count or the YouTube icon open them when the list is not empty.
     */
    ArrayList<SlideshowArticle_> mSlides;
    private List<WebView> webViews;
    private LinearLayout linear;
    /**
     * Article JSON last rendered; getSaveDetails packs it and it is kept for the network-failure
     * path.
     */
    private String json;
    private String appendString;
    private TextToSpeechFragment audioFragment;
    /**
     * Set true when the mood response contains "user_mood". postMood uses it to choose between
     * MMApp.postMood and MMApp.postComments.
     */
    private boolean isUserCommented = false;
    private boolean isRelatedAdded = false;
    private boolean isVideoAvailable;
    boolean isVdopiaAdded;
    /**
     * Chooses what the global layout listener does. True recomputes the header metrics on each
     * layout; false, set for book articles, collapses the photo and title again on each layout so
     * that they stay hidden.
     */
    boolean isSetGlobalListner = true;
    /**
     * True while the audio dialog is open. It stops onScrollChanged from showing the fab again
     * until getAlertStatus receives the close message.
     */
    private boolean fabShowing = false;
    /**
     * Deepest scroll depth seen, in percent. onScroll raises it, and sendPingEvent caps it at 100
     * before reporting it.
     */
    private double finalDepthValue = 0.0;
    int photoAdded = 0;
    public HashMap<Integer, Boolean> nativePositions = new HashMap<>();
    /**
     * Positions for which a Taboola load has been requested. onScrollBottomReached checks it so
     * that the load happens only once per position.
     */
    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap<>();
    Boolean isNativeadsadded = false;
    /**
     * Extra sp added to a base of 13 for body text; 2.0 gives 15 sp. onCreateView and onResume
     * read it from MMApp for the current language, pinching changes it, and onPause saves it.
     */
    private float mRatio = 1.0f;
    private String lastModified;
    private String articleDetailTitle;
    Button retryButton;
    Button technicalSpecButton;
    ArrayList<FasttrackSpecification> fasttrackSpecifications;
    private ArrayList<TagBean> tagBeanArrayList;

    /**
     * Cached header color ("session color").
     */
    private int mSessionColor;
    /**
     * Share URL of the loaded article. It becomes the title's tag for sharing and is the referrer
     * recorded when a link in a text view is tapped.
     */
    String shareUrl;
    /**
     * Article data kept from a bus message that carried both "article" and "fromNet".
     * getNetworkError renders it when a later request for this page fails.
     */
    private HashMap<String, Object> mHashMap;
    LinearLayout linearNextContainer;
    private String splitString;

    /**
     * Runs on every global layout of the scroll view. setupCustomScrolling adds it, and onDestroy
     * removes it and sets it to null.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
        if (isSetGlobalListner) {
            recomputePhotoAndScrollingMetrics();
        } else {
            removePhotoAndTitle();
        }
    };

    // Rating selection: posts the mood when a user is logged in, otherwise asks to log in.
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id) {
            // With no connection, nothing is sent and a toast is shown instead.
            if (MMApp.get().isInternetPresent()) {
                mUser = MMApp.get().getUser_2();
                if (mUser != null) {
                    // Spinner rows are 0-based and moods are 1-based, so the third row posts mood
                    // "3".
                    cickedPosition = "" + (itemPosition + 1);
                    postMood(cickedPosition);
                } else {
                    cickedPosition = "" + (itemPosition + 1);
                    // Keeps the mood in cickedPosition and starts sign-in with "postMood" as the
                    // function name, so that onActivityResult can post it once a user exists.
                    showLoginAlert("Please login to rate this news.", "postMood");
                }
            } else {
                Toast.makeText(contextWeakReference.get(),
                        getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    // Opens the image viewer at the photo whose path matches the clicked view's tag.
    View.OnClickListener onclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Stays 0 when no photo path matches the tag. The loop does not stop early, so with
            // duplicate paths the last match wins.
            int selectedIndex = 0;
            for (int index = 0; index < morePhotosMain.size(); index++) {
                // addToLinearImage sets each photo view's tag to its URL, and that tag is compared
                // with each photo's mobile path here.
                if (morePhotosMain.get(index).getPhotoPathMob().equals(view.getTag().toString())) {
                    selectedIndex = index;
                }
            }
            Intent intent = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
            intent.putExtra("imagesArrayList", morePhotosMain);
            intent.putExtra("position", selectedIndex);
            startActivity(intent);
        }
    };

    /**
     * Opens SpecialPromoActivity in "web" mode with the link that addtoLinearWebPromo stored as
     * the image's tag.
     */
    View.OnClickListener webonclicklistener = view -> {
        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "web");
        intent.putExtra("url", view.getTag().toString());
        startActivity(intent);
    };

    /**
     * Opens SpecialPromoActivity in "image" mode with the image URL that addtoLinearImagePromo
     * stored as the view's tag.
     */
    View.OnClickListener imageonclicklistener = view -> {
        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "image");
        intent.putExtra("imageurl", view.getTag().toString());
        startActivity(intent);
    };

    /**
     * Builds "<title tag><><title text>" with bold tags stripped, for sharing. Returns an empty
     * string until mTitle exists and its tag is set.
     */
    public String getNewsShare() {

        String data = "";
        if (mTitle != null && mTitle.getTag() != null) {
            data += mTitle.getText().toString().replace("<b>", "").replace("</b>", "");
            data = mTitle.getTag().toString() + "<>" + data;
        }
        return data;
    }

    /**
     * Joins the article JSON, the title text and articleUrl with "<><>" separators and removes
     * bold tags. It returns an empty string until an article JSON has been kept.
     */
    public String getSaveDetails() {

        String details;
        if (json != null) {
            details = json + "<><>" + mTitle.getText().toString()+"<><>"+articleUrl;
            details = details.replace("<b>", "");
            details = details.replace("</b>", "");
        } else
            return "";

        return details;
    }


    /**
     * Packs every constructor value into the arguments Bundle, so the values come back after the
     * system recreates the fragment; the next-article teaser is stored as a Serializable.
     */
    public static RelatedArticleDetailFragment newInstance(int position, String tagAt,
                                                           String articleUrl, int arraySize, RelatedArticle articlenext, String ref_articleUrl) {
        RelatedArticleDetailFragment relatedArticleDetailFragment = new RelatedArticleDetailFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putInt(CHANNEL_SIZE, arraySize);
        args.putString(CHANNEL_CLICKED, tagAt);
        args.putString(ARTICLE_URL, articleUrl);
        args.putSerializable(ARTICLE_NEXT, articlenext);
        args.putString(REF_ARTICLE_URL, ref_articleUrl);

        relatedArticleDetailFragment.setArguments(args);
        return relatedArticleDetailFragment;
    }

    /**
     * Reads the theme's actionBarSize attribute and returns it in whole pixels, truncated. It
     * returns 0 when the context, the theme or the attribute array is missing. The TypedArray is
     * recycled before returning.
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
     * Linear position of value between min and max, not clamped. With min 497 and max 537, a value
     * of 517 gives 0.5, 497 gives 0 and 557 gives 1.5. Equal bounds throw
     * IllegalArgumentException.
     */
    private static float getProgress(int value, int min, int max) {
        if (min == max) {
            throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min + ")");
        }
        return (value - min) / (float) (max - min);
    }



    /**
     * Multiplies each RGB channel by factor, and alpha too only when scaleAlpha is set. For an
     * opaque color with channels 200, 100 and 50 and a factor of 0.65, the result has channels
     * 130, 65 and 33, since 32.5 rounds up.
     */
    private static int scaleColor(int color, float factor, boolean scaleAlpha) {
        return Color.argb(
                scaleAlpha ? Math.round(Color.alpha(color) * factor) : Color.alpha(color),
                Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor),
                Math.round(Color.blue(color) * factor));
    }

    /**
     * Darkens a color by SESSION_BG_COLOR_SCALE_FACTOR and keeps its alpha unchanged.
     */
    private static int scaleSessionColorToDefaultBG(int color) {
        return scaleColor(color, SESSION_BG_COLOR_SCALE_FACTOR, false);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSetGlobalListner = true;
        activityWeakReference = new WeakReference<>(this.getActivity());
        // The context reference wraps the application context so that toasts and image loads do
        // not hold the activity. The activity itself is held only weakly.
        contextWeakReference = new WeakReference<>(this.getActivity().getApplicationContext());
        webViews = new ArrayList<>(3);
        // Makes this fragment the receiver of onTaboolaAdLoaded and onTaboolaAdFailed, which hide
        // the ads progress bar.
        setOnTaboolaLoadlistener(this);
        mLPreviewUtils = LPreviewUtils.getInstance(activityWeakReference.get());

        mMaxHeaderElevation = getResources().getDimensionPixelSize(
                R.dimen.session_detail_max_header_elevation);

        // The header's base color is the app's bg_color resource. onCreateView applies it to the
        // action bar, the header background and, darkened, the photo container.
        mSessionColor = ContextCompat.getColor(getActivity(),R.color.bg_color);
        textViewList = new ArrayList<>();
        morePhotosMain = new ArrayList<>();
        carouselArrayList = new ArrayList<>();
        nativePositions.clear();
        refArticleUrlDetail = getArguments() != null ? getArguments().getString(REF_ARTICLE_URL) : null;
    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Text ratio and typeface depend on the saved locale, which defaults to "us", and they are
		// read before any view that uses them is created.
		settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
		lang = settings.getString("pref_locale", "us");
		mRatio = MMApp.get().getTextSize(lang);
		mTypeface = MMApp.get().getFont(lang);

		mRootView = (ViewGroup) inflater.inflate(
				R.layout.detail_news_fragment, container, false);
		channelClicked = getArguments() != null ? getArguments()
				.getString("channel_clicked") : "";
		articleUrl = getArguments() != null ? getArguments()
				.getString("articleUrl") : "";
		// Cast failures are caught, so articleNext stays null and addtoNextArticle adds no teaser.
		try {
			articleNext = (RelatedArticle) getArguments().getSerializable(
					"articlenext");
		} catch (Exception e) {
			e.printStackTrace();
		}
		size = getArguments() != null ? getArguments().getInt("channel_size")
				: 0;
		position = getArguments() != null ? getArguments().getInt("position")
				: 0;
		layoutBeforeLoading = (LinearLayout) mRootView.findViewById(R.id.layoutBeforeLoading);
		layoutBeforeLoading.setVisibility(View.GONE);
		fab = (FloatingActionMenu) mRootView.findViewById(R.id.fab);
		// The menu button starts hidden; onActivityCreated shows it with an animation.
		fab.hideMenuButton(false);

		youtubeicon = (ImageView) mRootView.findViewById(R.id.youtube);
		youtubeicon.setVisibility(View.GONE);
		youtubeicon.setOnClickListener(this);

		fabAudio = (FloatingActionButton) mRootView.findViewById(R.id.fabAudio);
		fabAudio.setOnClickListener(this);
		fabComment = (FloatingActionButton) mRootView.findViewById(R.id.fabeComment);
		fabComment.setOnClickListener(this);
		fabShare = (FloatingActionButton) mRootView.findViewById(R.id.fabeShare);
		fabShare.setOnClickListener(this);
		web_exclusive = (TextView) mRootView.findViewById(R.id.web_exclusive);
		// The audio button is shown only for the "us" locale.
		if (lang.equals("us"))
			fabAudio.setVisibility(View.VISIBLE);
		else {
			fabAudio.setVisibility(View.GONE);
		}
		retryButton = (Button) mRootView.findViewById(R.id.retry);
		// Retry runs the same loadPage request as the first load.
		retryButton.setOnClickListener(view -> loadPage());
		mScrollViewChild = mRootView.findViewById(R.id.scroll_view_child);
		mDetailsContainer = mRootView.findViewById(R.id.details_container);

		mHeaderBox = mRootView.findViewById(R.id.header_session);
		mHeaderContentBox = mRootView.findViewById(R.id.header_session_contents);
		mHeaderBackgroundBox = mRootView.findViewById(R.id.header_background);
		literatureRel = (RelativeLayout) mRootView.findViewById(R.id.literature_container);
		ratingSpinnerButton = (Button) mRootView.findViewById(R.id.ratingSpinnerButton);
		// it is image view
		ratingImageView = (ImageView) mRootView.findViewById(R.id.ratingImageView);
		action_bar = mRootView.findViewById(R.id.action_bar);
		// The action bar takes the session color but starts hidden; setActionBarTranparentColor
		// toggles it.
		action_bar.setBackgroundColor(mSessionColor);

		action_bar.setVisibility(View.GONE);
		mHeaderShadow = mRootView.findViewById(R.id.header_shadow);
		mTitle = (TextView) mRootView.findViewById(R.id.session_title);
		mPhotoViewContainer = mRootView.findViewById(R.id.session_photo_container);
		mPhotoView = (ImageView) mRootView.findViewById(R.id.session_photo);
		imageTag = (ImageView) mRootView.findViewById(R.id.imageTag);
		progressBarRelative = (RelativeLayout) mRootView.findViewById(R.id.progressBarRelative);
		progressBarRelative.setVisibility(View.GONE);
		progressBar = (ProgressBar) mRootView.findViewById(R.id.progressBar);
		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
		mLinearAuthorDetail = (LinearLayout) mRootView.findViewById(R.id.authordetaillinear);

		mLinearAuthorDetail.setOnClickListener(this);
		// Assigns mScrollView and attaches the scroll callbacks and the layout listener. It must
		// run before mScrollView is used further down in this method.
		setupCustomScrolling(mRootView);
		mPhotoView.setOnClickListener(this);
		pageCount = (TextView) mRootView.findViewById(R.id.pageCount);

		// 1-based position out of the channel size
		pageCount.setText((position + 1) + " of " + size);

		technicalSpecButton = (Button) mRootView.findViewById(R.id.technicalSpec);
		technicalSpecButton.setOnClickListener(this);

		settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
		lang = settings.getString("pref_locale", "us"); // defaults to "us"

		linearContainer = (LinearLayout) mRootView.findViewById(R.id.linearContainer);
		// Both content containers route touches to onTouch(View, MotionEvent) so that a two-finger
		// pinch on the body can rescale the text.
		linearContainer.setOnTouchListener(this);

		linearMobvistaContainer = (LinearLayout) mRootView.findViewById(R.id.linearMobVistaContainer);
		linearTaboolaContainer = (LinearLayout) mRootView.findViewById(R.id.linearTaboolaContainer);
		mProgressBarAds = (ProgressBar) mRootView.findViewById(R.id.progressbar_ads);

		// Tints the ads progress spinner with the theme color. Before Lollipop the drawable is
		// wrapped, tinted and unwrapped with DrawableCompat; from Lollipop on, a SRC_IN color
		// filter is set on it directly.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			Drawable mDrawable = DrawableCompat.wrap(mProgressBarAds.getIndeterminateDrawable());
			DrawableCompat.setTint(mDrawable, ContextCompat.getColor(getContext(), R.color.thememalayalam_color));
			mProgressBarAds.setIndeterminateDrawable(DrawableCompat.unwrap(mDrawable));
		} else {
			mProgressBarAds.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.thememalayalam_color), PorterDuff.Mode.SRC_IN);
		}

		linearNextContainer = (LinearLayout) mRootView.findViewById(R.id.linearNextContainer);
		linearNextContainer.setOnTouchListener(this);

		imageInfoButton = (ImageButton) mRootView.findViewById(R.id.info_button);
		imageInfoButton.setOnClickListener(this);

		infoLinear = (LinearLayout) mRootView.findViewById(R.id.infoLinear);
		infoLinear.setOnClickListener(this);

		int sdk = Build.VERSION.SDK_INT;
		infoTextView = (TextView) mRootView.findViewById(R.id.infoTextView);
		infoTextView.setVisibility(View.GONE);

		imageCount = (TextView) mRootView.findViewById(R.id.imageCount);
		imageCount.setVisibility(View.GONE);
		imageCount.setOnClickListener(this);

		dateTextView = (TextView) mRootView.findViewById(R.id.date);
		authorTextView = (TextView) mRootView.findViewById(R.id.author);
		authorDesigantionTextView = (TextView) mRootView.findViewById(R.id.authorDesigantion);
		authorimage = (ImageView) mRootView.findViewById(R.id.authorimage);

		ratingArray = new ArrayList<HashMap<String, String>>();

		mUser = MMApp.get().getUser_2();

		if (mTypeface != null) {
			mTitle.setTypeface(mTypeface);
			authorTextView.setTypeface(mTypeface);
		}
		mHeaderBackgroundBox.setBackgroundColor(mSessionColor);
		// The photo container gets the session color darkened by SESSION_BG_COLOR_SCALE_FACTOR.
		mPhotoViewContainer.setBackgroundColor(scaleSessionColorToDefaultBG(mSessionColor));
		mHasPhoto = true;

		unableView = mRootView.findViewById(R.id.no_dataLinear);

		mScrollViewChild.setVisibility(View.VISIBLE);
		mScrollView.setVisibility(View.VISIBLE);
		// Content starts visible and the error layout hidden. The article handlers bring back the
		// error layout when a load fails.
		unableView.setVisibility(View.GONE); // disable unable view layout

		unableText = (TextView) mRootView.findViewById(R.id.nonews);
		mRootView.findViewById(R.id.retry).setOnClickListener(view -> loadPage());
		// Starts the article request. Its outcome reaches getArticleDetail, onHttpResponseReceived
		// or getNetworkError on the bus.
		loadPage();

		// Placeholder until mood results arrive and setButton writes the leading percentage.
		ratingSpinnerButton.setText("0%");

		// The visible button only forwards to the spinner, which exists only after a mood response
		// or a default set has built it.
		ratingSpinnerButton.setOnClickListener(view -> {

            if (spinner != null) {
                spinner.performClick();
            }

        });

		tagBeanArrayList = new ArrayList<>();


		return mRootView;
	}

	private void showLoginAlert(String message, String url) {
		// Only url and the activity go to Utils.gotoSSO; the message text is not used.
		Utils.gotoSSO(url, getActivity());
	}

	private void postMood(String id) {
		// Posts mood id for the current article on behalf of the signed-in user. Results come back
		// as VolleyCommentSuccess or VolleyCommentRequestFailed with "postMood" as the call type
		// and this fragment as the sender.
		if (MMApp.get().isInternetPresent()) {
			if (mUser != null) {
				Map<String, String> mParams = new HashMap<String, String>();
				// The article URL goes in Base64 form, the same encoding that loadMoods uses in
				// its query.
				mParams.put("news_url", getBase64(articleUrl));
				mParams.put("mood", id + "");
				mParams.put("app_id", "YOUR_APP_ID");
				mParams.put("device_type", "ANDROID");

				Map<String, String> mHeaders = new HashMap<String, String>();
				// The user's id token is sent as a bearer token.
				mHeaders.put("Authorization", "Bearer " + mUser.getId_token());

				// After the mood response has reported a user_mood for this user, the post goes
				// through MMApp.postMood; otherwise it goes through postComments. Both get the
				// same endpoint, parameters and call tag.
				if (isUserCommented)
					MMApp.get().postMood("https://api.example/moods",
							mHeaders, mParams, "postMood", this);
				else
					MMApp.get().postComments("https://api.example/moods",
							mHeaders, mParams, "postMood", this);

				// The rating is tracked as soon as it is sent, before any server reply.
				// getmArticleDetail must be non-null here, which holds once an article has been
				// rendered.
				TrackerEvents.trackPostRating(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),MMApp.get().getParentChannelName(),mTitle.getText().toString(),authorname,id,getmArticleDetail().getShareUrl());
			}
		} else {
			Toast.makeText(contextWeakReference.get(),
					getActivity().getResources().getString(R.string.no_data),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void checkFunction(String funtionname) {
		// Only "postMood" is handled, and it posts only when a mood was chosen before sign-in.
		if (funtionname.equalsIgnoreCase("postMood")) {
			if (cickedPosition != null)
				postMood(cickedPosition);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Extras from the sign-in activity name the action to resume. mUser is refreshed first so
		// that postMood sees the new login.
		if (data != null && data.hasExtra("funtioname")) {
			if (data.getStringExtra("funtioname") != null) {
				mUser = MMApp.get().getUser_2();
				String funtionname = data.getStringExtra("funtioname");
				if (funtionname != null)
					checkFunction(funtionname);
			}
		}
	}


	@Subscribe
	public void onHttpCommentPostSuccess(VolleyCommentSuccess event) {
		try {
			// Every registered page receives the same bus event, so both the call type and the
			// sender identity are checked; pages in the same pager would otherwise react to each
			// other's posts.
			if (event.mCalledCase.equals("postMood")
					&& event.sender.equals(this)) {
				int statusCode = (Integer) event.response;
				if ((statusCode == HttpsURLConnection.HTTP_CREATED)
						|| (statusCode == HttpsURLConnection.HTTP_OK)) {
					loadMoods(articleUrl);
					Toast.makeText(contextWeakReference.get(),
							"Successfully posted your rating.", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens CommentActivity with the article's title, image, author, URLs and hashes.
	 * isRatingClick adds "openDialog" so that activity can open its rating dialog.
	 */
	private void doComment(boolean isRatingClick) {
		Intent intent = new Intent(activityWeakReference.get(),
				CommentActivity.class);

		if (mTitle != null)
			intent.putExtra("titleText", mTitle.getText().toString());
		intent.putExtra("imageDisplay", imageUrl);
		intent.putExtra("lastmodified", lastModified);
		intent.putExtra("allowComment", "Y");

		intent.putExtra("author", authorname);

		intent.putExtra("articleUrl", this.articleUrl);
		intent.putExtra("shareUrl", getmArticleDetail() != null ? getmArticleDetail().getShareUrl() : null);

		try {
			String descriptionbase64String = getBase64(this.articleUrl);

			// The hash comes from the last path segment of articleUrl. A URL with no "/" splits
			// into one element, so no hash is sent.
			String[] articlesValues = this.articleUrl.split("/");

			String hashString = (articlesValues.length > 1) ? articlesValues[articlesValues.length - 1] : null;
			String encodedHashString = (null != hashString) ? Utils.getHash(hashString) : null;

			intent.putExtra("encodedtitle", encodedHashString);
			intent.putExtra("news_url", descriptionbase64String);
		} catch (Exception e) {
			e.printStackTrace();

		}

		if(isRatingClick){
			intent.putExtra("openDialog",true);
		}
		// The activity is not opened while the error layout is showing, because there is no loaded
		// article to comment on.
		if(unableView.getVisibility() != View.VISIBLE) {
			startActivity(intent);
		}

	}

	/**
	 * Fetches mood totals for newsUrl, sending the URL Base64-encoded as news_url. A signed-in
	 * user's token is sent so the reply can include that user's own mood; anonymous calls send
	 * only "Bearer".
	 */
	private void loadMoods(String newsUrl) {
		if (newsUrl != null) {
			String url = "https://api.example/moods?news_url="
					+ getBase64(newsUrl);

			HashMap<String, String> mHeaders = new HashMap<>();

			if (mUser != null) {

				mHeaders.put("Authorization", "Bearer " + mUser.getId_token());
			} else {

				mHeaders.put("Authorization", "Bearer");
			}

			CustomComment ph = new CustomComment(url,
					createMyReqSuccessListener(), createMyReqErrorListener(),
					mHeaders);
			// The request is tagged "loadMoods" before it goes on the shared queue; the listeners
			// below fill ratingArray from the result.
			ph.setTag("loadMoods");
			MySingletonSSO.addToRequestQueue(ph);
		}

	}




	// Shows the mood with the highest percentage on the rating button.
	private void setButton(ArrayList<HashMap<String, String>> ratingArray) {
		// Finds the mood with the highest percentage; only a strictly greater value replaces the
		// current pick, so ties go to the earlier mood. With percentages 10, 40, 40, 5 and 5,
		// index 0 seeds 10, index 1 wins with 40, index 2 does not replace it, and the button
		// shows "40%" with the second mood's icon. With all zeros it shows the first mood at "0%".
		int pos = 0;
		int mood_new = 0;
		HashMap<String, String> map = null;
		for (int i = 0; i < ratingArray.size(); i++) {

			map = ratingArray.get(i);
			// Only the first map holds mood_percentage_1, so this seeds mood_new with mood 1's
			// value and later entries are compared against it.
			if (map.containsKey("mood_percentage_1"))
				mood_new = Integer.parseInt(map.get("mood_percentage_1"));

			switch (i) {
				case 0:

					if (map.containsKey("mood_percentage_1")) {
						int m = Integer.parseInt(map.get("mood_percentage_1"));
						if (m > mood_new) {
							pos = 0;
							mood_new = m;
						}
					}

					break;

				case 1:

					if (map.containsKey("mood_percentage_2")) {
						int m = Integer.parseInt(map.get("mood_percentage_2"));
						if (m > mood_new) {
							pos = 1;
							mood_new = m;
						}
					}

					break;
				case 2:

					if (map.containsKey("mood_percentage_3")) {
						int m = Integer.parseInt(map.get("mood_percentage_3"));
						if (m > mood_new) {
							pos = 2;
							mood_new = m;
						}
					}

					break;
				case 3:

					if (map.containsKey("mood_percentage_4")) {
						int m = Integer.parseInt(map.get("mood_percentage_4"));
						if (m > mood_new) {
							pos = 3;
							mood_new = m;
						}
					}

					break;
				case 4:

					if (map.containsKey("mood_percentage_5")) {
						int m = Integer.parseInt(map.get("mood_percentage_5"));
						if (m > mood_new) {
							pos = 4;
							mood_new = m;
						}
					}

					break;

				default:
					break;
			}

		}

		// Callers check that ratingArray is not empty before calling, so get(pos) always finds an
		// entry.
		map = ratingArray.get(pos);

		switch (pos) {
			case 0:

				if (map.containsKey("mood_percentage_1")) {
					ratingSpinnerButton.setText(map.get("mood_percentage_1")
							+ "%");

					ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_ashtonish);
				}

				break;

			case 1:

				if (map.containsKey("mood_percentage_2")) {
					ratingSpinnerButton.setText(map.get("mood_percentage_2")
							+ "%");
					ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_pleasent);
				}

				break;
			case 2:
				if (map.containsKey("mood_percentage_3")) {
					ratingSpinnerButton.setText(map.get("mood_percentage_3")
							+ "%");
					ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_indifferent);
				}
				break;
			case 3:
				if (map.containsKey("mood_percentage_4")) {
					ratingSpinnerButton.setText(map.get("mood_percentage_4")
							+ "%");
					ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_sorry);
				}

				break;

			case 4:
				if (map.containsKey("mood_percentage_5")) {
					ratingSpinnerButton.setText(map.get("mood_percentage_5")
							+ "%");
					ratingImageView.setImageResource(R.drawable.ic_mmnews_smiley_worry);
				}

				break;

			default:
				break;
		}

	}

    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        // Rebuilds ratingArray from the mood reply and then builds the spinner. A JSONException
        // falls back to createMoods' all-zero set; any other exception is only logged.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (ratingArray != null) {
                        ratingArray.clear();
                    }

                    String moodType = "";
                    // A user_mood object marks this user as having rated before, which switches
                    // postMood to MMApp.postMood. Failing to read it sets the flag back to false.
                    if (response.has("user_mood")) {
                        isUserCommented = true;
                        try {
                            if (response.get("user_mood") != null) {
                                JSONObject jsonObject = response.getJSONObject("user_mood");
                                if (jsonObject.has("mood")) {
                                    moodType = jsonObject.getString("mood");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isUserCommented = false;
                        }
                    }

                    // An entry is added only when both its count and its percentage keys are
                    // present, and each entry also carries the user's mood so the dropdown can
                    // highlight it.
                    if (response.has("average_mood")) {
                        JSONObject jsonObject = response.getJSONObject("average_mood");

                        if (jsonObject.has("mood_count_1") && jsonObject.has("mood_percentage_1")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_1", jsonObject.getString("mood_count_1"));
                            map.put("mood_percentage_1", jsonObject.getString("mood_percentage_1"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }

                        if (jsonObject.has("mood_count_2") && jsonObject.has("mood_percentage_2")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_2", jsonObject.getString("mood_count_2"));
                            map.put("mood_percentage_2", jsonObject.getString("mood_percentage_2"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }

                        if (jsonObject.has("mood_count_3") && jsonObject.has("mood_percentage_3")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_3", jsonObject.getString("mood_count_3"));
                            map.put("mood_percentage_3", jsonObject.getString("mood_percentage_3"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }

                        if (jsonObject.has("mood_count_4") && jsonObject.has("mood_percentage_4")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_4", jsonObject.getString("mood_count_4"));
                            map.put("mood_percentage_4", jsonObject.getString("mood_percentage_4"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }

                        if (jsonObject.has("mood_count_5") && jsonObject.has("mood_percentage_5")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_5", jsonObject.getString("mood_count_5"));
                            map.put("mood_percentage_5", jsonObject.getString("mood_percentage_5"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }
                    }

                    // The adapter is built only when ratingArray has entries and a typeface is
                    // loaded. Without a typeface the spinner keeps whatever it had before.
                    if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                        ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                        spinner = (MySpinner) mRootView.findViewById(R.id.ratingSpinner);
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
            }
        };
    }


    /**
     * Fills ratingArray with five zero entries that have an empty userMood, then builds the
     * spinner and the button the same way the success path does.
     */
    public void createMoods() {
        if (ratingArray != null) {
            ratingArray.clear();

            HashMap<String, String> map = new HashMap<>();
            map.put("mood_count_1", "0");
            map.put("mood_percentage_1", "0");
            map.put("userMood", "");
            ratingArray.add(map);

            map = new HashMap<>();
            map.put("mood_count_2", "0");
            map.put("mood_percentage_2", "0");
            map.put("userMood", "");
            ratingArray.add(map);

            map = new HashMap<>();
            map.put("mood_count_3", "0");
            map.put("mood_percentage_3", "0");
            map.put("userMood", "");
            ratingArray.add(map);

            map = new HashMap<>();
            map.put("mood_count_4", "0");
            map.put("mood_percentage_4", "0");
            map.put("userMood", "");
            ratingArray.add(map);

            map = new HashMap<>();
            map.put("mood_count_5", "0");
            map.put("mood_percentage_5", "0");
            map.put("userMood", "");
            ratingArray.add(map);
        }

        if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
            ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
            spinner = (MySpinner) mRootView.findViewById(R.id.ratingSpinner);
            spinner.setAdapter(ratingAdapter);
            spinner.setSelection(Integer.MIN_VALUE, false);
            spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
            setButton(ratingArray);
        }
    }


    /**
     * Handles a failed rating post that carries an HTTP status. A status of 201 is handled like
     * success and reloads the moods; 400, 409 and 403 each show their own toast; other codes do
     * nothing.
     */
    @Subscribe
    public void onFailureReceived(VolleyCommentRequestFailed error) {

        try {
            VolleyError volleyError = error.error;
            String callType = error._calledCase;
            Object o = error.sender;

            // Only this fragment's "postMood" failures are handled. A failure without
            // networkResponse throws NullPointerException, which the catch below absorbs.
            if (callType != null && callType.equals("postMood")) {
                if (o.equals(this)) {
                    if(volleyError.networkResponse.statusCode==201)
                    {
                        loadMoods(articleUrl);
                        Toast.makeText(contextWeakReference.get(), "Successfully posted your rating.", Toast.LENGTH_SHORT)
                                .show();
                    }else
                    if(volleyError.networkResponse.statusCode==400)
                    {
                        Toast.makeText(contextWeakReference.get(), "Unable to post your rate.", Toast.LENGTH_SHORT)
                                .show();
                    }else if(volleyError.networkResponse.statusCode==409)
                    {
                        Toast.makeText(contextWeakReference.get(), "Already rated", Toast.LENGTH_SHORT)
                                .show();
                    }else if(volleyError.networkResponse.statusCode==403)
                    {
                        Toast.makeText(contextWeakReference.get(), R.string.comment_blocked, Toast.LENGTH_SHORT)
                                .show();
                    }
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Error handler for the mood request. It does nothing once the fragment is detached. Entries
     * here hold only a count and a percentage, with no "userMood" key. The list is cleared first,
     * so a reload replaces it. setButton runs before the adapter is built, unlike the other two paths.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                ratingArray.clear();
                HashMap<String, String> map = new HashMap<>();
                map.put("mood_count_1", "0");
                map.put("mood_percentage_1", "0");
                ratingArray.add(map);

                map = new HashMap<>();
                map.put("mood_count_2", "0");
                map.put("mood_percentage_2", "0");
                ratingArray.add(map);

                map = new HashMap<>();
                map.put("mood_count_3", "0");
                map.put("mood_percentage_3", "0");
                ratingArray.add(map);

                map = new HashMap<>();
                map.put("mood_count_4", "0");
                map.put("mood_percentage_4", "0");
                ratingArray.add(map);

                map = new HashMap<>();
                map.put("mood_count_5", "0");
                map.put("mood_percentage_5", "0");
                ratingArray.add(map);

                if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                    setButton(ratingArray);

                    ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                    spinner = (MySpinner) mRootView.findViewById(R.id.ratingSpinner);
                    spinner.setAdapter(ratingAdapter);
                    spinner.setSelection(Integer.MIN_VALUE, false);
                    spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
                }
            }
        };
    }

    /**
     * Base64 of the UTF-8 bytes, with NO_WRAP so the result has no line breaks and can go into a
     * query string or form field. link must not be null.
     */
    private String getBase64(String link) {
        byte[] data = null;
        try {
            data = link.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        return base64;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            final ViewTreeObserver observer = mScrollView.getViewTreeObserver();
            if (observer.isAlive()) {
                if (Build.VERSION.SDK_INT < 16) {
                    observer.removeGlobalOnLayoutListener(mGlobalLayoutListener);
                } else {
                    observer.removeOnGlobalLayoutListener(mGlobalLayoutListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is set to null after removal, and so are the views, lists and weak
        // references, so handlers that run after destroy must check for null.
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
        videoImage = null;
        mTypeface = null;
        contextWeakReference = null;
        activityWeakReference = null;
        splitString = null;
        tagBeanArrayList = null;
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
    }



    /**
     * Sends the ping event if it has not been sent yet.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isPingEventSent)
            sendPingEvent();
    }

    private void loadPage() {
        // Shows the loading views until a bus handler hides them.
        progressBarRelative.setVisibility(View.VISIBLE);
        layoutBeforeLoading.setVisibility(View.VISIBLE);

        // Paragraphs are split on the closing paragraph tag. splitString must be set here before
        // createUIElements runs, because it splits the content with it.
        appendString = "</p>";
        splitString = "</p>";
        // The page position doubles as the request's id. The result comes back with that position
        // and the "related_article_detail_fragment" type, which the handlers check.
        String articleId = String.valueOf(position);
        MMApp.get().callArticleDetailFromDatabase(articleUrl, lang, articleId, channelClicked, "related_article_detail_fragment");
    }

    @Subscribe
    public void getNetworkError(VolleyRequestFailed volleyRequestFailed) {

        try {
            int p = volleyRequestFailed._currentPos;

            if (p == position) {

                if (volleyRequestFailed._type.equals("related_article_detail_fragment")) {

                    if (progressBarRelative != null)
                        progressBarRelative.setVisibility(View.GONE);

                    if (layoutBeforeLoading != null)
                        layoutBeforeLoading.setVisibility(View.GONE);

                    if (mHashMap == null) {
                        if (unableView != null) {
                            unableView.setVisibility(View.VISIBLE);
                            if (!MMApp.get().isInternetPresent()) {
                                unableText.setText(getActivity().getResources().getString(R.string.no_internet));

                                Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_internet)
                                        , Toast.LENGTH_SHORT).show();

                            }
                        }

                    } else if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")) {

                        // The saved JSON is parsed with Gson into ArticleDetailMainObject and goes
                        // through the same steps as a fresh result: hyperlinks, fast-track spec,
                        // carousel and UI.
                        json = (String) mHashMap.get("article");
                        ArticleDetailMainObject articleDetailMainObject = new Gson().fromJson(json, ArticleDetailMainObject.class);
                        ArticleDetail article = articleDetailMainObject.getArticle();
                        MMApp.setHyperlinkString(article.getLinks());
                        setFasttrackSpec(articleDetailMainObject);
                        carouselArrayList.clear();

                        if (articleDetailMainObject.getCarousel().size() > 0) { //Original image must show in the carousel view
                            try {
                                // A synthetic "Image" entry for the article's own photo is placed
                                // first, so the carousel starts with the lead image before the
                                // server's items.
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
                        carouselArrayList.addAll(articleDetailMainObject.getCarousel());

                        createUIElements(articleDetailMainObject);
                        // When the page became visible before data arrived, the viewed event is
                        // sent now that an article exists.
                        if (isTrackAttemptFailed) {
                            if (getmArticleDetail() != null)
                                sendLensEventForArticleViewed();
                        } else {
                            Log.e("isTrackAttemptFailed", "outside setUserVisibility false");
                        }

                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Chooses the article's lead image URL. The mobile image is preferred, then the web image,
     * then the thumbnail, and an empty string counts as missing; a null mobile image with an empty
     * web image also falls through to the thumbnail.
     */
    private String getPrimaryImageurl(ArticleDetail article) {
        String originalImage;
        if (article.getImgMob() != null) { // Check mob Image
            originalImage =  article.getImgMob();
            if (originalImage.equals("")) { // Check img web
                originalImage = article.getImgWeb();
                if(originalImage!=null) {
                    if (originalImage.equals("")) { // Check thumbnail
                        originalImage = article.getThumbnail();
                    }
                }else {
                    originalImage= article.getThumbnail();
                }
            }
        } else if (article.getImgWeb() != null) {  // Check image web

            originalImage =  article.getImgWeb();
            if (originalImage.equals("")) { // Check thumbnail
                originalImage = article.getThumbnail();
            }
        } else {
            originalImage = article.getThumbnail();
        }
        return originalImage;
    }

    /**
     * Null until createUIElements stores a parsed article. The tracker and share paths check this
     * before reading fields.
     */
    public ArticleDetail getmArticleDetail() {
        if (mArticleDetail != null) {
            return mArticleDetail;
        } else {
            return null;
        }

    }
    /**
     * Builds the tag names into a comma-separated string, such as "A,B,C" for three tags, and
     * caches it in tagNames. It returns null while no article is loaded, and also when the article
     * has no tags.
     */
    public String getTagList() {
        if (tagNames != null) {
            return tagNames;
        } else {
            if (mArticleDetail != null){
                ArrayList<TagBean> mTags = mArticleDetail.getTags();
                if (mTags != null && mTags.size() > 0) {
                    tagNames = "";
                    for (int i = 0; i < mTags.size(); i++) {
                        if (i == mTags.size() - 1) {
                            tagNames += mTags.get(i).getTagName();
                        } else {
                            tagNames += mTags.get(i).getTagName() + ",";
                        }
                    }
                }
                return tagNames;
            }
        }
        return null;
    }

    /**
     * Collapses the header for book articles. It computes and applies the usual photo, header and
     * margin sizes, then sets the photo container and header background heights and the details
     * top margin to 0, and hides the header box, so the body starts at the top.
     */
    private void removePhotoAndTitle() {
        if (mPhotoView != null) {
            mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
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

            // The height is set to 0 after the computed value, so the container ends collapsed
            // whatever the computed height was.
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

            // We need to manually call this to get the title in the correct position after we alter
            // the layout of the photo and title
            onScrollChanged(0, 0);
            mHeaderBox.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a WebView that loads url for live updates into the body. JavaScript is on, and any link
     * tapped inside it opens in an external ACTION_VIEW handler instead of the WebView.
     */
    private void addtoLiveUpdates(String url) {

        View linearfeedview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_live_feed, null);

        WebView webView = linearfeedview.findViewById(R.id.webViewLiveFeed);

        // Remote WebView debugging is turned on only for debuggable builds on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (linearfeedview.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Swallow move events so the embedded feed does not scroll on its own
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }

            return false;
        });
        // With scroll bars off and move events consumed, vertical swipes over the feed scroll the
        // article instead.
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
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
        linearContainer.addView(linearfeedview);
    }


    /**
     * Adds a slideshow card that shows the first slide's image and title, the caption text
     * photocount, and the image and video counts. A count that is null or "0" keeps its badge
     * hidden. articleArrayList must not be empty, since the first element is read without a check.
     */
    private void addtoImageSlideshow(ArrayList<SlideshowArticle_> articleArrayList, String photocount, String imagecount, String videocount) {

        View slideshowView = LayoutInflater.from(getActivity()).inflate(R.layout.slideshowitem, null);

        TextView slideshow_title = slideshowView.findViewById(R.id.text_slideshow_title);
        ImageView slideshow_image = slideshowView.findViewById(R.id.image_slideshow);
        TextView slideshow_numitems = slideshowView.findViewById(R.id.text_no_ofitems_slideshow);
        RelativeLayout slideshowlayout = slideshowView.findViewById(R.id.slideshowlayout);

        TextView videocountTex = slideshowView.findViewById(R.id.videoCount);
        TextView imagecountTv = slideshowView.findViewById(R.id.imageCount);
        imagecountTv.setVisibility(View.GONE);
        videocountTex.setVisibility(View.GONE);

        if (imagecount != null) {
            if(!imagecount.equals("0")) {
                imagecountTv.setText(imagecount);
                imagecountTv.setVisibility(View.VISIBLE);
            }
        }

        if (videocount != null) {
            if(!videocount.equals("0")) {
                videocountTex.setText(videocount);
                videocountTex.setVisibility(View.VISIBLE);
            }
        }


        String slideImagePath = articleArrayList.get(0).getImage();


        if (photocount != null && !photocount.equals("")) {
            slideshow_numitems.setText(photocount);
        }

        String title = articleArrayList.get(0).getTitle();
        if (title != null && !title.equals("")) {
            slideshow_title.setText(title);
            if (mTypeface != null) {
                slideshow_title.setTypeface(mTypeface);
            }
        }

        // A null or empty image path loads the noimage drawable; otherwise the image is
        // center-cropped, with noimage as placeholder and error image.
        if (slideImagePath != null) {
            if (slideImagePath.equals("")) {
                Glide.with(contextWeakReference.get())
                        .load(R.drawable.noimage)
                        .into(slideshow_image);
            } else {
                Glide.with(contextWeakReference.get())
                        .load(slideImagePath)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .centerCrop()
                        .into(slideshow_image);
            }
        } else {
            Glide.with(contextWeakReference.get())
                    .load(R.drawable.noimage)
                    .into(slideshow_image);
        }


        // Tapping the card opens SlideShowViewerActivity at the first slide with the whole list.
        slideshowlayout.setOnClickListener(v -> {
            Intent slideIntent = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
            slideIntent.putExtra("imagesArrayList", articleArrayList);
            slideIntent.putExtra("position", 0);
            startActivity(slideIntent);

        });


        linearContainer.addView(slideshowView);
    }

    /**
     * Adds a "next story" card for articleNext when it exists. Tapping it advances the host
     * activity's ViewPager by one page.
     */
    private void addtoNextArticle() {
        View nextStoryView = LayoutInflater.from(getActivity()).inflate(R.layout.next_new_list_item, null);

        if (articleNext != null) {
            TextView newstextView = nextStoryView.findViewById(R.id.newsTextView);
            TextView textView = nextStoryView.findViewById(R.id.next_story_head);

            Typeface font = FontCache.get("fonts/pt_serif_web_regular.ttf", activityWeakReference.get());

            textView.setTypeface(font);

            ImageView newsImage = nextStoryView.findViewById(R.id.newsImage);
            LinearLayout normal_news = nextStoryView.findViewById(R.id.normal_news);


            ImageView videoicon = nextStoryView.findViewById(R.id.videoIcon);
            ImageView imageicon = nextStoryView.findViewById(R.id.imageIcon);

            String slidetitle = articleNext.getTitle();

            if (slidetitle != null && !slidetitle.equals("")) {
                newstextView.setText(slidetitle);
                if (mTypeface != null) {
                    newstextView.setTypeface(mTypeface);
                }
            }


            String articleImage = articleNext.getRelatedArticleThumbnailUrl();

            if (articleImage != null) {
                if (articleImage.equals("")) {
                    Glide.with(contextWeakReference.get())
                            .load(R.drawable.noimage)
                            .into(newsImage);
                } else {
                    Glide.with(contextWeakReference.get())
                            .load(articleImage)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .centerCrop()
                            .into(newsImage);
                }
            } else {
                Glide.with(contextWeakReference.get())
                        .load(R.drawable.noimage)
                        .into(newsImage);
            }

            imageicon.setVisibility(View.GONE);
            videoicon.setVisibility(View.GONE);

            normal_news.setOnClickListener(v -> {

                try {
                    // The host must be a SimilarArticleDetailActivity; any other activity throws
                    // ClassCastException, which is caught, and the click does nothing.
                    SimilarArticleDetailActivity imageDetailActivity = (SimilarArticleDetailActivity) activityWeakReference.get();
                    if (imageDetailActivity != null) {
                        int current = imageDetailActivity.getViewpager().getCurrentItem();
                        imageDetailActivity.getViewpager().setCurrentItem(current + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            linearNextContainer.setVisibility(View.VISIBLE);
            linearNextContainer.addView(nextStoryView);
        }
    }


    /**
     * Gives a ListView a fixed height equal to the sum of its rows measured at the list's width,
     * plus one divider between each pair. Three rows of 100 px with 2 px dividers give 304 px.
     */
    public static void getTotalHeightofListView(ListView listView) {

        ListAdapter mAdapter = listView.getAdapter();

        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);

        for (int i = 0; i < mAdapter.getCount(); i++) {

            View mView = mAdapter.getView(i, null, listView);

            mView.measure(
                    desiredWidth, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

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
     * Adds a link-styled text view for an ad parameter. The first paragraph tag is removed from
     * campaignCaption, and a tapped link records hyheperlink and shareUrl in MMApp for the link
     * handler.
     */
    private void addToLinearTextAdParam(final int i, String campaignCaption, final String hyheperlink) {

        campaignCaption = campaignCaption.replaceFirst("<p>", "");

        if (isAdded()) {

            TextViewFixTouchConsume textView = new TextViewFixTouchConsume(activityWeakReference.get());
            if (mTypeface != null) {
                textView.setTypeface(mTypeface);
            }
            textView.setPadding(0, 0, 0, 0);
            textView.setIncludeFontPadding(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 30, 0, 0);
            textView.setLayoutParams(params);

            // The view id is the paragraph index i, the same id scheme that addToLinearTextView
            // uses.
            textView.setId(i);
            textView.setTextColor(Color.BLACK);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(Html.fromHtml(campaignCaption.trim()));
            // Size is 13 sp plus the current text ratio, the same formula the pinch and resume
            // paths use.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
            textView.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

            // Returns false so the touch still reaches the link movement method; the hyperlink
            // state is recorded only when the text view reports that a link was hit.
            textView.setOnTouchListener((v, event) -> {

                try {
                    if (textView.getlinkHit()) {
                        MMApp.setHyperlinkString(hyheperlink);
                        MMApp.setHyperlinkRefURL(shareUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });


            // Added to textViewList so pinch zoom also resizes this text.
            textViewList.add(textView);
            linearContainer.addView(textView);
        }
    }

    /**
     * Fills the book card with bold title, author, price, publication and cover, then adds it to
     * literatureRel. Null fields keep the layout's own text, and a null thumbnail loads no cover.
     */
    private void addtoLiteratureView(String caption, String authorets, String price, String thumbnail, String publication) {


        final View literaturview = LayoutInflater.from(getActivity()).inflate(R.layout.literature_details, null);
        TextView title = literaturview.findViewById(R.id.lit_title);
        ImageView imageView = literaturview.findViewById(R.id.lit_image);
        TextView authorTv = literaturview.findViewById(R.id.lit_name);
        TextView litprice = literaturview.findViewById(R.id.lit_price);
        TextView litpublication = literaturview.findViewById(R.id.lit_publication);

        if (mTypeface != null) {
            title.setTypeface(mTypeface);
            authorTv.setTypeface(mTypeface);
            litprice.setTypeface(mTypeface);
            litpublication.setTypeface(mTypeface);
        }
        if (caption != null) {
            title.setText(Html.fromHtml("<B>" + caption + "</B>"));
        }

        if (authorets != null) {
            authorTv.setText(authorets);
        }
        if (price != null) {
            litprice.setText(price);
        }
        if (publication != null) {
            litpublication.setText(publication);
        }
        if (thumbnail != null) {
            Picasso.get()
                    .load(thumbnail)
                    .config(Bitmap.Config.RGB_565)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(imageView);

        }
        literatureRel.addView(literaturview);
    }


    /**
     * Adds a tappable promo image of fixed height with an optional italic caption. Tapping it
     * opens the image in SpecialPromoActivity.
     */
    private void addtoLinearImagePromo(String url, String caption) {

        if (isAdded()) {

            Resources res = getResources();
            RelativeLayout linearRel = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams linearparm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) res.getDimension(R.dimen.detail_image_size));
            RelativeLayout.LayoutParams rellayoutparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearRel.setLayoutParams(rellayoutparam);
            int padding = (int) res.getDimension(R.dimen.padding);

            linearRel.setPadding(0, padding, 0, padding);

            LinearLayout linearLayout = new LinearLayout(contextWeakReference.get());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(rellayoutparam);


            final ImageView imageView = new ImageView(contextWeakReference.get());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setTag(url);
            imageView.setOnClickListener(imageonclicklistener);
            int width = 1024;
            int height = 768;

            // Target size for Picasso's resize: the square root of 1024 × 768 is about 886.8,
            // which rounds up to 887, after BitmapTransform(1024, 768) has run. Memory caching is
            // turned off for these images.
            int imageSize = (int) Math.ceil(Math.sqrt(width * height));
            if (url != null) {
                if (!url.equals("")) {
                    Picasso.get()
                            .load(url)
                            .transform(new BitmapTransform(1024, 768))
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(imageSize, imageSize)
                            .centerInside()
                            .into(imageView);
                } else {

                    Picasso.get()
                            .load(R.drawable.noimage)
                            .fit()
                            .into(imageView);
                }
            } else {
                Picasso.get()
                        .load(R.drawable.noimage)
                        .fit()
                        .into(imageView);
            }

            linearLayout.addView(imageView, linearparm);

            // The caption is added only when it is not empty and a typeface is loaded.
            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams captionrlayoutparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionTV = new TextView(contextWeakReference.get());
                    captionTV.setBackgroundColor(res.getColor(R.color.location_right_color));
                    captionTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionTV.setTypeface(mTypeface, Typeface.ITALIC);
                    captionTV.setTextColor(res.getColor(R.color.text_col));
                    captionTV.setPadding(padding, padding, padding, padding);
                    captionTV.setText(caption);
                    linearLayout.addView(captionTV, captionrlayoutparam);
                }
            }

            linearRel.addView(linearLayout, rellayoutparam);
            linearContainer.addView(linearRel, rellayoutparam);

        }
    }

    /**
     * Adds a promo image that sizes to its bitmap. Tapping it opens weblink in
     * SpecialPromoActivity's web mode, and an optional italic caption sits under it.
     */
    private void addtoLinearWebPromo(String url, String weblink, String caption) {

        if (isAdded()) {

            Resources res = getResources();
            RelativeLayout linearRel = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams linearparm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams rellayoutparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearRel.setLayoutParams(rellayoutparam);

            int padding = (int) res.getDimension(R.dimen.padding);

            linearRel.setPadding(0, padding, 0, padding);

            LinearLayout linearLayout = new LinearLayout(contextWeakReference.get());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(rellayoutparam);

            final ImageView imageView = new ImageView(contextWeakReference.get());

            imageView.setAdjustViewBounds(true);
            imageView.setTag(weblink);
            imageView.setOnClickListener(webonclicklistener);

            if (url != null) {
                if (!url.equals("")) {
                    Picasso.get()
                            .load(url)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(imageView);
                } else {

                    Picasso.get()
                            .load(R.drawable.noimage)
                            .into(imageView);
                }
            } else {
                Picasso.get()
                        .load(R.drawable.noimage)
                        .into(imageView);
            }

            linearLayout.addView(imageView, linearparm);

            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams captionrlayoutparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionTV = new TextView(contextWeakReference.get());
                    captionTV.setBackgroundColor(res.getColor(R.color.location_right_color));
                    captionTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionTV.setTypeface(mTypeface, Typeface.ITALIC);
                    captionTV.setTextColor(res.getColor(R.color.text_col));
                    captionTV.setPadding(padding, padding, padding, padding);
                    captionTV.setText(caption);
                    linearLayout.addView(captionTV, captionrlayoutparam);
                }
            }

            linearRel.addView(linearLayout, rellayoutparam);
            linearContainer.addView(linearRel, rellayoutparam);

        }
    }


    /**
     * Adds one paragraph as an HTML text view. The first paragraph tag is removed, list items
     * become a bullet entity followed by a line break, and the view joins textViewList for text
     * resizing.
     */
    private void addToLinearTextView(final int count, String text) {
        text = text.replaceFirst("<p>", "");
        text = text.replace("<li>", "&#8226;");
        text = text.replace("</li>", "<br>");

        if (isAdded()) {
            final TextViewFixTouchConsume textViewBody = new TextViewFixTouchConsume(activityWeakReference.get());
            if (mTypeface != null) {
                textViewBody.setTypeface(mTypeface);
            }
            textViewBody.setPadding(0, 0, 0, 0);
            textViewBody.setIncludeFontPadding(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewBody.setLayoutParams(lp);
            // The first paragraph gets a 30 px top margin and later ones 45 px, so the lead
            // paragraph sits closer to the header.
            if (count == 0) {
                lp.setMargins(0, 30, 0, 0);
            } else {
                lp.setMargins(0, 45, 0, 0);
            }
            textViewBody.setId(count);
            textViewBody.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
            textViewBody.setText(Html.fromHtml(text.trim()));
            textViewBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
            textViewBody.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            textViewBody.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            // When the tap hits a link, the article's link list and shareUrl are recorded in MMApp
            // before the link movement method handles it.
            textViewBody.setOnTouchListener((v, event) -> {

                try {
                    if (textViewBody.getlinkHit()){
                        MMApp.setHyperlinkString(mArticleDetail.getLinks());
                        MMApp.setHyperlinkRefURL(shareUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });

            textViewList.add(textViewBody);
            linearContainer.addView(textViewBody);
        }
    }

    /**
     * Adds a YouTube poster with a centered play icon, black bars top and bottom, and an optional
     * caption. Tapping it tracks the view and opens YouTubeActivity with the id taken from url.
     * Nothing is added when url is null.
     */
    private void addToLinearYouTube(final int count, final String url, final String imageUrl, final String caption) {
        if (isAdded()) {
            Resources resources = getResources();
            int padding = (int) resources.getDimension(R.dimen.padding);

            final RelativeLayout linearImage = new RelativeLayout(contextWeakReference.get());
            linearImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams layoutParamdefault = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.detail_image_size_youtube));
            linearImage.setLayoutParams(layoutParamdefault);

            linearImage.setPadding(0, 10, 0, 10);

            if (url != null) {
                String videoId = getYouTubeVideoId(url);
                final ImageView photoView = new ImageView(contextWeakReference.get());
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // noimage is loaded first. A non-empty imageUrl then replaces it; an empty
                // imageUrl uses the YouTube thumbnail for the video id; a null imageUrl leaves
                // noimage showing.
                Glide.with(contextWeakReference.get())
                        .load(R.drawable.noimage)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .into(photoView);

                if (imageUrl != null) {
                    if (!imageUrl.equals("")) {
                        Picasso.get().load(imageUrl)
                                .config(Bitmap.Config.RGB_565)
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .into(photoView);
                    } else {
                        // The thumbnail address is built from the video id with String.format.
                        String path = String.format("http://img.youtube.com/vi/%s/0.jpg", videoId);
                        if (path != null && !path.equals("")) {
                            Picasso.get().load(path).config(Bitmap.Config.RGB_565)
                                    .fit()
                                    .centerCrop()
                                    .placeholder(R.drawable.noimage)
                                    .error(R.drawable.noimage)
                                    .into(photoView);
                        }


                    }
                }


                linearImage.addView(photoView, layoutParamdefault);

                ImageView youtubeIcon = new ImageView(contextWeakReference.get());

                RelativeLayout.LayoutParams layoutParaIcon = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                youtubeIcon.setImageResource(R.drawable.you_tube_icon);
                layoutParaIcon.addRule(RelativeLayout.CENTER_IN_PARENT);
                linearImage.addView(youtubeIcon, layoutParaIcon);

                ImageView bottomLine = new ImageView(contextWeakReference.get());

                RelativeLayout.LayoutParams layoutParaLine = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
                layoutParaLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLine.setBackgroundColor(Color.BLACK);
                linearImage.addView(bottomLine, layoutParaLine);

                ImageView topLine = new ImageView(contextWeakReference.get());
                RelativeLayout.LayoutParams layoutParaLineTop = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
                layoutParaLineTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                topLine.setBackgroundColor(Color.BLACK);
                linearImage.addView(topLine, layoutParaLineTop);

                // The author name goes into tracking only when author details exist; the
                // last-modified time is sent in Zulu form from Utils.getZulu.
                linearImage.setOnClickListener(view -> {

                    String videoID = getYouTubeVideoId(url);
                    ArrayList<Authordetail> authordetails = mArticleDetail.getAuthordetails();

                    String zuluTime = Utils.getZulu(mArticleDetail.getLastModified());
                    if (authordetails != null && authordetails.size() > 0) {
                        TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(),
                                mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(),
                                MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), videoID, "youtube",
                                mArticleDetail.getAuthordetails().get(0).getAuthorname(), zuluTime, mArticleDetail.getShareUrl());
                    } else {
                        TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(),
                                mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(),
                                MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), videoID, "youtube",
                                null, zuluTime, mArticleDetail.getShareUrl());
                    }

                    Intent startYoutubeActivity = new Intent(activityWeakReference.get(), YouTubeActivity.class);
                    startYoutubeActivity.putExtra("videoId", videoID);
                    startActivity(startYoutubeActivity);
                });
                if (caption != null && !caption.equals("") && mTypeface != null) {
                    TextView txtCaption = new TextView(contextWeakReference.get());
                    RelativeLayout.LayoutParams layoutParaCaption = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParaCaption.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    txtCaption.setBackgroundColor(resources.getColor(R.color.black_overlay_youtube));
                    txtCaption.setTypeface(mTypeface);
                    txtCaption.setTextColor(resources.getColor(R.color.white));
                    txtCaption.setPadding(padding, padding, padding, padding);
                    txtCaption.setText(caption);
                    linearImage.addView(txtCaption, layoutParaCaption);
                }
                linearContainer.addView(linearImage);
            }
        }
    }


    /**
     * Returns the "v" query parameter of the trimmed URL when it has one, and otherwise falls back
     * to matching the URL's path pattern. Null or empty input returns null.
     */
    private String getYouTubeVideoId(String videoUrl) {
        String videoId = null;
        if (videoUrl != null && videoUrl.length() > 0) {
            videoUrl = videoUrl.trim();
            Uri uri = Uri.parse(videoUrl);
            videoId = uri.getQueryParameter("v");
            if (videoId == null)
                videoId = parseYoutubeVideoId(videoUrl);

        }
        return videoId;
    }

    /**
     * Matches URLs that start with "http" and contain a short-link host segment, "v/", "/u/w/",
     * "embed/" or "watch?". Group 7 holds the characters that follow, up to '#', '&' or '?'. An
     * 11-character group is returned as is, a 10-character group gets "v" prefixed, and any other
     * length returns null.
     */
    private String parseYoutubeVideoId(String videoUrl) {
        String videoId = null;
        if (videoUrl != null && videoUrl.trim().length() > 0 && videoUrl.trim().startsWith("http")) {
            String expression = "^.*((youtu.be" + "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = videoUrl;
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    videoId = groupIndex1;
                if (groupIndex1 != null && groupIndex1.length() == 10) {
                    groupIndex1 = "v" + groupIndex1;
                    videoId = groupIndex1;
                }
            }
        }
        return videoId;
    }


    /**
     * Adds an article photo with an optional italic caption. The photo's tag is its URL, so
     * onclicklistener can find its index in morePhotosMain when tapped.
     */
    private void addToLinearImage(final String url, final String caption) {
        if (isAdded()) {
            Resources resources = getResources();


            final RelativeLayout linearImage = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams layoutParaLinear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.detail_image_size));
            RelativeLayout.LayoutParams layoutParamdefault = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParamdefault.setMargins(0, 30, 0, 0);
            linearImage.setLayoutParams(layoutParamdefault);
            int padding = (int) resources.getDimension(R.dimen.padding);
            linearImage.setPadding(0, padding, 0, padding);
            LinearLayout childLinearLayout = new LinearLayout(contextWeakReference.get());
            childLinearLayout.setOrientation(LinearLayout.VERTICAL);
            childLinearLayout.setLayoutParams(layoutParamdefault);
            ImageView photoView = new ImageView(contextWeakReference.get());
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoView.setTag(url);
            photoView.setOnClickListener(onclicklistener);
            // A null or empty url loads noimage; otherwise the photo loads with noimage as
            // placeholder and error image.
            if (url != null) {
                if (!url.equals("")) {
                    Picasso.get().load(url)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(photoView);
                } else {
                    Picasso.get().load(R.drawable.noimage).into(photoView);
                }

            } else {

                Picasso.get().load(R.drawable.noimage).into(photoView);
            }


            childLinearLayout.addView(photoView, layoutParaLinear);


            if (caption != null && !caption.equals("") && mTypeface != null) {
                RelativeLayout.LayoutParams layoutParaCaption = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView txtCaption = new TextView(contextWeakReference.get());
                txtCaption.setBackgroundColor(resources.getColor(R.color.location_right_color));
                txtCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                txtCaption.setTypeface(mTypeface, Typeface.ITALIC);

                txtCaption.setTextColor(resources.getColor(R.color.colorPrimary));
                txtCaption.setPadding(padding, padding, padding, padding);
                txtCaption.setText(caption);
                childLinearLayout.addView(txtCaption, layoutParaCaption);
            }
            linearImage.addView(childLinearLayout, layoutParamdefault);


            linearContainer.addView(linearImage, layoutParamdefault);
        }
    }

    private void addToLinearRelated(ArrayList<RelatedArticle> relatedArticles) {
        if (isAdded()) {
            // Three related articles are shown per page
            int pagesize = 0;

            // Page count is the number of articles divided by 3, rounded up: 7 articles give 3
            // pages, 6 give 2, and 0 gives 0.
            if (relatedArticles.size() > 0) {
                int val = relatedArticles.size() % 3;

                if (val > 0) {
                    pagesize = (relatedArticles.size() / 3) + 1;
                } else {
                    pagesize = relatedArticles.size() / 3;
                }
            }
            Resources resources = getResources();

            final LinearLayout linearImage = new LinearLayout(contextWeakReference.get());
            linearImage.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParamTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParamdefault = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearImage.setLayoutParams(layoutParamTitle);
            layoutParamdefault.setMargins(0, (int) resources.getDimension(R.dimen.paddingBottom), 0, 0);
            LinearLayout childLinearLayout = new LinearLayout(contextWeakReference.get());
            childLinearLayout.setOrientation(LinearLayout.VERTICAL);
            childLinearLayout.setLayoutParams(layoutParamTitle);
            RelativeLayout relativeLayoutHeader = new RelativeLayout(contextWeakReference.get());
            relativeLayoutHeader.setLayoutParams(layoutParamTitle);

            int sdk = android.os.Build.VERSION.SDK_INT;

            final CustomViewPager viewPager = new CustomViewPager(contextWeakReference.get());

            TextView textHeader = new TextView(contextWeakReference.get());
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                relativeLayoutHeader.setBackgroundDrawable(resources.getDrawable(R.drawable.card_back));
            } else {
                relativeLayoutHeader.setBackground(resources.getDrawable(R.drawable.card_back));
            }

            textHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textHeader.setPadding(30, 6, 0, 6);
            textHeader.setText(resources.getString(R.string.RelatedAr));
            textHeader.setTextColor(resources.getColor(R.color.white));
            textHeader.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", contextWeakReference.get()));
            RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsText.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsText.addRule(RelativeLayout.CENTER_VERTICAL);
            textHeader.setLayoutParams(layoutParamsText);

            // rel_color_code comes from the base fragment. An empty value uses the theme color,
            // and any other value must be a color string that Color.parseColor accepts.
            String colorCode = rel_color_code;
            if (colorCode.isEmpty()) {
                relativeLayoutHeader.setBackgroundColor(getResources().getColor(R.color.thememalayalam_color));
            } else {
                relativeLayoutHeader.setBackgroundColor(Color.parseColor(colorCode));
            }
            relativeLayoutHeader.addView(textHeader);

            final ImageButton backImg = new ImageButton(contextWeakReference.get());
            final ImageButton forwardImg = new ImageButton(contextWeakReference.get());

            // Back and forward arrows are added only when there is more than one page, that is,
            // more than 3 articles.
            if (relatedArticles.size() > 3) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                LinearLayout ll = new LinearLayout(contextWeakReference.get());
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                ll.setLayoutParams(layoutParams);
                ll.setPadding(0, 4, 0, 4);

                LinearLayout.LayoutParams layoutParamsButton = new LinearLayout.LayoutParams(
                        (int) resources.getDimension(R.dimen.buttonHeight), (int) resources.getDimension(R.dimen.buttonHeight));


                backImg.setBackgroundColor(resources.getColor(R.color.transparent));
                backImg.setScaleType(ImageView.ScaleType.CENTER);
                backImg.setImageResource(R.drawable.ic_chevron_left);
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    backImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                } else {
                    backImg.setBackground(getResources().getDrawable(R.drawable.my_ripple));
                }

                backImg.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
                ll.addView(backImg, layoutParamsButton);

                forwardImg.setBackgroundColor(resources.getColor(R.color.transparent));
                forwardImg.setScaleType(ImageView.ScaleType.CENTER);
                forwardImg.setImageResource(R.drawable.ic_chevron_right);
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    forwardImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                } else {
                    forwardImg.setBackground(getResources().getDrawable(R.drawable.my_ripple));
                }

                ll.addView(forwardImg, layoutParamsButton);

                forwardImg.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));

                RelativeLayout.LayoutParams layoutParamsLL = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsLL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParamsLL.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ll.setLayoutParams(layoutParamsLL);
                relativeLayoutHeader.addView(ll);
            }
            // Back starts dimmed because the pager opens on page 0.
            backImg.setAlpha(0.5f);
            final int finalPagesize = pagesize;
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Empty
                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        backImg.setAlpha(0.5f);
                        forwardImg.setAlpha(1.0f);
                    } else if (position == finalPagesize - 1) {
                        forwardImg.setAlpha(0.5f);
                        backImg.setAlpha(1.0f);
                    } else {
                        forwardImg.setAlpha(1.0f);
                        backImg.setAlpha(1.0f);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Empty
                }
            });


            childLinearLayout.addView(relativeLayoutHeader, layoutParamTitle);


            // Split the articles into groups of three, one group per page
            ArrayList<RelatedArticle> tempList = new ArrayList<RelatedArticle>();
            ArrayList<ArrayList<RelatedArticle>> ListOfList = new ArrayList<ArrayList<RelatedArticle>>();
            int count = 0;
            // Seven articles give groups [0,1,2], [3,4,5] and [6]. The last partial group is added
            // after the loop.
            for (int counter = 0; counter < relatedArticles.size(); counter++) {
                tempList.add(relatedArticles.get(counter));

                count++;
                if (count % 3 == 0) {
                    ListOfList.add(tempList);
                    tempList = new ArrayList<RelatedArticle>();
                    continue;
                }

            }
            if (!tempList.isEmpty()) {
                ListOfList.add(tempList);
            }


            LinearLayout.LayoutParams layoutParamViewPager = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.imagegallery_height));
            // The pager gets an adapter only when a typeface is loaded; otherwise it is added
            // empty.
            if (mTypeface != null) {
                CustomPagerAdapter pagerAdapter =
                        new CustomPagerAdapter(activityWeakReference.get(), ListOfList, mTypeface, relatedArticles);
                viewPager.setAdapter(pagerAdapter);
            }
            childLinearLayout.addView(viewPager, layoutParamViewPager);
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                linearImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.relative_border));
            } else {
                linearImage.setBackground(getResources().getDrawable(R.drawable.relative_border));
            }
            linearImage.addView(childLinearLayout, layoutParamTitle);
            linearContainer.addView(linearImage, layoutParamdefault);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if ((event.getAction() == -1)) {
            return true;
        }
        int action = event.getAction();
        if (event.getPointerCount() == 2) {

            // Two-finger pinch scales the body text
            if (mScrollView != null) {
                mScrollView.setScrollingEnabled(false);
            }
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // On the second finger down, the starting distance and text ratio are saved as
                    // the base for this gesture.
                    mBaseDist = getDistance(event);
                    mBaseRatio = mRatio;
                    break;
                default:
                    int delta = getDistance(event) - mBaseDist;
                    // Each 200 px of spread doubles the ratio and each 200 px of pinch halves it.
                    // A base of 4 with fingers moved 200 px apart gives 8, so text becomes 21 sp.
                    float multi = (float) Math.pow(2, delta / 200f);
                    mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi));

                    // Below 22 the new size is applied to every body text view; at 22 or more the
                    // ratio is set to 22 and the views keep their last size.
                    if (mRatio < 22) {
                        for (TextView textView : textViewList) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13);
                        }
                    } else {
                        mRatio = 22;

                    }
                    // The ratio is stored in MMApp's static size for the "cy" locale or for all
                    // other locales.
                    if (lang.equals("cy")) {
                        MMApp.textSizeMalayalam = mRatio;
                    } else {
                        MMApp.textSizeEnglish = mRatio;
                    }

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
     * Distance in whole pixels between the first two pointers, with each axis truncated first;
     * offsets of 3 and 4 give 5.
     */
    private int getDistance(MotionEvent event) {
        int x = (int) (event.getX(0) - event.getX(1));
        int y = (int) (event.getY(0) - event.getY(1));
        return (int) Math.sqrt(x * x + y * y);
    }

    @Override
    public void onTaboolaAdLoaded() {
        mProgressBarAds.setVisibility(View.GONE);
    }

    @Override
    public void onTaboolaAdFailed() {
        mProgressBarAds.setVisibility(View.GONE);
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // The scroll view's first child is measured on each call, because content added later
        // changes the height.
        totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
        // Percentage of the content that has been scrolled into view
        double depth = (double) (t + activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight())
                / totalScrollViewHeight * 100.0;
        // Only the deepest point is kept. A scroll at t = 500 on a 1600 px screen over 4200 px of
        // content gives 50%.
        if (finalDepthValue < depth)
            finalDepthValue = depth;
    }

    /**
     * Replaces the host activity with a new SimilarArticleDetailActivity that opens the related
     * list at position, passing the channel and this article's share URL as the referrer.
     */
    private void callRelated(int position, ArrayList<RelatedArticle> mArticlerecomm) {
        Intent intent = new Intent(activityWeakReference.get(), SimilarArticleDetailActivity.class);
        intent.putExtra("ChannelClicked", channelClicked);
        intent.putExtra("newsList", mArticlerecomm);
        intent.putExtra("position", position);
        intent.putExtra("refArticleTitle", shareUrl);
        // The current activity is finished before the new one starts; activityWeakReference must
        // still hold it.
        activityWeakReference.get().finish();
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // No break here, so a YouTube icon tap opens the slideshow viewer like a photo tap.
            case R.id.youtube:

            case R.id.session_photo:
            case R.id.imageCount:
                if (mSlides != null && mSlides.size() > 0) {
                    Intent i = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    i.putExtra("imagesArrayList", mSlides);
                    i.putExtra("position", 0);
                    startActivity(i);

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
                fab.close(true);

                // Only a SimilarArticleDetailActivity host can show the audio dialog. The fab is
                // hidden and fabShowing is set until getAlertStatus reports the dialog closed.
                if (getActivity() instanceof SimilarArticleDetailActivity) {
                    ((SimilarArticleDetailActivity) getActivity()).AudioDialog(AudioArray, imageUrl);
                    fab.setVisibility(View.GONE);
                    fabShowing = true;
                }
                break;
            case R.id.authordetaillinear:
                try {
                    ArrayList<Authordetail> authordetails = mArticleDetail.getAuthordetails();

                    // The author profile dialog opens only when checkAllAuthorDetails finds both a
                    // name and a designation.
                    if(checkAllAuthorDetails(authordetails)) {
                        AuthorProfileFragment authorProfileFragment = new AuthorProfileFragment(getActivity(), authordetails);
                        authorProfileFragment.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.fabeShare:
                if(MMApp.get().isInternetPresent()) {
                    if (getActivity() != null && !getActivity().isFinishing()){
                        // Sharing needs a connection and a live activity; the text comes from
                        // getNewsShare.
                        openShareDialog(getNewsShare());
                    }
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.fabeComment:
                if(MMApp.get().isInternetPresent()) {
                    doComment(true);
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.infoLinear:
                // The carousel viewer is preferred when carousel items exist; otherwise the plain
                // image viewer opens, and it does nothing when there are no photos.
                if(carouselArrayList != null) {
                    if (!carouselArrayList.isEmpty()) {
                        callCarouselViewer();
                    } else {
                        callImageViewer();
                    }
                } else {
                    callImageViewer();
                }
                break;

            case R.id.technicalSpec:
                try {
                    FastTrackTechSpecificationFragment fastTrackTechSpecificationFragment = FastTrackTechSpecificationFragment.newInstance(fasttrackSpecifications);
                    fastTrackTechSpecificationFragment.show(getFragmentManager(), "dialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Subscribe()
    public void getAlertStatus(String isClosed) {
        String value = "RelatedArticleDetailFragment";
        if (isClosed.equals(value)) {
            fab.setVisibility(View.VISIBLE);
            fabShowing = false;
        }

    }

    /**
     * Opens ImageViewerActivity with morePhotosMain and no start position; it does nothing when
     * the list is null or empty.
     */
    public void callImageViewer() {

        if (morePhotosMain == null || morePhotosMain.isEmpty()) return;
        Intent intent = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
        intent.putExtra("imagesArrayList", morePhotosMain);
        startActivity(intent);
    }

    /**
     * Opens CarouselViewerActivity with the carousel list; it does nothing when the list is null
     * or empty.
     */
    public void callCarouselViewer() {

        if (carouselArrayList == null || carouselArrayList.isEmpty()) return;
        Intent intent = new Intent(activityWeakReference.get(), CarouselViewerActivity.class);
        intent.putExtra("imagesArrayList", carouselArrayList);
        startActivity(intent);
    }

    /**
     * Sends a plain-text share intent through a chooser. url must be getNewsShare's
     * "shareUrl<>title" form; with fewer than two parts nothing is shared.
     */
    private void openShareDialog(String url) {
        String author = null, curl = null;
        try {
            if (url != null && !url.equals("")) {
                String[] separated = url.split("<>");

                if (separated.length > 1) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Dots in the title become spaces, so "Big.News" is shared as "Big News". The
                    // subject prefix depends on whether the locale is "cy".
                    String newsTite = separated[1].replaceAll("\\.", " ");
                    if (lang.equals("cy")) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, "RenvoFen: " + newsTite);
                    } else {
                        intent.putExtra(Intent.EXTRA_SUBJECT, "OnJalratix: " + newsTite);
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, newsTite + "\n" + separated[0] + Constants.VIAMANORAMA + "\n" + Constants.MOBILEMANORAMA);
                    intent.setType("text/plain");

                    // The share is tracked with the first author's name and the share URL when
                    // author details exist, and with nulls otherwise.
                    if (mArticleDetail.getAuthordetails().size() > 0) {
                        author = mArticleDetail.getAuthordetails().get(0).getAuthorname();
                        curl = mArticleDetail.getShareUrl();
                        mArticleDetail.getTitle();
                    }
                    TrackerEvents.trackSharedArticle(Tracker.instance(), getActivity(),MMApp.get().getParentChannelName(),MMApp.get().getSubsectionTitlelName(),author,curl,null);


                    startActivity(Intent.createChooser(intent, getResources().getText(
                            R.string.shareto)));
                }
            }
        } catch (ArrayIndexOutOfBoundsException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when entry 0 has a non-null author name and entry 3 has a non-empty
     * designation, so lists shorter than four entries always give false. A null entry at index 3
     * throws, and onClick catches it.
     */
    private Boolean checkAllAuthorDetails(ArrayList<Authordetail> authordetails) {

        boolean authorNameAdd = false, authorDesignationAdd = false;

        if (authordetails.size() > 0) {
            Authordetail authordetail = authordetails.get(0);
            if (authordetail != null && authordetail.getAuthorname() != null) {
                authorNameAdd = true;
            }
        }

        if (authordetails.size() > 1) {
            Authordetail authordetail = authordetails.get(1);
            if (authordetail != null) {
                authordetail.getAuthoremail();
            }
        }
        if (authordetails.size() > 2) {
            Authordetail authordetail = authordetails.get(2);
            if (authordetail != null) {
                authordetail.getAuthormobile();
            }
        }

        if (authordetails.size() > 3) {
            Authordetail authordetail = authordetails.get(3);
            String authorDesignation = authordetail.getAuthordesignation();
            if (authorDesignation != null && !authorDesignation.equals("")) {
                authorDesignationAdd = true;
            }
        }

        if (authorNameAdd != false && authorDesignationAdd != false) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sizes the header from the current layout. The photo takes about a 16:9 height from its
     * width, at most two thirds of the root height, minus 30 px; the header background matches the
     * header content; and the details container's top margin equals header plus photo height. It
     * returns early once the fragment is detached or its views are cleared.
     */
    private void recomputePhotoAndScrollingMetrics() {

        if (!isAdded() || mPhotoView == null) return;

        mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            // A 1080 px wide photo gives 607 px. With a 1800 px root the cap is 1200, so 607
            // stays, and minus 30 gives 577 px.
            mPhotoHeightPixels = (int) (mPhotoView.getWidth() / 1.7777777f);
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);

            mPhotoHeightPixels -= 30;
        }

        ViewGroup.LayoutParams lp;
        lp = mPhotoViewContainer.getLayoutParams();
        // Each layout param is written only when its value changed, because setting it on every
        // global layout would request another layout pass.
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

        // Re-runs the scroll positioning so the header matches the new sizes without waiting for a
        // scroll.
        onScrollChanged(0, 0);

    }

    @Override
    public void onScrollChanged(int deltaX, int deltaY) {


         if (!isAdded()) return;
        try {
            // A null host stops the update. A host of any other activity type only logs the cast
            // error, and the update continues.
            SimilarArticleDetailActivity s = (SimilarArticleDetailActivity) activityWeakReference.get();
            if (s == null)
                return;
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (fab != null ) {
            // Scrolling by more than 10 px in one direction hides the fab, and by more than 10 px
            // in the other shows it again, unless the audio dialog is marked open.
            if (deltaY < -10) {
                fab.setVisibility(View.GONE);
            } else if (deltaY > 10) {
                if (!fab.isShown()) {
                    if (!fabShowing) {
                        fab.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

            int scrollY = mScrollView.getScrollY();

            float newTop = Math.max(mPhotoHeightPixels, scrollY + mHeaderTopClearance);

            // The header box always sits just below the photo; only its background scales and its
            // elevation changes.
            mHeaderBox.setTranslationY(mPhotoHeightPixels);

            isActionBarVisible = newTop > mPhotoHeightPixels;

            mHeaderBackgroundBox.setPivotY(mHeaderHeightPixels);

            // With a clearance of 40 px the gap fill needs 60 px, so for a 577 px photo it shows
            // once scrollY passes 517.
            int gapFillClearance = (int) (mHeaderTopClearance * 1.5f);

            // Show or hide the gap fill (the dark bar at the top) as needed
            boolean showGapFill = scrollY > mPhotoHeightPixels - gapFillClearance
                    || !mHasPhoto;

            // Scale that stretches the header background upward by the gap-fill clearance plus one
            // pixel; a 200 px header with 60 px clearance gives 1.305.
            float gapFillTargetScaleY = 1.0f * (gapFillClearance + mHeaderHeightPixels + 1) / mHeaderHeightPixels;
            if (!mHasPhoto) {
                // When there's no photo, this gap fill is fixed in size (tall enough to cover
                // the header title when it's locked to the top of the screen)
                mHeaderBackgroundBox.setScaleY(gapFillTargetScaleY);
            } else if (mGapFillShown != showGapFill) {
                // With a photo, the scale animates over 250 ms with deceleration, and only when
                // the show state flips.
                mHeaderBackgroundBox.animate()
                        .scaleY(showGapFill ? gapFillTargetScaleY : 1)
                        .setInterpolator(new DecelerateInterpolator(2f))
                        .setDuration(250)
                        .start();
            }
            mGapFillShown = showGapFill;

            // Shadows on L+ are handled by elevation;
            // however, mHeaderShadow is used as a scrim on older devices.
            mHeaderShadow.setVisibility(mLPreviewUtils.hasLPreviewAPIs()
                    ? View.GONE
                    : View.VISIBLE);

            // The fill progress runs from 0 to 1 as scrollY goes from photo height minus twice the
            // clearance to photo height minus the clearance. With a 577 px photo and 40 px
            // clearance, scrollY 517 gives 0.5, so the header gets half the maximum elevation. A
            // zero clearance skips this step.
            if (mHeaderTopClearance != 0) {
                float headerFillProgress = Math.min(Math.max(getProgress(scrollY,
                        mPhotoHeightPixels - mHeaderTopClearance * 2,
                        mPhotoHeightPixels - mHeaderTopClearance), 0), 1);
                // Elevate the "Info" header when content scrolls up to it (and show the drop shadow)
                mLPreviewUtils.setViewElevation(mHeaderBackgroundBox, headerFillProgress * mMaxHeaderElevation);
                mLPreviewUtils.setViewElevation(mHeaderContentBox,
                        headerFillProgress * mMaxHeaderElevation + 0.1f);

                if (!mLPreviewUtils.hasLPreviewAPIs()) {
                    // On older devices, this looks better than lerping the shadow's alpha
                    mHeaderShadow.setAlpha(headerFillProgress);
                }
            }

            // Move background photo (parallax effect)
            mPhotoViewContainer.setTranslationY(scrollY * 0.5f);


    }

    @Override
    public void onScrollBottomReached() {
        if(!nativeTaboolaPositions.containsKey(position)) {
            nativeTaboolaPositions.put(position, false);
            mProgressBarAds.setVisibility(View.VISIBLE);
            loadTaboolaView(mTaboolaView, position, nativeTaboolaPositions, shareUrl);
        }
    }

    /**
     * Shows action_bar only after the content has scrolled past the photo, as recorded in
     * isActionBarVisible by onScrollChanged.
     */
    private void setActionBarTranparentColor() {

        if (!isActionBarVisible) {
            action_bar.setVisibility(View.GONE);
        } else {
            action_bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTouch(boolean touched) {
        if (touched) {
            if (mAdView != null)
                mAdView.pause();
            if (mAdView2 != null)
                mAdView2.pause();
        } else {
            if (mAdView != null)
                mAdView.resume();
            if (mAdView2 != null)
                mAdView2.resume();
        }

    }

    /**
     * Finds the scroll view, registers this fragment for both of its callback interfaces, and adds
     * mGlobalLayoutListener while the tree observer is alive. onDestroy removes the listener
     * again.
     */
    private void setupCustomScrolling(View rootView) {
        mScrollView = (ObservableScrollView) rootView.findViewById(R.id.scroll_view);
        mScrollView.addCallbacks((ObservableScrollView.Callbacks) this);
        mScrollView.addCallbacks((ObservableScrollView.ScrollListener) this);
        ViewTreeObserver vto = mScrollView.getViewTreeObserver();
        //noinspection ConstantConditions
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }
    @Override
    public void onStart() {
        MMApp.getBus().register(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LifecycleHandler.isFromBackground && getUserVisibleHint())
            startTime = System.currentTimeMillis();
        mRatio=MMApp.get().getTextSize(lang);
        for(TextView textView:textViewList)
            textView.setTextSize(2, mRatio+13);


    }

	@Override
	public void ooncolorReceived(String color) {

	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		try{
			if(isVisibleToUser){
				// MMApp's pinch flag means another page changed the text size. This page applies
				// the stored size and then clears the flag.
				if(MMApp.get().isPinchDone() && lang!=null){
					if(textViewList!=null){
						mRatio = MMApp.get().getTextSize(lang);
						for(TextView textView : textViewList){
							textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio+13);
						}

						MMApp.get().setIsPinchDone(false);
					}
				}
			}

			if (isVisibleToUser) {

				//if trackArticle Viewed and ping fails trackview and ping in user visible hint.
				if (getmArticleDetail() != null) {
					sendLensEventForArticleViewed();
				} else {
					isTrackAttemptFailed = true;
				}

				//start timing the stay for the ping event.
				startTime = System.currentTimeMillis();
				isPingEventSent = false;
			} else {
				isTrackAttemptFailed = false;
				isPingEventSent = true;
				sendPingEvent();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Sends one dwell-time ping and sets startTime back to 0, so a second call sends nothing until
	 * the timer starts again. A ping goes out only when an article is loaded, with the first
	 * author's name when one exists.
	 */
	private void sendPingEvent() {

		if(startTime > 0) {
			stopTime = System.currentTimeMillis();
			// When the user never scrolled and the content is shorter than the screen, all content
			// counts as seen: 1200 px of content on a 1600 px screen reports 100.
			if (finalDepthValue <= 0) {
				Display display = activityWeakReference.get().getWindowManager()
						.getDefaultDisplay();
				int screenHeight = display
						.getHeight();
				totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();

				if(totalScrollViewHeight < screenHeight){
					finalDepthValue = 100;
				}
			}

			if (finalDepthValue > 100) {
				finalDepthValue = 100;
			}
			// Elapsed milliseconds since the page became visible; a start 5000 ms before the stop
			// sends 5000.
			double timeInStay = stopTime - startTime;

			if (getmArticleDetail() != null) {

				ArrayList<Authordetail> authordetail = getmArticleDetail().getAuthordetails();
				String usZuluString = Utils.getZulu(getmArticleDetail().getLastModified());
				if (authordetail != null && authordetail.size() > 0) {
					TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), (long) timeInStay, (int) finalDepthValue, getmArticleDetail().getShareUrl(), usZuluString, this.refArticleUrlDetail);
				} else {
					TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), getmArticleDetail().getTitle(), null, (long) timeInStay, (int) finalDepthValue, getmArticleDetail().getShareUrl(), usZuluString, this.refArticleUrlDetail);
				}
			}
			startTime = 0;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(Tracker.instance()!=null){
			sendPingEvent();
		}
		if(lang.equals("cy")){
			settings.edit().putFloat("text_size_malayalam", mRatio).commit();
		}else{
			settings.edit().putFloat("text_size_english", mRatio).commit();
		}
	}

	@Override
	public void onStop() {
		MMApp.getBus().unregister(this);
		super.onStop();
	}



	@Subscribe
	public void getArticleDetail(ReceiveArticleDetailMessage message) {
		HashMap<String, Object> hashMap = message.hashMap;
		if (message.currentPos != position || !message.type.equals("related_article_detail_fragment")) {
			return;
		}
		if (hashMap.containsKey("article")) {
			if (hashMap.containsKey("fromNet")) {
				if (mHashMap != null) {
					mHashMap.putAll(hashMap);
				} else {
					mHashMap = new HashMap<>();
					mHashMap.putAll(hashMap);
				}
			} else {

				// Rendering from this message hides the loading views first, then follows the same
				// steps as the other handlers.
				if (progressBarRelative != null)
					progressBarRelative.setVisibility(View.GONE);
				if (layoutBeforeLoading != null)
					layoutBeforeLoading.setVisibility(View.GONE);
				json = (String) hashMap.get("article");
				Gson gson = new Gson();
				ArticleDetailMainObject articleDetailInformation = gson.fromJson(json,ArticleDetailMainObject.class);
				ArticleDetail articleDetail = articleDetailInformation.getArticle();
				MMApp.setHyperlinkString(articleDetail.getLinks());
				broadCastShareUrl(articleDetail);
				setFasttrackSpec(articleDetailInformation);
				carouselArrayList.clear();

				if(articleDetailInformation.getCarousel().size()>0) {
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
				carouselArrayList.addAll(articleDetailInformation.getCarousel());


				createUIElements(articleDetailInformation);

				//Track Viewed and ping in on data received success.
				if (isTrackAttemptFailed && getmArticleDetail() != null) {
					sendLensEventForArticleViewed();
				}

			}
		} else if (!hashMap.containsKey("fromNet")) {
			if (unableView != null) {
				unableView.setVisibility(View.VISIBLE);
				if (!MMApp.get().isInternetPresent()) {
					unableText.setText(getActivity().getResources().getString(R.string.no_internet));
					Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
				}
			}
			if (progressBarRelative != null)
				progressBarRelative.setVisibility(View.GONE);
			if (layoutBeforeLoading != null)
				layoutBeforeLoading.setVisibility(View.GONE);
		}
	}

	@Subscribe
	public void onHttpResponseReceived(VolleySuccessArticleDetailObject<ArticleDetailMainObject> responseObject) {
		try {
			// Any exception in this handler is caught, and the error view is shown when no article
			// is displayed yet. The progress views may already be hidden by then.
			if (responseObject.mCurrentPos != position || !responseObject.mType.equals("related_article_detail_fragment")) {
				return;
			}
			if (progressBarRelative != null)
				progressBarRelative.setVisibility(View.GONE);
			if (layoutBeforeLoading != null)
				layoutBeforeLoading.setVisibility(View.GONE);
			// The response is rendered only when its runtime class name matches
			// ArticleDetailMainObject.
			String classType = responseObject.mResponse.getClass().getSimpleName();
			{
				if (classType.equals(ArticleDetailMainObject.class.getSimpleName())) {
					ArticleDetailMainObject receivedObject = responseObject.mResponse;
					ArticleDetail articleDetail = receivedObject.getArticle();

					broadCastShareUrl(articleDetail);
					if (articleDetail.getLinks() != null) {
						MMApp.setHyperlinkString(articleDetail.getLinks());
					}

					json = new Gson().toJson(receivedObject);
					// The stored record carries the article JSON, the current language, this
					// page's channel as parent, and the channel from the response.
					HashMap<String, Object> hm = new HashMap<>();
					hm.put("article", json);
					hm.put("lang", lang);
					hm.put("parent", channelClicked);
					hm.put("channelClicked", responseObject.mChannelClicked);

					MMApp.get().insertArticleDetailToDatabase(hm);

                        setFasttrackSpec(receivedObject);
                    carouselArrayList.clear();

                    if(receivedObject.getCarousel().size()>0) {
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

                    carouselArrayList.addAll(receivedObject.getCarousel());


                    createUIElements(receivedObject);
                    //Track Viewed and ping in on data received success.
                    if (isTrackAttemptFailed && getmArticleDetail() != null) {
                        sendLensEventForArticleViewed();
                    }
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
            if (unableView != null && getmArticleDetail() == null)
                unableView.setVisibility(View.VISIBLE);
        }
	}


	/**
	 * Copies the fast-track specifications into a new list and shows the technical-spec button
	 * only when the list has entries.
	 */
	public void setFasttrackSpec(ArticleDetailMainObject articleDetailInformation){

		fasttrackSpecifications = new ArrayList<>();
		fasttrackSpecifications.addAll(articleDetailInformation.getFasttrackSpecifications());

		if(fasttrackSpecifications!=null){
			if(!fasttrackSpecifications.isEmpty()){
				technicalSpecButton.setVisibility(View.VISIBLE);
			}else{
				technicalSpecButton.setVisibility(View.GONE);
			}
		}else{
			technicalSpecButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Tags of the loaded article, refilled by createUIElements on every render.
	 */
	public ArrayList<TagBean> getTagArray(){
		return tagBeanArrayList;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		fab.showMenuButton(true);
	}



	/**
	 * Sends the article-viewed event and a zero-duration ping. The channel hierarchy comes from
	 * MMApp, the first author when present, the tag list, the referrer from the arguments and the
	 * last-modified time in Zulu form. Without a parent channel nothing is sent, but the pending
	 * flag is still cleared.
	 */
	private void sendLensEventForArticleViewed() {
		String homeChannelName = MMApp.get().getHomeChannelName();
		String parentChannelName = MMApp.get().getParentChannelName();
		String subSectionChannelName = MMApp.get().getSubsectionTitlelName();

		ArrayList<Authordetail> authordetail = getmArticleDetail().getAuthordetails();

		String usZuluString = Utils.getZulu(getmArticleDetail().getLastModified());
		if(getArguments()!=null){
			refArticleUrlDetail = getArguments().getString("ref_articleUrl");
		}else{
			refArticleUrlDetail = null;
		}
		String listOfTags = getTagList();
		// The source is "Swipe" when the host activity's IS_SWYPED flag is set, and "Related
		// Article" otherwise.
		String source = SimilarArticleDetailActivity.IS_SWYPED?"Swipe":"Related Article";
		if(parentChannelName!=null){
			if(subSectionChannelName!=null){
				if (authordetail != null && authordetail.size() > 0) {
					TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), homeChannelName, parentChannelName, subSectionChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), listOfTags, this.refArticleUrlDetail, usZuluString, source);
					TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), homeChannelName, parentChannelName, subSectionChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0, 0, getmArticleDetail().getShareUrl(), usZuluString, this.refArticleUrlDetail);
				} else {
					TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), homeChannelName, parentChannelName, subSectionChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), listOfTags, this.refArticleUrlDetail, usZuluString, source);
					TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), homeChannelName, parentChannelName, subSectionChannelName, getmArticleDetail().getTitle(), null, 0, 0, getmArticleDetail().getShareUrl(), usZuluString, this.refArticleUrlDetail);
				}
			}else{
				// Without a sub-section name, the parent channel name is sent in its place.
				if (authordetail != null && authordetail.size() > 0) {
					TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), homeChannelName, parentChannelName, parentChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), listOfTags, this.refArticleUrlDetail, usZuluString, source);
					TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), homeChannelName, parentChannelName, parentChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0, 0, getmArticleDetail().getShareUrl(), usZuluString, this.refArticleUrlDetail);
				} else {
					TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), homeChannelName, parentChannelName, parentChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), listOfTags, this.refArticleUrlDetail, usZuluString, source);
					TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), homeChannelName, parentChannelName, parentChannelName, getmArticleDetail().getTitle(), null, 0, 0, getmArticleDetail().getShareUrl(), usZuluString, this.refArticleUrlDetail);
				}
			}
		}
		isTrackAttemptFailed = false;
	}


    /**
     * Adapter for the five-mood spinner over ratingArray. The closed view is a fixed layout; each
     * dropdown row shows its mood icon, a progress bar set to the percentage, the count, and a
     * highlight when the row is the user's own mood.
     */
    private class SpinnerAdapter extends BaseAdapter {
        WeakReference<Typeface> typefaceWeakReference;
        WeakReference<Activity> mActivityWeakReference;
        ArrayList<HashMap<String, String>> mHashMaps;

        /**
         * The typeface is held through a weak reference, so a collected typeface leaves the row
         * text in its default font.
         */
        private SpinnerAdapter(ArrayList<HashMap<String, String>> hashMaps, Typeface typeface, WeakReference<Activity> activity) {
            typefaceWeakReference = new WeakReference<>(typeface);
            mActivityWeakReference = activity;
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

        /**
         * Returns null for positions outside the list instead of throwing, so getDropDownView can
         * skip missing data.
         */
        public HashMap<String, String> getItemAtPosition(int position) {
            HashMap<String, String> map = null;
            if (position < 0 || position >= mHashMaps.size()) {
                return map;
            } else {
                map = mHashMaps.get(position);
            }
            return map;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(
                        R.layout.detailnews_spinner_item, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = mActivityWeakReference.get().getLayoutInflater().inflate(
                        R.layout.detailnews_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }
            ProgressBar progressBar = convertView.findViewById(R.id.progress_bar);
            ImageView imageView = convertView.findViewById(R.id.smileyIcon);
            TextView textView = (TextView) convertView.findViewById(R.id.text);
            textView.setTypeface(typefaceWeakReference.get());

            switch (position) {
                case 0:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_ashtonish));
                    break;
                case 1:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_pleasent));
                    break;
                case 2:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_indifferent));
                    break;
                case 3:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_sorry));
                    break;
                case 4:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_mmnews_smiley_worry));
                    break;
                default:
                    break;
            }
            // Row N reads the keys for mood N + 1. A percentage that does not parse is logged and
            // the progress bar keeps its value.
            HashMap<String, String> map = getItemAtPosition(position);
            if (map != null) {
                switch (position) {
                    case 0:
                        if (map.containsKey("mood_count_1") && map.containsKey("mood_percentage_1")) {
                            String count = map.get("mood_count_1");
                            String percentage = map.get("mood_percentage_1");
                            String userMoodValue = null;
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            // The row is highlighted when userMood equals the row's 1-based mood
                            // number, such as "1" for row 0; any other value gets the normal
                            // background. Entries without a userMood key keep whatever background
                            // the view had.
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("1")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 1:
                        if (map.containsKey("mood_count_2") && map.containsKey("mood_percentage_2")) {
                            String count = map.get("mood_count_2");
                            String percentage = map.get("mood_percentage_2");
                            String userMoodValue = null;
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("2")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 2:
                        if (map.containsKey("mood_count_3") && map.containsKey("mood_percentage_3")) {
                            String count = map.get("mood_count_3");
                            String percentage = map.get("mood_percentage_3");
                            String userMoodValue = null;
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("3")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 3:
                        if (map.containsKey("mood_count_4") && map.containsKey("mood_percentage_4")) {
                            String count = map.get("mood_count_4");
                            String percentage = map.get("mood_percentage_4");
                            String userMoodValue = null;
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("4")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
                                }
                            }
                        }
                        break;
                    case 4:
                        if (map.containsKey("mood_count_5") && map.containsKey("mood_percentage_5")) {
                            String count = map.get("mood_count_5");
                            String percentage = map.get("mood_percentage_5");
                            String userMoodValue = null;
                            if (percentage != null) {
                                try {
                                    progressBar.setProgress(Integer.parseInt(percentage));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (count != null) {
                                textView.setText(count);
                            }
                            if (map.containsKey("userMood") && ((userMoodValue = map.get("userMood")) != null)) {
                                if (userMoodValue.equals("5")) {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.cecece));
                                } else {
                                    convertView.setBackgroundColor(getResources().getColor(R.color.app_back));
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
     * Pager adapter for related articles, with one page per group of up to three. Each row shows a
     * title and thumbnail, and tapping it opens that article through callRelated.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<ArrayList<RelatedArticle>> mResources;
        Typeface mTypeface;
        ArrayList<RelatedArticle> mRelatedArticleArray;

        public CustomPagerAdapter(Context context, ArrayList<ArrayList<RelatedArticle>> resources, Typeface typeface, ArrayList<RelatedArticle> articleArray) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mResources = resources;
            mTypeface = typeface;
            mRelatedArticleArray = articleArray;
        }

        @Override
        public int getCount() {
            return mResources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.relatedarticles_layout, container, false);
            final ArrayList<RelatedArticle> articles = mResources.get(position);

            TextView textView1 = (TextView) itemView.findViewById(R.id.relatedArticle1);
            TextView textView2 = (TextView) itemView.findViewById(R.id.relatedArticle2);
            TextView textView3 = (TextView) itemView.findViewById(R.id.relatedArticle3);

            View v1 = itemView.findViewById(R.id.view1);
            View v2 = itemView.findViewById(R.id.view2);

            if (mTypeface != null) {
                textView1.setTypeface(mTypeface);
                textView2.setTypeface(mTypeface);
                textView3.setTypeface(mTypeface);
            }

            if (articles.size() > 0) {
                //set data
                final RelatedArticle article = articles.get(0);
                String relatedArticleUrl = article.getRelatedArticleUrl();
                String label = article.getTitle();

                if (relatedArticleUrl != null) {
                    textView1.setTag(relatedArticleUrl);
                }
                if (label != null) {
                    textView1.setText(label);
                    setRelatedThumbnail(mContext, 0, article, itemView, textView1);
                }

                // Set on click listener
                View v = itemView.findViewById(R.id.c1);
                v.setOnClickListener(clicked -> {
                    try {
                        // The group's page index gives the article's place in the full list: the
                        // second article on page 1 is 1 + 3 = 4.
                        int index = articles.indexOf(article);
                        int p = index + (position * 3);
                        callRelated(p, mRelatedArticleArray);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            } else {
                // A group with no first article hides that row and the divider after it.
                textView1.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
            }

            if (articles.size() > 1) {
                final RelatedArticle article = articles.get(1);
                String relatedArticleUrl = article.getRelatedArticleUrl();
                String label = article.getTitle();

                if (relatedArticleUrl != null) {
                    textView2.setTag(relatedArticleUrl);
                }
                if (label != null) {
                    textView2.setText(label);
                    setRelatedThumbnail(mContext, 1, article, itemView, textView2);
                }
                // Set on click listener
                View v = itemView.findViewById(R.id.c2);
                v.setOnClickListener(clicked -> {
                    try {
                        int index = articles.indexOf(article);
                        int p = index + (position * 3);
                        callRelated(p, mRelatedArticleArray);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            } else {
                textView2.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
            }

            if (articles.size() > 2) {

                final RelatedArticle article = articles.get(2);
                String relatedArticleUrl = article.getRelatedArticleUrl();
                String label = article.getTitle();

                if (relatedArticleUrl != null) {
                    textView3.setTag(relatedArticleUrl);
                }
                if (label != null) {
                    textView3.setText(label);
                    setRelatedThumbnail(mContext, 2, article, itemView, textView3);
                }
                // Set on click listener
                View v = itemView.findViewById(R.id.c3);
                v.setOnClickListener(clicked -> {
                    try {
                        int index = articles.indexOf(article);
                        int p = index + (position * 3);
                        callRelated(p, mRelatedArticleArray);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                textView3.setVisibility(View.GONE);
            }
            // The page is added to the container and returned as the key object, which is why
            // isViewFromObject compares the view with it directly.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }



    /**
     * Adds content views to an article.
     *
     * @param object Article detail object.
     */
    private void createUIElements(ArticleDetailMainObject object) {
        ArrayList<MorePhoto> morePhotos = object.getMorePhotos();
        ArrayList<RelatedArticle> relatedArticles = object.getRelatedArticles();
        object.getSpecialPromo();
        ArrayList<AdParameter> adParameters = object.getAdParameter();
        ArrayList<PromoBlock> promoBlocks = object.getPromoBlock();
        ArrayList<Slideshow> slideshows = object.getSlideshow();
        ArticleDetail articleDetail = object.getArticle();
        DetailPageDataProcessor detailPageDataProcessor = DetailPageDataProcessor.getInstance();
        String webExclusive = object.getWebExclusive();
        // Nothing is built once the fragment is detached; the getters above only read the parsed
        // object.
        if (!isAdded()) {
            return;
        }
        try {

            // Mood totals are reloaded on every render.
            loadMoods(articleUrl);

            if (tagBeanArrayList != null) {
                tagBeanArrayList.clear();
                tagBeanArrayList.addAll(articleDetail.getTags());
            }
            // The article is stored before the null check, so a missing article leaves
            // mArticleDetail null and the page stays in its loading state.
            mArticleDetail = articleDetail;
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
                // The title is wrapped in bold tags; getNewsShare and getSaveDetails strip them
                // again.
                mTitle.setText(Html.fromHtml("<b>" + articleDetailTitle + "</b>"));
            }

            shareUrl = articleDetail.getShareUrl();
            if (shareUrl != null) {
                // The share URL becomes the title's tag, which is the first part of getNewsShare's
                // "url<>title" string.
                mTitle.setTag(shareUrl);
            }

            // The mobile video field is preferred over the web one. A value of null, empty or the
            // literal text "null" counts as no video.
            videoImage = articleDetail.getVideoMob();
            if (videoImage == null) {
                videoImage = articleDetail.getVideoWeb();
            }

            akamaiVideoUrl = videoImage;
            isVideoAvailable = false;
            if (videoImage != null && !videoImage.equals("null") && !videoImage.equals(""))
                isVideoAvailable = true;
            else
                isVideoAvailable = false;
            // With a video, the video badge shows and the image-info row is hidden.
            if (isVideoAvailable) {
                imageTag.setVisibility(View.VISIBLE);
                infoLinear.setVisibility(View.GONE);
            } else {
                imageTag.setVisibility(View.GONE);
            }


            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            String imageDescription = articleDetail.getImageDescription();
            // A non-empty image description fills the info text and shows the info button; an
            // empty one hides the button; a null one leaves both as they were.
            if (imageDescription != null) {
                hashMap.put("photoDesc", imageDescription);

                if (!imageDescription.equals("")) {
                    imageInfoButton.setVisibility(View.VISIBLE);
                    if (mTypeface != null) {
                        infoTextView.setTypeface(mTypeface);
                    }
                    infoTextView.setText(Html.fromHtml(imageDescription));
                    infoLinear.setVisibility(View.VISIBLE);
                } else {
                    imageInfoButton.setVisibility(View.GONE);
                }
            }

            lastModified = articleDetail.getLastModified();
            if (lastModified != null) {
                // The last-modified text is shown with " IST" appended.
                dateTextView.setText(lastModified + " IST");
            }

            if (webExclusive != null) {
                String str = " " + webExclusive;

                // The label is a filled-circle character, then a space, then the web-exclusive
                // text.
                web_exclusive.setText("\u25CF" + str);

                web_exclusive.setVisibility(View.VISIBLE);
            }

            ArrayList<Authordetail> authordetails = articleDetail.getAuthordetails();
            Authordetail aDetail;
            // The byline uses the first author entry when author details exist, otherwise the
            // article's plain author field. An empty name shows the placeholder string.
            if (authordetails.size() > 0) {
                aDetail = authordetails.get(0);
                if (aDetail != null) {
                    authorname = aDetail.getAuthorname();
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
                authorname = articleDetail.getAuthor();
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
            // Author entries are read by fixed index: the designation from entry 3 and the photo
            // from entry 6.
            if (authordetails.size() > 3) {
                aDetail = authordetails.get(3);
                String authordesignation = aDetail.getAuthordesignation();
                if (authordesignation != null && !authordesignation.equals("")) {
                    authorDesigantionTextView.setText(Html.fromHtml(authordesignation));
                    authorDesigantionTextView.setVisibility(View.VISIBLE);
                }
            }
            if (authordetails.size() > 6) {
                aDetail = authordetails.get(6);
                String authorimg = aDetail.getAuthorimage();
                if (authorimg != null) {
                    if (!authorimg.equals("")) {


                        Glide.with((contextWeakReference.get())).load(authorimg).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).into(authorimage);
                    } else {
                        authorimage.setVisibility(View.GONE);
                    }
                } else {
                    authorimage.setVisibility(View.GONE);
                }
            }

            ArrayList<YoutubeVideo> youtubeVideos = articleDetail.getYoutubeVideos();

            // The badge counts the carousel, which holds the lead image plus server items, when it
            // is not empty. Otherwise it counts extra photos plus one for the lead photo, so three
            // photos show "4".
            if (!(carouselArrayList == null)) {
                if (!carouselArrayList.isEmpty()) {
                    imageCount.setText("" + carouselArrayList.size() + "");
                    imageCount.setVisibility(View.VISIBLE);
                } else {
                    if (!morePhotos.isEmpty()) {
                        int size = morePhotos.size() + 1;
                        imageCount.setText("" + size + "");
                        imageCount.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!morePhotos.isEmpty()) {
                    int size = morePhotos.size() + 1;
                    imageCount.setText("" + size + "");
                    imageCount.setVisibility(View.VISIBLE);
                }

            }

            String content = articleDetail.getContent();
            if (content == null) {
                return;
            }


            // The content is split on the closing paragraph tag, and trailing empty pieces are
            // dropped. Two paragraphs each with opening and closing tags give two elements, each
            // still starting with an opening tag, which addToLinearTextView removes.
            AudioArray = content.split(splitString);
            paraGraphLength = AudioArray.length;
            int paraLength = AudioArray.length;


            isRelatedAdded = false;
            if (youtubeVideos != null) {
                int size = youtubeVideos.size();


            }

            if (morePhotos != null) {

                int morePhotoSize = morePhotos.size();


            }


            // parseDetail files inline items by paragraph index, which the body loop looks up for
            // each paragraph. A gallery of more than one slide replaces the image count with the
            // slide count.
            SparseArray<ArrayList<HashMap<String, Object>>> hashMapSparseArray = detailPageDataProcessor.parseDetail(object);
            mSlides = detailPageDataProcessor.parseGallaryObjects(object);
            if (mSlides != null && mSlides.size() > 1) {
                imageCount.setText("" + mSlides.size() + "");
                imageCount.setVisibility(View.VISIBLE);
            }


            // The body, the next-story slot and the photo list are cleared, so a second render,
            // such as from network data after cached data, replaces content instead of adding to
            // it.
            linearContainer.removeAllViews();
            linearNextContainer.removeAllViews();
            morePhotosMain.clear();
            // Counts the ad parameters already placed inline, so the trailing ad loop skips them
            int videoIndex = 0;

            // For each paragraph, its text is added first, then the first banner after paragraph 0
            // only, then every item filed under that paragraph index, in order.
            for (int j = 0; j < AudioArray.length; j++) {
                addToLinearTextView(j, AudioArray[j]);
                if (j == 0 && AudioArray.length >= 1) {

                    mAdView = addtoBAnnerAds(linearContainer);

                }
                ArrayList<HashMap<String, Object>> hashMaps = hashMapSparseArray.get(j);
                if (hashMaps != null) {
                    if (hashMaps.size() > 0) {
                        for (int i = 0; i < hashMaps.size(); i++) {
                            String type;
                            HashMap<String, Object> hashMap1 = hashMaps.get(i);
                            if (hashMap1 != null && hashMap1.containsKey("type")) {
                                type = (String) hashMap1.get("type");

                                switch (type) {
                                    case "quotes":
                                        String paraNo2 = (String) hashMap1.get("quotes_paraNo");
                                        String quotesText = (String) hashMap1.get("quotesText");
                                        String quotesAuthor = (String) hashMap1.get("quotesAuthor");
                                        addtoQuotesView(quotesText, quotesAuthor, mTypeface, linearContainer);
                                        break;
                                    // The mobile photo path wins over the web path; an item with
                                    // neither is skipped.
                                    case "photo":
                                        String photoUrlWeb = (String) hashMap1.get("photoPathWeb");
                                        String photoUrlMob = (String) hashMap1.get("photoPathMob");
                                        String photoDesc = (String) hashMap1.get("photoDesc");
                                        if (photoUrlMob != null) {
                                            photoUrlWeb = photoUrlMob;
                                        }
                                        if (photoUrlWeb != null) {
                                            addToLinearImage(photoUrlWeb, photoDesc);
                                        }
                                        break;
                                    // Ad parameters come in three forms: embedded video HTML, an
                                    // image promo (GIF or still), or text, where "Subscribe
                                    // Newsletter" becomes a tappable link and anything else
                                    // becomes a WebView. Each one placed here raises videoIndex.
                                    case "adparameter":
                                        if (hashMap1.containsKey("faceBookVideoUrl")) {
                                            videoIndex++;
                                            String value = (String) hashMap1.get("adParameterDetail");
                                            addtoWebview(value, true, linearContainer, webViews);
                                        } else if (hashMap1.containsKey("imageType")) {
                                            String imageType = (String) hashMap1.get("imageType");
                                            String imageUrl = (String) hashMap1.get("url");
                                            if (imageType.equals(".gif")) {
                                                addToLinearImageGif(imageUrl, contextWeakReference.get(), linearContainer);

                                            } else {
                                                addtoLinearImagePromo(imageUrl, null);
                                            }
                                            videoIndex++;

                                        } else {
                                            String htmlLink = "<p> <a href='com.mmnews://00@#00adparameter'>" + hashMap1.get("textImagePath") + "</a> </p>";
                                            if (hashMap1.containsKey("textImagePath") && hashMap1.get("textImagePath").equals("Subscribe Newsletter")) {
                                                String value = (String) hashMap1.get("adParameterDetail");
                                                addToLinearTextAdParam(j, htmlLink, value);
                                            } else {
                                                String value = (String) hashMap1.get("adParameterDetail");
                                                addtoWebview(value, false, linearContainer, webViews);
                                            }
                                            videoIndex++;
                                        }
                                        break;
                                    // specialSitePromotionBlock gives a web promo, imageBlock
                                    // gives a captioned image, and iFramePromotionBlock gives a
                                    // link paragraph; any other type adds nothing.
                                    case "promo":
                                        String type_paragraph = (String) hashMap1.get("selType");
                                        String webImagePath = (String) hashMap1.get("specialSiteChannelPath");
                                        String webImg = (String) hashMap1.get("channelImage");

                                        String imageUrl = (String) hashMap1.get("imagePath");
                                        String imageDesc = (String) hashMap1.get("imageCaption");

                                        if (type_paragraph.equals("specialSitePromotionBlock")) {
                                            addtoLinearWebPromo(webImg, webImagePath, imageDesc);

                                        } else if (type_paragraph.equals("imageBlock")) {
                                            addToLinearImage(imageUrl, imageDesc);

                                        } else {
                                            if (type_paragraph.equals("iFramePromotionBlock")) {
                                                webImagePath = (String) hashMap1.get("iFrameChannelPath");
                                                String imageIFrame = (String) hashMap1.get("textImagePath");

                                                String htmlIFrame = "<p> <a href='com.mmnews://00@#00iFramePromotionBlock00@#00" + webImagePath + "'>" + imageIFrame + "</a> </P>";
                                                addToLinearTextView(j, htmlIFrame);

                                            }
                                        }
                                        break;
                                    // Promo stories are added only when the block has at least one
                                    // story.
                                    case "promoblock":
                                        ArrayList<promoStories> promoBlockses = (ArrayList<promoStories>) hashMap1.get("promoblock");

                                        if (promoBlockses.size() > 0) {
                                            addtoPromoArticle(promoBlockses, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                                        }
                                        break;
                                    // An inline slideshow needs a paragraph number other than ""
                                    // or "0" and at least one slide. Slideshows at paragraph 0 are
                                    // handled after the loop.
                                    case "slideshow":
                                        try {
                                            ArrayList<SlideshowArticle_> slideshowArticles = (ArrayList<SlideshowArticle_>) hashMap1.get("slideshow");
                                            String htmlValue = (String) hashMap1.get("paraNumber");
                                            String imagecount = (String) hashMap1.get("imagecount");
                                            String videocount = (String) hashMap1.get("videocount");
                                            if (htmlValue != null) {
                                                if (!htmlValue.equals("0") && !htmlValue.equals("") && slideshowArticles.size() > 0) {
                                                    addtoImageSlideshow(slideshowArticles, "1 out of " + slideshowArticles.size(), imagecount, videocount);
                                                }
                                            }
                                        }
                                        catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        break;
                                    // A live-updates feed is added only when it has a paragraph
                                    // number.
                                    case "liveUpdates":

                                        try{
                                            String paraLiveNo = (String) hashMap1.get("liveUpdate_paraNo");
                                            String liveUpdatesStr = (String) hashMap1.get("liveUpdate_url");
                                            if (paraLiveNo != null) {
                                                addtoLiveUpdates(liveUpdatesStr);
                                            }
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        break;
                                    case "youtubeVideo":
                                        String youTubeVideoStr = (String) hashMap1.get("youtubeVideo");
                                        String youTubePosterImgStr = (String) hashMap1.get("youTubePosterImg");
                                        String youTubeVideoDescriptionStr = (String) hashMap1.get("youTubeVideoDescription");
                                        String youTubeVideoParaNo = (String) hashMap1.get("youTubeVideoParaNo");
                                        String brightcoveId = (String) hashMap1.get("brightcoveId");
                                        String brightcoveAccId = (String) hashMap1.get("brightcoveAccountId");
                                        String brightcovePosterImage = (String) hashMap1.get("brightcovePosterImg");
                                        String brightcoverefno = (String) hashMap1.get("brightcoveStartTime");

                                        // The poster chosen from the YouTube and other poster
                                        // fields is kept in youTubePosterImage, and a main video
                                        // reuses it for the header photo.
                                        youTubePosterImage = getYoutubePosterImage(youTubePosterImgStr, youTubeVideoStr, brightcovePosterImage);

                                        if (youTubeVideoParaNo != null) {

                                            // An empty paragraph number marks the main video. It
                                            // is not added to the body; it shows the gallery badge
                                            // when there are slideshows or the YouTube icon
                                            // otherwise, and the loop moves on to the next item.
                                            if (youTubeVideoParaNo.equals("")) {
                                                // A video without a paragraph number is the article's main video
                                                isYoutubeMainVideo = true;
                                                videoid = youTubeVideoStr;

                                                if (slideshows != null && slideshows.size() > 0) {
                                                    imageTag.setVisibility(View.VISIBLE);
                                                } else {
                                                    youtubeicon.setVisibility(View.VISIBLE);

                                                }
                                                continue;
                                            } else {
                                                // A non-empty brightcoveId goes to
                                                // addToLinearBrightcove, and anything else to the
                                                // YouTube card; an item with no paragraph number
                                                // takes the same route.
                                                if (brightcoveId != null && !brightcoveId.equals("")) {
                                                    addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccId, youTubePosterImage, youTubeVideoDescriptionStr, linearContainer, mTypeface, brightcoverefno, mArticleDetail);
                                                } else {
                                                    addToLinearYouTube(j, youTubeVideoStr, youTubePosterImgStr, youTubeVideoDescriptionStr);

                                                }
                                            }

                                        } else {
                                            if (brightcoveId != null && !brightcoveId.equals("")) {
                                                addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccId, youTubePosterImage, youTubeVideoDescriptionStr, linearContainer, mTypeface, brightcoverefno, mArticleDetail);
                                            } else {
                                                addToLinearYouTube(j, youTubeVideoStr, youTubePosterImgStr, youTubeVideoDescriptionStr);
                                            }

                                        }


                                        break;
                                }
                            }
                        }
                    }
                }
            }

            // The second banner is added only for articles with more than two paragraphs.
            if (AudioArray.length > 2) {
                mAdView2 = addtoBAnnerAds2(linearContainer);
            }

            // Photos placed after the last paragraph
            for (MorePhoto morePhoto : morePhotos) {
                String photoParaNumber = morePhoto.getPhotoParaNumber();
                int photoPara = 0;
                // An empty paragraph number counts as 0. Only photos numbered above the paragraph
                // count are added here, so with 2 paragraphs a photo at paragraph 3 appears after
                // the body.
                if (!photoParaNumber.equals("")) {
                    photoPara = Integer.parseInt(photoParaNumber);
                }
                if (photoPara > paraGraphLength) {
                    String photoPathWeb = morePhoto.getPhotoPathWeb();
                    String photoPathMob = morePhoto.getPhotoPathMob();
                    String photoDesc = morePhoto.getPhotoDesc();
                    if (photoPathMob != null) {
                        photoPathWeb = photoPathMob;
                    }
                    if (photoPathWeb != null) {
                        addToLinearImage(photoPathWeb, photoDesc);
                    }
                }
            }

            // Promo blocks placed after the last paragraph
            if (promoBlocks != null) {
                for (PromoBlock promoBlock : promoBlocks) {
                    String promoParaNumber = promoBlock.getParaNumber();
                    int promoPara = 0;
                    if (!promoParaNumber.equals("")) {
                        promoPara = Integer.parseInt(promoParaNumber);
                    }
                    // Promo blocks numbered above the paragraph count are appended after the body;
                    // their numbers are parsed the same way as the photos'.
                    if (promoPara > paraGraphLength) {
                        ArrayList<promoStories> stories = promoBlock.getPromoStories();
                        if (stories.size() > 0) {
                            addtoPromoArticle(stories, mTypeface, contextWeakReference.get(), linearContainer, shareUrl);
                        }
                    }
                }
            }

            // Videos placed after the last paragraph
            if (youtubeVideos != null) {
                int youtubeSize = youtubeVideos.size();
                for (int k = 0; k < youtubeSize; k++) {
                    YoutubeVideo youtubeVideo = youtubeVideos.get(k);
                    String videoParaNo = youtubeVideo.getYouTubeVideoParaNo();
                    int videoPara = 0;
                    if (videoParaNo != null && !videoParaNo.equals("")) {
                        videoPara = Integer.parseInt(videoParaNo);
                    }
                    // Only videos numbered above the paragraph count are appended here; a null or
                    // empty number counts as 0.
                    if (videoPara > paraGraphLength) {
                        String youTubeVideoStr = youtubeVideo.getYoutubeVideo();
                        String youTubePosterImgStr = youtubeVideo.getYouTubePosterImg();
                        String youTubeVideoDescriptionStr = youtubeVideo.getYouTubeVideoDescription();
                        String brightcoveId = youtubeVideo.getBrightcoveId();
                        String brightcoveAccId = youtubeVideo.getBrightcoveAccountId();
                        String brightcovePosterImage = youtubeVideo.getBrightcovePosterImg();
                        String brightcoverefno = youtubeVideo.getBrightcoveStartTime();
                        if (brightcoveId != null && !brightcoveId.equals("")) {
                            String posterImage = getYoutubePosterImage(youTubePosterImgStr, youTubeVideoStr, brightcovePosterImage);
                            addToLinearBrightcove(contextWeakReference.get(), brightcoveId, brightcoveAccId, posterImage, youTubeVideoDescriptionStr, linearContainer, mTypeface, brightcoverefno, articleDetail);
                        } else {
                            addToLinearYouTube(k, youTubeVideoStr, youTubePosterImgStr, youTubeVideoDescriptionStr);
                        }
                    }
                }
            }

            if (slideshows != null) {
                for (Slideshow slideshow : slideshows) {
                    String paraNo = slideshow.getParaNumber();
                    int count = 0;
                    String imageCountValues = "0";
                    String videoCountValue = "0";
                    if (!paraNo.equals("")) {
                        count = Integer.parseInt(paraNo);
                    }

                    // The image and video counts come from the first "slideshow" item that
                    // parseDetail filed under the slideshow's paragraph index, and default to "0".
                    ArrayList<HashMap<String, Object>> imageVideo = hashMapSparseArray.get(count);
                    if (imageVideo != null) {
                        for (HashMap<String, Object> val : imageVideo) {
                            if (val != null) {
                                if (val.containsKey("type")) {
                                    if (val.get("type").equals("slideshow")) {
                                        imageCountValues = (String) val.get("imagecount");
                                        videoCountValue = (String) val.get("videocount");
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Slideshows numbered past the last paragraph are appended after the body with
                    // a "1 out of N" caption.
                    if (count > paraGraphLength) {
                        ArrayList<SlideshowArticle_> article_ = slideshow.getArticles();
                        if (article_.size() > 0) {
                            addtoImageSlideshow(article_, "1 out of " + article_.size(), imageCountValues, videoCountValue);

                        }
                    }
                    // Slideshows at paragraph "" or "0" show the video badge when their video
                    // count is above 0; all others skip this step.
                    if (!paraNo.equals("") && !paraNo.equals("0")) {
                        continue;
                    }
                    if (Integer.parseInt(videoCountValue) > 0) {
                        imageTag.setVisibility(View.VISIBLE);
                    }
                }


            }


            // Ad parameters not placed inline are appended in list order, starting at the count
            // already placed. With 5 parameters and 2 placed inline, parameters 2, 3 and 4 are
            // added here.
            int adParIndex = adParameters.size();
            if (videoIndex < adParameters.size() && !adParameters.isEmpty()) {
                for (; videoIndex < adParIndex; videoIndex++) {
                    String adParData = adParameters.get(videoIndex).getAdParameterDetail();
                    String adParFile = adParameters.get(videoIndex).getTextImagePath();
                    String adParVideo = adParameters.get(videoIndex).getFaceBookVideoUrl();
                    String adParImgType = adParameters.get(videoIndex).getType();
                    String adParImgUrl = adParameters.get(videoIndex).getUrl();
                    if (adParVideo != null) {
                        addtoWebview(adParData, true, linearContainer, webViews);
                    } else if (adParImgType != null) {
                        if (!adParImgType.isEmpty()) {
                            if (adParImgType.equals(".gif")) {
                                addToLinearImageGif(adParImgUrl, contextWeakReference.get(), linearContainer);
                            } else {
                                addtoLinearImagePromo(adParImgUrl, null);
                            }
                        }
                    } else {
                        addtoWebview(adParData, false, linearContainer, webViews);
                    }
                }
            }
            // The newsletter block goes after every inline and trailing item, and before related
            // articles.
            addToSubscribeNewsletter(linearContainer, articleDetail.getShareUrl());

            // The related-articles pager is added when the article has related items.
            if (!isRelatedAdded && !relatedArticles.isEmpty()) {
                addToLinearRelated(relatedArticles);
            }


            // The header image uses the same fallback order as getPrimaryImageurl: mobile, then
            // web, then thumbnail, with empty strings treated as missing.
            imageUrl = articleDetail.getImgMob();
            if (imageUrl != null) {
                if (imageUrl.equals("")) {
                    imageUrl = articleDetail.getImgWeb();
                    if (imageUrl == null) {
                        imageUrl = articleDetail.getThumbnail();
                    } else if (imageUrl.equals("")) {
                        imageUrl = articleDetail.getThumbnail();
                    }
                }
            } else {
                imageUrl = articleDetail.getImgWeb();
                if (imageUrl == null) {
                    imageUrl = articleDetail.getThumbnail();
                } else if (imageUrl.equals("")) {
                    imageUrl = articleDetail.getThumbnail();
                }
            }
            // With a video, an entry whose path joins the video and image with "<><>" goes first
            // in morePhotos, and the whole list is copied into morePhotosMain.
            if (isVideoAvailable) {
                MorePhoto morePhoto = new MorePhoto();
                morePhoto.setPhotoDesc("");
                morePhoto.setPhotoPathMob(videoImage + "<><>" + imageUrl);
                morePhoto.setPosition("position" + "<>" + "video");
                if (morePhotos != null)
                    morePhotos.add(0, morePhoto);
                morePhotosMain.addAll(morePhotos);
            }
            addtoNextArticle();

            mTaboolaView=loadTaboolaUI(linearTaboolaContainer);

            // An empty URL shows noimage. A real URL becomes the lead photo entry and then loads
            // into the header with noimage as placeholder and error image.
            if (imageUrl != null) {

                if (imageUrl.equals(""))
                    Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                else {
                    hashMap.put("photo", imageUrl);
                    MorePhoto morePhoto = new MorePhoto();
                    morePhoto.setPhotoDesc(imageDescription);
                    morePhoto.setPhotoPathMob(imageUrl);
                    morePhoto.setPosition("position");
                    if (morePhotos != null) {
                        // With a video, the lead photo goes after the video entry, at index 1, in
                        // morePhotosMain, filled above, too.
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
                    Picasso.get().load(imageUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
            }
            // A main YouTube video's poster replaces the header image when there is no article
            // video of its own.
            if (isYoutubeMainVideo && youTubePosterImage != null && !youTubePosterImage.equals("") && !isVideoAvailable) {
                Picasso.get().load(youTubePosterImage).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
            }

            //Book view implemented
            String bookAuthor = articleDetail.getBookAuthor();
            // A book article turns the layout listener into collapse mode, hides the photo and
            // title now, and adds the book details card.
            if (bookAuthor != null) {
                isSetGlobalListner = false;
                removePhotoAndTitle();
                addtoLiteratureView(articleDetail.getTitle(), articleDetail.getBookAuthor(), articleDetail.getBookPrice(), articleDetail.getPortImage(), articleDetail.getBookPublication());
            }

        }catch (ArrayIndexOutOfBoundsException ie){
            ie.printStackTrace();
        }

        catch (NullPointerException ne){
            ne.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
