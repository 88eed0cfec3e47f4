/*
 * Supplies ShowCaseTopicsRepository objects to Dagger from a single ApiService provider. get()
 * resolves that provider on each call and passes the result to newInstance, so every call yields a
 * new repository; create wraps a provider in a factory.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowCaseTopicsRepository_Factory implements Factory<ShowCaseTopicsRepository> {
  private final Provider<ApiService> apiProvider;

  // Stores the provider only; no ApiService is requested until get() runs.
  public ShowCaseTopicsRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShowCaseTopicsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ShowCaseTopicsRepository_Factory create(Provider<ApiService> apiProvider) {
    return new ShowCaseTopicsRepository_Factory(apiProvider);
  }

  public static ShowCaseTopicsRepository newInstance(ApiService api) {
    return new ShowCaseTopicsRepository(api);
  }
}
