// Stand-in for Google Mobile Ads: banner/interstitial listener. It carries both the 19.x
// onAdFailedToLoad(int) and the 20.x onAdFailedToLoad(LoadAdError), since the app overrides both.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdOpened() {}
    public void onAdClosed() {}
    public void onAdClicked() {}
    public void onAdImpression() {}
    public void onAdLeftApplication() {}
}
