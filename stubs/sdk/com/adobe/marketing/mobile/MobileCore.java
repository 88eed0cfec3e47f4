// Stand-in for Adobe Experience Platform MobileCore (served by no registry here). It keeps the
// lifecycle state and the last tracked state; nothing is sent anywhere.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class MobileCore {
    private static Application application;
    private static boolean lifecycleRunning;
    private static String lastState;
    private static Map<String, String> lastStateData = new HashMap<>();

    private MobileCore() {}

    public static void setApplication(Application app) { application = app; }

    public static Application getApplication() { return application; }

    public static void lifecycleStart(Map<String, String> additionalContextData) { lifecycleRunning = true; }

    public static void lifecyclePause() { lifecycleRunning = false; }

    public static boolean isLifecycleRunning() { return lifecycleRunning; }

    /**
     * Unlike the SDK's trackState, which queues a state hit for sending, this only keeps the last
     * state and a copy of its data.
     */
    public static void trackState(String state, Map<String, String> contextData) {
        lastState = state;
        lastStateData = contextData == null ? new HashMap<>() : new HashMap<>(contextData);
        Log.d("MobileCore", "trackState " + state + " " + lastStateData);
    }

    public static String getLastState() { return lastState; }

    public static Map<String, String> getLastStateData() { return lastStateData; }
}
