/*
 * Declares two callbacks, one for a loaded Taboola ad and one for a failed load.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI;

public interface TaboolaLoadListener {

    void onTaboolaAdLoaded();
    void onTaboolaAdFailed();
}
