/*
 * Contract that Hilt_QuizGameIntroActivity.inject() calls to fill the activity's injected members.
 */
package com.online.quizGame.views;

public interface QuizGameIntroActivity_GeneratedInjector {
  void injectQuizGameIntroActivity(QuizGameIntroActivity quizGameIntroActivity);
}
