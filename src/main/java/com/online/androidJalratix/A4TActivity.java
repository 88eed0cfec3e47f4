/*
 * Connects Adobe MobileCore analytics to the activity lifecycle and keeps one map of context data
 * that is sent with each tracked state. onCreate and onResume register the application with
 * MobileCore, onResume starts a lifecycle session, and onPause pauses it. trackPageState writes
 * page-view keys into the shared map and sends it with the state name. Because the same map is
 * reused, keys that callers add stay in every later tracked state until the map is cleared or
 * replaced.
 */
package com.online.AndroidJalratix;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.adobe.marketing.mobile.MobileCore;

import java.util.HashMap;

public class A4TActivity extends AppCompatActivity {

    // Analytics variables
    HashMap<String,String> a4t_data = new HashMap<>();
    String state = "Page Views";
    public String rel_thumb_pos = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() != null) {
            MobileCore.setApplication(getApplication());
        }
        // Starts each activity instance with no leftover context data.
        a4t_data.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobileCore.lifecyclePause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getApplication() != null) {
            MobileCore.setApplication(getApplication());
            MobileCore.lifecycleStart(null);
        }
    }

    public HashMap<String, String> getA4t_data() {
        return a4t_data;
    }

    /**
     * Replaces the reference itself, so later trackPageState calls write their keys into the
     * caller's map.
     */
    public void setA4t_data(HashMap<String, String> a4t_data) {
        this.a4t_data = a4t_data;
    }

    public void trackPageState(String state_name){
        // put overwrites earlier values, so the map holds only the latest page name and view flag.
        a4t_data.put("mm.event.pageView","1");
        a4t_data.put("mm.pageName",state_name);
        MobileCore.trackState(state_name,a4t_data);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void getAdobeRelatedColors(){
        // get related colors
        try {
            // The lambda runs on a background thread, so this catch only sees failures in
            // scheduling it, not exceptions thrown inside it.
            AsyncTask.execute(() -> {
                HashMap<String,String> rel_colors_map = new HashMap<>();
                rel_colors_map.put("MobileApp_UC02_RelatedArticles_Thumbnail_Image","val1");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
