/*
 * Supplies the SSOUtil from the commons login package. It is built by the held CommonModule's
 * provideSSOUtils from UserPreferences read from a Provider at call time. Nothing is cached in the
 * factory, so each get() calls the module method again.
 */
package com.online.androidJalratix.di;

import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for CommonModule.provideSSOUtils.
 */
public final class CommonModule_ProvideSSOUtilsFactory implements Factory<SSOUtil> {
  private final CommonModule module;
  private final Provider<UserPreferences> userPreferencesProvider;

  public CommonModule_ProvideSSOUtilsFactory(CommonModule module, Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SSOUtil get() {
    return provideSSOUtils(module, userPreferencesProvider.get());
  }

  public static CommonModule_ProvideSSOUtilsFactory create(CommonModule module, Provider<UserPreferences> userPreferencesProvider) {
    return new CommonModule_ProvideSSOUtilsFactory(module, userPreferencesProvider);
  }

  public static SSOUtil provideSSOUtils(CommonModule instance, UserPreferences userPreferences) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideSSOUtils(userPreferences));
  }
}
