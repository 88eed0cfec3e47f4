package com.online.androidJalratix.ui.main.feedshowcase;

/**
 * The Hilt component implements this to set FeedShowcaseFragment1's injected fields.
 */
public interface FeedShowcaseFragment1_GeneratedInjector {
  void injectFeedShowcaseFragment1(FeedShowcaseFragment1 feedShowcaseFragment1);
}
