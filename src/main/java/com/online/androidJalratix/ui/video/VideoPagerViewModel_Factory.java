/*
 * Supplies VideoPagerViewModel instances to Dagger from a single FeedRepository provider. create()
 * only stores the provider. get() asks it for a repository on every call and hands that repository
 * to newInstance, which builds a new view model each time.
 */
package com.online.androidJalratix.ui.video;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPagerViewModel_Factory implements Factory<VideoPagerViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public VideoPagerViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public VideoPagerViewModel get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static VideoPagerViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new VideoPagerViewModel_Factory(feedRepositoryProvider);
  }

  public static VideoPagerViewModel newInstance(FeedRepository feedRepository) {
    return new VideoPagerViewModel(feedRepository);
  }
}
