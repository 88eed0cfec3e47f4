// Stand-in for Google Mobile Ads: SDK start-up. Initialising succeeds at once with no mediation
// adapters; the listener is told on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static final InitializationStatus STATUS = Collections::emptyMap;

    private MobileAds() {}

    /**
     * Does nothing here, where the real SDK starts initialising.
     */
    public static void initialize(Context context) {}

    public static void initialize(Context context, String applicationId) {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) NoFill.post(() -> listener.onInitializationComplete(STATUS));
    }

    public static InitializationStatus getInitializationStatus() { return STATUS; }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }
}
