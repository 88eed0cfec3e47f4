/*
 * Builds a CustomizeChannelViewModel from a channel repository provider and a user preferences
 * provider. get() reads both providers and passes their values to newInstance(). Because the
 * providers themselves are stored, each view model gets whatever the providers return at the
 * moment it is built.
 */
package com.online.androidJalratix.ui.settings.customizeChannel;

import com.online.androidJalratix.data.repository.ChannelRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizeChannelViewModel_Factory implements Factory<CustomizeChannelViewModel> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public CustomizeChannelViewModel_Factory(Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Reads the repository first and the preferences second, then builds a new view model on every
   * call.
   */
  @Override
  public CustomizeChannelViewModel get() {
    return newInstance(channelRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static CustomizeChannelViewModel_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new CustomizeChannelViewModel_Factory(channelRepositoryProvider, userPreferencesProvider);
  }

  /**
   * The parameter order, repository and then preferences, must match the CustomizeChannelViewModel
   * constructor.
   */
  public static CustomizeChannelViewModel newInstance(ChannelRepository channelRepository,
      UserPreferences userPreferences) {
    return new CustomizeChannelViewModel(channelRepository, userPreferences);
  }
}
