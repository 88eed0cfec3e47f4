/*
 * Declares the hook a Hilt component implements to inject a VideofeedListingActivityEnglish.
 */
package com.online.androidJalratix.ui.englishvideos;

public interface VideofeedListingActivityEnglish_GeneratedInjector {
  void injectVideofeedListingActivityEnglish(
      VideofeedListingActivityEnglish videofeedListingActivityEnglish);
}
