/*
 * Exposes KeyModule's class-name string as a Factory. create always returns one shared instance,
 * and get delegates to provide.
 */
package com.online.androidJalratix.ui.chuttuvattom.district;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DistrictDetailPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DistrictDetailPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method yields null, so callers never receive a
    // null key.
    return Preconditions.checkNotNullFromProvides(DistrictDetailPagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder defers creating the single instance until create is first called, and the
     * class loader makes that creation thread-safe.
     */
    private static final DistrictDetailPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistrictDetailPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
