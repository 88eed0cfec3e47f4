/*
 * Creates ContestMoreViewModel instances from a single GameRepository provider. get resolves the
 * repository anew on each call and passes it to newInstance, so every call builds a separate view
 * model. create only wraps the provider.
 */
package com.online.quizGame.ui.contestMore;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestMoreViewModel_Factory implements Factory<ContestMoreViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  public ContestMoreViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContestMoreViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ContestMoreViewModel_Factory create(
      Provider<GameRepository> repositoryProvider) {
    return new ContestMoreViewModel_Factory(repositoryProvider);
  }

  public static ContestMoreViewModel newInstance(GameRepository repository) {
    return new ContestMoreViewModel(repository);
  }
}
