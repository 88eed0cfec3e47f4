/*
 * Shows a paged, pull-to-refresh list of book entries for one channel position, requesting pages
 * through MMApp and receiving the results as Otto bus events. onCreateView builds the RecyclerView
 * and its adapter over the shared newsList, then requests page 1. Scrolling near the end requests
 * the next page, while a swipe or the retry button resets the paging counters and reloads from
 * page 1. Three subscribers handle the results: article messages (shown, or kept in mHashMap when
 * flagged fromNet), network responses (written to the database and then shown), and request
 * failures (shown from the kept copy, or as the retry view). createListUi appends each page,
 * updates the total page count and notifies the adapter, which binds title, author, price,
 * publication and image and opens a detail screen on tap.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShowcasepageActivity;
import com.online.AndroidJalratix.ShowcasepageDetailListActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bus subscribers in this class receive events only between onStart and onStop, and each one drops
 * messages whose position differs from currentPos.
 */
public class BookCategoryListFragment extends Fragment {

    /**
     * Argument key under which newInstance stores its number parameter.
     */
    private static final String POS = "pos";
    /**
     * Both references are read through get(), which returns null once the referent has been
     * collected.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private RecyclerView newsListViewRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * The adapter holds this same list instance, so every change made here must be followed by an
     * adapter notify call.
     */
    private ArrayList<Article> newsList;
    private SharedPreferences settings;
    /**
     * Channel code passed to every page request and to the intents started from this fragment.
     */
    private String channelClicked;
    private ProgressBar progressBar;
    private BookCategoryListArrayAdapter newsListArrayAdapter;
    private CustomSwipeRefreshLayout swipeContainer;
    String url;
    private String lang;
    /**
     * Position from the arguments; it is sent with each page request and compared with the
     * position carried by every bus message.
     */
    private int currentPos;
    int mClickedPosition;
    private View unableView;
    /**
     * Total page count from the latest response. It starts at 1 so that page 1 can be requested
     * before any response has arrived.
     */
    private int totalPageInt = 1;
    /**
     * Item count recorded when the last awaited page arrived; the scroll listener compares the
     * current count against it.
     */
    private int previousTotal = 0;
    /**
     * True while a page is awaited. The scroll listener clears it once the item count grows past
     * previousTotal.
     */
    private boolean loading = true;
    /**
     * Number of rows from the end of the list at which the next page is requested.
     */
    private int visibleThreshold = 1;
    /**
     * Number of the last page requested. loadPage increments it before checking it against
     * totalPageInt.
     */
    private int count = 0;
    /**
     * Set by createListUi once count reaches totalPageInt; while it is set, loadPage requests
     * nothing.
     */
    private boolean stopLoading = false;
    private TextView loadingMore;
    /**
     * Holds the entries of article messages flagged fromNet, merged over time; getNetworkError
     * shows its article as a fallback.
     */
    private HashMap<String, Object> mHashMap;
    /**
     * Set when an article message arrives without an article; while it is set, getNetworkError
     * skips the mHashMap fallback.
     */
    private boolean stopOfflineLoading = false;
    /**
     * Scroll metrics refreshed on each onScrolled call and used for the next-page test.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    Button retryButton;
    int mPosition;
    String mTitle;
    String mCode;


    private int mNum;
    private static final String CHANNEL_CLICKED = "channel_clicked";
    private static final String KEY_POSITION = "position";
    private boolean isAdLoaded;
    private HashMap<String, Object> mHashMapArticle;

    /**
     * Creates the fragment with its position under KEY_POSITION, its channel code under
     * CHANNEL_CLICKED and its number under POS. onCreateView reads the position and channel back
     * from these arguments.
     */
    public static BookCategoryListFragment newInstance(int position, int number, String channelClicked) {
        BookCategoryListFragment fragment = new BookCategoryListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(CHANNEL_CLICKED, channelClicked);
        args.putInt(POS, number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // getActivity() must be non-null here; the preferences and the layout manager use the
        // application context, while the adapter receives the activity itself.
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        isAdLoaded = false;
        // Without arguments the defaults are num 1, an empty channel and position 0.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        channelClicked = getArguments() != null ? getArguments().getString(CHANNEL_CLICKED) : "";
        currentPos = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());

        // The locale preference defaults to "us". lang selects the font, is sent with page
        // requests and must match the language of a network response for that response to be
        // shown.
        lang = settings.getString("pref_locale", "us");

        View rootView = inflater.inflate(
                R.layout.bookcategorylayout, container, false);
        //bindviews
        newsListViewRecyclerView = (RecyclerView) rootView.findViewById(R.id.news_listview);
        // Tells RecyclerView that adapter changes do not change the list's own size, so it can
        // skip a relayout on each insert.
        newsListViewRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());

