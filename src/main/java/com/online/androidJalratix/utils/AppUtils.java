package com.online.androidJalratix.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import com.online.AndroidJalratix.BuildConfig;

/**
 * App-wide strings: the user agent sent with API calls, the device name and the share texts.
 */
public class AppUtils {

    public static String getAppUserAgent() {
        return "JalratixApp/" + BuildConfig.VERSION_NAME + " (Android " + Build.VERSION.RELEASE + "; " + getDeviceModelsandId() + ")";
    }

    public static String getDeviceModelsandId() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static String getShareMessage() {
        return "Shared via the News app";
    }

    public static String getLinkMessage() {
        return "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
    }

    /** The text of an asset file, or null when it can't be read. */
    public static String getJsonFromAssets(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
