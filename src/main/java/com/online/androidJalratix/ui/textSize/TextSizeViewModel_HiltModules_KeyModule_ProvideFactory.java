/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. Both get() and the static provide()
 * return the class name key, and checkNotNullFromProvides rejects a null result. create() always
 * returns the one shared instance.
 */
package com.online.androidJalratix.ui.textSize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextSizeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextSizeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TextSizeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM runs this holder's initializer once, on the first read of INSTANCE, so the factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final TextSizeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextSizeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
