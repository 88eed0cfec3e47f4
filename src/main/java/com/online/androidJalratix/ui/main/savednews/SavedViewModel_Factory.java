/*
 * Constructs SavedViewModel objects on demand. The Factory keeps providers for a
 * SavedNewsRepository and a UserPreferences, get resolves both, and newInstance passes them to the
 * view model's constructor.
 */
package com.online.androidJalratix.ui.main.savednews;

import com.online.androidJalratix.data.repository.SavedNewsRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SavedViewModel_Factory implements Factory<SavedViewModel> {
  // Providers are kept instead of instances, so each get resolves its dependencies again.
  private final Provider<SavedNewsRepository> savedNewsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SavedViewModel_Factory(Provider<SavedNewsRepository> savedNewsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.savedNewsRepositoryProvider = savedNewsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SavedViewModel get() {
    // Java evaluates arguments from left to right, so the repository provider is queried before
    // the preferences provider.
    return newInstance(savedNewsRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static SavedViewModel_Factory create(
      Provider<SavedNewsRepository> savedNewsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SavedViewModel_Factory(savedNewsRepositoryProvider, userPreferencesProvider);
  }

  // Arguments go in the order the SavedViewModel constructor takes them: the repository first,
  // then the preferences.
  public static SavedViewModel newInstance(SavedNewsRepository savedNewsRepository,
      UserPreferences userPreferences) {
    return new SavedViewModel(savedNewsRepository, userPreferences);
  }
}
