/*
 * Supplies the VideoProgrammesViewModel key string by calling KeyModule.provide and rejecting a
 * null result. The single instance is built lazily by InstanceHolder and returned by create, and
 * get delegates to the static provide.
 */
package com.online.androidJalratix.ui.video.programmes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoProgrammesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoProgrammesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoProgrammesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoProgrammesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoProgrammesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
