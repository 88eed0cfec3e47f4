package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.beans.TagBean;
import com.online.AndroidJalratix.messages.VolleyCommentRequestFailed;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.view.MySpinner;
import com.online.AndroidJalratix.view.ObservableScrollView;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RelatedArticleDetailFragment extends BaseDetailFragment implements ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener, View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived{

    private boolean isTrackAttemptFailed;
    private MySpinner spinner;
    private String splitString, appendString;
    private ImageView mPhotoView;
    private View mPhotoViewContainer;
    private ArrayList<MorePhoto> morePhotosMain;
    private ArrayList<Carousel> carouselArrayList;
    private int position;
    private String videoImage;
    private Typeface mTypeface;

    private String cickedPosition;
    private LinearLayout linearContainer;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private ArrayList<TagBean> tagBeanArrayList;
    private SharedPreferences settings;
    private ArticleDetail mArticleDetail;
    private View action_bar;
    private ImageView imageTag;
    private Button ratingSpinnerButton;
    private ImageView ratingImageView;
    private String lang;
    private String articleUrl;
    private String channelClicked;
    private View mDetailsContainer, mHeaderBackgroundBox, mHeaderBox, mScrollViewChild, mHeaderShadow, mHeaderContentBox;
    private ObservableScrollView mScrollView;
    private LinearLayout layoutBeforeLoading, infoLinear;
    private TextView dateTextView, authorTextView, authorDesigantionTextView, mTitle, unableText, infoTextView, imageCount, pageCount;
    private ImageButton imageInfoButton;
    private View unableView;
    private RelativeLayout progressBarRelative;
    private String imageUrl;
    private String json;
    private HashMap<String, Object> mHashMap;
    private String lastModified;
    private ArrayList<TextView> textViewList;
    private FloatingActionMenu fab;
    Button technicalSpecButton;
    private boolean isUserCommented = false;
    private ArrayList<HashMap<String, String>> ratingArray;
    private ViewGroup mRootView;
    private SpinnerAdapter ratingAdapter;

    private boolean isPingEventSent;

    /**
     * Recomputes the header photo and scroll metrics while isSetGlobalListner is set. Otherwise it
     * removes the photo and title. onDestroy unregisters it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isSetGlobalListner) {
                recomputePhotoAndScrollingMetrics();
            } else {
                removePhotoAndTitle();
            }
        }
    };

    /**
     * Success handler for the mood request. The list is cleared first so a reload replaces the
     * five mood entries instead of appending another five.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (ratingArray != null) {
                        ratingArray.clear();
                    }

                    String moodType = "";
                    if (response.has("user_mood")) {
                        isUserCommented = true;
                        try {
                            // org.json returns JSONObject.NULL rather than null here, so
                            // "user_mood": null passes this check. getJSONObject then throws, and
                            // the catch below resets isUserCommented to false.
                            if (response.get("user_mood") != null) {
                                JSONObject jsonObject = response.getJSONObject("user_mood");
                                if (jsonObject.has("mood")) {
                                    moodType = jsonObject.getString("mood");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isUserCommented = false;
                        }
                    }

                    if (response.has("average_mood")) {
                        // If "average_mood" is not an object this throws, and the outer catch
                        // falls back to createMoods with five zeroed entries.
                        JSONObject jsonObject = response.getJSONObject("average_mood");

                        // A mood slot is added only when both its count and percentage are
                        // present. Every entry carries the same user mood, which is empty when the
                        // response had none.
                        if (jsonObject.has("mood_count_1") && jsonObject.has("mood_percentage_1")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_1", jsonObject.getString("mood_count_1"));
                            map.put("mood_percentage_1", jsonObject.getString("mood_percentage_1"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }

                        if (jsonObject.has("mood_count_2") && jsonObject.has("mood_percentage_2")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_2", jsonObject.getString("mood_count_2"));
                            map.put("mood_percentage_2", jsonObject.getString("mood_percentage_2"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }

                        if (jsonObject.has("mood_count_3") && jsonObject.has("mood_percentage_3")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_3", jsonObject.getString("mood_count_3"));
                            map.put("mood_percentage_3", jsonObject.getString("mood_percentage_3"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }

                        if (jsonObject.has("mood_count_4") && jsonObject.has("mood_percentage_4")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_4", jsonObject.getString("mood_count_4"));
                            map.put("mood_percentage_4", jsonObject.getString("mood_percentage_4"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }

                        if (jsonObject.has("mood_count_5") && jsonObject.has("mood_percentage_5")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("mood_count_5", jsonObject.getString("mood_count_5"));
                            map.put("mood_percentage_5", jsonObject.getString("mood_percentage_5"));
                            map.put("userMood", moodType);
                            ratingArray.add(map);
                        }
                    }

                    // The spinner is rebuilt only when at least one mood entry exists and the
                    // typeface is set. Otherwise the spinner keeps its previous adapter.
                    if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                        ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                        spinner = (MySpinner) mRootView.findViewById(R.id.ratingSpinner);
                        spinner.setAdapter(ratingAdapter);
                        // Integer.MIN_VALUE is never a valid adapter index, and false turns off
                        // the animation.
                        spinner.setSelection(Integer.MIN_VALUE, false);
                        spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
                        setButton(ratingArray);
                    }
                } catch (JSONException e) {
                    createMoods();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Fallback that fills five zeroed mood slots with an empty user mood. When ratingArray is
     * null, as after onDestroy, nothing is added and the spinner step is skipped.
     */
    public void createMoods() {
        if (ratingArray != null) {
            ratingArray.clear();

            HashMap<String, String> map = new HashMap<>();
            map.put("mood_count_1", "0");
            map.put("mood_percentage_1", "0");
            map.put("userMood", "");
            ratingArray.add(map);

            map = new HashMap<>();
            map.put("mood_count_2", "0");
            map.put("mood_percentage_2", "0");
            map.put("userMood", "");
            ratingArray.add(map);

            map = new HashMap<>();
            map.put("mood_count_3", "0");
            map.put("mood_percentage_3", "0");
            map.put("userMood", "");
            ratingArray.add(map);

            map = new HashMap<>();
            map.put("mood_count_4", "0");
            map.put("mood_percentage_4", "0");
            map.put("userMood", "");
            ratingArray.add(map);

            map = new HashMap<>();
            map.put("mood_count_5", "0");
            map.put("mood_percentage_5", "0");
            map.put("userMood", "");
            ratingArray.add(map);
        }

        if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
            ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
            spinner = (MySpinner) mRootView.findViewById(R.id.ratingSpinner);
            spinner.setAdapter(ratingAdapter);
            spinner.setSelection(Integer.MIN_VALUE, false);
            spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
            setButton(ratingArray);
        }
    }


    /**
     * Mood-post results arrive as failure events, including a 201, which is treated as success and
     * triggers a reload of the moods. Only events whose sender is this fragment are handled.
     * Status codes other than 201, 400, 409 and 403 show nothing.
     */
    @Subscribe
    public void onFailureReceived(VolleyCommentRequestFailed error) {

        try {
            VolleyError volleyError = error.error;
            String callType = error._calledCase;
            Object o = error.sender;

            if (callType != null && callType.equals("postMood")) {
                if (o.equals(this)) {
                    if(volleyError.networkResponse.statusCode==201)
                    {
                        loadMoods(articleUrl);
                        Toast.makeText(contextWeakReference.get(), "Successfully posted your rating.", Toast.LENGTH_SHORT)
                                .show();
                    }else
                    if(volleyError.networkResponse.statusCode==400)
                    {
                        Toast.makeText(contextWeakReference.get(), "Unable to post your rate.", Toast.LENGTH_SHORT)
                                .show();
                    }else if(volleyError.networkResponse.statusCode==409)
                    {
                        Toast.makeText(contextWeakReference.get(), "Already rated", Toast.LENGTH_SHORT)
                                .show();
                    }else if(volleyError.networkResponse.statusCode==403)
                    {
                        Toast.makeText(contextWeakReference.get(), R.string.comment_blocked, Toast.LENGTH_SHORT)
                                .show();
                    }
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Error handler for the mood request. It does nothing once the fragment is detached. Entries
     * here hold only a count and a percentage, with no "userMood" key. The list is appended to,
     * not cleared first. setButton runs before the adapter is built, unlike the other two paths.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                HashMap<String, String> map = new HashMap<>();
                map.put("mood_count_1", "0");
                map.put("mood_percentage_1", "0");
                ratingArray.add(map);

                map = new HashMap<>();
                map.put("mood_count_2", "0");
                map.put("mood_percentage_2", "0");
                ratingArray.add(map);

                map = new HashMap<>();
                map.put("mood_count_3", "0");
                map.put("mood_percentage_3", "0");
                ratingArray.add(map);

                map = new HashMap<>();
                map.put("mood_count_4", "0");
                map.put("mood_percentage_4", "0");
                ratingArray.add(map);

                map = new HashMap<>();
                map.put("mood_count_5", "0");
                map.put("mood_percentage_5", "0");
                ratingArray.add(map);

                if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                    setButton(ratingArray);

                    ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                    spinner = (MySpinner) mRootView.findViewById(R.id.ratingSpinner);
                    spinner.setAdapter(ratingAdapter);
                    spinner.setSelection(Integer.MIN_VALUE, false);
                    spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
                }
            }
        };
    }

    /**
     * UTF-8 bytes encoded without line breaks, for example "ab" gives "YWI=". A null link throws a
     * NullPointerException from getBytes.
     */
    private String getBase64(String link) {
        byte[] data = null;
        try {
            data = link.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        return base64;
    }

    /**
     * The layout listener must be removed before the field is nulled below, because removal needs
     * the same instance. A dead observer would throw, so isAlive is checked first. A null
     * mScrollView is absorbed by the catch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            final ViewTreeObserver observer = mScrollView.getViewTreeObserver();
            if (observer.isAlive()) {
                // removeOnGlobalLayoutListener exists only from API 16. Older versions need the
                // deprecated name.
                if (Build.VERSION.SDK_INT < 16) {
                    observer.removeGlobalOnLayoutListener(mGlobalLayoutListener);
                } else {
                    observer.removeOnGlobalLayoutListener(mGlobalLayoutListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mGlobalLayoutListener = null;
        technicalSpecButton = null;

        mHashMap = null;
        progressBarRelative = null;
        mScrollViewChild = null;
        mTitle = null;
        mRootView = null;
        mScrollView = null;
        mHeaderBox = null;
        mHeaderContentBox = null;
        mHeaderBackgroundBox = null;
        mHeaderShadow = null;
        mDetailsContainer = null;
        unableView = null;
        mPhotoViewContainer = null;
        mPhotoView = null;
        spinner = null;
        cickedPosition = null;
        morePhotosMain = null;
        carouselArrayList = null;
        videoImage = null;
        mTypeface = null;
        contextWeakReference = null;
        activityWeakReference = null;
        splitString = null;
        tagBeanArrayList = null;
        settings = null;
        mArticleDetail = null;
        action_bar = null;
        imageTag = null;
        spinner = null;
        ratingSpinnerButton = null;
        ratingImageView = null;
        lang = null;
        channelClicked = null;
        articleUrl = null;
        linearContainer = null;
        layoutBeforeLoading = null;
        pageCount = null;
        textViewList = null;
        dateTextView = null;
        authorTextView = null;
        authorDesigantionTextView = null;
        imageInfoButton = null;
        infoLinear = null;
        infoTextView = null;
        imageCount = null;
        fab = null;
        imageUrl = null;
        lastModified = null;
        json = null;
        ratingArray = null;
        ratingAdapter = null;
    }



    /**
     * Sends the ping event if it has not been sent yet.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isPingEventSent)
            sendPingEvent();
    }

    /**
     * The tag and the position passed here must match the checks in getNetworkError. Otherwise the
     * result is ignored.
     */
    private void loadPage() {
        progressBarRelative.setVisibility(View.VISIBLE);
        layoutBeforeLoading.setVisibility(View.VISIBLE);

        appendString = "</p>";
        splitString = "</p>";
        String articleId = String.valueOf(position);
        MMApp.get().callArticleDetailFromDatabase(articleUrl, lang, articleId, channelClicked, "related_article_detail_fragment");
    }

    /**
     * Handles the "related_article_detail_fragment" result sent by loadPage. It reacts only when
     * the event position equals this fragment's position. A cached article in mHashMap is still
     * shown through this path.
     */
    @Subscribe
    public void getNetworkError(VolleyRequestFailed volleyRequestFailed) {

        try {
            int p = volleyRequestFailed._currentPos;

            if (p == position) {

                if (volleyRequestFailed._type.equals("related_article_detail_fragment")) {

                    if (progressBarRelative != null)
                        progressBarRelative.setVisibility(View.GONE);

                    if (layoutBeforeLoading != null)
                        layoutBeforeLoading.setVisibility(View.GONE);

                    // No article data at all: the error view is shown. The no-internet text and
                    // toast appear only when there is no connection.
                    if (mHashMap == null) {
                        if (unableView != null) {
                            unableView.setVisibility(View.VISIBLE);
                            if (!MMApp.get().isInternetPresent()) {
                                unableText.setText(getActivity().getResources().getString(R.string.no_internet));

                                Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_internet)
                                        , Toast.LENGTH_SHORT).show();

                            }
                        }

                    } else if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")) {

                        json = (String) mHashMap.get("article");
                        ArticleDetailMainObject articleDetailMainObject = new Gson().fromJson(json, ArticleDetailMainObject.class);
                        ArticleDetail article = articleDetailMainObject.getArticle();
                        MMApp.setHyperlinkString(article.getLinks());
                        setFasttrackSpec(articleDetailMainObject);

                        // The article's primary image is put in front only when the feed carousel
                        // is non-empty. An empty carousel stays empty.
                        if (articleDetailMainObject.getCarousel().size() > 0) { //Original image must show in the carousel view
                            try {
                                Carousel carousel = new Carousel();
                                carousel.setType("Image");
                                carousel.setTitle("");
                                carousel.setDescription(getPrimaryImageDes(article));

                                carousel.setMobVideoPath("");
                                carousel.setVideoPreviewImage("");

                                carousel.setPath(getPrimaryImageurl(article));
                                carouselArrayList.add(carousel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        carouselArrayList.addAll(articleDetailMainObject.getCarousel());

                        createUIElements(articleDetailMainObject);
                        // The article-viewed event is sent here only if an earlier tracking
                        // attempt was flagged as failed.
                        if (isTrackAttemptFailed) {
                            if (getmArticleDetail() != null)
                                sendLensEventForArticleViewed();
                        } else {
                            Log.e("isTrackAttemptFailed", "outside setUserVisibility false");
                        }

                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Fallback order is mobile image, then web image, then thumbnail; a null or empty value moves
     * on to the next one. The thumbnail is returned as it is, even if null or empty. Example:
     * imgMob "" and imgWeb null give the thumbnail.
     */
    private String getPrimaryImageurl(ArticleDetail article) {
        String originalImage;
        if (article.getImgMob() != null) { // Check mob Image
            originalImage =  article.getImgMob();
            if (originalImage.equals("")) { // Check img web
                originalImage = article.getImgWeb();
                if(originalImage!=null) {
                    if (originalImage.equals("")) { // Check thumbnail
                        originalImage = article.getThumbnail();
                    }
                }else {
                    originalImage= article.getThumbnail();
                }
            }
        } else if (article.getImgWeb() != null) {  // Check image web

            originalImage =  article.getImgWeb();
            if (originalImage.equals("")) { // Check thumbnail
                originalImage = article.getThumbnail();
            }
        } else {
            originalImage = article.getThumbnail();
        }
        return originalImage;
    }

    /**
     * Returns null until an article detail has been set.
     */
    public ArticleDetail getmArticleDetail() {
        if (mArticleDetail != null) {
            return mArticleDetail;
        } else {
            return null;
        }

    }

    /**
     * Built once and cached for the rest of the fragment's life. Tags are joined with commas and
     * no spaces, for example tags A, B and C give "A,B,C". With no tags, or no article, the result
     * is null and the next call tries again.
     */
    private String tagNames;
    public String getTagList() {
        if (tagNames != null) {
            return tagNames;
        } else {
            if (mArticleDetail != null){
                ArrayList<TagBean> mTags = mArticleDetail.getTags();
                if (mTags != null && mTags.size() > 0) {
                    tagNames = "";
                    for (int i = 0; i < mTags.size(); i++) {
                        if (i == mTags.size() - 1) {
                            tagNames += mTags.get(i).getTagName();
                        } else {
                            tagNames += mTags.get(i).getTagName() + ",";
                        }
                    }
                }
                return tagNames;
            }
        }
        return null;
    }


}
