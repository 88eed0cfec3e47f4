/*
 * Fills the UserPreferences field of an EPaperFragmentCopy. Each injectMembers call takes a value
 * from the provider and assigns it.
 */
package com.online.androidJalratix.ui.epaper;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EPaperFragmentCopy_MembersInjector implements MembersInjector<EPaperFragmentCopy> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public EPaperFragmentCopy_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<EPaperFragmentCopy> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new EPaperFragmentCopy_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(EPaperFragmentCopy instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static, so a caller that already holds a UserPreferences can assign it without a provider. It
   * writes the field directly, so the field cannot be private.
   */
  public static void injectUserPreferences(EPaperFragmentCopy instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
