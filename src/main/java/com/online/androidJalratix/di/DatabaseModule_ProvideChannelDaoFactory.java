/*
 * Supplies the ChannelDao through the held DatabaseModule's provideChannelDao, using the
 * AppDatabase read from its Provider. The database provider is asked on every get(), and no DAO is
 * kept here.
 */
package com.online.androidJalratix.di;

import com.online.androidJalratix.data.database.AppDatabase;
import com.online.androidJalratix.data.database.ChannelDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideChannelDao.
 */
public final class DatabaseModule_ProvideChannelDaoFactory implements Factory<ChannelDao> {
  private final DatabaseModule module;
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideChannelDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelDao get() {
    // The AppDatabase provider is read before the module method runs. If obtaining the database
    // throws, the exception comes out of this get().
    return provideChannelDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideChannelDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideChannelDaoFactory(module, appDatabaseProvider);
  }

  public static ChannelDao provideChannelDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null ChannelDao raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelDao(appDatabase));
  }
}
