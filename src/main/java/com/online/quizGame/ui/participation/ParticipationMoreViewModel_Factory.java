/*
 * Creates ParticipationMoreViewModel instances for Dagger, taking a GameRepository from the stored
 * provider on each get() and passing it to the constructor through newInstance.
 */
package com.online.quizGame.ui.participation;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipationMoreViewModel_Factory implements Factory<ParticipationMoreViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  public ParticipationMoreViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParticipationMoreViewModel get() {
    // The repository is fetched on every call rather than cached here, so whether view models
    // share it depends on how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ParticipationMoreViewModel_Factory create(
      Provider<GameRepository> repositoryProvider) {
    return new ParticipationMoreViewModel_Factory(repositoryProvider);
  }

  public static ParticipationMoreViewModel newInstance(GameRepository repository) {
    return new ParticipationMoreViewModel(repository);
  }
}
