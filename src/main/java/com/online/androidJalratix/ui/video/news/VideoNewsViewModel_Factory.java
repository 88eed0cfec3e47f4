/*
 * Builds VideoNewsViewModel objects for Dagger. Each get call takes a NewsLiveTVRepository from
 * the stored provider and passes it to newInstance, which constructs a new view model. create is
 * the static entry point that wraps a provider in a new factory.
 */
package com.online.androidJalratix.ui.video.news;

import com.online.androidJalratix.data.repository.NewsLiveTVRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoNewsViewModel_Factory implements Factory<VideoNewsViewModel> {
  /**
   * Held as a provider, so every get call fetches the repository afresh rather than reusing one
   * captured at construction.
   */
  private final Provider<NewsLiveTVRepository> repositoryProvider;

  public VideoNewsViewModel_Factory(Provider<NewsLiveTVRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoNewsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VideoNewsViewModel_Factory create(
      Provider<NewsLiveTVRepository> repositoryProvider) {
    return new VideoNewsViewModel_Factory(repositoryProvider);
  }

  public static VideoNewsViewModel newInstance(NewsLiveTVRepository repository) {
    return new VideoNewsViewModel(repository);
  }
}
