/*
 * Builds TimedQuizIntroViewModel objects for Dagger in two steps. First the constructor receives a
 * GameRepository and UserPreferences. Then the gamePrefs field is set through
 * TimedQuizIntroViewModel_MembersInjector. Each get() call takes one value from each of the three
 * providers.
 */
package com.online.quizGame.ui.timerQuizIntro;

import com.online.commons.utils.UserPreferences;
import com.online.quizGame.data.repository.GameRepository;
import com.online.quizGame.di.GameModuleDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimedQuizIntroViewModel_Factory implements Factory<TimedQuizIntroViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<GameModuleDependencies> gamePrefsProvider;

  public TimedQuizIntroViewModel_Factory(Provider<GameRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<GameModuleDependencies> gamePrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.gamePrefsProvider = gamePrefsProvider;
  }

  @Override
  public TimedQuizIntroViewModel get() {
    // The field is set only after the constructor returns, so code running inside the constructor
    // does not yet see the gamePrefs value this factory supplies.
    TimedQuizIntroViewModel instance = newInstance(repositoryProvider.get(), userPreferencesProvider.get());
    TimedQuizIntroViewModel_MembersInjector.injectGamePrefs(instance, gamePrefsProvider.get());
    return instance;
  }

  public static TimedQuizIntroViewModel_Factory create(Provider<GameRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<GameModuleDependencies> gamePrefsProvider) {
    return new TimedQuizIntroViewModel_Factory(repositoryProvider, userPreferencesProvider, gamePrefsProvider);
  }

  /**
   * newInstance builds the object without field injection; callers that use it directly must set
   * gamePrefs themselves, for example through
   * TimedQuizIntroViewModel_MembersInjector.injectGamePrefs.
   */
  public static TimedQuizIntroViewModel newInstance(GameRepository repository,
      UserPreferences userPreferences) {
    return new TimedQuizIntroViewModel(repository, userPreferences);
  }
}
