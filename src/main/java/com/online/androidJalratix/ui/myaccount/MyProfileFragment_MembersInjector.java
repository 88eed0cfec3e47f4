/*
 * Sets a MyProfileFragment's userPreferences field from a Provider held since construction.
 * injectMembers takes one value from that Provider per call and passes it to the static
 * injectUserPreferences. A component can call that setter directly when it already holds a
 * UserPreferences instance.
 */
package com.online.androidJalratix.ui.myaccount;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public MyProfileFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<MyProfileFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new MyProfileFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(MyProfileFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
