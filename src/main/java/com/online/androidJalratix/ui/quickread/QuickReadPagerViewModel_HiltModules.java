/*
 * Registers QuickReadPagerViewModel through two Dagger modules. BindsModule adds the view model to
 * a multibound ViewModel map, and KeyModule contributes a string to a multibound set. Both repeat
 * the class's fully qualified name, so moving or renaming the class means changing both literals.
 */
package com.online.androidJalratix.ui.quickread;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuickReadPagerViewModel_HiltModules {
  private QuickReadPagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.quickread.QuickReadPagerViewModel")
    public abstract ViewModel binds(QuickReadPagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.quickread.QuickReadPagerViewModel";
    }
  }
}
