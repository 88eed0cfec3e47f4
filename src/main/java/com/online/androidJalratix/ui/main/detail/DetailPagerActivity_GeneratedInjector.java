package com.online.androidJalratix.ui.main.detail;

/**
 * Hilt_DetailPagerActivity casts its component to this type, so the component must implement it.
 */
public interface DetailPagerActivity_GeneratedInjector {
  /**
   * Injects the dependencies of the given {@link DetailPagerActivity}.
   */
  void injectDetailPagerActivity(DetailPagerActivity detailPagerActivity);
}
