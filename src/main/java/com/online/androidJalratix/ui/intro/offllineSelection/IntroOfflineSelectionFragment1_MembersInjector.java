/*
 * Fills the userPreferences field of an IntroOfflineSelectionFragment1. The injector keeps a
 * UserPreferences provider, and injectMembers asks it for a value on every call. It then passes
 * that value to the static injectUserPreferences, which a caller that already holds a value can
 * also call directly, without a provider.
 */
package com.online.androidJalratix.ui.intro.offllineSelection;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroOfflineSelectionFragment1_MembersInjector implements MembersInjector<IntroOfflineSelectionFragment1> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public IntroOfflineSelectionFragment1_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<IntroOfflineSelectionFragment1> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new IntroOfflineSelectionFragment1_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(IntroOfflineSelectionFragment1 instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(IntroOfflineSelectionFragment1 instance,
      UserPreferences userPreferences) {
    // This is a plain field write, so the field must stay visible to this package, and whatever
    // value is passed, null included, is stored as given.
    instance.userPreferences = userPreferences;
  }
}
