/*
 * Registers VideoProgrammesListViewModel with Hilt using two Dagger modules. BindsModule adds the
 * view model to a map of ViewModel entries, keyed by its fully qualified class name. KeyModule
 * puts the identical name into a set of strings.
 */
package com.online.androidJalratix.ui.video.programmes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoProgrammesListViewModel_HiltModules {
  private VideoProgrammesListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.video.programmes.VideoProgrammesListViewModel")
    public abstract ViewModel binds(VideoProgrammesListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, so the set and the map agree on
      // this view model's key.
      return "com.online.androidJalratix.ui.video.programmes.VideoProgrammesListViewModel";
    }
  }
}
