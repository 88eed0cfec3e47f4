/*
 * Supplies the WebOfflineDao through the module method named provideWebDao, using the held
 * DatabaseModule and the AppDatabase read from its Provider on each get(). The factory keeps no
 * DAO.
 */
package com.online.androidJalratix.di;

import com.online.androidJalratix.data.database.AppDatabase;
import com.online.androidJalratix.data.database.WebOfflineDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideWebDao.
 */
public final class DatabaseModule_ProvideWebDaoFactory implements Factory<WebOfflineDao> {
  private final DatabaseModule module;
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideWebDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WebOfflineDao get() {
    return provideWebDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideWebDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWebDaoFactory(module, appDatabaseProvider);
  }

  public static WebOfflineDao provideWebDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null WebOfflineDao raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebDao(appDatabase));
  }
}
