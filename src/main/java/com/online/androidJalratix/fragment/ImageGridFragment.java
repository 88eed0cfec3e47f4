/*
 * Shows a two-column grid of articles for one channel position, loading them page by page and
 * redrawing as pages arrive over the Otto bus. loadPage asks MMApp for the page number held in
 * count, and the bus handlers act only on events whose position equals currentPos. Pages are
 * appended by createListUi to articleList and newsList, which the adapter is given. A copy of
 * network data kept in mHashMap can be drawn later if a request fails. Scrolling near the end asks
 * for the next page, while pull-to-refresh and the retry button reset paging through refreshList.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.online.AndroidJalratix.ImageGridArrayAdapter;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ImageGridFragment extends Fragment {

    /**
     * Argument keys written by newInstance; onCreateView reads KEY_POSITION and CHANNEL_CLICKED
     * back.
     */
    private static final String KEY_POSITION = "position";
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String POS = "pos";
    WeakReference<Activity> activityWeakReference;
    /**
     * Set when a ReceiveArticleMessage carries no "article" entry; while true, getNetworkError
     * neither draws the cached copy nor shows the unable view.
     */
    boolean stopOfflineLoading = false;
    /**
     * Number of the last page requested: loadPage increments it before asking, and createListUi
     * clears the lists when it is 1 and compares it with totalPageInt to detect the last page.
     */
    int count = 0;
    /**
     * Holds entries merged from ReceiveArticleMessage maps that carry a "fromNet" key;
     * getNetworkError parses its "article" value when a request fails.
     */
    HashMap<String, Object> mHashMap;
    ArrayList<Article> articleList;
    TextView loadingMore;
    private View unableView;
    private CustomSwipeRefreshLayout mSwipeRefreshLayout;
    ImageGridArrayAdapter newsListArrayAdapter;
    SharedPreferences settings;
    WeakReference<Context> contextWeakReference;
    private RecyclerView newsListViewRecyclerView;
    private ProgressBar progressBar;
    ArrayList<Article> newsList;
    String channelClicked;
    String lang;
    private GridLayoutManager mLayoutManager;
    int currentPos;
    int mNum;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    /**
     * Item count seen when the last page arrived; together with loading it stops the scroll
     * listener from asking for another page before the grid grows.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private TextView unableText;
    Button retryButton;
    /**
     * Upper bound for count in loadPage; starts at 1 so only page 1 can be asked for until a
     * response supplies totalPages.
     */
    int totalPageInt = 1;
    /**
     * Once true, loadPage does nothing; set when count reaches totalPageInt and cleared only by
     * refreshList.
     */
    boolean stopLoading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the application context for preferences, the layout manager and the grid;
        // onDestroy drops both references.
        contextWeakReference = new WeakReference<> (getActivity().getApplication());
        activityWeakReference = new WeakReference<> (getActivity());
    }

    /**
     * Builds the fragment with its arguments in a Bundle, so the values are read from getArguments
     * in onCreateView rather than passed to a constructor.
     */
    public static ImageGridFragment newInstance(int position, int pos, String channelClicked) {
        ImageGridFragment f = new ImageGridFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_POSITION, position);
        b.putString(CHANNEL_CLICKED, channelClicked);
        b.putInt(POS, pos);
        f.setArguments(b);
        return f;
    }


    @Subscribe
    public void getArticleList(ReceiveArticleMessage event) {
        // The local map shadows the mHashMap field; this.mHashMap below refers to the field.
        HashMap<String, Object> mHashMap = event.hashMap;
        // Every grid fragment registered on the bus receives the event, so only the one whose
        // currentPos matches reacts.
        if(event.currentPos == currentPos) {
            if(progressBar != null)progressBar.setVisibility(View.GONE);
            if (mHashMap.containsKey("article")) {
                if (mHashMap != null) {
                    if (mHashMap.containsKey("count")) {
                        String count = (String) mHashMap.get("count");
                        // A "count" of "1" means page 1 arrived, so earlier items are dropped
                        // before any new ones are appended.
                        if (count.equals("1")) {
                            if (newsList != null) newsList.clear();
                            if (articleList != null) articleList.clear();
                        }
                    }
                    // Maps marked "fromNet" are only merged into the field here and not drawn, so
                    // getNetworkError can fall back to them; duplicate keys take the newer value.
                    if (mHashMap.containsKey("fromNet")) {
                        if (this.mHashMap != null) {
                            this.mHashMap.putAll(mHashMap);
                        } else {
                            this.mHashMap = new HashMap<>();
                            this.mHashMap.putAll(mHashMap);
                        }
                    }
                }
                if (mHashMap != null) {
                    // Only maps without "fromNet" are parsed from the JSON in "article" and drawn
                    // at once.
                    if (!mHashMap.containsKey("fromNet")) {
                        if(progressBar != null)progressBar.setVisibility(View.GONE);
                        ArticleMainObject mArticleMainObject = new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class);
                        createListUi(mArticleMainObject);
                    }
                    stopOfflineLoading = false;
                }
            } else {
                // No "article" entry: the unable view appears only for a non-"fromNet" map while
                // nothing is listed yet, and offline fallback is switched off.
                if (mHashMap != null) {
                    if (!mHashMap.containsKey("fromNet")) {
                        if (articleList != null && articleList.isEmpty()) {
                            if (unableView != null) unableView.setVisibility(View.VISIBLE);
                        }
                        if (loadingMore != null) loadingMore.setVisibility(View.GONE);
                    }
                }
                stopOfflineLoading = true;
            }
        }
    }

    /**
     * Otto calls both this method and onFailureReceived for each VolleyRequestFailed, since both
     * subscribe to that type.
     */
    @Subscribe
    public void getNetworkError(VolleyRequestFailed event) {
        try {
            if (event._currentPos == currentPos) {
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                if (loadingMore != null) loadingMore.setVisibility(View.GONE);
                if(progressBar != null)progressBar.setVisibility(View.GONE);
                // Falls back to the cached network copy only if the last ReceiveArticleMessage did
                // not report a missing article; with no cache and an empty list, the unable view
                // is shown.
                if (!stopOfflineLoading) {
                    if (mHashMap != null) {
                        if (mHashMap.containsKey("fromNet")) {
                            if (mHashMap.containsKey("article")) {
                                ArticleMainObject mArticleMainObject = new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class);
                                createListUi(mArticleMainObject);
                            }
                        }
                    } else {
                        if (articleList != null && articleList.isEmpty()) {
                            if (unableView != null) unableView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the handlers receive events
        // only while the fragment is started.
        MMApp.getBus().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for page 1 again only while nothing has been drawn yet.
        if (newsList != null && newsList.isEmpty()) {
            // Resetting to 0 makes loadPage's increment ask for page 1.
            count = 0;
            loadPage(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // newInstance stores no "num" entry, so Bundle.getInt returns 0 here; 1 is used only when
        // there are no arguments at all.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        channelClicked = getArguments() != null ? getArguments().getString(CHANNEL_CLICKED) : "";
        currentPos = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // The locale preference picks the typeface and must match event.mLang for
        // onHttpResponseReceived to accept a response; "us" is used when unset.
        lang = settings.getString("pref_locale", "us");


        mLayoutManager = new GridLayoutManager(contextWeakReference.get(), 2);

        View v = inflater.inflate(R.layout.grid_layout_photo, container, false);

        //RecyclerView
        newsListViewRecyclerView = v.findViewById(R.id.list_cards);
        newsListViewRecyclerView.setHasFixedSize(true);
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //swipeRefresh
        mSwipeRefreshLayout = v.findViewById(R.id.swiperefresh);
        // A pull runs refreshList, which turns the spinner off again itself when there is no
        // connection.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            refreshList();
        });
        progressBar = v.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        articleList = new ArrayList<>();
        newsList = new ArrayList<>();
        Typeface mTypeface = MMApp.get().getFont(lang);
        // The adapter is given both lists, and createListUi appends the same page to each, so
        // notifyDataSetChanged is enough to show new items.
        newsListArrayAdapter = new ImageGridArrayAdapter(activityWeakReference.get(), articleList, mTypeface, mNum, newsList);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);
        loadingMore = v.findViewById(R.id.loadingmore);
        loadingMore.setText("Loading more albums");
        loadingMore.setVisibility(View.GONE);
        unableView = v.findViewById(R.id.unableView);
        unableView.setVisibility(View.GONE);

        unableText = (TextView) v.findViewById(R.id.unableReason);

        retryButton = (Button) v.findViewById(R.id.retry);

        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refreshList();
            }
        });
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    // Top offset of the first child, or 0 with no children; with firstVisibleItem,
                    // it enables the refresh gesture only when the grid is scrolled fully to the
                    // top.
                    int topRowVerticalPosition =
                        (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ?
                    		0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    mSwipeRefreshLayout.setEnabled((firstVisibleItem == 0) && (topRowVerticalPosition >= 0));

                    // After a request, loading stays true until the item count grows past
                    // previousTotal, so repeated scroll events don't ask again for the page in
                    // flight.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Asks for the next page when at most visibleThreshold items remain below the
                    // view. Example: 20 items, 8 visible, first visible 7: 20 - 8 = 12 <= 7 + 5 =
                    // 12, so the next page is requested.
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        loading = true;
                        // The footer is shown only while more pages may exist; loadPage returns
                        // early when stopLoading is set.
                        if (!stopLoading) {
                            loadingMore.setVisibility(View.VISIBLE);
                        }
                        loadPage(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        return v;
    }

    @Subscribe
    public void onHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> event) {
        try {
            // Accepts only responses for this position and the current language, so a reply for
            // another tab or an older locale is ignored.
            if ((event.mCurrentPos == currentPos) && event.mLang.equals(lang)) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                if (event.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                    ArticleMainObject[] mEresponse = event.mResponse;
                    if (mEresponse != null && mEresponse.length > 0) {
                        Articles articles = mEresponse[0].getArticles();
                        Gson gson = new Gson();
                        // The first element is serialised back to JSON and stored with its page
                        // number, language and channel through insertArticleToDatabase, then
                        // drawn.
                        String articleString = gson.toJson(mEresponse[0]);
                        String channelClicked = event.mChannelClicked;
                        String lang = event.mLang;
                        String count = event.mCount;
                        if (count.equals("1")) {
                            if (newsList != null) newsList.clear();
                            if (articleList != null) articleList.clear();
                        }
                        stopOfflineLoading = false;
                        String pos = String.valueOf(event.mCurrentPos);
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("article", articleString);
                        // Stored as a string, like the other map values.
                        hashMap.put("expiryTime", "600");
                        hashMap.put("lang", lang);
                        hashMap.put("channelClicked", channelClicked);
                        hashMap.put("count", count);
                        hashMap.put("currentPos", pos);
                        MMApp.get().insertArticleToDatabase(hashMap);
                        createListUi(mEresponse[0]);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void createListUi(ArticleMainObject mEresponse){
        Articles articles = mEresponse.getArticles();
        // Uses the count field (last page asked for), not the event's count string; page 1
        // replaces what is listed instead of appending.
        if (count == 1) {
            if (newsList != null) newsList.clear();
            if (articleList != null) articleList.clear();
        }
        articleList.addAll(mEresponse.getArticleList());
        newsList.addAll(mEresponse.getArticleList());
        String totalPages = articles.getTotalPages();
        //Hide progress bars, if visible
        if(progressBar != null)progressBar.setVisibility(View.GONE);
        if(unableView != null)unableView.setVisibility(View.GONE);
        if(mSwipeRefreshLayout != null)mSwipeRefreshLayout.setRefreshing(false);
        if(loadingMore != null) loadingMore.setVisibility(View.GONE);
        if (totalPages != null) {
            // Example: totalPages "3" sets totalPageInt to 3, and when count is also 3 stopLoading
            // blocks further requests.
            totalPageInt = Integer.parseInt(totalPages);
            if (count == totalPageInt) {
                stopLoading = true;
            }

        }
        // An empty result shows the unable view instead of redrawing the grid.
        if (newsList != null) {
            if (!newsList.isEmpty()) {
                newsListArrayAdapter.notifyDataSetChanged();
            } else {

                if (unableView != null) unableView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Acts only on failures for this position. It hides this one's progress and may show its
     * "unable" view.
     */
    @Subscribe
    public void onFailureReceived(VolleyRequestFailed event) {
        try {
            if (event._currentPos != currentPos) return;
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            if (loadingMore != null) loadingMore.setVisibility(View.GONE);

            // The unable view appears only if nothing is listed; otherwise the loaded items stay
            // visible.
            if (newsList != null) {
                if (newsList.isEmpty()) {
                    if (unableView != null) unableView.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadPage(boolean fromNetwork) {
        if (!stopLoading) {
            // The progress bar is shown before the range check, so it becomes visible even when
            // count goes past totalPageInt and no request is made.
            progressBar.setVisibility(View.VISIBLE);
            count++;
            // count is always incremented. For example, with totalPageInt 1 and count 1, the next
            // call makes count 2 and sends nothing.
            if (count > 0 && count <= totalPageInt) {
                String totalPageString = String.valueOf(count);
                String currentPosString = String.valueOf(currentPos);
                // The page number and position are passed as strings. The position later comes
                // back on the events and is compared with currentPos.
                MMApp.get().callArticleFromDb(channelClicked, lang, totalPageString, currentPosString, fromNetwork, "imagegridfragmentobj");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void refreshList() {
        // Without a connection, paging state is left as it is and only the refresh spinner is
        // stopped.
        if (MMApp.get().isInternetPresent()) {

            // Resets every paging value to its starting state: count 0 so the next request is page
            // 1, totalPageInt 1, previousTotal 0 and loading true so the scroll listener starts
            // over.
            count = 0;

            stopLoading = false;
            totalPageInt = 1;
            previousTotal = 0;
            loading = true;
            loadPage(true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references to views, lists and context. The handlers and createListUi null-check
        // the views, but loadPage and the scroll listener use theirs directly.
        mHashMap = null;
        loadingMore = null;
        unableView = null;
        mSwipeRefreshLayout = null;
        newsListArrayAdapter = null;
        articleList = null;
        settings = null;
        contextWeakReference = null;
        activityWeakReference = null;
        newsListViewRecyclerView = null;
        progressBar = null;
        newsList = null;
        channelClicked = null;
        lang = null;
        mLayoutManager = null;
    }
}
