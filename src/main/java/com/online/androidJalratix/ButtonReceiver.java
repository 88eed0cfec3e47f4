/*
 * Handles a notification's share button: it opens a send intent built from the alert's message and
 * id, logs the click to two analytics services, then cancels the notification. The subject line
 * depends on the saved locale preference.
 */
package com.online.AndroidJalratix;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ButtonReceiver extends BroadcastReceiver {	
	

	Tracker mTracker;
	String lang;
	private SharedPreferences settings;

	@Override
	public void onReceive(Context context, Intent intent) {
		String notificationId = intent.getStringExtra("notificationId");
		String message=intent.getStringExtra("message");
		String newsid=intent.getStringExtra("newsid");
		// When no locale has been saved, "us" is used, which selects the second subject line.
		settings = PreferenceManager.getDefaultSharedPreferences(context);
		lang=settings.getString("pref_locale", "us");
		shareNews(message,newsid,context,lang);
		mTracker = MMApp.get().getDefaultTracker();
		mTracker.send(new HitBuilders.EventBuilder()
	            .setCategory("Notification")
	            .setAction("Share clicked")
	            .build());

		Bundle bundle = new Bundle();
		bundle.putString("ShareClick", "Share_clicked");
		MMApp.getFirebaseAnalytics().logEvent("NotificationShareClick", bundle);


		NotificationManager notificationManager =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification id arrives as text and is parsed to the int the notification manager
		// expects; when it is missing, the notification stays.
		if(notificationId != null)
			notificationManager.cancel(Integer.parseInt(notificationId));
		
	}


	public void shareNews(String message,String newsid, Context context,String lang) {

		// With no message, nothing is shared, but the analytics events and the cancel in onReceive
		// still run.
		if (message != null) {
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);

			if (lang.equals("cy")) {
				share.putExtra(Intent.EXTRA_SUBJECT, "ExampleNews: Breaking News");
			} else {
				share.putExtra(Intent.EXTRA_SUBJECT, "NewsDaily: Breaking News");
			}


			// The shared text is the message, then the alert page link built from newsid, then the
			// two constant lines, each separated by a newline.
			StringBuilder builder = new StringBuilder(message);
			builder.append('\n');

			try {
				URLEncoder.encode(message, "utf-8");
				builder.append("http://newsalerts.examplenews.example/newsalert-" + newsid + ".html");
				builder.append('\n');
			} catch (UnsupportedEncodingException e) {
			}
			builder.append(Constants.VIAMANORAMA).append('\n').append(Constants.MOBILEMANORAMA);

			share.putExtra(Intent.EXTRA_TEXT, builder.toString());
			share.setType("text/plain");
			// This flag is needed because the activity is started from a receiver's context, which
			// has no task of its own.
			share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(share);

		}
	}
}
