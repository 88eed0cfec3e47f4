/*
 * Creates GameRegisterationViewModel for Dagger, passing its GameRepository to the constructor.
 * The factory keeps only the provider, and every get() builds a fresh view model.
 */
package com.online.quizGame.ui.registeration;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRegisterationViewModel_Factory implements Factory<GameRegisterationViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  public GameRegisterationViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameRegisterationViewModel get() {
    // The repository is fetched at each get(), so each view model holds whatever instance the
    // provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GameRegisterationViewModel_Factory create(
      Provider<GameRepository> repositoryProvider) {
    return new GameRegisterationViewModel_Factory(repositoryProvider);
  }

  /**
   * Static entry point that lets callers build the view model with a repository they already hold,
   * bypassing the provider.
   */
  public static GameRegisterationViewModel newInstance(GameRepository repository) {
    return new GameRegisterationViewModel(repository);
  }
}
