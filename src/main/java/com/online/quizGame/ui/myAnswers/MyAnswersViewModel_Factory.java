/*
 * Creates MyAnswersViewModel instances for Dagger, taking a GameRepository from the stored
 * provider on each get() and handing it to the constructor through newInstance.
 */
package com.online.quizGame.ui.myAnswers;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAnswersViewModel_Factory implements Factory<MyAnswersViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  public MyAnswersViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyAnswersViewModel get() {
    // The repository is read from the provider on each call, so reuse across view models depends
    // on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static MyAnswersViewModel_Factory create(Provider<GameRepository> repositoryProvider) {
    return new MyAnswersViewModel_Factory(repositoryProvider);
  }

  public static MyAnswersViewModel newInstance(GameRepository repository) {
    return new MyAnswersViewModel(repository);
  }
}
