package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.CommentActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingletonSSO;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.messages.VolleyCommentSuccess;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.MySpinner;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.squareup.otto.Subscribe;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Detail page for a related article. It shows the title, photo, author and a mood rating, and
 * opens comments. Mood posts and reloads go through the shared request queue, and replies come
 * back on the event bus.
 */
public class RelatedArticleDetailFragment extends BaseDetailFragment implements
		ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

	private View mHeaderBox;
	private View mHeaderContentBox;
	private View mHeaderBackgroundBox;

	private View mDetailsContainer;
	private TextView mTitle;
	private ImageView mPhotoView;
	private float mRatio = 1;

	private View mScrollViewChild;
	private boolean mHasPhoto;

	private int mSessionColor;
	private Typeface mTypeface;

	private ObservableScrollView mScrollView;
	private View mPhotoViewContainer;
	private RelativeLayout literatureRel;
	private View mHeaderShadow;
	private int position;
	private View action_bar;
	private Button ratingSpinnerButton;
	private ImageView ratingImageView;
	private MySpinner spinner;
	private String channelClicked;
	private int size;
	private TextView pageCount;
	private RelativeLayout progressBarRelative;
	private ProgressBar progressBar;
	Button retryButton;
	private ViewGroup mRootView;
	private String cickedPosition;
	private String articleUrl;
	private String imageUrl;
	private WeakReference<Context> contextWeakReference;
	private WeakReference<Activity> activityWeakReference;
	private boolean isUserCommented = false;
	private User mUser;
	private SharedPreferences settings;
	private String lang;
	private View unableView;
	private TextView unableText;
	String authorname;
	private ArrayList<HashMap<String, String>> ratingArray;
	private TextView dateTextView,authorTextView,authorDesigantionTextView,imageCount;
	private ImageView authorimage;
	private ImageButton imageInfoButton;
	private LinearLayout infoLinear,layoutBeforeLoading,mLinearAuthorDetail;
	private TextView infoTextView;
	private String lastModified;
	Button technicalSpecButton;
	private FloatingActionMenu fab;
	private FloatingActionButton fabShare;
	private FloatingActionButton fabAudio,fabComment;
	private ArrayList<TagBean> tagBeanArrayList;
	private TextView web_exclusive;
	private LinearLayout linearContainer,linearMobvistaContainer,linearTaboolaContainer;
	LinearLayout linearNextContainer;
	private ProgressBar mProgressBarAds;
	private RelatedArticle articleNext;
	private ImageView imageTag;
	ImageView youtubeicon;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// contextWeakReference must already hold a context here, because it is dereferenced
		// without a check. Text size and font both depend on the "pref_locale" value read here.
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
		// getArguments() is not null-checked here. Missing arguments or a wrong type are caught,
		// and articleNext stays null.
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
		// The false argument hides the menu button without animation, so it never flashes on first
		// draw.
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
		// The audio button is offered only for the "us" locale.
		if (lang.equals("us"))
			fabAudio.setVisibility(View.VISIBLE);
		else {
			fabAudio.setVisibility(View.GONE);
		}
		retryButton = (Button) mRootView.findViewById(R.id.retry);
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
		action_bar = (View) mRootView.findViewById(R.id.action_bar);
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
		linearContainer.setOnTouchListener(this);

		linearMobvistaContainer = (LinearLayout) mRootView.findViewById(R.id.linearMobVistaContainer);
		linearTaboolaContainer = (LinearLayout) mRootView.findViewById(R.id.linearTaboolaContainer);
		mProgressBarAds = (ProgressBar) mRootView.findViewById(R.id.progressbar_ads);

		// Before Lollipop the indeterminate drawable is wrapped with DrawableCompat so the tint
		// applies. Later versions tint it in place with an SRC_IN color filter.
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
		mPhotoViewContainer.setBackgroundColor(scaleSessionColorToDefaultBG(mSessionColor));
		mHasPhoto = true;

		unableView = mRootView.findViewById(R.id.no_dataLinear);

		mScrollViewChild.setVisibility(View.VISIBLE);
		mScrollView.setVisibility(View.VISIBLE);
		unableView.setVisibility(View.GONE); // disable unable view layout

		unableText = (TextView) mRootView.findViewById(R.id.nonews);
		mRootView.findViewById(R.id.retry).setOnClickListener(view -> loadPage());
		loadPage();

		// This is a placeholder until setButton shows the leading mood.
		ratingSpinnerButton.setText("0%");

		// The spinner may not exist yet. A tap before then does nothing.
		ratingSpinnerButton.setOnClickListener(view -> {

            if (spinner != null) {
                spinner.performClick();
            }

        });

		tagBeanArrayList = new ArrayList<>();


		return mRootView;
	}

	private void showLoginAlert(String message, String url) {
		// The message argument is not used. If the login result carries a "funtioname" extra,
		// onActivityResult replays the pending action.
		Utils.gotoSSO(url, getActivity());
	}

	/**
	 * This only runs with a signed-in user. With no user it does nothing, and offline it shows a
	 * toast. The mood id is sent as a string.
	 */
	private void postMood(String id) {
		if (MMApp.get().isInternetPresent()) {
			if (mUser != null) {
				Map<String, String> mParams = new HashMap<String, String>();
				// This uses the same base64 form of articleUrl as the query in loadMoods and the
				// news_url extra in doComment.
				mParams.put("news_url", getBase64(articleUrl));
				mParams.put("mood", id + "");
				mParams.put("app_id", "YOUR_APP_ID");
				mParams.put("device_type", "ANDROID");

				Map<String, String> mHeaders = new HashMap<String, String>();
				mHeaders.put("Authorization", "Bearer " + mUser.getId_token());

				// Both branches use the same URL and the "postMood" tag and pass this fragment as
				// sender. onHttpCommentPostSuccess matches on both, so only this instance reacts.
				if (isUserCommented)
					MMApp.get().postMood("https://api.example/moods",
							mHeaders, mParams, "postMood", this);
				else
					MMApp.get().postComments("https://api.example/moods",
							mHeaders, mParams, "postMood", this);

				TrackerEvents.trackPostRating(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),MMApp.get().getParentChannelName(),mTitle.getText().toString(),authorname,id,getmArticleDetail().getShareUrl());
			}
		} else {
			Toast.makeText(contextWeakReference.get(),
					getActivity().getResources().getString(R.string.no_data),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only "postMood" is replayed, and only once a mood was picked (cickedPosition is set).
	 */
	private void checkFunction(String funtionname) {
		if (funtionname.equalsIgnoreCase("postMood")) {
			if (cickedPosition != null)
				postMood(cickedPosition);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with a "funtioname" extra is taken as a return from login. The user is re-read
		// before the action is replayed so the new token is used.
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
			// The sender check drops replies meant for other fragments that share the bus.
			if (event.mCalledCase.equals("postMood")
					&& event.sender.equals(this)) {
				// The response is cast to Integer. Any other type throws and is swallowed by the
				// catch below. Both 200 and 201 count as success and trigger a reload of the
				// moods.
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
	 * With isRatingClick set, "openDialog" asks CommentActivity to open its rating dialog.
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
		intent.putExtra("shareUrl", getmArticleDetail().getShareUrl());

		try {
			String descriptionbase64String = getBase64(this.articleUrl);

			// Here "encodedtitle" is the hash of the last path segment. For example, "a/b/c" gives
			// "c", and a trailing "/" is ignored because split drops trailing empty strings. A URL
			// with no "/" yields length 1, so the extra is null.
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
		// The comment screen is not opened while the "no data" view is showing.
		if(unableView.getVisibility() != View.VISIBLE) {
			startActivity(intent);
		}

	}

	/**
	 * A null URL sends nothing. Without a user the header is a bare "Bearer" with no token.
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
			// This tag is separate from "postMood", so bus filters on that case never match a mood
			// load.
			ph.setTag("loadMoods");
			MySingletonSSO.addToRequestQueue(ph);
		}

	}




	// Shows the mood with the highest percentage on the rating button.
	private void setButton(ArrayList<HashMap<String, String>> ratingArray) {
		int pos = 0;
		int mood_new = 0;
		HashMap<String, String> map = null;
		for (int i = 0; i < ratingArray.size(); i++) {

			map = ratingArray.get(i);
			// On each row, the baseline is reset to that row's mood_percentage_1 if present. Rows
			// without it keep the previous baseline. For example, given rows
			// {mood_percentage_1:"40"} and {mood_percentage_2:"60"}, the baseline becomes 40, row
			// 1 wins with 60, and the button shows "60%" with the pleasant icon.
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

		// If no row beats the baseline, pos stays 0.
		map = ratingArray.get(pos);

		// The icon order follows the row index: astonished, pleasant, indifferent, sorry, worry.
		// If the chosen row lacks its key, the button keeps its previous text.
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

}
