/*
 * Supplies the NewsLiveTVApiService by handing a Context and a RemoteDataSource to
 * AppModule.INSTANCE.provideLiveTVNewsApi. Like the other API factories in this package, it keeps
 * only the two providers, so every get() reads them and calls the module method afresh.
 */
package com.online.androidJalratix.di;

import android.content.Context;
import com.online.androidJalratix.data.api.NewsLiveTVApiService;
import com.online.androidJalratix.data.network.RemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideLiveTVNewsApi.
 */
public final class AppModule_ProvideLiveTVNewsApiFactory implements Factory<NewsLiveTVApiService> {
  private final Provider<Context> contextProvider;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AppModule_ProvideLiveTVNewsApiFactory(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public NewsLiveTVApiService get() {
    // Arguments are evaluated left to right: the Context provider is asked first, then the
    // RemoteDataSource provider.
    return provideLiveTVNewsApi(contextProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideLiveTVNewsApiFactory create(Provider<Context> contextProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppModule_ProvideLiveTVNewsApiFactory(contextProvider, remoteDataSourceProvider);
  }

  public static NewsLiveTVApiService provideLiveTVNewsApi(Context context, RemoteDataSource remoteDataSource) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveTVNewsApi(context, remoteDataSource));
  }
}
