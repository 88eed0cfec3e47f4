/*
 * Creates IntroNotificationViewModel objects. get() resolves an IntroRepository and a
 * UserPreferences from the two stored Providers on every call and passes them, in that order, to
 * newInstance, which calls the constructor.
 */
package com.online.androidJalratix.ui.intro;

import com.online.androidJalratix.data.repository.IntroRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroNotificationViewModel_Factory implements Factory<IntroNotificationViewModel> {
  private final Provider<IntroRepository> introRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Only stores the Providers, so nothing is resolved until get() runs.
   */
  public IntroNotificationViewModel_Factory(Provider<IntroRepository> introRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.introRepositoryProvider = introRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public IntroNotificationViewModel get() {
    return newInstance(introRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static IntroNotificationViewModel_Factory create(
      Provider<IntroRepository> introRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new IntroNotificationViewModel_Factory(introRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without Providers;
   * parameter order follows the constructor.
   */
  public static IntroNotificationViewModel newInstance(IntroRepository introRepository,
      UserPreferences userPreferences) {
    return new IntroNotificationViewModel(introRepository, userPreferences);
  }
}
