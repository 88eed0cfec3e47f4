/*
 * Supplies the MMWidgetProvoderViewModel key string from KeyModule.provide to Dagger through one
 * shared factory object.
 */
package com.online.androidJalratix.ui.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MMWidgetProvoderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MMWidgetProvoderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a missing key fails immediately at injection
    // time.
    return Preconditions.checkNotNullFromProvides(MMWidgetProvoderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create() is first called, and Java class
   * initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final MMWidgetProvoderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MMWidgetProvoderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
