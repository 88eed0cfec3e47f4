/*
 * Supplies QuizGameIntroViewModel instances to Dagger: get() takes a GameRepository from the held
 * provider on each call and passes it to newInstance, which calls the constructor directly.
 */
package com.online.quizGame.viewmodel;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizGameIntroViewModel_Factory implements Factory<QuizGameIntroViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  public QuizGameIntroViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuizGameIntroViewModel get() {
    // Each call builds a new view model, and whether the repository is shared across view models
    // depends on how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static QuizGameIntroViewModel_Factory create(
      Provider<GameRepository> repositoryProvider) {
    return new QuizGameIntroViewModel_Factory(repositoryProvider);
  }

  public static QuizGameIntroViewModel newInstance(GameRepository repository) {
    return new QuizGameIntroViewModel(repository);
  }
}
