/*
 * Shows a two-column grid of video articles for one category, which the user picks from a toolbar
 * spinner, and requests further pages as the user scrolls near the end. A spinner pick or a
 * pull-to-refresh resets the paging counters and calls loadPage, which passes a page request to
 * MMApp.get().callArticleFromDb. Results arrive on the Otto bus, which is registered in onResume
 * and unregistered in onPause, as a ReceiveArticleMessage, a VolleySuccesArticleMainObject or a
 * VolleyRequestFailed. Each of these handlers can end in createListUi, which appends to newsList
 * (the list the grid adapter shares) and stops paging once the page count reaches the reported
 * total. Tapping a cell either posts a request for a modified video URL or opens YouTubeActivity
 * with an extracted video id.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.Articles;
import com.online.AndroidJalratix.beans.Video;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for video details...
 * 
 */
public class VideoDetailActivity extends AppCompatActivity {

	/**
	 * Holds the articles shown in the grid. The same list object is handed to the grid adapter, so
	 * appending here and calling notifyDataSetChanged is how the grid updates. It is cleared
	 * whenever a page numbered "1" arrives.
	 */
	private ArrayList<Article> newsList;
	private Spinner spinner;
	/**
	 * Holds the categories from the "articleList" extra. They fill the spinner, and the selected
	 * entry's category code goes into every page request. The spinner is only set up when this
	 * extra was present.
	 */
	private ArrayList<Video> mNewsArrayList;
	/**
	 * Sets the spinner's initial selection, read from the "position" extra, with a default of 0.
	 */
	private int groupPosition;
	private SpinnerAdapter spinnerAdapter;
	private RecyclerView newsListViewRecyclerView;
	private VideoGridActivityArrayAdapter newsListArrayAdapter;
	private SharedPreferences settings;
	private  String lang;
	private RelativeLayout relativeLayout;
	private ProgressBar progressBar;
	private  String screenDpi;
	private  String channelClicked;
	
	private int calledPosition;
	/**
	 * Collects the entries of every ReceiveArticleMessage that carries "fromNet". getNetworkError
	 * later draws its "article" if the network request fails.
	 */
	private HashMap<String, Object> mHashMap;
	private GridLayoutManager mLayoutManager;
	private int visibleItemCount;
	private int firstVisibleItem;
	private int totalItemCount;
	private CustomSwipeRefreshLayout swipeContainer;
	/**
	 * Set true when a ReceiveArticleMessage without "article" arrives, and false when an article
	 * arrives by either path. While it is true, getNetworkError skips both the fallback to
	 * mHashMap and the empty-view check.
	 */
	private boolean stopOfflineLoading = false;
	private TextView loadingMore ;
	/**
	 * Works with loading as the endless-scroll guard. loading stays true until the item count
	 * grows past previousTotal, so a new page is requested only after the previous one has added
	 * items.
	 */
	private int previousTotal = 0;
	private boolean loading = true;
	
	/**
	 * Sets how many items may remain below the visible window before the next page is requested.
	 */
	private int visibleThreshold = 5;
	/**
	 * Holds the number of the last page requested. loadPage increments it before building the
	 * request, and a category change or refresh resets it to 0, so the next request is page 1.
	 */
	private int count = 0;
	  private  String code;
	/**
	 * Set by createListUi once count reaches the total page count. While it is set, loadPage does
	 * nothing.
	 */
	private  boolean stopLoading = false;
	/**
	 * Holds the upper bound for count. It is 1 until the first response reports totalPages, so
	 * before any response only page 1 can be requested.
	 */
	private int totalPageInt = 1;
	private View unableView;
	private WeakReference<Activity> activityWeakReference;
	private WeakReference<Context> contextWeakReference;
	private static WeakReference<Typeface> mTypefaceWeakReference;

	private PublisherAdView mAdView,mAdViewTop;

