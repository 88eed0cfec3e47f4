package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.NotificationHubArticleViewpagerActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Authordetail;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.messages.ReceiveArticleDetailMessage;
import com.online.AndroidJalratix.messages.VolleySuccessArticleDetailObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.otto.Subscribe;
import com.taboola.android.TaboolaWidget;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Article page inside the detail pager. It shows one article per pager position and reports view
 * time and scroll depth to the tracker when the page is hidden or paused.
 */
public class DetailNewsFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived{

    private View action_bar;
    private WeakReference<Activity> activityWeakReference;
    private String articleUrl;
    String authorname;
    private ArrayList<Carousel> carouselArrayList;
    private String channelClicked;
    private FloatingActionMenu fab;
    private boolean isActionBarVisible;
    boolean isNotificationHub;
    private boolean isPingEventSent;
    private boolean isTrackAttemptFailed;
    private String json;
    private String lang;
    private LinearLayout layoutBeforeLoading;
    private ArticleDetail mArticleDetail;
    private HashMap<String, Object> mHashMap;
    private ProgressBar mProgressBarAds;
    private ObservableScrollView mScrollView;
    private TaboolaWidget mTaboolaView;
    private int position;
    private RelativeLayout progressBarRelative;
    private SharedPreferences settings;
    String shareUrl;
    private long startTime;
    private long stopTime;
    private ArrayList<TextView> textViewList;
    private int totalScrollViewHeight;
    private TextView unableText;
    private View unableView;
    ViewTreeObserver vto;
    private List<WebView> webViews;
    private float mRatio = 1.0F;
    boolean isApiCalled = false;
    public HashMap<Integer, Boolean> nativeTaboolaPositions = new HashMap<>();

