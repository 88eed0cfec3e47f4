/*
 * Shows the photo albums of one submenu, chosen from a spinner placed in the toolbar, and hands
 * the chosen album's articles to an ImageDetailspinnerFragment or to SingleImageViewerActivity.
 * The submenu list and starting position come from the launching intent. Each spinner selection
 * calls loadPage, which passes the selected article's URL to MMApp.callArticleFromDb and disables
 * the spinner until an answer arrives. Answers arrive as Otto bus events handled by
 * getArticleList, onHttpResponseReceived and getNetworkError, which reach the activity only
 * between onResume and onPause while it is registered. Network responses are stored through MMApp
 * and rendered through createListUi, and a stored reply flagged fromNet is kept in mHashMap so
 * that a later network failure can still show it.
 */
package com.online.AndroidJalratix.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SingleImageViewerActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageDetailGridActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private String categoryCode;
    private TextView loadingtext;
    /**
     * Set when a database reply carries no article; while true, getNetworkError does not fall back
     * to the copy in mHashMap. A reply with an article, or a network response with at least one
     * object, resets it to false.
     */
    boolean stopOfflineLoading = false;
    WeakReference<ImageDetailGridActivity> activityWeakReference;
    /**
     * Copy of the database replies that carried a fromNet key, merged with putAll so later replies
     * overwrite matching keys; dropped on each spinner selection and read by getNetworkError.
     */
    HashMap<String, Object> mHashMap;
    /**
     * Only cleared in this class; getNetworkError checks it for emptiness before showing the
     * unable view.
     */
    ArrayList<Article> articleList;
    String collection, gallery;
    private View unableView;
    String categoryCodeSel ;
    ArrayList<Article> submenu;
    Spinner spinner;
    /**
     * Spinner index selected first, taken from the intent's position extra; stays 0 when no
     * submenu extra is given.
     */
    int submenuposition = 0;
    WeakReference<Context> contextWeakReference;
    /**
     * Request tag sent with each load and compared by all three bus handlers, which ignore replies
     * with any other tag; it stays 0 in this class.
     */
    int currentPos = 0;
    /**
     * Incremented before each request, so the first load of this activity sends "1";
     * getArticleList clears articleList when a reply's count is "1".
     */
    int count = 0;
    /**
     * URL of the selected submenu article, set in the spinner listener and sent by loadPage; empty
     * until the first selection.
     */
    private String articleurl = "";
    /**
     * Locale preference, "us" when unset; onHttpResponseReceived drops responses whose language
     * differs from it.
     */
    String lang;
    SharedPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_photo_detail);
        // Inflation and preferences use the application context through this reference, while
        // activityWeakReference is used to start and finish activities.
        contextWeakReference = new WeakReference<>(getApplication());
        activityWeakReference = new WeakReference<>(this);
        articleList = new ArrayList<>();
        // Must run before setSpinner below, which reads submenu and submenuposition.
        getDetails();

        Toolbar toolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        loadingtext = (TextView) findViewById(R.id.loadingtext);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_grid);

        View listItem = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.toolbar_spinner,
                toolbar, false);
        toolbar.addView(listItem, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));

        spinner = (Spinner) listItem.findViewById(R.id.toolbar_spinner);

        // unableView and loadingtext are found by the same id, so hiding or showing one affects
        // the other.
        unableView = findViewById(R.id.loadingtext);
        unableView.setVisibility(View.GONE);

        settings =
                PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        lang = settings.getString("pref_locale", "us");
        setSpinner(submenu);
    }

    /**
     * Reads the launching extras; categoryCodeSel and submenu stay null when their keys are
     * missing, and position is read only together with submenu.
     */
    private void getDetails() {
        if(getIntent()!=null && getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            if(bundle.containsKey("categoryCode")){
                categoryCodeSel = bundle.getString("categoryCode");
            }
            if(bundle.containsKey("submenu")){
                submenu = (ArrayList<Article>)bundle.getSerializable("submenu");
                submenuposition = bundle.getInt("position");
            }
        }
    }

    /**
     * Only the home button acts, but every item returns true, reporting it as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() ==android.R.id.home)
            onBackPressed();
        return true;
    }

    /**
     * Builds the spinner from the submenu titles; after the loop categoryCode holds the last title
     * until a selection replaces it.
     */
    private void setSpinner(ArrayList<Article> submenu) {
        ArrayList<String> titlelist = new ArrayList<>();
        for(int i=0 ; i< submenu.size(); i++){
            String title = submenu.get(i).getTitle();
            titlelist.add(title);
            categoryCode = title;
        }
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(titlelist);
        spinner.setAdapter(spinnerAdapter);
        // The selection is set before the listener is attached, but the spinner still reports its
        // selected item to the listener once it lays out, and that callback starts the first load.
        spinner.setSelection(submenuposition);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection resets the list and drops the cached fromNet reply, so a network
                // failure for the new album cannot fall back to the previous album.
                if (articleList != null && articleList.size() > 0)
                    articleList.clear();
                mHashMap = null;

                Article article = submenu.get(position);
                categoryCode = article.getTitle();
                articleurl = article.getArticleUrl();

                progressBar.setVisibility(View.VISIBLE);
                // The album code later passed to fragments and SingleImageViewerActivity comes
                // from the selected article, replacing any categoryCode extra.
                categoryCodeSel = article.getAlbumCode();
                getSupportActionBar().setTitle(categoryCode);
                loadPage(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Handles a failed request for the current tag: it shows the unable view and re-enables the
     * spinner. Unless stopOfflineLoading is set, it then renders the fromNet copy in mHashMap when
     * that copy holds both fromNet and article keys. Exceptions are printed and swallowed.
     */
    @Subscribe
    public void getNetworkError(VolleyRequestFailed volley) {
        try {
            if (volley._currentPos == currentPos) {
                if (unableView != null)
                    unableView.setVisibility(View.VISIBLE);

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (spinner != null)
                    spinner.setEnabled(true);

                if (stopOfflineLoading == false) {
                    if (mHashMap != null) {
                        if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")) {
                            ArticleMainObject articleMainObject = new Gson().fromJson((String) mHashMap.get("article"), ArticleMainObject.class);
                            createListUi(articleMainObject);
                        }
                    } else {
                        // Reached only when no cached copy exists.
                        if (articleList != null && articleList.isEmpty() && unableView != null)
                            unableView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles a network answer that matches both the tag and the current language. The simple-name
     * check accepts only an ArticleMainObject[] response, and only its first element is used.
     */
    @Subscribe
    public void onHttpResponseReceived(final VolleySuccesArticleMainObject<ArticleMainObject[]> volleySuccesArticleMainObject) {
        try {
            if (volleySuccesArticleMainObject.mCurrentPos == currentPos && volleySuccesArticleMainObject.mLang.equals(lang)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (unableView != null) {
                    unableView.setVisibility(View.GONE);
                }
                if (spinner != null)
                    spinner.setEnabled(true);
                if (volleySuccesArticleMainObject.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
                    ArticleMainObject[] articleMainObject = (ArticleMainObject[]) volleySuccesArticleMainObject.mResponse;
                    if (articleMainObject != null && articleMainObject.length > 0) {
                        ArticleMainObject articleMainObjectAdapter = articleMainObject[0];
                        Articles articlesAdapter = articleMainObject[0].getArticles();

                        Gson gson = new Gson();
                        // The first object is serialised once and stored with a 600 expiry, the
                        // language, channel, count and tag so that MMApp can serve it later; the
                        // same JSON is parsed again to read the article list for tracking.
                        String contentStr = gson.toJson(articleMainObject[0]);
                        String mChannelClicked = volleySuccesArticleMainObject.mChannelClicked;
                        String mLang = volleySuccesArticleMainObject.mLang;
                        String mCount = volleySuccesArticleMainObject.mCount;
                        String mCurrentPos = "" + volleySuccesArticleMainObject.mCurrentPos;
                        HashMap<String, Object> objectHashMap = new HashMap<>();
                        stopOfflineLoading = false;
                        objectHashMap.put("article", contentStr);
                        objectHashMap.put("expiryTime", "600");
                        objectHashMap.put("lang", mLang);
                        objectHashMap.put("channelClicked", mChannelClicked);
                        objectHashMap.put("count", mCount);
                        objectHashMap.put("currentPos", mCurrentPos);
                        MMApp.get().insertArticleToDatabase(objectHashMap);
                        ArticleMainObject articleMainObjectMapper = gson.fromJson(contentStr, ArticleMainObject.class);
                        ArrayList<Article> articleList1 = articleMainObjectMapper.getArticleList();
                        // An empty list has no album code, so tracking is skipped and an empty
                        // fragment is shown.
                        Article article = articleList1.isEmpty() ? null : articleList1.get(0);
                        String alumCode = article != null ? article.getAlbumCode() : "";
                        // Segments 1 and 2 of the album code name the gallery and the collection
                        String[] allbumCodeSplit = alumCode.split("/");
                        // For example, an album code "/photos/events" splits into "", "photos",
                        // "events", giving gallery "photos" and collection "events". A code that
                        // splits into fewer than three parts leaves gallery and collection as they
                        // were for the previous album.
                        if (allbumCodeSplit != null && allbumCodeSplit.length > 2) {
                            gallery = allbumCodeSplit[1];
                            collection = allbumCodeSplit[2];
                            TrackerEvents.trackViewedCollection(Tracker.instance(), ImageDetailGridActivity.this, "Multimedia", gallery, categoryCode);
                        }
                        // The original first object is rendered, not the reparsed copy.
                        createListUi(articleMainObjectAdapter);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single rendering entry point, used by all three bus handlers.
     */
    public void createListUi(ArticleMainObject articlesObj) {
        loadPhotoDetails(articlesObj);
    }

    /**
     * Handles a database reply for the current tag. A reply with an article either updates
     * mHashMap when flagged fromNet, keeping it for an offline fallback without rendering it, or
     * is parsed and rendered at once. A reply without an article shows an empty fragment unless it
     * is flagged fromNet, and it blocks the offline fallback.
     */
    @Subscribe
    public void getArticleList(ReceiveArticleMessage receiveArticleMessage) {
        HashMap<String, Object> hashMap = receiveArticleMessage.hashMap;
        if (receiveArticleMessage.currentPos == currentPos) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (spinner != null)
                spinner.setEnabled(true);
            if (hashMap.containsKey("article")) {
                if (hashMap != null) {
                    if (hashMap.containsKey("count")) {
                        // Since count grows with every loadPage call, only the reply to the
                        // activity's first request carries "1".
                        String count = (String) hashMap.get("count");
                        if (count.equals("1")) {
                            if (articleList != null)
                                articleList.clear();
                        }
                    }
                    if (hashMap.containsKey("fromNet")) {
                        if (mHashMap != null)
                            mHashMap.putAll(hashMap);
                        else {
                            mHashMap = new HashMap<>();
                            mHashMap.putAll(hashMap);
                        }
                    }
                }
                if (hashMap != null) {
                    if (!hashMap.containsKey("fromNet")) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        ArticleMainObject articleMainObject = new Gson().fromJson((String) hashMap.get("article"), ArticleMainObject.class);
                        ArrayList<Article> articleList1 = articleMainObject.getArticleList();
                        Article article = articleList1.isEmpty() ? null : articleList1.get(0);
                        String alumCode = article != null ? article.getAlbumCode() : "";
                        // Segments 1 and 2 of the album code name the gallery and the collection
                        String[] allbumCodeSplit = alumCode.split("/");
                        if (allbumCodeSplit != null && allbumCodeSplit.length > 2) {
                            gallery = allbumCodeSplit[1];
                            collection = allbumCodeSplit[2];
                            TrackerEvents.trackViewedCollection(Tracker.instance(), ImageDetailGridActivity.this, "Multimedia", gallery, categoryCode);
                        }
                        createListUi(articleMainObject);
                    }
                    stopOfflineLoading = false;
                }

            } else {
                if (hashMap != null) {
                    if (!hashMap.containsKey("fromNet")) {
                        if (articleList != null) {
                            articleList.clear();
                            loadEmptyFragment();
                        }
                        if (loadingtext != null)
                            loadingtext.setVisibility(View.GONE);
                    }
                }
                // Set even for fromNet replies, so a later network error shows only the unable
                // view.
                stopOfflineLoading = true;

            }
        }
    }

    /**
     * Fields are nulled after super.onDestroy; unregistering in onPause has already stopped bus
     * events from reaching the handlers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHashMap = null;
        unableView = null;
        spinner = null;
        submenu = null;
        categoryCodeSel = null;
        articleList = null;
        loadingtext = null;
        progressBar = null;
        categoryCode = null;
        contextWeakReference = null;
        activityWeakReference = null;
        articleurl = null;
        lang = null;
        settings = null;
    }

    /**
     * fromRefresh is false at every call in this class. The spinner stays disabled until a handler
     * re-enables it, and onResume treats a disabled spinner as a pending load.
     */
    private void loadPage(boolean fromRefresh) {
        progressBar.setVisibility(View.VISIBLE);
        spinner.setEnabled(false);
        String mCount = ++count + "";
        String mCurrentPos = currentPos + "";
        MMApp.get().callArticleFromDb(articleurl, lang, mCount, mCurrentPos, fromRefresh, "imagedetailgridobj");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is undone in onPause, and Otto delivers only to registered objects, so
        // replies posted while paused never reach this activity.
        MMApp.getBus().register(this);
        // A load still pending from before the pause is started again.
        if (spinner != null && !spinner.isEnabled())
            loadPage(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MMApp.getBus().unregister(this);

    }

    /**
     * Shows the spinner fragment with an empty list but keeps the current album code, gallery and
     * collection, with blank totalPage and code; used when a database reply has no article.
     */
    public void loadEmptyFragment() {
        ImageDetailspinnerFragment articlePinnerFragment = new ImageDetailspinnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fromGrid", "fromGrid");
        ArrayList<Article> articleslist = new ArrayList<>();
        bundle.putString("categoryCodeSel", categoryCodeSel);
        bundle.putString("gallerySel", gallery);
        bundle.putString("collectionSel", collection);
        bundle.putSerializable("data", articleslist);
        bundle.putSerializable("totalPage", "");
        bundle.putSerializable("code", "");
        articlePinnerFragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // The fragment is replaced without addToBackStack, so each load swaps the shown fragment
        // rather than stacking another.
        fragmentTransaction.replace(R.id.detail_imagefragment, articlePinnerFragment);
        fragmentTransaction.commit();
    }
    /**
     * Chooses how to show an album. If the first article has a URL, the whole list, total pages
     * and code go to ImageDetailspinnerFragment. If it has none, SingleImageViewerActivity opens
     * with the list as JSON and this activity finishes. An empty list goes to emptyTransaction.
     */
    public void loadPhotoDetails(ArticleMainObject articleMainObjectAdapter) {
        Articles articles = articleMainObjectAdapter.getArticles();
        String totalPage = articles.getTotalPages();
        ArrayList<Article> articleslist = new ArrayList<>();
        String code = articles.getCode();
        articleslist.addAll(articleMainObjectAdapter.getArticleList());
        try {
            if (articleslist.size() > 0) {
                Article a = articleslist.get(0);
                String articleUrl = a.getArticleUrl();
                if(articleUrl!=null && articleUrl.length()>0) {
                    ImageDetailspinnerFragment articlePinnerFragment = new ImageDetailspinnerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("fromGrid", "fromGrid");
                    bundle.putString("categoryCodeSel", categoryCodeSel);
                    bundle.putString("gallerySel", gallery);
                    bundle.putString("collectionSel", collection);
                    bundle.putSerializable("data", articleslist);
                    bundle.putSerializable("totalPage", totalPage);
                    bundle.putSerializable("code", code);
                    articlePinnerFragment.setArguments(bundle);

                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                    fragmentTransaction.replace(R.id.detail_imagefragment, articlePinnerFragment);
                    fragmentTransaction.commit();
                }else {
                    Intent intent = new Intent(activityWeakReference.get(), SingleImageViewerActivity.class);
                    if (!articleslist.isEmpty()) {
                        Gson gson = new Gson();
                        String json_artiolewithbanner = gson.toJson(articleslist);
                        intent.putExtra("categoryCodeSel", categoryCodeSel);
                        intent.putExtra("gallerySel", gallery);
                        intent.putExtra("collectionSel", collection);
                        intent.putExtra("json", json_artiolewithbanner);
                        startActivity(intent);
                        // Finishing removes this grid, so leaving the viewer does not return here.
                        activityWeakReference.get().finish();
                    }
                }
            }else
                emptyTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops a fragment back stack entry first when one exists; otherwise the default back handling
     * finishes the activity.
     */
    @Override
    public void onBackPressed(){
        if(getFragmentManager().getBackStackEntryCount() > 0){
            getFragmentManager().popBackStack();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Unlike loadEmptyFragment, it passes only the empty data list, without fromGrid, album,
     * gallery or collection keys.
     */
    private void emptyTransaction() {
        ImageDetailspinnerFragment articlePinnerFragment = new ImageDetailspinnerFragment();
        Bundle bundle = new Bundle();
        ArrayList<Article> articleslist = new ArrayList<>();
        bundle.putSerializable("data", articleslist);
        Gson gson = new Gson();
        articlePinnerFragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.replace(R.id.detail_imagefragment, articlePinnerFragment);
        fragmentTransaction.commit();
    }


    /**
     * Adapter over the title list; it holds the list passed in, so clear empties that same list.
     */
    private class SpinnerAdapter extends BaseAdapter {
        List<String> mItems;
        private SpinnerAdapter(ArrayList<String> titlelist) {
            mItems = titlelist;

        }
        @Override
        public int getCount() {
            int size = mItems.size();
            return size;
        }

        @Override
        public Object getItem(int i) {
            return mItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public void clear() {
            mItems.clear();
        }

        @Override
        public View getDropDownView(int i, View convertView, ViewGroup viewGroup) {
            // The tag records which layout a recycled view came from, so a view inflated by
            // getView is not reused for the dropdown, and getView applies the same check the other
            // way.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, viewGroup, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            String title = getTitle(i);
            textView.setText(title);

            return convertView;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_actionbar, viewGroup, false);
                convertView.setTag("NON_DROPDOWN");
            }
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            String title = getTitle(i);
            textView.setText(title);
            return convertView;
        }
        /**
         * Returns "" for a negative position, a null or empty list, or a null title.
         */
        private String getTitle(int position) {
            if (position >= 0 && mItems != null && !mItems.isEmpty()) {
                String title = mItems.get(position);
                if (title != null) {
                    return title;
                }
            }
            return "";
        }
    }
}
