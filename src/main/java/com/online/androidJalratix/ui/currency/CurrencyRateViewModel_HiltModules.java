/*
 * Lists CurrencyRateViewModel among Hilt's ViewModels. BindsModule puts the injected instance into
 * the map of ViewModels by class name, and KeyModule contributes that name to the set of keys.
 * Neither class is meant to be instantiated, hence the private constructors.
 */
package com.online.androidJalratix.ui.currency;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CurrencyRateViewModel_HiltModules {
  private CurrencyRateViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds CurrencyRateViewModel to the ViewModel map under its fully qualified name. The key must equal
     * the KeyModule string.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.currency.CurrencyRateViewModel")
    public abstract ViewModel binds(CurrencyRateViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.currency.CurrencyRateViewModel";
    }
  }
}
