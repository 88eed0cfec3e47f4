/*
 * Constructs TopicListingFragmentViewModel objects on demand. The Factory keeps a TopicsRepository
 * provider, and get resolves it and hands it to newInstance, which calls the view model's
 * constructor.
 */
package com.online.androidJalratix.ui.main.topics;

import com.online.androidJalratix.data.repository.TopicsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TopicListingFragmentViewModel_Factory implements Factory<TopicListingFragmentViewModel> {
  // Storing the provider rather than a repository lets each get resolve the dependency at call
  // time.
  private final Provider<TopicsRepository> repositoryProvider;

  public TopicListingFragmentViewModel_Factory(Provider<TopicsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopicListingFragmentViewModel get() {
    // Each call builds a new view model around whatever repository the provider returns then.
    return newInstance(repositoryProvider.get());
  }

  public static TopicListingFragmentViewModel_Factory create(
      Provider<TopicsRepository> repositoryProvider) {
    return new TopicListingFragmentViewModel_Factory(repositoryProvider);
  }

  // Static entry for callers that already hold a repository; no provider is involved.
  public static TopicListingFragmentViewModel newInstance(TopicsRepository repository) {
    return new TopicListingFragmentViewModel(repository);
  }
}
