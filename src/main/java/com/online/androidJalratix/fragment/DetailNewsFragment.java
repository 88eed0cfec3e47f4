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
import com.online.AndroidJalratix.SpecialPromoActivity;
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

public class DetailNewsFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks,
        ObservableScrollView.ScrollListener, View.OnClickListener,
        View.OnTouchListener,BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    private static final String ARTICLE_URL = "articleUrl";
    /**
     * Holds the same key as ARTICLE_URL, so a bundle entry written under either name is read back
     * by the other.
     */
    private static final String HREF = "articleUrl";
    private static final String LABEL = "label";
    private static final String ORIGIN = "origin";
    private static final String ARTICLE_NEXT = "articlenext";
    Button retryButton;
    LinearLayout linearNextContainer;
    private final static String KEY_POSITION = "position";
    private final static String CHANNEL_SIZE = "channel_size";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final float SESSION_BG_COLOR_SCALE_FACTOR = 0.65f;
    private static final float STEP = 200f;
    private static final float GAP_FILL_DISTANCE_MULTIPLIER = 1.5f;
    private static final float PHOTO_ASPECT_RATIO = 1.7777777f;

    private static final int[] RES_IDS_ACTION_BAR_SIZE = {
           android.R.attr.actionBarSize
    };

    private int position;
    private SharedPreferences settings;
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
    private boolean mHasPhoto;
    private boolean isActionBarVisible;
    private View mHeaderShadow;
    private int mHeaderTopClearance;
    private int mPhotoHeightPixels;
    private int mHeaderHeightPixels;
 private boolean isVideoAvailable;
    private int mSessionColor;
    private float mMaxHeaderElevation;
    private float mBaseRatio;
    private boolean isPingEventSent;
    private int mBaseDist;
    private float mRatio =1f;

    private User mUser;



    private String akamaiVideoUrl;
    private String imageUrl;

    private LPreviewUtilsBase mLPreviewUtils;
    private Typeface mTypeface;
    private boolean mGapFillShown;
    private View mDetailsContainer;
    private ViewGroup mRootView ;
    private String articleUrl;
    private HashMap<String,Object> mHashMap;
    private ArrayList<TextView> textViewList;
    private boolean isUserCommented =false;
    private TextView mTitle,dateTextView,authorDesigantionTextView,authorTextView,imageCount,pageCount,infoTextView,
            unableText,web_exclusive;
    private View nativeadView;
    private RelativeLayout progressBarRelative,literatureRel;
    private LinearLayout mLinearAuthorDetail,infoLinear,layoutBeforeLoading;
    private ImageButton imageInfoButton;
    boolean isApiCalled = false;
    private LinearLayout linearMobvistaContainer;
    private LinearLayout linearTaboolaContainer;
    int isApiChecked = -1;
    boolean isSetGlobalListner = true;
    boolean isNotificationHub;
    boolean isSystemFont;

    private ArrayList<MorePhoto> morePhotosMain;
    private ArrayList<TagBean> tagBeanArrayList;
    private Article articleNext;
    private ArrayList<Carousel> carouselArrayList;
    private int size;
    private ImageView ratingImageView;

    private TaboolaWidget mTaboolaView;




    private MySpinner spinner;
    private ArrayList<HashMap<String, String>> ratingArray;
    private SpinnerAdapter ratingAdapter;
    private String json;

    private View unableView;
    private boolean isTrackAttemptFailed;
    private ImageView imageTag;
    private LinearLayout linearContainer;


    private ArticleDetail mArticleDetail;
    private String lastModified;
    private Button ratingSpinnerButton;
 private long startTime;
    private long stopTime;
    private boolean stop=false;
    private String lang;
    private String[] AudioArray;
    ArrayList<SlideshowArticle_> mSlides;
    private String articleLabel, channelClicked;
    String videoid;
    String youTubePosterImage;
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
    private boolean fabShowing=false;
    private List<WebView> webViews;

    Boolean isNativeadsadded =false;


    int paraGraphLength;
    private AdView mAdView, mAdView2;
    private ProgressBar mProgressBarAds;
    private ProgressBar progressBar;
    private int totalScrollViewHeight;
    ViewTreeObserver vto;
    private double finalDepthValue = 0.0;


    public HashMap<Integer, Boolean> nativePositions = new HashMap<>();
    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap<>();


    private boolean isRelatedAdded = false;

    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;


    /**
     * Darkens a color by multiplying each RGB channel by SESSION_BG_COLOR_SCALE_FACTOR and
     * rounding, with alpha unchanged; a red of 200 becomes 130, and 255 becomes 166.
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
     * Reads the theme's actionBarSize in pixels, truncated to int. A null context, theme or
     * attribute array gives 0 instead of throwing.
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
        // The TypedArray is recycled after reading the dimension and before returning.
        att.recycle();
        return (int) size;
    }
    /**
     * Maps value linearly onto min..max as a fraction, for example value 150 with min 100 and max
     * 300 gives 0.25. The result is not clamped, so values outside the range give results below 0
     * or above 1.
     */
    private static float getProgress(int value, int min, int max) {
        // Equal bounds would divide by zero, so they are rejected.
        if (min == max) {
            throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min + ")");
        }

        return (value - min) / (float) (max - min);
    }

    /**
     * Builds the share text as "<tag><>" followed by the title with its bold tags removed. Any
     * exception, such as a title view with no tag, yields an empty string.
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
     * Joins the stored json, the title and the article URL with "<><>", then strips bold tags from
     * the whole string, json part included. A null json gives an empty string.
     */
    public String getSaveDetails() {

        // The joined string is assigned back to json before it is returned.
        if(json!=null){
            json = json + "<><>" + mTitle.getText().toString()+ "<><>" + articleUrl;
            json = json.replace("<b>", "");
            json = json.replace("</b>", "");


            return json;
        }
        else
            return "";
    }
    public ArrayList<TagBean> getTagArray() {
        return tagBeanArrayList;
    }


    /**
     * Arguments are packed into a Bundle rather than a constructor, so the platform can recreate
     * the fragment with them.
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
     * This overload sets neither LABEL nor ARTICLE_NEXT, so reading those keys from its arguments
     * finds no value.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // isApiChecked starts at -1, so it is 0 after the first onCreate on this instance.
        isApiChecked++;
        isSetGlobalListner =true;
        activityWeakReference = new WeakReference<>(getActivity());
        // Requires the fragment to be attached, since getActivity() is dereferenced here. The
        // application context is kept rather than the activity.
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        webViews = new ArrayList<>(3);

        setOnTaboolaLoadlistener(this);
        mLPreviewUtils = LPreviewUtils.getInstance(activityWeakReference.get());
        mMaxHeaderElevation = getResources().getDimensionPixelSize(
                R.dimen.session_detail_max_header_elevation);


        mSessionColor = ContextCompat.getColor(getActivity(), R.color.bg_color);

      textViewList = new ArrayList<TextView>();
        morePhotosMain = new ArrayList<MorePhoto>();
        carouselArrayList = new ArrayList<Carousel>();
        tagBeanArrayList = new ArrayList<TagBean>();
        // Clears native ad positions recorded before this onCreate on the same instance.
        nativePositions.clear();

    }

    /**
     * Runs on every layout pass of the observed tree. While isSetGlobalListner is true it
     * recomputes the photo and scroll metrics; otherwise it removes the photo and title.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener
            = () -> {
            if(isSetGlobalListner)
                recomputePhotoAndScrollingMetrics();
            else
                removePhotoAndTitle();
    };

String tagNames = null;

    // Rating selection: posts the mood for a logged-in user, otherwise asks to log in first
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
            try {
                if (MMApp.get().isInternetPresent()) {
                    mUser = MMApp.get().getUser_2();
                    if (mUser != null) {
                        // The spinner index is zero-based while the posted mood is one-based, so
                        // index 0 becomes "1". It is recorded in both branches, including when
                        // login is asked for.
                        cickedPosition = "" + (index + 1);
                        postMood(cickedPosition);
                    } else {
                        cickedPosition = "" + (index + 1);
                        showLoginAlert();
                    }
                } else {
                    // With no connection, the only effect is a toast; no mood is posted and no
                    // login is asked for.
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
     * Opens the viewer at the photo whose mobile path equals the clicked view's tag. If several
     * match, the last one wins; if none match, the viewer starts at 0. The clicked view must carry
     * a tag.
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
            // Brings an already running viewer to the front instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("imagesArrayList", morePhotosMain);
            intent.putExtra(KEY_POSITION, positionPic);
            startActivity(intent);
        }
    };

    View.OnClickListener webonclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Opens the tagged URL in SpecialPromoActivity as web content. The view must carry a
            // tag, since toString() is called on it before the null check.
            String url = v.getTag().toString();
            if(url!=null){
                Intent i = new Intent(getActivity(),SpecialPromoActivity.class);
                i.putExtra("type","web");
                i.putExtra("url",url);
                startActivity(i);
            }

        }
    };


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

    Boolean isYoutubeMainVideo;

}
