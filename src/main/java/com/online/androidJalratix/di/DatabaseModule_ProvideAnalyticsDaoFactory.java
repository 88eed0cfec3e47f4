/*
 * Supplies the AnalyticsDao by asking the held DatabaseModule for it, using the AppDatabase its
 * Provider returns. Each get() reads the AppDatabase provider first, so obtaining the DAO always
 * obtains an AppDatabase first. The factory keeps neither the DAO nor the database.
 */
package com.online.androidJalratix.di;

import com.online.androidJalratix.data.database.AnalyticsDao;
import com.online.androidJalratix.data.database.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideAnalyticsDao.
 */
public final class DatabaseModule_ProvideAnalyticsDaoFactory implements Factory<AnalyticsDao> {
  private final DatabaseModule module;
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAnalyticsDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AnalyticsDao get() {
    return provideAnalyticsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAnalyticsDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAnalyticsDaoFactory(module, appDatabaseProvider);
  }

  public static AnalyticsDao provideAnalyticsDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null DAO is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsDao(appDatabase));
  }
}
