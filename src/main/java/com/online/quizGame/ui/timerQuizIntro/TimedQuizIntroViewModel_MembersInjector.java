/*
 * Sets the gamePrefs field of TimedQuizIntroViewModel, which holds a GameModuleDependencies, from
 * a Provider. injectMembers calls gamePrefsProvider.get() once per call and hands the result to
 * the static injectGamePrefs. TimedQuizIntroViewModel_Factory also calls injectGamePrefs directly
 * after construction.
 */
package com.online.quizGame.ui.timerQuizIntro;

import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimedQuizIntroViewModel_MembersInjector implements MembersInjector<TimedQuizIntroViewModel> {
  private final Provider<GameModuleDependencies> gamePrefsProvider;

  public TimedQuizIntroViewModel_MembersInjector(
      Provider<GameModuleDependencies> gamePrefsProvider) {
    this.gamePrefsProvider = gamePrefsProvider;
  }

  public static MembersInjector<TimedQuizIntroViewModel> create(
      Provider<GameModuleDependencies> gamePrefsProvider) {
    return new TimedQuizIntroViewModel_MembersInjector(gamePrefsProvider);
  }

  @Override
  public void injectMembers(TimedQuizIntroViewModel instance) {
    injectGamePrefs(instance, gamePrefsProvider.get());
  }

  /**
   * Assigns the field directly, so gamePrefs must not be private in TimedQuizIntroViewModel.
   */
  @GameAnnotation
  public static void injectGamePrefs(TimedQuizIntroViewModel instance,
      GameModuleDependencies gamePrefs) {
    instance.gamePrefs = gamePrefs;
  }
}
