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
import com.renvofen.lens.Tracker;
import com.renvofen.lens.tracker.LifecycleHandler;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.AuthorProfileFragment;
import com.online.AndroidJalratix.CarouselViewerActivity;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.ImageViewerActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.NotificationHubArticleViewpagerActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SlideShowViewerActivity;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.FasttrackSpecification;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.LPreviewUtilsBase;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.otto.Subscribe;
import com.taboola.android.TaboolaWidget;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SingleDetailNewsFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    private String[] AudioArray;
    private View action_bar;
    private WeakReference<Activity> activityWeakReference;
    String authorname;
    private ArrayList<Carousel> carouselArrayList;
    private WeakReference<Context> contextWeakReference;
    private String imageUrl;
    private TextView infoTextView;
    private View mDetailsContainer;
    private View mHeaderBackgroundBox;
    private View mHeaderContentBox;
    private int mHeaderTopClearance;
    private LPreviewUtilsBase mLPreviewUtils;
    private ImageView mPhotoView;
    private View mPhotoViewContainer;
    private ViewGroup mRootView;
    private ObservableScrollView mScrollView;
    private TaboolaWidget mTaboolaView;
    private int position;
    private long startTime;

    private float mMaxHeaderElevation;
    private View mHeaderShadow;
    private boolean mGapFillShown;
    private ArticleDetail mArticleDetail;
    ArrayList<SlideshowArticle_> mSlides;
    private int mPhotoHeightPixels;
    private int mHeaderHeightPixels;
    private boolean isActionBarVisible;
    private View mHeaderBox;
    private boolean mHasPhoto;
    /**
     * FastTrack Tech Specification
     **/
    ArrayList<FasttrackSpecification> fasttrackSpecifications;

    private ArrayList<MorePhoto> morePhotosMain;
    private FloatingActionMenu fab;
    private TextToSpeechFragment audioFragment;

    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap<>();
    /**
     * Called when the view hierarchy has been laid out; recomputes the header and photo
     * metrics, or removes the photo and title.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
        // The flag decides whether a layout pass sizes the photo and header or removes them.
        if (isSetGlobalListner) {
            recomputePhotoAndScrollingMetrics();
        } else {
            removePhotoAndTitle();
        }
    };
    private ProgressBar mProgressBarAds;
    ViewTreeObserver vto;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageCount:
                // The slideshow opens only when there are slides, starting from the first one.
                if (mSlides != null && mSlides.size() > 0) {
                    Intent slideShow = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    slideShow.putExtra("imagesArrayList", mSlides);
                    slideShow.putExtra("position", 0);
                    startActivity(slideShow);
                }
                break;

            case R.id.session_photo:
                if (mSlides != null && mSlides.size() > 0) {
                    Intent slideShow = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    slideShow.putExtra("imagesArrayList", mSlides);
                    slideShow.putExtra("position", 0);
                    startActivity(slideShow);
                }
                break;
            case R.id.youtube:
                if (mSlides != null && mSlides.size() > 0) {
                    Intent slideShow = new Intent(activityWeakReference.get(), SlideShowViewerActivity.class);
                    slideShow.putExtra("imagesArrayList", mSlides);
                    slideShow.putExtra("position", 0);
                    startActivity(slideShow);
                }
                break;
            case R.id.info_button:
                // Each tap toggles the info text between visible and gone.
                if (infoTextView.getVisibility() == View.VISIBLE) {
                    infoTextView.setVisibility(View.GONE);
                } else {
                    infoTextView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fabAudio:
                // A new audio dialog opens only when none is showing. The menu is hidden until the
                // bus message below restores it.
                if (audioFragment == null || audioFragment.getDialog() == null || !audioFragment.getDialog().isShowing()) {
                    fab.close(true);
                    fab.setVisibility(View.GONE);
                    audioFragment = TextToSpeechFragment.newInstance(AudioArray,imageUrl,"SingleDetailNewsFragment");
                    audioFragment.show(activityWeakReference.get().getFragmentManager(), "");
                    fabShowing=true;
                }

                break;
            case R.id.fabeShare:
                // Sharing needs a connection; without one, a toast is shown instead.
                if (MMApp.get().isInternetPresent()) {
                    String desc = getNewsShare();
                    openShareDialog(desc);
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fabeComment:
                // Commenting needs a connection; without one, a toast is shown instead.
                if (MMApp.get().isInternetPresent()) {
                    doComment();
                } else {
                    Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.authordetaillinear:
                try {
                    ArrayList<Authordetail> authordetails = mArticleDetail.getAuthordetails();
                    if (authordetails != null) {
                        Boolean status = checkAllAuthorDetails(authordetails);
                        if (status) {
                            // The profile opens only when checkAllAuthorDetails passes; errors
                            // reading the authors are caught and printed.
                            AuthorProfileFragment dlg = new AuthorProfileFragment(getActivity(), authordetails);
                            dlg.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.technicalSpec:
                FastTrackTechSpecificationFragment.newInstance(fasttrackSpecifications).show(getFragmentManager(), "dialog");
                break;
            case R.id.infoLinear:
                // A non-empty carousel list opens the carousel viewer; a null or empty one falls
                // back to the image viewer.
                if (carouselArrayList != null) {
                    if (!carouselArrayList.isEmpty()) {
                        callCarouselViewer();
                    } else {
                        callImageViewer();
                    }
                } else {
                    callImageViewer();
                }
                break;
        }
    }

    @Subscribe
    public void getAlertStatus(String message) {
            String activity = message;
            // Only the tag that this fragment passes to TextToSpeechFragment.newInstance restores
            // the menu and clears fabShowing.
            if (activity.equals("SingleDetailNewsFragment")) {
                fab.setVisibility(View.VISIBLE);
                fabShowing=false;
            }

    }

    String shareUrl;
    private String fromEditorsPick;
    private boolean fabShowing=false;
    private String lang;

    private void openShareDialog(String filePath) {
        try {
            if (filePath != null && !filePath.equals("")) {
                // The share text must split on "<>" into at least two parts. Part 1 becomes the
                // subject with its dots replaced by spaces, and part 0 follows it on the next
                // line. For example, "x<>a.b" gives the subject "a b". Otherwise nothing is
                // shared.
                String[] split = filePath.split("<>");
                if (split.length > 1) {
                    String s = split[1];
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    String trim = s.replaceAll("\\.", " ");
                    // The subject prefix depends on the language code; "cy" picks the first one.
                    if(lang.equals("cy")){
                        intent.putExtra(Intent.EXTRA_SUBJECT, "RenvoFen: " + trim);
                    }
                    else {
                        intent.putExtra(Intent.EXTRA_SUBJECT, "OnJalratix: " + trim);
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, trim + '\n' + split[0] + Constants.VIAMANORAMA + '\n' + Constants.MOBILEMANORAMA);
                    intent.setType("text/plain");

                    String AuthorName = null, url = null, Title = null;
                    // Author, link and title are reported only when the article has at least one
                    // author, otherwise they stay null.
                    if (mArticleDetail.getAuthordetails().size() > 0) {
                        AuthorName = mArticleDetail.getAuthordetails().get(0).getAuthorname();
                        url = mArticleDetail.getShareUrl();
                        Title = mArticleDetail.getTitle();

                    }
                    // Articles opened from editor's pick report that channel with "Nil" as parent;
                    // all others report the home and parent channel names.
                    if (fromEditorsPick != null) {
                        TrackerEvents.trackSharedArticle(Tracker.instance(), getActivity(), fromEditorsPick, "Nil", AuthorName, url, Title);
                    } else
                        TrackerEvents.trackSharedArticle(Tracker.instance(), getActivity(), MMApp.get().getHomeChannelName(), MMApp.get().getParentChannelName(), AuthorName, url, Title);


                    startActivity(Intent.createChooser(intent, getResources().getText(R.string.shareto)));
                }
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when there are at least four entries, the first has a non-null name and
     * the fourth has a non-empty designation.
     */
    private Boolean checkAllAuthorDetails(ArrayList<Authordetail> authordetails) {
        Authordetail firstAuth, secondAuth, thirdAuth, fifthAuth;
        String authorName;
        String designatioN;
        boolean nameCheck = false;
        boolean designationCheck = false;
        if (authordetails.size() > 0) {
            firstAuth = authordetails.get(0);
            if (firstAuth != null) {
                authorName = firstAuth.getAuthorname();
                if ((authorName != null))
                    nameCheck = true;
            }

        }
        if (authordetails.size() > 1) {
            secondAuth = authordetails.get(1);
            if (secondAuth != null) {
                secondAuth.getAuthoremail();
            }
        }
        if (authordetails.size() > 2) {
            thirdAuth = authordetails.get(2);
            if (thirdAuth != null) {
                thirdAuth.getAuthormobile();
            }
        }
        if (authordetails.size() > 3) {
            fifthAuth = authordetails.get(3);
            designatioN = fifthAuth.getAuthordesignation();
            if (designatioN != null && !designatioN.equals(""))
                designationCheck = true;
        }

        return nameCheck && designationCheck;
    }

    /**
     * Opens Image viewer
     */
    public void callImageViewer() {

        // The image viewer opens only when there are extra photos.
        if (morePhotosMain != null && !morePhotosMain.isEmpty()) {

            Intent slideShow = new Intent(activityWeakReference.get(), ImageViewerActivity.class);
            slideShow.putExtra("imagesArrayList", morePhotosMain);
            startActivity(slideShow);
        }
    }

    /**
     * Opens Carousel viewer
     */
    public void callCarouselViewer() {

        if (morePhotosMain != null && !morePhotosMain.isEmpty()) {

            Intent slideShow = new Intent(activityWeakReference.get(), CarouselViewerActivity.class);
            slideShow.putExtra("imagesArrayList", carouselArrayList);
            startActivity(slideShow);
        }
    }

    /**
     * Shows the action bar only once the header has scrolled past the photo
     */
    private void setActionBarTranparentColor() {
        if (!isActionBarVisible) {
            action_bar.setVisibility(View.GONE);

        } else {
            action_bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks for required condition and takes action to show/hide header and title
     */
    private void recomputePhotoAndScrollingMetrics() {
        // Layout can arrive after the fragment is detached or before the photo view exists, and
        // both cases are skipped.
        if (!isAdded()) {
            return;
        }

        if (mPhotoView == null) {
            return;
        }

        // The clearance is the action bar height minus the header content's own top padding. It is
        // the line the header locks to while scrolling.
        mHeaderTopClearance = calculateActionBarSize(contextWeakReference.get()) - mHeaderContentBox.getPaddingTop();
        mHeaderHeightPixels = mHeaderContentBox.getHeight();

        mPhotoHeightPixels = mHeaderTopClearance;
        if (mHasPhoto) {
            // The photo keeps a 16:9 ratio from its width, is capped at two thirds of the root
            // height, then loses 30 pixels. For example, width 1080 gives 607; with a root height
            // of 1920 the cap is 1280, so 607 stays and the result is 577.
            mPhotoHeightPixels = (int) (mPhotoView.getWidth() / (16f / 9f));
            mPhotoHeightPixels = Math.min(mPhotoHeightPixels, mRootView.getHeight() * 2 / 3);
            mPhotoHeightPixels = mPhotoHeightPixels - 30;
        }

        ViewGroup.LayoutParams lp = mPhotoViewContainer.getLayoutParams();
        if (lp.height != mPhotoHeightPixels) {
            lp.height = mPhotoHeightPixels;
            mPhotoViewContainer.setLayoutParams(lp);

        }
        ViewGroup.LayoutParams lpHeader = mHeaderBackgroundBox.getLayoutParams();
        if (lpHeader.height != mHeaderHeightPixels) {
            lpHeader.height = mHeaderHeightPixels;
            mHeaderBackgroundBox.setLayoutParams(lpHeader);
        }

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                mDetailsContainer.getLayoutParams();
        // The details start below both the header and the photo, so the top margin is their sum.
        // With a header of 200 and a photo of 577, the margin is 777.
        if (mlp.topMargin != (mHeaderHeightPixels + mPhotoHeightPixels)) {
            mlp.topMargin = mHeaderHeightPixels + mPhotoHeightPixels;
            mDetailsContainer.setLayoutParams(mlp);
        }
        // This reapplies the scroll-driven positions with the new metrics. A delta of 0 never
        // changes the floating menu, because only moves beyond ±10 do.
        onScrollChanged(0, 0); // trigger scroll handling
    }

    /**
     * Shows or hides the floating menu on scroll, positions the header, scales the header
     * background and sets the header elevation by the scroll position.
     * @param deltaX horizontal scroll change
     * @param deltaY vertical scroll change
     */
    @Override
    public void onScrollChanged(int deltaX, int deltaY) {
        if (!isAdded())
            return;

        // Scroll handling stops once the host activity is gone. The host may be either viewer
        // activity, so a failed cast retries with the other one. If both casts fail, handling
        // continues.
        try { // clears null value crash
            ArticleDetailViewPagerActivity articleDetailViewPagerActivity =(ArticleDetailViewPagerActivity) activityWeakReference.get();
            if (articleDetailViewPagerActivity == null) {
                return;
            }
        } catch (ClassCastException e) {
            try {
                NotificationHubArticleViewpagerActivity notificationHubArticleViewpagerActivity =(NotificationHubArticleViewpagerActivity) activityWeakReference.get();
                if (notificationHubArticleViewpagerActivity == null) {
                    return;
                }
            } catch (Exception e1) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fab != null) {
            // Moves within ±10 pixels are ignored. While the audio dialog is open, fabShowing
            // keeps scrolling from bringing the menu back.
            if (deltaY < -10) {
                if (fab.isShown())
                    fab.setVisibility(View.GONE);
            } else if (deltaY > 10) {
                if (!fab.isShown()) {
                    if (!fabShowing)
                    fab.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reposition the header bar -- it's normally anchored to the top of the content,
        // but locks to the top of the screen on scroll
        int scrollY = mScrollView.getScrollY();

        float newTop = Math.max(mPhotoHeightPixels, scrollY + mHeaderTopClearance);
        mHeaderBox.setTranslationY(mPhotoHeightPixels);

        // The action bar counts as visible once scrollY plus the clearance passes the photo
        // height. With a photo of 577 and a clearance of 100, that is after scrollY 477.
        isActionBarVisible = (newTop > mPhotoHeightPixels);

        mHeaderBackgroundBox.setPivotY(mHeaderHeightPixels);

        // If the header's bottom edge is at the top of the window, we want to take the
        // whole header off the screen, so we'll scale the header down a bit
        final int scaleDownTargetPadding = (int) (mHeaderTopClearance * 1.5f);
        // The header background is stretched when there is no photo, or once the scroll passes the
        // photo height minus 1.5 times the clearance. With a clearance of 100 and a photo of 577,
        // that happens after scrollY 427.
        boolean pushDownFillingView = !mHasPhoto || (scrollY > mPhotoHeightPixels - scaleDownTargetPadding);
        float fillingViewScale = 1;

        if (pushDownFillingView) {
            // The scale grows the background by the padding plus one pixel. For example, a header
            // of 200 with a padding of 150 gives (200 + 150 + 1) / 200 = 1.755.
            fillingViewScale = (float) (mHeaderHeightPixels + scaleDownTargetPadding + 1) * 1f /
                    (float) (mHeaderHeightPixels);
        }
        // Without a photo the scale is set directly on every scroll. With a photo it is animated
        // only when the stretched state flips, so the animation is not restarted on each scroll
        // event.
        if (!mHasPhoto) {
            mHeaderBackgroundBox.setScaleY(fillingViewScale);
        } else if (mGapFillShown != pushDownFillingView) {
            mHeaderBackgroundBox.animate().scaleY(fillingViewScale)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(250)
                    .start();
        }

        // This remembers the state so the next call can tell whether it flipped.
        mGapFillShown = pushDownFillingView;

        // Elevate the header bar (bringing in a shadow on pre-L devices) once it hits the
        // clearance line (aka the top of the screen, mostly)

        mHeaderShadow.setVisibility(mLPreviewUtils.hasLPreviewAPIs() ? View.GONE : View.VISIBLE);

        // On pre-L devices, we'll just make the shadow appear/disappear
        if (mHeaderTopClearance != 0) {
            // Elevation ramps from 0 to 1 between scrollY = photo − 2 × clearance and photo −
            // clearance, clamped at both ends. With a photo of 577 and a clearance of 100, the
            // ramp runs from 377 to 477.
            float elevationProgress = Math.min(Math.max(getProgress(scrollY,
                    mPhotoHeightPixels - mHeaderTopClearance * 2,
                    mPhotoHeightPixels - mHeaderTopClearance), 0f), 1f);
            mLPreviewUtils.setViewElevation(mHeaderBackgroundBox, mMaxHeaderElevation * elevationProgress);
            // The content box stays 0.1 above the background so it draws on top of it at every
            // progress.
            mLPreviewUtils.setViewElevation(mHeaderContentBox, mMaxHeaderElevation * elevationProgress + .1f);
            if (!mLPreviewUtils.hasLPreviewAPIs()) {
                mHeaderShadow.setAlpha(elevationProgress);
            }
        }

        // Move background photo (parallax effect)
        mPhotoViewContainer.setTranslationY(scrollY * 0.5f);
    }

    /**
     * Taboola widget has been scrolled to the end
     */
    @Override
    public void onScrollBottomReached() {
        // Each position loads at most once. The entry is stored as false before loading, so
        // repeated bottom-reached events don't request again.
        if (!nativeTaboolaPositions.containsKey(position)) {
            nativeTaboolaPositions.put(position, false);
            mProgressBarAds.setVisibility(View.VISIBLE);
            loadTaboolaView(mTaboolaView, position, nativeTaboolaPositions, shareUrl);
        }
    }

    /**
     * @param mView view holding the scroll view whose scroll events are caught
     */
    private void setupCustomScrolling(View mView) {
        mScrollView = (ObservableScrollView) mView.findViewById(R.id.scroll_view);
        // The casts pick the matching addCallbacks overload, because this fragment implements both
        // interfaces.
        mScrollView.addCallbacks((ObservableScrollView.Callbacks) this);
        mScrollView.addCallbacks((ObservableScrollView.ScrollListener) this);

        vto = mScrollView.getViewTreeObserver();
        // The listener is added only while the observer is alive.
        if (vto != null && vto.isAlive()) {
            vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
      loadPage();
        // Reading time restarts only when returning from the background while this page is the one
        // the user sees.
        if (LifecycleHandler.isFromBackground && getUserVisibleHint()) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so bus messages such as the audio dialog closing
        // arrive only while the fragment is started.
        MMApp.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }
}
