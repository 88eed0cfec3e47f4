/*
 * Declares the method a Hilt component uses to inject a TimedQuizGameFragment.
 */
package com.online.quizGame.ui.timedQuizGame;

public interface TimedQuizGameFragment_GeneratedInjector {
  void injectTimedQuizGameFragment(TimedQuizGameFragment timedQuizGameFragment);
}
