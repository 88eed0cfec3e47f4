package com.online.androidJalratix.ui.main.topics.showcase;

/**
 * The Hilt component implements this to set ShowCaseTopicsFragment's injected fields.
 */
public interface ShowCaseTopicsFragment_GeneratedInjector {
  void injectShowCaseTopicsFragment(ShowCaseTopicsFragment showCaseTopicsFragment);
}
