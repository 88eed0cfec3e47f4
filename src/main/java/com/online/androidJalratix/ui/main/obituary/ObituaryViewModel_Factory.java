/*
 * Builds ObituaryViewModel objects on demand: the Factory holds a FeedRepository provider, and get
 * resolves the repository and passes it to the static newInstance, which calls the view model's
 * constructor.
 */
package com.online.androidJalratix.ui.main.obituary;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ObituaryViewModel_Factory implements Factory<ObituaryViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public ObituaryViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public ObituaryViewModel get() {
    // The repository is resolved on each call, so each get yields a new view model built on
    // whatever the provider returns then.
    return newInstance(feedRepositoryProvider.get());
  }

  public static ObituaryViewModel_Factory create(Provider<FeedRepository> feedRepositoryProvider) {
    return new ObituaryViewModel_Factory(feedRepositoryProvider);
  }

  // Callers that already hold a FeedRepository can use this static path and skip the provider.
  public static ObituaryViewModel newInstance(FeedRepository feedRepository) {
    return new ObituaryViewModel(feedRepository);
  }
}
