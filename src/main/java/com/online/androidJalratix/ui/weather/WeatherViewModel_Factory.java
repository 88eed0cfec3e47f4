/*
 * Builds WeatherViewModel instances for Dagger. The constructor stores two providers. Each get()
 * call asks both providers for a value and passes the results to the view model constructor
 * through newInstance.
 */
package com.online.androidJalratix.ui.weather;

import com.online.androidJalratix.data.repository.WeatherRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  private final Provider<UserPreferences> userPrefereencesProvider;

  private final Provider<WeatherRepository> repositoryProvider;

  public WeatherViewModel_Factory(Provider<UserPreferences> userPrefereencesProvider,
      Provider<WeatherRepository> repositoryProvider) {
    this.userPrefereencesProvider = userPrefereencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WeatherViewModel get() {
    // Both providers are queried on every call, preferences first, then the repository. Whether
    // instances are shared between view models therefore depends on how those providers are
    // scoped.
    return newInstance(userPrefereencesProvider.get(), repositoryProvider.get());
  }

  public static WeatherViewModel_Factory create(
      Provider<UserPreferences> userPrefereencesProvider,
      Provider<WeatherRepository> repositoryProvider) {
    return new WeatherViewModel_Factory(userPrefereencesProvider, repositoryProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold both dependencies.
   */
  public static WeatherViewModel newInstance(UserPreferences userPrefereences,
      WeatherRepository repository) {
    return new WeatherViewModel(userPrefereences, repository);
  }
}
