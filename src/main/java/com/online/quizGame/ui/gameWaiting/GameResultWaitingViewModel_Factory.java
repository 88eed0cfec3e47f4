/*
 * Builds GameResultWaitingViewModel instances for Dagger: the factory keeps two providers, and
 * each get() call pulls a GameRepository and a Context from them and passes both to the view model
 * constructor through newInstance.
 */
package com.online.quizGame.ui.gameWaiting;

import android.content.Context;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameResultWaitingViewModel_Factory implements Factory<GameResultWaitingViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public GameResultWaitingViewModel_Factory(Provider<GameRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GameResultWaitingViewModel get() {
    // Both providers are queried on every call rather than cached here, so whether the repository
    // or context is shared between view models depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static GameResultWaitingViewModel_Factory create(
      Provider<GameRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new GameResultWaitingViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static GameResultWaitingViewModel newInstance(GameRepository repository, Context context) {
    return new GameResultWaitingViewModel(repository, context);
  }
}
