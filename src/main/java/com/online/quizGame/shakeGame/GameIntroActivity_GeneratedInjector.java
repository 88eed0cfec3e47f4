/*
 * Declares the call the component implements to fill a GameIntroActivity's fields;
 * Hilt_GameIntroActivity casts its component to this type.
 */
package com.online.quizGame.shakeGame;

public interface GameIntroActivity_GeneratedInjector {
  void injectGameIntroActivity(GameIntroActivity gameIntroActivity);
}
