/*
 * Builds SubscriptionIntroViewModel instances. It keeps providers for an AdvertisementRepository
 * and a UserPreferences, and each get() pulls one of each and passes them, in that order, through
 * newInstance to the constructor.
 */
package com.online.androidJalratix.ui.subscriptionIntro;

import com.online.androidJalratix.data.repository.AdvertisementRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionIntroViewModel_Factory implements Factory<SubscriptionIntroViewModel> {
  private final Provider<AdvertisementRepository> advtRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SubscriptionIntroViewModel_Factory(
      Provider<AdvertisementRepository> advtRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.advtRepositoryProvider = advtRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SubscriptionIntroViewModel get() {
    // Dependencies are read at call time rather than at construction, so each ViewModel gets the
    // values the providers return at that moment.
    return newInstance(advtRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static SubscriptionIntroViewModel_Factory create(
      Provider<AdvertisementRepository> advtRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SubscriptionIntroViewModel_Factory(advtRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. The argument order matches the
   * ViewModel constructor.
   */
  public static SubscriptionIntroViewModel newInstance(AdvertisementRepository advtRepository,
      UserPreferences userPreferences) {
    return new SubscriptionIntroViewModel(advtRepository, userPreferences);
  }
}
