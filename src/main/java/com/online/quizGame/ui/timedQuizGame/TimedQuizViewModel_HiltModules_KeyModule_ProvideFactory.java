/*
 * Exposes KeyModule.provide() as a Dagger Factory of String so TimedQuizViewModel's key can join
 * the key set; create() returns one shared instance.
 */
package com.online.quizGame.ui.timedQuizGame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimedQuizViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimedQuizViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so null never enters
    // the set.
    return Preconditions.checkNotNullFromProvides(TimedQuizViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TimedQuizViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimedQuizViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
