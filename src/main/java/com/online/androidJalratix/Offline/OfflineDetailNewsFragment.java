/*
 * Shows one stored article as a page in a swipeable detail view. The factory packs the position,
 * article and count into arguments, and onCreateView reads them, wires up the header views and
 * builds the content. The content is a vertical container holding one text view per paragraph plus
 * any image or video blocks, and the header photo is loaded through Glide. A layout listener on
 * the scroll view sizes the photo and header and then runs the scroll handler, which moves the
 * header and photo and sets the header elevation. Two-finger touches on the paragraph area rescale
 * every paragraph view; the scale is shared through the app object while pages change and is
 * written to shared preferences on pause.
 */
package com.online.AndroidJalratix.Offline;

import com.online.AndroidJalratix.beans.Article;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.CarouselViewerActivity;
import com.online.AndroidJalratix.ImageViewerActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.NotificationHubArticleViewpagerActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.FasttrackSpecification;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.fragment.BaseDetailFragment;
import com.online.AndroidJalratix.fragment.FastTrackTechSpecificationFragment;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.LPreviewUtils;
import com.online.AndroidJalratix.view.LPreviewUtilsBase;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Detail page fragment that receives scroll callbacks for the parallax header, clicks for the
 * header controls and touches for pinch zoom of the paragraph text.
 */
