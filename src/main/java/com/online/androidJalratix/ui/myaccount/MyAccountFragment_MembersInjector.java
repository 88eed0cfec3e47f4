/*
 * Sets a MyAccountFragment's userPreferences and ssoUtil fields from two Providers held since
 * construction. create is a static shortcut for the constructor. injectMembers asks each Provider
 * for a value and passes it to the matching static setter, which a component can also call
 * directly with values it already has.
 */
package com.online.androidJalratix.ui.myaccount;

import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public MyAccountFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<SSOUtil> ssoUtilProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<UserPreferences> userPreferencesProvider, Provider<SSOUtil> ssoUtilProvider) {
    return new MyAccountFragment_MembersInjector(userPreferencesProvider, ssoUtilProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // Both values are read from their Providers only when injection runs, preferences first and
    // then ssoUtil, so the fragment receives whatever each Provider yields at that moment.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectSsoUtil(instance, ssoUtilProvider.get());
  }

  public static void injectUserPreferences(MyAccountFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectSsoUtil(MyAccountFragment instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }
}
