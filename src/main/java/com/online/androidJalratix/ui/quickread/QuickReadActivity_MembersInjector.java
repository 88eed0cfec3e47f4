/*
 * Fills the feedRepository field of a QuickReadActivity. injectMembers requests a FeedRepository
 * from the held provider on every call and passes it to the static injectFeedRepository, which can
 * also be used directly with an existing repository.
 */
package com.online.androidJalratix.ui.quickread;

import com.online.androidJalratix.data.repository.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickReadActivity_MembersInjector implements MembersInjector<QuickReadActivity> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public QuickReadActivity_MembersInjector(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<QuickReadActivity> create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new QuickReadActivity_MembersInjector(feedRepositoryProvider);
  }

  @Override
  public void injectMembers(QuickReadActivity instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectFeedRepository(QuickReadActivity instance,
      FeedRepository feedRepository) {
    // A direct field write from another class, so the field in QuickReadActivity cannot be
    // private.
    instance.feedRepository = feedRepository;
  }
}
