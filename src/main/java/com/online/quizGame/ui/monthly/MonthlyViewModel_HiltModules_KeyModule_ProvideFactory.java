/*
 * Dagger factory exposing MonthlyViewModel's key string from KeyModule.provide, with create()
 * always returning one shared instance built when InstanceHolder is first loaded.
 */
package com.online.quizGame.ui.monthly;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonthlyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MonthlyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(MonthlyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MonthlyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthlyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
