/*
 * Lets a Dagger component inject dependencies into a MonthlyFragment instance.
 */
package com.online.quizGame.ui.monthly;

public interface MonthlyFragment_GeneratedInjector {
  void injectMonthlyFragment(MonthlyFragment monthlyFragment);
}
