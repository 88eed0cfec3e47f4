/*
 * Supplies the VideoProgrammesListViewModel key string from KeyModule.provide and throws if the
 * result is null. create always returns the one instance that InstanceHolder builds on first
 * access. get forwards to the static provide.
 */
package com.online.androidJalratix.ui.video.programmes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoProgrammesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoProgrammesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoProgrammesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoProgrammesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoProgrammesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
