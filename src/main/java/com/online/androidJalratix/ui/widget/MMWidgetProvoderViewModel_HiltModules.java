package com.online.androidJalratix.ui.widget;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers MMWidgetProvoderViewModel with Hilt's view model lookup. BindsModule maps the instance
 * under its fully qualified class name. KeyModule contributes that same name to the set of known
 * keys.
 */
public final class MMWidgetProvoderViewModel_HiltModules {
  private MMWidgetProvoderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.widget.MMWidgetProvoderViewModel")
    public abstract ViewModel binds(MMWidgetProvoderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The string is kept identical to the @StringKey above, so the map entry and the key set
      // name the same view model.
      return "com.online.androidJalratix.ui.widget.MMWidgetProvoderViewModel";
    }
  }
}
