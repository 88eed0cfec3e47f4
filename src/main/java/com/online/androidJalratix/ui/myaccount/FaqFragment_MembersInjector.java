/*
 * Sets a FaqFragment's userPreferences field from the Provider passed at construction. create is a
 * static shortcut for the constructor. injectMembers delegates to the static
 * injectUserPreferences, which a component can also call directly with a value it already has.
 */
package com.online.androidJalratix.ui.myaccount;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public FaqFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<FaqFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new FaqFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(FaqFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
