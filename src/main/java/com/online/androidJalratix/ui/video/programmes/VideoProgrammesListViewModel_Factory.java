/*
 * Builds VideoProgrammesListViewModel objects for Dagger. get pulls a FeedRepository from the
 * stored provider and gives it to newInstance, so every get call returns a separate view model.
 * The static create and newInstance let callers build the factory or the view model directly.
 */
package com.online.androidJalratix.ui.video.programmes;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoProgrammesListViewModel_Factory implements Factory<VideoProgrammesListViewModel> {
  /**
   * Stored as a provider, so the FeedRepository is requested anew on each get call.
   */
  private final Provider<FeedRepository> feedRepositoryProvider;

  public VideoProgrammesListViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public VideoProgrammesListViewModel get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static VideoProgrammesListViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new VideoProgrammesListViewModel_Factory(feedRepositoryProvider);
  }

  public static VideoProgrammesListViewModel newInstance(FeedRepository feedRepository) {
    return new VideoProgrammesListViewModel(feedRepository);
  }
}
