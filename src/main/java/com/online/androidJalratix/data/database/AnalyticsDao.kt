/*
 * Gives Room access to the analytics table. Insert replaces any row that has the same key, getData
 * reads every cached row in one blocking call, and clearAll empties the table.
 */
package com.online.androidJalratix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.channelfeed.CachedAnalyticsData

@Dao
interface AnalyticsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
   suspend fun insert(campaign: CachedAnalyticsData)

    @Query("SELECT * FROM analytics")
    fun getData(): List<CachedAnalyticsData>

    @Query("DELETE FROM analytics")
    fun clearAll()

}
