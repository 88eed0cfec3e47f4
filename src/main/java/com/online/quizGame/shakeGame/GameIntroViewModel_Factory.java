/*
 * Builds GameIntroViewModel instances for Dagger from a GameRepository and a UserPreferences. get
 * resolves both providers on every call and passes them to newInstance, so each call yields a
 * separate view model. create only wraps the providers, and newInstance builds one directly from
 * values already in hand.
 */
package com.online.quizGame.shakeGame;

import com.online.commons.utils.UserPreferences;
import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameIntroViewModel_Factory implements Factory<GameIntroViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public GameIntroViewModel_Factory(Provider<GameRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public GameIntroViewModel get() {
    // The repository is resolved before the user preferences, matching the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), userPreferencesProvider.get());
  }

  public static GameIntroViewModel_Factory create(Provider<GameRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new GameIntroViewModel_Factory(repositoryProvider, userPreferencesProvider);
  }

  public static GameIntroViewModel newInstance(GameRepository repository,
      UserPreferences userPreferences) {
    return new GameIntroViewModel(repository, userPreferences);
  }
}
