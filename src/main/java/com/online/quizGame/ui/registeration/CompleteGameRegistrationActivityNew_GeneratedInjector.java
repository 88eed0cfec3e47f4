/*
 * Declares the one callback through which the activity's component fills the activity's injected
 * fields.
 */
package com.online.quizGame.ui.registeration;

public interface CompleteGameRegistrationActivityNew_GeneratedInjector {
  void injectCompleteGameRegistrationActivityNew(
      CompleteGameRegistrationActivityNew completeGameRegistrationActivityNew
  );
}
