/*
 * Shows the user's saved news items in a list and keeps that list in step with a database reached
 * through the app-wide event bus. onResume registers on the bus and calls loadPage, which shows
 * the progress bar and asks MMApp for the saved items in the current language. The reply arrives
 * as a ReceiveSavedNewsList event in getSavedList, which copies the rows into newsList; the
 * adapter reads that same list object. A confirmed long-press deletes a row through MMApp, and the
 * ReceiveDeleteSavedNewsEvent reply triggers another load. Tapping a row hands the whole list to
 * MMApp and opens SavedNewsViewpagerActivity at that row.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SavedNewsViewpagerActivity;
import com.online.AndroidJalratix.Util.TypefaceUtil;
import com.online.AndroidJalratix.beans.ArticleDetail;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.messages.ReceiveDeleteSavedNewsEvent;
import com.online.AndroidJalratix.messages.ReceiveSavedNewsList;
import com.online.AndroidJalratix.view.CustomRecyclerView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SavedNewsFragment extends Fragment{

	private int mNum;
	private static final String KEY_POSITION = "position";
	private static final String POS = "pos";
	private static final String CHANNEL_CLICKED = "channel_clicked";
	private LinearLayoutManager mLayoutManager;
	private SharedPreferences settings;
	private SavedNewsListArrayAdapter newsListArrayAdapter;

	private ArrayList<HashMap<String, String>> newsList;
	private CustomRecyclerView newsListViewRecyclerView;

	private int currentPos;
	private String channelClicked;

	private WeakReference<Activity> activityWeakReference;
	private WeakReference<Context> contextWeakReference;
	private ProgressBar progressBar;
	private String lang;
	private TextView noResults;

	// newInstance constructor for creating fragment with arguments
	public static SavedNewsFragment newInstance(int pos, int currentPosition, String channelclicked) {
		// KEY_POSITION and POS get different values here, but only KEY_POSITION is read back in
		// onCreateView; POS is reused by the adapter as an intent extra key.
		SavedNewsFragment pageFragment = new SavedNewsFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_POSITION, pos);

		args.putString(CHANNEL_CLICKED, channelclicked);
		args.putInt(POS, currentPosition);
		pageFragment.setArguments(args);
		return pageFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activityWeakReference = new WeakReference<Activity>(getActivity());
		contextWeakReference = new WeakReference<Context> (getActivity()
				.getApplicationContext());
		// The factory never stores a "num" entry, so when arguments exist Bundle.getInt returns 0;
		// the fallback 1 applies only to a fragment with no arguments at all.
		mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		channelClicked = getArguments() != null ? getArguments().getString(CHANNEL_CLICKED) : "";
		currentPos = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
		// Preferences come from the application context. lang defaults to "us" and drives both the
		// font choice and the language passed to every database load and delete.
		settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
		lang = settings.getString(
				"pref_locale", "us");


		View rootView = inflater.inflate(
				R.layout.savednewspageinviewpager_layout, container, false);
		newsListViewRecyclerView = (CustomRecyclerView) rootView
				.findViewById(R.id.listView);


		newsListViewRecyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(contextWeakReference.get());


		newsListViewRecyclerView.setLayoutManager(mLayoutManager);

		newsListViewRecyclerView.setItemAnimator(new DefaultItemAnimator());
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
		progressBar.setVisibility(View.GONE);

		noResults = rootView.findViewById(R.id.noResults);
		noResults.setText("No news items saved.");
		noResults.setVisibility(View.GONE);

		// A fresh empty list is made for each view and handed to the adapter by reference;
		// createListUi and getSavedList change it in place, so the adapter sees new rows without
		// being rebuilt.
		newsList = new ArrayList<HashMap<String, String>>();


		
		boolean isSystemFont = MMApp.get().getSystemFont();
		// The adapter is built only while the activity is still reachable through the weak
		// reference.
		if (activityWeakReference.get() !=null){
			Typeface typeface = MMApp.get().getFont(lang);
			newsListArrayAdapter = new SavedNewsListArrayAdapter(activityWeakReference.get(),
					newsList, typeface, mNum,isSystemFont);

			newsListViewRecyclerView.setAdapter(newsListArrayAdapter);
		}

		newsListViewRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

		});
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Fields are nulled here, which is why getSavedList and createListUi check progressBar and
		// newsList for null before use.
		contextWeakReference = null;
		activityWeakReference = null;
		newsListViewRecyclerView = null;
		mLayoutManager = null;
		settings = null;
		newsList = null;
		channelClicked = null;
		progressBar = null;
		newsListArrayAdapter = null;
		lang = null;
		noResults = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration in onResume is paired with unregistration in onPause, so bus events reach
		// this fragment only while it is resumed. Reloading on each resume also picks up changes
		// made while another screen was shown.
		MMApp.getBus().register(this);
		loadPage();
	}

	@Override
	public void onPause() {
		super.onPause();
		//unregister
		MMApp.getBus().unregister(this);
	}

	/**
	 * Requires the view to exist, since progressBar is used without a null check; getSavedList
	 * hides the bar again when the reply arrives.
	 */
	private void loadPage() {
		progressBar.setVisibility(View.VISIBLE);
		MMApp.get().callSavedNewsFromDB(lang);
	}

	@Subscribe
	public void getDeleteEvent(ReceiveDeleteSavedNewsEvent event) {
		// A non-negative deleteInt counts as a successful delete and reloads the list; a negative
		// value is ignored with no message and no reload.
		int val = event.deleteInt;
		if (val >=0){
			Toast.makeText(contextWeakReference.get(), "News item removed", Toast.LENGTH_SHORT).show();
			loadPage(); //refresh
		}
	}

	@Subscribe
	public void getSavedList(ReceiveSavedNewsList event) {
		// Three outcomes: null shows the empty message but leaves the current rows in place; an
		// empty list clears the rows and shows the message; a non-empty list replaces the rows and
		// hides the message.
		ArrayList<HashMap<String, String>> result = event.hashMap;

		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}

		if (result != null) {
			if (!result.isEmpty()) {
				createListUi(result);
				noResults.setVisibility(View.GONE);
			} else {
				// no results
				if (newsList != null) {
					newsList.clear();
					newsListArrayAdapter.notifyDataSetChanged();
				}
				noResults.setVisibility(View.VISIBLE);
			}
		} else {
			noResults.setVisibility(View.VISIBLE);
		}

	}

	private void createListUi(
			ArrayList<HashMap<String, String>> result) {

		// Clearing and then adding replaces the contents while keeping the same list object the
		// adapter holds. The adapter is notified only for a non-empty list, and the only caller
		// passes a non-empty one.
		if (newsList != null) {

			newsList.clear();
			newsList.addAll(result);

			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}

			if (newsList != null && !newsList.isEmpty()) {
				newsListArrayAdapter.notifyDataSetChanged();
			}
		}


	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}




	/**
	 * Each row is a map with "savedNewsTitle" (shown and used as the delete key) and
	 * "savedNewsString" (the JSON of an ArticleDetailMainObject).
	 */
	public class SavedNewsListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


		public class ViewHolderTypeNews extends RecyclerView.ViewHolder {
			public TextView newsTextView;
			public ImageView newsImage;
			public LinearLayout normalNews;
			public ImageView videoIcon;
			public ImageView imageIcon;

			public ViewHolderTypeNews(View itemView) {

				super(itemView);
				newsTextView = itemView.findViewById(R.id.newsTextView);
				newsImage = itemView.findViewById(R.id.newsImage);
				normalNews = itemView.findViewById(R.id.normal_news);
				videoIcon = itemView.findViewById(R.id.videoIcon);
				imageIcon = itemView.findViewById(R.id.imageIcon);

			}
		}

		private Context mContext;
		Typeface mTypeface;
		int mNum;
		String mChannelClicked;
		ArrayList<HashMap<String, String>> mNewsArrayList;
		boolean mIsSystemFont;
		int mediumTextSize;



		public SavedNewsListArrayAdapter(Context context,
				ArrayList<HashMap<String, String>> newsArrayList, Typeface typeface,
				int num,boolean isSystemFont) {
			this.mContext = context;
			this.mTypeface = typeface;
			this.mNum = num;
			// Copied from the enclosing fragment's field rather than from a parameter, so it holds
			// the value set in onCreateView before the adapter was built.
			this.mChannelClicked = channelClicked;
			this.mNewsArrayList = newsArrayList;
			this.mIsSystemFont = isSystemFont;
			mediumTextSize = context.getResources().getInteger(
					R.integer.medium_text_size_system);

		}


		/**
		 * The row data travels through MMApp.setArticleHashMapList rather than the intent; the
		 * intent carries only the start index, the channel, the "fromSaved" marker and mNum under
		 * the POS key.
		 */
		public void callIntent(final int position) {
			Intent intent = new Intent(mContext, SavedNewsViewpagerActivity.class);
			intent.putExtra("ChannelClicked", mChannelClicked);
			intent.putExtra(POS, mNum);
			MMApp.get().setArticleHashMapList(mNewsArrayList);
			intent.putExtra("fromSaved", "fromSaved");
			intent.putExtra("position", position);
			mContext.startActivity(intent);
		}

		/**
		 * Rows are deleted by title in the current language. A row with no title does nothing, and
		 * no bus reply or reload follows from here.
		 */
		public void deleteSavedNews(int position){
			HashMap<String, String> map = mNewsArrayList.get(position);
			if (map.containsKey("savedNewsTitle")){
				MMApp.get().deleteSavedNews(map.get("savedNewsTitle"),lang);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(mContext).inflate(R.layout.normalnew_list_item, parent, false);
			return new ViewHolderTypeNews(v);


		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			HashMap<String, String> map = mNewsArrayList.get(position);
			final ViewHolderTypeNews viewHolder = (ViewHolderTypeNews) holder;

			// A row missing either key returns before any view is set.
			if (map==null || !map.containsKey("savedNewsString") || 
					!map.containsKey("savedNewsTitle")){
				return;
			}

			try{
				String savedString = map.get("savedNewsString");
				String title = map.get("savedNewsTitle");
				Gson gson = new Gson();
				// If the JSON yields no article, or any later field access hits a null, the
				// NullPointerException is caught below and the row falls back to title-only
				// display.
				ArticleDetailMainObject articleMainObject = gson.fromJson(savedString, 
						ArticleDetailMainObject.class);
				ArticleDetail articleDetail = articleMainObject.getArticle();

				if (title!=null && !title.equals("")) {
					//valid title
					viewHolder.newsTextView.setText(title);
					if (mTypeface != null) {
						viewHolder.newsTextView.setTypeface(mTypeface);

						if (mIsSystemFont) {
							viewHolder.newsTextView.setTextSize(mediumTextSize);
						}

					} 
				}

				// The image is chosen in the order imgMob, imgWeb, thumbnail, and a value counts
				// as missing when it is null or "". Example: imgMob "" and imgWeb null gives
				// thumbnail; imgMob null and imgWeb "x.jpg" gives "x.jpg".
				String image = articleDetail.getImgMob();

				if(image!=null){
					if(image.equals("")){
						image = articleDetail.getImgWeb();
						if (image==null || image.equals("")){
							image = articleDetail.getThumbnail();
						}
					}
				}
				else{
					image = articleDetail.getImgWeb();
					if (image != null) {
						if (image.equals("")) {
							image = articleDetail.getThumbnail();
						}

					}else{
						image = articleDetail.getThumbnail();
					}
				}

				// A null or empty result, for example when all three sources are missing, shows
				// the noimage drawable.
				if (image!=null) {

					if (image.equals("")) {
						Glide.with(mContext).
								load(R.drawable.noimage).
								into(viewHolder.newsImage);
					} else {
						Glide.with(mContext)
								.load(image)
								.placeholder(R.drawable.noimage)
								.error(R.drawable.noimage)
								.centerCrop()
								.into(viewHolder.newsImage);
					}

				}else{
					Glide.with(mContext).
							load(R.drawable.noimage).
							into(viewHolder.newsImage);
				}

				//handle image/video

				String otherImages = articleDetail.getOtherImages();
				// "0" hides the multiple-images icon and any other value shows it. A null leaves
				// the icon as the layout or the previous bind of this recycled holder left it.
				if (otherImages != null) {
					if (!otherImages.equals("0")) {
						// multiple images
						viewHolder.imageIcon.setVisibility(View.VISIBLE);
					}
					else{
						viewHolder.imageIcon.setVisibility(View.GONE);
					}
				}

				// Only an explicit false hides the video icon; both true and null show it.
				Boolean videoBoolean = articleDetail.getVideo();
				if (videoBoolean != null) {
					if (!videoBoolean) {
						viewHolder.videoIcon.setVisibility(View.GONE);
					}
					else{
						viewHolder.videoIcon.setVisibility(View.VISIBLE);
					}
				}else{
					viewHolder.videoIcon.setVisibility(View.VISIBLE);
				}


				// The listener captures the position from this bind; rebinding the holder replaces
				// it with a new listener.
				viewHolder.normalNews.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						try {
							callIntent(position);

						} catch (ClassCastException e) {
							e.printStackTrace();
						} catch (NumberFormatException e) {
							e.printStackTrace();

						}

					}
				});
				
				// Returning true consumes the long press, so the plain click does not also open
				// the viewer.
				viewHolder.normalNews.setOnLongClickListener(new View.OnLongClickListener(){

					@Override
					public boolean onLongClick(View view) {
						showLoginAlert(position);
						return true;
					}
					
				});


			}catch(NullPointerException e){
				e.printStackTrace();
				// The fallback still shows the title and the placeholder image, and it removes
				// both listeners so a row that failed to parse cannot be opened or deleted.
				viewHolder.newsTextView.setText(map.get("savedNewsTitle"));
				Glide.with(mContext).load(R.drawable.noimage).into(viewHolder.newsImage);
				viewHolder.normalNews.setOnClickListener(null);
				viewHolder.normalNews.setOnLongClickListener(null);
			}


		}



		@Override
		public int getItemCount() {
			return mNewsArrayList.size();
		}
		
		/**
		 * A confirmation dialog built on the activity from the weak reference, with spans from
		 * TypefaceUtil for the message and title. Continue deletes and then closes it; if
		 * deleteSavedNews throws, the exception is printed and the dialog stays open.
		 */
		private void showLoginAlert(final int position) {
			final Dialog dialog = new Dialog(activityWeakReference.get());
			dialog.setContentView(R.layout.custom_error);
			TextView cta = (TextView) dialog.findViewById(R.id.message);
			String changeText = "Delete saved news?";
			cta.setText(TypefaceUtil.getSpan(
					(activityWeakReference.get()), changeText));
			TextView alertTitle = (TextView) dialog.findViewById(R.id.textView);
			alertTitle.setText(TypefaceUtil.getSpan(
					(activityWeakReference.get()), "Delete"));
			Button dialogCancel = (Button) dialog.findViewById(R.id.cancel);
			// if decline button is clicked, close the custom dialog
			dialogCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Close dialog
					dialog.cancel();
				}
			});
			TextView dialogContinue = (TextView) dialog
					.findViewById(R.id.save);
			
			// if confirm button is clicked, delete the item and close the custom dialog
			dialogContinue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						
						deleteSavedNews(position);
						dialog.cancel();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
			dialog.show();
			// The width is set after show() so the dialog window spans the screen width.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}


	}

}
