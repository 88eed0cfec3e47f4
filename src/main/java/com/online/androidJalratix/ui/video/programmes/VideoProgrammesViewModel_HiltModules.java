/*
 * Registers VideoProgrammesViewModel with Hilt via two Dagger modules. BindsModule binds the view
 * model as a ViewModel entry in a map keyed by its class name. KeyModule contributes the same name
 * to a set of strings.
 */
package com.online.androidJalratix.ui.video.programmes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoProgrammesViewModel_HiltModules {
  private VideoProgrammesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.video.programmes.VideoProgrammesViewModel")
    public abstract ViewModel binds(VideoProgrammesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey in BindsModule exactly, or the key set and the map would refer
      // to different entries.
      return "com.online.androidJalratix.ui.video.programmes.VideoProgrammesViewModel";
    }
  }
}
