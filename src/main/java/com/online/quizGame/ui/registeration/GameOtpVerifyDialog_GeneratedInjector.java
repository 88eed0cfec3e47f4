/*
 * Declares the callback the component implements to inject GameOtpVerifyDialog.
 */
package com.online.quizGame.ui.registeration;

public interface GameOtpVerifyDialog_GeneratedInjector {
  void injectGameOtpVerifyDialog(GameOtpVerifyDialog gameOtpVerifyDialog);
}
