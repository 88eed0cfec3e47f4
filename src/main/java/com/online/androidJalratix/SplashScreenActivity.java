/*
 * Launch screen that gathers what the home screen needs before sending the user on. onCreate reads
 * widget or notification extras, starts an interstitial ad load and a special-ad request, and
 * after a 2.5 s delay either refreshes the feed access token or goes straight to loading the
 * channel feed. Results arrive as Otto bus events, which are delivered only between onStart and
 * onStop. The handlers set the shared flags isAvailableCachedContent, isChannelReqCompleted and
 * isSpecialAdReqCompleted, and the channel and ad handlers then call callMainActivity. That method
 * proceeds only when all three flags are true, and then shows the launch interstitial or opens the
 * intro, offline, election or main screen.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.comscore.Analytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvofen.election.activity.ElectionActivity;
import com.renvofen.election.model.ElectionCustomFields;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Offline.OfflineActivity;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.AndroidJalratix.Util.Urls;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.messages.CachedContentAvailableEvent;
import com.online.AndroidJalratix.messages.ReceiveAdvMessage;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailedChannel;
import com.online.AndroidJalratix.messages.VolleyRequestSuccess;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.volleyextensions.FeedTokenRequest;
import com.online.AndroidJalratix.volleyextensions.FeedTokenRequestFailed;
import com.online.AndroidJalratix.volleyextensions.FeedTokenSuccess;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends BaseActivity implements DownloadResultReceiver.Receiver {

    /**
     * Request code passed with the Play services error dialog in checkGooglePlayServicesAvailable.
     */
    private static final int PLAY_SERVICES_ERROR_DIALOG = 1;
    String shareTitle;
    private Handler handler;
    private Locale myLocale;
    View outerLayout;
    private Typeface typeface;
    ProgressBar progressBar;
    /**
     * start is taken in onCreate and end when the routing gate in callMainActivity opens;
     * mainActivtyLaunchTime is measured from tokentime1, not from start.
     */
    private long start, end, mainActivtyLaunchTime;
    /**
     * Milliseconds that loadPage(int) waits before the token check; it is set to 2500 on every API
     * level.
     */
    int delay;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String malayalamDefault, englishDefaultNewsAlert;
    private SharedPreferences settings;
    private String lang;
    private boolean isPurge;
    private String purgeTimestamp;
    int currentVersion;
    private boolean isWidgetTracked;
    private float mRatio;
    PublisherInterstitialAd mInterstitialAd;
    boolean isFromNotificationshare;
    private HashMap<String, Object> mHashMap;
    private SharedPreferences appSettings;
    String noificationMsg, noificationUrl, noificationtitle;
    boolean showpolls = false;
    boolean isSpecialpage = false;
    ElectionCustomFields poll_fields;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    /**
     * Delay for the post in callMainActivity; it is 0 in onCreate and set back to 0 whenever the
     * interstitial is shown, so routing runs on the next main-loop turn.
     */
    int activityLoadDelay;
    String pid;
    String campaign;
    /**
     * isActivityPaused is set in onPause and never cleared in this class, so the channel and ad
     * timings below stop being recorded after the first pause.
     */
    boolean fromWidget, isActivityPaused;
    /**
     * Holds the widget's language, or the notification's language after mapping in onCreate; it
     * picks the token header in getTokenFeeds and becomes the stored locale during routing.
     */
    String langFromWidget;
    boolean isNightModeAuto, isNightModeEnabled;
    String channelCodeFromWidget;
    int positionFromWidget;
    /**
     * isAvailableCachedContent, isChannelReqCompleted and isSpecialAdReqCompleted together gate
     * callMainActivity; isAdLoaded stops routing while the interstitial is open.
     */
    boolean ischannelToastShowed, isAvailableCachedContent, isChannelReqCompleted, isSpecialAdReqCompleted, isAdLoaded;
    ArrayList<HashMap<String, String>> arraylist;

    String shareMid,shareNotificationId;
    boolean fromNotification;
    boolean isFirstLaunch;
    boolean isOfflineEnabled;
    boolean isOfflineConfigured;
    /**
     * Baseline set when the delayed token check runs; TokenTime, adVtTime, channelTime and
     * mainActivtyLaunchTime are all differences from it.
     */
    Long tokentime1 = 0l;
    Trace myTrace ;
    Trace myTraceChannel;
    Long TokenTime = 0l;
    Long adVtTime = 0l;
    Long channelTime;
    String channelName;
    /**
     * Start of the current token request, used only to report responses slower than 5 s.
     */
    private long tokenStart = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are read through the application context, while the activity reference is
        // used to finish this screen and to build intents during routing.
        contextWeakReference = new WeakReference<>(getApplicationContext());
        activityWeakReference = new WeakReference<>(this);
        // "channel_settings" holds the per-language offline flags and purge timestamps that
        // loadPage(boolean), getAdvList and onHttpResponseReceived read and write.
        appSettings = contextWeakReference.get().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        isWidgetTracked = false;
        isAdLoaded = false;
        mInterstitialAd = null;

        MMApp.get().setSplashtoTopnews();
        activityLoadDelay = 0;
        super.onCreate(savedInstanceState);
        // The ad object is created in a zero-delay post to the main looper, so it is built after
        // onCreate returns; callMainActivity shows it only if it has loaded by the time the gate
        // opens.
        loadInterstialAd();
        fromWidget = false;
        Intent intent = getIntent();




        // A widget tap supplies the language, channel, item position and item list that
        // callMainActivity forwards to MainActivity.
        if (intent.hasExtra("fromwidget")) {
            fromWidget = true;
            if (intent.hasExtra("lang"))
                langFromWidget = intent.getStringExtra("lang");
            if (intent.hasExtra("channelCode"))
                channelCodeFromWidget = intent.getStringExtra("channelCode");
            if (intent.hasExtra("position"))
                positionFromWidget = intent.getIntExtra("position", 0);
            if (intent.hasExtra("arraylist"))
                arraylist = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("arraylist");
            if (intent.hasExtra("setChannelName"))
                channelName = intent.getStringExtra("setChannelName");
        }


        // A notification tap is logged to Firebase, and its extras decide the language, target URL
        // and message passed on during routing.
        if (intent.hasExtra("fromnotification")) {

            (MMApp.getFirebaseAnalytics()).setCurrentScreen(this, "notificationClick", null);
            fromNotification = true;
            // The notification's "eng" and "mal" become "us" and "cy", the same values the stored
            // locale uses; any other value leaves langFromWidget null.
            if (intent.hasExtra("lang")) {
                String lang = intent.getStringExtra("lang");
                if (lang != null)
                    if (lang.equals("eng")) {
                        langFromWidget = "us";
                    } else if (lang.equals("mal")) {
                        langFromWidget = "cy";
                    }
            }
            // An empty mId is turned into null so it counts as absent; a non-null noificationUrl
            // later forces MainActivity and the URL extra.
            if (intent.hasExtra("mId")) {
                noificationUrl = intent.getStringExtra("mId");
                if (noificationUrl != null)
                    if (noificationUrl.equals(""))
                        noificationUrl = null;
            }
            if (intent.hasExtra("pid"))
                pid = intent.getStringExtra("pid");
            if (intent.hasExtra("campaign"))
                campaign = intent.getStringExtra("campaign");
            // The notification title is logged as a "notificationClick" event and is also used for
            // the tap tracking in onDestroy.
            if (intent.hasExtra("notificationtitle")) {
                noificationtitle = intent.getStringExtra("notificationtitle");

                Bundle bundle = new Bundle();

                bundle.putString("notificationclicktitle", noificationtitle);
                (MMApp.getFirebaseAnalytics()).logEvent("notificationClick", bundle);
            }
            // The value of the "fromnotification" extra itself is the message forwarded to
            // MainActivity when there is no URL.
            noificationMsg = intent.getStringExtra("fromnotification");
            MMApp.get().setNewsAlertShown(false);
        } else {
            // Without the notification extra the message is null, so routing adds no notification
            // extras.
            noificationMsg = null;
        }

        // Record begin time
        start = new Date().getTime();
        // The stored locale defaults to "cy" and is written back at once, so the key exists on
        // every later launch.
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        malayalamDefault = settings.getString("pref_locale", "cy");
        MMApp.get().lang = malayalamDefault;
        settings.edit().putString("pref_locale", malayalamDefault).apply();
        // ISUPDATESHOW is reset to false on each launch.
        settings.edit().putBoolean("ISUPDATESHOW", false).apply();
        isAvailableCachedContent = false;

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.splashscreen_activity);

        // The stored locale is passed to refreshApplication here; routing calls it again when a
        // widget or notification language wins.
        refreshApplication(malayalamDefault);

        currentVersion = getAppVersion(contextWeakReference.get());
        progressBar = (ProgressBar) findViewById(R.id.progress);
        outerLayout = findViewById(R.id.outer);

        // Loading background after splash
        outerLayout.setVisibility(View.VISIBLE);



        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.loader_drawable);
        // On Android M and later the splash background is started as an AnimationDrawable; the
        // post waits until the view is attached, and a background of any other type would throw
        // ClassCastException.
        if (android .os.Build .VERSION .SDK_INT >= Build.VERSION_CODES.M) {
            final ImageView splash = findViewById(R.id.splash);

            splash.post(() -> ((AnimationDrawable) splash.getBackground()).start());
            delay = 2500;
        }else{

            delay = 2500;
        }
        progressBar.setIndeterminateDrawable(drawable);
        boolean settings_enabled = appSettings.getBoolean("settings_enabled" + currentVersion, false);

        lang = MMApp.get().lang;

        if (!fromWidget && !intent.hasExtra("fromnotification"))
            isFirstLaunch =  settings.getBoolean("firstLaunchIntrover4", true);

        // firstLaunch is cleared after the first run, while firstLaunchIntrover4, which decides
        // the intro page, is only read in this class.
        if (settings.getBoolean("firstLaunch", true)) {
            settings.edit().putBoolean("firstLaunch", false).apply();

        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The delayed channel load, the special-ad request and tracking start in this order; their
        // results can arrive in any order, which is why callMainActivity checks all three flags.
        loadPage(delay);
        loadAdPage();
        trackAdobe();

        Analytics.start(getApplicationContext());

        Log.e("comscore", "starting");

    }

    /**
     * Waits delay ms, then compares the stored token expiry with now: an expiry 60 s ahead gives
     * 60000, which is at least 40000, so the channel loads at once; an expiry 30 s ahead gives
     * 30000 and a missing expiry of 0 gives a negative value, and both fetch a new token first.
     */
    private void loadPage(int delay) {
        new Handler().postDelayed(() -> {

            // The "splash_token" trace is stopped in onFeedRequestSuccess; a failed token request
            // leaves it running.
            myTrace = FirebasePerformance.getInstance().newTrace("splash_token");
            myTrace.start();
            long tokenTime = (settings != null) ? settings.getLong("feed_token_expiry", 0) : 0;
            long timeInMillis = tokenTime - System.currentTimeMillis();
            long temp = TimeUnit.MILLISECONDS.toSeconds(timeInMillis);

            tokentime1 = System.currentTimeMillis();

            if (timeInMillis < 40000) {

                getTokenFeeds();
            } else {
                sendBulkRequest();
            }

        }, delay);


    }


    /**
     * Composes the launch page name from the page suffix and the launch string and stores it under
     * the page-name key.
     */
    private void trackAdobe() {
        HashMap<String, Object> states = new HashMap<>();

        String pageName = AdobeAnalyticsUtil.getPageSuffix(this) + getString(R.string.launch);

        states.put(getString(R.string.page_name), pageName);
    }


    /**
     * Returns true only for ConnectionResult.SUCCESS; any other status returns false, after
     * showing Google's error dialog when the problem is user-recoverable.
     */
    private boolean checkGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (status == ConnectionResult.SUCCESS) {
            return true;
        }

        if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, PLAY_SERVICES_ERROR_DIALOG);
            if (dialog != null) {
                dialog.show();
            }
        }

        return false;
    }


    /**
     * Hashes the device's Android ID with SHA-1 and returns 40 lowercase hex characters; any
     * exception, such as a null ID, returns null.
     */
    public String getODIN1() {
        try {
            String id = getAndroidId(this);

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(id.getBytes());
            byte[] hash = md.digest();

            StringBuffer hex = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, which
                // keeps leading zeros: byte 0x0A gives 266, "10a", "0a", and byte -1 gives 511,
                // "1ff", "ff".
                hex.append(Integer.toString((hash[i] & 0xFF) + 0x100, 16).substring(1));
            }

            return hex.toString();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads ANDROID_ID from Settings.Secure and falls back to Settings.System only when the secure
     * value is null.
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return (id != null) ? id : Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
    }

    /**
     * Returns this app's own versionCode, which keys the "settings_enabled" flag; a missing
     * package becomes a RuntimeException.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Clears pending callbacks on handler when one is set, then lets the platform close the
     * screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (handler != null)
                handler.removeCallbacksAndMessages(null);


        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }


    /**
     * Push taps are tracked with the campaign when one was sent, otherwise with the notification
     * title; the app-open event is tracked on every destroy, and tracking errors are logged
     * without stopping teardown.
     */
    @Override
    protected void onDestroy() {
        try {

            if (fromNotification) {
                if (campaign != null) {
                    TrackerEvents.trackPushNotificationTap(Tracker.instance(), this, campaign, true);
                } else {
                    TrackerEvents.trackPushNotificationTap(Tracker.instance(), this, noificationtitle, false);
                }
            }
            TrackerEvents.trackAppOpen(Tracker.instance(), this);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the references this screen holds so they do not outlive the activity; the weak
        // references are cleared last before super.onDestroy.
        handler = null;
        mHashMap = null;
        typeface = null;
        myLocale = null;
        malayalamDefault = null;
        englishDefaultNewsAlert = null;
        settings = null;
        lang = null;
        mHashMap = null;
        appSettings = null;
        langFromWidget = null;
        channelCodeFromWidget = null;
        arraylist = null;
        noificationMsg = null;
        contextWeakReference = null;
        activityWeakReference = null;

        super.onDestroy();
    }

    /**
     * Loads the channel list for the current language: isPurged false is the normal load, true is
     * the reload started by a changed purge timestamp in getAdvList.
     */
    private void loadPage(boolean isPurged) {
        String channelUrl = "";
        lang = MMApp.get().lang;

        // "cy" selects the first feed URL and any other language the second; the same test picks
        // the _mal or _eng preference keys below.
        if (lang.equals("cy")){
            channelUrl = "https://feeds-ml.news.example/content/site/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing.feed.json";

        } else {
            channelUrl = "https://feeds.news.example/content/site/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel.feed.json";

        }

        if (lang.equals("cy")) {
            // appSettings may have been cleared in onStop, for example when the retry button runs
            // this after the screen was stopped, so it is reopened here.
            if (appSettings == null)
                appSettings = getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
            isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
            isOfflineEnabled = appSettings.getBoolean("enable_offline_mal", false);
        } else {
            if (appSettings == null)
                appSettings = getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
            isOfflineConfigured = appSettings.getBoolean("is_configured_eng", false);
            isOfflineEnabled = appSettings.getBoolean("enable_offline_eng", false);
        }




        // The "splash_channel" trace is stopped by getChannelList or onHttpResponseReceived,
        // whichever reports the channel first.
        myTraceChannel = FirebasePerformance.getInstance().newTrace("splash_channel");
        myTraceChannel.start();

        // The tag tells the caller what kind of load this is; getChannelList goes on to routing
        // only for a message whose type is "splashActivity".
        if (!isPurged) {
            MMApp.get().callChannelFromDb(channelUrl, "splashActivity");
        } else {
            MMApp.get().callChannelFromDb(channelUrl, "splashActivityPurge");
        }

        // With offline reading configured and a connection present, an offline sync (requestId
        // 102, no notification) starts when getisLastUpdatedInTenMinutes returns true; any failure
        // here is ignored so routing is not blocked.
        if (isOfflineConfigured && MMApp.get().isInternetPresent()) {
                try {
                    if (MMApp.get().getisLastUpdatedInTenMinutes(lang)) {
                        Intent downloadIntent = new Intent(Intent.ACTION_SYNC, null, this, DownloadService.class);
                        downloadIntent.putExtra("requestId", 102);
                        downloadIntent.putExtra("isnotify", false);
                        startService(downloadIntent);
                    }
                } catch (Exception e) {

                }

        }
    }


    /**
     * Widget and notification launches skip the special-ad request and mark it done, so the
     * routing gate then waits only for the channel and cached content.
     */
    private void loadAdPage() {

        if (!fromWidget && !fromNotification) {
            MMApp.get().callSpecialAdFromApi(101, "fromSplash");
        } else {
            isSpecialAdReqCompleted = true;
        }
    }


    /**
     * Handles the special-ad reply: it marks the ad request done first, so even a null message
     * unblocks the gate, and a position of -10 means no special page.
     */
    @Subscribe
    public void getAdvList(ReceiveAdvMessage msg) {
        isSpecialpage = false;
        isSpecialAdReqCompleted = true;
        if (msg != null) {
            if (msg.position == -10) {
                isSpecialpage = false;
                this.callMainActivity();
            } else {
                // The reply's JSON is kept in MMApp as the special page before any key is parsed,
                // so it is stored even if parsing fails below.
                JSONObject jsonObject = msg.jsonObject;
                isSpecialpage = true;
                MMApp.get().setMspecialPagejson(jsonObject);

                // adVtTime is the time from tokentime1 to this reply, recorded only if the screen
                // has not been paused.
                if (!isActivityPaused) {
                    adVtTime = System.currentTimeMillis() - tokentime1;

                }

                // Each optional key is read in turn; the first bad value, such as a non-numeric
                // interstitial flag, skips the rest of the keys, but callMainActivity below still
                // runs.
                try {


                    String chuttuvattomImageUrl = jsonObject.optString("chuttuvattom", null);
                    if (chuttuvattomImageUrl != null)
                        MMApp.get().setChuttuvattomImageUrl(chuttuvattomImageUrl);

                    // The home, details, sections and subsections interstitial flags are stored as
                    // ints; home equal to 1 is what lets callMainActivity show the launch ad.
                    if (jsonObject.has("interstitial")) {
                        JSONObject interstitialObj = jsonObject.getJSONObject("interstitial");

                        if (interstitialObj.has("home")) {
                            int status = interstitialObj.getInt("home");
                            MMApp.get().setShowHomeInterstitial(status);
                        }
                        if (interstitialObj.has("details")) {
                            int status = interstitialObj.getInt("details");
                            MMApp.get().setShowDetailsInterstitial(status);
                        }
                        if (interstitialObj.has("sections")) {
                            int status = interstitialObj.getInt("sections");
                            MMApp.get().setShowSectionsInterstitial(status);
                        }
                        if (interstitialObj.has("subsections")) {
                            int status = interstitialObj.getInt("subsections");
                            MMApp.get().setShowSubSectionsInterstitial(status);
                        }
                    }


                    // Election polls
                    if (jsonObject.has("showpolls")) {
                        // showpolls set to true routes an ordinary launch to ElectionActivity, and
                        // poll_fields carries the poll title, menu names, URLs and events there.
                        showpolls = jsonObject.getBoolean("showpolls");

                        poll_fields = new ElectionCustomFields();


                        if (jsonObject.has("polls")) {
                            JSONObject pollObject = jsonObject.getJSONObject("polls");
                            poll_fields.setTitle(pollObject.optString("title"));
                            poll_fields.setMenuNameEng(pollObject.optString("menuNameEng"));
                            poll_fields.setMenuNameMal(pollObject.optString("menuNameMal"));
                            Log.d("malurl", pollObject.optString("pollMalUrl"));
                            poll_fields.setPollMalUrl(pollObject.optString("pollMalUrl"));
                            poll_fields.setPollEngUrl(pollObject.optString("pollEngUrl"));
                        }


                        if (jsonObject.has("pollEvents")) {

                            JSONArray pollEvent = jsonObject.getJSONArray("pollEvents");

                            if (pollEvent.length() > 0) {
                                GsonBuilder gsonBuilder = new GsonBuilder();

                                // Gson maps the pollEvents array to PollEvent objects; an empty
                                // array leaves the events unset.
                                final List<ElectionCustomFields.PollEvent> pollEventList = Arrays.asList(gsonBuilder.create().fromJson(pollEvent.toString(), ElectionCustomFields.PollEvent[].class));
                                poll_fields.setPollevent(pollEventList);
                            }
                        }

                    }

                    if (jsonObject.has("dashboard")) {
                        JSONObject dashboardObj = jsonObject.getJSONObject("dashboard");

                        if (dashboardObj.has("lucky")) {
                            boolean status = dashboardObj.getBoolean("lucky");
                            MMApp.get().setShowLuckyWinners(status);
                        }
                        if (dashboardObj.has("district")) {
                            boolean status = dashboardObj.getBoolean("district");
                            MMApp.get().setShowDistrictwinners(status);
                        }
                        if (dashboardObj.has("monthly")) {
                            boolean status = dashboardObj.getBoolean("monthly");
                            MMApp.get().setShowMonthlyWinners(status);
                        }
                    }

                    // purgeCache is compared with the timestamp stored for the current language:
                    // stored "v1" and incoming "v2" start a purge reload, while the default
                    // "purge" means none was stored and no purge runs.
                    if (jsonObject.has("purgeCache")) {
                        purgeTimestamp = jsonObject.getString("purgeCache");
                        String oldTimestamp = "";
                        if (lang.equals("cy")) {
                            oldTimestamp = appSettings.getString("purgecache_mal", "purge");
                        } else {
                            oldTimestamp = appSettings.getString("purgecache_eng", "purge");
                        }
                        if (!oldTimestamp.equals(purgeTimestamp) && !oldTimestamp.equals("purge")) {
                            // Resetting isChannelReqCompleted makes the callMainActivity call
                            // below wait for the purge reload to report back;
                            // onHttpResponseReceived then stores the new timestamp because isPurge
                            // is set.
                            isChannelReqCompleted = false;
                            isPurge = true;
                            Log.d("hai", "calling purge");
                            loadPage(true);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                this.callMainActivity();
            }

        }
    }


    /**
     * Creates and loads the launcher interstitial; its listener is what resumes routing after the
     * ad is dismissed.
     */
    private void loadInterstialAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd = new PublisherInterstitialAd(getApplicationContext());
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.launcher_interstitial_ad_unit_id));
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing the ad clears isAdLoaded and hides the splash layout, then calls
                        // callMainActivity again so routing can continue.
                        isAdLoaded = false;
                        outerLayout.setVisibility(View.GONE);
                        callMainActivity();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        // isAdLoaded set when the ad opens keeps any other callMainActivity run
                        // from routing while the ad is on screen.
                        isAdLoaded = true;
                    }
                });
                PublisherAdRequest ad = new PublisherAdRequest.Builder().build();

                mInterstitialAd.loadAd(ad);
            }
        }, 0);
    }

    /**
     * Shows the launcher interstitial when the home flag is 1 and an ad has loaded; otherwise goes
     * straight to callMainActivity.
     */
    private void showInterstitialAdv() {

        Log.e("admob", " home mInterstitialAd:" + mInterstitialAd);

        if (MMApp.get().getShowHomeInterstitial() == 1) {

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                isAdLoaded = true;
                mInterstitialAd.show();
                activityLoadDelay = 0;
            } else {
                this.callMainActivity();
            }
        } else {
            this.callMainActivity();
        }

    }

    @Subscribe
    public void getNetworkError(VolleyRequestFailedChannel channelError) {

        isChannelReqCompleted = true;
        if(!isAvailableCachedContent){
            VolleyError e = channelError.error;
            // A null error with no cached content shows nothing, leaving the screen waiting.
            if (e != null) {
                if (e instanceof NoConnectionError) {
                    showAlert("No internet connection or Cached content", "Connect Internet to continue?");
                } else
                    showAlert("Network Error", "Connect Internet to continue?");

            }
        }else {
            this.callMainActivity();
        }
    }

    @Subscribe
    public void cachedContentAvailable(CachedContentAvailableEvent cachedContentAvailableEvent) {
        isAvailableCachedContent = true;

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bus for network operation
        MMApp.getBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Bus for network operation
        MMApp.getBus().unregister(this);
        // Drops the ad and view references once the bus is unregistered, so no further events
        // reach this instance until onStart registers it again.
        mInterstitialAd = null;
        progressBar = null;
        mFirebaseAnalytics = null;
        myTrace = null;
        myTraceChannel = null;
        outerLayout = null;
        poll_fields = null;
        appSettings = null;

    }

    /**
     * Shows the connection error dialog with the given header and message and hides the progress
     * bar; any failure while building it is only logged.
     */
    private void showAlert(String header, String message) {

        try {
            progressBar.setVisibility(View.INVISIBLE);
            final Dialog dialog = new Dialog(this, R.style.MyDialogTheme);
            dialog.setContentView(R.layout.custom_error);
            final TextView messageTxt = (TextView) dialog.findViewById(R.id.message);
            messageTxt.setText(message);
            final TextView headerTxt = (TextView) dialog.findViewById(R.id.textView);
            headerTxt.setText(header);

            Button buttonCancel = (Button) dialog.findViewById(R.id.cancel);
            // Cancel clears pending callbacks on handler when one is set and finishes the screen
            // through the weak activity reference.
            buttonCancel.setOnClickListener(view -> {
                try {
                    if (handler != null)
                        handler.removeCallbacksAndMessages(null);
                    activityWeakReference.get().finish();
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            Button buttonSave = (Button) dialog.findViewById(R.id.save);
            buttonSave.setText("Check Connection");
            // The "Check Connection" button reruns the normal channel load, whose events again
            // pass through the routing gate.
            buttonSave.setOnClickListener(view -> {
                try {
                    loadPage(false);
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @Override
    protected void onResume() {
        super.onResume();

     }

    @Override
    protected void onPause() {
        super.onPause();
        // Once set, channelTime and adVtTime are no longer recorded, so time spent in the
        // background does not count.
        isActivityPaused = true;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /*
     * Subscriber to receive channel data from db
     * */
    @Subscribe
    public void getChannelList(ReceiveChannelMessage msg) {

        // A channel reply from the local store counts as cached content unless it lacks "expiry",
        // in which case there is no usable cache and, without a connection, the error dialog
        // appears.
        isAvailableCachedContent = true;
        myTraceChannel.stop();
        HashMap<String, Object> hashMap = msg.hashMap;

        if (!hashMap.containsKey("expiry")) {
            if (!MMApp.get().isInternetPresent())
                showAlert("No internet connection or Cached content", "Connect Internet to continue?");
            isAvailableCachedContent = false;
        }

        // "isNotExpired" means the stored channel is fresh, so no network result is needed for the
        // gate.
        if (hashMap.containsKey("isNotExpired")) {
            isChannelReqCompleted = true;
        }

        // Only the normal load tag continues here; a purge reply goes on through
        // onHttpResponseReceived instead.
        if (hashMap.containsKey("type") && hashMap.get("type").equals("splashActivity")) {

            if (!isActivityPaused) {
                channelTime = System.currentTimeMillis() - tokentime1;
            }
            Log.d("hai", "set channelTime cached");
            // Without a connection no network reply will come, so the channel is marked complete
            // here, and the network toast appears when cached content is being shown.
            if (!MMApp.get().isInternetPresent()) {
                isChannelReqCompleted = true;
                if (isAvailableCachedContent)
                    Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.networkmessage), Toast.LENGTH_SHORT).show();
            }
            callMainActivity();
        }
    }


    /*VOLLEY Subscribers*/

    /**
     * Volley request success
     */
    @Subscribe
    public void onHttpResponseReceived(VolleyRequestSuccess<MainJsonObj> req) {

        // A network channel response marks both the channel and the cached content as available
        // before it is stored.
        long channelEndTime, channelStartTime;
        isChannelReqCompleted = true;
        isAvailableCachedContent = true;

        try {

            // Only a MainJsonObj response is handled; any other payload type leaves the flags set
            // above but does not route.
            if (req.response.getClass().getSimpleName().equals("MainJsonObj")) {

                myTraceChannel.stop();
                MainJsonObj obj = req.response;
                String gsonStr = new Gson().toJson(obj);
                Log.e("channel response", ":" + gsonStr);
                // After a purge reload, the new purge timestamp is stored for the current language
                // so the same purge does not run again on the next launch.
                if (isPurge) {
                    if (lang.equals("cy")) {
                        appSettings.edit().putString("purgecache_mal", purgeTimestamp).apply();
                    } else {
                        appSettings.edit().putString("purgecache_eng", purgeTimestamp).apply();
                    }

                }
                channelEndTime = System.currentTimeMillis();
                channelStartTime = tokentime1;

                // channelTime is the time from tokentime1 to this response, recorded only if the
                // screen has not been paused.
                long timeDifferenceVolley = (channelEndTime - channelStartTime);

                if (!isActivityPaused) {
                    channelTime = timeDifferenceVolley;
                    Log.d("hai", "set channelTime api");
                }
                // The response is stored as JSON together with its expiry time and language, so
                // later launches can read it through callChannelFromDb.
                HashMap<String, Object> hashMapChannel = new HashMap<>();
                hashMapChannel.put("channel", gsonStr);
                hashMapChannel.put("expiryTime", 86400);
                hashMapChannel.put("lang", lang);
                MMApp.get().insertChannelToDatabase(hashMapChannel);
                callMainActivity();

            }

        } catch (ClassCastException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts the token request and records its start time; success or failure comes back as a
     * FeedTokenSuccess or FeedTokenRequestFailed event on the bus.
     */
    public void getTokenFeeds() {

        tokenStart = System.currentTimeMillis();
        HashMap<String, String> headers = new HashMap<String, String>();

        // An ordinary launch uses the default encrypted token, and widget or notification launches
        // use the one for langFromWidget.
        if (!fromNotification && !fromWidget) {

            headers.put("Authorization", MMApp.get().getEncryptedFeedToken(this));
        } else {
            headers.put("Authorization", MMApp.get().getEncryptedFeedTokenLang(this, langFromWidget));

        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("device", "android");
        params.put("app", "online");
        FeedTokenRequest req = new FeedTokenRequest(Request.Method.POST, MMApp.getBus(), Urls.feedTokenUrl, "feedTokenRequest", headers, params);
        // 30 s timeout with one retry; with a backoff multiplier of 1.0 Volley's retry timeout
        // grows by timeout times multiplier, so 30 s and then 60 s.
        req.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        MySingleton.addToRequestQueue(req);
    }

    @Subscribe
    public void onFeedRequestSuccess(FeedTokenSuccess response) {

        try {

            // Responses slower than 5000 ms are logged to Firebase with their response time in ms.
            if (System.currentTimeMillis() - tokenStart > 5000) {
                final Bundle params = new Bundle();
                params.putString("ResponseTime", ("" + (System.currentTimeMillis() - tokenStart)));

                mFirebaseAnalytics.logEvent("Home_TopNews_Api", params);

            }


            myTrace.stop();

            // The response must contain token, vendor and exp; a missing key throws JSONException,
            // which is caught, so sendBulkRequest is not reached from here.
            JSONObject responseObject = (JSONObject) response.response;
            String accessToken = responseObject.getString("token");
            TokenTime = System.currentTimeMillis() - tokentime1;
            String vendorName = responseObject.getString("vendor");
            int tokenExpiryTime = responseObject.getInt("exp");
            // exp is in seconds: 3600 gives now plus 3,600,000 ms, which is saved as
            // feed_token_expiry for the next launch's 40 s check; the product is int arithmetic,
            // exact only up to 2,147,483 seconds.
            long tokenTimeInMillis = System.currentTimeMillis() + (tokenExpiryTime * 1000);

            MMApp.get().setAccesstokenFeeds(accessToken);
            MMApp.get().setVendorName(vendorName);
            MMApp.get().setExpiryFeedsTime(tokenTimeInMillis);
            settings.edit().putLong("feed_token_expiry", tokenTimeInMillis).apply();
            settings.edit().putString("feed_token_vendor", vendorName).apply();
            settings.edit().putString("feed_token", accessToken).apply();

            sendBulkRequest();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onFeedRequestFailed(FeedTokenRequestFailed error) {
        // A failed token request still leads to a channel load, which falls back to the cache or
        // shows an alert. The rest of this method only records the error.
        sendBulkRequest();

        try {
            Bundle params = new Bundle();

            // The HTTP status and messages are added only when there was a network response, and
            // the error type is added whenever an error object exists.
            if (error != null && error.error != null && error.error.networkResponse != null) {

                params.putInt("code", error.error.networkResponse.statusCode);
                params.putString("message", error.error.getMessage());
                params.putString("localisedMessage", error.error.getLocalizedMessage());
            }
            if (error != null && error.error != null) {
                if (error.error instanceof NetworkError) {
                    params.putString("error", "NetworkError");
                } else if (error.error instanceof ServerError) {
                    params.putString("error", "ServerError");
                } else if (error.error instanceof ParseError) {
                    params.putString("error", "ParseError");
                } else if (error.error instanceof NoConnectionError) {
                    params.putString("error", "NoConnectionError");
                } else if (error.error instanceof TimeoutError) {
                    params.putString("error", "TimeoutError");
                }
            }
            MMApp.getFirebaseAnalytics().logEvent("token_error", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the normal, non-purge channel load.
     */
    private void sendBulkRequest() {
       loadPage(false);
    }

    /**
     * Asks Play services to install or update the security provider; a missing Play services
     * install is only logged.
     */
    private void updateAndroidSecurityProvider(Activity callingActivity) {
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            // Thrown when Google Play Services is not installed, up-to-date, or enabled
            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), callingActivity, 0);
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e("SecurityException", "Google Play Services not available.");
        }
    }


    /**
     * Posts the routing check to the main looper; every event handler can call this, and only the
     * call that finds all three flags true opens a screen.
     */
    private void callMainActivity() {

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                // For example, a channel reply that arrives before the special-ad reply fails this
                // check, and the special-ad handler's later call passes it.
                if (isAvailableCachedContent && isSpecialAdReqCompleted && isChannelReqCompleted) {
                    end = new Date().getTime();
                    // The interstitial takes priority: when it is enabled and has loaded, it is
                    // shown and routing stops until onAdClosed calls this again.
                    if (MMApp.get().getShowHomeInterstitial() == 1 && (mInterstitialAd != null && mInterstitialAd.isLoaded())) {
                        isAdLoaded = true;
                        mInterstitialAd.show();
                        activityLoadDelay = 0;
                    }


                    if (isAdLoaded)
                        return;


                    try {

                        if (settings == null)
                            settings = PreferenceManager.getDefaultSharedPreferences(SplashScreenActivity.this);
                        mainActivtyLaunchTime = System.currentTimeMillis() - tokentime1;
                        // The intro page comes first while firstLaunchIntrover4 is still true,
                        // carrying the special-page and poll extras, and the locale is refreshed
                        // to "cy".
                        if (settings.getBoolean("firstLaunchIntrover4", true)) {
                            Context context = activityWeakReference.get();
                            Intent intent = new Intent(context, IntroPageNewActivity.class);
                            if (isSpecialpage) {
                                intent.putExtra("specialpage", true);
                            }
                            if (showpolls) {
                                intent.putExtra("showpolls", true);
                                intent.putExtra("poll_fields", poll_fields);

                            }
                            startActivity(intent);

                            refreshApplication("cy");

                            activityWeakReference.get().finish();
                        } else if (isOfflineEnabled) {
                            Context context = activityWeakReference.get();
                            Intent intent = new Intent(context, OfflineActivity.class);
                            startActivity(intent);
                            activityWeakReference.get().finish();

                        } else if (!MMApp.get().isInternetPresent() && isOfflineConfigured) {
                            Context context = activityWeakReference.get();
                            Intent intent = new Intent(context, OfflineActivity.class);
                            startActivity(intent);
                            activityWeakReference.get().finish();

                        } else {

                            Intent intent;
                            // An ordinary launch goes to ElectionActivity when polls are on,
                            // otherwise to MainActivity; a widget or notification URL always goes
                            // to MainActivity.
                            if (!fromWidget && noificationUrl == null) {
                                if (showpolls) {

                                    intent = new Intent(SplashScreenActivity.this, ElectionActivity.class);
                                    intent.putExtra("lang", lang);
                                    intent.putExtra("is_from_home", false);
                                    intent.putExtra("poll_fields", poll_fields);

                                } else {
                                    intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                                }
                            } else {
                                Context context = activityWeakReference.get();
                                intent = new Intent(context, MainActivity.class);
                            }
                            if (fromWidget) {

                                // A widget launch makes its language the stored locale and
                                // forwards the widget's channel, position and item list.
                                settings.edit().putString("pref_locale", langFromWidget).apply();
                                refreshApplication(langFromWidget);
                                intent.putExtra("langFromWidget", langFromWidget);
                                intent.putExtra("channelCodeFromWidget", channelCodeFromWidget);
                                intent.putExtra("positionFromWidget", positionFromWidget);
                                intent.putExtra("arraylist", arraylist);
                                intent.putExtra("fromwidget", "fromwidget");
                                intent.putExtra("channelName", channelName);

                                HashMap<String, String> mapp = arraylist.get(positionFromWidget);
                                Gson gson = new Gson();
                                String widgetTitle = mapp.get("title");

                                // The widget click is tracked once per instance, with the language
                                // passed as "malayalam" for "cy" and "english" otherwise.
                                if (!isWidgetTracked) {
                                    if (langFromWidget.equals("cy")) {
                                        TrackerEvents.trackWidgetClicked(Tracker.instance(), SplashScreenActivity.this, widgetTitle, channelName, "malayalam");
                                    } else
                                        TrackerEvents.trackWidgetClicked(Tracker.instance(), SplashScreenActivity.this, widgetTitle, channelName, "english");
                                    isWidgetTracked = true;
                                }

                            }

                            if (isFromNotificationshare) {
                                intent.putExtra("notificationId", "" + shareNotificationId);
                                intent.putExtra("newsid", shareMid);
                                intent.putExtra("message", shareTitle);
                                intent.putExtra("fromshare", "notification_share");

                            }
                            if (isSpecialpage) {
                                intent.putExtra("specialpage", true);
                            }

                            // A notification URL takes precedence over the notification message.
                            // Both write langFromWidget, when onCreate filled it from the
                            // notification's "lang" extra, as the stored locale.
                            if (noificationUrl != null) {
                                intent.putExtra("noificationUrl", noificationUrl);
                                if (langFromWidget != null) {
                                    settings.edit().putString("pref_locale", langFromWidget).apply();
                                    refreshApplication(langFromWidget);
                                }
                            } else if (noificationMsg != null) {
                                intent.putExtra("noificationMsg", noificationMsg);
                                intent.putExtra("pid", pid);
                                intent.putExtra("notificationtitle", noificationtitle);
                                if (langFromWidget != null) {
                                    settings.edit().putString("pref_locale", langFromWidget).apply();
                                    refreshApplication(langFromWidget);
                                }
                            }
                            // NEW_TASK with SINGLE_TOP lets the target start a task from this
                            // context and reuse an instance already on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // When the channel and ad requests are both done and there is still no cached
                    // content, no later event will unblock the gate, so the error dialog is shown;
                    // otherwise the check waits for the next call.
                    if (!isAvailableCachedContent && isSpecialAdReqCompleted && isChannelReqCompleted)
                        showAlert("No internet connection or Cached content", "Connect Internet to continue?");
                }

            }
        }, activityLoadDelay);

    }


}
