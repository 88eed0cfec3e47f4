package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.renvofen.lens.Tracker;
import com.renvofen.lens.tracker.LifecycleHandler;
import com.online.AndroidJalratix.AuthorProfileFragment;
import com.online.AndroidJalratix.CarouselViewerActivity;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.ImageViewerActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SimilarArticleDetailActivity;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.FasttrackSpecification;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.RelatedArticle;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.LPreviewUtilsBase;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.otto.Subscribe;
import com.taboola.android.TaboolaWidget;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class RelatedArticleDetailFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener,
        View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    private ObservableScrollView mScrollView;
    private View action_bar;
    private double finalDepthValue = 0.0;
    private ArrayList<TextView> textViewList;
    private int totalScrollViewHeight;
    private LPreviewUtilsBase mLPreviewUtils;
    private float mMaxHeaderElevation;

    private String channelClicked, imageUrl;
    private String[] AudioArray;
    private ViewGroup mRootView;
    private View mDetailsContainer, mPhotoViewContainer, mHeaderBox, mHeaderShadow, mHeaderBackgroundBox;
    private View mHeaderContentBox;
    private int mHeaderHeightPixels;

    private ImageView mPhotoView;
    private int mPhotoHeightPixels;

    private boolean mHasPhoto;
    private boolean mGapFillShown;
    private int mHeaderTopClearance;
    private float mRatio = 1.0f;

    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private boolean fabShowing = false;
    private TextView infoTextView;

    private boolean isActionBarVisible;
    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap<>();
    private ProgressBar mProgressBarAds;

    String authorname;
    private ArrayList<Carousel> carouselArrayList;
    private FloatingActionMenu fab;
    ArrayList<FasttrackSpecification> fasttrackSpecifications;
    private String lang;
    private AdView mAdView;
    private AdView mAdView2;
    private ArticleDetail mArticleDetail;
    ArrayList<SlideshowArticle_> mSlides;
    private TaboolaWidget mTaboolaView;
    private ArrayList<MorePhoto> morePhotosMain;
    private int position;
    String shareUrl;

    @Override
    public void onTaboolaAdFailed() {
        mProgressBarAds.setVisibility(View.GONE);
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // Depth is the percentage of content that has been in view, measured at the bottom edge of
        // the screen. For example, t = 500, display height 1500 and content height 4000 give 50.0.
        totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
        // Percentage of the content that has been scrolled into view
        double depth = (double) (t + activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight())
                / totalScrollViewHeight * 100.0;
        // Only the deepest point reached is kept. Scrolling back up never lowers it.
        if (finalDepthValue < depth)
            finalDepthValue = depth;
    }

    private void callRelated(int position, ArrayList<RelatedArticle> mArticlerecomm) {
        Intent intent = new Intent(activityWeakReference.get(), SimilarArticleDetailActivity.class);
        intent.putExtra("ChannelClicked", channelClicked);
        intent.putExtra("newsList", mArticlerecomm);
        intent.putExtra("position", position);
        intent.putExtra("refArticleTitle", shareUrl);
        // The current detail screen is finished so the related article replaces it instead of
        // stacking on top of it.
        activityWeakReference.get().finish();
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // There is no break here, so a click on the youtube view falls through and opens the
            // slideshow like the photo does.
            case R.id.youtube:

            case R.id.session_photo:
            case R.id.imageCount:
                if (mSlides != null && mSlides.size() > 0) {
                    Intent i = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    i.putExtra("imagesArrayList", mSlides);
                    // The slideshow always opens on its first slide.
                    i.putExtra("position", 0);
                    startActivity(i);

                }
                break;
            case R.id.info_button:

                if (infoTextView.getVisibility() == View.VISIBLE) {
                    infoTextView.setVisibility(View.GONE);
                } else {

                    infoTextView.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.fabAudio:
                fab.close(true);

                if (getActivity() instanceof SimilarArticleDetailActivity) {
                    ((SimilarArticleDetailActivity) getActivity()).AudioDialog(AudioArray, imageUrl);
                    fab.setVisibility(View.GONE);
                    fabShowing = true;
                }
                break;
            case R.id.authordetaillinear:
                try {
                    ArrayList<Authordetail> authordetails = mArticleDetail.getAuthordetails();

                    // The profile dialog opens only when checkAllAuthorDetails accepts the list. A
                    // null list throws here, and the catch below absorbs it.
                    if(checkAllAuthorDetails(authordetails)) {
                        AuthorProfileFragment authorProfileFragment = new AuthorProfileFragment(getActivity(), authordetails);
                        authorProfileFragment.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.fabeShare:
                if(MMApp.get().isInternetPresent()) {
                    // The share chooser is started only while the hosting activity is still alive.
                    if (getActivity() != null && !getActivity().isFinishing()){
                        openShareDialog(getNewsShare());
                    }
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.fabeComment:
                if(MMApp.get().isInternetPresent()) {
                    doComment(true);
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.infoLinear:
                if(carouselArrayList != null) {
                    // A non-empty carousel takes precedence. A null or empty carousel falls back
                    // to the plain image viewer.
                    if (!carouselArrayList.isEmpty()) {
                        callCarouselViewer();
                    } else {
                        callImageViewer();
                    }
                } else {
                    callImageViewer();
                }
                break;

            case R.id.technicalSpec:
                try {
                    FastTrackTechSpecificationFragment fastTrackTechSpecificationFragment = FastTrackTechSpecificationFragment.newInstance(fasttrackSpecifications);
                    fastTrackTechSpecificationFragment.show(getFragmentManager(), "dialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * This is an Otto subscriber, live once onStart registers the fragment. Every String posted on
     * the bus arrives here, and only this class's own name restores the menu.
     */
    @Subscribe()
    public void getAlertStatus(String isClosed) {
        String value = "RelatedArticleDetailFragment";
        if (isClosed.equals(value)) {
            fab.setVisibility(View.VISIBLE);
            fabShowing = false;
        }

    }

    public void callImageViewer() {

        if (morePhotosMain == null || morePhotosMain.isEmpty()) return;
        Intent intent = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
        intent.putExtra("imagesArrayList", morePhotosMain);
        startActivity(intent);
    }

    public void callCarouselViewer() {

        if (morePhotosMain == null || morePhotosMain.isEmpty()) return;
        Intent intent = new Intent(activityWeakReference.get(), CarouselViewerActivity.class);
        intent.putExtra("imagesArrayList", carouselArrayList);
        startActivity(intent);
    }

    private void openShareDialog(String url) {
        String author = null, curl = null;
        try {
            if (url != null && !url.equals("")) {
                // The share string is expected as "link<>title". Without a second part nothing is
                // shared.
                String[] separated = url.split("<>");

                if (separated.length > 1) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Dots in the title become spaces, e.g. "a.b" becomes "a b".
                    String newsTite = separated[1].replaceAll("\\.", " ");
                    // The subject prefix depends on the language code.
                    if (lang.equals("cy")) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, "RenvoFen: " + newsTite);
                    } else {
                        intent.putExtra(Intent.EXTRA_SUBJECT, "OnJalratix: " + newsTite);
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, newsTite + "\n" + separated[0] + Constants.VIAMANORAMA + "\n" + Constants.MOBILEMANORAMA);
                    intent.setType("text/plain");

                    // Author and share URL are tracked only when at least one author entry exists.
                    // Otherwise both go to the tracker as null.
                    if (mArticleDetail.getAuthordetails().size() > 0) {
                        author = mArticleDetail.getAuthordetails().get(0).getAuthorname();
                        curl = mArticleDetail.getShareUrl();
                        mArticleDetail.getTitle();
                    }
                    TrackerEvents.trackSharedArticle(Tracker.instance(), getActivity(),MMApp.get().getParentChannelName(),MMApp.get().getSubsectionTitlelName(),author,curl,null);


                    startActivity(Intent.createChooser(intent, getResources().getText(
                            R.string.shareto)));
                }
            }
        } catch (ArrayIndexOutOfBoundsException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This returns true only when the list holds at least four entries, the first has a non-null
     * name and the fourth has a non-empty designation. An empty list gives false.
     */
    private Boolean checkAllAuthorDetails(ArrayList<Authordetail> authordetails) {

        boolean authorNameAdd = false, authorDesignationAdd = false;

        if (authordetails.size() > 0) {
            Authordetail authordetail = authordetails.get(0);
            if (authordetail != null && authordetail.getAuthorname() != null) {
                authorNameAdd = true;
            }
        }

        if (authordetails.size() > 1) {
            Authordetail authordetail = authordetails.get(1);
            if (authordetail != null) {
                authordetail.getAuthoremail();
            }
        }
        if (authordetails.size() > 2) {
            Authordetail authordetail = authordetails.get(2);
            if (authordetail != null) {
                authordetail.getAuthormobile();
            }
        }

        if (authordetails.size() > 3) {
            Authordetail authordetail = authordetails.get(3);
            String authorDesignation = authordetail.getAuthordesignation();
            if (authorDesignation != null && !authorDesignation.equals("")) {
                authorDesignationAdd = true;
            }
        }

        if (authorNameAdd != false && authorDesignationAdd != false) {
            return true;
        } else {
            return false;
        }
    }

    private void recomputePhotoAndScrollingMetrics() {

        if (!isAdded() || mPhotoView == null) return;

        // The clearance is the action bar height minus the header's top padding.
        mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            // With a photo, its height follows a 16:9 ratio of its width and is capped at two
            // thirds of the root height, then reduced by 30. For example, width 1080 and root 1920
            // give 607, which stays under the cap of 1280, then 577.
            mPhotoHeightPixels = (int) (mPhotoView.getWidth() / 1.7777777f);
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);

            mPhotoHeightPixels -= 30;
        }

        ViewGroup.LayoutParams lp;
        lp = mPhotoViewContainer.getLayoutParams();
        // setLayoutParams requests a new layout, which fires the global layout listener and brings
        // the code back here. Assigning only on change stops that cycle.
        if (lp.height != mPhotoHeightPixels) {
            lp.height = mPhotoHeightPixels;
            mPhotoViewContainer.setLayoutParams(lp);
        }

        lp = mHeaderBackgroundBox.getLayoutParams();
        if (lp.height != mHeaderHeightPixels) {
            lp.height = mHeaderHeightPixels;
            mHeaderBackgroundBox.setLayoutParams(lp);
        }

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mDetailsContainer.getLayoutParams();
        if (mlp.topMargin != mHeaderHeightPixels + mPhotoHeightPixels) {
            // Content starts below both the header and the photo.
            mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
            mDetailsContainer.setLayoutParams(mlp);
        }

        // This re-applies translations, scales and elevations using the new metrics.
        onScrollChanged(0, 0);

    }

    @Override
    public void onScrollChanged(int deltaX, int deltaY) {


         if (!isAdded()) return;
        try {
            // If the activity has already been collected, nothing is updated. A cast failure is
            // only logged, and the update still continues.
            SimilarArticleDetailActivity s = (SimilarArticleDetailActivity) activityWeakReference.get();
            if (s == null)
                return;
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (fab != null ) {
            // The ±10 thresholds ignore small scroll jitter. The menu hides on one direction, and
            // on the other it reappears only if no audio dialog holds it hidden.
            if (deltaY < -10) {
                fab.setVisibility(View.GONE);
            } else if (deltaY > 10) {
                if (!fab.isShown()) {
                    if (!fabShowing) {
                        fab.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

            int scrollY = mScrollView.getScrollY();

            float newTop = Math.max(mPhotoHeightPixels, scrollY + mHeaderTopClearance);

            mHeaderBox.setTranslationY(mPhotoHeightPixels);

            // The action bar counts as visible once scrollY plus the clearance passes the photo
            // height.
            isActionBarVisible = newTop > mPhotoHeightPixels;

            // The pivot sits at the bottom edge, so scaling stretches the background upward.
            mHeaderBackgroundBox.setPivotY(mHeaderHeightPixels);

            // For example, clearance 100 gives 150. With a header height of 200 the target scale
            // is (150 + 200 + 1) / 200 = 1.755.
            int gapFillClearance = (int) (mHeaderTopClearance * 1.5f);

            // Show or hide the gap fill (the dark bar at the top) as needed
            boolean showGapFill = scrollY > mPhotoHeightPixels - gapFillClearance
                    || !mHasPhoto;

            float gapFillTargetScaleY = 1.0f * (gapFillClearance + mHeaderHeightPixels + 1) / mHeaderHeightPixels;
            if (!mHasPhoto) {
                // When there's no photo, this gap fill is fixed in size (tall enough to cover
                // the header title when it's locked to the top of the screen)
                mHeaderBackgroundBox.setScaleY(gapFillTargetScaleY);
            } else if (mGapFillShown != showGapFill) {
                mHeaderBackgroundBox.animate()
                        .scaleY(showGapFill ? gapFillTargetScaleY : 1)
                        .setInterpolator(new DecelerateInterpolator(2f))
                        .setDuration(250)
                        .start();
            }
            mGapFillShown = showGapFill;

            // Shadows on L+ are handled by elevation;
            // however, mHeaderShadow is used as a scrim on older devices.
            mHeaderShadow.setVisibility(mLPreviewUtils.hasLPreviewAPIs()
                    ? View.GONE
                    : View.VISIBLE);

            // With zero clearance the progress range below would have zero width.
            if (mHeaderTopClearance != 0) {
                // Progress runs from 0 to 1 while scrollY moves from photo height minus twice the
                // clearance to photo height minus the clearance. For example, photo 577 and
                // clearance 100 give a range of 377 to 477.
                float headerFillProgress = Math.min(Math.max(getProgress(scrollY,
                        mPhotoHeightPixels - mHeaderTopClearance * 2,
                        mPhotoHeightPixels - mHeaderTopClearance), 0), 1);
                // Elevate the "Info" header when content scrolls up to it (and show the drop shadow)
                mLPreviewUtils.setViewElevation(mHeaderBackgroundBox, headerFillProgress * mMaxHeaderElevation);
                // The content box always sits 0.1 above the background box, so it stays drawn on
                // top of it.
                mLPreviewUtils.setViewElevation(mHeaderContentBox,
                        headerFillProgress * mMaxHeaderElevation + 0.1f);

                if (!mLPreviewUtils.hasLPreviewAPIs()) {
                    // On older devices, this looks better than lerping the shadow's alpha
                    mHeaderShadow.setAlpha(headerFillProgress);
                }
            }

            // Move background photo (parallax effect)
            mPhotoViewContainer.setTranslationY(scrollY * 0.5f);


    }

    @Override
    public void onScrollBottomReached() {
        // The Taboola view loads once per position. The key is stored before loading, so repeated
        // bottom-reached events do not load it again.
        if(!nativeTaboolaPositions.containsKey(position)) {
            nativeTaboolaPositions.put(position, false);
            mProgressBarAds.setVisibility(View.VISIBLE);
            loadTaboolaView(mTaboolaView, position, nativeTaboolaPositions, shareUrl);
        }
    }

    private void setActionBarTranparentColor() {

        if (!isActionBarVisible) {
            action_bar.setVisibility(View.GONE);
        } else {
            action_bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTouch(boolean touched) {
        // Ads are paused while a touch is in progress and resumed on release.
        if (touched) {
            if (mAdView != null)
                mAdView.pause();
            if (mAdView2 != null)
                mAdView2.pause();
        } else {
            if (mAdView != null)
                mAdView.resume();
            if (mAdView2 != null)
                mAdView2.resume();
        }

    }

    private void setupCustomScrolling(View rootView) {
        mScrollView = (ObservableScrollView) rootView.findViewById(R.id.scroll_view);
        // The same object registers under both interfaces, so it receives both the scroll
        // callbacks and the scroll-listener events.
        mScrollView.addCallbacks((ObservableScrollView.Callbacks) this);
        mScrollView.addCallbacks((ObservableScrollView.ScrollListener) this);
        ViewTreeObserver vto = mScrollView.getViewTreeObserver();
        //noinspection ConstantConditions
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
        if (isSetGlobalListner)
            recomputePhotoAndScrollingMetrics();
        else
            removePhotoAndTitle();
    };
    @Override
    public void onStart() {
        MMApp.getBus().register(this);
        super.onStart();
    }
    private long startTime;

    @Override
    public void onResume() {
        super.onResume();
        // The start time resets only when returning from background while this page is the visible
        // one.
        if (LifecycleHandler.isFromBackground && getUserVisibleHint())
            startTime = System.currentTimeMillis();
        mRatio=MMApp.get().getTextSize(lang);
        // Unit 2 is scaled pixels, so a ratio of 3 gives 16sp.
        for(TextView textView:textViewList)
            textView.setTextSize(2, mRatio+13);


    }

}
