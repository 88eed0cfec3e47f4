/*
 * Sets two fields of a MyAccountActivity, userpreference and ssoUtil, from Providers supplied at
 * construction. injectMembers fetches one value from each Provider per call and hands them to the
 * static setters, preferences first. A component that already holds both values can call those
 * setters on their own.
 */
package com.online.androidJalratix.ui.myaccount;

import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<UserPreferences> userpreferenceProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public MyAccountActivity_MembersInjector(Provider<UserPreferences> userpreferenceProvider,
      Provider<SSOUtil> ssoUtilProvider) {
    this.userpreferenceProvider = userpreferenceProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<UserPreferences> userpreferenceProvider, Provider<SSOUtil> ssoUtilProvider) {
    return new MyAccountActivity_MembersInjector(userpreferenceProvider, ssoUtilProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    // The Providers are queried only when injection runs, not when this injector is created, so
    // the values come from whatever each Provider yields at that time.
    injectUserpreference(instance, userpreferenceProvider.get());
    injectSsoUtil(instance, ssoUtilProvider.get());
  }

  public static void injectUserpreference(MyAccountActivity instance,
      UserPreferences userpreference) {
    instance.userpreference = userpreference;
  }

  public static void injectSsoUtil(MyAccountActivity instance, SSOUtil ssoUtil) {
    instance.ssoUtil = ssoUtil;
  }
}
