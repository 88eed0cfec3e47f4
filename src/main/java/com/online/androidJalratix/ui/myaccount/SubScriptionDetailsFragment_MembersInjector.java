/*
 * Sets a SubScriptionDetailsFragment's userPreferences and ssoUtil fields from two Providers
 * supplied at construction. create only wraps the constructor. injectMembers asks each Provider
 * for a value on every call and assigns it through the matching static setter. Those setters can
 * also be used alone by a component that already has the values.
 */
package com.online.androidJalratix.ui.myaccount;

import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubScriptionDetailsFragment_MembersInjector implements MembersInjector<SubScriptionDetailsFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public SubScriptionDetailsFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider, Provider<SSOUtil> ssoUtilProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  public static MembersInjector<SubScriptionDetailsFragment> create(
      Provider<UserPreferences> userPreferencesProvider, Provider<SSOUtil> ssoUtilProvider) {
    return new SubScriptionDetailsFragment_MembersInjector(userPreferencesProvider, ssoUtilProvider);
  }

  @Override
  public void injectMembers(SubScriptionDetailsFragment instance) {
    // Preferences are assigned before ssoUtil. Each value is read at injection time, so whether
    // instances are shared depends on how each Provider is scoped.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectSsoUtil(instance, ssoUtilProvider.get());
  }

  public static void injectUserPreferences(SubScriptionDetailsFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectSsoUtil(SubScriptionDetailsFragment instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }
}
