/*
 * Supplies the VideoNewsListViewModel key string from KeyModule.provide and rejects a null result.
 * create returns one shared instance that InstanceHolder builds on first access. get simply
 * delegates to the static provide.
 */
package com.online.androidJalratix.ui.video.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoNewsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoNewsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoNewsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoNewsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoNewsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
