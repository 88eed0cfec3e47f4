/*
 * Produces the OkHttpClient used for authentication by feeding UserPreferences from the provider
 * into FroomleModule.getFroomleAuthClient. get() resolves the preferences and delegates, and the
 * static method invokes the module and refuses a null client.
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
public final class FroomleModule_GetFroomleAuthClientFactory implements Factory<OkHttpClient> {
  private final FroomleModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FroomleModule_GetFroomleAuthClientFactory(FroomleModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is consulted on each call, so any preference change visible through it reaches
    // the next client built here.
    return getFroomleAuthClient(module, userPreferencesProvider.get());
  }

  public static FroomleModule_GetFroomleAuthClientFactory create(FroomleModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FroomleModule_GetFroomleAuthClientFactory(module, userPreferencesProvider);
  }

  public static OkHttpClient getFroomleAuthClient(FroomleModule instance,
      UserPreferences userPreferences) {
    // The module must not return null here, otherwise a NullPointerException is thrown at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.getFroomleAuthClient(userPreferences));
  }
}
