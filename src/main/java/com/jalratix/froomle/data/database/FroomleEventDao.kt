/*
 * Room access to the events table: insert one event, count rows, read all rows in id order, which
 * is insertion order, and delete given rows.
 */
package com.jalratix.froomle.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.jalratix.froomle.data.models.FroomleEvent

@Dao
interface FroomleEventDao {
    @Insert
    fun insert(event: FroomleEvent)

    @Query("SELECT COUNT(*) FROM froomle_events")
    fun getCount(): Int

    @Query("SELECT * FROM froomle_events ORDER BY id")
    fun getEvents(): List<FroomleEvent>?

    @Delete
    fun deleteEvents(events: List<FroomleEvent>)
}
