package com.online.androidJalratix.ui.widget;

/**
 * Declares the method through which an MMWidgetProvider receives its injected dependencies.
 */
public interface MMWidgetProvider_GeneratedInjector {
  void injectMMWidgetProvider(MMWidgetProvider mMWidgetProvider);
}
