/*
 * Shows a scrolling list of latest videos: on view creation it fetches a video feed through
 * Volley, appends the parsed items to a list that the inner RecyclerView adapter holds by
 * reference, and tells the adapter to redraw. A retry button reissues the same fetch after an
 * error, and a scroll listener records which configured ad positions have come into view. Tapping
 * a row either opens a YouTube player activity or, for the other supported video type, posts a
 * second request while a progress bar is shown. The views must exist before loadPage runs, since
 * both feed listeners update the progress bar, error panel and adapter.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.inmobi.ads.InMobiNative;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.EditorsPickJson;
import com.online.AndroidJalratix.volleyextensions.CommonRequest;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.online.AndroidJalratix.volleyextensions.LatestVideos;
import com.online.AndroidJalratix.volleyextensions.MmtvArticlePOJOList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns the feed list, its loading and error views and the adapter that draws them;
 * most of its state lives in fields set up in onCreateView.
 */
public class LatestVideosFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes the channel name and position, and onCreate,
     * which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both are set only from the arguments bundle, with position holding the int argument as text,
     * so 3 becomes "3"; both stay null when no arguments were attached.
     */
    private String channelName, position;

    private int mNum;
    private ProgressBar progressBar;
    private int totalPageInt = 1;
    private String channelClicked;
    private boolean isAdLoaded;
    private Map<EditorsPickJson, WeakReference<InMobiNative>> mNativeAdMap;
    private SharedPreferences settings;
    private String lang;
    String mTitle, mCode, url;
    ArrayList<InMobiNative> mNativeHash;
    InMobiNative nativeadcontentNative;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 1;
    private int firstVisibleItem;
    private int currentPos;
    private int count = 0;
    boolean isSystemFont;
    private boolean stopLoading = false;
    private boolean stopOfflineLoading = false;
    Boolean dataLoaded = false;
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is how new feed items reach the screen; nothing clears it, so each
     * successful load appends after the items already present.
     */
    private List<MmtvArticlePOJOList> jsonArray;
    private android.widget.TextView loadingMore;
    private android.widget.TextView unableText;
    private ShowCasePageNewsListArrayAdapter newsListArrayAdapter;
    private RecyclerView newsListViewRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private HashMap<String, Object> mHashMap;
    private HashMap<String, Object> mHashMapArticle;
    private android.view.View unableView;
    /**
     * Weak references to the hosting activity and its application context, taken in onCreateView;
     * callIntent builds the YouTube intent from the context reference.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    private com.online.AndroidJalratix.view.CustomSwipeRefreshLayout swipeContainer;
    Button retryButton;
    Typeface mTypeface;
    int mClickedPosition;
    /**
     * Keys are adapter positions from Constants.mAdPositions; the scroll listener adds each one
     * with value false the first time it is on screen when scrolling stops, and never overwrites a
     * key already present.
     */
    public HashMap<Integer, Boolean> nativePositions;
    private ArrayList<Article> ArticlecopyList;
    int mPosition;

    public LatestVideosFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the channel name and position into the arguments bundle, which the framework keeps
     * when it recreates the fragment through the empty constructor.
     */
    public static LatestVideosFragment newInstance(String channelName, int position) {
        LatestVideosFragment fragment = new LatestVideosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, channelName);
        args.putInt(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, and the two
        // fields then stay null.
        if (getArguments() != null) {
            channelName = getArguments().getString(ARG_PARAM1);
            position = String.valueOf(getArguments().getInt(ARG_PARAM2));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_latest_videos, container, false);
        activityWeakReference = new WeakReference<>(getActivity());
        // The application context is what is read for preferences and used for the YouTube intent,
        // so those do not depend on the activity instance.
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        isAdLoaded = false;
        mNativeHash = new ArrayList<>();
        nativePositions = new HashMap<>();
        this.mNativeAdMap = new HashMap<>();
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // The language code picks the typeface from MMApp; "us" is used when no locale preference
        // has been saved.
        lang = settings.getString("pref_locale", "us");
        swipeContainer = view
                .findViewById(R.id.swipeContainer);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        // The list must exist before the adapter is built below, since the adapter keeps this very
        // reference.
        jsonArray = new ArrayList<>();
        mTypeface = MMApp.get().getFont(lang);
        isSystemFont = MMApp.get().getSystemFont();
        retryButton = view.findViewById(R.id.retry);
        // Retry hides the error panel, shows the spinner again and reissues the same feed request;
        // items from any earlier load stay in the list.
        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                unableView.setVisibility(View.GONE);
                if (null != progressBar) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                loadPage();
            }
        });
        newsListViewRecyclerView = (RecyclerView) view.findViewById(R.id.EditorsnewsListView);
        newsListViewRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        unableView = view.findViewById(R.id.unableContainer);
        unableView.setVisibility(View.GONE);
        unableText = view.findViewById(R.id.unableReason);
        // currentPos and channelClicked still hold their defaults, 0 and null, at this point
        // because nothing assigns them earlier.
        newsListArrayAdapter = new ShowCasePageNewsListArrayAdapter(getActivity(),
                mTypeface, currentPos, channelClicked, jsonArray, isSystemFont);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);
        loadingMore = (android.widget.TextView) view.findViewById(R.id.loadingmore);
        loadingMore.setVisibility(View.GONE);
        // The spinner stays visible until one of the feed listeners hides it.
        if (null != progressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }
        newsListViewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Only the idle state is checked, so a position passed during a fling is recorded
                // only if it is on screen when scrolling stops. Example: with items 2 to 6 visible
                // and 4 among the ad positions, key 4 is added with false; a later stop over item
                // 4 leaves that entry as it is.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // Remember ad slots that became visible, not yet loaded
                    for (Integer mAdPosition : Constants.mAdPositions) {
                        if (mAdPosition >= firstVisibleItem && mAdPosition <= lastVisibleItem &&
                                !nativePositions.containsKey(mAdPosition)) {
                            nativePositions.put(mAdPosition, false);
                        }
                    }
                }

            }
        });

        // The first feed request starts only after the adapter and the error and loading views
        // exist, since its listeners update them.
        loadPage();


        swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);


        });
        return view;
    }


    /**
     * Builds a CommonRequest that parses the feed into a LatestVideos object and queues it on the
     * shared Volley queue held by MySingleton.
     */
    private void loadPage() {
        CommonRequest<LatestVideos> myReq = new CommonRequest<>("http://stag-feeds.news.example/content/mm/tv/home/_jcr_content/col_rightparaside/mmtvlatestvideos.results.json/feed",
                LatestVideos.class,
                createMyReqSuccessListener(),
                createMyReqErrorListener());
        // Volley DefaultRetryPolicy arguments: a 10 second timeout, one retry, and a backoff
        // multiplier of 1.0, so the retry gets the same 10 seconds.
        myReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1,
                1.0f));
        MySingleton.addToRequestQueue(myReq);
    }

    /**
     * Success path clears every loading indicator and the error panel, then appends the parsed
     * items and refreshes the whole adapter.
     */
    private Response.Listener<LatestVideos> createMyReqSuccessListener() {
        return new Response.Listener<LatestVideos>() {
            @Override
            public void onResponse(LatestVideos response) {
                if (null != progressBar)
                    progressBar.setVisibility(View.GONE);
                if (null != swipeContainer)
                    swipeContainer.setRefreshing(false);

                if (null != loadingMore) {
                    loadingMore.setVisibility(View.GONE);
                }
                unableView.setVisibility(View.GONE);

                jsonArray.addAll(response.getMmtvArticlePOJOList());
                newsListArrayAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Error path hides the spinner, refresh and load-more indicators and reveals the panel holding
     * the retry button; rows already in the list stay shown.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (null != progressBar)
                    progressBar.setVisibility(View.GONE);
                if (null != swipeContainer)
                    swipeContainer.setRefreshing(false);
                if (null != loadingMore) {
                    loadingMore.setVisibility(View.GONE);
                }
                if (null != unableView) {
                    unableView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Adapter that draws each MmtvArticlePOJOList entry as one row; it only reads the list it is
     * given and relies on the fragment to add items and notify it.
     */
    public class ShowCasePageNewsListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MmtvArticlePOJOList> latestVideos;
        int largeTextSize;
        int mediumTextSize;
        boolean mIsSystemFont;
        /**
         * The Adapter's context.
         */
        private Context mContext;
        String screenDpi;
        int mNum;
        String mChannelClicked;
        Typeface mTypeface;

        /**
         * Text sizes and the screen_dpi string are read from resources once here rather than on
         * every bind.
         */
        public ShowCasePageNewsListArrayAdapter(Context context,
                                                Typeface typeface, int num,
                                                String channelClicked, List<MmtvArticlePOJOList> latestVideos, boolean isSystemFont) {
            this.mContext = context;
            this.mTypeface = typeface;
            this.mNum = num;
            this.mChannelClicked = channelClicked;
            this.screenDpi = mContext.getResources().getString(R.string.screen_dpi);
            mIsSystemFont = isSystemFont;
            largeTextSize =
                    context.getResources().getInteger(R.integer.large_text_size_system);
            mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);
            this.latestVideos = latestVideos;
        }

        /**
         * Routes a tap by videoType, ignoring case: "youtube" starts YouTubeActivity with a video
         * id taken from the link by Utils.getYouTubeVideoId, "akamai" passes the link to
         * loadModifiedUrl with the fragment's progress bar, and a null or any other type does
         * nothing.
         */
        public void callIntent(String videoLink, String videoType) {
            if (null != videoType) {
                if (videoType.equalsIgnoreCase("youtube")) {

                    Intent YouTubeIntent = new Intent(contextWeakReference.get(), YouTubeActivity.class);
                    YouTubeIntent.putExtra("videoId", com.online.AndroidJalratix.Util.Utils.getYouTubeVideoId(videoLink));
                    startActivity(YouTubeIntent);

                } else if (videoType.equalsIgnoreCase("akamai")) {


                    loadModifiedUrl(videoLink, progressBar, getContext());


                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext)
                    .inflate(R.layout.latestnews_list_item, parent, false);
            return new ViewHolderTypeNews(v);

        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // A null entry skips all binding, so the row keeps whatever the recycled holder last
            // showed.
            MmtvArticlePOJOList articlePOJOList = latestVideos.get(position);
            String imagePath;

            if (null != articlePOJOList) {
                // An exception anywhere in binding is logged and the rest of that row's binding is
                // abandoned.
                try {

                    ViewHolderTypeNews viewHolderType = (ViewHolderTypeNews) holder;

                    imagePath = articlePOJOList.getVideoImage();


                    if (null != imagePath && imagePath.equals("")) {

                        imagePath = articlePOJOList.getVideoImage();
                        if (null != imagePath) {
                            if (imagePath.equals("")) {
                            }
                        }

                    }


                    // A null or empty image path shows the noimage drawable directly; any other
                    // path is loaded with noimage as both placeholder and error image, cached on
                    // disk in every form, and center-cropped.
                    if (null != imagePath) {
                        if (imagePath.equals("")) {

                            Glide.with(mContext).load(R.drawable.noimage).into(viewHolderType.newsImage);
                        } else {

                            Glide.with(mContext).load(imagePath).placeholder(R.drawable.noimage)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.drawable.noimage).centerCrop().into(viewHolderType.newsImage);
                        }

                    } else {
                        Glide.with(mContext).load(R.drawable.noimage).into(viewHolderType.newsImage);

                    }
                    // The icon is shown only when the flag is exactly the text "true"; a null flag
                    // throws inside this inner try, is logged, and binding carries on with the
                    // title.
                    try {
                        if (articlePOJOList.getVideoIcon().equals("true")) {
                            viewHolderType.videoIcon.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderType.videoIcon.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Feed rows always hide the ad container that the shared row layout includes.
                    viewHolderType.nativeAdslinear.setVisibility(View.GONE);


                    String title = articlePOJOList.getTitle();
                    // A null or empty title leaves the text view untouched, including its font and
                    // size; otherwise the typeface is applied when one was loaded, and the medium
                    // size from resources when the system font is in use.
                    if ((null != title) && (!title.equals(""))) {
                        viewHolderType.newsTextView.setText(title);
                        if (null != mTypeface) {
                            viewHolderType.newsTextView.setTypeface(mTypeface);
                        }

                        if (mIsSystemFont) {
                            viewHolderType.newsTextView.setTextSize(mediumTextSize);
                        }
                    }
                    // A tap is acted on only when the article link is non-empty; it then passes
                    // the video link and video type to callIntent.
                    viewHolderType.normalNews.setOnClickListener(v -> {
                        if ((null != articlePOJOList.getArticleLink()) && (!articlePOJOList.getArticleLink().equals(""))) {
                            callIntent(articlePOJOList.getVideoLink(), articlePOJOList.getVideoType());


                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }


        private void runEnterAnimation(View view, int position) {
            view.setVisibility(View.VISIBLE);
        }


        @Override
        public int getItemCount() {
            return latestVideos.size();
        }

        /**
         * Holder that looks up every child view of the row once at creation, including the ad
         * container that feed rows hide.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {

            public ImageView imageIcon;
            public ImageView videoIcon;
            public LinearLayout nativeAdslinear;
            public TextView newsTextView;
            RelativeLayout cardView;
            public ImageView newsImage;
            public LinearLayout normalNews;
            ImageView imAds;
            TextView txtads;
            TextView txtDesc;

            public ViewHolderTypeNews(View view) {
                super(view);
                newsTextView = (TextView) view.findViewById(R.id.newsTextView);
                newsImage = (ImageView) view.findViewById(R.id.newsImage);
                normalNews = (LinearLayout) view.findViewById(R.id.normal_news);
                videoIcon = (ImageView) view.findViewById(R.id.videoIcon);
                imageIcon = (ImageView) view.findViewById(R.id.imageIcon);
                nativeAdslinear = (LinearLayout) view.findViewById(R.id.nativeLinear);
                imAds = (ImageView) view.findViewById(R.id.imageViewAds);
                txtads = (TextView) view.findViewById(R.id.textAds);
                txtDesc = (TextView) view.findViewById(R.id.textDescription);
                cardView = view.findViewById(R.id.card);


            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();


    }

    /**
     * Shows the given spinner, then posts a CustomComment request for the video; both listeners
     * below hide the spinner again when the request ends.
     */
    protected void loadModifiedUrl(final String contentUrl, final ProgressBar loading, final Context mContext) {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }

        CustomComment myReq = new CustomComment("http://mobilenews.example/v3/videos/getUrl/1?lang=eng",
                createMyReqSuccessListener(contentUrl, loading, mContext),
                createMyReqErrorListener(loading, mContext), null);
        MySingleton.addToRequestQueue(myReq);
    }

    /**
     * Overload of the feed listener factory, told apart by its parameters, that handles the video
     * lookup reply as a JSONObject.
     */
    private Response.Listener<JSONObject> createMyReqSuccessListener(final String contentUrl, final ProgressBar loading, final Context mContext) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (loading != null) {
                        loading.setVisibility(View.GONE);
                    }

                    // The reply is checked for a ModifiedUrl key; a reply without it only hides
                    // the spinner.
                    if (response.has("ModifiedUrl")) {
                        response.getString("ModifiedUrl");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * On failure hides the spinner and shows an "Unable to play" toast using the context passed in
     * from callIntent, which is getContext() and is null once the fragment is detached; any
     * exception raised here is logged.
     */
    private Response.ErrorListener createMyReqErrorListener(final ProgressBar loading, final Context mContext) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (loading != null) {
                        loading.setVisibility(View.GONE);
                    }

                    Toast.makeText(mContext, "Unable to play", Toast.LENGTH_SHORT).show();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }


}
