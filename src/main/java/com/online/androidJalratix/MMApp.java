package com.online.AndroidJalratix;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.miteria.ssolib.Util.AESCrypt;
import com.online.AndroidJalratix.Util.DatabaseHandler;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.Message;
import com.online.AndroidJalratix.beans.Section;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.beans.ArticleMainObject;
import com.online.AndroidJalratix.beans.ShowCasePageObject;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.messages.ReceiveArticleMessage;
import com.online.AndroidJalratix.messages.ReceiveSessionArticleMessage;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.volleyextensions.ArticleOttoGsonRequest;
import com.online.AndroidJalratix.messages.ReceiveOfflineDataMessage;
import com.online.AndroidJalratix.messages.ReceiveDeleteSavedNewsEvent;
import com.online.AndroidJalratix.messages.ReceiveSavedNewsList;
import com.online.AndroidJalratix.messages.SavedSuccessMessage;
import com.online.AndroidJalratix.Util.Urls;
import com.online.AndroidJalratix.beans.ArticleDetailMainObject;
import com.online.AndroidJalratix.beans.CurrencyFailedMessage;
import com.online.AndroidJalratix.beans.CurrentSuccessmessage;
import com.online.AndroidJalratix.beans.EditorsPickFeed;
import com.online.AndroidJalratix.beans.HubObject;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.beans.VideoFeedListing;
import com.online.AndroidJalratix.beans.home.HomeSection;
import com.online.AndroidJalratix.beans.videos.VideoFeed;
import com.online.AndroidJalratix.messages.ReceiveAdvMainMessage;
import com.online.AndroidJalratix.messages.ReceiveArticleDetailMessage;
import com.online.AndroidJalratix.messages.ReceiveOfflineChannelMessage;
import com.online.AndroidJalratix.volleyextensions.ArticleDetailOttoGsonRequest;
import com.online.AndroidJalratix.volleyextensions.BreakingStoriesFeedsGsonRequest;
import com.online.AndroidJalratix.volleyextensions.LatestFeedsGsonRequest;
import com.online.AndroidJalratix.volleyextensions.MarqueOttoRequest;
import com.online.AndroidJalratix.volleyextensions.NotificationHubOttoGsonRequest;
import com.online.AndroidJalratix.volleyextensions.OttoGsonPostRequest;
import com.online.AndroidJalratix.volleyextensions.OttoGsonPurgeRequest;
import com.online.AndroidJalratix.volleyextensions.OttoGsonRequestEditorsFeed;
import com.online.AndroidJalratix.volleyextensions.VideoFeedsGsonRequest;
import com.online.androidJalratix.JalratixApp;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import android.net.Uri;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.beans.AbuseObject;
import com.online.AndroidJalratix.beans.CommentsObject;
import com.online.AndroidJalratix.beans.ReplyObject;
import com.online.AndroidJalratix.beans.SearchArticle;
import com.online.AndroidJalratix.beans.SettingsSyncFailureMessage;
import com.online.AndroidJalratix.beans.SettingsSyncSuccessMessage;
import com.online.AndroidJalratix.beans.VoteSuccess;
import com.online.AndroidJalratix.messages.ReceiveAdvMessage;
import com.online.AndroidJalratix.messages.VolleyAbuseSuccess;
import com.online.AndroidJalratix.volleyextensions.OttoGsonHeaderRequest;
import com.online.AndroidJalratix.volleyextensions.OttoGsonRequest;
import com.online.AndroidJalratix.volleyextensions.TagOttoRequest;
import com.online.AndroidJalratix.volleyextensions.VoteSuccessOtto;
import com.online.AndroidJalratix.volleyextensions.WidgetOttoRequest;
import com.online.AndroidJalratix.messages.ReceiveWidgetMessage;
import java.util.Map;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The older generation's app object: the Otto bus, the edition's language ("cy" = Malayalam, "us" = English), the feed
 * token, fonts and text sizes, the channel and section names the screens share, the ad switches and the SQLite cache.
 * Where JalratixApp is the application, get() makes one on JalratixApp's context.
 */
public class MMApp extends Application {