	private AdView adView;
	FrameLayout adFrame;
	private boolean isAdLoaded ;
	String title;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showcasepage_detail_list_activity);

		isAdLoaded = false;

		// Weak references to this activity and to the application context are used for inflating
		// views, building intents and showing toasts in the code below.
		activityWeakReference = new WeakReference<>(this);
		contextWeakReference = new WeakReference<>(getApplicationContext());

		Toolbar mToolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
		setSupportActionBar(mToolbar);
		TextView titleTv = (TextView) mToolbar.findViewById(R.id.tv_title);
		androidx.appcompat.app.ActionBar mActionBar = getSupportActionBar();
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setHomeButtonEnabled(true);
        settings=  PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
		// Reads the locale preference, which defaults to "us". It is sent with every page request
		// and picks the typeface for titles and spinner items.
		lang = settings.getString("pref_locale", "us");


		relativeLayout=(RelativeLayout) findViewById(R.id.relat);
		swipeContainer=(CustomSwipeRefreshLayout)findViewById(R.id.swipe_container);

		progressBar = (ProgressBar) findViewById(R.id.progress1);

		// Starts hidden. The spinner listener ignores selections while the bar is visible, so a
		// request that is in flight blocks category switches.
		progressBar.setVisibility(View.GONE);

		screenDpi = getResources().getString(R.string.screen_dpi);

		Intent intent = getIntent();
		if(intent.hasExtra("articleList")){
			mNewsArrayList = (ArrayList<Video>) intent.getSerializableExtra("articleList");


		}
		if(intent.hasExtra("position")){
			groupPosition =  intent.getIntExtra("position", 0);


		}
		// Must exist before the adapter is built, because the adapter keeps this exact list
		// reference.
		newsList = new ArrayList<Article>();

		// Typeface for the selected language
		Typeface mTypeface =MMApp.get().getFont(lang);

		newsListViewRecyclerView = (RecyclerView) findViewById(R.id.news_list_view);

		// Lays the grid out in two columns.
		mLayoutManager = new GridLayoutManager(contextWeakReference.get(), 2);

		newsListViewRecyclerView.setLayoutManager(mLayoutManager);

		newsListViewRecyclerView.setHasFixedSize(true);
		newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());


		newsListArrayAdapter = new VideoGridActivityArrayAdapter(activityWeakReference.get(), mTypeface, 1, channelClicked,newsList);

		newsListViewRecyclerView.setAdapter(newsListArrayAdapter);


		loadingMore = (TextView) findViewById(R.id.loadmoree);
		loadingMore .setVisibility(View.GONE);

		unableView = findViewById(R.id.unableView);
		unableView.setVisibility(View.GONE);

		newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				try {

					// Example with these values: totalItemCount 20, visibleItemCount 8 and
					// firstVisibleItem 8. Then 20 - 8 = 12 is at most 8 + 5 = 13, so once loading
					// is false the next page is requested.
					visibleItemCount = newsListViewRecyclerView.getChildCount();
					totalItemCount =  mLayoutManager.getItemCount();
					firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

					int topRowVerticalPosition =
							(newsListViewRecyclerView == null || newsListViewRecyclerView.getChildCount() == 0) ? 0 : newsListViewRecyclerView.getChildAt(0).getTop();

					// Pull-to-refresh is enabled only when the first item is at the top with its
					// top edge not scrolled above the list. Without this, a downward swipe in the
					// middle of the list would start a refresh.
					swipeContainer.setEnabled((firstVisibleItem == 0) && (topRowVerticalPosition >= 0));

					// loading turns false only after the item count exceeds the count recorded
					// when the last request started, that is, after the new page has been added.
					if (loading) {
						if (totalItemCount > previousTotal) {
							loading = false;
							previousTotal = totalItemCount;
						}
					}
					if (!loading && (totalItemCount - visibleItemCount)
							<= (firstVisibleItem + visibleThreshold)) {
						// End has been reached



						loading = true;
						// loadPage is called even when stopLoading is set; it then returns without
						// doing anything. The "load more" text is shown only while more pages may
						// exist.
						if(!stopLoading)
							loadingMore.setVisibility(View.VISIBLE);
						loadPage(false);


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

		// Turns the indicator on before refreshList, which turns it off again at once when there
		// is no internet.
		swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(true);
            refreshList();

        });

		// the attach action bar
		final View customNav = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.toolbar_spinner, mToolbar, false);
		// The custom spinner view fills the toolbar.
		mToolbar.addView(customNav, new androidx.appcompat.app.ActionBar.LayoutParams(androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT, androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT));

		if(mNewsArrayList != null){

			spinnerAdapter = new SpinnerAdapter(mNewsArrayList,mTypeface);

			spinner = (Spinner) customNav.findViewById(R.id.toolbar_spinner);
			spinner.setAdapter(spinnerAdapter);
			// A Spinner normally reports its initial selection to its listener once it is laid
			// out. That report goes through the listener below and requests the first page for
			// groupPosition.
			spinner.setSelection(groupPosition);


			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
										   int position, long id) {
					try {

						// The selection is ignored when a request is showing the progress bar,
						// when the position is out of range, or when there is no internet.
						if(progressBar != null){
							if(progressBar.getVisibility() != View.VISIBLE){
								if(mNewsArrayList.size() > position){
									if(MMApp.get().isInternetPresent()){
										Video articleCat = mNewsArrayList.get(position);
										code = articleCat.getCategoryCode();

										// Resets paging so that loadPage increments count from 0
										// to 1 and requests the first page of the new category;
										// newsList is cleared when that page arrives.
										isAdLoaded = false;
										count =0;
										stopLoading = false;
										loading = true;
										previousTotal = 0;
										totalPageInt = 1;

										loadPage(false);
									}
								}
							}
						}
					} catch (ArrayIndexOutOfBoundsException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}

			});
		}

			initializeAdaptiveBanner();
		// Start loading the ad.
		loadBanner();

	}

	/**
	 * Initializes the Mobile Ads SDK and creates the banner view with the unit id from resources
	 * and the size from Utils.getAdSize. The view is added to ad_frame only when the frame is
	 * still empty. This must run before loadBanner, which uses adView.
	 */
	private void initializeAdaptiveBanner() {
		// Create a new ad view.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});
		adFrame = findViewById(R.id.ad_frame);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		Log.e("adaptive", ":"+adFrame.getChildCount());
		if (adFrame.getChildCount() < 1){
			adFrame.addView(adView);
		}
		AdSize adSize = Utils.getAdSize(this);
		adView.setAdSize(adSize);

	}
	/**
	 * Builds an ad request. The listener shows the ad frame when an ad loads and hides it when
	 * loading fails.
	 */
	private void loadBanner() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adFrame.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
				super.onAdFailedToLoad(errorCode);
				Log.d("hai", "Ad error"+errorCode);

				adFrame.setVisibility(View.GONE);
			}
		});
		adView.loadAd(adRequest);

	}

	@Override
	public void onDestroy() {
		// Releases the banner view when the activity is destroyed.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button acts as back. Every item is reported as handled.
		switch(item.getItemId()) 
		{
		case android.R.id.home:
			onBackPressed();
			break;

		default:
			break;
		}

		return true;
	}
	@Override 
	public void onResume(){
		super.onResume();
		// Bus subscriptions are active only between onResume and onPause, so results posted while
		// the activity is paused reach none of its handlers.
		MMApp.getBus().register(this);

	}
	@Override
	protected void onPause() {
		super.onPause();
		MMApp.getBus().unregister(this);

	}






	/*
	 * Action bar spinner Adapter
	 * 
	 */
	private class SpinnerAdapter extends BaseAdapter {

		/**
		 * Adapter for the toolbar spinner: it shows each category's Unicode title in the language
		 * typeface. If the weak typeface has been collected, setTypeface receives null and the
		 * platform default is used.
		 */
		WeakReference<Typeface> typefaceWeakReference ;
		private ArrayList<Video> newsArrayList;

		private SpinnerAdapter(ArrayList<Video> arrayList,Typeface mTypeface){

			typefaceWeakReference = new WeakReference<Typeface>(mTypeface);

			this.newsArrayList = arrayList;

		}
		public int getCount() {
			return newsArrayList.size();
		}

		public Object getItem(int position) {
			return newsArrayList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		// This view is in the drop down when the spinner dialog appears
		public View getDropDownView(int position, View view, ViewGroup viewgroup) {
			// Drop-down rows and the closed-spinner view use different layouts. The tag check
			// makes sure a recycled view of the other kind is inflated again rather than reused.
			if (view == null || !view.getTag().toString().equals("DROPDOWN")) {
				view= getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, viewgroup,false);
				view.setTag("DROPDOWN");
			}
			TextView textView = (TextView) view.findViewById(android.R.id.text1);
			textView.setTypeface(typefaceWeakReference.get());
			textView.setText(getTitle(position));

			return view;
		}

		public View getView(int position, View view, ViewGroup viewgroup) {
			if (view == null || !view.getTag().toString().equals("NON_DROPDOWN")) {
				view = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_actionbar, viewgroup,false);
				view.setTag("NON_DROPDOWN");
			}
			TextView textView = (TextView) view.findViewById(android.R.id.text1);
			textView.setTypeface(typefaceWeakReference.get());
			textView.setText(getTitle(position));
			return view;
		}

		/**
		 * Returns an empty string for a position outside the list or for a category whose title is
		 * null.
		 */
		private String getTitle(int position) {


			if(newsArrayList.size() > position && position >= 0)
			{
				if(newsArrayList != null && !newsArrayList.isEmpty())
				{
					String title = newsArrayList.get(position).getUnicodeTitle();

					if(title != null)
					{
						return title;
					}
				}
			}

			return "";
		}




	}

	/*
	 * Method to refresh Detail page list
	 * 
	 */
	private void refreshList() {

		// With internet, resets the paging state the same way a spinner selection does and calls
		// loadPage(true). Without internet, it only stops the refresh indicator.
		if(MMApp.get().isInternetPresent()){

			isAdLoaded = false;
			count =0;

			stopLoading = false;
			loading = true;
			previousTotal = 0;
			totalPageInt = 1;

			loadPage(true);
		}
		else{
			swipeContainer.setRefreshing(false);
		}


	}


	/**
	 * Binds newsList articles to grid cells that show a title, a poster and a video icon. Each
	 * cell's click goes through callIntent to choose how the video is played.
	 */
	public class VideoGridActivityArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private Context mContext;
		Typeface mTypeface;
		int mNum;
		String mChannelClicked;
		String screenDpi;


		ArrayList<Article> mNewsArrayList;
		/*
		 * Constructor
		 */
		public VideoGridActivityArrayAdapter(Context context,Typeface tf,int num,String channelClicked,ArrayList<Article> arrayList) {
			super();
			this.mContext =context;
			this.mTypeface = tf;
			this.mNum = num;
			this.mChannelClicked = channelClicked;

			screenDpi = mContext.getResources().getString(R.string.screen_dpi);

			this.mNewsArrayList = arrayList;
		}

		/*
		 *  Holder for News item
		 */
		public class ViewHolderTypeNews extends RecyclerView.ViewHolder  {
			public ImageView item_image;
			public TextView item_text;
			public LinearLayout main;
			public ImageView videoIcon;
			public ViewHolderTypeNews(View view) {
				super(view);
				item_image = (ImageView) view.findViewById(R.id.grid_item_image);
				item_text = (TextView) view.findViewById(R.id.grid_text);
				main = (LinearLayout) view.findViewById(R.id.main);
				videoIcon  = (ImageView) view.findViewById(R.id.videoIcon);
				// Every cell shows the video icon. onBindViewHolder swaps in the YouTube icon for
				// articles that have a YouTube URL.
				videoIcon.setVisibility(View.VISIBLE);
			
			}
			

		}


		/**
		 * Chooses the playback path. A non-empty videoMM goes to loadModifiedUrl. Otherwise, when
		 * videoMM is empty or null, a non-empty YouTube URL opens YouTubeActivity with the
		 * extracted id, which may be null if parsing finds none. If neither field has a value, the
		 * tap does nothing.
		 */
		public void callIntent(int position) {

			Article article = mNewsArrayList.get(position);

			if(article != null)
			{

				String videoMM = article.getVideoMM();
				if(videoMM != null)
				{

					if(!videoMM.equals("")){
						loadModifiedUrl(videoMM);

					}else{
						String videoYoutube = article.getVideoYoutube();

						if(videoYoutube != null && !videoYoutube.equals(""))
						{
							String  youTubeVideoId = getYouTubeVideoId(videoYoutube);

							Intent youtubeIntent = new Intent(activityWeakReference.get(),YouTubeActivity.class);
							youtubeIntent.putExtra("videoId", youTubeVideoId);
							startActivity(youtubeIntent);
						}
					}
				}else{
					String videoYoutube = article.getVideoYoutube();

					if(videoYoutube != null && !videoYoutube.equals(""))
					{
						String  youTubeVideoId = getYouTubeVideoId(videoYoutube);

						Intent youtubeIntent = new Intent(activityWeakReference.get(),YouTubeActivity.class);
						youtubeIntent.putExtra("videoId", youTubeVideoId);
						startActivity(youtubeIntent);
					}
				}
			}

		}
		/**
		 * Uses the URL's "v" query parameter when there is one. Otherwise it falls back to pattern
		 * matching on the trimmed URL. Null or empty input returns null.
		 */
		public  String getYouTubeVideoId(String youtubeUrl) {
			String video_id=null;
			if (youtubeUrl != null && youtubeUrl.length() > 0) {
				youtubeUrl = youtubeUrl.trim();
				Uri uri =Uri.parse(youtubeUrl);
				String value = uri.getQueryParameter("v");
				if(value == null){
					video_id = parseYoutubeVideoId(youtubeUrl);
				}else{
					video_id =  value;
				}
			}
			return video_id;
		}
		public  String parseYoutubeVideoId(String youtubeUrl ) {
			String video_id=null;
			// Only strings that start with "http" are matched. Group 7 holds the text after the
			// last marker matched, up to the first '#', '&' or '?'.
			if (youtubeUrl!= null && youtubeUrl.trim().length() > 0 && youtubeUrl.trim().startsWith("http")) {
				String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
				CharSequence input = youtubeUrl;
				Pattern pattern = Pattern.compile(expression);
				Matcher matcher = pattern.matcher(input);
				if (matcher.matches()){
					String groupIndex1 = matcher.group(7);
					// An 11-character match is used as it is. Because the pattern has an optional
					// "v?" before the id, an id that begins with 'v' right after a marker such as
					// "embed/" loses that letter, leaving 10 characters; the 'v' is added back.
					// Any other length gives null.
					if(groupIndex1!=null && groupIndex1.length()==11)
					{
						video_id = groupIndex1;
					}
					else if(groupIndex1!=null && groupIndex1.length()==10)
					{
						video_id = "v"+groupIndex1;
					}
				}
			}
			return video_id ;
		}

		private void loadModifiedUrl(String encodedUrl){

			// The visible bar also makes the spinner ignore selections until the request finishes.
			if(progressBar != null)
				progressBar.setVisibility(View.VISIBLE);


			String reqUrl = "http://mobilenews.example/v3/videos/getUrl/1?lang=eng";
			
			// The request is queued through MySingleton. encodedUrl is captured by the success
			// listener.
			CustomComment jsonObjReq = new  CustomComment(reqUrl, createMyReqSuccessListener(encodedUrl),createMyReqErrorListener(),null);
			MySingleton.addToRequestQueue(jsonObjReq);

		}

		private Response.Listener<JSONObject> createMyReqSuccessListener(final String encodedUrl) {
			return new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					try{
						// Hidden before the response is parsed, so the bar clears even if reading
						// the response throws.
						if(progressBar != null)
							progressBar.setVisibility(View.GONE);
						if(response.has("ModifiedUrl"))
						{
							response.getString("ModifiedUrl");
						}

					}catch (final JSONException e) {
						e.printStackTrace();
					}catch(final Exception e){
						e.printStackTrace();
					}

				}
			};
		}
		private Response.ErrorListener createMyReqErrorListener() {
			return new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {

					// On failure, hides the bar and shows "Unable to play".
					if(progressBar != null)
						progressBar.setVisibility(View.GONE);
					Toast.makeText(contextWeakReference.get(), "Unable to play", Toast.LENGTH_SHORT).show();


				}
			};
		}


		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View view = LayoutInflater.from(mContext)
					.inflate(R.layout.grid_row_layout, parent, false);

			RecyclerView.ViewHolder viewHolder = new ViewHolderTypeNews(view);


			return viewHolder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// Poster fallback: the local poster is used first, then the YouTube poster, then the
			// thumbnail. For example, a null local poster and an empty YouTube poster lead to the
			// thumbnail.
			final Article article = mNewsArrayList.get(position);

			if(article != null)
			{
				try {

					ViewHolderTypeNews newsHolder = (ViewHolderTypeNews) holder;

					String title = article.getTitle();
					if(title != null && !title.equals("")){
						newsHolder.item_text.setText(title);
						if(mTypeface != null)
							newsHolder.item_text.setTypeface(mTypeface);
					}

					String mmPosterImageUrl = null;


					mmPosterImageUrl = article.getMmPosterImg();
					if(mmPosterImageUrl != null){
						if(mmPosterImageUrl.equals("")){
							mmPosterImageUrl = article.getYouTubePosterImg();

							if(mmPosterImageUrl != null && mmPosterImageUrl.equals("")){
								mmPosterImageUrl = article.getThumbnail();
							}
						}
					}else{
						mmPosterImageUrl = article.getYouTubePosterImg();
						if(mmPosterImageUrl != null){
							if(mmPosterImageUrl.equals("")){
								mmPosterImageUrl = article.getThumbnail();
							}
						}else{
							mmPosterImageUrl = article.getThumbnail();
						}
					}

					String videoYoutube = article.getVideoYoutube();

					if(videoYoutube != null && !videoYoutube.equals(""))
					{

						newsHolder.videoIcon.setImageResource(R.drawable.you_tube_icon);
					}
					// Loads the placeholder first, so a recycled cell does not keep showing the
					// previous article's poster while the new one loads.
					Glide.with(mContext).load(R.drawable.noimage).into(newsHolder.item_image);


					// A null or empty final URL shows the placeholder. Otherwise the poster loads
					// with the placeholder shown both while loading and on error.
					if(mmPosterImageUrl != null){
						if(mmPosterImageUrl.equals("")){
							Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(newsHolder.item_image);
						}
						else{
							Glide.with(mContext).load(mmPosterImageUrl).placeholder(R.drawable.noimage).error(R.drawable.noimage).centerCrop().into(newsHolder.item_image);

						}

					}else{
						Glide.with(mContext).load(R.drawable.noimage).centerCrop().into(newsHolder.item_image);
					}
					newsHolder.main.setOnClickListener(view -> {
						// The position is captured at bind time and is used as an index into
						// newsList when the cell is clicked.
						callIntent(position);
					});
					}

					catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public int getItemCount() {

			// The grid size follows the shared newsList directly.
			return mNewsArrayList.size();
		}
		


	}

	
	public void callDetailActivityIntent() {
		// Starts the article pager with the whole newsList, calledPosition as the start position
		// and a fixed "pos" of 1.
		Intent someIntent = new Intent(activityWeakReference.get(),
				ArticleDetailViewPagerActivity.class);


		someIntent.putExtra("ChannelClicked",channelClicked);
		someIntent.putExtra("pos", 1);
		someIntent.putExtra("newsList", newsList);
		someIntent.putExtra("position", calledPosition);

		startActivity(someIntent);
	}

	
	private void loadPage(boolean fromRefresh) {

		try {
			// count is incremented before the range check. A request is made only while count is
			// at most totalPageInt; otherwise the "load more" text is hidden.
			if(!stopLoading)
			{
				count++;

				// Trace: after a reset, count goes from 0 to 1 and 1 is within the initial
				// totalPageInt of 1, so page 1 is requested. If that page reports totalPages "3",
				// scrolling requests pages 2 and 3, and createListUi then sets stopLoading.
				if (count > 0 && count <= totalPageInt) {
					progressBar.setVisibility(View.VISIBLE);

					// The URL is built from the category code and the page number. The page number
					// is also passed as a string together with fromRefresh and the
					// "VideoDetailObj" tag.
					String getCatRequestUrl = "https://feeds-tv.example/videos/jcr:content/col_top/feed_listing"+code+".feed."+ count+ ".json";

					String getCatRetry = String.valueOf(count);
					MMApp.get().callArticleFromDb(getCatRequestUrl,lang,getCatRetry,"1", fromRefresh,"VideoDetailObj");

				} else {
					loadingMore.setVisibility(View.GONE);
				}

			}
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}
	
	
	@Subscribe
	public void getArticleList(ReceiveArticleMessage message){
		
		HashMap<String, Object> hashMap = message.hashMap;

		if(hashMap.containsKey("article"))
		{
			if(hashMap != null){
				if(hashMap.containsKey("count")){
					if(((String) hashMap.get("count")).equals("1")){
						if(newsList != null){
							newsList.clear();
						}
					}
				}
				if(hashMap.containsKey("fromNet")){
					if(mHashMap != null)
					{
						mHashMap.putAll(hashMap);
					}else{
						mHashMap = new HashMap<String, Object>();
						mHashMap.putAll(hashMap);
					}
				}
			}
			if(hashMap != null && !hashMap.containsKey("fromNet")){

				if(progressBar != null)
					progressBar.setVisibility(View.GONE);

				Gson gson = new Gson();
				ArticleMainObject recdListObject = gson.fromJson((String) hashMap.get("article"),ArticleMainObject.class);

				createListUi(recdListObject);
			}
			
			stopOfflineLoading = false;

		}else{

			// When no article arrives and the message did not come from the network, the empty
			// view is shown only if nothing has been loaded yet.
			if(hashMap != null && !hashMap.containsKey("fromNet")){
				if(newsList != null && newsList.isEmpty())
				{
					if(unableView != null){
						unableView.setVisibility(View.VISIBLE);
					}
				}
				if(loadingMore != null)
				loadingMore.setVisibility(View.GONE);
			}
			stopOfflineLoading = true;
		}

	}
	
	/*
	 * 
	 * volley response
	 */
	
	@Subscribe
	public void onHttpResponseReceived(VolleySuccesArticleMainObject<ArticleMainObject[]> result) {


		// Handles a network page: it stores the page and then draws it. An empty array instead
		// clears the indicators and resets loading so a later scroll can request again.
		try {
			if(progressBar != null)
				progressBar.setVisibility(View.GONE);


			// The payload type is checked by simple class name, so only an ArticleMainObject array
			// is handled. A null array is ignored; an empty one only stops the loading indicators.
			if (result.mResponse.getClass().getSimpleName().equals(ArticleMainObject[].class.getSimpleName())) {
				ArticleMainObject[] mainResponse = (ArticleMainObject[]) result.mResponse;
				if(mainResponse != null && mainResponse.length > 0){
					
					mainResponse[0].getArticles();
					
					
					Gson gson = new Gson();
					  // Only the first ArticleMainObject is used. It is serialized back to JSON so
					  // it can be stored alongside the request's language, channel, page and
					  // position.
					  String articleResponse = gson.toJson(mainResponse[0]);

					  String mLangClicked = result.mChannelClicked;
					  String mLang = result.mLang;
					  String mCount = result.mCount;
					  String mCurrentPos =  String.valueOf(result.mCurrentPos);


					// Page "1" replaces the list rather than appending to it, which is how a
					// refresh or a category change starts from a clean grid.
					if(mCount.equals("1")){
						if(newsList != null){
							newsList.clear();
						}
					}
					stopOfflineLoading = false;

					HashMap<String, Object> hashMapToDb = new HashMap<String, Object>();

					hashMapToDb.put("article", articleResponse);
					hashMapToDb.put("expiryTime", "600");
					hashMapToDb.put("lang", mLang);
					hashMapToDb.put("channelClicked",mLangClicked);
					hashMapToDb.put("count", mCount);
					hashMapToDb.put("currentPos", mCurrentPos);

					// The page is written to the store before the list is drawn.
					MMApp.get().insertArticleToDatabase(hashMapToDb);
					
					createListUi(mainResponse[0]);

				} else {
					if(swipeContainer!=null)
						swipeContainer.setRefreshing(false);
					if(loadingMore != null)
						loadingMore.setVisibility(View.GONE);
					// Clearing loading lets the next scroll call loadPage again even though the
					// item count did not grow.
					loading = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	@Subscribe
	public void getNetworkError(VolleyRequestFailed error){
		// Hides all indicators. Then, unless stopOfflineLoading is set, it draws the last
		// "fromNet" article held in mHashMap. If mHashMap is null and nothing has been loaded, it
		// shows the empty view instead.
		try {
			if(swipeContainer!=null)
				swipeContainer.setRefreshing(false);
			
			if(loadingMore != null)
				loadingMore.setVisibility(View.GONE);

			if(progressBar != null)
				progressBar.setVisibility(View.GONE);
			if(!stopOfflineLoading){
				if(mHashMap != null){
					if(mHashMap.containsKey("fromNet")){
						if(mHashMap.containsKey("article")){
							Gson gson = new Gson();
							ArticleMainObject recdListObject = gson.fromJson((String) mHashMap.get("article"),ArticleMainObject.class);

							createListUi(recdListObject);
						}
					}


				}else{
					if(newsList != null){
						if(newsList.isEmpty()){
							if(unableView != null){
								unableView.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void createListUi(ArticleMainObject result){
		
		// Appends the page, hides the indicators and updates the paging bound from totalPages. A
		// totalPages value that is not numeric makes Integer.parseInt throw, so the adapter is not
		// notified.
		Articles articles = result.getArticles();
		List<Article> articleList = result.getArticleList();
		
		newsList.addAll(articleList);
		
		String totalPages = articles.getTotalPages();

		if(progressBar != null)
			progressBar.setVisibility(View.GONE);
		
		if(swipeContainer!=null)
			swipeContainer.setRefreshing(false);
		
		if(loadingMore != null)
			loadingMore.setVisibility(View.GONE);


		if(totalPages != null){
			int cntTotal = Integer.parseInt(totalPages);

			totalPageInt = cntTotal;
			// For example, count 3 and totalPages "3" set stopLoading, so later scrolls request
			// nothing more until a reset.
			if (count >= cntTotal) {
				stopLoading = true;
			}
		}
		
		if(newsList != null ){
			// An empty list shows the empty view and the adapter is not notified.
			if(!newsList.isEmpty()){
				newsListArrayAdapter.notifyDataSetChanged();
			}else{
				if(unableView != null)
					unableView.setVisibility(View.VISIBLE);
			}
		}

		
	}


}
