/*
 * Supplies the MagazineApiService by reading a Context and a RemoteDataSource from their Providers
 * and passing them to AppModule.INSTANCE.provideMagazineApi. The factory itself keeps no service,
 * so whether repeated get() calls share an instance depends only on that module method and on the
 * providers.
 */
package com.online.androidJalratix.di;

import android.content.Context;
import com.online.androidJalratix.data.api.MagazineApiService;
import com.online.androidJalratix.data.network.RemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideMagazineApi.
 */
public final class AppModule_ProvideMagazineApiFactory implements Factory<MagazineApiService> {
  private final Provider<Context> contextProvider;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AppModule_ProvideMagazineApiFactory(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MagazineApiService get() {
    return provideMagazineApi(contextProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * Only wraps the providers; it does the same as calling the constructor.
   */
  public static AppModule_ProvideMagazineApiFactory create(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideMagazineApiFactory(contextProvider, remoteDataSourceProvider);
  }

  public static MagazineApiService provideMagazineApi(Context context, RemoteDataSource remoteDataSource) {
    // A null from the module becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMagazineApi(context, remoteDataSource));
  }
}
