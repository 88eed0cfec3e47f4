/*
 * Supplies the VideoNewsViewModel key string by calling KeyModule.provide and checking that the
 * result is not null. InstanceHolder lazily creates the single instance that create hands out, and
 * get delegates to provide.
 */
package com.online.androidJalratix.ui.video.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoNewsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
