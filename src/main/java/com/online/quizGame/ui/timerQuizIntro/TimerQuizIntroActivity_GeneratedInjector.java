/*
 * Declares the method a Hilt component uses to inject a TimerQuizIntroActivity.
 */
package com.online.quizGame.ui.timerQuizIntro;

public interface TimerQuizIntroActivity_GeneratedInjector {
  void injectTimerQuizIntroActivity(TimerQuizIntroActivity timerQuizIntroActivity);
}
