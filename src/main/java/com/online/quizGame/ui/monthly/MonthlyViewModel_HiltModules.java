/*
 * Registers MonthlyViewModel with Hilt via two Dagger modules: BindsModule maps the class name to
 * the view model in a ViewModel map, and KeyModule contributes that name to a string set.
 */
package com.online.quizGame.ui.monthly;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MonthlyViewModel_HiltModules {
  private MonthlyViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.quizGame.ui.monthly.MonthlyViewModel")
    public abstract ViewModel binds(MonthlyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match BindsModule's StringKey exactly for the key to resolve to its binding.
      return "com.online.quizGame.ui.monthly.MonthlyViewModel";
    }
  }
}
