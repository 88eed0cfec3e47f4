package com.online.androidJalratix.ui.widget;

/**
 * Declares the method through which a WidgetConfigActivity receives its injected fields.
 */
public interface WidgetConfigActivity_GeneratedInjector {
  void injectWidgetConfigActivity(WidgetConfigActivity widgetConfigActivity);
}
