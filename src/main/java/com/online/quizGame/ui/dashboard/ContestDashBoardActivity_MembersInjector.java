/*
 * Dagger members injector that fills ContestDashBoardActivity's gameModuleDependencies field.
 * injectMembers draws a value from the provider on each call and hands it to the static
 * injectGameModuleDependencies, which writes the field directly.
 */
package com.online.quizGame.ui.dashboard;

import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestDashBoardActivity_MembersInjector implements MembersInjector<ContestDashBoardActivity> {
  private final Provider<GameModuleDependencies> gameModuleDependenciesProvider;

  public ContestDashBoardActivity_MembersInjector(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    this.gameModuleDependenciesProvider = gameModuleDependenciesProvider;
  }

  public static MembersInjector<ContestDashBoardActivity> create(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    return new ContestDashBoardActivity_MembersInjector(gameModuleDependenciesProvider);
  }

  @Override
  public void injectMembers(ContestDashBoardActivity instance) {
    injectGameModuleDependencies(instance, gameModuleDependenciesProvider.get());
  }

  /**
   * Carries the same GameAnnotation as the field. The assignment is a plain field write from
   * another class, so the field must stay visible within this package and cannot be private.
   */
  @GameAnnotation
  public static void injectGameModuleDependencies(ContestDashBoardActivity instance,
      GameModuleDependencies gameModuleDependencies) {
    instance.gameModuleDependencies = gameModuleDependencies;
  }
}
