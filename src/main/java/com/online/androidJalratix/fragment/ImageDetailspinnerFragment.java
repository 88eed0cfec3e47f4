/*
 * Shows a two-column grid of photo albums, fed by a list passed in the fragment arguments and
 * extended page by page from a language-specific feed as the user scrolls or pulls to refresh.
 * Requests go out through MMApp.get().callArticleFromDb, and results come back as Otto bus events
 * (a stored or network hash map, an HTTP response, or a failure) that this fragment receives only
 * between onResume and onPause. Each handled result passes through createListUi into
 * loadPhotoDetails, which either appends to the grid or, after an album tap, opens that album as a
 * new fragment or in SingleImageViewerActivity. getDetails depends on the views found in
 * onCreateView, so it runs at the end of view setup.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.online.AndroidJalratix.ImageDetailGridArrayAdapter;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SingleImageViewerActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ImageDetailspinnerFragment extends Fragment
{
	private View unableView;
	private RecyclerView newsListViewRecyclerView;
	private ProgressBar progressBar;
	private CustomSwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Rows shown by the adapter: replaced by the argument list in getDetails, cleared when page 1
	 * arrives, and appended to in grid mode.
	 */
	ArrayList<Article> array;
	ArrayList<Article> photosLoad;
	SharedPreferences settings;
	WeakReference<Context> contextWeakReference;
	WeakReference<Activity> activityWeakReference;
	TextView loadingMore;
	/**
	 * Holds a copy of the argument rows so that a later getDetails call on this instance can
	 * refill array when the argument list comes back empty.
	 */
	ArrayList<Article> copyList;
	String gallerySel;
	String collectionSel;
	int firstVisibleItem, visibleItemCount, totalItemCount;
	ImageDetailGridArrayAdapter newsListArrayAdapter;
	/**
	 * Network-sourced maps received by getArticleList, merged together; getNetworkError rebuilds
	 * the grid from their "article" entry when a request fails.
	 */
	HashMap<String, Object> mHashMap;
	/**
	 * Set when a received map has no "article" entry; while true, getNetworkError skips the
	 * stored-result fallback.
	 */
	boolean stopOfflineLoading = false;
	/**
	 * Endless-scroll state: previousTotal is the item count seen when the last load finished,
	 * loading blocks new requests until that count grows, and visibleThreshold is how close to the
	 * end a new load starts.
	 */
	private int previousTotal = 0;
	private boolean loading = true;
	private int visibleThreshold = 5;
	String subCategoryCode;
	String mCategoryCodeSel;
	private GridLayoutManager mLayoutManager;
	/**
	 * Last page number requested, so the first scroll-triggered loadPage asks for page 2;
	 * refreshList and getNetworkError reset it to 0 so the next request is page 1.
	 */
	int count = 1;
	/**
	 * Sent with every request and compared with each incoming event, so only events carrying this
	 * value are handled here.
	 */
	int currentPos = 2;
	/**
	 * Upper limit for count in loadPage, read from the "totalPage" argument; it stays 1 when that
	 * argument is absent or not a number, which stops all scroll paging.
	 */
	int totalPageInt = 1;
	boolean stopLoading = false;
	String urlToLoad;
	private String lang;
	/**
	 * Chooses what loadPhotoDetails does with a result: true appends it to this grid, false opens
	 * the tapped album. OnClick clears it and onResume sets it again.
	 */
	boolean isFromGrid;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The application context, not the activity, backs the preferences, the toasts and the
		// layout manager.
		contextWeakReference = new WeakReference<Context>(getActivity()
				.getApplication());
		activityWeakReference = new WeakReference<Activity>(
				getActivity());
		array = new ArrayList<Article>();
		photosLoad = new ArrayList<Article>();
		settings = PreferenceManager
				.getDefaultSharedPreferences(contextWeakReference.get());
		// The locale preference defaults to "us"; that value selects the first feed base below and
		// any other value the second.
		lang = settings.getString(
				"pref_locale",
				"us");
		copyList = new ArrayList<Article>();
		if (lang.equals("us")) {
			urlToLoad = "https://feeds.news.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channelcol_top/feed_listing/par/feed_multimedia_sect.feed";
		} else {
			urlToLoad = "https://feeds-ml.news.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing/par/feed_multimedia_sect.feed";

		}

	}

	/**
	 * Applies the fragment arguments: installs the "data" list in a new adapter and records the
	 * selection strings and the page limit. It uses newsListViewRecyclerView without a null check,
	 * so it needs onCreateView to have found the views first.
	 */
	private void getDetails()
	{
		if (getArguments() != null)
		{
			if(progressBar != null)
			{
				progressBar.setVisibility(View.VISIBLE);
			}
			if (getArguments().containsKey("data"))
			{
				// The old list is cleared only when it is a different object from the argument
				// list, so the argument data itself is not emptied.
				if (array != null && array != getArguments().getSerializable("data"))
				{
					array.clear();
				}
				array = (ArrayList<Article>) getArguments()
						.getSerializable("data");
				if (array != null)
				{
					// An empty argument list is refilled from copyList and a non-empty one is
					// appended to copyList. On the first call copyList is still empty, so an empty
					// argument leaves the grid empty.
					if (array.isEmpty())
					{
						array.addAll(copyList);
					}
					else
					{
						copyList.addAll(array);
					}
				}
				newsListArrayAdapter = new ImageDetailGridArrayAdapter(this, activityWeakReference.get(),
						array, mTypefaceWeakReference);
				newsListViewRecyclerView
						.setAdapter(newsListArrayAdapter);

				// With no rows the adapter is emptied, and the unable view below is shown when the
				// list is empty but not null.
				if (array == null || (array != null && array.isEmpty()))
				{
					newsListArrayAdapter.removeData();
				}
					if(progressBar != null)
					{
						progressBar.setVisibility(View.GONE);
					}
					if(array != null && array.isEmpty())
					{
						if(unableView != null) {
							unableView.setVisibility(View.VISIBLE);
						}
					}
			}
			// Album-tap mode is the default; only a "categoryCodeSel" argument switches to grid
			// mode and supplies articleurl, the suffix loadPage adds to the feed URL. Without it
			// loadPage never requests a page.
			isFromGrid=false;
			if (getArguments().containsKey("categoryCodeSel"))
			{
				mCategoryCodeSel = getArguments().getString("categoryCodeSel");
				articleurl = getArguments().getString("categoryCodeSel");
				isFromGrid=true;
			}
			
			if (getArguments().containsKey("gallerySel"))
			{
				gallerySel = getArguments().getString("gallerySel");
			}
			if (getArguments().containsKey("collectionSel"))
			{
				collectionSel = getArguments().getString("collectionSel");
			}
			if (getArguments().containsKey("subCategoryCode"))
			{
				subCategoryCode = getArguments().getString("subCategoryCode");
			}
			if(getArguments().containsKey("totalPage"))
			{
				String totalPage = getArguments().getString("totalPage");
				// A blank or non-numeric value, such as the empty string loadEmptyFragment passes,
				// keeps the previous limit.
				try{
					totalPageInt=Integer.parseInt(totalPage);
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			}
		}
	}

	Typeface tf;
	private String articleurl;
	/**
	 * Static, so one reference is shared by every instance; each onCreateView replaces it with the
	 * current language's font before getDetails hands it to the adapter.
	 */
	private static WeakReference<Typeface> mTypefaceWeakReference;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		tf = MMApp.get().getFont(lang);

		mTypefaceWeakReference = new WeakReference<Typeface>(tf);
		View rootView = inflater.inflate(R.layout.grid_layout_photo, container, false);
		newsListViewRecyclerView = (RecyclerView) rootView.findViewById(R.id.photolist_recyclerView);
		newsListViewRecyclerView.setHasFixedSize(true);
		loadingMore = (TextView)rootView.findViewById(R.id.loadingMore);
		loadingMore.setText("Loading more albums");
		loadingMore.setVisibility(View.GONE);
		// Two columns; the scroll listener reads visible and total positions from this manager.
		mLayoutManager=new GridLayoutManager(contextWeakReference.get(), 2);
		newsListViewRecyclerView.setLayoutManager(mLayoutManager);
		newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mSwipeRefreshLayout = (CustomSwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
		unableView = rootView.findViewById(R.id.unable_view);
		unableView.setVisibility(View.GONE);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
		progressBar.setVisibility(View.GONE);
		// Runs only after every view above is assigned, since getDetails shows or hides them.
		getDetails();
		newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				try {

					visibleItemCount = newsListViewRecyclerView.getChildCount();
					totalItemCount = mLayoutManager.getItemCount();
					firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
					// Pull-to-refresh is only allowed while the grid is scrolled to the very top
					int topRowVerticalPosition =
							(newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();
					mSwipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
					// Because loading starts true with previousTotal 0, the first scroll with any
					// rows clears it. A new page is then requested once the rows not yet shown
					// drop to the threshold: total 20, visible 6 and first 10 give 14 ≤ 15, so
					// loadPage(true) runs and loading stays set until the item count grows.
					if (loading) {
						if (totalItemCount > previousTotal) {
							loading = false;
							previousTotal = totalItemCount;
						}
					}
					if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
						loading = true;
						loadPage(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

			}
		});


		// Pull-to-refresh restarts paging from page 1 through refreshList.
		mSwipeRefreshLayout.setOnRefreshListener(() -> {
			mSwipeRefreshLayout.setRefreshing(true);
			refreshList();
		});
		return rootView;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Coming back to this fragment, for example from the image viewer, puts it back in grid
		// mode.
		isFromGrid=true;
		MMApp.getBus().register(this);
	}

	@Override
	public void onDestroy() {
		// Releases the views, lists and context holders; the bus registration has already ended in
		// onPause, and clearing the static typeface reference affects every instance.
		super.onDestroy();
		mHashMap = null;
		loadingMore=null;
		unableView = null;
		array = null;
		photosLoad = null;
		copyList = null;
		mTypefaceWeakReference = null;
		newsListArrayAdapter = null;
		urlToLoad = null;
		mSwipeRefreshLayout = null;
		contextWeakReference = null;
		activityWeakReference = null;
		newsListViewRecyclerView = null;
		lang = null;
		tf = null;
		articleurl = null;
		mLayoutManager = null;
		mCategoryCodeSel = null;
		subCategoryCode = null;
		settings = null;
		progressBar = null;
	}


	@Override
	public void onPause()
	{
		super.onPause();
		MMApp.getBus().unregister(this);
	}


	/**
	 * Requests only the first page of the tapped album. Spaces in the code become %20 and the URL
	 * is baseUrl + ".1.json" + albumCode, so code "a b" ends in ".1.json" followed by "a%20b". The
	 * count sent is "0" and refresh is false.
	 */
	private void loadPageOnClick(String baseUrl,String albumCode)
	{
		if (!stopLoading)
		{
			if(baseUrl != null && albumCode != null)
			{
				albumCode = albumCode.replace(" ", "%20");
				mSwipeRefreshLayout.setEnabled(true);
				progressBar.setVisibility(View.VISIBLE);
				String countToDatabase = String.valueOf(0);
				String currentPosToDatabase = String.valueOf(currentPos);
				String url = baseUrl + ".1.json" + albumCode;
				MMApp.get().callArticleFromDb(url, lang,
						countToDatabase, currentPosToDatabase, false, "imagedetailspinneobj");
			}
			else
			{
				mSwipeRefreshLayout.setEnabled(false);
				mSwipeRefreshLayout.setRefreshing(false);
			}
		}
	}

	/**
	 * Requests the next page: count is incremented first, and a request is sent only while count ≤
	 * totalPageInt. With a limit of 3 and count 1, two calls request pages 2 and 3; later calls
	 * keep incrementing count but send nothing until refreshList or a failure resets it.
	 */
	private void loadPage(boolean isRefresh)
	{
	
		if (!stopLoading)
		{
			
			if(urlToLoad != null && articleurl != null)
			{
				count+=1;
				if(count>0)
				{
				if(count<=totalPageInt)
				{
				mSwipeRefreshLayout.setEnabled(true);
				progressBar.setVisibility(View.VISIBLE);
				// The "Loading more albums" label appears only for pages after the first.
				if(count>1 && !stopLoading)
				{
					loadingMore.setVisibility(View.VISIBLE);
				}
				String countToDatabase = String.valueOf(count);
				String currentPosToDatabase = String.valueOf(currentPos);
				// Feed base, a dot, the page number, ".json" and then articleurl; page 2 gives
				// base + ".2.json" + articleurl.
				String url = urlToLoad + "." + count + ".json" + articleurl;
				MMApp.get().callArticleFromDb(url, lang,
						countToDatabase, currentPosToDatabase, isRefresh, "imagedetailspinneobj");
				}
				}
			}
			else
			{
				mSwipeRefreshLayout.setEnabled(false);
				mSwipeRefreshLayout.setRefreshing(false);
			}
		}
	}

	/**
	 * Handles a failed request: shows the no-data toast, resets paging, hides the indicators, then
	 * falls back to the last network result kept in mHashMap, or shows the unable view if nothing
	 * was kept and the grid is empty.
	 */
	@com.squareup.otto.Subscribe
	public void getNetworkError(VolleyRequestFailed fail)
	{
		try {
			Toast.makeText(contextWeakReference.get(),
					getActivity().getResources().getString(R.string.no_data),
					Toast.LENGTH_SHORT).show();
			if(progressBar != null)
			{
				progressBar.setVisibility(View.GONE);
			}
			// A failure resets the paging state, so a later loadPage call starts again from
			// page 1.
			count = 0;
			stopLoading = false;
			loading = true;
			previousTotal = 0;
			totalPageInt = 1;
			if (mSwipeRefreshLayout != null)
			{
				mSwipeRefreshLayout.setRefreshing(false);

			}
			if(loadingMore != null)
			{
				loadingMore.setVisibility(View.GONE);
			}
			if(progressBar != null)
			{
				progressBar.setVisibility(View.GONE);
			}
			// The fallback needs both the "fromNet" and "article" keys; a missing "count" is
			// passed on as an empty string.
			if (!stopOfflineLoading)
			{
				if (mHashMap != null)
				{
					if (mHashMap.containsKey("fromNet")
							&& mHashMap.containsKey("article"))
					{
						createListUi((new Gson()).fromJson(
								(String) mHashMap.get("article"),
								ArticleMainObject.class),
								mHashMap.containsKey("count") ? (String) mHashMap.get("count") : ""
								);

					}
				}
				else
				{
					if(array != null && array.isEmpty())
					{
						if(unableView != null) {
							unableView.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}



	/**
	 * Handles a network response: events with another currentPos or language are ignored. The
	 * first array element is stored through insertArticleToDatabase with an expiry of "600" and
	 * then rendered.
	 */
	@com.squareup.otto.Subscribe
	public void onHttpResponseReceived(
			VolleySuccesArticleMainObject<ArticleMainObject[]> requestSucces)
	{

		try {
			if (requestSucces.mCurrentPos == currentPos)
			{
				if (requestSucces.mLang.equals(lang))
				{
					if (unableView != null)
					{
						unableView.setVisibility(View.GONE);
                    }
					// The response's type is matched by simple class name, so only an
					// ArticleMainObject array gets through.
					if (requestSucces.mResponse.getClass().getSimpleName()
							.equals(ArticleMainObject[].class.getSimpleName()))
					{
						ArticleMainObject[] articleMainObj = requestSucces.mResponse;
						if (articleMainObj != null && articleMainObj.length > 0)
						{
							ArticleMainObject obj = articleMainObj[0];
							obj.getArticles()
									.getTotalPages();
							String articleJson = new Gson()
									.toJson(articleMainObj[0]);
							String channelClicked = requestSucces.mChannelClicked;
							// These locals shadow the fields, so the fragment's lang, count and
							// currentPos are not changed here.
							String lang = requestSucces.mLang;
							String count = requestSucces.mCount;
							String currentPos = String
									.valueOf(requestSucces.mCurrentPos);
							stopOfflineLoading = false;
							HashMap<String, Object> mHash = new HashMap<String, Object>();
							mHash.put("article", articleJson);
							mHash.put("expiryTime", "600");
							mHash.put("lang", lang);
							mHash.put("channelClicked", channelClicked);
							mHash.put("count", count);
							mHash.put("currentPos", currentPos);
							try {
								// Page 1 replaces the grid, so the existing rows are cleared
								// first; a count that is not a number leaves them in place and the
								// new page is appended.
								int countInt = Integer.parseInt(count);
								if (countInt == 1) {
									if (array != null) {
										array.clear();
									}
								}
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}

							MMApp.get().insertArticleToDatabase(mHash);
							createListUi(articleMainObj[0], count);

						}
					}
				}
			}
		}
		 catch (Exception e)
		{

			e.printStackTrace();
		}
	}

	/**
	 * Stops the refresh spinner and hands a fresh copy of the page's articles, with the page count
	 * string, to loadPhotoDetails.
	 */
	public void createListUi(ArticleMainObject articleMainObj,
							 String vivCount)
	{
		if (mSwipeRefreshLayout != null)
		{
			mSwipeRefreshLayout.setRefreshing(false);
		}
		ArrayList<Article> articleList = new ArrayList<Article>();
		articleList.addAll(articleMainObj.getArticleList());
		loadPhotoDetails(articleList, vivCount);

	}
	
	
	/**
	 * Handles a stored or network map for this fragment's currentPos. A map with "article" and
	 * "fromNet" is only merged into mHashMap for the failure fallback, while one without "fromNet"
	 * is rendered at once. A map with no "article" stops the fallback and, if not from the
	 * network, replaces this fragment with an empty one.
	 */
	@com.squareup.otto.Subscribe
	public void getArticleList(ReceiveArticleMessage message)
	{
		HashMap<String, Object> hashMap = message.hashMap;
		if (message.currentPos == currentPos)
		{
			if (hashMap.containsKey("article"))
			{
				if (hashMap != null && hashMap.containsKey("fromNet"))
				{
					if (mHashMap != null)
					{
						mHashMap.putAll(hashMap);
					}
					else
					{
						mHashMap = new HashMap<String, Object>();
						mHashMap.putAll(hashMap);
					}
				}
				if (hashMap != null)
				{
					String vivCount = "";
					if (!hashMap.containsKey("fromNet"))
					{
						if(hashMap.containsKey("count"))
						{
							vivCount = (String) hashMap.get("count");
						}
						
						createListUi((new Gson()).fromJson(
                                (String) hashMap.get("article"),
                                ArticleMainObject.class),vivCount);
					}
					stopOfflineLoading = false;
				}
			}
			else
			{
				if (hashMap != null)
				{
					if (!hashMap.containsKey("fromNet"))
					{
						if (array != null)
						{
							loadEmptyFragment();
						}
						if(loadingMore != null)
						{
							loadingMore.setVisibility(View.GONE);
						}
						
					}
				}
				stopOfflineLoading = true;
			}
		}
		
		
	}
	
	
	/**
	 * Opens the album at pos; positions at or beyond the list size are ignored. It switches to
	 * album-tap mode so the response is opened rather than appended, and keeps the album title as
	 * collectionSel for the viewer.
	 */
	public void OnClick(int pos)
	{

		try
        {
			if (array.size()>pos) {
				Article article = array.get(pos);
				collectionSel = article.getTitle();
				String albumCode = article.getAlbumCode();
				String albumUrl;
				// Base URL chosen the same way as in onCreate.
				if (lang.equals("us")) {
					albumUrl = "https://feeds.news.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channelcol_top/feed_listing/par/feed_multimedia_sect.feed";
				} else {
					albumUrl = "https://feeds-ml.news.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing/par/feed_multimedia_sect.feed";
				}
				isFromGrid=false;
				loadPageOnClick(albumUrl,albumCode);
				}
				
		}
        catch (ArrayIndexOutOfBoundsException e)
        {
			e.printStackTrace();
        }
	}
	
	/**
	 * Replaces the grid with a new instance whose "data" is empty, so its getDetails shows the
	 * unable view. Its empty "totalPage" fails to parse and keeps the limit at 1, and without
	 * "categoryCodeSel" it never pages. The transaction is not added to the back stack.
	 */
	public void loadEmptyFragment()
	{
		ImageDetailspinnerFragment imageDetailFragment = new ImageDetailspinnerFragment();
		Bundle args = new Bundle();
		args.putString("fromGrid","fromGrid");
		ArrayList<Article> newList = new ArrayList<Article>();
		args.putSerializable("data", newList);
		args.putSerializable("totalPage","");
		args.putSerializable("code","");
		imageDetailFragment.setArguments(args);
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
		transaction.replace(R.id.detail_imagefragment, imageDetailFragment);
		transaction.commit();
	}
	
	
	/**
	 * In grid mode it hides the indicators and appends non-empty results to the adapter's list.
	 * Otherwise it opens the tapped album: if the first article has a URL, the list becomes the
	 * "data" of a new instance on the back stack; if not, the list goes as JSON to
	 * SingleImageViewerActivity with the selection strings. An empty result shows "No images
	 * found".
	 */
	public void loadPhotoDetails(ArrayList<Article> arrayList, String totalCount)
	{
	
		try {
			if (isFromGrid)
			{
				if (progressBar != null)
				{
					progressBar.setVisibility(View.GONE);
				}
				if (loadingMore != null)
				{
					loadingMore.setVisibility(View.GONE);
				}

				if (arrayList != null &&  !arrayList.isEmpty())
				{
					array.addAll(arrayList);
					newsListArrayAdapter.notifyDataSetChanged();
				}

			}
			else
			{
				if (arrayList != null && arrayList.size() > 0)
				{
					Article article = arrayList.get(0);


					String galleryUrl = article.getArticleUrl();
					if (galleryUrl != null && galleryUrl.length() > 0) {
						ImageDetailspinnerFragment imageDetailFragment = new ImageDetailspinnerFragment();
						Bundle args = new Bundle();
						args.putSerializable("data", arrayList);
						imageDetailFragment.setArguments(args);
						FragmentTransaction transaction = getFragmentManager()
								.beginTransaction();
						transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
						transaction.replace(R.id.detail_imagefragment, imageDetailFragment);
						transaction.addToBackStack(null);
						transaction.commit();
					} else {

						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
						Intent intent = new Intent(activityWeakReference.get(),
								SingleImageViewerActivity.class);
						if (arrayList != null) {
							if (!arrayList.isEmpty()) {
								String jsonString = (new Gson()).toJson(arrayList);
								intent.putExtra("json", jsonString);
								intent.putExtra("gallerySel", gallerySel);
								intent.putExtra("collectionSel", collectionSel);
								intent.putExtra("CategorycodeSel", mCategoryCodeSel);
								startActivity(intent);
							} else {
								Toast.makeText(contextWeakReference.get(), "No images found", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(contextWeakReference.get(), "No images found", Toast.LENGTH_SHORT).show();
						}
					}
				}
				else
				{
					Toast.makeText(contextWeakReference.get(), "No images found", Toast.LENGTH_SHORT).show();
				}

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Only with a connection: count goes to 0 so loadPage asks for page 1, whose response clears
	 * the grid, and the scroll state is reset so later growth allows further pages. Without one,
	 * the spinner is just stopped.
	 */
	private void refreshList()
	{
		if (MMApp.get().isInternetPresent())
		{
			count = 0;
			stopLoading = false;
			loading = true;
			previousTotal = 0;
			loadPage(true);
		}
		else
		{
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

}
