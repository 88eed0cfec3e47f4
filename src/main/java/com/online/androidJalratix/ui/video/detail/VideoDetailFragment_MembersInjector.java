/*
 * Fills VideoDetailFragment's userPreferences field from a Dagger provider. injectMembers fetches
 * one UserPreferences per call and passes it to the static injectUserPreferences, which writes the
 * field directly. For that reason the field has to stay visible within this package.
 */
package com.online.androidJalratix.ui.video.detail;

import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailFragment_MembersInjector implements MembersInjector<VideoDetailFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public VideoDetailFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<VideoDetailFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new VideoDetailFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(VideoDetailFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(VideoDetailFragment instance,
      UserPreferences userPreferences) {
    // This is a plain field write: any earlier value is overwritten, and a null argument is stored
    // as is.
    instance.userPreferences = userPreferences;
  }
}
