/*
 * Registers ChuttuvattomViewModel by its class name. BindsModule puts it into a map of ViewModel
 * keyed by that name, and KeyModule adds the same name to a set of strings.
 */
package com.online.androidJalratix.ui.chuttuvattom;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChuttuvattomViewModel_HiltModules {
  private ChuttuvattomViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string KeyModule returns are the same literal, so changing one
     * means changing the other.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomViewModel")
    public abstract ViewModel binds(ChuttuvattomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomViewModel";
    }
  }
}
