package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.messages.ReceiveArticleDetailMessage;
import com.online.AndroidJalratix.messages.VolleySuccessArticleDetailObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.otto.Subscribe;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * Single Detail Fragment for news
 */

public class SingleDetailNewsFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks,
		ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener,
		BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {
	private ObservableScrollView mScrollView;
	private boolean isPingEventSent;
	private long startTime, stopTime;
	private double finalDepthValue = 0;
	private String channelClicked;
	/**
	 * Static, so one origin value is shared by every instance and passed into viewed-article
	 * tracking.
	 */
	public static String origin = "Direct";
	private RelativeLayout progressBarRelative;
	private LinearLayout layoutBeforeLoading;
	private int position;
	private int totalScrollViewHeight;
	private View unableView;
	private TextView unableText;
	private HashMap<String, Object> mHashMap;
	boolean isApiCalled = false;
	private AdView mAdView;
	private String json;
	private AdView mAdView2;
	private WeakReference<Activity> activityWeakReference;
	private ArrayList<Carousel> carouselArrayList;
	private String fromEditorsPick;
	private String lang;
	private String refArticleUrl;
	private SharedPreferences settings;
	private ArrayList<TextView> textViewList;
	private float mRatio = 1.0F;
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		try {
			if (isVisibleToUser) {
				boolean isPinchDone = MMApp.get().isPinchDone();
				if (isPinchDone && lang != null && textViewList!= null) {
					mRatio = MMApp.get().getTextSize(lang);
					for (TextView textView : textViewList) {
						// Base size is 13sp plus the stored ratio. The default ratio 1.0 gives
						// 14sp.
						textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
					}
					// The pinch flag is cleared so the new size is applied once, not on every
					// visibility change.
					MMApp.get().setIsPinchDone(false);
				}
				String parentChnnel = MMApp.get().getParentChannelName();
				String subSectionName = MMApp.get().getSubsectionTitlelName();
				String tagList = getTagList();
				ArticleDetail articleDetail = getmArticleDetail();
				// The last-modified time is converted with Utils.getZulu. It is null when no
				// article is loaded.
				String GMTdateArticleModOrPub = articleDetail != null ? Utils.getZulu(articleDetail.getLastModified()) : null;
				if (articleDetail!=null && parentChnnel != null) {
					if (subSectionName != null) {
						// When fromEditorsPick is set, it replaces the home channel name as the
						// first tracking value.
						if (fromEditorsPick != null) {
							TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), fromEditorsPick, parentChnnel, subSectionName,
									getmArticleDetail().getTitle(),
									getmArticleDetail().getAuthordetails().get(0).getAuthorname(),  getmArticleDetail().getShareUrl(), tagList, refArticleUrl, GMTdateArticleModOrPub,origin);

							// A ping with zero time and zero depth marks the start of the view.
							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), fromEditorsPick, parentChnnel,
									subSectionName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0, 0, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						} else {
							TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parentChnnel, subSectionName,
									getmArticleDetail().getTitle(),
									getmArticleDetail().getAuthordetails().get(0).getAuthorname(),  getmArticleDetail().getShareUrl(), tagList, refArticleUrl, GMTdateArticleModOrPub,origin);

							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parentChnnel,
									subSectionName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0, 0, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						}
					} else {
						// With no subsection name, the parent channel is passed in both channel
						// positions.
						if (fromEditorsPick != null) {
							TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), fromEditorsPick, parentChnnel,
									parentChnnel, getmArticleDetail().getTitle(),
									getmArticleDetail().getAuthordetails().get(0).getAuthorname(),  getmArticleDetail().getShareUrl(), tagList, refArticleUrl, GMTdateArticleModOrPub,origin);
							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), fromEditorsPick, parentChnnel,
									parentChnnel,getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0, 0, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						} else {
							TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parentChnnel,
									parentChnnel,getmArticleDetail().getTitle(),
									getmArticleDetail().getAuthordetails().get(0).getAuthorname(),  getmArticleDetail().getShareUrl(), tagList, refArticleUrl, GMTdateArticleModOrPub,origin);
							TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parentChnnel,
									parentChnnel, getmArticleDetail().getTitle(),
									getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0, 0, getmArticleDetail().getShareUrl(),
									GMTdateArticleModOrPub, refArticleUrl);
						}
					}
				}
				// The visible period starts here. isPingEventSent is cleared so onDestroyView
				// reports this period if nothing else does.
				startTime = System.currentTimeMillis();
				isPingEventSent = false;
			} else {
				// Marked sent before sending, so onDestroyView will not send again for this hidden
				// period.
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
		// Scroll depth is the percentage of content that has reached the bottom of the screen. For
		// example, a 1000px screen scrolled to t=500 over 3000px of content gives
		// (1000+500)/3000*100 = 50.
		double tmpDepthValue = ((double) (height + t) / totalScrollViewHeight) * 100;
		// Only the maximum is kept, so scrolling back up never lowers the depth that gets
		// reported.
		if (finalDepthValue < tmpDepthValue) {
			finalDepthValue = tmpDepthValue;
		}
	}

	@Override
	public void onTouch(boolean isTouching) {
		// Ads pause while the user is touching and resume on release.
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
		if (!isPingEventSent) {
			sendPingEvent();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pings are only sent when a Tracker instance exists.
		if (Tracker.instance() != null) {
			sendPingEvent();
		}
		// The text ratio is stored under a per-language key, "text_size_malayalam" when lang is
		// "cy" and "text_size_english" otherwise.
		if (lang.equals("cy")){
			settings.edit().putFloat("text_size_malayalam", mRatio).commit();
		}else{
			settings.edit().putFloat("text_size_english", mRatio).commit();
		}
	}

	private void sendPingEvent() {
		// startTime is 0 before the first visibility and after each ping, so time is only measured
		// from a real start.
		if (startTime > 0) {
			stopTime = System.currentTimeMillis();
			// No depth was recorded. If the content is shorter than the screen, it is all visible
			// without scrolling and counts as 100.
			if (finalDepthValue <= 0) {
				int height = activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight();
				totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
				if (totalScrollViewHeight < height) {
					finalDepthValue = 100;
				}
			}
			// Clamped so the reported depth stays within 0–100.
			if (finalDepthValue > 100) {
				finalDepthValue = 100;
			}
			// Time spent is in milliseconds and is sent as a long. Depth is truncated to an int.
			double totalTimeSpent = stopTime - startTime;
			if (getmArticleDetail() != null) {
				ArrayList<Authordetail> mArrayList = getmArticleDetail().getAuthordetails();
				String GMTdateArticleModOrPub = Utils.getZulu(getmArticleDetail().getLastModified());
				try {
					if (fromEditorsPick != null) {
						// With no authors, the author name is sent as null. Channel values are
						// sent as "Nil" for the editors-pick path.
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
			// Resetting startTime makes later calls no-ops until the fragment becomes visible
			// again. Hiding, onPause and onDestroyView therefore report one ping per visible
			// period.
			startTime = 0;
		}
	}
	
	@Subscribe
	public void getArticleDetail(ReceiveArticleDetailMessage msg) {
		HashMap<String, Object> mHashMap = msg.hashMap;
		int currentPos = msg.currentPos;
		String chnnelClicked = msg.type;
		// Every fragment instance receives the bus message. Only the one at the matching position
		// with type "detail_fragment_single" handles it.
		if (currentPos == position && chnnelClicked.equals("detail_fragment_single")) {
			if (mHashMap.containsKey("article")) {
				// Messages carrying "fromNet" are only merged into the stored map. Without it, the
				// "article" JSON is parsed and rendered right away.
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
					ArticleDetailMainObject articleDetailMainObject = gson.fromJson(json, ArticleDetailMainObject.class);
					ArticleDetail articleDetail = articleDetailMainObject.getArticle();
					MMApp.getBus().post(articleDetail);
					setFasttrackSpec(articleDetailMainObject);
					broadCastShareUrl(articleDetail);
					MMApp.setHyperlinkString(articleDetail.getLinks());
					// The primary image is added as the first carousel item, before the article's
					// own items, and only when the article has carousel items.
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
				// With no article and no "fromNet" key, the error view is shown. Its text switches
				// to the no-internet message when there is no connection.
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
	public void onHttpResponseReceived(VolleySuccessArticleDetailObject<ArticleDetailMainObject> obj) {
		try {
			System.out.println("new onHttpResponseReceived "+ new Gson().toJson(obj.mResponse));
			if (obj.mType.equals("detail_fragment_single")) {
				if (progressBarRelative != null) {
					progressBarRelative.setVisibility(View.GONE);
				}
				if (layoutBeforeLoading != null) {
					layoutBeforeLoading.setVisibility(View.GONE);
				}
				// The response is accepted only when its class simple name matches
				// ArticleDetailMainObject.
				if (obj.mResponse.getClass().getSimpleName().equals(ArticleDetailMainObject.class.getSimpleName())) {
					isApiCalled = true;
					ArticleDetailMainObject mArticleDetailMainObject = obj.mResponse;
					ArticleDetail mArticleDetail = mArticleDetailMainObject.getArticle();
					broadCastShareUrl(mArticleDetail);
					HashMap<String, Object> mHashMap = new HashMap<String, Object>();
					MMApp.getBus().post(mArticleDetail);
					if (mArticleDetail.getLinks() != null) {
						MMApp.setHyperlinkString(mArticleDetail.getLinks());
					}
					// The response is stored as JSON under "article", the same key
					// getArticleDetail reads, together with lang, parent and channelClicked.
					json = new Gson().toJson(mArticleDetailMainObject);
					mHashMap.put("article", json);
					mHashMap.put("lang", lang);
					mHashMap.put("parent", channelClicked);
					mHashMap.put("channelClicked", obj.mChannelClicked);
					MMApp.get().insertArticleDetailToDatabase(mHashMap);
					setFasttrackSpec(mArticleDetailMainObject);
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
					sendDatatToLensSdk(mArticleDetail);
				}
			}
		} catch (Exception e) {
			// On any failure the error view is shown. Its text switches to the no-internet message
			// when offline.
			e.printStackTrace();
			unableView.setVisibility(View.VISIBLE);
			if (!MMApp.get().isInternetPresent()) {
				unableText.setText(getActivity().getResources().getString(R.string.no_internet));
			}
		}
	}
}
