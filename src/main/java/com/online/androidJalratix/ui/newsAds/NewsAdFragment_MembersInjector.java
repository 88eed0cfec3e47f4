/*
 * Fills the userPreferences field of a NewsAdFragment. injectMembers asks the held provider for a
 * UserPreferences on each call and passes it to the static injectUserPreferences, which can also
 * be called directly with a ready value.
 */
package com.online.androidJalratix.ui.newsAds;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsAdFragment_MembersInjector implements MembersInjector<NewsAdFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public NewsAdFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<NewsAdFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new NewsAdFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(NewsAdFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(NewsAdFragment instance,
      UserPreferences userPreferences) {
    // A plain field write from another class, so the field in NewsAdFragment cannot be private.
    instance.userPreferences = userPreferences;
  }
}
