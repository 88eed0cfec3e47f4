/*
 * Declares the callback the component implements to inject GameRegistrationFragment.
 */
package com.online.quizGame.ui.registeration;

public interface GameRegistrationFragment_GeneratedInjector {
  void injectGameRegistrationFragment(GameRegistrationFragment gameRegistrationFragment);
}
