/*
 * Builds FroomleRepository objects for Dagger by resolving a FroomleApiService from the held
 * provider and passing it to the repository constructor.
 */
package com.jalratix.froomle.data.repository;

import com.jalratix.froomle.data.api.FroomleApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FroomleRepository_Factory implements Factory<FroomleRepository> {
  private final Provider<FroomleApiService> apiProvider;

  public FroomleRepository_Factory(Provider<FroomleApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FroomleRepository get() {
    // Asks the provider for a service on every call, so whether repositories share one service
    // depends entirely on how that provider is bound.
    return newInstance(apiProvider.get());
  }

  public static FroomleRepository_Factory create(Provider<FroomleApiService> apiProvider) {
    return new FroomleRepository_Factory(apiProvider);
  }

  public static FroomleRepository newInstance(FroomleApiService api) {
    return new FroomleRepository(api);
  }
}
