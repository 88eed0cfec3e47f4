/*
 * Registers GameRegisterationViewModel for Hilt lookup. BindsModule maps the class-name key to the
 * view model as a ViewModel, and KeyModule contributes the same key to a string set.
 */
package com.online.quizGame.ui.registeration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GameRegisterationViewModel_HiltModules {
  private GameRegisterationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and KeyModule's returned string must stay identical. Both spell the class's
     * full name, so a rename requires editing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.quizGame.ui.registeration.GameRegisterationViewModel")
    public abstract ViewModel binds(GameRegisterationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.quizGame.ui.registeration.GameRegisterationViewModel";
    }
  }
}
