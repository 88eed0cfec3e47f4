package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Base64;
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

/**
 * Detail fragment for a single article: mood/rating handling
 * (server responses, fallback data and spinner setup), view teardown in onDestroy,
 * page loading and error handling, and the tag and article accessors.
 */
public class SingleDetailNewsFragment extends BaseDetailFragment
        implements
        ObservableScrollView.Callbacks, ObservableScrollView.ScrollListener,
        View.OnClickListener, View.OnTouchListener, BaseDetailFragment.TaboolaLoadListener, BaseDetailFragment.OnAdobecolorReceived {

    private TextView imageCount;
    private Button ratingSpinnerButton;
    private ImageView ratingImageView;
    private MySpinner spinner;
    private LinearLayout layoutBeforeLoading;
    private int position;
    private ObservableScrollView mScrollView;
    private ViewGroup mRootView;
    private RelativeLayout progressBarRelative;
    private View mScrollViewChild;
    private View mHeaderBox;
    private View mHeaderContentBox;
    private View mHeaderBackgroundBox;
    private View mHeaderShadow;
    private View mDetailsContainer;
    private View mPhotoViewContainer;
    private ImageView mPhotoView;
    private TextView mTitle;
    private View unableView;
    private TextView unableText;
    private TextView dateTextView;
    private TextView authorTextView;
    private TextView authorDesigantionTextView;
    private ImageButton imageInfoButton;
    private String articleUrl;
    private String splitString;
    private String imageUrl;
    private String videoImage;
    private HashMap<String, Object> mHashMap;
    private ArticleDetail mArticleDetail;
    private ArrayList<MorePhoto> morePhotosMain;
    private ArrayList<Carousel> carouselArrayList;
    private ArrayList<TagBean> tagBeanArrayList;
    private TextView pageCount;
    private Typeface mTypeface;
    private TextView infoTextView;
    private LinearLayout infoLinear;
    private boolean isUserCommented = false;
    private LinearLayout linearContainer;
    private String lang;

    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private String channelClicked;
    private ArrayList<HashMap<String, String>> ratingArray;
    private String cickedPosition;
    private SharedPreferences settings;
    private FloatingActionMenu fab;
    private View action_bar;
    private String tagNames;
    private String lastModified;
    private ImageView imageTag;
    Button technicalSpecButton;
    private SpinnerAdapter ratingAdapter;
    private String json;

    private ArrayList<TextView> textViewList;

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // isSetGlobalListner decides on every layout pass whether the photo and scroll metrics
            // are recomputed or the photo and title are removed.
            if(isSetGlobalListner)
                recomputePhotoAndScrollingMetrics();
            else removePhotoAndTitle();
        }
    };

    ViewTreeObserver vto;

    private Response.Listener<JSONObject> createMyReqSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    // The response can arrive after the fragment is detached. After onDestroy,
                    // ratingArray is null and the list is no longer rebuilt.
                    if(isAdded()) {
                        if (ratingArray != null)
                            ratingArray.clear();
                        // Stays empty when user_mood is absent or has no "mood" field. Every map
                        // still gets a userMood key, so readers never find it missing.
                        String mMood = "";
                        if (object.has("user_mood")) {
                            isUserCommented = true;
                            try {
                                if(object.get("user_mood") != null) {
                                    JSONObject mMoodObj = object
                                            .getJSONObject("user_mood");
                                    if (mMoodObj.has("mood")) {
                                        mMood = mMoodObj
                                                .getString("mood");
                                    }
                                }
                            } catch (JSONException e) {
                                // If user_mood is not an object, the user is treated as not having
                                // rated and mMood stays empty.
                                e.printStackTrace();
                                isUserCommented = false;
                            }
                        }
                        if (object.has("average_mood")) {

                            JSONObject mMoodObject = object
                                    .getJSONObject("average_mood");
                            if (ratingArray != null) {
                                ratingArray.clear();
                                // Each of the five moods is added only when both its count and its
                                // percentage are present. If mood_percentage_3 is missing, the
                                // list holds four maps, and entries 4 and 5 move up to indexes 2
                                // and 3.
                                if (mMoodObject.has("mood_count_1")
                                        && mMoodObject.has("mood_percentage_1")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_1",
                                            mMoodObject.getString("mood_count_1"));
                                    mMap.put("mood_percentage_1",
                                            mMoodObject.getString("mood_percentage_1"));
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }

                                if (mMoodObject.has("mood_count_2")
                                        && mMoodObject.has("mood_percentage_2")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_2",
                                            mMoodObject.getString("mood_count_2"));
                                    mMap.put("mood_percentage_2",
                                            mMoodObject.getString("mood_percentage_2"));
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }

                                if (mMoodObject.has("mood_count_3")
                                        && mMoodObject.has("mood_percentage_3")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_3",
                                            mMoodObject.getString("mood_count_3"));
                                    mMap.put("mood_percentage_3",
                                            mMoodObject.getString("mood_percentage_3"));
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }

                                if (mMoodObject.has("mood_count_4")
                                        && mMoodObject.has("mood_percentage_4")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_4",
                                            mMoodObject.getString("mood_count_4"));
                                    mMap.put("mood_percentage_4",
                                            mMoodObject.getString("mood_percentage_4"));
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }

                                if (mMoodObject.has("mood_count_5")
                                        && mMoodObject.has("mood_percentage_5")) {
                                    HashMap<String, String> mMap = new HashMap<String, String>();
                                    mMap.put("mood_count_5",
                                            mMoodObject.getString("mood_count_5"));
                                    mMap.put("mood_percentage_5",
                                            mMoodObject.getString("mood_percentage_5"));
                                    mMap.put("userMood", mMood);
                                    ratingArray.add(mMap);
                                }
                            }

                        }

                        // The spinner is rebuilt only once the typeface is set. Until then,
                        // ratingArray is updated but the adapter is not replaced.
                        if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                            ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                            spinner = (MySpinner)mRootView.findViewById(R.id.ratingSpinner);
                            spinner.setAdapter(ratingAdapter);
                            spinner.setSelection(Integer.MIN_VALUE,false);
                            // The listener is registered after setSelection, so the setup call
                            // itself does not count as a user choice.
                            spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
                            setButton(ratingArray);
                        }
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
     * Fills the list with five moods, each with count and percentage "0" and an empty userMood.
     * Does nothing if ratingArray is null. When the typeface is set, mRootView must still hold the
     * ratingSpinner view.
     */
    public void createMoods() {
        if (ratingArray != null) {
            ratingArray.clear();
            HashMap<String, String> mMap = new HashMap<String, String>();
            mMap.put("mood_count_1", "0");
            mMap.put("mood_percentage_1", "0");
            mMap.put("userMood", "");
            ratingArray.add(mMap);

            HashMap<String, String> mMap1 = new HashMap<String, String>();
            mMap1.put("mood_count_2", "0");
            mMap1.put("mood_percentage_2", "0");
            mMap1.put("userMood", "");
            ratingArray.add(mMap1);

            HashMap<String, String> mMap2 = new HashMap<String, String>();
            mMap2.put("mood_count_3", "0");
            mMap2.put("mood_percentage_3", "0");
            mMap2.put("userMood", "");
            ratingArray.add(mMap2);

            HashMap<String, String> mMap3 = new HashMap<String, String>();
            mMap3.put("mood_count_4", "0");
            mMap3.put("mood_percentage_4", "0");
            mMap3.put("userMood", "");
            ratingArray.add(mMap3);

            HashMap<String, String> mMap4 = new HashMap<String, String>();
            mMap4.put("mood_count_5", "0");
            mMap4.put("mood_percentage_5", "0");
            mMap4.put("userMood", "");
            ratingArray.add(mMap4);
        }

        if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
            ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
            spinner = (MySpinner)mRootView.findViewById(R.id.ratingSpinner);
            spinner.setAdapter(ratingAdapter);
            spinner.setSelection(Integer.MIN_VALUE,false);
            spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
            setButton(ratingArray);
        }
    }

    @Subscribe
    public void onFailureReceived(VolleyCommentRequestFailed event) {
        try {
            VolleyError error = event.error;
            String calledCase = event._calledCase;
            Object sender = event.sender;
            if (calledCase != null) {
                // Only mood posts sent by this fragment instance are handled here, so other
                // fragments on the same bus ignore each other's results.
                if (calledCase.equals("postMood")&&sender.equals(this)) {
                    // A 201 that reaches this failure handler is treated as a successful post: the
                    // mood totals are fetched again so the spinner shows the new counts, then a
                    // confirmation toast is shown.
                    if (error.networkResponse.statusCode == 201) {
                        loadMoods(articleUrl);
                        Toast.makeText(contextWeakReference.get(), "Successfully posted your rating.",
                                Toast.LENGTH_SHORT).show();
                    }else if (error.networkResponse.statusCode == 400) {
                        Toast.makeText(contextWeakReference.get(), "Unable to post your rate.",
                                Toast.LENGTH_SHORT).show();
                    } else if (error.networkResponse.statusCode == 409) {
                        Toast.makeText(contextWeakReference.get(), "Already rated",
                                Toast.LENGTH_SHORT).show();
                    }else if(error.networkResponse.statusCode == 403){
                        Toast.makeText(contextWeakReference.get(), R.string.comment_blocked,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same zeroed fallback as createMoods, but these maps carry no userMood key.
                // setButton also runs here before the adapter is attached.
                if(isAdded()) {
                    if (ratingArray != null) {
                        ratingArray.clear();
                        HashMap<String, String> mMap = new HashMap<String, String>();
                        mMap.put("mood_count_1", "0");
                        mMap.put("mood_percentage_1", "0");
                        ratingArray.add(mMap);

                        HashMap<String, String> mMap1 = new HashMap<String, String>();
                        mMap1.put("mood_count_2", "0");
                        mMap1.put("mood_percentage_2", "0");
                        ratingArray.add(mMap1);

                        HashMap<String, String> mMap2 = new HashMap<String, String>();
                        mMap2.put("mood_count_3", "0");
                        mMap2.put("mood_percentage_3", "0");
                        ratingArray.add(mMap2);

                        HashMap<String, String> mMap3 = new HashMap<String, String>();
                        mMap3.put("mood_count_4", "0");
                        mMap3.put("mood_percentage_4", "0");
                        ratingArray.add(mMap3);

                        HashMap<String, String> mMap4 = new HashMap<String, String>();
                        mMap4.put("mood_count_5", "0");
                        mMap4.put("mood_percentage_5", "0");
                        ratingArray.add(mMap4);

                        if (ratingArray != null && !ratingArray.isEmpty() && mTypeface != null) {
                            setButton(ratingArray);
                            ratingAdapter = new SpinnerAdapter(ratingArray, mTypeface, activityWeakReference);
                            spinner = (MySpinner)mRootView.findViewById(R.id.ratingSpinner);
                            spinner.setAdapter(ratingAdapter);
                            spinner.setSelection(Integer.MIN_VALUE, false);
                            spinner.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);
                        }
                    }
                }
            }
        };
    }

    /**
     * convert strings to base64 message
     */
    private String getBase64(String message) {
        byte[] data = null;

        try {
            data = message.getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the result on one line with no trailing newline, e.g. "ab" encodes to
        // "YWI=". UTF-8 is a charset every Java runtime must support, so the catch is not expected
        // to run.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // The layout listener is detached before the fields below are cleared. If the view was
            // never created, the exception is caught and the teardown still completes.
            vto = mScrollView.getViewTreeObserver();
            if(vto != null && vto.isAlive()) {
                // removeOnGlobalLayoutListener only exists from Jelly Bean on, so older releases
                // use the earlier name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    vto.removeGlobalOnLayoutListener(mGlobalLayoutListener);
                } else {
                    vto.removeOnGlobalLayoutListener(mGlobalLayoutListener);
                }
            }
             vto = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bus events and network callbacks that arrive later see these fields as null, which is
        // why the handlers check for null or isAdded first.
        mGlobalLayoutListener=null;
        technicalSpecButton=null;
        mHashMap=null;
        progressBarRelative=null;
        mScrollViewChild=null;
        mTitle=null;
        mRootView=null;
        mScrollView=null;
        mHeaderBox=null;
        mHeaderContentBox=null;
        mHeaderBackgroundBox=null;
        mHeaderShadow=null;
        mDetailsContainer=null;
        unableView=null;
        mPhotoViewContainer=null;
        mPhotoView=null;
        spinner=null;
        cickedPosition=null;
        morePhotosMain=null;
        carouselArrayList=null;
        tagBeanArrayList=null;
        videoImage=null;
        mTypeface=null;
        contextWeakReference=null;
        activityWeakReference=null;
        splitString=null;
        settings=null;
        mArticleDetail=null;
        action_bar=null;
        imageTag=null;
        spinner=null;
        ratingSpinnerButton=null;
        ratingImageView=null;
        lang=null;
        channelClicked=null;
        articleUrl=null;
        linearContainer=null;
        layoutBeforeLoading =null;
        pageCount=null;
        textViewList=null;
        dateTextView=null;
        authorTextView=null;
        authorDesigantionTextView=null;
        imageInfoButton=null;
        infoLinear=null;
        infoTextView=null;
        imageCount=null;
        fab=null;
        imageUrl=null;
        lastModified=null;
        json=null;
        ratingArray=null;
        ratingAdapter=null;
    }

    /**
     * This would load the total content and is called with a loader view
     */
    private void loadPage() {
        // The loading views go up before the request is made. getNetworkError hides them again on
        // failure for the same position.
        progressBarRelative.setVisibility(View.VISIBLE);
        layoutBeforeLoading.setVisibility(View.VISIBLE);
        splitString="</p>";
        String str = position + "";
        // The request carries this page's position, and the failure handler uses it to recognise
        // events meant for this page.
        MMApp.get().callDeeplinkingDetailApi(articleUrl, lang,
                position, "detail_fragment_single");
    }

    @Subscribe
    public void getNetworkError(VolleyRequestFailed event) {
        try {
            // Failures for other page positions are ignored, so each pager page reacts only to its
            // own request.
            if (event._currentPos == position) {
                if (progressBarRelative != null)
                    progressBarRelative.setVisibility(View.GONE);
                if(layoutBeforeLoading !=null)
                    layoutBeforeLoading.setVisibility(View.GONE);
                // When a saved article exists under "fromNet" and "article", it is rendered
                // instead of the error view. Without one, the unable view is shown.
                if (mHashMap != null) {
                    if (mHashMap.containsKey("fromNet")
                            && mHashMap.containsKey("article")) {
                        json = (String) mHashMap.get("article");
                        Gson gson = new Gson();
                        ArticleDetailMainObject object = gson.fromJson(json,
                                ArticleDetailMainObject.class);
                        ArticleDetail detail = object.getArticle();
                        object.getMorePhotos();
                        object.getRelatedArticles();
                        object.getSpecialPromo();
                        object.getAdParameter();

                        MMApp.setHyperlinkString(detail.getLinks());
                        setFasttrackSpec(object);
                        // The article's primary image goes in front of the server carousel only
                        // when that carousel is not empty. A two-item carousel therefore shows
                        // three items, with the primary image first.
                        if(object.getCarousel().size()>0){
                            try {
                                Carousel carousel = new Carousel();
                                carousel.setType("Image");
                                carousel.setTitle("");
                                carousel.setDescription(getPrimaryImageDes(detail));
                                carousel.setMobVideoPath("");
                                carousel.setVideoPreviewImage("");
                                carousel.setPath(getPrimaryImageurl(detail));
                                carouselArrayList.add(carousel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // carouselArrayList is only appended to, so this handler running twice for
                        // the same page would add the items twice.
                        carouselArrayList.addAll(object.getCarousel());
                        createUIElements(object);
                    }
                } else {
                    if (unableView != null) {
                        unableView.setVisibility(View.VISIBLE);
                        // The no-internet text replaces the message only when offline. Otherwise
                        // the layout's existing text is kept.
                        if (!MMApp.get().isInternetPresent()) {
                            unableText.setText(getActivity()
                                    .getResources().getString(
                                            R.string.no_internet));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null before the article has loaded and after onDestroy.
     */
    public ArticleDetail getmArticleDetail() {
        if (mArticleDetail != null)
            return mArticleDetail;
        else
            return null;
    }
    /**
     * The joined names are cached in tagNames on the first successful call, so later tag changes
     * on the article are not picked up. Tags "a", "b", "c" give "a,b,c".
     */
    public String getTagList(){
        if(tagNames!=null)
            return tagNames;
        else if(mArticleDetail!=null){
            ArrayList<TagBean> tags=mArticleDetail.getTags();
            // An empty or null tag list leaves tagNames null, so null is returned and the next
            // call tries again.
            if(tags!=null&&tags.size()>0){
                tagNames="";
                for (int i = 0; i < tags.size(); i++) {
                    if(i==(tags.size()-1)){
                        tagNames+=tags.get(i).getTagName();
                    }else{
                        tagNames+=tags.get(i).getTagName()+",";
                    }
                }
            }
            return tagNames;
        }
        return null;
    }
}
