/*
 * Builds FirebaseSubscriberViewModel objects from two providers, one for an IntroRepository and
 * one for UserPreferences. The constructor and create just store them, and get resolves both and
 * passes them to newInstance. A caller that already holds both values can call newInstance on its
 * own.
 */
package com.online.androidJalratix.ui.main;

import com.online.androidJalratix.data.repository.IntroRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseSubscriberViewModel_Factory implements Factory<FirebaseSubscriberViewModel> {
  private final Provider<IntroRepository> introRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FirebaseSubscriberViewModel_Factory(Provider<IntroRepository> introRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.introRepositoryProvider = introRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FirebaseSubscriberViewModel get() {
    // The providers are read left to right on each call, so every get yields a new view model; if
    // the first provider throws, the second is never asked.
    return newInstance(introRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static FirebaseSubscriberViewModel_Factory create(
      Provider<IntroRepository> introRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FirebaseSubscriberViewModel_Factory(introRepositoryProvider, userPreferencesProvider);
  }

  public static FirebaseSubscriberViewModel newInstance(IntroRepository introRepository,
      UserPreferences userPreferences) {
    return new FirebaseSubscriberViewModel(introRepository, userPreferences);
  }
}
