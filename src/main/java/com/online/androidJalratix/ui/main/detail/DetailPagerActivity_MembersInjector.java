/*
 * Fills three injected fields of a DetailPagerActivity: the SSOUtil, the WebOfflineDao and the
 * UserPreferences. The providers are stored when the injector is built through create or the
 * constructor. injectMembers takes one value from each provider, in that order, and passes it to a
 * static setter that assigns the activity's field. The static setters can also be called on their
 * own with values already in hand.
 */
package com.online.androidJalratix.ui.main.detail;

import com.online.androidJalratix.data.database.WebOfflineDao;
import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPagerActivity_MembersInjector implements MembersInjector<DetailPagerActivity> {
  private final Provider<SSOUtil> ssoUtilProvider;

  private final Provider<WebOfflineDao> webOfflineDaoProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public DetailPagerActivity_MembersInjector(Provider<SSOUtil> ssoUtilProvider,
      Provider<WebOfflineDao> webOfflineDaoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.ssoUtilProvider = ssoUtilProvider;
    this.webOfflineDaoProvider = webOfflineDaoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<DetailPagerActivity> create(Provider<SSOUtil> ssoUtilProvider,
      Provider<WebOfflineDao> webOfflineDaoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new DetailPagerActivity_MembersInjector(ssoUtilProvider, webOfflineDaoProvider, userPreferencesProvider);
  }

  /**
   * Each call asks all three providers again, so a second call reassigns every field. The field
   * writes happen in the order of the calls below.
   */
  @Override
  public void injectMembers(DetailPagerActivity instance) {
    injectSsoUtil(instance, ssoUtilProvider.get());
    injectWebOfflineDao(instance, webOfflineDaoProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectSsoUtil(DetailPagerActivity instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }

  /**
   * Assigns the field directly, so webOfflineDao on the activity must be visible in this package.
   */
  public static void injectWebOfflineDao(DetailPagerActivity instance,
      WebOfflineDao webOfflineDao) {
    instance.webOfflineDao = webOfflineDao;
  }

  public static void injectUserPreferences(DetailPagerActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
