/*
 * Supplies the TagCloudViewModel key string from KeyModule as a Factory. create returns one shared
 * instance, and get delegates to the static provide.
 */
package com.online.androidJalratix.ui.tagCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagCloudViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TagCloudViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, because a @Provides result may not be null.
    return Preconditions.checkNotNullFromProvides(TagCloudViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TagCloudViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagCloudViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
