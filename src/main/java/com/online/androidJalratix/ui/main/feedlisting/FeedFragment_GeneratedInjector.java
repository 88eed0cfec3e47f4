package com.online.androidJalratix.ui.main.feedlisting;

/**
 * The Hilt component implements this to set FeedFragment's injected fields.
 */
public interface FeedFragment_GeneratedInjector {
  void injectFeedFragment(FeedFragment feedFragment);
}
