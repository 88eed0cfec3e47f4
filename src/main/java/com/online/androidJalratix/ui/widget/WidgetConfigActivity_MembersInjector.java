/*
 * Assigns the userPreferences field of an existing WidgetConfigActivity. injectMembers fetches a
 * value from the stored provider and writes it through the static helper, which also accepts a
 * ready value directly.
 */
package com.online.androidJalratix.ui.widget;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetConfigActivity_MembersInjector implements MembersInjector<WidgetConfigActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public WidgetConfigActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<WidgetConfigActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new WidgetConfigActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(WidgetConfigActivity instance) {
    // The provider is queried on each call, so injecting the same activity again may replace the
    // field with a different instance.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(WidgetConfigActivity instance,
      UserPreferences userPreferences) {
    // This is a direct field write, so userPreferences must not be private in
    // WidgetConfigActivity.
    instance.userPreferences = userPreferences;
  }
}
