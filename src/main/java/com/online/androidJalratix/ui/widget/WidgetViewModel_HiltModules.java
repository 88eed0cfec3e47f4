/*
 * Registers WidgetViewModel with Hilt's view model lookup. BindsModule maps the instance under its
 * fully qualified class name. KeyModule adds the same name to the set of known keys.
 */
package com.online.androidJalratix.ui.widget;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WidgetViewModel_HiltModules {
  private WidgetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.widget.WidgetViewModel")
    public abstract ViewModel binds(WidgetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The string is kept identical to the @StringKey above, so both entries refer to the same
      // view model.
      return "com.online.androidJalratix.ui.widget.WidgetViewModel";
    }
  }
}
