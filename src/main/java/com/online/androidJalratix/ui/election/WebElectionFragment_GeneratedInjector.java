/*
 * Declares the hook a Hilt component implements to inject a WebElectionFragment.
 */
package com.online.androidJalratix.ui.election;

public interface WebElectionFragment_GeneratedInjector {
  void injectWebElectionFragment(WebElectionFragment webElectionFragment);
}
