/*
 * Contributes IntroOfflineSelectionViewModel to a String-keyed ViewModel map via BindsModule, and
 * its fully qualified class name to a String set via KeyModule. Neither module nor the outer class
 * can be instantiated.
 */
package com.online.androidJalratix.ui.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroOfflineSelectionViewModel_HiltModules {
  private IntroOfflineSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.intro.IntroOfflineSelectionViewModel")
    public abstract ViewModel binds(IntroOfflineSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.intro.IntroOfflineSelectionViewModel";
    }
  }
}
