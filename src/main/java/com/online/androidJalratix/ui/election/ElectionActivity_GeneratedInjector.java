/*
 * Declares the hook a Hilt component implements to inject an ElectionActivity.
 */
package com.online.androidJalratix.ui.election;

public interface ElectionActivity_GeneratedInjector {
  void injectElectionActivity(ElectionActivity electionActivity);
}
