/*
 * Fills the gameModuleDependencies field of TimedQuizGameFragment from a Provider. injectMembers
 * calls the provider's get() on each call and passes the result to the static setter. Other code
 * can also call that setter directly with a value it already has.
 */
package com.online.quizGame.ui.timedQuizGame;

import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimedQuizGameFragment_MembersInjector implements MembersInjector<TimedQuizGameFragment> {
  private final Provider<GameModuleDependencies> gameModuleDependenciesProvider;

  public TimedQuizGameFragment_MembersInjector(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    this.gameModuleDependenciesProvider = gameModuleDependenciesProvider;
  }

  public static MembersInjector<TimedQuizGameFragment> create(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    return new TimedQuizGameFragment_MembersInjector(gameModuleDependenciesProvider);
  }

  @Override
  public void injectMembers(TimedQuizGameFragment instance) {
    injectGameModuleDependencies(instance, gameModuleDependenciesProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so gameModuleDependencies must not be
   * private in TimedQuizGameFragment.
   */
  @GameAnnotation
  public static void injectGameModuleDependencies(TimedQuizGameFragment instance,
      GameModuleDependencies gameModuleDependencies) {
    instance.gameModuleDependencies = gameModuleDependencies;
  }
}
