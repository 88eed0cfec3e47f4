package com.renvofen.election.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Small helpers shared by the election screens and adapters.
 */
public class Utility {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Null becomes "", so the result can be shown or compared directly.
     */
    public static String NullString(String value) {
        return value == null ? "" : value;
    }

    /**
     * Gives a colour string for Color.parseColor: a missing colour becomes white and a bare hex
     * value gets its '#'.
     */
    public static String ValidColor(String color) {
        if (color == null || color.trim().isEmpty()) {
            return "#FFFFFF";
        }
        color = color.trim();
        return color.startsWith("#") ? color : "#" + color;
    }
}
