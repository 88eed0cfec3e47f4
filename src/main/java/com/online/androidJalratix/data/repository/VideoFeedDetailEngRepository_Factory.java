/*
 * Supplies VideoFeedDetailEngRepository objects to Dagger from an AppDatabase provider and an
 * ApiService provider. The constructor stores both; get() resolves the database, then the service,
 * and passes them to newInstance, which calls the repository constructor. get() holds no cached
 * instance, so each call returns a new repository. create and newInstance give static access for
 * code that wires the graph by hand.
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
public final class VideoFeedDetailEngRepository_Factory implements Factory<VideoFeedDetailEngRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ApiService> apiserviceProvider;

  public VideoFeedDetailEngRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiService> apiserviceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.apiserviceProvider = apiserviceProvider;
  }

  @Override
  public VideoFeedDetailEngRepository get() {
    return newInstance(appDatabaseProvider.get(), apiserviceProvider.get());
  }

  public static VideoFeedDetailEngRepository_Factory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<ApiService> apiserviceProvider) {
    return new VideoFeedDetailEngRepository_Factory(appDatabaseProvider, apiserviceProvider);
  }

  public static VideoFeedDetailEngRepository newInstance(AppDatabase appDatabase,
      ApiService apiservice) {
    return new VideoFeedDetailEngRepository(appDatabase, apiservice);
  }
}
