/*
 * Declares the call that fills a SubscriptionIntroImageFragment's injected fields from a
 * component.
 */
package com.online.androidJalratix.ui.subscriptionIntro;

public interface SubscriptionIntroImageFragment_GeneratedInjector {
  void injectSubscriptionIntroImageFragment(
      SubscriptionIntroImageFragment subscriptionIntroImageFragment);
}
