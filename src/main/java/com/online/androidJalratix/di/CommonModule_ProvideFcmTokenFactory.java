/*
 * Supplies a String: the value CommonModule.provideFcmToken returns for the UserPreferences read
 * from its Provider. The factory keeps no string, so every get() reads the preferences provider
 * and computes the value again through the held module.
 */
package com.online.androidJalratix.di;

import com.online.commons.utils.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for CommonModule.provideFcmToken.
 */
public final class CommonModule_ProvideFcmTokenFactory implements Factory<String> {
  private final CommonModule module;
  private final Provider<UserPreferences> userPreferencesProvider;

  public CommonModule_ProvideFcmTokenFactory(CommonModule module, Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public String get() {
    return provideFcmToken(module, userPreferencesProvider.get());
  }

  public static CommonModule_ProvideFcmTokenFactory create(CommonModule module, Provider<UserPreferences> userPreferencesProvider) {
    return new CommonModule_ProvideFcmTokenFactory(module, userPreferencesProvider);
  }

  public static String provideFcmToken(CommonModule instance, UserPreferences userPreferences) {
    // A null string is not let through; checkNotNullFromProvides throws a NullPointerException, so
    // the module method must return a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideFcmToken(userPreferences));
  }
}
