/*
 * Registers IntroHelpViewModel as an entry in a String-keyed ViewModel map (BindsModule) and its
 * class-name string in a String set (KeyModule).
 */
package com.online.androidJalratix.ui.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroHelpViewModel_HiltModules {
  private IntroHelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.intro.IntroHelpViewModel")
    public abstract ViewModel binds(IntroHelpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the map key in BindsModule, so both must change together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.intro.IntroHelpViewModel";
    }
  }
}
