/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. get() and the static provide() each
 * return the class name key after checkNotNullFromProvides has rejected a null value. create()
 * hands out one shared instance.
 */
package com.online.androidJalratix.ui.video.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoDetailActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM runs this initializer once, when INSTANCE is first read, so the shared factory is
   * created lazily.
   */
  private static final class InstanceHolder {
    private static final VideoDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
