/*
 * Room database over the ClientInfo entity, schema version 3, exposing SessionDao through ssoDao.
 * Builder.getDatabase creates one shared instance on first call, keeps it in the companion, and
 * returns that same instance on later calls.
 */
package com.miteria.ssolib.DataSource.Room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.miteria.ssolib.ClientInfo
import com.miteria.ssolib.SessionDao

@Database(entities = [ClientInfo::class], version = 3)
abstract class SSODatabase : RoomDatabase() {
    abstract fun ssoDao(): SessionDao

    object Builder {
        fun getDatabase(context: Context): SSODatabase? {
            if (instance == null) {
                // Built from the application context, with the 2-to-3 migration registered and
                // main-thread queries allowed.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    SSODatabase::class.java, "MM_SSO_SDK_database"
                ).addMigrations(migration2To3).allowMainThreadQueries().build()
            }
            return instance
        }
    }

    companion object {
        var instance: SSODatabase? = null
        val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds a nullable TEXT column user_id to SSOModel and keeps the existing rows.
                database.execSQL("ALTER TABLE SSOModel ADD COLUMN user_id TEXT")
            }
        }
    }
}
