/*
 * Declares the one method that injects dependencies into an IntroOfflineSelectionFragment1.
 */
package com.online.androidJalratix.ui.intro.offllineSelection;

public interface IntroOfflineSelectionFragment1_GeneratedInjector {
  void injectIntroOfflineSelectionFragment1(IntroOfflineSelectionFragment1 introOfflineSelectionFragment1);
}
