/*
 * Registers CampaignDetailViewModel in two multibindings: BindsModule adds it to a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a set of strings.
 */
package com.online.androidJalratix.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CampaignDetailViewModel_HiltModules {
  private CampaignDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.main.CampaignDetailViewModel")
    public abstract ViewModel binds(CampaignDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, so that a name taken from the set
      // finds its map entry.
      return "com.online.androidJalratix.ui.main.CampaignDetailViewModel";
    }
  }
}
