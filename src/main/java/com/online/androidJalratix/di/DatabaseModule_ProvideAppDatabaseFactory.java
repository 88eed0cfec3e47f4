/*
 * Supplies the AppDatabase by passing a Context from its Provider to the held DatabaseModule's
 * provideAppDatabase. Its type is the one the DAO factories in this package take through their
 * AppDatabase providers. The factory itself keeps no database, so each get() calls the module
 * method again.
 */
package com.online.androidJalratix.di;

import android.content.Context;
import com.online.androidJalratix.data.database.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideAppDatabase.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
    // A null database raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
