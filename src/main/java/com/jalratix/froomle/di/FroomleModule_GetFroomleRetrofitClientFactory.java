/*
 * Produces an OkHttpClient through FroomleModule.getFroomleRetrofitClient, passing UserPreferences
 * taken from the provider. It has the same result type as the auth client factory; the only
 * difference between them is which module method gets called.
 */
package com.jalratix.froomle.di;

import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FroomleModule_GetFroomleRetrofitClientFactory implements Factory<OkHttpClient> {
  private final FroomleModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FroomleModule_GetFroomleRetrofitClientFactory(FroomleModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves the preferences again and asks the module for a client; nothing is stored
    // between calls.
    return getFroomleRetrofitClient(module, userPreferencesProvider.get());
  }

  public static FroomleModule_GetFroomleRetrofitClientFactory create(FroomleModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FroomleModule_GetFroomleRetrofitClientFactory(module, userPreferencesProvider);
  }

  public static OkHttpClient getFroomleRetrofitClient(FroomleModule instance,
      UserPreferences userPreferences) {
    // A null client from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getFroomleRetrofitClient(userPreferences));
  }
}
