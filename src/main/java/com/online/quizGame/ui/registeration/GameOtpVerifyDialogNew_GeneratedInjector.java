/*
 * Declares the callback the component implements to inject GameOtpVerifyDialogNew.
 */
package com.online.quizGame.ui.registeration;

public interface GameOtpVerifyDialogNew_GeneratedInjector {
  void injectGameOtpVerifyDialogNew(GameOtpVerifyDialogNew gameOtpVerifyDialogNew);
}
