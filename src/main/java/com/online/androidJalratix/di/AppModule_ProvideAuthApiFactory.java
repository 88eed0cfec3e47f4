/*
 * Builds the AuthApiService for injection by passing a Context and a RemoteDataSource, each taken
 * from its Provider, to AppModule.INSTANCE.provideAuthApi. The factory holds no service of its
 * own, so every get() asks both providers again and calls the module method again.
 */
package com.online.androidJalratix.di;

import android.content.Context;
import com.online.androidJalratix.data.api.AuthApiService;
import com.online.androidJalratix.data.network.RemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideAuthApi.
 */
public final class AppModule_ProvideAuthApiFactory implements Factory<AuthApiService> {
  private final Provider<Context> contextProvider;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AppModule_ProvideAuthApiFactory(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AuthApiService get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // RemoteDataSource provider.
    return provideAuthApi(contextProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideAuthApiFactory create(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideAuthApiFactory(contextProvider, remoteDataSourceProvider);
  }

  public static AuthApiService provideAuthApi(Context context, RemoteDataSource remoteDataSource) {
    // A null from the module method is not passed on; checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthApi(context, remoteDataSource));
  }
}
