/*
 * Implements the app's settings screen, which mirrors one private preferences store
 * ("channel_settings") into checkboxes and spinners and writes each change straight back. onCreate
 * loads the stored values, asks MMApp for the channel feed and wires listeners; setUI refreshes
 * every control from preferences and runs again after a cloud restore. While the activity is
 * resumed it is registered on the Otto bus, which delivers channel data, network replies,
 * time-picker strings, offline-download progress and cloud-sync results to the @Subscribe methods.
 * The district spinner can only be filled after channel data arrives. Cloud backup serialises the
 * stored settings and offline lists to CloudSettings JSON with Gson; restore writes them back and
 * queues offline downloads.
 */
package com.online.AndroidJalratix;

import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.Offline.OfflineActivity;
import com.online.AndroidJalratix.Offline.OfflineChannelSelectionActivity;
import com.online.AndroidJalratix.Offline.OfflineChannelSelectionFragment;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.AndroidJalratix.Util.DatabaseHandler;
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity;
import com.online.AndroidJalratix.adobe_analytics.Adobe4TListener;
import com.online.AndroidJalratix.beans.Channel;
import com.online.AndroidJalratix.beans.CloudSettings;
import com.online.AndroidJalratix.beans.MainJsonObj;
import com.online.AndroidJalratix.beans.SettingsSyncSuccessMessage;
import com.online.AndroidJalratix.beans.Sub;
import com.online.AndroidJalratix.beans.User;
import com.online.androidJalratix.ui.contactUs.ContactUsDialogFragment;
import com.online.AndroidJalratix.fragment.CustomizeChannelDialogFragment;
import com.online.AndroidJalratix.fragment.FontSizeFragment;
import com.online.AndroidJalratix.fragment.TimePickerFragment;
import com.online.AndroidJalratix.login.TokenDebugActivity;
import com.online.androidJalratix.ui.managenotification.ManageNotificationActivity;
import com.online.AndroidJalratix.messages.ReceiveChannelMessage;
import com.online.AndroidJalratix.messages.VolleyRequestFailedChannel;
import com.online.AndroidJalratix.messages.VolleyRequestSuccess;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the settings UI, the class receives DownloadService results through
 * DownloadResultReceiver.Receiver, page tracking through Adobe4TListener, and open notices from
 * its own two spinner adapters through SpinnerOpenListener.
 */
public class SettingsActivity extends A4TActivity implements DownloadResultReceiver.Receiver, Adobe4TListener,SpinnerOpenListener{
	RelativeLayout districtRelative;
	private Dialog progDialog;
	String channelClicked;
	TextView versionTextView;
	String regid;
	String googleId;
	User mUser;
	SharedPreferences appSettings;
	private SharedPreferences langSettings;
	CheckBox pushnotification_checkbox;
	CheckBox malayalamNewsAlert;
	CheckBox englishNewsAlert;
	String englishDefaultNewsAlert;
	CheckBox system_font_checkbox;
	String lang;
	SharedPreferences prefs;
	ProgressBar gcmProgress;
	LinearLayout newsLangauage;
	CheckBox vibrate_checkbox;
	CheckBox sound_checkbox;
	CheckBox disabledtimeCheckbox;
	CheckBox nightmodeEnableNow;
	CheckBox nightmodeAuto;
	CheckBox syncCheckbox;
	int currentVersion;
	TextView lastUpdatedTimeText;
	List<Channel> channels;
	/**
	 * Key for the push registration id in the preferences file named after SplashScreenActivity;
	 * getRegistrationId reads it.
	 */
	public static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";
	WeakReference<Activity> activityWeakReference;
	WeakReference<Context> contextWeakReference;
	CardView restore;
	LinearLayout linaer_times;
	/**
	 * Raw "HH:mm:ss" strings most recently received by onTimeSet for the start and end of the
	 * quiet period.
	 */
	String first = null;
	String second = null;
	TextView text_time_first;
	TextView text_time_second;
	LinearLayout setupOffline;
	Spinner districtSpinner;
	private Spinner spinnerMain,spinnerSub;

	CheckBox enableOffline;
	private CheckBox chatheads;
	boolean isPushEnable;
	private boolean isSpecialPage;
	private SpinnerAdapterWeather adapterMain, adapterSub;
	private HashMap<String, Object> mHashMap;
	boolean isOfflineConfigured;
	/**
	 * Each flag is set when that spinner's adapter builds a dropdown row, and onWindowFocusChanged
	 * clears it when the window loses focus.
	 */
	boolean isWeatherSpinnerOpened = false;
	boolean isDistrictSpinnerOpened = false;
	String fromActivty;
	boolean isEnableOffline;
	/**
	 * Indexes into the weather region and city lists; setSubSpinner resets savedSubPostion to 0
	 * when it is past the end of a new city list.
	 */
	private int savedMainPostion;
	private int savedSubPostion;
	boolean isNightModeEnabled;
	boolean isNightModeAuto;
	/**
	 * Stays null until createUiS finds the district channel, so the first setUI call gives
	 * districtSpinner a null adapter.
	 */
	private SpinnerAdapter spinnerAdapter;
	int sdk;
	ProgressBar linearprogress;
	ArrayList<HashMap<String, String>> hashMaps;