@SuppressLint("NewApi")
public class OfflineDetailNewsFragment extends BaseDetailFragment
		implements ObservableScrollView.Callbacks, OnClickListener,OnTouchListener {
	/**
	 * Receives every generated paragraph, image and video view in article order; it is emptied
	 * before each build so views are not duplicated.
	 */
	private LinearLayout linearContainer;
	private LPreviewUtilsBase mLPreviewUtils;
	/**
	 * Theme attribute read by calculateActionBarSize; index 0 of the styled array is the action
	 * bar height.
	 */
	private static final int[] RES_IDS_ACTION_BAR_SIZE = { android.R.attr.actionBarSize };
	private ObservableScrollView mScrollView;
	private LinearLayout layoutBeforeLoading;
	/**
	 * Set to true in onCreateView and not changed elsewhere in this class; while true, the photo
	 * height follows the view width and the header background animates its scale.
	 */
	private boolean mHasPhoto;
	private View mPhotoViewContainer;
	private ImageView mPhotoView, imageTag;
	private View unableView;
	/**
	 * Largest elevation in pixels given to the header boxes as the scroll approaches the bottom
	 * edge of the photo.
	 */
	private float mMaxHeaderElevation;
	private int mSessionColor;
	private View mScrollViewChild, action_bar;
	private View mDetailsContainer, mHeaderBox, mHeaderBackgroundBox, mHeaderContentBox, mHeaderShadow;
	/**
	 * Action bar height minus the header content's top padding, recomputed on each layout pass;
	 * the scroll thresholds are measured in multiples of it.
	 */
	private int mHeaderTopClearance;
	private TextView mTitle, authorTextView, authorDesigantionTextView, dateTextView;
	/**
	 * Set by recomputePhotoAndScrollingMetrics and read on every scroll to place the header and
	 * compute thresholds.
	 */
	private int mPhotoHeightPixels, mHeaderHeightPixels;
	private ViewGroup mRootView;
	/**
	 * A 16:9 width-to-height ratio: a 1080 px wide photo gives 1080 / 1.7777777 = 607 px of height
	 * before the cap and the 30 px trim.
	 */
	private static final float PHOTO_ASPECT_RATIO = 1.7777777f;
	Button technicalSpecButton;
	private RelativeLayout progressBarRelative;
	private ImageButton imageInfoButton;
	private LinearLayout infoLinear, mLinearAuthorDetail;
	private TextView infoTextView, imageCount, pageCount;
	/**
	 * mGapFillShown remembers the previous gap-fill state so the header scale animation starts
	 * only when that state flips.
	 */
	private boolean mGapFillShown, isActionBarVisible, isVideoAvailable;
	private static final String ARTICLE = "article";
	private User mUser;
	/**
	 * Keeps every paragraph view so that pinch zoom and page visibility changes can resize all of
	 * them together.
	 */
	private ArrayList<TextView> textViewList; // List of TextViews
	private boolean stop = false;
	private SharedPreferences settings;
	private Typeface mTypeface;
	/**
	 * Offset in sp added to a base of 13 for paragraph text: a ratio of 3 gives 16 sp. Pinch zoom
	 * keeps it between 0.1 and 22.
	 */
	private float mRatio = 1;
	private int position, size;
	/**
	 * splitString is the paragraph delimiter set in loadPage; json is extended and returned by
	 * getSaveDetails.
	 */
	private String videoImage, imageUrl, channelClicked, articleUrl, lang,
			lastModified, json, splitString;
	/**
	 * Photos the image viewer pages through; the header image is appended when a non-empty URL is
	 * found.
	 */
	private ArrayList<MorePhoto> morePhotosMain;
	private ArrayList<Carousel> carouselArrayList;
	private ArrayList<TagBean> tagBeanArrayList;
	private HashMap<String, Object> mHashMap;
	private ArticleDetail mArticleDetail;
	private Article mArticle;
	private static final String KEY_POSITION = "position", COUNT = "count";
	/**
	 * Created in onCreate; the generated views and Glide loads take their context from these
	 * references.
	 */
	private WeakReference<Context> contextWeakReference;
	private WeakReference<Activity> activityWeakReference;
	/**
	 * Factor applied to each RGB channel by scaleColor: a channel value of 200 becomes 130.
	 */
	private static final float SESSION_BG_COLOR_SCALE_FACTOR = 0.65f;
	/**
	 * Finger distance and text ratio captured when the second finger touches down; later moves
	 * scale relative to these values.
	 */
	private int mBaseDist;
	private float mBaseRatio;
	/**
	 * Change in finger distance, in pixels, that doubles or halves the text ratio.
	 */
	private static final float STEP = 200;
	private boolean isUserCommented = false;
	/**
	 * Observer used to register the layout listener; onDestroy fetches it again from the scroll
	 * view before removing the listener.
	 */
	ViewTreeObserver vto;
	boolean isSystemFont;
	ArrayList<FasttrackSpecification> fasttrackSpecifications;
	boolean isApiCalled = false;
	/**
	 * Starts at -1 and is incremented once in each onCreate.
	 */
	int isApiChecked = -1;

	/**
	 * Joins the title view's tag and its text with "<>", stripping "<b>" tags from the text.
	 * Returns an empty string when the title view or its tag is null, so the result is non-empty
	 * only after a tag has been set on the title.
	 */
	public String getNewsShare() {
		String newsShare = "";
		if (mTitle != null && mTitle.getTag() != null) {
			String title = mTitle.getText().toString().replace("<b>", "").replace("</b>", "");
			newsShare = mTitle.getTag().toString() + "<>" + title;
		}
		return newsShare;
	}

	/**
	 * Appends the title text and articleUrl to json with "<><>" separators, strips bold tags and
	 * stores the result back in json, so each call appends again to the previous result. Returns
	 * an empty string while json is null.
	 */
	public String getSaveDetails() {
		if (json != null) {
			json = json + "<><>" + mTitle.getText().toString() + "<><>"
					+ articleUrl;
			json = json.replace("<b>", "");
			json = json.replace("</b>", "");

		} else {
			return "";
		}
		return json;
	}


	public ArrayList<TagBean> getTagArray() {
		return tagBeanArrayList;
	}

	/**
	 * The arguments live in a bundle because the framework recreates fragments through the empty
	 * constructor and hands the same bundle back; the article goes in through putSerializable.
	 */
	public static OfflineDetailNewsFragment newInstance(int position, Article article, int count) {
		OfflineDetailNewsFragment fragment = new OfflineDetailNewsFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_POSITION, position);
		args.putSerializable(ARTICLE, article);
		args.putInt(COUNT, count);

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework needs this no-argument constructor to recreate the fragment; the state comes
	 * from the arguments set by newInstance.
	 */
	public OfflineDetailNewsFragment() {
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isApiChecked++;
		// getActivity() must be non-null here, which holds while an attached fragment is being
		// created; the application context is kept apart from the activity.
		activityWeakReference = new WeakReference<Activity>(getActivity());
		contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
		mLPreviewUtils = LPreviewUtils.getInstance(activityWeakReference.get());
		mMaxHeaderElevation = getResources().getDimensionPixelSize(R.dimen.session_detail_max_header_elevation);
		mSessionColor = ContextCompat.getColor(getActivity(), R.color.bg_color);
		// The lists are created before onCreateView runs, so the build steps can append to them
		// without null checks.
		textViewList = new ArrayList<TextView>();
		morePhotosMain = new ArrayList<MorePhoto>();
		carouselArrayList = new ArrayList<Carousel>();
		tagBeanArrayList = new ArrayList<TagBean>();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Empties the bundle after the superclass has written into it, so no saved state is handed
		// to a recreated instance.
		outState.clear();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@SuppressLint("DefaultLocale")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The text ratio, typeface and system-font flag are read before inflation because every
		// paragraph view built by loadPage uses them.
		settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
		lang = settings.getString("pref_locale", "us");
		mRatio = MMApp.get().getTextSize(lang);
		mTypeface = MMApp.get().getFont(lang);
		isSystemFont = MMApp.get().getSystemFont();

		// Inflate the main fragment layout
		mRootView = (ViewGroup) inflater.inflate(R.layout.offline_detail_news_fragment, container, false);
		// Missing arguments fall back to position 0, no article and a count of 0; with a null
		// article createUIElements draws nothing.
		final Bundle arg = getArguments();
		position = arg != null ? arg.getInt(KEY_POSITION) : 0;
		mArticle = arg != null ? (Article) arg.getSerializable(ARTICLE) : null;
		size = arg != null ? arg.getInt(COUNT) : 0;
		layoutBeforeLoading = (LinearLayout) mRootView.findViewById(R.id.layoutBeforeLoading);
		layoutBeforeLoading.setVisibility(View.GONE);

		mScrollViewChild = mRootView.findViewById(R.id.scroll_view_child);
		mDetailsContainer = mRootView.findViewById(R.id.details_container);
		mHeaderBox = mRootView.findViewById(R.id.header_session);
		mHeaderContentBox = mRootView.findViewById(R.id.header_session_contents);
		mHeaderBackgroundBox = mRootView.findViewById(R.id.header_background);
		technicalSpecButton = (Button) mRootView.findViewById(R.id.technicalSpec);
		technicalSpecButton.setOnClickListener(this);
		action_bar = mRootView.findViewById(R.id.action_bar);
		action_bar.setBackgroundColor(mSessionColor);
		action_bar.setVisibility(View.GONE);

		mHeaderShadow = mRootView.findViewById(R.id.header_shadow);
		mTitle = (TextView) mRootView.findViewById(R.id.session_title);
		// With the system font, the title size comes from an integer resource in sp instead of the
		// size set in the layout.
		if(isSystemFont)
		{
			mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.large_text_size_system));
		}
		mPhotoViewContainer = mRootView.findViewById(R.id.session_photo_container);
		mPhotoView = (ImageView) mRootView.findViewById(R.id.session_photo);
		imageTag = (ImageView) mRootView.findViewById(R.id.imageTag);
		progressBarRelative = (RelativeLayout) mRootView.findViewById(R.id.progressBarRelative);
		progressBarRelative.setVisibility(View.GONE);
		// Assigns mScrollView and registers the layout listener; it has to run before mScrollView
		// is made visible further down.
		setupCustomScrolling(mRootView);

		mPhotoView.setOnClickListener(this);
		pageCount = (TextView) mRootView.findViewById(R.id.pageCount);

		// The page label is 1-based: position 2 with a count of 10 shows "3 of 10".
		int pos = 1 + position;
		pageCount.setText(pos + " " + "of" + " " + size);
		// root linear layout
		linearContainer = (LinearLayout) mRootView.findViewById(R.id.linearContainer);

		// Touches on the paragraph area reach this fragment's onTouch, which handles pinch zoom.
		linearContainer.setOnTouchListener(this);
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
		mLinearAuthorDetail = (LinearLayout) mRootView.findViewById(R.id.authordetaillinear);
		mLinearAuthorDetail.setOnClickListener(this);
		mUser = MMApp.get().getUser_2();

		if (mTypeface != null) {
			mTitle.setTypeface(mTypeface);
			authorTextView.setTypeface(mTypeface);
			authorDesigantionTextView.setTypeface(mTypeface);
		}

		mHeaderBackgroundBox.setBackgroundColor(mSessionColor);

		// The photo area background is the session color with each channel multiplied by 0.65.
		mPhotoViewContainer.setBackgroundColor(scaleSessionColorToDefaultBG(mSessionColor));
		mHasPhoto = true;


		// No Data Screen
		unableView = mRootView.findViewById(R.id.unableView);

		mScrollViewChild.setVisibility(View.VISIBLE);
		mScrollView.setVisibility(View.VISIBLE);
		unableView.setVisibility(View.GONE);

		// Builds the content synchronously; the loading views that loadPage shows are hidden again
		// inside createUIElements once an attached fragment has an article to draw.
		loadPage();

		return mRootView;
	}

	/**
	 * Returns the Base64 form of the UTF-8 bytes of str, with no line breaks added to the output.
	 */
	private String getBase64(String str) {
		byte[] data = null;
		try {
			data = str.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e1) {

			e1.printStackTrace();
		}
		String base64_str = Base64.encodeToString(data, Base64.NO_WRAP);
		return base64_str;
	}

	/**
	 * Reads the theme's action bar height in pixels. Returns 0 when the context, theme or
	 * attribute array is missing, in which case the header clearance becomes minus the top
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

		float size = att.getDimension(0, 0);
		att.recycle();
		return (int) size;
	}

	/**
	 * Linear position of value between min and max: value 150 with min 100 and max 200 gives 0.5.
	 * Values outside the range give results below 0 or above 1, and equal bounds throw.
	 */
	private static float getProgress(int value, int min, int max) {
		if (min == max) {
			throw new IllegalArgumentException("Max (" + max + ") cannot equal min (" + min + ")");
		}
		return (float) (value - min) / (max - min);
	}

	/**
	 * Darkens a color by multiplying red, green and blue by 0.65 with rounding, keeping alpha:
	 * 0xFF6496C8 becomes 0xFF416282.
	 */
	private static int scaleColor(int color) {
		return Color.argb(Color.alpha(color), Math.round(Color.red(color) * SESSION_BG_COLOR_SCALE_FACTOR),
				Math.round(Color.green(color) * SESSION_BG_COLOR_SCALE_FACTOR),
				Math.round(Color.blue(color) * SESSION_BG_COLOR_SCALE_FACTOR));
	}

	private static int scaleSessionColorToDefaultBG(int color) {
		return scaleColor(color);
	}

	/**
	 * Removes the layout listener with the method that fits the platform level, then clears the
	 * references to views, lists and preferences. A failure while removing the listener is printed
	 * and ignored.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			vto = mScrollView.getViewTreeObserver();
			if ((vto != null) && vto.isAlive()) {
				// Below API 16 only removeGlobalOnLayoutListener exists;
				// removeOnGlobalLayoutListener was added in API 16.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					vto.removeGlobalOnLayoutListener(mGlobalLayoutListener);
				}else{
					vto.removeOnGlobalLayoutListener(mGlobalLayoutListener);
				}
			}
			vto = null;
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
		imageUrl = null;
		lastModified = null;
		json = null;
	}

	/**
	 * Shows the loading views, sets "</p>" as the paragraph delimiter and then builds the page
	 * from the argument article.
	 */
	private void loadPage() {
		progressBarRelative.setVisibility(View.VISIBLE);
		layoutBeforeLoading.setVisibility(View.VISIBLE);
		splitString = "</p>";

		createUIElements(mArticle);

	}

	/**
	 * Runs after each layout pass of the scroll view, so the photo and header sizes follow any
	 * change in the view dimensions.
	 */
	private OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			recomputePhotoAndScrollingMetrics();
		}
	};

	/**
	 * Does nothing unless the fragment is attached and article is non-null. It hides the loading
	 * and no-data views, sets the bold title and the date, splits the article's URL text into
	 * paragraphs and rebuilds the container, then picks and loads the header image. Any exception
	 * ends the build at that point and is only printed, leaving the views added so far in place.
	 */
	@SuppressLint("SimpleDateFormat")
	@SuppressWarnings("deprecation")
	private void createUIElements(Article article) {
		if (isAdded()) {
			if (article != null) {
				try {
					if (progressBarRelative != null) {
						progressBarRelative.setVisibility(View.GONE);
					}
					if (layoutBeforeLoading != null) {
						layoutBeforeLoading.setVisibility(View.GONE);
					}
					if (unableView != null) {
						unableView.setVisibility(View.GONE);
					}

					String title = article.getTitle();
					if (title != null) {
						// Wrapping the title in <b> renders the whole title bold.
						Spanned spannedTitle = Html.fromHtml("<b>" + title
								+ "</b>");
						mTitle.setText(spannedTitle);
					}

					HashMap<String, Object> photoMap = new HashMap<String, Object>();

					lastModified = article.getLastModified();
					if (lastModified != null) {
						// " IST" is appended as a fixed label; the value itself is not converted.
						dateTextView.setText(lastModified + " " + "IST");
					}

					String articleUrl = article.getArticleUrl();

					if (articleUrl != null) {
						// Each "</p>" ends a paragraph and the text after the last one becomes a
						// paragraph of its own. split drops trailing empty strings, so text ending
						// in "</p>" adds no empty last view.
						String paraSplit[] = articleUrl.split(splitString);
						SparseArray<HashMap<String, Object>> spArr = new SparseArray<HashMap<String, Object>>();

						linearContainer.removeAllViews();

						for (int i = 0; i < paraSplit.length; ++i) {

							addToLinearTextView(i, paraSplit[i]);
							// Looks up extra content for this paragraph index; a null map, or one
							// without a "type" key, adds nothing beyond the paragraph text.
							HashMap<String, Object> hashMap = spArr.get(i);// hashmap for this paragraph

							if (hashMap != null && hashMap.containsKey("type")) {
								String mType = (String) hashMap.get("type");
								// The type picks the block placed right after this paragraph's
								// text: a photo, a quote or a YouTube preview.
								switch (mType) {
								case "photo":
									String url = (String) hashMap.get("photoPathWeb");
									String imageUrl123 = (String) hashMap.get("photoPathMob");
									String desc = (String) hashMap.get("photoDesc");
									// When both paths are present, the mobile path is used instead
									// of the web path.
									if (imageUrl123 != null) {
										url = imageUrl123;
									}
									if (url != null) {
										addToLinearImage(url, desc);
									}
									break;

								case "quotes":
									String para_no = (String) hashMap.get("quotes_paraNo");
									String qts = (String) hashMap.get("quotesText");
									String qts_author = (String) hashMap.get("quotesAuthor");
									addtoQuotesView(qts, qts_author, mTypeface, linearContainer);
									break;

								case "youtubeVideo":
									String youtubeUrl = (String) hashMap.get("youtubeVideo");
									String youTubePosterImg = (String) hashMap.get("youTubePosterImg");
									String youTubeVideoDescription = (String) hashMap.get("youTubeVideoDescription");
									addToLinearYouTube(i, youtubeUrl, youTubePosterImg, youTubeVideoDescription);

									break;
								}
							}
						}

						// Image fallback order: mobile image, then web image when mobile is null
						// or empty, then thumbnail when web is null or empty.
						imageUrl = article.getImgMob();
						if (imageUrl != null) {
							if (imageUrl.equals("")) {
								imageUrl = article.getImgWeb();
								if (imageUrl == null || imageUrl.equals("")) {
									imageUrl = article.getThumbnail();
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

						if (isVideoAvailable) {
							MorePhoto morePhoto = new MorePhoto();
							morePhoto.setPhotoDesc("");
							String path = videoImage + "<><>" + imageUrl;
							morePhoto.setPhotoPathMob(path);
							morePhoto.setPosition("position" + "<>" + "video");

						}

						// A non-empty URL is recorded in the viewer's photo list and loaded into
						// the header. An empty string loads only the placeholder drawable, and a
						// null URL leaves the header view untouched.
						if ((imageUrl != null && !imageUrl.equals(""))) {
							photoMap.put("photo", imageUrl);

							MorePhoto morePhoto = new MorePhoto();
							morePhoto.setPhotoPathMob(imageUrl);
							morePhoto.setPosition("position");
							morePhotosMain.add(morePhoto);

							Glide.with(contextWeakReference.get()).load(imageUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);

						} else if (imageUrl != null && imageUrl.equals("")) {
							Glide.with(contextWeakReference.get()).load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(mPhotoView);
						}
					}

				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Turns one paragraph fragment into a link-aware text view. It removes the first "<p>", turns
	 * list items into a bullet entity followed by a line break and renders the trimmed rest as
	 * HTML: "<p>A<li>B</li>" shows A, a bullet, B and a line break. The view is sized at 13 +
	 * mRatio sp and added to both textViewList and the container, and id becomes the view id.
	 */
	@SuppressWarnings("deprecation")
	private void addToLinearTextView(int id, String text) {

		text = text.replaceFirst("<p>", "");
		text = text.replace("<li>", "&#8226;");
		text = text.replace("</li>", "<br>");
		if (isAdded()) {
			final TextViewFixTouchConsume textView = new TextViewFixTouchConsume(
					activityWeakReference.get());
			if (mTypeface != null) {
				textView.setTypeface(mTypeface);
			}
			textView.setPadding(0, 0, 0, 0);
			textView.setIncludeFontPadding(false);
			LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 30, 0, 0);
			textView.setLayoutParams(params);
			textView.setId(id);
			textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
			textView.setMovementMethod(LinkMovementMethod.getInstance());

			textView.setText(Html.fromHtml(text.trim()));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13);
			textView.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
			// This replaces the movement method set a few lines above, so the view's own link
			// handling is the one in effect.
			textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

			// When a touch lands on a link, the article's link list is stored in the app object.
			// Returning false leaves the event to the view's normal touch handling, which follows
			// this listener.
			textView.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					try {
						if (textView.getlinkHit()) {
							MMApp.setHyperlinkString(mArticleDetail.getLinks());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
			});

			textViewList.add(textView);
			linearContainer.addView(textView);
		}

	}

	/**
	 * Builds a preview block of fixed height for a video: a poster image, an optional caption laid
	 * over the top, a centered play icon and a 20 px black strip at the bottom. Nothing is added
	 * when url is null. A tap records a tracking event and opens the player with the extracted
	 * video id.
	 */
	@SuppressWarnings("deprecation")
	private void addToLinearYouTube(int position, String url, String img, String desc) {
		if (isAdded()) {

			Resources res = getResources();
			int padding = (int) res.getDimension(R.dimen.padding);
			int height = (int) res.getDimension(R.dimen.detail_image_size_youtube);

			RelativeLayout relativeLayout = new RelativeLayout(
					contextWeakReference.get());
			LayoutParams relativeParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, height);
			relativeLayout.setLayoutParams(relativeParams);
			relativeLayout.setPadding(0, 10, 0, 10);

			if (url != null) {

				final String mVideoId = getYouTubeVideoId(url);

				ImageView imageView = new ImageView(contextWeakReference.get());
				imageView.setScaleType(ScaleType.FIT_CENTER);
				// The placeholder goes in first; a later Glide load into the same view replaces
				// it.
				Glide.with(contextWeakReference.get()).load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(imageView);

				// An empty poster string falls back to the standard YouTube thumbnail URL built
				// from the video id; a null poster keeps the placeholder.
				if (img != null) {
					if (img.equals("")) {
						String ytImageThumbnailUrl = String.format("http://img.youtube.com/vi/%s/0.jpg", mVideoId);
						if (ytImageThumbnailUrl != null && !(ytImageThumbnailUrl.equals(""))) {

							Glide.with(contextWeakReference.get()).load(ytImageThumbnailUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(imageView);
						}
					} else {
						Glide.with(contextWeakReference.get()).load(img).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(imageView);
					}
				}

				relativeLayout.addView(imageView, relativeParams);

				// The caption is added only when its text is non-empty and a custom typeface is
				// loaded.
				if (desc != null && !(desc.equals("")) && mTypeface != null) {
					TextView textView = new TextView(contextWeakReference.get());
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

					textView.setBackgroundColor(getResources().getColor(R.color.black_overlay));
					textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					textView.setTypeface(mTypeface, Typeface.NORMAL);
					textView.setTextColor(getResources().getColor(android.R.color.white));
					textView.setPadding(padding, padding, padding, padding);
					textView.setText(desc);

					relativeLayout.addView(textView, params);
				}

				ImageView youtubeplay = new ImageView(contextWeakReference.get());
				RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				youtubeplay.setImageResource(R.drawable.you_tube_icon);
				mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				relativeLayout.addView(youtubeplay, mParams);

				ImageView secondYoutubeImage = new ImageView(
						contextWeakReference.get());
				RelativeLayout.LayoutParams relativeParams1 = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 20);
				relativeParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				secondYoutubeImage.setBackgroundColor(Color.BLACK);
				relativeLayout.addView(secondYoutubeImage, relativeParams1);

				relativeLayout.setOnClickListener(new OnClickListener() {

					@SuppressLint("NewApi")
					@Override
					public void onClick(View v) {
						// The author name is sent only when at least one author entry exists;
						// otherwise null is passed in its place.
						String trackingCustomDimension = Utils.getZulu(mArticleDetail.getLastModified());

						ArrayList<Authordetail> authodetails = mArticleDetail.getAuthordetails();

						if (authodetails != null && authodetails.size() > 0) {

							TrackerEvents.trackViewedArticleVideo(
									Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(),
									MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), mVideoId, "youtube",
									mArticleDetail.getAuthordetails().get(0).getAuthorname(), trackingCustomDimension, mArticleDetail.getShareUrl());
						} else {
							TrackerEvents.trackViewedArticleVideo(
									Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(),
									MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), mVideoId, "youtube", null,
									trackingCustomDimension, mArticleDetail.getShareUrl());
						}
						Intent i = new Intent(activityWeakReference.get(), YouTubeActivity.class);
						i.putExtra("videoId", mVideoId);
						startActivity(i);

					}
				});

				linearContainer.addView(relativeLayout);
			}
		}
	}

	private String getYouTubeVideoId(String videoUrl) {
		if (videoUrl != null && videoUrl.length() > 0) {
			videoUrl = videoUrl.trim();
			Uri uri = Uri.parse(videoUrl);

			String mVideoId = uri.getQueryParameter("v");
			if (mVideoId == null) {
				mVideoId = parseYoutubeVideoId(videoUrl);

			}
			return mVideoId;
		}
		return null;
	}

	private String parseYoutubeVideoId(String youtubeUrl) {
		String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
		Pattern compiledPattern = null;
		Matcher matcher;
		if (youtubeUrl != null && youtubeUrl.trim().length() > 0) {
			if (youtubeUrl.trim().startsWith("http")) {
				compiledPattern = Pattern.compile(pattern);

				// youtubeUrl is the url to extract the video id from
				matcher = compiledPattern.matcher(youtubeUrl);
				if (matcher.matches()) {
					String id = matcher.group(7);
					if (id != null && id.length() == 11) {
						return id;
					} else if (id != null && id.length() == 10) {
						id = "v" + id;
						return id;
					}
				}
			}

		}
		return null;
	}

	/**
	 * Appends a photo block: a center-cropped image at the detail_image_size height, an optional
	 * italic caption below it, and padding above and below. A null or empty url loads the
	 * placeholder drawable instead.
	 */
	private void addToLinearImage(String url, String desc) {
		if (isAdded()) {

			int width = LayoutParams.MATCH_PARENT;
			Resources res = getResources();
			int height = (int) res.getDimension(R.dimen.detail_image_size);

			RelativeLayout linearLayout = new RelativeLayout(contextWeakReference.get());
			LayoutParams linearLayoutParams = new LayoutParams(width, height);
			RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			linearLayout.setLayoutParams(linearParams);
			int padding = (int) res.getDimension(R.dimen.padding);
			linearLayout.setPadding(0, padding, 0, padding);
			LinearLayout innerLinear = new LinearLayout(contextWeakReference.get());
			innerLinear.setOrientation(LinearLayout.VERTICAL);
			innerLinear.setLayoutParams(linearParams);

			ImageView imageView = new ImageView(contextWeakReference.get());
			imageView.setScaleType(ScaleType.CENTER_CROP);
			// A tap is handled by onclicklistener, which matches the view's tag against the mobile
			// paths in morePhotosMain.
			imageView.setOnClickListener(onclicklistener);
			if (url != null) {
				if (!(url.equals(""))) {
					Glide.with(contextWeakReference.get()).load(url).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(imageView);
				} else {
					Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(imageView);
				}
			} else {
				Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(imageView);
			}
			innerLinear.addView(imageView, linearLayoutParams);

			// As with video captions, the caption appears only when its text is non-empty and a
			// custom typeface is loaded.
			if (desc != null && !(desc.equals("")) && mTypeface != null) {
				RelativeLayout.LayoutParams linearParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				TextView textView = new TextView(contextWeakReference.get());
				textView.setBackgroundColor(getResources().getColor(R.color.location_right_color));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				textView.setTypeface(mTypeface, Typeface.ITALIC);
				textView.setTextColor(getResources().getColor(R.color.text_col));
				textView.setPadding(padding, padding, padding, padding);
				textView.setText(desc);
				innerLinear.addView(textView, linearParams1);
			}

			linearLayout.addView(innerLinear, linearParams);
			linearContainer.addView(linearLayout, linearParams);
		}
	}

	   /**
	    * While two pointers are down, scrolling is disabled. The second finger's down event
	    * records the base distance and ratio, and every other event sets ratio = base ×
	    * 2^((distance − baseDistance) / 200). Example: a base ratio of 4 and fingers 200 px
	    * further apart give 8, so the text becomes 21 sp. A ratio of 22 or more is capped at 22
	    * without resizing the views. Any other pointer count turns scrolling back on, and every
	    * event is consumed.
	    */
	   @Override
	   public boolean onTouch(View v, MotionEvent event) {
	       switch(event.getAction()) {
	           case -1: {
	               return true;
	           }
	       }
	       if (event.getPointerCount() == 2) {
				if (mScrollView!=null)
					mScrollView.setScrollingEnabled(false);
				final int action = (event.getAction() & MotionEvent.ACTION_MASK);
				if (action == MotionEvent.ACTION_POINTER_DOWN) {
					mBaseDist = getDistance(event);
					mBaseRatio = mRatio;
				} else {
					float delta = (getDistance(event) - mBaseDist) / STEP;
					float multi = (float) Math.pow(2, delta);

					mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi));

					// set textSize
					if (mRatio < 22) {
						for (TextView mTextView : textViewList) {
							mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13);
						}	
					}
					else  
					{
						mRatio=22;// maximum size
					}

					// Language "cy" keeps its own shared size and every other language uses the
					// English one; the pinch flag tells the other pages to pick up the new size.
					if(lang.equals("cy")){
						MMApp.textSizeMalayalam = mRatio;
					}else{
						MMApp.textSizeEnglish = mRatio;
					}
					MMApp.get().setIsPinchDone(true);
				}
			}
			else{
				if (mScrollView!=null)
					mScrollView.setScrollingEnabled(true);
			}
		return true;
	       
	   }
	   
	   /**
	    * Euclidean distance between the first two pointers; each axis difference is truncated to
	    * whole pixels first, so differences of 30 and 40 px give 50.
	    */
	   private int getDistance(MotionEvent event) {
			int dx = (int) (event.getX(0) - event.getX(1));
			int dy = (int) (event.getY(0) - event.getY(1));
			return (int) (Math.sqrt(dx * dx + dy * dy));
		}
	   


	/**
	 * Opens the similar-article screen at index k of the full related list, passing along the
	 * clicked channel.
	 */
	private void callRelated(int k, ArrayList<RelatedArticle> relatedNewsArray) {
		Intent intent = new Intent(activityWeakReference.get(), SimilarArticleDetailActivity.class);

		intent.putExtra("ChannelClicked", channelClicked);
		intent.putExtra("newsList", relatedNewsArray);
		intent.putExtra("position", k);
		startActivity(intent);
	}

	/**
	 * The photo, the info strip and the image count all open the carousel when carousel items
	 * exist and the single-image viewer otherwise. The info button toggles the info text, and the
	 * specification button opens a dialog with the list set by setFasttrackSpec.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.technicalSpec:
			// fasttrackSpecifications stays null until setFasttrackSpec has run.
			FastTrackTechSpecificationFragment dialog = FastTrackTechSpecificationFragment.newInstance(fasttrackSpecifications);
			dialog.show(getFragmentManager(), "dialog");
			break;

		case R.id.session_photo:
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
			if (infoTextView.getVisibility() == View.VISIBLE) {
				infoTextView.setVisibility(View.GONE);
			} else {
				infoTextView.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.infoLinear:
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

		default:
			break;
		}
	}

	/**
	 * Returns true only when the first entry has a non-null author name and the fourth entry has a
	 * non-empty designation, so lists with fewer than four entries give false.
	 */
	private Boolean checkAllAuthorDetails(
			ArrayList<Authordetail> mAuthordetailArray) {
		Boolean isAuthorName = false, isDesignation = false;
		if (mAuthordetailArray.size() > 0) {
			Authordetail authordetail1 = mAuthordetailArray.get(0);
			if (authordetail1 != null) {
				String authorNameFirst = authordetail1.getAuthorname();
				if (authorNameFirst != null) {
					isAuthorName = true;
				}
			}
		}
		if (mAuthordetailArray.size() > 1) {
			Authordetail authordetail2 = mAuthordetailArray.get(1);
			if (authordetail2 != null) {
				String emil = authordetail2.getAuthoremail();
			}

		}
		if (mAuthordetailArray.size() > 2) {
			Authordetail authordetail3 = mAuthordetailArray.get(2);
			if (authordetail3 != null) {
				String mobile = authordetail3.getAuthormobile();
			}

		}
		if (mAuthordetailArray.size() > 3) {
			Authordetail authordetail4 = mAuthordetailArray.get(3);
			String authorDesignation = authordetail4.getAuthordesignation();
			if (authorDesignation != null) {
				if (!(authorDesignation.equals(""))) {
					isDesignation = true;
				}
			}
		}

		if (isAuthorName && isDesignation) {

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Finds the last photo whose mobile path equals the clicked view's tag and opens the image
	 * viewer at that index; when nothing matches, the viewer opens at index 0.
	 */
	View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int index = 0;
			String mTitle;
			for (int i = 0; i < morePhotosMain.size(); i++) {

				mTitle = morePhotosMain.get(i).getPhotoPathMob();

				if (mTitle.equals(v.getTag().toString())) {
					index = i;
				}
			}

			Intent intent = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
			intent.putExtra("imagesArrayList", morePhotosMain);
			intent.putExtra("position", index);
			startActivity(intent);

		}
	};

	/**
	 * Opens the promo screen in web mode with the clicked view's tag as the URL.
	 */
	View.OnClickListener webonclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
			intent.putExtra("type", "web");
			intent.putExtra("url", v.getTag().toString());
			startActivity(intent);
		}
	};

	/**
	 * Opens the promo screen in image mode with the clicked view's tag as the image URL.
	 */
	View.OnClickListener imageonclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
			intent.putExtra("type", "image");
			intent.putExtra("imageurl", v.getTag().toString());
			startActivity(intent);
		}
	};

	/**
	 * Does nothing when there are no photos; no start position is passed, so the viewer uses its
	 * own default.
	 */
	public void callImageViewer() {

		if (morePhotosMain != null && !morePhotosMain.isEmpty()) {
			Intent intent = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
			intent.putExtra("imagesArrayList", morePhotosMain);
			startActivity(intent);
		}
	}

	/**
	 * Does nothing when the carousel list is null or empty.
	 */
	public void callCarouselViewer() {

		if (carouselArrayList != null && !carouselArrayList.isEmpty()) {
			Intent intent = new Intent(activityWeakReference.get(), CarouselViewerActivity.class);
			intent.putExtra("imagesArrayList", carouselArrayList);
			startActivity(intent);
		}
	}


	/**
	 * With a photo, its height is width / 1.7777777, capped at two thirds of the root height and
	 * then reduced by 30 px; without one it equals the top clearance. Example: a width of 1080 and
	 * a root of 1800 give min(607, 1200) − 30 = 577. Layout params are set only when a value
	 * changes, so this layout listener does not request another layout when nothing changed.
	 */
	private void recomputePhotoAndScrollingMetrics() {
		if (isAdded()) {
			if (mPhotoView != null) {
				mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get())- mHeaderContentBox.getPaddingTop();
				mHeaderHeightPixels = mHeaderContentBox.getHeight();
				mPhotoHeightPixels = mHeaderTopClearance;

				if (mHasPhoto) {
					mPhotoHeightPixels = (int) (mPhotoView.getWidth() / PHOTO_ASPECT_RATIO);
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

				// The details sit below both the header and the photo, so their top margin is the
				// sum of the two heights.
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mDetailsContainer.getLayoutParams();
				if (mlp.topMargin != mHeaderHeightPixels + mPhotoHeightPixels) {
					mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
					mDetailsContainer.setLayoutParams(mlp);
				}

				// Runs the scroll handling once so the header and photo are placed for the current
				// scroll position right after resizing.
				onScrollChanged(0, 0); // trigger scroll handling
			}
		}
	}

	/**
	 * Multiplier of the header top clearance that gives the scroll distance
	 * at which the header gap fill is shown.
	 */
	private static final float GAP_FILL_DISTANCE_MULTIPLIER = 1.5f;

	/**
	 * Places the header at the photo height and scales the header background up once the scroll
	 * nears the photo's bottom edge. The elevation and shadow alpha grow from 0 to full over one
	 * clearance of scrolling, and the photo moves at half the scroll speed for a parallax effect.
	 */
	@Override
	public void onScrollChanged(int deltaX, int deltaY) {

		if (isAdded()) {
			try {
				// The casts only test the reference for null. A host of the other activity type
				// makes the first cast throw, so the second cast is tried, and any other host type
				// carries on to the scroll handling.
				if ((ArticleDetailViewPagerActivity) activityWeakReference.get() == null) {
					return;
				}
			} catch (ClassCastException e) {
				try {
					if ((NotificationHubArticleViewpagerActivity) activityWeakReference.get() == null) {
						return;
					}
				} catch (Exception e2) {
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			int scrollY = mScrollView.getScrollY();

			float newTop = Math.max(mPhotoHeightPixels, scrollY + mHeaderTopClearance);
			mHeaderBox.setTranslationY(mPhotoHeightPixels);
			// The flag becomes true once scrollY plus the clearance passes the photo height;
			// setActionBarTranparentColor reads it.
			isActionBarVisible = newTop > mPhotoHeightPixels ? true : false;

			mHeaderBackgroundBox.setPivotY(mHeaderHeightPixels);

			float gapFillProgress = 1;
			int gapFillDistance = (int) (mHeaderTopClearance * GAP_FILL_DISTANCE_MULTIPLIER);
			// Example: a 577 px photo and a clearance of 100 give a gap-fill distance of 150, so
			// the fill stays hidden while scrollY is 427 or less.
			if (mHasPhoto && scrollY <= mPhotoHeightPixels - gapFillDistance) {
				gapFillProgress = 0;
			}

			boolean gapFillShown = gapFillProgress != 0;

			float headerScaleY = 1;
			if (gapFillShown) {
				// With a clearance of 100 and a 200 px header, the scale is 1 + (150 + 1) / 200 =
				// 1.755.
				headerScaleY = 1 + (((float) (+gapFillDistance + 1) / mHeaderHeightPixels) * gapFillProgress);
			}

			// Without a photo the scale is applied at once; with one, the 250 ms animation starts
			// only when the shown state flips, so it does not restart on every scroll event.
			if (!mHasPhoto) {
				mHeaderBackgroundBox.setScaleY(headerScaleY);
			} else if (mGapFillShown != gapFillShown) {
				mHeaderBackgroundBox.animate().scaleY(headerScaleY).setInterpolator(new DecelerateInterpolator(2f))
						.setDuration(250).start();
			}
			mGapFillShown = gapFillShown;

			// The separate shadow view is shown only where the elevation APIs are missing.
			mHeaderShadow.setVisibility(mLPreviewUtils.hasLPreviewAPIs() ? View.GONE : View.VISIBLE);
			// Skipped when the clearance is 0, because getProgress would get equal bounds and
			// throw.
			if (mHeaderTopClearance != 0) {
				// With a 577 px photo and a clearance of 100, the progress runs from 0 at scrollY
				// 377 to 1 at 477 and is clamped outside that range.
				float gapFill = getProgress(scrollY, mPhotoHeightPixels - mHeaderTopClearance * 2,
						mPhotoHeightPixels - mHeaderTopClearance);
				float headerElevationProgress = Math.min(Math.max(gapFill, 0.0f), 1.0f);
				float headerElevation = mMaxHeaderElevation * headerElevationProgress;

				mLPreviewUtils.setViewElevation(mHeaderBackgroundBox, headerElevation);
				mLPreviewUtils.setViewElevation(mHeaderContentBox, headerElevation + 0.1f);
				if (!mLPreviewUtils.hasLPreviewAPIs()) {
					mHeaderShadow.setAlpha(headerElevationProgress);
				}
			}
			mPhotoViewContainer.setTranslationY(scrollY * 0.5f);
		}

	}

	@Override
	public void onScrollBottomReached() {

	}

	/**
	 * Shows the in-layout action bar while the last scroll set isActionBarVisible and hides it
	 * otherwise.
	 */
	private void setActionBarTranparentColor() {
		if (isActionBarVisible == false) {
			action_bar.setVisibility(View.GONE);
		} else {
			action_bar.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Finds the scroll view, subscribes this fragment to its scroll callbacks and registers the
	 * layout listener that onDestroy later removes.
	 */
	private void setupCustomScrolling(View layout) {
		mScrollView = (ObservableScrollView) layout
				.findViewById(R.id.scroll_view);
		mScrollView.addCallbacks(this);
		vto = mScrollView.getViewTreeObserver();
		if ((vto != null) && vto.isAlive()) {
			vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The fragment is registered on the event bus only between onStart and onStop.
	 */
	@Override
	public void onStart() {
		MMApp.getBus().register(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		MMApp.getBus().unregister(this);
		super.onStop();

	}

	/**
	 * Pages related articles in groups, each page showing up to three entries from one inner list.
	 * Tapping an entry opens the similar-article screen at that entry's index in the full related
	 * list.
	 */
	class CustomPagerAdapter extends PagerAdapter {

		Context mContext;
		LayoutInflater mLayoutInflater;
		ArrayList<ArrayList<RelatedArticle>> mResources;
		ArrayList<RelatedArticle> mRelatedArticleArray;
		Typeface mTypeface;

		public CustomPagerAdapter(Context context, ArrayList<ArrayList<RelatedArticle>> arrylist, Typeface mTypeface, ArrayList<RelatedArticle> relatedNewsArray) {
			mContext = context;
			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mResources = arrylist;
			this.mTypeface = mTypeface;
			mRelatedArticleArray = relatedNewsArray;
		}

		@Override
		public int getCount() {
			return mResources.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its own item view.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			View itemView = mLayoutInflater.inflate(R.layout.relatedarticles_layout, container, false);
			final ArrayList<RelatedArticle> articleList = mResources.get(position);

			TextView relatedArticle1 = (TextView) itemView.findViewById(R.id.relatedArticle1);
			TextView relatedArticle2 = (TextView) itemView.findViewById(R.id.relatedArticle2);
			TextView relatedArticle3 = (TextView) itemView.findViewById(R.id.relatedArticle3);
			View view1 = itemView.findViewById(R.id.view1);
			View view2 = itemView.findViewById(R.id.view2);

			if (mTypeface != null) {
				relatedArticle1.setTypeface(mTypeface);
				relatedArticle2.setTypeface(mTypeface);
				relatedArticle3.setTypeface(mTypeface);
			}
			// A missing first or second entry hides its text view and the divider that goes with
			// it; a missing third entry hides only its text.
			if (articleList.size() > 0) {

				final RelatedArticle article = articleList.get(0);
				String articleUrl = article.getRelatedArticleUrl();
				String articleTitle = article.getTitle();

				if (articleUrl != null) {
					relatedArticle1.setTag(articleUrl);
				}

				if (articleTitle != null) {
					relatedArticle1.setText(articleTitle);
					setRelatedThumbnail(mContext, 0, article, itemView, relatedArticle1);
				}

				(itemView.findViewById(R.id.c1)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// The global index assumes three entries per page: the second entry on
							// page 2 gives 1 + 2 × 3 = 7.
							int k = articleList.indexOf((Object) article) + (position * 3);
							callRelated(k, mRelatedArticleArray);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

			} else {
				relatedArticle1.setVisibility(View.GONE);
				view1.setVisibility(View.GONE);
			}

			if (articleList.size() > 1) {

				final RelatedArticle article = articleList.get(1);
				String articleUrl = article.getRelatedArticleUrl();
				String articleTitle = article.getTitle();

				if (articleUrl != null) {
					relatedArticle2.setTag(articleUrl);
				}
				if (articleTitle != null) {
					relatedArticle2.setText(articleTitle);
					setRelatedThumbnail(mContext, 1, article, itemView, relatedArticle2);

				}

				(itemView.findViewById(R.id.c2)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							int k = articleList.indexOf((Object) article) + (position * 3);
							callRelated(k, mRelatedArticleArray);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();

						}

					}
				});
			} else {
				relatedArticle2.setVisibility(View.GONE);
				view2.setVisibility(View.GONE);
			}

			if (articleList.size() > 2) {
				final RelatedArticle article = articleList.get(2);
				String articleUrl = article.getRelatedArticleUrl();
				String articleTitle = article.getTitle();

				if (articleUrl != null) {
					relatedArticle3.setTag(articleUrl);
				}

				if (articleTitle != null) {
					relatedArticle3.setText(articleTitle);
					setRelatedThumbnail(mContext, 2, article, itemView, relatedArticle3);
				}

				(itemView.findViewById(R.id.c3)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {

							int k = articleList.indexOf((Object) article) + (position * 3);
							callRelated(k, mRelatedArticleArray);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				});

			} else {
				relatedArticle3.setVisibility(View.GONE);
			}

			container.addView(itemView);

			return itemView;
		}

		/**
		 * The page is cast to LinearLayout before removal, so the related-article layout's root
		 * must be a LinearLayout.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((LinearLayout) object);

		}
	}

	/**
	 * When this page becomes visible after a pinch on another page, it reloads the shared ratio
	 * for the language and resizes every paragraph. It then clears the pinch flag, so later pages
	 * skip the resize until the next pinch.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			try {
				if ((MMApp.get().isPinchDone()) && (lang != null)
						&& (textViewList != null)) {
					mRatio = MMApp.get().getTextSize(lang);

					for (TextView mTextView : textViewList) {
						mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
								mRatio + 13);

					}

					MMApp.get().setIsPinchDone(false);

				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Saves the current ratio under a key chosen by language, "cy" or all others; commit writes
	 * synchronously. lang and settings are set in onCreateView.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if(lang.equals("cy")){
			settings.edit().putFloat("text_size_malayalam", mRatio).commit();
		}else{
			settings.edit().putFloat("text_size_english", mRatio).commit();
		}
	}

	/**
	 * Copies the specification list and shows the button only when the list has entries. It must
	 * run after onCreateView, because the button is looked up there.
	 */
	public void setFasttrackSpec(ArticleDetailMainObject articleDetailMainObject) {
		fasttrackSpecifications = new ArrayList<FasttrackSpecification>();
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

}
