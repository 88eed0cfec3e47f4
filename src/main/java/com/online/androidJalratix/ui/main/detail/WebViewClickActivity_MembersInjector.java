/*
 * Sets the one injected field of a WebViewClickActivity, its UserPreferences. The provider is
 * stored at construction or through create. injectMembers asks the provider for a value and passes
 * it to the static injectUserPreferences, which assigns the field directly and can also be called
 * on its own.
 */
package com.online.androidJalratix.ui.main.detail;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewClickActivity_MembersInjector implements MembersInjector<WebViewClickActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public WebViewClickActivity_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<WebViewClickActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new WebViewClickActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(WebViewClickActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(WebViewClickActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
