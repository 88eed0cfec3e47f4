/*
 * Shows one page of obituary entries for a given position, channel and language in a RecyclerView.
 * On resume, retry or swipe it asks MMApp to load articles tagged "Obtuaryfragment", and the
 * results arrive on the Otto bus, which the fragment joins in onStart and leaves in onStop. Every
 * handler first checks that the event's position matches mposition. A matching article-list reply
 * leads to a detail request for the first article's URL, tagged "ObituaryDetail". The detail
 * reply's HTML content is cut into entries in newsList, which the adapter shares and draws. The
 * handlers also switch the progress bar, the error view and the swipe spinner to match success,
 * empty, offline and failed replies.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.messages.VolleySuccessArticleDetailObject;
import com.online.AndroidJalratix.view.CustomRecyclerView;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ObituaryFragment extends Fragment {

    /**
     * Bundle key for the int page position, which onCreate reads back into mposition.
     */
    private static final String ARG_PARAM1 = "position";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both weak references are set in onCreateView; the context one holds the application context,
     * not the activity.
     */
    WeakReference<Activity> activityWeakReference;
    WeakReference<Context> contextWeakReference;
    Button retryButton;
    /**
     * Page position, 0 when no arguments were given; each bus handler compares it with the event's
     * position, so replies for other pages are ignored.
     */
    private int mposition;
    private String mChannelclicked;
    private LinearLayoutManager mLayoutManager;
    private CustomRecyclerView newsListViewRecyclerView;

    /**
     * Locale read from the "pref_locale" preference, defaulting to "us"; it picks the font and
     * must equal an article-list reply's language for that reply to be used.
     */
    private String lang;

    private SharedPreferences settings;
    private ShowCasePageNewsListArrayAdapter newsListArrayAdapter;
    /**
     * Created in onCreate and passed to the adapter as the same instance, so clearing and
     * refilling it in the detail handler changes what the adapter shows.
     */
    private ArrayList<String> newsList;
    private View unableView;
    private ProgressBar progressBar;
    private TextView unableText;
    private CustomSwipeRefreshLayout swipeContainer;

    public ObituaryFragment() {
    }

    /**
     * Arguments go into a Bundle so the framework can rebuild the fragment with them; onCreate
     * reads them back.
     */
    public static ObituaryFragment newInstance(int param1, String param2) {
        ObituaryFragment fragment = new ObituaryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mposition = getArguments().getInt(ARG_PARAM1);
            mChannelclicked = getArguments().getString(ARG_PARAM2);
        }
        // The list exists before onCreateView hands it to the adapter.
        newsList = new ArrayList<String>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activityWeakReference = new WeakReference<Activity>(getActivity());
        contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // Read on each view creation, so a changed preference takes effect the next time the view
        // is built.
        lang = settings.getString("pref_locale", "us");
        View newsPageInViewPager = inflater.inflate(R.layout.newspageinviewpager_layout, container,false);

        newsListViewRecyclerView = (CustomRecyclerView) newsPageInViewPager.findViewById(R.id.list);
        newsListViewRecyclerView.setHasFixedSize(true);
        retryButton = (Button) newsPageInViewPager.findViewById(R.id.retry);
        // Retry goes through refreshList, so it does nothing while MMApp reports no internet.
        retryButton.setOnClickListener(v -> refreshList());
        mLayoutManager = new LinearLayoutManager(contextWeakReference.get());
        newsListViewRecyclerView.setLayoutManager(mLayoutManager);
        newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The font for the current language goes to the adapter, and the system-font flag decides
        // whether rows get the medium text size.
        Typeface tf = MMApp.get().getFont(lang);
        boolean intFont = MMApp.get().getSystemFont();
        unableView = newsPageInViewPager.findViewById(R.id.no_internet);
        // Stays hidden until a handler finds an empty result, no connection or a failed request.
        unableView.setVisibility(View.GONE);
        unableText = (TextView) newsPageInViewPager.findViewById(R.id.unableReason);
        progressBar = (ProgressBar) newsPageInViewPager.findViewById(R.id.progressBar);
        swipeContainer = (CustomSwipeRefreshLayout) newsPageInViewPager.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);
            refreshList();
        });

        // The adapter receives newsList itself, so notifyDataSetChanged after a refill is enough
        // to show new entries.
        newsListArrayAdapter = new ShowCasePageNewsListArrayAdapter(activityWeakReference.get(), tf, mposition, mChannelclicked, newsList,intFont);
        newsListViewRecyclerView.setAdapter(newsListArrayAdapter);
        return newsPageInViewPager;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes; because onStart has already registered on the
        // bus, the reply to this request can be delivered.
        loadPage(true);
    }

    /**
     * Starts a load only when MMApp reports internet, and stops the swipe spinner in every case,
     * since the load completes later through the bus handlers.
     */
    private void refreshList() {
        if (MMApp.get().isInternetPresent()) {

            loadPage(true);
        }
        swipeContainer.setRefreshing(false);
    }

    /**
     * Shows progress and hides the error view, then asks MMApp for articles; "0" and the position
     * are sent as strings, and the "Obtuaryfragment" tag must match the tag that
     * onHttpResponseReceived checks for the article list. Exceptions are printed and swallowed.
     */
    private void loadPage(boolean isSwipeRefresh) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            if (unableView != null)
                unableView.setVisibility(View.GONE);

            MMApp.get().callArticleFromDb(mChannelclicked, lang, "0",
                    String.valueOf(mposition), isSwipeRefresh, "Obtuaryfragment");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Inner adapter that binds each string of the shared list to one obituary_list_item row
     * holding a single TextView.
     */
    public class ShowCasePageNewsListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_MARQUEE_ITEM = 0;
        private static final int TYPE_FIRST_ITEM = 1;
        private static final int TYPE_ALERT = 2;
        private static final int TYPE_AD = 3;
        private static final int TYPE_NEWS = 4;
        private static final int TYPE_BOOK = 5;
        private static final int TYPE_NATIVEADS = 6;
        Typeface mTypeface;
        ArrayList<String> mNewsArrayList;
        int mNum;
        String mChannelClicked, screenDpi;
        int largeTextSize, mediumTextSize;
        boolean mIsSystemFont;

        private Context mContext;

        public ShowCasePageNewsListArrayAdapter(Context context, Typeface typeface,
                                                int num, String channelClicked, ArrayList<String> newsList, boolean isSystemFont) {

            this.mContext = context;
            this.mTypeface = typeface;
            this.mNum = num;
            this.mChannelClicked = channelClicked;
            // Read from resources when the adapter is built.
            screenDpi = mContext.getResources().getString(R.string.screen_dpi);
            mNewsArrayList = newsList;
            mIsSystemFont = isSystemFont;
            // Both sizes come from integer resources, but binding applies only the medium size,
            // and only when the system-font flag is set.
            largeTextSize = context.getResources().getInteger(R.integer.large_text_size_system);
            mediumTextSize = context.getResources().getInteger(R.integer.medium_text_size_system);
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports TYPE_NEWS, so binding always takes the TYPE_NEWS branch.
            return TYPE_NEWS;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);

            // Both branches inflate the same layout and holder, so the view type does not change
            // how a row looks.
            if (viewType != TYPE_NEWS) {
                View view = layoutInflater.inflate(R.layout.obituary_list_item, viewGroup, false);
                return new ViewHolderTypeNews(view);
            } else {
                View view = layoutInflater.inflate(R.layout.obituary_list_item, viewGroup, false);
                return new ViewHolderTypeNews(view);
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final int itemType = getItemViewType(i);
            // The index comes from RecyclerView and stays below getItemCount, which is the size of
            // the shared list.
            String article = mNewsArrayList.get(i);

            try {
                if (article != null) {
                    if (itemType == TYPE_NEWS) {
                        try {
                            final ViewHolderTypeNews viewHolderTypeNews = ((ViewHolderTypeNews) viewHolder);
                            // An empty entry clears the text, so a recycled row does not keep the
                            // previous entry's text.
                            if (article != null && !article.equals("")) {

                                viewHolderTypeNews.newsTextView.setText(article);
                                // With a null typeface the row keeps the layout's own typeface.
                                if (mTypeface != null) {
                                    viewHolderTypeNews.newsTextView.setTypeface(mTypeface);

                                }

                                if (mIsSystemFont) {
                                    // TextView.setTextSize(float) takes scaled pixels, so the
                                    // resource value is used as an sp size.
                                    viewHolderTypeNews.newsTextView.setTextSize(mediumTextSize);
                                }
                            } else {
                                viewHolderTypeNews.newsTextView.setText("");
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();

                        }

                    } else {
                        try {
                            final ViewHolderTypeNews viewHolderTypeNews = ((ViewHolderTypeNews) viewHolder);
                            if (article != null && !article.equals("")) {

                                viewHolderTypeNews.newsTextView.setText(article);
                                if (mTypeface != null) {
                                    viewHolderTypeNews.newsTextView.setTypeface(mTypeface);

                                }

                                if (mIsSystemFont) {
                                    viewHolderTypeNews.newsTextView.setTextSize(mediumTextSize);
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();

                        }

                    }
                }
            } catch (Throwable t) {

            }
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so RecyclerView sees changes only after
            // notifyDataSetChanged.
            return mNewsArrayList.size();
        }

        /**
         * Looks up newsTextView once per row view, so binding does not repeat findViewById.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder {

            public TextView newsTextView;

            public ViewHolderTypeNews(View v) {
                super(v);
                newsTextView = (TextView) v.findViewById(R.id.newsTextView);

            }
        }
    }

    /**
     * Handles article-list replies. A reply is used only when its position, language, runtime
     * array class name and "Obtuaryfragment" tag all match. A null response throws on getClass and
     * the outer catch swallows it.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> result) {
        try {
            if (result.mCurrentPos == mposition) {
                if (result.mLang.equals(lang)) {
                    if (result.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                        if (result.mType.equals("Obtuaryfragment")) {
                            ArticleMainObject[] articleMainObjects = result.mResponse;

                            // An empty array does nothing, and only the first ArticleMainObject is
                            // read.
                            if (articleMainObjects != null && articleMainObjects.length > 0) {
                                // The first object is serialized to JSON so that it can be stored
                                // in the string map below.
                                String articleStr = new Gson().toJson(articleMainObjects[0]);

                                String action = result.mChannelClicked;
                                String lang = result.mLang;
                                String count = result.mCount;
                                String currentPos = String.valueOf(result.mCurrentPos);
                                HashMap<String, String> params = new HashMap<>();
                                params.put("article", articleStr);
                                params.put("expiryTime", "600");
                                params.put("lang", lang);
                                params.put("channelClicked", action);
                                params.put("count", count);
                                params.put("currentPos", currentPos);

                                if (articleMainObjects != null && articleMainObjects.length > 0) {
                                    // If that object's article list is empty, no detail request is
                                    // made; the progress bar is hidden and the error view is shown
                                    // when there is nothing to display.
                                    if (articleMainObjects[0].getArticleList().isEmpty()) {
                                        if (progressBar != null) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                        // The error view appears only when nothing is listed yet,
                                        // so entries already shown stay visible.
                                        if (unableView != null && newsList.isEmpty()) {
                                            unableView.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Only the first article of the list is used; its URL and
                                        // the "ObituaryDetail" tag go to the detail call, and the
                                        // detail handler checks that tag.
                                        Article firstArticle = (Article) articleMainObjects[0].getArticleList().get(0);
                                        String articleUrl = firstArticle.getArticleUrl();
                                        MMApp.get().callObituaryDetailApi(articleUrl, lang, mposition, "ObituaryDetail");
                                    }
                                }
                            }
                        }
                    }
                }

            }

        } catch (Exception e) {
        }
    }

    /**
     * Handles stored-article messages for this position. A null map, or one with a "fromNet" key,
     * changes nothing; otherwise progress is hidden, and the error view with the no-internet text
     * appears only when MMApp reports no connection.
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage article) {
        HashMap<String, Object> mHashMap = article.hashMap;

        if (article.currentPos == mposition) {
            if (mHashMap != null && !mHashMap.containsKey("fromNet")) {

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (unableView != null)
                    if (!MMApp.get().isInternetPresent()) {
                        unableView.setVisibility(View.VISIBLE);
                        unableText.setText(getActivity().getResources().getString(R.string.no_internet));
                    }

            }

        }
    }

    /**
     * On a failed request for this position, progress is hidden and the error view appears only
     * when no entries are listed, so an earlier list stays on screen.
     */
    @Subscribe
    public void getNetworkError(VolleyRequestFailed mVolleyRequestFailed) {
        try {
            if (mVolleyRequestFailed._currentPos == mposition) {

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles detail replies. For a matching position and class, the error view, progress bar and
     * swipe spinner are cleared before the tag is checked, so these indicators change for any
     * detail reply on this page, whatever its tag.
     */
    @Subscribe
    public void onHttpResponseReceived(VolleySuccessArticleDetailObject<ArticleDetailMainObject> result) {
        try {
            if (result.mCurrentPos == mposition) {
                Class<? extends ArticleDetailMainObject> class1 = result.mResponse.getClass();
                if (class1.getSimpleName().equals(ArticleDetailMainObject.class.getSimpleName())) {
                    if (unableView != null) {
                        unableView.setVisibility(View.GONE);
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }


                    if (swipeContainer != null) {
                        swipeContainer.setRefreshing(false);
                    }
                    if (result.mType.equals("ObituaryDetail")) {
                        ArticleDetailMainObject articleDetailMainObject = result.mResponse;
                        ArticleDetail mArticleDetailList = articleDetailMainObject.getArticle();

                        // Clearing first makes each reply replace the entries rather than add to
                        // them.
                        newsList.clear();
                        String mContent = mArticleDetailList.getContent();
                        // Example: "X<p class='obitSeparation'>one</p><p
                        // class='obitSeparation'>two</p>" splits into ["X", "one</p>", "two</p>"].
                        // After the replace below it becomes ["X", "one", "two"], and dropping
                        // the leading piece leaves ["one", "two"]. A trailing empty separator
                        // gives a blank last piece, which is dropped too.
                        String[] split = mContent.split("<p class='obitSeparation'>");
                        ArrayList<String> asList = new ArrayList<>();
                        Collections.addAll(asList, split);
                        for (int i = 0; i < asList.size(); i++) {
                            // replace removes every "</p>" in the piece, including any inside the
                            // entry's own text.
                            if(asList.get(i).contains("</p>")) {
                                String replace = asList.get(i).replace("</p>", "");
                                asList.set(i, replace);
                            }
                        }
                        newsList.addAll(asList);
                        // Drop the leading fragment before the first separator, and a blank last piece
                        if(newsList.size() > 0) {
                            newsList.remove(0);
                        }
                        // trim makes a whitespace-only last piece count as blank, and only one
                        // trailing piece is checked.
                        if(newsList.size() > 0 && newsList.get(newsList.size() -1).trim().isEmpty()) {
                            newsList.remove(newsList.size() -1);
                        }
                        // Redraws every row from the refilled shared list.
                        newsListArrayAdapter.notifyDataSetChanged();

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration starts in onStart and ends in onStop, so bus events sent while the fragment
        // is stopped do not reach these handlers.
        MMApp.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MMApp.getBus().unregister(this);
    }

}
