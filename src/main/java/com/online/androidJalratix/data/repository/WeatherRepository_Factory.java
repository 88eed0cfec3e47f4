/*
 * Supplies WeatherRepository objects to Dagger from a single GsmApiService provider. get()
 * resolves the provider each time and passes the service to newInstance, so each call builds a new
 * repository; create and newInstance offer static ways to construct one.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.GsmApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherRepository_Factory implements Factory<WeatherRepository> {
  private final Provider<GsmApiService> apiProvider;

  public WeatherRepository_Factory(Provider<GsmApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WeatherRepository get() {
    return newInstance(apiProvider.get());
  }

  public static WeatherRepository_Factory create(Provider<GsmApiService> apiProvider) {
    return new WeatherRepository_Factory(apiProvider);
  }

  public static WeatherRepository newInstance(GsmApiService api) {
    return new WeatherRepository(api);
  }
}
