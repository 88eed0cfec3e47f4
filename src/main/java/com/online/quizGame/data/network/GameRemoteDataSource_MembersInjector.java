/*
 * Sets the gameModuleDependencies and ssoUtil fields on a GameRemoteDataSource that already
 * exists. injectMembers takes one value from each provider and assigns them in that order.
 * GameRemoteDataSource_Factory also calls the static inject methods directly after construction,
 * so both paths write the fields the same way.
 */
package com.online.quizGame.data.network;

import com.online.commons.login.SSOUtil;
import com.online.quizGame.di.GameAnnotation;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameRemoteDataSource_MembersInjector implements MembersInjector<GameRemoteDataSource> {
  private final Provider<GameModuleDependencies> gameModuleDependenciesProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public GameRemoteDataSource_MembersInjector(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider,
      Provider<SSOUtil> ssoUtilProvider) {
    this.gameModuleDependenciesProvider = gameModuleDependenciesProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  public static MembersInjector<GameRemoteDataSource> create(
      Provider<GameModuleDependencies> gameModuleDependenciesProvider,
      Provider<SSOUtil> ssoUtilProvider) {
    return new GameRemoteDataSource_MembersInjector(gameModuleDependenciesProvider, ssoUtilProvider);
  }

  @Override
  public void injectMembers(GameRemoteDataSource instance) {
    // Each call asks the providers again, so injecting the same instance twice may replace its
    // values.
    injectGameModuleDependencies(instance, gameModuleDependenciesProvider.get());
    injectSsoUtil(instance, ssoUtilProvider.get());
  }

  @GameAnnotation
  public static void injectGameModuleDependencies(GameRemoteDataSource instance,
      GameModuleDependencies gameModuleDependencies) {
    // The field is written directly from this class, so it cannot be private in
    // GameRemoteDataSource.
    instance.gameModuleDependencies = gameModuleDependencies;
  }

  public static void injectSsoUtil(GameRemoteDataSource instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }
}
