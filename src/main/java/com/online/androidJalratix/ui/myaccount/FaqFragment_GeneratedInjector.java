package com.online.androidJalratix.ui.myaccount;

/**
 * Entry point through which a Dagger component injects a FaqFragment's fields.
 */
public interface FaqFragment_GeneratedInjector {
  void injectFaqFragment(FaqFragment faqFragment);
}
