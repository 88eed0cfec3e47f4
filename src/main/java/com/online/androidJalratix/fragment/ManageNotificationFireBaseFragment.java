/*
 * Lets the user turn push alerts on or off, pick one of two alert languages ("us" maps to the
 * "eng" list, "cy" to the "mal" list) and choose topics, keeping Firebase Cloud Messaging topic
 * subscriptions and the "channel_settings" preferences in step. getTopicList loads the topic list
 * for a language into the adapter and caches it. Outside the intro it then fetches the device
 * token and asks the push server which topics that token holds, which feeds
 * refreshWithSubcribedList. Saving goes through SaveTopicsAssync to savetopicsOnclick, which
 * subscribes through topicSubscribe and marks the list through refreshList. The adapter's topic
 * list, englishDefaultNewsAlert, selectedArray_eng/selectedArray_mal and the busy indicators
 * progDialog and gcmProgress are shared by all of these paths.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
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

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.renvofen.lens.Tracker;
import com.online.AndroidJalratix.IntroPageNewActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MainActivity;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SplashScreenActivity;
import com.online.AndroidJalratix.adapters.ManageNotificationAdapter;
import com.online.AndroidJalratix.beans.GcmTopics;
import com.online.AndroidJalratix.beans.Topic;
import com.online.AndroidJalratix.tracker.TrackerEvents;
import com.online.AndroidJalratix.volleyextensions.GsonRequest;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageNotificationFireBaseFragment extends Fragment {

    /**
     * Argument key for the isIntro flag; newInstance writes it and onCreate reads it.
     */
    private static final String ARG_PARAM1 = "param1";
    RecyclerView mRecyclerView;
    ManageNotificationAdapter manageNotificationAdapter;
    /**
     * Currently chosen language code, "us" or "cy", starting from the stored preference. The
     * language checkbox listeners change it and the save paths persist it; the save paths treat
     * any value other than "cy" as the "eng" side.
     */
    String englishDefaultNewsAlert;
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<Context> contextWeakReference;
    /**
     * Last saved topic IDs per language. Each save path sets one and nulls the other, and
     * getTopicList reapplies the non-null one after loading that language's list.
     */
    JSONArray selectedArray_eng = null;
    JSONArray selectedArray_mal = null;
    JSONArray mArrPrefs;
    SharedPreferences appSettings;
    /**
     * Comma-joined topic IDs rebuilt on each save, together with selectedIDList, which holds the
     * same IDs as a list.
     */
    String selectedID = "";
    ArrayList<String> selectedIDList;
    CheckBox malayalamNewsAlert, englishNewsAlert;
    Button skip, save;
    CheckBox cb,pushnotification_checkbox;
    ProgressBar gcmProgress;
    /**
     * Unboxed in many conditions, so it must be set in onCreate before any view code runs.
     */
    private Boolean isIntro;
    RelativeLayout newsLangauage;
    boolean isPushEnable;
    Boolean isSaveClicked = false, isSaveButtonClicked = false;
    boolean isFirstTime = true;
    String uId;
    String regid;
    private static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String PROPERTY_REG_ID = "registration_id";
    int currentVersion;
    /**
     * Only checked for null in changePushLang, which refuses to fetch without it.
     */
    SharedPreferences prefs;
    SharedPreferences appprefs;
    /**
     * Created lazily once by showProgressDialog and reused. It is cancelled by whichever response
     * or error callback finishes first.
     */
    private Dialog progDialog;
    boolean isDoneButtonClicked;
    String topicsJson;
    private NestedScrollView nestedScrollView;
    /**
     * isIntro travels in the arguments bundle. onCreate calls getArguments().getBoolean, so
     * creating the fragment without these arguments fails there with a NullPointerException.
     */
    public static ManageNotificationFireBaseFragment newInstance(boolean isIntro) {
        ManageNotificationFireBaseFragment fragment = new ManageNotificationFireBaseFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isIntro);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityWeakReference = new WeakReference<>(getActivity());
        // The application context is kept for toasts so that they do not depend on the activity
        // still existing.
        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());
        appSettings = getActivity().getSharedPreferences("channel_settings",
                Context.MODE_PRIVATE);
        // Defaults to "cy" when no language has been stored yet.
        englishDefaultNewsAlert = appSettings.getString("push_notification_language", "cy");
        isIntro = getArguments().getBoolean(ARG_PARAM1);
        // In intro mode "enable_push" is forced to true before it is read back, so isPushEnable is
        // always true in the intro.
        if (isIntro) {
            appSettings.edit().putBoolean("enable_push", true).apply();
        }

        isPushEnable = appSettings.getBoolean("enable_push", true);
        prefs = getGCMPreferences(contextWeakReference.get());
        appprefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isDoneButtonClicked = false;
        List<Topic> notificationList = new ArrayList<>();
        View v = inflater.inflate(R.layout.fragment_manage_notification, container, false);
        nestedScrollView =  v.findViewById(R.id.nestedScrlView);
        mRecyclerView = v.findViewById(R.id.notif_recyclerview);
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        TextView staticNotifText = v.findViewById(R.id.notif_desc_title);
        TextView textpref_notilang = v.findViewById(R.id.text_prefer_noti_lang);
        isSaveClicked = isSaveButtonClicked = false;
        selectedIDList = new ArrayList<>();
        malayalamNewsAlert = v.findViewById(R.id.malayalamNewsAlertCheckBox);
        englishNewsAlert = v.findViewById(R.id.englishNewsAlertCheckBox);
        skip = v.findViewById(R.id.notif_skip);
        gcmProgress = v.findViewById(R.id.gcmProgress);
        gcmProgress.setVisibility(View.GONE);
        newsLangauage = v.findViewById(R.id.newsLangauage);
        // Shows the cached topic list for the stored language right away, before any network
        // reply. "us" reads the "eng" cache and any other code reads the "mal" cache.
        String strLanguage = appSettings.getString("push_notification_language", "cy");
        if (strLanguage.equals("us")) {
            topicsJson = appSettings.getString("pushtopics_eng", null);

        } else {
            topicsJson = appSettings.getString("pushtopics_mal", null);
        }
        // With no cache the adapter starts empty; getTopicList fills it later.
        if (topicsJson != null) {
            GcmTopics topicobj = new Gson().fromJson(topicsJson, GcmTopics.class);
            manageNotificationAdapter = new ManageNotificationAdapter(getActivity(), topicobj.getTopics());
        } else {
            manageNotificationAdapter = new ManageNotificationAdapter(getActivity(), notificationList);
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(manageNotificationAdapter);
        pushnotification_checkbox = v.findViewById(R.id.pushnotification_checkbox);
        save = v.findViewById(R.id.notif_save);
        // Both buttons start hidden. Save becomes visible only outside the intro with push
        // enabled, or later once getTopicList succeeds outside the intro.
        skip.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
        cb = v.findViewById(R.id.enable_all__checkbox);
        if (isPushEnable) {
            pushnotification_checkbox.setChecked(true);
            newsLangauage.setVisibility(View.VISIBLE);
            if (!isIntro) {
                save.setVisibility(View.VISIBLE);
            }
        } else {
            newsLangauage.setVisibility(View.GONE);
        }

        // These setChecked calls run before setListeners attaches the checked-change listeners, so
        // they only restore the UI and do not trigger changePushLang. Moving setListeners above
        // this block would start a fetch here.
        if (strLanguage.equals("us")) {
            malayalamNewsAlert.setChecked(false);
            englishNewsAlert.setChecked(true);
            mArrPrefs = new Gson().fromJson(appSettings.getString("push_saved_topics_eng", ""), JSONArray.class);
            // In the intro with push on, the list is fetched with isDone true, so saveallTopics
            // subscribes to every topic once it arrives.
            if (isIntro && isPushEnable) {
                getTopicList("YOUR_APP_ID", "eng", true);
            }
        } else if (strLanguage.equals("cy")) {
            malayalamNewsAlert.setChecked(true);
            englishNewsAlert.setChecked(false);
            mArrPrefs = new Gson().fromJson(appSettings.getString("push_saved_topics_mal", ""), JSONArray.class);
            if (isIntro && isPushEnable) {
                getTopicList("YOUR_APP_ID", "mal", true);
            }
        }
        setListeners(v);
        // Outside the intro a fetch runs only when online and push is enabled. Showing gcmProgress
        // first blocks the language listeners until the response or error hides it again.
        if (MMApp.get().isInternetPresent() && isPushEnable && !isIntro) {
            gcmProgress.setVisibility(View.VISIBLE);
            showProgressDialog();
            if (strLanguage.equals("us")) {
                getTopicList("YOUR_APP_ID", "eng", false);
            } else {
                getTopicList("YOUR_APP_ID", "mal", false);
            }
        }
        return v;
    }

    private void setListeners(View v) {
        TextView langauage_english = v.findViewById(R.id.langauage_english_noti);
        // Tapping a language label checks its checkbox, which fires that checkbox's checked-change
        // listener below.
        langauage_english.setOnClickListener(view1 -> {
            englishNewsAlert.setChecked(true);
            englishNewsAlert.setVisibility(View.VISIBLE);
        });
        TextView langauage_malayalam = v.findViewById(R.id.langauage_mal_noti);
        langauage_malayalam.setOnClickListener(view1 -> {
            malayalamNewsAlert.setChecked(true);
            malayalamNewsAlert.setVisibility(View.VISIBLE);
        });

        // Skip runs the same background save as Save, without the delayed finish.
        skip.setOnClickListener(view1 -> new SaveTopicsAssync().execute());
        // A click re-checks the box, so tapping cannot uncheck the current language. Only choosing
        // the other language unchecks it, through its listener.
        englishNewsAlert.setOnClickListener(v1 -> englishNewsAlert.setChecked(true));
        malayalamNewsAlert.setOnClickListener(v12 -> malayalamNewsAlert.setChecked(true));

        // After 3000 ms the dialog is closed and, outside the intro, the activity finishes. This
        // happens whatever savetopicsOnclick returned, so a toast from onPostExecute may show just
        // before the finish.
        save.setOnClickListener(view1 -> {
            showProgressDialog();
            isSaveButtonClicked = true;
            new SaveTopicsAssync().execute();
            new Handler().postDelayed(() -> {
                if (!isIntro) {
                    if (progDialog != null) {
                        if (progDialog.isShowing()) {
                            progDialog.cancel();
                        }
                    }
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }, 3000);

        });
        // Deselect-all lives in the click listener, so only a user tap clears the list.
        // Programmatic cb.setChecked(false) calls, as in the language listeners, leave the
        // selection untouched.
        cb.setOnClickListener(view1 -> {
            if (!cb.isChecked()) {
                List<Topic> list = manageNotificationAdapter.getNotificationsList();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                manageNotificationAdapter.setNotificationsList(list);
                manageNotificationAdapter.notifyDataSetChanged();
            }
        });
        // Only the checked state acts here; an uncheck through this listener is ignored and left
        // to the click listener above.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            List<Topic> list = manageNotificationAdapter.getNotificationsList();
            if (isChecked) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(true);
                }
                manageNotificationAdapter.setNotificationsList(list);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> manageNotificationAdapter.notifyDataSetChanged());
                }
            }
        });
        pushnotification_checkbox.setOnClickListener(view12 -> {
            CheckBox cb1 = (CheckBox) view12;
            // When gcmProgress is visible a fetch is already running, so none is started. The
            // saved arrays are cleared and the fetch runs with isDone true, which subscribes to
            // every topic of the current language.
            if (cb1.isChecked()) {
                if (MMApp.get().isInternetPresent()) {
                    if (gcmProgress.getVisibility() != View.VISIBLE) {
                        showProgressDialog();
                        selectedArray_eng = selectedArray_mal = null;
                        if (englishDefaultNewsAlert.equals("us")) {
                            getTopicList("YOUR_APP_ID", "eng", true);
                        } else if (englishDefaultNewsAlert.equals("cy")) {
                            getTopicList("YOUR_APP_ID", "mal", true);
                        }
                    }
                } else {
                    // Offline the toggle is reverted, so the checkbox keeps matching the stored
                    // state.
                    pushnotification_checkbox.setChecked(false);
                    Toast.makeText(contextWeakReference.get(), "Can't enable news alert without internet connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (MMApp.get().isInternetPresent()) {
                    if (gcmProgress.getVisibility() != View.VISIBLE) {
                        showProgressDialog();
                        // Disabling waits 1000 ms with the dialog up. It then drops both saved
                        // topic lists, resets the stored language to "cy", stores "enable_push"
                        // false and deletes the instance ID in the background.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            appSettings.edit().remove("push_saved_topics_mal").apply();
                            appSettings.edit().remove("push_saved_topics_eng").apply();
                            appSettings.edit().putString("push_notification_language", "cy").apply();
                            appSettings.edit().putBoolean("enable_push", false).apply();
                            deleteInstanceId();
                            selectedArray_eng = selectedArray_mal = null;
                            malayalamNewsAlert.setEnabled(true);
                            englishNewsAlert.setEnabled(true);
                            newsLangauage.setVisibility(View.GONE);
                            save.setVisibility(View.GONE);
                            if (progDialog != null) {
                                if (progDialog.isShowing()) {
                                    progDialog.cancel();
                                }
                            }
                        }, 1000);
                    }
                } else {
                    // Offline the toggle is re-checked, mirroring the enable case.
                    pushnotification_checkbox.setChecked(true);
                    Toast.makeText(contextWeakReference.get(), "Can't disable news alert without internet connection", Toast.LENGTH_SHORT).show();
                }

            }

        });
        // The change is ignored while gcmProgress shows a running fetch or the device is offline.
        // Otherwise cb is cleared, the language becomes "us" and the "eng" list is fetched.
        englishNewsAlert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (gcmProgress != null && gcmProgress.getVisibility() != View.VISIBLE) {
                    if (MMApp.get().isInternetPresent()) {
                        cb.setChecked(false);
                        englishDefaultNewsAlert = "us";
                        // changePushLang must run before showProgressDialog, because
                        // changePushLang skips the fetch when the dialog is already showing.
                        changePushLang();
                        showProgressDialog();
                        // Unchecking the other box fires its listener with isChecked false, which
                        // does nothing. Re-checking this box changes nothing because it is already
                        // checked.
                        malayalamNewsAlert.setChecked(false);
                        englishNewsAlert.setChecked(true);
                    }
                }
            }
        });
        // Same as the English listener, with "cy" and the "mal" list.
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
     * FirebaseInstanceId.deleteInstanceId blocks on network I/O and must not run on the main
     * thread, so it runs in LongOperation.
     */
    private void deleteInstanceId() {
        new LongOperation().execute();
    }

    /**
     * Called by the host. With push checked it runs the background save; otherwise, outside the
     * intro, it opens MainActivity and finishes. This branch casts the host to
     * IntroPageNewActivity, so the host must be that class.
     */
    public void doneClick() {
        isDoneButtonClicked = true;
        if (pushnotification_checkbox != null) {
            if (pushnotification_checkbox.isChecked()) {
                new SaveTopicsAssync().execute();
            } else {
                if (!isIntro) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    if (((IntroPageNewActivity) getActivity()).isSpecialPage) {
                        intent.putExtra("specialpage", true);
                    }
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Runs on the SaveTopicsAssync background thread. Returns 0 when no topic is selected, 1 when
     * offline and -1 after subscribing and saving. The language and "enable_push" are written
     * before the empty check, so they take effect even when 0 is returned.
     */
    public int savetopicsOnclick() {

        appSettings.edit().putString("push_notification_language", englishDefaultNewsAlert).apply();
        appSettings.edit().putBoolean("enable_push", true).apply();
        List<Topic> list = manageNotificationAdapter.getNotificationsList();
        // Both accumulators are reset so that a repeated save does not append to the previous IDs.
        selectedID = "";
        selectedIDList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                // Each ID gets a leading comma. For example, selected IDs "5" and "9" give ",5,9",
                // which the strip below turns into "5,9".
                selectedID = selectedID + "," + list.get(i).getTopicId();
                selectedIDList.add(list.get(i).getTopicId());
            }
        }
        if (selectedID.length() == 0) {
            return 0;
        } else {
            selectedID = selectedID.startsWith(",") ? selectedID.substring(1) : selectedID;
            isSaveClicked = true;
            if (MMApp.get().isInternetPresent()) {
                // The saved IDs go under the key of the chosen language and the other language's
                // key is removed, so at most one language's selection stays stored.
                if (englishDefaultNewsAlert.equals("cy")) {
                    JSONArray jsonArray = new JSONArray(selectedIDList);
                    selectedArray_mal = jsonArray;
                    selectedArray_eng = null;
                    String arrPrefsStr = new Gson().toJson(jsonArray);
                    SharedPreferences.Editor edit = appSettings.edit();
                    edit.putString("push_saved_topics_mal", arrPrefsStr);
                    edit.remove("push_saved_topics_eng");
                    edit.apply();
                    // topicSubscribe runs on the background thread. refreshList is posted to the
                    // UI thread because it sets cb.
                    topicSubscribe(selectedArray_mal);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> refreshList(selectedArray_mal));
                    }
                } else {
                    JSONArray jsonArray = new JSONArray(selectedIDList);
                    selectedArray_eng = jsonArray;
                    selectedArray_mal = null;
                    String arrPrefsStr = new Gson().toJson(jsonArray);

                    SharedPreferences.Editor edit = appSettings.edit();
                    edit.putString("push_saved_topics_eng", arrPrefsStr);
                    edit.remove("push_saved_topics_mal");
                    edit.apply();
                    topicSubscribe(selectedArray_eng);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> refreshList(selectedArray_eng));
                    }
                }

                // Language name reported with the tracking event: "cy" gives "malayalam", anything
                // else "english".
                String language = "";
                if (englishDefaultNewsAlert.equals("cy")) {
                    language = "malayalam";
                } else {
                    language = "english";
                }
                // Joins the names of the selected topics with commas and no leading comma. For
                // example, selected "A" and "B" give "A,B".
                String selectedCategoryName = "";
                for (int i = 0; i < list.size(); i++) {
                    Topic notifModal = list.get(i);
                    if (notifModal.isSelected()) {
                        int fl = list.size();
                        if (i == fl) {
                            selectedCategoryName = selectedCategoryName + notifModal.getName();
                        } else {
                            if (selectedCategoryName.equalsIgnoreCase("")) {
                                selectedCategoryName = selectedCategoryName + notifModal.getName();
                            } else {
                                selectedCategoryName = selectedCategoryName + "," + notifModal.getName();
                            }
                        }
                    }
                }
                TrackerEvents.trackSetAlert(Tracker.instance(), activityWeakReference.get(), language, selectedCategoryName);
                // -1 means success, and onPostExecute shows no toast for it.
                isPushEnable = true;
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Selects every fetched topic and saves it for the current language. With an empty list an
     * empty array is saved, yet push is still marked enabled.
     */
    public void saveallTopics() {
        // Runs on the main thread from getTopicList's success callback when isDone is true, so the
        // list is the one just fetched.
        List<Topic> list = manageNotificationAdapter.getNotificationsList();
        selectedID = "";
        selectedIDList.clear();
        // use list fetched from server
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                selectedID = selectedID + "," + list.get(i).getTopicId();
                selectedIDList.add(list.get(i).getTopicId());
            }
        }
        try {
            selectedID = selectedID.startsWith(",") ? selectedID.substring(1) : selectedID;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Subscribes to every topic in the list, and the IDs saved below cover the same full list.
        subscribeAllTopics(list);
        if (englishDefaultNewsAlert.equals("cy")) {
            JSONArray jsonArray = new JSONArray(selectedIDList);
            selectedArray_mal = jsonArray;
            selectedArray_eng = null;
            String arrPrefsStr = new Gson().toJson(jsonArray);
            SharedPreferences.Editor edit = appSettings.edit();
            edit.putString("push_saved_topics_mal", arrPrefsStr);
            edit.remove("push_saved_topics_eng");
            edit.apply();
            // Every item matches, so refreshList selects all of them and checks cb, because the
            // match count equals the list size.
            refreshList(jsonArray);
        } else {
            JSONArray jsonArray = new JSONArray(selectedIDList);
            selectedArray_eng = jsonArray;
            selectedArray_mal = null;
            String arrPrefsStr = new Gson().toJson(jsonArray);
            SharedPreferences.Editor edit = appSettings.edit();
            edit.putString("push_saved_topics_eng", arrPrefsStr);
            edit.remove("push_saved_topics_mal");
            edit.apply();
            refreshList(jsonArray);
        }

        appSettings.edit().putString("push_notification_language", englishDefaultNewsAlert).apply();
        appSettings.edit().putBoolean("enable_push", true).apply();
        isPushEnable = true;
    }

    /**
     * Does nothing when offline or when prefs is null. Otherwise gcmProgress is made visible,
     * which blocks the language listeners until the fetch ends. The fetch is skipped if the dialog
     * is already showing.
     */
    public void changePushLang() {
        if (MMApp.get().isInternetPresent() && prefs != null) {
            if (gcmProgress != null) {
                gcmProgress.setVisibility(View.VISIBLE);
            }
            if (progDialog != null) {
                if (!progDialog.isShowing()) {
                    changelanguage();
                }
            } else {
                changelanguage();
            }
        }
    }

    /**
     * Fetches with isDone false, so a language switch reloads the list and its subscription state
     * without subscribing to anything.
     */
    private void changelanguage() {
        if (englishDefaultNewsAlert.equals("cy")) {
            getTopicList("YOUR_APP_ID", "mal", false);
        } else {
            getTopicList("YOUR_APP_ID", "eng", false);
        }
    }

    /**
     * Topic names have their spaces removed and get the "/topics/" prefix. An empty list
     * subscribes to nothing, and an exception stops the remaining subscriptions.
     */
    public void subscribeAllTopics(List<Topic> topicObjectDetail) {
        try {
            if (topicObjectDetail.size() > 0) {
                for (int i = 0; i < topicObjectDetail.size(); i++) {
                    String fcmName = topicObjectDetail.get(i).getFcmName();
                    // subscribeToTopic returns a Task that is not observed here, so a failed
                    // subscription is not reported by this loop.
                    FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + fcmName.replace(" ", "").trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the adapter items whose IDs appear in selectedArray as selected and never clears a
     * selection. It then subscribes each selected item and unsubscribes each unselected one, so
     * the FCM state follows the whole list. A null array does nothing.
     */
    public void topicSubscribe(JSONArray selectedArray) {
        FirebaseInstanceId.getInstance().getToken();
        if (selectedArray != null) {
            List<Topic> list = manageNotificationAdapter.getNotificationsList();
            for (int i = 0; i < selectedArray.length(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    try {
                        // Compares every saved ID with every list item. For example, with saved
                        // ["2"] and list IDs 1, 2 and 3, only item 2 becomes selected.
                        if (list.get(j).getTopicId().equals(selectedArray.getString(i))) {
                            list.get(j).setSelected(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        String fcmName = list.get(i).getFcmName().replace(" ", "").trim();
                        FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + fcmName);
                    } else {
                        String fcmName = list.get(i).getFcmName().replace(" ", "").trim();
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/" + fcmName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The keys of the server's "topics" object are matched against the FCM names with spaces
     * removed, as when subscribing, and only keys whose value is an object count. The
     * matched IDs replace the saved IDs for the given language. The match count equal to the list
     * size checks cb, which also happens for an empty list with no matches.
     */
    public void refreshWithSubcribedList(JSONObject selectedobj, String language) {
        ArrayList<String> topicsList = new ArrayList<>();
        List<Topic> list = manageNotificationAdapter.getNotificationsList();
        String selectedStr = "";
        int s = 0;
        Iterator<String> iter = selectedobj.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                Object value = selectedobj.get(key);
                if (value instanceof JSONObject) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getFcmName().replace(" ", "").trim().equals(key)) {
                            list.get(j).setSelected(true);
                            topicsList.add(list.get(j).getTopicId());
                            s++;
                            selectedStr = selectedStr + " " + key;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // "eng" writes the English key; any other language value writes the "mal" key. Either way
        // the other language's key is removed.
        if (language.equals("eng")) {
            JSONArray topicsListArray = new JSONArray(topicsList);
            String arrPrefsStr = new Gson().toJson(topicsListArray);
            SharedPreferences.Editor edit = appSettings.edit();
            edit.putString("push_saved_topics_eng", arrPrefsStr);
            edit.remove("push_saved_topics_mal");
            edit.apply();
        } else {
            JSONArray topicsListArray = new JSONArray(topicsList);
            String arrPrefsStr = new Gson().toJson(topicsListArray);
            SharedPreferences.Editor edit = appSettings.edit();
            edit.putString("push_saved_topics_mal", arrPrefsStr);
            edit.remove("push_saved_topics_eng");
            edit.apply();
        }
        if (s == list.size()) {
            cb.setChecked(true);
        }
        manageNotificationAdapter.setNotificationsList(list);
        try {
            if (getActivity() != null) {
                // notifyDataSetChanged is posted to the UI thread and skipped once the fragment is
                // detached.
                getActivity().runOnUiThread(() -> manageNotificationAdapter.notifyDataSetChanged());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the list items whose IDs are in selectedArray as selected and counts the matches. For
     * example, with three topics and saved ["1","2","3"], s reaches 3 and cb is checked. An empty
     * array with an empty list also checks cb, since 0 equals 0. It never deselects or unchecks,
     * and a null array does nothing.
     */
    public void refreshList(JSONArray selectedArray) {
        if (selectedArray != null) {
            List<Topic> list = manageNotificationAdapter.getNotificationsList();
            int s = 0;
            for (int i = 0; i < selectedArray.length(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    try {
                        if (list.get(j).getTopicId().equals(selectedArray.getString(i))) {
                            list.get(j).setSelected(true);
                            s++;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (s == list.size()) {
                cb.setChecked(true);
            }
            manageNotificationAdapter.setNotificationsList(list);
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> manageNotificationAdapter.notifyDataSetChanged());
            }
        }
    }

    /**
     * Event bus handler that receives only while the fragment is registered between onStart and
     * onStop. For a flag such as "isallselectednotifications:true", the text after the first colon
     * equal to "true" checks cb and any other text unchecks it. A matching flag without a colon
     * throws ArrayIndexOutOfBoundsException.
     */
    @Subscribe
    public void isallselected(String flag) {
        if (flag.contains("isallselectednotifications")) {
            if (flag.split(":")[1].equals("true")) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        }
    }

    /**
     * Returns the installed versionCode; a NameNotFoundException is rethrown as an unchecked
     * RuntimeException.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Deletes the Firebase instance ID off the main thread, logging any exception. The result is
     * always null.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Opens a private preference file named after SplashScreenActivity's simple class name,
     * through the hosting activity.
     */
    private SharedPreferences getGCMPreferences(Context activity) {
        return getActivity().getSharedPreferences(SplashScreenActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }


    /**
     * Runs savetopicsOnclick in the background and turns its result into feedback: 0 shows "select
     * at least one category", 1 shows the no-internet text and -1 shows nothing.
     */
    private class SaveTopicsAssync extends AsyncTask<Void, Void, Integer> {


        @Override
        protected Integer doInBackground(Void... voids) {
            return savetopicsOnclick();
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (integer == 0) {
                // The toast is skipped when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please select at least one category", Toast.LENGTH_SHORT).show();
                }
            } else if (integer == 1) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onStart() {
        // Registering on start and unregistering on stop keeps isallselected receiving events only
        // while the fragment is visible.
        MMApp.getBus().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        MMApp.getBus().unregister(this);
        super.onStop();

    }

    /**
     * Builds the dialog once from the activity reference and afterwards only shows it if it is
     * hidden. It is cancelable, and a user cancel lets changePushLang fetch again.
     */
    public void showProgressDialog() {
        if (progDialog == null) {
            progDialog = new Dialog(activityWeakReference.get(), R.style.MyDialogTheme);
            progDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progDialog.setContentView(R.layout.progressdialog);
            ProgressBar progressBar = (ProgressBar) progDialog
                    .findViewById(R.id.dialogprogress);
            progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loader_drawable));
        }
        if (!progDialog.isShowing()) {
            progDialog.setCancelable(true);
            progDialog.show();
        }
    }

    /**
     * Asks the push server which topics the token holds. A response with "rel" and "topics" is
     * reconciled through refreshWithSubcribedList. A response without "rel", any request error, or
     * a null token (which sends no request) falls back to marking the saved IDs through
     * refreshList. A "rel" without "topics" only hides the indicators.
     */
    public void getSubscribedTopics(String activeKey, String token, JSONArray savedTopics, String language) {
        if (token != null) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://push.example/v2/token/info?"
                    + "appId=" + activeKey + "&token=" + token,
                    response -> {
                        if (progDialog != null) {
                            if (progDialog.isShowing()) {
                                progDialog.cancel();
                            }
                        }
                        if (gcmProgress != null) {
                            gcmProgress.setVisibility(View.GONE);
                        }
                        // Cleared on the first successful response; the indicators are hidden
                        // before parsing so that they clear even if parsing throws.
                        isFirstTime = false;
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            if (responseObj.has("rel")) {
                                JSONObject relObj = responseObj.getJSONObject("rel");
                                if (relObj.has("topics")) {
                                    JSONObject subscribedTopics = relObj.getJSONObject("topics");
                                    refreshWithSubcribedList(subscribedTopics, language);
                                }

                            } else {
                                if (getActivity() != null) {
                                    Log.d("NotifFirebase", "subscription failed from google server");
                                    refreshList(savedTopics);
                                }
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                Log.d("Notif", "" + error.getMessage());
                refreshList(savedTopics);
                if (progDialog != null) {
                    if (progDialog.isShowing()) {
                        progDialog.cancel();
                    }
                }
                if (gcmProgress != null) {
                    gcmProgress.setVisibility(View.GONE);
                }
            });
            MySingleton.addToRequestQueue(stringRequest);
        } else {
            refreshList(savedTopics);
        }
    }

    /**
     * Loads the topic list for appId and language. On success it replaces the adapter list, caches
     * it under "pushtopics_eng" or "pushtopics_mal" with its language set, reapplies the in-memory
     * selection, shows the push panel and requests the instance ID token. On error it only hides
     * the indicators and leaves the list and checkboxes as they were.
     */
    public void getTopicList(String activeKey, String language, boolean isDone) {
        GsonRequest<GcmTopics> stringRequests = new GsonRequest<>(Request.Method.GET, "https://push.example/v2/topics?"
                + "appId=" + activeKey + "&language=" + language, null, null
                , GcmTopics.class, topics -> {
            // In the intro the indicators are hidden at once. Outside it they stay up until
            // getSubscribedTopics answers.
            if (isIntro) {
                if (progDialog != null) {
                    if (progDialog.isShowing()) {
                        progDialog.cancel();
                    }
                }
                if (gcmProgress != null) {
                    gcmProgress.setVisibility(View.GONE);
                }
            }
            Gson gson = new Gson();
            manageNotificationAdapter.setNotificationsList(topics.getTopics());
            manageNotificationAdapter.notifyDataSetChanged();
            topics.setLang(language);
            //modal to string
            String data = gson.toJson(topics);
            if (language.equals("eng")) {
                appSettings.edit().putString("pushtopics_eng", data).apply();
            } else {
                appSettings.edit().putString("pushtopics_mal", data).apply();
            }
            if (language.equals("eng")) {
                if (selectedArray_eng != null) {
                    refreshList(selectedArray_eng);
                }
            } else {
                if (selectedArray_mal != null) {
                    refreshList(selectedArray_mal);
                }
            }

            if (!isIntro) {
                save.setVisibility(View.VISIBLE);
            } else {
                save.setVisibility(View.GONE);
            }
            // setChecked does not fire the checkbox's OnClickListener, so this does not start
            // another enable or disable.
            pushnotification_checkbox.setChecked(true);
            newsLangauage.setVisibility(View.VISIBLE);

            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Log.w("Firebase", "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        if (task.getResult() != null) {
                            String token = task.getResult().getToken();
                            if (!isIntro) {
                                // Saved IDs are read again when the token callback runs, which is
                                // after this success handler returns. A saveallTopics run by
                                // isDone below is therefore already stored and becomes the
                                // fallback.
                                mArrPrefs = new Gson().fromJson(appSettings.getString(language.equals("eng") ? "push_saved_topics_eng" : "push_saved_topics_mal", ""), JSONArray.class);
                                getSubscribedTopics("YOUR_APP_ID", token, mArrPrefs, language);
                            } else {
                                if (progDialog != null) {
                                    if (progDialog.isShowing()) {
                                        progDialog.cancel();
                                    }
                                }
                                if (gcmProgress != null) {
                                    gcmProgress.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
            // With isDone the whole fetched list is subscribed and saved synchronously, before the
            // token callback above runs.
            if (isDone) {
                saveallTopics();
            }
        }, error -> {
            if (gcmProgress != null) {
                gcmProgress.setVisibility(View.GONE);
            }
            if (progDialog != null) {
                if (progDialog.isShowing()) {
                    progDialog.cancel();
                }
            }
        });
        MySingleton.addToRequestQueue(stringRequests);
    }
}
