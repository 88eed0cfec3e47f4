/*
 * Entry point a Hilt component implements to inject a DashboardFragment's dependencies.
 */
package com.online.quizGame.ui.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
