/*
 * Registers TimedQuizViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * view model into a map of ViewModel keyed by its class-name string. KeyModule adds the same
 * string to a set of keys.
 */
package com.online.quizGame.ui.timedQuizGame;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimedQuizViewModel_HiltModules {
  private TimedQuizViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key string identical to the one KeyModule.provide() returns, since both name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.quizGame.ui.timedQuizGame.TimedQuizViewModel")
    public abstract ViewModel binds(TimedQuizViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.quizGame.ui.timedQuizGame.TimedQuizViewModel";
    }
  }
}
