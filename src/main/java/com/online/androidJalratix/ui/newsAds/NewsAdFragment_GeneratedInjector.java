/*
 * Declares the single method a component uses to inject a NewsAdFragment.
 */
package com.online.androidJalratix.ui.newsAds;

public interface NewsAdFragment_GeneratedInjector {
  void injectNewsAdFragment(NewsAdFragment newsAdFragment);
}
