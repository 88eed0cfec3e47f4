// Stand-in for comScore Analytics (com.comscore:android-analytics; the served AAR loads a native library that
// the test JVM can't have). It keeps the start, foreground and hidden-event calls it is given; nothing is sent.
package com.comscore;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {
    private static final Configuration configuration = new Configuration();
    private static final List<String> notifications = new ArrayList<>();

    private Analytics() {}

    public static void start(Context context) { notifications.add("start"); }

    public static Configuration getConfiguration() { return configuration; }

    public static String getVersion() { return "stand-in"; }

    public static void notifyEnterForeground() { notifications.add("enterForeground"); }

    public static void notifyExitForeground() { notifications.add("exitForeground"); }

    public static void notifyHiddenEvent() { notifications.add("hiddenEvent"); }

    public static List<String> getNotifications() { return notifications; }
}
