/*
 * Wraps KeyModule's key string in a Dagger Factory, with a single lazily built instance shared by
 * all callers.
 */
package com.online.quizGame.ui.registeration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameRegisterationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GameRegisterationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module would raise NullPointerException here. The module returns a fixed
    // string, so the check always passes.
    return Preconditions.checkNotNullFromProvides(GameRegisterationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GameRegisterationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameRegisterationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
