/*
 * Writes the game module dependencies into SplashViewModel's gamePrefs field.
 * SplashViewModel_Factory.get() calls the static injectGamePrefs helper right after construction,
 * and injectMembers does the same job for an instance that already exists.
 */
package com.online.androidJalratix.ui.splash;

import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<GameModuleDependencies> gamePrefsProvider;

  public SplashViewModel_MembersInjector(Provider<GameModuleDependencies> gamePrefsProvider) {
    this.gamePrefsProvider = gamePrefsProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<GameModuleDependencies> gamePrefsProvider) {
    return new SplashViewModel_MembersInjector(gamePrefsProvider);
  }

  /**
   * Fetches a value from the provider on every call and assigns it, replacing any earlier value in
   * the field.
   */
  @Override
  public void injectMembers(SplashViewModel instance) {
    injectGamePrefs(instance, gamePrefsProvider.get());
  }

  /**
   * Assigns the field directly, so SplashViewModel.gamePrefs must not be private.
   */
  @GameAnnotation
  public static void injectGamePrefs(SplashViewModel instance, GameModuleDependencies gamePrefs) {
    instance.gamePrefs = gamePrefs;
  }
}
