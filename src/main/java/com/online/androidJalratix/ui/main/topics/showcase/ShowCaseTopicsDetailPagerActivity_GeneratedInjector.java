package com.online.androidJalratix.ui.main.topics.showcase;

/**
 * The Hilt component implements this to set ShowCaseTopicsDetailPagerActivity's injected fields.
 */
public interface ShowCaseTopicsDetailPagerActivity_GeneratedInjector {
  void injectShowCaseTopicsDetailPagerActivity(ShowCaseTopicsDetailPagerActivity showCaseTopicsDetailPagerActivity);
}
