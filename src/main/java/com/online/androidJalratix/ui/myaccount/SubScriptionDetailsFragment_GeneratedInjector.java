package com.online.androidJalratix.ui.myaccount;

/**
 * Entry point through which a Dagger component injects a SubScriptionDetailsFragment's fields.
 */
public interface SubScriptionDetailsFragment_GeneratedInjector {
  void injectSubScriptionDetailsFragment(SubScriptionDetailsFragment subScriptionDetailsFragment);
}
