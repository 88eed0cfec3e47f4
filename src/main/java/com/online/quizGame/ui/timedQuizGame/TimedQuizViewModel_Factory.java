/*
 * Builds TimedQuizViewModel objects for Dagger from two providers, a GameRepository and
 * UserPreferences, which feed its constructor. get() pulls one value from each provider per call
 * and forwards them to newInstance(), which only calls the constructor. create() wraps a new
 * factory around the given providers.
 */
package com.online.quizGame.ui.timedQuizGame;

import com.online.commons.utils.UserPreferences;
import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimedQuizViewModel_Factory implements Factory<TimedQuizViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public TimedQuizViewModel_Factory(Provider<GameRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public TimedQuizViewModel get() {
    // Argument order follows the constructor, repository first and user preferences second;
    // swapping the providers would not compile because the types differ.
    return newInstance(repositoryProvider.get(), userPreferencesProvider.get());
  }

  public static TimedQuizViewModel_Factory create(Provider<GameRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new TimedQuizViewModel_Factory(repositoryProvider, userPreferencesProvider);
  }

  public static TimedQuizViewModel newInstance(GameRepository repository,
      UserPreferences userPreferences) {
    return new TimedQuizViewModel(repository, userPreferences);
  }
}
