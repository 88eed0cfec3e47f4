/*
 * Fills three injected fields of a DetailFragment: the WebOfflineDao, the SSOUtil and the
 * UserPreferences. The providers are captured when the injector is built, through create or the
 * constructor. injectMembers draws one value from each provider in that order and passes it to the
 * matching static setter, which assigns the fragment's field. The setters are static, so values
 * can be written without a MembersInjector instance.
 */
package com.online.androidJalratix.ui.main.detail;

import com.online.androidJalratix.data.database.WebOfflineDao;
import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<WebOfflineDao> offlineDaoProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public DetailFragment_MembersInjector(Provider<WebOfflineDao> offlineDaoProvider,
      Provider<SSOUtil> ssoUtilProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.offlineDaoProvider = offlineDaoProvider;
    this.ssoUtilProvider = ssoUtilProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<DetailFragment> create(Provider<WebOfflineDao> offlineDaoProvider,
      Provider<SSOUtil> ssoUtilProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new DetailFragment_MembersInjector(offlineDaoProvider, ssoUtilProvider, userPreferencesProvider);
  }

  /**
   * Every call fetches values from all three providers again, so a second call reassigns each
   * field with whatever the providers return then.
   */
  @Override
  public void injectMembers(DetailFragment instance) {
    injectOfflineDao(instance, offlineDaoProvider.get());
    injectSsoUtil(instance, ssoUtilProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so the field on DetailFragment must be visible in this package and
   * cannot be private.
   */
  public static void injectOfflineDao(DetailFragment instance, WebOfflineDao offlineDao) {
    instance.offlineDao = offlineDao;
  }

  public static void injectSsoUtil(DetailFragment instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }

  public static void injectUserPreferences(DetailFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
