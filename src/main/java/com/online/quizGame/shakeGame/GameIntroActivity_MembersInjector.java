/*
 * Fills the ssoUtil and gameModuleDependencies fields of a GameIntroActivity from two providers.
 * injectMembers fetches both values and hands each to a static inject method that writes the field
 * directly. Those fields must therefore be reachable from this package. The static methods also
 * let a single field be set on its own.
 */
package com.online.quizGame.shakeGame;

import com.online.commons.login.SSOUtil;
import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameIntroActivity_MembersInjector implements MembersInjector<GameIntroActivity> {
  private final Provider<SSOUtil> ssoUtilProvider;

  private final Provider<GameModuleDependencies> gameModuleDependenciesProvider;

  public GameIntroActivity_MembersInjector(Provider<SSOUtil> ssoUtilProvider,
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    this.ssoUtilProvider = ssoUtilProvider;
    this.gameModuleDependenciesProvider = gameModuleDependenciesProvider;
  }

  public static MembersInjector<GameIntroActivity> create(Provider<SSOUtil> ssoUtilProvider,
      Provider<GameModuleDependencies> gameModuleDependenciesProvider) {
    return new GameIntroActivity_MembersInjector(ssoUtilProvider, gameModuleDependenciesProvider);
  }

  @Override
  public void injectMembers(GameIntroActivity instance) {
    // The SSOUtil is set before the module dependencies, and each injectMembers call fetches fresh
    // values that overwrite any earlier ones.
    injectSsoUtil(instance, ssoUtilProvider.get());
    injectGameModuleDependencies(instance, gameModuleDependenciesProvider.get());
  }

  public static void injectSsoUtil(GameIntroActivity instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }

  @GameAnnotation
  public static void injectGameModuleDependencies(GameIntroActivity instance,
      GameModuleDependencies gameModuleDependencies) {
    instance.gameModuleDependencies = gameModuleDependencies;
  }
}
