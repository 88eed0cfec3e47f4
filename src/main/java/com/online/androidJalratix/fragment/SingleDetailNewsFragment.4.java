package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;
import com.squareup.picasso.Picasso;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Article detail screen that builds the body by appending text, video, slideshow, live feed and
 * literature views, and can collapse the photo header.
 */
public class SingleDetailNewsFragment extends BaseDetailFragment implements
		ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener,
		View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

	private View mHeaderBox;
	private View mDetailsContainer;
	private ImageView mPhotoView;
	private View mHeaderContentBox;
	private View mHeaderBackgroundBox;
	private ViewGroup mRootView;
	private View mPhotoViewContainer;
	private int mPhotoHeightPixels;
	private int mHeaderHeightPixels;
	private boolean mHasPhoto;
	/**
	 * Added to the 13 sp base size of body text.
	 */
	private float mRatio = 1.0f;

	private LinearLayout linearContainer;

	private RelativeLayout literatureRel;

	RelativeLayout linearAuthorDate;

	private Typeface mTypeface;

	private int mHeaderTopClearance;

	String shareUrl;

	/**
	 * Every body text view added, in insertion order.
	 */
	private ArrayList<TextView> textViewList;

	private WeakReference<Context> contextWeakReference;

	private WeakReference<Activity> activityWeakReference;

	private ArticleDetail mArticleDetail;

	/**
	 * Appends a JavaScript-enabled WebView showing url to the body container.
	 */
	private void addtoLiveUpdates(String url) {
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		View viewLiveFeed = layoutInflater.inflate(R.layout.layout_live_feed, null);
		WebView liveWebView = viewLiveFeed.findViewById(R.id.webViewLiveFeed);
		// Remote WebView debugging is turned on only for debuggable builds on API 19 or later.
		if (Build.VERSION.SDK_INT >= 19
				&& (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		// Returning true for ACTION_MOVE keeps drags from reaching the WebView, so it does not
		// scroll itself; other events still reach it.
		liveWebView.setOnTouchListener((view, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
		liveWebView.setVerticalScrollBarEnabled(false);
		liveWebView.setHorizontalScrollBarEnabled(false);
		liveWebView.getSettings().setJavaScriptEnabled(true);
		liveWebView.loadUrl(url);
		liveWebView.setWebViewClient(new WebViewClient() {
			// Every link navigation is handed to ACTION_VIEW, and the feed page itself stays
			// loaded.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intentSocialMedia = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intentSocialMedia);
				return true;
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
		linearContainer.addView(viewLiveFeed);
	}

	private void addtoImageSlideshow(final ArrayList<SlideshowArticle_> imagesArrayList,
			String noOfItems, String imageCount, String videoCount) {
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		View viewSlideShow = layoutInflater.inflate(R.layout.slideshowitem, null);

		TextView textViewTitle = viewSlideShow.findViewById(R.id.text_slideshow_title);
		ImageView slideShowImage = viewSlideShow.findViewById(R.id.image_slideshow);
		TextView noOfSlideShowItem = viewSlideShow.findViewById(R.id.text_no_ofitems_slideshow);
		RelativeLayout relativeSlideShow = viewSlideShow.findViewById(R.id.slideshowlayout);
		TextView textVideoCount = viewSlideShow.findViewById(R.id.videoCount);
		TextView textImageCount = viewSlideShow.findViewById(R.id.imageCount);
		textImageCount.setVisibility(View.GONE);
		textVideoCount.setVisibility(View.GONE);
		// Each count stays hidden when null or "0".
		if (imageCount != null && !imageCount.equals("0")) {
			textImageCount.setText(imageCount);
			textImageCount.setVisibility(View.VISIBLE);
		}
		if (videoCount != null && !videoCount.equals("0")) {
			textVideoCount.setText(videoCount);
			textVideoCount.setVisibility(View.VISIBLE);
		}

		// Only the first slide supplies the image and title, so the list must not be empty.
		String imgMob = imagesArrayList.get(0).getImage();

		if ((noOfItems != null) && (!noOfItems.equals(""))) {
			noOfSlideShowItem.setText(noOfItems);
		}

		String title = imagesArrayList.get(0).getTitle();
		if ((title != null) && (!title.equals(""))) {
			textViewTitle.setText(title);
			if (mTypeface != null) {
				textViewTitle.setTypeface(mTypeface);
			}

		}

		if (imgMob != null) {
			if (imgMob.equals("")) {
				Glide.with(contextWeakReference.get())
						.load(R.drawable.noimage)
						.into(slideShowImage);
			} else {
				Glide.with(contextWeakReference.get())
						.load(imgMob)
						.placeholder(R.drawable.noimage)
						.error(R.drawable.noimage)
						.centerCrop()
						.into(slideShowImage);
			}

		} else {
			Glide.with(contextWeakReference.get())
					.load(R.drawable.noimage)
					.into(slideShowImage);
		}

		// The viewer receives the whole list and opens at the first slide.
		relativeSlideShow.setOnClickListener(v -> {
			Intent i = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
			i.putExtra("imagesArrayList", imagesArrayList);
			i.putExtra("position", 0);
			startActivity(i);
		});
		linearContainer.addView(viewSlideShow);
	}

	/**
	 * Sets the ListView height to the sum of all its rows, so every row is laid out at once.
	 */
	public static void getTotalHeightofListView(ListView listView) {

		ListAdapter mAdapter = listView.getAdapter();

		int totalHeight = 0;
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);

		for (int i = 0; i < mAdapter.getCount(); i++) {
			View mView = mAdapter.getView(i, null, listView);

			mView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

			totalHeight += mView.getMeasuredHeight();
			Log.w("HEIGHT" + i, String.valueOf(totalHeight));

		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Row heights measured at the list's exact width, plus one divider between each pair of
		// rows, e.g. three 100 px rows with 2 px dividers give 304 px. The list must already be
		// measured and have an adapter.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (mAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();

	}

	/**
	 * Like addToLinearTextView, but black, always with a 30 px margin, without list conversion,
	 * and storing httpLinkString rather than the article links when a link is tapped.
	 */
	private void addToLinearTextAdParam(int parentSize, String string, final String httpLinkString) {
		string = string.replaceFirst("<p>", "");

		if (isAdded()) {

			final TextViewFixTouchConsume tvDescription = new TextViewFixTouchConsume(
					activityWeakReference.get());
			if (mTypeface != null) {
				tvDescription.setTypeface(mTypeface);
			}
			tvDescription.setPadding(0, 0, 0, 0);
			tvDescription.setIncludeFontPadding(false);

			LinearLayout.LayoutParams layoutParamsDescription = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsDescription.setMargins(0, 30, 0, 0);

			tvDescription.setLayoutParams(layoutParamsDescription);
			tvDescription.setId(parentSize);

			tvDescription.setTextColor(Color.BLACK);
			tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
			tvDescription.setText(Html.fromHtml(string.trim()));

			tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mRatio + 13.0f));
			tvDescription.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
			tvDescription.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
			tvDescription.setOnTouchListener((v, event) -> {
				try {

					if (tvDescription.getlinkHit() == true) {
						MMApp.setHyperlinkString(httpLinkString);
						MMApp.setHyperlinkRefURL(shareUrl);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			});
			textViewList.add(tvDescription);

			linearContainer.addView(tvDescription);
		}
	}

	/**
	 * Fallback order is imgMob, imgWeb, then thumbnail, skipping null or empty values; the
	 * thumbnail is returned as is and may itself be null or empty.
	 */
	private String getPrimaryImageurl(ArticleDetail articleDetail) {
		String primaryUrl = articleDetail.getImgMob();
		if (primaryUrl != null) {
			if (primaryUrl.equals("")) {
				primaryUrl = articleDetail.getImgWeb();
				if (primaryUrl != null) {
					if (primaryUrl.equals("")) {
						primaryUrl = articleDetail.getThumbnail();
					}
				}
			}
		} else {
			primaryUrl = articleDetail.getImgWeb();
			if (primaryUrl != null) {
				if (primaryUrl.equals("")) {
					primaryUrl = articleDetail.getThumbnail();
				}
			} else {
				primaryUrl = articleDetail.getThumbnail();
			}
		}

		return primaryUrl;
	}

	private void addtoLiteratureView(String title, String name, String price, String imgurl, String publication) {
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		View viewSlideShow = layoutInflater.inflate(R.layout.literature_details, null);

		TextView tvTitle = viewSlideShow.findViewById(R.id.lit_title);
		ImageView image = viewSlideShow.findViewById(R.id.lit_image);
		TextView tvName = viewSlideShow.findViewById(R.id.lit_name);

		TextView tvPrice = viewSlideShow.findViewById(R.id.lit_price);

		TextView tvPublication = viewSlideShow.findViewById(R.id.lit_publication);
		if (mTypeface != null) {
			tvName.setTypeface(mTypeface);
			tvPrice.setTypeface(mTypeface);
			tvPublication.setTypeface(mTypeface);
			tvTitle.setTypeface(mTypeface);
		}

		if ((title != null)) {
			tvTitle.setText(Html.fromHtml("<B>" + title + "</B>"));
		}

		if ((name != null))
			tvName.setText(name);

		if ((price != null))
			tvPrice.setText(price);

		if ((publication != null))
			tvPublication.setText(publication);

		// RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha.
		if (imgurl != null) {
			Picasso.get().load(imgurl).config(Bitmap.Config.RGB_565).fit().centerCrop().placeholder(R.drawable.noimage)
					.error(R.drawable.noimage).into(image);
		}

		// Literature entries go into literatureRel, not the main body container.
		literatureRel.addView(viewSlideShow);
	}

	/**
	 * Appends one HTML paragraph of the body as a link-aware text view and records it in
	 * textViewList.
	 */
	private void addToLinearTextView(int parentSize, String string) {
		string = string.replaceFirst("<p>", "");
		// List items become a bullet entity followed by a line break, so each item shows on its
		// own line.
		string = string.replace("<li>", "&#8226;");
		string = string.replace("</li>", "<br>");

		// Views are built only while the fragment is attached, since they use the hosting
		// activity.
		if (isAdded()) {

			final TextViewFixTouchConsume tvDescription = new TextViewFixTouchConsume(
					activityWeakReference.get());
			if (mTypeface != null) {
				tvDescription.setTypeface(mTypeface);
			}
			tvDescription.setPadding(0, 0, 0, 0);
			tvDescription.setIncludeFontPadding(false);
			LinearLayout.LayoutParams layoutParamsDescription;
			// The first block (index 0) gets a 30 px top margin, later blocks 45 px.
			if (parentSize == 0) {
				layoutParamsDescription = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsDescription.setMargins(0, 30, 0, 0);
			} else {
				layoutParamsDescription = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsDescription.setMargins(0, 45, 0, 0);
			}

			tvDescription.setLayoutParams(layoutParamsDescription);
			// The caller's index doubles as the view id.
			tvDescription.setId(parentSize);

			tvDescription.setTextColor(ContextCompat.getColor(getActivity(),
					R.color.text_color));
			tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
			tvDescription.setText(Html.fromHtml(string.trim()));

			// Base 13 sp plus mRatio, so 14 sp at the default ratio of 1.
			tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mRatio + 13.0f));
			tvDescription.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
			// Replaces the LinkMovementMethod set above; the local method is the one in effect.
			tvDescription.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
			// Returning false leaves the event to the movement method; when a link was hit, the
			// article links and share URL are stored in MMApp first.
			tvDescription.setOnTouchListener((v, event) -> {
				try {

					if (tvDescription.getlinkHit() == true) {
						MMApp.setHyperlinkString(mArticleDetail.getLinks());
						MMApp.setHyperlinkRefURL(shareUrl);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			});
			textViewList.add(tvDescription);

			linearContainer.addView(tvDescription);
		}

	}

	private void addToLinearYouTube(int parentSize, String youtubeUrl,
			String imageUrl, String caption) {
		if (isAdded()) {
			Resources r = this.getResources();
			int padding = (int) r.getDimension(R.dimen.padding);
			RelativeLayout rui = new RelativeLayout(contextWeakReference.get());
			rui.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) r.getDimension(R.dimen.detail_image_size_youtube));
			// These LinearLayout params replace the ones set just above and fix the height, since
			// the frame is added to linearContainer.
			rui.setLayoutParams(layoutParams);
			rui.setPadding(0, 10, 0, 10);

			// A null youtubeUrl adds nothing.
			if (youtubeUrl != null) {
				final String youTubeVideoId = getYouTubeVideoId(youtubeUrl);
				ImageView iv = new ImageView(contextWeakReference.get());
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// The placeholder shows first; Picasso below replaces it when imageUrl is
				// non-null. With a null imageUrl only the placeholder remains.
				Glide.with(contextWeakReference.get())
						.load(R.drawable.noimage)
						.placeholder(R.drawable.noimage)
						.error(R.drawable.noimage)
						.into(iv);


				if (imageUrl != null) {
					if (!imageUrl.equals("")) {
						Picasso.get().load(imageUrl).config(Bitmap.Config.RGB_565).fit().centerCrop()
								.placeholder(R.drawable.noimage)
								.error(R.drawable.noimage).into(iv);
					} else {
						// An empty imageUrl falls back to the YouTube thumbnail for the parsed id.
						String videoIdimageURL = String.format("http://img.youtube.com/vi/%s/0.jpg", youTubeVideoId);
						if (videoIdimageURL != null && !videoIdimageURL.equals("")) {
							Picasso.get().load(videoIdimageURL).config(Bitmap.Config.RGB_565).fit().centerCrop()
									.placeholder(R.drawable.noimage)
									.error(R.drawable.noimage).into(iv);
						}
					}
				}

				rui.addView(iv, layoutParams);
				ImageView playIcon = new ImageView(contextWeakReference.get());
				RelativeLayout.LayoutParams youtubeParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, // Width
						ViewGroup.LayoutParams.WRAP_CONTENT);
				playIcon.setImageResource(R.drawable.you_tube_icon);
				youtubeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				rui.addView(playIcon, youtubeParams);

				// Two 20 px black bars along the bottom and top edges frame the thumbnail.
				ImageView viewTop = new ImageView(contextWeakReference.get());
				RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 20);
				textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				viewTop.setBackgroundColor(Color.BLACK);
				rui.addView(viewTop, textParams);
				ImageView viewTopUp = new ImageView(contextWeakReference.get());
				RelativeLayout.LayoutParams textParamUp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 20);
				textParamUp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				viewTopUp.setBackgroundColor(Color.BLACK);
				rui.addView(viewTopUp, textParamUp);

				rui.setOnClickListener(v -> {
					ArrayList<Authordetail> authorList = mArticleDetail.getAuthordetails();
					String date = Utils.getZulu(mArticleDetail.getLastModified());
					// The first author is tracked when there is one, otherwise null.
					if (authorList != null && authorList.size() > 0) {
						TrackerEvents.trackViewedArticleVideo(Tracker.
										instance(),
								getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youTubeVideoId, "youtube", mArticleDetail.getAuthordetails().get(0).getAuthorname(), date, mArticleDetail.getShareUrl());
					} else {
						TrackerEvents.trackViewedArticleVideo(Tracker.
										instance(),
								getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youTubeVideoId, "youtube", null, date, mArticleDetail.getShareUrl());
					}
					Intent intent = new Intent(activityWeakReference.get(), YouTubeActivity.class);
					intent.putExtra("videoId", youTubeVideoId);
					startActivity(intent);
				});
				// A caption is shown only when a typeface is also set.
				if (caption != null && !caption.equals("") && mTypeface != null) {
					TextView textView = new TextView(contextWeakReference.get());
					RelativeLayout.LayoutParams textParamsCaption = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					textParamsCaption.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					textView.setBackgroundColor(r.getColor(R.color.black_overlay_youtube));
					textView.setTypeface(mTypeface);
					textView.setTextColor(r.getColor(R.color.white));
					textView.setPadding(padding, padding, padding, padding);
					textView.setText(caption);
					rui.addView(textView, textParamsCaption);
				}
				linearContainer.addView(rui);
			}
		}
	}

	private void removePhotoAndTitle() {
		// Without a photo view nothing is collapsed or hidden.
		if (mPhotoView == null) {
			return;
		}
		// Action bar height minus the header's own top padding, so that padding is not counted
		// twice.
		mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get())
				- mHeaderContentBox.getPaddingTop();
		mHeaderHeightPixels = mHeaderContentBox.getHeight();

		// Without a photo the photo area height is the action bar clearance.
		mPhotoHeightPixels = mHeaderTopClearance;

		if (mHasPhoto) {
			// 16:9 height from the photo width, e.g. 1080 px wide gives 607 px; with an 1800 px
			// root the 2/3 cap is 1200, so 607 stays and the 30 px trim leaves 577.
			mPhotoHeightPixels = (int) (mPhotoView.getWidth() / 1.7777777f);
			// constrain it to max of 2/3 of the root view height
			mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
			mPhotoHeightPixels = mPhotoHeightPixels - 30;
		}

		ViewGroup.LayoutParams lp;

		lp = mPhotoViewContainer.getLayoutParams();
		if (lp.height != mPhotoHeightPixels) {
			lp.height = mPhotoHeightPixels;
			mPhotoViewContainer.setLayoutParams(lp);
		}

		// Whatever was computed above, the container ends with height 0, so the photo area
		// collapses; the header background and the details top margin below end at 0 the same way.
		lp.height = 0;
		mPhotoViewContainer.setLayoutParams(lp);

		lp = mHeaderBackgroundBox.getLayoutParams();
		if (lp.height != mHeaderHeightPixels) {
			lp.height = mHeaderHeightPixels;
			mHeaderBackgroundBox.setLayoutParams(lp);
		}

		lp.height = 0;
		mHeaderBackgroundBox.setLayoutParams(lp);

		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mDetailsContainer
				.getLayoutParams();
		if (mlp.topMargin != mHeaderHeightPixels + mPhotoHeightPixels) {
			mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
			mDetailsContainer.setLayoutParams(mlp);
		}
		mlp.topMargin = 0;
		mDetailsContainer.setLayoutParams(mlp);

		// Runs after the heights and margin are zeroed, so scroll handling sees the collapsed
		// layout.
		onScrollChanged(0, 0); // trigger scroll handling
		mHeaderBox.setVisibility(View.GONE);
		linearAuthorDate.setVisibility(View.GONE);

	}

	private String getYouTubeVideoId(String youTubeUrl) {
		String video_id = null;
		if (youTubeUrl != null && youTubeUrl.length() > 0) {
			youTubeUrl = youTubeUrl.trim();
			Uri videoUri = Uri.parse(youTubeUrl);
			// A "v" query parameter wins; the regex is tried only when it is absent. Null or empty
			// input returns null.
			video_id = videoUri.getQueryParameter("v");
			if (video_id == null) {
				video_id = parseYoutubeVideoId(youTubeUrl);
			}
		}
		return video_id;

	}

	private String parseYoutubeVideoId(String youTubeUrl) {
		String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
		// Only input starting with "http" is parsed; anything else returns null.
		if (youTubeUrl != null && youTubeUrl.trim().length() > 0
				&& youTubeUrl.trim().startsWith("http")) {
			Pattern compiledPattern = Pattern.compile(pattern);
			Matcher matcher = compiledPattern.matcher(youTubeUrl);
			if (matcher.matches()) {
				// Group 7 is the text after the matched prefix up to the first '#', '&' or '?';
				// groups 1 to 6 are the prefix alternatives.
				String videoId = matcher.group(7);
				if (videoId != null && videoId.length() == 11) {
					return videoId;
				} else if (videoId != null && videoId.length() == 10) {
					// The pattern's optional "v?" can swallow a leading "v" of the id, leaving 10
					// characters in group 7; the "v" is put back here. Any other length returns
					// null.
					return "v" + videoId;
				}
			} else {
				return null;
			}
		}
		return null;
	}

}
