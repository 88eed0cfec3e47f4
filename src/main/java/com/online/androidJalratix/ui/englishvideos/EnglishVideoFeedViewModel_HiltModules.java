/*
 * Registers EnglishVideoFeedViewModel through two Dagger modules. BindsModule puts the view model
 * into a map keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.online.androidJalratix.ui.englishvideos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnglishVideoFeedViewModel_HiltModules {
  private EnglishVideoFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string equals the string KeyModule provides, so both bindings name the same view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.englishvideos.EnglishVideoFeedViewModel")
    public abstract ViewModel binds(EnglishVideoFeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.englishvideos.EnglishVideoFeedViewModel";
    }
  }
}
