/*
 * Supplies the BaseLessApiService from a RemoteDataSource alone. Unlike the other API factories in
 * this package, it takes no Context. Each get() reads the provider once and calls
 * AppModule.INSTANCE.provideBaseLessApi anew, keeping nothing between calls.
 */
package com.online.androidJalratix.di;

import com.online.androidJalratix.data.api.BaseLessApiService;
import com.online.androidJalratix.data.network.RemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideBaseLessApi.
 */
public final class AppModule_ProvideBaseLessApiFactory implements Factory<BaseLessApiService> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AppModule_ProvideBaseLessApiFactory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BaseLessApiService get() {
    return provideBaseLessApi(remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideBaseLessApiFactory create(Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideBaseLessApiFactory(remoteDataSourceProvider);
  }

  public static BaseLessApiService provideBaseLessApi(RemoteDataSource remoteDataSource) {
    // checkNotNullFromProvides turns a null result into a NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseLessApi(remoteDataSource));
  }
}
