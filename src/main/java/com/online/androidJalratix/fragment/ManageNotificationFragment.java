/*
 * Settings screen for news push alerts: the user turns alerts on or off, picks one of two alert
 * languages and chooses which topics to follow, and the choice is kept in the "channel_settings"
 * preferences plus a separate preference file holding the registration ids. When the view is built
 * it restores the cached topic list and language, then posts to the status endpoint and ticks the
 * rows and language the server reports. Turning alerts on fetches the current language's topics
 * and then passes every topic to SavetTopicsGCM, switching language refetches that language's
 * topics, and turning alerts off posts to the unregister endpoint and clears the stored ids.
 * Volley callbacks on the main thread hide the shared progress dialog and the inline progress bar,
 * and the bar's visibility also serves as a busy flag that stops checkbox listeners from sending
 * overlapping requests. An Otto bus subscription, live between onStart and onStop, lets a posted
 * string event set the select-all checkbox.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.online.AndroidJalratix.IntroPageNewActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SplashScreenActivity;
import com.online.AndroidJalratix.adapters.ManageNotificationAdapter;
import com.online.AndroidJalratix.beans.GcmTopics;
import com.online.AndroidJalratix.beans.Topic;
import com.online.AndroidJalratix.volleyextensions.CustomRequestGcm;
import com.online.AndroidJalratix.volleyextensions.GsonRequest;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its view widgets, the cached preferences and the selection state as fields, because the
 * Volley callbacks and the bus subscriber update the screen after the calling method has returned.
 */
public class ManageNotificationFragment extends Fragment {
    // the fragment initialization parameter
    private static final String ARG_PARAM1 = "param1";
    /**
     * Key in the registration preference file for the version code a registration was stored
     * under; getRegistrationId compares it with the installed version code.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";

    private NestedScrollView nestedScrollView;

    /**
     * Topic ids of the last registration or status reply for English; each path that assigns one
     * of these two arrays sets the other to null, so at most one language's ids get reapplied when
     * a topic list arrives.
     */
    JSONArray selectedArray_eng = null;
    /**
     * Malayalam counterpart of selectedArray_eng, read by getTopicList's reply and by saveTopics
     * through refreshList.
     */
    JSONArray selectedArray_mal = null;
    /**
     * Comma-joined ids built by the save methods, for example selected topics a and c give ",a,c"
     * during the loop and "a,c" once the leading comma is removed.
     */
    String selectedID = "";
    /**
     * Created in onCreateView and cleared by each save, so savetopicsOnclick and saveallTopics
     * must not run before the view exists.
     */
    ArrayList<String> selectedIDList;
    CheckBox cb;
    /**
     * Set only by the save button, and reset whenever the view is rebuilt.
     */
    Boolean isSaveButtonClicked = false;
    /**
     * Becomes true when a save passes the non-empty check; the saveTopics success handler reads it
     * to finish the activity outside the intro flow, then clears it.
     */
    Boolean isSaveClicked = false;

    /**
     * Created once by showProgressDialog and reused; every network callback cancels it, and
     * changePushLang reads whether it is showing.
     */
    private Dialog progDialog;
    /**
     * In-memory copy of the "enable_push" preference; after each reply it decides whether the
     * language chooser and the save button are shown.
     */
    boolean isPushEnable;
    /**
     * Weak references let callbacks that arrive after the host is gone see null instead of holding
     * the activity in memory.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;

    /**
     * Comes from the newInstance argument; true keeps the save button hidden and makes a
     * successful save relabel the skip button, false lets a successful save finish the activity.
     */
    private Boolean isIntro;
    /**
     * Inline bar that doubles as a busy flag: while it is visible the push and language checkboxes
     * send no new request.
     */
    ProgressBar gcmProgress;
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * regid is the server-side id stored under "regid"; googleId is empty when no registration id
     * is stored or it was stored under another version code.
     */
    String regid,googleId;
    SharedPreferences appprefs, prefs;
    /**
     * Set as a side effect of getRegistrationId and sent as the "appversion" parameter.
     */
    int currentVersion;
    String uId;

    ManageNotificationAdapter manageNotificationAdapter;
    RecyclerView mRecyclerView;

    /**
     * Cached GcmTopics JSON for the saved language, written by getTopicList replies under
     * "pushtopics_eng" or "pushtopics_mal".
     */
    String topicsJson; // to read the topic JSON
    SharedPreferences appSettings; // to store the push topics and settings

    RelativeLayout newsLangauage; // Relative layout to hide/show choose news language
    CheckBox malayalamNewsAlert, englishNewsAlert, pushnotification_checkbox;
    /**
     * Current alert language code, "us" selecting the English topic list and "cy" the Malayalam
     * one; it starts from the saved preference, defaulting to "cy", and the language checkboxes
     * change it.
     */
    String englishDefaultNewsAlert;

