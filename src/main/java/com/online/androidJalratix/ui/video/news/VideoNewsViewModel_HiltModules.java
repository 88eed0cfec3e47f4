/*
 * Registers VideoNewsViewModel with Hilt using two Dagger modules. BindsModule maps the view model
 * as a ViewModel under its class name. KeyModule contributes the same name to a set of strings.
 */
package com.online.androidJalratix.ui.video.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoNewsViewModel_HiltModules {
  private VideoNewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.video.news.VideoNewsViewModel")
    public abstract ViewModel binds(VideoNewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey in BindsModule character for character, or the key and the map
      // entry would not line up.
      return "com.online.androidJalratix.ui.video.news.VideoNewsViewModel";
    }
  }
}
