/*
 * Registers TopicListingFragmentViewModel for lookup by its class-name string. BindsModule puts
 * the instance into a ViewModel map under that string, and KeyModule adds the identical string to
 * a set of keys.
 */
package com.online.androidJalratix.ui.main.topics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TopicListingFragmentViewModel_HiltModules {
  private TopicListingFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value matches the literal in KeyModule.provide, so the map entry and the
     * key-set entry name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.main.topics.TopicListingFragmentViewModel")
    public abstract ViewModel binds(TopicListingFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.main.topics.TopicListingFragmentViewModel";
    }
  }
}
