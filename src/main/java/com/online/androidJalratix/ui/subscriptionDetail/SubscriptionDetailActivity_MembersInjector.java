/*
 * Fills the userPreferences field of a SubscriptionDetailActivity from a UserPreferences provider.
 * The constructor or create keeps the provider, and injectMembers fetches one value from it and
 * assigns that value.
 */
package com.online.androidJalratix.ui.subscriptionDetail;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionDetailActivity_MembersInjector implements MembersInjector<SubscriptionDetailActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public SubscriptionDetailActivity_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SubscriptionDetailActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new SubscriptionDetailActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailActivity instance) {
    // The provider is read on each call, so each activity receives whatever the provider hands out
    // at that moment.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static, so a caller that already holds a UserPreferences can set the field without a provider.
   * The field must not be private for this direct assignment to work.
   */
  public static void injectUserPreferences(SubscriptionDetailActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
