/*
 * Wraps KeyModule.provide as a Dagger factory with no state, so create returns a single shared
 * instance kept in a holder class that is loaded lazily.
 */
package com.online.quizGame.ui.contestMore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContestMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContestMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check cannot fail here because provide returns a string literal.
    return Preconditions.checkNotNullFromProvides(ContestMoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContestMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContestMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
