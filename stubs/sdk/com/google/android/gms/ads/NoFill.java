// Stand-in for Google Mobile Ads: the answer of an ad server with nothing to fill, delivered on
// the main thread after the request, as the real SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {}

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void tell(AdListener listener) {
        if (listener == null) return;
        post(() -> {
            LoadAdError error = LoadAdError.noFill();
            listener.onAdFailedToLoad(error.getCode());
            listener.onAdFailedToLoad(error);
        });
    }

    public static LoadAdError error() {
        return LoadAdError.noFill();
    }
}
