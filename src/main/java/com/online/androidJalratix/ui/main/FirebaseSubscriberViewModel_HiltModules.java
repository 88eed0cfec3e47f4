/*
 * Registers FirebaseSubscriberViewModel in two multibindings: BindsModule adds it to a map of
 * ViewModel bindings under its fully qualified class name, and KeyModule puts that same name into
 * a set of strings.
 */
package com.online.androidJalratix.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirebaseSubscriberViewModel_HiltModules {
  private FirebaseSubscriberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.main.FirebaseSubscriberViewModel")
    public abstract ViewModel binds(FirebaseSubscriberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey in BindsModule, so the set entry can be used to look up the
      // map entry.
      return "com.online.androidJalratix.ui.main.FirebaseSubscriberViewModel";
    }
  }
}
