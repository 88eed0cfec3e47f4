/*
 * Fills the UserPreferences field of a WebElectionFragment. Each injectMembers call takes a value
 * from the provider and assigns it.
 */
package com.online.androidJalratix.ui.election;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebElectionFragment_MembersInjector implements MembersInjector<WebElectionFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public WebElectionFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<WebElectionFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new WebElectionFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(WebElectionFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static, so a caller that already holds a UserPreferences can assign it without a provider. It
   * writes the field directly, so the field cannot be private.
   */
  public static void injectUserPreferences(WebElectionFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
