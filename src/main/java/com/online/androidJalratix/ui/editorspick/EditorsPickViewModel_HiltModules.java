/*
 * Registers EditorsPickViewModel through two Dagger modules. BindsModule puts the view model into
 * a String-keyed map of ViewModel, and KeyModule adds the same key string to a set. The two
 * strings must match for the map entry to be found by that key. All constructors are private, so
 * no instance is ever made.
 */
package com.online.androidJalratix.ui.editorspick;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EditorsPickViewModel_HiltModules {
  private EditorsPickViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.editorspick.EditorsPickViewModel")
    public abstract ViewModel binds(EditorsPickViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.editorspick.EditorsPickViewModel";
    }
  }
}
