/*
 * Builds QuickReadPagerViewModel instances as a Dagger Factory. get pulls a FeedRepository from
 * the held provider on each call and passes it to newInstance, so each get creates a new view
 * model. The static create wraps a provider, and newInstance builds from a repository.
 */
package com.online.androidJalratix.ui.quickread;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickReadPagerViewModel_Factory implements Factory<QuickReadPagerViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public QuickReadPagerViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public QuickReadPagerViewModel get() {
    // The provider is asked again on every call.
    return newInstance(feedRepositoryProvider.get());
  }

  public static QuickReadPagerViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new QuickReadPagerViewModel_Factory(feedRepositoryProvider);
  }

  public static QuickReadPagerViewModel newInstance(FeedRepository feedRepository) {
    return new QuickReadPagerViewModel(feedRepository);
  }
}
