/*
 * Hilt modules that register ContestPrizeViewModel: BindsModule adds it to a ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.online.quizGame.ui.contestPrize;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContestPrizeViewModel_HiltModules {
  private ContestPrizeViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.online.quizGame.ui.contestPrize.ContestPrizeViewModel")
    public abstract ViewModel binds(ContestPrizeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds so both bindings name the same view model.
      return "com.online.quizGame.ui.contestPrize.ContestPrizeViewModel";
    }
  }
}
