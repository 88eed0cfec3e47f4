/*
 * Declares the single call through which a component fills the injected fields of a
 * SubscriptionDetailActivity.
 */
package com.online.androidJalratix.ui.subscriptionDetail;

public interface SubscriptionDetailActivity_GeneratedInjector {
  void injectSubscriptionDetailActivity(SubscriptionDetailActivity subscriptionDetailActivity);
}
