/*
 * Pages through a list of articles one fragment per page, with toolbar actions for sharing,
 * commenting, tags and bookmarking, plus banner and interstitial ads. onCreate reads the article
 * list, the start position and the navigation context from the Intent. It wires the toolbar and
 * builds the page-change listener, but it does not create the adapter. The adapter is built only
 * in getSavedList, when the bus delivers the saved-news list; the bus is registered only between
 * onResume and onPause. Each page selection refreshes the bookmark icon, reloads the comment count
 * over Volley, advances the interstitial counter and reloads the banner. Toolbar actions read from
 * whichever fragment the adapter last marked as primary.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.online.AndroidJalratix.Util.CustomJsonRequest;
import com.online.AndroidJalratix.Util.NewsInMobiUtil;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.ShareUrl;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.fragment.DetailNewsFragment;
import com.online.AndroidJalratix.fragment.TextToSpeechFragment;
import com.online.AndroidJalratix.messages.ReceiveDeleteSavedNewsEvent;
import com.online.AndroidJalratix.messages.ReceiveSavedNewsList;
import com.online.AndroidJalratix.messages.SavedSuccessMessage;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.androidJalratix.utils.CustomViewPagerTouch;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailViewPagerActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code checked in onActivityResult, where a cancelled result shows a "Cancelled"
	 * toast.
	 */
	private static final int DIALOG_FRAGMENT = 1;
	private Toolbar mActionBarToolbar;
	private MyAdapter mSectionsPagerAdapter;
	private CustomViewPagerTouch mViewPager;
	private TextView commentCount;
	private float commentCountTextSize;
	/**
	 * Holds the activity for dialogs, intents and finish calls, while the next reference holds the
	 * application context used for toasts and preferences.
	 */
	private WeakReference< Activity > activityWeakReference;
	private WeakReference< Context > contextWeakReference;
	private SharedPreferences settings;
	/**
	 * Articles shown by the pager, where page index equals list index. If it is null, onCreate
	 * leaves the screen at once through onBackPressed.
	 */
	private ArrayList< Article > newsArray;
	private Typeface tf;
	private String mChannelClicked;
	private String lang;
	/**
	 * URLs of saved articles, which decide the bookmark icon for each page. It is filled from the
	 * database event and by save(), and entries are removed by getDeleteEvent. It can hold
	 * duplicates, so removal uses removeAll.
	 */
	private ArrayList< String > savedNewsList;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private String articleUrl;
	private String encodedtitle;
	private ProgressBar commentProgressbar;
	private ImageButton saveButton;
	ImageButton tagButton;
	/**
	 * Page to open first, taken from the "position" extra. It stays 0 when the extra is absent.
	 */
	private int clickedPosition;
	int clickedPositionForShow;
	/**
	 * Index of the page last selected. deleteSavedNews uses it when a save result reports -1.
	 */
	int currentPos;
	/**
	 * Static, so the value is shared across instances. It is set once any scroll passes halfway to
	 * the next page and is never reset here.
	 */
	public static boolean IS_SWYPED;
	boolean fromShowCase;
	boolean fromShowCaseActivity;
	boolean fromViewpager;
	String showCaseTitle, showCaseCode;
	int showCasePosition;
	int showCaseCurrentPos;
	String adMobShareUrl;
	private AdView adView;
	private final Handler bannerHandler = new Handler();
	boolean isFromShowCaseActivity;
	String showCaseParentCode;
	FrameLayout adFrame;

	Tracker mTracker;
	public static final String ARTICLELIST = "articlelist";
	/**
	 * Timestamp of the last page selection, and of the selection that last triggered an
	 * interstitial.
	 */
	Long currentadLoadingMs = 0L, tempadLoadingMs = 0L;
	public static final String FROMHOME = "fromhome";
	public static final String HOMESECTION = "homesection";
	private boolean fromHome = false;
	private String homeSectionTitle = "";
	/**
	 * Armed when a drag starts on the last page of a list opened from home, and cleared by the
	 * next onPageScrolled call.
	 */
	private boolean checkDirection = false;
	private boolean scrollStarted = false;
	/**
	 * Last selected page. It is compared with the last adapter index when a drag starts.
	 */
	int pagePosition = 0;
	private TextToSpeechFragment audioFragment;
	SharedPreferences helpPrefs;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.out.println("ArticleDetailViewPagerActivity");
		// Sets the enter animation before super.onCreate; onPause sets the matching exit
		// animation.
		super.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		// Window features must be requested before any content is added, so this call has to come
		// before setContentView.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);
		NewsInMobiUtil newsInMobiUtil=new NewsInMobiUtil();
		newsInMobiUtil.initInMobiSdk(ArticleDetailViewPagerActivity.this);
		setContentView(R.layout.newsdetail_activity);
		/*
         * Get the default tracker if you have already created one instead of initializing new,
		 */
		mTracker=MMApp.get().getDefaultTracker();
		activityWeakReference = new WeakReference<Activity>(
				ArticleDetailViewPagerActivity.this);
		contextWeakReference = new WeakReference<Context>(
				getApplicationContext());

		savedNewsList = new ArrayList<String>();
		// lang defaults to "us". It selects the font, the language for saved-news database calls
		// and the share subject prefix.
		settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
		lang = settings.getString("pref_locale", "us");
		// Stores whether the one-time coach-mark dialog has already been dismissed.
		helpPrefs = contextWeakReference.get().getSharedPreferences
				("helpScreen", Context.MODE_PRIVATE);
		// Asks for saved news from the database. The pager adapter is created only when the
		// ReceiveSavedNewsList event reaches getSavedList, so the pager stays empty until then.
		loadSave();
		tf = MMApp.get().getFont(lang);
		mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mActionBarToolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		mViewPager = (CustomViewPagerTouch) findViewById(R.id.pager);
		// Inflated with the toolbar as parent so layout params resolve, but not attached. It is
		// then added explicitly with MATCH_PARENT params.
		View mCustomView = LayoutInflater.from(contextWeakReference.get())
				.inflate(R.layout.detail_title, mActionBarToolbar, false);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		mActionBarToolbar.addView(mCustomView, layoutParams);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title);
		mTitleTextView.setTypeface(tf);
		Intent intent = getIntent();
		if (intent.hasExtra("ChannelClicked")) {
			mChannelClicked = intent.getStringExtra("ChannelClicked");
		}
		// Starts from the list held by the application; a serialized list in the Intent replaces
		// it.
		newsArray = MMApp.get().getArticleList();
		if (intent.hasExtra(ARTICLELIST)) {
			newsArray = ( ArrayList< Article > ) intent.getSerializableExtra(ARTICLELIST);
		}
		if (intent.hasExtra("position")) {
			clickedPosition = intent.getIntExtra("position", 0);
		}
		// Reset so only the extras of this launch decide where back navigation goes.
		fromShowCase = false;
		isFromShowCaseActivity = false;
		if (intent.hasExtra("fromShowCase")) {
			fromShowCase = true;
			if (intent.hasExtra("title")) {
				showCaseTitle = intent.getStringExtra("title");
			}
			if (intent.hasExtra("code")) {
				showCaseCode = intent.getStringExtra("code");
			}
			if (intent.hasExtra("position")) {
				showCasePosition = intent.getIntExtra("position", 0);
			}
			if (intent.hasExtra("currentPosForAnother")) {
				showCaseCurrentPos = intent.getIntExtra("currentPosForAnother", 0);
			}
			if (intent.hasExtra("clickedPosition")) {
				clickedPositionForShow = intent.getIntExtra("clickedPosition", 0);
			}
			if (intent.hasExtra("fromShowCaseArticle")) {
				isFromShowCaseActivity = true;
			}

		}
		// Same idea as the showcase branch, but it records the parent code instead of the code.
		// onBackPressed then adds the "fromAnotherActivty" flag.
		if (intent.hasExtra("fromViewpager")) {
			fromViewpager = true;
			if (intent.hasExtra("title")) {
				showCaseTitle = intent.getStringExtra("title");
			}
			if (intent.hasExtra("parentCode")) {
				showCaseParentCode = intent.getStringExtra("parentCode");
			}
			if (intent.hasExtra("currentPosForAnother")) {
				showCaseCurrentPos = intent.getIntExtra("currentPosForAnother", 0);
			}
			if (intent.hasExtra("position")) {
				clickedPositionForShow = intent.getIntExtra("clickedPosition", 0);
			}

		}


		if (intent.hasExtra("fromShowCaseActivity")) {
			fromShowCaseActivity = true;
			if (intent.hasExtra("title")) {
				showCaseTitle = intent.getStringExtra("title");
			}
			if (intent.hasExtra("code")) {
				showCaseCode = intent.getStringExtra("code");
			}
			if (intent.hasExtra("position")) {
				showCasePosition = intent.getIntExtra("position", 0);
			}
			if (intent.hasExtra("currentPosForAnother")) {
				showCaseCurrentPos = intent.getIntExtra("currentPosForAnother", 0);
			}
			if (intent.hasExtra("clickedPosition")) {
				clickedPositionForShow = intent.getIntExtra("clickedPosition", 0);
			}

		}



		// Opening from home enables the "read more from this section" prompt when the user drags
		// past the last page.
		if (intent.hasExtra(FROMHOME)) {
			fromHome = true;
			if (intent.hasExtra(HOMESECTION)) {
				homeSectionTitle = intent.getStringExtra(HOMESECTION);
			}
		}
		// Toolbar controls are wired only when there is a list to page through.
		if (newsArray != null) {
			ImageButton shareButton = (ImageButton) mActionBarToolbar.findViewById(R.id.shareButton);
			shareButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						if (mSectionsPagerAdapter != null) {
							// The current fragment is the one last passed to setPrimaryItem.
							// Before any page is shown it is null, and the catch absorbs the
							// resulting NullPointerException.
							DetailNewsFragment mDetailNewsFragment=mSectionsPagerAdapter.getCurrentFragment().get();
							String newsShare = mDetailNewsFragment.getNewsShare();
							// The share string is split on "<>" in openShareDialog, with the URL
							// first and the title second.
							if (newsShare != null && !newsShare.equals("") && !isFinishing()) {
								openShareDialog(newsShare);
							}
						}
					}catch (java.lang.NullPointerException e){
						e.printStackTrace();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			});
			commentCount = (TextView) mActionBarToolbar.findViewById(R.id.commentCount);
			// Original size in pixels, kept so the count can be restored after being shrunk for
			// three-digit values.
			commentCountTextSize = commentCount.getTextSize();
			ImageButton commentButton = (ImageButton) mActionBarToolbar.findViewById(R.id.commentButton);
			commentButton.setOnClickListener(this);
			commentCount.setOnClickListener(this);
			commentProgressbar = (ProgressBar) mActionBarToolbar.findViewById(R.id.progressbarToolbar);
			tagButton = (ImageButton) mActionBarToolbar.findViewById(R.id.tagbutton);
			tagButton.setOnClickListener(this);
			saveButton = (ImageButton) mActionBarToolbar.findViewById(R.id.saveButton);
			saveButton.setOnClickListener(this);
			// Built here but attached in getSavedList, after the adapter exists.
			pageChangeListener = new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// Runs when the first page sits fully at rest, so the themed colours are also
					// applied when there is no scroll in progress.
					if (positionOffset == 0 && positionOffsetPixels == 0 && position == 0) {
						getAdobeRelatedColors();
					}
					if (positionOffset > 0.5) {
						IS_SWYPED = true;
					}
					// On the last page the pager cannot move further right, so the next callback
					// reports the same position with an offset below 0.5 and the prompt opens.
					// Dragging back instead reports the previous position with an offset near 1,
					// so no prompt appears.
					if (checkDirection) {
						// When attempting to go right.
						if (0.5 > positionOffset) {
							if (fromHome) {
								showAlertDialog();
							}
						}
						checkDirection = false; // Important to reset this value.
					}
				}

				@Override
				public void onPageSelected(int position) {
					// Stored for onPageScrollStateChanged, which uses it to detect the last page.
					pagePosition = position;
					// A text-to-speech dialog belongs to the page it was opened from, so it is
					// dismissed on page change.
					if (audioFragment != null && audioFragment.getDialog() != null && audioFragment.getDialog().isShowing()) {
						audioFragment.dismiss();
					}
					// The connectivity warning shows only on even positions, so it appears at most
					// every other swipe.
					if (position % 2 == 0) {
						if (!MMApp.get().isInternetPresent()) {
							Toast.makeText(contextWeakReference.get(), getResources()
									.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
						}
					}
					// Cleared until the new count request answers.
					commentCount.setText("");
					currentPos = position;
					Article article = (Article) newsArray.get(position);
					articleUrl = article.getArticleUrl();
					System.out.println("onResume "+articleUrl+" "+article.getTitle());
					String encodedtitleSub = article.getTitle();
					if (encodedtitleSub != null) {
						// If the title is null, encodedtitle keeps the previous page's value.
						encodedtitle = Utils.getHash(encodedtitleSub);
					}
					mTracker.send(new HitBuilders.EventBuilder()
							.setCategory(article.getTitle())
							.setAction("promoStories Reading")
							.build());
					Bundle bundle = new Bundle();
					bundle.putString("articleDetail", article.getTitle());
					MMApp.getFirebaseAnalytics().logEvent("articleDetail", bundle);
					// The icon and its "0"/"1" tag follow membership of this page's URL in the
					// saved list.
					if(savedNewsList.contains(articleUrl))
						changeIcon(true);
					else
						changeIcon(false);
				loadComments(articleUrl, encodedtitle);
					currentadLoadingMs = System.currentTimeMillis();
					// The counter lives on the application and is shared across screens. Each
					// selection increments it, and an interstitial is shown when it reaches a
					// multiple of 4; for example, 3 becomes 4 and the ad shows. onBackPressed also
					// increments it.
					if (MMApp.get().getShowDetailsInterstitial() == 1) {
						MMApp.pageScrolled++;
						if ((MMApp.pageScrolled % 4)==0) {

							MMApp.get().showInterstitialAdv();
							tempadLoadingMs = currentadLoadingMs;
						}
					}
					Log.e("admob", "articledetail page page selcted" + MMApp.pageScrolled);
					// Banner reload is delayed by 400 ms. onDestroy removes any pending run before
					// the AdView is destroyed.
					bannerHandler.postDelayed(new Runnable() {
									  @Override
									  public void run() {
										  loadBanner();
									  }
								  },
							400);

					getAdobeRelatedColors();

				}

				@Override
				public void onPageScrollStateChanged(int state) {
					// Only the start of a drag matters. checkDirection is armed when the drag
					// starts on the last page of a list opened from home.
					if (state == ViewPager.SCROLL_STATE_DRAGGING) { // User is actively dragging
						if (pagePosition == (mViewPager.getAdapter().getCount() - 1) && fromHome) {
							scrollStarted = true;
							checkDirection = true;

						} else {
							scrollStarted = false;

						}

					}
				}
			};
		} else {
			// With no article list the screen is left immediately, but the ad and receiver setup
			// below still runs.
			onBackPressed();
		}
		// The banner view must exist before loadBanner, since loadBanner calls adView directly.
		initializeAdaptiveBanner();
		loadBanner();
		if (MMApp.get().getShowDetailsInterstitial() == 1) {
			MMApp.get().loadInterstialAd();
		}

		// Listens for the same "read_more" broadcast that launchSection sends, so this screen
		// finishes when any section is opened that way. The receiver is unregistered in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(readMoreReceiver, new IntentFilter("read_more"));
	}

	/**
	 * Asks whether to open more from the home section; OK hands over to launchSection.
	 */
	private void showAlertDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyMoreDialogTheme);


		builder.setTitle("");
		builder.setMessage("Would you like to read more from this section?");
		builder.setPositiveButton("OK", (dialogInterface, i) -> {
			launchSection(dialogInterface);
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		AlertDialog alertDialog = builder.create();

		alertDialog.show();
		// AlertDialog creates its buttons in show(), so the button can only be fetched after that
		// call.
		alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
	}

	/**
	 * Broadcasts "read_more" with the home section title, then closes the dialog and finishes this
	 * screen. Its own receiver would also finish it.
	 */
	private void launchSection(DialogInterface dialogInterface) {
		Intent intent = new Intent("read_more");

		//section to open
		intent.putExtra("title", homeSectionTitle);
		//send broadcast
		LocalBroadcastManager.getInstance(ArticleDetailViewPagerActivity.this).sendBroadcast(intent);
		dialogInterface.dismiss();
		finish();
	}

	/**
	 * Creates a single AdView and adds it only if the container is still empty, so the banner is
	 * never added twice. The size comes from Utils.getAdSize.
	 */
	private void initializeAdaptiveBanner() {
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		adFrame = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		Log.e("adaptive",":"+adFrame.getChildCount());
		if (adFrame.getChildCount() < 1) {
			adFrame.addView(adView);
		}
		AdSize adSize = Utils.getAdSize(this);
		adView.setAdSize(adSize);



	}

	/**
	 * Shows the container when an ad arrives and hides it with GONE on failure, so a failed
	 * request leaves no empty space.
	 */
	private void loadBanner() {

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adFrame.setVisibility(View.VISIBLE);

			}

			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				Log.d("hai", "Ad error" + i);

				adFrame.setVisibility(View.GONE);
			}
		});
		adView.loadAd(adRequest);

	}

	/**
	 * Stores the share URL delivered over the bus.
	 */
	@Subscribe
	public void onShareUrl(ShareUrl shareUrl) {
		adMobShareUrl = shareUrl.getShareUrl();
	}

	/**
	 * Clears view and data references. After this the Volley error listener skips its work because
	 * commentProgressbar is null, and the success listener's catch absorbs the
	 * NullPointerException.
	 */
	@Override
	protected void onDestroy() {
		commentCount = null;
		commentProgressbar = null;
		saveButton = null;
		mViewPager = null;
		mSectionsPagerAdapter = null;
		contextWeakReference = null;
		activityWeakReference = null;
		settings = null;
		newsArray = null;
		tf = null;
		mActionBarToolbar = null;
		mChannelClicked = null;
		lang = null;
		savedNewsList = null;
		pageChangeListener = null;
		articleUrl = null;
		showCaseTitle = null;
		showCaseCode = null;
		tagButton = null;

		LocalBroadcastManager.getInstance(this).unregisterReceiver(readMoreReceiver);
		bannerHandler.removeCallbacksAndMessages(null);
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Finishes this screen whenever a "read_more" local broadcast arrives.
	 */
	BroadcastReceiver readMoreReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				finish();
			}catch (NullPointerException e){
				e.printStackTrace();
			}
		}
	};

	/**
	 * Exposes the pager to other code; it returns null after onDestroy.
	 */
	public ViewPager getViewpager() {
		return mViewPager;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Bookmarks the current article. The fragment's save string must split on "<><>" into image,
	 * text and URL, for example "a.jpg<><>Body<><>u". Fewer than three parts, or empty text, saves
	 * nothing. The list and icon are updated at once, before the database confirms.
	 */
	private void save() {
		try {
			final DetailNewsFragment detailNewsFragment=mSectionsPagerAdapter.getCurrentFragment().get();
			String saveData = detailNewsFragment.getSaveDetails();
			String authorName = null;
			try {
				authorName = detailNewsFragment.getmArticleDetail().getAuthordetails().get(0).getAuthorname();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String articleUrl = detailNewsFragment.getmArticleDetail().getShareUrl();
			String title = detailNewsFragment.getmArticleDetail().getTitle();
			// The saved-article event is tracked only while the tag is "0", meaning the icon still
			// shows the article as not saved.
			if(saveButton!=null && saveButton.getTag()!=null && saveButton.getTag().equals("0")) {
				TrackerEvents.trackSavedArticle(com.renvofen.lens.Tracker.instance(), ArticleDetailViewPagerActivity.this, MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), authorName, articleUrl, title);
			}
			if (saveData != null) {
				if (!saveData.equals("")) {
					String[] saveStringArray = saveData.split("<><>");
					if (saveStringArray.length > 0) {
						String img_mobile = saveStringArray[0];
						if (saveStringArray.length > 1) {
							String textString = saveStringArray[1];
							if (saveStringArray.length > 2) {
								String urlString = saveStringArray[2];
								if (!textString.equals("")) {
									saveNewsDetails(img_mobile, textString, lang, urlString);
                                    savedNewsList.add(urlString);
									saveButton.setImageResource(R.drawable.ic_action_turned_in);
									saveButton.setTag("1");
								}
							}
						}
					}
				}
			}

		} catch (java.lang.NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gathers data for the comment screen from the current fragment. The author comes from the
	 * first author entry, or from the plain author field when the list is empty. The image falls
	 * back from mobile to web to thumbnail when a value is null or empty.
	 */
	private void openComment() {
		try {
			final DetailNewsFragment detailNewsFragment=mSectionsPagerAdapter.getCurrentFragment().get();
			ArticleDetail articleDetail = detailNewsFragment.getmArticleDetail();
			String title = articleDetail
					.getTitle();
			String imgUrl = articleDetail
					.getImgMob();
			ArrayList< Authordetail > authorDetail = articleDetail.getAuthordetails();
			String authorName = null;
			if (authorDetail.size() > 0) {
				Authordetail authordetail = authorDetail.get(0);
				if (authordetail != null) {
					authorName = authordetail.getAuthorname();
				}
			} else {
				authorName = articleDetail.getAuthor();
			}
			if (imgUrl != null) {
				if (imgUrl.equals("")) {
					imgUrl = articleDetail
							.getImgWeb();
					if (imgUrl != null) {
						if (imgUrl.equals("")) {
							imgUrl = articleDetail
									.getThumbnail();
						}
					}
				}
			} else {
				imgUrl = articleDetail
						.getImgWeb();
				if (imgUrl != null) {
					if (imgUrl.equals("")) {
						imgUrl = articleDetail
								.getThumbnail();
					}
				} else {
					imgUrl = articleDetail
							.getThumbnail();
				}
			}
			String date = articleDetail
					.getLastModified();
			String articleUrl = articleDetail.getShareUrl();
			String commentDetail= detailNewsFragment.getSaveDetails();
			// The third "<><>" segment of the save string is the URL passed as articleUrl. Without
			// it nothing opens, and offline use shows a toast instead.
			if (commentDetail != null) {
				if (!commentDetail.equals("")) {
					String[] commentStringArray = commentDetail.split("<><>");
					if (commentStringArray.length > 0) {
						if (commentStringArray.length > 1) {
							if (commentStringArray.length > 2) {
								String article_Url = commentStringArray[2];
								if(MMApp.get().isInternetPresent()) {
									doComment(title, imgUrl, date, article_Url, authorName, articleUrl);
								} else {
									Toast.makeText(contextWeakReference.get(),
											getResources().getString(R.string.no_data),
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				}
			}
		} catch (java.lang.NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Tag "1" means saved and "0" means not saved; save() reads this tag.
     */
    private void changeIcon(boolean save){
        if(save){
            saveButton.setImageResource(R.drawable.ic_action_turned_in);
            saveButton.setTag("1");
        }else{
            saveButton.setImageResource(R.drawable.ic_action_action_bookmark);
            saveButton.setTag("0");
        }
    }

	/**
	 * Requests saved articles for the current language.
	 */
	private void loadSave() {
		MMApp.get().callSavedNewsFromDB(lang);
	}
	/**
	 * Adds each non-null "savedArticleString" value to the saved list. It then builds a new
	 * adapter and jumps to clickedPosition, so a repeated event rebuilds the pager at the start
	 * page.
	 */
	@Subscribe
	public void getSavedList(ReceiveSavedNewsList receiveSavedList) {
		ArrayList< HashMap< String, String > > collection = receiveSavedList.hashMap;
		if (collection != null) {
            if (!collection.isEmpty()) {
                for (HashMap< String, String > dataHashMap : collection) {
                    if (dataHashMap.containsKey("savedArticleString")) {
						String savedArtileUrl = dataHashMap.get("savedArticleString");
						if(savedArtileUrl!=null)
                        	savedNewsList.add(savedArtileUrl);
                    }
                }
            }
        }
		if (newsArray != null) {
			mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(), newsArray, tf, mChannelClicked);
			mViewPager.setAdapter(mSectionsPagerAdapter);
			mViewPager.setCurrentItem(clickedPosition);
			mViewPager.addOnPageChangeListener(pageChangeListener);
			// The listener is added after setCurrentItem and never saw that change, so it is
			// called directly to run the first page's setup.
			pageChangeListener.onPageSelected(clickedPosition);
		}
		// The coach mark shows on every visit until the user taps it.
		if(!helpPrefs.getBoolean("ArticleDetailViewPagerActivityHelp",false)){
			ArticleDetailViewPagerActivity();
		}
	}

	/**
	 * Shows the coach-mark overlay. Only a tap on the master view records the flag, so dismissing
	 * by touching outside shows it again next time.
	 */
	private void ArticleDetailViewPagerActivity() {
		final Dialog mDialog = new Dialog(activityWeakReference.get(), R.style.NewDialog);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDialog.setContentView(R.layout.articledetail_viewpager);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.findViewById(R.id.coach_mark_master_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
				helpPrefs.edit().putBoolean("ArticleDetailViewPagerActivityHelp",true).apply();
			}
		});
		mDialog.show();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case DIALOG_FRAGMENT:
				if (resultCode == RESULT_CANCELED) {
					Toast.makeText(contextWeakReference.get(), "Cancelled", Toast.LENGTH_LONG).show();
				}
				break;
		}
	}

	/**
	 * Shows "total_comments". A value longer than two characters, such as "120", shrinks to 11 sp
	 * (the default unit); shorter values like "7" restore the stored pixel size.
	 */
	private Response.Listener<JSONObject> createMyReqSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					commentProgressbar.setVisibility(View.GONE);
					if(response.has("total_comments")) {
						String title = response.getString("total_comments");
						if (title != null) {
							if (title.length() > 2) {
								commentCount.setTextSize(11);
							} else {
								commentCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, commentCountTextSize);
							}
							commentCount.setText(title);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * On failure the count shows "0" at its normal size.
	 */
	private Response.ErrorListener createMyReqErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (commentProgressbar != null) {
					commentProgressbar.setVisibility(View.GONE);
					commentCount.setVisibility(View.VISIBLE);
					commentCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, commentCountTextSize);
					commentCount.setText("0");
				}

			}
		};
	}


	/**
	 * Calls comment activity.
	 */
	private void doComment(final String title, final String imageUrl, final String lastModified, final String articleUrl, final String author, final String shareUrl) {
		Intent comment = new Intent(activityWeakReference.get(), CommentActivity.class);
		if (title != null) {
			comment.putExtra("titleText", title);
		}
		comment.putExtra("imageDisplay", imageUrl);
		comment.putExtra("lastmodified", lastModified);
		comment.putExtra("author", author);
		comment.putExtra("allowComment", "Y");
		comment.putExtra("articleUrl", articleUrl);
		comment.putExtra("shareUrl", shareUrl);
		try {
			String news_url = getBase64(articleUrl);
			String[] titleToHash = articleUrl.split("/");
			String hashCode = title;
			if (titleToHash.length > 1) {
				if (titleToHash != null) {
					String titleLast = titleToHash[titleToHash.length - 1];
					if (titleLast != null) {
						hashCode = Utils.getHash(titleLast);
					}
				}
			}
			comment.putExtra("encodedtitle", hashCode);
			comment.putExtra("news_url", news_url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		comment.putExtra("openDialog", false);
		startActivity(comment);
	}

	/**
	 * Requests the comment count. The hash is taken from the last "/" segment, and since split
	 * drops trailing empty strings, "a/b/" hashes "b". A URL without "/" uses encodedtitle.
	 * Pending requests tagged "loadComments" are cancelled first, so a fast swipe keeps only the
	 * newest request.
	 */
	private void loadComments(final String articleUrl, final String encodedtitle) {
		commentProgressbar.setVisibility(View.VISIBLE);
		String news_url = getBase64(articleUrl);
		String[] titleToHash = articleUrl.split("/");
		String hashCode = encodedtitle;
		if (titleToHash.length > 1) {
			if (titleToHash != null) {
				String titleLast = titleToHash[titleToHash.length - 1];
				if (titleLast != null) {
					hashCode = Utils.getHash(titleLast);
				}
			}
		}
		// The identifier is URI-encoded, as Base64 output can contain "+", "/" and "=".
		String requestUrl = "https://comments.example/ccount?news_url=" + hashCode + "&identifier=" + android.net.Uri.encode(news_url) + "&type=ARTICLE";
		System.out.println("onResume "+articleUrl+" "+news_url);
		CustomJsonRequest mCountJsonRequest = new CustomJsonRequest(requestUrl, createMyReqSuccessListener(), createMyReqErrorListener());
		mCountJsonRequest.setTag("loadComments");
		if (MySingletonSSO.getRequestQueue() != null) {
			MySingletonSSO.getRequestQueue().cancelAll("loadComments");
		}
		MySingletonSSO.addToRequestQueue(mCountJsonRequest);
	}

	/**
	 * NO_WRAP keeps the output on a single line so it can sit in a query parameter.
	 */
	private String getBase64(final String articleUrl) {
		byte[] data = null;
		try {
			data = articleUrl.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
		return base64;
	}

	/*
	 * Shares the news through the system chooser.
	 */
	private void openShareDialog(final String newsShare) {
		try {
			if (newsShare != null && !newsShare.equals("")) {
				String[] split = newsShare.split("<>");
				if (split.length > 1) {
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					String title = split[1].replaceAll("\\.", " ");
					if (lang.equals("cy")) {
						sendIntent.putExtra(Intent.EXTRA_SUBJECT, "NewsPortal: " + title);
					} else {
						sendIntent.putExtra(Intent.EXTRA_SUBJECT, "PortalEnglish: " + title);
					}
					String url = split[0] + Constants.VIAMANORAMA + '\n' + Constants.MOBILEMANORAMA;
					sendIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder(title).append('\n').append(url).toString());
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.shareto)));
					final DetailNewsFragment detailNewsFragment = mSectionsPagerAdapter.getCurrentFragment().get();
					String authorName = null;
					try {
						authorName = detailNewsFragment.getmArticleDetail().getAuthordetails().get(0).getAuthorname();
					} catch (Exception e) {
						e.printStackTrace();
					}
					String articleUrl = detailNewsFragment.getmArticleDetail().getShareUrl();
					String articleTitle = detailNewsFragment.getmArticleDetail().getTitle();
					TrackerEvents.trackSharedArticle(com.renvofen.lens.Tracker.instance(), ArticleDetailViewPagerActivity.this, MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), authorName, articleUrl, articleTitle);
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Inserts only when all three values are non-null and the text is non-empty.
	 */
	private void saveNewsDetails(final String img, final String textString, final String lang, final String urlString) {
		try {
			if (img != null && textString != null && urlString != null) {
				if (!textString.equals("")) {
					MMApp.get().insertSavedNewsToDatabase(img, textString, lang, urlString);
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes by title and language, skipping positions outside the list.
	 */
	public void deleteSavedNews(int position) {
		if (newsArray != null && newsArray.size() > position) {
			String title = newsArray.get(position).getTitle();
			if (title != null) {
				MMApp.get().deleteSavedNews(title, lang);
			}
		}
	}
	/**
	 * A position of 0 or more reports success, and -1 deletes the current page's entry. Any other
	 * negative value reports a failure.
	 */
	@Subscribe
	public void getSavedList(SavedSuccessMessage savedSuccessMessage) {
		if (savedSuccessMessage != null) {
			if (savedSuccessMessage.position >= 0) {
				Toast.makeText(contextWeakReference.get(), "Saved successfully", Toast.LENGTH_SHORT).show();
			} else if (savedSuccessMessage.position == -1) {
				deleteSavedNews(currentPos);
			} else {
				Toast.makeText(contextWeakReference.get(), "Failed to save news.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * A non-negative result resets the icon and removes every copy of the current URL from the
	 * saved list.
	 */
	@Subscribe
	public void getDeleteEvent(ReceiveDeleteSavedNewsEvent deleteSavedNews) {
		try {
			if (deleteSavedNews.deleteInt >= 0) {
				saveButton.setImageResource(R.drawable.ic_action_action_bookmark);
				saveButton.setTag("0");
				savedNewsList.removeAll(Collections.singleton(articleUrl));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Bus events, including the one that builds the pager, are delivered only from here until
		// onPause.
		MMApp.getBus().register(this);
		MobileCore.setApplication(getApplication());
		MobileCore.lifecycleStart(null);
		// Null on the first resume, since no page has been selected yet; later resumes refresh the
		// count.
		if (articleUrl != null && encodedtitle != null) {
			loadComments(articleUrl, encodedtitle);
		}
		MMApp.get().checkInterstitial();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileCore.lifecyclePause();
		try {
			// Wrapped so a failed unregister does not interrupt pausing.
			MMApp.getBus().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * The home arrow goes through onBackPressed; the method returns true for every item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				try{
					onBackPressed();
				}catch (IllegalStateException e){
					e.printStackTrace();
				}catch (Exception e){
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * Returns to the showcase list when launched from it, passing back its title, code and
	 * positions. The current screen finishes before the new one starts. Other launches use default
	 * back handling. Every path increments the shared interstitial counter.
	 */
	@Override
	public void onBackPressed() {
        try {
            if (fromShowCase) {
                Intent showCaseIntent = new Intent(activityWeakReference.get(), ShowcasepageDetailListViewPagerActivity.class);
                showCaseIntent.putExtra("parentCode", mChannelClicked);
                showCaseIntent.putExtra("title", showCaseTitle);
                showCaseIntent.putExtra("code", showCaseCode);
                showCaseIntent.putExtra("position", clickedPosition);
                showCaseIntent.putExtra("clickedPosition", clickedPositionForShow);
                showCaseIntent.putExtra("currentPosForAnother", showCaseCurrentPos);
                showCaseIntent.putExtra("channel_title", showCaseTitle);
                showCaseIntent.putExtra("channel_name", MMApp.get().getParentChannelName());
                if (isFromShowCaseActivity) {
                    showCaseIntent.putExtra("fromAnotherActivtyDetail", true);
                }
                activityWeakReference.get().finish();
                startActivity(showCaseIntent);
            } else if (fromViewpager) {
                Intent showCaseIntent = new Intent(activityWeakReference.get(), ShowcasepageDetailListViewPagerActivity.class);
                showCaseIntent.putExtra("parentCode", showCaseParentCode);
                showCaseIntent.putExtra("title", showCaseTitle);
                showCaseIntent.putExtra("code", showCaseCode);
                showCaseIntent.putExtra("position", clickedPosition);
                showCaseIntent.putExtra("clickedPosition", clickedPositionForShow);
                showCaseIntent.putExtra("currentPosForAnother", showCaseCurrentPos);
                showCaseIntent.putExtra("fromAnotherActivty", true);
                showCaseIntent.putExtra("channel_title", showCaseTitle);
                showCaseIntent.putExtra("channel_name", MMApp.get().getParentChannelName());
                if (isFromShowCaseActivity) {
                    showCaseIntent.putExtra("fromAnotherActivtyDetail", true);
                }
                activityWeakReference.get().finish();
                startActivity(showCaseIntent);
            } else {
                super.onBackPressed();
            }
            MMApp.pageScrolled++;
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
	}

	/**
	 * The comment count text and the comment button both open comments.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.commentCount:
			case R.id.commentButton:
				openComment();
				break;
			case R.id.tagbutton:
				openTagActivity();
				break;
			case R.id.saveButton:
				save();
				break;
			default:
				break;
		}
	}

	/**
	 * Opens the tag screen only for two or more tags; none, null or a single tag shows "No tags
	 * available".
	 */
	private void openTagActivity() {
	try {
		final DetailNewsFragment detailNewsFragment=mSectionsPagerAdapter.getCurrentFragment().get();
		ArrayList< TagBean > tlist = detailNewsFragment.getTagArray();
		if (tlist != null) {
			if (!tlist.isEmpty()) {
				if (tlist.size() > 1) {
					Intent intent = new Intent(activityWeakReference.get(), TagCloudActivity.class);
					intent.putExtra("tags", tlist);
					startActivity(intent);
				} else {
					Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(contextWeakReference.get(), "No tags available", Toast.LENGTH_SHORT).show();
		}

	}catch (java.lang.NullPointerException e){
		e.printStackTrace();
	}catch (Exception e){
		e.printStackTrace();
	}
	}

	/**
	 * Creates one detail fragment per article, with the page index matching the list index.
	 */
	public class MyAdapter extends FragmentStatePagerAdapter {
		private ArrayList< Article > mEntriesArrayList;
		private DetailNewsFragment mCurrentFragment;
		String mChannelClicked;

		public MyAdapter(FragmentManager manager, ArrayList< Article > mEntriesArrayList, Typeface tf, String mChannelClicked) {
			super(manager);
			this.mEntriesArrayList = mEntriesArrayList;
			this.mChannelClicked = mChannelClicked;
		}

		/**
		 * Wraps the current fragment, whose get() returns null until setPrimaryItem has run.
		 */
		public WeakReference< DetailNewsFragment > getCurrentFragment() {
			return new WeakReference< DetailNewsFragment >(mCurrentFragment);
		}

		@Override
		public int getCount() {
			return mEntriesArrayList.size();
		}

		/**
		 * Keeps track of the fragment currently shown.
		 */
		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			// The cast holds because getItem only creates DetailNewsFragment pages.
			mCurrentFragment = ( DetailNewsFragment ) object;
		}

		@Override
		public Fragment getItem(int i) {
			// Passes the following article, or null on the last page; for a size of 5, index 4
			// gets null.
			Article currentEntries = mEntriesArrayList.get(i);
			Article nextEntries = null;
			if ((i + 1) != mEntriesArrayList.size())
				nextEntries = mEntriesArrayList.get(i + 1);
			String articleUrl = currentEntries.getArticleUrl();
			return DetailNewsFragment.newInstance(i, mChannelClicked, articleUrl, mEntriesArrayList.size(), nextEntries, false, currentEntries.getWebExclusive());

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager recreate every page whenever notifyDataSetChanged is
			// called.
			return POSITION_NONE;
		}

		@Override
		public Parcelable saveState() {
			// With null saved state, fragment state is not carried over and pages are rebuilt from
			// the list.
			return null;
		}
	}

	/**
	 * Opens a new text-to-speech dialog only when none is showing, so repeated taps do not stack
	 * dialogs.
	 */
	public void AudioDialog(String[] message, String titleString) {
		if (audioFragment == null || audioFragment.getDialog() == null || !audioFragment.getDialog().isShowing()) {
			audioFragment = TextToSpeechFragment.newInstance(message, titleString, "DetailNewsFragment");
			audioFragment.show(activityWeakReference.get().getFragmentManager(), "");

		}
	}
	/**
	 * True while the text-to-speech dialog exists and is visible.
	 */
	private boolean isTextPlayerShowing() {
		return audioFragment != null && audioFragment != null && audioFragment.getDialog() != null && audioFragment.getDialog().isShowing();
	}
}
