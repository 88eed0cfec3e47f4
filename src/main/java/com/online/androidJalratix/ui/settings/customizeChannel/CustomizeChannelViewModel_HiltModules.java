/*
 * Registers CustomizeChannelViewModel with Hilt's ViewModel support. BindsModule maps the instance
 * under its class name, and KeyModule adds that same name to a set of strings that lists
 * registered view model keys.
 */
package com.online.androidJalratix.ui.settings.customizeChannel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomizeChannelViewModel_HiltModules {
  private CustomizeChannelViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the full class name, including the customizeChannel package, and it must match
     * KeyModule.provide exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelViewModel")
    public abstract ViewModel binds(CustomizeChannelViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelViewModel";
    }
  }
}
