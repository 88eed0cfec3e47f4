/*
 * Supplies SettingsRepository objects to Dagger. The constructor only stores the two providers;
 * get() later pulls an SSOApiService and an ApiService from them and passes both to newInstance.
 * Nothing is cached here, so every get() returns a new repository. create and newInstance are
 * static entry points for callers that hold providers or ready-made services.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.ApiService;
import com.online.androidJalratix.data.api.SSOApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<SSOApiService> ssoApiProvider;

  private final Provider<ApiService> apiProvider;

  public SettingsRepository_Factory(Provider<SSOApiService> ssoApiProvider,
      Provider<ApiService> apiProvider) {
    this.ssoApiProvider = ssoApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsRepository get() {
    return newInstance(ssoApiProvider.get(), apiProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<SSOApiService> ssoApiProvider,
      Provider<ApiService> apiProvider) {
    return new SettingsRepository_Factory(ssoApiProvider, apiProvider);
  }

  // Lets a caller build the repository directly, with no factory, when both services are already
  // in hand.
  public static SettingsRepository newInstance(SSOApiService ssoApi, ApiService api) {
    return new SettingsRepository(ssoApi, api);
  }
}
