/*
 * Supplies the ResponseDao by reading the AppDatabase from its Provider and handing it to the held
 * DatabaseModule's provideResponseDao. Neither the database nor the DAO is stored, so each get()
 * repeats both steps.
 */
package com.online.androidJalratix.di;

import com.online.androidJalratix.data.database.AppDatabase;
import com.online.androidJalratix.data.database.ResponseDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideResponseDao.
 */
public final class DatabaseModule_ProvideResponseDaoFactory implements Factory<ResponseDao> {
  private final DatabaseModule module;
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideResponseDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ResponseDao get() {
    return provideResponseDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideResponseDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideResponseDaoFactory(module, appDatabaseProvider);
  }

  public static ResponseDao provideResponseDao(DatabaseModule instance, AppDatabase appDatabase) {
    // If provideResponseDao returns null, a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseDao(appDatabase));
  }
}
