/*
 * Supplies the FeedDao by calling provideFeedDao on the held DatabaseModule with the AppDatabase
 * its Provider returns. The factory stores only the module and the provider, so every get() goes
 * back to both.
 */
package com.online.androidJalratix.di;

import com.online.androidJalratix.data.database.AppDatabase;
import com.online.androidJalratix.data.database.FeedDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideFeedDao.
 */
public final class DatabaseModule_ProvideFeedDaoFactory implements Factory<FeedDao> {
  private final DatabaseModule module;
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideFeedDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FeedDao get() {
    return provideFeedDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFeedDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideFeedDaoFactory(module, appDatabaseProvider);
  }

  public static FeedDao provideFeedDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null FeedDao is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedDao(appDatabase));
  }
}
