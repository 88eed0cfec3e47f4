/*
 * Creates DetailPagerActivityViewModel instances for Dagger. Four providers are stored at
 * construction: a DetailFragmentRepository, an AuthRepository, UserPreferences and a
 * NotificationsDao. get draws one value from each provider and passes them to newInstance, which
 * calls the view model's constructor in that same order. create is a static equivalent of the
 * constructor.
 */
package com.online.androidJalratix.ui.main.detail;

import com.online.androidJalratix.data.database.NotificationsDao;
import com.online.androidJalratix.data.repository.AuthRepository;
import com.online.androidJalratix.data.repository.DetailFragmentRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPagerActivityViewModel_Factory implements Factory<DetailPagerActivityViewModel> {
  /**
   * Feeds the first constructor argument, the one named res in newInstance.
   */
  private final Provider<DetailFragmentRepository> resProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  public DetailPagerActivityViewModel_Factory(Provider<DetailFragmentRepository> resProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<NotificationsDao> notificationsDaoProvider) {
    this.resProvider = resProvider;
    this.repositoryProvider = repositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
  }

  /**
   * Builds a new view model on every call. Java evaluates the arguments left to right, so if an
   * earlier provider throws, the later providers are not called.
   */
  @Override
  public DetailPagerActivityViewModel get() {
    return newInstance(resProvider.get(), repositoryProvider.get(), userPreferencesProvider.get(), notificationsDaoProvider.get());
  }

  public static DetailPagerActivityViewModel_Factory create(
      Provider<DetailFragmentRepository> resProvider, Provider<AuthRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<NotificationsDao> notificationsDaoProvider) {
    return new DetailPagerActivityViewModel_Factory(resProvider, repositoryProvider, userPreferencesProvider, notificationsDaoProvider);
  }

  /**
   * The argument order must match the constructor: the DetailFragmentRepository, then the
   * AuthRepository, then the preferences, then the notifications DAO.
   */
  public static DetailPagerActivityViewModel newInstance(DetailFragmentRepository res,
      AuthRepository repository, UserPreferences userPreferences, NotificationsDao notificationsDao) {
    return new DetailPagerActivityViewModel(res, repository, userPreferences, notificationsDao);
  }
}
