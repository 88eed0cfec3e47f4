/*
 * Supplies the BaseApiService, a type from the shared commons package, by handing a Context and a
 * RemoteDataSource from their Providers to AppModule.INSTANCE.provideBaseApi. Nothing is cached
 * here, so each get() returns whatever a fresh call to that module method returns.
 */
package com.online.androidJalratix.di;

import android.content.Context;
import com.online.androidJalratix.data.network.RemoteDataSource;
import com.online.commons.data.api.BaseApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideBaseApi.
 */
public final class AppModule_ProvideBaseApiFactory implements Factory<BaseApiService> {
  private final Provider<Context> contextProvider;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AppModule_ProvideBaseApiFactory(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BaseApiService get() {
    return provideBaseApi(contextProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * Only wraps the two providers. Neither provider is read until get() runs.
   */
  public static AppModule_ProvideBaseApiFactory create(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideBaseApiFactory(contextProvider, remoteDataSourceProvider);
  }

  public static BaseApiService provideBaseApi(Context context, RemoteDataSource remoteDataSource) {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null service.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseApi(context, remoteDataSource));
  }
}
