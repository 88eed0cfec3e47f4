/*
 * Builds FaqViewModel objects from an AuthRepository and a UserPreferences obtained through two
 * Providers. get pulls a value from each Provider on every call and hands both to newInstance, so
 * each get returns a new FaqViewModel. newInstance can also be called directly when both
 * dependencies are already at hand.
 */
package com.online.androidJalratix.ui.myaccount;

import com.online.androidJalratix.data.repository.AuthRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FaqViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FaqViewModel get() {
    // The repository is fetched before the preferences, matching the constructor's argument order.
    return newInstance(repositoryProvider.get(), userPreferencesProvider.get());
  }

  public static FaqViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FaqViewModel_Factory(repositoryProvider, userPreferencesProvider);
  }

  public static FaqViewModel newInstance(AuthRepository repository,
      UserPreferences userPreferences) {
    return new FaqViewModel(repository, userPreferences);
  }
}
