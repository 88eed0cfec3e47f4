/*
 * Syncs this device's Firebase topic subscriptions with the push settings stored in the
 * channel_settings preferences. onHandleIntent gets the instance token and loads the language,
 * enabled flag, topic catalog and saved topic IDs into fields. It calls getSubscribedTopics only
 * when push is enabled and saved IDs exist. That method asks a token-info endpoint which topics
 * the token already holds and unsubscribes topics of the other language. In some cases it then
 * calls subscribeTopics, which maps saved IDs to FCM names from the catalog. Those callbacks read
 * the shared fields, so onHandleIntent must have filled them first.
 */
package com.online.AndroidJalratix.firebase;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.MySingleton;
import com.online.AndroidJalratix.beans.GcmTopics;
import com.online.AndroidJalratix.beans.Topic;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FireBaseSubScribeTopicsService extends IntentService {
    private SharedPreferences appSettings;
    /**
     * Catalog JSON for the selected language, parsed into GcmTopics by subscribeTopics; null when
     * none was saved, which makes subscribeTopics do nothing.
     */
    private String topicsJson;
    private JSONArray savedTopicIds;
    boolean isPushEnable;
    String pushLang;

    public FireBaseSubScribeTopicsService() {
        super(FireBaseSubScribeTopicsService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        appSettings = getSharedPreferences("channel_settings", Context.MODE_PRIVATE);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // On failure nothing is read or requested, so the sync simply ends for this
                    // intent.
                    if (!task.isSuccessful()) {
                        Log.w("Firebase", "getInstanceId failed", task.getException());
                        return;
                    }

                    if (task.getResult() != null) {
                        String token = task.getResult().getToken();
                        isPushEnable = appSettings.getBoolean("enable_push", false);
                        pushLang = appSettings.getString("push_notification_language", "cy");
                        // Only the exact value "us" selects the English keys; the default "cy" and
                        // any other value fall to the mal keys.
                        if (pushLang.equals("us")) {
                            topicsJson = appSettings.getString("pushtopics_eng", null);
                        } else {

                            topicsJson = appSettings.getString("pushtopics_mal", null);
                        }
                        Gson gs = new Gson();
                        if (pushLang.equals("us")) {
                            // Gson returns null for a null string, so savedTopicIds stays null when no
                            // topics were saved and nothing is requested.
                            savedTopicIds = gs.fromJson(appSettings.getString("push_saved_topics_eng", null), JSONArray.class);
                        } else {

                            savedTopicIds = gs.fromJson(appSettings.getString("push_saved_topics_mal", null), JSONArray.class);
                        }
                        System.out.println(" Firebase jdoe" + new Gson().toJson(savedTopicIds));
                        // Disabled push, or a missing or empty saved list, skips the request
                        // entirely, so no subscribe or unsubscribe happens.
                        if (isPushEnable) {
                            if (savedTopicIds != null && savedTopicIds.length() > 0) {
                                getSubscribedTopics("YOUR_APP_ID", token, savedTopicIds);
                            }
                        }
                    }
                });

    }


    public void getSubscribedTopics(String appId, String token, JSONArray savedTopics) {
        if (token != null) {
            StringRequest request = new StringRequest(Request.Method.GET, "https://apn.news.example/v2/token/" + "info?appId=" + appId + "&token=" +
                    token, response -> {
                try {
                    JSONObject tokenInfo = new JSONObject(response);
                    // A response without "rel" counts as a token with no subscriptions and
                    // triggers a full subscribe; a "rel" without a "topics" key does nothing.
                    if (tokenInfo.has("rel")) {
                        JSONObject relObj = tokenInfo.getJSONObject("rel");
                        if (relObj.has("topics")) {
                            JSONObject topicsObj = relObj.optJSONObject("topics");
                            // optJSONObject yields null when topics is not an object, such as JSON
                            // null, so that case also subscribes everything.
                            if (topicsObj == null) {
                                subscribeTopics();
                            } else {
                                // Drop subscriptions of the language that is not selected
                                if (pushLang.equals("us")) {
                                    unSubscribe("mal-", topicsObj);
                                } else {
                                    unSubscribe("eng-", topicsObj);
                                }
                                // Only counts are compared, and topicsObj still holds the keys
                                // just unsubscribed. For example, 2 saved IDs against 1 eng and 1
                                // mal key on the server gives 2 == 2, so no subscribe runs.
                                if (savedTopics.length() != topicsObj.length()) {
                                    subscribeTopics();
                                }
                            }
                        }
                    } else {
                        subscribeTopics();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, error -> {
                // On a request error, subscribing falls back to local data only when the app
                // reports connectivity.
                if (MMApp.get().isInternetPresent()) {
                    subscribeTopics();
                }
            });
            MySingleton.addToRequestQueue(request);
        }
    }

    private void unSubscribe(String langPrefix, JSONObject topicsObj) {
        try {
            Iterator<String> keysItr = topicsObj.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                Object value = topicsObj.get(key);
                if (value instanceof JSONObject) {
                    // contains, not startsWith, so the prefix may appear anywhere in the key;
                    // entries whose value is not an object are skipped.
                    if (key.contains(langPrefix)) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/" + key);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribeTopics() {
        if (savedTopicIds != null && topicsJson != null) {
            GcmTopics gcmTopics = new Gson().fromJson(topicsJson, GcmTopics.class);
            List<Topic> topicsList = gcmTopics.getTopics();

            try {
                if (topicsList.size() > 0 && savedTopicIds.length() > 0) {
                    // Each saved ID is checked against every catalog topic, so duplicate IDs in
                    // the catalog subscribe once per match.
                    for (int j = 0; j < savedTopicIds.length(); j++) {
                        for (int i = 0; i < topicsList.size(); i++) {
                            try {
                                if (topicsList.get(i).getTopicId().equals(savedTopicIds.getString(j))) {
                                    String topicName = topicsList.get(i).getFcmName();
                                    // All spaces are removed, for example "Top News" becomes
                                    // "TopNews"; trim then drops any other edge whitespace.
                                    topicName = topicName.replace(" ", "");
                                    topicName = topicName.trim();
                                    FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + topicName);
                                }
                            } catch (JSONException e) {

                                // A failure reading one saved ID is logged and the scan continues
                                // with the next pair.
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
