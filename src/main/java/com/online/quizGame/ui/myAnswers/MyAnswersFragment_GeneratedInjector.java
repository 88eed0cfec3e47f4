/*
 * Lets a Dagger component inject dependencies into a MyAnswersFragment instance.
 */
package com.online.quizGame.ui.myAnswers;

public interface MyAnswersFragment_GeneratedInjector {
  void injectMyAnswersFragment(MyAnswersFragment myAnswersFragment);
}
