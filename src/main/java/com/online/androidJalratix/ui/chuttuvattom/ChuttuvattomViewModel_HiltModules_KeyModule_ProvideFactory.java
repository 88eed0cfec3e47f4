/*
 * Supplies KeyModule's class-name string through the Factory interface. get returns that string
 * after a non-null check.
 */
package com.online.androidJalratix.ui.chuttuvattom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChuttuvattomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChuttuvattomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, and otherwise passes the
    // string through.
    return Preconditions.checkNotNullFromProvides(ChuttuvattomViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads only when create first runs. This gives one lazily made shared
     * instance without any locking.
     */
    private static final ChuttuvattomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChuttuvattomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
