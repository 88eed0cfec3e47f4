/*
 * Supplies the GsmApiService by passing a Context and a RemoteDataSource, both read from Providers
 * at call time, to AppModule.INSTANCE.provideGsmApi. No result is kept, so every get() call
 * reaches the module method.
 */
package com.online.androidJalratix.di;

import android.content.Context;
import com.online.androidJalratix.data.api.GsmApiService;
import com.online.androidJalratix.data.network.RemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideGsmApi.
 */
public final class AppModule_ProvideGsmApiFactory implements Factory<GsmApiService> {
  private final Provider<Context> contextProvider;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Stores the providers without reading them. Asking them is deferred until get(), so building
   * the factory pulls in no dependency.
   */
  public AppModule_ProvideGsmApiFactory(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public GsmApiService get() {
    return provideGsmApi(contextProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideGsmApiFactory create(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideGsmApiFactory(contextProvider, remoteDataSourceProvider);
  }

  public static GsmApiService provideGsmApi(Context context, RemoteDataSource remoteDataSource) {
    // Rejects a null service by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGsmApi(context, remoteDataSource));
  }
}
