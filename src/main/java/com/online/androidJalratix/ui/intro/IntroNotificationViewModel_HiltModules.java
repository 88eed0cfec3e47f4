/*
 * Places IntroNotificationViewModel in a String-keyed ViewModel map through BindsModule, and its
 * class-name string in a String set through KeyModule. The outer class and both modules have
 * private constructors.
 */
package com.online.androidJalratix.ui.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroNotificationViewModel_HiltModules {
  private IntroNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and KeyModule's returned string must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.online.androidJalratix.ui.intro.IntroNotificationViewModel")
    public abstract ViewModel binds(IntroNotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.online.androidJalratix.ui.intro.IntroNotificationViewModel";
    }
  }
}
