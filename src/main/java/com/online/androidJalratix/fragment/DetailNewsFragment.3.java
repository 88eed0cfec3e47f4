package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.messages.VolleyCommentRequestFailed;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.view.MySpinner;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"ResourceType", "VisibleForTests"})
public class DetailNewsFragment extends BaseDetailFragment implements
		ObservableScrollView.Callbacks,
		ObservableScrollView.ScrollListener,
		View.OnClickListener,
		View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

	private ViewGroup mRootView;
	private ObservableScrollView mScrollView;

	// Identifies this page in bus events shared by all detail pages.
	private int position;
	private View mHeaderBox;
	private View mHeaderContentBox;

	private View mHeaderBackgroundBox;

	private View mHeaderShadow;
	private View mDetailsContainer;

	private View mScrollViewChild;

	private TextView mTitle;

	private Typeface mTypeface;

	private HashMap<String, Object> mHashMap;

	private View mPhotoViewContainer;
	private ImageView mPhotoView;

	private ArrayList<MorePhoto> morePhotosMain;
	private ArrayList<Carousel> carouselArrayList;
	private ArrayList<TagBean> tagBeanArrayList;
	private String videoImage;
	private String cickedPosition;

	private String articleUrl;
	private ArticleDetail mArticleDetail;

	String tagNames = null;

	private RelativeLayout progressBarRelative;
	private LinearLayout layoutBeforeLoading;
	private View unableView;
	private String lang;
	private String splitString;
	private String channelClicked;
	private TextView pageCount;
	private ArrayList<TextView> textViewList;
	private TextView dateTextView, authorTextView, authorDesigantionTextView;
	private ImageButton imageInfoButton;
	private LinearLayout infoLinear;
	private TextView infoTextView, imageCount, unableText;
	private ImageView ratingImageView, imageTag;
	private MySpinner spinner;
	private Button ratingSpinnerButton;
	Button technicalSpecButton;
	private ArrayList<HashMap<String, String>> ratingArray;
	private SpinnerAdapter ratingAdapter;
	private List<WebView> webViews;
	private FloatingActionMenu fab;
	private View action_bar;
	private boolean isUserCommented = false;

	private String imageUrl;
	private SharedPreferences settings;

	private String lastModified;
	private String json;
	// Weak references keep the fragment from holding the host activity alive; both are cleared in
	// onDestroy.
	private WeakReference<Context> contextWeakReference;
	private WeakReference<Activity> activityWeakReference;
	private LinearLayout linearContainer;
	ViewTreeObserver vto;

	// This single stored instance is removed again in onDestroy; registering a fresh lambda
	// elsewhere would leave a listener that cannot be removed.
	private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
		if (isSetGlobalListner) {
			recomputePhotoAndScrollingMetrics();
		} else {
			removePhotoAndTitle();
		}
	};

	// Builds the listener that parses the mood ratings from the response
	private Response.Listener<JSONObject> createMyReqSuccessListener() {
		return response -> {
			try {
				if (isAdded()) {
					if (ratingArray != null) {
						ratingArray.clear();
					}
					try {
						String userMood = "";
						if (response.has("user_mood")) {
							isUserCommented = true;
							try {
								// org.json's get() throws on a missing key rather than returning
								// null. A "user_mood" of JSON null makes getJSONObject throw,
								// which resets isUserCommented to false.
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

						if (response.has("average_mood")) {
							JSONObject jsonObject = response.getJSONObject("average_mood");
							// load data back to arraylist
							if (ratingArray != null) {
								ratingArray.clear();

								// Each slot is added only when both its count and percentage are
								// present, so the list can hold fewer than five entries and list
								// positions need not match the slot digit in the keys. The user's
								// mood is copied into every entry.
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
						// The spinner is rebuilt only once mTypeface is set; until then the list
						// is filled but the UI keeps its previous state.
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
						// A malformed average_mood replaces any partly parsed entries with five
						// zero slots.
						createMoods();
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		};
	}

	// Resets to five zero slots with an empty user mood. When ratingArray is null, nothing is
	// changed and the spinner is not rebuilt.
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
			// subscribed to the same bus ignore each other's results. A missing networkResponse
			// (e.g. a timeout) or a null sender ends in the NullPointerException catch with no
			// toast, and any other status code is ignored silently.
			if (calledFrom != null && calledFrom.equals("postMood") && sender.equals(this)) {
				// A 201 arriving through the failure path still counts as a posted rating, so the
				// moods are reloaded to show the new counts.
				if (error.networkResponse.statusCode == 201) {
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
		// Unlike createMoods, these zero entries carry no "userMood" key, and setButton runs
		// before the adapter is attached.
		return error -> {
			if (isAdded()) {
				if (ratingArray != null) {
					ratingArray.clear();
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

	// NO_WRAP keeps the output on one line, so it can be used as a single header value. UTF-8 is
	// always supported, so data is never left null; a null token throws.
	private String getBase64(String oauthtoken){
		byte[] data = null;
		try {
			data = oauthtoken.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			// Throws when the view was never created (mScrollView null); the catch lets the rest
			// of the teardown still run.
			vto = mScrollView.getViewTreeObserver();
			if(vto != null){
				if (vto.isAlive()) {
					// Below API 16 only the older method name exists.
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

		// After this point the async handlers find these fields null; the response listeners check
		// isAdded() first, and onFailureReceived relies on its NullPointerException catch.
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

	private void loadPage() {
		progressBarRelative.setVisibility(View.VISIBLE);
		layoutBeforeLoading.setVisibility(View.VISIBLE);

		splitString = "</p>";
		// The position is sent as a string so the result event can be matched back to this page in
		// getNetworkError.
		String currentPos = String.valueOf(position);
		MMApp.get().callArticleDetailFromDatabase(articleUrl, lang,
				currentPos, channelClicked, "detail_fragment_web");
	}

	@Subscribe
	public void getNetworkError(VolleyRequestFailed  bus) {
		try {
			// Position and type must match the values passed in loadPage, or the event belongs to
			// another page.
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
							// The primary image is put first only when the server sent carousel
							// items, so the order is primary image, then the server items. A
							// failure building it is skipped so the server items are still added.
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

	public ArticleDetail getmArticleDetail() {
		if (mArticleDetail != null) {
			return mArticleDetail;
		}
		return null;
	}

	// The joined string is cached on first success and never rebuilt, even if mArticleDetail
	// changes. Tags "a", "b", "c" give "a,b,c" with no spaces. An empty or missing tag list leaves
	// the cache null, so it is retried on the next call.
	public String getTagList() {
		if (tagNames != null) {
			return tagNames;
		} else {
			if (mArticleDetail != null) {
				// This local shadows the field of the same name.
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

}
