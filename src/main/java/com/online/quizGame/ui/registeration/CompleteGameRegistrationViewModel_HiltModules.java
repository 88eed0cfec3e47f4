/*
 * Registers CompleteGameRegistrationViewModel with Hilt's view-model lookup. BindsModule puts the
 * class into a String-keyed map of ViewModel, and KeyModule adds the same key string to a set of
 * strings.
 */
package com.online.quizGame.ui.registeration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompleteGameRegistrationViewModel_HiltModules {
  private CompleteGameRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule are both the class's full name, so moving or renaming
     * the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.quizGame.ui.registeration.CompleteGameRegistrationViewModel")
    public abstract ViewModel binds(CompleteGameRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.quizGame.ui.registeration.CompleteGameRegistrationViewModel";
    }
  }
}
