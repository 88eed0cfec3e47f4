/*
 * Declares the hook a Hilt component implements to inject a VideosFeedsFragment.
 */
package com.online.androidJalratix.ui.englishvideos;

public interface VideosFeedsFragment_GeneratedInjector {
  void injectVideosFeedsFragment(VideosFeedsFragment videosFeedsFragment);
}
