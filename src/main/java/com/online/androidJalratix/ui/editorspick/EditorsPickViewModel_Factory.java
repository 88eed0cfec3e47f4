/*
 * Dagger Factory that builds EditorsPickViewModel from a FeedRepository Provider. get() asks the
 * provider for a repository and passes it to newInstance, so each call constructs a new view
 * model. create wraps a provider, and newInstance builds a view model directly from a repository.
 */
package com.online.androidJalratix.ui.editorspick;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditorsPickViewModel_Factory implements Factory<EditorsPickViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public EditorsPickViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public EditorsPickViewModel get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static EditorsPickViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new EditorsPickViewModel_Factory(feedRepositoryProvider);
  }

  public static EditorsPickViewModel newInstance(FeedRepository feedRepository) {
    return new EditorsPickViewModel(feedRepository);
  }
}
