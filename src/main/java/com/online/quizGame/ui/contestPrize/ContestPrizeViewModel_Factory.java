/*
 * Dagger factory that builds a ContestPrizeViewModel from a GameRepository provider. get pulls a
 * repository from the provider on each call and passes it to newInstance, which constructs a new
 * view model, so every get returns a distinct instance.
 */
package com.online.quizGame.ui.contestPrize;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestPrizeViewModel_Factory implements Factory<ContestPrizeViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  public ContestPrizeViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContestPrizeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ContestPrizeViewModel_Factory create(
      Provider<GameRepository> repositoryProvider) {
    return new ContestPrizeViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, skipping the provider.
   */
  public static ContestPrizeViewModel newInstance(GameRepository repository) {
    return new ContestPrizeViewModel(repository);
  }
}