        newsListViewRecyclerView.setLayoutManager(mLayoutManager);

        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeContainer = (CustomSwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        retryButton = (Button) rootView.findViewById(R.id.retry);
        // Retry goes through refreshList, so it only reloads when MMApp reports an internet
        // connection.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();

            }
        });
        // The list is created before the adapter so that both hold the same instance.
        newsList = new ArrayList<>();
        Typeface typeface = MMApp.get().getFont(lang);
        boolean isSystemFont = MMApp.get().getSystemFont();
        // The adapter receives currentPos as its number, which callIntent later sends as the "pos"
        // extra.
        newsListArrayAdapter = new BookCategoryListArrayAdapter(activityWeakReference.get(), typeface, currentPos, channelClicked, newsList, isSystemFont);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

        unableView = rootView.findViewById(R.id.retry_button_layout);
        unableView.setVisibility(View.GONE);

        loadingMore = (TextView) rootView.findViewById(R.id.data_loading_text);
        loadingMore.setVisibility(View.GONE);
        // The progress bar is shown for the first page; createListUi, the failure handler and
        // onPause hide it again.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // On the first call count goes from 0 to 1, and 1 <= totalPageInt (1), so page 1 is
        // requested.
        loadPage(false);

        // Implements endless scrolling: request the next page when the last rows come into view,
        // but only once per page.
        newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    visibleItemCount = newsListViewRecyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();


                    // Top edge of the first attached row; it is 0 when no row is attached, which
                    // then counts as being at the top.
                    int topRowVerticalPosition = (newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
                    // Pull-to-refresh is enabled only when item 0 is the first visible row and its
                    // top is not scrolled above the list's edge.
                    swipeContainer.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);

                    // The item count growing past previousTotal means the awaited page has
                    // arrived, so a new request is allowed.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: with 20 items, 5 visible and the first visible at 14 with threshold
                    // 1, 20 - 5 = 15 <= 14 + 1, so the next page is requested. Once stopLoading is
                    // set no rows arrive, loading stays true and later scrolls request nothing.
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        if (!stopLoading) {
                            // The "loading more" text is shown only while further pages remain.
                            loadingMore.setVisibility(View.VISIBLE);
                        }
                        loading = true;
                        loadPage(false);
                    }

                } catch (Exception ex) {
                    // Any failure during a scroll update is printed and ignored, and the next
                    // scroll event tries again.
                    ex.printStackTrace();
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        // A pull sets the indicator explicitly; createListUi, getNetworkError and refreshList
        // (when offline) clear it.
        swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);
            refreshList();
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery of load results to
        // while the fragment is started.
        MMApp.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves no refresh indicator or progress bar running while the fragment is paused.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all paging state to the values set at creation and requests page 1 with the refresh
     * flag. The list itself is not cleared here; it is cleared when a page numbered "1" arrives.
     * Offline, only the refresh indicator is stopped.
     */
    private void refreshList() {
        if (MMApp.get().isInternetPresent()) {
            isAdLoaded = false;
            // count is reset to 0 because loadPage increments it before use, which gives page 1.
            count = 0;
            stopLoading = false;
            loading = true;
            previousTotal = 0;
            totalPageInt = 1;
            loadPage(true);
        } else {
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Requests the page after count, but only while count stays within totalPageInt. Example:
     * totalPageInt 3 and count 3 make count 4, which is beyond the total, so only the "loading
     * more" text is hidden. The result arrives later as a bus event handled by the subscribers
     * below.
     */
    private void loadPage(boolean ismRefresh) {
        try {
            if (unableView != null) {
                // Any earlier retry view is hidden before a new attempt.
                unableView.setVisibility(View.GONE);
            }

            if (!stopLoading) {
                count++;
                if (count > 0 && count <= totalPageInt) {
                    progressBar.setVisibility(View.VISIBLE);
                    String countString = String.valueOf(count);
                    // Page number and position are sent as strings, together with the refresh flag
                    // and a fixed tag string.
                    MMApp.get().callArticleFromDb(channelClicked, lang, countString, currentPos + "", ismRefresh, "ListPagefragmentobj");
                } else {
                    loadingMore.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles article messages for this position. A message with an article either updates
     * mHashMap (fromNet) or is parsed and appended; a message without one clears the list and
     * shows the retry view.
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage message) {
        HashMap<String, Object> hashMapMsg = message.hashMap;
        if (message.currentPos == currentPos) {
            if (hashMapMsg.containsKey("article")) {
                if (hashMapMsg != null) {
                    // A count of "1" marks the first page, so the old rows are dropped and the
                    // page replaces the list instead of extending it.
                    if (hashMapMsg.containsKey("count") && ((String) hashMapMsg.get("count")).equals("1")) {
                        if (newsList != null) {
                            newsList.clear();
                        }
                    }

                    // fromNet entries are merged into mHashMap, so later messages overwrite
                    // earlier values under the same key.
                    if (hashMapMsg.containsKey("fromNet")) {
                        if (mHashMap != null) {
                            mHashMap.putAll(hashMapMsg);
                        } else {
                            mHashMap = new HashMap<String, Object>();
                            mHashMap.putAll(hashMapMsg);
                        }
                    }

                }
                if (hashMapMsg != null) {
                    if (!hashMapMsg.containsKey("fromNet")) {
                        // The "article" entry is a JSON string that Gson turns back into an
                        // ArticleMainObject.
                        ArticleMainObject articleMainObject = new Gson().fromJson((String) hashMapMsg.get("article"), ArticleMainObject.class);
                        createListUi(articleMainObject);
                    }
                    // A message that carries an article re-enables the mHashMap fallback in
                    // getNetworkError.
                    stopOfflineLoading = false;
                }
            } else {

                if (hashMapMsg != null) {
                    if (!hashMapMsg.containsKey("fromNet")) {
                        if (newsList != null) {
                            newsList.clear();
                            if (newsListArrayAdapter != null) {

                                // The adapter is notified right after the clear so it never refers
                                // to rows that are gone.
                                newsListArrayAdapter.notifyDataSetChanged();
                                if (unableView != null) {
                                    unableView.setVisibility(View.VISIBLE);
                                }
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }


                        }
                        if (loadingMore != null) {
                            loadingMore.setVisibility(View.GONE);
                        }
                    }
                }
                // Marks that no article is available, so getNetworkError shows the retry view
                // instead of the mHashMap fallback.
                stopOfflineLoading = true;
            }
        }

    }

    /**
     * Handles a network response for this position. Otto matches on the raw event class, so
     * responses of any element type reach this method; the simple-name check keeps only
     * ArticleMainObject arrays, and the language must equal the current one.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> message) {
        try {
            if (message.mCurrentPos == currentPos) {

                String lang = message.mLang;
                if (lang.equals(this.lang) && message.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                    ArticleMainObject[] articleMainObjects = message.mResponse;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (articleMainObjects != null && articleMainObjects.length > 0) {
                        // Only the first element of the response array is stored and shown.
                        ArticleMainObject arrayItem = articleMainObjects[0];
                        String jsonString = new Gson().toJson(arrayItem);
                        // These locals share names with fields but are read only from the message;
                        // currentPos here is the position as a string.
                        String channelClicked= message.mChannelClicked;
                        String language = message.mLang;
                        String counts = message.mCount;
                        String currentPos = String.valueOf(message.mCurrentPos);
                        stopOfflineLoading = false;
                        // Page "1" replaces the current rows, as in getArticleList.
                        if (counts.equals("1")) {
                            if (newsList != null) {
                                newsList.clear();
                            }
                        }

                        // Database record with all values stored as strings, including the fixed
                        // "600" under "expiryTime".
                        HashMap<String, Object> hashMapDb = new HashMap<String, Object>();
                        hashMapDb.put("article", jsonString);
                        hashMapDb.put("expiryTime", "600");
                        hashMapDb.put("lang", language);
                        hashMapDb.put("channelClicked", channelClicked);
                        hashMapDb.put("count", counts);
                        hashMapDb.put("currentPos", currentPos);

                        // The page is written to the database before it is appended and shown.
                        MMApp.get().insertArticleToDatabase(hashMapDb);

                        createListUi(arrayItem);
                    }

                }

            }
        } catch (Exception ex) {


        }
    }

    /**
     * Handles a failed request for this position: stops every loading indicator, then shows the
     * mHashMap article if one is kept and allowed, otherwise shows the retry view only when no
     * rows are listed, so a failed later page keeps the rows already shown.
     */
    @Subscribe
    public void getNetworkError(VolleyRequestFailed message) {
        try {
            if (message._currentPos == currentPos) {

                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (loadingMore != null) {
                    loadingMore.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (!stopOfflineLoading) {
                    if (mHashMap != null) {
                        // Both keys must be present; if mHashMap exists without them, nothing is
                        // shown and the retry view stays hidden.
                        if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")) {
                            ArticleMainObject articleMainObject = new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class);
                            createListUi(articleMainObject);
                        }
                    } else {
                        if (newsList != null) {
                            if (newsList.isEmpty()) {
                                if (unableView != null) {
                                    unableView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (unableView != null) {
                                unableView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // The article-less branch has the same empty-list rule: existing rows stay and
                    // the retry view appears only over an empty list.
                    if (newsList != null) {

                        if (newsList.isEmpty()) {
                            if (unableView != null) {
                                unableView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (unableView != null) {
                            unableView.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    /**
     * Appends one page of articles and updates the paging state and adapter. The argument must
     * have non-null articles and a non-null article list, since both are dereferenced without
     * checks.
     */
    private void createListUi(ArticleMainObject ans) {
        Articles articles;
        articles = ans.getArticles();
        // The size before the append is the insert start used for the adapter notification.
        int oldListSize = newsList.size();
        int itemCount = ans.getArticleList().size();

        newsList.addAll(ans.getArticleList());

        String currentPageAndTotalPages;

        // The total page count arrives as a string; parseInt below throws on a non-numeric value.
        currentPageAndTotalPages = articles.getTotalPages();


        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
        if (loadingMore != null) {
            loadingMore.setVisibility(View.GONE);
        }


        if (currentPageAndTotalPages != null) {

            totalPageInt = Integer.parseInt(currentPageAndTotalPages);
            // Example: a total of "3" with count 3 sets stopLoading, while count 2 lets the next
            // scroll request page 3.
            if (count >= totalPageInt) {
                stopLoading = true;
            }


        }
        if (newsList != null) {
            if (!newsList.isEmpty()) {

                // Size 0 before the append means a first page or a cleared list, so everything is
                // rebound; otherwise, for example, 10 old rows plus 10 new ones are reported as
                // inserted at positions 10 through 19.
                if (oldListSize == 0) {
                    newsListArrayAdapter.notifyDataSetChanged();
                } else {
                    newsListArrayAdapter.notifyItemRangeInserted(oldListSize, itemCount);
                }

            } else {
                // An empty page over an empty list shows the retry view.
                if (unableView != null) {
                    unableView.setVisibility(View.VISIBLE);

                }
                newsListArrayAdapter.notifyDataSetChanged();

            }

        }
    }

    /**
     * Binds Article rows from the fragment's shared list. Every row uses the same item layout and
     * holder, whatever its view type.
     */
    public class BookCategoryListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_MARQUEE_ITEM = 0;
        private static final int TYPE_FIRST_ITEM = 1;
        private static final int TYPE_ALERT = 2;
        private static final int TYPE_AD = 3;
        private static final int TYPE_NEWS = 4;
        /**
         * Holds the activity passed in by the fragment; it is used to inflate rows, load images
         * and start activities.
         */
        private Context mContext;
        Typeface mTypeface;
        int mNum;
        String mChannelClicked;
        String screenDpi;
        ArrayList<Article> mNewsArrayList;
        boolean mIsSystemFont;
        int largeTextSize;
        int mediumTextSize;



        /**
         * Keeps newsArrayList by reference and reads the screen density string and the two
         * system-font text sizes from resources once.
         */
        public BookCategoryListArrayAdapter(Context context, Typeface f, int num, String channelClicked, ArrayList<Article> newsArrayList, boolean isSystemFont) {
            mContext = context;
            mTypeface = f;
            mNum = num;
            mChannelClicked = channelClicked;

            Resources resources = context.getResources();
            screenDpi = resources.getString(R.string.screen_dpi);
            mNewsArrayList = newsArrayList;
            mIsSystemFont = isSystemFont;
            largeTextSize = resources.getInteger(R.integer.large_text_size_system);
            mediumTextSize = resources.getInteger(R.integer.medium_text_size_system);


        }

        /**
         * Removes from the shared list and reports the removal; position must be a valid index.
         */
        public void remove(int position) {
            mNewsArrayList.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Opens the detail pager with the full list, the clicked index, the channel and this
         * adapter's number. ArrayList takes the Serializable overload of putExtra, so every
         * Article in it must be serializable.
         */
        public void callIntent(int positionClicked) {
            if (mNewsArrayList != null) {
                if (!mNewsArrayList.isEmpty()) {
                    Intent i;


                    i = new Intent(mContext, ArticleDetailViewPagerActivity.class);

                    i.putExtra("ChannelClicked", mChannelClicked);
                    i.putExtra("pos", mNum);


                    i.putExtra("articlelist", mNewsArrayList);
                    i.putExtra("position", positionClicked);
                    mContext.startActivity(i);
                }
            }
        }

        /**
         * Opens the URL in any app that handles ACTION_VIEW; when none exists a toast is shown
         * instead of crashing.
         */
        public void callAdIntent(String url) {

            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(i);
            } catch (ActivityNotFoundException ae) {
                Toast.makeText(mContext, "No Application Found", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * Looks up the row's views once when the row is inflated, so binding does not repeat
         * findViewById.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
            TextView lit_title;
            TextView lit_name;
            ImageView lit_img;
            TextView lit_price;
            TextView lit_publication;
            RelativeLayout normalNews;

            public ViewHolderTypeNews(View view) {
                super(view);
                lit_title = (TextView) view.findViewById(R.id.lit_title);
                lit_img = (ImageView) view.findViewById(R.id.lit_image);
                lit_name = (TextView) view.findViewById(R.id.lit_name);
                lit_price = (TextView) view.findViewById(R.id.lit_price);
                lit_publication = (TextView) view.findViewById(R.id.lit_publication);
                normalNews = (RelativeLayout) view.findViewById(R.id.normal_news);


            }

        }

        /**
         * Any item within the list gets TYPE_NEWS, because the default case falls through to
         * "NEWS". A null news type throws in the string switch and is caught as TYPE_NEWS. A
         * position past the end keeps 0.
         */
        @Override
        public int getItemViewType(int position) {
            int viewType = 0;

            try {
                if (mNewsArrayList.size() > position) {
                    Article object = mNewsArrayList.get(position);
                    String newsType = object.getNewsType();
                    switch (newsType) {

                        default:

                        case "NEWS":

                            viewType = TYPE_NEWS;

                    }

                }
            } catch (ArrayIndexOutOfBoundsException er) {
                er.printStackTrace();
                viewType = TYPE_NEWS;
            } catch (Exception e) {
                viewType = TYPE_NEWS;
                e.printStackTrace();
            }
            return viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


            // Both branches inflate the same layout, so any view type yields a ViewHolderTypeNews.
            switch (viewType) {

                case TYPE_NEWS: {
                    View v;
                    v = LayoutInflater.from(mContext).inflate(R.layout.bookcategorylistitem, viewGroup, false);

                    return new ViewHolderTypeNews(v);
                }

                default: {
                    View v;
                    v = LayoutInflater.from(mContext).inflate(R.layout.bookcategorylistitem, viewGroup, false);
                    return new ViewHolderTypeNews(v);
                }
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Items always report TYPE_NEWS, so that case does the binding. The default branch
            // binds the same fields and differs only in where centerCrop is applied to images.
            final int type = getItemViewType(position);
            String title = null;
            String image = null;
            final Article listItemObj = mNewsArrayList.get(position);

            // A null item returns without binding, so the row keeps whatever it showed before.
            if (listItemObj == null) {
                return;
            }
            try {
                switch (type) {

                    default:
                    case TYPE_FIRST_ITEM: {

                        try {
                            final  ViewHolderTypeNews viewQuickUpdateHolder = (ViewHolderTypeNews) viewHolder;


                            title = listItemObj.getTitle();
                            String author = listItemObj.getBookAuthor();
                            String price = listItemObj.getBookPrice();
                            String publication = listItemObj.getBookPublication();


                            // Null or empty fields are skipped and leave the view's current text.
                            // The typeface and system-font size are applied only to fields that
                            // are set.
                            if (title != null && !(title.equals(""))) {
                                viewQuickUpdateHolder.lit_title.setText(title);
                                if (mTypeface != null) {
                                    viewQuickUpdateHolder.lit_title.setTypeface(mTypeface);
                                }
                                if(mIsSystemFont){
                                    viewQuickUpdateHolder.lit_title.setTextSize(mediumTextSize);
                                }
                            }

                            if (author != null && !(author.equals(""))) {
                                // The value is wrapped in bold tags and parsed as HTML, so any
                                // markup inside it is rendered as well.
                                viewQuickUpdateHolder.lit_name.setText(Html.fromHtml("<b>" + author + "</b>"));
                                if (mTypeface != null) {
                                    viewQuickUpdateHolder.lit_name.setTypeface(mTypeface);
                                }
                                if(mIsSystemFont){
                                    viewQuickUpdateHolder.lit_name.setTextSize(mediumTextSize);
                                }
                            }
                            if (price != null && !(price.equals(""))) {
                                viewQuickUpdateHolder.lit_price.setText(Html.fromHtml("<b>" + price + "</b>"));
                                if (mTypeface != null) {
                                    viewQuickUpdateHolder.lit_price.setTypeface(mTypeface);
                                }
                                if(mIsSystemFont){
                                    viewQuickUpdateHolder.lit_price.setTextSize(mediumTextSize);
                                }
                            }

                            if (publication != null && !(publication.equals(""))) {
                                viewQuickUpdateHolder.lit_publication.setText(Html.fromHtml("<b>" + publication + "</b>"));
                                if (mTypeface != null) {
                                    viewQuickUpdateHolder.lit_publication.setTypeface(mTypeface);
                                }
                                if(mIsSystemFont){
                                    viewQuickUpdateHolder.lit_publication.setTextSize(mediumTextSize);
                                }
                            }
                            // Image choice: portThumbnail, else imgMob, else thumbnail. Example:
                            // portThumbnail "" and imgMob null leave image null, so thumbnail is
                            // not tried and the placeholder is drawn.
                            image = listItemObj.getPortThumbnail();
                            if (image != null) {
                                if (image.equals("")) {
                                    image = listItemObj.getImgMob();
                                    if (image != null) {
                                        if (image.equals("")) {
                                            image = listItemObj.getThumbnail();
                                        }
                                    }
                                }
                            } else {
                                image = listItemObj.getImgMob();
                                if (image != null) {
                                    if (image.equals("")) {
                                        image = listItemObj.getThumbnail();
                                    }
                                } else {
                                    image = listItemObj.getThumbnail();
                                }
                            }

                            if (image != null) {
                                if (image.equals("")) {
                                   Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(viewQuickUpdateHolder.lit_img);
                                } else {
                                    // The placeholder shows while the image loads and again if
                                    // loading fails; both the source and the decoded image are
                                    // cached on disk.
                                    Glide.with(mContext).load(image).placeholder(R.drawable.noimage).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.noimage).into(viewQuickUpdateHolder.lit_img);
                                }
                            } else {
                               Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(viewQuickUpdateHolder.lit_img);
                            }


                            // The index is looked up at click time, so rows inserted after binding
                            // do not shift the target. indexOf matches by equals, and -1 for a
                            // removed item opens nothing.
                            viewQuickUpdateHolder.normalNews.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int position = mNewsArrayList.indexOf(listItemObj);
                                    if (position >= 0) {
                                        callIntent(position);
                                    }
                                }
                            });


                        } catch (NullPointerException nx) {
                            nx.printStackTrace();

                        }


                        break;
                    }
                    // The branch that runs for every item; the fields and the image fallback match
                    // the default branch above.
                    case TYPE_NEWS: {
                        try {
                            final ViewHolderTypeNews viewQuickUpdateHolder = (ViewHolderTypeNews) viewHolder;


                            title = listItemObj.getTitle();
                            String author = listItemObj.getBookAuthor();
                            String price = listItemObj.getBookPrice();
                            String publication = listItemObj.getBookPublication();
                            if (title != null && !(title.equals(""))) {
                                viewQuickUpdateHolder.lit_title.setText(title);
                                if (mTypeface != null) {
                                    viewQuickUpdateHolder.lit_title.setTypeface(mTypeface);
                                }
                                if(mIsSystemFont){
                                    viewQuickUpdateHolder.lit_title.setTextSize(mediumTextSize);
                                }
                            }

                            if (author != null && !(author.equals(""))) {
                                viewQuickUpdateHolder.lit_name.setText(Html.fromHtml("<b>" + author + "</b>"));
                                if (mTypeface != null) {
                                    viewQuickUpdateHolder.lit_name.setTypeface(mTypeface);
                                }
                                if(mIsSystemFont){
                                    viewQuickUpdateHolder.lit_name.setTextSize(mediumTextSize);
                                }
                            }
                            if (price != null && !(price.equals(""))) {
                                viewQuickUpdateHolder.lit_price.setText(Html.fromHtml("<b>" + price + "</b>"));
                                if (mTypeface != null) {
                                    viewQuickUpdateHolder.lit_price.setTypeface(mTypeface);
                                }
                                if(mIsSystemFont){
                                    viewQuickUpdateHolder.lit_price.setTextSize(mediumTextSize);
                                }
                            }
                            if (publication != null && !(publication.equals(""))) {
                                viewQuickUpdateHolder.lit_publication.setText(Html.fromHtml("<b>" + publication + "</b>"));
                                if (mTypeface != null) {
                                    viewQuickUpdateHolder.lit_publication.setTypeface(mTypeface);
                                }
                                if(mIsSystemFont){
                                    viewQuickUpdateHolder.lit_publication.setTextSize(mediumTextSize);
                                }
                            }

                            image = listItemObj.getPortThumbnail();
                            if (image != null) {
                                if (image.equals("")) {
                                    image = listItemObj.getImgMob();
                                    if (image != null) {
                                        if (image.equals("")) {
                                            image = listItemObj.getThumbnail();
                                        }
                                    }
                                }
                            } else {
                                image = listItemObj.getImgMob();
                                if (image != null) {
                                    if (image.equals("")) {
                                        image = listItemObj.getThumbnail();
                                    }
                                } else {
                                    image = listItemObj.getThumbnail();
                                }
                            }

                            if (image != null) {
                                if (image.equals("")) {
                                    Glide.with(mContext).load(R.drawable.noimage).into(viewQuickUpdateHolder.lit_img);
                                } else {
                                   // Here centerCrop applies to the loaded image, while the
                                   // default branch applies it to the placeholder.
                                   Glide.with(mContext).load(image).placeholder(R.drawable.noimage).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.noimage).centerCrop().into(viewQuickUpdateHolder.lit_img);
                                }
                            } else {
                                Glide.with(mContext).load(R.drawable.noimage).into(viewQuickUpdateHolder.lit_img);
                            }

                            viewQuickUpdateHolder.normalNews.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mNewsArrayList != null) {
                                        int position = mNewsArrayList.indexOf(listItemObj);
                                        if (position >= 0) {
                                            callIntent(position);
                                        }
                                    }
                                }
                            });


                        } catch (NullPointerException nx) {
                            nx.printStackTrace();

                        }

                        break;
                    }
                }
            } catch (Throwable ignore) {

            }
        }

        @Override
        public int getItemCount() {
            // The count always reflects the shared list at the moment the RecyclerView asks.
            return mNewsArrayList.size();
        }

    }

    /**
     * BaseAdapter over Sub items that shows each item's title in a toolbar spinner. It holds the
     * typeface weakly, so setTypeface may receive null once that reference is cleared.
     */
    private class SpinnerAdapter extends BaseAdapter {
        WeakReference<Typeface> typefaceWeakReference;
        ArrayList<Sub> mItems;
        boolean mIsSystemFont;
        int largeTextSize;


        private SpinnerAdapter(Context context, ArrayList<Sub> items, Typeface typeface, boolean isSystemFont) {
            typefaceWeakReference = new WeakReference<Typeface>(typeface);
            mItems = items;
            mIsSystemFont = isSystemFont;
            largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
        }

        @Override
        public int getCount() {
            // mItems must be non-null, since its size is read directly.
            return mItems.size();
        }

        @Override
        public Object getItem(int i) {
            return mItems.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The tag records which layout a recycled view came from; a view of the other kind is
            // inflated again instead of reused. getActivity() must be non-null here.
            if (convertView == null
                    || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = getActivity().getLayoutInflater()
                        .inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }
            TextView textView = (TextView) convertView
                    .findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());

            textView.setText(getTitle(position));
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null
                    || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.toolbar_spinner_item_actionbar, parent,
                        false);
                convertView.setTag("NON_DROPDOWN");
            }
            TextView textView = (TextView) convertView
                    .findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());
            textView.setText(getTitle(position));
            // Only the closed spinner view uses the large system-font size; dropdown rows keep
            // their layout's size.
            if (mIsSystemFont) {
                textView.setTextSize(largeTextSize);
            }
            return convertView;
        }

        /**
         * Returns the item's title, or "" for an out-of-range position or a null title.
         */
        private String getTitle(int position) {
            String title = "";
            if (mItems.size() > position && position >= 0) {
                if (mItems != null && !mItems.isEmpty()) {

                    String titleString = mItems.get(position).getTitle();
                    if (titleString != null) {
                        title = titleString;
                    }
                }
            }
            return title;
        }
    }

    /**
     * Opens the detail list for a sub-page with the parent channel, title, code and clicked
     * position. It first stores the sub-list of the channel at currentPos in MMApp, so currentPos
     * must be a valid index into MMApp's channels.
     */
    private void callShowCaseListIntent(String pTitle, String pCode, int positionClick) {
        if (channelClicked != null && pTitle != null && pCode != null) {

            ArrayList<Sub> parentPageSubList = MMApp.get().getChannels().get(currentPos).getSub();
            Intent i = new Intent(activityWeakReference.get(), ShowcasepageDetailListActivity.class);
            i.putExtra("parentCode", channelClicked);
            i.putExtra("title",pTitle);
            i.putExtra("code", pCode);
            i.putExtra("clickedPosition", positionClick);
            i.putExtra("currentPosForAnother", currentPos);
            if (parentPageSubList != null) {
                MMApp.get().setTempsubList(parentPageSubList);

            }
            startActivity(i);
        }
    }

    /**
     * Opens another showcase page with the same parent channel, title and code, plus this
     * fragment's position and the clicked position. Nothing is sent when the channel, title or
     * code is null.
     */
    private void callAnotherShowcasePage(String pTitle, String pCode, int positionForClick) {
        if (channelClicked != null && pTitle != null && pCode != null) {
            Intent i = new Intent(activityWeakReference.get(), ShowcasepageActivity.class);
            i.putExtra("parentCode", channelClicked);
            i.putExtra("title",pTitle);
            i.putExtra("code", pCode);

            i.putExtra("currentPos", currentPos);
            i.putExtra("positionForClick", positionForClick);
            startActivity(i);
        }
    }

    /**
     * The references are dropped after the superclass call; onStop has already unregistered from
     * the bus, so no subscriber runs on these nulls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        contextWeakReference = null;
        activityWeakReference = null;
        newsListViewRecyclerView = null;
        mLayoutManager = null;
        settings = null;
        channelClicked = null;
        progressBar = null;
        newsListArrayAdapter = null;
        swipeContainer = null;
        url = null;
        lang = null;
        unableView = null;
        loadingMore = null;
        mHashMap = null;
        mTitle = null;
        mCode = null;

    }
}
