/*
 * Supplies the NotificationsDao. Each get() reads an AppDatabase from its Provider and passes it
 * to provideNotificationsDao on the held DatabaseModule. No DAO is held between calls, so any
 * sharing of one instance comes from the module or the database, not from here.
 */
package com.online.androidJalratix.di;

import com.online.androidJalratix.data.database.AppDatabase;
import com.online.androidJalratix.data.database.NotificationsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideNotificationsDao.
 */
public final class DatabaseModule_ProvideNotificationsDaoFactory implements Factory<NotificationsDao> {
  private final DatabaseModule module;
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideNotificationsDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationsDao get() {
    return provideNotificationsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideNotificationsDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideNotificationsDaoFactory(module, appDatabaseProvider);
  }

  public static NotificationsDao provideNotificationsDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsDao(appDatabase));
  }
}
