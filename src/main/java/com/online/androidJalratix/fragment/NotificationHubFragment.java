/*
 * Shows one notification hub page: a horizontal topic strip above a vertical list of pushed
 * messages, where the list can start with one randomly picked sponsored row. onCreateView puts an
 * "All" topic first and requests the topic list. A successful response caches the topics, appends
 * them and calls loadPage with "all", which stores the channel code and asks MMApp for the page's
 * messages. Results come back over the Otto bus, which is registered only between onStart and
 * onStop, and createListUi rebuilds the lists that the inner adapter draws. currentPos,
 * mChannelCode and progressBar are static, so all instances share them, and callers must set
 * currentPos before each loadPage.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.NotificationHubArticleViewpagerActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.TimeAgo;
import com.online.AndroidJalratix.adapters.NotificationTitleAdapter;
import com.online.AndroidJalratix.beans.ChannelCode;
import com.online.AndroidJalratix.beans.GcmTopics;
import com.online.AndroidJalratix.beans.HubObject;
import com.online.AndroidJalratix.beans.Message;
import com.online.AndroidJalratix.beans.Topic;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.online.AndroidJalratix.volleyextensions.GsonRequest;
import com.online.AndroidJalratix.volleyextensions.NitHubSuccesObject;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Shows one page of the notification hub: a horizontal strip of topics and a pull-to-refresh list
 * of pushed messages, with at most one sponsored item at the top. Results arrive through the event
 * bus, so each instance ignores events whose position does not match mPosition.
 */
public class NotificationHubFragment extends Fragment {

    /**
     * Vertical list of message rows, backed by ShowCasePageAdapter.
     */
    RecyclerView newsListViewRecyclerView;
    /**
     * Argument key under which newInstance stores its pos parameter.
     */
    private static final String POS = "pos";
    /**
     * This is static, so every instance shares it. Each instance keeps its own position in
     * mPosition and stores it here before calling loadPage, which sends it.
     */
    static int currentPos;
    /**
     * This page's own position, copied from the KEY_POSITION argument in onCreateView. Bus events
     * are matched against it, and it is written back into the shared currentPos before each load.
     */
    private int mPosition;
    /**
     * Shared by all instances: the last channel code given to loadPage, with spaces already
     * replaced by %20. Pull-to-refresh reloads this value.
     */
    private static String mChannelCode;
    /**
     * Argument key that holds the num parameter of newInstance, which becomes mPosition.
     */
    private static final String KEY_POSITION = "position";
    /**
     * Set by setUserVisibleHint; trackEvent sends an event only while this is true.
     */
    private boolean isPageVisible;
    /**
     * The scroll listener uses this to find the first visible row.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    WeakReference<Context> contextWeakReference;
    WeakReference<Activity> activityWeakReference;

    /**
     * Every row the adapter shows, including a sponsored row at index 0. The adapter holds this
     * same list object, so createListUi changes it in place and then notifies the adapter.
     */
    ArrayList<Message> messagesList;
    /**
     * The messages that have a non-empty article URL. The adapter uses indexes into this filtered
     * list when it opens the article pager.
     */
    ArrayList<Message> newsList;
    String channelClicked;
    /**
     * Static so that the static loadPage can show it. Each onCreateView overwrites it, so it
     * points at the spinner of the most recently created page.
     */
    static ProgressBar progressBar;
    ShowCasePageAdapter newsListArrayAdapter;
    CustomSwipeRefreshLayout swipeContainer;

    String url;
    String lang;
    /**
     * Message text inside unableView.
     */
    TextView unableReason;

    /**
     * Passed to the adapter, which sends it as the "pos" extra when it opens an article.
     */
    int mNum;

    /**
     * Empty-state view, shown when a response has no messages or the request fails.
     */
    private View unableView;
    SharedPreferences settings;
    RecyclerView titleRecyclerView;
    /**
     * Cached topic JSON for the current language; it is parsed only when the topic request fails.
     */
    String topicsJson;
    /**
     * Index 0 is always the selected "All" topic, and topics from the server are appended after
     * it. NotificationTitleAdapter shares this list.
     */
    List<Topic> mTopics;
    NotificationTitleAdapter mSubsectionTitleAdapter;
    GcmTopics gcmtopic;
    private String topicName;
    /**
     * The "channel_settings" preferences, where topic lists are cached per language.
     */
    SharedPreferences appSettings;
    private int firstVisibleItem;


