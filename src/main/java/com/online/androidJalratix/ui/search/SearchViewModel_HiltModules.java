/*
 * Registers SearchViewModel with Hilt's ViewModel support through two Dagger modules. BindsModule
 * puts the instance into a ViewModel map keyed by the class name. KeyModule adds that same name to
 * a set of strings.
 */
package com.online.androidJalratix.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and the one returned by KeyModule.provide are the same fully qualified class
     * name, and the two must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.search.SearchViewModel";
    }
  }
}
