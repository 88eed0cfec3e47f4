/*
 * Fills the gameModuleDependencies field of CompleteGameRegistrationActivityNew from a Provider.
 * create() or the constructor stores the provider, and injectMembers() later pulls one value from
 * it and hands it to the static setter.
 */
package com.online.quizGame.ui.registeration;

import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteGameRegistrationActivityNew_MembersInjector implements MembersInjector<CompleteGameRegistrationActivityNew> {
  private final Provider<GameModuleDependencies> gameModuleDependenciesProvider;

  public CompleteGameRegistrationActivityNew_MembersInjector(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    this.gameModuleDependenciesProvider = gameModuleDependenciesProvider;
  }

  public static MembersInjector<CompleteGameRegistrationActivityNew> create(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    return new CompleteGameRegistrationActivityNew_MembersInjector(gameModuleDependenciesProvider);
  }

  @Override
  public void injectMembers(CompleteGameRegistrationActivityNew instance) {
    // The provider is asked anew on each injection, so its scope decides whether activities share
    // one dependencies object.
    injectGameModuleDependencies(instance, gameModuleDependenciesProvider.get());
  }

  @GameAnnotation
  public static void injectGameModuleDependencies(CompleteGameRegistrationActivityNew instance,
      GameModuleDependencies gameModuleDependencies) {
    // The field is assigned directly rather than through a setter, so it must not be private in
    // the activity.
    instance.gameModuleDependencies = gameModuleDependencies;
  }
}
