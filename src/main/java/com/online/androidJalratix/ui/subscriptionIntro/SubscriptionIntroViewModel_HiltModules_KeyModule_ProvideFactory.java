/*
 * Supplies the SubscriptionIntroViewModel key string from KeyModule as a Factory. create hands
 * back one shared instance, and get delegates to the static provide.
 */
package com.online.androidJalratix.ui.subscriptionIntro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, because a @Provides
    // result may not be null.
    return Preconditions.checkNotNullFromProvides(SubscriptionIntroViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubscriptionIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
