package com.online.AndroidJalratix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.AndroidJalratix.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.BitmapTransform;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.view.CustomViewPager;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Article detail screen. Body parts such as images, promos, slideshows and related articles are
 * built in code and appended to linearContainer in call order. A two-finger pinch resizes the
 * text.
 */
public class DetailNewsFragment extends BaseDetailFragment implements  ObservableScrollView.Callbacks,
		ObservableScrollView.ScrollListener,View.OnClickListener, View.OnTouchListener,
		BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {
	
	private static final int MAX_IMAGE_PIXELS = 1024*768;

	private ObservableScrollView mScrollView;
	private LinearLayout linearContainer;
	private Typeface mTypeface;
	private float mRatio = 1.0f;
	private int mBaseDist;
	private float mBaseRatio;
	
	/**
	 * Text views that a pinch resizes together.
	 */
	private ArrayList<TextView> textViewList;

	private ProgressBar mProgressBarAds;

	/**
	 * Weak references let the fragment build views without keeping the context or activity alive.
	 */
	private WeakReference<Context> contextWeakReference;
	private WeakReference<Activity> activityWeakReference;
	private String lang;

	private int getDistance(MotionEvent event) {
		// Needs at least two pointers. Each difference is cut to an int before squaring, so dx 30
		// and dy 40 give 50.
		int dx = (int) (event.getX(0) - event.getX(1));
		int dy = (int) (event.getY(0) - event.getY(1));
		return (int) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Inflates one slideshow card from the first slide and appends it to the container. Tapping it
	 * opens the full slideshow.
	 */
	private void addtoImageSlideshow(final ArrayList<SlideshowArticle_> slidearray, String itemcount, String imgcount, final String videocount){


		LayoutInflater inflater = LayoutInflater.from(getActivity());
		final View convertView = inflater.inflate(R.layout.slideshowitem, null);
		TextView slidetitle = (TextView) convertView.findViewById(R.id.text_slideshow_title);

		ImageView slideimage = (ImageView) convertView.findViewById(R.id.image_slideshow);
		TextView slidecount = (TextView) convertView.findViewById(R.id.text_no_ofitems_slideshow);
		RelativeLayout slideholder = (RelativeLayout) convertView.findViewById(R.id.slideshowlayout);

		TextView videoCount=convertView.findViewById(R.id.videoCount);
		TextView imageCount=convertView.findViewById(R.id.imageCount);

		imageCount.setVisibility(View.GONE);
		videoCount.setVisibility(View.GONE);

		// Counts stay hidden when absent or "0".
		if(imgcount!=null && !imgcount.equals("0")){
			imageCount.setText(imgcount);
			imageCount.setVisibility(View.VISIBLE);
		}

if(videocount!=null&&!videocount.equals("0")){
	videoCount.setText(videocount);
	videoCount.setVisibility(View.VISIBLE);
}
		// slidearray must be non-empty. Only the first slide supplies the title and cover image,
		// while the viewer gets the whole list and opens at position 0.
		String imagepath = slidearray.get(0).getImage();


		if (itemcount != null && !itemcount.equals("")) {
			slidecount.setText(itemcount);
		}

		String slidetitletext = slidearray.get(0).getTitle();

		if (slidetitletext != null && !slidetitletext.equals("")) {
			slidetitle.setText(slidetitletext);
			if (mTypeface != null) {
				slidetitle.setTypeface(mTypeface);
			}
		}
		// A null or empty path shows the noimage drawable instead of sending a request.
		if (imagepath != null) {
			if (imagepath.equals("")) {
				Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(slideimage);
			} else {
				Glide.with(contextWeakReference.get()).load(imagepath).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().into(slideimage);
			}
		} else {
			Glide.with(contextWeakReference.get()).load(R.drawable.noimage).into(slideimage);
		}

		slideholder.setOnClickListener(v -> {

				Intent intent = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
				intent.putExtra("imagesArrayList", slidearray);
				intent.putExtra("position", 0);
			startActivity(intent);
		});
		linearContainer.addView(convertView);

	}

	View.OnClickListener webonclicklistener = view -> {
			String url = (String) view.getTag();
			// Views without a URL tag ignore the click.
			if (url != null) {
				Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
				intent.putExtra("type", "web");
				intent.putExtra("url", url);
				startActivity(intent);
			}

	};
	View.OnClickListener imageonclicklistener = view -> {
			Log.d("hai",view.getTag().toString());
			Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
			intent.putExtra("type", "image");
			intent.putExtra("imageurl", view.getTag().toString());
			startActivity(intent);
	};

	private void addToLinearImage(String image, String caption) {

		// getResources() throws once the fragment is detached, so building stops here when it is
		// not added.
		if(!isAdded())
			return;

		Resources res = getResources();
		LinearLayout.LayoutParams params;
		RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		params.setMargins(0, 30, 0, 0);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(params1);

		int padding =(int) res.getDimension(R.dimen.padding);
		relativeLayout.setPadding(0, padding, 0, padding);

		LinearLayout innerlinear = new LinearLayout(contextWeakReference.get());
		innerlinear.setOrientation(LinearLayout.VERTICAL);
		innerlinear.setLayoutParams(params1);


		ImageView theImage = new ImageView(contextWeakReference.get());
		theImage.setAdjustViewBounds(true);
		// The tag carries the image URL that the click listener reads.
		theImage.setTag(image);

		theImage.setOnClickListener(onclicklistener);

		// sqrt(1024*768) is about 886.8, rounded up to 887. With centerInside the bitmap fits
		// inside an 887 x 887 box and keeps its aspect ratio.
		int targetImageViewWidth = (int)Math.ceil(Math.sqrt(MAX_IMAGE_PIXELS) );
		if (image != null) {
			if (!image.equals("")) {
				// Memory caching is skipped for reads and writes, so large article images do not
				// fill Picasso's memory cache.
				Picasso.get().load(image).transform(new BitmapTransform(1024, 768))
						.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
						.resize(targetImageViewWidth, targetImageViewWidth) .centerInside().into(theImage);
			} else {
				Picasso.get().load(R.drawable.noimage).into(theImage);
			}
		} else {
			Picasso.get().load(R.drawable.noimage).into(theImage);
		}
		innerlinear.addView(theImage, params);

		// Captions appear only when the typeface has loaded. Otherwise the image is shown without
		// one.
		if (caption != null && !caption.equals("") && mTypeface != null) {
			RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			TextView txtCaption = new TextView(contextWeakReference.get());
			txtCaption.setBackgroundColor(res.getColor(R.color.location_right_color));
			txtCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
			txtCaption.setTypeface(mTypeface, Typeface.ITALIC);
			txtCaption.setTextColor(res.getColor(R.color.text_col));
			txtCaption.setPadding(padding, padding, padding, padding);
			txtCaption.setText(caption);
			innerlinear.addView(txtCaption, layoutparam);
		}
		relativeLayout.addView(innerlinear, params1);
		linearContainer.addView(relativeLayout, params1);
	}
	
	
private void addtoLinearWebPromo(String imagepath, String url,String caption ) {
		
		if(!isAdded())
			return;
		
		// Any exception drops the whole promo. The container is changed only in the last step, so
		// a failure leaves nothing half added.
		try {
			Resources res = getResources();
			LinearLayout.LayoutParams params;
			RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());

			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			relativeLayout.setLayoutParams(params1);

			int padding =(int) res.getDimension(R.dimen.padding);
			relativeLayout.setPadding(0, padding, 0, padding);

			LinearLayout innerlinear = new LinearLayout(contextWeakReference.get());
			innerlinear.setOrientation(LinearLayout.VERTICAL);
			innerlinear.setLayoutParams(params1);

			ImageView theImage = new ImageView(contextWeakReference.get());
			theImage.setAdjustViewBounds(true);
			// The tag holds the link target, not the image path, and the web listener opens it.
			theImage.setTag(url);
			
			theImage.setOnClickListener(webonclicklistener);


			Log.e("imageUrl","addtoLinearWebPromo:"+imagepath);
			if (imagepath != null) {
				if (!imagepath.equals("")) {
					Picasso.get().load(imagepath).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(theImage);
				}
				else{
					Picasso.get().load(R.drawable.noimage).into(theImage);
				}
			}
			else{
				Picasso.get().load(R.drawable.noimage).into(theImage);
			}
			innerlinear.addView(theImage, params);

			if (caption != null && !caption.equals("") && mTypeface != null) {
				RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				TextView txtCaption = new TextView(contextWeakReference.get());
				txtCaption.setBackgroundColor(res.getColor(R.color.location_right_color));
				txtCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
				txtCaption.setTypeface(mTypeface, Typeface.ITALIC);
				txtCaption.setTextColor(res.getColor(R.color.text_col));
				txtCaption.setPadding(padding, padding, padding, padding);
				txtCaption.setText(caption);
				innerlinear.addView(txtCaption, layoutparam);
			}
			relativeLayout.addView(innerlinear, params1);
			linearContainer.addView(relativeLayout, params1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addtoLinearImagePromo(String image, String caption) {

		if(!isAdded())
			return;

		Resources res = getResources();
		LinearLayout.LayoutParams params;
		RelativeLayout relativeLayout = new RelativeLayout(contextWeakReference.get());

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 30, 0, 0);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(params1);

		int padding =(int) res.getDimension(R.dimen.padding);
		relativeLayout.setPadding(0, padding, 0, padding);

		LinearLayout innerlinear = new LinearLayout(contextWeakReference.get());
		innerlinear.setOrientation(LinearLayout.VERTICAL);
		innerlinear.setLayoutParams(params1);

		ImageView theImage = new ImageView(contextWeakReference.get());
		theImage.setAdjustViewBounds(true);
		theImage.setTag(image);

		theImage.setOnClickListener(imageonclicklistener);


		int targetImageViewWidth = (int)Math.ceil(Math.sqrt(MAX_IMAGE_PIXELS) );
		if (image != null) {
			if (!image.equals("")) {
				Picasso.get().load(image).transform(new BitmapTransform(1024, 768))
						.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
						.resize(targetImageViewWidth, targetImageViewWidth) .centerInside().into(theImage);
			} else {
				Picasso.get()
						.load(R.drawable.noimage)
						.fit()
						.into(theImage);
			}
		} else {
			Picasso.get()
					.load(R.drawable.noimage)
					.fit()
					.into(theImage);
		}
		innerlinear.addView(theImage, params);

		if (caption != null && !caption.equals("") && mTypeface != null) {
			RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			TextView txtCaption = new TextView(contextWeakReference.get());
			txtCaption.setBackgroundColor(res.getColor(R.color.location_right_color));
			txtCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
			txtCaption.setTypeface(mTypeface, Typeface.ITALIC);
			txtCaption.setTextColor(res.getColor(R.color.text_col));
			txtCaption.setPadding(padding, padding, padding, padding);
			txtCaption.setText(caption);
			innerlinear.addView(txtCaption, layoutparam);
		}
		relativeLayout.addView(innerlinear, params1);
		linearContainer.addView(relativeLayout, params1);
	}


	public static void getTotalHeightofListView(ListView listView) {

		ListAdapter mAdapter = listView.getAdapter();
		int totalHeight = 0;
		int width = listView.getMeasuredWidth();

		// Measures every row at the list's current measured width and unbounded height, so the
		// list must already have been measured. Three rows of 100 px with a 2 px divider give 304.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View mView = mAdapter.getView(i, null, listView);

			mView.measure(
					View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),

					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED));

			totalHeight += mView.getMeasuredHeight();

		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (mAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Builds the related-articles card, a header with optional arrows above a pager showing three
	 * articles per page, and appends it to the container.
	 */
	private void addToLinearRelated(final ArrayList<RelatedArticle> relatedarray) {

		if(!isAdded())
			return;

		LinearLayout.LayoutParams params;
		int sdk = android.os.Build.VERSION.SDK_INT;
		int pagecount = 0;

		// Page count is the size divided by three, rounded up: 7 articles give 3 pages and none
		// gives 0.
		if (relatedarray.size() > 0) {
			if (relatedarray.size() % 3 > 0) {
				pagecount = (relatedarray.size() / 3) + 1;
			} else {
				pagecount = (relatedarray.size() / 3);
			}
		}
		final int finalPagesize = pagecount;

		final Resources res = getResources();

		LinearLayout mLinearArticle = new LinearLayout(contextWeakReference.get());
		mLinearArticle.setOrientation(LinearLayout.VERTICAL);

		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mLinearArticle.setLayoutParams(params1);

		int bottomPadding = (int) res.getDimension(R.dimen.paddingBottom);
		params.setMargins(0, bottomPadding, 0, 0);


		LinearLayout innerlinear = new LinearLayout(contextWeakReference.get());
		innerlinear.setOrientation(LinearLayout.VERTICAL);
		innerlinear.setLayoutParams(params1);


		RelativeLayout child = new RelativeLayout(contextWeakReference.get());
		child.setLayoutParams(params1);

		if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			child.setBackgroundDrawable(res.getDrawable(R.drawable.card_back));
		} else {
			child.setBackground(res.getDrawable(R.drawable.card_back));
		}


		final CustomViewPager mViewPager = new CustomViewPager(contextWeakReference.get());
		TextView mTextTitle = new TextView(contextWeakReference.get());

		int dppadding = 6;
		mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		mTextTitle.setPadding(30, dppadding, 0, 6);
		mTextTitle.setText(res.getString(R.string.RelatedAr));
		mTextTitle.setTextColor(res.getColor(R.color.white));

		mTextTitle.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", contextWeakReference.get()));

		RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutparam.addRule(RelativeLayout.CENTER_VERTICAL);
		mTextTitle.setLayoutParams(layoutparam);

		// This replaces the card_back drawable set above with a flat color. A non-empty code must
		// be a string Color.parseColor accepts, or it throws IllegalArgumentException.
		child.setBackgroundColor(rel_color_code.isEmpty()?getResources().getColor(R.color.thememalayalam_color):Color.parseColor(rel_color_code));
		child.addView(mTextTitle);

		final ImageButton leftbutton = new ImageButton(contextWeakReference.get());
		final ImageButton rightbutton= new ImageButton(contextWeakReference.get());

		// Arrows are added only when there is more than one page. The buttons still exist
		// otherwise, so the alpha calls below act on views that are never shown.
		if (relatedarray.size() > 3) {
			LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);

			LinearLayout linear = new LinearLayout(contextWeakReference.get());
			linear.setOrientation(LinearLayout.HORIZONTAL);
			linear.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			linear.setLayoutParams(linparams);
			linear.setPadding(0, 4, 0, 4);

			LinearLayout.LayoutParams btnparams = new LinearLayout.LayoutParams(
					(int) res.getDimension(R.dimen.buttonHeight),
					(int) res.getDimension(R.dimen.buttonHeight));

			leftbutton.setBackgroundColor(res.getColor(R.color.transparent));
			leftbutton.setScaleType(ImageView.ScaleType.CENTER);
			leftbutton.setImageResource(R.drawable.ic_chevron_left);
			if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				leftbutton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
			} else {
				leftbutton.setBackground(getResources().getDrawable(R.drawable.my_ripple));
			}
			leftbutton.setOnClickListener(arg0 -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1));

			linear.addView(leftbutton, btnparams);


			rightbutton.setBackgroundColor(res.getColor(R.color.transparent));
			rightbutton.setScaleType(ImageView.ScaleType.CENTER);
			rightbutton.setImageResource(R.drawable.ic_chevron_right);
			if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				rightbutton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
			} else {
				rightbutton.setBackground(getResources().getDrawable(R.drawable.my_ripple));
			}
			linear.addView(rightbutton, btnparams);

			rightbutton.setOnClickListener(arg0 -> mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1));
			RelativeLayout.LayoutParams layoutparam1 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutparam1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutparam1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			linear.setLayoutParams(layoutparam1);

			child.addView(linear);
		}
		// The pager opens on page 0, so the left arrow starts dimmed.
		leftbutton.setAlpha(0.5f);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Page 0 is checked first, so with a single page only the left arrow is dimmed.
				if (position == 0) {
					leftbutton.setAlpha(0.5f);
					rightbutton.setAlpha(1.0f);
				} else if (position == (finalPagesize - 1)) {
					rightbutton.setAlpha(0.5f);
					leftbutton.setAlpha(1.0f);
				} else {
					rightbutton.setAlpha(1.0f);
					leftbutton.setAlpha(1.0f);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		innerlinear.addView(child, params1);
		// Group the related articles into pages of three
		final ArrayList<ArrayList<RelatedArticle>> arraylist = new ArrayList<>();
		ArrayList<RelatedArticle> listtodisplay = new ArrayList<>();
		int count = 0;
		for (int i = 0; i < relatedarray.size(); i++) {

			listtodisplay.add(relatedarray.get(i));
			count++;
			if (count % 3 == 0) {

				arraylist.add(listtodisplay);

				listtodisplay = new ArrayList<>();
			}

		}
		// Keeps the last, partly filled page: 7 articles give pages of 3, 3 and 1.
		if (!listtodisplay.isEmpty()) {
			arraylist.add(listtodisplay);

		}


		LinearLayout.LayoutParams viewpagerparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) res.getDimension(R.dimen.imagegallery_height));
		
		// Without a loaded typeface the pager gets no adapter and the section shows its header
		// only.
		if (mTypeface != null) {
			mViewPager.setAdapter(new CustomPagerAdapter(activityWeakReference.get(), arraylist, mTypeface, relatedarray));
		}


		innerlinear.addView(mViewPager, viewpagerparams);
		if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			mLinearArticle.setBackgroundDrawable(getResources().getDrawable(R.drawable.relative_border));
		} else {
			mLinearArticle.setBackground(getResources().getDrawable(R.drawable.relative_border));
		}
		mLinearArticle.addView(innerlinear, params1);

		linearContainer.addView(mLinearArticle, params);

	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.INVALID_POINTER_ID) {
			return true;
		}
		// Handle touch events here...
		if (event.getPointerCount() == 2) {
			if (this.mScrollView != null) {
				this.mScrollView.setScrollingEnabled(false);
			}
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_POINTER_DOWN:
					// The pointer-down event records the starting spread and ratio. Every other
					// event in the gesture, including pointer up, scales from that baseline rather
					// than from the previous move.
					this.mBaseDist = getDistance(event);
					this.mBaseRatio = this.mRatio;
					break;
				default:
					int delta = (getDistance(event) - mBaseDist);
					// Each 200 px of change in finger spread doubles or halves the ratio: from a
					// base of 2, spreading 200 px further gives 4 and pinching 200 px closer gives
					// 1.
					float exponential = (float) Math.pow(2, delta / 200.0f);
					this.mRatio = Math.min(1024.0f,
							Math.max(0.1f, mBaseRatio * exponential));

					// Text size is mRatio + 13 sp, so the starting ratio of 1.0 gives 14 sp. The
					// stored ratio is capped at 22 (35 sp), but on the move that reaches the cap
					// the views keep the last size set below it.
					if(mRatio<22.0f){
						Iterator<TextView> iterator = textViewList.iterator();
						TextView next;
						while(iterator.hasNext()){
							next =iterator.next();
							next.setTextSize(TypedValue.COMPLEX_UNIT_SP,mRatio + 13);
						}
					}
					else {
						this.mRatio=22.0f;

					}
					// lang must be non-null here. The ratio is kept per language, so "cy" and
					// every other language each keep their own text size.
					if(lang.equals("cy")){
						MMApp.textSizeMalayalam=mRatio;
					}
					else {
						MMApp.textSizeEnglish=mRatio;
					}
					MMApp.get().setIsPinchDone(true);
			}
		} else {
			if (this.mScrollView != null) {
				this.mScrollView.setScrollingEnabled(true);
			}
		}
		return true;
	}

	@Override
	public void onTaboolaAdLoaded() {
		// The ad has loaded, so its loading spinner is hidden.
		mProgressBarAds.setVisibility(View.GONE);
	}

}
