/*
 * Dagger factory that returns the key string from KeyModule. One shared instance is created lazily
 * through the holder class.
 */
package com.online.androidJalratix.ui.englishvideos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnglishVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnglishVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide returns null, because Dagger does not accept null from this
   * provides method.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnglishVideoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EnglishVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnglishVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
