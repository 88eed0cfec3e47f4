/*
 * Creates IntroOfflineSelectionViewModel objects. Each get() resolves a ChannelRepository, a
 * UserPreferences and a Context from the stored Providers and passes them in that order to
 * newInstance, which invokes the constructor, so every call returns a new view model.
 */
package com.online.androidJalratix.ui.intro;

import android.content.Context;

import com.online.androidJalratix.data.repository.ChannelRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroOfflineSelectionViewModel_Factory implements Factory<IntroOfflineSelectionViewModel> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserPreferences> userPrefereencesProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the three Providers without resolving them, so resolution waits until get().
   */
  public IntroOfflineSelectionViewModel_Factory(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserPreferences> userPrefereencesProvider, Provider<Context> contextProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userPrefereencesProvider = userPrefereencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntroOfflineSelectionViewModel get() {
    // The Providers are called left to right, so ChannelRepository is obtained first, and a
    // Provider that throws stops construction before the later ones are asked.
    return newInstance(channelRepositoryProvider.get(), userPrefereencesProvider.get(), contextProvider.get());
  }

  public static IntroOfflineSelectionViewModel_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserPreferences> userPrefereencesProvider, Provider<Context> contextProvider) {
    return new IntroOfflineSelectionViewModel_Factory(channelRepositoryProvider, userPrefereencesProvider, contextProvider);
  }

  public static IntroOfflineSelectionViewModel newInstance(ChannelRepository channelRepository,
      UserPreferences userPrefereences, Context context) {
    return new IntroOfflineSelectionViewModel(channelRepository, userPrefereences, context);
  }
}
