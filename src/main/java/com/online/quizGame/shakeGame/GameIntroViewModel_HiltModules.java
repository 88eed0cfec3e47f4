/*
 * Registers GameIntroViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * instance into a ViewModel map keyed by its fully qualified class name. KeyModule adds the same
 * name to a set of keys.
 */
package com.online.quizGame.shakeGame;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module to help inject the default ViewModelProvider.Factory.
 */
public final class GameIntroViewModel_HiltModules {
  private GameIntroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.quizGame.shakeGame.GameIntroViewModel")
    public abstract ViewModel binds(GameIntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on binds, or the key set and the map will
      // disagree about this view model.
      return "com.online.quizGame.shakeGame.GameIntroViewModel";
    }
  }
}
