/*
 * Fills in SettingsActivity's user preferences and SSO helper fields. It holds one provider for
 * each value. injectMembers pulls both values and writes them through the static helpers, which
 * other code can also call one field at a time.
 */
package com.online.androidJalratix.ui.settings;

import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public SettingsActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<SSOUtil> ssoUtilProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<UserPreferences> userPreferencesProvider, Provider<SSOUtil> ssoUtilProvider) {
    return new SettingsActivity_MembersInjector(userPreferencesProvider, ssoUtilProvider);
  }

  /**
   * Calls get() on each provider every time it runs, preferences first and then the SSO helper.
   * Each provider's own binding decides whether the same instance comes back each time.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectSsoUtil(instance, ssoUtilProvider.get());
  }

  /**
   * Assigns the field directly, so SettingsActivity.userPreferences must not be private.
   */
  public static void injectUserPreferences(SettingsActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Assigns the field directly, so SettingsActivity.ssoUtil must not be private.
   */
  public static void injectSsoUtil(SettingsActivity instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }
}
