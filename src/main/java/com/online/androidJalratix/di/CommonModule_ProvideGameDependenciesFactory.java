/*
 * Supplies the GameModuleDependencies declared by the quiz game package. They are built by the
 * held CommonModule from the UserPreferences read from a Provider. Each get() reads the provider
 * and calls provideGameDependencies again, keeping nothing between calls.
 */
package com.online.androidJalratix.di;

import com.online.commons.utils.UserPreferences;
import com.online.quizGame.di.GameModuleDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for CommonModule.provideGameDependencies.
 */
public final class CommonModule_ProvideGameDependenciesFactory implements Factory<GameModuleDependencies> {
  /**
   * This is the module instance given at creation. Every call goes through it rather than through
   * a static instance.
   */
  private final CommonModule module;
  private final Provider<UserPreferences> userPreferencesProvider;

  public CommonModule_ProvideGameDependenciesFactory(CommonModule module, Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public GameModuleDependencies get() {
    return provideGameDependencies(module, userPreferencesProvider.get());
  }

  public static CommonModule_ProvideGameDependenciesFactory create(CommonModule module, Provider<UserPreferences> userPreferencesProvider) {
    return new CommonModule_ProvideGameDependenciesFactory(module, userPreferencesProvider);
  }

  public static GameModuleDependencies provideGameDependencies(CommonModule instance, UserPreferences userPreferences) {
    // A null from provideGameDependencies raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameDependencies(userPreferences));
  }
}
