/*
 * Dagger factory for the KeyModule string. get and the static provide both return
 * KeyModule.provide() after a non-null check, and create hands back one shared instance held by
 * InstanceHolder.
 */
package com.online.quizGame.ui.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContestDashBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContestDashBoardViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContestDashBoardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only on first use, with class-initialization thread
   * safety.
   */
  private static final class InstanceHolder {
    private static final ContestDashBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContestDashBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
