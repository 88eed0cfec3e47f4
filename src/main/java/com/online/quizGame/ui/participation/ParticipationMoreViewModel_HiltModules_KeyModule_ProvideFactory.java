/*
 * Dagger factory that supplies ParticipationMoreViewModel's key string by delegating to
 * KeyModule.provide; create() returns one shared stateless instance for every caller.
 */
package com.online.quizGame.ui.participation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipationMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParticipationMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, because this binding is
    // not declared nullable.
    return Preconditions.checkNotNullFromProvides(ParticipationMoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParticipationMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParticipationMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
