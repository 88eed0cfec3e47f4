/*
 * Serves the KeyModule string as a Factory<String>. get() delegates to the static provide(), which
 * passes the module's value through checkNotNullFromProvides, so a null result throws instead of
 * being injected.
 */
package com.online.androidJalratix.ui.gallery.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GalleryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GalleryDetailFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily created single instance that create() returns on each call.
   */
  private static final class InstanceHolder {
    private static final GalleryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
