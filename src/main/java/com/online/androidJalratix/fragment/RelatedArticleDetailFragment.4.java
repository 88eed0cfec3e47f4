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
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.AndroidJalratix.SpecialPromoActivity;
import com.online.AndroidJalratix.Util.BitmapTransform;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Detail page for a related article. The body is built at runtime by appending promo, text,
 * slideshow, literature and next-story blocks to its containers.
 */
public class RelatedArticleDetailFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener,
        View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    private boolean mHasPhoto;
    private Typeface mTypeface;
    private float mRatio = 1;

    private LinearLayout linearContainer;
    LinearLayout linearNextContainer;

    private View mDetailsContainer;
    private View mHeaderBackgroundBox;
    private View mHeaderBox;
    private View mHeaderContentBox;
    private int mHeaderHeightPixels;
    private int mHeaderTopClearance;
    private int mPhotoHeightPixels;
    private ImageView mPhotoView;
    private View mPhotoViewContainer;
    private ViewGroup mRootView;
    private ArrayList<TextView> textViewList;

    private RelativeLayout literatureRel;
    private RelatedArticle articleNext;


    /**
     * Context and activity are held weakly. The block builders call get() and assume the reference
     * has not been cleared.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;

    String shareUrl;


    /**
     * Opens the tapped web promo. The clicked view's tag must be non-null, because its toString()
     * becomes the "url" extra.
     */
    View.OnClickListener webonclicklistener = v -> {

        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "web");
        intent.putExtra("url", v.getTag().toString());
        startActivity(intent);
    };


    /**
     * Same as above for image promos. The tag becomes the "imageurl" extra.
     */
    View.OnClickListener imageonclicklistener = v -> {

        Intent intent = new Intent(getActivity(), SpecialPromoActivity.class);
        intent.putExtra("type", "image");
        intent.putExtra("imageurl", v.getTag().toString());
        startActivity(intent);
    };

    private void removePhotoAndTitle() {
        if (mPhotoView != null) {
            // Runs only after layout, because it reads measured widths and heights. It also needs
            // contextWeakReference to be set. When mPhotoView is null, nothing is changed.
            mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
            mHeaderHeightPixels = mHeaderContentBox.getHeight();

            mPhotoHeightPixels = mHeaderTopClearance;
            if (mHasPhoto) {
                // Height is the 16:9 size of the photo width, capped at two thirds of the root
                // height, then reduced by 30px. Example: width 1080 gives 607, the cap for a 1920
                // root is 1280, so the result is 577. Without a photo it stays at the header top
                // clearance.
                mPhotoHeightPixels = (int) (mPhotoView.getWidth() / 1.7777777f);
                mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
                mPhotoHeightPixels = mPhotoHeightPixels - 30;
            }

            ViewGroup.LayoutParams lp;
            lp = mPhotoViewContainer.getLayoutParams();
            if (lp.height != mPhotoHeightPixels) {
                lp.height = mPhotoHeightPixels;
                mPhotoViewContainer.setLayoutParams(lp);
            }

            // Each block is first set to its computed size and then forced to 0, so photo, header
            // background and details margin all end up collapsed. The header box itself is hidden
            // below.
            lp.height = 0;
            mPhotoViewContainer.setLayoutParams(lp);


            lp = mHeaderBackgroundBox.getLayoutParams();
            if (lp.height != mHeaderHeightPixels) {
                lp.height = mHeaderHeightPixels;
                mHeaderBackgroundBox.setLayoutParams(lp);
            }

            lp.height = 0;
            mHeaderBackgroundBox.setLayoutParams(lp);


            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                    mDetailsContainer.getLayoutParams();
            if (mlp.topMargin != mHeaderHeightPixels + mPhotoHeightPixels) {
                mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
                mDetailsContainer.setLayoutParams(mlp);
            }
            mlp.topMargin = 0;
            mDetailsContainer.setLayoutParams(mlp);

            // We need to manually call this to get the title in the correct position after we alter
            // the layout of the photo and title
            onScrollChanged(0, 0);
            mHeaderBox.setVisibility(View.GONE);
        }
    }

    private void addtoLiveUpdates(String url) {

        View linearfeedview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_live_feed, null);

        WebView webView = linearfeedview.findViewById(R.id.webViewLiveFeed);

        // Remote WebView debugging is turned on only for debuggable builds on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (linearfeedview.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Swallow move events so the embedded feed does not scroll on its own
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }

            return false;
        });
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            // Every navigation inside the feed is handed to an external ACTION_VIEW intent.
            // Returning true keeps the embedded WebView on the feed page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return true;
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
        linearContainer.addView(linearfeedview);
    }


    private void addtoImageSlideshow(ArrayList<SlideshowArticle_> articleArrayList, String photocount, String imagecount, String videocount) {

        View slideshowView = LayoutInflater.from(getActivity()).inflate(R.layout.slideshowitem, null);

        TextView slideshow_title = slideshowView.findViewById(R.id.text_slideshow_title);
        ImageView slideshow_image = slideshowView.findViewById(R.id.image_slideshow);
        TextView slideshow_numitems = slideshowView.findViewById(R.id.text_no_ofitems_slideshow);
        RelativeLayout slideshowlayout = slideshowView.findViewById(R.id.slideshowlayout);

        TextView videocountTex = slideshowView.findViewById(R.id.videoCount);
        TextView imagecountTv = slideshowView.findViewById(R.id.imageCount);
        imagecountTv.setVisibility(View.GONE);
        videocountTex.setVisibility(View.GONE);

        // A badge is shown only for a count that is non-null and not the string "0". Otherwise it
        // stays hidden.
        if (imagecount != null) {
            if(!imagecount.equals("0")) {
                imagecountTv.setText(imagecount);
                imagecountTv.setVisibility(View.VISIBLE);
            }
        }

        if (videocount != null) {
            if(!videocount.equals("0")) {
                videocountTex.setText(videocount);
                videocountTex.setVisibility(View.VISIBLE);
            }
        }


        // Only the first slide supplies the cover image and title, so the list must not be empty.
        // get(0) throws on an empty list.
        String slideImagePath = articleArrayList.get(0).getImage();


        if (photocount != null && !photocount.equals("")) {
            slideshow_numitems.setText(photocount);
        }

        String title = articleArrayList.get(0).getTitle();
        if (title != null && !title.equals("")) {
            slideshow_title.setText(title);
            if (mTypeface != null) {
                slideshow_title.setTypeface(mTypeface);
            }
        }

        // Both a null and an empty path show the noimage drawable instead of attempting a load.
        if (slideImagePath != null) {
            if (slideImagePath.equals("")) {
                Glide.with(contextWeakReference.get())
                        .load(R.drawable.noimage)
                        .into(slideshow_image);
            } else {
                Glide.with(contextWeakReference.get())
                        .load(slideImagePath)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .centerCrop()
                        .into(slideshow_image);
            }
        } else {
            Glide.with(contextWeakReference.get())
                    .load(R.drawable.noimage)
                    .into(slideshow_image);
        }


        slideshowlayout.setOnClickListener(v -> {
            Intent slideIntent = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
            // ArrayList goes through the Serializable putExtra overload, so every
            // SlideshowArticle_ element must serialize when the intent is sent.
            slideIntent.putExtra("imagesArrayList", articleArrayList);
            slideIntent.putExtra("position", 0);
            startActivity(slideIntent);

        });


        linearContainer.addView(slideshowView);
    }

    private void addtoNextArticle() {
        View nextStoryView = LayoutInflater.from(getActivity()).inflate(R.layout.next_new_list_item, null);

        // With no next article the inflated view is dropped, and linearNextContainer keeps its
        // current visibility.
        if (articleNext != null) {
            TextView newstextView = nextStoryView.findViewById(R.id.newsTextView);
            TextView textView = nextStoryView.findViewById(R.id.next_story_head);

            Typeface font = FontCache.get("fonts/pt_serif_web_regular.ttf", activityWeakReference.get());

            textView.setTypeface(font);

            ImageView newsImage = nextStoryView.findViewById(R.id.newsImage);
            LinearLayout normal_news = nextStoryView.findViewById(R.id.normal_news);


            ImageView videoicon = nextStoryView.findViewById(R.id.videoIcon);
            ImageView imageicon = nextStoryView.findViewById(R.id.imageIcon);

            String slidetitle = articleNext.getTitle();

            if (slidetitle != null && !slidetitle.equals("")) {
                newstextView.setText(slidetitle);
                if (mTypeface != null) {
                    newstextView.setTypeface(mTypeface);
                }
            }


            String articleImage = articleNext.getRelatedArticleThumbnailUrl();

            if (articleImage != null) {
                if (articleImage.equals("")) {
                    Glide.with(contextWeakReference.get())
                            .load(R.drawable.noimage)
                            .into(newsImage);
                } else {
                    Glide.with(contextWeakReference.get())
                            .load(articleImage)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .centerCrop()
                            .into(newsImage);
                }
            } else {
                Glide.with(contextWeakReference.get())
                        .load(R.drawable.noimage)
                        .into(newsImage);
            }

            imageicon.setVisibility(View.GONE);
            videoicon.setVisibility(View.GONE);

            normal_news.setOnClickListener(v -> {

                try {
                    // Advancing the pager works only when the host is
                    // SimilarArticleDetailActivity. A different host throws ClassCastException,
                    // which is caught here. A cleared reference makes the tap do nothing.
                    SimilarArticleDetailActivity imageDetailActivity = (SimilarArticleDetailActivity) activityWeakReference.get();
                    if (imageDetailActivity != null) {
                        int current = imageDetailActivity.getViewpager().getCurrentItem();
                        imageDetailActivity.getViewpager().setCurrentItem(current + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            linearNextContainer.setVisibility(View.VISIBLE);
            linearNextContainer.addView(nextStoryView);
        }
    }


    public static void getTotalHeightofListView(ListView listView) {

        ListAdapter mAdapter = listView.getAdapter();

        int totalHeight = 0;
        // Rows are measured at the list's exact current width with unbounded height. The list must
        // already be measured and must have an adapter, or every row is sized against width 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);

        for (int i = 0; i < mAdapter.getCount(); i++) {

            // A null convertView means every row is inflated afresh just for measuring, and the
            // result is discarded.
            View mView = mAdapter.getView(i, null, listView);

            mView.measure(
                    desiredWidth, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();

            Log.w("HEIGHT" + i, String.valueOf(totalHeight));

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Adds one divider between each pair of rows. Example: three rows of 100px with a 2px
        // divider give 300 + 2*2 = 304.
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));

        listView.setLayoutParams(params);

        listView.requestLayout();

    }


    private void addToLinearTextAdParam(final int i, String campaignCaption, final String hyheperlink) {

        // Only the first "<p>" is stripped, so Html.fromHtml does not open the text with paragraph
        // spacing. Later paragraphs keep theirs. campaignCaption must be non-null, because this
        // runs before the isAdded check.
        campaignCaption = campaignCaption.replaceFirst("<p>", "");

        // Builders that check isAdded() add nothing once the fragment is detached, because
        // getResources() and getActivity() need an attached fragment.
        if (isAdded()) {

            TextViewFixTouchConsume textView = new TextViewFixTouchConsume(activityWeakReference.get());
            if (mTypeface != null) {
                textView.setTypeface(mTypeface);
            }
            textView.setPadding(0, 0, 0, 0);
            textView.setIncludeFontPadding(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 30, 0, 0);
            textView.setLayoutParams(params);

            textView.setId(i);
            textView.setTextColor(Color.BLACK);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(Html.fromHtml(campaignCaption.trim()));
            // The size follows mRatio. With the default of 1 this is 14sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
            textView.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            // This replaces the movement method set above, so LocalLinkMovementMethod is the one
            // that handles link taps.
            textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

            // Returns false so the touch still reaches the movement method. On a link hit it only
            // records the hyperlink and the page's shareUrl in MMApp.
            textView.setOnTouchListener((v, event) -> {

                try {
                    if (textView.getlinkHit()) {
                        MMApp.setHyperlinkString(hyheperlink);
                        MMApp.setHyperlinkRefURL(shareUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });


            // Every added text view is kept in textViewList as well as in the container, so the
            // list must be initialized before this runs.
            textViewList.add(textView);
            linearContainer.addView(textView);
        }
    }

    private void addtoLiteratureView(String caption, String authorets, String price, String thumbnail, String publication) {


        final View literaturview = LayoutInflater.from(getActivity()).inflate(R.layout.literature_details, null);
        TextView title = literaturview.findViewById(R.id.lit_title);
        ImageView imageView = literaturview.findViewById(R.id.lit_image);
        TextView authorTv = literaturview.findViewById(R.id.lit_name);
        TextView litprice = literaturview.findViewById(R.id.lit_price);
        TextView litpublication = literaturview.findViewById(R.id.lit_publication);

        if (mTypeface != null) {
            title.setTypeface(mTypeface);
            authorTv.setTypeface(mTypeface);
            litprice.setTypeface(mTypeface);
            litpublication.setTypeface(mTypeface);
        }
        if (caption != null) {
            // The caption is wrapped in bold tags and parsed as HTML, so any markup in caption is
            // rendered too.
            title.setText(Html.fromHtml("<B>" + caption + "</B>"));
        }

        if (authorets != null) {
            authorTv.setText(authorets);
        }
        if (price != null) {
            litprice.setText(price);
        }
        if (publication != null) {
            litpublication.setText(publication);
        }
        if (thumbnail != null) {
            Picasso.get()
                    .load(thumbnail)
                    .config(Bitmap.Config.RGB_565)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(imageView);

        }
        // Literature details go into literatureRel, not into the main linearContainer.
        literatureRel.addView(literaturview);
    }


    private void addtoLinearImagePromo(String url, String caption) {

        if (isAdded()) {

            Resources res = getResources();
            RelativeLayout linearRel = new RelativeLayout(contextWeakReference.get());
            // The image has a fixed height taken from detail_image_size, and CENTER_CROP fills it.
            LinearLayout.LayoutParams linearparm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) res.getDimension(R.dimen.detail_image_size));
            RelativeLayout.LayoutParams rellayoutparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearRel.setLayoutParams(rellayoutparam);
            int padding = (int) res.getDimension(R.dimen.padding);

            linearRel.setPadding(0, padding, 0, padding);

            LinearLayout linearLayout = new LinearLayout(contextWeakReference.get());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(rellayoutparam);


            final ImageView imageView = new ImageView(contextWeakReference.get());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setTag(url);
            imageView.setOnClickListener(imageonclicklistener);
            int width = 1024;
            int height = 768;

            // ceil(sqrt(1024*768)) = ceil(886.8) = 887. centerInside then scales the image to fit
            // inside an 887x887 box.
            int imageSize = (int) Math.ceil(Math.sqrt(width * height));
            if (url != null) {
                if (!url.equals("")) {
                    Picasso.get()
                            .load(url)
                            .transform(new BitmapTransform(1024, 768))
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .resize(imageSize, imageSize)
                            .centerInside()
                            .into(imageView);
                } else {

                    Picasso.get()
                            .load(R.drawable.noimage)
                            .fit()
                            .into(imageView);
                }
            } else {
                Picasso.get()
                        .load(R.drawable.noimage)
                        .fit()
                        .into(imageView);
            }

            linearLayout.addView(imageView, linearparm);

            // A caption is added only when it is non-empty and mTypeface has been loaded. Without
            // the typeface the caption is silently skipped.
            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams captionrlayoutparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionTV = new TextView(contextWeakReference.get());
                    captionTV.setBackgroundColor(res.getColor(R.color.location_right_color));
                    captionTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionTV.setTypeface(mTypeface, Typeface.ITALIC);
                    captionTV.setTextColor(res.getColor(R.color.text_col));
                    captionTV.setPadding(padding, padding, padding, padding);
                    captionTV.setText(caption);
                    linearLayout.addView(captionTV, captionrlayoutparam);
                }
            }

            linearRel.addView(linearLayout, rellayoutparam);
            linearContainer.addView(linearRel, rellayoutparam);

        }
    }

    private void addtoLinearWebPromo(String url, String weblink, String caption) {

        if (isAdded()) {

            Resources res = getResources();
            RelativeLayout linearRel = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams linearparm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams rellayoutparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearRel.setLayoutParams(rellayoutparam);

            int padding = (int) res.getDimension(R.dimen.padding);

            linearRel.setPadding(0, padding, 0, padding);

            LinearLayout linearLayout = new LinearLayout(contextWeakReference.get());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(rellayoutparam);

            final ImageView imageView = new ImageView(contextWeakReference.get());

            // The height is WRAP_CONTENT, and adjustViewBounds lets the view follow the image's
            // aspect ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setTag(weblink);
            imageView.setOnClickListener(webonclicklistener);

            if (url != null) {
                if (!url.equals("")) {
                    Picasso.get()
                            .load(url)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(imageView);
                } else {

                    Picasso.get()
                            .load(R.drawable.noimage)
                            .into(imageView);
                }
            } else {
                Picasso.get()
                        .load(R.drawable.noimage)
                        .into(imageView);
            }

            linearLayout.addView(imageView, linearparm);

            if (caption != null && !caption.equals("")) {
                if (mTypeface != null) {
                    RelativeLayout.LayoutParams captionrlayoutparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    TextView captionTV = new TextView(contextWeakReference.get());
                    captionTV.setBackgroundColor(res.getColor(R.color.location_right_color));
                    captionTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    captionTV.setTypeface(mTypeface, Typeface.ITALIC);
                    captionTV.setTextColor(res.getColor(R.color.text_col));
                    captionTV.setPadding(padding, padding, padding, padding);
                    captionTV.setText(caption);
                    linearLayout.addView(captionTV, captionrlayoutparam);
                }
            }

            linearRel.addView(linearLayout, rellayoutparam);
            linearContainer.addView(linearRel, rellayoutparam);

        }
    }


}
