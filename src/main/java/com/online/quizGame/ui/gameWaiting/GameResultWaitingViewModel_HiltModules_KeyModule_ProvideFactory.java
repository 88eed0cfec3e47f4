/*
 * Dagger factory that supplies GameResultWaitingViewModel's key string by delegating to
 * KeyModule.provide; create() returns one shared stateless instance for every caller.
 */
package com.online.quizGame.ui.gameWaiting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameResultWaitingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GameResultWaitingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, because this binding is
    // not declared nullable.
    return Preconditions.checkNotNullFromProvides(GameResultWaitingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameResultWaitingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameResultWaitingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
