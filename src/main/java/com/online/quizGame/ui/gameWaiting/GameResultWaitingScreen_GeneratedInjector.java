/*
 * Lets a Dagger component inject dependencies into a GameResultWaitingScreen instance.
 */
package com.online.quizGame.ui.gameWaiting;

public interface GameResultWaitingScreen_GeneratedInjector {
  void injectGameResultWaitingScreen(GameResultWaitingScreen gameResultWaitingScreen);
}
