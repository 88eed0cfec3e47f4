/*
 * Creates IntroHelpViewModel objects from three dependencies. get() resolves a ChannelRepository,
 * a UserPreferences and a Context from their Providers on every call, in that order, and passes
 * them to newInstance, which calls the constructor with the same order.
 */
package com.online.androidJalratix.ui.intro;

import android.content.Context;

import com.online.androidJalratix.data.repository.ChannelRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroHelpViewModel_Factory implements Factory<IntroHelpViewModel> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserPreferences> userPrefereencesProvider;

  /**
   * Which Context the view model receives depends on the binding that supplies this Provider.
   */
  private final Provider<Context> contextProvider;

  public IntroHelpViewModel_Factory(Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserPreferences> userPrefereencesProvider, Provider<Context> contextProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userPrefereencesProvider = userPrefereencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntroHelpViewModel get() {
    return newInstance(channelRepositoryProvider.get(), userPrefereencesProvider.get(), contextProvider.get());
  }

  public static IntroHelpViewModel_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserPreferences> userPrefereencesProvider, Provider<Context> contextProvider) {
    return new IntroHelpViewModel_Factory(channelRepositoryProvider, userPrefereencesProvider, contextProvider);
  }

  /**
   * Argument order must match the IntroHelpViewModel constructor, and swapping the repository and
   * preferences would not compile, since their types differ.
   */
  public static IntroHelpViewModel newInstance(ChannelRepository channelRepository,
      UserPreferences userPrefereences, Context context) {
    return new IntroHelpViewModel(channelRepository, userPrefereences, context);
  }
}
