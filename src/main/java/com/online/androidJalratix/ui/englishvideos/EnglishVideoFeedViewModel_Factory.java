/*
 * Dagger factory that builds an EnglishVideoFeedViewModel from a VideoFeedDetailEngRepository.
 * Every get call fetches the repository from the provider and constructs a new view model.
 */
package com.online.androidJalratix.ui.englishvideos;

import com.online.androidJalratix.data.repository.VideoFeedDetailEngRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnglishVideoFeedViewModel_Factory implements Factory<EnglishVideoFeedViewModel> {
  private final Provider<VideoFeedDetailEngRepository> repositoryProvider;

  public EnglishVideoFeedViewModel_Factory(
      Provider<VideoFeedDetailEngRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnglishVideoFeedViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EnglishVideoFeedViewModel_Factory create(
      Provider<VideoFeedDetailEngRepository> repositoryProvider) {
    return new EnglishVideoFeedViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository passed in directly, with no provider involved.
   */
  public static EnglishVideoFeedViewModel newInstance(VideoFeedDetailEngRepository repository) {
    return new EnglishVideoFeedViewModel(repository);
  }
}
