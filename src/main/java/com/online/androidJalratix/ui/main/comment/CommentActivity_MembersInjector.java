/*
 * Fills the two injected fields of a CommentActivity with values drawn from Dagger providers. The
 * constructor, or the static create shortcut, keeps the providers. injectMembers then asks each
 * provider for a value and passes it to a static setter that assigns the field directly. The
 * static setters can also be called on their own with values already in hand.
 */
package com.online.androidJalratix.ui.main.comment;

import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<SSOUtil> ssoUtilProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public CommentActivity_MembersInjector(Provider<SSOUtil> ssoUtilProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.ssoUtilProvider = ssoUtilProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<CommentActivity> create(Provider<SSOUtil> ssoUtilProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new CommentActivity_MembersInjector(ssoUtilProvider, userPreferencesProvider);
  }

  /**
   * Fetches the SSOUtil before the UserPreferences. Each call invokes get on both providers again,
   * so calling it twice reassigns both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(CommentActivity instance) {
    injectSsoUtil(instance, ssoUtilProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectSsoUtil(CommentActivity instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }

  public static void injectUserPreferences(CommentActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
