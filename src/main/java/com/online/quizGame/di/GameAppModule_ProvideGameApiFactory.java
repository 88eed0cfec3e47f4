/*
 * Supplies a GameApi to Dagger by pulling a Context, a GameRemoteDataSource and an SSOUtil from
 * their providers and handing them to GameAppModule.INSTANCE.provideGameApi. Each get call asks
 * all three providers again, so whether the same instances come back depends on how those
 * providers are scoped.
 */
package com.online.quizGame.di;

import android.content.Context;

import com.online.commons.login.SSOUtil;
import com.online.quizGame.data.api.GameApi;
import com.online.quizGame.data.network.GameRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameAppModule_ProvideGameApiFactory implements Factory<GameApi> {
  private final Provider<Context> contextProvider;

  private final Provider<GameRemoteDataSource> remoteDataSourceProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public GameAppModule_ProvideGameApiFactory(Provider<Context> contextProvider,
      Provider<GameRemoteDataSource> remoteDataSourceProvider,
      Provider<SSOUtil> ssoUtilProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  @Override
  public GameApi get() {
    // Dependencies are resolved in parameter order: the context first, then the remote data
    // source, then the SSO helper.
    return provideGameApi(contextProvider.get(), remoteDataSourceProvider.get(), ssoUtilProvider.get());
  }

  public static GameAppModule_ProvideGameApiFactory create(Provider<Context> contextProvider,
      Provider<GameRemoteDataSource> remoteDataSourceProvider,
      Provider<SSOUtil> ssoUtilProvider) {
    return new GameAppModule_ProvideGameApiFactory(contextProvider, remoteDataSourceProvider, ssoUtilProvider);
  }

  public static GameApi provideGameApi(Context context, GameRemoteDataSource remoteDataSource,
      SSOUtil ssoUtil) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null GameApi from this path.
    return Preconditions.checkNotNullFromProvides(GameAppModule.INSTANCE.provideGameApi(context, remoteDataSource, ssoUtil));
  }
}
