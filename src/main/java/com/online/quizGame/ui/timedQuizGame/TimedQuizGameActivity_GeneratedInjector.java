/*
 * Declares the method a Hilt component uses to inject a TimedQuizGameActivity.
 */
package com.online.quizGame.ui.timedQuizGame;

public interface TimedQuizGameActivity_GeneratedInjector {
  void injectTimedQuizGameActivity(TimedQuizGameActivity timedQuizGameActivity);
}
