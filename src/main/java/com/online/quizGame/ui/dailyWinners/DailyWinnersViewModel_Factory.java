/*
 * Dagger factory that builds a DailyWinnersViewModel from a GameRepository provider. get pulls a
 * repository from the provider on each call and passes it to newInstance, which constructs a new
 * view model, so every get returns a distinct instance.
 */
package com.online.quizGame.ui.dailyWinners;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyWinnersViewModel_Factory implements Factory<DailyWinnersViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  public DailyWinnersViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DailyWinnersViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DailyWinnersViewModel_Factory create(
      Provider<GameRepository> repositoryProvider) {
    return new DailyWinnersViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, skipping the provider.
   */
  public static DailyWinnersViewModel newInstance(GameRepository repository) {
    return new DailyWinnersViewModel(repository);
  }
}
