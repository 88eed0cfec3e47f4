/*
 * Builds VideoProgrammesViewModel objects for Dagger. Every get call fetches a FeedRepository from
 * the stored provider and passes it to newInstance, which constructs a new view model. create
 * wraps a given provider in a new factory.
 */
package com.online.androidJalratix.ui.video.programmes;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoProgrammesViewModel_Factory implements Factory<VideoProgrammesViewModel> {
  /**
   * Kept as a provider rather than a repository, so each get call fetches the FeedRepository at
   * that moment.
   */
  private final Provider<FeedRepository> feedRepositoryProvider;

  public VideoProgrammesViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public VideoProgrammesViewModel get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static VideoProgrammesViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new VideoProgrammesViewModel_Factory(feedRepositoryProvider);
  }

  public static VideoProgrammesViewModel newInstance(FeedRepository feedRepository) {
    return new VideoProgrammesViewModel(feedRepository);
  }
}
