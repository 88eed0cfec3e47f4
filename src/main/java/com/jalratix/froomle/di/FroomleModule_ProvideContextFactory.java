/*
 * Turns the Context from the held provider into the Context exposed by
 * FroomleModule.provideContext. get() resolves the incoming Context, and the static method asks
 * the module and requires a non-null result.
 */
package com.jalratix.froomle.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FroomleModule_ProvideContextFactory implements Factory<Context> {
  private final FroomleModule module;

  private final Provider<Context> appProvider;

  public FroomleModule_ProvideContextFactory(FroomleModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // The incoming Context is fetched on every call rather than stored.
    return provideContext(module, appProvider.get());
  }

  public static FroomleModule_ProvideContextFactory create(FroomleModule module,
      Provider<Context> appProvider) {
    return new FroomleModule_ProvideContextFactory(module, appProvider);
  }

  public static Context provideContext(FroomleModule instance, Context app) {
    // A null from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}
