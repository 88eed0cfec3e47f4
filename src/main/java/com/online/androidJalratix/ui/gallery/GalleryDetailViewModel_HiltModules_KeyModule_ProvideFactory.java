/*
 * Wraps KeyModule.provide() as a Factory<String>. Both get() and the static provide() return that
 * key after checkNotNullFromProvides, which throws if the module method returned null.
 */
package com.online.androidJalratix.ui.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GalleryDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared instance, created on first use of create() under the JVM's
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final GalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
