/*
 * Exposes KeyModule's QuickReadPagerViewModel key string as a Dagger Factory. create returns one
 * shared instance, built on first use through the nested holder class. provide takes the string
 * from KeyModule.provide and rejects null before returning it.
 */
package com.online.androidJalratix.ui.quickread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickReadPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuickReadPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method fails here.
    return Preconditions.checkNotNullFromProvides(QuickReadPagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuickReadPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickReadPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
