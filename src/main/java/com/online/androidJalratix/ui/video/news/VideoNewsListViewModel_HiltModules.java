/*
 * Registers VideoNewsListViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel entries keyed by its class name. KeyModule adds that same name to
 * a set of strings.
 */
package com.online.androidJalratix.ui.video.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoNewsListViewModel_HiltModules {
  private VideoNewsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.video.news.VideoNewsListViewModel")
    public abstract ViewModel binds(VideoNewsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, so the set entry and the map key name the
      // same view model.
      return "com.online.androidJalratix.ui.video.news.VideoNewsListViewModel";
    }
  }
}
