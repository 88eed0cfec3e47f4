/*
 * Room database holding the single table of pending events. getInstance builds it once per process
 * with double-checked locking.
 */
package com.jalratix.froomle.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jalratix.froomle.data.models.FroomleEvent

/** The tracker's buffer of events not yet sent. */
@Database(entities = [FroomleEvent::class], version = 1, exportSchema = false)
abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): FroomleEventDao

    companion object {
        @Volatile
        private var instance: EventDatabase? = null

        /**
         * The application context keeps the instance from holding an activity, and Volatile lets
         * other threads see the built instance.
         */
        fun getInstance(context: Context): EventDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, EventDatabase::class.java, "froomle_events.db")
                .build().also { instance = it }
        }
    }
}
