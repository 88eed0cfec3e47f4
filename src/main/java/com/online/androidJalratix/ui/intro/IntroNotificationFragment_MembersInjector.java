/*
 * Fills the userPreferences field of an IntroNotificationFragment. injectMembers takes a
 * UserPreferences from the stored Provider on each call and passes it to the static
 * injectUserPreferences, which assigns the field directly.
 */
package com.online.androidJalratix.ui.intro;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroNotificationFragment_MembersInjector implements MembersInjector<IntroNotificationFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public IntroNotificationFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<IntroNotificationFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new IntroNotificationFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(IntroNotificationFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Writes the field without any check, so the field must stay non-private and reachable from this
   * package, and a later call overwrites an earlier value.
   */
  public static void injectUserPreferences(IntroNotificationFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
