/*
 * Supplies the EventBus by calling provideEventBus on the CommonModule instance the factory was
 * given, not on a shared singleton. It takes no other input, and each get() calls the module
 * method again.
 */
package com.online.androidJalratix.di;

import com.online.androidJalratix.utils.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for CommonModule.provideEventBus.
 */
public final class CommonModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final CommonModule module;

  public CommonModule_ProvideEventBusFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static CommonModule_ProvideEventBusFactory create(CommonModule module) {
    return new CommonModule_ProvideEventBusFactory(module);
  }

  public static EventBus provideEventBus(CommonModule instance) {
    // Throws a NullPointerException if provideEventBus returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
