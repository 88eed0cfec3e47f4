/*
 * Runs the app's main screen: a navigation drawer and a swipeable pager of news channels, in
 * either the "cy" (Malayalam) edition or the English one. onCreate wires the views, reads launch
 * extras and asks MMApp for channel and promo data. The answers arrive as Otto bus events in
 * getChannelList, onHttpResponseReceived, onPurgeChannelReceived and getAdvList. createUiS refills
 * the shared channels list in place, adds local entries such as Home, Notification hub and QR
 * code, and refreshes the drawer and pager adapters. The page listener keeps tracking, the toolbar
 * title, banner targeting and interstitial counting in step with the selected page. Bus handlers
 * run only between the register in onResume and the unregister in onPause.
 */
package com.online.AndroidJalratix;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageRequest;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miteria.ssolib.SSO;
import com.renvofen.election.activity.ElectionActivity;
import com.renvofen.election.model.ElectionCustomFields;
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.SectionAdapterEnglish;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.androidJalratix.utils.view.MovableFloatingActionButton;
import com.online.AndroidJalratix.Util.NewsInMobiUtil;
import com.online.AndroidJalratix.Util.TypefaceUtil;
import com.online.AndroidJalratix.Util.Urls;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.accountmanager.AccountUtils;
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity;
import com.online.AndroidJalratix.adapters.SideMenuListRecyclerViewAdapter;
import com.online.AndroidJalratix.adapters.SubMenuListRecyclerViewAdapter;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.ChannelAdvts;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.beans.PromoNews;
import com.online.AndroidJalratix.beans.ShowPolls;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.beans.User;
import com.online.AndroidJalratix.beans.home.HomeInteractionListener;
import com.online.AndroidJalratix.beans.home.HomeRefresh;
import com.online.AndroidJalratix.firebase.FireBaseSubScribeTopicsService;
import com.online.AndroidJalratix.fragment.AppVersionDialog;
import com.online.AndroidJalratix.fragment.ChuttuvattomFragment;
import com.online.androidJalratix.ui.contactUs.ContactUsDialogFragment;
import com.online.AndroidJalratix.fragment.CricketFragment;
import com.online.AndroidJalratix.fragment.CurrencyFragment;
import com.online.AndroidJalratix.fragment.EditorsPickListFragment;
import com.online.AndroidJalratix.fragment.HomeFeedsFragment;
import com.online.AndroidJalratix.fragment.ImageGridFragment;
import com.online.AndroidJalratix.fragment.NotificationHubFragment;
import com.online.AndroidJalratix.fragment.ObituaryShowCaseFragment;
import com.online.AndroidJalratix.fragment.SavedNewsFragment;
import com.online.AndroidJalratix.fragment.ShowCasePageFragment;
import com.online.AndroidJalratix.fragment.SpecialPageWebViewFragment;
import com.online.AndroidJalratix.fragment.TopNewsPageInViewPager;
import com.online.AndroidJalratix.fragment.VideoFeedsFragment;
import com.online.AndroidJalratix.fragment.VideoFeedsPagerFragment;
import com.online.AndroidJalratix.fragment.WeatherFragment;
import com.online.AndroidJalratix.game.TimedQuiz.dashboard_new.DashBoardActivityNew;
import com.online.AndroidJalratix.messages.ReceiveAdvMainMessage;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.messages.VolleyPurgeSuccess;
import com.online.AndroidJalratix.messages.VolleyRequestFailedChannel;
import com.online.AndroidJalratix.messages.VolleyRequestSuccess;
import com.online.AndroidJalratix.mlkit.LivePreviewActivity;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.androidJalratix.utils.CustomViewPagerTouch;
import com.online.AndroidJalratix.view.RoundedAvatarDrawable;
import com.online.AndroidJalratix.volleyextensions.CustomRequestGcm;
import com.online.AndroidJalratix.volleyextensions.FeedTokenRequest;
import com.online.AndroidJalratix.volleyextensions.FeedTokenRequestFailed;
import com.online.AndroidJalratix.volleyextensions.FeedTokenSuccess;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener, HomeInteractionListener {

    public static final String EXTRA_MESSAGE = "message";
    /**
     * Preference keys read by getRegistrationId: the stored registration id and the versionCode it
     * was saved under.
     */
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    /**
     * Name of the preferences file that holds user data; onCreate reads enable_push from it and
     * logoutAccountmanager clears it wholesale.
     */
    private static final String USER_DETAILS = "lkjlkj";
    /**
     * Actions of the app shortcuts; setAppshortcuts compares the launch intent's action with these
     * to open the News or Sports channel.
     */
    private final static String ACTION_NEWS = "com.online.AndroidJalratix.news";
    private final static String ACTION_SPORTS = "com.online.AndroidJalratix.sports";
    /**
     * Request code that onActivityResult matches to refresh the avatar after a sign-in flow
     * returns.
     */
    private static final int LOGIN_REQUEST = 99;
    /**
     * Static map from lower-cased, trimmed channel name to display title, rebuilt with the other
     * lookup maps in createUiS; being static, it is shared by every instance and outlives this
     * activity.
     */
    public static HashMap<String, String> channelTitleNameMap = new HashMap<>();
    /**
     * Raised again by onPageSelected when the user pages back onto position 1 from a later page.
     */
    public static boolean needSecondCall = true;
    /**
     * Static flag set when the server message dialog is offered and cleared only by its CLOSE
     * button; loadMessageApi offers nothing while it is set.
     */
    static Boolean isMsgshown = false;
    public DrawerLayout mDrawerLayout;
    public CustomViewPagerTouch mViewPager;
    /**
     * True when the launch intent carried "specialpage" or a special-page payload arrives in
     * getAdvList; getAdPosition and addSpecialPagechannel ignore special-page data while it is
     * false, and the flag is forwarded to the screens this activity opens.
     */
    public boolean isSpecialPage;
    /**
     * Index last reported by onPageSelected; the logo click refreshes Home only while this is 0.
     */
    public int pageselected = 0;
    /**
     * Slot of the special page channel as last computed by addSpecialPagechannel; createUiS puts
     * Home after the special page when this is 0.
     */
    int SpecialchannelPos = 0;
    /**
     * Lower-cased, trimmed channel name to pager index, rebuilt by createUiS; readMoreReceiver and
     * onSectionClick jump through it, so names handed to them must take that form.
     */
    public HashMap<String, Integer> homeChannelMap = new HashMap<>();
    /**
     * Lower-cased, trimmed channel name to the name as stored; onSectionClick builds its tracking
     * names from it.
     */
    public HashMap<String, String> channelNameMap = new HashMap<>();
    /**
     * The one channel list shared by the drawer adapter and the pager adapters; createUiS clears
     * and refills this same object, so the adapters built in onCreate see the new channels after a
     * notify.
     */
    public List<Channel> channels;
    public SubMenuListRecyclerViewAdapter subAdapter;
    /**
     * Container of the adaptive banner; loadBanner shows it when an ad loads and hides it when
     * loading fails.
     */
    FrameLayout adFrame;
    /**
     * Single banner view created by initializeAdaptiveBanner, reloaded for each selected channel
     * and destroyed in onDestroy.
     */
    private AdView adView;
    /**
     * Delays each page's banner load; onDestroy removes pending posts so none runs after adView is
     * destroyed.
     */
    private final Handler bannerHandler = new Handler();
    /**
     * Copy of a channel map that arrived flagged "fromNet", kept so onFailureReceived can still
     * build the UI when the network refresh fails.
     */
    private HashMap<String, Object> mHashMap;
    private Handler handler1;
    private Runnable finalizer1;
    /**
     * Default preferences: the edition in pref_locale, the feed token data and the ISUPDATESHOW
     * flag.
     */
    private SharedPreferences settings;
    private String regid;
    /**
     * Rebuilt on each page selection whose channel has subsections.
     */
    private SpinnerAdapter spinnerAdapter;
    /**
     * Google Analytics tracker
     */
    Tracker mTracker;
    /**
     * Anchor view for the subsection popup placed by setPopupWindow.
     */
    private View mTempView;
    /**
     * fromWidget marks a launch from a home-screen widget, isFromGcm a notification launch with a
     * non-empty URL; once channels are built, createUiS may hand off to another activity in either
     * case.
     */
    boolean fromWidget, isFromGcm;
    ImageButton tagButton, qrButton;

    /**
     * Widget launch extras that createUiS forwards to WidgetViewPagerActivity; noificationUrl
     * carries the notification's message id.
     */
    String langFromWidget, channelCodeFromWidget, channelNameFromWidget , noificationUrl;
    int positionFromWidget;
    ArrayList<HashMap<String, String>> arraylist;
    /**
     * True for 4 seconds after a first back press; a second press inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce;
    private Handler mHandlerExit;
    /**
     * Clears the back-press flag; posted 4000 ms after the first press and removed in onDestroy.
     */
    private final Runnable mRunnable = () -> doubleBackToExitPressedOnce = false;
    /**
     * prefs holds user data and gameSharedPreferences game data, both cleared on logout;
     * appSettings holds channel selection, night mode flags, purge stamps and message ids.
     */
    private SharedPreferences prefs, gameSharedPreferences, appSettings;
    private int mLastSpinnerPosition = 0;
    /**
     * Edition code: "cy" selects the Malayalam resources and feeds, any other value the English
     * ones. Every edition branch in this class reads it.
     */
    private String lang;
    /**
     * True while the drawer is fully open; the page listener skips interstitials then.
     */
    boolean isDrawerOpened = false;
    /**
     * Name of the current channel, used for ad targeting and tracking
     */
    public String channelNameAdmob = null;
    /**
     * Only one of these is built in onCreate: MyAdapter for "cy", SectionAdapterEnglish otherwise.
     * Code that needs the current fragment picks the adapter by the same lang test.
     */
    private SectionAdapterEnglish mSectionsPagerAdapterEnglish;
    private MyAdapter mSectionsPagerAdapter;
    /**
     * True until the first onPageSelected; while it is true, onPageScrolled treats a zero-offset
     * report at position 0 as the first page being shown.
     */
    Boolean first = true;
    private boolean isNightmodechange = false;
    private ProgressBar progressBar;
    /**
     * False until the first onPause; onResume uses it to reset the toolbar buttons only on the
     * resume that follows creation.
     */
    boolean isPaused = false;
    private RelativeLayout electionUpdates;
    TextView electionUpdatesTxt;
    MovableFloatingActionButton fabMoving;
    /**
     * Poll URLs taken from the promo JSON by handleElectionData and copied into the poll fields by
     * moveToElection.
     */
    String PollEngUrl = "", PollMalUrl = "";
    private String electionTitle;
    AccountManager mAccountManager;
    private String englishDefaultNewsAlert, gcmPos, gcmTyp;
    /**
     * Notification payload. The message and title are also kept in MMApp per edition, and
     * MyAdapter passes message, pid and title to every top-news page it builds.
     */
    String noificationMsg, pid, notificationtitle;
    private boolean isEnglish;
    /**
     * Set by createUiS when a special-page channel made it into the list.
     */
    boolean isSpecialPageLoaded = false;
    private int currentVersion;
    Button pettymal;
    private ImageView mBtAccont, back_button;
    private LinearLayout navigationRelative;
    /**
     * Channel codes chosen in settings for the current edition; createUiS treats an empty set as
     * "show every server channel".
     */
    private Set<String> selectedChannels;
    private View popUpView;
    private RecyclerView popUpRecyle;
    /**
     * Created once in onCreate around mrelatNav and reused by setPopupWindow, which puts new
     * content into it each time.
     */
    private PopupWindow popupWindow;
    private RelativeLayout mrelatNav;
    PublisherInterstitialAd mInterstitialAd;
    /**
     * Remembers which coach marks were dismissed by a tap.
     */
    SharedPreferences helpPrefs;
    /**
     * This is the sample data for drawer
     */
    private ArrayList<Map<String, Object>> data;
    private ListView listView;
    private RecyclerView mExpandableList;
    /**
     * Error layout that onFailureReceived shows in place of the pager.
     */
    private LinearLayout unableLinearLayout;
    private ImageView mJalratixLogo;
    /**
     * Drawer adapter, rebuilt by every createUiS call.
     */
    private SideMenuListRecyclerViewAdapter listAdapter;
    private Typeface tf;
    /**
     * State for list expansion
     */
    int lastExpandedGroupPosition;
    /**
     * spinnerButton shows the title when the channel has subsections and spinnerButtonTwo
     * otherwise; after a selection only one of them is visible.
     */
    private Button spinnerButton, spinnerButtonTwo;
    /**
     * Weak references to this activity and the application context; most listeners start
     * activities through activityWeakReference.get(), and onDestroy nulls both references.
     */
    private WeakReference<Activity> activityWeakReference;

    private WeakReference<Context> contextWeakReference;
    /**
     * Previous selected position, used to detect paging backwards.
     */
    private int lastPosition = 0;
    /**
     * Drawer title to icon resource maps, filled by loadEnglisMenuIcons and
     * loadMalayalamMenuIcons.
     */
    private Map<String, Integer> sliderIconsEN;
    private Map<String, Integer> sliderIconsMA;
    private ShowPolls polls;

    /**
     * Moves the view pager to the channel whose name is sent in the "title" extra
     */
    BroadcastReceiver readMoreReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.hasExtra("title")) {
                    String query_title = intent.getStringExtra("title");
                    // The title must be a key of homeChannelMap, that is a lower-cased, trimmed
                    // channel name. An unknown title yields null, whose unboxing throws the
                    // NullPointerException caught below, and the page stays unchanged.
                    int position = homeChannelMap.get(query_title);
                    mViewPager.setCurrentItem(position);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * On a local "launch_home" broadcast, brings this activity back with FLAG_ACTIVITY_CLEAR_TOP,
     * which finishes activities stacked above it in the task, skips the transition and shows the
     * first page.
     */
    BroadcastReceiver launchHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
            overridePendingTransition(0, 0);
            if(mViewPager!= null)
                mViewPager.setCurrentItem(0);
        }
    };
    /**
     * Set by onSectionClick so that the next selection of an ordinary channel is tracked with a
     * "Home-" prefix; onPageSelected clears it for ordinary channels.
     */
    public boolean isfromhome = false;
    boolean isVersionShown = false;


    /**
     * Builds the screen in a fixed order. Preferences and the edition come first, and the locale
     * is applied before setContentView so the layout inflates with the right resources. Then come
     * the launch extras, drawer, toolbar, an empty pager adapter and the page listener. Last come
     * the channel and ad requests, whose results arrive later through the bus handlers and fill
     * the empty channel list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mAccountManager = AccountManager.get(this);
        // Initialize InMobi
        new NewsInMobiUtil().initInMobiSdk(this);

        activityWeakReference = new WeakReference<>(this);
        contextWeakReference = new WeakReference<>(getApplicationContext());
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // When the server-set details switch equals 1, MMApp starts loading an interstitial now,
        // so one can be ready for page swipes.
        if (MMApp.get().getShowDetailsInterstitial() == 1) {//load Interstitial
            Log.e("admob", "MMApp.get().getShowDetailsInterstitial():");
            MMApp.get().loadInterstialAd();
        }

        // The edition defaults to "us" when none is stored, and it is mirrored into MMApp, which
        // loadPage reads later.
        lang = settings.getString("pref_locale", "us");
        MMApp.get().lang = lang;
        //Updating locales
        refreshApplicationWithoutIntent(lang);
        setContentView(R.layout.activity_main);

        //admob
        loadAdPage();

        doubleBackToExitPressedOnce = false;
        mHandlerExit = new Handler();
        unableLinearLayout = findViewById(R.id.unable_linear);
        unableLinearLayout.setVisibility(View.GONE);
        prefs = getSharedPreferences(USER_DETAILS, 0);

        gameSharedPreferences = getSharedPreferences("game_pref",
                Context.MODE_PRIVATE);
        appSettings = contextWeakReference.get().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);

        helpPrefs = contextWeakReference.get().getSharedPreferences("helpScreen", Context.MODE_PRIVATE);
        // Resets the remembered page index; refreshPagerAdapter returns the pager to this index,
        // so a fresh launch starts at page 0.
        MMApp.groupPosition = 0;
        //Analytics
        mTracker =  MMApp.get().getDefaultTracker();

        // selected menu items in preference
        if (lang.equals("cy")) {
            // Each edition keeps its own set of chosen channel codes; a missing set is replaced
            // below by an empty one, which createUiS reads as no filtering.
            selectedChannels = appSettings.getStringSet("custom_channel_malayalam", null);
        } else {
            selectedChannels = appSettings.getStringSet("custom_channel_english", null);
        }
        mTempView = findViewById(R.id.tempView);

        mJalratixLogo = findViewById(R.id.manoramalogo);
        findViewById(R.id.JalratixLogo).setVisibility(View.GONE); // the current main screen's logo, in the toolbar they share
        // Tapping the logo refreshes Home through the bus while the first page is showing, and
        // otherwise returns the pager to the first page.
        mJalratixLogo.setOnClickListener(v -> {
            if (pageselected  == 0) {
                MMApp.getBus().post(new HomeRefresh());
            }else {
                if(mViewPager != null)
                    mViewPager.setCurrentItem(0);
            }
        });

        Intent intent = getIntent();
        // Only the presence of the specialpage extra matters; its value is not read.
        isSpecialPage = false;
        if (intent.hasExtra("specialpage")) {
            isSpecialPage = true;

        }

        // A widget launch supplies the edition, channel code, name, list position and the
        // serialized story list; createUiS forwards them once the channels exist.
        if (intent.hasExtra("fromwidget")) {
            fromWidget = true;
            if (intent.hasExtra("lang")) {
                langFromWidget = intent.getStringExtra("lang");
            }
            if (intent.hasExtra("channelCodeFromWidget")) {
                channelCodeFromWidget = intent.getStringExtra("channelCodeFromWidget");
            }
            if (intent.hasExtra("positionFromWidget")) {
                positionFromWidget = intent.getIntExtra("positionFromWidget", 0);
            }
            if (intent.hasExtra("channelName")) {
                channelNameFromWidget = intent.getStringExtra("channelName");
            }
            if (intent.hasExtra("arraylist")) {
                arraylist = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("arraylist");
            }
        }

        // A notification URL extra takes precedence over a notification message, so only one of
        // the two branches runs. Only a non-empty URL sets isFromGcm, which makes createUiS open
        // the story directly.
        isFromGcm = false;
        if (intent.hasExtra("noificationUrl")) {
            noificationUrl = intent.getStringExtra("noificationUrl");
            if(noificationUrl != null && !noificationUrl.equals(""))
                isFromGcm = true;
        }else if(intent.hasExtra("noificationMsg")){
            noificationMsg = intent.getStringExtra("noificationMsg");
            if (intent.hasExtra("pid"))
                pid = intent.getStringExtra("pid");
            if (intent.hasExtra("pos"))
                gcmPos = intent.getStringExtra("pos");
            if (intent.hasExtra("typ"))
                gcmTyp = intent.getStringExtra("typ");
            if (intent.hasExtra("notificationtitle"))
                notificationtitle = intent.getStringExtra("notificationtitle");
            // The message and title are stored in MMApp under the current edition, so they are
            // read back below and survive later launches until onBackPressed clears them.
            if (lang.equals("cy")) {
                MMApp.get().setAppMalayalamNoificationMsg(noificationMsg);
            } else {
                MMApp.get().setAppEnglishNoificationMsg(noificationMsg);
            }
            if (lang.equals("cy")) {
                MMApp.get().setAppMalayalamNoificationTitile(notificationtitle);
            } else {
                MMApp.get().setAppEnglishNoificationTitle(notificationtitle);
            }
        }
        // Whether or not this launch carried a notification, any message or title still held by
        // MMApp for this edition replaces the local fields, so pages built later still show it.
        if (lang.equals("cy")) {
            if (MMApp.get().getAppMalayalamNoificationMsg() != null) {
                noificationMsg = MMApp.get().getAppMalayalamNoificationMsg();
            }
        } else {
            if (MMApp.get().getAppEnglishNoificationMsg() != null) {
                noificationMsg = MMApp.get().getAppEnglishNoificationMsg();
            }
        }
        if (lang.equals("cy")) {
            if (MMApp.get().getAppMalayalamNoificationTitile() != null) {
                notificationtitle = MMApp.get().getAppMalayalamNoificationTitile();
            }
        } else {
            if (MMApp.get().getAppEnglishNoificationTitle() != null) {
                notificationtitle = MMApp.get().getAppEnglishNoificationTitle();
            }
        }
        // From here on selectedChannels is not null; an empty set means no filtering in createUiS.
        if (selectedChannels == null) {
            selectedChannels = new HashSet<>();
        }

        progressBar = findViewById(R.id.progressbar);
        if (lang.equals("cy")) {
            System.out.println("lanuage selection ml " + lang);
            progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
        } else {
            System.out.println("lanuage selection en " + lang);
            progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable_en));
        }
        progressBar.setVisibility(View.GONE);

        // Show the signed-in user's avatar
        setUserDetails();

        List<String> mUserList = new ArrayList<>();
        mUserList.add("Logout");
        /*
         * initialising the channel list
         */
        channels = new ArrayList<>();

        navigationRelative = (LinearLayout) findViewById(R.id.navigationRelative);
        // The empty listener makes the navigation area clickable, so taps on it are consumed
        // instead of reaching the views beneath.
        navigationRelative.setOnClickListener(v -> {

        });

        back_button = (ImageView) findViewById(R.id.back_button);
        back_button.setOnClickListener(v -> mDrawerLayout.closeDrawer(Gravity.LEFT));


        mBtAccont = (ImageView) findViewById(R.id.favourites);
        mrelatNav = (RelativeLayout) findViewById(R.id.relatNav);

        // With a signed-in user, the account icon opens the profile screen with name, email and
        // image; without one it opens the sign-in activity.
        mBtAccont.setOnClickListener(v->{
            if(MMApp.get().getUser_2() != null) {
                Intent intent1 = new Intent(activityWeakReference.get(), UserProfileActivity.class);
                intent1.putExtra("name", MMApp.get().getUser_2().getName());
                intent1.putExtra("email", MMApp.get().getUser_2().getEmail());
                intent1.putExtra("profile_image", MMApp.get().getUser_2().getProfileImage());
                if (isSpecialPage) {
                    intent1.putExtra("specialpage", true);
                }
                startActivity(intent1);
            }else {
                Intent intent1 = new Intent(this, AuthenticatorActivity.class);
                startActivity(intent1);
            }
        });
        pettymal = (Button) findViewById(R.id.petty1);
        TextView malLinearTxt = (TextView) findViewById(R.id.langauage_mal_noti);
        ImageView languageenglishTxt = (ImageView) findViewById(R.id.langauage_english_noti);
        ImageView mNewslogo = (ImageView) findViewById(R.id.mNewslogo);
        LinearLayout langmal_lin = (LinearLayout) findViewById(R.id.langmal_lin);
        electionUpdates = findViewById(R.id.electionUpdates);
        // the drawer also holds the current main screen's menu: only this screen's own, and its election row, show
        ViewGroup navBar = findViewById(R.id.navBar);
        // Hides every child of the nav bar except two: mrelatNav, which is shown, and
        // electionUpdates, whose visibility showElection controls. Example: children [A,
        // mrelatNav, electionUpdates] end as [GONE, VISIBLE, unchanged].
        for (int i = 0; i < navBar.getChildCount(); i++)
            if (navBar.getChildAt(i) != electionUpdates) navBar.getChildAt(i).setVisibility(navBar.getChildAt(i) == mrelatNav ? View.VISIBLE : View.GONE);
        electionUpdatesTxt = findViewById(R.id.electionUpdatesTxts);
        fabMoving = findViewById(R.id.fabMoving);

        // The English edition shows only the switch to Malayalam and the Malayalam edition only
        // the switch to English; each switch asks for a feed token for the other edition.
        if (lang.equals("us")) {
            languageenglishTxt.setVisibility(View.GONE);
            malLinearTxt.setVisibility(View.VISIBLE);
            langmal_lin.setVisibility(View.VISIBLE);

        } else {
            languageenglishTxt.setVisibility(View.VISIBLE);
            malLinearTxt.setVisibility(View.GONE);
            langmal_lin.setVisibility(View.GONE);

        }

        // Edition font used by the toolbar buttons, the drawer and the spinners.
        tf = MMApp.get().getFont(lang);

        // The edition switch is not applied here; onFeedRequestSuccess applies it once a token for
        // the target edition has been stored.
        languageenglishTxt.setOnClickListener(v -> {
            isNightmodechange = false;
            getTokenFeeds("us");
        });
        malLinearTxt.setOnClickListener(v -> {
            isNightmodechange = false;
            getTokenFeeds("cy");
        });

        // The toolbar id comes from the election module's R class.
        Toolbar toolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(toolbar);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // When the drawer settles open, the drawer adapter gets the current channel name so it can
        // mark the matching row; failures inside the adapter are only logged.
        final ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(activityWeakReference.get(), mDrawerLayout, toolbar, R.string.app_name, R.string.app_name) {

            /**
             Called when a drawer has settled in a completely closed state.
             */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                isDrawerOpened = false;
            }

            /**
             * Called when a drawer has settled in a completely open state.
             * The drawerView is the View that is now visible.
             * @param drawerView
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                isDrawerOpened = true;
                if (mViewPager != null) {
                    int currentItem = mViewPager.getCurrentItem();
                    try {
                        listAdapter.setChannel(channelNameAdmob);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        //setting Expandable list data

        mExpandableList = (RecyclerView) findViewById(R.id.left_drawer);

        //Defining the view Pager
        mViewPager = (CustomViewPagerTouch) findViewById(R.id.viewPagerCus);
        //setting current page position to the view pager
        viewpagerpos = mViewPager.getCurrentItem();

        // channels was just created, so MMApp receives the list while it is still empty.
        if (this.channels != null) {
            MMApp.get().setChannels(channels);
        }

        // The adapter gets the same channels object, still empty; pages appear after createUiS
        // fills it and calls refreshPagerAdapter.
        if (lang.equals("cy")) {
            mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(), channels, viewpagerpos, lang);
            mViewPager.setAdapter(mSectionsPagerAdapter);
        } else {
            mSectionsPagerAdapterEnglish = new SectionAdapterEnglish(getSupportFragmentManager(), channels, viewpagerpos, lang, pid);
            mViewPager.setAdapter(mSectionsPagerAdapterEnglish);
        }

        View customActionBarView = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.mainactivity_toolbar, toolbar, false);
        toolbar.addView(customActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));
        spinnerButton = (Button) customActionBarView.findViewById(R.id.toolBarSpinnerButton);
        spinnerButtonTwo = (Button) customActionBarView.findViewById(R.id.toolBarSpinnerButtonOne);
        spinnerButton.setTypeface(tf);
        spinnerButtonTwo.setTypeface(tf);
        // Malayalam titles keep their case; English titles are upper-cased and set to 18sp.
        if (lang.equalsIgnoreCase("cy")) {
            spinnerButton.setAllCaps(false);
            spinnerButtonTwo.setAllCaps(false);
        } else {
            spinnerButton.setAllCaps(true);
            spinnerButtonTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            spinnerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            spinnerButtonTwo.setAllCaps(true);
        }
        spinnerButton.setOnClickListener(v -> {
        });
        // A second toolbar view holds the tag and QR buttons, pinned right and centred vertically;
        // both are routed to onClick.
        View button = LayoutInflater.from(contextWeakReference.get()).inflate(R.layout.mainactivity_tag_item, toolbar, false);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity= Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        toolbar.addView(button, layoutParams);
        tagButton = (ImageButton) button.findViewById(R.id.tag_item_toolbarId);
        tagButton.setOnClickListener(this);

        qrButton = (ImageButton) button.findViewById(R.id.qrButton);
        qrButton.setOnClickListener(this);
        // The banner view must exist before the page listener runs, because every selection posts
        // loadBanner, which uses adView.
        initializeAdaptiveBanner();
        if (mViewPager != null) {
            final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                /**
                 * This method will be invoked when the current page is scrolled, either as part
                 * of a programmatically initiated smooth scroll or a user initiated touch scroll.
                 *
                 * @param position             Position index of the first page currently being displayed.
                 *                             Page position+1 will be visible if positionOffset is nonzero.
                 * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
                 * @param positionOffsetPixels Value in pixels indicating the offset from position.
                 */
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // A report with zero offset on page 0 before any selection is treated as the
                    // first page being shown, and the first channel's name becomes the ad
                    // targeting name. Once first is false, such reports are ignored.
                    if (first && positionOffset == 0 && positionOffsetPixels == 0 && position == 0) {
                        if (channels != null && channels.size() > 0) {
                            channelNameAdmob = channels.get(0).getName().toLowerCase();
                        }
                        callLensFirstTime();
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    first = false;
                    // Example: moving from page 3 to page 1 sets needSecondCall, while moving from
                    // page 0 to page 1 does not.
                    if (lastPosition > position && position == 1) {
                        needSecondCall = true;
                    }
                    lastPosition = position;
                    pageselected = position;
                    //Page count to show interstitial ads
                    MMApp.pageScrolled++;
                    // The shared counter counts every selection. With the details switch at 1, the
                    // 4th, 8th, 12th and later multiples show an interstitial unless the drawer is
                    // open; for example, the counter going from 7 to 8 shows one.
                    if (MMApp.get().getShowDetailsInterstitial() == 1 && MMApp.pageScrolled % 4 == 0 && !isDrawerOpened) {  //Show interstitial after every 4 times
                        if (MMApp.pageScrolled != 0) {
                            System.out.println("onPageSelected");
                            MMApp.get().showInterstitialAdv();
                        }
                    }

                    // The current fragment is read from the edition's adapter; a top-news page
                    // reloads its marquee data.
                    if (lang.equals("cy")) {
                        WeakReference<Fragment> currentFragment = mSectionsPagerAdapter.getCurrentFragment();
                        if (currentFragment.get() instanceof TopNewsPageInViewPager) {
                            ((TopNewsPageInViewPager) currentFragment.get()).loadMarqueApi();
                        }
                    } else {
                        WeakReference<Fragment> currentFragment = mSectionsPagerAdapterEnglish.getCurrentFragment();
                        if (currentFragment.get() instanceof TopNewsPageInViewPager) {
                            ((TopNewsPageInViewPager) currentFragment.get()).loadMarqueApi();
                        }
                    }

                    // Keeps the drawer's highlighted row on the selected page.
                    if (listAdapter != null) {
                        listAdapter.selectd_postion = mViewPager.getCurrentItem();
                        listAdapter.notifyDataSetChanged();
                    }
                    // Without a connection, a toast appears on even positions and on the position
                    // equal to the channel count; other positions stay silent.
                    if (position % 2 == 0) {
                        if (!MMApp.get().isInternetPresent()) {
                            Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == channels.size()) {
                        if (!MMApp.get().isInternetPresent()) {
                            Toast.makeText(contextWeakReference.get(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // For a valid position, reports the screen to Firebase Analytics and the
                    // Google Analytics tracker, stores the channel names MMApp uses for tracking,
                    // sets the ad targeting name and updates the toolbar. A position past the list
                    // throws, the catch below logs it, and channelNameAdmob keeps its previous
                    // value.
                    try {
                        if (channels.size() > 0) {

                            MMApp.getFirebaseAnalytics().setCurrentScreen(MainActivity.this, channels.get(position).getTitle(), null /* class override */);
                            Bundle bundle = new Bundle();
                            bundle.putString("mainscreen", channels.get(position).getTitle());
                            MMApp.get().setParentChannelName(channels.get(position).getName());
                            channelNameAdmob = channels.get(position).getName().toLowerCase();
                            MMApp.get().setHomeChannelName(channels.get(position).getName());
                            // Top-news and notification hub pages have no subsection, so the
                            // subsection tracking name becomes "Nil".
                            if (channels.get(position).getName().equalsIgnoreCase("LatestNews")
                                    || channels.get(position).getName().equalsIgnoreCase("Top Stories") || channels.get(position).getCode().equalsIgnoreCase("NotificationHub")) {
                                MMApp.get().setSubsectionTitlelName("Nil");

                            }

                            MMApp.getFirebaseAnalytics().logEvent(channels.get(position).getName(), bundle);
                            mTracker.setScreenName("Section Page Name : " + channels.get(position).getTitle());
                            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                            //Adobe
                            trackAdobeSubsection1(channelNameAdmob);
                            // A special page is tracked as a viewed promo under the following
                            // channel's name, when there is one. Home resets the tracking names to
                            // "Nil". Any other channel is tracked by name, with a "Home-" prefix
                            // when it was reached from Home through onSectionClick.
                            if(channels.get(position).getCode().equals("specialpage_news")) {
                                if (position + 1 < channels.size()) {
                                    TrackerEvents.trackViewedPromoChannel(com.renvofen.lens.Tracker.instance(),MainActivity.this,channels.get(position + 1).getName(),channels.get(position).getType(),channels.get(position).getTitle());
                                }
                            }else if (channels.get(position).getCode().equals("Home")) {
                                MMApp.get().setParentChannelName("Nil");
                                MMApp.get().setHomeChannelName("Nil");
                                TrackerEvents.trackViewedHome(com.renvofen.lens.Tracker.instance(),MainActivity.this);
                            }else {
                                if(isfromhome){
                                    MMApp.get().setParentChannelName("Home-"+channels.get(position).getName());
                                    MMApp.get().setHomeChannelName("Home-"+channels.get(position).getName());
                                    TrackerEvents.trackViewedChannel(com.renvofen.lens.Tracker.instance(),MainActivity.this, "Home-"+channels.get(position).getName());
                                }else {
                                    TrackerEvents.trackViewedChannel(com.renvofen.lens.Tracker.instance(), MainActivity.this, channels.get(position).getName());
                                }
                                isfromhome = false;
                            }
                            // Stored in MMApp so refreshPagerAdapter can return to this page after
                            // a reload.
                            MMApp.groupPosition = position;
                            String currentChannelTitle = channels.get(position).getTitle();
                            String currentChannelCode = channels.get(position).getCode();
                            // The current channel key is the code followed by the edition; for
                            // example, code "news" in "cy" gives "newscy".
                            MMApp.get().setCurrentChannel(currentChannelCode+lang);

                            if (currentChannelTitle != null) {
                                spinnerButton.setText(Html.fromHtml(currentChannelTitle));
                                spinnerButtonTwo.setText(Html.fromHtml(currentChannelTitle));

                            }
                            // A channel with subsections shows spinnerButton and hides the tag and
                            // QR buttons; an empty or missing subsection list goes through
                            // makeActionBarButtonsVisible instead.
                            ArrayList<Sub> currentChannelSubsections = channels.get(position).getSub();
                            if (currentChannelSubsections != null) {
                                if (!currentChannelSubsections.isEmpty()) {
                                    spinnerAdapter = null;
                                    spinnerAdapter = new SpinnerAdapter(currentChannelSubsections, tf, MainActivity.this);
                                    spinnerButton.setVisibility(View.VISIBLE);
                                    spinnerButtonTwo.setVisibility(View.GONE);
                                    tagButton.setVisibility(View.GONE);
                                    qrButton.setVisibility(View.GONE);
                                } else {
                                    // It seems that if array is empty, we don't need a spinner
                                    makeActionBarButtonsVisible(position);
                                }
                            } else {
                                // And if no child, still no need
                               makeActionBarButtonsVisible(position);
                            }
                        }

                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    //Load the banner for the selected channel
                    // The banner loads 400 ms after the selection, using channelNameAdmob. If the
                    // lookup above failed, that is the name stored for an earlier page.
                    bannerHandler.postDelayed(() -> {
                        loadBanner(channelNameAdmob);
                    }, 400);

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            // setCurrentItem(0) on a pager already at page 0 reports no selection, so the listener
            // is called once by hand after layout to run the first page's tracking, toolbar and
            // banner setup.
            try {
                if (mViewPager != null) {
                    mViewPager.addOnPageChangeListener(pageListener);
                    mViewPager.setCurrentItem(0);

                    mViewPager.post(() -> {
                        if (mViewPager != null)
                            pageListener.onPageSelected(mViewPager.getCurrentItem());
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        mDrawerLayout.setDrawerListener(mDrawerToggle);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Aligns the drawer icon with the drawer's current open state.
        mDrawerToggle.syncState();


        loadPage();


        popupWindow = new PopupWindow(mrelatNav, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);


        //Checking whether to start the topic subscription service or not
        boolean pushChecked = prefs.getBoolean("enable_push", false);
        // Counts this launch for the rate-app prompt; the topic subscription service starts only
        // when push is enabled in the user preferences.
        app_launched(this);
        if (pushChecked) {
            startSubscriptionService();
        }
        //Code segment to launch sports/news through app shortuts
        setAppshortcuts();

        //Jump to the page requested by the notification
        setGcmPositions(gcmTyp, gcmPos);

        // Sends the comScore consent label before the first banner request.
        sendComsComscoreUserConscent();

        //load banner
        try {
            // Loads a banner for the first channel when the list already holds channels; with an
            // empty list nothing loads here, and the page listener's delayed load covers the
            // banner.
            if(channels != null && channels.size()> 0)
            loadBanner(channels.get(0).getName());
        }catch (Exception e){
            e.printStackTrace();
        }


        // Local broadcasts from other screens of the app; onDestroy unregisters both receivers.
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(readMoreReceiver, new IntentFilter("read_more"));
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(launchHomeReceiver, new IntentFilter("launch_home"));
        initAkamaiMap();
    }

    /**
     * Creates the banner view for this activity and adds it only when the frame has no children,
     * so the frame holds at most one view added here; the ad size comes from Utils.getAdSize.
     */
    private void initializeAdaptiveBanner(){
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {

        });
        adFrame = findViewById(R.id.bannerAdFrame);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        if(adFrame.getChildCount()<1)
            adFrame.addView(adView);
        AdSize adSize = Utils.getAdSize(this);
        adView.setAdSize(adSize);
    }

    /**
     * Shows spinnerButtonTwo in place of the subsection spinner. The tag and QR buttons appear
     * only when the channel at position has one of the three names listed, compared
     * case-insensitively; any other channel, or an empty list, leaves them hidden. Exceptions,
     * such as a position outside the list, are logged and leave the buttons as already set.
     */
    private void makeActionBarButtonsVisible(int position) {
        try {
            tagButton.setVisibility(View.GONE);
            qrButton.setVisibility(View.GONE);
            if (channels.size() > 0) {
                if (channels.get(position).getName()
                        .equalsIgnoreCase("LatestNews")
                        || channels.get(position).getName()
                        .equalsIgnoreCase("Top Stories")
                        || channels.get(position).getName()
                        .equalsIgnoreCase("ടോപ് ന്യൂസ്")) {
                    tagButton.setVisibility(View.VISIBLE);
                    qrButton.setVisibility(View.VISIBLE);
                }
            }
            spinnerButton.setVisibility(View.GONE);
            spinnerButtonTwo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the drawer row label: the edition's menu name from the poll fields when it is
     * non-empty, else the live-results string, in the edition's font from FontCache. The row and
     * the floating button both open the election screen with these polls. A null argument only
     * clears the stored polls.
     */
    private void setElectionTitle(ShowPolls polls) {
        this.polls = polls;
        if (polls != null) {
            String menuTitle = getResources().getString(R.string.live_results);
            if (lang.equals("cy")) {
                if (polls.getPollfields().getMenuNameMal() != null && !TextUtils.isEmpty(polls.getPollfields().getMenuNameMal()))
                    menuTitle = polls.getPollfields().getMenuNameMal();
                electionUpdatesTxt.setText(Html.fromHtml(menuTitle));
                electionUpdatesTxt.setTypeface(FontCache.get("fonts/PanchariUniN.ttf", this));
            } else {
                if (polls.getPollfields().getMenuNameEng() != null && !TextUtils.isEmpty(polls.getPollfields().getMenuNameEng()))
                    menuTitle = polls.getPollfields().getMenuNameEng();

                electionUpdatesTxt.setText(Html.fromHtml(menuTitle));
                electionUpdatesTxt.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", this));
            }
            electionUpdates.setOnClickListener(v -> moveToElection(polls));
            fabMoving.setOnClickListener(v -> moveToElection(polls));
        }
    }

    /**
     * Closes the drawer, copies the poll URLs captured by handleElectionData into the poll fields
     * and starts ElectionActivity, marked as opened from home, with the fields as an extra.
     */
    private void moveToElection(ShowPolls polls) {
        mDrawerLayout.closeDrawers();
        Log.d("polls", PollEngUrl + PollMalUrl);
        Intent intent = new Intent(this, ElectionActivity.class);
        polls.getPollfields().setPollEngUrl(PollEngUrl);
        polls.getPollfields().setPollMalUrl(PollMalUrl);
        try {
            intent.putExtra("is_from_home", true);
            intent.putExtra("poll_fields", polls.getPollfields());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    //Adobe Analytics
    private void trackAdobeSubsection1(String channelNameAdmob) {
        // Stores the channel name under the subsection1 key of the shared tracking data, then
        // reports a page state made of the page suffix followed by the name.
        getA4t_data().put(getString(R.string.subsection1),channelNameAdmob);
        trackPageState(AdobeAnalyticsUtil.getPageSuffix(this)+channelNameAdmob);
    }

    /**
     * Bus handler for the ShowPolls event posted by handleElectionData: reveals the drawer row and
     * the floating button and labels them. The poll fields must not be null, or reading the title
     * throws.
     */
    @Subscribe
    public void showElection(ShowPolls polls) {
        electionTitle = polls.getPollfields().getTitle();
        electionUpdates.setVisibility(View.VISIBLE);
        fabMoving.setVisibility(View.VISIBLE);
        setElectionTitle(polls);

    }

    /**
     * Builds an ad request whose content URL carries the channel name for targeting, or a plain
     * request for a null or empty name, and loads it into the shared banner. When an ad loads, the
     * current top-news page reloads its marquee data and the frame is shown; a failure hides the
     * frame.
     */
    private void loadBanner(String chaneelName) {
        AdRequest adRequest;
        if(chaneelName != null && !chaneelName.isEmpty()) {
            adRequest = new AdRequest.Builder().setContentUrl("site:www.news-portal.example " + chaneelName).build();
        }else {
            adRequest = new AdRequest.Builder().build();
        }
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    if (mSectionsPagerAdapter != null || mSectionsPagerAdapterEnglish != null) {
                        if (lang.equals("cy")) {
                            WeakReference<Fragment> currentFragment = mSectionsPagerAdapter.getCurrentFragment();
                            if (currentFragment.get() instanceof TopNewsPageInViewPager) {
                                ((TopNewsPageInViewPager) currentFragment.get()).loadMarqueApi();
                            }
                        } else {
                            WeakReference<Fragment> currentFragment = mSectionsPagerAdapterEnglish.getCurrentFragment();
                            if (currentFragment.get() instanceof TopNewsPageInViewPager) {
                                ((TopNewsPageInViewPager) currentFragment.get()).loadMarqueApi();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("hai", "Ad error" + i);
                adFrame.setVisibility(View.GONE);
            }
        });
        adView.loadAd(adRequest);

    }

    /**
     * Pager position read in onCreate before any adapter exists, and given to both adapters as
     * their starting position.
     */
    int viewpagerpos;

    /**
     * Jumps to the notification's page 700 ms later. Both type and position must be non-empty, and
     * the position must be a decimal integer, or parseInt throws.
     */
    private void setGcmPositions(String typ, String positions) {
        if (typ != null && !typ.isEmpty() && positions != null && !positions.isEmpty()) {
            final int position = Integer.parseInt(positions);
            mViewPager.postDelayed(() -> mViewPager.setCurrentItem(position), 700);
        }
    }

    /**
     * Shows the activity's own interstitial only when one exists and has finished loading.
     */
    private void showInterstitialAdv() {
        Log.e("admob", " home mInterstitialAd:" + mInterstitialAd);
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Creates a fresh interstitial for the launcher ad unit and shows it as soon as it loads;
     * failures are only logged.
     */
    private void loadInterstialAd() {
        Log.d("admob:interstitial", "loadInterstialAd2");
        mInterstitialAd = new PublisherInterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.launcher_interstitial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("admob:interstitial", "onAdLoaded");
                showInterstitialAdv();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("admob:interstitial", "onAdFailedToLoad:Error code" + errorCode);
                super.onAdFailedToLoad(errorCode);
            }


            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdClosed() {
            }
        });
        PublisherAdRequest iadRequest = new PublisherAdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(iadRequest);
    }


    /**
     * After 300 ms, selects the channel named sports or News, compared case-insensitively, when
     * the launch action is the matching shortcut. The loop has no break, so with several matches
     * the last one wins, and with an empty list nothing moves.
     */
    private void setAppshortcuts() {
        //user opened sports or news through an app shortcut
        try {
            if (ACTION_SPORTS.equals(getIntent().getAction())) {
                mViewPager.postDelayed(() -> {
                    for (int i = 0; i < channels.size(); i++) {
                        if (channels.get(i).getName().equalsIgnoreCase("sports")) {
                            mViewPager.setCurrentItem(i);
                        }
                    }
                }, 300);

            }
            if (ACTION_NEWS.equals(getIntent().getAction())) {
                mViewPager.postDelayed(() -> {
                    for (int i = 0; i < channels.size(); i++) {
                        if (channels.get(i).getName().equalsIgnoreCase("News")) {
                            mViewPager.setCurrentItem(i);
                        }
                    }
                }, 300);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the service that subscribes this device to its push topics.
     */
    private void startSubscriptionService() {
        Intent subScriptionIntent = new Intent(this, FireBaseSubScribeTopicsService.class);
        startService(subScriptionIntent);
    }


    /**
     * Starts an edition switch by posting a feed token request for the target edition, with an
     * Authorization header from MMApp and device and app form fields. The request is tagged
     * feedTokenRequest_mal for "cy" and feedTokenRequest_eng otherwise. Volley gets a 5000 ms
     * timeout, one retry and a backoff multiplier of 1. Offline, only a toast appears.
     */
    public void getTokenFeeds(String lang) {

        if (MMApp.get().isInternetPresent()) {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> authUrlParams = new HashMap<String, String>();
            authUrlParams.put("Authorization", MMApp.get().getEncryptedFeedTokenLang(this,lang));
            HashMap<String, String> feedpostparams = new HashMap<String, String>();
            feedpostparams.put("device", "android");
            feedpostparams.put("app", "online");
            String calledCase = "";

            if (lang.equals("cy")) {
                calledCase = "feedTokenRequest_mal";
            } else {
                calledCase = "feedTokenRequest_eng";
            }
            // The request posts its outcome on MMApp's bus; calledCase comes back as mCalledCase,
            // which tells onFeedRequestSuccess which edition was requested.
            FeedTokenRequest feedTokenRequest = new FeedTokenRequest(Request.Method.POST, MMApp.getBus(), Urls.feedTokenUrl, calledCase, authUrlParams, feedpostparams);
            feedTokenRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
            VolleyLog.DEBUG = true;
            MySingleton.addToRequestQueue(feedTokenRequest);

        } else {
            Toast.makeText(this, "Sorry, you cannot switch without internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stores the new token, vendor and absolute expiry in MMApp and in the default preferences,
     * then switches pref_locale according to the echoed tag and reloads through
     * refreshApplicationWithIntent, keeping the special-page flag. A missing token, vendor or exp
     * key throws JSONException before anything is stored, so the edition stays as it was.
     */
    @Subscribe
    public void onFeedRequestSuccess(FeedTokenSuccess success) {
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject object = (JSONObject) success.response;
            String tokenString = "", vendorString = "";
            int expInt = 0;
            tokenString = object.getString("token");
            vendorString = object.getString("vendor");
            expInt = object.getInt("exp");

            // Example: exp 3600 gives now plus 3,600,000 ms. The product is computed in int before
            // widening, so it is exact up to 2,147,483 seconds.
            long exp = System.currentTimeMillis() + expInt * 1000;
            MMApp.get().setAccesstokenFeeds(tokenString);
            MMApp.get().setVendorName(vendorString);
            MMApp.get().setExpiryFeedsTime(exp);
            settings.edit().putLong("feed_token_expiry", exp).apply();
            settings.edit().putString("feed_token_vendor", vendorString).apply();
            settings.edit().putString("feed_token", tokenString).apply();

            // The new edition follows the echoed tag; pref_locale is written before the reload
            // call.
            if (success.mCalledCase.equals("feedTokenRequest_eng")) {
                settings.edit().putString("pref_locale", "us").apply();
                refreshApplicationWithIntent("us", isSpecialPage);
                isEnglish = true;
                MMApp.get().lang = "us";
                this.lang = "us";
            } else {
                settings.edit().putString("pref_locale", "cy").apply();
                refreshApplicationWithIntent("cy", isSpecialPage);
                MMApp.get().lang = "cy";
                this.lang = "cy";
                isEnglish = false;
            }
            //Lens
            TrackerEvents.trackEditionSwitch(com.renvofen.lens.Tracker.instance(),this,MMApp.get().lang.equals("cy")? "malayalam" : "english");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a failed token request the loader is hidden and the edition stays unchanged.
     */
    @Subscribe
    public void onFeedRequestFailed(FeedTokenRequestFailed failed) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Fetches the auth token for the account type through AccountManager. In the callback it
     * invalidates the token, removes the account, logs out of SSO, clears the user in MMApp and
     * both the user and game preferences, and resets the avatar. Any failure, such as no matching
     * account or a cancelled request, is logged and the remaining steps are skipped.
     */
    private void logoutAccountmanager() {
        mAccountManager.getAuthTokenByFeatures("com.renvofen", "com.renvofen.auth", null, this, null, null, future -> {
            try {
                Bundle result = future.getResult();
                String authtoken = result.getString("authtoken");
                String authaccount = result.getString("authAccount");
                Account accounta = AccountUtils.getAccount(this, authaccount);
                mAccountManager.invalidateAuthToken("com.renvofen", authtoken);
                mAccountManager.removeAccount(accounta, null, null);

                SSO.getSsoConfig().logoutWithCallBack(new com.miteria.ssolib.Model.LogoutCallback() {
                    public void success() { }

                    public void failure() { }
                });
                MMApp.get().setUser(null);
                // Clearing prefs also drops enable_push, which onCreate reads from this file.
                prefs.edit().clear().apply();
                gameSharedPreferences.edit().clear().apply();
                setUserDetails();
                Toast.makeText(contextWeakReference.get(), "You have logged out successfully", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }, null);


    }

    /**
     * A result for LOGIN_REQUEST refreshes the avatar before the base class handles the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST) {
            setUserDetails();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Shows the signed-in user's profile image, rounded, on the account icon, loaded through the
     * shared Volley queue. With no image URL the icon is left as it is, a load error restores the
     * default person icon, and with no user the default icon is shown.
     */
    private void setUserDetails() {
        /**
         * Here you can set the profile image only
         */
        User user = MMApp.get().getUser_2();
        if (user != null) {
            user.getEmail();
            user.getName();
            String profileImageUrl = user.getProfileImage();

            if (profileImageUrl != null && !profileImageUrl.equals("")) {
                try {
                    // A maximum width and height of 0 ask Volley for the image at its full decoded
                    // size.
                    MySingleton.addToRequestQueue(new ImageRequest(profileImageUrl, response -> {
                        RoundedAvatarDrawable roundDrawable;
                        roundDrawable = new RoundedAvatarDrawable(response);
                        mBtAccont.setImageDrawable(roundDrawable);
                    }, 0, 0, null, error -> mBtAccont.setImageResource(R.drawable.ic_person_black_nav)));
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            if(mBtAccont != null)
            mBtAccont.setImageResource(R.drawable.ic_person_black_nav);
        }


    }

    /**
     * Bus handler for channel data from MMApp. A map marked "fromNet" is only copied into mHashMap
     * as a fallback for onFailureReceived. Any other map, including null, goes straight to
     * createUiS; for null, that does no more than hide the loader and possibly show the coach
     * mark.
     */
    @Subscribe
    public void getChannelList(ReceiveChannelMessage message) {
        HashMap<String, Object> hashMap = message.hashMap;
        if (hashMap != null) {
            if (hashMap.containsKey("fromNet")) {
                mHashMap = new HashMap<>();
                mHashMap.putAll(hashMap);
            } else {
                createUiS(hashMap, false);
            }
        } else {
            createUiS(hashMap, false);
        }
    }

    /**
     * Applies the channel advertisements to the channels at the ad positions
     *
     * @param advts
     */
    @Subscribe
    public void onChannelAdvtsUpdate(ChannelAdvts advts) {
        HashMap<Integer, JSONObject> mchannelAdvts = advts.getMchannelAdvts();
        // The i-th advert goes to the channel at Constants.mAdPositions[i], and adverts whose
        // position lies past the end of the list are skipped. Example: with 10 channels, position
        // 9 is filled and position 10 is not. The loop runs over the map's size, so the positions
        // table needs at least as many entries as there are adverts.
        for (int i = 0; i < mchannelAdvts.size(); i++) {
            int pos = Constants.mAdPositions[i];
            if (channels.size() - 1 >= pos) {
                Channel model = channels.get(pos);
                model.setAdType("ads");
                Channel channelModel = parsePromo(mchannelAdvts.get(i), model);
                channels.set(Constants.mAdPositions[i], channelModel);
            }
        }

        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Here jsonObjects are parsed from the network.
     * This will be updated to the channel object and from there the item will be executed once it's pressed
     *
     * @param jsonObject sending the json to be parsed
     */
    public Channel parsePromo(JSONObject jsonObject, Channel mChannel) {
        try {


            if (jsonObject.has("description")) {
                mChannel.setAdDes(jsonObject.getString("description"));

            }
            if (jsonObject.has("adId")) {
                mChannel.setAdId(jsonObject.getString("adId"));

            }
            // The advert link comes from url in the "cy" edition and from engUrl otherwise.
            if (lang.equals("cy")) {
                if (jsonObject.has("url")) {
                    mChannel.setAdUrl(jsonObject.getString("url"));
                }
            } else {
                if (jsonObject.has("engUrl")) {
                    mChannel.setAdUrl(jsonObject.getString("engUrl"));
                }
            }
            if (jsonObject.has("img")) {
                mChannel.setAdImage(jsonObject.getString("img"));
            }
            if (jsonObject.has("title")) {
                mChannel.setAdtitle(jsonObject.getString("title"));
            }
            if (jsonObject.has("eventType")) {
                mChannel.setAdeventType(jsonObject.getString("eventType"));
                // A channel event becomes "channel" with parent and child positions when the
                // edition's child position is present, and "pager" with only the parent position
                // otherwise. The parent key is required in both cases; without it getInt throws,
                // and the fields set so far stay on the channel.
                if (jsonObject.getString("eventType").equals("channel")) {
                    if (lang.equals("cy")) {
                        if (jsonObject.has("malChildPos")) {
                            mChannel.setAdeventType("channel");
                            mChannel.setParentPosition(jsonObject.getInt("malParentPos"));
                            mChannel.setChildPosition(jsonObject.getInt("malChildPos"));

                        } else {

                            mChannel.setAdeventType("pager");
                            mChannel.setParentPosition(jsonObject.getInt("malParentPos"));

                        }
                    } else {
                        if (jsonObject.has("engChildPos")) {
                            mChannel.setAdeventType("channel");
                            mChannel.setParentPosition(jsonObject.getInt("engParentPos"));
                            mChannel.setChildPosition(jsonObject.getInt("engChildPos"));
                        } else {
                            mChannel.setAdeventType("pager");
                            mChannel.setParentPosition(jsonObject.getInt("engParentPos"));

                        }

                    }
                } else if (jsonObject.getString("eventType").equals("game")) {
                    // A game event requires contestId; without it the JSONException ends parsing
                    // here. A contestType of live changes the type to "live".
                    jsonObject.getString("contestId");
                    mChannel.setAdeventType("game");
                    if (jsonObject.has("contestType") && jsonObject.getString("contestType").equals("live")) {
                        mChannel.setAdeventType("live");
                    }
                } else if (jsonObject.getString("eventType").equals("covidDiary")) {
                    mChannel.setAdeventType("covidDiary");
                } else if (jsonObject.getString("eventType").equals("web")) {
                    if (jsonObject.has("ext"))
                        mChannel.setExt(jsonObject.getString("ext"));
                }
            }
            // contestId is stored as the customer id whatever the event type.
            if (jsonObject.has("contestId")) {
                mChannel.setCustomerId(jsonObject.getString("contestId"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the Channel it was given, changed in place, even after a parse failure.
        return mChannel;
    }

    /**
     * 1).Call when pull JsonObject sections are parsed from the network via volley
     * 2). Persist the data to database
     *
     * @param response volley value
     */
    @Subscribe
    public void onHttpResponseReceived(VolleyRequestSuccess<MainJsonObj> response) {
        try {
            // Only MainJsonObj payloads are handled: the object is re-serialized with Gson, saved
            // to the database with the edition, and rebuilt into channels by createUiS.
            if (response.response.getClass().getSimpleName().equals("MainJsonObj")) {
                MainJsonObj mainJsonObj = response.response;
                String channelObject = new Gson().toJson(mainJsonObj);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("channel", channelObject);
                hashMap.put("expiryTime", 86400);
                hashMap.put("lang", lang);
                MMApp.get().insertChannelToDatabase(hashMap);
                createUiS(hashMap, false);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onPurgeChannelReceived(VolleyPurgeSuccess<MainJsonObj> purgeResponse) {
        try {
            // Records the purge stamp for the edition first, so a later setPromotionalList
            // carrying the same stamp requests nothing. It then clears the edition's cache, stores
            // the fresh channels and rebuilds them without the coach mark.
            if (purgeResponse.response.getClass().getSimpleName().equals("MainJsonObj")) {
                if (lang.equals("cy")) {
                    appSettings.edit().putString("purgecache_mal", purgeResponse.mpurgeTime).apply();
                } else {
                    appSettings.edit().putString("purgecache_eng", purgeResponse.mpurgeTime).apply();
                }
                MainJsonObj mainJsonObj = purgeResponse.response;
                String channelObject = new Gson().toJson(mainJsonObj);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("channel", channelObject);
                hashMap.put("expiryTime", 86400);
                hashMap.put("lang", lang);
                MMApp.get().clearCache(lang);
                MMApp.get().insertChannelToDatabase(hashMap);
                createUiS(hashMap, true);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will be called when volley request gives an error response.
     * Falls back to the stored network response if there is one, otherwise shows the error layout
     *
     * @param mVolleyRequestFailed failed request response
     */
    @Subscribe
    public void onFailureReceived(VolleyRequestFailedChannel mVolleyRequestFailed) {
        VolleyError error = mVolleyRequestFailed.error;

        if (error instanceof NetworkError) {


        } else if (error instanceof ServerError) {

        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ParseError) {

        } else if (error instanceof NoConnectionError) {

        } else if (error instanceof TimeoutError) {

        }
        // Falls back to the last channel map flagged "fromNet". With no such map, the error layout
        // replaces the pager and the loader is hidden.
        if (mHashMap != null) {
            if (mHashMap.containsKey("fromNet")) {
                createUiS(mHashMap, false);
            } else {
                if (unableLinearLayout != null) {
                    unableLinearLayout.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.GONE);
                }
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        } else {
            if (unableLinearLayout != null) {
                unableLinearLayout.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.GONE);
            }
            if (progressBar != null)

                progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a transparent, title-less coach mark for the spinner. Tapping its view records
     * MainActivitySpinnerHelp; dismissing it by a touch outside records nothing.
     */
    public void onCoachMarkMainActivitySpinnerHelp() {
        final Dialog dlg = new Dialog(activityWeakReference.get(), R.style.NewDialog);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dlg.getWindow() != null) {
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dlg.setContentView(R.layout.mainactivity_spinner_help);
        dlg.setCanceledOnTouchOutside(true);
        View root = dlg.findViewById(R.id.coach_mark_master_view);
        root.setOnClickListener(v -> {
            dlg.dismiss();
            helpPrefs.edit().putBoolean("MainActivitySpinnerHelp", true).apply();
        });

        dlg.show();
    }

    /**
     * Same pattern for the main coach mark. createUiS shows it on each build until a tap on its
     * view records MainActivityHelp, and never on a purge reload.
     */
    public void onCoachMark() {
        final Dialog dlg = new Dialog(activityWeakReference.get(), R.style.NewDialog);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dlg.getWindow() != null)
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlg.setContentView(R.layout.mainactivity_help);
        dlg.setCanceledOnTouchOutside(true);
        View root = dlg.findViewById(R.id.coach_mark_master_view);
        root.setOnClickListener(v -> {
            dlg.dismiss();
            helpPrefs.edit().putBoolean("MainActivityHelp", true).apply();
        });
        dlg.show();
    }

    /**
     * Bus handler for promo data from MMApp, which is stored in MMApp first. Position 101 carries
     * special pages and marks this launch as having one. Position 0 carries the promotional
     * payload, whose chuttuvattom string, when present, becomes that section's image URL. Other
     * positions are only stored.
     */
    @Subscribe
    public void getAdvList(ReceiveAdvMainMessage message) {
        JSONObject object = message.jsonObject;
        MMApp.get().setPromoJsonObject(object);
        try {
            if(message.position == 101){
                isSpecialPage = true;
                parseSpecialPages(message.jsonObject);
            }else {
                if (message.position == 0) {
                    setPromotionalList(object);
                    try {
                        String chuttuWallJson = object.getString("chuttuvattom");
                        if (chuttuWallJson != null) {
                            MMApp.get().setChuttuvattomImageUrl(chuttuWallJson);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the edition's special page channel at the slot from getAdPosition, then pushes the
     * list to the active adapter and the drawer. isSpecialPage is already true when getAdvList
     * calls this, so the slot comes from this payload. A slot past the list size throws
     * IndexOutOfBoundsException; getAdvList catches it, and the refresh below is skipped.
     */
    private void parseSpecialPages(JSONObject specialPages) {
        int position = getAdPosition(specialPages);

        if(specialPages != null) {
            try {
                if (specialPages.has("news")) {
                    JSONObject json = specialPages.getJSONObject("news");
                    if (json.has("eng") && lang.equals("us")) {
                        JSONObject jsonObject = json.getJSONObject("eng");
                        try {
                            Channel channel = new Channel();
                            channel.setCode("specialpage_news");
                            channel.setName(jsonObject.getString("title"));
                            channel.setTitle(jsonObject.getString("title"));
                            channel.setType(jsonObject.getString("url"));
                            channels.add(position, channel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (json.has("mal") && lang.equals("cy")) {
                        JSONObject jsonObject = json.getJSONObject("mal");
                        try {
                            Channel channel = new Channel();
                            channel.setCode("specialpage_news");
                            channel.setName(jsonObject.getString("title"));
                            channel.setTitle(jsonObject.getString("title"));
                            channel.setType(jsonObject.getString("url"));
                            channels.add(position, channel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (lang.equals("cy")) {
            if(mSectionsPagerAdapter != null) {
                mSectionsPagerAdapter.setChannels(channels);
            }
        }else {
            if(mSectionsPagerAdapterEnglish != null){
                mSectionsPagerAdapterEnglish.setChannels(channels);
            }
        }

        if(listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }


    /**
     * create the channel UI for MainActivity
     *
     * @param hashMap pass the channel section hashMap for UI creation
     * @param isPurge true when the channels were reloaded after a cache purge
     */
    private void createUiS(HashMap<String, Object> hashMap, boolean isPurge) {
        try {
            //Loader stop
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            // The coach mark appears on each build until dismissed by a tap, and never for a purge
            // reload.
            if (!helpPrefs.getBoolean("MainActivityHelp", false) && !isPurge) {
                onCoachMark();
            }

            // Without a "channel" entry nothing is rebuilt; the loader has already been hidden
            // above.
            if (hashMap.containsKey("channel")) {
                Gson gson = new Gson();
                String channelObject = (String) hashMap.get("channel");
                MainJsonObj channelFromJson = gson.fromJson(channelObject, MainJsonObj.class);
                Log.e("channel ", channelObject);
                // The list and maps are cleared in place rather than replaced, because the pager
                // adapter was given this same object.
                if (channels != null) {
                    channelNameMap.clear();
                    homeChannelMap.clear();
                    channelTitleNameMap.clear();
                    channels.clear();
                    if (channelFromJson != null) {
                        JSONObject specialObj = MMApp.get().getMspecialPagejson();//special pages object
                        /**
                         * Adds the channels selected in the preferences, inserting the special page channel at its position
                         */
                        int v = getAdPosition(specialObj);
                        if (selectedChannels != null) {
                            if (!selectedChannels.isEmpty()) {
                                int idx = 0;

                                // The special page is appended just before the server channel at
                                // index v is considered. Example: server [A, B, C] with v = 1 and
                                // nothing filtered gives [A, S, B, C]; with v at or beyond the
                                // server count, no special page is added. Channels coded
                                // /par/feed_sub_section are always kept, others only when their
                                // code is selected.
                                for (Channel channel : channelFromJson.channel) {
                                    if (idx == v) {
                                        addSpecialPagechannel(specialObj);
                                    }
                                    idx++;
                                    String channelCode = channel.getCode();
                                    if (channelCode.equals("/par/feed_sub_section")) {
                                        this.channels.add(channel);
                                    }
                                    if (selectedChannels.contains(channelCode)) {
                                        this.channels.add(channel);
                                    }
                                }
                            } else {
                                //Selected channels not found
                                int idx = 0;

                                for (Channel channel : channelFromJson.channel) {
                                    if (idx == v) {
                                        addSpecialPagechannel(specialObj);
                                    }
                                    idx++;
                                    this.channels.add(channel);
                                }
                            }
                        } else {
                            int idx = 0;
                            for (Channel channel : channelFromJson.channel) {
                                if (idx == v) {
                                    addSpecialPagechannel(specialObj);
                                }
                                idx++;
                                this.channels.add(channel);
                            }
                        }

                        //Adding channel (Saved news)
                        Channel savedNews = new Channel();
                        savedNews.setCode("SavedNews");
                        savedNews.setName("Saved News");
                        String saved_news_channel_title;
                        if (lang.equals("cy")) {
                            saved_news_channel_title = getResources().getString(R.string.savedNews);
                        } else {
                            saved_news_channel_title = getResources().getString(R.string.savedNews_en);
                        }
                        savedNews.setTitle(saved_news_channel_title);
                        // Saved News is listed only in the "cy" edition.
                        if (lang.equals("cy")) {
                            this.channels.add(savedNews);
                        }
                        //Adding channel Home
                        Channel homeChannel = new Channel();
                        homeChannel.setName("Home");
                        String home_channel_title;
                        if (lang.equals("cy")) {
                            home_channel_title = getResources().getString(R.string.home_ml);
                        } else {
                            home_channel_title = getResources().getString(R.string.home);
                        }
                        homeChannel.setTitle(home_channel_title);
                        homeChannel.setCode("Home");
                        homeChannel.setType("showcase");
                        isSpecialPageLoaded = false;
                        Log.d("channels",channels.toString());
                        for (Channel channel : this.channels) {
                            if (channel.getCode().equalsIgnoreCase("specialpage_news")) {
                                isSpecialPageLoaded = true;
                                break;
                            }
                        }
                        // Home goes first, unless the special page sits at slot 0; then Home goes
                        // second, so the special page stays first. Continuing the example with v =
                        // 1 in "cy": [Home, A, S, B, C, Saved News].
                        if (isSpecialPageLoaded) {
                            if (SpecialchannelPos == 0){
                                this.channels.add(1, homeChannel);
                            }else{
                                this.channels.add(0, homeChannel);
                            }
                        } else {
                            this.channels.add(0, homeChannel);
                        }

                        //Adding channel notification hub
                        Channel hubchannels = new Channel();
                        hubchannels.setCode("NotificationHub");
                        hubchannels.setName("Notification hub");
                        String notification_hub_channel_title;
                        if (lang.equals("cy")) {
                            notification_hub_channel_title = getResources().getString(R.string.notificationhub);
                        } else {
                            notification_hub_channel_title = getResources().getString(R.string.notificationhub_en);
                        }
                        hubchannels.setTitle(notification_hub_channel_title);
                        //adding sub menu for hubchannles
                        ArrayList<Sub> subs = new ArrayList<>();
                        Sub sub = new Sub();
                        sub.setCode("All");
                        sub.setTitle(getResources().getString(R.string.notificationhub));
                        subs.add(sub);

                        if (lang.equals("cy")) {
                            Sub sub1 = new Sub();
                            sub1.setCode("LatestNews");
                            sub1.setTitle(getResources().getString(R.string.LatestNewHubs));
                            subs.add(sub1);

                            Sub sub2 = new Sub();
                            sub2.setCode("India");
                            sub2.setTitle(getResources().getString(R.string.IndiaHub));
                            subs.add(sub2);
                        } else {
                            Sub sub1 = new Sub();
                            sub1.setCode("Just In");
                            sub1.setTitle("Just In");
                            subs.add(sub1);

                            Sub sub21 = new Sub();
                            sub21.setCode("Nation");
                            sub21.setTitle("India");
                            subs.add(sub21);
                        }

                        Sub sub3 = new Sub();
                        sub3.setCode("Kerala");
                        sub3.setTitle(getResources().getString(R.string.KeralaHub));
                        subs.add(sub3);

                        Sub sub4 = new Sub();
                        sub4.setCode("World");
                        sub4.setTitle(getResources().getString(R.string.WorldHub));
                        subs.add(sub4);

                        Sub sub5 = new Sub();
                        sub5.setCode("Sports");
                        sub5.setTitle(getResources().getString(R.string.SportsHub));
                        subs.add(sub5);

                        Sub sub6 = new Sub();
                        sub6.setCode("Cricket");
                        sub6.setTitle(getResources().getString(R.string.CricketHub));
                        subs.add(sub6);

                        Sub sub7 = new Sub();
                        sub7.setCode("Business");
                        sub7.setTitle(getResources().getString(R.string.BusinessHub));
                        subs.add(sub7);

                        hubchannels.setSub(subs);
                        //End of hub Notification submenu
                        this.channels.add(hubchannels);


                        //Qr code
                        //Adding channel
                        Channel qrChannel = new Channel();
                        qrChannel.setCode("QrCode");
                        qrChannel.setName(getResources().getString(R.string.qrcode));
                        String qrChaneelTitle;
                        if (lang.equals("cy")) {
                            qrChaneelTitle = getResources().getString(R.string.qrcode);
                        } else {
                            qrChaneelTitle = getResources().getString(R.string.qrcode_en);
                        }
                        qrChannel.setTitle(qrChaneelTitle);
                        // QR code is always appended as the last entry.
                        this.channels.add(this.channels.size(), qrChannel);
                        // Builds the lookup maps from lower-cased, trimmed names. In the English
                        // edition, a channel named exactly latest news is removed from the list
                        // and from homeChannelMap, and i steps back so the entry that moves into
                        // its slot is still visited.
                        for (int i = 0; i < this.channels.size(); i++) {
                            channelNameMap.put(this.channels.get(i).getName().toLowerCase().trim(), this.channels.get(i).getName().trim());
                            homeChannelMap.put(this.channels.get(i).getName().toLowerCase().trim(), i);
                            channelTitleNameMap.put(this.channels.get(i).getName().toLowerCase().trim(), this.channels.get(i).getTitle().trim());
                            if (!lang.equals("cy")) {
                                if (this.channels.get(i).getName().equals("latest news")) {
                                    homeChannelMap.remove(this.channels.get(i).getName().toLowerCase().trim());
                                    this.channels.remove(i);
                                    i--;
                                }
                            }
                        }

                        // The toolbar starts with the first channel's title on spinnerButtonTwo.
                        if (channels != null && channels.size() > 0) {
                            String currentChannelTitle = channels.get(0).getTitle();
                            if (currentChannelTitle != null) {
                                spinnerButton.setVisibility(View.GONE);
                                spinnerButtonTwo.setText(Html.fromHtml(currentChannelTitle));
                            }
                        }
                        try {
                            // use a linear layout manager
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mExpandableList.getContext());
                            mExpandableList.setLayoutManager(mLayoutManager);
                            mExpandableList.setItemAnimator(new DefaultItemAnimator());
                            // A new drawer adapter is built on every rebuild, over the same
                            // channels object and with the edition MMApp currently holds.
                            listAdapter = new SideMenuListRecyclerViewAdapter(MainActivity.this, MainActivity.this.channels, tf, MMApp.get().lang);
                            mExpandableList.setAdapter(listAdapter);
                            // Only the edition's own adapter exists, so only that one is
                            // refreshed; refreshPagerAdapter returns the pager to
                            // MMApp.groupPosition.
                            if (lang.equals("cy")) {
                                if (mSectionsPagerAdapter != null) {
                                    refreshPagerAdapter();
                                }
                            } else {
                                if (mSectionsPagerAdapterEnglish != null) {
                                    refreshPagerAdapter();
                                }
                            }
                            if (channels.size() > 0) {
                                setInitialLensChannelData();
                            }
                            if (spinnerAdapter != null) {
                                spinnerAdapter.notifyDataSetChanged();
                            }
                            // A widget launch with a story list hands over to
                            // WidgetViewPagerActivity and finishes this activity. A notification
                            // launch opens the story by message id in GcmNewsDetailActivity and
                            // finishes likewise.
                            if (fromWidget) {
                                /**
                                 * This is for opening the appropriate
                                 * ViewPager Position into WidgetViewPagerActivity
                                 */
                                if (arraylist != null) {
                                    Intent i = new Intent(activityWeakReference.get(),WidgetViewPagerActivity.class);
                                        i.putExtra("arraylist", arraylist);
                                        i.putExtra("position", positionFromWidget);
                                        i.putExtra("channelCodeFromWidget", channelCodeFromWidget);
                                        i.putExtra("channelNameFromWidget", channelNameFromWidget);
                                        if(isSpecialPage) {
                                            i.putExtra("specialpage", true);
                                        }
                                        activityWeakReference.get().finish();
                                    startActivity(i);
                                }

                            }else if(isFromGcm){
                                Intent i = new Intent(activityWeakReference.get(), com.online.AndroidJalratix.GcmNewsDetailActivity.class);
                                // The notification extra holds only the message id; the detail
                                // address is formed around it here.
                                noificationUrl = "https://push.news-portal.example/v2/notifications/detail?new=1&msgId="+noificationUrl;
                                i.putExtra("articleUrl", noificationUrl);
                                activityWeakReference.get().finish();
                                startActivity(i);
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

    /**
     * Seeds the tracking names in MMApp from the first channel; callers make sure the list is
     * non-empty.
     */
    public void setInitialLensChannelData() {
        MMApp.get().setParentChannelName(channels.get(0).getName());
        MMApp.get().setHomeChannelName(channels.get(0).getName());
        if (channels.get(0).getName().equalsIgnoreCase("LatestNews")) {
            MMApp.get().setSubsectionTitlelName("Nil");
        }
    }

    /**
     * Returns the special page slot for the current edition, from news.eng for "us" or news.mal
     * for "cy", parsed from its position string. It is 0 when no special page applies, the object
     * or a key is missing, or reading the JSON fails. Example: {"news":{"eng":{"position":"2"}}}
     * in "us" gives 2. A non-numeric position throws NumberFormatException to the caller.
     */
    private int getAdPosition(JSONObject specialObj) {
        int position = 0;
       if(isSpecialPage && specialObj != null) {
            try {
                if (specialObj.has("news")) {
                    JSONObject jSpecialOb = specialObj.getJSONObject("news");
                    if (jSpecialOb.has("eng") && lang.equals("us")) {
                        JSONObject jsonObject = jSpecialOb.getJSONObject("eng");
                        position = Integer.parseInt(jsonObject.getString("position"));

                    }else if (jSpecialOb.has("mal") && lang.equals("cy")) {
                        JSONObject jsonObject = jSpecialOb.getJSONObject("mal");
                        position = Integer.parseInt(jsonObject.getString("position"));
                    }
                }
            } catch (JSONException e) {
            }
        }

        return position;
    }

    /**
     * Stores the slot in SpecialchannelPos, then appends the edition's special page channel to the
     * end of the list: code specialpage_news, the title as name and title, and the URL kept as
     * type. createUiS calls it at the right point in its loop, so the end of the list is the
     * intended slot. Nothing is appended when isSpecialPage is false or the object is null.
     */
    private void addSpecialPagechannel(JSONObject specialObj) {
        SpecialchannelPos = getAdPosition(specialObj);
        if(isSpecialPage && specialObj != null) {
            try {
                if (specialObj.has("news")) {
                    JSONObject jSpecialOb = specialObj.getJSONObject("news");
                    if (jSpecialOb.has("eng") && lang.equals("us")) {
                        JSONObject jsonObject = jSpecialOb.getJSONObject("eng");
                        try {
                            Channel channel = new Channel();
                            channel.setCode("specialpage_news");
                            channel.setName(jsonObject.getString("title"));
                            channel.setTitle(jsonObject.getString("title"));
                            channel.setType(jsonObject.getString("url"));
                            channels.add(channel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (jSpecialOb.has("mal") && lang.equals("cy")) {
                        JSONObject jsonObject = jSpecialOb.getJSONObject("mal");
                        try {
                            Channel channel = new Channel();
                            channel.setCode("specialpage_news");
                            channel.setName(jsonObject.getString("title"));
                            channel.setTitle(jsonObject.getString("title"));
                            channel.setType(jsonObject.getString("url"));
                            channels.add(channel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Stops bus delivery until the next onResume and tells comScore the app left the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        try {
            //ComScore
            Analytics.notifyExitForeground();
            Log.d("hai", "" + Analytics.getVersion());
            MMApp.getBus().unregister(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();



    }

    /**
     * The tag button opens the tag cloud of the current top-news page when a connection exists;
     * the QR button opens the live camera preview on API 19 and above.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tag_item_toolbarId:
                if(MMApp.get().isInternetPresent())
                getTagUrl();
                else
                    Toast.makeText(contextWeakReference.get(),"Please check your network connection",Toast.LENGTH_SHORT).show();
                break;

            case R.id.qrButton:
                if (Build.VERSION.SDK_INT >= 19) {
                    Intent qrIntent = new Intent(MainActivity.this, LivePreviewActivity.class);
                    startActivity(qrIntent);
                } else {
                    Toast.makeText(this, "This feature is not supported in your Mobile", Toast.LENGTH_SHORT).show();
                }
                break;


        }
    }

    /**
     * Asks the current page for its tags path, which works only when that page is a
     * TopNewsPageInViewPager; any other page throws ClassCastException, caught below, and nothing
     * opens. The path goes inside the edition's feed address, and /tags is appended before
     * TagCloudActivity starts.
     */
    public void getTagUrl() {
        try {

            String encodedUrl = "";
            if(lang.equals("cy")) {
                encodedUrl = ((TopNewsPageInViewPager) mSectionsPagerAdapter.getCurrentFragment().get()).getNewsTags();
            }else {
                encodedUrl = ((TopNewsPageInViewPager) mSectionsPagerAdapterEnglish.getCurrentFragment().get()).getNewsTags();//feeds code of mal and eng handling inside
            }

            if (lang != null) {
                if (lang.equals("cy")) {
                    encodedUrl = "https://feeds-ml.news-portal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing" + encodedUrl + ".feed.json";
                } else {
                    encodedUrl = "https://feeds.news-portal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel" + encodedUrl + ".feed.json";
                }
            }

            Intent intent = new Intent(activityWeakReference.get(), TagCloudActivity.class);
            intent.putExtra("url", encodedUrl + "/tags");
            startActivity(intent);

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader and asks MMApp for the edition's channel list under the tag MainActivity;
     * lang is first re-read from MMApp. The result comes back through the bus handlers.
     */
    private void loadPage() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        lang = MMApp.get().lang;
        String url = "";
        if (lang.equals("cy")) {
            url = "https://feeds-ml.news-portal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing.feed.json";
        } else {
            url = "https://feeds.news-portal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel.feed.json";
        }
        //Calling Request to get List of channels
        MMApp.get().callChannelFromDb(url, "MainActivity");

    }


    /**
     * Runs on every return to the screen. It requests ad data again and resets the toolbar buttons
     * only on the resume right after onCreate. It re-applies the stored locale when the base
     * configuration's language differs, then registers for bus events and refreshes the avatar and
     * the interstitial state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {

            loadAdPage();
            if(!isPaused) {
                makeActionBarButtonsVisible(0);
            }
            if(progressBar != null) {
                if (lang.equals("cy")) {
                    System.out.println("lanuage selection ml " + lang);
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
                } else {
                    System.out.println("lanuage selection en " + lang);
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable_en));
                }
            }
        }catch (Exception e){

        }
        isPaused = false;
        showNightModeToast();
        try {
            Analytics.notifyEnterForeground();
            //Setting the locale on resume
            Configuration configuration = getBaseContext().getResources().getConfiguration();
            Configuration configuration1 = new Configuration(configuration);
            lang = settings.getString("pref_locale", "us");
            // Example: a stored "cy" while the configuration language is "en" updates the base
            // resources to a "cy" locale; an empty stored value or matching languages change
            // nothing.
            if (!"".equals(lang) && !configuration1.locale.getLanguage().equals(lang)) {
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                configuration1.locale = locale;
                getBaseContext().getResources().updateConfiguration(configuration1, getBaseContext().getResources().getDisplayMetrics());

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the unregister in onPause, so bus handlers run only while this screen is
        // resumed.
        MMApp.getBus().register(this);
        setUserDetails();
        MMApp.get().checkInterstitial();
    }

    /**
     * Shows the temporary-mode notice once after a manual night mode toggle; the flag lives in
     * MMApp, so it survives the recreate() that the toggle triggers.
     */
    private void showNightModeToast() {
        if(MMApp.get().nightmodechange){
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "The mode selected is temporary, it  will revert to phone settings once you exit the app.", Snackbar.LENGTH_LONG);
            snackbar.show();
            MMApp.get().nightmodechange = false;
        }
    }

    /**
     * Cancels the delayed banner load before destroying the banner, unregisters the local
     * receivers, removes the pending back-press runnable and drops references to views, adapters
     * and preferences.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerHandler.removeCallbacksAndMessages(null);
        adView.destroy();
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(readMoreReceiver);
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(launchHomeReceiver);
        noificationMsg = null;
        pid = null;
        listAdapter = null;
        mExpandableList = null;
        mDrawerLayout = null;
        mViewPager = null;
        mSectionsPagerAdapter = null;
        mSectionsPagerAdapterEnglish = null;
        mHashMap = null;
        if (this.finalizer1 != null && this.handler1 != null)
            this.handler1.removeCallbacks(this.finalizer1);
        this.handler1 = null;
        this.finalizer1 = null;
        if(mHandlerExit != null)
            mHandlerExit.removeCallbacks(mRunnable);
        mHashMap = null;
        channels = null;
        listAdapter = null;
        mExpandableList = null;
        mDrawerLayout = null;
        mViewPager = null;
        mSectionsPagerAdapter = null;
        spinnerAdapter = null;
        navigationRelative = null;
        contextWeakReference = null;
        activityWeakReference = null;
        settings = null;
        prefs = null;
        tf = null;
        lang = null;

        progressBar = null;
        appSettings = null;
        selectedChannels = null;
        unableLinearLayout = null;
        regid = null;
        englishDefaultNewsAlert = null;
        langFromWidget = null;
        channelCodeFromWidget = null;
        arraylist = null;
    }

    /**
     * Exits the app on a second back press within the timeout
     */
    @Override
    public void onBackPressed() {

        // A second press within 4000 ms clears the notification texts, sponsored items and section
        // ads held in MMApp, re-arms the first interstitial, finishes this activity and sends the
        // user to the home screen. The first press only arms the flag and shows a toast.
        if (doubleBackToExitPressedOnce) {

            if(MMApp.get().sectionAdArrayList != null) {
                MMApp.get().sectionAdArrayList.clear();
            }
            MMApp.get().setNewsAlertShown(false);
            MMApp.get().setAppEnglishNoificationMsg(null);
            MMApp.get().setAppMalayalamNoificationMsg(null);
            MMApp.get().setAppEnglishNoificationTitle(null);
            MMApp.get().setAppMalayalamNoificationTitile(null);
            MMApp.get().setSponseredJsonArray(null);
            MMApp.get().isInterstitialAdLoadFirst = true;
            if(activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().finish();
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press again to exit..", Toast.LENGTH_SHORT).show();
        mHandlerExit.postDelayed(mRunnable, 4000);

    }

    /**
     * Sets the persistent label cs_ucfr to "1" on the publisher configuration and sends a hidden
     * event; failures are only logged.
     */
    private void sendComsComscoreUserConscent() {
        try {
        PublisherConfiguration publisherConfig = Analytics.getConfiguration().getPublisherConfiguration("YOUR_COMSCORE_PUBLISHER_ID");
        publisherConfig.setPersistentLabel("cs_ucfr", "1");
        Analytics.notifyHiddenEvent();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * setOptionalIconsVisible on MenuBuilder makes icons show in the overflow menu, and each title
     * is rewrapped by TypefaceUtil.getSpan. All six items must exist in menu_main, or findItem
     * returns null and the title call throws.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        MenuItem settings0 = menu.findItem(R.id.action_settings);
        settings0.setTitle(TypefaceUtil.getSpan(this, settings0.getTitle().toString()));
        MenuItem settings1 = menu.findItem(R.id.contest_profile);
        settings1.setTitle(TypefaceUtil.getSpan(this, settings1.getTitle().toString()));
        MenuItem settings2 = menu.findItem(R.id.contact_us);
        settings2.setTitle(TypefaceUtil.getSpan(this, settings2.getTitle().toString()));
        MenuItem settings3 = menu.findItem(R.id.help);
        settings3.setTitle(TypefaceUtil.getSpan(this, settings3.getTitle().toString()));
        MenuItem settings4 = menu.findItem(R.id.share);
        settings4.setTitle(TypefaceUtil.getSpan(this, settings4.getTitle().toString()));
        MenuItem settings5 = menu.findItem(R.id.copy_url);
        settings5.setTitle(TypefaceUtil.getSpan(this, settings5.getTitle().toString()));
        return true;
    }

    /**
     * Keys in the "apprater" preferences used by app_launched and showRateAppDialog.
     */
    final String APPOPENED_COUNT = "launch_count";
    final String FIRST_APPOPENED = "date_firstlaunch";
    final String DONT_SHOW = "dontshowagain";

    /**
     * Each call adds one to launch_count and stamps the first launch time once. From the 3rd
     * launch on, once 3 days have passed since the first launch, the rate dialog is offered.
     * Example: a 3rd launch on day 1 shows nothing, while a 4th launch on day 4 shows it. Once
     * dontshowagain is set, counting stops entirely.
     */
    public void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean(DONT_SHOW, false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong(APPOPENED_COUNT, 0) + 1;
        editor.putLong(APPOPENED_COUNT, launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong(FIRST_APPOPENED, 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong(FIRST_APPOPENED, date_firstLaunch);
        }

        // Wait at least 3 launches and 3 days before opening
        if (launch_count >= 3) {
            // 3 * 24 * 60 * 60 * 1000 is int arithmetic and gives 259,200,000 ms, which fits in an
            // int.
            if (System.currentTimeMillis() >= date_firstLaunch + (3 * 24 * 60 * 60 * 1000)) {
                if (!isFinishing()) {
                    showRateAppDialog(editor);
                }

            }
        }

        // The dialog gets this same editor, and its buttons apply their own changes later.
        editor.apply();
    }

    /**
     * Touching the rating bar sets dontshowagain and opens the app's store page. Later resets
     * launch_count to 0, so three more launches are needed. The third option sets dontshowagain.
     * The touch listener consumes every event, so the first touch acts and no rating is recorded.
     */
    private void showRateAppDialog(SharedPreferences.Editor editor){


        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.rate_app_dialog, null);
        builder.setView(dialogView);

        final RatingBar rate_btn = (RatingBar) dialogView.findViewById(R.id.rate_btn);
        final TextView later_btn = (TextView) dialogView.findViewById(R.id.later_btn);
        final TextView dont_Show_txt = (TextView) dialogView.findViewById(R.id.dont_show_btn);

        final AlertDialog dialog = builder.create();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        rate_btn.getProgressDrawable().setColorFilter(
                ContextCompat.getColor(this, R.color.thememalayalam_color), PorterDuff.Mode.SRC_ATOP);
        rate_btn.setOnTouchListener((v, event) -> {


                Intent rateIntent = new Intent(Intent.ACTION_VIEW);

                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.apply();
                }

                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.online.AndroidJalratix"));
                startActivity(rateIntent);
                dialog.dismiss();

                return true;
            });

        later_btn.setOnClickListener(v -> {
            if (editor != null) {
                editor.putLong("launch_count", 0);
                editor.apply();
            }
            dialog.dismiss();
        });

        dont_Show_txt.setOnClickListener(v -> {
            if (editor != null) {
                editor.putBoolean("dontshowagain", true);
                editor.apply();
            }
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * Reads the device setting oem_black_mode from Settings.System and returns -1 when that
     * setting does not exist.
     */
    public int systemTheme() {
        ContentResolver contentResolver = getContentResolver();
        int theme = 0;
        try {
            theme = Settings.System.getInt(contentResolver, "oem_black_mode");
        } catch (Settings.SettingNotFoundException e) {
            // settings setting not found Exception.
            e.printStackTrace();
            theme = -1;
        }
        // use theme param.
        return theme;
    }
    /**
     * Labels the night mode item from the stored flags, with the auto flag's label taking
     * priority; failures leave the label unchanged.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        try {
            isNightmodechange = true;
            boolean isNightModeEnabled = appSettings.getBoolean("nightmode_enable", false);
            boolean isAutoNightModeEnabled = appSettings.getBoolean("nightmode_auto", false);
            Log.e("night", "onprepare options menu,isNightModeEnabled:" + isNightModeEnabled+",deel:"+getDelegate().getLocalNightMode());
            MenuItem nightmode = menu.findItem(R.id.nightmode);
            if (isNightModeEnabled) {
                nightmode.setTitle(TypefaceUtil.getSpan(this, "Disable Night Mode"));

            } else {
                nightmode.setTitle(TypefaceUtil.getSpan(this, "Enable Night Mode"));
            }
            if(isAutoNightModeEnabled){
                nightmode.setTitle(TypefaceUtil.getSpan(this, "Disable Night Mode Auto"));
            }

        }catch (Exception e){

        }
        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {


        return super.onMenuOpened(featureId,menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id) {
            // Settings replaces this screen: it is started, then this activity finishes.
            case R.id.action_settings:
                Intent settings_intent = new Intent(activityWeakReference.get(), SettingsActivity.class);
                settings_intent.putExtra("from","main");
                if(isSpecialPage) {
                    settings_intent.putExtra("specialpage", true);
                }
                startActivity(settings_intent);
                finish();

                break;


            case R.id.contest_profile:
                goToUserProfile();
                break;
            case R.id.contact_us:
                ContactUsDialogFragment contactUsFragment = new ContactUsDialogFragment().getInstance();
                contactUsFragment.show(getSupportFragmentManager(), "dialog");
                break;

            // Copies the app's store link to the clipboard as plain text.
            case R.id.copy_url:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label","https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(contextWeakReference.get(), "App url copied to clipboard", Toast.LENGTH_SHORT).show();

                break;

            case R.id.help:
                Intent helpintent = new Intent(activityWeakReference.get(), IntroPageActivity.class);
                helpintent.putExtra("settings","settings");
                startActivity(helpintent);
                break;
            // Three cases. With auto mode stored, night mode is forced off and both flags are
            // cleared. With manual night mode on, it is turned off. Otherwise it is turned on.
            // Only the two manual cases set MMApp.nightmodechange, so only they show the notice
            // after recreate().
            case R.id.nightmode:
                boolean isNightModeEnabled = appSettings.getBoolean("nightmode_enable", false);
                Log.e("night options menu","isNightModeEnabled:"+isNightModeEnabled+",vv:"+AppCompatDelegate.getDefaultNightMode());
                if (appSettings.getBoolean("nightmode_auto", false)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                appSettings.edit().putBoolean("nightmode_enable",false).apply();
                appSettings.edit().putBoolean("nightmode_auto",false).apply();
                recreate();
                }else if(isNightModeEnabled) {//night mode is enabled change to disable it
                    MMApp.get().nightmodechange = true;
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                     changeUserSelection(AppCompatDelegate.MODE_NIGHT_NO);
                    appSettings.edit().putBoolean("nightmode_enable", false).apply();
                    appSettings.edit().putBoolean("nightmode_auto", false).apply();
                    recreate();
                } else  {//night mode is disabled change to enable
                    MMApp.get().nightmodechange = true;
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    changeUserSelection(AppCompatDelegate.MODE_NIGHT_YES);
                    appSettings.edit().putBoolean("nightmode_enable", true).apply();
                    appSettings.edit().putBoolean("nightmode_auto", false).apply();
                    recreate();
                }
                break;

            // Shares a fixed invitation text with the app's store link through the chooser for
            // plain text.
            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Get the News Portal Android app");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am using The News Portal Android app. Why don't you check it out on your Android phone? "
                        + " https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en");

                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rewrites the resources' uiMode by clearing the UI_MODE_NIGHT_MASK bits and ORing in the
     * given value, applies it, sets both the app-wide and this activity's night mode to that
     * value, and records user_night.
     */
    private void changeUserSelection(int delegateTheme) {
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        configuration.uiMode |= delegateTheme;
        getResources().updateConfiguration(configuration, null);
        AppCompatDelegate.setDefaultNightMode(delegateTheme);
        getDelegate().setLocalNightMode(delegateTheme);
        appSettings.edit().putBoolean("user_night", true).apply();
    }


    /**
     * notifyDataSetChanged recreates every page, because MyAdapter reports POSITION_NONE for all
     * of them. The pager then returns to MMApp.groupPosition when that is within the adapter
     * count, or to 0 otherwise, and both toolbar buttons show that channel's title with only
     * spinnerButtonTwo visible. Example: 12 pages and groupPosition 5 reopen page 5; groupPosition
     * 20 reopens page 0.
     */
    public void refreshPagerAdapter() {
        String currentTitle;
        try {
            if (lang.equals("cy")) {
                mSectionsPagerAdapter.notifyDataSetChanged();
                if (mSectionsPagerAdapter.getCount() >= MMApp.groupPosition) {
                    mViewPager.setCurrentItem(MMApp.groupPosition);
                    currentTitle = channels.get(MMApp.groupPosition).getTitle();
                } else {
                    mViewPager.setCurrentItem(0);
                    currentTitle = channels.get(0).getTitle();
                }
            } else {
                mSectionsPagerAdapterEnglish.notifyDataSetChanged();
                if (mSectionsPagerAdapterEnglish.getCount() >= MMApp.groupPosition) {
                    mViewPager.setCurrentItem(MMApp.groupPosition);
                    currentTitle = channels.get(MMApp.groupPosition).getTitle();
                } else {
                    mViewPager.setCurrentItem(0);
                    currentTitle = channels.get(0).getTitle();
                }
            }

            if (currentTitle != null) {
                spinnerButton.setText(Html.fromHtml(currentTitle));
                spinnerButtonTwo.setText(Html.fromHtml(currentTitle));
                spinnerButton.setVisibility(View.GONE);
                spinnerButtonTwo.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener callback for a failed Home load: removes the first channel coded Home, wherever it
     * sits, then refreshes the drawer and the pager.
     */
    @Override
    public void onHomeLoadError() {
        // Drops the Home channel, wherever createUiS placed it.
        for (int i = 0; i < channels.size(); i++) {
            if ("Home".equals(channels.get(i).getCode())) {
                channels.remove(i);
                break;
            }
        }
        listAdapter.notifyDataSetChanged();
        refreshPagerAdapter();
    }

    /**
     * Asks MMApp for ad data at position 0, the position getAdvList treats as the promotional
     * payload.
     */
    private void loadAdPage() {
        MMApp.get().callAdFromApi(0);
    }

    /**
     * This is interface implementation from homefragment
     * This method changes the position of viewpager
     * related to the vieitem clicked
     *
     * @param sectionType section or sub section related to the views
     * @param section     section name whose position should be jumped
     */
    @Override
    public void onSectionClick(int sectionType, String section) {

        try {
            isfromhome = true;
            Log.e("other", "section" + section);
        // A section name found in homeChannelMap jumps straight to its page, with "Home-" tracking
        // names; otherwise only "top news" with section type 1 and "top video" are handled.
        if(homeChannelMap.get(section.toLowerCase().trim()) != null) {
            String channelName_ = channelNameMap.get(section.toLowerCase().trim());
            MMApp.get().setParentChannelName("Home-"+channelName_);
            MMApp.get().setHomeChannelName("Home-"+channelName_);
            int channelPos = homeChannelMap.get(section.toLowerCase().trim());
            Log.e("other","channelPos"+channelPos+",channelname"+channelName_);
            if(mViewPager != null && channels.size() > channelPos) {
                mViewPager.setCurrentItem(channelPos);
            }

        }else {
            if (sectionType == 1 && section.equalsIgnoreCase("top news")) {
                if(mViewPager != null) {
                    String topNews;
                    // Page 1 is the fallback when the edition's top-news channel is not in the
                    // map: the null from the lookup fails to unbox, and the empty catch keeps 1.
                    int position = 1;
                    if(lang.equals("us")){
                        topNews = "Top Stories";
                    }else {
                        topNews = "LatestNews";
                    }
                    try{
                        position = homeChannelMap.get(topNews.toLowerCase());
                    }catch (Exception e){

                    }
                    MMApp.get().setParentChannelName("Home-"+topNews);
                    MMApp.get().setHomeChannelName("Home-"+topNews);
                    mViewPager.setCurrentItem(position);
                }
            } else if (section.equalsIgnoreCase("top video")) {
                // When the edition has no videos channel, the null from the lookup fails to unbox;
                // the outer catch logs it and the page stays.
                int channelPos = 0;
                if(lang.equals("us")) {
                    channelPos = homeChannelMap.get("english videos");
                    MMApp.get().setParentChannelName("Home-"+"English Videos");
                    MMApp.get().setHomeChannelName("Home-"+"English Videos");
                }else {
                    channelPos = homeChannelMap.get("videos");
                    MMApp.get().setParentChannelName("Home-"+"Videos");
                    MMApp.get().setHomeChannelName("Home-"+"Videos");
                }
                if(mViewPager != null && channels.size() > channelPos) {
                    mViewPager.setCurrentItem(channelPos);
                }
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true when Google Play services is available; when the error is not one the user can
     * resolve, it also finishes this activity.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the stored registration id, or "" when none is stored or it was saved under a
     * different versionCode; a missing stored version reads as Integer.MIN_VALUE and so does not
     * match. The current versionCode is kept in currentVersion.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        // Check if app was updated; if so, the stored registration ID is not valid
        currentVersion = getAppVersion(context);
        if (null!= registrationId && registrationId.isEmpty()) {

            return "";
        }
        if (prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE) != currentVersion) {

            return "";
        }
        return registrationId;
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private SharedPreferences getGCMPreferences(Context context) {
        // The preferences file is named after SplashScreenActivity's simple class name.
        return getSharedPreferences(
                SplashScreenActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * @returns the version of the application
     */
    private static int getAppVersion(Context context) {
        // Reads this package's versionCode; a NameNotFoundException is rethrown as a
        // RuntimeException.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Posts the registration id and app name to the unregister endpoint. A status of OK, an error
     * message of "Already deleted." or an HTTP 404 each store disable_push as true; any other
     * outcome leaves it unchanged.
     */
    private void unRegister(final String regid) {

        CustomRequestGcm unRegisterGcmRequest = new CustomRequestGcm(Request.Method.POST, "https://push.news-portal.example/topic/unregister", response -> {
            try {
                if (response.has("status")) {
                    if (response.getString("status").equals("OK")) {
                        if (contextWeakReference.get() != null) {
                            appSettings.edit().putBoolean("disable_push",true).apply();
                        }
                    }
                } else if (response.has("error")) {
                    JSONObject jsonObject = response.getJSONObject("error");
                    if (jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        if (message.equals("Already deleted.")) {
                            appSettings.edit().putBoolean("disable_push",true).apply();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            try {
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    if (response.statusCode == 404) {
                        appSettings.edit().putBoolean("disable_push",true).apply();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
        @Override
        protected Map<String, String> getParams() {
            HashMap<String, String> params = new HashMap<>();
            params.put("regid", regid);
            params.put("appname", "YOUR_PUSH_APP_NAME");
            return params;
        }
        };
        MySingleton.addToRequestQueue(unRegisterGcmRequest);
    }

    /**
     * Asks for page channels.size(), one past the last channel; ViewPager clamps a request beyond
     * its count to its last page.
     */
    public void moveToLastPosition() {
        try {
            mViewPager.setCurrentItem(channels.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Spinner adapter over plain strings. Views are tagged DROPDOWN or NON_DROPDOWN, and a
     * recycled view with the other tag is inflated afresh instead of being reused.
     */
    private class UpdateLogoutSpinnerAdapter extends BaseAdapter {

        private List<String> mItems = new ArrayList<>();

        private UpdateLogoutSpinnerAdapter(List<String> users) {
            mItems = users;
        }

        @Override
        public int getCount() {
            return mItems.size();

        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void clear() {
            mItems.clear();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            // Here view may be passed in for re-use, or we make a new one.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }


            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(getTitle(position));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Here view may be passed in for re-use, or we make a new one.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = getLayoutInflater().inflate(R.layout.logout_spinner, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);

            return convertView;
        }

        /**
         * Returns "" for a negative position, a null or empty list, or a null entry.
         */
        private String getTitle(int position) {
            if (position >= 0 && mItems != null && !mItems.isEmpty()) {
                String title = mItems.get(position);
                if (title != null) {
                    return title;
                } else {
                    return "";
                }
            }
            return "";
        }


    }

    /**
     * Spinner adapter over one channel's subsections, built by onPageSelected; the typeface is
     * held through a weak reference.
     */
    private class SpinnerAdapter extends BaseAdapter {

        private ArrayList<Sub> mSub = new ArrayList<>();
        WeakReference<Typeface> typefaceWeakReference;
        Context jContext;

        private SpinnerAdapter(ArrayList<Sub> subs, Typeface typeface, Context context) {
            typefaceWeakReference = new WeakReference<>(typeface);
            mSub = subs;
            jContext = context;
        }

        @Override
        public int getCount() {
            return mSub.size();
        }

        @Override
        public Object getItem(int position) {
            return mSub.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void clear() {
            mSub.clear();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            // Here view may be passed in for re-use, or we make a new one.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                // A recycled view without the DROPDOWN tag, such as one inflated by getView, is
                // replaced instead of reused.
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_dropdown, parent, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setTypeface(typefaceWeakReference.get());
            textView.setText(getTitle(position));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Here view may be passed in for re-use, or we make a new one.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                // getView only inflates the toolbar item layout and sets no text on it.
                convertView = getLayoutInflater().inflate(R.layout.toolbar_spinner_item_actionbar_mainactivity, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }

            return convertView;
        }

        /**
         * Returns the subsection title, or "" for a negative position, an empty list or a null
         * title.
         */
        private String getTitle(int position) {
            if (position >= 0 && mSub != null && !mSub.isEmpty()) {
                String title = mSub.get(position).getTitle();
                if (title != null) {
                    return title;
                }
            }
            return "";
        }
    }

    /**
     * Pager adapter for the "cy" edition. It maps each channel to a fragment type, remembers the
     * primary fragment for callers that need the visible page, and reports POSITION_NONE so
     * notifyDataSetChanged rebuilds every page. It saves no state.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        Fragment mCurrentFragment;
        private List<Channel> mChannels;
        int mPos;
        String mLang;

        public MyAdapter(FragmentManager fm, List<Channel> channels, int pos, String lang) {
            super(fm);
            mChannels = channels;
            mPos = pos;
            mLang = lang;
        }

        /**
         * Wraps the current primary fragment in a new weak reference on each call; get() returns
         * null before the first setPrimaryItem.
         */
        public WeakReference<Fragment> getCurrentFragment() {
            return new WeakReference<>(mCurrentFragment);
        }

        public void setChannels(List<Channel> channels) {
            mChannels = channels;
            notifyDataSetChanged();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // setPrimaryItem runs on every layout pass, and the field changes only when the
            // primary fragment differs.
            if (getCurrentFragment().get() != object) {
                mCurrentFragment = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // One page fewer than the channel list, so the final entry, which is the QR code
            // channel after createUiS, gets no page.
            return mChannels.size() - 1;
        }

        @Override
        public Fragment getItem(int position) {
            String channelName = "";
            String channelTitle = "";
            String channelCode = "";
            String pageType = "";
            try {
                // Resolution order matters: the code-based choice comes first, a match in the
                // second chain of names overrides it, and Obituary overrides both. Example: a
                // channel named Videos with code /par/feed_multimedia_sect becomes Videos, not
                // ImageGridFragment.
                if (mChannels.size() > position) {
                    Channel channel = mChannels.get(position);
                    ArrayList<Sub> subs = channel.getSub();
                    channelCode = channel.getCode();
                    channelName = channel.getName();
                    channelTitle = channel.getTitle();
                    // A non-null subsection list, even an empty one, makes the default type
                    // subSection, which is a showcase page.
                    String sectionType = subs != null ? "subSection" : "section";

                    // Page type from the channel code, then from the channel name
                    if (channelCode.equals("/par/feed_multimedia_sect")) {
                        pageType = "ImageGridFragment";
                    } else if (channelCode.equals("SavedNews")) {
                        pageType = "SavedNews";
                    } else if (channelCode.equals("NotificationHub")) {
                        pageType = "NotificationHub";
                    } else if (channelCode.equals("specialpage_news")) {
                        pageType = "specialpage_news";
                    } else if (channelName.equals("Chuttuvattom")) {
                        pageType = "Chuttuvattom";
                    } else {
                        pageType = sectionType;
                    }
                    if (channelName.equals("Videos")) {
                        pageType = "Videos";
                    } else if (channelName.equals("English Videos")) {
                        pageType = "English Videos";
                    } else if (channelName.equals("Cricket")) {
                        pageType = "Cricket";
                    } else if (channelName.equals("Currency")) {
                        pageType = "Currency";
                    } else if (channelName.equals("Weather")) {
                        pageType = "Weather";
                    } else if (channelName.equals("Editors Pick")) {
                        pageType = "Editors Pick";
                    } else if (channelName.equals("Latest Videos")) {
                        pageType = "Latest Videos";
                    } else if (channelName.equals("Home")) {
                        pageType = "Home";
                    }
                    if (channelName.equals("Obituary")) {
                        pageType = "obituary";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading the channel yields a plain top-news page with an empty
                // code.
                return TopNewsPageInViewPager.newInstance(position, mPos, "", noificationMsg, pid, notificationtitle, channelName, channelTitle);
            }

            try {
                switch (pageType) {
                    case "subSection":
                        return ShowCasePageFragment.newInstance(position, mPos, channelCode, channelName, false, channelTitle, channelName);
                    case "obituary":
                        return ObituaryShowCaseFragment.newInstance(position, mPos, channelCode, channelName);
                    case "section":
                        return TopNewsPageInViewPager.newInstance(position, mPos, channelCode, noificationMsg, pid, notificationtitle, channelName, channelTitle);
                    case "Cricket":
                        return new CricketFragment();
                    case "Currency":
                        return CurrencyFragment.newInstance(position);
                    case "ImageGridFragment":
                        return ImageGridFragment.newInstance(position, mPos, channelCode);
                    case "SavedNews":
                        return SavedNewsFragment.newInstance(position, mPos, channelCode);
                    case "NotificationHub":
                        return NotificationHubFragment.newInstance(position, mPos);
                    case "Videos":
                        return VideoFeedsPagerFragment.newInstance(position, mPos, channelName);
                    case "English Videos":
                        return VideoFeedsFragment.newInstance("", "", channelName);
                    case "Chuttuvattom": {
                        // The district key joins the channel code, the saved default district name
                        // (empty when none is saved) and a fixed marker with "<>" separators; for
                        // example, code X and district Y give "X<>Y<>default_district_name".
                        String districtCode = channelCode + "<>" + appSettings.getString("default_district_name", "")
                                + "<>default_district_name";
                        return ChuttuvattomFragment.newInstance(position, mPos, districtCode, channelName, true, channelName);
                    }
                    case "Weather":
                        return WeatherFragment.newInstance();
                    case "Editors Pick":
                        return EditorsPickListFragment.newInstance(position, mPos, channelCode, true, channelName);
                    case "specialpage_news":
                        return SpecialPageWebViewFragment.newInstance(mChannels.get(position).getType(), false);
                    case "Home": {
                        // Home feeds come from the first top news or notification hub channel after it
                        String topNewsCode = "";
                        // Scans forward from Home for the first top-news or notification hub
                        // channel and passes its code, which stays empty when none is found. The
                        // loop reads the activity's channels, the same object this adapter was
                        // given.
                        for (int i = position + 1; i < mChannels.size(); i++) {
                            if (channels.get(i).getName().equalsIgnoreCase("LatestNews")
                                    || channels.get(i).getName().equalsIgnoreCase("Top Stories")
                                    || channels.get(i).getCode().equalsIgnoreCase("NotificationHub")) {
                                topNewsCode = channels.get(i).getCode();
                                break;
                            }
                        }
                        return HomeFeedsFragment.newInstance("" + position, mPos, topNewsCode);
                    }
                    default:
                        return TopNewsPageInViewPager.newInstance(position, mPos, channelCode, noificationMsg, pid, notificationtitle, channelName, channelTitle);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return TopNewsPageInViewPager.newInstance(position, mPos, "", noificationMsg, pid, notificationtitle, channelName, channelTitle);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, so
            // pages are rebuilt to match a reshuffled channel list.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no fragment state across a save and restore.
            return null;
        }
    }

    /**
     * Popup of the user name, a sign-out label, the contest dashboard and log out; only item 3
     * (dashboard) and item 4 (log out through logoutAccountmanager) act.
     */
    private void showAccountPopUp(View v, String userName, String signOut) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenu().add(1, 1, 1, userName);
        popupMenu.getMenu().add(1, 2, 2, signOut);
        popupMenu.getMenu().add(1, 3, 3, "My Contest Dashboard");
        popupMenu.getMenu().add(1, 4, 4, "Log out");

        popupMenu.setOnMenuItemClickListener(item -> {
            if(item.getItemId() == 4) {
                logoutAccountmanager();
            }
            if(item.getItemId() == 3){
                goToUserProfile();
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Fills the shared popup with a new subsection list for childPos and the current channel, at
     * half the screen width. On API 24 and above it is placed at the on-screen bottom-left corner
     * of mTempView; on older versions it is shown at the right edge and then anchored to
     * mTempView. Dismissal drops the popup's view, list and adapter.
     */
    public void setPopupWindow(final int childPos) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popUpView = inflater.inflate(R.layout.submenu_popup, null, false);
        popUpRecyle = (RecyclerView) popUpView.findViewById(R.id.right_drawer);
        popUpRecyle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        popUpRecyle.setItemAnimator(new DefaultItemAnimator());

        try {
            subAdapter = new SubMenuListRecyclerViewAdapter(this, channels, tf, isEnglish, childPos, channelNameAdmob);
            popUpRecyle.setAdapter(subAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int width = getScreenWidth(contextWeakReference.get());

        popupWindow.setWidth(width);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(popUpView);


        if (android.os.Build.VERSION.SDK_INT > 23) {
            final Rect rect;
            rect = locateView(mTempView);
            popupWindow.showAtLocation(mTempView, Gravity.TOP | Gravity.LEFT, rect.left, rect.bottom);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(mTempView, Gravity.RIGHT, 0, 0);
            popupWindow.update(mTempView, 0, 0, -1, -1);
        }
        popupWindow.setOnDismissListener(() -> {
            popUpView = null;
            popUpRecyle = null;
            subAdapter = null;

        });

    }

    /**
     * Returns the view's on-screen bounds, or null when the view is null or the location lookup
     * throws. Example: a 100 x 50 view at (40, 200) gives left 40, top 200, right 140 and bottom
     * 250.
     */
    public static Rect locateView(View v) {

        int[] loc_int = new int[2];
        if (v == null) return null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            //Happens when the view doesn't exist on screen anymore.
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    /**
     * Dismisses the subsection popup only while it is showing.
     */
    public void dismissPopup() {
        if (popupWindow != null && isPopUpShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isPopUpShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Reads colorPrimary through obtainStyledAttributes, passing the data of a new, empty
     * TypedValue as the style resource. It returns 0 when the attribute does not resolve and
     * recycles the TypedArray after reading.
     */
    private int fetchColorPrimary() {
        TypedValue typedValue = new TypedValue();

        TypedArray typedArray = contextWeakReference.get().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        int color = typedArray.getColor(0, 0);

        typedArray.recycle();
        return color;
    }

    /**
     * Returns half the default display's width in pixels; for example, a display 1080 pixels wide
     * gives 540.
     */
    private static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        int convertHeight = height / 2, convertWidth = width / 2;
        return convertWidth;
    }

    /**
     * Maps English drawer titles to icon resources; several titles share the same generic icon.
     */
    private void loadEnglisMenuIcons() {
        sliderIconsEN = new HashMap<>();
        sliderIconsEN.put("Notification hub", R.drawable.ic_action_account_circle);
        sliderIconsEN.put("Saved News", R.drawable.saved_news);
        sliderIconsEN.put("Currency", R.drawable.vinimaya);
        sliderIconsEN.put("Columns", R.drawable.ic_more);
        sliderIconsEN.put("Entertainment", R.drawable.vinimaya);
        sliderIconsEN.put("Life Style hub", R.drawable.life_style);
        sliderIconsEN.put("In Depth", R.drawable.vinimaya);
        sliderIconsEN.put("Business", R.drawable.vinimaya);
        sliderIconsEN.put("Sports", R.drawable.sports);
        sliderIconsEN.put("News", R.drawable.news);
        sliderIconsEN.put("Just In", R.drawable.vinimaya);
        sliderIconsEN.put("Rio olympics", R.drawable.vinimaya);
    }

    /**
     * Maps Malayalam drawer titles to icon resources in sliderIconsMA.
     */
    private void loadMalayalamMenuIcons() {
        sliderIconsMA = new HashMap<>();

        sliderIconsMA.put("നോട്ടിഫിക്കേഷൻ ഹബ്", R.drawable.notifica);
        sliderIconsMA.put("കാലാവസ്ഥ", R.drawable.vinimaya);
        sliderIconsMA.put("വിനിമയ നിരക്ക്", R.drawable.vinimaya);
        sliderIconsMA.put("മൾട്ടിമീഡിയ", R.drawable.multy);
        sliderIconsMA.put("വിഡിയോസ്", R.drawable.video);
        sliderIconsMA.put("കർഷകശ്രീ", R.drawable.vinimaya);
        sliderIconsMA.put("വിദ്യാഭ്യാസം", R.drawable.vinimaya);
        sliderIconsMA.put("പരിസ്ഥിതി", R.drawable.vinimaya);
        sliderIconsMA.put("സേവ്ഡ് ന്യൂസ്", R.drawable.saved_news);
        sliderIconsMA.put("സാഹിത്യം", R.drawable.sahithyam);
        sliderIconsMA.put("വീട്", R.drawable.veedu);
        sliderIconsEN.put("സമഗ്രചിത്രം", R.drawable.in_depth);
        sliderIconsMA.put("വനിത", R.drawable.vanitha);
        sliderIconsMA.put("ആരോഗ്യം", R.drawable.health);
        sliderIconsMA.put("ജ്യോതിഷം", R.drawable.astro);
        sliderIconsMA.put("ലൈഫ്സ്റ്റൈൽ ", R.drawable.life_style);
        sliderIconsMA.put("മ്യൂസിക്", R.drawable.musi);
        sliderIconsMA.put("ഫാസ്റ്റ്ട്രാക്ക്", R.drawable.fasttrack);
        sliderIconsMA.put("സ്പോട്സ്", R.drawable.sports);
        sliderIconsMA.put("ടെക്നോളജി", R.drawable.tech);
        sliderIconsEN.put("ചിൽഡ്രൻ", R.drawable.children);
        sliderIconsMA.put("സിനിമ", R.drawable.cinema);
        sliderIconsMA.put("പ്രവാസി", R.drawable.pravasi);
        sliderIconsMA.put("ജില്ലാ വാർത്ത", R.drawable.distri_news);
        sliderIconsMA.put("വാർത്ത", R.drawable.news);
        sliderIconsMA.put("ടോപ് ന്യൂസ്", R.drawable.just_in);
        sliderIconsMA.put("റിയോ 2016", R.drawable.default_icon_rio_editorspick);

    }


    /**
     * Opens the contest dashboard, which is also the target of the contest profile menu item.
     */
    public void goToUserProfile() {
        Intent intent = new Intent(this,DashBoardActivityNew.class);
        startActivity(intent);
    }

    /**
     * Handles the promotional payload in order: sponsored items, the server message, the purge
     * stamp, election data, channel adverts, promo adverts, the app version notice and the
     * interstitial switches. A JSONException in a step without its own catch skips all the steps
     * after it.
     */
    public void setPromotionalList(final JSONObject jsonObject) {
        try {
            if (jsonObject.has("sponsored")) {
                JSONArray sponsoed = jsonObject.getJSONArray("sponsored");
                MMApp.get().setSponseredJsonArray(sponsoed);
            }

            if (jsonObject.has("msg")) {
                loadMessageApi(jsonObject);
            }

            // The stored stamp defaults to "purge". An unchanged stamp does nothing. The first
            // stamp seen for an edition is only stored. A new stamp after that asks MMApp to fetch
            // the channel list again, and the purge success handler stores the stamp. Example:
            // stored "5" and received "6" trigger a purge request; stored "purge" and received "6"
            // only store "6".
            if (jsonObject.has("purgeCache")) {

                String purgecache = jsonObject.getString("purgeCache");
                String purge_current_num = "";
                if (lang.equals("cy")) {
                    purge_current_num = appSettings.getString("purgecache_mal", "purge");
                } else {
                    purge_current_num = appSettings.getString("purgecache_eng", "purge");
                }
                if (!purge_current_num.equals(purgecache)) {
                    if (!purge_current_num.equals("purge")) {
                        //called purge
                        if (lang.equals("cy")) {
                            MMApp.get().callChannelForPurGe("https://feeds-ml.news-portal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing.feed.json", purgecache);
                        } else {
                            MMApp.get().callChannelForPurGe("https://feeds.news-portal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel.feed.json", purgecache);
                        }

                    } else {
                        if (lang.equals("cy"))
                            appSettings.edit().putString("purgecache_mal", purgecache).apply();
                        else
                            appSettings.edit().putString("purgecache_eng", purgecache).apply();
                    }

                }
            }
            handleElectionData(jsonObject);

            HashMap<String, JSONObject> mPromoHashmapObjects = new HashMap<>();
            HashMap<Integer, JSONObject> mchannelAdvts = new HashMap<>();

            // Adverts are keyed 0, 1, 2 and so on by array index and posted to the bus, where
            // onChannelAdvtsUpdate receives them.
            if (jsonObject.has("channelAdvts")) {
                JSONArray channelAdvts = jsonObject.getJSONArray("channelAdvts");
                for (int i = 0; i < channelAdvts.length(); i++) {
                    JSONObject jObj = channelAdvts.getJSONObject(i);
                    mchannelAdvts.put(i, jObj);
                }
                ChannelAdvts channelAdvtObject = new ChannelAdvts(mchannelAdvts);
                MMApp.getBus().post(channelAdvtObject);
            }

            // Every advts key should map to an object. A non-object value ends the collection at
            // that key, and whatever was collected up to then is still stored and posted.
            if (jsonObject.has("advts")) {

                try {
                    JSONObject promo = jsonObject.getJSONObject("advts");
                    Iterator<String> x = promo.keys();

                    while (x.hasNext()) {
                        String key = x.next();
                        JSONObject promotionalObject = promo.getJSONObject(key);
                        mPromoHashmapObjects.put(key, promotionalObject);
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                //Parsing json promotion list and saving to variable
                MMApp.get().setmPromoHashmapObjects(mPromoHashmapObjects);
                //call back to new adapter when new ad data comes from network call
                PromoNews promoNews = new PromoNews(mPromoHashmapObjects);
                MMApp.getBus().post(promoNews);
            }

            try {
                // The version notice is offered only while ISUPDATESHOW is false;
                // showVersionDialog sets it after showing the notice once.
                if (jsonObject.has("versions")) {
                    JSONObject versionsJsonObject = jsonObject.getJSONObject("versions");

                    if (versionsJsonObject.has("android")) {
                        JSONObject androidObject = versionsJsonObject.getJSONObject("android");
                        String title = null, desc = null, url = null, versionNum = null, forceUpdateTimes = null, forceUpdate = null;
                        if (androidObject.has("title")) {
                            title = androidObject.getString("title");
                        }

                        if (androidObject.has("url")) {
                            url = androidObject.getString("url");
                        }
                        if (androidObject.has("description")) {
                            desc = androidObject.getString("description");
                        }
                        if (androidObject.has("versionNum")) {
                            versionNum = androidObject.getString("versionNum");
                        }
                        if (androidObject.has("forceUpdate")) {
                            forceUpdate = androidObject.getString("forceUpdate");
                        }
                        if (androidObject.has("versionUpdateTimes")) {
                            forceUpdateTimes = androidObject.getString("versionUpdateTimes");
                        }
                        int currentVer = getAppVersion(contextWeakReference.get());
                        isVersionShown = settings.getBoolean("ISUPDATESHOW", false);

                        if (!isVersionShown) {
                            showVersionDialog(title, url, desc, versionNum, currentVer, forceUpdate, forceUpdateTimes);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each interstitial switch is stored in MMApp only when it is present; the details
            // value is the one that onCreate and page swipes compare with 1.
            if (jsonObject.has("interstitial")) {
                JSONObject interstitialJsonObject = jsonObject.getJSONObject("interstitial");
                //Set the values for interstitials when the app is open
                if (interstitialJsonObject.has("home")) {
                    int home = interstitialJsonObject.getInt("home");
                    MMApp.get().setShowHomeInterstitial(home);
                }
                if (interstitialJsonObject.has("details")) {
                    int details = interstitialJsonObject.getInt("details");
                    MMApp.get().setShowDetailsInterstitial(details);

                }
                if (interstitialJsonObject.has("sections")) {
                    int sections = interstitialJsonObject.getInt("sections");
                    MMApp.get().setShowSectionsInterstitial(sections);

                }
                if (interstitialJsonObject.has("subsections")) {
                    int subsections = interstitialJsonObject.getInt("subsections");
                    MMApp.get().setShowSubSectionsInterstitial(subsections);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
    * Shows the server message dialog for the current edition
    * */

    public void loadMessageApi(JSONObject jsonObject) {
        // Reads the edition's block from msg: mal for "cy", eng otherwise. All four fields are
        // required, and a missing one throws a JSONException that is only logged. The dialog is
        // offered only while isMsgshown is false.
        try {
            JSONObject msgObject = jsonObject.getJSONObject("msg");
            if (MMApp.get().lang.equals("cy")) {
                if (msgObject.has("mal")) {
                    JSONObject jsonObject1 = msgObject.getJSONObject("mal");
                    String title = jsonObject1.getString("title");
                    String desc = jsonObject1.getString("description");
                    String lang = jsonObject1.getString("language");
                    String msgId = jsonObject1.getString("msgId");
                    if (!isMsgshown) {
                        loadMessageDialog(title, desc, lang, msgId);
                    }
                }
            } else {
                if (msgObject.has("eng")) {
                    JSONObject jsonObject1 = msgObject.getJSONObject("eng");
                    String title = jsonObject1.getString("title");
                    String desc = jsonObject1.getString("description");
                    String lang = jsonObject1.getString("language");
                    String msgId = jsonObject1.getString("msgId");
                    if (!isMsgshown) {
                        loadMessageDialog(title, desc, lang, msgId);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows a non-cancelable message dialog unless msgId is the one already acknowledged for its
     * language; the language comes from the payload, with "mal" for Malayalam and any other value
     * for English. isMsgshown becomes true even when no dialog appears. CLOSE stores the id, so
     * the same message is not shown again, and clears isMsgshown.
     */
    public void loadMessageDialog(String title, String desc, String lang, final String msgId) {
        String msgIdPref = "";
        if (lang.equals("mal")) {
            msgIdPref = appSettings.getString("mal_message_id", "");
        } else {
            msgIdPref = appSettings.getString("eng_message_id", "");
        }
        isMsgshown = true;
        if (msgIdPref.equals("") || !msgIdPref.equals(msgId)) {
            AlertDialog.Builder builder;
            final String langType = lang;
            builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customTitleView = inflater.inflate(R.layout.custom_titleview, null);
            TextView titleText = ((TextView) customTitleView.findViewById(R.id.custom_title));
            titleText.setText(Html.fromHtml("<b>" + title + "</b>"));
            builder.setCustomTitle(customTitleView);
            builder.setMessage(Html.fromHtml(desc));
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            builder.setPositiveButton("CLOSE", (dialog1, which) -> {
                if (langType.equals("mal")) {
                    appSettings.edit().putString("mal_message_id", msgId).apply();
                } else {
                    appSettings.edit().putString("eng_message_id", msgId).apply();
                }
                isMsgshown = false;
                dialog.cancel();


            });
            if (!dialog.isShowing()) {
                builder.show();
            }
        }
    }

    /**
     * Shows AppVersionDialog when the server's version number is greater than this build's
     * versionCode and records ISUPDATESHOW; otherwise it resets the stored show count to 0.
     * Example: server "120" with versionCode 118 shows the dialog, while "118" resets the count. A
     * null or non-numeric version does nothing.
     */
    public void showVersionDialog(String title, String url, final String desc, String version, int currentVer, String forceupdate, String updateCount) {
        if (version != null) {
            try {
                int newVerInt = Integer.parseInt(version);
                if (newVerInt > currentVer) {
                    AppVersionDialog appVersionDialogFragmet = AppVersionDialog.newInstance(title, url, desc, forceupdate, updateCount);
                    appVersionDialogFragmet.show(getSupportFragmentManager(), "dialog");
                    settings.edit().putBoolean("ISUPDATESHOW", true).apply();

                } else {
                    appSettings.edit().putInt("version_dialog_show_count", 0).apply();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Acts only when showpolls is present. It collects the polls title, menu names and URLs, with
     * missing strings read as "", and keeps the URLs in PollMalUrl and PollEngUrl for
     * moveToElection. It adds poll events parsed by Gson and, only when showpolls is true, posts
     * ShowPolls to the bus, where showElection receives it.
     */
    private void handleElectionData(JSONObject jsonObject) {
        try {
            if (jsonObject.has("showpolls")) {
                ElectionCustomFields electionFields = new ElectionCustomFields();
                boolean ponts = jsonObject.getBoolean("showpolls");
                if (jsonObject.has("polls")) {
                    JSONObject pollsObj = jsonObject.getJSONObject("polls");
                    electionFields.setTitle(pollsObj.optString("title"));
                    electionFields.setMenuNameEng(pollsObj.optString("menuNameEng"));
                    electionFields.setMenuNameMal(pollsObj.optString("menuNameMal"));
                    Log.d("pollls", pollsObj.toString());
                    PollMalUrl = pollsObj.optString("pollMalUrl");
                    PollEngUrl = pollsObj.optString("pollEngUrl");
                    Log.d("polls", PollEngUrl + PollMalUrl);
                    electionFields.setPollMalUrl(pollsObj.optString("pollMalUrl"));
                    electionFields.setPollEngUrl(pollsObj.optString("pollEngUrl"));
                }
                JSONArray jsonArray = jsonObject.optJSONArray("pollEvents");
                if (jsonArray != null && jsonArray.length() > 0) {
                    electionFields.setPollevent(Arrays.asList(new GsonBuilder().create().fromJson(jsonArray.toString(), ElectionCustomFields.PollEvent[].class)));
                }
                if(ponts)
                MMApp.getBus().post(new ShowPolls(electionFields));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAkamaiMap() {



    }

    private void callLensFirstTime() {


    }
}
