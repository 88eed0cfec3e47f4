/*
 * Declares the single method a component uses to inject a QuickReadFragment.
 */
package com.online.androidJalratix.ui.quickread;

public interface QuickReadFragment_GeneratedInjector {
  void injectQuickReadFragment(QuickReadFragment quickReadFragment);
}
