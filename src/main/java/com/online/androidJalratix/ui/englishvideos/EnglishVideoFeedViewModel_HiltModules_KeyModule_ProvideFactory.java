/*
 * Dagger factory that returns the key string from KeyModule. One shared instance is created lazily
 * through the holder class.
 */
package com.online.androidJalratix.ui.englishvideos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnglishVideoFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnglishVideoFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide returns null, because Dagger does not accept null from this
   * provides method.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnglishVideoFeedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EnglishVideoFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnglishVideoFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
