/*
 * Builds SavedNewsRepository objects for Dagger's object graph. The constructor stores the two
 * providers, and they are queried only inside get(). get() fetches an SSOApiService and then an
 * ApiService and hands both to newInstance. get() keeps no instance, so each call constructs a new
 * repository.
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
public final class SavedNewsRepository_Factory implements Factory<SavedNewsRepository> {
  private final Provider<SSOApiService> ssoApiProvider;

  private final Provider<ApiService> apiProvider;

  public SavedNewsRepository_Factory(Provider<SSOApiService> ssoApiProvider,
      Provider<ApiService> apiProvider) {
    this.ssoApiProvider = ssoApiProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SavedNewsRepository get() {
    // Java evaluates arguments left to right, so the SSO provider is always resolved before the
    // API provider.
    return newInstance(ssoApiProvider.get(), apiProvider.get());
  }

  public static SavedNewsRepository_Factory create(Provider<SSOApiService> ssoApiProvider,
      Provider<ApiService> apiProvider) {
    return new SavedNewsRepository_Factory(ssoApiProvider, apiProvider);
  }

  public static SavedNewsRepository newInstance(SSOApiService ssoApi, ApiService api) {
    return new SavedNewsRepository(ssoApi, api);
  }
}
