/*
 * Dagger Factory for KeyModule's key string, kept as one shared instance in a lazily loaded holder
 * class. get() and provide() both return KeyModule.provide(), passed through
 * Preconditions.checkNotNullFromProvides, which throws if the module returns null.
 */
package com.online.androidJalratix.ui.editorspick;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditorsPickViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditorsPickViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditorsPickViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditorsPickViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditorsPickViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
