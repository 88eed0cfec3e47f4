/*
 * Gives Room access to videofeed. It saves items with replace-on-conflict, pages them with unread
 * items first, and empties the table.
 */
package com.online.androidJalratix.data.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.video.VideoFeedEngItem

@Dao
interface VideoFeedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePosts(posts: List<VideoFeedEngItem>)

    /**
     * isRead sorts first: rows stored as 0 come before 1, and id ascending breaks ties. For
     * example, unread ids 5 and 9 come before read id 2.
     */
    @Query("SELECT * FROM videofeed order by isRead,id asc")
    fun getPosts(): PagingSource<Int, VideoFeedEngItem>


    /**
     * Deletes every row; the query has no expiry condition.
     */
    @Query("DELETE FROM videofeed")
    suspend fun deleteExpiredPosts()

}
