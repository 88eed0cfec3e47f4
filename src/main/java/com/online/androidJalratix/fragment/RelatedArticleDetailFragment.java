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

/**
 * A detail page for a related article. It reacts to scrolling, clicks and touches, the Adobe color
 * callback and Taboola loading.
 */
public class RelatedArticleDetailFragment extends BaseDetailFragment implements
        ObservableScrollView.Callbacks,
        ObservableScrollView.ScrollListener,
        View.OnClickListener,
        BaseDetailFragment.OnAdobecolorReceived,
        BaseDetailFragment.TaboolaLoadListener,
        View.OnTouchListener {



    private static final String KEY_POSITION = "position";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String CHANNEL_SIZE = "channel_size";
    private static final String ARTICLE_URL = "articleUrl";
    private static final String ARTICLE_NEXT = "articlenext";
    private static final String REF_ARTICLE_URL = "ref_articleUrl";
    /**
     * Equals 16/9.
     */
    private static final float PHOTO_ASPECT_RATIO = 1.7777777f;
    private static final float STEP = 200;
    // Multiplier for the gap fill distance.
    private static final float GAP_FILL_DISTANCE_MULTIPLIER = 1.5f;
    private static final float SESSION_BG_COLOR_SCALE_FACTOR = 0.65f;
    /**
     * A one-element attribute array, so the action bar size is read at index 0.
     */
    private static final int[] RES_IDS_ACTION_BAR_SIZE = new int[]{
            android.R.attr.actionBarSize
    };
    private boolean isPingEventSent;
    private boolean isTrackAttemptFailed;
    private boolean isActionBarVisible;
    private ViewGroup mRootView;
    private ArrayList<TextView> textViewList;
    private float mMaxHeaderElevation;
    String youTubePosterImage;
    int paraGraphLength;
    boolean isYoutubeMainVideo;
    private float mBaseRatio;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private ProgressBar mProgressBarAds;
    private String cickedPosition;
    private String videoImage;
    private int position;
    private int size;
    private int mBaseDist;
    private String channelClicked;
    private String articleUrl;
    private String refArticleUrlDetail = "";
    private LinearLayout linearContainer;
    private LinearLayout linearTaboolaContainer, linearMobvistaContainer;
    private String[] AudioArray;
    private View action_bar;
    private View mHeaderBox;
    private TaboolaWidget mTaboolaView;
    private TextView authorTextView;
    String authorname;
    private TextView dateTextView;
    private TextView infoTextView;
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
    private int mPhotoHeightPixels;
    private int mHeaderHeightPixels;
    private int totalScrollViewHeight;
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
    private boolean mHasPhoto;
    private FloatingActionMenu fab;
    private FloatingActionButton fabShare, fabComment, fabAudio;
    private boolean mGapFillShown;
    private LinearLayout mLinearAuthorDetail, infoLinear;
    private User mUser;
    private MySpinner spinner;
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
    private ArrayList<MorePhoto> morePhotosMain;
    private ArrayList<Carousel> carouselArrayList;
    ArrayList<SlideshowArticle_> mSlides;
    private List<WebView> webViews;
    private LinearLayout linear;
    private String json;
    private String appendString;
    private TextToSpeechFragment audioFragment;
    private boolean isUserCommented = false;
    private boolean isRelatedAdded = false;
    private boolean isVideoAvailable;
    boolean isVdopiaAdded;
    boolean isSetGlobalListner = true;
    private boolean fabShowing = false;
    private double finalDepthValue = 0.0;
    int photoAdded = 0;
    public HashMap<Integer, Boolean> nativePositions = new HashMap<>();
    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap<>();
    Boolean isNativeadsadded = false;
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
    String shareUrl;
    private HashMap<String, Object> mHashMap;
    LinearLayout linearNextContainer;
    private String splitString;

    /**
     * Runs on every global layout pass. While isSetGlobalListner is true it recomputes the photo
     * and scroll metrics, otherwise it removes the photo and title. onCreate sets the flag to
     * true.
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
            if (MMApp.get().isInternetPresent()) {
                mUser = MMApp.get().getUser_2();
                if (mUser != null) {
                    // Spinner positions start at 0 and ratings start at 1, so the first item posts
                    // "1". The rating is recorded whether or not a user is logged in.
                    cickedPosition = "" + (itemPosition + 1);
                    postMood(cickedPosition);
                } else {
                    cickedPosition = "" + (itemPosition + 1);
                    showLoginAlert("Please login to rate this news.", "postMood");
                }
            } else {
                // The toast uses the application context held through a weak reference, not the
                // activity.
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
            int selectedIndex = 0;
            // The loop does not stop at a match, so the last matching photo wins. With no match
            // the viewer opens at index 0. Every clicked view must carry a non-null tag.
            for (int index = 0; index < morePhotosMain.size(); index++) {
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

    View.OnClickListener webonclicklistener = view -> {
        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "web");
        // The clicked view's tag supplies the page URL.
        intent.putExtra("url", view.getTag().toString());
        startActivity(intent);
    };

    View.OnClickListener imageonclicklistener = view -> {
        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "image");
        // The clicked view's tag supplies the image URL.
        intent.putExtra("imageurl", view.getTag().toString());
        startActivity(intent);
    };

    /**
     * Builds "<title tag><><title text>" with bold tags stripped, for sharing. Returns an empty
     * string until mTitle exists, and needs the title's tag to be set.
     */
    public String getNewsShare() {

        String data = "";
        if (mTitle != null) {
            data += mTitle.getText().toString().replace("<b>", "").replace("</b>", "");
            data = mTitle.getTag().toString() + "<>" + data;
        }
        return data;
    }

    public String getSaveDetails() {

        // Returns an empty string when no json has been stored. Otherwise it appends the title and
        // article URL, separated by "<><>", and strips bold tags.
        if (json != null) {
            json += "<><>" + mTitle.getText().toString()+"<><>"+articleUrl;
            json = json.replace("<b>", "");
            json = json.replace("</b>", "");
        } else
            return "";

        return json;
    }


    /**
     * All values travel in the arguments bundle so they survive fragment re-creation. articlenext
     * goes in as a Serializable.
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
     * Resolves the theme's actionBarSize in pixels, truncated to an int. Gives 0 when there is no
     * context, theme or attribute array.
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
        // The TypedArray is recycled only after the dimension has been read from it.
        att.recycle();
        return (int) size;
    }

    /**
     * Returns where value sits between min and max as a fraction, for example value 150 with min
     * 100 and max 300 gives 0.25. The result is not clamped, so values outside the range give
     * results below 0 or above 1. Equal bounds throw instead of dividing by zero.
     */
    private static float getProgress(int value, int min, int max) {
        if (min == max) {
            throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min + ")");
        }
        return (value - min) / (float) (max - min);
    }



    /**
     * Multiplies each channel by factor and rounds it. Alpha is scaled only when scaleAlpha is
     * set. A factor between 0 and 1 keeps every channel inside 0–255.
     */
    private static int scaleColor(int color, float factor, boolean scaleAlpha) {
        return Color.argb(
                scaleAlpha ? Math.round(Color.alpha(color) * factor) : Color.alpha(color),
                Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor),
                Math.round(Color.blue(color) * factor));
    }

    /**
     * Darkens a color to 65% and keeps its alpha, so 0xFF4080C0 becomes red 42, green 83, blue 125
     * at full alpha.
     */
    private static int scaleSessionColorToDefaultBG(int color) {
        return scaleColor(color, SESSION_BG_COLOR_SCALE_FACTOR, false);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSetGlobalListner = true;
        activityWeakReference = new WeakReference<>(this.getActivity());
        // The application context is kept rather than the activity, so toasts do not depend on the
        // activity still being alive. getActivity() must be non-null here.
        contextWeakReference = new WeakReference<>(this.getActivity().getApplicationContext());
        // An initial capacity only, not a limit on the number of web views.
        webViews = new ArrayList<>(3);
        setOnTaboolaLoadlistener(this);
        mLPreviewUtils = LPreviewUtils.getInstance(activityWeakReference.get());

        mMaxHeaderElevation = getResources().getDimensionPixelSize(
                R.dimen.session_detail_max_header_elevation);

        mSessionColor = ContextCompat.getColor(getActivity(),R.color.bg_color);
        textViewList = new ArrayList<>();
        morePhotosMain = new ArrayList<>();
        carouselArrayList = new ArrayList<>();
        nativePositions.clear();
        // Without arguments this becomes null, replacing the empty-string default.
        refArticleUrlDetail = getArguments() != null ? getArguments().getString(REF_ARTICLE_URL) : null;
    }


}
