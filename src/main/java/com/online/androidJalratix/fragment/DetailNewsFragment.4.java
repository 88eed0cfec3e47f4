package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the article body at run time by appending text, video, ad, literature and live-feed views
 * to linearContainer. The next-article teaser goes into linearNextContainer.
 */
public class DetailNewsFragment extends BaseDetailFragment implements
		ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener,
		BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {


	private LinearLayout linearContainer;

	/**
	 * Added to the 13sp base size of body text.
	 */
	private float mRatio = 1.0f;

	/**
	 * Views are created from these weakly held references, so get() can return null once the host
	 * is gone.
	 */
	private WeakReference<Context> contextWeakReference;

	private WeakReference<Activity> activityWeakReference;

	/**
	 * Every body text view created here is collected in this list.
	 */
	private ArrayList<TextView> textViewList;

	private Typeface mTypeface;

	LinearLayout linearNextContainer;

	private Article articleNext;

	private ArticleDetail mArticleDetail;

	String shareUrl;

	boolean isSystemFont;
	private RelativeLayout literatureRel;

	private String getPrimaryImageurl(ArticleDetail articleDetail) {
		String primaryImageUrl = articleDetail.getImgMob();

		// Falls back from Image Mob to Image Web to Thumbnail
		if (primaryImageUrl != null) {
			if (primaryImageUrl.equals("")) {
				// image mob is empty String
				// Get the Image Web
				primaryImageUrl = articleDetail.getImgWeb();
				if (primaryImageUrl != null && primaryImageUrl.equals("")) {
					// Image web is empty String
					// Get Thumbnail Image
					primaryImageUrl = articleDetail.getThumbnail();
				}
			}
		} else {
			// Image mob is missing
			// Get the Image Web
			primaryImageUrl = articleDetail.getImgWeb();
			if (primaryImageUrl != null) {
				if (primaryImageUrl.equals("")) {
					// Image web is empty String
					// Get Thumbnail Image
					primaryImageUrl = articleDetail.getThumbnail();
				}
			} else {
				// Image web is missing
				// Get Thumbnail Image
				primaryImageUrl = articleDetail.getThumbnail();
			}
		}
		return primaryImageUrl;
	}



	private void addToLinearTextView(int index, String HtmlString) {


		/**
		 * Creates a text view for the HTML text
		 * and adds it to the linear layout
		 */
		HtmlString = HtmlString.replaceFirst("<p>", "");
		HtmlString = HtmlString.replace("<li>", "&#8226;");
		HtmlString = HtmlString.replace("</li>", "<br>");

		// Views are only built while the fragment is attached, because getActivity() and resources
		// are needed below.
		if (isAdded()) {

			final TextViewFixTouchConsume textview = new TextViewFixTouchConsume(
					activityWeakReference.get());

			if (mTypeface != null) {
				textview.setTypeface(mTypeface);
			}
			textview.setPadding(0, 0, 0, 0);
			textview.setIncludeFontPadding(false);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			// The first block sits 30px below the previous view and later blocks sit 45px below.
			if(index==0) {

				lp.setMargins(0, 30, 0,0);
			}
			else
			{
				lp.setMargins(0, 45, 0,0);
			}

			textview.setLayoutParams(lp);
			// The view id is the caller's block index, so indexes are expected to be unique within
			// the container.
			textview.setId(index);



			textview.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));


			// makes all your links clickable
			textview.setMovementMethod(LinkMovementMethod.getInstance());
			// Any remaining paragraph openings become line breaks, which keeps the whole block in
			// one text view.
			HtmlString = HtmlString.replace("<p>","<br/>").trim();
			textview.setText(Html.fromHtml(HtmlString));
			// The base size is 13sp plus mRatio, so the default ratio of 1.0 gives 14sp.
			textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);

			textview.setLinkTextColor(ContextCompat.getColor(getActivity(),R.color.blue));
			textview.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

			textview.setOnTouchListener((v, event) -> {

				try{
					// The listener only records state for link hits and returns false, so the
					// touch still reaches the link movement method that opens the link.
					if (textview.getlinkHit())
					{
						MMApp.setHyperlinkRefURL(shareUrl);
						MMApp.setHyperlinkString(mArticleDetail.getLinks());

					}
				}

				catch (Exception e){

					e.printStackTrace();
				}

				return false;
			});

			textViewList.add(textview);
			linearContainer.addView(textview);


		}

	}
	private void addToLinearTextAdParam(int index, String HtmlString,String strLinks) {


		/**
		 * Creates a text view for the HTML text
		 * and adds it to the linear layout
		 */
		HtmlString = HtmlString.replaceFirst("<p>", "");


		if (isAdded()) {

			final TextViewFixTouchConsume textview = new TextViewFixTouchConsume(
					activityWeakReference.get());

			if (mTypeface != null) {
				textview.setTypeface(mTypeface);
			}
			textview.setPadding(0, 0, 0, 0);
			textview.setIncludeFontPadding(false);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			lp.setMargins(0, 30, 0,0);
			textview.setLayoutParams(lp);
			textview.setId(index);



			textview.setTextColor(Color.BLACK);


			// makes all your links clickable
			textview.setMovementMethod(LinkMovementMethod.getInstance());
			HtmlString = HtmlString.trim();
			textview.setText(Html.fromHtml(HtmlString));
			textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);

			textview.setLinkTextColor(ContextCompat.getColor(getActivity(),R.color.blue));
			textview.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
			// Captured by the touch listener, which stores these links rather than the article's
			// own links.
			String finalStrLinks = strLinks;
			textview.setOnTouchListener((v, event) -> {

				try{
					if (textview.getlinkHit())
					{
						MMApp.setHyperlinkRefURL(shareUrl);
						MMApp.setHyperlinkString(finalStrLinks);

					}
				}

				catch (Exception e){

					e.printStackTrace();
				}

				return false;
			});

			textViewList.add(textview);
			linearContainer.addView(textview);


		}

	}

	/**
	 * Walks the tree depth first and adds a group's tagged descendants before the group itself.
	 * Tags are compared with equals, so only a tag equal to the given string matches.
	 */
	private static ArrayList<View>getViewsByTag(ViewGroup root, String tag) {

		ArrayList<View> allViews = new ArrayList<View>();

		final int childCount = root.getChildCount();
		for (int i = 0; i < childCount; i++) {

			final View child = root.getChildAt(i);
			if (child instanceof ViewGroup) {
				allViews.addAll(getViewsByTag((ViewGroup) child, tag));
			}

			final Object tagObj = child.getTag();
			if (tagObj != null && tagObj.equals(tag)) {
				allViews.add(child);
			}

		}

		return allViews;
	}

	private void addToLinearYouTube(int index, String strYouTube,String thumbnail, String youtubeName) {

		if (isAdded()) {
			Resources res = getResources();
			int paddindSize = (int) res.getDimension(R.dimen.padding);
			RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());
			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams
					(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			relativeLayout.setLayoutParams(relativeLayoutParams);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) res.getDimension(R.dimen.detail_image_size_youtube));
			// This height-bounded LinearLayout param replaces the one set just above, so the frame
			// uses the YouTube image height.
			relativeLayout.setLayoutParams(lp);
			relativeLayout.setPadding(0, 10, 0, 10);

			// Nothing is added to the container when no YouTube URL is given.
			if (strYouTube != null) {
				String youTubeVideoId = getYouTubeVideoId(strYouTube);

				// Get thumbnail of youtube video



				ImageView relatedNewsImageView;
				relatedNewsImageView = new ImageView(contextWeakReference.get());
				relatedNewsImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// The no-image drawable is shown first. Picasso replaces it only when a thumbnail
				// or a video id URL is available. A null thumbnail leaves the placeholder.
				Glide.with(contextWeakReference.get()).load(R.drawable.noimage).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(relatedNewsImageView);

				if (thumbnail != null)
				{
					if (!thumbnail.equals(""))
					{
						Picasso.get()
								.load(thumbnail)
								.config(Bitmap.Config.RGB_565)
								.fit()
								.centerCrop()
								.placeholder(R.drawable.noimage)
								.error(R.drawable.noimage)
								.into(relatedNewsImageView);
					}else{
						// An empty thumbnail falls back to the YouTube still built from the parsed
						// video id.
						String imageUrl = String.format(
								"http://img.youtube.com/vi/%s/0.jpg",
								youTubeVideoId);
						if (imageUrl != null) {
							if (!imageUrl.equals("")) {
								Picasso.get()
										.load(imageUrl)
										.placeholder(R.drawable.noimage)
										.error(R.drawable.noimage)
										.into(relatedNewsImageView,new Callback() {
											@Override
											public void onSuccess() {
											}

											@Override
											public void onError(Exception e) {
												Log.e("anu","error:"+e.getMessage());
											}
										});
							}
						}
					}
				}

				relativeLayout.addView(relatedNewsImageView, lp);

				ImageView imvYouTubeIcon = new ImageView(
						contextWeakReference.get());
				RelativeLayout.LayoutParams linearContainerImageViewLayoutParams1 = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

				imvYouTubeIcon
						.setImageResource(R.drawable.you_tube_icon);
				linearContainerImageViewLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

				relativeLayout.addView(imvYouTubeIcon,
						linearContainerImageViewLayoutParams1);

				ImageView imvPlayBar = new ImageView(
						contextWeakReference.get());
				// Two 20px black bars are pinned to the top and bottom edges of the frame, with
				// the play icon centred between them.
				RelativeLayout.LayoutParams linearContainerImageViewPlayBarLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,20);
				linearContainerImageViewPlayBarLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				imvPlayBar.setBackgroundColor(Color.BLACK);

				relativeLayout.addView(imvPlayBar,
						linearContainerImageViewPlayBarLayoutParams1);

				ImageView imvPlaybar1 = new ImageView(
						contextWeakReference.get());
				RelativeLayout.LayoutParams linearContainerImageViewPlayBarLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,20);
				linearContainerImageViewPlayBarLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				imvPlaybar1.setBackgroundColor(Color.BLACK);

				relativeLayout.addView(imvPlaybar1,
						linearContainerImageViewPlayBarLayoutParams2);

				String youtubevideoid = youTubeVideoId;

				relativeLayout
						.setOnClickListener(v -> {

                            ArrayList<Authordetail> authordetails = mArticleDetail.getAuthordetails();

                            String strDate = Utils.getZulu(mArticleDetail.getLastModified());
                            // The first author's name is sent when the list is non-empty. A null
                            // or empty list sends null instead.
                            if (authordetails != null)
                            {
                                if (authordetails.size() > 0)
                                {
                                    TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youtubevideoid, "youtube", mArticleDetail.getAuthordetails().get(0).getAuthorname(), strDate,mArticleDetail.getShareUrl());
                                }
                                else
                                {
                                    TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youtubevideoid, "youtube", null, strDate,mArticleDetail.getShareUrl());

                                }
                            }
                            else
                            {
                                TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(), mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), youtubevideoid, "youtube", null, strDate,mArticleDetail.getShareUrl());

                            }

							Intent youtube = new Intent(
									activityWeakReference.get(),
									YouTubeActivity.class);

							// YouTubeActivity reads the id under the "videoId" key.
							youtube.putExtra("videoId", youtubevideoid);
							startActivity(youtube);



						});
				// The title overlay is added only when a name is given and the typeface has
				// loaded.
				if (youtubeName != null && !youtubeName.equals(""))
				{
					if (mTypeface != null) {
						TextView tv = new TextView(contextWeakReference.get());
						RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams
								(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						tv.setBackgroundColor(res.getColor(R.color.black_overlay_youtube));
						tv.setTypeface(mTypeface);
						tv.setTextColor(res.getColor(R.color.white));
						tv.setPadding(paddindSize, paddindSize, paddindSize, paddindSize);
						tv.setText(youtubeName);
						relativeLayout.addView(tv,tvParams);
					}
				}

				linearContainer.addView(relativeLayout);
			}
		}
	}

	/**
	 * This method is to Obtain youtube video id from youtube url.
	 */
	private String getYouTubeVideoId(String strUrl) {

		String strVideoId = null;
		if (strUrl != null && strUrl.length() > 0) {
			strUrl = strUrl.trim();
			Uri strURI = Uri.parse(strUrl);
			// Takes the "v" query parameter first and only falls back to the pattern match when it
			// is absent. Null or empty input returns null.
			strVideoId = strURI.getQueryParameter("v");
			if(strVideoId==null)
			{
				strVideoId=parseYoutubeVideoId(strUrl);
			}
		}
		return strVideoId;
	}
	private String parseYoutubeVideoId(String strUrl) {

		String ytVideoId = null;
		if (strUrl != null && strUrl.trim().length() > 0
				&& strUrl.trim().startsWith("http")) {
			String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
			CharSequence input = strUrl;
			Pattern pattern = Pattern.compile(expression);
			Matcher matcher = pattern.matcher(input);
			if (matcher.matches()) {
				String groupIndex1 = matcher.group(7);
				if (groupIndex1 != null && groupIndex1.length() == 11)
					ytVideoId = groupIndex1;

				else {
					if (groupIndex1 != null && groupIndex1.length() == 10) {
						ytVideoId = "v" + groupIndex1;
					}
				}
			}
		}
		return ytVideoId;
	}

	private void addtoNativeAds(){

		Resources res = getResources();

		RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams
				(ViewGroup.LayoutParams.MATCH_PARENT, (int) res.getDimension(R.dimen.detail_image_size));
		relativeLayout.setLayoutParams(relativeLayoutParams);

		AdView mAdView = new AdView(getActivity());
		mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// In the Google Mobile Ads SDK the layout constants -1 and -2 match AdSize.FULL_WIDTH and
		// AdSize.AUTO_HEIGHT, so this asks for a full-width, auto-height banner.
		AdSize adSize = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		mAdView.setAdSize(adSize);

		AdRequest adRequest = new AdRequest.Builder()
				.build();

		mAdView.loadAd(adRequest);
		relativeLayout.addView(mAdView);
		linearContainer.addView(relativeLayout);
	}

	private void addtoLiteratureView(String strTitle,String strName,String strPrice,String strImageUrl,String strPublication){
		View mView = LayoutInflater.from(getActivity()).inflate(
				R.layout.literature_details, null);
		TextView tvLitTitle= mView.findViewById(R.id.lit_title);
		ImageView imvLiterature = mView.findViewById(R.id.lit_image);
		TextView tvName = mView.findViewById(R.id.lit_name);
		TextView tvPrice = mView.findViewById(R.id.lit_price);
		TextView tvPublication = mView.findViewById(R.id.lit_publication);

		if (mTypeface != null) {
			tvLitTitle.setTypeface(mTypeface);
			tvName.setTypeface(mTypeface);
			tvPrice.setTypeface(mTypeface);
			tvPublication.setTypeface(mTypeface);
		}

		// System-font mode swaps in the system text sizes from resources, while keeping the
		// typeface set above.
		if (isSystemFont) {


			tvLitTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.large_text_size_system));
			tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.medium_text_size_system));
			tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.medium_text_size_system));
			tvPublication.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.medium_text_size_system));
		}


		// Null fields keep the layout's default text. Title and name are shown in bold.
		if(strTitle!=null){

			tvLitTitle.setText(Html.fromHtml("<b>"+strTitle+"</b>"));
		}
		if(strName!=null){
			tvName.setText(Html.fromHtml("<b>"+strName+"</b>"));
		}
		if (strPrice!=null){
			tvPrice.setText(strPrice);
		}
		if (strPublication!=null){

			tvPublication.setText(strPublication);
		}
		if (strImageUrl!=null){


			Picasso.get()
					.load(strImageUrl)
					.config(Bitmap.Config.RGB_565)
					.fit()
					.centerCrop()
					.placeholder(R.drawable.noimage)
					.error(R.drawable.noimage)

					.into(imvLiterature);
		}
		literatureRel.addView(mView);
	}

	private void addtoNextArticle(){
		View mView = LayoutInflater.from(getActivity()).inflate(
				R.layout.next_new_list_item, null);
		// Without a next article nothing is inflated into view, and linearNextContainer keeps its
		// current visibility.
		if (articleNext !=null){
			TextView tvNews =  mView.findViewById(R.id.newsTextView);
			TextView tvNewsStory = mView.findViewById(R.id.next_story_head);
			tvNewsStory.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf",activityWeakReference.get()));
			ImageView imvNews = mView.findViewById(R.id.newsImage);
			LinearLayout linNML = mView.findViewById(R.id.normal_news);
			ImageView videoIcon = mView.findViewById(R.id.videoIcon);
			ImageView imageIcon = mView.findViewById(R.id.imageIcon);

			String strNewsTitle = articleNext.getTitle();
			if (strNewsTitle != null && !strNewsTitle.equals("")){
				tvNews.setText(strNewsTitle);
				if (mTypeface != null) {
					tvNews.setTypeface(mTypeface);
				}
			}

			// Falls back from Image Mob to Image Web to Thumbnail
			String strImgUrl = articleNext.getImgMob();
			if (strImgUrl != null) {
				if (strImgUrl.equals("")) {
					strImgUrl = articleNext.getImgWeb();
					if (strImgUrl != null && strImgUrl.equals("")) {
						strImgUrl = articleNext.getThumbnail();
					}
				}
			} else {
				strImgUrl = articleNext.getImgWeb();
				if (strImgUrl != null) {
					if (strImgUrl.equals("")) {
						strImgUrl = articleNext.getThumbnail();
					}
				} else {
					strImgUrl = articleNext.getThumbnail();
				}
			}

			if (strImgUrl != null) {
				if (strImgUrl.equals("")) {
					Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(imvNews);
				} else {
					final RequestBuilder<Drawable> requestBuilder =   Glide.with(contextWeakReference.get()).load(strImgUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop();
					requestBuilder.into(imvNews);
				}
			} else {
				Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(imvNews);
			}

			String strOtherImges = articleNext.getOtherImages();
			if (strOtherImges!=null){

				// The string "0" hides the image badge. A null value leaves the badge as the
				// layout defines it.
				if (!strOtherImges.equals("0")){

					imageIcon.setVisibility(View.VISIBLE);
				} else {
					imageIcon.setVisibility(View.GONE);
				}
			}
			String strVideo = articleNext.getVideo();
			if (strVideo!=null){
				// Any value other than the string "false" shows the video badge, and a null value
				// hides it.
				if (!strVideo.equals("false")){
					videoIcon.setVisibility(View.VISIBLE);
				}else {
					videoIcon.setVisibility(View.GONE);
				}
			}else {
				videoIcon.setVisibility(View.GONE);
			}
			linNML.setOnClickListener(v ->
			{
				// Moving to the next story assumes the host is ArticleDetailViewPagerActivity, and
				// the cast fails otherwise. The pager advances by exactly one page.
				ArticleDetailViewPagerActivity mDetail = (ArticleDetailViewPagerActivity)activityWeakReference.get();
				if (mDetail!= null){
					int pos = mDetail.getViewpager().getCurrentItem();
					mDetail.getViewpager().setCurrentItem(pos + 1);
				}
			});
			linearNextContainer.setVisibility(View.VISIBLE);
			linearNextContainer.addView(mView);
		}
	}

	private void addtoLiveUpdates(String strVisualStory) {
		if (getActivity() != null){


			View mView = LayoutInflater.from(getActivity()).inflate(
					R.layout.layout_live_feed, null);

			WebView myWebViewLiveFeed = (WebView) mView
					.findViewById(R.id.webViewLiveFeed);

			// Remote web-contents debugging is turned on only for debuggable builds.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
					&& (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				WebView.setWebContentsDebuggingEnabled(true);
			}

			// Returning true for ACTION_MOVE consumes drags, so the web view does not scroll on
			// its own. Taps still reach it.
			myWebViewLiveFeed.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);

			myWebViewLiveFeed.setVerticalScrollBarEnabled(false);
			myWebViewLiveFeed.setHorizontalScrollBarEnabled(false);
			myWebViewLiveFeed.getSettings().setJavaScriptEnabled(true);

			myWebViewLiveFeed.loadUrl(strVisualStory);

			myWebViewLiveFeed.setWebViewClient(new WebViewClient() {


				// Every navigation inside the feed is handed to an external ACTION_VIEW intent.
				// Returning true stops the WebView from loading the URL itself.
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

					startActivity(intent);
					return true; // then it is not handled by default action
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {

					super.onPageStarted(view, url, favicon);


				}


				@Override
				public void onPageFinished(WebView view, String url) {

					super.onPageFinished(view, url);


				}
			});

			linearContainer.addView(mView);

		}
	}
}
