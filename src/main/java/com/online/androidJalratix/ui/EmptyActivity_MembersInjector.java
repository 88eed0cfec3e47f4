/*
 * Fills EmptyActivity's UserPreferences field. injectMembers queries the stored Provider once per
 * call and passes the result to the static setter, which writes the field directly.
 */
package com.online.androidJalratix.ui;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmptyActivity_MembersInjector implements MembersInjector<EmptyActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public EmptyActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<EmptyActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new EmptyActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(EmptyActivity instance) {
    // Each call asks the provider again, so injecting twice may set a different object if the
    // provider hands out new ones.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(EmptyActivity instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
