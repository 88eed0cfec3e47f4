package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.AuthorProfileFragment;
import com.online.AndroidJalratix.CarouselViewerActivity;
import com.online.AndroidJalratix.ImageViewerActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.NotificationHubArticleViewpagerActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.FasttrackSpecification;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.view.LPreviewUtilsBase;
import com.online.AndroidJalratix.view.ObservableScrollView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Article detail page with a collapsing photo header. It records the deepest scroll position,
 * pauses ads while touched and shows or hides the action menu by scroll direction.
 */
public class DetailNewsFragment
        extends BaseDetailFragment
        implements ObservableScrollView.Callbacks,
        ObservableScrollView.ScrollListener,
        View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {


    private ImageView mPhotoView;
    private ObservableScrollView mScrollView;
    private TextView infoTextView;
    private int mPhotoHeightPixels;
    private int mHeaderHeightPixels;
    private boolean mHasPhoto;
    private View mHeaderBox;
    private View mDetailsContainer;
    private View mPhotoViewContainer;
    private View mHeaderContentBox;
    private View mHeaderBackgroundBox;
    private View mHeaderShadow;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    /**
     * Last gap-fill state, kept so the scale animation runs only when the state changes.
     */
    private boolean mGapFillShown;
    private int mHeaderTopClearance;
    private ViewGroup mRootView;
    private float mMaxHeaderElevation;
    private LPreviewUtilsBase mLPreviewUtils;
    private boolean isActionBarVisible;
    private ProgressBar progressBar;
    /**
     * Set once the audio dialog is opened, so scrolling down does not bring the menu back.
     */
    private boolean fabShowing = false;
    private FloatingActionMenu fab;
    private String[] AudioArray;
    private String channelClicked;
    private ArrayList<MorePhoto> morePhotosMain;
    private ArrayList<Carousel> carouselArrayList;
    private String imageUrl;
    /**
     * Highest read depth reached, as a percentage; it only grows.
     */
    private double finalDepthValue = 0.0d;
    RelativeLayout linearAuthorDate;
    private ArticleDetail mArticleDetail;
    private ProgressBar mProgressBarAds;
    private AdView mAdView;
    private AdView mAdView2;
    ArrayList<SlideshowArticle_> mSlides;
    Boolean isYoutubeMainVideo;
    String videoid;
    private String akamaiVideoUrl;
    private int totalScrollViewHeight;
    ArrayList<FasttrackSpecification> fasttrackSpecifications;
    String shareUrl;


    @Override
    public void onTaboolaAdFailed() {
        mProgressBarAds.setVisibility(View.GONE);

    }


    @Override
    public void onScroll(int l, int y, int oldl, int oldy) {
        // Read depth as a percentage of the content height reached by the bottom of the screen.
        // With y 1000, a 1920 display and 5840 of content: 2920 / 5840 × 100 = 50.
        totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
        int actual = y + activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight();
        double divide = (double) actual / (double) totalScrollViewHeight;
        double multiply = divide * 100;
        // Keeps only the deepest point reached; scrolling back up never lowers it.
        if (finalDepthValue < multiply) {
            finalDepthValue = multiply;
        }
    }

    /**
     * Pauses the ads while touched and resumes them on release.
     *
     * @param isTouched - true for touched and false for released
     */
    @Override
    public void onTouch(boolean isTouched) {
        if (isTouched) {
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
    public void ooncolorReceived(String color) {
        // Forces the view to redraw after the color arrives.
        getActivity().getWindow().getDecorView().findViewById(R.id.linearLayout2).invalidate();
    }

    private void callRelated(int position, ArrayList<RelatedArticle> relatedArticles) {
        Intent i = new Intent(activityWeakReference.get(), SimilarArticleDetailActivity.class);
        i.putExtra("ChannelClicked", channelClicked);
        i.putExtra("newsList", relatedArticles);
        i.putExtra("position", position);
        i.putExtra("refArticleTitle", shareUrl);
        startActivity(i);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.youtube:
                if (isYoutubeMainVideo) {
                    Intent intent = new Intent(contextWeakReference.get(), YouTubeActivity.class);
                    intent.putExtra("videoId", getYouTubeVideoId(videoid));
                    startActivity(intent);
                }
                break;
            case R.id.imageTag:
                if (akamaiVideoUrl != null) {
                    loadModifiedUrl(akamaiVideoUrl,progressBar,getActivity());

                }
                break;
            case R.id.session_photo:
                // The slideshow always opens at its first slide and only when slides exist.
                if (mSlides != null && mSlides.size() > 0) {
                    Intent i = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    i.putExtra("imagesArrayList", mSlides);
                    i.putExtra("position", 0);
                    startActivity(i);

                }
                break;
            case R.id.imageCount:
            case R.id.infoLinear:

                if (mSlides != null && mSlides.size() > 0) {
                    Intent i = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    i.putExtra("imagesArrayList", mSlides);
                    i.putExtra("position", 0);
                    startActivity(i);
                }
                break;
            case R.id.retry:
                loadPage();
                break;
            case R.id.technicalSpec :
                FastTrackTechSpecificationFragment.newInstance(fasttrackSpecifications).show(getFragmentManager(), "dialog");
                break;
            case R.id.authordetaillinear:

                // Any exception while reading author details skips the profile dialog instead of
                // failing the click.
                try {

                    if (mArticleDetail.getAuthordetails()

                            != null) {
                        ArrayList<Authordetail> authordetail = mArticleDetail.getAuthordetails();

                        // An empty list gives false, so no dialog is shown.
                        boolean allAuthors = checkAllAuthorDetails(authordetail);
                        if (allAuthors)
                            new AuthorProfileFragment(getActivity(), authordetail).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.info_button:
                if (infoTextView.getVisibility() == View.VISIBLE) {
                    infoTextView.setVisibility(View.GONE);

                } else infoTextView.setVisibility(View.VISIBLE);
                break;
            case R.id.fabeShare:
                // Share and comment need a connection; otherwise only a toast is shown.
                if (MMApp.get().isInternetPresent())
                    openShareDialog(getNewsShare());
                else
                    Toast.makeText(contextWeakReference.get(),
                            getActivity().getResources().getString(R.string.no_data),
                            Toast.LENGTH_SHORT).show();

                break;
            case R.id.fabeComment:

                if (MMApp.get().isInternetPresent()) {
                    doComment();
                } else {
                    Toast.makeText(contextWeakReference.get(),
                            getActivity().getResources().getString(R.string.no_data),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fabAudio:
                fab.close(true);
                // Only the two known host activities can open the audio dialog. For any other host
                // the menu just closes.
                if (getActivity() instanceof ArticleDetailViewPagerActivity) {
                    ((ArticleDetailViewPagerActivity) getActivity()).AudioDialog(AudioArray, imageUrl);
                    fab.setVisibility(View.GONE);
                    // Keeps onScrollChanged from making the menu visible again.
                    fabShowing = true;
                } else if (getActivity() instanceof NotificationHubArticleViewpagerActivity) {
                    ((NotificationHubArticleViewpagerActivity) getActivity()).AudioDialog(AudioArray, imageUrl);
                    fab.setVisibility(View.GONE);
                    fabShowing = true;
                }
                break;
        }

    }

    /**
     * The author profile is shown only when the first entry has a name and the
     * fourth entry has a non-empty designation.
     */
    private Boolean checkAllAuthorDetails(ArrayList<Authordetail> detail) {
        Authordetail authordetail;
        String name, designation;
        boolean nonullvalue = true, checkSpecialCase = false, hasDesignation = false;
        if (detail.size() > 0) {
            authordetail = detail.get(0);
            if (authordetail != null)
                name = authordetail.getAuthorname();
            else
                name = null;

            if (name != null)
                checkSpecialCase = true;


        }
        if (detail.size() > 1) {
            authordetail = detail.get(1);
            if (authordetail != null) {
                authordetail.getAuthoremail();
            }


        }
        if (detail.size() > 2) {
            authordetail = detail.get(2);
            if (authordetail != null) {
                authordetail.getAuthormobile();
            }
        }
        if (detail.size() > 3) {
            designation = detail.get(3).getAuthordesignation();
            if (designation != null && !designation.equals(""))
                hasDesignation = true;
        }


        if (!checkSpecialCase || !hasDesignation)
            nonullvalue = false;
        return nonullvalue;


    }

    public void callImageViewer() {
        if (morePhotosMain != null && !morePhotosMain.isEmpty()) {
            Intent i = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
            i.putExtra("imagesArrayList", morePhotosMain);
            startActivity(i);

        }

    }

    public void callCarouselViewer() {
        if (morePhotosMain != null && !morePhotosMain.isEmpty()) {
            Intent i = new Intent(activityWeakReference.get(), CarouselViewerActivity.class);
            i.putExtra("imagesArrayList", carouselArrayList);
            startActivity(i);

        }

    }


    private void recomputePhotoAndScrollingMetrics() {

        if (isAdded() && mPhotoView != null) {
            mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
        } else return;

        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        // Without a photo, the photo area only reserves the space under the action bar.
        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            // 16:9 height minus 30 px, capped at two thirds of the root height. Width 1080 gives
            // 607; with a root of 1800 the cap is 1200, so the result is 577.
            mPhotoHeightPixels = (int) (mPhotoView.getWidth() / 1.7777777f);
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
            mPhotoHeightPixels = mPhotoHeightPixels - 30;
        }

        ViewGroup.LayoutParams lp;
        lp = mPhotoViewContainer.getLayoutParams();
        // Layout params are reassigned only on change, since setLayoutParams requests a new layout
        // pass.
        if (lp.height != mPhotoHeightPixels) {
            lp.height = mPhotoHeightPixels;
            mPhotoViewContainer.setLayoutParams(lp);
        }

        lp = mHeaderBackgroundBox.getLayoutParams();
        if (lp.height != mHeaderHeightPixels) {
            lp.height = mHeaderHeightPixels;
            mHeaderBackgroundBox.setLayoutParams(lp);
        }

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                mDetailsContainer.getLayoutParams();
        // Content starts below both the header and the photo area.
        if (mlp.topMargin != mHeaderHeightPixels + mPhotoHeightPixels) {
            mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
            mDetailsContainer.setLayoutParams(mlp);
        }

        // Deltas of 0 reapply the header position, gap fill and elevation without changing the
        // menu's visibility.
        onScrollChanged(0, 0); // trigger scroll handling
    }

    private void removePhotoAndTitle() {
        if (mPhotoView != null) {

            mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();

        } else return;

        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        mPhotoHeightPixels = mHeaderTopClearance;
        // The heights are computed and then forced to 0 below. The fields keep the computed
        // values, so onScrollChanged still works with them.
        if (mHasPhoto) {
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

        onScrollChanged(0, 0); // trigger scroll handling

        // Hidden after scroll handling has run on the collapsed layout.
        mHeaderBox.setVisibility(View.GONE);
        linearAuthorDate.setVisibility(View.GONE);
    }

    private void removePhoto() {
        if (mPhotoView != null) {

            mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();

        } else return;

        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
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
        lp.height = 0;
        mPhotoViewContainer.setLayoutParams(lp);

        lp = mHeaderBackgroundBox.getLayoutParams();
        if (lp.height != mHeaderHeightPixels) {
            lp.height = mHeaderHeightPixels;
            mHeaderBackgroundBox.setLayoutParams(lp);
        }
        mHeaderBackgroundBox.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                mDetailsContainer.getLayoutParams();

        // The photo area collapses to 0, and content starts directly under the header box.
        mlp.topMargin = mHeaderBox.getHeight();
        mDetailsContainer.setLayoutParams(mlp);

        onScrollChanged(0, 0); // trigger scroll handling
    }


    @Override
    public void onScrollChanged(int deltaX, int deltaY) {
        if (isAdded()) {
            try {
                // Returns early only when the activity reference has been cleared. If the activity
                // is neither host type, both casts fail, the second failure is swallowed, and
                // scroll handling still runs.
                ArticleDetailViewPagerActivity articleDetailViewPagerActivity =
                        (ArticleDetailViewPagerActivity) activityWeakReference.get();

                if (articleDetailViewPagerActivity == null) {
                    return;
                }
            } catch (ClassCastException e) {
                try {

                    NotificationHubArticleViewpagerActivity notificationHubArticleViewpagerActivity =
                            (NotificationHubArticleViewpagerActivity) activityWeakReference.get();

                    if (notificationHubArticleViewpagerActivity == null) {
                        return;
                    }
                } catch (Exception e1) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (fab != null) {
                // Movements within ±10 px leave the menu as it is. It is not shown again while
                // fabShowing is set.
                if (deltaY < -10) {
                    if (fab.isShown()) {
                        fab.setVisibility(View.GONE);
                    }
                } else if ((deltaY > 10) && (!fab.isShown() && !fabShowing)) {
                    fab.setVisibility(View.VISIBLE);
                }
            }
            int scrollY = mScrollView.getScrollY();

            // The header box always sits at the photo height; newTop only decides
            // isActionBarVisible. With a photo height of 577 and a clearance of 100, it turns true
            // once scrollY passes 477.
            float newTop = Math.max(mPhotoHeightPixels, scrollY + mHeaderTopClearance);
            mHeaderBox.setTranslationY(mPhotoHeightPixels);
            isActionBarVisible = newTop > mPhotoHeightPixels;

            // Pivoting on the bottom edge makes the scaled background grow upward, away from the
            // content below it.
            mHeaderBackgroundBox.setPivotY(mHeaderHeightPixels);

            // The gap fill appears this far before the header reaches the top. With a clearance of
            // 100, the distance is 150, so with a 577 photo it shows once scrollY exceeds 427.
            // Without a photo it is always shown.
            int gapFillDistance = (int) (mHeaderTopClearance * 1.5f);
            boolean showGapFill = (mHasPhoto && scrollY > (mPhotoHeightPixels - gapFillDistance))
                    || !mHasPhoto;

            float gapFillScale = 1f;
            if (showGapFill) {
                // The scale stretches the background to cover the gap. With gapFillDistance 150
                // and a header 200 high, the scale is 1 + 151 / 200 = 1.755.
                gapFillScale = 1f + ((float) (gapFillDistance + 1)) / mHeaderHeightPixels;
            }

            // Without a photo the scale is set directly. With a photo it is animated only when the
            // shown state flips, so scrolling does not restart the animation on every event.
            if (!mHasPhoto) {
                mHeaderBackgroundBox.setScaleY(gapFillScale);
            } else if (mGapFillShown != showGapFill) {
                mHeaderBackgroundBox.animate()
                        .scaleY(gapFillScale)
                        .setInterpolator(new DecelerateInterpolator(2f))
                        .setDuration(250)
                        .start();
            }

            mGapFillShown = showGapFill;
            mHeaderShadow.setVisibility(mLPreviewUtils.hasLPreviewAPIs()
                    ? View.GONE : View.VISIBLE);

            // Skipped when the clearance is 0, because both ends of the progress range would then
            // equal the photo height.
            if (mHeaderTopClearance != 0) {
                float fraction = getProgress(scrollY,
                        mPhotoHeightPixels - mHeaderTopClearance * 2,
                        mPhotoHeightPixels - mHeaderTopClearance);
                // Clamped to 0..1 so the elevation stays between 0 and mMaxHeaderElevation and the
                // shadow alpha stays valid.
                fraction = Math.min(Math.max(fraction, 0f), 1f);
                mLPreviewUtils.setViewElevation(mHeaderBackgroundBox, mMaxHeaderElevation * fraction);
                // The content box stays 0.1 above the background so it is always drawn over it.
                mLPreviewUtils.setViewElevation(mHeaderContentBox, mMaxHeaderElevation * fraction + 0.1f);
                if (!mLPreviewUtils.hasLPreviewAPIs()) {
                    mHeaderShadow.setAlpha(fraction);
                }
            }
            // Parallax: the photo moves at half the scroll speed.
            mPhotoViewContainer.setTranslationY(scrollY * 0.5f);
        }

    }


}
