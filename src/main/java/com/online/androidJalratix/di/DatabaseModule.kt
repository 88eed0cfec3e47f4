/*
 * Supplies the app-wide AppDatabase and its data access objects to Hilt's singleton component. The
 * database comes from AppDatabase.getInstance with the application context. Every DAO provider
 * takes that one database as its parameter, so Hilt resolves the database before it builds any
 * DAO.
 */
package com.online.androidJalratix.di

import android.content.Context
import com.online.androidJalratix.data.database.AnalyticsDao
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.database.ChannelDao
import com.online.androidJalratix.data.database.FeedDao
import com.online.androidJalratix.data.database.NotificationsDao
import com.online.androidJalratix.data.database.ResponseDao
import com.online.androidJalratix.data.database.WebOfflineDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    /**
     * Singleton scope makes Hilt call this once per application component, so every DAO below
     * comes from the same database.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    /**
     * Only ChannelDao is singleton-scoped; the other providers are unscoped, so each injection
     * calls the database accessor again.
     */
    @Singleton
    @Provides
    fun provideChannelDao(appDatabase: AppDatabase): ChannelDao {
        return appDatabase.channelDao()
    }

    @Provides
    fun provideFeedDao(appDatabase: AppDatabase): FeedDao {
        return appDatabase.feedDao()
    }

    @Provides
    fun provideWebDao(appDatabase: AppDatabase): WebOfflineDao {
        return appDatabase.webDao()
    }

    @Provides
    fun provideAnalyticsDao(appDatabase: AppDatabase): AnalyticsDao{
        return appDatabase.analyticsDao()
    }

    @Provides
    fun provideNotificationsDao(appDatabase: AppDatabase): NotificationsDao {
        return appDatabase.notificationsDao()
    }

    @Provides
    fun provideResponseDao(appDatabase: AppDatabase): ResponseDao {
        return appDatabase.responseDao()
    }
}
