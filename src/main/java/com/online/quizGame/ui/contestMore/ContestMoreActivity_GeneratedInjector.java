/*
 * Declares the call the component implements to fill a ContestMoreActivity's fields;
 * Hilt_ContestMoreActivity casts its component to this type.
 */
package com.online.quizGame.ui.contestMore;

public interface ContestMoreActivity_GeneratedInjector {
  void injectContestMoreActivity(ContestMoreActivity contestMoreActivity);
}
