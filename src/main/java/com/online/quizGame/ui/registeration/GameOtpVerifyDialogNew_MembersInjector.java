/*
 * Sets the repository field of GameOtpVerifyDialogNew. The constructor stores a GameRepository
 * provider, and injectMembers() resolves it and passes the result to the static setter.
 */
package com.online.quizGame.ui.registeration;

import com.online.quizGame.data.repository.GameRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameOtpVerifyDialogNew_MembersInjector implements MembersInjector<GameOtpVerifyDialogNew> {
  private final Provider<GameRepository> repositoryProvider;

  public GameOtpVerifyDialogNew_MembersInjector(Provider<GameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GameOtpVerifyDialogNew> create(
      Provider<GameRepository> repositoryProvider) {
    return new GameOtpVerifyDialogNew_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GameOtpVerifyDialogNew instance) {
    // Calls get() on every injection, so each dialog gets whatever instance the provider's scope
    // supplies.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(GameOtpVerifyDialogNew instance,
      GameRepository repository) {
    // This is a direct field write, so the dialog's repository field must stay non-private.
    instance.repository = repository;
  }
}
