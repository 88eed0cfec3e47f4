/*
 * Builds MainViewModel objects from nine dependencies: seven repositories, the user preferences
 * and a notifications DAO. The constructor and the static create only store the providers, so
 * nothing is resolved until get runs. get then asks every provider for a value and passes the
 * results to newInstance, the single place that calls MainViewModel's constructor. Callers that
 * already hold all nine values can skip the providers and call newInstance directly.
 */
package com.online.androidJalratix.ui.main;

import com.online.androidJalratix.data.database.NotificationsDao;
import com.online.androidJalratix.data.repository.AdvertisementRepository;
import com.online.androidJalratix.data.repository.AuthRepository;
import com.online.androidJalratix.data.repository.ChannelRepository;
import com.online.androidJalratix.data.repository.DetailFragmentRepository;
import com.online.androidJalratix.data.repository.EmagazineRepository;
import com.online.androidJalratix.data.repository.FeedRepository;
import com.online.androidJalratix.data.repository.RecommendationRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * There is one provider per MainViewModel constructor parameter, kept in the same order as that
   * constructor's parameters, and each is final and set once in the constructor below.
   */
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  /**
   * Named advtRepositoryProvider here, it feeds the AdvertisementRepository parameter, which is
   * the fourth argument of the view model.
   */
  private final Provider<AdvertisementRepository> advtRepositoryProvider;

  private final Provider<EmagazineRepository> magazineRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DetailFragmentRepository> detailFragmentRepositoryProvider;

  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  /**
   * All nine parameter types differ, so passing the providers in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public MainViewModel_Factory(Provider<ChannelRepository> channelRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AdvertisementRepository> advtRepositoryProvider,
      Provider<EmagazineRepository> magazineRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DetailFragmentRepository> detailFragmentRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<NotificationsDao> notificationsDaoProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.advtRepositoryProvider = advtRepositoryProvider;
    this.magazineRepositoryProvider = magazineRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.detailFragmentRepositoryProvider = detailFragmentRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves every provider on each call, left to right in parameter order, so each get returns
    // a new MainViewModel; if one provider throws, those after it are never asked and no view
    // model is built.
    return newInstance(channelRepositoryProvider.get(), authRepositoryProvider.get(), feedRepositoryProvider.get(), advtRepositoryProvider.get(), magazineRepositoryProvider.get(), userPreferencesProvider.get(), detailFragmentRepositoryProvider.get(), recommendationRepositoryProvider.get(), notificationsDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the same nine providers in the same order and
   * resolves none of them.
   */
  public static MainViewModel_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AdvertisementRepository> advtRepositoryProvider,
      Provider<EmagazineRepository> magazineRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DetailFragmentRepository> detailFragmentRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<NotificationsDao> notificationsDaoProvider) {
    return new MainViewModel_Factory(channelRepositoryProvider, authRepositoryProvider, feedRepositoryProvider, advtRepositoryProvider, magazineRepositoryProvider, userPreferencesProvider, detailFragmentRepositoryProvider, recommendationRepositoryProvider, notificationsDaoProvider);
  }

  /**
   * Takes resolved values instead of providers and passes them to MainViewModel's constructor
   * unchanged and in the same order.
   */
  public static MainViewModel newInstance(ChannelRepository channelRepository,
      AuthRepository authRepository, FeedRepository feedRepository,
      AdvertisementRepository advtRepository, EmagazineRepository magazineRepository,
      UserPreferences userPreferences, DetailFragmentRepository detailFragmentRepository,
      RecommendationRepository recommendationRepository, NotificationsDao notificationsDao) {
    return new MainViewModel(channelRepository, authRepository, feedRepository, advtRepository, magazineRepository, userPreferences, detailFragmentRepository, recommendationRepository, notificationsDao);
  }
}
