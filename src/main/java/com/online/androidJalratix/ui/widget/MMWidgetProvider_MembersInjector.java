/*
 * Populates two fields of an existing MMWidgetProvider, feedRepository and userPreferences.
 * injectMembers queries each stored provider and writes the results through static helpers, which
 * can also be called directly with values already in hand.
 */
package com.online.androidJalratix.ui.widget;

import com.online.androidJalratix.data.repository.FeedRepository;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MMWidgetProvider_MembersInjector implements MembersInjector<MMWidgetProvider> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MMWidgetProvider_MembersInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<MMWidgetProvider> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new MMWidgetProvider_MembersInjector(feedRepositoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(MMWidgetProvider instance) {
    // The feed repository is assigned before the preferences. Each provider is asked again on
    // every call, so injecting twice may hand over different instances.
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectFeedRepository(MMWidgetProvider instance,
      FeedRepository feedRepository) {
    // This is a plain field assignment, so feedRepository must be non-private and visible in this
    // package.
    instance.feedRepository = feedRepository;
  }

  public static void injectUserPreferences(MMWidgetProvider instance,
      UserPreferences userPreferences) {
    // Same requirement applies here: userPreferences must be non-private and visible in this
    // package.
    instance.userPreferences = userPreferences;
  }
}
