/*
 * Builds VideoNewsListViewModel objects for Dagger. get asks the stored provider for a
 * NewsLiveTVRepository on every call and hands it to newInstance, so each get returns a new view
 * model. create and newInstance let callers build the factory or the view model without the
 * constructor.
 */
package com.online.androidJalratix.ui.video.news;

import com.online.androidJalratix.data.repository.NewsLiveTVRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoNewsListViewModel_Factory implements Factory<VideoNewsListViewModel> {
  /**
   * A provider is held instead of a repository, so the repository is fetched each time get runs.
   */
  private final Provider<NewsLiveTVRepository> repositoryProvider;

  public VideoNewsListViewModel_Factory(Provider<NewsLiveTVRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoNewsListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VideoNewsListViewModel_Factory create(
      Provider<NewsLiveTVRepository> repositoryProvider) {
    return new VideoNewsListViewModel_Factory(repositoryProvider);
  }

  public static VideoNewsListViewModel newInstance(NewsLiveTVRepository repository) {
    return new VideoNewsListViewModel(repository);
  }
}
