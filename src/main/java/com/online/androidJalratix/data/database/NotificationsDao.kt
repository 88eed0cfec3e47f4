/*
 * Gives Room access to the notifications table. It inserts with replace, reads or clears all rows,
 * flips one row's status by id, and counts rows whose status is set.
 */
package com.online.androidJalratix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.channelfeed.NotificationData

@Dao
interface NotificationsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(campaign: NotificationData)

    @Query("SELECT * FROM notifications")
    fun getData(): List<NotificationData>

    @Query("DELETE FROM notifications")
    fun clearAll()

    /**
     * Room stores the Boolean as 1 or 0, so passing true writes 1. An id that matches no row
     * changes nothing.
     */
    @Query("UPDATE notifications SET status = :newStatus WHERE id = :id")
   suspend fun updateStatusById(id: Long, newStatus: Boolean)

    /**
     * The literal 1 matches rows stored with status true. For example, three true rows and two
     * false rows return 3.
     */
    @Query("SELECT COUNT(*) FROM notifications WHERE status = 1")
    suspend fun getCountOfItemsWithStatusTrue(): Int
}
