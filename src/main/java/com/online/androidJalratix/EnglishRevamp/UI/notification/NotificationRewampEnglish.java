/*
 * Shows a notification hub page as a fragment: a horizontal topic strip above a vertical message
 * list that the user can refresh by swiping. onCreateView builds both lists, seeds the strip with
 * an "All" item and requests the topic list for the current locale. A successful topic response
 * caches the topics in shared preferences and calls loadPage, which asks the application object to
 * fetch hub messages for this page's position. Bus subscribers, registered only between onStart
 * and onStop, match result events to the page by currentPos. On success createListUi rebuilds the
 * shared message lists and may put one random sponsored item at the top; on error the empty view
 * is shown. The inner ShowCasePageAdapter turns those lists into ad and news rows and opens an
 * article pager or a browser on taps.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.notification;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification.NotificationTitleResponse;
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification.TopicsItem;
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager;
import com.online.AndroidJalratix.EnglishRevamp.UI.notification.adapter.NotificationShowCaseAdapter;
import com.online.AndroidJalratix.EnglishRevamp.UI.notification.adapter.NotificationTitleEnglishAdapter;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.TimeAgo;
import com.online.AndroidJalratix.beans.ChannelCode;
import com.online.AndroidJalratix.beans.HubObject;
import com.online.AndroidJalratix.beans.Message;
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

public class NotificationRewampEnglish extends Fragment {

    private static final String POS = "pos";
    private static final String KEY_POSITION = "position";
    int currentPos;
    String url, channelClicked;
    int mNum;
    SharedPreferences appSettings, settings;
    TextView unableReason;
    RecyclerView newsListViewRecyclerView, titleRecyclerView;
    /**
     * Backs the topic strip and is handed to NotificationTitleEnglishAdapter by reference.
     * onCreateView clears it and puts the "All" item at index 0, and fetched or cached topics are
     * appended after it.
     */
    List<TopicsItem> mTopics;
    private LinearLayoutManager mLayoutManager;
    /**
     * Written and read only by the scroll listener, to decide whether pull-to-refresh may start.
     */
    private int firstVisibleItem;
    WeakReference<Activity> activityWeakReference;

    WeakReference<Context> contextWeakReference;
    /**
     * messagesList holds every row shown, including a sponsored item at index 0 when one is added.
     * newsList holds only messages with a non-empty article URL, and tap positions index into it.
     * Both go to the list adapter by reference, so createListUi fills them in place and then
     * notifies the adapter.
     */
    ArrayList<Message> messagesList;
    ArrayList<Message> newsList;
    NotificationShowCaseAdapter newsListArrayAdapter;
    NotificationTitleEnglishAdapter mSubsectionTitleAdapter;
    CustomSwipeRefreshLayout swipeContainer;
    static ProgressBar progressBar;

    String topicsJson,lang;
    private View unableView;
    NotificationTitleResponse gcmtopic;
    /**
     * Holds the last channel code after spaces were encoded, so a swipe refresh reloads the same
     * channel.
     */
    private static String mChannelCode;
    private String topicName;
    /**
     * Set from setUserVisibleHint; trackEvent sends analytics only while this is true.
     */
    private boolean isPageVisible;

    /**
     * page is stored under "position" and position under "pos". onCreateView reads both back.
     */
    public static NotificationRewampEnglish newInstance(int page, int position) {
        NotificationRewampEnglish fragment = new NotificationRewampEnglish();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, page);
        args.putInt(POS, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView, which relies on appSettings and on the mTopics instance created
     * here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 0 is private mode. This file caches the fetched topic JSON here, one key per
        // language.
        appSettings = getActivity().getSharedPreferences("channel_settings", 0);
        mTopics = new ArrayList<>();

    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activityWeakReference = new WeakReference<>(getActivity());
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        // mNum is the position newInstance stored under POS. The value is 1 only when there are
        // no arguments at all.
        mNum = getArguments() != null ? getArguments().getInt(POS) : 1;
        // newInstance stores the page under KEY_POSITION. That value becomes this page's position,
        // used to match bus events to it.
        currentPos = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        // Clearing first keeps a recreated view from stacking a second "All" item and the earlier
        // topics onto the strip.
        mTopics.clear();
        // The locale "us" selects the English cache key and label; any other value, including a
        // missing one read as "us"'s default, selects the other key and label.
        if (lang.equals("us")) {
            // Read now so getTopicList's error path can fall back to it; it is null when nothing
            // was cached for this language.
            topicsJson = appSettings.getString("pushtopics_eng", null);
            mTopics.add(0, new TopicsItem("All", "Notification Hub", "Notification Hub", true));
        } else {
            topicsJson = appSettings.getString("pushtopics_mal", null);
            mTopics.add(0, new TopicsItem("All", "നോട്ടിഫിക്കേഷൻ ഹബ്", "Notification Hub", true));
        }
        View v = inflater.inflate(R.layout.notificationhub_fragment_en, container, false);
        newsListViewRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        newsListViewRecyclerView.setHasFixedSize(true);
        unableReason = (TextView) v.findViewById(R.id.unableReason);
        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        titleRecyclerView = (RecyclerView) v.findViewById(R.id.titleRecyclerView);
        titleRecyclerView.setHasFixedSize(true);
        // Stays hidden until a topic response or the cached topics arrive.
        titleRecyclerView.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManagerCarousel = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        titleRecyclerView.setLayoutManager(mLayoutManagerCarousel);
        // The adapter shares mTopics, so appending to it and calling notifyDataSetChanged is
        // enough to show new topics.
        mSubsectionTitleAdapter = new NotificationTitleEnglishAdapter(mTopics, getActivity(), channelClicked, currentPos);
        titleRecyclerView.setAdapter(mSubsectionTitleAdapter);
        try {
            if (lang.equals("us")) {
                getTopicList("MMAP39", "eng");
            } else {
                getTopicList("MMAP39", "mal");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        swipeContainer = (CustomSwipeRefreshLayout) v.findViewById(R.id.currentAffairsswipe_container);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        messagesList = new ArrayList<>();
        newsList = new ArrayList<>();
        final Typeface typeface = MMApp.get().getFont(lang);
        newsListArrayAdapter = new NotificationShowCaseAdapter(activityWeakReference.get(), messagesList, typeface, mNum, lang, currentPos, newsList);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

        unableView = v.findViewById(R.id.unable);
        unableView.setVisibility(View.GONE);

        // The spinner stays visible until createListUi, getError or the topic error path hides it.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

        // Text of the empty view that createListUi shows for an empty list and getError shows on
        // failure.
        unableReason.setText("No notifications available");

        // With connectivity, it hides the empty view, shows the list and reloads this page with
        // the last channel code. Without it, the refresh spinner stops at once and a toast is
        // shown, so no request is made.
        swipeContainer.setOnRefreshListener(() -> {
            if (MMApp.get().isInternetPresent()) {
                swipeContainer.setRefreshing(true);
                if (unableView != null)
                    unableView.setVisibility(View.GONE);
                if (newsListViewRecyclerView != null)
                    newsListViewRecyclerView.setVisibility(View.VISIBLE);
                loadPage(currentPos, mChannelCode);
            } else {
                swipeContainer.setRefreshing(false);
                Toast.makeText(contextWeakReference.get(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        });

        // Pull-to-refresh is allowed only when the list sits at its very top. For example, if item
        // 0 is first but its top is at -20 px, the list is partly scrolled and the pull scrolls
        // the list instead.
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    // The first child's top is negative once it is partly scrolled off. An empty
                    // list counts as top 0, so refresh stays enabled.
                    int topPadding = (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    swipeContainer.setEnabled(firstVisibleItem == 0 && topPadding >= 0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        return v;
    }

    /**
     * GETs the topics for the app id and language. On success it caches the response as JSON,
     * appends its topics after "All", shows the strip, resets the channel to "all" and loads the
     * page. On failure it only restores topics from the cached JSON and hides the spinner; that
     * path does not call loadPage.
     */
    public void getTopicList(String appId, final String language) {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        GsonRequest<NotificationTitleResponse> topicsRequest = new GsonRequest<>(Request.Method.GET, "https://push.example/v2/topics?appId=" + appId + "&language=" + language, null, null, NotificationTitleResponse.class, response -> {
            Gson gson = new Gson();
            // The language is set on the response before serialising, so the cached JSON records
            // which language it came from.
            response.setLang(language);
            String json = gson.toJson(response);
            // Any language other than "eng" is cached under the mal key, which is the key
            // onCreateView reads for every non-"us" locale.
            if (language.equals("eng")) {
                appSettings.edit().putString("pushtopics_eng", json).apply();
            } else {
                appSettings.edit().putString("pushtopics_mal", json).apply();
            }
            List<TopicsItem> topicsItems = response.getTopics();
            // The strip is shown even when the response has no topics, leaving only the "All"
            // item.
            titleRecyclerView.setVisibility(View.VISIBLE);
            if (topicsItems != null) {
                mTopics.addAll(response.getTopics());
                mSubsectionTitleAdapter.notifyDataSetChanged();
                titleRecyclerView.setVisibility(View.VISIBLE);
            }
            // Each successful topic load restarts from the "all" channel, whatever was loaded
            // before.
            mChannelCode = "all";
            loadPage(currentPos, mChannelCode);

        }, error -> {
            // Fall back to the cached topic list
            Gson gson = new Gson();
            // Gson returns null for a null JSON string, so with no cache the strip stays hidden
            // and only the spinner is hidden.
            gcmtopic = gson.fromJson(topicsJson, NotificationTitleResponse.class);
            if (gcmtopic != null) {
                List<TopicsItem> topicsItems = gcmtopic.getTopics();
                if (topicsItems != null) {
                    mTopics.addAll(topicsItems);
                }
                mSubsectionTitleAdapter.notifyDataSetChanged();
                titleRecyclerView.setVisibility(View.VISIBLE);
            }
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        });
        MySingleton.addToRequestQueue(topicsRequest);

    }

    /**
     * Drops references to views, lists and adapters, including the static progress bar shared by
     * every instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unableReason = null;
        this.contextWeakReference = null;
        this.activityWeakReference = null;
        this.newsListViewRecyclerView = null;
        mLayoutManager = null;
        settings = null;
        messagesList = null;
        newsList = null;
        this.channelClicked = null;
        progressBar = null;
        newsListArrayAdapter = null;
        swipeContainer = null;
        url = null;
        lang = null;
        this.unableView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registering here and unregistering in onStop means bus events posted while the fragment is
     * stopped never reach this instance.
     */
    @Override
    public void onStart() {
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

    /**
     * The pager calls this as pages change. Becoming visible records the flag first, so the
     * trackEvent call that follows can send.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isPageVisible = true;
            trackEvent();
        } else
            isPageVisible = false;
    }

    /**
     * This is static, so its caller passes the page position. The progress bar and channel code
     * are static fields, which hold whatever the most recently created view of this class set.
     */
    public static void loadPage(int currentPos, String channelCode) {
        try {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            // Only spaces are encoded, so "Just In" becomes "Just%20In". Passing an
            // already-encoded code again leaves it unchanged.
            mChannelCode = channelCode.replaceAll(" ", "%20");
            // The page position goes along with the request so result events can be matched back
            // to the right page instance.
            MMApp.get().callNotificationHubApi(currentPos, mChannelCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void getNotificationSuccess(NitHubSuccesObject<HubObject> success) {
        // Several pages can be registered on the bus at once, so events for other positions are
        // ignored. The class-name check confirms the payload is a HubObject before it is used.
        if (success.mCurrentPos == currentPos) {
            if (success != null && success.mResponse.getClass().getSimpleName().equals(HubObject.class.getSimpleName())) {
                HubObject hubObject = success.mResponse;
                createListUi(hubObject);
                trackEvent();
            }
        }
    }

    @Subscribe
    public void getError(VolleyRequestFailed error) {
        // On a failed request for this page, the list and spinner are hidden and the empty view is
        // shown. Tracking fires only when the empty view still exists.
        if (error != null && error._currentPos==currentPos) {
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
     * Takes the name of each selected topic and, when the page is visible, sends one viewed event
     * per selected item. topicName is updated even when the page is not visible.
     */
    private void trackEvent() {
        if (mTopics != null)
            for (TopicsItem item : mTopics) {
                if (item.isSelected()) {
                    topicName = item.getName();
                    if (isPageVisible)
                        TrackerEvents.trackNotificationHubViewed(Tracker.instance(), getContext(), topicName);
                }
            }
    }

    /**
     * Both lists are cleared and refilled. For example, three messages where one has an article
     * URL of "" give three entries in messagesList (four with an ad) and two in newsList. The
     * spinner, refresh indicator and empty view are then reset before the ad step.
     */
    public void createListUi(HubObject hubObject) {
        newsList.clear();
        messagesList.clear();
        List<Message> hubMessageObjects = hubObject.getMessages();
        messagesList.addAll(0, hubMessageObjects);
        for (Message message : hubMessageObjects) {
            String url = message.getArticleUrl();
            if (url != null)
                if (!url.equals(""))
                    newsList.add(message);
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

                    // An ad is added only when the sponsored array is non-empty and the chosen
                    // entry has a non-empty "addUri". nextInt(length) picks an index from 0 to
                    // length-1, so a length of 3 gives 0, 1 or 2.
                    if (MMApp.get().getSponseredJsonArray() != null && MMApp.get().getSponseredJsonArray().length() > 0) {
                        Random r = new Random();
                        int length = MMApp.get().getSponseredJsonArray().length();
                        int loopCount = r.nextInt(length);
                        JSONObject adObject = MMApp.get().getSponseredJsonArray().getJSONObject(loopCount);
                        if (adObject != null) {

                            if (adObject.has("addUri")) {
                                String advertisementImage = adObject.getString("addUri");
                                Message itemObject = new Message();
                                if (adObject.has("adId")) {
                                    String adId = adObject.getString("adId");
                                    itemObject.setAdId(adId);
                                }
                                if (adObject.has("description")) {
                                }
                                if (advertisementImage != null && !advertisementImage.equals("")) {
                                    itemObject.setType("SPONSER");
                                    itemObject.setAdUrl(advertisementImage);
                                    // When lang equals "cy" the ad link comes from "url";
                                    // otherwise it comes from "engUrl". An entry without the
                                    // matching key leaves the link unset.
                                    if (lang.equals("cy")) {
                                        if (adObject.has("url")) {
                                            String cyUrl = adObject.getString("url");
                                            itemObject.setUrl(cyUrl);
                                        }
                                    } else {
                                        if (adObject.has("engUrl")) {
                                            String engUrl = adObject.getString("engUrl");
                                            itemObject.setUrl(engUrl);
                                        }
                                    }
                                    // Index 0 matters: the adapter treats a "SPONSER" item as an
                                    // ad row only at position 0. newsList does not get the ad, so
                                    // article positions are not shifted.
                                    messagesList.add(0, itemObject);

                                    int count = messagesList.size();
                                    newsListArrayAdapter.notifyDataSetChanged();
                                } else {
                                    newsListArrayAdapter.notifyDataSetChanged();
                                }
                            } else {
                                int count = messagesList.size();
                                newsListArrayAdapter.notifyDataSetChanged();
                            }

                        }


                    } else {
                        int count = messagesList.size();
                        newsListArrayAdapter.notifyDataSetChanged();
                    }
                } catch (ArrayIndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (unableView != null)
                    unableView.setVisibility(View.GONE);

            } else {
                // An empty message list shows the empty view with the "No notifications available"
                // text.
                if (unableView != null)
                    unableView.setVisibility(View.VISIBLE);
            }
        }
        if (newsListViewRecyclerView != null)
            newsListViewRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Turns messagesList into rows using two view types and opens content on tap. It holds the
     * same list references it was constructed with, so changes made by createListUi show after a
     * notify.
     */
    public class ShowCasePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The values 1 and 4 are only compared inside this adapter. getItemViewType can also
         * return 0, which onCreateViewHolder handles in its default branch as a news row.
         */
        private static final int TYPE_AD = 1;
        private static final int TYPE_NEWS = 4;
        ArrayList<Message> mObjects = null;
        Typeface mTypeface = null;
        int mNum;
        String mLang;
        private Context mContext;
        int mCurrentPos;
        ArrayList<Message> newsObjects;

        public ShowCasePageAdapter(Context context, ArrayList<Message> messagesList, Typeface typeface, int num, String lang, int currentPos, ArrayList<Message> newsList) {
            mContext = context;
            mObjects = messagesList;
            mTypeface = typeface;
            mNum = num;
            mLang = lang;
            mCurrentPos = currentPos;
            newsObjects = newsList;
        }

        @Override
        public int getItemViewType(int position) {
            try {

                // A "SPONSER" item is an ad only at position 0; anywhere else it is drawn as news.
                // A position past the end of the list returns 0.
                if (mObjects.size() > position) {
                    String type = mObjects.get(position).getType();
                    if (type != null) {
                        if (position == 0 && type.equals("SPONSER")) {
                            return TYPE_AD;
                        } else {
                            return TYPE_NEWS;
                        }
                    }
                    return TYPE_NEWS;
                }
                return 0;
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();
                return TYPE_NEWS;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return TYPE_NEWS;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            View itemLayoutView;
            switch (viewType) {
                case TYPE_AD:
                    itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_ad, parent, false);
                    viewHolder = new ViewHolderTypeAd(itemLayoutView);
                    break;

                case TYPE_NEWS:
                    itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_news, parent, false);
                    viewHolder = new ViewHolderTypeNews(itemLayoutView);
                    break;

                default:
                    itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.notification_hub_news, parent, false);
                    viewHolder = new ViewHolderTypeNews(itemLayoutView);
            }

            return viewHolder;
        }

        /**
         * The view type is computed again from the position, so the cast of the holder matches the
         * layout created for that type.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            final Message notificationObjectMain = mObjects.get(position);
            switch (type) {
                case TYPE_NEWS:
                    ViewHolderTypeNews news = (ViewHolderTypeNews) holder;
                    String pushedOn = notificationObjectMain.getPushedOn();
                    String articleUrl =notificationObjectMain.getArticleUrl();
                    if (pushedOn != null) {
                        // Parsed in the device's default time zone. For example, a push 90 seconds
                        // ago gives a difference of 90000 ms for TimeAgo to format. An unparseable
                        // value leaves the time text untouched.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(pushedOn);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null) {
                            Long timeInMilliseconds = date.getTime();
                            Date date2 = new Date();          // gives you current date and time
                            long difference = date2.getTime() - timeInMilliseconds;
                            if (pushedOn != null) {
                                try {
                                    news.timeTextView.setText("" + TimeAgo.toDuration(difference));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    String message = notificationObjectMain.getMessage();
                    ChannelCode channelCode = notificationObjectMain.getChannelCode();
                    String title = channelCode.getTitle();
                    String code = channelCode.getCode();
                    String name = channelCode.getName();
                    if (message != null) {
                        news.newsTextViewTitle.setText(message);
                        news.newsTextViewTitle.setTypeface(mTypeface);
                    }
                    if (title != null) {
                        news.categotyText.setText(title);
                        news.categotyText.setTypeface(mTypeface);
                    }
                    String finalCode = code;
                    // The tap finds this message in newsList through indexOf, so the position
                    // counts only article rows. With messagesList [ad, A, B without URL, C] and
                    // newsList [A, C], tapping C passes 1, and tapping B gets -1 and does nothing.
                    news.cardView.setOnClickListener(view -> {
                        if (finalCode != null) {
                            try {
                                int position1 = newsObjects.indexOf(notificationObjectMain);
                                if (position1 >= 0)
                                    callIntent(position1, finalCode);
                            } catch (ClassCastException ex) {
                                ex.printStackTrace();
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    // Read more is hidden when the article URL is null or empty.
                    news.readMore.setVisibility(View.VISIBLE);
                    if (articleUrl != null) {
                        if (articleUrl.equals("")) {
                            news.readMore.setVisibility(View.GONE);
                        }
                    } else {
                        news.readMore.setVisibility(View.GONE);
                    }
                    // A null name is replaced before the switch, since switching on a null String
                    // throws a NullPointerException.
                    if (name == null) {
                        name = "";
                    }
                    if (title == null) {
                        title = "";
                    }
                    if (title.equals("")) {
                        news.viewHub.setVisibility(View.GONE);
                    } else {
                        news.viewHub.setVisibility(View.VISIBLE);
                    }
                    int iconRes;
                    // Names not listed here fall through to the default logo icon.
                    switch (name) {
                        case "Nation":
                        case "India":
                            iconRes = R.drawable.ic_hub_india;
                            break;
                        case "Kerala":
                            iconRes = R.drawable.ic_hub_kerala;
                            break;
                        case "World":
                            iconRes = R.drawable.ic_hub_world;
                            break;
                        case "Business":
                            iconRes = R.drawable.ic_hub_bussiness;
                            break;
                        case "Sports":
                            iconRes = R.drawable.ic_hub_sports;
                            break;
                        case "Cricket":
                            iconRes = R.drawable.ic_hub_cricket;
                            break;
                        case "Just In":
                        case "LatestNews":
                            iconRes = R.drawable.ic_hub_latest;
                            break;
                        default:
                            iconRes = R.drawable.ic_noti_mm_logo;
                            break;
                    }
                    Glide.with(mContext).load(iconRes).into(news.categotyIcon);
                    break;
                // A null or empty ad URL loads the placeholder image and sets no click listener.
                // Otherwise the image loads with the placeholder on error. A tap opens the ad
                // link, and tracking runs only after startActivity succeeds, because an exception
                // skips the rest of the block.
                case TYPE_AD:

                    ViewHolderTypeAd ad = (ViewHolderTypeAd) holder;
                    String advertisementImage = notificationObjectMain.getAdUrl();
                    if (advertisementImage != null) {
                        if (advertisementImage.equals("")) {
                            Glide
                                    .with(mContext)
                                    .load(R.drawable.noimage)
                                    .into(ad.adImage);
                        } else {
                            Glide
                                    .with(mContext)
                                    .load(advertisementImage)
                                    .error(R.drawable.noimage)
                                    .into(ad.adImage);
                            ad.adImage.setOnClickListener(view -> {
                                String adUrl = notificationObjectMain.getUrl();
                                if (adUrl != null) {
                                    try {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
                                        mContext.startActivity(browserIntent);
                                        String adId =  notificationObjectMain.getAdId();
                                        String advertisementName = notificationObjectMain.getMessage();
                                        String sectionNamePromo = MMApp.get().getParentChannelName();
                                        String ParentSectionNamePromo = "sponsored";
                                        String SubsectionNamePromo = MMApp.get().getSubsectionTitlelName();
                                        String advertisementURl = notificationObjectMain.getUrl();
                                        TrackerEvents.trackViewedPromo(Tracker.instance(), mContext, adId, advertisementName, sectionNamePromo, ParentSectionNamePromo, SubsectionNamePromo, advertisementURl);
                                    } catch (ActivityNotFoundException ex) {
                                        Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    } else {

                        Glide
                                .with(mContext)
                                .load(R.drawable.noimage)
                                .into(ad.adImage);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Treats the timestamp as seconds, so 1000 becomes 1,000,000 ms, and renders an
         * abbreviated relative span measured against the current time.
         */
        private String getDate(Long timeStamp) {
            long now = System.currentTimeMillis();
            return "" + DateUtils.getRelativeTimeSpanString(timeStamp * 1000L, now, DateUtils.SECOND_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE);
        }

        /**
         * Does nothing when newsList is empty. Otherwise it stores the article list on the
         * application object and starts the pager with the channel code, this page's mNum under
         * "pos", and the tapped index under "position".
         */
        private void callIntent(int position1, String code) {
            if (newsObjects != null)
                if (!newsObjects.isEmpty()) {
                    Intent articleIntent = new Intent(mContext, ArticleDetailRevampViewPager.class);
                    articleIntent.putExtra("ChannelClicked", code);
                    articleIntent.putExtra("pos", mNum);
                    MMApp.get().setTempMessageArrayList(newsObjects);
                    articleIntent.putExtra("position", position1);
                    mContext.startActivity(articleIntent);
                }
        }

        /**
         * The count includes the sponsored row when one was inserted at index 0.
         */
        @Override
        public int getItemCount() {
            return mObjects.size();
        }

        /**
         * Caches the views of the news row layout; cardView is the tappable area and viewHub is
         * the category block hidden for untitled channels.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {

            public TextView newsTextViewTitle, readMore, timeTextView, categotyText;
            public ImageView categotyIcon;
            public View viewHub;

            public LinearLayout cardView;

            public ViewHolderTypeNews(View itemLayoutView) {
                super(itemLayoutView);
                this.newsTextViewTitle = itemLayoutView.findViewById(R.id.newsTextViewTitle);
                this.cardView = itemLayoutView.findViewById(R.id.normal_news);
                this.timeTextView = itemLayoutView.findViewById(R.id.timeTextView);
                this.categotyText = itemLayoutView.findViewById(R.id.categotyText);
                this.categotyIcon = itemLayoutView.findViewById(R.id.categotyIcon);
                this.readMore = itemLayoutView.findViewById(R.id.readMore);

                this.viewHub = itemLayoutView.findViewById(R.id.viewHub);
            }

        }

        /**
         * Caches the ad row views; only adImage is bound and made clickable in onBindViewHolder.
         */
        public class ViewHolderTypeAd extends RecyclerView.ViewHolder {
            public TextView adTextView;
            public ImageView adImage;

            public ViewHolderTypeAd(View itemLayoutView) {
                super(itemLayoutView);
                this.adImage = itemLayoutView.findViewById(R.id.adImage);
                this.adTextView = itemLayoutView.findViewById(R.id.adTextView);
            }
        }


    }

}
