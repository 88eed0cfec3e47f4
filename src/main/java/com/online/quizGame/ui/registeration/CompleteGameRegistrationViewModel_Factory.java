/*
 * Builds CompleteGameRegistrationViewModel for Dagger. The view model has no constructor
 * arguments, so the factory holds no state, and create() always returns the same factory object.
 */
package com.online.quizGame.ui.registeration;

import dagger.internal.Factory;

public final class CompleteGameRegistrationViewModel_Factory implements Factory<CompleteGameRegistrationViewModel> {
  @Override
  public CompleteGameRegistrationViewModel get() {
    // Each get() builds a new view model; only the factory is shared.
    return newInstance();
  }

  public static CompleteGameRegistrationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompleteGameRegistrationViewModel newInstance() {
    return new CompleteGameRegistrationViewModel();
  }

  /**
   * The holder class is initialized only on first use of create(), which makes the shared factory
   * lazy and thread-safe through class initialization.
   */
  private static final class InstanceHolder {
    private static final CompleteGameRegistrationViewModel_Factory INSTANCE = new CompleteGameRegistrationViewModel_Factory();
  }
}
