package com.online.androidJalratix.ui.webScreen;

/**
 * Declares the method through which a WebViewFragment receives its injected fields.
 */
public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
