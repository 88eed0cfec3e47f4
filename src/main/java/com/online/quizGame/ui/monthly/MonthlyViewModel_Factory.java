/*
 * Creates MonthlyViewModel instances for Dagger, taking a GameRepository from the stored provider
 * on each get() and handing it to the constructor through newInstance.
 */
package com.online.quizGame.ui.monthly;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthlyViewModel_Factory implements Factory<MonthlyViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  public MonthlyViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MonthlyViewModel get() {
    // The repository is fetched on every call rather than held, so its lifetime is decided by the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static MonthlyViewModel_Factory create(Provider<GameRepository> repositoryProvider) {
    return new MonthlyViewModel_Factory(repositoryProvider);
  }

  public static MonthlyViewModel newInstance(GameRepository repository) {
    return new MonthlyViewModel(repository);
  }
}
