/*
 * Shows the video sections for one pager position as a single-column list, filling it through
 * MMApp and the Otto event bus. loadPage asks MMApp for page "1" of a fixed feed for the current
 * language and position. Results come back later as ReceiveSessionArticleMessage,
 * VolleySuccesSectionMainObject or VolleyRequestFailed events; each handler compares the event's
 * position with currentPos and draws through createListUi, which fills the articleList shared with
 * the inner ShowCasePageAdapter. Network results are also written to the database through
 * insertArticleToDatabase. The adapter binds each Section to up to two article cards, and a click
 * on a card opens BrightCoveActivity or YouTubeActivity and records a tracking event.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.BrightCoveActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.VideoDetailSpinnerActivity;
import com.online.AndroidJalratix.YouTubeActivity;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.Section;
import com.online.AndroidJalratix.beans.ShowCasePageObject;
import com.online.AndroidJalratix.messages.ReceiveSessionArticleMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailed;
import com.online.AndroidJalratix.messages.VolleySuccesSectionMainObject;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout;
import com.online.AndroidJalratix.volleyextensions.CustomComment;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoGridFragment extends Fragment {

	/**
	 * Argument key for the second value given to newInstance.
	 */
	private static final String POS = "pos";
	private TextView loadingMore;
	/**
	 * Collects maps from session messages flagged "fromNet", which are stored here instead of
	 * drawn; getNetworkError redraws from its "article" JSON when a request for this position
	 * fails.
	 */
	private HashMap<String, Object> mHashMap;
	private ShowCasePageAdapter newsListArrayAdapter;

	Button retryButton;

	private WeakReference<Activity> activityWeakReference;
	private View unableView;
	private TextView unableText;

	private GridLayoutManager mLayoutManager;
	private String lang;
	/**
	 * Set to true when a session message for another position arrives, and to false when one for
	 * this position carries an article; while it is true, getNetworkError skips the fallback to
	 * mHashMap.
	 */
	private boolean stopOfflineLoading = false;
	/**
	 * Pager position read from the "position" argument; every bus handler compares the event's
	 * position with it, so fragments for other positions ignore these results.
	 */
	private int currentPos;
	private ProgressBar progressBar;
	private int mNum;
	private String channelClicked;
	private SharedPreferences settings;
	private WeakReference<Context> contextWeakReference;
	/**
	 * The same list instance is handed to the adapter, so clearing it or adding to it and then
	 * calling notifyDataSetChanged updates the grid; it is null after onDestroy.
	 */
	private ArrayList<Section> articleList;
	private RecyclerView newsListViewRecyclerView;
	private CustomSwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * loadPage and refreshList reset this to 0 and pre-increment it; createListUi clears the list
	 * before adding only when it equals 1.
	 */
	private int count = 0;


	private static final String KEY_POSITION = "position";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The held context is the Application rather than the activity; onCreateView replaces both
		// references with the current activity's.
		contextWeakReference = new WeakReference<Context>(getActivity().getApplication());
		activityWeakReference = new WeakReference<Activity>(getActivity());
	}

	/**
	 * position is stored under KEY_POSITION ("position"), which onCreateView reads back as
	 * currentPos; pos is stored under POS.
	 */
	public static VideoGridFragment newInstance(int position,int pos) {
		VideoGridFragment f = new VideoGridFragment();
		Bundle b = new Bundle();
		b.putInt(KEY_POSITION, position);
		b.putInt(POS, pos);

		f.setArguments(b);
		return f;
	}

	@Subscribe
	public void getArticleList(ReceiveSessionArticleMessage receiveSessionArticleMessage){
		HashMap<String, Object> hashMap = receiveSessionArticleMessage.hashMap;
		// Only a reply for this fragment's position can change the list; replies for other
		// positions fall to the else branch.
		if(receiveSessionArticleMessage.currentPos==currentPos) {
			if (hashMap.containsKey("article")) {
				if(hashMap.containsKey("count")){
					String count  = (String) hashMap.get("count");
					// Count "1" marks the first page, so the earlier entries are dropped before
					// the new ones are added.
					if(count.equals("1")){
						if (articleList != null) {
							articleList.clear();
						}
					}
				}
				// A "fromNet" map is merged into mHashMap and not drawn here; getNetworkError uses
				// it if the matching request fails.
				if (hashMap.containsKey("fromNet")) {
					unableView.setVisibility(View.GONE);
					if (mHashMap != null) {
						mHashMap.putAll(hashMap);
					} else {
						mHashMap = new HashMap<>();
						mHashMap.putAll(hashMap);
					}
				}
				if (hashMap != null && !hashMap.containsKey("fromNet")) {
					if (progressBar != null)
						progressBar.setVisibility(View.GONE);

					unableView.setVisibility(View.GONE);
					// The "article" value is the JSON string that onHttpResponseReceived stored,
					// so Gson turns it back into a ShowCasePageObject.
					Gson gson = new Gson();
					ShowCasePageObject showCasePageObject = gson.fromJson((String) hashMap.get("article"), ShowCasePageObject.class);
					createListUi(showCasePageObject);
				}
				stopOfflineLoading = false;
			} else {
				if (hashMap != null && !hashMap.containsKey("fromNet")) {
					if (progressBar != null)
						progressBar.setVisibility(View.GONE);
					if (unableView != null) {
						// When the reply has no article, the unable view is shown, with the
						// no-internet text, only while the device is offline.
						if (!MMApp.get().isInternetPresent()) {
							unableView.setVisibility(View.VISIBLE);
							unableText.setText(getActivity().getResources().getString(R.string.no_internet));
						}
					}
				}
			}
		}else{
			// A reply for another position still hides this fragment's spinner and "loading more"
			// text, and shows the unable view if its own list is empty.
			if (hashMap != null && !hashMap.containsKey("fromNet")) {
				if (articleList != null && articleList.isEmpty()) {
					if (unableView != null) {
						unableView.setVisibility(View.VISIBLE);
						if (!MMApp.get().isInternetPresent()) {
							unableText.setText(getActivity().getResources().getString(R.string.no_internet));
						}
					}
					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
				}
				if (loadingMore != null) {
					loadingMore.setVisibility(View.GONE);
				}
			}
			// Stops a later request failure for this position from redrawing from mHashMap.
			stopOfflineLoading = true;
		}
	}
	@Subscribe
	public void getNetworkError(VolleyRequestFailed failed) {
		try {
			if (failed._currentPos == currentPos) {
				if (mSwipeRefreshLayout != null) {
					mSwipeRefreshLayout.setRefreshing(false);
				}
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
				if (loadingMore != null) {
					loadingMore.setVisibility(View.GONE);
				}
				if (!stopOfflineLoading) {
					if (mHashMap != null) {
						if (mHashMap.containsKey("fromNet") && mHashMap.containsKey("article")) {
							Gson gson = new Gson();
							ShowCasePageObject showCasePageObject = gson.fromJson((String) mHashMap.get("article"), ShowCasePageObject.class);
							createListUi(showCasePageObject);
						}

					} else {
						if (articleList != null && articleList.isEmpty()) {
							if (unableView != null) {
								unableView.setVisibility(View.VISIBLE);
								if (!MMApp.get().isInternetPresent()) {
									unableText.setText(getActivity().getResources().getString(R.string.no_internet));
								}
							}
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
		// Registering here and unregistering in onStop means the @Subscribe methods run only while
		// the fragment is started.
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
		// Every resume issues a new load of the first page, because loadPage resets this.count.
		loadPage(false);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Bundle.getInt returns 0 for a missing key, so with the arguments from newInstance, which
		// never sets "num", mNum is 0; the 1 applies only when there are no arguments.
		mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		// Fixed feed address passed to MMApp as the channel for loading and caching, and to the
		// adapter.
		channelClicked = "https://feeds.example/content/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section.feed.json";
		currentPos = getArguments() != null ? getArguments().getInt("position") : 0;
		settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
		// The language defaults to "us"; it picks the typeface and must equal a response's mLang
		// for onHttpResponseReceived to accept it.
		lang = settings.getString("pref_locale", "us");
		final View rootView;
		activityWeakReference = new WeakReference<Activity>(getActivity());
		contextWeakReference = new WeakReference<Context>(getActivity().getApplicationContext());
		// A span count of 1 makes the grid a single column.
		mLayoutManager = new GridLayoutManager(contextWeakReference.get(), 1);
		rootView = inflater.inflate(R.layout.grid_layout_photo, container, false);

		newsListViewRecyclerView = (RecyclerView) rootView.findViewById(R.id.newsListViewRecyclerView);
		newsListViewRecyclerView.setHasFixedSize(true);
		newsListViewRecyclerView.setLayoutManager(mLayoutManager);
		newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());

		mSwipeRefreshLayout = (CustomSwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
		// Pull-to-refresh is turned off; elsewhere the layout is only told to stop refreshing.
		mSwipeRefreshLayout.setEnabled(false);

		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);

		articleList = new ArrayList<Section>();
		Typeface typeface = MMApp.get().getFont(lang);
		// The adapter receives articleList itself, not a copy, so it sees every later change.
		newsListArrayAdapter = new ShowCasePageAdapter(activityWeakReference.get(), articleList, typeface, mNum, channelClicked, lang, currentPos);
		newsListViewRecyclerView.setAdapter(newsListArrayAdapter);

		newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
		});
		loadingMore = (TextView) rootView .findViewById(R.id.loadingMore);
		loadingMore.setVisibility(View.GONE);

		unableView = rootView.findViewById(R.id.unableLayout);
		unableView.setVisibility(View.GONE);
		unableText = (TextView) rootView .findViewById(R.id.unableReason);
		retryButton  = (Button) rootView .findViewById(R.id.retry);
		// Retry runs the same first-page load as onResume, with networkResponse false.
		retryButton.setOnClickListener(view -> {
			loadPage(false);
		});
		return rootView;

	}

	@Subscribe
	public void onHttpResponseReceived(VolleySuccesSectionMainObject<ShowCasePageObject[]> volleySuccesSectionMainObject) {

		try {
			if (volleySuccesSectionMainObject.mCurrentPos == currentPos && volleySuccesSectionMainObject.mLang.equals(lang)) {

				if (progressBar != null)
					progressBar.setVisibility(View.GONE);

				 // Otto delivers events by their raw class, so events carrying other payload types
				 // also reach this method; comparing simple class names screens them out.
				 if (volleySuccesSectionMainObject.mResponse.getClass().getSimpleName().equals(ShowCasePageObject[].class.getSimpleName())) {
					ShowCasePageObject[] showCasePageObjectArray = volleySuccesSectionMainObject.mResponse;
					if (showCasePageObjectArray != null && showCasePageObjectArray.length > 0) {
						showCasePageObjectArray[0].getArticles();
						Gson gson = new Gson();
						String showCasePageObject = gson.toJson(showCasePageObjectArray[0]);
						// These locals hide the fields of the same names and hold the values that
						// came with the response.
						String channelClicked = volleySuccesSectionMainObject.mChannelClicked;
						String lang = volleySuccesSectionMainObject.mLang;
						String count = volleySuccesSectionMainObject.mCount;
						String currentPosition = String.valueOf(volleySuccesSectionMainObject.mCurrentPos);

						if (count.equals("1")) {
							if (articleList != null) {
								articleList.clear();
							}
						}

						// cache the response so it can be served offline
						HashMap<String, Object> hashMap = new HashMap<>();
						hashMap.put("article", showCasePageObject);
						hashMap.put("expiryTime", "600");
						hashMap.put("lang", lang);
						hashMap.put("channelClicked", channelClicked);
						hashMap.put("count", count);
						hashMap.put("currentPos", currentPosition);
						MMApp.get().insertArticleToDatabase(hashMap);
						createListUi(showCasePageObjectArray[0]);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (articleList != null && articleList.isEmpty() && unableView != null) {
				newsListArrayAdapter.notifyDataSetChanged();
				unableView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Adds the sections to articleList, clearing it first when count is 1, and stops every loading
	 * indicator. It then refreshes the adapter, or for an empty result shows the unable view, and
	 * passes the list to MMApp. Because loadPage sets count to 1, each draw after a load replaces
	 * the list rather than appending to it.
	 */
	private void createListUi(ShowCasePageObject showCasePageObject){
		if(count==1){
			if(articleList!=null) {
				articleList.clear();
			}
		}
		articleList.addAll(showCasePageObject.getSections());

		if (progressBar != null)
			progressBar.setVisibility(View.GONE);
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}

		if (loadingMore != null){
			loadingMore.setVisibility(View.GONE);
		}
		if (articleList != null) {
			if (!articleList.isEmpty()) {
				newsListArrayAdapter.notifyDataSetChanged();
				unableView.setVisibility(View.GONE);
			} else {
				if (unableView != null) {
					unableView.setVisibility(View.VISIBLE);
					if (!MMApp.get().isInternetPresent()) {
						unableText.setText(getActivity().getResources().getString(R.string.no_internet));
					}
				}
			}
		}

		MMApp.get().setSectionArrayList(articleList);

	}

	@Override

	public void onDestroy() {
		super.onDestroy();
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
		progressBar = null ;
		channelClicked = null;
		lang = null;
		mLayoutManager = null;
	}
	/**
	 * Issues the same first-page lookup as loadPage but does not notify the adapter after
	 * clearing; progressBar is used unchecked, so this needs the view to exist.
	 */
	private void refreshList() {
		count = 0;
		progressBar.setVisibility(View.VISIBLE);
		if(articleList!=null) {
			articleList.clear();
		}
		String countString = String.valueOf((++count));
		String posString = String.valueOf(currentPos);
		String from = "ShowCasePageObject";
		String caller = "videogridfragmentobj";
		MMApp.get().callShowCasePageArticleFromDb(channelClicked,lang,countString,posString,false,from,caller);

	}
	private void loadPage(boolean networkResponse) {

		progressBar.setVisibility(View.VISIBLE);
		if(articleList!=null) {
			articleList.clear();
			newsListArrayAdapter.notifyDataSetChanged();
		}
		// Reset then pre-increment: every call sends "1".
		this.count = 0;
		String count =String.valueOf((++this.count));
		String posString  = String.valueOf(currentPos);
		String from = "ShowCasePageObject";
		String caller = "videogridfragmentobj";
		MMApp.get().callShowCasePageArticleFromDb(channelClicked,lang,count,posString,networkResponse,from,caller);


	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public void sendDataTolens(String videoId,String title,String source,String section) {
		// Records a viewed-video event under "VIDEOS" with the section name, title, video id and
		// source ("brightcove" or "youtube").
		TrackerEvents.trackViewedVideo(Tracker.instance(), getContext(), "VIDEOS",section,title,videoId,source);
	}
	public void callYouTubeIntent(String videoUrl){
		// If no id can be parsed from the URL, YouTubeActivity still starts, with a null "videoId"
		// extra.
		Intent youtubeIntent = new Intent(activityWeakReference.get(), YouTubeActivity.class);
		String videoId = getYouTubeVideoId(videoUrl);
		youtubeIntent.putExtra("videoId", videoId);
		startActivity(youtubeIntent);

	}
	public void callBrightCoveActivity(String brightCodelId,String videoId,String genre){
		// BrightCoveActivity receives the account id, video id and section name under
		// "brightCodeAccountId", "brightId" and "Genre".
		Intent intent = new Intent(getActivity(), BrightCoveActivity.class);
		intent.putExtra("brightCodeAccountId",brightCodelId);
		intent.putExtra("brightId",videoId);
		intent.putExtra("Genre",genre);
		startActivity(intent);
	}

	private String getYouTubeVideoId(String loadingVideoUrl) {
		// Tries the "v" query parameter first, so a watch URL ending in "?v=abcdefghijk" gives
		// "abcdefghijk"; the regex is used only when there is no such parameter. Null or empty
		// input returns null.
		String videoId = null;
		if (loadingVideoUrl != null && loadingVideoUrl.length() > 0) {
			loadingVideoUrl = loadingVideoUrl.trim();
			Uri uri = Uri.parse(loadingVideoUrl);
			videoId = uri.getQueryParameter("v");
			if (videoId == null) {
				videoId = parseYoutubeVideoId(loadingVideoUrl);
			}
		}
		return videoId;
	}

	private String parseYoutubeVideoId(String ytUrl) {
		// Group 7 is the text after one of the markers, up to the first '#', '&' or '?'. For
		// example, "youtu.be/abcdefghijk" after an http prefix gives the 11-character
		// "abcdefghijk".
		String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
		Pattern compiledPattern = Pattern.compile(pattern);
		String youtubeId = null;
		// Only input that starts with "http" after trimming is matched; anything else returns
		// null.
		if (ytUrl != null && ytUrl.trim().length() > 0 && ytUrl.trim().startsWith("http")) {
			Matcher matcher = compiledPattern.matcher(ytUrl);
			if (matcher.matches()) {
				String tempVideoId = matcher.group(7);
				// An 11-character match is kept as it is, and a 10-character one gets a "v" in
				// front. For "embed/vbcdefghijk" the optional "v?" in the pattern takes the
				// leading v, leaving "bcdefghijk", which becomes "vbcdefghijk" again. Any other
				// length gives null.
				if (tempVideoId != null && tempVideoId.length() == 11) {
					youtubeId = tempVideoId;
				} else if (tempVideoId != null && tempVideoId.length() == 10) {
					youtubeId = "v" + tempVideoId;
				}
			}
		}
		return youtubeId;
	}

	public void callVideoIntent(String streamUrl){

		if(streamUrl!=null&&!streamUrl.equals("")){
			loadModifiedUrl(streamUrl);
	  }

	}
	private void loadModifiedUrl(String masterUrl) {
		// Shows the spinner and queues a CustomComment request to a fixed endpoint; masterUrl is
		// passed only to the success listener.
		if(progressBar!=null){
			progressBar.setVisibility(View.VISIBLE);
		}
		CustomComment jsObjRequest = new CustomComment(
				"http://mobilenews.example/v3/videos/getUrl/1?lang=eng",
				createMyReqSuccessListener(masterUrl), createMyReqErrorListener(),
				null);

		MySingleton.addToRequestQueue(jsObjRequest);

	}

	private Response.Listener<JSONObject> createMyReqSuccessListener(final String masterUrl) {
		// Hides the spinner once a response arrives and reads "ModifiedUrl" when present; JSON and
		// other errors are printed and otherwise ignored.
		return response -> {
			try {
				if(progressBar!=null){
					progressBar.setVisibility(View.GONE);
				}

				if (response.has("ModifiedUrl")) {
					response.getString("ModifiedUrl");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		};

	}
	private Response.ErrorListener createMyReqErrorListener() {
		// On failure, hides the spinner and shows a short "Unable to play" toast through the
		// application context.
		return error -> {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Toast.makeText(contextWeakReference.get(), "Unable to play", Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                e.printStackTrace();
            }
				};
	}
	private void callDetailList(int clickedPosition) {
		// Passes the clicked adapter position and the name of the first section in the list, so
		// the list must not be empty when a title is clicked.
		Intent intent = new Intent(activityWeakReference.get(), VideoDetailSpinnerActivity.class);
		intent.putExtra("clickedPosition",clickedPosition);
		intent.putExtra("sectionName",articleList.get(0).getSectionname());
		startActivity(intent);
	}

    /**
     * Builds one row for each Section in the fragment's shared list, showing the section title and
     * up to two article cards. The constructor only stores its arguments, and mObjects is the
     * fragment's articleList.
     */
    public class ShowCasePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        Typeface mTypeface;
        List<Section> mObjects;
        int mNum;
        String mChannelClicked;
        String mLang;
        int mCurrentPos;

        public ShowCasePageAdapter(Context context, List<Section> objects, Typeface typeface, int num, String channelClicked, String lang, int currentPos) {
            super();
            mContext = context;
            mObjects = objects;
            mTypeface = typeface;
            mNum = num;
            mLang = lang;
            mCurrentPos = currentPos;
            mChannelClicked = channelClicked;
        }

        /**
         * Only the title bar is given this click listener; clicking it opens the detail list at
         * this row's adapter position.
         */
        public class ViewHolderTypeNews extends RecyclerView.ViewHolder implements View.OnClickListener {
            public AppCompatTextView newsTextViewTitle;
            public TextView newsTextView1;
            public CardView normalNews1;
            public ImageView newsImage1;
            public ImageView videoIcon1;
            public TextView newsTextView2;
            public CardView normalNews2;
            public ImageView newsImage2;
            public ImageView videoIcon2;
            View viewline;
            RelativeLayout newsTitle;

            public ViewHolderTypeNews(View itemView) {
                super(itemView);
                newsTextViewTitle = (AppCompatTextView) itemView.findViewById(R.id.newsTextViewTitle);
                newsTitle = (RelativeLayout) itemView.findViewById(R.id.title_news);
                newsTitle.setOnClickListener(this);
                newsTextView1 = (TextView) itemView.findViewById(R.id.newsTextView1);
                newsImage1 = (ImageView) itemView.findViewById(R.id.newsImage1);
                normalNews1 = (CardView) itemView.findViewById(R.id.normal_news1);
                videoIcon1 = (ImageView) itemView.findViewById(R.id.videoIcon);
                newsTextView2 = (TextView) itemView.findViewById(R.id.newsTextView2);
                newsImage2 = (ImageView) itemView.findViewById(R.id.newsImage2);
                normalNews2 = (CardView) itemView.findViewById(R.id.normal_news2);
                videoIcon2 = (ImageView) itemView.findViewById(R.id.videoIcon2);
                viewline = itemView.findViewById(R.id.viewline);
            }
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.title_news) {
                    int clickedPosition = getPosition();
                    callDetailList(clickedPosition);
                }

            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.video_showcase_page, viewGroup, false);
            return new ViewHolderTypeNews(itemView);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewHolderTypeNews viewHolderTypeNews;
			Section section = mObjects.get(position);
			viewHolderTypeNews = (ViewHolderTypeNews) holder;

			String title = section.getSectiontitle();
			if (title != null) {
				viewHolderTypeNews.newsTextViewTitle.setText(title);
				viewHolderTypeNews.newsTextViewTitle.setTypeface(mTypeface);
			}

			List<Article> articles = section.getArticle();
			// The divider line is hidden above the first row only.
			if (position == 0) {
				viewHolderTypeNews.viewline.setVisibility(View.GONE);
			} else {
				viewHolderTypeNews.viewline.setVisibility(View.VISIBLE);
			}
			if (articles != null) {
				if (articles.size() > 0) {
					viewHolderTypeNews.normalNews1.setVisibility(View.VISIBLE);
					final Article article = articles.get(0);
					String articleTitle = article.getTitle();
					if (articleTitle != null) {
						viewHolderTypeNews.newsTextView1.setText(articleTitle);
						viewHolderTypeNews.newsTextView1.setTypeface(mTypeface);
					}

					String articleUrl = article.getArticleUrl();
					if (articleUrl != null) {
						viewHolderTypeNews.normalNews1.setTag(articleUrl);
					}

					// poster image, falling back to the YouTube poster and then the thumbnail
					String sseUrl = article.getMmPosterImg();
					// For example, an empty MM poster and an empty YouTube poster lead to the
					// thumbnail. A null MM poster with a YouTube poster of "x.jpg" gives "x.jpg".
					// An empty MM poster with a null YouTube poster stays null and shows the
					// noimage drawable.
					if (sseUrl != null) {
						if (sseUrl.equals("")) {
							sseUrl = article.getYouTubePosterImg();
							if (sseUrl != null && sseUrl.equals("")) {
								sseUrl = article.getThumbnail();
							}
						}
					} else {
						sseUrl = article.getYouTubePosterImg();
						if (sseUrl != null) {
							if (sseUrl.equals("")) {
								sseUrl = article.getThumbnail();
							}
						} else {
							sseUrl = article.getThumbnail();
						}
					}
					if (sseUrl != null) {
						// Keeps only the text before the first ".image.", so
						// "pic.jpg.image.w300.jpg" becomes "pic.jpg".
						if (sseUrl.contains(".image.")) {
							String temp[] = sseUrl.split("\\.image\\.");
							sseUrl = temp[0];
						}
					}
					// A null or empty URL loads the noimage drawable with Glide; any other URL
					// goes through Picasso with RGB_565, fit and centerCrop, using noimage as both
					// placeholder and error image.
					if (sseUrl != null) {
						if (sseUrl.equals("")) {
							Glide
									.with(mContext)
									.load(R.drawable.noimage)
									.into(viewHolderTypeNews.newsImage1);
						} else {
							Picasso.get().load(sseUrl)
									.config(Bitmap.Config.RGB_565)
									.fit().centerCrop()
									.placeholder(R.drawable.noimage)
									.error(R.drawable.noimage).into(viewHolderTypeNews.newsImage1);
						}
					} else {
						Glide
								.with(mContext)
								.load(R.drawable.noimage)
								.into(viewHolderTypeNews.newsImage1);
					}
					String s = article.getVideo();
					if (s != null) {
						if (!s.equals("false")) {
							viewHolderTypeNews.videoIcon1.setVisibility(View.VISIBLE);
						} else {
							viewHolderTypeNews.videoIcon1.setVisibility(View.GONE);
						}
					}
					// The play icon is always made visible at this point; the lines below only
					// pick its image.
					viewHolderTypeNews.videoIcon1.setVisibility(View.VISIBLE);
					viewHolderTypeNews.videoIcon1.setImageResource(R.drawable.ic_av_play_circle_fill);
					String sse = article.getYouTubePosterImg();
					if (sse != null) {
						if (!sse.equals("")) {
							viewHolderTypeNews.videoIcon1.setImageResource(R.drawable.you_tube_icon);
						} else {
							if (sse != null) {
								viewHolderTypeNews.videoIcon1.setImageResource(R.drawable.you_tube_icon);
							}
						}
					}
					// The Brightcove id decides the icon last when it is non-null: non-empty gives
					// the play icon and "" gives the YouTube icon. When it is null, the earlier
					// check stands: a non-null YouTube poster gives the YouTube icon, and
					// otherwise the play icon remains.
					String source = article.getBrightcoveId();
					if (source != null) {
						if (!source.equals("")) {
							viewHolderTypeNews.videoIcon1.setImageResource(R.drawable.ic_av_play_circle_fill);
						} else {
							viewHolderTypeNews.videoIcon1.setImageResource(R.drawable.you_tube_icon);
						}
					}

					// The ids are read from the captured article when the card is clicked; if the
					// Brightcove id is null or empty and there is no YouTube URL, the click does
					// nothing.
					viewHolderTypeNews.normalNews1.setOnClickListener(view -> {
						String tracker = section.getSectionname();
						String youtube = article.getVideoYoutube();
						String bright = article.getBrightcoveId();
						String accountId = article.getBrightcoveAccountId();
						// A non-empty Brightcove id opens the Brightcove player. An empty or null id
						// opens YouTube only when there is a YouTube URL.
						if (bright != null) {
							if (!bright.equals("")) {
								callBrightCoveActivity(accountId, bright, tracker);
								sendDataTolens(bright, article.getTitle(), "brightcove",tracker);
							} else {
								if (youtube != null) {
									callYouTubeIntent(youtube);
									sendDataTolens(youtube, article.getTitle(),"youtube",tracker);
								}
							}
						} else if (youtube != null) {
							callYouTubeIntent(youtube);
							sendDataTolens(youtube, article.getTitle(),"youtube",tracker);
						}
					});

					// Card 2 follows the same rules as card 1, except that its title is set only
					// when non-empty and its typeface only when non-null.
					if (articles.size() > 1) {
						viewHolderTypeNews.normalNews2.setVisibility(View.VISIBLE);
						final Article articleMore = articles.get(1);
						String singleArticleUrl = articleMore.getArticleUrl();
						if (singleArticleUrl != null) {
							viewHolderTypeNews.normalNews2.setTag(singleArticleUrl);
						}
						String titleMore = articleMore.getTitle();
						if (titleMore != null && !titleMore.equals("")) {
							viewHolderTypeNews.newsTextView2.setText(titleMore);
							if (mTypeface != null) {
								viewHolderTypeNews.newsTextView2.setTypeface(mTypeface);

							}
						}

						viewHolderTypeNews.normalNews2.setOnClickListener(view -> {
							String tracker = section.getSectionname();
							String youtube = articleMore.getVideoYoutube();
							String bright = articleMore.getBrightcoveId();
							String accountId = articleMore.getBrightcoveAccountId();
							if (bright != null) {
								if (!bright.equals("")) {
									callBrightCoveActivity(accountId, bright, tracker);
									sendDataTolens(bright, articleMore.getTitle(),"brightcove",tracker);
								} else {
									if (youtube != null) {
										callYouTubeIntent(youtube);
										sendDataTolens(youtube, articleMore.getTitle(), "youtube",tracker);
									}
								}
							} else if (youtube != null) {
								callYouTubeIntent(youtube);
								sendDataTolens(youtube, articleMore.getTitle(), "youtube",tracker);

							}
						});

						String sMore = articleMore.getVideo();
						if (sMore != null) {
							if (!sMore.equals("false")) {
								viewHolderTypeNews.videoIcon2.setVisibility(View.VISIBLE);
							} else {
								viewHolderTypeNews.videoIcon2.setVisibility(View.GONE);
							}
						}
						viewHolderTypeNews.videoIcon2.setVisibility(View.VISIBLE);
						viewHolderTypeNews.videoIcon2.setImageResource(R.drawable.ic_av_play_circle_fill);
						String sseMore = articleMore.getYouTubePosterImg();
						if (sseMore != null) {
							if (!sseMore.equals("")) {
								viewHolderTypeNews.videoIcon2.setImageResource(R.drawable.you_tube_icon);
							} else {
								if (sseMore != null) {
									viewHolderTypeNews.videoIcon2.setImageResource(R.drawable.you_tube_icon);
								}
							}
						}
						String sourceMore = articleMore.getBrightcoveId();
						if (sourceMore != null) {
							if (!sourceMore.equals("")) {
								viewHolderTypeNews.videoIcon2.setImageResource(R.drawable.ic_av_play_circle_fill);
							} else {
								viewHolderTypeNews.videoIcon2.setImageResource(R.drawable.you_tube_icon);
							}
						}
						String sseUrlMore = articleMore.getMmPosterImg();
						if (sseUrlMore != null) {
							if (sseUrlMore.equals("")) {
								sseUrlMore = articleMore.getYouTubePosterImg();
								if (sseUrlMore != null && sseUrlMore.equals("")) {
									sseUrlMore = articleMore.getThumbnail();
								}
							}
						} else {
							sseUrlMore = articleMore.getYouTubePosterImg();
							if (sseUrlMore != null) {
								if (sseUrlMore.equals("")) {
									sseUrlMore = articleMore.getThumbnail();
								}
							} else {
								sseUrlMore = articleMore.getThumbnail();
							}
						}
						if (sseUrlMore != null) {
							if (sseUrlMore.contains(".image.")) {
								String temp[] = sseUrlMore.split("\\.image\\.");
								sseUrlMore = temp[0];
							}
						}

						if (sseUrlMore != null) {
							if (sseUrlMore.equals("")) {
								Glide
										.with(mContext)
										.load(R.drawable.noimage)
										.into(viewHolderTypeNews.newsImage2);
							} else {
								// Tagging the request with mContext lets Picasso pause or cancel
								// the requests made for this context as a group.
								Picasso.get().load(sseUrlMore)
										.config(Bitmap.Config.RGB_565)
										.placeholder(R.drawable.noimage)
										.error(R.drawable.noimage).fit().centerCrop()
										.tag(mContext)
										.into(viewHolderTypeNews.newsImage2);
							}
						} else {
							Glide
									.with(mContext)
									.load(R.drawable.noimage)
									.into(viewHolderTypeNews.newsImage2);
						}
					} else {
						// INVISIBLE, unlike GONE, keeps the empty second card's space in the row
						// layout.
						viewHolderTypeNews.normalNews2.setVisibility(View.INVISIBLE);
					}
				} else {
					viewHolderTypeNews.normalNews1.setVisibility(View.GONE);
					viewHolderTypeNews.normalNews2.setVisibility(View.GONE);
				}
			}

		}

        @Override
        public int getItemCount() {
            return mObjects.size();
        }

    }
}
