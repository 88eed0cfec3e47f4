/*
 * Registers CommentViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * ViewModel map keyed by the class's fully qualified name, and KeyModule adds that same name to a
 * set of strings. Both literals spell the class name, so moving or renaming the class means
 * changing both.
 */
package com.online.androidJalratix.ui.main.comment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentViewModel_HiltModules {
  private CommentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.main.comment.CommentViewModel")
    public abstract ViewModel binds(CommentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.main.comment.CommentViewModel";
    }
  }
}
