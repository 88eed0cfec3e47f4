/*
 * Declares the one method that injects dependencies into an IntroOfflineSelectionFragment.
 */
package com.online.androidJalratix.ui.intro.offllineSelection;

public interface IntroOfflineSelectionFragment_GeneratedInjector {
  void injectIntroOfflineSelectionFragment(IntroOfflineSelectionFragment introOfflineSelectionFragment);
}
