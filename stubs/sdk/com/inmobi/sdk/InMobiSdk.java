// Stand-in for the InMobi SDK 9.x/10.x: SDK start-up. init succeeds (listener told on the main
// thread with no error); ads are then answered with NO_FILL (see InMobiNative).
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {
    private static boolean initialized;

    private InMobiSdk() {}

    public static void init(Context context, String accountId, JSONObject consentObject,
                            SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }

    public static boolean isSDKInitialized() { return initialized; }
}
