/*
 * Supplies CustomizeChannelViewModel's key string from KeyModule.provide. A single shared factory
 * instance is used, and the value is null-checked before it is returned.
 */
package com.online.androidJalratix.ui.settings.customizeChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomizeChannelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same instance on every call. The holder class is initialized the first time it is
   * used, so the instance is created then.
   */
  public static CustomizeChannelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if KeyModule.provide returns null, so a null never reaches the
   * set of keys.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CustomizeChannelViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CustomizeChannelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomizeChannelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
