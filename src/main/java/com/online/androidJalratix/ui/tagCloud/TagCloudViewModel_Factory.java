/*
 * Creates TagCloudViewModel objects from a FeedRepository provider. get() reads the provider and
 * passes the repository through newInstance to the constructor, and create is a static shortcut
 * for the constructor.
 */
package com.online.androidJalratix.ui.tagCloud;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagCloudViewModel_Factory implements Factory<TagCloudViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public TagCloudViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public TagCloudViewModel get() {
    // The repository is requested on every get(), so each ViewModel gets what the provider returns
    // at that call.
    return newInstance(feedRepositoryProvider.get());
  }

  public static TagCloudViewModel_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new TagCloudViewModel_Factory(feedRepositoryProvider);
  }

  public static TagCloudViewModel newInstance(FeedRepository feedRepository) {
    return new TagCloudViewModel(feedRepository);
  }
}
