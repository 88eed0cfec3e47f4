/*
 * Builds CommentViewModel instances for Dagger. get pulls a CommentRepository from the stored
 * provider and hands it to newInstance, which calls the view model's constructor. create is a
 * static equivalent of the constructor.
 */
package com.online.androidJalratix.ui.main.comment;

import com.online.androidJalratix.data.repository.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<CommentRepository> repositoryProvider;

  public CommentViewModel_Factory(Provider<CommentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call makes a new view model and asks the provider for the repository again.
   */
  @Override
  public CommentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CommentViewModel_Factory create(Provider<CommentRepository> repositoryProvider) {
    return new CommentViewModel_Factory(repositoryProvider);
  }

  public static CommentViewModel newInstance(CommentRepository repository) {
    return new CommentViewModel(repository);
  }
}
