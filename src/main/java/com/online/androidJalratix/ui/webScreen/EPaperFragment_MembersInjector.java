/*
 * Fills the userPreferences field of an already constructed EPaperFragment. injectMembers pulls a
 * value from the stored provider and assigns it through the static helper, which can also be
 * called directly with a ready value.
 */
package com.online.androidJalratix.ui.webScreen;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EPaperFragment_MembersInjector implements MembersInjector<EPaperFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public EPaperFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<EPaperFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new EPaperFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(EPaperFragment instance) {
    // The provider is queried on every call, so injecting twice may assign a different instance.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(EPaperFragment instance,
      UserPreferences userPreferences) {
    // This is a direct field write, so the field must not be private in EPaperFragment.
    instance.userPreferences = userPreferences;
  }
}
