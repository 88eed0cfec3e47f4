/*
 * Lets a Dagger component inject dependencies into a MyAnswersActivity instance.
 */
package com.online.quizGame.ui.myAnswers;

public interface MyAnswersActivity_GeneratedInjector {
  void injectMyAnswersActivity(MyAnswersActivity myAnswersActivity);
}
