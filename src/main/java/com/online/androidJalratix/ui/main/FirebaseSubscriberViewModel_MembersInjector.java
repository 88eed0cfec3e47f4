/*
 * Fills the userPreferences field of a FirebaseSubscriberViewModel after the object exists. The
 * create method wraps a provider, and each injectMembers call takes one value from it and hands it
 * to the static setter, which can also be called directly.
 */
package com.online.androidJalratix.ui.main;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseSubscriberViewModel_MembersInjector implements MembersInjector<FirebaseSubscriberViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public FirebaseSubscriberViewModel_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<FirebaseSubscriberViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new FirebaseSubscriberViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(FirebaseSubscriberViewModel instance) {
    // Calls get once per injection, so whether two view models share one UserPreferences depends
    // on how the provider is bound.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(FirebaseSubscriberViewModel instance,
      UserPreferences userPreferences) {
    // Writes the field directly, so it must stay non-private and visible from this package.
    instance.userPreferences = userPreferences;
  }
}
