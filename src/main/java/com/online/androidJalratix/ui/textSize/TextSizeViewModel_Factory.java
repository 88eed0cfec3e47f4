/*
 * Builds TextSizeViewModel instances for Dagger from two stored providers, one for UserPreferences
 * and one for Context. create() only wraps the providers, so nothing is resolved until get() runs.
 */
package com.online.androidJalratix.ui.textSize;

import android.content.Context;

import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextSizeViewModel_Factory implements Factory<TextSizeViewModel> {
  private final Provider<UserPreferences> userPrefereencesProvider;

  private final Provider<Context> contextProvider;

  public TextSizeViewModel_Factory(Provider<UserPreferences> userPrefereencesProvider,
      Provider<Context> contextProvider) {
    this.userPrefereencesProvider = userPrefereencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TextSizeViewModel get() {
    // Each call asks both providers again and passes the results in constructor order to
    // newInstance, so every get() returns a new view model.
    return newInstance(userPrefereencesProvider.get(), contextProvider.get());
  }

  public static TextSizeViewModel_Factory create(
      Provider<UserPreferences> userPrefereencesProvider, Provider<Context> contextProvider) {
    return new TextSizeViewModel_Factory(userPrefereencesProvider, contextProvider);
  }

  public static TextSizeViewModel newInstance(UserPreferences userPrefereences, Context context) {
    return new TextSizeViewModel(userPrefereences, context);
  }
}
