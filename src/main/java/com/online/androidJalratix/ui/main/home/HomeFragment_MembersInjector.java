/*
 * Injects HomeFragment's two fields by writing them directly, so userPreferences and eventBus must
 * stay visible to this package.
 */
package com.online.androidJalratix.ui.main.home;

import com.online.androidJalratix.utils.EventBus;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  public HomeFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<EventBus> eventBusProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Returns a new injector on each call; the providers are kept and read only at injection time.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<UserPreferences> userPreferencesProvider, Provider<EventBus> eventBusProvider) {
    return new HomeFragment_MembersInjector(userPreferencesProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each call asks both providers again, UserPreferences first, then EventBus; whether the same
    // instances come back depends on their bindings.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectUserPreferences(HomeFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectEventBus(HomeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
