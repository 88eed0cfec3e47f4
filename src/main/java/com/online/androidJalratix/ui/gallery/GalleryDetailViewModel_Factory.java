/*
 * Creates GalleryDetailViewModel objects. get() asks the stored Provider for a FeedRepository on
 * each call and hands it to the static newInstance, which calls the constructor. create() and the
 * public constructor both just wrap a Provider.
 */
package com.online.androidJalratix.ui.gallery;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryDetailViewModel_Factory implements Factory<GalleryDetailViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public GalleryDetailViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public GalleryDetailViewModel get() {
    // No instance is cached, so each call yields a new view model.
    return newInstance(feedRepositoryProvider.get());
  }

  public static GalleryDetailViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new GalleryDetailViewModel_Factory(feedRepositoryProvider);
  }

  public static GalleryDetailViewModel newInstance(FeedRepository feedRepository) {
    return new GalleryDetailViewModel(feedRepository);
  }
}
