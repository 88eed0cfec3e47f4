// Stand-in for Google Mobile Ads: the DFP interstitial of the 19.x API. The ad server has nothing to fill: a load
// tells the listener so, and the ad never becomes loaded.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NoFill;

public class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public PublisherInterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(PublisherAdRequest request) { NoFill.tell(listener); }

    public boolean isLoaded() { return false; }

    public void show() {}
}
