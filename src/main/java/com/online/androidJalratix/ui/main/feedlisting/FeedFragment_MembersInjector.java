/*
 * Fills a FeedFragment's userPreferences from a stored Provider: injectMembers fetches a value and
 * passes it to the static injectUserPreferences, which other generated code can also call with a
 * value it already holds.
 */
package com.online.androidJalratix.ui.main.feedlisting;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's userPreferences field. The field must not be private, because it is assigned
 * directly here.
 */
public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public FeedFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new FeedFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Calls get() anew on each injection; whether that yields a shared object depends on the
    // provider's binding scope.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(FeedFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