    Button skip, save;
    /**
     * Set by doneClick and reset each time the view is built.
     */
    boolean isDoneButtonClicked;

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment ManageNotificationFragment.
     */
    public static ManageNotificationFragment newInstance(boolean param1) {
        // The boolean is stored in the arguments bundle and read back as isIntro in onCreate, so
        // it survives the fragment being recreated.
        ManageNotificationFragment fragment = new ManageNotificationFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this constructor and restores the arguments
     * bundle, which is why the flag travels in arguments rather than a constructor parameter.
     */
    public ManageNotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() must be non-null here; both references are captured once and used by the
        // network callbacks later.
        activityWeakReference = new WeakReference<>(getActivity());
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        // get the saved push notification language choose by the user
        appSettings = getActivity().getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        // Defaults to "cy" when no language was ever saved, so a first run behaves as if Malayalam
        // alerts were chosen.
        englishDefaultNewsAlert = appSettings.getString("push_notification_language", "cy");

        // getArguments() is null unless the fragment was built with newInstance or given
        // arguments, and then this line throws.
        isIntro = getArguments().getBoolean(ARG_PARAM1);
        isPushEnable=  appSettings.getBoolean("enable_push",false);
        // getGCMPreferences reads the file named after SplashScreenActivity's simple name from the
        // hosting activity, so the ids stored here are read and written under that name.
        prefs = getGCMPreferences(contextWeakReference.get());
        appprefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilding the view forgets an earlier done click.
        isDoneButtonClicked = false;
        List<Topic> dummy = new ArrayList<Topic>();
        View view = inflater.inflate(R.layout.fragment_manage_notification, container, false);

        nestedScrollView = view.findViewById(R.id.nestedScrlView);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.notif_recyclerview);
        // With nested scrolling off, the list scrolls together with the outer NestedScrollView
        // instead of inside it.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        TextView subTitle = (TextView) view.findViewById(R.id.notif_desc_title);
        TextView textPrefer = (TextView) view.findViewById(R.id.text_prefer_noti_lang);

        // Both save flags start false for each new view, so a finish triggered by an old save
        // cannot carry over.
        isSaveButtonClicked = isSaveClicked = false;
        selectedIDList = new ArrayList<String>();

        malayalamNewsAlert = (CheckBox) view.findViewById(R.id.malayalamNewsAlertCheckBox);
        englishNewsAlert = (CheckBox) view.findViewById(R.id.englishNewsAlertCheckBox);
        skip = (Button) view.findViewById(R.id.notif_skip);
        gcmProgress = (ProgressBar) view.findViewById(R.id.gcmProgress);
        gcmProgress.setVisibility(View.GONE); // gone the progress by default, this will show only while fetching push status

        newsLangauage = (RelativeLayout) view.findViewById(R.id.newsLangauage);

        /**
         * load the list of tags
         */
        String languageType = appSettings.getString("push_notification_language", "cy");
        // Only "us" reads the English cache; any other value, including the default "cy", reads
        // the Malayalam one.
        if (languageType.equals("us")) {
            topicsJson = appSettings.getString("pushtopics_eng", null);
        } else {
            topicsJson = appSettings.getString("pushtopics_mal", null);
        }

        // With no cached JSON, as on first run, the adapter starts with an empty list until a
        // getTopicList reply fills it.
        if (topicsJson != null) {
            Gson gson = new Gson();
            GcmTopics topics = gson.fromJson(topicsJson, GcmTopics.class);

            manageNotificationAdapter = new ManageNotificationAdapter(getActivity(), topics.getTopics());
        } else {
            manageNotificationAdapter = new ManageNotificationAdapter(getActivity(), dummy);
        }

        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(manageNotificationAdapter);

        pushnotification_checkbox = (CheckBox) view.findViewById(R.id.pushnotification_checkbox);
        save = (Button) view.findViewById(R.id.notif_save);

        // Both buttons start hidden; the save button is shown below and in replies only when
        // alerts are on and the screen is not part of the intro.
        skip.setVisibility(View.GONE);
        save.setVisibility(View.GONE);

        cb = (CheckBox) view.findViewById(R.id.enable_all__checkbox);

        // The cached "enable_push" value sets the first state of the screen, which the status
        // reply may later overwrite.
        if (isPushEnable) {
            pushnotification_checkbox.setChecked(true);
            newsLangauage.setVisibility(View.VISIBLE);
            if (!isIntro) {
                save.setVisibility(View.VISIBLE);
            }
        } else {
            newsLangauage.setVisibility(View.GONE);
        }

          regid = prefs.getString("regid", "");

        // Besides reading the stored id, this sets currentVersion, which later requests send as
        // the app version.
        googleId = getRegistrationId(contextWeakReference.get());

       // Starts the status request whose reply can retick the language boxes and topic rows set
       // here.
       loadGCMStatus();

        // The language boxes are set before setListeners, so their checked-change listeners are
        // not attached yet and view setup sends no language change request.
        if (languageType.equals("us")) {
            malayalamNewsAlert.setChecked(false);
            englishNewsAlert.setChecked(true);
        } else if (languageType.equals("cy")) {
            malayalamNewsAlert.setChecked(true);
            englishNewsAlert.setChecked(false);
        }

