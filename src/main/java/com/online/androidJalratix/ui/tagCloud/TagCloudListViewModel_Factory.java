/*
 * Creates TagCloudListViewModel objects from a FeedRepository provider. get() reads the provider
 * and passes the repository through newInstance to the constructor, and create is a static
 * shortcut for the constructor.
 */
package com.online.androidJalratix.ui.tagCloud;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagCloudListViewModel_Factory implements Factory<TagCloudListViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public TagCloudListViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public TagCloudListViewModel get() {
    // The repository is requested on every get(), so each ViewModel gets what the provider returns
    // at that call.
    return newInstance(feedRepositoryProvider.get());
  }

  public static TagCloudListViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new TagCloudListViewModel_Factory(feedRepositoryProvider);
  }

  public static TagCloudListViewModel newInstance(FeedRepository feedRepository) {
    return new TagCloudListViewModel(feedRepository);
  }
}
