/*
 * Declares the single method a component uses to inject a QuickReadActivity.
 */
package com.online.androidJalratix.ui.quickread;

public interface QuickReadActivity_GeneratedInjector {
  void injectQuickReadActivity(QuickReadActivity quickReadActivity);
}
