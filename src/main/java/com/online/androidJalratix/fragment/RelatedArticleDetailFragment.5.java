package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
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

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.CustomViewPager;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.online.AndroidJalratix.view.TextViewFixTouchConsume;
import com.squareup.picasso.Picasso;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the article body in code inside linearContainer: HTML paragraphs, YouTube tiles, images
 * and a paged related-article block. Body text can be resized with a two-finger pinch.
 */
public class RelatedArticleDetailFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks,
        ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    /**
     * Zoom offset added to the 13 sp base; starting at 1, text opens at 14 sp.
     */
    private float mRatio = 1.0f;
    /**
     * Ratio and finger distance captured at the start of a pinch.
     */
    private float mBaseRatio;
    private int mBaseDist;
    private LinearLayout linearContainer;
    /**
     * Every body paragraph view, resized together on pinch.
     */
    private ArrayList<TextView> textViewList;

    private ProgressBar mProgressBarAds;
    private ObservableScrollView mScrollView;
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private String lang;
    private Typeface mTypeface;
    private ArticleDetail mArticleDetail;
    String shareUrl;


    private void addToLinearTextView(final int count, String text) {
        // Only the first "<p>" is dropped. List items are flattened to a bullet entity and a line
        // break before Html.fromHtml.
        text = text.replaceFirst("<p>", "");
        text = text.replace("<li>", "&#8226;");
        text = text.replace("</li>", "<br>");

        // Nothing is added once the fragment is not attached.
        if (isAdded()) {
            final TextViewFixTouchConsume textViewBody = new TextViewFixTouchConsume(activityWeakReference.get());
            if (mTypeface != null) {
                textViewBody.setTypeface(mTypeface);
            }
            textViewBody.setPadding(0, 0, 0, 0);
            textViewBody.setIncludeFontPadding(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewBody.setLayoutParams(lp);
            // These are raw pixel margins: 30 above the first paragraph and 45 between later ones.
            if (count == 0) {
                lp.setMargins(0, 30, 0, 0);
            } else {
                lp.setMargins(0, 45, 0, 0);
            }
            // The view id is the paragraph index passed in.
            textViewBody.setId(count);
            textViewBody.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
            textViewBody.setText(Html.fromHtml(text.trim()));
            // This uses the same 13 + mRatio formula as pinch zoom, so new paragraphs pick up the
            // current zoom.
            textViewBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRatio);
            textViewBody.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            textViewBody.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            // This only records the article links and share URL in MMApp when a link was hit.
            // Returning false lets the link movement method still handle the touch. Exceptions are
            // printed and swallowed so touch handling goes on.
            textViewBody.setOnTouchListener((v, event) -> {

                try {
                    if (textViewBody.getlinkHit()){
                        MMApp.setHyperlinkString(mArticleDetail.getLinks());
                        MMApp.setHyperlinkRefURL(shareUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });

            // Kept in textViewList so pinch zoom can resize it later.
            textViewList.add(textViewBody);
            linearContainer.addView(textViewBody);
        }
    }

    private void addToLinearYouTube(final int count, final String url, final String imageUrl, final String caption) {
        if (isAdded()) {
            Resources resources = getResources();
            int padding = (int) resources.getDimension(R.dimen.padding);

            final RelativeLayout linearImage = new RelativeLayout(contextWeakReference.get());
            linearImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams layoutParamdefault = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.detail_image_size_youtube));
            linearImage.setLayoutParams(layoutParamdefault);

            linearImage.setPadding(0, 10, 0, 10);

            // Nothing is added when url is null.
            if (url != null) {
                String videoId = getYouTubeVideoId(url);
                final ImageView photoView = new ImageView(contextWeakReference.get());
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // The placeholder is shown first, and Picasso replaces it when an image URL
                // applies. With a null imageUrl only this placeholder remains.
                Glide.with(contextWeakReference.get())
                        .load(R.drawable.noimage)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .into(photoView);

                if (imageUrl != null) {
                    if (!imageUrl.equals("")) {
                        Picasso.get().load(imageUrl)
                                .config(Bitmap.Config.RGB_565)
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage)
                                .into(photoView);
                    } else {
                        // With an empty imageUrl the thumbnail is built from the video id.
                        String path = String.format("http://img.youtube.com/vi/%s/0.jpg", videoId);
                        if (path != null && !path.equals("")) {
                            Picasso.get().load(path).config(Bitmap.Config.RGB_565)
                                    .fit()
                                    .centerCrop()
                                    .placeholder(R.drawable.noimage)
                                    .error(R.drawable.noimage)
                                    .into(photoView);
                        }


                    }
                }


                linearImage.addView(photoView, layoutParamdefault);

                ImageView youtubeIcon = new ImageView(contextWeakReference.get());

                RelativeLayout.LayoutParams layoutParaIcon = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                youtubeIcon.setImageResource(R.drawable.you_tube_icon);
                layoutParaIcon.addRule(RelativeLayout.CENTER_IN_PARENT);
                linearImage.addView(youtubeIcon, layoutParaIcon);

                ImageView bottomLine = new ImageView(contextWeakReference.get());

                // 20 px black bars frame the thumbnail top and bottom.
                RelativeLayout.LayoutParams layoutParaLine = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
                layoutParaLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLine.setBackgroundColor(Color.BLACK);
                linearImage.addView(bottomLine, layoutParaLine);

                ImageView topLine = new ImageView(contextWeakReference.get());
                RelativeLayout.LayoutParams layoutParaLineTop = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
                layoutParaLineTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                topLine.setBackgroundColor(Color.BLACK);
                linearImage.addView(topLine, layoutParaLineTop);

                linearImage.setOnClickListener(view -> {

                    String videoID = getYouTubeVideoId(url);
                    // The first author's name is tracked when there is one; otherwise null is
                    // passed.
                    ArrayList<Authordetail> authordetails = mArticleDetail.getAuthordetails();

                    String zuluTime = Utils.getZulu(mArticleDetail.getLastModified());
                    if (authordetails != null && authordetails.size() > 0) {
                        TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(),
                                mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(),
                                MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), videoID, "youtube",
                                mArticleDetail.getAuthordetails().get(0).getAuthorname(), zuluTime, mArticleDetail.getShareUrl());
                    } else {
                        TrackerEvents.trackViewedArticleVideo(Tracker.instance(), getActivity(),
                                mArticleDetail.getTitle(), MMApp.get().getHomeChannelName(),
                                MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(), videoID, "youtube",
                                null, zuluTime, mArticleDetail.getShareUrl());
                    }

                    // YouTubeActivity receives the id under the "videoId" extra.
                    Intent startYoutubeActivity = new Intent(activityWeakReference.get(), YouTubeActivity.class);
                    startYoutubeActivity.putExtra("videoId", videoID);
                    startActivity(startYoutubeActivity);
                });
                // A caption needs both non-empty text and a loaded typeface. It overlays the
                // bottom of the thumbnail.
                if (caption != null && !caption.equals("") && mTypeface != null) {
                    TextView txtCaption = new TextView(contextWeakReference.get());
                    RelativeLayout.LayoutParams layoutParaCaption = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParaCaption.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    txtCaption.setBackgroundColor(resources.getColor(R.color.black_overlay_youtube));
                    txtCaption.setTypeface(mTypeface);
                    txtCaption.setTextColor(resources.getColor(R.color.white));
                    txtCaption.setPadding(padding, padding, padding, padding);
                    txtCaption.setText(caption);
                    linearImage.addView(txtCaption, layoutParaCaption);
                }
                linearContainer.addView(linearImage);
            }
        }
    }


    private String getYouTubeVideoId(String videoUrl) {
        String videoId = null;
        if (videoUrl != null && videoUrl.length() > 0) {
            videoUrl = videoUrl.trim();
            Uri uri = Uri.parse(videoUrl);
            // A "v" query parameter wins over the path; the regex is only a fallback when it is
            // absent.
            videoId = uri.getQueryParameter("v");
            if (videoId == null)
                videoId = parseYoutubeVideoId(videoUrl);

        }
        return videoId;
    }

    private String parseYoutubeVideoId(String videoUrl) {
        String videoId = null;
        // Only strings that start with "http" after trimming are parsed; anything else gives null.
        if (videoUrl != null && videoUrl.trim().length() > 0 && videoUrl.trim().startsWith("http")) {
            // The leading "^.*" is greedy, so the rightmost marker that still lets the rest match
            // is used. matches() requires the whole string to fit.
            String expression = "^.*((youtu.be" + "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = videoUrl;
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                // Group 7 is the run after the matched marker, up to the first '#', '&' or '?'.
                // The outer alternation is group 1 and its five branches are groups 2 to 6.
                String groupIndex1 = matcher.group(7);
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    videoId = groupIndex1;
                // The optional "v?" in the pattern can swallow the leading "v" of an id, leaving
                // 10 characters, and prefixing "v" restores it. For "youtu.be/vAbCdEfGhIj", group
                // 7 is "AbCdEfGhIj" and the result is "vAbCdEfGhIj". Any length other than 10 or
                // 11 leaves the result null.
                if (groupIndex1 != null && groupIndex1.length() == 10) {
                    groupIndex1 = "v" + groupIndex1;
                    videoId = groupIndex1;
                }
            }
        }
        return videoId;
    }


    private void addToLinearImage(final String url, final String caption) {
        if (isAdded()) {
            Resources resources = getResources();


            final RelativeLayout linearImage = new RelativeLayout(contextWeakReference.get());
            LinearLayout.LayoutParams layoutParaLinear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.detail_image_size));
            RelativeLayout.LayoutParams layoutParamdefault = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParamdefault.setMargins(0, 30, 0, 0);
            linearImage.setLayoutParams(layoutParamdefault);
            int padding = (int) resources.getDimension(R.dimen.padding);
            linearImage.setPadding(0, padding, 0, padding);
            LinearLayout childLinearLayout = new LinearLayout(contextWeakReference.get());
            childLinearLayout.setOrientation(LinearLayout.VERTICAL);
            childLinearLayout.setLayoutParams(layoutParamdefault);
            ImageView photoView = new ImageView(contextWeakReference.get());
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoView.setTag(url);
            photoView.setOnClickListener(onclicklistener);
            // A null or empty url falls back to the noimage drawable with no network load.
            if (url != null) {
                if (!url.equals("")) {
                    Picasso.get().load(url)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .into(photoView);
                } else {
                    Picasso.get().load(R.drawable.noimage).into(photoView);
                }

            } else {

                Picasso.get().load(R.drawable.noimage).into(photoView);
            }


            childLinearLayout.addView(photoView, layoutParaLinear);


            // A caption needs non-empty text and a loaded typeface. It sits below the image in the
            // vertical child layout.
            if (caption != null && !caption.equals("") && mTypeface != null) {
                RelativeLayout.LayoutParams layoutParaCaption = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView txtCaption = new TextView(contextWeakReference.get());
                txtCaption.setBackgroundColor(resources.getColor(R.color.location_right_color));
                txtCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                txtCaption.setTypeface(mTypeface, Typeface.ITALIC);

                txtCaption.setTextColor(resources.getColor(R.color.colorPrimary));
                txtCaption.setPadding(padding, padding, padding, padding);
                txtCaption.setText(caption);
                childLinearLayout.addView(txtCaption, layoutParaCaption);
            }
            linearImage.addView(childLinearLayout, layoutParamdefault);


            linearContainer.addView(linearImage, layoutParamdefault);
        }
    }

    private void addToLinearRelated(ArrayList<RelatedArticle> relatedArticles) {
        if (isAdded()) {
            // Three related articles are shown per page
            int pagesize = 0;

            // Pages hold three articles, rounded up: 7 articles give 3 pages, 6 give 2, and none
            // give 0.
            if (relatedArticles.size() > 0) {
                int val = relatedArticles.size() % 3;

                if (val > 0) {
                    pagesize = (relatedArticles.size() / 3) + 1;
                } else {
                    pagesize = relatedArticles.size() / 3;
                }
            }
            Resources resources = getResources();

            final LinearLayout linearImage = new LinearLayout(contextWeakReference.get());
            linearImage.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParamTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParamdefault = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearImage.setLayoutParams(layoutParamTitle);
            layoutParamdefault.setMargins(0, (int) resources.getDimension(R.dimen.paddingBottom), 0, 0);
            LinearLayout childLinearLayout = new LinearLayout(contextWeakReference.get());
            childLinearLayout.setOrientation(LinearLayout.VERTICAL);
            childLinearLayout.setLayoutParams(layoutParamTitle);
            RelativeLayout relativeLayoutHeader = new RelativeLayout(contextWeakReference.get());
            relativeLayoutHeader.setLayoutParams(layoutParamTitle);

            int sdk = android.os.Build.VERSION.SDK_INT;

            final CustomViewPager viewPager = new CustomViewPager(contextWeakReference.get());

            TextView textHeader = new TextView(contextWeakReference.get());
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                relativeLayoutHeader.setBackgroundDrawable(resources.getDrawable(R.drawable.card_back));
            } else {
                relativeLayoutHeader.setBackground(resources.getDrawable(R.drawable.card_back));
            }

            textHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textHeader.setPadding(30, 6, 0, 6);
            textHeader.setText(resources.getString(R.string.RelatedAr));
            textHeader.setTextColor(resources.getColor(R.color.white));
            textHeader.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", contextWeakReference.get()));
            RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsText.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsText.addRule(RelativeLayout.CENTER_VERTICAL);
            textHeader.setLayoutParams(layoutParamsText);

            // An empty rel_color_code selects the theme color. Otherwise it must be a string
            // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
            String colorCode = rel_color_code;
            if (colorCode.isEmpty()) {
                relativeLayoutHeader.setBackgroundColor(getResources().getColor(R.color.thememalayalam_color));
            } else {
                relativeLayoutHeader.setBackgroundColor(Color.parseColor(colorCode));
            }
            relativeLayoutHeader.addView(textHeader);

            final ImageButton backImg = new ImageButton(contextWeakReference.get());
            final ImageButton forwardImg = new ImageButton(contextWeakReference.get());

            // The arrow buttons are added only when there is more than one page, that is, more
            // than 3 articles.
            if (relatedArticles.size() > 3) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                LinearLayout ll = new LinearLayout(contextWeakReference.get());
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                ll.setLayoutParams(layoutParams);
                ll.setPadding(0, 4, 0, 4);

                LinearLayout.LayoutParams layoutParamsButton = new LinearLayout.LayoutParams(
                        (int) resources.getDimension(R.dimen.buttonHeight), (int) resources.getDimension(R.dimen.buttonHeight));


                backImg.setBackgroundColor(resources.getColor(R.color.transparent));
                backImg.setScaleType(ImageView.ScaleType.CENTER);
                backImg.setImageResource(R.drawable.ic_chevron_left);
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    backImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                } else {
                    backImg.setBackground(getResources().getDrawable(R.drawable.my_ripple));
                }

                backImg.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
                ll.addView(backImg, layoutParamsButton);

                forwardImg.setBackgroundColor(resources.getColor(R.color.transparent));
                forwardImg.setScaleType(ImageView.ScaleType.CENTER);
                forwardImg.setImageResource(R.drawable.ic_chevron_right);
                if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    forwardImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_ripple));
                } else {
                    forwardImg.setBackground(getResources().getDrawable(R.drawable.my_ripple));
                }

                ll.addView(forwardImg, layoutParamsButton);

                forwardImg.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));

                RelativeLayout.LayoutParams layoutParamsLL = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsLL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParamsLL.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ll.setLayoutParams(layoutParamsLL);
                relativeLayoutHeader.addView(ll);
            }
            // The pager opens on page 0, so the back arrow starts dimmed. Alpha is set even when
            // the arrows were never added to the header.
            backImg.setAlpha(0.5f);
            final int finalPagesize = pagesize;
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Empty
                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 is tested first, and the last page is finalPagesize - 1. Arrows
                    // at the ends are only dimmed, not disabled.
                    if (position == 0) {
                        backImg.setAlpha(0.5f);
                        forwardImg.setAlpha(1.0f);
                    } else if (position == finalPagesize - 1) {
                        forwardImg.setAlpha(0.5f);
                        backImg.setAlpha(1.0f);
                    } else {
                        forwardImg.setAlpha(1.0f);
                        backImg.setAlpha(1.0f);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Empty
                }
            });


            childLinearLayout.addView(relativeLayoutHeader, layoutParamTitle);


            // Split the articles into groups of three, one group per page
            List<RelatedArticle> tempList = new ArrayList<RelatedArticle>();
            ArrayList<List<RelatedArticle>> ListOfList = new ArrayList<List<RelatedArticle>>();
            int count = 0;
            // count always equals counter + 1. Every third article closes a page and a trailing
            // partial page is kept below, so 7 articles become pages of 3, 3 and 1, matching
            // pagesize.
            for (int counter = 0; counter < relatedArticles.size(); counter++) {
                tempList.add(relatedArticles.get(counter));

                count++;
                if (count % 3 == 0) {
                    ListOfList.add(tempList);
                    tempList = new ArrayList<RelatedArticle>();
                    continue;
                }

            }
            if (!tempList.isEmpty()) {
                ListOfList.add(tempList);
            }


            LinearLayout.LayoutParams layoutParamViewPager = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.imagegallery_height));
            // Without a typeface no adapter is set and the pager stays empty.
            if (mTypeface != null) {
                CustomPagerAdapter pagerAdapter =
                        new CustomPagerAdapter(activityWeakReference.get(), ListOfList, mTypeface, relatedArticles);
                viewPager.setAdapter(pagerAdapter);
            }
            childLinearLayout.addView(viewPager, layoutParamViewPager);
            if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                linearImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.relative_border));
            } else {
                linearImage.setBackground(getResources().getDrawable(R.drawable.relative_border));
            }
            linearImage.addView(childLinearLayout, layoutParamTitle);
            linearContainer.addView(linearImage, layoutParamdefault);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if ((event.getAction() == -1)) {
            return true;
        }
        int action = event.getAction();
        // Only exactly two pointers pinch. Scrolling is off during the pinch so the scroll view
        // does not move with the gesture; any other pointer count turns it back on.
        if (event.getPointerCount() == 2) {

            // Two-finger pinch scales the body text
            if (mScrollView != null) {
                mScrollView.setScrollingEnabled(false);
            }
            // Masking strips the pointer index bits, so ACTION_POINTER_DOWN matches whichever
            // finger went down second.
            switch (action & MotionEvent.ACTION_MASK) {
                // Distance and ratio are captured when the second finger lands, so later moves
                // scale relative to the pinch start rather than compounding per event.
                case MotionEvent.ACTION_POINTER_DOWN:
                    mBaseDist = getDistance(event);
                    mBaseRatio = mRatio;
                    break;
                default:
                    int delta = getDistance(event) - mBaseDist;
                    // The scale doubles for every 200 px the fingers move apart and halves for
                    // every 200 px closer, relative to the pinch start. A base ratio of 1 and a
                    // delta of 200 give 2, so the text becomes 15 sp.
                    float multi = (float) Math.pow(2, delta / 200f);
                    // This first clamps to 0.1..1024; the cap of 22 below is the one that normally
                    // applies.
                    mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi));

                    // Text size is 13 + mRatio sp, so it stays below 35 sp. At 22 or above, the
                    // views keep their previous size for this event and only the stored ratio is
                    // pinned to 22.
                    if (mRatio < 22) {
                        for (TextView textView : textViewList) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13);
                        }
                    } else {
                        mRatio = 22;

                    }
                    // The ratio is stored in a static slot per language, so it persists beyond
                    // this fragment. "cy" writes the Malayalam slot and any other value writes the
                    // English slot.
                    if (lang.equals("cy")) {
                        MMApp.textSizeMalayalam = mRatio;
                    } else {
                        MMApp.textSizeEnglish = mRatio;
                    }

                    break;
            }
        } else {
            if (mScrollView != null) {
                mScrollView.setScrollingEnabled(true);
            }
        }
        // Every touch event reaching this listener is consumed.
        return true;
    }

    private int getDistance(MotionEvent event) {
        // Components are truncated to int before squaring, and only pointers 0 and 1 are used. For
        // example, dx 30 and dy 40 give 50 px.
        int x = (int) (event.getX(0) - event.getX(1));
        int y = (int) (event.getY(0) - event.getY(1));
        return (int) Math.sqrt(x * x + y * y);
    }

    @Override
    public void onTaboolaAdLoaded() {
        // Hides the ad progress bar once the ad has loaded.
        mProgressBarAds.setVisibility(View.GONE);
    }
}
