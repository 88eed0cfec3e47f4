/*
 * Stores paging keys in feed_keys_table and reads back either the newest row or the row for a
 * given mat_id.
 */
package com.online.androidJalratix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.channelfeed.FeedKeys

@Dao
interface FeedKeysDao {
    /**
     * Returns at most one element: the row with the greatest mat_id. The list is empty when the
     * table has no rows.
     */
    @Query("SELECT * FROM feed_keys_table ORDER BY mat_id DESC LIMIT 1")
    suspend fun getFeedKeys(): MutableList<FeedKeys>

    @Query("SELECT * FROM feed_keys_table WHERE mat_id = :mat_id")
    suspend fun remoteKeyId(mat_id: String): FeedKeys

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveFeedKeys(feedKey: FeedKeys)
}
