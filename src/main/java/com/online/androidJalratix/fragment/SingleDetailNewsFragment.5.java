package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.BitmapTransform;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.view.CustomViewPager;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SingleDetailNewsFragment extends BaseDetailFragment implements
        ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener,
        View.OnClickListener, View.OnTouchListener,
        BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    private ArrayList<TextView> textViewList;
    private ObservableScrollView mScrollView;
    private ProgressBar mProgressBarAds;
    private Typeface mTypeface;
    private LinearLayout linearContainer;
    private float mRatio = 1.0f;
    private int mBaseDist;
    private float mBaseRatio;
    private String channelClicked;
    private String lang;
    String shareUrl;
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;


    /**
     * Appends an image, with an optional caption under it, to linearContainer. Does nothing once
     * the fragment is detached, because getResources() would throw when there is no host.
     */
    private void addToLinearImage(String url, String caption) {

        if (isAdded()) {

            Resources resources = getResources();


            RelativeLayout relativeWebLayout = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams params_relative = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margin values here are raw pixels, not dp, so the 30px gap looks smaller on denser
            // screens.
            params_linear.setMargins(0, 30, 0, 0);


            relativeWebLayout.setLayoutParams(params_relative);
            int paddingpx = (int) resources.getDimension(R.dimen.padding);
            relativeWebLayout.setPadding(0, paddingpx, 0, paddingpx);
            LinearLayout linearImage = new LinearLayout(contextWeakReference.get());
            linearImage.setOrientation(LinearLayout.VERTICAL);
            linearImage.setLayoutParams(params_relative);

            final ImageView imageurl = new ImageView(contextWeakReference.get());
            imageurl.setAdjustViewBounds(true);
            imageurl.setTag(url);
            // The URL is kept as the tag so the shared click listener can read back which image
            // was tapped.
            imageurl.setOnClickListener(this.onclicklistener);


            // A null or empty URL shows the noimage placeholder instead of starting a network
            // load.
            if (url != null) {
                if (!url.equals("")) {
                    // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which halves
                    // bitmap memory for opaque photos. Tagging with the context lets Picasso pause
                    // or cancel these requests as a group.
                    Picasso.get().load(url).config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .tag(contextWeakReference.get())

                            .into(imageurl);
                } else {
                    Picasso.get().load(R.drawable.noimage).config(Bitmap.Config.RGB_565)
                            .fit().into(imageurl);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).config(Bitmap.Config.RGB_565).fit().into(imageurl);
            }

            linearImage.addView(imageurl, params_linear);

            // The caption is only added when it is non-empty and the article typeface has been
            // loaded. Otherwise the image stands alone.
            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams params_caption = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionimage = new TextView(contextWeakReference.get());
                    captionimage.setBackgroundColor(resources.getColor(R.color.location_right_color));
                    captionimage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionimage.setTypeface(mTypeface, Typeface.ITALIC);
                    captionimage.setTextColor(resources.getColor(R.color.text_col));
                    captionimage.setPadding(paddingpx, paddingpx, paddingpx, paddingpx);
                    captionimage.setText(caption);
                    linearImage.addView(captionimage, params_caption);
                }
            }

            relativeWebLayout.addView(linearImage, params_relative);
            linearContainer.addView(relativeWebLayout, params_relative);

        }
    }

    /**
     * Opens the image full-screen. It relies on the clicked view's tag holding the image URL, as
     * set in addtoLinearImagePromo.
     */
    View.OnClickListener imageonclicklistener = view -> {

        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "image");
        intent.putExtra("imageurl", view.getTag().toString());
        startActivity(intent);
    };


    /**
     * Opens the web promo. It relies on the tag holding the target web URL, as set in
     * addtoLinearWebPromo.
     */
    View.OnClickListener webonclicklistener = view -> {

        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "web");
        intent.putExtra("url", view.getTag().toString());
        startActivity(intent);
    };

    /**
     * Adds a tappable promo image that opens weburl. url is only the picture shown.
     */
    private void addtoLinearWebPromo(String url, String weburl, String caption) {

        if (isAdded()) {

            Resources resources = getResources();


            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams params_relative = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout relativeWebLayout = new RelativeLayout(contextWeakReference.get());
            relativeWebLayout.setLayoutParams(params_relative);
            int paddingpx = (int) resources.getDimension(R.dimen.padding);
            relativeWebLayout.setPadding(0, paddingpx, 0, paddingpx);
            LinearLayout linearImage = new LinearLayout(contextWeakReference.get());
            linearImage.setOrientation(LinearLayout.VERTICAL);
            linearImage.setLayoutParams(params_relative);

            final ImageView imageurl = new ImageView(contextWeakReference.get());
            imageurl.setAdjustViewBounds(true);
            // The tag is the click target (weburl), not the displayed image URL.
            imageurl.setTag(weburl);
            imageurl.setOnClickListener(this.webonclicklistener);

            if (url != null) {
                if (!url.equals("")) {
                    Picasso.get().load(url).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(imageurl);
                } else {
                    Picasso.get().load(R.drawable.noimage).into(imageurl);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).into(imageurl);
            }


            linearImage.addView(imageurl, params_linear);

            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams params_caption = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionimage = new TextView(contextWeakReference.get());
                    captionimage.setBackgroundColor(resources.getColor(R.color.location_right_color));
                    captionimage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionimage.setTypeface(mTypeface, Typeface.ITALIC);
                    captionimage.setTextColor(resources.getColor(R.color.text_col));
                    captionimage.setPadding(paddingpx, paddingpx, paddingpx, paddingpx);
                    captionimage.setText(caption);
                    linearImage.addView(captionimage, params_caption);
                }
            }

            relativeWebLayout.addView(linearImage, params_relative);
            linearContainer.addView(relativeWebLayout, params_relative);
        }

    }


    /**
     * Adds a large promo image that opens full-screen on tap. The caption rules match
     * addToLinearImage.
     */
    private void addtoLinearImagePromo(String url, String caption) {

        if (isAdded()) {

            Resources resources = getResources();


            RelativeLayout relativeWebLayout = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params_linear.setMargins(0, 30, 0, 0);

            RelativeLayout.LayoutParams params_relative = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);


            relativeWebLayout.setLayoutParams(params_relative);
            int paddingpx = (int) resources.getDimension(R.dimen.padding);
            relativeWebLayout.setPadding(0, paddingpx, 0, paddingpx);
            LinearLayout linearImage = new LinearLayout(contextWeakReference.get());
            linearImage.setOrientation(LinearLayout.VERTICAL);
            linearImage.setLayoutParams(params_relative);
            final ImageView imageurl = new ImageView(contextWeakReference.get());
            imageurl.setAdjustViewBounds(true);
            imageurl.setTag(url);
            imageurl.setOnClickListener(this.imageonclicklistener);

            // 1024 * 768 = 786,432 pixels. Its square root, rounded up, is 887, so the resize box
            // below is 887x887.
            int maxPixels = 1024 * 768;

            // square bound whose area matches the 1024x768 pixel budget
            int maxHeight = (int) Math.ceil(Math.sqrt(maxPixels));


            if (url != null) {
                if (!url.equals("")) {
                    // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the result out of
                    // it, so these large bitmaps never occupy the shared cache. centerInside keeps
                    // the aspect ratio within the 887px box.
                    Picasso.get().load(url)
                            .transform(new BitmapTransform(1024, 768))
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(maxHeight, maxHeight)
                            .centerInside()
                            .into(imageurl);
                } else {
                    Picasso.get().load(R.drawable.noimage).fit().into(imageurl);
                }
            } else {
                Picasso.get().load(R.drawable.noimage).fit().into(imageurl);
            }

            linearImage.addView(imageurl, params_linear);

            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams params_caption = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionimage = new TextView(contextWeakReference.get());
                    captionimage.setBackgroundColor(resources.getColor(R.color.location_right_color));
                    captionimage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionimage.setTypeface(mTypeface, Typeface.ITALIC);
                    captionimage.setTextColor(resources.getColor(R.color.text_col));
                    captionimage.setPadding(paddingpx, paddingpx, paddingpx, paddingpx);
                    captionimage.setText(caption);
                    linearImage.addView(captionimage, params_caption);
                }
            }

            relativeWebLayout.addView(linearImage, params_relative);
            linearContainer.addView(relativeWebLayout, params_relative);
        }

    }


    /**
     * Method to create a view pager of related articles with a header text
     */
    private void addToLinearRelated(final ArrayList<RelatedArticle> relatedArticleArrayList) {
        if (isAdded()) {

            // Pages hold three articles each, rounded up. 7 articles give 3 pages, 6 give 2, and
            // an empty list gives 0.
            int pageCount = 0;

            if (relatedArticleArrayList.size() > 0) {
                if (relatedArticleArrayList.size() % 3 > 0) {
                    pageCount = (relatedArticleArrayList.size() / 3) + 1;
                } else
                    pageCount = (relatedArticleArrayList.size() / 3);
            }

            Resources resources = getResources();

            LinearLayout parent = new LinearLayout(contextWeakReference.get());
            parent.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params_linear1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            parent.setLayoutParams(params_linear1);
            // Only the outer parent gets this top margin. params_linear1 is shared by the inner
            // containers without margins.
            params_linear.setMargins(0, (int) resources.getDimension(R.dimen.paddingBottom), 0, 0);

            LinearLayout emailContainer = new LinearLayout(contextWeakReference.get());
            emailContainer.setOrientation(LinearLayout.VERTICAL);
            emailContainer.setLayoutParams(params_linear1);


            RelativeLayout relative_container = new RelativeLayout(contextWeakReference.get());
            relative_container.setLayoutParams(params_linear1);
            int sdk = Build.VERSION.SDK_INT;

            final CustomViewPager viewpager = new CustomViewPager(contextWeakReference.get());
            TextView rel_text = new TextView(contextWeakReference.get());

            // setBackground exists only from API 16 (Jelly Bean). Older devices need the
            // setBackgroundDrawable form.
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                relative_container.setBackgroundDrawable(resources.getDrawable(R.drawable.card_back));
            } else {
                relative_container.setBackground(resources.getDrawable(R.drawable.card_back));
            }


            rel_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            rel_text.setPadding(30, 6, 0, 6);
            rel_text.setText(resources.getString(R.string.RelatedAr));
            Typeface mTypefaceHeader = FontCache.get("fonts/pt_serif_web_regular.ttf", contextWeakReference.get());
            rel_text.setTypeface(mTypefaceHeader);
            rel_text.setTextColor(resources.getColor(R.color.white));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            rel_text.setLayoutParams(layoutParams);

            String colorstr;

            // rel_color_code comes from the base class. When empty, the theme colour is used.
            // Otherwise it must be a string Color.parseColor accepts, such as #RRGGBB, or
            // parseColor throws IllegalArgumentException. Either colour replaces the card_back
            // drawable set above.
            if (rel_color_code.isEmpty()) {
                relative_container.setBackgroundColor(getResources().getColor(R.color.thememalayalam_color));
            } else {
                colorstr = rel_color_code;
                relative_container.setBackgroundColor(Color.parseColor(colorstr));
            }

            relative_container.addView(rel_text);

            final ImageButton leftButton = new ImageButton(contextWeakReference.get());
            final ImageButton rightButton = new ImageButton(contextWeakReference.get());


            // Arrow buttons are only added when there is more than one page, i.e. more than 3
            // articles.
            if (relatedArticleArrayList.size() > 3) {

                LinearLayout.LayoutParams paramsRel = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout mRelativeTph = new LinearLayout(contextWeakReference.get());
                mRelativeTph.setOrientation(LinearLayout.HORIZONTAL);
                mRelativeTph.setGravity(Gravity.RIGHT);
                mRelativeTph.setLayoutParams(paramsRel);
                mRelativeTph.setPadding(0, 4, 0, 4);

                LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams((int) resources.getDimension(R.dimen.buttonHeight), (int) resources.getDimension(R.dimen.buttonHeight));
                leftButton.setBackgroundColor(resources.getColor(R.color.transparent));
                leftButton.setScaleType(ImageView.ScaleType.CENTER);
                leftButton.setImageResource(R.drawable.ic_chevron_left);

                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    leftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                } else {
                    leftButton.setBackground(getResources().getDrawable(R.drawable.my_ripple));
                }

                // ViewPager clamps out-of-range indexes, so pressing left on the first page or
                // right on the last has no effect.
                leftButton.setOnClickListener(view -> viewpager.setCurrentItem(viewpager.getCurrentItem() - 1));

                mRelativeTph.addView(leftButton, relParams);

                rightButton.setBackgroundColor(resources.getColor(R.color.transparent));
                rightButton.setScaleType(ImageView.ScaleType.CENTER);
                rightButton.setImageResource(R.drawable.ic_chevron_right);
                if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                    rightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                } else {
                    rightButton.setBackground(getResources().getDrawable(R.drawable.my_ripple));
                }

                mRelativeTph.addView(rightButton, relParams);

                rightButton.setOnClickListener(view -> viewpager.setCurrentItem(viewpager.getCurrentItem() + 1));
                RelativeLayout.LayoutParams layoutParamstph = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParamstph.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParamstph.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mRelativeTph.setLayoutParams(layoutParamstph);
                relative_container.addView(mRelativeTph);


            }
            // The pager starts on page 0, so the left arrow begins dimmed.
            leftButton.setAlpha(.5f);
            // A final copy is needed because pageCount is reassigned above and cannot be captured
            // by the anonymous listener.
            final int finalPageCount = pageCount;
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {


                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 is tested first, so with a single page the left arrow is dimmed
                    // and the right one stays fully opaque.
                    if (position == 0) {
                        leftButton.setAlpha(.5f);
                        rightButton.setAlpha(1.0f);
                    } else if (position == finalPageCount - 1) {
                        rightButton.setAlpha(.5f);
                        leftButton.setAlpha(1.0f);

                    } else {
                        rightButton.setAlpha(1.0f);
                        leftButton.setAlpha(1.0f);
                    }

                }


                @Override
                public void onPageScrollStateChanged(int i) {

                }


            });

            emailContainer.addView(relative_container, params_linear1);


            // Splits the list into chunks of three for the adapter pages. 7 articles become [3, 3,
            // 1], and the trailing partial chunk is added after the loop.
            ArrayList<ArrayList<RelatedArticle>> relatedArticleList = new ArrayList<>();

            ArrayList<RelatedArticle> relatedArticle = new ArrayList<>();
            int i = 0;
            for (RelatedArticle item : relatedArticleArrayList) {
                i++;
                relatedArticle.add(item);
                if (i % 3 == 0) {
                    relatedArticleList.add(relatedArticle);
                    relatedArticle = new ArrayList<>();
                }

            }

            if (!relatedArticle.isEmpty()) {
                relatedArticleList.add(relatedArticle);
            }


            LinearLayout.LayoutParams layoutParamsviewpager = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) resources.getDimension(R.dimen.imagegallery_height));

            // Without a typeface no adapter is set, and the pager is added empty.
            if (mTypeface != null) {
                CustomPagerAdapter ViewPageAdapter = new CustomPagerAdapter(activityWeakReference.get(), relatedArticleList, mTypeface, relatedArticleArrayList);

                viewpager.setAdapter(ViewPageAdapter);

            }
            emailContainer.addView(viewpager, layoutParamsviewpager);


            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                parent.setBackgroundDrawable(getResources().getDrawable(R.drawable.relative_border));
            } else {
                parent.setBackground(getResources().getDrawable(R.drawable.relative_border));
            }
            parent.addView(emailContainer, params_linear1);
            linearContainer.addView(parent, params_linear);
        }
    }


    /**
     * Method called when pinch zoom happens
     *
     * @param view        view
     * @param motionEvent motionEvent
     * @return true
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Events with action value -1 are consumed without any zoom handling.
        if (motionEvent.getAction() == -1) {
            return true;
        }

        // While two fingers are down, scrolling is disabled so the pinch is not taken as a scroll.
        // It is re-enabled for any other pointer count.
        if (motionEvent.getPointerCount() == 2) {
            if (mScrollView != null) {
                mScrollView.setScrollingEnabled(false);
            }

            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The second finger going down fixes the reference distance and ratio. Later
                    // moves scale relative to these, not cumulatively per event.
                    mBaseDist = getDistance(motionEvent);
                    mBaseRatio = mRatio;
                    break;

                default:
                    // Every 200px of extra finger distance doubles the ratio. Moving apart by
                    // 200px from a ratio of 1 gives 2, and moving together by 200px gives 0.5.
                    float delta = (getDistance(motionEvent) - mBaseDist) / 200.f;
                    float multi = (float) Math.pow(2, delta);
                    // The ratio is clamped to 0.1..1024. Text is then sized 13 + ratio sp, so a
                    // ratio of 1 gives 14sp.
                    mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi));
                    // At 22 or above, the text keeps its last size and the stored ratio is pinned
                    // at 22, so the font stays below 35sp.
                    if (mRatio < 22.0f) {
                        for (TextView tv : textViewList) {
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f + mRatio);
                        }
                    } else
                        mRatio = 22.0f;
                    // The ratio is saved per language: "cy" goes to textSizeMalayalam and anything
                    // else to textSizeEnglish.
                    if (lang.equals("cy"))
                        MMApp.textSizeMalayalam = mRatio;
                    else
                        MMApp.textSizeEnglish = mRatio;

                    MMApp.get().setIsPinchDone(true);
                    break;

            }
        } else {
            if (mScrollView != null) {
                mScrollView.setScrollingEnabled(true);
            }
        }

        // Always returns true, so every event reaching this listener is consumed.
        return true;
    }

    /**
     * Coordinates are truncated to int before squaring. Offsets of 300 and 400 give 500.
     */
    private int getDistance(MotionEvent motionEvent) {
        int dx = (int) (motionEvent.getX(0) - motionEvent.getX(1));
        int dy = (int) (motionEvent.getY(0) - motionEvent.getY(1));
        return (int) (Math.sqrt(dx * dx + dy * dy));
    }

    /**
     * The ad progress bar is hidden whether the ad loads or fails, so the spinner never stays
     * visible.
     */
    @Override
    public void onTaboolaAdLoaded() {
        mProgressBarAds.setVisibility(View.GONE);
    }

    @Override
    public void onTaboolaAdFailed() {
        mProgressBarAds.setVisibility(View.GONE);
    }


    /**
     * Method to pass details to related news activity
     *
     * @param position           position clicked
     * @param relatedArticleList list of related article
     */
    private void callRelated(int position, ArrayList<RelatedArticle> relatedArticleList) {

        // Passes the whole list plus the tapped index, so the detail screen can page through all
        // related articles.
        Intent intent = new Intent(activityWeakReference.get(), SimilarArticleDetailActivity.class);
        intent.putExtra("ChannelClicked", channelClicked);
        intent.putExtra("newsList", relatedArticleList);
        intent.putExtra("position", position);
        intent.putExtra("refArticleTitle", shareUrl);
        startActivity(intent);
    }

}
