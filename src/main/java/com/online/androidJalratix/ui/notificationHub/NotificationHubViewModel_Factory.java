/*
 * Builds NotificationHubViewModel instances as a Dagger Factory. get asks the held FeedRepository
 * provider for a repository on every call and passes it to newInstance, so each get yields a new
 * view model. The static create wraps a provider, and newInstance builds directly from a
 * repository.
 */
package com.online.androidJalratix.ui.notificationHub;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHubViewModel_Factory implements Factory<NotificationHubViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public NotificationHubViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public NotificationHubViewModel get() {
    // The provider is consulted on every call, not once at construction.
    return newInstance(feedRepositoryProvider.get());
  }

  public static NotificationHubViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new NotificationHubViewModel_Factory(feedRepositoryProvider);
  }

  public static NotificationHubViewModel newInstance(FeedRepository feedRepository) {
    return new NotificationHubViewModel(feedRepository);
  }
}
