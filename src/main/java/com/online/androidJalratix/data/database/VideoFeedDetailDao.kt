/*
 * Gives Room access to videofeeddetail. It saves items with replace, pages one language with
 * unread items first, and clears one language's rows.
 */
package com.online.androidJalratix.data.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.online.androidJalratix.data.models.video.VideoDetailsItem

@Dao
interface VideoFeedDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePosts(posts: List<VideoDetailsItem>)

    /**
     * isVideoRead orders first, so 0 rows precede 1 rows, then id ascending. For example, unread
     * id 7 appears before read id 3.
     */
    @Query("SELECT * FROM videofeeddetail where language = :lang order by isVideoRead,id asc")
    fun getPosts(lang: String): PagingSource<Int, VideoDetailsItem>


    /**
     * Removes every row of that language, with no expiry check. Other languages are left in place.
     */
    @Query("DELETE FROM videofeeddetail where language = :lang")
    suspend fun deleteExpiredPosts(lang: String)

}
