/*
 * Supplies FroomleApiService for the events endpoint by passing UserPreferences, resolved through
 * the provider, into FroomleModule.buildFroomleEventsApi. It has the same two-step shape as the
 * auth API factory: get() resolves the dependency, and the static method calls the module and
 * enforces a non-null result.
 */
package com.jalratix.froomle.di;

import com.jalratix.froomle.data.api.FroomleApiService;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for the Froomle events API service.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FroomleModule_BuildFroomleEventsApiFactory implements Factory<FroomleApiService> {
  private final FroomleModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FroomleModule_BuildFroomleEventsApiFactory(FroomleModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FroomleApiService get() {
    // No instance is cached here, so every call goes back to the module with freshly resolved
    // preferences.
    return buildFroomleEventsApi(module, userPreferencesProvider.get());
  }

  public static FroomleModule_BuildFroomleEventsApiFactory create(FroomleModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FroomleModule_BuildFroomleEventsApiFactory(module, userPreferencesProvider);
  }

  public static FroomleApiService buildFroomleEventsApi(FroomleModule instance,
      UserPreferences userPreferences) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.buildFroomleEventsApi(userPreferences));
  }
}
