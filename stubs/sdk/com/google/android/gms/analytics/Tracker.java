// Stand-in for Google Analytics v3: a tracker. It adds its screen name to each hit and keeps the
// hits it was given (logged); nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final List<Map<String, String>> sent = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) { this.screenName = screenName; }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new HashMap<>(hit);
        params.put("&tid", trackingId);
        if (screenName != null) params.put("&cd", screenName);
        sent.add(params);
        Log.d("GAv3", params.toString());
    }

    public List<Map<String, String>> getSentHits() { return sent; }
}
