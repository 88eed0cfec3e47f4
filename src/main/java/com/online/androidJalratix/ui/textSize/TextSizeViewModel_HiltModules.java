/*
 * Registers TextSizeViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule puts the instance into a map under its fully qualified class name, and KeyModule
 * adds that same name to a set of keys. The two strings have to match exactly, or the lookup by
 * key finds nothing.
 */
package com.online.androidJalratix.ui.textSize;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextSizeViewModel_HiltModules {
  private TextSizeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.textSize.TextSizeViewModel")
    public abstract ViewModel binds(TextSizeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.textSize.TextSizeViewModel".toString();
    }
  }
}
