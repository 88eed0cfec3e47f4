/*
 * Fills GameRegistrationFragment's gameModuleDependencies field. A provider is stored at
 * construction and resolved each time injectMembers() runs, and the result goes through the static
 * setter.
 */
package com.online.quizGame.ui.registeration;

import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameRegistrationFragment_MembersInjector implements MembersInjector<GameRegistrationFragment> {
  private final Provider<GameModuleDependencies> gameModuleDependenciesProvider;

  public GameRegistrationFragment_MembersInjector(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    this.gameModuleDependenciesProvider = gameModuleDependenciesProvider;
  }

  public static MembersInjector<GameRegistrationFragment> create(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    return new GameRegistrationFragment_MembersInjector(gameModuleDependenciesProvider);
  }

  @Override
  public void injectMembers(GameRegistrationFragment instance) {
    // One provider lookup per injection, so the fragment receives whatever instance the binding's
    // scope yields.
    injectGameModuleDependencies(instance, gameModuleDependenciesProvider.get());
  }

  @GameAnnotation
  public static void injectGameModuleDependencies(GameRegistrationFragment instance,
      GameModuleDependencies gameModuleDependencies) {
    // This is a plain field assignment, so the fragment's field cannot be private and has no value
    // until injection.
    instance.gameModuleDependencies = gameModuleDependencies;
  }
}
