/*
 * Creates GalleryDetailFragmentViewModel objects from a FeedRepository. get() draws the repository
 * from the held Provider on every call and passes it to newInstance, which runs the constructor,
 * so each call returns a new view model.
 */
package com.online.androidJalratix.ui.gallery.detail;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryDetailFragmentViewModel_Factory implements Factory<GalleryDetailFragmentViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  /**
   * The Provider is stored, not called, here; the repository is resolved only when get() runs.
   */
  public GalleryDetailFragmentViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public GalleryDetailFragmentViewModel get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static GalleryDetailFragmentViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new GalleryDetailFragmentViewModel_Factory(feedRepositoryProvider);
  }

  public static GalleryDetailFragmentViewModel newInstance(FeedRepository feedRepository) {
    return new GalleryDetailFragmentViewModel(feedRepository);
  }
}