        // Listeners go on last, after every initial checkbox state is in place.
        setListeners(view);
        return view;
    }

    private void setListeners(View view) {
        TextView english_noti = (TextView) view.findViewById(R.id.langauage_english_noti);
        // Tapping the label ticks the English box; if it was unticked, its checked-change listener
        // then switches the language.
        english_noti.setOnClickListener(v -> {
            englishNewsAlert.setChecked(true);
            englishNewsAlert.setVisibility(View.VISIBLE);
        });

        TextView ml_noti = (TextView) view.findViewById(R.id.langauage_mal_noti);
        ml_noti.setOnClickListener(v -> {
            malayalamNewsAlert.setChecked(true);
            malayalamNewsAlert.setVisibility(View.VISIBLE);
        });

        // Skip saves the current selection the same way as save, but without marking the save
        // button as clicked.
        skip.setOnClickListener(v -> {
            savetopicsOnclick();
        });

        // A tap first toggles the box and this handler ticks it again, so one language stays
        // ticked; going from unticked back to ticked fires the checked-change listener, which
        // refetches that language's topics when nothing is busy.
        englishNewsAlert.setOnClickListener(v -> {
            englishNewsAlert.setChecked(true);
        });
        malayalamNewsAlert.setOnClickListener(v -> {
            malayalamNewsAlert.setChecked(true);
        });

        save.setOnClickListener(v -> {
            isSaveButtonClicked = true;
            //Saves the selected topics
            savetopicsOnclick();
        });

        // Only a user tap that unticks select-all clears every row; unticking it from code leaves
        // the rows as they are.
        cb.setOnClickListener(v -> {
            if (!cb.isChecked()) {
                List<Topic> topicsList = manageNotificationAdapter.getNotificationsList();
                for (int i = 0; i < topicsList.size(); i++) {
                    topicsList.get(i).setSelected(false);
                }
                manageNotificationAdapter.setNotificationsList(topicsList);
                manageNotificationAdapter.notifyDataSetChanged();
            }
        });

        // Ticking select-all, by tap or from code such as refreshList, saveTopics or the bus
        // event, marks every row selected; unticking does nothing here.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            List<Topic> topicsList = manageNotificationAdapter.getNotificationsList();
            if (isChecked) {
                for (int i = 0; i < topicsList.size(); i++) {
                    topicsList.get(i).setSelected(true);
                }
                manageNotificationAdapter.setNotificationsList(topicsList);
                getActivity().runOnUiThread(() -> {
                    manageNotificationAdapter.notifyDataSetChanged();
                });
            }
        });

        pushnotification_checkbox.setOnClickListener(v -> {
            // The local cb is the push checkbox and hides the select-all field of the same name
            // inside this handler.
            CheckBox cb = (CheckBox) v;

            if (cb.isChecked()) {   //enable push
                if (MMApp.get().isInternetPresent()) {
                    // While the inline bar is visible the tap toggles the box but sends no
                    // request.
                    if (gcmProgress.getVisibility() != View.VISIBLE) {
                        showProgressDialog();
                        // Both id arrays are cleared so the topic reply reapplies no ids from an
                        // earlier registration; getTopicList is called with allTopics true, so its
                        // reply passes every fetched topic to saveallTopics.
                        selectedArray_mal = null;
                        selectedArray_eng = null;
                        if (englishDefaultNewsAlert.equals("us")) {
                            getTopicList("YOUR_APP_ID", "eng", true);
                        } else if (englishDefaultNewsAlert.equals("cy")) {
                            getTopicList("YOUR_APP_ID", "mal", true);
                        }
                    }
                } else {
                    // Without a connection the box is reverted so it still matches the unchanged
                    // server state.
                    pushnotification_checkbox.setChecked(false);
                    Toast.makeText(contextWeakReference.get(), "Can't enable news alert without internet connection", Toast.LENGTH_SHORT).show();
                }

            } else { // UN-REGISTER PUSH
                if (MMApp.get().isInternetPresent()) {
                    if (gcmProgress.getVisibility() != View.VISIBLE) {
                        showProgressDialog();
                        // The chooser and save button hide at once; unRegister's error callback
                        // shows them again and reticks the box.
                        unRegisterGcm();

                        newsLangauage.setVisibility(View.GONE);
                        save.setVisibility(View.GONE);
                    }
                } else {
                    // The box goes back to ticked because alerts stay on when no request could be
                    // sent.
                    pushnotification_checkbox.setChecked(true);
                    Toast.makeText(contextWeakReference.get(), "Can't disable news alert without internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When English becomes ticked and nothing is busy: select-all is unticked without clearing
        // rows, the language becomes "us", changePushLang runs before showProgressDialog because
        // it sends no request while the dialog is showing, and unticking the Malayalam box fires
        // its listener with false, which does nothing.
        englishNewsAlert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (gcmProgress != null && gcmProgress.getVisibility() != View.VISIBLE) {
                    if (MMApp.get().isInternetPresent()) {
                        cb.setChecked(false);
                        englishDefaultNewsAlert = "us";
                        changePushLang();
                        showProgressDialog();
                        malayalamNewsAlert.setChecked(false);
                        englishNewsAlert.setChecked(true);
                    }
                }
            }
        });

        // Mirror of the English listener: the language becomes "cy", the topics are refetched
        // through changePushLang before the dialog is shown, and the English box is unticked.
        malayalamNewsAlert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (gcmProgress != null && gcmProgress.getVisibility() != View.VISIBLE) {
                    if (MMApp.get().isInternetPresent()) {
                        cb.setChecked(false);
                        englishDefaultNewsAlert = "cy";
                        changePushLang();
                        showProgressDialog();
                        englishNewsAlert.setChecked(false);
                        malayalamNewsAlert.setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Called by the host when the user is done: with alerts on it saves the selection; with alerts
     * off and outside the intro it opens MainActivity and finishes the host, which must then be an
     * IntroPageNewActivity for the cast below to succeed.
     */
    public void doneClick() {
        isDoneButtonClicked = true;
        if (pushnotification_checkbox != null) {
            //If push is enabled get the notifications list and goto the credits page
            if (pushnotification_checkbox.isChecked()) {
                savetopicsOnclick();
            } else {
                //Else redirect to home page
                if (!isIntro) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // Passes the host's special-page flag on to MainActivity.
                    if (((IntroPageNewActivity)getActivity()).isSpecialPage)
                        intent.putExtra("specialpage", true);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }
    }

    // Saves the selected topics
    public void savetopicsOnclick() {
        // Builds the id list from the adapter rows marked selected; the all-selected flag passed
        // on stays false on this path.
        List<Topic> notificationList;

        notificationList = manageNotificationAdapter.getNotificationsList();

        selectedID = "";
        selectedIDList.clear();

        Boolean isallselected = false;
        for (int i = 0; i < notificationList.size(); i++) {
            if (notificationList.get(i).isSelected()) {
                selectedID = selectedID + "," + notificationList.get(i).getTopicId();
                selectedIDList.add(notificationList.get(i).getTopicId());
            }
        }

        // With nothing selected the user is told to pick a category and nothing else happens, so
        // isSaveClicked stays false.
        if (selectedID.length() == 0) {
            Toast.makeText(getActivity(), "Please select at least one category", Toast.LENGTH_SHORT).show();
        } else {
            if (selectedID.startsWith(",")) {
                selectedID = selectedID.substring(1);
            }

            // Set before the connection check, so it is true even when no request is sent for lack
            // of a connection.
            isSaveClicked = true;
            if (MMApp.get().isInternetPresent()) {
                // Only "cy" selects the Malayalam array; any other language code is saved as
                // English.
                if (englishDefaultNewsAlert.equals("cy")) {
                    // this for malyalam
                    selectedArray_mal = new JSONArray(selectedIDList);
                    selectedArray_eng = null;
                    // Arguments go in the order URL, language, comma-joined ids, app name,
                    // all-selected flag, which is the order SavetTopicsGCM.doInBackground casts
                    // them in.
                    new SavetTopicsGCM().execute("https://apn.example/topic/register", "mal", selectedID, "YOUR_APP_ID", isallselected);
                } else {
                    // for english
                    selectedArray_eng = new JSONArray(selectedIDList);
                    selectedArray_mal = null;
                    new SavetTopicsGCM().execute("https://apn.example/topic/register", "eng", selectedID, "YOUR_APP_ID", isallselected);
                }
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Like savetopicsOnclick but takes every row regardless of its selection, passes true as the
     * all-selected flag and skips the connection check; with an empty list the ids stay "" and are
     * still passed on.
     */
    public void saveallTopics() {
        List<Topic> notificationList;
        notificationList = manageNotificationAdapter.getNotificationsList();

        selectedID = "";
        selectedIDList.clear();

        Boolean isallselected = true;
        for (int i = 0; i < notificationList.size(); i++) {
            selectedID = selectedID + "," + notificationList.get(i).getTopicId();
            selectedIDList.add(notificationList.get(i).getTopicId());
        }

        try {
            if (selectedID.startsWith(",")) {
                selectedID = selectedID.substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (englishDefaultNewsAlert.equals("cy")) {
            // this for malyalam
            selectedArray_mal = new JSONArray(selectedIDList);
            selectedArray_eng = null;
            new SavetTopicsGCM().execute("https://apn.example/topic/register", "mal", selectedID, "YOUR_APP_ID", isallselected);
        } else {
            // for english
            selectedArray_eng = new JSONArray(selectedIDList);
            selectedArray_mal = null;
            new SavetTopicsGCM().execute("https://apn.example/topic/register", "eng", selectedID, "YOUR_APP_ID", isallselected);
        }
    }

    /**
     * Posts the device token, app name, version code, device fields, language and comma-joined
     * topics; on status "OK" it reapplies the saved ids, shows the chooser, stores the returned
     * regid, marks alerts enabled and, outside the intro after a save, finishes the activity.
     */
    public void saveTopics(final String regid, final String URL, final String topicID, final String lang, final String topics, final String appname, final boolean isallselected) {
        CustomRequestGcm request = new CustomRequestGcm(Request.Method.POST, URL,
                response -> {
                    try {
                        if (progDialog != null) {
                            if (progDialog.isShowing()) {
                                progDialog.cancel();
                            }
                        }
                        // from push settings
                        appSettings.edit().putString("push_notification_language", englishDefaultNewsAlert).apply();
                        if (response.has("status")) {
                            if (response.getString("status").equals("OK")) {
                                // Ticking select-all also marks every row selected through its
                                // checked-change listener.
                                if (isallselected)
                                    cb.setChecked(true);

                                // "cy" reapplies the Malayalam ids, any other code the English
                                // ones.
                                if (englishDefaultNewsAlert.equals("cy"))
                                    refreshList(selectedArray_mal);
                                else
                                    refreshList(selectedArray_eng);

                                // if push notification is enabled... enable news language checkbox
                                malayalamNewsAlert.setEnabled(true);
                                englishNewsAlert.setEnabled(true);
                                newsLangauage.setVisibility(View.VISIBLE);
                                if (!isIntro) {
                                    save.setVisibility(View.VISIBLE);
                                }

                                if (response.has("result")) {
                                    JSONObject resultObj = response.getJSONObject("result");
                                    String resultRegid = resultObj.getString("regid");

                                    if (contextWeakReference != null && contextWeakReference.get() != null) {
                                        SharedPreferences sharedPrefs = getGCMPreferences(contextWeakReference.get());
                                        // The server's id goes under "regid" and the token
                                        // argument under PROPERTY_REG_ID, so the two keys hold
                                        // different values.
                                        sharedPrefs.edit().putString("regid", resultRegid).apply();
                                        sharedPrefs.edit().putString(PROPERTY_REG_ID, regid).apply();
                                        if(isIntro){
                                            // In the intro flow a successful registration relabels
                                            // the skip button.
                                            skip.setText("DONE");
                                        }
                                    }
                                }

                                appSettings.edit().putString("push_notification_language", englishDefaultNewsAlert).apply();
                                appSettings.edit().putBoolean("enable_push", true).apply();
                                isPushEnable = true;
                                // Manage Notification page
                                if (!isIntro && isSaveClicked) {
                                    // Runs only after a save click outside the intro; the flag is
                                    // then cleared so a later reply does not finish again.
                                    getActivity().finish();
                                    isSaveClicked = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    try {
                        if (progDialog != null) {
                            if (progDialog.isShowing()) {
                                progDialog.cancel();
                            }
                        }

                        // A failed request leaves stored ids and preferences untouched and only
                        // tells the user.
                        Toast.makeText(getActivity(), "Problem with adding Topics, Please Try again", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("devicetoken", regid);
                params.put("appname", appname);
                // currentVersion is 0 until getRegistrationId has run, and it is sent as text.
                params.put("appversion", currentVersion + "");

                String deviceName = android.os.Build.MODEL;
                String devicemodel = android.os.Build.DEVICE;
                int devicesdk = android.os.Build.VERSION.SDK_INT;

                params.put("devicename", devicemodel);
                params.put("devicemodel", deviceName);
                params.put("devicetype", "android");

                params.put("lang", lang);
                params.put("topics", topics);

                return params;
            }
        };

        // A 10000 ms timeout with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.addToRequestQueue(request);
    }

    public class SavetTopicsGCM extends AsyncTask<Object, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The shared dialog is shown on the main thread before the background step starts.
            showProgressDialog();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // NO OP
        }

        @Override
        protected Void doInBackground(Object... params) {
            try {
                // The arguments are read by position, so callers must pass them in exactly this
                // order and types; a wrong type throws ClassCastException, which the catch below
                // prints.
                String URL = (String) params[0];
                String lang = (String) params[1];
                String topicID = (String) params[2];
                String appname = (String) params[3];
                final boolean isallselected = (Boolean) params[4];

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void results) {
            // NO OP
        }
    }

    public void registerGcm(String lang) {

        if (MMApp.get().isInternetPresent()) {

            String language = "";
            // Maps "us" to "eng" and "cy" to "mal"; any other code leaves the language empty.
            if (lang.equals("us")) {
                language = "eng";
            } else if (lang.equals("cy")) {
                language = "mal";
            }

            new RegisterGCM().execute(currentVersion + "", language, contextWeakReference.get(), currentVersion, uId);
        }
    }

    public void unRegisterGcm() {
        if (prefs != null) {
            // Reads the id from the registration preferences just before unregistering.
            regid = prefs.getString("regid", "");
            if (regid != null) {
                unRegister(regid);
            }
        }
    }

    /**
     * Returns the stored registration id, or "" when none is stored or it was stored under a
     * different version code.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");

        // currentVersion is set before the early returns, so it holds the installed version code
        // even when no id is stored.
        this.currentVersion = getAppVersion(context);

        if (registrationId != null && registrationId.isEmpty()) {
            return "";
        }
        // A registration stored by another app version is not reused
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    /**
     * Without a connection nothing is requested, and the screen keeps the cached state set in
     * onCreateView.
     */
    public void loadGCMStatus() {
        if (MMApp.get().isInternetPresent()) {
            showProgressDialog();
            // Showing the inline bar blocks the checkbox listeners until the status reply or error
            // hides it.
            gcmProgress.setVisibility(View.VISIBLE);
            pushnotification_checkbox.setVisibility(View.VISIBLE);
            getGCMStat();
        }
    }

    /**
     * Sends a topic request for the new language only when no progress dialog is showing; the
     * language listeners call this before showProgressDialog for that reason.
     */
    public void changePushLang() {
        if (MMApp.get().isInternetPresent()) {
            if (prefs != null) {
                regid = prefs.getString("regid", "");
                if (gcmProgress != null) {
                    // Showing the bar marks the screen busy until getTopicList's reply or error
                    // hides it.
                    gcmProgress.setVisibility(View.VISIBLE);
                }
                if (progDialog != null) {
                    if (!progDialog.isShowing()) {
                        changelanguage(regid);
                    }
                } else {
                    changelanguage(regid);
                }
            }
        }
    }

    /**
     * "cy" fetches the Malayalam list and anything else the English one; allTopics is false, so
     * the reply refreshes the rows without saving them.
     */
    private void changelanguage(String regid) {
        if (englishDefaultNewsAlert.equals("cy")) {
            getTopicList("YOUR_APP_ID", "mal", false);
        } else {
            getTopicList("YOUR_APP_ID", "eng", false);
        }
    }

    /**
     * Asks the status endpoint which topics this app is registered for, then sets the push box,
     * the language boxes, the row selection and the stored preferences from the reply.
     */
    private void getGCMStat() {
        CustomRequestGcm request = new CustomRequestGcm(Request.Method.POST, "https://apn.example/topic/status",
                response -> {
                    try {
                        // The bar is hidden before the language boxes are set below, so ticking an
                        // unticked box here fires its checked-change listener, which also requests
                        // that language's topics and shows the dialog.
                        gcmProgress.setVisibility(View.GONE);
                        if (progDialog != null) {
                            if (progDialog.isShowing()) {
                                progDialog.cancel();
                            }
                        }

                        if (response.has("topics")) {
                            JSONObject meta = response.getJSONObject("meta");
                            if (meta.has("total")) {
                                String totalTopics = meta.getString("total");
                                // A total of "0" means no registration: the chooser and save
                                // button hide, and alerts are stored as off.
                                if ("0".equals(totalTopics)) {
                                    newsLangauage.setVisibility(View.GONE); // if push is not enabled
                                    save.setVisibility(View.GONE);
                                    pushnotification_checkbox.setChecked(false);
                                    pushnotification_checkbox.setVisibility(View.VISIBLE);
                                    appSettings.edit().putBoolean("enable_push", false).apply();
                                    isPushEnable = false;
                                } else {
                                    // Check already registered, compare current push topics and user preferences.
                                    JSONObject topics = response.getJSONObject("topics");

                                    // "eng" is checked first, so a reply listing both languages is
                                    // treated as English.
                                    if (topics.has("eng")) { // English news alert is enabled
                                        englishNewsAlert.setChecked(true);
                                        malayalamNewsAlert.setChecked(false);

                                        // load the english topics
                                        getTopicList("YOUR_APP_ID", "eng", false);

                                        // now compare and highlight the status
                                        JSONArray topicJson = topics.getJSONArray("eng");
                                        selectedArray_eng = topicJson;
                                        selectedArray_mal = null;
                                        List<Topic> notificationList = manageNotificationAdapter.getNotificationsList();

                                        // Ticks every row whose id the server listed; for example
                                        // server ids [a, c] against rows a, b, c tick a and c, and
                                        // ids with no matching row are ignored.
                                        for (int i = 0; i < topicJson.length(); i++) {
                                            for (int j = 0; j < notificationList.size(); j++) {
                                                if (notificationList.get(j).getTopicId().equals(topicJson.getString(i))) {
                                                    notificationList.get(j).setSelected(true);
                                                }
                                            }
                                        }

                                        manageNotificationAdapter.setNotificationsList(notificationList);
                                        manageNotificationAdapter.notifyDataSetChanged();

                                        // store in appsettings
                                        SharedPreferences.Editor edit = appSettings.edit();
                                        edit.putString("push_notification_language", "us");
                                        edit.putBoolean("enable_push", true);
                                        // commit writes synchronously, so the stored language and
                                        // alert flag are saved before the method continues.
                                        edit.commit();
                                        isPushEnable = true;
                                    } else if (topics.has("mal")) { // Malayalam news alert is enabled

                                        malayalamNewsAlert.setChecked(true);
                                        englishNewsAlert.setChecked(false);

                                        // load the malayalam topics
                                        getTopicList("YOUR_APP_ID", "mal", false);

                                        // now compare and highlight the status
                                        JSONArray topicJson = topics.getJSONArray("mal");
                                        selectedArray_mal = topicJson;
                                        selectedArray_eng = null;
                                        List<Topic> notificationList = manageNotificationAdapter.getNotificationsList();

                                        for (int i = 0; i < topicJson.length(); i++) {
                                            for (int j = 0; j < notificationList.size(); j++) {
                                                if (notificationList.get(j).getTopicId().equals(topicJson.getString(i))) {
                                                    notificationList.get(j).setSelected(true);
                                                }
                                            }
                                        }

                                        manageNotificationAdapter.setNotificationsList(notificationList);
                                        manageNotificationAdapter.notifyDataSetChanged();

                                        // now enable the language chooser
                                        malayalamNewsAlert.setEnabled(true);
                                        englishNewsAlert.setEnabled(true);
                                        pushnotification_checkbox.setVisibility(View.VISIBLE);

                                        // store in appsettings
                                        SharedPreferences.Editor edit = appSettings.edit();
                                        // The status reply decides the stored language, replacing
                                        // whatever was saved before.
                                        edit.putString("push_notification_language", "cy");
                                        edit.putBoolean("enable_push", true);
                                        edit.commit();
                                        isPushEnable = true;
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    try {
                        if (progDialog != null) {
                            if (progDialog.isShowing()) {
                                progDialog.cancel();
                            }
                        }

                        // On failure the screen falls back to the stored isPushEnable value
                        // instead of the server's answer.
                        gcmProgress.setVisibility(View.GONE);
                        // enable the check box status based on stored value
                        if (isPushEnable) {
                            pushnotification_checkbox.setChecked(true);
                            newsLangauage.setVisibility(View.VISIBLE);
                            if (!isIntro) {
                                save.setVisibility(View.VISIBLE);
                            } else {
                                save.setVisibility(View.GONE);
                            }
                        } else {
                            newsLangauage.setVisibility(View.GONE);
                            save.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The status request sends only the app name.
                params.put("appname", "YOUR_APP_ID");

                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.addToRequestQueue(request);
    }

    // check whether the fetched topic ids are selected already or not
    public void refreshList(JSONArray selectedArray) {
        if (selectedArray != null) {
            List<Topic> notificationList = manageNotificationAdapter.getNotificationsList();
            int selectdTags = 0;
            for (int i = 0; i < selectedArray.length(); i++) {
                for (int j = 0; j < notificationList.size(); j++)
                    try {
                        if (notificationList.get(j).getTopicId().equals(selectedArray.getString(i))) {
                            notificationList.get(j).setSelected(true);
                            // Counts matches, not distinct rows, so a repeated id counts twice:
                            // ids [a, a, b] against rows a, b, c reach 3, the row count.
                            selectdTags++;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
            // A detached fragment stops here, before select-all or the adapter is touched.
            if (getActivity() == null) {
                return;
            }
            // Equal counts tick select-all, which then marks every row selected through its
            // listener; an empty row list with a non-null array also gives 0 == 0.
            if (selectdTags == notificationList.size()) {
                cb.setChecked(true);
            }
            manageNotificationAdapter.setNotificationsList(notificationList);
            getActivity().runOnUiThread(() -> {
                manageNotificationAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     *
     * @param context application's context.
     * @return application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    @Subscribe
    public void isallselected(String isallselected) {
        String[] parts;
        if (isallselected.contains("isallselectednotifications")) {
            // A matching string without ':' has no second part and throws
            // ArrayIndexOutOfBoundsException.
            parts = isallselected.split(":");
            if(parts[1].equals("true")) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        }
    }

    @Override
    public void onStart() {
        // Registering only while started means events posted while the fragment is stopped are not
        // delivered here.
        MMApp.getBus().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        MMApp.getBus().unregister(this);
        super.onStop();
    }

    /**
     * Builds the transparent dialog with its loader drawable once, from the host activity, and
     * shows it when it is not already showing; it stays cancelable, so the user can dismiss it.
     */
    public void showProgressDialog() {
        if (progDialog == null) {
            // activityWeakReference.get() must still return the host on the first call, since the
            // dialog needs an activity context.
            progDialog = new Dialog(activityWeakReference.get(), R.style.MyDialogTheme);
            progDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progDialog.setContentView(R.layout.progressdialog);
            ProgressBar progbar = (ProgressBar) progDialog.findViewById(R.id.dialogprogress);
            Drawable drawable = this.getResources().getDrawable(R.drawable.loader_drawable);
            progbar.setIndeterminateDrawable(drawable);
        }
        if (!progDialog.isShowing()) {
            progDialog.setCancelable(true);
            progDialog.show();
        }
    }

    private boolean checkGooglePlayServicesAvailable() {
        final int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        return (status == ConnectionResult.SUCCESS);
    }

    /**
     * Fetches the topic list for the app and language, replaces the adapter rows, caches the JSON
     * for that language, reapplies the stored ids and, when allTopics is true, saves every fetched
     * topic.
     */
    public void getTopicList(String appname, final String lang, final boolean allTopics) {
        String url = "https://apn.example/v2/topics" + "?appId=" + appname + "&language=" + lang;

        GsonRequest<GcmTopics> topicTagsRequest = new GsonRequest<GcmTopics>(
                Request.Method.GET,
                url,
                null,
                null,
                GcmTopics.class,
                response -> {
                    if (progDialog != null) {
                        if (progDialog.isShowing()) {
                            progDialog.cancel();
                        }
                    }
                    if (gcmProgress != null)
                        gcmProgress.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    // The fetched list replaces the rows outright, so any earlier selection is
                    // kept only through the id arrays reapplied below.
                    manageNotificationAdapter.setNotificationsList(response.getTopics());
                    manageNotificationAdapter.notifyDataSetChanged();

                    // The language is set on the reply before it is serialized, so the cached JSON
                    // records which language it holds.
                    response.setLang(lang);
                    String topicsJson = gson.toJson(response);

                    // save the fetched data to app settings
                    if (lang.equals("eng"))
                        appSettings.edit().putString("pushtopics_eng", topicsJson).apply();
                    else
                        appSettings.edit().putString("pushtopics_mal", topicsJson).apply();

                    // Only the array for the fetched language is reapplied; a null array leaves
                    // every fresh row unselected.
                    if (lang.equals("eng")) {
                        if (selectedArray_eng != null) {
                            refreshList(selectedArray_eng);
                        }
                    } else {
                        if (selectedArray_mal != null) {
                            refreshList(selectedArray_mal);
                        }
                    }

                    if (isPushEnable) {
                        pushnotification_checkbox.setChecked(true);
                        newsLangauage.setVisibility(View.VISIBLE);
                        if (!isIntro) {
                            save.setVisibility(View.VISIBLE);
                        } else {
                            save.setVisibility(View.GONE);
                        }
                    } else {
                        newsLangauage.setVisibility(View.GONE);
                    }

                    // Saving runs after the rows are replaced, so it sends every topic in the
                    // fresh list.
                    if (allTopics) {
                        saveallTopics();
                    }
                },
                (VolleyError error) -> {
                    if (progDialog != null) {
                        if (progDialog.isShowing()) {
                            progDialog.cancel();
                        }
                    }
                    if (gcmProgress != null)
                        gcmProgress.setVisibility(View.GONE);
                    // The error toast needs the application context, which is skipped once it has
                    // been collected.
                    if (contextWeakReference.get() != null)
                        Toast.makeText(contextWeakReference.get(), "Problem with loading Topics, Please Try again", Toast.LENGTH_SHORT).show();
                }
        );
        MySingleton.addToRequestQueue(topicTagsRequest);
    }


    /**
     * Returns the hosting activity's private preference file named after SplashScreenActivity's
     * simple name; the context argument is not used, so getActivity() must be non-null when this
     * runs.
     */
    private SharedPreferences getGCMPreferences(Context context) {
        return getActivity().getSharedPreferences(SplashScreenActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public class RegisterGCM extends AsyncTask<Object, Integer, Void> {
        @Override
        protected void onProgressUpdate(Integer... values) {
            // NO OP
        }

        @Override
        protected Void doInBackground(Object... params) {
            return null;
        }

        private void postToGCM(final String googleGcmId, final String appversion, final String language, final int appVersionCode, final String uId) {
            CustomRequestGcm request = new CustomRequestGcm(Request.Method.POST, "https://apn.example/topic/register",
                    response -> {
                        try {
                            if (response.has("status")) {
                                if (response.getString("status").equals("OK")) {
                                    if (response.has("result")) {
                                        JSONObject resultObj = response.getJSONObject("result");
                                        if (resultObj.has("regid")) {
                                            String regid = resultObj.getString("regid");

                                            if (contextWeakReference != null && contextWeakReference.get() != null) {
                                                SharedPreferences sharedPrefs = getGCMPreferences(contextWeakReference.get());

                                                sharedPrefs.edit().putString("regid", regid).apply();
                                                sharedPrefs.edit().putInt(PROPERTY_APP_VERSION, appVersionCode).apply();
                                                sharedPrefs.edit().putString(PROPERTY_REG_ID, googleGcmId).apply();
                                                appSettings.edit().putString("push_notification_language", englishDefaultNewsAlert).apply();
                                                appSettings.edit().putBoolean("enable_push", true).apply();

                                                Toast.makeText(contextWeakReference.get(), "You have enabled news alerts.", Toast.LENGTH_SHORT).show();

                                                if (englishDefaultNewsAlert.equals("us")) {
                                                    malayalamNewsAlert.setChecked(false);
                                                    englishNewsAlert.setChecked(true);
                                                } else if (englishDefaultNewsAlert.equals("cy")) {
                                                    malayalamNewsAlert.setChecked(true);
                                                    englishNewsAlert.setChecked(false);
                                                }

                                                // now fetch topics and mark the checkbox
                                                if (englishDefaultNewsAlert.equals("us")) {
                                                    getTopicList("YOUR_APP_ID", "eng", true);
                                                } else if (englishDefaultNewsAlert.equals("cy")) {
                                                    getTopicList("YOUR_APP_ID", "mal", true);
                                                }

                                                // now enable the language chooser
                                                malayalamNewsAlert.setEnabled(true);
                                                englishNewsAlert.setEnabled(true);
                                                newsLangauage.setVisibility(View.VISIBLE);
                                                if (!isIntro) {
                                                    save.setVisibility(View.VISIBLE);
                                                }

                                                if (progDialog != null) {
                                                    progDialog.cancel();
                                                }

                                                if (gcmProgress != null)
                                                    gcmProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    SharedPreferences sharedPrefs = getGCMPreferences(contextWeakReference.get());
                                    sharedPrefs.edit().putString(PROPERTY_REG_ID, "").apply();
                                    sharedPrefs.edit().putString("regid", "").apply();
                                    appSettings.edit().putBoolean("enable_push", false).apply();
                                    Toast.makeText(contextWeakReference.get(), "Failed to enable the news alerts", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (progDialog != null) {
                                    progDialog.cancel();
                                }

                                SharedPreferences sharedPrefs = getGCMPreferences(contextWeakReference.get());
                                sharedPrefs.edit().putString(PROPERTY_REG_ID, "").apply();
                                sharedPrefs.edit().putString("regid", "").apply();
                                appSettings.edit().putBoolean("enable_push", false).apply();
                                Toast.makeText(contextWeakReference.get(), "Failed to enable the news alerts", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    },
                    error -> {
                        try {
                            if (progDialog != null) {
                                progDialog.cancel();
                            }
                            prefs.edit().putString(PROPERTY_REG_ID, "").apply();
                            prefs.edit().putString("regid", "").apply();
                            appSettings.edit().putBoolean("enable_push", false).apply();
                            Toast.makeText(contextWeakReference.get(), "Failed to enable the news alerts", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("devicetoken", googleGcmId);
                    params.put("appname", "YOUR_APP_ID");
                    params.put("appversion", appversion);

                    String deviceName = android.os.Build.MODEL;
                    String devicemodel = android.os.Build.DEVICE;
                    int devicesdk = android.os.Build.VERSION.SDK_INT;

                    params.put("devicename", devicemodel);
                    params.put("devicemodel", deviceName);
                    params.put("deviceuid", uId);
                    params.put("deviceversion", devicesdk + "");
                    params.put("devicetype", "android");
                    params.put("pushbadge", "");
                    params.put("pushalert", "");
                    params.put("pushsound", "");
                    params.put("lang", language);

                    return params;
                }
            };

            MySingleton.addToRequestQueue(request);
        }

        @Override
        protected void onPostExecute(Void results) {
            // NO OP
        }
    }

    /**
     * Posts the app name and device uid to the unregister endpoint; on status "OK" it clears both
     * stored ids, resets the language to "cy", stores alerts as off and clears the id arrays.
     */
    private void unRegister(String regid) {
        CustomRequestGcm request = new CustomRequestGcm(Request.Method.POST, "https://apn.example/topic/unregister",
                response -> {
                    try {
                        if (progDialog != null) {
                            progDialog.cancel();
                        }
                        // A reply without a status shows the failure toast; a status other than
                        // "OK" changes nothing beyond closing the dialog.
                        if (response.has("status")) {
                            if (response.getString("status").equals("OK")) {
                                if (contextWeakReference != null && contextWeakReference.get() != null) {
                                    SharedPreferences sharedPrefs = getGCMPreferences(contextWeakReference.get());
                                    sharedPrefs.edit().putString(PROPERTY_REG_ID, "").apply();
                                    sharedPrefs.edit().putString("regid", "").apply();
                                    // After unregistering, the stored language goes back to the
                                    // "cy" default.
                                    appSettings.edit().putString("push_notification_language", "cy").apply();
                                    appSettings.edit().putBoolean("enable_push", false).apply();

                                    selectedArray_mal = null;
                                    selectedArray_eng = null;
                                    malayalamNewsAlert.setEnabled(true);
                                    englishNewsAlert.setEnabled(true);
                                    Toast.makeText(contextWeakReference.get(), "You have disabled the news alerts.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(contextWeakReference.get(), "Can't disable news alerts, Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    try {
                        if (progDialog != null) {
                            progDialog.cancel();
                        }
                        // The request failed, so alerts are still on: the box is ticked again and
                        // the chooser and save button that were hidden before the request come
                        // back.
                        pushnotification_checkbox.setChecked(true);
                        newsLangauage.setVisibility(View.VISIBLE);
                        if (!isIntro) {
                            save.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(contextWeakReference.get(), "Can't disable news alerts, Please try again later.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("appname", "YOUR_APP_ID");
                // The unregister request sends the app name and device uid.
                params.put("deviceuid", uId);

                return params;
            }
        };

        MySingleton.addToRequestQueue(request);
    }

}
