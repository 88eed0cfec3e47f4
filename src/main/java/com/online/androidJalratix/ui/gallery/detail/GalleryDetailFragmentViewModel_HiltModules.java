/*
 * Adds GalleryDetailFragmentViewModel to a String-keyed ViewModel map via BindsModule, and its
 * fully qualified class name to a String set via KeyModule. Both holder classes have private
 * constructors.
 */
package com.online.androidJalratix.ui.gallery.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GalleryDetailFragmentViewModel_HiltModules {
  private GalleryDetailFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here and the value KeyModule returns must match character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.gallery.detail.GalleryDetailFragmentViewModel")
    public abstract ViewModel binds(GalleryDetailFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.gallery.detail.GalleryDetailFragmentViewModel";
    }
  }
}
