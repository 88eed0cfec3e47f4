/*
 * Dagger factory for the KeyModule string. get and the static provide both return
 * KeyModule.provide() after a non-null check, and create hands back one shared instance held by
 * InstanceHolder.
 */
package com.online.quizGame.ui.dailyWinners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DailyWinnersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DailyWinnersViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DailyWinnersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only on first use, with class-initialization thread
   * safety.
   */
  private static final class InstanceHolder {
    private static final DailyWinnersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyWinnersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
