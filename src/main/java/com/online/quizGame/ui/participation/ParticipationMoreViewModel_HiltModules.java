/*
 * Registers ParticipationMoreViewModel with Hilt through two Dagger modules: BindsModule puts the
 * view model into a ViewModel map keyed by its class name, and KeyModule adds that same name to a
 * string set.
 */
package com.online.quizGame.ui.participation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParticipationMoreViewModel_HiltModules {
  private ParticipationMoreViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.quizGame.ui.participation.ParticipationMoreViewModel")
    public abstract ViewModel binds(ParticipationMoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal BindsModule's StringKey exactly, or the set entry will not match
      // the map binding.
      return "com.online.quizGame.ui.participation.ParticipationMoreViewModel";
    }
  }
}
