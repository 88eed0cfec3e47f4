/*
 * Dagger factory that builds an EnglishVideoViewModel from a VideoFeedEngRepository. Every get
 * call fetches the repository from the provider and constructs a new view model.
 */
package com.online.androidJalratix.ui.englishvideos;

import com.online.androidJalratix.data.repository.VideoFeedEngRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnglishVideoViewModel_Factory implements Factory<EnglishVideoViewModel> {
  private final Provider<VideoFeedEngRepository> repositoryProvider;

  public EnglishVideoViewModel_Factory(Provider<VideoFeedEngRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnglishVideoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EnglishVideoViewModel_Factory create(
      Provider<VideoFeedEngRepository> repositoryProvider) {
    return new EnglishVideoViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository passed in directly, with no provider involved.
   */
  public static EnglishVideoViewModel newInstance(VideoFeedEngRepository repository) {
    return new EnglishVideoViewModel(repository);
  }
}
