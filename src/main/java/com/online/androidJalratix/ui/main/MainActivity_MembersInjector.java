/*
 * Fills four fields of a MainActivity: userPreferences, ssoUtil, dao and eventBus. The injector
 * holds one provider per field, and injectMembers resolves each provider and passes the value to a
 * static setter. Code that already holds the values can call those setters one at a time.
 */
package com.online.androidJalratix.ui.main;

import com.online.androidJalratix.data.database.ChannelDao;
import com.online.androidJalratix.utils.EventBus;
import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  private final Provider<ChannelDao> daoProvider;

  private final Provider<EventBus> eventBusProvider;

  public MainActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<SSOUtil> ssoUtilProvider, Provider<ChannelDao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.ssoUtilProvider = ssoUtilProvider;
    this.daoProvider = daoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserPreferences> userPreferencesProvider, Provider<SSOUtil> ssoUtilProvider,
      Provider<ChannelDao> daoProvider, Provider<EventBus> eventBusProvider) {
    return new MainActivity_MembersInjector(userPreferencesProvider, ssoUtilProvider, daoProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The fields are set in this fixed order, each from a fresh provider lookup; if a provider
    // throws, the fields before it stay assigned and the rest remain unset.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectSsoUtil(instance, ssoUtilProvider.get());
    injectDao(instance, daoProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Each setter is a direct field write, so these four fields must remain non-private and
   * MainActivity must stay in this package.
   */
  public static void injectUserPreferences(MainActivity instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectSsoUtil(MainActivity instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }

  public static void injectDao(MainActivity instance, ChannelDao dao) {
    instance.dao = dao;
  }

  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
