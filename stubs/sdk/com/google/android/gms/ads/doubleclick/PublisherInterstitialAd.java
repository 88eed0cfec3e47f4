// Stand-in for Google Mobile Ads: the 19.x DoubleClick interstitial. A load is answered with NO_FILL,
// so it never becomes loaded and show() does nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NoFill;

public final class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public PublisherInterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(PublisherAdRequest request) {
        NoFill.tell(adListener);
    }

    public boolean isLoaded() { return false; }
    public boolean isLoading() { return false; }
    public void show() {}
}
