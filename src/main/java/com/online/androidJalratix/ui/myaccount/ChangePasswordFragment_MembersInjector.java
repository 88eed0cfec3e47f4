/*
 * Sets the userPreferences field of a ChangePasswordFragment from a Provider given at
 * construction. Each injectMembers call asks the Provider for a value at that moment, so whether
 * fragments share one UserPreferences depends on how that Provider is scoped.
 */
package com.online.androidJalratix.ui.myaccount;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ChangePasswordFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ChangePasswordFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(ChangePasswordFragment instance,
      UserPreferences userPreferences) {
    // Static so that a component already holding a UserPreferences can set the field directly,
    // without going through a Provider.
    instance.userPreferences = userPreferences;
  }
}
