/*
 * Supplies FroomleEventHandler straight from FroomleModule.provideEventHandler. It needs no other
 * dependencies, so it holds only the module.
 */
package com.jalratix.froomle.di;

import com.jalratix.froomle.event.FroomleEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FroomleModule_ProvideEventHandlerFactory implements Factory<FroomleEventHandler> {
  private final FroomleModule module;

  public FroomleModule_ProvideEventHandlerFactory(FroomleModule module) {
    this.module = module;
  }

  @Override
  public FroomleEventHandler get() {
    // Calls the module on every request, and nothing is kept between calls.
    return provideEventHandler(module);
  }

  public static FroomleModule_ProvideEventHandlerFactory create(FroomleModule module) {
    return new FroomleModule_ProvideEventHandlerFactory(module);
  }

  public static FroomleEventHandler provideEventHandler(FroomleModule instance) {
    // A null handler throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEventHandler());
  }
}
