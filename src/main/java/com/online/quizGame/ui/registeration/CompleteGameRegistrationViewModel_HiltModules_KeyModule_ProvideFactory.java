/*
 * Exposes KeyModule's key string to Dagger as a Factory. One shared instance serves every caller,
 * and each get() goes through provide(), which checks the result.
 */
package com.online.quizGame.ui.registeration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteGameRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompleteGameRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module ever returns null. The
    // module returns a constant here, so it passes.
    return Preconditions.checkNotNullFromProvides(CompleteGameRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompleteGameRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompleteGameRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
