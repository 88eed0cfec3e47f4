// Stand-in for the InMobi SDK: callbacks of a native ad. onAdLoadSucceeded(InMobiNative) of the 7.x
// API is here beside the 9.x/10.x one because the older screens override it.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public abstract class NativeAdEventListener {
    public void onAdFetchSuccessful(InMobiNative ad, AdMetaInfo info) {}
    public void onAdLoadSucceeded(InMobiNative ad, AdMetaInfo info) {}
    public void onAdLoadSucceeded(InMobiNative ad) {}
    public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {}
    public void onAdFullScreenWillDisplay(InMobiNative ad) {}
    public void onAdFullScreenDisplayed(InMobiNative ad) {}
    public void onAdFullScreenDismissed(InMobiNative ad) {}
    public void onUserWillLeaveApplication(InMobiNative ad) {}
    public void onAdImpressed(InMobiNative ad) {}
    public void onAdClicked(InMobiNative ad) {}
    public void onAdStatusChanged(InMobiNative ad) {}
}
