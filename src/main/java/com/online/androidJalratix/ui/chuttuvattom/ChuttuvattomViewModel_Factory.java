/*
 * Builds ChuttuvattomViewModel objects from a ChannelRepository and UserPreferences. get takes one
 * value from each stored Provider and passes both to newInstance, which calls the constructor.
 * create wraps the providers into a factory. newInstance can be used directly when both
 * dependencies are already at hand.
 */
package com.online.androidJalratix.ui.chuttuvattom;

import com.online.androidJalratix.data.repository.ChannelRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChuttuvattomViewModel_Factory implements Factory<ChuttuvattomViewModel> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ChuttuvattomViewModel_Factory(Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public ChuttuvattomViewModel get() {
    // A new view model is built on every call, and no instance is kept here.
    return newInstance(channelRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static ChuttuvattomViewModel_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ChuttuvattomViewModel_Factory(channelRepositoryProvider, userPreferencesProvider);
  }

  public static ChuttuvattomViewModel newInstance(ChannelRepository channelRepository,
      UserPreferences userPreferences) {
    // Arguments reach the constructor repository first, so this order must match the constructor's
    // parameter list.
    return new ChuttuvattomViewModel(channelRepository, userPreferences);
  }
}
