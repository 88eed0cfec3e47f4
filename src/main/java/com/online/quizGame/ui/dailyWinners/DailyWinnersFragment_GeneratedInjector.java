/*
 * Entry point a Hilt component implements to inject a DailyWinnersFragment's dependencies.
 */
package com.online.quizGame.ui.dailyWinners;

public interface DailyWinnersFragment_GeneratedInjector {
  void injectDailyWinnersFragment(DailyWinnersFragment dailyWinnersFragment);
}
