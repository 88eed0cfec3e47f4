package com.online.androidJalratix.ui.main.feedshowcase;

/**
 * The Hilt component implements this to set FeedShowcaseFragment's injected fields.
 */
public interface FeedShowcaseFragment_GeneratedInjector {
  void injectFeedShowcaseFragment(FeedShowcaseFragment feedShowcaseFragment);
}
