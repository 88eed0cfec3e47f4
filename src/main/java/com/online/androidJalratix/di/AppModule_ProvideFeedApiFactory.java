/*
 * Supplies the plain ApiService type through the module method named provideFeedApi, using a
 * Context and a RemoteDataSource taken from their Providers. The factory stores only the two
 * providers, so each get() makes a new call through AppModule.INSTANCE.
 */
package com.online.androidJalratix.di;

import android.content.Context;
import com.online.androidJalratix.data.api.ApiService;
import com.online.androidJalratix.data.network.RemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideFeedApi.
 */
public final class AppModule_ProvideFeedApiFactory implements Factory<ApiService> {
  private final Provider<Context> contextProvider;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AppModule_ProvideFeedApiFactory(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are read on every call, in argument order: the Context first, then the
    // RemoteDataSource.
    return provideFeedApi(contextProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideFeedApiFactory create(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideFeedApiFactory(contextProvider, remoteDataSourceProvider);
  }

  public static ApiService provideFeedApi(Context context, RemoteDataSource remoteDataSource) {
    // A null from provideFeedApi ends in a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeedApi(context, remoteDataSource));
  }
}
