/*
 * Receives push data messages, filters them by the stored push settings, and posts one of three
 * notification kinds: a game notice, a plain news notice with a Share action, or a news notice
 * with a downloaded picture. onMessageReceived reads the payload keys and checks the
 * "channel_settings" preferences: enabled flag, quiet-time window and language. It then routes to
 * sendGameNotification, sendNotification or sendImageNotification; the picture path falls back to
 * the text layouts when the download or the layout fails. The static previous_notification holds
 * the hash of the last recorded news body, and every send path checks it to drop an identical
 * repeat. Unless the game path returned first, a background thread waits a random 3 to 60 seconds
 * and reports the receipt to the tracker. onNewToken re-sends the token and resubscribes to the
 * saved topics for the chosen language.
 */
package com.online.AndroidJalratix.firebase;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.renvofen.lens.Emitter;
import com.renvofen.lens.Tracker;
import com.renvofen.lens.emitter.RequestCallback;
import com.renvofen.lens.utils.LogLevel;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.ShareNotificationActivity;
import com.online.AndroidJalratix.SplashNotificationActivity;
import com.online.AndroidJalratix.Util.TimeAgo;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.GcmTopics;
import com.online.AndroidJalratix.beans.Topic;
import com.online.AndroidJalratix.game.GameFromSettingsActivity;
import com.online.AndroidJalratix.tracker.TrackerEvents;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * These five fields are filled and read only by onNewToken; the message path keeps its
     * settings in prefs instead.
     */
    SharedPreferences appSettings;
    boolean isPushEnable;
    String topicsJson;
    JSONArray savedTopicIds;
    List<Topic> mTopics;
    /**
     * Set again at the start of each onMessageReceived, so isTimeValid and the send methods always
     * see the current service as context and preferences.
     */
    Context con;
    SharedPreferences prefs;

    /**
     * Hash of the trimmed body of the last recorded news notification, with 0 meaning nothing is
     * recorded. It is static, so the value survives across service instances while the process
     * lives.
     */
    static int previous_notification = 0;
    /**
     * Fields, not locals: a message without a "title" key keeps the value left by an earlier
     * message in the same service instance; campaign is cleared for each message.
     */
    String campaign = null;
    String title = "";
    /**
     * One channel ID is used for every notification kind, so all of them share a single
     * user-visible channel and its importance.
     */
    String CHANNEL_ID = "jalratix_channel";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // prefs must be assigned before isTimeValid runs, because that method reads the quiet-time
        // flag from it.
        con = this;
        prefs = getGCMPreferences(con);
        System.out.println("Firebase alex remoteMessage " + new Gson().toJson(remoteMessage.getData()));
        // A message with an empty data map is ignored completely, including the tracker event.
        if (remoteMessage.getData().size() > 0) {
            String msg = remoteMessage.getData().get("message");

            try {

                // Each optional key becomes null when absent, and the send methods pass these
                // nulls on as intent extras.
                String mId = remoteMessage.getData().containsKey("mid") ? remoteMessage.getData().get("mid") : null;
                String lang = remoteMessage.getData().containsKey("lng") ? remoteMessage.getData().get("lng") : null;
                String pId = remoteMessage.getData().containsKey("pid") ? remoteMessage.getData().get("pid") : null;
                String image = remoteMessage.getData().containsKey("img") ? remoteMessage.getData().get("img") : null;
                if (remoteMessage.getData().containsKey("title")) {
                    title = remoteMessage.getData().get("title");
                }
                // The payload's "type" key is stored in typ and only selects the game path. The
                // separate "typ" key is read into type below and only travels to the activities as
                // an extra.
                String typ = null;
                if (remoteMessage.getData().containsKey("type")) {
                    typ = remoteMessage.getData().get("type");
                }

                String contest_id = null;
                if (remoteMessage.getData().containsKey("contest_id")) {
                    contest_id = remoteMessage.getData().get("contest_id");
                }
                String type = remoteMessage.getData().containsKey("typ") ? remoteMessage.getData().get("typ") : null;
                String pos = remoteMessage.getData().containsKey("pos") ? remoteMessage.getData().get("pos") : null;
                String icon = remoteMessage.getData().containsKey("icon") ? remoteMessage.getData().get("icon") : null;

                // Reset for every message so an earlier campaign is not reported again. A
                // "campaign" key with a null value becomes "", which sendLensEvent still treats as
                // a campaign because it is not null.
                campaign = null;
                if (remoteMessage.getData().containsKey("campaign")) {
                    campaign = remoteMessage.getData().get("campaign") != null ? remoteMessage.getData().get("campaign") : "";
                }
                // With push disabled nothing is shown, but execution still reaches the delayed
                // tracker event below.
                if (prefs.getBoolean("enable_push", false)) {
                    String notification_time1 = prefs.getString("push_notification_time1", "notset");
                    String notification_time2 = prefs.getString("push_notification_time2", "notset");

                    // isTimeValid can throw ParseException; that jumps to the outer catch, so such
                    // a message gets neither a notification nor a tracker event.
                    if (isTimeValid(notification_time1, notification_time2)) {


                        //Check for notification alerts settings
                        String selectedLanguage = prefs.getString("push_notification_language", "cy");
                        boolean sounds = prefs.getBoolean("push_notification_sounds", true);
                        boolean vibrationStatus = prefs.getBoolean("push_notification_vibration", true);
                        // The game path returns straight away, so game messages never start the
                        // tracker thread.
                        if (typ != null && typ.equals("game")) {
                            sendGameNotification(msg, title, contest_id, sounds, vibrationStatus, campaign);
                            return;
                        }
                        // Messages with an image skip the language filter. Because the title field
                        // is reused across messages, the "News Alert" default applies only when
                        // the payload itself carried a null title.
                        if (image != null) {
                            if (title != null) {
                                sendImageNotification(msg, mId, lang, pId, image, title, sounds, vibrationStatus, campaign, type, pos);
                            } else {
                                title = "News Alert";
                                sendImageNotification(msg, mId, lang, pId, image, title, sounds, vibrationStatus, campaign, type, pos);
                            }
                        } else {
                            // The language filter pairs settings with payloads: setting "us" shows
                            // only lang "eng", and setting "cy" shows only lang "mal". Any other
                            // setting, or a missing lang, shows nothing.
                            if (selectedLanguage.equals("us")) {
                                if (lang != null && lang.equals("eng")) {
                                    sendNotification(msg, mId, lang, pId, title, sounds, vibrationStatus, campaign, type, pos);
                                }

                            } else if (selectedLanguage.equals("cy")) {
                                if (lang != null && lang.equals("mal")) {
                                    sendNotification(msg, mId, lang, pId, title, sounds, vibrationStatus, campaign, type, pos);
                                }
                            }
                        }
                    }

                }

                // Both bounds are inclusive. For example, nextInt(57001) may return 12000, giving
                // a 15000 ms wait before the event is sent.
                int delayMillis = generateRandom(3000, 60000);
                // The campaign and title are copied before the delay, so a message arriving
                // during the delay does not change what this event reports.
                final String trackCampaign = campaign;
                final String trackTitle = title;
                // A plain thread rather than a handler, so the sleep does not block the messaging
                // callback, which returns as soon as the thread is started.
                Thread thread = new Thread(() -> {
                    try {
                        Thread.sleep(delayMillis);
                        Log.d("hai", "firebase sending tracker");
                        sendLensEvent(trackCampaign, trackTitle);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                });
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Log.d("sam", "Refreshed token: " + refreshedToken);
        // The token is sent to the server only when both checks pass. Otherwise nothing here
        // retries, and the new token is not sent from this method.
        if (MMApp.get().isInternetPresent() && MMApp.get().isUserLoggedIn()) {
            MMApp.get().callUpdateTokenRequest(this);
        }



        //check independent language for topic
        appSettings = getSharedPreferences("channel_settings", MODE_PRIVATE);
        isPushEnable = appSettings.getBoolean("enable_push", false);
        String language = appSettings.getString("push_notification_language", "cy");
        // The "us" setting reads the English topic catalogue and saved list; every other value,
        // including the "cy" default, reads the "mal" ones.
        if (language.equals("us")) {
            topicsJson = appSettings.getString("pushtopics_eng", null);
        } else {
            topicsJson = appSettings.getString("pushtopics_mal", null);
        }
        //Handling language selection for user preference
        Gson gson = new Gson();

        if (language.equals("us")) {
            // Saved topic IDs are stored as a JSON string. A missing key gives null here, which
            // skips the whole subscription block below.
            savedTopicIds = gson.fromJson(appSettings.getString("push_saved_topics_eng", null), JSONArray.class);
        } else {
            savedTopicIds = gson.fromJson(appSettings.getString("push_saved_topics_mal", null), JSONArray.class);
        }

        /**subscribing for notification**/

        if (isPushEnable) {
            // Resubscription needs all three: push enabled, a saved ID list and a topic catalogue.
            if (savedTopicIds != null) {
                if (topicsJson != null) {
                    GcmTopics _gcmTopic = new Gson().fromJson(topicsJson, GcmTopics.class);
                    mTopics = _gcmTopic.getTopics();
                    try {
                        if (mTopics.size() > 0 && savedTopicIds.length() > 0) {
                            for (int i = 0; i < savedTopicIds.length(); i++) {
                                for (int j = 0; j < mTopics.size(); j++) {
                                    try {
                                        // Each saved ID is compared with every catalogue entry.
                                        // For example, saved ID "12" matching an entry whose FCM
                                        // name is "Top News" subscribes to "/topics/TopNews",
                                        // because all spaces are removed first.
                                        if (mTopics.get(j).getTopicId().equals(savedTopicIds.getString(i))) {
                                            String fcmName = mTopics.get(j).getFcmName().replace(" ", "").trim();
                                            FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + fcmName);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }


    /**
     * A non-null campaign is reported together with a true flag; otherwise the title is reported
     * with false. The tracker is initialised first, because this runs on a background thread that
     * may be the first tracker user in the process.
     */
    private void sendLensEvent(String campaign, String title) {
        try {
            initAndroidTracker();
            if (campaign != null)
                TrackerEvents.trackPushNotificationRecieve(Tracker.instance(), this, campaign, true);
            else
                TrackerEvents.trackPushNotificationRecieve(Tracker.instance(), this, title, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a value in [min, max] inclusive. The +1 widens nextInt's exclusive bound: for 3000
     * and 60000 the draw is 0 to 57000, shifted up by 3000.
     */
    private int generateRandom(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Builds the tracker only when none is initialised. Any earlier instance is closed first, so
     * only one tracker stays registered.
     */
    private void initAndroidTracker() {
        if (!Tracker.isTrackerInit()) {
            Tracker.close();
            Log.d("hai", "firebaser tracker started");
            Emitter emitter = new Emitter.EmitterBuilder(getApplicationContext())
                    .callback(getCallback()).tick(1).build();
            Tracker tracker = new Tracker.TrackerBuilder(emitter, getApplicationContext())
                    .level(LogLevel.ERROR).flushInterval(5).applicationCrash(true).build();
            Tracker.init(tracker);
        }
    }

    /**
     * Both outcomes are ignored, so delivery results of tracker events have no effect here.
     */
    private RequestCallback getCallback() {
        return new RequestCallback() {
            @Override
            public void onSuccess(int successCount) {
            }
            @Override
            public void onFailure(int successCount, int failedCount) {
            }
        };
    }


    /**
     * The window applies only when both times are set and "push_notification_disabled_time" is
     * true. The message is then allowed only outside the window. In every other case it is always
     * allowed.
     */
    private boolean isTimeValid(String notification_time1, String notification_time2) throws ParseException {
        if ((!notification_time1.equals("notset") && !notification_time2.equals("notset")) && prefs.getBoolean("push_notification_disabled_time", false))
            return !(TimeAgo.isTimeBetweenTwoTime(notification_time1, notification_time2));
        else
            return true;
    }

    /**
     * Every message-handling preference comes from the "channel_settings" file in private mode.
     */
    private SharedPreferences getGCMPreferences(Context context) {
        return context.getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
    }

    /**
     * Defaults an empty or null title to "Congratulations". A null body posts nothing. The contest
     * ID arrives here as msgId.
     */
    private void sendGameNotification(String messageBody, String title, String msgId, boolean sounds, boolean vibrationStatus, String campaign) {
        if (title == null || title.isEmpty()) {
            title = "Congratulations";
        }

        if (messageBody != null) {
            try {
                // This compares against the hash left by the news paths; this method never records
                // its own body.
                if (previous_notification != 0) {
                    if (previous_notification == messageBody.trim().hashCode()) {
                        return;
                    }
                }

                Intent intent = new Intent(this, GameFromSettingsActivity.class);
                // A unique action makes each intent differ for PendingIntent matching. Request
                // code 0 with FLAG_CANCEL_CURRENT therefore does not cancel an earlier
                // notification's tap action.
                intent.setAction(Long.toString(System.currentTimeMillis()));

                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                // The uptime in milliseconds, truncated to int, serves as the ID. Messages at
                // different milliseconds get separate entries; after about 24.8 days of uptime the
                // cast yields negative IDs, which notify still accepts.
                int notificationId = (int) SystemClock.elapsedRealtime();

                NotificationManager notificationManager;
                // Both branches build the same notification; only API 26 and above also register
                // the channel, whose visible name becomes the current title.
                if (Build.VERSION.SDK_INT >= 26) {
                    String description = title;
                    int importance = NotificationManager.IMPORTANCE_HIGH;

                    NotificationChannel mChannel;

                    mChannel = new NotificationChannel(CHANNEL_ID, description, importance);


                    Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(getNotificationIcon()).setTicker(getResources().getString(R.string.app_name)).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentTitle(Utils.setTextWithoutHtml(title)).setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody)).setContentIntent(pendingIntent).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                            .setContentText(Utils.setTextWithoutHtml(messageBody)).build();

                    notification.defaults |= Notification.DEFAULT_LIGHTS;
                    notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;

                    if (sounds)
                        notification.defaults |= Notification.DEFAULT_SOUND;
                    if (vibrationStatus)
                        notification.defaults |= Notification.DEFAULT_VIBRATE;

                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    assert notificationManager != null;
                    // On API 26 and above a notification posted to a channel that does not exist
                    // is not shown, so the channel is created before notify. Re-creating an
                    // existing channel does not change its importance.
                    notificationManager.createNotificationChannel(mChannel);

                    notificationManager.notify(notificationId, notification);
                } else {

                    Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(getNotificationIcon()).setTicker(getResources().getString(R.string.app_name)).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentTitle(Utils.setTextWithoutHtml(title)).setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody)).setContentIntent(pendingIntent).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                            .setContentText(Utils.setTextWithoutHtml(messageBody)).build();

                    notification.defaults |= Notification.DEFAULT_LIGHTS;
                    notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;

                    if (sounds)
                        notification.defaults |= Notification.DEFAULT_SOUND;
                    if (vibrationStatus)
                        notification.defaults |= Notification.DEFAULT_VIBRATE;

                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    assert notificationManager != null;
                    notificationManager.notify(notificationId, notification);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * notiTitle falls back to "News Alert" for display, but the tap intent still receives the raw
     * title, which may be null or empty.
     */
    private void sendNotification(String messageBody, final String mId, final String lang, final String pId, String title, boolean sounds, boolean vibrationStatus, final String campaign, String type, String pos) {
        String notiTitle = "News Alert";
        if (title != null && !title.isEmpty()) {
            notiTitle = title;
        }
        if (messageBody != null) {
            try {
                if (previous_notification != 0) {
                    if (previous_notification == messageBody.trim().hashCode()) {
                        return;
                    }
                }

                Intent intent = new Intent(this, SplashNotificationActivity.class);
                // These extras are what SplashNotificationActivity receives when the notification
                // is tapped.
                intent.putExtra("fromnotification", messageBody);
                intent.putExtra("mId", mId);
                intent.putExtra("lang", lang);
                intent.putExtra("pid", pId);
                intent.putExtra("typ", type);
                intent.putExtra("pos", pos);
                intent.putExtra("notificationtitle", title);
                intent.putExtra("campaign", campaign);
                intent.setAction(Long.toString(System.currentTimeMillis()));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                // Below API 21 the custom RemoteViews layout is used instead of the builder's
                // standard text style.
                if (Build.VERSION.SDK_INT < 21) {
                    showCustomTextNotification(pendingIntent, mId, pId, messageBody, title, sounds, vibrationStatus, type, pos);
                } else {

                    // The same ID is the notification ID, the share request code and a string
                    // extra for the share screen.
                    int notificationId = (int) SystemClock.elapsedRealtime();
                    Intent shareIntent = new Intent(this, ShareNotificationActivity.class);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra("notificationId", "" + notificationId);
                    shareIntent.putExtra("newsid", pId);
                    shareIntent.putExtra("message", messageBody);
                    shareIntent.putExtra("fromshare", "notification_share");

                    // Using the notification ID as request code keeps each notification's share
                    // intent separate, so FLAG_UPDATE_CURRENT only updates one with the same ID.
                    PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationManager notificationManager;
                    if (Build.VERSION.SDK_INT >= 26) {
                        String description = notiTitle;
                        int importance = NotificationManager.IMPORTANCE_HIGH;

                        NotificationChannel mChannel;

                        mChannel = new NotificationChannel(CHANNEL_ID, description, importance);
                        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(getNotificationIcon()).setTicker(getResources().getString(R.string.app_name)).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX)
                                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentTitle(notiTitle).setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody)).setContentIntent(pendingIntent).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                                .addAction(R.drawable.ic_action_social_share, "Share", contentIntent).setContentText(messageBody).build();


                        notification.defaults |= Notification.DEFAULT_LIGHTS;
                        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;

                        if (sounds)
                            notification.defaults |= Notification.DEFAULT_SOUND;
                        if (vibrationStatus)
                            notification.defaults |= Notification.DEFAULT_VIBRATE;

                        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        assert notificationManager != null;
                        notificationManager.createNotificationChannel(mChannel);

                        notificationManager.notify(notificationId, notification);
                    } else {
                        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(getNotificationIcon()).setTicker(getResources().getString(R.string.app_name)).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX)
                                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setContentTitle(notiTitle).setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody)).setContentIntent(pendingIntent).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                                .addAction(R.drawable.ic_action_social_share, "Share", contentIntent).setContentText(messageBody).build();


                        notification.defaults |= Notification.DEFAULT_LIGHTS;
                        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;

                        if (sounds)
                            notification.defaults |= Notification.DEFAULT_SOUND;
                        if (vibrationStatus)
                            notification.defaults |= Notification.DEFAULT_VIBRATE;

                        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        assert notificationManager != null;
                        notificationManager.notify(notificationId, notification);
                    }


                }
                // The hash is recorded only after posting succeeds; an early return or an
                // exception leaves the previous hash in place.
                previous_notification = messageBody.trim().hashCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Posts asynchronously: the tap intent is built now, and the picture download decides later
     * which layout is shown.
     */
    private void sendImageNotification(final String messageBody, final String mId, final String lang, final String pId, String imageUrl, final String title, final boolean sounds, final boolean vibrationStatus, final String campaign, final String type, final String pos) {
        try {
            if (messageBody != null) {
                if (previous_notification != 0) {
                    if (previous_notification == messageBody.trim().hashCode()) {
                        return;
                    }
                }

                Intent intent = new Intent(this, SplashNotificationActivity.class);
                intent.putExtra("fromnotification", messageBody);
                intent.putExtra("mId", mId);
                intent.putExtra("lang", lang);
                intent.putExtra("pid", pId);
                intent.putExtra("typ", type);
                intent.putExtra("pos", pos);
                intent.putExtra("img", imageUrl);
                intent.putExtra("campaign", campaign);
                intent.setAction(Long.toString(System.currentTimeMillis()));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                // Width and height 0 ask Volley for the bitmap at its decoded size; a null decode
                // config leaves the bitmap format to the library default.
                ImageRequest imageRequest = new ImageRequest(imageUrl, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // On API 16 and above the expanded picture layout is used; below that, the
                        // plain custom text layout.
                        if (Build.VERSION.SDK_INT >= 16)
                            showImageNotification(response, pendingIntent, mId, pId, messageBody, title, sounds, vibrationStatus, type, pos);
                        else
                            showCustomTextNotification(pendingIntent, mId, pId, messageBody, title, sounds, vibrationStatus, type, pos);
                    }
                }, 0, 0, null, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The message was already recorded as shown; clear it so the text fallback is not skipped
                        previous_notification = 0;
                        sendNotification(messageBody, mId, lang, pId, title, sounds, vibrationStatus, campaign, type, pos);
                    }
                });

                // The request runs on the shared queue; its callbacks run later, after this method
                // has returned.
                MySingleton.addToRequestQueue(imageRequest);

            }
            // Recorded as soon as the download is queued, so an identical body arriving during the
            // download is suppressed. For example, two deliveries of "Rain alert " share the hash
            // of "Rain alert".
            previous_notification = messageBody.trim().hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches and decodes the image at url on the calling thread and blocks until it finishes. Any
     * failure returns null, and the connection manager is shut down in every case.
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bm = null;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpGet httpRequest = new HttpGet(url);
            InputStream in = httpClient.execute(httpRequest).getEntity().getContent();
            try {
                bm = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return bm;
    }

    /**
     * Builds the notification from a custom RemoteViews layout filled with the title and text,
     * adds a Share action and posts it under a new uptime-based ID. The channel is created only on
     * API 26 and above.
     */
    @SuppressLint("NewApi")
    private void showCustomTextNotification(PendingIntent pendingIntent, String mId, String newsId, String description, String title, boolean sounds, boolean vibrationStatus, String type, String pos) {
        int notificationId = (int) SystemClock.elapsedRealtime();
        RemoteViews mContentView = new RemoteViews(getPackageName(), R.layout.noti_image_collided);
        mContentView.setTextViewText(R.id.textView, description);
        mContentView.setTextViewText(R.id.noti_title, title);

        Intent shareIntent = new Intent(this, ShareNotificationActivity.class);
        shareIntent.putExtra("notificationId", "" + notificationId);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra("newsid", newsId);
        shareIntent.putExtra("typ", type);
        shareIntent.putExtra("pos", pos);
        shareIntent.putExtra("message", description);
        shareIntent.putExtra("fromshare", "notification_share");
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, shareIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            String descriptions = title;
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel;

            mChannel = new NotificationChannel(CHANNEL_ID, descriptions, importance);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(mChannel);
        }
        // setContent replaces the standard layout, so the tap intent and the Share action are the
        // only actions shown with the custom view.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContent(mContentView)
                .addAction(R.drawable.ic_action_social_share, "Share", contentIntent)
                .setSmallIcon(getNotificationIcon()).
                        setContentIntent(pendingIntent).build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (sounds) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrationStatus) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        notificationManager.notify(notificationId, notification);

    }

    /**
     * Shows a collapsed text layout and an expanded layout with the picture, time and a share
     * button. If building or posting throws, it retries with the plain custom text layout.
     */
    @SuppressLint("NewApi")
    private void showImageNotification(Bitmap image, PendingIntent pendingIntent, String mId, String newsId, String description, String title, boolean sounds, boolean vibrationStatus, String type, String pos) {
        try {
            int notificationId = (int) SystemClock.elapsedRealtime();

            Calendar calendar = Calendar.getInstance();

            // The time is formatted in English 12-hour style, for example "09:05 PM", regardless
            // of the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            String time = simpleDateFormat.format(calendar.getTime());


            // The collapsed view shows only the title and the text; the bitmap goes only into the
            // expanded view below.
            RemoteViews mContentViewCollapsed = new RemoteViews(this.getPackageName(), R.layout.noti_image_collided_title);
            mContentViewCollapsed.setTextViewText(R.id.textView, description);
            mContentViewCollapsed.setTextViewText(R.id.noti_title, title);

            // The expanded view uses its own IDs for the body, picture and time, while noti_title
            // is shared with the collapsed layout.
            RemoteViews mContentView = new RemoteViews(this.getPackageName(), R.layout.notif_image_expanded_title);
            mContentView.setTextViewText(R.id.boarding, description);
            mContentView.setTextViewText(R.id.noti_title, title);
            mContentView.setImageViewBitmap(R.id.main_notif_image, image);
            mContentView.setTextViewText(R.id.time_noti, time);

            final NotificationManager mNotifyManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                String descriptions = title;
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel;
                mChannel = new NotificationChannel(CHANNEL_ID, descriptions, importance);
                mNotifyManager.createNotificationChannel(mChannel);
            }


            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContent(mContentViewCollapsed)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setSmallIcon(getNotificationIcon()).
                            setContentIntent(pendingIntent).build();


            //Setting intent
            Intent shareIntent = new Intent(this, ShareNotificationActivity.class);
            shareIntent.putExtra("notificationId", "" + notificationId);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra("newsid", newsId);
            shareIntent.putExtra("typ", type);
            shareIntent.putExtra("pos", pos);
            shareIntent.putExtra("message", description);
            shareIntent.putExtra("fromshare", "notification_share");

            //Setting click action on share icon to launch ShareNotificationActivity
            PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, shareIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // The share button lives inside the expanded view, so sharing is offered only when the
            // notification is expanded.
            mContentView.setOnClickPendingIntent(R.id.sharenoti, contentIntent);

            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            //setting content of expanded
            if (Build.VERSION.SDK_INT >= 16) {
                // Assigned after build(), so the expanded layout replaces whatever the builder
                // set.
                notification.bigContentView = mContentView;
            }

            if (sounds) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            if (vibrationStatus) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            notification.defaults |= Notification.DEFAULT_LIGHTS;

            // A failure while building or posting falls back to the text layout.
            if (mNotifyManager != null) {
                mNotifyManager.notify(notificationId, notification);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // If this fallback also fails, the recorded hash is cleared so a later delivery of the
            // same body is not suppressed.
            try {
                showCustomTextNotification(pendingIntent, mId, newsId, description, title, sounds, vibrationStatus, type, pos);
            } catch (Exception e2) {
                e2.printStackTrace();
                previous_notification = 0;
            }
        }

    }

    /**
     * Only calls the superclass; a tracker thread that is still sleeping keeps running after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * All notification kinds use this single small icon.
     */
    private int getNotificationIcon() {
        return R.drawable.ic_mm_notification;
    }
}
