/*
 * Registers ChuttuvattomPagerViewModel in Hilt's ViewModel multibindings. BindsModule adds the
 * instance to a string-keyed ViewModel map, and KeyModule adds the same name to a set of keys. The
 * private constructors keep both holder classes from being instantiated.
 */
package com.online.androidJalratix.ui.chuttuvattom.pager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChuttuvattomPagerViewModel_HiltModules {
  private ChuttuvattomPagerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds ChuttuvattomPagerViewModel to the ViewModel map under its fully qualified name. The key must equal
     * the KeyModule string.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvattomPagerViewModel")
    public abstract ViewModel binds(ChuttuvattomPagerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This method is static, so Dagger calls it without ever creating a KeyModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvattomPagerViewModel";
    }
  }
}
