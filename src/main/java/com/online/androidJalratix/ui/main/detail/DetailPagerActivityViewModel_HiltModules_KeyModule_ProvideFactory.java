/*
 * Supplies the key string from DetailPagerActivityViewModel_HiltModules.KeyModule to Dagger.
 * create returns one shared instance held in a nested holder class, which the JVM initializes on
 * first use. get and the static provide both return the key after a not-null check.
 */
package com.online.androidJalratix.ui.main.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailPagerActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailPagerActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DetailPagerActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DetailPagerActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailPagerActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
