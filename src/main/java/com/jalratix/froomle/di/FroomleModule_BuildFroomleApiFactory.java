/*
 * Supplies FroomleAuthApiService for Dagger by taking UserPreferences from its provider and
 * handing them to FroomleModule.buildFroomleApi. The instance get() only resolves that dependency.
 * The static buildFroomleApi makes the module call and the null check, so callers that already
 * hold preferences can skip the provider.
 */
package com.jalratix.froomle.di;

import com.jalratix.froomle.data.api.FroomleAuthApiService;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the Froomle auth API service.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FroomleModule_BuildFroomleApiFactory implements Factory<FroomleAuthApiService> {
  private final FroomleModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FroomleModule_BuildFroomleApiFactory(FroomleModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FroomleAuthApiService get() {
    // Preferences are resolved on every call, so each get() asks the module again using whatever
    // the provider currently returns.
    return buildFroomleApi(module, userPreferencesProvider.get());
  }

  public static FroomleModule_BuildFroomleApiFactory create(FroomleModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FroomleModule_BuildFroomleApiFactory(module, userPreferencesProvider);
  }

  public static FroomleAuthApiService buildFroomleApi(FroomleModule instance,
      UserPreferences userPreferences) {
    // If the module method returns null, this throws NullPointerException here instead of passing
    // null on to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.buildFroomleApi(userPreferences));
  }
}
