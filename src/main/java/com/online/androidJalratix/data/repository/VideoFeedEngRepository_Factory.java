/*
 * Supplies VideoFeedEngRepository objects to Dagger using an AppDatabase and an ApiService. The
 * constructor only stores the two providers; each get() resolves them, database before service,
 * and forwards the values to newInstance, which constructs the repository. Because get() caches
 * nothing, repeated calls produce separate repositories.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.ApiService;
import com.online.androidJalratix.data.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoFeedEngRepository_Factory implements Factory<VideoFeedEngRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ApiService> apiserviceProvider;

  public VideoFeedEngRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiService> apiserviceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.apiserviceProvider = apiserviceProvider;
  }

  @Override
  public VideoFeedEngRepository get() {
    // Both providers are queried again on every call, so whether the same database and service
    // objects come back depends on how those providers are bound.
    return newInstance(appDatabaseProvider.get(), apiserviceProvider.get());
  }

  public static VideoFeedEngRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiService> apiserviceProvider) {
    return new VideoFeedEngRepository_Factory(appDatabaseProvider, apiserviceProvider);
  }

  public static VideoFeedEngRepository newInstance(AppDatabase appDatabase,
      ApiService apiservice) {
    return new VideoFeedEngRepository(appDatabase, apiservice);
  }
}
