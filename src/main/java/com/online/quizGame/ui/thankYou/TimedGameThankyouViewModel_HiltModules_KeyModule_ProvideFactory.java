/*
 * Exposes KeyModule.provide() as a Dagger Factory of String so the view model's key string can
 * join the set of keys; create() always returns one shared, stateless instance.
 */
package com.online.quizGame.ui.thankYou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimedGameThankyouViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimedGameThankyouViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so null never enters
    // the set.
    return Preconditions.checkNotNullFromProvides(TimedGameThankyouViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TimedGameThankyouViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimedGameThankyouViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
