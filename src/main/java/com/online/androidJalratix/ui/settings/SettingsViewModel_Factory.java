/*
 * Builds a SettingsViewModel from four providers: user preferences, the channel repository, the
 * feed repository and the settings repository. create() wraps the providers in a factory. get()
 * asks each provider for a value and passes the four values to newInstance(), which calls the
 * constructor. The view model has no field injection, so the constructor arguments are all it
 * receives.
 */
package com.online.androidJalratix.ui.settings;

import com.online.androidJalratix.data.repository.ChannelRepository;
import com.online.androidJalratix.data.repository.FeedRepository;
import com.online.androidJalratix.data.repository.SettingsRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Each provider is kept rather than its value, so every get() call fetches the dependencies
   * again.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * A new SettingsViewModel is built on every call. The providers are read in constructor order:
   * preferences, channel repository, feed repository, settings repository.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(userPreferencesProvider.get(), channelRepoProvider.get(), feedRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static entry point that creates a new factory each time it is called, holding the four given
   * providers.
   */
  public static SettingsViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsViewModel_Factory(userPreferencesProvider, channelRepoProvider, feedRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * The argument order must match the SettingsViewModel constructor. If that constructor changes,
   * this method and get() have to change with it.
   */
  public static SettingsViewModel newInstance(UserPreferences userPreferences,
      ChannelRepository channelRepo, FeedRepository feedRepository,
      SettingsRepository settingsRepository) {
    return new SettingsViewModel(userPreferences, channelRepo, feedRepository, settingsRepository);
  }
}
