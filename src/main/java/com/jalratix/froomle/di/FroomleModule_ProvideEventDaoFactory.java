/*
 * Obtains FroomleEventDao by resolving an EventDatabase through the provider and passing it to
 * FroomleModule.provideEventDao. This links the database binding to the DAO binding: every DAO
 * request first resolves a database.
 */
package com.jalratix.froomle.di;

import com.jalratix.froomle.data.database.EventDatabase;
import com.jalratix.froomle.data.database.FroomleEventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FroomleModule_ProvideEventDaoFactory implements Factory<FroomleEventDao> {
  private final FroomleModule module;

  private final Provider<EventDatabase> databaseProvider;

  public FroomleModule_ProvideEventDaoFactory(FroomleModule module,
      Provider<EventDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FroomleEventDao get() {
    // Whether DAOs share one database depends on how the database provider is bound, because it is
    // called again each time.
    return provideEventDao(module, databaseProvider.get());
  }

  public static FroomleModule_ProvideEventDaoFactory create(FroomleModule module,
      Provider<EventDatabase> databaseProvider) {
    return new FroomleModule_ProvideEventDaoFactory(module, databaseProvider);
  }

  public static FroomleEventDao provideEventDao(FroomleModule instance, EventDatabase database) {
    // A null DAO from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDao(database));
  }
}
