/*
 * Handles a share action launched from a notification. When the launching intent has a "fromshare"
 * extra, it cancels the originating notification by id, builds a plain-text send intent from the
 * headline, a news-alert link and fixed footer lines, records the share through the Lens tracker,
 * and then finishes. Before each recorded share, the tracker is closed and set up again.
 */
package com.online.AndroidJalratix;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.renvofen.lens.Emitter;
import com.renvofen.lens.Tracker;
import com.renvofen.lens.emitter.RequestCallback;
import com.renvofen.lens.utils.LogLevel;
import com.online.AndroidJalratix.tracker.TrackerEvents;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareNotificationActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		String lang = MMApp.get().lang;
		// Without the "fromshare" extra, nothing further happens and the activity is not finished
		// here.
		if (getIntent().hasExtra("fromshare")) {
			String notificationIdStr = getIntent().getStringExtra("notificationId");
			String headline = getIntent().getStringExtra("message");
			String mailId = getIntent().getStringExtra("newsid");
			NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			// The id arrives as a string: a missing id skips cancelling, and a non-numeric one
			// makes parseInt throw.
			if (notificationIdStr != null) {
				int notificationId = Integer.parseInt(notificationIdStr);
				mNotificationManager.cancel(notificationId);
			}
			// lang must be non-null, because shareNews calls equals on it.
			shareNews(headline, mailId, ShareNotificationActivity.this, lang);
		}
	}

	public void shareNews(String headline, String newsId, Context context, String lang) {
		// With a null headline, no share intent is started and the activity is not finished.
		if (headline != null) {
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			// "cy" selects one subject line and any other language selects the other.
			if (lang.equals("cy")) {
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "DailyPost: Breaking News");
			} else {
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "PostDaily: Breaking News");
			}
			StringBuilder strShareMessage = new StringBuilder(headline);
			strShareMessage.append('\n');
			// newsId goes into the link unchanged, so newsId "42" gives a link ending
			// "newsalert-42.html"; if encoding throws, the link is left out of the text.
			try {
				URLEncoder.encode(headline, "utf-8");
				strShareMessage.append("http://newsalerts.news.example/newsalert-" + newsId + ".html");
				strShareMessage.append('\n');
			} catch (UnsupportedEncodingException e) {
			}
			// Tracking failures are printed and swallowed so the share still starts.
			try {
				initAndroidTracker();
				TrackerEvents.trackSharedArticle(Tracker.instance(), this,
						MMApp.get().getParentChannelName(), MMApp.get().getSubsectionTitlelName(),
						null, "http://newsalerts.news.example/newsalert-" + newsId + ".html", headline);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			strShareMessage.append(Constants.VIAMANORAMA);
			strShareMessage.append('\n');
			strShareMessage.append(Constants.MOBILEMANORAMA);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, strShareMessage.toString());
			sharingIntent.setType("text/plain");
			// NEW_TASK allows the send intent to start from whatever context is passed, not only
			// an activity.
			sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(sharingIntent);
			// This activity sets no content view, so it closes once the chooser is launched.
			finish();
		}
	}

	private void initAndroidTracker() {
		// Closing first replaces any tracker set up earlier, so every share is recorded with this
		// configuration.
		Tracker.close();
		Emitter emitter = new Emitter
				.EmitterBuilder(getApplicationContext())
				.callback(getCallback())
				.tick(1)
				.build();

		Tracker.init(new Tracker
				.TrackerBuilder(emitter, getApplicationContext())
				.level(LogLevel.ERROR)
				.flushInterval(5)
				.applicationCrash(true)
				.build());
	}


	/**
	 * Both outcomes are only logged, at error level.
	 */
	private RequestCallback getCallback() {
		return new RequestCallback() {
			@Override
			public void onSuccess(int successCount) {
				Log.e("Lens Success Event", "Event sent: count" + successCount);
			}

			@Override
			public void onFailure(int successCount, int failedCount) {
				Log.e("Lens Failure Event", "succ count,failed count" + successCount + "," + failedCount);
			}
		};
	}


}
