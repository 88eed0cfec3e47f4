/*
 * Sets the userPreferences and ssoUtil fields of a SubscriptionIntroImageFragment. The constructor
 * or create keeps one provider per field, and injectMembers pulls a value from each provider and
 * hands it to the matching static setter.
 */
package com.online.androidJalratix.ui.subscriptionIntro;

import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionIntroImageFragment_MembersInjector implements MembersInjector<SubscriptionIntroImageFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public SubscriptionIntroImageFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider, Provider<SSOUtil> ssoUtilProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  public static MembersInjector<SubscriptionIntroImageFragment> create(
      Provider<UserPreferences> userPreferencesProvider, Provider<SSOUtil> ssoUtilProvider) {
    return new SubscriptionIntroImageFragment_MembersInjector(userPreferencesProvider, ssoUtilProvider);
  }

  @Override
  public void injectMembers(SubscriptionIntroImageFragment instance) {
    // UserPreferences is fetched and set before SSOUtil, so if the second provider throws,
    // userPreferences is already set and ssoUtil stays unset.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectSsoUtil(instance, ssoUtilProvider.get());
  }

  public static void injectUserPreferences(SubscriptionIntroImageFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Like injectUserPreferences, this can be used with an SSOUtil that is already built when no
   * provider is at hand.
   */
  public static void injectSsoUtil(SubscriptionIntroImageFragment instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }
}
