/*
 * Supplies the TagCloudListViewModel key string from KeyModule as a Factory. create returns one
 * shared instance, and get delegates to the static provide.
 */
package com.online.androidJalratix.ui.tagCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagCloudListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TagCloudListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, because a @Provides result may not be null.
    return Preconditions.checkNotNullFromProvides(TagCloudListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TagCloudListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagCloudListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
