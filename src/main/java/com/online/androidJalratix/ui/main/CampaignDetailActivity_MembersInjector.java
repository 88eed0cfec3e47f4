/*
 * Fills the userPreferences field of a CampaignDetailActivity in one of two ways: through
 * injectMembers, which draws a value from the stored provider, or through the static
 * injectUserPreferences with a value the caller already holds.
 */
package com.online.androidJalratix.ui.main;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignDetailActivity_MembersInjector implements MembersInjector<CampaignDetailActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public CampaignDetailActivity_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<CampaignDetailActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new CampaignDetailActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(CampaignDetailActivity instance) {
    // The provider is asked again on every injection, so whether activities share one
    // UserPreferences depends on how that provider is bound, not on this class.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(CampaignDetailActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