    private static MMApp instance;
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);

    /** Detail pages swiped since start: an interstitial shows on every fourth. */
    public static int pageScrolled = 0;
    public static float textSizeMalayalam = 1.0f;
    public static float textSizeEnglish = 1.0f;
    public static int groupPosition = 0;
    public static ArrayList<Sub> tempsubList;
    private static String hyperlinkString;
    private static String hyperlinkRefURL;
    private static boolean mmVideoPlaying;

    public String lang = "cy";
    public String accesstokenFeeds = "";
    public String vendorName = "";
    public long expiryFeedsTime = 0L;
    public String accesstokenSSO;
    public List<Channel> channels;
    public String parentChannelName;
    public String subsectionTitlelName;
    public String homeChannelName = "Nil";
    public boolean nightmodechange;
    public int ClickPos;
    public String webTitle;
    public com.online.AndroidJalratix.beans.ArticleDetail articleDetailResponse;
    public boolean isInPictureInPicture;
    public boolean isInterstitialAdLoadFirst;
    public PublisherInterstitialAd mInterstitialAd;
    public ArrayList<com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem> articleLists = new ArrayList<>();
    /** The older article pager's list when its caller hands none on. */
    private final ArrayList<Article> articleList = new ArrayList<>();
    public ArrayList<Section> sectionArrayList;
    public ArrayList<Message> tempMessageArrayList;
    public HashMap<String, JSONObject> mPromoHashmapObjects;
    public int showDetailsInterstitial;
    private int showHomeInterstitial, showSectionsInterstitial, showSubSectionsInterstitial;
    private ArrayList<HashMap<String, String>> articleHashMapList;
    private JSONArray sponseredJsonArray;
    private JSONObject promoJsonObject, mspecialPagejson;
    private String chuttuvattomImageUrl;
    private String appEnglishNoificationTitle, appEnglishNoificationMsg;
    private String appMalayalamNoificationTitile, appMalayalamNoificationMsg;
    private boolean newsAlertShown, pinchDone, refreshTokenExpiryForLoginPageOnceShows;
    private String currentChannel;
    private Trace splashToTopnewsTrace;
    private Tracker tracker;

    public SharedPreferences settings;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        startQueues(this);
    }

    public static MMApp get() {
        if (instance == null) {
            MMApp app = new MMApp();
            app.attachBaseContext(JalratixApp.instance);
            app.settings = PreferenceManager.getDefaultSharedPreferences(app);
            instance = app;
            startQueues(app);
        }
        return instance;
    }

    /** The Volley queues, and the older Lens tracker that the older screens track through (only a push tap's splash started it). */
    private static void startQueues(MMApp app) {
        MySingleton.getInstance(app);
        MySingletonVideo.getInstance(app);
        MySingletonSSO.getInstance(app);
        com.renvofen.lens.Tracker.init(new com.renvofen.lens.Tracker.TrackerBuilder(
                new com.renvofen.lens.Emitter.EmitterBuilder(app).tick(1).build(), app)
                .level(com.renvofen.lens.utils.LogLevel.ERROR).flushInterval(5).build());
    }

    public static Bus getBus() {
        return bus;
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(get());
    }

    /** The Lens site of the edition: Malayalam ("cy") or English. */
    public static String getSiteForLens() {
        return get().lang.equals("cy") ? "renvofen.com" : "english.renvofen.com";
    }

    public static void setHyperlinkString(String links) {
        hyperlinkString = links;
    }

    public static void setHyperlinkRefURL(String url) {
        hyperlinkRefURL = url;
    }

    public static void setMMVideoPlaying(boolean playing) {
        mmVideoPlaying = playing;
    }

    public static void setTempsubList(ArrayList<Sub> subList) {
        tempsubList = subList;
    }

    public ArrayList<Sub> getTempsubList() {
        return tempsubList;
    }

    /** The Google Analytics tracker of the app, made once. */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) tracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        return tracker;
    }

    public boolean isInternetPresent() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The body font of the edition. */
    public Typeface getFont(String lang) {
        return FontCache.get("cy".equals(lang) ? "fonts/Jalratix.otf" : "fonts/pt_serif_web_regular.ttf", this);
    }

    public Typeface getBoldFont(String lang) {
        return FontCache.get("cy".equals(lang) ? "fonts/Jalratix.otf" : "fonts/pt_serif_bold.ttf", this);
    }

    /** True when the reader chose the system font in Settings (its "channel_settings" store). */
    public boolean getSystemFont() {
        return getSharedPreferences("channel_settings", Context.MODE_PRIVATE).getBoolean("system_font", false);
    }

    /** The text-size ratio of the edition, as Settings stores it. */
    public float getTextSize(String lang) {
        return settings.getFloat("cy".equals(lang) ? "text_size_malayalam" : "text_size_english",
                "cy".equals(lang) ? textSizeMalayalam : textSizeEnglish);
    }

    public float getTextSizeEnglish() {
        return getTextSize("us");
    }

    public String getAccesstokenFeeds() { return accesstokenFeeds; }
    public void setAccesstokenFeeds(String token) { accesstokenFeeds = token; }
    public String getVendorName() { return vendorName; }
    public void setVendorName(String vendor) { vendorName = vendor; }
    public long getExpiryFeedsTime() { return expiryFeedsTime; }
    public void setExpiryFeedsTime(long expiry) { expiryFeedsTime = expiry; }
    public String getAccesstokenSSO() { return accesstokenSSO; }
    public void setAccesstokenSSO(String token) { accesstokenSSO = token; }

    public List<Channel> getChannels() { return channels; }
    public void setChannels(List<Channel> channels) { this.channels = channels; }
    public String getParentChannelName() { return parentChannelName; }
    public void setParentChannelName(String name) { parentChannelName = name; }
    public String getSubsectionTitlelName() { return subsectionTitlelName; }
    public void setSubsectionTitlelName(String name) { subsectionTitlelName = name; }
    public String getHomeChannelName() { return homeChannelName; }
    public void setHomeChannelName(String name) { homeChannelName = name; }
    public void setCurrentChannel(String channel) { currentChannel = channel; }

    public ArrayList<Article> getArticleList() { return articleList; }
    public ArrayList<HashMap<String, String>> getArticleHashMapList() { return articleHashMapList; }
    public void setArticleHashMapList(ArrayList<HashMap<String, String>> list) { articleHashMapList = list; }
    public ArrayList<Section> getSectionArrayList() { return sectionArrayList; }
    public void setSectionArrayList(ArrayList<Section> list) { sectionArrayList = list; }
    public ArrayList<Message> getTempMessageArrayList() { return tempMessageArrayList; }
    public void setTempMessageArrayList(ArrayList<Message> list) { tempMessageArrayList = list; }

    public int getShowDetailsInterstitial() { return showDetailsInterstitial; }
    public void setShowDetailsInterstitial(int status) { showDetailsInterstitial = status; }
    public int getShowHomeInterstitial() { return showHomeInterstitial; }
    public void setShowHomeInterstitial(int status) { showHomeInterstitial = status; }
    public void setShowSectionsInterstitial(int status) { showSectionsInterstitial = status; }
    public void setShowSubSectionsInterstitial(int status) { showSubSectionsInterstitial = status; }

    public JSONArray getSponseredJsonArray() { return sponseredJsonArray; }
    public void setSponseredJsonArray(JSONArray array) { sponseredJsonArray = array; }
    public HashMap<String, JSONObject> getmPromoHashmapObjects() { return mPromoHashmapObjects; }
    public void setmPromoHashmapObjects(HashMap<String, JSONObject> map) { mPromoHashmapObjects = map; }
    public void setPromoJsonObject(JSONObject object) { promoJsonObject = object; }
    public JSONObject getMspecialPagejson() { return mspecialPagejson; }
    public void setMspecialPagejson(JSONObject object) { mspecialPagejson = object; }
    public String getChuttuvattomImageUrl() { return chuttuvattomImageUrl; }
    public void setChuttuvattomImageUrl(String url) { chuttuvattomImageUrl = url; }

    public String getAppEnglishNoificationTitle() { return appEnglishNoificationTitle; }
    public void setAppEnglishNoificationTitle(String title) { appEnglishNoificationTitle = title; }
    public String getAppEnglishNoificationMsg() { return appEnglishNoificationMsg; }
    public void setAppEnglishNoificationMsg(String msg) { appEnglishNoificationMsg = msg; }
    public String getAppMalayalamNoificationTitile() { return appMalayalamNoificationTitile; }
    public void setAppMalayalamNoificationTitile(String title) { appMalayalamNoificationTitile = title; }
    public String getAppMalayalamNoificationMsg() { return appMalayalamNoificationMsg; }
    public void setAppMalayalamNoificationMsg(String msg) { appMalayalamNoificationMsg = msg; }

    public boolean isNewsAlertShown() { return newsAlertShown; }
    public void setNewsAlertShown(boolean shown) { newsAlertShown = shown; }
    public boolean isPinchDone() { return pinchDone; }
    public void setIsPinchDone(boolean done) { pinchDone = done; }
    public boolean getRefreshTokenExpiryForLoginPageOnceShows() { return refreshTokenExpiryForLoginPageOnceShows; }
    public void setRefreshTokenExpiryForLoginPageOnceShows(boolean shown) { refreshTokenExpiryForLoginPageOnceShows = shown; }
    public Trace getSplashToTopnewsTrace() { return splashToTopnewsTrace; }

    /** Loads the interstitial of the detail pages when none is loaded yet. */
    public void loadInterstialAd() {
        if (mInterstitialAd == null) {
            mInterstitialAd = new PublisherInterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.launcher_interstitial_ad_unit_id));
        }
        if (!mInterstitialAd.isLoaded())
            mInterstitialAd.loadAd(new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder().build());
    }

    /** Shows the loaded interstitial, else loads the next one. */
    public void showInterstitialAdv() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) mInterstitialAd.show();
        else loadInterstialAd();
    }

    /** On every fourth detail page with interstitials on, shows one. */
    public void checkInterstitial() {
        if (showDetailsInterstitial == 1 && pageScrolled % 4 == 0) showInterstitialAdv();
    }

    // SQLite cache

    private DatabaseHandler db() {
        return DatabaseHandler.getInstance(this);
    }

    /**
     * Posts the cached channel list of the edition as a ReceiveChannelMessage, with "type" set to the caller's tag and
     * "isNotExpired" while the cache is fresh; when it is stale or missing, or the tag asks for a purge, and the network
     * is up, the list is fetched
     * (a VolleyRequestSuccess of MainJsonObj), which the caller stores with insertChannelToDatabase.
     */
    public void callChannelFromDb(String url, String type) {
        HashMap<String, Object> map = db().getChannelList(lang);
        map.put("type", type);
        boolean fresh = map.containsKey("expiry") && ((Long) map.get("expiry")) > System.currentTimeMillis() / 1000;
        if (fresh) map.put("isNotExpired", true);
        if ((!fresh || type.endsWith("Purge")) && isInternetPresent()) fetchChannels(url, type);
        postLater(new ReceiveChannelMessage(map, isInternetPresent()));
    }

    private HashMap<String, String> feedHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-MMONLINE-API-KEY", accesstokenFeeds);
        headers.put("X-MMONLINE-API-VENDOR", vendorName);
        return headers;
    }

    private void fetchChannels(String url, String type) {
        HashMap<String, String> headers = feedHeaders();
        com.online.AndroidJalratix.volleyextensions.OttoGsonHeaderRequest<com.online.AndroidJalratix.beans.MainJsonObj> req =
                new com.online.AndroidJalratix.volleyextensions.OttoGsonHeaderRequest<>(bus, url,
                        com.online.AndroidJalratix.beans.MainJsonObj.class, type, headers, this);
        queue(req);
    }

    /** Stores the channel JSON ("channel") of "lang" for "expiryTime" seconds. */
    public void insertChannelToDatabase(HashMap<String, Object> map) {
        long expiry = System.currentTimeMillis() / 1000 + ((Number) map.get("expiryTime")).longValue();
        db().insertChannel((String) map.get("lang"), expiry, (String) map.get("channel"));
    }

    /**
     * Posts the cached page "count" of a channel feed as a ReceiveArticleMessage (with "count"); when it is stale or
     * missing, or refresh is asked, and the network is up, the page is fetched (an ArticleMainObject[] success or a
     * VolleyRequestFailed on the bus) and the cached copy is marked "fromNet", kept to be drawn if the fetch fails.
     */
    public void callArticleFromDb(String url, String lang, String count, String currentPos, boolean refresh, String type) {
        callPageFromDb(url, lang, count, currentPos, refresh, ArticleMainObject[].class, type);
    }

    /** As callArticleFromDb, for the showcase pages of a section (className names the response, ShowCasePageObject). */
    public void callShowCasePageArticleFromDb(String url, String lang, String count, String currentPos, boolean refresh,
                                              String className, String type) {
        callPageFromDb(url, lang, count, currentPos, refresh, ShowCasePageObject[].class, type);
    }

    private <T> void callPageFromDb(String url, String lang, String count, String currentPos, boolean refresh,
                                    Class<T> clazz, String type) {
        HashMap<String, Object> map = db().getArticleList(url, lang, count);
        map.put("count", count);
        int pos = Integer.parseInt(currentPos);
        boolean fresh = map.containsKey("expiry") && ((Long) map.get("expiry")) > System.currentTimeMillis() / 1000;
        if ((refresh || !fresh) && isInternetPresent()) {
            if (map.containsKey("article")) map.put("fromNet", true);
            queue(new ArticleOttoGsonRequest<>(bus, feedUrl(url, lang, count), clazz, feedHeaders(), pos, url, lang, count, type));
        }
        // the showcase pages read their cached page as a session message
        postLater(clazz == ShowCasePageObject[].class ? new ReceiveSessionArticleMessage(map, pos, type) : new ReceiveArticleMessage(map, pos, type));
    }

    /**
     * The feed of a channel key: a district page's key ("code<>district<>default_district_name") is fetched from its
     * channel's code; a code of the feed listing ("/par/...") is the edition's listing page "count".
     */
    private static String feedUrl(String key, String lang, String count) {
        String code = key.split("<>")[0];
        if (!code.startsWith("/")) return code;
        return ("cy".equals(lang)
                ? "https://feeds-ml.news.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing"
                : "https://feeds.news.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel")
                + code + ".feed." + count + ".json";
    }

    /** Stores a channel page ("article") of "channelClicked", page "count", for "expiryTime" seconds. */
    public void insertArticleToDatabase(HashMap<String, Object> map) {
        long expiry = System.currentTimeMillis() / 1000 + Long.parseLong(String.valueOf(map.get("expiryTime")));
        db().insertArticle((String) map.get("lang"), expiry, (String) map.get("article"),
                (String) map.get("channelClicked"), String.valueOf(map.get("count")));
    }

    /** Stores an article detail ("article") of "channelClicked" under its parent channel, for a day. */
    public void insertArticleDetailToDatabase(HashMap<String, Object> map) {
        db().insertArticleDetail((String) map.get("lang"), (String) map.get("article"), (String) map.get("channelClicked"),
                (String) map.get("parent"), System.currentTimeMillis() / 1000 + 86400);
    }

    private SharedPreferences userPrefs() {
        return getSharedPreferences("lkjlkj", Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null. */
    public User getUser_2() {
        String json = userPrefs().getString("userDetail", null);
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public void setUser(User user) {
        userPrefs().edit().putString("userDetail", new Gson().toJson(user)).apply();
    }

    public boolean isUserLoggedIn() {
        return getUser_2() != null;
    }

    /**
     * Saves an article under its title and URL: "data" is the article's JSON, the first part of its fragment's save
     * string, which the saved-news screens read back. The row id (-1 when the URL is already saved) comes back as a
     * SavedSuccessMessage.
     */
    public void insertSavedNewsToDatabase(String data, String title, String lang, String url) {
        postLater(new SavedSuccessMessage(db().insertSavedNews(url, title, data, lang)));
    }

    /** Deletes the saved articles of that title; the count comes back as a ReceiveDeleteSavedNewsEvent. */
    public void deleteSavedNews(String title, String lang) {
        postLater(new ReceiveDeleteSavedNewsEvent(db().deleteSavedNews(title, lang)));
    }

    /** Posts the saved articles of the edition as a ReceiveSavedNewsList. */
    public void callSavedNewsFromDB(String lang) {
        postLater(new ReceiveSavedNewsList(db().getSavedNews(lang)));
    }

    /**
     * Posts a database answer on the main thread's next turn, as a read on a worker thread would arrive: the screens
     * ask in onCreate and register on the bus in onStart or onResume.
     */
    private void postLater(Object message) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> bus.post(message));
    }

    /** Posts the downloaded channels of the edition as a ReceiveOfflineDataMessage. */
    public void callOfflineDataFromDB(String lang) {
        postLater(new ReceiveOfflineDataMessage(db().getOfflineData(lang)));
    }

    public void insertOfflineListToDatabaseWithLang(List<Channel> channels, String lang) {
        db().insertOfflineList(channels, lang);
    }

    public ArrayList<String> getAllOfflineTitles(String lang) {
        return db().getAllOfflineTitles(lang);
    }

    public boolean getisLastUpdatedInTenMinutes(String lang) {
        return db().isLastUpdatedTimeOffline(lang);
    }

    /** Now, as the offline download's "last updated" text shows it. */
    public String getUpdatedTime() {
        return new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH).format(new Date());
    }

    public void clearOffline(String lang) {
        db().clearofflineData(lang);
    }

    public void clearCache(String lang) {
        db().clearAllCache(lang);
    }

    /**
     * "<package>||mal|eng||<UTC time>", AES-encrypted with the SHA-1 of the signing certificate; "" on failure.
     */
    public String getEncryptedFeedTokenLang(Context context, String lang) {
        try {
            byte[] cert = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder sha1 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA1").digest(cert)) {
                if (sha1.length() > 0) sha1.append(':');
                sha1.append(String.format("%02X", b));
            }
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.ENGLISH);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            return AESCrypt.encrypt(sha1.toString(),
                    context.getPackageName() + "||" + ("cy".equals(lang) ? "mal" : "eng") + "||" + utc.format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getEncryptedFeedToken(Context context) {
        return getEncryptedFeedTokenLang(context, lang);
    }

    // The older pages, detail fragments and offline reading: the feeds they ask for, posted on the bus

    private void queue(com.android.volley.Request<?> request) {
        send(request);
    }

    /** The rates of a currency (the forex feed's XML at "url", as the currency pages name it) as a CurrentSuccessmessage, or a CurrencyFailedMessage. */
    public void callCurrencyFeed(String url) {
        queue(new com.android.volley.toolbox.StringRequest(url,
                response -> bus.post(new CurrentSuccessmessage(response)), error -> bus.post(new CurrencyFailedMessage(error))));
    }

    /** The editors' pick of the edition, as a VolleyAbuseSuccess of EditorsPickFeed. */
    public void callEditerPickFeed(String lang) {
        queue(new OttoGsonRequestEditorsFeed<>(bus, "cy".equals(lang) ? Urls.EDITORSPICK : Urls.EDITORSPICKENGLISH,
                EditorsPickFeed.class, 0));
    }

    /** The video sections of the edition, as a VolleyVideoFeedsRequestSuccess of VideoFeed[]. */
    public void callVideoFeedRequest(int currentPos) {
        queue(new VideoFeedsGsonRequest<>(bus, Urls.VIDEO_API, VideoFeed[].class, currentPos));
    }

    /** The videos of a section ("sectionPath" on the video feed's host), as a VolleyVideoFeedsRequestSuccess. */
    public void callVideoFeedListRequest(int currentPos, String sectionPath) {
        queue(new VideoFeedsGsonRequest<>(bus, Urls.VIDEO_FEED_BASE + sectionPath, VideoFeedListing.class, currentPos));
    }

    /** The home sections, as a VolleySuccesHome of HomeSection[]. */
    public void callHomeLatestFeedRequest(int currentPos) {
        queue(new LatestFeedsGsonRequest<>(bus, "cy".equals(lang) ? Urls.LATEST_FEED_MAL : Urls.LATEST_FEED_ENG,
                HomeSection[].class, currentPos));
    }

    /** The breaking stories, as a VolleySuccesBreakingStories of ArticleMainObject[]. */
    public void callHomeBreakingStoriesFeedRequest(int currentPos) {
        queue(new BreakingStoriesFeedsGsonRequest<>(bus, Urls.BREAKING_STORIES, ArticleMainObject[].class, currentPos));
    }

    /** The ticker of a page, as a MarqueeSuccessMessage of ArticleMainObject. */
    public void callMarquee(String url, String page) {
        queue(new MarqueOttoRequest<>(bus, url, ArticleMainObject.class, page));
    }

    /** The promo and ad configuration, as a ReceiveAdvMainMessage with the caller's position. */
    public void callAdFromApi(int currentPos) {
        queue(new com.android.volley.toolbox.JsonObjectRequest(Urls.adUrl, null,
                response -> bus.post(new ReceiveAdvMainMessage(response, currentPos)), error -> { }));
    }

    /** The channel list fetched again against the server's purge string, as a VolleyPurgeSuccess. */
    public void callChannelForPurGe(String url, String purgeString) {
        queue(new OttoGsonPurgeRequest<>(bus, url, MainJsonObj.class, purgeString, "purge"));
    }

    /** The top news page (its "article" an ArticleMainObject, stored as JSON), stored as a channel page. */
    public void insertTopNewsToDatabase(HashMap<String, Object> map) {
        HashMap<String, Object> page = new HashMap<>(map);
        page.put("article", new Gson().toJson(map.get("article")));
        insertArticleToDatabase(page);
    }

    /** The pushed news of a topic (the notification hub's list), as a NitHubSuccesObject. */
    public void callNotificationHubApi(int currentPos, String topic) {
        queue(new NotificationHubOttoGsonRequest<>(bus, Urls.GCM_BASE + "v2/notifications?topic=" + topic + "&lang="
                + ("cy".equals(lang) ? "mal" : "eng"), HubObject.class, currentPos));
    }

    /** An article's detail from the network, as a VolleySuccessArticleDetailObject tagged "type". */
    public void callDeeplinkingDetailApi(String url, String lang, int currentPos, String type) {
        // the request hands its last two arguments on as the answer's language and type, which its receivers check
        queue(new ArticleDetailOttoGsonRequest<>(bus, url, ArticleDetailMainObject.class, feedHeaders(), currentPos, lang, type));
    }

    public void callObituaryDetailApi(String url, String lang, int currentPos, String type) {
        callDeeplinkingDetailApi(url, lang, currentPos, type);
    }

    /**
     * Posts the cached detail of an article (stored under its url, as the fetched detail hands it on) as a
     * ReceiveArticleDetailMessage tagged "type"; when it is stale or missing and the network is up, the detail is
     * fetched (a VolleySuccessArticleDetailObject) and the cached copy is marked "fromNet".
     */
    public void callArticleDetailFromDatabase(String url, String lang, String currentPos, String channelClicked, String type) {
        HashMap<String, Object> map = db().getArticleDetail(
                android.util.Base64.encodeToString(url.getBytes(), android.util.Base64.DEFAULT), lang, currentPos);
        boolean fresh = map.containsKey("expiryTime") && ((Integer) map.get("expiryTime")) > System.currentTimeMillis() / 1000;
        if (!fresh && isInternetPresent()) {
            if (map.containsKey("article")) map.put("fromNet", true);
            callDeeplinkingDetailApi(url, lang, Integer.parseInt(currentPos), type);
        }
        postLater(new ReceiveArticleDetailMessage(map, Integer.parseInt(currentPos), type));
    }

    /** Posts a saved article (its stored JSON, under "savedArticleString") as a ReceiveArticleDetailMessage tagged "type". */
    public void callSavedArticleDetailFromDatabase(String url, String lang, String currentPos, String type) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, String> saved = db().getSavedNewsDetail(lang, url);
        if (saved != null && saved.containsKey("savedArticleString")) map.put("savedArticleString", saved.get("savedArticleString"));
        postLater(new ReceiveArticleDetailMessage(map, Integer.parseInt(currentPos), type));
    }

    /** Changes the reader's mood on an article (PUT); the answer comes back as a VolleyCommentSuccess to "sender". */
    public void postMood(String url, Map<String, String> headers, Map<String, String> params, String calledCase, Object sender) {
        queue(new OttoGsonPostRequest(com.android.volley.Request.Method.PUT, bus, url, calledCase, params, headers, sender));
    }

    /** Posts the reader's first mood or comment on an article (POST), answered as postMood is. */
    public void postComments(String url, Map<String, String> headers, Map<String, String> params, String calledCase, Object sender) {
        queue(new OttoGsonPostRequest(com.android.volley.Request.Method.POST, bus, url, calledCase, params, headers, sender));
    }

    /** Posts the edition's offline channel settings as a ReceiveOfflineChannelMessage. */
    public void callOffline() {
        postLater(new ReceiveOfflineChannelMessage(db().getOfflineSettings(lang)));
    }

    public void insertOfflineListToDatabase(List<Channel> channels) {
        insertOfflineListToDatabaseWithLang(channels, lang);
    }

    // The older activities and main screen: the promo/config feed, channel purge, search and tag feeds,
    // comments, cloud settings, the contest switches and the SSO session that its screens and request stacks call.

    public ArrayList<JSONObject> sectionAdArrayList = new ArrayList<>();
    private boolean showLuckyWinners, showDistrictwinners, showMonthlyWinners;

    public void setShowLuckyWinners(boolean show) { showLuckyWinners = show; }
    public void setShowDistrictwinners(boolean show) { showDistrictwinners = show; }
    public void setShowMonthlyWinners(boolean show) { showMonthlyWinners = show; }

    /** Starts the trace from the splash screen to the first top-news page. */
    public void setSplashtoTopnews() {
        splashToTopnewsTrace = com.google.firebase.perf.FirebasePerformance.getInstance().newTrace("splash_to_topnews");
        splashToTopnewsTrace.start();
    }

    private void send(com.android.volley.Request<?> request) {
        MySingleton.getInstance(this);
        MySingleton.addToRequestQueue(request);
    }

    private JsonObjectRequest adRequest(com.android.volley.Response.Listener<JSONObject> listener,
                                        com.android.volley.Response.ErrorListener errorListener) {
        return new JsonObjectRequest(com.android.volley.Request.Method.GET, Urls.adUrl, null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return feedHeaders();
            }
        };
    }

    /**
     * Fetches the promo/config feed (special pages, interstitials, polls, purge stamp) for the splash screens: a
     * ReceiveAdvMessage with it at "position", or with none at -10 when it can't be had.
     */
    public void callSpecialAdFromApi(int position, String tag) {
        com.android.volley.Request<?> request = adRequest(json -> bus.post(new ReceiveAdvMessage(json, position)),
                error -> bus.post(new ReceiveAdvMessage(null, -10)));
        request.setTag(tag);
        send(request);
    }

    /** Page "page" of the search feed of the edition for "query": a SearchArticle on the bus. */
    public void callSearchPickFeed(String query, String lang, int page) {
        String url = ("cy".equals(lang) ? Urls.SEARCHMAL : Urls.SEARCHENG) + ".json?q=" + Uri.encode(query) + "&page=" + page;
        send(new OttoGsonRequest<>(bus, url, SearchArticle.class, page, feedHeaders()));
    }

    /** The articles of a tag: a TagSuccessMessage of ArticleMainObject[] (or a TagErrorMessage). */
    public void callTagApi(String url) {
        send(new TagOttoRequest<>(bus, url, ArticleMainObject[].class));
    }

    private HashMap<String, String> bearer() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + getAccesstokenSSO());
        return headers;
    }

    /** A page of an article's comments: a VolleyRequestSuccess of CommentsObject, else a VolleyCommentRequestFailed. */
    public void callCommentsApi(String url, String calledCase, Object sender) {
        send(new OttoGsonHeaderRequest<>(bus, url, CommentsObject.class, calledCase, bearer(), sender));
    }

    /** A page of a comment's replies: a VolleyReplySuccess of ReplyObject. */
    public void callRepliesApi(String url, String calledCase, Object sender) {
        send(new OttoGsonHeaderRequest<>(bus, url, ReplyObject.class, calledCase, bearer(), sender));
    }

    /** Posts a vote: a VolleyCommentSuccess with the new VoteSuccess counts. */
    public void postVote(String url, Map<String, String> headers, Map<String, String> data, String calledCase, Object sender) {
        send(new VoteSuccessOtto<>(com.android.volley.Request.Method.POST, bus, url, calledCase, headers, data, VoteSuccess.class, sender));
    }

    public void deleteComment(String url, String calledCase, Object sender) {
        send(new OttoGsonPostRequest(com.android.volley.Request.Method.DELETE, bus, url, calledCase, null, bearer(), sender));
    }

    /** The spam-report reasons: the cached ones while fresh, else fetched (a VolleyAbuseSuccess of AbuseObject). */
    public void callAbuse(String url) {
        HashMap<String, Object> cached = db().getAbuseList();
        if (cached.containsKey("channel")) {
            bus.post(new VolleyAbuseSuccess<>(0, new Gson().fromJson((String) cached.get("channel"), AbuseObject.class)));
        } else {
            send(new OttoGsonRequest<>(bus, url, AbuseObject.class, 0, bearer()));
        }
    }

    public void insertAbuseToDatabase(HashMap<String, Object> map) {
        db().insertAbuse((Long) map.get("expiryTime"), (String) map.get("channel"));
    }

    /** Drops the cached pages of a district channel ("channelClicked") of "lang". */
    public void clearDistrict(HashMap<String, Object> map) {
        db().clearArticleListCache((String) map.get("channelClicked"), (String) map.get("lang"));
    }

    /** Backs the settings up to the cloud: a SettingsSyncSuccessMessage "postrequest", else a failure message. */
    public void callSettingsApi(String url, String data) {
        try {
            send(settingsRequest(com.android.volley.Request.Method.POST, url, new JSONObject(data), "postrequest"));
        } catch (org.json.JSONException e) {
            bus.post(new SettingsSyncFailureMessage(new com.android.volley.ParseError(e)));
        }
    }

    /** Reads the settings backup: a SettingsSyncSuccessMessage of "type". */
    public void getSettingsApi(String url, String type) {
        send(settingsRequest(com.android.volley.Request.Method.GET, url, null, type));
    }

    private JsonObjectRequest settingsRequest(int method, String url, JSONObject body, String type) {
        return new JsonObjectRequest(method, url, body, json -> bus.post(new SettingsSyncSuccessMessage(json, type)),
                error -> bus.post(new SettingsSyncFailureMessage(error))) {
            @Override
            public Map<String, String> getHeaders() {
                return bearer();
            }
        };
    }

    /** As callChannelFromDb, for the widget's set-up in the edition "lang" (a ReceiveChannelMessage tagged "widget"). */
    public void callChannelFromDbWidget(String url, String lang) {
        HashMap<String, Object> map = db().getChannelList(lang);
        map.put("type", "widget");
        boolean fresh = map.containsKey("expiry") && ((Long) map.get("expiry")) > System.currentTimeMillis() / 1000;
        if (fresh) map.put("isNotExpired", true);
        else if (isInternetPresent()) fetchChannels(url, "widget");
        bus.post(new ReceiveChannelMessage(map, isInternetPresent()));
    }

    /**
     * Posts the widget's cached page of a channel feed as a ReceiveWidgetMessage for widget "widgetId"; when it is
     * stale or missing, or "refresh" asks, and the network is up, the page is fetched (a VolleySuccesWidgetArticle).
     */
    public void callApiForWidget(String url, String lang, String count, String widgetId, boolean refresh,
                                 String channelName, String channelCode) {
        HashMap<String, Object> map = db().getArticleListWidget(url, lang, count);
        map.put("lang", lang);
        map.put("channelCode", channelCode);
        int pos = Integer.parseInt(widgetId);
        boolean fresh = map.containsKey("expiry") && ((Long) map.get("expiry")) > System.currentTimeMillis() / 1000;
        if ((refresh || !fresh) && isInternetPresent()) {
            if (map.containsKey("article")) map.put("fromNet", true);
            send(new WidgetOttoRequest<>(bus, url, ArticleMainObject[].class, pos, url, lang, count, channelName, channelCode));
        }
        bus.post(new ReceiveWidgetMessage(map, pos, channelName));
    }

    /** Stores a widget page ("article") of "channelClicked", page "count", for "expiryTime" seconds. */
    public void insertWidgetArticleToDatabase(HashMap<String, Object> map) {
        db().insertWidgetArticle((String) map.get("lang"), System.currentTimeMillis() / 1000 + Long.parseLong((String) map.get("expiryTime")),
                (String) map.get("article"), (String) map.get("channelClicked"), (String) map.get("count"));
    }

    /** Refreshes the signed-in user's SSO tokens and keeps them. */
    public void callUpdateTokenRequest(Context context) {
        com.miteria.ssolib.SSO.getSsoConfig().getIdTokenWithCallback(token -> {
            if (Integer.valueOf(200).equals(token.getReturnCode())) setAccountManagerDetails(token.getAccesToken(), token.getIdToken(), token.getExpiry());
        });
    }

    /** Signs the user out: the stored user and SSO token are dropped. */
    public void logOut() {
        userPrefs().edit().remove("userDetail").apply();
        accesstokenSSO = null;
    }

    /** Keeps refreshed SSO tokens: the signed-in user's access and ID tokens and expiry; the ID token is the bearer. */
    public void setAccountManagerDetails(String accessToken, String idToken, String expiry) {
        User user = getUser_2();
        if (user != null) {
            user.setAccess_token(accessToken);
            user.setId_token(idToken);
            if (expiry != null && expiry.matches("\\d+")) user.setExpires_in(Long.parseLong(expiry));
            setUser(user);
        }
        accesstokenSSO = idToken;
    }

    /** As above, from the token endpoint's answer (access_token, id_token, refresh_token, expires_in). */
    public void setAccountManagerDetails(JSONObject tokens) {
        setAccountManagerDetails(tokens.optString("access_token"), tokens.optString("id_token"), tokens.optString("expires_in"));
        User user = getUser_2();
        if (user != null && tokens.has("refresh_token")) {
            user.setRefresh_token(tokens.optString("refresh_token"));
            setUser(user);
        }
    }

    /** The hash of the signed-in user's id, as reports carry it; null when signed out. */
    public String getCidHash() {
        User user = getUser_2();
        return user == null || user.getSub() == null ? null : Utils.getHash(user.getSub());
    }

    // The older game screens' calls (com.online.AndroidJalratix.game): Volley requests to the quiz servers of
    // com.online.quizGame.data.GameUrls, each answer posted on the bus as the event of its request class, with the
    // caller as sender.

    private com.online.AndroidJalratix.game.service.GameInitialResponseWithoutLogin gameDetails;
    private com.android.volley.RequestQueue gameQueue;

    private Object gameDetailsSource;

    /** The contest's details: one value with the quiz module's GameVariables.gameDetails, which its intro sets. */
    public com.online.AndroidJalratix.game.service.GameInitialResponseWithoutLogin getGameDetails() {
        Object details = com.online.quizGame.utils.GameVariables.INSTANCE.getGameDetails();
        if (details != gameDetailsSource) {
            gameDetailsSource = details;
            gameDetails = details == null ? null : new Gson().fromJson(new Gson().toJson(details), com.online.AndroidJalratix.game.service.GameInitialResponseWithoutLogin.class);
        }
        return gameDetails;
    }

    public void setGameDetails(com.online.AndroidJalratix.game.service.GameInitialResponseWithoutLogin details) {
        com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin shared = details == null ? null
                : new Gson().fromJson(new Gson().toJson(details), com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin.class);
        com.online.quizGame.utils.GameVariables.INSTANCE.setGameDetails(shared);
        gameDetailsSource = shared;
        gameDetails = details;
    }
    /** The contest being played: one value with the quiz module's GameVariables.cid, which its intro sets. */
    public String getContestId() { return com.online.quizGame.utils.GameVariables.INSTANCE.getCid(); }
    public void setContestId(String cid) { com.online.quizGame.utils.GameVariables.INSTANCE.setCid(cid); }
    public void setCidHash(String hash) { com.online.quizGame.utils.GameVariables.INSTANCE.setCid_hash(hash); }

    private static final String ADVT = com.online.quizGame.data.GameUrls.ADVT_BASE;
    private static final String CONTEST = com.online.quizGame.data.GameUrls.CONTEST_BASE;
    private static final com.online.quizGame.data.api.RequestBuilder FORMS = com.online.quizGame.data.api.RequestBuilder.INSTANCE;

    private void addGameRequest(com.android.volley.Request<?> request) {
        if (gameQueue == null) gameQueue = com.android.volley.toolbox.Volley.newRequestQueue(this, new com.android.volley.toolbox.HurlStack());
        gameQueue.add(request);
    }

    /** The signed-in reader's SSO ID token as the bearer token of the quiz servers, when there is one. */
    private HashMap<String, String> gameHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        if (accesstokenSSO != null && !accesstokenSSO.isEmpty()) headers.put("Authorization", "Bearer " + accesstokenSSO);
        return headers;
    }

    private void gameGet(String url, Class<?> type, Object sender) {
        addGameRequest(new com.online.AndroidJalratix.game.service.GameRequest<>(bus, com.android.volley.Request.Method.GET, url, type, gameHeaders(), null, sender));
    }

    private void gamePost(String url, java.util.Map<String, String> form, Class<?> type, Object sender) {
        addGameRequest(new com.online.AndroidJalratix.game.service.GameRequest<>(bus, com.android.volley.Request.Method.POST, url, type, gameHeaders(), form, sender));
    }

    private String fcmToken() {
        return new com.online.commons.utils.UserPreferences(this).getStoredString("fcm_token", "");
    }

    public boolean isShowMonthlyWinners() { return showMonthlyWinners; }
    public boolean isShowLuckyWinners() { return showLuckyWinners; }
    public boolean isShowDistrictwinners() { return showDistrictwinners; }

    /** The contest's theme, rules and schedule (GameInitialResponseWithoutLogin). */
    public void callGameInitialRequest(String cid, Object sender) {
        gameGet(ADVT + "v3/contest/info?cid=" + cid, com.online.AndroidJalratix.game.service.GameInitialResponseWithoutLogin.class, sender);
    }

    /** Registers the device's FCM token for the contests' pushes. */
    public void callUpdateTokenRequest(Object sender) {
        HashMap<String, String> form = new HashMap<>();
        form.put("fcmToken", fcmToken());
        gamePost(ADVT + "v3/contest/user", form, com.online.AndroidJalratix.beans.GameRegistrationSuccess.class, sender);
    }

    /** As callUpdateTokenRequest, for the live contest (a GameFcmSuccessEvent or GameFcmErrorEvent). */
    public void callTimedGameFcmRegisterRequest(Object sender) {
        HashMap<String, String> form = new HashMap<>();
        form.put("liveRegistration", "true");
        form.put("fcmToken", fcmToken());
        addGameRequest(new com.online.AndroidJalratix.game.service.events.GameTimedFcmRequest<>(bus, com.android.volley.Request.Method.POST,
                ADVT + "v3/contest/user", com.online.AndroidJalratix.beans.GameRegistrationSuccess.class, gameHeaders(), form, sender));
    }

    /** Whether the quiz server sees a login, and whether the reader is new or a student (UserIntroInfo). */
    public void callGameIntroUserInfo(Object sender) {
        addGameRequest(new com.online.AndroidJalratix.game.service.events.GameIntroUserInfoRequest<>(bus, com.android.volley.Request.Method.GET,
                ADVT + "v4/user/info?cid=" + getContestId(), com.online.quizGame.data.model.user.UserIntroInfo.class, gameHeaders(), null, sender));
    }

    /** The live contest's state (GamePollResponse, a GamePollingSuccessEvent). */
    public void callGameStartPollingRequest(String cid, Object sender) {
        addGameRequest(new com.online.AndroidJalratix.game.service.events.GameTimedPollingRequest<>(bus, com.android.volley.Request.Method.GET,
                ADVT + "v3/contest/poll?cid=" + cid, com.online.AndroidJalratix.game.service.GamePollResponse.class, gameHeaders(), null, sender));
    }

    /** Joins the live contest from this device (JoinResposne, a GameJoinSuccessEvent). */
    public void callJoinRequest(String cidHash, String deviceHash, Object sender) {
        HashMap<String, String> form = new HashMap<>();
        form.put("cid_hash", cidHash);
        form.put("device_hash", deviceHash);
        addGameRequest(new com.online.AndroidJalratix.game.service.events.GameTimedJoinRequest<>(bus, com.android.volley.Request.Method.POST,
                CONTEST + "v3/contest/join", com.online.AndroidJalratix.game.service.JoinResposne.class, gameHeaders(), form, sender));
    }

    /** One entry of the live contest's report, as the JSON array the report call sends. */
    public JSONArray generateReportArray(com.online.AndroidJalratix.game.service.GameReport report) {
        try {
            return new JSONArray().put(new JSONObject(new Gson().toJson(report)));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public void callgameReoprt(String cidHash, String data) {
        HashMap<String, String> form = new HashMap<>();
        form.put("cid_hash", cidHash);
        form.put("data", data);
        gamePost(CONTEST + "v3/contest/report", form, Object.class, this);
    }

    /** The first question of a quiz (QuizObject) or the shake game's frames and sound (ShakeGameModelClass). */
    public void getContestDataDetails(String type, Object sender, int densityDpi) {
        gameGet(CONTEST + "v3/contest?cid=" + getContestId() + "&dpi=" + densityDpi, "shake".equals(type)
                ? com.online.AndroidJalratix.game.service.ShakeGameModelClass.class : com.online.AndroidJalratix.game.service.QuizObject.class, sender);
    }

    /** Sends an answer of a quiz (the next question, NextQuestionObject) or the points of a shake game. */
    public void getContestPlayedRequest(Object sender, String hashKey, String type, String answer) {
        java.util.Map<String, String> form = "shake".equals(type) ? FORMS.buildContestPlayedRequestShake(getContestId(), hashKey)
                : FORMS.buildContestPlayedRequest(getContestId(), hashKey, answer);
        gamePost(CONTEST + "v3/contest", form, com.online.AndroidJalratix.game.service.NextQuestionObject.class, sender);
    }

    /** The live contest's first question (QuizObject). */
    public void getLiveQuizContestDataDetails(Object sender, String cidHash, String randomHash) {
        gameGet(CONTEST + "v3/contest?cid_hash=" + cidHash + "&random_hash=" + randomHash, com.online.AndroidJalratix.game.service.QuizObject.class, sender);
    }

    /** Sends an answer of the live contest, with its timings (the next question, NextQuestionObject). */
    public void getTimedContestPlayedRequest(Object sender, String answer, String timeTaken, String cidHash, String randomHash,
                                             String startTime, ArrayList<String> clickedTimes) {
        gamePost(CONTEST + "v3/contest", FORMS.buildContestPlayedRequest(cidHash, randomHash, startTime, clickedTimes, answer, timeTaken),
                com.online.AndroidJalratix.game.service.NextQuestionObject.class, sender);
    }

    /** The reader's contest profile (ContestUser). */
    public void getContestUserDetails(Object sender) {
        gameGet(com.online.quizGame.data.GameUrls.CONTEST_USER_INFO, com.online.quizGame.data.model.user.ContestUser.class, sender);
    }

    /** As getContestUserDetails, for the dashboard's header (a GameUserInfoSuccessEvent). */
    public void getContestUserDetailsDashBoard(Object sender) {
        addGameRequest(new com.online.AndroidJalratix.game.service.events.GameUserInfoRequest<>(bus, com.android.volley.Request.Method.GET,
                com.online.quizGame.data.GameUrls.CONTEST_USER_INFO, com.online.quizGame.data.model.user.ContestUser.class, gameHeaders(), null, sender));
    }

    /** Tells the quiz server that the congratulations were shown. */
    public void postCongratsViewDialog(Object sender) {
        HashMap<String, String> form = new HashMap<>();
        form.put("congrats", "true");
        gamePost(com.online.quizGame.data.GameUrls.CONTEST_USER_INFO, form, Object.class, sender);
    }

    public void callGameRegistrationRequest(String name, String email, String phone, String address, String gender, String dob,
                                            String district, String locations, String pinCode, Object sender) {
        addGameRequest(new com.online.AndroidJalratix.game.service.GameRegistrationRequest<>(bus, com.android.volley.Request.Method.POST,
                com.online.quizGame.data.GameUrls.CONTEST_REGISTRATION, com.online.AndroidJalratix.beans.GameRegistrationSuccess.class, gameHeaders(),
                FORMS.buildRegisterData(name, email, phone, address, "active", gender, dob, district, locations, pinCode), sender));
    }

    public void getOtpVerifyRequest(Object sender, String code) {
        HashMap<String, String> form = new HashMap<>();
        form.put("mobileVerification", "true");
        form.put("code", code);
        gamePost(com.online.quizGame.data.GameUrls.CONTEST_REGISTRATION, form, com.online.AndroidJalratix.beans.OtpSuccess.class, sender);
    }

    public void getReSendOtpRequest(Object sender, String phone) {
        HashMap<String, String> form = new HashMap<>();
        form.put("resendOTP", "true");
        form.put("phone", phone);
        addGameRequest(new com.online.AndroidJalratix.game.service.GameResendOtpRequest<>(bus, com.android.volley.Request.Method.POST,
                com.online.quizGame.data.GameUrls.CONTEST_REGISTRATION, com.online.AndroidJalratix.beans.OtpSuccess.class, gameHeaders(), form, sender));
    }

    /** Districts (District[]) or a district's localities (Localities[]), as a DistrictSuccessEvent. */
    public void getDistricts(Object sender, String url) {
        addGameRequest(new com.online.AndroidJalratix.game.service.DistrictRequest<>(bus, com.android.volley.Request.Method.GET, url,
                com.online.quizGame.data.model.district.District[].class, gameHeaders(), null, sender));
    }

    public void getLocalities(Object sender, String url) {
        addGameRequest(new com.online.AndroidJalratix.game.service.DistrictRequest<>(bus, com.android.volley.Request.Method.GET, url,
                com.online.quizGame.data.model.district.Localities[].class, gameHeaders(), null, sender));
    }

    public void getWinnersList(Object sender, String url) {
        gameGet(url, com.online.quizGame.data.model.winners.ContestWinners.class, sender);
    }

    public void getDisrtictWinnerList(Object sender, String url) {
        gameGet(url, com.online.AndroidJalratix.game.service.Districtwinners.class, sender);
    }

    public void getDashBoard(Object sender, String url) {
        gameGet(url, com.online.AndroidJalratix.game.service.ModelContestDashBoard.class, sender);
    }

    public void getDashBoardMore(Object sender, String url) {
        gameGet(url, com.online.AndroidJalratix.game.service.ModelContestWonMore.class, sender);
    }

    public void getParticipationMore(Object sender, String url) {
        gameGet(url, com.online.AndroidJalratix.game.service.ModelParticipationMore.class, sender);
    }

    public void getContestPrize(Object sender, String url) {
        gameGet(url, com.online.quizGame.data.model.ModelContestPrize.class, sender);
    }

    /** The reader's answers of one play (MyAnswers[]). */
    public void getMyAnswerRequest(Object sender, String hashKey) {
        gameGet(com.online.quizGame.data.GameUrls.CONTEST_MYANSWERS + "?hash_key=" + hashKey, com.online.quizGame.data.model.liveDraw.MyAnswers[].class, sender);
    }

    /** The contests the reader played (MyContestsResponse[]) and won (WinnersListResponse[]), and the winners' notice board. */
    public void getContestsPlayedListRequest(Object sender) {
        gameGet(ADVT + "v3/mycontests", com.online.AndroidJalratix.game.service.MyContestsResponse[].class, sender);
    }

    public void getMyContestsWonListRequest(Object sender) {
        gameGet(ADVT + "v3/contests/won", com.online.AndroidJalratix.game.service.WinnersListResponse[].class, sender);
    }

    public void getWinnersListRequest(Object sender) {
        gameGet(ADVT + "v3/winners", com.online.AndroidJalratix.game.service.WinnersListResponse[].class, sender);
    }

    /** The keys of a sign-in call's answer on the bus, as AuthenticatorActivity reads them (its DATA, URL and CALLBACK). */
    private static final String AUTH_DATA = "authdata", AUTH_URL = "urlauth", AUTH_CALLBACK = "authcallback";

    private void authPost(String url, Map<String, String> headers, Map<String, String> form, HashMap<String, Object> reply) {
        send(new StringRequest(com.android.volley.Request.Method.POST, url, response -> {
            try {
                reply.put(AUTH_DATA, new JSONObject(response));
            } catch (org.json.JSONException e) {
                reply.put(AUTH_DATA, new com.android.volley.ParseError(e));
            }
            bus.post(reply);
        }, error -> {
            reply.put(AUTH_DATA, error);
            bus.post(reply);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return headers == null ? new HashMap<>() : headers;
            }

            @Override
            protected Map<String, String> getParams() {
                return form;
            }
        });
    }

    /** The SSO token call of a sign-in: paramMap names the URL and tag; the answer comes back in it on the bus. */
    public void getToken(HashMap<String, Object> paramMap, HashMap<String, String> params) {
        authPost((String) paramMap.get(AUTH_URL), null, params, paramMap);
    }

    /** The password sign-in: the token endpoint's answer (or error) on the bus. */
    public void ssoLogin(HashMap<String, String> headers, HashMap params, String url) {
        HashMap<String, Object> reply = new HashMap<>();
        reply.put(AUTH_CALLBACK, "ssoLogin");
        authPost(url, headers, params, reply);
    }

    /** The continue-id call of a social or OTP sign-in for "emailPhoneSocial": its answer on the bus. */
    public void getContinueId(HashMap<String, String> headers, HashMap<String, String> params, String url, String emailPhoneSocial) {
        HashMap<String, Object> reply = new HashMap<>();
        reply.put(AUTH_CALLBACK, emailPhoneSocial);
        authPost(url, headers, params, reply);
    }
}
