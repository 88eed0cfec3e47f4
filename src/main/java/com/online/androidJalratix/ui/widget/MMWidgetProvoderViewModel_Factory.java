/*
 * Builds MMWidgetProvoderViewModel instances for Dagger. Three providers, for channels, auth and
 * preferences, are stored at construction. Each get() resolves all three and passes the results to
 * the view model constructor through newInstance.
 */
package com.online.androidJalratix.ui.widget;

import com.online.androidJalratix.data.repository.AuthRepository;
import com.online.androidJalratix.data.repository.ChannelRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MMWidgetProvoderViewModel_Factory implements Factory<MMWidgetProvoderViewModel> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MMWidgetProvoderViewModel_Factory(Provider<ChannelRepository> channelRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public MMWidgetProvoderViewModel get() {
    // Arguments are resolved left to right: channel repository, then auth repository, then
    // preferences. Each get() queries every provider again, so sharing depends on the providers'
    // scopes.
    return newInstance(channelRepositoryProvider.get(), authRepositoryProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static convenience that wraps the three providers in a new factory. It performs no caching.
   */
  public static MMWidgetProvoderViewModel_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new MMWidgetProvoderViewModel_Factory(channelRepositoryProvider, authRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Builds the view model straight from supplied dependencies without consulting any provider. The
   * argument order must match the view model constructor.
   */
  public static MMWidgetProvoderViewModel newInstance(ChannelRepository channelRepository,
      AuthRepository authRepository, UserPreferences userPreferences) {
    return new MMWidgetProvoderViewModel(channelRepository, authRepository, userPreferences);
  }
}
