/*
 * Dagger factory for ContestDashBoardViewModel, which needs a GameRepository and UserPreferences.
 * get draws one value from each provider on every call and passes them to newInstance, which
 * constructs a new view model each time.
 */
package com.online.quizGame.ui.dashboard;

import com.online.commons.utils.UserPreferences;
import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestDashBoardViewModel_Factory implements Factory<ContestDashBoardViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ContestDashBoardViewModel_Factory(Provider<GameRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public ContestDashBoardViewModel get() {
    // Argument order follows the constructor: repository first, then user preferences.
    return newInstance(repositoryProvider.get(), userPreferencesProvider.get());
  }

  public static ContestDashBoardViewModel_Factory create(
      Provider<GameRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ContestDashBoardViewModel_Factory(repositoryProvider, userPreferencesProvider);
  }

  /**
   * Static entry for callers that already hold both dependencies, skipping the providers.
   */
  public static ContestDashBoardViewModel newInstance(GameRepository repository,
      UserPreferences userPreferences) {
    return new ContestDashBoardViewModel(repository, userPreferences);
  }
}
