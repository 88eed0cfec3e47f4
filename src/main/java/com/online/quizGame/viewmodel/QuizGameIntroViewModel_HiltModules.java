/*
 * Registers QuizGameIntroViewModel with Hilt's view model support through two Dagger modules: one
 * binds the class into a ViewModel map keyed by its fully qualified name, and the other adds that
 * name to a string set.
 */
package com.online.quizGame.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizGameIntroViewModel_HiltModules {
  private QuizGameIntroViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.quizGame.viewmodel.QuizGameIntroViewModel")
    public abstract ViewModel binds(QuizGameIntroViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string used as the map key in BindsModule.
      return "com.online.quizGame.viewmodel.QuizGameIntroViewModel";
    }
  }
}
