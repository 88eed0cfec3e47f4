/*
 * Assigns a GameRepository from its provider into a ContestCongratsDialog's repository field.
 * injectMembers resolves the provider once per call and delegates to injectRepository, which
 * writes the field directly, so that field must be visible from this package. Calling
 * injectMembers again replaces the earlier repository with a freshly provided one.
 */
package com.online.quizGame.ui.congratulation;

import com.online.quizGame.data.repository.GameRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestCongratsDialog_MembersInjector implements MembersInjector<ContestCongratsDialog> {
  private final Provider<GameRepository> repositoryProvider;

  public ContestCongratsDialog_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ContestCongratsDialog> create(
      Provider<GameRepository> repositoryProvider) {
    return new ContestCongratsDialog_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ContestCongratsDialog instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ContestCongratsDialog instance,
      GameRepository repository) {
    instance.repository = repository;
  }
}
