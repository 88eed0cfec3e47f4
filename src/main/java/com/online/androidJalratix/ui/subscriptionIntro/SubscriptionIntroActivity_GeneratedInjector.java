/*
 * Declares the call that fills a SubscriptionIntroActivity's injected fields from a component.
 */
package com.online.androidJalratix.ui.subscriptionIntro;

public interface SubscriptionIntroActivity_GeneratedInjector {
  void injectSubscriptionIntroActivity(SubscriptionIntroActivity subscriptionIntroActivity);
}
