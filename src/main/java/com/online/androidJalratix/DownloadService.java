/*
 * Downloads every saved offline channel for the current language, one request at a time, and
 * stores each feed in the local database. The worker thread reads the saved rows through an
 * AsyncTask, then blocks on a latch. startDownload queues a Volley request for the row at the
 * stored index. Each success or error listener advances that index, reports progress on the app
 * bus and in an optional notification, saves the index, and calls startDownload again. The latch
 * is released when startDownload queues nothing or a listener throws, and the service then stops.
 */
package com.online.AndroidJalratix;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.online.AndroidJalratix.Util.ConnectionDetector;
import com.online.AndroidJalratix.Util.DatabaseHandler;
import com.online.AndroidJalratix.beans.OfflineObject;
import com.online.AndroidJalratix.volleyextensions.GsonRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class DownloadService extends IntentService {

	/**
	 * A constant indicating a download is running
	 */
	public static final int STATUS_RUNNING = 0;
	
	/** Defines a status indicating download is finished*/
	public static final int STATUS_FINISHED = 1;
	
	/** Defines a status indicating an error has occurred during the download*/
	public static final int STATUS_ERROR = 2;
	
	/**
	 * Set by each UpdateOfflineListToDatabase run from DatabaseHandler.getInstance, then used to
	 * look up the title and write the row.
	 */
	public static DatabaseHandler databasehandler;
	 /**
	  * Copy of the database rows for the language, filled in onPostExecute; startDownload indexes
	  * it by currentPos on every step of the sequence.
	  */
	 ArrayList<HashMap < String, Object >> savedChannels ;
	/** 
	 * Used for a private Log tag with this service
	 *
	 */
	private static final String TAG = "DownloadService";
	private SharedPreferences appSettings;
	//for Notification system
	boolean isnotify;
	NotificationManager mNotifyManager;
	NotificationCompat.Builder mBuilder;
	/**
	 * One notification id is used for every update, so each notify replaces the same notification
	 * and the final cancel removes it.
	 */
	int id = 101100;
	/**
	 * Row count used as the divisor for the progress percentage in both listeners.
	 */
	int mHashmapSize;
	/**
	 * Index of the row now being downloaded, kept in step with the "current_offline" preference
	 * that startDownload reads back.
	 */
	int currentPos;
	String lang;
	/**
	 * Codes of the request in flight; only one request runs at a time, so the success listener can
	 * use them to key the stored row.
	 */
	String currentCode;
	String currentParentCode;
	SharedPreferences settings;
	private WeakReference<Context> contextWeakReference;
	/** Counted down when the download sequence ends; onHandleIntent waits for it */
	CountDownLatch sequenceEnded;
	/**
	 * Reset at the start of each startDownload and set by loadPage, so it tells whether this step
	 * handed work to a listener.
	 */
	boolean requestQueued;
	
	/**Default constructor */
	public DownloadService() {
		super(DownloadService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		isnotify = intent.getBooleanExtra("isnotify", false);
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		contextWeakReference = new WeakReference<Context>(getApplicationContext());
		appSettings = getApplicationContext().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
		
		if (isnotify) {
			mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mBuilder = new NotificationCompat.Builder(this);

			mBuilder.setContentTitle("Contents for offline reading")
					.setContentText("Download in progress")
					.setSmallIcon(R.drawable.ic_mm_notification)
					.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
			mNotifyManager.notify(id, mBuilder.build());
		}
		// The index is reset to 0 so every run starts at the first row; commit writes
		// synchronously, so the read on the next line and later reads in startDownload see 0.
		settings.edit().putInt("current_offline", 0).commit();
		currentPos = settings.getInt("current_offline", 0);
		lang = settings.getString("pref_locale", "us");
		savedChannels = new ArrayList<HashMap<String,Object>>();
		// Count of one: the first countDown from startDownload or a listener releases the wait
		// below.
		sequenceEnded = new CountDownLatch(1);
		// The database read runs in an AsyncTask and the sequence continues in its and Volley's
		// callbacks, so onHandleIntent waits for the sequence to end before the service stops.
		callOffline(lang);
		try {
			// Blocks the IntentService worker thread until the sequence ends; returning earlier
			// would let the service stop while requests are still pending.
			sequenceEnded.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		Bundle bundle = new Bundle();
	
	}
	
	
	public void callOffline(String language){

		try {
			// Reading the database happens off the calling thread; the result reaches
			// onPostExecute, which starts the sequence.
			GetOfflineChannelFromDatabase offlineChannelFromDatabase =  new GetOfflineChannelFromDatabase(getApplicationContext());
			offlineChannelFromDatabase.execute(language);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	 private class GetOfflineChannelFromDatabase extends AsyncTask<String, Integer, ArrayList<HashMap<String,Object>>>{
		  Context applicationContext;

		  public GetOfflineChannelFromDatabase(Context applicationContext){
		        this.applicationContext = applicationContext;
		    }
		  
		     @Override
		    protected ArrayList<HashMap<String,Object>> doInBackground(String... params) {
		    	 String language = params[0];
		         ArrayList<HashMap<String,Object>> offlineSavedItemHashmap = new ArrayList<HashMap<String,Object>>();
		    	 DatabaseHandler db;
		    
		 		try{
		 			
		 			if(applicationContext == null){
		 				return null;
		 			}
		 			
		 			db = new DatabaseHandler(applicationContext);
		 			
		 			try{
			 			ArrayList<HashMap<String,Object>> savedList = db.getOfflineData(language);
			 			offlineSavedItemHashmap.addAll(savedList);
			 			
			 			
		 			}catch(SQLException ex){
		 				ex.printStackTrace();
		 			}
		 							
		 		}catch(ClassCastException ex){
		 			ex.printStackTrace();
		 		}catch(Exception ex){
		 			ex.printStackTrace();
		 		}
		 		
				// SQL and other exceptions are printed and swallowed, so a failed read gives an
				// empty or partial list, not null. For an empty list, startDownload queues nothing
				// and the latch is released at once.
				return offlineSavedItemHashmap;
		    } 
		     
		     @Override
		    protected void onPostExecute(ArrayList<HashMap<String,Object>> result) {
		           
		 			 super.onPostExecute(result);
		 			 
		 			 try{
		 				 
		 				 if(result !=null && savedChannels !=null) {
		 				// The row count is taken here before the download starts, so the
		 				// percentage math in the listeners uses this size.
		 				mHashmapSize = result.size();
		 				savedChannels.clear();
		 				savedChannels.addAll(result);
		 			
		 				startDownload(savedChannels);
		 				
		 				 }
		 			 }catch(Exception ex){
		 				 ex.printStackTrace();
		 				 
		 			} 
		 			 
		  } 
	 }
	 
	 
	 public void startDownload(ArrayList<HashMap<String,Object>> arralist ) {
		 // Cleared first so a flag left over from the previous step cannot stop the latch from
		 // being counted down.
		 requestQueued = false;
		 if(arralist!=null){
		 try{
		 int size = arralist.size();
		 // Read back from preferences, where each listener stored the advanced index just before
		 // calling this method.
		 currentPos = settings.getInt("current_offline", 0);  
			if (currentPos < size) {
				HashMap<String, Object> maparray = arralist.get(currentPos);
				String categoryCodes = (String) maparray.get("offlineListName");
				String status = (String) maparray.get("offlineListStatus");
					if(categoryCodes!=null){
						// The stored name holds two codes joined by "<><>"; for example, "A<><>B"
						// gives parent code A and code B.
						String[] splitedCodes = categoryCodes.split("<><>");
						if (splitedCodes.length > 0) {
							currentParentCode = splitedCodes[0];
							if (splitedCodes.length > 1) {
								currentCode = splitedCodes[1];
								String Url;
								// The language chosen in onHandleIntent selects which feed base
								// the two codes are appended to.
								if (lang.equals("cy")) {
									 Url = "https://feeds-mm.renvofen.com/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing"
											+ currentParentCode + "/" + currentCode + ".feed.json/offline";
								} else {
									 Url = "https://feeds.renvofen.com/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel"
											+ currentParentCode + "/" + currentCode + ".feed.json/offline";
								}

								// Only a row with both codes gets a request. Otherwise nothing is
								// queued and the whole sequence ends here; the later rows are not
								// skipped to.
								loadPage(Url);}
						} 
					}
				
			
			
		 	   
		 	   }
		 
		 }catch(NullPointerException ex){
			 ex.printStackTrace();
		 }catch (Exception e) {
				e.printStackTrace();
			} 
		 }
		 // No request was queued, so no listener calls back here: the sequence has ended.
		 if (!requestQueued) sequenceEnded.countDown();
	 }
	 private void loadPage(String Url) {
		boolean connection;
		ConnectionDetector cd = new ConnectionDetector(this);
		// With no connection nothing is queued, requestQueued stays false, and startDownload ends
		// the sequence.
		connection = cd.isConnectingToInternet();

		if (connection) {

			GsonRequest Req;

				Req = new GsonRequest<OfflineObject[]>(Url,
						OfflineObject[].class, createMyReqSuccessListener(),
						createMyReqErrorListener());
			// A 10 000 ms timeout, one retry and a backoff multiplier of 1.0, so a failing channel
			// takes at most two attempts before the error listener runs.
			int socketTimeout = 10000;// 10 seconds
			RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
					1,
					1.0f);
			Req.setRetryPolicy(policy);
			Req.enableFeedHeader();

			// Adding request to volley request queue
			MySingleton.addToRequestQueue(Req);
			requestQueued = true;

		}

	}

	private Response.Listener<OfflineObject[]> createMyReqSuccessListener() {
		return new Response.Listener<OfflineObject[]>() {
			@Override
			public void onResponse(OfflineObject[] response) {

				try {
					// A null or empty response stores nothing, but the index still advances and
					// the next channel is requested.
					if (response != null && response.length > 0)

					{
						String offlineresponse = null;
						// Only the first object of the response array is serialized back to JSON
						// and stored.
						OfflineObject offlineObject = response[0];
						Gson gson = new Gson();
						offlineresponse = gson.toJson(offlineObject);
					 
						 // The expiry is now plus 600 000 ms plus 60 000 ms; a request at t ms
						 // gets t + 660 000, which is eleven minutes ahead.
						 Long unixTime = System.currentTimeMillis() + (600*1000) + (60*1000);//plus a minute extra
					 
					 upDateOfflineListToDatabase(currentParentCode + "<><>" + currentCode, offlineresponse, "1", unixTime);
					}
						
						int downloaded = currentPos + 1;
						currentPos = downloaded;
						// Integer percentage of rows handled; with 4 rows, the second response
						// gives 2*100/4 = 50 and the fourth gives 100.
						int percentage = (downloaded * 100) / mHashmapSize;
						MMApp.getBus().post("progress:" + percentage);
						if (isnotify) {
							// At 100 the language's configured flag and last-updated text are
							// saved, and both are posted on the bus.
							if (percentage == 100) {
								mBuilder.setContentText("Download complete");
								String num = MMApp.get().getUpdatedTime();
								String totalUpdatedTime = "Last updated : "+num;
								if (lang.equals("cy")) {
									
									appSettings.edit().putBoolean("is_configured_mal", true).apply();
									appSettings.edit().putString("last_updated_time_mal", totalUpdatedTime).apply();
									
								} else {
									appSettings.edit().putBoolean("is_configured_eng", true).apply();
									appSettings.edit().putString("last_updated_time_eng", totalUpdatedTime).apply();
								}
								MMApp.getBus().post(""+totalUpdatedTime);
								MMApp.getBus().post("CompletedOfflineDownload");
							} else {
								mBuilder.setContentText("Downloading "+ percentage+"%");
							}
							mBuilder.setProgress(100, percentage, false);
							mNotifyManager.notify(id, mBuilder.build());
							if (percentage == 100) {
								// The final progress is shown first, then the notification is
								// removed.
								mNotifyManager.cancel(id);
							}
						} else {
							if (percentage == 100) {
							
								String num = MMApp.get().getUpdatedTime();
								String totalUpdatedTime = "Last updated : "+num;
								if (lang.equals("cy")) {
									appSettings.edit().putBoolean("is_configured_mal", true).apply();
									appSettings.edit().putString("last_updated_time_mal", totalUpdatedTime).apply();
								} else {
									appSettings.edit().putBoolean("is_configured_eng", true).apply();
									appSettings.edit().putString("last_updated_time_eng", totalUpdatedTime).apply();
								}
								MMApp.getBus().post(""+totalUpdatedTime);
					 
							}
						}
						// The index must be saved before startDownload, since that method reads
						// the next position from this preference.
						settings.edit().putInt("current_offline", currentPos).apply();
						startDownload(savedChannels);

				} catch (Exception ex) {
					ex.printStackTrace();
					// An exception here means no further request will be queued, so the latch is
					// released to let onHandleIntent return.
					sequenceEnded.countDown();
				}

			}

		};
	}

	private Response.ErrorListener createMyReqErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {

					// A failed request stores nothing but advances the index and reports progress
					// exactly as a success does, so the next channel is still tried.
					int downloaded = currentPos + 1;
					currentPos = downloaded;
					int percentage = (downloaded * 100) / mHashmapSize;
					MMApp.getBus().post("progress:" + percentage);
					if (isnotify) {
						if (percentage == 100) {
							mBuilder.setContentText("Download complete");
							String num = MMApp.get().getUpdatedTime();
							String totalUpdatedTime = "Last updated : "+num;
							if (lang.equals("cy")) {
								appSettings.edit().putBoolean("is_configured_mal", true).apply();
								appSettings.edit().putString("last_updated_time_mal", totalUpdatedTime).apply();
							} else {
								appSettings.edit().putBoolean("is_configured_eng", true).apply();
								appSettings.edit().putString("last_updated_time_eng", totalUpdatedTime).apply();
							}

							MMApp.getBus().post("" + totalUpdatedTime);

						} else {
							mBuilder.setContentText("Downloading "+ percentage+"%");
						}
						mBuilder.setProgress(100, percentage, false);
						mNotifyManager.notify(id, mBuilder.build());
						if (percentage == 100) {
							mNotifyManager.cancel(id);
						}
					} else {
						if (percentage == 100) {
							String num = MMApp.get().getUpdatedTime();
							String totalUpdatedTime = "Last updated : "+num;
							if (lang.equals("cy")) {
								appSettings.edit().putBoolean("is_configured_mal", true).apply();
								appSettings.edit().putString("last_updated_time_mal", totalUpdatedTime).apply();
							} else {
								appSettings.edit().putBoolean("is_configured_eng", true).apply();
								appSettings.edit().putString("last_updated_time_eng", totalUpdatedTime).apply();
							}

							MMApp.getBus().post("" + totalUpdatedTime);

						}
					}

					settings.edit().putInt("current_offline", currentPos).apply();
					startDownload(savedChannels);
				} catch (Exception ex) {
					ex.printStackTrace();
					sequenceEnded.countDown();
				}

			}
		};
	}
	 
	 public void upDateOfflineListToDatabase(String categoryCode,String categoryJson, String staus,Long cachingTime){
		  
		 UpdateOfflineListToDatabase updateOfflineListToDatabase = new UpdateOfflineListToDatabase();
		 // The argument order here is the order doInBackground reads params[0] to params[4]; the
		 // expiry time travels as a string.
		 updateOfflineListToDatabase.execute(categoryCode,categoryJson,staus,lang,cachingTime+"");
	 }
	  private class UpdateOfflineListToDatabase extends AsyncTask<String, Integer, Void>{
	      
	 	     @Override
	 	    protected Void doInBackground(String... params) {
	 	    	 String categoryCode = params[0];
	 	    	 String categoryJson = params[1];
	 	    	 String status = params[2];
	 	    	 String language = params[3];
	 	    	 String cachingTime = params[4];
	 	    	
	 		  String OfflineTitle = null;
	 			try{
		 			// A missing code, JSON or status means nothing is written.
		 			if(categoryCode!=null && categoryJson!=null && status !=null){							
		 										
						databasehandler = DatabaseHandler.getInstance(getApplicationContext());
		 			 
		 				try{
		 				
		 					if(databasehandler!=null){
		 			 			// The existing title for this language and code is fetched first,
		 			 			// so the update writes the row with that same title.
		 			 			OfflineTitle = databasehandler.getOfflineTitle(language,categoryCode);
																	
									databasehandler.updateOfflineList(categoryCode, categoryJson, status, language,OfflineTitle,cachingTime);
		 					}

			 			 
		 				}catch(SQLException ex){
		 							ex.printStackTrace();
		 			 			}
		 								
		 							}
		 					}catch(ClassCastException ex){
		 						ex.printStackTrace();
		 					}catch(NullPointerException ex){
		 						ex.printStackTrace();
		 					}catch(Exception ex){
		 					ex.printStackTrace();
		 				}
		 			return null;
	 	    	 }
	 	    }

}
