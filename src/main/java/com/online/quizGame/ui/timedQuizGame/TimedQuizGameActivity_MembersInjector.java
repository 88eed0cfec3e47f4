/*
 * Fills the gameModuleDependencies field of TimedQuizGameActivity from a Provider. injectMembers
 * calls the provider's get() on each call and passes the result to the static setter. Other code
 * can also call that setter directly with a value it already has.
 */
package com.online.quizGame.ui.timedQuizGame;

import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimedQuizGameActivity_MembersInjector implements MembersInjector<TimedQuizGameActivity> {
  private final Provider<GameModuleDependencies> gameModuleDependenciesProvider;

  public TimedQuizGameActivity_MembersInjector(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    this.gameModuleDependenciesProvider = gameModuleDependenciesProvider;
  }

  public static MembersInjector<TimedQuizGameActivity> create(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    return new TimedQuizGameActivity_MembersInjector(gameModuleDependenciesProvider);
  }

  @Override
  public void injectMembers(TimedQuizGameActivity instance) {
    injectGameModuleDependencies(instance, gameModuleDependenciesProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so gameModuleDependencies must not be
   * private in TimedQuizGameActivity.
   */
  @GameAnnotation
  public static void injectGameModuleDependencies(TimedQuizGameActivity instance,
      GameModuleDependencies gameModuleDependencies) {
    instance.gameModuleDependencies = gameModuleDependencies;
  }
}
