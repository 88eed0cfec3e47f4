/*
 * Fills in SplashActivity's user preferences and authentication repository fields. It holds one
 * provider for each value. injectMembers pulls both values and writes them through the static
 * helpers, which can also be called one field at a time.
 */
package com.online.androidJalratix.ui.splash;

import com.online.androidJalratix.data.repository.AuthRepository;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public SplashActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> repositoryProvider) {
    return new SplashActivity_MembersInjector(userPreferencesProvider, repositoryProvider);
  }

  /**
   * Reads the preferences provider before the repository provider, calling get() on each every
   * time it runs.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Assigns the field directly, so SplashActivity.userPreferences must not be private.
   */
  public static void injectUserPreferences(SplashActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Assigns the field directly, so SplashActivity.repository must not be private.
   */
  public static void injectRepository(SplashActivity instance, AuthRepository repository) {
    instance.repository = repository;
  }
}
