/*
 * Exposes the IntroOfflineSelectionViewModel key string as a Factory<String>. get() calls the
 * static provide(), which passes KeyModule.provide() through checkNotNullFromProvides so a null
 * value throws.
 */
package com.online.androidJalratix.ui.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroOfflineSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntroOfflineSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntroOfflineSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One shared instance, built on first access when the holder class initializes; create() hands
   * it out each time.
   */
  private static final class InstanceHolder {
    private static final IntroOfflineSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroOfflineSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
