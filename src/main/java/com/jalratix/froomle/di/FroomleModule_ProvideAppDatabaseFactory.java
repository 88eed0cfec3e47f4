/*
 * Builds the EventDatabase by passing a Context, resolved from its provider, into
 * FroomleModule.provideAppDatabase. The static method does the module call and the non-null check,
 * while get() only fetches the Context.
 */
package com.jalratix.froomle.di;

import android.content.Context;

import com.jalratix.froomle.data.database.EventDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FroomleModule_ProvideAppDatabaseFactory implements Factory<EventDatabase> {
  private final FroomleModule module;

  private final Provider<Context> contextProvider;

  public FroomleModule_ProvideAppDatabaseFactory(FroomleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventDatabase get() {
    // A new module call happens on every get(), so whether a single database is shared depends on
    // the module method or on how this factory is scoped.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static FroomleModule_ProvideAppDatabaseFactory create(FroomleModule module,
      Provider<Context> contextProvider) {
    return new FroomleModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static EventDatabase provideAppDatabase(FroomleModule instance, Context context) {
    // A null database is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
