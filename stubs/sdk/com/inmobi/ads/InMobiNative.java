// Stand-in for the InMobi SDK 9.x/10.x: a native ad for one placement. load() is answered as by an
// ad server with nothing to fill (onAdLoadFailed NO_FILL, on the main thread), so it never holds
// content.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

public final class InMobiNative {
    private final long placementId;
    private NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public long getPlacementId() { return placementId; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }

    public boolean isReady() { return false; }
    public JSONObject getCustomAdContent() { return null; }
    public String getAdTitle() { return null; }
    public String getAdDescription() { return null; }
    public String getAdIconUrl() { return null; }
    public String getAdCtaText() { return null; }

    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        return null;
    }

    public void reportAdClickAndOpenLandingPage() {}
    public void pause() {}
    public void resume() {}
    public void destroy() { listener = null; }
}
