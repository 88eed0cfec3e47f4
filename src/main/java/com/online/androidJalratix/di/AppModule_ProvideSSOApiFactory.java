/*
 * Supplies the SSOApiService from three inputs: a Context, a RemoteDataSource and a
 * BaseApiService. Each is read from its Provider and passed to AppModule.INSTANCE.provideSSOApi.
 * Because one input is a BaseApiService, building this service needs a BaseApiService to be
 * obtainable first. The factory keeps nothing between calls.
 */
package com.online.androidJalratix.di;

import android.content.Context;
import com.online.androidJalratix.data.api.SSOApiService;
import com.online.androidJalratix.data.network.RemoteDataSource;
import com.online.commons.data.api.BaseApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideSSOApi.
 */
public final class AppModule_ProvideSSOApiFactory implements Factory<SSOApiService> {
  private final Provider<Context> contextProvider;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;
  /**
   * This third dependency appears only here among the API factories: it is the BaseApiService
   * handed on to provideSSOApi.
   */
  private final Provider<BaseApiService> serviceProvider;

  public AppModule_ProvideSSOApiFactory(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider, Provider<BaseApiService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SSOApiService get() {
    // All three providers are asked on each call, in the order Context, RemoteDataSource,
    // BaseApiService.
    return provideSSOApi(contextProvider.get(), remoteDataSourceProvider.get(), serviceProvider.get());
  }

  public static AppModule_ProvideSSOApiFactory create(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider, Provider<BaseApiService> serviceProvider) {
    return new AppModule_ProvideSSOApiFactory(contextProvider, remoteDataSourceProvider, serviceProvider);
  }

  public static SSOApiService provideSSOApi(Context context, RemoteDataSource remoteDataSource, BaseApiService service) {
    // A null result throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSSOApi(context, remoteDataSource, service));
  }
}
