package com.online.AndroidJalratix.fragment;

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
import com.online.AndroidJalratix.SpecialPromoActivity;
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

public class SingleDetailNewsFragment extends BaseDetailFragment
        implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {
    public static String ORIGIN = "origin";
    public static String origin = "Direct";
    /**
     * Uses the same key string as ARTICLE_URL, so both constants name one bundle entry.
     */
    private static final String HREF = "articleUrl";
    private static final String ARTICLE_URL = "articleUrl";
    private static final String REF_ARTICLE_URL = "ref_articleUrl";
    private static final String CHANNEL_SIZE = "channel_size";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String KEY_POSITION = "position";
    private static final String DEEPLINK = "deeplink";
    private static final String FROMEDITORSPICK = "from_editorspick";
    private static final String DEEPLINKLANG = "deeplink_lang";
    /**
     * 16:9 photo aspect ratio.
     */
    private static final float PHOTO_ASPECT_RATIO = 1.7777777f;
    private static final float SESSION_BG_COLOR_SCALE_FACTOR = 0.65f;
    private static final float GAP_FILL_DISTANCE_MULTIPLIER = 1.5f;
    /**
     * Unit distance, in pixels, used by the scroll calculations.
     */
    private final static float STEP = 200;
    private final static int[] RES_IDS_ACTION_BAR_SIZE = {
            android.R.attr.actionBarSize
    };
    ImageView youtubeicon;
    ArrayList<FasttrackSpecification> fasttrackSpecifications;
    Button technicalSpecButton;
    String videoid;
    ViewTreeObserver vto;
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

    private int mBaseDist, mHeaderHeightPixels, mPhotoHeightPixels;

    private int mHeaderTopClearance;

    /**
     * Starts at 1 until scroll metrics are computed.
     */
    private float mRatio = 1;

    private float mBaseRatio;

    private boolean mHasPhoto;
    private float mMaxHeaderElevation;
    private User mUser;
    private boolean mGapFillShown;
    private TextView imageCount, pageCount, infoTextView, unableText;
    private LinearLayout infoLinear;
    private ImageView imageTag;
    private ImageButton imageInfoButton;
    private String videoImage, articleUrl, articleDetailTitle, fromEditorsPick,refArticleUrl,lang, lastModified;
    private AdView mAdView, mAdView2;
    private HashMap<String, Object> mHashMap;
    private String[] AudioArray;
    private String channelClicked, tagNames, cickedPosition;
    private int position;
    private ArrayList<MorePhoto> morePhotosMain;
    private ArrayList<Carousel> carouselArrayList;
    private ArrayList<TagBean> tagBeanArrayList;
    private ArrayList<HashMap<String, String>> ratingArray;
    private ArticleDetail mArticleDetail;
    private FloatingActionMenu fab;
    private FloatingActionButton fabComment, fabAudio, fabShare;
    private SharedPreferences settings;
    private TextToSpeechFragment audioFragment;
    private RelativeLayout literatureRel;
    private LinearLayout linearContainer;
    private boolean isActionBarVisible;
    /**
     * On each layout pass, isSetGlobalListner decides between recomputing the photo and scroll
     * metrics and removing the photo and title.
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

    public HashMap<Integer, Boolean> nativePositions = new HashMap();
    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap();
    private LPreviewUtilsBase mLPreviewUtils;
    private Typeface mTypeface;
    private long startTime;
    private int mSessionColor;
    private WeakReference<Context> contextWeakReference;
    private boolean isRelatedAdded = false;
    private WeakReference<Activity> activityWeakReference;
    private boolean fabShowing = false;
    private ArrayList<TextView> textViewList;
    private boolean isUserCommented = false;
    private LinearLayout linearMobvistaContainer;
    private int totalScrollViewHeight;
    private LinearLayout linearTaboolaContainer;
    private boolean stop = false;
    private int size;
    private TaboolaWidget mTaboolaView;
    private boolean isVideoAvailable;
    boolean isYoutubeMainVideo;
    private String json;
    ArrayList<SlideshowArticle_> mSlides;
    private boolean isPingEventSent;
    private List<WebView> webViews;
    int paraGraphLength;
    private String splitString;
    private long stopTime;
    private double finalDepthValue = 0;
    private RelativeLayout progressBarRelative;
    private LinearLayout layoutBeforeLoading;
    private SpinnerAdapter ratingAdapter;
    private MySpinner spinner;
    boolean isApiCalled = false, isFromDeeplink = false;
    int isApiChecked = -1;
    String shareUrl;
    boolean isVdopiaAdded, isSystemFont;
    /**
     * The spinner position is stored as a 1-based string in both branches, so position 0 becomes
     * "1". Without a network connection only a toast is shown and cickedPosition is left
     * unchanged. Any exception is printed, not rethrown.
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
     * Opens the image viewer at the last photo whose mobile path equals the clicked view's tag. If
     * none match, the viewer starts at index 0. The view's tag must be set, or toString() throws.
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
     * The clicked view's tag holds the web URL passed on.
     */
    View.OnClickListener webonclicklistener = view -> {
        Intent webIntent = new Intent(getActivity(), SpecialPromoActivity.class);
        webIntent.putExtra("type", "web");
        webIntent.putExtra("url", view.getTag().toString());
        startActivity(webIntent);
    };
    /**
     * The clicked view's tag holds the image URL passed on.
     */
    View.OnClickListener imageonclicklistener = view -> {
        Intent imageIntent = new Intent(getActivity(), SpecialPromoActivity.class);
        imageIntent.putExtra("type", "image");
        imageIntent.putExtra("imageurl", view.getTag().toString());
        startActivity(imageIntent);
    };
    boolean isSetGlobalListner = true;
    private String imageUrl;

    /**
     * Returns 0 when the context, theme or attribute array is missing. The dimension is truncated
     * to whole pixels.
     */
    private static int calculateActionBarSize(Context context) {
        if (context == null) {
            return 0;
        }

        Resources.Theme curTheme = context.getTheme();
        if (curTheme == null) {
            return 0;
        }

        // The array holds one attribute, so index 0 below reads actionBarSize.
        TypedArray att = curTheme.obtainStyledAttributes(RES_IDS_ACTION_BAR_SIZE);
        if (att == null) {
            return 0;
        }

        float size = att.getDimension(0, 0);
        // The TypedArray is recycled right after reading, so it is not used past this point.
        att.recycle();
        return (int) size;
    }

    /**
     * Returns where value sits between min and max as a fraction, for example value 150 with min
     * 100 and max 200 gives 0.5. The result is not clamped, so values outside the range give
     * results below 0 or above 1. Equal bounds would divide by zero, so they are rejected.
     */
    private static float getProgress(int value, int min, int max) {
        if (min == max) {
            throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min + ")");
        }

        return (value - min) / (float) (max - min);
    }

    /**
     * Darkens a color by scaling each RGB channel by 0.65 while keeping alpha, so a red channel of
     * 200 becomes 130.
     */
    private static int scaleColor(int color) {
        return Color.argb(
                Color.alpha(color),
                Math.round(Color.red(color) * SESSION_BG_COLOR_SCALE_FACTOR),
                Math.round(Color.green(color) * SESSION_BG_COLOR_SCALE_FACTOR),
                Math.round(Color.blue(color) * SESSION_BG_COLOR_SCALE_FACTOR));
    }

    private static int scaleSessionColorToDefaultBG(int color) {
        return scaleColor(color);
    }

    /**
     * Strips bold tags from the title and joins the title view's tag and the title with "<>". The
     * tag must be set whenever mTitle exists. Returns an empty string before mTitle is bound.
     */
    public String getNewsShare() {
        if (mTitle != null) {
            String mainTitle = mTitle.getText().toString().replace("<b>", "").replace("</b>", "");
            return mTitle.getTag().toString() + "<>" + mainTitle;
        }
        return "";
    }

    /**
     * Returns an empty string while json is null. When json is set, mTitle must already be bound.
     */
    public String getSaveDetails() {

        if (json != null) {

            // The result is written back into json itself, with the title and articleUrl joined by
            // "<><>".
            json += "<><>" + mTitle.getText().toString() + "<><>" + articleUrl;
            json = json.replace("<b>", "");
            json = json.replace("</b>", "");
            return json;
        }
        return "";
    }

    public ArrayList<TagBean> getTagArray() {
        return tagBeanArrayList;
    }

    /**
     * All arguments go into the fragment's Bundle, so they are restored along with the fragment.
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
        // Starts at -1, so the first onCreate brings it to 0.
        isApiChecked = isApiChecked + 1;
        isSetGlobalListner = true;
        // getActivity() must be non-null here. Only the application context is kept for the
        // context reference.
        this.activityWeakReference = new WeakReference<Activity>(getActivity());
        this.contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        // Initial capacity only; the list can still grow past three.
        webViews = new ArrayList<WebView>(3);

        setOnTaboolaLoadlistener(this);
        mLPreviewUtils = LPreviewUtils.getInstance(activityWeakReference.get());

        mMaxHeaderElevation = getResources()
                .getDimensionPixelSize(R.dimen.session_detail_max_header_elevation);
        mSessionColor = ContextCompat.getColor(getActivity(), R.color.bg_color);
        textViewList = new ArrayList<TextView>();
        morePhotosMain = new ArrayList<MorePhoto>();
        carouselArrayList = new ArrayList<Carousel>();
        tagBeanArrayList = new ArrayList<TagBean>();
        // Clears native ad positions so a re-created fragment does not reuse old ones.
        nativePositions.clear();


        // Marks when the fragment was created, as a start point for time measured later.
        startTime = System.currentTimeMillis();
    }
}
