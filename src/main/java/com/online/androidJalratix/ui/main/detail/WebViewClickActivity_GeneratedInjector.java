package com.online.androidJalratix.ui.main.detail;

/**
 * WebViewClickActivity's component must implement this type for injection to work.
 */
public interface WebViewClickActivity_GeneratedInjector {
  /**
   * Injects the dependencies of the given {@link WebViewClickActivity}.
   */
  void injectWebViewClickActivity(WebViewClickActivity webViewClickActivity);
}
