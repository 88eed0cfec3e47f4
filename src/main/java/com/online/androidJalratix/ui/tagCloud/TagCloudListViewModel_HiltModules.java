/*
 * Registers TagCloudListViewModel with Hilt's ViewModel support. BindsModule maps it under its
 * class-name string, and KeyModule adds that same string to a set of keys.
 */
package com.online.androidJalratix.ui.tagCloud;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TagCloudListViewModel_HiltModules {
  private TagCloudListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must equal the one KeyModule returns, so that both bindings name the same
     * ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.tagCloud.TagCloudListViewModel")
    public abstract ViewModel binds(TagCloudListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.tagCloud.TagCloudListViewModel";
    }
  }
}
