/*
 * Exposes the IntroHelpViewModel key string as a Factory<String>, checking it with
 * checkNotNullFromProvides so a null from KeyModule.provide() throws.
 */
package com.online.androidJalratix.ui.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroHelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntroHelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntroHelpViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * create() always returns this one instance, built when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final IntroHelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroHelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
