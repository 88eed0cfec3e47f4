/*
 * Registers GalleryDetailViewModel through Dagger multibindings. BindsModule adds it to a
 * String-keyed ViewModel map, and KeyModule adds the same class-name string to a String set.
 */
package com.online.androidJalratix.ui.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GalleryDetailViewModel_HiltModules {
  private GalleryDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string KeyModule returns, so change both together if
     * the class moves or is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.gallery.GalleryDetailViewModel")
    public abstract ViewModel binds(GalleryDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.gallery.GalleryDetailViewModel";
    }
  }
}
