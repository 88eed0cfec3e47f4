/*
 * Declares one method through which a component injects a SavedNewsFragment's members.
 */
package com.online.androidJalratix.ui.main.savednews;

public interface SavedNewsFragment_GeneratedInjector {
  void injectSavedNewsFragment(SavedNewsFragment savedNewsFragment);
}
