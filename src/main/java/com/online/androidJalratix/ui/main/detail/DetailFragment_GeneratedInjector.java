package com.online.androidJalratix.ui.main.detail;

/**
 * The fragment's component must implement this type for its fields to be injected.
 */
public interface DetailFragment_GeneratedInjector {
  /**
   * Injects the dependencies of the given {@link DetailFragment}.
   */
  void injectDetailFragment(DetailFragment detailFragment);
}