    /**
     * num is stored under KEY_POSITION and becomes this page's position, while pos is stored under
     * POS.
     */
    public static NotificationHubFragment newInstance(final int num,int pos) {
        NotificationHubFragment notificationHubFragment = new NotificationHubFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, num);
        args.putInt(POS, pos);

        notificationHubFragment.setArguments(args);

        return notificationHubFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opened here because onCreateView reads the cached topics from these preferences.
        appSettings = getActivity().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        // Created once per fragment instance. onCreateView clears it, so recreating the view does
        // not duplicate topics.
        mTopics = new ArrayList<>();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>(activityWeakReference.get().getApplicationContext());
        // Defaults to 1 when the fragment has no arguments.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        // The shared currentPos is set first and then copied into this instance's mPosition.
        currentPos = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        mPosition = currentPos;
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        // Cleared so the "All" entry and the fetched topics are not added twice when the view is
        // rebuilt.
        mTopics.clear();
        // Locale "us" uses the English cache key and an English "All" title. Any other locale uses
        // the other cache key and a localized title.
        if (lang.equals("us")) {
            topicsJson = appSettings.getString("pushtopics_eng", null);
            mTopics.add(0, new Topic("All", "Notification Hub", "Notification Hub", true));
        } else {
            topicsJson = appSettings.getString("pushtopics_mal", null);
            mTopics.add(0, new Topic("All", "നോട്ടിഫിക്കേഷൻ ഹബ്", "Notification Hub", true));
        }

        View rootView = inflater.inflate(R.layout.notificationhub_fragment, container, false);
        newsListViewRecyclerView = (RecyclerView) rootView.findViewById(R.id.newsListViewRecyclerView);
        newsListViewRecyclerView.setHasFixedSize(true);

