/*
 * Declares the one method through which a Hilt component injects a TimedGameThankyouFragment.
 */
package com.online.quizGame.ui.thankYou;

public interface TimedGameThankyouFragment_GeneratedInjector {
  void injectTimedGameThankyouFragment(TimedGameThankyouFragment timedGameThankyouFragment);
}
