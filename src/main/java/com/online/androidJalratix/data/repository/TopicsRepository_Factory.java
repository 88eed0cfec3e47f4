/*
 * Supplies TopicsRepository objects to Dagger, built from an AppDatabase and an ApiService. The
 * constructor saves the providers, and they are resolved only when get() runs, database first and
 * then service. The two values go to newInstance, which calls the repository constructor in the
 * same order. No instance is kept, so each get() builds a new repository.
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
public final class TopicsRepository_Factory implements Factory<TopicsRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ApiService> apiserviceProvider;

  public TopicsRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiService> apiserviceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.apiserviceProvider = apiserviceProvider;
  }

  @Override
  public TopicsRepository get() {
    return newInstance(appDatabaseProvider.get(), apiserviceProvider.get());
  }

  public static TopicsRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiService> apiserviceProvider) {
    return new TopicsRepository_Factory(appDatabaseProvider, apiserviceProvider);
  }

  // The argument order must match the TopicsRepository constructor: database first, then service.
  public static TopicsRepository newInstance(AppDatabase appDatabase, ApiService apiservice) {
    return new TopicsRepository(appDatabase, apiservice);
  }
}