    /**
     * The flag is inherited. When it is set, each layout pass recomputes the photo and scroll
     * metrics; otherwise the photo and title are removed.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
        if (isSetGlobalListner){
            recomputePhotoAndScrollingMetrics();
        } else{
            removePhotoAndTitle();
        }
    };

    private boolean fabShowing = false;
    private double finalDepthValue = 0;

    @Override
    public void onScrollBottomReached() {
        // The key is added before the load starts, so later bottom hits on the same position do
        // not request another widget. Only the key's presence is checked, not its value.
        if(!nativeTaboolaPositions.containsKey(position)){
            nativeTaboolaPositions.put(position, false);
            mProgressBarAds.setVisibility(View.VISIBLE);
            loadTaboolaView(mTaboolaView, position, nativeTaboolaPositions, shareUrl);
        }
    }

    private void setActionBarTranparentColor() {

        if (!isActionBarVisible) {
            action_bar.setVisibility(View.GONE);
        }else{
            action_bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The url is expected as "link<>title". For "x<>A.B", the subject becomes "<prefix>: A B" and
     * the text starts with "A B", a newline, then "x". Input without a "<>" part is ignored, and
     * any exception is printed, so no chooser opens.
     */
    private void openShareDialog(String url)
    {
        try
        {
            if(url!=null && !url.equals("")){
                String[] details = url.split("<>");
                if(details.length>1){
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String shortn = details[1].replaceAll("\\.", " ");
                    // lang must be set before sharing, because the subject prefix depends on
                    // whether it is "cy".
                    if(lang.equals("cy")){
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "RenvoFen: "+shortn);
                    }else{
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "OnJalratix: "+shortn);
                    }
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shortn+'\n'+details[0]+Constants.VIAMANORAMA+'\n'+Constants.MOBILEMANORAMA);
                    sendIntent.setType("text/plain");
                    String authorName=null;
                    String shareUrl=null;
                    // The share event uses the first author and the article share url. Both stay
                    // null when there are no authors.
                    if(mArticleDetail.getAuthordetails().size()>0){
                        authorName=mArticleDetail.getAuthordetails().get(0).getAuthorname();
                        shareUrl=mArticleDetail.getShareUrl();
                        mArticleDetail.getTitle();
                    }
                    TrackerEvents.trackSharedArticle(Tracker.instance(),getActivity(),MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(),authorName,shareUrl,null);
                    startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.shareto)));


                }
            }

        }catch(ArrayIndexOutOfBoundsException ae){
            ae.printStackTrace();

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setupCustomScrolling(View v) {

        /**
         * Scroll view init
         */
        mScrollView = (ObservableScrollView) v.findViewById(R.id.scroll_view);
        mScrollView.addCallbacks((ObservableScrollView.Callbacks)this);
        mScrollView.addCallbacks((ObservableScrollView.ScrollListener)this);

        vto = mScrollView.getViewTreeObserver();
        if (vto != null && vto.isAlive()) {
            vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }



    @Override
    public void onResume() {
        // The dwell timer restarts only for the page the user can see. Hidden pages in the pager
        // keep startTime at 0, so they send no ping.
        if (getUserVisibleHint())
        {
            startTime = System.currentTimeMillis();
        }


        super.onResume();

        if(webViews != null && webViews.size()>0) {
            for (WebView webView : webViews) {
                try {
                    webView.onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fab.showMenuButton(true);
    }

    @Override
    public void onStart() {
        // The bus is registered only between onStart and onStop. Responses posted outside that
        // window never reach this page.
        MMApp.getBus().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        MMApp.getBus().unregister(this);
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            //Display the size of the text when pinched and when next is swiped,set the size of the text accordingly
            if(isVisibleToUser && MMApp.get().isPinchDone()){
                if(null!=lang && null!=textViewList){
                    mRatio = MMApp.get().getTextSize(lang);
                    for (TextView tv : textViewList) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mRatio + 13.0F);
                    }
                    MMApp.get().setIsPinchDone(false);

                }
            }

            if (isVisibleToUser) {
                // If the article has not loaded yet, the viewed event is deferred. The response
                // handlers send it once the data arrives.
                if(getmArticleDetail()!=null){
                    sendLensEventForArticleViewed();
                }else
                    isTrackAttemptFailed=true;

                startTime = System.currentTimeMillis();
                isPingEventSent = false;


            } else {
                Log.e("VISIBILITY", "NO" + articleUrl);
                // Hiding the page ends the viewing period: the ping is sent now and startTime is
                // cleared.
                isPingEventSent = true;
                sendPingEvent();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends one ping per viewing period. startTime > 0 marks an open period, and it is reset to 0
     * at the end, so a later pause or hide sends nothing until the timer restarts.
     */
    private void sendPingEvent() {
        if(startTime > 0)
        {
            stopTime = System.currentTimeMillis();
            // With no recorded depth, content shorter than the screen counts as fully read (100).
            // Depth is then capped at 100.
            if(finalDepthValue<=0){
                int deviceHeight= activityWeakReference.get().getWindowManager().getDefaultDisplay().getHeight();
                totalScrollViewHeight = mScrollView.getChildAt(0).getHeight();
                if (totalScrollViewHeight<deviceHeight) {
                    finalDepthValue=100;
                }
            }
            if(finalDepthValue>100){
                finalDepthValue=100;
            }
            // Elapsed time is in milliseconds. For example, a start at 1000 and a stop at 6000
            // gives 5000.
            final double timeElapsed = stopTime -startTime;
            if(getmArticleDetail()!=null){
                ArrayList<Authordetail> authordetails=getmArticleDetail().getAuthordetails();
                String lastmodified= Utils.getZulu(getmArticleDetail().getLastModified());
                // The first author is reported when present, otherwise null.
                if(authordetails!=null && authordetails.size()>0){
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),MMApp.get().getParentChannelName(),MMApp.get().getSubsectionTitlelName(),getmArticleDetail().getTitle(),getmArticleDetail().getAuthordetails().get(0).getAuthorname(),(long) timeElapsed,(int)finalDepthValue,getmArticleDetail().getShareUrl(),lastmodified);


                }else{
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),MMApp.get().getParentChannelName(),MMApp.get().getSubsectionTitlelName(),getmArticleDetail().getTitle(),null,(long) timeElapsed,(int)finalDepthValue,getmArticleDetail().getShareUrl(),lastmodified);
                }
            }
            startTime = 0;

        }
    }

    /**
     * Sends the viewed event and an opening ping with zero time and zero depth. The source is
     * "Swipe" when the pager flag is set. Otherwise it is "Direct", or "Notification Hub" for
     * pages opened from the hub.
     */
    private void sendLensEventForArticleViewed() {
        String parent = MMApp.get().getParentChannelName();
        String subSection = MMApp.get().getSubsectionTitlelName();
        ArrayList<Authordetail> authordetails = getmArticleDetail().getAuthordetails();
        String lastModified=Utils.getZulu(getmArticleDetail().getLastModified());
        String direct=ArticleDetailViewPagerActivity.IS_SWYPED ? "Swipe":"Direct";
        if(isNotificationHub) {
            direct = NotificationHubArticleViewpagerActivity.IS_SWYPED ? "Swipe" : "Notification Hub";
        }
        String profileCommaSeparated = getTagList();

        // Nothing is tracked when the parent channel is null. When the subsection is null, the
        // parent is sent in both positions.
        if (parent != null ) {
            if (subSection != null) {
                if (authordetails != null && authordetails.size() > 0) {
                    TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parent, subSection, getmArticleDetail().getTitle(),getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), profileCommaSeparated,lastModified,direct);
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),parent,subSection,getmArticleDetail().getTitle(),getmArticleDetail().getAuthordetails().get(0).getAuthorname(),0,0,getmArticleDetail().getShareUrl(),lastModified);

                } else {
                    TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(), MMApp.get().getHomeChannelName(), parent, subSection, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), profileCommaSeparated,lastModified,direct);
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),parent,subSection,getmArticleDetail().getTitle(),null,0,0,getmArticleDetail().getShareUrl(),lastModified);
                }

            } else {
                MMApp.get().getHomeChannelName();
                if (authordetails != null && authordetails.size() > 0) {
                    TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(),MMApp.get().getHomeChannelName(), parent, parent, getmArticleDetail().getTitle(), getmArticleDetail().getAuthordetails().get(0).getAuthorname(), getmArticleDetail().getShareUrl(), profileCommaSeparated,lastModified,direct);

                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),parent,parent,getmArticleDetail().getTitle(),getmArticleDetail().getAuthordetails().get(0).getAuthorname(),0,0,getmArticleDetail().getShareUrl(),lastModified);

                } else {
                    TrackerEvents.trackViewedArticle(Tracker.instance(), getContext(),MMApp.get().getHomeChannelName(), parent, parent, getmArticleDetail().getTitle(), null, getmArticleDetail().getShareUrl(), profileCommaSeparated,lastModified,direct);
                    TrackerEvents.trackPing(Tracker.instance(),getContext(),MMApp.get().getHomeChannelName(),parent,parent,getmArticleDetail().getTitle(),null,0,0,getmArticleDetail().getShareUrl(),lastModified);

                }
            }
        }
        // The static swipe flag is cleared so the next article counts as direct unless a swipe
        // sets the flag again. The failed-attempt flag is cleared even when the parent was null.
        ArticleDetailViewPagerActivity.IS_SWYPED=false;
        isTrackAttemptFailed= false;
    }

    @Override
    public void onPause() {

        super.onPause();

        try{
            // A pause closes the viewing period the same way hiding the page does.
            if(Tracker.instance()!=null)
                sendPingEvent();

        }catch(Exception e){
            e.printStackTrace();
        }
        // The current ratio is saved under a separate key for each language. lang must be non-null
        // here.
        if(lang.equals("cy")){
            settings.edit().putFloat("text_size_malayalam", mRatio).commit();
        }else{
            settings.edit().putFloat("text_size_english", mRatio).commit();
        }

        if(webViews!= null && webViews.size()>0) {
            for (WebView webView : webViews) {
                try {
                    webView.onPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }





    /**
     * Shows the floating action menu again when this fragment's alert status is posted
     *
     * @param message
     */
    @Subscribe
    public void getAlertStatus(String message){
        // Only the message naming this fragment class shows the menu again.
        if(message.equals("DetailNewsFragment"))
        {
            fab.setVisibility(View.VISIBLE);
            fabShowing=false;
        }
    }

    /**
     * This will be call on receiving article detail data
     *
     * @param response
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccessArticleDetailObject<ArticleDetailMainObject> response) {
        try {
            // All pages share one bus, so responses for other positions or other request types are
            // ignored.
            if(response.mCurrentPos==position && response.mType.equals("detail_fragment_web")) {
                if (progressBarRelative != null)
                    progressBarRelative.setVisibility(View.GONE);
                if (layoutBeforeLoading != null)
                    layoutBeforeLoading.setVisibility(View.GONE);


                // Only an article detail payload is processed, matched by simple class name.
                if (response.mResponse.getClass().getSimpleName().equals(ArticleDetailMainObject.class.getSimpleName())) {
                    isApiCalled = true;
                    ArticleDetailMainObject detail = response.mResponse;
                    ArticleDetail articleDetail=detail.getArticle();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    broadCastShareUrl(articleDetail);
                    //To store the url of the hyperlinked contents in a global variable
                    if(articleDetail.getLinks()!=null)
                        MMApp.setHyperlinkString(articleDetail.getLinks());

                    // The whole response is serialized and cached with lang, the parent channel
                    // and the clicked channel, so it can be read back later as the "article" json.
                    json = new Gson().toJson(detail);
                    hashMap.put("article", json);
                    hashMap.put("lang", lang);
                    hashMap.put("parent",channelClicked);
                    hashMap.put("channelClicked", response.mChannelClicked);
                    MMApp.get().insertArticleDetailToDatabase(hashMap);
                    setFasttrackSpec(detail);
                    // When the article has a carousel, its primary image is added first as an
                    // "Image" item, followed by the carousel items. An empty carousel adds only
                    // its own (no) items. A failure while building the primary item skips just
                    // that item.
                    if(detail.getCarousel().size()>0){
                        try {
                            Carousel carousel =new Carousel();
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
                    carouselArrayList.addAll(detail.getCarousel());
                    createUIElements(detail);
                    // Sends the viewed event that setUserVisibleHint deferred while the data was
                    // missing.
                    if(isTrackAttemptFailed){
                        if(getmArticleDetail()!=null) {
                            Log.e("VIEWED ARTICLE OUTSIDE", "VIEWED ARTICLE OUTSIDE");
                            sendLensEventForArticleViewed();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while handling the response shows the unable view. Its text changes to
            // the no-internet message when there is no connection.
            unableView.setVisibility(View.VISIBLE);
            if (!MMApp.get().isInternetPresent()){
                unableText.setText(getActivity().getResources().getString(R.string.no_internet));
            }
        }
    }

    /**
     * This will be call on receiving article detail json
     *
     * @param response
     */
    @Subscribe
    public void getArticleDetail(ReceiveArticleDetailMessage response){
        System.out.println("detailNewsFragment.getmArticleDetail() " +
                new Gson().toJson(response));

        HashMap<String,Object> hashListner = response.hashMap;
        if(response.currentPos==position && response.type.equals("detail_fragment_web")) {
            if (hashListner.containsKey("article")) {
                // Entries marked "fromNet" are only merged into mHashMap here. The UI is built
                // from the network response handler instead.
                if (hashListner.containsKey("fromNet")) {
                    if (mHashMap != null) {
                        mHashMap.putAll(hashListner);
                    } else {
                        mHashMap = new HashMap<>();
                        mHashMap.putAll(hashListner);
                    }
                } else {
                    if (progressBarRelative != null)
                        progressBarRelative.setVisibility(View.GONE);
                    if (layoutBeforeLoading != null)
                        layoutBeforeLoading.setVisibility(View.GONE);

                    isApiCalled = true;


                    // The "article" entry holds the json form of ArticleDetailMainObject, as
                    // written by the network handler.
                    json = (String) hashListner.get("article");
                    ArticleDetailMainObject detail = new Gson().fromJson(json, ArticleDetailMainObject.class);
                    ArticleDetail articleDetail = detail.getArticle();
                    detail.getMorePhotos();
                    detail.getRelatedArticles();
                    detail.getSpecialPromo();
                    detail.getAdParameter();
                    detail.getPromoBlock();
                    detail.getSlideshow();
                    setFasttrackSpec(detail);
                    broadCastShareUrl(articleDetail);
                    MMApp.setHyperlinkString(articleDetail.getLinks());
                    // Same carousel order as the network path: the primary image first, then the
                    // carousel items.
                    if(detail.getCarousel().size()>0){
                        try {
                            Carousel carousel =new Carousel();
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
                    carouselArrayList.addAll(detail.getCarousel());
                    createUIElements(detail);
                    // Sends the deferred viewed event, as in the network path.
                    if(isTrackAttemptFailed){
                        if(getmArticleDetail()!=null) {
                            Log.e("VIEWED ARTICLE OUTSIDE", "VIEWED ARTICLE OUTSIDE" + articleDetail.getTitle());
                            sendLensEventForArticleViewed();
                        }
                    }

                }
            } else if (!hashListner.containsKey("fromNet")) {

                if (unableView != null)
                    unableView.setVisibility(View.VISIBLE);
                if (!MMApp.get().isInternetPresent()) {
                    unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                }
                if (progressBarRelative != null)
                    progressBarRelative.setVisibility(View.GONE);
                if (layoutBeforeLoading != null)
                    layoutBeforeLoading.setVisibility(View.GONE);
            }
        }
    }
}
