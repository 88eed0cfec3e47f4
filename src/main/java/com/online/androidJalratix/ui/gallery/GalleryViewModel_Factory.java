/*
 * Creates GalleryViewModel objects. get() takes a FeedRepository from the stored Provider on every
 * call and passes it to the static newInstance, which invokes the constructor, so no view model is
 * reused between calls.
 */
package com.online.androidJalratix.ui.gallery;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public GalleryViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public GalleryViewModel get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new GalleryViewModel_Factory(feedRepositoryProvider);
  }

  /**
   * Usable directly with an already resolved repository, skipping the Provider.
   */
  public static GalleryViewModel newInstance(FeedRepository feedRepository) {
    return new GalleryViewModel(feedRepository);
  }
}
