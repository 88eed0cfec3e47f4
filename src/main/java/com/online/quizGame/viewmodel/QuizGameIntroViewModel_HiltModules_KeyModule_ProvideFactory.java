/*
 * Dagger factory for the string from KeyModule: get() and provide() both return
 * KeyModule.provide() after a non-null check, and create() returns one shared instance.
 */
package com.online.quizGame.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizGameIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizGameIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuizGameIntroViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built the first time create() is called, and JVM class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final QuizGameIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizGameIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