        unableReason = (TextView) rootView.findViewById(R.id.unableReason);
        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());

        titleRecyclerView = (RecyclerView) rootView.findViewById(R.id.titleRecyclerView);
        titleRecyclerView.setHasFixedSize(true);
        // Stays hidden until fetched or cached topics are added.
        titleRecyclerView.setVisibility(View.GONE);
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        titleRecyclerView.setLayoutManager(titleLayoutManager);

        // The adapter receives the mTopics list object itself, so appending topics and calling
        // notifyDataSetChanged updates the strip.
        mSubsectionTitleAdapter = new NotificationTitleAdapter(mTopics, getActivity(), channelClicked, currentPos);
        titleRecyclerView.setAdapter(mSubsectionTitleAdapter);


        // The request is only queued here. Volley delivers its callbacks later on the main thread,
        // after this method has assigned progressBar and the list adapter that loadPage and
        // createListUi use.
        try {

            if (lang.equals("us")) {
                // The language argument "eng" or "mal" decides which preference key the response
                // is cached under.
                getTopicList("MMAP39", "eng");
            } else {
                getTopicList("MMAP39", "mal");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        swipeContainer = (CustomSwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);

        progressBar.setVisibility(View.GONE);

        // These lists are handed to the adapter below, and createListUi refills them in place.
        messagesList = new ArrayList<>();
        newsList = new ArrayList<>();

        Typeface font = MMApp.get().getFont(lang);
        // The adapter gets a snapshot of currentPos taken at this point.
        newsListArrayAdapter = new ShowCasePageAdapter(activityWeakReference.get(), messagesList, font, mNum, lang, currentPos, newsList);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

        unableView = rootView.findViewById(R.id.unableView);
        unableView.setVisibility(View.GONE);
        // The spinner stays visible until a message response or an error event arrives.
        progressBar.setVisibility(View.VISIBLE);

        unableReason.setText("No notifications available");

        // Refresh reloads whatever channel code loadPage last stored. Before any topic response
        // arrives, that code is null and the refresh only stops the spinner.
        swipeContainer.setOnRefreshListener(() -> {

            // With no connection, the refresh spinner is stopped at once and a toast is shown.
            if (MMApp.get().isInternetPresent()) {
                swipeContainer.setRefreshing(true);
                if (unableView != null) {
                    unableView.setVisibility(View.GONE);
                }
                if (newsListViewRecyclerView != null) {
                    newsListViewRecyclerView.setVisibility(View.VISIBLE);
                }
                if (mChannelCode == null) {
                    swipeContainer.setRefreshing(false);
                } else {
                    // currentPos is static and another page may have changed it, so this page's
                    // position is restored before loading.
                    currentPos = mPosition;
                    loadPage(mChannelCode);
                }

            } else {
                swipeContainer.setRefreshing(false);
                Toast.makeText(contextWeakReference.get(),
                        getActivity().getResources().getString(R.string.no_internet),
                        Toast.LENGTH_SHORT).show();
            }

        });

        // Pull-to-refresh is enabled only when the list is at its very top. For example, if row 0
        // is scrolled up by 30 px, getTop returns -30 and refresh is disabled, so the gesture
        // scrolls the list instead.
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int topRowVerticalPosition =
                            (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ?
                                    0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    swipeContainer.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return rootView;

    }


    /**
     * Requests the topic list for the given section and language. On success it caches the
     * response, appends the topics and loads the "all" channel. On failure it restores the cached
     * topics and requests no messages.
     */
    public void getTopicList(String sectionCode, String mLang) {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        // Query string built from the section code and language code, for example
        // appId=MMAP39&language=eng.
        String mobUrl = "https://apn.news-portal.example/v2/topics?appId=" + sectionCode + "&language=" + mLang;
        GsonRequest<GcmTopics> myReq = new GsonRequest<GcmTopics>(Request.Method.GET,
                mobUrl,
                null,
                null,
                GcmTopics.class,
                response -> {
                    Gson gsonString = new Gson();
                    // The language is set before serializing, so the cached JSON records which
                    // language it holds.
                    response.setLang(mLang);
                    String saveMsgJsonString = gsonString.toJson(response);
                    if (mLang.equals("eng")) {
                        // apply() writes asynchronously, so the cache may not be on disk yet when
                        // this method returns.
                        appSettings.edit().putString("pushtopics_eng", saveMsgJsonString).apply();
                    } else {
                        appSettings.edit().putString("pushtopics_mal", saveMsgJsonString).apply();
                    }
                    List<Topic> topics = response.getTopics();
                    titleRecyclerView.setVisibility(View.VISIBLE);
                    if (topics != null) {
                        // Appended after the "All" entry, which stays at index 0.
                        mTopics.addAll(response.getTopics());

                        mSubsectionTitleAdapter.notifyDataSetChanged();
                        titleRecyclerView.setVisibility(View.VISIBLE);
                    }
                    // Each successful topic load starts on the "all" channel, whichever topic is
                    // shown as selected.
                    String headerName = "all";
                    mChannelCode = headerName;
                    currentPos = mPosition;
                    loadPage(mChannelCode);

                },
                error -> {
                    // Fall back to the topics cached from the last successful request
                    GcmTopics topics = new Gson().fromJson(topicsJson, GcmTopics.class);
                    // With no cached topics, topicsJson is null and Gson returns null, so nothing
                    // is added and the strip stays hidden.
                    gcmtopic = topics;
                    if (gcmtopic != null) {
                        List<Topic> topic = gcmtopic.getTopics();
                        if (topic != null) {
                            mTopics.addAll(gcmtopic.getTopics());
                        }

                        mSubsectionTitleAdapter.notifyDataSetChanged();
                        titleRecyclerView.setVisibility(View.VISIBLE);
                    }
                    // This path makes no message request, so the list stays empty until a later
                    // loadPage.
                    if(progressBar != null){
                        progressBar.setVisibility(View.GONE);
                    }
                });

        // Queued on the app-wide request queue held by MySingleton.
        MySingleton.addToRequestQueue(myReq);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unableReason = null;
        contextWeakReference = null;
        activityWeakReference = null;
        newsListViewRecyclerView = null;
        mLayoutManager = null;
        settings = null;
        messagesList = null;
        newsList = null;
        channelClicked = null;
        progressBar = null;
        newsListArrayAdapter = null;
        swipeContainer = null;
        url = null;
        lang = null;

        unableView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Registered in onStart and unregistered in onStop, so a response that arrives while the
        // page is stopped is not delivered to it.
        MMApp.getBus().register(this);
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        MMApp.getBus().unregister(this);
        super.onStop();
    }

    /*
         * To detect that the current page is visible or not.
         */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible sends a view event for the selected topic right away, and trackEvent
        // runs again after each successful load.
        if (isVisibleToUser) {
            isPageVisible = true;
            trackEvent();
        } else {
            isPageVisible = false;
        }
    }


    /**
     * Static, so it works only on shared state. It encodes spaces, stores the code in
     * mChannelCode, and requests messages for whatever currentPos holds. For example, "Just In"
     * becomes "Just%20In", and a later refresh passes that value back unchanged because it
     * contains no spaces.
     */
    static public void loadPage(String channelCode) {
        try {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            String replacedString = channelCode.replaceAll(" ", "%20");
            mChannelCode = replacedString;
            MMApp.get().callNotificationHubApi(currentPos, mChannelCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void getNotificationSuccess(NitHubSuccesObject<HubObject> apiRespObj) {
        if (apiRespObj.mCurrentPos == mPosition) {
            if (apiRespObj != null && apiRespObj.mResponse.getClass().getSimpleName().equals(HubObject.class.getSimpleName())) {
                createListUi(apiRespObj.mResponse);
                trackEvent();
            }
        }
    }


    @Subscribe
    public void getError(VolleyRequestFailed error) {
        if (error != null && error._currentPos == mPosition) {
            if (unableView != null) {
                unableView.setVisibility(View.VISIBLE);
                trackEvent();
            }
            if (newsListViewRecyclerView != null)
                newsListViewRecyclerView.setVisibility(View.GONE);

            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks a notification hub view for the selected topic while the page is visible.
     */
    private void trackEvent() {

        if (mTopics != null) {
            // Every selected topic is checked; topicName ends up holding the last one, and an
            // event is sent for each while the page is visible.
            for (Topic topic : mTopics) {
                if (topic.isSelected()) {
                    topicName = topic.getName();

                    if (isPageVisible)
                        TrackerEvents.trackNotificationHubViewed(Tracker.instance(), getContext(), topicName);

                }
            }
        }
    }

    /**
     * Rebuilds both lists from a response, hides the loading UI, and may put a sponsored row at
     * the top.
     */
    public void createListUi(HubObject apiRespObj) {
        // Both lists are cleared first, so a refresh replaces the old rows instead of appending to
        // them.
        newsList.clear();
        messagesList.clear();


        messagesList.addAll(0, apiRespObj.getMessages());

        // Only messages with a non-empty article URL go into newsList. For example, for messages
        // A, B (empty URL) and C, newsList is [A, C], and opening C passes index 1.
        for (Message newsObject : apiRespObj.getMessages()) {
            String imageCaption = newsObject.getArticleUrl();
            if (imageCaption != null && !imageCaption.equals("")) {
                newsList.add(newsObject);
            }
        }

        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (swipeContainer != null)
            swipeContainer.setRefreshing(false);
        if (unableView != null)
            unableView.setVisibility(View.GONE);

        if (messagesList != null) {
            if (!messagesList.isEmpty()) {
                try {
                    // The sponsored row goes at index 0, the only position where getItemViewType
                    // treats it as an ad.
                    int elementPosition = 0;

                    // Put a randomly chosen sponsored item at the top of the list
                    if (MMApp.get().getSponseredJsonArray() != null) {
                        Random r = new Random();
                        // An empty sponsored array makes nextInt throw. The catch below absorbs
                        // it, and the adapter is notified after the catch.
                        int randomNo = r.nextInt(MMApp.get().getSponseredJsonArray().length());
                        // getJSONObject throws if the element is not an object; the catch below
                        // absorbs it.
                        JSONObject ad = MMApp.get().getSponseredJsonArray().getJSONObject(randomNo);
                        if (ad != null) {
                            // An ad without "addUri" adds no row, and the list is only refreshed.
                            if (ad.has("addUri")) {
                                String adUrl = ad.getString("addUri").toString();
                                Message messageObj = new Message();

                                if (ad.has("adId")) {
                                    messageObj.setAdId(ad.getString("adId").toString());
                                }
                                if (ad.has("description")) {
                                }
                                // Only a non-empty ad URL creates the row. The type "SPONSER" is
                                // the value the adapter checks for.
                                if (adUrl != null && !adUrl.equals("")) {
                                    messageObj.setType("SPONSER");
                                    messageObj.setAdUrl(adUrl);
                                    // Locale "cy" reads the click-through link from "url", and
                                    // every other locale reads it from "engUrl".
                                    if(lang.equals("cy")){
                                        if (ad.has("url")) {
                                            messageObj.setUrl(ad.getString("url").toString());
                                        }
                                    }else {
                                        if (ad.has("engUrl")) {
                                            messageObj.setUrl(ad.getString("engUrl").toString());
                                        }
                                    }

                                    messagesList.add(elementPosition, messageObj);
                                    int messageArraySize = messagesList.size();
                                    newsListArrayAdapter.notifyDataSetChanged();
                                }
                            } else {
                                int messageArraySize = messagesList.size();
                                newsListArrayAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        int messageArraySize = messagesList.size();
                        newsListArrayAdapter.notifyDataSetChanged();
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the adapter is refreshed even when the sponsored
                // step threw.
                newsListArrayAdapter.notifyDataSetChanged();
                if (unableView != null)
                    unableView.setVisibility(View.GONE);

            } else {
                // A response with no messages shows the empty-state view.
                if (unableView != null)
                    unableView.setVisibility(View.VISIBLE);
            }


        }
        if (newsListViewRecyclerView != null)
            newsListViewRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the fragment's lists with two row types: one sponsored image at position 0 and news
     * rows for everything else. It holds the fragment's list objects, not copies of them.
     */
    public class ShowCasePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<Message> mObjects;
        Typeface mTypeface;
        int mNum;
        String mLang;
        int mCurrentPos;

        /**
         * getItemViewType returns 1 for the ad, 4 for news and 0 for an out-of-range position;
         * onCreateViewHolder builds a news holder for 0.
         */
        private static final int TYPE_AD = 1;
        private static final int TYPE_NEWS = 4;
        private Context mContext;
        ArrayList<Message> newsObjects;


        /**
         * messageList and newsList are the fragment's own list objects, so changes made in
         * createListUi show up here after a notify call.
         */
        public ShowCasePageAdapter(Context context, ArrayList<Message> messageList, Typeface typeface, int pageNumber, String lang, int currentPos, ArrayList<Message> newsList) {
            mContext = context;
            mObjects = messageList;
            mTypeface = typeface;
            mNum = pageNumber;
            mLang = lang;
            mCurrentPos = currentPos;
            newsObjects = newsList;
        }

        /**
         * A "SPONSER" message counts as an ad only at position 0; at position 1 it would be drawn
         * as a news row.
         */
        @Override
        public int getItemViewType(int position) {
            try {
                if (mObjects.size() > position) {
                    Message objectMessage = mObjects.get(position);
                    String type = objectMessage.getType();
                    if (type != null && position == 0 && type.equals("SPONSER"))
                        return TYPE_AD;
                    else
                        return TYPE_NEWS;
                } else
                    return 0;
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                return TYPE_NEWS;
            } catch (Exception e) {
                e.printStackTrace();
                return TYPE_NEWS;
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_AD: {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_ad, parent, false);
                    return new ViewHolderTypeAd(view);
                }
                case TYPE_NEWS: {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_news, parent, false);
                    return new ViewHolderTypeNews(view);
                }
                default: {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_news, parent, false);
                    return new ViewHolderTypeNews(view);
                }
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The view type is recomputed from the current list, so it matches the holder made in
            // onCreateViewHolder only while the list is unchanged.
            int typeVal = getItemViewType(position);
            Message messageObj = mObjects.get(position);

            switch (typeVal) {
                case TYPE_AD: {
                    ViewHolderTypeAd typeAd = (ViewHolderTypeAd) holder;

                    String adNewsUrl = messageObj.getAdUrl();
                    if (adNewsUrl != null) {
                        if (adNewsUrl.equals("")) {
                            Glide.with(mContext)
                                    .load(R.drawable.noimage)
                                    .into(typeAd.adImage);
                        } else {
                            Glide.with(mContext)
                                    .load(adNewsUrl)
                                    .error(R.drawable.noimage)
                                    .into(typeAd.adImage);

                            // A click handler is attached only when the ad has a non-empty image
                            // URL.
                            typeAd.adImage.setOnClickListener(v -> {
                                String adurl = messageObj.getUrl();
                                if (adurl != null) {
                                    try {
                                        // The promo event is tracked only after startActivity
                                        // returns. If no app can open the link, a toast is shown
                                        // and nothing is tracked.
                                        Intent intent0 = new Intent(Intent.ACTION_VIEW, Uri.parse(adurl));
                                        mContext.startActivity(intent0);
                                        String adEvent = "sponsored";
                                        TrackerEvents.trackViewedPromo(Tracker.instance(),
                                                mContext,
                                                messageObj.getAdId(),
                                                messageObj.getMessage(),
                                                MMApp.get().getParentChannelName(),
                                                adEvent,
                                                MMApp.get().getSubsectionTitlelName(),
                                                messageObj.getUrl()
                                        );
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            });
                        }
                    } else {
                        Glide.with(mContext)
                                .load(R.drawable.noimage)
                                .into(typeAd.adImage);
                    }
                    break;
                }

                case TYPE_NEWS: {
                    ViewHolderTypeNews typeNews = (ViewHolderTypeNews) holder;

                    String date = messageObj.getPushedOn();

                    String imageCaption = messageObj.getArticleUrl();

                    // Cleared first because holders are reused; otherwise a row with no parsable
                    // date would show the time of an earlier row.
                    typeNews.timeTextView.setText("");
                    if (date != null) {
                        // The pattern has no zone, so pushedOn is parsed in the device's default
                        // time zone. If parsing fails, per stays null and the time text stays
                        // empty.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date per = null;
                        try {
                            per = sdf.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (per != null) {
                            long time = per.getTime();
                            // Milliseconds between now and pushedOn. For example, a message pushed
                            // two hours ago gives 7,200,000, which is passed to
                            // TimeAgo.toDuration.
                            Long timeSpan = new Date().getTime() - time;

                            if (date != null) {
                                try {
                                    typeNews.timeTextView.setText("" + TimeAgo.toDuration(timeSpan));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    String newsTitle = messageObj.getMessage();
                    ChannelCode channelCode = messageObj.getChannelCode();
                    String categoryName = channelCode.getTitle();
                    String categoryLink = channelCode.getCode();
                    String categotyIconValue = channelCode.getName();
                    int iconDrawable;
                    if (newsTitle != null) {
                        typeNews.newsTextViewTitle.setText(newsTitle);
                        typeNews.newsTextViewTitle.setTypeface(mTypeface);
                    }
                    if (categoryName != null) {
                        typeNews.categotyText.setText(categoryName);
                        typeNews.categotyText.setTypeface(mTypeface);
                    }

                    // The tapped message is looked up in newsObjects with indexOf. Rows without an
                    // article URL are not in that list, so indexOf returns -1 and the tap does
                    // nothing. For example, with messages [ad, A, B (no URL), C], tapping C opens
                    // index 1.
                    typeNews.cardView.setOnClickListener(v -> {
                        if (categoryLink != null) {
                            try {
                                int pos = newsObjects.indexOf(messageObj);
                                if (pos >= 0) {
                                    callIntent(pos, categoryLink);
                                }
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    });


                    //check for imagecaption to show read more button
                    typeNews.readMore.setVisibility(View.VISIBLE);
                    // Read more is hidden when the article URL is null or empty, the same test
                    // createListUi uses for newsList.
                    if (imageCaption != null) {
                        if (imageCaption.equals(""))
                            typeNews.readMore.setVisibility(View.GONE);
                    } else {
                        typeNews.readMore.setVisibility(View.GONE);
                    }
                    // Null values become "" because a switch on a null String and the equals call
                    // below would throw.
                    if (categotyIconValue == null)
                        categotyIconValue = "";
                    if (categoryName == null)
                        categoryName = "";


                    // The category strip is shown only when the category title is non-empty.
                    if (categoryName.equals("")) {
                        typeNews.viewHub.setVisibility(View.GONE);
                    } else {
                        typeNews.viewHub.setVisibility(View.VISIBLE);

                    }

                    // The category name picks the icon, and any unmatched name falls back to the
                    // default logo. "Nation" and "India" share one icon.
                    switch (categotyIconValue) {
                        case "Just In":
                            iconDrawable = R.drawable.ic_hub_latest;
                            break;
                        case "Cricket":
                            iconDrawable = R.drawable.ic_hub_cricket;
                            break;
                        case "Business":
                            iconDrawable = R.drawable.ic_hub_bussiness;
                            break;
                        case "Kerala":
                            iconDrawable = R.drawable.ic_hub_kerala;
                            break;
                        case "Sports":
                            iconDrawable = R.drawable.ic_hub_sports;
                            break;
                        case "World":
                            iconDrawable = R.drawable.ic_hub_world;
                            break;
                        case "Nation":
                        case "India":
                            iconDrawable = R.drawable.ic_hub_india;
                            break;
                        case "LatestNews":
                            iconDrawable = R.drawable.ic_hub_latest;
                            break;
                        default:
                            iconDrawable = R.drawable.ic_noti_mm_logo;
                            break;
                    }


                    Glide.with(mContext)
                            .load(iconDrawable)
                            .into(typeNews.categotyIcon);
                    break;
                }
            }
        }

        /**
         * Treats time as seconds: it is multiplied by 1000 for DateUtils, and spans are shown to
         * at least one-second resolution in abbreviated form.
         */
        private String getDate(Long time) {
            long now = System.currentTimeMillis();
            CharSequence ago =
                    DateUtils.getRelativeTimeSpanString(time * 1000, now, 1000L,
                            DateUtils.FORMAT_ABBREV_RELATIVE);
            return ago + "";
        }


        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
            public TextView newsTextViewTitle, timeTextView, categotyText, readMore;
            public ImageView categotyIcon;
            public LinearLayout cardView;
            public View viewHub;


            public ViewHolderTypeNews(View itemView) {
                super(itemView);


                newsTextViewTitle = (TextView) itemView.findViewById(R.id.newsTextViewTitle);
                cardView = (LinearLayout) itemView.findViewById(R.id.normal_news);
                timeTextView = (TextView) itemView.findViewById(R.id.timeTextView);
                categotyText = (TextView) itemView.findViewById(R.id.categotyText);
                categotyIcon = (ImageView) itemView.findViewById(R.id.categotyIcon);
                readMore = (TextView) itemView.findViewById(R.id.readMore);
                viewHub = itemView.findViewById(R.id.viewHub);

            }
        }

        /**
         * Opens the article pager with the channel link, mNum as "pos" and the tapped row's
         * newsObjects index as "position". The list itself goes through
         * MMApp.setTempMessageArrayList, not through the intent. Nothing opens when newsObjects is
         * empty.
         */
        private void callIntent(int pos, String link) {
            if (newsObjects != null && !newsObjects.isEmpty()) {
                Intent notificationHubIntent = new Intent(mContext, NotificationHubArticleViewpagerActivity.class);
                notificationHubIntent.putExtra("ChannelClicked", link);
                notificationHubIntent.putExtra("pos", mNum);
                MMApp.get().setTempMessageArrayList(newsObjects);
                notificationHubIntent.putExtra("position", pos);
                mContext.startActivity(notificationHubIntent);
            }
        }

        /**
         * Holder for the sponsored row; only adImage is bound in this adapter.
         */
        public class ViewHolderTypeAd extends RecyclerView.ViewHolder {
            public TextView adTextView;
            public ImageView adImage;


            public ViewHolderTypeAd(View itemView) {
                super(itemView);
                adImage = (ImageView) itemView.findViewById(R.id.adImage);
                adTextView = (TextView) itemView.findViewById(R.id.adTextView);


            }
        }

        /**
         * Counts every row, including the sponsored one.
         */
        @Override
        public int getItemCount() {
            return mObjects.size();
        }
    }
}
