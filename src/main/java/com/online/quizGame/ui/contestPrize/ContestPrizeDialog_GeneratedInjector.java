/*
 * Entry point a Hilt component implements to inject a ContestPrizeDialog's dependencies.
 */
package com.online.quizGame.ui.contestPrize;

public interface ContestPrizeDialog_GeneratedInjector {
  void injectContestPrizeDialog(ContestPrizeDialog contestPrizeDialog);
}
