/*
 * Turns a tapped push notification into the right screen. onCreate reads the notification's extras
 * (message id, language, title, type), saves the notification language as the app locale, logs the
 * tap and, after a short delay, either reuses a still-valid feed token or requests a new one over
 * the event bus. The bus handlers for the token reply and the special-page reply each set a
 * completion flag and call goToNotification. goToNotification moves on only once the needed flags
 * are set: the token step always, and the special-page reply as well for type "3" notifications.
 * The last step opens one of two article detail screens, chosen by language, or the main screen.
 */
package com.online.AndroidJalratix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.renvofen.lens.Emitter;
import com.renvofen.lens.Tracker;
import com.renvofen.lens.emitter.RequestCallback;
import com.renvofen.lens.utils.LogLevel;
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.GCMDetailEnglishActivity;
import com.online.AndroidJalratix.Util.Urls;
import com.online.AndroidJalratix.messages.ReceiveAdvMessage;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.volleyextensions.FeedTokenRequest;
import com.online.AndroidJalratix.volleyextensions.FeedTokenRequestFailed;
import com.online.AndroidJalratix.volleyextensions.FeedTokenSuccess;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashNotificationActivity extends BaseActivity {
    String title, message, campaign, mid, typ, pid, img, pos;
    boolean isSpecialpage = false;
    /**
     * True for type "3" notifications; it makes goToNotification also wait for getAdvList.
     */
    boolean isChannelNotification = false;
    private SharedPreferences settings;
    /**
     * Set by getAdvList whatever the reply holds; it is only checked for channel notifications.
     */
    boolean isSpecialpageReqCompleted = false;
    /**
     * Set when the token step ends by success, failure or a still-valid token; moveToActitvity
     * does nothing until it is true.
     */
    boolean isTokenReqCompleted = false;
    private SharedPreferences appSettings;
    boolean isNightModeEnabled, isNightModeAuto;
    /**
     * appLang is the stored locale from before this notification overwrites it;
     * langFromNotification stays null when the intent has neither "lng" nor "lang".
     */
    String langFromNotification, appLang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode is applied before super.onCreate so the activity is created with it.
        appSettings = getSharedPreferences("channel_settings",
                Context.MODE_PRIVATE);
        isNightModeEnabled = appSettings.getBoolean("nightmode_enable", false);
        isNightModeAuto = appSettings.getBoolean("nightmode_auto", false);
        if(isNightModeEnabled){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // Both preferences are checked in turn, so when both are true the later call wins and the
        // mode ends up MODE_NIGHT_AUTO_TIME.
        if(isNightModeAuto){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME);
        }
        super.onCreate(savedInstanceState);
        // A push tap may start the process here: the older app object (the application it was) starts
        // the request queues that refreshApplication below and the token request use.
        MMApp.get();
        // Registered here and unregistered only in onDestroy, so the token and special-page
        // replies reach this activity even while it is paused.
        MMApp.getBus().register(this);
        setContentView(R.layout.splashscreen_notification);
        Intent i = getIntent();
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Read before the language extras below overwrite "pref_locale", so the delayed check
        // compares the old locale with the notification's one.
        appLang = settings.getString("pref_locale", "us");
        if (i.hasExtra("mid")) {
            mid = i.getStringExtra("mid");
        }

        // "mId" is read after "mid", so it wins when both extras are present.
        if (i.hasExtra("mId")) {
            mid = i.getStringExtra("mId");
        }

        // Only "mal" maps to "cy"; any other value maps to "us". The "lang" block below runs after
        // this one and wins when both extras are present.
        if (i.hasExtra("lng")){
            if (i.getStringExtra("lng").equals("mal")) {
                refreshApplication("cy");
                langFromNotification = "cy";
                settings.edit().putString("pref_locale", langFromNotification).apply();
            } else {
                refreshApplication("us");
                langFromNotification = "us";
                settings.edit().putString("pref_locale", langFromNotification).apply();
            }
        }

        if (i.hasExtra("lang")){
            if (i.getStringExtra("lang").equals("mal")) {
                refreshApplication("cy");
                langFromNotification = "cy";
                settings.edit().putString("pref_locale", langFromNotification).apply();
            } else {
                refreshApplication("us");
                langFromNotification = "us";
                settings.edit().putString("pref_locale", langFromNotification).apply();
            }
        }

        if (i.hasExtra("pid")) {
            pid = i.getStringExtra("pid");
        }
        i.hasExtra("img");
        if (i.hasExtra("title")) {
            title = i.getStringExtra("title");
        }
        if (i.hasExtra("message")) {
            message = i.getStringExtra("message");

        }
        if (i.hasExtra("campaign")) {
            campaign = i.getStringExtra("campaign");
        }

        // "notificationtitle" replaces any "title" extra.
        if (i.hasExtra("notificationtitle")) {
            title = i.getStringExtra("notificationtitle");
        }
        // Keyed on "notificationtitle" as well: the message then comes from "fromnotification",
        // replacing any "message" value, and is null if that extra is missing.
        if (i.hasExtra("notificationtitle")) {
            message = i.getStringExtra("fromnotification");
            MMApp.get().setNewsAlertShown(false);
        }
        if (i.hasExtra("typ")) {
            typ = i.getStringExtra("typ");
        }
        if (i.hasExtra("pos")) {
            pos = i.getStringExtra("pos");
        }
        // Type "3" marks a channel notification, which later goes to the main screen and first
        // waits for the special-page reply.
        if (typ != null) {
            if (typ.equals("3")) {
                isChannelNotification = true;
            }

        }
        // Started before the token check; for channel notifications navigation waits until
        // getAdvList has run.
        MMApp.get().callSpecialAdFromApi(101, "fromSplash");
        // The tracker is rebuilt before the tap is logged. A campaign, when present, is logged
        // with flag true; otherwise the title is logged with flag false. Any exception here is
        // printed and the flow continues.
        try {
            initAndroidTracker();
            if (campaign != null)
                TrackerEvents.trackPushNotificationTap(Tracker.instance(), SplashNotificationActivity.this, campaign, true);
            else
                TrackerEvents.trackPushNotificationTap(Tracker.instance(), SplashNotificationActivity.this, title, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Handler handler = new Handler();
        // Runs once on the main thread, 800 ms after onCreate.
        handler.postDelayed(() -> {
            long expirationTime = settings.getLong(
                    "feed_token_expiry", 0);
            // Milliseconds left on the stored token; with no stored expiry this is 0 minus now, a
            // large negative number.
            long aboutToExpire = expirationTime
                    - System.currentTimeMillis();
            // Less than 40 s left, or already expired, means a new token is requested. Example: an
            // expiry of now + 30000 gives 30000 < 40000, so getTokenFeeds runs; an expiry of now +
            // 600000 goes on to the language check.
            if (aboutToExpire < 40000) {
                getTokenFeeds();
            } else {
                // A valid token is reused only when the notification's language matches the old
                // locale; a null langFromNotification never matches, so a token is requested.
                if (appLang.equals(langFromNotification)){
                    isTokenReqCompleted = true;
                    goToNotification();
                } else {
                    getTokenFeeds();
                }
            }
        }, 800);

    }

    /**
     * Handles the special-page reply. It marks the reply done before anything else, so even a null
     * message or a failed parse lets a waiting channel notification go on.
     */
    @Subscribe
    public void getAdvList(ReceiveAdvMessage message) {

        isSpecialpageReqCompleted = true;


        if (message != null) {

            // Position -10 means no special page. Any other reply is stored in MMApp and later
            // forwarded as the "specialpage" extra.
            if (message.position == -10) {
                isSpecialpage = false;
            } else {
                JSONObject jObject = message.jsonObject;
                isSpecialpage = true;

                MMApp.get().setMspecialPagejson(jObject);
                try {

                    // getString throws JSONException when the key is missing; the catch keeps the
                    // JSON already stored and still navigates.
                    String imageUrl = jObject
                            .getString("chuttuvattom");

                    if (imageUrl != null) {

                        MMApp.get().setChuttuvattomImageUrl(imageUrl);
                    }

                } catch (Exception exc) {
                    exc.printStackTrace();

                }

            }


        }

        // For non-channel notifications this call can also move on, provided the token step has
        // finished.
        goToNotification();

    }

    /**
     * Replaces the tracker singleton: Tracker.close first, then Tracker.init with a new emitter,
     * so Tracker.instance() in onCreate uses this one.
     */
    private void initAndroidTracker() {

        Tracker.close();
        Emitter e = new Emitter.EmitterBuilder(getApplicationContext())
                .callback(getCallback())
                .tick(1)
                .build();

        Tracker.init(
                new Tracker.TrackerBuilder(e, getApplicationContext())
                        .level(LogLevel.ERROR)
                        .flushInterval(5)
                        .applicationCrash(true)
                        .build());
    }

    /**
     * Only failures are logged, with their success and failure counts.
     */
    private RequestCallback getCallback() {
        return new RequestCallback() {
            @Override
            public void onSuccess(int successCount) {

            }

            @Override
            public void onFailure(int successCount, int failedCount) {
                Log.e("Lens Failure Event", "succ count,failed count" + successCount + "," + failedCount);
            }
        };
    }

    // Requests a new feed token for the notification's language
    public void getTokenFeeds() {
        // The Authorization value is built for the notification language, not the stored locale;
        // with neither language extra it is built for null.
        HashMap<String, String> payLoadHashMapOuter = new HashMap<String, String>();
        payLoadHashMapOuter.put("Authorization", MMApp.get()
                .getEncryptedFeedTokenLang(this, langFromNotification));

        HashMap<String, String> payLoadHashMapInner = new HashMap<String, String>();
        payLoadHashMapInner.put("device", "android");
        payLoadHashMapInner.put("app", "online");

        // The reply comes back on MMApp's bus and is handled by the FeedTokenSuccess and
        // FeedTokenRequestFailed subscribers below.
        FeedTokenRequest feedTokenRequest = new FeedTokenRequest(
                Request.Method.POST, MMApp.getBus(), Urls.feedTokenUrl,
                "feedTokenRequest", payLoadHashMapOuter,
                payLoadHashMapInner);
        // 5000 ms first timeout, one retry, backoff 1.0: Volley adds timeout × multiplier before
        // the retry, so the retry waits 10000 ms.
        feedTokenRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        MySingleton.addToRequestQueue(feedTokenRequest);
    }

    @Subscribe
    public void onFeedRequestSuccess(FeedTokenSuccess feedTokenSuccess) {
        try {
            JSONObject response = (JSONObject) feedTokenSuccess.response;
            String tokenRecieved = (response).getString("token");
            String vendorRecieved = (response).getString("vendor");
            // "exp" is a lifetime in seconds. Example: exp 3600 gives an expiry of now + 3600000
            // ms, which the delayed check in onCreate later tests against its 40 s margin.
            int exp = response.getInt("exp");
            long accessExpirationTimeFeeds = System.currentTimeMillis()
                    + exp * 1000;
            MMApp.get().setAccesstokenFeeds(tokenRecieved);
            MMApp.get().setVendorName(vendorRecieved);
            MMApp.get().setExpiryFeedsTime(accessExpirationTimeFeeds);
            // Stored in the default preferences so a later notification tap can reuse the token
            // without a request.
            settings.edit().putLong("feed_token_expiry", accessExpirationTimeFeeds).apply();
            settings.edit().putString("feed_token_vendor", vendorRecieved).apply();
            settings.edit().putString("feed_token",tokenRecieved).apply();
            // A missing field jumps to the catch, which leaves this flag false and skips
            // navigation from this reply.
            isTokenReqCompleted = true;
            goToNotification();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onFeedRequestFailed(FeedTokenRequestFailed feedTokenFailed) {
        // A failed request still counts as done, so the flow moves on without a new token.
        isTokenReqCompleted = true;
        goToNotification();

    }

    /**
     * Called from every completion path. Channel notifications need the special-page reply as
     * well; other notifications need only the token step, which moveToActitvity checks.
     */
    public void goToNotification() {
        if (isChannelNotification) {
            if (isSpecialpageReqCompleted) {
                moveToActitvity();
            }

        } else {
            moveToActitvity();
        }
    }

    // Go to activity based on language
    private void moveToActitvity(){
        if (isTokenReqCompleted){
            // Without a message id there is no article to open, so the main screen is shown. Type
            // "3" also goes there even when it has an id.
            if (mid != null) {
                if (typ != null && typ.equals("3")) {
                    gotoMainActivity();
                } else if ("cy".equalsIgnoreCase(langFromNotification)) {
                    Intent notificationDetail = new Intent(
                            SplashNotificationActivity.this,
                            GcmNewsDetailActivity.class);

                    notificationDetail
                            .putExtra(
                                    "articleUrl",
                                    "https://apn.newsportal.example/v2/notifications/detail?new=1&msgId=" + mid);
                    startActivity(notificationDetail);
                    finish();
                } else {
                    Intent notificationDetail = new Intent(
                            SplashNotificationActivity.this,
                            GCMDetailEnglishActivity.class);

                    notificationDetail
                            .putExtra(
                                    "articleUrl",
                                    "https://apn.newsportal.example/v2/notifications/detail?new=1&msgId=" + mid);
                    startActivity(notificationDetail);
                    finish();


                }

            } else {
                gotoMainActivity();

            }

        }
    }

    /**
     * Passes the notification fields on as extras; the message goes under the "noificationMsg"
     * key.
     */
    private void gotoMainActivity() {

        Intent nIntent = new Intent(SplashNotificationActivity.this,
                MainActivity.class);
        nIntent.putExtra("noificationMsg", message);
        nIntent.putExtra("pid", pid);
        nIntent.putExtra("typ", typ);
        nIntent.putExtra("pos", pos);
        nIntent.putExtra("notificationtitle", title);
        if (isSpecialpage) {
            nIntent.putExtra("specialpage", true);
        }
        // CLEAR_TOP with NEW_TASK brings up MainActivity and removes any activities above an
        // existing instance of it.
        nIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(nIntent);
        finish();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        MMApp.getBus().unregister(this);

    }





}
