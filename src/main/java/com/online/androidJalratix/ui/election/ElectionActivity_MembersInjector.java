/*
 * Fills the UserPreferences field of an ElectionActivity. Each injectMembers call takes a value
 * from the provider and assigns it.
 */
package com.online.androidJalratix.ui.election;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectionActivity_MembersInjector implements MembersInjector<ElectionActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ElectionActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ElectionActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ElectionActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(ElectionActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static, so a caller that already holds a UserPreferences can assign it without a provider. It
   * writes the field directly, so the field cannot be private.
   */
  public static void injectUserPreferences(ElectionActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
