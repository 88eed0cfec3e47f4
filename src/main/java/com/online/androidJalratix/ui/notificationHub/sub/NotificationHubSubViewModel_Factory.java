/*
 * Builds NotificationHubSubViewModel instances as a Dagger Factory. get requests a FeedRepository
 * from the held provider on every call and hands it to newInstance, so each get returns a fresh
 * view model. The static create wraps a provider, and newInstance builds straight from a
 * repository.
 */
package com.online.androidJalratix.ui.notificationHub.sub;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHubSubViewModel_Factory implements Factory<NotificationHubSubViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public NotificationHubSubViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public NotificationHubSubViewModel get() {
    // The repository is fetched per call, so its lifetime depends on how the provider is scoped.
    return newInstance(feedRepositoryProvider.get());
  }

  public static NotificationHubSubViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new NotificationHubSubViewModel_Factory(feedRepositoryProvider);
  }

  public static NotificationHubSubViewModel newInstance(FeedRepository feedRepository) {
    return new NotificationHubSubViewModel(feedRepository);
  }
}
