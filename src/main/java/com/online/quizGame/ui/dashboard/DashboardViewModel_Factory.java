/*
 * Supplies DashboardViewModel for dependency injection: create wraps a GameRepository provider,
 * get() pulls a repository from it and passes it to newInstance, which calls the constructor.
 */
package com.online.quizGame.ui.dashboard;

import com.online.quizGame.data.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DashboardViewModel on every get() and keeps no instance of its own.
 */
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<GameRepository> repositoryProvider;

  public DashboardViewModel_Factory(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The provider is asked again on each call, so whether the view models share one repository
    // depends on how that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<GameRepository> repositoryProvider) {
    return new DashboardViewModel_Factory(repositoryProvider);
  }

  public static DashboardViewModel newInstance(GameRepository repository) {
    return new DashboardViewModel(repository);
  }
}