	/**
	 * Builds the transparent, cancelable progress dialog only on the first call and reuses it
	 * afterwards; it calls show only when the dialog is not already showing, so repeated calls
	 * open one dialog.
	 */
	public void showProgressDialog() {
		if (progDialog == null) {
			progDialog = new Dialog(activityWeakReference.get(),
					R.style.MyDialogTheme);
			progDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			progDialog.setContentView(R.layout.progressdialog);
			ProgressBar leaderProgress = (ProgressBar) progDialog
					.findViewById(R.id.dialogprogress);
			Drawable drawable = getResources().getDrawable(
					R.drawable.loader_drawable);
			leaderProgress.setIndeterminateDrawable(drawable);
		}
		if (!progDialog.isShowing()) {
			progDialog.setCancelable(true);
			progDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity reference is used for dialogs and intents; the context reference holds the
		// application context and is used for preferences and toasts.
		activityWeakReference = new WeakReference<Activity>(this);
		contextWeakReference = new WeakReference<Context>(getApplicationContext());
		MMApp.pageScrolled = 1;
		overridePendingTransition(R.anim.activity_open_translate,
				R.anim.activity_close_scale);
		setContentView(R.layout.settings_activity_layout);
		districtRelative=(RelativeLayout)findViewById(R.id.districtRelative);
		spinnerMain=(Spinner)findViewById(R.id.spinnerMain);
		spinnerSub=(Spinner)findViewById(R.id.spinnerSub);
		// Nearly every key this screen reads or writes lives here; font sizes are the exception
		// and live in the default preferences.
		appSettings = contextWeakReference.get().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
		langSettings =  PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
		isNightModeEnabled=appSettings.getBoolean("nightmode_enable", false);
		isNightModeAuto=appSettings.getBoolean("nightmode_auto", false);
		// A missing key leaves the position at 0, so a first run opens the first region and the
		// first city.
		if(appSettings.contains("weather_main_postion"))
		{
			savedMainPostion = appSettings.getInt("weather_main_postion",0);
			
		}
		else
		{
			savedMainPostion =0;
		}
		if(appSettings.contains("weather_subn_postion"))
		{
			savedSubPostion = appSettings.getInt("weather_subn_postion",0);
			
		}
		else
		{
			savedSubPostion =0;
		}
		
		// setUI, called later in onCreate, builds a second adapter for spinnerMain and installs
		// its own listener, which replaces this one.
		adapterMain = new SpinnerAdapterWeather(getMainTitles(), SettingsActivity.this);
		spinnerMain.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

				// Chooses the city list from the region title, ignoring case; a title outside
				// these five leaves the city spinner as it is.
				String spinnerValue=(String) adapterMain.getItem(position);
				if(spinnerValue.equalsIgnoreCase("Kerala"))
				{
					setSubSpinner(getKeralaList());
				}
				else if(spinnerValue.equalsIgnoreCase("india"))
				{
					setSubSpinner(getIndia());
				}
				else if(spinnerValue.equalsIgnoreCase("gcc countries"))
				{
					setSubSpinner(getGccCountries());
				}
				else if(spinnerValue.equalsIgnoreCase("Americas"))
				{
					setSubSpinner(getAmericanList());
				}
				else if(spinnerValue.equalsIgnoreCase("Europe"))
				{
					setSubSpinner(getEuropeList());
				}
				// Stores the region index together with whatever the city spinner has selected
				// once setSubSpinner has run.
				SaveWeatherLocation(position,spinnerSub.getSelectedItemPosition());

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		spinnerSub.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// Each city change stores the pair (region index, city index).
				SaveWeatherLocation(spinnerMain.getSelectedItemPosition(),position);

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		gcmProgress = (ProgressBar) findViewById(R.id.gcmProgress);
		gcmProgress.setVisibility(View.GONE);
		lang = MMApp.get().lang;
		// The district row is hidden when the app language is "us".
		if(lang.equals("us")){
			districtRelative.setVisibility(View.GONE);
		}
		// The "from" extra decides where onBackPressed goes: "main" goes to MainActivity, any
		// other non-null value to OfflineActivity.
		if(this.getIntent()!=null){
			fromActivty=this.getIntent().getStringExtra("from");
		}
		isSpecialPage = false;
		// The mere presence of "specialpage" sets the flag, whatever its value; every intent this
		// screen starts toward MainActivity or OfflineActivity passes it on.
		if (getIntent().hasExtra("specialpage")) {
		isSpecialPage = true;
		}

		channels = new ArrayList<Channel>();
		versionTextView = (TextView) findViewById(R.id.version);
		setupOffline=(LinearLayout) findViewById(R.id.setupoffline_lin);
		englishDefaultNewsAlert = appSettings.getString("push_notification_language", "cy");
		restore = (CardView) findViewById(R.id.card_restore);
		// The restore card stays hidden once the user has dismissed it or restored from it; this
		// is checked again after the settings check replies.
		if(appSettings.getBoolean("restore_card_dismissed", false)){
			restore.setVisibility(View.GONE);
		}
		sdk = Build.VERSION.SDK_INT;
		districtSpinner = (Spinner)findViewById(R.id.districtSpinner);
		linearprogress = (ProgressBar)findViewById(R.id.linear_progress);
		// Requests the channel feed for the current language; the data comes back as
		// ReceiveChannelMessage or VolleyRequestSuccess and reaches createUiS.
		loadPage();
		// A non-null user enables the cloud settings check near the end of onCreate and lets
		// cloudsync upload.
		mUser = MMApp.get().getUser_2();
		setSupportActionBar((Toolbar) findViewById(com.renvofen.election.R.id.toolbar));
		// If the theme supplies no action bar, getSupportActionBar returns null and the
		// NullPointerException is caught, so the screen still opens.
		try {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setTitle("");
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		try {
			// Shows the versionName from the package manager; the integer versionCode is used only
			// by getRegistrationId.
			String versionName = contextWeakReference.get().getPackageManager()
					.getPackageInfo(activityWeakReference.get().getPackageName(), 0).versionName;
			versionTextView.setText(versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		malayalamNewsAlert = (CheckBox) findViewById(R.id.malayalamNewsAlertCheckBox);
		englishNewsAlert = (CheckBox) findViewById(R.id.englishNewsAlertCheckBox);
		lastUpdatedTimeText = (TextView)findViewById(R.id.setup_offline_description);
		pushnotification_checkbox = (CheckBox) findViewById(R.id.pushnotification_checkbox);
		newsLangauage = (LinearLayout) findViewById(R.id.newsLangauage);
		enableOffline =(CheckBox) findViewById(R.id.enable_offline);
		isPushEnable = appSettings.getBoolean("enable_push", false);
		system_font_checkbox = (CheckBox) findViewById(R.id.system_font_checkbox);
		sound_checkbox = (CheckBox) findViewById(R.id.sound_checkbox);
		nightmodeEnableNow = (CheckBox) findViewById(R.id.enable_nightmode);
		nightmodeAuto = (CheckBox) findViewById(R.id.nightmode_auto_checkbox);
		// When both night-mode keys are true the second block runs last, so the Auto box ends up
		// checked and the Now box unchecked.
		if(isNightModeEnabled){
			nightmodeEnableNow.setChecked(true);
			nightmodeAuto.setChecked(false);
		}

		if(isNightModeAuto){
			nightmodeAuto.setChecked(true);
			nightmodeEnableNow.setChecked(false);
		}
		vibrate_checkbox = (CheckBox) findViewById(R.id.vibrate_checkbox);
		disabledtimeCheckbox = (CheckBox) findViewById(R.id.disable_newsalert_time_checkbox);
		syncCheckbox = (CheckBox) findViewById(R.id.sync_checkbox);
		linaer_times = (LinearLayout) findViewById(R.id.linaer_times);

		text_time_first = (TextView) findViewById(R.id.timeFirst);
		// Tapping a time opens a TimePickerFragment; onTimeSet handles the strings tagged
		// timefirstpost:/timesecondpost: and saves them.
		text_time_first.setOnClickListener(v -> {
			TimePickerFragment timePickerFragment = TimePickerFragment
					.newInstance(0, 22, 0);
			timePickerFragment.show(getSupportFragmentManager(), "timePicker");
		});

		text_time_second = (TextView) findViewById(R.id.timeSecond);
		text_time_second.setOnClickListener(v -> {
			TimePickerFragment timePickerFragment = TimePickerFragment
					.newInstance(1, 6, 0);
			timePickerFragment
					.show(getSupportFragmentManager(), "timePicker");
		});
		// Reads the stored "regid" and the version-checked registration id from the
		// SplashScreenActivity preferences file.
		prefs = getGCMPreferences(contextWeakReference.get());
		regid = prefs.getString("regid", "");
		googleId = getRegistrationId(contextWeakReference.get());
		// setUI runs before the checked-change listeners below are attached, so its setChecked
		// calls here do not fire them.
		setUI();
		// Uses a click listener, so setUI's programmatic setChecked does not trigger it; each
		// branch writes both night keys so they never end up true together, then unchecks the Auto
		// box.
		nightmodeEnableNow.setOnClickListener(v -> {
			if (((CheckBox)v).isChecked()) {
				appSettings.edit()
						.putBoolean("nightmode_enable", true)
						.apply();
				appSettings.edit()
						.putBoolean("nightmode_auto", false)
						.apply();
				// setNightMode recreates the activity, so onCreate runs again and reads these two
				// keys to set both boxes.
				setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
			}
			else {
				appSettings.edit()
						.putBoolean("nightmode_enable", false)
						.apply();
				appSettings.edit()
						.putBoolean("nightmode_auto", false)
						.apply();
				setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
			}
			nightmodeAuto.setChecked(false);
		});

		// Mirrors the Now listener: checking selects MODE_NIGHT_AUTO, unchecking falls back to
		// MODE_NIGHT_NO, and the Now box is unchecked either way.
		nightmodeAuto.setOnClickListener(v -> {

			if (((CheckBox)v).isChecked()) {
				appSettings.edit()
						.putBoolean("nightmode_enable", false)
						.apply();
				appSettings.edit()
						.putBoolean("nightmode_auto", true)
						.apply();
				setNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
			}
			else {
				appSettings.edit()
						.putBoolean("nightmode_enable", false)
						.apply();
				appSettings.edit()
						.putBoolean("nightmode_auto", false)
						.apply();
				setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
			}

			nightmodeEnableNow.setChecked(false);
		});

		// Mirrors the box into "push_notification_sounds"; sound(View) toggles the same box, so
		// this listener writes the key as well.
		sound_checkbox.setOnCheckedChangeListener( (buttonView, isChecked) -> {

			if (isChecked) {
				appSettings.edit()
						.putBoolean("push_notification_sounds", true)
						.apply();
			}

			else {
				appSettings.edit()
						.putBoolean("push_notification_sounds", false)
						.apply();
			}

		});

		vibrate_checkbox.setOnCheckedChangeListener( (buttonView, isChecked) -> {

			if (isChecked) {
				appSettings.edit()
						.putBoolean("push_notification_vibration", true)
						.apply();
			}

			else {
				appSettings.edit()
						.putBoolean("push_notification_vibration", false)
						.apply();
			}

		});

		// Checking turns the quiet period on with a default window of 22:00:00 to 06:00:00 and
		// shows the time row; unchecking stores "notset" for both ends, which setInitialTimeDND
		// skips.
		disabledtimeCheckbox.setOnCheckedChangeListener( (buttonView, isChecked) -> {

			if (isChecked) {
				appSettings.edit()
						.putBoolean("push_notification_disabled_time", true)
						.apply();
				appSettings.edit()
						.putString("push_notification_time1", "22:00:00")
						.apply();
				appSettings.edit()
						.putString("push_notification_time2", "06:00:00")
						.apply();
				linaer_times.setVisibility(View.VISIBLE);
				setInitialTimeDND();


			}

			else {
				appSettings.edit()
						.putBoolean("push_notification_disabled_time", false)
						.apply();
				appSettings.edit()
						.putString("push_notification_time1", "notset")
						.apply();
				appSettings.edit()
						.putString("push_notification_time2", "notset")
						.apply();
				linaer_times.setVisibility(View.GONE);
			}

		});

		// Keys depend on the app language: "cy" uses the _mal keys, any other value the _eng keys;
		// enabling succeeds only if the matching is_configured key is true.
		enableOffline.setOnCheckedChangeListener( (buttonView, isChecked) -> {

			if (isChecked) {
				if(lang.equals("cy")){
					isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
				}
				else{
					isOfflineConfigured =appSettings.getBoolean("is_configured_eng", false);
				}

				if(isOfflineConfigured)
				{
					if(lang.equals("cy")){
						appSettings.edit()
								.putBoolean("enable_offline_mal", true)
								.apply();
					}
					else{
						appSettings.edit()
								.putBoolean("enable_offline_eng", true)
								.apply();
					}
					// NEW_TASK with CLEAR_TASK replaces the whole back stack, so this settings
					// screen is gone once offline reading starts.
					Intent mainIntent = new Intent(activityWeakReference.get(),
							OfflineActivity.class);
					if(isSpecialPage){
						mainIntent.putExtra("specialpage", true);
					}
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(mainIntent);
				}
				else{
					if(lang.equals("cy")){
						appSettings.edit()
								.putBoolean("enable_offline_mal", false)
								.apply();
					}
					else{
						appSettings.edit()
								.putBoolean("enable_offline_eng", false)
								.apply();
					}
					// The box is checked at this point, so setChecked(false) changes its state and
					// runs this listener again through the unchecked branch below.
					enableOffline.setChecked(false);
					Toast.makeText(contextWeakReference.get(), "Please configure offline reading to continue", Toast.LENGTH_SHORT).show();

				}


			}

			else {
				// Unchecking clears the enable flag for both languages, not just the current one,
				// then restarts MainActivity in a fresh task.
				appSettings.edit()
						.putBoolean("enable_offline_mal", false)
						.apply();
				appSettings.edit()
						.putBoolean("enable_offline_eng", false)
						.apply();

				Intent mainIntent = new Intent(activityWeakReference.get(),
						MainActivity.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				if(isSpecialPage){
					mainIntent.putExtra("specialpage", true);
				}
				startActivity(mainIntent);
			}

		});

		// Setup needs a connection and offline mode switched off; the selection screen's result
		// comes back to onActivityResult with request code 2.
		setupOffline.setOnClickListener(v -> {
			if (!MMApp.get().isInternetPresent()) {
				Toast.makeText(contextWeakReference.get(), "Please check your internet to configure offline", Toast.LENGTH_SHORT).show();
				} else if(isEnableOffline){
				Toast.makeText(contextWeakReference.get(), "Please Disable offline to setup", Toast.LENGTH_SHORT).show();
				}
				else{
					Intent intent = new Intent(SettingsActivity.this, OfflineChannelSelectionActivity.class);
							startActivityForResult(intent, 2);
				}
		});

		system_font_checkbox.setOnCheckedChangeListener( (buttonView, isChecked) -> {

			if (isChecked) {
				appSettings.edit()
						.putBoolean("system_font", true)
						.apply();
			} else {
				appSettings.edit()
						.putBoolean("system_font", false)
						.apply();
			}

		});

		// Logged-in users get a "checksettings" request whose reply, handled by onSettingsUpdated,
		// may reveal the restore card; without a user the card stays hidden.
		if (mUser != null) {
			MMApp.get().getSettingsApi("https://apn.newsapp.example/settings", "checksettings");
		} else {
			restore.setVisibility(View.GONE);
		}
		if(appSettings.getBoolean("restore_card_dismissed", false)){
			restore.setVisibility(View.GONE);
		}
		trackAdobe();
	}

	/**
	 * Reloads every control from preferences. Runs from onCreate and again from restorefromcloud,
	 * where the checked-change listeners are already attached, so any box whose state changes
	 * fires its listener.
	 */
	public void setUI(){

		if(appSettings.contains("weather_main_postion"))
		{
			savedMainPostion = appSettings.getInt("weather_main_postion",0);

		}
		else
		{
			savedMainPostion =0;
		}
		if(appSettings.contains("weather_subn_postion"))
		{
			savedSubPostion = appSettings.getInt("weather_subn_postion",0);

		}
		else
		{
			savedSubPostion =0;
		}
		// Reuses whatever district adapter createUiS built; before feed data has arrived that
		// adapter is null.
		int defaultDistrict = appSettings.getInt("default_district", 0);
		districtSpinner.setAdapter(spinnerAdapter);
		districtSpinner.setSelection(defaultDistrict);
		adapterMain = new SpinnerAdapterWeather(getMainTitles(), SettingsActivity.this);
		spinnerMain.setAdapter(adapterMain);
		spinnerMain.setSelection(savedMainPostion);
		// Replaces the listener from onCreate; this one rebuilds the city list but does not store
		// the region index.
		spinnerMain.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				String spinnerValue=(String) adapterMain.getItem(position);

				if(spinnerValue.equalsIgnoreCase("Kerala"))
				{
					setSubSpinner(getKeralaList());
				}
				else if(spinnerValue.equalsIgnoreCase("india"))
				{
					setSubSpinner(getIndia());
				}
				else if(spinnerValue.equalsIgnoreCase("gcc countries"))
				{
					setSubSpinner(getGccCountries());
				}
				else if(spinnerValue.equalsIgnoreCase("Americas"))
				{
					setSubSpinner(getAmericanList());
				}
				else if(spinnerValue.equalsIgnoreCase("Europe"))
				{
					setSubSpinner(getEuropeList());
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		// A stored value other than "us" or "cy" leaves both language boxes as they were.
		String pushLanguage = appSettings.getString("push_notification_language", "cy");
		if (pushLanguage != null) {
			if (pushLanguage.equals("us")) {
				malayalamNewsAlert.setChecked(false);
				englishNewsAlert.setChecked(true);
			} else if(pushLanguage.equals("cy")){
				malayalamNewsAlert.setChecked(true);
				englishNewsAlert.setChecked(false);
			}
		}
		// isEnableOffline is read only here; clearOffline and setupOffline use this snapshot.
		if(lang.equals("cy")){
			isEnableOffline = appSettings.getBoolean("enable_offline_mal", false);
			isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
		}
		else{
			isEnableOffline = appSettings.getBoolean("enable_offline_eng", false);
			isOfflineConfigured = appSettings.getBoolean("is_configured_eng", false);
		}
		if(isEnableOffline)
		{
			enableOffline.setChecked(true);
		}
		else{
			enableOffline.setChecked(false);
		}
		// Sound and vibration count as on when their keys are missing; the other boxes count as
		// off.
		if(appSettings.getBoolean("push_notification_sounds", true)){
			sound_checkbox.setChecked(true);
		}
		else{
			sound_checkbox.setChecked(false);
		}
		if(appSettings.getBoolean("push_notification_vibration", true)){
			vibrate_checkbox.setChecked(true);
		}
		else{
			vibrate_checkbox.setChecked(false);
		}
		if(appSettings.getBoolean("system_font", false)){
			system_font_checkbox.setChecked(true);
		}
		else{
			system_font_checkbox.setChecked(false);
		}

		if(appSettings.getBoolean("settings_sync", false)){
			syncCheckbox.setChecked(true);
		}
		else{
			syncCheckbox.setChecked(false);
		}
		if(appSettings.getBoolean("push_notification_disabled_time", false)){
			disabledtimeCheckbox.setChecked(true);
			linaer_times.setVisibility(View.VISIBLE);
		}
		else{
			linaer_times.setVisibility(View.GONE);
			disabledtimeCheckbox.setChecked(false);
		}
		String lastUpdated;

		// The offline description shows the stored last-update text, or a prompt if no download
		// has finished for this language.
		if(lang.equals("cy")){
			lastUpdated =appSettings.getString("last_updated_time_mal", "Select Sections for Offline Reading");

		}
		else{
			lastUpdated =appSettings.getString("last_updated_time_eng", "Select Sections for Offline Reading");
		}
		lastUpdatedTimeText.setText(lastUpdated);
		setInitialTimeDND();
	}

	/**
	 * Stores the default night mode for the app and recreates this activity so it takes effect at
	 * once.
	 */
	private void setNightMode(int nightmodeYes) {
		AppCompatDelegate.setDefaultNightMode(nightmodeYes);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			recreate();
		}
	}

	/**
	 * Converts the stored "HH:mm:ss" quiet-period ends to 12-hour text, e.g. "22:00:00" becomes
	 * "Starts : 10:00 PM". A value of "notset" leaves that label untouched, and a parse failure on
	 * the start time skips the end time as well.
	 */
	public void setInitialTimeDND()
	{
		String time1 = appSettings.getString(
				"push_notification_time1", "notset");
		String time2 = appSettings.getString(
				"push_notification_time2", "notset");

		// Input is parsed with the default locale; output uses Locale.ENGLISH so the AM/PM marker
		// is always in English.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat output = new SimpleDateFormat("hh:mm a",Locale.ENGLISH);
		Date d = null;
		String time1formatted = null;
		try {
			if(!time1.equals("notset")){
				d = dateFormat.parse(time1);
				time1formatted = output.format(d);
				if(time1formatted!=null)
					text_time_first.setText("Starts : "+time1formatted);
				else{
					text_time_first.setText("Starts : "+time1);
				}
			}

			if(!time2.equals("notset")){
				d = dateFormat.parse(time2);
				String time2formatted = output.format(d);
				if(time1formatted!=null)
					text_time_second.setText("Ends : "+time2formatted);
				else{
					text_time_second.setText("Ends : "+time2);
				}
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
	}
	/**
	 * Region and city lists come from string-array resources; Arrays.asList gives fixed-size lists
	 * backed by those arrays.
	 */
	private List<String> getMainTitles() {
		return Arrays.asList(getResources().getStringArray(R.array.main_spinner));
	}
	private List<String> getKeralaList() {
		return Arrays.asList(getResources().getStringArray(R.array.kerala));
	}
	private List<String> getIndia() {
		return Arrays.asList(getResources().getStringArray(R.array.india));
	}

	private List<String> getGccCountries() {
		return Arrays.asList(getResources().getStringArray(R.array.gcc_countries));
	}
	private List<String> getAmericanList() {
		return Arrays.asList(getResources().getStringArray(R.array.America));
	}
	private List<String> getEuropeList() {
		return Arrays.asList(getResources().getStringArray(R.array.europe));
	}
	@Override
	public void onResume() {
		super.onResume();
		MMApp.getBus().register(this);
	}

	/**
	 * Otto routes events by parameter type, so every posted String reaches this method,
	 * onProgressUpdate, onReceiveOFflineDownload and onCompletedOFflineDownload; each one filters
	 * on text in the string. Here "timefirstpost:23:30:00" splits into ["", "23:30:00"], shows
	 * "Starts : 11:30 PM" and stores "23:30:00" raw.
	 */
	@Subscribe
	public void onTimeSet(final String from) throws ParseException {
		String time1tobeset = null;
		String time2tobeset = null;
		if (from.contains("timefirstpost:")) {
			String[] timePost = from.split("timefirstpost:");
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
			SimpleDateFormat output = new SimpleDateFormat("hh:mm a",Locale.ENGLISH);
			Date d = null;
			try {
				d = dateFormat.parse(timePost[1]);
				time1tobeset = output.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

			// If parsing fails the label shows the raw text after the tag, but that text is still
			// stored as the start time.
			if(time1tobeset!=null)
				text_time_first.setText("Starts : "+time1tobeset);
			else{
				text_time_first.setText("Starts : "+timePost[1]);
			}

			first = timePost[1];
			appSettings.edit().putString("push_notification_time1", first)
					.apply();
		}
		// Same handling for the end time, stored under "push_notification_time2".
		if (from.contains("timesecondpost:")) {
			String[] timePost = from.split("timesecondpost:");

			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
			SimpleDateFormat output = new SimpleDateFormat("hh:mm a",Locale.ENGLISH);
			Date d = null;
			try {
				d = dateFormat.parse(timePost[1]);
				time2tobeset = output.format(d);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			if(time2tobeset!=null)
				text_time_second.setText("Ends : "+time2tobeset);
			else{
				text_time_second.setText("Ends : "+timePost[1]);
			}

			second = timePost[1];
			appSettings.edit().putString("push_notification_time2", second)
					.apply();
		}

	}
	/**
	 * Picks the feed URL from the language ("cy" or other) and asks MMApp for the channel list,
	 * tagging the request with this screen's name.
	 */
	private void loadPage() {

		String url = null;
		if(lang.equals("cy")){
			url = "https://feeds-ml.newsapp.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing.feed.json";
		}
		else{
			url = "https://feeds.newsapp.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel.feed.json";
		}
		MMApp.get().callChannelFromDb(url, "SettingsActivity");

	}

	/**
	 * The page name is the analytics suffix plus the settings string resource; any failure is
	 * logged and the screen carries on.
	 */
	@Override
	public void trackAdobe() {
		try {
			String pagename = AdobeAnalyticsUtil.getPageSuffix(this)
					+ getString(R.string.a4t_settings);
			this.trackPageState(pagename);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by SpinnerAdapterWeather each time it builds a dropdown row.
	 */
	@Override
	public void onWeatherSpinnerOpened() {
		isWeatherSpinnerOpened =true;

	}

	@Override
	public void onDistrictSpinnerOpened() {
		isDistrictSpinnerOpened = true;
	}


	/**
	 * Timer tasks run on the timer's own thread, so hiding the bar is posted to the UI thread.
	 */
	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			runOnUiThread(() -> {
					linearprogress.setVisibility(View.GONE);
			});
		}
	}

	/**
	 * Expects "progress:NN"; e.g. "progress:100" splits on ":" into ["progress", "100"]. At 100 a
	 * one-shot timer hides the bar after 1000 ms and then cancels itself, ending its thread.
	 */
	@Subscribe
	public void onProgressUpdate(final String from)  {
		if(from!=null&&from.contains("progress:")){
			String[] timePost = from.split(":");
			int progress = Integer.parseInt(timePost[1]);
			linearprogress.setProgress(progress);
			if(progress == 100){
				final Timer t = new Timer();
				t.schedule(new MyTimerTask() {
							@Override
							public void run() {
								super.run();
								t.cancel();
							}
						},
						//Set how long before to start calling the TimerTask (in milliseconds)
						1000);
			}

		}
	}

	/**
	 * Any String event containing "Last updated : " replaces the offline description text as it
	 * is.
	 */
	@Subscribe
	public void onReceiveOFflineDownload(String from){
		if(from!=null&&from.contains("Last updated : ")){
			lastUpdatedTimeText.setText(from);
		}
	}

	@Subscribe
	public void onCompletedOFflineDownload(String from){
		if(from!=null&&from.contains("CompletedOfflineDownload")){
			Toast.makeText(SettingsActivity.this, "Your offline preferences are saved successfully." , Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Maps marked "fromNet" are only kept as a fallback for onFailureReceived; any other map,
	 * including null, goes straight to createUiS, whose catch handles the null.
	 */
	@Subscribe
	public void getChannelList(ReceiveChannelMessage result) {
		HashMap<String, Object> hashmaps = result.hashMap;
		if(hashmaps!=null){
			if(hashmaps.containsKey("fromNet")){
				mHashMap = new HashMap<String, Object>();
				mHashMap.putAll(hashmaps);
			}
			else{
				createUiS(hashmaps);
			}
		}
		else{
			createUiS(hashmaps);
		}

	}

	/**
	 * Serialises the feed object back to JSON and caches it through MMApp with expiryTime 86400
	 * and the language, then builds the UI from the same map, so network and database data share
	 * one format.
	 */
	@Subscribe
	public void onHttpResponseReceived(VolleyRequestSuccess<MainJsonObj> result) {
		try {

			if(result.response.getClass().getSimpleName().equals("MainJsonObj")){
				MainJsonObj feedData = result.response;
				Gson gson = new Gson();
				String json = gson.toJson(feedData);
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("channel", json);
				params.put("expiryTime",86400);
				params.put("lang",lang);
				MMApp.get().insertChannelToDatabase(params);
				createUiS(params);
			}
		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		}
	}



	/**
	 * On a failed channel request, a map held from an earlier "fromNet" message is used instead;
	 * with none held, nothing is drawn.
	 */
	@Subscribe
	public void onFailureReceived(VolleyRequestFailedChannel result) {
		VolleyError volleyError = result.error;
		if(volleyError instanceof NetworkError){
		}else if(volleyError instanceof ServerError){
		}else if(volleyError instanceof AuthFailureError){
		}else if(volleyError instanceof ParseError){
		}else if(volleyError instanceof NoConnectionError){
		}else if(volleyError instanceof TimeoutError){
		}

		if(mHashMap!=null){
			if(mHashMap.containsKey("fromNet")){
				createUiS(mHashMap);
			}
		}
	}

	/**
	 * Parses the "channel" JSON, replaces the shared channels list that saveDismiss later
	 * searches, and binds the subsections of the channel named "Chuttuvattom" to the district
	 * spinner, keeping its code in channelClicked. Any exception is logged and the UI stays as it
	 * was.
	 */
	private void createUiS(HashMap<String, Object> hashmapsr) {
		try {
			if(hashmapsr.containsKey("channel")){
				String channel = (String) hashmapsr.get("channel");
				Gson gson = new Gson();
				MainJsonObj feedData = gson.fromJson(channel,MainJsonObj.class);
				if(feedData!=null){
					channels.clear();
					channels.addAll(feedData.channel);
					for(Channel channel2:feedData.channel){
						if(channel2.getName().equals("Chuttuvattom")){
							final ArrayList<Sub> subs = (ArrayList<Sub>) channel2.getSub();
							channelClicked = channel2.getCode();
							if (subs != null) {
								// The stored district index is selected again on every rebuild; a
								// Spinner reports that initial selection through onItemSelected as
								// well.
								int defaultDistrict = appSettings.getInt("default_district", 0);
								spinnerAdapter = null;
								spinnerAdapter = new SpinnerAdapter(subs,activityWeakReference.get());
								if(districtSpinner!=null){
									districtSpinner.setAdapter(spinnerAdapter);
									districtSpinner.setSelection(defaultDistrict);
									districtSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

										@Override
										public void onItemSelected(
												AdapterView<?> parent, View view,
												int position, long id) {
											// Order matters: the old "default_district_name" is
											// read and used to build the key passed to
											// clearDistrict, e.g.
											// "code<>Old%20Name<>default_district_name", before
											// the new name is stored.
											appSettings.edit().putInt("default_district", position)
													.apply();
											final HashMap<String, Object> params = new HashMap<String, Object>();
											String districtName = appSettings.getString("default_district_name", "");
											String clearKey = channelClicked+"<>"+districtName+"<>default_district_name";
											params.put("lang",lang);
											params.put("channelClicked",clearKey);
											MMApp.get().clearDistrict(params);
											// Only spaces are encoded, so "North Zone" is stored
											// as "North%20Zone"; other characters are left as they
											// are.
											String goString = subs.get(position).getName();
											if(goString.contains(" ")){
												goString = goString.replace(" ","%20");
											}
											appSettings.edit()
													.putString("default_district_name", goString).apply();

										}

										@Override
										public void onNothingSelected(
												AdapterView<?> parent) {
										}
									});

								}
							}

						}
					}
				}
			}

		}catch (ClassCastException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Losing focus clears only one flag, the weather flag first; the district flag waits for the
	 * next focus loss.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus) {
			if (isWeatherSpinnerOpened) {
				isWeatherSpinnerOpened = false;
			} else if(isDistrictSpinnerOpened) {
				isDistrictSpinnerOpened = false;
			}
		}
	}

	/**
	 * The bus unregisters before the close animation is set, so events posted while the activity
	 * is paused are not delivered here.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MMApp.getBus().unregister(this);
		overridePendingTransition(R.anim.activity_open_translate,
				R.anim.activity_close_scale);
	}

	/**
	 * Preferences come from a file named after SplashScreenActivity's simple class name.
	 */
	private SharedPreferences getGCMPreferences(Context context) {
		return getSharedPreferences(SplashScreenActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
	}

	/**
	 * Returns "" when no id is stored or the stored app version differs from the installed
	 * versionCode, e.g. stored 41 with installed 42. A missing version reads as Integer.MIN_VALUE,
	 * which never matches. currentVersion is set as a side effect.
	 */
	private String getRegistrationId(Context context) {
		final SharedPreferences prefs = getGCMPreferences(context);
		String registrationId = prefs.getString(PROPERTY_REG_ID, "");
		currentVersion = getAppVersion(context);
		if (registrationId != null && registrationId.isEmpty()) {
			return "";
		}
		int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
		if (registeredVersion != currentVersion) {
			return "";
		}
		return registrationId;
	}

	/**
	 * A missing package is turned into a RuntimeException, so callers never get a fallback value.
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
	 * When sync is on, settings are uploaded before leaving; sync failures are logged and do not
	 * stop navigation. With no "from" extra the activity just finishes.
	 */
	@Override
	public void onBackPressed() {

		try {
			if(appSettings.getBoolean("settings_sync",false)){
				cloudsync();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(fromActivty!=null){
			if(fromActivty.equals("main")){
				Intent mainIntent = new Intent(activityWeakReference.get(),
						MainActivity.class);
				// CLEAR_TOP brings back an existing instance of the target and drops activities
				// above it.
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				if(isSpecialPage){
					mainIntent.putExtra("specialpage",true);
				}
				startActivity(mainIntent);
			}else{
				Intent mainIntent = new Intent(activityWeakReference.get(),
						OfflineActivity.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				if(isSpecialPage){
					mainIntent.putExtra("specialpage",true);
				}
				startActivity(mainIntent);
			}
		}
		finish();

	}

	/**
	 * Opens notification management only with a connection; otherwise a toast shows the
	 * no_internet string.
	 */
	public void manageNotify(View v) {
		if(MMApp.get().isInternetPresent()){
			Intent i = new Intent(activityWeakReference.get(),
					ManageNotificationActivity.class);
			startActivity(i);
		}
		else{
			Toast.makeText(SettingsActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Fetches the Firebase instance token asynchronously and, on success, opens an email draft
	 * containing the device model, OS release, SDK code name and the token. A failed fetch is only
	 * logged; a null result does nothing.
	 */
	public void manageDebug(View v) {
		FirebaseInstanceId.getInstance().getInstanceId()
				.addOnCompleteListener(task -> {
					if (!task.isSuccessful()) {
						Log.w("Firebase", "getInstanceId failed", task.getException());
						return;
					}

					// Get new Instance ID token
					if(task.getResult()!=null){
						String token = task.getResult().getToken();

					// Any exception in this block ends in the same email-app toast.
					try{
						String phoneSpecification;
						String codeName = "";
						// Reflection finds the VERSION_CODES constant whose value equals SDK_INT;
						// the first match in getFields order wins, and the name stays "" when none
						// matches.
						for (java.lang.reflect.Field field : Build.VERSION_CODES.class.getFields()) {
							if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getInt(null) == Build.VERSION.SDK_INT) { codeName = field.getName(); break; }
						}
						Intent sendEmail = new Intent(Intent.ACTION_SENDTO);
						sendEmail.setData(Uri.parse("mailto:"));
						sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"customersupport@newsapp.example"});
						sendEmail.putExtra(Intent.EXTRA_SUBJECT, "Push Notification Not Received");
						phoneSpecification = 
				                     Build.MANUFACTURER
			    		        + " " + Build.MODEL + " "+Build.VERSION.RELEASE
			    		        + " " + codeName;

						String logBody = "Your Log Data\n\n\nDevice Details" +
								"\n"+phoneSpecification;
						logBody = logBody + "\n\n"+token;
								sendEmail.putExtra(Intent.EXTRA_TEXT, logBody);
							// Email is sent only if a real handler resolves; a missing handler or
							// the platform fallback component gets the install-an-email-app toast.
							ComponentName emailApp = sendEmail.resolveActivity(getPackageManager());
							ComponentName unsupportedAction =
									ComponentName.unflattenFromString("com.android.fallback/.Fallback");
							if (emailApp != null && !emailApp.equals(unsupportedAction)) {
								startActivity(sendEmail);
							} else {
								Toast.makeText(SettingsActivity.this, "Please install an email app to continue",
										Toast.LENGTH_SHORT).show();
							}
						}catch(Exception e){
							Toast.makeText(SettingsActivity.this, "Please install an email app to continue",
									Toast.LENGTH_SHORT).show();
						}
					}

				});
	}
	public void tokenDebug(View v) {
			startActivity(new Intent(this, TokenDebugActivity.class));
	}
	/**
	 * The dismissed flag is persistent, and onCreate and onSettingsUpdated both check it.
	 */
	public void restoreDismiss(View v){
		appSettings.edit()
				.putBoolean("restore_card_dismissed", true)
				.apply();
		restore.setVisibility(View.GONE);
	}

	public void rateApp(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri
				.parse("https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en"));
		startActivity(i);

	}

	/**
	 * Sends a plain-text share with a subject and the store link; the system decides whether a
	 * chooser appears.
	 */
	public void shareapp(View v) {

		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_SUBJECT, "Get the NewsApp Android app");
		share.putExtra(
				Intent.EXTRA_TEXT,
				"Hi, I am using The NewsApp Android app. Why don't you check it out on your Android phone?"
						+ "  "
						+ "https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en");
		share.setType("text/plain");
		startActivity(share);

	}

	/**
	 * The message/rfc822 type narrows the chooser to mail-capable apps; the body lists model,
	 * device name and OS release.
	 */
	public void feedbackClick(View v) {

		Intent email = new Intent(Intent.ACTION_SEND);
		email.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "customersupport@newsapp.example" });

		String model = Build.MODEL;
		String device = Build.DEVICE;
		String osVersion = Build.VERSION.RELEASE;

		email.putExtra(Intent.EXTRA_SUBJECT,
				"NewsApp News Application");
		email.putExtra(Intent.EXTRA_TEXT, "\n Phone specifications : "
				+ "\n Device model :" + model + "\n Device Name :" + device
				+ "\n Device OS Version :" + osVersion);

		// need this to prompt email client only
		email.setType("message/rfc822");
		startActivity(Intent.createChooser(email, "Choose an Email client :"));

	}

	/**
	 * SpecialPromoActivity shows a web page given by the from, type and url extras; termAnC and
	 * aboutJalratix use the same three extras.
	 */
	public void privacyPolicy(View v) {
		Intent i = new Intent(this, SpecialPromoActivity.class);
		i.putExtra("from", "privacypolicy");
		i.putExtra("type", "web_url");
		i.putExtra("url", "https://www.newsapp.example/privacy.html");
		startActivity(i);
	}

	public void termAnC(View v) {
		Intent i = new Intent(this, SpecialPromoActivity.class);
		i.putExtra("from", "termsandconditions");
		i.putExtra("type", "web_url");
		i.putExtra("url", "https://www.newsapp.example/terms-of-use.html");
		startActivity(i);
	}

	public void helpSettings(View v) {
		Intent i = new Intent(activityWeakReference.get(),
				IntroPageActivity.class);
		i.putExtra("settings", "settings");
		startActivity(i);
	}

	/**
	 * Row tap that toggles the box and stores the new value; the box's own listener also fires and
	 * writes the same value.
	 */
	public void sound(View v){
		if(sound_checkbox.isChecked()){
			sound_checkbox.setChecked(false);
			appSettings.edit()
					.putBoolean("push_notification_sounds", false)
					.apply();
		}
		else{
			sound_checkbox.setChecked(true);
			appSettings.edit()
					.putBoolean("push_notification_sounds", true)
					.apply();
		}
	}
	public void vibrate(View v){
		if(vibrate_checkbox.isChecked()){
			vibrate_checkbox.setChecked(false);
			appSettings.edit()
					.putBoolean("push_notification_vibration", false)
					.apply();
		}
		else{
			vibrate_checkbox.setChecked(true);
			appSettings.edit()
					.putBoolean("push_notification_vibration", true)
					.apply();
		}
	}

	/**
	 * Turning sync on does not check the box right away: the box is unchecked and an upload
	 * starts, and onSettingsUpdated checks it and sets "settings_sync" only after the server
	 * accepts. Without a user, login starts with request code 1 and the function name
	 * "syncsettings".
	 */
	public void turnon_sync(View v){

		if(syncCheckbox.isChecked()){
			syncCheckbox.setChecked(false);
			if (MMApp.get().getUser_2() != null) {
				cloudsync();
			} else {
				showLoginAlert("Please login to sync settings","syncsettings");
			}
		}
		else{
			// Turning sync off only clears the flag; nothing is sent to the server.
			appSettings.edit()
					.putBoolean("settings_sync", false)
					.apply();
		}
	}
	/**
	 * The function name goes out with the login intent and is expected back in the result data,
	 * where onActivityResult passes it to checkFunction.
	 */
	private void showLoginAlert(String message,String funtioname) {
		try {
			Intent i = new Intent(this, AuthenticatorActivity.class);
			i.putExtra("funtioname", funtioname);
			startActivityForResult(i, 1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Code 1 is the login return: the user is reloaded and the named action runs only if both the
	 * name and the user are present. Code 2 is the offline section picker: with RESULT_OK,
	 * DownloadService starts with this activity as receiver.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case (1):
				if(data!=null) {
					if (data.hasExtra("funtioname") && data.getStringExtra("funtioname") != null) {
						mUser = MMApp.get().getUser_2();
						String funtioname = data.getStringExtra("funtioname");
						if (funtioname != null && mUser != null) {
							checkFunction(funtioname);
						}
					}
				}
				break;
			case 2:
				if (data != null && resultCode == RESULT_OK) {
					// Results from the service come back to onReceiveResult through this receiver.
					DownloadResultReceiver mReceiver = new DownloadResultReceiver(
							new Handler());
					mReceiver.setReceiver(this);
					final Intent intent = new Intent(Intent.ACTION_SYNC, null, this,
							DownloadService.class);
					intent.putExtra("receiver", mReceiver);
					intent.putExtra("requestId", 101);
					intent.putExtra("isnotify", true);
					this.startService(intent);

				}
				break;

		}
	}
	/**
	 * "syncsettings" is the only name handled; any other name is ignored.
	 */
	private void checkFunction(String functionName) {
		if(functionName.equalsIgnoreCase("syncsettings")){
			cloudsync();
		}

	}
	public void contact(View v) {
		new ContactUsDialogFragment().getInstance().show(getSupportFragmentManager(),
				"dialog");
	}

	public void aboutJalratix(View v) {
		Intent i = new Intent(this, SpecialPromoActivity.class);

		i.putExtra("from", "aboutus");
		i.putExtra("type", "web_url");
		i.putExtra("url", "https://www.newsapp.example/about-us.html");
		startActivity(i);
	}
	public void channelSettings(View v) {
		CustomizeChannelDialogFragment.newInstance(lang).show(
				getSupportFragmentManager(), "dialog");
	}

	/**
	 * Gathers every synced preference from both stores, plus each language's offline settings from
	 * the database, into a CloudSettings object and posts its JSON if a user is held. Font sizes
	 * default to 13 and sound/vibration to true, matching setUI.
	 */
	public void cloudsync() {
		SharedPreferences easySettings = PreferenceManager
				.getDefaultSharedPreferences(contextWeakReference.get());
		String notificationLanguage = appSettings.getString("push_notification_language",
				"cy");
		Boolean pushEnabled =appSettings.getBoolean("enable_push", false);
		// These sets are null when the user never customised channels or after refreshChannel
		// removed them.
		Set<String> offlineListMalayalam = appSettings.getStringSet(
				"custom_channel_malayalam", null);
		Set<String> offlineListEnglish = appSettings.getStringSet(
				"custom_channel_english", null);
		int district = appSettings.getInt("default_district", 0);
		Float textSizeFont_mal = easySettings.getFloat(
				"text_size_malayalam", 13);
		Float textSizeFont_eng= easySettings.getFloat(
				"text_size_english", 13);
		boolean systemFont = appSettings.getBoolean("system_font",false);
		boolean timeDisabled = appSettings.getBoolean("push_notification_disabled_time",false);
		boolean pushSounds = appSettings.getBoolean("push_notification_sounds",true);
		boolean pushVibrate = appSettings.getBoolean("push_notification_vibration",true);
		boolean offlineMalEnable= appSettings.getBoolean("enable_offline_mal",false);
		boolean offlineMalConfig= appSettings.getBoolean("is_configured_mal",false);
		boolean offlineEngEnable= appSettings.getBoolean("enable_offline_eng",false);
		boolean offlineEngConfig = appSettings.getBoolean("is_configured_eng",false);
		int weatherMain = appSettings.getInt("weather_main_postion",0);
		int weatherSub = appSettings.getInt("weather_subn_postion",0);
		ArrayList<HashMap<String, Object>> malayalamOfflineList = new ArrayList<HashMap<String, Object>>();
		// A database failure leaves that language's list empty; the upload still goes ahead.
		try {
			DatabaseHandler db1 = new DatabaseHandler(
					activityWeakReference.get());
					try {
						malayalamOfflineList.addAll(db1.getOfflineSettings("cy"));
					}catch (SQLException e) {
						e.printStackTrace();
					}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList<HashMap<String, Object>> englishOfflineList = new ArrayList<HashMap<String, Object>>();
		try {
			DatabaseHandler db1 = new DatabaseHandler(
					activityWeakReference.get());
					try {
						englishOfflineList.addAll(db1.getOfflineSettings("us"));
					}catch (SQLException e) {
						e.printStackTrace();
					}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Calendar cal = Calendar.getInstance();
		// The timestamp uses the device's default time zone, e.g. "05-03-2024 14:07:09" in
		// dd-MM-yyyy HH:mm:ss form; checksettings only tests that a date is present.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String currentDate = sdf.format(cal.getTime());
		CloudSettings setings = new CloudSettings(offlineListMalayalam,offlineListEnglish,
				offlineEngConfig,offlineEngEnable,offlineMalConfig,offlineMalEnable,malayalamOfflineList,englishOfflineList,
				pushVibrate,pushSounds,timeDisabled,systemFont,textSizeFont_eng,textSizeFont_mal,district,weatherMain,weatherSub,currentDate,pushEnabled,notificationLanguage);
		Gson gson = new Gson();
		String data = gson.toJson(setings);
		// Uses the mUser field, which is set in onCreate and refreshed after login, not a fresh
		// lookup.
		if (mUser != null) {
			MMApp.get().callSettingsApi("https://apn.newsapp.example/settings", data);
		}

	}
	/**
	 * "postrequest" confirms an upload, "getrequest" carries settings to restore, and
	 * "checksettings" decides whether to offer the restore card; any other type is ignored.
	 */
	@Subscribe
	public void onSettingsUpdated(SettingsSyncSuccessMessage success) {
		if(success.type.equals("postrequest")){
			TrackerEvents.trackBackupSettings(Tracker.instance(),this);
			// This programmatic check does not fire turnon_sync, which is a click handler, so no
			// second upload starts.
			syncCheckbox.setChecked(true);
			appSettings.edit()
					.putBoolean("settings_sync", true)
					.apply();
			Toast.makeText(this, "Settings saved to cloud", Toast.LENGTH_SHORT).show();
		}
		else if(success.type.equals("getrequest")){
			try {
				restorefromcloud(success.response);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(success.type.equals("checksettings")){
			// The card shows only when the cloud copy has a date and local sync is off, and is
			// hidden again if it was dismissed; a missing "settings" field throws and is logged.
			try {
					Gson gson = new Gson();
					String
					settings = success.response.getString("settings");
					if(settings!=null){
						CloudSettings deserialized = gson.fromJson(
								settings, CloudSettings.class);
						Boolean enabledSync = appSettings.getBoolean("settings_sync", false);
						if(deserialized.getDate()!=null&&!enabledSync){
							restore.setVisibility(View.VISIBLE);
						}
					}
				if(appSettings.getBoolean("restore_card_dismissed", false)){
					restore.setVisibility(View.GONE);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Asks the server for the saved settings; the reply reaches restorefromcloud through
	 * onSettingsUpdated with type "getrequest".
	 */
	public void restoreClick(View v){
		MMApp.get().getSettingsApi("https://apn.newsapp.example/settings", "getrequest");
	}
	
	/**
	 * Writes the cloud copy back into both preference stores and MMApp's text sizes, rebuilds each
	 * language's offline section list, refreshes the UI and hides the restore card. Only
	 * JSONException is caught here; other exceptions go to the catch in onSettingsUpdated.
	 */
	public void restorefromcloud(JSONObject response){
		Gson gson = new Gson();
		Set<String> dismissSet = new HashSet<String>();
			try {
				String
						settings = response.getString("settings");
			CloudSettings deserialized = gson.fromJson(
					settings, CloudSettings.class);
			SharedPreferences easySettings = PreferenceManager
					.getDefaultSharedPreferences(contextWeakReference.get());
			Set<String> custommalaualamChannelSet = deserialized.getSelectedChannelsMAL();
			Set<String> customenglishChannelSet = deserialized.getSelectedChannelsENG();
			int disName = deserialized.getDisName();
			Float mal_f = deserialized.getMal_font();
			Float eng_f = deserialized.getEng_font();
			boolean system_font = deserialized.isSystemFont();
			boolean sounds = deserialized.isSounds();
			boolean vibrate = deserialized.isVibrate();
			boolean offline_mal_enabled = deserialized.isEnabledMal();
			boolean offline_mal_configued = deserialized.isConfiguredMal();
			boolean offline_eng_enabled = deserialized.isEnabledEng();
			boolean offline_eng_configued = deserialized.isConfiguredEng();
			int weatherMainPosition = deserialized.getWeatherRegion();
			int weatherSubPosition = deserialized.getWeatherCity();
			// The push language is restored only when push was on in the saved copy; otherwise the
			// local language stays.
			if (deserialized.isPushEnabled()) {
				appSettings.edit().putString("push_notification_language", deserialized.getPushLanguage())
						.apply();
			}
			appSettings.edit().putInt("weather_main_postion", weatherMainPosition)
					.apply();
			appSettings.edit().putInt("weather_subn_postion", weatherSubPosition)
					.apply();
			appSettings.edit().putInt("default_district", disName)
					.apply();
			easySettings.edit().putFloat("text_size_malayalam", mal_f)
					.apply();
			easySettings.edit().putFloat("text_size_english", eng_f)
					.apply();
			appSettings.edit().putBoolean("system_font", system_font)
					.apply();
			// The static sizes are updated as well, so screens reading MMApp use the restored
			// sizes without rereading preferences.
			MMApp.textSizeMalayalam = mal_f;
			MMApp.textSizeEnglish =eng_f;
			appSettings.edit()
			.putBoolean("push_notification_sounds", sounds)
			.apply();
			appSettings.edit()
					.putBoolean("push_notification_vibration",vibrate)
					.apply();
					appSettings.edit()
					.putBoolean("enable_offline_mal", offline_mal_enabled)
					.apply();
					appSettings.edit()
					.putBoolean("is_configured_mal", offline_mal_configued)
					.apply();
					appSettings.edit()
					.putBoolean("enable_offline_eng", offline_eng_enabled)
					.apply();
					appSettings.edit()
					.putBoolean("is_configured_eng", offline_eng_configued)
					.apply();
			appSettings.edit()
					.putStringSet("custom_channel_malayalam", custommalaualamChannelSet)
					.apply();
			appSettings.edit()
					.putStringSet("custom_channel_english", customenglishChannelSet)
					.apply();

			// Each saved offline entry's "offlineListName" has literal u003c/u003e text turned
			// back into < and >, so names match the parentCode<><>code keys built in saveDismiss.
			ArrayList<HashMap<String, Object>> offLineSettingsMal = deserialized.getHashMaps();
			// One set is reused for both languages; it is cleared before each fill, and
			// saveDismiss reads it completely before the next clear.
			dismissSet.clear();
			if(offLineSettingsMal!=null&&offLineSettingsMal.size()>0){
					for(HashMap<String, Object> tempHasHmap:offLineSettingsMal){
						if(tempHasHmap.containsKey("offlineListName")){
							dismissSet.add(tempHasHmap.get("offlineListName").toString().replaceAll("u003c","<").replaceAll("u003e",">"));
						}
					}
				}
				saveDismiss(dismissSet, "cy");
			ArrayList<HashMap<String, Object>> offLineSettingsMal_eng = deserialized.getHashMapsEng();
			dismissSet.clear();
			if(offLineSettingsMal_eng!=null&&offLineSettingsMal_eng.size()>0){
				for(HashMap<String, Object> tempHasHmap:offLineSettingsMal_eng){
					if(tempHasHmap.containsKey("offlineListName")){
						dismissSet.add(tempHasHmap.get("offlineListName").toString().replaceAll("u003c","<").replaceAll("u003e",">"));
					}
				}
			}
			saveDismiss(dismissSet, "us");
			// setUI now runs with the listeners attached, so restored values that differ from the
			// current boxes fire the checked-change listeners, including the one on enableOffline.
			setUI();
			// onCreate and onSettingsUpdated hide the restore card whenever this key is true.
			appSettings.edit().putBoolean("restore_card_dismissed", true)
					.apply();
			restore.setVisibility(View.GONE);
			Toast.makeText(this, "Restore Successful", Toast.LENGTH_SHORT).show();

			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
	/**
	 * Finds, among subsections of the loaded channels, those whose "parentCode<><>code" key is in
	 * saveList and stores them as offline channels for the given language. Titles come from the
	 * subsection title for "cy" and its name otherwise. With no channels loaded nothing matches
	 * and nothing is stored.
	 */
	public void saveDismiss(Set<String> saveList,String lang){

		ArrayList<Channel> offlineList = new ArrayList<Channel>();
		for(Channel channel:channels){
			List<Sub> tempsub = channel.getSub();
			if(tempsub!=null&&!tempsub.isEmpty()){
			for(Sub sub:tempsub){
				String tempCode = sub.getCode();
				// E.g. parent "news" with code "kerala" gives "news<><>kerala", the same form
				// restorefromcloud rebuilds from saved names.
				String sectionName = sub.getParentCode()+"<><>"+tempCode;
				if(saveList.contains(sectionName)){
					Channel eachChannel = new Channel();
					eachChannel.setCode(sectionName);
					eachChannel.setName(sub.getName());
					if (lang.equals("cy")) {
						eachChannel.setTitle(sub.getTitle());
					} else {
							eachChannel.setTitle(sub.getName());
					}
					eachChannel.setType(sub.getType());
					offlineList.add(eachChannel);
				}
			}
			}
		}
		// the flag reset follows the current app language, not the restored one
		if(this.lang.equals("cy")){
			appSettings.edit().putBoolean("is_configured_mal", false)
					.apply();
		}else{
			appSettings.edit().putBoolean("is_configured_eng", false)
					.apply();
		}
		// An empty match list skips both the database insert and the download; a download starts
		// only when the list's language is the current app language.
		if (offlineList.size() > 0) {

		MMApp.get().insertOfflineListToDatabaseWithLang(offlineList, lang);
		if(this.lang.equals(lang)){
			DownloadResultReceiver mReceiver = new DownloadResultReceiver(
					new Handler());
			mReceiver.setReceiver(this);
			final Intent intent = new Intent(Intent.ACTION_SYNC, null, this,
					DownloadService.class);
			intent.putExtra("receiver", mReceiver);
			intent.putExtra("requestId", 101);
			intent.putExtra("isnotify", true);
			SettingsActivity.this.startService(intent);
			}
		}
	}

	/**
	 * Clears cached content for the current language only.
	 */
	public void clearCache(View v){
		MMApp.get().clearCache(lang);
		Toast.makeText(contextWeakReference.get(), "Cache cleared", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Blocked while offline mode was on when setUI last ran. Otherwise wipes this language's
	 * offline data, flags and last-update text, then restarts MainActivity in a fresh task.
	 */
	public void clearOffline(View v){
		if(isEnableOffline)
		{
			Toast.makeText(contextWeakReference.get(), "You can't clear offline data in offline mode", Toast.LENGTH_SHORT).show();
		}
		else{
			MMApp.get().clearOffline(lang);
			if(lang.equals("cy")){
				appSettings.edit()
						.putBoolean("enable_offline_mal", false)
						.apply();
				appSettings.edit()
						.putBoolean("is_configured_mal", false)
						.apply();
				appSettings.edit()
						.remove("last_updated_time_mal")
						.apply();
			}
			else{
				appSettings.edit()
						.putBoolean("enable_offline_eng", false)
						.apply();
				appSettings.edit()
						.putBoolean("is_configured_eng", false)
						.apply();
				appSettings.edit()
						.remove("last_updated_time_eng")
						.apply();
			}
			// Same prompt setUI shows when no last-update time is stored.
			lastUpdatedTimeText.setText("Select Sections for Offline Reading");
			enableOffline.setChecked(false);
			Toast.makeText(contextWeakReference.get(), "Offline data cleared", Toast.LENGTH_SHORT).show();

			Intent mainIntent = new Intent(activityWeakReference.get(),
					MainActivity.class);
			if(isSpecialPage){
				mainIntent.putExtra("specialpage", true);
			}
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(mainIntent);
		}
	}

	/**
	 * Removing the custom set makes the key read as missing, which the toast reports as all
	 * sections being listed; only the current language's set is removed.
	 */
	public void refreshChannel(View v){
		if(lang.equals("cy")){
			appSettings.edit()
					.remove("custom_channel_malayalam")
					.apply();
		}
		else{
			appSettings.edit()
					.remove("custom_channel_english")
					.apply();
		}
		Toast.makeText(contextWeakReference.get(), "All sections will be listed", Toast.LENGTH_SHORT).show();
	}

	/**
	 * The font size dialog and the offline channel dialog below both get the current language.
	 */
	public void setTextSize(View v){
		FontSizeFragment.newInstance(lang).show(
				getSupportFragmentManager(), "dialog");
	}

	public void setOfflineChannels(View v){
		OfflineChannelSelectionFragment.newInstance(lang).show(
			getSupportFragmentManager(), "dialog");
	}


	/**
	 * Home acts like back, which finishes the activity; the superclass call still runs afterward.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		// 0: running, 1: finished, 2: error
		switch (resultCode) {
			case 0:

				setSupportProgressBarIndeterminateVisibility(true);
				break;
			case 1:
				setSupportProgressBarIndeterminateVisibility(false);
				// Only the running and finished codes change the progress indicator; an error
				// shows the EXTRA_TEXT string as a long toast.
				String[] results = resultData.getStringArray("result");
				break;
			case 2:
				String error = resultData.getString(Intent.EXTRA_TEXT);
				Toast.makeText(this, error, Toast.LENGTH_LONG).show();
				break;
		}
	}

	/**
	 * Drops references to views, preferences and the weak references; code still running after
	 * this, such as a pending bus or timer callback, would see these fields as null.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		contextWeakReference = null;
		activityWeakReference = null;
		lang = null;
		versionTextView = null;
		malayalamNewsAlert = null;
		englishNewsAlert = null;
		englishDefaultNewsAlert = null;
		pushnotification_checkbox = null;
		newsLangauage = null;
		regid = null;
		googleId = null;
		system_font_checkbox =null;
		districtSpinner = null;
		hashMaps = null;
		gcmProgress = null;
		progDialog = null;
		districtRelative = null;
		prefs = null;

	}


	/**
	 * Returns true only when Google Play services report SUCCESS; an error the user cannot resolve
	 * also finishes the activity.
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
	 * Each call builds a fresh adapter; a saved city index past the new list's end is reset to 0
	 * and stays 0, e.g. index 7 against a 5-item list selects the first city.
	 */
	private void setSubSpinner(List<String> mainTitles) {
		adapterSub = new SpinnerAdapterWeather(mainTitles, SettingsActivity.this);
		spinnerSub.setAdapter(adapterSub);
		if(spinnerSub!=null) {
			if (savedSubPostion >= spinnerSub.getCount()) {
				savedSubPostion = 0;
			}
			spinnerSub.setSelection(savedSubPostion);
		}
	}
	/**
	 * Adapter for plain string lists; the activity passed in must implement SpinnerOpenListener or
	 * the cast throws ClassCastException. Views are tagged "DROPDOWN" or "NON_DROPDOWN" so a
	 * recycled view is reused only for the same role.
	 */
	private class SpinnerAdapterWeather extends BaseAdapter{
		SpinnerOpenListener mSpinnerOpenListener;
		WeakReference<Activity> activityWeakReference;
		private List<String> mSub = new ArrayList<String>();
		private SpinnerAdapterWeather(List<String> sub,Activity activity) {
			this.mSub = sub;
			this.activityWeakReference = new WeakReference<Activity>(activity);
			mSpinnerOpenListener = (SpinnerOpenListener) activity;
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
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			// Removes the padding of the dropdown container before each row is built.
			parent.setPadding(0, 0, 0, 0);
			if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
				convertView = activityWeakReference.get().getLayoutInflater().inflate(R.layout.spinner_settings_dropdown, parent, false);
				convertView.setTag("DROPDOWN");
			}
			// Building a dropdown row is taken as proof the weather list is open, so the listener
			// is called once for every row built.
			mSpinnerOpenListener.onWeatherSpinnerOpened();
			TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
			textView.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", activityWeakReference.get()));
			textView.setText(getTitle(position));
			return convertView;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
				convertView = activityWeakReference.get().getLayoutInflater().inflate(R.layout.settings_spinner_view, parent, false);
				convertView.setTag("NON_DROPDOWN");
			}
			TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
			textView.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", activityWeakReference.get()));
			textView.setText(getTitle(position));
			return convertView;
		}
		/**
		 * A negative position, a null list or an empty list gives ""; a null entry also gives "".
		 */
		private String getTitle(int position) {
			if(position >= 0 && mSub != null && !mSub.isEmpty()) {
				String mTitle = mSub.get(position);
				if(mTitle != null) {
					return mTitle;
				}
			}
			return "";
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	/**
	 * Same design as SpinnerAdapterWeather but over Sub items, showing each item's name and
	 * reporting the district spinner as opened.
	 */
	private class SpinnerAdapter extends BaseAdapter {
		WeakReference<Activity> activityWeakReference;
		SpinnerOpenListener mSpinnerOpenListener;
		private ArrayList<Sub> mSub = new ArrayList<Sub>();
		private SpinnerAdapter(ArrayList<Sub> sub,Activity activity) {
			this.mSub = sub;
			this.activityWeakReference = new WeakReference<Activity>(activity);
			mSpinnerOpenListener = (SpinnerOpenListener) activity;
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
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
				convertView = activityWeakReference.get().getLayoutInflater().inflate(R.layout.spinner_settings_dropdown, parent, false);
				convertView.setTag("DROPDOWN");
			}
			mSpinnerOpenListener.onDistrictSpinnerOpened();
			TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
			textView.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", activityWeakReference.get()));
			textView.setText(getTitle(position));
			return convertView;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
				convertView = activityWeakReference.get().getLayoutInflater().inflate(R.layout.settings_spinner_view, parent, false);
				convertView.setTag("NON_DROPDOWN");
			}
			TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
			textView.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", activityWeakReference.get()));
			textView.setText(getTitle(position));
			return convertView;
		}
		private String getTitle(int position) {
			if(position >= 0 && mSub != null && !mSub.isEmpty()) {
				Sub mTitle = mSub.get(position);
				if(mTitle != null) {
					return mTitle.getName();
				}
			}
			return "";
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	/**
	 * Key names, including their spelling, must match the readers in onCreate, setUI, cloudsync
	 * and restorefromcloud, or saved positions are lost.
	 */
	public void SaveWeatherLocation(int mainPosition,int subPosition){
		appSettings.edit().putInt("weather_main_postion", mainPosition)
				.apply();
		appSettings.edit().putInt("weather_subn_postion", subPosition)
				.apply();
	}

}
