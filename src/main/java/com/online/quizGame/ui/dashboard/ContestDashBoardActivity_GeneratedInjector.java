/*
 * Entry point a Hilt component implements to inject a ContestDashBoardActivity's dependencies.
 */
package com.online.quizGame.ui.dashboard;

public interface ContestDashBoardActivity_GeneratedInjector {
  void injectContestDashBoardActivity(ContestDashBoardActivity contestDashBoardActivity);
}
