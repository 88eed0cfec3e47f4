/*
 * Builds a SplashViewModel in two steps. First the constructor receives five values: the auth,
 * channel, feed and advertisement repositories plus user preferences. Then the game dependencies
 * are written into the gamePrefs field through SplashViewModel_MembersInjector. Each get() call
 * reads all six providers and returns a new, fully injected view model.
 */
package com.online.androidJalratix.ui.splash;

import com.online.androidJalratix.data.repository.AdvertisementRepository;
import com.online.androidJalratix.data.repository.AuthRepository;
import com.online.androidJalratix.data.repository.ChannelRepository;
import com.online.androidJalratix.data.repository.FeedRepository;
import com.online.commons.utils.UserPreferences;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<AdvertisementRepository> advtRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * This provider feeds field injection, not the constructor. Its value is written after
   * construction.
   */
  private final Provider<GameModuleDependencies> gamePrefsProvider;

  public SplashViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AdvertisementRepository> advtRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<GameModuleDependencies> gamePrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.advtRepositoryProvider = advtRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.gamePrefsProvider = gamePrefsProvider;
  }

  /**
   * The order matters. The constructor runs first, then gamePrefs is assigned. Code inside the
   * SplashViewModel constructor therefore sees gamePrefs unset, and only methods called after
   * get() returns can rely on it.
   */
  @Override
  public SplashViewModel get() {
    SplashViewModel instance = newInstance(repositoryProvider.get(), channelRepositoryProvider.get(), feedRepositoryProvider.get(), advtRepositoryProvider.get(), userPreferencesProvider.get());
    // The same static helper that SplashViewModel_MembersInjector.injectMembers uses, so the field
    // is written the same way on both paths.
    SplashViewModel_MembersInjector.injectGamePrefs(instance, gamePrefsProvider.get());
    return instance;
  }

  /**
   * Takes all six providers, including the one for game dependencies, even though only five of
   * them reach newInstance.
   */
  public static SplashViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AdvertisementRepository> advtRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<GameModuleDependencies> gamePrefsProvider) {
    return new SplashViewModel_Factory(repositoryProvider, channelRepositoryProvider, feedRepositoryProvider, advtRepositoryProvider, userPreferencesProvider, gamePrefsProvider);
  }

  /**
   * Builds the view model from its five constructor arguments only. A caller using this directly
   * must assign gamePrefs itself, as get() does.
   */
  public static SplashViewModel newInstance(AuthRepository repository,
      ChannelRepository channelRepository, FeedRepository feedRepository,
      AdvertisementRepository advtRepository, UserPreferences userPreferences) {
    return new SplashViewModel(repository, channelRepository, feedRepository, advtRepository, userPreferences);
  }
}
