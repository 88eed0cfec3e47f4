/*
 * Fills the AppDatabase field of a VideofeedListingActivityEnglish. Each injectMembers call takes
 * a database from the provider and assigns it.
 */
package com.online.androidJalratix.ui.englishvideos;

import com.online.androidJalratix.data.database.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideofeedListingActivityEnglish_MembersInjector implements MembersInjector<VideofeedListingActivityEnglish> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public VideofeedListingActivityEnglish_MembersInjector(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<VideofeedListingActivityEnglish> create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new VideofeedListingActivityEnglish_MembersInjector(appDatabaseProvider);
  }

  @Override
  public void injectMembers(VideofeedListingActivityEnglish instance) {
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  /**
   * Static, so a caller that already holds an AppDatabase can assign it without a provider. It
   * writes the field directly, so the field cannot be private.
   */
  public static void injectAppDatabase(VideofeedListingActivityEnglish instance,
      AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
