/*
 * Registers DetailPagerActivityViewModel with Hilt's view-model lookup. BindsModule binds the
 * instance into a ViewModel map under the class's fully qualified name, and KeyModule adds that
 * same name to a string set. Both literals spell the name, so moving or renaming the class means
 * changing both.
 */
package com.online.androidJalratix.ui.main.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailPagerActivityViewModel_HiltModules {
  private DetailPagerActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.main.detail.DetailPagerActivityViewModel")
    public abstract ViewModel binds(DetailPagerActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.main.detail.DetailPagerActivityViewModel";
    }
  }
}
