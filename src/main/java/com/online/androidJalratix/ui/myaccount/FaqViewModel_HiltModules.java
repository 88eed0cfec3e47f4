/*
 * Registers FaqViewModel with Hilt's ViewModel lookup. KeyModule adds the class name to a set of
 * string keys, and BindsModule maps that same string to the FaqViewModel instance, typed as a
 * ViewModel.
 */
package com.online.androidJalratix.ui.myaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaqViewModel_HiltModules {
  private FaqViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.myaccount.FaqViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.myaccount.FaqViewModel")
    public abstract ViewModel binds(FaqViewModel vm);
  }
}
