/*
 * Declares the one injection entry point for DeepLinkingActivity.
 */
package com.online.androidJalratix.ui.deepLink;

public interface DeepLinkingActivity_GeneratedInjector {
  void injectDeepLinkingActivity(DeepLinkingActivity deepLinkingActivity);
}
