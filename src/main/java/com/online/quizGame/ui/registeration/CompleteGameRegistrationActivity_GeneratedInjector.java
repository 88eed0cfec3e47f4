/*
 * Declares the single method the activity's component implements to inject
 * CompleteGameRegistrationActivity.
 */
package com.online.quizGame.ui.registeration;

public interface CompleteGameRegistrationActivity_GeneratedInjector {
  void injectCompleteGameRegistrationActivity(
      CompleteGameRegistrationActivity completeGameRegistrationActivity);
}
