/*
 * Exposes the FirebaseSubscriberViewModel key string through one shared factory. create returns
 * the holder's instance, while get and provide read KeyModule.provide and throw if it yields null.
 */
package com.online.androidJalratix.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseSubscriberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirebaseSubscriberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FirebaseSubscriberViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised on the first create call, which gives one lazily built instance with thread-safe
   * class loading.
   */
  private static final class InstanceHolder {
    private static final FirebaseSubscriberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirebaseSubscriberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
