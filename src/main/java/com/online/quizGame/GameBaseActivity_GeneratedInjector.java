/*
 * Declares a single method that takes a GameBaseActivity instance to inject into.
 */
package com.online.quizGame;

public interface GameBaseActivity_GeneratedInjector {
  void injectGameBaseActivity(GameBaseActivity gameBaseActivity);
}
