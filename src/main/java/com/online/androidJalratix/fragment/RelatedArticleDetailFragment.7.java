package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.FasttrackSpecification;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.messages.ReceiveArticleDetailMessage;
import com.online.AndroidJalratix.messages.VolleySuccessArticleDetailObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.otto.Subscribe;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Detail page for an article opened from a related-article list, one instance per pager position.
 * It listens on the app bus for cached and network article data and reports viewed and ping (time
 * and scroll depth) events through the Lens tracker.
 */
public class RelatedArticleDetailFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener,
		View.OnClickListener,View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived{
	private TextView unableText;


	private boolean isTrackAttemptFailed;
	private boolean isPingEventSent;



	private int position;
	private String json;
	Button technicalSpecButton;

	private RelativeLayout progressBarRelative;
	private LinearLayout layoutBeforeLoading;
	private View unableView;
	private String channelClicked;
	ArrayList<FasttrackSpecification> fasttrackSpecifications;
	private FloatingActionMenu fab;
	private ArrayList<Carousel> carouselArrayList;
	private HashMap<String, Object> mHashMap;
	private ObservableScrollView mScrollView;
	private ArrayList<TagBean> tagBeanArrayList;
	private int totalScrollViewHeight;
	private long startTime;
	private long stopTime;
	/**
	 * Scroll depth as a percentage. Values above 100 are clamped before sending, and 0 or less
	 * means no depth has been recorded yet.
	 */
	private double finalDepthValue = 0;

	private WeakReference<Context> contextWeakReference;
	private WeakReference<Activity> activityWeakReference;
	private ArrayList<TextView> textViewList;
	private float mRatio = 1.0f;



	private String lang;
	private SharedPreferences settings;

	@Override
	public void ooncolorReceived(String color) {

	}

	/**
	 * Stays empty until the first viewed event reads "ref_articleUrl" from the arguments. Ping
	 * events then send whatever value was stored.
	 */
	private String refArticleUrlDetail = "";


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		try{
			if(isVisibleToUser){
				// The app-wide pinch flag is cleared only after this page has re-applied the size.
				// A page without a language or text views leaves it set for the next page.
				if(MMApp.get().isPinchDone() && lang!=null){
					if(textViewList!=null){
						mRatio = MMApp.get().getTextSize(lang);
						for(TextView textView : textViewList){
							// The stored ratio is an offset on a 13sp base. For example, a ratio
							// of 1.0 gives 14sp.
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
					// The article has not loaded yet, so the data handlers send the viewed event
					// once it arrives.
					isTrackAttemptFailed = true;
				}

				//start timing the stay for the ping event.
				startTime = System.currentTimeMillis();
				// Becoming visible restarts the stay timer. Becoming hidden below sends the ping
				// for the time just spent.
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

	private void sendPingEvent() {

		// Runs only while a stay is being timed. Resetting startTime to 0 at the end stops onPause
		// from sending a second ping after the page was hidden.
		if(startTime > 0) {
			stopTime = System.currentTimeMillis();
			if (finalDepthValue <= 0) {
				Display display = activityWeakReference.get().getWindowManager()
						.getDefaultDisplay();
				int screenHeight = display
						.getHeight();
				totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();

				// Content shorter than the screen can be read without scrolling, so it counts as
				// fully read.
				if(totalScrollViewHeight < screenHeight){
					finalDepthValue = 100;
				}
			}

			if (finalDepthValue > 100) {
				finalDepthValue = 100;
			}
			// Elapsed milliseconds. For example, a start at 10000 and a stop at 25000 send 15000.
			double timeInStay = stopTime - startTime;

			if (getmArticleDetail() != null) {

				ArrayList<Authordetail> authordetail = getmArticleDetail().getAuthordetails();
				String usZuluString = Utils.getZulu(getmArticleDetail().getLastModified());
				if (authordetail != null && authordetail.size() > 0) {
					// Only the first author is reported. Without authors the author name is sent
					// as null.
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
		// The text ratio is saved under a per-language key. "cy" uses the Malayalam key and any
		// other language uses the English one.
		if(lang.equals("cy")){
			settings.edit().putFloat("text_size_malayalam", mRatio).commit();
		}else{
			settings.edit().putFloat("text_size_english", mRatio).commit();
		}
	}

	@Override
	public void onStop() {
		// Unregistering here means no bus message reaches this fragment after it stops.
		MMApp.getBus().unregister(this);
		super.onStop();
	}



	@Subscribe
	public void getArticleDetail(ReceiveArticleDetailMessage message) {
		HashMap<String, Object> hashMap = message.hashMap;
		// Every detail page on the bus gets each message. Only the one whose position and type
		// match acts on it.
		if (message.currentPos != position || !message.type.equals("related_article_detail_fragment")) {
			return;
		}
		if (hashMap.containsKey("article")) {
			// A message marked "fromNet" that carries an article is only merged into mHashMap. The
			// page is drawn from messages without that marker or from the HTTP response.
			if (hashMap.containsKey("fromNet")) {
				if (mHashMap != null) {
					mHashMap.putAll(hashMap);
				} else {
					mHashMap = new HashMap<>();
					mHashMap.putAll(hashMap);
				}
			} else {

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

				// The primary image goes in front of the article's own carousel items, and only
				// when there are some. If building it fails, the rest are still added.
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
			// Any exception in this handler is caught and dropped. The progress views may already
			// be hidden by then.
			if (responseObject.mCurrentPos != position || !responseObject.mType.equals("related_article_detail_fragment")) {
				return;
			}
			if (progressBarRelative != null)
				progressBarRelative.setVisibility(View.GONE);
			if (layoutBeforeLoading != null)
				layoutBeforeLoading.setVisibility(View.GONE);
			String classType = responseObject.mResponse.getClass().getSimpleName();
			{
				// Compares simple class names, so any class named ArticleDetailMainObject passes.
				if (classType.equals(ArticleDetailMainObject.class.getSimpleName())) {
					ArticleDetailMainObject receivedObject = responseObject.mResponse;
					ArticleDetail articleDetail = receivedObject.getArticle();

					broadCastShareUrl(articleDetail);
					if (articleDetail.getLinks() != null) {
						MMApp.setHyperlinkString(articleDetail.getLinks());
					}

					json = new Gson().toJson(receivedObject);
					HashMap<String, Object> hm = new HashMap<>();
					hm.put("article", json);
					hm.put("lang", lang);
					hm.put("parent", channelClicked);
					hm.put("channelClicked", responseObject.mChannelClicked);

					// Saves the response with its language and channels so the same article can
					// later be read from the database.
					MMApp.get().insertArticleDetailToDatabase(hm);

                        setFasttrackSpec(receivedObject);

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

        }
	}


	public void setFasttrackSpec(ArticleDetailMainObject articleDetailInformation){

		// Copies into a fresh list, so the bean's list is not held. The button shows only when at
		// least one specification exists.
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

	public ArrayList<TagBean> getTagArray(){
		// Returns the field itself, not a copy.
		return tagBeanArrayList;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		fab.showMenuButton(true);
	}



	/**
	 * Sends a viewed event followed by a zero-time, zero-depth ping. The real stay time and depth
	 * go out later in sendPingEvent.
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
		// The static flag tells whether the page was reached by swiping or by tapping a related
		// article.
		String source = SimilarArticleDetailActivity.IS_SWYPED?"Swipe":"Related Article";
		// Nothing is sent without a parent channel. Without a subsection, the parent name is sent
		// in its place.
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
				if (authordetail != null && authordetail.size() > 0) {
					TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), homeChannelName, parentChannelName, parentChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), listOfTags, this.refArticleUrlDetail, usZuluString, source);
					TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), homeChannelName, parentChannelName, parentChannelName, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), 0, 0, getmArticleDetail().getShareUrl(), usZuluString, this.refArticleUrlDetail);
				} else {
					TrackerEvents.trackViewedArticleWithRefURl(Tracker.instance(), getContext(), homeChannelName, parentChannelName, parentChannelName, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), listOfTags, this.refArticleUrlDetail, usZuluString, source);
					TrackerEvents.trackPingWithRef(Tracker.instance(), getContext(), homeChannelName, parentChannelName, parentChannelName, getmArticleDetail().getTitle(), null, 0, 0, getmArticleDetail().getShareUrl(), usZuluString, this.refArticleUrlDetail);
				}
			}
		}
		// Cleared even when no event was sent, so the data handlers do not retry.
		isTrackAttemptFailed = false;
	}




}
