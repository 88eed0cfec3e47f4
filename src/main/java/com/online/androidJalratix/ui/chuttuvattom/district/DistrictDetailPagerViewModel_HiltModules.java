/*
 * Registers DistrictDetailPagerViewModel by its full class name. BindsModule adds it to a map of
 * ViewModel under that key, and KeyModule contributes the same name to a set of strings.
 */
package com.online.androidJalratix.ui.chuttuvattom.district;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DistrictDetailPagerViewModel_HiltModules {
  private DistrictDetailPagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key literal must stay identical to the string KeyModule returns, because both name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerViewModel")
    public abstract ViewModel binds(DistrictDetailPagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerViewModel";
    }
  }
}
