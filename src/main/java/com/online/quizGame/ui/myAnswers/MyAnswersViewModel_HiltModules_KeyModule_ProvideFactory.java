/*
 * Dagger factory exposing MyAnswersViewModel's key string from KeyModule.provide; create() always
 * returns one shared instance built when InstanceHolder is first loaded.
 */
package com.online.quizGame.ui.myAnswers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAnswersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyAnswersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, since the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(MyAnswersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyAnswersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAnswersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
