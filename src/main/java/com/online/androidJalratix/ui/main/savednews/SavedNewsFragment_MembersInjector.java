/*
 * Fills two fields of a SavedNewsFragment from providers. injectMembers pulls a UserPreferences
 * and an AppDatabase and writes each through a static setter that assigns the field directly.
 * Other code can call one setter alone to inject a single field.
 */
package com.online.androidJalratix.ui.main.savednews;

import com.online.androidJalratix.data.database.AppDatabase;
import com.online.commons.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SavedNewsFragment_MembersInjector implements MembersInjector<SavedNewsFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public SavedNewsFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<SavedNewsFragment> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new SavedNewsFragment_MembersInjector(userPreferencesProvider, appDatabaseProvider);
  }

  @Override
  public void injectMembers(SavedNewsFragment instance) {
    // Preferences are resolved and assigned before the database. Each provider is queried once per
    // injectMembers call, so the instance receives whatever the providers return at that moment.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  public static void injectUserPreferences(SavedNewsFragment instance,
      UserPreferences userPreferences) {
    // The field is written directly, so it must be visible from this package, and a null argument
    // is stored as is.
    instance.userPreferences = userPreferences;
  }

  public static void injectAppDatabase(SavedNewsFragment instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
