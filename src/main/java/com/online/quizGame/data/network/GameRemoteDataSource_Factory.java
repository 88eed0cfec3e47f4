/*
 * Builds GameRemoteDataSource objects for Dagger. get() takes an HttpInterceptor from its provider
 * to run the constructor, then sets the two remaining dependencies through
 * GameRemoteDataSource_MembersInjector before it returns the instance. Every get() call asks all
 * three providers again, so whether the values are shared depends on how those providers are
 * scoped.
 */
package com.online.quizGame.data.network;

import com.online.commons.data.network.HttpInterceptor;
import com.online.commons.login.SSOUtil;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRemoteDataSource_Factory implements Factory<GameRemoteDataSource> {
  private final Provider<HttpInterceptor> interceptorProvider;

  private final Provider<GameModuleDependencies> gameModuleDependenciesProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public GameRemoteDataSource_Factory(Provider<HttpInterceptor> interceptorProvider,
      Provider<GameModuleDependencies> gameModuleDependenciesProvider,
      Provider<SSOUtil> ssoUtilProvider) {
    this.interceptorProvider = interceptorProvider;
    this.gameModuleDependenciesProvider = gameModuleDependenciesProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  @Override
  public GameRemoteDataSource get() {
    // Construction comes before member injection, so the constructor cannot rely on
    // gameModuleDependencies or ssoUtil.
    GameRemoteDataSource instance = newInstance(interceptorProvider.get());
    GameRemoteDataSource_MembersInjector.injectGameModuleDependencies(instance, gameModuleDependenciesProvider.get());
    GameRemoteDataSource_MembersInjector.injectSsoUtil(instance, ssoUtilProvider.get());
    return instance;
  }

  public static GameRemoteDataSource_Factory create(Provider<HttpInterceptor> interceptorProvider,
      Provider<GameModuleDependencies> gameModuleDependenciesProvider,
      Provider<SSOUtil> ssoUtilProvider) {
    return new GameRemoteDataSource_Factory(interceptorProvider, gameModuleDependenciesProvider, ssoUtilProvider);
  }

  /**
   * Only the constructor runs here, so callers using this alone must set the two member fields
   * themselves.
   */
  public static GameRemoteDataSource newInstance(HttpInterceptor interceptor) {
    return new GameRemoteDataSource(interceptor);
  }
}
