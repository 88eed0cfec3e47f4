// Stand-in for the Taboola Android SDK: load callbacks of the older widget.
package com.taboola.android.listeners;

public interface MediationEventListener {
    void onAdLoaded();
    void onAdFailedToLoad(String error);
    void onAdClicked();
    void onAdClosed();
    void onAdOpened();
    void onAdLeftApplication();
}
