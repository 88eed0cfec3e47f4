/*
 * Provides the IntroNotificationViewModel key string as a Factory<String>. Both get() and the
 * static provide() return KeyModule's value after checkNotNullFromProvides, which throws on null.
 */
package com.online.androidJalratix.ui.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntroNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntroNotificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class gives one lazily built instance that create() returns every time.
   */
  private static final class InstanceHolder {
    private static final IntroNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
